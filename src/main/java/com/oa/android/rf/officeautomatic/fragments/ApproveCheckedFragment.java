/*
 * Shows a list of records fetched page by page from a query endpoint, with pull-to-refresh and
 * load-more from a SpringView, and opens a details screen when a row is tapped. The hosting
 * activity's intent supplies "type" (kept as the title) and "state", and state picks the ZtIdx
 * filter sent with each request. getData posts the paging, filter and sort fields through Volley.
 * _onResponse then closes the loading dialog and setListData parses the rows into mListData, which
 * setAdapter shows. A broadcast with TaxiXycBjApproveActivity.ACTION resets to page 1 and reloads,
 * and onDestroy unregisters that receiver and cancels the queued requests.
 */
package com.oa.android.rf.officeautomatic.fragments;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.oa.android.rf.adapter.TaxiListAdapter;
import com.oa.android.rf.bean.TUserInfo;
import com.oa.android.rf.bean.TaxiListBean;
import com.oa.android.rf.officeautomatic.ApproveCheckedDeatilsActivity;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TaxiXycBjApproveActivity;
import com.oa.android.rf.service.LodingDialog;
import com.oa.android.rf.util.StoreMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveCheckedFragment extends Fragment {

    /**
     * Both views are assigned by ApproveCheckedFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView.
     */
    @BindView(R.id.listview)
    ListView mList;
    @BindView(R.id.springview)
    SpringView springView;
    /**
     * Non-null only while a dialog is showing. Overlapping requests therefore share one dialog,
     * and the first response to arrive closes it.
     */
    protected LodingDialog lodingDialog;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here changes what
     * the list shows after notifyDataSetChanged.
     */
    private List<TaxiListBean> mListData = new ArrayList<>();
    private TaxiListAdapter mAdapter;
    private RequestQueue mRequestQueue;
    /**
     * Page numbers start at 1. Refresh and the broadcast reset it, and load-more increments it.
     */
    private int pageIndex = 1;
    private int pageSize = 100;
    /**
     * Stays null when state is not 1, 2 or 3, and then no filter parameter is sent.
     */
    private String filter;
    private TUserInfo user;
    private NewsListReceiver receiver;
    /**
     * Defaults to -1 when the intent has no "state" extra.
     */
    private int state;
    private String title;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taxi_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        receiver = new NewsListReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(TaxiXycBjApproveActivity.ACTION);
        // Registered on the activity, so it must be unregistered in onDestroy or the activity
        // keeps a reference to this fragment's receiver.
        getActivity().registerReceiver(receiver, filter);
    }

    private void initData() {
        mAdapter = new TaxiListAdapter(getActivity(),mListData,"ysp");
        // The result is used without a null check in getData, so a stored member must exist before
        // this fragment loads.
        user = StoreMember.getInstance().getMember(getActivity());
        title = getActivity().getIntent().getStringExtra("type");
        state = getActivity().getIntent().getIntExtra("state",-1);
        // For example, state 2 sends the filter "ZtIdx>6" and state 3 sends "ZtIdx>7".
        if(state==1){
            filter = "ZtIdx>5";
        }else if(state==2){
            filter = "ZtIdx>6";
        }else if(state==3){
            filter = "ZtIdx>7";
        }
        // The first page is requested before the refresh listener is attached.
        getData();
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The page is reset and the old rows are cleared before fetching, so the new first
                // page replaces the old rows instead of being appended to them.
                pageIndex = 1;
                mListData.clear();
                getData();
            }

            @Override
            public void onLoadmore() {
                // The page is not rolled back if the request fails or returns nothing new, so the
                // next load-more asks for the page after that.
                pageIndex ++;
                getData();
            }
        });
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
    }

    private void getData(){
        showLodingDialog();
        // The account appears both in the path and as the "user" form field.
        String url = "http://www.oa-server.example:8080/zzhy/query/query_ex/pager/"+user.getAccount()+"/RFV_XyCl_Dfz.query";
        Map<String, String> map = new HashMap<>();
        try {
            map.put("page",String.valueOf(pageIndex));
            map.put("rows",String.valueOf(pageSize));
            // An empty filter string is treated like no filter.
            if(filter!=null&&!"".equalsIgnoreCase(filter)){
                map.put("filter",filter);
            }
            map.put("sort","Lsh desc");
            map.put("user",user.getAccount());
            // The request runs asynchronously, so the catch only covers building the parameters
            // and queueing the request, not the network call or its parsing.
            SendStringRequest(Request.Method.POST, url, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * getParams returns the caller's map, so Volley sends it as the form body of the POST. Success
     * goes to _onResponse; failure shows a toast, closes the dialog and stops the SpringView
     * indicator before calling _onError.
     */
    public void SendStringRequest(int method, String url, final Map<String, String> params) {
        StringRequest request = new StringRequest(method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        _onResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ApproveCheckedFragment", "错误原因：" + error.toString());
                Toast.makeText(getActivity(), "网络请求异常！", Toast.LENGTH_SHORT).show();
                closeLodingDialog();
                // Without this the refresh or load-more indicator would keep spinning after a
                // failed request.
                springView.onFinishFreshAndLoad();
                _onError(error.getLocalizedMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        addToRequestQueue(request);
    }

    /**
     * Empty hook that receives the error's localized message after the UI has already been reset.
     */
    protected void _onError(String error) {

    }

    protected void _onResponse(String response) {
        // The dialog is closed before parsing, so it closes even when the response is not valid
        // JSON.
        closeLodingDialog();
        setListData(response);
    }

    private void setListData(String response){
        try {
            JSONObject object = new JSONObject(response);
            // optInt gives 0 when "total" is missing, and such a response then appends nothing.
            int total = object.optInt("total");
            // "rows" is read as a string and parsed again. A missing key gives an empty string,
            // which makes JSONArray throw into the catch below.
            JSONArray array = new JSONArray(object.optString("rows"));
            // A rows array holding only one empty string is treated as no data and skipped without
            // a toast.
            if(!array.toString().equalsIgnoreCase("[\"\"]")){
                // Rows are appended only when total is non-zero and differs from the adapter's
                // count. For example, with total 30 and the adapter reporting 30, the toast "all
                // data shown" appears and nothing is added.
                if(total!=0&&total!=mAdapter.getCount()){
                    List<TaxiListBean> list = new ArrayList<>();
                    for(int i=0;i<array.length();i++){
                        JSONObject jsonObject = array.getJSONObject(i);
                        TaxiListBean taxiListBean = new TaxiListBean();
                        taxiListBean.setLsh(jsonObject.optString("Lsh"));
                        taxiListBean.setCph(jsonObject.optString("Cph"));
                        taxiListBean.setQyMc(jsonObject.optString("QyMc"));
                        taxiListBean.setSlRq(jsonObject.optString("SlRq"));
                        taxiListBean.setZtldx(jsonObject.optString("Ztldx"));
                        list.add(taxiListBean);
                    }
                    // Rows are added only after the whole loop succeeds, so a malformed element
                    // throws before anything is appended.
                    mListData.addAll(list);
                }else{
                    Toast.makeText(getActivity(),"已显示所有数据",Toast.LENGTH_SHORT).show();
                }
            }
            // Runs even when nothing was appended, so the SpringView indicator stops after every
            // parsed response.
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void setAdapter() {
        // The adapter and the click listener are set again on every response. The effect is the
        // same each time because the adapter wraps the same list.
        mList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        springView.onFinishFreshAndLoad();
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), ApproveCheckedDeatilsActivity.class);
                intent.putExtra("title",title);
                intent.putExtra("state",state);
                // The tapped position indexes mListData directly, so the list and the adapter must
                // stay in the same order.
                intent.putExtra("Cph",mListData.get(i).getCph());
                intent.putExtra("type","PassCheck");
                startActivity(intent);
            }
        });
    }

    private <T> void addToRequestQueue(Request<T> req) {
        // This tag is what cancelAll in onDestroy uses to find pending requests.
        req.setTag("OfficeAutomatic");
        getRequestQueue().add(req);
    }

    private RequestQueue getRequestQueue() {
        // The queue is created lazily on the first request, which needs the fragment to be
        // attached so getContext is non-null.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getContext());
        }
        return mRequestQueue;
    }

    protected void showLodingDialog() {
        // No dialog is created when one already exists or when the fragment is detached.
        if (lodingDialog == null&&getActivity()!=null) {
            lodingDialog = new LodingDialog(getActivity());
            lodingDialog.show();
        }
    }

    protected void closeLodingDialog() {
        if (lodingDialog != null && lodingDialog.isShowing()) {
            lodingDialog.dismiss();
            // Clearing the field lets the next showLodingDialog create a fresh dialog.
            lodingDialog = null;
        }
    }

    private class NewsListReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Behaves like pull-to-refresh: page 1, empty list, new request.
            pageIndex = 1;
            if (mListData != null) {
                mListData.clear();
            }
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(receiver!=null){
            getActivity().unregisterReceiver(receiver);
        }
        if (mRequestQueue != null) {
            // Cancelled Volley requests deliver no callbacks, so no response reaches this
            // fragment's views after it is destroyed.
            mRequestQueue.cancelAll("OfficeAutomatic");
        }
    }
}
