/*
 * Checks the login screen and the screens it opens against a stub server: logging in with a
 * password or a gesture, registering, resetting a forgotten password, and the privacy page. Each
 * test starts from a fresh LoginActivity built by Robolectric and drives it with the Ui helpers.
 * Success is judged by the screen starting to finish and the intent it queued, and by the user
 * stored in SessionManager. For registering and resetting, the test also checks the stub server's
 * rows and then logs in with the new password to prove it works.
 */
package com.oa.android.rf.officeautomatic.start;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.activity.GestureLockActivity;
import com.oa.android.rf.officeautomatic.activity.GetPwdActivity;
import com.oa.android.rf.officeautomatic.activity.GetRelPwdActivity;
import com.oa.android.rf.officeautomatic.activity.LoginActivity;
import com.oa.android.rf.officeautomatic.activity.PrivacyPolicyActivity;
import com.oa.android.rf.officeautomatic.activity.RegisterActivity;
import com.oa.android.rf.officeautomatic.activity.ServiceAgreementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bean.TUserInfo;
import app.office.SessionManager;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.oa.android.rf.officeautomatic.Ui.click;
import static com.oa.android.rf.officeautomatic.start.StartSteps.draw;
import static com.oa.android.rf.officeautomatic.Ui.next;
import static com.oa.android.rf.officeautomatic.Ui.pick;
import static com.oa.android.rf.officeautomatic.Ui.row;
import static com.oa.android.rf.officeautomatic.start.StartSteps.smsCode;
import static com.oa.android.rf.officeautomatic.Ui.text;
import static com.oa.android.rf.officeautomatic.Ui.tipText;
import static com.oa.android.rf.officeautomatic.Ui.toastText;
import static com.oa.android.rf.officeautomatic.Ui.type;

/** S1 log in (password, gesture), S2 register and S3 reset a forgotten password: the login screen and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * A new stub server per test, read through row(server, ...).
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts from the seeded accounts.
        server = TestEnv.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a new login screen through create, start and resume each time it is called. State
     * saved by an earlier login within the same test shows up in the new screen.
     */
    private LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void passwordLoginOpensConsoleAndRemembersAccount() throws Exception {
        LoginActivity login = login();
        type(login, R.id.username, "lisi");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        // A successful login finishes the screen after the server replies, so the test waits
        // before reading the queued intent.
        TestEnv.waitUntil(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals("com.oa.android.rf.officeautomatic.activity.ConsoleActivity", next.getComponent().getClassName());
        TUserInfo user = SessionManager.getInstance().getUserInfo(TestEnv.context());
        // The session's user carries the display name and the department text from the server's
        // row.
        assertEquals("李四", user.getUserName());
        assertEquals("客运管理科", user.getSsKs());
        // A second, new login screen comes up with the last account already in its field.
        assertEquals("lisi", text(login(), R.id.username));
    }

    @Test
    public void emptyAccountOrPasswordStopsTheLogin() {
        LoginActivity login = login();
        // With both fields empty, the account is checked first.
        click(login, R.id.btn_login);
        assertEquals("请输入账号", toastText());
        type(login, R.id.username, "lisi");
        // Once the account is filled, the missing password is reported next, and nothing is sent,
        // so the session stays empty.
        click(login, R.id.btn_login);
        assertEquals("请输入密码", toastText());
        assertNull(SessionManager.getInstance().getUserInfo(TestEnv.context()));
    }

    @Test
    public void refusedLoginShowsTheServersReason() throws Exception {
        LoginActivity login = login();
        type(login, R.id.username, "lisi");
        type(login, R.id.et_password, "wrong1");
        click(login, R.id.btn_login);
        // The refusal text comes from the server's reply, so it is awaited, and the screen stays
        // open.
        TestEnv.waitUntil(() -> "用户名或密码错误".equals(toastText()));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void gestureLoginFromTheLoginScreen() throws Exception {
        LoginActivity login = login();
        type(login, R.id.username, "410105199001011234");
        // Gesture login uses the account already typed on the login screen and opens the gesture
        // screen for it.
        click(login, R.id.tv_gesture_login);
        GestureLockActivity gesture = next(login, GestureLockActivity.class);
        View glv = gesture.findViewById(R.id.glv);
        // 0125 is not this account's gesture, so a toast reports it and the screen stays open.
        draw(glv, "0125");
        TestEnv.waitUntil(() -> "手势密码错误".equals(toastText()));
        // The seeded pattern 0124 logs in, opens the console and stores the user, whose user name
        // is the ID number.
        draw(glv, "0124");
        TestEnv.waitUntil(gesture::isFinishing);
        assertEquals("com.oa.android.rf.officeautomatic.activity.ConsoleActivity",
                shadowOf(gesture).getNextStartedActivity().getComponent().getClassName());
        assertEquals("410105199001011234", SessionManager.getInstance().getUserInfo(TestEnv.context()).getUserName());
    }

    @Test
    public void registerAnAccountThenLogIn() throws Exception {
        LoginActivity login = login();
        click(login, R.id.tv_register);
        RegisterActivity reg = next(login, RegisterActivity.class);
        click(reg, R.id.tv_service);
        // The agreement link opens the service agreement screen.
        assertEquals(ServiceAgreementActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        click(reg, R.id.select_yhlx);
        ListView types = reg.findViewById(R.id.yhlx_listview);
        // The first entry of the user-type list is chosen; the server row later shows it as the
        // personal type.
        pick(types, 0);
        type(reg, R.id.atv_sfzh, "410105199203034567");
        type(reg, R.id.atv_mobile, "13912345678");
        type(reg, R.id.atv_drvname, "赵六");
        type(reg, R.id.atv_setting_mm, "Abc12345!");
        type(reg, R.id.atv_setting_mm2, "Abc12345!");
        // smsCode asks for a code for the typed phone and returns the code the stub server issued,
        // which is then typed in.
        type(reg, R.id.atv_code, smsCode(reg, server, "13912345678"));
        ((CheckBox) reg.findViewById(R.id.check_xz)).setChecked(true);
        click(reg, R.id.btn_register);
        // A successful registration finishes the register screen.
        TestEnv.waitUntil(reg::isFinishing);
        // The RFRegInfo row is created with its status set to the registered text.
        assertEquals("注册成功", row(server, "RFRegInfo", "cardID", "410105199203034567").get("Zt"));
        assertEquals("个人", row(server, "RFRegInfo", "cardID", "410105199203034567").get("YhLx"));
        // The password reaches the RFUser row separately, so the test polls for it.
        TestEnv.waitUntil(() -> "Abc12345!".equals(row(server, "RFUser", "account", "410105199203034567").get("password")));
        // back on the login screen with the new account, which now logs in
        shadowOf(login).receiveResult(reg.getIntent(), shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
        // The register screen's result, handed back on the line above, fills the login screen's
        // account field with the new ID number.
        assertEquals("410105199203034567", text(login, R.id.username));
        type(login, R.id.et_password, "Abc12345!");
        click(login, R.id.btn_login);
        TestEnv.waitUntil(login::isFinishing);
        // a driver's user name is the account (the ID), the person's name is kept apart
        assertEquals("410105199203034567", SessionManager.getInstance().getUserInfo(TestEnv.context()).getUserName());
        assertEquals("赵六", SessionManager.getInstance().getUserInfo(TestEnv.context()).getName());
    }

    @Test
    public void registerStopsOnWrongSmsCodeAndOnARegisteredId() throws Exception {
        LoginActivity login = login();
        click(login, R.id.tv_register);
        RegisterActivity reg = next(login, RegisterActivity.class);
        // The user type is typed straight into its field here instead of being picked from the
        // list.
        type(reg, R.id.atv_yhlx, "个人");
        type(reg, R.id.atv_sfzh, "410105199203034567");
        type(reg, R.id.atv_mobile, "13912345678");
        type(reg, R.id.atv_drvname, "赵六");
        type(reg, R.id.atv_setting_mm, "Abc12345!");
        type(reg, R.id.atv_setting_mm2, "Abc12345!");
        String code = smsCode(reg, server, "13912345678");
        // This picks a code that surely differs from the real one: 111111 if the real code is
        // 000000, otherwise 000000.
        type(reg, R.id.atv_code, code.equals("000000") ? "111111" : "000000");
        ((CheckBox) reg.findViewById(R.id.check_xz)).setChecked(true);
        click(reg, R.id.btn_register);
        assertEquals("验证码输入错误", toastText());
        // The refused code stops registration before anything is written for that ID.
        assertNull(row(server, "RFRegInfo", "cardID", "410105199203034567"));
        // an ID number that is already registered: leaving the field asks the server and says so
        type(reg, R.id.atv_sfzh, "410105199001011234");
        // Robolectric does not move focus when text is typed, so the focus listener is called by
        // hand with hasFocus false, as if the user had left the field.
        reg.findViewById(R.id.atv_sfzh).getOnFocusChangeListener().onFocusChange(reg.findViewById(R.id.atv_sfzh), false);
        // The server's answer comes back later as a tip dialog, so the test waits for any tip
        // before reading it.
        TestEnv.waitUntil(() -> tipText() != null);
        assertEquals("该身份证号已注册，请直接登录", tipText());
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        LoginActivity login = login();
        click(login, R.id.tv_forget_pwd);
        GetPwdActivity getPwd = next(login, GetPwdActivity.class);
        type(getPwd, R.id.atv_sfzh, "410105199001011234");
        type(getPwd, R.id.atv_mobile, "13803711234");
        String code = smsCode(getPwd, server, "13803711234");
        // Again a code that cannot be the one issued, so the first attempt is refused.
        type(getPwd, R.id.atv_code, code.equals("000000") ? "111111" : "000000");
        click(getPwd, R.id.btn_net);
        assertEquals("输入验证码错误", toastText());
        type(getPwd, R.id.atv_code, code);
        click(getPwd, R.id.btn_net);
        // With the right code, the next step starts after the server replies, so the test polls
        // the queue.
        TestEnv.waitUntil(() -> shadowOf(getPwd).peekNextStartedActivity() != null);
        GetRelPwdActivity rel = next(getPwd, GetRelPwdActivity.class);
        // The second step receives the account from the first and shows it.
        assertEquals("410105199001011234", text(rel, R.id.atv_username));
        type(rel, R.id.atv_setting_mm, "newpass88");
        type(rel, R.id.atv_setting_mm2, "newpass88");
        click(rel, R.id.btn_ok);
        TestEnv.waitUntil(rel::isFinishing);
        // The reset screen finishes with result code 30.
        assertEquals(30, shadowOf(rel).getResultCode());
        // The new password reaches the server row separately, so it is awaited.
        TestEnv.waitUntil(() -> "newpass88".equals(row(server, "RFUser", "account", "410105199001011234").get("password")));
        LoginActivity again = login();
        type(again, R.id.username, "410105199001011234");
        type(again, R.id.et_password, "newpass88");
        click(again, R.id.btn_login);
        // A new login screen accepts the new password, which finishes it.
        TestEnv.waitUntil(again::isFinishing);
    }

    @Test
    public void privacyPolicyFromTheLoginScreen() throws Exception {
        LoginActivity login = login();
        click(login, R.id.tv_privacy_policy);
        PrivacyPolicyActivity page = next(login, PrivacyPolicyActivity.class);
        // The privacy page opened from the login screen carries its own title.
        assertEquals("隐私政策", text(page, R.id.tv_title));
    }
}
