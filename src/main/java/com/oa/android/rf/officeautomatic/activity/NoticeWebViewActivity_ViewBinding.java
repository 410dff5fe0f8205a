/*
 * Binds the title, name, type, date and web content views of NoticeWebViewActivity, and sends
 * debounced back clicks to its OnClick. Every view is required, so the constructor throws if any
 * id is missing or has another type. unbind clears the fields and removes the back listener, and
 * it can run only once.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class NoticeWebViewActivity_ViewBinding implements Unbinder {
  private NoticeWebViewActivity target;

  private View backView;

  public NoticeWebViewActivity_ViewBinding(final NoticeWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.create_date = Utils.findRequiredViewAsType(source, R.id.create_date, "field 'create_date'", TextView.class);
    // The content id must be a WebView in the layout, because it is cast to that type here.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    // All clicks on back go through the activity's single OnClick method, which tells views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the stored target first means a repeated unbind throws instead of touching the views
    // again.
    NoticeWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.name = null;
    target.type = null;
    target.create_date = null;
    target.content = null;

    // The back view keeps its listener until this line, so it must still be non-null here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
