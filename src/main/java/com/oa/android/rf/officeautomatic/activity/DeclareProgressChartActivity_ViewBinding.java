/*
 * Binds the activity's header text views, trace list and back button by id. Binding fails at once
 * if a required view is missing or has the wrong type. Back clicks reach the activity's OnClick
 * through a debouncing listener, and unbind undoes all of this.
 */
package com.oa.android.rf.officeautomatic.activity;

import com.oa.android.rf.officeautomatic.R;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeclareProgressChartActivity_ViewBinding implements Unbinder {
  private DeclareProgressChartActivity target;

  /**
   * Keeps the back view so unbind can detach its click listener.
   */
  private View view7f0900a8;

  @UiThread
  public DeclareProgressChartActivity_ViewBinding(DeclareProgressChartActivity target) {
    // Searches from the window's decor view, so the content view must already be set, as onCreate
    // does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeclareProgressChartActivity_ViewBinding(final DeclareProgressChartActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdCard'", TextView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.tvCylb = Utils.findRequiredViewAsType(source, R.id.tv_cylb, "field 'tvCylb'", TextView.class);
    target.tvPxzh = Utils.findRequiredViewAsType(source, R.id.tv_pxzh, "field 'tvPxzh'", TextView.class);
    target.traceRv = Utils.findRequiredViewAsType(source, R.id.traceRv, "field 'traceRv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareProgressChartActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer point at the released views.
    target.titleName = null;
    target.tvName = null;
    target.tvIdCard = null;
    target.tvname = null;
    target.tvCylb = null;
    target.tvPxzh = null;
    target.traceRv = null;

    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
