/*
 * Shows the signed-in user's application record and lets the user withdraw it after a confirmation
 * prompt. The record is loaded only when the "type" extra is "1", while the withdraw request can
 * be sent in either case. As in the appointment screen, requestType is set just before each
 * request and read by onResultReceived to route the reply: 1 goes to onLoadResponse, which fills
 * the views, and 2 goes to onCancelResponse, which reports the outcome and closes the screen on
 * success.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

public class RevocationTaxiApplicationActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mz)
    TextView mz;
    @BindView(R.id.xb)
    TextView xb;
    @BindView(R.id.sfzh)
    TextView sfzh;
    @BindView(R.id.zzmm)
    TextView zzmm;
    @BindView(R.id.whcd)
    TextView whcd;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.zjcx)
    TextView zjcx;
    @BindView(R.id.hjdz)
    TextView hjdz;
    @BindView(R.id.xzdz)
    TextView xzdz;
    @BindView(R.id.dabh)
    TextView dabh;
    @BindView(R.id.cltime)
    TextView cltime;
    @BindView(R.id.cylb)
    TextView cylb;
    @BindView(R.id.zgz)
    TextView zgz;

    @BindView(R.id.Ly)
    LinearLayout Ly;
    @BindView(R.id.lzfs)
    TextView lzfs;
    @BindView(R.id.sjr)
    TextView sjr;
    @BindView(R.id.sjrphone)
    TextView sjrphone;
    @BindView(R.id.txdz)
    TextView txdz;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Compared with "1" in onCreate to decide whether the record is loaded.
     */
    private String type;
    /**
     * 1 marks a load and 2 a withdrawal; -1 matches neither branch.
     */
    private int requestType = -1;
    private String gaStatus = "";

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onResultReceived(Object objResult) {
        if(requestType==1){
            onLoadResponse(objResult.toString());
        }else if(requestType==2){
            onCancelResponse(objResult.toString());
        }
    }

    @Override
    protected void onError2(String errorMessage) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revocation_taxi_application);
        ButterKnife.bind(this);
        userInfo = SessionManager.getInstance().getUserInfo(this);
        titleName.setText("撤销申请");

        // For any type other than "1" the views keep the values the layout gives them.
        type = getIntent().getStringExtra("type");
        if(type.equals("1")){
            loadApplication();
        }
    }

    //查询
    private void loadApplication(){
        requestType=1;
        String loginUrl = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String,String> param = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            JSONObject filter = new JSONObject();
            // The account serves as the ID-number filter, and it is also sent on its own as the
            // user parameter.
            filter.put("SFZH",userInfo.getAccount());
            jsonObject.put("filter",filter.toString());
            jsonObject.put("fields","*");
            jsonObject.put("view","RFV_PXXY_Web_List");
            param.put("jo",jsonObject.toString());
            param.put("user",userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1,loginUrl,param);
        }catch (Exception ex){
            onError2("系统异常:"+ex.getLocalizedMessage());
        }
    }

    //查询返回
    private void onLoadResponse(String result){
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(result);
            // getString throws JSONException when status is absent, which skips every update
            // below.
            String resultCode = json.getString("status");
            if("success".equalsIgnoreCase(resultCode)){
                // The button is made clickable before the rows are parsed, so an empty data array
                // leaves it clickable with no view filled.
                submit.setClickable(true);
                JSONArray object = new JSONArray(json.getString("data"));
                JSONObject data = object.getJSONObject(0);
                name.setText(data.optString("SJNAME"));
                mz.setText(data.optString("MZ"));
                xb.setText(data.optString("SEX"));
                sfzh.setText(data.optString("SFZH"));
                zzmm.setText(data.optString("ZZMM"));
                whcd.setText(data.optString("WHCD"));
                phone.setText(data.optString("TEL"));

                zjcx.setText(data.optString("ZJCX"));
                // Keys mix cases (Hj, PxLb, GgZgZh) and JSON keys are case-sensitive, so each one
                // must match the returned rows exactly.
                hjdz.setText(data.optString("Hj"));
                xzdz.setText(data.optString("SJZZ"));
                dabh.setText(data.optString("JSZH"));
                cltime.setText(data.optString("JZRQ"));
                cylb.setText(data.optString("PxLb"));
                // optString returns an empty string for an absent key, so a missing GgZgZh also
                // shows 未取得.
                if(data.optString("GgZgZh").equals("")){
                    zgz.setText("未取得");
                }else{
                    zgz.setText("已取得");
                }
                gaStatus = data.optString("GaShZt");
            }else{
                submit.setClickable(false);
                showShortToast("没有查询结果");
            }
        }catch (JSONException ex){
            ex.printStackTrace();
        }
    }

    //提交撤销申请
    private void submitCancel(){
        requestType=2;
        JSONObject params = new JSONObject();
        try{
            // The ID number is read from the sfzh view, so it matches the loaded record only after
            // onLoadResponse has filled that view; sZxr takes the user name rather than the
            // account.
            params.put("sSfZh",sfzh.getText().toString());
            params.put("sZxr",userInfo.getUserName());

            JSONObject jo = new JSONObject();
            jo.put("name","up_PxBmToOld");
            jo.put("params",params);
            String loginUrl = ApiUrls.submitUrl(this);
            Map<String,String> param = new HashMap<>();
            param.put("jo",jo.toString());
            param.put("user",userInfo.getAccount());
            getStringRequest(1, loginUrl, param);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    //提交撤销申请返回
    private void onCancelResponse(String result){
        try {
            JSONObject json = new JSONObject(result);
            // status and reason are read with getString, so a reply that lacks either throws
            // JSONException, which skips both the message and dismissLoadingDialog.
            String aResult = json.getString("status");
            if ("success".equalsIgnoreCase(aResult)){
                TipsDialog tipsDialog= new TipsDialog(RevocationTaxiApplicationActivity.this);
                // The screen closes once the dialog is answered, whatever the answer.
                tipsDialog.showAcknowledge("提示", "撤销申请成功", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean confirm) {
                        finish();
                    }
                });

            }else{
                // The failure text here comes from reason, while the appointment screen reads msg.
                showErrorToast(json.getString("reason"));
            }
            dismissLoadingDialog();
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
                TipsDialog tipsDialog= new TipsDialog(RevocationTaxiApplicationActivity.this);
                tipsDialog.showTip("确定要撤销申请吗？", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean confirm) {
                        // Only a confirmed prompt sends the withdrawal; the button never calls
                        // submitCancel directly.
                        if(confirm){
                            submitCancel();
                        }
                    }
                });
                break;
        }
    }
}
