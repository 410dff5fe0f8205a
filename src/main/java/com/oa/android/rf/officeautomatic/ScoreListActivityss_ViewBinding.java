/*
 * Connects ScoreListActivityss's annotated fields to views found in the given root, and routes
 * clicks on the back view to the activity's OnClick through a debouncing listener; unbind undoes
 * all of this.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScoreListActivityss_ViewBinding implements Unbinder {
  private ScoreListActivityss target;

  private View backView;

  @UiThread
  public ScoreListActivityss_ViewBinding(ScoreListActivityss target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreListActivityss_ViewBinding(final ScoreListActivityss target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.back is absent; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreListActivityss target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.listView = null;

    // Removing the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
