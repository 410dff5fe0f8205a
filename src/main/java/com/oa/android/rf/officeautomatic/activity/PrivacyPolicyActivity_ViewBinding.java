/*
 * Connects PrivacyPolicyActivity's title field and back-button handler to an inflated view tree,
 * and disconnects them in unbind. The constructor assigns the title view and attaches a debouncing
 * click listener that forwards to OnClick. unbind nulls the field, removes the listener and may be
 * called only once.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
    private PrivacyPolicyActivity target;

    private View viewBack;

    public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this field description if the layout lacks a TextView with this id.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);

        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        viewBack = view;
        // Repeated taps in quick succession reach OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyPolicyActivity target = this.target;
        // Once target has been cleared, any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;

        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
