/*
 * Resets a user's password and returns the account to the caller. The form is checked by Saripaar
 * annotations, and a valid form posts the new password to the server. A successful reply triggers
 * a second request that saves user and device details. Both requests come back through
 * onResultReceived, which routes on the shared searchType field, so each request must set that
 * field before it is sent.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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

import app.bean.TUserInfo;
import app.office.ApiUrls;
import app.office.AppConfig;
import app.office.CryptoUtil;
import app.office.DeviceInfo;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRelPwdActivity extends BaseActivity implements Validator.ValidationListener {
    /**
     * The account field, prefilled from the yhzh extra and sent both as sUserName and as a path
     * segment of the reset URL.
     */
    @BindView(R.id.atv_username)
    @NotEmpty(message = "请输入账号", sequence = 1)
    AutoCompleteTextView yhName;
    /**
     * Sequence 1 checks emptiness before sequence 2 applies the pattern, so an empty field reports
     * only the first message; the regex accepts 6 to 20 ASCII letters or digits, e.g. "abc12"
     * fails at 5 characters and "abc123" passes.
     */
    @BindView(R.id.atv_setting_mm)
    @NotEmpty(message = "请输入重设密码(6到20位)", sequence = 1)
    @Pattern(message = "密码为6到20位数字或字母!", regex = "^[A-Z0-9a-z]{6,20}$", sequence = 2)
    @Order(2)
    AutoCompleteTextView mm;
    @BindView(R.id.atv_setting_mm2)
    @NotEmpty(message = "请输入确认密码(6到20位)", sequence = 1)
    @Pattern(message = "密码为6到20位数字或字母!", regex = "^[A-Z0-9a-z]{6,20}$", sequence = 2)
    @Order(3)
    AutoCompleteTextView realMm;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.btn_ok)
    Button confirm;

    private Context mContext;
    private Validator validator;
    /**
     * Selects how onResultReceived parses the next reply: 1 for the reset request, 2 for the
     * user-info save, and -1 before any request, when replies are ignored.
     */
    private int searchType = -1;
    private String sfzh,originalpwd,tel;
    private TUserInfo user;

    @Override
    protected void onResultReceived(Object responsObj) {
        // Both requests pass request code 1, so this field, not the code, tells the replies apart.
        if(searchType == 1){
            parseJSON(responsObj.toString());
        }else if(searchType == 2){
            parseTbData(responsObj.toString());
        }
    }

    private void parseJSON(String s){
        dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(s);
            String status = jsonObject.getString("status");
            // The match ignores case; any other status shows the server's reason field, and a
            // reply lacking status or reason throws JSONException, which is only logged.
            if("success".equalsIgnoreCase(status)){
                // getTbData sets searchType to 2 before redirectPage starts, so the save reply is
                // parsed as table data even if it arrives during the two-second delay.
                getTbData();
                redirectPage();
            }else{
                showErrorToast(jsonObject.getString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseTbData(String s){
        try {
            new String(s.getBytes("iso-8859-1"),"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onError2(String errorMsg) {

    }

    @Override
    protected void onBundleReceived(Bundle msgBundle) {

    }

    /**
     * Shows a progress dialog, waits two seconds on a worker thread, then returns result code 30
     * with the account under yhzh and closes the screen.
     */
    private void redirectPage(){
        final ProgressDialog progressDialog = ProgressDialog.show(this,"","密码重置成功，正在跳转到登录页面...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("yhzh",yhName.getText().toString());
                setResult(30,intent);
                finish();
            }
        }).start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_relpwd);
        // Must run before any bound field is touched, since it fills yhName, mm, realMm, back,
        // titleName and confirm.
        ButterKnife.bind(this);
        mContext = this;
        token = AppConfig.getInstance(this).getProperty("HOST");
        user = SessionManager.getInstance().getUserInfo(this);
        // Loads the icon font from assets for the three label views beside the inputs.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ((TextView)findViewById(R.id.tv_username)).setTypeface(typeface);
        ((TextView)findViewById(R.id.tv_setting_mm)).setTypeface(typeface);
        ((TextView)findViewById(R.id.tv_setting_mm2)).setTypeface(typeface);
        Intent intent = getIntent();
        sfzh = intent.getStringExtra("yhzh");
        tel = intent.getStringExtra("tel");
        yhName.setText(sfzh);
        titleName.setText("忘记密码");
        back.setOnClickListener(new ItemClickListener());
        confirm.setOnClickListener(new ItemClickListener());
        // Saripaar reads this activity's field annotations and reports to onValidationSucceeded or
        // onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    class ItemClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            if(v == back){
                GetRelPwdActivity.this.finish();
            }
            if(v == confirm){
                validator.validate();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        settingMm();
    }


    private void settingMm() {
        searchType = 1;
        String url;
        // The body is {name: up_UserResetPwd, params: {...}}, serialized into the jo form field;
        // both password fields go through CryptoUtil.encrypt.
        JSONObject jsonObject = new JSONObject();
        JSONObject apiObject = new JSONObject();
        try {
            jsonObject.put("sUserName",yhName.getText().toString());
            jsonObject.put("sNewPwd", CryptoUtil.encrypt(mm.getText().toString()));
            jsonObject.put("sReNewpwd",CryptoUtil.encrypt(realMm.getText().toString()));
            jsonObject.put("sTel",tel);
            apiObject.put("name","up_UserResetPwd");
            apiObject.put("params",jsonObject);

            // The account text becomes part of the path, giving post/<account>/submit2.do,
            // resolved by ApiUrls.
            url = ApiUrls.buildUrl(this, "post/"+ yhName.getText().toString()+"/submit2.do");
            Map<String,String> map = new HashMap<String,String>();
            map.put("jo",apiObject.toString());
            // The loading dialog is dismissed in parseJSON when the reply arrives.
            showLoadingDialog();
            getStringRequest(1,url,map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // AutoCompleteTextView extends EditText, so the annotated inputs show their message
            // inline; other views fall back to a long toast.
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends the account, the new password text as typed, tel, and the device model, SDK and
     * release as one JSON string in the param field.
     */
    public void getTbData() {
        searchType = 2;
        Map<String, String> params = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("driverName", "");
            object.put("cardID", yhName.getText().toString());
            object.put("pwd", mm.getText().toString());
            object.put("gesture", "");
            object.put("tel", tel);
            object.put("model", DeviceInfo.getModel());
            object.put("sdk", DeviceInfo.getSdk());
            object.put("release", DeviceInfo.getRelease());
            String url = ApiUrls.saveUserInfoUrl(this);
            params.put("param", object.toString());
            getStringRequest(1, url, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
