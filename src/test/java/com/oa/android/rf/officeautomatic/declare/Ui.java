package com.oa.android.rf.officeautomatic.declare;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Small steps the 便民服务 tests share: clicks, the next screen, dialog texts. */
final class Ui {
    private Ui() {
    }


    /** Clicks a page button and returns the intent the page started. */
    static Intent click(Fragment page, int id) {
        page.getView().findViewById(id).performClick();
        // ButterKnife's debouncing listener re-enables clicks on the next main-looper turn
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(page.getActivity()).getNextStartedActivity();
    }

    /** Clicks a view of a screen and returns the intent the screen started (null if none). */
    static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    /** Picks an entry of a list, as a tap on its row does. */
    static void pick(Activity screen, int listId, int position) {
        AdapterView<?> list = screen.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Text of the latest TipsDialog (null when the latest dialog is not one). */
    static String tips() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d == null ? null : d.findViewById(R.id.dialog_tips_content);
        return t == null ? null : t.getText().toString();
    }

    static void confirmTips() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tips_confirm).performClick();
    }

    /** Text of the latest error toast (the base activity's common_toast dialog). */
    static String errorToast() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d == null ? null : d.findViewById(R.id.toast_text);
        return t == null ? null : t.getText().toString();
    }

    static void waitFor(java.util.concurrent.Callable<Boolean> c) throws Exception {
        TestEnv.waitUntil(c);
    }

    /** Writes a small photo into the app's cache, as if the camera or gallery had it. */
    static String photo(String name) throws java.io.IOException {
        java.io.File f = new java.io.File(TestEnv.context().getCacheDir(), name);
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /** Answers the image picker the screen just started with one photo (as ImageSelector does). */
    static void pickImage(Activity screen, String name) throws java.io.IOException {
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(screen).getNextStartedActivityForResult();
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        paths.add(photo(name));
        shadowOf(screen).receiveResult(r.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(com.donkingliang.imageselector.utils.ImageSelector.SELECT_RESULT, paths));
    }

    /** Answers the file picker the screen just started with one file (as FilePickerManager does). */
    static void pickFile(Activity screen, String name) throws java.io.IOException {
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(screen).getNextStartedActivityForResult();
        me.rosuh.filepicker.config.FilePickerManager.INSTANCE.saveData(java.util.Collections.singletonList(photo(name)));
        shadowOf(screen).receiveResult(r.intent, Activity.RESULT_OK, new Intent());
    }

    /** Attaches a photo through the attachment notice: add button, notice page, agree, upload box, picker. */
    static void attach(Activity form, int addId, String name) throws Exception {
        Intent notice = click(form, addId);
        final com.oa.android.rf.officeautomatic.activity.DeclareWebViewActivity page =
                open(com.oa.android.rf.officeautomatic.activity.DeclareWebViewActivity.class, notice);
        final android.webkit.WebView web = page.findViewById(R.id.content);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        page.findViewById(R.id.xz_agree).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_photo).performClick();
        pickImage(form, name);
    }

    /** Lets answers arrive for a while (for a step whose effect is that nothing changes). */
    static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }
}
