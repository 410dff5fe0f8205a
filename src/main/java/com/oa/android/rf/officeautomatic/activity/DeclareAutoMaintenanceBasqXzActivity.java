/*
 * Shows the vehicle maintenance filing notice by reusing DeclareHighWayBasqXzActivity: it sets its
 * own title, hides lb and group2, and supplies its own notice filter to the inherited lookup.
 * Agreeing opens DeclareAutoMaintenanceBasqActivity and passes on the same "type" extra; other
 * taps go to the parent.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.oa.android.rf.officeautomatic.R;

/**
 * 汽车维修备案申请须知：页面与读取须知的方式同公路许可申请须知，只一个类别；同意后进入备案申请页面
 */
public class DeclareAutoMaintenanceBasqXzActivity extends DeclareHighWayBasqXzActivity {

    /**
     * This is set in onCreate and not cleared in this class, so it keeps the most recently created
     * screen.
     */
    public static Activity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        titleName.setText("汽车维修备案申请须知");
        lb.setVisibility(View.GONE);
        group2.setVisibility(View.GONE);
    }

    @Override
    protected String noticeFilter() {
        // The filter is returned as is for the inherited notice query.
        return "Lb='ClWx_Ba'D87BC232D35C71768A15876";
    }

    @Override
    public void OnClick(View view) {
        if (view.getId() == R.id.xz_agree) {
            Intent intent = new Intent(this, DeclareAutoMaintenanceBasqActivity.class);
            intent.putExtra("type", getIntent().getStringExtra("type"));
            startActivity(intent);
        } else {
            super.OnClick(view);
        }
    }
}
