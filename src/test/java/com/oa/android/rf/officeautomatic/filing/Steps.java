package com.oa.android.rf.officeautomatic.filing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.Ui;
import com.oa.android.rf.officeautomatic.activity.SignActivity;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the filing screens beyond the shared steps: turn to a page, sign, acknowledge a tip, file. */
final class Steps {
    private Steps() {
    }

    /** The page of a tabbed host, once the pager has made it. */
    static <T extends Fragment> T page(FragmentActivity host, Class<T> type) throws Exception {
        // find runs twice because a fragment may exist before its view does. Only a page with a
        // view can be used.
        TestEnv.waitUntil(() -> find(host, type) != null && find(host, type).getView() != null);
        return find(host, type);
    }

    private static <T extends Fragment> T find(FragmentActivity host, Class<T> type) {
        // The first fragment of the type wins, so a host holding two pages of one type always
        // gives the first.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Taps the signature box, signs on SignActivity and brings the signature back. */
    static void sign(Activity host, View signButton) {
        Ui.click(signButton);
        // The same intent is passed to receiveResult below, which uses it to look up the request
        // code the host asked with.
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        SignActivity pad = Robolectric.buildActivity(SignActivity.class, request).setup().get();
        Ui.click(pad, R.id.save);
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(pad).getResultIntent());
        // Runs pending main-looper work so the host shows the signature before the next step.
        Ui.idle();
    }

    /** Waits for the TipsDialog, checks its text and taps its confirm button. */
    static void acknowledge(String content) throws Exception {
        TestEnv.waitUntil(() -> Ui.tipText() != null);
        assertEquals(content, Ui.tipText());
        Ui.confirmTips();
    }

    static Map<String, Object> last(List<Map<String, Object>> rows) {
        // Throws IndexOutOfBoundsException on an empty list.
        return rows.get(rows.size() - 1);
    }

    /**
     * Signs the last page of a filing, submits, acknowledges and checks the one new filing, its attachment of that type
     * and the new signature; answers the new filing.
     */
    static Map<String, Object> signAndSubmit(StubServer server, FragmentActivity host, View last, String fileType,
                                             int filings, Object oldSignature) throws Exception {
        sign(host, last.findViewById(R.id.iv_sign));
        Ui.click(last, R.id.save);
        acknowledge("您已提交成功");
        // Server rows are read only after the host has finished, once the tip has been confirmed.
        TestEnv.waitUntil(host::isFinishing);
        List<Map<String, Object>> rows = server.rows("RFClWxJyBa");
        assertEquals(filings + 1, rows.size());
        Map<String, Object> file = last(server.rows("RFGw_Fj"));
        // The newest attachment belongs to the new filing: its XkWh equals the filing's Xh.
        assertEquals(last(rows).get("Xh"), file.get("XkWh"));
        assertEquals(fileType, file.get("WjLb"));
        // The signature is stored in row 0 of QmPic, so a new pic there shows the signature was
        // saved.
        assertNotEquals(oldSignature, server.rows("ZzPic.dbo.QmPic").get(0).get("pic"));
        return last(rows);
    }
}
