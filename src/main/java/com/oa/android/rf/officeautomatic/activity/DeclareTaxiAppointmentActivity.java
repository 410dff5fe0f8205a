/*
 * Drives the taxi-driver training exam booking screen as a chain of server requests, each started
 * by one method and answered through onResultReceived. onCreate loads the driver's profile, whose
 * reply fills the header views and then requests the exam session list. Tapping a session looks up
 * an unpaid fee order, queries its payment status, records a completed payment and finally runs
 * the booking check, which either opens AppointmentInfoActivity or shows the server's message. The
 * single searchType field tells onResultReceived which handler owns the current reply, so each
 * step starts the next one from its own handler instead of running requests side by side.
 */
package com.oa.android.rf.officeautomatic.activity;

import com.oa.android.rf.officeautomatic.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.adapter.AppointmentAdapter;
import app.ui.base.BaseActivity;
import app.bean.AppointmentBean;
import app.office.SessionManager;
import app.office.ApiUrls;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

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
    /**
     * These five views show the profile fields SjName, SfZh, LxDh, PxLb and PxZh, as
     * parseJsonObject assigns them.
     */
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
    /**
     * Shows the exam sessions; its adapter is replaced after each successful list reply.
     */
    @BindView(R.id.list)
    ListView appointmentList;

    private AppointmentAdapter mAdapter;
    /**
     * Code of the request in flight: 1 profile, 2 session list, 3 booking check, 4 unpaid order
     * lookup, 5 payment query, 6 payment record. The starting value -1 matches no branch, so a
     * reply that arrives before any request is ignored.
     */
    private int searchType = -1;
    /**
     * Backs the adapter and is indexed by the clicked position; it is replaced whenever the list
     * reloads.
     */
    private List<AppointmentBean> mList;
    /**
     * The tapped session, passed to AppointmentInfoActivity under the extra key AppointmentBean
     * when the booking check returns "0".
     */
    private AppointmentBean mAppointmentBean;
    /**
     * Failure reason from the last booking check reply, shown as a toast.
     */
    private String reason;

    @Override
    protected void onBundleReceived(Bundle data) {
    }

    @Override
    protected void onResultReceived(Object response) {
        // The branch is chosen by the searchType set by the most recent request method. A second
        // request started before the first reply arrives overwrites it, so the earlier reply would
        // reach the wrong handler.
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
    protected void onError2(String error) {
    }

    /**
     * Copies the first record of the profile reply's data array into the header views, then
     * requests the session list, so the list loads only after a successful profile lookup. An
     * empty data array throws at index 0 and lands in the catch, so no list request follows.
     * getString also throws when status is absent.
     */
    private void parseJsonObject(Object response) {
        try {
            JSONObject object = new JSONObject(response.toString());
            if ("success".equalsIgnoreCase(object.getString("status"))) {
                JSONArray array = new JSONArray(object.getString("data"));
                JSONObject dataObject = array.getJSONObject(0);
                dismissLoadingDialog();
                name.setText(dataObject.optString("SjName"));
                sfzh.setText(dataObject.optString("SfZh"));
                cylb.setText(dataObject.optString("PxLb"));
                pxzh.setText(dataObject.optString("PxZh"));
                lxdh.setText(dataObject.optString("LxDh"));
                initDataYa();
            } else {
                dismissLoadingDialog();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Order number from the unpaid-order lookup; SaveOrderNo reads it, so PaySuccess must have set
     * it first.
     */
    private String orderNo;

    /**
     * Handles the payment-record reply. Only a success status moves on to the booking check.
     */
    private void OrderNoSave(String json) {
        dismissLoadingDialog();
        try {
            JSONObject object = new JSONObject(json);
            if ("success".equalsIgnoreCase(object.optString("status"))) {
                isAppointment();
            }
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * A return_code of 0 from the payment query leads to recording the payment with SaveOrderNo;
     * any other code skips recording and goes straight to the booking check. A missing or
     * non-numeric return_code throws and ends in the catch.
     */
    private void PayQuery(String json) {
        dismissLoadingDialog();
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

    /**
     * A successful lookup takes OrderNo from the first record and queries its payment status; a
     * failed lookup goes to the booking check. With status success but an empty or missing data
     * array, the parse throws and nothing more is requested.
     */
    private void PaySuccess(String json) {
        dismissLoadingDialog();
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

    /**
     * Shares its name with the isAppointment() method, which Java allows because fields and
     * methods are looked up separately; it holds the sBackValue text of the last check.
     */
    private String isAppointment;
    /**
     * Reads sBackValue from the element at index 1 of the result array. The value "0" opens
     * AppointmentInfoActivity with the tapped session. Any other value is shown as dialog text,
     * with each <br> turned into a line break, so "A<br>B" shows as two lines, A and B.
     */
    private void CheckAppointment(String json) {
        dismissLoadingDialog();
        try {
            JSONObject object = new JSONObject(json);
            if ("success".equalsIgnoreCase(object.optString("status"))) {
                JSONArray array = new JSONArray(object.optString("result"));
                JSONObject resultObject = array.getJSONObject(1);
                isAppointment = resultObject.optString("sBackValue");
                if (!isAppointment.equals("0")){
                    isAppointment = isAppointment.replace("<br>", "\n");
                    new TipsDialog(context)
                            .showAcknowledge("提示", isAppointment, new TipsDialog.ResultListener() {
                                @Override
                                public void onResult(boolean yes) {
                                }
                            });
                } else {
                    Intent intent = new Intent(this, AppointmentInfoActivity.class);
                    intent.putExtra("AppointmentBean", mAppointmentBean);
                    startActivity(intent);
                }
            } else {
                reason = object.getString("reason");
                showErrorToast(reason);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one AppointmentBean per element of data. optString and optInt turn missing fields
     * into empty strings and 0. A non-success status leaves the previous list and adapter in
     * place.
     */
    private void AppointmentList(Object response) {
        dismissLoadingDialog();
        try {
            JSONObject object = new JSONObject(response.toString());
            if ("success".equalsIgnoreCase(object.optString("status"))) {
                List<AppointmentBean> list = new ArrayList<>();
                JSONArray array = new JSONArray(object.optString("data"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject array1 = array.getJSONObject(i);
                    AppointmentBean bean = new AppointmentBean();
                    bean.setExtraNote(array1.optString("KsRq"));
                    bean.setStartTime(array1.optString("StTime"));
                    bean.setEndTime(array1.optString("EdTime"));
                    bean.setKsOrder(array1.optString("KsOrder"));
                    bean.setAppointmentTime(array1.optString("JzYySj"));
                    bean.setKsCount(array1.optInt("KsRs"));
                    bean.setYyCount(array1.optInt("YyRs"));
                    bean.setKsAddress(array1.optString("KsDd"));
                    bean.setSerialNo(array1.optString("Lsh"));
                    list.add(bean);
                }
                mList = list;
                // A new adapter is made on every successful reply, so the click listener is
                // attached again each time.
                mAdapter = new AppointmentAdapter(DeclareTaxiAppointmentActivity.this, mList, "1");
                appointmentList.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new AppointmentAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // position indexes the same list the adapter was built from, so it matches
                        // the tapped row.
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
        // userInfo must be loaded before getData, because every request body reads its account.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        titleName.setText("考试预约");
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getData() {
        searchType = 1;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            JSONObject ob1 = new JSONObject();
            ob1.put("SfZh", userInfo.getAccount());
            // The filter object is turned into a string before it is stored, so the server gets a
            // JSON string nested inside the jo JSON, like {"filter":"{\"SfZh\":\"...\"}",...}.
            jsonObject.put("filter", ob1.toString());
            jsonObject.put("fields", "SjName,PxZh,SfZh,PxLb,LxDh,PxLx");
            jsonObject.put("view", "RFPXXY");
            map.put("jo", jsonObject.toString());
            showLoadingDialog();
            getStringRequest(1, url, map);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Asks for all fields of the session view with no filter, sending the account as a separate
     * user parameter. It runs only from parseJsonObject after a successful profile reply.
     */
    public void initDataYa() {
        searchType = 2;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fields", "*");
            jsonObject.put("view", "RFV_PxKsJlList");
            map.put("jo", jsonObject.toString());
            map.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, map);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Calls the stored procedure up_PxXyKsYyJc through the submit URL, with the account as
     * Card_id; CheckAppointment handles the reply. PaySuccess, PayQuery and OrderNoSave all lead
     * here.
     */
    private void isAppointment(){
        searchType = 3;
        JSONObject jo = new JSONObject();
        try {
            jo.put("Card_id", userInfo.getAccount());
        JSONObject params = new JSONObject();
        params.put("name", "up_PxXyKsYyJc");
        params.put("params", jo);
        String url = ApiUrls.submitUrl(this);
        Map<String, String> map = new HashMap<>();
        map.put("jo", params.toString());
        showLoadingDialog();
        getStringRequest(1, url, map);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void isPaySuccess1(){
        searchType = 3;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            JSONObject ob1 = new JSONObject();
            ob1.put("SfZh", userInfo.getAccount());
            ob1.put("SfSjBh", " null");
            ob1.put("OrderNo !", " null");
            jsonObject.put("filter", ob1.toString());
            jsonObject.put("fields", "*");
            jsonObject.put("view", "RFPxKsf");
            map.put("jo", jsonObject.toString());
            map.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, map);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Looks for the user's fee records that have an order number but no SfSjBh value. The filter
     * goes as a raw condition string to the remote data URL, not as a JSON filter.
     */
    private void isPaySuccess(){
        searchType = 4;
        String url = ApiUrls.remoteDataUrl(this);
        try {
            // quotes in the account are doubled so the value stays inside the SQL literal
            String filter = "SfZh ='" + String.valueOf(userInfo.getAccount()).replace("'", "''")
                    + "' and SfSjBh is null and OrderNo is not null";
            // For an account ab'c the filter reads SfZh ='ab''c' and SfSjBh is null and OrderNo is
            // not null.
            Map<String, String> map = new HashMap<>();
            map.put("view", "RFPxKsf");
            map.put("filter", filter);
            map.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, map);
        } catch (Exception e){
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Sends the order number as params.order_no to the pay query endpoint; PayQuery handles the
     * reply.
     */
    private void QueryPay(String orderNo) {
        searchType = 5;
        JSONObject jo = new JSONObject();
        try {
            jo.put("order_no", orderNo);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("params", jo);

            Map<String, String> map = new HashMap<>();
            map.put("jo", jsonObject.toString());
            String url = ApiUrls.buildUrl(this, "zzsq//pay/queryPay.do");
            showLoadingDialog();
            getStringRequest(1, url, map);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Calls up_PxKs_JfWc with the stored orderNo as both OrderNo and SfSjBh, so PaySuccess must
     * have set orderNo first. OrderNoSave handles the reply.
     */
    private void SaveOrderNo(){
        searchType = 6;
        JSONObject jo = new JSONObject();
        try {
            jo.put("OrderNo", orderNo);
            jo.put("SfSjBh", orderNo);
            JSONObject params = new JSONObject();
            params.put("name", "up_PxKs_JfWc");
            params.put("params", jo);
            String url = ApiUrls.submitUrl(this);
            Map<String, String> map = new HashMap<>();
            map.put("jo", params.toString());
            showLoadingDialog();
            getStringRequest(1, url, map);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only the back button is bound to this handler, and it closes the screen.
     */
    @OnClick({R.id.back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:// 返回按钮
                finish();
                break;
        }
    }
}
