/*
 * Binds the views of DeclareTaxiBhsqActivity to its fields and routes clicks on the four add_file
 * buttons, submit and back to its single OnClick method. Every lookup is required, so a missing id
 * or a wrong view type fails at bind time, with the quoted field name in the message. Clicks go
 * through DebouncingOnClickListener, which drops quick repeat taps. unbind only drops the target
 * reference and leaves the activity's fields and listeners in place.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.Button;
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

public class DeclareTaxiBhsqActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can detect a second call.
   */
  private DeclareTaxiBhsqActivity target;

  public DeclareTaxiBhsqActivity_ViewBinding(final DeclareTaxiBhsqActivity target, View source) {
    this.target = target;

    // This variable is reused for each id that serves as both a field and a click source.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.tv_zgzh = Utils.findRequiredViewAsType(source, R.id.tv_zgzh, "field 'tv_zgzh'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sfzh = Utils.findRequiredViewAsType(source, R.id.tv_sfzh, "field 'tv_sfzh'", TextView.class);
    // tv_lxdh is typed as EditText, so the layout's view for that id must be one. It is the only
    // editable field bound here.
    target.tv_lxdh = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'tv_lxdh'", EditText.class);
    target.tv_cylx = Utils.findRequiredViewAsType(source, R.id.tv_cylx, "field 'tv_cylx'", TextView.class);
    target.tv_qsdate = Utils.findRequiredViewAsType(source, R.id.tv_qsdate, "field 'tv_qsdate'", TextView.class);
    target.tv_yxq = Utils.findRequiredViewAsType(source, R.id.tv_yxq, "field 'tv_yxq'", TextView.class);
    // group holds the bz and hz buttons, and group2 holds the xyc and wyc buttons. Each button is
    // bound separately so the activity can check it directly.
    target.group = Utils.findRequiredViewAsType(source, R.id.button_bhz, "field 'group'", RadioGroup.class);
    target.supplementRadio = Utils.findRequiredViewAsType(source, R.id.bz, "field 'supplementRadio'", RadioButton.class);
    target.replaceRadio = Utils.findRequiredViewAsType(source, R.id.hz, "field 'replaceRadio'", RadioButton.class);
    target.group2 = Utils.findRequiredViewAsType(source, R.id.group_lb, "field 'group2'", RadioGroup.class);
    target.taxiRadio = Utils.findRequiredViewAsType(source, R.id.xyc, "field 'taxiRadio'", RadioButton.class);
    target.netCarRadio = Utils.findRequiredViewAsType(source, R.id.wyc, "field 'netCarRadio'", RadioButton.class);
    // Four parallel attachment rows, numbered 1 to 4. Each has a container, a type label, a
    // file-name view, a delete icon and an add button wired to OnClick.
    target.Line1 = Utils.findRequiredViewAsType(source, R.id.Line1, "field 'Line1'", LinearLayout.class);
    target.fjlx = Utils.findRequiredViewAsType(source, R.id.fj_lx, "field 'fjlx'", TextView.class);
    target.file_name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'file_name'", TextView.class);
    target.delete_file = Utils.findRequiredViewAsType(source, R.id.delete_file, "field 'delete_file'", ImageView.class);
    // findRequiredView followed by castView lets one lookup give both the field and the click
    // source. The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.add_file, "field 'addfile' and method 'OnClick'");
    target.addfile = Utils.castView(view, R.id.add_file, "field 'addfile'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.Line2 = Utils.findRequiredViewAsType(source, R.id.Line2, "field 'Line2'", LinearLayout.class);
    target.fjlx2 = Utils.findRequiredViewAsType(source, R.id.fj_lx2, "field 'fjlx2'", TextView.class);
    target.file_name2 = Utils.findRequiredViewAsType(source, R.id.file_name2, "field 'file_name2'", TextView.class);
    target.delete_file2 = Utils.findRequiredViewAsType(source, R.id.delete_file2, "field 'delete_file2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_file2, "field 'addfile2' and method 'OnClick'");
    target.addfile2 = Utils.castView(view, R.id.add_file2, "field 'addfile2'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.Line3 = Utils.findRequiredViewAsType(source, R.id.Line3, "field 'Line3'", LinearLayout.class);
    target.fjlx3 = Utils.findRequiredViewAsType(source, R.id.fj_lx3, "field 'fjlx3'", TextView.class);
    target.file_name3 = Utils.findRequiredViewAsType(source, R.id.file_name3, "field 'file_name3'", TextView.class);
    target.delete_file3 = Utils.findRequiredViewAsType(source, R.id.delete_file3, "field 'delete_file3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_file3, "field 'addfile3' and method 'OnClick'");
    target.addfile3 = Utils.castView(view, R.id.add_file3, "field 'addfile3'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.Line4 = Utils.findRequiredViewAsType(source, R.id.Line4, "field 'Line4'", LinearLayout.class);
    target.fjlx4 = Utils.findRequiredViewAsType(source, R.id.fj_lx4, "field 'fjlx4'", TextView.class);
    target.file_name4 = Utils.findRequiredViewAsType(source, R.id.file_name4, "field 'file_name4'", TextView.class);
    target.delete_file4 = Utils.findRequiredViewAsType(source, R.id.delete_file4, "field 'delete_file4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_file4, "field 'addfile4' and method 'OnClick'");
    target.addfile4 = Utils.castView(view, R.id.add_file4, "field 'addfile4'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // submit is bound as a Button and also forwards its clicks to OnClick.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // back has no field, only the click route.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws IllegalStateException. The activity's view fields keep their
    // references.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
