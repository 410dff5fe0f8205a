/*
 * Builds the news screen from four tab pages in a ViewPager, linked to a sliding tab strip that
 * shows the titles in tabTitles. While its view exists, the fragment is registered on the default
 * EventBus, and a String event "moreNews" switches the pager to the second page. Registration in
 * onCreateView and removal in onDestroyView must stay paired.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.TabPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻公告：推荐、通知公告、法律法规、办事指南
 */
public class MainFragment extends Fragment {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.SlidingTab)
    SlidingTabLayout mSlidingTab;

    /**
     * Titles are matched to fragments by index, so this order must follow the add order below.
     */
    private String[] tabTitles = new String[]{"推荐", "通知公告", "法律法规", "办事指南"};
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);
        // The fragment can outlive its view, so onCreateView may run again on the same list;
        // clearing keeps the pager at four pages.
        fragments.clear();
        fragments.add(new MainRecommendFragment());
        fragments.add(new MainNoticeFragment());
        fragments.add(new MainLawsFragment());
        fragments.add(new MainGuideFragment());
        vp.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles));
        mSlidingTab.setViewPager(vp);
        EventBus.getDefault().register(this);
        return view;
    }

    /** 推荐页的“更多”：转到通知公告 */
    @Subscribe
    public void onEvent(String event) {
        if ("moreNews".equals(event)) {
            vp.setCurrentItem(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
