/*
 * Binds LoginActivity's two input fields and wires its five clickable views to the single OnClick
 * method. Each click view gets a ButterKnife DebouncingOnClickListener, which drops further clicks
 * that arrive in quick succession before the first has been handled. Each click view is also kept
 * in a field so that unbind() can remove its listener before dropping the reference. unbind() may
 * run once, because the target reference is cleared first.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The five click views are held only so unbind() can detach their listeners.
   */
  private View loginView;

  private View gestureLoginView;

  private View registerView;

  private View forgetPwdView;

  private View privacyView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // One local is reused for every click view, and each lookup's error text names the OnClick
    // method rather than a field.
    View view;
    target.usernameView = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameView'", AutoCompleteTextView.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'OnClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View callback) {
        // All five listeners forward to the same OnClick, which tells them apart by view id.
        target.OnClick(callback);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gesture_login, "method 'OnClick'");
    gestureLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View callback) {
        target.OnClick(callback);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'OnClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View callback) {
        target.OnClick(callback);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'OnClick'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View callback) {
        target.OnClick(callback);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'OnClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View callback) {
        target.OnClick(callback);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind() finds target null and throws before touching any listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameView = null;
    target.passwordView = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    gestureLoginView.setOnClickListener(null);
    gestureLoginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
