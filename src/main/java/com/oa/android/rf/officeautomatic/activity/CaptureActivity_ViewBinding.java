/*
 * Binds CaptureActivity's preview surface, viewfinder, torch label and three clickable containers
 * to views in its inflated layout. Clicks on the back, torch and album containers go to the
 * activity's onClick. Those three views are kept so unbind can detach their listeners after the
 * six activity fields are nulled, and unbind may run only once.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.view.ViewfinderView;

public class CaptureActivity_ViewBinding implements Unbinder {
    private CaptureActivity target;

    private View rlBackView;
    private View llTorchView;
    private View llAlbumView;

    public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
        this.target = target;

        // surfaceView, viewfinderView and, further down, tv_torch are fields only and get no click
        // listener; each lookup throws if the id is missing or the view has another type.
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'surfaceView'", SurfaceView.class);
        target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);

        // Each container is both a field and a click source, so it is cast to its layout type
        // before being stored and kept in its own reference for unbind.
        View view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_torch, "field 'll_torch' and method 'onClick'");
        target.ll_torch = Utils.castView(view, R.id.ll_torch, "field 'll_torch'", LinearLayout.class);
        llTorchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_album, "field 'll_album' and method 'onClick'");
        target.ll_album = Utils.castView(view, R.id.ll_album, "field 'll_album'", LinearLayout.class);
        llAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_torch = Utils.findRequiredViewAsType(source, R.id.tv_torch, "field 'tv_torch'", TextView.class);
    }

    @Override
    public void unbind() {
        CaptureActivity target = this.target;
        // Because target is nulled here, a second call throws IllegalStateException instead of
        // clearing views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.surfaceView = null;
        target.viewfinderView = null;
        target.rl_back = null;
        target.ll_torch = null;
        target.ll_album = null;
        target.tv_torch = null;

        // Listeners are removed so clicks arriving after unbind never reach the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        llTorchView.setOnClickListener(null);
        llTorchView = null;
        llAlbumView.setOnClickListener(null);
        llAlbumView = null;
    }
}
