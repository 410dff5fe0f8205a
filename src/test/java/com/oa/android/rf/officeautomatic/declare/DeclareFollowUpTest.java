/*
 * Robolectric tests cover the follow-up screens: score lookup, withdrawing a taxi or road
 * application, cancelling a road exam booking and the practice exam. Each test starts a StubServer
 * and saves either "driver" or "applicant". It then reaches the screen through a page button or
 * opens it directly with a "type" extra. Checks fall on shown text, tip and toast messages, and
 * the rows left in the stub tables, and hasRow reduces Ui.row to a yes-or-no test for the
 * withdrawal checks.
 */
package com.oa.android.rf.officeautomatic.declare;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.Ui;
import com.oa.android.rf.officeautomatic.activity.DeclareRoadAnswerCardActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareRoadAnswerCardInfoActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareRoadBeingTestActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareRoadPracticeTestActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareRoadTestResultActivity;
import com.oa.android.rf.officeautomatic.activity.QueryScoreActivity;
import com.oa.android.rf.officeautomatic.activity.RevocationKhwApplicationActivity;
import com.oa.android.rf.officeautomatic.activity.RevocationKhwAppointmentActivity;
import com.oa.android.rf.officeautomatic.activity.RevocationTaxiApplicationActivity;
import com.oa.android.rf.officeautomatic.activity.ScoreListActivity;
import com.oa.android.rf.officeautomatic.activity.ScoreListDetailActivity;
import com.oa.android.rf.officeautomatic.fragment.DeclareRoadFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareTaxiFragment;
import com.oa.android.rf.officeautomatic.fragment.EmptyScoreFragment;
import com.oa.android.rf.officeautomatic.fragment.HgScoreFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 便民服务: scores (D7), withdrawing an application (D8), cancelling a booking (D9), the practice exam (D10). */
@RunWith(RobolectricTestRunner.class)
public class DeclareFollowUpTest {
    private static final String ZHANG_SAN = "410105199001011234";
    private StubServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * This returns true when Ui.row finds a row in the table whose key column matches the value,
     * and false when it returns null.
     */
    private boolean hasRow(String table, String key, String value) {
        return Ui.row(server, table, key, value) != null;
    }

    @Test
    public void d7TaxiScoresAndHistory() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareTaxiFragment page = TestEnv.showFragment(new DeclareTaxiFragment(), new Intent());
        final QueryScoreActivity scores = Ui.clickToOpen(page.getActivity(), R.id.taxi_declare_cjcx, QueryScoreActivity.class);
        // The fragment tagged "fragment" is attached only after the score query answers, and its
        // view exists only after it is created, so the wait needs both before any text is read.
        TestEnv.waitUntil(() -> scores.getSupportFragmentManager().findFragmentByTag("fragment") != null
                && scores.getSupportFragmentManager().findFragmentByTag("fragment").getView() != null);
        Fragment shown = scores.getSupportFragmentManager().findFragmentByTag("fragment");
        // For the driver's passing score, the tagged fragment is an HgScoreFragment.
        assertTrue(shown instanceof HgScoreFragment);
        assertEquals("公共科目：95分  区域科目：93分", ((TextView) shown.getView().findViewById(R.id.score)).getText().toString());
        // The check uses startsWith because the notices text goes on past its first line.
        assertTrue(((TextView) shown.getView().findViewById(R.id.notices)).getText().toString().startsWith("恭喜您考试合格！\n"));
        final ScoreListActivity history = Ui.clickToOpen(scores, R.id.right_button, ScoreListActivity.class);
        final ListView list = history.findViewById(R.id.lv_listView);
        TestEnv.waitUntil(() -> list.getAdapter() != null);
        // Position 1 is the second history row, and its detail repeats the 95 and 93 shown on the
        // score line together with a date.
        assertEquals(2, list.getAdapter().getCount());
        Ui.pick(list, 1);
        ScoreListDetailActivity detail = Ui.next(history, ScoreListDetailActivity.class);
        assertEquals("95", Ui.text(detail, R.id.tv_tssj));
        assertEquals("93", Ui.text(detail, R.id.tv_tsnr));
        assertEquals("2024-03-16", Ui.text(detail, R.id.tv_cphm));
    }

    @Test
    public void d7NoScoreShowsTheEmptyPageAndReason() throws Exception {
        server = TestEnv.startServer();
        // The "applicant" user has no score, so the screen shows a toast and falls back to
        // EmptyScoreFragment.
        TestEnv.saveUser("applicant");
        final QueryScoreActivity scores = Ui.open(QueryScoreActivity.class,
                new Intent(TestEnv.context(), QueryScoreActivity.class).putExtra("type", "1"));
        TestEnv.waitUntil(() -> "没有查询到成绩".equals(Ui.toastText()));
        assertTrue(scores.getSupportFragmentManager().findFragmentByTag("fragment") instanceof EmptyScoreFragment);
    }

    @Test
    public void d8WithdrawTaxiApplication() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareTaxiFragment page = TestEnv.showFragment(new DeclareTaxiFragment(), new Intent());
        final RevocationTaxiApplicationActivity form = Ui.clickToOpen(page.getActivity(), R.id.taxi_declare_cxsq, RevocationTaxiApplicationActivity.class);
        // A filled tv_sfzh shows the application has loaded, and the submit is sent only after
        // that.
        TestEnv.waitUntil(() -> Ui.text(form, R.id.tv_sfzh).length() > 0);
        assertEquals("张三", Ui.text(form, R.id.tv_name));
        Ui.click(form, R.id.submit);
        assertEquals("确定要撤销申请吗？", Ui.tipText());
        Ui.confirmTips();
        TestEnv.waitUntil(() -> "撤销申请成功".equals(Ui.tipText()));
        // A taxi withdrawal moves the record: the row is gone from RFPXXY and the same SfZh now
        // appears in RFPXXY_Old.
        assertTrue(!hasRow("RFPXXY", "SfZh", ZHANG_SAN));
        assertTrue(hasRow("RFPXXY_Old", "SfZh", ZHANG_SAN));
    }

    @Test
    public void d8WithdrawRoadApplication() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareRoadFragment page = TestEnv.showFragment(new DeclareRoadFragment(), new Intent());
        final RevocationKhwApplicationActivity form = Ui.clickToOpen(page.getActivity(), R.id.taxi_declare_cxsq, RevocationKhwApplicationActivity.class);
        TestEnv.waitUntil(() -> Ui.text(form, R.id.tv_sfzh).length() > 0);
        Ui.click(form, R.id.submit);
        Ui.confirmTips();
        TestEnv.waitUntil(() -> "撤销申请成功".equals(Ui.tipText()));
        // For the road application only the removal from RFPxXy_Yz is checked.
        assertTrue(!hasRow("RFPxXy_Yz", "SfZh", ZHANG_SAN));
    }

    @Test
    public void d9CancelRoadExamBooking() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareRoadFragment page = TestEnv.showFragment(new DeclareRoadFragment(), new Intent());
        final RevocationKhwAppointmentActivity form = Ui.clickToOpen(page.getActivity(), R.id.taxi_declare_cxyy, RevocationKhwAppointmentActivity.class);
        // A filled tv_kcmc shows the booking has loaded before the time and the submit are
        // checked.
        TestEnv.waitUntil(() -> Ui.text(form, R.id.tv_kcmc).length() > 0);
        assertEquals("08:30-10:00", Ui.text(form, R.id.tv_kssj));
        Ui.click(form, R.id.submit);
        assertEquals("您确定要撤销预约？", Ui.tipText());
        Ui.confirmTips();
        TestEnv.waitUntil(() -> "取消预约成功".equals(Ui.tipText()));
        // Cancelling resets ZtIdx of the first RFPxXyYz_Yy row to "0" and also empties
        // ExamReservation, which d5BookRoadExamPlan links to bookings.
        TestEnv.waitUntil(() -> "0".equals(String.valueOf(server.rows("RFPxXyYz_Yy").get(0).get("ZtIdx"))));
        assertTrue(server.rows("ExamReservation").isEmpty());
    }

    @Test
    public void d9NoBookingNothingToCancel() throws Exception {
        server = TestEnv.startServer();
        // With no booking for "applicant", the cancel screen shows only the toast and has nothing
        // to submit.
        TestEnv.saveUser("applicant");
        Ui.open(RevocationKhwAppointmentActivity.class,
                new Intent(TestEnv.context(), RevocationKhwAppointmentActivity.class).putExtra("type", "客货运"));
        TestEnv.waitUntil(() -> "没有查询结果".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void d10PracticeExam() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareRoadFragment page = TestEnv.showFragment(new DeclareRoadFragment(), new Intent());
        Ui.click(page.getActivity(), R.id.taxi_declare_mnks);
        // The mnks button shows this toast, and the practice start screen is still the next
        // activity started from the page.
        assertEquals("此功能尚未开通", ShadowToast.getTextOfLatestToast());
        DeclareRoadPracticeTestActivity start = Ui.next(page.getActivity(), DeclareRoadPracticeTestActivity.class);
        final DeclareRoadBeingTestActivity exam = Ui.clickToOpen(start, R.id.start_test, DeclareRoadBeingTestActivity.class);
        // totalnum turns "10" once the question set has loaded, so the answer taps wait for it.
        TestEnv.waitUntil(() -> "10".equals(Ui.text(exam, R.id.totalnum)));
        assertTrue(Ui.text(exam, R.id.tv_tg).startsWith("1、驾驶员在道路上行驶时"));
        // The taps answer question 1 with A, go on, answer question 2 with A, go on and answer
        // question 3 with B, so ywcnum becomes 3 and 10 − 3 = 7 questions are left for the prompt.
        Ui.click(exam, R.id.ans1);
        Ui.click(exam, R.id.xyt);
        Ui.click(exam, R.id.ans1);
        Ui.click(exam, R.id.xyt);
        Ui.click(exam, R.id.ans2);
        assertEquals("3", Ui.text(exam, R.id.ywcnum));
        Ui.click(exam, R.id.right_button);
        assertEquals("您还有7道题没有做，确认要交卷吗？", Ui.tipText());
        Ui.confirmTips();
        final DeclareRoadTestResultActivity result = Ui.next(exam, DeclareRoadTestResultActivity.class);
        assertEquals("20分", Ui.text(result, R.id.tv_score));
        assertEquals("对不起，你的模拟考试成绩不合格！", Ui.text(result, R.id.ks_result));
        final DeclareRoadAnswerCardActivity card = Ui.clickToOpen(result, R.id.enter, DeclareRoadAnswerCardActivity.class);
        final GridView grid = card.findViewById(R.id.gridview);
        TestEnv.waitUntil(() -> grid.getAdapter() != null);
        // The grid has one cell per question, 10 in all, answered or not.
        assertEquals(10, grid.getAdapter().getCount());
        // Position 1 is question 2, which was answered A while the key below reads B.
        Ui.pick(grid, 1);
        DeclareRoadAnswerCardInfoActivity info = Ui.next(card, DeclareRoadAnswerCardInfoActivity.class);
        assertEquals("A", Ui.text(info, R.id.my_da));
        assertEquals("B", Ui.text(info, R.id.zq_da));
    }

    @Test
    public void d10UntickedOptionLeavesTheMultiChoiceAnswer() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareRoadPracticeTestActivity start = Ui.open(DeclareRoadPracticeTestActivity.class, new Intent());
        final DeclareRoadBeingTestActivity exam = Ui.clickToOpen(start, R.id.start_test, DeclareRoadBeingTestActivity.class);
        TestEnv.waitUntil(() -> "10".equals(Ui.text(exam, R.id.totalnum)));
        // Three taps on xyt with no answers move the test from question 1 to question 4, the
        // multi-choice question checked next.
        Ui.click(exam, R.id.xyt);
        Ui.click(exam, R.id.xyt);
        Ui.click(exam, R.id.xyt);
        assertTrue(Ui.text(exam, R.id.tv_tg).startsWith("4、以下哪些属于"));
        // Ticking options 1 to 4 and then unticking 4 must leave only "123", which the stub row
        // with Id 4 stores as KsDa.
        Ui.click(exam, R.id.cbox1);
        Ui.click(exam, R.id.cbox2);
        Ui.click(exam, R.id.cbox3);
        Ui.click(exam, R.id.cbox4);
        Ui.click(exam, R.id.cbox4);
        Ui.click(exam, R.id.right_button);
        Ui.confirmTips();
        final DeclareRoadTestResultActivity result = Ui.next(exam, DeclareRoadTestResultActivity.class);
        assertEquals("10分", Ui.text(result, R.id.tv_score));
        assertEquals("123", Ui.row(server, "RFPxMnKs_Yz", "Id", 4).get("KsDa"));
    }
}
