/*
 * Binds ApproveTaxiIndustryInspectionActivity's widget fields to views under a root view, among
 * them a map view, a ListViewForScrollView and four parallel attachment slots. All ten clickable
 * views are sent to the activity's one OnClick method. The constructor finds each required id,
 * casts the view to the field's type and stores it; for each clickable view it also keeps the view
 * privately and installs a debouncing listener. unbind reverses this exactly once: it nulls the
 * activity fields, clears the ten listeners and forgets the views.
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

import com.baidu.mapapi.map.MapView;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.view.ListViewForScrollView;

/**
 * Returned to the caller as an Unbinder; the activity's bound fields are valid only between this
 * constructor and unbind.
 */
public class ApproveTaxiIndustryInspectionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; a null here means the bindings are
   * already cleared.
   */
  private ApproveTaxiIndustryInspectionActivity target;

  /**
   * Ten view fields, one per clickable view, kept only so unbind can detach their listeners; two
   * of them, select_sybs and date1, have no activity field at all.
   */
  private View viewBack;

  private View viewCbClxx;

  private View viewCbSjxx;

  private View viewAddFile;

  private View viewAddFile2;

  private View viewAddFile3;

  private View viewAddFile4;

  private View viewCommitButton;

  private View viewDate1;

  private View viewSelectSybs;

  /**
   * source has to contain every id below with the stated widget type. Otherwise the library throws
   * IllegalStateException naming the quoted field or method, and the fields set before the failure
   * remain on target.
   */
  public ApproveTaxiIndustryInspectionActivity_ViewBinding(
      ApproveTaxiIndustryInspectionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    // The debouncing listener drops a second tap that arrives before the first click's re-enable
    // post has run on the main thread, across all bound views, so a rapid double tap runs OnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same OnClick, so the activity tells the source apart by the
        // view it receives, for example with v.getId().
        target.OnClick(v);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.llClxx = Utils.findRequiredViewAsType(source, R.id.ll_clxx, "field 'llClxx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_clxx, "field 'cbClxx' and method 'OnClick'");
    target.cbClxx = Utils.castView(view, R.id.cb_clxx, "field 'cbClxx'", CheckBox.class);
    viewCbClxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_jyqh = Utils.findRequiredViewAsType(source, R.id.tv_jyqh, "field 'tv_jyqh'", TextView.class);
    target.tv_cph = Utils.findRequiredViewAsType(source, R.id.tv_cph, "field 'tv_cph'", TextView.class);
    target.tv_cx = Utils.findRequiredViewAsType(source, R.id.tv_cx, "field 'tv_cx'", TextView.class);
    target.tv_ssgs = Utils.findRequiredViewAsType(source, R.id.tv_ssgs, "field 'tv_ssgs'", TextView.class);
    target.tv_czname = Utils.findRequiredViewAsType(source, R.id.tv_czname, "field 'tv_czname'", TextView.class);
    target.tv_tyrq = Utils.findRequiredViewAsType(source, R.id.tv_tyrq, "field 'tv_tyrq'", TextView.class);
    target.llSjxx = Utils.findRequiredViewAsType(source, R.id.ll_sjxx, "field 'llSjxx'", LinearLayout.class);
    // A CheckBox flips its own checked state before calling the listener, so OnClick already sees
    // the new isChecked() value.
    view = Utils.findRequiredView(source, R.id.cb_sjxx, "field 'cbSjxx' and method 'OnClick'");
    target.cbSjxx = Utils.castView(view, R.id.cb_sjxx, "field 'cbSjxx'", CheckBox.class);
    viewCbSjxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Three groups of four TextViews, numbered 1 to 3, share one id pattern; adding a fourth group
    // needs a new set of ids plus matching null lines in unbind.
    target.tv_zgzh1 = Utils.findRequiredViewAsType(source, R.id.tv_zgzh1, "field 'tv_zgzh1'", TextView.class);
    target.tv_sjname1 = Utils.findRequiredViewAsType(source, R.id.tv_sjname1, "field 'tv_sjname1'", TextView.class);
    target.tv_rq1 = Utils.findRequiredViewAsType(source, R.id.tv_rq1, "field 'tv_rq1'", TextView.class);
    target.tv_sfzh1 = Utils.findRequiredViewAsType(source, R.id.tv_sfzh1, "field 'tv_sfzh1'", TextView.class);
    target.tv_zgzh2 = Utils.findRequiredViewAsType(source, R.id.tv_zgzh2, "field 'tv_zgzh2'", TextView.class);
    target.tv_sjname2 = Utils.findRequiredViewAsType(source, R.id.tv_sjname2, "field 'tv_sjname2'", TextView.class);
    target.tv_rq2 = Utils.findRequiredViewAsType(source, R.id.tv_rq2, "field 'tv_rq2'", TextView.class);
    target.tv_sfzh2 = Utils.findRequiredViewAsType(source, R.id.tv_sfzh2, "field 'tv_sfzh2'", TextView.class);
    target.tv_zgzh3 = Utils.findRequiredViewAsType(source, R.id.tv_zgzh3, "field 'tv_zgzh3'", TextView.class);
    target.tv_sjname3 = Utils.findRequiredViewAsType(source, R.id.tv_sjname3, "field 'tv_sjname3'", TextView.class);
    target.tv_rq3 = Utils.findRequiredViewAsType(source, R.id.tv_rq3, "field 'tv_rq3'", TextView.class);
    target.tv_sfzh3 = Utils.findRequiredViewAsType(source, R.id.tv_sfzh3, "field 'tv_sfzh3'", TextView.class);
    // The RadioGroup and its two RadioButtons are fields only; no click listener is installed on
    // them here.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", RadioButton.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", RadioButton.class);
    target.tv_sybs = Utils.findRequiredViewAsType(source, R.id.tv_sybs, "field 'tv_sybs'", TextView.class);
    // mSybsListView is bound with the custom ListViewForScrollView class, so the layout must
    // declare that class at sybs_listview or the cast fails.
    target.mSybsListView = Utils.findRequiredViewAsType(source, R.id.sybs_listview, "field 'mSybsListView'", ListViewForScrollView.class);
    target.tv_syrq = Utils.findRequiredViewAsType(source, R.id.tv_syrq, "field 'tv_syrq'", TextView.class);
    // The MapView is bound like any other view; after unbind mMapView reads null, so any map call
    // made after teardown must check it.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_loctime = Utils.findRequiredViewAsType(source, R.id.tv_loctime, "field 'tv_loctime'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_ListView, "field 'mListView'", ListView.class);
    // Attachment slot 1 of 4 is a container Line1, a type label, a file name, a delete icon and
    // the add_file button. Only the add button gets a listener; delete_file is a plain field.
    target.Line1 = Utils.findRequiredViewAsType(source, R.id.Line1, "field 'Line1'", LinearLayout.class);
    target.fjlx = Utils.findRequiredViewAsType(source, R.id.fj_lx, "field 'fjlx'", TextView.class);
    target.file_name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'file_name'", TextView.class);
    target.delete_file = Utils.findRequiredViewAsType(source, R.id.delete_file, "field 'delete_file'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_file, "field 'addfile' and method 'OnClick'");
    target.addfile = Utils.castView(view, R.id.add_file, "field 'addfile'", LinearLayout.class);
    viewAddFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Slots 2 to 4 repeat the slot 1 set with the suffixes 2, 3 and 4, though here add_file is
    // bound before file_name; the binding order does not matter as long as every id exists.
    target.Line2 = Utils.findRequiredViewAsType(source, R.id.Line2, "field 'Line2'", LinearLayout.class);
    target.fjlx2 = Utils.findRequiredViewAsType(source, R.id.fj_lx2, "field 'fjlx2'", TextView.class);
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
    // commit_button is cast to TextView and stored as submit, so the view at that id must be a
    // TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.commit_button, "field 'submit' and method 'OnClick'");
    target.submit = Utils.castView(view, R.id.commit_button, "field 'submit'", TextView.class);
    viewCommitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.file_Line = Utils.findRequiredViewAsType(source, R.id.file_Line, "field 'file_Line'", LinearLayout.class);
    target.fileListView_Line = Utils.findRequiredViewAsType(source, R.id.fileListView_Line, "field 'fileListView_Line'", LinearLayout.class);
    target.fileListView = Utils.findRequiredViewAsType(source, R.id.file_listView, "field 'fileListView'", ListView.class);
    // select_sybs and date1 are bound only for clicks and have no activity field; the activity
    // sees them solely as the v passed to OnClick.
    view = Utils.findRequiredView(source, R.id.select_sybs, "method 'OnClick'");
    viewSelectSybs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date1, "method 'OnClick'");
    viewDate1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * May be called only once; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // Nulling this.target before any other step makes the check above fire on every repeat call.
    ApproveTaxiIndustryInspectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 58 bound activity fields so the activity stops holding the views; any code that
    // reads them afterwards gets null.
    target.back = null;
    target.titleName = null;
    target.llClxx = null;
    target.cbClxx = null;
    target.tv_jyqh = null;
    target.tv_cph = null;
    target.tv_cx = null;
    target.tv_ssgs = null;
    target.tv_czname = null;
    target.tv_tyrq = null;
    target.llSjxx = null;
    target.cbSjxx = null;
    target.tv_zgzh1 = null;
    target.tv_sjname1 = null;
    target.tv_rq1 = null;
    target.tv_sfzh1 = null;
    target.tv_zgzh2 = null;
    target.tv_sjname2 = null;
    target.tv_rq2 = null;
    target.tv_sfzh2 = null;
    target.tv_zgzh3 = null;
    target.tv_sjname3 = null;
    target.tv_rq3 = null;
    target.tv_sfzh3 = null;
    target.group = null;
    target.yes = null;
    target.no = null;
    target.tv_sybs = null;
    target.mSybsListView = null;
    target.tv_syrq = null;
    target.mMapView = null;
    target.tv_location = null;
    target.tv_loctime = null;
    target.mListView = null;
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
    target.submit = null;
    target.file_Line = null;
    target.fileListView_Line = null;
    target.fileListView = null;

    // Each anonymous listener captures target, so clearing it stops a surviving view from keeping
    // the activity alive. All ten view fields are non-null here because the constructor either
    // assigned every one or threw.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCbClxx.setOnClickListener(null);
    viewCbClxx = null;
    viewCbSjxx.setOnClickListener(null);
    viewCbSjxx = null;
    viewAddFile.setOnClickListener(null);
    viewAddFile = null;
    viewAddFile2.setOnClickListener(null);
    viewAddFile2 = null;
    viewAddFile3.setOnClickListener(null);
    viewAddFile3 = null;
    viewAddFile4.setOnClickListener(null);
    viewAddFile4 = null;
    viewCommitButton.setOnClickListener(null);
    viewCommitButton = null;
    viewSelectSybs.setOnClickListener(null);
    viewSelectSybs = null;
    viewDate1.setOnClickListener(null);
    viewDate1 = null;
  }
}
