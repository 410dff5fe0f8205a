/*
 * Robolectric tests for reissuing or renewing a certificate and for cancelling one, using the
 * seeded "driver" account's existing certificate and checking the rows written to the stub
 * server's RFDriver_BHz, RFYzDriver_BHz and RFDriver_QzZx tables. Each flow shows a service page,
 * opens the form, waits for its asynchronously prefilled fields, fills in the rest and submits.
 * Submitting first raises a confirmation tip that must be accepted, then a success tip;
 * attachments arrive separately and are awaited by count through DeclareSteps.uploads. tearDown
 * stops the server each test started.
 */
package com.oa.android.rf.officeautomatic.declare;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.Ui;
import com.oa.android.rf.officeautomatic.activity.DeclareDangerousGoodsBhsqActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareDangerousGoodsZxsqActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareRoadBhsqActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareTaxiBhsqActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareTaxiZxsqActivity;
import com.oa.android.rf.officeautomatic.fragment.DeclareDangerousGoodsFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareRoadFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareTaxiFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 便民服务: replacing or renewing a certificate (D3) and cancelling one (D4). */
@RunWith(RobolectricTestRunner.class)
public class DeclareCertificateTest {
    /**
     * Backend for the current test, started inside each test and stopped in tearDown.
     */
    private StubServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Counts uploads in the given table for the driver account's identity number
     * 410105199001011234.
     */
    private int attachments(String table) {
        return DeclareSteps.uploads(server, table, "410105199001011234");
    }

    private DeclareTaxiBhsqActivity openTaxiReissue() throws Exception {
        DeclareTaxiFragment page = TestEnv.showFragment(new DeclareTaxiFragment(), new Intent());
        final DeclareTaxiBhsqActivity form = Ui.clickToOpen(page.getActivity(), R.id.taxi_declare_bhsq, DeclareTaxiBhsqActivity.class);
        assertEquals("资格证补换申请", form.getIntent().getStringExtra("type"));
        // The certificate number (tv_zgzh) is prefilled from the server, so the form is returned
        // only once it shows.
        TestEnv.waitUntil(() -> Ui.text(form, R.id.tv_zgzh).length() > 0);
        return form;
    }

    @Test
    public void d3TaxiCertificateReissue() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        final DeclareTaxiBhsqActivity form = openTaxiReissue();
        assertEquals("4101002019000123", Ui.text(form, R.id.tv_zgzh));
        // The category radio (wyc) comes checked from the certificate, and the row stores it as
        // "网约车驾驶员".
        assertTrue(((RadioButton) form.findViewById(R.id.wyc)).isChecked());
        assertEquals("身份证正面", Ui.text(form, R.id.fj_lx));
        ((RadioButton) form.findViewById(R.id.bz)).setChecked(true);
        Ui.pickPhoto(form, form.findViewById(R.id.add_file), "id_front.png");
        assertEquals("id_front.png", Ui.text(form, R.id.file_name));
        Ui.click(form, R.id.submit);
        // Submit first asks for confirmation, and nothing is sent until confirmTips accepts it.
        assertEquals("确定要提交吗？", Ui.tipText());
        Ui.confirmTips();
        TestEnv.waitUntil(() -> "您已提交成功".equals(Ui.tipText()));
        // The second confirmTips dismisses the success tip; the single attachment is then awaited
        // by count.
        Ui.confirmTips();
        TestEnv.waitUntil(() -> attachments("RFDriver_BHz") == 1);
        List<Map<String, Object>> rows = server.rows("RFDriver_BHz");
        assertEquals(1, rows.size());
        assertEquals("补证", rows.get(0).get("Lx"));
        assertEquals("4101002019000123", rows.get(0).get("ZgZh"));
        assertEquals("网约车驾驶员", rows.get(0).get("CyZgLbNew"));
    }

    @Test
    public void d3ReissueNeedsTheKindOfRequest() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareTaxiBhsqActivity form = openTaxiReissue();
        Ui.click(form, R.id.submit);
        // With neither reissue nor renewal chosen, submit stops at the request-type check and no
        // row is written.
        assertEquals("请选择业务类别！", Ui.toastText());
        assertTrue(server.rows("RFDriver_BHz").isEmpty());
    }

    @Test
    public void d3RoadCertificateRenewal() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareRoadFragment page = TestEnv.showFragment(new DeclareRoadFragment(), new Intent());
        final DeclareRoadBhsqActivity form = Ui.clickToOpen(page.getActivity(), R.id.road_declare_bhsq, DeclareRoadBhsqActivity.class);
        TestEnv.waitUntil(() -> Ui.text(form, R.id.tv_pxzh).length() > 0);
        assertEquals("张三", Ui.text(form, R.id.tv_name));
        ((RadioButton) form.findViewById(R.id.hz)).setChecked(true);
        Ui.type(form, R.id.et_sqyy, "证件有效期满");
        Ui.click(form, R.id.submit);
        Ui.confirmTips();
        TestEnv.waitUntil(() -> "您已提交成功".equals(Ui.tipText()));
        List<Map<String, Object>> rows = server.rows("RFYzDriver_BHz");
        assertEquals(1, rows.size());
        assertEquals("换证", rows.get(0).get("SqLx"));
        assertEquals("证件有效期满", rows.get(0).get("SqYy"));
        // The training-certificate number saved must equal the one the form prefilled.
        assertEquals(Ui.text(form, R.id.tv_pxzh), rows.get(0).get("PxZh"));
    }

    @Test
    public void d3DangerousGoodsReissueListsOnlyDangerousGoodsCertificates() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        // Copies the seeded row with Lsh 1, gives the copy Lsh 99 and the dangerous-goods driver
        // category, and adds it, so the driver now holds two certificates of different kinds.
        Map<String, Object> dangerous = new HashMap<>(Ui.row(server, "RFPxXy_Yz", "Lsh", 1));
        dangerous.put("Lsh", 99);
        dangerous.put("CyLb", "道路危险货物运输驾驶员");
        server.rows("RFPxXy_Yz").add(dangerous);
        DeclareDangerousGoodsFragment page = TestEnv.showFragment(new DeclareDangerousGoodsFragment(), new Intent());
        final DeclareDangerousGoodsBhsqActivity form = Ui.clickToOpen(page.getActivity(), R.id.dangerousgoods_declare_bhsq, DeclareDangerousGoodsBhsqActivity.class);
        TestEnv.waitUntil(() -> Ui.text(form, R.id.tv_cylb).length() > 0);
        RadioGroup certificates = form.findViewById(R.id.group_lb);
        // One radio button, and it shows the dangerous-goods category, so the form lists only
        // certificates of its own kind.
        assertEquals(1, certificates.getChildCount());
        assertEquals("道路危险货物运输驾驶员", ((RadioButton) certificates.getChildAt(0)).getText().toString());
    }

    @Test
    public void d4TaxiCertificateCancellation() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        DeclareTaxiFragment page = TestEnv.showFragment(new DeclareTaxiFragment(), new Intent());
        final DeclareTaxiZxsqActivity form = Ui.clickToOpen(page.getActivity(), R.id.taxi_declare_zxsq, DeclareTaxiZxsqActivity.class);
        // Waits for both the prefilled identity number and the attachment label before filling the
        // form.
        TestEnv.waitUntil(() -> Ui.text(form, R.id.tv_sfzh).length() > 0 && Ui.text(form, R.id.fj_lx).length() > 0);
        Ui.type(form, R.id.et_nrsm, "不再从事出租汽车客运");
        Ui.pickPhoto(form, form.findViewById(R.id.add_file), "id_front.png");
        Ui.click(form, R.id.submit);
        Ui.confirmTips();
        TestEnv.waitUntil(() -> "您已提交成功".equals(Ui.tipText()));
        Ui.confirmTips();
        TestEnv.waitUntil(() -> attachments("RFDriver_QzZx") == 1);
        List<Map<String, Object>> rows = server.rows("RFDriver_QzZx");
        assertEquals(1, rows.size());
        assertEquals("不再从事出租汽车客运", rows.get(0).get("NrSm"));
        // The cancellation row carries the certificate number taken from the driver's existing
        // certificate.
        assertEquals("4101002019000123", rows.get(0).get("ZgZh"));
    }

    @Test
    public void d4NoCertificateNoCancellation() throws Exception {
        server = TestEnv.startServer();
        // The "applicant" account holds no certificate, so the cancellation form finds nothing to
        // prefill.
        TestEnv.saveUser("applicant");
        DeclareDangerousGoodsFragment page = TestEnv.showFragment(new DeclareDangerousGoodsFragment(), new Intent());
        final DeclareDangerousGoodsZxsqActivity form = Ui.clickToOpen(page.getActivity(), R.id.dangerousgoods_declare_zxsq, DeclareDangerousGoodsZxsqActivity.class);
        TestEnv.waitUntil(() -> "没有查询到您的从业资格信息！".equals(ShadowToast.getTextOfLatestToast()));
        Ui.click(form, R.id.submit);
        // With the identity number left empty, submit stops at that check and RFDriver_QzZx stays
        // empty.
        assertEquals("身份证号不能为空！", Ui.toastText());
        assertTrue(server.rows("RFDriver_QzZx").isEmpty());
    }
}
