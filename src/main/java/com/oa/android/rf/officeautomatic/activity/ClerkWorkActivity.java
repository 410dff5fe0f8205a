/*
 * Shows the signed-in clerk's documents on two swipeable pages, one for status index 0 and one for
 * status index 1, each holding a ListView. Tab taps, page swipes, onResume and onPreInit all send
 * one query to the same endpoint, and the two requests differ only in the ZtIdx filter value. The
 * reply reaches onResultReceived as a JSON array string, and parseWorkList picks the target page
 * from the ZtIdx of the rows, or from currentPage when the array is empty. Tapping a row opens
 * ClerkWorkDetailActivity with that row's document number, and a scrollbar image slides between
 * two offsets computed in onCreate.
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

import app.bean.DocumentInfo;
import app.office.ApiUrls;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oa.android.rf.officeautomatic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClerkWorkActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.backan)
    LinearLayout backan;

    private ViewPager viewPager;
    private ArrayList<View> pageViews;

    private TextView proposeTab;
    private TextView notProposeTab;

    private ImageView scrollbar;

    /**
     * Pixel values set once in onCreate. The width is the width of the scrollbar bitmap, the
     * offset centres the bar within half the screen, and the max offset is where the slide
     * animations start or end for the second tab.
     */
    private int scrollbarWidth , scrollbarOffset , scrollbarMaxOffset ;

    ListView proposeListView;
    ListView notProposeListView;

    private WorkListAdapter adapter;

    /**
     * Both lists are replaced as a whole in parseWorkList, and the click listeners read these
     * fields at click time, so a row position always indexes the list that is on screen.
     */
    private List<DocumentInfo> proposeItems = new ArrayList<DocumentInfo>();
    private List<DocumentInfo> notProposeItems = new ArrayList<DocumentInfo>();

    /**
     * Holds 0 or 1 and starts at 0. It decides which list onResume reloads and which page an empty
     * reply clears.
     */
    private int  currentPage;

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    public void onInitViews() {

    }

    @Override
    protected void onError2(String msg) {

    }

    @Override
    protected void onResultReceived(Object result) {
        // Results that are not a String are ignored, so the loading dialog is only dismissed for
        // String replies.
        if (result instanceof String) {
            parseWorkList(result);
        }
    }
    /**
     * Builds the query for status index 1: the filter holds ZtIdx 1 and Cbr set to the current
     * user's name, rows come from view RFV_Sw_KyBl sorted by WjBh descending, and the whole JSON
     * is sent as the single form parameter "jo". userInfo must already be set by onCreate.
     */
    private void loadNotProposeList(){
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("ZtIdx", 1);
            filter.put("Cbr", userInfo.getUserName());
            jo.put("filter", filter.toString());
            jo.put("fields", "*");
            jo.put("sort", "WjBh desc");
            jo.put("view", "RFV_Sw_KyBl");
            params.put("jo", jo.toString());
            // The dialog shown here is dismissed at the start of parseWorkList.
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }
    /**
     * Turns each row into a DocumentInfo. NbYj and CbRq are optional, but every other key is read
     * with getString or getInt, and those throw JSONException if the key is missing. That aborts
     * the whole parse and leaves both lists unchanged.
     */
    private void parseWorkList(Object result) {
        // Dismissed first, so the dialog also closes when the reply fails to parse.
        dismissLoadingDialog();
        try {
            JSONArray response = new JSONArray(result.toString());
            List<DocumentInfo> items = new ArrayList<DocumentInfo>();
            // After the loop this holds the ZtIdx of the last row. It stays empty only when the
            // array is empty.
            String ztIdx = "";
            for (int i = 0; i < response.length(); i++) {
                JSONObject j1 = response.getJSONObject(i);
                String wjbh = j1.getString("Zt");
                ztIdx = j1.getString("ZtIdx");
                DocumentInfo documentInfo = new DocumentInfo();
                if(j1.has("NbYj")){
                    documentInfo.setInternalOpinion(j1.getString("NbYj"));
                }
                if(j1.has("CbRq")){
                    documentInfo.setUndertakingDate(j1.getString("CbRq"));
                }
                documentInfo.setStatusIndex(j1.getInt("ZtIdx"));
                documentInfo.setSerialNumber(j1.getInt("Lsh"));
                documentInfo.setDocumentNumber(j1.getString("WjBh"));
                documentInfo.setOldDocumentNumber(j1.getString("WjBhOld"));
                documentInfo.setSubject(wjbh);
                documentInfo.setDocumentTitle(j1.getString("WjBt"));
                documentInfo.setUrgencyLevel(j1.getString("WjJjCd"));
                documentInfo.setConfidentialityLevel(j1.getString("WjBmJb"));
                documentInfo.setSendingUnit(j1.getString("LwDw"));
                documentInfo.setReceivedDate(j1.getString("SwRq"));
                documentInfo.setHandlingDeadline(j1.getString("BlJzRq"));
                items.add(documentInfo);
            }
            // Routing example: a reply whose rows have ZtIdx "0" fills the first page. The reply
            // [] with currentPage 0 also lands here and clears the first page. A ZtIdx other than
            // "0" or "1" matches neither block, so both pages stay as they were.
            if (("0").equalsIgnoreCase(ztIdx)||(ztIdx.isEmpty()&&currentPage==0)) {
                proposeItems = items;
                // A fresh adapter is built on every reply, and the shared adapter field keeps only
                // the last one built.
                adapter = new WorkListAdapter(this, proposeItems);
                proposeListView.setAdapter(adapter);
                // 点击文件查看详情
                proposeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String documentNo = proposeItems.get(position).getDocumentNumber();// 文件编号
                        Intent intent = new Intent(ClerkWorkActivity.this, ClerkWorkDetailActivity.class);
                        intent.putExtra("wjbh", documentNo);
                        startActivity(intent);
                    }
                });
            }
            // Same as the block above for the second page. An empty reply lands here when
            // currentPage is 1.
            if (("1").equalsIgnoreCase(ztIdx)||(ztIdx.isEmpty()&&currentPage==1)) {
                notProposeItems = items;
                adapter = new WorkListAdapter(this, notProposeItems);
                notProposeListView.setAdapter(adapter);
                // 点击文件查看详情
                notProposeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String documentNo = notProposeItems.get(position).getDocumentNumber();// 文件编号
                        Intent intent = new Intent(ClerkWorkActivity.this, ClerkWorkDetailActivity.class);
                        intent.putExtra("wjbh", documentNo);
                        startActivity(intent);
                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.dlb: {
                // When the page actually changes, ViewPager also calls
                // PageChangeListener.onPageSelected, which sends the same query for that page.
                viewPager.setCurrentItem(0);
                currentPage = 0;
                onPreInit();
            }
            break;
            case R.id.ylb: {
                viewPager.setCurrentItem(1);
                currentPage = 1;
                loadNotProposeList();
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clerk_work);
        ButterKnife.bind(this);
        // Both query methods read the user name from this field, so it must be set before the
        // first request.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        backan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewPager);

        LayoutInflater mLi = getLayoutInflater();
        // Inflated without a parent. The pager attaches these views later in instantiateItem.
        View view1 = mLi.inflate(R.layout.propose_list, null);
        View view2 = mLi.inflate(R.layout.not_propose_list, null);

        proposeTab = (TextView) findViewById(R.id.dlb);
        notProposeTab = (TextView) findViewById(R.id.ylb);

        scrollbar = (ImageView) findViewById(R.id.scrollbar);

        // The lists are looked up inside the inflated page views, not in the activity layout.
        proposeListView = (ListView) view1.findViewById(R.id.lv_external_documents);
        notProposeListView = (ListView) view2.findViewById(R.id.lv_not_external_documents);

        proposeTab.setOnClickListener(this);
        notProposeTab.setOnClickListener(this);

        // The order is fixed: index 0 is the first tab and status 0, and index 1 is the second tab
        // and status 1. currentPage and the ZtIdx routing rely on this.
        pageViews = new ArrayList<View>();
        pageViews.add(view1);
        pageViews.add(view2);

        PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Identity comparison works because instantiateItem returns the page view itself
                // as the key.
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return pageViews.size();
            }

            // The cached views are detached and re-added when pages come back, never recreated, so
            // their list adapters survive.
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

        viewPager.setAdapter(mPagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        // 初始化滚动条
        Bitmap bmpScrollbar = BitmapFactory.decodeResource(getResources(), R.drawable.scrollbar);
        scrollbarWidth = bmpScrollbar.getWidth();// 获取图片宽度

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels; // 获取分辨率宽度
        // Example: a screen 1080 px wide with a bar 200 px wide gives an offset of (540 - 200) / 2
        // = 170 and a max offset of 170 * 2 + 200 = 540, which is half the screen.
        scrollbarOffset = (screenWidth / 2 - scrollbarWidth) / 2;// 计算偏移量
        scrollbarMaxOffset = scrollbarOffset * 2 + scrollbarWidth; // 计算偏移量

        Matrix matrix = new Matrix();
        // The initial translation places the bar under the first tab.
        matrix.postTranslate(scrollbarOffset, 0);
        scrollbar.setImageMatrix(matrix);// 设置初始值

    }

    @Override
    protected void onResume(){
        super.onResume();
        // Reloads the visible page on every resume, so returning from the detail screen shows
        // fresh data. On first launch currentPage is 0, so onPreInit runs.
        if(currentPage==0){
            onPreInit();
        }else if(currentPage==1){
            loadNotProposeList();
        }
    }
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int arg0) {
            // It stays null only for a page index other than 0 or 1, which two pages never
            // produce.
            Animation animation = null;

            switch (arg0) {
                case 0: {
                    onPreInit();
                    // This slides the bar back toward the first tab. setFillAfter keeps the bar at
                    // the end position once the 200 ms animation finishes.
                    animation = new TranslateAnimation(scrollbarMaxOffset,
                            0,
                            0, 0);

                    break;
                }
                case 1: {
                    loadNotProposeList();
                    animation = new TranslateAnimation(scrollbarOffset,
                            scrollbarMaxOffset,
                            0, 0);
                    break;
                }
            }
            // This is updated after the query has been sent, so currentPage still names the
            // previous page while that request is being built.
            currentPage = arg0;
            animation.setFillAfter(true);
            animation.setDuration(200);// 设置动画时间为200毫秒
            scrollbar.startAnimation(animation);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    }

    /**
     * Sends the status-0 query, built like loadNotProposeList except that ZtIdx is 0. The
     * superclass hook runs first.
     */
    @Override
    public void onPreInit() {
        super.onPreInit();
        String url = ApiUrls.cpxQueryUrl(this);

        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("ZtIdx", 0);
            filter.put("Cbr", userInfo.getUserName());
            jo.put("filter", filter.toString());
            jo.put("fields", "*");
            jo.put("sort", "WjBh desc");
            jo.put("view", "RFV_Sw_KyBl");
            params.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Item视觉类
     */
    public class ItemViewHolder {
        public TextView titleText;
        public TextView numberText;
        public TextView dateText;
    }

    /**
     * Adapter for one page. It keeps the list reference it is given, and each row shows the title,
     * the document number and a date range.
     */
    public class WorkListAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        private List<DocumentInfo> items;

        public WorkListAdapter(Context context, List items) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, because the rows have no stable id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The holder pattern: the item_title layout is inflated only when there is no recycled
            // view, and its three TextViews are cached in the tag for reuse.
            ItemViewHolder holder = null;
            if (convertView == null) {
                holder = new ItemViewHolder();
                convertView = inflater.inflate(R.layout.item_title, null);

                holder.titleText = (TextView) convertView.findViewById(R.id.WjBt);
                holder.numberText = (TextView) convertView.findViewById(R.id.WjBh);
                holder.dateText = (TextView) convertView.findViewById(R.id.LrRq);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }
            DocumentInfo documentInfo = (DocumentInfo) items.get(position);
            holder.titleText.setText(documentInfo.getDocumentTitle());
            holder.numberText.setText(documentInfo.getDocumentNumber());
            // Shows the received date and the handling deadline joined by 至, for example "A至B".
            holder.dateText.setText(documentInfo.getReceivedDate()+"至"+documentInfo.getHandlingDeadline());

            return convertView;
        }
    }

}
