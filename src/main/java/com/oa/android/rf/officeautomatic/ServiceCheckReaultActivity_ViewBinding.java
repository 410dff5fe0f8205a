/*
 * Connects the views of ServiceCheckReaultActivity to its fields and sends clicks from five views
 * (back, query, query_khxm, submit and dqwz) to one OnClick method, which tells them apart by view
 * id. Views that are also fields are fetched once with findRequiredView, then cast and stored, and
 * that same reference carries the listener. Views with only a click handler are kept just in
 * private fields. unbind nulls each activity field and detaches all five listeners, and it throws
 * if called again.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

public class ServiceCheckReaultActivity_ViewBinding implements Unbinder {
  private ServiceCheckReaultActivity target;

  /**
   * These private View fields keep each clicked view so unbind can remove its listener after the
   * activity's own fields are cleared.
   */
  private View backView;

  private View queryView;

  private View queryKhxmView;

  private View submitView;

  private View dqwzView;

  @UiThread
  public ServiceCheckReaultActivity_ViewBinding(ServiceCheckReaultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCheckReaultActivity_ViewBinding(final ServiceCheckReaultActivity target,
                                                View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'content'", EditText.class);
    // back is both a field and a click source, so it is fetched untyped first and castView then
    // checks that it is a LinearLayout; the uncast reference becomes backView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.query, "field 'query' and method 'OnClick'");
    target.query = Utils.castView(view, R.id.query, "field 'query'", TextView.class);
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Several ids differ from the field names: tv_cphm feeds chp, tv_wzmc feeds zgzh, tv_clzt
    // feeds phone, tv_wzdd feeds ssgs, and txnbyj feeds the EditText jcdd.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.zcrq = Utils.findRequiredViewAsType(source, R.id.tv_zcrq, "field 'zcrq'", TextView.class);
    target.chp = Utils.findRequiredViewAsType(source, R.id.tv_cphm, "field 'chp'", TextView.class);
    target.zgzh = Utils.findRequiredViewAsType(source, R.id.tv_wzmc, "field 'zgzh'", TextView.class);
    target.khxm = Utils.findRequiredViewAsType(source, R.id.khxm, "field 'khxm'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mScore'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_clzt, "field 'phone'", TextView.class);
    target.ssgs = Utils.findRequiredViewAsType(source, R.id.tv_wzdd, "field 'ssgs'", TextView.class);
    target.jcdd = Utils.findRequiredViewAsType(source, R.id.txnbyj, "field 'jcdd'", EditText.class);
    // This lookup throws IllegalStateException unless the bMapView view is a
    // com.baidu.mapapi.map.MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bMapView, "field 'mMapView'", MapView.class);
    // query_khxm, submit and dqwz only trigger OnClick and have no activity field.
    view = Utils.findRequiredView(source, R.id.query_khxm, "method 'OnClick'");
    queryKhxmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'OnClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dqwz, "method 'OnClick'");
    dqwzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCheckReaultActivity target = this.target;
    // Calling unbind a second time throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.back = null;
    target.titleName = null;
    target.query = null;
    target.name = null;
    target.zcrq = null;
    target.chp = null;
    target.zgzh = null;
    target.khxm = null;
    target.mScore = null;
    target.phone = null;
    target.ssgs = null;
    target.jcdd = null;
    target.mMapView = null;

    // Each of the five listener holders was set in the constructor or the constructor threw, so
    // none is null here and each listener is removed before its reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
    queryView.setOnClickListener(null);
    queryView = null;
    queryKhxmView.setOnClickListener(null);
    queryKhxmView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    dqwzView.setOnClickListener(null);
    dqwzView = null;
  }
}
