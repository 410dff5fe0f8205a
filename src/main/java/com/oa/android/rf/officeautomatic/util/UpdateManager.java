/*
 * Checks a server for a newer build of this app, offers it to the user, downloads it into
 * app-private storage and hands it to the system installer. checkUpdate queues a Volley POST to
 * UrlUtil.getQueryUrl, and on_response copies the first data row into fields and posts
 * UPDATE_VERSION to mHandler. The handler compares ApkVersion with the installed version code and
 * shows UpVersionDialog; confirming opens the progress dialog and starts downloadApkThread. That
 * thread streams the file to mSavePath/apk_name, posting DOWNLOAD with the current progress and
 * DOWNLOAD_FINISH at end of stream, after which installApk runs only if the archive's package name
 * and signatures match the installed app. The fields download_url, progress and cancelUpdate are
 * shared between the UI thread and the download thread.
 */
package com.oa.android.rf.officeautomatic.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.bean.TUserInfo;
import com.oa.android.rf.officeautomatic.log.JLog;
import com.oa.android.rf.officeautomatic.view.UpVersionDialog;
import com.oa.android.rf.officeautomatic.view.UpVersionProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateManager {

	/**
	 * Values for Message.what: on_response posts UPDATE_VERSION or UPDATE_VERSION_FAILED, and the
	 * download thread posts DOWNLOAD and DOWNLOAD_FINISH.
	 */
	private static final int DOWNLOAD = 1;
	private static final int DOWNLOAD_FINISH = 2;
	private static final int UPDATE_VERSION = 3;
	private static final int UPDATE_VERSION_FAILED = 4;

	/**
	 * Used both when writing the download and when installApk reopens it, so both paths always
	 * point at the same file.
	 */
	private String apk_name = "OfficeAutomatic";

	private String download_url;
	private String mSavePath;
	private int progress;
	/**
	 * Set by the cancel button of either dialog and read by the download loop after each written
	 * chunk.
	 */
	private boolean cancelUpdate = false;
	private Context mContext;

	private String apkContent;// 版本更新介绍

	private String apkNo;// 版本号

	private ProgressDialog pd;
	private UpVersionProgressDialog upVersionProgressDialog;// 下载时对话框

	protected TUserInfo user;

	/**
	 * "1" sets forceUp, "0" clears it, and any other value leaves forceUp as it was (false on a
	 * new instance).
	 */
	private String isforce;

	private boolean forceUp;// 判断是否是强制更新

	/**
	 * When true, a check that finds no newer version shows a toast; when false, nothing is shown
	 * unless an update exists.
	 */
	private boolean isSetting = false;

	public UpdateManager(Context mContext, boolean isSetting) {
		this.mContext = mContext;
		this.isSetting = isSetting;
	}

	/**
	 * 检测软件更新
	 */
	public void checkUpdate() {
		// Anything thrown while building or queuing the request is printed and dropped, so a
		// failed check never reaches the caller.
		try {
			getLastestVersion();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void getLastestVersion() {
		user = StoreMember.getInstance().getMember(mContext);
		String url = UrlUtil.getQueryUrl(mContext);
		// The thread only builds and enqueues the request; Volley runs the network call on its own
		// threads and delivers both listeners on the main thread.
		new Thread() {
			public void run() {
				StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						on_response(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(mContext, "网络连接异常，检测不到新版本！", Toast.LENGTH_SHORT).show();
						JLog.e("OfficeAutomatic", error.getMessage(), error);
					}
				}) {
					@Override
					protected Map<String, String> getParams() throws AuthFailureError {
						// The body is one form field "jo" whose "filter" value is itself a JSON
						// string, e.g.
						// jo={"filter":"{\"ApkName\":\"OfficeAutomatic\"}","fields":"*","view":"ApkUpdate"}
						// (key order may vary).
						Map<String, String> params = new HashMap<String, String>();
						JSONObject jo = new JSONObject();
						JSONObject filter = new JSONObject();
						try {
							filter.put("ApkName", "OfficeAutomatic");
							jo.put("filter", filter.toString());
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
			};
		}.start();
	}

	private RequestQueue mRequestQueue;

	private <T> void addToRequestQueue(final Request<T> req) {
		req.setTag("OfficeAutomatic");
		getRequestQueue().add(req);
	}

	private RequestQueue getRequestQueue() {
		// Created lazily once per UpdateManager and reused by later checks on the same instance.
		if (null == mRequestQueue) {
			mRequestQueue = Volley.newRequestQueue(mContext);
		}
		return mRequestQueue;
	}

	/**
	 * Expects {"status":"success","data":[{...}]} and reads only the first row. A missing
	 * download_url or ApkVersion, or an empty data array, throws and is caught below, so no dialog
	 * appears.
	 */
	private void on_response(String response) {
		try {
			JSONObject jo = new JSONObject(response);
			String status = jo.getString("status");
			if ("success".equalsIgnoreCase(status)) {
				JSONObject jdata = jo.getJSONArray("data").getJSONObject(0);
				// Only the version and URL travel in the message; content, number and force flag
				// reach the dialogs through fields.
				Bundle bundle = new Bundle();
				download_url = jdata.getString("download_url");
				int apkVersion = jdata.getInt("ApkVersion");
				apkContent = jdata.optString("ApkContent");
				apkNo = jdata.optString("ApkNo");
				isforce = jdata.optString("isForce");
				if (isforce.equals("0")) {
					forceUp = false;
				} else if (isforce.equals("1")) {
					forceUp = true;
				}
				bundle.putInt("ApkVersion", apkVersion);
				bundle.putString("download_url", download_url);
				Message msg = mHandler.obtainMessage(UPDATE_VERSION);
				msg.setData(bundle);
				mHandler.sendMessage(msg);
			} else {
				if (isSetting) {
					Message msg = mHandler.obtainMessage(UPDATE_VERSION_FAILED);
					mHandler.sendMessage(msg);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 判断是否需要更新
	 */
	private boolean isUpdate(int apkVersion) {
		// E.g. server 12 and installed 11 gives true; 12 and 12 gives false, so the same version
		// is never offered again.
		int versionCode = ToolsUtil.getVersionCode(mContext);
		if (apkVersion > versionCode) {
			return true;
		}
		return false;
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs this object, so
	 * UpdateManager must be built on the main thread for dialogs and toasts to work.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATE_VERSION:
				Bundle bundle = msg.getData();
				int apkVersion = bundle.getInt("ApkVersion");
				download_url = bundle.getString("download_url");
				if (isUpdate(apkVersion)) {
					showNoticeDialog();
				} else {
					if (isSetting) {
						Toast.makeText(mContext, R.string.soft_update_no, Toast.LENGTH_LONG).show();
					}
				}
				break;
			case DOWNLOAD:
				// Reads whatever progress the download thread last wrote, which may already be
				// ahead of the value it had when this message was posted.
				upVersionProgressDialog.setProgress(progress);
				break;
			case DOWNLOAD_FINISH:
				installApk();
				break;
			case UPDATE_VERSION_FAILED:
				if (isSetting) {

				}
				break;
			default:
				break;
			}
			// Runs after every message, closing and releasing any dialog held in pd.
			if (pd != null) {
				pd.dismiss();
				pd = null;
			}
		}
	};

	/**
	 * 显示软件更新对话框
	 */
	private void showNoticeDialog() {
		final UpVersionDialog upVersionDialog = new UpVersionDialog(mContext);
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
				// With a forced update, declining ends the whole process instead of letting the
				// old version keep running.
				if (forceUp) {
					System.exit(0);
				}
				upVersionDialog.dismiss();
			}
		});
		upVersionDialog.show();
	}

	/**
	 * 显示软件下载对话框
	 */
	private void showDownloadDialog() {
		// Each confirmation makes a new progress dialog; the download thread and the DOWNLOAD case
		// both use this field.
		upVersionProgressDialog = new UpVersionProgressDialog(mContext);
		upVersionProgressDialog.setContent(apkContent, forceUp);
		upVersionProgressDialog.setNewVersion("发现新版本\n" + "NEW " + apkNo);
		upVersionProgressDialog.setCancelListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only raises the flag: the loop stops after its next chunk without sending
				// DOWNLOAD_FINISH, so the partial file is not installed.
				cancelUpdate = true;
			}
		});
		upVersionProgressDialog.show();
		downloadApk();
	}

	/**
	 * 下载apk文件
	 */
	private void downloadApk() {
		new downloadApkThread().start();
	}

	private class downloadApkThread extends Thread {
		@Override
		public void run() {
			try {
				// E.g. <files dir>/ZFDownload/OfficeAutomatic; mkdir creates only the last level,
				// which is enough because getFilesDir already exists.
				mSavePath = mContext.getFilesDir().getPath() + "/ZFDownload/";
				URL url = new URL(download_url);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.connect();
				int length = conn.getContentLength();
				InputStream is = conn.getInputStream();
				File file = new File(mSavePath);
				if (!file.exists()) {
					file.mkdir();
				}
				File apkFile = new File(mSavePath, apk_name);
				FileOutputStream fos = new FileOutputStream(apkFile);
				int count = 0;
				byte[] buffer = new byte[1024];
				while (true) {
					int numread = is.read(buffer);
					count += numread;
					// The float cast keeps the fraction: 1024000 of 2048000 bytes gives 0.5 * 100
					// = 50, where integer division would give 0 until the end.
					progress = (int) (((float) count / length) * 100);
					mHandler.sendEmptyMessage(DOWNLOAD);
					// read returns -1 at end of stream; this is the only path that sends
					// DOWNLOAD_FINISH and so triggers installation.
					if (numread <= 0) {
						mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
						break;
					}
					fos.write(buffer, 0, numread);
					if (cancelUpdate) {
						break;
					}
				}
				fos.close();
				is.close();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			upVersionProgressDialog.dismiss();
		}
	}

	/**
	 * 安装APK文件
	 */
	private void installApk() {
		// Rebuilds the path the download thread wrote, using mSavePath set at the start of that
		// thread.
		File apkFile = new File(mSavePath, apk_name);
		if (!apkFile.exists()) {
			return;
		}
		// Nothing is launched unless the downloaded archive is this same package signed with the
		// installed app's certificates.
		if (!matchesInstalledPackage(apkFile)) {
			return;
		}
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addCategory("android.intent.category.DEFAULT");
			// SDK版本>=23时，使用FileProvider安装apk
			if (Build.VERSION.SDK_INT >= 23) {
				i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				// The authority "<package name>.fileprovider" must match a FileProvider declared
				// by the app for the content URI to resolve.
				Uri uri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".fileprovider", apkFile);
				i.setDataAndType(uri, "application/vnd.android.package-archive");
			} else {
				Toast.makeText(mContext, "此手机系统在6.0以下，请升级系统进行更新安装!", Toast.LENGTH_SHORT).show();
			}
			mContext.startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * True only if the archive parses, names this app's package and has a signature array equal to
	 * the installed one element by element and in order.
	 */
	private boolean matchesInstalledPackage(File apkFile) {
		PackageManager pm = mContext.getPackageManager();
		String packageName = mContext.getApplicationContext().getPackageName();
		PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
		if (archive == null || !packageName.equals(archive.packageName) || archive.signatures == null) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			return installed.signatures != null && installed.signatures.length > 0
					&& Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			// The package is not installed under this name, so nothing can be compared.
			return false;
		}
	}

	/**
	 * On API 24 and above it hands over a FileProvider URI with a fixed authority, otherwise a
	 * file URI, and starts the installer only if some activity resolves the intent.
	 */
	private void installApk(Context context, File file) {
		if (!matchesInstalledPackage(file)) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		if (Build.VERSION.SDK_INT >= 24) {// Build.VERSION_CODES.N 适配Android 7.0
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			Uri uri = FileProvider.getUriForFile(mContext, "com.oa.android.rf.officeautomatic.fileprovider", file);
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
		} else {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		}
		List<ResolveInfo> list = mContext.getPackageManager().queryIntentActivities(intent, 0);
		if (list.size() > 0) {
			mContext.startActivity(intent);
		}
	}

}
