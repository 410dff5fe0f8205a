/*
 * Loads a paged list of office documents from a server with Volley and shows it in a
 * pull-to-refresh list. When the view is created, initData reads the "type" and "isLw" intent
 * extras and picks a query id. It then calls loadData, which starts either the incoming or the
 * outgoing loader. Each loader records a request type, shows a loading dialog and posts paging
 * parameters. The Volley listener passes the body to onResponse, which uses that request type to
 * pick the matching parser. The parsers append rows to the shared items list, build the adapter on
 * the first response and only notify it afterwards.
 */
package com.oa.android.rf.officeautomatic.fragment;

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
import com.oa.android.rf.officeautomatic.adapter.OfficeAdapter;
import com.oa.android.rf.officeautomatic.view.LoadingDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import app.bean.OfficeListBean;
import app.bean.TUserInfo;
import app.office.ApiUrls;
import app.office.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfficePassCheckListFragment extends Fragment {
    /**
     * The adapter gets this list itself, not a copy, so parsers append here and then notify the
     * adapter instead of rebuilding it.
     */
    private List<OfficeListBean> items = new ArrayList<>();
    private JSONObject params = new JSONObject();
    protected LoadingDialog loadingDialog;
    private RequestQueue requestQueue;
    /**
     * Set to 1 by the outgoing loader and 2 by the incoming one; onResponse ignores any other
     * value, so it must be set before the request is sent.
     */
    private int requestType = -1;
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Stays true until the first parse calls setupListView, which creates listAdapter and clears
     * this flag; the notifyDataSetChanged calls rely on that order.
     */
    private boolean isRefresh = true;
    private TUserInfo currentUser;
    @BindView(R.id.listview)
    ListView mList;
    @BindView(R.id.springview)
    SpringView springView;
    private OfficeAdapter listAdapter;
    private String queryId;
    private String type;
    private String filter;
    private String isIncoming;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_office_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fields outlive the view, so clearing here keeps a recreated view from showing earlier
        // rows twice. Resetting the flag makes the next response attach a new adapter to the new
        // ListView.
        items.clear();
        isRefresh = true;
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Cancelling by the tag set in addRequest stops Volley from delivering responses to
            // this destroyed fragment; nulling the queue lets getRequestQueue build a new one if
            // it is called again.
            requestQueue.cancelAll("OfficeAutomatic");
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Both loaders post through the same sendRequest callback, so the type stored by the most
     * recent loader decides which parser runs.
     */
    protected void onResponse(String s) {
        if (requestType == 1) {
            handleOutgoingResponse(s);
        } else if (requestType == 2) {
            handleIncomingResponse(s);
        }
    }


    protected void onError(String s) {
    }

    protected void showLoading() {
        // The null check keeps repeated loads from stacking dialogs, and the activity check skips
        // the dialog when the fragment is detached.
        if (loadingDialog == null && getActivity() != null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.show();
        }
    }

    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Nulling the field lets the next showLoading create a new dialog.
            loadingDialog = null;
        }
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Created lazily from getContext(), so the first request needs the fragment to be
            // attached.
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getContext());
        }
        return requestQueue;
    }

    private <T> void addRequest(Request<T> request) {
        request.setTag("OfficeAutomatic");
        getRequestQueue().add(request);
    }

    private void initData() {
        currentUser = SessionManager.getInstance()
                .getUserInfo(getActivity());
        type = getActivity()
                .getIntent()
                .getStringExtra("type");
        isIncoming = getActivity()
                .getIntent()
                .getStringExtra("isLw");
        // queryId is set only here, and loadData sends nothing while it is null.
        if ("来文".equalsIgnoreCase(isIncoming)) queryId = "RFV_Sw_Cx";
        loadData();
    }

    private void loadData() {
        if (queryId != null) {
            if ("来文".equalsIgnoreCase(isIncoming)) {
                loadIncomingList();
            } else {
                loadOutgoingList();
            }
        }
    }

    private void handleIncomingResponse(String response) {
        // The dialog is closed before parsing, so it goes away even if the body is not valid JSON.
        dismissLoading();
        try {
            JSONObject result = new JSONObject(response);
            // Any status other than "success" (compared case-insensitively) counts as no more data
            // and only shows the toast.
            boolean success = "success".equalsIgnoreCase(result.optString("status"));
            if (success) {
                List<OfficeListBean> tmpItems = new ArrayList<>();
                // data is read with optString and parsed again, so a missing key gives an empty
                // string, and new JSONArray then throws into the catch below.
                JSONArray ja = new JSONArray(result.optString("data"));
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jo = ja.getJSONObject(i);
                    OfficeListBean item = new OfficeListBean();
                    item.setCode(jo.optString("WjBh"));
                    item.setDate(jo.optString("LrRq"));
                    item.setTitle(jo.optString("WjBt"));
                    item.setStatus(jo.optString("Zt"));
                    tmpItems.add(item);
                }
                // For example, a page of 10 entries after an earlier page of 10 leaves 20 rows in
                // items.
                items.addAll(tmpItems);
            } else {
                Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT)
                        .show();
            }
            if (isRefresh) {
                setupListView();
            }
            listAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadIncomingList() {
        requestType = 2;
        // The incoming list always uses this fixed query id rather than the queryId field.
        String api = ApiUrls.pagerUrl(getActivity(), "RFV_Sw_Cx");
        try {
            // 发送请求参数
            Map<String, String> params = new HashMap<String, String>();
            params.put("start", String.valueOf(pageIndex));
            params.put("size", String.valueOf(pageSize));
            params.put("order", "Lsh desc");
            // The filter key is left out entirely when filter is null or empty.
            if (filter != null && !"".equalsIgnoreCase(filter)) {
                params.put("filter", filter);
            }
            showLoading();
            // Method 1 is Volley's POST, so these parameters go into the request body.
            sendRequest(1, api, params);
        } catch (Exception e) {
            onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    private void handleOutgoingResponse(String response) {
        try {
            JSONObject result = new JSONObject(response);
            boolean success = "success".equalsIgnoreCase(result.optString("status"));
            if (success) {
                List<OfficeListBean> tmpItems = new ArrayList<>();
                JSONArray ja = new JSONArray(result.optString("data"));
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jo = ja.getJSONObject(i);
                    OfficeListBean item = new OfficeListBean();
                    item.setCode(jo.optString("WjBh"));
                    item.setDate(jo.optString("LrRq"));
                    // Outgoing rows take their title from GwBt, while incoming rows use WjBt; the
                    // other three fields are the same.
                    item.setTitle(jo.optString("GwBt"));
                    item.setStatus(jo.optString("Zt"));
                    tmpItems.add(item);
                }
                items.addAll(tmpItems);
            } else {
                Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT)
                        .show();
            }
            if (isRefresh) {
                setupListView();
            }
            listAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
            dismissLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadOutgoingList() {
        requestType = 1;
        String api = ApiUrls.pagerUrl(getActivity(), queryId);
        try {
            // 发送请求参数
            Map<String, String> params = new HashMap<String, String>();
            params.put("start", String.valueOf(pageIndex));
            params.put("size", String.valueOf(pageSize));
            if (filter != null && !"".equalsIgnoreCase(filter)) {
                params.put("filter", filter);
            }
            params.put("order", "Lsh desc");
            showLoading();
            sendRequest(1, api, params);
        } catch (Exception e) {
            onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    private void setupListView() {
        isRefresh = false;
        // Because the adapter holds items by reference, each later addAll followed by
        // notifyDataSetChanged shows the new rows.
        listAdapter = new OfficeAdapter(getActivity(), items);
        mList.setAdapter(listAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("来文".equalsIgnoreCase(isIncoming)
                        && !"来文登记".equalsIgnoreCase(type)
                        && !"来文拟办".equalsIgnoreCase(type)
                        && !"领导签批".equalsIgnoreCase(type)
                        && !"分管领导签批".equalsIgnoreCase(type)
                        && !"科室办理".equalsIgnoreCase(type)) {
                    "来文落办".equalsIgnoreCase(type);
                }
            }
        });
    }

    public void sendRequest(int method, String url, final Map<String, String> paramMap) {
        StringRequest request = new StringRequest(method, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                OfficePassCheckListFragment.this.onResponse(response);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoading();
                // Ends the refresh or load-more state so the list doesn't stay waiting after a
                // failed request.
                springView.onFinishFreshAndLoad();
                Toast.makeText(getActivity(), "网络请求异常！", Toast.LENGTH_SHORT)
                        .show();
                onError(error.getLocalizedMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley reads this map for POST bodies and sends it form-encoded.
                return paramMap;
            }
        };
        // Goes through addRequest so the request carries the tag that onDestroy cancels.
        addRequest(request);
    }

}
