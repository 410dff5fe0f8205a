package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;

import app.bean.TUserInfo;
import app.office.ApiUrls;
import app.office.PrefsUtil;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录（账号密码），并进入手势登录、注册账号、忘记密码、隐私政策
 */
public class LoginActivity extends BaseActivity {
    AutoCompleteTextView usernameView;
    EditText passwordView;
    Button loginButton;
    TextView gestureLoginView;
    TextView registerView;
    TextView forgetPwdView;
    TextView privacyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    public void onInitViews() {
        usernameView = (AutoCompleteTextView) findViewById(R.id.username);
        passwordView = (EditText) findViewById(R.id.et_password);
        loginButton = (Button) findViewById(R.id.btn_login);
        gestureLoginView = (TextView) findViewById(R.id.tv_gesture_login);
        registerView = (TextView) findViewById(R.id.tv_register);
        forgetPwdView = (TextView) findViewById(R.id.tv_forget_pwd);
        privacyView = (TextView) findViewById(R.id.tv_privacy_policy);
        restoreSavedText("username", usernameView);
        View.OnClickListener listener = new ClickListener();
        loginButton.setOnClickListener(listener);
        gestureLoginView.setOnClickListener(listener);
        registerView.setOnClickListener(listener);
        forgetPwdView.setOnClickListener(listener);
        privacyView.setOnClickListener(listener);
    }

    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == loginButton) {
                login();
            } else if (v == gestureLoginView) {
                Intent intent = new Intent(LoginActivity.this, GestureLockActivity.class);
                intent.putExtra("username", usernameView.getText().toString().trim());
                startActivity(intent);
            } else if (v == registerView) {
                startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class), 10);
            } else if (v == forgetPwdView) {
                startActivityForResult(new Intent(LoginActivity.this, GetPwdActivity.class), 20);
            } else if (v == privacyView) {
                startActivity(new Intent(LoginActivity.this, PrivacyPolicyActivity.class));
            }
        }
    }

    /*
     * 账号密码登录
     */
    private void login() {
        String username = usernameView.getText().toString().trim();
        String password = passwordView.getText().toString();
        if (username.equals("")) {
            showErrorToast("请输入账号");
            return;
        }
        if (password.equals("")) {
            showErrorToast("请输入密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        showLoadingDialog();
        getStringRequest(1, ApiUrls.buildUrl(this, "oa/login.do"), params);
    }

    /*
     * 注册(10)或找回密码(20)后带回账号
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getStringExtra("yhzh") != null && !"unchange".equals(data.getStringExtra("yhzh"))
                && ((requestCode == 10 && resultCode == RESULT_OK) || (requestCode == 20 && resultCode == 40))) {
            usernameView.setText(data.getStringExtra("yhzh"));
            passwordView.setText("");
        }
    }

    @Override
    protected void onResultReceived(Object result) {
        dismissLoadingDialog();
        try {
            JSONObject jsonResult = new JSONObject(result.toString());
            if ("success".equalsIgnoreCase(jsonResult.getString("status"))) {
                JSONObject jsonObject = jsonResult.getJSONObject("result");
                TUserInfo user = new TUserInfo();
                user.setUserName(jsonObject.getString("userName"));
                user.setName(jsonObject.getString("drvName"));
                user.setAccount(jsonObject.getString("account"));
                user.setSsKs(jsonObject.getString("ssks"));
                user.setAuthority(jsonObject.getString("authority"));
                user.setZwjb(jsonObject.getString("zwjb"));
                user.setSysName(jsonObject.getString("sysName"));
                user.setPassword(jsonObject.getString("password"));
                user.setGesture(jsonObject.getString("gesture"));
                user.setItemAuthority(jsonObject.getString("qxitem"));
                user.setBtnAuthority(jsonObject.getString("btnAuthority"));
                user.setTelId(jsonObject.getString("tel"));
                if (jsonObject.has("yhlx")) {
                    user.setYhlx(jsonObject.getString("yhlx"));
                }
                saveText("username", usernameView);
                navigateToConsole(user);
            } else {
                showErrorToast(jsonResult.getString("reason"));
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

    /** 把上次保存的内容填回输入框 */
    protected void restoreSavedText(String key, AutoCompleteTextView view) {
        view.setText(PrefsUtil.getString(this, key));
    }

    /** 保存输入框的内容（下次登录时填回） */
    protected void saveText(String key, AutoCompleteTextView view) {
        PrefsUtil.putString(this, key, view.getText().toString().trim());
    }

    /** 保存登录用户，进入主界面 */
    protected void navigateToConsole(TUserInfo user) {
        SessionManager.getInstance().saveUserInfo(this, user);
        startActivity(new Intent(this, ConsoleActivity.class));
        finish();
    }
}
