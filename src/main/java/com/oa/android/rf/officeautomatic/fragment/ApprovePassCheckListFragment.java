/*
 * Shows a pull-to-refresh list of approval records for one approval type. The type and category
 * come from the host activity's intent. `initAdapters` reads the intent, picks a `ZtIdx` filter
 * clause and calls `dispatchLoad`. That routes to one of five `load*` methods, each of which sets
 * `requestType` and POSTs a paged query through a lazily built Volley queue. The shared
 * `onResponse` callback uses `requestType` to choose the matching `handle*Response`. The handler
 * parses the rows into `InspectionRecord`s, appends them to `dataList` and notifies the adapter;
 * on the first response it also installs the adapter and its item-click navigation. Refresh,
 * load-more and a registered broadcast receiver all reset or advance `pageNumber` and go back
 * through the same load path.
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
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liaoinstan.springview.widget.SpringView;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.activity.ApproveCompanyDetailActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveRoadDriverDetailActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiCarActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiCarDetailActivity;
import com.oa.android.rf.officeautomatic.adapter.CheckboxListAdapter;
import com.oa.android.rf.officeautomatic.adapter.CheckboxTaxiAdapter;
import com.oa.android.rf.officeautomatic.adapter.TaxiListAdapter;
import com.oa.android.rf.officeautomatic.view.LoadingDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import app.bean.InspectionRecord;
import app.bean.TUserInfo;
import app.office.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be attached to an activity whose intent carries the `type` and `isSl` extras, because
 * `initAdapters` reads both and every load path branches on them.
 */
public class ApprovePassCheckListFragment extends Fragment {
    @BindView(R.id.mList)
    ListView mList;
    @BindView(R.id.springView)
    SpringView springView;
    /**
     * Stays null unless `initAdapters` matches the category and approval type, and a null or empty
     * clause means no `filter` parameter is sent.
     */
    private String filterClause;
    private String category;
    protected LoadingDialog progressDialog;
    private TaxiListAdapter taxiAdapter;
    /**
     * The same list instance is handed to all three adapters, so handlers change it in place and
     * then call `notifyDataSetChanged` on whichever adapter is showing.
     */
    private List<InspectionRecord> dataList = new ArrayList<>();

    private CheckboxTaxiAdapter entityAdapter;
    private CheckboxListAdapter platformAdapter;

    /**
     * The receiver is registered for this action in `onViewCreated`, but its `onReceive` reloads
     * only when the action string equals "1".
     */
    public static final String REFRESH_ACTION = ApproveTaxiCarActivity.refreshAction;
    private RefreshReceiver refreshReceiver;
    /**
     * Written by each `load*` method and read by `onResponse` to route the reply, so a response
     * goes to the handler of the most recent load call: 1 car lease, 2 training, 3 permit, 4
     * verify, 5 platform change.
     */
    private int requestType = -1;
    /**
     * One-based page index: refresh and the broadcast receiver reset it to 1, and load-more
     * increments it before reloading.
     */
    private int pageNumber = 1;
    /**
     * Rows requested per page; page 2 with this size asks for rows 101 to 200 of the sorted
     * result.
     */
    private int pageSize = 100;
    private RequestQueue requestQueue;
    private TUserInfo userInfo;
    private String approveType;
    /**
     * True until the first successful parse, which calls a `show*` method that clears it. Later
     * responses only notify the adapter that is already set.
     */
    private boolean firstLoad = true;

    /**
     * 网约平台变更审批列表
     */
    private void loadPlatformChangeList() {
        // Tags the request so `onResponse` sends the reply to `handlePlatformChangeResponse`. The
        // user name appears both in the URL path and as the `user` form parameter.
        requestType = 5;
        String url = ApiUrls.buildUrl(getActivity(), "query/query_ex/pager/") + userInfo.getUserName() + "/RFWyQyBg.query";

        try {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(pageNumber));
            params.put("rows", String.valueOf(pageSize));
            // The fixed suffix is appended unchanged to the clause before it is sent.
            if (filterClause != null && !"".equalsIgnoreCase(filterClause))
                params.put("filter", filterClause + "D87BC232D35C71768A15876");
            params.put("sort", "Lsh desc");
            params.put("user", userInfo.getUserName());

            // The dialog is shown before the request is queued; every success handler and
            // `onRequestError` dismisses it.
            showProgress();
            sendListRequest(1, url, params);
        } catch (Exception e) {
            onRequestError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 个体许可审批列表
     */
    private void loadPermitList() {
        // Routes the reply to `handlePermitResponse`; the parameters match the platform query
        // except for the query name in the URL.
        requestType = 3;
        String url = ApiUrls.buildUrl(getActivity(), "query/query_ex/pager/") + userInfo.getUserName() + "/RFV_QyXk_Gt.query";

        try {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(pageNumber));
            params.put("rows", String.valueOf(pageSize));
            if (filterClause != null && !"".equalsIgnoreCase(filterClause))
                params.put("filter", filterClause + "D87BC232D35C71768A15876");
            params.put("sort", "Lsh desc");
            params.put("user", userInfo.getUserName());

            showProgress();
            sendListRequest(1, url, params);
        } catch (Exception e) {
            onRequestError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 驾驶员审批列表
     */
    private void loadTrainingApplyList() {
        // Routes the reply to `handleTrainingResponse`, and unlike the other queries this one
        // sorts on `KsRq` descending.
        requestType = 2;
        String url = ApiUrls.buildUrl(getActivity(), "query/query_ex/pager/") + userInfo.getUserName() + "/RFV_PxXy_Sp.query";

        try {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(pageNumber));
            params.put("rows", String.valueOf(pageSize));
            if (filterClause != null && !"".equalsIgnoreCase(filterClause))
                params.put("filter", filterClause + "D87BC232D35C71768A15876");
            params.put("sort", "KsRq desc");
            params.put("user", userInfo.getUserName());

            showProgress();
            sendListRequest(1, url, params);
        } catch (Exception e) {
            onRequestError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 道路运政驾驶人审批流程
     */
    private void loadVerifyList() {
        // Used for both the passenger/freight and hazardous-goods driver types; the reply goes to
        // `handleVerifyResponse`.
        requestType = 4;
        String url = ApiUrls.buildUrl(getActivity(), "query/query_ex/pager/") + userInfo.getUserName() + "/RFV_PxXy_YzDfz.query";

        try {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(pageNumber));
            params.put("rows", String.valueOf(pageSize));
            if (filterClause != null && !"".equalsIgnoreCase(filterClause))
                params.put("filter", filterClause + "D87BC232D35C71768A15876");
            params.put("sort", "Lsh desc");
            params.put("user", userInfo.getUserName());

            showProgress();

            sendListRequest(1, url, params);
        } catch (Exception e) {
            onRequestError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 网约车流程
     */
    private void loadCarLeaseList() {
        // Routes the reply to `handleCarLeaseResponse`, and results are sorted by `SlRq`
        // descending.
        requestType = 1;
        String url = ApiUrls.buildUrl(getActivity(), "query/query_ex/pager/") + userInfo.getUserName() + "/RFV_WyCl_Sp.query";
        try {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(pageNumber));
            params.put("rows", String.valueOf(pageSize));
            if (filterClause != null && !"".equalsIgnoreCase(filterClause))
                params.put("filter", filterClause + "D87BC232D35C71768A15876");
            params.put("sort", "SlRq desc");
            params.put("user", userInfo.getUserName());

            showProgress();
            sendListRequest(1, url, params);
        } catch (Exception e) {
            onRequestError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Installs the taxi adapter and its click handler once, from the first car-lease response.
     */
    private void showTaxiList() {
        firstLoad = false;
        mList.setAdapter(taxiAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent detailIntent;

                // Taps open a detail screen only for the taxi category; in any other category the
                // tap does nothing.
                if ("客运出租".equalsIgnoreCase(category)) {
                    detailIntent = new Intent(getActivity(), ApproveTaxiCarDetailActivity.class);
                    // `getPlate` holds the `Cph` value that `handleCarLeaseResponse` copied from
                    // the row.
                    detailIntent.putExtra("Cph", dataList.get(position).getPlate());
                    detailIntent.putExtra("type", "wyc");
                    startActivity(detailIntent);
                }
            }
        });
    }

    /**
     * Installs the platform adapter from the first platform-change response.
     */
    private void showPlatformList() {
        firstLoad = false;
        mList.setAdapter(platformAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent detailIntent;
                if ("客运出租".equalsIgnoreCase(category)) {
                    detailIntent = new Intent(getActivity(), ApproveCompanyDetailActivity.class);
                    // The record's name and date fields carry `Lsh` and `QyXkZh`, as filled by
                    // `handlePlatformChangeResponse`, so the extras are passed back under their
                    // original keys.
                    detailIntent.putExtra("Lsh", dataList.get(position).getName());
                    detailIntent.putExtra("QyXkZh", dataList.get(position).getDate());
                    detailIntent.putExtra("type", "已审批详情");
                    startActivity(detailIntent);
                }
            }
        });
    }

    /**
     * Used by the permit handler, where `getPlate` carries the row's `Cph`.
     */
    private void showEntityList() {
        firstLoad = false;
        mList.setAdapter(entityAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent detailIntent;
                if ("客运出租".equalsIgnoreCase(category)) {
                    detailIntent = new Intent(getActivity(), ApproveTaxiCarDetailActivity.class);
                    detailIntent.putExtra("Cph", dataList.get(position).getPlate());
                    detailIntent.putExtra("type", "entity");
                    startActivity(detailIntent);
                }
            }
        });
    }

    /**
     * Shared by the training and verify handlers; both put `PxZh` into the record's status field,
     * which is what the click passes on.
     */
    private void showDriverList() {
        firstLoad = false;
        mList.setAdapter(entityAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent detailIntent;
                if ("客运出租".equalsIgnoreCase(category)) {
                    detailIntent = new Intent(getActivity(), ApproveTaxiCarDetailActivity.class);
                    detailIntent.putExtra("PxZh", dataList.get(position).getStatus());
                    detailIntent.putExtra("type", "jsy");
                    startActivity(detailIntent);
                } else if ("道路运政".equalsIgnoreCase(category)) {
                    detailIntent = new Intent(getActivity(), ApproveRoadDriverDetailActivity.class);
                    detailIntent.putExtra("PxZh", dataList.get(position).getStatus());
                    // The `type` extra is set only when the approval type names one of these two
                    // driver kinds; otherwise the detail activity starts without it.
                    if (approveType.contains("客货运驾驶员")) {
                        detailIntent.putExtra("type", "khyjsy");
                    } else if (approveType.contains("危险品驾驶员")) {
                        detailIntent.putExtra("type", "wxpjsy");
                    }
                    startActivity(detailIntent);
                }
            }
        });
    }

    /**
     * Handles the refresh broadcast registered in `onViewCreated` by restarting from page 1 with
     * an empty list, then reloading the current approval type.
     */
    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The reset happens before the action check, so any delivered broadcast clears the
            // list even when no branch reloads it.
            pageNumber = 1;
            if (dataList != null)
                dataList.clear();
            String action = intent.getAction();
            // The branches run in order, and the `startsWith("驾驶员")` test keeps the
            // passenger/freight and hazardous-goods driver types, which only contain that word,
            // out of the training branch.
            if (action.equals("1") && approveType.contains("网约车")) {
                loadCarLeaseList();
            } else if (action.equals("1") && approveType.startsWith("驾驶员")) {
                loadTrainingApplyList();
            } else if (action.equals("1") && approveType.contains("个体许可")) {
                loadPermitList();
            } else if (action.equals("1") && approveType.contains("客货运驾驶员") || action.equals("1") && approveType.contains("危险品驾驶员")) {
                loadVerifyList();
            } else if (action.equals("1") && approveType.contains("网约平台变更")) {
                loadPlatformChangeList();
            }
        }
    }

    /**
     * The tag must match the one `onDestroy` passes to `cancelAll`, so pending requests are
     * dropped when the fragment is destroyed.
     */
    private <T> void enqueueRequest(Request<T> req) {
        req.setTag("OfficeAutomatic");
        getRequestQueue().add(req);
    }

    /**
     * Parses `total` and `rows` from the reply and appends one record per row, unless rows is
     * empty or the adapter already reports the full total. A `JSONException` is only printed, so
     * the dialog is gone but the spring view is not finished.
     */
    private void handlePlatformChangeResponse(String response) {
        dismissProgress();
        try {
            JSONObject object = new JSONObject(response);
            int total = object.optInt("total");
            JSONArray jsonArray = new JSONArray(object.optString("rows"));

            Toast toast;

            // A `rows` array holding only one empty string means no matches, and this handler
            // alone shows a "no results" toast for it.
            if (jsonArray.toString().equalsIgnoreCase("[\"\"]")) {
                toast = Toast.makeText(getActivity(), "没有查询结果", Toast.LENGTH_SHORT);
                toast.show();
            } else if (total == 0 || total == platformAdapter.getCount()) {
                toast = Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                List<InspectionRecord> records = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject val1 = jsonArray.getJSONObject(i);

                    InspectionRecord record1 = new InspectionRecord();
                    record1.setName(val1.optString("Lsh"));
                    record1.setTicket(val1.optString("Xh"));
                    record1.setType(val1.optString("QyMc"));
                    record1.setDate(val1.optString("QyXkZh"));
                    record1.setNote(val1.optString("BgLx"));
                    record1.setContact(val1.optString("Ztldx"));

                    // Only rows from the first page are marked valid; rows from later pages are
                    // not.
                    if (pageNumber == 1)
                        record1.setValid(true);
                    else
                        record1.setValid(false);

                    records.add(record1);
                }
                dataList.addAll(records);
            }
            // The list view's adapter and click listener are set only on the first response, while
            // notify and finishing the spring view run on every successful parse.
            if (firstLoad) showPlatformList();
            platformAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the platform handler, but an empty `rows` marker passes silently with no toast,
     * and records keep plate, company, licence number and ID fields.
     */
    private void handlePermitResponse(String response) {
        dismissProgress();
        try {
            JSONObject object = new JSONObject(response);
            int total = object.optInt("total");
            JSONArray jsonArray = new JSONArray(object.optString("rows"));

            if (!jsonArray.toString().equalsIgnoreCase("[\"\"]")) {
                // `entityAdapter` is compared here and by the training and verify handlers, since
                // all three display through it.
                if (total == 0 || total == entityAdapter.getCount()) {
                    Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT).show();
                } else {
                    List<InspectionRecord> records = new ArrayList<>();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject val1 = jsonArray.getJSONObject(i);

                        InspectionRecord record1 = new InspectionRecord();
                        record1.setName(val1.optString("Lsh"));
                        record1.setPlate(val1.optString("Cph"));
                        record1.setType(val1.optString("QyMc"));
                        record1.setDate(val1.optString("QyXkZh"));
                        record1.setRemark(val1.optString("FrSfZh"));
                        record1.setContact(val1.optString("Ztldx"));

                        records.add(record1);
                    }
                    dataList.addAll(records);
                }
            }

            if (firstLoad) showEntityList();
            entityAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills name, driver name, ID number, `PxZh` and status index for each row, and installs the
     * driver list on first load.
     */
    private void handleTrainingResponse(String response) {
        dismissProgress();
        try {
            JSONObject object = new JSONObject(response);
            int total = object.optInt("total");
            JSONArray jsonArray = new JSONArray(object.optString("rows"));

            if (!jsonArray.toString().equalsIgnoreCase("[\"\"]")) {
                if (total == 0 || total == entityAdapter.getCount()) {
                    Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT).show();
                } else {
                    List<InspectionRecord> records = new ArrayList<>();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject val1 = jsonArray.getJSONObject(i);

                        InspectionRecord record1 = new InspectionRecord();
                        record1.setName(val1.optString("Lsh"));
                        record1.setAddress(val1.optString("SjName"));
                        record1.setRoute(val1.optString("SfZh"));
                        record1.setStatus(val1.optString("PxZh"));
                        record1.setContact(val1.optString("Ztldx"));

                        records.add(record1);
                    }
                    dataList.addAll(records);
                }
            }

            if (firstLoad) showDriverList();
            entityAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps fields exactly as `handleTrainingResponse` does and also displays through
     * `showDriverList` and `entityAdapter`.
     */
    private void handleVerifyResponse(String response) {
        dismissProgress();
        try {
            JSONObject object = new JSONObject(response);
            int total = object.optInt("total");
            JSONArray jsonArray = new JSONArray(object.optString("rows"));

            if (!jsonArray.toString().equalsIgnoreCase("[\"\"]")) {
                if (total == 0 || total == entityAdapter.getCount()) {
                    Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT).show();
                } else {
                    List<InspectionRecord> records = new ArrayList<>();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject val1 = jsonArray.getJSONObject(i);

                        InspectionRecord record1 = new InspectionRecord();
                        record1.setName(val1.optString("Lsh"));
                        record1.setAddress(val1.optString("SjName"));
                        record1.setRoute(val1.optString("SfZh"));
                        record1.setStatus(val1.optString("PxZh"));
                        record1.setContact(val1.optString("Ztldx"));

                        records.add(record1);
                    }
                    dataList.addAll(records);
                }
            }

            if (firstLoad) showDriverList();
            entityAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the Volley queue on first use; `onDestroy` stops it and sets it back to null, so a
     * later call would build a new one.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        return requestQueue;
    }

    /**
     * Maps `SlRq` into the owner field and compares `total` with the taxi adapter's count before
     * appending.
     */
    private void handleCarLeaseResponse(String response) {
        dismissProgress();
        try {
            JSONObject object = new JSONObject(response);
            int total = object.optInt("total");
            JSONArray jsonArray = new JSONArray(object.optString("rows"));

            if (!jsonArray.toString().equalsIgnoreCase("[\"\"]")) {
                if (total == 0 || total == taxiAdapter.getCount()) {
                    Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT).show();
                } else {
                    List<InspectionRecord> records = new ArrayList<>();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject val1 = jsonArray.getJSONObject(i);

                        InspectionRecord record1 = new InspectionRecord();
                        record1.setName(val1.optString("Lsh"));
                        record1.setPlate(val1.optString("Cph"));
                        record1.setType(val1.optString("QyMc"));
                        record1.setOwner(val1.optString("SlRq"));
                        record1.setContact(val1.optString("Ztldx"));
                        records.add(record1);
                    }
                    dataList.addAll(records);
                }
            }

            if (firstLoad) showTaxiList();
            taxiAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds all three adapters before any request is sent, because the response handlers and the
     * refresh listener reference each of them.
     */
    private void initAdapters() {
        taxiAdapter = new TaxiListAdapter(getActivity(), dataList, "ysp");
        entityAdapter = new CheckboxTaxiAdapter(getActivity(), dataList, "ysp");
        platformAdapter = new CheckboxListAdapter(getActivity(), dataList, "ysp");

        // Reads the session user used in every query URL, then the approval type and category from
        // the activity intent.
        userInfo = SessionManager.getInstance().getUserInfo(getActivity());
        approveType = getActivity().getIntent().getStringExtra("type");
        category = getActivity().getIntent().getStringExtra("isSl");

        // Each known category and type pair gets its own `ZtIdx` threshold, and road-transport
        // pairs also include or exclude the `PxLb` value. Unmatched pairs leave the filter null.
        if ("客运出租".equalsIgnoreCase(category)) {
            if ("网约车受理审批".equalsIgnoreCase(approveType)) {
                filterClause = "ZtIdx > 3";
            } else if ("驾驶员受理审批".equalsIgnoreCase(approveType)) {
                filterClause = "ZtIdx > 7";
            } else if ("个体许可受理审批".equalsIgnoreCase(approveType)) {
                filterClause = "ZtIdx > 1";
            } else if ("网约车承办审批".equalsIgnoreCase(approveType)) {
                filterClause = "ZtIdx > 4";
            } else if ("驾驶员承办审批".equalsIgnoreCase(approveType)) {
                filterClause = "ZtIdx > 10";
            } else if ("个体许可承办审批".equalsIgnoreCase(approveType)) {
                filterClause = "ZtIdx > 2";
            } else if ("网约车办结审批".equalsIgnoreCase(approveType)) {
                filterClause = "ZtIdx > 5";
            } else if ("驾驶员办结审批".equalsIgnoreCase(approveType)) {
                filterClause = "ZtIdx > 11";
            } else if ("个体许可办结审批".equalsIgnoreCase(approveType)) {
                filterClause = "ZtIdx > 3";
            } else if ("网约平台变更受理审批".equalsIgnoreCase(approveType)) {
                filterClause = "BgLx<>'补证' and ZtIdx>0";
            } else if ("网约平台变更承办审批".equalsIgnoreCase(approveType)) {
                filterClause = "BgLx<>'补证' and ZtIdx>21";
            } else if ("网约平台变更办结审批".equalsIgnoreCase(approveType)) {
                filterClause = "BgLx<>'补证' and ZtIdx>22";
            }
        } else if ("道路运政".equalsIgnoreCase(category)) {
            if ("客货运驾驶员受理审批".equalsIgnoreCase(approveType)) {
                filterClause = "ZtIdx > 8 and PxLb <> '危运'";
            } else if ("危险品驾驶员受理审批".equalsIgnoreCase(approveType)) {
                filterClause = "ZtIdx > 8 and PxLb = '危运'";
            } else if ("客货运驾驶员承办审批".equalsIgnoreCase(approveType)) {
                filterClause = "ZtIdx > 21 and PxLb <> '危运'";
            } else if ("危险品驾驶员承办审批".equalsIgnoreCase(approveType)) {
                filterClause = "ZtIdx > 21 and PxLb = '危运'";
            } else if ("客货运驾驶员办结审批".equalsIgnoreCase(approveType)) {
                filterClause = "ZtIdx > 22 and PxLb <> '危运'";
            } else if ("危险品驾驶员办结审批".equalsIgnoreCase(approveType)) {
                filterClause = "ZtIdx > 22 and PxLb = '危运'";
            }
        }
        // Starts the first page load straight after setup; `dispatchLoad` does nothing when the
        // type matches none of its lists.
        dispatchLoad();
    }

    /**
     * Wires pull-down to reload page 1 from an empty list and pull-up to fetch the next page, both
     * through `dispatchLoad`.
     */
    private void setupSpringView() {
        springView.setListener(new SpringView.OnFreshListener() {
            // pull to refresh: reload from the first page
            @Override
            public void onRefresh() {
                // All three adapters are notified because any of them might be the one on screen.
                pageNumber = 1;
                dataList.clear();
                taxiAdapter.notifyDataSetChanged();
                entityAdapter.notifyDataSetChanged();
                platformAdapter.notifyDataSetChanged();
                dispatchLoad();
            }

            // load the next page
            @Override
            public void onLoadmore() {
                // The page number rises before the request; a page that adds nothing still leaves
                // it advanced.
                pageNumber++;
                dispatchLoad();
            }
        });
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
    }

    /**
     * Maps each of the fifteen known approval types to its loader, three per flow except six for
     * the road-transport drivers, which match exactly.
     */
    private void dispatchLoad() {
        if ("网约车受理审批".equalsIgnoreCase(approveType) ||
                "网约车承办审批".equalsIgnoreCase(approveType) ||
                "网约车办结审批".equalsIgnoreCase(approveType)) {
            loadCarLeaseList();
        } else if ("驾驶员受理审批".equalsIgnoreCase(approveType) ||
                "驾驶员承办审批".equalsIgnoreCase(approveType) ||
                "驾驶员办结审批".equalsIgnoreCase(approveType)) {
            loadTrainingApplyList();
        } else if ("个体许可受理审批".equalsIgnoreCase(approveType) ||
                "个体许可承办审批".equalsIgnoreCase(approveType) ||
                "个体许可办结审批".equalsIgnoreCase(approveType)) {
            loadPermitList();
        } else if ("客货运驾驶员受理审批".equals(approveType) ||
                "客货运驾驶员承办审批".equals(approveType) ||
                "客货运驾驶员办结审批".equals(approveType)||
                "危险品驾驶员受理审批".equals(approveType) ||
                "危险品驾驶员承办审批".equals(approveType) ||
                "危险品驾驶员办结审批".equals(approveType)) {
            loadVerifyList();
        } else if ("网约平台变更受理审批".equalsIgnoreCase(approveType) ||
                "网约平台变更承办审批".equalsIgnoreCase(approveType) ||
                "网约平台变更办结审批".equalsIgnoreCase(approveType)) {
            loadPlatformChangeList();
        }
    }

    /**
     * Creates and shows a dialog only when none exists and the fragment is attached, so
     * overlapping loads share one dialog.
     */
    protected void showProgress() {
        if (progressDialog == null && getActivity() != null) {
            progressDialog = new LoadingDialog(getActivity());
            progressDialog.show();
        }
    }

    /**
     * Sends a Volley string request; method 1 is `Request.Method.POST`, so `params` travel as form
     * fields returned from `getParams`.
     */
    public void sendListRequest(int method, String url, Map<String, String> params) {
        StringRequest request = new StringRequest(method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ApprovePassCheckListFragment.this.onResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure shows a toast and then goes to `onRequestError`, which
                        // ends the progress and spring animations.
                        Toast.makeText(getActivity(), "网络请求异常！", Toast.LENGTH_SHORT).show();
                        onRequestError(error.getLocalizedMessage());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };

        enqueueRequest(request);
    }

    /**
     * `msg` is not used: the method only dismisses the dialog and finishes the spring view.
     */
    protected void onRequestError(String msg) {
        dismissProgress();
        springView.onFinishFreshAndLoad();
    }

    /**
     * Routes a successful reply by the `requestType` set in the last load; any other value,
     * including the initial -1, drops the reply.
     */
    protected void onResponse(String response) {
        if (requestType == 1) {
            handleCarLeaseResponse(response);
        } else if (requestType == 2) {
            handleTrainingResponse(response);
        } else if (requestType == 3) {
            handlePermitResponse(response);
        } else if (requestType == 4) {
            handleVerifyResponse(response);
        } else if (requestType == 5) {
            handlePlatformChangeResponse(response);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taxi_list, container, false);
        // Binds `mList` and `springView` before `onViewCreated` runs, which matters because setup
        // and the response handlers use both.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests carrying the tag that `enqueueRequest` sets, then stops and discards
        // the queue.
        if (requestQueue != null) {
            requestQueue.cancelAll("OfficeAutomatic");
            requestQueue.stop();
            requestQueue = null;
        }
        if (refreshReceiver != null) {
            // Unregisters the receiver from the activity that `onViewCreated` registered it on.
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Adapters and the first load come before the spring listener, but responses arrive later
        // through Volley, so the view is fully wired by then.
        initAdapters();
        setupSpringView();

        // The receiver is registered on the host activity, so it can deliver while this fragment
        // exists.
        refreshReceiver = new RefreshReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(REFRESH_ACTION);
        getActivity().registerReceiver(refreshReceiver, filter);
    }

    protected void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Clearing the field lets the next `showProgress` create a fresh dialog.
            progressDialog = null;
        }
    }
}
