/*
 * Looks up the title, tab layout, pager and image views under a root view, stores them in the
 * fields of ApproveTaxiCarActivity, and sends clicks on the image and the back view to its OnClick
 * method. The constructor does all the lookups and listener wiring in one pass. unbind undoes it
 * by nulling the fields and detaching both listeners, and it may run only once.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

public class ApproveTaxiCarActivity_ViewBinding implements Unbinder {
  private ApproveTaxiCarActivity target;

  private View plshView;

  private View backView;

  @UiThread
  public ApproveTaxiCarActivity_ViewBinding(ApproveTaxiCarActivity target) {
    // With only an activity given, the root is the window's decor view, so every id is searched in
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApproveTaxiCarActivity_ViewBinding(final ApproveTaxiCarActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The view found here is used both for the plsh field and for its click listener, so it is
    // kept in plshView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_plsh, "field 'plsh' and method 'OnClick'");
    target.plsh = Utils.castView(view, R.id.iv_plsh, "field 'plsh'", ImageView.class);
    plshView = view;
    // DebouncingOnClickListener drops extra clicks that arrive while one click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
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
    ApproveTaxiCarActivity target = this.target;
    // A second call to unbind throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tablayout = null;
    target.vp = null;
    target.plsh = null;

    plshView.setOnClickListener(null);
    plshView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
