package com.oa.android.rf.officeautomatic;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the job tests do as a user (tap, type, pick, open the next screen) and what they read back: one version for every area. */
public final class Ui {
    private Ui() {
    }

    /** Runs what is due on the main looper (ButterKnife's click listener re-enables itself there). */
    public static void idle() {
        // Runs only the tasks that are already due. Delayed posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap: the click, then the main looper runs. */
    public static void click(View v) {
        // Without this looper run, a second tap on the same ButterKnife-bound button would be
        // dropped by its debouncing listener.
        v.performClick();
        idle();
    }

    public static void click(View root, int id) {
        click(root.findViewById(id));
    }

    public static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Sets the text directly: there are no key events and no looper run afterwards.
     */
    public static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    public static void type(Activity screen, int id, String value) {
        type(screen.getWindow().getDecorView(), id, value);
    }

    /** Taps an entry of a list or grid, as a tap on its row does. */
    public static void pick(AdapterView<?> list, int position) {
        // The row view is built fresh by the adapter and is never attached to the list. The id
        // passed is the position, not the adapter's item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Rows of a list or grid (-1 while it has no adapter). */
    public static int count(AdapterView<?> list) {
        // -1 keeps a list that has not loaded apart from a list that has loaded empty, which gives
        // 0.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /** Starts a screen with the intent its caller put (an intent without a target is aimed at it). */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // An intent without a component is aimed at screen. An intent aimed elsewhere fails the
        // assertion below rather than opening the wrong class.
        if (intent.getComponent() == null) {
            intent.setClass(TestEnv.context(), screen);
        }
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that {@code from} asked for (waiting for it when a server answer comes first), with its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        // The peek does not consume the intent, so getNextStartedActivity() below still takes the
        // same one.
        TestEnv.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return open(screen, shadowOf(from).getNextStartedActivity());
    }

    /** Clicks a button of a screen (or of a page it hosts) and starts the screen that the click asked for. */
    public static <T extends Activity> T clickToOpen(Activity from, int button, Class<T> screen) throws Exception {
        click(from, button);
        return next(from, screen);
    }

    /** The first stored row whose column holds that value, or null. */
    public static Map<String, Object> row(StubServer server, String table, String column, Object value) {
        for (Map<String, Object> r : server.rows(table)) {
            // Both sides are compared through String.valueOf, so 4 matches "4". A null value
            // matches a row whose column is null or absent, since both give "null".
            if (String.valueOf(value).equals(String.valueOf(r.get(column)))) {
                return r;
            }
        }
        return null;
    }

    /** The view under id in the latest dialog on screen that has it (a loading dialog may stand above it), or null. */
    public static View shownView(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first. Dismissed dialogs stay in Robolectric's list, so isShowing()
        // filters them out.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The latest dialog of that type on screen, or null. */
    public static <T extends Dialog> T shownDialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        return null;
    }

    private static String shownText(int id) {
        View v = shownView(id);
        // Returns null both when no shown dialog has the id and when the view there is not a
        // TextView.
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** Content of the TipsDialog on screen, or null. */
    public static String tipText() {
        return shownText(R.id.dialog_tips_content);
    }

    /** Text of the app's error toast on screen (the base activity's common_toast dialog), or null. */
    public static String toastText() {
        return shownText(R.id.toast_text);
    }

    /** Presses the confirm button of the TipsDialog on screen. */
    public static void confirmTips() {
        // If no TipsDialog is on screen, the view is null and the click throws a
        // NullPointerException.
        click(shownView(R.id.dialog_tips_confirm));
    }

    /** Lets answers arrive for a while (for a step whose effect is that nothing changes). */
    public static void settle(long millis) throws InterruptedException {
        // Unlike waitUntil, this never fails: it always runs for the full duration.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
    }

    /** Taps a date button and sets that date (month from 0) in the picker it shows. */
    public static void pickDate(View root, int button, int year, int month, int day) {
        click(root, button);
        DatePickerDialog picker = shownDialog(DatePickerDialog.class);
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Writes a small picture into the app's cache, as if the camera or gallery had it; answers its path. */
    public static String photo(String name) throws IOException {
        File f = new File(TestEnv.context().getCacheDir(), name);
        // A 16 by 16 PNG, whatever extension the given name has.
        Bitmap b = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /** Answers the image picker that the screen has just started with one picture (as ImageSelector does). */
    public static void answerImagePicker(Activity screen, String name) throws IOException {
        // Consumes the request that was started for a result. It throws a NullPointerException if
        // the screen started none.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo(name));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(com.donkingliang.imageselector.utils.ImageSelector.SELECT_RESULT, paths));
        idle();
    }

    /** Taps the add button, picks 拍照/相册 in the dialog and answers the picker with a made-up picture. */
    public static void pickPhoto(Activity screen, View addButton, String name) throws IOException {
        click(addButton);
        // The add button first shows a choice dialog, and select_photo is the option in it that
        // starts the picker.
        click(shownView(R.id.select_photo));
        answerImagePicker(screen, name);
    }
}
