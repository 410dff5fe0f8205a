/*
 * Connects a DeclareOutOfGaugeFinalFragment to its layout. It fills the fragment's signer image,
 * date text, sign icon and save button fields by resource id. Clicks on the sign icon and save
 * button go to the fragment's OnClick(View), which switches on the view id. Every lookup is
 * required, so a missing or wrongly typed view fails at construction.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareOutOfGaugeFinalFragment_ViewBinding implements Unbinder {
  private DeclareOutOfGaugeFinalFragment target;

  private View viewIvSign;

  private View viewSave;

  public DeclareOutOfGaugeFinalFragment_ViewBinding(final DeclareOutOfGaugeFinalFragment target,
      View source) {
    this.target = target;

    View view;
    target.imageFzr = Utils.findRequiredViewAsType(source, R.id.fzr_image, "field 'imageFzr'", ImageView.class);
    target.tv_sqdate = Utils.findRequiredViewAsType(source, R.id.tv_sqdate, "field 'tv_sqdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'iv_sign' and method 'OnClick'");
    target.iv_sign = Utils.castView(view, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
    viewIvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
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
    // Nulls the target on the first call; a second call throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
