package com.oa.android.rf.officeautomatic.query;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.activity.QueryCityCarActivity;
import com.oa.android.rf.officeautomatic.activity.QueryCityCarResultActivity;
import com.oa.android.rf.officeautomatic.activity.QueryCityDriverActivity;
import com.oa.android.rf.officeautomatic.activity.QueryCityDriverListActivity;
import com.oa.android.rf.officeautomatic.activity.QueryCityDriverResultActivity;
import com.oa.android.rf.officeautomatic.fragment.QueryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 查询 tab, city look-ups: Q1 vehicle by plate, Q2 driver, Q3 companies, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class QueryCityTest {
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

    /** Clicks a button of the 查询 tab and returns the screen it starts. */
    static Intent fromTab(int button) {
        QueryFragment tab = TestEnv.showFragment(new QueryFragment(), new Intent());
        click(tab.getView().findViewById(button));
        return shadowOf(tab.getActivity()).getNextStartedActivity();
    }

    /** A user's tap: the click, then the main looper runs (ButterKnife's debounce is released there). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Intent next(Activity a) throws Exception {
        TestEnv.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private QueryCityCarActivity plateScreen() {
        return open(QueryCityCarActivity.class, fromTab(R.id.query_xycz));
    }

    /** Touches the plate field and returns the plate keyboard that it shows. */
    private static KeyboardView.OnKeyboardActionListener plateKeyboard(Activity a) {
        EditText field = a.findViewById(R.id.etPlateNumber);
        long t = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ViewGroup content = a.findViewById(android.R.id.content);
        KeyboardView keyboard = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof KeyboardView) {
                keyboard = (KeyboardView) content.getChildAt(i);
            }
        }
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        return ReflectionHelpers.callInstanceMethod(keyboard, "getOnKeyboardActionListener");
    }

    private static void type(KeyboardView.OnKeyboardActionListener keys, String plate) {
        for (char c : plate.toCharArray()) {
            keys.onKey(c, null);
        }
    }

    @Test
    public void q1TaxiByPlateShowsVehicleAndDrivers() throws Exception {
        QueryCityCarActivity screen = plateScreen();
        assertEquals("巡游车信息查询", text(screen, R.id.tv_title));
        type(plateKeyboard(screen), "豫AT8866");
        assertEquals("豫AT8866", text(screen, R.id.etPlateNumber));
        click(screen.findViewById(R.id.commit));
        QueryCityCarResultActivity result = open(QueryCityCarResultActivity.class, next(screen));
        assertEquals("郑州市第一出租汽车有限公司", text(result, R.id.tv_ssdw));
        assertEquals("王小明", text(result, R.id.tv_sjxm));
        assertEquals("李建军", text(result, R.id.tv_sjxm2));
    }

    @Test
    public void plateUnderFiveCharactersClosesTheQueryAndOcrLeavesThePlateAsTyped() throws Exception {
        QueryCityCarActivity screen = plateScreen();
        KeyboardView.OnKeyboardActionListener keys = plateKeyboard(screen);
        type(keys, "豫AT8");
        assertFalse(screen.findViewById(R.id.commit).isEnabled());
        type(keys, "8");
        assertTrue(screen.findViewById(R.id.commit).isEnabled());
        // the photo goes to the OCR stand-in, which recognises nothing: the typed plate stays
        click(screen.findViewById(R.id.ocr_car_num));
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals("豫AT88", text(screen, R.id.etPlateNumber));
    }

    @Test
    public void q2DriverByNameOpensTheDriverCard() throws Exception {
        QueryCityDriverActivity search = open(QueryCityDriverActivity.class, fromTab(R.id.query_xyjsy));
        ((EditText) search.findViewById(R.id.content)).setText("何伟");
        click(search.findViewById(R.id.query));
        QueryCityDriverListActivity list = open(QueryCityDriverListActivity.class, shadowOf(search).getNextStartedActivity());
        ListView rows = list.findViewById(R.id.lv_ListView);
        TestEnv.waitUntil(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getCount());
        rows.performItemClick(null, 0, 0);
        QueryCityDriverResultActivity card = open(QueryCityDriverResultActivity.class, shadowOf(list).getNextStartedActivity());
        TestEnv.waitUntil(() -> text(card, R.id.sjxm).length() > 0);
        assertEquals("何伟", text(card, R.id.sjxm));
        assertEquals("410105198010107777", text(card, R.id.sfzh));
    }

    @Test
    public void q3CompaniesOfTheThreeKinds() throws Exception {
        Object[][] kinds = {
                {R.id.query_xycqy, "通达", R.id.xy_qymc, "郑州通达出租车有限公司"},
                {R.id.query_wycpt, "曹操", R.id.wy_qymc, "河南曹操出行网络科技有限公司"},
                {R.id.query_qxqy, "顺达", R.id.qx_qymc, "郑州顺达汽车服务有限公司"}};
        for (Object[] k : kinds) {
            QueryCityDriverActivity search = open(QueryCityDriverActivity.class, fromTab((Integer) k[0]));
            ((EditText) search.findViewById(R.id.content)).setText((String) k[1]);
            click(search.findViewById(R.id.query));
            QueryCityDriverListActivity list = open(QueryCityDriverListActivity.class, shadowOf(search).getNextStartedActivity());
            ListView rows = list.findViewById(R.id.lv_ListView);
            TestEnv.waitUntil(() -> rows.getAdapter() != null);
            rows.performItemClick(null, 0, 0);
            QueryCityDriverResultActivity card = open(QueryCityDriverResultActivity.class, shadowOf(list).getNextStartedActivity());
            assertEquals(k[3], text(card, (Integer) k[2]));
        }
    }

    @Test
    public void companyNotFoundShowsNoResult() throws Exception {
        QueryCityDriverActivity search = open(QueryCityDriverActivity.class, fromTab(R.id.query_xycqy));
        ((EditText) search.findViewById(R.id.content)).setText("不存在的企业");
        click(search.findViewById(R.id.query));
        QueryCityDriverListActivity list = open(QueryCityDriverListActivity.class, shadowOf(search).getNextStartedActivity());
        TestEnv.waitUntil(() -> "没有查询结果".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((ListView) list.findViewById(R.id.lv_ListView)).getAdapter());
    }
}
