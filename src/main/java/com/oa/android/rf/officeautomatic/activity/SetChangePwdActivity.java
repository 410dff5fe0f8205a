/*
 * Lets the signed-in user change their password through two chained requests. Pressing OK runs the
 * Saripaar validator over the annotated fields. On success, the typed old password is encrypted
 * and compared with the stored one, and the two new entries must match. changePwd then calls
 * up_UserResetPwd, and only when that reply's status is success does syncUserInfo send the new
 * password to the user-info service. Both replies arrive in onResultReceived, which tells them
 * apart by requestType; after the second one, the encrypted new password replaces the one in the
 * session and the screen closes.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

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
import app.office.CryptoUtil;
import app.office.DeviceInfo;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码：核对原密码，经 up_UserResetPwd 设置新密码（与找回密码相同），再同步用户信息
 */
public class SetChangePwdActivity extends BaseActivity implements Validator.ValidationListener {
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.atv_old_mm)
    @NotEmpty(message = "请输入原密码", sequence = 1)
    @Order(1)
    AutoCompleteTextView oldMm;
    /**
     * The pattern looks ahead for at least one digit, one letter and one character that is
     * neither, then takes 8 to 12 characters: "abc12345!" passes, while "abcd1234" fails because
     * it has no symbol.
     */
    @BindView(R.id.atv_setting_mm)
    @NotEmpty(message = "请设置8到12位的密码(必须包含字母、数字、特殊符号)", sequence = 1)
    @Pattern(regex = "(?=.*[0-9])(?=.*[a-zA-Z])(?=.*[^a-zA-Z0-9]).{8,12}", message = "密码为8到12位包含字母、数字、特殊符号!", sequence = 2)
    @Order(2)
    AutoCompleteTextView mm;
    /**
     * This field has no validation annotations; its equality with mm is checked by hand in
     * onValidationSucceeded, after the validator has passed.
     */
    @BindView(R.id.atv_setting_mm2)
    AutoCompleteTextView realMm;

    private Validator validator;
    private TUserInfo user;
    /**
     * Tells onResultReceived which request a reply belongs to, since both requests are sent with
     * request code 1. It is -1 before any request, and replies are then ignored; it is 1 while the
     * reset is pending and 2 while the sync is pending.
     */
    private int requestType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_change_pwd);
        ButterKnife.bind(this);
        user = SessionManager.getInstance().getUserInfo(this);
        titleName.setText("修改密码");
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @OnClick({R.id.back, R.id.btn_ok})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_ok:
                validator.validate();
                break;
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Shows only the first rule message of the first failed field; the @Order values put the
        // old-password field ahead of the new one.
        showErrorToast(errors.get(0).getFailedRules().get(0).getMessage(this));
    }

    @Override
    public void onValidationSucceeded() {
        // 登录时保存的密码是编码后的
        if (!CryptoUtil.encrypt(oldMm.getText().toString()).equals(user.getPassword())) {
            showErrorToast("原密码错误");
            return;
        }
        // The match is checked only once the old password is right, so a wrong old password is
        // reported first.
        if (!mm.getText().toString().equals(realMm.getText().toString())) {
            showErrorToast("两次密码输入不一样，请重新输入");
            return;
        }
        changePwd();
    }

    private void changePwd() {
        String newPwd = mm.getText().toString();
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
            // The dialog stays up through both requests; it is dismissed only on a failed reset,
            // after the sync reply, or on a parse error in a reply.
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
            // Unlike the reset request, pwd here is the new password as typed, not passed through
            // CryptoUtil.encrypt.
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
                // Any status other than success, compared without regard to case and including a
                // missing status, stops here and shows the reply's reason.
                if ("success".equalsIgnoreCase(jo.optString("status"))) {
                    syncUserInfo();
                } else {
                    dismissLoadingDialog();
                    showErrorToast(jo.optString("reason"));
                }
            } else if (requestType == 2) {
                // The content of the sync reply is not checked: any reply that parses as a JSON
                // object counts as done.
                dismissLoadingDialog();
                // The session keeps the encrypted form, which is what the old-password check above
                // and SetGestureLock2Activity compare against later.
                user.setPassword(CryptoUtil.encrypt(mm.getText().toString()));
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
