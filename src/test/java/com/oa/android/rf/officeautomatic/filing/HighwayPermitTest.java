package com.oa.android.rf.officeautomatic.filing;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.activity.DeclareHighWayBasqXzActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareHighWayInvolvedRoadConstructionBasqActivity;
import com.oa.android.rf.officeautomatic.fragment.DeclareHighWayFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareInvolvedRoadBeginFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareInvolvedRoadFilingMaterialsFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareInvolvedRoadLicensingFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareInvolvedRoadStatementFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.oa.android.rf.officeautomatic.filing.Steps.click;
import static com.oa.android.rf.officeautomatic.filing.Steps.text;
import static com.oa.android.rf.officeautomatic.filing.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 公路 page of 便民服务: the highway permits D15 (涉路施工), D16 (超限运输), D17 (设置非公路标志). */
@RunWith(RobolectricTestRunner.class)
public class HighwayPermitTest {
    private StubServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** 公路 → 许可申请 → the notice; picks the category and agrees; answers the intent of the form screen. */
    private Intent agreeToNotice(int category) throws Exception {
        DeclareHighWayFragment tab = TestEnv.showFragment(new DeclareHighWayFragment(), new Intent());
        click(tab.getView(), R.id.declare_highway_basq);
        Intent notice = shadowOf(tab.getActivity()).getNextStartedActivity();
        DeclareHighWayBasqXzActivity xz = Robolectric.buildActivity(DeclareHighWayBasqXzActivity.class, notice).setup().get();
        TestEnv.waitUntil(() -> text(xz.getWindow().getDecorView(), R.id.sqtjbt).equals("申请条件"));
        click(xz.findViewById(category));
        click(xz.findViewById(R.id.xz_agree));
        return shadowOf(xz).getNextStartedActivity();
    }

    private static Map<String, Object> last(List<Map<String, Object>> rows) {
        return rows.get(rows.size() - 1);
    }

    @Test
    public void roadWorksPermitIsFiledWithMaterialsAndSignature() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        int filings = server.rows("RFClWxJyBa").size();
        Object oldSignature = server.rows("ZzPic.dbo.QmPic").get(0).get("pic");

        Intent form = agreeToNotice(R.id.button1);
        assertEquals("slsg", form.getStringExtra("type"));
        DeclareHighWayInvolvedRoadConstructionBasqActivity host =
                Robolectric.buildActivity(DeclareHighWayInvolvedRoadConstructionBasqActivity.class, form).setup().get();
        ViewPager pager = host.findViewById(R.id.vp);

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
        TestEnv.waitUntil(() -> text(materials, R.id.fj_lx).equals("有关部门对项目工程的批复文件"));
        Steps.pickPhoto(host, materials.findViewById(R.id.add_file), "pifu.jpg");
        assertEquals("pifu.jpg", text(materials, R.id.file_name));
        click(materials, R.id.save);
        assertEquals(3, pager.getCurrentItem());

        View statement = Steps.page(host, DeclareInvolvedRoadStatementFragment.class).getView();
        Steps.sign(host, statement.findViewById(R.id.iv_sign));
        click(statement, R.id.save);
        Steps.acknowledge("您已提交成功");
        TestEnv.waitUntil(host::isFinishing);

        List<Map<String, Object>> rows = server.rows("RFClWxJyBa");
        assertEquals(filings + 1, rows.size());
        String xh = String.valueOf(last(rows).get("Xh"));
        Map<String, Object> file = last(server.rows("RFGw_Fj"));
        assertEquals(xh, file.get("XkWh"));
        assertEquals("有关部门对项目工程的批复文件", file.get("WjLb"));
        assertNotEquals(oldSignature, server.rows("ZzPic.dbo.QmPic").get(0).get("pic"));
    }
}
