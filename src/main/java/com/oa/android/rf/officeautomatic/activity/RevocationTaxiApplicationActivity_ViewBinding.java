/*
 * Fills the view fields of a RevocationTaxiApplicationActivity from its layout and sends clicks on
 * the submit and back views to the activity's OnClick method. The constructor does every lookup
 * and attaches both listeners at once. unbind undoes that work: it nulls each field the
 * constructor set and detaches both listeners, so the activity no longer holds views after
 * teardown. It may be called only once.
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

public class RevocationTaxiApplicationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind call, which is how a second call is detected.
     */
    private RevocationTaxiApplicationActivity target;

    /**
     * The submit and back views are kept so that unbind can remove their listeners; back has no
     * activity field of its own, so this is its only reference.
     */
    private View submitView;

    private View backView;

    public RevocationTaxiApplicationActivity_ViewBinding(final RevocationTaxiApplicationActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is missing from source or the view is
        // not of the given class; the quoted text names the field in that error.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
        target.mz = Utils.findRequiredViewAsType(source, R.id.tv_mz, "field 'mz'", TextView.class);
        target.xb = Utils.findRequiredViewAsType(source, R.id.tv_xb, "field 'xb'", TextView.class);
        target.sfzh = Utils.findRequiredViewAsType(source, R.id.tv_sfzh, "field 'sfzh'", TextView.class);
        target.zzmm = Utils.findRequiredViewAsType(source, R.id.tv_zzmm, "field 'zzmm'", TextView.class);
        target.whcd = Utils.findRequiredViewAsType(source, R.id.tv_whcd, "field 'whcd'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phone'", TextView.class);
        target.zjcx = Utils.findRequiredViewAsType(source, R.id.tv_zjcx, "field 'zjcx'", TextView.class);
        target.hjdz = Utils.findRequiredViewAsType(source, R.id.tv_hjdz, "field 'hjdz'", TextView.class);
        target.xzdz = Utils.findRequiredViewAsType(source, R.id.tv_xzdz, "field 'xzdz'", TextView.class);
        target.dabh = Utils.findRequiredViewAsType(source, R.id.tv_dabh, "field 'dabh'", TextView.class);
        target.cltime = Utils.findRequiredViewAsType(source, R.id.tv_cltime, "field 'cltime'", TextView.class);
        target.cylb = Utils.findRequiredViewAsType(source, R.id.tv_cylb, "field 'cylb'", TextView.class);
        target.zgz = Utils.findRequiredViewAsType(source, R.id.tv_zgz, "field 'zgz'", TextView.class);
        target.lzfs = Utils.findRequiredViewAsType(source, R.id.tv_lzfs, "field 'lzfs'", TextView.class);
        target.sjr = Utils.findRequiredViewAsType(source, R.id.tv_sjr, "field 'sjr'", TextView.class);
        target.sjrphone = Utils.findRequiredViewAsType(source, R.id.tv_sjrphone, "field 'sjrphone'", TextView.class);
        target.txdz = Utils.findRequiredViewAsType(source, R.id.tv_txdz, "field 'txdz'", TextView.class);
        target.Ly = Utils.findRequiredViewAsType(source, R.id.Ly, "field 'Ly'", LinearLayout.class);
        // Looked up once as a plain View so the same object can serve both as the submit field,
        // after the cast, and as the host of the click listener.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        submitView = view;
        // Butter Knife's debouncing listener ignores a click that arrives before the previous one
        // has been released, so a rapid double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Back gets a listener but no field; OnClick receives the clicked view and can tell submit
        // from back by its id.
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RevocationTaxiApplicationActivity target = this.target;
        // A second unbind finds target already nulled and throws, instead of writing to the fields
        // of an activity that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.name = null;
        target.mz = null;
        target.xb = null;
        target.sfzh = null;
        target.zzmm = null;
        target.whcd = null;
        target.phone = null;
        target.zjcx = null;
        target.hjdz = null;
        target.xzdz = null;
        target.dabh = null;
        target.cltime = null;
        target.cylb = null;
        target.zgz = null;
        target.lzfs = null;
        target.sjr = null;
        target.sjrphone = null;
        target.txdz = null;
        target.Ly = null;
        target.submit = null;

        // The anonymous listeners capture target, so they are detached before the view references
        // are dropped.
        submitView.setOnClickListener((View.OnClickListener) null);
        submitView = null;
        backView.setOnClickListener((View.OnClickListener) null);
        backView = null;
    }
}
