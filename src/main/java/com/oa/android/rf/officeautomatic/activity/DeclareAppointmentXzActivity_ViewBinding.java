/*
 * Binds DeclareAppointmentXzActivity's back row, title, WebView and agree button to the layout. It
 * routes clicks on back, xz_agree and xz_unagree through debouncing listeners to the activity's
 * OnClick. The three clickable views are kept so unbind can detach their listeners. unbind clears
 * the activity's fields and throws if it is called a second time.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareAppointmentXzActivity_ViewBinding implements Unbinder {
    private DeclareAppointmentXzActivity target;
    private View backView;
    private View agreeView;
    private View unagreeView;

    public DeclareAppointmentXzActivity_ViewBinding(final DeclareAppointmentXzActivity target, View source) {
        this.target = target;

        // back and xz_agree are both fields and click targets, so each is fetched once, cast for
        // the field and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", WebView.class);
        view = Utils.findRequiredView(source, R.id.xz_agree, "field 'agree' and method 'OnClick'");
        target.agree = Utils.castView(view, R.id.xz_agree, "field 'agree'", TextView.class);
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // xz_unagree only gets a listener; the activity holds no field for it.
        view = Utils.findRequiredView(source, R.id.xz_unagree, "method 'OnClick'");
        unagreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DeclareAppointmentXzActivity target = this.target;
        // The target field doubles as the already-unbound flag, so a repeated unbind fails here
        // before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titleName = null;
        target.tv_content = null;
        target.agree = null;

        // Detaching the listeners drops the anonymous classes that captured the activity.
        backView.setOnClickListener(null);
        backView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
        unagreeView.setOnClickListener(null);
        unagreeView = null;
    }
}
