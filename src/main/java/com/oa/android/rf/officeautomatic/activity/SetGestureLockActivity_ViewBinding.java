/*
 * Looks up each required view by id in the source view and stores it in the matching
 * SetGestureLockActivity field. If a view is missing or has the wrong type, construction throws.
 * unbind only drops the activity reference.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class SetGestureLockActivity_ViewBinding implements Unbinder {
    private SetGestureLockActivity target;

    public SetGestureLockActivity_ViewBinding(SetGestureLockActivity target, View source) {
        this.target = target;

        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
        target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", Button.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    }

  @Override
  public void unbind() {
    // A second unbind throws, because the target reference has already been cleared.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
