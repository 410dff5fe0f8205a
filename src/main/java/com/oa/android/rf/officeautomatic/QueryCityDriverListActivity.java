/*
 * Runs one remote search for the kind and term passed in the intent, parses the JSON reply into
 * driver or company rows, and lists them; tapping a row opens a detail screen for it. initView
 * picks one of four fetch methods. Each one records its kind in searchType, builds a filter from
 * the escaped term, shows the loading dialog and sends the request. _onResponse then routes the
 * raw reply by searchType to the matching parser. The parser closes the dialog, replaces the
 * backing list only after every row has parsed, and installs a fresh adapter whose clicks pass the
 * row and type on.
 */
package com.oa.android.rf.officeautomatic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.adapter.CompanyListAdapter;
import com.oa.android.rf.adapter.DriverListAdapter;
import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.CompanyBean;
import com.oa.android.rf.bean.DriverInfo;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.Watermark;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryCityDriverListActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.lv_ListView)
    ListView mListView;

    private String type;
    private String queryContent = "";
    private List<DriverInfo> driverInfoList = new ArrayList<DriverInfo>();
    private List<CompanyBean> companyList = new ArrayList<>();
    private DriverInfo driverInfo;
    private CompanyBean companyBean;
    private int searchType = -1;    //1:巡游驾驶员  2:网约车驾驶员  3:巡游车企业  4:网约车平台单位

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        // user, held by the base activity, must be loaded before any fetch, because both the URL
        // path and the user parameter read its account.
        user = StoreMember.getInstance().getMember(this);
        type = getIntent().getStringExtra("type");
        // queryContent is the raw term from the search screen; each of the four fetches puts it
        // into a filter only through escapeFilter.
        queryContent = getIntent().getStringExtra("queryContent");
        if (type.equalsIgnoreCase("taxiDriver")) {
            titleName.setText("巡游驾驶员列表");
            getXyData();
        } else if (type.equalsIgnoreCase("wyDriver")) {
            titleName.setText("网约驾驶员列表");
            getWyData();
        } else if (type.equalsIgnoreCase("taxiCompany")) {
            titleName.setText("巡游车企业列表");
            getXyCompanyData();
        } else if (type.equalsIgnoreCase("wyCompany")) {
            titleName.setText("网约车平台列表");
            getWyCompanyData();
        }
    }

    // 转义单引号，防止查询内容破坏过滤条件
    private static String escapeFilter(String value) {
        // Doubles each single quote, so O'Neil becomes O''Neil and the term stays inside the
        // quoted like pattern; null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }

    public void getXyData() {
        // searchType is set before sending so that _onResponse knows which parser fits the reply;
        // a later fetch overwrites it.
        searchType = 1;
        String url = "http://query-server.example:8080/zzhy/query/" + user.getAccount() + "/getRemoteData.do";
        try {
            // For the term abc, the filter is ZhCxNr like '%abc%', a contains-match on one column.
            String strFilter = "ZhCxNr like '%" + escapeFilter(queryContent) + "%'";
            Map<String, String> map = new HashMap<>();
            map.put("view", "ZHCX_RFDRIVER");
            map.put("filter", strFilter);
            // getXyDriverList reads each of these six columns with getString, which throws for a
            // missing key, so trimming this list can make the whole parse fail.
            map.put("fields", "SJNAME,SEX,SFZH,ZGZH,LXDH,BIRDATE");
            map.put("user", user.getAccount());
            // The dialog shown here is closed by whichever parser handles the reply.
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    private void getWyData() {
        // Same request shape as getXyData, but against another view and with three extra columns;
        // the reply goes to getWyDriverList.
        searchType = 2;
        String url = "http://query-server.example:8080/zzhy/query/" + user.getAccount() + "/getRemoteData.do";
        try {
            String strFilter = "ZhCxNr like '%" + escapeFilter(queryContent) + "%'";
            Map<String, String> map = new HashMap<>();
            map.put("view", "ZHCX_RFV_WyDriver_Pic");
            map.put("filter", strFilter);
            map.put("fields", "SJNAME,SEX,SFZH,SJZZ,ZGZH,LXDH,WHCD,MZ,BIRDATE");
            map.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getXyCompanyData() {
        searchType = 3;
        String url = "http://query-server.example:8080/zzhy/query/" + user.getAccount() + "/getRemoteData.do";
        try {
            String escaped = escapeFilter(queryContent);
            // Matches rows where either QyMc or QyXkZh contains the term, reusing the escaped
            // value in both halves: abc gives QyMc like '%abc%' or QyXkZh like '%abc%'.
            String strFilter = "QyMc like '%" + escaped + "%' or QyXkZh like '%" + escaped + "%'";
            Map<String, String> map = new HashMap<>();
            // No fields entry is sent for the company views; the company parsers read keys with
            // optString, so absent columns become empty strings instead of errors.
            map.put("view", "RFQYDL");
            map.put("filter", strFilter);
            map.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    private void getWyCompanyData() {
        searchType = 4;
        String url = "http://query-server.example:8080/zzhy/query/" + user.getAccount() + "/getRemoteData.do";
        try {
            String escaped = escapeFilter(queryContent);
            // Same either-column match as getXyCompanyData, here on PtQyMc and PtQyGsZh of the
            // platform view.
            String strFilter = "PtQyMc like '%" + escaped + "%' or PtQyGsZh like '%" + escaped + "%'";
            Map<String, String> map = new HashMap<>();
            map.put("view", "RFWyQyDl");
            map.put("filter", strFilter);
            map.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    @Override
    protected void _onResponse(Object r) {
        // While searchType is still -1 (no fetch started), or holds any other value, the reply is
        // ignored.
        if (searchType == 1) {
            getXyDriverList(r.toString());
        } else if (searchType == 2) {
            getWyDriverList(r.toString());
        } else if (searchType == 3) {
            getXyCompanyList(r.toString());
        } else if (searchType == 4) {
            getWyCompanyList(r.toString());
        }
    }

    /*
    * 驾驶员信息json截取
    * */
    private void getXyDriverList(String strContent) {
        // Closing the dialog first covers every outcome, including a reply that is not valid JSON.
        closeLodingDialog();
        try {

            JSONObject jsonObject = new JSONObject(strContent);
            // Any status other than success, compared case-insensitively, means no rows: the toast
            // shows and the current list stays.
            if ("success".equalsIgnoreCase(jsonObject.getString("status"))) {
                // data is read as text and parsed again, so either an array or a string holding a
                // JSON array is accepted.
                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                // Rows go into a new list that replaces driverInfoList only after the loop, so a
                // JSONException on any row leaves the list already shown intact.
                List<DriverInfo> drvList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject bean = jsonArray.getJSONObject(i);
                    // driverInfo only ever holds the last row built; the list owns each instance.
                    driverInfo = new DriverInfo();
                    driverInfo.setName(bean.getString("SJNAME"));
                    driverInfo.setSex(bean.getString("SEX"));
                    driverInfo.setSfzh(bean.getString("SFZH"));
                    driverInfo.setZgzh(bean.getString("ZGZH"));
                    driverInfo.setPhone(bean.getString("LXDH"));
                    driverInfo.setBir(bean.getString("BIRDATE"));
                    drvList.add(driverInfo);
                }
                driverInfoList = drvList;
                setDrvAdapter();
            } else {
                showShortToast("没有查询结果");
            }

        } catch (JSONException e) {
            closeLodingDialog();
            e.printStackTrace();
        }
    }

    /**
     * Parses the same six keys as getXyDriverList; a non-success status returns with no toast and
     * the list unchanged.
     */
    private void getWyDriverList(String strContent) {
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(strContent);
            if ("success".equalsIgnoreCase(jsonObject.getString("status"))) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                List<DriverInfo> drvList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject bean = jsonArray.getJSONObject(i);
                    driverInfo = new DriverInfo();
                    driverInfo.setName(bean.getString("SJNAME"));
                    driverInfo.setSex(bean.getString("SEX"));
                    driverInfo.setSfzh(bean.getString("SFZH"));
                    driverInfo.setZgzh(bean.getString("ZGZH"));
                    driverInfo.setPhone(bean.getString("LXDH"));
                    driverInfo.setBir(bean.getString("BIRDATE"));
                    drvList.add(driverInfo);
                }
                driverInfoList = drvList;
                setDrvAdapter();
            }
        } catch (JSONException e) {
            closeLodingDialog();
            e.printStackTrace();
        }
    }

    private void setDrvAdapter() {
        // Each load builds a fresh adapter over driverInfoList and passes type along with it.
        DriverListAdapter driverListAdapter = new DriverListAdapter(QueryCityDriverListActivity.this, driverInfoList, type);
        mListView.setAdapter(driverListAdapter);
        // The listener reads driverInfoList at click time, and position i indexes it directly; the
        // list it reads is always the one this adapter was built over, because each parser
        // reassigns the list and then calls this method.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(QueryCityDriverListActivity.this, QueryCityDriverResultActivity.class);
                // The cast requires DriverInfo to implement Parcelable; the detail screen receives
                // the row under data, together with type.
                intent.putExtra("data", (Parcelable) driverInfoList.get(i));
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        // The watermark is shown with the user's name each time a result list is attached.
        Watermark.getInstance().show(this, user.getUserName());
    }


    /*
  * 企业信息
  * */
    private void getXyCompanyList(String strContent) {
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(strContent);
            if ("success".equalsIgnoreCase(jsonObject.getString("status"))) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                List<CompanyBean> drvList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject bean = jsonArray.getJSONObject(i);
                    companyBean = new CompanyBean();
                    // optString returns an empty string for a missing key, so a company row parses
                    // even with absent columns; only a bad status, bad data or a non-object entry
                    // throws.
                    companyBean.setQyNbBh(bean.optString("QyNbBh"));
                    companyBean.setQyXkZh(bean.optString("QyXkZh"));
                    companyBean.setQyMc(bean.optString("QyMc"));
                    companyBean.setQyJjXz(bean.optString("QyJjXz"));
                    companyBean.setQyLxDh(bean.optString("QyLxDh"));
                    // Keys and setters differ in spelling here: FrDb, FrSfZh and SJZG feed
                    // setQyFrDb, setQyFrSfZh and setSjZs.
                    companyBean.setQyFrDb(bean.optString("FrDb"));
                    companyBean.setQyFrSfZh(bean.optString("FrSfZh"));
                    companyBean.setQyZcDz(bean.optString("QyZcDz"));
                    companyBean.setQyJyDz(bean.optString("QyJyDz"));
                    companyBean.setQyJyQr(bean.optString("QyJyQr"));
                    companyBean.setClZs(bean.optString("ClZs"));
                    companyBean.setSjZs(bean.optString("SJZG"));
                    drvList.add(companyBean);
                }
                companyList = drvList;
                setComAdapter();
            } else {
                showShortToast("没有查询结果");
            }
        } catch (JSONException e) {
            closeLodingDialog();
            e.printStackTrace();
        }
    }

    private void getWyCompanyList(String strContent) {
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(strContent);
            if ("success".equalsIgnoreCase(jsonObject.getString("status"))) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                List<CompanyBean> drvList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject bean = jsonArray.getJSONObject(i);
                    companyBean = new CompanyBean();
                    // The platform view has its own key set: FrDb and FrSfZh go to setWyFrDb and
                    // setWyFrSfZh, and QyLxDh goes to setFrDh.
                    companyBean.setQyBh(bean.optString("QyBh"));
                    companyBean.setPtQyMc(bean.optString("PtQyMc"));
                    companyBean.setPtQyGsZh(bean.optString("PtQyGsZh"));
                    companyBean.setWyFrDb(bean.optString("FrDb"));
                    companyBean.setWyFrSfZh(bean.optString("FrSfZh"));
                    companyBean.setFrDh(bean.optString("QyLxDh"));
                    companyBean.setZcZj(bean.optString("ZcZj"));
                    companyBean.setPtQyZcDz(bean.optString("PtQyZcDz"));
                    companyBean.setPtQyJyDz(bean.optString("PtQyJyDz"));
                    drvList.add(companyBean);
                }
                // As with the drivers, companyList is swapped only after every row has parsed.
                companyList = drvList;
                setComAdapter();
            } else {
                closeLodingDialog();
                showShortToast("没有查询结果");
            }
        } catch (JSONException e) {
            closeLodingDialog();
            e.printStackTrace();
        }
    }

    private void setComAdapter() {
        // Same pattern as setDrvAdapter, but over companyList; the selected row travels under the
        // companyBean key rather than data.
        CompanyListAdapter companyListAdapter = new CompanyListAdapter(QueryCityDriverListActivity.this, companyList, type);
        mListView.setAdapter(companyListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(QueryCityDriverListActivity.this, QueryCityDriverResultActivity.class);
                intent.putExtra("companyBean", (Parcelable) companyList.get(i));
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        Watermark.getInstance().show(this, user.getUserName());
    }

    @Override
    protected void _onError(String e) {

    }

    @Override
    protected void _onMessage(Bundle bundle) {

    }

    @OnClick({R.id.back})
    public void OnClick(View view) {
        // back is the only click bound here, and it closes this screen.
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
        }
    }
}
