/*
 * Connects PrivacyPolicyWebViewActivity's title, WebView and progress-bar fields and its
 * back-button handler to an inflated view tree. The constructor finds each view by id, and all
 * three must be present with the right types. unbind nulls those fields, detaches the click
 * listener and throws if it is called a second time.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class PrivacyPolicyWebViewActivity_ViewBinding implements Unbinder {
    private PrivacyPolicyWebViewActivity target;

    private View viewBack;

    public PrivacyPolicyWebViewActivity_ViewBinding(final PrivacyPolicyWebViewActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // Throws with this field description if progressBar1 is missing or is not a ProgressBar.
        target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);

        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        viewBack = view;
        // Debounced, so a rapid double tap goes back one web page, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyPolicyWebViewActivity target = this.target;
        // A cleared target marks the binding as already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.webView = null;
        target.pg1 = null;

        // viewBack was kept by the constructor for this removal.
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
