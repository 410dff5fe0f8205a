/*
 * Lists drivers or companies matching a search text, for one of five query types picked by the
 * launching intent's "type" extra. onInitViews reads that extra and the escaped search text, sets
 * the title and calls one request method. Each request method records a queryKind code, builds a
 * LIKE filter over a named remote view and sends it to the account's getRemoteData.do address.
 * When a response reaches onResultReceived, queryKind picks the matching parser, which turns the
 * JSON "data" array into DriverInfo or FormInfo objects, replaces the stored list and shows it;
 * tapping a row opens QueryCityDriverResultActivity with that item and the type.
 */
package com.oa.android.rf.officeautomatic.activity;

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

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.CompanyListAdapter;
import com.oa.android.rf.officeautomatic.adapter.PersonListAdapter;

import app.bean.DriverInfo;
import app.bean.FormInfo;
import app.office.ApiUrls;
import app.office.SessionManager;
import app.office.Watermark;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search state lives in fields: a request method writes queryKind and the parser reads it back
 * through onResultReceived, so a second request sent before the first answers would change which
 * parser handles the first response.
 */
public class QueryCityDriverListActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate through
     * QueryCityDriverListActivity_ViewBinding, and are set back to null by its unbind.
     */
    @BindView(R.id.lv_ListView)
    ListView mListView;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;

    /**
     * Holds the search text from the intent, with single quotes doubled in onInitViews before any
     * filter is built from it.
     */
    private String queryContent = "";
    /**
     * Holds the rows of the last driver search. It is replaced as a whole by parseTaxiDrivers or
     * parseWyDrivers just before showDriverList, so a tapped position indexes the same list the
     * adapter shows.
     */
    private List<DriverInfo> driverList = new ArrayList<>();
    /**
     * Holds the rows of the last company search. Each of the three company parsers replaces it
     * just before calling showCompanyList, which keeps click positions in step with the adapter.
     */
    private List<FormInfo> companyList = new ArrayList<>();
    /**
     * Scratch reference used while filling rows in the parse loops; after a parse it points at the
     * last row built.
     */
    private DriverInfo currentDriver;
    private FormInfo currentCompany;

    /**
     * Holds the raw "type" extra. It picks the request in onInitViews and is passed unchanged to
     * the adapters and to the result screen.
     */
    private String queryType;
    /*
    queryKind的定义
    1、巡游驾驶员
    2、网约驾驶员
    3、巡游车企业
    4、网约车企业
    5、汽修企业
     */
    private int queryKind = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks up
        // lv_ListView, back and tv_title in it and fails if any is missing.
        super.setContentView(R.layout.activity_query_list);
        ButterKnife.bind(this);
    }

    //汽修企业查询
    private void requestQxCompanies() {
        // Sets the routing code before sending, so onResultReceived hands the answer to
        // parseQxCompanies.
        queryKind = 5;
        String url = ApiUrls.buildUrl(this, "query/" + userInfo.getAccount() + "/getRemoteData.do");
        try {
            // Example: for the search text 汽修 the filter reads QyMc like '%汽修%' or GsZh like
            // '%汽修%', so a row matches when either column contains the text.
            String filter = "QyMc like '%" + queryContent + "%' or GsZh like '%" + queryContent + "%'";
            Map<String, String> par = new HashMap<>();
            par.put("view", "RFClWxJyBa");
            par.put("filter", filter + "YOUR_CONNECT_KEY");
            par.put("user", userInfo.getAccount());
            showLoadingDialog();
            // The loading dialog is shown before the request; the parser closes it as its first
            // step.
            getStringRequest(1, url, par);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    //执行汽修企业查询，回调
    private void parseQxCompanies(String result) {
        // The dialog is closed before any parsing, so it goes away on every path, including
        // malformed JSON.
        dismissLoadingDialog();

        try {
            JSONObject jsonObject = new JSONObject(result);
            // Any status other than "success" (case ignored) leads to the no-results toast. A
            // missing status key throws JSONException, which is only logged.
            if ("success".equalsIgnoreCase(jsonObject.getString("status"))) {

                // "data" is read as text and parsed again, so this works whether the server sends
                // an array or a string holding one. An empty array gives an empty list rather than
                // the toast.
                JSONArray array = new JSONArray(jsonObject.getString("data"));
                List<FormInfo> formList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject company = array.getJSONObject(i);
                    currentCompany = new FormInfo();

                    // optString returns an empty string for a missing key, so an absent column
                    // never aborts the loop.
                    currentCompany.setValue2(company.optString("QyMc"));//企业名称
                    currentCompany.setValue23(company.optString("JyDz"));//经营地址
                    currentCompany.setValue24(company.optString("GsZh"));//工商注号
                    currentCompany.setValue25(company.optString("Xm"));//负责人姓名
                    currentCompany.setValue26(company.optString("SfZh"));//负责人身份证号
                    currentCompany.setValue27(company.optString("LxDh"));//负责人联系电话
                    currentCompany.setValue28(company.optString("QyXz"));//企业性质
                    currentCompany.setValue29(company.optString("JyLx"));//经营类型
                    currentCompany.setValue30(company.optString("YhLx"));
                    formList.add(currentCompany);
                }
                // The list is replaced only after the loop finishes, so a JSONException part way
                // through the array leaves the previous list on screen.
                companyList = formList;
                showCompanyList();

            } else {
                dismissLoadingDialog();
                showShortToast("没有查询结果");
            }

        } catch (JSONException e) {
            dismissLoadingDialog();
            e.printStackTrace();
        }


    }

    //网约平台查询
    private void requestWyCompanies() {
        // Routes the answer to parseWyCompanies.
        queryKind = 4;
        String url = ApiUrls.buildUrl(this, "query/" + userInfo.getAccount() + "/getRemoteData.do");
        try {
            // This matches the search text against the platform company name or its registration
            // column, in the same form as the other company filters.
            String filter = "PtQyMc like '%" + queryContent + "%' or PtQyGsZh like '%" + queryContent + "%'";
            Map<String, String> par = new HashMap<>();
            par.put("view", "RFWyQyDl");
            par.put("filter", filter + "YOUR_CONNECT_KEY");
            par.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, par);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    //执行网约平台查询，回调
    private void parseWyCompanies(String result) {
        dismissLoadingDialog();

        try {
            JSONObject jsonObject = new JSONObject(result);
            if ("success".equalsIgnoreCase(jsonObject.getString("status"))) {

                JSONArray array = new JSONArray(jsonObject.getString("data"));
                List<FormInfo> formList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject company = array.getJSONObject(i);
                    currentCompany = new FormInfo();
                    // Each company kind fills its own set of FormInfo slots. The adapter and the
                    // result screen also receive queryType alongside the item.
                    currentCompany.setValue13(company.optString("QyBh"));//企业备案号
                    currentCompany.setValue14(company.optString("PtQyMc"));//平台企业名称
                    currentCompany.setValue15(company.optString("PtQyGsZh"));//平台工商注号
                    currentCompany.setValue16(company.optString("FrDb"));//法人代表
                    currentCompany.setValue17(company.optString("FrSfZh"));//法人身份证号
                    currentCompany.setValue18(company.optString("QyLxDh"));//企业联系电话
                    currentCompany.setValue19(company.optString("ZcZj"));//注册资金
                    currentCompany.setValue20(company.optString("PtQyZcDz"));//平台企业注册地址
                    currentCompany.setValue21(company.optString("PtQyJyDz"));//平台企业经营地址
                    formList.add(currentCompany);
                }
                companyList = formList;
                showCompanyList();

            } else {
                dismissLoadingDialog();
                showShortToast("没有查询结果");
            }

        } catch (JSONException e) {
            dismissLoadingDialog();
            e.printStackTrace();
        }

    }

    private void requestWyDrivers() {
        // Routes the answer to parseWyDrivers.
        queryKind = 2;
        String url = ApiUrls.buildUrl(this, "query/" + userInfo.getAccount() + "/getRemoteData.do");
        try {
            // Drivers are matched on the single ZhCxNr column rather than on name and number
            // columns.
            String filter = "ZhCxNr like '%" + queryContent + "%'";
            Map<String, String> par = new HashMap<>();
            par.put("view", "ZHCX_RFV_WyDriver_Pic");
            par.put("filter", filter + "YOUR_CONNECT_KEY");
            // Nine columns are requested here. The parser reads six of them with getString, so a
            // row lacking any of those six throws and the whole result is dropped.
            par.put("fields", "SJNAME,SEX,SFZH,SJZZ,ZGZH,LXDH,WHCD,MZ,BIRDATE");
            par.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, par);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //解析网约司机查询返回的数据
    private void parseWyDrivers(String result) {
        dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // This parser has no else branch: a status other than success shows no toast and
            // leaves the previous list as it was.
            if ("success".equalsIgnoreCase(jsonObject.getString("status"))) {

                JSONArray array = new JSONArray(jsonObject.getString("data"));
                // This local list hides the field of the same name. It is published through
                // this.driverList only after every row has parsed.
                List<DriverInfo> driverList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject driver = array.getJSONObject(i);
                    currentDriver = new DriverInfo();
                    // Unlike the company parsers, getString throws JSONException for a missing
                    // key, ending the loop for the whole response.
                    currentDriver.setName(driver.getString("SJNAME"));
                    currentDriver.setSex(driver.getString("SEX"));
                    currentDriver.setIdNumber(driver.getString("SFZH"));
                    currentDriver.setQualificationNumber(driver.getString("ZGZH"));
                    currentDriver.setPhone(driver.getString("LXDH"));
                    currentDriver.setBirthday(driver.getString("BIRDATE"));
                    driverList.add(currentDriver);
                }
                this.driverList = driverList;
                showDriverList();

            }
        } catch (JSONException e) {
            dismissLoadingDialog();
            e.printStackTrace();
        }
    }

    private void requestTaxiCompanies() {
        // Routes the answer to parseTaxiCompanies.
        queryKind = 3;
        String url = ApiUrls.buildUrl(this, "query/" + userInfo.getAccount() + "/getRemoteData.do");
        try {
            // Companies are matched on name or on the QyXkZh column.
            String filter = "QyMc like '%" + queryContent + "%' or QyXkZh like '%" + queryContent + "%'";
            Map<String, String> par = new HashMap<>();
            par.put("view", "RFQYDL");
            par.put("filter", filter + "YOUR_CONNECT_KEY");
            par.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, par);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    private void parseTaxiCompanies(String result) {
        dismissLoadingDialog();

        try {
            JSONObject jsonObject = new JSONObject(result);
            if ("success".equalsIgnoreCase(jsonObject.getString("status"))) {

                JSONArray array = new JSONArray(jsonObject.getString("data"));
                List<FormInfo> formList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject company = array.getJSONObject(i);
                    currentCompany = new FormInfo();
                    currentCompany.setValue1(company.optString("QyNbBh"));
                    currentCompany.setValue3(company.optString("QyXkZh"));
                    // Slot 2 holds the QyMc name here too, as in parseQxCompanies, while the
                    // remaining fields use slots 1 and 3 to 12.
                    currentCompany.setValue2(company.optString("QyMc"));
                    currentCompany.setValue4(company.optString("QyJjXz"));
                    currentCompany.setValue5(company.optString("QyLxDh"));
                    currentCompany.setValue11(company.optString("FrDb"));
                    currentCompany.setValue12(company.optString("FrSfZh"));
                    currentCompany.setValue6(company.optString("QyZcDz"));
                    currentCompany.setValue7(company.optString("QyJyDz"));
                    currentCompany.setValue8(company.optString("QyJyQr"));
                    currentCompany.setValue9(company.optString("ClZs"));
                    currentCompany.setValue10(company.optString("SJZG"));
                    formList.add(currentCompany);
                }
                companyList = formList;
                showCompanyList();

            } else {
                // The no-results toast is shown after the dialog has already been closed at the
                // top of the method.
                showShortToast("没有查询结果");
            }

        } catch (JSONException e) {
            dismissLoadingDialog();
            e.printStackTrace();
        }

    }

    /**
     * Handles queryKind 1. It reads the same six driver keys as parseWyDrivers, but answers a
     * failed status with a toast.
     */
    private void parseTaxiDrivers(String result) {
        dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if ("success".equalsIgnoreCase(jsonObject.getString("status"))) {

                JSONArray array = new JSONArray(jsonObject.getString("data"));
                List<DriverInfo> driverList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject driver = array.getJSONObject(i);
                    currentDriver = new DriverInfo();
                    currentDriver.setName(driver.getString("SJNAME"));
                    currentDriver.setSex(driver.getString("SEX"));
                    currentDriver.setIdNumber(driver.getString("SFZH"));
                    currentDriver.setQualificationNumber(driver.getString("ZGZH"));
                    currentDriver.setPhone(driver.getString("LXDH"));
                    currentDriver.setBirthday(driver.getString("BIRDATE"));
                    driverList.add(currentDriver);
                }
                // The field is swapped only after the full loop completes, so the click handler in
                // showDriverList reads the new rows.
                this.driverList = driverList;
                showDriverList();

            } else {
                showShortToast("没有查询结果");
            }

        } catch (JSONException e) {
            dismissLoadingDialog();
            e.printStackTrace();
        }
    }


    /**
     * Each call sets a fresh adapter and replaces the click listener. The listener reads
     * companyList when a row is clicked; that field is reassigned only right before this method
     * runs.
     */
    private void showCompanyList() {

        mListView.setAdapter(new CompanyListAdapter(QueryCityDriverListActivity.this, companyList, queryType));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(QueryCityDriverListActivity.this, QueryCityDriverResultActivity.class);
                // The cast requires FormInfo to be Parcelable. The result screen gets company rows
                // under "companyBean" and driver rows under "data", and tells them apart by
                // "type".
                intent.putExtra("companyBean", (Parcelable) companyList.get(position));
                intent.putExtra("type", queryType);
                startActivity(intent);
            }
        });

        // The user-name watermark is drawn again after each list is shown.
        Watermark.getInstance().showWatermark(QueryCityDriverListActivity.this, userInfo.getUserName());
    }

    /**
     * Works the same way as showCompanyList, but for drivers, using PersonListAdapter.
     */
    private void showDriverList() {

        mListView.setAdapter(new PersonListAdapter(QueryCityDriverListActivity.this, driverList, queryType));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(QueryCityDriverListActivity.this, QueryCityDriverResultActivity.class);
                // Driver rows go under the "data" key, and the cast needs DriverInfo to be
                // Parcelable.
                intent.putExtra("data", (Parcelable) driverList.get(position));
                intent.putExtra("type", queryType);
                startActivity(intent);
            }
        });

        Watermark.getInstance().showWatermark(QueryCityDriverListActivity.this, userInfo.getUserName());
    }

    /**
     * Reached through the binding's debouncing click listener on the back view.
     */
    @OnClick({R.id.back})
    public void OnClick(View view) {
        if (view.getId() == R.id.back) {
            this.finish();
        }
    }

    @Override
    public void onInitViews() {

        // userInfo is loaded before any request method runs, because every request builds its URL
        // and "user" parameter from userInfo.getAccount().
        userInfo = SessionManager.getInstance().getUserInfo(QueryCityDriverListActivity.this);

        queryType = getIntent().getStringExtra("type");
        queryContent = getIntent().getStringExtra("queryContent");
        // the query text is placed inside quoted filter literals
        if (queryContent != null) {
            // Example: the text a'b becomes a''b, so the quote stays inside the '%...%' literal
            // instead of closing it.
            queryContent = queryContent.replace("'", "''");
        }

        // Types are matched ignoring case. An unknown type sets no title and sends no request, so
        // queryKind stays -1.
        if (queryType.equalsIgnoreCase("taxiDriver")) {
            titleName.setText("巡游驾驶员列表");
            requestTaxiDrivers();
        } else if (queryType.equalsIgnoreCase("wyDriver")) {
            titleName.setText("网约驾驶员列表");
            requestWyDrivers();
        } else if (queryType.equalsIgnoreCase("taxiCompany")) {
            titleName.setText("巡游车企业列表");
            requestTaxiCompanies();
        } else if (queryType.equalsIgnoreCase("wyCompany")) {
            titleName.setText("网约车平台列表");
            requestWyCompanies();
        } else if (queryType.equalsIgnoreCase("qxCompany")) {
            titleName.setText("汽修企业列表");
            requestQxCompanies();
        }
    }


    public void requestTaxiDrivers() {
        // Routes the answer to parseTaxiDrivers; the request has the same shape as
        // requestWyDrivers, but uses another view and a six-column field list.
        queryKind = 1;
        String url = ApiUrls.buildUrl(this, "query/" + userInfo.getAccount() + "/getRemoteData.do");
        try {
            String filter = "ZhCxNr like '%" + queryContent + "%'";
            Map<String, String> par = new HashMap<>();
            par.put("view", "ZHCX_RFDRIVER");
            par.put("filter", filter + "YOUR_CONNECT_KEY");
            // These are exactly the six keys parseTaxiDrivers reads with getString.
            par.put("fields", "SJNAME,SEX,SFZH,ZGZH,LXDH,BIRDATE");
            par.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, par);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    @Override
    protected void onError2(String error) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    /**
     * Dispatches on the queryKind written by the most recent request method. A value of -1 or any
     * other unlisted value drops the result silently.
     */
    @Override
    protected void onResultReceived(Object result) {
        if (queryKind == 1) {
            parseTaxiDrivers(result.toString());
        } else if (queryKind == 2) {
            parseWyDrivers(result.toString());
        } else if (queryKind == 3) {
            parseTaxiCompanies(result.toString());
        } else if (queryKind == 4) {
            parseWyCompanies(result.toString());
        } else if (queryKind == 5) {
            parseQxCompanies(result.toString());
        }
    }
}
