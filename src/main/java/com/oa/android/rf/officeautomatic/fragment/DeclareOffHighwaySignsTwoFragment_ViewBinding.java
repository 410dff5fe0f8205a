/*
 * Wires a DeclareOffHighwaySignsTwoFragment to its inflated layout. The constructor looks up each
 * view by resource id and stores it in the fragment's package-visible fields. It also attaches
 * click listeners to eight views, all forwarding to the fragment's single OnClick(View) handler,
 * which tells them apart by id. The binding must be created after the layout exists, because every
 * lookup is required and fails on a missing or wrongly typed view. unbind() may run once; a second
 * call throws.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareOffHighwaySignsTwoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind() sets it to null, which is also how a repeated unbind is
   * detected.
   */
  private DeclareOffHighwaySignsTwoFragment target;

  /**
   * Each of these fields holds a view that got a click listener. For img_starttime, img_endtime
   * and save they are the binding's only reference, since the fragment has no field for those
   * views.
   */
  private View viewRbSc;

  private View viewRbBg;

  private View viewRbGg;

  private View viewRbGy;

  private View viewRbOther;

  private View viewImgStarttime;

  private View viewImgEndtime;

  private View viewSave;

  public DeclareOffHighwaySignsTwoFragment_ViewBinding(final DeclareOffHighwaySignsTwoFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when the id is absent from source
    // or the view is not an EditText, so a layout change must keep these ids and types.
    target.et_szdd = Utils.findRequiredViewAsType(source, R.id.et_szdd, "field 'et_szdd'", EditText.class);
    target.et_ghwbh = Utils.findRequiredViewAsType(source, R.id.et_ghwbh, "field 'et_ghwbh'", EditText.class);
    target.et_cdsyqr = Utils.findRequiredViewAsType(source, R.id.et_cdsyqr, "field 'et_cdsyqr'", EditText.class);
    target.et_zcxs = Utils.findRequiredViewAsType(source, R.id.et_zcxs, "field 'et_zcxs'", EditText.class);
    target.et_sjgd = Utils.findRequiredViewAsType(source, R.id.et_sjgd, "field 'et_sjgd'", EditText.class);
    target.et_pmjgxz = Utils.findRequiredViewAsType(source, R.id.et_pmjgxz, "field 'et_pmjgxz'", EditText.class);
    target.et_pmxz = Utils.findRequiredViewAsType(source, R.id.et_pmxz, "field 'et_pmxz'", EditText.class);
    target.et_pmcc = Utils.findRequiredViewAsType(source, R.id.et_pmcc, "field 'et_pmcc'", EditText.class);
    target.et_sznr = Utils.findRequiredViewAsType(source, R.id.et_sznr, "field 'et_sznr'", EditText.class);
    target.group_lb = Utils.findRequiredViewAsType(source, R.id.group_lb, "field 'group_lb'", RadioGroup.class);
    // Radio buttons are fetched as plain Views first, so the same object can be cast into the
    // fragment field and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.rb_sc, "field 'rb_sc' and method 'OnClick'");
    target.rb_sc = Utils.castView(view, R.id.rb_sc, "field 'rb_sc'", RadioButton.class);
    viewRbSc = view;
    // The debouncing listener drops further clicks until its posted re-enable runs, so a fast
    // double tap reaches OnClick once. v is the clicked view, and OnClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bg, "field 'rb_bg' and method 'OnClick'");
    target.rb_bg = Utils.castView(view, R.id.rb_bg, "field 'rb_bg'", RadioButton.class);
    viewRbBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.group_sx = Utils.findRequiredViewAsType(source, R.id.group_sx, "field 'group_sx'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_gg, "field 'rb_gg' and method 'OnClick'");
    target.rb_gg = Utils.castView(view, R.id.rb_gg, "field 'rb_gg'", RadioButton.class);
    viewRbGg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_gy, "field 'rb_gy' and method 'OnClick'");
    target.rb_gy = Utils.castView(view, R.id.rb_gy, "field 'rb_gy'", RadioButton.class);
    viewRbGy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_other, "field 'rb_other' and method 'OnClick'");
    target.rb_other = Utils.castView(view, R.id.rb_other, "field 'rb_other'", RadioButton.class);
    viewRbOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The two time icons and the save button get only a listener. The fragment keeps no field for
    // them and reaches them only through the View passed to OnClick.
    view = Utils.findRequiredView(source, R.id.img_starttime, "method 'OnClick'");
    viewImgStarttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_endtime, "method 'OnClick'");
    viewImgEndtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'OnClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call because target is already null after the first.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
