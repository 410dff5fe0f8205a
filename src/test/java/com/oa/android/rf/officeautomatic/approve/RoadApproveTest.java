/*
 * Drives the road-transport driver approval under RoadManageFragment against a StubServer that
 * each test starts, with the "officer" user saved. Each test opens ApproveRoadDriverActivity from
 * one page button, takes the pending list (ApproveWaitCheckListFragment) or the approved list
 * (ApprovePassCheckListFragment), and acts on a row or on the whole list. Results are read from
 * RFPxXy_Yz rows through field. The tests cover one acceptance with its attachments, batch
 * approval, a batch where one driver id is a prefix of another, an approved record's detail, and
 * the refusal when no opinion is chosen.
 */
package com.oa.android.rf.officeautomatic.approve;

import android.widget.ListView;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.Ui;
import com.oa.android.rf.officeautomatic.activity.ApproveRoadDriverActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveRoadDriverDetailActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveRoadDriverWslActivity;
import com.oa.android.rf.officeautomatic.fragment.ApprovePassCheckListFragment;
import com.oa.android.rf.officeautomatic.fragment.ApproveWaitCheckListFragment;
import com.oa.android.rf.officeautomatic.fragment.RoadManageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.bean.InspectionRecord;
import stubserver.StubServer;

import static com.oa.android.rf.officeautomatic.Ui.click;
import static com.oa.android.rf.officeautomatic.Ui.confirmTips;
import static com.oa.android.rf.officeautomatic.Ui.text;
import static com.oa.android.rf.officeautomatic.Ui.tipText;
import static com.oa.android.rf.officeautomatic.approve.Screens.openRow;
import static com.oa.android.rf.officeautomatic.approve.Screens.rows;
import static com.oa.android.rf.officeautomatic.approve.Screens.submit;
import static com.oa.android.rf.officeautomatic.approve.Screens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 许可审批 › 道路运政 (RoadManageFragment): A4, road-transport drivers (客货运 / 危险品) at their stages. */
@RunWith(RobolectricTestRunner.class)
public class RoadApproveTest {
    /**
     * Assigned in setUp for each test and stopped in tearDown; one test adds a row to its
     * RFPxXy_Yz table.
     */
    private StubServer server;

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
     * All stage buttons of this page start ApproveRoadDriverActivity; the button decides the stage
     * and kind it lists.
     */
    private static ApproveRoadDriverActivity openFromTab(int button) throws Exception {
        return Screens.openFromTab(RoadManageFragment.class, button, ApproveRoadDriverActivity.class);
    }

    /**
     * Looks the row up by PxZh and turns the column into text with String.valueOf, so a number and
     * a string both compare as text; a missing value becomes "null".
     */
    private String field(String id, String column) {
        return String.valueOf(Ui.row(server, "RFPxXy_Yz", "PxZh", id).get(column));
    }

    @Test
    public void a4PassengerDriverAcceptedWithItsAttachments() throws Exception {
        ApproveRoadDriverActivity list = openFromTab(R.id.road_approve_khyjsysl);
        assertEquals("驾驶员受理审批", text(list, R.id.tv_title));
        ListView pending = rows(list, ApproveWaitCheckListFragment.class);
        assertEquals(1, pending.getAdapter().getCount());   // the 危运 row at the same stage is not on this list
        ApproveRoadDriverWslActivity detail = openRow(list, pending, 0, ApproveRoadDriverWslActivity.class);
        waitText(detail, R.id.khy_jsy_tv_sjxm, "张三");
        assertEquals("同意受理", text(detail, R.id.agress));
        ListView files = detail.findViewById(R.id.file_listView);
        // The detail lists exactly the two attachments of this driver.
        TestEnv.waitUntil(() -> files.getAdapter() != null && files.getAdapter().getCount() == 2);

        click(detail, R.id.agress);
        submit(detail);
        TestEnv.waitUntil(() -> "您已提交成功".equals(tipText()));
        // After the acceptance, ZtIdx moves to 21 and the stored opinion text is the one the
        // screen composed.
        assertEquals("21", field("YZ202403180001", "ZtIdx"));
        assertEquals("同意受理", field("YZ202403180001", "SpJg"));
        assertEquals("经审核，申请人辆提交的材料符合要求，予以受理。", field("YZ202403180001", "SlSpNr"));

        confirmTips();   // 我知道了: the screen closes and the lists reload
        assertTrue(detail.isFinishing());
        // After the reload the driver must appear on the approved list and leave the pending list.
        ListView done = rows(list, ApprovePassCheckListFragment.class);
        TestEnv.waitUntil(() -> hasDriver(done, "YZ202403180001"));
        TestEnv.waitUntil(() -> pending.getAdapter().getCount() == 0);
    }

    /**
     * Compares each row's getStatus() value with the given PxZh and returns whether any row
     * matches; it returns false on an empty list.
     */
    private static boolean hasDriver(ListView rows, String pxZh) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (pxZh.equals(((InspectionRecord) rows.getAdapter().getItem(i)).getStatus())) return true;
        }
        return false;
    }

    @Test
    public void a4DangerousGoodsDriversFinishedInBatch() throws Exception {
        ApproveRoadDriverActivity list = openFromTab(R.id.road_approve_wxpjsybj);
        assertEquals(1, rows(list, ApproveWaitCheckListFragment.class).getAdapter().getCount());
        // Batch approval asks for a confirmation first and reports success by toast.
        click(list, R.id.iv_plsh);
        confirmTips();
        TestEnv.waitUntil(() -> ShadowToast.showedToast("批量审批提交成功！"));
        // The pending 危险品 driver moves to 23 with 同意许可, while YZ202403180004 stays at 22, being on
        // another list.
        assertEquals("23", field("YZ202403180007", "ZtIdx"));
        assertEquals("同意许可", field("YZ202403180007", "SpJg"));
        assertEquals("22", field("YZ202403180004", "ZtIdx"));   // 客运, another list
    }

    @Test
    public void batchApprovesADriverWhoseIdStartsAnotherOnTheList() throws Exception {
        // The copy gets the id YZ20240318000, which is the first part of YZ202403180007; both ids
        // must move to 23, so neither is taken for the other.
        Map<String, Object> shorter = new HashMap<>(Ui.row(server, "RFPxXy_Yz", "PxZh", "YZ202403180007"));
        shorter.put("Lsh", 10);
        shorter.put("Xh", "YZ20240318000");
        shorter.put("PxZh", "YZ20240318000");
        shorter.put("SjName", "郑敏");
        server.rows("RFPxXy_Yz").add(shorter);
        ApproveRoadDriverActivity list = openFromTab(R.id.road_approve_wxpjsybj);
        // Waits until both rows are on the pending list before the batch runs.
        rows(list, ApproveWaitCheckListFragment.class, 2);
        click(list, R.id.iv_plsh);
        confirmTips();
        TestEnv.waitUntil(() -> ShadowToast.showedToast("批量审批提交成功！"));
        assertEquals("23", field("YZ202403180007", "ZtIdx"));
        assertEquals("23", field("YZ20240318000", "ZtIdx"));
    }

    @Test
    public void a4ApprovedDriverShowsItsRecord() throws Exception {
        ApproveRoadDriverActivity list = openFromTab(R.id.road_approve_wxpjsysl);
        ListView done = rows(list, ApprovePassCheckListFragment.class, 2);
        int at = -1;
        // Finds the row by its getStatus() value; if none matches, at stays -1 and opening the row
        // fails.
        for (int i = 0; i < done.getAdapter().getCount(); i++) {
            if ("YZ202403180007".equals(((app.bean.InspectionRecord) done.getAdapter().getItem(i)).getStatus())) at = i;
        }
        ApproveRoadDriverDetailActivity detail = openRow(list, done, at, ApproveRoadDriverDetailActivity.class);
        waitText(detail, R.id.khy_jsy_tv_sjxm, "郑华");
        assertEquals("驾驶员审批详情", text(detail, R.id.tv_title));
        assertEquals("孙涛", text(detail, R.id.cb_spr));
    }

    @Test
    public void submitWithoutChoiceAsksForIt() throws Exception {
        // Starts the detail directly with the PxZh and type extras the list would pass.
        ApproveRoadDriverWslActivity detail = Screens.start(ApproveRoadDriverWslActivity.class,
                "PxZh", "YZ202403180005", "type", "危险品驾驶员承办审批");
        waitText(detail, R.id.khy_jsy_tv_sjxm, "周杰");
        submit(detail);
        assertEquals("请选择审批意见!", ShadowToast.getTextOfLatestToast());
        // ZtIdx stays at 21, so the refused submit wrote nothing.
        assertEquals("21", field("YZ202403180005", "ZtIdx"));
    }
}
