/*
 * Links PrivacyPolicyActivity's title field and sends clicks on the back view to its OnClick
 * method; unbind releases both. The one-argument form searches from the window's decor view, so
 * the content view must be set first. A missing view or a view of the wrong type makes the
 * constructor throw with the quoted field or method name.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  private View backClickView;

  @UiThread
  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backClickView = view;
    // Rapid repeat clicks are dropped before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // Because target was cleared on the first call, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
