/*
 * Container fragment that shows three child fragments in a ViewPager, with a matching
 * CommonTabLayout. onCreateView binds views and calls initViewPager. That method fills the
 * fragment and tab lists in the same index order and sets the pager adapter before setupTabs links
 * tabs and pages. Tab taps move the pager and page swipes move the tab. Both paths call
 * updateTabColor so the selected text colour follows the position.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.oa.android.rf.officeautomatic.R;

import app.bean.TabEntity;

import java.util.ArrayList;

public class OfficeFragment extends Fragment {
	@BindView(R.id.vp)
	ViewPager vp;
	@BindView(R.id.tl)
	CommonTabLayout mTabLayout;

	/**
	 * These three arrays and the fragment list must stay the same length and order; index i of
	 * each describes one tab.
	 */
	private String[] tabTitles = new String[]{"发文管理", "来文管理", "数据查询"};
	private int[] tabIcons = new int[]{R.mipmap.tab_fwgl, R.mipmap.tab_lwgl, R.mipmap.tab_sjcx};
	/**
	 * Selected and unselected icons use the same resources, so the icon does not change on
	 * selection.
	 */
	private int[] selectedTabIcons = new int[]{R.mipmap.tab_fwgl, R.mipmap.tab_lwgl, R.mipmap.tab_sjcx};
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private ArrayList<CustomTabEntity> tabItems = new ArrayList<CustomTabEntity>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_office, container, false);
		ButterKnife.bind(this, view);
		initViewPager();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initViewPager() {
		// 设置Fragment并绑定标题数据
		fragments.clear();
		tabItems.clear();
		fragments.add(new OutOfficeFragment());
		fragments.add(new ComeOfficeFragment());
		fragments.add(new QueryOfficeFragment());
		for (int i = 0; i < tabTitles.length; i++) {
			tabItems.add(new TabEntity(tabTitles[i], selectedTabIcons[i], tabIcons[i]));
		}
		// The child fragment manager nests the pages under this fragment's lifecycle.
		vp.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
		setupTabs();
	}

	/**
	 * Positions 0, 1 and 2 map to orange, blue and red; any other position leaves the colour
	 * unchanged.
	 */
	private void updateTabColor(int position) {
		if (position == 0) {
			mTabLayout.setTextSelectColor(getActivity().getResources().getColor(R.color.tab_orange));
		}
		if (position == 1) {
			mTabLayout.setTextSelectColor(getActivity().getResources().getColor(R.color.tab_blue));
		}
		if (position == 2) {
			mTabLayout.setTextSelectColor(getActivity().getResources().getColor(R.color.tab_red));
		}
	}

	private void setupTabs() {
		mTabLayout.setTabData(tabItems);
		mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				// setCurrentItem can also fire onPageSelected below, so updateTabColor may run
				// twice for one tap with the same result.
				vp.setCurrentItem(position);
				updateTabColor(position);
			}

			@Override
			public void onTabReselect(int position) {
			}
		});

		vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageSelected(int position) {
				mTabLayout.setCurrentTab(position);
				updateTabColor(position);
			}
		});

		// Position 0 is already the pager's default, so onPageSelected may not fire here; the
		// first tab's orange is therefore set directly.
		vp.setCurrentItem(0);
		mTabLayout.setTextSelectColor(getActivity().getResources().getColor(R.color.tab_orange));
	}

	/**
	 * Returns the pre-built fragments by index, with titles taken from tabTitles at the same
	 * index.
	 */
	private class TabPagerAdapter extends FragmentPagerAdapter {

		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles[position];
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

	}
}
