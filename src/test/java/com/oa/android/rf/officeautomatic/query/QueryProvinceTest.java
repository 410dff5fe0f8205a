/*
 * Covers the query tab's provincial look-ups against a stub server, opening each screen through
 * QueryCityTest.fromTab. Tests type into the search fields and tap 查询, then either follow the
 * started list or result activity, or read the list the same screen shows. Refusals and empty
 * answers arrive as toasts, which errorToast waits for. The last test clears one character of the
 * session user's permission string and shows the tab again to check the buttons it governs.
 */
package com.oa.android.rf.officeautomatic.query;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowToast;

import app.bean.TUserInfo;
import app.office.SessionManager;
import stubserver.StubServer;

import static com.oa.android.rf.officeautomatic.Ui.click;
import static com.oa.android.rf.officeautomatic.Ui.clickToOpen;
import static com.oa.android.rf.officeautomatic.Ui.next;
import static com.oa.android.rf.officeautomatic.Ui.pick;
import static com.oa.android.rf.officeautomatic.Ui.text;
import static com.oa.android.rf.officeautomatic.Ui.toastText;
import static com.oa.android.rf.officeautomatic.Ui.type;
import static com.oa.android.rf.officeautomatic.query.QueryCityTest.fromTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 查询 tab, provincial look-ups: Q4 (省) and Q5 (外省), their rules and the 外省 permission bit. */
@RunWith(RobolectricTestRunner.class)
public class QueryProvinceTest {
    /**
     * Stub backend for each test, started in setUp and stopped in tearDown.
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

    /** The error toast, once it is on screen. */
    private static String errorToast() throws Exception {
        // A server answer comes after the click, so this polls until a toast shows; a toast raised
        // by a local input check is already there and returns at once.
        TestEnv.waitUntil(() -> toastText() != null);
        return toastText();
    }

    @Test
    public void q4FreightVehicleWithTwoCertificatesListsThemAndOpensOne() throws Exception {
        QueryProvinceActivity search = fromTab(R.id.query_hycl, QueryProvinceActivity.class);
        // The vehicle search shows its plate row, CarLine.
        assertEquals(View.VISIBLE, search.findViewById(R.id.CarLine).getVisibility());
        type(search, R.id.etPlateNumber, "豫A67890");
        QueryProvinceListActivity list = clickToOpen(search, R.id.query, QueryProvinceListActivity.class);
        ListView rows = list.findViewById(R.id.lv_ListView);
        TestEnv.waitUntil(() -> rows.getAdapter() != null);
        // This plate has two certificates, so the list has two rows; the second is a cancelled one
        // whose status shows in the LrRq column.
        assertEquals(2, rows.getAdapter().getCount());
        View second = rows.getAdapter().getView(1, null, rows);
        assertEquals("410100150045", text(second, R.id.WjBh));
        assertEquals("注销", text(second, R.id.LrRq));
        // Picking row 1 opens that certificate, and its cancelled status carries into the result.
        pick(rows, 1);
        QueryProvinceResultActivity result = next(list, QueryProvinceResultActivity.class);
        assertEquals("豫A67890", text(result, R.id.hy_cph));
        assertEquals("注销", text(result, R.id.hy_yyzt));
    }

    /** Two persons searched in a row from the same screen, after an ID of the wrong length is refused. */
    @Test
    public void q4PersonsAreSearchedOneAfterAnother() throws Exception {
        QueryProvinceActivity search = fromTab(R.id.query_cyry, QueryProvinceActivity.class);
        // A 14-digit ID is refused before anything opens: the toast appears and no activity
        // starts, while the 18-digit IDs below pass.
        type(search, R.id.sfzh, "41010519900101");
        type(search, R.id.name, "张三");
        click(search, R.id.query);
        assertEquals("请输入正确的身份证号！", errorToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        String[][] persons = {{"410105199001011234", "张三"}, {"410105198805052345", "王小明"}};
        // Each pass reuses the same search screen, so 查询 must still take a tap after the previous
        // search opened its result.
        for (String[] person : persons) {
            type(search, R.id.sfzh, person[0]);
            type(search, R.id.name, person[1]);
            assertTrue("查询 takes a tap", search.findViewById(R.id.query).isClickable());
            QueryProvinceResultActivity result = clickToOpen(search, R.id.query, QueryProvinceResultActivity.class);
            assertEquals(person[1], text(result, R.id.name));
            assertEquals(person[0], text(result, R.id.sfzh));
        }
    }

    @Test
    public void q5OutOfProvincePersonIsListed() throws Exception {
        // This screen lists its results in its own ListView instead of opening a new activity.
        QueryYzwWsActivity search = fromTab(R.id.query_wsry, QueryYzwWsActivity.class);
        assertEquals("外省从业人员", text(search, R.id.tv_title));
        type(search, R.id.sfzh, "420106198203034321");
        type(search, R.id.name, "陈刚");
        click(search, R.id.query);
        ListView rows = search.findViewById(R.id.lv_ListView);
        TestEnv.waitUntil(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        // The row shows the person's name in WjBt and home region in LrRq.
        assertEquals("陈刚", text(row, R.id.WjBt));
        assertEquals("湖北省武汉市", text(row, R.id.LrRq));
    }

    @Test
    public void q5VehicleNotFoundShowsTheReason() throws Exception {
        QueryYzwWsActivity search = fromTab(R.id.query_wscl, QueryYzwWsActivity.class);
        type(search, R.id.etPlateNumber, "鄂A00000");
        click(search, R.id.query);
        // A plate with no record gives the server's reason as a toast.
        assertEquals("没有查询到数据", errorToast());
    }

    @Test
    public void permissionBitClosesTheOutOfProvinceButtons() {
        // Reads the session user saved in setUp.
        TUserInfo user = SessionManager.getInstance().getUserInfo(TestEnv.context());
        char[] bits = user.getBtnAuthority().toCharArray();
        // Positions count from one, so bit 1017 sits at index 1016; setting it to '0' closes the
        // out-of-province buttons.
        bits[1017 - 1] = '0';
        user.setBtnAuthority(new String(bits));
        SessionManager.getInstance().saveUserInfo(TestEnv.context(), user);
        // The tab is shown only after saving, so it reads the changed permissions.
        QueryFragment tab = TestEnv.showFragment(new QueryFragment(), new Intent());
        click(tab.getView(), R.id.query_wscl);
        assertEquals("您没有权限！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tab.getActivity()).getNextStartedActivity());
        // The in-province vehicle button still opens QueryProvinceActivity, so only the cleared
        // bit's buttons are shut.
        click(tab.getView(), R.id.query_kycl);
        assertEquals(QueryProvinceActivity.class.getName(),
                shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
