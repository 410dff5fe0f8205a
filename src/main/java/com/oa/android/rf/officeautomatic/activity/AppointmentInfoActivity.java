/*
 * Shows an exam slot, passed in the AppointmentBean extra, and books it for the signed-in user.
 * onCreate binds the views and loads userInfo, then showAppointmentDetails fills the labels. The
 * submit click wraps the card id and the slot serial into a named-procedure JSON request and sends
 * it as form field "jo". BaseActivity delivers the reply to onResultReceived, which hands it to
 * handleSubmitResponse.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.bean.AppointmentBean;
import app.office.ApiUrls;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentInfoActivity extends BaseActivity {

    @BindView(R.id.tv_syrs)
    TextView tvSyrs;
    @BindView(R.id.tv_kscc)
    TextView tvKscc;
    @BindView(R.id.tv_ksrq)
    TextView tvKsrq;
    @BindView(R.id.tv_kssj)
    TextView tvKssj;
    @BindView(R.id.tv_yyjz)
    TextView tvYyjz;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.tv_ksdd)
    TextView tvKsdd;

    private AppointmentBean appointment;

    /**
     * 考试预约提交
     */
    private void submitAppointment() {
        // Resulting body: {"name":"up_PxXyKsYy","params":{"Card_id":account,"sKsCcLsh":serial}},
        // serialized as a string into "jo".
        JSONObject jsonObject = new JSONObject();
        Map<String, String> params = new HashMap<>();
        try {
            jsonObject.put("Card_id", userInfo.getAccount());
            jsonObject.put("sKsCcLsh", appointment.getSerialNo());
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("name", "up_PxXyKsYy");
            jsonObject1.put("params", jsonObject);
            String url = ApiUrls.submitUrl(this);
            params.put("jo", jsonObject1.toString());
            // handleSubmitResponse dismisses this dialog once a reply arrives.
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects {"status":"success","result":"[...]"}, where result is a JSON array held as a
     * string, and reads sBackValue of its first element. Exactly "预约成功" opens a dialog that
     * finishes the activity when acknowledged; any other value is shown as an error toast. A
     * non-success status leaves the screen unchanged. JSON errors are only printed.
     */
    private void handleSubmitResponse(String result) {
        dismissLoadingDialog();
        try {
            JSONObject jo = new JSONObject(result);
            String status = jo.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray ja = new JSONArray(jo.getString("result"));
                jo = ja.getJSONObject(0);
                if (jo.getString("sBackValue").equals("预约成功")) {
                    TipsDialog successDialog = new TipsDialog(AppointmentInfoActivity.this);
                    successDialog.showAcknowledge("提示", "您已预约成功", new TipsDialog.ResultListener() {
                        @Override
                        public void onResult(boolean result) {
                            finish();
                        }
                    });
                } else {
                    showErrorToast(jo.getString("sBackValue"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onError2(String msg) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onResultReceived(Object result) {
        handleSubmitResponse(result.toString());
    }

    public void showAppointmentDetails() {
        titleName.setText("考试预约");
        appointment = (AppointmentBean) getIntent().getSerializableExtra("AppointmentBean");
        // Remaining places are the exam count minus the booked count; for example 30 and 12 show
        // "18人".
        tvSyrs.setText(String.valueOf(appointment.getKsCount() - appointment.getYyCount()) + "人");
        tvKscc.setText(appointment.getKsOrder());
        tvKsrq.setText(appointment.getExtraNote());
        // Shown as start-end, for example 09:00-11:00.
        tvKssj.setText(appointment.getStartTime() + "-" + appointment.getEndTime());
        tvYyjz.setText(appointment.getAppointmentTime());
        tvKsdd.setText(appointment.getKsAddress());
    }

    @OnClick({R.id.back, R.id.submit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                submitAppointment();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_info);
        ButterKnife.bind(this);
        // Must run before a submit, since submitAppointment reads the account from userInfo.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        showAppointmentDetails();
    }
}
