/*
 * Starts a practice test. A tap on start_test sends one request that names a server procedure and
 * passes the user's account as SfZh. If the reply's status is success, the screen opens
 * DeclareRoadBeingTestActivity. The request goes out through BaseActivity's getStringRequest, and
 * the reply comes back through onResultReceived, so that callback is the only link between sending
 * and handling. userInfo is loaded in onCreate and is read when the request is built.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;

import app.office.ApiUrls;
import app.office.SessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeclareRoadPracticeTestActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_declare_road_practice_test);
            ButterKnife.bind(this);
            titleName.setText("模拟考试");
            // Loaded once from the session; requestStartTest reads the account number from it.
            userInfo = SessionManager.getInstance().getUserInfo(this);
        }
    private void requestStartTest() {
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("SfZh", userInfo.getAccount());
            // The body is wrapped twice: the procedure name and its params object go into
            // requestJson, which is then sent as one string under the single form key jo.
            JSONObject requestJson = new JSONObject();
            requestJson.put("name", "up_YzDrvMnKs_MakeSj");
            requestJson.put("params", parameter);
            String url = ApiUrls.submitUrl(this);
            Map<String, String> params = new HashMap<>();
            params.put("jo", requestJson.toString());

            // The reply is not returned here; BaseActivity delivers it later to onResultReceived.
            getStringRequest(1, url, params);
        } catch (Exception e) {
            // Any failure while building the JSON is only logged, so the tap then has no visible
            // effect.
            e.printStackTrace();
        }
    }
    private void requestStartData(String data) {
        try {
            JSONObject isSuccessJson = new JSONObject(data);
            // status is matched without regard to case; any other value shows the server's reason
            // text as an error toast.
            if ("success".equalsIgnoreCase(isSuccessJson.getString("status"))) {
                Intent startTest=new Intent(this,DeclareRoadBeingTestActivity.class);
                startActivity(startTest);

            } else {
                showErrorToast(isSuccessJson.getString("reason"));
            }
            // Runs after either branch, once the reply has parsed.
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @OnClick({R.id.back, R.id.start_test})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.start_test:
                requestStartTest();
                break;
        }
    }
    @Override
    protected void onResultReceived(Object data) {
        // Each result for this activity is treated as the start-test reply, since requestStartTest
        // is the only request it sends.
        requestStartData(data.toString());
    }

    /**
     * Errors and received bundles are ignored on this screen.
     */
    @Override
    protected void onError2(String exception) {
    }

    @Override
    protected void onBundleReceived(Bundle data) {
    }

}
