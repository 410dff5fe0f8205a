package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.oa.android.rf.officeautomatic.R;

public class ApproveInspectionFragment_ViewBinding implements Unbinder {
  private ApproveInspectionFragment target;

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
    view = c_2.b(source, R.id.approve_inspection_taxi, "method 'Onclick'");
    taxiView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.Onclick(p0);
      }
    });
    view = c_2.b(source, R.id.approve_inspection_online, "method 'Onclick'");
    onlineView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.Onclick(p0);
      }
    });
    view = c_2.b(source, R.id.approve_inspection_cldw, "method 'Onclick'");
    locationView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.Onclick(p0);
      }
    });
    view = c_2.b(source, R.id.approve_inspection_spjk, "method 'Onclick'");
    monitoringView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.Onclick(p0);
      }
    });
    view = c_2.b(source, R.id.approve_inspection_taxiindustry, "method 'Onclick'");
    taxiIndustryView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.Onclick(p0);
      }
    });
    view = c_2.b(source, R.id.approve_inspection_onlineindustry, "method 'Onclick'");
    onlineIndustryView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.Onclick(p0);
      }
    });
  }
}
