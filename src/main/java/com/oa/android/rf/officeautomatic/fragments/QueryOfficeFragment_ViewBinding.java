/*
 * Wires three required views of a QueryOfficeFragment to its OnClick handler and later detaches
 * them. The constructor finds each view by id under source, keeps it in a field, and gives it a
 * DebouncingOnClickListener that passes the clicked view to target.OnClick, so the handler tells
 * the three views apart by the view it receives. unbind clears target first, then removes every
 * listener and drops the view references; a second call finds target null and throws.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class QueryOfficeFragment_ViewBinding implements Unbinder {
  private QueryOfficeFragment target;

  private View queryOfficeFwcxView;

  private View queryOfficeLwcxView;

  private View queryOfficeTxlView;

  @UiThread
  public QueryOfficeFragment_ViewBinding(final QueryOfficeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.query_office_fwcx, "method 'OnClick'");
    queryOfficeFwcxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_office_lwcx, "method 'OnClick'");
    queryOfficeLwcxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_office_txl, "method 'OnClick'");
    queryOfficeTxlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    queryOfficeFwcxView.setOnClickListener(null);
    queryOfficeFwcxView = null;
    queryOfficeLwcxView.setOnClickListener(null);
    queryOfficeLwcxView = null;
    queryOfficeTxlView.setOnClickListener(null);
    queryOfficeTxlView = null;
  }
}
