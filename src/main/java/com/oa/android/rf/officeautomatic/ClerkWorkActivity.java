/*
 * Shows two tabs of documents for the logged-in user, each a ViewPager page holding a ListView,
 * with a sliding bar image under the tab titles. Tapping a title, swiping pages or resuming the
 * screen sends a query with ZtIdx 0 or 1 plus the user's name. The string response arrives in
 * _onResponse, and parseJsonArray turns it into DocumentInfo items and fills the matching list.
 * currIndex records the shown tab and decides which list receives a response with no rows. Tapping
 * a row opens ClerkWorkDetailActivity with that row's WjBh.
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

public class ClerkWorkActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Backs the first page; it is replaced by a new list on each tab-0 response, and the click
     * handler reads this field at click time, so it always sees the latest rows.
     */
    private List<DocumentInfo> mList = new ArrayList<>();
    /**
     * Backs the second page in the same way as mList.
     */
    private List<DocumentInfo> nbList = new ArrayList<>();
    ListView mListView;
    ListView nbListView;
    /**
     * Reassigned to whichever list was filled last; each parse creates a new adapter instead of
     * updating the old one.
     */
    private MyAdapter myAdapter;
    // 当前页卡编号
    private int currIndex = 0;

    @BindView(R.id.backan)
    LinearLayout backan;
    // ViewPager
    private ViewPager viewPager;
    // 页面View列表
    private ArrayList<View> pageview;

    // 页卡标题
    private TextView dlb, ylb;
    // 滑动条图片
    private ImageView scrollbar;
    // 滑动条图片偏移量
    private int offset = 0;
    // 滑动条图片宽度
    private int bmpW;
    // 页卡之间的偏移量
    private int one;

    @Override
    public void initView() {

    }

    @Override
    protected void _onMessage(Bundle b) {

    }

    @Override
    protected void _onError(String message) {

    }

    @Override
    protected void _onResponse(Object result) {
        // Only String results are parsed; any other result type is ignored.
        if (result instanceof String) {
            parseJsonArray(result);
        }
    }

    /**
     * Caches the three TextViews of one row so recycled rows skip the findViewById lookups.
     */
    public class ViewHolder {
        public TextView title;
        public TextView lwdw;
        public TextView date;
    }

    public class MyAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private List<DocumentInfo> list;

        public MyAdapter(Context context, List item) {
            // Keeps the given list reference; parseJsonArray always passes a freshly built list
            // together with a new adapter.
            this.list = item;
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
            ViewHolder mViewHolder = null;
            // A new row view is inflated once and its holder is stored as the tag; recycled views
            // get their holder back from that tag.
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_title, null);
                mViewHolder.title = (TextView) convertView.findViewById((R.id.WjBt));
                mViewHolder.lwdw = (TextView) convertView.findViewById(R.id.WjBh);
                mViewHolder.date = (TextView) convertView.findViewById((R.id.LrRq));
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            DocumentInfo map = list.get(position);
            mViewHolder.title.setText(map.getWjBt());
            mViewHolder.lwdw.setText(map.getLwDw());
            // Joins the two dates with 至, so values A and B display as A至B.
            mViewHolder.date.setText(map.getSwRq() + "至" + map.getBlJzRq());
            return convertView;
        }
    }


    /*
     * 解析JSONArray字符串
     * */
    private void parseJsonArray(Object result) {
        // Closed before parsing, so the dialog goes away even when parsing fails.
        closeLodingDialog();
        String json = result.toString();
        // Ends up holding the ZtIdx of the last row; it stays empty when the array has no rows.
        String zt="";
        try {
            JSONArray jsonArray = new JSONArray(json);
            List<DocumentInfo> documentInfoList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                DocumentInfo crk = null;
                // getString and getInt throw JSONException on a missing key, which aborts the
                // whole parse. Only NbYj and CbRq are optional.
                String ztValue = jsonObject.getString("Zt");
                 zt=jsonObject.getString("ZtIdx");
                crk = new DocumentInfo();
                if(jsonObject.has("NbYj")) crk.setNbYj(jsonObject.getString("NbYj"));
                if (jsonObject.has("CbRq")) crk.setCbRq(jsonObject.getString("CbRq"));
                crk.setZtIdx(jsonObject.getInt("ZtIdx"));
                crk.setLsh(jsonObject.getInt("Lsh"));
                crk.setWjBh(jsonObject.getString("WjBh"));
                crk.setWjBhOld(jsonObject.getString("WjBhOld"));
                crk.setZt(ztValue);
                crk.setWjBt(jsonObject.getString("WjBt"));
                crk.setWjJjCd(jsonObject.getString("WjJjCd"));
                crk.setWjBmJb(jsonObject.getString("WjBmJb"));
                crk.setLwDw(jsonObject.getString("LwDw"));
                crk.setSwRq(jsonObject.getString("SwRq"));
                crk.setBlJzRq(jsonObject.getString("BlJzRq"));
                documentInfoList.add(crk);
            }
            // Rows with ZtIdx 0 fill the first list. An empty array while currIndex is 0 also
            // lands here and clears the first list with an empty one.
            if ("0".equalsIgnoreCase(zt) || (zt.isEmpty() && currIndex==0)) {
                mList = documentInfoList;
                myAdapter = new MyAdapter(this, mList);
                mListView.setAdapter(myAdapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String wjbh = mList.get(position).getWjBh();
                        Intent intent=new Intent(ClerkWorkActivity.this, ClerkWorkDetailActivity.class);
                        intent.putExtra("wjbh",wjbh);
                        startActivity(intent);
                    }

                });
            }
            // Rows with ZtIdx 1 fill the second list, for example a response whose last row has
            // ZtIdx 1 gives zt "1". An empty array while currIndex is 1 clears this list.
            if ("1".equalsIgnoreCase(zt) || (zt.isEmpty() && currIndex==1)) {
                nbList = documentInfoList;
                myAdapter = new MyAdapter(this, nbList);
                nbListView.setAdapter(myAdapter);
                nbListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String wjbh = nbList.get(position).getWjBh();
                        Intent intent=new Intent(ClerkWorkActivity.this, ClerkWorkDetailActivity.class);
                        intent.putExtra("wjbh",wjbh);
                        startActivity(intent);
                    }

                });
            }

        } catch (JSONException e) {
            // Malformed JSON or a missing required key only prints the trace; both lists keep
            // their previous content.
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.activity_clerk_work);
        ButterKnife.bind(this);
        // user must be set here because initData and getData read it, and they first run from
        // onResume, which follows onCreate.
        user = StoreMember.getInstance().getMember(this);
        backan.setOnClickListener(new View.OnClickListener() {//返回按钮
            @Override
            public void onClick(View v) {
                ClerkWorkActivity.this.finish();
            }
        });
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        LayoutInflater mLi = getLayoutInflater();
        View view1 = mLi.inflate(R.layout.propose_list, null);
        View view2 = mLi.inflate(R.layout.not_propose_list, null);
        dlb = (TextView) findViewById(R.id.dlb);
        ylb = (TextView) findViewById(R.id.ylb);
        scrollbar = (ImageView) findViewById(R.id.scrollbar);
        // The list views come from the inflated page layouts, not from the activity layout, so
        // they must be looked up on view1 and view2.
        mListView = (ListView) view1.findViewById(R.id.lv_external_documents);
        nbListView = (ListView) view2.findViewById(R.id.lv_not_external_documents);

        dlb.setOnClickListener(this);
        ylb.setOnClickListener(this);

        pageview = new ArrayList<View>();
        pageview.add(view1);
        pageview.add(view2);
        // 数据适配器
        PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Each page's key object is the page view itself, so an identity check is enough.
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return pageview.size();
            }

            @Override
            public void destroyItem(View arg0, int arg1, Object arg2) {
                ((ViewPager) arg0).removeView(pageview.get(arg1));
            }

            @Override
            public Object instantiateItem(View arg0, int arg1) {
                ((ViewPager) arg0).addView(pageview.get(arg1));
                // Adds the stored view to the pager and returns that same view as the key;
                // destroyItem removes it again by index.
                return pageview.get(arg1);
            }
        };
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setCurrentItem(0);

        //  给ViewPager设置监听事件
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());

        //得到滑动条图片宽度
        bmpW = BitmapFactory.decodeResource(this.getResources(), R.drawable.scrollbar).getWidth();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;//获取分辨率宽度
        // Centres the bar under the first half of the screen; for a screen width of 1080 and bmpW
        // of 100, offset = (540 - 100) / 2 = 220.
        offset = (screenW / 2 - bmpW) / 2;//计算偏移量

        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        scrollbar.setImageMatrix(matrix);//设置动画初始位置
        // The distance from the bar's spot under tab 0 to its spot under tab 1; with the numbers
        // above, one = 440 + 100 = 540, which is half the screen.
        one = offset * 2 + bmpW;//得到第一第二页的偏移量
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the current tab on every resume. This gives the first load after onCreate and a
        // refresh on return from the detail screen.
        if(currIndex==0) {
            initData();
        }else if(currIndex==1){
            getData();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Queries ZtIdx 0 rows for this user from the RFV_Sw_KyBl view, newest WjBh first. The
        // filter is sent as a nested JSON string inside the jo parameter.
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject object = new JSONObject();
            object.put("ZtIdx", 0);
            object.put("Cbr", user.getUserName());

            jo.put("filter", object.toString());
            jo.put("fields", "*");
            jo.put("sort", "order by WjBh desc");

            jo.put("view", "RFV_Sw_KyBl");
            params.put("jo", jo.toString());
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Same query as initData but with ZtIdx 1, feeding the second page.
     */
    private void getData(){
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject object = new JSONObject();
            object.put("ZtIdx", 1);
            object.put("Cbr", user.getUserName());

            jo.put("filter", object.toString());
            jo.put("fields", "*");
            jo.put("sort", "order by WjBh desc");

            jo.put("view", "RFV_Sw_KyBl");
            params.put("jo", jo.toString());
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlb:
                // When this changes the page, onPageSelected also runs and issues the same query,
                // so a tap on the other tab can send two requests.
                viewPager.setCurrentItem(0);
                currIndex = 0;
                initData();
                break;
            case R.id.ylb:
                viewPager.setCurrentItem(1);
                currIndex = 1;
                getData();
                break;
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            Animation mAnimation = null;
            switch (arg0) {
                case 0:
                    initData();
                    // Slides the bar from tab 1's position (one) back to 0 relative to its start,
                    // where the image matrix already puts it under tab 0.
                    mAnimation = new TranslateAnimation(one, 0, 0, 0);
                    break;
                case 1:
                    getData();
                    // Slides the bar to one relative to its start, for example from 220 to 540
                    // pixels, placing it under tab 1.
                    mAnimation = new TranslateAnimation(offset, one, 0, 0);
                    break;
            }
            // Updated after the load has started; the response is routed by the ZtIdx of its rows
            // and only falls back to currIndex when no rows return.
            currIndex = arg0;
            // The animation does not move the view itself, so fillAfter keeps the bar drawn at its
            // end position.
            mAnimation.setFillAfter(true);
            mAnimation.setDuration(200);
            scrollbar.startAnimation(mAnimation);

        }

    }

}
