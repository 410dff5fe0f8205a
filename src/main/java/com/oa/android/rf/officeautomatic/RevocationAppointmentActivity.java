/*
 * Shows the signed-in user's upcoming exam appointment and lets them cancel it. Three requests run
 * one after another, and all share the searchType field. On create, initDataYa queries the user's
 * appointments. getKsOrder keeps the first row's Lsh and starts the session-detail query.
 * getKsOrderInfo fills the text views. After the user confirms the submit dialog, revocation calls
 * the cancel procedure with the stored Lsh. _onResponse picks the parser for each reply from
 * whichever searchType value was set last. revocationOk finishes the activity once the user
 * acknowledges success.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RevocationAppointmentActivity extends BaseActivity {
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.tv_bmrs)
    TextView tvBmrs;
    @BindView(R.id.tv_kscc)
    TextView tvKscc;
    @BindView(R.id.tv_ksrq)
    TextView tvKsrq;
    @BindView(R.id.tv_kssj)
    TextView tvKssj;
    @BindView(R.id.tv_yyjz)
    TextView tvYyjz;
    @BindView(R.id.tv_ksdd)
    TextView tvKsdd;
    @BindView(R.id.tv_title)
    TextView titleName;
    /**
     * Decides how _onResponse parses the next reply: 1 for the appointment list, 2 for session
     * details, 3 for the cancel result. Each request method sets it just before sending, so a
     * reply is always handled by the parser of the most recently sent request.
     */
    private int searchType = -1;
    /**
     * Serial number of the appointment taken from the first row of the appointment query.
     * revocation sends it, so it stays null until getKsOrder has seen a success reply.
     */
    private String lsh;

    @Override
    protected void _onResponse(Object response) {
        if (searchType == 1){//取预约相关信息
            getKsOrder(response.toString());
        }else if (searchType == 2){//取场次详细信息
            getKsOrderInfo(response.toString());
        }else if (searchType == 3){
            revocationOk(response.toString());
        }
    }

    private void revocationOk(String response) {
        closeLodingDialog();
        JSONObject job;
        try {
            job = new JSONObject(response);
            // A non-success status shows the server's reason. If the reason key is missing,
            // getString throws and the catch only prints the trace.
            if ("success".equalsIgnoreCase(job.optString("status"))) {
                new TipsDialog(this).show("提示", "取消预约成功", new TipsDialog.OnConfirmListner() {
                    @Override
                    public void onConfirm(boolean ok) {
                        finish();
                    }
                });
            } else {
                showCustomToast(job.getString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getKsOrderInfo(String response) {
        closeLodingDialog();
        try {
            JSONObject jin = new JSONObject(response);
            if ("success".equalsIgnoreCase(jin.optString("status"))) {
                // The data field holds a JSON array encoded as a string, so it is parsed a second
                // time. Only row 0 is shown; an empty array throws JSONException and leaves every
                // view unchanged.
                JSONArray jAn = new JSONArray(jin.optString("data"));
                JSONObject job = jAn.getJSONObject(0);
                tvKscc.setText(job.optString("KsOrder"));
                tvKsrq.setText(job.optString("KsRq"));
                // EdTime is read with getString, so a missing end time throws and skips the
                // remaining setText calls. A missing StTime only yields an empty start, giving "-"
                // followed by the end time.
                tvKssj.setText(job.optString("StTime") + "-" + job.getString("EdTime"));
                tvYyjz.setText(job.optString("JzYySj"));
                tvKsdd.setText(job.optString("KsDd"));
                tvBmrs.setText(job.optString("YyRs") + "人");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of the chain. On success it keeps the first appointment's Lsh, starts the
     * session-detail query for its KsOrder, then enables submit. Any other status disables submit
     * and shows a no-result toast.
     */
    private void getKsOrder(String response) {
        closeLodingDialog();
        try {
            JSONObject jin = new JSONObject(response);
            if ("success".equalsIgnoreCase(jin.optString("status"))) {
                JSONArray jAn = new JSONArray(jin.optString("data"));
                JSONObject job = jAn.getJSONObject(0);
                lsh = job.optString("Lsh");
                // KsOrderInfo switches searchType to 2 before this method returns, so the next
                // reply goes to getKsOrderInfo.
                KsOrderInfo(job.optString("KsOrder"));
                submit.setClickable(true);
            } else {
                submit.setClickable(false);
                showShortToast("没有查询结果");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void _onError(String err) {
    }

    @Override
    protected void _onMessage(Bundle message) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revocation_appointment);
        ButterKnife.bind(this);
        user = StoreMember.getInstance().getMember(this);
        titleName.setText("撤销预约");
        initDataYa();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Sends the query envelope: jo holds a filter (itself a JSON string), the fields list and the
     * view name. The filter limits rows to the current account's ID with SfDel 0, and adds a
     * greater-than test of the first ten characters of KsOrder against today's date.
     */
    private void initDataYa() {
        searchType = 1;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject mainObj = new JSONObject();//取本人的预约信息
            JSONObject jo = new JSONObject();
            jo.put("SfDel", "0");
            jo.put("SfZh", user.getAccount());//身份证号
            // getNow returns a fixed ten-character year-month-day string with zero-padded parts,
            // so its characters line up position by position with the first ten characters of
            // KsOrder.
            jo.put("left(KsOrder,10)>", getNow());
            mainObj.put("filter", jo.toString());
            mainObj.put("fields", "*");
            mainObj.put("view", "RFPxXyYyDj");
            map.put("jo", mainObj.toString());
            map.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            // _onError does nothing in this class, so a failure while building the request
            // produces no visible message.
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    private void initDataYa1() {
        searchType = 1;
        String url = "http://www.records.example:8080/zzhy/query/" + user.getAccount() + "/getRemoteData.do";
        try {
            String filter = "SfDel=0 and SfZh ='" + user.getAccount() + "' and left(KsOrder,10)>'" + getNow() + "'";
            Map<String, String> map = new HashMap<>();
            map.put("view", "RFPxXyYyDj");
            map.put("filter", filter);
            map.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Uses the same envelope as initDataYa, but against the session view, with KsOrder as the only
     * filter key.
     */
    private void KsOrderInfo(String KsOrder) {
        searchType = 2;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject mainObj = new JSONObject();//取场次详细信息
            JSONObject jo = new JSONObject();
            jo.put("KsOrder", KsOrder);
            mainObj.put("filter", jo.toString());
            mainObj.put("fields", "*");
            mainObj.put("view", "RFV_PxKsJlList");
            map.put("jo", mainObj.toString());
            map.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Calls the cancel procedure through the commit URL, with the account as Card_id and the
     * stored Lsh. Here params is nested as a JSON object, whereas the query filters are passed as
     * strings.
     */
    private void revocation() {//撤销预约
        searchType = 3;
        JSONObject jin = new JSONObject();
        try {
            jin.put("Card_id", user.getAccount());
            jin.put("sYyKsLsh", lsh);
            JSONObject mainObj = new JSONObject();
            mainObj.put("name", "up_PxXyKsYyDel");
            mainObj.put("params", jin);
            String url = UrlUtil.getCommitUrl(this);
            Map<String, String> map = new HashMap<>();
            map.put("jo", mainObj.toString());
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.back, R.id.submit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.submit://撤销
                new TipsDialog(this).showCallBack("确定要撤销预约？", new TipsDialog.OnConfirmListner() {
                    @Override
                    public void onConfirm(boolean ok) {
                        if (ok) {
                            revocation();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Formats the current device time in the default time zone.
     */
    public String getNow() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(d.getTime());
    }
}
