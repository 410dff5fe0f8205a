/*
 * Shows the current user's department documents in two swipeable tabs and opens a detail screen
 * for a tapped entry. Tab 0 queries records with ZtIdx 0 and tab 1 queries records with ZtIdx 1,
 * both filtered by the user's SsKs and sent to the same query URL. Every String result is parsed
 * by parseDocuments, which picks the list to fill from the records' own ZtIdx, or from currentTab
 * when the result is empty. Tab text clicks, pager swipes and onResume all funnel into the same
 * two loaders. The scrollbar image slides between offsets computed in onCreate.
 */
package com.oa.android.rf.officeautomatic.activity;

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

import com.oa.android.rf.officeautomatic.R;

import app.ui.base.BaseActivity;
import app.bean.DocumentInfo;
import app.office.ApiUrls;
import app.office.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentUndertakingActivity extends BaseActivity implements View.OnClickListener {
  /**
   * The only view bound by ButterKnife; the other views are looked up by hand in onCreate, so they
   * are null until onCreate reaches those lines.
   */
  @BindView(R.id.backan)
  LinearLayout backan;
  /**
   * The two lists live inside separately inflated page layouts, not in the activity layout. That
   * is why they are found through the page views.
   */
  ListView proposeListView;
  ListView notProposeListView;
  // 可拖动的图片
  private ImageView scrollbar;

  private TextView proposeTab;

  private TextView notProposeTab;

  // 动画图片偏移量
  private int firstTabOffset = 0;

  /**
   * X position of the scrollbar under the second tab. It is derived in onCreate as roughly half
   * the screen width.
   */
  private int secondTabOffset;

  // 当前页卡编号
  private int currentTab = 0;

  // 动画图片宽度
  private int bitmapWidth;

  private ViewPager viewPager;// 页卡内容

  private ArrayList<View> pageViews;

  /**
   * Both lists are replaced as a whole on each parse. The item click handlers read them by
   * position at click time, so they always index the newest result.
   */
  private List<DocumentInfo> proposeList;
  private List<DocumentInfo> notProposeList;

  private UndertakingAdapter currentAdapter;

  public DepartmentUndertakingActivity() {
    proposeList = new ArrayList<DocumentInfo>();
    notProposeList = new ArrayList<DocumentInfo>();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_department_undertaking);
    ButterKnife.bind(this);
    // userInfo must be set before any query runs, since both loaders read getSsKs(). onResume,
    // which triggers the first load, runs after onCreate.
    userInfo = SessionManager.getInstance().getUserInfo(this);
    backan.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    viewPager = (ViewPager) findViewById(R.id.viewPager);

    LayoutInflater inflater = getLayoutInflater();
    // Both pages are inflated once and kept in pageViews. The pager adds and removes these same
    // instances, so their list adapters survive page changes.
    View view1 = inflater.inflate(R.layout.propose_list, null);
    View view2 = inflater.inflate(R.layout.not_propose_list, null);
    proposeTab = (TextView) findViewById(R.id.dcb);
    notProposeTab = (TextView) findViewById(R.id.ycb);
    scrollbar = (ImageView) findViewById(R.id.scrollbar);

    proposeListView = (ListView) view1.findViewById(R.id.lv_external_documents);
    notProposeListView = (ListView) view2.findViewById(R.id.lv_not_external_documents);

    proposeTab.setOnClickListener(this);
    notProposeTab.setOnClickListener(this);

    pageViews = new ArrayList<View>();
    pageViews.add(view1);
    pageViews.add(view2);

    // Each page view serves as its own pager key, which is why isViewFromObject compares by
    // identity.
    PagerAdapter pagerAdapter = new PagerAdapter() {

      @Override
      public int getCount() {
        return pageViews.size();
      }

      @Override
      public boolean isViewFromObject(View paramView, Object paramObject) {
        return paramView == paramObject;
      }

      // Only detaches the view; the instance stays in pageViews and is re-added unchanged by
      // instantiateItem.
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
    viewPager.setCurrentItem(0);
    // The listener is attached after the initial page is set, so the first tab's data comes from
    // onResume rather than onPageSelected.
    viewPager.addOnPageChangeListener(new PageChangeListener());

    bitmapWidth =
        BitmapFactory.decodeResource(getResources(), R.drawable.scrollbar).getWidth();
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    // Centres the scrollbar within the left half of the screen. For example, a width of 1080 and a
    // bitmap width of 100 give (540 - 100) / 2 = 220. secondTabOffset is then 220 * 2 + 100 = 540,
    // the start of the right half.
    firstTabOffset = ((displayMetrics.widthPixels / 2) - bitmapWidth) / 2;
    secondTabOffset = firstTabOffset * 2 + bitmapWidth;
    Matrix matrix = new Matrix();
    // Places the scrollbar image under the first tab before any animation has run.
    matrix.postTranslate(firstTabOffset, 0);
    scrollbar.setImageMatrix(matrix);
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (currentTab == 0) {
      onPreInit();
    } else if (currentTab == 1) {
      loadNotProposedDocuments();
    }
  }

  @Override
  protected void onBundleReceived(Bundle bundle) {

  }

  @Override
  public void onPreInit() {
    super.onPreInit();
    final String url = ApiUrls.cpxQueryUrl(this);
    try {
      Map<String, String> params = new HashMap<String, String>();
      JSONObject jo = new JSONObject();
      JSONObject jo_filter = new JSONObject();
      jo_filter.put("ZtIdx", 0);
      jo_filter.put("CbRSsKs", userInfo.getSsKs());
      jo.put("filter", jo_filter.toString());
      jo.put("fields", "*");
      jo.put("sort", "WjBh DESC");
      jo.put("view", "RFV_Sw_KsCb");
      params.put("jo", jo.toString());
      showLoadingDialog();
      getStringRequest(1, url, params);
    } catch (Exception e1) {
      onError2("系统异常:" + e1.getLocalizedMessage());
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.dcb:
        viewPager.setCurrentItem(0);
        currentTab = 0;
        onPreInit();;
        break;
      case R.id.ycb:
        viewPager.setCurrentItem(1);
        currentTab = 1;
        loadNotProposedDocuments();
        break;
      default:
        break;
    }
  }

  @Override
  public void onInitViews() {

  }

  @Override
  protected void onError2(String errorInfo) {

  }

  @Override
  protected void onResultReceived(Object data) {
    // Only String results are parsed; any other result type is ignored.
    if (data instanceof String) {
      parseDocuments(data);
    }
  }

  /**
   * Turns each record of the JSON array into a DocumentInfo. NbYj and CbRq are optional, but every
   * other key is read with getString or getInt. A record missing one of them throws JSONException,
   * which aborts the whole parse and leaves both lists as they were.
   */
  private void parseDocuments(Object data) {
    dismissLoadingDialog();
    // Stays "" for an empty array; otherwise it ends up holding the ZtIdx of the last record.
    String isCb = "";
    try {
      JSONArray result = new JSONArray(data.toString());
      List<DocumentInfo> temp = new ArrayList<DocumentInfo>();
      for (int i = 0; i < result.length(); i++) {
        JSONObject doc = result.getJSONObject(i);
        String Zt = doc.getString("Zt");
        isCb = doc.getString("ZtIdx");
        DocumentInfo item = new DocumentInfo();
        if (doc.has("NbYj"))
          item.setInternalOpinion(doc.getString("NbYj"));
        if (doc.has("CbRq"))
          item.setUndertakingDate(doc.getString("CbRq"));
        item.setStatusIndex(doc.getInt("ZtIdx"));
        item.setSerialNumber(doc.getInt("Lsh"));
        item.setDocumentNumber(doc.getString("WjBh"));
        item.setOldDocumentNumber(doc.getString("WjBhOld"));
        item.setSubject(Zt);
        item.setDocumentTitle(doc.getString("WjBt"));
        item.setUrgencyLevel(doc.getString("WjJjCd"));
        item.setConfidentialityLevel(doc.getString("WjBmJb"));
        item.setSendingUnit(doc.getString("LwDw"));
        item.setReceivedDate(doc.getString("SwRq"));
        item.setHandlingDeadline(doc.getString("BlJzRq"));
        temp.add(item);
      }
      // Only one of the two branches can run, because isCb has a single value. A result whose
      // records carry ZtIdx 0 fills the first list, whatever tab is showing. An empty result fills
      // the current tab's list, so it clears that tab. Any ZtIdx other than 0 or 1 updates neither
      // list.
      if ("0".equalsIgnoreCase(isCb) || (isCb.isEmpty() && currentTab == 0)) {
        proposeList = temp;
        // A new adapter and click listener are installed each time. currentAdapter ends up
        // pointing at whichever list was filled last.
        currentAdapter = new UndertakingAdapter(this, proposeList);
        proposeListView.setAdapter(currentAdapter);
        proposeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

          @Override
          public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            // arg2 is the tapped row position. The document number is passed to the detail screen
            // under the key "wjbh".
            String wjbh = proposeList.get(arg2).getDocumentNumber();
            Intent intent2 = new Intent(DepartmentUndertakingActivity.this, DepartUnderDetailActivity.class);
            intent2.putExtra("wjbh", wjbh);
            startActivity(intent2);
          }
        });
      }
      if ("1".equalsIgnoreCase(isCb) || (isCb.isEmpty() && currentTab == 1)) {
        notProposeList = temp;
        currentAdapter = new UndertakingAdapter(this, notProposeList);
        notProposeListView.setAdapter(currentAdapter);
        notProposeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

          @Override
          public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            String wjbh = notProposeList.get(arg2).getDocumentNumber();
            Intent intent2 = new Intent(DepartmentUndertakingActivity.this, DepartUnderDetailActivity.class);
            intent2.putExtra("wjbh", wjbh);
            startActivity(intent2);
          }
        });
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public class ItemViewHolder {
    public TextView dateView;
    public TextView numberView;
    public TextView titleView;
  }

  /**
   * Adapts a DocumentInfo list to rows. The row position also serves as the item id.
   */
  public class UndertakingAdapter extends BaseAdapter {
    private List<DocumentInfo> items;
    private LayoutInflater inflater;

    public UndertakingAdapter(Context context, List objects) {
      items = objects;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
      ItemViewHolder holder = null;
      if (view == null) {
        holder = new ItemViewHolder();
        view = inflater.inflate(R.layout.item_title, null);
        holder.titleView = (TextView) view.findViewById(R.id.WjBt);
        holder.numberView = (TextView) view.findViewById(R.id.WjBh);
        holder.dateView = (TextView) view.findViewById(R.id.LrRq);
        view.setTag(holder);
      } else {
        holder = (ItemViewHolder) view.getTag();
      }

      DocumentInfo item = items.get(i);
      holder.titleView.setText(item.getDocumentTitle());
      // The second text view shows the sending unit, not the document number.
      holder.numberView.setText(item.getSendingUnit());
      // Joins the received date and the handling deadline with "至". A null value appears as the
      // text "null".
      holder.dateView.setText(item.getReceivedDate() + "至" + item.getHandlingDeadline());
      return view;
    }
  }

  /**
   * 页卡切换监听
   *
   */
  public class PageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Loads the selected tab and slides the scrollbar. With offsets 220 and 540, page 0 animates
     * from 540 to 0 and page 1 animates from 220 to 540. The pager has exactly two pages, so the
     * selected index is 0 or 1. setFillAfter keeps the image at its end position.
     */
    @Override
    public void onPageSelected(int arg0) {
      Animation animation = null;
      switch (arg0) {
        case 0:
          onPreInit();
          animation = new TranslateAnimation(secondTabOffset, 0, 0, 0);
          break;
        case 1:
          loadNotProposedDocuments();
          animation = new TranslateAnimation(firstTabOffset, secondTabOffset, 0, 0);
          break;
      }
      currentTab = arg0;
      animation.setFillAfter(true);
      animation.setDuration(200);
      scrollbar.startAnimation(animation);
    }

  }

  /**
   * Same request as onPreInit except that it filters on ZtIdx 1, and it does not call the base
   * onPreInit.
   */
  private void loadNotProposedDocuments() {
    final String url = ApiUrls.cpxQueryUrl(this);
    try {
      Map<String, String> params = new HashMap<String, String>();
      JSONObject jo = new JSONObject();
      JSONObject jo_filter = new JSONObject();
      jo_filter.put("ZtIdx", 1);
      jo_filter.put("CbRSsKs", userInfo.getSsKs());
      jo.put("filter", jo_filter.toString());
      jo.put("fields", "*");
      jo.put("sort", "WjBh DESC");
      jo.put("view", "RFV_Sw_KsCb");
      params.put("jo", jo.toString());
      showLoadingDialog();
      getStringRequest(1, url, params);
    } catch (Exception e1) {
      onError2("系统异常:" + e1.getLocalizedMessage());
    }
  }
}
