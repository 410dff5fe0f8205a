/*
 * Shows a pull-to-refresh list of documents in one category, fetched by POST from a remote query
 * service for the stored user's account. onCreate reads the user and sends the first request.
 * onCreateView binds the views and registers the refresh and load-more handlers, which send the
 * same request again. Each Volley response is parsed from JSON into NewsListBean rows that replace
 * mListData and go into a new NewsListAdapter, and tapping a row opens NoticeWebViewActivity with
 * that item. Every request carries one tag, so onDestroy can cancel all of them that are still
 * pending.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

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
import com.oa.android.rf.adapter.NewsListAdapter;
import com.oa.android.rf.bean.NewsListBean;
import com.oa.android.rf.bean.TUserInfo;
import com.oa.android.rf.officeautomatic.NoticeWebViewActivity;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.service.LodingDialog;
import com.oa.android.rf.util.StoreMember;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *办事指南
 */
public class MainGuideFragment extends Fragment {
    @BindView(R.id.listview)
    ListView mList ;
    @BindView(R.id.springview)
    SpringView springView;

    /**
     * Rows backing the list. Each successful parse replaces this list instead of appending to it,
     * and the click handler indexes into whichever list was assigned last.
     */
    private List<NewsListBean> mListData = new ArrayList<>() ;
    private NewsListAdapter mAdapter ;
    /**
     * Created lazily by getRequestQueue on the first request and reused after that; it stays null
     * until then, which onDestroy checks.
     */
    private RequestQueue mRequestQueue;
    private TUserInfo user ;
    /**
     * Set only by showLodingDialog. closeLodingDialog resets it to null, so a later show builds a
     * new dialog.
     */
    protected LodingDialog lodingDialog;//进度条
    /**
     * Reset to 1 on pull-to-refresh and raised by one on each load-more.
     */
    private int mPageNum = 1;
    private int mPageSize = 10;
    private boolean isFirstData = true;

    public MainGuideFragment(){}
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain listview and springview, because the generated binding
        // looks both up as required views.
        View view = inflater.inflate(R.layout.fragment_taxi_list,container,false) ;
        ButterKnife.bind(this,view);
        // Must run after ButterKnife.bind, since refreshData dereferences springView.
        refreshData();
        return view ;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user has to be read before sendNewsList, which builds both the URL and the
        // parameters from its account. A null user would throw at the URL concatenation, which
        // sits outside sendNewsList's try block.
        user = StoreMember.getInstance().getMember(getActivity());
        mListData.clear() ;
        sendNewsList();
    }
    //刷新数据
    private void refreshData(){
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1 and empties the current rows before sending the
                // query again.
                mPageNum = 1;
                mListData.clear();
                sendNewsList();
            }
            @Override
            public void onLoadmore() {
                // Load-more re-sends the same query. The parsed result still replaces mListData:
                // for example, three returned records leave exactly three rows.
                mPageNum ++;
                sendNewsList();
            }
        });
        // Default header and footer provide the pull-down and pull-up indicators that
        // onFinishFreshAndLoad later stops.
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
    }
    private void sendNewsList(){
        // The account appears twice, once in the URL path and once as the user form parameter.
        String url = "http://www.oa-server.example:8080/zzhy/query/"+user.getAccount()+"/getRemoteData.do";
        try {
            Map<String, String> params = new HashMap<>();
            // Selects rows whose WjLb equals this fragment's category. The sibling fragments send
            // the same request apart from this value.
            params.put("filter", "WjLb='办事指南'");
            params.put("view", "RFZfWeb");
            params.put("user",user.getAccount()) ;
            // Any exception thrown while building or queueing the request is passed to _onError
            // with a prefixed message.
            SendStringRequest(Request.Method.POST,url,params);
        }catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }
    /**
     * post方式
     */
    public void SendStringRequest(int method,String url, final Map<String, String> params) {
        // Volley delivers both listeners on the main thread, so the response path can update views
        // directly.
        StringRequest mStringRequest = new StringRequest(method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        _onResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        _onError(error.getLocalizedMessage());
                    }
                }) {
            // Supplies the form-encoded POST body. Volley reads getParams only for POST and PUT
            // requests.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        addToRequestQueue(mStringRequest);
    }
    protected void _onResponse(String result) {
        getNewsList(result);
    }
    private void getNewsList(String response){
        // The dialog is closed first, whether or not the body parses.
        closeLodingDialog();
        try {
            JSONObject object = new JSONObject(response);
            // Status is compared ignoring case, so "SUCCESS" also counts. Any other status keeps
            // the previous rows but still reaches setAdapter.
            if("success".equalsIgnoreCase(object.optString("status"))){
                List<NewsListBean> list = new ArrayList<>();
                // optString turns a nested array back into text, so data may be either a real
                // array or an encoded array string. A missing data field yields an empty string,
                // which throws JSONException and skips setAdapter.
                JSONArray array = new JSONArray(object.optString("data")) ;
                for(int i = 0; i<array.length() ; i++){
                    JSONObject data = array.getJSONObject(i);
                    NewsListBean newsList = new NewsListBean();
                    // optInt gives 0 and optString gives an empty string for a missing key, so a
                    // partial record still becomes a row.
                    newsList.setLsh(data.optInt("Lsh"));
                    newsList.setTitle(data.optString("WjBt"));
                    newsList.setType(data.optString("WjLb"));
                    newsList.setContent(data.optString("WebNr"));
                    newsList.setCreator(data.optString("Lrr"));
                    newsList.setCreateDate(data.optString("LrRq"));
                    list.add(newsList);
                }
                mListData = list ;
            }
            // Also runs when status is not success, which redraws the current rows and ends any
            // refresh or load-more animation.
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Receives Volley's error message or the prefixed exception text from sendNewsList, and leaves
     * the list as it is.
     */
    protected void _onError(String error) {

    }
    /**
     * 添加到请求队列
     */
    private <T> void addToRequestQueue(Request<T> req) {
        // The shared tag lets onDestroy cancel everything this fragment queued with a single call.
        req.setTag("OfficeAutomatic");
        getRequestQueue().add(req);
    }
    /**
     * 获取请求队列
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // getContext needs the fragment to be attached. onCreate, which sends the first
            // request, runs only after attachment.
            mRequestQueue = Volley.newRequestQueue(getContext());
        }

        return mRequestQueue;
    }
    private void setAdapter(){
        // A new adapter is built for every response, so it always wraps the current mListData.
        mAdapter = new NewsListAdapter(getActivity(),mListData) ;
        mList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        springView.onFinishFreshAndLoad();
        // Re-registered on each response. It reads mListData at click time, so position i indexes
        // the latest parsed list.
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), NoticeWebViewActivity.class) ;
                // The cast requires NewsListBean to be Serializable; otherwise the click throws
                // ClassCastException.
                intent.putExtra("NewsBean",(Serializable)mListData.get(i));
                startActivity(intent);
            }
        });
    }
    protected void showLodingDialog() {
        // Prevents a second dialog and skips the dialog when the fragment has no activity.
        if (lodingDialog == null && getActivity() != null) {
            lodingDialog = new LodingDialog(getActivity());
            lodingDialog.show();
        }
    }
    protected void closeLodingDialog() {
        if (lodingDialog != null && lodingDialog.isShowing()) {
            lodingDialog.dismiss();
            lodingDialog = null;
        }
    }
    @Override
    public void onDestroy() {
        if (mRequestQueue != null) {
            // Cancelled requests get no listener callbacks, so no response reaches the destroyed
            // fragment.
            mRequestQueue.cancelAll("OfficeAutomatic");
        }
        super.onDestroy();
    }
}
