/*
 * Shows the incoming-document registration list as two tabs under a title bar with back, add and
 * query icons, and each tab is backed by a fragment. onCreate binds the views, loads the session
 * user and then calls initViewPager. initViewPager fills the fragment list and hands it to a pager
 * adapter. The adapter reads that list and the tab title array by position, so the two must stay
 * in step. Only the back icon acts on a click, and the fragment list is emptied when the activity
 * is destroyed.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.fragment.OfficePassCheckListFragment;
import com.oa.android.rf.officeautomatic.fragment.OfficeWaitCheckListFragment;

import app.office.SessionManager;

import app.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 来文登记列表页
 * **/
public class ComeOfficeLwDjListActivity extends BaseActivity {

    @BindView(R.id.iv_plus)
    ImageView add;
    @BindView(R.id.iv_query)
    ImageView query;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;

    @BindView(R.id.vp)
    ViewPager vp;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles are matched to fragments by index: position 0 labels the waiting-check fragment and
     * position 1 the passed-check fragment.
     */
    private final String[] tabTitles =  {"已登记", "目录台账"};
    private char[] charBuffer;

    @Override
    protected void onError2(String errorMessage) {

    }
    /**
     * Must run only once, after binding and after userInfo is set. A second call would append two
     * more fragments, giving getCount 4 while tabTitles has only 2 entries, so getPageTitle(2)
     * would fail.
     */
    public void initViewPager(){
        charBuffer = userInfo.getBtnAuthority().toCharArray();
        fragments.add(new OfficeWaitCheckListFragment());
        fragments.add(new OfficePassCheckListFragment());
        vp.setAdapter(new ComeOfficeLwDjListActivity.PageAdapter(getSupportFragmentManager()));
        vp.getAdapter().notifyDataSetChanged();
        // With two fragments this limit is 1, so the page beside the current one is kept alive and
        // neither tab is rebuilt when switching.
        vp.setOffscreenPageLimit(fragments.size() - 1);
        tablayout.setViewPager(vp);
    }
    @OnClick({R.id.iv_plus, R.id.iv_query, R.id.back})
    public void OnClick(View view){
       switch (view.getId()){
           case R.id.back:
               finish();
               break;
           // The add and query icons are routed here as well but land in this branch and do
           // nothing.
           default:
               break;
       }
    }
    @Override
    protected void onBundleReceived(Bundle savedInstanceState) {

    }

    @Override
    protected void onResultReceived(Object response) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_come_office_lwdj_list);
        ButterKnife.bind(this);
        userInfo = SessionManager.getInstance().getUserInfo(this);
        // Runs after bind and the session lookup because initViewPager reads userInfo and the
        // bound pager and tab views.
        initViewPager();
        titleName.setText("来文登记");
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        fragments.clear();
    }
    private class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }
}
