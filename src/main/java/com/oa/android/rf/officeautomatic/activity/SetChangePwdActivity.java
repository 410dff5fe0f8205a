package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;

import app.bean.TUserInfo;
import app.office.ApiUrls;
import app.office.CryptoUtil;
import app.office.DeviceInfo;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码：核对原密码，经 up_UserResetPwd 设置新密码（与找回密码相同），再同步用户信息
 */
public class SetChangePwdActivity extends BaseActivity {
    LinearLayout back;
    TextView titleName;
    AutoCompleteTextView oldMm;
    AutoCompleteTextView mm;
    AutoCompleteTextView realMm;
    Button confirm;

    private TUserInfo user;
    private int requestType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_change_pwd);
        back = (LinearLayout) findViewById(R.id.back);
        titleName = (TextView) findViewById(R.id.tv_title);
        oldMm = (AutoCompleteTextView) findViewById(R.id.atv_old_mm);
        mm = (AutoCompleteTextView) findViewById(R.id.atv_setting_mm);
        realMm = (AutoCompleteTextView) findViewById(R.id.atv_setting_mm2);
        confirm = (Button) findViewById(R.id.btn_ok);
        user = (TUserInfo) getIntent().getSerializableExtra("user");
        if (user == null) {
            user = SessionManager.getInstance().getUserInfo(this);
        }
        titleName.setText("修改密码");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePwd();
            }
        });
    }

    private void changePwd() {
        String oldPwd = oldMm.getText().toString();
        String newPwd = mm.getText().toString();
        String error = null;
        if (oldPwd.equals("")) {
            error = "请输入原密码";
        } else if (!oldPwd.equals(user.getPassword()) && !CryptoUtil.encrypt(oldPwd).equals(user.getPassword())) {
            error = "原密码错误";
        } else if (newPwd.equals("")) {
            error = "请设置8到12位的密码(必须包含字母、数字、特殊符号)";
        } else if (!newPwd.matches("(?=.*[0-9])(?=.*[a-zA-Z])(?=.*[^a-zA-Z0-9]).{8,12}")) {
            error = "密码为8到12位包含字母、数字、特殊符号!";
        } else if (!newPwd.equals(realMm.getText().toString())) {
            error = "两次密码输入不一样，请重新输入";
        }
        if (error != null) {
            showErrorToast(error);
            return;
        }
        requestType = 1;
        try {
            JSONObject params = new JSONObject();
            params.put("sUserName", user.getAccount());
            params.put("sNewPwd", CryptoUtil.encrypt(newPwd));
            params.put("sReNewpwd", CryptoUtil.encrypt(realMm.getText().toString()));
            params.put("sTel", user.getTelId());
            JSONObject jo = new JSONObject();
            jo.put("name", "up_UserResetPwd");
            jo.put("params", params);
            Map<String, String> map = new HashMap<>();
            map.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, ApiUrls.submitUrl(this), map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 同步用户信息（新密码） */
    private void syncUserInfo() {
        requestType = 2;
        try {
            JSONObject object = new JSONObject();
            object.put("driverName", "");
            object.put("cardID", user.getAccount());
            object.put("pwd", mm.getText().toString());
            object.put("gesture", "");
            object.put("tel", user.getTelId());
            object.put("model", DeviceInfo.getModel());
            object.put("sdk", DeviceInfo.getSdk());
            object.put("release", DeviceInfo.getRelease());
            Map<String, String> params = new HashMap<>();
            params.put("param", object.toString());
            getStringRequest(1, ApiUrls.saveUserInfoUrl(this), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResultReceived(Object result) {
        try {
            JSONObject jo = new JSONObject(result.toString());
            if (requestType == 1) {
                if ("success".equalsIgnoreCase(jo.optString("status"))) {
                    syncUserInfo();
                } else {
                    dismissLoadingDialog();
                    showErrorToast(jo.optString("reason"));
                }
            } else if (requestType == 2) {
                dismissLoadingDialog();
                user.setPassword(mm.getText().toString());
                SessionManager.getInstance().saveUserInfo(this, user);
                showShortToast("密码修改成功");
                finish();
            }
        } catch (JSONException e) {
            dismissLoadingDialog();
            e.printStackTrace();
        }
    }

    @Override
    protected void onError2(String message) {
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {
    }
}
