/*
 * Checks a server for a newer build of the app and, when one is offered, asks the user, downloads
 * the package into app-private storage and opens the system installer. checkUpdate posts a form
 * request through a Volley queue; on_response parses the first returned record, keeps its
 * description, number and force flag in fields, and passes the version and URL to the handler,
 * which compares them with the installed version code and shows the prompt. Confirming opens a
 * progress dialog and starts a thread that streams the file, reports progress through the handler
 * and finally triggers installApk. download_url, forceUp, progress and cancelUpdate are shared by
 * the network callback, the handler, the dialog listeners and the download thread.
 */
package com.oa.android.rf.service;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.oa.android.rf.bean.TUserInfo;
import com.oa.android.rf.log.JLog;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.ToolsUtil;
import com.oa.android.rf.util.UrlUtil;
import com.oa.android.rf.view.UpVersionDialog;
import com.oa.android.rf.view.UpVersionProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateManager {
    /**
     * Message codes sent by on_response and the download thread and dispatched by handleMessage.
     */
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    private static final int UPDATE_VERSION = 3;
    private static final int UPDATE_VERSION_FAILED = 4;
    private String apkContent;
    private String apkNo;
    private String apk_name = "OfficeAutomatic";
    /**
     * Set by the cancel button of either dialog; the download loop checks it after each chunk and
     * stops writing.
     */
    private boolean cancelUpdate = false;
    private Context mContext;
    private String mSavePath;
    private RequestQueue mRequestQueue;
    /**
     * Percentage written by the download thread and read by the handler on each DOWNLOAD message.
     */
    private int progress;
    private String download_url;
    /**
     * Derived from isForce: "1" gives true and "0" gives false, while any other value leaves the
     * previous value in place (false at first).
     */
    private boolean forceUp;
    private String isforce;
    protected TUserInfo user;
    private ProgressDialog pd;
    private UpVersionProgressDialog upVersionProgressDialog;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so
     * UpdateManager must be created on the main thread for the dialogs and toasts below to work.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    upVersionProgressDialog.setProgress(progress);
                    break;
                case DOWNLOAD_FINISH:
                    installApk();
                    break;
                case UPDATE_VERSION:
                    Bundle b = msg.getData();
                    int versionCode = b.getInt("ApkVersion");
                    download_url = b.getString("download_url");
                    // Example: a server version of 12 against an installed 11 shows the notice
                    // dialog; 11 against 11 shows the no-update toast.
                    if (isUpdate(versionCode)) {
                        showNoticeDialog();

                    } else {
                        Toast.makeText(mContext, R.string.soft_update_no, Toast.LENGTH_LONG).show();
                    }
                    break;
                case UPDATE_VERSION_FAILED:
                    Toast.makeText(mContext, "升级失败!", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            // Runs after every message type, so a dialog held in pd is closed once and the
            // reference is dropped.
            if (pd != null) {
                pd.dismiss();
                pd = null;
            }
        }
    };

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    /**
     * 检测软件更新
     */
    public void checkUpdate() {
        // Errors raised while starting the request are only printed; the outcome reaches the user
        // solely through toasts and dialogs.
        try {
            getLastestVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns defaultValue when the object is null, the key is absent or its string value is
     * empty; otherwise returns the string.
     */
    private String getJSONObjectValue(JSONObject jsonObject, String name,
                                      String defaultValue) throws JSONException {
        if (jsonObject == null) {
            return defaultValue;
        }
        if (!jsonObject.has(name)) {
            return defaultValue;
        }
        if (TextUtils.isEmpty(jsonObject.getString(name))) {
            return defaultValue;
        }
        return jsonObject.getString(name);
    }

    /**
     * Created lazily on first use and reused for later requests.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext);
        }

        return mRequestQueue;
    }

    private <T> void addToRequestQueue(Request<T> req) {
        // The shared tag lets every request from this class be cancelled together with the queue's
        // cancelAll.
        req.setTag("OfficeAutomatic");
        getRequestQueue().add(req);
    }


    /**
     * 获取软件最新版本号
     */
    private void getLastestVersion() {
        user = StoreMember.getInstance().getMember(mContext);
        final String url = UrlUtil.getQueryUrl(mContext);
        // The request is built on a new thread, but Volley delivers both listeners on the main
        // thread, so the toast and on_response run there.
        new Thread() {
            @Override
            public void run() {
                StringRequest stringRequest = new StringRequest(
                        Request.Method.POST,
                        url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                on_response(response);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(mContext, "网络连接异常，检测不到新版本！", Toast.LENGTH_SHORT)
                                .show();
                        JLog.e("OfficeAutomatic", error.getMessage(), error);
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        JSONObject jo = new JSONObject();
                        JSONObject meta = new JSONObject();
                        try {
                            meta.put("ApkName", "OfficeAutomatic");
                            jo.put("filter", meta.toString());
                            jo.put("fields", "*");
                            jo.put("view", "ApkUpdate");
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                        params.put("jo", jo.toString());
                        return params;
                    }
                };
                addToRequestQueue(stringRequest);
            }
        }.start();
    }

    /**
     * Expects a body like {"status":"success","data":[{...}]} and reads only the first record. Bad
     * JSON, an empty array or a missing required key is caught and printed, and then no message is
     * sent, so the user sees nothing.
     */
    private void on_response(String response) {
        try {
            // 服务器连接成功数据处理
            JSONObject jsonRespone = new JSONObject(response);
            // The status is compared ignoring case; any other status ends in the failure toast.
            if ("success".equalsIgnoreCase(jsonRespone.getString("status"))) {
                JSONArray jsonArray = jsonRespone.getJSONArray("data");
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                Bundle bundle = new Bundle();
                // download_url and ApkVersion are required because getString and getInt throw when
                // they are absent; the opt calls give "" for a missing ApkContent, ApkNo or
                // isForce.
                download_url = jsonObject.getString("download_url");
                int versionCode = jsonObject.getInt("ApkVersion");
                apkContent = jsonObject.optString("ApkContent");
                apkNo = jsonObject.optString("ApkNo");
                isforce = jsonObject.optString("isForce");
                if (isforce.equals("0"))
                    forceUp = false;
                else if (isforce.equals("1"))
                    forceUp = true;

                // The handler reads these back from the bundle and stores download_url again
                // before comparing versions.
                bundle.putInt("ApkVersion", versionCode);
                bundle.putString("download_url", download_url);
                Message msg = mHandler.obtainMessage(UPDATE_VERSION);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            } else {
                // 更新失败
                Message msg = mHandler.obtainMessage(UPDATE_VERSION_FAILED);
                mHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isUpdate(int versionCode) {
        // 与当前软件版本比较
        return versionCode > ToolsUtil.getVersionCode(mContext);
    }

    /**
     * 显示软件更新对话框
     */
    private void showNoticeDialog() {
        final UpVersionDialog upVersionDialog = new UpVersionDialog(mContext);

        // Hands the dialog the release description together with the force flag.
        upVersionDialog.setContent(apkContent, forceUp);
        upVersionDialog.setConfimListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDownloadDialog();
            }
        });
        upVersionDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelUpdate = true;
                // For a forced update, refusing ends the whole process, so the app cannot go on
                // running the old version.
                if (forceUp)
                    System.exit(0);
                upVersionDialog.dismiss();
            }
        });
        upVersionDialog.show();

    }

    /**
     * 显示软件下载对话框
     */
    private void showDownloadDialog() {

        // The download thread and the handler reach this dialog through the field, so it must be
        // assigned before downloadApk starts the thread.
        upVersionProgressDialog = new UpVersionProgressDialog(mContext);

        upVersionProgressDialog.setContent(apkContent, forceUp);
        upVersionProgressDialog.setNewVersion("发现新版本\nNEW " + apkNo);
        upVersionProgressDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only raises the flag; the download loop notices it after the current chunk,
                // closes the streams and dismisses this dialog itself.
                cancelUpdate = true;
            }
        });
        upVersionProgressDialog.show();

        // 下载文件
        downloadApk();
    }

    /**
     * 下载apk文件
     */
    private void downloadApk() {
        // 启动新线程下载软件
        new downloadApkThread().start();
    }

    /**
     * 下载文件线程
     */
    private class downloadApkThread extends Thread {
        @Override
        public void run() {
            try {
                // The file goes into the app's internal files directory under ZFDownload with the
                // name apk_name, the same path installApk rebuilds.
                File sdCardFile = mContext.getFilesDir();
                mSavePath = sdCardFile.getPath() + "/ZFDownload/";
                URL url = new URL(download_url);
                // 创建连接
                HttpURLConnection conn = (HttpURLConnection) url
                        .openConnection();
                conn.connect();
                // 获取文件大小
                int length = conn.getContentLength();

                // 创建输入流
                InputStream is = conn.getInputStream();

                File file = new File(mSavePath);
                // 判断文件目录是否存在
                if (!file.exists()) {
                    // mkdir creates only the last directory, which is enough because the files
                    // directory already exists.
                    file.mkdir();
                }
                File apkFile = new File(mSavePath, apk_name);
                FileOutputStream fos = new FileOutputStream(apkFile);
                int count = 0;
                // 缓存
                byte buf[] = new byte[1024];
                // 写入到文件中
                do {
                    // read returns -1 at end of stream. Example: with a length of 2048, the first
                    // full 1024-byte read gives count 1024 and progress 50.
                    int numread = is.read(buf);
                    count += numread;
                    // 计算进度条位置
                    progress = (int) (((float) count / length) * 100);
                    // 更新进度

                    mHandler.sendEmptyMessage(DOWNLOAD);
                    // DOWNLOAD_FINISH is sent only when the stream runs out; a cancelled loop
                    // leaves through the while condition, so no install follows.
                    if (numread <= 0) {
                        // 下载完成
                        mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                        break;
                    }
                    // 写入文件
                    fos.write(buf, 0, numread);
                } while (!cancelUpdate);// 点击取消就停止下载.
                fos.close();
                is.close();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // 取消下载对话框显示
            upVersionProgressDialog.dismiss();
        }
    }

    /**
     * 下载后的操作
     */
    private void installApk() {
        // Runs on the main thread after DOWNLOAD_FINISH and rebuilds the path from mSavePath set
        // by the download thread; a missing file ends the method silently.
        File apkFile = new File(mSavePath, apk_name);
        if (!apkFile.exists()) {
            return;
        }

        try {
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.addCategory(Intent.CATEGORY_DEFAULT);
            // 对6.0系统做特殊处理，6.0以上无法直接通过该路径访问，必须通过android提供的FileProvider访问
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                // From API 23 the file is exposed through a FileProvider content URI whose
                // authority, package name plus ".fileprovider", must match a provider declared in
                // the manifest; the read-grant flag lets the installer open it.
                it.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(
                        mContext,
                        mContext.getApplicationContext().getPackageName()
                                + ".fileprovider",
                        apkFile);
                it.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                Toast.makeText(mContext, "此手机系统在6.0以下，请升级系统进行更新安装!", Toast.LENGTH_SHORT).show();
            }
            mContext.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Second install route: from API 24 it uses a content URI with a fixed authority, and before
     * that a plain file URI; it starts the activity only when queryIntentActivities finds a
     * handler, which avoids ActivityNotFoundException.
     */
    private void installApk(Context context, File uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.oa.android.rf.officeautomatic.fileprovider", uri);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(uri), "application/vnd.android.package-archive");
        }
        List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(intent, 0);
        if (resInfoList.size() > 0) {
            mContext.startActivity(intent);
        }
    }
}
