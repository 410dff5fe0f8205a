/*
 * Binds QueryCityDriverListActivity's title, back button and list view from the layout, and routes
 * back clicks to the activity's OnClick. Unlike the search screen's binding, it keeps only one
 * click target, because the activity installs the list's item clicks itself. unbind may run once;
 * it nulls the three fields and detaches the back listener.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QueryCityDriverListActivity_ViewBinding implements Unbinder {
    private QueryCityDriverListActivity target;

    private View backView;

    @UiThread
    public QueryCityDriverListActivity_ViewBinding(QueryCityDriverListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryCityDriverListActivity_ViewBinding(final QueryCityDriverListActivity target, View source) {
        this.target = target;

        View view;
        // Lookups run against the decor view by default and throw if lv_ListView, back or tv_title
        // is missing or has another type.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_ListView, "field 'mListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryCityDriverListActivity target = this.target;
        // Fails on a second call rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.back = null;
        target.titleName = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
