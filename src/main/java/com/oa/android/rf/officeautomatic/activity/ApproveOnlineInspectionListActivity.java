/*
 * Lists ride-hailing vehicle inspection records in one of two modes chosen by the "type" intent
 * extra: "2" queries the externally-inspected view and "4" the annual-review view. Every load goes
 * through loadInspectionList, which builds a filter from the search box, records the mode in
 * queryType and sends a paged request. The reply is handled in onResultReceived, which clears
 * records on page 1 and passes the text to the parser for that mode. The parsers append rows to
 * the shared records list, attach the adapter on the first reply, and open the detail screen
 * directly when the server reports exactly one match. Typed text, the clear icon, the query
 * button, OCR plate recognition, pull-to-refresh and load-more each reset or advance pageNumber
 * before calling the same loader.
 */
package com.oa.android.rf.officeautomatic.activity;

import app.office.ApiUrls;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.liaoinstan.springview.widget.SpringView;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.InspectionListAdapter;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import app.bean.TaxiInspectionBean;
import app.office.FileOpener;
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
 * 网约已外检、网约已审验列表
 */

public class ApproveOnlineInspectionListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_button)
    TextView right_button;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.lv_ListView)
    ListView mListView;
    @BindView(R.id.springview)
    SpringView springView;
    @BindView(R.id.icon)
    TextView icon;
    @BindView(R.id.ocr_car_num)
    TextView ocrCarNum;

    /**
     * Backing list handed to the adapter and read by the item-click handlers; it grows page by
     * page and is cleared when a page-1 result arrives or on pull-to-refresh.
     */
    private List<TaxiInspectionBean> records = new ArrayList<>();
    /**
     * Becomes the same list object as records once a single-match result arrives, so
     * openDetailActivity reads that result as element 0.
     */
    private List<TaxiInspectionBean> detailRecords = new ArrayList<>();
    /**
     * One-based page index sent as "page"; each new search resets it to 1 and load-more increments
     * it.
     */
    private int pageNumber = 1;
    /**
     * Sent as "rows", the number of records the server returns per page.
     */
    private int pageSize = 20;
    /**
     * Mode from the intent extra; the title, query and adapter branches handle only "2" and "4".
     */
    private String type;
    /**
     * Created in onInitViews so the parsers can call getCount before setupListAdapter replaces it
     * with the adapter that is actually attached to the ListView.
     */
    private InspectionListAdapter listAdapter;

    //是否需要设置适配器
    private boolean needsAdapterSetup = true;

    //请求类型
    private int queryType = -1;

    @Override
    protected void onError2(String errorLocalizeMessage) {

    }

    @Override
    protected void onBundleReceived(Bundle data) {
    }

    /**
     * Clearing records here, when the page-1 reply arrives rather than when the request is sent,
     * keeps the old rows on screen until the new first page is ready. The two views return
     * different columns, so queryType, set by loadInspectionList, picks the parser.
     */
    @Override
    protected void onResultReceived(Object result) {
        if (pageNumber == 1) {
            records.clear();
        }
        if (queryType == 1) {
            parseOnlineInspectionList(result.toString());
        } else if (queryType == 2) {
            parseIndustryInspectionList(result.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 122 matches the one used in openOcrCamera, which wrote the photo to the
        // FileOpener picture file that is passed to OCR here.
        if (requestCode == 122 &&
                resultCode == Activity.RESULT_OK) {
            OcrHelper.recognize(this, FileOpener.getPicFile(getApplicationContext()).getAbsolutePath(), new OcrHelper.OcrCallback() {
                @Override
                public void onResult(String data) {
                    try {
                        JSONObject json = new JSONObject(data);
                        // words_result is read as a string and parsed again as an object that
                        // holds the plate under "number"; if words_result is missing, nothing
                        // happens and no toast is shown.
                        String words_result = json.optString("words_result");
                        if (!TextUtils.isEmpty(words_result)) {
                            String number = new JSONObject(words_result).optString("number");
                            if (!TextUtils.isEmpty(number)) {
                                // substring(1) drops the first character of the recognized plate,
                                // so "X12345" becomes "12345". Setting the text also fires the
                                // TextWatcher. A one-character result leaves the box empty, so the
                                // check below skips the search and the watcher reloads the
                                // unfiltered list instead.
                                content.setText(number.substring(1));
                                if (content.getText().toString().length() > 0) {
                                    pageNumber = 1;
                                    loadInspectionList();
                                    icon.setVisibility(View.VISIBLE);
                                }
                            } else {
                                showShortToast("未识别到车牌号");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_inspection_list);
        ButterKnife.bind(this);

        // userInfo supplies the user name that loadInspectionList puts into the URL path, the
        // filter and the "user" parameter.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        icon.setVisibility(View.GONE);
        //设置字体
        Typeface font = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ocrCarNum.setTypeface(font);

        type = getIntent().getStringExtra("type");
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Sets the title and hint for the mode, loads the first page with an empty search box, and
     * wires up paging. The adapter created here is not attached to the ListView; setupListAdapter
     * attaches one on the first reply.
     */
    @Override
    public void onInitViews() {
        if (type.equals("2")) {
            tvTitle.setText("网约已外检列表");
            content.setHint("请输入车架号或车牌号");
        } else if (type.equals("4")) {
            tvTitle.setText("网约已审验列表");
            content.setHint("请输入车牌号");
        }

        right_button.setText("");
        loadInspectionList();
        setupSpringView();
        listAdapter = new InspectionListAdapter(this, records, "2");

        // When the box is cleared to empty, page 1 reloads at once without a filter. Non-empty
        // text only shows the clear icon and waits for the query button or an OCR result to
        // search.
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (content.getText().toString().length() > 0) {
                    icon.setVisibility(View.VISIBLE);
                } else {
                    pageNumber = 1;
                    loadInspectionList();
                    icon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });
    }

    @OnClick({R.id.back, R.id.query, R.id.icon, R.id.ocr_car_num})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.query:
                // A search needs some text. The prompt differs by mode because mode 2 matches
                // either VIN or plate and mode 4 matches plate only.
                if (content.getText().toString().length() > 0) {
                    pageNumber = 1;
                    loadInspectionList();
                } else {
                    if (type.equals("2")) {
                        showShortToast("请输入车架号或车牌号！");
                    } else {
                        showShortToast("请输入车牌号！");
                    }
                }
                break;
            // Hides the clear icon and reloads page 1 with an empty filter.
            case R.id.icon:
                icon.setVisibility(View.GONE);
                content.setText("");
                pageNumber = 1;
                loadInspectionList();
                break;
            case R.id.ocr_car_num:
                openOcrCamera();
                break;
        }
    }

    /**
     * Launches the OCR camera with the shared picture file as its output path; the result comes
     * back to onActivityResult under request code 122.
     */
    private void openOcrCamera() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileOpener.getPicFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, 122);
    }

    /**
     * 单引号转义，避免输入内容破坏过滤条件
     */
    private static String escapeSql(String value) {
        // Doubles each single quote so the input stays inside its quoted literal in the filter;
        // for example O'B becomes O''B.
        return value.replace("'", "''");
    }

    /**
     * 加载车辆检验列表
     */
    private void loadInspectionList() {
        String url = null;
        String par = null;
        String sort = null;

        Map<String, String> map = new HashMap<>();
        // This default is kept in mode 4 when the search box is empty.
        String filter = "ZtIdx>0";

        if (type.equals("2")) {
            queryType = 1;
            // 网约已外检
            url = ApiUrls.buildUrl(context, "query/query_ex/pager/") + userInfo.getUserName() + "/RFV_WyCl_WjWc.query";
            if (content.getText().toString().length() > 0) {
                // With text, a row matches when either its VIN or its plate equals the input; an
                // empty box sends an empty filter, so the view is not filtered. Results are sorted
                // newest first by ClSyRq.
                filter = "Cjh='" + escapeSql(content.getText().toString()) + "' or Cph='" + escapeSql(content.getText().toString()) + "'";
            } else filter = "";
            sort = "ClSyRq desc";
            map.put("sort", sort);
        } else if (type.equals("4")) {
            queryType = 2;
            // 网约已审验
            url = ApiUrls.buildUrl(context, "query/query_ex/pager/") + userInfo.getUserName() + "/RFV_WyCl_SyYear.query";
            // When a user name is present, a search also limits rows to CzName equal to the
            // current user and sends no sort. Only when the user name is null is the "Cph asc"
            // sort sent.
            if (userInfo.getUserName() != null) {
                if (content.getText().toString().length() > 0) {
                    filter = "ZtIdx>0" + "and CzName='" + escapeSql(userInfo.getUserName())
                            + "' and Cph='" + escapeSql(content.getText().toString()) + "'";
                }
            } else {
                if (content.getText().toString().length() > 0) {
                    filter = "ZtIdx>0" + "and Cph='" + escapeSql(content.getText().toString()) + "'";
                }
                sort = "Cph asc";
                map.put("sort", sort);
            }
        } else {
            filter = null;
        }
        try {
            par = filter + "FILTER_KEY_PLACEHOLDER";
            map.put("filter", par);  //filter 过滤参数
            map.put("page", String.valueOf(pageNumber));
            map.put("rows", String.valueOf(pageSize));
            // The parsers close the loading dialog. Both modes use request id 1, so
            // onResultReceived tells the replies apart by queryType, not by id.
            map.put("user", userInfo.getUserName());

            showLoadingDialog();
            getStringRequest(1, url, map);

        } catch (Exception e) {
            // An exception while building or sending the request is passed to onError2 with a
            // prefixed message.
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 解析车辆列表
     *
     * @param responseText
     */
    private void parseOnlineInspectionList(String responseText) {
        dismissLoadingDialog();
        //设置适配器
        try {
            // Expects an object with "total", the overall match count, and "rows"; the "rows"
            // value is read as a string and parsed again as an array.
            JSONObject json = new JSONObject(responseText);
            int total = json.optInt("total");
            JSONArray array = new JSONArray(json.optString("rows"));

            // A rows array that holds one empty string is treated as no match: a toast is shown
            // and nothing is appended.
            if (array.toString().equalsIgnoreCase("[\"\"]")) {
                showShortToast("车辆信息不存在！");
            } else {
                // Rows are appended only while total differs from the adapter count. For example,
                // with total 45 and 40 rows shown, the next page is added; once 45 are shown, the
                // "all data shown" toast appears instead. The count is read from listAdapter,
                // which was given records.
                if (total != 0 && total != listAdapter.getCount()) {
                    List<TaxiInspectionBean> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        TaxiInspectionBean record = new TaxiInspectionBean();
                        record.setSerialNo(obj.optString("Lsh"));
                        record.setCjh(obj.optString("Cjh"));
                        record.setPlate(obj.optString("Cph"));
                        record.setCompanyName(obj.optString("QyMc"));
                        record.setCzName(obj.optString("CzName"));
                        record.setVehicleUse(obj.optString("Ys"));
                        list.add(record);
                    }
                    records.addAll(list);
                    //只有一条记录时直接打开详情
                    if (total == 1) {
                        // detailRecords is set to the records list itself rather than a copy, so
                        // openDetailActivity sends its first row. total counts all matches, not
                        // just this page, so a single search hit opens the detail screen at once.
                        detailRecords = records;
                        openDetailActivity();
                    }
                } else {
                    Toast.makeText(this, "已显示所有数据", Toast.LENGTH_SHORT).show();
                }
            }

            // The first parsed reply attaches the adapter and the click listener; later replies
            // only refresh it.
            if (needsAdapterSetup) {
                setupListAdapter();
            }

            listAdapter.notifyDataSetChanged();
            // Ends the pull-to-refresh or load-more animation, whichever one started this load.
            springView.onFinishFreshAndLoad();
            dismissLoadingDialog();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析网约车审验列表
     *
     * @param responseText
     */
    private void parseIndustryInspectionList(String responseText) {
        // Follows the same flow as parseOnlineInspectionList but maps the review view's columns,
        // such as permit number and company abbreviation. It shows no toast when every row is
        // already displayed.
        dismissLoadingDialog();
        //设置适配器
        try {
            JSONObject json = new JSONObject(responseText);
            int total = json.optInt("total");
            JSONArray array = new JSONArray(json.optString("rows"));

            if (array.toString().equalsIgnoreCase("[\"\"]")) {
                showShortToast("车辆信息不存在！");
            } else {
                if (total != 0 && total != listAdapter.getCount()) {
                    List<TaxiInspectionBean> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        TaxiInspectionBean record = new TaxiInspectionBean();
                        record.setSerialNo(obj.optString("Lsh"));
                        record.setOperatingPermit(obj.optString("YyZh"));
                        record.setPlate(obj.optString("Cph"));
                        record.setQyAbbr(obj.optString("QyJc"));
                        list.add(record);
                    }
                    records.addAll(list);
                    //只有一条记录时直接打开详情
                    if (total == 1) {
                        detailRecords = records;
                        openDetailActivity();
                    }
                }
            }

            if (needsAdapterSetup) {
                setupListAdapter();
            }

            listAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * onRefresh clears records at once and restarts from page 1. onLoadmore asks for the next
     * page, and onResultReceived appends those rows because pageNumber is no longer 1.
     */
    private void setupSpringView() {
        //设置翻页
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                records.clear();
                loadInspectionList();
            }

            @Override
            public void onLoadmore() {
                pageNumber++;
                loadInspectionList();
            }
        });

        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
    }

    /**
     * 设置适配器
     */
    private void setupListAdapter() {
        // Cleared first so later replies skip this setup and keep the attached adapter.
        needsAdapterSetup = false;

        // Each mode attaches an adapter with its own mode code and opens its own detail screen for
        // the tapped row, which is passed as a Serializable "list" extra.
        if (type.equals("2")) {
            listAdapter = new InspectionListAdapter(this, records, "2");
            mListView.setAdapter(listAdapter);

            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() //item点击事件
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(ApproveOnlineInspectionListActivity.this, ApproveOnlineInspectionDetailActivity.class);
                    intent.putExtra("list", (Serializable) records.get(position));  //list  传递实体类序列化
                    startActivity(intent);
                }
            });
        } else if (type.equals("4")) {
            listAdapter = new InspectionListAdapter(this, records, "4");
            mListView.setAdapter(listAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() //item点击事件
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(ApproveOnlineInspectionListActivity.this, ApproveOnlineIndustryInspectionDetailActivity.class);
                    intent.putExtra("list", (Serializable) records.get(position));
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * Opens the detail screen that matches type for the first element of detailRecords; the
     * parsers call it after a single-match result sets detailRecords.
     */
    public void openDetailActivity() {
        Intent intent = null;
        if (type.equals("2")) {
            intent = new Intent(this, ApproveOnlineInspectionDetailActivity.class);
        } else if (type.equals("4")) {
            intent = new Intent(this, ApproveOnlineIndustryInspectionDetailActivity.class);
        }
        intent.putExtra("list", (Serializable) detailRecords.get(0));  //list  传递实体类序列化
        startActivity(intent);
    }
}
