package com.oa.android.rf.officeautomatic.approve;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.Ui;
import com.oa.android.rf.officeautomatic.fragment.ApproveFragment;

import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the approval tests beyond the shared ones: the 许可审批 tab's pages and buttons, the approval lists and their rows. */
final class Screens {
    private Screens() {
    }

    /** Shows the 许可审批 tab (ApproveFragment) and turns to the page of that class, as the officer does. */
    static <T extends Fragment> T approvePage(Class<T> page) throws Exception {
        // A fresh ApproveFragment is shown on every call, so no page state carries over between
        // tests.
        ApproveFragment approve = TestEnv.showFragment(new ApproveFragment(), new Intent());
        androidx.viewpager.widget.ViewPager pages = approve.getView().findViewById(R.id.vp);
        // Pages are turned one by one, as a user would. A page counts only once it has a view and
        // is resumed, so its buttons can be clicked.
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            pages.setCurrentItem(i);
            Ui.idle();
            for (Fragment f : approve.getChildFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null && f.isResumed()) {
                    return page.cast(f);
                }
            }
        }
        // The tab has no page of that class.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /**
     * Turns to that page of the tab, clicks its button (the page re-reads the user, then opens its screen 100 ms later)
     * and starts that screen.
     */
    static <T extends Activity> T openFromTab(Class<? extends Fragment> page, int button, Class<T> screen) throws Exception {
        Fragment tab = approvePage(page);
        clickAndWait(tab.getView().findViewById(button));
        return Ui.next(tab.getActivity(), screen);
    }

    static void clickAndWait(View button) {
        button.performClick();
        // Idling 200 ms covers the 100 ms delay before the button opens its screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Starts a screen directly with the extras its caller puts. */
    static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(TestEnv.context(), screen);
        // Extras are read as key/value pairs. An odd count ends in ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() runs create, start and resume, so the screen begins loading its record at once.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list of a tab page of host, once it shows at least `atLeast` rows. */
    static ListView rows(FragmentActivity host, Class<? extends Fragment> page, int atLeast) throws Exception {
        TestEnv.waitUntil(() -> Ui.count(list(host, page)) >= atLeast);
        // The list is looked up again after the wait instead of reusing a reference taken before
        // it.
        return list(host, page);
    }

    static ListView rows(FragmentActivity host, Class<? extends Fragment> page) throws Exception {
        return rows(host, page, 1);
    }

    private static ListView list(FragmentActivity host, Class<? extends Fragment> page) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // The first page of that class that has a view wins. Null means no such page is
            // showing yet.
            if (page.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.listview);
            }
        }
        return null;
    }

    static <T extends Activity> T openRow(Activity host, ListView rows, int position, Class<T> screen) throws Exception {
        Ui.pick(rows, position);
        return Ui.next(host, screen);
    }

    /** Presses 提交 on an approval screen and confirms 确定要提交吗？. */
    static void submit(Activity detail) {
        Ui.click(detail, R.id.commit_button);
        Ui.confirmTips();
    }

    /** Waits until the view shows the expected text (layouts carry placeholder texts until the answer arrives). */
    static void waitText(Activity activity, int id, String expected) throws Exception {
        try {
            TestEnv.waitUntil(() -> expected.equals(Ui.text(activity, id)));
        } catch (AssertionError timeout) {
            // Reached on timeout: re-reading the text fails with expected versus actual instead of
            // a bare timeout.
            assertEquals(expected, Ui.text(activity, id));
        }
    }
}
