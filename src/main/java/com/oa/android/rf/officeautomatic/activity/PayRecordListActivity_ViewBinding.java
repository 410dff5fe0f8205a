/*
 * Connects PayRecordListActivity's annotated fields to views looked up in the given source view,
 * and sends clicks on the back and gj_query views to its OnClick method. unbind clears those
 * fields and both click listeners, and a second call throws IllegalStateException.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class PayRecordListActivity_ViewBinding implements Unbinder {
  private PayRecordListActivity target;

  /**
   * These two views are kept only so unbind can remove their click listeners.
   */
  private View backView;

  private View gjQueryView;

  public PayRecordListActivity_ViewBinding(final PayRecordListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing view can be traced to the
    // failing binding.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // A DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap runs OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gj_query, "field 'gjQuery' and method 'OnClick'");
    target.gjQuery = Utils.castView(view, R.id.gj_query, "field 'gjQuery'", LinearLayout.class);
    gjQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_listView, "field 'mListView'", ListView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.gjcx_image, "field 'imageView'", ImageView.class);
    target.gjcx = Utils.findRequiredViewAsType(source, R.id.gjcx, "field 'gjcx'", TextView.class);
  }

  @Override
  public void unbind() {
    PayRecordListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.gjQuery = null;
    target.amount = null;
    target.mListView = null;
    target.imageView = null;
    target.gjcx = null;

    backView.setOnClickListener(null);
    backView = null;
    gjQueryView.setOnClickListener(null);
    gjQueryView = null;
  }
}
