/*
 * Looks up every view of DeclareAutoMaintenanceBazxActivity's form by id, casts each to the
 * declared type and stores it in the activity's fields. Seven views get click listeners that all
 * call the same target.OnClick: add-file, save, back, the selection row, the two date rows and the
 * signature image. OnClick must switch on the view id to tell them apart. Only add_file and save
 * are both stored as fields and clickable; the other five are click-only. Unbinding just forgets
 * the target, since there is no parent binding to delegate to.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.view.ListViewForScrollView;

/**
 * Implements Unbinder directly rather than extending another binding, so there is no superclass
 * state to set up or tear down.
 */
public class DeclareAutoMaintenanceBazxActivity_ViewBinding implements Unbinder {
  private DeclareAutoMaintenanceBazxActivity target;

  private View addFileView;

  private View saveView;

  private View backView;

  private View selectBayhView;

  private View date1View;

  private View date2View;

  private View signView;

  /**
   * Lookups run in declaration order and stop at the first missing or wrongly typed id, with an
   * IllegalStateException that carries the quoted description.
   */
  public DeclareAutoMaintenanceBazxActivity_ViewBinding(final DeclareAutoMaintenanceBazxActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.tv_bayh = Utils.findRequiredViewAsType(source, R.id.tv_bayh, "field 'tv_bayh'", TextView.class);
    // The list is cast to ListViewForScrollView, so bayh_listview in the layout must be that class
    // or a subclass, or the type check fails.
    target.mBaYhListView = Utils.findRequiredViewAsType(source, R.id.bayh_listview, "field 'mBaYhListView'", ListViewForScrollView.class);
    // mGroup, mRbTy and mRbZx get no listener here, so any reaction to the radio choice must be
    // attached by the activity itself.
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.group_lb, "field 'mGroup'", RadioGroup.class);
    target.mRbTy = Utils.findRequiredViewAsType(source, R.id.rb_ty, "field 'mRbTy'", RadioButton.class);
    target.mRbZx = Utils.findRequiredViewAsType(source, R.id.rb_zx, "field 'mRbZx'", RadioButton.class);
    target.Line_ty = Utils.findRequiredViewAsType(source, R.id.Line_ty, "field 'Line_ty'", LinearLayout.class);
    target.et_tyreason = Utils.findRequiredViewAsType(source, R.id.et_tyreason, "field 'et_tyreason'", EditText.class);
    target.tv_kssj = Utils.findRequiredViewAsType(source, R.id.tv_kssj, "field 'tv_kssj'", TextView.class);
    target.tv_jssj = Utils.findRequiredViewAsType(source, R.id.tv_jssj, "field 'tv_jssj'", TextView.class);
    target.Line_zx = Utils.findRequiredViewAsType(source, R.id.Line_zx, "field 'Line_zx'", LinearLayout.class);
    target.et_zxreason = Utils.findRequiredViewAsType(source, R.id.et_zxreason, "field 'et_zxreason'", EditText.class);
    target.Line1 = Utils.findRequiredViewAsType(source, R.id.Line1, "field 'Line1'", LinearLayout.class);
    target.fjlx = Utils.findRequiredViewAsType(source, R.id.fj_lx, "field 'fjlx'", TextView.class);
    target.file_name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'file_name'", TextView.class);
    target.delete_file = Utils.findRequiredViewAsType(source, R.id.delete_file, "field 'delete_file'", ImageView.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType, because the
    // same view is needed twice: as a typed field and as the listener owner.
    view = Utils.findRequiredView(source, R.id.add_file, "field 'addfile' and method 'OnClick'");
    target.addfile = Utils.castView(view, R.id.add_file, "field 'addfile'", LinearLayout.class);
    addFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.imageFzr = Utils.findRequiredViewAsType(source, R.id.fzr_image, "field 'imageFzr'", ImageView.class);
    target.tv_sqdate = Utils.findRequiredViewAsType(source, R.id.tv_sqdate, "field 'tv_sqdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'OnClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // back has no field in this activity, so the only way to react to it is through OnClick.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_bayh, "method 'OnClick'");
    selectBayhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The clickable rows date1 and date2 are bound separately from the text views tv_kssj and
    // tv_jssj, which are stored as fields.
    view = Utils.findRequiredView(source, R.id.date1, "method 'OnClick'");
    date1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date2, "method 'OnClick'");
    date2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The signature click goes to iv_sign, while the image field imageFzr is a different view
    // bound earlier without a listener.
    view = Utils.findRequiredView(source, R.id.iv_sign, "method 'OnClick'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind throws, because the null target is the only record that unbinding has
    // already happened.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
