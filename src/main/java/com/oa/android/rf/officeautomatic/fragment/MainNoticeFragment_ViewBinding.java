/*
 * Binds the ListView and SpringView of MainNoticeFragment from its inflated view and releases them
 * on unbind, which throws if called a second time.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.oa.android.rf.officeautomatic.R;

public class MainNoticeFragment_ViewBinding implements Unbinder {
  private MainNoticeFragment target;

  public MainNoticeFragment_ViewBinding(MainNoticeFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mList'", ListView.class);
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is not
    // in the layout or the view found is not of the requested class.
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    MainNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.springView = null;
  }
}
