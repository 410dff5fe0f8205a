/*
 * Binds the monitoring activity's plate field and four thumbnails to views in its inflated layout,
 * and routes clicks on the thumbnails, back and query to the activity's OnClick. Each clickable
 * view is kept in its own field so unbind can remove its listener. unbind also nulls the
 * activity's five view fields and may run only once.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class ApproveTaximonitoringActivity_ViewBinding implements Unbinder {
    private ApproveTaximonitoringActivity target;

    /**
     * Kept only so unbind can detach listeners; back and query have no matching field on the
     * activity, so these are the only references to them here.
     */
    private View imageView1View;
    private View imageView2View;
    private View imageView3View;
    private View imageView4View;
    private View backView;
    private View queryView;

    public ApproveTaximonitoringActivity_ViewBinding(ApproveTaximonitoringActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or is not an EditText, so a layout mismatch fails at bind
        // time rather than on first use.
        target.tv_cph = Utils.findRequiredViewAsType(source, R.id.tv_cph, "field 'tv_cph'", EditText.class);

        // Each thumbnail is looked up once, cast to ImageView for the activity field and given a
        // listener; the description text names both the field and the method so a failure can be
        // traced.
        View view = Utils.findRequiredView(source, R.id.imageView1, "field 'imageView1' and method 'OnClick'");
        target.imageView1 = Utils.castView(view, R.id.imageView1, "field 'imageView1'", ImageView.class);
        imageView1View = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks; OnClick then picks the action
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView2, "field 'imageView2' and method 'OnClick'");
        target.imageView2 = Utils.castView(view, R.id.imageView2, "field 'imageView2'", ImageView.class);
        imageView2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView3, "field 'imageView3' and method 'OnClick'");
        target.imageView3 = Utils.castView(view, R.id.imageView3, "field 'imageView3'", ImageView.class);
        imageView3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView4, "field 'imageView4' and method 'OnClick'");
        target.imageView4 = Utils.castView(view, R.id.imageView4, "field 'imageView4'", ImageView.class);
        imageView4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Back and query are click targets only, so they are looked up without a cast.
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.query, "method 'OnClick'");
        queryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ApproveTaximonitoringActivity target = this.target;
        // target is nulled before anything else, so a second unbind throws instead of clearing
        // views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cph = null;
        target.imageView1 = null;
        target.imageView2 = null;
        target.imageView3 = null;
        target.imageView4 = null;

        // Removing the listeners keeps later clicks from reaching an activity whose view fields
        // are now null.
        imageView1View.setOnClickListener(null);
        imageView1View = null;
        imageView2View.setOnClickListener(null);
        imageView2View = null;
        imageView3View.setOnClickListener(null);
        imageView3View = null;
        imageView4View.setOnClickListener(null);
        imageView4View = null;
        backView.setOnClickListener(null);
        backView = null;
        queryView.setOnClickListener(null);
        queryView = null;
    }
}
