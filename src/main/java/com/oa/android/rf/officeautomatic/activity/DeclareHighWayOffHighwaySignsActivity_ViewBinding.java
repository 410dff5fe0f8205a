package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.oa.android.rf.officeautomatic.R;

public class DeclareHighWayOffHighwaySignsActivity_ViewBinding implements Unbinder {
  private DeclareHighWayOffHighwaySignsActivity target;

  private View backView;

  public DeclareHighWayOffHighwaySignsActivity_ViewBinding(final DeclareHighWayOffHighwaySignsActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivStep1 = Utils.findRequiredViewAsType(source, R.id.iv_step1, "field 'ivStep1'", ImageView.class);
    target.ivStep2 = Utils.findRequiredViewAsType(source, R.id.iv_step2, "field 'ivStep2'", ImageView.class);
    target.ivStep3 = Utils.findRequiredViewAsType(source, R.id.iv_step3, "field 'ivStep3'", ImageView.class);
    target.ivStep4 = Utils.findRequiredViewAsType(source, R.id.iv_step4, "field 'ivStep4'", ImageView.class);
    target.lineStep1 = Utils.findRequiredView(source, R.id.line_step1, "field 'lineStep1'");
    target.lineStep2 = Utils.findRequiredView(source, R.id.line_step2, "field 'lineStep2'");
    target.lineStep3 = Utils.findRequiredView(source, R.id.line_step3, "field 'lineStep3'");
    backView = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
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
