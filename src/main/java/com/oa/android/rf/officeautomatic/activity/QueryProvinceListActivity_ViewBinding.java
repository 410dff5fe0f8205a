/*
 * Connects QueryProvinceListActivity's annotated fields to the views found under a root view,
 * which by default is the activity window's decor view. It also forwards clicks on the back view
 * to the activity's OnClick through a debouncing listener. unbind clears those fields and the
 * listener, and a second call throws.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

import com.liaoinstan.springview.widget.SpringView;

public class QueryProvinceListActivity_ViewBinding implements Unbinder {
  private QueryProvinceListActivity target;

  private View backView;

  @UiThread
  public QueryProvinceListActivity_ViewBinding(QueryProvinceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryProvinceListActivity_ViewBinding(final QueryProvinceListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name in its message if the id is missing
    // or the view has a different type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_ListView, "field 'mListView'", ListView.class);
    // The back view is looked up once and serves both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    // Kept so that unbind can detach the click listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryProvinceListActivity target = this.target;
    // Nulling target below makes a second unbind detectable, so it throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.mListView = null;
    target.back = null;
    target.springView = null;

    // Detaches the listener so the view no longer calls back into the released activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
