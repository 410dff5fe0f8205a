package com.oa.android.rf.officeautomatic.start;

import android.app.Activity;
import android.content.Intent;

import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.activity.ConsoleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.oa.android.rf.officeautomatic.start.Ui.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The console's signature check stays in force: under Robolectric the app has no signing certificate, so the
 * console tells the user and closes. The console's drawer and popup (S10 deregister, S11 log out) lie behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsoleTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signatureCheckClosesTheConsole() throws Exception {
        logIn("lisi", "123456");
        Activity c = Robolectric.buildActivity(ConsoleActivity.class,
                new Intent(TestEnv.context(), ConsoleActivity.class)).setup().get();
        assertTrue(c.isFinishing());
        assertEquals("应用签名校验失败，请安装正版应用", ShadowToast.getTextOfLatestToast());
    }
}
