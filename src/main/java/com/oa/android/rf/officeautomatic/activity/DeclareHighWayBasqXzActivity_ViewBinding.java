/*
 * Binds the views of DeclareHighWayBasqXzActivity and routes clicks on back, xz_agree and
 * xz_unagree to its OnClick method. The constructor looks up each id in source through Utils,
 * which fails when a required view is absent or has the wrong type. It keeps its own references to
 * the three clickable views so that unbind can detach their listeners. unbind nulls every activity
 * field and clears target, so a second call throws.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareHighWayBasqXzActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null here as the sign that bindings were already cleared.
   */
  private DeclareHighWayBasqXzActivity target;

  /**
   * Held only so unbind can remove the click listener; the same view is also stored in
   * target.back.
   */
  private View back;

  private View agree;

  /**
   * The activity has no field for xz_unagree, so only its click listener is bound and tracked
   * here.
   */
  private View unagree;

  public DeclareHighWayBasqXzActivity_ViewBinding(final DeclareHighWayBasqXzActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    back = view;
    // Forwards the clicked view to target.OnClick, whose switch on the view id decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View pClickView) {
        target.OnClick(pClickView);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.lb = Utils.findRequiredViewAsType(source, R.id.lb, "field 'lb'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group_lb1, "field 'group'", RadioGroup.class);
    target.group2 = Utils.findRequiredViewAsType(source, R.id.group_lb2, "field 'group2'", RadioGroup.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", RadioButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", RadioButton.class);
    target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", RadioButton.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.Line1, "field 'line1'", LinearLayout.class);
    target.sqxz = Utils.findRequiredViewAsType(source, R.id.sqxz, "field 'sqxz'", TextView.class);
    target.sqtjbt = Utils.findRequiredViewAsType(source, R.id.sqtjbt, "field 'sqtjbt'", TextView.class);
    target.sqtj = Utils.findRequiredViewAsType(source, R.id.sqtj, "field 'sqtj'", TextView.class);
    target.sqclbt = Utils.findRequiredViewAsType(source, R.id.sqclbt, "field 'sqclbt'", TextView.class);
    target.sqcl = Utils.findRequiredViewAsType(source, R.id.sqcl, "field 'sqcl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xz_agree, "field 'agree' and method 'OnClick'");
    target.agree = Utils.castView(view, R.id.xz_agree, "field 'agree'", TextView.class);
    agree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View pClickView) {
        target.OnClick(pClickView);
      }
    });
    // Only the method is named in the description because no field receives this view.
    view = Utils.findRequiredView(source, R.id.xz_unagree, "method 'OnClick'");
    unagree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View pClickView) {
        target.OnClick(pClickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check and the clearing below work on one reference.
    DeclareHighWayBasqXzActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulls each activity field that the constructor set, in the same order.
    target.back = null;
    target.titleName = null;
    target.lb = null;
    target.group = null;
    target.group2 = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.line1 = null;
    target.sqxz = null;
    target.sqtjbt = null;
    target.sqtj = null;
    target.sqclbt = null;
    target.sqcl = null;
    target.agree = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    back.setOnClickListener(null);
    back = null;

    agree.setOnClickListener(null);
    agree = null;

    unagree.setOnClickListener(null);
    unagree = null;

    // Clearing target makes any later unbind call throw IllegalStateException.
    this.target = null;
  }
}
