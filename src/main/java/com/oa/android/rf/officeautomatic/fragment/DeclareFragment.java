/*
 * Hosts the five declaration categories as swipeable pages under a tab bar, keeping the tab and
 * the page in step. onCreateView inflates the layout and binds vp and mTabLayout. initData then
 * rebuilds the page fragments and tab entries and installs the adapter, and setupListeners
 * connects the two widgets both ways and starts on the first page. The title, icon and fragment
 * lists are parallel and indexed by the same position, 0 to 4.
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

public class DeclareFragment extends Fragment {


    /**
     * Filled by ButterKnife.bind in onCreateView, and null before that and after unbind.
     */
    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.tl)
    CommonTabLayout mTabLayout;

    //tab名称列表
    private String[] tabTitles = {"出租车","客货运", "危险品", "汽车维修", "公路"};
    //顶部菜单按钮
    private int[] tabIconsSelected = {R.mipmap.tab_declare_taxi, R.mipmap.tab_declare_road, R.mipmap.tab_declare_dangerousgoods,
            R.mipmap.tab_declare_automaintenance, R.mipmap.tab_declare_highway};
    /**
     * tabIcons and tabIconsSelected hold identical resources, so a tab shows the same icon whether
     * or not it is selected; only the text color changes, via updateTabColor.
     */
    private int[] tabIcons = {R.mipmap.tab_declare_taxi, R.mipmap.tab_declare_road, R.mipmap.tab_declare_dangerousgoods,
            R.mipmap.tab_declare_automaintenance, R.mipmap.tab_declare_highway};

    /**
     * Both lists are emptied at the start of initData, so recreating the view does not append a
     * second set of five pages or tabs.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Must run after ButterKnife.bind, since it uses vp and, through setupListeners, mTabLayout.
     * The tab count comes from tabTitles while the adapter count comes from fragments, so the two
     * lists must stay the same length (five).
     */
    private void initData() {
        fragments.clear();
        tabEntities.clear();
        fragments.add(new DeclareTaxiFragment());
        fragments.add(new DeclareRoadFragment());//客货运
        fragments.add(new DeclareDangerousGoodsFragment());//危险品
        fragments.add(new DeclareAutoMaintenanceFragment());//汽车维修
        fragments.add(new DeclareHighWayFragment());//公路

        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], tabIcons[i], tabIconsSelected[i]));
        }
        // The child fragment manager makes this fragment, not the Activity, the owner of the
        // pages.
        vp.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        setupListeners();

    }

    /**
     * Positions 0 to 4 map to tab_d1 through tab_d5, and any other position leaves the
     * selected-text color as it was. For example, swiping to the third page calls this with 2 and
     * picks tab_d3.
     */
    private void updateTabColor(int position) {
        if (position == 0) {
            mTabLayout.setTextSelectColor(getActivity().getResources().getColor(R.color.tab_d1));
        }
        if (position == 1) {
            mTabLayout.setTextSelectColor(getActivity().getResources().getColor(R.color.tab_d2));
        }
        if (position == 2) {
            mTabLayout.setTextSelectColor(getActivity().getResources().getColor(R.color.tab_d3));
        }
        if (position == 3) {
            mTabLayout.setTextSelectColor(getActivity().getResources().getColor(R.color.tab_d4));
        }
        if (position == 4) {
            mTabLayout.setTextSelectColor(getActivity().getResources().getColor(R.color.tab_d5));
        }
    }

    private void setupListeners() {
        mTabLayout.setTabData(tabEntities);
        // Tapping a tab moves the pager. The pager's onPageSelected then calls setCurrentTab and
        // updateTabColor again, which repeats state already set.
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
        // Swiping changes the page first; this listener moves the tab indicator and sets the color
        // to match, so both input paths end in the same state.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int state, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
                updateTabColor(position);

            }
        });
        vp.setCurrentItem(0);
        // The color for page 0 is set directly here, because vp.setCurrentItem(0) on a pager
        // already at 0 does not fire onPageSelected.
        mTabLayout.setTextSelectColor(getActivity().getResources().getColor(R.color.tab_d1));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        // The inflated layout must contain views with ids vp and tl, or binding throws.
        View view = inflater.inflate(R.layout.fragment_approve, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Returns the pre-built fragments from the list instead of creating new ones per call.
     * FragmentPagerAdapter asks getItem only when the fragment manager holds no instance for that
     * position.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

}
