/*
 * Builds server endpoint URLs by joining a base address read from SharedUtils under the key
 * "ipAdress" with a fixed path, most of them embedding the logged-in user's account from
 * StoreMember. Each method reads the same key and passes its own default address, so one stored
 * address replaces every default alike, including the ones with different ports and context paths.
 * Methods that call user.getAccount() without a check need a member to be stored first; only
 * getQueryUrl handles a missing user, by falling back to account "admin".
 */
package com.oa.android.rf.officeautomatic.util;

import android.content.Context;

import com.oa.android.rf.officeautomatic.bean.TUserInfo;

public class UrlUtil {

    /**
     * 获取全局路径
     *
     * @param path     子路径
     */
    public static String getGlobalUrl(Context context, String path) {
        // The path is appended with no separator, so with the default base ending in "/", path
        // should not start with "/".
        String url = SharedUtils.get(context, "ipAdress", "http://www.oa-service.example:9790/drvsq/") + path;
        return url == null ? "" : url;
    }

    /**
     * 获取列表页
     *
     * @param path     子路径
     */
    public static String getQueryPageUrl(Context context, String path) {
        TUserInfo user = StoreMember.getInstance().getMember(context);
        // E.g. account "u1" and path "list" give the base plus "query/pager/u1/list".
        String url = SharedUtils.get(context, "ipAdress", "http://www.oa-service.example:9790/drvsq/") + "query/pager/" + user.getAccount() + "/" + path;
        return url == null ? "" : url;
    }

    /**
     * 获取查询的url
     */
    public static String getQueryUrl(Context context) {
        TUserInfo user = StoreMember.getInstance().getMember(context);
        String url = null;
        // With no stored member the query goes out under account "admin" instead of failing on a
        // null user.
        if (user == null) {
            url = SharedUtils.get(context, "ipAdress", "http://www.oa-service.example:9790/drvsq/") + "query/query_ex/data/admin/cpx.query";
        } else {
            url = SharedUtils.get(context, "ipAdress", "http://www.oa-service.example:9790/drvsq/") + "query/query_ex/data/" + user.getAccount() + "/cpx.query";
        }

        return url == null ? "" : url;
    }

    /**
     * 获取查询的url
     */
    public static String getQueryOrUrl(Context context) {
        TUserInfo user = StoreMember.getInstance().getMember(context);
        // The default differs in port and context path, but a stored "ipAdress" overrides it here
        // as well.
        String url = SharedUtils.get(context, "ipAdress", "http://www.oa-service.example:8080/zzhy/") + "query/" + user.getAccount() + "/getRemoteData.do";
        return url == null ? "" : url;
    }

    /**
     * 获取提交数据的url
     */
    public static String getCommitUrl(Context context) {
        TUserInfo user = StoreMember.getInstance().getMember(context);
        // E.g. account "u1" gives the base plus "post/u1/submit2.do".
        String url = SharedUtils.get(context, "ipAdress", "http://www.oa-service.example:9790/drvsq/") + "post/" + user.getAccount() + "/submit2.do";
        return url == null ? "" : url;
    }

    /**
     * 获取提交图片的路径
     */
    public static String getFileImageUrl(Context context) {
        TUserInfo user = StoreMember.getInstance().getMember(context);
        String url = SharedUtils.get(context, "ipAdress", "http://www.oa-service.example:9790/drvsq/") + "upload/" + user.getAccount() + "/image.post";
        return url == null ? "" : url;
    }

    /**
     * 获取上传附件的路径
     */
    public static String getFileUrl(Context context) {
        TUserInfo user = StoreMember.getInstance().getMember(context);
        String url = SharedUtils.get(context, "ipAdress", "http://www.oa-service.example:9790/drvsq/") + "upload/" + user.getAccount() + "/file.post";
        return url == null ? "" : url;
    }

    /**
     * 获取上传附件(fileSy)的路径
     */
    public static String getFileUrlSy(Context context) {
        TUserInfo user = StoreMember.getInstance().getMember(context);
        String url = SharedUtils.get(context, "ipAdress", "http://www.oa-service.example:8080/zzhy/") + "upload/" + user.getAccount() + "/fileSy.upload";
        return url == null ? "" : url;
    }

    /**
     * 移除文件的路径
     */
    public static String getRemoveFile(Context context) {
        TUserInfo user = StoreMember.getInstance().getMember(context);
        String url = SharedUtils.get(context, "ipAdress", "http://www.oa-service.example:9790/drvsq/") + "post/" + user.getAccount() + "/remove_file.do";
        return url == null ? "" : url;
    }

    /**
     * 移除文件的路径(8080服务默认地址)
     */
    public static String getOtherRemoveFile(Context context) {
        TUserInfo user = StoreMember.getInstance().getMember(context);
        String url = SharedUtils.get(context, "ipAdress", "http://www.oa-service.example:8080/zzhy/") + "post/" + user.getAccount() + "/remove_file.do";
        return url == null ? "" : url;
    }

    /**
     * 获取同步用户的路径
     */
    public static String getTbDataUrl(Context context) {
        // The only builder whose default host differs and whose path has no account; a stored
        // "ipAdress" still replaces that host.
        String url = SharedUtils.get(context, "ipAdress", "http://user-sync.example:8888/taxihome-biz/") + "post/user/saveUserInfo";
        return url == null ? "" : url;
    }

    /**
     * 获取签名图片的路径
     */
    public static String getQmCommit(Context context) {
        TUserInfo user = StoreMember.getInstance().getMember(context);

        String url = SharedUtils.get(context, "ipAdress", "http://www.oa-service.example:8080/zzhy/") + "post/" + user.getAccount() + "/binary.save";
        return url == null ? "" : url;
    }


    /**
     * 获取调度查询的路径
     */
    public static String getSelectQueryUrl(Context context) {
        // The member is looked up but not used; this URL contains no account, so it needs no
        // stored user.
        StoreMember.getInstance().getMember(context);
        String url = SharedUtils.get(context, "ipAdress", "http://www.oa-service.example:9890/zzsq/") + "query/query_ex/data/distInfo.query";
        return url == null ? "" : url;
    }

    /**
     * 获取营运跟踪查询的路径
     */
    public static String getMailTrackUrl(Context context) {
        StoreMember.getInstance().getMember(context);
        String url = SharedUtils.get(context, "ipAdress", "http://www.oa-service.example:9890/zzsq/") + "query/query_ex/data/mailTrack.query";
        return url == null ? "" : url;
    }
}
