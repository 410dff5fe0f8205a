/*
 * Binds the title and the pdf_root container of PDFDatabaseActivity, and forwards debounced back
 * clicks to its OnClick. unbind nulls both fields, detaches the back listener and throws if called
 * a second time.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class PDFDatabaseActivity_ViewBinding implements Unbinder {
  private PDFDatabaseActivity target;

  private View backView;

  public PDFDatabaseActivity_ViewBinding(final PDFDatabaseActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    // The pdf_root field is bound from the rl_pdf id and must be a RelativeLayout in the layout.
    target.pdf_root = Utils.findRequiredViewAsType(source, R.id.rl_pdf, "field 'pdf_root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after the stored target has already been set to
    // null.
    PDFDatabaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.pdf_root = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
