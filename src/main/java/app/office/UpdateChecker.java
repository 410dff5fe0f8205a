/*
 * Checks a server for a newer app build, asks the user whether to update, downloads the package
 * and starts the system installer. checkUpdate posts a Volley request from a new thread; its
 * response is parsed into fields and a message to handler, and the download thread also reports
 * through handler, so dialogs and toasts are driven from the handler's thread. Progress, the
 * download URL, the release text and the force flag are fields shared between these steps. Raising
 * downloadCancelled stops the download before the install message is sent.
 */
package app.office;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.view.UpdateProgressDialog;
import com.oa.android.rf.officeautomatic.view.UpdateVersionDialog;

import app.bean.TUserInfo;
import app.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker {

    private com.android.volley.RequestQueue requestQueue;
    private Context context;
    private ProgressDialog mProgressDialog;
    // 强制更新标志
    private boolean forceUpdate;
    // 是否中断下载标志
    private boolean downloadCancelled = false;
    // 如果是手动检测更新，需要显示自定义消息
    private boolean manualCheck = false;
    private String downloadUrl;
    private String forceFlag;

    // 下载ApkFile
    private String apkFileName = "OfficeAutomatic";
    private String downloadDir;
    private UpdateProgressDialog updateDialog;

    private int progress;

    private String apkContent;
    private String apkNumber;

    protected TUserInfo user;


    /**
     * Built with no Looper argument, so it runs on the thread that constructed this checker, which
     * must therefore have a Looper, normally the main thread. Message 1 shows progress, 2
     * installs, 3 carries the server version and URL.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:// 更新下载进度信息
                    updateDialog.setProgress(progress);
                    break;
                case 2: // 下载已完成，启动更新
                    installApk();
                    break;
                case 3: // 根据返回信息，如果有新版本，询问是否更新
                    Bundle b = msg.getData();

                    int version = b.getInt("ApkVersion");
                    downloadUrl = b.getString("download_url");

                    // Only a strictly newer version prompts; for an up-to-date app, automatic
                    // checks stay silent while manual checks show a toast.
                    if (isNewerVersion(version))
                        showUpdateChoiceDialog();
                    else if (manualCheck) {

                        Toast.makeText(context, R.string.soft_update_no, Toast.LENGTH_LONG).show();

                    }
                    break;
                case 4:
                    if (!manualCheck)
                        updateDialog.setProgress(progress);
                    break;
            }

            if (mProgressDialog != null) {

                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        }
    };

    public UpdateChecker(Context _context, boolean manualCheck) {
        context = _context;
        this.manualCheck = manualCheck;

    }

    /**
     * Creates the Volley queue lazily on first use, so one queue serves each checker instance.
     */
    private com.android.volley.RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context);
        return requestQueue;
    }

    private void installApk() {

        // Reads the file DownloadThread wrote, relying on the downloadDir it set; a missing file
        // ends the install without any message.
        File file = new File(downloadDir, apkFileName);

        if (!file.exists()) {
            return;
        }
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //执行动作
            i.addCategory(Intent.CATEGORY_DEFAULT);
            //执行的数据类型
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 the package is passed as a FileProvider content Uri with read
                // permission granted; below that no data is attached and a toast asks the user to
                // upgrade.
                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.setDataAndType(FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
            } else {
                Toast.makeText(context, "此手机系统在6.0以下，请升级系统进行更新安装!", Toast.LENGTH_SHORT).show();
            }
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("SdCardPath")
    // 下载最新版本安装文件
    private class DownloadThread extends Thread {

        @Override
        public void run() {
            try {
                // Saved under the app's internal files directory, which needs no storage
                // permission; mkdir below creates only this last folder.
                downloadDir = context.getFilesDir().getPath() + "/ZFDownload/";
                URL url = new URL(downloadUrl);

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                int length = conn.getContentLength();
                InputStream is = conn.getInputStream();

                File file = new File(downloadDir);
                if (!file.exists())
                    file.mkdir();
                File apkFile = new File(downloadDir, apkFileName);
                FileOutputStream fos = new FileOutputStream(apkFile);
                int count = 0;
                byte buf[] = new byte[1024];
                int numread = 0;
                do {
                    numread = is.read(buf);
                    count += numread;
                    // Percentage of Content-Length received so far, e.g. after the first 1024-byte
                    // read of a 2048-byte file it is 50; written here and read by handler on its
                    // own thread.
                    progress = (int) (((float) count / length) * 100);
                    // 更新进度
                    handler.sendEmptyMessage(1);
                    // A read of -1 marks end of stream: message 2 starts installation and the loop
                    // ends; a cancelled download breaks out before reaching that, so nothing is
                    // installed.
                    if (numread > 0) {
                        fos.write(buf, 0, numread);
                    } else {
                        // 下载完成通知安装
                        handler.sendEmptyMessage(2);
                        break;
                    }
                    // 如果中断就跳出
                    if (downloadCancelled)
                        break;
                } while (true);
                fos.close();
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            updateDialog.dismiss();
        }

    }

    private boolean isNewerVersion(int serverVersion) {
        // Strictly greater than the installed code from JsonUtil: server 12 against installed 11
        // is newer, 11 against 11 is not.
        return serverVersion > JsonUtil.getVersionCode(context) ? true : false;
    }

    /**
     * Expects {"status":"success","data":[{...}]} and uses only the first data item; a missing
     * required field or an empty array throws JSONException, which is printed and ends the check
     * silently.
     */
    private void parseUpdateResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray dataArray = jsonObject.getJSONArray("data");
                JSONObject item = dataArray.getJSONObject(0);
                Bundle bundle = new Bundle();
                downloadUrl = item.getString("download_url");

                int version = item.getInt("ApkVersion");
                apkContent = item.optString("ApkContent");
                apkNumber = item.optString("ApkNo");

                forceFlag = item.optString("isForce");

                // Only "0" and "1" change forceUpdate; any other value, or an absent field, leaves
                // it as before, false for a new checker.
                if (forceFlag.equals("0")) {
                    forceUpdate = false;
                } else if (forceFlag.equals("1")) {

                    forceUpdate = true;
                }

                bundle.putInt("ApkVersion", version);
                bundle.putString("download_url", downloadUrl);
                // Passes version and URL to handler so the choice dialog is shown on its thread
                // rather than in this callback.
                Message msg = handler.obtainMessage(3);
                msg.setData(bundle);
                handler.sendMessage(msg);
            } else {
                // Automatic checks return here without posting anything.
                if (!manualCheck)
                    return;
                Message msg = handler.obtainMessage(4);
                handler.sendMessage(msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNewVersionDialog() {

        // The progress dialog's close button only raises downloadCancelled; the download thread
        // sees it after its current chunk.
        updateDialog = new UpdateProgressDialog(context);
        updateDialog.setContent(apkContent, forceUpdate);
        updateDialog.setNewVersion("发现新版本\nNEW " + apkNumber);
        updateDialog.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadCancelled = true;
            }
        });
        updateDialog.show();
        startDownload();

    }

    private void showUpdateChoiceDialog() {
        final UpdateVersionDialog updateVersionDialog = new UpdateVersionDialog(context);
        updateVersionDialog.setContent(apkContent, forceUpdate);
        updateVersionDialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNewVersionDialog();
            }
        });

        // Declining raises the cancel flag and, for a forced update, ends the whole process with
        // System.exit, so the app cannot be used without updating.
        updateVersionDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadCancelled = true;
                if (forceUpdate) {
                    System.exit(0);
                } else {
                    updateVersionDialog.dismiss();
                }
            }
        });
        updateVersionDialog.show();

    }

    /**
     * Tagging every request with one tag lets the queue address them together, e.g. with
     * cancelAll.
     */
    private <T> void enqueueRequest(com.android.volley.Request<T> request) {
        request.setTag("OfficeAutomatic");
        getRequestQueue().add(request);
    }

    private void startDownload() {
        DownloadThread downloadThread = new DownloadThread();
        downloadThread.start();
    }

    private void requestUpdateInfo() {
        user = SessionManager.getInstance().getUserInfo(context);
        String url = ApiUrls.cpxQueryUrl(context);
        new Thread() {
            public void run() {
                // Method 1 is Volley's POST, so getParams below supplies a form body.
                com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(1,
                        url,
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // 解析返回信息
                                parseUpdateResponse(response);
                            }
                        },
                        new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(com.android.volley.VolleyError volleyError) {

                                // Network failures always show a toast, even for automatic checks.
                                Toast.makeText(context, "网络连接异常，检测不到新版本！", Toast.LENGTH_SHORT).show();
                                Logger.error("OfficeAutomatic", volleyError.getMessage(), volleyError);
                            }
                        }) {
                    @Override
                    protected Map<String, String> getParams() {

                        // Sends one form field "jo" holding JSON with the filter nested as a
                        // string, e.g.
                        // {"filter":"{\"ApkName\":\"OfficeAutomatic\"}","fields":"*","view":"ApkUpdate"}.
                        Map<String, String> parameter = new HashMap<String, String>();
                        JSONObject json = new JSONObject();
                        JSONObject filterJson = new JSONObject();
                        try {

                            filterJson.put("ApkName", "OfficeAutomatic");
                            json.put("filter", filterJson.toString());
                            json.put("fields", "*");
                            json.put("view", "ApkUpdate");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        parameter.put("jo", json.toString());
                        return parameter;
                    }
                };
                enqueueRequest(request);
            }
        }.start();
    }

    /**
     * Only exceptions thrown while building and starting the request are caught here; network and
     * parse failures are handled in the callbacks.
     */
    public void checkUpdate() {
        try {
            requestUpdateInfo();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
