package com.oa.android.rf.officeautomatic;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import app.bean.TUserInfo;
import app.office.PrefsUtil;
import app.office.SessionManager;
import stubserver.StubServer;

/** Shared set-up of the job tests: the server replacement, the ipAdress setting and a saved user. */
public final class TestEnv {
    private TestEnv() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the server replacement on a free port and points the app's ipAdress setting at it (with a context root, as the app's default setting has). */
    public static StubServer startServer() throws java.io.IOException {
        DeviceUrls.install();
        StubServer server = StubServer.start(0, "stubs/server/data.json");
        PrefsUtil.putString(context(), "ipAdress", server.baseUrl() + "drvsq/");
        return server;
    }

    /** Saves the made-up user of users.json under that key, as a login does. */
    public static TUserInfo saveUser(String key) {
        JsonObject all = JsonParser.parseReader(new InputStreamReader(
                TestEnv.class.getResourceAsStream("/users.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject u = all.getAsJsonObject(key);
        for (String bits : new String[]{"itemAuthority", "btnAuthority"}) {
            if ("ALL1".equals(u.get(bits).getAsString())) {
                u.addProperty(bits, new String(new char[1100]).replace('\0', '1'));
            }
        }
        TUserInfo user = new Gson().fromJson(u, TUserInfo.class);
        SessionManager.getInstance().saveUserInfo(context(), user);
        return user;
    }

    /** Runs the main looper until the condition holds (at most ten seconds). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Ui.idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Opens the screen while the server has not answered yet and leaves it; its requests fail after it has gone. */
    public static void leaveBeforeTheAnswers(Class<? extends android.app.Activity> screen, String... extras) throws Exception {
        try (java.net.ServerSocket unanswered = new java.net.ServerSocket(0)) {
            PrefsUtil.putString(context(), "ipAdress", "http://localhost:" + unanswered.getLocalPort() + "/drvsq/");
            android.content.Intent intent = new android.content.Intent(context(), screen);
            for (int i = 0; i < extras.length; i += 2) {
                intent.putExtra(extras[i], extras[i + 1]);
            }
            Robolectric.buildActivity(screen, intent).setup().pause().stop().destroy();
        }
        Ui.settle(1000);
    }

    /** Shows a tab's fragment in a plain host activity started with the given intent (as the console would). */
    public static <T extends Fragment> T showFragment(T fragment, android.content.Intent intent) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class, intent).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
