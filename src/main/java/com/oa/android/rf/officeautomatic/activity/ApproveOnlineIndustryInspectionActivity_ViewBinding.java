/*
 * Wires the views of ApproveOnlineIndustryInspectionActivity's layout into that activity's fields
 * and sends clicks on some of them to its OnClick method, following the ButterKnife Unbinder
 * contract. The constructor searches under the given source view for each id, casts the result to
 * the field's widget type and assigns it on the target. For clickable views it also keeps the
 * untyped View in a private field and attaches a DebouncingOnClickListener that forwards the click
 * to target.OnClick. Every lookup is a required one, so a layout without one of these ids, or with
 * a different widget type at one of them, makes construction throw an exception that names the
 * field. unbind may be called once and only drops the target reference.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.view.ListViewForScrollView;

public class ApproveOnlineIndustryInspectionActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. The constructor sets it, and unbind clears it and uses
   * null to detect a second call.
   */
  private ApproveOnlineIndustryInspectionActivity target;

  /**
   * Each view that gets a click listener is also held in one of these fields. For select_bxzl,
   * date1 and date2 this is the only reference, because the target has no field for them.
   */
  private View backView;

  private View cbClxxView;

  private View cbSjxxView;

  private View addFileView;

  private View addFile2View;

  private View addFile3View;

  private View addFile4View;

  private View submitView;

  private View selectBxzlView;

  private View date1View;

  private View date2View;

  /**
   * source is the root the ids are searched under. Fields are assigned in the order below, so the
   * first failing lookup throws and leaves the later fields unassigned.
   */
  public ApproveOnlineIndustryInspectionActivity_ViewBinding(
      final ApproveOnlineIndustryInspectionActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view takes two steps: fetch the raw View, then cast it for the target's field,
    // so the same reference can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // Every listener in this class forwards to the same OnClick, so that method has to tell its
    // sources apart by v.getId(). The debouncing base class suppresses rapid repeated clicks.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views that only display data use findRequiredViewAsType, which does the lookup and the type
    // check in one call and attaches no listener.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.llClxx = Utils.findRequiredViewAsType(source, R.id.ll_clxx, "field 'llClxx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_clxx, "field 'cbClxx' and method 'OnClick'");
    target.cbClxx = Utils.castView(view, R.id.cb_clxx, "field 'cbClxx'", CheckBox.class);
    cbClxxView = view;
    cbClxxView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_cph = Utils.findRequiredViewAsType(source, R.id.tv_cph, "field 'tv_cph'", TextView.class);
    target.tv_cx = Utils.findRequiredViewAsType(source, R.id.tv_cx, "field 'tv_cx'", TextView.class);
    target.tv_qyjc = Utils.findRequiredViewAsType(source, R.id.tv_qyjc, "field 'tv_qyjc'", TextView.class);
    target.tv_yyzh = Utils.findRequiredViewAsType(source, R.id.tv_yyzh, "field 'tv_yyzh'", TextView.class);
    target.llSjxx = Utils.findRequiredViewAsType(source, R.id.ll_sjxx, "field 'llSjxx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_sjxx, "field 'cbSjxx' and method 'OnClick'");
    target.cbSjxx = Utils.castView(view, R.id.cb_sjxx, "field 'cbSjxx'", CheckBox.class);
    cbSjxxView = view;
    cbSjxxView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_zgzh = Utils.findRequiredViewAsType(source, R.id.tv_zgzh, "field 'tv_zgzh'", TextView.class);
    target.tv_sjname = Utils.findRequiredViewAsType(source, R.id.tv_sjname, "field 'tv_sjname'", TextView.class);
    target.tv_sfzh = Utils.findRequiredViewAsType(source, R.id.tv_sfzh, "field 'tv_sfzh'", TextView.class);
    target.tv_lxdh = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'tv_lxdh'", TextView.class);
    target.tv_bxzl = Utils.findRequiredViewAsType(source, R.id.tv_bxzl, "field 'tv_bxzl'", TextView.class);
    // mBxzlListView must be the project's ListViewForScrollView, so a plain ListView at
    // bxzl_listview fails the type check.
    target.mBxzlListView = Utils.findRequiredViewAsType(source, R.id.bxzl_listview, "field 'mBxzlListView'", ListViewForScrollView.class);
    target.tv_bxqsrq = Utils.findRequiredViewAsType(source, R.id.tv_bxqsrq, "field 'tv_bxqsrq'", TextView.class);
    target.tv_bxzzrq = Utils.findRequiredViewAsType(source, R.id.tv_bxzzrq, "field 'tv_bxzzrq'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_loctime = Utils.findRequiredViewAsType(source, R.id.tv_loctime, "field 'tv_loctime'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_ListView, "field 'mListView'", ListView.class);
    // Four attachment rows follow. Each binds a container LineN, a type label fjlxN, a file name
    // text and a delete icon, plus an add button. Only the add buttons get a click listener here.
    target.Line1 = Utils.findRequiredViewAsType(source, R.id.Line1, "field 'Line1'", LinearLayout.class);
    target.fjlx = Utils.findRequiredViewAsType(source, R.id.fj_lx, "field 'fjlx'", TextView.class);
    target.file_name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'file_name'", TextView.class);
    target.delete_file = Utils.findRequiredViewAsType(source, R.id.delete_file, "field 'delete_file'", ImageView.class);
    // The description strings name the Java field, such as addfile, not the id add_file. They only
    // show up in the exception message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.add_file, "field 'addfile' and method 'OnClick'");
    target.addfile = Utils.castView(view, R.id.add_file, "field 'addfile'", LinearLayout.class);
    addFileView = view;
    addFileView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.Line2 = Utils.findRequiredViewAsType(source, R.id.Line2, "field 'Line2'", LinearLayout.class);
    target.fjlx2 = Utils.findRequiredViewAsType(source, R.id.fj_lx2, "field 'fjlx2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_file2, "field 'addfile2' and method 'OnClick'");
    target.addfile2 = Utils.castView(view, R.id.add_file2, "field 'addfile2'", LinearLayout.class);
    addFile2View = view;
    addFile2View.setOnClickListener(new DebouncingOnClickListener() {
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
    addFile3View = view;
    addFile3View.setOnClickListener(new DebouncingOnClickListener() {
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
    addFile4View = view;
    addFile4View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.file_name4 = Utils.findRequiredViewAsType(source, R.id.file_name4, "field 'file_name4'", TextView.class);
    target.delete_file4 = Utils.findRequiredViewAsType(source, R.id.delete_file4, "field 'delete_file4'", ImageView.class);
    // The submit field is bound to commit_button as a TextView and, like the add buttons, routes
    // its clicks to OnClick.
    view = Utils.findRequiredView(source, R.id.commit_button, "field 'submit' and method 'OnClick'");
    target.submit = Utils.castView(view, R.id.commit_button, "field 'submit'", TextView.class);
    submitView = view;
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // file_Line, fileListView_Line and file_listView are bound for display only and get no
    // listener in this class.
    target.file_Line = Utils.findRequiredViewAsType(source, R.id.file_Line, "field 'file_Line'", LinearLayout.class);
    target.fileListView_Line = Utils.findRequiredViewAsType(source, R.id.fileListView_Line, "field 'fileListView_Line'", LinearLayout.class);
    target.fileListView = Utils.findRequiredViewAsType(source, R.id.file_listView, "field 'fileListView'", ListView.class);
    // select_bxzl, date1 and date2 are bound for clicks only. The description names just the
    // method, and the View stays only in this class.
    view = Utils.findRequiredView(source, R.id.select_bxzl, "method 'OnClick'");
    selectBxzlView = view;
    selectBxzlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date1, "method 'OnClick'");
    date1View = view;
    date1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date2, "method 'OnClick'");
    date2View = view;
    date2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Ending the binding clears only the target reference. It does not detach the listeners or null
   * the target's view fields.
   */
  @Override
  public void unbind() {
    // A second call finds target already null and throws instead of passing silently.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
