package com.oa.android.rf.officeautomatic.declare;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.activity.AppointmentInfoActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareAppointmentXzActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareKhwAppointmentActivity;
import com.oa.android.rf.officeautomatic.activity.DeclarePayActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareTaxiAppointmentActivity;
import com.oa.android.rf.officeautomatic.activity.PayListDetailActivity;
import com.oa.android.rf.officeautomatic.activity.PayRecordListActivity;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 便民服务: booking an exam (D5) and paying its fee (D6). */
@RunWith(RobolectricTestRunner.class)
public class DeclareExamTest {
    private static final String ZHANG_SAN = "410105199001011234";
    private StubServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** Waits for the next screen the activity starts (after a server answer). */
    static Intent next(final Activity screen) throws Exception {
        final Intent[] started = new Intent[1];
        Ui.waitFor(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Taps the "预约" of a row of an exam list. */
    private static void reserve(ListView list, int row) {
        list.getAdapter().getView(row, null, list).findViewById(R.id.tv_yy).performClick();
    }

    private Map<String, Object> row(String table, String key, Object value) {
        for (Map<String, Object> r : server.rows(table)) {
            if (String.valueOf(value).equals(String.valueOf(r.get(key)))) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void d5BookTaxiExamSession() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareTaxiFragment page = TestEnv.showFragment(new DeclareTaxiFragment(), new Intent());
        final DeclareTaxiAppointmentActivity sessions = Ui.open(DeclareTaxiAppointmentActivity.class,
                Ui.click(page, R.id.taxi_declare_ksyy));
        final ListView list = sessions.findViewById(R.id.list);
        Ui.waitFor(() -> list.getAdapter() != null);
        assertEquals("张三", Ui.text(sessions, R.id.name));
        assertEquals(4, list.getAdapter().getCount());
        reserve(list, 0);
        final AppointmentInfoActivity info = Ui.open(AppointmentInfoActivity.class, next(sessions));
        String session = String.valueOf(server.rows("RFV_PxKsJlList").get(0).get("KsOrder"));
        assertEquals(session, Ui.text(info, R.id.tv_kscc));
        assertEquals("18人", Ui.text(info, R.id.tv_syrs));
        Ui.click(info, R.id.submit);
        Ui.waitFor(() -> "您已预约成功".equals(Ui.tips()));
        Map<String, Object> booking = row("RFPxXyYyDj", "KsOrder", session);
        assertNotNull(booking);
        assertEquals(ZHANG_SAN, booking.get("SfZh"));
        assertEquals("13", String.valueOf(server.rows("RFV_PxKsJlList").get(0).get("YyRs")));
    }

    @Test
    public void d5BookRoadExamPlan() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareRoadFragment page = TestEnv.showFragment(new DeclareRoadFragment(), new Intent());
        final DeclareAppointmentXzActivity notice = Ui.open(DeclareAppointmentXzActivity.class, Ui.click(page, R.id.taxi_declare_ksyy));
        final android.webkit.WebView web = notice.findViewById(R.id.tv_content);
        Ui.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("考试预约须知"));
        final DeclareKhwAppointmentActivity plans = Ui.open(DeclareKhwAppointmentActivity.class, Ui.click(notice, R.id.xz_agree));
        final ListView list = plans.findViewById(R.id.list);
        Ui.waitFor(() -> list.getAdapter() != null);
        assertEquals("实操", Ui.text(plans, R.id.kskm));
        assertEquals(1, list.getAdapter().getCount());
        reserve(list, 0);
        assertEquals("您确定要预约该场考试吗？", Ui.tips());
        Ui.confirmTips();
        Ui.waitFor(() -> "您已预约成功,请按预约时间参加考试并阅读考场须知".equals(Ui.tips()));
        Map<String, Object> booking = row("RFPxXyYz_Yy", "JhBh", "P002");
        assertNotNull(booking);
        assertEquals(ZHANG_SAN, booking.get("SfZh"));
        assertEquals(booking.get("KsYyBh"), server.rows("ExamReservation").get(server.rows("ExamReservation").size() - 1).get("reservation_no"));
    }

    @Test
    public void d6PayRoadExamFeeAndSeeRecords() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareRoadFragment page = TestEnv.showFragment(new DeclareRoadFragment(), new Intent());
        final DeclarePayActivity pay = Ui.open(DeclarePayActivity.class, Ui.click(page, R.id.taxi_declare_ksjf));
        Ui.waitFor(() -> Ui.text(pay, R.id.money).length() > 0);
        assertEquals("￥ 150", Ui.text(pay, R.id.money));
        Ui.click(pay, R.id.qqzf);
        Ui.click(pay, R.id.confirm);
        assertEquals("此功能暂未开通", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Ui.click(pay, R.id.wxzf);
        Ui.click(pay, R.id.confirm);
        Ui.waitFor(() -> pay.findViewById(R.id.iv_image).getVisibility() == View.VISIBLE);
        assertEquals("温馨提示:请先截图此二维码，到微信扫描进行支付!", Ui.text(pay, R.id.tips));
        final Map<String, Object> fee = row("RFPxKsf_Yz", "Lsh", 2);
        final String order = String.valueOf(fee.get("OrderNo"));
        assertTrue(order.startsWith("PAY"));
        // the provider has not been paid yet: opening the booking notice confirms nothing
        openRoadNotice();
        assertEquals("0", fee.get("Zt"));
        server.markPaid(order);
        openRoadNotice();
        Ui.waitFor(() -> "1".equals(fee.get("Zt")));
        assertEquals(order, fee.get("SfSjBh"));
        final PayRecordListActivity records = Ui.open(PayRecordListActivity.class, Ui.click(pay, R.id.right_button));
        final ListView list = records.findViewById(R.id.lv_listView);
        Ui.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("支出 ￥270.0", Ui.text(records, R.id.amount));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        PayListDetailActivity detail = Ui.open(PayListDetailActivity.class, shadowOf(records).getNextStartedActivity());
        assertEquals(order, Ui.text(detail, R.id.order_no));
        assertEquals("150.0", Ui.text(detail, R.id.tv_tsnr));
    }

    @Test
    public void d6TaxiFeeIsWhatIsStillUnpaid() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareTaxiFragment page = TestEnv.showFragment(new DeclareTaxiFragment(), new Intent());
        final DeclarePayActivity pay = Ui.open(DeclarePayActivity.class, Ui.click(page, R.id.taxi_declare_ksjf));
        Ui.waitFor(() -> Ui.text(pay, R.id.money).length() > 0);
        assertEquals("￥ 50", Ui.text(pay, R.id.money));
        Ui.click(pay, R.id.confirm);
        Ui.waitFor(() -> pay.findViewById(R.id.iv_image).getVisibility() == View.VISIBLE);
        String order = String.valueOf(row("RFPxKsf", "Lsh", 2).get("OrderNo"));
        assertEquals("0", String.valueOf(row("PayOrder", "order_no", order).get("paid")));
    }

    private void openRoadNotice() throws Exception {
        final DeclareAppointmentXzActivity notice = Ui.open(DeclareAppointmentXzActivity.class,
                new Intent(TestEnv.context(), DeclareAppointmentXzActivity.class).putExtra("type", "客货运"));
        Ui.settle(1500);
        notice.finish();
    }
}
