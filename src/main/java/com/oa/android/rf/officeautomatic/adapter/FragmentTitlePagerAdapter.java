/*
 * Serves a fixed list of fragments to a pager through FragmentPagerAdapter, with each tab title
 * taken from the array entry at the same index. titles needs at least as many entries as
 * fragments, or getPageTitle throws for the extra pages.
 */
package com.oa.android.rf.officeautomatic.adapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FragmentTitlePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
	private ArrayList<Fragment> fragments;
	private String[] titles;

	public FragmentTitlePagerAdapter(androidx.fragment.app.FragmentManager fm,
			ArrayList<Fragment> fragments, String[] titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

}
