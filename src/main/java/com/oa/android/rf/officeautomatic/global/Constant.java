/*
 * Holds app-wide constants: server base addresses, a log tag, message action strings, request
 * codes, message codes and status strings. All members are static, so callers read them straight
 * from the class without creating an instance.
 */
package com.oa.android.rf.officeautomatic.global;

public class Constant {
    public static final String TBHOST = "http://home.edu-portal.example:8888/taxihome-biz/";

    public static final String HOST = "http://www.oa-server.example:8080/zzhy/";
    public static final String HOST1 = "http://www.oa-server.example:9890/zzsq/";
    public static final String HOST2 = "http://www.oa-server.example:9790/drvsq/";
    /**
     * Unlike the other addresses, this one is not final, so any code can reassign it at runtime
     * and every later reader sees the new value.
     */
    public static String HOST3 = "http://monitor.oa-server.example:8090/netCarMonitor/";
    public static final String download_address = "http://www.oa-server.example:8080/zzhy/GwFj/apk/office.apk";
    public static final String BASE_URLOther = "http://www.oa-server.example:9790/";
    public static final String HOSTLoc = "http://203.0.113.5:10004/";


    public static final String TAG = "OfficeAutomatic";
    /**
     * A sender and a receiver must use the identical string for a message to match.
     */
    public static final String SOCKET_MSG = "com.android.rfsoft.socketMessage";
    public static final String SDEF_MSG = "com.android.rfsoft.defMessage";
    public static final String WAKEUP_MSG = "com.android.rfsoft.wakeupMessage";
    public static final String FILTER_INTERCEPT = "D87BC232D35C71768A15876";

    /**
     * A result callback compares the returned int against these request codes to tell which
     * request came back.
     */
    public static final int REQUEST_CODE = 1;

    public static final int CAMERA_RESULT = 10;
    public static final int REQUEST_CODE_File = 2;

    public static final int REQUEST_CODE_File_Special = 22;

    public static final int REQUEST_CODE_Special = 11;

    public static final int REQUEST_CODE_SIGNATURE = 188;
    public static final int IMAGE_SELECT = 11;


    /**
     * The message codes fill one block from 0x000FF000 to 0x000FF006 without repeats, but the
     * numbering does not follow the names: ERROR is 0x000FF002, while UPDATE_1 is 0x000FF004.
     */
    public static final int UPDATE = 0x000FF000;
    public static final int DICT_INFO_UPDATE = 0x000FF001;
    public static final int UPDATE_1 = 0x000FF004;
    public static final int UPDATE_2 = 0x000FF005;
    public static final int ERROR = 0x000FF002;
    public static final int INFOMATION = 0x000FF003;
    public static final int UPDATE_3 = 0x000FF006;
    public static final String REQ_TIMEOUT = "连接超时";// 连接超时

    public static final String CONNECT_FAILED = "无法连接服务器";// 建立连接失败

    /**
     * FAIL and SUC are English status words, while the messages around them are Chinese text.
     */
    public static final String FAIL = "failed";
    public static final String SYS_EXCEPTION = "系统异常";
    public static final String SUC = "succeed";

}
