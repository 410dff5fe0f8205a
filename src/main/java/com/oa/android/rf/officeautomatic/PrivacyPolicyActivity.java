/*
 * Displays a fixed privacy policy layout with its title and closes when the back view is clicked.
 * It sends no requests, so the network callbacks it inherits are left empty.
 */
package com.oa.android.rf.officeautomatic;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.base.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView titleName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        ButterKnife.bind(this);
        // titleName is only filled in by the bind call above, so this must come after it.
        titleName.setText("隐私政策");
    }

    @Override
    protected void _onResponse(Object jo) {

    }

    @Override
    protected void _onError(String error) {

    }

    @Override
    protected void _onMessage(Bundle bundle) {

    }

    @OnClick(R.id.back)
    public void OnClick(View v){
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
