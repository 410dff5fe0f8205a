/*
 * Shows a leader's sign-off documents in two swipeable tabs, each a list fetched with the same
 * server view and user filter but a different ZtIdx value: "0" for the first tab, "1" for the
 * second. Switching tabs by click or swipe, and every onResume, sends the matching request again.
 * String replies arrive in onResultReceived, and parseDocuments turns them into DocumentInfo rows
 * for one of the two lists. currentTab is the shared state that tells parseDocuments where an
 * empty reply belongs. Tapping a row opens LeaderSignDetailActivity with that row's document
 * number.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.bean.DetailInfo;
import app.bean.DocumentInfo;
import app.office.ApiUrls;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import com.oa.android.rf.officeautomatic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaderSignActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;// 页卡内容

    private ArrayList<View> pageViews;// Tab页面列表

    private TextView tabPropose, tabNotPropose;// 页卡头标

    private ImageView scrollBar;// 动画图片

    /**
     * indicatorWidth is the scroll bar bitmap's width; scrollStart is the left offset that centres
     * the bar under the first tab; scrollEnd is one tab's width (see onCreate).
     */
    private int indicatorWidth, scrollStart, scrollEnd;

    private List<DetailInfo> signItems = new ArrayList<DetailInfo>();
    /**
     * Rows of the two tabs; parseDocuments replaces each as a whole, and the item click listeners
     * read the current list by position.
     */
    private List<DocumentInfo> proposeDocs = new ArrayList<>();
    private List<DocumentInfo> notProposeDocs = new ArrayList<>();
    ListView proposeList;
    ListView notProposeList;
    private DocumentListAdapter currentAdapter;
    @BindView(R.id.backan)
    LinearLayout backan;

    /**
     * Only 0 or 1 is stored; parseDocuments uses it to place an empty reply, and onResume uses it
     * to choose which query to repeat.
     */
    private int currentTab = 0;  // 当前页卡编号


    /**
     * Requests the second tab's rows: the same query as onPreInit but with ZtIdx "1". The filter
     * object is serialized to a string and nested inside jo, which is sent as the single form
     * parameter "jo"; the reply comes back through onResultReceived.
     */
    private void loadNotProposed() {
        String webServiceURL = ApiUrls.cpxQueryUrl(LeaderSignActivity.this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("ZtIdx", "1");
            filter.put("Cbr", userInfo.getUserName());
            jo.put("filter", filter.toString());
            jo.put("fields", "*");
            jo.put("sort", " WjBh DESC");
            jo.put("view", "RFV_Sw_LdQp");
            params.put("jo", jo.toString());
            showLoadingDialog();
            // The loading dialog shown here is closed at the start of parseDocuments.
            getStringRequest(1, webServiceURL, params);
        } catch (Exception ex) {
            onError2("系统异常:" + ex.getLocalizedMessage());
        }
    }

    /**
     * The body is empty, so messages from failed request building are not shown.
     */
    @Override
    protected void onError2(String msg) {

    }

    /**
     * Parses a JSON array reply into DocumentInfo objects and installs them in one tab's list. The
     * target is chosen by the ZtIdx of the last row, or by currentTab when the array is empty, so
     * an empty reply still clears the tab being shown. For example, a reply whose rows carry ZtIdx
     * "1" fills notProposeList even if currentTab is 0.
     */
    private void parseDocuments(Object msg) {
        // Dismissed first so the dialog closes even when parsing fails.
        this.dismissLoadingDialog();
        try {
            JSONArray jsonArray = new JSONArray(msg.toString());
            List<DocumentInfo> documentInfos = new ArrayList<>();
            // Overwritten by every row, so only the last row's value decides the target list.
            String ztIdx = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String zt = object.getString("Zt");
                ztIdx = object.getString("ZtIdx");
                String wjbh = object.getString("WjBh");
                DocumentInfo item = new DocumentInfo();
                // NbYj and CbRq are optional; every other field is read with getString or getInt,
                // which throw JSONException on a missing key, abandoning the whole reply and
                // leaving both lists unchanged.
                if (object.has("NbYj")) {
                    item.setInternalOpinion(object.getString("NbYj"));
                }
                if (object.has("CbRq")) {
                    item.setUndertakingDate(object.getString("CbRq"));
                }
                item.setStatusIndex(object.getInt("ZtIdx"));
                item.setSerialNumber(object.getInt("Lsh"));
                item.setDocumentNumber(wjbh);
                item.setOldDocumentNumber(object.getString("WjBhOld"));
                item.setSubject(zt);
                item.setDocumentTitle(object.getString("WjBt"));
                item.setUrgencyLevel(object.getString("WjJjCd"));
                item.setConfidentialityLevel(object.getString("WjBmJb"));
                item.setSendingUnit(object.getString("LwDw"));
                item.setReceivedDate(object.getString("SwRq"));
                item.setHandlingDeadline(object.getString("BlJzRq"));
                documentInfos.add(item);
            }
            // Matches either the status read from the data or, for an empty reply, the tab
            // currently shown.
            if ("0".equalsIgnoreCase(ztIdx) || (ztIdx.isEmpty() && currentTab == 0)) {
                proposeDocs = documentInfos;
                // A fresh adapter is built for each reply instead of updating the old one.
                currentAdapter = new DocumentListAdapter(LeaderSignActivity.this, proposeDocs);
                proposeList.setAdapter(currentAdapter);
                proposeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        intent.setClass(LeaderSignActivity.this, LeaderSignDetailActivity.class);
                        // proposeDocs is read at click time, so the position maps into the list
                        // installed by the latest reply.
                        intent.putExtra("wjbh", proposeDocs.get(position).getDocumentNumber());
                        startActivity(intent);
                    }
                });
            }
            if ("1".equalsIgnoreCase(ztIdx) || (ztIdx.isEmpty() && currentTab == 1)) {
                notProposeDocs = documentInfos;
                currentAdapter = new DocumentListAdapter(LeaderSignActivity.this, notProposeDocs);
                notProposeList.setAdapter(currentAdapter);
                notProposeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        intent.setClass(LeaderSignActivity.this, LeaderSignDetailActivity.class);
                        intent.putExtra("wjbh", notProposeDocs.get(position).getDocumentNumber());
                        startActivity(intent);
                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取数据成功返回的msg
    @Override
    protected void onResultReceived(Object msg) {
        // Only String replies are parsed; anything else is ignored.
        if (msg instanceof String) {
            parseDocuments(msg);
        }
    }

    @Override
    protected void onBundleReceived(Bundle data) {

    }

    @Override
    public void onInitViews() {

    }

    //初始化数据
    @Override
    public void onPreInit() {
        // Requests the first tab's rows (ZtIdx "0") for the logged-in user, with the same request
        // shape as loadNotProposed. It is also called directly whenever the first tab is selected
        // or resumed, so super.onPreInit runs on each of those calls too.
        super.onPreInit();
        String webServiceURL = ApiUrls.cpxQueryUrl(LeaderSignActivity.this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("ZtIdx", "0");
            filter.put("Cbr", userInfo.getUserName());
            jo.put("filter", filter.toString());
            jo.put("fields", "*");
            jo.put("sort", "WjBh DESC");
            jo.put("view", "RFV_Sw_LdQp");
            params.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, webServiceURL, params);
        } catch (Exception ex) {
            onError2("系统异常:" + ex.getLocalizedMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_sign);
        ButterKnife.bind(this);
        // userInfo must be set here, before onResume runs, because both queries read its user
        // name.
        userInfo = SessionManager.getInstance().getUserInfo(this);

        backan.setOnClickListener(new View.OnClickListener() {  //返回上一页
            @Override
            public void onClick(View view) {
                LeaderSignActivity.this.finish();
            }
        });


        // Both pages are inflated up front and kept in pageViews; their ListViews are looked up
        // inside the inflated pages, not in the activity layout.
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        LayoutInflater inflater = getLayoutInflater();
        View view2 = inflater.inflate(R.layout.propose_list, null);
        View view3 = inflater.inflate(R.layout.not_propose_list, null);
        tabPropose = (TextView) findViewById(R.id.dqp);
        tabNotPropose = (TextView) findViewById(R.id.yqp);
        scrollBar = (ImageView) findViewById(R.id.scrollbar);
        proposeList = (ListView) view2.findViewById(R.id.lv_external_documents);
        notProposeList = (ListView) view3.findViewById(R.id.lv_not_external_documents);
        tabPropose.setOnClickListener(this);
        tabNotPropose.setOnClickListener(this);
        pageViews = new ArrayList<View>();
        pageViews.add(view2);
        pageViews.add(view3);

        // Pages are fixed views: instantiateItem adds the stored page and returns it as its key,
        // so isViewFromObject is an identity check, and destroyItem removes that same page.
        PagerAdapter pagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(pageViews.get(position));
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(pageViews.get(position));
                return pageViews.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);// 显示第一个页面
        viewPager.addOnPageChangeListener(new PageChangeListener());

        // 区举图片的宽度
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.scrollbar);
        indicatorWidth = bitmap.getWidth();// 区举图宽度

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Centres the bar in the left half of the screen. For example, with a 1080-pixel screen
        // and a 120-pixel bitmap, scrollStart = (540 - 120) / 2 = 210 and scrollEnd = 210 * 2 +
        // 120 = 540, one tab width; integer division can make it a pixel short on odd widths.
        scrollStart = (screenW / 2 - indicatorWidth) /2;
        scrollEnd = scrollStart * 2 + indicatorWidth;
        Matrix matrix = new Matrix();
        matrix.postTranslate(scrollStart, 0);// 将滑块移到初始位置
        scrollBar.setImageMatrix(matrix);// 设置动画的初始位置

    }

    @Override
    public void onClick(View v) {
        // When the page changes, setCurrentItem triggers onPageSelected, which also updates
        // currentTab and sends the same query.
        switch (v.getId()) {
            case R.id.dqp:
                viewPager.setCurrentItem(0);
                currentTab = 0;
                onPreInit();
                break;
            case R.id.yqp:
                viewPager.setCurrentItem(1);
                currentTab = 1;
                loadNotProposed();
                break;
        }
    }

    /**
     * Refreshes the visible tab each time the activity returns to the foreground, for example
     * after the detail screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (currentTab == 0) {
            onPreInit();
        } else if (currentTab == 1) {
            loadNotProposed();
        }
    }

    /**
     * View holder stored in each row's tag so recycled rows skip the findViewById lookups.
     */
    public class ItemHolder {
        public TextView titleView;
        public TextView codeView;
        public TextView dateView;
    }

    /**
     * Adapter over one tab's document list. It keeps the list it was given, and parseDocuments
     * builds a new adapter for each reply instead of changing that list.
     */
    public class DocumentListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<DocumentInfo> items;

        public DocumentListAdapter(Context context, List items) {
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {
            ItemHolder holder;
            // A null view means a new row must be inflated; otherwise the recycled row's holder is
            // reused.
            if (view == null) {
                holder = new ItemHolder();
                view = inflater.inflate(R.layout.item_title, null);
                holder.titleView = (TextView) view.findViewById(R.id.WjBt);
                holder.codeView = (TextView) view.findViewById(R.id.WjBh);
                holder.dateView = (TextView) view.findViewById(R.id.LrRq);
                view.setTag(holder);
            } else {
                holder = (ItemHolder) view.getTag();
            }
            DocumentInfo item = items.get(i);
            holder.titleView.setText(item.getDocumentTitle());
            holder.codeView.setText(item.getDocumentNumber());
            // Shows the received date and the handling deadline joined by 至.
            holder.dateView.setText(item.getReceivedDate() + "至" + item.getHandlingDeadline());
            return view;
        }
    }

    /**
     * 页卡切换监听器
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        //当页面切换完成后调用。参数arg0表示新的位置。
        @Override
        public void onPageSelected(int arg0) {
            // Reloads the selected tab and slides the indicator: moving to page 1 goes from
            // scrollStart to scrollEnd, and moving back to page 0 goes from scrollEnd to offset 0;
            // setFillAfter keeps the bar at the end position.
            Animation animation = null;
            switch (arg0) {
                case 0:
                    onPreInit();
                    animation = new TranslateAnimation(scrollEnd, 0, 0, 0);
                    break;
                case 1:
                    loadNotProposed();
                    animation = new TranslateAnimation(scrollStart, scrollEnd, 0, 0);
                    break;
            }
            currentTab = arg0;
            animation.setFillAfter(true);// 动画停留在最后
            animation.setDuration(200);// 设置动画时长
            scrollBar.startAnimation(animation);// 开始动画
        }

        /**
         * arg1表示当前页面偏移的百分比。
         * arg2表示当前页面偏移的像素位置。
         */
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        //arg0有三个值。0：什么都没做。1:开始滑动。2:滑动结束。
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }
}
