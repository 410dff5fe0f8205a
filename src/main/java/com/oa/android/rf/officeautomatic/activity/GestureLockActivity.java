/*
 * Signs a user in with a drawn gesture pattern, reusing the request, dialog and saved-text helpers
 * inherited from LoginActivity. onCreate takes the account name from the launching intent and
 * registers this activity as the GestureLockView listener. When a pattern is finished, onComplete
 * posts the name and pattern to the gesture login endpoint, and the reply returns through
 * onResultReceived into handleLoginResponse. A successful reply becomes a TUserInfo, navigates on
 * and is stored in the session. A rejected one shows the server's reason and clears the drawn
 * pattern for another try.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;
import com.wangnan.library.GestureLockView;

import app.bean.TUserInfo;
import app.office.ApiUrls;
import app.office.SessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GestureLockActivity extends LoginActivity implements com.wangnan.library.listener.OnGestureLockListener {
    /**
     * Taken from a separately inflated login layout that is never displayed. It only carries the
     * saved username text for restoreSavedText and saveText.
     */
    AutoCompleteTextView usernameView;
    // 标题栏左侧返回按钮
    LinearLayout backButton;
    // 标题栏中部TextView
    TextView titleView;

    TextView currentPasswordText;

    GestureLockView gestureLockView;
    /**
     * The account name sent with the gesture. It stays null when the intent has no extras and is
     * then sent as null.
     */
    String username;
    protected Context context3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_lock1);
        context3 = this;
        backButton = (LinearLayout) this.findViewById(R.id.back);
        titleView = (TextView) this.findViewById(R.id.tv_title);
        titleView.setText("手势登录");
        // The login layout is inflated without a parent only to obtain a username field, so this
        // view is not part of this screen.
        usernameView = (AutoCompleteTextView) LayoutInflater.from(this).inflate(R.layout.activity_login, null).findViewById(R.id.username);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            username = bundle.getString("username");
        }
        restoreSavedText("username", usernameView);
        currentPasswordText = (TextView) this.findViewById(R.id.tv_current_passord);

        gestureLockView = (GestureLockView) this.findViewById(R.id.glv);
        // The painter and the listener are set here, before the user can draw, so that completed
        // patterns reach onComplete.
        gestureLockView.setPainter(new com.wangnan.library.painter.GestureLockPainter());
        gestureLockView.setGestureLockListener(this);

        onInitData();
    }


    @Override
    public void onInitData() {
        backButton.setOnClickListener(new BackClickListener());
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onProgress(String currentPassword) {
    }


    /**
     * Only the back button uses this listener, and the check stops any other view from closing the
     * screen.
     */
    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == backButton) {
                finish();
            }
        }

    }

    @Override
    public void onInitViews() {

    }

    @Override
    protected void onResultReceived(Object result) {
        // Every reply is treated as a login response because this screen sends only the gesture
        // login request.
        handleLoginResponse(result.toString());
    }

    @Override
    protected void onError2(String error) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    /*
    * 解析登录返回的信息
    * */
    private void handleLoginResponse(String result) {
        // The dialog is dismissed up front so it closes even when parsing below throws a
        // JSONException.
        dismissLoadingDialog();
        try {
            JSONObject jsonResult = new JSONObject(result);
            if ("success".equalsIgnoreCase(jsonResult.getString("status"))) {
                TUserInfo userInfo = new TUserInfo();
                // getString throws if any of these keys is missing. The exception then ends the
                // success branch in the catch, without navigating or saving.
                JSONObject jsonObject = jsonResult.getJSONObject("result");
                userInfo.setUserName(jsonObject.getString("userName"));
                userInfo.setName(jsonObject.getString("drvName"));
                userInfo.setAccount(jsonObject.getString("account"));
                userInfo.setSsKs(jsonObject.getString("ssks"));
                userInfo.setAuthority(jsonObject.getString("authority"));
                userInfo.setZwjb(jsonObject.getString("zwjb"));
                userInfo.setSysName(jsonObject.getString("sysName"));
                userInfo.setPassword(jsonObject.getString("password"));
                userInfo.setGesture(jsonObject.getString("gesture"));
                userInfo.setItemAuthority(jsonObject.getString("qxitem"));
                userInfo.setBtnAuthority(jsonObject.getString("btnAuthority"));
                userInfo.setTelId(jsonObject.getString("tel"));
                // yhlx is optional and is read only when the text "yhlx" appears anywhere in the
                // serialized result object.
                if (jsonObject.toString().contains("yhlx")) {
                    userInfo.setYhlx(jsonObject.getString("yhlx"));
                }
                dismissLoadingDialog();
                navigateToConsole(userInfo);

                SessionManager.getInstance().saveUserInfo(this, userInfo);
                saveText("username", usernameView);
            } else {
                dismissLoadingDialog();
                showErrorToast(jsonResult.getString("reason"));
                // Clearing the view removes the rejected pattern so the user can draw again.
                gestureLockView.clearView();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /*
    * 验证手势密码登录
    * */
    @Override
    public void onComplete(String startPassword) {
        // The pattern string from the library is sent unchanged as gesture, paired with the
        // username taken from the intent.
        String url = ApiUrls.buildUrl(this, "oa/loginByGesture.do");
        try {
            Map<String, String> params = new HashMap<>();
            params.put("username", username);
            params.put("gesture", startPassword);
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }

    }
}
