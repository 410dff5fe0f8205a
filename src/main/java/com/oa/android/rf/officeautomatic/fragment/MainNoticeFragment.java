/*
 * Requests the notices-and-announcements category and renders it as a list whose rows open the
 * full notice in a web view. The query is sent from onCreate, before the view is inflated. When
 * the base class passes the reply to onResponse, parseNotices builds NewsListBean items and
 * showNotices rebuilds the adapter, ends the SpringView refresh state and installs the row click
 * handler. The notices field links parsing, display and clicks.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liaoinstan.springview.widget.SpringView;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.activity.NoticeWebViewActivity;
import com.oa.android.rf.officeautomatic.adapter.NewsAdapter;

import app.ui.base.BaseFragment;
import app.bean.NewsListBean;
import app.bean.TUserInfo;
import app.office.ApiUrls;
import app.office.SessionManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainNoticeFragment extends BaseFragment
{


    @BindView(R.id.listview)
    ListView mList;
    @BindView(R.id.springview)
    SpringView springView;
    /**
     * A successful parse assigns a new list here instead of filling this one, and the click
     * handler looks rows up in whatever list is current.
     */
    private List<NewsListBean> notices = new ArrayList<>();
    private NewsAdapter adapter;
    private List<Object> items = new ArrayList<Object>();
    private int pageIndex = 1;
    private int pageSize = 5;
    private TUserInfo dataManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_taxi_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        dataManager = SessionManager.getInstance().getUserInfo(getActivity());
        notices.clear();
        // Because onCreate comes before onCreateView, the reply must arrive after the ListView and
        // SpringView are bound, since showNotices uses both.
        requestNotices();
    }


    /**
     * 获取通知公告
     */
    private void requestNotices()
    {
        String url = ApiUrls.cpxQueryUrl(getActivity());
        try
        {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject data = new JSONObject();
            JSONObject filter = new JSONObject();
            // The single type key limits the query to this category; the filter goes in as a
            // string inside the outer object, which is sent as the form parameter jo, ordered by
            // createDate descending.
            filter.put("type", "通知公告");
            data.put("filter", filter.toString());
            data.put("fields", "*");
            data.put("sort", "createDate desc");
            data.put("view", "RFNotice");
            params.put("jo", data.toString());

            showLoading();
            sendRequest(1, url, params);
            sendRequest(1, url, params);

        }
        catch (Exception e)
        {
            Log.d("OaLog", "系统异常:" + e.getLocalizedMessage());
        }

    }

    @Override
    protected void onResponse(Object response)
    {
        parseNotices(response.toString());
    }

    /**
     * 解析通知公告
     */
    private void parseNotices(String result)
    {
        hideLoading();
        try
        {
            JSONObject json = new JSONObject(result);
            // Matched ignoring case; on any other status notices keeps its old contents and
            // showNotices redraws them and ends the refresh.
            if ("success".equalsIgnoreCase(json.optString("status")))
            {

                List<NewsListBean> notices1 = new ArrayList<>();
                // data is taken as text and parsed again as an array, so a missing or non-array
                // value raises a JSONException that is caught below and skips showNotices.
                JSONArray data = new JSONArray(json.optString("data"));
                for (int i = 0; i < data.length(); i++)
                {
                    JSONObject n1 = data.getJSONObject(i);
                    NewsListBean n = new NewsListBean();
                    n.setSerialNumber(n1.optInt("id"));
                    n.setTitle(n1.optString("title"));
                    n.setType(n1.optString("type"));
                    n.setContent(n1.optString("content"));
                    n.setCreator(n1.optString("creator"));
                    String date = n1.optString("createDate");
                    // A value longer than ten characters is cut to its first ten, turning
                    // yyyy-MM-dd HH:mm:ss into yyyy-MM-dd; an empty value from a missing key stays
                    // empty.
                    date = date.length() > 10 ? date.substring(0, 10) : date;
                    n.setCreateDate(date);
                    notices1.add(n);
                }
                notices = notices1;
            }
            showNotices();


        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }


    }

    private void showNotices()
    {

        adapter = new NewsAdapter(getActivity(), notices);
        mList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        springView.onFinishFreshAndLoad();

        // Set anew on each redraw; position picks from the current notices list, and the bean is
        // handed to NoticeWebViewActivity under the key NewsBean.
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = new Intent(getActivity(), NoticeWebViewActivity.class);
                intent.putExtra("NewsBean", (Serializable) notices.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Only delegates to the base class; the list is loaded once in onCreate and is not reloaded on
     * each resume.
     */
    @Override
    public void onResume()
    {
        super.onResume();

    }
}
