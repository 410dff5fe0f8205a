/*
 * Finds the ViewPager and tab layout of ApproveFragment by id and assigns them to its fields,
 * throwing if either is missing or of the wrong type. unbind only clears the target reference and
 * throws if called again.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.oa.android.rf.officeautomatic.R;

public class ApproveFragment_ViewBinding implements Unbinder {
  private ApproveFragment target;

  public ApproveFragment_ViewBinding(ApproveFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
