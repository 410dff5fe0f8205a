/*
 * Reuses the parent screen and its data loading. After the parent's onInitViews, it replaces the
 * title with the title extra when one is given.
 */
package com.oa.android.rf.officeautomatic.activity;

/**
 * 巡游车待审批详情：与已审批详情（ApproveCheckedDeatilsActivity）读同样的车辆、审批记录和附件，标题为所在审批环节。
 * 调用方传入 title、state、Cph、type。
 */
public class ApproveNoCheckDeatilsActivity extends ApproveCheckedDeatilsActivity {

    @Override
    public void onInitViews() {
        super.onInitViews();
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            titleName.setText(title);
        }
    }
}
