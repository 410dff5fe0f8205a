/*
 * Shows the signed-in user's exam score records in a list, picking one of three queries from the
 * "type" intent extra. onCreate sets the title and sends the query. Each get*ListData method
 * stores a searchType before sending, and _onResponse uses that value to pick the parser for the
 * reply. For type "2" the practical-score reply is parsed first and then triggers a second query
 * for theory scores, so both are appended to mList in that order. Parsers build GradleInfo rows
 * and hand mList to MyAdapter; tapping a row opens ScoreListDetailActivity with that row and the
 * type.
 */
package com.oa.android.rf.officeautomatic;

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

import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.GradleInfo;
import com.oa.android.rf.util.SecretUtil;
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

public class ScoreListActivityss extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.lv_listView)
    ListView listView;
    /**
     * Scratch row used by the type "2" parsers; each loop iteration replaces it with a fresh
     * object before filling it.
     */
    private GradleInfo gradleInfo;
    /**
     * Rows shown in the list and read by the item click handler; the adapter is given this same
     * list, so ListView positions match indexes here.
     */
    private List<GradleInfo> mList = new ArrayList<>();
    /**
     * Rows parsed from the current type "2" reply; indexOfDate searches it when merging practical
     * scores by date.
     */
    private List<GradleInfo> list = new ArrayList<>();
    private String type;
    private MyAdapter myAdapter;
    /**
     * Selects the reply parser: 1 from getTaxiListData, 2 from getKhyListData, 3 from
     * getKhyLlListData, 4 from getWxpListData. It starts at -1, and any value outside 1-4 makes
     * _onResponse ignore the reply.
     */
    private int searchType = -1;
    List<GradleInfo> newlist = new ArrayList<>();
    /**
     * Running total of practical scores that share one exam date.
     */
    int SumScore;
    @Override
    protected void _onResponse(Object value) {
        // Dispatches on the searchType set by the most recent get*ListData call, so each reply is
        // parsed by the parser of the request that was sent last.
        if (searchType == 1) {
            parseJsonArray(value);
        } else if (searchType == 2) {
            KhyScoreList(value);
        } else if (searchType == 3) {
            KhyLlScoreList(value);
        } else if (searchType == 4) {
            WxpScoreList(value);
        }
    }

    /**
     * Parses the type "1" reply. On a "success" status (compared ignoring case), each element of
     * data becomes a row with the public and regional subject scores; otherwise the server's
     * reason text is shown in a toast. The dialog is closed before the try, so it is dismissed
     * even when parsing throws.
     */
    private void parseJsonArray(Object value) {
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(value.toString());
            String status = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                List<GradleInfo> list = new ArrayList<GradleInfo>();
                String data = jsonObject.getString("data");
                JSONArray jsonArray = new JSONArray(data);
                for (int i = 0; i < jsonArray.length(); i++) {
                    GradleInfo grade = new GradleInfo();
                    JSONObject object = jsonArray.getJSONObject(i);
                    grade.setPxzh(object.optString("PxZh"));
                    grade.setKsDate(object.optString("KsRq"));
                    grade.setCylb(object.optString("PxLb"));
                    grade.setGgkmScore(object.optString("GgKmCj"));
                    grade.setQykmScore(object.optString("QrKmCj"));
                    grade.setSfzh(object.optString("SfZh"));
                    grade.setKskm(object.optString("KmLx"));
                    list.add(grade);
                }
                // Replacing mList means each type "1" reply shows only its own rows.
                mList = list;
                myAdapter = new MyAdapter(this, mList);
                listView.setAdapter(myAdapter);
            } else {
                String reason = jsonObject.optString("reason");
                showCustomToast(reason);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the practical-score reply for type "2". It keeps only rows whose CyLb is one of the
     * two listed categories and whose KmLx is 实操, merges rows with the same KsRq into one summed
     * score, appends the result to mList, and then sends the theory query.
     */
    private void KhyScoreList(Object value) {
        try {
            JSONObject jsonObject = new JSONObject(value.toString());
            String status = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                // Reset before the loop so that indexOfDate only matches dates from this reply.
                list = new ArrayList<GradleInfo>();
                String data = jsonObject.getString("data");
                JSONArray jsonArray = new JSONArray(data);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    gradleInfo = new GradleInfo();
                    if (type.equals("2")) {
                        if (object.optString("CyLb").equals("经营性道路旅客运输驾驶员") || object.optString("CyLb").equals("经营性道路货物运输驾驶员")) {
                            if (object.optString("KmLx").equals("实操")) {
                                // 同一考试日期的实操成绩累加
                                int idx = indexOfDate(object.optString("KsRq"));
                                // Example: two 实操 rows dated D with KsCj 40 and 50. The first
                                // finds no match and adds a row with 40; the second finds it at
                                // idx, sums 40 + 50 = 90, removes the old row and appends a new
                                // row with 90. Each date therefore keeps one row, moved to the end
                                // of list.
                                if (idx == -1) {
                                    // KsCj must hold an integer string; otherwise parseInt throws
                                    // NumberFormatException, which the JSONException handler does
                                    // not catch.
                                    SumScore = Integer.parseInt(object.optString("KsCj"));
                                    gradleInfo.setKscj(String.valueOf(SumScore));
                                    gradleInfo.setKsDate(object.optString("KsRq"));
                                } else {
                                    SumScore = Integer.parseInt(list.get(idx).getKscj()) + Integer.parseInt(object.optString("KsCj"));
                                    gradleInfo.setKscj(String.valueOf(SumScore));
                                    list.remove(idx);
                                }
                                gradleInfo.setKsDate(object.optString("KsRq"));
                                gradleInfo.setCylb(object.optString("CyLb"));
                                gradleInfo.setPxzh(object.optString("PxZh"));
                                gradleInfo.setSfzh(object.optString("SfZh"));
                                gradleInfo.setKskm(object.optString("KmLx"));
                                gradleInfo.setCjSfHg(object.optString("CjSfHg"));

                            } else {
                                // Non-practical rows never reach list.add.
                                continue;
                            }
                            list.add(gradleInfo);
                        }
                    }
                }
                // Appended rather than assigned, so the theory rows from KhyLlScoreList can follow
                // these; mList is not cleared on this path.
                mList.addAll(list);
                myAdapter = new MyAdapter(this, mList);
                myAdapter.notifyDataSetChanged();
                listView.setAdapter(myAdapter);
            }
            // Chains the theory query, which sets searchType to 3 so that the next reply goes to
            // KhyLlScoreList. It runs whether or not the status was success.
            getKhyLlListData();
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search of list for an exact KsDate string match; returns the first index, or -1 if
     * there is none. Dates are compared as raw strings, so equal dates written in different
     * formats don't match.
     */
    private int indexOfDate(String date) {
        for (int j = 0; j < list.size(); j++) {
            if (date.equals(list.get(j).getKsDate())) {
                return j;
            }
        }
        return -1;
    }

    /**
     * Parses the theory reply for type "2". It applies the same category filter as KhyScoreList
     * but keeps 理论 rows unmerged, each with its own KsCj, and appends them after the practical
     * rows already in mList. A non-success status adds nothing and only closes the dialog.
     */
    private void KhyLlScoreList(Object value) {
        try {
            JSONObject jsonObject = new JSONObject(value.toString());
            String status = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                // Reassigning list drops the practical rows from KhyScoreList; after this they
                // exist only in mList.
                list = new ArrayList<GradleInfo>();
                String data = jsonObject.getString("data");
                JSONArray jsonArray = new JSONArray(data);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    gradleInfo = new GradleInfo();
                    if (type.equals("2")) {
                        if (object.optString("CyLb").equals("经营性道路旅客运输驾驶员") || object.optString("CyLb").equals("经营性道路货物运输驾驶员")) {
                            if (object.optString("KmLx").equals("理论")) {
                                gradleInfo.setKscj(object.optString("KsCj"));
                                gradleInfo.setKsDate(object.optString("KsRq"));
                                gradleInfo.setCylb(object.optString("CyLb"));
                                gradleInfo.setPxzh(object.optString("PxZh"));
                                gradleInfo.setSfzh(object.optString("SfZh"));
                                gradleInfo.setKskm(object.optString("KmLx"));
                                gradleInfo.setCjSfHg(object.optString("CjSfHg"));
                                list.add(gradleInfo);
                            }
                        }
                    }
                }
                mList.addAll(list);
                myAdapter = new MyAdapter(this, mList);
                myAdapter.notifyDataSetChanged();
                listView.setAdapter(myAdapter);
            }
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-reply variant that takes both 实操 and 理论 rows for the two listed categories and
     * replaces mList with them; a non-success status shows a no-scores toast.
     */
    private void KhyScoreList2(Object value) {
        try {
            JSONObject jsonObject = new JSONObject(value.toString());
            String status = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                List<GradleInfo> list = new ArrayList<GradleInfo>();
                String data = jsonObject.getString("data");
                JSONArray jsonArray = new JSONArray(data);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    gradleInfo = new GradleInfo();
                    if (type.equals("2")) {
                        if (object.optString("CyLb").equals("经营性道路旅客运输驾驶员") || object.optString("CyLb").equals("经营性道路货物运输驾驶员")) {
                            if (object.optString("KmLx").equals("实操")) {
                                // A List never equals a String, so this branch is taken exactly
                                // when SumScore is 0.
                                if (!list.equals(object.optString("KsRq")) && SumScore==0) {
                                    SumScore+=Integer.parseInt(object.optString("KsCj"));
                                    gradleInfo.setKscj(String.valueOf(SumScore));
                                    gradleInfo.setKsDate(object.optString("KsRq"));
                                } else {
                                    // Walks list: for a row whose KsDate contains this KsRq, it
                                    // adds KsCj to SumScore and removes that row; rows with other
                                    // dates set this row's score to its own KsCj.
                                    for (int j = 0; j < list.size(); j++) {

                                        if (list.get(j).getKsDate().contains(object.optString("KsRq"))){
                                            SumScore += Integer.parseInt(object.optString("KsCj"));
                                            gradleInfo.setKscj(String.valueOf(SumScore));
                                            list.remove(j);
                                        }else{

                                                gradleInfo.setKscj(object.optString("KsCj"));

                                        }
                                    }
                                }
                                gradleInfo.setKsDate(object.optString("KsRq"));
                                gradleInfo.setCylb(object.optString("CyLb"));
                                gradleInfo.setPxzh(object.optString("PxZh"));
                                gradleInfo.setSfzh(object.optString("SfZh"));
                                gradleInfo.setKskm(object.optString("KmLx"));
                                gradleInfo.setCjSfHg(object.optString("CjSfHg"));

                            } else if (object.optString("KmLx").equals("理论")) {
                                gradleInfo.setKscj(object.optString("KsCj"));
                                gradleInfo.setKsDate(object.optString("KsRq"));
                                gradleInfo.setCylb(object.optString("CyLb"));
                                gradleInfo.setPxzh(object.optString("PxZh"));
                                gradleInfo.setSfzh(object.optString("SfZh"));
                                gradleInfo.setKskm(object.optString("KmLx"));
                                gradleInfo.setCjSfHg(object.optString("CjSfHg"));
                            } else {
                                continue;
                            }
                            list.add(gradleInfo);
                        }
                    }
                }
                mList = list;
                myAdapter = new MyAdapter(this, mList);
                listView.setAdapter(myAdapter);
            } else {
                showShortToast("您现在还没有考试成绩，请参加考试后再登录查看成绩！");
            }
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the type "3" reply. Rows in the two listed categories are skipped, each with a
     * no-scores toast; every other row is listed with its KsCj; mList is replaced. If type is not
     * "3", no row passes the filter and the list ends up empty.
     */
    private void WxpScoreList(Object value) {
        try {
            JSONObject jsonObject = new JSONObject(value.toString());
            String status = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                List<GradleInfo> list = new ArrayList<GradleInfo>();
                String data = jsonObject.getString("data");
                JSONArray jsonArray = new JSONArray(data);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    GradleInfo info = new GradleInfo();
                    if (type.equals("3")) {
                        if (object.optString("CyLb").equals("经营性道路旅客运输驾驶员") || object.optString("CyLb").equals("经营性道路货物运输驾驶员")) {
                            showShortToast("您现在还没有危险品考试成绩，请参加考试后再登录查看成绩！");
                        } else {
                            info.setKscj(object.optString("KsCj"));
                            info.setCylb(object.optString("CyLb"));
                            info.setKsDate(object.optString("KsRq"));
                            info.setCylb(object.optString("CyLb"));
                            info.setPxzh(object.optString("PxZh"));
                            info.setSfzh(object.optString("SfZh"));
                            info.setKskm(object.optString("KmLx"));
                            info.setCjSfHg(object.optString("CjSfHg"));
                            list.add(info);
                        }
                    }
                }
                mList = list;
                myAdapter = new MyAdapter(this, mList);
                listView.setAdapter(myAdapter);
            } else {
                showShortToast("您现在还没有危险品考试成绩，请参加考试后再登录查看成绩！");
            }
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_list);
        ButterKnife.bind(this);
        // Loaded before any query starts, because each get*ListData method reads
        // user.getAccount().
        user = StoreMember.getInstance().getMember(this);
        type = getIntent().getStringExtra("type");
        // The "type" extra is required, since equals is called on it directly. Any value other
        // than "1", "2" or "3" sends no request and leaves the list empty.
        if (type.equals("1")) {
            titleName.setText("考试记录");
            getTaxiListData();
        } else if (type.equals("2")) {
            titleName.setText("客货运成绩查询");
            getKhyListData();
        } else if (type.equals("3")) {
            titleName.setText("危险品成绩查询");
            getWxpListData();
        }
        // Only attaches the click listener; it does not need data to have arrived, because the
        // listener reads mList at click time.
        initView();
    }

    /**
     * Empty, so errors passed here from the get*ListData catch blocks show nothing to the user.
     */
    @Override
    protected void _onError(String error) {

    }

    @Override
    protected void _onMessage(Bundle message) {

    }

    @Override
    public void initView() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ScoreListActivityss.this, ScoreListDetailActivity.class);
                // The cast requires GradleInfo to be Serializable at runtime. Using position as an
                // index into mList is valid because the adapter shows that same list.
                intent.putExtra("ScoreInfo", (Serializable) mList.get(position));
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.back)
    public void OnClick(View view) {
        // Only the back view is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * Builds the type "1" query. Its SfZh filter is the account encrypted by SecretUtil, whereas
     * the other queries send the account unchanged. jo carries the filter as a nested JSON string,
     * plus the field list and view name; jo is itself sent as a string under "jo", with the raw
     * account under "user".
     */
    public void getTaxiListData() {
        searchType = 1;
        String url = UrlUtil.getQueryUrl(this);
        try {
            String sfzh = SecretUtil.encrypt(user.getAccount());
            Map<String, String> input = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("SfZh", sfzh);
            jo.put("filter", filter.toString());
            jo.put("fields", "KsRq,KmLx,GgKmCj,QrKmCj,PxLb,PxZh,SfZh");
            jo.put("view", "RFPxksCjJl");
            input.put("jo", jo.toString());
            input.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, input);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Practical-score query: the same view as the other type "2" and "3" queries, filtered by the
     * raw account and KmLx 实操. Its reply goes to KhyScoreList, which then calls getKhyLlListData.
     */
    public void getKhyListData() {
        searchType = 2;
        String url = UrlUtil.getQueryUrl(this);
        try {

            Map<String, String> input = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("SfZh", user.getAccount());
            filter.put("KmLx", "实操");
            jo.put("filter", filter.toString());
            jo.put("fields", "*");
            jo.put("view", "RFPxKs_CjJl_Yz");
            input.put("jo", jo.toString());
            input.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, input);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Theory query; it matches getKhyListData except that KmLx is 理论 and searchType is 3.
     */
    public void getKhyLlListData() {
        searchType = 3;
        String url = UrlUtil.getQueryUrl(this);
        try {

            Map<String, String> input = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("SfZh", user.getAccount());
            filter.put("KmLx", "理论");
            jo.put("filter", filter.toString());
            jo.put("fields", "*");
            jo.put("view", "RFPxKs_CjJl_Yz");
            input.put("jo", jo.toString());
            input.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, input);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Has no KmLx filter; WxpScoreList filters by category after the reply arrives.
     */
    public void getWxpListData() {
        searchType = 4;
        String url = UrlUtil.getQueryUrl(this);
        try {

            Map<String, String> input = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("SfZh", user.getAccount());
            jo.put("filter", filter.toString());
            jo.put("fields", "*");
            jo.put("view", "RFPxKs_CjJl_Yz");
            input.put("jo", jo.toString());
            input.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, input);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Adapter over the list reference it is given, not a copy, so it reads mList's current
     * contents. Each row shows CyLb as its title and two detail lines that depend on the
     * activity's type.
     */
    public class MyAdapter extends BaseAdapter {

        private List<GradleInfo> list;
        private LayoutInflater mInflater;

        public MyAdapter(Context context, List temp) {
            this.list = temp;
            this.mInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates item_title only when there is no recycled view, and caches its three
            // TextViews in a ViewHolder tag so that recycled rows skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_title, null);
                holder.title = (TextView) convertView.findViewById(R.id.WjBt);
                holder.wzbh = (TextView) convertView.findViewById(R.id.WjBh);
                holder.date = (TextView) convertView.findViewById(R.id.LrRq);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            GradleInfo userInfo = list.get(position);
            holder.title.setText(userInfo.getCylb());
            // Type "1" rows carry the public and regional subject scores filled in by
            // parseJsonArray; other types show KmLx with KsCj and the exam date.
            if (type.equals("1")) {
                holder.wzbh.setText("公共科目成绩：" + userInfo.getGgkmScore());
                holder.date.setText("区域科目成绩：" + userInfo.getQykmScore());
            } else {
                holder.wzbh.setText(userInfo.getKskm() + "成绩：" + userInfo.getKscj());
                holder.date.setText("考试日期：" + userInfo.getKsDate());
            }
            return convertView;
        }
    }

    /**
     * Holds one row's TextViews; it is stored as the row view's tag.
     */
    public class ViewHolder {
        public TextView title;
        public TextView wzbh;
        public TextView date;
    }
}
