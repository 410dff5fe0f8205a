/*
 * Shows an answer card for the signed-in user's mock exam. It loads every answer row for the
 * account and builds one numbered grid cell per question, colored by whether the stored answer is
 * empty, matches the key or differs. At the same time it builds a parallel TestInfo list. Tapping
 * a cell sends that whole list and the cell's 1-based number to the detail screen. requestType
 * only gates which response gets parsed.
 */
package com.oa.android.rf.officeautomatic.activity;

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

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.AnswerGridAdapter;

import app.bean.CardInfo;
import app.bean.OptionInfo;
import app.bean.TestInfo;
import app.office.ApiUrls;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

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

    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.gridview)
    GridView gridView;

    private int requestType = -1;
    /**
     * Holds the most recently parsed questions; the grid click listener reads this field at click
     * time, not at setup.
     */
    private List<TestInfo> cards = new ArrayList<>();


    /**
     * Queries all fields of view RFV_PxMnKs_Yz filtered by SfZh equal to the account; a failure
     * while building or sending goes to onError2.
     */
    private void loadAnswerCard() {
        requestType = 1;
        String Url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject filters = new JSONObject();
            filters.put("SfZh", userInfo.getAccount());
            jo.put("filter", filters.toString());
            jo.put("fields", "*");
            jo.put("view", "RFV_PxMnKs_Yz");
            params.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, Url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }
    private void showAnswerCard(String response) {
        dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);

            // getString, unlike optString, throws when "status" is absent; that JSONException is
            // caught below, and nothing is shown.
            if ("success".equalsIgnoreCase(jsonObject.getString("status"))) {

                List<TestInfo> testInfos = new ArrayList<>();
                List<CardInfo> cardList;
                cardList = new ArrayList<>();

                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    String KsDa = item.optString("KsDa");
                    String TmDa = item.optString("TmDa");

                    CardInfo cardInfo = null;
                    // Each row adds exactly one card, because the last branch covers every
                    // remaining case; this keeps cardList and testInfos aligned by position. For
                    // example, row 0 with KsDa "A" and TmDa "B" becomes card "1" in color_f23b37.
                    if (KsDa.equals("")) {
                        cardInfo = new CardInfo(i + 1 + "", R.color.color_ffd);
                        cardList.add(cardInfo);
                    } else if (KsDa.equals(TmDa)) {
                        cardInfo = new CardInfo(i + 1 + "", R.color.color_31C2F8);
                        cardList.add(cardInfo);
                    } else if (!KsDa.equals(TmDa)) {
                        cardInfo = new CardInfo(i + 1 + "", R.color.color_f23b37);
                        cardList.add(cardInfo);
                    }


                    TestInfo testInfo;
                    testInfo = new TestInfo();
                    testInfo.setQuesId(item.optInt("Id"));
                    testInfo.setTime(item.optString("Tm"));
                    testInfo.setQuesType(item.optString("Tmlx"));
                    testInfo.setDasl(item.optInt("DaSl"));
                    List<OptionInfo> questions = new ArrayList<>();
                    // Builds DaSl options labelled from 'A' (char 65) upward: j=0 gives "A、" plus
                    // Da1, and j=1 gives "B、" plus Da2. A missing DaSl reads as 0, which gives no
                    // options.
                    for (int j = 0; j < item.optInt("DaSl"); j++) {
                        questions.add(new OptionInfo("", ((char) (j + 65)) + "、" + item.optString("Da" + (j + 1))));
                    }
                    testInfo.setQuestions(questions);
                    testInfo.setAnswer(item.optString("TmDa"));
                    testInfo.setAnswer4(item.optString("KsDa"));
                    testInfo.setImageView(item.optString("Pic"));
                    // The 1-based id matches the card's label, so question n sits at list index
                    // n-1.
                    testInfo.setId(i + 1);
                    testInfos.add(testInfo);
                }
                // The list is replaced, not appended, so a repeated load shows only the newest
                // data.
                cards = testInfos;

                gridView.setAdapter(new AnswerGridAdapter(DeclareRoadAnswerCardActivity.this, cardList));
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(DeclareRoadAnswerCardActivity.this, DeclareRoadAnswerCardInfoActivity.class);
                        // cards is an ArrayList, which is Serializable, but putting it in the
                        // intent also requires every TestInfo element to be serializable.
                        intent.putExtra("data", (Serializable) cards);
                        // Passed 1-based to match the card label; the detail screen receives
                        // position + 1, not the list index.
                        intent.putExtra("index", position + 1);
                        startActivity(intent);
                    }
                });
            } else {
                showErrorToast(jsonObject.getString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResultReceived(Object result) {
        if (requestType == 1) {
            showAnswerCard(result.toString());
        }
    }
    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onError2(String error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On Lollipop and later, content is laid out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.activity_answer_card);
        ButterKnife.bind(this);
        titleName.setText("答题卡");
        // Must be set before loadAnswerCard, which reads the account for its filter.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        loadAnswerCard();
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
