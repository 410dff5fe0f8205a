/*
 * Finds AddressInfoActivity's views in the root view and sends clicks on the three phone fields
 * and on back to its single onClick, which switches on the view id. Every listener is
 * ButterKnife's DebouncingOnClickListener, which ignores rapid repeat clicks. The remaining text
 * fields are only looked up and cast.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class AddressInfoActivity_ViewBinding implements Unbinder {
  private AddressInfoActivity target;

  /**
   * These references are kept, but unbind clears neither them nor their listeners. The listeners
   * capture the constructor's final target, so they keep calling the activity even after unbind.
   */
  private View bgdhView;

  private View nxdhView;

  private View yddhView;

  private View backView;

  public AddressInfoActivity_ViewBinding(final AddressInfoActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A single lookup serves both the typed field and the click listener; the description string
    // names both uses in any failure message.
    View view1 = Utils.findRequiredView(source, R.id.tv_bgdh, "field 'tvBgdh' and method 'onClick'");
    target.tvBgdh = Utils.castView(view1, R.id.tv_bgdh, "field 'tvBgdh'", TextView.class);
    bgdhView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {

            @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.tv_nxdh, "field 'tvNxdh' and method 'onClick'");
    target.tvNxdh = Utils.castView(view2, R.id.tv_nxdh, "field 'tvNxdh'", TextView.class);
    nxdhView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.tv_yddh, "field 'tvYddh' and method 'onClick'");
    target.tvYddh = Utils.castView(view3, R.id.tv_yddh, "field 'tvYddh'", TextView.class);
    yddhView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tvXm'", TextView.class);
    target.tvSsdw = Utils.findRequiredViewAsType(source, R.id.tv_ssdw, "field 'tvSsdw'", TextView.class);
    target.tvSsbm = Utils.findRequiredViewAsType(source, R.id.tv_ssbm, "field 'tvSsbm'", TextView.class);
    // Back has no field; it is bound only for its click handler.
    backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
