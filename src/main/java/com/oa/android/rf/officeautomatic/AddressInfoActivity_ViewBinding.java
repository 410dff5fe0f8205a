/*
 * Connects AddressInfoActivity to its layout. It finds each required view by id, stores the
 * TextViews in the activity's fields, and sends clicks on tv_bgdh, tv_nxdh, tv_yddh and back to
 * the activity's single onClick. The one-argument constructor searches the window's decor view, so
 * it only works after the activity's content view is set. unbind undoes this exactly once: it
 * clears the activity's fields and the listeners and drops its own references.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddressInfoActivity_ViewBinding implements Unbinder {
  private AddressInfoActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners without looking the
   * views up again.
   */
  private View tvBgdhView;
  private View tvNxdhView;
  private View tvYddhView;
  private View backView;

  @UiThread
  public AddressInfoActivity_ViewBinding(AddressInfoActivity target) {
    // The decor view is the root of the whole window. A required view missing from it makes the
    // lookups below throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressInfoActivity_ViewBinding(final AddressInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click binding. The description names both, so a
    // missing-view error says what depended on it.
    view = Utils.findRequiredView(source, R.id.tv_bgdh, "field 'tvBgdh' and method 'onClick'");
    target.tvBgdh = Utils.castView(view, R.id.tv_bgdh, "field 'tvBgdh'", TextView.class);
    tvBgdhView = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable post runs on
    // the main thread. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nxdh, "field 'tvNxdh' and method 'onClick'");
    target.tvNxdh = Utils.castView(view, R.id.tv_nxdh, "field 'tvNxdh'", TextView.class);
    tvNxdhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yddh, "field 'tvYddh' and method 'onClick'");
    target.tvYddh = Utils.castView(view, R.id.tv_yddh, "field 'tvYddh'", TextView.class);
    tvYddhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tvXm'", TextView.class);
    target.tvSsdw = Utils.findRequiredViewAsType(source, R.id.tv_ssdw, "field 'tvSsdw'", TextView.class);
    target.tvSsbm = Utils.findRequiredViewAsType(source, R.id.tv_ssbm, "field 'tvSsbm'", TextView.class);
    // back is only bound for clicks and has no activity field, so unbind removes its listener but
    // nulls no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressInfoActivity target = this.target;
    // This guard makes unbind single-use. A second call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBgdh = null;
    target.tvNxdh = null;
    target.tvYddh = null;
    target.tvXm = null;
    target.tvSsdw = null;
    target.tvSsbm = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    tvBgdhView.setOnClickListener(null);
    tvBgdhView = null;
    tvNxdhView.setOnClickListener(null);
    tvNxdhView = null;
    tvYddhView.setOnClickListener(null);
    tvYddhView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
