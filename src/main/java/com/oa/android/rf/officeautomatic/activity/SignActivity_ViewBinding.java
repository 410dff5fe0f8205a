/*
 * Binds the signature view and title into SignActivity. It also wires the back, save and clean
 * views to the activity's single OnClick method. Each click goes through a
 * DebouncingOnClickListener, which drops rapid repeat taps, so one fast double tap on save can't
 * submit twice. A missing or mistyped view throws during construction.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.view.SignView;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  /**
   * These references are kept per view, so each one's click listener is attached to a known
   * instance.
   */
  private View backView;
  private View saveView;
  private View cleanView;

  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    target.signView = Utils.findRequiredViewAsType(source, R.id.SignView, "field 'signView'", SignView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    backView = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    saveView = Utils.findRequiredView(source, R.id.save, "method 'OnClick'");
    saveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    cleanView = Utils.findRequiredView(source, R.id.clean, "method 'OnClick'");
    cleanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Only the target reference is cleared, and a repeated call throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
