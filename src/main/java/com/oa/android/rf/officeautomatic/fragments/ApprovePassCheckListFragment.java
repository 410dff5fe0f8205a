/*
 * Loads and shows a paged list of approval records for the business category (isSl) and approval
 * type (type) passed in the host activity's intent. initData turns that pair into a server filter,
 * and selectType picks one of four query methods. Each query records its kind in searchType, shows
 * a loading dialog and POSTs form parameters through Volley. _onResponse uses searchType to route
 * the reply to a parser, which appends TaxiListBean rows to the shared mListData and attaches the
 * matching adapter on the first reply. Pull-to-refresh, load-more and a refresh broadcast all
 * re-run the query by changing mPageNum and mListData first.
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
import com.oa.android.rf.adapter.JsyListAdapter;
import com.oa.android.rf.adapter.TaxiListAdapter;
import com.oa.android.rf.bean.TUserInfo;
import com.oa.android.rf.bean.TaxiListBean;
import com.oa.android.rf.officeautomatic.ApproveRoadDriverDetailActivity;
import com.oa.android.rf.officeautomatic.ApproveTaxiCarActivity;
import com.oa.android.rf.officeautomatic.ApproveTaxiCarDetailActivity;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.service.LodingDialog;
import com.oa.android.rf.util.StoreMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovePassCheckListFragment extends Fragment {
    /**
     * This is the only action the receiver is registered for in onViewCreated, so a refresh
     * broadcast must use ApproveTaxiCarActivity's ACTION.
     */
    public static final String ACTION_All = ApproveTaxiCarActivity.ACTION;
    /**
     * At most one dialog is held at a time; the field is null whenever no dialog is showing.
     */
    protected LodingDialog lodingDialog;
    @BindView(R.id.listview)
    ListView mList;
    @BindView(R.id.springview)
    SpringView springView;
    private String type;	//审批类型
    /**
     * Business category from the intent; together with type it chooses the filter and which detail
     * screen an item click opens.
     */
    private String isSl;
    private String filter;  //过滤条件
    /**
     * The account is put both into every query URL path and into the "user" form parameter.
     */
    private TUserInfo user;
    /**
     * Created lazily by getRequestQueue and torn down in onDestroy.
     */
    private RequestQueue mRequestQueue;
    private TaxiListAdapter mAdapter;
    /**
     * Both adapters are built over the same mListData list, so whichever one is attached shows the
     * rows the parsers append.
     */
    private JsyListAdapter jsyAdapter;
    /**
     * Rows gathered across pages; cleared on refresh and on a refresh broadcast before page 1 is
     * requested again.
     */
    private List<TaxiListBean> mListData = new ArrayList<>();
    private NewsListReceiver receiver;
    /**
     * Stays -1 until the first query is sent; _onResponse handles none of its branches for that
     * value.
     */
    private int searchType = -1;    //查询类型 1：网约车 2：驾驶员 3：个体 4：客货运/危险品驾驶员
    private int mPageNum = 1;   //起始页
    private int mPageSize = 100;    //每页条数
    /**
     * Set to false once an adapter is attached, so later replies only notify the adapter instead
     * of rebinding it.
     */
    private boolean isFirstData = true; //第一次加载数据

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taxi_list, container, false);
        // Fills mList and springView from the inflated view; both are used from onViewCreated
        // onward.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData already sends the first query; Volley delivers the reply on the main thread
        // after this method returns, so the listeners set below are in place by then.
        initData();
        refreshData();
        //注册刷新广播
        receiver = new NewsListReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_All);
        // Registered on the host activity rather than the fragment; onDestroy unregisters it from
        // the same activity.
        getActivity().registerReceiver(receiver,filter);
    }

    private void initData() {
        mAdapter = new TaxiListAdapter(getActivity(), mListData,"ysp");
        jsyAdapter = new JsyListAdapter(getActivity(), mListData,"ysp");
        user = StoreMember.getInstance().getMember(getActivity());

        type = getActivity().getIntent().getStringExtra("type"); //获取传过来的标签类型
        isSl = getActivity().getIntent().getStringExtra("isSl"); //获取传过来的业务类别
        // Each known category and type pair maps to one filter, e.g. isSl "客运出租" with type
        // "网约车受理审批" gives "ZtIdx > 3". A pair with no match leaves filter null, and the query then
        // omits the filter parameter.
        if ("客运出租".equalsIgnoreCase(isSl)) {
            if ("网约车受理审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx > 3";
            } else if ("驾驶员受理审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx > 7";
            } else if ("个体许可受理审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx > 1";
            } else if ("网约车承办审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx > 4";
            } else if ("驾驶员承办审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx > 10";
            } else if ("个体许可承办审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx > 2";
            } else if ("网约车办结审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx > 5";
            } else if ("驾驶员办结审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx > 11";
            } else if ("个体许可办结审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx > 3";
            }
        } else if ("道路运政".equalsIgnoreCase(isSl)) {
            // These types use the same ZtIdx threshold in pairs and are told apart only by PxLb
            // being equal or not equal to '危运'.
            if ("客货运驾驶员受理审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx > 8 and PxLb <> '危运'";
            } else if ("危险品驾驶员受理审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx > 8 and PxLb = '危运'";
            } else if ("客货运驾驶员承办审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx > 21 and PxLb <> '危运'";
            } else if ("危险品驾驶员承办审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx > 21 and PxLb = '危运'";
            } else if ("客货运驾驶员办结审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx > 22 and PxLb <> '危运'";
            } else if ("危险品驾驶员办结审批".equalsIgnoreCase(type)) {
                filter = "ZtIdx > 22 and PxLb = '危运'";
            }
        }
        // Sends the first page (mPageNum is 1) for whatever type was resolved.
        selectType();
    }

    /**
     * Routes a type to its query method. The first three groups compare with equalsIgnoreCase and
     * the last with equals. A type that matches no group sends nothing, so no dialog appears and
     * the spring view is never finished.
     */
    private void selectType() {
        if ("网约车受理审批".equalsIgnoreCase(type) || "网约车承办审批".equalsIgnoreCase(type) || "网约车办结审批".equalsIgnoreCase(type)) {
            sendTaxiList();
        } else if ("驾驶员受理审批".equalsIgnoreCase(type) || "驾驶员承办审批".equalsIgnoreCase(type) || "驾驶员办结审批".equalsIgnoreCase(type)) {
            sendJsyList();
        } else if ("个体许可受理审批".equalsIgnoreCase(type) || "个体许可承办审批".equalsIgnoreCase(type) || "个体许可办结审批".equalsIgnoreCase(type)) {
            sendEntityList();
        } else if ("客货运驾驶员受理审批".equals(type) || "客货运驾驶员承办审批".equals(type) || "客货运驾驶员办结审批".equals(type) ||
                "危险品驾驶员受理审批".equals(type) || "危险品驾驶员承办审批".equals(type) || "危险品驾驶员办结审批".equals(type)) {
            sendKhwList();
        }
    }

    private void refreshData() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 is requested after the list is cleared, so the first page replaces the
                // old rows instead of being appended.
                mPageNum = 1;
                mListData.clear();
                selectType();
            }

            @Override
            public void onLoadmore() {
                // Requests the next page; the parser appends its rows to those already shown.
                mPageNum++;
                selectType();
            }
        });
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
    }

    /**
     * 网约车查询接口
     */
    private void sendTaxiList() {
        // Set before sending so that _onResponse hands the reply to getTaxiList.
        searchType = 1;
        String url = "http://www.oa-host.example:8080/zzhy/query/query_ex/pager/" + user.getAccount() + "/RFV_WyCl_Sp.query";

        try {
            // Form body for the pager query: page number, page size, optional filter, sort order
            // and account.
            Map<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(mPageNum));    //起始页
            map.put("rows", String.valueOf(mPageSize));    //每页条数
            // A null or empty filter is left out of the request entirely.
            if (filter != null && !"".equalsIgnoreCase(filter)) {
                map.put("filter", filter);    //过滤条件
            }
            map.put("sort", "SlRq desc");    //排序条件
            map.put("user", user.getAccount());

            // The dialog is shown before enqueuing and is closed either by the parser or by
            // _onError.
            showLodingDialog();
            SendStringRequest(Request.Method.POST, url, map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 驾驶员查询接口
     */
    private void sendJsyList() {
        // Driver query: routed by searchType 2 and sorted by KsRq descending.
        searchType = 2;
        String url = "http://www.oa-host.example:8080/zzhy/query/query_ex/pager/" + user.getAccount() + "/RFV_PxXy_Sp.query";

        try {
            Map<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(mPageNum));    //起始页
            map.put("rows", String.valueOf(mPageSize));    //每页条数
            if (filter != null && !"".equalsIgnoreCase(filter)) {
                map.put("filter", filter);    //过滤条件
            }
            map.put("sort", "KsRq desc");    //排序条件
            map.put("user", user.getAccount());

            showLodingDialog();
            SendStringRequest(Request.Method.POST, url, map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 个体许可查询接口
     */
    private void sendEntityList() {
        // Individual permit query: routed by searchType 3 and sorted by Lsh descending.
        searchType = 3;
        String url = "http://www.oa-host.example:8080/zzhy/query/query_ex/pager/" + user.getAccount() + "/RFV_QyXk_Gt.query";

        try {
            Map<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(mPageNum));    //起始页
            map.put("rows", String.valueOf(mPageSize));    //每页条数
            if (filter != null && !"".equalsIgnoreCase(filter)) {
                map.put("filter", filter);    //过滤条件
            }
            map.put("sort", "Lsh desc");    //排序条件
            map.put("user", user.getAccount());

            showLodingDialog();
            SendStringRequest(Request.Method.POST, url, map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 客货运/危险品驾驶员查询接口
     */
    private void sendKhwList() {
        // Freight and hazardous driver query: routed by searchType 4 and sorted by Lsh with no
        // direction given.
        searchType = 4;
        String url = "http://www.oa-host.example:8080/zzhy/query/query_ex/pager/" + user.getAccount() + "/RFV_PxXy_YzDfz.query";

        try {
            Map<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(mPageNum));    //起始页
            map.put("rows", String.valueOf(mPageSize));    //每页条数
            if (filter != null && !"".equalsIgnoreCase(filter)) {
                map.put("filter", filter);    //过滤条件
            }
            map.put("sort", "Lsh");    //排序条件
            map.put("user", user.getAccount());

            showLodingDialog();
            SendStringRequest(Request.Method.POST, url, map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Builds a Volley StringRequest whose getParams returns the given map, so for POST the map is
     * sent as the form body. Success goes to _onResponse; failure shows a network-error toast and
     * then goes to _onError.
     */
    public void SendStringRequest(int method, String url, final Map<String, String> params) {
        addToRequestQueue(new StringRequest(method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        _onResponse(s);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(getActivity(), "网络请求异常！", Toast.LENGTH_SHORT).show();
                _onError(volleyError.getLocalizedMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        });
    }

    /**
     * Chooses the parser from the searchType set by the most recent query method.
     */
    protected void _onResponse(String s) {
        if (searchType == 1) {
            getTaxiList(s);
        } else if (searchType == 2) {
            getJsyList(s);
        } else if (searchType == 3) {
            getEntityList(s);
        } else if (searchType == 4) {
            getKhwList(s);
        }
    }

    /**
     * Only resets the UI state; the message argument is not used.
     */
    protected void _onError(String e) {
        closeLodingDialog();
        springView.onFinishFreshAndLoad();
    }

    /**
     * Closes the dialog and parses the reply as JSON with a numeric "total" and a "rows" field.
     * "rows" is read as a string and parsed again, so a missing or malformed field throws
     * JSONException, which is printed and leaves the adapter unnotified and the spring view
     * unfinished.
     */
    private void getTaxiList(String str) {
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(str);
            int total = jsonObject.optInt("total"); //数据总条数
            JSONArray array = new JSONArray(jsonObject.optString("rows"));
            // Rows are processed only when the array is not exactly a single empty string.
            if (!array.toString().equalsIgnoreCase("[\"\"]")) { //查询有数据
                // Stops appending once the adapter count reaches total. For example, with total
                // 150 and page size 100, page 1 adds 100 rows and page 2 adds 50; the next
                // load-more finds 150 == 150, shows "已显示所有数据" and adds nothing.
                if (total == 0 || total == mAdapter.getCount()) {
                    Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT).show();
                } else {
                    List<TaxiListBean> mList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        TaxiListBean bean = new TaxiListBean();
                        bean.setLsh(object.optString("Lsh"));
                        bean.setCph(object.optString("Cph"));
                        bean.setQyMc(object.optString("QyMc"));
                        bean.setSlRq(object.optString("SlRq"));
                        bean.setZtldx(object.optString("Ztldx"));
                        mList.add(bean);
                    }
                    // Appends to the shared list, so earlier pages stay in place until a refresh
                    // clears them.
                    mListData.addAll(mList);
                }
            }
            // The first parsed reply attaches the taxi adapter and its click handler; every reply
            // then notifies the adapter and ends the refresh or load animation.
            if (isFirstData) {
                setAdapter();
            }
            mAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as getTaxiList, but checks and updates jsyAdapter and fills the driver fields
     * name, ID number, PxZh and Ztldx.
     */
    private void getJsyList(String str) {
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(str);
            int total = jsonObject.optInt("total"); //数据总条数
            JSONArray array = new JSONArray(jsonObject.optString("rows"));
            if (!array.toString().equalsIgnoreCase("[\"\"]")) { //查询有数据
                if (total == 0 || total == jsyAdapter.getCount()) {
                    Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT).show();
                } else {
                    List<TaxiListBean> mList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        TaxiListBean bean = new TaxiListBean();
                        bean.setLsh(object.optString("Lsh"));
                        bean.setSjName(object.optString("SjName"));
                        bean.setSfZh(object.optString("SfZh"));
                        bean.setPxZh(object.optString("PxZh"));
                        bean.setZtldx(object.optString("Ztldx"));
                        mList.add(bean);
                    }
                    mListData.addAll(mList);
                }
            }
            if (isFirstData) {
                setJsyAdapter();
            }
            jsyAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the others, filling vehicle, company, permit and legal ID fields. It uses
     * jsyAdapter for the count check and the notify, which is also the adapter setEntityAdapter
     * attaches.
     */
    private void getEntityList(String str) {
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(str);
            int total = jsonObject.optInt("total"); //数据总条数
            JSONArray array = new JSONArray(jsonObject.optString("rows"));
            if (!array.toString().equalsIgnoreCase("[\"\"]")) { //查询有数据
                if (total == 0 || total == jsyAdapter.getCount()) {
                    Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT).show();
                } else {
                    List<TaxiListBean> mList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        TaxiListBean bean = new TaxiListBean();
                        bean.setLsh(object.optString("Lsh"));
                        bean.setCph(object.optString("Cph"));
                        bean.setQyMc(object.optString("QyMc"));
                        bean.setQyXkZh(object.optString("QyXkZh"));
                        bean.setFrSfZh(object.optString("FrSfZh"));
                        bean.setZtldx(object.optString("Ztldx"));
                        mList.add(bean);
                    }
                    mListData.addAll(mList);
                }
            }
            if (isFirstData) {
                setEntityAdapter();
            }
            jsyAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the same driver fields as getJsyList and binds through setJsyAdapter, so clicks follow
     * that method's road-transport branch.
     */
    private void getKhwList(String str) {
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(str);
            int total = jsonObject.optInt("total"); //数据总条数
            JSONArray array = new JSONArray(jsonObject.optString("rows"));
            if (!array.toString().equalsIgnoreCase("[\"\"]")) { //查询有数据
                if (total == 0 || total == jsyAdapter.getCount()) {
                    Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT).show();
                } else {
                    List<TaxiListBean> mList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        TaxiListBean bean = new TaxiListBean();
                        bean.setLsh(object.optString("Lsh"));
                        bean.setSjName(object.optString("SjName"));
                        bean.setSfZh(object.optString("SfZh"));
                        bean.setPxZh(object.optString("PxZh"));
                        bean.setZtldx(object.optString("Ztldx"));
                        mList.add(bean);
                    }
                    mListData.addAll(mList);
                }
            }
            if (isFirstData) {
                setJsyAdapter();
            }
            jsyAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like getKhwList, but keeps only rows whose PxLb equals "危运". A page can therefore add fewer
     * rows than the array holds, and the count check compares against the filtered count.
     */
    private void getWxpList(String str) {
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(str);
            int total = jsonObject.optInt("total"); //数据总条数
            JSONArray array = new JSONArray(jsonObject.optString("rows"));
            if (!array.toString().equalsIgnoreCase("[\"\"]")) { //查询有数据
                if (total == 0 || total == jsyAdapter.getCount()) {
                    Toast.makeText(getActivity(), "已显示所有数据", Toast.LENGTH_SHORT).show();
                } else {
                    List<TaxiListBean> mList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        TaxiListBean bean = new TaxiListBean();
                        // The bean is still created for a skipped row, but it is added only when
                        // the PxLb check passes.
                        if (object.optString("PxLb").equals("危运")) {  //只能显示培训类别是危运的
                            bean.setLsh(object.optString("Lsh"));
                            bean.setSjName(object.optString("SjName"));
                            bean.setSfZh(object.optString("SfZh"));
                            bean.setPxZh(object.optString("PxZh"));
                            bean.setZtldx(object.optString("Ztldx"));
                            mList.add(bean);
                        }
                    }
                    mListData.addAll(mList);
                }
            }
            if (isFirstData) {
                setJsyAdapter();
            }
            jsyAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every request gets the same tag, so onDestroy can cancel all of them with one cancelAll
     * call.
     */
    private <T> void addToRequestQueue(Request<T> req) {
        req.setTag("OfficeAutomatic");
        getRequestQueue().add(req);
    }

    /**
     * The queue is created on first use from getContext, so the first request must be made while
     * the fragment is attached.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getContext());
        }
        return mRequestQueue;
    }

    /**
     * On an item click, a detail screen opens only when isSl is "客运出租". The screen receives the
     * Cph of the row at the clicked position in mListData and type "wyc".
     */
    private void setAdapter() {
        isFirstData = false;
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("客运出租".equalsIgnoreCase(isSl)) {
                    Intent intent = new Intent(getActivity(), ApproveTaxiCarDetailActivity.class);
                    intent.putExtra("Cph", mListData.get(position).getCph());
                    intent.putExtra("type", "wyc");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * In the road-transport branch the detail type comes from the type string: "khyjsy" for
     * freight drivers and "wxpjsy" for hazardous-goods drivers. A type that contains neither sends
     * no type extra.
     */
    private void setJsyAdapter() {
        isFirstData = false;
        mList.setAdapter(jsyAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("客运出租".equalsIgnoreCase(isSl)) {
                    Intent intent = new Intent(getActivity(), ApproveTaxiCarDetailActivity.class);
                    intent.putExtra("PxZh", mListData.get(position).getPxZh());
                    intent.putExtra("type", "jsy");
                    startActivity(intent);
                } else if ("道路运政".equalsIgnoreCase(isSl)) {
                    Intent intent = new Intent(getActivity(), ApproveRoadDriverDetailActivity.class);
                    intent.putExtra("PxZh", mListData.get(position).getPxZh());
                    if (type.contains("客货运驾驶员")) {
                        intent.putExtra("type", "khyjsy");
                    } else if (type.contains("危险品驾驶员")) {
                        intent.putExtra("type", "wxpjsy");
                    }
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Attaches jsyAdapter, not mAdapter. A click passes the row's Cph with type "entity", and only
     * when isSl is "客运出租".
     */
    private void setEntityAdapter() {
        isFirstData = false;
        mList.setAdapter(jsyAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("客运出租".equalsIgnoreCase(isSl)) {
                    Intent intent = new Intent(getActivity(), ApproveTaxiCarDetailActivity.class);
                    intent.putExtra("Cph", mListData.get(position).getCph());
                    intent.putExtra("type", "entity");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Creates a dialog only when none is held and the fragment has an activity, so back-to-back
     * queries share one dialog.
     */
    protected void showLodingDialog() {
        if (lodingDialog == null && getActivity() != null) {
            lodingDialog = new LodingDialog(getActivity());
            lodingDialog.show();
        }
    }

    /**
     * Clears the field after dismissing so the next showLodingDialog call creates a new dialog.
     */
    protected void closeLodingDialog() {
        if (lodingDialog != null && lodingDialog.isShowing()) {
            lodingDialog.dismiss();
            lodingDialog = null;
        }
    }

    /**
     * Cancels pending tagged requests so their callbacks do not run after destroy, then stops the
     * queue and drops it so a later request would build a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁广播接收者
        if (receiver != null) getActivity().unregisterReceiver(receiver);
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll("OfficeAutomatic");
            mRequestQueue.stop();
            mRequestQueue = null;
        }
    }

    /**
     * Reloads page 1 when the host activity broadcasts a refresh. isFirstData stays false, so the
     * adapter already attached is only notified.
     */
    private class NewsListReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The page is reset and the list cleared before any query, even when no branch below
            // matches.
            mPageNum = 1;
            if (mListData != null) mListData.clear();
            //接收从Activity发送过来的广播消息
            String str = intent.getAction();
            // A reload happens only when the action string equals "1". The freight and hazardous
            // driver checks come before the plain driver check because those type strings also
            // contain "驾驶员"; checked later, they would go to sendJsyList.
            if (str.equals("1") && type.contains("网约车")) {
                sendTaxiList();
            } else if (str.equals("1") && type.contains("客货运驾驶员")) {
                sendKhwList();
            } else if (str.equals("1") && type.contains("危险品驾驶员")) {
                sendKhwList();
            } else if (str.equals("1") && type.contains("驾驶员")) {
                sendJsyList();
            } else if (str.equals("1") && type.contains("个体许可")) {
                sendEntityList();
            }
        }
    }
}
