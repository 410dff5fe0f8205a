/*
 * Shows a paged list of records fetched from the server by POST, filtered by the state passed in
 * the host activity's intent, and opens a detail screen for a tapped row. initData reads the user
 * and the intent, then getData builds the form parameters and SendStringRequest queues a Volley
 * request. The response goes through _onResponse into setListData, which parses the rows into
 * mListData and refreshes the list. SpringView pull-to-refresh resets to page 1 and clears the
 * list, while load-more advances the page and appends. A registered broadcast receiver triggers
 * the same reset-and-reload, and onDestroy unregisters it and cancels queued requests.
 */
package com.oa.android.rf.officeautomatic.fragments;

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
import com.oa.android.rf.officeautomatic.ApproveNoCheckDeatilsActivity;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TaxiXycBjApproveActivity;
import com.oa.android.rf.service.LodingDialog;
import com.oa.android.rf.util.StoreMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveNoCheckFragment extends Fragment {
    @BindView(R.id.listview)
    ListView mList;
    @BindView(R.id.springview)
    SpringView springView;

    private TaxiListAdapter mAdapter;
    /**
     * Backing list shared by the adapter, the click handler and the EventBus post; refresh clears
     * it and each successful page appends to it.
     */
    private List<TaxiListBean> mListData = new ArrayList<>();
    protected LodingDialog lodingDialog;
    private String filter;
    private TUserInfo user;
    private RequestQueue mRequestQueue;
    private NewsListReceiver receiver;
    /**
     * Position of the last tapped row, set in the item click listener; -1 until a row is tapped.
     */
    public int positionSubmit = -1;
    public static final int RESULT_SUBMIT = 111;
    /**
     * One-based page number sent as "page"; reset to 1 on refresh and on broadcast, incremented on
     * load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 100;

    private String title;
    private int state;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taxi_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        receiver = new NewsListReceiver();
        // Local IntentFilter that shadows the filter field; it only selects which broadcasts reach
        // the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(TaxiXycBjApproveActivity.ACTION);
        getActivity().registerReceiver(receiver, filter);
    }

    private void initData() {
        mAdapter = new TaxiListAdapter(getActivity(), mListData, "wsp");
        user = StoreMember.getInstance().getMember(getActivity());
        Intent intent = getActivity().getIntent();
        this.title = intent.getStringExtra("type");
        this.state = intent.getIntExtra("state", -1);
        // States 1, 2 and 3 map to ZtIdx values 5, 6 and 7; any other value, including the -1
        // default when the extra is missing, leaves filter null so getData sends no filter.
        if (this.state == 1) {
            filter = "ZtIdx=5";
        } else if (this.state == 2) {
            filter = "ZtIdx=6";
        } else if (this.state == 3) {
            filter = "ZtIdx=7";
        }
        getData();
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                pageIndex = 1;
                // Clearing before fetching makes page 1 replace the list instead of being appended
                // after old rows.
                mListData.clear();
                getData();
            }

            @Override
            public void onLoadmore() {
                //加载更多
                pageIndex += 1;
                // The next response is appended to mListData; with pageSize 100 the second call
                // sends page=2 and rows=100.
                getData();
            }
        });
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
    }

    private void getData() {
        showLodingDialog();
        String url = "http://www.oa-server.example:8080/zzhy/query/query_ex/pager/" + user.getAccount() + "/RFV_XyCl_Dfz.query";
        try {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(pageIndex));
            params.put("rows", String.valueOf(pageSize));
            // The filter parameter is left out when filter is null or empty.
            if (filter != null && !"".equalsIgnoreCase(filter)) {
                params.put("filter", filter);
            }
            // Rows are requested in descending order of SpRq.
            params.put("sort", "SpRq desc");
            params.put("user", user.getAccount());
            SendStringRequest(Request.Method.POST, url, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Volley calls getParams to form-encode this map as the POST body, so the map built in getData
     * is what gets sent.
     */
    public void SendStringRequest(int method, String url, final Map<String, String> params) {
        StringRequest req = new StringRequest(method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        _onResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog and the SpringView spinner are closed before the _onError
                // hook, which does nothing here unless a subclass overrides it.
                Toast.makeText(getActivity(), "网络请求异常！", Toast.LENGTH_SHORT).show();
                closeLodingDialog();
                springView.onFinishFreshAndLoad();
                _onError(error.getLocalizedMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };

        addToRequestQueue(req);
    }

    protected void _onError(String error) {
    }

    protected void _onResponse(String response) {
        // The dialog is closed before parsing, so it is dismissed even if the JSON turns out to be
        // malformed.
        closeLodingDialog();
        setListData(response);
    }

    private void setListData(String response) {
        try {
            JSONObject object = new JSONObject(response);
            int total = object.optInt("total");//获取json里面的数据
            JSONArray array = new JSONArray(object.optString("rows"));
            // A rows array that serializes as [""] is treated as an empty result.
            if (!array.toString().equalsIgnoreCase("[\"\"]")) {
                // Rows are appended only when total is non-zero and differs from the adapter's
                // count; e.g. total 250 with 100 shown appends the new page, while total 250 with
                // 250 shown only shows the all-data toast.
                if (total != 0 && total != mAdapter.getCount()) {
                    List<TaxiListBean> listData = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject js = array.getJSONObject(i);
                        TaxiListBean bean = new TaxiListBean();
                        bean.setLsh(js.optString("Lsh"));
                        bean.setCph(js.optString("Cph"));
                        bean.setQyMc(js.optString("QyMc"));
                        bean.setSlRq(js.optString("SlRq"));
                        bean.setZtldx(js.optString("Ztldx"));
                        // Rows from page 1 start checked; rows from later pages start unchecked.
                        if (pageIndex == 1) {
                            bean.setChecked(true);
                        } else {
                            bean.setChecked(false);
                        }
                        listData.add(bean);
                    }
                    mListData.addAll(listData);
                } else {
                    Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "没有查询结果", Toast.LENGTH_SHORT).show();
            }
            // These steps run in every branch that parsed, so the list and spinner update even
            // when nothing was appended; the whole list is then posted on EventBus.
            setAdapter();
            mAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
            EventBus.getDefault().post(mListData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        // The adapter is created and attached only once and reused afterwards, but the click
        // listener is set again on every call.
        if (mList.getAdapter() == null) {
            mAdapter = new TaxiListAdapter(getActivity(), mListData, "wsp");
            mList.setAdapter(mAdapter);
        }
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                positionSubmit = position;
                Intent intent = new Intent(getActivity(), ApproveNoCheckDeatilsActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("state", state);
                // Reads the row at the tapped position from mListData, the same list the adapter
                // shows.
                intent.putExtra("Cph", mListData.get(position).getCph());
                intent.putExtra("type", "PassCheck");
                startActivity(intent);
            }
        });
    }

    /**
     * json数据请求
     * 将Request加入当前RequestQueue的方法
     */
    private <T> void addToRequestQueue(Request<T> req) {
        // The shared tag lets onDestroy cancel every request this fragment queued with one call.
        req.setTag("OfficeAutomatic");
        getRequestQueue().add(req);
    }

    private RequestQueue getRequestQueue() {
        // Created lazily with the fragment's context and reused until onDestroy clears it.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getContext());
        }
        return mRequestQueue;
    }

    /**
     * 显示进度条
     */
    protected void showLodingDialog() {
        // A new dialog is shown only when none is held and the fragment is attached, so
        // overlapping loads share one dialog.
        if (lodingDialog == null) {
            if (getActivity() != null) {
                lodingDialog = new LodingDialog(getActivity());
                lodingDialog.show();
            }
        }
    }

    /**
     * 关闭进度条
     */
    protected void closeLodingDialog() {
        if (lodingDialog != null && lodingDialog.isShowing()) {
            lodingDialog.dismiss();
            // Dropping the reference lets the next showLodingDialog create a fresh dialog.
            lodingDialog = null;
        }
    }

    private class NewsListReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Reloads only when the broadcast's action string equals "1"; other actions are
            // ignored.
            if (action.equals("1")) {
                pageIndex = 1;
                if (mListData != null) {
                    mListData.clear();
                }
                getData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll("OfficeAutomatic");
            // The queue is stopped and dropped, so a later getRequestQueue call would build a new
            // one.
            mRequestQueue.stop();
            mRequestQueue = null;
        }
    }
}
