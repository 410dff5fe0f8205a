/*
 * Shows a paged list of pending approval records for the approval type chosen in the hosting
 * activity, and opens a detail screen when a row is tapped. The activity intent's "type" and
 * "isSl" extras choose a server filter and one of four paged queries. selectType posts the query
 * through Volley, and searchType records which one was sent so _onResponse routes the JSON to the
 * matching parser. Every parser appends TaxiListBean rows to the one shared mListData. On the
 * first response it installs the adapter and row-click handler, and after every response it posts
 * the list over EventBus. Pull-to-refresh, load-more and a broadcast all re-query by changing
 * mPageNum and clearing or keeping mListData.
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
import android.widget.Button;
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
import com.oa.android.rf.adapter.JsyListAdapter;
import com.oa.android.rf.adapter.TaxiListAdapter;
import com.oa.android.rf.bean.TUserInfo;
import com.oa.android.rf.bean.TaxiListBean;
import com.oa.android.rf.officeautomatic.ApproveRoadDriverWslActivity;
import com.oa.android.rf.officeautomatic.ApproveTaxiCarActivity;
import com.oa.android.rf.officeautomatic.ApproveTaxiCarWbjActivity;
import com.oa.android.rf.officeautomatic.ApproveTaxiCarWcbActivity;
import com.oa.android.rf.officeautomatic.ApproveTaxiCarWslActivity;
import com.oa.android.rf.officeautomatic.R;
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

/**
 * 网约车、驾驶员审批-待审批列表
 */

public class ApproveWaitCheckListFragment extends Fragment {
    /**
     * Action this fragment's receiver is registered for in onViewCreated. NewsListReceiver only
     * re-queries when the delivered action string equals "1".
     */
    public static final String ACTION_All = ApproveTaxiCarActivity.ACTION;

    @BindView(R.id.springview)
    SpringView springView;
    @BindView(R.id.listview)
    ListView mList;
    @BindView(R.id.btn_all)
    Button buttonall;
    /**
     * Single row list shared by both adapters. Refresh and the broadcast receiver clear it, each
     * parsed page is appended to it, and it is posted over EventBus after every parse.
     */
    private List<TaxiListBean> mListData = new ArrayList<>();
    /**
     * mAdapter backs only the ride-hailing list; jsyAdapter backs the driver, individual-permit
     * and road-transport driver lists. Both are first built in initData and rebuilt over the same
     * list when the first response arrives.
     */
    private TaxiListAdapter mAdapter;
    private JsyListAdapter jsyAdapter;
    protected LodingDialog lodingDialog;
    private TUserInfo user;
    /**
     * Which query was sent last: 1 ride-hailing, 2 driver, 3 individual permit, 4 road-transport
     * driver. It keeps -1 until a send method runs; with -1, _onResponse ignores the response.
     */
    private int searchType = -1;
    private String type;
    private String isSl;
    /**
     * Stays null when no isSl/type pair matches; the request then carries no "filter" parameter.
     */
    private String filter;//查询条件
    private RequestQueue mRequestQueue;
    /**
     * One-based page index. Load-more increments it, and refresh and the broadcast reset it to 1.
     * Each request asks for mPageSize rows of that page.
     */
    private int mPageNum = 1;
    private int mPageSize = 100;
    /**
     * True until the first parsed response installs an adapter and click listener on mList. Later
     * responses only notify the existing adapter.
     */
    private boolean isFirstData = true;
    private NewsListReceiver receiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taxi_list, container, false);
        // Binding must happen before initData and refreshData, which use mList and springView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData sends the first page-1 query. refreshData only attaches the pull listeners, so
        // later pulls reuse the type and filter set here.
        initData();
        refreshData();

        // Registered on the activity, not the fragment, and unregistered in onDestroy. The
        // receiver can trigger a reload while the fragment lives.
        receiver = new NewsListReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_All);
        getActivity().registerReceiver(receiver, filter);
    }

    private void initData() {
        // Both adapters wrap the same mListData. Neither is attached to mList here; setAdapter,
        // setJsyAdapter or setEntityAdapter attaches one when data first arrives.
        mAdapter = new TaxiListAdapter(getActivity(), mListData, "wsp");
        jsyAdapter = new JsyListAdapter(getActivity(),mListData,"wsp");


        // Temporary single-selection toggle that applies until the first response replaces this
        // listener. currentNum is the last tapped row. For example, tapping row 2 checks it
        // (currentNum=2), tapping row 2 again unchecks everything (currentNum=-1), and then
        // tapping row 5 checks only row 5.
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            int currentNum = -1;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clearing every row first keeps at most one row checked, whichever branch
                // follows.
                for (TaxiListBean bean : mListData) {
                    bean.setChecked(false);
                }
                if (currentNum == -1) {
                    mListData.get(position).setChecked(true);
                    currentNum = position;
                } else if (currentNum == position) {
                    for (TaxiListBean bean : mListData) {
                        bean.setChecked(false); }
                    currentNum = -1;
                } else if (currentNum != position) {
                    for (TaxiListBean bean : mListData) {
                        bean.setChecked(false);
                    }
                    mListData.get(position).setChecked(true);
                    currentNum = position;
                }
                // Only jsyAdapter is notified, so the ride-hailing list's mAdapter is not
                // refreshed by this toggle.
                jsyAdapter.notifyDataSetChanged();
            }
        });



        // The user's account goes into both the query URL path and the "user" parameter. type and
        // isSl decide the filter, the query and the detail screen opened on tap.
        user = StoreMember.getInstance().getMember(getActivity());
        type = getActivity().getIntent().getStringExtra("type");
        isSl = getActivity().getIntent().getStringExtra("isSl");
        //按审批类型设置查询条件
        if ("客运出租".equalsIgnoreCase(isSl)){
            if ("网约车受理审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx = 3";
            } else if ("驾驶员受理审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx = 7";
            }else if ("个体许可受理审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx = 1";
            } else if ("网约车承办审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx = 4";
            } else if ("驾驶员承办审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx = 10";
            } else if ("个体许可承办审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx = 2";
            } else if ("网约车办结审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx = 5";
            } else if ("驾驶员办结审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx = 11";
            } else if ("个体许可办结审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx = 3";
            }
        }else if ("道路运政".equalsIgnoreCase(isSl)){
            if ("客货运驾驶员受理审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx = 8 and PxLb <> '危运'";
            } else if ("危险品驾驶员受理审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx = 8 and PxLb = '危运'";
            } else if ("客货运驾驶员承办审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx = 21  and PxLb <> '危运'";
            } else if ("危险品驾驶员承办审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx = 21 and PxLb = '危运'";
            } else if ("客货运驾驶员办结审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx = 22  and PxLb <> '危运'";
            } else if ("危险品驾驶员办结审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx = 22 and PxLb = '危运'";
            }
        }

        // Sends the first page using mPageNum = 1.
        selectType();
    }

    private void refreshData() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page and clearing the list before re-querying keeps page 1 rows
                // from being appended twice.
                mPageNum = 1;
                mListData.clear();
                selectType();
            }

            @Override
            public void onLoadmore() {
                // Load-more keeps the current rows and requests the next page, which the parser
                // appends.
                mPageNum++;
                selectType();
            }
        });
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
    }

    /**
     * Maps the approval label to one of the four queries. The three stage labels (受理/承办/办结) of
     * each category share a query, and only the filter differs. An unmatched type sends nothing.
     * The last group compares case-sensitively with equals.
     */
    private void selectType() {
        if ("网约车受理审批".equalsIgnoreCase(type) ||
                "网约车承办审批".equalsIgnoreCase(type) ||
                "网约车办结审批".equalsIgnoreCase(type)) {
            sendTaxiList();
        } else if ("驾驶员受理审批".equalsIgnoreCase(type) ||
                "驾驶员承办审批".equalsIgnoreCase(type) ||
                "驾驶员办结审批".equalsIgnoreCase(type)) {
            sendJsyList();
        } else if ("个体许可受理审批".equalsIgnoreCase(type) ||
                "个体许可承办审批".equalsIgnoreCase(type) ||
                "个体许可办结审批".equalsIgnoreCase(type)) {
            sendEntityList();
        }else if ("客货运驾驶员受理审批".equals(type) ||"客货运驾驶员承办审批".equals(type) || "客货运驾驶员办结审批".equals(type)
                ||"危险品驾驶员受理审批".equals(type) || "危险品驾驶员承办审批".equals(type) || "危险品驾驶员办结审批".equals(type) ) {
            sendKhwList();
        }//客货运、危险品驾驶员
    }

    /**
     * 网约车
     */
    private void sendTaxiList() {
        // Set before sending so _onResponse knows how to parse the reply. Only the latest value is
        // kept, so an earlier reply arriving after a later send is parsed as the later kind.
        searchType = 1;
        // The account is embedded in the path, and the trailing query name selects the server
        // view. Each of the four lists uses its own query name and sort column.
        String url = "http://www.oa-server.example:8080/zzhy/query/query_ex/pager/" + user.getAccount() + "/RFV_WyCl_Sp.query";
        try {
            Map<String, String> params = new HashMap<>();
            // Form parameters: with mPageNum=2 and mPageSize=100 the server is asked for rows
            // 101–200 of the filtered, sorted set.
            params.put("page", String.valueOf(mPageNum));
            params.put("rows", String.valueOf(mPageSize));
            if (filter != null && !"".equalsIgnoreCase(filter)) {
                params.put("filter", filter);
            }
            params.put("sort", "SlRq desc");
            params.put("user", user.getAccount());
            // The dialog is closed by whichever parser handles the reply, or by _onError on
            // failure.
            showLodingDialog();
            SendStringRequest(Request.Method.POST, url, params);
        } catch (Exception e) {
            // Exceptions while building the request end the loading state through _onError. The
            // message text is not displayed.
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * //驾驶员
     */
    private void sendJsyList() {
        searchType = 2;
        String url = "http://www.oa-server.example:8080/zzhy/query/query_ex/pager/" + user.getAccount() + "/RFV_PxXy_Sp.query";
        try {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(mPageNum));
            params.put("rows", String.valueOf(mPageSize));
            if (filter != null && !"".equalsIgnoreCase(filter)) {
                params.put("filter", filter);
            }
            // Driver records sort newest KsRq first, unlike SlRq for ride-hailing.
            params.put("sort", "KsRq desc");
            params.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(Request.Method.POST, url, params);
        } catch (Exception e) {

        }
    }
    /**
     * //个体
     */
    private void sendEntityList() {
        searchType = 3;
        String url = "http://www.oa-server.example:8080/zzhy/query/query_ex/pager/" + user.getAccount() + "/RFV_QyXk_Gt.query";
        try {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(mPageNum));
            params.put("rows", String.valueOf(mPageSize));
            if (filter != null && !"".equalsIgnoreCase(filter)) {
                params.put("filter", filter);
            }
            // Individual permits sort by Lsh descending.
            params.put("sort", "Lsh desc");
            params.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(Request.Method.POST, url, params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    private void sendKhwList() {
        searchType = 4;
        String url = "http://www.oa-server.example:8080/zzhy/query/query_ex/pager/" + user.getAccount() + "/RFV_PxXy_YzDfz.query";
        try {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(mPageNum));
            params.put("rows", String.valueOf(mPageSize));
            if (filter != null && !"".equalsIgnoreCase(filter)) {
                params.put("filter", filter);
            }
            // Road-transport drivers sort by Lsh with no direction given, so the server's default
            // order applies.
            params.put("sort", "Lsh");
            params.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(Request.Method.POST, url, params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Called on Volley's response callback and dispatches on searchType.
     */
    protected void _onResponse(String response) {
        if (searchType == 1) {
            //网约车
            getTaxiList(response);
        } else if (searchType == 2) {
            //驾驶员
            getJsyList(response);
        }else if (searchType == 3 ){
            //个体
            getEntityList(response);
        }else if (searchType ==4){
            getKhwList(response);
        }
    }

    /**
     * 网约车
     * @param s
     */
    private void getTaxiList(String s) {
        // Closed before parsing so the dialog is dismissed even when the JSON is malformed.
        closeLodingDialog();
        try {
            JSONObject obj = new JSONObject(s);
            // "total" is the server's count of all matching rows and is compared with the rows
            // already shown. For example, with total 150 and 100 shown, page 2 is appended. With
            // total 100 and 100 shown, nothing is added and the "all shown" toast appears. A total
            // of 0 also gives that toast.
            int totalPage = obj.optInt("total");
            // "rows" is re-parsed from its string form. An array whose only element is an empty
            // string is the server's no-result reply.
            JSONArray items = new JSONArray(obj.optString("rows"));
            if (!items.toString().equalsIgnoreCase("[\"\"]")) {
                if (totalPage != 0 && totalPage != mAdapter.getCount()) {
                    List<TaxiListBean> data = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        TaxiListBean taxiListBean = new TaxiListBean();
                        taxiListBean.setLsh(item.optString("Lsh"));
                        taxiListBean.setCph(item.optString("Cph"));
                        taxiListBean.setQyMc(item.optString("QyMc"));
                        taxiListBean.setSlRq(item.optString("SlRq"));
                        taxiListBean.setZtldx(item.optString("Ztldx"));
                        // Rows from page 1 start checked and rows from later pages start
                        // unchecked.
                        if (mPageNum == 1) {
                            taxiListBean.setChecked(true);
                        } else {
                            taxiListBean.setChecked(false);
                        }
                        data.add(taxiListBean);
                    }
                    mListData.addAll(data);
                } else {
                    Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "没有查询结果", Toast.LENGTH_SHORT).show();
            }
            // The first response installs the adapter and the row-click listener that opens detail
            // screens, replacing the toggle listener from initData.
            if (isFirstData) {
                setAdapter();
            }
            mAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
            // Subscribers receive the whole shared list, not just the page just added.
            EventBus.getDefault().post(mListData);
        } catch (JSONException e) {
            // Parse errors are only logged. Rows added before the failure stay in mListData.
            e.printStackTrace();
        }
    }

    /**
     * 驾驶员
     * @param s
     */
    private void getJsyList(String s) {
        // Same flow as getTaxiList, but reads driver fields (SjName, SfZh, PxZh) and works through
        // jsyAdapter.
        closeLodingDialog();
        try {
            JSONObject obj = new JSONObject(s);
            int totalPage = obj.optInt("total");
            JSONArray items = new JSONArray(obj.optString("rows"));
            if (!items.toString().equalsIgnoreCase("[\"\"]")) {
                if (totalPage != 0 && totalPage != jsyAdapter.getCount()) {
                    List<TaxiListBean> data = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        TaxiListBean taxiListBean = new TaxiListBean();
                        taxiListBean.setLsh(item.optString("Lsh"));
                        taxiListBean.setSjName(item.optString("SjName"));
                        taxiListBean.setSfZh(item.optString("SfZh"));
                        taxiListBean.setPxZh(item.optString("PxZh"));
                        taxiListBean.setZtldx(item.optString("Ztldx"));
                        if (mPageNum == 1) {
                            taxiListBean.setChecked(true);
                        } else {
                            taxiListBean.setChecked(false);
                        }
                        data.add(taxiListBean);
                    }
                    mListData.addAll(data);
                } else {
                    Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "没有查询结果", Toast.LENGTH_SHORT).show();
            }
            if (isFirstData) {
                setJsyAdapter();
            }
            jsyAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
            EventBus.getDefault().post(mListData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 个体
     * @param s
     */
    private void getEntityList(String s) {
        // Same flow as getTaxiList, with permit fields (QyXkZh, FrSfZh) added. It counts rows
        // through jsyAdapter and installs the permit click handler on first data.
        closeLodingDialog();
        try {
            JSONObject obj = new JSONObject(s);
            int totalPage = obj.optInt("total");
            JSONArray items = new JSONArray(obj.optString("rows"));
            if (!items.toString().equalsIgnoreCase("[\"\"]")) {
                if (totalPage != 0 && totalPage != jsyAdapter.getCount()) {
                    List<TaxiListBean> data = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        TaxiListBean taxiListBean = new TaxiListBean();
                        taxiListBean.setLsh(item.optString("Lsh"));
                        taxiListBean.setCph(item.optString("Cph"));
                        taxiListBean.setQyMc(item.optString("QyMc"));
                        taxiListBean.setQyXkZh(item.optString("QyXkZh"));
                        taxiListBean.setFrSfZh(item.optString("FrSfZh"));
                        taxiListBean.setZtldx(item.optString("Ztldx"));
                        if (mPageNum == 1) {
                            taxiListBean.setChecked(true);
                        } else {
                            taxiListBean.setChecked(false);
                        }
                        data.add(taxiListBean);
                    }
                    mListData.addAll(data);
                } else {
                    Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "没有查询结果", Toast.LENGTH_SHORT).show();
            }
            if (isFirstData) {
                setEntityAdapter();
            }
            jsyAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
            EventBus.getDefault().post(mListData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Parses road-transport driver rows with the same fields as getJsyList. It shares
     * setJsyAdapter, whose click handler has a branch for isSl "道路运政".
     */
    private void getKhwList(String s) {
        closeLodingDialog();
        try {
            JSONObject obj = new JSONObject(s);
            int totalPage = obj.optInt("total");
            JSONArray items = new JSONArray(obj.optString("rows"));
            if (!items.toString().equalsIgnoreCase("[\"\"]")) {
                if (totalPage != 0 && totalPage != jsyAdapter.getCount()) {
                    List<TaxiListBean> data = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        TaxiListBean taxiListBean = new TaxiListBean();
                        taxiListBean.setLsh(item.optString("Lsh"));
                        taxiListBean.setSjName(item.optString("SjName"));
                        taxiListBean.setSfZh(item.optString("SfZh"));
                        taxiListBean.setPxZh(item.optString("PxZh"));
                        taxiListBean.setZtldx(item.optString("Ztldx"));
                        if (mPageNum == 1) {
                            taxiListBean.setChecked(true);
                        } else {
                            taxiListBean.setChecked(false);
                        }
                        data.add(taxiListBean);
                    }
                    mListData.addAll(data);
                } else {
                    Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "没有查询结果", Toast.LENGTH_SHORT).show();
            }
            if (isFirstData) {
                setJsyAdapter();
            }
            jsyAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
            EventBus.getDefault().post(mListData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 异常
     *
     * @param errorMessage
     */
    protected void _onError(String errorMessage) {
        closeLodingDialog();
        springView.onFinishFreshAndLoad();
    }

    /**
     * 获取数据
     *
     * @param stringType
     * @param requestUrl
     * @param params
     */
    public void SendStringRequest(int stringType, final String requestUrl, final Map<String, String> params) {
        StringRequest StringRequest = new StringRequest(stringType, requestUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                _onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                _onError(error.getLocalizedMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        addToRequestQueue(StringRequest);
    }

    /**
     * The shared tag lets onDestroy cancel every pending request from this fragment at once.
     */
    private <T> void addToRequestQueue(Request<T> req) {
        req.setTag("OfficeAutomatic");
        getRequestQueue().add(req);
    }

    /**
     * Created lazily on first send. getContext must be non-null, so requests can only start while
     * the fragment is attached.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getContext());
        }
        return mRequestQueue;
    }

    /**
     * 网约车
     * 设置adapter
     */
    private void setAdapter() {
        // Clearing the flag first stops later pages from rebuilding the adapter and listener.
        isFirstData = false;
        mAdapter = new TaxiListAdapter(getActivity(), mListData, "wsp");
        mList.setAdapter(mAdapter);
        // Replaces the selection toggle. For isSl "客运出租" it opens the stage screen matching type
        // and passes the row's Cph with type "wyc".
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                if ("客运出租".equalsIgnoreCase(isSl)) {
                    Intent intent = null;
                    if ("网约车受理审批".equalsIgnoreCase(type)) {
                        intent = new Intent(getActivity(), ApproveTaxiCarWslActivity.class);
                    } else
                    if ("网约车承办审批".equalsIgnoreCase(type)){
                        intent = new Intent(getActivity(),ApproveTaxiCarWcbActivity.class);
                    }else
                    if ("网约车办结审批".equalsIgnoreCase(type)){
                        intent = new Intent(getActivity(),ApproveTaxiCarWbjActivity.class);
                    }
                    intent.putExtra("Cph", mListData.get(position).getCph());
                    intent.putExtra("type", "wyc");
                    startActivity(intent);
                }
            }
        });
    }

    //驾驶员
    private void setJsyAdapter() {
        // Replaces jsyAdapter with a fresh one over the same list and attaches it.
        isFirstData = false;
        jsyAdapter = new JsyListAdapter(getActivity(), mListData, "wsp");
        mList.setAdapter(jsyAdapter);
        //驾驶员
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            int currentNum = -1;
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                // Taxi drivers open the stage screen for their label and pass PxZh with type
                // "jsy".
                if ("客运出租".equalsIgnoreCase(isSl)) {
                    Intent intent = null;
                    if ("驾驶员受理审批".equalsIgnoreCase(type)) {
                        intent = new Intent(getActivity(), ApproveTaxiCarWslActivity.class);
                    } else if ("驾驶员承办审批".equalsIgnoreCase(type)) {
                        intent = new Intent(getActivity(), ApproveTaxiCarWcbActivity.class);
                    } else if ("驾驶员办结审批".equalsIgnoreCase(type)) {
                        intent = new Intent(getActivity(), ApproveTaxiCarWbjActivity.class);
                    }
                    intent.putExtra("PxZh", mListData.get(position).getPxZh());
                    intent.putExtra("type", "jsy");
                    startActivity(intent);
                }else if("道路运政".equalsIgnoreCase(isSl)){
                    if ("客货运驾驶员受理审批".equalsIgnoreCase(type)
                            || "危险品驾驶员受理审批".equalsIgnoreCase(type)
                            || "客货运驾驶员承办审批".equalsIgnoreCase(type)
                            ||"危险品驾驶员承办审批".equalsIgnoreCase(type)
                            || "客货运驾驶员办结审批".equalsIgnoreCase(type)
                            || "危险品驾驶员办结审批".equalsIgnoreCase(type)
                            ){
                        Intent intent = new Intent(getActivity(), ApproveRoadDriverWslActivity.class);
                        intent.putExtra("PxZh", mListData.get(position).getPxZh());
                        intent.putExtra("type", type);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    //个体
    private void setEntityAdapter() {
        // Individual permits also use JsyListAdapter. A tap passes the row's Cph with type
        // "entity" to the stage screen.
        isFirstData = false;
        jsyAdapter = new JsyListAdapter(getActivity(), mListData, "wsp");
        mList.setAdapter(jsyAdapter);
        //个体列表
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                if ("客运出租".equalsIgnoreCase(isSl)) {
                    Intent intent = null;
                    if ("个体许可受理审批".equalsIgnoreCase(type)) {
                        intent = new Intent(getActivity(), ApproveTaxiCarWslActivity.class);
                    } else if ("个体许可承办审批".equalsIgnoreCase(type)) {
                        intent = new Intent(getActivity(), ApproveTaxiCarWcbActivity.class);
                    } else if ("个体许可办结审批".equalsIgnoreCase(type)) {
                        intent = new Intent(getActivity(), ApproveTaxiCarWbjActivity.class);
                    }
                    intent.putExtra("Cph", mListData.get(position).getCph());
                    intent.putExtra("type", "entity");
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Only one dialog exists at a time. A new one is created only when none is held and the
     * fragment is attached.
     */
    protected void showLodingDialog() {
        if (lodingDialog == null && getActivity() != null) {
            lodingDialog = new LodingDialog(getActivity());
            lodingDialog.show();
        }
    }

    /**
     * Nulling the field after dismissing lets the next request create and show a fresh dialog.
     */
    protected void closeLodingDialog() {
        if (lodingDialog != null && lodingDialog.isShowing()) {
            lodingDialog.dismiss();
            lodingDialog = null;
        }
    }

    /**
     * 刷新数据的广播接收者
     */
    private class NewsListReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Page and list are reset before re-querying so the reload starts from page 1.
            mPageNum = 1;
            if (mListData != null) {
                mListData.clear();
            }
            if (intent.getAction().equals("1")) {
                // Substring tests pick the query. Plain drivers are matched with exact equals
                // because the label "驾驶员" also appears inside the 客货运/危险品 driver labels, which the
                // last branch handles.
                if (type.contains("网约车")) {
                    sendTaxiList();
                } else if (type.equals("驾驶员受理审批") || type.equals("驾驶员承办审批") || type.equals("驾驶员办结审批")) {
                    sendJsyList();
                } else if (type.contains("个体许可")) {
                    sendEntityList();
                }else if (type.contains("客货运驾驶员") || type.contains("危险品驾驶员")) {
                    sendKhwList();
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration on the activity in onViewCreated.
        getActivity().unregisterReceiver(receiver);
        if (mRequestQueue != null) {
            // Cancelling tagged requests before stopping the queue keeps late responses from
            // reaching parsers that touch views of a destroyed fragment. Dropping the queue forces
            // a new one if any request is sent again.
            mRequestQueue.cancelAll("OfficeAutomatic");
            mRequestQueue.stop();
            mRequestQueue = null;
        }
    }
}
