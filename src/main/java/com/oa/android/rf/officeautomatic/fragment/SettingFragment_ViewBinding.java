/*
 * Binding for SettingFragment whose constructor resolves the required back view and casts it to
 * LinearLayout. Either step throws if the id is missing or has another type, and unbind does
 * nothing.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        LinearLayout back = Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'"), R.id.back, "field 'back'", LinearLayout.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
