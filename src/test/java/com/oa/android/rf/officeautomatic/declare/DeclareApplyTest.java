/*
 * Robolectric tests for the public service pages, covering qualification applications for taxi,
 * passenger and freight, and dangerous-goods drivers, and the progress chart that follows an
 * application. Each flow shows a page fragment in a plain host activity and opens the notice
 * screen from its apply button. It then agrees to the notice, waits for the form's lists and texts
 * to load from the stub server, and fills the form through the Ui helpers. After submitting, it
 * checks the row and upload count stored on the server. Forms missing a field or photo must stop
 * before sending. The progress tests read the step list and each step's dot.
 */
package com.oa.android.rf.officeautomatic.declare;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.Ui;
import com.oa.android.rf.officeautomatic.activity.DeclareCysqActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareTaxiCysqListActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareFreightTrafficCysqListActivity;
import com.oa.android.rf.officeautomatic.activity.DeclarePassengerTrafficCysqListActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareProgressChartActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareDangerousGoodsCysqActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareDangerousGoodsCysqListActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareDangerousGoodsRyCysqListActivity;
import com.oa.android.rf.officeautomatic.fragment.DeclareDangerousGoodsFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareRoadFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareTaxiFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 便民服务: applying for a qualification (D1a-D1c) and following it (D2). */
@RunWith(RobolectricTestRunner.class)
public class DeclareApplyTest {
    /**
     * Each test starts its own server; a test that needs none leaves this null, so tearDown checks
     * it before stopping.
     */
    private StubServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** A page's 从业资格申请 button: its notice screen, once it shows the conditions. */
    private static <T extends Activity> T openNotice(Fragment page, int button, Class<T> notice) throws Exception {
        // Opens the notice screen from the page's button, then waits until its conditions text has
        // loaded.
        final T screen = Ui.clickToOpen(page.getActivity(), button, notice);
        // A non-empty sqtj text is the sign that the notice's content has arrived from the server.
        TestEnv.waitUntil(() -> Ui.text(screen, R.id.sqtj).length() > 0);
        return screen;
    }

    /** 出租车 → 从业资格申请: notice, category, form, up_PxBm2. */
    private DeclareTaxiCysqListActivity openTaxiForm() throws Exception {
        DeclareCysqActivity cysq = openNotice(TestEnv.showFragment(new DeclareTaxiFragment(), new Intent()),
                R.id.taxi_declare_cysq, DeclareCysqActivity.class);
        // The taxi page opens the notice with type "1"; the road page uses "2" and the
        // dangerous-goods page "3".
        assertEquals("1", cysq.getIntent().getStringExtra("type"));
        final DeclareTaxiCysqListActivity list = Ui.clickToOpen(cysq, R.id.xz_agree, DeclareTaxiCysqListActivity.class);
        assertEquals("巡游车驾驶员", list.getIntent().getStringExtra("CyLb"));
        // The form is ready only once its mz list has an adapter and the screen has not finished
        // itself.
        TestEnv.waitUntil(() -> list.findViewById(R.id.mz_listview) != null
                && ((android.widget.ListView) list.findViewById(R.id.mz_listview)).getAdapter() != null
                && !list.isFinishing());
        return list;
    }

    @Test
    public void d1aTaxiDriverApplication() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("applicant");
        final DeclareTaxiCysqListActivity form = openTaxiForm();
        // The name is prefilled from the saved applicant user.
        assertEquals("赵六", Ui.text(form, R.id.tv_name));
        Ui.click(form, R.id.select_mz);
        Ui.pick(form.findViewById(R.id.mz_listview), 0);
        Ui.click(form, R.id.select_whcd);
        Ui.pick(form.findViewById(R.id.whcd_listview), 1);
        Ui.click(form, R.id.select_zzmm);
        Ui.pick(form.findViewById(R.id.zzmm_listview), 0);
        Ui.click(form, R.id.select_zjcx);
        // Picks index 5 of the licence-class list, which the stored row later shows as "C1".
        Ui.pick(form.findViewById(R.id.zjcx_listview), 5);
        Ui.type(form, R.id.tv_hjdz, "河南省郑州市中原区");
        Ui.type(form, R.id.tv_xzdz, "郑州市中原区建设路8号");
        Ui.type(form, R.id.tv_dabh, "410100123456");
        Ui.type(form, R.id.tv_cltime, "2015-03-02");
        ((RadioButton) form.findViewById(R.id.wqd)).setChecked(true);
        Ui.click(form, R.id.submit);
        // Success is read from the tip dialog's text, not from a toast.
        TestEnv.waitUntil(() -> "您已提交成功".equals(Ui.tipText()));
        // The new row is found by the applicant's ID number in SfZh.
        Map<String, Object> row = Ui.row(server, "RFPXXY", "SfZh", "410105199505051117");
        assertNotNull(row);
        assertEquals("赵六", row.get("SjName"));
        assertEquals("巡游车驾驶员", row.get("PxLb"));
        assertEquals("巡游车驾驶员", row.get("CyLb"));
        assertEquals("", row.get("GgZgZh"));   // 未取得
        assertEquals("C1", row.get("ZjCx"));
        assertEquals("410100123456", row.get("JsZh"));
    }

    @Test
    public void d1aEmptyRequiredFieldStopsSubmit() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("applicant");
        DeclareTaxiCysqListActivity form = openTaxiForm();
        // Counts RFPXXY rows before submitting, so the check below shows that no row was added.
        int before = server.rows("RFPXXY").size();
        Ui.click(form, R.id.submit);
        // Only the start of the error text is compared, so any text after the message does not
        // matter.
        assertTrue(String.valueOf(((EditText) form.findViewById(R.id.tv_dabh)).getError()).startsWith("驾驶证档案编号不能为空"));
        assertEquals(before, server.rows("RFPXXY").size());
    }

    /** 客货运 → 从业资格申请 → 经营性道路旅客运输驾驶员. */
    private DeclarePassengerTrafficCysqListActivity openPassengerForm() throws Exception {
        DeclareCysqActivity cysq = openNotice(TestEnv.showFragment(new DeclareRoadFragment(), new Intent()),
                R.id.taxi_declare_cysq, DeclareCysqActivity.class);
        // The road page opens the notice with type "2".
        assertEquals("2", cysq.getIntent().getStringExtra("type"));
        final DeclarePassengerTrafficCysqListActivity list = Ui.clickToOpen(cysq, R.id.xz_agree, DeclarePassengerTrafficCysqListActivity.class);
        assertEquals("经营性道路旅客运输驾驶员", list.getIntent().getStringExtra("CyLb"));
        // Waits for the fj_lx9 text, then settles 200 ms more before the form is used.
        TestEnv.waitUntil(() -> Ui.text(list, R.id.fj_lx9).length() > 0 && !list.isFinishing());
        Ui.settle(200);
        return list;
    }

    /**
     * Attaches five files, which is the upload count awaited after a passenger-driver submit.
     */
    private static void attachPassengerFiles(DeclarePassengerTrafficCysqListActivity form) throws Exception {
        DeclareSteps.attach(form, R.id.add_file, "id_front.png");
        DeclareSteps.attach(form, R.id.add_file2, "id_back.png");
        DeclareSteps.attach(form, R.id.add_file3, "licence.png");
        DeclareSteps.attach(form, R.id.add_file7, "photo.png");
        // 三年无事故证明 is a document: its upload box offers the file picker
        DeclareSteps.agreeToAttachmentNotice(form, R.id.add_file4);
        Ui.click(Ui.shownView(R.id.select_file));
        DeclareSteps.pickFile(form, "no_accident.pdf");
    }

    @Test
    public void d1bPassengerDriverApplicationWithPhotos() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("applicant");
        final DeclarePassengerTrafficCysqListActivity form = openPassengerForm();
        assertEquals("赵六", Ui.text(form, R.id.tv_name));
        fillPersonal(form);
        // Chooses the zzxx option before the attachments are added.
        Ui.click(form, R.id.zzxx);
        attachPassengerFiles(form);
        // The document's file name appears in file_name4 once it is picked.
        assertEquals("no_accident.pdf", Ui.text(form, R.id.file_name4));
        Ui.click(form, R.id.submit);
        TestEnv.waitUntil(() -> "您已提交成功".equals(Ui.tipText()));
        // The tip is confirmed before the uploads are counted.
        Ui.confirmTips();
        // Five uploads are expected: the four photos and the document.
        TestEnv.waitUntil(() -> DeclareSteps.uploads(server, "RFPxXy_Yz", "410105199505051117") == 5);
        Map<String, Object> row = Ui.row(server, "RFPxXy_Yz", "SfZh", "410105199505051117");
        assertNotNull(row);
        assertEquals("经营性道路旅客运输驾驶员", row.get("CyLb"));
        // SqLx "初领" comes from index 0 of the sqlx list picked in fillPersonal.
        assertEquals("初领", row.get("SqLx"));
        // ZjCx "B2" comes from index 4 of the licence-class list, where the taxi form's index 5
        // gave "C1".
        assertEquals("B2", row.get("ZjCx"));
        // 申请进度 finds the application again by the account
        DeclareRoadFragment page = TestEnv.showFragment(new DeclareRoadFragment(), new Intent());
        // The progress chart finds the application through the saved account, not through anything
        // passed from the form.
        final DeclareProgressChartActivity chart = Ui.clickToOpen(page.getActivity(), R.id.taxi_declare_sqjd, DeclareProgressChartActivity.class);
        TestEnv.waitUntil(() -> Ui.text(chart, R.id.tv_cylb).length() > 0);
        assertEquals("赵六", Ui.text(chart, R.id.tv_name));
        assertEquals("经营性道路旅客运输驾驶员", Ui.text(chart, R.id.tv_cylb));
    }

    @Test
    public void d1bSelfStudyAfterChoosingASchoolSubmitsNoSchool() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("applicant");
        final DeclarePassengerTrafficCysqListActivity form = openPassengerForm();
        fillPersonal(form);
        Ui.click(form, R.id.jxxx);
        // Waits for the school list to load after choosing jxxx, before a school can be picked.
        TestEnv.waitUntil(() -> Ui.count(form.findViewById(R.id.school_listview)) > 0);
        Ui.click(form, R.id.select_school);
        Ui.pick(form.findViewById(R.id.school_listview), 0);
        assertTrue(Ui.text(form, R.id.query_school).length() > 0);
        // Switching to zzxx after a school was picked must drop that school from the submit.
        Ui.click(form, R.id.zzxx);
        attachPassengerFiles(form);
        Ui.click(form, R.id.submit);
        TestEnv.waitUntil(() -> "您已提交成功".equals(Ui.tipText()));
        Map<String, Object> row = Ui.row(server, "RFPxXy_Yz", "SfZh", "410105199505051117");
        assertNotNull(row);
        // An empty PxDw shows the earlier school choice was not sent.
        assertEquals("", row.get("PxDw"));
    }

    @Test
    public void d1bMailDeliverySendsTheRecipient() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("applicant");
        final DeclarePassengerTrafficCysqListActivity form = openPassengerForm();
        fillPersonal(form);
        Ui.click(form, R.id.zzxx);
        // Choosing yj is what shows and requires the recipient address field.
        Ui.click(form, R.id.yj);
        Ui.type(form, R.id.tv_sjraddr, "郑州市金水区花园路1号");
        attachPassengerFiles(form);
        Ui.click(form, R.id.submit);
        TestEnv.waitUntil(() -> "您已提交成功".equals(Ui.tipText()));
        Map<String, Object> row = Ui.row(server, "RFPxXy_Yz", "SfZh", "410105199505051117");
        // QjFs "1" marks mail delivery, and the recipient name is taken from the applicant.
        assertEquals("1", row.get("QjFs"));
        assertEquals("赵六", row.get("recipient"));
        assertEquals("郑州市金水区花园路1号", row.get("mailAddress"));
    }

    @Test
    public void d1bMissingPhotoStopsSubmit() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("applicant");
        DeclarePassengerTrafficCysqListActivity form = openPassengerForm();
        fillPersonal(form);
        Ui.click(form, R.id.zzxx);
        // Submits with no attachments at all.
        Ui.click(form, R.id.submit);
        // The front of the ID card is the first missing upload the form reports.
        assertEquals("请上传身份证原件正面！", Ui.toastText());
    }

    @Test
    public void d1bFreightFormWantsItsPhotos() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("applicant");
        DeclareCysqActivity cysq = openNotice(TestEnv.showFragment(new DeclareRoadFragment(), new Intent()),
                R.id.taxi_declare_cysq, DeclareCysqActivity.class);
        ((android.widget.RadioGroup) cysq.findViewById(R.id.group_lb2)).check(1);
        assertTrue(Ui.text(cysq, R.id.sqxz).contains("经营性道路货物运输驾驶员"));
        final DeclareFreightTrafficCysqListActivity form = Ui.clickToOpen(cysq, R.id.xz_agree, DeclareFreightTrafficCysqListActivity.class);
        TestEnv.waitUntil(() -> Ui.text(form, R.id.fj_lx9).length() > 0);
        // Settles 300 ms after the fj_lx9 text appears, before filling the form.
        Ui.settle(300);
        fillPersonal(form);
        Ui.click(form, R.id.submit);
        assertEquals("请上传身份证原件正面！", Ui.toastText());
        // No row carries the applicant's ID, so the stopped submit sent nothing.
        assertTrue(server.rows("RFPxXy_Yz").stream().noneMatch(r -> "410105199505051117".equals(r.get("SfZh"))));
    }

    @Test
    public void d1cDangerousGoodsDriverApplication() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("applicant");
        DeclareDangerousGoodsCysqActivity cysq = openNotice(TestEnv.showFragment(new DeclareDangerousGoodsFragment(), new Intent()),
                R.id.dangerousgoods_declare_cysq, DeclareDangerousGoodsCysqActivity.class);
        // The dangerous-goods page opens its notice with type "3".
        assertEquals("3", cysq.getIntent().getStringExtra("type"));
        final DeclareDangerousGoodsCysqListActivity form = Ui.clickToOpen(cysq, R.id.xz_agree, DeclareDangerousGoodsCysqListActivity.class);
        assertEquals("道路危险货物运输驾驶员", form.getIntent().getStringExtra("CyLb"));
        // Waits for both the fj_lx9 text and the school list's adapter, because a school must be
        // picked on this form.
        TestEnv.waitUntil(() -> Ui.text(form, R.id.fj_lx9).length() > 0
                && ((android.widget.ListView) form.findViewById(R.id.school_listview)).getAdapter() != null);
        fillPersonal(form);
        Ui.click(form, R.id.select_school);
        Ui.pick(form.findViewById(R.id.school_listview), 0);
        DeclareSteps.attach(form, R.id.add_file, "id_front.png");
        DeclareSteps.attach(form, R.id.add_file2, "id_back.png");
        DeclareSteps.attach(form, R.id.add_file3, "licence.png");
        // Box 4 takes a photo through pickPhoto, unlike the passenger form where it takes a
        // document.
        Ui.pickPhoto(form, form.findViewById(R.id.add_file4), "certificate.png");
        DeclareSteps.attach(form, R.id.add_file5, "no_accident.png");
        DeclareSteps.attach(form, R.id.add_file7, "photo.png");
        Ui.click(form, R.id.submit);
        TestEnv.waitUntil(() -> "您已提交成功".equals(Ui.tipText()));
        Ui.confirmTips();
        // Six uploads are expected: the five attached photos plus the one picked in box 4.
        TestEnv.waitUntil(() -> DeclareSteps.uploads(server, "RFPxXy_Yz", "410105199505051117") == 6);
        Map<String, Object> row = Ui.row(server, "RFPxXy_Yz", "SfZh", "410105199505051117");
        assertNotNull(row);
        assertEquals("道路危险货物运输驾驶员", row.get("CyLb"));
        assertEquals("危运", row.get("PxLb"));
        // PxDw is the school at index 0 of the stub data's school list.
        assertEquals("河南危化品运输安全培训中心", row.get("PxDw"));
    }

    @Test
    public void d1cEscortGoesToTheStaffForm() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("applicant");
        DeclareDangerousGoodsCysqActivity cysq = openNotice(TestEnv.showFragment(new DeclareDangerousGoodsFragment(), new Intent()),
                R.id.dangerousgoods_declare_cysq, DeclareDangerousGoodsCysqActivity.class);
        ((RadioButton) cysq.findViewById(R.id.button2)).setChecked(true);
        final DeclareDangerousGoodsRyCysqListActivity form = Ui.clickToOpen(cysq, R.id.xz_agree, DeclareDangerousGoodsRyCysqListActivity.class);
        assertEquals("道路危险货物运输押运人员", form.getIntent().getStringExtra("CyLb"));
        TestEnv.waitUntil(() -> Ui.text(form, R.id.fj_lx6).length() > 0);
        assertEquals("赵六", Ui.text(form, R.id.tv_name));
        Ui.click(form, R.id.submit);
        // The staff form's first check is the empty school, reported by a toast.
        assertEquals("培训学校不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void d2TaxiApplicationProgress() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareTaxiFragment page = TestEnv.showFragment(new DeclareTaxiFragment(), new Intent());
        final DeclareProgressChartActivity chart = Ui.clickToOpen(page.getActivity(), R.id.taxi_declare_sqjd, DeclareProgressChartActivity.class);
        // The taxi page opens the chart with type "1".
        assertEquals("1", chart.getIntent().getStringExtra("type"));
        final android.widget.ListView steps = chart.findViewById(R.id.traceRv);
        TestEnv.waitUntil(() -> steps.getAdapter() != null);
        assertEquals("张三", Ui.text(chart, R.id.tv_name));
        assertEquals("410105199001011234", Ui.text(chart, R.id.tv_idcard));
        assertEquals("网约车", Ui.text(chart, R.id.tv_cylb));
        // The driver's taxi application has nine steps in the stub data.
        assertEquals(9, steps.getAdapter().getCount());
        // Index 8, the last adapter position, holds the first step, so the list shows the latest
        // step at the top.
        android.view.View first = steps.getAdapter().getView(8, null, steps);
        assertEquals("状态：注册", ((android.widget.TextView) first.findViewById(R.id.tv_state)).getText().toString());
        // The first step is drawn with the green start dot and the last with the grey end dot.
        assertEquals(R.mipmap.progress_green_start, dot(first));
        android.view.View last = steps.getAdapter().getView(0, null, steps);
        assertEquals("状态：发证", ((android.widget.TextView) last.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(R.mipmap.progress_gray_end, dot(last));
    }

    private static int dot(android.view.View row) {
        // Returns the resource id the row's dot drawable was created from, so tests compare mipmap
        // ids instead of bitmaps.
        return org.robolectric.Shadows.shadowOf(((android.widget.ImageView) row.findViewById(R.id.dot_iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void d2DangerousGoodsApplicationShowsTheStepsNotReachedInGreyThenThoseReached() throws Exception {
        server = TestEnv.startServer();
        app.bean.TUserInfo user = TestEnv.saveUser("driver");
        // Points the saved user at another account whose dangerous-goods application is waiting
        // for its licence.
        user.setAccount("410102198703033456");   // 赵强's 危运 application, waiting for its licence (ZtIdx 8)
        app.office.SessionManager.getInstance().saveUserInfo(TestEnv.context(), user);
        DeclareDangerousGoodsFragment page = TestEnv.showFragment(new DeclareDangerousGoodsFragment(), new Intent());
        DeclareProgressChartActivity chart = Ui.clickToOpen(page.getActivity(), R.id.dangerousgoods_declare_sqjd, DeclareProgressChartActivity.class);
        final android.widget.ListView steps = chart.findViewById(R.id.traceRv);
        TestEnv.waitUntil(() -> steps.getAdapter() != null);
        assertEquals("赵强", Ui.text(chart, R.id.tv_name));
        // Expected step texts from the top of the list down to the first step.
        String[] shown = {"许可发证", "行政许可审批", "考试合格", "培训学习", "资格初审", "材料预审", "从业资格申请", "用户注册"};
        assertEquals(shown.length, steps.getAdapter().getCount());
        for (int i = 0; i < shown.length; i++) {
            android.view.View row = steps.getAdapter().getView(i, null, steps);
            assertEquals("状态：" + shown[i], ((android.widget.TextView) row.findViewById(R.id.tv_state)).getText().toString());
            // The two steps not yet reached are grey and all the earlier ones green.
            assertEquals(i < 2 ? "gray" : "green", ((app.bean.ItemInfo) steps.getAdapter().getItem(i)).getStatusColor());
        }
    }

    @Test
    public void d2NoDangerousGoodsApplicationSaysSo() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareDangerousGoodsFragment page = TestEnv.showFragment(new DeclareDangerousGoodsFragment(), new Intent());
        DeclareProgressChartActivity chart = Ui.clickToOpen(page.getActivity(), R.id.dangerousgoods_declare_sqjd, DeclareProgressChartActivity.class);
        // The dangerous-goods page opens the chart with type "危运", not a number as the other pages
        // do.
        assertEquals("危运", chart.getIntent().getStringExtra("type"));
        // The driver has no dangerous-goods application, so the chart reports it with a toast.
        TestEnv.waitUntil(() -> "未进行从业申请！".equals(Ui.toastText()));
    }

    @Test
    public void permissionBit981ClosesTheServiceButtons() throws Exception {
        // No server is started, so the refusal must come before any request is sent.
        app.bean.TUserInfo user = TestEnv.saveUser("driver");
        char[] bits = user.getBtnAuthority().toCharArray();
        // Bit 981 is position 980 in the zero-based btnAuthority string, which must therefore be
        // at least 981 characters long.
        bits[980] = '0';
        user.setBtnAuthority(new String(bits));
        app.office.SessionManager.getInstance().saveUserInfo(TestEnv.context(), user);
        DeclareTaxiFragment taxi = TestEnv.showFragment(new DeclareTaxiFragment(), new Intent());
        Ui.click(taxi.getActivity(), R.id.taxi_declare_cysq);
        // No screen is started, and the missing-permission toast is shown instead.
        assertNull(shadowOf(taxi.getActivity()).getNextStartedActivity());
        assertEquals("您没有权限！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        DeclareDangerousGoodsFragment goods = TestEnv.showFragment(new DeclareDangerousGoodsFragment(), new Intent());
        // The same bit closes a button on the dangerous-goods page.
        Ui.click(goods.getActivity(), R.id.dangerousgoods_declare_bhsq);
        assertNull(shadowOf(goods.getActivity()).getNextStartedActivity());
        assertEquals("您没有权限！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The personal part of the road-transport forms: the lists, addresses, licence number and dates. */
    private static void fillPersonal(android.app.Activity form) throws Exception {
        // Each triple is the button that opens a list, that list, and the index to pick; the picks
        // must run in this order because each list opens from its own button.
        for (int[] pick : new int[][]{{R.id.select_sqlx, R.id.sqlx_listview, 0}, {R.id.select_mz, R.id.mz_listview, 0},
                {R.id.select_zzmm, R.id.zzmm_listview, 0}, {R.id.select_gqzy, R.id.gqzy_listview, 0},
                {R.id.select_whcd, R.id.whcd_listview, 1}, {R.id.select_zjcx, R.id.zjcx_listview, 4},
                {R.id.select_yxq, R.id.yxq_listview, 0}}) {
            Ui.click(form, pick[0]);
            Ui.pick(form.findViewById(pick[1]), pick[2]);
        }
        Ui.type(form, R.id.tv_hjdz, "河南省郑州市中原区");
        Ui.type(form, R.id.tv_xzdz, "郑州市中原区建设路8号");
        Ui.type(form, R.id.tv_dabh, "410100123456");
        Ui.type(form, R.id.tv_cltime, "2015-03-02");
        // Both dates are typed as yyyy-MM-dd text.
        Ui.type(form, R.id.tv_fztime, "2021-03-02");
    }
}
