/*
 * Shows the current user's department documents in two swipeable tabs, pending (ZtIdx 0) and done
 * (ZtIdx 1), and opens a detail screen for a tapped row. Tab clicks, page swipes and each resume
 * call initData or getData, which post the same query and differ only in ZtIdx. String replies
 * reach parseJsonArray through _onResponse, which fills the list for the tab named by the rows'
 * ZtIdx. currIndex is the shared state that records which tab is showing, and it decides where an
 * empty reply goes. A scrollbar image under the tab titles is moved by translate animations whose
 * distances come from the screen width computed in onCreate.
 */
package com.oa.android.rf.officeautomatic;

import android.content.Context;
import android.content.Intent;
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

import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.DocumentInfo;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentUndertakingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * ViewPager
     */
    private ViewPager viewPager;
    /**
     * 动画图片
     */
    private ImageView scrollbar;
    /**
     * 分页Tab
     */
    private TextView dcb;
    /**
     * Title of the second tab; together with dcb it switches pages through onClick.
     */
    private TextView ycb;
    /**
     * Tab页面列表
     */
    private ArrayList<View> pageview;
    /**
     * Page-one list, found inside the inflated propose_list view rather than in the activity
     * layout.
     */
    ListView mListView;
    ListView nbListView;
    /**
     * Both lists are replaced wholesale by each parsed reply. The click listeners read these
     * fields at tap time, so a tap maps onto the latest list.
     */
    private List<DocumentInfo> mList = new ArrayList<DocumentInfo>();
    private List<DocumentInfo> nbList = new ArrayList<DocumentInfo>();

    /**
     * Shared by both tabs and overwritten by whichever list was parsed last.
     */
    private MyAdapter myAdapter;
    /**
     * Bound by ButterKnife.bind in onCreate; the other views here are looked up by hand.
     */
    @BindView(R.id.backan)
    LinearLayout backan;

    // 动画图片偏移量
    private int offset = 0;
    // 动画图片宽度
    private int bmpW;
    // 当前页卡编号
    private int currIndex = 0;
    // ViewPager动画效果
    private int one;

    // 成功
    @Override
    protected void _onResponse(Object obj) {
        // Only String replies are parsed; other objects are dropped.
        if (obj instanceof String) {
            parseJsonArray(obj);
        }
    }

    private void parseJsonArray(Object obj) {
        // Closed before parsing, so a malformed reply does not leave the dialog showing.
        closeLodingDialog();
        // Ends up holding the ZtIdx of the last row, or stays empty when the array has no rows.
        String ztIdx = "";
        try {
            JSONArray array = new JSONArray(obj.toString());
            List<DocumentInfo> list = new ArrayList<DocumentInfo>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj2 = array.getJSONObject(i);
                String zt=obj2.getString("Zt");//状态 未办 已办
                 // Overwritten on each row, so only the last row's value decides which tab
                 // receives the list; getString turns a numeric 0 into "0".
                 ztIdx=obj2.getString("ZtIdx");
                DocumentInfo documentInfo=new DocumentInfo();
                // NbYj and CbRq are optional. Every other key read below is required, and a
                // missing one throws JSONException, which abandons the whole reply and leaves both
                // lists as they were.
                if(obj2.has("NbYj")){
                    documentInfo.setNbYj(obj2.getString("NbYj"));
                }
                if(obj2.has("CbRq")){
                    documentInfo.setCbRq(obj2.getString("CbRq"));
                }
                documentInfo.setZtIdx(obj2.getInt("ZtIdx"));
                documentInfo.setLsh(obj2.getInt("Lsh"));
                documentInfo.setWjBh(obj2.getString("WjBh"));
                documentInfo.setWjBhOld(obj2.getString("WjBhOld"));
                documentInfo.setZt(zt);
                documentInfo.setWjBt(obj2.getString("WjBt"));
                documentInfo.setWjJjCd(obj2.getString("WjJjCd"));
                documentInfo.setWjBmJb(obj2.getString("WjBmJb"));
                documentInfo.setLwDw(obj2.getString("LwDw"));
                documentInfo.setSwRq(obj2.getString("SwRq"));
                documentInfo.setBlJzRq(obj2.getString("BlJzRq"));
                list.add(documentInfo);
            }


            // Example: a reply whose rows carry ZtIdx 0 fills the pending tab. An empty array
            // gives ztIdx "" and goes to the tab currIndex points at, which empties that tab's
            // list.
            if("0".equalsIgnoreCase(ztIdx)||(ztIdx.isEmpty()&&currIndex==0)){
                mList=list;
                myAdapter=new MyAdapter(DepartmentUndertakingActivity.this,mList);
                mListView.setAdapter(myAdapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String wjBh = mList.get(position).getWjBh();
                        Intent intent = new Intent(DepartmentUndertakingActivity.this, DepartUnderDetailActivity.class);
                        // The detail screen receives only the WjBh value, under the key wjbh.
                        intent.putExtra("wjbh", wjBh);
                        startActivity(intent);
                                }
                        });
            }
            if("1".equalsIgnoreCase(ztIdx)||(ztIdx.isEmpty()&&currIndex==1)){
                nbList=list;
                myAdapter=new MyAdapter(DepartmentUndertakingActivity.this,nbList);
                nbListView.setAdapter(myAdapter);
                nbListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String wjBh = nbList.get(position).getWjBh();
                        Intent intent = new Intent(DepartmentUndertakingActivity.this, DepartUnderDetailActivity.class);
                        intent.putExtra("wjbh", wjBh);
                        startActivity(intent);
                    }
                });
            }
        } catch (JSONException e) {
            // Parse failures are only logged, and the screen keeps its previous rows.
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_undertaking);
        ButterKnife.bind(this);
        // user must be set here because initData and getData read its SsKs, and onResume runs one
        // of them right after onCreate.
        user = StoreMember.getInstance().getMember(DepartmentUndertakingActivity.this);
        backan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DepartmentUndertakingActivity.this.finish();
            }
        });


        viewPager = (ViewPager) findViewById(R.id.viewPager);
        LayoutInflater mLi = getLayoutInflater();
        // Both pages are inflated without a parent and are attached later by the pager adapter.
        View view1 = mLi.inflate(R.layout.propose_list, null);
        View view2 = mLi.inflate(R.layout.not_propose_list, null);

        dcb = (TextView) findViewById(R.id.dcb);
        ycb = (TextView) findViewById(R.id.ycb);
        scrollbar = (ImageView) findViewById(R.id.scrollbar);
        mListView = (ListView) view1.findViewById(R.id.lv_external_documents);
        nbListView = (ListView) view2.findViewById(R.id.lv_not_external_documents);
        dcb.setOnClickListener(this);
        ycb.setOnClickListener(this);
        // 添加到ViewPager中
        pageview = new ArrayList<View>();
        pageview.add(view1);
        pageview.add(view2);
        // adapter
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageview.size();
            }

            // The pages are the two fixed views in pageview, so removal only detaches them, and
            // instantiateItem adds the same views back.
            @Override
            public void destroyItem(View arg0, int arg1, Object arg2) {
                ((ViewPager) arg0).removeView(pageview.get(arg1));
            }

            @Override
            public Object instantiateItem(View arg0, int arg1) {
                ((ViewPager) arg0).addView(pageview.get(arg1));
                return pageview.get(arg1);
            }

            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        };

        viewPager.setAdapter(pagerAdapter);
        // The page listener is added only afterwards, so this call loads nothing; the first load
        // comes from onResume.
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        /** 计算偏移量 */
        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.scrollbar).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Centres the bar within half the screen width. Example: widthPixels 1080 and bmpW 60 give
        // offset (540 - 60) / 2 = 240.
        offset = (dm.widthPixels / 2 - bmpW) / 2;

        // Distance between the bar positions of the two tabs, equal to half the screen width: 240
        // * 2 + 60 = 540.
        one = offset * 2 + bmpW;

        Matrix matrix = new Matrix();
        // Places the bar under the first tab before any animation runs.
        matrix.postTranslate(offset, 0);
        scrollbar.setImageMatrix(matrix);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // 返回时重新加载当前页卡的数据
        if (currIndex == 0) {
            initData();
        } else if (currIndex == 1) {
            getData();
        }
    }
    @Override
    public void initData() {
        super.initData();
        String url = UrlUtil.getQueryUrl(DepartmentUndertakingActivity.this);
        try {
            Map<String, String> map = new HashMap<String, String>();
            JSONObject obj = new JSONObject();
            JSONObject filter = new JSONObject();
            // Selects pending rows for the user's SsKs. The filter travels as a JSON string nested
            // inside the outer object, not as a nested object.
            filter.put("ZtIdx", 0);
            filter.put("CbRSsKs", user.getSsKs());

            obj.put("filter",filter.toString());
            // 返回字段(字段名,别名;字段名);':'前字段名,':'后为别名(别名可省)，可选(默认为':集合字段名')
            obj.put("fields", "*");
            // 排除重复(displinct) ,排序(order by '字段名 [desc]'的集合) ,'个数(top)'
            obj.put("sort", "ORDER BY WjBh DESC");

            obj.put("view", "RFV_Sw_KsCb");
            // The whole query goes to the server as one form field named jo.
            map.put("jo", obj.toString());
            // parseJsonArray closes this dialog once a String reply arrives.
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            // Any failure while building the query is passed to _onError, whose body is empty
            // here.
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }
    /**
     * 标题栏按钮点击事件监听
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dcb:
                viewPager.setCurrentItem(0);
                // currIndex is set right away, so an empty reply is routed to this tab.
                currIndex = 0;
                initData();
                break;
            case R.id.ycb:
                viewPager.setCurrentItem(1);
                currIndex = 1;
              getData();
            default:
                break;
        }
    }

    private void getData() {
        String url = UrlUtil.getQueryUrl(DepartmentUndertakingActivity.this);
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject obj = new JSONObject();
            JSONObject filter = new JSONObject();
            // Same query as initData except for ZtIdx 1, the done tab; parseJsonArray tells the
            // replies apart by the ZtIdx in their rows.
            filter.put("ZtIdx", 1);
            filter.put("CbRSsKs", user.getSsKs());

            obj.put("filter",filter.toString());
            // 返回字段(字段名,别名;字段名);':'前字段名,':'后为别名(别名可省)，可选(默认为':集合字段名')
            obj.put("fields", "*");
            // 排除重复(displinct) ,排序(order by '字段名 [desc]'的集合) ,'个数(top)'
            obj.put("sort", "ORDER BY WjBh DESC");

            obj.put("view", "RFV_Sw_KsCb");
            map.put("jo", obj.toString());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * viewPager左右滑动动画效果
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            Animation animation = null;
            // pageview holds two pages, so arg0 is 0 or 1 and animation is set before it is used
            // below.
            switch (arg0) {
                case 0:
                    initData();
                    // Slides the bar from x = one back to 0, for example from 540 to 0 on a
                    // 1080-pixel screen.
                    animation = new TranslateAnimation(one, 0, 0, 0);
                    break;
                case 1:
                    getData();
                    // Slides the bar from offset to one, for example from 240 to 540 on a
                    // 1080-pixel screen.
                    animation = new TranslateAnimation(offset, one, 0, 0);
                    break;
                default:
                    break;
            }
            currIndex = arg0;
            // Keeps the bar at the animation's end position after it finishes.
            animation.setFillAfter(true);
            animation.setDuration(200);
            scrollbar.startAnimation(animation);
        }
    }

    public class MyAdapter extends BaseAdapter{

        private LayoutInflater mInflater;// 得到一个LayoutInfalter对象用来导入布局
        private List<DocumentInfo> list;

        /**
         * The raw List is stored as a list of DocumentInfo; getView reads each entry as a
         * DocumentInfo.
         */
        public MyAdapter(Context context, List list) {
            this.list = list;
            mInflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;

            // Rows are recycled: a new view and holder are created only when no old row is passed
            // in; otherwise the holder saved in the view's tag is reused.
            if (convertView == null) {
                //根据自定义的item布局加载布局
                viewHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_title, null);
                //标题
                viewHolder.title = (TextView) convertView.findViewById(R.id.WjBt);
                // The holder field lwdw points at the view with id WjBh, and getView fills it with
                // getLwDw.
                viewHolder.lwdw = (TextView) convertView.findViewById(R.id.WjBh);
                //日期
                viewHolder.date = (TextView) convertView.findViewById(R.id.LrRq);


                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            DocumentInfo body = list.get(position);

            viewHolder.title.setText(body.getWjBt());
            viewHolder.lwdw.setText(body.getLwDw());
            // Joins SwRq and BlJzRq with 至 between them.
            viewHolder.date.setText(body.getSwRq()+"至"+body.getBlJzRq());


            return convertView;
        }
    }

    /**
     * Holds one row's views, so recycled rows skip the findViewById lookups.
     */
    public class ViewHolder {
        /** 标题 */
        public TextView title;
        /** 单位 */
        public TextView lwdw;
        /** 日期 */
        public TextView date;

    }

    /**
     * Empty, so messages passed here, such as query-building failures, are not shown.
     */
    @Override
    protected void _onError(String paramString) {

    }
    /**
     * Empty; this screen handles no messages.
     */
    @Override
    protected void _onMessage(Bundle data) {

    }


}
