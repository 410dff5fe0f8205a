/*
 * Connects QueryProvinceResultActivity's annotated fields and its back-button handler to views in
 * a given view hierarchy, and undoes that link on unbind. The constructor looks up each view by
 * id, checks its type and stores it in the matching field of the target. It then installs a click
 * listener on the back view that calls target.OnClick. unbind clears every field the constructor
 * set, removes the listener and drops the target, so the activity's bound fields are usable only
 * between construction and unbind. ButterKnife.bind(this) in the activity's onCreate finds this
 * class by its name and creates it.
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

/**
 * Implements ButterKnife's Unbinder, so the object returned by ButterKnife.bind can release the
 * views later.
 */
public class QueryProvinceResultActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; kept so unbind can null those fields, and set to null
     * itself at the end of unbind.
     */
    private QueryProvinceResultActivity target;

    private View backView;

    /**
     * source is the root of the hierarchy to search; ButterKnife.bind(Activity) passes the
     * window's decor view, so every id below must exist in the inflated layout or construction
     * throws.
     */
    public QueryProvinceResultActivity_ViewBinding(final QueryProvinceResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // is not a TextView; the quoted text names the field in that message.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
        // The four panel containers are bound as LinearLayout so onInitViews can change their
        // visibility; each one is followed by the fields for its panel.
        target.CyryResultLine = Utils.findRequiredViewAsType(source, R.id.CyryResultLine, "field 'CyryResultLine'", LinearLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.sfzh = Utils.findRequiredViewAsType(source, R.id.sfzh, "field 'sfzh'", TextView.class);
        target.cyzglb = Utils.findRequiredViewAsType(source, R.id.cyzglb, "field 'cyzglb'", TextView.class);
        target.fzdate = Utils.findRequiredViewAsType(source, R.id.fzdate, "field 'fzdate'", TextView.class);
        target.enddate = Utils.findRequiredViewAsType(source, R.id.enddate, "field 'enddate'", TextView.class);
        target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        // The only field bound as an ImageView; it receives the decoded photo.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.JyyhResultLine = Utils.findRequiredViewAsType(source, R.id.JyyhResultLine, "field 'JyyhResultLine'", LinearLayout.class);
        target.yhmc = Utils.findRequiredViewAsType(source, R.id.yhmc, "field 'yhmc'", TextView.class);
        target.jyfw = Utils.findRequiredViewAsType(source, R.id.jyfw, "field 'jyfw'", TextView.class);
        target.yh_state = Utils.findRequiredViewAsType(source, R.id.yh_state, "field 'yh_state'", TextView.class);
        target.yh_fzdate = Utils.findRequiredViewAsType(source, R.id.yh_fzdate, "field 'yh_fzdate'", TextView.class);
        target.hylb = Utils.findRequiredViewAsType(source, R.id.hylb, "field 'hylb'", TextView.class);
        target.xkzh = Utils.findRequiredViewAsType(source, R.id.xkzh, "field 'xkzh'", TextView.class);
        target.frdb = Utils.findRequiredViewAsType(source, R.id.frdb, "field 'frdb'", TextView.class);
        target.fzjg = Utils.findRequiredViewAsType(source, R.id.fzjg, "field 'fzjg'", TextView.class);
        target.yh_addr = Utils.findRequiredViewAsType(source, R.id.yh_addr, "field 'yh_addr'", TextView.class);
        target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
        // The passenger-vehicle fields, each prefixed ky_, are bound in the order the activity
        // declares them.
        target.KyResultLine = Utils.findRequiredViewAsType(source, R.id.KyResultLine, "field 'KyResultLine'", LinearLayout.class);
        target.ky_cpys = Utils.findRequiredViewAsType(source, R.id.ky_cpys, "field 'ky_cpys'", TextView.class);
        target.ky_sfd = Utils.findRequiredViewAsType(source, R.id.ky_sfd, "field 'ky_sfd'", TextView.class);
        target.ky_ddd = Utils.findRequiredViewAsType(source, R.id.ky_ddd, "field 'ky_ddd'", TextView.class);
        target.ky_tjd = Utils.findRequiredViewAsType(source, R.id.ky_tjd, "field 'ky_tjd'", TextView.class);
        target.ky_seat = Utils.findRequiredViewAsType(source, R.id.ky_seat, "field 'ky_seat'", TextView.class);
        target.ky_xkzh = Utils.findRequiredViewAsType(source, R.id.ky_xkzh, "field 'ky_xkzh'", TextView.class);
        target.ky_yylc = Utils.findRequiredViewAsType(source, R.id.ky_yylc, "field 'ky_yylc'", TextView.class);
        target.ky_cph = Utils.findRequiredViewAsType(source, R.id.ky_cph, "field 'ky_cph'", TextView.class);
        target.ky_type = Utils.findRequiredViewAsType(source, R.id.ky_type, "field 'ky_type'", TextView.class);
        target.ky_yszh = Utils.findRequiredViewAsType(source, R.id.ky_yszh, "field 'ky_yszh'", TextView.class);
        target.ky_xlname = Utils.findRequiredViewAsType(source, R.id.ky_xlname, "field 'ky_xlname'", TextView.class);
        target.ky_xkdate = Utils.findRequiredViewAsType(source, R.id.ky_xkdate, "field 'ky_xkdate'", TextView.class);
        target.ky_yhname = Utils.findRequiredViewAsType(source, R.id.ky_yhname, "field 'ky_yhname'", TextView.class);
        // The cargo-vehicle fields, each prefixed hy_, follow; loadCargoVehicleInfo writes every
        // one of them.
        target.HyResultLine = Utils.findRequiredViewAsType(source, R.id.HyResultLine, "field 'HyResultLine'", LinearLayout.class);
        target.hy_cph = Utils.findRequiredViewAsType(source, R.id.hy_cph, "field 'hy_cph'", TextView.class);
        target.hy_type = Utils.findRequiredViewAsType(source, R.id.hy_type, "field 'hy_type'", TextView.class);
        target.hy_cpys = Utils.findRequiredViewAsType(source, R.id.hy_cpys, "field 'hy_cpys'", TextView.class);
        target.hy_zs = Utils.findRequiredViewAsType(source, R.id.hy_zs, "field 'hy_zs'", TextView.class);
        target.hy_cc = Utils.findRequiredViewAsType(source, R.id.hy_cc, "field 'hy_cc'", TextView.class);
        target.hy_ck = Utils.findRequiredViewAsType(source, R.id.hy_ck, "field 'hy_ck'", TextView.class);
        target.hy_cg = Utils.findRequiredViewAsType(source, R.id.hy_cg, "field 'hy_cg'", TextView.class);
        target.hy_seat = Utils.findRequiredViewAsType(source, R.id.hy_seat, "field 'hy_seat'", TextView.class);
        target.hy_cpxh = Utils.findRequiredViewAsType(source, R.id.hy_cpxh, "field 'hy_cpxh'", TextView.class);
        target.hy_fdjh = Utils.findRequiredViewAsType(source, R.id.hy_fdjh, "field 'hy_fdjh'", TextView.class);
        target.hy_dph = Utils.findRequiredViewAsType(source, R.id.hy_dph, "field 'hy_dph'", TextView.class);
        target.hy_cllb = Utils.findRequiredViewAsType(source, R.id.hy_cllb, "field 'hy_cllb'", TextView.class);
        target.hy_yyzt = Utils.findRequiredViewAsType(source, R.id.hy_yyzt, "field 'hy_yyzt'", TextView.class);
        target.hy_cfzdate = Utils.findRequiredViewAsType(source, R.id.hy_cfzdate, "field 'hy_cfzdate'", TextView.class);
        target.hy_bcnsdate = Utils.findRequiredViewAsType(source, R.id.hy_bcnsdate, "field 'hy_bcnsdate'", TextView.class);
        target.hy_xcnsdate = Utils.findRequiredViewAsType(source, R.id.hy_xcnsdate, "field 'hy_xcnsdate'", TextView.class);
        target.hy_jyfw = Utils.findRequiredViewAsType(source, R.id.hy_jyfw, "field 'hy_jyfw'", TextView.class);
        target.hy_hylb = Utils.findRequiredViewAsType(source, R.id.hy_hylb, "field 'hy_hylb'", TextView.class);
        target.hy_yszh = Utils.findRequiredViewAsType(source, R.id.hy_yszh, "field 'hy_yszh'", TextView.class);
        target.hy_fzjg = Utils.findRequiredViewAsType(source, R.id.hy_fzjg, "field 'hy_fzjg'", TextView.class);
        target.hy_yhmc = Utils.findRequiredViewAsType(source, R.id.hy_yhmc, "field 'hy_yhmc'", TextView.class);
        target.hy_ygjg = Utils.findRequiredViewAsType(source, R.id.hy_ygjg, "field 'hy_ygjg'", TextView.class);
        target.hy_czname = Utils.findRequiredViewAsType(source, R.id.hy_czname, "field 'hy_czname'", TextView.class);
        target.hy_tel = Utils.findRequiredViewAsType(source, R.id.hy_tel, "field 'hy_tel'", TextView.class);
        // Looked up without a type check because only View.setOnClickListener is needed; the
        // description names the handler method in the error message if the id is absent.
        backView = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so quick repeated taps on back reach OnClick once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Delegates to the activity's @OnClick method, which checks the view id itself.
                target.OnClick(v);
            }
        });
    }

    /**
     * Clears references so the views can be released along with the activity; after this call, the
     * activity's bound fields are null and must not be used.
     */
    @Override
    public void unbind() {
        // A local copy is needed because this.target is cleared last.
        QueryProvinceResultActivity target = this.target;

        // Fields are cleared in the same order the constructor bound them.
        target.titleName = null;
        target.CyryResultLine = null;
        target.name = null;
        target.sfzh = null;
        target.cyzglb = null;
        target.fzdate = null;
        target.enddate = null;
        target.addr = null;
        target.state = null;
        target.phone = null;
        target.ivImage = null;
        target.JyyhResultLine = null;
        target.yhmc = null;
        target.jyfw = null;
        target.yh_state = null;
        target.yh_fzdate = null;
        target.hylb = null;
        target.xkzh = null;
        target.frdb = null;
        target.fzjg = null;
        target.yh_addr = null;
        target.tel = null;
        target.KyResultLine = null;
        target.ky_cpys = null;
        target.ky_sfd = null;
        target.ky_ddd = null;
        target.ky_tjd = null;
        target.ky_seat = null;
        target.ky_xkzh = null;
        target.ky_yylc = null;
        target.ky_cph = null;
        target.ky_type = null;
        target.ky_yszh = null;
        target.ky_xlname = null;
        target.ky_xkdate = null;
        target.ky_yhname = null;
        target.HyResultLine = null;
        target.hy_cph = null;
        target.hy_type = null;
        target.hy_cpys = null;
        target.hy_zs = null;
        target.hy_cc = null;
        target.hy_ck = null;
        target.hy_cg = null;
        target.hy_seat = null;
        target.hy_cpxh = null;
        target.hy_fdjh = null;
        target.hy_dph = null;
        target.hy_cllb = null;
        target.hy_yyzt = null;
        target.hy_cfzdate = null;
        target.hy_bcnsdate = null;
        target.hy_xcnsdate = null;
        target.hy_jyfw = null;
        target.hy_hylb = null;
        target.hy_yszh = null;
        target.hy_fzjg = null;
        target.hy_yhmc = null;
        target.hy_ygjg = null;
        target.hy_czname = null;
        target.hy_tel = null;

        // Removing the listener cuts the path from the view back to the activity through the
        // anonymous class, which holds target.
        backView.setOnClickListener(null);
        backView = null;

        // Dropping the target last ends this binding's hold on the activity.
        this.target = null;
    }
}
