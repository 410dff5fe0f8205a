/*
 * Connects a DeclareRecordScopeOfBusinessFragment to its inflated layout. The constructor looks up
 * each view by id inside source and writes it straight into the matching field of target. It also
 * attaches debounced click listeners to select_qyxz, select_jylx, select_ywlx and save, and all
 * four forward to the single target.OnClick, so that method must branch on the view id. Lookups
 * run in constructor order, so a missing or mistyped id throws partway through and leaves the
 * later fields unset. unbind only drops the reference to target, and it can succeed once.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.view.ListViewForScrollView;

public class DeclareRecordScopeOfBusinessFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as released, which is how
   * unbind detects a repeated call.
   */
  private DeclareRecordScopeOfBusinessFragment target;

  /**
   * Holds the clickable view found for select_qyxz, next to the typed field on target;
   * selectJylxView, selectYwlxView and saveView do the same for their ids.
   */
  private View selectQyxzView;

  private View selectJylxView;

  private View selectYwlxView;

  private View saveView;

  /**
   * source must be the root of a layout containing every id used below, and the target fields must
   * be visible from this package because they are assigned directly.
   */
  public DeclareRecordScopeOfBusinessFragment_ViewBinding(final DeclareRecordScopeOfBusinessFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not of the given class, so removing or retyping a view in the layout
    // fails here at bind time instead of later with a null.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.query_qyxz = Utils.findRequiredViewAsType(source, R.id.query_qyxz, "field 'query_qyxz'", TextView.class);
    target.linear_qyxz = Utils.findRequiredViewAsType(source, R.id.linear_qyxz, "field 'linear_qyxz'", LinearLayout.class);
    // Bound as a plain View, so any widget type is accepted for view1.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.edt_qyxz = Utils.findRequiredViewAsType(source, R.id.edt_qyxz, "field 'edt_qyxz'", EditText.class);
    // The description names both the field and the click method because this id serves both; the
    // raw View is kept so the listener is set on the same object castView checked.
    view = Utils.findRequiredView(source, R.id.select_qyxz, "field 'select_qyxz' and method 'OnClick'");
    target.select_qyxz = Utils.castView(view, R.id.select_qyxz, "field 'select_qyxz'", LinearLayout.class);
    selectQyxzView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap on a select row reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.qxzx_linear = Utils.findRequiredViewAsType(source, R.id.qxzx_linear, "field 'qxzx_linear'", LinearLayout.class);
    target.qyxzListview = Utils.findRequiredViewAsType(source, R.id.qyxz_listview, "field 'qyxzListview'", ListViewForScrollView.class);
    target.query_jylx = Utils.findRequiredViewAsType(source, R.id.query_jylx, "field 'query_jylx'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.linear_jylx = Utils.findRequiredViewAsType(source, R.id.linear_jylx, "field 'linear_jylx'", LinearLayout.class);
    target.edt_jylx = Utils.findRequiredViewAsType(source, R.id.edt_jylx, "field 'edt_jylx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_jylx, "field 'select_jylx' and method 'OnClick'");
    target.select_jylx = Utils.castView(view, R.id.select_jylx, "field 'select_jylx'", LinearLayout.class);
    selectJylxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.jylx_linear = Utils.findRequiredViewAsType(source, R.id.jylx_linear, "field 'jylx_linear'", LinearLayout.class);
    target.jylx_listview = Utils.findRequiredViewAsType(source, R.id.jylx_listview, "field 'jylx_listview'", ListViewForScrollView.class);
    // The radio group and its two buttons get no click listener from this binding; only the four
    // views wired to OnClick do.
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.group_lb, "field 'mGroup'", RadioGroup.class);
    target.mRbSc = Utils.findRequiredViewAsType(source, R.id.rb_sc, "field 'mRbSc'", RadioButton.class);
    target.mRbBg = Utils.findRequiredViewAsType(source, R.id.rb_bg, "field 'mRbBg'", RadioButton.class);
    target.query_ywlx = Utils.findRequiredViewAsType(source, R.id.query_ywlx, "field 'query_ywlx'", TextView.class);
    target.ywlx_linear = Utils.findRequiredViewAsType(source, R.id.ywlx_linear, "field 'ywlx_linear'", LinearLayout.class);
    target.mYwlxListView = Utils.findRequiredViewAsType(source, R.id.ywlx_listview, "field 'mYwlxListView'", ListViewForScrollView.class);
    target.select_type = Utils.findRequiredViewAsType(source, R.id.select_type, "field 'select_type'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_ywlx, "field 'select_ywlx' and method 'OnClick'");
    target.select_ywlx = Utils.castView(view, R.id.select_ywlx, "field 'select_ywlx'", LinearLayout.class);
    selectYwlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // save is the last view wired to OnClick, so its listener exists only if every lookup above
    // succeeded.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'OnClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Only this field is cleared; the listeners capture the constructor's final target parameter,
    // so they still call OnClick after unbind.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
