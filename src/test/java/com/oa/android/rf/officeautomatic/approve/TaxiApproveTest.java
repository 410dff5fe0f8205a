/*
 * Robolectric tests for the taxi tab of the approval pages, run against a stub server that each
 * test starts fresh with the "officer" user saved. A typical test opens a list from a
 * TaxiManageFragment button, opens a row, ticks an opinion and submits. It waits for the success
 * tip, then reads the changed row back from the server's tables to check its ZtIdx and SpJg
 * columns. The rule tests start detail screens directly with intent extras to check refusals,
 * toasts, a server-side rejection, a missing permission bit, and leaving a list before its answers
 * arrive.
 */
package com.oa.android.rf.officeautomatic.approve;

import android.widget.ListView;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.Ui;
import com.oa.android.rf.officeautomatic.activity.ApproveCheckedDeatilsActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveCompanyDetailActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveNoCheckDeatilsActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiCarActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiCarDetailActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiCarWbjActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiCarWcbActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiCarWslActivity;
import com.oa.android.rf.officeautomatic.activity.TaxiXycBjApproveActivity;
import com.oa.android.rf.officeautomatic.fragment.ApproveCheckedFragment;
import com.oa.android.rf.officeautomatic.fragment.ApproveNoCheckFragment;
import com.oa.android.rf.officeautomatic.fragment.ApprovePassCheckListFragment;
import com.oa.android.rf.officeautomatic.fragment.ApproveWaitCheckListFragment;
import com.oa.android.rf.officeautomatic.fragment.TaxiManageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.oa.android.rf.officeautomatic.Ui.click;
import static com.oa.android.rf.officeautomatic.Ui.confirmTips;
import static com.oa.android.rf.officeautomatic.Ui.text;
import static com.oa.android.rf.officeautomatic.Ui.tipText;
import static com.oa.android.rf.officeautomatic.Ui.toastText;
import static com.oa.android.rf.officeautomatic.approve.Screens.openRow;
import static com.oa.android.rf.officeautomatic.approve.Screens.rows;
import static com.oa.android.rf.officeautomatic.approve.Screens.submit;
import static com.oa.android.rf.officeautomatic.approve.Screens.waitText;
import static org.junit.Assert.assertEquals;

/**
 * 许可审批 › 客运出租 (TaxiManageFragment): A1 网约车 / 驾驶员 / 个体许可 at 受理, 承办, 办结, A2 网约平台变更 and its
 * batch approval, A3 巡游车; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class TaxiApproveTest {
    /**
     * A new stub server per test, so the row changes made by one test never reach the next.
     */
    private StubServer server;

    /**
     * The server must be started before the user is saved, because startServer also points the
     * ipAdress setting at it.
     */
    @Before
    public void setUp() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("officer");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every list in this class opens from a button on TaxiManageFragment.
     */
    private static <T extends android.app.Activity> T openFromTab(int button, Class<T> screen) throws Exception {
        return Screens.openFromTab(TaxiManageFragment.class, button, screen);
    }

    /**
     * String.valueOf turns stored numbers into text, so a ZtIdx held as 4L reads back as "4" and
     * compares with the expected strings.
     */
    private String field(String table, String key, String id, String column) {
        return String.valueOf(Ui.row(server, table, key, id).get(column));
    }

    @Test
    public void a1OnlineCarAcceptedAtFirstStage() throws Exception {
        // The first-stage accepting list for online cars; its pending rows are in
        // ApproveWaitCheckListFragment.
        ApproveTaxiCarActivity list = openFromTab(R.id.taxi_approve_wycsl, ApproveTaxiCarActivity.class);
        ListView pending = rows(list, ApproveWaitCheckListFragment.class);
        ApproveTaxiCarWslActivity detail = openRow(list, pending, 0, ApproveTaxiCarWslActivity.class);
        // Waits for the detail to load its record before clicking, so the submit carries that
        // record.
        waitText(detail, R.id.tv_clhm, "豫AD12345");

        click(detail, R.id.agress);
        submit(detail);
        TestEnv.waitUntil(() -> "您已提交成功".equals(tipText()));
        // Agreeing at this stage moves the car row to ZtIdx 4 and records the result text in SpJg.
        assertEquals("4", field("RFWyClxx", "Cph", "豫AD12345", "ZtIdx"));
        assertEquals("同意受理", field("RFWyClxx", "Cph", "豫AD12345", "SpJg"));
    }

    @Test
    public void a1DriverSuggestedAtUndertakingStage() throws Exception {
        ApproveTaxiCarActivity list = openFromTab(R.id.taxi_approve_jsycb, ApproveTaxiCarActivity.class);
        ListView pending = rows(list, ApproveWaitCheckListFragment.class);
        ApproveTaxiCarWcbActivity detail = openRow(list, pending, 0, ApproveTaxiCarWcbActivity.class);
        waitText(detail, R.id.jsy_tv_sjxm, "王芳");

        click(detail, R.id.agress);
        // Clicking agree fills the undertaking opinion with a default text before anything is
        // submitted.
        assertEquals("建议许可。", text(detail, R.id.cbyj));
        submit(detail);
        TestEnv.waitUntil(() -> "您已提交成功".equals(tipText()));
        // The driver row is found by PxZh in RFPXXY; the undertaking result moves it to ZtIdx 11.
        assertEquals("11", field("RFPXXY", "PxZh", "XY202402260003", "ZtIdx"));
        assertEquals("建议许可", field("RFPXXY", "PxZh", "XY202402260003", "SpJg"));
    }

    @Test
    public void a1IndividualPermitGrantedAtFinalStage() throws Exception {
        ApproveTaxiCarActivity list = openFromTab(R.id.taxi_approve_gtxkbj, ApproveTaxiCarActivity.class);
        ListView pending = rows(list, ApproveWaitCheckListFragment.class);
        ApproveTaxiCarWbjActivity detail = openRow(list, pending, 0, ApproveTaxiCarWbjActivity.class);
        waitText(detail, R.id.entity_tv_cph, "豫AT3102");
        // The final-stage screen already shows the approver from the earlier undertaking stage.
        assertEquals("孙涛", text(detail, R.id.cb_spr));

        click(detail, R.id.agress);
        submit(detail);
        TestEnv.waitUntil(() -> "您已提交成功".equals(tipText()));
        // The individual-permit row lives in RFQyDl_Gt and moves to ZtIdx 4 when granted.
        assertEquals("4", field("RFQyDl_Gt", "Cph", "豫AT3102", "ZtIdx"));
        assertEquals("同意许可", field("RFQyDl_Gt", "Cph", "豫AT3102", "SpJg"));
    }

    @Test
    public void a1ApprovedOnlineCarShowsItsRecord() throws Exception {
        ApproveTaxiCarActivity list = openFromTab(R.id.taxi_approve_wyccb, ApproveTaxiCarActivity.class);
        // Approved rows are read from ApprovePassCheckListFragment instead of the pending list.
        ListView done = rows(list, ApprovePassCheckListFragment.class);
        ApproveTaxiCarDetailActivity detail = openRow(list, done, 0, ApproveTaxiCarDetailActivity.class);
        waitText(detail, R.id.tv_clhm, "豫AD45678");
        assertEquals("孙涛", text(detail, R.id.cb_spr));
        // Both earlier stage approvers appear on the approved record.
        assertEquals("王建国", text(detail, R.id.bj_spr));
    }

    @Test
    public void a2PlatformChangeShownThenAcceptedInBatch() throws Exception {
        ApproveTaxiCarActivity list = openFromTab(R.id.taxi_approve_wyptbgsl, ApproveTaxiCarActivity.class);
        assertEquals("受理审批", text(list, R.id.tv_title));
        ListView pending = rows(list, ApproveWaitCheckListFragment.class);
        // The stub data holds exactly one platform change waiting at this stage.
        assertEquals(1, pending.getAdapter().getCount());
        ApproveCompanyDetailActivity detail = openRow(list, pending, 0, ApproveCompanyDetailActivity.class);
        waitText(detail, R.id.tv_qymc, "郑州滴滴出行科技有限公司");
        ListView changes = detail.findViewById(R.id.lv_bg);
        // The last entry of the change list is formatted as change type, date in full-width
        // brackets, a full-width colon, then the request text.
        assertEquals("法定代表人变更（2024-04-10）：申请法定代表人变更", changes.getAdapter().getItem(changes.getAdapter().getCount() - 1));

        // The batch button sits on the list screen, not on the detail, and asks for confirmation
        // before anything is sent.
        click(list, R.id.iv_plsh);
        assertEquals("确定要批量审核吗？", tipText());
        confirmTips();
        TestEnv.waitUntil(() -> ShadowToast.showedToast("批量审批提交成功！"));
        // The accepted change moves to ZtIdx 21.
        assertEquals("21", field("RFWyQyBg", "Xh", "BG202404100001", "ZtIdx"));
        assertEquals("同意受理", field("RFWyQyBg", "Xh", "BG202404100001", "SpJg"));
        // The other change record keeps ZtIdx 0, so the batch changed only the single row on the
        // pending list.
        assertEquals("0", field("RFWyQyBg", "Xh", "BG202404100005", "ZtIdx"));
    }

    @Test
    public void a3CruisingTaxiUndertakenInBatchThenShownAsApproved() throws Exception {
        TaxiXycBjApproveActivity list = openFromTab(R.id.taxi_approve_xyccb, TaxiXycBjApproveActivity.class);
        assertEquals("巡游车承办审批", text(list, R.id.tv_title));
        // This list uses ApproveNoCheckFragment, not ApproveWaitCheckListFragment, for its pending
        // rows.
        ListView pending = rows(list, ApproveNoCheckFragment.class);
        ApproveNoCheckDeatilsActivity pendingDetail = openRow(list, pending, 0, ApproveNoCheckDeatilsActivity.class);
        waitText(pendingDetail, R.id.tv_clhm, "豫AT5201");
        assertEquals("巡游车承办审批", text(pendingDetail, R.id.tv_title));
        assertEquals("材料齐全，同意受理", text(pendingDetail, R.id.sl_spyj));

        // its own batch screen (TaxiXycBjApproveActivity), the job's only way to approve
        click(list, R.id.iv_plsh);
        confirmTips();
        TestEnv.waitUntil(() -> ShadowToast.showedToast("批量审批提交成功！"));
        // The batch undertaking moves the car row to ZtIdx 7 with the result text in SpJg.
        assertEquals("7", field("RFClxx", "Cph", "豫AT5201", "ZtIdx"));
        assertEquals("建议许可", field("RFClxx", "Cph", "豫AT5201", "SpJg"));

        // Reads the checked list after the batch, so it now includes the row just approved.
        ListView done = rows(list, ApproveCheckedFragment.class, 3);
        // The row's position in the checked list is not fixed, so the loop looks it up by plate
        // and keeps the last match.
        int at = -1;
        for (int i = 0; i < done.getAdapter().getCount(); i++) {
            if ("豫AT5201".equals(((app.bean.InspectionRecord) done.getAdapter().getItem(i)).getPlate())) at = i;
        }
        ApproveCheckedDeatilsActivity doneDetail = openRow(list, done, at, ApproveCheckedDeatilsActivity.class);
        waitText(doneDetail, R.id.tv_clhm, "豫AT5201");
        assertEquals("李四", text(doneDetail, R.id.cb_spr));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void submitWithoutChoiceAsksForIt() throws Exception {
        // Opens the detail straight from intent extras, skipping the list, with the record keyed
        // by Cph.
        ApproveTaxiCarWslActivity detail = Screens.start(ApproveTaxiCarWslActivity.class, "Cph", "豫AD12345", "type", "wyc");
        waitText(detail, R.id.tv_clhm, "豫AD12345");
        submit(detail);
        // Submitting without choosing agree or reject is stopped on the client with a toast.
        assertEquals("请选择审批意见", ShadowToast.getTextOfLatestToast());
        // ZtIdx stays 3, which shows nothing reached the server.
        assertEquals("3", field("RFWyClxx", "Cph", "豫AD12345", "ZtIdx"));
    }

    @Test
    public void rejectionTakesTheRowOffTheLists() throws Exception {
        // This record is at the undertaking stage, so it opens on the undertaking screen.
        ApproveTaxiCarWcbActivity detail = Screens.start(ApproveTaxiCarWcbActivity.class, "Cph", "豫AD23456", "type", "wyc");
        waitText(detail, R.id.tv_clhm, "豫AD23456");
        click(detail, R.id.unagress);
        submit(detail);
        TestEnv.waitUntil(() -> "您已提交成功".equals(tipText()));
        // A rejection sets ZtIdx to -1, which takes the row off the stage lists, and stores the
        // default rejection text in SpNr.
        assertEquals("-1", field("RFWyClxx", "Cph", "豫AD23456", "ZtIdx"));
        assertEquals("驳回", field("RFWyClxx", "Cph", "豫AD23456", "SpJg"));
        assertEquals("经审核，不予许可。", field("RFWyClxx", "Cph", "豫AD23456", "SpNr"));
    }

    @Test
    public void failedAnswerShowsItsReason() throws Exception {
        ApproveTaxiCarWslActivity detail = Screens.start(ApproveTaxiCarWslActivity.class, "Cph", "豫AD12345", "type", "wyc");
        waitText(detail, R.id.tv_clhm, "豫AD12345");
        // Changes the server row after the screen has loaded, so the submit reaches the server
        // with a stage that no longer matches.
        Ui.row(server, "RFWyClxx", "Cph", "豫AD12345").put("ZtIdx", 4L);   // accepted meanwhile by a colleague
        click(detail, R.id.agress);
        submit(detail);
        TestEnv.waitUntil(() -> toastText() != null);
        // The toast shows the server's own refusal text, which quotes the row's current ZtIdx.
        assertEquals("记录 豫AD12345 当前状态(ZtIdx=4)不在待受理环节", toastText());
    }

    @Test
    public void batchWithNothingTickedAsksForRows() throws Exception {
        ApproveTaxiCarActivity list = openFromTab(R.id.taxi_approve_jsysl, ApproveTaxiCarActivity.class);
        ListView pending = rows(list, ApproveWaitCheckListFragment.class);
        // Clicks each row's checkbox once; since the rows start ticked when the list opens, this
        // leaves none ticked.
        for (int i = 0; i < pending.getAdapter().getCount(); i++) {
            pending.getAdapter().getView(i, null, pending).findViewById(R.id.tv_checkbox).performClick();
        }
        click(list, R.id.iv_plsh);
        assertEquals("请先在列表中选择需要审批的具体行！", ShadowToast.getTextOfLatestToast());
        // The first row keeps ZtIdx 7, so the refused batch sent nothing.
        assertEquals("7", field("RFPXXY", "PxZh", "XY202402260002", "ZtIdx"));
    }

    @Test
    public void stageButtonClosedWithoutItsPermissionBit() throws Exception {
        // Replaces the officer saved in setUp before the tab is shown, so the tab reads the user
        // without the bit.
        TestEnv.saveUser("unprivileged");
        TaxiManageFragment tab = Screens.approvePage(TaxiManageFragment.class);
        Screens.clickAndWait(tab.getView().findViewById(R.id.taxi_approve_wycsl));
        assertEquals("您没有权限！", ShadowToast.getTextOfLatestToast());
        // No screen is started when the permission bit is missing.
        assertEquals(null, org.robolectric.Shadows.shadowOf(tab.getActivity()).getNextStartedActivity());
    }

    @Test
    public void listsLeftBeforeTheyArriveStayQuiet() throws Exception {
        // Has no assertion: it passes when the requests that fail after the list is destroyed
        // raise nothing.
        TestEnv.leaveBeforeTheAnswers(ApproveTaxiCarActivity.class, "type", "网约车办结审批", "isSl", "客运出租");
    }
}
