/*
 * Shows one registered incoming document and its attachments. onInitViews reads the type and
 * document number from the intent, sets the title and starts a register query. Its response fills
 * the text views and then triggers an attachment query, whose rows fill the attachment list. Both
 * queries go through getStringRequest with the same code, so the requestType field is what tells
 * onResultReceived which parser to use. Tapping an attachment opens images, videos and PDFs
 * directly and hands other files to a DocumentOpener, whose close callback brings the app back.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.AttachmentAdapter;

import app.bean.FileInfo;
import app.office.FileOpener;
import app.office.SessionManager;
import app.office.ApiUrls;
import app.office.DocumentOpener;

import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 来文登记详情页面
 * **/
public class ComeRegisterInfoActivity extends BaseActivity implements DocumentOpener.DocumentCallback{
    private String type;
    /**
     * The document number from the intent; it filters both queries and is shown as the internal
     * number.
     */
    private String wjBh;
    private List<FileInfo> attachments = new ArrayList<>();
    private DocumentOpener downloader;
    private int pageIndex = 1;

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.come_lwdw)//来文单位
    TextView comeLwdw;
    @BindView(R.id.come_date)//来文日期
    TextView comeDate;
    @BindView(R.id.num)//份数
    TextView num;
    @BindView(R.id.word_num)//原文号
    TextView ywh;
    @BindView(R.id.come_num)//内部编号
    TextView comeNum;
    @BindView(R.id.come_Wjbt)//文件标题
    TextView comeWjbt;
    @BindView(R.id.file_listView)
    ListView fileListView;

    /**
     * Set to 1 before the register query and to 2 before the attachment query; at -1 or any other
     * value, onResultReceived ignores the response.
     */
    private int requestType = -1;
    @Override
    protected void onError2(String errorMessage) {

    }

    @Override
    protected void onBundleReceived(Bundle savedInstanceState) {

    }

    @Override
    protected void onResultReceived(Object response) {
        if(this.requestType == 1) {
            parseRegisterInfo(response.toString());
        } else if(this.requestType == 2) {
            parseAttachments(response.toString());
        }
    }
    //获取电子公文签收登记表登记信息数据
    private void loadRegisterInfo(){
        requestType=1;
        String url=ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<>();
            // The filter is serialised to text before being put in, so for a number A1 the request
            // carries the string {"WjBh":"A1"} rather than a nested object.
            JSONObject jo=new JSONObject();
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("WjBh",wjBh);
            jo.put("filter",jsonObject.toString());
            jo.put("fields","WjBhOld,LwDw,SwRq,LwFs,WjBt");
            jo.put("view","RFSwDj");
            map.put("jo",jo.toString());
            showLoadingDialog();
            // The response arrives later through onResultReceived, where requestType 1 sends it to
            // parseRegisterInfo.
            getStringRequest(1, url, map);
        } catch (Exception e) {
        }
    }
    //获取附件数据
    private void loadAttachments() {
        requestType = 2;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("WjBh", wjBh);
            jo.put("filter", jsonObject.toString());
            jo.put("fields", "*");
            jo.put("view", "RFV_GwFj");
            map.put("jo", jo.toString());
            showLoadingDialog();
            this.getStringRequest(1, url, map);

        } catch (Exception e) {
        }
    }
    //解析电子公文签收登记表登记信息数据
    private void parseRegisterInfo(String string){
        // The attachment query is started before this response is parsed, which switches
        // requestType to 2 so that the next response is read as attachments.
        this.loadAttachments();
        dismissLoadingDialog();
        try {
            JSONObject jo = new JSONObject(string);
            String status = jo.optString("status");
            if("success".equalsIgnoreCase(status)) {
                 JSONArray registerInfo=jo.optJSONArray("data");
                 // An empty data array makes getJSONObject(0) throw JSONException, which is caught
                 // below and leaves the fields unchanged.
                 JSONObject jb=registerInfo.getJSONObject(0);
                 comeLwdw.setText(jb.optString("LwDw"));
                 comeDate.setText(jb.optString("SwRq"));
                 // The internal number is taken from the intent value, not from the response.
                 comeNum.setText(wjBh);
                 comeWjbt.setText(jb.optString("WjBt"));
                 num.setText(jb.optString("LwFs"));
                 ywh.setText(jb.optString("WjBhOld"));
            }else{
                this.showErrorToast(jo.optString("reason"));
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
    //解析附件数据
    private void parseAttachments(String response) {
        dismissLoadingDialog();
        try {
            JSONObject e = new JSONObject(response);
            String status = e.optString("status");
            if("success".equalsIgnoreCase(status)) {
                JSONArray dataArray = e.optJSONArray("data");
                // A fresh list replaces the field only after every row has parsed; if a row
                // throws, the catch leaves the earlier list in place.
                List<FileInfo> attachments = new ArrayList<>();

                for(int i = 0; i < dataArray.length(); ++i) {
                    JSONObject attachmentInfo = dataArray.getJSONObject(i);
                    FileInfo info = new FileInfo();
                    info.setFileName(attachmentInfo.optString("WjName"));
                    info.setDocumentNumber(attachmentInfo.optString("WjBh"));
                    info.setDocumentType(attachmentInfo.optString("WjLb"));
                    info.setFilePath(attachmentInfo.optString("SrcPath"));
                    attachments.add(info);
                }

                this.attachments =attachments;
                this.showAttachmentList();
            } else {
                // Any non-success status is reported as having no attachments.
                this.showShortToast("没有来文附件！");
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
    private void showAttachmentList() {
        BaseAdapter adapter = new AttachmentAdapter(this, this.attachments);
        this.fileListView.setAdapter(adapter);
        this.setListViewHeightBasedOnChildren(this.fileListView);
        adapter.notifyDataSetChanged();
        this.fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter was built from, because the field is
                // only replaced just before a new adapter is made from it.
                FileInfo fileInfo = ComeRegisterInfoActivity.this.attachments.get(position);
                String fileName = fileInfo.getFileName();
                // The suffix check is case-sensitive, so a.jpg opens directly while a.JPG goes to
                // DocumentOpener.
                if(fileName.endsWith(".jpg") || fileName.endsWith(".png") || fileName.endsWith(".mp4") || fileName.endsWith(".pdf")) {
                    FileOpener.openFile(ComeRegisterInfoActivity.this.activityContext, fileInfo.getFilePath());
                } else {

                    // The stored path is trimmed and its backslashes become slashes, so docs\a.doc
                    // is passed as docs/a.doc.
                    ComeRegisterInfoActivity.this.downloader = new DocumentOpener(ComeRegisterInfoActivity.this, "", fileInfo.getFilePath().trim().replace("\\", "/"), Boolean.valueOf(false), ComeRegisterInfoActivity.this);
                    ComeRegisterInfoActivity.this.downloader.openDocument();
                }

            }
        });
    }
    @OnClick({R.id.back})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDocumentSaved(String path) {

    }

    @Override
    public void onDocumentClosed() {
        // downloader is only assigned in the non-direct branch of the item click, so this callback
        // relies on a document having been opened that way.
        this.downloader.bringAppToFront();
    }

    /**
     * Reads titleName, so it must run after ButterKnife.bind in onCreate. A type of WaitCheck, in
     * any letter case, selects the registration-detail title.
     */
    @Override
    public void onInitViews() {
        this.type=this.getIntent().getStringExtra("type");
        this.wjBh = this.getIntent().getStringExtra("WjBh");
        if("WaitCheck".equalsIgnoreCase(this.type)) {
            this.titleName.setText("来文登记详情");
        } else {
            this.titleName.setText("来文详情");
        }
        this.loadRegisterInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_come_register_info);
        ButterKnife.bind(this);
        // activityContext is what the item click passes to FileOpener.
        this.activityContext=this;
        userInfo = SessionManager.getInstance().getUserInfo(this);
    }
}
