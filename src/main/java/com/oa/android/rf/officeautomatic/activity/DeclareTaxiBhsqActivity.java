/*
 * Lets the logged-in driver apply to have a qualification certificate either supplemented or
 * replaced, and attach one image for each of up to four attachment types. Startup is a chain of
 * queries: the attachment types from the system parameters fill the labels of up to four rows,
 * then the driver's certificate record fills the form, and, if that record has a flow number in
 * Xh, that flow's existing attachments are loaded and bound to the rows. Every response arrives
 * through onResultReceived, which dispatches on the shared requestType field, so each response is
 * handled according to whichever request method ran most recently. Submitting sends the
 * application first. After the user acknowledges, it uploads each attachment picked on the device
 * and closes the screen once the pendingUploads counter reaches zero.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.bean.FileInfo;
import app.office.BitmapUtil;
import app.office.FileOpener;
import app.office.SessionManager;
import app.office.ApiUrls;
import app.ui.base.BaseActivity;
import app.ui.base.FilePart;
import app.ui.base.FileRequestBody;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form screen for the supplement or replacement application; the network helpers, the loading
 * dialog, userInfo and context used below are inherited from BaseActivity.
 */
public class DeclareTaxiBhsqActivity extends BaseActivity {

    /**
     * View references used throughout; fields numbered 1 to 4 belong to the four attachment rows,
     * matched to one another by their shared suffix.
     */
    TextView titleName;
    Button submit;
    ImageView delete_file, delete_file2, delete_file3, delete_file4;
    /**
     * The fjlx labels hold the attachment type name of each row; bindAttachmentViews and the
     * delete handlers match attachments to rows by comparing against this label text.
     */
    TextView file_name, file_name2, file_name3, file_name4, fjlx, fjlx2, fjlx3, fjlx4;
    LinearLayout addfile,addfile2,addfile3,addfile4,Line1,Line2,Line3,Line4;

    /**
     * Read-only certificate fields filled in onCertInfoLoaded; only the phone number is editable,
     * and its text is what gets sent as LxDh.
     */
    TextView tv_zgzh,tv_name,tv_sfzh,tv_cylx,tv_qsdate, tv_yxq;
    EditText tv_lxdh;
    /**
     * group chooses the business type (supplement or replace) and group2 the certificate category;
     * their listeners copy the checked label into bizType and certType.
     */
    RadioGroup group,group2;
    RadioButton supplementRadio, replaceRadio, taxiRadio,netCarRadio;

    /**
     * Rebuilt on every showPhotoDialog call; PhotoDialogClickListener compares the clicked view
     * against these references, so they must point to the buttons of the dialog currently shown.
     */
    private Dialog photoDialog;
    private Button selectPhotoButton;
    private Button cancelButton;
    private Button selectFileButton;
    /**
     * Index into attachments of the server-side attachment whose delete request is in flight;
     * onDeleteResult removes that index when the server reports success.
     */
    private int selectedIndex;
    /**
     * Number of upload responses still expected after submitting; set in onSubmitResult and
     * counted down in onUploadDone.
     */
    private int pendingUploads;
    /**
     * Both stay null until a radio button is checked or the certificate record supplies a value,
     * and the submit check refuses to continue while either is null.
     */
    private String certType, bizType;
    /**
     * currentAttachType is the type label of the row whose add button was tapped last; picked
     * images are tagged with it in onActivityResult.
     */
    private String pendingAttachType, currentAttachType;
    /**
     * Starts at -1, which matches no handler in onResultReceived; every request method sets it
     * before sending.
     */
    private int requestType = -1;
    /**
     * Codes stored in requestType so that onResultReceived can tell which request a response
     * belongs to.
     */
    private static final int REQUEST_ATTACHMENT_TYPES = 1;
    private static final int REQUEST_CERT_INFO = 2;
    private static final int REQUEST_SUBMIT_CERT = 3;
    private static final int REQUEST_UPLOAD_ATTACHMENT = 4;
    private static final int REQUEST_ATTACHMENT_LIST = 5;
    private static final int REQUEST_DELETE_ATTACHMENT = 6;
    /**
     * Mixes server-loaded attachments, which carry a document number, with images picked on this
     * device, whose document number is null; a null number is what marks an item as still to be
     * uploaded.
     */
    private List<FileInfo> attachments = new ArrayList<FileInfo>(); // 附件列表
    /**
     * Types in the order returned by the sort on ord; position i supplies the label of row i+1.
     */
    private List<FileInfo> attachTypes = new ArrayList<FileInfo>(); // 附件类型列表

    /**
     * Handles back, submit and the four add buttons. Submit validates in a fixed order (ID number,
     * phone, business type, certificate type), and only the first failure is reported.
     */
    @OnClick({  R.id.submit,R.id.back,R.id.add_file,R.id.add_file2,R.id.add_file3,R.id.add_file4})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // An empty state means every check passed; in that branch the confirmation dialog
                // opens and no toast is shown.
                String state = "";
                if (tv_sfzh.getText().toString().equals(""))
                    state = "\u8eab\u4efd\u8bc1\u53f7\u4e0d\u80fd\u4e3a\u7a7a\uff01";
                else if(tv_lxdh.getText().toString().equals(""))
                    state = "\u8054\u7cfb\u7535\u8bdd\u4e0d\u80fd\u4e3a\u7a7a\uff01";
                else if(bizType == null)
                    state = "\u8bf7\u9009\u62e9\u4e1a\u52a1\u7c7b\u522b\uff01";
                else if(certType == null)
                    state = "\u8bf7\u9009\u62e9\u8d44\u683c\u8bc1\u7c7b\u522b\uff01";
                else {
                    TipsDialog dialog = new TipsDialog(this);
                    dialog.showTip("\u786e\u5b9a\u8981\u63d0\u4ea4\u5417\uff1f", new TipsDialog.ResultListener() {
                        @Override
                        public void onResult(boolean isSure) {
                            if(isSure){
                                submitCertificate();
                            }
                        }
                    });
                }
                // Only a failed check leaves a non-empty message here, so a valid form produces
                // the dialog alone.
                if (!state.equals("")) showErrorToast(state);
                break;
            case R.id.add_file:
                // Each add button passes its own row's type label, so the images picked next are
                // tagged with that row's type.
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
        }
    }

    /**
     * 打开选择图片对话框
     */
    public void showPhotoDialog(String fileType) {
        // Remembered before the picker opens because onActivityResult has no other way to know
        // which row the picked images belong to.
        currentAttachType = fileType;
        photoDialog = new Dialog(this);
        View dlgContent = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);
        selectPhotoButton = (Button) dlgContent.findViewById(R.id.select_photo);
        selectFileButton = (Button) dlgContent.findViewById(R.id.select_file);
        // The file button is hidden, so only photo selection and cancel are offered.
        selectFileButton.setVisibility(View.GONE);
        cancelButton = (Button) dlgContent.findViewById(R.id.cancle);
        photoDialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        photoDialog.setContentView(dlgContent);
        photoDialog.getWindow().setGravity(Gravity.BOTTOM);

        // 获得屏幕的宽度
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = photoDialog.getWindow().getAttributes();
        // The dialog's width is set to the full display width so the bottom-anchored dialog spans
        // the screen.
        lp.width = d.getWidth(); // 设置宽度
        photoDialog.getWindow().setAttributes(lp);
        photoDialog.show();
        // One listener class serves both buttons and tells them apart by reference.
        selectPhotoButton.setOnClickListener(new PhotoDialogClickListener());
        cancelButton.setOnClickListener(new PhotoDialogClickListener());
    }

    /**
     * Click handler for the bottom dialog's two visible buttons; both dismiss the dialog, and only
     * the photo button goes on to open the picker.
     */
    class PhotoDialogClickListener implements View.OnClickListener {

        public void onClick(View v) {
            if (v == cancelButton) {
                photoDialog.dismiss();
            }
            if (v == selectPhotoButton) {
                // The picker is dismissed first, then opened in single-selection mode with the
                // camera allowed; its result returns to onActivityResult under request code 10401.
                photoDialog.dismiss();
                // 打开图片选择器
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .canPreview(true)
                        .setMaxSelectCount(0)
                        .start(DeclareTaxiBhsqActivity.this, 10401);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && requestCode == 10401) {
            // 获取选中图片的路径
            ArrayList<String> selectedImages = data.getStringArrayListExtra("select_result");
            List<FileInfo> imageItems = FileOpener.buildAllowedItems(this, currentAttachType, selectedImages);
            if (imageItems != null) {
                attachments.addAll(imageItems);
            }
        }
        // Runs even when the picker was cancelled, so the rows are redrawn from the current
        // attachments list in either case.
        bindAttachmentViews(currentAttachType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound and the user session is read before loadSysParams, because the later
        // certificate and attachment queries filter on userInfo.getAccount().
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_taxi_bhsq);
        ButterKnife.bind(this);
        userInfo = SessionManager.getInstance().getUserInfo(this);
        titleName.setText("\u8d44\u683c\u8bc1\u8865\u6362");
        // Starts the startup chain: attachment types, then the certificate record, then the
        // existing attachments.
        loadSysParams();
        // These listeners also fire when onCertInfoLoaded checks a radio button in code; they
        // derive the same value from the label, so the result is consistent.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onBizTypeChanged();
            }
        });
        group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onCarTypeChanged();
            }
        });
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    /**
     * Routes each response string to the handler that matches the current requestType; a value
     * that matches none of the six codes is ignored.
     */
    @Override
    protected void onResultReceived(Object result) {

        if (requestType == REQUEST_ATTACHMENT_TYPES) {
            onAttachTypesLoaded(result.toString());
        } else if (requestType == REQUEST_CERT_INFO) {
            onCertInfoLoaded(result.toString());
        } else if (requestType == REQUEST_SUBMIT_CERT) {
            onSubmitResult(result.toString());
        } else if (requestType == REQUEST_UPLOAD_ATTACHMENT) {
            onUploadDone(result.toString());
        } else if (requestType == REQUEST_ATTACHMENT_LIST) {
            onAttachmentsLoaded(result.toString());
        } else if (requestType == REQUEST_DELETE_ATTACHMENT) {
            onDeleteResult(result.toString());
        }
    }

    @Override
    protected void onError2(String message) {

    }

    /**
     * Reads the label of the checked button and stores it in bizType only if it equals one of the
     * two business-type labels; any other label leaves bizType unchanged. Checking a button that
     * is already checked does not change the group's selection.
     */
    private void onBizTypeChanged(){
        RadioButton typeItem = findViewById(group.getCheckedRadioButtonId());
        if (typeItem.getText().toString().equals("\u8865\u8bc1")){
            bizType = "\u8865\u8bc1";
            supplementRadio.setChecked(true);
        }else if (typeItem.getText().toString().equals("\u6362\u8bc1")){
            bizType = "\u6362\u8bc1";
            replaceRadio.setChecked(true);
        }
    }

    /**
     * Same pattern as onBizTypeChanged, but for certType and the two certificate-category labels.
     */
    private void onCarTypeChanged(){
        RadioButton typeItem = findViewById(group2.getCheckedRadioButtonId());
        if (typeItem.getText().toString().equals("\u5de1\u6e38\u8f66\u9a7e\u9a76\u5458")){
            certType = "\u5de1\u6e38\u8f66\u9a7e\u9a76\u5458";
            taxiRadio.setChecked(true);
        }else if (typeItem.getText().toString().equals("\u7f51\u7ea6\u8f66\u9a7e\u9a76\u5458")){
            certType = "\u7f51\u7ea6\u8f66\u9a7e\u9a76\u5458";
            netCarRadio.setChecked(true);
        }
    }

    /**
     * 加载系统参数
     */
    private void loadSysParams() {
        // Queries the sys_param view for rows filtered on Lb, returning lb and cs1 sorted by ord
        // ascending, so that the row order on screen follows ord. The filter object is nested as a
        // serialized string inside the jo payload.
        requestType = REQUEST_ATTACHMENT_TYPES;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject filterObj = new JSONObject();
            filterObj.put("Lb", "XkWs_ZgzBh");
            jo.put("filter", filterObj.toString());
            jo.put("fields", "lb,cs1");
            jo.put("view", "sys_param");
            jo.put("sort", "ord asc");
            params.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("\u7cfb\u7edf\u5f02\u5e38:" + e.getLocalizedMessage());
        }
    }

    /**
     * 加载从业资格信息
     */
    private void loadCertificates() {
        // The filter puts the account into SfZh, so the account is treated as the driver's ID
        // number. Sorting on Lsh ascending fixes which row onCertInfoLoaded reads, because it uses
        // element 0.
        requestType = REQUEST_CERT_INFO;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject filterObj = new JSONObject();
            filterObj.put("SfZh", userInfo.getAccount());
            jo.put("filter", filterObj.toString());
            jo.put("fields", "Lsh,ZgZh,SjName,SfZh,LxDh,CyZgLb,FzQsSj,FzYxq,Xh,Lx,CyZgLbNew");
            jo.put("view", "RFV_ZgzBhz_Pic");
            jo.put("sort", "Lsh asc");
            params.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("\u7cfb\u7edf\u5f02\u5e38:" + e.getLocalizedMessage());
        }
    }

    /**
     * 加载业务的附件列表
     */
    private void loadAttachments(String flowSerialNumber) {
        // Filters attachment records by table name, the driver's account as WjBh and the flow
        // number taken from the certificate record's Xh, and also sends the account as the user
        // parameter.
        requestType = REQUEST_ATTACHMENT_LIST;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject filterObj = new JSONObject();
            filterObj.put("TblName", "RFDriver_BHz");  //表名
            filterObj.put("WjBh", userInfo.getAccount());   //文件编号、对应于司机的身份证号
            filterObj.put("XkWh", flowSerialNumber);
            jo.put("filter", filterObj.toString());
            jo.put("sort", "Lsh");
            jo.put("fields", "*");
            jo.put("view", "RFGw_Fj"); //视图名称
            params.put("jo", jo.toString());
            params.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("\u7cfb\u7edf\u5f02\u5e38:" + e.getLocalizedMessage());
        }
    }

    /**
     * 从业资格证附件类型加载完毕回调
     */
    private void onAttachTypesLoaded(String response) {
        // On success, each element's cs1 becomes a FileInfo type and rows 1..n are shown for n
        // from 1 to 4. For example, three types show rows 1 to 3 with labels from positions 0 to
        // 2, and row 4 keeps its layout visibility. A count of zero or more than four returns
        // early without calling loadCertificates, so the certificate form is never filled. A
        // non-success status skips all of this and still moves on to loadCertificates.
        try {
            JSONObject result = new JSONObject(response);
            if ("success".equalsIgnoreCase(result.getString("status"))) {
                List<FileInfo> fileInfos = new ArrayList<FileInfo>();
                JSONArray jsonArray = new JSONArray(result.getString("data"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setDocumentType(jo.getString("cs1"));
                    fileInfos.add(fileInfo);
                }
                attachTypes.addAll(fileInfos);
                if (attachTypes.size() == 1) {
                    Line1.setVisibility(View.VISIBLE);
                    fjlx.setText(attachTypes.get(0).getDocumentType());
                    } else if (attachTypes.size() == 2) {
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    fjlx.setText(attachTypes.get(0).getDocumentType());
                    fjlx2.setText(attachTypes.get(1).getDocumentType());
                    } else if (attachTypes.size() == 3) {
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    Line3.setVisibility(View.VISIBLE);
                    fjlx.setText(attachTypes.get(0).getDocumentType());
                    fjlx2.setText(attachTypes.get(1).getDocumentType());
                    fjlx3.setText(attachTypes.get(2).getDocumentType());
                    } else if (attachTypes.size() == 4) {
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    Line3.setVisibility(View.VISIBLE);
                    Line4.setVisibility(View.VISIBLE);
                    fjlx.setText(attachTypes.get(0).getDocumentType());
                    fjlx2.setText(attachTypes.get(1).getDocumentType());
                    fjlx3.setText(attachTypes.get(2).getDocumentType());
                    fjlx4.setText(attachTypes.get(3).getDocumentType());
                    } else {
                    return;
                    }
                }
            // The loading dialog opened by loadSysParams is left showing here; loadCertificates
            // shows it again and onCertInfoLoaded dismisses it.
            loadCertificates();
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

    }

    /**
     * On success, the first record fills the form and enables submit; on failure, a toast appears
     * and submit stops responding to clicks. An empty data array makes getJSONObject(0) throw,
     * which is caught after submit has already been enabled. optString yields an empty string for
     * missing keys, so the emptiness checks below also cover absent fields.
     */
    private void onCertInfoLoaded(String response) {
        dismissLoadingDialog();
        try {
            JSONObject result = new JSONObject(response);
            if ("success".equalsIgnoreCase(result.getString("status"))) {
                submit.setClickable(true);
                JSONArray array = new JSONArray(result.optString("data"));
                JSONObject userZgz = array.getJSONObject(0);
                tv_zgzh.setText(userZgz.optString("ZgZh"));
                tv_name.setText(userZgz.optString("SjName"));
                tv_sfzh.setText(userZgz.optString("SfZh"));
                tv_lxdh.setText(userZgz.optString("LxDh"));
                tv_cylx.setText(userZgz.optString("CyZgLb"));
                // CyZgLb, the current category, selects certType only when it equals one of the
                // two category labels.
                if (!userZgz.optString("CyZgLb").equals("")) {
                    if (userZgz.optString("CyZgLb").equals("\u5de1\u6e38\u8f66\u9a7e\u9a76\u5458")) {
                        certType = userZgz.optString("CyZgLb");
                        taxiRadio.setChecked(true);
                    } else if (userZgz.optString("CyZgLb").equals("\u7f51\u7ea6\u8f66\u9a7e\u9a76\u5458")) {
                        certType = userZgz.optString("CyZgLb");
                        netCarRadio.setChecked(true);
                    }
                }
                tv_qsdate.setText(userZgz.optString("FzQsSj"));
                tv_yxq.setText(userZgz.optString("FzYxq"));
                // Lx restores a business type already recorded for this certificate, using the
                // same two labels that onBizTypeChanged accepts.
                if (!userZgz.optString("Lx").equals("")) {
                    if (userZgz.optString("Lx").equals("\u8865\u8bc1")) {
                        bizType = "\u8865\u8bc1";
                        supplementRadio.setChecked(true);
                    } else if (userZgz.optString("Lx").equals("\u6362\u8bc1")) {
                        bizType = "\u6362\u8bc1";
                        replaceRadio.setChecked(true);
                    }
                }
                // Runs after CyZgLb, so a non-empty CyZgLbNew overrides it. For example, CyZgLb
                // set to the first label and CyZgLbNew set to the second ends with certType as the
                // second label and netCarRadio checked.
                if (!userZgz.optString("CyZgLbNew").equals("")) {
                    if (userZgz.optString("CyZgLbNew").equals("\u5de1\u6e38\u8f66\u9a7e\u9a76\u5458")) {
                        certType = "\u5de1\u6e38\u8f66\u9a7e\u9a76\u5458";
                        taxiRadio.setChecked(true);
                    } else if (userZgz.optString("CyZgLbNew").equals("\u7f51\u7ea6\u8f66\u9a7e\u9a76\u5458")) {
                        certType = "\u7f51\u7ea6\u8f66\u9a7e\u9a76\u5458";
                        netCarRadio.setChecked(true);
                    }
                }
                //获取附件
                if (!userZgz.optString("Xh").equals("")) {
                    // Xh is the flow number that existing attachments are filed under;
                    // loadAttachments passes it as XkWh.
                    String flowSerialNumber =userZgz.optString("Xh");
                    loadAttachments(flowSerialNumber);
                }

            } else {
                showShortToast("\u6ca1\u6709\u67e5\u8be2\u5230\u60a8\u7684\u4ece\u4e1a\u8d44\u683c\u4fe1\u606f\uff01");
                submit.setClickable(false);
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }


    }

    /**
     * 提交补换证申请
     */
    private void submitCertificate() {
        // Only reached from the confirmation dialog after OnClick has checked that bizType and
        // certType are set. bizType is only ever assigned one of the two business labels, so one
        // of the two procedure names is always chosen.
        requestType = REQUEST_SUBMIT_CERT;
        JSONObject jo = new JSONObject();
        JSONObject paramsJo = new JSONObject();
        try {
            paramsJo.put("ZgZh", tv_zgzh.getText().toString());
            paramsJo.put("CyZgLb", certType);
            paramsJo.put("LxDh",tv_lxdh.getText().toString());
            paramsJo.put("Lrr", tv_name.getText().toString());
            if (bizType.equals("\u8865\u8bc1"))
                jo.put("name", "up_DrvZgz_BzSq");
            else if (bizType.equals("\u6362\u8bc1"))
                jo.put("name", "up_DrvZgz_HzSq");
            // The params object is nested as a JSON object here, while the query methods nest
            // their filter as a string.
            jo.put("params", paramsJo);

            String url = ApiUrls.submitUrl(this);
            Map<String, String> params = new HashMap<>();
            params.put("jo", jo.toString());

            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 提交申请返回后，开始提交附件
     */
    private void onSubmitResult(String response) {
        // On success, the new flow number is read from sBackValue in the first element of the
        // result array and used as XkWh for every upload. After the user acknowledges, each
        // attachment with a null document number is counted and uploaded. If nothing is pending,
        // the screen closes at once. For example, with three attachments of which one came from
        // the server, pendingUploads becomes 2 and two uploads are sent.
        dismissLoadingDialog();
        try {
            JSONObject result = new JSONObject(response);
            if ("success".equalsIgnoreCase(result.optString("status"))) {
                // 取得流水号
                JSONArray additionArray = new JSONArray(result.optString("result"));
                final JSONObject additionResult = additionArray.optJSONObject(0);   //业务编号
                final String bizSerialNumber = additionResult.optString("sBackValue");  //业务编号即流程号
                // 如果有附件，则逐个上传附件文件
                TipsDialog dialog = new TipsDialog(DeclareTaxiBhsqActivity.this);
                dialog.showAcknowledge("\u63d0\u793a", "\u60a8\u5df2\u63d0\u4ea4\u6210\u529f", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean isSure) {
                        if (isSure){
                            if (attachments.size() > 0){
                                pendingUploads = 0;
                                for(int i = 0; i < attachments.size(); i++){
                                    FileInfo finfo = attachments.get(i);
                                    if(finfo.getDocumentNumber() == null){
                                        // The counter is incremented before each upload call, so
                                        // it already covers a request by the time that request is
                                        // sent.
                                        pendingUploads++;
                                        uploadAttachment(finfo, bizSerialNumber); //上传文件
                                    }
                                }
                                if(pendingUploads == 0){
                                    finish();
                                }
                            } else {
                                finish();
                            }
                        }
                    }
                });
            } else {
                // A non-success status shows the server's reason and keeps the screen open so the
                // user can retry.
                showErrorToast(result.optString("reason"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the upload metadata (flow number, account as WjBh, attachment type, table name) in jo.
     * For a local image, the downsampled bitmap is also sent Base64-encoded in the image parameter
     * together with its name, and the raw file is added as a multipart part keyed by its file
     * name.
     */
    private void uploadAttachment(FileInfo attachment, String bizSerialNumber) {
        requestType = REQUEST_UPLOAD_ATTACHMENT;
        Map<String, String> params = new HashMap<>();
        Map<String, FilePart> fileParams = new HashMap<>();
        JSONObject jo = new JSONObject();
        try {
            jo.put("XkWh", bizSerialNumber);//流程号

            jo.put("WjBh", userInfo.getAccount());
            jo.put("WjLb", attachment.getDocumentType());
            jo.put("TableName", "RFDriver_BHz");  //表名

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiUrls.fileUploadUrl(DeclareTaxiBhsqActivity.this);
        List<File> files = new ArrayList<File>();
        // Items with a document number are already on the server and would be sent with metadata
        // only.
        if (attachment.getDocumentNumber() == null) {
            String filePath = attachment.getFilePath();
            Bitmap bitmap = BitmapUtil.loadSampledBitmap(filePath);
            params.put("image", BitmapUtil.encodeToBase64(bitmap));
            params.put("tpname", attachment.getFileName());
            File file = new File(filePath);
            files.add(file);
            try {
                FilePart filePart = new FilePart(FileRequestBody.create(file), filePath, "*/*");
                fileParams.put(file.getName(), filePart);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        params.put("jo", jo.toString());
        params.put("user", userInfo.getAccount());
        uploadFilesWithPrefix(1, url, params, fileParams);
    }

    /**
     * Counts down one pending upload per response, whatever the response says, and closes the
     * screen when the count reaches zero. With 2 pending, the first response leaves 1 and returns,
     * and the second reaches 0 and finishes.
     */
    private void onUploadDone(String response) {
        dismissLoadingDialog();
        if(--pendingUploads > 0){
            return;
        }
        finish();


    }

    /**
     * 加载业务的附件列表完毕
     */
    private void onAttachmentsLoaded(String response) {
        // On success, replaces the attachments list completely with the server's records and
        // redraws the rows. optString never returns null, so every loaded item has a non-null
        // document number and is treated as already uploaded; it is not uploaded again at submit.
        dismissLoadingDialog();
        try {
            JSONObject result = new JSONObject(response);
            if ("success".equalsIgnoreCase(result.optString("status"))) {
                JSONArray array = result.optJSONArray("data");
                List<FileInfo> attachList = new ArrayList<FileInfo>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jo = array.getJSONObject(i);
                    FileInfo attach = new FileInfo();
                    attach.setSerialNumber(jo.optInt("Lsh"));   //流水号
                    attach.setDocumentNumber(jo.optString("WjBh"));
                    attach.setDocumentType(jo.optString("WjLb"));
                    attach.setFileName(jo.optString("FileName"));
                    attach.setFilePath(jo.optString("FilePath"));
                    attach.setEnteredBy(jo.optString("Lrr"));
                    attach.setLessonNumber(jo.optString("XkWh"));
                    attachList.add(attach);
                }
                // Replacing the list here discards any images picked before this response arrived.
                attachments = attachList;
                bindAttachmentViews(pendingAttachType);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 删除附件
     */
    private void deleteAttachment(FileInfo attachment) {
        // Asks the server to remove one stored attachment, identified by document number, type and
        // file name, and records the current user name as Lrr.
        requestType = REQUEST_DELETE_ATTACHMENT;
        String url = ApiUrls.removeFileHyUrl(DeclareTaxiBhsqActivity.this);
        try {

            Map<String, String> params = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("WjBh", attachment.getDocumentNumber());   //文件编号、身份证号
            jsonObject.put("WjLb", attachment.getDocumentType());
            jsonObject.put("FileName", attachment.getFileName());
            jsonObject.put("Lrr", userInfo.getUserName());

            params.put("jo", jsonObject.toString());

            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("\u7cfb\u7edf\u5f02\u5e38:" + e.getLocalizedMessage());
        }
    }

    /**
     * 删除附件完毕
     */
    private void onDeleteResult(String response) {
       // On success, removes the entry at selectedIndex so the local list matches the server. On
       // failure, shows the reason. The row itself was already cleared by the delete click handler
       // in either case.
       try{
           JSONObject result = new JSONObject(response);
           if ("success".equalsIgnoreCase(result.optString("status"))){
               attachments.remove(selectedIndex);
           }else {
               showErrorToast(result.optString("reason"));
           }
           dismissLoadingDialog();
       }catch (JSONException e){
           e.printStackTrace();
       }
    }

    /**
     * 浏览页面时以data结果集控制附件面板的相应显示
     */
    private void bindAttachmentViews(String fileType) {
        // For each attachment, finds the row whose label equals the attachment's type, checking
        // rows 1 to 4 in order so that the first match wins. It then sets the file name, makes the
        // name open the file, hides the add button when the name is non-empty and shows the delete
        // icon. When several attachments share a type, the last one processed decides the name and
        // path shown. Attachments whose type matches no label are skipped.
        if (attachments == null) return;
        for (int i = 0; i < attachments.size(); i++) {
            FileInfo attach = attachments.get(i);
            String fjlxStr = attach.getDocumentType();
            if(  fjlxStr.equals(fjlx.getText().toString())) {
                // Captured in a final local so that the click listener opens this attachment's
                // path even after the loop index has moved on.
                final String filePath = attachments.get(i).getFilePath();
                file_name.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        FileOpener.openFile(DeclareTaxiBhsqActivity.this.context,filePath);
                    }
                });
                file_name.setText(attachments.get(i).getFileName());
                if (!file_name.getText().toString().equals("")) addfile.setVisibility(View.GONE);
                delete_file.setImageResource(R.mipmap.fwng_delete);
                // Reshows the add button, then handles every attachment of this row's type:
                // server-stored ones go through deleteAttachment, which records the index and sets
                // requestType, while locally picked ones are just dropped from the list. The name
                // and delete icon are then cleared.
                delete_file.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addfile.setVisibility(View.VISIBLE);
                        for(int j=0;j<attachments.size();j++) {
                            if (attachments.get(j).getDocumentType().equals(fjlx.getText().toString())){
                                if(attachments.get(j).getDocumentNumber() != null) {
                                    selectedIndex = j;
                                    FileInfo deleteItem = attachments.get(j);
                                    deleteAttachment(deleteItem);
                                }else {
                                    attachments.remove(j);
                                }
                                file_name.setText("");
                                delete_file.setImageBitmap(null);
                            }
                        }
                    }
                });
            }else if (fjlxStr.equals(fjlx2.getText().toString())){
                // Row 2 is wired the same way as row 1, using the fjlx2 label and the row 2 views.
                final String filePath = attachments.get(i).getFilePath();
                file_name2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        FileOpener.openFile(DeclareTaxiBhsqActivity.this.context,filePath);
                    }
                });
                file_name2.setText(attachments.get(i).getFileName());
                if (!file_name2.getText().toString().equals("")) addfile2.setVisibility(View.GONE);
                delete_file2.setImageResource(R.mipmap.fwng_delete);
                delete_file2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Row 2 delete: the same sequence as row 1, matched on the fjlx2 label.
                        addfile2.setVisibility(View.VISIBLE);
                        for(int j=0;j<attachments.size();j++) {
                            if (attachments.get(j).getDocumentType().equals(fjlx2.getText().toString())){
                                if(attachments.get(j).getDocumentNumber() != null) {
                                    selectedIndex = j;
                                    FileInfo deleteItem = attachments.get(j);
                                    deleteAttachment(deleteItem);
                                }else {
                                    attachments.remove(j);
                                }
                                file_name2.setText("");
                                delete_file2.setImageBitmap(null);
                            }
                        }
                    }

                });
            }else if (fjlxStr.equals(fjlx3.getText().toString())) {
                // Row 3 is wired the same way as row 1, using the fjlx3 label and the row 3 views.
                final String filePath = attachments.get(i).getFilePath();
                file_name3.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        FileOpener.openFile(DeclareTaxiBhsqActivity.this.context, filePath);
                    }
                });

                file_name3.setText(attachments.get(i).getFileName());
                if (!file_name3.getText().toString().equals(""))
                    addfile3.setVisibility(View.GONE);
                delete_file3.setImageResource(R.mipmap.fwng_delete);
                delete_file3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Row 3 delete: the same sequence as row 1, matched on the fjlx3 label.
                        addfile3.setVisibility(View.VISIBLE);
                        for(int j=0;j<attachments.size();j++) {
                            if (attachments.get(j).getDocumentType().equals(fjlx3.getText().toString())){
                                if(attachments.get(j).getDocumentNumber() != null) {
                                    selectedIndex = j;
                                    FileInfo deleteItem = attachments.get(j);
                                    deleteAttachment(deleteItem);
                                }else {
                                    attachments.remove(j);
                                }
                                file_name3.setText("");
                                delete_file3.setImageBitmap(null);
                            }
                        }
                    }

                });
            }else if (fjlxStr.equals(fjlx4.getText().toString())) {
                // Row 4 is wired the same way as row 1, using the fjlx4 label and the row 4 views.
                final String filePath = attachments.get(i).getFilePath();
                file_name4.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        FileOpener.openFile(DeclareTaxiBhsqActivity.this.context, filePath);
                    }
                });

                file_name4.setText(attachments.get(i).getFileName());
                if (!file_name4.getText().toString().equals(""))
                    addfile4.setVisibility(View.GONE);
                delete_file4.setImageResource(R.mipmap.fwng_delete);
                delete_file4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Row 4 delete: the same sequence as row 1, matched on the fjlx4 label.
                        addfile4.setVisibility(View.VISIBLE);
                        for(int j=0;j<attachments.size();j++) {
                            if (attachments.get(j).getDocumentType().equals(fjlx4.getText().toString())){
                                if(attachments.get(j).getDocumentNumber() != null) {
                                    selectedIndex = j;
                                    FileInfo deleteItem = attachments.get(j);
                                    deleteAttachment(deleteItem);
                                }else {
                                    attachments.remove(j);
                                }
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
