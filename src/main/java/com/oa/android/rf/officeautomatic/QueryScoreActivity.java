/*
 * Shows the logged-in user's exam score as a pass, fail or empty panel, choosing the query from
 * the "type" intent extra. Type "1" posts a named procedure call to the commit URL. Type "2" posts
 * a filtered view query to the query URL. Type "3" only sets the title and sends nothing.
 * searchType records which request went out, so _onResponse can hand the reply to the parser that
 * understands its shape. Each parser picks a fragment from a "0"/"1" flag and passes it grade text
 * and notices through switchFragment.
 */
package com.oa.android.rf.officeautomatic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.TUserInfo;
import com.oa.android.rf.officeautomatic.fragments.BhgScoreFragment;
import com.oa.android.rf.officeautomatic.fragments.EmptyScoreFragment;
import com.oa.android.rf.officeautomatic.fragments.HgScoreFragment;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryScoreActivity extends BaseActivity {

    /**
     * Loaded once in onCreate; its account is sent as the identity-number filter in both requests.
     */
    private TUserInfo user;
    private EmptyScoreFragment emptyScoreFragment;

    /**
     * -1 until a request is sent; getData sets 1 and getKhyData sets 2, and _onResponse uses it to
     * choose the parser.
     */
    private int searchType = -1;
    /**
     * Taken from the intent in onCreate and passed on unchanged to ScoreListActivity by the right
     * button.
     */
    private String type;

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.right_button)
    TextView button;

    @OnClick({R.id.back,R.id.right_button})
    public void OnClick(View v){
        // Ids other than back and right_button fall through with no action.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.right_button:
                Intent intent = new Intent(this, ScoreListActivity.class);
                intent.putExtra("type",type);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void _onResponse(Object result) {
        // For any searchType other than 1 or 2, including -1, the response is ignored.
        if (searchType == 1) {
            parseJsonScore(result.toString());
        }else if(searchType == 2){
            parseJsonKhyScore(result.toString());
        }else if (searchType == 3){
        }
    }

    /**
     * Expects "result" to hold an array string with at least four objects: index 0 gives SfHg,
     * index 1 Grades and index 3 sBackValue. A shorter array throws, and the catch only prints the
     * trace, so no fragment is shown and the dialog is not closed.
     */
    private void parseJsonScore(String responseStr) {
        emptyScoreFragment = new EmptyScoreFragment();
        HgScoreFragment hgScoreFragment = new HgScoreFragment();
        BhgScoreFragment bhgScoreFragment = new BhgScoreFragment();
        try {
            JSONObject object  = new JSONObject(responseStr);
            String status = object.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray result = new JSONArray(object.getString("result"));
                JSONObject jsonObject1 = result.getJSONObject(1);
                String grades = jsonObject1.optString("Grades");
                JSONObject jsonObject4 = result.getJSONObject(3);
                String notices = jsonObject4.optString("sBackValue");
                JSONObject jsonObject0 = result.getJSONObject(0);
                String sfhg = jsonObject0.optString("SfHg");
                // "0" shows the fail fragment and "1" the pass fragment; any other value,
                // including the empty string optString returns for a missing key, shows no
                // fragment but still closes the dialog.
                if("0".equals(sfhg)){
                    switchFragment(R.id.score_fragment, bhgScoreFragment, grades, notices);
                }
                if ("1".equals(sfhg)){
                    switchFragment(R.id.score_fragment, hgScoreFragment, grades, notices);
                }
            } else {
                // A non-success status shows the empty fragment with null arguments and toasts
                // "reason"; if "reason" is absent, getString throws and closeLodingDialog is
                // skipped.
                switchFragment(R.id.score_fragment, emptyScoreFragment,null,null);
                String message = object.getString("reason");
                showCustomToast(message);
            }
            closeLodingDialog();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads only the first object of the "data" array; an empty array throws and falls into the
     * catch below.
     */
    private void parseJsonKhyScore(String responseStr) {
        emptyScoreFragment = new EmptyScoreFragment();
        HgScoreFragment hgScoreFragment = new HgScoreFragment();
        BhgScoreFragment bhgScoreFragment = new BhgScoreFragment();
        try {
            JSONObject object  = new JSONObject(responseStr);
            String status = object.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray data = new JSONArray(object.optString("data"));
                JSONObject dataObject = data.getJSONObject(0);
                String kmlx = dataObject.optString("KmLx");
                String kscj = dataObject.optString("KsCj");
                String grades = null;
                // KmLx picks the label, so KmLx "理论" with KsCj "85" gives "理论成绩：85"; any other
                // KmLx leaves grades null.
                if(kmlx.equals("理论")){
                    grades ="理论成绩："+kscj;
                }
                if(kmlx.equals("实操")){
                    grades ="实操成绩："+kscj;
                }
                String cjsfhg = dataObject.optString("CjSfHg");
                if("0".equals(cjsfhg)){
                    // Notices here are a fixed string, not a value from the response.
                    switchFragment(R.id.score_fragment, bhgScoreFragment, grades, "11111");
                }
                if ("1".equals(cjsfhg)){
                    switchFragment(R.id.score_fragment, hgScoreFragment, grades, "11111");
                }

            } else {
                switchFragment(R.id.score_fragment, emptyScoreFragment, null, null);
                String message = object.getString("reason");
                showCustomToast(message);
            }
            closeLodingDialog();

        } catch (JSONException e) {
            e.printStackTrace();
            closeLodingDialog();
            switchFragment(R.id.score_fragment, emptyScoreFragment, null, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_score);
        ButterKnife.bind(this);
        user = StoreMember.getInstance().getMember(this);
        // The "type" extra must be present, since equals is called on it directly; a value other
        // than "1", "2" or "3" leaves the default title and sends nothing.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")){
            titleName.setText("成绩查询");
            getData();
        }else if(type.equals("2")){
            titleName.setText("客货运成绩查询");
            getKhyData();
        }else if(type.equals("3")){
            titleName.setText("危险品成绩查询");
        }
    }


    /**
     * Sends {"name":"up_PxXyCjCx2","params":{"card_id":account}} as the form field "jo". No
     * loading dialog is shown here, although parseJsonScore closes one.
     */
    private void getData() {//成绩
        searchType = 1;
        JSONObject params = new JSONObject();
        try {
            params.put("card_id", user.getAccount());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "up_PxXyCjCx2");
            jsonObject.put("params", params);
            String url = UrlUtil.getCommitUrl(this);
            Map<String, String> request = new HashMap<>();
            request.put("jo", jsonObject.toString());
            SendStringRequest(1, url, request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getKhyData() {//客货运成绩
        searchType = 2;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> request = new HashMap<>();
            JSONObject jo = new JSONObject();
            // The filter goes into "jo" as a string, so the server gets it as nested JSON text
            // rather than as an object.
            JSONObject filter = new JSONObject();
            filter.put("SfZh",user.getAccount());
            filter.put("SfYx","1");
            jo.put("filter", filter.toString());
            jo.put("fields", "*");
            jo.put("view", "RFPxKs_CjJl_Yz");
            request.put("jo", jo.toString());
            // Shown just before sending; parseJsonKhyScore closes it on every path except a
            // missing "reason".
            showLodingDialog();
            SendStringRequest(1, url, request);
        }catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }
    @Override
    protected void _onError(String error) {
    }

    @Override
    protected void _onMessage(Bundle map) {
    }

    @SuppressLint("RestrictedApi")
    protected void switchFragment(int Resource, Fragment fragment, String gradle, String notices) {
        Bundle bundle = new Bundle();
        bundle.putString("gradle", gradle);
        bundle.putString("notices", notices);
        fragment.setArguments(bundle);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = manager.beginTransaction();
        // Lists the fragments currently added to this manager, so an earlier score panel is hidden
        // before the new one takes its place.
        List<Fragment> fragments = manager.getFragments();//获取已添加的fragment列表
        //先隐藏所有的fragment
        if (fragments != null) {
            for (Fragment fragment_item : fragments) {
                beginTransaction.hide(fragment_item);
            }
        }
        // commit is asynchronous, and it throws IllegalStateException if called after the activity
        // has saved its state, for example when a response arrives while the activity is in the
        // background.
        beginTransaction
                .replace(R.id.score_fragment, fragment, "fragment")
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

}
