/*
 * Wires QueryCityDriverActivity's view fields and click handler to the inflated layout in the
 * ButterKnife binding style. The constructor looks up each id in the source view, stores the views
 * on the target, and routes clicks on back and query to the target's OnClick. unbind reverses this
 * once. backView and queryView are kept only so unbind can detach their listeners.
 */
package com.oa.android.rf.officeautomatic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QueryCityDriverActivity_ViewBinding implements Unbinder {
    private QueryCityDriverActivity target;

    private View backView;
    private View queryView;

    @UiThread
    public QueryCityDriverActivity_ViewBinding(QueryCityDriverActivity target) {
        // With only the activity given, the window's decor view is the root searched for every id,
        // so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryCityDriverActivity_ViewBinding(final QueryCityDriverActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if an id is absent or its view has the wrong type, naming
        // the quoted field in the message.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        backView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a fast double tap on query does not reach OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.query, "field 'query' and method 'OnClick'");
        target.query = Utils.castView(view, R.id.query, "field 'query'", Button.class);
        queryView = view;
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
        QueryCityDriverActivity target = this.target;
        // A second unbind call fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.back = null;
        target.titleName = null;
        target.query = null;

        backView.setOnClickListener(null);
        backView = null;
        queryView.setOnClickListener(null);
        queryView = null;
    }
}
