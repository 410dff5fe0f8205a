/*
 * Checks the console against a stub server: what it shows for a logged-in user, which activity
 * each drawer entry and the title popup's scan entry start, and the log-out and deregister flows.
 * Robolectric queues started activities instead of launching them. The tests therefore read the
 * intents off the console's shadow in the same order as the clicks that made them. Log-out and
 * deregistering are judged by the intent to the login screen, the server rows and whether
 * SessionManager still holds a user.
 */
package com.oa.android.rf.officeautomatic.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.activity.AboutActivity;
import com.oa.android.rf.officeautomatic.activity.CaptureActivity;
import com.oa.android.rf.officeautomatic.activity.ConsoleActivity;
import com.oa.android.rf.officeautomatic.activity.LoginActivity;
import com.oa.android.rf.officeautomatic.activity.ModifyGestureActivity;
import com.oa.android.rf.officeautomatic.activity.PrivacyPolicyWebViewActivity;
import com.oa.android.rf.officeautomatic.activity.ServiceAgreementActivity;
import com.oa.android.rf.officeautomatic.activity.SetChangePwdActivity;
import com.oa.android.rf.officeautomatic.activity.UpdateRegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.bean.TUserInfo;
import app.office.SessionManager;
import stubserver.StubServer;

import static com.oa.android.rf.officeautomatic.Ui.click;
import static com.oa.android.rf.officeautomatic.Ui.confirmTips;
import static com.oa.android.rf.officeautomatic.start.StartSteps.logIn;
import static com.oa.android.rf.officeautomatic.start.StartSteps.openConsole;
import static com.oa.android.rf.officeautomatic.Ui.row;
import static com.oa.android.rf.officeautomatic.Ui.text;
import static com.oa.android.rf.officeautomatic.Ui.tipText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The console: its signature check stays in force and closes it under Robolectric (no signing certificate); the
 * tests of what lies behind it begin behind it, on the drawer and title popup of the closed console: they open
 * S4-S9 and run S10 deregister and S11 log out.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsoleTest {
    /**
     * A new stub server for each test, read through row(server, ...).
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.startServer();
    }

    @After
    public void tearDown() {
        // Guarded, so that if startServer failed in setUp, tearDown adds no NullPointerException
        // on top of that failure.
        if (server != null) {
            server.stop();
        }
    }

    /** The console as the login screen opens it. */

    private static String nextStarted(Activity a) {
        // getNextStartedActivity removes the intent from the queue, so each call takes the intent
        // of one click, and the calls must follow the clicks one for one.
        Intent i = shadowOf(a).getNextStartedActivity();
        // Null when nothing was started, so an assertion on a click that started nothing fails on
        // the class name rather than throwing.
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void signatureCheckClosesTheConsoleItShowsTheUserAndTheTabsTheBitsAllow() throws Exception {
        Activity c = openConsole("lisi", "123456");
        // The drawer shows the user's display name, not the account.
        assertEquals("李四", text(c, R.id.yhmc));
        assertEquals("许可审批", text(c, R.id.tv_title));   // item 142-144 set: the approvals tab first
        // Tapping the message tab switches the title to the news page.
        click(c, R.id.rl_message);
        assertEquals("新闻公告", text(c, R.id.tv_title));
        View main = c.findViewById(R.id.main_fragment);
        // The pager inside the main fragment appears only after that fragment has laid out, so the
        // test polls for it.
        TestEnv.waitUntil(() -> main.findViewById(R.id.vp) != null);
        // The news pager holds four pages.
        assertEquals(4, ((ViewPager) main.findViewById(R.id.vp)).getAdapter().getCount());
    }

    @Test
    public void theDrawerAndThePopupOpenTheAccountAndAppPages() throws Exception {
        Activity c = openConsole("lisi", "123456");
        // The session's user as stored at login, used to check the user passed to the password
        // page.
        TUserInfo user = SessionManager.getInstance().getUserInfo(TestEnv.context());
        click(c, R.id.changepwd);
        Intent change = shadowOf(c).getNextStartedActivity();
        assertEquals(SetChangePwdActivity.class.getName(), change.getComponent().getClassName());
        // The password page receives the logged-in user as the Serializable extra user, matched
        // here by account.
        assertEquals(user.getAccount(), ((TUserInfo) change.getSerializableExtra("user")).getAccount());
        click(c, R.id.gesturelock);
        assertEquals(ModifyGestureActivity.class.getName(), nextStarted(c));   // lisi has a gesture
        click(c, R.id.xxxg);
        assertEquals(UpdateRegisterActivity.class.getName(), nextStarted(c));
        click(c, R.id.about);
        assertEquals(AboutActivity.class.getName(), nextStarted(c));
        click(c, R.id.agreement);
        assertEquals(ServiceAgreementActivity.class.getName(), nextStarted(c));
        click(c, R.id.privacypolicy);
        Intent privacy = shadowOf(c).getNextStartedActivity();
        assertEquals(PrivacyPolicyWebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy entry opens the shared web page with its type extra set to the privacy
        // policy.
        assertEquals("隐私政策", privacy.getStringExtra("type"));
        click(c, R.id.tv_addicon);
        // The popup is not part of the console's view tree, so it is found through the application
        // shadow's latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_richscan));
        assertEquals(CaptureActivity.class.getName(), nextStarted(c));
    }

    @Test
    public void logOut() throws Exception {
        Activity c = openConsole("lisi", "123456");
        click(c, R.id.quit);
        assertEquals("您确定退出登录？", tipText());
        confirmTips();
        Intent login = shadowOf(c).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK, so the login screen replaces the
        // whole task and the console cannot be reached with back.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // Logging out clears the session's user.
        assertNull(SessionManager.getInstance().getUserInfo(TestEnv.context()));
    }

    @Test
    public void deregisterMyAccount() throws Exception {
        Activity c = openConsole("410105198805052345", "654321");
        click(c, R.id.zxzh);
        assertEquals("您确定要注销账号？", tipText());
        confirmTips();
        // Deregistering waits for a server reply, so the test polls until an activity has been
        // started.
        TestEnv.waitUntil(() -> shadowOf(c).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted(c));
        // Only this account's RFUser row is deleted; another seeded driver with the same display
        // name keeps theirs.
        assertNull(row(server, "RFUser", "account", "410105198805052345"));
        assertNotNull(row(server, "RFUser", "account", "410105199609094321"));   // the other driver named 王小明
        // The registration row stays, with its status column set to the deregistered text.
        assertEquals("注销成功", row(server, "RFRegInfo", "cardID", "410105198805052345").get("Zt"));
        assertNull(SessionManager.getInstance().getUserInfo(TestEnv.context()));
    }

    @Test
    public void theSystemAdministratorCannotBeDeregistered() throws Exception {
        Activity c = openConsole("admin", "123456");
        click(c, R.id.zxzh);
        confirmTips();
        // The admin account's request is refused with a toast that arrives after the server
        // replies, so it is awaited.
        TestEnv.waitUntil(() -> "系统管理账号不能注销".equals(ShadowToast.getTextOfLatestToast()));
        // The refused admin stays logged in: the session still holds that user.
        assertEquals("系统管理", SessionManager.getInstance().getUserInfo(TestEnv.context()).getUserName());
    }
}
