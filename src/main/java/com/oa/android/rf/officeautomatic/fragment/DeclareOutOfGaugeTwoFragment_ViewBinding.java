/*
 * Binds the fragment's eight EditText fields and its save click for ButterKnife. The constructor
 * looks up each view by id in the inflated root and assigns it to the fragment. unbind clears
 * those fields and the click listener.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareOutOfGaugeTwoFragment_ViewBinding implements Unbinder {
  private DeclareOutOfGaugeTwoFragment target;

  private View saveView;

  public DeclareOutOfGaugeTwoFragment_ViewBinding(final DeclareOutOfGaugeTwoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, and the
    // description string names the field in that error.
    target.et_qychp = Utils.findRequiredViewAsType(source, R.id.et_qychp, "field 'et_qychp'", EditText.class);
    target.et_qycxh = Utils.findRequiredViewAsType(source, R.id.et_qycxh, "field 'et_qycxh'", EditText.class);
    target.et_gchp = Utils.findRequiredViewAsType(source, R.id.et_gchp, "field 'et_gchp'", EditText.class);
    target.et_gchpxh = Utils.findRequiredViewAsType(source, R.id.et_gchpxh, "field 'et_gchpxh'", EditText.class);
    target.et_zbzl = Utils.findRequiredViewAsType(source, R.id.et_zbzl, "field 'et_zbzl'", EditText.class);
    target.et_ltsl = Utils.findRequiredViewAsType(source, R.id.et_ltsl, "field 'et_ltsl'", EditText.class);
    target.et_clzs = Utils.findRequiredViewAsType(source, R.id.et_clzs, "field 'et_clzs'", EditText.class);
    target.et_clzj = Utils.findRequiredViewAsType(source, R.id.et_clzj, "field 'et_clzj'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'OnClcik'");
    saveView = view;
    // The debouncing listener drops a click that follows another too closely, then forwards the
    // clicked view to OnClcik.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClcik(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeclareOutOfGaugeTwoFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields again.
    if (target == null) throw new IllegalArgumentException("Bindings already cleared.");
    this.target = null;

    target.et_qychp = null;
    target.et_qycxh = null;
    target.et_gchp = null;
    target.et_gchpxh = null;
    target.et_zbzl = null;
    target.et_ltsl = null;
    target.et_clzs = null;
    target.et_clzj = null;

    // Removing the listener drops the anonymous listener that holds a reference to the fragment.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
