/*
 * Connects ApproveFragment to its layout. The constructor finds the ViewPager and the
 * CommonTabLayout in the inflated view and assigns them to the fragment's fields, and unbind
 * clears them again.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.oa.android.rf.officeautomatic.R;

public class ApproveFragment_ViewBinding implements Unbinder {
  private ApproveFragment target;

  @UiThread
  public ApproveFragment_ViewBinding(ApproveFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the expected type. The quoted field name is
    // used in that message.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveFragment target = this.target;
    // Only the first unbind succeeds, because it clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.mTabLayout = null;
  }
}
