/*
 * Drives the screens of the inspection page (ApproveInspectionFragment) against a StubServer that
 * each test starts, with the "officer" user saved. Most tests reach their form through search,
 * which filters an inspection list down to one plate and opens that row. They fill the form's
 * pickers, text fields and photo, submit through submitOnceLocated, then read the server's tables
 * through Ui.row and server.rows to check what the screen wrote. The locating test installs
 * DeviceGeocoder as the Geocoder shadow so the address line can be predicted. The monitoring tests
 * check the four cabin image views and the dialog opened from one of them. Other tests check the
 * toasts a screen shows when it refuses to go on.
 */
package com.oa.android.rf.officeautomatic.approve;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.Ui;
import com.oa.android.rf.officeautomatic.activity.ApproveOnlineIndustryInspectionActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveOnlineIndustryInspectionDetailActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveOnlineInspectionActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveOnlineInspectionDetailActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveOnlineInspectionListActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiIndustryInspectionActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiVehiceLocationActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveTaximonitoringActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiInspectionActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiInspectionListActivity;
import com.oa.android.rf.officeautomatic.fragment.ApproveInspectionFragment;
import com.oa.android.rf.officeautomatic.view.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import app.bean.FileInfo;
import app.bean.TaxiInspectionBean;

import stubserver.StubServer;

import static com.oa.android.rf.officeautomatic.Ui.click;
import static com.oa.android.rf.officeautomatic.Ui.confirmTips;
import static com.oa.android.rf.officeautomatic.Ui.pick;
import static com.oa.android.rf.officeautomatic.Ui.pickPhoto;
import static com.oa.android.rf.officeautomatic.Ui.text;
import static com.oa.android.rf.officeautomatic.Ui.tipText;
import static com.oa.android.rf.officeautomatic.Ui.toastText;
import static com.oa.android.rf.officeautomatic.approve.Screens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 许可审批 › 行业管理 (ApproveInspectionFragment): A5-A8 inspections and reviews, A9 locate and A10 monitor a taxi. */
@RunWith(RobolectricTestRunner.class)
public class InspectionTest {
    /**
     * Assigned in setUp for each test and stopped in tearDown; tests both read its tables and add
     * rows to them, as taxiMonitoredWithOneCabinPhoto does.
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
     * Fixes the page to ApproveInspectionFragment, so a test names only the page button and the
     * screen class the button should start.
     */
    private static <T extends Activity> T openFromTab(int button, Class<T> screen) throws Exception {
        return Screens.openFromTab(ApproveInspectionFragment.class, button, screen);
    }

    /** Lists the inspections of that kind, types the plate (the OCR stand-in recognises nothing) and opens the one row found. */
    private <T extends Activity> T search(int button, String plate, Class<T> screen) throws Exception {
        // Every inspection button opens the same list screen class; the button alone decides which
        // inspections it lists.
        ApproveTaxiInspectionListActivity list = openFromTab(button, ApproveTaxiInspectionListActivity.class);
        ListView rows = list.findViewById(R.id.lv_ListView);
        // Waits for the first load to bring rows before typing the query, so the filter runs on a
        // list that exists; the wait below then sees the filtered count.
        TestEnv.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        ((EditText) list.findViewById(R.id.content)).setText(plate);
        click(list, R.id.query);
        // Exactly one row must match; a query matching zero or two rows keeps this wait from
        // succeeding.
        TestEnv.waitUntil(() -> rows.getAdapter().getCount() == 1);
        pick(rows, 0);
        return Ui.next(list, screen);
    }

    /** Presses submit until the screen has the car's position (it refuses "车辆位置信息不存在！" before), then confirms. */
    private static void submitOnceLocated(Activity form) throws Exception {
        // The click sits inside the wait condition so it is repeated: each press before the
        // position arrives only shows the refusal, and the loop ends on the first press that
        // raises the confirm prompt.
        TestEnv.waitUntil(() -> {
            click(form, R.id.commit_button);
            return "确定要提交吗？".equals(tipText());
        });
        // Accepting the prompt is what sends the submission; tests then wait for the form to
        // finish.
        confirmTips();
    }

    @Test
    public void a5TaxiRegistrationInspected() throws Exception {
        // The search text is the full plate, yet tv_cphnew shows it without its first character:
        // 豫AT8866 appears as AT8866.
        ApproveTaxiInspectionActivity form = search(R.id.approve_inspection_taxi, "豫AT8866", ApproveTaxiInspectionActivity.class);
        assertEquals("ZZ-XY-0001", text(form, R.id.tv_jyqh));
        assertEquals("AT8866", text(form, R.id.tv_cphnew));
        ListView models = form.findViewById(R.id.jjqxh_listview);
        // Both the meter model list and the attachment label load from the server, so the test
        // waits for them before using the picker.
        TestEnv.waitUntil(() -> models.getAdapter() != null && models.getAdapter().getCount() > 0);
        waitText(form, R.id.fj_lx, "计价器照片");

        click(form, R.id.select_jjqxh);
        // The first model in the list is the one that fills tv_jjqxh and is saved as JjqXh below.
        pick(models, 0);
        assertEquals("JJQ-2000型", text(form, R.id.tv_jjqxh));
        ((EditText) form.findViewById(R.id.tv_jjqbh)).setText("JJQ0101");
        pickPhoto(form, form.findViewById(R.id.add_file), "meter.jpg");
        assertEquals("meter.jpg", text(form, R.id.file_name));

        submitOnceLocated(form);
        TestEnv.waitUntil(form::isFinishing);
        // The request row is found by the Jyq_Bh value shown on the form; ZtIdx goes through
        // String.valueOf so a numeric or text value both compare to "4".
        Map<String, Object> request = Ui.row(server, "RFClGxSq", "Jyq_Bh", "ZZ-XY-0001");
        assertEquals("4", String.valueOf(request.get("ZtIdx")));
        assertEquals("JJQ-2000型", request.get("JjqXh"));
        assertEquals("JJQ0101", request.get("JjqBh"));
        // The attachment must be filed against this request: same TblName, WjBh equal to the
        // request's Xh, and WjLb equal to the kind label the form shows in fj_lx.
        assertTrue(server.rows("RFGw_Fj_Sy").stream().anyMatch(f -> "RFClGxSq".equals(f.get("TblName"))
                && request.get("Xh").equals(f.get("WjBh")) && text(form, R.id.fj_lx).equals(f.get("WjLb"))));
    }

    @Test
    public void inspectionRefusedWhileTheGatewayHasNoPosition() throws Exception {
        // The query box takes any text, so this search uses the Jyq_Bh value instead of a plate.
        ApproveTaxiInspectionActivity form = search(R.id.approve_inspection_taxi, "ZZ-XY-0002", ApproveTaxiInspectionActivity.class);
        ListView models = form.findViewById(R.id.jjqxh_listview);
        TestEnv.waitUntil(() -> models.getAdapter() != null && models.getAdapter().getCount() > 0);
        waitText(form, R.id.fj_lx, "计价器照片");
        click(form, R.id.select_jjqxh);
        pick(models, 1);
        ((EditText) form.findViewById(R.id.tv_jjqbh)).setText("JJQ0102");
        // Pressing only after the loading dialog has gone means the refusal follows the server's
        // answer about the position rather than a request still running.
        TestEnv.waitUntil(() -> Ui.shownDialog(LoadingDialog.class) == null);   // the gateway has answered
        click(form, R.id.commit_button);
        assertEquals("车辆位置信息不存在！", toastText());
        // ZtIdx still reads 3, so the refused press wrote nothing to the request.
        assertEquals("3", String.valueOf(Ui.row(server, "RFClGxSq", "Jyq_Bh", "ZZ-XY-0002").get("ZtIdx")));
    }

    @Test
    public void a6OnlineCarInspected() throws Exception {
        // This form fills its fields from the online-car record; tv_cjh gets the car's VIN.
        ApproveOnlineInspectionActivity form = search(R.id.approve_inspection_online, "豫AD67890", ApproveOnlineInspectionActivity.class);
        waitText(form, R.id.tv_cjh, "LGBH52E05KY000678");
        ListView terminals = form.findViewById(R.id.zdxh_listview);
        TestEnv.waitUntil(() -> terminals.getAdapter() != null);
        waitText(form, R.id.fj_lx, "车辆左前45度照片");

        click(form, R.id.select_zdxh);
        // Index 1 of the terminal list and index 1 of the carrier list are the choices saved as
        // ZdXh "JT808-B" and TxYys "联通" below.
        pick(terminals, 1);
        ((EditText) form.findViewById(R.id.tv_zdbh)).setText("ZD000101");
        click(form, R.id.select_yys);
        pick(form.findViewById(R.id.yys_listview), 1);
        ((EditText) form.findViewById(R.id.tv_simch)).setText("1440000000101");
        // The agree button writes "外检合格" into the opinion field, and that text is saved as WjJg.
        click(form, R.id.agress);
        assertEquals("外检合格", text(form, R.id.opinion));
        pickPhoto(form, form.findViewById(R.id.add_file), "car_front.jpg");

        submitOnceLocated(form);
        TestEnv.waitUntil(form::isFinishing);
        Map<String, Object> car = Ui.row(server, "RFWyClxx", "Cph", "豫AD67890");
        assertEquals("外检合格", car.get("WjJg"));
        assertEquals("JT808-B", car.get("ZdXh"));
        assertEquals("ZD000101", car.get("ZdBh"));
        assertEquals("联通", car.get("TxYys"));
        assertEquals("1440000000101", car.get("Sim"));

        // The list is reopened from the tab after the form has finished, to reach the finished
        // inspections through right_button.
        ApproveTaxiInspectionListActivity list = openFromTab(R.id.approve_inspection_online, ApproveTaxiInspectionListActivity.class);
        click(list, R.id.right_button);   // 已外检: the latest inspection first
        ApproveOnlineInspectionListActivity done = Ui.next(list, ApproveOnlineInspectionListActivity.class);
        ListView rows = done.findViewById(R.id.lv_ListView);
        // More than one row is needed so that row 0 is shown to be the new inspection among
        // others, not the only one.
        TestEnv.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        pick(rows, 0);
        ApproveOnlineInspectionDetailActivity detail = Ui.next(done, ApproveOnlineInspectionDetailActivity.class);
        waitText(detail, R.id.tv_cph, "豫AD67890");
        ListView files = detail.findViewById(R.id.file_listView);
        // The detail's file list holds exactly one entry, the photo uploaded on the form above.
        TestEnv.waitUntil(() -> files.getAdapter() != null && files.getAdapter().getCount() == 1);
        assertEquals("car_front.jpg", ((FileInfo) files.getAdapter().getItem(0)).getFileName());
    }

    @Test
    public void a7CruisingTaxiYearReviewed() throws Exception {
        ApproveTaxiIndustryInspectionActivity form = search(R.id.approve_inspection_taxiindustry, "豫AT8866", ApproveTaxiIndustryInspectionActivity.class);
        waitText(form, R.id.tv_cph, "AT8866");
        // The year comes from the device clock, as the screen's does, so the expected label is the
        // current year followed by 已审 whenever the test runs.
        String year = new java.text.SimpleDateFormat("yyyy").format(new java.util.Date());
        waitText(form, R.id.fj_lx, "车辆正面照片");
        waitText(form, R.id.tv_sybs, year + "已审");

        // Answers the seat-cover question; without an answer the screen refuses to submit, as
        // yearReviewNeedsTheSeatCoverAnswer shows.
        click(form, R.id.yes);
        pickPhoto(form, form.findViewById(R.id.add_file), "seat_cover.jpg");
        submitOnceLocated(form);
        TestEnv.waitUntil(form::isFinishing);
        Map<String, Object> review = Ui.row(server, "RFXyCl_Sy", "Jyq_Bh", "ZZ-XY-0001");
        assertEquals(year + "已审", review.get("ClSyBz"));
        assertEquals("是", review.get("SfBzt"));
        // The saved review date must equal the date the form showed in tv_syrq.
        assertEquals(text(form, R.id.tv_syrq), review.get("ClSyRq"));
        // Unlike the other screens, this one files its attachment under the table name with the
        // year appended, for example RFXyCl_Sy followed by the current year.
        assertTrue(server.rows("RFGw_Fj_Sy").stream().anyMatch(f -> ("RFXyCl_Sy" + year).equals(f.get("TblName"))
                && review.get("Xh").equals(f.get("WjBh"))));
    }

    @Test
    public void yearReviewNeedsTheSeatCoverAnswer() throws Exception {
        // Submitting straight away, with the seat-cover question unanswered, must stop at the
        // toast.
        ApproveTaxiIndustryInspectionActivity form = search(R.id.approve_inspection_taxiindustry, "ZZ-XY-0003", ApproveTaxiIndustryInspectionActivity.class);
        waitText(form, R.id.tv_jyqh, "ZZ-XY-0003");
        click(form, R.id.commit_button);
        assertEquals("请选择是否有白座套！", toastText());
    }

    @Test
    public void a8OnlineCarYearReviewed() throws Exception {
        // This list is opened directly, not through search, and holds only the cars not yet
        // reviewed this year.
        ApproveTaxiInspectionListActivity list = openFromTab(R.id.approve_inspection_onlineindustry, ApproveTaxiInspectionListActivity.class);
        ListView rows = list.findViewById(R.id.lv_ListView);
        TestEnv.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);   // the cars not reviewed this year
        // The two rows can arrive in either order, so the index of 豫AD12345 is chosen by its
        // plate.
        int at = "豫AD12345".equals(((TaxiInspectionBean) rows.getAdapter().getItem(0)).getPlate()) ? 0 : 1;
        pick(rows, at);
        ApproveOnlineIndustryInspectionActivity form = Ui.next(list, ApproveOnlineIndustryInspectionActivity.class);
        waitText(form, R.id.tv_yyzh, "豫交运网约车字4101000100");
        ListView kinds = form.findViewById(R.id.bxzl_listview);
        // The insurance kinds load from the server; the picker needs all three before the first
        // and third are ticked.
        TestEnv.waitUntil(() -> kinds.getAdapter() != null && kinds.getAdapter().getCount() == 3);

        click(form, R.id.select_bxzl);
        pick(kinds, 0);
        pick(kinds, 2);
        // Ticked kinds are joined with commas in list order, giving "交强险,承运人责任险"; the same text is
        // saved as BxZl.
        assertEquals("交强险,承运人责任险", text(form, R.id.tv_bxzl));
        // Month 0 shows as 01 in tv_bxqsrq, as the date picker's months count from zero.
        Ui.pickDate(form.getWindow().getDecorView(), R.id.date1, 2025, 0, 1);
        assertEquals("2025-01-01", text(form, R.id.tv_bxqsrq));
        // This form has a third attachment slot, fj_lx3 with add_file3, whose kind is the
        // insurance policy.
        waitText(form, R.id.fj_lx3, "保险单");
        pickPhoto(form, form.findViewById(R.id.add_file3), "policy.jpg");
        submitOnceLocated(form);
        TestEnv.waitUntil(form::isFinishing);

        Map<String, Object> review = Ui.row(server, "RFWyCl_Sy", "Cph", "豫AD12345");
        // After the review, the record's ZtIdx reads 1.
        assertEquals("1", String.valueOf(review.get("ZtIdx")));
        assertEquals("交强险,承运人责任险", review.get("BxZl"));
        assertEquals("2025-01-01", review.get("BxQsRq"));
        assertTrue(server.rows("RFGw_Fj_Sy").stream().anyMatch(f -> "RFWyCl_Sy".equals(f.get("TblName"))
                && review.get("Xh").equals(f.get("WjBh")) && "保险单".equals(f.get("WjLb"))));
    }

    @Test
    public void a8ReviewedCarShown() throws Exception {
        ApproveTaxiInspectionListActivity list = openFromTab(R.id.approve_inspection_onlineindustry, ApproveTaxiInspectionListActivity.class);
        // On this list the right button is labelled 已审验 and leads to the reviewed cars.
        assertEquals("已审验", text(list, R.id.right_button));
        click(list, R.id.right_button);
        ApproveOnlineInspectionListActivity done = Ui.next(list, ApproveOnlineInspectionListActivity.class);
        // one car reviewed: its detail opens
        ApproveOnlineIndustryInspectionDetailActivity detail = Ui.next(done, ApproveOnlineIndustryInspectionDetailActivity.class);
        // The detail opens without picking a row, with the only reviewed car 豫AD34567 filled in.
        waitText(detail, R.id.tv_cph, "豫AD34567");
        assertEquals("杨帆", text(detail, R.id.tv_sjname));
        assertEquals("交强险", text(detail, R.id.tv_bxzl));
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void a9TaxiLocated() throws Exception {
        // DeviceGeocoder replaces the Geocoder here, so the address shown can be predicted from
        // the position alone.
        ApproveTaxiVehiceLocationActivity map = openFromTab(R.id.approve_inspection_cldw, ApproveTaxiVehiceLocationActivity.class);
        assertEquals("出租定位", text(map, R.id.tv_title));
        ((EditText) map.findViewById(R.id.etPlateNumber)).setText("豫AT8866");
        click(map, R.id.query);
        // The expected text is DeviceGeocoder's format filled with the position the server gives
        // for this plate, rounded to four decimal places.
        waitText(map, R.id.location, "郑州市 北纬34.7466 东经113.6253");
        assertEquals("豫AT8866", text(map, R.id.cphm));
        // Only the form of the time is checked: four-digit year, then month, day, hours, minutes
        // and seconds.
        assertTrue(text(map, R.id.loc_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void a10TaxiMonitoredWithFourCabinPhotos() throws Exception {
        ApproveTaximonitoringActivity monitor = openFromTab(R.id.approve_inspection_spjk, ApproveTaximonitoringActivity.class);
        ((EditText) monitor.findViewById(R.id.tv_cph)).setText("豫AT8866");
        click(monitor, R.id.query);
        int[] views = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4};
        // The four cabin images load separately, so the wait lasts until none of the views is
        // empty.
        TestEnv.waitUntil(() -> {
            for (int id : views) {
                if (((ImageView) monitor.findViewById(id)).getDrawable() == null) return false;
            }
            return true;
        });
        // The server holds 4 + 4 TaxiPhoto rows for this plate, more rows than views, while the
        // screen still fills all four views.
        assertEquals(4 + 4, server.rows("TaxiPhoto").stream().filter(p -> "豫AT8866".equals(p.get("vehicleNo"))).count());

        // Tapping the second image opens a dialog; the loop goes down first children from the
        // dialog content until it reaches an ImageView.
        click(monitor, R.id.imageView2);
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        View shown = video.findViewById(android.R.id.content);
        while (!(shown instanceof ImageView)) {
            shown = ((ViewGroup) shown).getChildAt(0);
        }
        // The dialog must show the very drawable of the tapped thumbnail.
        assertEquals(((ImageView) monitor.findViewById(R.id.imageView2)).getDrawable(), ((ImageView) shown).getDrawable());
    }

    @Test
    public void taxiMonitoredWithOneCabinPhoto() throws Exception {
        // Copies one photo row of 豫AT8866 into a new map, so the original row stays as it was,
        // then points the copy at 豫AT5201 as that plate's only photo.
        Map<String, Object> photo = new HashMap<>(Ui.row(server, "TaxiPhoto", "mediaUrl", "AT8866_1_init.jpg"));
        photo.put("vehicleNo", "豫AT5201");
        photo.put("mediaUrl", "AT5201_1_init.jpg");
        photo.put("takeTime", "2024-01-01 08:00:00");
        server.rows("TaxiPhoto").add(photo);
        ApproveTaximonitoringActivity monitor = openFromTab(R.id.approve_inspection_spjk, ApproveTaximonitoringActivity.class);
        ((EditText) monitor.findViewById(R.id.tv_cph)).setText("豫AT5201");
        click(monitor, R.id.query);
        TestEnv.waitUntil(() -> ((ImageView) monitor.findViewById(R.id.imageView1)).getDrawable() != null);
        // With one photo, only the first view is filled and the other three stay empty.
        for (int id : new int[]{R.id.imageView2, R.id.imageView3, R.id.imageView4}) {
            assertNull(((ImageView) monitor.findViewById(id)).getDrawable());
        }
        // The screen stays open when fewer than four photos exist.
        assertFalse(monitor.isFinishing());
    }

    @Test
    public void monitoringNeedsThePlate() throws Exception {
        ApproveTaximonitoringActivity monitor = openFromTab(R.id.approve_inspection_spjk, ApproveTaximonitoringActivity.class);
        // Querying with an empty plate field stops at the toast.
        click(monitor, R.id.query);
        assertEquals("请输入车牌号码！", toastText());
    }
}
