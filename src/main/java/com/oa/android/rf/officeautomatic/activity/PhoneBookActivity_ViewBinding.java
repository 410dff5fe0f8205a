/*
 * Connects PhoneBookActivity's view fields and back-button handler to an inflated view tree, and
 * later disconnects them. The constructor finds each view by id and assigns it to the matching
 * field on the target. unbind nulls the same fields and detaches the click listener, and it can
 * run only once per binding.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class PhoneBookActivity_ViewBinding implements Unbinder {
    private PhoneBookActivity target;

    /**
     * Kept so unbind can remove the listener it attached.
     */
    private View viewBack;

    public PhoneBookActivity_ViewBinding(final PhoneBookActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field if the id is absent or the view is not of the
        // expected type, so the layout must contain all five views.
        target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", ListView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);

        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        // The debouncing listener ignores a click that follows another one too quickly, so a fast
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneBookActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling fields on a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sortListView = null;
        target.tvTitle = null;
        target.llPhone = null;
        target.flEmpty = null;
        target.et_user_name = null;

        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
