/*
 * Opens a document in an external office app, found by its package name, and reports back through
 * DocumentCallback when that app broadcasts a save or close. openDocument and openAndListen first
 * register a SaveCloseReceiver, then start the app on either a local File (openFile) or the stored
 * URL (openDocumentByUrl). The receiver stays registered until a close or back-key broadcast
 * arrives or the URL launch fails, and each open releases the previous receiver, so at most one is
 * registered per opener.
 */
package app.office;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class DocumentOpener {

	private SaveCloseReceiver receiver=null;
	public DocumentCallback callback;
	/**
	 * Chooses read-only or normal mode for URL opens and gates onDocumentSaved; being a Boolean, a
	 * null value throws on unboxing.
	 */
	private Boolean editMode;
	private Activity activity;
	private String documentName;
	private String documentUrl;
	
	public DocumentOpener(DocumentCallback callback, String documentName, String documentUrl, Boolean editMode,Activity activity) {
		this.callback = callback;
		this.editMode = editMode;
		this.activity=activity;
		this.documentName=documentName;
		this.documentUrl=documentUrl;
	}
	
	/**
	 * Looks only at the top running task; if its top activity belongs to this app, that activity
	 * class is started again with ACTION_MAIN to bring it forward, otherwise nothing happens.
	 */
	public void bringAppToFront(){
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> task = am.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo aTask : task) {
            if (aTask.topActivity.getPackageName().equals(activity.getPackageName())) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setComponent(new ComponentName(activity.getPackageName(), aTask.topActivity.getClassName()));
                activity.startActivity(intent);
                break;
            }
        }
	}
	
	/**
	 * Returns true once startActivity returns and false only on ActivityNotFoundException; other
	 * exceptions escape to openAndListen.
	 */
	boolean openDocumentByUrl(){
		try {
			// getLaunchIntentForPackage returns null when the app is not installed, so the next
			// use throws NullPointerException, which openAndListen catches before releasing the
			// receiver.
			Intent intent = activity.getPackageManager().getLaunchIntentForPackage("cn.wps.moffice_eng");
			Bundle bundle = new Bundle();
			
			// 打开模式
			if (editMode) {
				bundle.putString("OpenMode", "Normal"); // 编辑模式
				bundle.putBoolean("EnterReviseMode", true); // 以修订模式打开
			} else {
				bundle.putString("OpenMode", "ReadOnly"); // 只读模式
			}

			bundle.putBoolean("SendSaveBroad", true); // 关闭或Home键退出时发送广播
			bundle.putBoolean("SendCloseBroad", true);
			bundle.putBoolean("HomeKeyDown", true);
			bundle.putBoolean("BackKeyDown", true);
			// Set again here for both branches, so revise mode is requested in read-only mode too.
			bundle.putBoolean("EnterReviseMode", true); // 以修订模式打开sourcefile
			bundle.putBoolean("IsShowView", false); // 去除红色批注框picture/originalpicture/reviseView/attachview
			bundle.putBoolean("AutoJump", true);
			bundle.putString("ThirdPackage", activity.getPackageName());

			intent.setAction(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri.parse(documentUrl));
			intent.putExtras(bundle);
			activity.startActivity(intent);	
			return true;
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
		
		return false;
	}

	/**
	 * Always opens in normal mode with revise mode on, ignoring editMode; every exception is
	 * swallowed here, so openAndListen keeps its receiver registered if this launch fails.
	 */
	public void openFile( File file) {
		try {
			Intent intent = activity.getPackageManager().getLaunchIntentForPackage("cn.wps.moffice_eng");
			Bundle bundle = new Bundle();

			// 打开模式
			bundle.putString("OpenMode", "Normal"); // 编辑模式
			bundle.putBoolean("EnterReviseMode", true); // 以修订模式打开

			bundle.putBoolean("SendSaveBroad", true); // 关闭或Home键退出时发送广播
			bundle.putBoolean("SendCloseBroad", true);
			bundle.putBoolean("HomeKeyDown", true);
			bundle.putBoolean("BackKeyDown", true);
			bundle.putBoolean("EnterReviseMode", true); // 以修订模式打开sourcefile
			bundle.putBoolean("IsShowView", false); // 去除红色批注框
			bundle.putBoolean("AutoJump", true);
			bundle.putString("ThirdPackage", activity.getPackageName());
			intent.setAction(Intent.ACTION_VIEW);
			Uri uri = null;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			} else {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				uri = Uri.fromFile(file);

			}
			intent.setDataAndType(uri, "*/*");
			intent.putExtras(bundle);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void openDocument(){ 
		openAndListen(null);
	
	}
	
	public void openAndListen(File file){ 
		try {
			
			releaseReceiver();
			receiver = new SaveCloseReceiver ();
			 
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.kingsoft.writer.back.key.down");
			filter.addAction("com.kingsoft.writer.home.key.down");
			filter.addAction("cn.wps.moffice.file.save");
			filter.addAction("cn.wps.moffice.file.close");
			// Registered before the app is started so its first broadcast cannot arrive with no
			// receiver in place.
			activity.registerReceiver(receiver, filter);
			
			if(file!=null){
				openFile(file);
			}else{
				if(!openDocumentByUrl()){
					releaseReceiver();
				}
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
			releaseReceiver();
		}
	}

	private void releaseReceiver(){
		if(receiver!=null){
			try {
				activity.unregisterReceiver(receiver);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
			receiver=null;
		}
	}
	
	private class SaveCloseReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {			
			
			try {
				String action = intent.getAction();
				// A save reaches the callback only in edit mode; the receiver stays registered so
				// later saves and the final close are still seen.
				if(action.equals("cn.wps.moffice.file.save")){
					Bundle finishBundle = intent.getExtras();
					String filepath = finishBundle.getString("SavePath");
					
					if(editMode){
						callback.onDocumentSaved(filepath);
					}					
				}else if(action.equals("cn.wps.moffice.file.close")
						||action.equals("com.kingsoft.writer.back.key.down")){
					
					// Close and back-key end the session: the callback fires, then the receiver is
					// unregistered; the registered home-key action matches neither branch and is
					// ignored.
					callback.onDocumentClosed();
					releaseReceiver();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}	
	}
	
	public interface DocumentCallback {
		public void onDocumentSaved(String path);
		public void onDocumentClosed();
	}

}
