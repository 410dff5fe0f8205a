/*
 * Handles taps on the company list that AdapterSetupRunnable builds, reading the list, type and
 * fragment through that runnable.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.AdapterView;

import app.bean.RecordRegisterBean;

/**
 * 　listView item 选中事件
 */

class ItemClickHandler implements AdapterView.OnItemClickListener {
    final AdapterSetupRunnable runnable;

    ItemClickHandler(AdapterSetupRunnable runnable) {this.runnable = runnable;}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only "BABG" lists react. The tap copies the name with the cursor at its end, collapses
        // the list and sets selectedRecord, whose Xh saveRecord later uses.
        if (runnable.type.equals("BABG")) {
            runnable.fragment.et_jyzmc.setText(((RecordRegisterBean) runnable.list.get(position)).getQyMc());
            runnable.fragment.et_jyzmc.setSelection(runnable.fragment.et_jyzmc.getText().length());

            runnable.fragment.jyzmc_linear.setVisibility(View.GONE);
            runnable.fragment.selectedRecord = (RecordRegisterBean) runnable.list.get(position);
        }
    }
}
