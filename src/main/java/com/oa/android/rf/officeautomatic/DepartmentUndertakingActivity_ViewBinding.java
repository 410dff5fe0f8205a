/*
 * Binds the backan view of DepartmentUndertakingActivity's layout onto its field and clears it on
 * unbind, which may run only once.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DepartmentUndertakingActivity_ViewBinding implements Unbinder {
  private DepartmentUndertakingActivity target;

  @UiThread
  public DepartmentUndertakingActivity_ViewBinding(DepartmentUndertakingActivity target) {
    // Looks up views under the window's decor view, so setContentView must run first, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentUndertakingActivity_ViewBinding(DepartmentUndertakingActivity target,
      View source) {
    this.target = target;

    target.backan = Utils.findRequiredViewAsType(source, R.id.backan, "field 'backan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentUndertakingActivity target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backan = null;
  }
}
