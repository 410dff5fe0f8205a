/*
 * Looks up the views of a DeclareTaxiCysqListActivitys window by id and writes them into the
 * activity's fields. It also routes clicks on seventeen of those views to the activity's single
 * OnClick method. The constructor does every lookup against one root view and casts each result to
 * the field's declared type. Each view that gets a click listener is also kept in a private field
 * of this binding. unbind then reverses both steps: it nulls every activity field the constructor
 * set and detaches each listener it attached. It must be called at most once, because a second
 * call throws IllegalStateException.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.view.ListViewForScrollView;

/**
 * The binding is live while target is non-null; unbind sets target to null, and that null marks
 * the binding as cleared.
 */
public class DeclareTaxiCysqListActivitys_ViewBinding implements Unbinder {
  private DeclareTaxiCysqListActivitys target;

  /**
   * Each view7f… field holds one view that received a click listener, so unbind can detach exactly
   * those listeners. Views bound only as activity fields are not kept here.
   */
  private View view7f090083;

  private View view7f090082;

  private View view7f090085;

  private View view7f090086;

  private View view7f090087;

  private View view7f090088;

  private View view7f090089;

  private View view7f09008a;

  private View view7f0903e8;

  private View view7f09058a;

  private View view7f09058c;

  private View view7f09058d;

  private View view7f0900a8;

  private View view7f0903a4;

  private View view7f0903ae;

  private View view7f0903ab;

  private View view7f0903ad;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs; otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public DeclareTaxiCysqListActivitys_ViewBinding(DeclareTaxiCysqListActivitys target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view as source; target is final because every anonymous listener below
   * captures it and calls OnClick on it.
   */
  @UiThread
  public DeclareTaxiCysqListActivitys_ViewBinding(final DeclareTaxiCysqListActivitys target,
      View source) {
    // Stored so unbind can reach the activity later and clear the same fields set here.
    this.target = target;

    // Reused as a scratch variable for each view that needs both a field assignment and a click
    // listener, so the listener can be attached after the cast.
    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in its
    // message, when the id is absent under source or the view is not of the given class; a single
    // bad id therefore aborts the whole binding.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    // name, sfzh, phone, hjdz, xzdz, dabh, sjr, sjrphone and txdz are typed as EditText, so the
    // layout must put an EditText or a subclass at each of those ids.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", EditText.class);
    target.mz = Utils.findRequiredViewAsType(source, R.id.query_mz, "field 'mz'", TextView.class);
    // The query TextViews mz, whcd, zzmm and zjcx are each bound next to a ListViewForScrollView
    // field. Their select_* views, bound at the end, get listeners but no activity field.
    target.mMzListView = Utils.findRequiredViewAsType(source, R.id.mz_listview, "field 'mMzListView'", ListViewForScrollView.class);
    target.sfzh = Utils.findRequiredViewAsType(source, R.id.tv_sfzh, "field 'sfzh'", EditText.class);
    target.whcd = Utils.findRequiredViewAsType(source, R.id.query_whcd, "field 'whcd'", TextView.class);
    target.mWhcdListView = Utils.findRequiredViewAsType(source, R.id.whcd_listview, "field 'mWhcdListView'", ListViewForScrollView.class);
    target.zzmm = Utils.findRequiredViewAsType(source, R.id.query_zzmm, "field 'zzmm'", TextView.class);
    target.mZzmmListView = Utils.findRequiredViewAsType(source, R.id.zzmm_listview, "field 'mZzmmListView'", ListViewForScrollView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phone'", EditText.class);
    target.zjcx = Utils.findRequiredViewAsType(source, R.id.query_zjcx, "field 'zjcx'", TextView.class);
    target.mZjcxListView = Utils.findRequiredViewAsType(source, R.id.zjcx_listview, "field 'mZjcxListView'", ListViewForScrollView.class);
    target.hjdz = Utils.findRequiredViewAsType(source, R.id.tv_hjdz, "field 'hjdz'", EditText.class);
    target.xzdz = Utils.findRequiredViewAsType(source, R.id.tv_xzdz, "field 'xzdz'", EditText.class);
    target.dabh = Utils.findRequiredViewAsType(source, R.id.tv_dabh, "field 'dabh'", EditText.class);
    target.cltime = Utils.findRequiredViewAsType(source, R.id.tv_cltime, "field 'cltime'", TextView.class);
    // selectcltime is bound as a plain LinearLayout field; this binding attaches no click listener
    // to it.
    target.selectcltime = Utils.findRequiredViewAsType(source, R.id.select_cltime, "field 'selectcltime'", LinearLayout.class);
    // pxlb, groupzgz and grouplzfs are RadioGroups whose RadioButtons are bound as separate
    // fields; no checked-change listener is attached here.
    target.pxlb = Utils.findRequiredViewAsType(source, R.id.tv_pxlb, "field 'pxlb'", RadioGroup.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", RadioButton.class);
    target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", RadioButton.class);
    target.xyc = Utils.findRequiredViewAsType(source, R.id.xyc, "field 'xyc'", RadioButton.class);
    target.wyc = Utils.findRequiredViewAsType(source, R.id.wyc, "field 'wyc'", RadioButton.class);
    target.groupzgz = Utils.findRequiredViewAsType(source, R.id.group_wdcyzgz, "field 'groupzgz'", RadioGroup.class);
    target.yqd = Utils.findRequiredViewAsType(source, R.id.yqd, "field 'yqd'", RadioButton.class);
    target.wqd = Utils.findRequiredViewAsType(source, R.id.wqd, "field 'wqd'", RadioButton.class);
    target.zq = Utils.findRequiredViewAsType(source, R.id.zq, "field 'zq'", RadioButton.class);
    target.yj = Utils.findRequiredViewAsType(source, R.id.yj, "field 'yj'", RadioButton.class);
    target.grouplzfs = Utils.findRequiredViewAsType(source, R.id.group_lzfs, "field 'grouplzfs'", RadioGroup.class);
    target.sjr = Utils.findRequiredViewAsType(source, R.id.tv_sjr, "field 'sjr'", EditText.class);
    target.sjrphone = Utils.findRequiredViewAsType(source, R.id.tv_sjrphone, "field 'sjrphone'", EditText.class);
    target.txdz = Utils.findRequiredViewAsType(source, R.id.tv_txdz, "field 'txdz'", EditText.class);
    // From here on, rows Line0 to Line7 each bind a fj_lx label, a file_name text, a delete_file
    // image and an add_file container. Only add_file gets a click handler, so delete_file taps are
    // not routed through this binding.
    target.lyout = Utils.findRequiredViewAsType(source, R.id.lyout, "field 'lyout'", LinearLayout.class);
    target.Line0 = Utils.findRequiredViewAsType(source, R.id.Line0, "field 'Line0'", LinearLayout.class);
    target.fjlx0 = Utils.findRequiredViewAsType(source, R.id.fj_lx0, "field 'fjlx0'", TextView.class);
    target.file_name0 = Utils.findRequiredViewAsType(source, R.id.file_name0, "field 'file_name0'", TextView.class);
    target.delete_file0 = Utils.findRequiredViewAsType(source, R.id.delete_file0, "field 'delete_file0'", ImageView.class);
    // The message names both a field and a method because this view is stored on the activity and
    // also clicked. castView checks the type separately from the lookup.
    view = Utils.findRequiredView(source, R.id.add_file0, "field 'addfile0' and method 'OnClick'");
    target.addfile0 = Utils.castView(view, R.id.add_file0, "field 'addfile0'", LinearLayout.class);
    // Keeping the view here is what lets unbind remove the listener, which captures target and
    // would otherwise keep calling into the activity after unbind.
    view7f090083 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same target.OnClick with the clicked view,
        // so the activity must tell sources apart by v's id.
        target.OnClick(v);
      }
    });
    // Row 1 uses the unsuffixed ids fj_lx, file_name, delete_file and add_file, while its
    // container id is Line1. Renaming either side in the layout breaks this row.
    target.Line1 = Utils.findRequiredViewAsType(source, R.id.Line1, "field 'Line1'", LinearLayout.class);
    target.fjlx = Utils.findRequiredViewAsType(source, R.id.fj_lx, "field 'fjlx'", TextView.class);
    target.file_name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'file_name'", TextView.class);
    target.delete_file = Utils.findRequiredViewAsType(source, R.id.delete_file, "field 'delete_file'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_file, "field 'addfile' and method 'OnClick'");
    target.addfile = Utils.castView(view, R.id.add_file, "field 'addfile'", LinearLayout.class);
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.Line2 = Utils.findRequiredViewAsType(source, R.id.Line2, "field 'Line2'", LinearLayout.class);
    target.fjlx2 = Utils.findRequiredViewAsType(source, R.id.fj_lx2, "field 'fjlx2'", TextView.class);
    // For rows 2 to 7 the add_file lookup comes before file_name and delete_file. Each lookup is
    // independent, so this order has no effect on the result.
    view = Utils.findRequiredView(source, R.id.add_file2, "field 'addfile2' and method 'OnClick'");
    target.addfile2 = Utils.castView(view, R.id.add_file2, "field 'addfile2'", LinearLayout.class);
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.file_name2 = Utils.findRequiredViewAsType(source, R.id.file_name2, "field 'file_name2'", TextView.class);
    target.delete_file2 = Utils.findRequiredViewAsType(source, R.id.delete_file2, "field 'delete_file2'", ImageView.class);
    target.Line3 = Utils.findRequiredViewAsType(source, R.id.Line3, "field 'Line3'", LinearLayout.class);
    target.fjlx3 = Utils.findRequiredViewAsType(source, R.id.fj_lx3, "field 'fjlx3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_file3, "field 'addfile3' and method 'OnClick'");
    target.addfile3 = Utils.castView(view, R.id.add_file3, "field 'addfile3'", LinearLayout.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.file_name3 = Utils.findRequiredViewAsType(source, R.id.file_name3, "field 'file_name3'", TextView.class);
    target.delete_file3 = Utils.findRequiredViewAsType(source, R.id.delete_file3, "field 'delete_file3'", ImageView.class);
    target.Line4 = Utils.findRequiredViewAsType(source, R.id.Line4, "field 'Line4'", LinearLayout.class);
    target.fjlx4 = Utils.findRequiredViewAsType(source, R.id.fj_lx4, "field 'fjlx4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_file4, "field 'addfile4' and method 'OnClick'");
    target.addfile4 = Utils.castView(view, R.id.add_file4, "field 'addfile4'", LinearLayout.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.file_name4 = Utils.findRequiredViewAsType(source, R.id.file_name4, "field 'file_name4'", TextView.class);
    target.delete_file4 = Utils.findRequiredViewAsType(source, R.id.delete_file4, "field 'delete_file4'", ImageView.class);
    target.Line5 = Utils.findRequiredViewAsType(source, R.id.Line5, "field 'Line5'", LinearLayout.class);
    target.fjlx5 = Utils.findRequiredViewAsType(source, R.id.fj_lx5, "field 'fjlx5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_file5, "field 'addfile5' and method 'OnClick'");
    target.addfile5 = Utils.castView(view, R.id.add_file5, "field 'addfile5'", LinearLayout.class);
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.file_name5 = Utils.findRequiredViewAsType(source, R.id.file_name5, "field 'file_name5'", TextView.class);
    target.delete_file5 = Utils.findRequiredViewAsType(source, R.id.delete_file5, "field 'delete_file5'", ImageView.class);
    target.Line6 = Utils.findRequiredViewAsType(source, R.id.Line6, "field 'Line6'", LinearLayout.class);
    target.fjlx6 = Utils.findRequiredViewAsType(source, R.id.fj_lx6, "field 'fjlx6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_file6, "field 'addfile6' and method 'OnClick'");
    target.addfile6 = Utils.castView(view, R.id.add_file6, "field 'addfile6'", LinearLayout.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.file_name6 = Utils.findRequiredViewAsType(source, R.id.file_name6, "field 'file_name6'", TextView.class);
    target.delete_file6 = Utils.findRequiredViewAsType(source, R.id.delete_file6, "field 'delete_file6'", ImageView.class);
    target.Line7 = Utils.findRequiredViewAsType(source, R.id.Line7, "field 'Line7'", LinearLayout.class);
    target.fjlx7 = Utils.findRequiredViewAsType(source, R.id.fj_lx7, "field 'fjlx7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_file7, "field 'addfile7' and method 'OnClick'");
    target.addfile7 = Utils.castView(view, R.id.add_file7, "field 'addfile7'", LinearLayout.class);
    // view7f09008a holds add_file7, the last of the eight add containers; unbind detaches the
    // eight in the same order they are attached here.
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.file_name7 = Utils.findRequiredViewAsType(source, R.id.file_name7, "field 'file_name7'", TextView.class);
    target.delete_file7 = Utils.findRequiredViewAsType(source, R.id.delete_file7, "field 'delete_file7'", ImageView.class);
    // submit is stored as a Button field and routed to the same OnClick as the attachment rows.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view7f0903e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Of xz0 to xz6, only xz0, xz2 and xz3 receive click listeners; xz1 and xz4 to xz6 are bound
    // as fields only.
    view = Utils.findRequiredView(source, R.id.xz0, "field 'xz0' and method 'OnClick'");
    target.xz0 = Utils.castView(view, R.id.xz0, "field 'xz0'", TextView.class);
    view7f09058a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.xz1 = Utils.findRequiredViewAsType(source, R.id.xz1, "field 'xz1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xz2, "field 'xz2' and method 'OnClick'");
    target.xz2 = Utils.castView(view, R.id.xz2, "field 'xz2'", TextView.class);
    view7f09058c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xz3, "field 'xz3' and method 'OnClick'");
    target.xz3 = Utils.castView(view, R.id.xz3, "field 'xz3'", TextView.class);
    view7f09058d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.xz4 = Utils.findRequiredViewAsType(source, R.id.xz4, "field 'xz4'", TextView.class);
    target.xz5 = Utils.findRequiredViewAsType(source, R.id.xz5, "field 'xz5'", TextView.class);
    target.xz6 = Utils.findRequiredViewAsType(source, R.id.xz6, "field 'xz6'", TextView.class);
    // back and the four select_* views are looked up only to attach listeners, so their messages
    // name just the method and no activity field receives them.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // select_mz, select_zzmm, select_whcd and select_zjcx all reach the same OnClick; the order
    // they are bound in here changes nothing.
    view = Utils.findRequiredView(source, R.id.select_mz, "method 'OnClick'");
    view7f0903a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_zzmm, "method 'OnClick'");
    view7f0903ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_whcd, "method 'OnClick'");
    view7f0903ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_zjcx, "method 'OnClick'");
    view7f0903ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets this.target be cleared before the field nulling, so any
    // later call stops at the null check below.
    DeclareTaxiCysqListActivitys target = this.target;
    // A second call throws here instead of running on; the view7f… fields would already be null
    // and setOnClickListener would otherwise fail with NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned, including addfile0 to addfile7, submit
    // and xz0 to xz6, so after unbind the activity holds none of these views and reads null from
    // them.
    target.titleName = null;
    target.name = null;
    target.mz = null;
    target.mMzListView = null;
    target.sfzh = null;
    target.whcd = null;
    target.mWhcdListView = null;
    target.zzmm = null;
    target.mZzmmListView = null;
    target.phone = null;
    target.zjcx = null;
    target.mZjcxListView = null;
    target.hjdz = null;
    target.xzdz = null;
    target.dabh = null;
    target.cltime = null;
    target.selectcltime = null;
    target.pxlb = null;
    target.female = null;
    target.male = null;
    target.xyc = null;
    target.wyc = null;
    target.groupzgz = null;
    target.yqd = null;
    target.wqd = null;
    target.zq = null;
    target.yj = null;
    target.grouplzfs = null;
    target.sjr = null;
    target.sjrphone = null;
    target.txdz = null;
    target.lyout = null;
    target.Line0 = null;
    target.fjlx0 = null;
    target.file_name0 = null;
    target.delete_file0 = null;
    target.addfile0 = null;
    target.Line1 = null;
    target.fjlx = null;
    target.file_name = null;
    target.delete_file = null;
    target.addfile = null;
    target.Line2 = null;
    target.fjlx2 = null;
    target.addfile2 = null;
    target.file_name2 = null;
    target.delete_file2 = null;
    target.Line3 = null;
    target.fjlx3 = null;
    target.addfile3 = null;
    target.file_name3 = null;
    target.delete_file3 = null;
    target.Line4 = null;
    target.fjlx4 = null;
    target.addfile4 = null;
    target.file_name4 = null;
    target.delete_file4 = null;
    target.Line5 = null;
    target.fjlx5 = null;
    target.addfile5 = null;
    target.file_name5 = null;
    target.delete_file5 = null;
    target.Line6 = null;
    target.fjlx6 = null;
    target.addfile6 = null;
    target.file_name6 = null;
    target.delete_file6 = null;
    target.Line7 = null;
    target.fjlx7 = null;
    target.addfile7 = null;
    target.file_name7 = null;
    target.delete_file7 = null;
    target.submit = null;
    target.xz0 = null;
    target.xz1 = null;
    target.xz2 = null;
    target.xz3 = null;
    target.xz4 = null;
    target.xz5 = null;
    target.xz6 = null;

    // Each listener is removed before its reference is dropped; the view may outlive this binding,
    // and its listener still captures target.
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f0903e8.setOnClickListener(null);
    view7f0903e8 = null;
    view7f09058a.setOnClickListener(null);
    view7f09058a = null;
    view7f09058c.setOnClickListener(null);
    view7f09058c = null;
    view7f09058d.setOnClickListener(null);
    view7f09058d = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;
    view7f0903ae.setOnClickListener(null);
    view7f0903ae = null;
    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
    view7f0903ad.setOnClickListener(null);
    view7f0903ad = null;
  }
}
