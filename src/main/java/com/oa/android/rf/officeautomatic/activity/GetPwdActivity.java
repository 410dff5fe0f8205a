/*
 * Lets a user prove identity with an ID card number, a mobile number and an SMS code, then hands
 * over to GetRelPwdActivity to set a new password. The code button calls requestSmsCode, which
 * checks the number and asks the server for a code. The returned code is kept in smsCode, and a
 * 60-second countdown locks the button. The submit button runs Saripaar validation, after which
 * jumpToResetPage compares the typed code with smsCode and posts the identity data. Both replies
 * arrive in onResultReceived and are told apart only by requestType. A result of 30 from the reset
 * screen is passed back to this screen's caller as 40.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.oa.android.rf.officeautomatic.R;

import app.office.AppConfig;
import app.office.ApiUrls;
import app.office.CryptoUtil;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPwdActivity extends BaseActivity implements Validator.ValidationListener {
    /**
     * The pattern accepts a 15-character form (8 digits, month, day, 3 digits) or an 18-character
     * form (6 digits, a year not starting with 0, month, day, 3 digits, then a digit or X). The
     * empty check has sequence 1, so it runs before the pattern check.
     */
    @BindView(R.id.atv_sfzh)
    @NotEmpty(sequence = 1, message = "身份证号不能为空")
    @Pattern(regex = "(^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$)",
            sequence = 2, message = "身份证号格式不正确")
    @Order(1)
    AutoCompleteTextView sfzh;
    /**
     * Requires 11 characters starting with 1. The same pattern is repeated by hand in
     * requestSmsCode, so the two must change together.
     */
    @BindView(R.id.atv_mobile)
    @NotEmpty(sequence = 1, message = "手机号不能为空")
    @Pattern(regex = "^1[3|4|5|6|7|8|9]\\d{9}$",
            sequence = 2, message = "手机号格式不正确")
    @Order(2)
    AutoCompleteTextView mobile;
    /**
     * The validator checks only that this field is not empty. Whether the code matches is decided
     * in jumpToResetPage.
     */
    @BindView(R.id.atv_code)
    @NotEmpty(sequence = 1, message = "验证码不能为空")
    @Order(3)
    AutoCompleteTextView code;
    @BindView(R.id.btn_net)
    Button net;
    @BindView(R.id.btn_code)
    Button getCode;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;
    /**
     * The code returned by the server with whitespace removed. It stays null until a code request
     * succeeds, and while null, jumpToResetPage refuses to continue.
     */
    private String smsCode;
    private Validator validator;
    /**
     * Set just before each request so onResultReceived can route the reply. If a new request is
     * sent before an earlier reply arrives, that earlier reply is handled as the newer type.
     */
    private int requestType = -1;//请求类型，1-短信请求，2-验证信息请求

    private void requestSmsCode() { /* 获取验证码*/

        String dests = mobile.getText().toString();
        if (dests == null || dests.equals("")) {
            showErrorToast("手机号不能为空");
            return;
        } else {
            // Checked by hand because the code request does not go through the Saripaar validator,
            // which runs only for the submit button.
            if (!dests.matches("^1[3|4|5|6|7|8|9]\\d{9}$")) {
                showErrorToast("输入手机号码格式不正确");
                return;
            } else {
                String url;
                try {
                    requestType = 1;
                    url = ApiUrls.buildUrl(this, "/sms/appcode.do");
                    Map<String, String> params = new HashMap<>();
                    Date date = new Date();

                    params.put("dests", dests);
                    // The current time in milliseconds is sent along with the number.
                    params.put("timestamp", String.valueOf(date.getTime()));
                    getStringRequest(1, url, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 计时
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long l) {
            // Called about once a second with the milliseconds left. For example, 45000 shows
            // "45秒后重试", and the button stays unclickable throughout.
            getCode.setClickable(false);
            getCode.setText(l / 1000 + "秒后重试");
        }

        @Override
        public void onFinish() {
            // When the 60 seconds run out, the label is restored and the button accepts clicks
            // again.
            getCode.setText("获取验证码");
            getCode.setClickable(true);
        }
    };

    /*
    * 处理获取验证码返回的信息
    * */
    private void handleSmsCodeResult(Object result) {
        // An empty body counts as a failed send. smsCode keeps its previous value and the
        // countdown is not started.
        if (result.toString().equals("")) {
            showErrorToast("获取验证码失败！");
        } else {
            String sendCode = result.toString();
            // Strips spaces, tabs and line breaks, so a body of " 4821\r\n" is stored as "4821".
            java.util.regex.Pattern p = java.util.regex.Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(sendCode);
            String codeText = m.replaceAll("");
            smsCode = codeText;
            countDownTimer.start();
        }
        dismissLoadingDialog();
    }

    private void handleCheckCodeResult(String checkCode) {
        try {

            JSONObject jsonResult = new JSONObject(checkCode);
            if ("success".equalsIgnoreCase(jsonResult.getString("status"))) {
                // On success, result holds the account name, which is passed on with the entered
                // mobile number. Request code 20 links the later reply to onActivityResult.
                String yhzh = jsonResult.getString("result");
                Intent intent = new Intent(GetPwdActivity.this, GetRelPwdActivity.class);
                intent.putExtra("yhzh", yhzh);
                intent.putExtra("tel", mobile.getText().toString());
                startActivityForResult(intent, 20);

            } else {
                showErrorToast(jsonResult.getString("reason"));
            }
            // Reached on both branches, but skipped when the reply cannot be parsed as JSON.
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到重置密码页面
     */
    private void jumpToResetPage() {
        String userCode = code.getText().toString();
        if (smsCode == null) {
            showErrorToast("请获取短信验证！");
        } else {
            // The comparison ignores letter case, so a typed code that differs only in case is
            // accepted.
            if (smsCode.equalsIgnoreCase(userCode)) {
                try {
                    requestType = 2;
                    Map<String, String> map = new HashMap<>();
                    map.put("cardId", sfzh.getText().toString());
                    // The mobile number is encrypted with CryptoUtil before sending, while the ID
                    // number and the code are sent as entered.
                    map.put("mobile", CryptoUtil.encrypt(mobile.getText().toString()));
                    map.put("validateCode", smsCode);
                    showLoadingDialog();
                    getStringRequest(1, ApiUrls.buildUrl(this, "sms/driverPwdReset.do"), map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showErrorToast("输入验证码错误");
            }
        }

    }

    @Override
    protected void onError2(String error) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onResultReceived(Object result) {
        // Any other requestType, including the initial -1, leaves the reply unhandled.
        if (requestType == 1) {
            handleSmsCodeResult(result.toString());
        } else if (requestType == 2) {
            handleCheckCodeResult(result.toString());
        }
    }

    /*
    * 接收resultcode，并返回上级
    * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 20 answered with 30 is forwarded. The same intent goes back to this
        // screen's caller with code 40, and this screen closes.
        if (requestCode == 20 && resultCode == 30) {
            data.getStringExtra("yhzh");
            setResult(40, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_pwd);
        ButterKnife.bind(this);
        // token, context and userInfo are filled here, with token taking the HOST property from
        // AppConfig.
        token = AppConfig.getInstance(this).getProperty("HOST");
        context = this;
        userInfo = SessionManager.getInstance().getUserInfo(this);
        titleName.setText("忘记密码");
        // The validator reads the field annotations in their @Order and reports back through
        // onValidationFailed and onValidationSucceeded.
        validator = new Validator(this);
        validator.setValidationListener(this);

        // The icon font from assets is applied to the three field labels, so iconfont.ttf must be
        // present in assets.
        Typeface iconfont = Typeface.createFromAsset(this.getAssets(), "iconfont.ttf");
        TextView text_sfzh = (TextView) this.findViewById(R.id.tv_reg_sfzh);
        text_sfzh.setTypeface(iconfont);
        TextView text_mobile = (TextView) this.findViewById(R.id.tv_mobile);
        text_mobile.setTypeface(iconfont);
        TextView text_code = (TextView) this.findViewById(R.id.tv_code);
        text_code.setTypeface(iconfont);

        back.setOnClickListener(new ButtonClickListener());
        net.setOnClickListener(new ButtonClickListener());
        getCode.setOnClickListener(new ButtonClickListener());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // AutoCompleteTextView is a subclass of EditText, so errors on the three annotated fields
        // appear inline. The toast covers any other view.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this,message,Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onValidationSucceeded() {
        // Passing validation only means the fields are well-formed. The SMS code check and the
        // reset request happen in jumpToResetPage.
        jumpToResetPage();
    }

    /**
     * Each button gets its own instance of this listener, and every check compares the clicked
     * view with the bound fields.
     */
    class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == back) {
                finish();
            }
            if (v == getCode) {
                requestSmsCode();
            }
            if (v == net) {
                validator.validate();
            }
        }

    }


}
