/*
 * Shows two tabbed lists of documents for the signed-in user, one for records with status index 0
 * and one for status index 1, in a two-page ViewPager with a sliding cursor image under the tabs.
 * Tab clicks, page changes and onResume each send a query built from a ZtIdx filter and the user
 * name through getStringRequest. The response arrives as a string in onResultReceived, and
 * parseSignList turns it into DocumentInfo items and gives one of the two lists a fresh adapter.
 * The ZtIdx of the last parsed record, or currentTab when the array is empty, decides which list
 * is refreshed. onCreate builds the pages, binds backan and loads userInfo, which both queries
 * read.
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

import com.oa.android.rf.officeautomatic.R;

import app.bean.DocumentInfo;
import app.office.SessionManager;
import app.office.ApiUrls;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 描述:政务-分管院领导签报查询
 * </p>
 *
 */
public class FGLeaderSignActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.backan)
    LinearLayout backan; // 页面返回按钮


    private ViewPager viewPager; // 选项卡对象
    private ArrayList<View> pageViews; // list中存放选项卡的布局

    private TextView proposeTab; // 待拟聘按钮
    private TextView notProposeTab; // 已拟聘按钮
    private ImageView cursor; // 动画图片
    ListView proposeList; // 待拟聘列表
    ListView notProposeList; // 已拟聘列表

    /**
     * Left margin in pixels that centres the cursor image within the left half of the screen;
     * computed once in onCreate.
     */
    private int offset = 0; // 偏移量
    private SignListAdapter adapter;

    private List<DocumentInfo> proposeItems = new ArrayList<>(); // 待拟聘对象集合
    private List<DocumentInfo> notProposeItems = new ArrayList<>(); // 已拟聘对象集合
    private int cursorWidth; // 动画宽度
    /**
     * Distance the cursor travels between tabs, equal to offset * 2 + cursorWidth, which works out
     * to half the screen width.
     */
    private int pageOffset;
    /**
     * Read by onResume to pick which query to repeat, and by parseSignList to route an empty
     * response.
     */
    private int currentTab = 0; // 当前点击的选项卡


    @Override
    protected void onBundleReceived(Bundle bundleExtra) {

    }

    /**
     * 列表项的控件
     */
    public class ViewHolder {
        public TextView titleView; // 标题
        public TextView numberView; // 文件编号
        public TextView dateView; // 文件日期
    }

    /**
     * 列表的适配器
     */
    public class SignListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<DocumentInfo> items;

        public SignListAdapter(Context context, List items) {
            this.items = items;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled row carries its ViewHolder as a tag, so findViewById runs only the first
            // time a row is inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_title, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.WjBt);
                holder.numberView = (TextView) convertView.findViewById(R.id.WjBh);
                holder.dateView = (TextView) convertView.findViewById(R.id.LrRq);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            DocumentInfo item = items.get(position);
            holder.titleView.setText(item.getDocumentTitle());
            holder.numberView.setText(item.getSendingUnit());
            holder.dateView.setText(item.getReceivedDate() + "至" + item.getHandlingDeadline());
            return convertView;
        }
    }

    @Override
    protected void onResultReceived(Object result) {
        // Only string results are parsed; any other result type is ignored and the loading dialog
        // stays up.
        if (result instanceof String) {
            parseSignList(result);
        }
    }

    /**
     * 获取待拟聘、拟聘列表的集合
     *
     * @param result
     */
    private void parseSignList(Object result) {

        // Dismissed before parsing so the dialog closes even when the JSON is malformed.
        dismissLoadingDialog();
        try {
            JSONArray toDoProposeArray = new JSONArray(result.toString());
            List<DocumentInfo> proposeItems1 = new ArrayList<>();
            JSONObject jsonObject = null;

            // Ends up holding only the ZtIdx of the last record; an empty array leaves it "", and
            // the routing below then falls back to currentTab.
            String type = "";
            for (int i = 0; i < toDoProposeArray.length(); i++) {
                jsonObject = toDoProposeArray.getJSONObject(i);
                // getString and getInt throw JSONException when a key is absent, which abandons
                // the whole response and leaves both lists as they were; only NbYj and CbRq are
                // optional.
                String Zt = jsonObject.getString("Zt");
                type = jsonObject.getString("ZtIdx");
                DocumentInfo documentInfo = new DocumentInfo();
                if (jsonObject.has("NbYj"))
                    documentInfo.setInternalOpinion(jsonObject.getString("NbYj"));
                if (jsonObject.has("CbRq"))
                    documentInfo.setUndertakingDate(jsonObject.getString("CbRq")); // 承办日期

                documentInfo.setStatusIndex(jsonObject.getInt("ZtIdx")); // 状态0:待阅,1:已阅
                documentInfo.setSerialNumber(jsonObject.getInt("Lsh")); // 序号
                documentInfo.setDocumentNumber(jsonObject.getString("WjBh")); // 稿纸编号
                documentInfo.setOldDocumentNumber(jsonObject.getString("WjBhOld")); // 原稿纸编号
                documentInfo.setSubject(Zt);
                documentInfo.setDocumentTitle(jsonObject.getString("WjBt")); // 标题
                documentInfo.setUrgencyLevel(jsonObject.getString("WjJjCd")); // 紧急等级
                documentInfo.setConfidentialityLevel(jsonObject.getString("WjBmJb")); // 密级
                documentInfo.setSendingUnit(jsonObject.getString("LwDw"));
                documentInfo.setReceivedDate(jsonObject.getString("SwRq"));
                documentInfo.setHandlingDeadline(jsonObject.getString("BlJzRq"));
                proposeItems1.add(documentInfo);
            }

            // Example: records with ZtIdx 0 replace proposeItems and get a new adapter on
            // proposeList, while an empty array received on tab 0 sets an empty adapter there.
            // Since type is either "0", "1" or "", at most one of the two branches runs.
            if ("0".equalsIgnoreCase(type) || (type.isEmpty() && currentTab == 0)) {
                this.proposeItems = proposeItems1;
                adapter = new SignListAdapter(FGLeaderSignActivity.this, proposeItems);
                proposeList.setAdapter(adapter);
                proposeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Reads the field at click time, so the index always refers to the list
                        // most recently assigned.
                        DocumentInfo documentInfo = proposeItems.get(position);
                        String wjbh = documentInfo.getDocumentNumber();
                        Intent intent = new Intent(FGLeaderSignActivity.this, FGLeaderSingDetailActivity.class);
                        // The detail screen receives only the document number, under the key
                        // "wjbh".
                        intent.putExtra("wjbh", wjbh);
                        startActivity(intent);
                    }

                });
            }

            // Same routing for status 1 records, or an empty response on tab 1, into
            // notProposeList.
            if ("1".equalsIgnoreCase(type) || (type.isEmpty() && currentTab == 1)) {
                notProposeItems = proposeItems1;
                adapter = new SignListAdapter(FGLeaderSignActivity.this, notProposeItems);
                notProposeList.setAdapter(adapter);
                notProposeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        DocumentInfo documentInfo = notProposeItems.get(position);
                        String wjbh = documentInfo.getDocumentNumber();
                        Intent intent = new Intent(FGLeaderSignActivity.this, FGLeaderSingDetailActivity.class);
                        intent.putExtra("wjbh", wjbh);
                        startActivity(intent);
                    }

                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInitViews() {

    }


    @Override
    protected void onError2(String e) {

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Each tab button moves the pager and reloads that tab's data; setCurrentItem also
        // triggers onPageSelected when the page actually changes, which sends its own query.
        switch (viewId) {
            case R.id.dqp: // 待拟聘按钮
                viewPager.setCurrentItem(0);
                currentTab = 0;
                // 点击控件加载数据
                onPreInit();
                break;

            case R.id.yqp: // 已拟聘按钮
                viewPager.setCurrentItem(1);
                currentTab = 1;
                loadNotProposeList();
                break;
        }
    }

    /**
     * 页卡切换监听 用于动画布局
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int pageIndex, float arg1, int arg2) {

        }


        @Override
        public void onPageScrollStateChanged(int i) {

        }

        @Override
        public void onPageSelected(int pageIndex) {
            Animation animation = null;
            switch (pageIndex) { // 动画效果

                case 0:
                    onPreInit();
                    animation = new TranslateAnimation(pageOffset, 0, 0, 0);
                    break;

                case 1:
                    loadNotProposeList();
                    animation = new TranslateAnimation(offset, pageOffset, 0, 0);
                    break;

            }
            // Updated so that onResume and empty responses refer to the page now shown.
            currentTab = pageIndex;
            animation.setFillAfter(true); // True:图片停在动画结束位置
            animation.setDuration(200); // 动画播放时间
            cursor.startAnimation(animation); // 启动动画
        }
    }

    /**
     * 已拟聘页加载数据数据
     */
    private void loadNotProposeList() {
        // Same query as onPreInit except that the filter asks for ZtIdx "1".
        String api = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject filterJo = new JSONObject();
            filterJo.put("ZtIdx", "1"); // 1已阅，0未阅
            filterJo.put("Cbr", userInfo.getUserName());
            // The filter is nested as a JSON string rather than an object, and the whole jo object
            // travels as the single form parameter "jo".
            jo.put("filter", filterJo.toString());
            jo.put("fields", "*");
            jo.put("sort", "WjBh DESC");
            jo.put("view", "RFV_Sw_LdQp");
            params.put("jo", jo.toString());
            // The dialog shown here is closed in parseSignList.
            this.showLoadingDialog();
            getStringRequest(1, api, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fgleader_sign);
        ButterKnife.bind(this);
        // Must be set before any query runs, since both loaders read the user name from it.
        userInfo = SessionManager.getInstance().getUserInfo(this);

        backan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // 初始化待拟聘、已拟聘对象
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent; the pager adapter attaches and detaches these views itself.
        View proposeView = layoutInflater.inflate(R.layout.propose_list, null);
        View notProposeView = layoutInflater.inflate(R.layout.not_propose_list, null);

        // 初始化待拟聘、已拟聘按钮
        proposeTab = (TextView) findViewById(R.id.dqp); // 待拟聘
        notProposeTab = (TextView) findViewById(R.id.yqp); // 已拟聘
        cursor = (ImageView) findViewById(R.id.scrollbar); // 动画图片

        // 初始化待拟聘、拟聘列表对象
        proposeList = (ListView) proposeView.findViewById(R.id.lv_external_documents);
        notProposeList = (ListView) notProposeView.findViewById(R.id.lv_not_external_documents);

        // 初始化待拟聘、已拟聘按钮点击事件
        proposeTab.setOnClickListener(this);
        notProposeTab.setOnClickListener(this);

        // 添加待拟聘、已拟聘对象
        pageViews = new ArrayList<View>();
        pageViews.add(proposeView);
        pageViews.add(notProposeView);

        // Serves the two prebuilt page views: instantiateItem adds a view and returns that same
        // view as the page key, so isViewFromObject can compare by identity.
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
            public void destroyItem(View arg0, int arg1, Object arg2) {
                ((ViewPager) arg0).removeView(pageViews.get(arg1));
            }

            @Override
            public Object instantiateItem(View arg0, int arg1) {
                ((ViewPager) arg0).addView(pageViews.get(arg1));
                return pageViews.get(arg1);
            }
        };

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Registered after setCurrentItem(0), so the initial selection fires no onPageSelected and
        // the first load comes from onResume.
        viewPager.addOnPageChangeListener(new PageChangeListener());

        // 初始化动画参数
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scrollbar);
        cursorWidth = bitmap.getWidth();// 获取图片宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取分辨率
        int screenW = dm.widthPixels; // 获取分辨率宽度
        // Example: screen width 1080 and cursor width 100 give offset (540 - 100) / 2 = 220 and
        // pageOffset 220 * 2 + 100 = 540.
        offset = (screenW / 2 - cursorWidth) / 2;// 计算偏移量
        pageOffset = offset * 2 + cursorWidth;
        Matrix matrix = new Matrix();
        // The cursor's starting position is set through its image matrix rather than through the
        // layout.
        matrix.postTranslate(offset, 0);
        cursor.setImageMatrix(matrix);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the last shown tab's query each time the screen comes back to the foreground,
        // for example after the detail screen closes.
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
        super.onPreInit();

        String api = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject filterJo = new JSONObject();
            filterJo.put("ZtIdx", "0"); // 1已阅，0未阅
            filterJo.put("Cbr", userInfo.getUserName());
            jo.put("filter", filterJo.toString());
            jo.put("fields", "*");
            jo.put("sort", "WjBh DESC");
            jo.put("view", "RFV_Sw_LdQp");
            params.put("jo", jo.toString());
            this.showLoadingDialog();
            getStringRequest(1, api, params);
        } catch (Exception error) {
            onError2("系统异常:" + error.getLocalizedMessage());
        }
    }
}
