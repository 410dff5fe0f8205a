/*
 * Binds the first step's fifteen EditTexts into the fragment's fields and routes clicks on the
 * save view to its OnClick through a debouncing listener. A missing id in the layout fails the
 * bind at once.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareOffHighwaySignsOneFragment_ViewBinding implements Unbinder {
  private DeclareOffHighwaySignsOneFragment target;

  private View saveView;

  public DeclareOffHighwaySignsOneFragment_ViewBinding(
      final DeclareOffHighwaySignsOneFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup checks both that the view is present and that it is an EditText. The quoted text
    // names the field in the error if either check fails.
    target.et_sqr = Utils.findRequiredViewAsType(source, R.id.et_sqr, "field 'et_sqr'", EditText.class);
    target.et_fddbr = Utils.findRequiredViewAsType(source, R.id.et_fddbr, "field 'et_fddbr'", EditText.class);
    target.et_zjmc = Utils.findRequiredViewAsType(source, R.id.et_zjmc, "field 'et_zjmc'", EditText.class);
    target.et_zjhm = Utils.findRequiredViewAsType(source, R.id.et_zjhm, "field 'et_zjhm'", EditText.class);
    target.et_dz = Utils.findRequiredViewAsType(source, R.id.et_dz, "field 'et_dz'", EditText.class);
    target.et_yzbm = Utils.findRequiredViewAsType(source, R.id.et_yzbm, "field 'et_yzbm'", EditText.class);
    target.et_gddh = Utils.findRequiredViewAsType(source, R.id.et_gddh, "field 'et_gddh'", EditText.class);
    target.et_sj = Utils.findRequiredViewAsType(source, R.id.et_sj, "field 'et_sj'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_dlr = Utils.findRequiredViewAsType(source, R.id.et_dlr, "field 'et_dlr'", EditText.class);
    target.et_dlrsf = Utils.findRequiredViewAsType(source, R.id.et_dlrsf, "field 'et_dlrsf'", EditText.class);
    target.et_dlrsfzhm = Utils.findRequiredViewAsType(source, R.id.et_dlrsfzhm, "field 'et_dlrsfzhm'", EditText.class);
    target.et_dlrgddh = Utils.findRequiredViewAsType(source, R.id.et_dlrgddh, "field 'et_dlrgddh'", EditText.class);
    target.et_dlrsj = Utils.findRequiredViewAsType(source, R.id.et_dlrsj, "field 'et_dlrsj'", EditText.class);
    target.et_dlremail = Utils.findRequiredViewAsType(source, R.id.et_dlremail, "field 'et_dlremail'", EditText.class);
    // save has no field on the fragment, only the click method, so the view is kept here as
    // saveView.
    view = Utils.findRequiredView(source, R.id.save, "method 'OnClick'");
    saveView = view;
    // The debouncing listener drops repeat taps that arrive before its reset runs, so one burst of
    // taps triggers a single validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Only the target reference is cleared, and a second call throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
