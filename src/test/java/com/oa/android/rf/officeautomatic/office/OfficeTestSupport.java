package com.oa.android.rf.officeautomatic.office;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.Ui;
import com.oa.android.rf.officeautomatic.fragment.OfficeFragment;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the 协同办公 tests share beyond the shared steps: the tab as the console shows it and its buttons. */
final class OfficeTestSupport {
    private OfficeTestSupport() {
    }

    /** The 协同办公 tab (OfficeFragment with its pages 发文管理 | 来文管理 | 数据查询), on page {@code page}. */
    static OfficeFragment showOfficeTab(int page) {
        // An empty Intent: the tab is shown without extras.
        OfficeFragment tab = TestEnv.showFragment(new OfficeFragment(), new Intent());
        androidx.viewpager.widget.ViewPager vp = tab.requireView().findViewById(R.id.vp);
        // No smooth scroll, so the page changes at once; idle() then lets the page's views attach.
        vp.setCurrentItem(page, false);
        Ui.idle();
        return tab;
    }

    /** Clicks a button of a page and lets its delayed permission check (100 ms after the user refresh) run. */
    static void clickButton(Fragment tab, int id) throws Exception {
        View button = tab.requireView().findViewById(id);
        assertNotNull(button);
        button.performClick();
        // A real sleep, because the refresh runs off the main looper; idleFor(150) then covers the
        // 100 ms delay with a margin.
        Thread.sleep(300); // the user refresh goes to the server first
        Ui.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }
}
