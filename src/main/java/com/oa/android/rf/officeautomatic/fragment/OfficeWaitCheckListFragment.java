/*
 * Shows a paged list of documents in a pull-to-refresh ListView, loaded from the server with
 * Volley. When the view is created, initParams reads the host activity's intent extras and picks
 * the account id, then loadList posts a page request through sendRequest. The reply comes back to
 * onResponse, which uses requestType to choose a parser. Each parser appends the parsed rows to
 * the shared items list, builds the adapter on the first reply and then refreshes the list. One
 * loading dialog is shown while a request is out and is dismissed when a reply is parsed or an
 * error is reported.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.app.Activity;
import android.content.Intent;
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

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.liaoinstan.springview.widget.SpringView;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.activity.ComeRegisterInfoActivity;
import com.oa.android.rf.officeautomatic.adapter.OfficeAdapter;
import com.oa.android.rf.officeautomatic.view.LoadingDialog;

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

public class OfficeWaitCheckListFragment extends Fragment{
    @BindView(R.id.listview)
    ListView mList;

    @BindView(R.id.springview)
    SpringView springView;

    private OfficeAdapter adapter;

    protected LoadingDialog loadingDialog;

    /**
     * Rows shown by the adapter. The adapter is built over this same list, so the parsers add to
     * it and then only call notifyDataSetChanged. It is cleared in onViewCreated before the first
     * load.
     */
    private List<OfficeListBean> items = new ArrayList<OfficeListBean>();

    /**
     * A value of 1 sends the reply to parseOtherItems and 2 sends it to parseWaitItems in
     * onResponse. It stays -1 until a request is built, and a reply that arrives then is ignored.
     */
    private int requestType = -1;
    private TUserInfo userInfo;
    private RequestQueue requestQueue;

    private String accountId;
    /**
     * Sent as the start and size parameters of each list request, beginning with page 1 and 10
     * rows.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * True until setupAdapter has run. While it is true, the next parsed reply creates the adapter
     * instead of only notifying it.
     */
    private boolean refreshing = true;

    /**
     * listType and incomingFlag come from the host activity's intent extras type and isLw. filter
     * is added to a request only when it is non-null and non-empty.
     */
    private String listType, incomingFlag, filter;
    /**
     * Binds the ListView and SpringView through ButterKnife and caches the session's user info;
     * initParams reads the user info again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_office_list, container, false);
        ButterKnife.bind(this, view);

        userInfo = SessionManager.getInstance().getUserInfo(getActivity());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Resetting the list and the refreshing flag makes a recreated view start from an empty
        // list and build a new adapter for its new ListView.
        items.clear();
        refreshing = true;

        initParams();
    }

    /**
     * Each request is tagged OfficeAutomatic, so the queue can address this fragment's requests by
     * that tag, for example with cancelAll.
     */
    private <T> void addToRequestQueue(Request<T> req) {
        req.setTag("OfficeAutomatic");
        getRequestQueue().add(req);
    }



    /**
     * Parses a page of incoming documents. On status success (any case), each element of data
     * becomes a row with code WjBh, date LrRq and title WjBt, added after the existing rows. Any
     * other status shows a toast saying that all data is already shown. On a JSONException the
     * stack trace is printed and the adapter and spring view are left as they were.
     */
    private void parseWaitItems(String response) {
        dismissLoading();

        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");

            if ("success".equalsIgnoreCase(status)) {
                List<OfficeListBean> list = new ArrayList<>();

                // data is read as a string and parsed again, so it may arrive as a JSON array or
                // as a string that holds one. A missing data key gives an empty string and so a
                // JSONException.
                JSONArray dataArray = new JSONArray(jsonObject.optString("data"));
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    OfficeListBean item = new OfficeListBean();
                    item.setCode(dataObject.optString("WjBh"));
                    item.setDate(dataObject.optString("LrRq"));
                    item.setTitle(dataObject.optString("WjBt"));
                    list.add(item);
                }

                items.addAll(list);
            } else {
                Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT).show();
            }

            // The first reply builds the adapter even when it has no rows, so adapter is non-null
            // by the time notifyDataSetChanged runs.
            if (refreshing) {
                setupAdapter();
            }
            adapter.notifyDataSetChanged();
            // Stops the SpringView's refresh or load-more animation once the list has been
            // updated.
            springView.onFinishFreshAndLoad();
        } catch (JSONException e) {e.printStackTrace();}
    }

    /**
     * Follows the same flow as parseWaitItems and is used for requestType 1. The only difference
     * is that the title comes from GwBt instead of WjBt.
     */
    private void parseOtherItems(String response) {
        dismissLoading();

        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");

            if ("success".equalsIgnoreCase(status)) {
                List<OfficeListBean> list = new ArrayList<OfficeListBean>();
                JSONArray dataArray = new JSONArray(jsonObject.optString("data"));
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    OfficeListBean item = new OfficeListBean();
                    item.setCode(dataObject.optString("WjBh"));
                    item.setDate(dataObject.optString("LrRq"));
                    item.setTitle(dataObject.optString("GwBt"));
                    list.add(item);
                }

                items.addAll(list);
            } else {
                Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT).show();
            }

            if (refreshing) {
                setupAdapter();
            }
            adapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
        } catch (JSONException e) {e.printStackTrace();}
    }

    /**
     * Creates the Volley queue on first use from the fragment's context, so the fragment must be
     * attached then. Later calls reuse the same queue.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        return requestQueue;
    }


    /**
     * Starts cls with the clicked row's code as the WjBh extra and WaitCheck as the type extra.
     * position indexes items, which the adapter shows in the same order.
     */
    private void openDetail(int position, Class<? extends Activity> cls) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra("WjBh", items.get(position).getCode());
        intent.putExtra("type", "WaitCheck");
        startActivity(intent);
    }
    /**
     * Only an isLw extra equal to 来文 (ignoring case) sets accountId to RFSwDj. Otherwise accountId
     * stays null and loadList sends nothing.
     */
    private void initParams() {
        userInfo = SessionManager.getInstance().getUserInfo(getActivity());

        listType = getActivity().getIntent().getStringExtra("type");
        incomingFlag = getActivity().getIntent().getStringExtra("isLw");
        if ("来文".equalsIgnoreCase(incomingFlag)) accountId = "RFSwDj";

        loadList();
    }

    /**
     * Returns without a request while accountId is null. Otherwise 来文 lists go to
     * requestIncomingList and all others to requestOrdinaryList.
     */
    private void loadList() {
        if (accountId == null) return;

        if ("来文".equalsIgnoreCase(incomingFlag)) {
            requestIncomingList();
        } else {
            requestOrdinaryList();
        }
    }

    /**
     * Posts a page request as form parameters. requestType is set to 2 before sending, so the
     * reply is parsed by parseWaitItems. An exception while building the request goes to onError
     * with a system-error prefix, which only dismisses the loading dialog.
     */
    private void requestIncomingList() {
        requestType = 2;
        String api = ApiUrls.pagerUrl(getActivity(), accountId);

        try {
            Map<String, String> params = new HashMap<>();
            params.put("start", String.valueOf(pageIndex));// 起始页
            params.put("size", String.valueOf(pageSize));// 页面大小
            params.put("order", "Lsh desc");
            if (filter != null && !"".equalsIgnoreCase(filter)) {
                params.put("filter", filter);
            }

            showLoading();
            sendRequest(Request.Method.POST, api, params);
        } catch (Exception e) {
            onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Sends the same parameters as requestIncomingList but sets requestType to 1, so the reply
     * goes to parseOtherItems.
     */
    private void requestOrdinaryList() {
        requestType = 1;
        String api = ApiUrls.pagerUrl(getActivity(), accountId);

        try {
            Map<String, String> params = new HashMap<>();
            params.put("start", String.valueOf(pageIndex));// 起始页
            params.put("size", String.valueOf(pageSize));// 页面大小

            if (filter != null && !"".equalsIgnoreCase(filter)) {
                params.put("filter", filter);
            }

            params.put("order", "Lsh desc");// 排序

            showLoading();
            sendRequest(Request.Method.POST, api, params);
        } catch (Exception e) {
            onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Clears refreshing first, so later pages only notify this adapter. A click on an item opens
     * ComeRegisterInfoActivity only when the list is 来文 and its type is 来文登记; any other click does
     * nothing.
     */
    private void setupAdapter() {
        refreshing = false;

        adapter = new OfficeAdapter(getActivity(), items);
        mList.setAdapter(adapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("来文".equalsIgnoreCase(incomingFlag)) {

                    if ("来文登记".equalsIgnoreCase(listType)) {
                        openDetail(position, ComeRegisterInfoActivity.class);
                    }
                }
            }
        });
    }


    /**
     * Wraps the call in a StringRequest whose getParams returns params, so Volley sends them as
     * the POST form body. The body is passed to onResponse, and errors go to onError with the
     * error's localized message.
     */
    public void sendRequest(final int method, final String api, final Map<String, String> params) {
        StringRequest request = new StringRequest(method, api, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                OfficeWaitCheckListFragment.this.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onError(error.getLocalizedMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        addToRequestQueue(request);
    }

    /**
     * Only dismisses the loading dialog; the message is not shown.
     */
    protected void onError(String message) { dismissLoading(); };

    /**
     * Dispatches on the requestType set by the most recently built request, so a reply is parsed
     * as the list that was last asked for.
     */
    protected void onResponse(String response) {
        if (requestType == 1) {
            parseOtherItems(response);
        } else if (requestType == 2) {
            parseWaitItems(response);
        }
    }

    /**
     * Keeps at most one dialog: it returns while one is held and creates nothing when the fragment
     * has no activity.
     */
    protected void showLoading() {
        if (loadingDialog != null) return;
        if (getActivity() != null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.show();
        }
    }

    /**
     * The field is cleared only when the dialog was showing. A held dialog that is not showing
     * stays in the field and stops showLoading from creating another.
     */
    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
