/*
 * Hosts three child fragments in a ViewPager under a CommonTabLayout and keeps the two in step.
 * Selecting a tab moves the pager, and swiping the pager moves the tab. Both paths call
 * updateTabColor so the selected title colour matches the page. The titles, the icon arrays and
 * the fragments list are read by the same index, so they must keep the same length and order.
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

public class ApproveFragment extends Fragment {

    @BindView(R.id.tl)
    CommonTabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Tab i uses titles[i], both icon arrays at i and fragments at i. The selected and unselected
     * icons are the same resources.
     */
    private String[] titles = {"客运出租", "道路运政","行业管理"};
    private int[] unselectedIcons = {R.mipmap.tab_approve_taxi, R.mipmap.tab_approve_road,R.mipmap.tab_approve_overview};
    private int[] selectedIcons = {R.mipmap.tab_approve_taxi, R.mipmap.tab_approve_road,R.mipmap.tab_approve_overview};

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approve, container, false);
        ButterKnife.bind(this, view);
        // Called here because ButterKnife has just filled mTabLayout and vp.
        initPagers();
        return view;
    }


    private void initPagers() {
        // Both lists are cleared first so a recreated view does not add a second set of tabs and
        // pages.
        fragments.clear();
        tabEntities.clear();

        fragments.add(new TaxiManageFragment());
        fragments.add(new RoadManageFragment());
        fragments.add(new ApproveInspectionFragment());

        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], selectedIcons[i], unselectedIcons[i]));
        }

        // The child fragment manager ties the pages to this fragment's lifecycle.
        vp.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        setupListeners();

    }

    /**
     * Positions 0, 1 and 2 pick orange, blue and red; any other position keeps the current colour.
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

    private void setupListeners() {

        // Tab data is set before the listener and before any tab is selected.
        mTabLayout.setTabData(tabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
                updateTabColor(position);
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the page changes by a swipe.
                mTabLayout.setCurrentTab(position);
                updateTabColor(position);
            }
        });

        vp.setCurrentItem(0);
        // Orange is set directly to match the starting page 0.
        mTabLayout.setTextSelectColor(getActivity().getResources().getColor(R.color.tab_orange));


    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Pages come from the prebuilt fragments list, so a position always returns the same
         * instance.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }
}
