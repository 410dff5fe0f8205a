/*
 * Shows one list of score rows for the logged-in user, chosen by the "type" intent extra. onCreate
 * sets the title and calls one of three fetch methods. Each fetch method records searchType,
 * builds a query against the same URL with the user's account, shows the loading dialog and sends
 * the request. _onResponse uses searchType to pick a parser, which turns the response's "data"
 * array into GradleInfo rows held in mList and shown through MyAdapter. Tapping a row passes that
 * mList entry and the type on to ScoreListDetailActivity.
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

public class ScoreListActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.lv_listView)
    ListView listView;
    private List<GradleInfo> list =new ArrayList<>();
    private MyAdapter myAdapter;
    private String type;//1是考试记录;2是客货运;3是危险品
    /**
     * The same list object is handed to the adapter and read by the click listener, so list
     * positions match row positions. parseJsonArray replaces it, while the other two parsers
     * append to it.
     */
    private List<GradleInfo> mList =new ArrayList<>();
    /**
     * Set by each fetch method before its request so the reply reaches the matching parser. It
     * stays -1 when type is none of "1", "2" or "3", and then no parser runs.
     */
    private int searchType = -1;// 1表示查询考试记录，2查询客货运成绩，3查询危险品成绩
    List<GradleInfo> newlist = new ArrayList<>();
    @Override
    protected void _onError( String msg) {

    }

    /**
     * Routes on the searchType left by the last fetch call. Any other value drops the result.
     */
    @Override
    protected void _onResponse( Object result) {
        if(searchType == 1){
            parseJsonArray(result);
        }else if(searchType == 2){
            KhyScoreList(result);
        }else if(searchType == 3){
        	WxpScoreList(result);
        }
    }
    /**
     * Parser for searchType 1. It closes the dialog first, so the dialog is closed even if parsing
     * throws. On a "success" status (any letter case) it builds a fresh list and replaces both
     * mList and the adapter. Otherwise it toasts the "reason" field, which optString gives as ""
     * when absent.
     */
    private void parseJsonArray(Object result) {
        closeLodingDialog();
        try {
            JSONObject jsonObject = null;
            // Bad text or a missing "status" key raises a JSONException, which is caught below and
            // leaves the shown list unchanged.
            jsonObject = new JSONObject(result.toString());
            String status = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                List<GradleInfo> list = new ArrayList<>();
                // "data" is read as text and parsed again as an array, so it works whether it
                // holds a nested array or a string containing one.
                JSONArray json = new JSONArray(jsonObject.getString("data"));
                for (int i = 0; i < json.length(); i++) {
                    JSONObject obj = json.getJSONObject(i);
                    GradleInfo gradleInfo = new GradleInfo();
                    // optString yields "" for a missing key, so a row with absent fields still
                    // appears, just with empty values.
                    gradleInfo.setPxzh(obj.optString("PxZh"));
                    gradleInfo.setKsDate(obj.optString("KsRq"));
                    gradleInfo.setCylb(obj.optString("PxLb"));
                    gradleInfo.setGgkmScore(obj.optString("GgKmCj"));
                    gradleInfo.setQykmScore(obj.optString("QrKmCj"));
                    gradleInfo.setSfzh(obj.optString("SfZh"));
                    gradleInfo.setKskm(obj.optString("KmLx"));
                    list.add(gradleInfo);
                }
                mList = list;
                myAdapter = new MyAdapter(this, mList);
                listView.setAdapter(myAdapter);
            } else {
                showShortToast(jsonObject.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parser for searchType 2. Unlike parseJsonArray, it closes the dialog only after the list has
     * been handled.
     */
    private void KhyScoreList(Object result) {
        try {
            JSONObject jsonObject = new JSONObject(result.toString());
            String status = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                List<GradleInfo> list = new ArrayList<>();
                JSONArray json = new JSONArray(jsonObject.getString("data"));
                // This is a substring test over the whole serialized array. If "LlCj" or "ScCj"
                // appears anywhere in it, every row is parsed; otherwise no row is parsed and the
                // no-score toast is shown.
                if(json.toString().contains("LlCj")||json.toString().contains("ScCj")) {
                  
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject obj = json.getJSONObject(i);
                        GradleInfo gradleInfo = new GradleInfo();
                        gradleInfo.setLlKsRq(obj.optString("LlKsRq"));
                        gradleInfo.setLlCj(obj.optString("LlCj"));
                        gradleInfo.setScKsRq(obj.optString("ScKsRq"));
                        gradleInfo.setScCj(obj.optString("ScCj"));
                        gradleInfo.setCylb(obj.optString("CyLb"));
                        gradleInfo.setPxzh(obj.optString("PxZh"));
                        gradleInfo.setSfzh(obj.optString("SfZh"));
                        list.add(gradleInfo);
                    }
                }else {
                    showShortToast("您现在还没有考试成绩，请参加考试后再登录系统查看成绩!");
                }
                // Appends rather than replaces, so rows from an earlier response stay in mList.
                // With an empty list this still installs a new adapter over whatever mList already
                // holds.
                mList.addAll(list);
                myAdapter = new MyAdapter(this, mList);
                myAdapter.notifyDataSetChanged();
                listView.setAdapter(myAdapter);
            } else {
                showShortToast("您现在还没有考试成绩，请参加考试后再登录系统查看成绩!");
            }
            // The dialog is closed on both status branches and again in the catch, so it ends
            // closed after a normal finish or a JSONException.
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
            closeLodingDialog();
        }
    }
    /**
     * Parses exactly as KhyScoreList does, for searchType 3. The one difference is that when
     * neither "LlCj" nor "ScCj" appears, no toast is shown and the unchanged mList is displayed
     * again.
     */
    private void WxpScoreList(Object result) {
        try {
            JSONObject jsonObject = new JSONObject(result.toString());
            String status = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                List<GradleInfo> list = new ArrayList<>();
                JSONArray json = new JSONArray(jsonObject.getString("data"));
                if(json.toString().contains("LlCj")||json.toString().contains("ScCj")) {
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject obj = json.getJSONObject(i);
                        GradleInfo gradleInfo = new GradleInfo();
                        gradleInfo.setLlKsRq(obj.optString("LlKsRq"));
                        gradleInfo.setLlCj(obj.optString("LlCj"));
                        gradleInfo.setScKsRq(obj.optString("ScKsRq"));
                        gradleInfo.setScCj(obj.optString("ScCj"));
                        gradleInfo.setCylb(obj.optString("CyLb"));
                        gradleInfo.setPxzh(obj.optString("PxZh"));
                        gradleInfo.setSfzh(obj.optString("SfZh"));
                        list.add(gradleInfo);
                    }
                }
                mList.addAll(list);
                myAdapter = new MyAdapter(this, mList);
                myAdapter.notifyDataSetChanged();
                listView.setAdapter(myAdapter);
            } else {
                showShortToast("您现在还没有考试成绩，请参加考试后再登录系统查看成绩!");
            }
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
            closeLodingDialog();
        }
    }
    @Override
    protected void _onMessage(Bundle bundle) {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_list);
        ButterKnife.bind(this);
        // user must be loaded before the fetch calls below, since each of them reads
        // user.getAccount() to build its filter and its "user" parameter.
        user = StoreMember.getInstance().getMember(ScoreListActivity.this);
        // Only "1", "2" and "3" start a query. Any other value leaves the title as laid out and
        // searchType at -1.
        type = getIntent().getStringExtra("type");
        if(type.equals("1")){
            titleName.setText("考试记录");
            getTaxiListData();
        }else if(type.equals("2")){
            titleName.setText("客货运成绩查询");
            getKhyListData();
        }else if(type.equals("3")){
            titleName.setText("危险品成绩查询");
            getWxpListData();
        }
        // The listener reads mList at click time, so it sees whichever list the parser installed
        // last, even though it is registered after the request is sent.
        initView();
    }

    @Override
    public void initView() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ScoreListActivity.this,ScoreListDetailActivity.class);
                // position indexes mList directly because the adapter shows that same list.
                intent.putExtra("ScoreInfo",(Serializable) mList.get(position));
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取考试记录的从接口
     */
    public void getTaxiListData(){
        // Set before sending so _onResponse routes this reply to parseJsonArray.
        searchType = 1;
        String url = UrlUtil.getQueryUrl(ScoreListActivity.this);
        try {
            String sfzh = user.getAccount();
            // Only this query runs the account through SecretUtil.encrypt for the SfZh filter. The
            // other two queries send the account unchanged.
            String sfzh1 = SecretUtil.encrypt(sfzh);
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject jo_filter = new JSONObject();
            jo_filter.put("SfZh", sfzh1);
            // The filter is nested as a JSON string inside jo, and jo itself is sent as a string
            // under the "jo" parameter.
            jo.put("filter", jo_filter.toString());
            // These field names match the keys parseJsonArray reads from each row.
            jo.put("fields", "KsRq,KmLx,GgKmCj,QrKmCj,PxLb,PxZh,SfZh");
            jo.put("view", "RFPxksCjJl");
            params.put("jo", jo.toString());
            params.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {
            // Failures while building or sending the request are passed to _onError with a
            // prefixed message instead of propagating out of onCreate.
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    public void getKhyListData(){
        searchType = 2;
        String url = UrlUtil.getQueryUrl(ScoreListActivity.this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject jo_filter = new JSONObject();
            jo_filter.put("SfZh", user.getAccount());
            jo_filter.put("Lrr", user.getAccount());
            // This filter and the one in getWxpListData differ only in the key, "PxLb !" here
            // versus "PxLb" there, with the same value. That key text is what separates the two
            // result sets.
            jo_filter.put("PxLb !", "危运");
            jo.put("filter", jo_filter.toString());
            jo.put("fields", "CyLb,PxZh,LlKsRq,LlCj,ScKsRq,ScCj,SfZh,PxLb");
            jo.put("view", "RFPxXy_Yz");
            params.put("jo", jo.toString());
            params.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }
    public void getWxpListData(){
        searchType = 3;
        String url = UrlUtil.getQueryUrl(ScoreListActivity.this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject jo_filter = new JSONObject();
            jo_filter.put("SfZh", user.getAccount());
            jo_filter.put("Lrr", user.getAccount());
            jo_filter.put("PxLb", "危运");
            jo.put("filter", jo_filter.toString());
            jo.put("fields", "CyLb,PxZh,LlKsRq,LlCj,ScKsRq,ScCj,SfZh,PxLb");
            jo.put("view", "RFPxXy_Yz");
            params.put("jo", jo.toString());
            params.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * The generated binding forwards back-view clicks here. Only the back id finishes the
     * activity.
     */
    @OnClick(R.id.back)
    public void OnClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * Holds the three text views of one item_title row, so each inflated row looks them up only
     * once.
     */
    public class ViewHolder {
        public TextView title;
        public TextView wzbh;
        public TextView date;
    }

    /**
     * Keeps the list reference it is given rather than a copy, so rows always reflect the current
     * contents of that list.
     */
    public class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private List<GradleInfo> list;

        public MyAdapter(Context context, List list) {
            this.list=list;
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A null convertView means there is no recycled row, so a new row is inflated and its
            // holder is stored as the tag. Recycled rows get their holder back from that tag.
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
            GradleInfo gradleInfo = list.get(position);
            holder.title.setText(gradleInfo.getCylb());
            // Branches on the activity's type, not on searchType. For "1" the row shows GgkmScore
            // and QykmScore; for any other value it shows LlCj and ScCj. For example, type "2"
            // with LlCj "85" shows "理论成绩：85".
            if(type.equals("1")){
                holder.wzbh.setText("公共科目成绩："+gradleInfo.getGgkmScore());
                holder.date.setText("区域科目成绩："+ gradleInfo.getQykmScore());
            }else{
                holder.wzbh.setText("理论成绩："+gradleInfo.getLlCj());
                holder.date.setText("实操成绩："+gradleInfo.getScCj());
            }
            return convertView;
        }
    }
}
