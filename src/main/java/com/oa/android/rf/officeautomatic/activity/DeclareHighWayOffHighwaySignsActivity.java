/*
 * Configures the paged declaration flow for the non-highway sign permit with four pages. It
 * overrides the layout, title, tab labels, page fragments and form reset of
 * DeclareHighWayOutOfGaugeBasqActivity, and keeps that class's pager, progress and result
 * handling.
 */
package com.oa.android.rf.officeautomatic.activity;

import androidx.fragment.app.Fragment;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.fragment.DeclareOffHighwaySignsFinalFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareOffHighwaySignsOneFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareOffHighwaySignsThreeFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareOffHighwaySignsTwoFragment;

import app.bean.RoadDeclarationDetail;
import app.office.FormManager;

import java.util.List;

/**
 * 设置非公路标志许可申请：基本信息、设置内容、材料清单、声明签字四页
 */
public class DeclareHighWayOffHighwaySignsActivity extends DeclareHighWayOutOfGaugeBasqActivity {

    @Override
    protected int layoutId() {
        // Reuses the road-construction layout. If that layout has no iv_step5, the optional
        // binding leaves it null and the parent's restoreProgress returns early. The parent's
        // onEvent jump to page five is also skipped, since only four pages exist.
        return R.layout.activity_declare_high_way_involved_road_construction_basq;
    }

    @Override
    protected String titleText() {
        return "设置非公路标志许可申请";
    }

    @Override
    protected void resetForm() {
        // Clears the cached RoadDeclarationDetail that these four pages fill, instead of the
        // parent's DeclareRecord.
        FormManager.getInstance().saveDetail(this, new RoadDeclarationDetail());
    }

    @Override
    protected String[] tabTitles() {
        return new String[]{"基本信息", "设置内容", "材料清单", "声明签字"};
    }

    @Override
    protected void addPages(List<Fragment> pages) {
        pages.add(new DeclareOffHighwaySignsOneFragment());
        pages.add(new DeclareOffHighwaySignsTwoFragment());
        pages.add(new DeclareOffHighwaySignsThreeFragment());
        pages.add(new DeclareOffHighwaySignsFinalFragment());
    }
}
