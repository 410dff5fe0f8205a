/*
 * Binds the step-five views of DeclareHighWayOutOfGaugeBasqActivity on top of its parent's
 * bindings. findOptionalViewAsType leaves a field null when the layout lacks that id. unbind
 * clears these two fields and then the parent's bindings, and it throws if called a second time.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareHighWayOutOfGaugeBasqActivity_ViewBinding extends DeclareHighWayInvolvedRoadConstructionBasqActivity_ViewBinding {
  private DeclareHighWayOutOfGaugeBasqActivity target;

  public DeclareHighWayOutOfGaugeBasqActivity_ViewBinding(DeclareHighWayOutOfGaugeBasqActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivStep5 = Utils.findOptionalViewAsType(source, R.id.iv_step5, "field 'ivStep5'", ImageView.class);
    target.lineStep4 = Utils.findOptionalViewAsType(source, R.id.line_step4, "field 'lineStep4'", View.class);
  }

  @Override
  public void unbind() {
    DeclareHighWayOutOfGaugeBasqActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail here, before the superclass
    // is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStep5 = null;
    target.lineStep4 = null;

    super.unbind();
  }
}
