/*
 * Binds the title, back control, WebView, ScrollView and Line1 container to the activity's fields,
 * and routes clicks on back and on the xz_agree view to the activity's OnClick. unbind undoes this
 * once, nulling the fields and detaching both listeners.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareWebViewActivity_ViewBinding implements Unbinder {
  private DeclareWebViewActivity target;

  private View backView;

  /**
   * The xz_agree view has no activity field, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View agreeView;

  public DeclareWebViewActivity_ViewBinding(final DeclareWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // Both listeners call the same OnClick and pass the clicked view, which is what lets that
    // method tell back from xz_agree.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);

      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.Line1 = Utils.findRequiredViewAsType(source, R.id.Line1, "field 'Line1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xz_agree, "method 'OnClick'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);

      }
    });
  }

  @Override
  public void unbind() {
    DeclareWebViewActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.back = null;
    target.content = null;
    target.scrollview = null;
    target.Line1 = null;

    backView.setOnClickListener(null);
    backView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
