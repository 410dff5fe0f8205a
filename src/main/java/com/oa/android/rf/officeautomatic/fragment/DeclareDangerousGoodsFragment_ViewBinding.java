/*
 * Wires the nine menu views of DeclareDangerousGoodsFragment to its OnClick method and unwires
 * them in unbind. For each id the constructor fetches the view from source, stores it in its own
 * field and sets a DebouncingOnClickListener whose doClick forwards the view to target.OnClick.
 * All nine listeners route to that one method, so the id switch there, not this class, decides
 * what a tap does. unbind drops the fragment reference and clears each listener.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareDangerousGoodsFragment_ViewBinding implements Unbinder {
    /**
     * Only unbind touches this field. The listeners use the final constructor parameter instead,
     * so clearing this field alone would not stop them.
     */
    private DeclareDangerousGoodsFragment target;

    /**
     * Each view is kept so unbind can detach the same view the listener was set on.
     */
    private View viewCysq;
    private View viewSqjd;
    private View viewKsjf;
    private View viewKsyy;
    private View viewCjcx;
    private View viewCxsq;
    private View viewCxyy;
    private View viewBhsq;
    private View viewZxsq;

    public DeclareDangerousGoodsFragment_ViewBinding(final DeclareDangerousGoodsFragment target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw IllegalStateException naming "method
        // 'OnClick'", so all nine views must be present in the bound view.
        view = Utils.findRequiredView(source, R.id.dangerousgoods_declare_cysq, "method 'OnClick'");
        viewCysq = view;
        // DebouncingOnClickListener turns off a shared enabled flag on each accepted click and
        // posts a task that turns it back on. Two fast taps on any of the bound views therefore
        // produce one OnClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dangerousgoods_declare_sqjd, "method 'OnClick'");
        viewSqjd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // ksjf, ksyy and cxyy are bound like the rest, even though OnClick only shows a toast for
        // them.
        view = Utils.findRequiredView(source, R.id.dangerousgoods_declare_ksjf, "method 'OnClick'");
        viewKsjf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dangerousgoods_declare_ksyy, "method 'OnClick'");
        viewKsyy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dangerousgoods_declare_cjcx, "method 'OnClick'");
        viewCjcx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dangerousgoods_declare_cxsq, "method 'OnClick'");
        viewCxsq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dangerousgoods_declare_cxyy, "method 'OnClick'");
        viewCxyy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dangerousgoods_declare_bhsq, "method 'OnClick'");
        viewBhsq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dangerousgoods_declare_zxsq, "method 'OnClick'");
        viewZxsq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Leaves every view field null, so it is meant to run once per binding.
        this.target = null;

        // Clearing each listener stops taps that arrive after unbind from reaching the fragment.
        viewCysq.setOnClickListener(null);
        viewCysq = null;
        viewSqjd.setOnClickListener(null);
        viewSqjd = null;
        viewKsjf.setOnClickListener(null);
        viewKsjf = null;
        viewKsyy.setOnClickListener(null);
        viewKsyy = null;
        viewCjcx.setOnClickListener(null);
        viewCjcx = null;
        viewCxsq.setOnClickListener(null);
        viewCxsq = null;
        viewCxyy.setOnClickListener(null);
        viewCxyy = null;
        viewBhsq.setOnClickListener(null);
        viewBhsq = null;
        viewZxsq.setOnClickListener(null);
        viewZxsq = null;
    }
}
