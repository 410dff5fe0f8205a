/*
 * Shows one person's record from a query service and lets them withdraw their application through
 * a commit service. onCreate binds the views and loads the stored user; if the intent extra "type"
 * is "1" it calls getData. Both getData and sumbit send through the inherited SendStringRequest,
 * and the shared _onResponse picks a parser by searchType. That field is set just before each
 * request is sent, so the parser that runs is the one for the request started most recently. The
 * submit button asks for confirmation first, then posts the ID number shown on screen together
 * with the user's name.
 */
package com.oa.android.rf.officeautomatic;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

/**
 * 撤销申请
 */
public class RevocationTaxiApplicationActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView titleName;

    @BindView(R.id.tv_name)
    TextView name;
    @BindView(R.id.tv_mz)
    TextView mz;
    @BindView(R.id.tv_xb)
    TextView xb;
    @BindView(R.id.tv_sfzh)
    TextView sfzh;
    @BindView(R.id.tv_zzmm)
    TextView zzmm;
    @BindView(R.id.tv_whcd)
    TextView whcd;
    @BindView(R.id.tv_phone)
    TextView phone;
    @BindView(R.id.tv_zjcx)
    TextView zjcx;
    @BindView(R.id.tv_hjdz)
    TextView hjdz;
    @BindView(R.id.tv_xzdz)
    TextView xzdz;
    @BindView(R.id.tv_dabh)
    TextView dabh;
    @BindView(R.id.tv_cltime)
    TextView cltime;
    @BindView(R.id.tv_cylb)
    TextView cylb;

    @BindView(R.id.tv_zgz)
    TextView zgz;
    @BindView(R.id.tv_lzfs)
    TextView lzfs;
    @BindView(R.id.tv_sjr)
    TextView sjr;
    @BindView(R.id.tv_sjrphone)
    TextView sjrphone;
    @BindView(R.id.tv_txdz)
    TextView txdz;
    /**
     * Holds the recipient, recipient phone and mailing address rows; parseJsonObject hides it for
     * self pickup.
     */
    @BindView(R.id.Ly)
    LinearLayout Ly;//收件地址等需隐藏掉

    @BindView(R.id.submit)
    Button submit;

    private String type;
    /**
     * Request selector: -1 before any request, 1 while the record query is pending, 2 while the
     * withdrawal is pending; _onResponse ignores any other value.
     */
    private int searchType = -1;
    /**
     * Filled from the record's GaShZt field after a successful query; stays empty otherwise.
     */
    private String auditStatus = "";//复原业务的审核状态

    @Override
    protected void _onError(String message) {

    }

    @Override
    protected void _onResponse(Object response) {
        // Every response comes through this one callback, so searchType is the only thing that
        // tells a query reply from a submit reply.
        if (searchType == 1) {
            parseJsonObject(response.toString());
        } else if (searchType == 2) {
            parseJsonSubmit(response.toString());
        }
    }

    /**
     * Expects a reply like {"status":"success","data":"[{...}]"}, where data is a JSON array in
     * string form; only element 0 is shown. The loading dialog is closed first, whatever the
     * status is.
     */
    private void parseJsonObject(String body) {
        closeLodingDialog();
        try {
            JSONObject ret = new JSONObject(body);
            if ("success".equalsIgnoreCase(ret.getString("status"))) {
                // Withdrawal is possible only after a record has loaded successfully.
                submit.setClickable(true);
                JSONArray jsonArray = new JSONArray(ret.getString("data"));
                JSONObject obj = jsonArray.getJSONObject(0);
                name.setText(obj.optString("SJNAME"));
                mz.setText(obj.optString("MZ"));
                xb.setText(obj.optString("SEX"));
                sfzh.setText(obj.optString("SFZH"));
                zzmm.setText(obj.optString("ZZMM"));
                whcd.setText(obj.optString("WHCD"));
                phone.setText(obj.optString("TEL"));
                zjcx.setText(obj.optString("ZJCX"));
                hjdz.setText(obj.optString("Hj"));
                xzdz.setText(obj.optString("SJZZ"));
                dabh.setText(obj.optString("JSZH"));
                cltime.setText(obj.optString("JZRQ"));
                cylb.setText(obj.optString("PxLb"));
                // optString returns "" for a missing key, so a record with no GgZgZh shows the
                // not-obtained label.
                if (obj.optString("GgZgZh").equals("")) {
                    zgz.setText("未取得");
                } else {
                    zgz.setText("已取得");
                }
                if (obj.optString("recipient").equals("")) {//如果收件人为空，表示自己去拿资格证
                    lzfs.setText("自取");
                    Ly.setVisibility(View.GONE);
                } else {
                    lzfs.setText("邮寄");
                    // The recipient fields are filled only in the mail case; in the self-pickup
                    // case they keep their layout text.
                    sjr.setText(obj.optString("recipient"));
                    sjrphone.setText(obj.optString("recMobile"));
                    txdz.setText(obj.optString("mailAddress"));
                }

                auditStatus = obj.optString("GaShZt");
            } else {
                // Without a record, the submit button cannot be clicked, so no withdrawal can be
                // sent.
                submit.setClickable(false);
                showShortToast("没有查询结果");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success it shows a dialog whose confirm button closes the activity; otherwise it shows
     * the server's reason text.
     */
    private void parseJsonSubmit(String body) {
        try {
            JSONObject ret = new JSONObject(body);
            if ("success".equalsIgnoreCase(ret.getString("status"))) {
                new TipsDialog(RevocationTaxiApplicationActivity.this).show("提示", "撤销申请成功", new TipsDialog.OnConfirmListner() {
                    @Override
                    public void onConfirm(boolean isyes) {
                        RevocationTaxiApplicationActivity.this.finish();
                    }
                });

            } else {
                showCustomToast(ret.getString("reason"));
            }
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revocation_taxi_application);
        ButterKnife.bind(this);
        // The inherited user supplies the account (the ID filter and the request's user param) and
        // the user name (the executor sent on withdrawal).
        user = StoreMember.getInstance().getMember(this);
        titleName.setText("撤销申请");
        type = this.getIntent().getStringExtra("type");
        // For any other type no query is sent: the fields stay as laid out and submit keeps its
        // default clickable state.
        if (type.equals("1")) {
            getData();
        }
    }

    /**
     * Builds jo = {"filter": "<JSON string>", "fields": "*", "view": ...}; filter is itself
     * serialized. For account "A1", filter is the string {"SFZH":"A1"}.
     */
    private void getData() {
        this.searchType = 1;
        final String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject paramJson = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("SFZH", user.getAccount());
            paramJson.put("filter", filter.toString());
            paramJson.put("fields", "*");
            paramJson.put("view", "RFV_PXXY_Web_List");
            params.put("jo", paramJson.toString());
            params.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, params);

        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    @OnClick({R.id.back, R.id.submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.submit:
                new TipsDialog(RevocationTaxiApplicationActivity.this).showCallBack("确定要撤销申请吗？", new TipsDialog.OnConfirmListner() {
                    @Override
                    public void onConfirm(boolean check) {
                        // check is true only when the user confirms; a cancel sends nothing.
                        if (check) {
                            sumbit();
                        }
                    }
                });
                break;
            default:
        }
    }

    @Override
    protected void _onMessage(Bundle message) {

    }

    /**
     * 培训申请撤销
     */
    private void sumbit() {
        // Set before sending so the reply is routed to parseJsonSubmit.
        searchType = 2;
        JSONObject joValues = new JSONObject();
        try {
            // The ID number is taken from the displayed TextView, so it is whatever the last
            // successful query loaded.
            joValues.put("sSfZh", sfzh.getText().toString());
            joValues.put("sZxr", user.getUserName());

            JSONObject postParams = new JSONObject();

            // Calls the named procedure up_PxBmToOld with sSfZh (ID number) and sZxr (the current
            // user's name).
            postParams.put("name", "up_PxBmToOld");
            postParams.put("params", joValues);

            final String url = UrlUtil.getCommitUrl(this);
            Map<String, String> params = new HashMap<String, String>();
            params.put("jo", postParams.toString());
            params.put("user", user.getAccount());
            SendStringRequest(1, url, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
