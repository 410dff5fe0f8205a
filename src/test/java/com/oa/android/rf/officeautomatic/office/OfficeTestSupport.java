package com.oa.android.rf.officeautomatic.office;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.fragment.OfficeFragment;

import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the 协同办公 tests share: the tab as the console shows it, its buttons, lists and the next screen. */
final class OfficeTestSupport {
    private OfficeTestSupport() {
    }

    /** The 协同办公 tab (OfficeFragment with its pages 发文管理 | 来文管理 | 数据查询), on page {@code page}. */
    static OfficeFragment showOfficeTab(int page) {
        OfficeFragment tab = TestEnv.showFragment(new OfficeFragment(), new Intent());
        androidx.viewpager.widget.ViewPager vp = tab.requireView().findViewById(R.id.vp);
        vp.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /** Clicks a button of a page and lets its delayed permission check (100 ms after the user refresh) run. */
    static void clickButton(Fragment tab, int id) throws Exception {
        View button = tab.requireView().findViewById(id);
        assertNotNull(button);
        button.performClick();
        Thread.sleep(300); // the user refresh goes to the server first
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    /** Starts, as the system would, the screen that {@code from} asked for. */
    static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static void clickItem(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    static int count(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }
}
