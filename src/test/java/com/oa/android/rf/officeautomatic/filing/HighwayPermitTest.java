/*
 * Robolectric tests that file the three highway permits end to end against a stub server, plus one
 * test of the permission bit and one of the validation rules. Each filing test starts the server,
 * saves a "driver" user, and records the filing row count and the current signature. It then
 * agrees to the notice to get the form intent and builds the host activity from it. Each ViewPager
 * page is filled and saved, and the pager must move forward by one. The last page goes to
 * Steps.signAndSubmit, which signs, submits and checks one new filing, its attachment and a
 * changed signature.
 */
package com.oa.android.rf.officeautomatic.filing;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.Ui;
import com.oa.android.rf.officeautomatic.activity.DeclareHighWayBasqXzActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareHighWayInvolvedRoadConstructionBasqActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareHighWayOffHighwaySignsActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareHighWayOutOfGaugeBasqActivity;
import com.oa.android.rf.officeautomatic.fragment.DeclareHighWayFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareInvolvedRoadBeginFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareInvolvedRoadFilingMaterialsFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareInvolvedRoadLicensingFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareInvolvedRoadStatementFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareOffHighwaySignsFinalFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareOffHighwaySignsOneFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareOffHighwaySignsThreeFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareOffHighwaySignsTwoFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareOutOfGaugeFinalFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareOutOfGaugeFourFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareOutOfGaugeOneFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareOutOfGaugeThreeFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareOutOfGaugeTwoFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.bean.TUserInfo;
import app.office.SessionManager;
import stubserver.StubServer;

import static com.oa.android.rf.officeautomatic.Ui.click;
import static com.oa.android.rf.officeautomatic.Ui.pickDate;
import static com.oa.android.rf.officeautomatic.Ui.text;
import static com.oa.android.rf.officeautomatic.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 公路 page of 便民服务: the highway permits D15 (涉路施工), D16 (超限运输), D17 (设置非公路标志). */
@RunWith(RobolectricTestRunner.class)
public class HighwayPermitTest {
    /**
     * Assigned only by the tests that need a stub server; permissionBit981ClosesTheButtons never
     * starts one, so it can stay null.
     */
    private StubServer server;

    @After
    public void tearDown() {
        // The null check lets tearDown run after the test that starts no server.
        if (server != null) {
            server.stop();
        }
    }

    /** 公路 → 许可申请 → the notice; picks the category and agrees; answers the intent of the form screen. */
    private Intent agreeToNotice(int category) throws Exception {
        // The tab is shown under an empty intent, so the notice is reached only through the tab's
        // own button.
        DeclareHighWayFragment tab = TestEnv.showFragment(new DeclareHighWayFragment(), new Intent());
        DeclareHighWayBasqXzActivity xz = Ui.clickToOpen(tab.getActivity(), R.id.declare_highway_basq, DeclareHighWayBasqXzActivity.class);
        // The category and agree clicks run only after the notice heading reads 申请条件.
        TestEnv.waitUntil(() -> text(xz, R.id.sqtjbt).equals("申请条件"));
        // category is a view id: the tests pass button1 for road works ("slsg"), button2 for
        // oversize transport ("cxys") and button3 for off-highway signs ("fgl"), as their
        // type-extra checks show.
        click(xz, category);
        click(xz, R.id.xz_agree);
        // The caller builds the form activity from this intent, so the type extra chosen here
        // reaches the form.
        return shadowOf(xz).getNextStartedActivity();
    }

    /** Fills every EditText of the page with a made-up value. */
    private static void fillAll(View v, String value) {
        // Depth-first walk: an EditText gets the value, a ViewGroup passes it to each child, and
        // any other view is skipped. Fields that need a specific value are typed over afterwards.
        if (v instanceof EditText) {
            ((EditText) v).setText(value);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                fillAll(((android.view.ViewGroup) v).getChildAt(i), value);
            }
        }
    }

    @Test
    public void roadWorksPermitIsFiledWithMaterialsAndSignature() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        // This is the baseline count; signAndSubmit demands exactly filings + 1 rows afterwards.
        int filings = server.rows("RFClWxJyBa").size();
        // Row 0's pic before signing; signAndSubmit asserts it differs after the new signature is
        // stored.
        Object oldSignature = server.rows("ZzPic.dbo.QmPic").get(0).get("pic");

        Intent form = agreeToNotice(R.id.button1);
        assertEquals("slsg", form.getStringExtra("type"));
        DeclareHighWayInvolvedRoadConstructionBasqActivity host =
                Robolectric.buildActivity(DeclareHighWayInvolvedRoadConstructionBasqActivity.class, form).setup().get();
        ViewPager pager = host.findViewById(R.id.vp);

        // Steps.page polls until the fragment manager holds this page and its view has been made.
        View begin = Steps.page(host, DeclareInvolvedRoadBeginFragment.class).getView();
        type(begin, R.id.et_sqreason, "燃气管道穿越G107");
        type(begin, R.id.et_sqr, "郑州燃气工程有限公司");
        type(begin, R.id.et_zjmc, "营业执照");
        type(begin, R.id.et_zjhm, "91410100MA44XXXX1B");
        type(begin, R.id.et_fddbr, "周建");
        type(begin, R.id.et_zjmc2, "身份证");
        type(begin, R.id.et_zjhm2, "410105197501011111");
        type(begin, R.id.et_lxfs, "13903710001");
        type(begin, R.id.et_email, "gas@example.com");
        // A save that passes the page's checks turns the pager from item 0 to 1. A failed check
        // leaves it at 0, as the last test shows.
        click(begin, R.id.save);
        assertEquals(1, pager.getCurrentItem());

        View licensing = Steps.page(host, DeclareInvolvedRoadLicensingFragment.class).getView();
        type(licensing, R.id.et_reason, "城市供气管网改造");
        type(licensing, R.id.et_content, "定向钻穿越公路");
        type(licensing, R.id.et_sxdd, "G107 K712+300");
        type(licensing, R.id.et_xkqx, "30天");
        type(licensing, R.id.et_bzcs, "设置警示标志，专人看护");
        type(licensing, R.id.et_bcje, "恢复路面，补偿5000元");
        click(licensing, R.id.save);
        assertEquals(2, pager.getCurrentItem());

        View materials = Steps.page(host, DeclareInvolvedRoadFilingMaterialsFragment.class).getView();
        // This label is also the attachment type later expected in the stored attachment's WjLb
        // column.
        TestEnv.waitUntil(() -> text(materials, R.id.fj_lx).equals("有关部门对项目工程的批复文件"));
        // The picked file's name must then appear in file_name.
        Ui.pickPhoto(host, materials.findViewById(R.id.add_file), "pifu.jpg");
        assertEquals("pifu.jpg", text(materials, R.id.file_name));
        click(materials, R.id.save);
        assertEquals(3, pager.getCurrentItem());

        // The file type passed here matches the label the materials page showed.
        Steps.signAndSubmit(server, host, Steps.page(host, DeclareInvolvedRoadStatementFragment.class).getView(),
                "有关部门对项目工程的批复文件", filings, oldSignature);
    }

    @Test
    public void oversizeTransportPermitIsFiledThroughItsFivePages() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        int filings = server.rows("RFClWxJyBa").size();
        Object oldSignature = server.rows("ZzPic.dbo.QmPic").get(0).get("pic");

        Intent form = agreeToNotice(R.id.button2);
        assertEquals("cxys", form.getStringExtra("type"));
        DeclareHighWayOutOfGaugeBasqActivity host = Robolectric.buildActivity(DeclareHighWayOutOfGaugeBasqActivity.class, form).setup().get();
        ViewPager pager = host.findViewById(R.id.vp);

        View one = Steps.page(host, DeclareOutOfGaugeOneFragment.class).getView();
        // Every field gets the company name first, and the phone field is then typed over with a
        // number.
        fillAll(one, "郑州大件运输有限公司");
        type(one, R.id.et_fddbrlxdh, "13903710002");
        // The month argument is zero-based: 2025, 5, 1 is shown as "2025-06-01", as the next
        // assertion checks.
        pickDate(one, R.id.img_starttime, 2025, 5, 1);
        pickDate(one, R.id.img_endtime, 2025, 5, 10);
        assertEquals("2025-06-01", text(one, R.id.tv_starttime));
        click(one, R.id.save);
        assertEquals(1, pager.getCurrentItem());

        View two = Steps.page(host, DeclareOutOfGaugeTwoFragment.class).getView();
        // Every field of page two gets "6".
        fillAll(two, "6");
        click(two, R.id.save);
        assertEquals(2, pager.getCurrentItem());

        View three = Steps.page(host, DeclareOutOfGaugeThreeFragment.class).getView();
        // Every field gets "18", and the cargo name is then typed over with text.
        fillAll(three, "18");
        type(three, R.id.et_hwmc, "变压器");
        click(three, R.id.save);
        assertEquals(3, pager.getCurrentItem());

        View four = Steps.page(host, DeclareOutOfGaugeFourFragment.class).getView();
        Ui.pickPhoto(host, four.findViewById(R.id.add_file), "xsz.jpg");
        assertEquals("xsz.jpg", text(four, R.id.file_name));
        click(four, R.id.save);
        assertEquals(4, pager.getCurrentItem());

        // "车辆行驶证" is the attachment type expected for the file picked on page four.
        Steps.signAndSubmit(server, host, Steps.page(host, DeclareOutOfGaugeFinalFragment.class).getView(), "车辆行驶证", filings, oldSignature);
    }

    @Test
    public void offHighwaySignPermitIsFiledThroughItsFourPages() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        int filings = server.rows("RFClWxJyBa").size();
        Object oldSignature = server.rows("ZzPic.dbo.QmPic").get(0).get("pic");

        Intent form = agreeToNotice(R.id.button3);
        assertEquals("fgl", form.getStringExtra("type"));
        DeclareHighWayOffHighwaySignsActivity host = Robolectric.buildActivity(DeclareHighWayOffHighwaySignsActivity.class, form).setup().get();
        ViewPager pager = host.findViewById(R.id.vp);

        View one = Steps.page(host, DeclareOffHighwaySignsOneFragment.class).getView();
        fillAll(one, "郑州广告传媒有限公司");
        click(one, R.id.save);
        assertEquals(1, pager.getCurrentItem());

        View two = Steps.page(host, DeclareOffHighwaySignsTwoFragment.class).getView();
        fillAll(two, "G107 K715+000 东侧");
        // The rb_gg choice is made after fillAll, and before the dates and save.
        click(two, R.id.rb_gg);
        pickDate(two, R.id.img_starttime, 2025, 6, 1);
        pickDate(two, R.id.img_endtime, 2026, 5, 31);
        click(two, R.id.save);
        assertEquals(2, pager.getCurrentItem());

        View three = Steps.page(host, DeclareOffHighwaySignsThreeFragment.class).getView();
        Ui.pickPhoto(host, three.findViewById(R.id.add_file), "pmt.jpg");
        assertEquals("pmt.jpg", text(three, R.id.file_name));
        click(three, R.id.save);
        assertEquals(3, pager.getCurrentItem());

        // "设置位置平面图" is the attachment type expected for the plan picked on page three.
        Steps.signAndSubmit(server, host, Steps.page(host, DeclareOffHighwaySignsFinalFragment.class).getView(), "设置位置平面图", filings, oldSignature);
    }

    @Test
    public void permissionBit981ClosesTheButtons() {
        TUserInfo user = TestEnv.saveUser("driver");
        // Only the character at index 980 (the 981st) becomes "0": substring(0, 980) + "0" +
        // substring(981) keeps the rest. The authority string must have at least 981 characters.
        user.setBtnAuthority(user.getBtnAuthority().substring(0, 980) + "0" + user.getBtnAuthority().substring(981));
        // The edited user is saved back so the tab reads the changed authority.
        SessionManager.getInstance().saveUserInfo(TestEnv.context(), user);
        DeclareHighWayFragment tab = TestEnv.showFragment(new DeclareHighWayFragment(), new Intent());
        // With that character cleared, 许可申请 shows a toast instead of opening the notice.
        click(tab.getView(), R.id.declare_highway_basq);
        assertEquals("您没有权限！", ShadowToast.getTextOfLatestToast());
        click(tab.getView(), R.id.declare_highway_wdba);
        // The 我的备案 button starts no activity for this user.
        assertNull(shadowOf(tab.getActivity()).getNextStartedActivity());
        click(tab.getView(), R.id.declare_highway_sqjd);
        // 申请进度 answers with its own toast.
        assertEquals("此功能尚未开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticeMustBeAgreedAndPagesCheckTheirFields() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        // The form intent comes from the real agree path (oversize) and is reused below for the
        // form host.
        Intent form = agreeToNotice(R.id.button2);
        // A separate notice is built directly with type "1" to check the disagree button in
        // isolation.
        DeclareHighWayBasqXzActivity xz = Robolectric.buildActivity(DeclareHighWayBasqXzActivity.class, new Intent().putExtra("type", "1")).setup().get();
        click(xz, R.id.xz_unagree);
        assertEquals("请阅读申请须知，同意才能进入备案页面", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(xz).getNextStartedActivity());

        DeclareHighWayOutOfGaugeBasqActivity host = Robolectric.buildActivity(DeclareHighWayOutOfGaugeBasqActivity.class, form).setup().get();
        View one = Steps.page(host, DeclareOutOfGaugeOneFragment.class).getView();
        // End date before start date: the save is refused with a toast.
        pickDate(one, R.id.img_starttime, 2025, 5, 10);
        pickDate(one, R.id.img_endtime, 2025, 5, 1);
        click(one, R.id.save);
        assertEquals("申请行驶时间需要大于申请行驶开始时间!", ShadowToast.getTextOfLatestToast());
        // With valid dates and no fillAll, the next check stops at the empty carrier field. It
        // sets an error on et_cyr and leaves the pager at item 0.
        pickDate(one, R.id.img_endtime, 2025, 5, 20);
        click(one, R.id.save);
        assertEquals("承运人不能为空!", ((EditText) one.findViewById(R.id.et_cyr)).getError().toString());
        assertEquals(0, ((ViewPager) host.findViewById(R.id.vp)).getCurrentItem());

        // The final page is taken from the fragment manager without saving the earlier pages.
        View last = Steps.page(host, DeclareOutOfGaugeFinalFragment.class).getView();
        int filings = server.rows("RFClWxJyBa").size();
        // Saving without a signature shows a toast, and the row count must stay at its value from
        // just before.
        click(last, R.id.save);
        assertEquals("申请人签名不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(filings, server.rows("RFClWxJyBa").size());
    }
}
