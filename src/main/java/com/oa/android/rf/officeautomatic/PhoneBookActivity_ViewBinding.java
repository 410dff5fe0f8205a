/*
 * Links PhoneBookActivity's annotated view fields and its back-click handler to the views of its
 * layout, and undoes this on unbind. The one-argument constructor searches from the window's decor
 * view, so setContentView must already have run. Each required lookup throws if the id is missing
 * or the view has the wrong type, and the message names the quoted field. unbind clears the fields
 * and the listener, and it may be called only once.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneBookActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects this and throws.
   */
  private PhoneBookActivity target;

  /**
   * Kept only so that unbind can remove the listener it set.
   */
  private View backClickView;

  @UiThread
  public PhoneBookActivity_ViewBinding(PhoneBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneBookActivity_ViewBinding(final PhoneBookActivity target, View source) {
    this.target = target;

    View view;
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so back cannot call finish twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneBookActivity target = this.target;
    // A second unbind throws instead of setting fields on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortListView = null;
    target.tvTitle = null;
    target.llPhone = null;
    target.flEmpty = null;
    target.et_user_name = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
