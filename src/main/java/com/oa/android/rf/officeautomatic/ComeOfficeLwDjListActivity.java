/*
 * Hosts a two-tab pager for registered incoming documents. onCreate sets the layout, binds views
 * and loads the stored user, then calls getData, which builds the two list fragments and wires
 * them to the ViewPager and the sliding tab strip. Tab titles come from mTitles by the same index
 * as mFragments, so both must stay in the same order.
 */
package com.oa.android.rf.officeautomatic;

import android.app.Activity;
import android.content.Intent;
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
import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.officeautomatic.fragments.OfficePassCheckListFragment;
import com.oa.android.rf.officeautomatic.fragments.OfficeWaitCheckListFragment;
import com.oa.android.rf.util.StoreMember;

import java.util.ArrayList;

public class ComeOfficeLwDjListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.iv_plus)
    ImageView add;
    @BindView(R.id.iv_query)
    ImageView query;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Holds the characters of the user's button authority string, one per char, and is filled in
     * getData.
     */
    private char[] mQx;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index 0 titles the OfficeWaitCheckListFragment page and index 1 titles the
     * OfficePassCheckListFragment page.
     */
    private final String[] mTitles = {"已登记", "目录台账"};
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_come_office_lwdj_list);
        ButterKnife.bind(this);
        // user must be loaded before getData, which reads its button authority.
        user = StoreMember.getInstance().getMember(this);
        getData();
        titleName.setText("来文登记");
    }

    public void getData() {
        mQx = user.getBtnAuthority().toCharArray();
        mFragments.add(new OfficeWaitCheckListFragment());
        mFragments.add(new OfficePassCheckListFragment());
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        vp.getAdapter().notifyDataSetChanged();
        // With two fragments the limit is 1, so the page next to the visible one stays created and
        // both tabs keep their state.
        vp.setOffscreenPageLimit(mFragments.size() - 1);
        // The tab strip reads its titles from the pager's adapter, so the adapter has to be set
        // first.
        tablayout.setViewPager(vp);
    }

    @Override
    protected void _onResponse(Object response) {
    }

    @Override
    protected void _onError(String error) {
    }

    @Override
    protected void _onMessage(Bundle data) {

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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

    @OnClick({R.id.back, R.id.iv_plus, R.id.iv_query})
    public void OnClick(View view) {
        // Only back is handled; clicks on iv_plus and iv_query reach this method but match no
        // case, so they do nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }

    /**
     * Starts the given activity with type as the string extra "type"; groupPosition does not
     * affect the intent.
     */
    private void gotoActivity(int groupPosition, Class<? extends Activity> specifiedCtrl, String type) {
        Intent intent = new Intent(this, specifiedCtrl);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the list drops this activity's references to the fragments once it is
        // destroyed.
        mFragments.clear();
    }
}
