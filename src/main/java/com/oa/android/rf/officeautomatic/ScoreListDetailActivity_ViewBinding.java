/*
 * Connects the fields of ScoreListDetailActivity to views in its layout and routes clicks on the
 * back view to the activity's OnClick method. The constructor looks up each view by id under the
 * source view, casts it and stores it in the activity's package-private fields, so the activity
 * can use them once the constructor returns. unbind reverses this by nulling each field and
 * removing the back listener, and it may run only once per instance.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScoreListDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null also marks the binding as already
   * cleared.
   */
  private ScoreListDetailActivity target;

  /**
   * Held only so unbind can detach the click listener installed on it.
   */
  private View backView;

  @UiThread
  public ScoreListDetailActivity_ViewBinding(ScoreListDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreListDetailActivity_ViewBinding(final ScoreListDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is not found or the
    // view is not of the stated class, so a layout mismatch fails here rather than as a later
    // NullPointerException.
    target.titleNmae = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleNmae'", TextView.class);
    target.sfzh = Utils.findRequiredViewAsType(source, R.id.tv_sfzh, "field 'sfzh'", EditText.class);
    target.wzbh = Utils.findRequiredViewAsType(source, R.id.tv_tsbh, "field 'wzbh'", TextView.class);
    target.cphm = Utils.findRequiredViewAsType(source, R.id.tv_cphm, "field 'cphm'", TextView.class);
    target.jsy = Utils.findRequiredViewAsType(source, R.id.tv_btsr, "field 'jsy'", TextView.class);
    target.wztime = Utils.findRequiredViewAsType(source, R.id.tv_tssj, "field 'wztime'", TextView.class);
    target.wznr = Utils.findRequiredViewAsType(source, R.id.tv_tsnr, "field 'wznr'", TextView.class);
    target.wzaddress = Utils.findRequiredViewAsType(source, R.id.tv_ajzt, "field 'wzaddress'", TextView.class);
    target.jsysfzh = Utils.findRequiredViewAsType(source, R.id.sfzh, "field 'jsysfzh'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.ComScoreLine = Utils.findRequiredViewAsType(source, R.id.ComScoreLine, "field 'ComScoreLine'", LinearLayout.class);
    target.QyScoreLine = Utils.findRequiredViewAsType(source, R.id.QyScoreLine, "field 'QyScoreLine'", LinearLayout.class);
    target.KsrqLine = Utils.findRequiredViewAsType(source, R.id.ksrqLine, "field 'KsrqLine'", LinearLayout.class);
    target.KskmLine = Utils.findRequiredViewAsType(source, R.id.kskmLine, "field 'KskmLine'", LinearLayout.class);
    target.LlksrqLine = Utils.findRequiredViewAsType(source, R.id.llksrqLine, "field 'LlksrqLine'", LinearLayout.class);
    target.llksrq = Utils.findRequiredViewAsType(source, R.id.tv_llksrq, "field 'llksrq'", TextView.class);
    target.LlcjLine = Utils.findRequiredViewAsType(source, R.id.llcjLine, "field 'LlcjLine'", LinearLayout.class);
    target.llcj = Utils.findRequiredViewAsType(source, R.id.tv_llcj, "field 'llcj'", TextView.class);
    target.ScksrqLine = Utils.findRequiredViewAsType(source, R.id.scksrqLine, "field 'ScksrqLine'", LinearLayout.class);
    target.scksrq = Utils.findRequiredViewAsType(source, R.id.tv_scksrq, "field 'scksrq'", TextView.class);
    target.SccjLine = Utils.findRequiredViewAsType(source, R.id.sccjLine, "field 'SccjLine'", LinearLayout.class);
    target.sccj = Utils.findRequiredViewAsType(source, R.id.tv_sccj, "field 'sccj'", TextView.class);
    // The back view has no matching field, so it is kept only in backView for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    // DebouncingOnClickListener drops further clicks until the main thread's queue runs again, so
    // a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreListDetailActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected while the activity object is still
    // referenced.
    target.titleNmae = null;
    target.sfzh = null;
    target.wzbh = null;
    target.cphm = null;
    target.jsy = null;
    target.wztime = null;
    target.wznr = null;
    target.wzaddress = null;
    target.jsysfzh = null;
    target.confirm = null;
    target.ComScoreLine = null;
    target.QyScoreLine = null;
    target.KsrqLine = null;
    target.KskmLine = null;
    target.LlksrqLine = null;
    target.llksrq = null;
    target.LlcjLine = null;
    target.llcj = null;
    target.ScksrqLine = null;
    target.scksrq = null;
    target.SccjLine = null;
    target.sccj = null;

    // Removing the listener also drops the anonymous listener's captured reference to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
