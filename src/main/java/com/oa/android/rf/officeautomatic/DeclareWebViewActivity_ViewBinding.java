/*
 * Binds a DeclareWebViewActivity's title TextView, WebView and ScrollView to its fields and routes
 * clicks on the back view to the activity's OnClick. Only back is kept in this binding, so unbind
 * can remove its listener after nulling the three fields.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeclareWebViewActivity_ViewBinding implements Unbinder {
  private DeclareWebViewActivity target;

  private View view7f0900a8;

  @UiThread
  public DeclareWebViewActivity_ViewBinding(DeclareWebViewActivity target) {
    // Uses the window's decor view as root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeclareWebViewActivity_ViewBinding(final DeclareWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // back is bound only for its click handler, not to an activity field.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareWebViewActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.content = null;
    target.scrollview = null;

    // Detaching the listener stops clicks on back from reaching the activity after unbind.
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
