/*
 * Runs the form for applying to reissue or replace a dangerous-goods transport worker certificate.
 * It loads the allowed attachment types, fills in the applicant's record, lets the user attach one
 * photo per type, submits the application and then uploads the photos not yet on the server
 * against the key the submission returns. Every request goes through the inherited
 * getStringRequest or uploadFilesWithPrefix. The shared requestType field is set just before each
 * request, and onResultReceived uses it to choose the handler for the reply. Startup chains the
 * type query, the applicant query and the attachment query, with each handler issuing the next
 * request, and attachmentList is the state shared by rendering, picking, deleting and uploading.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

import app.bean.FileInfo;
import app.bean.ZgzBhListBean;
import app.office.ApiUrls;
import app.office.BitmapUtil;
import app.office.FileOpener;
import app.office.SessionManager;
import app.ui.base.BaseActivity;
import app.ui.base.FilePart;
import app.ui.base.FileRequestBody;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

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
 *道路运输危险货物从业人员证件补发、换发申请
 **/
public class DeclareDangerousGoodsBhsqActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sfzh)
    TextView tv_sfzh;
    @BindView(R.id.tv_lxdh)
    TextView tv_lxdh;
    @BindView(R.id.tv_bmrq)
    TextView tv_bmrq;
    @BindView(R.id.tv_cylb)
    TextView tv_cylb;
    /**
     * Label of the first attachment row; its text is the type name that showAttachments, the row's
     * delete listener and the add-file dialog compare attachments against, and fjlx2 to fjlx4 do
     * the same for rows two to four.
     */
    @BindView(R.id.fjlx)
    TextView fjlx;
    @BindView(R.id.fjlx2)
    TextView fjlx2;
    @BindView(R.id.fjlx3)
    TextView fjlx3;
    @BindView(R.id.fjlx4)
    TextView fjlx4;
    /**
     * Shows the file name attached to the first row; showAttachments sets a click listener that
     * opens the file, and file_name2 to file_name4 do the same for the other rows.
     */
    @BindView(R.id.file_name)
    TextView file_name;
    @BindView(R.id.file_name2)
    TextView file_name2;
    @BindView(R.id.file_name3)
    TextView file_name3;
    @BindView(R.id.file_name4)
    TextView file_name4;
    /**
     * Attachment rows; handleAttachmentTypes makes the first N of them visible, one per loaded
     * type, in server order.
     */
    @BindView(R.id.line1)
    LinearLayout Line1;
    @BindView(R.id.line2)
    LinearLayout Line2;
    @BindView(R.id.line3)
    LinearLayout Line3;
    @BindView(R.id.line4)
    LinearLayout Line4;
    /**
     * Add-file area of each row, hidden once the row shows a file name and made visible again by
     * that row's delete listener.
     */
    @BindView(R.id.addfile)
    LinearLayout addfile;
    @BindView(R.id.addfile2)
    LinearLayout addfile2;
    @BindView(R.id.addfile3)
    LinearLayout addfile3;
    @BindView(R.id.addfile4)
    LinearLayout addfile4;
    /**
     * Delete icons; showAttachments gives each one an image and a listener only when its row has
     * an attachment, and the delete listener clears the image again.
     */
    @BindView(R.id.delete_file)
    ImageView delete_file;
    @BindView(R.id.delete_file2)
    ImageView delete_file2;
    @BindView(R.id.delete_file3)
    ImageView delete_file3;
    @BindView(R.id.delete_file4)
    ImageView delete_file4;
    /**
     * Reissue/replace choice; its change listener is the only place that sets applicationType.
     */
    @BindView(R.id.bhgroup)
    RadioGroup bhgroup;
    /**
     * Filled at runtime by addCertRadioButton with one button for each applicant record that
     * passes the filter.
     */
    @BindView(R.id.zjgroup)
    RadioGroup zjgroup;
    @BindView(R.id.supplement_radio)
    RadioButton supplementRadio;
    @BindView(R.id.replace_radio)
    RadioButton replaceRadio;
    /**
     * Application reason; submission is refused while it is empty.
     */
    @BindView(R.id.et_sqyy)
    EditText et_sqyy;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Bottom dialog and its buttons; kept as fields so that PhotoDialogListener can tell the
     * buttons apart by reference.
     */
    private Dialog photoDialog;
    private Button selectPhotoButton;
    private Button selectFileButton;
    private Button cancelButton;

    /**
     * The "type" extra from the launching intent; it is only shown as the page title.
     */
    private String pageType;

    /**
     * Decides which handler onResultReceived calls: 1 types, 2 applicant, 3 submit, 4 upload, 5
     * attachment list, 6 delete. Each request overwrites it, so a reply that arrives after a newer
     * request has been sent is parsed by the newer request's handler.
     */
    private int requestType = -1;

    /**
     * Attachments of the form: server entries, which carry a document number, mixed with local
     * picks, which don't; only the entries without one are uploaded after submit.
     */
    private List<FileInfo> attachmentList = new ArrayList<>();
    /**
     * Type names in the server's sort order; the entry at index k labels row k+1.
     */
    private List<FileInfo> attachmentTypeList = new ArrayList<>();
    private String lastFieldName;

    /**
     * Stays null until the user checks a reissue/replace option, and the submit click refuses to
     * send while it is null.
     */
    private String applicationType;

    /**
     * Type label of the row whose add-file dialog was last opened; onActivityResult uses it to tag
     * picked images and to re-render the rows.
     */
    private String currentFileType;
    /**
     * Index in attachmentList of the server attachment whose delete request is pending;
     * handleDeleteResponse removes that index on success.
     */
    private int removeIndex;
    /**
     * Number of upload replies still expected after submit; handleFinishResponse counts it down
     * and closes the screen at zero.
     */
    private int pendingUploads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_road_bhsq);
        ButterKnife.bind(this);
        // userInfo must be set before the first request, because every query and the submission
        // read the account or user name from it.
        userInfo = SessionManager.getInstance().getUserInfo(this);

        Intent intent = getIntent();
        pageType = intent.getStringExtra("type");
        titleName.setText(pageType);
        // Starts the startup chain; the applicant and attachment queries are issued only from the
        // replies that follow, not from here.
        loadAttachmentTypes();
        bhgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateApplicationType();
            }
        });
    }
    private void updateApplicationType(){
        // Looks up the checked button by its id and acts on its label text, so the labels "补证" and
        // "换证" have to stay in line with the comparisons below.
        RadioButton radioButton1 = (RadioButton) findViewById(bhgroup.getCheckedRadioButtonId());

        // Mirrors the choice into the matching bound radio button; any other label leaves
        // applicationType unchanged.
        if (radioButton1.getText().toString().equals("补证")) {
            applicationType="补证";
            supplementRadio.setChecked(true);

        } else if (radioButton1.getText().toString().equals("换证")) {
            applicationType="换证";
            replaceRadio.setChecked(true);

        }
    }
    /**
     * Second request of the startup chain; it looks up the signed-in user's training records in
     * view RFPxXy_Yz, filtering both the ID-number field and the entering-user field by the
     * account.
     */
    private void queryApplicantInfo() {
        requestType =2;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> formParams = new HashMap<>();
            JSONObject object = new JSONObject();
            JSONObject param = new JSONObject();
            param.put("SfZh", userInfo.getAccount());
            param.put("Lrr", userInfo.getAccount());
            // The filter is sent as a JSON string nested inside the outer JSON object, which is
            // itself posted as form field "jo"; the other queries build their requests the same
            // way.
            object.put("filter", param.toString());
            object.put("fields", "*");
            object.put("view", "RFPxXy_Yz");
            formParams.put("jo", object.toString());
            showLoadingDialog();
            getStringRequest(1, url, formParams);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * First request of the startup chain; it asks sys_param for the rows of category XkWs_ZgzBh,
     * and their cs1 values become the attachment type names.
     */
    private void loadAttachmentTypes() {
        requestType = 1;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> formParams = new HashMap<>();
            JSONObject object = new JSONObject();
            JSONObject param = new JSONObject();
            param.put("Lb", "XkWs_ZgzBh");
            object.put("filter", param.toString());
            object.put("fields", "lb,cs1");
            object.put("view", "sys_param");
            // Sorting by ord fixes which type lands in which row, because handleAttachmentTypes
            // fills the rows by list index.
            object.put("sort", "ord asc");
            formParams.put("jo", object.toString());
            showLoadingDialog();
            getStringRequest(1, url, formParams);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }


    /**
     * Turns the type list into row labels, then starts the applicant query.
     */
    private void handleAttachmentTypes(String content) {
        try {
            JSONObject resp = new JSONObject(content);
            if ("success".equalsIgnoreCase(resp.getString("status"))) {
                List<FileInfo> infos = new ArrayList<>();
                String resultStr = resp.getString("data");
                JSONArray result = new JSONArray(resultStr);
                for (int i = 0; i < result.length(); i++) {
                    JSONObject order = result.getJSONObject(i);
                    FileInfo info = new FileInfo();
                    info.setDocumentType(order.getString("cs1"));
                    infos.add(info);
                }
                // addAll appends to whatever the list already holds, so the row count is taken
                // from the accumulated list and not just from this reply.
                attachmentTypeList.addAll(infos);
                // Shows one row per type; for example three types make rows 1 to 3 visible with
                // labels from indices 0 to 2, and row 4 keeps its layout visibility.
                if (attachmentTypeList.size() == 1) {
                    Line1.setVisibility(View.VISIBLE);
                    fjlx.setText(attachmentTypeList.get(0).getDocumentType());
                } else if (attachmentTypeList.size() == 2) {
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    fjlx.setText(attachmentTypeList.get(0).getDocumentType());
                    fjlx2.setText(attachmentTypeList.get(1).getDocumentType());
                } else if (attachmentTypeList.size() == 3) {
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    Line3.setVisibility(View.VISIBLE);
                    fjlx.setText(attachmentTypeList.get(0).getDocumentType());
                    fjlx2.setText(attachmentTypeList.get(1).getDocumentType());
                    fjlx3.setText(attachmentTypeList.get(2).getDocumentType());
                } else if (attachmentTypeList.size() == 4) {
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    Line3.setVisibility(View.VISIBLE);
                    Line4.setVisibility(View.VISIBLE);
                    fjlx.setText(attachmentTypeList.get(0).getDocumentType());
                    fjlx2.setText(attachmentTypeList.get(1).getDocumentType());
                    fjlx3.setText(attachmentTypeList.get(2).getDocumentType());
                    fjlx4.setText(attachmentTypeList.get(3).getDocumentType());
                } else {
                    // With zero types or more than four, this returns before queryApplicantInfo,
                    // so the applicant fields and the existing attachments are never loaded.
                    return;
                }

            }

            // Reached both after a successful reply with one to four types and after a reply whose
            // status isn't success.
            queryApplicantInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onResultReceived(Object content) {
        // Dispatches on the type of the most recently issued request, not on anything in the reply
        // itself.
        if (requestType == 1) {
            handleAttachmentTypes(content.toString());
        } else if (requestType == 2) {
            handleApplicantResponse(content.toString());
        } else if (requestType == 3) {
            handleSubmitResponse(content.toString());
        } else if (requestType == 4) {
            handleFinishResponse(content.toString());
        } else if (requestType == 5) {
            handleAttachmentList(content.toString());
        } else if (requestType == 6) {
            handleDeleteResponse(content.toString());
        }
    }

    @Override
    protected void onError2(String content) {

    }

    /**
     * Fills the form from the applicant's records and then requests the attachments already stored
     * for the application.
     */
    private void handleApplicantResponse(String content) {
        dismissLoadingDialog();
        try {
            JSONObject object = new JSONObject(content);
            if ("success".equalsIgnoreCase(object.getString("status"))) {
                List<ZgzBhListBean> infos = new ArrayList<>();
                // The data field holds a JSON array encoded as a string, so it is parsed a second
                // time here.
                JSONArray array = new JSONArray(object.optString("data"));
                // 循环结束后保留最后一条记录，用于读取序号
                JSONObject infoContent = object;
                for (int i = 0; i < array.length(); i++) {
                    ZgzBhListBean info = new ZgzBhListBean();
                    infoContent = array.getJSONObject(i);
                    // Keeps records whose category mentions neither passenger transport nor goods
                    // transport, or mentions dangerous goods; for example "道路危险货物运输" is kept,
                    // while "道路货物运输" and "道路旅客运输" are skipped.
                    if (!infoContent.optString("CyLb").contains("旅客运输") &&
                            (!infoContent.optString("CyLb").contains("货物运输") || infoContent.optString("CyLb").contains("危险货物")) ) {
                        info.setSerialNumber(infoContent.optString("Lsh"));
                        info.setPersonName(infoContent.optString("SjName"));
                        info.setIdNumber(infoContent.optString("SfZh"));
                        info.setPhoneNumber(infoContent.optString("LxDh"));
                        info.setRegistrationDate(infoContent.optString("BmRq"));
                        info.setParticipantType(infoContent.optString("CyLb"));
                        info.setCertificateNumber(infoContent.optString("PxZh"));

                        // Uses the record's index in the whole array as the button id, so ids can
                        // have gaps where records were skipped.
                        addCertRadioButton(i,infoContent.optString("CyLb"));
                        infos.add(info);

                        // Every kept record overwrites these fields, so with several kept records
                        // the form shows the last one.
                        tv_name.setText(infoContent.optString("SjName"));
                        tv_sfzh.setText(infoContent.optString("SfZh"));
                        tv_lxdh.setText(infoContent.optString("LxDh"));
                        tv_bmrq.setText(infoContent.optString("BmRq"));
                        tv_cylb.setText(infoContent.optString("CyLb"));
                        tv_pxzh.setText(infoContent.optString("PxZh"));

                        submit.setClickable(true);

                    }

                }
                // Xh comes from the last array element whether or not that record passed the
                // filter; with an empty array it comes from the response object itself, and an
                // empty value skips the attachment query.
                if (!infoContent.optString("Xh").equals("")){
                    queryAttachmentFiles(infoContent.optString("Xh"));

                }
            } else {

                // A reply whose status isn't success makes the submit button unclickable, and the
                // error toast tells the user that no application was found.
                showShortToast("没有查询到您的申报信息！");
                submit.setClickable(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Training certificate number; the submit click treats an empty value here as "no application
     * found" and refuses to send.
     */
    @BindView(R.id.tv_pxzh)
    TextView  tv_pxzh;

    /**
     * Asks for the files stored against table RFYzDriver_BHz for this account and key xh, sorted
     * by Lsh; the reply is handled by handleAttachmentList.
     */
    private void queryAttachmentFiles(String xh) {
        requestType = 5;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> formParams = new HashMap<>();
            JSONObject object = new JSONObject();
            JSONObject param = new JSONObject();
            param.put("TblName", "RFYzDriver_BHz");
            param.put("WjBh", userInfo.getAccount());
            param.put("XkWh", xh);
            object.put("filter", param.toString());
            object.put("sort", "Lsh");
            object.put("fields", "*");
            object.put("view", "RFGw_Fj");
            formParams.put("jo", object.toString());
            formParams.put("user", userInfo.getAccount());
            showLoadingDialog();

            getStringRequest(1, url, formParams);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Replaces attachmentList with the server's files and renders them into the rows.
     */
    private void handleAttachmentList(String content) {

        dismissLoadingDialog();
        try {
            JSONObject object = new JSONObject(content);
            if ("success".equalsIgnoreCase(object.optString("status"))) {
                JSONArray array = object.optJSONArray("data");
                List<FileInfo> infos = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject infoContent = array.getJSONObject(i);
                    FileInfo info = new FileInfo();
                    info.setSerialNumber(infoContent.optInt("Lsh"));
                    // optString returns "" rather than null when WjBh is missing, so every server
                    // entry counts as already uploaded: its delete button goes to the server and
                    // submit never uploads it again.
                    info.setDocumentNumber(infoContent.optString("WjBh"));
                    info.setDocumentType(infoContent.optString("WjLb"));
                    info.setFileName(infoContent.optString("FileName"));
                    info.setFilePath(infoContent.optString("FilePath"));
                    info.setEnteredBy(infoContent.optString("Lrr"));
                    info.setLessonNumber(infoContent.optString("XkWh"));
                    infos.add(info);
                }
                // Any local picks made before this reply arrived are dropped, because the list is
                // replaced rather than merged.
                attachmentList = infos;
                showAttachments(lastFieldName);
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }

    }

    // 按附件类型把已有附件显示到对应的行，并设置查看和删除操作
    private void showAttachments(String fieldName) {
        // Each attachment is matched to a row by its type name; attachments of unknown type are
        // skipped, and when two share a type the later one's name and listeners win.
        if (attachmentList != null) {
            for (int i = 0; i < attachmentList.size(); i++) {
                String documentType = attachmentList.get(i).getDocumentType();
                ImageView deleteView;
                View.OnClickListener listener;
                if (documentType.equals(fjlx.getText().toString())) {
                    final String filePath = attachmentList.get(i).getFilePath();
                    file_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, filePath);
                        }
                    });
                    file_name.setText(attachmentList.get(i).getFileName());
                    // The add area is hidden only when the file name is non-empty, so an entry
                    // with a blank name leaves the row open for another pick.
                    if (!file_name.getText().toString().equals("")) {
                        addfile.setVisibility(View.GONE);
                    }
                    delete_file.setImageResource(R.mipmap.fwng_delete);
                    deleteView = delete_file;
                    // Every entry of this row's type is deleted: server entries through a delete
                    // request and local picks by removing them from the list at once, and the row
                    // is then cleared.
                    listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile.setVisibility(View.VISIBLE);
                            for (int j = 0; j < attachmentList.size(); j++) {
                                if (attachmentList.get(j).getDocumentType().equals(fjlx.getText().toString())) {
                                    // A document number marks a server-side file; removeIndex
                                    // records its position so that handleDeleteResponse can remove
                                    // it only after the server confirms.
                                    if (attachmentList.get(j).getDocumentNumber() != null) {
                                        removeIndex = j;
                                        FileInfo fileInfo = attachmentList.get(j);
                                        deleteAttachment(fileInfo);
                                    } else {
                                        attachmentList.remove(j);
                                    }
                                    file_name.setText("");
                                    delete_file.setImageBitmap(null);
                                }
                            }
                        }
                    };
                } else if (documentType.equals(fjlx2.getText().toString())) {
                    final String filePath = attachmentList.get(i).getFilePath();
                    file_name2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, filePath);
                        }
                    });
                    file_name2.setText(attachmentList.get(i).getFileName());
                    if (!file_name2.getText().toString().equals("")) {
                        addfile2.setVisibility(View.GONE);
                    }
                    delete_file2.setImageResource(R.mipmap.fwng_delete);
                    deleteView = delete_file2;
                    listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile2.setVisibility(View.VISIBLE);
                            for (int j = 0; j < attachmentList.size(); j++) {
                                if (attachmentList.get(j).getDocumentType().equals(fjlx2.getText().toString())) {
                                    if (attachmentList.get(j).getDocumentNumber() != null) {
                                        removeIndex = j;
                                        FileInfo fileInfo = attachmentList.get(j);
                                        deleteAttachment(fileInfo);
                                    } else {
                                        attachmentList.remove(j);
                                    }
                                    file_name2.setText("");
                                    delete_file2.setImageBitmap(null);
                                }
                            }
                        }
                    };
                } else if (documentType.equals(fjlx3.getText().toString())) {
                    final String filePath = attachmentList.get(i).getFilePath();
                    file_name3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, filePath);
                        }
                    });
                    file_name3.setText(attachmentList.get(i).getFileName());
                    if (!file_name3.getText().toString().equals("")) {
                        addfile3.setVisibility(View.GONE);
                    }
                    delete_file3.setImageResource(R.mipmap.fwng_delete);
                    deleteView = delete_file3;
                    listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile3.setVisibility(View.VISIBLE);
                            for (int j = 0; j < attachmentList.size(); j++) {
                                if (attachmentList.get(j).getDocumentType().equals(fjlx3.getText().toString())) {
                                    if (attachmentList.get(j).getDocumentNumber() != null) {
                                        removeIndex = j;
                                        FileInfo fileInfo = attachmentList.get(j);
                                        deleteAttachment(fileInfo);
                                    } else {
                                        attachmentList.remove(j);
                                    }
                                    file_name3.setText("");
                                    delete_file3.setImageBitmap(null);
                                }
                            }
                        }
                    };
                } else {
                    if (!documentType.equals(fjlx4.getText().toString())) {
                        continue;
                    }
                    final String filePath = attachmentList.get(i).getFilePath();
                    file_name4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, filePath);
                        }
                    });
                    file_name4.setText(attachmentList.get(i).getFileName());
                    if (!file_name4.getText().toString().equals("")) {
                        addfile4.setVisibility(View.GONE);
                    }
                    delete_file4.setImageResource(R.mipmap.fwng_delete);
                    deleteView = delete_file4;
                    listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile4.setVisibility(View.VISIBLE);
                            for (int j = 0; j < attachmentList.size(); j++) {
                                if (attachmentList.get(j).getDocumentType().equals(fjlx4.getText().toString())) {
                                    if (attachmentList.get(j).getDocumentNumber() != null) {
                                        removeIndex = j;
                                        FileInfo fileInfo = attachmentList.get(j);
                                        deleteAttachment(fileInfo);
                                    } else {
                                        attachmentList.remove(j);
                                    }
                                    file_name4.setText("");
                                    delete_file4.setImageBitmap(null);
                                }
                            }
                        }
                    };
                }
                // Attaches the delete behaviour only to the icon of a row that has an attachment.
                deleteView.setOnClickListener(listener);
            }
        }
    }

    /**
     * Sends the application as a named server call, up_YzDrv_BHzSq, with ID number, certificate
     * number, application type and reason; the reply goes to handleSubmitResponse.
     */
    private void submitApplication() {
        requestType = 3;
        //1.整理好要传入的数据
        JSONObject submitData = new JSONObject();//整体请求体
        JSONObject data = new JSONObject();//参数请求体
        try {
            // Identity fields are read back from the text views that handleApplicantResponse
            // filled, so they belong to the last kept record.
            data.put("SfZh", tv_sfzh.getText().toString());
            data.put("PxZh",tv_pxzh.getText().toString());
            data.put("SqLx", applicationType);
            data.put("SqYy",et_sqyy.getText().toString());
            // The entering user is sent as the user name here, whereas the queries filter by the
            // account.
            data.put("Lrr",userInfo.getUserName());
            submitData.put("name", "up_YzDrv_BHzSq");
            submitData.put("params", data);
            //2.组装URL地址
            String url = ApiUrls.submitUrl(this);
            //3.发起请求
            Map<String, String> formParams = new HashMap<>();
            formParams.put("jo", submitData.toString());
            showLoadingDialog();
            getStringRequest(1, url, formParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success this shows an acknowledgement, then uploads the local attachments against the
     * returned key; on failure it shows the server's reason.
     */
    private void handleSubmitResponse(String content) {
        dismissLoadingDialog();
        try {
            JSONObject object = new JSONObject(content);
            if ("success".equalsIgnoreCase(object.optString("status"))) {
                String s = object.optString("result");

                // result holds a JSON array encoded as a string; its first element's sBackValue is
                // the new application key that the uploads link to.
                JSONArray jsonArray = new JSONArray(s);
                JSONObject jsonObject = jsonArray.optJSONObject(0);
                String xh = jsonObject.optString("sBackValue");
                String message = "您已提交成功";
                TipsDialog tipsDialog = new TipsDialog(this);
                tipsDialog.showAcknowledge("提示", message, new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean returnValue) {
                        if (returnValue) {
                            // Counts and starts one upload per local pick. Because the uploads
                            // reply asynchronously, the count is already complete before any reply
                            // reaches handleFinishResponse.
                            if (attachmentList.size() > 0) {
                                pendingUploads = 0;
                                for (int i = 0; i < attachmentList.size(); i++) {
                                    FileInfo file1 = attachmentList.get(i);
                                    if (file1.getDocumentNumber() == null) {
                                        pendingUploads++;
                                        uploadAttachment(file1, xh);
                                    }

                                }
                                // Every attachment was already on the server, so there is nothing
                                // to wait for and the screen closes now.
                                if (pendingUploads == 0) {
                                    finish();
                                }
                            } else {
                                finish();
                            }

                        }
                    }
                });

            } else {
                showErrorToast(object.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**开始上传附件**/
    private void uploadAttachment(FileInfo fileInfo, String xh) {

        // Sends one file tagged with the application key xh, the account, its type and the table
        // name; the reply goes to handleFinishResponse.
        requestType = 4;
        Map<String, FilePart> fileList = new HashMap<>();
        Map<String, String> formParams = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("XkWh", xh);
            object.put("WjBh", userInfo.getAccount());
            object.put("WjLb", fileInfo.getDocumentType());
            object.put("TableName", "RFYzDriver_BHz");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiUrls.fileUploadUrl(this);
        List<File> files = new ArrayList<>();
        // Only local picks carry file data; a server entry would be posted with its metadata but
        // no file.
        if (fileInfo.getDocumentNumber() == null) {
            String filePath = fileInfo.getFilePath();
            //图片以base64数据上传
            String imgBase64 = BitmapUtil.encodeToBase64(BitmapUtil.loadSampledBitmap(filePath));
            // The image is sent twice: sampled and base64-encoded in form field "image", and as
            // the raw file in the multipart part below.
            formParams.put("image", imgBase64);
            formParams.put("tpname", fileInfo.getFileName());
            File localFile = new File(filePath);
            files.add(localFile);
            try {
                FileRequestBody requestBody = FileRequestBody.create(localFile);
                FilePart part = new FilePart(requestBody, filePath, "*/*");
                // Parts are keyed by the local file name; if the body can't be created, the part
                // is left out and only the base64 copy goes.
                fileList.put(localFile.getName(), part);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        formParams.put("jo", object.toString());
        formParams.put("user", userInfo.getAccount());
        uploadFilesWithPrefix(1, url, formParams, fileList);


    }
    /**
     * Each upload reply lowers the counter and the screen closes at zero; for example 3 uploads
     * bring it to 2, then 1, and the third reply calls finish. The reply body and its status are
     * not examined.
     */
    private void handleFinishResponse(String content){
        dismissLoadingDialog();
        if (--pendingUploads > 0) {
            return;
        }
        finish();

    }

    /**
     * Completes a server delete started from a row's delete icon.
     */
    private void handleDeleteResponse(String content) {
        try {
            JSONObject resp = new JSONObject(content);
            if ("success".equalsIgnoreCase(resp.optString("status"))) {
                // Removes the entry whose index was recorded when the delete was clicked; the
                // row's file name was already cleared at click time, whatever the server replies.
                attachmentList.remove(removeIndex);
            } else {
                showErrorToast(resp.optString("reason"));
            }
            // Sits inside the try, so a reply that fails to parse leaves the loading dialog
            // showing.
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to remove one stored file, identified by document number, type and file
     * name; the reply goes to handleDeleteResponse.
     */
    private void deleteAttachment(FileInfo fileInfo) {
        requestType = 6;
        String url = ApiUrls.removeFileHyUrl(this);
        try {
            Map<String, String> formParams = new HashMap<>();
            JSONObject object = new JSONObject();
            object.put("WjBh", fileInfo.getDocumentNumber());
            object.put("WjLb", fileInfo.getDocumentType());
            object.put("FileName", fileInfo.getFileName());
            object.put("Lrr", userInfo.getUserName());
            formParams.put("jo", object.toString());
            showLoadingDialog();
            getStringRequest(1, url, formParams);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * The add buttons select which row label names the file type; back closes the screen, and
     * submit validates the form before confirming.
     */
    @OnClick({R.id.add_file, R.id.add_file2, R.id.add_file3, R.id.add_file4, R.id.back, R.id.submit})
    public void OnClick(View v) {
        TextView textView;
        switch (v.getId()) {
            case R.id.add_file:
                textView = fjlx;
                break;
            case R.id.add_file2:
                textView = fjlx2;
                break;
            case R.id.add_file3:
                textView = fjlx3;
                break;
            case R.id.add_file4:
                textView = fjlx4;
                break;
            case R.id.back:
                finish();
                return;
            case R.id.submit:
                String msg = "";
                // Checks run in order: application found, type chosen, reason filled; only the
                // first failing one is reported.
                if (tv_pxzh.getText().toString().equals("")) {
                    msg = "没有查询到您的申报信息！";
                } else {
                    if (applicationType == null) {
                        msg = "请选择申请类型！";
                    } else {
                        if (!et_sqyy.getText().toString().equals("")) {
                            TipsDialog tipsDialog1 = new TipsDialog(this);
                            tipsDialog1.showTip("确定要提交吗？", new TipsDialog.ResultListener() {
                                @Override
                                public void onResult(boolean returnValue) {
                                    if (returnValue) {
                                        submitApplication();
                                    }
                                }
                            });
                        } else {
                            msg = "请填写申请原因！";
                        }


                    }
                }
                if (msg.length() > 0) {
                    showErrorToast(msg);
                }
            // The submit case has no break and falls into this return, which keeps it from
            // reaching the file dialog below, where textView would be unassigned.
            default:
                return;
        }
        // The row label's text, which is the type name, is what the dialog and the later image
        // result are tagged with.
        String fileName = textView.getText().toString();
        showAddFileDialog(fileName);
    }

    /**
     * Records the type for the coming image pick and opens a full-width bottom sheet offering
     * camera or gallery photos, or cancel.
     */
    public void showAddFileDialog(String fileName) {
        currentFileType = fileName;
        photoDialog = new Dialog(this);
        //加载dialog的布局
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_photo,
                null);
        //按钮
        selectPhotoButton = (Button) view.findViewById(R.id.select_photo);
        selectFileButton = (Button) view.findViewById(R.id.select_file);
        // The file option is hidden, so only images can be attached.
        selectFileButton.setVisibility(View.GONE);
        cancelButton = (Button) view.findViewById(R.id.cancle);

        photoDialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        photoDialog.setContentView(view);
        //这是让dialog在界面底部显示，不设置的话将在界面中间显示
        photoDialog.getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = photoDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Stretches the dialog to the display width; the gravity set above keeps it at the bottom.
        p.width = d.getWidth(); //宽度设置为屏幕宽度
        photoDialog.getWindow().setAttributes(p); //设置生效
        photoDialog.show();
        selectPhotoButton.setOnClickListener(new PhotoDialogListener());
        cancelButton.setOnClickListener(new PhotoDialogListener());
    }

    /**
     * Handles both dialog buttons by comparing the clicked view with the stored button fields.
     */
    class PhotoDialogListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view == cancelButton) {
                photoDialog.dismiss();
            }
            if (view == selectPhotoButton) {
                photoDialog.dismiss();
                // Opens the image selector for a single image, with camera and preview enabled;
                // the result comes back to onActivityResult under request code 10401.
                com.donkingliang.imageselector.utils.ImageSelector.builder().useCamera(true)
                        .setSingle(true)
                        .canPreview(true)
                        .setMaxSelectCount(0)
                        .start(DeclareDangerousGoodsBhsqActivity.this, 10401);
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        // Rows are re-rendered even when the result is cancelled or belongs to another request,
        // which redraws the current list without change.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 10401) {
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                // Converts the selected paths into entries tagged with the row type; these have no
                // document number, so submit will upload them.
                List<FileInfo> infos = FileOpener.buildAllowedItems(this, currentFileType, images);
                if (infos != null) {
                    attachmentList.addAll(infos);
                }
            }
        }
        showAttachments(currentFileType);

    }

    //动态生成证照类型
    public void addCertRadioButton(Integer i,String cylb){
        RadioButton radioButtonKey = new RadioButton(this);
        // Zero width with weight 1 makes the buttons share the group's width equally.
        RadioGroup.LayoutParams params_bb = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT,1);
        radioButtonKey.setLayoutParams(params_bb);
        radioButtonKey.setText(cylb);
        // The id is the record's index in the applicant reply, so check(0) below selects the
        // button of the reply's first record when that record passed the filter.
        radioButtonKey.setId(i);
        radioButtonKey.setTextSize(16);
        radioButtonKey.setButtonDrawable(android.R.color.transparent);//将单选按钮图片设置为空
        radioButtonKey.setPadding(5,0,0,0);//左侧内边距5像素
        radioButtonKey.setButtonDrawable(R.drawable.radio_button_blue);
        radioButtonKey.setTextColor(getResources().getColorStateList(R.color.nbys));//添加自定义的颜色选择器
        zjgroup.addView(radioButtonKey);
        // Called after each button is added, so the selection stays on id 0 no matter how many
        // buttons follow.
        zjgroup.check(0);




    }


}
