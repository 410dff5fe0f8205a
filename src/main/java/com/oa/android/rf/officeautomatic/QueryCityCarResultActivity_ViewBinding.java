/*
 * Looks up the views of a car-query result screen in a view tree and stores them in fields of a
 * QueryCityCarResultActivity. It also routes clicks on seven checkboxes and one back control to
 * that activity's single onClick method, and unbind() later reverses all of this. The constructor
 * resolves every view by resource id and checks its type; a missing id or a wrong type makes the
 * lookup throw, so construction fails outright rather than leaving a field null. The target and
 * the eight clickable views are kept in fields only so that unbind() can clear the activity's
 * fields and detach the listeners. Construct the binding once, on the UI thread, after the layout
 * is in place, and unbind it exactly once.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this object and calls unbind() when the
 * activity's views are torn down.
 */
public class QueryCityCarResultActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. A null value marks the binding as already cleared, and unbind()
   * checks it for that.
   */
  private QueryCityCarResultActivity target;

  /**
   * This field and the seven view fields below it are stored only so that unbind() can remove
   * their click listeners.
   */
  private View cbSsdwxxView;

  private View cbClxxView;

  private View cbSjxxView;

  private View wyCbSsdwxxView;

  private View wyCbClxxView;

  private View wyCbSjxxView;

  private View wyCbCzxxView;

  /**
   * The back control has no field on the activity, so this field is the binding's only reference
   * to it.
   */
  private View backView;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * set, or the first required lookup throws.
   */
  @UiThread
  public QueryCityCarResultActivity_ViewBinding(QueryCityCarResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Marked for the UI thread because it touches views and attaches listeners. Every lookup
   * searches beneath source, so source must contain all of the ids below.
   */
  @UiThread
  public QueryCityCarResultActivity_ViewBinding(final QueryCityCarResultActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. The same view is cast into a field, remembered for unbind(),
    // and given a listener.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.XyLine = Utils.findRequiredViewAsType(source, R.id.XyLine, "field 'XyLine'", LinearLayout.class);
    // The description names both the field and the handler, so a failed lookup reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.cb_ssdwxx, "field 'cbSsdwxx' and method 'onClick'");
    // The cast is separate from the find because the untyped view is still needed for the listener
    // and for cbSsdwxxView. A view that is not a CheckBox throws here.
    target.cbSsdwxx = Utils.castView(view, R.id.cb_ssdwxx, "field 'cbSsdwxx'", CheckBox.class);
    cbSsdwxxView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. The anonymous class captures target,
    // and the listener stays on the view until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same target.onClick(v), so the activity must tell
        // the sources apart by v itself, for example by its id.
        target.onClick(v);
      }
    });
    // Same find, cast, remember and listen steps as cb_ssdwxx, applied to cb_clxx.
    view = Utils.findRequiredView(source, R.id.cb_clxx, "field 'cbClxx' and method 'onClick'");
    target.cbClxx = Utils.castView(view, R.id.cb_clxx, "field 'cbClxx'", CheckBox.class);
    cbClxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same steps again for cb_sjxx, the last clickable checkbox in the Xy group.
    view = Utils.findRequiredView(source, R.id.cb_sjxx, "field 'cbSjxx' and method 'onClick'");
    target.cbSjxx = Utils.castView(view, R.id.cb_sjxx, "field 'cbSjxx'", CheckBox.class);
    cbSjxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here, plain field bindings follow that get no listener. Each id must still be present,
    // or the lookup throws.
    target.llSsdwxx = Utils.findRequiredViewAsType(source, R.id.ll_ssdwxx, "field 'llSsdwxx'", LinearLayout.class);
    target.llClxx = Utils.findRequiredViewAsType(source, R.id.ll_clxx, "field 'llClxx'", LinearLayout.class);
    target.llSjxx = Utils.findRequiredViewAsType(source, R.id.ll_sjxx, "field 'llSjxx'", LinearLayout.class);
    // llSjxx2 and llSjxx3 sit next to llSjxx. Further down, the text and image fields ending in 2
    // and 3 repeat the first set under their own ids.
    target.llSjxx2 = Utils.findRequiredViewAsType(source, R.id.ll_sjxx2, "field 'llSjxx2'", LinearLayout.class);
    target.llSjxx3 = Utils.findRequiredViewAsType(source, R.id.ll_sjxx3, "field 'llSjxx3'", LinearLayout.class);
    target.tvSsdw = Utils.findRequiredViewAsType(source, R.id.tv_ssdw, "field 'tvSsdw'", TextView.class);
    target.tvDwdh = Utils.findRequiredViewAsType(source, R.id.tv_dwdh, "field 'tvDwdh'", TextView.class);
    target.tvDwdz = Utils.findRequiredViewAsType(source, R.id.tv_dwdz, "field 'tvDwdz'", TextView.class);
    target.tvCpxh = Utils.findRequiredViewAsType(source, R.id.tv_cpxh, "field 'tvCpxh'", TextView.class);
    target.tvClys = Utils.findRequiredViewAsType(source, R.id.tv_clys, "field 'tvClys'", TextView.class);
    target.tvYyzh = Utils.findRequiredViewAsType(source, R.id.tv_yyzh, "field 'tvYyzh'", TextView.class);
    target.tvRllx = Utils.findRequiredViewAsType(source, R.id.tv_rllx, "field 'tvRllx'", TextView.class);
    target.tvDjrq = Utils.findRequiredViewAsType(source, R.id.tv_djrq, "field 'tvDjrq'", TextView.class);
    target.tvFzrq = Utils.findRequiredViewAsType(source, R.id.tv_fzrq, "field 'tvFzrq'", TextView.class);
    target.tvFdjh = Utils.findRequiredViewAsType(source, R.id.tv_fdjh, "field 'tvFdjh'", TextView.class);
    target.tvCjh = Utils.findRequiredViewAsType(source, R.id.tv_cjh, "field 'tvCjh'", TextView.class);
    target.tvSjxm = Utils.findRequiredViewAsType(source, R.id.tv_sjxm, "field 'tvSjxm'", TextView.class);
    target.tvSjxb = Utils.findRequiredViewAsType(source, R.id.tv_sjxb, "field 'tvSjxb'", TextView.class);
    target.tvCylb = Utils.findRequiredViewAsType(source, R.id.tv_cylb, "field 'tvCylb'", TextView.class);
    target.tvZgzh = Utils.findRequiredViewAsType(source, R.id.tv_zgzh, "field 'tvZgzh'", TextView.class);
    target.tvMz = Utils.findRequiredViewAsType(source, R.id.tv_mz, "field 'tvMz'", TextView.class);
    target.tvWhcd = Utils.findRequiredViewAsType(source, R.id.tv_whcd, "field 'tvWhcd'", TextView.class);
    target.tvSfzh = Utils.findRequiredViewAsType(source, R.id.tv_sfzh, "field 'tvSfzh'", TextView.class);
    target.tvLxdh = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'tvLxdh'", TextView.class);
    // Bound as an ImageView. Any other view type under iv_image throws here, as do ivImage2 and
    // ivImage3 below.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvSjxm2 = Utils.findRequiredViewAsType(source, R.id.tv_sjxm2, "field 'tvSjxm2'", TextView.class);
    target.tvSjxb2 = Utils.findRequiredViewAsType(source, R.id.tv_sjxb2, "field 'tvSjxb2'", TextView.class);
    target.tvCylb2 = Utils.findRequiredViewAsType(source, R.id.tv_cylb2, "field 'tvCylb2'", TextView.class);
    target.tvZgzh2 = Utils.findRequiredViewAsType(source, R.id.tv_zgzh2, "field 'tvZgzh2'", TextView.class);
    target.tvMz2 = Utils.findRequiredViewAsType(source, R.id.tv_mz2, "field 'tvMz2'", TextView.class);
    target.tvWhcd2 = Utils.findRequiredViewAsType(source, R.id.tv_whcd2, "field 'tvWhcd2'", TextView.class);
    target.tvSfzh2 = Utils.findRequiredViewAsType(source, R.id.tv_sfzh2, "field 'tvSfzh2'", TextView.class);
    target.tvLxdh2 = Utils.findRequiredViewAsType(source, R.id.tv_lxdh2, "field 'tvLxdh2'", TextView.class);
    target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    target.tvSjxm3 = Utils.findRequiredViewAsType(source, R.id.tv_sjxm3, "field 'tvSjxm3'", TextView.class);
    target.tvSjxb3 = Utils.findRequiredViewAsType(source, R.id.tv_sjxb3, "field 'tvSjxb3'", TextView.class);
    target.tvCylb3 = Utils.findRequiredViewAsType(source, R.id.tv_cylb3, "field 'tvCylb3'", TextView.class);
    target.tvZgzh3 = Utils.findRequiredViewAsType(source, R.id.tv_zgzh3, "field 'tvZgzh3'", TextView.class);
    target.tvMz3 = Utils.findRequiredViewAsType(source, R.id.tv_mz3, "field 'tvMz3'", TextView.class);
    target.tvWhcd3 = Utils.findRequiredViewAsType(source, R.id.tv_whcd3, "field 'tvWhcd3'", TextView.class);
    target.tvSfzh3 = Utils.findRequiredViewAsType(source, R.id.tv_sfzh3, "field 'tvSfzh3'", TextView.class);
    target.tvLxdh3 = Utils.findRequiredViewAsType(source, R.id.tv_lxdh3, "field 'tvLxdh3'", TextView.class);
    target.ivImage3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    // view1 and view2 are bound without a type check, so any kind of View is accepted under these
    // ids.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // The Wy group starts here. It has its own container, four clickable checkboxes and its own
    // text fields, all with ids prefixed wy_.
    target.WyLine = Utils.findRequiredViewAsType(source, R.id.WyLine, "field 'WyLine'", LinearLayout.class);
    // Same pattern as the Xy checkboxes. The field name uses an underscore (wy_cbSsdwxx), while
    // the retained view field is wyCbSsdwxxView.
    view = Utils.findRequiredView(source, R.id.wy_cb_ssdwxx, "field 'wy_cbSsdwxx' and method 'onClick'");
    target.wy_cbSsdwxx = Utils.castView(view, R.id.wy_cb_ssdwxx, "field 'wy_cbSsdwxx'", CheckBox.class);
    wyCbSsdwxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wy_cb_clxx, "field 'wy_cbClxx' and method 'onClick'");
    target.wy_cbClxx = Utils.castView(view, R.id.wy_cb_clxx, "field 'wy_cbClxx'", CheckBox.class);
    wyCbClxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wy_cb_sjxx, "field 'wy_cbSjxx' and method 'onClick'");
    target.wy_cbSjxx = Utils.castView(view, R.id.wy_cb_sjxx, "field 'wy_cbSjxx'", CheckBox.class);
    wyCbSjxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fourth checkbox, wy_cb_czxx, has no match in the Xy group. Its click also goes to
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.wy_cb_czxx, "field 'wy_cbCzxx' and method 'onClick'");
    target.wy_cbCzxx = Utils.castView(view, R.id.wy_cb_czxx, "field 'wy_cbCzxx'", CheckBox.class);
    wyCbCzxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four containers match the four Wy checkboxes one to one by name. Any toggling between
    // them happens in the activity, not here.
    target.wy_llSsdwxx = Utils.findRequiredViewAsType(source, R.id.wy_ll_ssdwxx, "field 'wy_llSsdwxx'", LinearLayout.class);
    target.wy_llClxx = Utils.findRequiredViewAsType(source, R.id.wy_ll_clxx, "field 'wy_llClxx'", LinearLayout.class);
    target.wy_llSjxx = Utils.findRequiredViewAsType(source, R.id.wy_ll_sjxx, "field 'wy_llSjxx'", LinearLayout.class);
    target.wy_llCzxx = Utils.findRequiredViewAsType(source, R.id.wy_ll_czxx, "field 'wy_llCzxx'", LinearLayout.class);
    target.wy_tvSsdw = Utils.findRequiredViewAsType(source, R.id.wy_tv_ssdw, "field 'wy_tvSsdw'", TextView.class);
    target.wy_tvDwdh = Utils.findRequiredViewAsType(source, R.id.wy_tv_dwdh, "field 'wy_tvDwdh'", TextView.class);
    target.wy_tvDwdz = Utils.findRequiredViewAsType(source, R.id.wy_tv_dwdz, "field 'wy_tvDwdz'", TextView.class);
    target.wy_tvCpxh = Utils.findRequiredViewAsType(source, R.id.wy_tv_cpxh, "field 'wy_tvCpxh'", TextView.class);
    target.wy_tvClys = Utils.findRequiredViewAsType(source, R.id.wy_tv_clys, "field 'wy_tvClys'", TextView.class);
    target.wy_tvYyzh = Utils.findRequiredViewAsType(source, R.id.wy_tv_yyzh, "field 'wy_tvYyzh'", TextView.class);
    target.wy_tvRllx = Utils.findRequiredViewAsType(source, R.id.wy_tv_rllx, "field 'wy_tvRllx'", TextView.class);
    target.wy_tvDjrq = Utils.findRequiredViewAsType(source, R.id.wy_tv_djrq, "field 'wy_tvDjrq'", TextView.class);
    target.wy_tvFzrq = Utils.findRequiredViewAsType(source, R.id.wy_tv_fzrq, "field 'wy_tvFzrq'", TextView.class);
    target.wy_tvFdjh = Utils.findRequiredViewAsType(source, R.id.wy_tv_fdjh, "field 'wy_tvFdjh'", TextView.class);
    target.wy_tvCjh = Utils.findRequiredViewAsType(source, R.id.wy_tv_cjh, "field 'wy_tvCjh'", TextView.class);
    target.wy_tvSjxm = Utils.findRequiredViewAsType(source, R.id.wy_tv_sjxm, "field 'wy_tvSjxm'", TextView.class);
    target.wy_tvSjxb = Utils.findRequiredViewAsType(source, R.id.wy_tv_sjxb, "field 'wy_tvSjxb'", TextView.class);
    // wy_tvCsrq has no match among the Xy text fields, just as the Cz fields further down have
    // none.
    target.wy_tvCsrq = Utils.findRequiredViewAsType(source, R.id.wy_tv_csrq, "field 'wy_tvCsrq'", TextView.class);
    target.wy_tvZgzh = Utils.findRequiredViewAsType(source, R.id.wy_tv_zgzh, "field 'wy_tvZgzh'", TextView.class);
    target.wy_tvMz = Utils.findRequiredViewAsType(source, R.id.wy_tv_mz, "field 'wy_tvMz'", TextView.class);
    target.wy_tvWhcd = Utils.findRequiredViewAsType(source, R.id.wy_tv_whcd, "field 'wy_tvWhcd'", TextView.class);
    target.wy_tvSfzh = Utils.findRequiredViewAsType(source, R.id.wy_tv_sfzh, "field 'wy_tvSfzh'", TextView.class);
    target.wy_tvLxdh = Utils.findRequiredViewAsType(source, R.id.wy_tv_lxdh, "field 'wy_tvLxdh'", TextView.class);
    target.wy_tvZdxh = Utils.findRequiredViewAsType(source, R.id.wy_tv_zdxh, "field 'wy_tvZdxh'", TextView.class);
    target.wy_tvZdbh = Utils.findRequiredViewAsType(source, R.id.wy_tv_zdbh, "field 'wy_tvZdbh'", TextView.class);
    target.wy_tvCzxm = Utils.findRequiredViewAsType(source, R.id.wy_tv_czxm, "field 'wy_tvCzxm'", TextView.class);
    target.wy_tvCzlb = Utils.findRequiredViewAsType(source, R.id.wy_tv_czlb, "field 'wy_tvCzlb'", TextView.class);
    target.wy_tvCzzgzh = Utils.findRequiredViewAsType(source, R.id.wy_tv_czzgzh, "field 'wy_tvCzzgzh'", TextView.class);
    target.wy_tvCzdh = Utils.findRequiredViewAsType(source, R.id.wy_tv_czdh, "field 'wy_tvCzdh'", TextView.class);
    target.wy_tvCzsfzh = Utils.findRequiredViewAsType(source, R.id.wy_tv_czsfzh, "field 'wy_tvCzsfzh'", TextView.class);
    target.wy_tvCzdz = Utils.findRequiredViewAsType(source, R.id.wy_tv_czdz, "field 'wy_tvCzdz'", TextView.class);
    target.wy_ivImage = Utils.findRequiredViewAsType(source, R.id.wy_iv_image, "field 'wy_ivImage'", ImageView.class);
    // The description names only the method, because back is not stored on the activity. The view
    // is bound only to get a click listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so that this.target can be nulled before the fields are cleared. A
    // second call then finds null and throws instead of repeating the work.
    QueryCityCarResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the view tree. After this, the
    // activity must not use any of these fields.
    target.titleName = null;
    target.XyLine = null;
    target.cbSsdwxx = null;
    target.cbClxx = null;
    target.cbSjxx = null;
    target.llSsdwxx = null;
    target.llClxx = null;
    target.llSjxx = null;
    target.llSjxx2 = null;
    target.llSjxx3 = null;
    target.tvSsdw = null;
    target.tvDwdh = null;
    target.tvDwdz = null;
    target.tvCpxh = null;
    target.tvClys = null;
    target.tvYyzh = null;
    target.tvRllx = null;
    target.tvDjrq = null;
    target.tvFzrq = null;
    target.tvFdjh = null;
    target.tvCjh = null;
    target.tvSjxm = null;
    target.tvSjxb = null;
    target.tvCylb = null;
    target.tvZgzh = null;
    target.tvMz = null;
    target.tvWhcd = null;
    target.tvSfzh = null;
    target.tvLxdh = null;
    target.ivImage = null;
    target.tvSjxm2 = null;
    target.tvSjxb2 = null;
    target.tvCylb2 = null;
    target.tvZgzh2 = null;
    target.tvMz2 = null;
    target.tvWhcd2 = null;
    target.tvSfzh2 = null;
    target.tvLxdh2 = null;
    target.ivImage2 = null;
    target.tvSjxm3 = null;
    target.tvSjxb3 = null;
    target.tvCylb3 = null;
    target.tvZgzh3 = null;
    target.tvMz3 = null;
    target.tvWhcd3 = null;
    target.tvSfzh3 = null;
    target.tvLxdh3 = null;
    target.ivImage3 = null;
    // view1 and view2 are cleared like the typed fields, even though they were bound without a
    // type check.
    target.view1 = null;
    target.view2 = null;
    // The Wy fields are cleared in the same order in which they were bound. The order matters only
    // for reading; each assignment stands on its own.
    target.WyLine = null;
    target.wy_cbSsdwxx = null;
    target.wy_cbClxx = null;
    target.wy_cbSjxx = null;
    target.wy_cbCzxx = null;
    target.wy_llSsdwxx = null;
    target.wy_llClxx = null;
    target.wy_llSjxx = null;
    target.wy_llCzxx = null;
    target.wy_tvSsdw = null;
    target.wy_tvDwdh = null;
    target.wy_tvDwdz = null;
    target.wy_tvCpxh = null;
    target.wy_tvClys = null;
    target.wy_tvYyzh = null;
    target.wy_tvRllx = null;
    target.wy_tvDjrq = null;
    target.wy_tvFzrq = null;
    target.wy_tvFdjh = null;
    target.wy_tvCjh = null;
    target.wy_tvSjxm = null;
    target.wy_tvSjxb = null;
    target.wy_tvCsrq = null;
    target.wy_tvZgzh = null;
    target.wy_tvMz = null;
    target.wy_tvWhcd = null;
    target.wy_tvSfzh = null;
    target.wy_tvLxdh = null;
    target.wy_tvZdxh = null;
    target.wy_tvZdbh = null;
    target.wy_tvCzxm = null;
    target.wy_tvCzlb = null;
    target.wy_tvCzzgzh = null;
    target.wy_tvCzdh = null;
    target.wy_tvCzsfzh = null;
    target.wy_tvCzdz = null;
    target.wy_ivImage = null;

    // Removing each listener breaks the view-to-activity link that the anonymous listener created
    // by capturing target. Nulling the retained field then releases the view from this binding
    // too.
    cbSsdwxxView.setOnClickListener(null);
    cbSsdwxxView = null;
    cbClxxView.setOnClickListener(null);
    cbClxxView = null;
    cbSjxxView.setOnClickListener(null);
    cbSjxxView = null;
    wyCbSsdwxxView.setOnClickListener(null);
    wyCbSsdwxxView = null;
    wyCbClxxView.setOnClickListener(null);
    wyCbClxxView = null;
    wyCbSjxxView.setOnClickListener(null);
    wyCbSjxxView = null;
    wyCbCzxxView.setOnClickListener(null);
    wyCbCzxxView = null;
    // The back control is handled last. It has no activity field, so this is the only cleanup it
    // needs.
    backView.setOnClickListener(null);
    backView = null;
  }
}
