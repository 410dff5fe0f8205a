package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.TabPagerAdapter;
import com.oa.android.rf.officeautomatic.fragment.DeclareOutOfGaugeFinalFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareOutOfGaugeFourFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareOutOfGaugeOneFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareOutOfGaugeThreeFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareOutOfGaugeTwoFragment;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.bean.DeclareRecord;
import app.office.DeclarationManager;
import app.office.PrefsUtil;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 超限运输许可申请：基本信息、车辆信息、货物信息、材料清单、声明签字五页。
 * 设置非公路标志许可申请（DeclareHighWayOffHighwaySignsActivity）以同样的方式分页填报。
 */
public class DeclareHighWayOutOfGaugeBasqActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_step1)    ImageView ivStep1;
    @BindView(R.id.iv_step2)    ImageView ivStep2;
    @BindView(R.id.iv_step3)    ImageView ivStep3;
    @BindView(R.id.iv_step4)    ImageView ivStep4;
    @BindView(R.id.iv_step5)    ImageView ivStep5;
    @BindView(R.id.line_step1)  View lineStep1;
    @BindView(R.id.line_step2)  View lineStep2;
    @BindView(R.id.line_step3)  View lineStep3;
    @BindView(R.id.line_step4)  View lineStep4;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onError2(String var1) {

    }

    @Override
    protected void onBundleReceived(Bundle var1) {

    }

    @Override
    protected void onResultReceived(Object var1) {

    }

    private void restoreProgress() {
        String progress = PrefsUtil.getString(this, "recordProgress");
        List<String> list = new Gson().fromJson(progress, new TypeToken<List<String>>() {
        }.getType());
        ImageView[] steps = {ivStep1, ivStep2, ivStep3, ivStep4, ivStep5};
        View[] lines = {lineStep1, lineStep2, lineStep3, lineStep4};
        for (int i = 0; i < fragments.size(); i++) {
            boolean done = list.get(i).equals("1");
            steps[i].setImageResource(done ? R.mipmap.progress_blue_start : R.mipmap.progress_gray_start);
            if (i < fragments.size() - 1) {
                lines[i].setBackgroundColor(getResources().getColor(done ? R.color.color_5CACFE : R.color.progress_gray));
            }
        }
    }

    @Override
    protected void onCreate(Bundle var1) {
        super.onCreate(var1);
        setContentView(layoutId());
        ButterKnife.bind(this);
        titleName.setText(titleText());
        userInfo = SessionManager.getInstance().getUserInfo(this);

        // 初始化
        resetForm();

        setupFragments();

        EventBus.getDefault().register(this);
        onPreInit();
        setupPageListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragments.clear();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String event) {
        String progress = PrefsUtil.getString(this, "recordProgressTwo");
        if (progress.equals("0")) {
            vp.setCurrentItem(1);
        } else if (progress.equals("1")) {
            vp.setCurrentItem(2);
        } else if (progress.equals("2")) {
            vp.setCurrentItem(3);
        } else if (progress.equals("3") && fragments.size() > 4) {
            vp.setCurrentItem(4);
        }
    }

    /**
     * 重置填报进度
     */
    @Override
    public void onPreInit() {
        List<String> recordprogress = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            recordprogress.add("0");
        }
        PrefsUtil.putString(this, "recordProgress", new Gson().toJson(recordprogress));
    }

    private void setupPageListener() {
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                restoreProgress();
                ImageView[] steps = {ivStep1, ivStep2, ivStep3, ivStep4, ivStep5};
                steps[position].setImageResource(R.mipmap.progress_blue_end);
            }
        });
    }

    protected int layoutId() {
        return R.layout.activity_declare_auto_maintenance_basq;
    }

    protected String titleText() {
        return "超限运输许可申请";
    }

    protected void resetForm() {
        DeclarationManager.getInstance().saveRecord(this, new DeclareRecord());
    }

    protected String[] tabTitles() {
        return new String[]{"基本信息", "车辆信息", "货物信息", "材料清单", "声明签字"};
    }

    protected void addPages(List<Fragment> pages) {
        pages.add(new DeclareOutOfGaugeOneFragment());
        pages.add(new DeclareOutOfGaugeTwoFragment());
        pages.add(new DeclareOutOfGaugeThreeFragment());
        pages.add(new DeclareOutOfGaugeFourFragment());
        pages.add(new DeclareOutOfGaugeFinalFragment());
    }

    public void setupFragments() {
        addPages(fragments);
        vp.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles()));
        vp.setOffscreenPageLimit(fragments.size() - 1);
        tablayout.setViewPager(vp);
    }

    @OnClick({R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        new TipsDialog(this).showConfirm("提示", "您确定离开此页面？", new TipsDialog.ResultListener() {
            @Override
            public void onResult(boolean pResult) {
                if (pResult) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        Fragment fragment = null;
        if (requestCode == 11 || requestCode == 22) {
            fragment = fragments.get(fragments.size() - 2);   // 材料清单
        } else if (requestCode == 188) {
            fragment = fragments.get(fragments.size() - 1);   // 声明签字
        }
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
