/*
 * Binds the activity's view fields: the constructor looks up each id under the source view and
 * assigns the result, cast to the field's type, directly to the matching package-visible field of
 * ClerkWorkDetailActivity. Each id and type here must match a @BindView field in the activity, or
 * the lookup fails.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class ClerkWorkDetailActivity_ViewBinding implements Unbinder {
  private ClerkWorkDetailActivity target;

  /**
   * Every lookup is required, so a layout missing an id or holding a view of another type makes
   * construction fail with an exception whose message includes the quoted field description.
   */
  public ClerkWorkDetailActivity_ViewBinding(ClerkWorkDetailActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", LinearLayout.class);
    target.wjbt = Utils.findRequiredViewAsType(source, R.id.wjbt, "field 'wjbt'", TextView.class);
    target.swbh = Utils.findRequiredViewAsType(source, R.id.swbh, "field 'swbh'", TextView.class);
    target.jjcd = Utils.findRequiredViewAsType(source, R.id.jjcd, "field 'jjcd'", TextView.class);
    target.mj = Utils.findRequiredViewAsType(source, R.id.mj, "field 'mj'", TextView.class);
    target.swsj = Utils.findRequiredViewAsType(source, R.id.swsj, "field 'swsj'", TextView.class);
    target.jzsj = Utils.findRequiredViewAsType(source, R.id.jzsj, "field 'jzsj'", TextView.class);
    target.lwdw = Utils.findRequiredViewAsType(source, R.id.lwdw, "field 'lwdw'", TextView.class);
    target.wjly = Utils.findRequiredViewAsType(source, R.id.wjly, "field 'wjly'", TextView.class);
    target.lwzh = Utils.findRequiredViewAsType(source, R.id.lwzh, "field 'lwzh'", TextView.class);
    target.lb = Utils.findRequiredViewAsType(source, R.id.lb, "field 'lb'", TextView.class);
    target.blfs = Utils.findRequiredViewAsType(source, R.id.xzblfs, "field 'blfs'", RadioGroup.class);
    target.ldqm = Utils.findRequiredViewAsType(source, R.id.ldqmpic, "field 'ldqm'", ImageView.class);
    target.ybj = Utils.findRequiredViewAsType(source, R.id.ybj, "field 'ybj'", RadioButton.class);
    target.kscybl = Utils.findRequiredViewAsType(source, R.id.kscybl, "field 'kscybl'", RadioButton.class);
    target.ldyjan = Utils.findRequiredViewAsType(source, R.id.ldyj_an, "field 'ldyjan'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lwjf_lv, "field 'mListView'", ListView.class);
    target.yqpldyj = Utils.findRequiredViewAsType(source, R.id.cxldyj, "field 'yqpldyj'", TextView.class);
    target.qmListView = Utils.findRequiredViewAsType(source, R.id.lv_ldyjqm, "field 'qmListView'", ListView.class);
    target.nbyj = Utils.findRequiredViewAsType(source, R.id.nbyj, "field 'nbyj'", TextView.class);
    target.ksyj = Utils.findRequiredViewAsType(source, R.id.cxksyj, "field 'ksyj'", TextView.class);
    target.lbqk = Utils.findRequiredViewAsType(source, R.id.txlbqk, "field 'lbqk'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);

  }

  @Override

    public void unbind() {
    ClerkWorkDetailActivity target = this.target;
    // Throws once target is null; otherwise it returns without further work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
  }
}
