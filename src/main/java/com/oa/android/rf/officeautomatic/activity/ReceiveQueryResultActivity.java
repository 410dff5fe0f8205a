/*
 * Shows a read-only detail view of one received document and its attachments. onCreate binds the
 * views and reads the DetailInfo passed as extra "data". onInitViews copies its fields into the
 * text views, and onInitData sends a query for the attachments that share its document number. The
 * reply comes back in onResultReceived, which turns each row into a FileInfo and hands the list to
 * showAttachments for mListView. onInitViews and onInitData both return early when no DetailInfo
 * was passed, so the screen then shows only its title.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oa.android.rf.officeautomatic.R;

import app.bean.DetailInfo;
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
 * 来文查询详情（只读）：ExternalDocumentsActivity 传入的 DetailInfo（extra "data"）及公文附件
 */
public class ReceiveQueryResultActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.wjbt)
    TextView wjbt; // 文件标题
    @BindView(R.id.swbh)
    TextView swbh; // 文件编号
    @BindView(R.id.jjcd)
    TextView jjcd; // 紧急程度
    @BindView(R.id.mj)
    TextView mj; // 密级
    @BindView(R.id.swsj)
    TextView swsj; // 收文时间
    @BindView(R.id.jzsj)
    TextView jzsj; // 截止时间
    @BindView(R.id.lwdw)
    TextView lwdw; // 来文单位
    @BindView(R.id.wjly)
    TextView wjly; // 文件来源
    @BindView(R.id.lwzh)
    TextView lwzh; // 来文字号
    @BindView(R.id.lb)
    TextView lb; // 类别
    @BindView(R.id.ldqmpic)
    ImageView ldqm; // 领导签名
    @BindView(R.id.lwjf_lv)
    ListView mListView; // 附件
    @BindView(R.id.cxldyj)
    TextView yqpldyj; // 领导批示意见
    @BindView(R.id.textview)
    TextView textView; // 分管领导意见
    @BindView(R.id.lv_ldyjqm)
    ListView qmListView; // 分管领导签名
    @BindView(R.id.nbyj)
    TextView nbyj; // 拟办意见
    @BindView(R.id.cxksyj)
    TextView ksyj; // 科室意见
    @BindView(R.id.txlbqk)
    TextView lbqk; // 落办情况

    /**
     * Set once in onCreate from the intent and read by both onInitViews and onInitData; it is null
     * when the caller passed no "data" extra.
     */
    private DetailInfo detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_query_result);
        ButterKnife.bind(this);
        // Fills the inherited userInfo from the session; this class does not read it afterwards.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        detail = getIntent().getParcelableExtra("data");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onInitViews() {
        titleName.setText("来文详情");
        if (detail == null) {
            return;
        }
        wjbt.setText(detail.getDocumentTitle());
        swbh.setText(detail.getDocumentNumber());
        jjcd.setText(detail.getUrgencyLevel());
        mj.setText(detail.getConfidentialityLevel());
        swsj.setText(detail.getReceivedDate());
        jzsj.setText(detail.getHandlingDeadline());
        lwdw.setText(detail.getSendingUnit());
        wjly.setText(detail.getDocumentSource());
        lwzh.setText(detail.getOldDocumentNumber());
        lb.setText(detail.getSendingUnitType());
        nbyj.setText(detail.getInternalOpinion());
        yqpldyj.setText(detail.getLeaderComment());
        textView.setText(detail.getDeputyLeaderComment());
        ksyj.setText(detail.getProcessorOpinion());
        lbqk.setText(detail.getProcessingTerm());
        // The signature image is set only when one is present, so without one the ImageView keeps
        // whatever the layout gives it.
        if (detail.getLeaderSignPic() != null) {
            ldqm.setImageBitmap(detail.getLeaderSignPic());
        }
    }

    /** 公文附件，同其它来文详情页 */
    @Override
    public void onInitData() {
        if (detail == null) {
            return;
        }
        try {
            // The filter is built as its own object and then stored in jo as a string through
            // filter.toString(), so it travels as JSON text inside jo rather than as a nested
            // object; it selects the RFSwDj rows for this document number.
            JSONObject filter = new JSONObject();
            filter.put("WjBh", detail.getDocumentNumber());
            filter.put("TblName", "RFSwDj");
            JSONObject jo = new JSONObject();
            jo.put("filter", filter.toString());
            jo.put("fields", "*");
            jo.put("sort", "WjBh DESC");
            jo.put("view", "RFGw_Fj");
            Map<String, String> params = new HashMap<>();
            params.put("jo", jo.toString());
            // The loading dialog shown here is dismissed at the start of onResultReceived.
            showLoadingDialog();
            getStringRequest(1, ApiUrls.cpxQueryUrl(this), params);
        } catch (JSONException e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    @Override
    protected void onResultReceived(Object result) {
        // The dialog is dismissed before parsing, so a parse failure below does not leave it on
        // screen.
        dismissLoadingDialog();
        try {
            // The reply must be a JSON array of rows; getInt and getString throw when a row lacks
            // a key, so one incomplete row drops the whole list and no attachments are shown.
            JSONArray rows = new JSONArray(result.toString());
            List<FileInfo> files = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject item = rows.getJSONObject(i);
                FileInfo file = new FileInfo();
                file.setSerialNumber(item.getInt("Lsh"));
                file.setDocumentNumber(item.getString("WjBh"));
                file.setDocumentType(item.getString("WjLb"));
                file.setFileName(item.getString("fileName"));
                file.setFilePath(item.getString("filePath"));
                files.add(file);
            }
            showAttachments(mListView, files);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onError2(String message) {
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {
    }
}
