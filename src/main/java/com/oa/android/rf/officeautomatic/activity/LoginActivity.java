/*
 * Logs a user in with account and password and links to the gesture login, registration, password
 * recovery and privacy screens. The login button only starts Saripaar validation. Success triggers
 * login(), which posts the trimmed account and raw password with request code 1, and the response
 * comes back in onResultReceived. On status success a TUserInfo is built from the result, the
 * account is saved to preferences and the session, and ConsoleActivity replaces this screen.
 * Registration (request 10) and recovery (request 20) can return an account, which
 * onActivityResult puts into the field.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.oa.android.rf.officeautomatic.R;

import app.bean.TUserInfo;
import app.office.ApiUrls;
import app.office.PrefsUtil;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录（账号密码），并进入手势登录、注册账号、忘记密码、隐私政策
 */
public class LoginActivity extends BaseActivity implements Validator.ValidationListener {
    @BindView(R.id.username)
    @NotEmpty(message = "请输入账号", trim = true, sequence = 1)
    @Order(1)
    AutoCompleteTextView usernameView;
    @BindView(R.id.et_password)
    @NotEmpty(message = "请输入密码", sequence = 1)
    @Order(2)
    EditText passwordView;

    /**
     * The validator is created in onCreate after binding and reused for every login click.
     */
    private Validator validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public void onInitViews() {
        // Fills in the account saved by saveText after the last successful login.
        restoreSavedText("username", usernameView);
    }

    @OnClick({R.id.btn_login, R.id.tv_gesture_login, R.id.tv_register, R.id.tv_forget_pwd, R.id.tv_privacy_policy})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The outcome arrives asynchronously through onValidationSucceeded or
                // onValidationFailed.
                validator.validate();
                break;
            case R.id.tv_gesture_login:
                Intent intent = new Intent(LoginActivity.this, GestureLockActivity.class);
                // The trimmed account is handed to the gesture screen as "username", even when it
                // is empty.
                intent.putExtra("username", usernameView.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.tv_register:
                // The request codes 10 and 20 are the ones onActivityResult checks to accept a
                // returned account.
                startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class), 10);
                break;
            case R.id.tv_forget_pwd:
                startActivityForResult(new Intent(LoginActivity.this, GetPwdActivity.class), 20);
                break;
            case R.id.tv_privacy_policy:
                startActivity(new Intent(LoginActivity.this, PrivacyPolicyActivity.class));
                break;
        }
    }

    /** 首个未填的输入框的提示 */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first failing field's first broken rule is shown, so the user fixes one field
        // at a time.
        showErrorToast(errors.get(0).getFailedRules().get(0).getMessage(this));
    }

    @Override
    public void onValidationSucceeded() {
        login();
    }

    /*
     * 账号密码登录
     */
    private void login() {
        Map<String, String> params = new HashMap<>();
        params.put("username", usernameView.getText().toString().trim());
        // Unlike the account, the password is sent exactly as typed, including leading or trailing
        // spaces.
        params.put("password", passwordView.getText().toString());
        showLoadingDialog();
        // Request code 1 tags this call. The reply is delivered to onResultReceived, which also
        // closes the loading dialog.
        getStringRequest(1, ApiUrls.buildUrl(this, "oa/login.do"), params);
    }

    /*
     * 注册(10)或找回密码(20)后带回账号
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The account is accepted only when yhzh exists, is not the literal "unchange", and either
        // registration returned RESULT_OK or recovery returned 40. For example, registration
        // ending with RESULT_OK and yhzh "abc" fills the field with "abc".
        if (data != null && data.getStringExtra("yhzh") != null && !"unchange".equals(data.getStringExtra("yhzh"))
                && ((requestCode == 10 && resultCode == RESULT_OK) || (requestCode == 20 && resultCode == 40))) {
            usernameView.setText(data.getStringExtra("yhzh"));
            // The password is cleared so a password from before the account change is not sent
            // with the new account.
            passwordView.setText("");
        }
    }

    @Override
    protected void onResultReceived(Object result) {
        // The dialog is closed before parsing, so it also disappears when the reply is malformed
        // and parsing throws.
        dismissLoadingDialog();
        try {
            JSONObject jsonResult = new JSONObject(result.toString());
            // The status comparison ignores case. Every getString below throws when its key is
            // missing, which jumps to the catch and only prints a stack trace. Only yhlx is
            // optional.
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
                // The account is stored for the next launch only after the server reports success.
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
        // The session is written before ConsoleActivity starts. finish() removes the login screen
        // from the back stack.
        SessionManager.getInstance().saveUserInfo(this, user);
        startActivity(new Intent(this, ConsoleActivity.class));
        finish();
    }
}
