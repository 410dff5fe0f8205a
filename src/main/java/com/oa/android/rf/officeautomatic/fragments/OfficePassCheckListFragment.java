/*
 * Shows a paged list of documents fetched from the server by POST, in a ListView wrapped by a
 * SpringView. When the view is created, the activity's intent extras "type" and "isLw" are read,
 * and selectType picks a request builder. That builder records searchType, shows a loading dialog
 * and queues a Volley StringRequest tagged "OfficeAutomatic". The success callback uses searchType
 * to choose a parser, which appends rows to mListData, creates the adapter on the first reply and
 * finishes the SpringView. Page state in mPageNum, mPageSize and mListData is shared by the
 * builders, the parsers and the refresh listener.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.oa.android.rf.adapter.OfficeListAdapter;
import com.oa.android.rf.bean.OfficeListBean;
import com.oa.android.rf.bean.TUserInfo;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.service.LodingDialog;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfficePassCheckListFragment extends Fragment {

    @BindView(R.id.listview)
    ListView mList;
    @BindView(R.id.springview)
    SpringView springView;
    /**
     * Rows backing the adapter. The adapter is built over this same list, so it is cleared and
     * appended in place and never replaced.
     */
    private List<OfficeListBean> mListData = new ArrayList<>();
    /**
     * Created lazily by getRequestQueue and released in onDestroy.
     */
    private RequestQueue mRequestQueue;
    private OfficeListAdapter mAdapter;
    /**
     * view names the server view to query. It is assigned only when isLw equals "来文"; while it is
     * null, selectType sends nothing.
     */
    private String view, type, isLw, zt;
    private int ztIdx, ztIdx2;
    private JSONObject filter1 = new JSONObject();
    protected LodingDialog lodingDialog;
    private TUserInfo user;
    private String filter;
    /**
     * 1 means the outgoing list was requested, 2 the incoming list, and -1 means nothing has been
     * sent yet. _onResponse dispatches on it, so it always describes the most recently built
     * request.
     */
    private int searchType = -1;
    /**
     * 1-based page index, sent as "start". Refresh resets it to 1 and load-more increments it.
     */
    private int mPageNum = 1;
    private int mPageSize = 10;
    /**
     * Stays true until setAdapter runs. The first parsed reply therefore creates the adapter, and
     * later replies only notify it.
     */
    private boolean isFirstData = true;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_office_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resetting the list and the flag here means a recreated view starts empty and gets a
        // fresh adapter bound to its new ListView.
        mListData.clear();
        isFirstData = true;
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled by their shared tag before the queue stops, so no
        // response is delivered to a destroyed fragment. Setting the field to null lets
        // getRequestQueue build a new queue.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll("OfficeAutomatic");
            mRequestQueue.stop();
            mRequestQueue = null;
        }
    }

    private void initData() {
        // The logged-in user's account becomes part of the URL in sendOutOfficeList.
        user = StoreMember.getInstance().getMember(getActivity());
        //初始化传值对象
        type = getActivity().getIntent().getStringExtra("type");
        isLw = getActivity().getIntent().getStringExtra("isLw");
        // Only this branch assigns view; for any other isLw value, view stays null and no list is
        // requested.
        if ("来文".equalsIgnoreCase(isLw)) {
            view = "RFV_Sw_Cx";
        }
        //根据来文/发文区分不同列表
        selectType();
    }

    /**
     * 下拉刷新
     */
    private void refreshData() {
        // Refresh restarts at page 1 with an empty list, while load-more keeps the rows and asks
        // for the next page for the parser to append. Example: after two load-mores mPageNum is 3,
        // so start=3 is sent with size=10.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPageNum = 1;
                mListData.clear();
                selectType();
            }

            @Override
            public void onLoadmore() {
                mPageNum++;
                selectType();
            }
        });
        //设置默认头部
        springView.setHeader(new DefaultHeader(getActivity()));
        //设置默认尾部
        springView.setFooter(new DefaultFooter(getActivity()));
    }

    /**
     * 根据来文/发文类型加载列表
     */
    private void selectType() {
        if (view != null) {
            if ("来文".equalsIgnoreCase(isLw)) {
                sendComeOfficeList();
            } else {
                sendOutOfficeList();
            }
        }
    }

    /**
     * 获取来文列表数据
     */
    private void sendComeOfficeList() {
        // Set before sending so that _onResponse routes the reply to getComeOfficeList.
        searchType = 2;
        // The view name "RFV_Sw_Cx" is passed directly here rather than read from the field.
        final String url = UrlUtil.getQueryPageUrl(getActivity(), "RFV_Sw_Cx");
        try {
            Map<String, String> map = new HashMap<>();
            map.put("start", String.valueOf(mPageNum));
            map.put("size", String.valueOf(mPageSize));
            map.put("order", "Lsh desc");
            //设置过滤参数
            if (filter != null && !"".equalsIgnoreCase(filter)) {
                map.put("filter", filter);
            }
            // Shown before queuing; the matching parser closes it when a reply arrives.
            showLodingDialog();
            SendStringRequest(Request.Method.POST, url, map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 获取发文列表数据
     */
    private void sendOutOfficeList() {
        searchType = 1;
        // The URL combines a fixed server address, the user's account and view, so initData must
        // have loaded user first.
        String url = "http://oa-server.example:8080/zzhy/query/pager/" + user.getAccount() + "/"
                + view;
        try {
            //请求对象
            Map<String, String> map = new HashMap<>();
            map.put("start", String.valueOf(mPageNum));
            map.put("size", String.valueOf(mPageSize));
            //设置过滤参数
            if (filter != null && !"".equalsIgnoreCase(filter)) {
                map.put("filter", filter);
            }
            map.put("order", "Lsh desc");
            showLodingDialog();
            SendStringRequest(Request.Method.POST, url, map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 提交网络请求
     */
    public void SendStringRequest(int method, String url, final Map<String, String> params) {
        // Volley runs these callbacks on the main thread. Success goes to _onResponse, failure
        // shows a toast and calls _onError, and getParams supplies the map as the form-encoded
        // POST body.
        StringRequest request = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                OfficePassCheckListFragment.this._onResponse(s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(getActivity(), "网络请求异常！", Toast.LENGTH_SHORT).show();
                OfficePassCheckListFragment.this._onError(volleyError.getLocalizedMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        addToRequestQueue(request);
    }

    protected void _onResponse(String response) {
        // Any other searchType value, such as -1, drops the reply.
        if (searchType == 1) {
            getOutOfficeList(response);
        } else if (searchType == 2) {
            getComeOfficeList(response);
        }
    }

    private void getComeOfficeList(String response) {
        // Closing the dialog before parsing means it goes away even when the JSON is malformed.
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // For any status other than "success", no rows are added and a toast is shown, but the
            // adapter setup and the SpringView finish below still run.
            if ("success".equalsIgnoreCase(jsonObject.optString("status"))) {
                List<OfficeListBean> list = new ArrayList<>();
                // data is read as text and parsed again. A missing key yields an empty string, so
                // new JSONArray throws and the catch below is taken.
                JSONArray array = new JSONArray(jsonObject.optString("data"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject chView = array.getJSONObject(i);
                    OfficeListBean item = new OfficeListBean();
                    item.setBh(chView.optString("WjBh"));//WjBh文号
                    item.setDate(chView.optString("LrRq"));//录入日期
                    item.setTitle(chView.optString("WjBt"));//文件标题
                    item.setZt(chView.optString("Zt"));//状态
                    list.add(item);
                }
                // Appended after any earlier pages; a refresh has already cleared the list.
                mListData.addAll(list);
            } else {
                Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT).show();
            }
            // The adapter is created once, on the first parsed reply, even if that reply had no
            // rows.
            if (isFirstData) {
                setAdapter();
            }
            mAdapter.notifyDataSetChanged();

            //加载结束回调，必须调用
            springView.onFinishFreshAndLoad();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getOutOfficeList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if ("success".equalsIgnoreCase(jsonObject.optString("status"))) {
                List<OfficeListBean> list = new ArrayList<>();
                JSONArray array = new JSONArray(jsonObject.optString("data"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject chView = array.getJSONObject(i);
                    OfficeListBean item = new OfficeListBean();
                    item.setBh(chView.optString("WjBh"));//WjBh文号
                    item.setDate(chView.optString("LrRq"));//录入日期
                    // Outgoing rows take their title from "GwBt", while incoming rows use "WjBt".
                    item.setTitle(chView.optString("GwBt"));//文件标题
                    item.setZt(chView.optString("Zt"));//状态
                    list.add(item);
                }
                mListData.addAll(list);
            } else {
                Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT).show();
            }
            if (isFirstData) {
                setAdapter();
            }
            mAdapter.notifyDataSetChanged();

            //加载结束回调，必须调用
            springView.onFinishFreshAndLoad();
            // Here the dialog closes only after a successful parse, whereas getComeOfficeList
            // closes it before parsing.
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void _onError(String ss) {

    }

    /**
     * 添加请求到请求队列
     */
    private <T> void addToRequestQueue(Request<T> request) {
        // This shared tag is what lets onDestroy cancel every request the fragment queued.
        request.setTag("OfficeAutomatic");
        getRequestQueue().add(request);
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // getContext() is only non-null while the fragment is attached, so the queue can be
            // built only in that state.
            mRequestQueue = Volley.newRequestQueue(getContext());
        }
        return mRequestQueue;
    }

    private void setAdapter() {
        // The flag is cleared first, so later replies skip adapter creation.
        isFirstData = false;
        // The adapter is given mListData itself, so addAll followed by notifyDataSetChanged is
        // enough to refresh the ListView.
        mAdapter = new OfficeListAdapter(getActivity(), mListData);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //以下类型均不跳转
                if ("来文".equalsIgnoreCase(isLw)) {
                    if ("来文登记".equalsIgnoreCase(type)) {
                    } else if ("来文拟办".equalsIgnoreCase(type)) {
                    } else if ("领导签批".equalsIgnoreCase(type)) {
                    } else if ("分管领导签批".equalsIgnoreCase(type)) {
                    } else if ("科室办理".equalsIgnoreCase(type)) {
                    } else if ("来文落办".equalsIgnoreCase(type)) {
                    }
                }
            }
        });
    }

    /**
     * Opens the given activity, passing the clicked row's document number from mListData as
     * "WjBh".
     */
    private void gotoActivity(int position, Class<? extends Activity> activity) {
        Intent i = new Intent(getActivity(), activity);
        i.putExtra("WjBh", mListData.get(position).getBh());
        startActivity(i);
    }

    /**
     * Like gotoActivity, but it also passes "type" = "PassCheck" to the target.
     */
    private void gotoFwActivity(int position, Class<? extends Activity> activity) {
        Intent i = new Intent(getActivity(), activity);
        i.putExtra("WjBh", mListData.get(position).getBh());
        i.putExtra("type", "PassCheck");
        startActivity(i);
    }

    /**
     * 加载动画显示
     */
    protected void showLodingDialog() {
        // A request made while a dialog is open reuses the showing dialog, and no dialog is
        // created once the fragment is detached.
        if (lodingDialog == null && getActivity() != null) {
            lodingDialog = new LodingDialog(getActivity());
            lodingDialog.show();
        }
    }

    /**
     * 加载动画关闭
     */
    protected void closeLodingDialog() {
        // Clearing the field lets showLodingDialog create a new dialog for the next request.
        if (lodingDialog != null && lodingDialog.isShowing()) {
            lodingDialog.dismiss();
            lodingDialog = null;
        }
    }
}
