/*
 * Links QueryCityCarActivity's four view fields and sends clicks on commit, the recognition icon
 * and back to its single OnClick method, which switches on the view id. The commit and ocrCarNum
 * views are each looked up once and used as both a field and a click target, while back gets only
 * a listener. The one-argument constructor searches from the decor view, so setContentView must
 * come first. unbind sets the fields to null, removes all three listeners, and throws on a second
 * call.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QueryCityCarActivity_ViewBinding implements Unbinder {
  private QueryCityCarActivity target;

  /**
   * These three click views are kept so that unbind can remove their listeners.
   */
  private View commitClickView;

  private View ocrCarNumClickView;

  private View backClickView;

  @UiThread
  public QueryCityCarActivity_ViewBinding(QueryCityCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryCityCarActivity_ViewBinding(final QueryCityCarActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view is not of the given type.
    target.etPlateNumber = Utils.findRequiredViewAsType(source, R.id.etPlateNumber, "field 'etPlateNumber'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'OnClick'");
    // castView checks that the view found for commit is a Button, and the quoted text becomes part
    // of the error if it is not.
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ocr_car_num, "field 'ocrCarNum' and method 'OnClick'");
    target.ocrCarNum = Utils.castView(view, R.id.ocr_car_num, "field 'ocrCarNum'", TextView.class);
    ocrCarNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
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
    QueryCityCarActivity target = this.target;
    // After the first unbind, target is null and any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPlateNumber = null;
    target.tvTitle = null;
    target.commit = null;
    target.ocrCarNum = null;

    // Removing the listeners stops the views from calling OnClick on an activity whose fields are
    // now null.
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    ocrCarNumClickView.setOnClickListener(null);
    ocrCarNumClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
