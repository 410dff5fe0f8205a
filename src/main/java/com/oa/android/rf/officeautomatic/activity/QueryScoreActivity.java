/*
 * Requests the signed-in user's exam score and shows a pass, fail or fallback fragment for it.
 * onCreate reads the "type" extra: "1" and "2" each send a different request keyed by the user's
 * account and record which one in requestType, while "3" only sets the title. onResultReceived
 * uses requestType to choose the parser. Each parser reads the pass flag from the JSON and hands
 * the score text to showFragment, which hides the current fragments and swaps the chosen one into
 * R.id.score_fragment. The right-hand button opens ScoreListActivity with the same type.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.base.BaseActivity;
import app.bean.TUserInfo;
import app.office.ApiUrls;
import app.office.SessionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.fragment.BhgScoreFragment;
import com.oa.android.rf.officeautomatic.fragment.EmptyScoreFragment;
import com.oa.android.rf.officeautomatic.fragment.HgScoreFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成绩查询
 */
public class QueryScoreActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.right_button)
    TextView button;
    /**
     * The signed-in user from SessionManager; its account is sent under card_id in one request and
     * under SfZh in the other.
     */
    private TUserInfo personInfo;
    private String queryType;
    /**
     * Stays -1 until a request is sent, and onResultReceived ignores results while it holds that
     * value.
     */
    private int requestType = -1;
    private EmptyScoreFragment fallbackFragment;

    @OnClick({R.id.back, R.id.right_button})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.right_button:
                // Passes the current type on unchanged, so the list screen sees the same "1", "2"
                // or "3".
                Intent intent = new Intent(this, ScoreListActivity.class);
                intent.putExtra("type", queryType);
                startActivity(intent);
                break;
            case R.id.back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onError2(String error) {

    }

    @Override
    protected void onBundleReceived(Bundle mData) {

    }

    @Override
    protected void onResultReceived(Object obj) {
        // requestType 1 is set by requestScoreByCard and 2 by requestScoreList; any other value,
        // including the initial -1, drops the result.
        if (requestType == 1) {
            parsePassengerScore(obj.toString());
        } else if (requestType == 2) {
            parseCargoScore(obj.toString());
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_score);
        ButterKnife.bind(this);
        personInfo = SessionManager.getInstance().getUserInfo(this);
        queryType = getIntent().getStringExtra("type");
        // The type extra must be present, since equals is called on it; a type other than "1" or
        // "2" sends no request, so no result is ever parsed.
        if(queryType.equals("1")) {
            titleName.setText("成绩查询");
            requestScoreByCard();
        }else if(queryType.equals("2")){
            titleName.setText("客货运成绩查询");
            requestScoreList();
        }else if(queryType.equals("3")){
            titleName.setText("危险品成绩查询");

        }
    }


    /**
     * 成绩查询请求
     */
    private void requestScoreByCard() {
        requestType = 1;
        JSONObject jo = new JSONObject();
        try {
            // The account is the only parameter; jo1 wraps it with the name up_PxXyCjCx2 and is
            // sent as the string value of the form field jo.
            jo.put("card_id", personInfo.getAccount());

            JSONObject jo1 = new JSONObject();
            jo1.put("name", "up_PxXyCjCx2");
            jo1.put("params", jo);

            String url = ApiUrls.submitUrl(this);
            Map<String, String> map = new HashMap<>();
            map.put("jo", jo1 + "");
            super.getStringRequest(1, url, map);
        } catch (Exception e) {
            // A failure here only prints the stack trace; this request showed no loading dialog,
            // so none has to be dismissed.
            e.printStackTrace();
        }
    }

    /**
     * 成绩查询请求
     */
    private void requestScoreList() {
        requestType = 2;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject filter = new JSONObject();
            JSONObject jo = new JSONObject();
            // filter is stored in jo as a string, not as a nested object, so it is JSON-encoded a
            // second time inside jo.
            filter.put("SfZh", personInfo.getAccount());
            filter.put("SfYx", "1");
            jo.put("filter", filter + "");
            jo.put("fields", "*");
            jo.put("view", "RFPxKs_CjJl_Yz");
            map.put("jo", jo + "");
            // parseCargoScore dismisses the dialog shown here on each of its paths.
            showLoadingDialog();
            super.getStringRequest(1, url, map);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }


    /**
     * 解析成绩查询结果并显示对应页面
     */
    private void parseCargoScore(String result) {
        // Reads the first element of data. KmLx picks the label for KsCj, so a theory result with
        // a score of 85 yields "理论成绩：85"; any other KmLx leaves grade null.
        fallbackFragment = new EmptyScoreFragment();
        HgScoreFragment hg = new HgScoreFragment();
        BhgScoreFragment bhg = new BhgScoreFragment();
        String grade = null;
        try {
            JSONObject obj = new JSONObject(result);
            if ("success".equalsIgnoreCase(obj.getString("status"))) {
                JSONArray jsonArray = new JSONArray(obj.optString("data"));
                JSONObject jo = jsonArray.getJSONObject(0);
                String kmlx = jo.optString("KmLx");
                String kscj = jo.optString("KsCj");
                if (kmlx.equals("理论")) {
                    grade = "理论成绩：" + kscj;

                }
                if (kmlx.equals("实操")) {
                    grade = "实操成绩：" + kscj;
                }
                String cjsfhg = jo.optString("CjSfHg");
                //成绩是否合格（0-不合格；1-合格）
                if ("0".equals(cjsfhg)) {
                    showFragment(R.id.score_fragment, bhg, grade, "11111");
                }
                // A CjSfHg other than "0" or "1" shows no fragment, although the dialog is still
                // dismissed.
                if ("1".equals(cjsfhg)) {
                    showFragment(R.id.score_fragment, hg, grade, "11111");
                }
            } else {
                // A non-success status swaps in the empty fragment and shows the server's reason;
                // if reason is absent, getString throws and the catch shows the fallback again.
                showFragment(R.id.score_fragment, fallbackFragment, null, null);
                showErrorToast(obj.getString("reason"));
            }
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
            dismissLoadingDialog();
            showFragment(R.id.score_fragment, fallbackFragment, null, null);
        }
    }


    /**
     * 解析成绩查询结果并显示对应页面
     */
    private void parsePassengerScore(String result) {
        // Reads fixed positions of the result array: index 0 holds SfHg, index 1 Grades and index
        // 3 sBackValue, so the array needs at least four elements. On a shorter array, or on any
        // other JSONException, only the stack trace is printed and no fragment is shown.
        fallbackFragment = new EmptyScoreFragment();
        HgScoreFragment hg = new HgScoreFragment();
        BhgScoreFragment bhg = new BhgScoreFragment();
        String grade = "";
        String notices = "";
        try {
            JSONObject obj = new JSONObject(result);
            if ("success".equalsIgnoreCase(obj.getString("status"))) {
                JSONArray jsonArray = new JSONArray(obj.getString("result"));
                JSONObject jo = jsonArray.getJSONObject(1);
                grade = jo.optString("Grades");
                JSONObject failReasonObject = jsonArray.getJSONObject(3);
                notices = failReasonObject.optString("sBackValue");

                String isHg = jsonArray.getJSONObject(0).optString("SfHg");
                //成绩是否合格（0-不合格；1-合格）
                if ("0".equals(isHg)) {
                    showFragment(R.id.score_fragment, bhg, grade, notices);
                }
                if ("1".equals(isHg)) {
                    showFragment(R.id.score_fragment, hg, grade, notices);
                }
            } else {
                showFragment(R.id.score_fragment, fallbackFragment, null, null);
                showErrorToast(obj.getString("reason"));
            }
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 切换Fragment
     */
    @SuppressLint("RestrictedApi")
    protected void showFragment(int id, Fragment fragment, String grade, String notices) {
        // grade is stored under the key "gradle" and notices under "notices", so the fragments
        // must read those exact keys; each caller passes a new fragment, so its arguments are set
        // before it is added.
        Bundle bundle = new Bundle();
        bundle.putString("gradle", grade);
        bundle.putString("notices", notices);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Every fragment the manager holds is hidden before the replace, and replace also removes
        // any fragments already in R.id.score_fragment.
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                ft.hide(f);
            }
        }
        // 4099: fade transition
        ft.replace(R.id.score_fragment, fragment, "fragment").setTransitionStyle(4099).commit();
    }
}
