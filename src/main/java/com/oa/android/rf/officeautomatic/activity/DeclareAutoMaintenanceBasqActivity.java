package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.TabPagerAdapter;
import com.oa.android.rf.officeautomatic.fragment.DeclareRecordBeginFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareRecordGeneralFilingMaterialsFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareRecordOperatorStatementFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareRecordScopeOfBusinessFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareRecordSpecialFilingMaterialsFragment;

import app.office.PrefsUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车维修备案申请：基本信息、经营范围、通用材料、专项材料、经营者声明五页。
 * 分页填报、按流水号（Xh, type=PassCheck）读回已有备案的方式与涉路施工许可申请相同。
 */
public class DeclareAutoMaintenanceBasqActivity extends DeclareHighWayInvolvedRoadConstructionBasqActivity {
    @BindView(R.id.iv_step5)    ImageView ivStep5;
    @BindView(R.id.line_step4)  View lineStep4;
    private final String[] tabTitles = {"基本信息", "经营范围", "通用材料", "专项材料", "经营者声明"};

    @Override
    protected int layoutId() {
        return R.layout.activity_declare_auto_maintenance_basq;
    }

    @Override
    protected String titleText() {
        return "汽车维修备案申请";
    }

    @Override
    protected void restoreProgress() {
        super.restoreProgress();
        List<String> list = new Gson().fromJson(PrefsUtil.getString(this, "recordProgress"), new TypeToken<List<String>>() {
        }.getType());
        lineStep4.setBackgroundColor(getResources().getColor(list.get(3).equals("1") ? R.color.color_5CACFE : R.color.progress_gray));
        ivStep5.setImageResource(list.get(4).equals("1") ? R.mipmap.progress_blue_start : R.mipmap.progress_gray_start);
    }

    @Override
    protected void updateStepIcons(int position) {
        super.updateStepIcons(position);
        if (position == 4) {
            ivStep5.setImageResource(R.mipmap.progress_blue_end);
        }
    }

    @Override
    @Subscribe
    public void onEvent(String event) {
        super.onEvent(event);
        if (PrefsUtil.getString(this, "recordProgressTwo").equals("3")) {
            vp.setCurrentItem(4);
        }
    }

    /**
     * 重置填报进度
     */
    @Override
    public void onPreInit() {
        List<String> recordprogress = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            recordprogress.add("0");
        }
        PrefsUtil.putString(this, "recordProgress", new Gson().toJson(recordprogress));
    }

    @Override
    public void setupFragments() {
        fragments.add(new DeclareRecordBeginFragment());
        fragments.add(new DeclareRecordScopeOfBusinessFragment());
        fragments.add(new DeclareRecordGeneralFilingMaterialsFragment());
        fragments.add(new DeclareRecordSpecialFilingMaterialsFragment());
        fragments.add(new DeclareRecordOperatorStatementFragment());
        vp.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        vp.setOffscreenPageLimit(fragments.size() - 1);
        tablayout.setViewPager(vp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK && (requestCode == 11 || requestCode == 22)) {
            fragments.get(3).onActivityResult(requestCode, resultCode, data);
        }
    }
}
