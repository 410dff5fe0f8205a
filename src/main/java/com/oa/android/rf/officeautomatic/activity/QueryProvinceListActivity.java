/*
 * Shows a list of passenger or freight vehicles that match a plate number passed in the intent.
 * onInitViews reads the "type" extra ("kyc" or "hyc") and the "cph" extra, sets the title and
 * calls getKyData or getHyData. Each of those records searchType before sending its request, and
 * onResultReceived uses that value to pick the matching parser. Both parsers turn the "data" array
 * into VehicleInfo items in mList, attach an ItemTitleAdapter, and add a click handler that opens
 * QueryProvinceResultActivity with the tapped item. A non-success status shows the server's
 * "reason"; a JSON error only closes the loading dialog.
 */
package com.oa.android.rf.officeautomatic.activity;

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
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.ItemTitleAdapter;

import app.ui.base.BaseActivity;
import app.bean.VehicleInfo;
import app.office.ApiUrls;
import app.office.SessionManager;
import app.office.Watermark;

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
    /**
     * Holds only the most recently parsed item, because each loop pass overwrites it.
     */
    private VehicleInfo yzwBeans;// 信息对象
    private String carContent;// 车牌号信息
    /**
     * Replaced as a whole after each successful parse; the click handlers index into it by
     * position, so it must stay the same list the adapter shows.
     */
    private List<VehicleInfo> mList = new ArrayList<>();

    //-1:初始化；1：客运；2：货运
    private int searchType = -1;

    @Override
    protected void onResultReceived(Object response) {
        // While searchType is still -1 no request has been sent, so any response is ignored.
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
                // getString followed by a fresh parse accepts "data" either as a nested array or
                // as a string holding array text; anything else throws JSONException, which the
                // catch below handles.
                JSONArray dataJson = new JSONArray(json.getString("data"));
                List<VehicleInfo> list = new ArrayList<>();
                for (int i = 0; i < dataJson.length(); i++) {
                    JSONObject jsonInfo = dataJson.getJSONObject(i);
                    yzwBeans = new VehicleInfo(jsonInfo);
                    list.add(yzwBeans);
                }
                // The list is filled completely before it is assigned, so a failure partway
                // through the array leaves the previous mList and adapter untouched.
                mList = list;
                dismissLoadingDialog();
                mListView.setAdapter(new ItemTitleAdapter(QueryProvinceListActivity.this, mList, type));
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // The type is checked again at click time, so taps only open the detail
                        // screen when the activity was started for passenger vehicles.
                        if (type.equalsIgnoreCase("kyc")) {
                            Intent intent = new Intent(QueryProvinceListActivity.this, QueryProvinceResultActivity.class);
                            // The detail screen reads the item under "kydata"; VehicleInfo must be
                            // Serializable for this cast to succeed.
                            intent.putExtra("kydata", (Serializable) mList.get(position));
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    }
                });
            } else {
                dismissLoadingDialog();
                // optString returns an empty string when "reason" is absent, so the toast may be
                // blank.
                showErrorToast(json.optString("reason"));
            }
        } catch (JSONException e) {
            // On malformed JSON the loading dialog is closed, but no message is shown and the list
            // keeps its old contents.
            dismissLoadingDialog();
            e.printStackTrace();
        }

    }

    /**
     * Mirrors parseJsonObjectKy, except that it checks for "hyc" and passes the item under
     * "hydata".
     */
    private void parseJsonObjectHy(String response) {
        try {
            JSONObject json = new JSONObject(response);

            if ("success".equalsIgnoreCase(json.getString("status"))) {
                JSONArray dataJson = new JSONArray(json.getString("data"));
                List<VehicleInfo> list = new ArrayList<>();
                for (int i = 0; i < dataJson.length(); i++) {
                    JSONObject jsonInfo = dataJson.getJSONObject(i);
                    yzwBeans = new VehicleInfo(jsonInfo);
                    list.add(yzwBeans);
                }
                mList = list;
                dismissLoadingDialog();
                mListView.setAdapter(new ItemTitleAdapter(QueryProvinceListActivity.this, mList, type));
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
                dismissLoadingDialog();
                showErrorToast(json.optString("reason"));
            }
        } catch (JSONException e) {
            dismissLoadingDialog();
            e.printStackTrace();
        }

    }


    /**
     * Receives the "系统异常" messages from getKyData and getHyData; the body is empty, so they
     * produce no visible output.
     */
    @Override
    protected void onError2(String errMessage) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_list);
        // Runs after setContentView so the bound views exist in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onInitViews() {
        userInfo = SessionManager.getInstance().getUserInfo(context);
        // The "type" extra must be present, because equals is called on it directly. Any value
        // other than "kyc" or "hyc" sends no request and leaves the title unset, while the
        // watermark below is still drawn.
        type = getIntent().getStringExtra("type");
        carContent = getIntent().getStringExtra("cph");
        if (type.equals("kyc")) {
            titleName.setText("客运车辆列表");
            getKyData();
        } else if (type.equals("hyc")) {
            titleName.setText("货运车辆列表");
            getHyData();
        }
        Watermark.getInstance().showWatermark(this, userInfo.getUserName());
    }

    private void getKyData() {
        // Must be set before the request goes out so that onResultReceived routes the reply to the
        // passenger parser.
        searchType = 1;
        // The endpoint path embeds the logged-in account, so userInfo must be loaded first, as
        // onInitViews does.
        String url = ApiUrls.buildUrl(this, "amx/" + userInfo.getAccount() + "/kyt/vehicle");
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("CPH", carContent);
            // DLYSZH is sent empty, so only the plate number CPH filters the results.
            map.put("DLYSZH", "");
            // Opened here and closed by the parsers on every path, including the JSON-error path.
            showLoadingDialog();
            getStringRequest(1, url, map);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }



    }
    private void getHyData() {
        // Value 2 routes the reply to parseJsonObjectHy.
        searchType = 2;
        String url = ApiUrls.buildUrl(this, "amx/" + userInfo.getAccount() + "/hyt/vehicle");
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("CPH", carContent);
            map.put("DLYSZH", "");
            showLoadingDialog();
            getStringRequest(1, url, map);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    @OnClick(R.id.back)
    public void OnClick(View view) {
        // The back view is the only view bound to this handler, so only that case is handled.
        switch (view.getId()) {
            case R.id.back:
                finish();//退出
                break;
        }
    }


}
