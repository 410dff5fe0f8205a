/*
 * Binds the ApproveRoadDriverActivity layout's views into the activity's fields and sends clicks
 * on the plsh icon and the back control to its OnClick method. The constructor finds each view by
 * id under source, assigns the fields and keeps the two clickable views. unbind reverses this
 * once: it nulls the target's fields and detaches both listeners.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.oa.android.rf.officeautomatic.R;

public class ApproveRoadDriverActivity_ViewBinding implements Unbinder {
  private ApproveRoadDriverActivity target;

  private View viewPlsh;

  private View viewBack;

  public ApproveRoadDriverActivity_ViewBinding(final ApproveRoadDriverActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The plsh view is both a field and a click source, so it is found once with a generic lookup,
    // cast to ImageView, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_plsh, "field 'plsh' and method 'OnClick'");
    target.plsh = Utils.castView(view, R.id.iv_plsh, "field 'plsh'", ImageView.class);
    viewPlsh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    // The back view has no field; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    ApproveRoadDriverActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tablayout = null;
    target.vp = null;
    target.plsh = null;

    viewPlsh.setOnClickListener(null);
    viewPlsh = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
