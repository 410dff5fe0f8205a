/*
 * Empty AndroidX fragment with only a public no-argument constructor.
 */
package com.oa.android.rf.officeautomatic.fragment;

import androidx.fragment.app.Fragment;

public class SettingFragment extends Fragment {

    public SettingFragment() {
    }

}
