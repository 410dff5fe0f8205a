/*
 * Wires the six buttons of ApproveInspectionFragment to its Onclick method. Each view is found by
 * id, kept in a field and given a DebouncingOnClickListener that forwards the clicked view, so
 * Onclick can switch on its id. findRequiredView throws if a button is missing from the layout,
 * and the error text names the method 'Onclick'.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class ApproveInspectionFragment_ViewBinding implements Unbinder {
  private ApproveInspectionFragment target;

  /**
   * The six view fields hold the bound buttons, one per id, for as long as this binding exists.
   */
  private View taxiView;

  private View onlineView;

  private View locationView;

  private View monitoringView;

  private View taxiIndustryView;

  private View onlineIndustryView;

  public ApproveInspectionFragment_ViewBinding(final ApproveInspectionFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.approve_inspection_taxi, "method 'Onclick'");
    taxiView = view;
    // ButterKnife's debouncing listener ignores further clicks on bound views until the main
    // thread has handled the first one. This keeps a double tap from scheduling two delayed tasks
    // in Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.approve_inspection_online, "method 'Onclick'");
    onlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.approve_inspection_cldw, "method 'Onclick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.approve_inspection_spjk, "method 'Onclick'");
    monitoringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.approve_inspection_taxiindustry, "method 'Onclick'");
    taxiIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.approve_inspection_onlineindustry, "method 'Onclick'");
    onlineIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  /**
   * Only clears the target reference; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
