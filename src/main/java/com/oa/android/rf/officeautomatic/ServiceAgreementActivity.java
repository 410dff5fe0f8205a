/*
 * Static screen that sets its title and closes on back. The three BaseActivity callbacks have
 * empty bodies, so errors, messages and responses delivered to them are ignored.
 */
package com.oa.android.rf.officeautomatic;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.base.BaseActivity;

public class ServiceAgreementActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView titleName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_agreement);
        // Follows setContentView so that titleName is found in the inflated layout before setText
        // runs.
        ButterKnife.bind(this);
        titleName.setText("服务协议");
    }

    @OnClick({R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    protected void _onError(String msg) {

    }

    @Override
    protected void _onMessage(Bundle msg) {

    }

    @Override
    protected void _onResponse(Object res) {

    }
}
