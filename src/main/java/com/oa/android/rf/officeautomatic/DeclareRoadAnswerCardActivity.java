/*
 * Loads a per-user answer card from the server query endpoint and shows one numbered, colored cell
 * per returned row in a grid. onCreate binds the views and calls getData(), which sets searchType
 * to 1 and posts the request. The base class later hands the reply to _onResponse, which routes it
 * to getData(String) only while searchType is 1. That parser builds the cell list for TestAdapter
 * and the TestInfo list kept in mTestList, and tapping a cell passes the whole list plus a 1-based
 * index to DeclareRoadAnswerCardInfoActivity.
 */
package com.oa.android.rf.officeautomatic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.adapter.TestAdapter;
import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.CardInfo;
import com.oa.android.rf.bean.OptionInfo;
import com.oa.android.rf.bean.TestInfo;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 答题卡
 */
public class DeclareRoadAnswerCardActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.gridview)
    GridView gridView;
    /**
     * Stays -1 until a request is sent; 1 marks the answer-card query so _onResponse knows how to
     * handle the reply.
     */
    private int searchType = -1;
    /**
     * Replaced as a whole on each successful parse; the click listener reads this field at tap
     * time, so it sends the list from the latest parse.
     */
    private List<TestInfo> mTestList = new ArrayList<>();

    @Override
    protected void _onResponse(Object msg) {
        if (searchType == 1) {
            getData(msg.toString());
        }
    }

    private void getData(String result) {
        // The loading dialog is dismissed first, so it closes whether the status is success, the
        // status is a failure, or the JSON fails to parse.
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if ("success".equalsIgnoreCase(jsonObject.getString("status"))) {
                List<TestInfo> testInfos = new ArrayList<>();
                List<CardInfo> cardInfos = new ArrayList<>();
                // "data" is read as a string and then parsed again as an array. Each element
                // becomes one card cell and one TestInfo at the same index.
                JSONArray status = new JSONArray(jsonObject.getString("data"));
                for (int i = 0; i < status.length(); i++) {
                    JSONObject row = status.getJSONObject(i);
                    String datika = row.optString("KsDa");
                    String answer = row.optString("TmDa");

                    // Chooses the cell color: an empty KsDa gets color_ffd, a KsDa equal to TmDa
                    // gets color_31C2F8, and any other gets color_f23b37. The label is the 1-based
                    // row number, so row 0 shows "1".
                    if (datika.equals("")) {
                        cardInfos.add(new CardInfo(i + 1 + "",R.color.color_ffd));
                    } else if (datika.equals(answer)) {
                        cardInfos.add(new CardInfo(i + 1 + "",R.color.color_31C2F8));
                    } else if (!datika.equals(answer)) {
                        cardInfos.add(new CardInfo(i + 1 + "",R.color.color_f23b37));
                    }

                    TestInfo info = new TestInfo();
                    info.setQuesId(row.optInt("Id"));
                    info.setTm(row.optString("Tm"));
                    info.setQuesType(row.optString("Tmlx"));
                    int dasl = row.optInt("DaSl");
                    info.setDasl(dasl);
                    List<OptionInfo> optionList = new ArrayList<>();
                    // Builds DaSl options labeled from 'A' upward using fields Da1, Da2 and so on;
                    // for example, DaSl 3 yields "A、"+Da1, "B、"+Da2 and "C、"+Da3. A DaSl of 0 or a
                    // missing DaSl gives an empty list.
                    for (int j = 0; j < dasl; j++) {
                        optionList.add(new OptionInfo("", (char) (65 + j) + "、" + row.optString("Da" + (j + 1))));
                    }
                    info.setDaList(optionList);
                    info.setAnswer(row.optString("TmDa"));
                    info.setAnswer4(row.optString("KsDa"));
                    info.setImageView(row.optString("Pic"));
                    // The id matches the cell label, so the index sent on a tap lines up with this
                    // value.
                    info.setId(i + 1);
                    testInfos.add(info);
                }
                mTestList = testInfos;
                gridView.setAdapter(new TestAdapter(this, cardInfos));
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(DeclareRoadAnswerCardActivity.this, DeclareRoadAnswerCardInfoActivity.class);
                        // The list is cast to Serializable to travel as an extra. The receiving
                        // screen gets it with the tapped position plus one, so position 0 sends
                        // index 1.
                        intent.putExtra("data", (Serializable) mTestList);
                        intent.putExtra("index", position + 1);
                        startActivity(intent);
                    }
                });

            } else {
                // When the status is not success, the server's reason text is shown and the grid
                // is left unchanged.
                showCustomToast(jsonObject.getString("reason"));
            }
        } catch (JSONException e) {
            // JSON errors are only printed, and the grid is not built in that case.
            e.printStackTrace();
        }

    }

    @Override
    protected void _onMessage(Bundle msg) {

    }

    @Override
    protected void _onError(String error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //5.0+ 透明状态栏，内容延伸到状态栏下
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_answer_card);
        ButterKnife.bind(this);
        titleName.setText("答题卡");
        // user must be set before getData() runs, because getData() reads its account for the
        // filter.
        user = StoreMember.getInstance().getMember(this);
        getData();
    }

    private void getData() {
        searchType = 1;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            JSONObject filter = new JSONObject();
            // Filters the query by the member's account under key SfZh. The filter is nested as a
            // JSON string, not as an object.
            filter.put("SfZh", user.getAccount());
            jsonObject.put("filter", filter.toString());
            jsonObject.put("fields", "*");
            jsonObject.put("view", "RFV_PxMnKs_Yz");
            params.put("jo", jsonObject.toString());

            // The dialog is shown only after the params are built, so an exception while building
            // them leaves no dialog open.
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {
            // Any failure while building the request goes to _onError with a prefixed message.
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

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
