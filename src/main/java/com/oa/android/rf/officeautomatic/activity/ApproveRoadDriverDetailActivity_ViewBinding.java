/*
 * Binds every view field of ApproveRoadDriverDetailActivity from its layout. It also wires clicks
 * on the back control and the khy_jsy_sjxx checkbox to the activity's single OnClick handler,
 * which switches on the view id. The constructor uses ButterKnife's required lookups, which throw
 * if an id is absent or the view has another type, so a layout change that drops or retypes any of
 * these ids fails at bind time. unbind is the inverse and may run only once: it nulls each field
 * it set and removes the two click listeners it added.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class ApproveRoadDriverDetailActivity_ViewBinding implements Unbinder {
  private ApproveRoadDriverDetailActivity target;

  /**
   * The two clickable views are kept here, apart from the target, so that unbind can still detach
   * their listeners after it clears the target's fields.
   */
  private View viewBack;

  private View viewSjxx;

  public ApproveRoadDriverDetailActivity_ViewBinding(final ApproveRoadDriverDetailActivity target, View source) {
    this.target = target;

    View view;
    // back is both a field and a click source, so it is looked up once with a generic find and
    // then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks and forwards the rest to OnClick, where
    // the back id leads to finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.khy_jsy_xm = Utils.findRequiredViewAsType(source, R.id.khy_jsy_tv_sjxm, "field 'khy_jsy_xm'", TextView.class);
    target.khy_jsy_xb = Utils.findRequiredViewAsType(source, R.id.khy_jsy_tv_sjxb, "field 'khy_jsy_xb'", TextView.class);
    target.khy_jsy_zzmm = Utils.findRequiredViewAsType(source, R.id.khy_jsy_tv_zzmm, "field 'khy_jsy_zzmm'", TextView.class);
    target.khy_jsy_whcd = Utils.findRequiredViewAsType(source, R.id.khy_jsy_tv_whcd, "field 'khy_jsy_whcd'", TextView.class);
    target.khy_jsy_sfzh = Utils.findRequiredViewAsType(source, R.id.khy_jsy_tv_sfzh, "field 'khy_jsy_sfzh'", TextView.class);
    target.khy_jsy_lxdh = Utils.findRequiredViewAsType(source, R.id.khy_jsy_tv_lxdh, "field 'khy_jsy_lxdh'", TextView.class);
    target.khy_jsy_jszh = Utils.findRequiredViewAsType(source, R.id.khy_jsy_tv_jszh, "field 'khy_jsy_jszh'", TextView.class);
    target.khy_jsy_jzrq = Utils.findRequiredViewAsType(source, R.id.khy_jsy_tv_jzrq, "field 'khy_jsy_jzrq'", TextView.class);
    target.khy_jsy_pxdw = Utils.findRequiredViewAsType(source, R.id.khy_jsy_tv_pxdw, "field 'khy_jsy_pxdw'", TextView.class);
    target.khy_jsy_xybh = Utils.findRequiredViewAsType(source, R.id.khy_jsy_tv_xybh, "field 'khy_jsy_xybh'", TextView.class);
    target.khy_jsy_gqzw = Utils.findRequiredViewAsType(source, R.id.khy_jsy_tv_gqzw, "field 'khy_jsy_gqzw'", TextView.class);
    target.khy_jsy_sqlx = Utils.findRequiredViewAsType(source, R.id.khy_jsy_tv_sqlx, "field 'khy_jsy_sqlx'", TextView.class);
    target.khy_jsy_cydl = Utils.findRequiredViewAsType(source, R.id.khy_jsy_tv_cydl, "field 'khy_jsy_cydl'", TextView.class);
    target.khy_jsy_cylb = Utils.findRequiredViewAsType(source, R.id.khy_jsy_tv_cylb, "field 'khy_jsy_cylb'", TextView.class);
    target.khy_jsy_xzdz = Utils.findRequiredViewAsType(source, R.id.khy_jsy_tv_xzdz, "field 'khy_jsy_xzdz'", TextView.class);
    target.khy_jsy_image = Utils.findRequiredViewAsType(source, R.id.khy_jsy_iv_image, "field 'khy_jsy_image'", ImageView.class);
    // The checkbox follows the same pattern. OnClick reads its checked state to show or hide
    // khy_jsy_llSjxx, so that layout field must be bound too, which happens just below.
    view = Utils.findRequiredView(source, R.id.khy_jsy_sjxx, "field 'khy_jsy_Sjxx' and method 'OnClick'");
    target.khy_jsy_Sjxx = Utils.castView(view, R.id.khy_jsy_sjxx, "field 'khy_jsy_Sjxx'", CheckBox.class);
    viewSjxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    target.khy_jsy_llSjxx = Utils.findRequiredViewAsType(source, R.id.khy_jsy_ll_sjxx, "field 'khy_jsy_llSjxx'", LinearLayout.class);
    target.YsyjLine = Utils.findRequiredViewAsType(source, R.id.YsyjLine, "field 'YsyjLine'", LinearLayout.class);
    target.ysr = Utils.findRequiredViewAsType(source, R.id.tv_ysr, "field 'ysr'", TextView.class);
    target.ysrq = Utils.findRequiredViewAsType(source, R.id.tv_ysrq, "field 'ysrq'", TextView.class);
    target.ysyj = Utils.findRequiredViewAsType(source, R.id.tv_ysyj, "field 'ysyj'", TextView.class);
    target.csr = Utils.findRequiredViewAsType(source, R.id.tv_csr, "field 'csr'", TextView.class);
    target.csrq = Utils.findRequiredViewAsType(source, R.id.tv_csrq, "field 'csrq'", TextView.class);
    target.csyj = Utils.findRequiredViewAsType(source, R.id.tv_csyj, "field 'csyj'", TextView.class);
    target.slSpr = Utils.findRequiredViewAsType(source, R.id.sl_spr, "field 'slSpr'", TextView.class);
    target.slSpdate = Utils.findRequiredViewAsType(source, R.id.sl_spdate, "field 'slSpdate'", TextView.class);
    target.slSpyj = Utils.findRequiredViewAsType(source, R.id.sl_spyj, "field 'slSpyj'", TextView.class);
    target.cbSpr = Utils.findRequiredViewAsType(source, R.id.cb_spr, "field 'cbSpr'", TextView.class);
    target.cbSpdate = Utils.findRequiredViewAsType(source, R.id.cb_spdate, "field 'cbSpdate'", TextView.class);
    target.cbSpyj = Utils.findRequiredViewAsType(source, R.id.cb_spyj, "field 'cbSpyj'", TextView.class);
    target.bjSpr = Utils.findRequiredViewAsType(source, R.id.bj_spr, "field 'bjSpr'", TextView.class);
    target.bjSpdate = Utils.findRequiredViewAsType(source, R.id.bj_spdate, "field 'bjSpdate'", TextView.class);
    target.bjSpyj = Utils.findRequiredViewAsType(source, R.id.bj_spyj, "field 'bjSpyj'", TextView.class);
    // The attachment list is bound so that the activity can set its adapter and item click handler
    // once the file list reply arrives.
    target.fileListView = Utils.findRequiredViewAsType(source, R.id.file_listView, "field 'fileListView'", ListView.class);
    // KhyLine is bound last; the activity makes it visible in onInitViews.
    target.KhyLine = Utils.findRequiredViewAsType(source, R.id.KhyLine, "field 'KhyLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApproveRoadDriverDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, which drops the activity's references to the
    // layout's views.
    target.back = null;
    target.titleName = null;
    target.khy_jsy_xm = null;
    target.khy_jsy_xb = null;
    target.khy_jsy_zzmm = null;
    target.khy_jsy_whcd = null;
    target.khy_jsy_sfzh = null;
    target.khy_jsy_lxdh = null;
    target.khy_jsy_jszh = null;
    target.khy_jsy_jzrq = null;
    target.khy_jsy_pxdw = null;
    target.khy_jsy_xybh = null;
    target.khy_jsy_gqzw = null;
    target.khy_jsy_sqlx = null;
    target.khy_jsy_cydl = null;
    target.khy_jsy_cylb = null;
    target.khy_jsy_xzdz = null;
    target.khy_jsy_image = null;
    target.khy_jsy_Sjxx = null;
    target.khy_jsy_llSjxx = null;
    target.YsyjLine = null;
    target.ysr = null;
    target.ysrq = null;
    target.ysyj = null;
    target.csr = null;
    target.csrq = null;
    target.csyj = null;
    target.slSpr = null;
    target.slSpdate = null;
    target.slSpyj = null;
    target.cbSpr = null;
    target.cbSpdate = null;
    target.cbSpyj = null;
    target.bjSpr = null;
    target.bjSpdate = null;
    target.bjSpyj = null;
    target.fileListView = null;
    target.KhyLine = null;

    // Only these two views carry listeners. Removing them stops the anonymous listeners, which
    // hold the activity, from calling OnClick after unbinding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSjxx.setOnClickListener(null);
    viewSjxx = null;
  }
}
