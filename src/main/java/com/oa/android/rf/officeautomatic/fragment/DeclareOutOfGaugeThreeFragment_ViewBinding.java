/*
 * Connects DeclareOutOfGaugeThreeFragment to its layout. The constructor assigns the ten cargo and
 * vehicle EditTexts by id and sends clicks on the save button to the fragment's OnClick. unbind
 * clears those fields and the listener, so the fragment stops referring to the views.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

/**
 * 大件运输申报第3页
 */
public class DeclareOutOfGaugeThreeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private DeclareOutOfGaugeThreeFragment target;

  /**
   * Held so that unbind can remove the listener it attached.
   */
  private View saveView;

  public DeclareOutOfGaugeThreeFragment_ViewBinding(
      final DeclareOutOfGaugeThreeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or is not an EditText, and the
    // message names the field.
    target.et_hwmc = Utils.findRequiredViewAsType(source, R.id.et_hwmc, "field 'et_hwmc'", EditText.class);
    target.et_hwzl = Utils.findRequiredViewAsType(source, R.id.et_hwzl, "field 'et_hwzl'", EditText.class);
    target.et_wkcclength = Utils.findRequiredViewAsType(source, R.id.et_wkcclength, "field 'et_wkcclength'", EditText.class);
    target.et_wkccwidth = Utils.findRequiredViewAsType(source, R.id.et_wkccwidth, "field 'et_wkccwidth'", EditText.class);
    target.et_wkccheight = Utils.findRequiredViewAsType(source, R.id.et_wkccheight, "field 'et_wkccheight'", EditText.class);
    target.et_zhzzl = Utils.findRequiredViewAsType(source, R.id.et_zhzzl, "field 'et_zhzzl'", EditText.class);
    target.et_zhzh = Utils.findRequiredViewAsType(source, R.id.et_zhzh, "field 'et_zhzh'", EditText.class);
    target.et_zhlength = Utils.findRequiredViewAsType(source, R.id.et_zhlength, "field 'et_zhlength'", EditText.class);
    target.et_zhwidth = Utils.findRequiredViewAsType(source, R.id.et_zhwidth, "field 'et_zhwidth'", EditText.class);
    target.et_zhheight = Utils.findRequiredViewAsType(source, R.id.et_zhheight, "field 'et_zhheight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'OnClick'");
    saveView = view;
    // Clicks pass through DebouncingOnClickListener, which filters rapid repeats, before reaching
    // OnClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeclareOutOfGaugeThreeFragment target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_hwmc = null;
    target.et_hwzl = null;
    target.et_wkcclength = null;
    target.et_wkccwidth = null;
    target.et_wkccheight = null;
    target.et_zhzzl = null;
    target.et_zhzh = null;
    target.et_zhlength = null;
    target.et_zhwidth = null;
    target.et_zhheight = null;

    // The listener is removed so the button no longer calls into the fragment after unbinding.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
