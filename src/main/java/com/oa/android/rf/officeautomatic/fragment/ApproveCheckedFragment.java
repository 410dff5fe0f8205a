/*
 * Shows a paged list of already-approved inspection records loaded from the server with Volley,
 * and opens a record's details on tap. initData reads the user and the tab state, builds a filter,
 * starts the first load and wires pull-to-refresh and load-more. loadList posts the page request,
 * and the response passes through onResponse and parseResponse, which append rows to items and
 * call showList. items is shared by the adapter, the refresh handlers and the broadcast receiver,
 * and every reset clears it before reloading.
 */
package com.oa.android.rf.officeautomatic.fragment;

import app.office.ApiUrls;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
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
import com.oa.android.rf.officeautomatic.activity.ApproveCheckedDeatilsActivity;
import com.oa.android.rf.officeautomatic.activity.TaxiXycBjApproveActivity;
import com.oa.android.rf.officeautomatic.adapter.TaxiListAdapter;
import com.oa.android.rf.officeautomatic.view.LoadingDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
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

public class ApproveCheckedFragment extends Fragment {
    @BindView(R.id.listview)
    ListView mList;
    @BindView(R.id.springview)
    SpringView springView;


    /**
     * The adapter is built over the same list as items, and new rows appear once showList notifies
     * it.
     */
    private TaxiListAdapter adapter;
    private List<InspectionRecord> items = new ArrayList<>();

    /**
     * Stays null unless the tab state is 1, 2 or 3. A null filter means no filter parameter is
     * sent.
     */
    private String filter;
    /**
     * A 1-based page number sent with each request. It is reset to 1 on refresh and raised by one
     * on load-more.
     */
    private int page = 1;
    private int pageSize = 100;
    private TUserInfo user;
    private String type;
    private int state;
    private RefreshReceiver refreshReceiver;

    private RequestQueue requestQueue;
    protected LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taxi_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Cancels every request tagged "OfficeAutomatic" so no callback reaches this fragment after it
     * is gone, then stops the queue. The receiver registered in onViewCreated is unregistered
     * here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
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
        // initData must run after the view is bound, because it sets listeners on springView.
        initData();

        // Any broadcast with the approval screen's refresh action reloads this list from page 1.
        refreshReceiver = new RefreshReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(TaxiXycBjApproveActivity.refreshAction);
        getActivity().registerReceiver(refreshReceiver, filter);
    }

    private void initData() {
        // "ysp" tells the shared list adapter which screen it draws.
        adapter = new TaxiListAdapter(getActivity(), items, "ysp");//已审批页面

        user = SessionManager.getInstance().getUserInfo(getActivity());

        type = getActivity().getIntent().getStringExtra("type");

        // The state extra picks the status threshold: state 2 sends "ZtIdx > 6". A missing extra
        // gives -1 and leaves filter null.
        state = getActivity().getIntent().getIntExtra("state", -1);//当前tab状态
        if (state == 1) {
            filter = "ZtIdx > 5";
        } else if (state == 2) {
            filter = "ZtIdx > 6";
        } else if (state == 3) {
            filter = "ZtIdx > 7";
        }

        loadList();

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh empties items before the request, so the list is blank until the first
                // page returns.
                page = 1;
                items.clear();
                loadList();
            }

            @Override
            public void onLoadmore() {
                // Load-more keeps the existing rows and asks for the next page, and parseResponse
                // appends to them.
                page++;
                loadList();
            }
        });
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
    }

    /**
     * Runs after every parsed response, so the adapter and click listener are set again each time.
     * It also ends the header or footer animation.
     */
    private void showList() {
        mList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        springView.onFinishFreshAndLoad();
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                Intent intent = new Intent(getActivity(), ApproveCheckedDeatilsActivity.class);
                intent.putExtra("title", type);
                intent.putExtra("state", state);
                // The details screen is opened by plate number, together with the tab state and
                // the "PassCheck" type.
                intent.putExtra("Cph", items.get(position).getPlate());
                intent.putExtra("type", "PassCheck");//PassCheck 已审批

                startActivity(intent);
            }
        });
    }

    private void parseResponse(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            // total is the server's full row count; optInt gives 0 when it is missing.
            int total = jsonObject.optInt("total");
            JSONArray array = new JSONArray(jsonObject.optString("rows"));

            // a single empty string row means there is no data
            if (!array.toString().equalsIgnoreCase("[\"\"]")) {
                // Rows are appended only while total is non-zero and differs from the adapter's
                // count. With total 130 and 100 rows per page, once the adapter reports 130 rows,
                // a further load only shows the "all data shown" toast.
                if (total != 0 && total != adapter.getCount()) {
                    List<InspectionRecord> temp = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        // Server fields map onto setters with other names: Lsh to name, Cph to
                        // plate, QyMc to type, SlRq to owner, Ztldx to contact.
                        JSONObject object = array.getJSONObject(i);
                        InspectionRecord item = new InspectionRecord();
                        item.setName(object.optString("Lsh"));
                        item.setPlate(object.optString("Cph"));
                        item.setType(object.optString("QyMc"));
                        item.setOwner(object.optString("SlRq"));
                        item.setContact(object.optString("Ztldx"));

                        temp.add(item);
                    }
                    items.addAll(temp);

                } else {
                    Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT).show();
                }
            }

            showList();
        } catch (JSONException e) {
            // A body that is not valid JSON is only logged, and the list keeps its current rows.
            e.printStackTrace();
        }
    }

    private void loadList() {
        // The URL is the pager base path followed by the user's account and the query name.
        String url = ApiUrls.buildUrl(getActivity(), "query/query_ex/pager/") + user.getAccount() + "/RFV_XyCl_Dfz.query";

        try {
            Map<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(page));
            map.put("rows", String.valueOf(pageSize));
            // The filter parameter is added only when a tab filter was chosen.
            if (filter != null && !"".equalsIgnoreCase(filter))
                map.put("filter", filter + "D87BC232D35C71768A15876");
            map.put("sort", "Lsh");
            map.put("user", user.getAccount());

            showLoading();
            // Method 1 is Volley's POST, so the map is sent as the form body through getParams.
            requestPage(1, url, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The queue is created on first use, and created again if onDestroy has set it to null.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getContext());
        }
        return requestQueue;
    }

    /**
     * Every request gets the same tag so onDestroy can cancel them all at once.
     */
    private <T> void addToQueue(Request<T> req) {
        req.setTag("OfficeAutomatic");
        getRequestQueue().add(req);
    }

    public void requestPage(int method, String url, final Map<String, String> params) {
        StringRequest stringRequest = new StringRequest(method, url,
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        ApproveCheckedFragment.this.onResponse(response);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure a toast is shown, and onError closes the dialog and ends the
                        // spring animation, leaving items unchanged.
                        Log.d("ApproveCheckedFragment", "错误原因：" + error.toString());
                        Toast.makeText(getActivity(), "网络请求异常！", Toast.LENGTH_SHORT).show();
                        ApproveCheckedFragment.this.onError(error.getLocalizedMessage());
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
     * A second dialog is not created while one exists, and none is shown if the fragment has no
     * activity.
     */
    protected void showLoading() {
        if (loadingDialog == null && getActivity() != null) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.show();
        }
    }

    /**
     * Setting the field to null lets the next showLoading create a new dialog.
     */
    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void onResponse(String response) {
        hideLoading();
        parseResponse(response);
    }

    protected void onError(String message) {
        hideLoading();
        springView.onFinishFreshAndLoad();
    }

    /**
     * Resets paging and rows, then reloads, the same as a pull-to-refresh.
     */
    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            if (items != null) {
                items.clear();
            }
            loadList();
        }
    }
}
