/*
 * Shows a fixed privacy-policy layout with its title set and a back button that closes the screen.
 * onCreate inflates the layout and binds views before setting the title. The base-class network
 * callbacks are left empty.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;

import app.ui.base.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView titleName;

    @OnClick({R.id.back})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onError2(String message) {}

    @Override
    protected void onBundleReceived(Bundle mRequest) {}

    @Override
    protected void onResultReceived(Object result) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        // Must run before titleName is used, since the field stays null until bound.
        ButterKnife.bind(this);
        titleName.setText("隐私政策");
    }
}
