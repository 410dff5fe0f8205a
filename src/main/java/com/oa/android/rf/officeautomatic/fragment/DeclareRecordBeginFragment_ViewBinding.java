/*
 * Binds the views of the record-start fragment's layout to that fragment's fields. It also sends
 * clicks on three views (select_jyzmc, jyzmc_query and save) to the fragment's single OnClick
 * method. The constructor fills every field from the source view. unbind later reverses this by
 * nulling those fields and removing the three listeners. unbind works only once, so the
 * constructor must run before it and a second call fails.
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

public class DeclareRecordBeginFragment_ViewBinding implements Unbinder {
  private DeclareRecordBeginFragment target;

  /**
   * The raw views that got click listeners are kept here so unbind can detach exactly those
   * listeners; the typed fields on the target are cleared separately.
   */
  private View viewSelectJyzmc;

  private View viewJyzmcQuery;

  private View viewSave;

  public DeclareRecordBeginFragment_ViewBinding(final DeclareRecordBeginFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source and puts the quoted description
    // in the message. A layout that drops one of these ids therefore fails at bind time rather
    // than later through a null field.
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.group_lb, "field 'mGroup'", RadioGroup.class);
    target.mRbSc = Utils.findRequiredViewAsType(source, R.id.rb_sc, "field 'mRbSc'", RadioButton.class);
    target.mRbBg = Utils.findRequiredViewAsType(source, R.id.rb_bg, "field 'mRbBg'", RadioButton.class);
    target.et_jyzmc = Utils.findRequiredViewAsType(source, R.id.et_jyzmc, "field 'et_jyzmc'", EditText.class);
    // This view is looked up once as a plain View, cast for the typed field and stored for unbind.
    // Doing all three from one lookup keeps the field and the listener on the same instance.
    view = Utils.findRequiredView(source, R.id.select_jyzmc, "field 'select_jyzmc' and method 'OnClick'");
    target.select_jyzmc = Utils.castView(view, R.id.select_jyzmc, "field 'select_jyzmc'", LinearLayout.class);
    viewSelectJyzmc = view;
    // The debouncing listener ignores a repeat click that arrives while an earlier one is still
    // being handled. OnClick is shared by all three clickable views, so the fragment must tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jyzmc_query, "field 'jyzmc_query' and method 'OnClick'");
    target.jyzmc_query = Utils.castView(view, R.id.jyzmc_query, "field 'jyzmc_query'", TextView.class);
    viewJyzmcQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.jyzmc_linear = Utils.findRequiredViewAsType(source, R.id.jyzmc_linear, "field 'jyzmc_linear'", LinearLayout.class);
    target.mJyzmcListView = Utils.findRequiredViewAsType(source, R.id.jyzmc_listview, "field 'mJyzmcListView'", ListViewForScrollView.class);
    target.et_jydz = Utils.findRequiredViewAsType(source, R.id.et_jydz, "field 'et_jydz'", EditText.class);
    target.mGroup2 = Utils.findRequiredViewAsType(source, R.id.group_jyzlb, "field 'mGroup2'", RadioGroup.class);
    target.mRbQy = Utils.findRequiredViewAsType(source, R.id.rb_qy, "field 'mRbQy'", RadioButton.class);
    target.mRbGt = Utils.findRequiredViewAsType(source, R.id.rb_gt, "field 'mRbGt'", RadioButton.class);
    target.linear_frdb = Utils.findRequiredViewAsType(source, R.id.linear_frdb, "field 'linear_frdb'", LinearLayout.class);
    // view_frdb is bound as a plain View with no cast, so any view type with this id is accepted.
    target.view_frdb = Utils.findRequiredView(source, R.id.view_frdb, "field 'view_frdb'");
    target.et_fddmr = Utils.findRequiredViewAsType(source, R.id.et_fddmr, "field 'et_fddmr'", EditText.class);
    target.et_shxydm = Utils.findRequiredViewAsType(source, R.id.et_shxydm, "field 'et_shxydm'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_sfzh = Utils.findRequiredViewAsType(source, R.id.et_sfzh, "field 'et_sfzh'", EditText.class);
    target.et_lxdh = Utils.findRequiredViewAsType(source, R.id.et_lxdh, "field 'et_lxdh'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'OnClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeclareRecordBeginFragment target = this.target;
    // A second unbind throws here. The target reference is dropped before the fields are cleared
    // so this binding stops pointing at the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroup = null;
    target.mRbSc = null;
    target.mRbBg = null;
    target.et_jyzmc = null;
    target.select_jyzmc = null;
    target.jyzmc_query = null;
    target.jyzmc_linear = null;
    target.mJyzmcListView = null;
    target.et_jydz = null;
    target.mGroup2 = null;
    target.mRbQy = null;
    target.mRbGt = null;
    target.linear_frdb = null;
    target.view_frdb = null;
    target.et_fddmr = null;
    target.et_shxydm = null;
    target.et_name = null;
    target.et_sfzh = null;
    target.et_lxdh = null;
    target.et_email = null;
    target.save = null;

    // Removing the listeners releases the anonymous listeners, which each hold a reference to the
    // fragment through target.
    viewSelectJyzmc.setOnClickListener(null);
    viewSelectJyzmc = null;
    viewJyzmcQuery.setOnClickListener(null);
    viewJyzmcQuery = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
