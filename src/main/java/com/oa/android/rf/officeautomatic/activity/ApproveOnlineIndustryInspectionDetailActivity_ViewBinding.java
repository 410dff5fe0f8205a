/*
 * Wires the views of ApproveOnlineIndustryInspectionDetailActivity's layout into that activity's
 * @BindView fields and sends clicks on back, cb_clxx and cb_sjxx to its OnClick, whose switch
 * handles exactly those three ids. Each lookup is required, so a missing id or a wrong widget type
 * makes the constructor throw an exception naming the field. unbind may be called only once.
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

public class ApproveOnlineIndustryInspectionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings. unbind sets it to null, and a second call detects that and
   * throws.
   */
  private ApproveOnlineIndustryInspectionDetailActivity target;

  /**
   * The three clickable views are held here as untyped Views in addition to the target's typed
   * fields.
   */
  private View backView;

  private View cbClxxView;

  private View cbSjxxView;

  /**
   * Assigns the fields in the order below. If a lookup throws, every field after it stays
   * unassigned.
   */
  public ApproveOnlineIndustryInspectionDetailActivity_ViewBinding(
      final ApproveOnlineIndustryInspectionDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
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
    target.tv_bxqsrq = Utils.findRequiredViewAsType(source, R.id.tv_bxqsrq, "field 'tv_bxqsrq'", TextView.class);
    target.tv_bxzzrq = Utils.findRequiredViewAsType(source, R.id.tv_bxzzrq, "field 'tv_bxzzrq'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    // mListView is bound to the file_listView id, matching the activity's @BindView. Row taps are
    // handled by the listener the activity sets itself, not in this class.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.file_listView, "field 'mListView'", ListView.class);
  }

  /**
   * Clears only the target reference. The click listeners stay attached to their views.
   */
  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
