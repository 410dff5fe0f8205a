/*
 * Connects the inspection approval screen's layout to its activity. The constructor looks up each
 * required view in the source view by resource id, casts it to the expected widget type and stores
 * it in the matching field of the target. For every clickable view it also adds a debouncing
 * listener that passes the click to the target's OnClick. Each clickable view is kept in a private
 * field here so that unbind can later remove its listener. The constructor runs once against an
 * inflated layout, and unbind may run only once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class ApproveOnlineInspectionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ApproveOnlineInspectionActivity target;

  /**
   * Holds the back view so unbind can remove the listener added in the constructor. The fields
   * from viewCbSjxx down to viewCommitButton do the same for their own views.
   */
  private View viewBack;

  private View viewCbSjxx;

  private View viewAddFile;

  private View viewAddFile2;

  private View viewAddFile3;

  private View viewAddFile4;

  private View viewAgress;

  private View viewUnagress;

  private View viewSelectZdxh;

  private View viewDate1;

  private View viewSelectYys;

  private View viewCommitButton;

  /**
   * If any id is missing from the layout, the lookup fails with an error that quotes the
   * description string. The layout and this list of bindings must therefore be changed together.
   */
  public ApproveOnlineInspectionActivity_ViewBinding(ApproveOnlineInspectionActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener. Each view is cast, stored and
    // given its listener before the variable is reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap on back calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this binder calls the same OnClick, which must tell the views apart by
        // id.
        target.OnClick(v);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.llSjxx = Utils.findRequiredViewAsType(source, R.id.ll_sjxx, "field 'llSjxx'", LinearLayout.class);
    // The checkbox gets a click listener, not a checked-change listener. By the time OnClick runs,
    // the tap has already toggled its checked state.
    view = Utils.findRequiredView(source, R.id.cb_sjxx, "field 'cbSjxx' and method 'OnClick'");
    target.cbSjxx = Utils.castView(view, R.id.cb_sjxx, "field 'cbSjxx'", CheckBox.class);
    viewCbSjxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_cjh = Utils.findRequiredViewAsType(source, R.id.tv_cjh, "field 'tv_cjh'", TextView.class);
    target.tv_cph = Utils.findRequiredViewAsType(source, R.id.tv_cph, "field 'tv_cph'", TextView.class);
    target.tv_clys = Utils.findRequiredViewAsType(source, R.id.tv_clys, "field 'tv_clys'", TextView.class);
    target.tv_qymc = Utils.findRequiredViewAsType(source, R.id.tv_qymc, "field 'tv_qymc'", TextView.class);
    target.tv_czname = Utils.findRequiredViewAsType(source, R.id.tv_czname, "field 'tv_czname'", TextView.class);
    // tv_newcph is cast to EditText here, so the activity field it is assigned to must accept an
    // EditText. The same holds for tv_zdbh, tv_simch and tv_bqbh below.
    target.tv_newcph = Utils.findRequiredViewAsType(source, R.id.tv_newcph, "field 'tv_newcph'", EditText.class);
    target.tv_cldjrq = Utils.findRequiredViewAsType(source, R.id.tv_cldjrq, "field 'tv_cldjrq'", TextView.class);
    target.tv_zdxh = Utils.findRequiredViewAsType(source, R.id.tv_zdxh, "field 'tv_zdxh'", TextView.class);
    // Both option lists are cast to ListViewForScrollView, so their target fields must accept that
    // type.
    target.mZdxhListView = Utils.findRequiredViewAsType(source, R.id.zdxh_listview, "field 'mZdxhListView'", ListViewForScrollView.class);
    target.tv_zdbh = Utils.findRequiredViewAsType(source, R.id.tv_zdbh, "field 'tv_zdbh'", EditText.class);
    target.tv_yys = Utils.findRequiredViewAsType(source, R.id.tv_yys, "field 'tv_yys'", TextView.class);
    target.mYysListView = Utils.findRequiredViewAsType(source, R.id.yys_listview, "field 'mYysListView'", ListViewForScrollView.class);
    target.tv_simch = Utils.findRequiredViewAsType(source, R.id.tv_simch, "field 'tv_simch'", EditText.class);
    target.tv_bqbh = Utils.findRequiredViewAsType(source, R.id.tv_bqbh, "field 'tv_bqbh'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_ListView, "field 'mListView'", ListView.class);
    target.Line1 = Utils.findRequiredViewAsType(source, R.id.Line1, "field 'Line1'", LinearLayout.class);
    target.fjlx = Utils.findRequiredViewAsType(source, R.id.fj_lx, "field 'fjlx'", TextView.class);
    target.file_name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'file_name'", TextView.class);
    target.delete_file = Utils.findRequiredViewAsType(source, R.id.delete_file, "field 'delete_file'", ImageView.class);
    // Four attachment slots follow the same pattern: a row container, a type label, a clickable
    // add area, a file name and a delete icon. Only the add areas get listeners; the delete icons
    // are bound as plain fields.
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
    target.mCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'mCheckName'", TextView.class);
    // The radio group itself gets no listener; each of the two radio buttons below gets its own
    // click listener.
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.group_lb, "field 'mGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.agress, "field 'mAgress' and method 'OnClick'");
    target.mAgress = Utils.castView(view, R.id.agress, "field 'mAgress'", RadioButton.class);
    viewAgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unagress, "field 'mUnagress' and method 'OnClick'");
    target.mUnagress = Utils.castView(view, R.id.unagress, "field 'mUnagress'", RadioButton.class);
    viewUnagress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mOpinion = Utils.findRequiredViewAsType(source, R.id.opinion, "field 'mOpinion'", EditText.class);
    // This view and the three after it are bound only for their click and have no target field.
    // The activity can reach them only through the View passed to OnClick.
    view = Utils.findRequiredView(source, R.id.select_zdxh, "method 'OnClick'");
    viewSelectZdxh = view;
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
    view = Utils.findRequiredView(source, R.id.select_yys, "method 'OnClick'");
    viewSelectYys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_button, "method 'OnClick'");
    viewCommitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApproveOnlineInspectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so that any later unbind fails at the check above.
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.llSjxx = null;
    target.cbSjxx = null;
    target.tv_cjh = null;
    target.tv_cph = null;
    target.tv_clys = null;
    target.tv_qymc = null;
    target.tv_czname = null;
    target.tv_newcph = null;
    target.tv_cldjrq = null;
    target.tv_zdxh = null;
    target.mZdxhListView = null;
    target.tv_zdbh = null;
    target.tv_yys = null;
    target.mYysListView = null;
    target.tv_simch = null;
    target.tv_bqbh = null;
    target.mMapView = null;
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
    target.mCheckName = null;
    target.mGroup = null;
    target.mAgress = null;
    target.mUnagress = null;
    target.mOpinion = null;

    // Listeners are removed as well as dropped. Each view still holds its listener, and each
    // listener refers to the activity through the captured target.
    viewBack.setOnClickListener(null);
    viewBack = null;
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
    viewAgress.setOnClickListener(null);
    viewAgress = null;
    viewUnagress.setOnClickListener(null);
    viewUnagress = null;
    viewSelectZdxh.setOnClickListener(null);
    viewSelectZdxh = null;
    viewDate1.setOnClickListener(null);
    viewDate1 = null;
    viewSelectYys.setOnClickListener(null);
    viewSelectYys = null;
    viewCommitButton.setOnClickListener(null);
    viewCommitButton = null;
  }
}
