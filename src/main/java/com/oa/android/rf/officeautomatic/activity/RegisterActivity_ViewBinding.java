/*
 * Connects RegisterActivity's view fields and click handling to a layout root, and undoes that
 * later. The constructor looks up twelve views by id and assigns them to the activity's fields. It
 * also hooks six clickable views (code button, register button, login link, back, service link and
 * user-type selector) to the activity's OnClick through debouncing listeners. Those six views are
 * kept here as well, because unbind needs them to remove the listeners after it has nulled the
 * activity's fields.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.view.ListViewForScrollView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null while bound; unbind uses it as the bound flag.
   */
  private RegisterActivity target;

  /**
   * This and the five view fields below are held here only so unbind can detach the click
   * listeners set in the constructor.
   */
  private View loginView;

  private View codeButtonView;

  private View registerButtonView;

  private View backView;

  private View serviceView;

  private View selectYhlxView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found with findRequiredView, cast for the field where
    // there is one, stored, and then given a listener.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.atv_yhlx = Utils.findRequiredViewAsType(source, R.id.atv_yhlx, "field 'atv_yhlx'", AutoCompleteTextView.class);
    target.mYhlxListView = Utils.findRequiredViewAsType(source, R.id.yhlx_listview, "field 'mYhlxListView'", ListViewForScrollView.class);
    target.sfzh = Utils.findRequiredViewAsType(source, R.id.atv_sfzh, "field 'sfzh'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.atv_mobile, "field 'mobile'", EditText.class);
    target.drvname = Utils.findRequiredViewAsType(source, R.id.atv_drvname, "field 'drvname'", AutoCompleteTextView.class);
    target.settingMm = Utils.findRequiredViewAsType(source, R.id.atv_setting_mm, "field 'settingMm'", AutoCompleteTextView.class);
    target.confirmMm = Utils.findRequiredViewAsType(source, R.id.atv_setting_mm2, "field 'confirmMm'", AutoCompleteTextView.class);
    // The description names both the field and the method, so a missing view's error message
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'getCode' and method 'OnClick'");
    target.getCode = Utils.castView(view, R.id.btn_code, "field 'getCode'", Button.class);
    codeButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap is not
    // delivered to OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View callback) {
        target.OnClick(callback);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.atv_code, "field 'code'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'registerButton' and method 'OnClick'");
    target.registerButton = Utils.castView(view, R.id.btn_register, "field 'registerButton'", Button.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View callback) {
        target.OnClick(callback);
      }
    });
    target.check_xz = Utils.findRequiredViewAsType(source, R.id.check_xz, "field 'check_xz'", CheckBox.class);
    // The login link, back, service and user-type views have no field in the activity; only their
    // clicks are bound.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'OnClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View callback) {
        target.OnClick(callback);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View callback) {
        target.OnClick(callback);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'OnClick'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View callback) {
        target.OnClick(callback);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_yhlx, "method 'OnClick'");
    selectYhlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View callback) {
        target.OnClick(callback);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.atv_yhlx = null;
    target.mYhlxListView = null;
    target.sfzh = null;
    target.mobile = null;
    target.drvname = null;
    target.settingMm = null;
    target.confirmMm = null;
    target.getCode = null;
    target.code = null;
    target.registerButton = null;
    target.check_xz = null;

    // The listeners capture the activity, so removing them keeps the views from holding it
    // reachable after unbinding.
    codeButtonView.setOnClickListener(null);
    codeButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    selectYhlxView.setOnClickListener(null);
    selectYhlxView = null;
  }
}
