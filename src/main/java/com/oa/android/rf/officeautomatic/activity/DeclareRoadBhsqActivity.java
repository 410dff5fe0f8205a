/*
 * Runs a screen where a road-transport user applies to renew or replace a certificate: it loads
 * the attachment types, then the user's declaration record, then files already on the server, and
 * shows up to four attachment slots. Every request goes through the BaseActivity helpers, and
 * every response comes back through onResultReceived, which picks a handler by the shared
 * requestKind field set just before each request. Loading is chained in this order: onCreate,
 * loadAttachmentTypes, onFileTypesLoaded, queryDeclaration, onDeclarantLoaded, queryAttachments,
 * onAttachmentsLoaded. The attachments list is shared by slot binding, image picking, deletion and
 * the upload that follows a successful submit; an entry with a null document number is a local
 * pick that has not been uploaded yet.
 */
package com.oa.android.rf.officeautomatic.activity;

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

import com.donkingliang.imageselector.utils.ImageSelector;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.bean.FileInfo;
import app.bean.ZgzBhListBean;
import app.office.ApiUrls;
import app.office.BitmapUtil;
import app.office.FileOpener;
import app.office.SessionManager;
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
 *
 * 公路运输-换证补证申请
 */

public class DeclareRoadBhsqActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.add_file)
    LinearLayout addfile;
    @BindView(R.id.tv_cylb)
    TextView tv_cylb;
    @BindView(R.id.delete_file)
    ImageView delete_file;
    @BindView(R.id.file_name)
    TextView file_name;
    @BindView(R.id.fjlx)
    TextView fjlx;
    /**
     * Apply-type choice; onApplyTypeChanged copies the checked button's text into applyType, which
     * submit requires.
     */
    @BindView(R.id.bhgroup)
    RadioGroup bhgroup;
    @BindView(R.id.hz)
    RadioButton hz;
    @BindView(R.id.bz)
    RadioButton bz;
    /**
     * Starts empty and gets one RadioButton per matching declaration row from addCertRadio.
     */
    @BindView(R.id.zjgroup)
    RadioGroup zjgroup;

    /**
     * Attachment rows, hidden until onFileTypesLoaded makes one visible per type returned by the
     * server, up to four.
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
     * Slots two to four repeat slot one: an add button, a type label, a file-name text and a
     * delete icon, matched to attachments by the label text.
     */
    @BindView(R.id.add_file2)
    LinearLayout addfile2;
    @BindView(R.id.fjlx2)
    TextView fjlx2;
    @BindView(R.id.delete_file2)
    ImageView delete_file2;
    @BindView(R.id.file_name2)
    TextView file_name2;
    @BindView(R.id.add_file3)
    LinearLayout addfile3;
    @BindView(R.id.delete_file3)
    ImageView delete_file3;
    @BindView(R.id.file_name3)
    TextView file_name3;
    @BindView(R.id.fjlx3)
    TextView fjlx3;
    @BindView(R.id.add_file4)
    LinearLayout addfile4;
    @BindView(R.id.delete_file4)
    ImageView delete_file4;
    @BindView(R.id.file_name4)
    TextView file_name4;
    @BindView(R.id.fjlx4)
    TextView fjlx4;
    @BindView(R.id.et_sqyy)
    EditText et_sqyy;
    @BindView(R.id.tv_bmrq)
    TextView tv_bmrq;
    @BindView(R.id.tv_sfzh)
    TextView tv_sfzh;
    @BindView(R.id.tv_lxdh)
    TextView tv_lxdh;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Rebuilt on every showAttachmentDialog call; DialogClickListener compares clicks against the
     * current button fields.
     */
    private Dialog photoDialog;
    private Button selectPhotoButton;
    private Button selectFileButton;
    private Button cancelButton;
    @BindView(R.id.tv_pxzh)
    TextView tv_pxzh;
    @BindView(R.id.submit)
    Button submit;

    private String fileKind;
    /**
     * Taken from the launching intent's "type" extra and used only as the screen title.
     */
    private String declareType;
    /**
     * Codes: 1 types, 2 declaration, 3 submit, 4 upload, 5 attachment list, 6 delete.
     */
    private int requestKind = -1;// 当前请求的类型，决定返回结果的处理方式
    /**
     * Stays null until a bhgroup button is checked, and submit is refused while it is null.
     */
    private String applyType;
    /**
     * Label of the slot whose add button opened the picker; onActivityResult tags the picked files
     * with it.
     */
    private String pendingFileType;
    /**
     * Holds server files, whose document number is non-null, together with local picks, whose
     * document number is null.
     */
    private List<FileInfo> attachments = new ArrayList<>();
    // 附件类型缓存列表
    private List<FileInfo> typeEntries = new ArrayList<>();


    /**
     * Index of the server attachment whose delete request is in flight; onDeleteResult removes
     * that index on success.
     */
    private int editIndex;
    /**
     * Number of uploads started after submit; each upload response lowers it, and the screen
     * closes when it reaches zero.
     */
    private int pendingUploads;

    /**
     * Handles a delete response (requestKind 6). On success the entry at editIndex leaves the
     * list; otherwise the server's reason is shown. The loading dialog is dismissed only when the
     * response parses.
     */
    private void onDeleteResult(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                attachments.remove(editIndex);
            } else {
                String reason = jsonObject.optString("reason");
                showErrorToast(reason);
            }
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up the user's declaration with the account in both SfZh and Lrr; the response goes to
     * onDeclarantLoaded through requestKind 2.
     */
    private void queryDeclaration() {
        requestKind = 2;

        String mainUrl = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> reqParams = new HashMap();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("SfZh", userInfo.getAccount());
            filter.put("Lrr", userInfo.getAccount());
            // The filter is sent as a JSON string nested inside jo, not as a nested object.
            jo.put("filter", filter.toString());
            jo.put("fields", "*");
            jo.put("view", "RFPxXy_Yz");
            reqParams.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, mainUrl, reqParams);
        } catch (Exception e) {
            // onError2 has an empty body in this class, so this message is not shown.
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }


    /**
     * Lists the server files for this application. Rows from table RFYzDriver_BHz with WjBh equal
     * to the account and XkWh equal to declareNo come back sorted by Lsh, and the response goes to
     * onAttachmentsLoaded (requestKind 5).
     */
    private void queryAttachments(String declareNo) {
        requestKind = 5;

        String partApi = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> partParams = new HashMap();
            JSONObject requestObj = new JSONObject();
            JSONObject filterObj = new JSONObject();
            // Same table name that uploadAttachment sends as TableName, so uploaded files show up
            // in later loads.
            filterObj.put("TblName", "RFYzDriver_BHz");
            filterObj.put("WjBh", userInfo.getAccount());
            filterObj.put("XkWh", declareNo);
            requestObj.put("filter", filterObj.toString());
            requestObj.put("sort", "Lsh");
            requestObj.put("fields", "*");
            requestObj.put("view", "RFGw_Fj");
            partParams.put("jo", requestObj.toString());
            partParams.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, partApi, partParams);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Starts the loading chain: it fetches sys_param rows with Lb XkWs_ZgzBh in ascending ord
     * order, and each row's cs1 later becomes a slot label.
     */
    private void loadAttachmentTypes() {
        requestKind = 1;

        String mainUrl = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> reqParams = new HashMap();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("Lb", "XkWs_ZgzBh");
            jo.put("filter", filter.toString());
            jo.put("fields", "lb,cs1");
            jo.put("view", "sys_param");
            jo.put("sort", "ord asc");
            reqParams.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, mainUrl, reqParams);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Replaces the attachment list with the server rows and rebinds the slots. Because org.json
     * optString returns "" for a missing key, every entry built here has a non-null document
     * number, so deletion treats it as a server file and upload skips it.
     */
    private void onAttachmentsLoaded(String response) {
        dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                List<FileInfo> fileInfoList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setSerialNumber(jsonObj.optInt("Lsh"));
                    fileInfo.setDocumentNumber(jsonObj.optString("WjBh"));
                    fileInfo.setDocumentType(jsonObj.optString("WjLb"));
                    fileInfo.setFileName(jsonObj.optString("FileName"));
                    fileInfo.setFilePath(jsonObj.optString("FilePath"));
                    fileInfo.setEnteredBy(jsonObj.optString("Lrr"));
                    fileInfo.setLessonNumber(jsonObj.optString("XkWh"));
                    fileInfoList.add(fileInfo);
                }
                attachments = fileInfoList;
                bindAttachmentViews(fileKind);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the declaration response. It keeps only rows whose CyLb contains either of the two
     * category strings. Each kept row adds a radio button with id j and overwrites the detail text
     * views, so when rows 0 and 2 both match, buttons 0 and 2 appear and row 2's details stay on
     * screen. A non-success status disables submit.
     */
    private void onDeclarantLoaded(String response) {
        dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                List<ZgzBhListBean> zgzBhListBeans = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(jsonObject.optString("data"));
                for (int j = 0; j < jsonArray.length(); j++) {
                    ZgzBhListBean zgzBhListBean = new ZgzBhListBean();
                    JSONObject dataObj = jsonArray.getJSONObject(j);
                    if (dataObj.optString("CyLb").contains("旅客运输") || dataObj.optString("CyLb").contains("货物运输")) {
                        zgzBhListBean.setSerialNumber(dataObj.optString("Lsh"));
                        zgzBhListBean.setPersonName(dataObj.optString("SjName"));
                        zgzBhListBean.setIdNumber(dataObj.optString("SfZh"));
                        zgzBhListBean.setPhoneNumber(dataObj.optString("LxDh"));
                        zgzBhListBean.setRegistrationDate(dataObj.optString("BmRq"));
                        zgzBhListBean.setParticipantType(dataObj.optString("CyLb"));
                        zgzBhListBean.setCertificateNumber(dataObj.optString("PxZh"));
                        addCertRadio(j, dataObj.optString("CyLb"));
                        zgzBhListBeans.add(zgzBhListBean);
                        tv_name.setText(dataObj.optString("SjName"));
                        tv_sfzh.setText(dataObj.optString("SfZh"));
                        tv_lxdh.setText(dataObj.optString("LxDh"));
                        tv_bmrq.setText(dataObj.optString("BmRq"));
                        tv_cylb.setText(dataObj.optString("CyLb"));
                        tv_pxzh.setText(dataObj.optString("PxZh"));
                        // Submit becomes clickable only when at least one row passes the category
                        // filter.
                        submit.setClickable(true);

                    }
                }
                // Reads Xh from row 0 even if that row failed the filter. An empty Xh skips the
                // attachment query, and an empty data array makes getJSONObject(0) throw a
                // JSONException, which the catch logs.
                if (!jsonArray.getJSONObject(0).optString("Xh").equals(""))
                    queryAttachments((jsonArray.getJSONObject(0).optString("Xh")));
            } else {
                showShortToast("没有查询到您的申报信息！");
                submit.setClickable(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each cs1 value into a slot label and shows that many rows. For example, three types
     * make Line1 to Line3 visible and fill fjlx to fjlx3, while Line4 stays hidden. These label
     * texts are the keys bindAttachmentViews uses to place attachments.
     */
    private void onFileTypesLoaded(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                List<FileInfo> typeList = new ArrayList<>();
                JSONArray dataArray = new JSONArray(jsonObject.getString("data"));
                for (int i = 0; i < dataArray.length(); i++) {
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setDocumentType(dataArray.getJSONObject(i).getString("cs1"));
                    typeList.add(fileInfo);
                }
                // Appends, so typeEntries keeps earlier entries if this handler runs again.
                typeEntries.addAll(typeList);
                if (typeEntries.size() == 1) {
                    Line1.setVisibility(View.VISIBLE);
                    fjlx.setText(typeEntries.get(0).getDocumentType());
                } else if (typeEntries.size() == 2) {
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    fjlx.setText(typeEntries.get(0).getDocumentType());
                    fjlx2.setText(typeEntries.get(1).getDocumentType());
                } else if (typeEntries.size() == 3) {
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    Line3.setVisibility(View.VISIBLE);
                    fjlx.setText(typeEntries.get(0).getDocumentType());
                    fjlx2.setText(typeEntries.get(1).getDocumentType());
                    fjlx3.setText(typeEntries.get(2).getDocumentType());
                } else if (typeEntries.size() == 4) {
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    Line3.setVisibility(View.VISIBLE);
                    Line4.setVisibility(View.VISIBLE);

                    fjlx.setText(typeEntries.get(0).getDocumentType());
                    fjlx2.setText(typeEntries.get(1).getDocumentType());
                    fjlx3.setText(typeEntries.get(2).getDocumentType());
                    fjlx4.setText(typeEntries.get(3).getDocumentType());
                } else {
                    // With zero types or more than four, it returns before queryDeclaration, so
                    // the declaration and attachments are never loaded. A non-success status
                    // instead falls through to the query.
                    return;
                }
            }
            queryDeclaration();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the submit response. sBackValue from the first result row is passed to each upload
     * as XkWh, which links the files to this application. After the user acknowledges, only local
     * picks are uploaded. For example, one server file and two local picks start two uploads with
     * pendingUploads at 2, and the screen closes after the second upload response.
     */
    private void onSubmitResult(String response) {
        dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray jsonArray = new JSONArray(jsonObject.optString("result"));
                String sBackValue = jsonArray.optJSONObject(0).optString("sBackValue");
                new TipsDialog(DeclareRoadBhsqActivity.this).showAcknowledge("提示", "您已提交成功", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean isYes) {
                        if (isYes) {
                            if (attachments.size() > 0) {
                                pendingUploads = 0;
                                for (int i = 0; i < attachments.size(); ++i) {
                                    FileInfo fileInfo = attachments.get(i);
                                    if (fileInfo.getDocumentNumber() == null) {
                                        pendingUploads++;
                                        uploadAttachment(fileInfo, sBackValue);
                                    }
                                }
                                // With no local picks nothing is uploaded, so the screen closes
                                // here.
                                if (pendingUploads == 0)
                                    finish();
                            } else {
                                finish();
                            }
                        }
                    }
                });
            } else {
                String reason = jsonObject.optString("reason");
                showErrorToast(reason);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once per upload response and does not check its status. With pendingUploads at 2, the
     * first call lowers it to 1 and returns, and the second lowers it to 0 and closes the screen.
     */
    private void onUploadFinished(String response) {
        dismissLoadingDialog();
        if (--pendingUploads > 0)
            return;
        finish();
    }

    /**
     * Asks the server to remove one stored file, identified by WjBh, WjLb and FileName. It sends
     * the user name as Lrr where the queries use the account.
     */
    private void deleteAttachment(FileInfo attachment) {
        requestKind = 6;

        String remoteApi = ApiUrls.removeFileHyUrl(this);
        try {
            Map<String, String> params = new HashMap();
            JSONObject reqObj = new JSONObject();
            reqObj.put("WjBh", attachment.getDocumentNumber());
            reqObj.put("WjLb", attachment.getDocumentType());
            reqObj.put("FileName", attachment.getFileName());
            reqObj.put("Lrr", userInfo.getUserName());
            params.put("jo", reqObj.toString());
            showLoadingDialog();
            getStringRequest(1, remoteApi, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Sets applyType from the checked button's text and checks the matching bz or hz button. Any
     * other text leaves applyType unchanged.
     */
    private void onApplyTypeChanged() {
        RadioButton radioGroup = (RadioButton) findViewById(bhgroup.getCheckedRadioButtonId());
        if (radioGroup.getText().toString().equals("补证")) {
            applyType = "补证";
            bz.setChecked(true);
        } else if (radioGroup.getText().toString().equals("换证")) {
            applyType = "换证";
            hz.setChecked(true);
        }
    }

    /**
     * Uploads one attachment. The picture goes both as a Base64 string of a sampled bitmap under
     * "image" (with "tpname") and as a multipart part keyed by file name. jo ties it to
     * application backValue, the account and its type. An entry with a non-null document number
     * sends only jo and user.
     */
    private void uploadAttachment(FileInfo f, String backValue) {
        requestKind = 4;
        Map<String, FilePart> fileParts = new HashMap<String, FilePart>();
        Map<String, String> requestParams = new HashMap<>();
        JSONObject jsonDate = new JSONObject();
        try {
            jsonDate.put("XkWh", backValue);
            jsonDate.put("WjBh", userInfo.getAccount());
            jsonDate.put("WjLb", f.getDocumentType());
            jsonDate.put("TableName", "RFYzDriver_BHz");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestUrl = ApiUrls.fileUploadUrl(this);
        List<File> fileList = new ArrayList<File>();
        if (f.getDocumentNumber() == null) {
            String filePath = f.getFilePath();
            requestParams.put("image", BitmapUtil.encodeToBase64(BitmapUtil.loadSampledBitmap(filePath)));
            requestParams.put("tpname", f.getFileName());
            File file = new File(filePath);
            fileList.add(file);
            try {
                FilePart filePart = new FilePart(FileRequestBody.create(file), filePath, "*/*");
                fileParts.put(file.getName(), filePart);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        requestParams.put("jo", jsonDate.toString());
        requestParams.put("user", userInfo.getAccount());
        uploadFilesWithPrefix(1, requestUrl, requestParams, fileParts);
    }

    /**
     * Places each attachment into the first slot whose label equals its document type, checking
     * fjlx to fjlx4 in that order. Each match sets the file name (tapping opens the file), hides
     * the add button and wires the delete icon. When several attachments share a type, the last
     * one overwrites the slot's text and listeners.
     */
    private void bindAttachmentViews(String kind) {
        if (attachments != null) {
            for (int i = 0; i < attachments.size(); i++) {
                FileInfo attachment = attachments.get(i);
                String docType = attachment.getDocumentType();
                if (docType.equals(fjlx.getText().toString())) {
                    String filePath = attachments.get(i).getFilePath();
                    file_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, filePath);
                        }
                    });
                    file_name.setText(attachments.get(i).getFileName());
                    if (!file_name.getText().toString().equals(""))
                        addfile.setVisibility(View.GONE);
                    delete_file.setImageResource(R.mipmap.fwng_delete);
                    delete_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shows the add button again so a replacement can be picked.
                            addfile.setVisibility(View.VISIBLE);

                            // The list is rescanned at click time, not at bind time, so picks and
                            // deletions made since binding are taken into account.
                            for (int i = 0; i < attachments.size(); i++) {
                                FileInfo attachment = attachments.get(i);
                                String docType = attachment.getDocumentType();

                                if (docType.equals(fjlx.getText().toString())) {
                                    // A server file is deleted through a request and leaves the
                                    // list only when onDeleteResult succeeds; a local pick is
                                    // dropped at once.
                                    if (attachment.getDocumentNumber() != null) {
                                        editIndex = i;
                                        FileInfo deleteInfo = attachments.get(i);
                                        deleteAttachment(deleteInfo);
                                    } else {
                                        attachments.remove(i);
                                    }
                                    file_name.setText("");
                                    delete_file.setImageBitmap(null);
                                }
                            }
                        }
                    });
                } else if (docType.equals(fjlx2.getText().toString())) {
                    String filePath = attachments.get(i).getFilePath();
                    file_name2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, filePath);
                        }
                    });
                    file_name2.setText(attachments.get(i).getFileName());
                    if (!file_name2.getText().toString().equals(""))
                        addfile2.setVisibility(View.GONE);
                    delete_file2.setImageResource(R.mipmap.fwng_delete);
                    delete_file2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile2.setVisibility(View.VISIBLE);
                            for (int i = 0; i < attachments.size(); i++) {
                                FileInfo attachment = attachments.get(i);
                                String docType = attachment.getDocumentType();

                                if (docType.equals(fjlx2.getText().toString())) {
                                    if (attachment.getDocumentNumber() != null) {
                                        editIndex = i;
                                        FileInfo deleteInfo = attachments.get(i);
                                        deleteAttachment(deleteInfo);
                                    } else {
                                        attachments.remove(i);
                                    }
                                    file_name2.setText("");
                                    delete_file2.setImageBitmap(null);
                                }
                            }
                        }
                    });
                } else if (docType.equals(fjlx3.getText().toString())) {
                    String filePath = attachments.get(i).getFilePath();
                    file_name3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, filePath);
                        }
                    });

                    file_name3.setText(attachments.get(i).getFileName());
                    if (!file_name3.getText().toString().equals(""))
                        addfile3.setVisibility(View.GONE);
                    delete_file3.setImageResource(R.mipmap.fwng_delete);
                    delete_file3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile3.setVisibility(View.VISIBLE);
                            for (int i = 0; i < attachments.size(); i++) {
                                FileInfo attachment = attachments.get(i);
                                String docType = attachment.getDocumentType();

                                if (docType.equals(fjlx3.getText().toString())) {
                                    if (attachment.getDocumentNumber() != null) {
                                        editIndex = i;
                                        FileInfo deleteInfo = attachments.get(i);
                                        deleteAttachment(deleteInfo);
                                    } else {
                                        attachments.remove(i);
                                    }
                                    file_name3.setText("");
                                    delete_file3.setImageBitmap(null);
                                }
                            }
                        }
                    });
                } else if (docType.equals(fjlx4.getText().toString())) {
                    String filePath = attachments.get(i).getFilePath();
                    file_name4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, filePath);
                        }
                    });

                    file_name4.setText(attachments.get(i).getFileName());
                    if (!file_name4.getText().toString().equals(""))
                        addfile4.setVisibility(View.GONE);
                    delete_file4.setImageResource(R.mipmap.fwng_delete);
                    delete_file4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile4.setVisibility(View.VISIBLE);
                            for (int i = 0; i < attachments.size(); i++) {
                                FileInfo attachment = attachments.get(i);
                                String docType = attachment.getDocumentType();

                                if (docType.equals(fjlx4.getText().toString())) {
                                    if (attachment.getDocumentNumber() != null) {
                                        editIndex = i;
                                        FileInfo deleteInfo = attachments.get(i);
                                        deleteAttachment(deleteInfo);
                                    } else {
                                        attachments.remove(i);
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

    /**
     * Sends the application as a named operation with SfZh and PxZh from the text views filled by
     * onDeclarantLoaded, plus the apply type, the reason and the user name. Here params is a
     * nested object, not a string. The response goes to onSubmitResult (requestKind 3).
     */
    private void submitApplication() {
        requestKind = 3;
        JSONObject jsonObject = new JSONObject();
        JSONObject resultObj = new JSONObject();
        try {
            resultObj.put("SfZh", tv_sfzh.getText().toString());
            resultObj.put("PxZh", tv_pxzh.getText().toString());
            resultObj.put("SqLx", applyType);
            resultObj.put("SqYy", et_sqyy.getText().toString());
            resultObj.put("Lrr", userInfo.getUserName());
            jsonObject.put("name", "up_YzDrv_BHzSq");
            jsonObject.put("params", resultObj);
            String remoteUrl = ApiUrls.submitUrl(this);
            Map<String, String> params = new HashMap<>();
            params.put("jo", jsonObject.toString());
            showLoadingDialog();
            getStringRequest(1, remoteUrl, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the toolbar and slot buttons. Submit checks in order that a declaration loaded (PxZh
     * not empty), that an apply type is chosen and that a reason is entered, then asks for
     * confirmation.
     */
    @OnClick({R.id.back, R.id.submit, R.id.add_file, R.id.add_file2, R.id.add_file3, R.id.add_file4})
    public void OnClick(View v) {
        TextView fileTypeView;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                if (tv_pxzh.getText().toString().equals("")) {
                    showErrorToast("没有查询到您的申报信息！");
                } else if (applyType == null) {
                    showErrorToast("请选择申请类型！");
                } else if (et_sqyy.getText().toString().equals("")) {
                    showErrorToast("请填写申请原因！");
                } else {
                    new TipsDialog(this).showTip("确定要提交吗？", new TipsDialog.ResultListener() {
                        @Override
                        public void onResult(boolean isYes) {
                            if (isYes)
                                submitApplication();
                        }
                    });
                }
                break;
            case R.id.add_file:
                // Each add button passes its slot's label as the attachment type for the picked
                // files.
                fileTypeView = fjlx;
                showAttachmentDialog(fileTypeView.getText().toString());
                break;
            case R.id.add_file2:
                fileTypeView = fjlx2;
                showAttachmentDialog(fileTypeView.getText().toString());
                break;
            case R.id.add_file3:
                fileTypeView = fjlx3;
                showAttachmentDialog(fileTypeView.getText().toString());
                break;
            case R.id.add_file4:
                fileTypeView = fjlx4;
                showAttachmentDialog(fileTypeView.getText().toString());
                break;
        }
    }

    /**
     * Empty body: messages passed here, including the request-building failures above, have no
     * visible effect in this class.
     */
    @Override
    protected void onError2(String errorMsg) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    /**
     * Routes each response by requestKind as it stands when the response arrives. So during
     * uploads, whose kind is 4, every response goes to onUploadFinished.
     */
    @Override
    protected void onResultReceived(Object jsonObject) {
        if (requestKind == 1) {
            onFileTypesLoaded(jsonObject.toString());
        } else if (requestKind == 2) {
            onDeclarantLoaded(jsonObject.toString());
        } else if (requestKind == 3) {
            onSubmitResult(jsonObject.toString());
        } else if (requestKind == 4) {
            onUploadFinished(jsonObject.toString());
        } else if (requestKind == 5) {
            onAttachmentsLoaded(jsonObject.toString());
        } else if (requestKind == 6) {
            onDeleteResult(jsonObject.toString());
        }
    }

    /**
     * 添加证件*/
    public void addCertRadio(Integer mSort, String mName) {
        // Gives each button an equal share of the group's width. mSort, which is the row index
        // from onDeclarantLoaded, becomes the view id, so check(0) selects a button only when row
        // 0 passed the category filter.
        RadioButton radioButton = new RadioButton(this);
        radioButton.setLayoutParams(new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
        radioButton.setText(mName);
        radioButton.setId(mSort);
        radioButton.setTextSize(16);
        radioButton.setButtonDrawable(android.R.color.transparent);
        radioButton.setPadding(5, 0, 0, 0);
        radioButton.setButtonDrawable(R.drawable.radio_button_blue);
        radioButton.setTextColor(getResources().getColorStateList(R.color.nbys));
        zjgroup.addView(radioButton);
        zjgroup.check(0);
    }

    /**
     * Remembers which slot asked, then shows a bottom dialog as wide as the screen. The
     * select-file button is hidden, so only the photo and cancel buttons get listeners.
     */
    public void showAttachmentDialog(String fileKind) {
        pendingFileType = fileKind;
        photoDialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);
        selectPhotoButton = (Button) view.findViewById(R.id.select_photo);
        selectFileButton = (Button) view.findViewById(R.id.select_file);
        selectFileButton.setVisibility(View.GONE);
        cancelButton = (Button) view.findViewById(R.id.cancle);
        photoDialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        photoDialog.setContentView(view);
        photoDialog.getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = photoDialog.getWindow().getAttributes();
        params.width = display.getWidth();
        photoDialog.getWindow().setAttributes(params);
        photoDialog.show();
        selectPhotoButton.setOnClickListener(new DialogClickListener());
        cancelButton.setOnClickListener(new DialogClickListener());
    }

    /**
     * 弹出框的按钮点击事件
     */
    class DialogClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Both cases close the dialog. The photo button then opens a single-image selector
            // with the camera enabled and request code 10401, which onActivityResult handles.
            if (v == cancelButton) {
                photoDialog.dismiss();
            }
            if (v == selectPhotoButton) {
                photoDialog.dismiss();
                ImageSelector.builder().useCamera(true).setSingle(true).canPreview(true).setMaxSelectCount(0).start(DeclareRoadBhsqActivity.this,
                        10401);
            }

        }
    }

    /**
     * On an OK result with code 10401, the picked paths become FileInfo entries tagged with
     * pendingFileType, through FileOpener.buildAllowedItems, and are appended to the list. The
     * slots are rebound for every result, cancels included.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    // 图片选择器返回
                    case 10401:
                        // Picked image paths arrive under the "select_result" extra.
                        ArrayList<String> imageSelectorList = data.getStringArrayListExtra("select_result");
                        List<FileInfo> list = FileOpener.buildAllowedItems(this, pendingFileType, imageSelectorList);
                        if (list != null)
                            attachments.addAll(list);
                        break;
                }
            }
        }
        bindAttachmentViews(pendingFileType);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_road_bhsq);
        // Views must be bound and userInfo set before loadAttachmentTypes, because the request
        // builders and response handlers use both.
        ButterKnife.bind(this);

        userInfo = SessionManager.getInstance().getUserInfo(this);

        declareType = getIntent().getStringExtra("type");
        titleName.setText(declareType);

        loadAttachmentTypes();

        // 申请类型(补证or换证)单选按钮组的选中事件
        bhgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onApplyTypeChanged();
            }
        });
    }
}
