/*
 * Connects SettingFragment's layout to its @BindView fields and its OnClick handler, and undoes
 * this in unbind. Seven views are both assigned to a fragment field and given a debouncing click
 * listener, while six text views are only assigned. The clickable views are also kept in this
 * object's own fields, because unbind must remove their listeners after it has nulled the
 * fragment's fields.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it becomes null once unbind has run.
   */
  private SettingFragment target;

  private View viewBack;

  private View viewGesturelock;

  private View viewSetface;

  private View viewWlkecb;

  private View viewChangepwd;

  private View viewAbout;

  private View viewQuit;

  /**
   * Runs on the main thread. An absent id, or a view of the wrong class, makes the Utils helpers
   * throw an IllegalStateException that names the field or method.
   */
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // When a view is both a field and a click target, it is found once and then cast, and the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    // castView checks that the view is a LinearLayout before assigning it. The same view object is
    // also stored untyped in viewBack for unbind.
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    // Debounced so that rapid repeat taps reach OnClick only once. The clicked view is passed on
    // so OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Field-only view: the lookup and the cast happen in one call, and no listener is set.
    target.yhmc = Utils.findRequiredViewAsType(source, R.id.yhmc, "field 'yhmc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gesturelock, "field 'gesturelock' and method 'OnClick'");
    target.gesturelock = Utils.castView(view, R.id.gesturelock, "field 'gesturelock'", LinearLayout.class);
    viewGesturelock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setface, "field 'setFace' and method 'OnClick'");
    target.setFace = Utils.castView(view, R.id.setface, "field 'setFace'", LinearLayout.class);
    viewSetface = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wlkecb, "field 'wlkecb' and method 'OnClick'");
    target.wlkecb = Utils.castView(view, R.id.wlkecb, "field 'wlkecb'", LinearLayout.class);
    viewWlkecb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.changepwd, "field 'changepwd' and method 'OnClick'");
    target.changepwd = Utils.castView(view, R.id.changepwd, "field 'changepwd'", LinearLayout.class);
    viewChangepwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'OnClick'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", LinearLayout.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.quit, "field 'quit' and method 'OnClick'");
    // quit is a TextView, unlike the LinearLayout rows above, because the cast type follows each
    // field's declared type.
    target.quit = Utils.castView(view, R.id.quit, "field 'quit'", TextView.class);
    viewQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // These five labels are only assigned; SettingFragment sets their typefaces right after
    // binding.
    target.tv_mm = Utils.findRequiredViewAsType(source, R.id.tv_mm, "field 'tv_mm'", TextView.class);
    target.tv_sssz = Utils.findRequiredViewAsType(source, R.id.tv_sssz, "field 'tv_sssz'", TextView.class);
    target.tv_gywm = Utils.findRequiredViewAsType(source, R.id.tv_gywm, "field 'tv_gywm'", TextView.class);
    target.tv_rlsb = Utils.findRequiredViewAsType(source, R.id.tv_rlsb, "field 'tv_rlsb'", TextView.class);
    target.tv_txl = Utils.findRequiredViewAsType(source, R.id.tv_txl, "field 'tv_txl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept because this.target is cleared before the fragment's fields are nulled
    // through it.
    SettingFragment target = this.target;
    // A second call to unbind throws here instead of failing on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every @BindView field is reset, so the fragment holds no views after unbind.
    target.back = null;
    target.yhmc = null;
    target.gesturelock = null;
    target.setFace = null;
    target.wlkecb = null;
    target.changepwd = null;
    target.about = null;
    target.quit = null;
    target.tv_mm = null;
    target.tv_sssz = null;
    target.tv_gywm = null;
    target.tv_rlsb = null;
    target.tv_txl = null;

    // The listeners capture the fragment, so they are removed from the views kept here before the
    // views themselves are dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGesturelock.setOnClickListener(null);
    viewGesturelock = null;
    viewSetface.setOnClickListener(null);
    viewSetface = null;
    viewWlkecb.setOnClickListener(null);
    viewWlkecb = null;
    viewChangepwd.setOnClickListener(null);
    viewChangepwd = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewQuit.setOnClickListener(null);
    viewQuit = null;
  }
}
