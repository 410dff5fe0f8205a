/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on six of them
 * to the activity's OnClick. The constructor looks up each view by id in the source view, casts it
 * to the field's type and assigns it into the target; clickable views are also kept here so unbind
 * can detach their listeners. unbind clears the target's fields and those listeners and may be
 * called only once.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclarePayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private DeclarePayActivity target;

  /**
   * Clickable views are held here so their listeners can still be removed after the target's
   * fields are cleared.
   */
  private View viewBack;

  private View viewQqzf;

  private View viewConfirm;

  private View viewWxzf;

  private View viewZfbzf;

  private View viewRightButton;

  /**
   * Each required lookup raises an exception naming the field (and method) from its description
   * string when the id is missing or the view has the wrong type, so a layout mismatch fails here
   * instead of as a null later.
   */
  public DeclarePayActivity_ViewBinding(final DeclarePayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    // The debouncing listener forwards to OnClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sfzh = Utils.findRequiredViewAsType(source, R.id.sfzh, "field 'sfzh'", TextView.class);
    target.lxdh = Utils.findRequiredViewAsType(source, R.id.lxdh, "field 'lxdh'", TextView.class);
    target.cylb = Utils.findRequiredViewAsType(source, R.id.cylb, "field 'cylb'", TextView.class);
    target.pxzh = Utils.findRequiredViewAsType(source, R.id.pxzh, "field 'pxzh'", TextView.class);
    target.kskm = Utils.findRequiredViewAsType(source, R.id.kskm, "field 'kskm'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'OnClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The icon fields are bound from the wxzfan, qqzfan and zfbzfan ids, not from ids matching the
    // field names.
    target.wxpay = Utils.findRequiredViewAsType(source, R.id.wxzfan, "field 'wxpay'", ImageView.class);
    target.qqpay = Utils.findRequiredViewAsType(source, R.id.qqzfan, "field 'qqpay'", ImageView.class);
    target.zfbpay = Utils.findRequiredViewAsType(source, R.id.zfbzfan, "field 'zfbpay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wxzf, "field 'wxzf' and method 'OnClick'");
    target.wxzf = Utils.castView(view, R.id.wxzf, "field 'wxzf'", LinearLayout.class);
    viewWxzf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqzf, "field 'qqzf' and method 'OnClick'");
    target.qqzf = Utils.castView(view, R.id.qqzf, "field 'qqzf'", LinearLayout.class);
    viewQqzf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfbzf, "field 'zfbzf' and method 'OnClick'");
    target.zfbzf = Utils.castView(view, R.id.zfbzf, "field 'zfbzf'", LinearLayout.class);
    viewZfbzf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_button, "field 'button' and method 'OnClick'");
    target.button = Utils.castView(view, R.id.right_button, "field 'button'", TextView.class);
    viewRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeclarePayActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.name = null;
    target.sfzh = null;
    target.lxdh = null;
    target.cylb = null;
    target.pxzh = null;
    target.kskm = null;
    target.money = null;
    target.confirm = null;
    target.wxpay = null;
    target.qqpay = null;
    target.zfbpay = null;
    target.wxzf = null;
    target.qqzf = null;
    target.zfbzf = null;
    target.button = null;
    target.tips = null;
    target.imageView = null;

    // The anonymous listeners capture the activity, so removing them drops the views' references
    // to it.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewWxzf.setOnClickListener(null);
    viewWxzf = null;
    viewQqzf.setOnClickListener(null);
    viewQqzf = null;
    viewZfbzf.setOnClickListener(null);
    viewZfbzf = null;
    viewRightButton.setOnClickListener(null);
    viewRightButton = null;
  }
}
