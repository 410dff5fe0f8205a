/*
 * Connects a QueryFragment to its inflated view by giving thirteen required buttons a debounced
 * click listener that forwards to the fragment's OnClick, and removes those listeners in unbind.
 * It fills no fragment fields, so unbind only clears listeners and the stored views. Each lookup
 * is required, so a layout missing any of the ids throws during binding. The constructor and
 * unbind handle the buttons in the same order as the field declaration.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class QueryFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it as its already-cleared marker.
     */
    private QueryFragment target;

    /**
     * One field per button, kept only so unbind can detach each listener.
     */
    private View view2131297082, view2131297078, view2131297083, view2131297080,
            view2131297081, view2131297079, view2131297062, view2131297065,
            view2131297067, view2131297064, view2131297076, view2131297077, view2131297075;

    @UiThread
    public QueryFragment_ViewBinding(final QueryFragment target, View source) {
        this.target = target;

        // One local is reused for every lookup, and each button is copied to its own field before
        // the next lookup overwrites it.
        View view;
        // The first six lookups are the buttons that OnClick sends to authority key 1015.
        view = Utils.findRequiredView(source, R.id.query_xycz, "method 'OnClick'");
        view2131297082 = view;
        // Debouncing drops a tap that arrives before the previous one is handled, so a quick
        // double tap opens one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards the tapped view so OnClick can switch on its id.
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.query_wycc, "method 'OnClick'");
        view2131297078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.query_xyjsy, "method 'OnClick'");
        view2131297083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.query_wyjsy, "method 'OnClick'");
        view2131297080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.query_xycqy, "method 'OnClick'");
        view2131297081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.query_wycpt, "method 'OnClick'");
        view2131297079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The next four lookups are the key 1016 buttons.
        view = Utils.findRequiredView(source, R.id.query_cyry, "method 'OnClick'");
        view2131297062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.query_jyyh, "method 'OnClick'");
        view2131297065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.query_kycl, "method 'OnClick'");
        view2131297067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.query_hycl, "method 'OnClick'");
        view2131297064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The last three lookups are the key 1017 buttons.
        view = Utils.findRequiredView(source, R.id.query_wsry, "method 'OnClick'");
        view2131297076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.query_wsyh, "method 'OnClick'");
        view2131297077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.query_wscl, "method 'OnClick'");
        view2131297075 = view;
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
        QueryFragment target = this.target;
        // A second unbind throws here instead of failing on an already-cleared field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Removing each listener drops the anonymous class's reference to the fragment, and
        // nulling the field drops the view.
        view2131297082.setOnClickListener(null);
        view2131297082 = null;
        view2131297078.setOnClickListener(null);
        view2131297078 = null;
        view2131297083.setOnClickListener(null);
        view2131297083 = null;
        view2131297080.setOnClickListener(null);
        view2131297080 = null;
        view2131297081.setOnClickListener(null);
        view2131297081 = null;
        view2131297079.setOnClickListener(null);
        view2131297079 = null;
        view2131297062.setOnClickListener(null);
        view2131297062 = null;
        view2131297065.setOnClickListener(null);
        view2131297065 = null;
        view2131297067.setOnClickListener(null);
        view2131297067 = null;
        view2131297064.setOnClickListener(null);
        view2131297064 = null;
        view2131297076.setOnClickListener(null);
        view2131297076 = null;
        view2131297077.setOnClickListener(null);
        view2131297077 = null;
        view2131297075.setOnClickListener(null);
        view2131297075 = null;
    }
}
