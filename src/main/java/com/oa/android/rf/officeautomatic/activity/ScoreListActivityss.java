/*
 * Lists a driver's exam results fetched from one query endpoint, in a mode picked by the "type"
 * intent extra: "1" shows exam records, "2" shows passenger and freight driver scores, and "3"
 * shows hazardous-goods scores. Each request method stores a code in requestType before sending,
 * and onResultReceived uses that code to pick the parser, so whichever request was sent last
 * decides how the next result is parsed. Mode "2" chains two calls: the practical-result handler
 * itself sends the theory request, and both handlers append to scores. Every parser fills the
 * shared scores list and sets a fresh ScoreAdapter on the list view. A tapped row opens
 * ScoreListDetailActivity with that GradleInfo and the mode.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;

import app.bean.GradleInfo;
import app.office.ApiUrls;
import app.office.CryptoUtil;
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

public class ScoreListActivityss extends BaseActivity {

    /**
     * Rows shown in the list and read by the item click handler; the practical and theory handlers
     * append to it, while the hazard and exam-record handlers replace it with a new list.
     */
    private List<GradleInfo> scores = new ArrayList<>();
    /**
     * Per-response work list for the practical and theory handlers; indexOfExamDate searches it,
     * and each of those handlers starts it afresh before parsing.
     */
    private List<GradleInfo> tempScores = new ArrayList<>();
    private ScoreAdapter adapter;
    private String type;
    /**
     * Scratch row for the practical and theory loops; a new GradleInfo is made for every JSON row,
     * even one the filter then skips.
     */
    private GradleInfo currentScore;
    @BindView(R.id.back) LinearLayout back;
    @BindView(R.id.tv_title) TextView titleName;
    @BindView(R.id.lv_listView) ListView listView;
    /**
     * Selects the parser for the next result: 1 exam records, 2 practical, 3 theory, 4 hazard. It
     * stays -1 until a request is sent, and onResultReceived ignores results in that state.
     */
    private int requestType = -1;
    //考试记录
    List<GradleInfo> examRecords=new ArrayList<>();

    /**
     * 加载理论考试成绩
     */
    private void loadTheoryScores(Object result) {
        // Expects an object with status and data, where data holds a JSON array; any status other
        // than success (compared case-insensitively) leaves the list unchanged.
        try {
            JSONObject jsonObject=new JSONObject(result.toString());
            String status=jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)){
              // A new list, so the practical rows already added to scores are not appended a
              // second time below.
              tempScores = new ArrayList<>();
                JSONArray jsonArray=new JSONArray(jsonObject.getString("data"));
                for (int i=0;i<jsonArray.length();i++){
                    JSONObject object=jsonArray.getJSONObject(i);
                    currentScore=new GradleInfo();
                    // Keeps only theory rows of the two passenger and freight driver categories,
                    // and only in mode "2"; in any other mode nothing is added.
                    if (type.equals("2")&&((object.optString("CyLb").equals("经营性道路旅客运输驾驶员")||object.optString("CyLb").equals("经营性道路货物运输驾驶员"))&&object.optString("KmLx").equals("理论"))){
                        currentScore.setExamScore(object.optString("KsCj"));
                        currentScore.setExamDate(object.optString("KsRq"));
                        currentScore.setPracticeType(object.optString("CyLb"));
                        currentScore.setTrainingNumber(object.optString("PxZh"));
                        currentScore.setIdNumber(object.optString("SfZh"));
                        currentScore.setExamSubject(object.optString("KmLx"));
                        currentScore.setScoreQualified(object.optString("CjSfHg"));
                        tempScores.add(currentScore);
                    }
                }
               // Appends rather than replaces, so in mode "2" the theory rows follow the practical
               // rows already in scores.
               scores.addAll(tempScores);
                // Each call builds a new adapter over the shared scores list and hands it to the
                // list view, which then shows the whole list.
                adapter=new ScoreAdapter(this,scores);
                adapter.notifyDataSetChanged();
                listView.setAdapter(adapter);
            }
            // Reached only when parsing does not throw; a JSONException skips it and is only
            // printed.
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Running sum used only inside loadPracticalScores while merging rows that share an exam date.
     */
    int runningTotal;
    /**
     * Returns the position of the first row in tempScores whose exam date equals date, or -1 if
     * there is none; it is a linear scan over the rows parsed so far.
     */
    private int indexOfExamDate(String date) {
        for (int index = 0; index < tempScores.size(); index++) {
            if (date.equals(tempScores.get(index).getExamDate())) {
                return index;
            }
        }
        return -1;
    }
    /**
     * 加载实操考试成绩
     */
    private void loadPracticalScores(Object result) {
        // Parses the practical-subject response, merging rows that share an exam date, and then
        // sends the theory request whatever the status was, so mode "2" ends with practical rows
        // followed by theory rows.
        try {
            JSONObject jsonObject=new JSONObject(result.toString());
            String status=jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)){
               // Started afresh for each response, so indexOfExamDate can only match rows from
               // earlier in this same response.
               tempScores = new ArrayList<>();
                JSONArray jsonArray=new JSONArray(jsonObject.getString("data"));
                for (int i=0;i<jsonArray.length();i++){
                    JSONObject object=jsonArray.getJSONObject(i);
                    currentScore=new GradleInfo();
                    // In mode "2", keeps only rows of the two passenger and freight driver
                    // categories; other modes add nothing.
                    if (type.equals("2")&&(object.optString("CyLb").equals("经营性道路旅客运输驾驶员")||object.optString("CyLb").equals("经营性道路货物运输驾驶员"))){
                        // Rows of any other subject hit the continue below and never reach
                        // tempScores.
                        if (object.optString("KmLx").equals("实操")){
                            // Looks for an earlier practical row in this response with the same
                            // KsRq.
                            int index = indexOfExamDate(object.optString("KsRq"));
                            if (index != -1){
                                // Two rows on one date are folded into one. For example, KsCj 40
                                // and then 50 on the same date give a single row with score 90,
                                // and the earlier row is removed. Both values must parse as int;
                                // otherwise NumberFormatException leaves the method, because only
                                // JSONException is caught.
                                runningTotal=Integer.parseInt(tempScores.get(index).getExamScore())+Integer.parseInt(object.optString("KsCj"));
                                currentScore.setExamScore(String.valueOf(runningTotal));
                                tempScores.remove(index);
                            }else{
                                // First row for this date: its own KsCj becomes the score, and the
                                // date is set again just below.
                                runningTotal=Integer.parseInt(object.optString("KsCj"));
                                currentScore.setExamScore(String.valueOf(runningTotal));
                                currentScore.setExamDate(object.optString("KsRq"));
                            }
                            currentScore.setExamDate(object.optString("KsRq"));
                            currentScore.setPracticeType(object.optString("CyLb"));
                            currentScore.setTrainingNumber(object.optString("PxZh"));
                            currentScore.setIdNumber(object.optString("SfZh"));
                            currentScore.setExamSubject(object.optString("KmLx"));
                            currentScore.setScoreQualified(object.optString("CjSfHg"));
                        }else{
                            continue;
                        }
                        // The merged or new row goes to the end, so a merged row moves after rows
                        // that have other dates.
                        tempScores.add(currentScore);
                    }
                }
                // Appends to whatever scores already holds; it is empty on the first pass of mode
                // "2".
                scores.addAll(tempScores);
                adapter=new ScoreAdapter(this,scores);
                adapter.notifyDataSetChanged();
                listView.setAdapter(adapter);
            }
            // Switches requestType to 3, so the next result goes to loadTheoryScores.
            requestTheoryScores();
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载危险品成绩
     */
    private void loadHazardScores(Object result) {
        // For mode "3", builds a new list and replaces scores with it, dropping any earlier rows.
        try {
            JSONObject jsonObject=new JSONObject(result.toString());
            String status=jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)){
                // Local list shadows the field until it is assigned to this.scores below.
                List<GradleInfo>scores=new ArrayList<>();
                JSONArray jsonArray=new JSONArray(jsonObject.getString("data"));
                for (int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObjects=jsonArray.getJSONObject(i);
                    GradleInfo gradleInfo=new GradleInfo();
                    // Only mode "3" collects rows; in other modes the list comes out empty.
                    if (type.equals("3")){
                        // A row in either passenger or freight driver category is not listed and
                        // instead shows the no-hazard-score toast, once for each such row; rows of
                        // all other categories are listed.
                        if (jsonObjects.optString("CyLb").equals("经营性道路旅客运输驾驶员")||jsonObjects.optString("CyLb").equals("经营性道路货物运输驾驶员")){
                            showShortToast("您现在还没有危险品考试成绩，请参加考试后再登录查看成绩！");
                        }else{
                            gradleInfo.setExamScore(jsonObjects.optString("KsCj"));
                            gradleInfo.setPracticeType(jsonObjects.optString("CyLb"));
                            gradleInfo.setExamDate(jsonObjects.optString("KsRq"));
                            gradleInfo.setPracticeType(jsonObjects.optString("CyLb"));
                            gradleInfo.setTrainingNumber(jsonObjects.optString("PxZh"));
                            gradleInfo.setIdNumber(jsonObjects.optString("SfZh"));
                            gradleInfo.setExamSubject(jsonObjects.optString("KmLx"));
                            gradleInfo.setScoreQualified(jsonObjects.optString("CjSfHg"));
                            scores.add(gradleInfo);
                        }
                    }
                }
                this.scores=scores;
                adapter=new ScoreAdapter(this,this.scores);
                listView.setAdapter(adapter);
            }else{
                // A non-success status shows the same no-hazard-score toast and keeps the current
                // list.
                showShortToast("您现在还没有危险品考试成绩，请参加考试后再登录查看成绩！");
            }
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载考试记录
     */
    private void loadExamRecords(Object result) {
        // Dismissed before parsing, so the dialog closes even when the JSON is malformed.
        dismissLoadingDialog();
        try {
            JSONObject jsonObject=new JSONObject(result.toString());
            String status=jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)){
                // Exam records are not filtered by mode or category; each data row becomes one
                // list row.
                List<GradleInfo>scores=new ArrayList<>();
                JSONArray jsonArray=new JSONArray(jsonObject.getString("data"));
                for (int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObjects=jsonArray.getJSONObject(i);
                    GradleInfo gradleInfo=new GradleInfo();
                    gradleInfo.setTrainingNumber(jsonObjects.optString("PxZh"));
                    gradleInfo.setExamDate(jsonObjects.optString("KsRq"));
                    // Category comes from PxLb here, while the score handlers read CyLb.
                    gradleInfo.setPracticeType(jsonObjects.optString("PxLb"));
                    gradleInfo.setPublicSubjectScore(jsonObjects.optString("GgKmCj"));
                    gradleInfo.setSpecialSubjectScore(jsonObjects.optString("QrKmCj"));
                    gradleInfo.setIdNumber(jsonObjects.optString("SfZh"));
                    gradleInfo.setExamSubject(jsonObjects.optString("KmLx"));
                    scores.add(gradleInfo);
                }
                this.scores=scores;
                adapter=new ScoreAdapter(this,this.scores);
                listView.setAdapter(adapter);
            }else{
                // On failure, the response's reason field is shown as an error toast.
                showErrorToast(jsonObject.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求实操考试记录
     */
    public void requestPracticalScores() {
        // Set before sending so that onResultReceived routes the response to loadPracticalScores.
        requestType = 2;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> v = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject filterJo = new JSONObject();
            // Filters by the plain account value as SfZh and by the practical subject; the filter
            // travels inside jo as a JSON string, not as a nested object.
            filterJo.put("SfZh", userInfo.getAccount());
            filterJo.put("KmLx","实操");
            jo.put("filter", filterJo.toString());
            jo.put("fields", "*");
            jo.put("view", "RFPxKs_CjJl_Yz");
            v.put("jo", jo.toString());
            v.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, v);
        } catch (Exception e) {
            // Errors while building the request go to onError2, which does nothing in this class.
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }
    /**
     * 请求理论考试记录
     */
    public void requestTheoryScores() {
        // Routes the response to loadTheoryScores; this request is also sent from
        // loadPracticalScores in mode "2".
        requestType = 3;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> v = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject filterJo = new JSONObject();
            filterJo.put("SfZh", userInfo.getAccount());
            // Same query as the practical request except for the subject filter.
            filterJo.put("KmLx","理论");
            jo.put("filter", filterJo.toString());
            jo.put("fields", "*");
            jo.put("view", "RFPxKs_CjJl_Yz");
            v.put("jo", jo.toString());
            v.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, v);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }
    /**
     * 请求考试记录
     */
    public void requestExamRecords() {
        // Routes the response to loadExamRecords.
        requestType = 1;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            // Unlike the other three requests, the SfZh filter carries the account encrypted by
            // CryptoUtil, while the user parameter stays plain.
            String userId= CryptoUtil.encrypt(userInfo.getAccount());
            Map<String, String> v = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject filterJo = new JSONObject();
            filterJo.put("SfZh", userId);
            jo.put("filter", filterJo.toString());
            // Asks only for the columns that loadExamRecords reads, and uses a different view from
            // the score requests.
            jo.put("fields", "KsRq,KmLx,GgKmCj,QrKmCj,PxLb,PxZh,SfZh");
            jo.put("view", "RFPxksCjJl");
            v.put("jo", jo.toString());

            v.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, v);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }


    /**
     * 请求危险品考试记录
     */
    public void requestHazardScores() {
        // Routes the response to loadHazardScores.
        requestType = 4;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> v = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject filterJo = new JSONObject();
            // No subject filter, so rows of every KmLx for this account come back;
            // loadHazardScores then drops the passenger and freight categories.
            filterJo.put("SfZh", userInfo.getAccount());
            jo.put("filter", filterJo.toString());
            jo.put("fields", "*");
            jo.put("view", "RFPxKs_CjJl_Yz");
            v.put("jo", jo.toString());
            v.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, v);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * The generated binding wires R.id.back to this method, which closes the screen.
     */
    @OnClick(R.id.back)
    public void OnClick(View view){
       switch (view.getId()){
           case R.id.back:
               finish();
               break;
       }
    }


    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    /**
     * Dispatches on requestType; any other value, including the initial -1, drops the result.
     */
    @Override
    protected void onResultReceived(Object result) {
        if (requestType == 1) {
            loadExamRecords(result);
        } else if (requestType == 2) {
            loadPracticalScores(result);
        }else if (requestType == 3){
            loadTheoryScores(result);
        }else if (requestType == 4){
            loadHazardScores(result);
        }
    }

    /**
     * Empty, so errors reported here by the request methods produce no message.
     */
    @Override
    protected void onError2(String message) {

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_list);
        ButterKnife.bind(this);
        // All request methods read userInfo, so it must be set before any of them runs.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        // The intent must carry type, or the equals call below throws NullPointerException. Any
        // value other than 1, 2 or 3 sends no request and leaves the title unset.
        type=getIntent().getStringExtra("type");
        if (type.equals("1")){
            titleName.setText("考试记录");
            requestExamRecords();
        }else if (type.equals("2")){
            titleName.setText("客货运成绩查询");
            requestPracticalScores();
        }else if (type.equals("3")){
            titleName.setText("危险品成绩查询");
            requestHazardScores();
        }
        // The listener reads scores at click time, so it sees whichever list the latest handler
        // set.
        onInitViews();
    }

    @Override
    public void onInitViews() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(ScoreListActivityss.this,ScoreListDetailActivity.class);
                // Passes the clicked GradleInfo as Serializable under ScoreInfo, together with the
                // mode, which the detail screen uses to choose its rows.
                intent.putExtra("ScoreInfo",(Serializable)scores.get(position));
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });
    }
    /**
     * Adapter over a list it shares with the activity rather than a copy; it reads the activity's
     * type field to choose the row text.
     */
    public class ScoreAdapter extends BaseAdapter{
        private List<GradleInfo> items;
        private LayoutInflater inflater;
        /**
         * The raw List is assigned to List<GradleInfo>, so its elements must be GradleInfo or
         * getView fails with ClassCastException.
         */
        public ScoreAdapter(Context context, List items) {
            this.items=items;
            inflater= LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ScoreViewHolder scoreViewHolder=null;
            // View-holder pattern: the three TextViews are looked up once per new row view and
            // kept in its tag, and recycled views reuse them.
            if (convertView==null){
                scoreViewHolder=new ScoreViewHolder();
                convertView=inflater.inflate(R.layout.item_title,null);
                scoreViewHolder.titleView=(TextView)convertView.findViewById(R.id.WjBt);
                scoreViewHolder.codeView=(TextView)convertView.findViewById(R.id.WjBh);
                scoreViewHolder.dateView=(TextView)convertView.findViewById(R.id.LrRq);
                convertView.setTag(scoreViewHolder);
            }else{
                scoreViewHolder=(ScoreViewHolder)convertView.getTag();
            }
            GradleInfo gradleInfo=items.get(position);
            scoreViewHolder.titleView.setText(gradleInfo.getPracticeType());
            // Mode "1" shows the public and regional subject scores; the score modes show the
            // subject with its score and the exam date.
            if (type.equals("1")){
                scoreViewHolder.codeView.setText("公共科目成绩："+gradleInfo.getPublicSubjectScore());
                scoreViewHolder.dateView.setText("区域科目成绩："+gradleInfo.getSpecialSubjectScore());
            }else {
                scoreViewHolder.codeView.setText(gradleInfo.getExamSubject()+"成绩："+gradleInfo.getExamScore());
                scoreViewHolder.dateView.setText("考试日期："+gradleInfo.getExamDate());
            }
            return convertView;
        }
    }

    /**
     * Caches the three text views of one row.
     */
    public class ScoreViewHolder{
         public TextView titleView;
         public TextView codeView;
         public TextView dateView;
    }

}
