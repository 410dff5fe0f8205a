/*
 * Shows the signed-in user's exam booking and cancels it through two server requests in a fixed
 * order. onCreate reads the "type" extra to choose the title and the query filter, then queries
 * the bookings. The shared searchType field records which request is in flight, so _onResponse
 * hands each reply to the matching handler. The first row of the query result fills the labels and
 * stores caseNo, grade and KsYyBh. After the user confirms submit, getTestAppointment sends those
 * three values to the exam service, and only if that succeeds does revocation post the commit
 * call, whose success dialog closes the activity.
 */
package com.oa.android.rf.officeautomatic;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;
import com.oa.android.rf.view.TipsDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RevocationKhwAppointmentActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.tv_bmrs)
    TextView tvBmrs;
    @BindView(R.id.tv_sfzh)
    TextView tvSfzh;
    @BindView(R.id.tv_pxzh)
    TextView tvPxzh;
    @BindView(R.id.tv_cylb)
    TextView tvCylb;
    @BindView(R.id.tv_kcmc)
    TextView tvKcmc;
    @BindView(R.id.tv_kskm)
    TextView tvKskm;
    @BindView(R.id.tv_ksrq)
    TextView tvKsrq;
    @BindView(R.id.tv_kssj)
    TextView tvKssj;
    @BindView(R.id.tv_yysj)
    TextView tvYysj;
    @BindView(R.id.submit)
    Button submit;
    // 1: 查询预约, 2: 取消考试预约, 3: 撤销预约提交
    private int searchType = -1;
    /**
     * Holds the "type" intent extra; the value "危运" selects one title and filter, and any other
     * value selects the other.
     */
    private String pxlb;
    /**
     * Taken from the first row of the booking query; an empty or null KsYyBh makes submit refuse
     * to start a cancellation.
     */
    private String caseNo,grade,KsYyBh;

    @Override
    protected void _onResponse(Object result) {
        // Only the value set by the most recent request decides the handler, so the three requests
        // must be sent one after another, never overlapping.
        if(searchType == 1){
            getKsOrder(result.toString());
            return;
        }else if(searchType == 2){
            CancelTestAppointment(result.toString());
            return;
        }else if(searchType == 3){
            revocationOk(result.toString());
            return;
        }
    }

    private void getKsOrder(String msg){
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(msg);
            String status = jsonObject.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                // "data" is read as a string and then parsed as a JSON array, so the server is
                // expected to send the array encoded as text; only row 0 is used.
                JSONArray jr = new JSONArray(jsonObject.optString("data"));
                // On an empty array this throws JSONException, which is caught below, so the
                // labels, the stored ids and the submit state stay as they were.
                JSONObject jsonObject1=jr.getJSONObject(0);

                caseNo=jsonObject1.optString("PxLbDm");
                grade=jsonObject1.optString("PxQhAy");
                KsYyBh=jsonObject1.optString("KsYyBh");

                tvSfzh.setText(jsonObject1.optString("SfZh"));
                tvPxzh.setText(jsonObject1.optString("PxZh"));
                tvCylb.setText(jsonObject1.optString("CyLb"));
                tvKcmc.setText(jsonObject1.optString("KcMc"));
                tvKskm.setText(jsonObject1.optString("KsKm"));
                tvKsrq.setText(jsonObject1.optString("KsRq"));
                // The start and end times are cut to characters 11 to 15; for a value laid out as
                // yyyy-MM-dd HH:mm:ss, that is HH:mm, which gives a label like "HH:mm-HH:mm".
                String StTime=jsonObject1.optString("StTime").substring(11,16);
                String EdTime=jsonObject1.getString("EdTime").substring(11,16);
                tvKssj.setText(StTime+"-"+EdTime);
                tvYysj.setText(jsonObject1.optString("LrRq"));
                // Submit is clickable only after a successful query and is turned off when the
                // query fails, although OnClick still checks KsYyBh itself.
                submit.setClickable(true);

            } else  {
                submit.setClickable(false);
                showShortToast("没有查询结果");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the reply to the second step: on success it goes straight on to the commit call, and
     * on failure it shows the server's "msg" text.
     */
    private void CancelTestAppointment(Object msg){   //取消考试预约返回接口
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(msg.toString());
            String status = jsonObject.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                revocation();
            } else {
                showCustomToast(jsonObject.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void revocationOk(String msg){
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(msg);
            String status = jsonObject.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                new TipsDialog(this).show("提示", "取消预约成功", new TipsDialog.OnConfirmListner() {
                    @Override
                    public void onConfirm(boolean isOk) {
                        // finish runs whatever isOk is, so closing the dialog always leaves the
                        // screen.
                        finish();
                    }
                });
            } else {
                // This failure path reads the "reason" key rather than "msg"; if the key is
                // missing, getString throws and the exception is only printed.
                showCustomToast(jsonObject.getString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void _onMessage(Bundle data) {
    }

    @Override
    protected void _onError(String error) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revocation_khw_appointment);
        ButterKnife.bind(this);
        // The user's account is sent as the identity number (SfZh / sfzNo) in all three requests.
        user = StoreMember.getInstance().getMember(this);

        pxlb=getIntent().getStringExtra("type");
        if (pxlb.equals("危运")){
          titleName.setText("危险品撤销预约");
        }else{
            titleName.setText("客货运撤销预约");
        }
        initDataYa();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initDataYa() {
        // Set before sending so that the reply goes to getKsOrder.
        searchType=1;
        //请求查询接口(POST)
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jsonParam = new JSONObject();  //创建json对象
            JSONObject filter = new JSONObject();
            // Both branches send the same value, but under different keys: "PxLb" for the "危运"
            // type and "PxLb !" for any other type.
            if (pxlb.equals("危运")){
                filter.put("PxLb", "危运");
            }else{
                filter.put("PxLb !", "危运");
            }
            filter.put("ZtIdx", "1");
            filter.put("SfZh", user.getAccount());

            // The filter is embedded as a string rather than as a nested object, and the whole
            // request travels as the single form field "jo".
            jsonParam.put("filter", filter.toString());
            jsonParam.put("fields", "*");
            jsonParam.put("view", "RFV_PxXyYz_Yy");
            params.put("jo", jsonParam.toString());
            //显示层
            showLodingDialog();
            //发送请求
            SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    public void getTestAppointment() {
        // Set before sending so that the reply goes to CancelTestAppointment.
        searchType=2;
        try {
            Map<String, String> params = new HashMap<>();
            params.put("sfzNo", user.getAccount());  //身份证号
            params.put("caseNo", caseNo);
            params.put("grade", grade);
            // All three values come from the first row of the booking query, so this step only
            // makes sense after getKsOrder has succeeded.
            params.put("reservationNo", KsYyBh);

            showLodingDialog();
            SendStringRequest(1, "http://exam.example:9790/drvsq//aycypx/admin/cancleReservationExamination.do", params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Shows no loading dialog of its own; it names a commit action and passes the identity number
     * and booking number as its params.
     */
    private void revocation(){
        searchType=3;
        JSONObject object = new JSONObject();
        try {
            object.put("SfZh",user.getAccount());
            object.put("KsYyBh",KsYyBh);

            JSONObject params = new JSONObject();
            params.put("name", "up_PxXy_KsYyQx_Yz");
            params.put("params", object);

            String url = UrlUtil.getCommitUrl(this);
            Map<String, String> json = new HashMap<>();
            json.put("jo", params.toString());
            SendStringRequest(1, url, json);
        } catch (Exception e) {
            // On failure the error is only printed, while searchType has already been switched to
            // 3.
            e.printStackTrace();
        }
    }

    @OnClick({R.id.back, R.id.submit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                new TipsDialog(this).showCallBack("您确定要撤销预约？", new TipsDialog.OnConfirmListner() {
                    @Override
                    public void onConfirm(boolean isOk) {
                        // The cancellation starts only when the user confirms and a booking number
                        // was loaded.
                        if (isOk){
                            if (KsYyBh != null && !KsYyBh.equals("")){
                                getTestAppointment();
                            }else{
                                showShortToast("还未进行考试预约！");
                            }
                        }
                    }
                });
                break;
        }
    }
}
