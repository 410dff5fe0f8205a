/*
 * Shows one platform company's change requests and their approval trail. onCreate binds the views,
 * reads QyXkZh, Lsh and type from the Intent, and uses type as the title. onInitData queries the
 * RFWyQyBg view filtered by licence number, and also by serial number when one is given.
 * onResultReceived lists one line per returned row. It fills the company fields and the three
 * approval stages from the first row only.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;

import app.office.ApiUrls;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网约平台变更审批详情：按许可证号（已审批的再按流水号）读取平台企业的变更申请（RFWyQyBg），
 * 显示企业、各条变更和审批记录。调用方传入 QyXkZh、Lsh（已审批）、type。
 */
public class ApproveCompanyDetailActivity extends BaseActivity {

    private TextView titleName;
    private TextView qymc;
    private TextView qyxkzh;
    private ListView changeList;
    /**
     * Approver, date and opinion for three approval stages, filled from the Sl, Cb and Bj column
     * groups of the first row.
     */
    private TextView slSpr, slSpdate, slSpyj, cbSpr, cbSpdate, cbSpyj, bjSpr, bjSpdate, bjSpyj;

    private String licenceNo;
    private String serialNo;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_company_detail);
        titleName = findViewById(R.id.tv_title);
        qymc = findViewById(R.id.tv_qymc);
        qyxkzh = findViewById(R.id.tv_qyxkzh);
        changeList = findViewById(R.id.lv_bg);
        slSpr = findViewById(R.id.sl_spr);
        slSpdate = findViewById(R.id.sl_spdate);
        slSpyj = findViewById(R.id.sl_spyj);
        cbSpr = findViewById(R.id.cb_spr);
        cbSpdate = findViewById(R.id.cb_spdate);
        cbSpyj = findViewById(R.id.cb_spyj);
        bjSpr = findViewById(R.id.bj_spr);
        bjSpdate = findViewById(R.id.bj_spdate);
        bjSpyj = findViewById(R.id.bj_spyj);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        licenceNo = getIntent().getStringExtra("QyXkZh");
        serialNo = getIntent().getStringExtra("Lsh");
        type = getIntent().getStringExtra("type");
        titleName.setText(type);
    }

    @Override
    public void onInitData() {
        try {
            JSONObject filter = new JSONObject();
            filter.put("QyXkZh", licenceNo);
            // An empty or absent Lsh leaves the filter on the licence number alone.
            if (serialNo != null && serialNo.length() > 0) {
                filter.put("Lsh", serialNo);
            }
            JSONObject jo = new JSONObject();
            jo.put("view", "RFWyQyBg");
            // filter travels as a JSON string nested inside jo, not as an object. The whole jo is
            // then sent as the single form parameter jo.
            jo.put("filter", filter.toString());
            jo.put("fields", "*");
            // Requests Lsh descending, so the first row, which supplies the header and approval
            // fields below, is the one with the highest Lsh.
            jo.put("sort", "Lsh desc");
            Map<String, String> params = new HashMap<String, String>();
            params.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, ApiUrls.cpxQueryUrl(this), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResultReceived(Object data) {
        // Dismissed before any parsing, so the loading dialog from onInitData also closes on a
        // failed status or on malformed JSON.
        dismissLoadingDialog();
        try {
            JSONObject jo = new JSONObject(data.toString());
            // Any status other than success, compared case-insensitively, shows the reason text
            // and leaves the screen unchanged.
            if (!"success".equalsIgnoreCase(jo.optString("status"))) {
                showShortToast(jo.optString("reason"));
                return;
            }
            JSONArray rows = jo.optJSONArray("data");
            List<String> changes = new ArrayList<String>();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // Each line is the change type, the application date in full-width parentheses, a
                // full-width colon and the change content, as in type（date）：content.
                changes.add(row.optString("BgLx") + "（" + row.optString("SqRq") + "）：" + row.optString("BgNr"));
            }
            changeList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, changes));
            // With no rows, the list is set empty, then getJSONObject(0) throws JSONException. The
            // exception is caught, so the header and approval views keep their current text.
            JSONObject first = rows.getJSONObject(0);
            qymc.setText(first.optString("QyMc"));
            qyxkzh.setText(first.optString("QyXkZh"));
            slSpr.setText(first.optString("SlSpr"));
            slSpdate.setText(first.optString("SlSpRq"));
            slSpyj.setText(first.optString("SlSpNr"));
            cbSpr.setText(first.optString("CbSpr"));
            cbSpdate.setText(first.optString("CbSpRq"));
            cbSpyj.setText(first.optString("CbSpNr"));
            bjSpr.setText(first.optString("BjSpr"));
            bjSpdate.setText(first.optString("BjSpRq"));
            bjSpyj.setText(first.optString("BjSpNr"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onError2(String error) {
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {
    }
}
