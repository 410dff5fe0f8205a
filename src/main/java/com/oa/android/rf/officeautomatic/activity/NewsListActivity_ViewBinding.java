/*
 * Binds NewsListActivity's list, title and search box. It also routes clicks on the back and query
 * views to the activity's OnClick, which switches on the view id. The two clickable views are kept
 * in fields so unbind can detach their listeners. After unbind this binding cannot be used again.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class NewsListActivity_ViewBinding implements Unbinder {
  private NewsListActivity target;

  private View backView;

  private View queryView;

  public NewsListActivity_ViewBinding(final NewsListActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'mListView'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    // DebouncingOnClickListener ignores a second click that arrives before its reset has run on
    // the main thread, so a fast double tap fires OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query, "method 'OnClick'");
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy and nulling the field first makes a second unbind throw.
    NewsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.tvTitle = null;
    target.et_user_name = null;

    // Listeners are removed before the view references are dropped, so the views can no longer
    // call into the activity.
    backView.setOnClickListener(null);
    backView = null;
    queryView.setOnClickListener(null);
    queryView = null;
  }
}
