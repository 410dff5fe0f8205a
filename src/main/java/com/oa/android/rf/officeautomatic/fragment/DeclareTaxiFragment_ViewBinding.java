/*
 * Wires nine click targets in the fragment's view to its OnClick method and later detaches them.
 * The constructor looks up each required view by id, keeps it in a field and installs a debouncing
 * listener that passes the clicked view to target.OnClick. unbind must then run exactly once: it
 * clears the target and every stored listener, so the views stop referencing the fragment.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareTaxiFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared and
   * makes a second unbind throw.
   */
  private DeclareTaxiFragment target;

  /**
   * Kept only so unbind can remove the listener from this view; each of the view fields below
   * plays the same role for its own id.
   */
  private View viewCysq;

  private View viewSqjd;

  private View viewKsjf;

  private View viewKsyy;

  private View viewCjcx;

  private View viewCxsq;

  private View viewCxyy;

  private View viewBhsq;

  private View viewZxsq;

  public DeclareTaxiFragment_ViewBinding(final DeclareTaxiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the method when this id is missing
    // from the layout, so every id looked up here must exist in the inflated view.
    view = Utils.findRequiredView(source, R.id.taxi_declare_cysq, "method 'OnClick'");
    viewCysq = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being dispatched, so a fast double tap reaches OnClick once; OnClick tells the nine targets
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taxi_declare_sqjd, "method 'OnClick'");
    viewSqjd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taxi_declare_ksjf, "method 'OnClick'");
    viewKsjf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taxi_declare_ksyy, "method 'OnClick'");
    viewKsyy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taxi_declare_cjcx, "method 'OnClick'");
    viewCjcx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taxi_declare_cxsq, "method 'OnClick'");
    viewCxsq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taxi_declare_cxyy, "method 'OnClick'");
    viewCxyy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taxi_declare_bhsq, "method 'OnClick'");
    viewBhsq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taxi_declare_zxsq, "method 'OnClick'");
    viewZxsq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Checked before anything else, so a second call fails with this message rather than a
    // NullPointerException on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener, which holds the fragment, before the
    // view reference itself is released.
    viewCysq.setOnClickListener(null);
    viewCysq = null;
    viewSqjd.setOnClickListener(null);
    viewSqjd = null;
    viewKsjf.setOnClickListener(null);
    viewKsjf = null;
    viewKsyy.setOnClickListener(null);
    viewKsyy = null;
    viewCjcx.setOnClickListener(null);
    viewCjcx = null;
    viewCxsq.setOnClickListener(null);
    viewCxsq = null;
    viewCxyy.setOnClickListener(null);
    viewCxyy = null;
    viewBhsq.setOnClickListener(null);
    viewBhsq = null;
    viewZxsq.setOnClickListener(null);
    viewZxsq = null;
  }
}
