/*
 * Wires the views of ModifyGesture2Activity's layout into that activity's fields, and later clears
 * them. The constructor looks up each required view by id inside source and assigns it, cast to
 * the expected type, to the activity. unbind must then be called exactly once, and after it every
 * bound field is null.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;
import com.wangnan.library.GestureLockView;

public class ModifyGesture2Activity_ViewBinding implements Unbinder {
  private ModifyGesture2Activity target;

  /**
   * Each lookup throws, naming the field, if its id is absent from source or the view has another
   * type, so the layout must contain all five ids with these types.
   */
  public ModifyGesture2Activity_ViewBinding(ModifyGesture2Activity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.mCurrentPassword = Utils.findRequiredViewAsType(source, R.id.tv_current_passord, "field 'mCurrentPassword'", TextView.class);
    target.mCurrentPassword1 = Utils.findRequiredViewAsType(source, R.id.tv_current_passord1, "field 'mCurrentPassword1'", TextView.class);
    target.mGestureLockView = Utils.findRequiredViewAsType(source, R.id.glv, "field 'mGestureLockView'", GestureLockView.class);
  }

  @Override
  public void unbind() {
    ModifyGesture2Activity target = this.target;
    // Nulling this.target right after the check makes any second unbind hit this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.mCurrentPassword = null;
    target.mCurrentPassword1 = null;
    target.mGestureLockView = null;
  }
}
