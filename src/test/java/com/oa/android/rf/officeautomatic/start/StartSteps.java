package com.oa.android.rf.officeautomatic.start;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.activity.ConsoleActivity;
import com.oa.android.rf.officeautomatic.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.bean.TUserInfo;
import app.office.SessionManager;
import stubserver.StubServer;

import static com.oa.android.rf.officeautomatic.Ui.click;
import static com.oa.android.rf.officeautomatic.Ui.idle;
import static com.oa.android.rf.officeautomatic.Ui.row;
import static com.oa.android.rf.officeautomatic.Ui.text;
import static com.oa.android.rf.officeautomatic.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of the start area do beyond the shared steps: draw a gesture, ask for an SMS code, log in, open the console. */
final class StartSteps {
    private StartSteps() {
    }

    /** Draws a pattern over the 3x3 points of a GestureLockView (points 0-8, row by row). */
    static void draw(View glv, String pattern) {
        // The grid is a centred square with a side of the shorter view edge, the same as
        // GestureLockView's cx/cy, so each point lands on its centre. For example, in a 300x600
        // view the cell is 100 and point 4 sits at (150, 300).
        float cell = Math.min(glv.getWidth(), glv.getHeight()) / 3f;
        // Every event uses this one time as both its down time and its event time.
        long t = SystemClock.uptimeMillis();
        for (int k = 0; k < pattern.length(); k++) {
            // Only '0'-'8' map onto the grid; any other character lands outside it and picks no
            // point.
            int i = pattern.charAt(k) - '0';
            float x = (glv.getWidth() - 3 * cell) / 2 + cell * (i % 3 + 0.5f);
            float y = (glv.getHeight() - 3 * cell) / 2 + cell * (i / 3 + 0.5f);
            glv.dispatchTouchEvent(MotionEvent.obtain(t, t, k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The UP position is never read: the view completes with the points already picked.
        glv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    /** Taps 获取验证码 and waits until the screen counts down; answers the code the server replacement sent. */
    static String smsCode(Activity a, StubServer s, String mobile) throws Exception {
        click(a, R.id.btn_code);
        // The code row is read only after the button shows its countdown.
        TestEnv.waitUntil(() -> text(a, R.id.btn_code).endsWith("秒后重试"));
        return String.valueOf(row(s, "SmsCode", "mobile", mobile).get("code"));
    }

    /** Logs in through the login screen, as the user does before the console opens. */
    static TUserInfo logIn(String account, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.username, account);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        TestEnv.waitUntil(login::isFinishing);
        // Removes the console start from the queue, so later checks of started activities do not
        // see it.
        shadowOf(login).getNextStartedActivity();
        return SessionManager.getInstance().getUserInfo(TestEnv.context());
    }

    /** Logs in and opens the console; this build's signature fails its check, which closes the console with its message, and its views stay usable. */
    static Activity openConsole(String account, String password) throws Exception {
        logIn(account, password);
        Activity c = Robolectric.buildActivity(ConsoleActivity.class, new Intent(TestEnv.context(), ConsoleActivity.class)).setup().get();
        assertTrue(c.isFinishing());
        assertEquals("应用签名校验失败，请安装正版应用", ShadowToast.getTextOfLatestToast());
        return c;
    }
}
