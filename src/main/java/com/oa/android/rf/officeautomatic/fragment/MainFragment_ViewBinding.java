/*
 * Looks up the ViewPager and the SlidingTabLayout of MainFragment by id and stores them in its
 * fields; unbind, allowed once, nulls them and the target.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.oa.android.rf.officeautomatic.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // Fails with an IllegalStateException if the SlidingTab id is missing or the view found is not
    // a SlidingTabLayout.
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.SlidingTab, "field 'mSlidingTab'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.mSlidingTab = null;
  }
}
