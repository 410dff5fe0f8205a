/*
 * Shows the description of one attachment type as HTML. The type from the intent serves as the
 * title and as the cs1 key of a sys_param query, and the first row's cs2 is loaded into the
 * WebView. Line1 is shown only for state "2". On xz_agree, an intent with action "1" carrying the
 * type is broadcast, and then the screen closes.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oa.android.rf.officeautomatic.R;

import app.office.ApiUrls;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请材料说明页：按附件类型（extra "type"）显示该材料的要求和示例。
 * state "1" 只查看；state "2" 为上传前的说明，"同意"后广播 "1"（带 type），申请页收到后打开上传框。
 */
public class DeclareWebViewActivity extends BaseActivity {

    TextView titleName;
    LinearLayout back;
    WebView content;
    ScrollView scrollview;
    LinearLayout Line1;

    /**
     * The type is set once in onCreate and reused as the title, the query key and the broadcast
     * extra.
     */
    private String type;
    private String state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_web_view);
        ButterKnife.bind(this);
        userInfo = SessionManager.getInstance().getUserInfo(this);
        type = getIntent().getStringExtra("type");
        state = getIntent().getStringExtra("state");
        titleName.setText(type);
        // "2".equals(state) is null-safe, so a missing or unknown state hides Line1.
        Line1.setVisibility("2".equals(state) ? View.VISIBLE : View.GONE);
        requestDescription();
    }

    /**
     * 查询该附件类型的材料说明
     */
    private void requestDescription() {
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject filter = new JSONObject();
            // The filter picks sys_param rows with lb FjSl and cs1 equal to the type, and only cs1
            // and cs2 are returned. The filter is sent as a string nested inside jo.
            filter.put("lb", "FjSl");
            filter.put("cs1", type);
            JSONObject jo = new JSONObject();
            jo.put("filter", filter.toString());
            jo.put("fields", "cs1,cs2");
            jo.put("view", "sys_param");
            params.put("jo", jo.toString());
            params.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    @Override
    protected void onResultReceived(Object result) {
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(result.toString());
            if ("success".equalsIgnoreCase(json.optString("status"))) {
                // data is a JSON array in string form, so it is parsed again. Only row 0 is used.
                // An empty array makes getJSONObject(0) throw JSONException, which is logged, and
                // the page stays blank.
                JSONArray data = new JSONArray(json.optString("data"));
                String html = data.getJSONObject(0).optString("cs2");
                // The HTML is rendered as UTF-8 text/html with empty base and history URLs.
                content.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
            } else {
                showErrorToast(json.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onError2(String error) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xz_agree:
                // The broadcast action is the bare string "1". A receiver must filter on that
                // action and read the type extra.
                sendBroadcast(new Intent("1").putExtra("type", type));
                finish();
                break;
            default:
                break;
        }
    }
}
