/*
 * Binds AppointmentInfoActivity's seven TextView fields and routes clicks on back and submit to
 * its OnClick, which chooses the action by view id. The one-argument constructor searches the
 * decor view, so binding must follow setContentView. unbind clears the fields and listeners once,
 * and a second call throws.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppointmentInfoActivity_ViewBinding implements Unbinder {
  private AppointmentInfoActivity target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View backView;
  private View submitView;

  @UiThread
  public AppointmentInfoActivity_ViewBinding(AppointmentInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentInfoActivity_ViewBinding(final AppointmentInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.tvSyrs = Utils.findRequiredViewAsType(source, R.id.tv_syrs, "field 'tvSyrs'", TextView.class);
    target.tvKscc = Utils.findRequiredViewAsType(source, R.id.tv_kscc, "field 'tvKscc'", TextView.class);
    target.tvKsrq = Utils.findRequiredViewAsType(source, R.id.tv_ksrq, "field 'tvKsrq'", TextView.class);
    target.tvKssj = Utils.findRequiredViewAsType(source, R.id.tv_kssj, "field 'tvKssj'", TextView.class);
    target.tvYyjz = Utils.findRequiredViewAsType(source, R.id.tv_yyjz, "field 'tvYyjz'", TextView.class);
    target.tvKsdd = Utils.findRequiredViewAsType(source, R.id.tv_ksdd, "field 'tvKsdd'", TextView.class);
    // back and submit have no fields. Both call the same OnClick, and the view passed in lets the
    // activity tell them apart.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    // The debouncing listener drops repeat taps until its main-thread re-enable post runs, which
    // helps keep one tap from sending two bookings.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'OnClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentInfoActivity target = this.target;
    // This guard makes unbind single-use, because the target reference is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tvSyrs = null;
    target.tvKscc = null;
    target.tvKsrq = null;
    target.tvKssj = null;
    target.tvYyjz = null;
    target.tvKsdd = null;

    // Detaching the listeners releases their captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
