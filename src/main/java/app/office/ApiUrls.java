/*
 * Builds the endpoint URLs the app calls by appending a fixed path to the base address stored
 * under the "ipAdress" preference, with a different fallback literal passed per server. Most
 * methods first fetch the current user from SessionManager and put its account into the path, so
 * they need a logged-in user: calling getAccount on a null user throws NullPointerException, and
 * only cpxQueryUrl checks for that case. Paths are appended without a separator, so a stored base
 * must end with a slash.
 */
package app.office;

import android.content.Context;

import app.bean.TUserInfo;

public class ApiUrls {

	public static String submitUrl(Context context) {
		String url = null;
		TUserInfo info=SessionManager.getInstance().getUserInfo(context);
		url = PrefsUtil.getString(context, "ipAdress", "http://api.example:9790/drvsq/") + "post/" + info.getAccount() + "/submit2.do";
		if (url == null) {
			url = "";
		}
		return url;
	}

	public static String imageUploadUrl(Context context) {
		TUserInfo info=SessionManager.getInstance().getUserInfo(context);
		// Same scheme as submitUrl but under "upload/" instead of "post/"; fileUploadUrl differs
		// only in its last segment.
		String url = PrefsUtil.getString(context, "ipAdress", "http://api.example:9790/drvsq/") + "upload/" + info.getAccount() + "/image.post";
		if (url == null) {
			url = "";
		}
		return url;
	}
	
	public static String fileUploadUrl(Context context) {
		TUserInfo info=SessionManager.getInstance().getUserInfo(context);
		String url = PrefsUtil.getString(context, "ipAdress", "http://api.example:9790/drvsq/") + "upload/" + info.getAccount() + "/file.post";
		if (url == null) {
			url = "";
		}
		return url;
	}
	
	public static String syncFileUploadUrl(Context context){
		TUserInfo info=SessionManager.getInstance().getUserInfo(context);
		String url = PrefsUtil.getString(context, "ipAdress", "http://api.example:8080/zzhy/") + "upload/" + info.getAccount() + "/fileSy.upload";
		if (url == null) {
			url = "";
		}
		return url;
	}

	/**
	 * No session lookup here: method is appended verbatim, so any account segment must already be
	 * part of it; buildUrl(ctx, "query/x.do") yields the base followed by "query/x.do".
	 */
	public static String buildUrl(Context context, String method) {
		String url = PrefsUtil.getString(context, "ipAdress", "http://api.example:9790/drvsq/") + method;
		if (url == null) {
			url = "";
		}
		return url;
	}

	public static String mailTrackUrl(Context context) {
		TUserInfo info=SessionManager.getInstance().getUserInfo(context);
		// The path carries no account, so the same URL is built for every user.
		String url = PrefsUtil.getString(context, "ipAdress", "http://api.example:9890/zzsq/") + "query/query_ex/data/mailTrack.query";
		if (url == null) {
			url = "";
		}
		return url;
	}

	public static String removeFileHyUrl(Context context) {
		TUserInfo info = SessionManager.getInstance().getUserInfo(context);
		String url = PrefsUtil.getString(context, "ipAdress", "http://api.example:8080/zzhy/") + "post/" + info.getAccount()
				+ "/remove_file.do";
		if (url == null) {
			url = "";
		}
		return url;
	}

	public static String binarySaveUrl(Context context) {
		TUserInfo info = SessionManager.getInstance().getUserInfo(context);
		String url = PrefsUtil.getString(context, "ipAdress", "http://api.example:8080/zzhy/") + "post/" + info.getAccount()
				+ "/binary.save";
		if (url == null) {
			url = "";
		}
		return url;
	}

	public static String remoteDataUrl(Context context) {
		TUserInfo info = SessionManager.getInstance().getUserInfo(context);
		String url = PrefsUtil.getString(context, "ipAdress", "http://api.example:8080/zzhy/") + "query/" + info.getAccount()
				+ "/getRemoteData.do";
		if (url == null) {
			url = "";
		}
		return url;
	}

	public static String pagerUrl(Context context, String method) {
		TUserInfo info=SessionManager.getInstance().getUserInfo(context);
		// For account "u1" and method "list.do" the result is the base followed by
		// "query/pager/u1/list.do".
		String url = PrefsUtil.getString(context, "ipAdress", "http://api.example:9790/drvsq/") + "query/pager/" + info.getAccount() + "/"
				+ method;
		if (url == null) {
			url = "";
		}
		return url;
	}

	public static String cpxQueryUrl(Context context) {
        String url=null;
        TUserInfo info=SessionManager.getInstance().getUserInfo(context);
        // Without a session the account segment becomes "admin", so this URL can still be built
        // with no logged-in user: the base followed by "query/query_ex/data/admin/cpx.query".
        if(info==null) {
		     url = PrefsUtil.getString(context, "ipAdress", "http://api.example:9790/drvsq/") + "query/query_ex/data/admin/cpx.query";
		}else{
		     url = PrefsUtil.getString(context, "ipAdress", "http://api.example:9790/drvsq/") + "query/query_ex/data/" + info.getAccount() + "/cpx.query";
		}
		if (url == null) {
			url = "";
		}
		return url;
	}

	public static String removeFileSqUrl(Context context) {
		TUserInfo info = SessionManager.getInstance().getUserInfo(context);
		String url = PrefsUtil.getString(context, "ipAdress", "http://api.example:9790/drvsq/") + "post/" + info.getAccount()
				+ "/remove_file.do";
		if (url == null) {
			url = "";
		}
		return url;
	}

	public static String distInfoUrl(Context context) {
		TUserInfo info = SessionManager.getInstance().getUserInfo(context);
		String url = PrefsUtil.getString(context, "ipAdress", "http://api.example:9890/zzsq/") + "query/query_ex/data/distInfo.query";
		if (url == null) {
			url = "";
		}
		return url;
	}

	public static String saveUserInfoUrl(Context context) {
		// Needs no session; the fallback literal here points at a different host from the other
		// methods.
		String url = PrefsUtil.getString(context, "ipAdress", "http://portal.example:8888/home-biz/") + "post/user/saveUserInfo";
		if (url == null) {
			url = "";
		}
		return url;
	}

}
