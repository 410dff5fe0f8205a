/*
 * Connects DeclareFreightTrafficCysqListActivity to its inflated layout by looking up each view by
 * id, casting it to the declared widget type and storing it in the activity's fields. Some views
 * also get a click listener, and every one of those listeners forwards to the single
 * target.OnClick(View) method. Each view that got a listener is also kept in a private field of
 * this binder, so unbind() can later detach the listener even when the activity has no field for
 * that view. The constructor must run once against a layout that contains every listed id.
 * unbind() must then be called at most once; it clears the activity's fields first and then
 * removes the 33 listeners.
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
import com.oa.android.rf.officeautomatic.view.ListViewForScrollView;

/**
 * Implements butterknife.Unbinder, so whoever created this binder owns it and calls unbind() when
 * the views should be released.
 */
public class DeclareFreightTrafficCysqListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect a second
   * call and reject it.
   */
  private DeclareFreightTrafficCysqListActivity target;

  /**
   * Keeps the clicked view so unbind() can call setOnClickListener(null) on it. Every view* field
   * below follows the same pattern, and each is set exactly once in the constructor.
   */
  private View viewSelectMz;

  /**
   * Listener-only view: the activity has no field for R.id.back, so this holder is the only
   * reference the binder keeps for detaching it.
   */
  private View viewBack;

  private View viewZq;

  private View viewYj;

  /**
   * viewAddFile through viewAddFile10 hold the ten add_file rows, numbered 1 to 10. Each is also
   * stored in the matching target.addfileN field.
   */
  private View viewAddFile;

  private View viewAddFile2;

  private View viewAddFile3;

  private View viewAddFile4;

  private View viewAddFile5;

  private View viewAddFile6;

  private View viewAddFile7;

  private View viewAddFile8;

  private View viewAddFile9;

  private View viewAddFile10;

  /**
   * Holds the submit Button; target.submit points to the same instance.
   */
  private View viewSubmit;

  private View viewXz1;

  private View viewXz2;

  private View viewXz3;

  private View viewXz4;

  private View viewXz5;

  private View viewXz6;

  /**
   * viewSelectSqlx through viewSelectSchool, and viewJyzxz, viewXz7 and viewFjxz, are
   * listener-only: their ids are bound for clicks but never assigned to an activity field.
   */
  private View viewSelectSqlx;

  private View viewSelectZzmm;

  private View viewSelectWhcd;

  private View viewSelectGqzy;

  private View viewSelectZjcx;

  private View viewSelectYxq;

  private View viewSelectCltime;

  private View viewSelectFztime;

  private View viewSelectSchool;

  private View viewJyzxz;

  private View viewXz7;

  private View viewFjxz;

  /**
   * Precondition: source must contain every id used below, with a compatible widget type. A lookup
   * that fails throws IllegalStateException, and the message includes the quoted description
   * string. Because steps run top to bottom, a failure partway leaves earlier target fields
   * already assigned and earlier listeners already attached. No binder object is returned in that
   * case, so unbind() cannot be called to undo them.
   */
  public DeclareFreightTrafficCysqListActivity_ViewBinding(final DeclareFreightTrafficCysqListActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a lookup and a listener. It is
    // reassigned before each use, so no value carries from one block to the next.
    View view;
    // findRequiredViewAsType looks up the id and casts in one call. The description string appears
    // only in the exception message, so a wrong id reports "field 'titleName'".
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.sqlx = Utils.findRequiredViewAsType(source, R.id.query_sqlx, "field 'sqlx'", TextView.class);
    // Cast to the project's ListViewForScrollView. If the layout declares a different list class
    // under sqlx_listview, the cast fails here rather than later.
    target.mSqlxListView = Utils.findRequiredViewAsType(source, R.id.sqlx_listview, "field 'mSqlxListView'", ListViewForScrollView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", EditText.class);
    target.sfzbyd = Utils.findRequiredViewAsType(source, R.id.group_sfzbyd, "field 'sfzbyd'", RadioGroup.class);
    target.sfzbd = Utils.findRequiredViewAsType(source, R.id.sfzbd, "field 'sfzbd'", RadioButton.class);
    target.sfzyd = Utils.findRequiredViewAsType(source, R.id.sfzyd, "field 'sfzyd'", RadioButton.class);
    // Looked up with findRequiredView and then cast with castView, not in one call, because the
    // uncast View is also needed for the listener and for viewSelectMz.
    view = Utils.findRequiredView(source, R.id.select_mz, "field 'select_mz' and method 'OnClick'");
    target.select_mz = Utils.castView(view, R.id.select_mz, "field 'select_mz'", LinearLayout.class);
    // Stored so unbind() can detach the listener attached on the next line.
    viewSelectMz = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After a click, further taps on any debounced view are dropped until the main thread runs the
    // re-enable it posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same OnClick. The handler must tell
        // the sources apart by v.getId(); with 33 click sources, a missing id branch means that
        // click does nothing there.
        target.OnClick(v);
      }
    });
    // The mz TextView and its list are bound here, while their clickable container select_mz is
    // bound just above.
    target.mz = Utils.findRequiredViewAsType(source, R.id.query_mz, "field 'mz'", TextView.class);
    target.mMzListView = Utils.findRequiredViewAsType(source, R.id.mz_listview, "field 'mMzListView'", ListViewForScrollView.class);
    target.sfzh = Utils.findRequiredViewAsType(source, R.id.tv_sfzh, "field 'sfzh'", EditText.class);
    target.xb = Utils.findRequiredViewAsType(source, R.id.tv_xb, "field 'xb'", EditText.class);
    target.bir = Utils.findRequiredViewAsType(source, R.id.tv_bir, "field 'bir'", EditText.class);
    target.zzmm = Utils.findRequiredViewAsType(source, R.id.query_zzmm, "field 'zzmm'", TextView.class);
    target.mZzmmListView = Utils.findRequiredViewAsType(source, R.id.zzmm_listview, "field 'mZzmmListView'", ListViewForScrollView.class);
    target.gqzy = Utils.findRequiredViewAsType(source, R.id.query_gqzy, "field 'gqzy'", TextView.class);
    target.mGqzyListView = Utils.findRequiredViewAsType(source, R.id.gqzy_listview, "field 'mGqzyListView'", ListViewForScrollView.class);
    target.whcd = Utils.findRequiredViewAsType(source, R.id.query_whcd, "field 'whcd'", TextView.class);
    target.mWhcdListView = Utils.findRequiredViewAsType(source, R.id.whcd_listview, "field 'mWhcdListView'", ListViewForScrollView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phone'", EditText.class);
    // Cast as EditText, unlike the other query_* views cast as TextView. The activity's zjcx field
    // must therefore be declared with a type an EditText can be assigned to.
    target.zjcx = Utils.findRequiredViewAsType(source, R.id.query_zjcx, "field 'zjcx'", EditText.class);
    target.mZjcxListView = Utils.findRequiredViewAsType(source, R.id.zjcx_listview, "field 'mZjcxListView'", ListViewForScrollView.class);
    target.hjdz = Utils.findRequiredViewAsType(source, R.id.tv_hjdz, "field 'hjdz'", TextView.class);
    target.xzdz = Utils.findRequiredViewAsType(source, R.id.tv_xzdz, "field 'xzdz'", EditText.class);
    // jszbyd, jszbd and jszyd are bound the same way as sfzbyd, sfzbd and sfzyd above: one
    // RadioGroup and two RadioButtons, with no listener added by this binder.
    target.jszbyd = Utils.findRequiredViewAsType(source, R.id.group_jszbyd, "field 'jszbyd'", RadioGroup.class);
    target.jszbd = Utils.findRequiredViewAsType(source, R.id.jszbd, "field 'jszbd'", RadioButton.class);
    target.jszyd = Utils.findRequiredViewAsType(source, R.id.jszyd, "field 'jszyd'", RadioButton.class);
    target.dabh = Utils.findRequiredViewAsType(source, R.id.tv_dabh, "field 'dabh'", EditText.class);
    target.cltime = Utils.findRequiredViewAsType(source, R.id.tv_cltime, "field 'cltime'", TextView.class);
    target.fztime = Utils.findRequiredViewAsType(source, R.id.tv_fztime, "field 'fztime'", TextView.class);
    target.jzfzjg = Utils.findRequiredViewAsType(source, R.id.tv_jzfzjg, "field 'jzfzjg'", EditText.class);
    target.gafzjg = Utils.findRequiredViewAsType(source, R.id.tv_gafzjg, "field 'gafzjg'", EditText.class);
    target.yxq = Utils.findRequiredViewAsType(source, R.id.query_yxq, "field 'yxq'", TextView.class);
    target.mYxqListView = Utils.findRequiredViewAsType(source, R.id.yxq_listview, "field 'mYxqListView'", ListViewForScrollView.class);
    target.selectcylb = Utils.findRequiredViewAsType(source, R.id.select_cylb, "field 'selectcylb'", TextView.class);
    // grouplzfs is bound without a listener. Clicks on zq and yj still reach OnClick, through the
    // listeners attached on each button below.
    target.grouplzfs = Utils.findRequiredViewAsType(source, R.id.group_lzfs, "field 'grouplzfs'", RadioGroup.class);
    // zq is both a field and a click source, so its message says "field 'zq' and method
    // 'OnClick'". A missing id therefore reports both uses.
    view = Utils.findRequiredView(source, R.id.zq, "field 'zq' and method 'OnClick'");
    target.zq = Utils.castView(view, R.id.zq, "field 'zq'", RadioButton.class);
    viewZq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Same pattern as zq: yj is cast to RadioButton, kept in viewYj and routed to OnClick.
    view = Utils.findRequiredView(source, R.id.yj, "field 'yj' and method 'OnClick'");
    target.yj = Utils.castView(view, R.id.yj, "field 'yj'", RadioButton.class);
    viewYj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // sjr, sjrphone and sjraddr are plain EditText lookups with no listener; their contents are
    // read elsewhere, not in this binder.
    target.sjr = Utils.findRequiredViewAsType(source, R.id.tv_sjr, "field 'sjr'", EditText.class);
    target.sjrphone = Utils.findRequiredViewAsType(source, R.id.tv_sjrphone, "field 'sjrphone'", EditText.class);
    target.sjraddr = Utils.findRequiredViewAsType(source, R.id.tv_sjraddr, "field 'sjraddr'", EditText.class);
    target.lyout = Utils.findRequiredViewAsType(source, R.id.lyout, "field 'lyout'", LinearLayout.class);
    // The field name and the id differ: pxdw is filled from R.id.query_school. A lookup always
    // goes by the id, not by the field name.
    target.pxdw = Utils.findRequiredViewAsType(source, R.id.query_school, "field 'pxdw'", TextView.class);
    target.mSchoolListView = Utils.findRequiredViewAsType(source, R.id.school_listview, "field 'mSchoolListView'", ListViewForScrollView.class);
    // Start of ten repeated rows, LineN with fj_lxN, file_nameN, delete_fileN and add_fileN for N
    // = 1 to 10. Only add_fileN gets a click listener here; the delete_fileN ImageViews get none
    // from this binder.
    target.Line1 = Utils.findRequiredViewAsType(source, R.id.Line1, "field 'Line1'", LinearLayout.class);
    target.fjlx = Utils.findRequiredViewAsType(source, R.id.fj_lx, "field 'fjlx'", TextView.class);
    target.file_name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'file_name'", TextView.class);
    // delete_file is bound as an ImageView only, so any click handling for it must be set up
    // outside this binder.
    target.delete_file = Utils.findRequiredViewAsType(source, R.id.delete_file, "field 'delete_file'", ImageView.class);
    // The description says 'addfile' while the id is add_file, so an error message names the
    // field, not the id.
    view = Utils.findRequiredView(source, R.id.add_file, "field 'addfile' and method 'OnClick'");
    target.addfile = Utils.castView(view, R.id.add_file, "field 'addfile'", LinearLayout.class);
    viewAddFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // From row 2 onward, add_fileN is bound before file_nameN, unlike row 1. The order only
    // changes which missing id is reported first; the assigned fields are the same.
    target.Line2 = Utils.findRequiredViewAsType(source, R.id.Line2, "field 'Line2'", LinearLayout.class);
    target.fjlx2 = Utils.findRequiredViewAsType(source, R.id.fj_lx2, "field 'fjlx2'", TextView.class);
    // Row 2 add_file2 listener; it is detached later through viewAddFile2.
    view = Utils.findRequiredView(source, R.id.add_file2, "field 'addfile2' and method 'OnClick'");
    target.addfile2 = Utils.castView(view, R.id.add_file2, "field 'addfile2'", LinearLayout.class);
    viewAddFile2 = view;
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
    // Rows 3 to 10 repeat the row 2 steps with their own ids and holders.
    view = Utils.findRequiredView(source, R.id.add_file3, "field 'addfile3' and method 'OnClick'");
    target.addfile3 = Utils.castView(view, R.id.add_file3, "field 'addfile3'", LinearLayout.class);
    viewAddFile3 = view;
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
    viewAddFile4 = view;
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
    viewAddFile5 = view;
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
    viewAddFile6 = view;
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
    viewAddFile7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.file_name7 = Utils.findRequiredViewAsType(source, R.id.file_name7, "field 'file_name7'", TextView.class);
    target.delete_file7 = Utils.findRequiredViewAsType(source, R.id.delete_file7, "field 'delete_file7'", ImageView.class);
    target.Line8 = Utils.findRequiredViewAsType(source, R.id.Line8, "field 'Line8'", LinearLayout.class);
    target.fjlx8 = Utils.findRequiredViewAsType(source, R.id.fj_lx8, "field 'fjlx8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_file8, "field 'addfile8' and method 'OnClick'");
    target.addfile8 = Utils.castView(view, R.id.add_file8, "field 'addfile8'", LinearLayout.class);
    viewAddFile8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.file_name8 = Utils.findRequiredViewAsType(source, R.id.file_name8, "field 'file_name8'", TextView.class);
    target.delete_file8 = Utils.findRequiredViewAsType(source, R.id.delete_file8, "field 'delete_file8'", ImageView.class);
    target.Line9 = Utils.findRequiredViewAsType(source, R.id.Line9, "field 'Line9'", LinearLayout.class);
    target.fjlx9 = Utils.findRequiredViewAsType(source, R.id.fj_lx9, "field 'fjlx9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_file9, "field 'addfile9' and method 'OnClick'");
    target.addfile9 = Utils.castView(view, R.id.add_file9, "field 'addfile9'", LinearLayout.class);
    viewAddFile9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.file_name9 = Utils.findRequiredViewAsType(source, R.id.file_name9, "field 'file_name9'", TextView.class);
    target.delete_file9 = Utils.findRequiredViewAsType(source, R.id.delete_file9, "field 'delete_file9'", ImageView.class);
    target.Line10 = Utils.findRequiredViewAsType(source, R.id.Line10, "field 'Line10'", LinearLayout.class);
    target.fjlx10 = Utils.findRequiredViewAsType(source, R.id.fj_lx10, "field 'fjlx10'", TextView.class);
    // The last attachment row. After this, 10 add_file listeners are attached, matching
    // viewAddFile through viewAddFile10.
    view = Utils.findRequiredView(source, R.id.add_file10, "field 'addfile10' and method 'OnClick'");
    target.addfile10 = Utils.castView(view, R.id.add_file10, "field 'addfile10'", LinearLayout.class);
    viewAddFile10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.file_name10 = Utils.findRequiredViewAsType(source, R.id.file_name10, "field 'file_name10'", TextView.class);
    target.delete_file10 = Utils.findRequiredViewAsType(source, R.id.delete_file10, "field 'delete_file10'", ImageView.class);
    // jszts, jzzts, and ts2 to ts6 are TextViews bound without listeners.
    target.jszts = Utils.findRequiredViewAsType(source, R.id.jszts, "field 'jszts'", TextView.class);
    // Field and id names differ: zgzts comes from R.id.ts2 and jqzpts from R.id.ts3.
    target.zgzts = Utils.findRequiredViewAsType(source, R.id.ts2, "field 'zgzts'", TextView.class);
    target.jqzpts = Utils.findRequiredViewAsType(source, R.id.ts3, "field 'jqzpts'", TextView.class);
    target.jzzts = Utils.findRequiredViewAsType(source, R.id.jzzts, "field 'jzzts'", TextView.class);
    // xxfsbt and xxfs are both cast to LinearLayout, so each id must refer to a LinearLayout or a
    // subclass of it.
    target.xxfsbt = Utils.findRequiredViewAsType(source, R.id.xxfsbt, "field 'xxfsbt'", LinearLayout.class);
    target.xxfs = Utils.findRequiredViewAsType(source, R.id.xxfs, "field 'xxfs'", LinearLayout.class);
    // Bound with findRequiredView and no cast, so target.view is a plain View and any widget type
    // under R.id.view is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The submit Button is both a field and a click source. Because of the shared debounce, a
    // quick double tap on it calls OnClick once.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // xz1 to xz6 are TextViews used as click sources. Each one is stored in both target.xzN and
    // viewXzN.
    view = Utils.findRequiredView(source, R.id.xz1, "field 'xz1' and method 'OnClick'");
    target.xz1 = Utils.castView(view, R.id.xz1, "field 'xz1'", TextView.class);
    viewXz1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xz2, "field 'xz2' and method 'OnClick'");
    target.xz2 = Utils.castView(view, R.id.xz2, "field 'xz2'", TextView.class);
    viewXz2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xz3, "field 'xz3' and method 'OnClick'");
    target.xz3 = Utils.castView(view, R.id.xz3, "field 'xz3'", TextView.class);
    viewXz3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xz4, "field 'xz4' and method 'OnClick'");
    target.xz4 = Utils.castView(view, R.id.xz4, "field 'xz4'", TextView.class);
    viewXz4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xz5, "field 'xz5' and method 'OnClick'");
    target.xz5 = Utils.castView(view, R.id.xz5, "field 'xz5'", TextView.class);
    viewXz5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xz6, "field 'xz6' and method 'OnClick'");
    target.xz6 = Utils.castView(view, R.id.xz6, "field 'xz6'", TextView.class);
    viewXz6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // snwsgts and ts4 to ts6 are read-only bindings with no listener.
    target.snwsgts = Utils.findRequiredViewAsType(source, R.id.snwsgts, "field 'snwsgts'", TextView.class);
    target.ts4 = Utils.findRequiredViewAsType(source, R.id.ts4, "field 'ts4'", TextView.class);
    target.ts5 = Utils.findRequiredViewAsType(source, R.id.ts5, "field 'ts5'", TextView.class);
    target.ts6 = Utils.findRequiredViewAsType(source, R.id.ts6, "field 'ts6'", TextView.class);
    // The message names only "method 'OnClick'" because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The nine select_* ids below, from sqlx to school, are listener-only. Their text and list
    // views were bound earlier through the query_* and *_listview ids.
    view = Utils.findRequiredView(source, R.id.select_sqlx, "method 'OnClick'");
    viewSelectSqlx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_zzmm, "method 'OnClick'");
    viewSelectZzmm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_whcd, "method 'OnClick'");
    viewSelectWhcd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_gqzy, "method 'OnClick'");
    viewSelectGqzy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_zjcx, "method 'OnClick'");
    viewSelectZjcx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_yxq, "method 'OnClick'");
    viewSelectYxq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // select_cltime and select_fztime get listeners, while the values they relate to are held in
    // the cltime and fztime TextViews bound earlier.
    view = Utils.findRequiredView(source, R.id.select_cltime, "method 'OnClick'");
    viewSelectCltime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_fztime, "method 'OnClick'");
    viewSelectFztime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_school, "method 'OnClick'");
    viewSelectSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // jyzxz, xz7 and fjxz are listener-only, unlike xz1 to xz6, which also get activity fields.
    // That brings the count to 13 listener-only views and 20 with fields, for 33 in all.
    view = Utils.findRequiredView(source, R.id.jyzxz, "method 'OnClick'");
    viewJyzxz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xz7, "method 'OnClick'");
    viewXz7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjxz, "method 'OnClick'");
    viewFjxz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Runs in three phases: it checks and clears the target, sets every bound activity field to
   * null, and then detaches each listener. The holders are all non-null here, because a
   * constructor that throws never yields an instance.
   */
  @Override
  public void unbind() {
    // Read into a local first so that this.target can be nulled at once while the fields are still
    // cleared through the local.
    DeclareFreightTrafficCysqListActivity target = this.target;
    // A second call finds target null and throws, so a double unbind fails loudly instead of
    // passing in silence.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes. If a later step throws, a retry still hits the check above
    // instead of running the clearing again.
    this.target = null;

    // Nulling the fields drops the activity's references to the views. Listener-only views have no
    // field to clear here.
    target.titleName = null;
    target.sqlx = null;
    target.mSqlxListView = null;
    target.name = null;
    target.sfzbyd = null;
    target.sfzbd = null;
    target.sfzyd = null;
    target.select_mz = null;
    target.mz = null;
    target.mMzListView = null;
    target.sfzh = null;
    target.xb = null;
    target.bir = null;
    target.zzmm = null;
    target.mZzmmListView = null;
    target.gqzy = null;
    target.mGqzyListView = null;
    target.whcd = null;
    target.mWhcdListView = null;
    target.phone = null;
    target.zjcx = null;
    target.mZjcxListView = null;
    target.hjdz = null;
    target.xzdz = null;
    target.jszbyd = null;
    target.jszbd = null;
    target.jszyd = null;
    target.dabh = null;
    target.cltime = null;
    target.fztime = null;
    target.jzfzjg = null;
    target.gafzjg = null;
    target.yxq = null;
    target.mYxqListView = null;
    target.selectcylb = null;
    target.grouplzfs = null;
    target.zq = null;
    target.yj = null;
    target.sjr = null;
    target.sjrphone = null;
    target.sjraddr = null;
    target.lyout = null;
    target.pxdw = null;
    target.mSchoolListView = null;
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
    target.Line8 = null;
    target.fjlx8 = null;
    target.addfile8 = null;
    target.file_name8 = null;
    target.delete_file8 = null;
    target.Line9 = null;
    target.fjlx9 = null;
    target.addfile9 = null;
    target.file_name9 = null;
    target.delete_file9 = null;
    target.Line10 = null;
    target.fjlx10 = null;
    target.addfile10 = null;
    target.file_name10 = null;
    target.delete_file10 = null;
    target.jszts = null;
    target.zgzts = null;
    target.jqzpts = null;
    target.jzzts = null;
    target.xxfsbt = null;
    target.xxfs = null;
    target.view = null;
    target.submit = null;
    target.xz1 = null;
    target.xz2 = null;
    target.xz3 = null;
    target.xz4 = null;
    target.xz5 = null;
    target.xz6 = null;
    target.snwsgts = null;
    target.ts4 = null;
    target.ts5 = null;
    target.ts6 = null;

    // Each listener is an anonymous class that captures target. Removing it breaks the link from
    // the view to the listener to the activity, and nulling the holder drops the binder's own
    // reference to the view.
    viewSelectMz.setOnClickListener(null);
    viewSelectMz = null;
    // viewBack has no activity field, so this holder is the only way to reach that view for
    // detaching.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewZq.setOnClickListener(null);
    viewZq = null;
    viewYj.setOnClickListener(null);
    viewYj = null;
    // viewAddFile through viewAddFile10 are detached in order 1 to 10, one pair of lines each.
    viewAddFile.setOnClickListener(null);
    viewAddFile = null;
    viewAddFile2.setOnClickListener(null);
    viewAddFile2 = null;
    viewAddFile3.setOnClickListener(null);
    viewAddFile3 = null;
    viewAddFile4.setOnClickListener(null);
    viewAddFile4 = null;
    viewAddFile5.setOnClickListener(null);
    viewAddFile5 = null;
    viewAddFile6.setOnClickListener(null);
    viewAddFile6 = null;
    viewAddFile7.setOnClickListener(null);
    viewAddFile7 = null;
    viewAddFile8.setOnClickListener(null);
    viewAddFile8 = null;
    viewAddFile9.setOnClickListener(null);
    viewAddFile9 = null;
    viewAddFile10.setOnClickListener(null);
    viewAddFile10 = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewXz1.setOnClickListener(null);
    viewXz1 = null;
    viewXz2.setOnClickListener(null);
    viewXz2 = null;
    viewXz3.setOnClickListener(null);
    viewXz3 = null;
    viewXz4.setOnClickListener(null);
    viewXz4 = null;
    viewXz5.setOnClickListener(null);
    viewXz5 = null;
    viewXz6.setOnClickListener(null);
    viewXz6 = null;
    // The remaining holders are mostly listener-only views. Each one has its listener detached and
    // is then set to null, in the same order they were bound in the constructor.
    viewSelectSqlx.setOnClickListener(null);
    viewSelectSqlx = null;
    viewSelectZzmm.setOnClickListener(null);
    viewSelectZzmm = null;
    viewSelectWhcd.setOnClickListener(null);
    viewSelectWhcd = null;
    viewSelectGqzy.setOnClickListener(null);
    viewSelectGqzy = null;
    viewSelectZjcx.setOnClickListener(null);
    viewSelectZjcx = null;
    viewSelectYxq.setOnClickListener(null);
    viewSelectYxq = null;
    viewSelectCltime.setOnClickListener(null);
    viewSelectCltime = null;
    viewSelectFztime.setOnClickListener(null);
    viewSelectFztime = null;
    viewSelectSchool.setOnClickListener(null);
    viewSelectSchool = null;
    viewJyzxz.setOnClickListener(null);
    viewJyzxz = null;
    viewXz7.setOnClickListener(null);
    viewXz7 = null;
    // The last of the 33 listener holders. After this, the binder keeps no view or activity
    // references.
    viewFjxz.setOnClickListener(null);
    viewFjxz = null;
  }
}
