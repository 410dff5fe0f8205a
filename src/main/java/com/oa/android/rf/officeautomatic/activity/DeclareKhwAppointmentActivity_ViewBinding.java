/*
 * Wires the booking screen's views to its fields by resource id and forwards back-button clicks to
 * its OnClick method. The constructor does all the binding at once. unbind reverses it by clearing
 * each field and removing the click listener, and it works only once.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareKhwAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second call to unbind finds it null and throws IllegalStateException.
   */
  private DeclareKhwAppointmentActivity target;

  /**
   * Kept so that unbind can remove the click listener attached to it.
   */
  private View backView;

  public DeclareKhwAppointmentActivity_ViewBinding(final DeclareKhwAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view is of a different type, so the layout must contain all of these views.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.Line_kskm = Utils.findRequiredViewAsType(source, R.id.Line_kskm, "field 'Line_kskm'", LinearLayout.class);
    target.Line_llkscs = Utils.findRequiredViewAsType(source, R.id.Line_llkscs, "field 'Line_llkscs'", LinearLayout.class);
    target.llkscs = Utils.findRequiredViewAsType(source, R.id.llkscs, "field 'llkscs'", TextView.class);
    target.Line_sckscs = Utils.findRequiredViewAsType(source, R.id.Line_sckscs, "field 'Line_sckscs'", LinearLayout.class);
    target.sckscs = Utils.findRequiredViewAsType(source, R.id.sckscs, "field 'sckscs'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sfzh = Utils.findRequiredViewAsType(source, R.id.sfzh, "field 'sfzh'", TextView.class);
    target.lxdh = Utils.findRequiredViewAsType(source, R.id.lxdh, "field 'lxdh'", TextView.class);
    target.cylb = Utils.findRequiredViewAsType(source, R.id.cylb, "field 'cylb'", TextView.class);
    target.pxzh = Utils.findRequiredViewAsType(source, R.id.pxzh, "field 'pxzh'", TextView.class);
    target.kskm = Utils.findRequiredViewAsType(source, R.id.kskm, "field 'kskm'", TextView.class);
    target.appointmentList = Utils.findRequiredViewAsType(source, R.id.list, "field 'appointmentList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap cannot call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeclareKhwAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, the activity must not touch its bound views again.
    target.titleName = null;
    target.tips = null;
    target.Line_kskm = null;
    target.Line_llkscs = null;
    target.llkscs = null;
    target.Line_sckscs = null;
    target.sckscs = null;
    target.name = null;
    target.sfzh = null;
    target.lxdh = null;
    target.cylb = null;
    target.pxzh = null;
    target.kskm = null;
    target.appointmentList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
