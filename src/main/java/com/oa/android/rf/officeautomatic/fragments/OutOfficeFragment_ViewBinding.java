/*
 * Connects an OutOfficeFragment to its inflated view. The constructor looks up five badge views
 * into the fragment's fields and gives seven buttons a debounced click listener that forwards to
 * the fragment's OnClick; unbind undoes both. Each lookup is required, so a missing id or a view
 * of the wrong type throws during binding instead of on first use. An instance is single-use:
 * after unbind, target is null and a second unbind throws IllegalStateException.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.oa.android.rf.officeautomatic.R;

public class OutOfficeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; the null check in unbind relies on it.
     */
    private OutOfficeFragment target;
    /**
     * The button views are kept only so unbind can remove their listeners.
     */
    private View view2131297025, view2131297029,view2131297028,view2131297030,view2131297031,view2131297027,view2131297026;

    @UiThread
    public OutOfficeFragment_ViewBinding(final OutOfficeFragment target, View source) {
        this.target = target;

        View view;
        // The quoted field name only appears in the exception message when the lookup fails.
        target.mFwng = Utils.findRequiredViewAsType(source, R.id.bga_fwng, "field 'mFwng'", BGABadgeTextView.class);
        target.mFwngsh = Utils.findRequiredViewAsType(source, R.id.bga_ngsh, "field 'mFwngsh'", BGABadgeTextView.class);
        target.mFwfzsh = Utils.findRequiredViewAsType(source, R.id.bga_fzsh, "field 'mFwfzsh'", BGABadgeTextView.class);
        target.mFwldqf = Utils.findRequiredViewAsType(source, R.id.bga_ldqf, "field 'mFwldqf'", BGABadgeTextView.class);
        target.mFwwjfb = Utils.findRequiredViewAsType(source, R.id.bga_wjfb, "field 'mFwwjfb'", BGABadgeTextView.class);
        view = Utils.findRequiredView(source, R.id.out_office_fwng, "method 'OnClick'");
        view2131297025 = view;
        // The debouncing listener drops taps that arrive before the previous one has been handled,
        // so a rapid double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, whose id OnClick switches on.
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.out_office_ngsh, "method 'OnClick'");
        view2131297029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.out_office_fzsh, "method 'OnClick'");
        view2131297028 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.out_office_qfsh, "method 'OnClick'");
        view2131297030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.out_office_wjfb, "method 'OnClick'");
        view2131297031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.out_office_fwxg, "method 'OnClick'");
        view2131297027 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.out_office_fwsc, "method 'OnClick'");
        view2131297026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OutOfficeFragment target = this.target;
        // The guard turns a repeated unbind into an IllegalStateException rather than a
        // NullPointerException on the cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the badge fields stops the fragment from holding views after its view is
        // destroyed.
        target.mFwng = null;
        target.mFwngsh = null;
        target.mFwfzsh = null;
        target.mFwldqf = null;
        target.mFwwjfb = null;

        // Removing each listener drops the anonymous class's reference to the fragment.
        view2131297025.setOnClickListener(null);
        view2131297025 = null;
        view2131297029.setOnClickListener(null);
        view2131297029 = null;
        view2131297028.setOnClickListener(null);
        view2131297028 = null;
        view2131297030.setOnClickListener(null);
        view2131297030 = null;
        view2131297031.setOnClickListener(null);
        view2131297031 = null;
        view2131297027.setOnClickListener(null);
        view2131297027 = null;
        view2131297026.setOnClickListener(null);
        view2131297026 = null;
    }
}
