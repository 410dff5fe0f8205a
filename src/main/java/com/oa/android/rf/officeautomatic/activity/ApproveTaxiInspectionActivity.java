/*
 * Drives a tablet form for approving a taxi inspection: it shows the vehicle record passed in the
 * launching Intent, lets the inspector choose meter, terminal and light models and install dates,
 * attaches photos, and submits everything to the server. After the layout is bound, a chain of
 * requests runs in order. System parameters fill the model pick-lists, attachment types label up
 * to four attachment rows, and then the vehicle position is fetched and drawn on the map. Every
 * server reply comes back through onResultReceived, which routes it by the single requestType
 * field, so each request sets that field before it is sent. Submitting saves the form first; the
 * returned code then keys each new attachment upload, and the activity closes after that.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.SelectStringAdapter;
import com.oa.android.rf.officeautomatic.view.ListViewForScrollView;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.bean.FileInfo;
import app.bean.PackedPosInfo;
import app.bean.TaxiInspectionBean;
import app.office.ApiUrls;
import app.office.FileOpener;
import app.office.SessionManager;
import app.ui.base.BaseActivity;
import app.ui.base.FilePart;
import app.ui.base.FileRequestBody;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveTaxiInspectionActivity extends BaseActivity {
    /**
     * Tags the request in flight so onResultReceived can route its reply; -1 until the first
     * request. Each request method overwrites it, so only the most recent request's reply is
     * routed correctly.
     */
    private int requestType = -1;

    @BindView(R.id.back)
    LinearLayout back;//返回键
    @BindView(R.id.tv_title)
    TextView titleName;//标题
    @BindView(R.id.bmapView)
    MapView mMapView;//地图
    @BindView(R.id.cb_clxx)
    CheckBox cbClxx;//车辆信息折叠/展开

    @BindView(R.id.tv_jyqh)
    TextView tv_jyqh;
    @BindView(R.id.tv_cphnew)
    TextView tv_cphnew;
    @BindView(R.id.tv_cphold)
    TextView tv_cphold;
    @BindView(R.id.tv_sgcx)
    TextView tv_sgcx;
    @BindView(R.id.tv_gcyy)
    TextView tv_gcyy;
    @BindView(R.id.tv_xcys)
    TextView tv_xcys;
    @BindView(R.id.tv_sqr)
    TextView tv_sqr;
    @BindView(R.id.tv_jjqxh)
    TextView tv_jjqxh;
    @BindView(R.id.tv_jjqbh)
    EditText tv_jjqbh;
    @BindView(R.id.tv_jjqazrq)
    TextView tv_jjqazrq;
    @BindView(R.id.jjqxh_listview)
    ListViewForScrollView mJjqxhListView;
    /**
     * Tracks whether the meter model pick-list is expanded; the select_jjqxh click toggles it, and
     * picking an item resets it to false.
     */
    private boolean jjqXhShown = false;

    @BindView(R.id.tv_sbxh)
    TextView tv_sbxh;
    @BindView(R.id.tv_sbbh)
    EditText tv_sbbh;
    @BindView(R.id.tv_sbazrq)
    TextView tv_sbazrq;
    @BindView(R.id.sbxh_listview)
    ListViewForScrollView mSbxhListView;
    /**
     * Same toggle state as jjqXhShown, for the terminal (sbxh) model list.
     */
    private boolean dtXhShown =false;

    @BindView(R.id.tv_ddxh)
    TextView tv_ddxh;
    @BindView(R.id.tv_ddbh)
    EditText tv_ddbh;
    @BindView(R.id.tv_ddazrq)
    TextView tv_ddazrq;
    @BindView(R.id.ddxh_listview)
    ListViewForScrollView mDdxhListView;
    /**
     * Same toggle state as jjqXhShown, for the light (ddxh) model list.
     */
    private boolean ddXhShown = false;

    /**
     * Position shown on the map. onCreate fills it with a default centre, and handleLocationResult
     * replaces it with the server's coordinates.
     */
    private PackedPosInfo locationInfo;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_loctime)
    TextView tv_loctime;

    //车辆信息列表折叠展开
    @BindView(R.id.ll_clxx)
    LinearLayout llClxx;
    /**
     * Holds whichever adapter setupSelectList built last; each of the three lists keeps its own
     * adapter through setAdapter.
     */
    private SelectStringAdapter selectAdapter;
    final int typeOne = 1;
    final int typeTwo = 2;
    final int typeThree = 3;
    /**
     * Model choices grouped by the "lb" category in handleSysParams; they back the three
     * pick-lists and are only appended to.
     */
    private List<String> jjqXhList = new ArrayList<>();
    private List<String> dtXhList = new ArrayList<>();
    private List<String> ddXhList = new ArrayList<>();
    /**
     * Vehicle record taken from the "list" Intent extra; onInitViews needs it to fill the form,
     * and uploadAttachment needs it for the serial number.
     */
    private TaxiInspectionBean taxiInspection;//传递过来的被验车的车辆信息
    @BindView(R.id.file_name)
    TextView file_name;
    @BindView(R.id.file_name2)
    TextView file_name2;
    @BindView(R.id.file_name3)
    TextView file_name3;
    @BindView(R.id.file_name4)
    TextView file_name4;
    @BindView(R.id.fj_lx)
    TextView fjlx;
    @BindView(R.id.fj_lx2)
    TextView fjlx2;
    @BindView(R.id.fj_lx3)
    TextView fjlx3;
    @BindView(R.id.fj_lx4)
    TextView fjlx4;
    @BindView(R.id.lv_ListView)
    ListView mListView;
    @BindView(R.id.add_file)
    LinearLayout addfile;
    @BindView(R.id.add_file2)
    LinearLayout addfile2;
    @BindView(R.id.add_file3)
    LinearLayout addfile3;
    @BindView(R.id.add_file4)
    LinearLayout addfile4;
    @BindView(R.id.delete_file)
    ImageView delete_file;
    @BindView(R.id.delete_file2)
    ImageView delete_file2;
    @BindView(R.id.delete_file3)
    ImageView delete_file3;
    @BindView(R.id.delete_file4)
    ImageView delete_file4;
    @BindView(R.id.Line1)
    LinearLayout Line1;
    @BindView(R.id.Line3)
    LinearLayout Line3;
    @BindView(R.id.Line2)
    LinearLayout Line2;
    @BindView(R.id.Line4)
    LinearLayout Line4;

    /**
     * Bottom-sheet chooser rebuilt on every showPhotoDialog call; the button fields are compared
     * by identity in PhotoDialogClickListener.
     */
    private Dialog photoDialog;
    private Button selectPhotoButton;
    private Button selectFileButton;
    private Button cancelButton;
    /**
     * Attachment-type label of the row whose add button was tapped. onActivityResult uses it to
     * tag the picked images.
     */
    private String currentType;
    /**
     * Attachments picked in this session. An entry with a null document number counts as new, and
     * handleCommitResult uploads only those.
     */
    private List<FileInfo> selectedFiles = new ArrayList<>();
    /**
     * Attachment types from the server, in "ord asc" order; the first four label the four
     * attachment rows.
     */
    private List<FileInfo> attachTypes=new ArrayList<>();
    /**
     * Shared by setCurrentDate, onCreateDialog and all three date listeners; each listener
     * overwrites it with the picked date.
     */
    int year,month,day;
    /**
     * Current map marker, kept so that a later location result can remove it before adding a new
     * one.
     */
    private Overlay marker = null;
    /**
     * Must be true before the form can be submitted. Only handleLocationResult sets it, and only
     * when both coordinates are positive.
     */
    private boolean locationValid =false;


    /**
     * Copies the passed vehicle record into the form; onCreate calls it after binding and before
     * requesting data. A plate that contains "豫" is shown without its first character, and
     * requestPhoto adds "豫" back when it builds the plate query.
     */
    @Override
    public void onInitViews() {
        titleName.setText("出租入户审验");
        taxiInspection = (TaxiInspectionBean) getIntent().getSerializableExtra("list");
        tv_jyqh.setText(taxiInspection.getInspectorNo());
        if(taxiInspection.getNewPlate().contains("豫")){
            tv_cphnew.setText(taxiInspection.getNewPlate().substring(1));
        }else{
            tv_cphnew.setText(taxiInspection.getNewPlate());
        }
        if(taxiInspection.getOldPlate().contains("豫")){
            tv_cphold.setText(taxiInspection.getOldPlate().substring(1));
        }else{
            tv_cphold.setText(taxiInspection.getOldPlate());
        }
        tv_sgcx.setText(taxiInspection.getNewModel());
        tv_gcyy.setText(taxiInspection.getRectifyReason());
        tv_xcys.setText(taxiInspection.getNewColor());
        tv_sqr.setText(taxiInspection.getCzName());//操作员
        tv_jjqxh.setText(taxiInspection.getJjqXh());
        tv_jjqbh.setText(taxiInspection.getJjqBh());
        tv_jjqazrq.setText(taxiInspection.getJjqRq());
        tv_sbxh.setText(taxiInspection.getDtXh());
        tv_sbbh.setText(taxiInspection.getDtBh());
        tv_sbazrq.setText(taxiInspection.getDtRq());
        tv_ddxh.setText(taxiInspection.getDdXh());
        tv_ddbh.setText(taxiInspection.getDdBh());
        tv_ddazrq.setText(taxiInspection.getDdRq());
    }

    /**
     * One handler for all bound clicks. It toggles the panels and pick-lists, opens the date and
     * photo dialogs, and checks the form before submitting.
     */
    @OnClick({R.id.back, R.id.cb_clxx, R.id.add_file, R.id.add_file2, R.id.add_file3, R.id.add_file4,
            R.id.select_jjqxh, R.id.select_sbxh, R.id.select_ddxh, R.id.date1, R.id.date2, R.id.date3,
            R.id.commit_button})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // The checkbox state decides whether the vehicle details panel is shown, so the panel
            // follows the box rather than flipping on each tap.
            case R.id.cb_clxx:
                if (cbClxx.isChecked()) {
                    llClxx.setVisibility(View.VISIBLE);
                } else {
                    llClxx.setVisibility(View.GONE);
                }
                break;
            // Each add button passes its row's type label, so images picked next are tagged with
            // that type.
            case R.id.add_file:
                showPhotoDialog(fjlx.getText().toString());
                break;
            case R.id.add_file2:
                showPhotoDialog(fjlx2.getText().toString());
                break;
            case R.id.add_file3:
                showPhotoDialog(fjlx3.getText().toString());
                break;
            case R.id.add_file4:
                showPhotoDialog(fjlx4.getText().toString());
                break;
            // Tapping the selector again collapses the list; picking an item in setupSelectList
            // also collapses it.
            case R.id.select_jjqxh://型号选择
                if(jjqXhShown){
                    mJjqxhListView.setVisibility(View.GONE);
                    jjqXhShown=false;
                }else{
                    mJjqxhListView.setVisibility(View.VISIBLE);
                    jjqXhShown=true;
                }
                break;
            case R.id.select_sbxh://型号选择
                if(dtXhShown){
                    mSbxhListView.setVisibility(View.GONE);
                    dtXhShown=false;
                }else{
                    mSbxhListView.setVisibility(View.VISIBLE);
                    dtXhShown=true;
                }
                break;
            case R.id.select_ddxh://型号选择
                if(ddXhShown){
                    mDdxhListView.setVisibility(View.GONE);
                    ddXhShown=false;
                }else{
                    mDdxhListView.setVisibility(View.VISIBLE);
                    ddXhShown=true;
                }
                break;
            // The fields are reset to today before showDialog. The managed dialog for each id is
            // created once through onCreateDialog and reused after that, so these values only set
            // the date shown the first time.
            case R.id.date1:
                //日期选择
                setCurrentDate();
                showDialog(1);
                break;
            case R.id.date2:
                //日期选择
                setCurrentDate();
                showDialog(2);
                break;
            case R.id.date3:
                //日期选择
                setCurrentDate();
                showDialog(3);
                break;
            // Meter model, meter number and a valid vehicle location are required; all other
            // fields may be blank. Each check runs only if the one before it passed, so only the
            // first failure is reported.
            case R.id.commit_button:
                //提交
                if (tv_jjqxh.getText().toString().equals("")) {
                    showErrorToast("计价器型号不能为空！");
                } else if (tv_jjqbh.getText().toString().equals("")) {
                    showErrorToast("计价器编号不能为空！");
                } else if (!locationValid) {
                    showErrorToast("车辆位置信息不存在！");
                } else {
                    //提交
                    new TipsDialog(ApproveTaxiInspectionActivity.this).showTip("确定要提交吗？", result -> {
                        // submitForm runs only if the user confirms; it starts the
                        // save-then-upload chain.
                        if (result) submitForm();
                    });
                }
                break;
        }
    }

    //日期选择器监听器，计价器日期
    private DatePickerDialog.OnDateSetListener jjqDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
            // Month arrives zero-based. The text adds one and zero-pads month and day: month index
            // 2 and day 7 give "-03-07" after the year.
            year = arg1;
            month = arg2;
            day = arg3;

            tv_jjqazrq.setText(year + "-" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (day < 10 ? "0" + day : day));

        }
    };
    //日期选择器监听器
    private DatePickerDialog.OnDateSetListener sbDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
            // Same formatting as the meter listener, written to the terminal install date.
            year = arg1;
            month = arg2;
            day = arg3;

            tv_sbazrq.setText(year + "-" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (day < 10 ? "0" + day : day));

        }
    };
    //日期选择器监听器
    private DatePickerDialog.OnDateSetListener ddDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
            // Same formatting as the meter listener, written to the light install date.
            year = arg1;
            month = arg2;
            day = arg3;

            tv_ddazrq.setText(year + "-" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (day < 10 ? "0" + day : day));

        }
    };

    @Override
    protected void onError2(String type) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    /**
     * 网络数据返回
     */
    @Override
    protected void onResultReceived(Object result) {
        // Routes the reply by the type set by the request that was sent last. Requests 1, 2 and 3
        // chain in that order at startup, and 4 leads to 5 on submit.
        if (requestType == 1) {
            handleSysParams(result.toString());
        } else if (requestType == 2) {
            handleAttachmentTypes(result.toString());
        } else if (requestType == 3) {
            handleLocationResult(result);
        } else if (requestType == 4) {
            handleCommitResult(result.toString());
        } else if (requestType == 5) {
            handleUploadResult(result.toString());
        }else if (requestType == 6) {
            handleStatusResult(result.toString());
        }
    }

    /**
     * Shows the server's reason when the status is anything other than "success", then dismisses
     * the loading dialog. A reply that is not valid JSON skips both steps.
     */
    private void handleStatusResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            if (!"success".equalsIgnoreCase(object.optString("status"))) {
                showErrorToast(object.optString("reason"));
            }
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取系统参数中各型号的可选值
     */
    private void requestSysParams() {
        // Step one of the startup chain; handleSysParams starts step two.
        requestType = 1;  //查询列表接口

        String url = ApiUrls.cpxQueryUrl(this);

        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            // Asks the sys_param view for the lb and cs1 columns only, without a filter.
            // handleSysParams later sorts the rows by lb.
            jo.put("fields", "lb,cs1");
            jo.put("view","sys_param");
            params.put("jo", jo.toString());
            params.put("user", userInfo.getAccount());
            getStringRequest(1, url, params);

        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }
    /**
     * 查询当前上传业务的允许的上传附件
     */
    private void requestXyclParams() {
        // Step two of the startup chain; handleAttachmentTypes may start step three.
        requestType = 2;  //查询附件接口

        String url = ApiUrls.cpxQueryUrl(this);

        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject param = new JSONObject();
            JSONObject filter = new JSONObject();
            // Restricts the rows to one lb category and sorts them by ord, which fixes the order
            // of the attachment rows.
            filter.put("lb", "XkWs_XycSl_App");
            param.put("filter", filter.toString());
            param.put("sort", "ord asc");
            param.put("fields", "cs1");
            param.put("view", "sys_param");
            params.put("jo", param.toString());
            params.put("user", userInfo.getAccount());
            getStringRequest(1, url, params);

        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     *请求车辆照片
     */
    private void requestPhoto() {

        // Step three: asks for the vehicle's position. The reply goes to handleLocationResult,
        // which dismisses the loading dialog shown here.
        requestType = 3;  //获取车辆照片

        String cph;
        // Prefers the new plate and falls back to the old one. "豫" is added back because
        // onInitViews stripped it for display. With both empty, the query is sent with an empty
        // vehicle number.
        if(!tv_cphnew.getText().toString().equals("")){
            cph = "豫"+tv_cphnew.getText().toString();
        }else if(!tv_cphold.getText().toString().equals("")){
            cph = "豫"+tv_cphold.getText().toString();
        }else{
            cph="";
        }

        String url = ApiUrls.buildUrl(context, "taxi-gateway/basic/take/photo?vehicleNo=")+cph+"&istake=2&channels=1";
        try {
            showLoadingDialog();
            postStringRequestWithStatus(0, url, null);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }
    /**
     * 提交服务申请单
     */
    private void submitForm() {
        // Saves the form. handleCommitResult reads a code from the reply and only then uploads
        // attachments, because each upload needs that code.
        requestType = 4;  //修改接口
        JSONObject jo = new JSONObject();
        JSONObject fieldValues = new JSONObject();
        try {
            // Keys are the server's field names. Every model, number and date is sent as text, so
            // blank optional fields go as empty strings.
            fieldValues.put("Jyq_Bh", tv_jyqh.getText().toString());
            fieldValues.put("JjqXh", tv_jjqxh.getText().toString());
            fieldValues.put("JjqBh", tv_jjqbh.getText().toString());
            fieldValues.put("JjqRq", tv_jjqazrq.getText().toString());
            fieldValues.put("DtXh", tv_sbxh.getText().toString());
            fieldValues.put("DtBh", tv_sbbh.getText().toString());
            fieldValues.put("DtRq", tv_sbazrq.getText().toString());
            fieldValues.put("DdXh", tv_ddxh.getText().toString());
            fieldValues.put("DdBh", tv_ddbh.getText().toString());
            fieldValues.put("DdRq", tv_ddazrq.getText().toString());
            fieldValues.put("Lrr", userInfo.getName());
            // sBackValue is sent empty here; handleCommitResult reads it back from the first
            // result row as the code for the uploads.
            fieldValues.put("sBackValue", "");
            fieldValues.put("sRet", "");
            jo.put("name", "up_XyCl_Wj_New");
            jo.put("params", fieldValues);

            String url = ApiUrls.submitUrl(this);
            Map<String, String> params = new HashMap<String, String>();
            params.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, url, params);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 处理附件列表信息
     */
    private void handleAttachmentTypes(String body) {
        // Labels and shows as many attachment rows as there are types, up to four. For example,
        // three types show Line1 to Line3 with labels from items 0 to 2; types past the fourth get
        // no row.
        try {
            JSONObject result = new JSONObject(body);
            if ("success".equalsIgnoreCase(result.getString("status"))) {
                List<FileInfo> types = new ArrayList<FileInfo>();

                JSONArray kinds = new JSONArray(result.getString("data"));
                for (int i = 0; i < kinds.length(); ++i) {
                    FileInfo type = new FileInfo();
                    type.setDocumentType(kinds.getJSONObject(i).getString("cs1"));
                    types.add(type);
                }
                attachTypes.addAll(types);
                if(attachTypes.size()==1) {
                    Line1.setVisibility(View.VISIBLE);
                    fjlx.setText(attachTypes.get(0).getDocumentType());
                }else if(attachTypes.size()==2){
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    fjlx.setText(attachTypes.get(0).getDocumentType());
                    fjlx2.setText(attachTypes.get(1).getDocumentType());
                }else if(attachTypes.size()==3){
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    Line3.setVisibility(View.VISIBLE);
                    fjlx.setText(attachTypes.get(0).getDocumentType());
                    fjlx2.setText(attachTypes.get(1).getDocumentType());
                    fjlx3.setText(attachTypes.get(2).getDocumentType());
                }else if(attachTypes.size()>=4){
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    Line3.setVisibility(View.VISIBLE);
                    Line4.setVisibility(View.VISIBLE);
                    fjlx.setText(attachTypes.get(0).getDocumentType());
                    fjlx2.setText(attachTypes.get(1).getDocumentType());
                    fjlx3.setText(attachTypes.get(2).getDocumentType());
                    fjlx4.setText(attachTypes.get(3).getDocumentType());
                }

            }
            // The position request follows even when the status was not "success", as long as a
            // plate is present. A JSON error ends the chain before it.
            if(!tv_cphnew.getText().toString().equals("")||!tv_cphold.getText().toString().equals("")){
                requestPhoto();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * 处理可供选择的计价器参数
     */
    private void handleSysParams(String body) {

        // Sorts each row into a model list by its lb value, ignoring other categories, and then
        // binds all three pick-lists.
        dismissLoadingDialog();
        try {
            JSONObject result = new JSONObject(body);
            if ("success".equalsIgnoreCase(result.getString("status"))) {
                JSONArray kinds = new JSONArray(result.getString("data"));
                for (int i = 0; i < kinds.length(); ++i) {
                    JSONObject type = kinds.getJSONObject(i);
                    if (type.optString("lb").equals("JjqXh")) {
                        jjqXhList.add(type.optString("cs1"));
                    }else if (type.optString("lb").equals("DtXh")) {
                        dtXhList.add(type.optString("cs1"));
                    }else if(type.optString("lb").equals("DdXh")){
                        ddXhList.add(type.optString("cs1"));
                    }
                }
                setupSelectList(jjqXhList,mJjqxhListView,"JjqXh");
                setupSelectList(dtXhList, mSbxhListView,"DtXh");
                setupSelectList(ddXhList, mDdxhListView,"DdXh");
            }
            // Starts the attachment-type request even if the status was not "success"; only a JSON
            // parse error stops the chain here.
            requestXyclParams();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示参数列表
     */
    private void setupSelectList(List<String> list, ListViewForScrollView mListView, String type) {
        // Binds one pick-list. The captured type string tells the click handler which text field
        // and visibility flag to update, since all three lists share this code.
        selectAdapter = new SelectStringAdapter(this, list);
        mListView.setAdapter(selectAdapter);
        selectAdapter.notifyDataSetChanged();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Writes the chosen model into its field and collapses the list, resetting the
                // flag so the next selector tap opens it again.
                if(type.equals("JjqXh")){
                    tv_jjqxh.setText(list.get(position));
                    jjqXhShown=false;
                    mJjqxhListView.setVisibility(View.GONE);
                }else if(type.equals("DtXh")) {
                    tv_sbxh.setText(list.get(position));
                    dtXhShown=false;
                    mSbxhListView.setVisibility(View.GONE);
                }else if(type.equals("DdXh")){
                    tv_ddxh.setText(list.get(position));
                    ddXhShown = false;
                    mDdxhListView.setVisibility(View.GONE);
                }
            }
        });

    }
    /**
     * 接收车辆定位结果
     */
    private void handleLocationResult(Object result) {
        // Clears the old text and marker first, so a failed or empty reply leaves no stale
        // position on screen.
        dismissLoadingDialog();
        try {
            JSONObject location = new JSONObject(result.toString());
            //清空车辆位置信息
            tv_location.setText("");
            tv_loctime.setText("");

            //清除之前上的定位点
            if (marker != null) {
                marker.remove();
            }
            locationInfo = new PackedPosInfo();
            // optDouble gives NaN for a missing key, and NaN fails the "> 0" checks below. Only
            // positive latitude and longitude count as a position.
            locationInfo.setLatitude(location.optDouble("lat"));
            locationInfo.setLongitude(location.optDouble("lng"));

            if (locationInfo.getLatitude() > 0 && locationInfo.getLongitude() > 0) {
                locationValid = true;
                addMarker(locationInfo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * 接收服务申请最终上传结果
     */
    private void handleCommitResult(String body) {
        // On success the "result" string is parsed as a JSON array, and the first row's sBackValue
        // becomes the code passed to each upload.
        dismissLoadingDialog();
        try {
            JSONObject app = new JSONObject(body);
            if ("success".equalsIgnoreCase(app.optString("status"))) {
                //提交附件
                JSONArray array = new JSONArray(app.optString("result"));
                String codes = array.getJSONObject(0).optString("sBackValue");

                // Each attachment without a document number is uploaded. An entry that already has
                // a number, or an empty list, leads to finish.
                if (selectedFiles.size() > 0) {//选择有附件
                    for (int i = 0; i < selectedFiles.size(); i++) {
                        FileInfo item = selectedFiles.get(i);
                        if (item.getDocumentNumber() == null) {//有未上传过的新附件
                            uploadAttachment(item, codes);
                        } else {
                            finish();
                        }
                    }
                } else {
                    finish();
                }
            } else {
                // On a failed save the server's reason is shown and the activity stays open, so
                // the user can retry.
                showErrorToast(app.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * 处理服务请求附件上传结果
     */
    private void handleUploadResult(String body) {
        // The activity closes on the first upload reply it receives, whatever that reply contains.
        finish();
        dismissLoadingDialog();
    }

    /**
     * 提交新的附件数据
     */
    private void uploadAttachment(FileInfo item, String code) {

        // Sends one attachment as multipart data. The JSON metadata links it to the vehicle serial
        // number, the save code and the attachment type.
        requestType = 5;  //文件上传

        //文件封装成表单数据，以键值对形式
        Map<String, FilePart> fileData = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        JSONObject paramData = new JSONObject();
        try {
            paramData.put("XkWh", taxiInspection.getSerialNo());
            paramData.put("WjBh", code);
            paramData.put("WjLb", item.getDocumentType());
            paramData.put("TableName", "RFClGxSq");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiUrls.syncFileUploadUrl(this);
        List<File> files = new ArrayList<>();
        //判断上传的文件是否存在编号
        if (null==item.getDocumentNumber()) {
            File file = new File(item.getFilePath());
            files.add(file);
            try {
                FilePart part = new FilePart(FileRequestBody.create(file), item.getFilePath(), "image/*");
                fileData.put(file.getName(), part);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // The metadata JSON is URL-encoded as UTF-8 before it goes into the "jo" field.
            params.put("jo", URLEncoder.encode(paramData.toString(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("user", userInfo.getAccount());
        //存在新的文件需要上传
        showLoadingDialog();
        uploadFiles(1, url, params, fileData);
    }

    /**
     * 在地图上显示车辆位置
     */
    private void addMarker(PackedPosInfo pos) {

        // Converts the position to map coordinates, adds a marker, and centres the map on it at
        // zoom 18, closer than the start view's zoom 10.
        LatLng llA = toLatLng(pos);

        BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding);

        MarkerOptions oovA = new MarkerOptions().position(llA).icon(bd);
        marker = mMapView.getMap().addOverlay(oovA);

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(llA).zoom(18).build());
        mMapView.getMap().setMapStatus(mapStatusUpdate);
    }

    /**
     * 坐标转换
     */
    private LatLng toLatLng(PackedPosInfo pos) {
        // The position is converted from the GPS coordinate type into the map's own coordinate
        // system before it is drawn; onCreate and addMarker both draw through this.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(pos.getLatitude(), pos.getLongitude()));
        LatLng nLatLng = converter.convert();
        return nLatLng;
    }

    /**
     * 获取当前的时间
     */
    public void setCurrentDate() {
        // Loads today's date into the shared year, month and day; Calendar.MONTH is zero-based,
        // which matches what DatePickerDialog expects.
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DATE);
    }
    /**
     * 选择照片框
     */
    public void showPhotoDialog(String type) {
        // Remembers which row asked, then builds a full-width dialog pinned to the bottom. The
        // file option is hidden, so only the photo and cancel buttons respond.
        currentType = type;
        photoDialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);

        selectPhotoButton = view.findViewById(R.id.select_photo);
        selectFileButton = view.findViewById(R.id.select_file);
        selectFileButton.setVisibility(View.GONE);
        cancelButton = view.findViewById(R.id.cancle);

        photoDialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
//        将对话框的内容设置进去
        photoDialog.setContentView(view);

//        让对话框显示在屏幕底部
        photoDialog.getWindow().setGravity(Gravity.BOTTOM);
//        这两句代码是设置dialog的铺满
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = photoDialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        photoDialog.getWindow().setAttributes(layoutParams);
        photoDialog.show();

//        为按钮设置点击事件
        selectPhotoButton.setOnClickListener(new PhotoDialogClickListener());
        cancelButton.setOnClickListener(new PhotoDialogClickListener());


    }

    /**
     * Tells the buttons apart by comparing the clicked view with the stored button references. The
     * photo button opens the image selector in single-pick mode, with the camera offered, under
     * request code 10401.
     */
    class PhotoDialogClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == cancelButton) {
                photoDialog.dismiss();
            }
            if (v == selectPhotoButton) { //进入相册
                photoDialog.dismiss();
                com.donkingliang.imageselector.utils.ImageSelector.builder().useCamera(true).setSingle(true).canPreview(true).setMaxSelectCount(0)
                        .start(ApproveTaxiInspectionActivity.this, 10401);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 10401 result is turned into FileInfo entries, tagged with currentType.
        // bindAttachments runs even after a cancel and redraws the rows from selectedFiles.
        if (resultCode == RESULT_OK && data != null) {
            List<FileInfo> filesInfo = null;

            if (requestCode == 10401) {//拍照
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                filesInfo = FileOpener.buildAllowedItems(this, currentType, images);
            }
            if (filesInfo != null) {
                selectedFiles.addAll(filesInfo);
            }
        }
        bindAttachments(currentType);
    }
    /**
     * 绑定附件到列表
     */
    private void bindAttachments(String type) {
        // For each picked file, the first row label equal to its type gets its name, a tap-to-open
        // handler and a delete button, and the row's add button is hidden. A file whose type
        // matches no label is not shown.
        if (selectedFiles != null) {//存在附件
            for (int i = 0; i < selectedFiles.size(); ++i) {
                if (selectedFiles.get(i).getDocumentType().equals(fjlx.getText().toString())) {
                    {
                        String filePath = selectedFiles.get(i).getFilePath();
                        file_name.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FileOpener.openFile(activityContext, filePath);
                            }
                        });
                        file_name.setText(selectedFiles.get(i).getFileName());
                        if (!file_name.getText().toString().equals("")) {
                            addfile.setVisibility(View.GONE);
                        }
                        delete_file.setImageResource(R.mipmap.fwng_delete);
                        delete_file.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Delete shows the add button again and removes entries of this
                                // row's type, so that row's file is not uploaded on submit.
                                addfile.setVisibility(View.VISIBLE);
                                for (int i = 0; i < selectedFiles.size(); i++) {
                                    if (selectedFiles.get(i).getDocumentType().equals(fjlx.getText().toString())) {
                                        selectedFiles.remove(i);
                                        file_name.setText("");
                                        delete_file.setImageBitmap(null);
                                    }
                                }
                            }
                        });
                    }
                } else if(selectedFiles.get(i).getDocumentType().equals(fjlx2.getText().toString())) {
                        String filePath = selectedFiles.get(i).getFilePath();
                        file_name2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FileOpener.openFile(activityContext, filePath);
                            }
                        });
                        file_name2.setText(selectedFiles.get(i).getFileName());
                        if (!file_name2.getText().toString().equals("")) {
                            addfile2.setVisibility(View.GONE);
                        }
                        delete_file2.setImageResource(R.mipmap.fwng_delete);
                        delete_file2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addfile2.setVisibility(View.VISIBLE);
                                for (int i = 0; i < selectedFiles.size(); i++) {
                                    if (selectedFiles.get(i).getDocumentType().equals(fjlx2.getText().toString())) {
                                        selectedFiles.remove(i);
                                        file_name2.setText("");
                                        delete_file2.setImageBitmap(null);
                                    }
                                }
                            }
                        });

                } else if(selectedFiles.get(i).getDocumentType().equals(fjlx3.getText().toString())) {
                    String filePath = selectedFiles.get(i).getFilePath();
                    file_name3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, filePath);
                        }
                    });
                    file_name3.setText(selectedFiles.get(i).getFileName());
                    if (!file_name3.getText().toString().equals("")) {
                        addfile3.setVisibility(View.GONE);
                    }
                    delete_file3.setImageResource(R.mipmap.fwng_delete);
                    delete_file3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile3.setVisibility(View.VISIBLE);
                            for (int i = 0; i < selectedFiles.size(); i++) {
                                if (selectedFiles.get(i).getDocumentType().equals(fjlx3.getText().toString())) {
                                    selectedFiles.remove(i);
                                    file_name3.setText("");
                                    delete_file3.setImageBitmap(null);
                                }
                            }
                        }
                    });

                } else if(selectedFiles.get(i).getDocumentType().equals(fjlx4.getText().toString())) {
                    String filePath = selectedFiles.get(i).getFilePath();
                    file_name4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, filePath);
                        }
                    });
                    file_name4.setText(selectedFiles.get(i).getFileName());
                    if (!file_name4.getText().toString().equals("")) {
                        addfile4.setVisibility(View.GONE);
                    }
                    delete_file4.setImageResource(R.mipmap.fwng_delete);
                    delete_file4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile4.setVisibility(View.VISIBLE);
                            for (int i = 0; i < selectedFiles.size(); i++) {
                                if (selectedFiles.get(i).getDocumentType().equals(fjlx4.getText().toString())) {
                                    selectedFiles.remove(i);
                                    file_name4.setText("");
                                    delete_file4.setImageBitmap(null);
                                }
                            }
                        }
                    });

                }
            }
        }

    }
    @Override
    protected Dialog onCreateDialog(int id) {
        // The ids 1, 2 and 3 match the date1, date2 and date3 clicks; each builds a picker whose
        // listener writes one install-date field. Any other id returns no dialog.
        switch (id) {
            case 1:
                return (new DatePickerDialog(this, 3, jjqDateListener, year, month, day));
            case 2:
                return (new DatePickerDialog(this, 3, sbDateListener, year, month, day));
            case 3:
                return (new DatePickerDialog(this, 3, ddDateListener, year, month, day));
            default:
                break;
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        //注意该方法要再setContentView方法之前实现
        super.onCreate(savedInstanceState);

        // The map SDK needs privacy consent and initialization with the application context before
        // setContentView inflates the MapView.
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        SDKInitializer.initialize(getApplicationContext());

        setContentView(R.layout.activity_taxi_inspection);
        ButterKnife.bind(this);

        //初始化默认信息
        userInfo = SessionManager.getInstance().getUserInfo(this);

        // Until a real location arrives, the map is centred on this fixed default point at zoom
        // 10, and locationValid stays false.
        locationInfo = new PackedPosInfo();
        locationInfo.setLatitude(34.7568711);
        locationInfo.setLongitude(113.663221);
        LatLng nLatLng = toLatLng(locationInfo);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(nLatLng).zoom(10).build());
        mMapView.getMap().setMapStatus(mapStatusUpdate);

        //初始化
        onInitViews();
        //请求系统参数
        requestSysParams();

    }
    @Override
    protected void onDestroy() {
        // The MapView's lifecycle is forwarded from the activity's callbacks, here and in onPause
        // and onResume.
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }
}
