/*
 * Connects ClerkWorkActivity's bound backan field to its view: the constructor finds R.id.backan
 * in the given source view and assigns it, and unbind clears the field and drops the target.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class ClerkWorkActivity_ViewBinding implements Unbinder {
    private ClerkWorkActivity target;

    @UiThread
    public ClerkWorkActivity_ViewBinding(ClerkWorkActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a LinearLayout.
        target.backan = Utils.findRequiredViewAsType(source, R.id.backan, "field 'backan'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClerkWorkActivity target = this.target;
        // A second unbind call throws here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backan = null;
    }
}
