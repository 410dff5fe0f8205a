/*
 * Second step of resetting the gesture password. The old gesture from the previous step arrives as
 * the extra "psw" and must equal the session user's gesture. Otherwise a dialog appears whose
 * acknowledgement closes the page. The user then draws a new gesture twice. onComplete tracks the
 * first drawing in firstGesture and sends the gesture to the server only when the second matches.
 * A successful reply updates the stored session user and closes the page, and a failed reply
 * restarts at the first drawing. The title, the check and the error text are protected hooks that
 * subclasses can override.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.view.TipsDialog;
import com.wangnan.library.GestureLockView;
import com.wangnan.library.listener.OnGestureLockListener;
import com.wangnan.library.painter.GestureLockPainter;

import app.office.ApiUrls;
import app.office.DeviceInfo;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置手势密码第二步：核对上一步输入的旧手势密码（psw），绘制两次新手势并保存
 */
public class ModifyGesture2Activity extends BaseActivity implements OnGestureLockListener {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.tv_current_passord)
    TextView mCurrentPassword;
    @BindView(R.id.tv_current_passord1)
    TextView mCurrentPassword1;
    @BindView(R.id.glv)
    GestureLockView mGestureLockView;

    /**
     * This holds the old gesture passed in from the previous step. It may be null when the extra
     * is absent, which makes the check fail.
     */
    protected String psw;
    /**
     * Null means the page is waiting for the first drawing. A non-null value is the first drawing
     * awaiting confirmation.
     */
    private String firstGesture;
    /**
     * The gesture is kept from the request until the reply, because the reply carries only a
     * status.
     */
    private String newGesture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_gesture2);
        ButterKnife.bind(this);
        // The session user must be loaded before isOldPasswordRight reads its gesture.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        psw = getIntent().getStringExtra("psw");
        titleName.setText(getPageTitle());
        mCurrentPassword.setText("请绘制新的手势密码");
        mGestureLockView.setPainter(new GestureLockPainter());
        mGestureLockView.setGestureLockListener(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The listeners are already attached, but on a wrong old gesture the page still closes
        // once the dialog is acknowledged, whatever its result.
        if (!isOldPasswordRight()) {
            new TipsDialog(this).showAcknowledge("提示", getWrongPasswordText(), new TipsDialog.ResultListener() {
                @Override
                public void onResult(boolean ok) {
                    finish();
                }
            });
        }
    }

    protected String getPageTitle() {
        return "重置手势密码";
    }

    protected boolean isOldPasswordRight() {
        // A null psw fails the check even if the stored gesture is also null.
        return psw != null && psw.equals(userInfo.getGesture());
    }

    protected String getWrongPasswordText() {
        return "旧手势密码错误";
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onProgress(String progress) {
        // The partial gesture string is echoed while the user is still drawing.
        mCurrentPassword1.setText(progress);
    }

    @Override
    public void onComplete(String result) {
        // The pattern is cleared after every drawing, so each attempt starts from an empty board.
        mGestureLockView.clearView();
        // A result shorter than 4 characters is rejected without touching firstGesture. On the
        // second drawing, a too-short result therefore keeps the first one, and the next drawing
        // is still compared with it.
        if (result.length() < 4) {
            mCurrentPassword1.setText("至少连接4个点，请重新绘制");
        } else if (firstGesture == null) {
            firstGesture = result;
            mCurrentPassword.setText("请再次绘制手势密码");
            mCurrentPassword1.setText("");
        } else if (!firstGesture.equals(result)) {
            firstGesture = null;
            mCurrentPassword.setText("请绘制新的手势密码");
            mCurrentPassword1.setText("两次绘制的手势不一致，请重新绘制");
        } else {
            saveGesture(result);
        }
    }

    /** 同步用户信息（手势密码） */
    private void saveGesture(String gesture) {
        newGesture = gesture;
        JSONObject jo = new JSONObject();
        try {
            // driverName and pwd are sent empty. The account and phone come from the session user,
            // and the device fields come from DeviceInfo.
            jo.put("driverName", "");
            jo.put("cardID", userInfo.getAccount());
            jo.put("pwd", "");
            jo.put("gesture", gesture);
            jo.put("tel", userInfo.getTelId());
            jo.put("model", DeviceInfo.getModel());
            jo.put("sdk", DeviceInfo.getSdk());
            jo.put("release", DeviceInfo.getRelease());
            Map<String, String> params = new HashMap<>();
            params.put("param", jo.toString());
            showLoadingDialog();
            // Request code 1 tags the save. onResultReceived handles the reply and closes the
            // dialog.
            getStringRequest(1, ApiUrls.saveUserInfoUrl(this), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResultReceived(Object result) {
        dismissLoadingDialog();
        try {
            JSONObject jo = new JSONObject(result.toString());
            // optString turns a missing status into an empty string, which counts as failure. Only
            // an unparsable reply reaches the catch.
            if ("success".equalsIgnoreCase(jo.optString("status"))) {
                // The local session changes only after the server accepts the gesture, so a
                // rejected save leaves the stored gesture as it was.
                userInfo.setGesture(newGesture);
                SessionManager.getInstance().saveUserInfo(this, userInfo);
                showShortToast("手势密码设置成功");
                finish();
            } else {
                // After a rejected save, the page goes back to the first drawing and shows the
                // server's reason.
                firstGesture = null;
                mCurrentPassword.setText("请绘制新的手势密码");
                showErrorToast(jo.optString("reason"));
            }
        } catch (JSONException e) {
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
