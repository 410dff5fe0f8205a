package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.flyco.tablayout.CommonTabLayout;
import com.oa.android.rf.officeautomatic.R;

public class ApproveFragment_ViewBinding implements Unbinder {
  private ApproveFragment target;

  public ApproveFragment_ViewBinding(ApproveFragment target, View source) {
    this.target = target;

    target.vp = c_2.c(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.mTabLayout = c_2.c(source, R.id.tl, "field 'mTabLayout'", CommonTabLayout.class);
  }
}
