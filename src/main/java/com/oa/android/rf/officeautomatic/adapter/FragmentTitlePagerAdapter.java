package com.oa.android.rf.officeautomatic.adapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FragmentTitlePagerAdapter extends androidx.fragment.app.m {
	private ArrayList<Fragment> fragments;
	private String[] titles;

	public FragmentTitlePagerAdapter(androidx.fragment.app.i_2 fm,
			ArrayList<Fragment> fragments, String[] titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public int e() {
		return fragments.size();
	}

	@Override
	public CharSequence g(int position) {
		return titles[position];
	}

	@Override
	public Fragment t(int position) {
		return fragments.get(position);
	}

}
