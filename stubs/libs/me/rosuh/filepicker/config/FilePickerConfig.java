// Stand-in for the AndroidFilePicker library (me.rosuh.filepicker), not served by Maven Central: the picker options the app sets, then forResult opens the picker.
package me.rosuh.filepicker.config;

import android.app.Activity;
import android.content.Intent;

import me.rosuh.filepicker.FilePickerActivity;

public class FilePickerConfig {
    private final Activity activity;
    private int theme;

    FilePickerConfig(Activity activity) { this.activity = activity; }

    /** Accepted: the stand-in picker returns the one file tapped. */
    public FilePickerConfig maxSelectable(int max) { return this; }

    /** Accepted: the stand-in picker shows no check boxes. */
    public FilePickerConfig showCheckBox(boolean show) { return this; }

    public FilePickerConfig setTheme(int themeId) {
        theme = themeId;
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(activity, FilePickerActivity.class)
                .putExtra(FilePickerActivity.EXTRA_THEME, theme), requestCode);
    }
}
