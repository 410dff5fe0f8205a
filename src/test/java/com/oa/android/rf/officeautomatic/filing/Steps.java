package com.oa.android.rf.officeautomatic.filing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.activity.SignActivity;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the filing screens: type, tap, pick a file, sign, acknowledge a tip. */
final class Steps {
    private Steps() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void click(View root, int id) {
        click(root.findViewById(id));
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The page of a tabbed host, once the pager has made it. */
    static <T extends Fragment> T page(FragmentActivity host, Class<T> type) throws Exception {
        TestEnv.waitUntil(() -> find(host, type) != null && find(host, type).getView() != null);
        return find(host, type);
    }

    private static <T extends Fragment> T find(FragmentActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Taps the add button, picks 拍照/相册 in the dialog and answers the picker with a made-up photo. */
    static void pickPhoto(Activity host, View addButton, String name) throws Exception {
        click(addButton);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo));
        answerPicker(host, name);
    }

    /** Answers the image picker that the screen has just opened with a made-up photo. */
    static void answerPicker(Activity host, String name) throws Exception {
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        File photo = new File(host.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        idle();
    }

    /** Taps the signature box, signs on SignActivity and brings the signature back. */
    static void sign(Activity host, View signButton) {
        click(signButton);
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        SignActivity pad = Robolectric.buildActivity(SignActivity.class, request).setup().get();
        click(pad.findViewById(R.id.save));
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(pad).getResultIntent());
        idle();
    }

    /** Waits for the TipsDialog with this text and taps its confirm button. */
    static void acknowledge(String content) throws Exception {
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TipsDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(content, text(tip.getWindow().getDecorView(), R.id.dialog_tips_content));
        click(tip.findViewById(R.id.dialog_tips_confirm));
    }
}
