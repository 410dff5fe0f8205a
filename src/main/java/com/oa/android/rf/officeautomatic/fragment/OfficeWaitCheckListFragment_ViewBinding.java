/*
 * Connects OfficeWaitCheckListFragment's list and SpringView fields to the views with those ids in
 * the inflated layout.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.oa.android.rf.officeautomatic.R;

/**
 * ButterKnife绑定控件
 */
public class OfficeWaitCheckListFragment_ViewBinding implements Unbinder {
    private OfficeWaitCheckListFragment target;

    public OfficeWaitCheckListFragment_ViewBinding(OfficeWaitCheckListFragment target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // the layout must contain both views.
        target.mList = Utils.findRequiredViewAsType(view, R.id.listview, "field 'mList'", ListView.class);
        target.springView = Utils.findRequiredViewAsType(view, R.id.springview, "field 'springView'", SpringView.class);

    }

  @Override
  public void unbind() {
    // unbind only clears the target reference, and calling it a second time throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
