package com.oa.android.rf.officeautomatic.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.view.NoScrollGridView;

/**
 * Provides direct references to all views in a view.
 * <p>
 * Will clear all references in {@link #unbind()}.
 */
public class ComeFragment_ViewBinding
    implements Unbinder {
  /**
   * Will unbind all views in {@link #unbind()}.
   */
  private ComeFragment target;

  /**
   * Binds the grid from the inflated layout. It throws if gv_total_quick is missing or is not a
   * NoScrollGridView.
   */
  @UiThread
  public ComeFragment_ViewBinding(ComeFragment target, View source) {
    this.target = target;

    target.classifyGridView = Utils.findRequiredViewAsType(source, R.id.gv_total_quick, "field 'classifyGridView'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComeFragment target = this.target;
    if (target == null) {
      // A second unbind call throws, because the bindings are already cleared.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.classifyGridView = null;
  }
}
