/*
 * Binds and releases the activity's backan field for ButterKnife: the constructor finds the view
 * in source and fails if it is absent or of the wrong type, and unbind clears it once.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class LeaderSignActivity_ViewBinding implements Unbinder {
  private LeaderSignActivity target;

  public LeaderSignActivity_ViewBinding(LeaderSignActivity target, View source) {
    this.target = target;

    target.backan = Utils.findRequiredViewAsType(source, R.id.backan, "field 'backan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LeaderSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backan = null;
  }
}
