/*
 * Binds DeclareRoadPracticeTestActivity's back container and title label, and routes clicks on
 * back and start_test to the activity's OnClick, which switches on the view id. A missing or
 * wrongly typed view makes construction throw. unbind clears the activity reference once and
 * throws on a repeat call.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareRoadPracticeTestActivity_ViewBinding implements Unbinder {
  private DeclareRoadPracticeTestActivity target;

  private View viewBack;

  private View viewStartTest;

  public DeclareRoadPracticeTestActivity_ViewBinding(final DeclareRoadPracticeTestActivity target,
      View source) {
    this.target = target;

    View view;
    // back is both a field and a click source, so it is cast after the lookup and then given its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    // start_test has no field on the activity, so only its listener is attached.
    view = Utils.findRequiredView(source, R.id.start_test, "method 'OnClick'");
    viewStartTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
