/*
 * Connects DeclareTaxiAppointmentActivity's annotated fields and back-button handler to the views
 * of its layout, and undoes that in unbind. The constructor looks up each view by id and assigns
 * it to the activity, keeping the back view so unbind can remove its click listener. unbind then
 * clears every field and may run only once.
 */
package com.oa.android.rf.officeautomatic.activity;

import com.oa.android.rf.officeautomatic.R;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife.bind(this) in the activity's onCreate finds and creates this class by name.
 */
public class DeclareTaxiAppointmentActivity_ViewBinding implements Unbinder {
    private DeclareTaxiAppointmentActivity target;

    private View view2131296424;

    @UiThread
    public DeclareTaxiAppointmentActivity_ViewBinding(DeclareTaxiAppointmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeclareTaxiAppointmentActivity_ViewBinding(final DeclareTaxiAppointmentActivity target,
                                                      View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the field description, when
        // the id is absent or the view has another type.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.sfzh = Utils.findRequiredViewAsType(source, R.id.sfzh, "field 'sfzh'", TextView.class);
        target.lxdh = Utils.findRequiredViewAsType(source, R.id.lxdh, "field 'lxdh'", TextView.class);
        target.cylb = Utils.findRequiredViewAsType(source, R.id.cylb, "field 'cylb'", TextView.class);
        target.pxzh = Utils.findRequiredViewAsType(source, R.id.pxzh, "field 'pxzh'", TextView.class);
        target.appointmentList = Utils.findRequiredViewAsType(source, R.id.list, "field 'appointmentList'", ListView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        view2131296424 = view;
        // The debouncing listener ignores a repeat tap that comes before the first one is handled,
        // then passes the view on to the activity's OnClick.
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
        DeclareTaxiAppointmentActivity target = this.target;
        // A second unbind throws here, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.name = null;
        target.sfzh = null;
        target.lxdh = null;
        target.cylb = null;
        target.pxzh = null;
        target.appointmentList = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
    }
}
