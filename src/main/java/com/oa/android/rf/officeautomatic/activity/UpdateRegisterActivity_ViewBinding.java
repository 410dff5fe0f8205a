/*
 * Binds UpdateRegisterActivity's fields to the views under a root view and routes clicks on
 * btn_code, submit and back to its OnClick method. Each view is looked up once and stored in the
 * matching activity field. The clickable views are also kept here, so unbind can detach their
 * listeners and clear the fields again.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class UpdateRegisterActivity_ViewBinding implements Unbinder {
  private UpdateRegisterActivity target;

  /**
   * codeView, backView and submitView hold the same view objects as the click targets, including
   * back, which has no activity field of its own.
   */
  private View codeView;

  private View backView;

  private View submitView;

  public UpdateRegisterActivity_ViewBinding(final UpdateRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.sfzh = Utils.findRequiredViewAsType(source, R.id.tv_sfzh, "field 'sfzh'", TextView.class);
    target.tv_drvname = Utils.findRequiredViewAsType(source, R.id.tv_drvname, "field 'tv_drvname'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.atv_mobile, "field 'tv_mobile'", AutoCompleteTextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.atv_code, "field 'code'", AutoCompleteTextView.class);
    target.settingMm = Utils.findRequiredViewAsType(source, R.id.atv_setting_mm, "field 'settingMm'", AutoCompleteTextView.class);
    target.confirmMm = Utils.findRequiredViewAsType(source, R.id.atv_setting_mm2, "field 'confirmMm'", AutoCompleteTextView.class);
    // getCode and submit are both fields and click targets, so the view is found once and then
    // cast with castView, which throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'getCode' and method 'OnClick'");
    target.getCode = Utils.castView(view, R.id.btn_code, "field 'getCode'", Button.class);
    codeView = view;
    // All three listeners call the same OnClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateRegisterActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.sfzh = null;
    target.tv_drvname = null;
    target.tv_mobile = null;
    target.code = null;
    target.settingMm = null;
    target.confirmMm = null;
    target.getCode = null;
    target.submit = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    codeView.setOnClickListener(null);
    codeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
