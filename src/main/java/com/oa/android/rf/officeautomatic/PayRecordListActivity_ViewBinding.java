/*
 * Connects PayRecordListActivity's annotated fields to views found under a root view, and sends
 * clicks on the back and gj_query views to its OnClick method. unbind reverses this by clearing
 * the fields and detaching both click listeners.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayRecordListActivity_ViewBinding implements Unbinder {
  private PayRecordListActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131296424;

  private View view2131296691;

  @UiThread
  public PayRecordListActivity_ViewBinding(PayRecordListActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayRecordListActivity_ViewBinding(final PayRecordListActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131296424 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before forwarding
    // them to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gj_query, "field 'gjQuery' and method 'OnClick'");
    target.gjQuery = Utils.castView(view, R.id.gj_query, "field 'gjQuery'", LinearLayout.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_listView, "field 'mListView'", ListView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.gjcx_image, "field 'imageView'", ImageView.class);
    target.gjcx = Utils.findRequiredViewAsType(source, R.id.gjcx, "field 'gjcx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRecordListActivity target = this.target;
    // A second call fails, because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.gjQuery = null;
    target.amount = null;
    target.mListView = null;
    target.imageView = null;
    target.gjcx = null;

    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
  }
}
