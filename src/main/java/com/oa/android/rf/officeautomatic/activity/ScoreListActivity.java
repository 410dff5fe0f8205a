/*
 * Shows a list of exam or training scores for the logged-in user, picked by the "type" intent
 * extra. onCreate sets the title and sends one request: type "1" loads training records, while
 * types "2" and "3" load exam records with opposite filters on the practice category. Each load
 * method records a requestType before sending. onResultReceived uses that value to choose a
 * parser, which turns the response's JSON "data" array into GradleInfo rows for a ScoreAdapter.
 * The row click listener opens ScoreListDetailActivity with the chosen item and the same type.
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

import app.ui.base.BaseActivity;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.ScoreAdapter;

import app.bean.GradleInfo;
import app.office.CryptoUtil;
import app.office.ApiUrls;
import app.office.SessionManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleName;

    @BindView(R.id.lv_listView)
    ListView listView;

    @BindView(R.id.back)
    LinearLayout back;
    /**
     * Rebuilt by every parser rather than updated in place.
     */
    private ScoreAdapter adapter;

    /**
     * The exam parsers append to this list and the training parser replaces it; the row click
     * listener indexes it by position, so it must stay the same list the adapter shows.
     */
    private List<GradleInfo> scores = new ArrayList<>();

    /**
     * Comes from the "type" extra ("1", "2" or "3"); it chooses the title and the query, and is
     * also passed to the adapter and the detail screen.
     */
    private String type;

    /**
     * Stays -1 until a load method runs. 1 means training records and 2 means exam records; 3
     * selects the theory and practice subject parser.
     */
    private int requestType = -1;

    @Override
    protected void onError2(String msg) {
    }

    @Override
    protected void onBundleReceived(Bundle b) {
    }

    @Override
    protected void onResultReceived(Object obj) {
        // Dispatches on the last request sent; while the value is still -1, a response is ignored.
        if (requestType == 1) {
            parseTrainingRecords(obj);
        } else if (requestType == 2) {
            parseExamRecords(obj);
        } else if (requestType == 3) {

            // 理论实操成绩记录
            parseSubjectRecords(obj);
        }
    }

    /**
     * 考试成绩记录
     */
    private void parseExamRecords(Object obj) {
        // Expects an object with "status" and "data", where "data" holds a JSON array; getString
        // throws JSONException if either key is missing, and that is caught below.
        try {
            JSONObject jsonObject = new JSONObject(obj.toString());
            String status = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                List<GradleInfo> temps = new ArrayList<>();
                JSONArray array = new JSONArray(jsonObject.getString("data"));
                // This is a text search over the whole serialized array: if "KsCj" appears nowhere
                // in it, no rows are built, yet the adapter is still set and the list shows empty.
                if (array.toString().contains("KsCj")) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        GradleInfo info = new GradleInfo();
                        info.setTrainingNumber(object.optString("PxZh"));
                        info.setIdNumber(object.optString("SfZh"));
                        info.setPracticeType(object.optString("CyLb"));
                        info.setExamDay(object.optString("KsRq"));
                        info.setSubjectType(object.optString("KmLx"));
                        info.setExamResult(object.optString("KsCj"));
                        info.setScoreQualified(object.optString("CjSfHg"));
                        temps.add(info);
                    }
                }
                // Appends rather than replaces, so rows from repeated responses accumulate within
                // this activity.
                scores.addAll(temps);
                adapter = new ScoreAdapter(ScoreListActivity.this, scores, type);
                adapter.notifyDataSetChanged();
                listView.setAdapter(adapter);
                // Disabling the list stops it from reacting to touches, and that includes the row
                // clicks set up in onInitViews.
                listView.setEnabled(false);
            } else {
                // optString yields an empty string when the server sends no reason.
                showShortToast("" + jsonObject.optString("reason"));
            }
            // The loading dialog is closed on both the success and failure branches, and again in
            // the catch.
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
            dismissLoadingDialog();
        }
    }

    /**
     * 理论实操分数查询
     */
    private void parseSubjectRecords(Object obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj.toString());
            String status = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                List<GradleInfo> temps = new ArrayList<>();
                JSONArray array = new JSONArray(jsonObject.getString("data"));
                // Rows are built only if the theory score key or the practice score key occurs
                // somewhere in the array's text.
                if (array.toString().contains("LlCj") || array.toString().contains("ScCj")) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        GradleInfo info = new GradleInfo();
                        info.setTheoryExamDate(object.optString("LlKsRq"));
                        info.setTheoryScore(object.optString("LlCj"));
                        info.setPracticeExamDate(object.optString("ScKsRq"));
                        info.setPracticeScore(object.optString("ScCj"));
                        info.setPracticeType(object.optString("CyLb"));
                        info.setTrainingNumber(object.optString("PxZh"));
                        info.setIdNumber(object.optString("SfZh"));
                        temps.add(info);
                    }
                }
                scores.addAll(temps);
                adapter = new ScoreAdapter(ScoreListActivity.this, scores, type);
                adapter.notifyDataSetChanged();
                listView.setAdapter(adapter);
                listView.setEnabled(false);
            } else {
                // For any non-success status this fixed message is shown instead of the server's
                // reason.
                showShortToast("您现在还没有考试成绩，请参加考试后再登录系统查看成绩!");
            }
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 培训成绩记录
     */
    private void parseTrainingRecords(Object obj) {
        // Closing the dialog first means it is gone even when parsing throws.
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(obj.toString());
            String status = json.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                GradleInfo info;
                List<GradleInfo> temps = new ArrayList<>();
                JSONArray array = new JSONArray(json.getString("data"));
                // There is no key check here; every element of the array becomes a row.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    info = new GradleInfo();
                    info.setTrainingNumber(object.optString("PxZh"));
                    info.setExamDate(object.optString("KsRq"));
                    info.setPracticeType(object.optString("PxLb"));
                    info.setPublicSubjectScore(object.optString("GgKmCj"));
                    info.setSpecialSubjectScore(object.optString("QrKmCj"));
                    info.setIdNumber(object.optString("SfZh"));
                    info.setSubjectType(object.optString("KmLx"));
                    temps.add(info);
                }
                // Replaces the list, so a repeated training response shows only the latest
                // records.
                scores = temps;
                adapter = new ScoreAdapter(ScoreListActivity.this, scores, type);
                adapter.notifyDataSetChanged();
                listView.setAdapter(adapter);
            } else {
                showShortToast(json.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_list);
        ButterKnife.bind(this);
        // Both load methods read the account from userInfo, so it must be set before either runs.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        type = getIntent().getStringExtra("type");
        // Only "1", "2" and "3" send a request; any other value leaves the title and the list
        // empty.
        if (type.equals("1")) {
            titleName.setText("考试记录");
            loadTrainingRecords();
        } else if (type.equals("2")) {
            titleName.setText("客货运考试记录");
            loadExamRecords();
        } else if (type.equals("3")) {
            titleName.setText("危险品考试记录");
            loadExamRecords();
        }
        onInitViews();
    }

    @Override
    public void onInitViews() {
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ScoreListActivity.this, ScoreListDetailActivity.class);
                // The position indexes scores, the list behind the adapter; the item is cast to
                // Serializable so it can travel as an intent extra.
                intent.putExtra("ScoreInfo", (Serializable) scores.get(position));
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });

    }

    /**
     * Queries a remote view for the user's exam records, matching SfZh against the plain account
     * string.
     */
    public void loadExamRecords() {
        this.requestType = 2;
        String url = ApiUrls.remoteDataUrl(ScoreListActivity.this);
        try {
            Map<String, String> data = new HashMap<>();
            String filter;
            // Type "2" keeps only the two listed driver categories, and type "3" keeps every other
            // category, so the two screens split the same records between them.
            if (type.equals("2")) {//客货运
                // The filter is a where-style clause built by concatenation, with the account
                // placed inside single quotes.
                filter = "(CyLb='经营性道路旅客运输驾驶员' or CyLb='经营性道路货物运输驾驶员') and SfZh='" + userInfo.getAccount() + "' order by Lsh descD87BC232D35C71768A15876";
                data.put("filter", filter);
            } else if (type.equals("3")) {//危险品
                filter = "(CyLb!='经营性道路旅客运输驾驶员' and CyLb!='经营性道路货物运输驾驶员') and SfZh='" + userInfo.getAccount() + "' order by Lsh descD87BC232D35C71768A15876";
                data.put("filter", filter);
            }
            // The requested fields include KsCj, the key parseExamRecords looks for before
            // building rows.
            data.put("fields", "Lsh,PxZh,SfZh,CyLb,KsRq,KmLx,KsCj,CjSfHg");
            data.put("view", "RFPxKs_CjJl_Yz");
            data.put("user", userInfo.getAccount());
            showLoadingDialog();
            // The response parser is chosen by the requestType set at the top of this method.
            getStringRequest(1, url, data);
        } catch (Exception e) {
            // Any exception thrown while building the request is passed to onError2 with a prefix.
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }
    /**
     * 成绩记录查询
     */
    public void loadTrainingRecords() {
        // Unlike the exam query, this one uses a different endpoint and sends the account
        // encrypted in a nested filter, while the plain account still goes in "user".
        this.requestType = 1;
        String url = ApiUrls.cpxQueryUrl(ScoreListActivity.this);
        try {
            String id = CryptoUtil.encrypt(userInfo.getAccount());
            Map<String, String> data = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("SfZh", id);
            // The filter object is stored as a string inside jo, and jo itself is sent as a
            // string, so the server receives JSON nested in a string.
            jo.put("filter", filter.toString());
            jo.put("fields", "KsRq,KmLx,GgKmCj,QrKmCj,PxLb,PxZh,SfZh");
            jo.put("view", "RFPxksCjJl");
            data.put("jo", jo.toString());
            data.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, data);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Only the back view is handled; finish closes this screen.
     */
    @OnClick({R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

}
