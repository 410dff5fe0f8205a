/*
 * Binds the licensing fragment's six text fields and its save button from a root view, routing
 * save clicks through a debounced listener to the fragment's OnClick. unbind clears those fields,
 * removes the save listener and throws if called a second time.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareInvolvedRoadLicensingFragment_ViewBinding implements Unbinder {
  private DeclareInvolvedRoadLicensingFragment target;

  private View viewSave;


  public DeclareInvolvedRoadLicensingFragment_ViewBinding(final DeclareInvolvedRoadLicensingFragment target, View source) {
    this.target = target;
    View view;

    // Each lookup throws if the id is absent or the view is not an EditText.
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_sxdd = Utils.findRequiredViewAsType(source, R.id.et_sxdd, "field 'et_sxdd'", EditText.class);
    target.et_xkqx = Utils.findRequiredViewAsType(source, R.id.et_xkqx, "field 'et_xkqx'", EditText.class);
    target.et_bzcs = Utils.findRequiredViewAsType(source, R.id.et_bzcs, "field 'et_bzcs'", EditText.class);
    target.et_bcje = Utils.findRequiredViewAsType(source, R.id.et_bcje, "field 'et_bcje'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'OnClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    // Kept so unbind can detach the listener after the fragment's field is cleared.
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
    DeclareInvolvedRoadLicensingFragment target = this.target;
    // Bindings can be released once; a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.et_reason = null;
    target.et_content = null;
    target.et_sxdd = null;
    target.et_xkqx = null;
    target.et_bzcs = null;
    target.et_bcje = null;
    target.save = null;

 // Detaching drops the listener's captured fragment, so no click reaches OnClick after unbind.
 viewSave.setOnClickListener(null);
    viewSave=null;

  }
}
