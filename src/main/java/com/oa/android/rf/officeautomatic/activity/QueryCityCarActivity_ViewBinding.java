/*
 * Connects QueryCityCarActivity's fields and click handling to views found under a root view, and
 * undoes that in unbind. The constructor looks up each required view and stores it into the
 * activity field. For the commit, OCR and back views it also attaches a listener that forwards the
 * click to the activity's OnClick. Those three views are also kept here so that unbind can detach
 * their listeners.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class QueryCityCarActivity_ViewBinding implements Unbinder {
  private QueryCityCarActivity target;

  private View viewBack;

  private View viewCommit;

  private View viewOcrCarNum;

  /**
   * Utils.findRequiredView throws if an id is missing from source, so the layout must contain all
   * five ids. The back view has no field in the activity, so viewBack is the only reference to it.
   */
  public QueryCityCarActivity_ViewBinding(final QueryCityCarActivity target, View source) {
    this.target = target;

    View view;
    target.etPlateNumber = Utils.findRequiredViewAsType(source, R.id.etPlateNumber, "field 'etPlateNumber'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'OnClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ocr_car_num, "field 'ocrCarNum' and method 'OnClick'");
    target.ocrCarNum = Utils.castView(view, R.id.ocr_car_num, "field 'ocrCarNum'", TextView.class);
    viewOcrCarNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Meant to run once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    QueryCityCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPlateNumber = null;
    target.tvTitle = null;
    target.commit = null;
    target.ocrCarNum = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewOcrCarNum.setOnClickListener(null);
    viewOcrCarNum = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
