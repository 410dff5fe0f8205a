/*
 * Lets the session user change the phone number and password on their registration record, checked
 * against an SMS code. onCreate fetches the record by the session account and fills the ID, name
 * and phone fields. The code button requests an SMS and starts a 60 second lockout, and submit
 * runs the Saripaar annotations and then the extra checks in submitUpdate. Each request sets
 * requestType first, and onResultReceived uses it to choose the handler for the reply. A
 * successful update shows a redirect dialog, opens LoginActivity and also posts the same data to
 * the save-user-info URL.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.oa.android.rf.officeautomatic.R;

import app.bean.TUserInfo;
import app.office.ApiUrls;
import app.office.DeviceInfo;
import app.office.CryptoUtil;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//修改注册信息界面
public class UpdateRegisterActivity extends BaseActivity implements Validator.ValidationListener {

    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.btn_code)
    Button getCode;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.tv_sfzh)
    TextView sfzh;
    @BindView(R.id.tv_drvname)
    TextView tv_drvname;

    @Order(1)
    @NotEmpty(message = "请输入手机号", sequence = 1)
    @Pattern(regex = "^1[3|4|5|6|7|8|9]\\d{9}$", message = "手机号格式不正确", sequence = 2)
    @BindView(R.id.atv_mobile)
    AutoCompleteTextView tv_mobile;
    @NotEmpty(message = "验证码不能为空", sequence = 1)
    @Order(2)
    @BindView(R.id.atv_code)
    AutoCompleteTextView code;
    /**
     * The lookaheads demand at least one digit, one letter and one non-alphanumeric character, and
     * .{8,12} sets the length. For example, abc123!x passes and abcdefgh fails.
     */
    @Order(3)
    @NotEmpty(message = "请设置8到12位的密码(必须包含字母、数字、特殊符号)", sequence = 1)
    @Pattern(regex = "(?=.*[0-9])(?=.*[a-zA-Z])(?=.*[^a-zA-Z0-9]).{8,12}", message = "密码为8到12位包含字母、数字、特殊符号!", sequence = 2)
    @BindView(R.id.atv_setting_mm)
    AutoCompleteTextView settingMm;
    /**
     * Only the format is checked here; equality with settingMm is checked in submitUpdate.
     */
    @Order(4)
    @NotEmpty(message = "请再次设置8到12位的密码(必须包含字母、数字、特殊符号)", sequence = 1)
    @Pattern(regex = "(?=.*[0-9])(?=.*[a-zA-Z])(?=.*[^a-zA-Z0-9]).{8,12}", message = "密码为8到12位包含字母、数字、特殊符号!", sequence = 2)
    @BindView(R.id.atv_setting_mm2)
    AutoCompleteTextView confirmMm;
    private Validator validator;

    /**
     * Holds the code returned by the SMS request with whitespace stripped. It stays null until a
     * code arrives, which blocks submitUpdate.
     */
    private String verifyCode;

    /**
     * The session user whose account serves as both the cardID filter and the user value in
     * loadRegisterInfo.
     */
    private TUserInfo userSession;

    // request功能码
    private int requestType = -1;

    @OnClick({R.id.btn_code, R.id.back, R.id.submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                sendVerifyCode();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // Only starts validation; the results come back in onValidationFailed or
                // onValidationSucceeded.
                validator.validate();
                break;
        }
    }

    // 发送短信
    private void sendVerifyCode() {
        String mobile = tv_mobile.getText().toString();
        if (null == mobile || mobile.equals("")) {
            showErrorToast("手机号不能为空");
            return;
        }
        // 用于手机号码验证的正则表达式
        String regex = "^1[3|4|5|6|7|8|9]\\d{9}$";
        // Applies the same phone rule as the @Pattern on tv_mobile, checked here because the code
        // request runs before any form validation.
        if (!mobile.matches(regex)) {
            showErrorToast("输入手机号码格式不正确");
            return;
        }
        try {
            // Set before sending so the reply goes to handleVerifyCodeResponse.
            requestType = 2;
            String sendVerifyCodeUrl = ApiUrls.buildUrl(this, "/sms/appcode.do");
            Map<String, String> myheader = new HashMap<>();
            Date d = new Date();
            myheader.put("dests", mobile);
            // The timestamp is the current time in milliseconds since the epoch.
            myheader.put("timestamp", String.valueOf(d.getTime()));
            getStringRequest(1, sendVerifyCodeUrl, myheader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载注册信息
    private void loadRegisterInfo() {
        // requestType 1 routes the reply to fillRegisterInfo.
        requestType = 1;
        String h = ApiUrls.cpxQueryUrl(UpdateRegisterActivity.this);
        try {
            Map<String, String> myheader = new HashMap<>();
            JSONObject joData = new JSONObject();
            JSONObject jfData = new JSONObject();
            joData.put("fields", "*");
            // The record is looked up with the session account as its cardID.
            jfData.put("cardID", userSession.getAccount());
            joData.put("filter", jfData.toString());
            joData.put("view", "RFV_RegInfo");
            myheader.put("jo", joData.toString());
            myheader.put("user", userSession.getAccount());
            getStringRequest(1, h, myheader);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    // 提交修改注册信息
    public void submitRegisterInfo() {
        // requestType 4 routes the reply to decodeResponse. In this class it is called only from
        // handleUpdateResponse, after the update succeeds.
        requestType = 4;
        Map<String, String> myheader = new HashMap<>();
        JSONObject jsonobj = new JSONObject();
        try {
            jsonobj.put("driverName", tv_drvname.getText().toString());
            jsonobj.put("cardID", sfzh.getText().toString());
            jsonobj.put("pwd", settingMm.getText().toString());
            jsonobj.put("gesture", "");
            jsonobj.put("tel", tv_mobile.getText().toString());
            jsonobj.put("model", DeviceInfo.getModel());
            jsonobj.put("sdk", DeviceInfo.getSdk());
            jsonobj.put("release", DeviceInfo.getRelease());
            String registerUrl = ApiUrls.saveUserInfoUrl(UpdateRegisterActivity.this);
            myheader.put("param", jsonobj.toString());
            showLoadingDialog();
            getStringRequest(1, registerUrl, myheader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 处理发送验证码
    private void handleVerifyCodeResponse(Object result) {
        // An empty reply means no code arrived: an error toast shows and the countdown does not
        // start.
        if (!result.toString().equals("")) {
            verifyCode = result.toString();
            // The pattern removes every whitespace character, so " 4821\r\n" becomes "4821" and
            // the later comparison sees only the code.
            String regEx = "\\s*|\t|\r|\n";
            java.util.regex.Pattern p = java.util.regex.Pattern.compile(regEx);
            java.util.regex.Matcher m = p.matcher(verifyCode);
            verifyCode = m.replaceAll("");
            countDownTimer.start();
        } else {
            showErrorToast("获取验证码失败！");
        }
        dismissLoadingDialog();
    }

    /**
     * Runs for 60 s in 1 s ticks; the button stays unclickable until onFinish restores its label.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            getCode.setClickable(false);
            // Integer division truncates, so 59980 ms left shows as 59秒后重试.
            getCode.setText((millisUntilFinished / 1000) + "秒后重试");
        }

        @Override
        public void onFinish() {
            getCode.setText("获取验证码");
            getCode.setClickable(true);
        }
    };

    // 加载注册信息
    private void fillRegisterInfo(String msg) {
        try {
            JSONObject json = new JSONObject(msg);
            String status = json.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray ja = new JSONArray(json.getString("data"));
                // Only the first row is used; an empty array throws here and the fields stay
                // blank.
                JSONObject json_data = ja.getJSONObject(0);
                // optString gives an empty string for a missing key, so an absent field is cleared
                // rather than causing a failure.
                sfzh.setText(json_data.optString("cardID"));
                tv_drvname.setText(json_data.optString("drvName"));
                tv_mobile.setText(json_data.optString("tel"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void decodeResponse(String msg) {
        // Closes the dialog opened by submitRegisterInfo.
        dismissLoadingDialog();
        try {
            new String(msg.getBytes("iso-8859-1"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    private void submitUpdate() {
        // These checks run after Saripaar has passed and stop at the first failure with a toast.
        if (null == verifyCode) {
            showErrorToast("请获取短信验证！");
            return;
        }
        // Both this code check and the password match below ignore case.
        if (!verifyCode.equalsIgnoreCase(code.getText().toString())) {
            showErrorToast("输入验证码错误");
            return;
        }
        if (!settingMm.getText().toString().equalsIgnoreCase(confirmMm.getText().toString())) {
            showErrorToast("两次密码输入不一样，请重新输入");
            return;
        }
        requestType = 3;
        final String url;
        final JSONObject j;
        final JSONObject jo = new JSONObject();
        try {
            jo.put("sCardID", sfzh.getText().toString());
            jo.put("sDrvName", tv_drvname.getText().toString());
            jo.put("sTel", tv_mobile.getText().toString());
            // Only the password goes through CryptoUtil.encrypt. The card ID is sent as sCardID,
            // as sYhZh and as the user value.
            jo.put("sPwd", CryptoUtil.encrypt(settingMm.getText().toString()));
            jo.put("sYhZh", sfzh.getText().toString());
            jo.put("sModel", DeviceInfo.getModel());
            jo.put("sSdk", DeviceInfo.getSdk());
            jo.put("sRelease", DeviceInfo.getRelease());

            j = new JSONObject();
            // Calls the server procedure named up_Register2, with jo as its params, through the
            // submit URL.
            j.put("name", "up_Register2");
            j.put("params", jo);
            url = ApiUrls.submitUrl(this);
            final Map<String, String> myheader = new HashMap<String, String>();
            myheader.put("jo", j.toString());
            myheader.put("user", sfzh.getText().toString());
            showLoadingDialog();
            getStringRequest(1, url, myheader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleUpdateResponse(String msg) {
        try {
            JSONObject json = new JSONObject(msg);
            String status = json.optString("status");
            // On success the redirect starts and the save request is sent right after, switching
            // requestType to 4 for its reply.
            if ("success".equalsIgnoreCase(status)) {
                showSuccessAndRedirect();
                submitRegisterInfo();

            } else {
                // A missing reason gives an empty toast text.
                String reason = json.optString("reason");
                showErrorToast(reason);
            }
            // Closes the loading dialog on either branch; a JSON parse error skips this line.
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showSuccessAndRedirect() {
        final ProgressDialog progressDialog = ProgressDialog.show(this, "",
                "信息修改成功，正在跳转到登录页面...");
        // Waits 2 s on a worker thread, then dismisses the dialog, finishes this screen and opens
        // LoginActivity; an interrupt only cuts the wait short.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                final Intent intent = new Intent(UpdateRegisterActivity.this, LoginActivity.class);
                progressDialog.dismiss();
                UpdateRegisterActivity.this.finish();
                startActivity(intent);
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_register);
        ButterKnife.bind(this);
        userSession = SessionManager.getInstance().getUserInfo(this);
        // Saripaar reads the field annotations from this activity and reports to the listener
        // methods below.
        validator = new Validator(this);
        validator.setValidationListener(this);
        titleName.setText("注册信息修改");
        // Needs userSession set above, because its account is the lookup key.
        loadRegisterInfo();
    }

    @Override
    protected void onError2(String msg) {
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onResultReceived(Object result) {
        // Each request overwrites requestType, so a reply is handled as the latest request's type;
        // other values are ignored.
        switch (requestType) {
            case 1:
                fillRegisterInfo(result.toString());
                break;
            case 2:
                handleVerifyCodeResponse(result.toString());
                break;
            case 3:
                handleUpdateResponse(result.toString());
                break;
            case 4:
                decodeResponse(result.toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing avoids a leaked window when the activity is
        // destroyed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> arg0) {
        for (ValidationError error : arg0) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // The annotated fields are AutoCompleteTextViews, which extend EditText, so they get
            // the inline error; other views get a toast.
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Saripaar covers only the format; submitUpdate still checks the SMS code and that the two
        // passwords match.
        submitUpdate();
    }
}
