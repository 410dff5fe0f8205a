/*
 * Shows a list screen whose mode comes from the "type" intent extra: either the signed-in user's
 * maintenance filings, or the same entries as rows with a download button. onCreate picks the mode
 * and calls a loader, which sets requestType and sends one query through the base class's
 * getStringRequest. onResultReceived then uses requestType to choose a parser. The parser appends
 * rows to the shared items list and installs the matching adapter over that list. Click handlers
 * look rows up in items by position, so items and the adapter must stay in the same order.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liaoinstan.springview.widget.SpringView;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.BaExcelListAdapter;
import com.oa.android.rf.officeautomatic.adapter.QueryListAdapter;

import app.bean.RecordRegisterBean;
import app.office.ApiUrls;
import app.office.FileDownloader;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeclareQueryListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_ListView)
    ListView mListView;
    @BindView(R.id.springview)
    SpringView springView;
    @BindView(R.id.tips)
    TextView Tips;

    /**
     * Backing list shared by both adapters; the parsers only append and never clear it, so each
     * response adds its rows after any already present.
     */
    private List<RecordRegisterBean> items = new ArrayList<>();
    private String queryType;
    private QueryListAdapter recordAdapter;
    private BaExcelListAdapter downloadAdapter;
    /**
     * Routes responses in onResultReceived: 1 goes to showDownloadList, 2 goes to showRecordList,
     * and the initial -1 matches neither branch, so results are ignored.
     */
    private int requestType = -1;


    /**
     * Saves path into the external Download directory, named after QyMc plus the extension taken
     * from the last dot in path; for example "x/y.doc" with QyMc "ABC" is saved as "ABC.doc". A
     * path with no dot gives lastIndexOf -1, and substring then throws.
     */
    private void downloadFile2(String QyMc, String path) {
        int lastDotIndex = path.lastIndexOf(".");
        String fileType = path.substring(lastDotIndex, path.length());
        FileDownloader.getInstance().download(path, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Download", QyMc + fileType, new FileDownloader.DownloadListener2() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete(File Burl) {
                // Looper.prepare attaches a looper to the calling thread so the toast can be shown
                // there; Looper.loop then keeps that thread processing messages and does not
                // return by itself.
                Looper.prepare();
                showShortToast("下载成功");
                Looper.loop();
            }
            @Override
            public void onError(Exception error) {
            }
        });
    }


    /**
     * 本人（身份证号）的汽车维修备案，新的在前；停业/注销备案也从中选业户
     */
    static Map<String, String> myRecordsQuery(String sfZh) throws JSONException {
        // Builds the single "jo" form parameter: a JSON object whose "filter" value is itself a
        // JSON string matching SfZh, with the listed fields from view RFV_ClWxJyBa, sorted by Lsh
        // descending.
        Map<String, String> params = new HashMap<>();
        JSONObject jo = new JSONObject();
        JSONObject filters = new JSONObject();
        filters.put("SfZh", sfZh);
        jo.put("filter", filters.toString());
        jo.put("fields", "Lsh,Xh,QyMc,FrDb,SfZh,SqRq,BaLb,ZtIdx");
        jo.put("view", "RFV_ClWxJyBa");
        jo.put("sort", "Lsh desc");
        params.put("jo", jo.toString());
        return params;
    }

    /**
     * 我的备案
     */
    private void loadMyRecords() {
        // Set before sending so the response, whenever it arrives, is parsed by showRecordList.
        requestType = 2;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = myRecordsQuery(userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            Log.d("dev:", "异常：“" + e.toString());
        }
    }

    /**
     * 备案材料表格下载
     */
    private void loadRecords() {
        // Sends the same query as loadMyRecords; only requestType differs, so the response goes to
        // showDownloadList instead.
        requestType = 1;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = myRecordsQuery(userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            Log.d("dev:", "异常：“" + e.toString());
        }
    }

    /**
     * Expects {status, data}, where data is a JSON array string; on status "success" (any case)
     * each element becomes a bean with Xh, BaLb, QyMc, SfZh and SqRq. Other statuses show a toast.
     * A JSONException skips the adapter and refresh steps, but the first line has already closed
     * the loading dialog.
     */
    private void showRecordList(String response) {
        dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if ("success".equalsIgnoreCase(jsonObject.optString("status"))) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                List<RecordRegisterBean> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);

                    RecordRegisterBean dataBean = new RecordRegisterBean();
                    dataBean.setXh(item.optString("Xh"));
                    dataBean.setBaLb(item.optInt("BaLb"));
                    dataBean.setQyMc(item.optString("QyMc"));
                    dataBean.setSfZh(item.optString("SfZh"));
                    dataBean.setSqRq(item.optString("SqRq"));
                    list.add(dataBean);
                }
                items.addAll(list);
            } else {
                Toast.makeText(this, "没有查询结果", Toast.LENGTH_SHORT).show();
            }
            // A new adapter is created and attached on every response, even when nothing was
            // added, so the list still displays.
            setupRecordAdapter();
            recordAdapter.notifyDataSetChanged();
            // Ends the SpringView refresh or load animation whether or not the query succeeded.
            springView.onFinishFreshAndLoad();
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as showRecordList, but keeps only QyMc per row. The tips view is shown only on
     * success, and a failure toasts the server's "reason" text.
     */
    private void showDownloadList(String response) {
        dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if ("success".equalsIgnoreCase(jsonObject.optString("status"))) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                List<RecordRegisterBean> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    RecordRegisterBean dataBean = new RecordRegisterBean();
                    dataBean.setQyMc(item.optString("QyMc"));
                    list.add(dataBean);
                }
                items.addAll(list);
                Tips.setVisibility(View.VISIBLE);
            } else {
                showShortToast(jsonObject.optString("reason"));
            }
            setupDownloadAdapter();
            downloadAdapter.notifyDataSetChanged();
            springView.onFinishFreshAndLoad();
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A row opens the filing detail only when BaLb is 0 or 1, passing Xh and type "PassCheck"; any
     * other BaLb only shows a toast. optInt yields 0 when BaLb is absent, so such rows are also
     * openable.
     */
    private void setupRecordAdapter() {
        recordAdapter = new QueryListAdapter(this, items);
        mListView.setAdapter(recordAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (items.get(position).getBaLb() == 0 || items.get(position).getBaLb() == 1) {
                    Intent intent = new Intent(DeclareQueryListActivity.this, DeclareAutoMaintenanceBasqActivity.class);
                    intent.putExtra("Xh", items.get(position).getXh());
                    intent.putExtra("type", "PassCheck");
                    startActivity(intent);
                } else {
                    showShortToast("已经进行停业或注销备案，不能进行查看详情！");
                }
            }
        });
    }
    /**
     * Every row's download button fetches the same fixed document path and saves it under that
     * row's QyMc, so rows differ only in the saved file name.
     */
    private void setupDownloadAdapter() {
        downloadAdapter = new BaExcelListAdapter(this, items);
        mListView.setAdapter(downloadAdapter);
        downloadAdapter.setOnDownloadClickListener(new BaExcelListAdapter.DownloadClickListener() {
            @Override
            public void onDownloadClick(int position) {
                downloadFile2(items.get(position).getQyMc(), ApiUrls.buildUrl(DeclareQueryListActivity.this, "GwFj/20210805/A90FAA66-7B60-4ED4-9D12-A2F8F8A1D991.doc"));
            }
        });
    }

    @Override
    protected void onResultReceived(Object result) {
        // Both parsers call result.toString(), so a null result would throw here.
        if (requestType == 1) {
            showDownloadList(result.toString());
        } else if (requestType == 2) {
            showRecordList(result.toString());
        }
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onError2(String error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_list);
        ButterKnife.bind(this);
        // userInfo must be set before either loader runs, because both read its account as the
        // SfZh filter.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        queryType = getIntent().getStringExtra("type");
        // "babg" selects the download list and "wdba" selects the user's filings; any other value
        // leaves the list empty, and a missing extra makes queryType null, so equals throws.
        if (queryType.equals("babg")) {
            tvTitle.setText("备案材料表格下载");
            loadRecords();
        } else if (queryType.equals("wdba")) {
            tvTitle.setText("我的备案");
            loadMyRecords();
        }
    }

    @OnClick(R.id.back)
    public void OnClick(View view) {
        // Only the back view is routed here; it closes the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
