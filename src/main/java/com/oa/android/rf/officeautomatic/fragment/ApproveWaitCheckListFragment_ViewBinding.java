/*
 * Assigns the button, SpringView and list found in the layout to ApproveWaitCheckListFragment's
 * buttonall, springView and mList fields. Each lookup is required and type-checked, so the
 * constructor throws if any id is missing or holds another view type.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.oa.android.rf.officeautomatic.R;

public class ApproveWaitCheckListFragment_ViewBinding implements Unbinder {
    private ApproveWaitCheckListFragment target;

    public ApproveWaitCheckListFragment_ViewBinding(
            ApproveWaitCheckListFragment target, View source) {
        this.target = target;

        // The button is only assigned; no click listener is attached to it here.
        target.buttonall = Utils.findRequiredViewAsType(source, R.id.btn_all, "field 'buttonall'", Button.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mList'", ListView.class);
    }

  @Override
  public void unbind() {
    // A second unbind throws because the reference is already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
