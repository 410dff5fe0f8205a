// Stand-in for the ImageSelector library (com.donkingliang.imageselector), not served by Maven Central: the picker screen, a plain list of the image files found on the device.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Lists jpg/jpeg/png files under the app's Pictures dir and the shared Pictures/DCIM dirs; a tap returns that path. */
public class ImageSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        final List<File> files = new ArrayList<File>();
        // Walks these folders up to five levels deep and keeps only .jpg, .jpeg and .png files,
        // whereas the library's picker queries the media store and groups images by folder.
        collect(getExternalFilesDir(Environment.DIRECTORY_PICTURES), files, 0);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files, 0);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files, 0);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) { return Long.compare(b.lastModified(), a.lastModified()); }
        });
        List<String> paths = new ArrayList<String>();
        for (File f : files) paths.add(f.getAbsolutePath());
        if (paths.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有找到图片");
            empty.setPadding(32, 32, 32, 32);
            setContentView(empty);
            return;
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, paths));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> result = new ArrayList<String>();
                result.add((String) parent.getItemAtPosition(position));
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, result));
                finish();
            }
        });
        setContentView(list);
    }

    private static void collect(File dir, List<File> out, int depth) {
        File[] children = dir == null || depth > 4 ? null : dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            String n = f.getName().toLowerCase();
            if (f.isDirectory()) collect(f, out, depth + 1);
            else if (n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png")) if (!out.contains(f)) out.add(f);
        }
    }
}
