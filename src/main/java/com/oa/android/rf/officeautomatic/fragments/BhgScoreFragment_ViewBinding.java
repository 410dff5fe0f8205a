package com.oa.android.rf.officeautomatic.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

/**
 * Provides direct references to all views in a view.
 * <p>
 * Will clear all references in {@link #unbind()}.
 */
public class BhgScoreFragment_ViewBinding
    implements Unbinder {
  /**
   * Will unbind all views in {@link #unbind()}.
   */
  private BhgScoreFragment target;

  /**
   * Binds the score and notice views. If either id is missing or has a different view type, it
   * throws, naming the field.
   */
  @UiThread
  public BhgScoreFragment_ViewBinding(BhgScoreFragment target, View source) {
    this.target = target;

    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.tz = Utils.findRequiredViewAsType(source, R.id.notices, "field 'tz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BhgScoreFragment target = this.target;
    // A second unbind call throws, because the target is already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.score = null;
    target.tz = null;
  }
}
