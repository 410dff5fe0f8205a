/*
 * Binds the title, tab strip, pager and two icon views of ComeOfficeLwDjListActivity, and routes
 * clicks on iv_plus, iv_query and back to the activity's OnClick. The clicked views are kept in
 * fields so unbind can remove their listeners as well as null the activity's fields.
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

public class ComeOfficeLwDjListActivity_ViewBinding implements Unbinder {
  private ComeOfficeLwDjListActivity target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View addClickView;

  private View queryClickView;

  private View backClickView;

  @UiThread
  public ComeOfficeLwDjListActivity_ViewBinding(ComeOfficeLwDjListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComeOfficeLwDjListActivity_ViewBinding(final ComeOfficeLwDjListActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The same view serves as the add field and as a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'add' and method 'OnClick'");
    target.add = Utils.castView(view, R.id.iv_plus, "field 'add'", ImageView.class);
    addClickView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // re-enabled clicks, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_query, "field 'query' and method 'OnClick'");
    target.query = Utils.castView(view, R.id.iv_query, "field 'query'", ImageView.class);
    queryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // back gets a listener but no field, so unbind clears its listener but has no field to null.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backClickView = view;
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
    ComeOfficeLwDjListActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tablayout = null;
    target.vp = null;
    target.add = null;
    target.query = null;

    // Removing the listeners drops the anonymous classes, each of which holds the activity as
    // target.
    addClickView.setOnClickListener(null);
    addClickView = null;
    queryClickView.setOnClickListener(null);
    queryClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
