/*
 * Connects the detail screen's layout to its activity. The constructor looks up each view by id,
 * casts it and stores it in the activity's field. Only back and cb_sjxx get a debouncing click
 * listener that calls the activity's OnClick. unbind nulls every field, removes those two
 * listeners and clears target, so a second call throws IllegalStateException.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.oa.android.rf.officeautomatic.R;

public class ApproveOnlineInspectionDetailActivity_ViewBinding implements Unbinder {
  private ApproveOnlineInspectionDetailActivity target;

  /**
   * Kept, with viewCbSjxx, so that unbind can remove the click listeners added in the constructor.
   */
  private View viewBack;

  private View viewCbSjxx;

  public ApproveOnlineInspectionDetailActivity_ViewBinding(
      ApproveOnlineInspectionDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.llSjxx = Utils.findRequiredViewAsType(source, R.id.ll_sjxx, "field 'llSjxx'", LinearLayout.class);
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
    // Every text field here, including tv_newcph and mOpinion, is cast to TextView, matching the
    // field types declared in the detail activity.
    target.tv_newcph = Utils.findRequiredViewAsType(source, R.id.tv_newcph, "field 'tv_newcph'", TextView.class);
    target.tv_cldjrq = Utils.findRequiredViewAsType(source, R.id.tv_cldjrq, "field 'tv_cldjrq'", TextView.class);
    target.tv_zdxh = Utils.findRequiredViewAsType(source, R.id.tv_zdxh, "field 'tv_zdxh'", TextView.class);
    target.tv_zdbh = Utils.findRequiredViewAsType(source, R.id.tv_zdbh, "field 'tv_zdbh'", TextView.class);
    target.tv_yys = Utils.findRequiredViewAsType(source, R.id.tv_yys, "field 'tv_yys'", TextView.class);
    target.tv_simch = Utils.findRequiredViewAsType(source, R.id.tv_simch, "field 'tv_simch'", TextView.class);
    target.tv_bqbh = Utils.findRequiredViewAsType(source, R.id.tv_bqbh, "field 'tv_bqbh'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    // The attachment list is bound through the file_listView id.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.file_listView, "field 'mListView'", ListView.class);
    target.mCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'mCheckName'", TextView.class);
    target.mOpinion = Utils.findRequiredViewAsType(source, R.id.opinion, "field 'mOpinion'", TextView.class);
  }

  @Override
  public void unbind() {
    ApproveOnlineInspectionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails at the check above.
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
    target.tv_zdbh = null;
    target.tv_yys = null;
    target.tv_simch = null;
    target.tv_bqbh = null;
    target.mMapView = null;
    target.mListView = null;
    target.mCheckName = null;
    target.mOpinion = null;

    // Removing the listeners drops the views' references to the activity, which each listener
    // holds through the captured target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCbSjxx.setOnClickListener(null);
    viewCbSjxx = null;
  }
}
