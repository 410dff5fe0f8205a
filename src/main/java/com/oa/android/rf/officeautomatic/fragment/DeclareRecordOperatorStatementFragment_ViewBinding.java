/*
 * Binds the operator-statement fragment's signature image, date label, sign view and save button.
 * It sends clicks on the sign view and save to the fragment's OnClick. unbind may run only once,
 * after the constructor; it nulls the four fields and detaches both listeners.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareRecordOperatorStatementFragment_ViewBinding implements Unbinder {
  private DeclareRecordOperatorStatementFragment target;

  private View viewIvSign;

  private View viewSave;

  public DeclareRecordOperatorStatementFragment_ViewBinding(
      final DeclareRecordOperatorStatementFragment target, View source) {
    this.target = target;

    View view;
    target.imageFzr = Utils.findRequiredViewAsType(source, R.id.fzr_image, "field 'imageFzr'", ImageView.class);
    target.tv_sqdate = Utils.findRequiredViewAsType(source, R.id.tv_sqdate, "field 'tv_sqdate'", TextView.class);
    // The sign view is found once, cast for the field and stored, so unbind can later remove the
    // listener from the same view. A missing id throws at bind time.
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
    DeclareRecordOperatorStatementFragment target = this.target;
    // A second unbind throws. Clearing the target first stops this binding from referring to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageFzr = null;
    target.tv_sqdate = null;
    target.iv_sign = null;
    target.save = null;

    // Removing the listeners releases the anonymous listeners, which capture the fragment.
    viewIvSign.setOnClickListener(null);
    viewIvSign = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
