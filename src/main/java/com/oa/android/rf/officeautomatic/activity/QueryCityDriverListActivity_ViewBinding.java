/*
 * Connects the activity's list, back button and title fields to views in the given source view,
 * and sends back-button clicks to the activity's OnClick. unbind clears those fields and the click
 * listener, and may run only once.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class QueryCityDriverListActivity_ViewBinding implements Unbinder {
    private QueryCityDriverListActivity target;

    private View backView;

    /**
     * The findRequired helpers throw if a view is missing or has the wrong type; the quoted
     * strings name the field in that message.
     */
    public QueryCityDriverListActivity_ViewBinding(final QueryCityDriverListActivity target, View source) {
        this.target = target;

        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_ListView, "field 'mListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        backView = view;
        // The debouncing listener ignores quick repeat taps, so a double tap finishes the activity
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    }

    @Override
    public void unbind() {
        QueryCityDriverListActivity target = this.target;
        // The target is cleared before the fields are, so a second unbind throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.back = null;
        target.titleName = null;

        // Removing the listener stops the back view from keeping a reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
