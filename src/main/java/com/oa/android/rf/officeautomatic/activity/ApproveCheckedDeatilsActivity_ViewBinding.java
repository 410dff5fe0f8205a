/*
 * Binds the views of ApproveCheckedDeatilsActivity to its fields and sends taps on three views
 * (back and two check boxes) to its single OnClick. Each lookup by id throws if the layout lacks
 * that view, and castView or findRequiredViewAsType throws if the view has a different type. The
 * layout and these fields therefore have to change together. unbind reverses everything: it nulls
 * every field, removes the three listeners, and may run only once.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class ApproveCheckedDeatilsActivity_ViewBinding implements Unbinder {
  /**
   * The target is set to null by unbind; that null is what makes a second unbind throw.
   */
  private ApproveCheckedDeatilsActivity target;
  /**
   * These three views are kept only so that unbind can remove their listeners.
   */
  private View view_back;
  private View view_cb_clxx;
  private View view_cb_czxx;

  public ApproveCheckedDeatilsActivity_ViewBinding(final ApproveCheckedDeatilsActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: the raw View gets the listener, and the cast
    // copy goes into the field.
    View view;
    // The quoted field name appears only in the error message when the lookup fails.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.ssdw = Utils.findRequiredViewAsType(source, R.id.tv_ssdw, "field 'ssdw'", TextView.class);
    // Ids and field names do not match one to one (tv_clhm fills cph, tv_czsfzh fills zjhm), so
    // search by id when editing the layout.
    target.cph = Utils.findRequiredViewAsType(source, R.id.tv_clhm, "field 'cph'", TextView.class);
    target.cpxh = Utils.findRequiredViewAsType(source, R.id.tv_cpxh, "field 'cpxh'", TextView.class);
    target.hzrs = Utils.findRequiredViewAsType(source, R.id.tv_hzrs, "field 'hzrs'", TextView.class);
    target.clys = Utils.findRequiredViewAsType(source, R.id.tv_clys, "field 'clys'", TextView.class);
    target.fdjh = Utils.findRequiredViewAsType(source, R.id.tv_fdjh, "field 'fdjh'", TextView.class);
    target.cjh = Utils.findRequiredViewAsType(source, R.id.tv_cjh, "field 'cjh'", TextView.class);
    target.djrq = Utils.findRequiredViewAsType(source, R.id.tv_djrq, "field 'djrq'", TextView.class);
    target.czmc = Utils.findRequiredViewAsType(source, R.id.tv_czmc, "field 'czmc'", TextView.class);
    target.zjhm = Utils.findRequiredViewAsType(source, R.id.tv_czsfzh, "field 'zjhm'", TextView.class);
    target.zgzh = Utils.findRequiredViewAsType(source, R.id.tv_zgzh, "field 'zgzh'", TextView.class);
    target.czdh = Utils.findRequiredViewAsType(source, R.id.tv_czdh, "field 'czdh'", TextView.class);
    target.hjdz = Utils.findRequiredViewAsType(source, R.id.tv_hjdz, "field 'hjdz'", TextView.class);
    target.xzdz = Utils.findRequiredViewAsType(source, R.id.tv_xzdz, "field 'xzdz'", TextView.class);
    // The cb_sp* and sl_sp* ids are bound as TextView, unlike cb_clxx and cb_czxx, which are bound
    // as CheckBox below.
    target.cbSpdate = Utils.findRequiredViewAsType(source, R.id.cb_spdate, "field 'cbSpdate'", TextView.class);
    target.slSpdate = Utils.findRequiredViewAsType(source, R.id.sl_spdate, "field 'slSpdate'", TextView.class);
    target.cbSpr = Utils.findRequiredViewAsType(source, R.id.cb_spr, "field 'cbSpr'", TextView.class);
    target.slSpr = Utils.findRequiredViewAsType(source, R.id.sl_spr, "field 'slSpr'", TextView.class);
    target.cbSpyj = Utils.findRequiredViewAsType(source, R.id.cb_spyj, "field 'cbSpyj'", TextView.class);
    target.slSpyj = Utils.findRequiredViewAsType(source, R.id.sl_spyj, "field 'slSpyj'", TextView.class);
    target.fileListView = Utils.findRequiredViewAsType(source, R.id.file_listView, "field 'fileListView'", ListView.class);
    target.bjSpr = Utils.findRequiredViewAsType(source, R.id.bj_spr, "field 'bjSpr'", TextView.class);
    target.bjSpyj = Utils.findRequiredViewAsType(source, R.id.bj_spyj, "field 'bjSpyj'", TextView.class);
    target.bjSpdate = Utils.findRequiredViewAsType(source, R.id.bj_spdate, "field 'bjSpdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view_back = view;
    // ButterKnife's DebouncingOnClickListener drops further taps until a re-enable posted to the
    // main looper runs, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These containers get fields but no listener.
    target.zgzhLine = Utils.findRequiredViewAsType(source, R.id.zgzhLine, "field 'zgzhLine'", LinearLayout.class);
    target.wycLine = Utils.findRequiredViewAsType(source, R.id.wycLine, "field 'wycLine'", LinearLayout.class);
    target.hjLine = Utils.findRequiredViewAsType(source, R.id.hjLine, "field 'hjLine'", LinearLayout.class);
    target.hzrsLine = Utils.findRequiredViewAsType(source, R.id.hzrsLine, "field 'hzrsLine'", LinearLayout.class);
    target.djrqLine = Utils.findRequiredViewAsType(source, R.id.djrqLine, "field 'djrqLine'", LinearLayout.class);
    target.llClxx = Utils.findRequiredViewAsType(source, R.id.ll_clxx, "field 'llClxx'", LinearLayout.class);
    target.llCzxx = Utils.findRequiredViewAsType(source, R.id.ll_czxx, "field 'llCzxx'", LinearLayout.class);
    // Check box taps go to the same OnClick as the back button, which receives the tapped view and
    // must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.cb_clxx, "field 'cbClxx' and method 'OnClick'");
    target.cbClxx = Utils.castView(view, R.id.cb_clxx, "field 'cbClxx'", CheckBox.class);
    view_cb_clxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_czxx, "field 'cbCzxx' and method 'OnClick'");
    target.cbCzxx = Utils.castView(view, R.id.cb_czxx, "field 'cbCzxx'", CheckBox.class);
    view_cb_czxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApproveCheckedDeatilsActivity target = this.target;
    // A second call fails here rather than nulling fields of an already released screen.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the screen's references to views of the released layout.
    target.titleName = null;
    target.ssdw = null;
    target.cph = null;
    target.cpxh = null;
    target.hzrs = null;
    target.clys = null;
    target.fdjh = null;
    target.cjh = null;
    target.djrq = null;
    target.czmc = null;
    target.zjhm = null;
    target.zgzh = null;
    target.czdh = null;
    target.hjdz = null;
    target.xzdz = null;
    target.cbSpdate = null;
    target.slSpdate = null;
    target.cbSpr = null;
    target.slSpr = null;
    target.cbSpyj = null;
    target.slSpyj = null;
    target.fileListView = null;
    target.bjSpr = null;
    target.bjSpyj = null;
    target.bjSpdate = null;
    target.back = null;
    target.zgzhLine = null;
    target.wycLine = null;
    target.hjLine = null;
    target.hzrsLine = null;
    target.djrqLine = null;
    target.llClxx = null;
    target.llCzxx = null;
    target.cbClxx = null;
    target.cbCzxx = null;

    // Removing the listeners stops these views from calling OnClick on a screen that is no longer
    // bound.
    view_back.setOnClickListener(null);
    view_back = null;
    view_cb_clxx.setOnClickListener(null);
    view_cb_clxx = null;
    view_cb_czxx.setOnClickListener(null);
    view_cb_czxx = null;
  }
}
