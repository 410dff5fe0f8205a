package com.oa.android.rf.officeautomatic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liaoinstan.springview.widget.SpringView;
import com.oa.android.rf.adapter.YzwListAdapter;
import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.YzwBeans;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.Watermark;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryProvinceListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.lv_ListView)
    ListView mListView;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.springview)
    SpringView springView;

    private String type;
    private YzwBeans yzwBeans;// 信息对象
    private String carContent;// 车牌号信息
    private List<YzwBeans> mList = new ArrayList<>();

    //-1:初始化；1：客运；2：货运
    private int searchType = -1;

    @Override
    protected void _onResponse(Object response) {
        if (searchType == 1) {
            parseJsonObjectKy(response.toString());
        } else if (searchType == 2) {
            parseJsonObjectHy(response.toString());
        }

    }

    private void parseJsonObjectKy(String response) {
        try {
            JSONObject json = new JSONObject(response);

            if ("success".equalsIgnoreCase(json.getString("status"))) {
                JSONArray dataJson = new JSONArray(json.getString("data"));
                List<YzwBeans> list = new ArrayList<>();
                for (int i = 0; i < dataJson.length(); i++) {
                    JSONObject jsonInfo = dataJson.getJSONObject(i);
                    yzwBeans = new YzwBeans(jsonInfo);
                    list.add(yzwBeans);
                }
                mList = list;
                closeLodingDialog();
                mListView.setAdapter(new YzwListAdapter(QueryProvinceListActivity.this, mList, type));
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        if (type.equalsIgnoreCase("kyc")) {
                            Intent intent = new Intent(QueryProvinceListActivity.this, QueryProvinceResultActivity.class);
                            intent.putExtra("kydata", (Serializable) mList.get(position));
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    }
                });
            } else {
                closeLodingDialog();
                showCustomToast(json.optString("reason"));
            }
        } catch (JSONException e) {
            closeLodingDialog();
            e.printStackTrace();
        }

    }

    private void parseJsonObjectHy(String response) {
        try {
            JSONObject json = new JSONObject(response);

            if ("success".equalsIgnoreCase(json.getString("status"))) {
                JSONArray dataJson = new JSONArray(json.getString("data"));
                List<YzwBeans> list = new ArrayList<>();
                for (int i = 0; i < dataJson.length(); i++) {
                    JSONObject jsonInfo = dataJson.getJSONObject(i);
                    yzwBeans = new YzwBeans(jsonInfo);
                    list.add(yzwBeans);
                }
                mList = list;
                closeLodingDialog();
                mListView.setAdapter(new YzwListAdapter(QueryProvinceListActivity.this, mList, type));
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        if (type.equalsIgnoreCase("hyc")) {
                            Intent intent = new Intent(QueryProvinceListActivity.this, QueryProvinceResultActivity.class);
                            intent.putExtra("hydata", (Serializable) mList.get(position));
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    }
                });
            } else {
                closeLodingDialog();
                showCustomToast(json.optString("reason"));
            }
        } catch (JSONException e) {
            closeLodingDialog();
            e.printStackTrace();
        }

    }


    @Override
    protected void _onError(String errMessage) {

    }

    @Override
    protected void _onMessage(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        user = StoreMember.getInstance().getMember(context);
        type = getIntent().getStringExtra("type");
        carContent = getIntent().getStringExtra("cph");
        if (type.equals("kyc")) {
            titleName.setText("客运车辆列表");
            getKyData();
        } else if (type.equals("hyc")) {
            titleName.setText("货运车辆列表");
            getHyData();
        }
        Watermark.getInstance().show(this, user.getUserName());
    }

    private void getKyData() {
        searchType = 1;
        String url = "http://www.vehicle-query.example:8080/zzhy/amx/" + user.getAccount() + "/kyt/vehicle";
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("CPH", carContent);
            map.put("DLYSZH", "");
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }



    }
    private void getHyData() {
        searchType = 2;
        String url = "http://www.vehicle-query.example:8080/zzhy/amx/" + user.getAccount() + "/hyt/vehicle";
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("CPH", carContent);
            map.put("DLYSZH", "");
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    @OnClick(R.id.back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();//退出
                break;
        }
    }


}
