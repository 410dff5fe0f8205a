/*
 * Runs a password-reset screen in two network round trips that share one response callback.
 * Tapping the code button checks the phone number and requests an SMS code. The plain-text reply
 * is kept as realCode and starts a 60-second cooldown on that button. Tapping the submit button
 * runs annotation-based validation, then compares the typed code with realCode and posts the ID
 * number, the encrypted phone number and the code. searchType tells _onResponse which parser to
 * run, and a success reply opens GetRelPwdActivity, whose result code 30 is passed on to this
 * activity's caller as 40.
 */
package com.oa.android.rf.officeautomatic;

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
import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.util.SecretUtil;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.SystemUtil;
import com.oa.android.rf.util.UrlUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPwdActivity extends BaseActivity implements Validator.ValidationListener {

    @BindView(R.id.atv_sfzh)
    @NotEmpty(message = "身份证号不能为空", sequence = 1)
    @Order(1)
    @Pattern(message = "身份证号格式不正确", regex = "(^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$)", sequence = 2)
    AutoCompleteTextView sfzh;

    /**
     * getCode repeats this pattern by hand, because requesting a code does not go through the
     * Validator.
     */
    @BindView(R.id.atv_mobile)
    @NotEmpty(message = "手机号不能为空", sequence = 1)
    @Order(2)
    @Pattern(message = "手机号格式不正确", regex = "^1[3|4|5|6|7|8|9]\\d{9}$", sequence = 2)
    AutoCompleteTextView mobile;

    @BindView(R.id.atv_code)
    @NotEmpty(message = "验证码不能为空", sequence = 1)
    @Order(3)
    AutoCompleteTextView code;

    @BindView(R.id.back)
    LinearLayout back;

    @BindView(R.id.tv_title)
    TextView titleName;

    @BindView(R.id.btn_net)
    Button net;

    @BindView(R.id.btn_code)
    Button getCode;

    /**
     * Holds the last SMS endpoint reply with whitespace removed. It stays null until a non-empty
     * reply arrives, which sendInfo reports as no code requested yet.
     */
    private String realCode;
    private Validator validator;

    /**
     * Picks the parser in _onResponse: 1 after getCode, 2 after sendInfo. At -1, before any
     * request, responses are ignored.
     */
    private int searchType = -1;

    @Override
    protected void _onResponse(Object responsObj) {
        if(searchType == 1){
            parseCode(responsObj.toString());
        }else if(searchType == 2){
            parseJSON(responsObj.toString());
        }
    }

    @Override
    protected void _onError(String errorMsg) {

    }

    @Override
    protected void _onMessage(Bundle msgBundle) {

    }

    /**
     * Treats any non-empty body as the code itself, not as JSON, so a reply of " 1234\n" becomes
     * "1234". The timer starts here, so the cooldown begins when the reply arrives rather than
     * when the button is tapped.
     */
    private void parseCode(Object msg){
        if(!msg.toString().equals("")) {
            String strMsg = msg.toString();
            java.util.regex.Pattern p = java.util.regex.Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(strMsg);
            strMsg = m.replaceAll("");
            realCode = strMsg;
            timer.start();
        }else{
            showCustomToast("获取验证码失败！");
        }
        closeLodingDialog();
    }

    /**
     * Expects an object with a status key. On success the result value is forwarded as yhzh along
     * with the typed phone number; otherwise the reason value is shown. A missing key raises
     * JSONException, which is only logged.
     */
    private void parseJSON(String s){
        try {
            JSONObject jsonObject= new JSONObject(s);
            String status = jsonObject.getString("status");
            if("success".equalsIgnoreCase(status)){
                String yhzh = jsonObject.getString("result");
                Intent i = new Intent(GetPwdActivity.this,GetRelPwdActivity.class);
                i.putExtra("yhzh",yhzh);
                i.putExtra("tel", mobile.getText().toString());
                // Request code 20 is the one matched in onActivityResult.
                startActivityForResult(i,20);
            }else{
                showCustomToast(jsonObject.getString("reason"));
            }
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This screen closes only on result 30 from request 20. The same Intent is handed to the
        // caller with code 40, so its extras reach the caller.
        if(requestCode==20){
            if(resultCode==30){
                data.getStringExtra("yhzh");
                setResult(40,data);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_pwd);
        ButterKnife.bind(this);

        // mContext, HOST and user are not declared here; they are set before any request can be
        // sent from this screen.
        mContext = this;
        HOST = SystemUtil.getProperties(this).getProperty("HOST");
        user = StoreMember.getInstance().getMember(this);

        titleName.setText("忘记密码");
        // The Validator reads this activity's annotated fields and reports to
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ((TextView)findViewById(R.id.tv_reg_sfzh)).setTypeface(typeface);
        ((TextView)findViewById(R.id.tv_mobile)).setTypeface(typeface);
        ((TextView)findViewById(R.id.tv_code)).setTypeface(typeface);


        back.setOnClickListener(new ItemClickListener());
        net.setOnClickListener(new ItemClickListener());
        getCode.setOnClickListener(new ItemClickListener());

    }

    /**
     * One stateless listener class serves all three buttons and dispatches by view identity.
     */
    class ItemClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            if(v == back){
                GetPwdActivity.this.finish();
            }
            if(v == getCode){
                getCode();
            }
            if(v == net){
                validator.validate();
            }
        }
    }

    private void getCode(){
        String phoneNum = mobile.getText().toString();
        // This path skips the Validator, so the empty and format checks on the phone number are
        // repeated here.
        if(phoneNum==null||phoneNum.equals("")) {
            showCustomToast("手机号不能为空");
        }else if(!phoneNum.matches("^1[3|4|5|6|7|8|9]\\d{9}$")){
            showCustomToast("输入手机号码格式不正确");
        }else {
            try {
                searchType = 1;
                String url = UrlUtil.getGlobalUrl(this,"/sms/appcode.do");
                Map<String,String> params = new HashMap<String,String>();
                Date date = new Date();
                params.put("dests",phoneNum);
                // The current time in milliseconds is sent as timestamp.
                params.put("timestamp",String.valueOf(date.getTime()));
                SendStringRequest(1,url,params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void sendInfo(){
        String inputCode = code.getText().toString();
        // The comparison ignores case, so a code with letters matches in either case. realCode,
        // not the typed text, is what gets sent.
        if(realCode == null){
            showCustomToast("请获取短信验证！");
        }else if(!realCode.equalsIgnoreCase(inputCode)){
            showCustomToast("输入验证码错误");
        }else{
            try {
                searchType = 2;
                Map<String,String> map = new HashMap<>();
                map.put("cardId",sfzh.getText().toString());
                // Only the phone number is encrypted; the ID number is sent as typed.
                map.put("mobile", SecretUtil.encrypt(mobile.getText().toString()));
                map.put("validateCode",realCode);
                showLodingDialog();
                String url = UrlUtil.getGlobalUrl(this,"/sms/driverPwdReset.do");
                SendStringRequest(1, url, map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs 60 s with 1 s ticks. While it runs the button is unclickable and shows whole seconds
     * left, so 59500 ms left shows 59. onFinish restores the label and clickability.
     */
    CountDownTimer timer = new CountDownTimer(60*1000,1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setClickable(false);
            getCode.setText(millisUntilFinished/1000+"秒后重试");
        }

        @Override
        public void onFinish() {
            getCode.setText("获取验证码");
            getCode.setClickable(true);
        }
    };


    @Override
    public void onValidationSucceeded() {
        sendInfo();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error goes to the field's inline error when the view is an EditText, which includes
        // the AutoCompleteTextView fields; any other view gets a long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
