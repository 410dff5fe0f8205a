/*
 * Shows one list of pending approval records and lets the user open a record's approval screen.
 * The list kind comes from the host activity's intent extras "type" and "isSl". initViews turns
 * those extras into a server filter and calls loadByType, which calls one of five load methods.
 * Each load method sets requestType, posts a paged query through Volley, and onRequestSuccess uses
 * requestType to pick the matching parser. Every parser appends rows to the shared items list,
 * binds an adapter once through a setup method, and publishes the list on EventBus.
 * Pull-to-refresh, load-more and a registered broadcast receiver all re-enter the same load path,
 * with page tracking the current page.
 */
package com.oa.android.rf.officeautomatic.fragment;

import app.office.ApiUrls;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.liaoinstan.springview.widget.SpringView;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.activity.ApproveCompanyDetailActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveRoadDriverWslActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiCarActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiCarWbjActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiCarWcbActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiCarWslActivity;
import com.oa.android.rf.officeautomatic.adapter.CheckboxListAdapter;
import com.oa.android.rf.officeautomatic.adapter.CheckboxTaxiAdapter;
import com.oa.android.rf.officeautomatic.adapter.TaxiListAdapter;
import com.oa.android.rf.officeautomatic.view.LoadingDialog;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;

import app.bean.InspectionRecord;
import app.bean.TUserInfo;
import app.office.SessionManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveWaitCheckListFragment extends Fragment {
    /**
     * Created lazily by showLoading and set back to null by dismissLoading, so each load that
     * reaches showLoading gets a fresh dialog.
     */
    protected LoadingDialog loadingDialog;

    /**
     * Selects which parser handles the next successful response: 1 taxi, 2 driver, 3 permit, 4
     * freight driver, 5 company/platform change. While it stays -1, onRequestSuccess ignores
     * responses.
     */
    private int requestType = -1;
    @BindView(R.id.mList)
    ListView mList;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.buttonall)
    Button buttonall;
    /**
     * The one list behind all three adapters and both item click listeners. Parsers append to it,
     * refresh paths clear it, and EventBus subscribers receive this same instance.
     */
    private List<InspectionRecord> items = new ArrayList<>();

    /**
     * All three adapters are built over items in initViews so that onRefresh can notify each of
     * them before any response has arrived. The setup methods later replace one of them with a new
     * instance that is bound to the ListView.
     */
    private CheckboxListAdapter companyAdapter;
    private TaxiListAdapter taxiAdapter;
    private CheckboxTaxiAdapter entityAdapter;
    /**
     * One-based page number sent as "page". onRefresh and the broadcast receiver reset it to 1,
     * and onLoadmore increments it before reloading.
     */
    private int page = 1;//当前分页
    /**
     * Sent as the "rows" parameter, so each request asks the server for up to 100 records.
     */
    private int pageSize = 100;
    private TUserInfo userSession;
    /**
     * Server-side filter expression chosen in initViews. It stays null when the type/category pair
     * matches no branch, and the load methods then send no "filter" parameter.
     */
    private String filter;
    /**
     * True until the first parser binds its adapter. The parsers check it so that the adapter and
     * click listener are installed only once, not on every page.
     */
    private boolean initialLoad = true;
    /**
     * Volley queue, created on first use by getRequestQueue and torn down in onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * Intent extra "type" from the host activity. It selects the filter, the load method, the
     * parser and the detail activity that opens on a tap.
     */
    private String approveType;
    /**
     * Intent extra "isSl". It chooses between the two filter tables in initViews, and the click
     * handlers check it before starting any activity.
     */
    private String category;
    private ReloadReceiver reloadReceiver;
    /**
     * Shares the action string of ApproveTaxiCarActivity and is the only action the receiver is
     * registered for in onViewCreated.
     */
    public static final String refreshAction = ApproveTaxiCarActivity.refreshAction;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taxi_list, container, false);
        // Binds the @BindView fields mList, springView and buttonall to this view. onViewCreated
        // relies on them, so it must run after this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged "OfficeAutomatic" so no response reaches a destroyed
        // fragment, then stops the queue and drops it so getRequestQueue would build a new one.
        if (requestQueue != null) {
            requestQueue.cancelAll("OfficeAutomatic");
            requestQueue.stop();
            requestQueue = null;
        }
        // Pairs with the registration in onViewCreated. Each onViewCreated call registers a new
        // receiver instance.
        getActivity().unregisterReceiver(reloadReceiver);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews already starts the first load, while setupSpringView wires the refresh
        // listeners afterwards. The first page is therefore requested before the pull gestures are
        // active.
        initViews();
        setupSpringView();
        reloadReceiver = new ReloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(refreshAction);
        // From here, broadcasts with refreshAction reach ReloadReceiver until onDestroy
        // unregisters it.
        getActivity().registerReceiver(reloadReceiver, filter);
    }

    /**
     * Description : 添加请求到请求队列
     */
    private <T> void addToQueue(Request<T> request) {
        // The common tag lets onDestroy cancel every request this fragment queued with one
        // cancelAll call.
        request.setTag("OfficeAutomatic");
        getRequestQueue().add(request);
    }

    private RequestQueue getRequestQueue() {
        // Builds the queue on first use from the fragment's context. It is also used again after
        // onDestroy has cleared the field.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        return requestQueue;
    }

    /**
     * Description : 请求车驾管查询列表
     */
    public void requestList(int requestMethod, String url, final Map<String, String> params) {
        // Responses go to onRequestSuccess and failures to onRequestError. The request is tagged
        // and queued through addToQueue.
        StringRequest stringRequest = new StringRequest(requestMethod, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        onRequestSuccess(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shows a generic network error toast before onRequestError closes the dialog and
                // stops the SpringView animation.
                Toast.makeText(getActivity(), "网络请求异常！", Toast.LENGTH_SHORT).show();
                onRequestError(error.getLocalizedMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        addToQueue(stringRequest);
    }

    /**
     * 在加载网络数据成功后调用，用户重写在加载成功后的行为
     *
     * @param response String格式请求返回结果
     */
    protected void onRequestSuccess(String response) {
        // Dispatches on the requestType set by the last load method. With overlapping requests,
        // the value from the most recent load decides which parser handles each response.
        if (requestType == 1) {
            parseTaxiResponse(response);
        } else if (requestType == 2)
            parseDriverResponse(response);
        else if (requestType == 3)
            parseEntityResponse(response);
        else if (requestType == 4)
            parseFreightResponse(response);
        else if (requestType == 5)
            parseCompanyResponse(response);
    }

    /**
     * 在网络请求失败后调用，用户重写在加载失败后的行为
     *
     * @param msg 消息
     */
    protected void onRequestError(String msg) {
        // Ends the loading UI without touching items, so rows already shown stay in the list after
        // a failed request.
        dismissLoading();
        springView.onFinishFreshAndLoad();
    }

    /**
     * 显示加载提示框
     */
    protected void showLoading() {
        // Creates a dialog only when none exists and the fragment is attached. A second call
        // during a running load does nothing.
        if (loadingDialog == null && getActivity() != null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.show();
        }
    }

    /**
     * 关闭提示窗
     */
    protected void dismissLoading() {
        // Clears the field only after a dismiss, so that the next showLoading builds a new dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void initViews() {
        // These first instances exist so that setupSpringView's onRefresh can notify all three
        // adapters safely. The one actually shown in mList is created later by a setup method.
        taxiAdapter = new TaxiListAdapter(getActivity(), items, "wsp");
        entityAdapter = new CheckboxTaxiAdapter(getActivity(), items, "wsp");
        companyAdapter = new CheckboxListAdapter(getActivity(), items, "wsp");
        // 单选：再次点击同一项时取消选中
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Single-select state for this listener. Each tap first clears every record's valid
            // flag. Tapping the selected row again leaves all rows cleared and resets this to -1.
            // Any other tap marks only that row. For example: tap 2 marks row 2; tap 2 again
            // clears everything; tap 5 marks row 5. The setup methods later call
            // setOnItemClickListener on mList, which replaces this listener.
            int selectedPosition = -1;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (InspectionRecord item : items) {
                    item.setValid(false);
                }
                if (selectedPosition != -1) {
                    if (selectedPosition == position) {
                        for (InspectionRecord item1 : items) {
                            item1.setValid(false);
                        }
                        selectedPosition = -1;
                        return;
                    } else if (selectedPosition == position) {
                        return;
                    } else {
                        for (InspectionRecord item2 : items) {
                            item2.setValid(false);
                        }
                    }
                }
                items.get(position).setValid(true);
                selectedPosition = position;
            }
        });
        // The session user name taken from here is used in every request URL path and as the
        // "user" parameter, so this must run before loadByType.
        userSession = SessionManager.getInstance().getUserInfo(getActivity());
        // Both extras come from the host activity's intent. If they are missing, no filter branch
        // matches and filter stays null.
        approveType = getActivity().getIntent().getStringExtra("type");
        category = getActivity().getIntent().getStringExtra("isSl");
        // Maps each approval type to a ZtIdx stage condition, and some types add a BgLx condition.
        // The same approveType string reaches a different table depending on category.
        if ("客运出租".equalsIgnoreCase(category)) {
            if ("网约车受理审批".equalsIgnoreCase(approveType))
                filter = "ZtIdx = 3";
            else if ("驾驶员受理审批".equalsIgnoreCase(approveType))
                filter = "ZtIdx = 7";
            else if ("个体许可受理审批".equalsIgnoreCase(approveType))
                filter = "ZtIdx = 1";
            else if ("网约车承办审批".equalsIgnoreCase(approveType))
                filter = "ZtIdx = 4";
            else if ("驾驶员承办审批".equalsIgnoreCase(approveType))
                filter = "ZtIdx = 10";
            else if ("个体许可承办审批".equalsIgnoreCase(approveType))
                filter = "ZtIdx = 2";
            else if ("网约车办结审批".equalsIgnoreCase(approveType))
                filter = "ZtIdx = 5";
            else if ("驾驶员办结审批".equalsIgnoreCase(approveType))
                filter = "ZtIdx = 11";
            else if ("个体许可办结审批".equalsIgnoreCase(approveType))
                filter = "ZtIdx = 3";
            else if ("网约平台变更受理审批".equalsIgnoreCase(approveType))
                filter = "BgLx<>'补证' and ZtIdx=0";
            else if ("网约平台变更承办审批".equalsIgnoreCase(approveType))
                filter = "BgLx<>'补证' and ZtIdx=21";
            else if ("网约平台变更办结审批".equalsIgnoreCase(approveType))
                filter = "BgLx<>'补证' and ZtIdx=22";
        } else if ("道路运政".equalsIgnoreCase(category)) {
            // Road transport driver types share the stage numbers 8, 21 and 22. They are split by
            // whether PxLb is '危运'.
            if ("客货运驾驶员受理审批".equalsIgnoreCase(approveType))
                filter = "ZtIdx = 8 and PxLb <> '危运'";
            else if ("危险品驾驶员受理审批".equalsIgnoreCase(approveType))
                filter = "ZtIdx = 8 and PxLb = '危运'";
            else if ("客货运驾驶员承办审批".equalsIgnoreCase(approveType))
                filter = "ZtIdx = 21  and PxLb <> '危运'";
            else if ("危险品驾驶员承办审批".equalsIgnoreCase(approveType))
                filter = "ZtIdx = 21 and PxLb = '危运'";
            else if ("客货运驾驶员办结审批".equalsIgnoreCase(approveType))
                filter = "ZtIdx = 22  and PxLb <> '危运'";
            else if ("危险品驾驶员办结审批".equalsIgnoreCase(approveType))
                filter = "ZtIdx = 22 and PxLb = '危运'";
        }
        // Runs the first load now that filter, approveType and userSession are set.
        loadByType();
    }

    /**
     * 查询分页列表
     */
    private void loadPlatformChangeList() {
        // Set before the request is queued, so onRequestSuccess routes the response to
        // parseCompanyResponse.
        requestType = 5;
        // The URL is the base path from ApiUrls.buildUrl, then the user name, then the query name.
        // This query name is the only one of the five load methods' query names that has no "V_"
        // part.
        String url = ApiUrls.buildUrl(getActivity(), "query/query_ex/pager/") + userSession.getUserName()
                + "/" + "RFWyQyBg.query";
        try {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(page));
            params.put("rows", String.valueOf(pageSize));
            // The filter goes out only when it is non-null and non-empty, with the fixed suffix
            // appended unchanged.
            if (filter != null && !"".equalsIgnoreCase(filter))
                params.put("filter", filter + "D87BC232D35C71768A15876");
            // Newest records come first, sorted by Lsh in descending order.
            params.put("sort", "Lsh desc");
            params.put("user", userSession.getUserName());
            showLoading();
            requestList(Request.Method.POST, url, params);
        } catch (Exception e) {
            onRequestError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 查询分页列表
     */
    private void loadPermitList() {
        // Routes the response to parseEntityResponse. The URL, parameters and sort match
        // loadPlatformChangeList, and only the query name differs.
        requestType = 3;
        String url = ApiUrls.buildUrl(getActivity(), "query/query_ex/pager/") + userSession.getUserName()
                + "/" + "RFV_QyXk_Gt.query";
        try {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(page));
            params.put("rows", String.valueOf(pageSize));
            if (filter != null && !"".equalsIgnoreCase(filter))
                params.put("filter", filter + "D87BC232D35C71768A15876");
            params.put("sort", "Lsh desc");
            params.put("user", userSession.getUserName());
            showLoading();
            requestList(Request.Method.POST, url, params);
        } catch (Exception e) {
            onRequestError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 查询分页列表
     */
    private void loadDriverList() {
        // Routes the response to parseDriverResponse. This query sorts by KsRq in descending
        // order.
        requestType = 2;
        String url = ApiUrls.buildUrl(getActivity(), "query/query_ex/pager/") + userSession.getUserName()
                + "/" + "RFV_PxXy_Sp.query";
        try {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(page));
            params.put("rows", String.valueOf(pageSize));
            if (filter != null && !"".equalsIgnoreCase(filter))
                params.put("filter", filter + "D87BC232D35C71768A15876");
            params.put("sort", "KsRq desc");
            params.put("user", userSession.getUserName());
            showLoading();
            requestList(Request.Method.POST, url, params);
        } catch (Exception e) {
        }
    }

    /**
     * 查询分页列表
     */
    private void loadFreightDriverList() {
        // Routes the response to parseFreightResponse. Its sort "Lsh" has no direction, unlike the
        // other four queries.
        requestType = 4;
        String url = ApiUrls.buildUrl(getActivity(), "query/query_ex/pager/") + userSession.getUserName()
                + "/" + "RFV_PxXy_YzDfz.query";
        try {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(page));
            params.put("rows", String.valueOf(pageSize));
            if (filter != null && !"".equalsIgnoreCase(filter))
                params.put("filter", filter + "D87BC232D35C71768A15876");
            params.put("sort", "Lsh");
            params.put("user", userSession.getUserName());
            showLoading();
            requestList(Request.Method.POST, url, params);
        } catch (Exception e) {
            onRequestError("系统异常:" + e.getLocalizedMessage());
        }
    }


    /**
     * 查询分页列表
     */
    private void loadTaxiList() {
        // Routes the response to parseTaxiResponse. Records are sorted by SlRq in descending
        // order.
        requestType = 1;
        String url = ApiUrls.buildUrl(getActivity(), "query/query_ex/pager/") + userSession.getUserName()
                + "/" + "RFV_WyCl_Sp.query";
        try {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(page));
            params.put("rows", String.valueOf(pageSize));
            if (filter != null && !"".equalsIgnoreCase(filter))
                params.put("filter", filter + "D87BC232D35C71768A15876");
            params.put("sort", "SlRq desc");
            params.put("user", userSession.getUserName());
            showLoading();
            requestList(Request.Method.POST, url, params);
        } catch (Exception e) {
            onRequestError("系统异常:" + e.getLocalizedMessage());
        }

    }

    /**
     * 解析车驾管列表数据
     *
     * @param response 网络请求返回的String格式结果
     */
    private void parseCompanyResponse(String response) {
        // Closes the dialog first so it is dismissed even when JSON parsing fails below.
        dismissLoading();
        try {
            Toast toast;
            JSONObject object = new JSONObject(response);
            // optInt returns 0 when "total" is absent, so a missing total is handled like an empty
            // result.
            int total = object.optInt("total");
            // "rows" is read as a string and parsed again as an array. If "rows" is missing,
            // optString gives an empty string, the JSONArray constructor throws, and the catch
            // skips all steps below.
            String dataSet = object.optString("rows");
            JSONArray array = new JSONArray(dataSet);
            // A rows array whose only element is an empty string counts as no results. Any other
            // array, including a truly empty one, goes through the total check.
            if (!array.toString().equalsIgnoreCase("[\"\"]")) {
                // Stops appending once the adapter already holds the reported total. For example,
                // with total 250 and 100 rows per page, pages 1 to 3 bring the count to 100, 200
                // and 250, and page 4 only shows the all-shown toast. A total of 0 gives the same
                // toast.
                if (total == 0 || total == companyAdapter.getCount()) {
                    toast = Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    List<InspectionRecord> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        InspectionRecord inspectionRecord = new InspectionRecord();
                        // Server columns are stored in InspectionRecord fields whose names do not
                        // match them. QyXkZh goes into date, which is the value the company click
                        // handler sends as the "QyXkZh" extra.
                        inspectionRecord.setName(jsonObject.optString("Lsh"));
                        inspectionRecord.setTicket(jsonObject.optString("Xh"));
                        inspectionRecord.setType(jsonObject.optString("QyMc"));
                        inspectionRecord.setDate(jsonObject.optString("QyXkZh"));
                        inspectionRecord.setNote(jsonObject.optString("BgLx"));
                        inspectionRecord.setContact(jsonObject.optString("Ztldx"));
                        // Records from the first page start with valid true and records from later
                        // pages with valid false.
                        if (page == 1)
                            inspectionRecord.setValid(true);
                        else
                            inspectionRecord.setValid(false);
                        list.add(inspectionRecord);
                    }
                    // Appends to the shared list rather than replacing it, so load-more pages
                    // accumulate. The refresh paths clear items before reloading page 1.
                    items.addAll(list);
                }
            } else {
                toast = Toast.makeText(getActivity(), "没有查询结果", Toast.LENGTH_SHORT);
                toast.show();
            }
            // On the first response, setupCompanyAdapter replaces companyAdapter and binds it. The
            // notify below then targets the bound instance.
            if (initialLoad)
                setupCompanyAdapter();
            companyAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
            // Publishes the whole shared list (not a copy) to EventBus subscribers after every
            // parse, including parses that added nothing.
            EventBus.getDefault().post(items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析车驾管列表数据
     *
     * @param response 网络请求返回的String格式结果
     */
    private void parseTaxiResponse(String response) {
        // Same flow as parseCompanyResponse. The count check and the notify use taxiAdapter.
        dismissLoading();
        try {
            Toast toast;
            JSONObject object = new JSONObject(response);
            int total = object.optInt("total");
            String dataSet = object.optString("rows");
            JSONArray array = new JSONArray(dataSet);
            if (!array.toString().equalsIgnoreCase("[\"\"]")) {
                if (total == 0 || total == taxiAdapter.getCount()) {
                    toast = Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    List<InspectionRecord> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        InspectionRecord inspectionRecord = new InspectionRecord();
                        inspectionRecord.setName(jsonObject.optString("Lsh"));
                        // Cph goes into plate, which is the value the taxi click handler sends as
                        // the "Cph" extra.
                        inspectionRecord.setPlate(jsonObject.optString("Cph"));
                        inspectionRecord.setType(jsonObject.optString("QyMc"));
                        inspectionRecord.setOwner(jsonObject.optString("SlRq"));
                        inspectionRecord.setContact(jsonObject.optString("Ztldx"));
                        if (page == 1)
                            inspectionRecord.setValid(true);
                        else
                            inspectionRecord.setValid(false);
                        list.add(inspectionRecord);
                    }
                    items.addAll(list);
                }
            } else {
                toast = Toast.makeText(getActivity(), "没有查询结果", Toast.LENGTH_SHORT);
                toast.show();
            }
            if (initialLoad)
                setupTaxiAdapter();
            taxiAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
            EventBus.getDefault().post(items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析车驾管列表数据
     *
     * @param response 网络请求返回的String格式结果
     */
    private void parseEntityResponse(String response) {
        // Same flow as parseCompanyResponse, using entityAdapter for the count check and notify.
        dismissLoading();
        try {
            Toast toast;
            JSONObject object = new JSONObject(response);
            int total = object.optInt("total");
            String dataSet = object.optString("rows");
            JSONArray array = new JSONArray(dataSet);
            if (!array.toString().equalsIgnoreCase("[\"\"]")) {
                if (total == 0 || total == entityAdapter.getCount()) {
                    toast = Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    List<InspectionRecord> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        InspectionRecord inspectionRecord = new InspectionRecord();
                        inspectionRecord.setName(jsonObject.optString("Lsh"));
                        // Plate carries Cph for the permit click handler. Date holds QyXkZh and
                        // remark holds FrSfZh.
                        inspectionRecord.setPlate(jsonObject.optString("Cph"));
                        inspectionRecord.setType(jsonObject.optString("QyMc"));
                        inspectionRecord.setDate(jsonObject.optString("QyXkZh"));
                        inspectionRecord.setRemark(jsonObject.optString("FrSfZh"));
                        inspectionRecord.setContact(jsonObject.optString("Ztldx"));
                        if (page == 1)
                            inspectionRecord.setValid(true);
                        else
                            inspectionRecord.setValid(false);
                        list.add(inspectionRecord);
                    }
                    items.addAll(list);
                }
            } else {
                toast = Toast.makeText(getActivity(), "没有查询结果", Toast.LENGTH_SHORT);
                toast.show();
            }
            if (initialLoad)
                setupEntityAdapter();
            entityAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
            EventBus.getDefault().post(items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析车驾管列表数据
     *
     * @param response 网络请求返回的String格式结果
     */
    private void parseDriverResponse(String response) {
        // Same flow as the other parsers, but this one is reached only for the 客运出租 driver
        // approval types through loadDriverList.
        dismissLoading();
        try {
            Toast toast;
            JSONObject object = new JSONObject(response);
            int total = object.optInt("total");
            String dataSet = object.optString("rows");
            JSONArray array = new JSONArray(dataSet);
            if (!array.toString().equalsIgnoreCase("[\"\"]")) {
                if (total == 0 || total == entityAdapter.getCount()) {
                    toast = Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    List<InspectionRecord> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        InspectionRecord inspectionRecord = new InspectionRecord();
                        inspectionRecord.setName(jsonObject.optString("Lsh"));
                        inspectionRecord.setAddress(jsonObject.optString("SjName"));
                        inspectionRecord.setRoute(jsonObject.optString("SfZh"));
                        // PxZh goes into status, which is the value setupDriverAdapter's click
                        // handler sends as the "PxZh" extra.
                        inspectionRecord.setStatus(jsonObject.optString("PxZh"));
                        inspectionRecord.setContact(jsonObject.optString("Ztldx"));
                        if (page == 1)
                            inspectionRecord.setValid(true);
                        else
                            inspectionRecord.setValid(false);
                        list.add(inspectionRecord);
                    }
                    items.addAll(list);
                }
            } else {
                toast = Toast.makeText(getActivity(), "没有查询结果", Toast.LENGTH_SHORT);
                toast.show();
            }
            if (initialLoad)
                setupDriverAdapter();
            entityAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
            EventBus.getDefault().post(items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析车驾管列表数据
     *
     * @param response 网络请求返回的String格式结果
     */
    private void parseFreightResponse(String response) {
        // Handles road transport driver responses. The mapping and the adapter setup match
        // parseDriverResponse.
        dismissLoading();
        try {
            Toast toast;
            JSONObject object = new JSONObject(response);
            int total = object.optInt("total");
            String dataSet = object.optString("rows");
            JSONArray array = new JSONArray(dataSet);
            if (!array.toString().equalsIgnoreCase("[\"\"]")) {
                if (total == 0 || total == entityAdapter.getCount()) {
                    toast = Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    List<InspectionRecord> list = new ArrayList<>();
                    List<Boolean> booleanList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        InspectionRecord inspectionRecord = new InspectionRecord();
                        // Fields are mapped exactly as in parseDriverResponse, so the shared
                        // driver click handler finds PxZh in status.
                        inspectionRecord.setName(jsonObject.optString("Lsh"));
                        inspectionRecord.setAddress(jsonObject.optString("SjName"));
                        inspectionRecord.setRoute(jsonObject.optString("SfZh"));
                        inspectionRecord.setStatus(jsonObject.optString("PxZh"));
                        inspectionRecord.setContact(jsonObject.optString("Ztldx"));
                        if (page == 1)
                            inspectionRecord.setValid(true);
                        else
                            inspectionRecord.setValid(false);
                        list.add(inspectionRecord);
                    }
                    items.addAll(list);
                }
            } else {
                toast = Toast.makeText(getActivity(), "没有查询结果", Toast.LENGTH_SHORT);
                toast.show();
            }
            if (initialLoad)
                setupDriverAdapter();
            entityAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
            EventBus.getDefault().post(items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载适配器
     */
    private void setupTaxiAdapter() {
        // Cleared here so later pages skip adapter setup and only notify.
        initialLoad = false;
        taxiAdapter = new TaxiListAdapter(getActivity(), items, "wsp");
        // Binding this adapter leaves taxiAdapter pointing at the list's current adapter. The
        // notify calls in the parsers depend on that.
        mList.setAdapter(taxiAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Starts an activity only for the 客运出租 category. The chosen activity class follows
                // the three ride-hailing stages accepted by loadByType.
                if ("客运出租".equalsIgnoreCase(category)) {
                    Intent intent = null;
                    if ("网约车受理审批".equalsIgnoreCase(approveType))
                        intent = new Intent(getActivity(), ApproveTaxiCarWslActivity.class);
                    else if ("网约车承办审批".equalsIgnoreCase(approveType))
                        intent = new Intent(getActivity(), ApproveTaxiCarWcbActivity.class);
                    else if ("网约车办结审批".equalsIgnoreCase(approveType))
                        intent = new Intent(getActivity(), ApproveTaxiCarWbjActivity.class);
                    // The plate stored from Cph identifies the vehicle for the detail screen, and
                    // "type" is fixed to "wyc".
                    intent.putExtra("Cph", items.get(position).getPlate());
                    intent.putExtra("type", "wyc");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 加载适配器
     */
    private void setupEntityAdapter() {
        initialLoad = false;
        // Rebinds entityAdapter as a new CheckboxTaxiAdapter over items. The permit parser
        // notifies this same field.
        entityAdapter = new CheckboxTaxiAdapter(getActivity(), items, "wsp");
        mList.setAdapter(entityAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("客运出租".equalsIgnoreCase(category)) {
                    Intent intent = null;
                    // The activity class follows the three individual permit stages, and the
                    // "type" extra is fixed to "entity".
                    if ("个体许可受理审批".equalsIgnoreCase(approveType))
                        intent = new Intent(getActivity(), ApproveTaxiCarWslActivity.class);
                    else if ("个体许可承办审批".equalsIgnoreCase(approveType))
                        intent = new Intent(getActivity(), ApproveTaxiCarWcbActivity.class);
                    else if ("个体许可办结审批".equalsIgnoreCase(approveType))
                        intent = new Intent(getActivity(), ApproveTaxiCarWbjActivity.class);
                    intent.putExtra("Cph", items.get(position).getPlate());
                    intent.putExtra("type", "entity");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 加载适配器
     */
    private void setupDriverAdapter() {
        initialLoad = false;
        // The driver parser and the freight driver parser both call this method. Both then notify
        // entityAdapter, which now refers to this new instance.
        entityAdapter = new CheckboxTaxiAdapter(getActivity(), items, "wsp");
        mList.setAdapter(entityAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The intent and type are filled per category and passed on by the shared putExtra
                // and startActivity calls at the end. Other categories and unlisted road types
                // return without starting anything.
                Intent intent = null;
                String type = "";
                if ("客运出租".equalsIgnoreCase(category)) {
                    if ("驾驶员受理审批".equalsIgnoreCase(approveType))
                        intent = new Intent(getActivity(), ApproveTaxiCarWslActivity.class);
                    else if ("驾驶员承办审批".equalsIgnoreCase(approveType))
                        intent = new Intent(getActivity(), ApproveTaxiCarWcbActivity.class);
                    else if ("驾驶员办结审批".equalsIgnoreCase(approveType))
                        intent = new Intent(getActivity(), ApproveTaxiCarWbjActivity.class);
                    intent.putExtra("PxZh", items.get(position).getStatus());
                    type = "jsy";
                } else if ("道路运政".equalsIgnoreCase(category)) {
                    // All six road transport driver types open the same
                    // ApproveRoadDriverWslActivity.
                    if ("客货运驾驶员受理审批".equalsIgnoreCase(approveType)
                            || "危险品驾驶员受理审批".equalsIgnoreCase(approveType)
                            || "客货运驾驶员承办审批".equalsIgnoreCase(approveType)
                            || "危险品驾驶员承办审批".equalsIgnoreCase(approveType)
                            || "客货运驾驶员办结审批".equalsIgnoreCase(approveType)
                            || "危险品驾驶员办结审批".equalsIgnoreCase(approveType)) {
                        intent = new Intent(getActivity(), ApproveRoadDriverWslActivity.class);
                        intent.putExtra("PxZh", items.get(position).getStatus());
                        // For road transport types, the screen receives the full approval type
                        // string, not a short code such as "jsy".
                        type = approveType;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
    }

    /**
     * 加载适配器
     */
    private void setupCompanyAdapter() {
        initialLoad = false;
        // Rebinds companyAdapter over items. The handler below sends the permit number stored in
        // date.
        companyAdapter = new CheckboxListAdapter(getActivity(), items, "wsp");
        mList.setAdapter(companyAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("客运出租".equalsIgnoreCase(category)) {
                    Intent intent = new Intent(getActivity(), ApproveCompanyDetailActivity.class);
                    // Date holds QyXkZh as mapped in parseCompanyResponse. The detail screen
                    // receives it together with the raw approveType.
                    intent.putExtra("QyXkZh", items.get(position).getDate());
                    intent.putExtra("type", approveType);
                    startActivity(intent);
                }
            }
        });
    }

    private void setupSpringView() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 with an empty list. All three adapters are notified
                // because any one of them may be the adapter shown in mList.
                page = 1;
                items.clear();
                taxiAdapter.notifyDataSetChanged();
                entityAdapter.notifyDataSetChanged();
                companyAdapter.notifyDataSetChanged();
                loadByType();
            }

            @Override
            public void onLoadmore() {
                // Increments page before loading, so the parsers see page > 1 and append the new
                // records with valid false.
                page++;
                loadByType();
            }
        });
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
    }

    /**
     * Chooses the load method from approveType alone. The category does not matter here. It only
     * affects the filter chosen in initViews and which click handlers start an activity. A type
     * that matches no group sends no request.
     */
    private void loadByType() {
        if ("网约车受理审批".equalsIgnoreCase(approveType) || "网约车承办审批".equalsIgnoreCase(approveType) || "网约车办结审批".equalsIgnoreCase(approveType)) {
            loadTaxiList();
        } else if ("驾驶员受理审批".equalsIgnoreCase(approveType) || "驾驶员承办审批".equalsIgnoreCase(approveType) || "驾驶员办结审批".equalsIgnoreCase(approveType)) {
            loadDriverList();
        } else if ("个体许可受理审批".equalsIgnoreCase(approveType) || "个体许可承办审批".equalsIgnoreCase(approveType) || "个体许可办结审批".equalsIgnoreCase(approveType)) {
            loadPermitList();
        } else if ("客货运驾驶员受理审批".equals(approveType) || "客货运驾驶员承办审批".equals(approveType)
                || "客货运驾驶员办结审批".equals(approveType) || "危险品驾驶员受理审批".equals(approveType)
                || "危险品驾驶员承办审批".equals(approveType) || "危险品驾驶员办结审批".equals(approveType)) {
            // The six road transport driver types are matched exactly and all go to
            // loadFreightDriverList, whatever their stage.
            loadFreightDriverList();
        } else if ("网约平台变更受理审批".equalsIgnoreCase(approveType) || "网约平台变更承办审批".equalsIgnoreCase(approveType) || "网约平台变更办结审批".equalsIgnoreCase(approveType)) {
            loadPlatformChangeList();
        }
    }

    /**
     * Description : 广播，用于刷新列表
     */
    private class ReloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Resets paging and empties the shared list before the branch below decides whether to
            // reload.
            page = 1;
            if (items != null)
                items.clear();
            // Reloads only when the broadcast action is exactly "1". For other actions the list
            // stays cleared until a refresh or load-more.
            if (intent.getAction().equals("1")) {
                // Checks are made by substring, except for the driver types. Those use exact
                // equals because the road transport names also end in the same 驾驶员…审批 suffixes,
                // and they must fall through to the freight branch.
                if (approveType.contains("网约车")) {
                    loadTaxiList();
                } else if (approveType.equals("驾驶员受理审批") || approveType.equals("驾驶员承办审批") || approveType.equals("驾驶员办结审批")) {
                    loadDriverList();
                } else if (approveType.contains("个体许可")) {
                    loadPermitList();
                } else if (approveType.contains("网约平台变更")) {
                    loadPlatformChangeList();
                } else if (approveType.contains("客货运驾驶员") || approveType.contains("危险品驾驶员")) {
                    loadFreightDriverList();
                }
            }
        }
    }
}
