/*
 * Lists the news items of one category and lets the user search them by text. onInitViews reads
 * the category from the "type" intent extra, loads the session user and sends an unfiltered
 * request. The query button, or emptying the search box, sends a request on the search view. Every
 * response passes through onResultReceived into parseNewsList, which keeps only rows whose WjLb
 * equals the category, replaces newsItems and installs a new adapter. Tapping a row opens
 * WebViewActivity with that item's address and title.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;

import app.bean.News;
import app.office.ApiUrls;
import app.office.SessionManager;
import app.ui.base.BaseActivity;
import app.ui.styleable.init.AppInitializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsListActivity extends BaseActivity{
    @BindView(R.id.lv_news)
    ListView mListView;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Replaced as a whole on each successful parse, never changed in place. The row click handler
     * indexes it by adapter position, so it must always be the list the adapter shows.
     */
    List<News> newsItems = new ArrayList<News>();
    /**
     * Holds the last News built during parsing, including one whose row was then skipped by the
     * category check.
     */
    News currentItem;
    private String newsType;


    @Override
    protected void onError2(String errorMsg) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onResultReceived(Object result) {
        // Every result delivered here is parsed as a news list response, whichever request
        // produced it.
        parseNewsList(result.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_all);
        ButterKnife.bind(this);
        AppInitializer.getInstance().init(getApplicationContext());
    }

    @OnClick({R.id.back, R.id.query})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.query:
                // The query button uses the ZHCX_RFZfWeb view, while the first load in onInitViews
                // uses RFZfWeb.
                queryNews(et_user_name.getText().toString(), "ZHCX_RFZfWeb");
                break;
            default:
                break;
        }
    }


    /**
     * Sends the parameters as request code 1, and the answer comes back through onResultReceived.
     * A null or empty name adds no filter, so the whole view is requested. Any exception while
     * building the request is reported through onError2.
     */
    private void queryNews(String name, String view) {
        String url = ApiUrls.remoteDataUrl(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            if (name != null && name.length() != 0) {
                // Quotes are doubled so the search text stays inside the filter literal
                String content = "ZhCxNr like '%" + name.replace("'", "''") + "%'";
                // For the search text a'b the filter begins as ZhCxNr like '%a''b%', and the fixed
                // suffix is appended unchanged after it.
                params.put("filter", content+"D87BC232D35C71768A15876");
            }
            params.put("view", view);
            params.put("fields", "WjBt,LrRq,LrSj,WjLb,WebAddr");
            // userInfo is assigned in onInitViews before the first call, so it is set by the time
            // any request is built.
            params.put("user", userInfo.getAccount());
            // The dialog shown here is dismissed at the start of parseNewsList.
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:"
                    + e.getLocalizedMessage());
        }
    }
    /**
     * A status equal to success in any letter case has its data field parsed as a JSON array
     * string. Any other status shows the reason as a toast. A JSONException is only printed, and
     * the list on screen stays as it was.
     */
    private void parseNewsList(String resp) {
        dismissLoadingDialog();
        try {
            JSONObject jo = new JSONObject(resp);
            if ("success".equalsIgnoreCase(jo.getString("status"))) {
                JSONArray data = new JSONArray(jo.getString("data"));
                List<News> newItemsTemp=new ArrayList<News>();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject obj = data.getJSONObject(i);
                    currentItem = new News();
                    // Only rows whose WjLb exactly equals the category from the intent are kept;
                    // the comparison is case-sensitive.
                    if (newsType.equals(obj.getString("WjLb"))) {
                        currentItem.setTitle(obj.getString("WjBt"));
                        currentItem.setEntryDate(obj.getString("LrRq"));
                        currentItem.setEntryTime(obj.getString("LrSj"));
                        currentItem.setType(obj.getString("WjLb"));
                        currentItem.setWebAddress(obj.getString("WebAddr"));
                        newItemsTemp.add(currentItem);
                    }
                }
                // The list is built in a temporary list and swapped in only after the loop
                // finishes, so a parse error part-way leaves newsItems untouched.
                newsItems=newItemsTemp;
                dismissLoadingDialog();
                // A new adapter is set because the old adapter still holds the previous list
                // object.
                mListView.setAdapter(new NewsAdapter(this, newsItems));
            } else {
                dismissLoadingDialog();
                showErrorToast(jo.getString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    @Override
    public void onInitViews() {
        newsType = getIntent().getStringExtra("type");
        userInfo =  SessionManager.getInstance().getUserInfo(activityContext);


        tvTitle.setText(newsType);

        // The empty name means the first load sends no filter parameter.
        queryNews("", "RFZfWeb");
        // Shows the current list, empty at first, until the response replaces the adapter.
        mListView.setAdapter(new NewsAdapter(this, newsItems));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewsListActivity.this, WebViewActivity.class);
                intent.putExtra("url",newsItems.get(position).getWebAddress());
                intent.putExtra("title",newsItems.get(position).getTitle());
                startActivity(intent);
            }
        });

        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A reload happens only when the box becomes empty, which restores the unfiltered
                // results. Typing text sends nothing until the query button is pressed.
                String content=et_user_name.getText().toString();
                if (content==null||content.equals("")){
                    queryNews(et_user_name.getText().toString(), "ZHCX_RFZfWeb");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Caches a row's two text views in the row's tag so recycled rows skip findViewById.
     */
    public class NewsViewHolder {
        public TextView titleView;
        public TextView dateView;
    }

    public class NewsAdapter extends BaseAdapter {

        private List<News> items;
        private LayoutInflater inflater;

        public NewsAdapter(Context ctx, List<News> newsItems) {
            this.items = newsItems;
            this.inflater = LayoutInflater.from(ctx);
        }

        public int getCount() {
            return this.items.size();
        }

        public Object getItem(int index) {
            return this.items.get(index);
        }

        public long getItemId(int position) {
            return (long) position;
        }

        /**
         * A row is inflated only when convertView is null. Otherwise the holder kept in its tag is
         * reused and only the title and date texts change.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            NewsViewHolder holder=null;
            View view;
            if (convertView == null) {
                holder = new NewsViewHolder();
                view = this.inflater.inflate(R.layout.fragment_news, null);
                holder.titleView = (TextView) view.findViewById(R.id.news_title);
                holder.dateView = (TextView) view.findViewById(R.id.news_date);
                view.setTag(holder);
            } else {
                holder = (NewsViewHolder) convertView.getTag();
                view = convertView;

            }
            News newsItem = this.items.get(position);
            holder.titleView.setText(newsItem.getTitle());
            holder.dateView.setText(newsItem.getEntryDate());
            return view;
        }
    }
}
