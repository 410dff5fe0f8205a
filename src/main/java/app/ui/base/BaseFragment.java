/*
 * Gives page fragments a shared Volley request queue, a blocking loading dialog, toasts and the
 * saved user. Subclasses call sendRequest or uploadFiles, and a successful string answer comes
 * back through onResponse(int, Object), which by default forwards to onResponse(Object). Any
 * failed request hides the loading dialog and toasts an error text. The queue is made on the first
 * request and stopped in onDestroy. refreshUser queries the user's record again and writes its two
 * authority strings back to the session store.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.oa.android.rf.officeautomatic.view.LoadingDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.bean.TUserInfo;
import app.office.ApiUrls;
import app.office.SessionManager;

/**
 * 各页面 Fragment 的基类：请求队列、加载框、提示和当前用户。请求的应答交给 onResponse。
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach and null before the fragment is attached.
     */
    protected Context context;
    /**
     * Read from SessionManager once per attach; saveUser writes to the session store but never
     * updates this field.
     */
    protected TUserInfo userInfo;
    /**
     * The host activity's "type" intent extra, or null when the extra is absent or no activity is
     * attached.
     */
    protected String type;
    /**
     * Null until the first request and again after onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * Non-null only between showLoading and hideLoading, because hideLoading always clears it.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.userInfo = SessionManager.getInstance().getUserInfo(context);
        if (getActivity() != null) {
            this.type = getActivity().getIntent().getStringExtra("type");
        }
    }

    @Override
    public void onDestroy() {
        // Once the queue is stopped and cleared, any later request would build a new queue through
        // getRequestQueue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /** 服务器应答（请求成功时调用）。 */
    protected void onResponse(Object result) {
    }

    /** 服务器应答，连同发出该请求时给的请求类型：同时在途的几个请求各自带回自己的类型。 */
    protected void onResponse(int requestType, Object result) {
        // Subclasses that send only one kind of request can override the one-argument form and
        // ignore the type.
        onResponse(result);
    }

    /**
     * Built lazily from the application context, so the first request needs an attached activity
     * or getActivity() is null here.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        return requestQueue;
    }

    private <T> void addToRequestQueue(Request<T> req) {
        // Every request sent from this class carries the same tag.
        req.setTag("OfficeAutomatic");
        getRequestQueue().add(req);
    }

    private Response.Listener<String> listener(final int requestType) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The listener captures the requestType given when the request was built, so
                // several requests in flight each report their own type.
                BaseFragment.this.onResponse(requestType, response);
            }
        };
    }

    private Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The loading dialog is hidden only on failure; on success, hiding it is left to
                // the subclass's onResponse.
                hideLoading();
                showToast(BaseActivity.errorText(error));
            }
        };
    }

    protected void sendRequest(int method, String url, final Map<String, String> params) {
        // Requests sent without a type answer with -1.
        sendRequest(method, url, params, -1);
    }

    protected void sendRequest(int method, String url, final Map<String, String> params, int requestType) {
        StringRequest request = new StringRequest(method, url, listener(requestType), errorListener()) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley sends these params as a form body only for methods that carry a body,
                // such as POST.
                return params;
            }
        };
        // 10000 ms timeout and one retry with multiplier 1.0, so Volley gives the retry 10000 +
        // 10000 × 1.0 = 20000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        addToRequestQueue(request);
    }

    protected void uploadFiles(int method, String url, Map<String, String> params, Map<String, ? extends FilePart> files) {
        // Upload answers always come back with request type -1 and go through the same listener
        // and error path.
        VolleyMultipartRequest request = new VolleyMultipartRequest(method, url, params, files, "file",
                listener(-1), errorListener());
        // 5000 ms timeout and one retry; the retry gets 5000 + 5000 × 1.0 = 10000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        addToRequestQueue(request);
    }

    protected void showLoading() {
        // A dialog is made only when none exists, so repeated calls never stack dialogs; a
        // detached fragment shows none.
        if (loadingDialog == null && getActivity() != null) {
            loadingDialog = new LoadingDialog(getActivity());
            // Not cancelable, so the user cannot dismiss it; only hideLoading closes it.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showLoading always builds a
        // fresh one.
        loadingDialog = null;
    }

    protected void showToast(String message) {
        // Toasts asked for while the fragment is detached are dropped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void setCurrentDate(TextView dateView) {
        BaseActivity.setDate(dateView);
    }

    /**
     * 按用户名重新读取用户记录（权限位可能已变），并保存。
     */
    protected void refreshUser(String userName) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("view", "RFYh");
            // The filter is itself a JSON string nested as a string value inside jo.
            jo.put("filter", new JSONObject().put("yhmc", userName).toString());
            jo.put("fields", "*");
            Map<String, String> params = new HashMap<>();
            params.put("jo", jo.toString());
            // No retry policy is set here, so Volley's DefaultRetryPolicy applies.
            StringRequest request = new StringRequest(Request.Method.POST, ApiUrls.cpxQueryUrl(getActivity()),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // This answer goes to saveUser and not to onResponse, so subclasses
                            // never see it.
                            saveUser(response);
                        }
                    }, errorListener()) {
                @Override
                protected Map<String, String> getParams() {
                    return params;
                }
            };
            addToRequestQueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveUser(String response) {
        try {
            JSONObject jo = new JSONObject(response);
            JSONArray data = jo.optJSONArray("data");
            TUserInfo user = SessionManager.getInstance().getUserInfo(getActivity());
            // The stored user is changed only when status equals "success" in any letter case,
            // data has at least one row, and a saved user exists.
            if ("success".equalsIgnoreCase(jo.optString("status")) && data != null && data.length() > 0 && user != null) {
                JSONObject row = data.getJSONObject(0);
                // optString falls back to the current value, so a missing qxitem or qxbtn column
                // keeps the old authority string.
                user.setItemAuthority(row.optString("qxitem", user.getItemAuthority()));
                user.setBtnAuthority(row.optString("qxbtn", user.getBtnAuthority()));
                SessionManager.getInstance().saveUserInfo(getActivity(), user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
