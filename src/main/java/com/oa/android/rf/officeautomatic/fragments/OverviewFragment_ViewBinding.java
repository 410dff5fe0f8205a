/*
 * Wires OverviewFragment's overview button to its Onclick method and removes that wiring on
 * unbind. The constructor looks the button up in the given root, failing if it is absent, and
 * keeps it so unbind can detach the listener.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class OverviewFragment_ViewBinding implements Unbinder {
    private OverviewFragment target;
    private View tjzlView;

    @UiThread
    public OverviewFragment_ViewBinding(final OverviewFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.enforce_overview_tjzl, "method 'Onclick'");
        tjzlView = view;
        // DebouncingOnClickListener ignores taps that arrive too soon after a previous one, so
        // Onclick runs once per quick burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target right after the check makes a second unbind throw instead of repeating
        // the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        tjzlView.setOnClickListener(null);
        tjzlView = null;


    }
}
