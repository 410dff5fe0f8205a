/*
 * Registers a new account. The user picks a user type, enters an ID card number, mobile number,
 * name, the password twice and an SMS code, then ticks the agreement. Leaving the ID field asks
 * the server whether that card is already registered. The code button requests an SMS code and
 * starts a 60-second lockout. The register button runs Saripaar validation, and its success
 * callback submits the registration. Every request goes through getStringRequest and comes back in
 * onResultReceived, which routes the reply by the shared requestType set just before sending. An
 * accepted registration triggers a second request that saves the user info, then returns the ID
 * number as the result and closes the screen after a short delay.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.oa.android.rf.officeautomatic.adapter.SelectStringAdapter;
import com.oa.android.rf.officeautomatic.view.ListViewForScrollView;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.bean.TUserInfo;
import app.office.ApiUrls;
import app.office.DeviceInfo;
import app.office.CryptoUtil;
import app.office.SessionManager;

import app.ui.base.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the validation listener so the validator built in onCreate reports back to
 * onValidationSucceeded or onValidationFailed.
 */
public class RegisterActivity extends BaseActivity implements Validator.ValidationListener {

    private TUserInfo helper;

    // 状态标识
    private int requestType = -1;
    /**
     * Checks the annotated fields below. It is created after binding and run by the register
     * button.
     */
    private Validator validator;

    @BindView(R.id.atv_sfzh)
    @NotEmpty(message = "身份证号不能为空", sequence = 1)
    @Order(2)
    @Pattern(regex = "(^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$)", message = "身份证号格式不正确", sequence = 2)
    EditText sfzh;

    /**
     * Needs 11 characters: 1, one character from the class, then nine digits, e.g. 13812345678.
     * requestSmsCode applies the same pattern before asking for a code.
     */
    @BindView(R.id.atv_mobile)
    @NotEmpty(message = "请输入手机号", sequence = 1)
    @Order(3)
    @Pattern(regex = "^1[3|4|5|6|7|8|9]\\d{9}$", message = "手机号格式不正确", sequence = 2)
    EditText mobile;

    @BindView(R.id.atv_drvname)
    @NotEmpty(message = "用户姓名不能为空", sequence = 1)
    @Order(4)
    AutoCompleteTextView drvname;

    /**
     * The lookaheads demand at least one digit, one ASCII letter and one other character, and
     * .{8,12} sets the length. For example, abc123!x passes, while abc12345 fails for lacking a
     * symbol.
     */
    @BindView(R.id.atv_setting_mm)
    @NotEmpty(message = "请设置8到12位的密码(必须包含字母、数字、特殊符号)", sequence = 1)
    @Pattern(regex = "(?=.*[0-9])(?=.*[a-zA-Z])(?=.*[^a-zA-Z0-9]).{8,12}", message = "密码为8到12位包含字母、数字、特殊符号!", sequence = 2)
    @Order(5)
    AutoCompleteTextView settingMm;

    /**
     * Uses the same rules as settingMm. Whether the two match is checked later in
     * submitRegistration, not by the validator.
     */
    @BindView(R.id.atv_setting_mm2)
    @NotEmpty(message = "请再次确认设置8到12位的密码(必须包含字母、数字、特殊符号)", sequence = 1)
    @Pattern(regex = "(?=.*[0-9])(?=.*[a-zA-Z])(?=.*[^a-zA-Z0-9]).{8,12}", message = "密码为8到12位包含字母、数字、特殊符号!", sequence = 2)
    @Order(6)
    AutoCompleteTextView confirmMm;

    /**
     * Only checked for emptiness here; submitRegistration compares it with the code the server
     * returned.
     */
    @BindView(R.id.atv_code)
    @NotEmpty(message = "验证码不能为空", sequence = 1)
    @Order(7)
    AutoCompleteTextView code;

    @BindView(R.id.btn_code)
    Button getCode;

    @BindView(R.id.btn_register)
    Button registerButton;

    @BindView(R.id.tv_title)
    TextView titleName;

    /**
     * The user-type option list stays hidden until select_yhlx is tapped, and its visibility
     * tracks yhlxListShown.
     */
    @BindView(R.id.yhlx_listview)
    ListViewForScrollView mYhlxListView;
    /**
     * Ranked first in validation. It is filled by tapping an entry of mYhlxListView.
     */
    @BindView(R.id.atv_yhlx)
    @NotEmpty(message = "用户类型不能为空", sequence = 1)
    @Order(1)
    AutoCompleteTextView atv_yhlx;

    /**
     * The agreement checkbox. While it is unchecked, submitRegistration refuses to send and shows
     * a toast.
     */
    @BindView(R.id.check_xz)
    CheckBox check_xz;

    private SelectStringAdapter yhlxAdapter;

    /**
     * Tracks whether mYhlxListView is visible. Both OnClick and the item click listener keep it in
     * step with the view.
     */
    private boolean yhlxListShown = false;

    /**
     * Filled in onCreate before being handed to setupDropdown.
     */
    private List<String> yhlxOptions = new ArrayList<>();
    // 用于标记手机号验证的验证码
    private String smsCode;

    /**
     * Runs for 60 s in 1 s ticks once an SMS code has arrived, keeping the code button unclickable
     * until onFinish restores it.
     */
    CountDownTimer smsTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onFinish() {
            getCode.setText("获取验证码");
            getCode.setClickable(true);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setClickable(false);
            // Worked example: with 45000 ms left, 45000 / 1000 gives a label of 45秒后重试.
            getCode.setText((millisUntilFinished / 1000) + "秒后重试");
        }
    };

    /**
     * Asks the server for records with this ID number whose status is not 注销成功. requestType 3
     * sends the reply to handleIdCheckResponse, where a success status means the card is already
     * taken.
     */
    private void checkIdCardRegistered() {
        requestType = 3;
        String url = ApiUrls.buildUrl(this, "query/" + sfzh.getText().toString() + "/getRemoteData.do");
        try {
            // 转义单引号，防止拼接到查询条件中
            String filter = "cardID='"+sfzh.getText().toString().replace("'", "''")+"' and Zt <> '注销成功'";
            // Each quote is doubled, so an input of 12'3 appears as cardID='12''3' in the filter.
            Map<String, String> params = new HashMap<>();
            params.put("view", "RFRegInfo");
            params.put("filter", filter+"D87BC232D35C71768A15876");
            params.put("user", sfzh.getText().toString());
            // handleIdCheckResponse dismisses the loading dialog shown here.
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            String error = "系统异常:" + e.getLocalizedMessage();
            onError2(error);
        }
    }

    /**
     * 请求服务器获取验证码的逻辑
     */
    private void requestSmsCode() {
        // An empty or malformed number produces a message that is toasted at the end. A valid
        // number sends the request and returns before reaching the toast.
        String msg = "";
        String mobileNo = mobile.getText().toString();
        if (mobileNo == null || mobileNo.equals("")) {
            msg = "手机号不能为空";
        } else if (!mobileNo.matches("^1[3|4|5|6|7|8|9]\\d{9}$")) {
            msg = "输入手机号码格式不正确";
        } else {
            try {
                // Set before sending so that onResultReceived hands the reply to
                // handleSmsCodeResponse.
                requestType = 1;
                String url = ApiUrls.buildUrl(this, "/sms/appcode.do");
                Map<String, String> params = new HashMap<>();
                Date d = new Date();

                params.put("dests", mobileNo);
                // The current time in milliseconds since the epoch goes along as the timestamp
                // parameter.
                params.put("timestamp", String.valueOf(d.getTime()));
                getStringRequest(1, url, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        showErrorToast(msg);
    }


    /**
     * Puts the options into listView through a new SelectStringAdapter, which replaces
     * yhlxAdapter. Clicks act only for type Yhlx: the tapped option is copied into atv_yhlx and
     * the list is hidden.
     */
    private void setupDropdown(final List<String> options, ListViewForScrollView listView, final String type) {
        yhlxAdapter = new SelectStringAdapter(this, options);
        listView.setAdapter(yhlxAdapter);
        yhlxAdapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type.equals("Yhlx")) {
                    atv_yhlx.setText(options.get(position));
                    yhlxListShown = false;
                    mYhlxListView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Any non-empty reply is taken as the SMS code itself and kept in smsCode for
     * submitRegistration to compare. An empty reply toasts a failure and leaves smsCode unchanged.
     */
    private void handleSmsCodeResponse(Object response) {
        if (!response.toString().equals("")) {
            smsCode = response.toString();
            // The pattern matches runs of whitespace, empty runs included, so replaceAll strips
            // every space, tab and line break. For example, 1234 followed by a newline becomes
            // 1234.
            java.util.regex.Pattern p = java.util.regex.Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(smsCode);
            smsCode = m.replaceAll("");
            smsTimer.start();
        } else {
            showErrorToast("获取验证码失败！");
        }
        dismissLoadingDialog();
    }

    /**
     * A status of success, compared ignoring case, means the account was created. Any other status
     * toasts the server's reason. A missing status reads as an empty string and counts as failure.
     */
    private void handleRegisterResponse(String response) {
        try {
            JSONObject jo = new JSONObject(response);
            if ("success".equalsIgnoreCase(jo.optString("status"))) {
                // The ID number is read first and returned as the account. requestRegister
                // switches requestType to 4, so the next reply goes to handleGarbledResponse
                // rather than here.
                String sfzh = this.sfzh.getText().toString();
                // 注册成功，同步提交用户信息
                requestRegister();
                // 返回注册的用户账号
                returnResult(sfzh);
                // 弹提示框
                showSuccessAndFinish();
            } else {
                showErrorToast(jo.optString("reason"));
            }
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Here success means the lookup found a live registration for this ID number. The user is told
     * to log in, and the screen closes when the dialog is acknowledged. A missing status throws
     * inside getString and is caught below.
     */
    private void handleIdCheckResponse(String response) {
        try {
            JSONObject jo = new JSONObject(response);
            if ("success".equalsIgnoreCase(jo.getString("status"))) {
                dismissLoadingDialog();
                TipsDialog dialog = new TipsDialog(this);
                dialog.showAcknowledge("提示", "该身份证号已注册，请直接登录", result -> finish());
            } else {
                dismissLoadingDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Handles the reply to the user-info save: it closes the loading dialog and reinterprets the
     * reply's ISO-8859-1 bytes as UTF-8.
     */
    private void handleGarbledResponse(String response) {
        dismissLoadingDialog();
        try {
            String result = new String(response.getBytes("iso-8859-1"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a progress message and waits 2000 ms on a new thread so the UI thread is not blocked.
     * It then dismisses the message and closes the activity, whose result returnResult has already
     * set.
     */
    private void showSuccessAndFinish() {
        ProgressDialog dialog = ProgressDialog.show(this, "", "注册成功，正在跳转到登录页面...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                finish();
            }
        }).start();
    }
    /**
     * 提交注册信息时先检查条件
     */
    private void submitRegistration() {
        // Checks run in order and the first failure wins. An SMS code must have been received and
        // must equal the typed code, ignoring case. The two passwords must match ignoring case, so
        // Abc!1234 and aBC!1234 count as equal. The agreement must be ticked. Only then is the
        // request sent, and the method returns before the toast.
        String error = null;
        if (smsCode == null) {
            error = "请获取短信验证！";
        }//验证码是否一致
        else if (!smsCode.equalsIgnoreCase(code.getText().toString())) {
            error = "验证码输入错误";
        }//设置的两次密码一不一样
        else if(!settingMm.getText().toString().equalsIgnoreCase(confirmMm.getText().toString()))
        {
            error="两次密码输入不一样，请重新输入";
        }else  if(check_xz.isChecked()==true) {
            // requestType 2 sends the reply to handleRegisterResponse.
            requestType=2;
            JSONObject jo= new JSONObject();
            try {
                jo.put("sCardID", sfzh.getText().toString());
                jo.put("sDrvName",drvname.getText().toString());
                jo.put("sTel", mobile.getText().toString());
                jo.put("sPwd", CryptoUtil.encrypt(settingMm.getText().toString()));
                jo.put("sYhLx", atv_yhlx.getText().toString());
                // The ID number also serves as the account.
                jo.put("sYhZh", sfzh.getText().toString());
                jo.put("sModel", DeviceInfo.getModel());
                jo.put("sSdk",DeviceInfo.getSdk());
                jo.put("sRelease", DeviceInfo.getRelease());
                // The fields are wrapped as the params of a call named up_Register2, and the whole
                // object is posted as one string in the jo parameter.
                JSONObject jo2= new JSONObject();
                jo2.put("name", "up_Register2");
                jo2.put("params", jo);

                String url = ApiUrls.buildUrl(this, "post/"+sfzh.getText().toString()+"/submit2.do");
                Map<String, String> params = new HashMap<>();
                params.put("jo", jo2.toString());
                params.put("user",  sfzh.getText().toString());
                showLoadingDialog();
                getStringRequest(1, url, params);
            }catch(Exception e)
            {
                e.printStackTrace();
            }
            return;
        }else{
            error="请同意勾选政务交通注册协议!";
        }
        showErrorToast(error);
    }

    /**
     * 返回注册的结果
     */
    private void returnResult(String yhzh) {
        // yhzh carries the registered ID number on success, or unchange when the user leaves
        // without registering.
        Intent intent = new Intent();
        intent.putExtra("yhzh", yhzh);
        setResult(RESULT_OK, intent);
    }

    // 同步提交用户信息
    public void requestRegister() {
        // Runs after the server has accepted the registration and posts the user's details to the
        // save-user-info address. requestType 4 sends the reply to handleGarbledResponse.
        requestType = 4;
        Map<String, String> params = new HashMap<>();
        JSONObject jo = new JSONObject();
        try {
            jo.put("driverName",drvname.getText().toString());
            //用户账号
            jo.put("cardID", sfzh.getText().toString());
            //设置用户密码
            jo.put("pwd", settingMm.getText().toString());
            // This screen always sends the gesture field empty.
            jo.put("gesture", "");
            //获取电话
            jo.put("tel", mobile.getText().toString());
            //获取手机型号
            jo.put("model", DeviceInfo.getModel());
            //获取版本号
            jo.put("sdk", DeviceInfo.getSdk());
            //获取Android手机版本
            jo.put("release", DeviceInfo.getRelease());
            String url = ApiUrls.saveUserInfoUrl(this);
            params.put("param", jo.toString());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick
    public void OnClick(View v) {
        // Clicks from six views reach this method through the binding class, and the switch
        // chooses the action by view id.
        switch (v.getId()) {
            case R.id.btn_register:
                // The validator reports to onValidationSucceeded or onValidationFailed, and only
                // success continues to submitRegistration.
                validator.validate();
                break;
            case R.id.tv_login:
            case R.id.back:
                // Both the login link and the back arrow set unchange as the result before
                // closing.
                returnResult("unchange");
                finish();
                break;
            case R.id.btn_code:
                // 获取手机验证码
                requestSmsCode();
                break;
            case R.id.select_yhlx:
                //下拉选的
                if (yhlxListShown) {
                    mYhlxListView.setVisibility(View.GONE);
                    yhlxListShown = false;
                } else {
                    mYhlxListView.setVisibility(View.VISIBLE);
                    yhlxListShown = true;

                }
                break;
            case R.id.tv_service:
                startActivity(new Intent(this, ServiceAgreementActivity.class));
                break;
        }
    }

    @Override
    protected void onError2(String error) {

    }

    @Override
    protected void onBundleReceived(Bundle savedInstanceState) {

    }

    /**
     * Routes each server reply by the current requestType: 1 for the SMS code, 2 for registration,
     * 3 for the ID check and 4 for the user-info save. The starting value -1, or any other value,
     * matches nothing and the reply is dropped. The value used is the one set by the most recently
     * sent request.
     */
    @Override
    protected void onResultReceived(Object o) {
        if (requestType == 1) {
            handleSmsCodeResponse(o.toString());
        } else if (requestType == 2) {
            handleRegisterResponse(o.toString());
        } else if (requestType == 3) {
            handleIdCheckResponse(o.toString());
        } else if (requestType == 4) {
            handleGarbledResponse(o.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come before any use of the annotated view fields below, including by the
        // validator.
        ButterKnife.bind(this);

        helper = SessionManager.getInstance().getUserInfo(this);
        // The validator inspects this activity's annotated fields and reports through the listener
        // set on the next line.
        validator = new Validator(this);
        validator.setValidationListener(this);

        titleName.setText("注册账号");

        // 字体图标设置
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ((TextView) findViewById(R.id.tv_reg_sfzh)).setTypeface(typeface);
        ((TextView) findViewById(R.id.tv_mobile)).setTypeface(typeface);
        ((TextView) findViewById(R.id.tv_code)).setTypeface(typeface);
        ((TextView) findViewById(R.id.tv_username)).setTypeface(typeface);
        ((TextView) findViewById(R.id.tv_setting_mm)).setTypeface(typeface);
        ((TextView) findViewById(R.id.tv_setting_mm2)).setTypeface(typeface);
        ((TextView) findViewById(R.id.tv_yhlx)).setTypeface(typeface);

        //失去焦点查询号码
        sfzh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                        // Losing focus with exactly 18 characters starts the registration check.
                        // Any other length, an empty field included, shows a toast instead.
                        if (!hasFocus) {

                            if ((sfzh.getText().toString() != null) && ((sfzh.getText().toString().length() == 18))) {
                                          checkIdCardRegistered();
                               } else {
                            showErrorToast("请输入正确的身份证号！");
                    }
                }
                }
        });

        // The two user-type options, shown in this order in the dropdown.
        yhlxOptions.add("个人");
        yhlxOptions.add("企业");
        // 下拉选
        setupDropdown(yhlxOptions, mYhlxListView, "Yhlx");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed is dismissed here so it does not
        // stay attached to the destroyed window.
        if(loadingDialog!= null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Runs only when every annotated field passes; submitRegistration adds the checks the
        // annotations cannot express.
        submitRegistration();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing field shows its message inline through setError. Every annotated field here
        // is an EditText or a subclass of it, so the toast branch is for other view types.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
