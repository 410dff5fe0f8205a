/*
 * Looks up MainNoticeFragment's listview and springview in the inflated view and assigns them to
 * its fields, failing when either is missing or of the wrong type. unbind clears those fields and
 * the target, so calling it twice throws IllegalStateException.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.oa.android.rf.officeautomatic.R;

public class MainNoticeFragment_ViewBinding implements Unbinder {
  private MainNoticeFragment target;

  @UiThread
  public MainNoticeFragment_ViewBinding(MainNoticeFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mList'", ListView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.springView = null;
  }
}
