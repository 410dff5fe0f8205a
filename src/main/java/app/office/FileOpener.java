/*
 * Opens an attachment in another app and turns picked file paths into attachment records. openFile
 * passes web addresses straight to a viewer intent. Local paths are wrapped in a content URI from
 * the app's "<package>.fileprovider" authority, typed by a MIME guess from the extension. The
 * other helpers name the camera picture file, read a file size that falls back to zero, and build
 * one FileInfo per path.
 */
package app.office;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.bean.FileInfo;

/**
 * 打开附件（本地文件或服务器地址），以及由选中的文件路径生成附件列表。
 */
public class FileOpener {

    /**
     * A null or empty path returns at once and opens nothing.
     */
    public static void openFile(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String ext = MimeTypeMap.getFileExtensionFromUrl(path).toLowerCase();
        // If the URL helper gives no extension, the text after the last dot is used, but only when
        // that dot lies in the last path segment: "/a/b.PDF" gives "pdf", while "/a.b/readme"
        // stays empty.
        if (ext.isEmpty() && path.lastIndexOf('.') > path.lastIndexOf('/')) {
            ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (path.startsWith("http://") || path.startsWith("https://")) {
            intent.setData(Uri.parse(path));
        } else {
            // FileProvider.getUriForFile throws IllegalArgumentException for a file outside the
            // provider's configured paths; that exception is not caught here.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
            intent.setDataAndType(uri, mime != null ? mime : "*/*");
            // Without this grant the receiving app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /** 拍照识别用的图片文件。 */
    public static File getPicFile(Context context) {
        // Each call names the same file, so a new picture replaces the previous one.
        return new File(context.getFilesDir(), "pic.jpg");
    }

    public static long getFileLength(File file) {
        // A missing file reports 0.
        return file.exists() ? file.length() : 0;
    }

    /** 每个路径一个附件，附件种类为 category。 */
    public static List<FileInfo> buildAllowedItems(Context context, String category, List<String> paths) {
        // A null list gives null rather than an empty list; an empty list gives an empty list.
        if (paths == null) {
            return null;
        }
        List<FileInfo> items = new ArrayList<>();
        for (String path : paths) {
            FileInfo info = new FileInfo();
            // The display name is the last path segment, e.g. "/sdcard/a/b.jpg" gives "b.jpg".
            info.setFileName(new File(path).getName());
            info.setFilePath(path);
            info.setDocumentType(category);
            items.add(info);
        }
        return items;
    }
}
