/*
 * Shows a notice page in a WebView, then runs a fixed chain of server requests about the logged-in
 * user's exam order. onCreate starts the notice query, and each handler parses its reply and, on
 * success, starts the next request: notice, exam order lookup, payment query, completion submit,
 * payment info. The requestType field records which request is outstanding, and onResultReceived
 * dispatches on it, so requests have to go out one at a time. The buttons let the user leave,
 * agree (opening DeclareKhwAppointmentActivity) or decline (a toast).
 */
package com.oa.android.rf.officeautomatic.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;

import app.log.Logger;
import app.office.ApiUrls;
import app.office.common.core.lib.util.HtmlUtils;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考试报名须知
 */
public class DeclareAppointmentXzActivity extends BaseActivity {
    /**
     * 当前页面实例
     */
    public static Activity currentActivity;
    /**
     * These four views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    LinearLayout back;
    TextView titleName;
    WebView tv_content;
    TextView agree;//同意按钮
    /**
     * Set from the exam order reply and reused by the payment query, completion submit and payment
     * info requests.
     */
    private String orderNo;//预约号
    /**
     * -1 until requestNotice runs; any value outside 1 to 5 makes onResultReceived ignore the
     * reply.
     */
    private int requestType = -1;//请求类型 1须知;2查询考试预约;3查询是否支付信息;4提交完成接口之后的回调;5获取支付信息


    /**
     * 处理提交结果
     */
    private void handleConfirmResponse(String result) {
        // Each handler hides the dialog shown by its request before parsing, so a malformed reply
        // still dismisses it.
        dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);

            String status = jsonObject.optString("status");
            // Only a status of success, in any letter case, continues to the payment info request;
            // optString yields an empty string when status is absent, which ends the chain.
            if ("success".equalsIgnoreCase(status)) {
                requestPayInfo();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleQueryPayResponse(String result) {
        dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);

            // getInt throws when return_code is missing or not numeric and the catch ends the
            // chain; any code other than 0 also stops here.
            int resultCode = jsonObject.getInt("return_code");
            if (resultCode == 0) {
                submitPayConfirm();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void requestNotice() {
        requestType = 1;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<>();

            // Asks for all fields of the RFV_NoticeTip view, sent as one JSON string under the
            // form key jo.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fields", "*");
            jsonObject.put("view", "RFV_NoticeTip");

            map.put("jo", jsonObject.toString());


            showLoadingDialog();
            getStringRequest(1, url, map);
        } catch (Exception e) {
            // onError2 is overridden with an empty body in this class, so a failure while building
            // the request shows nothing.
            onError2("系统异常:" + e.getLocalizedMessage());
        }

    }

    private void handleExamOrderResponse(String result) {
        dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);

            String status = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                // data holds a JSON array encoded as a string, so it is parsed a second time; only
                // the first row is read, and an empty array throws and is caught, ending the
                // chain.
                JSONArray dataJSONArray = new JSONArray(jsonObject.getString("data"));
                JSONObject dataJSONArrayJSONObject = dataJSONArray.getJSONObject(0);
                // The payment steps run only when the first row's PxLb equals this exact text; any
                // other value stops the chain after the lookup.
                if(dataJSONArrayJSONObject.optString("PxLb").equals("经营性道路旅客运输驾驶员")){
                    orderNo = dataJSONArrayJSONObject.optString("OrderNo"); //预约号
                    if(orderNo!=null){
                        requestQueryPay(orderNo);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 须知返回的结果函数
     */
    private void handleNoticeResponse(String result) {
        dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray dataJSONArray = new JSONArray(jsonObject.getString("data"));
                JSONObject dataJSONArrayJSONObject = dataJSONArray.getJSONObject(0);
                String content = dataJSONArrayJSONObject.optString("content");
                content = HtmlUtils.toHtml(content);
                // An empty base URL renders the converted HTML directly; tv_content must already
                // carry setupWebView's settings when this reply is handled.
                tv_content.loadDataWithBaseURL("", content,
                        "text/html", "UTF-8", "");
                // The exam order lookup starts only after a successful notice reply and overwrites
                // requestType with 2.
                requestExamOrder();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void handlePayInfoResponse(String result) {
        dismissLoadingDialog();
        try {
            // 只解析返回结果，不做后续处理
            new JSONObject(result).optString("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void requestPayInfo() {
        requestType = 5;
        try {
            // Unlike the query and submit calls, this request and requestQueryPay pass no form
            // map; the order number travels as the order_no query parameter.
            String url = ApiUrls.buildUrl(this, "drvsq//pay/push/payInfo.do?order_no=" + orderNo);
            showLoadingDialog();
            getStringRequest(1, url, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestQueryPay(String orderNo){
        requestType = 3;
        try {
            String url = ApiUrls.buildUrl(this, "drvsq//pay/queryPay.do?order_no=" + orderNo);
            showLoadingDialog();
            getStringRequest(1, url, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitPayConfirm() {
        requestType = 4;
        JSONObject jo01 = new JSONObject();
        try {
            // The same order number is sent as both OrderNo and SfSjBh to the up_PxKs_JfSq_JfWc_Yz
            // call.
            jo01.put("OrderNo", orderNo);
            jo01.put("SfSjBh", orderNo);

            JSONObject joSubmit = new JSONObject();
            joSubmit.put("name", "up_PxKs_JfSq_JfWc_Yz");
            joSubmit.put("params", jo01);

            String url = ApiUrls.submitUrl(this);
            Map<String, String> map = new HashMap<>();
            map.put("jo", joSubmit.toString());


            showLoadingDialog();
            getStringRequest(1, url, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupWebView() {
        WebSettings webSettings = tv_content.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // Text is drawn at 85 percent of its normal size.
        webSettings.setTextZoom(85);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Replaced by NARROW_COLUMNS further down, which is the layout algorithm that stays in
        // effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);

        // Picks a default zoom from screen density: 120 dpi gives CLOSE, 160 gives MEDIUM, 213,
        // 240 and 320 give FAR, and any other value, e.g. 480, falls back to MEDIUM.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int densityDpi = dm.densityDpi;
        Logger.debug("maomao", "densityDpi = " + densityDpi);
        WebSettings.ZoomDensity zoomDensity;
        switch (densityDpi) {
            case 120:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case 160:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case 240:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
            case 320:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
            case 213:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
            default:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        }

        webSettings.setDefaultZoom(zoomDensity);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        tv_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Re-enables JavaScript after each page, matching the earlier settings.
                WebSettings settings = view.getSettings();
                settings.setJavaScriptEnabled(true);
                super.onPageFinished(view, url);

            }

            // Returning true keeps the WebView from following any link, so taps on links in the
            // notice do not navigate.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error shows a toast before the default handling runs.
                showErrorToast("加载失败");
                super.onReceivedError(view, errorCode, description, failingUrl);

            }
        });


    }
    @Override
    protected void onError2(String result) {

    }

    /**
     * Nothing is read from the incoming bundle.
     */
    @Override
    protected void onBundleReceived(Bundle bundle) {

    }



    /**
     * Also called from handleNoticeResponse; it reads userInfo, which onCreate assigns, so it must
     * not run before onCreate.
     */
    public void requestExamOrder() {
        requestType = 2;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<>();

            JSONObject jsonObject = new JSONObject();//外部对象

            JSONObject filter = new JSONObject();
            // Matches rows with Zt equal to 0 whose SfZh is the current account; the filter is
            // nested as a string, not as a JSON object.
            filter.put("Zt", "0");
            filter.put("SfZh", userInfo.getAccount());

            jsonObject.put("filter", filter.toString());
            jsonObject.put("fields", "*");
            jsonObject.put("view", "RFPxKsf_Yz");

            map.put("jo", jsonObject.toString());
            // The account is also sent separately as the user form field.
            map.put("user", userInfo.getAccount());


            showLoadingDialog();
            getStringRequest(1, url, map);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    @Override
    protected void onResultReceived(Object result) {
        if (requestType == 1) {
            handleNoticeResponse(result.toString());
        } else if (requestType == 2) {
            handleExamOrderResponse(result.toString());
        }else if (requestType == 3) {
            handleQueryPayResponse(result.toString());
        }else if (requestType == 4) {
            handleConfirmResponse(result.toString());
        }else if (requestType == 5) {
            handlePayInfoResponse(result.toString());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_appointment_xz);
        ButterKnife.bind(this);
        // The static field keeps pointing at this instance after it finishes, until another
        // onCreate replaces it.
        currentActivity = this;
        userInfo = SessionManager.getInstance().getUserInfo(this);
        titleName.setText("从业资格考试须知");
        // setupWebView runs right after the notice request starts; its settings must be in place
        // before that reply is handled to affect the loaded notice.
        requestNotice();
        setupWebView();
    }
    @OnClick({R.id.back, R.id.xz_agree, R.id.xz_unagree})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xz_agree:
                startActivity(new Intent(DeclareAppointmentXzActivity.this, DeclareKhwAppointmentActivity.class));
                break;
            case R.id.xz_unagree:
                Toast.makeText(DeclareAppointmentXzActivity.this, "请阅读预约须知，同意才能进入考试预约页面", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
