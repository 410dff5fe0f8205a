package com.oa.android.rf.officeautomatic.approve;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiCarActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiCarWslActivity;
import com.oa.android.rf.officeautomatic.fragment.ApproveWaitCheckListFragment;
import com.oa.android.rf.officeautomatic.fragment.TaxiManageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 许可审批, 客运出租: jobs A1 (网约车 / 驾驶员 / 个体许可 at each stage, batch), A2 (网约平台变更), A3 (巡游车). */
@RunWith(RobolectricTestRunner.class)
public class TaxiApproveTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        server = TestEnv.startServer();
        TestEnv.saveUser("officer");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void onlineCarAcceptedAtItsFirstStage() throws Exception {
        ApproveTaxiCarActivity list = openFromTab(R.id.taxi_approve_wycsl, ApproveTaxiCarActivity.class);
        ListView rows = waitForRows(list, ApproveWaitCheckListFragment.class);
        ApproveTaxiCarWslActivity detail = openRow(list, rows, 0, ApproveTaxiCarWslActivity.class);
        TextView plate = detail.findViewById(R.id.tv_clhm);
        TestEnv.waitUntil(() -> plate.getText().length() > 0);
        assertEquals("豫AD12345", plate.getText().toString());

        click(detail, R.id.agress);
        click(detail, R.id.commit_button);
        confirm();
        TestEnv.waitUntil(() -> "您已提交成功".equals(dialogText(R.id.dialog_tips_content)));
        Map<String, Object> row = server.rows("RFWyClxx").stream().filter(r -> "豫AD12345".equals(r.get("Cph"))).findFirst().get();
        assertEquals("4", String.valueOf(row.get("ZtIdx")));
        assertEquals("同意受理", row.get("SpJg"));
    }

    // ------------------------------------------------------------------ helpers

    private <T extends Activity> T openFromTab(int button, Class<T> screen) {
        TaxiManageFragment tab = TestEnv.showFragment(new TaxiManageFragment(), new Intent());
        tab.getView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return next(tab.getActivity(), screen);
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ListView waitForRows(FragmentActivity host, Class<? extends Fragment> page) throws Exception {
        TestEnv.waitUntil(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    ListView lv = f.getView().findViewById(R.id.listview);
                    return lv.getAdapter() != null && lv.getAdapter().getCount() > 0;
                }
            }
            return false;
        });
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.listview);
            }
        }
        throw new AssertionError();
    }

    private static <T extends Activity> T openRow(Activity host, ListView rows, int position, Class<T> screen) {
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        return next(host, screen);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_tips_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        View v = dialog.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }
}
