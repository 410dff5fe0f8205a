/*
 * Wires RevocationAppointmentActivity's annotated fields and its click handler to views under a
 * given root, and releases them again. The constructor looks up each view by id, stores it in the
 * target's fields and routes clicks on submit and back to target.OnClick. unbind undoes all of
 * this, so it can run only once per binding.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class RevocationAppointmentActivity_ViewBinding implements Unbinder {
  private RevocationAppointmentActivity target;

  /**
   * Kept so unbind can remove the submit view's listener after the target field has been cleared.
   */
  private View submitView;

  private View backView;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, so the layout
   * must contain all eight bound ids plus back.
   */
  public RevocationAppointmentActivity_ViewBinding(final RevocationAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.tvBmrs = Utils.findRequiredViewAsType(source, R.id.tv_bmrs, "field 'tvBmrs'", TextView.class);
    target.tvKscc = Utils.findRequiredViewAsType(source, R.id.tv_kscc, "field 'tvKscc'", TextView.class);
    target.tvKsrq = Utils.findRequiredViewAsType(source, R.id.tv_ksrq, "field 'tvKsrq'", TextView.class);
    target.tvKssj = Utils.findRequiredViewAsType(source, R.id.tv_kssj, "field 'tvKssj'", TextView.class);
    target.tvYyjz = Utils.findRequiredViewAsType(source, R.id.tv_yyjz, "field 'tvYyjz'", TextView.class);
    target.tvKsdd = Utils.findRequiredViewAsType(source, R.id.tv_ksdd, "field 'tvKsdd'", TextView.class);
    // The submit view serves both as a field and as a click source, so it is fetched once as a
    // plain View and then cast.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a fast double tap
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg0) {
        target.OnClick(arg0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg0) {
        target.OnClick(arg0);
      }
    });
  }

  @Override
  public void unbind() {
    RevocationAppointmentActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tvBmrs = null;
    target.tvKscc = null;
    target.tvKsrq = null;
    target.tvKssj = null;
    target.tvYyjz = null;
    target.tvKsdd = null;
    target.submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
