// Stand-in for the AndroidFilePicker library (me.rosuh.filepicker), not served by Maven Central: the picker screen, a plain list of the folders and files on the device.
package me.rosuh.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.rosuh.filepicker.config.FilePickerManager;

/** Browses the external storage (or the app's files dir when that cannot be read); a tap on a file returns it. */
public class FilePickerActivity extends Activity {
    public static final String EXTRA_THEME = "filepicker_theme";

    private File root, dir;
    private final List<File> entries = new ArrayList<File>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        root = Environment.getExternalStorageDirectory();
        if (root == null || root.listFiles() == null) root = getExternalFilesDir(null);
        if (root == null || root.listFiles() == null) root = getFilesDir();
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File f = entries.get(position);
                if (f.isDirectory()) {
                    show(f);
                    return;
                }
                // One tap returns one file; the library's picker lets the user check several
                // entries and confirm them.
                FilePickerManager.INSTANCE.saveData(Collections.singletonList(f.getAbsolutePath()));
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
        setContentView(list);
        show(root);
    }

    private void show(File d) {
        dir = d;
        setTitle(d.getAbsolutePath());
        entries.clear();
        adapter.clear();
        if (!d.equals(root)) {
            entries.add(d.getParentFile());
            adapter.add("..");
        }
        File[] children = d.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File f : children) {
                if (f.isHidden()) continue;
                entries.add(f);
                adapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (dir != null && !dir.equals(root)) show(dir.getParentFile());
        else super.onBackPressed();
    }
}
