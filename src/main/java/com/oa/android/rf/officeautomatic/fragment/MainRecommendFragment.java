/*
 * Home-page fragment that shows a rotating banner of three bundled images and a short list of
 * notices fetched from the server. onCreateView binds views, reads the session user and starts the
 * banner. Each onResume calls loadNews, which sets requestType to 2 and sends a query. The
 * BaseFragment override onResponse uses that field to route the reply to handleNewsResponse. That
 * handler rebuilds newsList from at most three records and attaches a fresh NewsAdapter whose
 * click listener opens NoticeWebViewActivity for the tapped item. The "more" button only posts the
 * string "moreNews" on the default EventBus.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainRecommendFragment extends BaseFragment {

    @BindView(R.id.listview)
    ListView listView;
    /**
     * Filled only by handleBannerResponse, from the imgAddr1, imgAddr2 and imgAddr3 keys of the
     * first data record.
     */
    private ArrayList<String> bannerUrls;
    private NewsAdapter newsAdapter;
    private List<NewsListBean> newsList = new ArrayList<>();
    private NewsListBean newsBean;
    /**
     * Tells onResponse which handler parses the reply: 1 for banner data, 2 for the notice list,
     * and -1 until a request is sent.
     */
    private int requestType = -1;
    private TUserInfo currentUser;

    @BindView(R.id.banner_home)
    ConvenientBanner banner_home;
    /**
     * Local drawable resource ids used as banner pages; their order is the display order.
     */
    private Integer[] bannerImages = new Integer[]{R.mipmap.banner1, R.mipmap.banner2, R.mipmap.banner3};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_recommend, container, false);
        ButterKnife.bind(this, view);
        // Stores the host activity in the context field inherited from BaseFragment.
        context = getActivity();
        // The fragment object and its list can outlive its view, so rows left from an earlier view
        // are dropped here.
        newsList.clear();
        listView.setFocusable(false);
        currentUser = SessionManager.getInstance()
                .getUserInfo(getActivity());
        initBanner();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the notices each time the fragment returns to the
        // foreground, not only when it is first created.
        loadNews();
    }

    @OnClick({R.id.main_new_more})
    public void OnClick(View v) {
        if (v.getId() == R.id.main_new_more) {
            org.greenrobot.eventbus.EventBus.getDefault().post("moreNews");
        }
    }


    private void initBanner() {
        // Each page gets a new BannerImageHolder, which loads the Integer resource through Glide.
        // Pages advance every 5000 ms with a 1000 ms slide and a centred indicator.
        banner_home.setPages(new CBViewHolderCreator<BannerImageHolder>() {
            @Override
            public BannerImageHolder createHolder() {
                return new BannerImageHolder();
            }
        }, Arrays.asList(bannerImages)).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).startTurning(5000);
        banner_home.setScrollDuration(1000);
    }


    @Override
    protected void onResponse(Object response) {
        // Dispatch relies on requestType having been set by the request that produced this reply;
        // any other value drops the response silently.
        if (requestType == 1) {
            handleBannerResponse(response.toString());
        } else if (requestType == 2) {
            handleNewsResponse(response.toString());
        }
    }

    private void handleBannerResponse(String response) {
        hideLoading();
        try {
            JSONObject result = new JSONObject(response);
            // Only data[0] is read, and getString throws JSONException if any of the three image
            // keys is missing, which also skips the loadNews call below.
            if ("success".equalsIgnoreCase(result.getString("status"))) {
                JSONArray ja = result.getJSONArray("data");
                JSONObject jsonObject = ja.getJSONObject(0);
                bannerUrls = new ArrayList<String>();
                bannerUrls.add(jsonObject.getString("imgAddr1"));
                bannerUrls.add(jsonObject.getString("imgAddr2"));
                bannerUrls.add(jsonObject.getString("imgAddr3"));
                banner_home.setPages(new CBViewHolderCreator<BannerImageHolder>() {
                    @Override
                    public BannerImageHolder createHolder() {
                        return new BannerImageHolder();
                    }
                }, bannerUrls).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).startTurning(5000);
                banner_home.setScrollDuration(1000);
            }
            // The notice list is requested after the banner reply whether or not its status was
            // success.
            loadNews();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void handleNewsResponse(String response) {
        hideLoading();
        // Emptied before parsing, so a reply whose status is not success leaves no rows.
        newsList.clear();
        try {
            JSONObject result = new JSONObject(response);
            // optString returns an empty string when status is missing, so that case counts as
            // failure without throwing. data is re-parsed from its string form, so it must hold
            // JSON array text.
            if ("success".equalsIgnoreCase(result.optString("status"))) {
                JSONArray ja = new JSONArray(result.optString("data"));
                List<NewsListBean> tmpNewsList = new ArrayList<NewsListBean>();
                // only the first three notices are shown
                for (int i = 0; i < ja.length(); i++) {
                    // With five records, i runs 0, 1, 2 and breaks at 3, so three items are added.
                    if (i > 2) break;
                    JSONObject jsonObject = ja.getJSONObject(i);
                    newsBean = new NewsListBean();
                    newsBean.setSerialNumber(jsonObject.optInt("id"));
                    newsBean.setTitle(jsonObject.optString("title"));
                    newsBean.setType(jsonObject.optString("type"));
                    newsBean.setContent(jsonObject.optString("content"));
                    newsBean.setCreator(jsonObject.optString("creator"));
                    String createDate = jsonObject.optString("createDate");
                    // Keeps the first 10 characters of longer values; values of 10 characters or
                    // fewer are kept whole.
                    newsBean.setCreateDate(createDate.length() > 10 ? createDate.substring(0, 10) : createDate);
                    tmpNewsList.add(newsBean);
                }
                newsList.addAll(tmpNewsList);
            }
            // A new adapter and listener replace the previous ones on every reply. The listener
            // reads newsList at click time, so position indexes the current list.
            newsAdapter = new NewsAdapter(getActivity(), newsList);
            listView.setAdapter(newsAdapter);
            newsAdapter.notifyDataSetChanged();
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), NoticeWebViewActivity.class);
                    // Passed under the key "NewsBean", which the started activity must read with
                    // the same key; the cast requires NewsListBean to implement Serializable.
                    intent.putExtra("NewsBean", (Serializable) newsList.get(position));
                    startActivity(intent);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadNews() {
        // Set before sending so the reply is routed to handleNewsResponse.
        requestType = 2;
        String api = ApiUrls.cpxQueryUrl(getActivity());
        try {
            Map<String, String> params = new HashMap<String, String>();
            // The query travels as the single form field jo. Its filter is itself a JSON string
            // nested inside, and it asks for all fields of the RFNotice view, newest createDate
            // first.
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("type", "通知公告");
            jo.put("filter", filter.toString());
            jo.put("fields", "*");
            jo.put("sort", "createDate desc");
            jo.put("view", "RFNotice");
            params.put("jo", jo.toString());
            // The indicator is hidden again in handleNewsResponse.
            showLoading();
            sendRequest(1, api, params);
        } catch (Exception e) {
            // Any exception while building or sending is only logged, so the user sees no error.
            Log.d("xys", "系统异常:" + e.getLocalizedMessage());
        }
    }


    /**
     * Banner page holder: createView makes one ImageView stretched with FIT_XY, and UpdateUI loads
     * the page's resource id into that same view through Glide.
     */
    public class BannerImageHolder implements Holder<Integer> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            com.bumptech.glide.Glide.with(context)
                    .load(data)
                    .into(imageView);
        }
    }

}
