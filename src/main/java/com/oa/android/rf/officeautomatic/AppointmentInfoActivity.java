/*
 * Shows one exam session, passed in through the intent as an AppointmentBean, and lets the member
 * book it. onCreate binds the views, loads the stored member and fills the labels. A submit click
 * posts a request naming "up_PxXyKsYy" with the member's account and the session's lsh. The reply
 * that arrives in _onResponse is parsed by appointmentOk. A "sBackValue" of 预约成功 opens a
 * confirmation dialog that closes the screen; any other value is shown as a toast.
 */
package com.oa.android.rf.officeautomatic;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.AppointmentBean;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;
import com.oa.android.rf.view.TipsDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleName;//标题

    @BindView(R.id.tv_syrs)
    TextView tvSyrs;//剩余人数

    @BindView(R.id.tv_kscc)
    TextView tvKscc;//考试场次

    @BindView(R.id.tv_ksrq)
    TextView tvKsrq;//考试日期

    @BindView(R.id.tv_kssj)
    TextView tvKssj;//考试时间

    @BindView(R.id.tv_yyjz)
    TextView tvYyjz;//预约截止

    @BindView(R.id.tv_ksdd)
    TextView tvKsdd;//考试地点

    private AppointmentBean appointmentBean;

    @Override
    protected void _onResponse(Object message) {
        appointmentOk(message.toString());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_info);
        ButterKnife.bind(this);
        // user must be loaded before any submit, because appointment reads user.getAccount().
        user = StoreMember.getInstance().getMember(this);
        initViewYa();
    }


    public void initViewYa() {
        titleName.setText("考试预约");
        // The extra must be present, otherwise the getter calls below throw NullPointerException.
        appointmentBean = (AppointmentBean) getIntent().getSerializableExtra("AppointmentBean");
        // Remaining places are the exam capacity minus the bookings made. For example, 30 and 28
        // display "2人".
        tvSyrs.setText((appointmentBean.getKsRs() - appointmentBean.getYyRs()) + "人");
        tvKscc.setText(appointmentBean.getKsOrder());
        tvKsrq.setText(appointmentBean.getKsRq());
        tvKssj.setText(appointmentBean.getStTime()+"-"+appointmentBean.getEdTime());
        tvYyjz.setText(appointmentBean.getJzYySj());
        tvKsdd.setText(appointmentBean.getKsDd());
    }

    /**
     * Both bound ids arrive here, and getId tells them apart.
     */
    @OnClick({R.id.back,R.id.submit})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                appointment();
                break;
        }
    }

    private void appointment () {
        JSONObject params = new JSONObject();
        try {
            params.put("Card_id",user.getAccount());
            params.put("sKsCcLsh",appointmentBean.getLsh());
            // The request names the procedure and nests its parameters under "params".
            JSONObject jo = new JSONObject();
            jo.put("name", "up_PxXyKsYy");
            jo.put("params", params);

            String str_url = UrlUtil.getCommitUrl(this);
            Map<String, String> map = new HashMap<String, String>();
            // The whole request travels as one string in the form field "jo".
            map.put("jo", jo.toString());
            // appointmentOk closes this loading dialog as its first step.
            showLodingDialog();
            SendStringRequest(1, str_url, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void appointmentOk (String message) {
        // The dialog is closed before parsing, so it also goes away when the reply is malformed or
        // its status is not "success".
        closeLodingDialog();
        try {
            JSONObject jo = new JSONObject(message);
            if ("success".equalsIgnoreCase(jo.getString("status"))) {
                // "result" holds a JSON array encoded as a string, and only its first row is read.
                // An empty array throws JSONException, which is caught below.
                JSONArray jsonArray = new JSONArray(jo.getString("result"));
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                // The match is exact. Any other text, including an error message, goes to the
                // toast instead.
                if (jsonObject.getString("sBackValue").equals("预约成功")) {
                    new TipsDialog(this).show("提示","您已预约成功", new TipsDialog.OnConfirmListner() {
                        @Override
                        public void onConfirm(boolean isconfirm) {
                            // The screen closes only after the user dismisses the tip dialog.
                            finish();
                        }
                    });
                } else {
                    showCustomToast(jsonObject.getString("sBackValue"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void _onMessage(Bundle bundle) {

    }

    @Override
    protected void _onError(String message) {

    }
}
