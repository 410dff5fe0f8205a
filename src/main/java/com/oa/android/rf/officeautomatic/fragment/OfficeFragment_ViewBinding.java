/*
 * Binds OfficeFragment's vp and mTabLayout fields to the views with ids vp and tl, throwing if
 * either is absent or of another type. unbind nulls both fields and clears its own target, so a
 * second call throws IllegalStateException.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.oa.android.rf.officeautomatic.R;

public class OfficeFragment_ViewBinding implements Unbinder {
  private OfficeFragment target;

  public OfficeFragment_ViewBinding(OfficeFragment target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    OfficeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.mTabLayout = null;
  }
}
