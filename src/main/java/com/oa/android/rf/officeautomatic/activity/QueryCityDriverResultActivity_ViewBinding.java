/*
 * Connects the activity's annotated fields to the views in its inflated layout, and its back
 * button to onClick. The constructor looks up each required id in the source view, casts it, and
 * stores it into the matching target field; it then attaches a debounced click listener to the
 * back view. unbind reverses this by nulling every field and detaching the listener. After that
 * the activity holds no view references, and a second unbind call fails.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class QueryCityDriverResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which also marks the binding as
   * cleared.
   */
  private QueryCityDriverResultActivity target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View backView;

  /**
   * Each lookup fails at once if its id is missing from the layout or has the wrong view type,
   * naming the field in the quoted description. Binding therefore has to happen after
   * setContentView.
   */
  public QueryCityDriverResultActivity_ViewBinding(final QueryCityDriverResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    target.DrvLine = Utils.findRequiredViewAsType(source, R.id.DrvLine, "field 'DrvLine'", LinearLayout.class);
    target.sjxm = Utils.findRequiredViewAsType(source, R.id.sjxm, "field 'sjxm'", TextView.class);
    target.sjxb = Utils.findRequiredViewAsType(source, R.id.sjxb, "field 'sjxb'", TextView.class);
    target.bir = Utils.findRequiredViewAsType(source, R.id.tv_bir, "field 'bir'", TextView.class);
    target.zgzh = Utils.findRequiredViewAsType(source, R.id.zgzh, "field 'zgzh'", TextView.class);
    target.cpxh = Utils.findRequiredViewAsType(source, R.id.cpxh, "field 'cpxh'", TextView.class);
    target.whcd = Utils.findRequiredViewAsType(source, R.id.whcd, "field 'whcd'", TextView.class);
    target.sfzh = Utils.findRequiredViewAsType(source, R.id.sfzh, "field 'sfzh'", TextView.class);
    target.lxdh = Utils.findRequiredViewAsType(source, R.id.lxdh, "field 'lxdh'", TextView.class);
    target.sjdz = Utils.findRequiredViewAsType(source, R.id.sjdz, "field 'sjdz'", TextView.class);
    target.imageLine = Utils.findRequiredViewAsType(source, R.id.imageLine, "field 'imageLine'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.XyComLine = Utils.findRequiredViewAsType(source, R.id.XyComLine, "field 'XyComLine'", LinearLayout.class);
    target.xy_qymc = Utils.findRequiredViewAsType(source, R.id.xy_qymc, "field 'xy_qymc'", TextView.class);
    target.xy_qybh = Utils.findRequiredViewAsType(source, R.id.xy_qybh, "field 'xy_qybh'", TextView.class);
    // The layout id xy_qyxkzh is bound to a field named xy_xkzh, so the id and field names differ
    // here. The same applies to wy_qyxkzh further down.
    target.xy_xkzh = Utils.findRequiredViewAsType(source, R.id.xy_qyxkzh, "field 'xy_xkzh'", TextView.class);
    target.xy_qyxz = Utils.findRequiredViewAsType(source, R.id.xy_qyxz, "field 'xy_qyxz'", TextView.class);
    target.xy_frdb = Utils.findRequiredViewAsType(source, R.id.xy_frdb, "field 'xy_frdb'", TextView.class);
    target.xy_frsfzh = Utils.findRequiredViewAsType(source, R.id.xy_frsfzh, "field 'xy_frsfzh'", TextView.class);
    target.xy_lxdh = Utils.findRequiredViewAsType(source, R.id.xy_lxdh, "field 'xy_lxdh'", TextView.class);
    target.xy_zcdz = Utils.findRequiredViewAsType(source, R.id.xy_zcdz, "field 'xy_zcdz'", TextView.class);
    target.xy_jydz = Utils.findRequiredViewAsType(source, R.id.xy_jydz, "field 'xy_jydz'", TextView.class);
    target.xy_clzs = Utils.findRequiredViewAsType(source, R.id.xy_clzs, "field 'xy_clzs'", TextView.class);
    target.xy_sjzs = Utils.findRequiredViewAsType(source, R.id.xy_sjzs, "field 'xy_sjzs'", TextView.class);
    target.QxComLine = Utils.findRequiredViewAsType(source, R.id.QxComLine, "field 'QxComLine'", LinearLayout.class);
    target.qx_qymc = Utils.findRequiredViewAsType(source, R.id.qx_qymc, "field 'qx_qymc'", TextView.class);
    target.qx_gszh = Utils.findRequiredViewAsType(source, R.id.qx_gszh, "field 'qx_gszh'", TextView.class);
    target.qx_fzrxm = Utils.findRequiredViewAsType(source, R.id.qx_fzrxm, "field 'qx_fzrxm'", TextView.class);
    target.qx_sfzh = Utils.findRequiredViewAsType(source, R.id.qx_sfzh, "field 'qx_sfzh'", TextView.class);
    target.qx_lxdh = Utils.findRequiredViewAsType(source, R.id.qx_lxdh, "field 'qx_lxdh'", TextView.class);
    target.qx_qyxz = Utils.findRequiredViewAsType(source, R.id.qx_qyxz, "field 'qx_qyxz'", TextView.class);
    target.qx_jylx = Utils.findRequiredViewAsType(source, R.id.qx_jylx, "field 'qx_jylx'", TextView.class);
    target.qx_yhlx = Utils.findRequiredViewAsType(source, R.id.qx_yhlx, "field 'qx_yhlx'", TextView.class);
    target.qx_jydz = Utils.findRequiredViewAsType(source, R.id.qx_jydz, "field 'qx_jydz'", TextView.class);
    target.WyComLine = Utils.findRequiredViewAsType(source, R.id.WyComLine, "field 'WyComLine'", LinearLayout.class);
    target.wy_qymc = Utils.findRequiredViewAsType(source, R.id.wy_qymc, "field 'wy_qymc'", TextView.class);
    target.wy_qybh = Utils.findRequiredViewAsType(source, R.id.wy_qybh, "field 'wy_qybh'", TextView.class);
    target.wy_xkzh = Utils.findRequiredViewAsType(source, R.id.wy_qyxkzh, "field 'wy_xkzh'", TextView.class);
    target.wy_frdb = Utils.findRequiredViewAsType(source, R.id.wy_frdb, "field 'wy_frdb'", TextView.class);
    target.wy_frsfzh = Utils.findRequiredViewAsType(source, R.id.wy_frsfzh, "field 'wy_frsfzh'", TextView.class);
    target.wy_lxdh = Utils.findRequiredViewAsType(source, R.id.wy_lxdh, "field 'wy_lxdh'", TextView.class);
    target.wy_zczj = Utils.findRequiredViewAsType(source, R.id.wy_zczj, "field 'wy_zczj'", TextView.class);
    target.wy_zcdz = Utils.findRequiredViewAsType(source, R.id.wy_zcdz, "field 'wy_zcdz'", TextView.class);
    target.wy_jydz = Utils.findRequiredViewAsType(source, R.id.wy_jydz, "field 'wy_jydz'", TextView.class);
    // The back button needs no field of its own; it is found only to attach the click handler, and
    // the "method 'onClick'" text labels the failure message.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on back calls finish only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the binding in reverse. The target is taken and nulled first, so a second call hits the
   * check and throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    QueryCityDriverResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected once the activity is done with them, but any
    // later access to these fields in the activity will hit null.
    target.titleName = null;
    target.DrvLine = null;
    target.sjxm = null;
    target.sjxb = null;
    target.bir = null;
    target.zgzh = null;
    target.cpxh = null;
    target.whcd = null;
    target.sfzh = null;
    target.lxdh = null;
    target.sjdz = null;
    target.imageLine = null;
    target.image = null;
    target.XyComLine = null;
    target.xy_qymc = null;
    target.xy_qybh = null;
    target.xy_xkzh = null;
    target.xy_qyxz = null;
    target.xy_frdb = null;
    target.xy_frsfzh = null;
    target.xy_lxdh = null;
    target.xy_zcdz = null;
    target.xy_jydz = null;
    target.xy_clzs = null;
    target.xy_sjzs = null;
    target.QxComLine = null;
    target.qx_qymc = null;
    target.qx_gszh = null;
    target.qx_fzrxm = null;
    target.qx_sfzh = null;
    target.qx_lxdh = null;
    target.qx_qyxz = null;
    target.qx_jylx = null;
    target.qx_yhlx = null;
    target.qx_jydz = null;
    target.WyComLine = null;
    target.wy_qymc = null;
    target.wy_qybh = null;
    target.wy_xkzh = null;
    target.wy_frdb = null;
    target.wy_frsfzh = null;
    target.wy_lxdh = null;
    target.wy_zczj = null;
    target.wy_zcdz = null;
    target.wy_jydz = null;

    // The listener is removed before the reference is dropped, so the back view no longer calls
    // into the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
