/*
 * Binds the title, tab strip and pager into TaxiXycBjApproveActivity. It also routes back and
 * batch-approve clicks to the activity's OnClick through debouncing listeners. A missing or
 * wrongly typed view throws at construction.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.oa.android.rf.officeautomatic.R;

public class TaxiXycBjApproveActivity_ViewBinding implements Unbinder {
  private TaxiXycBjApproveActivity target;

  private View backView;
  private View plshView;

  public TaxiXycBjApproveActivity_ViewBinding(TaxiXycBjApproveActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    backView = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view starts the batch approval. Debouncing stops a quick double tap from opening two
    // confirmation dialogs.
    plshView = Utils.findRequiredView(source, R.id.iv_plsh, "method 'OnClick'");
    plshView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind clears only the stored target, and calling it again throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
