/*
 * Links DeclareRoadAnswerCardInfoActivity's annotated view fields to views found under a given
 * root view. Clicks on back, syt and xyt are routed to the activity's OnClick. The constructor
 * looks up every id and type-checks it, and keeps the three clickable views so unbind can later
 * detach their listeners. unbind clears every field it set and can run only once.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareRoadAnswerCardInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private DeclareRoadAnswerCardInfoActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewSyt;

  private View viewXyt;

  public DeclareRoadAnswerCardInfoActivity_ViewBinding(final DeclareRoadAnswerCardInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names the field and method
    // involved. castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap does not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views with no click handler are looked up and type-checked in a single call.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.tvTg = Utils.findRequiredViewAsType(source, R.id.tv_tg, "field 'tvTg'", TextView.class);
    target.myda = Utils.findRequiredViewAsType(source, R.id.my_da, "field 'myda'", TextView.class);
    target.zqda = Utils.findRequiredViewAsType(source, R.id.zq_da, "field 'zqda'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.rgOption = Utils.findRequiredViewAsType(source, R.id.option_single, "field 'rgOption'", RadioGroup.class);
    target.ans1 = Utils.findRequiredViewAsType(source, R.id.ans1, "field 'ans1'", RadioButton.class);
    target.ans2 = Utils.findRequiredViewAsType(source, R.id.ans2, "field 'ans2'", RadioButton.class);
    target.ans3 = Utils.findRequiredViewAsType(source, R.id.ans3, "field 'ans3'", RadioButton.class);
    target.ans4 = Utils.findRequiredViewAsType(source, R.id.ans4, "field 'ans4'", RadioButton.class);
    target.ans5 = Utils.findRequiredViewAsType(source, R.id.ans5, "field 'ans5'", RadioButton.class);
    target.llOptionMutu = Utils.findRequiredViewAsType(source, R.id.option_mutu, "field 'llOptionMutu'", LinearLayout.class);
    target.cbox1 = Utils.findRequiredViewAsType(source, R.id.cbox1, "field 'cbox1'", CheckBox.class);
    target.cbox2 = Utils.findRequiredViewAsType(source, R.id.cbox2, "field 'cbox2'", CheckBox.class);
    target.cbox3 = Utils.findRequiredViewAsType(source, R.id.cbox3, "field 'cbox3'", CheckBox.class);
    target.cbox4 = Utils.findRequiredViewAsType(source, R.id.cbox4, "field 'cbox4'", CheckBox.class);
    target.cbox5 = Utils.findRequiredViewAsType(source, R.id.cbox5, "field 'cbox5'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.syt, "field 'syt' and method 'OnClick'");
    target.syt = Utils.castView(view, R.id.syt, "field 'syt'", TextView.class);
    viewSyt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xyt, "field 'xyt' and method 'OnClick'");
    target.xyt = Utils.castView(view, R.id.xyt, "field 'xyt'", TextView.class);
    viewXyt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeclareRoadAnswerCardInfoActivity target = this.target;
    // Makes a repeated unbind fail with IllegalStateException instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.tvTg = null;
    target.myda = null;
    target.zqda = null;
    target.ivImage = null;
    target.rgOption = null;
    target.ans1 = null;
    target.ans2 = null;
    target.ans3 = null;
    target.ans4 = null;
    target.ans5 = null;
    target.llOptionMutu = null;
    target.cbox1 = null;
    target.cbox2 = null;
    target.cbox3 = null;
    target.cbox4 = null;
    target.cbox5 = null;
    target.syt = null;
    target.xyt = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSyt.setOnClickListener(null);
    viewSyt = null;
    viewXyt.setOnClickListener(null);
    viewXyt = null;
  }
}
