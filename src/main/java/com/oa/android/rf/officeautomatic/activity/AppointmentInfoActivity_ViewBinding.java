/*
 * Fills AppointmentInfoActivity's seven text fields from the root view by id and type. It sends
 * clicks on back and submit to the activity's OnClick, which switches on the view id. Both use
 * ButterKnife's DebouncingOnClickListener, which ignores rapid repeat clicks, so a quick double
 * tap on submit sends one request.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class AppointmentInfoActivity_ViewBinding implements Unbinder {
  private AppointmentInfoActivity target;

  private View submitView;

  private View backView;

  public AppointmentInfoActivity_ViewBinding(final AppointmentInfoActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.tvSyrs = Utils.findRequiredViewAsType(source, R.id.tv_syrs, "field 'tvSyrs'", TextView.class);
    target.tvKscc = Utils.findRequiredViewAsType(source, R.id.tv_kscc, "field 'tvKscc'", TextView.class);
    target.tvKsrq = Utils.findRequiredViewAsType(source, R.id.tv_ksrq, "field 'tvKsrq'", TextView.class);
    target.tvKssj = Utils.findRequiredViewAsType(source, R.id.tv_kssj, "field 'tvKssj'", TextView.class);
    target.tvYyjz = Utils.findRequiredViewAsType(source, R.id.tv_yyjz, "field 'tvYyjz'", TextView.class);
    target.tvKsdd = Utils.findRequiredViewAsType(source, R.id.tv_ksdd, "field 'tvKsdd'", TextView.class);
    // Back and submit have no fields; they are bound only for their click handlers, which capture
    // the final target.
    backView = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    submitView = Utils.findRequiredView(source, R.id.submit, "method 'OnClick'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null; the listeners are left attached.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
