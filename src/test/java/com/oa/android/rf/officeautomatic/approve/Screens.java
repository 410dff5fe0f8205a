package com.oa.android.rf.officeautomatic.approve;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.fragment.ApproveFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the approval tests share: open a screen as its tab or list does, click, read what a screen or dialog shows. */
final class Screens {
    private Screens() {
    }

    /** Shows the 许可审批 tab (ApproveFragment) and turns to the page of that class, as the officer does. */
    static <T extends Fragment> T approvePage(Class<T> page) throws Exception {
        ApproveFragment approve = TestEnv.showFragment(new ApproveFragment(), new Intent());
        androidx.viewpager.widget.ViewPager pages = approve.getView().findViewById(R.id.vp);
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            pages.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : approve.getChildFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null && f.isResumed()) {
                    return page.cast(f);
                }
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** Clicks a tab's button (the tab re-reads the user, then opens its screen 100 ms later) and starts that screen. */
    static <T extends Activity> T openFromTab(Fragment tab, int button, Class<T> screen) {
        clickAndWait(tab.getView().findViewById(button));
        return next(tab.getActivity(), screen);
    }

    static void clickAndWait(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Starts the screen that `from` asked for, with its intent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts a screen directly with the extras its caller puts. */
    static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(TestEnv.context(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list of a tab page of host, once it shows at least `atLeast` rows. */
    static ListView rows(FragmentActivity host, Class<? extends Fragment> page, int atLeast) throws Exception {
        TestEnv.waitUntil(() -> {
            ListView lv = list(host, page);
            return lv != null && lv.getAdapter() != null && lv.getAdapter().getCount() >= atLeast;
        });
        return list(host, page);
    }

    static ListView rows(FragmentActivity host, Class<? extends Fragment> page) throws Exception {
        return rows(host, page, 1);
    }

    private static ListView list(FragmentActivity host, Class<? extends Fragment> page) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.listview);
            }
        }
        return null;
    }

    static <T extends Activity> T openRow(Activity host, ListView rows, int position, Class<T> screen) {
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        return next(host, screen);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the view shows the expected text (layouts carry placeholder texts until the answer arrives). */
    static void waitText(Activity activity, int id, String expected) throws Exception {
        try {
            TestEnv.waitUntil(() -> expected.equals(text(activity, id)));
        } catch (AssertionError timeout) {
            assertEquals(expected, text(activity, id));
        }
    }

    /** Presses the confirm button of the tips dialog on screen. */
    static void confirm() {
        shownView(R.id.dialog_tips_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text under id in the latest dialog on screen that has it (a loading dialog may stand above it), or null. */
    static String dialogText(int id) {
        View v = shownView(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** The view under id in the latest dialog on screen that has it. */
    static View shownView(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The latest dialog of that type on screen. */
    static <T extends Dialog> T shownDialog(Class<T> type) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        return null;
    }

    static Map<String, Object> row(StubServer server, String table, String key, String value) {
        return server.rows(table).stream().filter(r -> value.equals(String.valueOf(r.get(key)))).findFirst().get();
    }
}
