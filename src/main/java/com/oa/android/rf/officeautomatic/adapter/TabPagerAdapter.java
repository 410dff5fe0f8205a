/*
 * Supplies a fixed list of fragments as pager pages, with titles from a parallel array: page i
 * shows fragments.get(i) titled titles[i].
 */
package com.oa.android.rf.officeautomatic.adapter;

import androidx.fragment.app.Fragment;

import java.util.List;

public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public TabPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager,
                           List<Fragment> fragments, String[] titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // The array needs at least as many entries as the fragment list, or this throws
        // ArrayIndexOutOfBoundsException.
        return titles[i];
    }
}
