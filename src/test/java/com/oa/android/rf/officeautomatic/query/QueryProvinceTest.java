package com.oa.android.rf.officeautomatic.query;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.activity.QueryProvinceActivity;
import com.oa.android.rf.officeautomatic.activity.QueryProvinceListActivity;
import com.oa.android.rf.officeautomatic.activity.QueryProvinceResultActivity;
import com.oa.android.rf.officeautomatic.activity.QueryYzwWsActivity;
import com.oa.android.rf.officeautomatic.fragment.QueryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.bean.TUserInfo;
import app.office.SessionManager;
import stubserver.StubServer;

import static com.oa.android.rf.officeautomatic.query.QueryCityTest.click;
import static com.oa.android.rf.officeautomatic.query.QueryCityTest.fromTab;
import static com.oa.android.rf.officeautomatic.query.QueryCityTest.next;
import static com.oa.android.rf.officeautomatic.query.QueryCityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 查询 tab, provincial look-ups: Q4 (省) and Q5 (外省), their rules and the 外省 permission bit. */
@RunWith(RobolectricTestRunner.class)
public class QueryProvinceTest {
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

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String errorToast() throws Exception {
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.toast_text) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void q4FreightVehicleWithTwoCertificatesListsThemAndOpensOne() throws Exception {
        QueryProvinceActivity search = open(QueryProvinceActivity.class, fromTab(R.id.query_hycl));
        assertEquals(View.VISIBLE, search.findViewById(R.id.CarLine).getVisibility());
        ((EditText) search.findViewById(R.id.etPlateNumber)).setText("豫A67890");
        click(search.findViewById(R.id.query));
        QueryProvinceListActivity list = open(QueryProvinceListActivity.class, next(search));
        ListView rows = list.findViewById(R.id.lv_ListView);
        TestEnv.waitUntil(() -> rows.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getCount());
        View second = rows.getAdapter().getView(1, null, rows);
        assertEquals("410100150045", text(second, R.id.WjBh));
        assertEquals("注销", text(second, R.id.LrRq));
        rows.performItemClick(second, 1, 1);
        QueryProvinceResultActivity result = open(QueryProvinceResultActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("豫A67890", text(result.getWindow().getDecorView(), R.id.hy_cph));
        assertEquals("注销", text(result.getWindow().getDecorView(), R.id.hy_yyzt));
    }

    /** Two persons searched in a row from the same screen, after an ID of the wrong length is refused. */
    @Test
    public void q4PersonsAreSearchedOneAfterAnother() throws Exception {
        QueryProvinceActivity search = open(QueryProvinceActivity.class, fromTab(R.id.query_cyry));
        ((EditText) search.findViewById(R.id.sfzh)).setText("41010519900101");
        ((EditText) search.findViewById(R.id.name)).setText("张三");
        click(search.findViewById(R.id.query));
        assertEquals("请输入正确的身份证号！", errorToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        String[][] persons = {{"410105199001011234", "张三"}, {"410105198805052345", "王小明"}};
        for (String[] person : persons) {
            ((EditText) search.findViewById(R.id.sfzh)).setText(person[0]);
            ((EditText) search.findViewById(R.id.name)).setText(person[1]);
            assertTrue("查询 takes a tap", search.findViewById(R.id.query).isClickable());
            click(search.findViewById(R.id.query));
            QueryProvinceResultActivity result = open(QueryProvinceResultActivity.class, next(search));
            assertEquals(person[1], text(result.getWindow().getDecorView(), R.id.name));
            assertEquals(person[0], text(result.getWindow().getDecorView(), R.id.sfzh));
        }
    }

    @Test
    public void q5OutOfProvincePersonIsListed() throws Exception {
        QueryYzwWsActivity search = open(QueryYzwWsActivity.class, fromTab(R.id.query_wsry));
        assertEquals("外省从业人员", text(search.getWindow().getDecorView(), R.id.tv_title));
        ((EditText) search.findViewById(R.id.sfzh)).setText("420106198203034321");
        ((EditText) search.findViewById(R.id.name)).setText("陈刚");
        click(search.findViewById(R.id.query));
        ListView rows = search.findViewById(R.id.lv_ListView);
        TestEnv.waitUntil(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("陈刚", text(row, R.id.WjBt));
        assertEquals("湖北省武汉市", text(row, R.id.LrRq));
    }

    @Test
    public void q5VehicleNotFoundShowsTheReason() throws Exception {
        QueryYzwWsActivity search = open(QueryYzwWsActivity.class, fromTab(R.id.query_wscl));
        ((EditText) search.findViewById(R.id.etPlateNumber)).setText("鄂A00000");
        click(search.findViewById(R.id.query));
        assertEquals("没有查询到数据", errorToast());
    }

    @Test
    public void permissionBitClosesTheOutOfProvinceButtons() {
        TUserInfo user = SessionManager.getInstance().getUserInfo(TestEnv.context());
        char[] bits = user.getBtnAuthority().toCharArray();
        bits[1017 - 1] = '0';
        user.setBtnAuthority(new String(bits));
        SessionManager.getInstance().saveUserInfo(TestEnv.context(), user);
        QueryFragment tab = TestEnv.showFragment(new QueryFragment(), new Intent());
        click(tab.getView().findViewById(R.id.query_wscl));
        assertEquals("您没有权限！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tab.getActivity()).getNextStartedActivity());
        click(tab.getView().findViewById(R.id.query_kycl));
        assertEquals(QueryProvinceActivity.class.getName(),
                shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
