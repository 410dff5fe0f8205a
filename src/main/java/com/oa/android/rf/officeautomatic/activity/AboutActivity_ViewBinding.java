/*
 * Fills AboutActivity's ten bound fields from the given root view. Each field is looked up by id
 * and cast to its declared type. Utils.findRequiredViewAsType fails with an exception naming the
 * field if a view is absent or of another type. unbind only drops the reference to the activity;
 * the fields it set stay assigned.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.qCode = Utils.findRequiredViewAsType(source, R.id.qCode, "field 'qCode'", ImageView.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", Button.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", Button.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", TextView.class);
    target.sysVer = Utils.findRequiredViewAsType(source, R.id.sys_ver, "field 'sysVer'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQQ'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one already set target to null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
