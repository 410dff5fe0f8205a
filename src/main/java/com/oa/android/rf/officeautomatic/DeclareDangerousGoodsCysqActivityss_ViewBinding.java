/*
 * Binds DeclareDangerousGoodsCysqActivityss to its layout. The constructor looks up each required
 * view under source and stores it in the activity's fields. For the back button, the four category
 * buttons and the two notice buttons, it also sets a DebouncingOnClickListener that forwards to
 * the activity's OnClick. The clickable views are kept here so unbind can detach their listeners.
 * unbind nulls the activity's view fields and these references, and it may run only once per
 * binding.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeclareDangerousGoodsCysqActivityss_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private DeclareDangerousGoodsCysqActivityss target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View backView;
  private View rbDlwxpView;
  private View rbBzpView;
  private View rbJdhxpView;
  private View rbFsxwpView;
  private View xzUnagreeView;
  private View xzAgreeView;

  @UiThread
  public DeclareDangerousGoodsCysqActivityss_ViewBinding(
      DeclareDangerousGoodsCysqActivityss target) {
    // Uses the window's decor view as the root, so each id is searched in the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeclareDangerousGoodsCysqActivityss_ViewBinding(
      final DeclareDangerousGoodsCysqActivityss target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    // castView checks the found view against LinearLayout and throws when its type differs.
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an accepted one. It then
    // forwards the view to the activity's single OnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Views without click handling are found and cast in one step.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.Line1, "field 'line1'", LinearLayout.class);
    target.sqxz = Utils.findRequiredViewAsType(source, R.id.sqxz, "field 'sqxz'", TextView.class);
    target.sqtjbt = Utils.findRequiredViewAsType(source, R.id.sqtjbt, "field 'sqtjbt'", TextView.class);
    target.sqtj = Utils.findRequiredViewAsType(source, R.id.sqtj, "field 'sqtj'", TextView.class);
    target.sqclbt = Utils.findRequiredViewAsType(source, R.id.sqclbt, "field 'sqclbt'", TextView.class);
    target.sqcl = Utils.findRequiredViewAsType(source, R.id.sqcl, "field 'sqcl'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group_lb, "field 'group'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_dlwxp, "field 'rbdlwxp' and method 'OnClick'");
    target.rbdlwxp = Utils.castView(view, R.id.rb_dlwxp, "field 'rbdlwxp'", RadioButton.class);
    rbDlwxpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bzp, "field 'rbbzp' and method 'OnClick'");
    target.rbbzp = Utils.castView(view, R.id.rb_bzp, "field 'rbbzp'", RadioButton.class);
    rbBzpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_jdhxp, "field 'rbjdhxp' and method 'OnClick'");
    target.rbjdhxp = Utils.castView(view, R.id.rb_jdhxp, "field 'rbjdhxp'", RadioButton.class);
    rbJdhxpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_fsxwp, "field 'rbfsxwp' and method 'OnClick'");
    target.rbfsxwp = Utils.castView(view, R.id.rb_fsxwp, "field 'rbfsxwp'", RadioButton.class);
    rbFsxwpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The notice buttons are bound only for clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.xz_unagree, "method 'OnClick'");
    xzUnagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xz_agree, "method 'OnClick'");
    xzAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareDangerousGoodsCysqActivityss target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they do not hold the layout after unbinding.
    target.back = null;
    target.titleName = null;
    target.line1 = null;
    target.sqxz = null;
    target.sqtjbt = null;
    target.sqtj = null;
    target.sqclbt = null;
    target.sqcl = null;
    target.group = null;
    target.rbdlwxp = null;
    target.rbbzp = null;
    target.rbjdhxp = null;
    target.rbfsxwp = null;

    // Removing each listener stops clicks from reaching the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    rbDlwxpView.setOnClickListener(null);
    rbDlwxpView = null;
    rbBzpView.setOnClickListener(null);
    rbBzpView = null;
    rbJdhxpView.setOnClickListener(null);
    rbJdhxpView = null;
    rbFsxwpView.setOnClickListener(null);
    rbFsxwpView = null;
    xzUnagreeView.setOnClickListener(null);
    xzUnagreeView = null;
    xzAgreeView.setOnClickListener(null);
    xzAgreeView = null;
  }
}
