/*
 * Connects the location activity's fields and click handlers to views in its inflated layout. The
 * constructor looks up each required view, assigns it to the activity, and routes clicks on query,
 * back and the plate-camera image to the activity's OnClick. It keeps those three views so unbind
 * can detach their listeners and null every bound field, and unbind may run only once.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.oa.android.rf.officeautomatic.R;

public class ApproveTaxiVehiceLocationActivity_ViewBinding implements Unbinder {
    private ApproveTaxiVehiceLocationActivity target;

    private View queryView;
    private View backView;
    private View cphImageView;

    /**
     * Each required lookup throws if its id is missing or the view has another type, so the layout
     * must contain every bound id.
     */
    public ApproveTaxiVehiceLocationActivity_ViewBinding(ApproveTaxiVehiceLocationActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPlateNumber = Utils.findRequiredViewAsType(source, R.id.etPlateNumber, "field 'etPlateNumber'", EditText.class);
        target.locat = Utils.findRequiredViewAsType(source, R.id.location, "field 'locat'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.loc_time, "field 'time'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.query, "field 'query' and method 'OnClick'");
        target.query = Utils.castView(view, R.id.query, "field 'query'", TextView.class);
        queryView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling OnClick, which
        // then chooses the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.cphm = Utils.findRequiredViewAsType(source, R.id.cphm, "field 'cphm'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cph_image, "method 'OnClick'");
        cphImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ApproveTaxiVehiceLocationActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of touching views
        // again; nulling the fields releases the activity's views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etPlateNumber = null;
        target.locat = null;
        target.time = null;
        target.query = null;
        target.cphm = null;
        target.mMapView = null;

        queryView.setOnClickListener(null);
        queryView = null;
        backView.setOnClickListener(null);
        backView = null;
        cphImageView.setOnClickListener(null);
        cphImageView = null;
    }
}
