/*
 * Binds views of a QueryProvinceActivity layout to that activity's fields and routes clicks on
 * three of them to its OnClick method. The constructor looks up each id under a source view, casts
 * it into the target field and keeps the three clickable views in private fields. unbind later
 * nulls those fields and detaches the listeners, and may run only once.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class QueryProvinceActivity_ViewBinding implements Unbinder {
  private QueryProvinceActivity target;

  /**
   * Kept only so unbind can remove the click listener of ocr_car_num; the next two fields do the
   * same for query and back.
   */
  private View view7f0902fa;

  private View view7f090325;

  private View view7f0900a8;

  @UiThread
  public QueryProvinceActivity_ViewBinding(QueryProvinceActivity target) {
    // Searches from the window's decor view, so every bound id must be inside the activity's view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryProvinceActivity_ViewBinding(final QueryProvinceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.CyryLine = Utils.findRequiredViewAsType(source, R.id.CyryLine, "field 'CyryLine'", LinearLayout.class);
    target.sfzh = Utils.findRequiredViewAsType(source, R.id.sfzh, "field 'sfzh'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.JyyhLine = Utils.findRequiredViewAsType(source, R.id.JyyhLine, "field 'JyyhLine'", LinearLayout.class);
    target.yhmc = Utils.findRequiredViewAsType(source, R.id.yhmc, "field 'yhmc'", EditText.class);
    target.jyxkzh = Utils.findRequiredViewAsType(source, R.id.jyxkzh, "field 'jyxkzh'", EditText.class);
    target.CarLine = Utils.findRequiredViewAsType(source, R.id.CarLine, "field 'CarLine'", LinearLayout.class);
    target.etPlateNumber = Utils.findRequiredViewAsType(source, R.id.etPlateNumber, "field 'etPlateNumber'", EditText.class);
    // Fetched untyped once, then cast for the field and stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.ocr_car_num, "field 'ocrCarNum' and method 'OnClick'");
    target.ocrCarNum = Utils.castView(view, R.id.ocr_car_num, "field 'ocrCarNum'", TextView.class);
    view7f0902fa = view;
    // The debouncing listener drops a second click arriving before the first is handled, so a
    // double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query, "field 'query' and method 'OnClick'");
    target.query = Utils.castView(view, R.id.query, "field 'query'", Button.class);
    view7f090325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // back has no activity field; only the stored view reference lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view7f0900a8 = view;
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
    QueryProvinceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.titleName = null;
    target.CyryLine = null;
    target.sfzh = null;
    target.name = null;
    target.JyyhLine = null;
    target.yhmc = null;
    target.jyxkzh = null;
    target.CarLine = null;
    target.etPlateNumber = null;
    target.ocrCarNum = null;
    target.query = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
