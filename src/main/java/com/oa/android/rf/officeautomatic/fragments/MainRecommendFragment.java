/*
 * Home-page fragment that shows a rotating banner, a grid of shortcut buttons and a list of notice
 * items fetched from a server. When the view is created, it loads the stored user, reads that
 * user's permission string into mQx and starts the banner on local images. Each onResume then
 * posts a notice query through a lazily created Volley queue. Every request goes through
 * SendStringRequest, and _onResponse routes the reply by the shared searchType field: 1 parses
 * banner image addresses and then chains into the notice query, and 2 rebuilds the notice list and
 * its adapter. Shortcut clicks check one permission character per feature before opening the
 * matching screen.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.oa.android.rf.adapter.NewsListAdapter;
import com.oa.android.rf.bean.NewsListBean;
import com.oa.android.rf.bean.TUserInfo;
import com.oa.android.rf.officeautomatic.ExternalDocumentsActivity;
import com.oa.android.rf.officeautomatic.NoticeWebViewActivity;
import com.oa.android.rf.officeautomatic.QueryCityCarActivity;
import com.oa.android.rf.officeautomatic.QueryCityDriverActivity;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.ServiceCheckReaultActivity;
import com.oa.android.rf.service.LodingDialog;
import com.oa.android.rf.util.StoreMember;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainRecommendFragment extends Fragment {
    @BindView(R.id.banner_home)
    ConvenientBanner banner_home;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.Line1)
    LinearLayout line1;
    @BindView(R.id.Line2)
    LinearLayout line2;
    private Context context;
    /**
     * Banner image addresses parsed by getImgList; a new list is built on each successful image
     * reply.
     */
    private ArrayList<String> arrayList;
    /**
     * Local drawable ids that initView hands to the banner as its pages.
     */
    private Integer[] pics = {
            R.mipmap.banner1,
            R.mipmap.banner2,
            R.mipmap.banner3
    };
    /**
     * Created on first use by getRequestQueue and reused for every request this fragment sends.
     */
    private RequestQueue mRequestQueue;
    /**
     * Non-null only while a dialog opened by showLodingDialog is up; closeLodingDialog sets it
     * back to null.
     */
    protected LodingDialog lodingDialog;
    private NewsListAdapter mAdapter;
    /**
     * Backing list of the notice ListView; the item click listener reads rows from it by position,
     * so it must stay in step with the adapter built on it.
     */
    private List<NewsListBean> mListData = new ArrayList<>();
    private NewsListBean mNewsListBean;//公告信息实体类
    /**
     * The user's button-permission string split into characters; gotoActivity reads the character
     * at a 1-based feature number minus one, and '1' grants access.
     */
    private char[] mQx;
    private int mPageNum = 1;
    private int mPageSize = 5;
    private TUserInfo user;
    /**
     * Selects how _onResponse parses the next reply: 1 for banner images, 2 for notices, -1 before
     * any request. It is set when a request is sent and read when a reply arrives, so replies are
     * routed by whichever value was set last.
     */
    private int searchType = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_recommend, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();

        // onCreateView can run again on the same fragment instance, so rows left from an earlier
        // view are dropped before the new list is built.
        mListData.clear();
        listView.setFocusable(false);

        // The user must be loaded before initView, which reads its permission string, and before
        // any request, whose URL and parameters use its account.
        user = StoreMember.getInstance().getMember(getActivity());
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads notices every time the fragment comes back to the foreground, replacing the rows
        // shown before.
        initData();
    }

    /**
     * 设置轮播图
     */
    private void initView() {
        // mQx is filled only here, once per view creation, so a changed permission string takes
        // effect only when the view is rebuilt.
        mQx = user.getBtnAuthority().toCharArray();
        //设置广告轮播图片
        banner_home.setPages(new CBViewHolderCreator<ImageHolderView>() {
            @Override
            public ImageHolderView createHolder() {
                return new ImageHolderView();
            }
        }, Arrays.asList(pics)).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).startTurning(5000);
        // The banner cycles through the three local images, turning every 5000 ms (set by
        // startTurning above), and each slide animates over 1000 ms.
        banner_home.setScrollDuration(1000);
    }

    /**
     * Each shortcut maps to a feature number, a target activity and a "type" extra. One activity
     * can serve two shortcuts, told apart by that extra; for example, QueryCityCarActivity gets
     * "onlineCar" or "paradeCar".
     */
    @OnClick({R.id.main_fwcx, R.id.main_wycz, R.id.main_wyjsy, R.id.main_xycz, R.id.main_xyjsy, R.id.main_lwcx, R.id.main_fwjc, R.id.main_more, R.id.main_new_more})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.main_fwcx://服务查询
                Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT).show();
                break;
            case R.id.main_wycz://网约车查询
                gotoActivity(1015, QueryCityCarActivity.class, "onlineCar");
                break;
            case R.id.main_wyjsy://网约司机查询
                gotoActivity(1015, QueryCityDriverActivity.class, "WyDriver");
                break;
            case R.id.main_xycz://巡游车查询
                gotoActivity(1015, QueryCityCarActivity.class, "paradeCar");
                break;
            case R.id.main_xyjsy://巡游出租车司机查询
                gotoActivity(1015, QueryCityDriverActivity.class, "taxiDriver");
                break;
            case R.id.main_lwcx://来文查询
                gotoActivity(1012, ExternalDocumentsActivity.class, null);
                break;
            case R.id.main_fwjc:
                gotoActivity(1019, ServiceCheckReaultActivity.class, null);
                break;
            case R.id.main_new_more://点击切换新闻
                // Posts the plain string "moreNews" on the default EventBus; String subscribers
                // receive it and must compare it exactly to react.
                EventBus.getDefault().post("moreNews");
                break;
        }
    }

    //简单的权限判断
    private void gotoActivity(int indexQx, Class<? extends Activity> desActivity, String desName) {
        // Callers pass 1-based feature numbers. For 1015 this gives index 1014, so access depends
        // on mQx[1014], and the permission string must be at least 1015 characters long.
        indexQx = indexQx - 1;
        // A user with exactly this user name skips the permission string entirely.
        if (user.getUserName().equals("系统管理")) {
            Intent intent = new Intent(getActivity(), desActivity);
            intent.putExtra("type", desName);
            startActivity(intent);
        } else {
            // Only the character '1' grants access; any other character shows a refusal toast
            // instead of starting the activity.
            if (String.valueOf(mQx[indexQx]).equals("1")) {
                Intent intent = new Intent(getActivity(), desActivity);
                intent.putExtra("type", desName);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //获取通知公告
    private void initData() {
        // Set before sending so _onResponse parses the reply as a notice list.
        searchType = 2;
        // The account appears in the URL path as well as in the "user" parameter.
        String soButtonURL = "http://office.example:8080/zzhy/query/" + user.getAccount() + "/getRemoteData.do";
        try {
            Map<String, String> mRequest = new HashMap<String, String>();
            // The server-side filter limits rows to those whose WjLb category equals the notice
            // category; getNewsList copies WjLb into each bean's type.
            mRequest.put("filter", "WjLb='通知公告'");
            mRequest.put("view", "RFZfWeb");
            mRequest.put("user", user.getAccount());
            SendStringRequest(Request.Method.POST, soButtonURL, mRequest);
        } catch (Exception e) {
            // Failures while building or queuing the request become a prefixed message for
            // _onError instead of propagating out of onResume.
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    //网络图片数据初始化
    private void getWebImg() {
        // Marks the reply as banner data; getImgList later calls initData, which switches this to
        // 2.
        searchType = 1;
        String soButtonURL = "http://office.example:8080/zzhy/query/" + user.getAccount() + "/getRemoteData.do";
        try {
            Map<String, String> mRequest = new HashMap<String, String>();

            mRequest.put("view", "RFWebImg");
            // Only the three address columns are requested, and getImgList reads exactly these
            // three names.
            mRequest.put("fields", "imgAddr1,imgAddr2,imgAddr3");
            // The dialog opened here is closed at the start of whichever parser handles the reply.
            showLodingDialog();
            SendStringRequest(Request.Method.POST, soButtonURL, mRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a Volley string request whose body is the given map, supplied through getParams,
     * which Volley form-encodes for POST. Success goes to _onResponse and failure goes to _onError
     * with the error's message. Volley delivers both callbacks on the main thread, so they can
     * update views directly.
     */
    public void SendStringRequest(int method, String url, final Map<String, String> str) {
        StringRequest request = new StringRequest(
                method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        _onResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                _onError(error.getLocalizedMessage());
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return str;
            }
        };
        addToRequestQueue(request);
    }

    protected void _onError(String msg) {

    }

    /**
     * Any searchType other than 1 or 2 drops the reply without parsing it.
     */
    protected void _onResponse(String response) {
        if (searchType == 1) {
            getImgList(response.toString());
        } else if (searchType == 2) {
            getNewsList(response.toString());
        }
    }

    /**
     * 获得网络图片地址列表
     */
    private void getImgList(String response) {
        // Closing first makes the dialog go away even if parsing below throws.
        closeLodingDialog();
        try {
            JSONObject obj = new JSONObject(response);
            String state = obj.getString("status");
            // A non-success status leaves the banner on its current pages.
            if ("success".equalsIgnoreCase(state)) {
                JSONArray jsonArray = obj.getJSONArray("data");

                // Only the first data row is used, and its three address fields become the banner
                // pages in order. An empty data array throws here and is caught below, which also
                // skips the initData call.
                JSONObject dataObject = jsonArray.getJSONObject(0);

                arrayList = new ArrayList<>();
                String imgAddr1 = dataObject.getString("imgAddr1");
                String imgAddr2 = dataObject.getString("imgAddr2");
                String imgAddr3 = dataObject.getString("imgAddr3");

                arrayList.add(imgAddr1);
                arrayList.add(imgAddr2);
                arrayList.add(imgAddr3);
                //设置广告轮播图片
                banner_home.setPages(new CBViewHolderCreator<ImageHolderView>() {
                    @Override
                    public ImageHolderView createHolder() {
                        return new ImageHolderView();
                    }
                }, arrayList).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).startTurning(5000);
                banner_home.setScrollDuration(1000);

            }
            //初始化图片后再初始化新闻
            initData();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取新闻
     */
    private void getNewsList(String response) {
        closeLodingDialog();
        List<NewsListBean> requestListData = new ArrayList<>();

        // Rows are replaced, not appended: the list is emptied before parsing, so a non-success
        // reply or a parse failure leaves it empty.
        mListData.clear();
        JSONArray jsonArray;
        JSONObject jsonObject;
        try {
            JSONObject res = new JSONObject(response);
            // optString returns an empty string for a missing status, which counts as failure
            // here.
            if ("success".equalsIgnoreCase(res.optString("status"))) {
                // data is read as text and parsed again as an array.
                jsonArray = new JSONArray(res.optString("data"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    mNewsListBean = new NewsListBean();
                    mNewsListBean = new NewsListBean();
                    // The opt getters fall back to 0 or an empty string for missing keys, so an
                    // incomplete row still becomes a bean.
                    mNewsListBean.setLsh(jsonObject.optInt("Lsh"));
                    mNewsListBean.setTitle(jsonObject.optString("WjBt"));
                    mNewsListBean.setType(jsonObject.optString("WjLb"));
                    mNewsListBean.setContent(jsonObject.optString("WebNr"));
                    mNewsListBean.setCreator(jsonObject.optString("Lrr"));
                    mNewsListBean.setCreateDate(jsonObject.optString("LrRq"));
                    requestListData.add(mNewsListBean);
                }

                mListData.addAll(requestListData);
            }
            // A new adapter is built on every reply, over the same mListData that the click
            // listener reads.
            mAdapter = new NewsListAdapter(getActivity(), mListData);
            listView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), NoticeWebViewActivity.class);
                    // The cast requires NewsListBean to implement Serializable; otherwise the
                    // click throws ClassCastException.
                    intent.putExtra("NewsBean", (Serializable) mListData.get(position));
                    startActivity(intent);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加入url请求队列
     */
    private <T> void addToRequestQueue(Request<T> req) {
        // The shared tag lets every request from this fragment be matched as a group, for example
        // by RequestQueue.cancelAll.
        req.setTag("OfficeAutomatic");
        getRequestQueue().add(req);
    }

    /**
     * 定义 requestQueue
     */
    private RequestQueue getRequestQueue() {
        // getContext() must be non-null when the first request is sent, so the fragment must be
        // attached by then.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getContext());
        }
        return mRequestQueue;
    }

    /**
     * 广告界面
     */
    public class ImageHolderView implements Holder<Integer> {
        private ImageView imageView;

        /**
         * FIT_XY stretches each image to the banner's size without keeping its aspect ratio.
         */
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            // data is a drawable resource id, which Glide loads into the view this holder created.
            Glide.with(context).load(data).into(imageView);
        }
    }

    protected void showLodingDialog() {
        // Does nothing if a dialog is already up or the fragment is detached, so repeated calls do
        // not stack dialogs.
        if (lodingDialog == null && getActivity() != null) {
            lodingDialog = new LodingDialog(getActivity());
            lodingDialog.show();
        }
    }

    protected void closeLodingDialog() {
        if (lodingDialog != null && lodingDialog.isShowing()) {
            lodingDialog.dismiss();
            // Resetting the field lets the next showLodingDialog call create a fresh dialog.
            lodingDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
