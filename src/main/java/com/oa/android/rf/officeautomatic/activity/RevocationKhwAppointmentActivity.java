/*
 * Shows the signed-in user's current exam reservation and lets the user cancel it, for the 危运 or
 * 客运 category chosen by the "type" extra. The requests share one field, requestType, which each
 * sender sets just before sending so that onResultReceived can route the reply: 1 loads the
 * reservation, 2 fetches a missing studentId, 3 cancels on the remote service and 4 records the
 * cancellation locally. Only one request kind is tracked at a time, so a new request must not
 * start before the previous reply has arrived, or that reply goes to the wrong parser.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.office.ApiUrls;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 撤销预约
 */

public class RevocationKhwAppointmentActivity extends BaseActivity{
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

    /**
     * Filled from the loaded reservation and read by the cancel requests; reservationNo stays null
     * until a load succeeds, which OnClick checks before cancelling.
     */
    private String type,studentId,classCode,examArea,reservationNo;
    /**
     * -1 means no request has been sent yet, and it matches no branch in onResultReceived.
     */
    private int requestType = -1;

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onResultReceived(Object objResult) {
        // The reply is dispatched on requestType as it stands when the reply arrives, not as it
        // stood when the request was sent.
        if(requestType==1){
            onQueryResponse(objResult.toString());
        }else if(requestType==2){
            onStudentIdResponse(objResult);
        }else if(requestType==3){
            onCancelResponse(objResult.toString());
        }else if(requestType==4){
            onUpdateResponse(objResult.toString());
        }
    }

    @Override
    protected void onError2(String errorMessage) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revocation_khw_appointment);
        ButterKnife.bind(this);
        // userInfo must be loaded before loadAppointment, which puts its account into the filter
        // as the ID number.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        type = getIntent().getStringExtra("type");
        // Any value other than 危运 gets the 客运 title.
        if(type.equals("危运")){
            titleName.setText("危险品撤销预约");
        }else{
            titleName.setText("客运撤销预约");
        }

        loadAppointment();
    }

    //查询预约信息
    private void loadAppointment(){
        requestType=1;
        String loginUrl = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String,String> param = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            JSONObject filter = new JSONObject();
            // The category filter follows the same rule as the title: 危运 for 危运 and 客运 for every
            // other type.
            filter.put("PxLb",type.equals("危运")?"危运":"客运");
            filter.put("ZtIdx","1");
            filter.put("SfZh",userInfo.getAccount());
            // The filter is embedded as a JSON string inside jo, not as a nested object, and the
            // whole of jo travels as one form parameter.
            jsonObject.put("filter",filter.toString());
            jsonObject.put("fields","*");
            jsonObject.put("view","RFV_PxXyYz_Yy");
            param.put("jo",jsonObject.toString());
            showLoadingDialog();
            getStringRequest(1,loginUrl,param);
        }catch (Exception ex){
            onError2("系统异常:"+ex.getLocalizedMessage());
        }
    }

    //查询预约信息返回数据
    private void onQueryResponse(String result){
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(result);
            String status = json.optString("status");
            if("success".equalsIgnoreCase(status)){
                // The data field holds a JSON array encoded as a string, so it is parsed a second
                // time; only the first row is used, and an empty array raises JSONException, which
                // leaves the views unchanged.
                JSONArray object = new JSONArray(json.optString("data"));
                JSONObject data = object.getJSONObject(0);
                // optString yields an empty string for an absent key, so a missing studentId
                // reaches the empty check below instead of being null.
                studentId = data.optString("studentId");
                classCode = data.optString("PxLbDm");
                examArea = data.optString("PxQhAy");
                reservationNo = data.optString("KsYyBh");
                tvSfzh.setText(data.optString("SfZh"));
                tvPxzh.setText(data.optString("PxZh"));
                tvCylb.setText(data.optString("CyLb"));
                tvKcmc.setText(data.optString("KcMc"));
                tvKskm.setText(data.optString("KsKm"));
                tvKsrq.setText(data.optString("KsRq"));
                // Keeps characters 11 to 15 of each timestamp; for a value shaped like yyyy-MM-dd
                // HH:mm:ss that is the HH:mm part, giving a range such as 08:30-10:30. EdTime is
                // read with getString, so a missing EdTime throws JSONException here, leaving
                // tvYysj unset and submit not made clickable.
                tvKssj.setText(data.optString("StTime").substring(11,16)+"-"+data.getString("EdTime").substring(11,16));
                tvYysj.setText(data.optString("LrRq"));

                // Clickability is only a first check; OnClick still tests reservationNo before
                // cancelling.
                submit.setClickable(true);
                // The dossier lookup reads tvPxzh, so it has to come after that view is filled
                // above.
                if(studentId.equals("")){
                    queryStudentDossier();
                }
            }else{
                submit.setClickable(false);
                showShortToast("没有查询结果");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //远程接口请求
    public void queryStudentDossier(){
        // The reply goes to onStudentIdResponse, which only updates studentId and changes no view.
        requestType=2;
        try {
            Map<String,String> aParam = new HashMap<>();
            aParam.put("SfZh",userInfo.getAccount());
            aParam.put("pxzh",tvPxzh.getText().toString());
            showLoadingDialog();
            getStringRequest(1,ApiUrls.buildUrl(this, "drvsq//aycypx/admin/getStudentDossier.do"),aParam);
        }catch (Exception ex){
            onError2("系统异常:"+ex.getLocalizedMessage());
        }
    }

    //远程查询studentId
    private void onStudentIdResponse(Object result){
        // studentId keeps its empty value when the status is not success or the array is empty.
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(result.toString());
            String resultCode = json.getString("status");
            if("success".equalsIgnoreCase(resultCode)){
                JSONArray object = new JSONArray(json.getString("data"));
                JSONObject data = object.getJSONObject(0);
                studentId = data.optString("studentId");
            }
        }catch (JSONException exJson){
            exJson.printStackTrace();
        }
    }

    //远程端取消预约
    public void cancelReservation(){
        // Needs studentId and reservationNo from the load path; the reply goes to
        // onCancelResponse.
        requestType=3;
        try {
            Map<String,String> param = new HashMap<>();
            param.put("studentId",studentId);
            param.put("reservationNo",reservationNo);
            showLoadingDialog();
            getStringRequest(1,ApiUrls.buildUrl(this, "drvsq//aycypx/admin/cancleReservationExamination.do"),param);
        }catch (Exception ex){
            onError2("系统异常:"+ex.getLocalizedMessage());
        }

    }

    //远程预约返回
    private void onCancelResponse(String result){
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(result);
            String resultCode = json.optString("status");
            if("success".equalsIgnoreCase(resultCode)){
                // The local record update is sent only after the remote cancel succeeds, and it
                // switches requestType to 4 before the dialog appears, so its reply reaches
                // onUpdateResponse.
                sendCancelRequest();
                TipsDialog tipsDialog= new TipsDialog(RevocationKhwAppointmentActivity.this);
                // The screen closes when the dialog is acknowledged, because the confirm value is
                // not checked.
                tipsDialog.showAcknowledge("提示", "取消预约成功", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean confirm) {
                        finish();
                    }
                });
            }else{
                // The failure text comes from the msg field; optString gives an empty string when
                // it is absent.
                showErrorToast(json.optString("msg"));
            }
        }catch (JSONException ex){
            ex.printStackTrace();
        }
    }

    //本地端取消预约
    private void sendCancelRequest(){
        requestType=4;
        // Built like the other submit calls: a name plus a params object, sent as the single jo
        // parameter.
        JSONObject params = new JSONObject();
        try{
            params.put("SfZh",userInfo.getAccount());
            params.put("KsYyBh",reservationNo);
            JSONObject jo = new JSONObject();
            jo.put("name","up_PxXy_KsYyQx_Yz");
            jo.put("params",params);

            String loginUrl = ApiUrls.submitUrl(this);
            Map<String,String> aParam = new HashMap<>();
            aParam.put("jo",jo.toString());
            getStringRequest(1, loginUrl, aParam);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    //本地端提交返回数据
    private void onUpdateResponse(String result){
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(result);
            String resultCode = json.optString("status");
            if("success".equalsIgnoreCase(resultCode)){

            }else{

            }
        }catch (JSONException ex){
            ex.printStackTrace();
        }
    }

    @OnClick({R.id.back,R.id.submit})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                TipsDialog tipsDialog= new TipsDialog(RevocationKhwAppointmentActivity.this);
                tipsDialog.showTip("您确定要撤销预约？", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean confirm) {
                        // Declining the prompt leaves everything as it is.
                        if(confirm){
                            // The cancel runs only when a reservation number was loaded; otherwise
                            // the user is told that no exam reservation exists yet.
                            if(reservationNo!=null && !reservationNo.equals("")){
                                cancelReservation();
                            }else{
                                showShortToast("还未进行考试预约！");
                            }
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
