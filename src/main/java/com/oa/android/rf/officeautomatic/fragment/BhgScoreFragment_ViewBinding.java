/*
 * Assigns the score and notices text views from the layout to BhgScoreFragment's score and tz
 * fields, throwing if either id is missing or is not a TextView.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class BhgScoreFragment_ViewBinding implements Unbinder {
    private BhgScoreFragment target;

    public BhgScoreFragment_ViewBinding(BhgScoreFragment target, View source) {
        this.target = target;

        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.tz = Utils.findRequiredViewAsType(source, R.id.notices, "field 'tz'", TextView.class);
    }

  @Override
  public void unbind() {
    // Clears only the fragment reference; calling it again throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
