package com.oa.android.rf.officeautomatic.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.activity.RevocationTaxiApplicationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.office.PrefsUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The request flow of app.ui.base.BaseActivity that every job rests on, through a screen that uses it. */
@RunWith(RobolectricTestRunner.class)
public class BaseRequestFlowTest {
    private StubServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private RevocationTaxiApplicationActivity open() {
        Intent intent = new Intent(TestEnv.context(), RevocationTaxiApplicationActivity.class).putExtra("type", "1");
        return Robolectric.buildActivity(RevocationTaxiApplicationActivity.class, intent).setup().get();
    }

    @Test
    public void answerReachesOnResultReceived() throws Exception {
        server = TestEnv.startServer();
        TestEnv.saveUser("driver");
        final RevocationTaxiApplicationActivity activity = open();
        final TextView name = activity.findViewById(R.id.tv_name);
        TestEnv.waitUntil(() -> name.getText().length() > 0);
        assertEquals("张三", name.getText().toString());
    }

    @Test
    public void failedRequestEndsInErrorToast() throws Exception {
        TestEnv.saveUser("driver");
        PrefsUtil.putString(TestEnv.context(), "ipAdress", "http://127.0.0.1:9/");
        open();
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.toast_text) != null);
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.toast_text);
        assertNotNull(text);
        assertEquals("请检查网络", text.getText().toString());
    }
}
