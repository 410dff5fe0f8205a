/*
 * Binds all thirteen views of PayListDetailActivity's layout into its fields, and forwards
 * debounced back clicks to its OnClick. Each lookup requires its id with the stated type, so
 * tv_sfzh must be an EditText and the other twelve must be TextViews. unbind nulls every field,
 * detaches the back listener and throws on a second call.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class PayListDetailActivity_ViewBinding implements Unbinder {
  private PayListDetailActivity target;

  private View backView;

  public PayListDetailActivity_ViewBinding(final PayListDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleNmae = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleNmae'", TextView.class);
    // The tv_sfzh id goes to the field sfzh, while the id named sfzh goes to the field jsysfzh
    // below. Swapping the two would fail the cast, because only tv_sfzh is an EditText.
    target.sfzh = Utils.findRequiredViewAsType(source, R.id.tv_sfzh, "field 'sfzh'", EditText.class);
    target.wzbh = Utils.findRequiredViewAsType(source, R.id.tv_tsbh, "field 'wzbh'", TextView.class);
    target.cphm = Utils.findRequiredViewAsType(source, R.id.tv_cphm, "field 'cphm'", TextView.class);
    target.jsy = Utils.findRequiredViewAsType(source, R.id.tv_btsr, "field 'jsy'", TextView.class);
    target.wztime = Utils.findRequiredViewAsType(source, R.id.tv_tssj, "field 'wztime'", TextView.class);
    target.wznr = Utils.findRequiredViewAsType(source, R.id.tv_tsnr, "field 'wznr'", TextView.class);
    target.wzaddress = Utils.findRequiredViewAsType(source, R.id.tv_ajzt, "field 'wzaddress'", TextView.class);
    // This field is filled from PayInfo's idNumber in fillDetails, so its id must stay a TextView.
    target.jsysfzh = Utils.findRequiredViewAsType(source, R.id.sfzh, "field 'jsysfzh'", TextView.class);
    target.pxlb = Utils.findRequiredViewAsType(source, R.id.tv_pxlb, "field 'pxlb'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.sfDate = Utils.findRequiredViewAsType(source, R.id.sf_date, "field 'sfDate'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    // The debounced listener passes the clicked view to OnClick, whose switch on the view id calls
    // finish for back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the target into a local and nulling the field first makes a repeated unbind throw
    // before any field is touched.
    PayListDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is cleared here, so none of them may be used after
    // unbind.
    target.titleNmae = null;
    target.sfzh = null;
    target.wzbh = null;
    target.cphm = null;
    target.jsy = null;
    target.wztime = null;
    target.wznr = null;
    target.wzaddress = null;
    target.jsysfzh = null;
    target.pxlb = null;
    target.orderNo = null;
    target.sfDate = null;
    target.confirm = null;

    // The listener is detached before the reference is dropped, so the back view no longer holds
    // the activity through it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
