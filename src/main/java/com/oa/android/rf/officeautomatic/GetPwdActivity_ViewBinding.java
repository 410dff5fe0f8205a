/*
 * Connects the seven annotated views of GetPwdActivity to their layout ids and later releases
 * them. The one-argument constructor searches the activity's decor view. Each lookup fails, naming
 * the field, if the id is absent or the view has a different type. unbind works once: a second
 * call throws because target is already null.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GetPwdActivity_ViewBinding implements Unbinder {
  private GetPwdActivity target;

  @UiThread
  public GetPwdActivity_ViewBinding(GetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetPwdActivity_ViewBinding(GetPwdActivity target, View source) {
    this.target = target;

    target.sfzh = Utils.findRequiredViewAsType(source, R.id.atv_sfzh, "field 'sfzh'", AutoCompleteTextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.atv_mobile, "field 'mobile'", AutoCompleteTextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.atv_code, "field 'code'", AutoCompleteTextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.net = Utils.findRequiredViewAsType(source, R.id.btn_net, "field 'net'", Button.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'getCode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetPwdActivity target = this.target;
    // target serves as the bound flag and is cleared before the view fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sfzh = null;
    target.mobile = null;
    target.code = null;
    target.back = null;
    target.titleName = null;
    target.net = null;
    target.getCode = null;
  }
}
