package com.oa.android.rf.officeautomatic.adapter;

import androidx.fragment.app.Fragment;

import java.util.List;

public class TabPagerAdapter extends androidx.fragment.app.m {
    private List<Fragment> fragments;
    private String[] titles;

    public TabPagerAdapter(androidx.fragment.app.i_2 fragmentManager,
                           List<Fragment> fragments, String[] titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int e() {
        return fragments.size();
    }

    @Override
    public Fragment t(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence g(int i) {
        return titles[i];
    }
}
