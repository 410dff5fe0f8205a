/*
 * Fills the activity's six view fields by looking each id up under a root view and casting it to
 * the field's type, and clears them again in unbind. The one-argument constructor uses the
 * window's decor view as that root. unbind may run once, since a second call finds target null and
 * throws.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class GetRelPwdActivity_ViewBinding implements Unbinder {
  private GetRelPwdActivity target;

  @UiThread
  public GetRelPwdActivity_ViewBinding(GetRelPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetRelPwdActivity_ViewBinding(GetRelPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type, and the string names
    // the field in that message.
    target.yhName = Utils.findRequiredViewAsType(source, R.id.atv_username, "field 'yhName'", AutoCompleteTextView.class);
    target.mm = Utils.findRequiredViewAsType(source, R.id.atv_setting_mm, "field 'mm'", AutoCompleteTextView.class);
    target.realMm = Utils.findRequiredViewAsType(source, R.id.atv_setting_mm2, "field 'realMm'", AutoCompleteTextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'confirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetRelPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call reaches the throw above.
    this.target = null;

    target.yhName = null;
    target.mm = null;
    target.realMm = null;
    target.back = null;
    target.titleName = null;
    target.confirm = null;
  }
}
