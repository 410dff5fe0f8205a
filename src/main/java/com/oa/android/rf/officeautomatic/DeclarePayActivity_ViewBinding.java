/*
 * ButterKnife binding for DeclarePayActivity: the constructor finds each bound id in the source
 * view, casts it and stores it in the activity's package-visible field. For the six ids named in
 * @OnClick it also attaches a debouncing listener that forwards to OnClick, and keeps those six
 * views in its own fields so unbind can detach them later. unbind clears the target, every view
 * field and every listener, and a second call throws.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeclarePayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker that bindings are already cleared.
   */
  private DeclarePayActivity target;

  private View backView;
  private View confirmView;
  private View wxzfView;
  private View qqzfView;
  private View zfbzfView;
  private View buttonView;

  @UiThread
  public DeclarePayActivity_ViewBinding(DeclarePayActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content are
    // found; setContentView must have run first, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeclarePayActivity_ViewBinding(final DeclarePayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the layout lacks the
    // id, so a missing view fails here rather than as a later null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs a posted
    // re-enable after the first one, so rapid repeat taps in that window do not reach OnClick
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // Views without a click handler are found and cast in one step, and no reference to them is
    // kept here.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sfzh = Utils.findRequiredViewAsType(source, R.id.sfzh, "field 'sfzh'", TextView.class);
    target.lxdh = Utils.findRequiredViewAsType(source, R.id.lxdh, "field 'lxdh'", TextView.class);
    target.cylb = Utils.findRequiredViewAsType(source, R.id.cylb, "field 'cylb'", TextView.class);
    target.pxzh = Utils.findRequiredViewAsType(source, R.id.pxzh, "field 'pxzh'", TextView.class);
    target.kskm = Utils.findRequiredViewAsType(source, R.id.kskm, "field 'kskm'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'OnClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.wxpay = Utils.findRequiredViewAsType(source, R.id.wxzfan, "field 'wxpay'", ImageView.class);
    target.qqpay = Utils.findRequiredViewAsType(source, R.id.qqzfan, "field 'qqpay'", ImageView.class);
    target.zfbpay = Utils.findRequiredViewAsType(source, R.id.zfbzfan, "field 'zfbpay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wxzf, "field 'wxzf' and method 'OnClick'");
    target.wxzf = Utils.castView(view, R.id.wxzf, "field 'wxzf'", LinearLayout.class);
    wxzfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqzf, "field 'qqzf' and method 'OnClick'");
    target.qqzf = Utils.castView(view, R.id.qqzf, "field 'qqzf'", LinearLayout.class);
    qqzfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfbzf, "field 'zfbzf' and method 'OnClick'");
    target.zfbzf = Utils.castView(view, R.id.zfbzf, "field 'zfbzf'", LinearLayout.class);
    zfbzfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_button, "field 'button' and method 'OnClick'");
    target.button = Utils.castView(view, R.id.right_button, "field 'button'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclarePayActivity target = this.target;
    // Guards against a second unbind, since target is nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.name = null;
    target.sfzh = null;
    target.lxdh = null;
    target.cylb = null;
    target.pxzh = null;
    target.kskm = null;
    target.money = null;
    target.confirm = null;
    target.wxpay = null;
    target.qqpay = null;
    target.zfbpay = null;
    target.wxzf = null;
    target.qqzf = null;
    target.zfbzf = null;
    target.button = null;
    target.tips = null;
    target.imageView = null;

    // Listeners are removed from the kept views because each anonymous listener holds a reference
    // to the target activity.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    wxzfView.setOnClickListener(null);
    wxzfView = null;
    qqzfView.setOnClickListener(null);
    qqzfView = null;
    zfbzfView.setOnClickListener(null);
    zfbzfView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
