// Stand-in for the AndroidFilePicker library (me.rosuh.filepicker), not served by Maven Central: a small working file picker with only the members this app calls.
package me.rosuh.filepicker.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class FilePickerManager {
    public static final FilePickerManager INSTANCE = new FilePickerManager();

    private List<String> picked = new ArrayList<String>();

    private FilePickerManager() {}

    public FilePickerConfig from(Activity activity) { return new FilePickerConfig(activity); }

    /** The paths picked the last time the picker returned RESULT_OK. */
    public List<String> obtainData() { return new ArrayList<String>(picked); }

    /** Called by the picker screen when the user has picked. */
    public void saveData(List<String> paths) { picked = new ArrayList<String>(paths); }
}
