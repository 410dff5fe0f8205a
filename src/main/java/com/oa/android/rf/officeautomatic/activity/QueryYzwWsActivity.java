package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
 */
public class QueryYzwWsActivity extends BaseActivity implements View.OnClickListener {

    private String type;
    private TextView titleName;
    private EditText sfzh, name, yhmc, jyxkzh, etPlateNumber;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_yzw_ws);
        titleName = findViewById(R.id.tv_title);
        sfzh = findViewById(R.id.sfzh);
        name = findViewById(R.id.name);
        yhmc = findViewById(R.id.yhmc);
        jyxkzh = findViewById(R.id.jyxkzh);
        etPlateNumber = findViewById(R.id.etPlateNumber);
        mListView = findViewById(R.id.lv_ListView);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.query).setOnClickListener(this);
    }

    @Override
    public void onInitViews() {
        userInfo = SessionManager.getInstance().getUserInfo(context);
        type = getIntent().getStringExtra("type");
        if (type.equalsIgnoreCase("wsry")) {
            findViewById(R.id.CyryLine).setVisibility(View.VISIBLE);
            titleName.setText("外省从业人员");
        } else if (type.equalsIgnoreCase("wsyh")) {
            findViewById(R.id.JyyhLine).setVisibility(View.VISIBLE);
            titleName.setText("外省经营业户");
        } else if (type.equalsIgnoreCase("wscl")) {
            findViewById(R.id.CarLine).setVisibility(View.VISIBLE);
            titleName.setText("外省车辆");
        }
        Watermark.getInstance().showWatermark(this, userInfo.getUserName());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        String path;
        if (type.equalsIgnoreCase("wsry")) {
            String id = sfzh.getText().toString();
            if (id.length() == 0) {
                showErrorToast("请输入身份证号！");
                return;
            } else if (id.length() != 18) {
                showErrorToast("请输入正确的身份证号！");
                return;
            } else if (name.getText().length() <= 0) {
                showErrorToast("请输入姓名！");
                return;
            }
            path = "/cert";
            map.put("SFZH", id);
            map.put("XM", name.getText().toString());
        } else if (type.equalsIgnoreCase("wsyh")) {
            if (yhmc.getText().length() <= 0) {
                showErrorToast("请输入业户名称！");
                return;
            }
            path = "/hyt/owner";
            map.put("YHMC", yhmc.getText().toString());
            map.put("JYXKZH", jyxkzh.getText().toString());
        } else {
            if (etPlateNumber.getText().length() <= 0) {
                showErrorToast("请输入车牌号！");
                return;
            }
            path = "/hyt/vehicle";
            map.put("CPH", etPlateNumber.getText().toString());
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
                JSONArray items = new JSONArray(json.getString("data"));
                List<YzwBeans> list = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    list.add(new YzwBeans(items.getJSONObject(i)));
                }
                // 外省车辆来自货运车辆库，按货运车辆列出
                mListView.setAdapter(new YzwListAdapter(this, list, type.equalsIgnoreCase("wscl") ? "hyc" : type));
            } else {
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
