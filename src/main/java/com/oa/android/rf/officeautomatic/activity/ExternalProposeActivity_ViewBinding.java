/*
 * Binds sixteen views of ExternalProposeActivity, most of them read-only TextViews showing
 * document fields plus the opinion box, leader area, list and submit button. The constructor
 * resolves each id under the given root view with ButterKnife's Utils, which fails immediately on
 * a missing id or mismatched type. unbind() nulls the same sixteen fields. It can run once,
 * because the target reference is cleared first and a second call throws.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class ExternalProposeActivity_ViewBinding implements Unbinder {
  private ExternalProposeActivity target;

  public ExternalProposeActivity_ViewBinding(ExternalProposeActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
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
    // The layout id ldyj_an and the field name ldyjan differ, so a search by one name will not
    // find the other.
    target.ldyjan = Utils.findRequiredViewAsType(source, R.id.ldyj_an, "field 'ldyjan'", LinearLayout.class);
    // The attachment list lives under lwjf_lv in this layout, not under a generic listview id.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lwjf_lv, "field 'mListView'", ListView.class);
    // The same R.id.nbyj view is stored in both nbyj (as TextView) and qpldyj (as EditText).
    // Because EditText extends TextView, one widget satisfies both types, and text set through
    // either field changes that single widget.
    target.nbyj = Utils.findRequiredViewAsType(source, R.id.nbyj, "field 'nbyj'", TextView.class);
    target.qpldyj = Utils.findRequiredViewAsType(source, R.id.nbyj, "field 'qpldyj'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  public void unbind() {
    ExternalProposeActivity target = this.target;
    // A repeated unbind() finds target already null and throws here, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.wjbt = null;
    target.swbh = null;
    target.jjcd = null;
    target.mj = null;
    target.swsj = null;
    target.jzsj = null;
    target.lwdw = null;
    target.wjly = null;
    target.lwzh = null;
    target.lb = null;
    target.ldyjan = null;
    target.mListView = null;
    target.nbyj = null;
    target.qpldyj = null;
    target.submit = null;
  }
}
