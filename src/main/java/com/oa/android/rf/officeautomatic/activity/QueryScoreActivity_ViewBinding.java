/*
 * Wires a QueryScoreActivity's back button, title text and right button to its fields, and routes
 * clicks on the two buttons to the activity's OnClick through debounced listeners. The constructor
 * does the binding, and unbind clears the fields and listeners afterwards; a second unbind call
 * throws.
 */
package com.oa.android.rf.officeautomatic.activity;

import com.oa.android.rf.officeautomatic.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QueryScoreActivity_ViewBinding implements Unbinder {
  private QueryScoreActivity target;

  private View view2131296424;

  private View view2131297101;

  @UiThread
  public QueryScoreActivity_ViewBinding(QueryScoreActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryScoreActivity_ViewBinding(final QueryScoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    // The view is kept so that unbind can detach its listener.
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_button, "field 'button' and method 'OnClick'");
    target.button = Utils.castView(view, R.id.right_button, "field 'button'", TextView.class);
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryScoreActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.button = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
  }
}
