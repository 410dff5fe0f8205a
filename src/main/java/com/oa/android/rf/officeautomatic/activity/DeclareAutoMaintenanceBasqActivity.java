/*
 * Supplies the auto-maintenance filing form to the paged flow of
 * DeclareHighWayOutOfGaugeBasqActivity. The parent builds the pager and step icons from
 * tabTitles() and addPages(). This subclass only changes the title, the five tab labels, the page
 * fragments and how the cached form is reset.
 */
package com.oa.android.rf.officeautomatic.activity;

import androidx.fragment.app.Fragment;

import com.oa.android.rf.officeautomatic.fragment.DeclareRecordBeginFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareRecordGeneralFilingMaterialsFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareRecordOperatorStatementFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareRecordScopeOfBusinessFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareRecordSpecialFilingMaterialsFragment;
import com.oa.android.rf.officeautomatic.util.RecordRegisterManager;

import app.bean.RecordRegisterBean;

import java.util.List;

/**
 * 汽车维修备案申请：基本信息、经营范围、通用材料、专项材料、经营者声明五页，同超限运输许可申请分五步填报。
 * 按流水号（Xh, type=PassCheck）读回已有备案的方式与涉路施工许可申请相同。
 */
public class DeclareAutoMaintenanceBasqActivity extends DeclareHighWayOutOfGaugeBasqActivity {

    @Override
    protected String titleText() {
        return "汽车维修备案申请";
    }

    @Override
    protected void resetForm() {
        // Overwrites the cached filing with an empty RecordRegisterBean, instead of the
        // DeclareRecord the parent clears, so all five pages open blank.
        RecordRegisterManager.getInstance().saveRecord(this, new RecordRegisterBean());
    }

    @Override
    protected String[] tabTitles() {
        return new String[]{"基本信息", "经营范围", "通用材料", "专项材料", "经营者声明"};
    }

    @Override
    protected void addPages(List<Fragment> pages) {
        // The order must match tabTitles(), because labels are paired with pages by index. The
        // parent's onActivityResult forwards codes 11 and 22 to the second-to-last page, which
        // here is the special-materials fragment.
        pages.add(new DeclareRecordBeginFragment());
        pages.add(new DeclareRecordScopeOfBusinessFragment());
        pages.add(new DeclareRecordGeneralFilingMaterialsFragment());
        pages.add(new DeclareRecordSpecialFilingMaterialsFragment());
        pages.add(new DeclareRecordOperatorStatementFragment());
    }
}
