package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.AttachmentListAdapter;

import app.bean.DocumentInfo;
import app.bean.FileInfo;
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

/**
 * 来文拟办详情：TestActivity 传入的公文（extra "data"），公文详情 RFV_Sw_Dy 与附件 RFGw_Fj，同其它来文详情页
 */
public class ExternalProposeActivity extends BaseActivity {
    private DocumentInfo document;
    private TextView wjbt, swbh, jjcd, mj, swsj, jzsj, lwdw, wjly, lwzh, lb, nbyj;
    private ListView mListView;
    private List<FileInfo> attachments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_propose);
        userInfo = SessionManager.getInstance().getUserInfo(this);
        document = getIntent().getParcelableExtra("data");
        wjbt = findViewById(R.id.wjbt);
        swbh = findViewById(R.id.swbh);
        jjcd = findViewById(R.id.jjcd);
        mj = findViewById(R.id.mj);
        swsj = findViewById(R.id.swsj);
        jzsj = findViewById(R.id.jzsj);
        lwdw = findViewById(R.id.lwdw);
        wjly = findViewById(R.id.wjly);
        lwzh = findViewById(R.id.lwzh);
        lb = findViewById(R.id.lb);
        nbyj = findViewById(R.id.nbyj);
        mListView = findViewById(R.id.lwjf_lv);
        ((TextView) findViewById(R.id.tv_title)).setText("来文拟办");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onInitViews() {
        if (document == null) {
            return;
        }
        wjbt.setText(document.getDocumentTitle());
        swbh.setText(document.getDocumentNumber());
        lwdw.setText(document.getSendingUnit());
        swsj.setText(document.getReceivedDate());
        jzsj.setText(document.getHandlingDeadline());
    }

    @Override
    public void onInitData() {
        if (document == null) {
            return;
        }
        query("RFV_Sw_Dy", null);
        query("RFGw_Fj", "RFSwDj");
    }

    private void query(String view, String table) {
        try {
            JSONObject filter = new JSONObject();
            filter.put("WjBh", document.getDocumentNumber());
            if (table != null) {
                filter.put("TblName", table);
            }
            JSONObject jo = new JSONObject();
            jo.put("filter", filter.toString());
            jo.put("fields", "*");
            jo.put("view", view);
            Map<String, String> params = new HashMap<>();
            params.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, ApiUrls.cpxQueryUrl(this), params);
        } catch (JSONException e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    @Override
    protected void onResultReceived(Object result) {
        dismissLoadingDialog();
        try {
            JSONArray rows = new JSONArray(result.toString());
            List<FileInfo> files = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject item = rows.getJSONObject(i);
                if (item.has("FgLdPyYj")) {
                    jjcd.setText(item.getString("WjJjCd"));
                    mj.setText(item.getString("WjBmJb"));
                    wjly.setText(item.getString("WjLy"));
                    lwzh.setText(item.getString("WjBhOld"));
                    lb.setText(item.getString("LwDwLb"));
                    nbyj.setText(item.getString("NbYj"));
                } else if (item.has("fileName")) {
                    FileInfo file = new FileInfo();
                    file.setSerialNumber(item.getInt("Lsh"));
                    file.setDocumentNumber(item.getString("WjBh"));
                    file.setDocumentType(item.getString("WjLb"));
                    file.setFileName(item.getString("fileName"));
                    file.setFilePath(item.getString("filePath"));
                    files.add(file);
                }
            }
            if (!files.isEmpty()) {
                showAttachments(files);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showAttachments(List<FileInfo> files) {
        attachments = files;
        mListView.setAdapter(new AttachmentListAdapter(this, attachments));
        setListViewHeightBasedOnChildren(mListView);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                FileInfo file = attachments.get(i);
                String filePath = file.getFilePath();
                downloadFile(ApiUrls.buildUrl(ExternalProposeActivity.this,
                        filePath.substring(filePath.indexOf("GwFj"))), file.getFileName());
            }
        });
    }

    @Override
    protected void onError2(String message) {
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {
    }
}
