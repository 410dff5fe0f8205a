/*
 * Connects SetChangePwdActivity's annotated fields and its click handler to the views under a
 * given root view. The constructor looks up each view by id, stores it in the activity's field and
 * routes clicks on back and btn_ok to OnClick; unbind reverses all of this.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class SetChangePwdActivity_ViewBinding implements Unbinder {
  private SetChangePwdActivity target;

  /**
   * Kept only so that unbind can remove the listener installed here.
   */
  private View backView;

  private View confirmView;

  public SetChangePwdActivity_ViewBinding(final SetChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.oldMm = Utils.findRequiredViewAsType(source, R.id.atv_old_mm, "field 'oldMm'", AutoCompleteTextView.class);
    target.mm = Utils.findRequiredViewAsType(source, R.id.atv_setting_mm, "field 'mm'", AutoCompleteTextView.class);
    target.realMm = Utils.findRequiredViewAsType(source, R.id.atv_setting_mm2, "field 'realMm'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    // DebouncingOnClickListener drops clicks that come right after one it has just handled, so a
    // quick double tap on OK does not run validation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View callback) {
        target.OnClick(callback);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'OnClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View callback) {
        target.OnClick(callback);
      }
    });
  }

  @Override
  public void unbind() {
    SetChangePwdActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.oldMm = null;
    target.mm = null;
    target.realMm = null;

    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
