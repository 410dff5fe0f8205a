/*
 * Hosts three child fragments in a ViewPager under a CommonTabLayout and keeps the two in step.
 * Picking a tab moves the pager, and swiping the pager selects the tab. Either path also changes
 * the selected-tab text color by position. The titles, both icon arrays and mFragments are read by
 * the same index, so they must stay the same length and order.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.oa.android.rf.bean.TabEntity;
import com.oa.android.rf.officeautomatic.R;

import java.util.ArrayList;

public class ApproveFragment extends Fragment {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tl)
    CommonTabLayout mTabLayout;
    protected Toolbar toolbar;

    /**
     * Index i here matches mFragments, with taxi at 0, road at 1 and the third fragment at 2.
     */
    private String[] mTitles = {"客运出租", "道路运政", "行业管理"};
    private int[] mIconUnselectIds = {R.mipmap.tab_approve_taxi, R.mipmap.tab_approve_road, R.mipmap.tab_approve_overview};
    /**
     * Holds the same resources as the unselected array, so a tab's icon does not change when it is
     * selected.
     */
    private int[] mIconSelectIds = {R.mipmap.tab_approve_taxi, R.mipmap.tab_approve_road, R.mipmap.tab_approve_overview};

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approve, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Both lists are cleared first so that a recreated view still has exactly three pages and
        // three tabs.
        mFragments.clear();
        mTabEntities.clear();
        mFragments.add(new TaxiManageFragment());
        mFragments.add(new RoadManageFragment());
        mFragments.add(new TaxiInspectionFragment());
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // The child fragment manager makes the pages owned by this fragment rather than by the
        // activity.
        vp.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        initTabLayout();
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // getPageTitle reads mTitles at the same positions, so mTitles must have at least as
            // many entries as mFragments.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    private void initTabLayout() {
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // When the page actually changes, setCurrentItem also fires onPageSelected, which
                // sets the tab and the color again to the same values.
                vp.setCurrentItem(position);
                setsetTextSelectColor(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab row in step when the user swipes instead of tapping.
                mTabLayout.setCurrentTab(position);
                setsetTextSelectColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager already sits at 0, so no onPageSelected fires here. That is why the orange
        // color for position 0 is set directly on the next line.
        vp.setCurrentItem(0);
        mTabLayout.setTextSelectColor(getActivity().getResources().getColor(R.color.tab_orange));
    }

    /**
     * Maps position 0 to orange, 1 to blue and 2 to red. Any other position leaves the current
     * color unchanged.
     */
    private void setsetTextSelectColor(int i) {
        if (i == 0) {
            mTabLayout.setTextSelectColor(getActivity().getResources().getColor(R.color.tab_orange));
        }
        if (i == 1) {
            mTabLayout.setTextSelectColor(getActivity().getResources().getColor(R.color.tab_blue));
        }
        if (i == 2) {
            mTabLayout.setTextSelectColor(getActivity().getResources().getColor(R.color.tab_red));
        }
    }
}
