/*
 * Shows two lists of received documents on swipeable pages, one for each status filter, and loads
 * each list from the same query endpoint whenever its page is chosen, clicked or resumed. Each
 * loader sets requestType and currentTab, then sends the query while a loading dialog shows. The
 * shared onResultReceived callback uses requestType to pick the parser for the reply. The parsers
 * turn the JSON rows into DocumentInfo objects, put them behind a fresh DocumentAdapter and open
 * ExternalProposeActivity with the tapped item. A scrollbar image under the tabs slides between
 * two offsets worked out from the screen width and the width of the indicator bitmap.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Log;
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

import com.oa.android.rf.officeautomatic.R;

import app.bean.DocumentInfo;
import app.office.ApiUrls;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    /**
     * Holds the two inflated pages in order: index 0 is the ZtIdx 1 list and index 1 is the ZtIdx
     * 2 list. The pager adapter adds and removes these same View objects.
     */
    private ArrayList<View> pageViews;

    // Tab 标题
    private TextView proposeTab, notProposeTab;
    // 选项卡分页条ImageView显示位图
    private ImageView scrollbar;
    // 滚动条位图宽度
    private int tabWidth;
    // 计算滚动条的离开位置
    private int secondTabOffset;

    // 列表适配器
    private DocumentAdapter adapter;
    // List view
    ListView proposeListView, notProposeListView;
    // 数据源
    private List<DocumentInfo> proposeItems = new ArrayList<>(), notProposeItems = new ArrayList<>();

    // 滚动条初始偏移量与当前页面
    private int initialOffset = 0, currentTab = 0;
    // request功能码
    private int requestType = -1;

    /**
     * Bound by ButterKnife.bind in onCreate; tapping it finishes the activity.
     */
    @BindView(R.id.backan)
    LinearLayout backan;

    @Override
    public void onInitViews() {
    }

    @Override
    public void onClick(View view) {
        // A tab click sets the page, records the tab and loads its list. setCurrentItem also fires
        // onPageSelected when the page actually changes, and that starts the same load again.
        switch (view.getId()) {
            case R.id.dnb:
                viewPager.setCurrentItem(0);
                currentTab = 0;
                onPreInit();
                break;
            case R.id.ynb:
                viewPager.setCurrentItem(1);
                currentTab = 1;
                loadNotProposeList();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Must run after setContentView so that backan can be found in the inflated layout.
        ButterKnife.bind(this);
        // 初始化session
        userInfo = SessionManager.getInstance().getUserInfo(TestActivity.this);

        backan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TestActivity.this.finish();
            }
        });

        // The first list load is sent here, before the pager and list views below are looked up;
        // onResume then sends it again for tab 0.
        onPreInit();

        viewPager = findViewById(R.id.viewPager);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Both pages are inflated with no parent, so they exist only as pageViews entries until
        // the pager adds them.
        View proposePage = layoutInflater.inflate(R.layout.propose_list, null);
        View notProposePage = layoutInflater.inflate(R.layout.not_propose_list, null);

        proposeTab = findViewById(R.id.dnb);
        notProposeTab = findViewById(R.id.ynb);
        scrollbar = findViewById(R.id.scrollbar);

        proposeListView = proposePage.findViewById(R.id.lv_external_documents);
        notProposeListView = notProposePage.findViewById(R.id.lv_not_external_documents);

        proposeTab.setOnClickListener(this);
        notProposeTab.setOnClickListener(this);

        pageViews = new ArrayList<>();
        pageViews.add(proposePage);
        pageViews.add(notProposePage);

        // Serves the two prebuilt pages. isViewFromObject compares identity because
        // instantiateItem returns the page View itself as its key.
        PagerAdapter pageAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(pageViews.get(position));
                return pageViews.get(position);
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(pageViews.get(position));
            }
        };

        viewPager.setAdapter(pageAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new PageChangeListener());

        // The bitmap is decoded only to read its width for the indicator.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dnbx);
        tabWidth = bitmap.getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Centers the indicator within the left half of the screen. With a 1080 px screen and a
        // 200 px bitmap, initialOffset = (540 - 200) / 2 = 170 and secondTabOffset = 200 + 2 * 170
        // = 540, half the screen, which is the shift to the same spot in the right half.
        initialOffset = (screenWidth / 2 - tabWidth) / 2;
        secondTabOffset = tabWidth + 2 * initialOffset;

        Matrix mMatrix = new Matrix();
        // Places the scrollbar image at initialOffset under the first tab before any page change
        // animates it.
        mMatrix.postTranslate(initialOffset, 0);
        scrollbar.setImageMatrix(mMatrix);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list of the tab last shown, so coming back from ExternalProposeActivity
        // refreshes it.
        switch (currentTab) {
            case 0:
                onPreInit();
                break;
            case 1:
                loadNotProposeList();
                break;
        }
    }


    @Override
    public void onPreInit() {
        // Loads the ZtIdx 1 list. requestType 1 makes onResultReceived route the reply to
        // handleProposeList, and the base onPreInit runs before the request is built.
        currentTab = 0;
        requestType = 1;
        super.onPreInit();
        String h = ApiUrls.cpxQueryUrl(TestActivity.this);
        try {
            Map<String, String> myheader = new HashMap<>();
            JSONObject joData = new JSONObject();
            JSONObject jfData = new JSONObject();
            // The filter is sent as a JSON string nested inside jo. The fields listed below are
            // the keys the parsers read with getString.
            jfData.put("ZtIdx", "1");
            joData.put("filter", jfData.toString());
            joData.put("fields", "WjBh,WjBt,LwDw,SwRq,BlJzRq");
            joData.put("sort", "WjBh desc");
            joData.put("view", "RFV_Sw_Cx");
            myheader.put("jo", joData.toString());
            myheader.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, h, myheader);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Sends the same query as onPreInit except for the ZtIdx 2 filter and requestType 2, which
     * routes the reply to handleNotProposeList.
     */
    private void loadNotProposeList() {
        currentTab = 1;
        requestType = 2;
        // Calls the base onPreInit directly, skipping this class's override, which would switch
        // back to the ZtIdx 1 list.
        super.onPreInit();
        String h = ApiUrls.cpxQueryUrl(TestActivity.this);
        try {
            Map<String, String> myheader = new HashMap<>();
            JSONObject joData = new JSONObject();
            JSONObject jfData = new JSONObject();
            jfData.put("ZtIdx", "2");
            joData.put("filter", jfData.toString());
            joData.put("fields", "WjBh,WjBt,LwDw,SwRq,BlJzRq");
            joData.put("sort", "WjBh desc");
            joData.put("view", "RFV_Sw_Cx");
            myheader.put("jo", joData.toString());
            myheader.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, h, myheader);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    @Override
    protected void onError2(String msg) {

    }

    @Override
    protected void onResultReceived(Object result) {
        // requestType is one field shared by both loaders, so a reply is parsed for whichever list
        // was requested last; any other value leaves the result unused.
        switch (requestType) {
            case 1:
                handleProposeList(result.toString());
                break;
            case 2:
                handleNotProposeList(result.toString());
                break;
        }
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    /**
     * Caches a row's three TextViews in its tag so that recycled rows skip findViewById.
     */
    public class DocumentViewHolder {
        public TextView titleView, numberView, dateView;
    }

    public class DocumentAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<DocumentInfo> items;

        /**
         * Keeps the given list itself rather than a copy; each parse builds a new adapter around
         * the new list.
         */
        public DocumentAdapter(Context context, List<DocumentInfo> objects) {
            items = objects;
            inflater = LayoutInflater.from(context);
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
            // The row id is just the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DocumentViewHolder viewHolder;
            // Only new rows are inflated and given a holder; a recycled convertView already
            // carries its holder as its tag.
            if (convertView == null) {
                viewHolder = new DocumentViewHolder();
                convertView = inflater.inflate(R.layout.item_title, null);
                viewHolder.titleView = convertView.findViewById(R.id.WjBt);
                viewHolder.numberView = convertView.findViewById(R.id.WjBh);
                viewHolder.dateView = convertView.findViewById(R.id.LrRq);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (DocumentViewHolder) convertView.getTag();
            }
            DocumentInfo info = items.get(position);
            viewHolder.titleView.setText(info.getDocumentTitle());
            viewHolder.numberView.setText(info.getDocumentNumber());
            String proposeDate = info.getReceivedDate();
            String handleDate = info.getHandlingDeadline();
            // Shows the received date and the handling deadline joined by 至, for example A至B; a
            // null value prints as "null".
            viewHolder.dateView.setText(proposeDate + "至" + handleDate);
            return convertView;
        }
    }

    /**
     * Keeps the list load and the scrollbar animation in step with swipes; the scroll callbacks do
     * nothing.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            Animation animation = null;
            switch (i) {
                case 0:
                    onPreInit();
                    // Slides the bar from the second-tab shift back to 0, its resting place at
                    // initialOffset.
                    animation = new TranslateAnimation(secondTabOffset, 0, 0, 0);
                    break;
                case 1:
                    loadNotProposeList();
                    // Moves the bar from a shift of initialOffset to secondTabOffset; with the
                    // numbers above, it ends 540 px right of its rest point.
                    animation = new TranslateAnimation(initialOffset, secondTabOffset, 0, 0);
                    break;
            }
            currentTab = i;
            // setFillAfter keeps the bar at its end shift after the 200 ms animation instead of
            // letting it snap back.
            animation.setFillAfter(true);
            animation.setDuration(200);
            scrollbar.startAnimation(animation);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    private void handleNotProposeList(String msg) {
        // The dialog is closed before parsing, so it also goes away on a failed status or bad
        // JSON.
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(msg);
            String status = json.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                // data is read as a string and parsed again, so it may arrive either as a JSON
                // array or as a string holding one.
                JSONArray ja = new JSONArray(json.getString("data"));
                List<DocumentInfo> jsonList = new ArrayList<>();
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject json_data = ja.getJSONObject(i);
                    DocumentInfo documentInfo = new DocumentInfo();
                    // getString throws on a missing key, which drops the whole reply in the catch
                    // below and leaves the old list shown.
                    documentInfo.setDocumentNumber(json_data.getString("WjBh"));
                    documentInfo.setDocumentTitle(json_data.getString("WjBt"));
                    documentInfo.setSendingUnit(json_data.getString("LwDw"));
                    documentInfo.setReceivedDate(json_data.getString("SwRq"));
                    documentInfo.setHandlingDeadline(json_data.getString("BlJzRq"));
                    jsonList.add(documentInfo);
                }
                // The field is replaced rather than filled, so the click listener below reads
                // whatever list is current at click time.
                notProposeItems = jsonList;
                adapter = new DocumentAdapter(this, notProposeItems);
                notProposeListView.setAdapter(adapter);
                notProposeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        Intent intent = new Intent(TestActivity.this, ExternalProposeActivity.class);
                        // The cast needs DocumentInfo to implement Parcelable; the item goes to
                        // ExternalProposeActivity under the key data.
                        intent.putExtra("data", (Parcelable) notProposeItems.get(position));
                        Log.d("手机：", notProposeItems.get(position) + "");
                        startActivity(intent);
                    }
                });
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors handleNotProposeList for the ZtIdx 1 page, storing rows in proposeItems and binding
     * proposeListView.
     */
    private void handleProposeList(String msg) {
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(msg);
            String status = json.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray ja = new JSONArray(json.getString("data"));
                List<DocumentInfo> jsonList = new ArrayList<>();
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject json_data = ja.getJSONObject(i);
                    DocumentInfo documentInfo = new DocumentInfo();
                    documentInfo.setDocumentNumber(json_data.getString("WjBh"));
                    documentInfo.setDocumentTitle(json_data.getString("WjBt"));
                    documentInfo.setSendingUnit(json_data.getString("LwDw"));
                    documentInfo.setReceivedDate(json_data.getString("SwRq"));
                    documentInfo.setHandlingDeadline(json_data.getString("BlJzRq"));
                    jsonList.add(documentInfo);
                }
                proposeItems = jsonList;
                adapter = new DocumentAdapter(this, proposeItems);
                proposeListView.setAdapter(adapter);
                proposeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        Intent intent = new Intent(TestActivity.this, ExternalProposeActivity.class);
                        intent.putExtra("data", (Parcelable) proposeItems.get(position));
                        Log.d("手机：", proposeItems.get(position) + "");
                        startActivity(intent);
                    }
                });
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
