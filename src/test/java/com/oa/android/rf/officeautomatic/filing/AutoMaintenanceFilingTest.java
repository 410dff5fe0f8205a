/*
 * Robolectric tests drive the 汽车维修 page of 便民服务 against a StubServer: filing a record, listing
 * forms and my filings, cancelling or suspending a filing, and the checks each step makes. The
 * filing host is a ViewPager of five fragments that Steps.page fetches. On each page, a save that
 * passes its checks moves the pager one item on, and one that fails leaves the current item
 * unchanged. Tests that submit first record the RFClWxJyBa count and the first QmPic signature,
 * which lets them check for exactly one new row and a changed signature. Most screens are built
 * directly with Robolectric and given the "type" extras the page buttons send, and the last test
 * checks those buttons and their permission gate.
 */
package com.oa.android.rf.officeautomatic.filing;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.Ui;
import com.flyco.tablayout.CommonTabLayout;
import com.oa.android.rf.officeautomatic.fragment.DeclareAutoMaintenanceFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareFragment;
import com.oa.android.rf.officeautomatic.activity.DeclareAutoMaintenanceBasqActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareAutoMaintenanceBasqXzActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareAutoMaintenanceBazxActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareQueryListActivity;
import com.oa.android.rf.officeautomatic.fragment.DeclareRecordBeginFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareRecordGeneralFilingMaterialsFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareRecordOperatorStatementFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareRecordScopeOfBusinessFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareRecordSpecialFilingMaterialsFragment;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.bean.TUserInfo;
import app.office.SessionManager;
import stubserver.StubServer;

import static com.oa.android.rf.officeautomatic.Ui.click;
import static com.oa.android.rf.officeautomatic.Ui.pick;
import static com.oa.android.rf.officeautomatic.Ui.text;
import static com.oa.android.rf.officeautomatic.Ui.type;
import static com.oa.android.rf.officeautomatic.filing.Steps.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 汽车维修 page of 便民服务 (the fourth page of its pager): file an auto-maintenance record (D11), download the filing form (D12), see my
 * filings (D13), suspend or cancel a filing (D14). The screens are opened with the extras the page's buttons put.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoMaintenanceFilingTest {
    /**
     * This field stays null in the button test, which never starts a server.
     */
    private StubServer server;

    @After
    public void tearDown() {
        // The guard lets tearDown run after a test that never started a server.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * This runs the list screen through its whole lifecycle with setup(), passing "babg" or "wdba"
     * as the page's buttons do, so the list starts loading at once.
     */
    private static DeclareQueryListActivity openList(String type) {
        return Robolectric.buildActivity(DeclareQueryListActivity.class,
                new Intent(TestEnv.context(), DeclareQueryListActivity.class).putExtra("type", type)).setup().get();
    }

    @Test
    public void autoMaintenanceRecordIsFiledThroughItsFivePages() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        // The baseline count lets the submit check find exactly one new filing row.
        int filings = server.rows("RFClWxJyBa").size();
        // The first signature picture is kept so the submit can prove it was replaced.
        Object oldSignature = server.rows("ZzPic.dbo.QmPic").get(0).get("pic");

        DeclareFragment declare = TestEnv.showFragment(new DeclareFragment(), new Intent());
        ((ViewPager) declare.getView().findViewById(R.id.vp)).setCurrentItem(3);
        Ui.idle();
        CommonTabLayout tabs = declare.getView().findViewById(R.id.tl);
        assertEquals(3, tabs.getCurrentTab());
        assertEquals("汽车维修", tabs.getTitleView(3).getText().toString());
        // The maintenance page is a child fragment of the declare fragment, so it is found by type
        // among the child fragments.
        Fragment page = declare.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeclareAutoMaintenanceFragment).findFirst().get();
        click(page.getView(), R.id.declare_automaintenance_basq);
        DeclareAutoMaintenanceBasqXzActivity xz = Ui.next(declare.getActivity(), DeclareAutoMaintenanceBasqXzActivity.class);
        // The notice is ready once its sqtjbt title reads 备案条件, and only then is agree tapped.
        TestEnv.waitUntil(() -> text(xz, R.id.sqtjbt).equals("备案条件"));
        DeclareAutoMaintenanceBasqActivity host = Ui.clickToOpen(xz, R.id.xz_agree, DeclareAutoMaintenanceBasqActivity.class);
        ViewPager pager = host.findViewById(R.id.vp);

        View begin = Steps.page(host, DeclareRecordBeginFragment.class).getView();
        type(begin, R.id.et_jyzmc, "郑州新顺汽车维修有限公司");
        type(begin, R.id.et_jydz, "郑州市二七区大学路18号");
        type(begin, R.id.et_fddmr, "张三");
        type(begin, R.id.et_shxydm, "91410103MA46XXXX7E");
        type(begin, R.id.et_name, "张三");
        type(begin, R.id.et_sfzh, "410105199001011234");
        type(begin, R.id.et_lxdh, "13803711234");
        type(begin, R.id.et_email, "xinshun@example.com");
        click(begin, R.id.save);
        // The first page's save has passed its checks and advanced the pager to item 1.
        assertEquals(1, pager.getCurrentItem());

        View scope = Steps.page(host, DeclareRecordScopeOfBusinessFragment.class).getView();
        ListView qyxz = scope.findViewById(R.id.qyxz_listview);
        // The company nature list loads asynchronously, and four entries mark it loaded.
        TestEnv.waitUntil(() -> qyxz.getAdapter() != null && qyxz.getAdapter().getCount() == 4);
        // Position 2 is 私营企业, as the assertion on query_qyxz below confirms.
        pick(qyxz, 2);
        pick(scope.findViewById(R.id.jylx_listview), 0);
        assertEquals("私营企业", text(scope, R.id.query_qyxz));
        assertEquals("汽车维修", text(scope, R.id.query_ywlx));
        // The first child of select_type is the first business-type block, and its category starts
        // as 汽车维修一类.
        View type = ((android.view.ViewGroup) scope.findViewById(R.id.select_type)).getChildAt(0);
        assertEquals("汽车维修一类", text(type, R.id.xmzl_txt));
        click(type, R.id.select_xmzl);
        ListView projects = type.findViewById(R.id.xmlb_listview);
        // The first project row is built from the adapter and its class_linear is clicked, which
        // fills query_xmzl with that project.
        click(projects.getAdapter().getView(0, null, projects).findViewById(R.id.class_linear));
        assertEquals("大中型客车维修", text(type, R.id.query_xmzl));
        click(scope, R.id.save);
        assertEquals(2, pager.getCurrentItem());

        View general = Steps.page(host, DeclareRecordGeneralFilingMaterialsFragment.class).getView();
        TestEnv.waitUntil(() -> text(general, R.id.fj_lx).equals("备案表"));
        // The photo is attached through the add_file button, and file_name then shows its name.
        Ui.pickPhoto(host, general.findViewById(R.id.add_file), "babiao.jpg");
        assertEquals("babiao.jpg", text(general, R.id.file_name));
        click(general, R.id.save);
        assertEquals(3, pager.getCurrentItem());

        // The special materials page saves with nothing attached and still advances to item 4.
        click(Steps.page(host, DeclareRecordSpecialFilingMaterialsFragment.class).getView(), R.id.save);
        assertEquals(4, pager.getCurrentItem());

        // The baseline count and the old signature are handed to signAndSubmit, which returns the
        // new filing row.
        Map<String, Object> filing = Steps.signAndSubmit(server, host,
                Steps.page(host, DeclareRecordOperatorStatementFragment.class).getView(), "备案表", filings, oldSignature);
        // The notice screen finishing marks the end of the whole flow.
        TestEnv.waitUntil(xz::isFinishing);
        assertEquals("郑州新顺汽车维修有限公司", filing.get("QyMc"));
        assertEquals("私营企业", filing.get("QyXz"));
        // YhLb1 stores "一类", the category part of 汽车维修一类 without the business name.
        assertEquals("一类", filing.get("YhLb1"));
        assertEquals("大中型客车维修", filing.get("XmZl1"));
        // Sqr holds the ID number typed into et_sfzh, not the applicant's name.
        assertEquals("410105199001011234", filing.get("Sqr"));
    }

    @Test
    public void filingFormIsDownloaded() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareQueryListActivity list = openList("babg");
        ListView rows = list.findViewById(R.id.lv_ListView);
        // Two form rows mark the list loaded, and the download taps the first of them.
        TestEnv.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        assertEquals("备案材料表格下载", text(list, R.id.tv_title));
        assertEquals(View.VISIBLE, list.findViewById(R.id.tips).getVisibility());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("郑州三好汽车维修有限公司", text(row, R.id.tv_title));
        click(row, R.id.tv_download);
        // The file is expected in the external Download folder, named after the row's title with a
        // .doc ending.
        File saved = new File(Environment.getExternalStorageDirectory(), "Download/郑州三好汽车维修有限公司.doc");
        TestEnv.waitUntil(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // A length greater than zero shows the bytes were written, not just the file created.
        assertTrue(saved.length() > 0);
    }

    @Test
    public void myFilingsAreListedAndOpenInTheFilingScreen() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareQueryListActivity list = openList("wdba");
        ListView rows = list.findViewById(R.id.lv_ListView);
        TestEnv.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        assertEquals("我的备案", text(list, R.id.tv_title));
        View change = rows.getAdapter().getView(0, null, rows);
        // The rows come newest first: the 备案变更 filing precedes the 首次备案 one.
        assertEquals("备案变更", text(change, R.id.tv_zt));
        assertEquals("BA202404200002", text(change, R.id.tv_wzwh));
        assertEquals("首次备案", text(rows.getAdapter().getView(1, null, rows), R.id.tv_zt));

        pick(rows, 1);
        // Robolectric does not launch the started activity, so the intent is taken from the shadow
        // and the host is built from it by hand.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("BA202401150001", detail.getStringExtra("Xh"));
        // Opening an approved filing passes type "PassCheck", and the host then shows it
        // read-only.
        assertEquals("PassCheck", detail.getStringExtra("type"));
        DeclareAutoMaintenanceBasqActivity host = Robolectric.buildActivity(DeclareAutoMaintenanceBasqActivity.class, detail).setup().get();
        View begin = Steps.page(host, DeclareRecordBeginFragment.class).getView();
        assertEquals("郑州三好汽车维修有限公司", text(begin, R.id.et_jyzmc));
        assertEquals("郑州市金水区丰产路66号", text(begin, R.id.et_jydz));
        assertEquals("该备案已经完成审批，不能进行修改！", ShadowToast.getTextOfLatestToast());
        // The first page's save button of an approved filing is not clickable, in line with the
        // toast.
        assertFalse(begin.findViewById(R.id.save).isClickable());
    }

    @Test
    public void filingIsCancelledWithReasonMaterialAndSignature() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        int filings = server.rows("RFClWxJyBa").size();
        Object oldSignature = server.rows("ZzPic.dbo.QmPic").get(0).get("pic");
        DeclareAutoMaintenanceBazxActivity bazx = Robolectric.buildActivity(DeclareAutoMaintenanceBazxActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        ListView records = bazx.findViewById(R.id.bayh_listview);
        TestEnv.waitUntil(() -> records.getAdapter() != null && records.getAdapter().getCount() == 2);

        click(bazx, R.id.save);
        // Saving before choosing a filing is refused, and this is the first check the save makes.
        assertEquals("请选择备案业户！", ShadowToast.getTextOfLatestToast());

        click(bazx, R.id.select_bayh);
        pick(records, 1);
        assertEquals("郑州三好汽车维修有限公司", text(bazx, R.id.tv_bayh));
        click(bazx, R.id.rb_zx);
        // Choosing rb_zx reveals the Line_zx block that holds the reason, the attachment and the
        // signature for cancelling.
        assertEquals(View.VISIBLE, bazx.findViewById(R.id.Line_zx).getVisibility());
        click(bazx, R.id.save);
        // The checks run in order: the reason first, and the signature only after the attachment
        // is added.
        assertEquals("注销原因不能为空！", ShadowToast.getTextOfLatestToast());
        type(bazx, R.id.et_zxreason, "经营场地拆迁，不再经营");
        click(bazx, R.id.add_file);
        Ui.answerImagePicker(bazx, "zxsqs.jpg");
        assertEquals("zxsqs.jpg", text(bazx, R.id.file_name));
        click(bazx, R.id.save);
        assertEquals("申请人签名不能为空！", ShadowToast.getTextOfLatestToast());
        Steps.sign(bazx, bazx.findViewById(R.id.iv_sign));
        click(bazx, R.id.save);
        Steps.acknowledge("您已提交成功");
        TestEnv.waitUntil(bazx::isFinishing);

        List<Map<String, Object>> rows = server.rows("RFClWxJyBa");
        // Cancelling adds a new RFClWxJyBa row instead of changing the existing filing.
        assertEquals(filings + 1, rows.size());
        Map<String, Object> cancel = last(rows);
        assertEquals("9", String.valueOf(cancel.get("BaLb")));
        assertEquals("经营场地拆迁，不再经营", cancel.get("SqYy"));
        // The address is copied from the chosen filing, the same 丰产路66号 shown for that company in
        // the list test.
        assertEquals("郑州市金水区丰产路66号", cancel.get("JyDz"));
        Map<String, Object> file = last(server.rows("RFGw_Fj"));
        // The attached file is linked to the cancel row through XkWh equal to its Xh.
        assertEquals(cancel.get("Xh"), file.get("XkWh"));
        // The signature picture has been replaced by the one drawn on iv_sign.
        assertNotEquals(oldSignature, server.rows("ZzPic.dbo.QmPic").get(0).get("pic"));
    }

    @Test
    public void suspensionNeedsItsDates() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareAutoMaintenanceBazxActivity bazx = Robolectric.buildActivity(DeclareAutoMaintenanceBazxActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        ListView records = bazx.findViewById(R.id.bayh_listview);
        TestEnv.waitUntil(() -> records.getAdapter() != null && records.getAdapter().getCount() == 2);
        // The row is picked without tapping select_bayh first, because the list is already filled.
        pick(records, 1);
        type(bazx, R.id.et_tyreason, "店面装修");
        click(bazx, R.id.save);
        // With a reason but no dates, the save stops at the date check.
        assertEquals("停业起止时间不能为空！", ShadowToast.getTextOfLatestToast());
        Ui.pickDate(bazx.getWindow().getDecorView(), R.id.date1, 2025, 6, 1);
        // The month argument counts from zero, so 6 becomes "07".
        assertEquals("2025-07-01", text(bazx, R.id.tv_kssj));
    }

    @Test
    public void pagesCheckTheirFieldsAndTheNoticeMustBeAgreed() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareAutoMaintenanceBasqXzActivity xz = Robolectric.buildActivity(DeclareAutoMaintenanceBasqXzActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        click(xz, R.id.xz_unagree);
        assertEquals("请阅读申请须知，同意才能进入备案页面", ShadowToast.getTextOfLatestToast());
        // Refusing the notice starts no activity, so the filing pages are never reached.
        assertNull(shadowOf(xz).getNextStartedActivity());

        DeclareAutoMaintenanceBasqActivity host = Robolectric.buildActivity(DeclareAutoMaintenanceBasqActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        View begin = Steps.page(host, DeclareRecordBeginFragment.class).getView();
        click(begin, R.id.save);
        // With every field empty the toast names 法人代表 first, and the other fields report through
        // setError.
        assertEquals("请输入法人代表", ShadowToast.getTextOfLatestToast());
        type(begin, R.id.et_fddmr, "张三");
        // Ten digits fail the ID format check, which shows the length is validated as well as
        // presence.
        type(begin, R.id.et_sfzh, "4101051990");
        click(begin, R.id.save);
        assertEquals("经营者名称不能为空!", ((EditText) begin.findViewById(R.id.et_jyzmc)).getError().toString());
        assertEquals("身份证号格式不正确", ((EditText) begin.findViewById(R.id.et_sfzh)).getError().toString());
        // Any failed check leaves the pager on item 0.
        assertEquals(0, ((ViewPager) host.findViewById(R.id.vp)).getCurrentItem());

        View general = Steps.page(host, DeclareRecordGeneralFilingMaterialsFragment.class).getView();
        TestEnv.waitUntil(() -> text(general, R.id.fj_lx).equals("备案表"));
        click(general, R.id.save);
        // The general materials page refuses to save until a 备案表 has been uploaded.
        assertEquals("请上传备案表！", ShadowToast.getTextOfLatestToast());

        int filings = server.rows("RFClWxJyBa").size();
        View statement = Steps.page(host, DeclareRecordOperatorStatementFragment.class).getView();
        click(statement, R.id.save);
        assertEquals("申请人签名不能为空！", ShadowToast.getTextOfLatestToast());
        Steps.sign(host, statement.findViewById(R.id.iv_sign));
        click(statement, R.id.save);
        // With a signature present, the statement page still rejects the submit because the first
        // page's 经营者名称 is empty, so it checks fields from earlier pages.
        assertEquals("经营者名称不能为空！", ShadowToast.getTextOfLatestToast());
        // A rejected submit adds no filing row.
        assertEquals(filings, server.rows("RFClWxJyBa").size());
    }

    @Test
    public void scopeCategoryListOpensAfterComingBackToThePage() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareAutoMaintenanceBasqActivity host = Robolectric.buildActivity(DeclareAutoMaintenanceBasqActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        ViewPager pager = host.findViewById(R.id.vp);
        pager.setCurrentItem(1);
        Ui.idle();
        View scope = Steps.page(host, DeclareRecordScopeOfBusinessFragment.class).getView();
        ListView qyxz = scope.findViewById(R.id.qyxz_listview);
        TestEnv.waitUntil(() -> qyxz.getAdapter() != null && qyxz.getAdapter().getCount() == 4);
        // Going to item 2 and back to item 1 checks that the category list still opens on a page
        // the pager has revisited.
        pager.setCurrentItem(2);
        Ui.idle();
        pager.setCurrentItem(1);
        Ui.idle();
        View type = ((android.view.ViewGroup) scope.findViewById(R.id.select_type)).getChildAt(0);
        click(type, R.id.select_linear);
        ListView categories = type.findViewById(R.id.lb_listview);
        // Three categories are offered, and picking position 1 switches the block to 汽车维修二类.
        assertEquals(3, categories.getAdapter().getCount());
        pick(categories, 1);
        assertEquals("汽车维修二类", text(type, R.id.xmzl_txt));
    }

    @Test
    public void applicantWithoutFilingsIsToldSo() throws Exception {
        server = TestEnv.startServer();
        // "driver2" has no filings, so both lists end in their own empty toasts.
        TestEnv.saveUser("driver2");
        DeclareQueryListActivity mine = openList("wdba");
        TestEnv.waitUntil(() -> "没有查询结果".equals(ShadowToast.getTextOfLatestToast()));
        // The empty list still gets an adapter, holding zero rows.
        assertEquals(0, ((ListView) mine.findViewById(R.id.lv_ListView)).getAdapter().getCount());
        openList("babg");
        TestEnv.waitUntil(() -> "没有查询到数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The page's buttons open their screens while bit 981 allows them. */
    @Test
    public void pageButtonsOpenTheirScreensWhenPermitted() throws Exception {
        // The returned user is kept so its button authority can be changed and saved again below.
        TUserInfo user = TestEnv.saveUser("driver");
        Fragment tab = TestEnv.showFragment(new DeclareAutoMaintenanceFragment(), new Intent());
        String pkg = "com.oa.android.rf.officeautomatic.activity.";
        // Each entry holds a button id, the simple class name of the screen it should start and
        // the "type" extra that screen should receive.
        Object[][] buttons = {
                {R.id.declare_automaintenance_basq, "DeclareAutoMaintenanceBasqXzActivity", "1"},
                {R.id.declare_automaintenance_sqjd, "DeclareProgressChartActivity", "bajd"},
                {R.id.declare_automaintenance_babg, "DeclareQueryListActivity", "babg"},
                {R.id.declare_automaintenance_wdba, "DeclareQueryListActivity", "wdba"},
                {R.id.declare_automaintenance_zxba, "DeclareAutoMaintenanceBazxActivity", "1"}};
        for (Object[] b : buttons) {
            click(tab.getView(), (Integer) b[0]);
            Intent opened = shadowOf(tab.getActivity()).getNextStartedActivity();
            assertEquals(pkg + b[1], opened.getComponent().getClassName());
            assertEquals(b[2], opened.getStringExtra("type"));
        }
        // Keeping substring(0, 980) and substring(981) swaps only the character at index 980, the
        // 981st, for "0" and leaves the string's length unchanged.
        user.setBtnAuthority(user.getBtnAuthority().substring(0, 980) + "0" + user.getBtnAuthority().substring(981));
        SessionManager.getInstance().saveUserInfo(TestEnv.context(), user);
        // A new fragment is shown after saving, so it reads the changed authority from the
        // session.
        Fragment closed = TestEnv.showFragment(new DeclareAutoMaintenanceFragment(), new Intent());
        click(closed.getView(), R.id.declare_automaintenance_basq);
        assertEquals("您没有权限！", ShadowToast.getTextOfLatestToast());
        // A refused button starts no activity and only shows the toast.
        assertNull(shadowOf(closed.getActivity()).getNextStartedActivity());
    }
}
