/*
 * Checks the account screens that the console's drawer reaches: changing the password, setting and
 * changing the gesture, and editing the registration info, all against a stub server. Each test
 * starts a fresh stub server with its seeded rows. It logs in or opens the console through
 * StartSteps and drives the screen with the Ui helpers (type, click, draw). It then waits for the
 * screen to start finishing, which is its sign of success. Finally it reads the server's RFUser or
 * RFRegInfo row to see what was stored. The logged-in user sits in the SessionManager singleton,
 * which the screens read and some tests check after a save.
 */
package com.oa.android.rf.officeautomatic.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.activity.ModifyGesture2Activity;
import com.oa.android.rf.officeautomatic.activity.ModifyGestureActivity;
import com.oa.android.rf.officeautomatic.activity.SetChangePwdActivity;
import com.oa.android.rf.officeautomatic.activity.SetGestureLock2Activity;
import com.oa.android.rf.officeautomatic.activity.SetGestureLockActivity;
import com.oa.android.rf.officeautomatic.activity.UpdateRegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bean.TUserInfo;
import app.office.CryptoUtil;
import app.office.SessionManager;
import stubserver.StubServer;

import static com.oa.android.rf.officeautomatic.Ui.click;
import static com.oa.android.rf.officeautomatic.Ui.confirmTips;
import static com.oa.android.rf.officeautomatic.start.StartSteps.draw;
import static com.oa.android.rf.officeautomatic.start.StartSteps.logIn;
import static com.oa.android.rf.officeautomatic.start.StartSteps.openConsole;
import static com.oa.android.rf.officeautomatic.Ui.next;
import static com.oa.android.rf.officeautomatic.Ui.row;
import static com.oa.android.rf.officeautomatic.start.StartSteps.smsCode;
import static com.oa.android.rf.officeautomatic.Ui.text;
import static com.oa.android.rf.officeautomatic.Ui.tipText;
import static com.oa.android.rf.officeautomatic.Ui.toastText;
import static com.oa.android.rf.officeautomatic.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's account jobs, each screen opened as the console opens it: S4 password, S5 gesture, S6 registration info. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A new stub server for each test; row(server, ...) reads its tables, so every test begins
     * from the same seeded accounts.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Started before each test so the screens' requests reach a server holding the seeded
        // rows.
        server = TestEnv.startServer();
    }

    @After
    public void tearDown() {
        // Stopped after each test so the next test's server starts from the seed again.
        server.stop();
    }

    /** As the console's drawer opens it on a device: the console's intent, delivered through a Parcel. */
    private static SetChangePwdActivity changePwd(Activity console) {
        // The click does not launch anything under Robolectric; it only queues the started intent
        // on the console's shadow, which the next line takes.
        click(console, R.id.changepwd);
        // Writing the intent to a Parcel and reading it back serializes its extras, including the
        // Serializable user, as a real hand-over between activities does. The page therefore works
        // on its own copy and not on the console's object.
        Parcel parcel = Parcel.obtain();
        shadowOf(console).getNextStartedActivity().writeToParcel(parcel, 0);
        // Rewinds to the start; without this, createFromParcel would read from the end of the
        // written data.
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // setup() runs create, start and resume, so the page is showing with its fields ready to
        // type into.
        return Robolectric.buildActivity(SetChangePwdActivity.class, delivered).setup().get();
    }

    /**
     * Fills the old password and the new one twice, then confirms. It returns only once the page
     * has begun finishing, so a refused change never gets past the wait.
     */
    private static void change(SetChangePwdActivity page, String old, String pwd) throws Exception {
        type(page, R.id.atv_old_mm, old);
        type(page, R.id.atv_setting_mm, pwd);
        type(page, R.id.atv_setting_mm2, pwd);
        click(page, R.id.btn_ok);
        TestEnv.waitUntil(page::isFinishing);
    }

    @Test
    public void changeThePasswordTwiceFromOneConsole() throws Exception {
        Activity console = openConsole("410105199001011234", "123456");
        // Both changes use pages opened from this same console, so each page gets the intent the
        // console builds at that moment.
        SetChangePwdActivity page = changePwd(console);
        assertEquals("修改密码", text(page, R.id.tv_title));
        change(page, "123456", "Abc12345!");
        // The encrypted column must equal CryptoUtil.encrypt of the new password, so the check
        // relies on that encryption giving the same output for the same input.
        assertEquals(CryptoUtil.encrypt("Abc12345!"), row(server, "RFUser", "account", "410105199001011234").get("pwdEnc"));
        change(changePwd(console), "Abc12345!", "Xyz67890#");   // the console's user is the one loaded before the first change
        // After the second change, the plain password column holds the latest value, not the first
        // new one.
        assertEquals("Xyz67890#", row(server, "RFUser", "account", "410105199001011234").get("password"));
        // Logging in again with the latest password shows that the server accepts it for this
        // account.
        assertEquals("410105199001011234", logIn("410105199001011234", "Xyz67890#").getUserName());
    }

    @Test
    public void changePasswordStopsOnWrongOldPasswordOrMismatch() throws Exception {
        SetChangePwdActivity page = changePwd(openConsole("410105199001011234", "123456"));
        type(page, R.id.atv_old_mm, "654321");
        type(page, R.id.atv_setting_mm, "Abc12345!");
        type(page, R.id.atv_setting_mm2, "Abc12345!");
        click(page, R.id.btn_ok);
        // The old password is wrong while the two new ones match, so this message is the only
        // fault. It is read right after the click with no wait.
        assertEquals("原密码错误", toastText());
        // Only the old password and the confirmation are retyped; the new-password field keeps
        // Abc12345!, so now only the mismatch (Abc12345! against Abc12345?) is left to report.
        type(page, R.id.atv_old_mm, "123456");
        type(page, R.id.atv_setting_mm2, "Abc12345?");
        click(page, R.id.btn_ok);
        assertEquals("两次密码输入不一样，请重新输入", toastText());
        // After both refusals the stored password is still the seeded 123456.
        assertEquals("123456", row(server, "RFUser", "account", "410105199001011234").get("password"));
    }

    @Test
    public void setAGesturePassword() throws Exception {
        TUserInfo user = logIn("410105198805052345", "654321");
        assertEquals("", user.getGesture());   // no gesture yet: the drawer opens SetGestureLockActivity
        SetGestureLockActivity first = Robolectric.buildActivity(SetGestureLockActivity.class,
                new Intent(TestEnv.context(), SetGestureLockActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        // The first step asks for the account's login password, 654321 here, before the page moves
        // on to drawing.
        type(first, R.id.password, "654321");
        click(first, R.id.next);
        SetGestureLock2Activity second = next(first, SetGestureLock2Activity.class);
        assertEquals("设置手势密码", text(second, R.id.tv_title));
        // The pattern is given as digits in the form StartSteps.draw takes them. The first drawing
        // only asks for a repeat, as the next assertion shows.
        draw(second.findViewById(R.id.glv), "2468");
        assertEquals("请再次绘制手势密码", text(second, R.id.tv_current_passord));
        draw(second.findViewById(R.id.glv), "2468");
        // The second, matching drawing saves the gesture and closes the page.
        TestEnv.waitUntil(second::isFinishing);
        assertEquals("2468", row(server, "RFUser", "account", "410105198805052345").get("gesture"));
        // The new gesture lands both in the server row and in the user cached by SessionManager.
        assertEquals("2468", SessionManager.getInstance().getUserInfo(TestEnv.context()).getGesture());
    }

    @Test
    public void changeTheGesturePassword() throws Exception {
        logIn("lisi", "123456");   // gesture 0258: the drawer opens ModifyGestureActivity
        ModifyGestureActivity first = Robolectric.buildActivity(ModifyGestureActivity.class,
                new Intent(TestEnv.context(), ModifyGestureActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get();
        // The old gesture is typed as text in the first step, here the seeded 0258.
        type(first, R.id.password, "0258");
        click(first, R.id.next);
        ModifyGesture2Activity second = next(first, ModifyGesture2Activity.class);
        draw(second.findViewById(R.id.glv), "1470");
        // 1470 and then 1473 do not match, so the pair is rejected and the page waits for a new
        // first drawing.
        draw(second.findViewById(R.id.glv), "1473");
        assertEquals("两次绘制的手势不一致，请重新绘制", text(second, R.id.tv_current_passord1));
        // 036 joins only three points, below the minimum of four, so it is rejected before any
        // pairing.
        draw(second.findViewById(R.id.glv), "036");
        assertEquals("至少连接4个点，请重新绘制", text(second, R.id.tv_current_passord1));
        // A fresh matching pair, 1470 twice, is what finally saves.
        draw(second.findViewById(R.id.glv), "1470");
        draw(second.findViewById(R.id.glv), "1470");
        TestEnv.waitUntil(second::isFinishing);
        assertEquals("1470", row(server, "RFUser", "account", "lisi").get("gesture"));
    }

    @Test
    public void wrongOldGestureClosesTheSecondStep() throws Exception {
        logIn("lisi", "123456");
        // Built with no intent at all, since the old-gesture check is made on the second step, not
        // from anything the first step is handed.
        ModifyGestureActivity first = Robolectric.buildActivity(ModifyGestureActivity.class).setup().get();
        type(first, R.id.password, "1111");
        click(first, R.id.next);
        ModifyGesture2Activity second = next(first, ModifyGesture2Activity.class);
        // The wrong old gesture 1111 is reported on the second step as a tip dialog. Confirming
        // the tip closes that step, and the stored gesture stays 0258.
        assertEquals("旧手势密码错误", tipText());
        confirmTips();
        assertEquals(true, second.isFinishing());
        assertEquals("0258", row(server, "RFUser", "account", "lisi").get("gesture"));
    }

    @Test
    public void editMyRegistrationInfo() throws Exception {
        logIn("410105199001011234", "123456");
        UpdateRegisterActivity page = Robolectric.buildActivity(UpdateRegisterActivity.class).setup().get();
        // The fields are filled from the server after the page shows, so the test waits until the
        // ID field has text before reading any field.
        TestEnv.waitUntil(() -> text(page, R.id.tv_sfzh).length() > 0);
        assertEquals("410105199001011234", text(page, R.id.tv_sfzh));
        assertEquals("张三", text(page, R.id.tv_drvname));
        assertEquals("13803711234", text(page, R.id.atv_mobile));
        type(page, R.id.atv_mobile, "13912340000");
        // smsCode requests a code for the new number and returns the code the stub server issued.
        String code = smsCode(page, server, "13912340000");
        // This picks a code that surely differs from the real one: if the real code is 000000 it
        // types 111111, otherwise it types 000000.
        type(page, R.id.atv_code, code.equals("000000") ? "111111" : "000000");
        type(page, R.id.atv_setting_mm, "Xyz12345!");
        type(page, R.id.atv_setting_mm2, "Xyz12345!");
        click(page, R.id.submit);
        assertEquals("输入验证码错误", toastText());
        type(page, R.id.atv_code, code);
        click(page, R.id.submit);
        // With the right code the submit saves and the page finishes.
        TestEnv.waitUntil(page::isFinishing);
        // The new phone is kept in the RFRegInfo row keyed by cardID.
        assertEquals("13912340000", row(server, "RFRegInfo", "cardID", "410105199001011234").get("tel"));
        // The password in RFUser is awaited rather than read at once, since it may reach the row
        // after the page has finished.
        TestEnv.waitUntil(() -> "Xyz12345!".equals(row(server, "RFUser", "account", "410105199001011234").get("password")));
        // The user name and the driver's name stay as they were; only the phone and password
        // change.
        assertEquals("410105199001011234", row(server, "RFUser", "account", "410105199001011234").get("userName"));
        assertEquals("张三", row(server, "RFUser", "account", "410105199001011234").get("drvName"));
        // After saving, the page hands over to the login screen, which next expects as the
        // activity it started.
        next(page, com.oa.android.rf.officeautomatic.activity.LoginActivity.class);
    }
}
