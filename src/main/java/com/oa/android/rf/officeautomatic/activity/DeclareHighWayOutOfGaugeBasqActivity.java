/*
 * Runs a multi-page application as a ViewPager with a tab strip and step icons, on top of the
 * road-construction activity it extends. Subclasses replace only layoutId, titleText, resetForm,
 * tabTitles and addPages. Page setup, progress restore, the step-five icon, event-driven
 * navigation and result forwarding stay here. Progress is saved in preferences under
 * recordProgress as a JSON list of "0"/"1" strings, one per tab, and onPreInit resets it.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.TabPagerAdapter;
import com.oa.android.rf.officeautomatic.fragment.DeclareOutOfGaugeFinalFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareOutOfGaugeFourFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareOutOfGaugeOneFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareOutOfGaugeThreeFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareOutOfGaugeTwoFragment;

import app.bean.DeclareRecord;
import app.office.DeclarationManager;
import app.office.PrefsUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 超限运输许可申请：基本信息、车辆信息、货物信息、材料清单、声明签字五页。
 * 分页填报的方式与涉路施工许可申请相同，多第五步；汽车维修备案申请（DeclareAutoMaintenanceBasqActivity）
 * 与设置非公路标志许可申请（DeclareHighWayOffHighwaySignsActivity，四页）以同样的方式分页填报。
 */
public class DeclareHighWayOutOfGaugeBasqActivity extends DeclareHighWayInvolvedRoadConstructionBasqActivity {
    // 四页的布局没有第五步
    @Nullable @BindView(R.id.iv_step5)    ImageView ivStep5;
    /**
     * Both bindings are optional. In a layout without these views they stay null, and
     * restoreProgress checks ivStep5 for that case.
     */
    @Nullable @BindView(R.id.line_step4)  View lineStep4;

    @Override
    protected int layoutId() {
        return R.layout.activity_declare_auto_maintenance_basq;
    }

    @Override
    protected String titleText() {
        return "超限运输许可申请";
    }

    @Override
    protected void resetForm() {
        DeclarationManager.getInstance().saveRecord(this, new DeclareRecord());
    }

    /**
     * The array's length sets how many progress slots onPreInit stores. It must line up index by
     * index with addPages.
     */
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

    @Override
    public void setupFragments() {
        addPages(fragments);
        vp.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles()));
        // An offscreen limit of size - 1 keeps every page alive. Entered data survives tab
        // switches, and the result forwarding below reaches a live fragment.
        vp.setOffscreenPageLimit(fragments.size() - 1);
        tablayout.setViewPager(vp);
    }

    @Override
    protected void restoreProgress() {
        // Colors the line before step five and the step-five icon from slots 3 and 4 of the saved
        // list. Right after onPreInit, a five-tab flow stores ["0","0","0","0","0"], so both are
        // drawn gray.
        super.restoreProgress();
        if (ivStep5 == null) {
            return;
        }
        List<String> list = new Gson().fromJson(PrefsUtil.getString(this, "recordProgress"), new TypeToken<List<String>>() {
        }.getType());
        lineStep4.setBackgroundColor(getResources().getColor(list.get(3).equals("1") ? R.color.color_5CACFE : R.color.progress_gray));
        ivStep5.setImageResource(list.get(4).equals("1") ? R.mipmap.progress_blue_start : R.mipmap.progress_gray_start);
    }

    @Override
    protected void updateStepIcons(int position) {
        super.updateStepIcons(position);
        // Index 4 is the fifth page, so that step is drawn with the blue end marker.
        if (position == 4) {
            ivStep5.setImageResource(R.mipmap.progress_blue_end);
        }
    }

    @Override
    @Subscribe
    public void onEvent(String event) {
        super.onEvent(event);
        // When recordProgressTwo reads "3", the pager jumps to the fifth page. The size check
        // stops four-page subclasses from moving past their last page.
        if (PrefsUtil.getString(this, "recordProgressTwo").equals("3") && fragments.size() > 4) {
            vp.setCurrentItem(4);
        }
    }

    /**
     * 重置填报进度
     */
    @Override
    public void onPreInit() {
        // One "0" per tab: five tabs give ["0","0","0","0","0"], and four tabs give four entries.
        List<String> recordprogress = new ArrayList<>();
        for (int i = 0; i < tabTitles().length; i++) {
            recordprogress.add("0");
        }
        PrefsUtil.putString(this, "recordProgress", new Gson().toJson(recordprogress));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 11 and 22 belong to the materials page, which addPages puts second to last. The
        // index is counted from the end, so it works for both four and five pages.
        if (data != null && resultCode == RESULT_OK && (requestCode == 11 || requestCode == 22)) {
            fragments.get(fragments.size() - 2).onActivityResult(requestCode, resultCode, data);   // 材料清单
        }
    }
}
