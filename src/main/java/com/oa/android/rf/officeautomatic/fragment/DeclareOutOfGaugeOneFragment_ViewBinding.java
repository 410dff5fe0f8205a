/*
 * Wires the first declaration page's views to DeclareOutOfGaugeOneFragment. The constructor looks
 * up each of the twelve input views by id and assigns it to the fragment. It also attaches a click
 * listener to the start-date icon, the end-date icon and the save button, and each one forwards to
 * the fragment's OnClick. unbind reverses this, clearing the fields and the listeners so that the
 * fragment no longer refers to the views.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

/**
 * 大件运输申报第一页
 */
public class DeclareOutOfGaugeOneFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings have already been
   * cleared.
   */
  private DeclareOutOfGaugeOneFragment target;

  /**
   * Kept only so unbind can detach the click listeners it set.
   */
  private View startTimeView;
  private View endTimeView;
  private View saveView;

  public DeclareOutOfGaugeOneFragment_ViewBinding(
      final DeclareOutOfGaugeOneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // layout or has another type, so the layout must contain every one of these ids.
    target.et_cyr = Utils.findRequiredViewAsType(source, R.id.et_cyr, "field 'et_cyr'", EditText.class);
    target.et_fddbr = Utils.findRequiredViewAsType(source, R.id.et_fddbr, "field 'et_fddbr'", EditText.class);
    target.et_fddbrsfzh = Utils.findRequiredViewAsType(source, R.id.et_fddbrsfzh, "field 'et_fddbrsfzh'", EditText.class);
    target.et_fddbrlxdh = Utils.findRequiredViewAsType(source, R.id.et_fddbrlxdh, "field 'et_fddbrlxdh'", EditText.class);
    target.et_jbr = Utils.findRequiredViewAsType(source, R.id.et_jbr, "field 'et_jbr'", EditText.class);
    target.et_jbrsfzh = Utils.findRequiredViewAsType(source, R.id.et_jbrsfzh, "field 'et_jbrsfzh'", EditText.class);
    target.et_jbrlxdh = Utils.findRequiredViewAsType(source, R.id.et_jbrlxdh, "field 'et_jbrlxdh'", EditText.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.et_qd = Utils.findRequiredViewAsType(source, R.id.et_qd, "field 'et_qd'", EditText.class);
    target.et_mdd = Utils.findRequiredViewAsType(source, R.id.et_mdd, "field 'et_mdd'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_starttime, "method 'OnClick'");
    startTimeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view on so OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_endtime, "method 'OnClick'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'OnClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeclareOutOfGaugeOneFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_cyr = null;
    target.et_fddbr = null;
    target.et_fddbrsfzh = null;
    target.et_fddbrlxdh = null;
    target.et_jbr = null;
    target.et_jbrsfzh = null;
    target.et_jbrlxdh = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.et_qd = null;
    target.et_mdd = null;
    target.et_address = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
