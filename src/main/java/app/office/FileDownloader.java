/*
 * Downloads one URL into dir/fileName on a new thread per call, streaming the body to disk in 8 KB
 * chunks. The listener runs on that background thread, not the caller's, so a UI update has to be
 * posted back by the caller. onProgress fires after each chunk when the length is known.
 * onComplete receives the file after the streams close. Any exception goes to onError, including a
 * non-200 status or a folder that cannot be created. The connection is always disconnected at the
 * end.
 */
package app.office;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件到本地目录（后台线程），进度、完成和出错都在该线程上回调。
 */
public class FileDownloader {
    private static FileDownloader instance;

    private FileDownloader() {
    }

    public static synchronized FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    public void download(final String url, final String dir, final String fileName, final DownloadListener2 listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    // Any status other than 200 goes to onError before the folder or the file is
                    // touched.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("下载失败：" + conn.getResponseCode());
                    }
                    File folder = new File(dir);
                    if (!folder.exists() && !folder.mkdirs()) {
                        throw new IOException("无法创建目录 " + dir);
                    }
                    File file = new File(folder, fileName);
                    // getContentLength is -1 when the server sends no length, so progress is
                    // skipped. With a total of 1,000,000 bytes and 250,000 received, onProgress
                    // gets 25.
                    long total = conn.getContentLength();
                    long done = 0;
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                listener.onProgress((int) (done * 100 / total));
                            }
                        }
                    }
                    listener.onComplete(file);
                } catch (Exception e) {
                    listener.onError(e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Callbacks for one download; they are invoked on the download thread.
     */
    public interface DownloadListener2 {
        void onProgress(int progress);

        void onComplete(File file);

        void onError(Exception e);
    }
}
