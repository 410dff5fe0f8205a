package com.oa.android.rf.officeautomatic.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.office.PrefsUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app: the server replacement on a free loopback port with its data file, the ipAdress setting pointed
 * at it, and the launcher activity of the manifest launched in Robolectric; prints what the login screen shows.
 * Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free loopback port, which baseUrl then reports.
        StubServer server = StubServer.start(0, "stubs/server/data.json");
        try {
            // The app builds its request URLs from the ipAdress setting, here the stub server's
            // base URL plus the drvsq/ path.
            String ipAdress = server.baseUrl() + "drvsq/";
            PrefsUtil.putString(TestEnv.context(), "ipAdress", ipAdress);
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(TestEnv.context().getPackageName());
            List<ResolveInfo> launchers = TestEnv.context().getPackageManager().queryIntentActivities(main, 0);
            // The manifest must declare exactly one launcher activity, otherwise the test fails
            // here.
            assertEquals(1, launchers.size());
            String launcher = launchers.get(0).activityInfo.name;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher);
            // The launcher intent gets an explicit class name, so Robolectric starts that activity
            // with the same intent the launcher would send.
            Activity screen = Robolectric.buildActivity(type, main.setClassName(TestEnv.context(), launcher)).setup().get();
            List<String> shown = new ArrayList<>();
            collect(screen.getWindow().getDecorView(), shown);
            System.out.println("server replacement: " + server.baseUrl() + " (stubs/server/data.json), ipAdress = " + ipAdress);
            System.out.println("launcher activity: " + launcher);
            for (String line : shown) {
                System.out.println("  " + line);
            }
            // The run passes only if the login screen shows its 登录 button.
            assertTrue(shown.contains("[登录]"));
        } finally {
            server.stop();
        }
    }

    /** The texts of the visible views: buttons as [text], empty fields as their hint in angle brackets. */
    private static void collect(View v, List<String> out) {
        // Invisible and gone views are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0) {
                // Button extends TextView, so buttons reach this branch and only the bracket marks
                // them apart.
                out.add(v instanceof android.widget.Button ? "[" + t.getText() + "]" : t.getText().toString());
            } else if (t.getHint() != null) {
                out.add("<" + t.getHint() + ">");
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
