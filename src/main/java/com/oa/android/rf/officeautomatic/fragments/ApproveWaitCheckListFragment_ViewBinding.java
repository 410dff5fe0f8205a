/*
 * Binds the wait-check list fragment's button, SpringView and ListView fields to the views with
 * ids btn_all, springview and listview, and clears those fields again on unbind.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.oa.android.rf.officeautomatic.R;

/**
 * Provides direct references to all views in a view.
 * <p>
 * Will clear all references in {@link #unbind()}.
 */
public class ApproveWaitCheckListFragment_ViewBinding
    implements Unbinder {
  /**
   * Will unbind all views in {@link #unbind()}.
   */
  private ApproveWaitCheckListFragment target;

  /**
   * Each lookup throws if its view is missing or has another type, so the layout must contain all
   * three ids.
   */
  @UiThread
  public ApproveWaitCheckListFragment_ViewBinding(ApproveWaitCheckListFragment target, View source) {
    this.target = target;

    target.buttonall = Utils.findRequiredViewAsType(source, R.id.btn_all, "field 'buttonall'", Button.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveWaitCheckListFragment target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.buttonall = null;
    target.springView = null;
    target.mList = null;
  }
}
