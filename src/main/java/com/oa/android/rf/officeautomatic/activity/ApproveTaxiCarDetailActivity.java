/*
 * Shows a read-only detail page for one approval record of one of three kinds, chosen by the
 * "type" intent extra: a ride-hailing vehicle, a driver, or a per-operator licence. onInitViews
 * shows only the matching section and starts a record query. onResultReceived routes each response
 * to a parser according to requestType, the single field that records which request was sent last.
 * Each record parser fills its section's TextViews and the three approval-stage rows, then sends a
 * second query for attachments keyed by a value from the record or the intent. The attachment
 * parser builds FileInfo objects and binds them to the list, and tapping a row opens that file.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.AttachmentAdapter;

import app.bean.FileInfo;
import app.bean.InspectionRecord;
import app.office.ApiUrls;
import app.office.BitmapUtil;
import app.office.DocumentOpener;
import app.office.FileOpener;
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
 * Implements DocumentCallback with empty bodies, so document save and close notifications have no
 * effect on this screen.
 */
public class ApproveTaxiCarDetailActivity extends BaseActivity implements DocumentOpener.DocumentCallback {

    @BindView(R.id.title_name) TextView titleName;
    @BindView(R.id.back) LinearLayout back;

    @BindView(R.id.wyc_line) LinearLayout wycLine;
    @BindView(R.id.ssdw) TextView ssdw;
    @BindView(R.id.cph) TextView cph;
    @BindView(R.id.cpxh) TextView cpxh;
    @BindView(R.id.hzrs) TextView hzrs;
    @BindView(R.id.clys) TextView clys;
    @BindView(R.id.fdjh) TextView fdjh;
    @BindView(R.id.cjh) TextView cjh;
    @BindView(R.id.djrq) TextView djrq;

    // 车主信息
    @BindView(R.id.cb_czxx) CheckBox cbCzxx;
    @BindView(R.id.ll_czxx) LinearLayout llCzxx;
    @BindView(R.id.czmc) TextView czmc;
    @BindView(R.id.zjhm) TextView zjhm;
    @BindView(R.id.zgzh) TextView zgzh;
    @BindView(R.id.czdh) TextView czdh;
    @BindView(R.id.hjdz) TextView hjdz;
    @BindView(R.id.xzdz) TextView xzdz;
    // 车辆信息
    @BindView(R.id.cb_clxx) CheckBox cbClxx;
    @BindView(R.id.ll_clxx) LinearLayout llClxx;


    @BindView(R.id.jsy_line) LinearLayout jsyLine;
    @BindView(R.id.jsy_cb_sjxx) CheckBox jsy_cbSjxx;
    @BindView(R.id.jsy_ll_sjxx) LinearLayout jsy_llSjxx;
    @BindView(R.id.jsy_xm) TextView jsy_xm;
    @BindView(R.id.jsy_xb) TextView jsy_xb;
    @BindView(R.id.jsy_zzmm) TextView jsy_zzmm;
    @BindView(R.id.jsy_whcd) TextView jsy_whcd;
    @BindView(R.id.jsy_sfzh) TextView jsy_sfzh;
    @BindView(R.id.jsy_lxdh) TextView jsy_lxdh;
    @BindView(R.id.jsy_jszh) TextView jsy_jszh;
    @BindView(R.id.jsy_jzrq) TextView jsy_jzrq;
    @BindView(R.id.jsy_xybh) TextView jsy_xybh;
    @BindView(R.id.jsy_gqzw) TextView jsy_gqzw;
    @BindView(R.id.jsy_cylb) TextView jsy_cylb;
    @BindView(R.id.jsy_xzdz) TextView jsy_xzdz;
    @BindView(R.id.jsy_image) ImageView jsy_image;

    @BindView(R.id.entity_line) LinearLayout entityLine;
    @BindView(R.id.entity_yhmc) TextView entity_yhmc;
    @BindView(R.id.entity_xkzh) TextView entity_xkzh;
    @BindView(R.id.entity_jyqh) TextView entity_jyqh;
    @BindView(R.id.entity_cph) TextView entity_cph;
    @BindView(R.id.entity_zczj) TextView entity_zczj;
    @BindView(R.id.entity_ldzj) TextView entity_ldzj;
    @BindView(R.id.entity_zcdz) TextView entity_zcdz;

    @BindView(R.id.entity_cb_frxx) CheckBox entity_cbfrxx;
    @BindView(R.id.entity_frxx) LinearLayout entity_frxx;
    @BindView(R.id.entity_frmc) TextView entity_frmc;
    @BindView(R.id.entity_sfzh) TextView entity_sfzh;
    @BindView(R.id.entity_jjxz) TextView entity_jjxz;
    @BindView(R.id.entity_lxdh) TextView entity_lxdh;
    @BindView(R.id.entity_jydz) TextView entity_jydz;

    @BindView(R.id.entity_cb_jyxkxx) CheckBox entity_cbjyxkxx;
    @BindView(R.id.entity_jyxkxx) LinearLayout entity_jyxkxx;

    @BindView(R.id.sl_spr) TextView slSpr;
    @BindView(R.id.sl_spdate)TextView slSpdate;
    @BindView(R.id.sl_spyj)TextView slSpyj;
    @BindView(R.id.cb_spr)TextView cbSpr;
    @BindView(R.id.cb_spdate)TextView cbSpdate;
    @BindView(R.id.cb_spyj)TextView cbSpyj;
    @BindView(R.id.bj_spr)TextView bjSpr;
    @BindView(R.id.bj_spdate)TextView bjSpdate;
    @BindView(R.id.bj_spyj)TextView bjSpyj;

    /**
     * Filled in showFileList; tapping a row opens the FilePath of the attachment at that position.
     */
    @BindView(R.id.file_listview) ListView fileListView;


    /**
     * Holds "wyc", "jsy" or "entity"; onInitViews and loadAttachments both branch on it, and any
     * other value sends no request and leaves the sections as the layout defines them.
     */
    private String type; // 网约车，驾驶员，个人许可
    /**
     * Read from the "Cph" extra for both the vehicle and the entity kinds, and used as the only
     * key in the record query filter.
     */
    private String plateNo; // 车牌号
    /**
     * Read from the "PxZh" extra; used both in the driver where-clause and, unchanged, as the WjBh
     * key of the driver attachment query.
     */
    private String driverCode;
    /**
     * Copied from the cjh TextView after the vehicle response is handled, then used as the WjBh
     * key for vehicle attachments.
     */
    private String vehicleFileNo; // 车架号
    /**
     * Copied from the entity_jyqh TextView after the entity response is handled, then used as the
     * WjBh key for entity attachments.
     */
    private String entityCode; // 经营权编号

    /**
     * Replaced as a whole by each successful attachment parse; the row click listener reads this
     * field at click time, so a position always indexes the latest list.
     */
    private List<FileInfo> attachments = new ArrayList<>();

    private int pageIndex = 1;
    /**
     * Set by each load method just before its request goes out; while it is still -1,
     * onResultReceived ignores any result. Because each load overwrites it, a response is parsed
     * according to whichever request was started most recently.
     */
    private int requestType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_ysp_detail);

        ButterKnife.bind(this);
        // Kept so the anonymous row click listener in showFileList can pass this activity to
        // FileOpener.
        activityContext = ApproveTaxiCarDetailActivity.this;
        // The account from this user info becomes part of the driver query URL in loadDriverInfo.
        userInfo = SessionManager.getInstance().getUserInfo(this);

    }


    @Override
    public void onInitViews() {

        type = getIntent().getStringExtra("type");
        // For example, type "wyc" shows only wycLine, reads Cph and sends the vehicle query with
        // requestType 1.
        if (type.equals("wyc")) {
            titleName.setText("网约车审批详情");
            plateNo = getIntent().getStringExtra("Cph");

            wycLine.setVisibility(View.VISIBLE);
            jsyLine.setVisibility(View.GONE);
            entityLine.setVisibility(View.GONE);
            fileListView.setFocusable(false);

            loadVehicleInfo();
        }
        else if (type.equals("jsy")) {
            titleName.setText("驾驶员审批详情");
            driverCode = getIntent().getStringExtra("PxZh");

            wycLine.setVisibility(View.GONE);
            jsyLine.setVisibility(View.VISIBLE);
            entityLine.setVisibility(View.GONE);
            fileListView.setFocusable(false);

            loadDriverInfo();
        }
        else if (type.equals("entity")) {
            titleName.setText("个人许可审批详情");
            plateNo = getIntent().getStringExtra("Cph");

            wycLine.setVisibility(View.GONE);
            jsyLine.setVisibility(View.GONE);
            entityLine.setVisibility(View.VISIBLE);
            fileListView.setFocusable(false);

            loadEntityInfo();
        }
    }

    // 获取网约车车辆信息
    private void loadVehicleInfo() {
        // Value 1 makes onResultReceived hand the response to parseVehicleInfo.
        requestType = 1;
        String requestUrl = ApiUrls.cpxQueryUrl(this);

        try {
            Map<String, String> map = new HashMap<>();
            JSONObject jObj = new JSONObject();
            JSONObject jFilter = new JSONObject();
            jFilter.put("Cph", plateNo);

            // The filter is serialized and nested as a string inside jo, which itself travels as a
            // single form field, e.g. jo =
            // {"filter":"{\"Cph\":\"...\"}","fields":"*","view":"RFV_Wyc_XzXk"}.
            jObj.put("filter", jFilter.toString());
            jObj.put("fields", "*");
            jObj.put("view", "RFV_Wyc_XzXk");

            map.put("jo", jObj.toString());

            // If building the JSON throws, the empty catch skips both the dialog and the request,
            // so nothing further happens.
            showLoadingDialog();
            getStringRequest(1, requestUrl, map);
        } catch (Exception ex) {}
    }

    // 网约车车辆信息解析
    private void parseVehicleInfo(String jsonString) {
        // Dismissed before parsing so the dialog closes even when the JSON turns out to be
        // invalid.
        dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // Status is compared ignoring case; any other status shows the server's "reason" text
            // as a toast.
            if ("success".equalsIgnoreCase(jsonObject.optString("status"))){
                JSONArray jsonArray = jsonObject.optJSONArray("data");

                // Only the first row is shown; an empty data array throws JSONException, which the
                // catch below prints, and then no attachment query is sent.
                JSONObject jObj = jsonArray.getJSONObject(0);
                InspectionRecord inspectionRecord = new InspectionRecord();

                inspectionRecord.setName(jObj.optString("Lsh"));
                ssdw.setText(jObj.optString("QyMc"));
                cph.setText(jObj.optString("Cph"));
                cpxh.setText(jObj.optString("Cx"));
                hzrs.setText(jObj.optString("Zw"));
                clys.setText(jObj.optString("Ys"));
                fdjh.setText(jObj.optString("FdJh"));
                cjh.setText(jObj.optString("Cjh"));
                djrq.setText(jObj.optString("ClDjRq"));

                czmc.setText(jObj.optString("CzName"));
                zjhm.setText(jObj.optString("CzSfZh"));
                zgzh.setText(jObj.optString("CzZgZh"));
                czdh.setText(jObj.optString("CzDh"));
                hjdz.setText(jObj.optString("CzHj"));
                xzdz.setText(jObj.optString("CzAddr"));

                // The three approval stages (sl, cb, bj) each get approver, date and opinion; this
                // view reads the keys without the trailing D that the driver and entity parsers
                // use.
                slSpr.setText(jObj.optString("SlSpr"));
                slSpdate.setText(jObj.optString("SlSpRq"));
                slSpyj.setText(jObj.optString("SlSpNr"));
                cbSpr.setText(jObj.optString("CbSpr"));
                cbSpdate.setText(jObj.optString("CbSpRq"));
                cbSpyj.setText(jObj.optString("CbSpNr"));
                bjSpr.setText(jObj.optString("BjSpr"));
                bjSpdate.setText(jObj.optString("BjSpRq"));
                bjSpyj.setText(jObj.optString("BjSpNr"));

            } else {
                showShortToast(jsonObject.optString("reason"));
            }
            // Runs after a failure status too, in which case the key is whatever cjh already shows
            // and the attachment query is still sent.
            vehicleFileNo = cjh.getText().toString();
            loadAttachments();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 获取驾驶员基本信息
    private void loadDriverInfo() {
        requestType = 2;
        // Unlike the other queries, this URL is built from the "query/" base plus the account and
        // "/getRemoteData.do", and the view, filter and fields go out as separate form fields
        // instead of one jo object.
        String requestUrl = ApiUrls.buildUrl(context, "query/") + userInfo.getAccount() + "/getRemoteData.do";

        try {
            // 单引号转义，防止拼接进过滤条件
            String whereText = "PxZh ='" + String.valueOf(driverCode).replace("'", "''") + "'";
            String sLicence  = "YOUR_LICENCE_KEY";
            whereText += sLicence;

            Map<String, String> map = new HashMap<>();
            map.put("view", "RFV_PxXy_XzXk");
            map.put("filter", whereText);
            map.put("fields", "*");

            showLoadingDialog();
            getStringRequest(1, requestUrl, map);
        } catch (Exception ex) { }
    }

    // 驾驶员信息解析
    private void parseDriverInfo(String jsonString) {
        // Attachments are requested before this response is parsed, keyed on driverCode from the
        // intent, so they are fetched even if the driver query failed; requestType is already 4
        // from here on.
        loadAttachments();

        dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if ("success".equalsIgnoreCase(jsonObject.optString("status"))){
                JSONArray jsonArray = jsonObject.optJSONArray("data");

                JSONObject jObj = jsonArray.getJSONObject(0);
                jsy_xm.setText(jObj.optString("SjName"));
                jsy_xb.setText(jObj.optString("Sex"));
                jsy_zzmm.setText(jObj.optString("ZzMm"));
                jsy_whcd.setText(jObj.optString("WhCd"));
                jsy_sfzh.setText(jObj.optString("SfZh"));
                jsy_lxdh.setText(jObj.optString("LxDh"));
                jsy_jszh.setText(jObj.optString("JsZh"));
                jsy_jzrq.setText(jObj.optString("JzRq"));
                jsy_xybh.setText(jObj.optString("PxZh"));
                jsy_gqzw.setText(jObj.optString("GqZy"));
                jsy_cylb.setText(jObj.optString("PxLb"));
                jsy_xzdz.setText(jObj.optString("SjZz"));
                String sImageUrl = jObj.optString("pic");
                // The "pic" field carries the driver photo as Base64 text, which is decoded into
                // the Bitmap shown in jsy_image.
                Bitmap bitmap = BitmapUtil.decodeBase64(sImageUrl);
                jsy_image.setImageBitmap(bitmap);

                // Driver and entity records read the approval rows from keys ending in D.
                slSpr.setText(jObj.optString("SlSprD"));
                slSpdate.setText(jObj.optString("SlSpRqD"));
                slSpyj.setText(jObj.optString("SlSpNrD"));
                cbSpr.setText(jObj.optString("CbSprD"));
                cbSpdate.setText(jObj.optString("CbSpRqD"));
                cbSpyj.setText(jObj.optString("CbSpNrD"));
                bjSpr.setText(jObj.optString("BjSprD"));
                bjSpdate.setText(jObj.optString("BjSpRqD"));
                bjSpyj.setText(jObj.optString("BjSpNrD"));

            } else {
                showShortToast(jsonObject.optString("reason"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 获取个人许可信息
    private void loadEntityInfo() {
        // Value 3 routes the response to parseEntityInfo; the request has the same jo shape as the
        // vehicle query, only with view RFQyDl_Gt.
        requestType = 3;
        String requestUrl = ApiUrls.cpxQueryUrl(this);

        try {
            Map<String, String> map = new HashMap<>();
            JSONObject jObj = new JSONObject();
            JSONObject jFilter = new JSONObject();
            jFilter.put("Cph", plateNo);

            jObj.put("filter", jFilter.toString());
            jObj.put("fields", "*");
            jObj.put("view", "RFQyDl_Gt");

            map.put("jo", jObj.toString());

            showLoadingDialog();
            getStringRequest(1, requestUrl, map);
        } catch (Exception ex) {}
    }

    // 网约车个人许可解析
    private void parseEntityInfo(String jsonString) {
        dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if ("success".equalsIgnoreCase(jsonObject.optString("status"))){
                JSONArray jsonArray = jsonObject.optJSONArray("data");

                // As with vehicles, only the first row is used, and an empty array ends in the
                // catch without loading attachments.
                JSONObject jObj = jsonArray.getJSONObject(0);

                entity_yhmc.setText(jObj.optString("QyMc"));
                entity_xkzh.setText(jObj.optString("QyXkZh"));
                entity_jyqh.setText(jObj.optString("Jyq_Bh"));
                entity_cph.setText(jObj.optString("Cph"));
                entity_zczj.setText(jObj.optString("ZcZj"));
                entity_ldzj.setText(jObj.optString("LdZj"));
                entity_zcdz.setText(jObj.optString("QyZcDz"));

                entity_frmc.setText(jObj.optString("FrDb"));
                entity_sfzh.setText(jObj.optString("FrSfZh"));
                entity_jjxz.setText(jObj.optString("QyJjXz"));
                entity_lxdh.setText(jObj.optString("QyLxDh"));
                entity_jydz.setText(jObj.optString("QyJyDz"));

                slSpr.setText(jObj.optString("SlSprD"));
                slSpdate.setText(jObj.optString("SlSpRqD"));
                slSpyj.setText(jObj.optString("SlSpNrD"));
                cbSpr.setText(jObj.optString("CbSprD"));
                cbSpdate.setText(jObj.optString("CbSpRqD"));
                cbSpyj.setText(jObj.optString("CbSpNrD"));
                bjSpr.setText(jObj.optString("BjSprD"));
                bjSpdate.setText(jObj.optString("BjSpRqD"));
                bjSpyj.setText(jObj.optString("BjSpNrD"));

            } else {
                showShortToast(jsonObject.optString("reason"));
            }

            // Taken from the displayed licence number, so after a failure status the attachment
            // query uses whatever that TextView already shows.
            entityCode = entity_jyqh.getText().toString();
            loadAttachments();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 获取附件信息
    private void loadAttachments() {
        // Value 4 routes the response to parseAttachments, whichever kind of record started this
        // query.
        requestType = 4;
        String requestUrl = ApiUrls.cpxQueryUrl(this);

        try {
            Map<String, String> map = new HashMap<>();
            JSONObject jObj = new JSONObject();
            JSONObject jFilter = new JSONObject();

            String sColumn = "";
            // Each kind supplies its own source table and key under WjBh, e.g. a driver with PxZh
            // X gives {"TblName":"RFPxXy","WjBh":"X"}; an unmatched type leaves the filter as {}.
            if (type.equals("wyc")) {
                jFilter.put("TblName", "RFWyClxx");
                sColumn = "WjBh";
                jFilter.put(sColumn, vehicleFileNo);
            } else if (type.equals("jsy")) {
                jFilter.put("TblName", "RFPxXy");
                sColumn = "WjBh";
                jFilter.put(sColumn, driverCode);
            } else if (type.equals("entity")) {
                jFilter.put("TblName", "RFQYDL_GT");	        // 表格
                sColumn = "WjBh";
                jFilter.put(sColumn, entityCode);
            }

            jObj.put("filter", jFilter.toString());
            jObj.put("fields", "*");
            jObj.put("view", "RFGw_Fj");	// 视图

            map.put("jo", jObj.toString());

            showLoadingDialog();
            getStringRequest(1, requestUrl, map);
        } catch (Exception ex) {}
    }

    // 附件信息解析
    private void parseAttachments(String jsonString) {
        dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A non-success status leaves the current list and shows no toast, unlike the record
            // parsers.
            if ("success".equalsIgnoreCase(jsonObject.optString("status"))){
                JSONArray jsonArray = jsonObject.optJSONArray("data");

                List<FileInfo> fileList = new ArrayList<>();
                for (int i=0; i<jsonArray.length(); i++) {
                    JSONObject jObj = jsonArray.getJSONObject(i);

                    FileInfo fileInfo = new FileInfo();
                    // optInt yields 0 when Lsh is missing or not numeric.
                    fileInfo.setSerialNumber(jObj.optInt("Lsh"));
                    fileInfo.setDocumentNumber(jObj.optString("WjBh"));
                    fileInfo.setDocumentType(jObj.optString("WjLb"));
                    fileInfo.setFileName(jObj.optString("FileName"));
                    fileInfo.setFilePath(jObj.optString("FilePath"));
                    fileInfo.setEnteredBy(jObj.optString("Lrr"));

                    fileList.add(fileInfo);
                }
                // The new list replaces the field before display, so the click listener and the
                // adapter see the same rows.
                attachments = fileList;

                showFileList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 加载附件列表
    private void showFileList() {
        // A fresh adapter is created on every call rather than updating the previous one.
        final AttachmentAdapter adapter = new AttachmentAdapter(this, attachments);
        fileListView.setAdapter(adapter);
        // Called only after the adapter is set, so it works on the rows of the new list.
        setListViewHeightBasedOnChildren(fileListView);
        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The position indexes the attachments field as it stands when the row is tapped.
                String filePath = attachments.get(position).getFilePath();
                FileOpener.openFile(activityContext, filePath);
            }
        });
    }

    /**
     * Each checkbox shows or hides its own panel; the state is read after the click, so a checked
     * box means the panel is visible.
     */
    @OnClick({R.id.back, R.id.cb_czxx, R.id.cb_clxx, R.id.jsy_cb_sjxx, R.id.entity_cb_frxx, R.id.entity_cb_jyxkxx})
    public void OnClick(View v) {
        switch (v.getId()) {
            // Closes this screen and returns to the previous one.
            case R.id.back: finish(); break;

            case R.id.cb_czxx:
                if (cbCzxx.isChecked())
                    llCzxx.setVisibility(View.VISIBLE);
                else
                    llCzxx.setVisibility(View.GONE);
                break;

            // Toggles llClxx, a panel that no code here fills with data.
            case R.id.cb_clxx:
                if (cbClxx.isChecked())
                    llClxx.setVisibility(View.VISIBLE);
                else
                    llClxx.setVisibility(View.GONE);
                break;

            case R.id.jsy_cb_sjxx:
                if (jsy_cbSjxx.isChecked())
                    jsy_llSjxx.setVisibility(View.VISIBLE);
                else
                    jsy_llSjxx.setVisibility(View.GONE);
                break;

            case R.id.entity_cb_frxx:
                if (entity_cbfrxx.isChecked())
                    entity_frxx.setVisibility(View.VISIBLE);
                else
                    entity_frxx.setVisibility(View.GONE);
                break;

            case R.id.entity_cb_jyxkxx:
                if (entity_cbjyxkxx.isChecked())
                    entity_jyxkxx.setVisibility(View.VISIBLE);
                else
                    entity_jyxkxx.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Errors are ignored here: the loading dialog is not dismissed by this method and requestType
     * stays as it was.
     */
    @Override
    protected void onError2(String error) { }

    /**
     * Incoming bundles are ignored; all inputs come from intent extras read in onInitViews.
     */
    @Override
    protected void onBundleReceived(Bundle bundle) { }

    @Override
    protected void onResultReceived(Object result) {
        // The result is turned into text with toString and parsed as JSON by the chosen parser;
        // any other requestType value drops it.
        if (requestType == 1) {
            parseVehicleInfo(result.toString());
        } else if (requestType == 2) {
            parseDriverInfo(result.toString());
        } else if (requestType == 3) {
            parseEntityInfo(result.toString());
        } else if (requestType == 4) {
            parseAttachments(result.toString());
        }
    }

    @Override
    public void onDocumentSaved(String filePath) { }

    @Override
    public void onDocumentClosed() { }
}
