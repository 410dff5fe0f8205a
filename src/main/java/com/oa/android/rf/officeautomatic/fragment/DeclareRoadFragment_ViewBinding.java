/*
 * Attaches one debounced click listener to each of ten buttons in DeclareRoadFragment's layout,
 * and all of them forward to its OnClick, which tells them apart by view id. No fragment field is
 * assigned here; the ids are looked up only to hang listeners on them. A missing id throws during
 * construction. unbind clears target once and throws if called again.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareRoadFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null is the released state that unbind checks.
   */
  private DeclareRoadFragment target;

  /**
   * cysqView through zxsqView each keep one of the ten clickable views, in the order of the
   * lookups below.
   */
  private View cysqView;

  private View sqjdView;

  private View ksjfView;

  private View ksyyView;

  private View cjcxView;

  private View cxsqView;

  private View cxyyView;

  private View mnksView;

  private View bhsqView;

  private View zxsqView;

  public DeclareRoadFragment_ViewBinding(final DeclareRoadFragment target, View source) {
    this.target = target;

    View view;
    // The description names only the method because no field is bound to this id; it appears in
    // the exception text if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.taxi_declare_cysq, "method 'OnClick'");
    cysqView = view;
    // ButterKnife's debouncing listener keeps one shared enabled flag, so a tap on any of these
    // buttons right after another is dropped until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taxi_declare_sqjd, "method 'OnClick'");
    sqjdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taxi_declare_ksjf, "method 'OnClick'");
    ksjfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taxi_declare_ksyy, "method 'OnClick'");
    ksyyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taxi_declare_cjcx, "method 'OnClick'");
    cjcxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taxi_declare_cxsq, "method 'OnClick'");
    cxsqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taxi_declare_cxyy, "method 'OnClick'");
    cxyyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taxi_declare_mnks, "method 'OnClick'");
    mnksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.road_declare_bhsq, "method 'OnClick'");
    bhsqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // zxsq is the last of the ten; if any earlier lookup throws, it and the buttons after the
    // failure stay without listeners.
    view = Utils.findRequiredView(source, R.id.road_declare_zxsq, "method 'OnClick'");
    zxsqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Only target is cleared; the listeners capture the final constructor parameter and still call
    // OnClick afterwards.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
