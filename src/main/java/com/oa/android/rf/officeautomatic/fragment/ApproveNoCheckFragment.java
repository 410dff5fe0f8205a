/*
 * Shows a paged list of records fetched by POST from the server's pager query, and opens a details
 * screen for a tapped record. onViewCreated runs initViews, which reads the session user and the
 * host activity's "type" and "state" extras, picks a status filter and issues the first fetchList.
 * Each reply passes through onResponse and parseResponse into the shared items list, which the
 * adapter shows and which is then posted on EventBus. Pull-to-refresh, load-more and a matching
 * broadcast reset or advance page before fetching again, and onDestroy cancels pending requests
 * and unregisters the receiver.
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
import com.oa.android.rf.officeautomatic.activity.ApproveNoCheckDeatilsActivity;
import com.oa.android.rf.officeautomatic.activity.TaxiXycBjApproveActivity;
import com.oa.android.rf.officeautomatic.adapter.TaxiListAdapter;
import com.oa.android.rf.officeautomatic.view.LoadingDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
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

public class ApproveNoCheckFragment extends Fragment {
    /**
     * The adapter is built over this same list, so changing it and calling notifyDataSetChanged is
     * how rows appear; refresh clears it and each accepted reply appends to it.
     */
    private List<InspectionRecord> items = new ArrayList<>();   // 列表数据
    private TaxiListAdapter adapter;

    private RequestQueue requestQueue;
    /**
     * Taken from the activity's "type" extra and passed on as the details screen's "title".
     */
    private String approveType;
    /**
     * Taken from the "state" extra, -1 when absent; values 1, 2 and 3 choose the filter, and the
     * value is forwarded to the details screen.
     */
    private int state;// 多个状态下使用
    /**
     * Set to the tapped row just before the details screen opens; -1 until the first such tap.
     */
    public int selectedPosition = -1; // Store selected item's position

    /**
     * One-based page number sent as "page"; refresh sets it back to 1 and load-more adds 1.
     */
    private int page = 1;
    private int pageSize = 100;
    /**
     * Stays null unless state is 1, 2 or 3, and is left out of the request while null or empty.
     */
    private String filter;
    private TUserInfo userInfo;

    @BindView(R.id.listview)
    ListView mList;
    @BindView(R.id.springview)
    SpringView springView;


    // 刷新发送广播刷新当前Fragment数据
    private RefreshReceiver refreshReceiver;// 广播接受者实例

    /**
     * Restarts from page 1 when a broadcast whose action is "1" arrives, clearing the rows first
     * so the reply does not pile onto old ones.
     */
    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("1")) {
                page = 1;
                if (items != null) {
                    items.clear();
                }
                fetchList();
            }
        }
    }


    /**
     * The shared tag lets onDestroy cancel every request this fragment queued with one cancelAll
     * call.
     */
    private <T> void addToRequestQueue(Request<T> req) {
        req.setTag("OfficeAutomatic");
        getRequestQueue().add(req);
    }

    /**
     * The URL is the pager query path plus the user's account plus "/RFV_XyCl_Dfz.query"; with
     * state 1 on page 2 the form fields are page=2, rows=100, filter=ZtIdx=5, sort=Lsh and
     * user=account. userInfo must be set first, which initViews does before its first call.
     */
    private void fetchList() {
        String url = ApiUrls.buildUrl(getActivity(), "query/query_ex/pager/") + userInfo.getAccount() + "/RFV_XyCl_Dfz.query";

        try {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(page));
            params.put("rows", String.valueOf(pageSize));
            if (filter != null && !"".equalsIgnoreCase(filter)) {
                params.put("filter", filter);
            }
            params.put("sort", "Lsh");
            params.put("user", userInfo.getAccount());

            showLoading();
            // Method 1 is Volley's POST, so params travel as the form body returned by getParams.
            sendRequest(1, url, params); // POST
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created lazily on first use, and again after onDestroy has stopped and dropped it.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        return requestQueue;
    }

    private void initViews() {
        // Not attached to the list here; bindAdapter attaches an adapter when the first reply
        // arrives.
        adapter = new TaxiListAdapter(getActivity(), items,"wsp");// 一级适配器绑定
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Held by the listener, so it remembers the last selected row between taps.
            int lastSelected = -1;

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Clearing every flag first leaves at most one selected row. Tapping row 2 twice:
                // the first tap marks it and stores 2, the second clears all and resets to -1,
                // leaving nothing selected.
                for (InspectionRecord item : items) {
                    item.setValid(false);
                }
                if (lastSelected != -1) {
                    if (lastSelected == position) {
                        // 如果当前选中的与之前的选中的相同，则移除选中
                        for (InspectionRecord item : items) {
                            item.setValid(false);
                        }
                        lastSelected = -1;
                    } else if (lastSelected != position) {
                        // 移除之前选中的
                        for (InspectionRecord item : items) {
                            item.setValid(false);
                        }
                        // 选中新的item并保存选中位置
                        InspectionRecord item = items.get(position);
                        item.setValid(true);
                        lastSelected = position;
                    }
                } else {
                    // 选中新的item并保存选中位置
                    InspectionRecord item = items.get(position);
                    item.setValid(true);
                    lastSelected = position;
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Read before fetchList, whose URL and "user" field need the account.
        this.userInfo = SessionManager.getInstance().getUserInfo(getActivity());
        approveType = getActivity().getIntent().getStringExtra("type");
        state = getActivity().getIntent().getIntExtra("state", -1);
        // 根据不同的状态做处理
        if (state == 1) {
            filter = "ZtIdx=5";
        } else if (state == 2) {
            filter = "ZtIdx=6";
        } else if (state == 3) {
            filter = "ZtIdx=7";
        }
        fetchList();
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1 with an emptied list, so the reply replaces the rows instead of
                // adding to them.
                page = 1;
                items.clear();
                fetchList();
            }

            @Override
            public void onLoadmore() {
                // Keeps the current rows; parseResponse appends the next page to them.
                page = page + 1;
                fetchList();
            }
        });
        // 加载动画
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
    }


    /**
     * A new adapter is attached only when the list has none, so later replies keep the same one;
     * the tap listener is set again on every call.
     */
    private void bindAdapter() {
        if (mList.getAdapter() == null) {
            adapter = new TaxiListAdapter(getActivity(), items,"wsp");// 一级适配器绑定
            mList.setAdapter(adapter);
        }
        // From here a tap opens the details screen; this replaces the selection-toggling listener
        // installed in initViews.
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                selectedPosition = position; // Update selected position
                Intent intent = new Intent(getActivity(), ApproveNoCheckDeatilsActivity.class);
                intent.putExtra("title", approveType);
                intent.putExtra("state", state);
                // position indexes items directly, and only the plate is sent to the details
                // screen, as "Cph".
                intent.putExtra("Cph", items.get(position).getPlate());
                intent.putExtra("type", "PassCheck");
                startActivity(intent);
            }
        });
    }

    /**
     * Expects a JSON object with "total" and "rows"; a missing or non-array "rows" makes the
     * JSONArray constructor throw, which is caught and printed, so nothing after it runs.
     */
    private void parseResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int total = jsonObject.optInt("total");
            JSONArray rowsArray = new JSONArray(jsonObject.optString("rows"));
            Toast toast;

            // A rows value holding a single empty string counts as no results.
            if (!rowsArray.toString().equalsIgnoreCase("[\"\"]")) {
                // Nothing is appended when total is 0 or equals the adapter's count. With 100 rows
                // per page and total 120: page 1 adds 100, page 2 adds 20, and a further load-more
                // sees a count of 120 and only shows the all-shown toast.
                if (total == 0 || total == adapter.getCount()) {
                    toast = Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    List<InspectionRecord> list = new ArrayList<>();
                    for (int i = 0; i < rowsArray.length(); i++) {
                        JSONObject rowObject = rowsArray.getJSONObject(i);
                        InspectionRecord record = new InspectionRecord();
                        record.setName(rowObject.optString("Lsh"));
                        record.setPlate(rowObject.optString("Cph"));
                        record.setType(rowObject.optString("QyMc"));
                        record.setOwner(rowObject.optString("SlRq"));
                        record.setContact(rowObject.optString("Ztldx"));
                        // Rows of the first page are marked valid; rows of later pages are not.
                        if (page == 1) {
                            record.setValid(true);// 设置默认选中的
                        } else {
                            record.setValid(false);
                        }
                        list.add(record);
                    }
                    items.addAll(list);
                }
            } else {
                toast = Toast.makeText(getActivity(), "没有查询结果", Toast.LENGTH_SHORT);
                toast.show();
            }

            // Runs on every branch, so the list gets its adapter even when the first reply is
            // empty.
            bindAdapter();
            adapter.notifyDataSetChanged();
            // Stops the header or footer animation; the same items list instance is then posted to
            // EventBus subscribers.
            springView.onFinishFreshAndLoad();
            // 发送事件
            EventBus.getDefault().post(items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The captured params map becomes the request's form fields, and both outcomes go back through
     * this fragment's callbacks.
     */
    public void sendRequest(int method, String url, final Map<String, String> params) {
        StringRequest req = new StringRequest(method, url,
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Routes through the overridable onResponse rather than parsing here.
                        ApproveNoCheckFragment.this.onResponse(response);
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Undoes what fetchList started, the loading dialog and the spring animation, then
                // hands the message to onRequestError.
                dismissLoading();
                springView.onFinishFreshAndLoad();
                Toast.makeText(getActivity(), "网络请求异常！", Toast.LENGTH_SHORT).show();
                onRequestError(error.getLocalizedMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };

        addToRequestQueue(req);
    }

    /**
     * Does nothing here; a subclass can override it to react to the error message.
     */
    protected void onRequestError(String errorMsg) {
    }

    protected void onResponse(String response) {
        // The dialog closes before parsing, so a parse failure still removes it.
        dismissLoading();
        parseResponse(response);
    }

    /**
     * Non-null only while a dialog is showing; showLoading creates one only when this is null, so
     * overlapping fetches share one dialog.
     */
    protected LoadingDialog loadingDialog;

    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Dropping the reference lets the next showLoading build a fresh dialog.
            loadingDialog = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taxi_list, container, false);
        // Fills mList and springView, which initViews needs once onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tagged requests are cancelled before the queue stops, so cancelled requests deliver no
        // replies to this fragment afterwards.
        if (requestQueue != null) {
            requestQueue.cancelAll("OfficeAutomatic");
            requestQueue.stop();
            requestQueue = null;
        }
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews needs the bound views and starts the first fetch; the receiver is registered
        // afterwards for TaxiXycBjApproveActivity.refreshAction.
        initViews();
        refreshReceiver = new RefreshReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(TaxiXycBjApproveActivity.refreshAction);
        getActivity().registerReceiver(refreshReceiver, intentFilter);
    }

    protected void showLoading() {
        // Skips when a dialog is already up or the fragment has no activity.
        if (loadingDialog == null && getActivity() != null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.show();
        }
    }
}
