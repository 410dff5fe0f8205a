/*
 * Assigns the list and SpringView found in the given layout to ApprovePassCheckListFragment's
 * mList and springView; a missing id or a view of the wrong type makes the lookup throw, naming
 * the field in its message.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.oa.android.rf.officeautomatic.R;

public class ApprovePassCheckListFragment_ViewBinding implements Unbinder {
    private ApprovePassCheckListFragment target;

    public ApprovePassCheckListFragment_ViewBinding(
            ApprovePassCheckListFragment target, View source) {
        this.target = target;

        target.mList = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mList'", ListView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    }

  @Override
  public void unbind() {
    // Clears only the fragment reference; a repeated call fails with IllegalStateException.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
