/*
 * Connects the views of RevocationKhwAppointmentActivity's layout to its fields and sends clicks
 * on the submit and back views to its OnClick method. The constructor finds each view by id and
 * throws if an id is missing or its view has the wrong class. It then attaches debouncing
 * listeners that call the same OnClick for both views. Unbind clears the activity's fields and
 * both listeners, and it throws if it is called a second time.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RevocationKhwAppointmentActivity_ViewBinding implements Unbinder {
  private RevocationKhwAppointmentActivity target;

  /**
   * Kept so that unbind can remove the submit listener after target.submit has been cleared.
   */
  private View viewSubmit;

  /**
   * The back view has no field on the activity, so this reference is what lets unbind remove its
   * listener.
   */
  private View viewBack;

  @UiThread
  public RevocationKhwAppointmentActivity_ViewBinding(RevocationKhwAppointmentActivity target) {
    // Searches the whole window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevocationKhwAppointmentActivity_ViewBinding(final RevocationKhwAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.tvBmrs = Utils.findRequiredViewAsType(source, R.id.tv_bmrs, "field 'tvBmrs'", TextView.class);
    target.tvSfzh = Utils.findRequiredViewAsType(source, R.id.tv_sfzh, "field 'tvSfzh'", TextView.class);
    target.tvPxzh = Utils.findRequiredViewAsType(source, R.id.tv_pxzh, "field 'tvPxzh'", TextView.class);
    target.tvCylb = Utils.findRequiredViewAsType(source, R.id.tv_cylb, "field 'tvCylb'", TextView.class);
    target.tvKcmc = Utils.findRequiredViewAsType(source, R.id.tv_kcmc, "field 'tvKcmc'", TextView.class);
    target.tvKskm = Utils.findRequiredViewAsType(source, R.id.tv_kskm, "field 'tvKskm'", TextView.class);
    target.tvKsrq = Utils.findRequiredViewAsType(source, R.id.tv_ksrq, "field 'tvKsrq'", TextView.class);
    target.tvKssj = Utils.findRequiredViewAsType(source, R.id.tv_kssj, "field 'tvKssj'", TextView.class);
    target.tvYysj = Utils.findRequiredViewAsType(source, R.id.tv_yysj, "field 'tvYysj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    // The debounce means a quick double tap calls OnClick only once, which matters here because
    // each call opens a confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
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
    RevocationKhwAppointmentActivity target = this.target;
    // Clearing target first means a repeated unbind is caught here rather than acting on null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tvBmrs = null;
    target.tvSfzh = null;
    target.tvPxzh = null;
    target.tvCylb = null;
    target.tvKcmc = null;
    target.tvKskm = null;
    target.tvKsrq = null;
    target.tvKssj = null;
    target.tvYysj = null;
    target.submit = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
