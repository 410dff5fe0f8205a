/*
 * Hosts three child fragments in a ViewPager under a CommonTabLayout, with titles and icons taken
 * from parallel arrays. initView rebuilds the fragment and tab-entry lists, then setupTabs links
 * the two widgets both ways: choosing a tab moves the pager, and swiping the pager moves the tab.
 * Every position change also recolors the selected tab's text orange, blue or red for positions 0,
 * 1 and 2.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class OfficeFragment extends Fragment {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tl)
    CommonTabLayout mTabLayout;

    protected Toolbar toolbar;

    /**
     * mTitles, both icon arrays and mFragments are read by the same index, so all must keep the
     * same length and order (three entries here).
     */
    private String[] mTitles = {"发文管理", "来文管理", "数据查询"};
    private int[] mIconUnselectIds = {
            R.mipmap.tab_fwgl,
            R.mipmap.tab_lwgl, R.mipmap.tab_sjcx};
    /**
     * These ids are identical to the unselected ones, so only the text color marks the selected
     * tab.
     */
    private int[] mIconSelectIds = {
            R.mipmap.tab_fwgl,
            R.mipmap.tab_lwgl, R.mipmap.tab_sjcx};

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_office, container, false);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void initView() {
        // onCreateView can run again on the same instance, so both lists are emptied first to
        // avoid doubling the tabs and pages.
        mFragments.clear();
        mTabEntities.clear();
        mFragments.add(new OutOfficeFragment());
        mFragments.add(new ComeOfficeFragment());
        mFragments.add(new QueryOfficeFragment());

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        vp.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

        setupTabs();
    }

    private void setupTabs() {
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Changing the page also fires onPageSelected below, which sets the same tab and
                // color again.
                vp.setCurrentItem(position);
                setsetTextSelectColor(position);

            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
                setsetTextSelectColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Page 0 is already current, so no selection callback fires and its orange color is
        // applied directly on the next line.
        vp.setCurrentItem(0);
        mTabLayout.setTextSelectColor(getActivity().getResources().getColor(R.color.tab_orange));

    }

    /**
     * 根据选项卡的选中状态区分颜色
     */
    private void setsetTextSelectColor(int position) {
        // A position outside 0 to 2 leaves the previous color in place.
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

    /**
     * Serves pages straight from mFragments, and getCount follows that list, so the list must be
     * filled before the adapter is set.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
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
}
