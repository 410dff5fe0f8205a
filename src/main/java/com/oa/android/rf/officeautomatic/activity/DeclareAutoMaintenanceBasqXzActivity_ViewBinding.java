/*
 * Binds the notice screen of DeclareAutoMaintenanceBasqXzActivity on top of the views its parent
 * binding already wires. It routes the back, agree and disagree clicks to the activity's single
 * OnClick method. The constructor runs super first, so the parent's views are bound before these
 * fields are assigned. unbind reverses the order: it clears this level's target, then delegates
 * upward.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareAutoMaintenanceBasqXzActivity_ViewBinding extends DeclareHighWayBasqXzActivity_ViewBinding {
  private DeclareAutoMaintenanceBasqXzActivity target;

  private View backView;

  private View agreeView;

  private View unagreeView;

  /**
   * Each required lookup throws IllegalStateException naming the quoted field or method when the
   * id is absent from source. A layout missing any of these ids therefore fails here, not later on
   * a null field.
   */
  public DeclareAutoMaintenanceBasqXzActivity_ViewBinding(final DeclareAutoMaintenanceBasqXzActivity target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on back does
    // not reach OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // These views are only stored, with no listener, so the activity reads or fills them but never
    // hears their clicks.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group_lb1, "field 'group'", RadioGroup.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.Line1, "field 'line1'", LinearLayout.class);
    target.sqxz = Utils.findRequiredViewAsType(source, R.id.sqxz, "field 'sqxz'", TextView.class);
    target.sqtjbt = Utils.findRequiredViewAsType(source, R.id.sqtjbt, "field 'sqtjbt'", TextView.class);
    target.sqtj = Utils.findRequiredViewAsType(source, R.id.sqtj, "field 'sqtj'", TextView.class);
    target.sqclbt = Utils.findRequiredViewAsType(source, R.id.sqclbt, "field 'sqclbt'", TextView.class);
    target.sqcl = Utils.findRequiredViewAsType(source, R.id.sqcl, "field 'sqcl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xz_agree, "field 'agree' and method 'OnClick'");
    target.agree = Utils.castView(view, R.id.xz_agree, "field 'agree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The disagree view is only wired for clicks; the activity keeps no field for it and must tell
    // it apart by id in OnClick.
    view = Utils.findRequiredView(source, R.id.xz_unagree, "method 'OnClick'");
    unagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the null target is the only record that unbinding has
    // already happened.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    super.unbind();
  }
}
