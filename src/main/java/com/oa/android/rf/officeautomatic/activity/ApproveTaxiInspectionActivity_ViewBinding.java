/*
 * Connects a taxi inspection approval screen to its layout: each view is looked up by resource id,
 * cast to the type of the activity field that receives it, and thirteen of them get click
 * listeners that all call the activity's single OnClick method. The constructor does all the
 * binding in one pass over the source view. The private view fields keep the clickable views so
 * that unbind can detach their listeners later. unbind clears the activity's fields and these
 * references. It can run only once per binding.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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

/**
 * Holds the activity being bound plus every view that carries a click listener. It is created with
 * the activity and its root view, and it is released through the Unbinder contract.
 */
public class ApproveTaxiInspectionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null value marks the binding as already
   * released, and unbind relies on that to reject a second call.
   */
  private ApproveTaxiInspectionActivity target;

  /**
   * Each of these fields keeps a view whose listener must later be removed. Some of them, such as
   * the select and date views, have no matching activity field, so this is the only reference the
   * binding holds to those views.
   */
  private View viewBack;
  private View viewCbClxx;
  private View viewAddFile;
  private View viewAddFile2;
  private View viewAddFile3;
  private View viewAddFile4;
  private View viewSelectJjqxh;
  private View viewDate1;
  private View viewSelectSbxh;
  private View viewDate2;
  private View viewSelectDdxh;
  private View viewDate3;
  private View viewCommitButton;

  /**
   * The source is searched for every id. Butter Knife's findRequiredView throws when an id is
   * absent from the layout, and the quoted description string names the field or method in that
   * error. A layout that lacks any one of these ids therefore fails here, before the activity can
   * use any field.
   */
  public ApproveTaxiInspectionActivity_ViewBinding(final ApproveTaxiInspectionActivity target, View source) {
    this.target = target;

    // This local is reused for every view that needs both a field and a listener, or a listener
    // alone.
    View view;
    // The lookup and the cast are separate steps because the uncast View is also stored and given
    // a listener. castView reports the named field if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After a click is accepted, further clicks on any of these views are ignored until the main
    // thread runs its next posted task. A quick double tap on commit, for example, calls OnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same method, so OnClick has to tell
        // the sources apart by the clicked view's id.
        target.OnClick(v);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.llClxx = Utils.findRequiredViewAsType(source, R.id.ll_clxx, "field 'llClxx'", LinearLayout.class);
    // The checkbox gets a click listener rather than a checked-change listener. OnClick runs only
    // on user taps, not when code calls setChecked.
    view = Utils.findRequiredView(source, R.id.cb_clxx, "field 'cbClxx' and method 'OnClick'");
    target.cbClxx = Utils.castView(view, R.id.cb_clxx, "field 'cbClxx'", CheckBox.class);
    viewCbClxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // These read-only fields receive a typed lookup with no listener. findRequiredViewAsType does
    // the lookup and the cast in one call.
    target.tv_jyqh = Utils.findRequiredViewAsType(source, R.id.tv_jyqh, "field 'tv_jyqh'", TextView.class);
    target.tv_cphnew = Utils.findRequiredViewAsType(source, R.id.tv_cphnew, "field 'tv_cphnew'", TextView.class);
    target.tv_cphold = Utils.findRequiredViewAsType(source, R.id.tv_cphold, "field 'tv_cphold'", TextView.class);
    target.tv_sgcx = Utils.findRequiredViewAsType(source, R.id.tv_sgcx, "field 'tv_sgcx'", TextView.class);
    target.tv_gcyy = Utils.findRequiredViewAsType(source, R.id.tv_gcyy, "field 'tv_gcyy'", TextView.class);
    target.tv_xcys = Utils.findRequiredViewAsType(source, R.id.tv_xcys, "field 'tv_xcys'", TextView.class);
    target.tv_sqr = Utils.findRequiredViewAsType(source, R.id.tv_sqr, "field 'tv_sqr'", TextView.class);
    target.tv_jjqxh = Utils.findRequiredViewAsType(source, R.id.tv_jjqxh, "field 'tv_jjqxh'", TextView.class);
    // The three model lists use ListViewForScrollView. Each one sits next to its number field and
    // its install date field.
    target.mJjqxhListView = Utils.findRequiredViewAsType(source, R.id.jjqxh_listview, "field 'mJjqxhListView'", ListViewForScrollView.class);
    // This field is named with a tv prefix but is bound as an EditText, as are tv_sbbh and
    // tv_ddbh. Code that treats it as a plain TextView still compiles, because EditText extends
    // TextView.
    target.tv_jjqbh = Utils.findRequiredViewAsType(source, R.id.tv_jjqbh, "field 'tv_jjqbh'", EditText.class);
    target.tv_jjqazrq = Utils.findRequiredViewAsType(source, R.id.tv_jjqazrq, "field 'tv_jjqazrq'", TextView.class);
    target.tv_sbxh = Utils.findRequiredViewAsType(source, R.id.tv_sbxh, "field 'tv_sbxh'", TextView.class);
    target.mSbxhListView = Utils.findRequiredViewAsType(source, R.id.sbxh_listview, "field 'mSbxhListView'", ListViewForScrollView.class);
    target.tv_sbbh = Utils.findRequiredViewAsType(source, R.id.tv_sbbh, "field 'tv_sbbh'", EditText.class);
    target.tv_sbazrq = Utils.findRequiredViewAsType(source, R.id.tv_sbazrq, "field 'tv_sbazrq'", TextView.class);
    target.tv_ddxh = Utils.findRequiredViewAsType(source, R.id.tv_ddxh, "field 'tv_ddxh'", TextView.class);
    target.mDdxhListView = Utils.findRequiredViewAsType(source, R.id.ddxh_listview, "field 'mDdxhListView'", ListViewForScrollView.class);
    target.tv_ddbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tv_ddbh'", EditText.class);
    target.tv_ddazrq = Utils.findRequiredViewAsType(source, R.id.tv_ddazrq, "field 'tv_ddazrq'", TextView.class);
    // Only the MapView reference is stored here. The binding calls no MapView method, so map
    // lifecycle handling stays with the activity.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_loctime = Utils.findRequiredViewAsType(source, R.id.tv_loctime, "field 'tv_loctime'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_ListView, "field 'mListView'", ListView.class);
    // Attachment slots 1 to 4 repeat one pattern: a row, a type label, an add button, a file name
    // and a delete icon. Only the add button in each slot gets a listener here. The delete icons
    // are bound as plain fields.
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
    // These views are needed only for their clicks. The activity has no field for them, which is
    // why the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.select_jjqxh, "method 'OnClick'");
    viewSelectJjqxh = view;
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
    view = Utils.findRequiredView(source, R.id.select_sbxh, "method 'OnClick'");
    viewSelectSbxh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date2, "method 'OnClick'");
    viewDate2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_ddxh, "method 'OnClick'");
    viewSelectDdxh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date3, "method 'OnClick'");
    viewDate3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The commit button goes through the same debounced OnClick path as every other click view.
    view = Utils.findRequiredView(source, R.id.commit_button, "method 'OnClick'");
    viewCommitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Clearing the activity fields and detaching the listeners lets the activity and its views be
   * released. Afterwards, any activity code that reads a bound field sees null.
   */
  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before the other work. A repeated
    // call then finds null and throws IllegalStateException instead of calling methods on
    // already-cleared view fields.
    ApproveTaxiInspectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound. Every activity field set in the
    // constructor has an assignment here; the views bound only for clicks have no activity field
    // to clear.
    target.back = null;
    target.titleName = null;
    target.llClxx = null;
    target.cbClxx = null;
    target.tv_jyqh = null;
    target.tv_cphnew = null;
    target.tv_cphold = null;
    target.tv_sgcx = null;
    target.tv_gcyy = null;
    target.tv_xcys = null;
    target.tv_sqr = null;
    target.tv_jjqxh = null;
    target.mJjqxhListView = null;
    target.tv_jjqbh = null;
    target.tv_jjqazrq = null;
    target.tv_sbxh = null;
    target.mSbxhListView = null;
    target.tv_sbbh = null;
    target.tv_sbazrq = null;
    target.tv_ddxh = null;
    target.mDdxhListView = null;
    target.tv_ddbh = null;
    target.tv_ddazrq = null;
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

    // Each anonymous listener captures the target activity. If a view outlived the activity while
    // still holding its listener, that view would keep the activity reachable, so every stored
    // view has its listener removed before its reference is dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCbClxx.setOnClickListener(null);
    viewCbClxx = null;
    viewAddFile.setOnClickListener(null);
    viewAddFile = null;
    viewAddFile2.setOnClickListener(null);
    viewAddFile2 = null;
    viewAddFile3.setOnClickListener(null);
    viewAddFile3 = null;
    viewAddFile4.setOnClickListener(null);
    viewAddFile4 = null;
    viewSelectJjqxh.setOnClickListener(null);
    viewSelectJjqxh = null;
    viewDate1.setOnClickListener(null);
    viewDate1 = null;
    viewSelectSbxh.setOnClickListener(null);
    viewSelectSbxh = null;
    viewDate2.setOnClickListener(null);
    viewDate2 = null;
    viewSelectDdxh.setOnClickListener(null);
    viewSelectDdxh = null;
    viewDate3.setOnClickListener(null);
    viewDate3 = null;
    // This is the last of the thirteen stored views; with it cleared, the binding holds no view
    // references.
    viewCommitButton.setOnClickListener(null);
    viewCommitButton = null;
  }
}
