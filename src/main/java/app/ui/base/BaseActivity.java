/*
 * Base activity for the app's screens, providing network requests, lifecycle hooks, dialogs,
 * downloads and small view and time helpers. Subclasses start Volley requests through the send and
 * upload methods, and every successful response, whatever its type, goes to the abstract
 * onResultReceived. Failures end either in onError2 or in a tip dialog, depending on which request
 * method was used. After onPostCreate runs the init hooks, it builds a main-thread Handler that
 * turns coded Messages into alert dialogs or onBundleReceived calls. The Message builders only
 * work once that handler exists. The login request stores the server's session cookie in
 * sessionId, and sendCookieRequest sends it back as a header.
 */
package app.ui.base;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.AttachmentListAdapter;
import app.bean.FileInfo;
import app.bean.TUserInfo;
import app.office.ApiUrls;
import app.office.SessionManager;
import app.ui.styleable.init.AppInitializer;
import com.oa.android.rf.officeautomatic.view.LoadingDialog;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must implement the three abstract callbacks. Every response and error listener
 * created here runs on the main thread and reports through those callbacks.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 控制退出程序
     */
    private boolean isExit = false;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always counts as more than 2000 ms ago.
     */
    private long mExitTime;
    /**
     * 当前界面的上下文环境。
     */
    protected Context context;
    /**
     * Created lazily by getRequestQueue, so each activity instance owns one queue.
     */
    private RequestQueue mRequestQueue;
    protected String token;
    /**
     * Holds the "name=value" part of the last Set-Cookie header captured by sendLoginRequest. It
     * lives only on this instance and is what sendCookieRequest sends back.
     */
    protected String sessionId;
    protected Context activityContext;
    protected Toolbar toolbar; // Toolbar控件
    protected Handler handler;
    /**
     * Set only while a loading dialog is shown; dismissLoadingDialog resets it to null so
     * showLoadingDialog can create a new one.
     */
    protected LoadingDialog loadingDialog;
    /**
     * Holds the most recent tip dialog, which is replaced on every showTipDialog call.
     */
    private android.app.AlertDialog dialog;
    /**
     * Holds the OK button of the most recent tip dialog; ItemClickListener compares the clicked
     * view against it.
     */
    private Button button;
    /**
     * 当前用户对象。
     */
    protected TUserInfo userInfo;
    /**
     * Holds the latest download-complete receiver and is replaced by each downloadFile call.
     */
    protected BroadcastReceiver broadcastReceiver;
    /**
     * Request code passed to requestPermissions when location permission is missing.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;// 定位权限请求
    /**
     * Request code for the location-settings screen opened when GPS is off.
     */
    private static final int PRIVATE_CODE = 1315;// 开启GPS权限

    /**
     * Every permission in this array is requested together, although checkGpsEnabled checks only
     * fine location before asking.
     */
    static final String[] LOCATIONGPS = new String[]{

            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        this.activityContext = this;
        // Loads the user once at creation. requestPictures and any subclass code that uses
        // userInfo depend on this value.
        this.userInfo = SessionManager.getInstance().getUserInfo(this);
        // 内容延伸到状态栏下方，状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With LAYOUT_FULLSCREEN and LAYOUT_STABLE, content is laid out under the status bar.
            // The bar is then made transparent, so layouts must reserve their own top space.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * GPS on: on API 23 and later, if fine location is not granted, all three LOCATIONGPS
     * permissions are requested with code 100. GPS off: a toast appears and the system location
     * settings open with code 1315. Nothing is requested when permission is already granted or the
     * device is below API 23.
     */
    public void checkGpsEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // 获取地址权限。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(BaseActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(BaseActivity.this, LOCATIONGPS, BAIDU_READ_PHONE_STATE);
                }
            }
        } else {
            Toast.makeText(this, "系统检测到未开启GPS定位服务,请开启", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, PRIVATE_CODE);
        }
    }

    /**
     * Posts a query to the remote data URL for the Pic field of the current user's entry, and the
     * reply reaches onResultReceived. Any exception while building it, such as a null userInfo, is
     * caught and passed to onError2 instead.
     */
    public void requestPictures() {
        String url = ApiUrls.remoteDataUrl(this);
        try {
            // The user name is placed inside single quotes in the filter text, so for a user named
            // Li the filter is Xm = 'Li'.
            String strWhere = "Xm = '" + userInfo.getUserName() + "'";
            Map<String, String> map = new HashMap<>();
            map.put("view", "rftxl");
            map.put("filter", strWhere);
            map.put("fields", "Pic");
            map.put("user", userInfo.getAccount());
            getStringRequest(Request.Method.POST, url, map);

        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Uses the application context, so the queue does not hold on to the activity that created it.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    /**
     * Every request gets the same tag, so they can be matched as one group on the shared queue.
     */
    private <T> void addToRequestQueue(Request<T> req) {
        req.setTag("OfficeAutomatic");

        getRequestQueue().add(req);
    }

    /**
     * Plain string request with no body parameters and Volley's default retry policy. Failures are
     * logged and sent to onError2 with the error's localized message.
     */
    public void SendRequest(int method, String url) {
        StringRequest stringRequest = new StringRequest(method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("OfficeAutomatic", response);
                        onResultReceived(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("OfficeAutomatic", error.getMessage(), error);
                onError2(error.getLocalizedMessage());
            }
        });
        addToRequestQueue(stringRequest);
    }

    /**
     * Sends the map as form parameters through getParams. Errors are mapped to a text by errorText
     * and shown in a tip dialog, and the loading dialog is closed. The retry policy allows one
     * retry: the first attempt waits 10000 ms, and Volley grows the timeout by itself times 1.0,
     * so the retry waits 20000 ms.
     */
    public void getStringRequest(int method, String url, final Map<String, String> params) {
        StringRequest stringRequest = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                onResultReceived(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A null error is ignored, which also leaves any loading dialog open.
                if (error == null) {
                    return;
                }
                showErrorToast(errorText(error));
                dismissLoadingDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        // 设置超时时长
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        addToRequestQueue(stringRequest);
    }

    /** 请求失败时提示的话（页面 Fragment 也用） */
    static String errorText(VolleyError error) {
        // Order matters only for subclasses: NoConnectionError extends NetworkError, so it gets
        // the check-network text.
        if (error instanceof TimeoutError) {
            return "网络请求超时，请重试！";
        } else if (error instanceof ServerError) {
            return "服务器异常";
        } else if (error instanceof NetworkError) {
            return "请检查网络";
        } else if (error instanceof ParseError) {
            return "数据格式错误";
        }
        // Any other error falls back to its own message, which can be null.
        return error.getMessage();
    }

    /**
     * Used for login. On success the response goes to onResultReceived as usual; on failure the
     * loading dialog closes and errorTips picks a message from the HTTP status. Default retry
     * policy.
     */
    public void sendLoginRequest(int method, String url, final Map<String, String> params) {
        StringRequest stringRequest = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                onResultReceived(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("xys", "错误原因：" + error.toString());
                dismissLoadingDialog();
                errorTips(error);
            }
        }) {
            @Override
            protected com.android.volley.Response<String> parseNetworkResponse(NetworkResponse response) {
                //用于登录时获取返回的sessionid
                String sessionId = response.headers.get("Set-Cookie");
                // parseNetworkResponse runs on Volley's network thread before delivery. The cookie
                // is saved only when the header is present, keeping the text before the first
                // semicolon, so "SID=abc; Path=/" becomes "SID=abc".
                if (sessionId != null) {
                    BaseActivity.this.sessionId = sessionId.split(";")[0];
                }
                return super.parseNetworkResponse(response);
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        addToRequestQueue(stringRequest);
    }

    /**
     * Same form post as getStringRequest, plus a cookie header taken from sessionId. The timeout
     * is 10 s with one 20 s retry.
     */
    public void sendCookieRequest(int method, String url, final Map<String, String> params) {
        StringRequest stringRequest = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                onResultReceived(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error == null) {
                    return;
                }
                if (error instanceof TimeoutError) {
                    showErrorToast("网络请求超时，请重试！");
                    dismissLoadingDialog();
                } else if (error instanceof ServerError) {
                    // For this request a ServerError is treated as an empty query and shown as a
                    // short toast instead of an error dialog.
                    showShortToast("查询结果为空！");
                    dismissLoadingDialog();
                } else if (error instanceof NetworkError) {
                    showErrorToast(  "请检查网络");
                    dismissLoadingDialog();
                } else if (error instanceof ParseError) {
                    showErrorToast(  "数据格式错误");
                    dismissLoadingDialog();
                } else {
                    showErrorToast(error.getMessage());
                    dismissLoadingDialog();
                }
            }

        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // The header is added only after a login has stored a cookie; otherwise the
                // request goes out with no extra headers.
                if (!TextUtils.isEmpty(sessionId)) {
                    headers.put("cookie", "" + sessionId);
                }
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        addToRequestQueue(stringRequest);
    }

    /**
     * Form post with the same error texts as sendCookieRequest, except that a ServerError opens an
     * error dialog instead of a toast. The timeout is 10 s with one 20 s retry.
     */
    public void postStringRequestWithStatus(int method, String url, final Map<String, String> params) {
        StringRequest stringRequest = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                onResultReceived(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error == null) {
                    return;
                }
                if (error instanceof TimeoutError) {
                    showErrorToast(  "网络请求超时，请重试！");
                    dismissLoadingDialog();
                } else if (error instanceof ServerError) {
                    showErrorToast(  "查询结果为空");
                    dismissLoadingDialog();
                } else if (error instanceof NetworkError) {
                    showErrorToast(  "请检查网络");
                    dismissLoadingDialog();
                } else if (error instanceof ParseError) {
                    showErrorToast(  "数据格式错误");
                    dismissLoadingDialog();
                } else {
                    showErrorToast(error.getMessage());
                    dismissLoadingDialog();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        // 设置超时时长
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        addToRequestQueue(stringRequest);
    }

    /**
     * Same as postStringRequestWithStatus, except that a ServerError only closes the loading
     * dialog and shows nothing.
     */
    public void SendGetRequest2(int method, String url, final Map<String, String> params) {
        StringRequest stringRequest = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                onResultReceived(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error == null) {
                    return;
                }
                if (error instanceof TimeoutError) {
                    showErrorToast(  "网络请求超时，请重试！");
                    dismissLoadingDialog();
                } else if (error instanceof ServerError) {
                    // Here a server error is silent: the loading dialog closes and the user sees
                    // no message.
                    dismissLoadingDialog();
                } else if (error instanceof NetworkError) {
                    showErrorToast(  "请检查网络");
                    dismissLoadingDialog();
                } else if (error instanceof ParseError) {
                    showErrorToast(  "数据格式错误");
                    dismissLoadingDialog();
                } else {
                    showErrorToast(error.getMessage());
                    dismissLoadingDialog();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        // 设置超时时长
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        addToRequestQueue(stringRequest);
    }

    /**
     * The one-argument StringRequest constructor issues a GET. Failures go to onError2. The
     * timeout is 5000 ms with one retry, which Volley extends to 10000 ms.
     */
    public void SendStringRequest(String url) {
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        onResultReceived(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onError2(error.getLocalizedMessage());
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        addToRequestQueue(stringRequest);
    }

    /**
     * Builds a GET URL from the map and also returns the map from getParams. Failures go to
     * errorTips.
     */
    public void StringRequestWithGet(String url, final Map<String, String> params) {

        String postParam = "";
        // Entries are joined in the map's iteration order, each prefixed with "&". For {a=1, b=2},
        // postParam is "&a=1&b=2".
        for (Map.Entry<String, String> item : params.entrySet()) {
            postParam += "&" + item.getKey() + "=" + item.getValue();
        }
        // substring(1) drops the leading "&", giving url?a=1&b=2. With an empty map, postParam is
        // "" and substring(1, 0) throws StringIndexOutOfBoundsException.
        url += "?" + postParam.substring(1, postParam.length());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                onResultReceived(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorTips(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        addToRequestQueue(stringRequest);

    }

    /**
     * GET request whose parsed JSONArray is passed to onResultReceived. Default retry policy;
     * errors are logged and passed to onError2.
     */
    public void SendJsonArrayRequest(String url) {
        JsonArrayRequest stringRequest = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        onResultReceived(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("OfficeAutomatic", error.getMessage(), error);
                onError2(error.getLocalizedMessage());
            }
        });

        addToRequestQueue(stringRequest);
    }

    /**
     * Sends json as the request body with the given method, and the parsed JSONObject reply goes
     * to onResultReceived.
     */
    public void postJsonRequest(int method, String url, JSONObject json) {
        JsonObjectRequest stringRequest = new JsonObjectRequest(method, url, json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        onResultReceived(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("OfficeAutomatic", error.getMessage(), error);
                onError2(error.getLocalizedMessage());
            }
        });

        addToRequestQueue(stringRequest);
    }

    /**
     * Multipart upload of params and file parts. The replies go to onResultReceived, and errors go
     * to errorTips. The timeout is 5 s with one 10 s retry.
     */
    public void uploadFiles(int method, String url, final Map<String, String> params,
                                     final Map<String, ? extends FilePart> data) {
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(method, url, params, data, "file",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        onResultReceived(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorTips(error);
            }
        });
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        addToRequestQueue(multipartRequest);
    }

    /**
     * Identical to uploadFiles except that the fifth constructor argument is null instead of
     * "file".
     */
    public void uploadFilesWithPrefix(int method, String url, final Map<String, String> params,
                                     final Map<String, ? extends FilePart> data) {
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(method, url, params, data, null,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        onResultReceived(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorTips(error);
            }
        });
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        addToRequestQueue(multipartRequest);
    }

    /**
     * Only one loading dialog exists at a time: a call while loadingDialog is set does nothing.
     * The dialog cannot be cancelled by the user, so the code must close it with
     * dismissLoadingDialog.
     */
    protected void showLoadingDialog() {
        if (loadingDialog == null && context != null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            loadingDialog.setCancelable(false);
        }
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                // The field is cleared only when the dialog was showing.
                loadingDialog = null;
            }
        }
    }

    /**
     * Receives every successful response. The object is a String, JSONArray or JSONObject,
     * depending on which send method was used.
     */
    protected abstract void onResultReceived(Object data);

    /**
     * Receives error text from requestPictures, SendRequest, SendStringRequest,
     * SendJsonArrayRequest and postJsonRequest.
     */
    protected abstract void onError2(String sError);

    /**
     * Called by the handler for code 1044480 with status "succeed", and for codes 1044481,
     * 1044484, 1044485 and 1044486.
     */
    protected abstract void onBundleReceived(Bundle bundle);

    /**
     * Builds a code-1044480 message; the caller still has to send it. It uses handler, which
     * exists only after initHandler. The handler treats a status of "succeed" (any case) as
     * success and anything else as a failure to show in a dialog.
     */
    public Message getUpdateMessage(String status, String sTips, String keyName, String value) {
        Message msg = handler.obtainMessage(1044480);

        Bundle bundle = new Bundle();
        bundle.putString("sTips", sTips);
        bundle.putString("status", status);
        bundle.putString(keyName, value);

        msg.setData(bundle);
        return msg;
    }

    /**
     * Packs a list under "data" and the keyName text under "dataType". The what code is the
     * caller's, so the handler acts on it only if it matches one of its cases.
     */
    public Message getParcelableArrayListMessage(int what, String keyName,
                                                 ArrayList<Parcelable> parcelables) {
        Message msg = handler.obtainMessage(what);

        Bundle bundle = new Bundle();
        bundle.putString("dataType", keyName);
        bundle.putParcelableArrayList("data", parcelables);
        msg.setData(bundle);
        return msg;
    }

    /**
     * Single-object form of getParcelableArrayListMessage, using the same "dataType" and "data"
     * keys.
     */
    public Message getParcelableMessage(int what, String keyName, Parcelable parcelable) {
        Message msg = handler.obtainMessage(what);

        Bundle bundle = new Bundle();
        bundle.putString("dataType", keyName);
        bundle.putParcelable("data", parcelable);
        msg.setData(bundle);
        return msg;
    }

    /**
     * Builds a code-1044482 message, which the handler shows as an error dialog.
     */
    public Message getErrorMessage(String sTips) {
        Message msg = handler.obtainMessage(1044482);
        Bundle bundle = new Bundle();
        bundle.putString("status", "failed");
        bundle.putString("sTips", sTips);
        msg.setData(bundle);
        return msg;
    }

    /**
     * Builds a code-1044483 message, which the handler shows as an information dialog.
     */
    public Message getInfoMessage(String sTips) {
        Message msg = handler.obtainMessage(1044483);
        Bundle bundle = new Bundle();
        bundle.putString("sTips", sTips);
        msg.setData(bundle);
        return msg;
    }

    /**
     * The first of four empty hooks that onPostCreate calls in order; subclasses override the ones
     * they need.
     */
    public void onPreInit() {

    }

    public void onInitViews() {

    }

    public void onInitListeners() {

    }

    public void onInitData() {

    }

    /**
     * Creates the handler that turns coded messages into dialogs or onBundleReceived calls, then
     * runs AppInitializer with the application context. It is called at the end of onPostCreate.
     */
    public void initHandler() {
        // The no-argument Handler uses the calling thread's Looper. Called from onPostCreate, that
        // is the main thread, so dialogs can be shown from it.
        handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);

                Bundle bundle;

                switch (msg.what) {
                    case 1044480:
                        Log.i("UPDATE", msg.toString());
                        bundle = msg.getData();
                        String status = bundle.getString("status");
                        String sTips = bundle.getString("sTips");

                        // A missing status counts as failure. The dialog shows sTips, and
                        // onBundleReceived is not called.
                        if (status == null || !status.equalsIgnoreCase("succeed")) {
                            new AlertDialog.Builder(activityContext).setIcon(R.drawable.ok).setTitle("提示信息")
                                    .setMessage(sTips).setPositiveButton("确定", null).show();
                        } else {
                            onBundleReceived(bundle);
                        }

                        break;
                    case 1044482:
                        bundle = msg.getData();
                        String sErrorTips = bundle.getString("sTips");

                        new AlertDialog.Builder(activityContext).setIcon(R.drawable.error).setTitle("错误提示")
                                .setMessage(sErrorTips).setPositiveButton("确定", null).show();

                        break;
                    case 1044483:
                        bundle = msg.getData();
                        String sInfo = bundle.getString("sTips");

                        new AlertDialog.Builder(activityContext).setIcon(R.drawable.info).setTitle("提示信息")
                                .setMessage(sInfo).setPositiveButton("确定", null).show();

                        break;
                    // Codes 1044481, 1044484 and 1044486 add an infoType of interrogation, reply
                    // or clear to the bundle before passing it on; code 1044485 passes the bundle
                    // unchanged.
                    case 1044481:

                        bundle = msg.getData();
                        bundle.putString("infoType", "interrogation");
                        onBundleReceived(bundle);

                        break;
                    case 1044484:
                        bundle = msg.getData();
                        bundle.putString("infoType", "reply");
                        onBundleReceived(bundle);

                        break;
                    case 1044485:
                        bundle = msg.getData();
                        onBundleReceived(bundle);
                        break;
                    case 1044486:
                        bundle = msg.getData();
                        bundle.putString("infoType", "clear");
                        onBundleReceived(bundle);
                        break;

                    default:
                        break;
                }
            }
        };
        AppInitializer.getInstance().init(getApplicationContext());
    }

    /**
     * 完成对变量的初始化工作。
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The four hooks run before initHandler, so code inside them cannot use handler or the
        // Message builders that depend on it.
        this.onPreInit();
        this.onInitViews();
        this.onInitListeners();
        this.onInitData();
        this.initHandler();
    }

    /**
     * Double-back exit, only when setExit(true) was called. Example: a press at t=10000 shows the
     * hint and records 10000; a press at 11500 is 1500 ms later, within 2000, so the activity
     * finishes. A press at 12500 would show the hint again. Other keys, and back while isExit is
     * false, use the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && this.isExit) {
            if ((System.currentTimeMillis() - this.mExitTime) > 2000) {
                this.showShortToast("再按一次退出程序");
                this.mExitTime = System.currentTimeMillis();
            } else {
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示短时间的信息提示。
     *
     * @param message 要显示的信息。
     */
    protected void showShortToast(final String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void setExit(boolean mIsExit) {
        this.isExit = mIsExit;
    }

    /**
     * Draws text lines and an optional drawable in the bottom-right corner of a copy of src. The
     * source is returned unchanged when there is no text and logo is 0.
     */
    public Bitmap createWatermark(Context context, Bitmap src, int logo, String... content) {
        if ((content == null || content.length == 0) && logo == 0) {
            return src;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        float boundHeight = 0.0f;
        Bitmap watermark = null;
        float within10 = 0.0f;
        // Drawing happens on a new ARGB_8888 bitmap the size of src, so src itself is never
        // changed.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);


        if (content != null && content.length > 0) {
            Paint paint = new Paint();
            Rect bounds = new Rect();
            paint.setTextSize(20f);
            paint.setShadowLayer(0.5f, 0f, 1f, 0xFF000000);
            paint.setAntiAlias(true);
            // i counts down from the number of lines, so earlier lines sit higher. With three
            // lines, the baselines are at height − textHeight − 60, −40 and −20. Empty items are
            // skipped without decrementing i.
            int i = content.length;
            for (String item : content) {
                if (TextUtils.isEmpty(item)) {
                    continue;
                }
                paint.getTextBounds(item, 0, item.length(), bounds);
                paint.setColor(0xFFFF0000);
                // Right-aligns each line with a 10 px margin. A 200 px-wide line on a 1080 px
                // image starts at x = 870.
                within10 = width - bounds.width() - 10;

                boundHeight = height - bounds.height() - 20 * i;
                Log.i("OfficeAutomatic", "X=" + within10 + ",Y" + boundHeight + ",text=" + item);
                canvas.drawText(item, within10, boundHeight, paint);
                i--;
            }
        }

        //水印图片的宽度，不超过图片宽度的三分之一，高度，不超过图片高度的三分之一，否则不加载水印图片

        if (logo != 0) {
            watermark = BitmapFactory.decodeResource(context.getResources(), logo);
            // A logo wider than a third of the width, or taller than a third of the height, makes
            // the method return src, which also drops any text already drawn.
            if (watermark.getWidth() > width / 3 || watermark.getHeight() > height / 3) {
                return src;
            }
            // The logo is placed 20 px above the baseline of the last text line drawn, with its
            // right edge 10 px from the right side.
            canvas.drawBitmap(watermark, width - watermark.getWidth() - 10, boundHeight
                    - watermark.getHeight() - 20, null);
        }
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * Saves the bitmap as a JPEG at quality 100 and returns the path. The path is returned even
     * when writing failed, because exceptions are only printed.
     */
    public String saveFile(Bitmap mBitmap, String bitName) {
        FileOutputStream fOut = null;
        // A directory named bitName is created under the app's external files directory, and the
        // file of the same name goes inside it. For "a.jpg" the result is <files>/a.jpg/a.jpg.
        File folder = new File(getExternalFilesDir(null), bitName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String finalName = folder.getAbsolutePath() + "/" + bitName;
        try {
            fOut = new FileOutputStream(finalName);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            Log.i("OfficeAutomatic", "保存图片到sdcard卡成功.");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return finalName;
    }


    //文本框获取
    public String getText(View view) {

        // Returns the text of a view, or null when there is nothing to read.
        if (view == null) {
            return null;
        }
        // EditText is a TextView, so it is handled here: non-empty text is returned, and empty
        // text falls through to null.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (!TextUtils.isEmpty(textView.getText())) {
                return textView.getText().toString();
            }
        }
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            // Position 0 counts as no selection, so a spinner left on its first entry yields null.
            if (spinner.getSelectedItemPosition() != 0) {
                return spinner.getSelectedItem().toString();
            }
        }
        if (view instanceof EditText) {
            EditText editView = (EditText) view;
            if (!TextUtils.isEmpty(editView.getText())) {
                return editView.getText().toString();
            }
        }
        return null;
    }

    /**
     * Shows the loading dialog, initialises the QbSdk environment, and queues a DownloadManager
     * job. The job goes to the "file" folder of the app's external files directory over Wi-Fi or
     * mobile data, with a notification that stays after completion. A receiver is then registered
     * to open the file when the job finishes.
     */
    public void downloadFile(String url, String filename) {


        showLoadingDialog();
        QbSdk.initX5Environment(this, null);
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //指定下载目录及文件名
        request.setDestinationInExternalFilesDir(this, "file", filename);
        //指定下载网络类型
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        //设置通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        request.setTitle(filename + "正在下载");
        // The id returned here is the only link between this download and its completion
        // broadcast.
        long downloadId = downloadManager.enqueue(request);

        listener(filename, downloadManager, downloadId);
    }

    /**
     * 广播接听下载完成，开始打开查看
     */
    private void listener(final String filename, DownloadManager downloadManager, final long downloadId) {
        // The receiver is registered dynamically and stored in broadcastReceiver, replacing any
        // earlier one.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // The completion broadcast fires for every download. Broadcasts whose id,
                // defaulting to −1, differs from this job's id are ignored.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // The receiver unregisters itself first, so it handles only one completion. The
                // loading dialog then closes.
                unregisterReceiver(this);
                dismissLoadingDialog();
                Toast.makeText(getApplicationContext(), filename + " 下载完成!", Toast.LENGTH_LONG).show();
                // The file is opened from a fixed path under external storage that ends in
                // files/file/ plus filename, the same folder the request was given.
                String path = Environment.getExternalStorageDirectory().toString() + "/Android/data/com.oa.android.rf.officeautomatic/files/file/" + filename;
                QbSdk.openFileReader(BaseActivity.this, path, null, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        };
        registerReceiver(broadcastReceiver, filter);
    }

    /**
     * 公文附件列表：点一项即下载并打开该附件
     */
    public void showAttachments(ListView listView, final List<FileInfo> attachments) {
        // Sizes the list to show every row at once, then makes a click download the clicked
        // attachment.
        listView.setAdapter(new AttachmentListAdapter(this, attachments));
        setListViewHeightBasedOnChildren(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FileInfo attachment = attachments.get(position);
                String fileName = attachment.getFileName();
                String filePath = attachment.getFilePath();
                // The stored path is cut from the first "GwFj" onward and resolved by
                // ApiUrls.buildUrl. For example, D:/data/GwFj/docs/a.doc becomes GwFj/docs/a.doc.
                // A path without "GwFj" makes indexOf return −1, and substring throws.
                filePath = ApiUrls.buildUrl(BaseActivity.this, filePath.substring(filePath.indexOf("GwFj"), filePath.length()));
                downloadFile(filePath, fileName);
            }
        });
    }

    /**
     * 重写ListView 的高度，用于解决ListView在ScrollView中无法完全显示的问题
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter, the height is left as it is.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Passing 0 for both measure specs measures with UNSPECIFIED, so each row reports its
            // natural height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds a divider between each pair of rows. Three rows of 100 px with a 2 px divider give
        // 300 + 2 × 2 = 304 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        //主要是此处，加上了ListView中布局的marginTop
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);

        listView.setLayoutParams(params);
    }


    /**
     * 使用自定义的提示框相关
     */
    protected void showErrorToast(String message) {
        String type = "wrong";
        showTipDialog(message, type);
    }

    /**
     * Shows a custom dialog built from common_toast. "wrong" and "right" (any case) pick the icon,
     * and any other type keeps the layout's own image. The dialog and button are stored in fields,
     * so each call replaces the previous ones.
     */
    protected void showTipDialog(String message, String tipType) {

        //选择对应png
        View layout = LayoutInflater.from(this).inflate(R.layout.common_toast, null);
        // The dialog is created but not shown until the icon and button listener are set.
        dialog = new android.app.AlertDialog.Builder(this).setView(layout).create();
        TextView text = (TextView) layout.findViewById(R.id.toast_text);
        text.setText(message);
        if ("wrong".equalsIgnoreCase(tipType)) {
            ImageView imageView = (ImageView) layout.findViewById(R.id.iv_tipImage);
            imageView.setImageResource(R.drawable.dhtb_wrong);
        } else if ("right".equalsIgnoreCase(tipType)) {
            ImageView imageView = (ImageView) layout.findViewById(R.id.iv_tipImage);
            imageView.setImageResource(R.drawable.dhtb);
        }
        //为控件及标题设置相应事件处理和属性
        button = (Button) layout.findViewById(R.id.wzdl);
        LinearLayout layoutTk = (LinearLayout) layout.findViewById(R.id.layout_tk);
        ItemClickListener listener = new ItemClickListener();
        button.setOnClickListener(listener);
        // The window exists only after show, so its width is changed afterwards.
        dialog.show();
        android.view.WindowManager.LayoutParams params =
                dialog.getWindow().getAttributes();
        dialog.setCanceledOnTouchOutside(false);
        // The width is fixed at 700 pixels, whatever the screen size; the height wraps the
        // content.
        params.width = 700;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

    }

    /**
     * Inner class, so it reads the activity's current dialog and button fields.
     */
    class ItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only the button of the most recent tip dialog closes it.
            if (v == button) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Picks an error dialog from the HTTP status when there is a response, or from the exact error
     * class when there is none. The message variable is only logged.
     */
    private void errorTips(VolleyError error) {
        String message = "Unknown error";

        NetworkResponse response = error.networkResponse;
        if (response == null) {
            // getClass().equals matches exact classes only, so subclasses of TimeoutError or
            // NoConnectionError get the generic text.
            if (error.getClass().equals(TimeoutError.class)) {
                message = "连接超时";
                showErrorToast("请求网络超时！");
            } else if (error.getClass().equals(NoConnectionError.class)) {
                message = "无法连接服务器";
                showErrorToast("网络连接失败！");
            } else {
                showErrorToast("网络请求异常！");
            }
        } else {
            // The body is decoded with the platform's default charset.
            String result = new String(response.data);

            try {
                if (response.statusCode == 404) {
                    showErrorToast("404,打不开网页了！");
                } else if (response.statusCode == 401) {
                    showErrorToast("401,请重新登录！");
                } else if (response.statusCode == 400) {
                    showErrorToast("400,请检查您的输入是否有误！");
                } else if (response.statusCode == 500) {
                    // A 500 body must be JSON with status and message keys. If it is not,
                    // getString throws before the toast and no dialog is shown; only the exception
                    // text is logged.
                    JSONObject response2 = new JSONObject(result);

                    String status = response2.getString("status");
                    String msg = response2.getString("message");
                    showErrorToast("500,服务器异常！");
                    Log.e("Error Status", status);
                    Log.e("Error Message", msg);
                    message = msg + " Something is getting wrong";
                } else {
                    showErrorToast("网络请求异常！");
                }
            } catch (JSONException e) {
                message = "Unknown error" + e.getMessage();
            }
        }
        Log.i("Error", message);
    }

    public String getCurrentTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date.getTime());
    }

    /**
     * Subtracts 120000 ms from the current time, so 10:05:30 becomes 10:03:30 in yyyy-MM-dd
     * HH:mm:ss form.
     */
    public String getTimeTwoMinutesAgo() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date.getTime() - 1000 * 60 * 2);
    }

    /**
     * Writes today's date into the view, using a pattern with Chinese year, month and day
     * characters.
     */
    public static void setDate(TextView dateView) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        dateView.setText(sdf.format(date));
    }
}
