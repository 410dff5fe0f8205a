package com.oa.android.rf.officeautomatic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.adapter.AppointmentAdapter;
import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.AppointmentBean;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;
import com.oa.android.rf.view.TipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出租汽车驾驶员培训预约页面
 */
public class DeclareTaxiAppointmentActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sfzh)
    TextView sfzh;
    @BindView(R.id.lxdh)
    TextView lxdh;
    @BindView(R.id.cylb)
    TextView cylb;
    @BindView(R.id.pxzh)
    TextView pxzh;
    @BindView(R.id.list)
    ListView appointmentList;

    private AppointmentAdapter mAdapter;
    private int searchType = -1;
    private List<AppointmentBean> mList;
    private AppointmentBean mAppointmentBean;
    private String reason;

    @Override
    protected void _onMessage(Bundle data) {
    }

    @Override
    protected void _onResponse(Object response) {
        if (searchType == 1) {
            parseJsonObject(response);
        } else if (searchType == 2) {
            AppointmentList(response);
        } else if (searchType == 3){
            CheckAppointment(response.toString());
        } else if (searchType == 4) {
            PaySuccess(response.toString());
        } else if (searchType == 5){
            PayQuery(response.toString());
        } else if (searchType == 6){
            OrderNoSave(response.toString());
        }
    }


    @Override
    protected void _onError(String error) {
    }

    private void parseJsonObject(Object response) {
        try {
            JSONObject object = new JSONObject(response.toString());
            if ("success".equalsIgnoreCase(object.getString("status"))) {
                JSONArray array = new JSONArray(object.getString("data"));
                JSONObject dataObject = array.getJSONObject(0);
                closeLodingDialog();
                name.setText(dataObject.optString("SjName"));
                sfzh.setText(dataObject.optString("SfZh"));
                cylb.setText(dataObject.optString("PxLb"));
                pxzh.setText(dataObject.optString("PxZh"));
                lxdh.setText(dataObject.optString("LxDh"));
                initDataYa();
            } else {
                closeLodingDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String orderNo;

    private void OrderNoSave(String json) {
        closeLodingDialog();
        try {
            JSONObject object = new JSONObject(json);
            if ("success".equalsIgnoreCase(object.optString("status"))) {
                isAppointment();
            }
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    private void PayQuery(String json) {
        closeLodingDialog();
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 0) {
                SaveOrderNo();
            } else {
                isAppointment();
            }
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    private void PaySuccess(String json) {
        closeLodingDialog();
        try {
            JSONObject object = new JSONObject(json);
            if ("success".equalsIgnoreCase(object.optString("status"))) {
                JSONArray array = new JSONArray(object.optString("data"));
                JSONObject orderObject = array.getJSONObject(0);
                orderNo = orderObject.optString("OrderNo");
                QueryPay(orderNo);
            } else {
                isAppointment();
            }
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    private String isAppointment;
    private void CheckAppointment(String json) {
        closeLodingDialog();
        try {
            JSONObject object = new JSONObject(json);
            if ("success".equalsIgnoreCase(object.optString("status"))) {
                JSONArray array = new JSONArray(object.optString("result"));
                JSONObject resultObject = array.getJSONObject(1);
                isAppointment = resultObject.optString("sBackValue");
                if (!isAppointment.equals("0")){
                    isAppointment = isAppointment.replace("<br>", "\n");
                    new TipsDialog(context)
                            .show("提示", isAppointment, new TipsDialog.OnConfirmListner() {
                                @Override
                                public void onConfirm(boolean yes) {
                                }
                            });
                } else {
                    Intent intent = new Intent(this, AppointmentInfoActivity.class);
                    intent.putExtra("AppointmentBean", mAppointmentBean);
                    startActivity(intent);
                }
            } else {
                reason = object.getString("reason");
                showCustomToast(reason);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void AppointmentList(Object response) {
        closeLodingDialog();
        try {
            JSONObject object = new JSONObject(response.toString());
            if ("success".equalsIgnoreCase(object.optString("status"))) {
                List<AppointmentBean> list = new ArrayList<>();
                JSONArray array = new JSONArray(object.optString("data"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject array1 = array.getJSONObject(i);
                    AppointmentBean bean = new AppointmentBean();
                    bean.setKsRq(array1.optString("KsRq"));
                    bean.setStTime(array1.optString("StTime"));
                    bean.setEdTime(array1.optString("EdTime"));
                    bean.setKsOrder(array1.optString("KsOrder"));
                    bean.setJzYySj(array1.optString("JzYySj"));
                    bean.setKsRs(array1.optInt("KsRs"));
                    bean.setYyRs(array1.optInt("YyRs"));
                    bean.setKsDd(array1.optString("KsDd"));
                    bean.setLsh(array1.optString("Lsh"));
                    list.add(bean);
                }
                mList = list;
                mAdapter = new AppointmentAdapter(DeclareTaxiAppointmentActivity.this, mList, "1");
                appointmentList.setAdapter(mAdapter);
                mAdapter.setOnItemAppointmentClickListener(new AppointmentAdapter.onItemgetAppointment() {
                    @Override
                    public void onItemgetAppointment(int position) {
                        mAppointmentBean = mList.get(position);
                        isPaySuccess();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_appointment);
        ButterKnife.bind(this);
        user = StoreMember.getInstance().getMember(this);
        titleName.setText("考试预约");
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getData() {
        searchType = 1;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            JSONObject ob1 = new JSONObject();
            ob1.put("SfZh", user.getAccount());
            jsonObject.put("filter", ob1.toString());
            jsonObject.put("fields", "SjName,PxZh,SfZh,PxLb,LxDh,PxLx");
            jsonObject.put("view", "RFPXXY");
            map.put("jo", jsonObject.toString());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    public void initDataYa() {
        searchType = 2;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fields", "*");
            jsonObject.put("view", "RFV_PxKsJlList");
            map.put("jo", jsonObject.toString());
            map.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    private void isAppointment(){
        searchType = 3;
        JSONObject jo = new JSONObject();
        try {
            jo.put("Card_id", user.getAccount());
        JSONObject params = new JSONObject();
        params.put("name", "up_PxXyKsYyJc");
        params.put("params", jo);
        String url = UrlUtil.getCommitUrl(this);
        Map<String, String> map = new HashMap<>();
        map.put("jo", params.toString());
        showLodingDialog();
        SendStringRequest(1, url, map);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void isPaySuccess1(){
        searchType = 3;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            JSONObject ob1 = new JSONObject();
            ob1.put("SfZh", user.getAccount());
            ob1.put("SfSjBh", " null");
            ob1.put("OrderNo !", " null");
            jsonObject.put("filter", ob1.toString());
            jsonObject.put("fields", "*");
            jsonObject.put("view", "RFPxKsf");
            map.put("jo", jsonObject.toString());
            map.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    private void isPaySuccess(){
        searchType = 4;
        String url = "http://www.service-host.example:8080/zzhy/query/" + user.getAccount() + "/getRemoteData.do";
        try {
            // quotes in the account are doubled so the value stays inside the SQL literal
            String filter = "SfZh ='" + String.valueOf(user.getAccount()).replace("'", "''")
                    + "' and SfSjBh is null and OrderNo is not null";
            Map<String, String> map = new HashMap<>();
            map.put("view", "RFPxKsf");
            map.put("filter", filter);
            map.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e){
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    private void QueryPay(String orderNo) {
        searchType = 5;
        JSONObject jo = new JSONObject();
        try {
            jo.put("order_no", orderNo);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("params", jo);

            Map<String, String> map = new HashMap<>();
            map.put("jo", jsonObject.toString());
            String url = "http://www.service-host.example:9890/zzsq//pay/queryPay.do";
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void SaveOrderNo(){
        searchType = 6;
        JSONObject jo = new JSONObject();
        try {
            jo.put("OrderNo", orderNo);
            jo.put("SfSjBh", orderNo);
            JSONObject params = new JSONObject();
            params.put("name", "up_PxKs_JfWc");
            params.put("params", jo);
            String url = UrlUtil.getCommitUrl(this);
            Map<String, String> map = new HashMap<>();
            map.put("jo", params.toString());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick({R.id.back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:// 返回按钮
                finish();
                break;
        }
    }
}
