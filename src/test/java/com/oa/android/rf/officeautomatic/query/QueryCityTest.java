/*
 * Exercises the query tab's city look-ups against a stub server: vehicles by plate, drivers and
 * companies. Each test shows QueryFragment, clicks a button through fromTab, then follows the
 * started activities with clickToOpen and next and asserts on the text the server's data fills in.
 * The plate screen is driven through its own on-screen keyboard: plateKeyboard touches the plate
 * field so the keyboard appears and reads its listener by reflection, and typeOnPlateKeyboard
 * feeds characters to that listener. The search helper covers the driver and company look-ups,
 * which share one search screen and one list screen.
 */
package com.oa.android.rf.officeautomatic.query;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

import static com.oa.android.rf.officeautomatic.Ui.click;
import static com.oa.android.rf.officeautomatic.Ui.clickToOpen;
import static com.oa.android.rf.officeautomatic.Ui.next;
import static com.oa.android.rf.officeautomatic.Ui.pick;
import static com.oa.android.rf.officeautomatic.Ui.text;
import static com.oa.android.rf.officeautomatic.Ui.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 查询 tab, city look-ups: Q1 vehicle by plate, Q2 driver, Q3 company, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class QueryCityTest {
    /**
     * Stub backend for each test, started in setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.startServer();
        // Logs in as the officer account so the tab's buttons open their screens.
        TestEnv.saveUser("officer");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Clicks a button of the 查询 tab and starts the screen it asks for. */
    static <T extends Activity> T fromTab(int button, Class<T> screen) throws Exception {
        QueryFragment tab = TestEnv.showFragment(new QueryFragment(), new Intent());
        return clickToOpen(tab.getActivity(), button, screen);
    }

    private QueryCityCarActivity plateScreen() throws Exception {
        // The plate-search screen, reached from the tab's query_xycz button.
        return fromTab(R.id.query_xycz, QueryCityCarActivity.class);
    }

    /** Touches the plate field and returns the plate keyboard that it shows. */
    private static KeyboardView.OnKeyboardActionListener plateKeyboard(Activity a) {
        EditText field = a.findViewById(R.id.etPlateNumber);
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (1, 1), stamped with the current uptime, is the touch that makes
        // the screen show its keyboard.
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ViewGroup content = a.findViewById(android.R.id.content);
        // The keyboard sits as a direct child of the activity's content view; the loop keeps the
        // last KeyboardView found there.
        KeyboardView keyboard = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof KeyboardView) {
                keyboard = (KeyboardView) content.getChildAt(i);
            }
        }
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // KeyboardView's getter for its listener is protected, so Robolectric's ReflectionHelpers
        // calls it.
        return ReflectionHelpers.callInstanceMethod(keyboard, "getOnKeyboardActionListener");
    }

    private static void typeOnPlateKeyboard(KeyboardView.OnKeyboardActionListener keys, String plate) {
        for (char c : plate.toCharArray()) {
            // Each char is passed as its own key code with a null codes array, so '豫' goes in as
            // its UTF-16 value like any Latin letter.
            keys.onKey(c, null);
        }
    }

    @Test
    public void q1TaxiByPlateShowsVehicleAndDrivers() throws Exception {
        QueryCityCarActivity screen = plateScreen();
        assertEquals("巡游车信息查询", text(screen, R.id.tv_title));
        // Typing through the listener, not setText, puts the plate into the field exactly as
        // keyed.
        typeOnPlateKeyboard(plateKeyboard(screen), "豫AT8866");
        assertEquals("豫AT8866", text(screen, R.id.etPlateNumber));
        // Commit opens the result, which shows the vehicle's company and its two drivers.
        QueryCityCarResultActivity result = clickToOpen(screen, R.id.commit, QueryCityCarResultActivity.class);
        assertEquals("郑州市第一出租汽车有限公司", text(result, R.id.tv_ssdw));
        assertEquals("王小明", text(result, R.id.tv_sjxm));
        assertEquals("李建军", text(result, R.id.tv_sjxm2));
    }

    @Test
    public void plateUnderFiveCharactersClosesTheQueryAndOcrLeavesThePlateAsTyped() throws Exception {
        QueryCityCarActivity screen = plateScreen();
        KeyboardView.OnKeyboardActionListener keys = plateKeyboard(screen);
        typeOnPlateKeyboard(keys, "豫AT8");
        // Four characters leave commit disabled and the fifth enables it, so five is the shortest
        // plate accepted.
        assertFalse(screen.findViewById(R.id.commit).isEnabled());
        typeOnPlateKeyboard(keys, "8");
        assertTrue(screen.findViewById(R.id.commit).isEnabled());
        // the photo goes to the OCR stand-in, which recognises nothing: the typed plate stays
        click(screen, R.id.ocr_car_num);
        // The OCR button starts an activity for a result; the test answers it with RESULT_OK and
        // null data, and the field keeps the typed plate.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals("豫AT88", text(screen, R.id.etPlateNumber));
    }

    /** A search screen of the tab: types the text, taps 查询 and answers the list it opens. */
    private static QueryCityDriverListActivity search(int button, String text) throws Exception {
        QueryCityDriverActivity search = fromTab(button, QueryCityDriverActivity.class);
        // The same search screen serves each tab button that uses this helper; the button decides
        // what the typed text is matched against.
        type(search, R.id.content, text);
        return clickToOpen(search, R.id.query, QueryCityDriverListActivity.class);
    }

    @Test
    public void q2DriverByNameOpensTheDriverCard() throws Exception {
        QueryCityDriverListActivity list = search(R.id.query_xyjsy, "何伟");
        ListView rows = list.findViewById(R.id.lv_ListView);
        // The adapter is set only once the answer arrives, so its presence marks the search as
        // finished.
        TestEnv.waitUntil(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getCount());
        pick(rows, 0);
        QueryCityDriverResultActivity card = next(list, QueryCityDriverResultActivity.class);
        // The driver card loads its data after it opens, so this waits for the name to fill; the
        // company card below is read at once.
        TestEnv.waitUntil(() -> text(card, R.id.sjxm).length() > 0);
        assertEquals("何伟", text(card, R.id.sjxm));
        assertEquals("410105198010107777", text(card, R.id.sfzh));
    }

    /** A company, unlike a driver, is listed from its search answer and its card is filled from the row picked. */
    @Test
    public void q3CarRepairCompanyOpensItsCompanyCard() throws Exception {
        QueryCityDriverListActivity list = search(R.id.query_qxqy, "顺达");
        ListView rows = list.findViewById(R.id.lv_ListView);
        TestEnv.waitUntil(() -> rows.getAdapter() != null);
        pick(rows, 0);
        QueryCityDriverResultActivity card = next(list, QueryCityDriverResultActivity.class);
        assertEquals("郑州顺达汽车服务有限公司", text(card, R.id.qx_qymc));
    }

    @Test
    public void companyNotFoundShowsNoResult() throws Exception {
        QueryCityDriverListActivity list = search(R.id.query_xycqy, "不存在的企业");
        // With no match the screen shows a toast and never sets an adapter, so the wait is on the
        // toast and the adapter stays null.
        TestEnv.waitUntil(() -> "没有查询结果".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((ListView) list.findViewById(R.id.lv_ListView)).getAdapter());
    }
}
