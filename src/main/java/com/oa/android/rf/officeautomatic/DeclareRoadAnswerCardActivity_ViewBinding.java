/*
 * Connects the activity's annotated fields and its back-button handler to views found in a layout,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view.
 * The two-argument one looks up back, tv_title and gridview as required views. unbind nulls those
 * fields and removes the click listener it attached.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeclareRoadAnswerCardActivity_ViewBinding implements Unbinder {
  private DeclareRoadAnswerCardActivity target;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view7f0900a8;

  @UiThread
  public DeclareRoadAnswerCardActivity_ViewBinding(DeclareRoadAnswerCardActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeclareRoadAnswerCardActivity_ViewBinding(final DeclareRoadAnswerCardActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with this description if the back view is absent from the source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view7f0900a8 = view;
    // A debouncing listener forwards back clicks to the activity's OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareRoadAnswerCardActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.gridView = null;

    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
