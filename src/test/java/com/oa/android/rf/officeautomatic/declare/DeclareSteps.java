package com.oa.android.rf.officeautomatic.declare;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.Ui;
import com.oa.android.rf.officeautomatic.activity.DeclareWebViewActivity;

import java.util.Collections;
import java.util.Map;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** What the 便民服务 tests do beyond the shared steps: attach through the attachment notice, pick a document, count uploads. */
final class DeclareSteps {
    /**
     * Static helpers only.
     */
    private DeclareSteps() {
    }

    /** Answers the file picker the screen just started with one file (as FilePickerManager does). */
    static void pickFile(Activity screen, String name) throws java.io.IOException {
        // The pending picker request has to be taken first so the result goes back to the call
        // that started it; each call consumes one started request.
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(screen).getNextStartedActivityForResult();
        // The chosen file is handed over through FilePickerManager, so the result Intent itself
        // carries no data.
        me.rosuh.filepicker.config.FilePickerManager.INSTANCE.saveData(Collections.singletonList(Ui.photo(name)));
        shadowOf(screen).receiveResult(r.intent, Activity.RESULT_OK, new Intent());
    }

    /** Opens the attachment notice of an add button and agrees to it: the upload box is then on screen. */
    static void agreeToAttachmentNotice(Activity form, int addId) throws Exception {
        Ui.click(form, addId);
        DeclareWebViewActivity page = Ui.next(form, DeclareWebViewActivity.class);
        WebView web = page.findViewById(R.id.content);
        // Agree only after the notice HTML has been loaded into the WebView.
        TestEnv.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        Ui.click(page, R.id.xz_agree);
    }

    /** Attaches a photo through the attachment notice: add button, notice page, agree, upload box, picker. */
    static void attach(Activity form, int addId, String name) throws Exception {
        agreeToAttachmentNotice(form, addId);
        Ui.click(Ui.shownView(R.id.select_photo));
        Ui.answerImagePicker(form, name);
    }

    /** The uploads stored for a table's record (RFGw_Fj rows with that TblName and WjBh). */
    static int uploads(StubServer server, String table, String wjbh) {
        // Zero when no upload matches; equals is called on the arguments, so rows with null
        // TblName or WjBh are just skipped.
        int n = 0;
        for (Map<String, Object> r : server.rows("RFGw_Fj")) {
            if (table.equals(r.get("TblName")) && wjbh.equals(r.get("WjBh"))) {
                n++;
            }
        }
        return n;
    }
}
