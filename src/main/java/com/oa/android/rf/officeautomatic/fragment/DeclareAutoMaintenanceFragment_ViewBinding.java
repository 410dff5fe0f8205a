/*
 * Connects the five menu views of DeclareAutoMaintenanceFragment to its OnClick method and
 * disconnects them again. The constructor looks up each required view by id in source, keeps it in
 * a field and installs a debouncing listener that forwards the clicked view to target.OnClick.
 * unbind clears the fragment reference and removes each listener. The five view fields exist so
 * unbind can reach the same views later.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareAutoMaintenanceFragment_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind. The listeners capture the final constructor parameter instead, so removing
     * them, not clearing this field, is what stops calls into the fragment.
     */
    private DeclareAutoMaintenanceFragment target;

    private View viewBasq;
    private View viewSqjd;
    private View viewBabg;
    private View viewWdba;
    private View viewZxba;

    public DeclareAutoMaintenanceFragment_ViewBinding(final DeclareAutoMaintenanceFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming "method 'OnClick'" if the bound
        // view lacks this id, so a missing entry fails at bind time rather than on click.
        view = Utils.findRequiredView(source, R.id.declare_automaintenance_basq, "method 'OnClick'");
        viewBasq = view;
        // DebouncingOnClickListener ignores clicks on any debounced view until a task it posts to
        // the main thread re-enables them, so a quick double tap launches one Activity rather than
        // two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself so OnClick can switch on its id.
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.declare_automaintenance_sqjd, "method 'OnClick'");
        viewSqjd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.declare_automaintenance_babg, "method 'OnClick'");
        viewBabg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.declare_automaintenance_wdba, "method 'OnClick'");
        viewWdba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.declare_automaintenance_zxba, "method 'OnClick'");
        viewZxba = view;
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

        // Clearing each listener means later taps on these views no longer reach the fragment.
        viewBasq.setOnClickListener(null);
        viewBasq = null;
        viewSqjd.setOnClickListener(null);
        viewSqjd = null;
        viewBabg.setOnClickListener(null);
        viewBabg = null;
        viewWdba.setOnClickListener(null);
        viewWdba = null;
        viewZxba.setOnClickListener(null);
        viewZxba = null;
    }
}
