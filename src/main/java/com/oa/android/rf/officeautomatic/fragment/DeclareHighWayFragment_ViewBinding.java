/*
 * Binds the three highway menu views to DeclareHighWayFragment.OnClick, each through its own
 * debouncing listener, and removes those listeners in unbind. The three fields keep the views so
 * unbind can reach them.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareHighWayFragment_ViewBinding implements Unbinder {
    private DeclareHighWayFragment target;

    private View viewBasq;
    private View viewSqjd;
    private View viewWdba;

    public DeclareHighWayFragment_ViewBinding(final DeclareHighWayFragment target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException at bind time if the bound view has no child with this id.
        view = Utils.findRequiredView(source, R.id.declare_highway_basq, "method 'OnClick'");
        viewBasq = view;
        // Debouncing drops a second tap on any bound view until the main thread re-enables clicks,
        // so a quick double tap shows sqjd's toast or starts an Activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.declare_highway_sqjd, "method 'OnClick'");
        viewSqjd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.declare_highway_wdba, "method 'OnClick'");
        viewWdba = view;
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

        viewBasq.setOnClickListener(null);
        viewBasq = null;
        viewSqjd.setOnClickListener(null);
        viewSqjd = null;
        viewWdba.setOnClickListener(null);
        viewWdba = null;
    }
}
