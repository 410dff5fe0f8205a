/*
 * Robolectric tests drive the exam booking and exam fee screens of the taxi and road pages against
 * a StubServer, then check what the screens show and which rows the stub holds afterward. Each
 * test starts its own server and saves the "driver" user before it opens any screen. The tests
 * reach each screen by clicking a button and following the activity that click started, so the
 * order of the steps follows the order a user would take. The server field ties each test to
 * tearDown, which stops that server after the test. Booking rows are located with Ui.row and
 * compared with ZHANG_SAN.
 */
package com.oa.android.rf.officeautomatic.declare;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.Ui;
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
    /**
     * The SfZh value that booking rows are expected to carry after the saved "driver" user books a
     * session or a plan.
     */
    private static final String ZHANG_SAN = "410105199001011234";
    /**
     * This field is null until a test calls TestEnv.startServer, and tearDown reads it to stop
     * whatever that test started.
     */
    private StubServer server;

    @After
    public void tearDown() {
        // The null check stops tearDown from failing with a second error when a test threw before
        // the server was assigned.
        if (server != null) {
            server.stop();
        }
    }

    /** Taps the "预约" of a row of an exam list. */
    private static void reserve(ListView list, int row) {
        // The row view is built straight from the adapter, with no view to recycle, so the click
        // reaches the tv_yy listener bound to that position even though the ListView itself may
        // never have laid the row out.
        list.getAdapter().getView(row, null, list).findViewById(R.id.tv_yy).performClick();
    }

    @Test
    public void d5BookTaxiExamSession() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareTaxiFragment page = TestEnv.showFragment(new DeclareTaxiFragment(), new Intent());
        final DeclareTaxiAppointmentActivity sessions = Ui.clickToOpen(page.getActivity(), R.id.taxi_declare_ksyy, DeclareTaxiAppointmentActivity.class);
        final ListView list = sessions.findViewById(R.id.list);
        // The list's adapter is set only once the session list has loaded, so reading the count
        // before this wait would hit null.
        TestEnv.waitUntil(() -> list.getAdapter() != null);
        assertEquals("张三", Ui.text(sessions, R.id.name));
        assertEquals(4, list.getAdapter().getCount());
        reserve(list, 0);
        final AppointmentInfoActivity info = Ui.next(sessions, AppointmentInfoActivity.class);
        // The expected session is read from the first RFV_PxKsJlList row, the same row the list's
        // first entry shows, rather than taken from a fixed string.
        String session = String.valueOf(server.rows("RFV_PxKsJlList").get(0).get("KsOrder"));
        assertEquals(session, Ui.text(info, R.id.tv_kscc));
        assertEquals("18人", Ui.text(info, R.id.tv_syrs));
        Ui.click(info, R.id.submit);
        TestEnv.waitUntil(() -> "您已预约成功".equals(Ui.tipText()));
        // The booking is found by the KsOrder of the chosen session, which checks that the submit
        // wrote the session the info screen displayed.
        Map<String, Object> booking = Ui.row(server, "RFPxXyYyDj", "KsOrder", session);
        assertNotNull(booking);
        assertEquals(ZHANG_SAN, booking.get("SfZh"));
        // After the submit, the chosen session's own row reads YyRs "13", so the stub updates the
        // session as well as adding the booking.
        assertEquals("13", String.valueOf(server.rows("RFV_PxKsJlList").get(0).get("YyRs")));
    }

    @Test
    public void d5BookRoadExamPlan() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareRoadFragment page = TestEnv.showFragment(new DeclareRoadFragment(), new Intent());
        // On the road page the same taxi_declare_ksyy id opens the booking notice first instead of
        // the session list.
        final DeclareAppointmentXzActivity notice = Ui.clickToOpen(page.getActivity(), R.id.taxi_declare_ksyy, DeclareAppointmentXzActivity.class);
        final android.webkit.WebView web = notice.findViewById(R.id.tv_content);
        // The notice body is loaded with loadDataWithBaseURL, and the wait ends once the WebView's
        // shadow has recorded such a load.
        TestEnv.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("考试预约须知"));
        final DeclareKhwAppointmentActivity plans = Ui.clickToOpen(notice, R.id.xz_agree, DeclareKhwAppointmentActivity.class);
        final ListView list = plans.findViewById(R.id.list);
        TestEnv.waitUntil(() -> list.getAdapter() != null);
        assertEquals("实操", Ui.text(plans, R.id.kskm));
        assertEquals(1, list.getAdapter().getCount());
        reserve(list, 0);
        // Unlike the taxi flow, reserving a road plan asks for confirmation before anything is
        // sent.
        assertEquals("您确定要预约该场考试吗？", Ui.tipText());
        Ui.confirmTips();
        TestEnv.waitUntil(() -> "您已预约成功,请按预约时间参加考试并阅读考场须知".equals(Ui.tipText()));
        Map<String, Object> booking = Ui.row(server, "RFPxXyYz_Yy", "JhBh", "P002");
        assertNotNull(booking);
        assertEquals(ZHANG_SAN, booking.get("SfZh"));
        // KsYyBh of the new booking must equal reservation_no of the last ExamReservation row,
        // which ties the booking to the reservation the stub has just appended.
        assertEquals(booking.get("KsYyBh"), server.rows("ExamReservation").get(server.rows("ExamReservation").size() - 1).get("reservation_no"));
    }

    @Test
    public void d6PayRoadExamFeeAndSeeRecords() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareRoadFragment page = TestEnv.showFragment(new DeclareRoadFragment(), new Intent());
        final DeclarePayActivity pay = Ui.clickToOpen(page.getActivity(), R.id.taxi_declare_ksjf, DeclarePayActivity.class);
        // The money text starts empty and is filled only after the fee arrives, so a non-empty
        // text marks the load.
        TestEnv.waitUntil(() -> Ui.text(pay, R.id.money).length() > 0);
        assertEquals("￥ 150", Ui.text(pay, R.id.money));
        Ui.click(pay, R.id.qqzf);
        Ui.click(pay, R.id.confirm);
        // Choosing qqzf and confirming only shows a toast, and the screen stays as it was.
        assertEquals("此功能暂未开通", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Ui.click(pay, R.id.wxzf);
        Ui.click(pay, R.id.confirm);
        TestEnv.waitUntil(() -> pay.findViewById(R.id.iv_image).getVisibility() == View.VISIBLE);
        assertEquals("温馨提示:请先截图此二维码，到微信扫描进行支付!", Ui.text(pay, R.id.tips));
        // The fee row is kept as a map and read again later, so the waits on Zt below rely on the
        // stub updating this same map in place.
        final Map<String, Object> fee = Ui.row(server, "RFPxKsf_Yz", "Lsh", 2);
        final String order = String.valueOf(fee.get("OrderNo"));
        assertTrue(order.startsWith("PAY"));
        // the provider has not been paid yet: opening the booking notice confirms nothing
        openRoadNotice();
        // Zt must still be "0" here, before markPaid.
        assertEquals("0", fee.get("Zt"));
        server.markPaid(order);
        openRoadNotice();
        TestEnv.waitUntil(() -> "1".equals(fee.get("Zt")));
        // Once the fee is confirmed, SfSjBh holds the same order number the QR step created.
        assertEquals(order, fee.get("SfSjBh"));
        final PayRecordListActivity records = Ui.clickToOpen(pay, R.id.right_button, PayRecordListActivity.class);
        final ListView list = records.findViewById(R.id.lv_listView);
        TestEnv.waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // 270.0 is the total over both rows, and it includes the 150 just paid, so the other row
        // accounts for 120.
        assertEquals("支出 ￥270.0", Ui.text(records, R.id.amount));
        // Position 1 is the second row, and the test expects its detail to show the order created
        // above.
        Ui.pick(list, 1);
        PayListDetailActivity detail = Ui.next(records, PayListDetailActivity.class);
        assertEquals(order, Ui.text(detail, R.id.order_no));
        assertEquals("150.0", Ui.text(detail, R.id.tv_tsnr));
    }

    @Test
    public void d6TaxiFeeIsWhatIsStillUnpaid() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareTaxiFragment page = TestEnv.showFragment(new DeclareTaxiFragment(), new Intent());
        final DeclarePayActivity pay = Ui.clickToOpen(page.getActivity(), R.id.taxi_declare_ksjf, DeclarePayActivity.class);
        TestEnv.waitUntil(() -> Ui.text(pay, R.id.money).length() > 0);
        assertEquals("￥ 50", Ui.text(pay, R.id.money));
        // Confirming without tapping a payment method still reaches the QR image.
        Ui.click(pay, R.id.confirm);
        TestEnv.waitUntil(() -> pay.findViewById(R.id.iv_image).getVisibility() == View.VISIBLE);
        String order = String.valueOf(Ui.row(server, "RFPxKsf", "Lsh", 2).get("OrderNo"));
        // The PayOrder row behind the shown QR code stays unpaid ("0") because nothing marked it
        // paid.
        assertEquals("0", String.valueOf(Ui.row(server, "PayOrder", "order_no", order).get("paid")));
    }

    @Test
    public void d6RoadRecordsAdvancedQueryShowsRoadFees() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        final PayRecordListActivity records = Ui.open(PayRecordListActivity.class,
                new Intent(TestEnv.context(), PayRecordListActivity.class).putExtra("type", "2"));
        final ListView list = records.findViewById(R.id.lv_listView);
        TestEnv.waitUntil(() -> list.getAdapter() != null);
        assertEquals("支出 ￥120.0", Ui.text(records, R.id.amount));
        Ui.click(records, R.id.gj_query);
        // The advanced query view is located through its visible confirm button, and its root
        // holds both date fields.
        View query = Ui.shownView(R.id.confirm).getRootView();
        // The month argument counts from zero, so 0 is January and 11 on the next line is
        // December.
        Ui.pickDate(query, R.id.start_date, 2024, 0, 1);
        Ui.pickDate(query, R.id.end_date, 2024, 11, 31);
        // The old adapter is kept so the wait can detect that the filtered query has replaced it
        // with a new one.
        final ListAdapter before = list.getAdapter();
        Ui.click(query, R.id.confirm);
        TestEnv.waitUntil(() -> list.getAdapter() != before);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("支出 ￥120.0", Ui.text(records, R.id.amount));
        assertEquals("理论  初考", Ui.text(list.getAdapter().getView(0, null, list), R.id.WjBt));
    }

    private void openRoadNotice() throws Exception {
        final DeclareAppointmentXzActivity notice = Ui.open(DeclareAppointmentXzActivity.class,
                new Intent(TestEnv.context(), DeclareAppointmentXzActivity.class).putExtra("type", "客货运"));
        // settle gives the notice 1500 ms to run its requests before the screen is finished, so
        // every call of this helper opens a fresh notice.
        Ui.settle(1500);
        notice.finish();
    }
}
