/*
 * Binds the views of DeclareTaxiCysqListActivity's form to its fields and routes six clickable
 * views to its single OnClick method, then reverses both in unbind. The constructor finds each id
 * under the given root and assigns the typed view to the activity. The six clickable views are
 * also kept in this object's own fields so unbind can detach their listeners. unbind sets every
 * activity field it assigned to null, detaches the listeners and clears target, so it can run only
 * once.
 */
package com.oa.android.rf.officeautomatic.activity;

import com.oa.android.rf.officeautomatic.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.view.ListViewForScrollView;

/**
 * ButterKnife.bind creates this class with the activity; holding target keeps the activity
 * reachable until unbind.
 */
public class DeclareTaxiCysqListActivity_ViewBinding implements Unbinder {
  private DeclareTaxiCysqListActivity target;

  private View view2131297256;

  private View view2131296424;

  private View view2131297188;

  private View view2131297198;

  private View view2131297195;

  private View view2131297197;

  @UiThread
  public DeclareTaxiCysqListActivity_ViewBinding(DeclareTaxiCysqListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeclareTaxiCysqListActivity_ViewBinding(final DeclareTaxiCysqListActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    // The tv_ inputs are bound as EditText, while the query_ views paired with a list view are
    // bound as TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", EditText.class);
    target.mz = Utils.findRequiredViewAsType(source, R.id.query_mz, "field 'mz'", TextView.class);
    // Each of query_mz, query_whcd, query_zzmm and query_zjcx has a matching
    // ListViewForScrollView. The list views are bound here only as fields, and this class attaches
    // no item handling to them.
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
    // selectcltime is bound only as a field; unlike the select_ rows below, it gets no click
    // listener here.
    target.selectcltime = Utils.findRequiredViewAsType(source, R.id.select_cltime, "field 'selectcltime'", LinearLayout.class);
    // Three RadioGroups (pxlb, groupzgz, grouplzfs) are bound along with eight RadioButtons. All
    // are fields only, and no checked-change listener is set here.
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
    target.lyout = Utils.findRequiredViewAsType(source, R.id.lyout, "field 'lyout'", LinearLayout.class);
    // submit is both a field and a click target: the view is found untyped for the listener, then
    // cast to Button for the field, and castView throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    // Kept under its own field so unbind can clear its listener.
    view2131297256 = view;
    // All six listeners pass the clicked view to the same target.OnClick, so the view's id is what
    // tells submit, back and the four select_ rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // back has no field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The select_ rows for mz, zzmm, whcd and zjcx are bound only for their clicks and get no
    // activity field.
    view = Utils.findRequiredView(source, R.id.select_mz, "method 'OnClick'");
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_zzmm, "method 'OnClick'");
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_whcd, "method 'OnClick'");
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_zjcx, "method 'OnClick'");
    view2131297197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * May be called at most once; after it, the activity no longer holds any of these views.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeclareTaxiCysqListActivity target = this.target;
    // target is set to null next, which is what makes a repeat call throw at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset, so code that reads them after unbind gets
    // null.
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
    target.submit = null;

    // Detaching each listener removes the path from the view back to the activity through the
    // anonymous listener.
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
  }
}
