/*
 * Shows a searchable, pageable list of vehicles awaiting inspection or annual review. The intent
 * extra "type" ("1" to "4") picks the server query, filter columns, sort order, row parser and
 * detail screen. loadList builds a filter from the search box and posts it with page and row
 * count. onResultReceived then uses the queryKind recorded by that request to choose one of four
 * parsers, which append TaxiInspectionBean rows to the shared items list. Search, clear,
 * pull-to-refresh, load-more and OCR plate capture all lead back to loadList, and a row tap or a
 * single OCR match opens the detail activity for the type.
 */
package com.oa.android.rf.officeautomatic.activity;

import app.office.ApiUrls;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * loadList and openDetail read type and userInfo, so onInitViews and onCreate must have set them
 * before any load starts.
 */
public class ApproveTaxiInspectionListActivity extends BaseActivity {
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
     * Created once in onInitViews so the parsers can call getCount before the list view exists;
     * setupListView later replaces it with the adapter actually attached to mListView.
     */
    private InspectionListAdapter adapter;
    /**
     * Backing list handed to the adapter. It is cleared for page 1 and appended to for later
     * pages, so the adapter shows every page loaded so far.
     */
    private List<TaxiInspectionBean> items = new ArrayList<>();
    /**
     * openDetail reads only element 0. The parsers point this at items itself rather than copying,
     * so it sees the same list.
     */
    private List<TaxiInspectionBean> selectedItems = new ArrayList<>();
    private List<TaxiInspectionBean> pendingItems = new ArrayList<>();
    private String type;
    private int page = 1;
    /**
     * Sent as the "rows" parameter, so each request asks for up to 100 records.
     */
    private int pageSize = 100;
    /**
     * True until the first parsed response calls setupListView; after that, responses only notify
     * the existing adapter.
     */
    private boolean adapterNeeded = true;
    // 当前查询类型，取值同 type（1~4），-1 表示尚未查询
    private int queryKind = -1;
    // OCR 识别后标记，结果返回后自动打开唯一匹配记录
    private boolean ocrPending = false;

    /**
     * 按类型加载列表
     */
    private void loadList() {
        // url stays null if type is none of "1" to "4", and the request is then made with a null
        // url.
        String url = null;
        Map<String, String> params = new HashMap<>();
        String fl = "";
        // Doubles single quotes so the typed text stays inside the quoted literals of the filter
        // expression, e.g. A'1 becomes A''1.
        String text = content.getText().toString().replace("'", "''");
        // Each branch records queryKind before sending so the response is routed to the parser
        // matching this query.
        if (type.equals("1")) {
            queryKind = 1;
            // Type 1 queries the RFV_ClGxSq view. With text, it matches it against Jyq_Bh, CphNew
            // or CphOld; without text, it filters only on ZtIdx 2 or 3.
            url = ApiUrls.buildUrl(context, "query/query_ex/pager") + "/" + userInfo.getUserName() + "/RFV_ClGxSq.query";
            fl = content.getText().toString().length() > 0 ?
                    "(ZtIdx = 2 or ZtIdx = 3) and Jyq_Bh='" + text + "' or CphNew='" + text + "' or CphOld='" + text + "'"
                    :
                    "ZtIdx = 2 or ZtIdx = 3";
            // Every branch appends the same fixed suffix to the filter text, including when the
            // filter is otherwise empty.
            fl = fl + "D87BC232D35C71768A15876";
            params.put("filter", fl);
            String sort = "Jyq_Bh asc";
            params.put("sort", sort);
        } else if (type.equals("2")) {
            queryKind = 2;
            // Type 2 queries RFV_WyCl_Wj, matching text against Cjh or Cph. With empty text no
            // condition is built, and results are sorted by SpRq newest first.
            url = ApiUrls.buildUrl(context, "query/query_ex/pager") + "/" + userInfo.getUserName() + "/RFV_WyCl_Wj.query";
            fl = content.getText().toString().length() > 0 ?
                    "Cjh='" + text + "' or Cph='" + text + "'"
                    :
                    "";
            fl = fl + "D87BC232D35C71768A15876";
            params.put("filter", fl);
            String sort = "SpRq desc";
            params.put("sort", sort);
        } else if (type.equals("3")) {
            queryKind = 3;
            // Type 3 queries RFV_XyCl_SyYear, matching text against Jyq_Bh or Cph, sorted by Lsh
            // descending.
            url = ApiUrls.buildUrl(context, "query/query_ex/pager") + "/" + userInfo.getUserName() + "/RFV_XyCl_SyYear.query";
            fl = content.getText().toString().length() > 0 ?
                    "Jyq_Bh='" + text + "' or Cph='" + text + "'"
                    :
                    "";
            fl = fl + "D87BC232D35C71768A15876";
            params.put("filter", fl);
            String sort = "Lsh desc";
            params.put("sort", sort);
        } else if (type.equals("4")) {
            queryKind = 4;
            url = ApiUrls.buildUrl(context, "query/query_ex/pager") + "/" + userInfo.getUserName() + "/RFV_WyCl_SyYear.query";
            // Type 4 adds a CzName condition on the logged-in user name only when that name is
            // non-null. Without search text, both paths filter on ZtIdx=0 alone.
            if (userInfo.getUserName() != null) {
                fl = content.getText().toString().length() > 0 ?
                        "ZtIdx=0" + "and CzName='" + userInfo.getUserName() + "'" + "and Cph='" + text + "'"
                        :
                        "ZtIdx=0";
            } else {
                fl = content.getText().toString().length() > 0 ?
                        "ZtIdx=0" + "and Cph='" + text + "'"
                        :
                        "ZtIdx=0";
            }
            fl = fl + "D87BC232D35C71768A15876";
            params.put("filter", fl);
            String sort = "Cph asc";
            params.put("sort", sort);
        }
        try {
            // Paging values and the user name go into the same parameter map for every type, so
            // page must already be set by the caller (1 for new searches, incremented by
            // load-more).
            params.put("page", String.valueOf(page));
            params.put("rows", String.valueOf(pageSize));
            params.put("user", userInfo.getUserName());
            showLoadingDialog();
            // The loading dialog opened just before is closed by whichever parser handles the
            // response.
            getStringRequest(1, url, params);
        } catch (Exception e) {
            // Any exception while building or sending the request goes to onError2, which this
            // class overrides with an empty body, so nothing is shown.
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    private void openOcrCamera() {
        // Request code 122 ties the camera result back to onActivityResult. The photo is written
        // to the file path that recognition later reads.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileOpener.getPicFile(getApplication()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
        startActivityForResult(intent, 122);
    }

    /**
     * Picks the detail activity by type, using the same mapping as the row click, and passes the
     * first element of selectedItems under the "list" extra. It is reached after an OCR search
     * returns exactly one record.
     */
    public void openDetail() {
        Intent intent = null;
        if (type.equals("1")) {
            intent = new Intent(this, ApproveTaxiInspectionActivity.class);
        } else if (type.equals("2")) {
            intent = new Intent(this, ApproveOnlineInspectionActivity.class);
        } else if (type.equals("3")) {
            intent = new Intent(this, ApproveTaxiIndustryInspectionActivity.class);
        } else if (type.equals("4")) {
            intent = new Intent(this, ApproveOnlineIndustryInspectionActivity.class);
        }
        intent.putExtra("list", selectedItems.get(0));
        startActivity(intent);
    }

    @OnClick({R.id.right_button, R.id.back, R.id.icon, R.id.query, R.id.ocr_car_num})
    public void OnClick(View view) {
        // Query and OCR both reset page to 1, so the results replace the list instead of
        // appending.
        switch (view.getId()) {
            case R.id.right_button:
                // Opens the companion list screen with the same type.
                Intent intent = new Intent(this, ApproveOnlineInspectionListActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.query:
                // Empty search text is rejected with a toast instead of running an unfiltered
                // query; the clear icon is the way back to the full list.
                if (content.getText().toString().length() > 0) {
                    page = 1;
                    loadList();
                    icon.setVisibility(View.VISIBLE);
                } else {
                    showShortToast("请输入查询内容！");
                }
                break;
            case R.id.icon:
                // Hides the clear icon, empties the search box and reloads page 1 with no text
                // condition.
                icon.setVisibility(View.GONE);
                content.setText("");
                page = 1;
                loadList();
                break;
            case R.id.ocr_car_num:
                openOcrCamera();
                break;
        }
    }

    @Override
    protected void onError2(String msg) {
    }

    @Override
    protected void onBundleReceived(Bundle data) {
    }

    @Override
    protected void onResultReceived(Object obj) {
        // Page 1 means a new search or refresh, so earlier rows are dropped before parsing; later
        // pages append.
        if (page == 1) {
            items.clear();
        }
        // Dispatches on queryKind from the last loadList call. While it is still -1, no parser
        // runs and the loading dialog stays open.
        if (queryKind == 1) {
            parseTaxiResult(obj.toString());
        } else if (queryKind == 2) {
            parseOnlineResult(obj.toString());
        } else if (queryKind == 3) {
            parseYearResult(obj.toString());
        } else if (queryKind == 4) {
            parseIndustryResult(obj.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the camera started with code 122 triggers recognition of
        // the saved photo.
        if (requestCode == 122 && resultCode == Activity.RESULT_OK) {
            OcrHelper.recognize(this, FileOpener.getPicFile(getApplicationContext()).getAbsolutePath(), new OcrHelper.OcrCallback() {
                @Override
                public void onResult(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // The recognition result is expected to hold a words_result object whose
                        // "number" field is the plate text. A JSONException here is only printed.
                        String ocr_result = object.optString("words_result");
                        JSONObject obj = new JSONObject(ocr_result);
                        String number = obj.optString("number");
                        if (!TextUtils.isEmpty(number)) {
                            // Drops the first character of the recognised number, so a 7-character
                            // result leaves the last 6 characters in the search box.
                            content.setText(number.substring(1));
                            // Set before searching so the parser can open the detail screen
                            // directly when exactly one record comes back.
                            ocrPending = true;
                            if (content.getText().toString().length() > 0) {
                                page = 1;
                                loadList();
                                icon.setVisibility(View.VISIBLE);
                            }
                        } else {
                            showShortToast("未识别到车牌号");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 网约车外检
     */
    private void parseOnlineResult(String result) {
        // All four parsers share this shape: close the dialog, read total and rows, append beans,
        // auto-open a single OCR match, then build or refresh the list and stop the refresh
        // animation.
        dismissLoadingDialog();
        JSONObject resultObj = null;
        TaxiInspectionBean item = null;
        try {
            resultObj = new JSONObject(result);
            int total = resultObj.optInt("total");//总条数
            JSONArray array = new JSONArray(resultObj.optString("rows"));
            // A rows array serialised as [""] is treated as no result. In this parser alone, that
            // case shows a "vehicle not found" toast.
            if (!array.toString().equalsIgnoreCase("[\"\"]")) {
                // Rows are added only when the server total is non-zero and differs from the
                // adapter's current count. For example, total 0 adds nothing, but the list is
                // still refreshed below.
                if (total != 0 && total != adapter.getCount()) {
                    List<TaxiInspectionBean> itemsList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        item = new TaxiInspectionBean();
                        item.setSerialNo(obj.optString("Lsh"));
                        item.setCjh(obj.optString("Cjh"));//车架号
                        item.setPlate(obj.optString("Cph"));//车牌
                        item.setCzName(obj.optString("CzName"));
                        item.setCompanyName(obj.optString("QyMc"));
                        item.setVehicleUse(obj.optString("Ys"));
                        itemsList.add(item);
                    }
                    items.addAll(itemsList);
                    // Only a single-record total opens the detail screen automatically. The flag
                    // is cleared first so later loads do not reopen it.
                    if (total == 1 && ocrPending) {
                        ocrPending = false;
                        // Points selectedItems at items, so openDetail's element 0 is the matched
                        // record, because the OCR search reset to page 1 and items was cleared.
                        selectedItems = items;
                        openDetail();
                    }
                }
            } else {
                showShortToast("车辆信息不存在！");
            }
            // The first response creates the attached adapter. Every response then notifies it so
            // the ListView redraws from items.
            if (adapterNeeded) {
                setupListView();
            }
            adapter.notifyDataSetChanged();
            // Ends the pull-to-refresh or load-more animation whether or not rows were added.
            springView.onFinishFreshAndLoad();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 网约车年审
     */
    private void parseIndustryResult(String result) {
        // Handles type 4 rows, filling serial number, operating permit (YyZh), plate and company
        // short name (QyJc). Unlike the type 2 parser, an empty result shows no toast.
        dismissLoadingDialog();
        JSONObject resultObj = null;
        TaxiInspectionBean item = null;
        try {
            resultObj = new JSONObject(result);
            int total = resultObj.optInt("total");//总条数
            JSONArray array = new JSONArray(resultObj.optString("rows"));
            if (!array.toString().equalsIgnoreCase("[\"\"]")) {
                if (total != 0 && total != adapter.getCount()) {
                    List<TaxiInspectionBean> itemsList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        item = new TaxiInspectionBean();
                        item.setSerialNo(obj.optString("Lsh"));
                        item.setOperatingPermit(obj.optString("YyZh"));
                        item.setPlate(obj.optString("Cph"));//车牌
                        item.setQyAbbr(obj.optString("QyJc"));
                        itemsList.add(item);
                    }
                    items.addAll(itemsList);
                    if (total == 1 && ocrPending) {
                        ocrPending = false;
                        selectedItems = items;
                        openDetail();
                    }
                }
            }
            if (adapterNeeded) {
                setupListView();
            }
            adapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 出租车外检
     */
    private void parseTaxiResult(String result) {
        // Handles type 1 rows, which carry both old and new plates and model, reason and colour
        // fields, plus three groups of Xh/Bh/Rq values (Jjq, Dt, Dd) copied field by field into
        // the bean.
        dismissLoadingDialog();
        JSONObject resultObj = null;
        TaxiInspectionBean item = null;
        try {
            resultObj = new JSONObject(result);
            int total = resultObj.optInt("total");//总条数
            JSONArray array = new JSONArray(resultObj.optString("rows"));
            if (!array.toString().equalsIgnoreCase("[\"\"]")) {
                if (total != 0 && total != adapter.getCount()) {
                    List<TaxiInspectionBean> itemsList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        item = new TaxiInspectionBean();
                        item.setSerialNo(obj.optString("Lsh"));
                        item.setCompanyName(obj.optString("QyMc"));
                        item.setInspectorNo(obj.optString("Jyq_Bh"));//经营权号
                        item.setOldPlate(obj.optString("CphOld"));//原车牌
                        item.setNewPlate(obj.optString("CphNew"));//新车牌
                        item.setNewModel(obj.optString("CxNew"));
                        item.setRectifyReason(obj.optString("ClGxYy"));
                        item.setNewColor(obj.optString("YsNew"));
                        item.setCzName(obj.optString("CzName"));
                        item.setJjqXh(obj.optString("JjqXh"));
                        item.setJjqBh(obj.optString("JjqBh"));
                        item.setJjqRq(obj.optString("JjqRq"));
                        item.setDtXh(obj.optString("DtXh"));
                        item.setDtBh(obj.optString("DtBh"));
                        item.setDtRq(obj.optString("DtRq"));
                        item.setDdXh(obj.optString("DdXh"));
                        item.setDdBh(obj.optString("DdBh"));
                        item.setDdRq(obj.optString("DdRq"));
                        itemsList.add(item);
                    }
                    items.addAll(itemsList);
                    if (total == 1 && ocrPending) {
                        ocrPending = false;
                        selectedItems = items;
                        openDetail();
                    }
                }
            }
            if (adapterNeeded) {
                setupListView();
            }
            adapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 出租汽车年审
     */
    private void parseYearResult(String result) {
        // Handles type 3 rows, copying plate, Jyq_Bh, QyJc and the SfBzt, ClSyBz and ClSyRq flags
        // and date into the bean.
        dismissLoadingDialog();
        JSONObject resultObj = null;
        TaxiInspectionBean item = null;
        try {
            resultObj = new JSONObject(result);
            int total = resultObj.optInt("total");//总条数
            JSONArray array = new JSONArray(resultObj.optString("rows"));
            if (!array.toString().equalsIgnoreCase("[\"\"]")) {
                if (total != 0 && total != adapter.getCount()) {
                    List<TaxiInspectionBean> itemsList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        item = new TaxiInspectionBean();
                        item.setSerialNo(obj.optString("Lsh"));
                        item.setInspectorNo(obj.optString("Jyq_Bh"));//经营权号
                        item.setPlate(obj.optString("Cph"));//车牌
                        item.setQyAbbr(obj.optString("QyJc"));
                        item.setPassFlag(obj.optString("SfBzt"));
                        item.setUseFlag(obj.optString("ClSyBz"));
                        item.setUseDate(obj.optString("ClSyRq"));
                        itemsList.add(item);
                    }
                    items.addAll(itemsList);
                    if (total == 1 && ocrPending) {
                        ocrPending = false;
                        selectedItems = items;
                        openDetail();
                    }
                }
            }
            if (adapterNeeded) {
                setupListView();
            }
            adapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setupSpringView() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears items at once and reloads page 1. onResultReceived also clears on
                // page 1, so the list is emptied twice.
                page = 1;
                items.clear();
                loadList();
            }

            @Override
            public void onLoadmore() {
                // Load-more advances page before loading, so the new rows are appended to items
                // instead of replacing them.
                page++;
                loadList();
            }
        });
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
    }

    private void setupListView() {
        // Cleared first so the parsers never rebuild the adapter again after this call.
        adapterNeeded = false;
        // The adapter wraps the same items list, so later items.addAll plus notifyDataSetChanged
        // is enough to show new rows.
        adapter = new InspectionListAdapter(this, items, type);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                Intent intent = null;
                if (type.equals("1")) {
                    intent = new Intent(ApproveTaxiInspectionListActivity.this, ApproveTaxiInspectionActivity.class);
                } else if (type.equals("2")) {
                    intent = new Intent(ApproveTaxiInspectionListActivity.this, ApproveOnlineInspectionActivity.class);
                } else if (type.equals("3")) {
                    intent = new Intent(ApproveTaxiInspectionListActivity.this, ApproveTaxiIndustryInspectionActivity.class);
                } else if (type.equals("4")) {
                    intent = new Intent(ApproveTaxiInspectionListActivity.this, ApproveOnlineIndustryInspectionActivity.class);
                }
                // Passes the bean at the tapped position, relying on items and the adapter rows
                // staying in the same order.
                intent.putExtra("list", items.get(position));
                ApproveTaxiInspectionListActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_inspection_list);
        ButterKnife.bind(this);
        // userInfo must be ready here because every loadList call reads the user name for the url
        // and parameters.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        icon.setVisibility(View.GONE);
        // Loads an icon font so the OCR button's text is drawn as a glyph from iconfont.ttf.
        Typeface type = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ocrCarNum.setTypeface(type);
    }

    @Override
    public void onRestart() {
        // Reloads page 1 when the screen comes back to the front, e.g. after a detail screen, so
        // the list reflects changes made there.
        super.onRestart();
        page = 1;
        loadList();
    }

    @Override
    public void onInitViews() {
        // type drives the title, the search hint, the right button label and every later branch in
        // loadList, openDetail and the row click.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            tvTitle.setText("待外检车辆列表");
            content.setHint("请输入经营权号或车牌号");
            right_button.setText("");
        } else if (type.equals("2")) {
            tvTitle.setText("网约待外检列表");
            content.setHint("请输入车架号或车牌号");
            right_button.setText("已外检");
        } else if (type.equals("3")) {
            tvTitle.setText("车辆年度审验列表");
            content.setHint("请输入经营权号或车牌号");
            right_button.setText("");
        } else if (type.equals("4")) {
            tvTitle.setText("车辆年度审验列表");
            content.setHint("请输入车牌号");
            right_button.setText("已审验");
        }
        // The first load starts here, and the refresh listener and placeholder adapter are set up
        // right after, in the same method.
        loadList();
        setupSpringView();
        adapter = new InspectionListAdapter(this, items, type);
    }
}
