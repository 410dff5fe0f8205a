/*
 * Assigns the score and notice TextViews of HgScoreFragment from its inflated view and clears them
 * again on unbind.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class HgScoreFragment_ViewBinding implements Unbinder {
  private HgScoreFragment target;

  public HgScoreFragment_ViewBinding(HgScoreFragment target, View source) {
    this.target = target;

    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.tz = Utils.findRequiredViewAsType(source, R.id.notices, "field 'tz'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the view fields are cleared; a second
    // unbind sees null and throws.
    HgScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.score = null;
    target.tz = null;
  }
}
