/*
 * Connects the views of an approval screen to fields of ApproveRoadDriverWslActivity and sends
 * clicks on five of them to its OnClick method. The two-argument constructor finds each view by id
 * inside a root view, casts it to the field's type and stores it on the target, adding a debounced
 * listener where a click is wanted. unbind undoes this work: it drops the target reference, nulls
 * each bound field and removes each listener it set. The binder and the activity share state only
 * through those fields, so unbind must run after construction and only once.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ApproveRoadDriverWslActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ApproveRoadDriverWslActivity target;

  /**
   * Each of these five fields keeps one view that was given a click listener, so unbind can remove
   * that listener later.
   */
  private View view7f0900a8;

  private View view7f090232;

  private View view7f090091;

  private View view7f090522;

  private View view7f090111;

  /**
   * Binds against the whole window by using the activity's decor view as the root, so every id
   * must exist somewhere in the activity's content.
   */
  @UiThread
  public ApproveRoadDriverWslActivity_ViewBinding(ApproveRoadDriverWslActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is absent, or its view is not of the requested class, Utils
   * fails at once with the quoted field description instead of leaving a null field behind.
   */
  @UiThread
  public ApproveRoadDriverWslActivity_ViewBinding(final ApproveRoadDriverWslActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and OnClick because this view is bound as a field and
    // is also a click source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view7f0900a8 = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // finished dispatching, so a fast double tap calls target.OnClick only once. The clicked view
    // is passed on so OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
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
    // The checkbox is bound as a field and also as a click source, so toggling it reaches the same
    // OnClick handler as the buttons.
    view = Utils.findRequiredView(source, R.id.khy_jsy_sjxx, "field 'khy_jsy_Sjxx' and method 'OnClick'");
    target.khy_jsy_Sjxx = Utils.castView(view, R.id.khy_jsy_sjxx, "field 'khy_jsy_Sjxx'", CheckBox.class);
    view7f090232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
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
    target.spjg = Utils.findRequiredViewAsType(source, R.id.spjg, "field 'spjg'", TextView.class);
    // The field agree is bound to the id agress, and unagree to unagress. Both radio buttons share
    // one click handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.agress, "field 'agree' and method 'OnClick'");
    target.agree = Utils.castView(view, R.id.agress, "field 'agree'", RadioButton.class);
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unagress, "field 'unagree' and method 'OnClick'");
    target.unagree = Utils.castView(view, R.id.unagress, "field 'unagree'", RadioButton.class);
    view7f090522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.selectslyj = Utils.findRequiredViewAsType(source, R.id.select_slyj, "field 'selectslyj'", RadioGroup.class);
    target.slyj = Utils.findRequiredViewAsType(source, R.id.slyj, "field 'slyj'", TextView.class);
    target.slSpr = Utils.findRequiredViewAsType(source, R.id.sl_spr, "field 'slSpr'", TextView.class);
    target.slSpdate = Utils.findRequiredViewAsType(source, R.id.sl_spdate, "field 'slSpdate'", TextView.class);
    target.slSpyj = Utils.findRequiredViewAsType(source, R.id.sl_spyj, "field 'slSpyj'", TextView.class);
    target.cbSpr = Utils.findRequiredViewAsType(source, R.id.cb_spr, "field 'cbSpr'", TextView.class);
    target.cbSpdate = Utils.findRequiredViewAsType(source, R.id.cb_spdate, "field 'cbSpdate'", TextView.class);
    target.cbSpyj = Utils.findRequiredViewAsType(source, R.id.cb_spyj, "field 'cbSpyj'", TextView.class);
    target.YslLine = Utils.findRequiredViewAsType(source, R.id.YslLine, "field 'YslLine'", LinearLayout.class);
    target.YcbLine = Utils.findRequiredViewAsType(source, R.id.YcbLine, "field 'YcbLine'", LinearLayout.class);
    target.fileListView = Utils.findRequiredViewAsType(source, R.id.file_listView, "field 'fileListView'", ListView.class);
    target.KhyLine = Utils.findRequiredViewAsType(source, R.id.KhyLine, "field 'KhyLine'", LinearLayout.class);
    // The commit button has no field on the activity. It is looked up only to receive a click
    // listener, and it is kept in view7f090111 so that listener can be removed.
    view = Utils.findRequiredView(source, R.id.commit_button, "method 'OnClick'");
    view7f090111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if called again after a first unbind, because target is already
   * null by then. Taking a local copy and clearing this.target first marks the binder as unbound
   * before any field is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApproveRoadDriverWslActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field removes the activity's references to its views, so the activity no
    // longer keeps them alive.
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
    target.spjg = null;
    target.agree = null;
    target.unagree = null;
    target.selectslyj = null;
    target.slyj = null;
    target.slSpr = null;
    target.slSpdate = null;
    target.slSpyj = null;
    target.cbSpr = null;
    target.cbSpdate = null;
    target.cbSpyj = null;
    target.YslLine = null;
    target.YcbLine = null;
    target.fileListView = null;
    target.KhyLine = null;

    // Removing the listeners cuts the link from each view back to the target, which the anonymous
    // listener classes hold. The fields are then nulled so the binder holds no views either.
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f090232.setOnClickListener(null);
    view7f090232 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f090522.setOnClickListener(null);
    view7f090522 = null;
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
  }
}
