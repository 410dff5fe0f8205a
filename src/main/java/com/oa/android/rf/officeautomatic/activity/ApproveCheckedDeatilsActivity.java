/*
 * Shows the detail screen for one vehicle approval record, looked up by the plate passed in the
 * intent. The screen first queries the vehicle, owner and approval-stage data, fills the text
 * fields, then chains a second query for attachments keyed by the value just shown in the cjh
 * field, and lists them as clickable files. Both requests go through the inherited
 * getStringRequest and come back through onResultReceived; the selected field records which
 * request was sent last so the reply reaches the right parser. The two checkboxes fold and unfold
 * the vehicle and owner sections.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.ShowFileAdapter;
import app.ui.base.BaseActivity;
import app.bean.FileInfo;
import app.bean.InspectionRecord;
import app.office.FileOpener;
import app.office.SessionManager;
import app.office.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveCheckedDeatilsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleName;//标题

    @BindView(R.id.tv_ssdw)
    TextView ssdw;//所属单位

    @BindView(R.id.tv_clhm)
    TextView cph;//车牌号

    @BindView(R.id.tv_cpxh)
    TextView cpxh;//产品型号

    @BindView(R.id.tv_hzrs)
    TextView hzrs;//核载人数

    @BindView(R.id.tv_clys)
    TextView clys;//车身颜色

    @BindView(R.id.tv_fdjh)
    TextView fdjh;//发动机号

    @BindView(R.id.tv_cjh)
    TextView cjh;//车辆识别代号

    @BindView(R.id.tv_djrq)
    TextView djrq;//登记日期

    @BindView(R.id.tv_czmc)
    TextView czmc;//车主名称

    @BindView(R.id.tv_czsfzh)
    TextView zjhm;//车主证件号码

    @BindView(R.id.tv_zgzh)
    TextView zgzh;//车主资格证号

    @BindView(R.id.tv_czdh)
    TextView czdh;//车主电话

    @BindView(R.id.tv_hjdz)
    TextView hjdz;//车主户籍地址

    @BindView(R.id.tv_xzdz)
    TextView xzdz;//车主现住地址

    /**
     * The cb, sl and bj fields form three approval stages, each with an approver, a date and an
     * opinion, filled from the CbSp*, SlSp* and BjSp* keys of the same record.
     */
    @BindView(R.id.cb_spdate)
    TextView cbSpdate;
    @BindView(R.id.sl_spdate)
    TextView slSpdate;
    @BindView(R.id.cb_spr)
    TextView cbSpr;
    @BindView(R.id.sl_spr)
    TextView slSpr;
    @BindView(R.id.cb_spyj)
    TextView cbSpyj;
    @BindView(R.id.sl_spyj)
    TextView slSpyj;
    @BindView(R.id.file_listView)
    ListView fileListView;

    @BindView(R.id.bj_spr)
    TextView bjSpr;
    @BindView(R.id.bj_spyj)
    TextView bjSpyj;
    @BindView(R.id.bj_spdate)
    TextView bjSpdate;

    @BindView(R.id.back)
    LinearLayout back;

    @BindView(R.id.zgzhLine)
    LinearLayout zgzhLine;
    @BindView(R.id.wycLine)
    LinearLayout wycLine;
    @BindView(R.id.hjLine)
    LinearLayout hjLine;


    @BindView(R.id.hzrsLine)
    LinearLayout hzrsLine;
    @BindView(R.id.djrqLine)
    LinearLayout djrqLine;

    /**
     * Plate read from the "Cph" intent extra in onInitViews; it is the only filter of the first
     * query.
     */
    private String Cph;
    private String type;

    @BindView(R.id.ll_clxx)
    LinearLayout llClxx;
    @BindView(R.id.ll_czxx)
    LinearLayout llCzxx;
    @BindView(R.id.cb_clxx)
    CheckBox cbClxx;
    @BindView(R.id.cb_czxx)
    CheckBox cbCzxx;

    /**
     * -1 until a request is sent, 1 while the vehicle query is pending, 2 while the attachment
     * query is pending; onResultReceived dispatches on it and ignores replies while it is -1.
     */
    int selected = -1;
    /**
     * Replaced as a whole on each successful attachment reply; the click handler indexes into it
     * by row position, so it must be the same list the adapter was built from.
     */
    private List<FileInfo> fileInfoList = new ArrayList<>();

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onResultReceived(Object message) {
        if (selected == 1) {
            setTaxiInfo(message.toString());
        } else if (selected == 2) {
            setFileInfoData(message.toString());
        }
    }

    @Override
    protected void onError2(String message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_checked_deatils);
        ButterKnife.bind(this);
        // context and userInfo are inherited fields; binding comes first so the bound views exist
        // before any later use.
        context = this;
        userInfo = SessionManager.getInstance().getUserInfo(context);
    }

    @Override
    public void onInitViews() {
        titleName.setText("巡游车审批详情");
        type = getIntent().getStringExtra("type");
        Cph = getIntent().getStringExtra("Cph");
        // Unhides a layout section before the data arrives.
        wycLine.setVisibility(View.VISIBLE);
        getTaxiInfo();
    }

    public void getTaxiInfo() {
        // Set before sending so that the reply is parsed by setTaxiInfo.
        selected = 1;
        String str_url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject filterObj = new JSONObject();
            filterObj.put("Cph", Cph);
            // filter is stored as a JSON string inside the outer object, not as a nested object,
            // and the whole object is sent as the single form value "jo".
            jo.put("filter", filterObj.toString());
            jo.put("fields", "*");
            jo.put("view", "RFV_XyCl_SpJl");
            map.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, str_url, map);
        } catch (Exception e) {
        }
    }

    public void setTaxiInfo(String message) {
        // Closed before parsing so the dialog also goes away when the reply is not valid JSON.
        dismissLoadingDialog();
        try {
            JSONObject jo = new JSONObject(message);
            if ("success".equalsIgnoreCase(jo.optString("status"))) {
                //有数据
                JSONArray jsonarr = jo.optJSONArray("data");
                // Only the first row is shown; an empty array makes getJSONObject throw, the catch
                // below swallows it, and the attachment query is then never sent.
                JSONObject json = jsonarr.getJSONObject(0);
                InspectionRecord item = new InspectionRecord();
                item.setName(json.optString("Lsh"));
                ssdw.setText(json.optString("QyMc"));
                cph.setText(json.optString("Cph"));
                cpxh.setText(json.optString("Cx"));
                hzrs.setText(json.optString("Zw"));
                clys.setText(json.optString("Ys"));
                fdjh.setText(json.optString("FdJh"));
                cjh.setText(json.optString("Cjh"));
                djrq.setText(json.optString("ClDjRq"));
                czmc.setText(json.optString("CzName"));
                zjhm.setText(json.optString("CzSfZh"));
                zgzh.setText(json.optString("CzZgZh"));
                czdh.setText(json.optString("CzDh"));
                hjdz.setText(json.optString("CzHj"));
                xzdz.setText(json.optString("CzAddr"));

                // These four rows are hidden even though their text was set above.
                hzrsLine.setVisibility(View.GONE);
                djrqLine.setVisibility(View.GONE);
                zgzhLine.setVisibility(View.GONE);
                hjLine.setVisibility(View.GONE);
                // Missing keys become empty text through optString, so an unfinished stage shows
                // blanks.
                slSpr.setText(json.optString("SlSpr"));
                slSpdate.setText(json.optString("SlSpRq"));
                slSpyj.setText(json.optString("SlSpNr"));
                cbSpr.setText(json.optString("CbSpr"));
                cbSpdate.setText(json.optString("CbSpRq"));
                cbSpyj.setText(json.optString("CbSpNr"));
                bjSpr.setText(json.optString("BjSpr"));
                bjSpdate.setText(json.optString("BjSpRq"));
                bjSpyj.setText(json.optString("BjSpNr"));

            } else {
                // On a non-success status the fields keep their earlier text and only the server's
                // reason is shown.
                showShortToast(jo.optString("reason"));
            }

            // Runs after both branches and reads the key back from the view, so it uses the
            // freshly set value on success and the view's previous text otherwise.
            getFileInfo(cjh.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void getFileInfo(String flowNo) {
        // Set before sending so that the reply is parsed by setFileInfoData.
        selected = 2;
        String str_url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject filterObj = new JSONObject();
            // Attachments are found by table name plus document number, here the value taken from
            // the cjh field.
            filterObj.put("TblName", "RFClxx");
            filterObj.put("WjBh", flowNo);
            jo.put("filter", filterObj.toString());
            jo.put("fields", "*");
            jo.put("view", "RFGw_Fj");
            map.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, str_url, map);
        } catch (Exception e) {
        }
    }

    public void setFileInfoData(String message) {
        // Closes the dialog opened by getFileInfo, including on a failed parse.
        dismissLoadingDialog();
        try {
            JSONObject jo = new JSONObject(message);
            if ("success".equalsIgnoreCase(jo.optString("status"))) {
                JSONArray jsonarr = jo.optJSONArray("data");
                List<FileInfo> fileInfoList1 = new ArrayList<FileInfo>();
                // A fresh list is built so a parse error partway through leaves the shown list
                // untouched.
                for (int i = 0; i < jsonarr.length(); i++) {
                    JSONObject json = jsonarr.getJSONObject(i);
                    FileInfo fileInfo = new FileInfo();
                    // optInt yields 0 when Lsh is absent or not numeric.
                    fileInfo.setSerialNumber(json.optInt("Lsh"));
                    fileInfo.setDocumentNumber(json.optString("WjBh"));
                    fileInfo.setDocumentType(json.optString("WjLb"));
                    fileInfo.setFileName(json.optString("FileName"));
                    fileInfo.setFilePath(json.optString("FilePath"));
                    fileInfo.setEnteredBy(json.optString("Lrr"));
                    fileInfoList1.add(fileInfo);
                }
                // Only a success status swaps the list and rebuilds the adapter; otherwise the
                // previous attachments stay on screen.
                this.fileInfoList = fileInfoList1;
                setListenerAdapter();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setListenerAdapter() {
        final ShowFileAdapter fileAdapter = new ShowFileAdapter(ApproveCheckedDeatilsActivity.this, fileInfoList);
        fileListView.setAdapter(fileAdapter);
        // Called after the adapter is set, since the height is derived from the rows it provides.
        setListViewHeightBasedOnChildren(fileListView);
        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                FileInfo item = fileInfoList.get(i);
                String filePath = item.getFilePath();
                // The suffix test is case-sensitive: "scan.jpg" is opened directly while
                // "scan.JPG" takes the URL branch.
                if (filePath.endsWith(".jpg") || filePath.endsWith(".png") || filePath.endsWith(".mp4") || filePath.endsWith(".tif") || filePath.endsWith(".pdf")) {
                    FileOpener.openFile(context, filePath);
                } else {
                    // Keeps the path from "GwFj" onward and appends it to the server base URL; for
                    // example "D:/docs/GwFj/a.doc" becomes the base URL followed by "GwFj/a.doc".
                    String url = ApiUrls.buildUrl(context, "") + filePath.substring(filePath.indexOf("GwFj"), filePath.length());
                    FileOpener.openFile(context,url);
                }
            }
        });
    }

    /**
     * The checkbox has already changed state when this runs, so each section's visibility simply
     * follows the new checked value.
     */
    @OnClick({R.id.back ,R.id.cb_clxx , R.id.cb_czxx})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.cb_clxx:

                if(cbClxx.isChecked()){
                    llClxx.setVisibility(View.VISIBLE);
                }else{
                    llClxx.setVisibility(View.GONE);
                }

                break;
            case R.id.cb_czxx:
                if(cbCzxx.isChecked()){
                    llCzxx.setVisibility(View.VISIBLE);
                }else{
                    llCzxx.setVisibility(View.GONE);
                }

                break;

        }
    }


}
