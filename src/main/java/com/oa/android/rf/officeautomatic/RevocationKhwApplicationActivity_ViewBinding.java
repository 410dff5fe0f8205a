/*
 * Connects the views of RevocationKhwApplicationActivity's layout to its fields, sends clicks on
 * the submit and back views to its OnClick method, and undoes all of it on unbind. The constructor
 * finds each view by id under a root view and assigns it to a field on the activity. It casts the
 * submit view to Button and attaches a debouncing listener to both the submit and back views. The
 * binding keeps the activity and the two clickable views so unbind can reach them later. Unbind
 * clears every field and both listeners, and it can run only once, because a second call finds
 * target null and throws.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RevocationKhwApplicationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private RevocationKhwApplicationActivity target;

  /**
   * Holds the same view as target.submit, so unbind can still remove the listener after the
   * activity's field has been cleared.
   */
  private View viewSubmit;

  /**
   * The back view has no field on the activity, so this reference is the only way unbind can reach
   * its listener.
   */
  private View viewBack;

  @UiThread
  public RevocationKhwApplicationActivity_ViewBinding(RevocationKhwApplicationActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window; setContentView must already have run, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevocationKhwApplicationActivity_ViewBinding(final RevocationKhwApplicationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the field in its message, if the id is
    // missing under source or the view has a different class, so the layout must contain every id
    // listed here.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.cylb = Utils.findRequiredViewAsType(source, R.id.tv_cylb, "field 'cylb'", TextView.class);
    target.sqlx = Utils.findRequiredViewAsType(source, R.id.tv_sqlx, "field 'sqlx'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.mz = Utils.findRequiredViewAsType(source, R.id.tv_mz, "field 'mz'", TextView.class);
    target.sfzbyd = Utils.findRequiredViewAsType(source, R.id.tv_sfzbyd, "field 'sfzbyd'", TextView.class);
    target.sfzh = Utils.findRequiredViewAsType(source, R.id.tv_sfzh, "field 'sfzh'", TextView.class);
    target.xb = Utils.findRequiredViewAsType(source, R.id.tv_xb, "field 'xb'", TextView.class);
    target.csrq = Utils.findRequiredViewAsType(source, R.id.tv_csrq, "field 'csrq'", TextView.class);
    target.whcd = Utils.findRequiredViewAsType(source, R.id.tv_whcd, "field 'whcd'", TextView.class);
    target.zzmm = Utils.findRequiredViewAsType(source, R.id.tv_zzmm, "field 'zzmm'", TextView.class);
    target.gqzy = Utils.findRequiredViewAsType(source, R.id.tv_gqzy, "field 'gqzy'", TextView.class);
    target.lxdh = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'lxdh'", TextView.class);
    target.jszbyd = Utils.findRequiredViewAsType(source, R.id.tv_jszbyd, "field 'jszbyd'", TextView.class);
    target.dabh = Utils.findRequiredViewAsType(source, R.id.tv_dabh, "field 'dabh'", TextView.class);
    target.zjcx = Utils.findRequiredViewAsType(source, R.id.tv_zjcx, "field 'zjcx'", TextView.class);
    target.jzfzjg = Utils.findRequiredViewAsType(source, R.id.tv_jzfzjg, "field 'jzfzjg'", TextView.class);
    target.cltime = Utils.findRequiredViewAsType(source, R.id.tv_cltime, "field 'cltime'", TextView.class);
    target.fztime = Utils.findRequiredViewAsType(source, R.id.tv_fztime, "field 'fztime'", TextView.class);
    target.yxq = Utils.findRequiredViewAsType(source, R.id.tv_yxq, "field 'yxq'", TextView.class);
    target.hjdz = Utils.findRequiredViewAsType(source, R.id.tv_hjdz, "field 'hjdz'", TextView.class);
    target.xzdz = Utils.findRequiredViewAsType(source, R.id.tv_xzdz, "field 'xzdz'", TextView.class);
    target.gafzjg = Utils.findRequiredViewAsType(source, R.id.tv_gafzjg, "field 'gafzjg'", TextView.class);
    target.lzfs = Utils.findRequiredViewAsType(source, R.id.tv_lzfs, "field 'lzfs'", TextView.class);
    target.sjr = Utils.findRequiredViewAsType(source, R.id.tv_sjr, "field 'sjr'", TextView.class);
    target.sjrphone = Utils.findRequiredViewAsType(source, R.id.tv_sjrphone, "field 'sjrphone'", TextView.class);
    target.txdz = Utils.findRequiredViewAsType(source, R.id.tv_txdz, "field 'txdz'", TextView.class);
    // Ly and SchoolLine are bound as LinearLayout containers, not as text views.
    target.Ly = Utils.findRequiredViewAsType(source, R.id.Ly, "field 'Ly'", LinearLayout.class);
    target.SchoolLine = Utils.findRequiredViewAsType(source, R.id.SchoolLine, "field 'SchoolLine'", LinearLayout.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'school'", TextView.class);
    // One lookup serves both the submit field and the click handler, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    // The debouncing listener ignores a second click that arrives before the main looper
    // re-enables clicks, so a quick double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same OnClick, and the activity tells the two views apart by
        // their id.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RevocationKhwApplicationActivity target = this.target;
    // Reads target into a local and checks it before clearing, so a second unbind fails loudly
    // instead of acting on a null activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.cylb = null;
    target.sqlx = null;
    target.name = null;
    target.mz = null;
    target.sfzbyd = null;
    target.sfzh = null;
    target.xb = null;
    target.csrq = null;
    target.whcd = null;
    target.zzmm = null;
    target.gqzy = null;
    target.lxdh = null;
    target.jszbyd = null;
    target.dabh = null;
    target.zjcx = null;
    target.jzfzjg = null;
    target.cltime = null;
    target.fztime = null;
    target.yxq = null;
    target.hjdz = null;
    target.xzdz = null;
    target.gafzjg = null;
    target.lzfs = null;
    target.sjr = null;
    target.sjrphone = null;
    target.txdz = null;
    target.Ly = null;
    target.SchoolLine = null;
    target.school = null;
    target.submit = null;

    // The listeners are also removed because each anonymous listener holds the activity; after
    // this, the views no longer reach it.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
