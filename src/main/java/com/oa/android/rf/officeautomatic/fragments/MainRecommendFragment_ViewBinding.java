/*
 * Connects MainRecommendFragment to its inflated layout. The constructor looks up four view fields
 * and nine clickable views by id, and unbind reverses that. Every click listener forwards to the
 * fragment's single OnClick method, which branches on the view id. The clickable views are kept in
 * fields so unbind can detach their listeners, and unbind may run only once per binding.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.oa.android.rf.officeautomatic.R;

public class MainRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  private MainRecommendFragment target;

  /**
   * Each clickable view is held so unbind can remove its listener. The listener captures the
   * fragment, so a view that kept its listener would keep a reference to the fragment.
   */
  private View viewMainXycz;

  private View viewMainWycz;

  private View viewMainXyjsy;

  private View viewMainWyjsy;

  private View viewMainFwcx;

  private View viewMainLwcx;

  private View viewMainFwjc;

  private View viewMainMore;

  private View viewMainNewMore;

  /**
   * Must run on the main thread; source is the root view inflated for the fragment.
   */
  @UiThread
  public MainRecommendFragment_ViewBinding(final MainRecommendFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, naming the field in the message.
    target.banner_home = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner_home'", ConvenientBanner.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.Line1, "field 'line1'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.Line2, "field 'line2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.main_xycz, "method 'OnClick'");
    viewMainXycz = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_wycz, "method 'OnClick'");
    viewMainWycz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_xyjsy, "method 'OnClick'");
    viewMainXyjsy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_wyjsy, "method 'OnClick'");
    viewMainWyjsy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_fwcx, "method 'OnClick'");
    viewMainFwcx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_lwcx, "method 'OnClick'");
    viewMainLwcx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_fwjc, "method 'OnClick'");
    viewMainFwjc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_more, "method 'OnClick'");
    viewMainMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_new_more, "method 'OnClick'");
    viewMainNewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Clears every reference the constructor set, so the fragment's old view tree can be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainRecommendFragment target = this.target;
    // A second call fails fast instead of dereferencing the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_home = null;
    target.listView = null;
    target.line1 = null;
    target.line2 = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the fragment.
    viewMainXycz.setOnClickListener(null);
    viewMainXycz = null;
    viewMainWycz.setOnClickListener(null);
    viewMainWycz = null;
    viewMainXyjsy.setOnClickListener(null);
    viewMainXyjsy = null;
    viewMainWyjsy.setOnClickListener(null);
    viewMainWyjsy = null;
    viewMainFwcx.setOnClickListener(null);
    viewMainFwcx = null;
    viewMainLwcx.setOnClickListener(null);
    viewMainLwcx = null;
    viewMainFwjc.setOnClickListener(null);
    viewMainFwjc = null;
    viewMainMore.setOnClickListener(null);
    viewMainMore = null;
    viewMainNewMore.setOnClickListener(null);
    viewMainNewMore = null;
  }
}
