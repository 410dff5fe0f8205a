/*
 * Connects DeclareQueryListActivity's annotated fields to views found by id under source, and
 * sends clicks on the back view to target.OnClick. The constructor must run before the activity
 * uses those fields. unbind reverses every assignment and may succeed only once.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.oa.android.rf.officeautomatic.R;

public class DeclareQueryListActivity_ViewBinding implements Unbinder {
  private DeclareQueryListActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target reference is cleared.
   */
  private View viewBack;

  public DeclareQueryListActivity_ViewBinding(final DeclareQueryListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or has the wrong type, so the layout must
    // contain all four views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.Tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'Tips'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_ListView, "field 'mListView'", ListView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap on
    // back calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeclareQueryListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.Tips = null;
    target.mListView = null;
    target.springView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
