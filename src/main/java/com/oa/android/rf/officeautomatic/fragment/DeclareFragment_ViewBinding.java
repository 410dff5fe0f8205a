/*
 * Assigns DeclareFragment's vp and mTabLayout from the inflated view by id and type, and clears
 * them again on unbind. A second unbind throws IllegalStateException because the target reference
 * is already null.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.oa.android.rf.officeautomatic.R;

public class DeclareFragment_ViewBinding implements Unbinder {
    private DeclareFragment target;

    public DeclareFragment_ViewBinding(DeclareFragment target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class.
        target.vp = Utils.findRequiredViewAsType(view, R.id.vp, "field 'vp'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tl, "field 'mTabLayout'", CommonTabLayout.class);
    }

    @Override
    public void unbind() {
        DeclareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp = null;
        target.mTabLayout = null;
    }
}
