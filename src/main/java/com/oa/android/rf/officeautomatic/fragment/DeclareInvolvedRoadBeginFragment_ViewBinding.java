/*
 * Binds the fragment's annotated fields to views from the inflated layout and sends save clicks to
 * the fragment's OnClick. The constructor looks up each view by id, and unbind nulls those fields
 * again so the fragment stops referencing them.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareInvolvedRoadBeginFragment_ViewBinding implements Unbinder {
  private DeclareInvolvedRoadBeginFragment target;

  private View saveView;

  public DeclareInvolvedRoadBeginFragment_ViewBinding(final DeclareInvolvedRoadBeginFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the view is missing or has the wrong
    // type.
    target.et_sqreason = Utils.findRequiredViewAsType(source, R.id.et_sqreason, "field 'et_sqreason'", EditText.class);
    target.et_sqr = Utils.findRequiredViewAsType(source, R.id.et_sqr, "field 'et_sqr'", EditText.class);
    target.et_zjmc = Utils.findRequiredViewAsType(source, R.id.et_zjmc, "field 'et_zjmc'", EditText.class);
    target.et_zjhm = Utils.findRequiredViewAsType(source, R.id.et_zjhm, "field 'et_zjhm'", EditText.class);
    target.et_fddbr = Utils.findRequiredViewAsType(source, R.id.et_fddbr, "field 'et_fddbr'", EditText.class);
    target.et_zjmc2 = Utils.findRequiredViewAsType(source, R.id.et_zjmc2, "field 'et_zjmc2'", EditText.class);
    target.et_zjhm2 = Utils.findRequiredViewAsType(source, R.id.et_zjhm2, "field 'et_zjhm2'", EditText.class);
    target.et_lxfs = Utils.findRequiredViewAsType(source, R.id.et_lxfs, "field 'et_lxfs'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    // save is fetched once as a plain View so the same reference can be cast for the field and
    // kept in saveView to remove its listener later.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'OnClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    // The debouncing listener collapses rapid repeat taps, so validation is not triggered twice by
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DeclareInvolvedRoadBeginFragment target = this.target;
    // unbind is allowed only once; target is cleared first, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.et_sqreason = null;
    target.et_sqr = null;
    target.et_zjmc = null;
    target.et_zjhm = null;
    target.et_fddbr = null;
    target.et_zjmc2 = null;
    target.et_zjhm2 = null;
    target.et_lxfs = null;
    target.et_email = null;
    target.save = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
