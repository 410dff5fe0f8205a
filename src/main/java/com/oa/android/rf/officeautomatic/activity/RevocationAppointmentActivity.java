/*
 * Shows the signed-in user's upcoming exam appointment and lets them cancel it. onCreate sends a
 * booking query. Its reply gives the booking serial number (lsh) and a session code, and the
 * session code drives a second query whose details fill the text views. When the user confirms the
 * submit dialog, a cancel call carrying lsh is sent, and a success acknowledgement closes the
 * screen. All three replies arrive through onResultReceived, which routes them by requestType, so
 * each request sets requestType just before sending and only one can be in flight at a time.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RevocationAppointmentActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleName;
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
    @BindView(R.id.submit)
    Button submit;
    /**
     * Tags the request in flight: 1 is the booking lookup, 2 the session details and 3 the cancel.
     * It stays -1 until the first request, so onResultReceived ignores any earlier reply.
     */
    private int requestType = -1;
    /**
     * Booking serial number taken from the first query and sent by cancelAppointment; it stays
     * null if no booking row was read.
     */
    private String lsh;

    @OnClick({R.id.back, R.id.submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // The cancel request goes out only when the dialog reports true; a false result
                // does nothing.
                new TipsDialog(this).showTip("确定要撤销预约？", new TipsDialog.ResultListener() {

                    @Override
                    public void onResult(boolean value) {
                        if (value) {
                            cancelAppointment();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onError2(String msg) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    /**
     * Every request passes the same code 1 to getStringRequest, so requestType is the only value
     * that tells the three replies apart.
     */
    @Override
    protected void onResultReceived(Object object) {
        if (requestType == 1) {
            onLshLoaded(object.toString());
        } else if (requestType == 2) {
            onKsDetailLoaded(object.toString());
        } else if (requestType == 3) {
            onCancelResult(object.toString());
        }
    }

    /**
     * Second step of loading: fetches the session row whose KsOrder equals the code taken from the
     * booking, for onKsDetailLoaded to display.
     */
    private void queryKsRecord(String KsOrder) {
        requestType = 2;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject obj = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("KsOrder", KsOrder);
            obj.put("filter", filter.toString());
            obj.put("fields", "*");
            obj.put("view", "RFV_PxKsJlList");
            params.put("jo", obj.toString());
            params.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, params);

        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Handles the booking reply and uses only the first row of data. An empty array makes
     * getJSONObject(0) throw JSONException, which is only printed, leaving submit in its previous
     * state.
     */
    private void onLshLoaded(String s) {
        dismissLoadingDialog();
        try {
            JSONObject object = new JSONObject(s);
            if ("success".equalsIgnoreCase(object.optString("status"))) {
                JSONArray array = new JSONArray(object.optString("data"));
                JSONObject jsonObject = array.getJSONObject(0);
                lsh = jsonObject.optString("Lsh");
                String KsOrder = jsonObject.optString("KsOrder");
                // Starts the detail query, which sets requestType to 2, so the next reply goes to
                // onKsDetailLoaded.
                queryKsRecord(KsOrder);
                submit.setClickable(true);
            } else {
                // A non-success status disables submit so a cancel cannot be sent without a loaded
                // lsh.
                submit.setClickable(false);
                showShortToast("没有查询结果");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onKsDetailLoaded(String s) {
        dismissLoadingDialog();
        try {
            JSONObject object = new JSONObject(s);
            if ("success".equalsIgnoreCase(object.optString("status"))) {
                JSONArray array = new JSONArray(object.optString("data"));
                JSONObject jsonObject = array.getJSONObject(0);
                tvKscc.setText(jsonObject.optString("KsOrder"));
                tvKsrq.setText(jsonObject.optString("KsRq"));
                // EdTime is read with getString, so a missing key throws and leaves this field and
                // the ones below unset; StTime 08:00 and EdTime 10:00 display as 08:00-10:00.
                tvKssj.setText(jsonObject.optString("StTime") + "-" + jsonObject.getString("EdTime"));
                tvYyjz.setText(jsonObject.optString("JzYySj"));
                tvKsdd.setText(jsonObject.optString("KsDd"));
                // Appends the 人 unit to the headcount, so YyRs 30 shows as 30人.
                tvBmrs.setText(jsonObject.optString("YyRs") + "人");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * First query, run from onCreate: asks for the user's rows with SfDel 0 in view RFPxXyYyDj,
     * limited by the KsOrder prefix condition below.
     */
    private void queryAppointment() {
        requestType = 1;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject obj = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("SfDel", "0");
            filter.put("SfZh", userInfo.getAccount());
            // The key is sent as written; getCurrentDate returns ten characters in yyyy-MM-dd
            // form, the same length as the left(KsOrder,10) prefix it is compared against.
            filter.put("left(KsOrder,10)>", getCurrentDate());
            obj.put("filter", filter.toString());
            obj.put("fields", "*");
            obj.put("view", "RFPxXyYyDj");
            params.put("jo", obj.toString());
            params.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, params);

        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Calls the stored procedure with the account as Card_id and lsh; the reply goes to
     * onCancelResult. If building the JSON fails, the error is printed and nothing is sent.
     */
    private void cancelAppointment() {
        requestType = 3;
        JSONObject obj = new JSONObject();
        try {
            obj.put("Card_id", userInfo.getAccount());
            obj.put("sYyKsLsh", lsh);
            JSONObject json = new JSONObject();
            json.put("name", "up_PxXyKsYyDel");
            json.put("params", obj);
            String url = ApiUrls.submitUrl(this);
            Map<String, String> params = new HashMap<>();
            params.put("jo", json.toString());
            getStringRequest(1, url, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success, the acknowledgement dialog finishes the activity once it is closed; otherwise
     * the server's reason text is shown as an error toast.
     */
    private void onCancelResult(String s) {
        dismissLoadingDialog();
        try {
            JSONObject object = new JSONObject(s);
            if ("success".equalsIgnoreCase(object.optString("status"))) {
                new TipsDialog(this).showAcknowledge("提示", "取消预约成功", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean value) {
                        finish();
                    }
                });
            } else {
                showErrorToast(object.getString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revocation_appointment);
        ButterKnife.bind(this);
        userInfo = SessionManager.getInstance().getUserInfo(this);
        titleName.setText("撤销预约");
        // Loading starts here, so userInfo must be set on the line above before the query reads
        // the account.
        queryAppointment();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Formats the current time in the default time zone as yyyy-MM-dd, for the KsOrder prefix
     * filter.
     */
    public String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = format.format(date.getTime());
        return dateString;
    }
}
