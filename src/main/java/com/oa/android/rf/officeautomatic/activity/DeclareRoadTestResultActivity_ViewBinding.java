/*
 * Connects DeclareRoadTestResultActivity to its layout. It stores back, the title, score and
 * result labels, and the enter button in the activity's fields. It also attaches debounced
 * listeners to back and enter that call the activity's OnClick with the clicked view. Each lookup
 * throws IllegalStateException if its id is missing or the view has another widget type. unbind
 * drops the activity reference and throws if called again.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareRoadTestResultActivity_ViewBinding implements Unbinder {
  private DeclareRoadTestResultActivity target;

  private View viewBack;

  private View viewEnter;

  public DeclareRoadTestResultActivity_ViewBinding(final DeclareRoadTestResultActivity target,
      View source) {
    this.target = target;

    View view;
    // back is looked up once and used twice: cast into the LinearLayout field, then given the
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    // The score and result labels must exist because onCreate writes to them right after binding.
    target.score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'score'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.ks_result, "field 'result'", TextView.class);
    // enter is stored as a Button and also forwards its clicks, letting OnClick open the answer
    // card by matching its id.
    view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'OnClick'");
    target.enter = Utils.castView(view, R.id.enter, "field 'enter'", Button.class);
    viewEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Null target means unbind already ran, so a second call fails instead of passing silently.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
