/*
 * Looks up each required child of a source view by resource id, casts it to the expected widget
 * type and stores it in a field of the given ApproveTaxiCarWcbActivity. Nine of these views also
 * get a debouncing click listener: back, the section check boxes, the agree and disagree radio
 * buttons, and the commit button. Each of those listeners hands the clicked view to the activity's
 * single OnClick method. All lookups happen once, in the constructor, so the layout must already
 * be inflated into source when it runs. unbind only drops the stored activity reference and may be
 * called once.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release the binding through unbind().
 */
public class ApproveTaxiCarWcbActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can detect a second call; null means the binding has been cleared.
   */
  private ApproveTaxiCarWcbActivity target;

  /**
   * Each view-prefixed field keeps the widget that receives a click listener in the constructor.
   * They are set once there and not read anywhere else in this class.
   */
  private View viewBack;

  private View viewJsyCbSjxx;

  private View viewEntityCbJyxkxx;

  private View viewEntityCbFrxx;

  private View viewAgree;

  private View viewUnagree;

  private View viewCbClxx;

  private View viewCbCzxx;

  private View viewCommitButton;

  /**
   * target is final so the anonymous listeners can capture it. They call the captured parameter
   * directly rather than this.target, so clearing this.target does not change what a listener
   * calls.
   */
  public ApproveTaxiCarWcbActivity_ViewBinding(final ApproveTaxiCarWcbActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes the description string when the
    // id is absent from source. A layout without this id therefore fails here instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    // castView checks the type of the view already found, so one lookup serves both the field and
    // the listener.
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    // Display-only fields use findRequiredViewAsType, which does the lookup and the cast in one
    // call and attaches no listener.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.ssdw = Utils.findRequiredViewAsType(source, R.id.tv_ssdw, "field 'ssdw'", TextView.class);
    // Field names do not always match their ids: cph reads tv_clhm, and zjhm below reads
    // tv_czsfzh. Search by id, not by field name, when changing the layout.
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
    target.jsy_xm = Utils.findRequiredViewAsType(source, R.id.jsy_tv_sjxm, "field 'jsy_xm'", TextView.class);
    target.jsy_xb = Utils.findRequiredViewAsType(source, R.id.jsy_tv_sjxb, "field 'jsy_xb'", TextView.class);
    target.jsy_zzmm = Utils.findRequiredViewAsType(source, R.id.jsy_tv_zzmm, "field 'jsy_zzmm'", TextView.class);
    target.jsy_whcd = Utils.findRequiredViewAsType(source, R.id.jsy_tv_whcd, "field 'jsy_whcd'", TextView.class);
    target.jsy_sfzh = Utils.findRequiredViewAsType(source, R.id.jsy_tv_sfzh, "field 'jsy_sfzh'", TextView.class);
    target.jsy_lxdh = Utils.findRequiredViewAsType(source, R.id.jsy_tv_lxdh, "field 'jsy_lxdh'", TextView.class);
    target.jsy_jszh = Utils.findRequiredViewAsType(source, R.id.jsy_tv_jszh, "field 'jsy_jszh'", TextView.class);
    target.jsy_jzrq = Utils.findRequiredViewAsType(source, R.id.jsy_tv_jzrq, "field 'jsy_jzrq'", TextView.class);
    target.jsy_xybh = Utils.findRequiredViewAsType(source, R.id.jsy_tv_xybh, "field 'jsy_xybh'", TextView.class);
    target.jsy_gqzw = Utils.findRequiredViewAsType(source, R.id.jsy_tv_gqzw, "field 'jsy_gqzw'", TextView.class);
    target.jsy_cylb = Utils.findRequiredViewAsType(source, R.id.jsy_tv_cylb, "field 'jsy_cylb'", TextView.class);
    target.jsy_xzdz = Utils.findRequiredViewAsType(source, R.id.jsy_tv_xzdz, "field 'jsy_xzdz'", TextView.class);
    target.jsy_image = Utils.findRequiredViewAsType(source, R.id.jsy_iv_image, "field 'jsy_image'", ImageView.class);
    target.jsy_llSjxx = Utils.findRequiredViewAsType(source, R.id.jsy_ll_sjxx, "field 'jsy_llSjxx'", LinearLayout.class);
    // The same lookup, cast and listener steps repeat for each clickable view. Every one forwards
    // to the same OnClick, which receives only the clicked view to tell the sources apart.
    view = Utils.findRequiredView(source, R.id.jsy_cb_sjxx, "field 'jsy_cbSjxx' and method 'OnClick'");
    target.jsy_cbSjxx = Utils.castView(view, R.id.jsy_cb_sjxx, "field 'jsy_cbSjxx'", CheckBox.class);
    viewJsyCbSjxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    target.entity_yhmc = Utils.findRequiredViewAsType(source, R.id.entity_tv_yhmc, "field 'entity_yhmc'", TextView.class);
    target.entity_xkzh = Utils.findRequiredViewAsType(source, R.id.entity_tv_xkzh, "field 'entity_xkzh'", TextView.class);
    target.entity_jyqh = Utils.findRequiredViewAsType(source, R.id.entity_tv_jyqh, "field 'entity_jyqh'", TextView.class);
    target.entity_cph = Utils.findRequiredViewAsType(source, R.id.entity_tv_cph, "field 'entity_cph'", TextView.class);
    target.entity_zczj = Utils.findRequiredViewAsType(source, R.id.entity_tv_zczj, "field 'entity_zczj'", TextView.class);
    target.entity_ldzj = Utils.findRequiredViewAsType(source, R.id.entity_tv_ldzj, "field 'entity_ldzj'", TextView.class);
    target.entity_zcdz = Utils.findRequiredViewAsType(source, R.id.entity_tv_zcdz, "field 'entity_zcdz'", TextView.class);
    target.entity_frmc = Utils.findRequiredViewAsType(source, R.id.entity_tv_frmc, "field 'entity_frmc'", TextView.class);
    // entity_sfzh is bound to the entity_tv_frsfzh id.
    target.entity_sfzh = Utils.findRequiredViewAsType(source, R.id.entity_tv_frsfzh, "field 'entity_sfzh'", TextView.class);
    target.entity_jjxz = Utils.findRequiredViewAsType(source, R.id.entity_tv_jjxz, "field 'entity_jjxz'", TextView.class);
    // entity_lxdh is bound to the entity_tv_frdh id.
    target.entity_lxdh = Utils.findRequiredViewAsType(source, R.id.entity_tv_frdh, "field 'entity_lxdh'", TextView.class);
    target.entity_jydz = Utils.findRequiredViewAsType(source, R.id.entity_tv_jydz, "field 'entity_jydz'", TextView.class);
    target.entity_jyxkxx = Utils.findRequiredViewAsType(source, R.id.entity_ll_jyxkxx, "field 'entity_jyxkxx'", LinearLayout.class);
    target.entity_frxx = Utils.findRequiredViewAsType(source, R.id.entity_ll_frxx, "field 'entity_frxx'", LinearLayout.class);
    // The field is entity_cbjyxkxx while its id is entity_cb_jyxkxx. The description string
    // follows the field name and only appears in error messages.
    view = Utils.findRequiredView(source, R.id.entity_cb_jyxkxx, "field 'entity_cbjyxkxx' and method 'OnClick'");
    target.entity_cbjyxkxx = Utils.castView(view, R.id.entity_cb_jyxkxx, "field 'entity_cbjyxkxx'", CheckBox.class);
    viewEntityCbJyxkxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.entity_cb_frxx, "field 'entity_cbfrxx' and method 'OnClick'");
    target.entity_cbfrxx = Utils.castView(view, R.id.entity_cb_frxx, "field 'entity_cbfrxx'", CheckBox.class);
    viewEntityCbFrxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    // The RadioGroup itself gets no listener; only its two buttons forward clicks.
    target.selectcbyj = Utils.findRequiredViewAsType(source, R.id.select_cbyj, "field 'selectcbyj'", RadioGroup.class);
    // The agree and unagree fields are bound to the ids agress and unagress.
    view = Utils.findRequiredView(source, R.id.agress, "field 'agree' and method 'OnClick'");
    target.agree = Utils.castView(view, R.id.agress, "field 'agree'", RadioButton.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.unagress, "field 'unagree' and method 'OnClick'");
    target.unagree = Utils.castView(view, R.id.unagress, "field 'unagree'", RadioButton.class);
    viewUnagree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    target.slSpr = Utils.findRequiredViewAsType(source, R.id.sl_spr, "field 'slSpr'", TextView.class);
    target.slSpdate = Utils.findRequiredViewAsType(source, R.id.sl_spdate, "field 'slSpdate'", TextView.class);
    target.slSpyj = Utils.findRequiredViewAsType(source, R.id.sl_spyj, "field 'slSpyj'", TextView.class);
    target.cbyj = Utils.findRequiredViewAsType(source, R.id.cbyj, "field 'cbyj'", TextView.class);
    // These section containers are only located here. Nothing in this class shows or hides them.
    target.llClxx = Utils.findRequiredViewAsType(source, R.id.ll_clxx, "field 'llClxx'", LinearLayout.class);
    target.llCzxx = Utils.findRequiredViewAsType(source, R.id.ll_czxx, "field 'llCzxx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_clxx, "field 'cbClxx' and method 'OnClick'");
    target.cbClxx = Utils.castView(view, R.id.cb_clxx, "field 'cbClxx'", CheckBox.class);
    viewCbClxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_czxx, "field 'cbCzxx' and method 'OnClick'");
    target.cbCzxx = Utils.castView(view, R.id.cb_czxx, "field 'cbCzxx'", CheckBox.class);
    viewCbCzxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    // Only the ListView reference is bound; no adapter or item listener is set here.
    target.fileListView = Utils.findRequiredViewAsType(source, R.id.file_listView, "field 'fileListView'", ListView.class);
    target.wycLine = Utils.findRequiredViewAsType(source, R.id.wycLine, "field 'wycLine'", LinearLayout.class);
    target.jsyLine = Utils.findRequiredViewAsType(source, R.id.jsyLine, "field 'jsyLine'", LinearLayout.class);
    target.entityLine = Utils.findRequiredViewAsType(source, R.id.entityLine, "field 'entityLine'", LinearLayout.class);
    // No activity field is assigned, so no cast is done. The button is kept only in
    // viewCommitButton and reaches the activity through its click listener.
    view = Utils.findRequiredView(source, R.id.commit_button, "method 'OnClick'");
    viewCommitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because target is already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only this binding's reference to the activity is cleared. The activity's widget fields and
    // the click listeners stay as they were bound.
    this.target = null;
  }
}
