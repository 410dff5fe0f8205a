package com.oa.android.rf.officeautomatic.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.office.PrefsUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of the start area do as a user: type, click, draw a gesture, read the dialogs. */
final class Ui {
    private Ui() {
    }

    /** The server replacement, reached (as the app's default setting is) under a context root. */

    /** Text of the app's error toast (BaseActivity.showErrorToast), or null. */
    static String toastText() {
        if (ShadowDialog.getLatestDialog() == null) {
            return null;
        }
        TextView t = ShadowDialog.getLatestDialog().findViewById(R.id.toast_text);
        return t == null ? null : t.getText().toString();
    }

    /** Content of the latest TipsDialog, or null. */
    static String tipText() {
        if (ShadowDialog.getLatestDialog() == null) {
            return null;
        }
        TextView t = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tips_content);
        return t == null ? null : t.getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks and lets the main looper run (ButterKnife's click listener re-enables itself there). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Draws a pattern over the 3x3 points of a GestureLockView (points 0-8, row by row). */
    static void draw(View glv, String pattern) {
        float cell = Math.min(glv.getWidth(), glv.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int k = 0; k < pattern.length(); k++) {
            int i = pattern.charAt(k) - '0';
            float x = (glv.getWidth() - 3 * cell) / 2 + cell * (i % 3 + 0.5f);
            float y = (glv.getHeight() - 3 * cell) / 2 + cell * (i / 3 + 0.5f);
            glv.dispatchTouchEvent(MotionEvent.obtain(t, t, k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        glv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first stored row whose column holds that value, or null. */
    static Map<String, Object> row(StubServer s, String table, String col, String value) {
        for (Map<String, Object> r : s.rows(table)) {
            if (value.equals(String.valueOf(r.get(col)))) {
                return r;
            }
        }
        return null;
    }

    /** Taps 获取验证码 and waits until the screen counts down; answers the code the server replacement sent. */
    static String smsCode(Activity a, StubServer s, String mobile) throws Exception {
        click(a, R.id.btn_code);
        TestEnv.waitUntil(() -> text(a, R.id.btn_code).endsWith("秒后重试"));
        return String.valueOf(row(s, "SmsCode", "mobile", mobile).get("code"));
    }

    /** Logs in through the login screen, as the user does before the console opens. */
    static app.bean.TUserInfo logIn(String account, String password) throws Exception {
        com.oa.android.rf.officeautomatic.activity.LoginActivity login =
                Robolectric.buildActivity(com.oa.android.rf.officeautomatic.activity.LoginActivity.class).setup().get();
        type(login, R.id.username, account);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        TestEnv.waitUntil(login::isFinishing);
        shadowOf(login).getNextStartedActivity();
        return app.office.SessionManager.getInstance().getUserInfo(TestEnv.context());
    }

    /** Starts the screen that the activity opened last, with the intent it put. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
