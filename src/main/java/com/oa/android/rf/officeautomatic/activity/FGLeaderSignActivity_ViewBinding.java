/*
 * ButterKnife binding that finds backan in the source view as a required LinearLayout and assigns
 * it to the activity; unbind only drops the target reference and throws if called a second time.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class FGLeaderSignActivity_ViewBinding implements Unbinder {
  private FGLeaderSignActivity target;

  public FGLeaderSignActivity_ViewBinding(FGLeaderSignActivity target, View source) {
    this.target = target;

    target.backan = Utils.findRequiredViewAsType(source, R.id.backan, "field 'backan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
