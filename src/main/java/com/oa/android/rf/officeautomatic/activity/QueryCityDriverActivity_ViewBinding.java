/*
 * Binds the driver query activity's input, title, back and query views into its fields, and sends
 * clicks on the back and query views to the activity's OnClick through debouncing listeners. Every
 * id must exist in the source view or the constructor throws. unbind nulls the fields, removes
 * both listeners and throws if it is called a second time.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class QueryCityDriverActivity_ViewBinding implements Unbinder {
  private QueryCityDriverActivity target;

  private View backView;

  private View queryView;

  public QueryCityDriverActivity_ViewBinding(QueryCityDriverActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    View view;
    // The back view is both stored as a LinearLayout field and given a listener, so its raw view
    // is kept in backView for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.query, "field 'query' and method 'OnClick'");
    target.query = Utils.castView(view, R.id.query, "field 'query'", Button.class);
    queryView = view;
    queryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QueryCityDriverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.back = null;
    target.titleName = null;
    target.query = null;

    // The listeners capture the activity, so removing them is what stops clicks from reaching it
    // after unbind.
    backView.setOnClickListener(null);
    backView = null;
    queryView.setOnClickListener(null);
    queryView = null;
  }
}
