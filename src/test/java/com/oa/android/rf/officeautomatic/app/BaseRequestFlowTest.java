package com.oa.android.rf.officeautomatic.app;

import android.content.Intent;

import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.Ui;
import com.oa.android.rf.officeautomatic.activity.RevocationTaxiApplicationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.office.PrefsUtil;

import static org.junit.Assert.assertEquals;

/** The request flow of app.ui.base.BaseActivity that every job rests on, through a screen that uses it: a failed request. */
@RunWith(RobolectricTestRunner.class)
public class BaseRequestFlowTest {

    @Test
    public void failedRequestEndsInErrorToast() throws Exception {
        TestEnv.saveUser("driver");
        // No server replacement is started, and the address points at loopback port 9, where the
        // test expects no answer, so the request fails.
        PrefsUtil.putString(TestEnv.context(), "ipAdress", "http://127.0.0.1:9/");
        Ui.open(RevocationTaxiApplicationActivity.class, new Intent().putExtra("type", "1"));
        // The failure arrives asynchronously, so the test waits for the toast instead of reading
        // it at once.
        TestEnv.waitUntil(() -> Ui.toastText() != null);
        assertEquals("请检查网络", Ui.toastText());
    }
}
