/*
 * Queries another province's records for a practitioner, an operating business or a vehicle. The
 * intent extra "type" (wsry, wsyh or wscl) picks the input row to reveal, the title and, after
 * validation, the URL path and parameters. The request goes to amx/{account}{path} with request
 * code 1. onResultReceived parses the "data" array into YzwBeans and lists them, or on failure
 * clears the list and shows the server's reason. Each query replaces the previous list.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.YzwListAdapter;

import app.bean.YzwBeans;
import app.office.ApiUrls;
import app.office.SessionManager;
import app.office.Watermark;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 外省查询：从业人员(wsry)、经营业户(wsyh)、车辆(wscl)，向运政网(amx)查询，结果列在本页。
 * 只显示所选类别的输入行，也只校验这一行。
 */
public class QueryYzwWsActivity extends BaseActivity implements Validator.ValidationListener {

    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.CyryLine)
    LinearLayout CyryLine;
    /**
     * The ID number has two rules: sequence 1 checks it is not empty and sequence 2 requires
     * exactly 18 characters. A 17-character entry therefore fails on length, with the second
     * message.
     */
    @BindView(R.id.sfzh)
    @NotEmpty(message = "请输入身份证号！", sequence = 1)
    @Length(min = 18, max = 18, message = "请输入正确的身份证号！", sequence = 2)
    @Order(1)
    EditText sfzh;
    @BindView(R.id.name)
    @NotEmpty(message = "请输入姓名！", sequence = 1)
    @Order(2)
    EditText name;
    @BindView(R.id.JyyhLine)
    LinearLayout JyyhLine;
    @BindView(R.id.yhmc)
    @NotEmpty(message = "请输入业户名称！", sequence = 1)
    @Order(3)
    EditText yhmc;
    /**
     * The licence number has no validation rule, so it may be empty and is sent as typed.
     */
    @BindView(R.id.jyxkzh)
    EditText jyxkzh;
    @BindView(R.id.CarLine)
    LinearLayout CarLine;
    @BindView(R.id.etPlateNumber)
    @NotEmpty(message = "请输入车牌号！", sequence = 1)
    @Order(4)
    EditText etPlateNumber;
    @BindView(R.id.lv_ListView)
    ListView mListView;

    /**
     * This is the intent's "type" extra. It must be present, because onInitViews and later code
     * call equalsIgnoreCase on it directly.
     */
    private String type;
    private Validator validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_yzw_ws);
        ButterKnife.bind(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public void onInitViews() {
        // The session user is needed both for the watermark name and for the account segment of
        // the query URL.
        userInfo = SessionManager.getInstance().getUserInfo(context);
        type = getIntent().getStringExtra("type");
        // Types are matched ignoring case. An unknown type reveals no input row and leaves the
        // title unchanged.
        if (type.equalsIgnoreCase("wsry")) {
            CyryLine.setVisibility(View.VISIBLE);
            titleName.setText("外省从业人员");
        } else if (type.equalsIgnoreCase("wsyh")) {
            JyyhLine.setVisibility(View.VISIBLE);
            titleName.setText("外省经营业户");
        } else if (type.equalsIgnoreCase("wscl")) {
            CarLine.setVisibility(View.VISIBLE);
            titleName.setText("外省车辆");
        }
        Watermark.getInstance().showWatermark(this, userInfo.getUserName());
    }

    @OnClick({R.id.back, R.id.query})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.query:
                validator.validate();
                break;
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first failing field's first broken rule is shown.
        showErrorToast(errors.get(0).getFailedRules().get(0).getMessage(this));
    }

    @Override
    public void onValidationSucceeded() {
        Map<String, String> map = new HashMap<>();
        String path;
        // Any type other than wsry or wsyh falls to the vehicle branch. For example, type wsry
        // with account u1 requests amx/u1/cert with SFZH and XM.
        if (type.equalsIgnoreCase("wsry")) {
            path = "/cert";
            map.put("SFZH", sfzh.getText().toString());
            map.put("XM", name.getText().toString());
        } else if (type.equalsIgnoreCase("wsyh")) {
            path = "/hyt/owner";
            map.put("YHMC", yhmc.getText().toString());
            map.put("JYXKZH", jyxkzh.getText().toString());
        } else {
            path = "/hyt/vehicle";
            map.put("CPH", etPlateNumber.getText().toString());
            // DLYSZH is always sent empty, so vehicle lookups rely on the plate number alone.
            map.put("DLYSZH", "");
        }
        showLoadingDialog();
        getStringRequest(1, ApiUrls.buildUrl(this, "amx/" + userInfo.getAccount() + path), map);
    }

    @Override
    protected void onResultReceived(Object result) {
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(result.toString());
            if ("success".equalsIgnoreCase(json.getString("status"))) {
                // data is read as a string and parsed again as a JSON array. A missing data key
                // throws and only prints a stack trace, leaving the old list on screen.
                JSONArray items = new JSONArray(json.getString("data"));
                List<YzwBeans> list = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    list.add(new YzwBeans(items.getJSONObject(i)));
                }
                // 外省车辆来自货运车辆库，按货运车辆列出
                mListView.setAdapter(new YzwListAdapter(this, list, type.equalsIgnoreCase("wscl") ? "hyc" : type));
            } else {
                // Removing the adapter clears any earlier results, so a failed query never shows
                // stale rows.
                mListView.setAdapter(null);
                showErrorToast(json.optString("reason"));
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
}
