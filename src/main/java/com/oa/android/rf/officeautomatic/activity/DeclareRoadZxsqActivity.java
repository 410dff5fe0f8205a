/*
 * Runs a form for applying to cancel a qualification certificate. It fetches the allowed
 * attachment types, then the user's certificate record, then any attachments already stored; it
 * lets the user add one photo per type, submits the application, and then uploads the new photos.
 * Every server call sets requestType before sending, so that onResultReceived can route the reply
 * to the matching handler. Loading is a chain: onCreate calls loadFileTypes, its handler calls
 * loadCertificatePics, and that handler calls loadAttachments when the record has an Xh value. The
 * attachments list is shared by the binding, picking, deleting and uploading code, and entries
 * with a null document number are treated as picked locally and not yet uploaded.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.bean.FileInfo;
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

public class DeclareRoadZxsqActivity extends BaseActivity {

    /**
     * Bound to the back view. onCreate writes the screen title into it, and tapping it finishes
     * the activity through OnClick.
     */
    @BindView(R.id.back)
    TextView titleName;
    /**
     * Read-only fields filled from the first certificate record in onCertificateLoaded. submitForm
     * reads tv_sfzh and tv_name back when it builds the request.
     */
    @BindView(R.id.tv_zgzh1)
    TextView tv_zgzh;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sfzh)
    TextView tv_sfzh;
    @BindView(R.id.tv_lxdh)
    TextView tv_lxdh;
    @BindView(R.id.tv_cylx)
    TextView tv_cylx;
    @BindView(R.id.tv_qsdate)
    TextView tv_qsdate;
    @BindView(R.id.tv_yxq)
    TextView tv_yxq;

    /**
     * Prefilled from the record's NrSm, and sent back as NrSm when the form is submitted.
     */
    @BindView(R.id.et_nrsm)
    EditText et_nrsm;

    //文件类型
    @BindView(R.id.fjlx)
    TextView fjlx;

    /**
     * Row 1's add button: hidden once the row shows a file name, and shown again when that file is
     * deleted.
     */
    @BindView(R.id.add_file)
    LinearLayout addfile;
    @BindView(R.id.delete_file)
    ImageView delete_file;
    @BindView(R.id.file_name)
    TextView file_name;

    @BindView(R.id.fjlx2)
    TextView fjlx2;

    @BindView(R.id.add_file2)
    LinearLayout addfile2;
    @BindView(R.id.delete_file2)
    ImageView delete_file2;

    @BindView(R.id.file_name2)
    TextView file_name2;
    @BindView(R.id.fjlx3)
    TextView fjlx3;

    @BindView(R.id.add_file3)
    LinearLayout addfile3;
    @BindView(R.id.delete_file3)
    ImageView delete_file3;

    @BindView(R.id.file_name3)
    TextView file_name3;
    @BindView(R.id.fjlx4)
    TextView fjlx4;

    @BindView(R.id.add_file4)
    LinearLayout addfile4;
    @BindView(R.id.delete_file4)
    ImageView delete_file4;

    @BindView(R.id.file_name4)
    TextView file_name4;
    @BindView(R.id.submit)
    Button submit;


    /**
     * Containers of the four attachment rows. onFileTypesLoaded makes visible as many rows as
     * there are types, so three types show rows 1 to 3.
     */
    @BindView(R.id.Line1)
    LinearLayout Line1;
    @BindView(R.id.Line2)
    LinearLayout Line2;
    @BindView(R.id.Line3)
    LinearLayout Line3;
    @BindView(R.id.Line4)
    LinearLayout Line4;


    private Dialog dialog;
    private Button fileButton; //选择文件Dialog
    private Button photoButton;//选择图片Dialog
    private Button cancelButton;//取消Dialog
    /**
     * Type label of the row whose add button was tapped last. onActivityResult uses it to label
     * newly picked photos.
     */
    private String pendingFieldName;
    private String pendingFileKey;

    /**
     * Type labels in the server's ord order. Index 0 belongs to row 1, index 1 to row 2, and so
     * on.
     */
    private List<FileInfo> fileTypes=new ArrayList<>();//存储返回的所有文件类型

    /**
     * Holds both attachments loaded from the server and photos picked on the device. The delete
     * and upload code tells them apart by whether the document number is null.
     */
    private List<FileInfo> attachments = new ArrayList<>();
    /**
     * Index of the stored attachment whose delete request is pending. onDeleteResult removes the
     * entry at this index when the server confirms.
     */
    private int attachIndex;

    /**
     * Kind of the reply expected next, from 1 to 6. The initial -1 matches no branch, so a reply
     * arriving before any request is ignored.
     */
    private int requestType = -1;

    /**
     * Number of upload replies still awaited after a submit. onUploadDone finishes the activity
     * when it reaches zero.
     */
    private int pendingUploads;

    /**
     * Handles the reply to deleteAttachment. The list entry is removed only when the server
     * reports success, and the index saved in attachIndex at click time picks the entry. The click
     * handler already cleared the row's text and icon, so on failure only the reason toast appears
     * while the entry stays in the list.
     */
    private void onDeleteResult(String result) {
        try {
            JSONObject resultJo = new JSONObject(result);
            if ("success".equalsIgnoreCase(resultJo.optString("status"))) {
                attachments.remove(attachIndex);
            } else {
                String message = resultJo.optString("reason");
                showErrorToast(message);
            }
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the certificate record from view RFV_ZgzZx_Pic, filtered by SfZh equal to the
     * logged-in account and sorted by Lsh. Setting requestType to 2 routes the reply to
     * onCertificateLoaded.
     */
    private void loadCertificatePics() {
        requestType = 2;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            final JSONObject jo = new JSONObject();
            JSONObject filterJo = new JSONObject();
            filterJo.put("SfZh", userInfo.getAccount());
            jo.put("filter", filterJo.toString());// 过滤条件
            jo.put("fields", "*");// 所有字段
            jo.put("view", "RFV_ZgzZx_Pic");// 视图名
            jo.put("sort", "Lsh asc");
            params.put("jo", jo.toString());
            this.showLoadingDialog();
            this.getStringRequest(1, url, params);
        } catch (Exception e) {
            this.onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Requests stored attachments from RFGw_Fj with TblName RFDriver_QzZx, WjBh equal to the
     * account, and XkWh equal to key. These match the TableName, WjBh and XkWh values that
     * uploadAttachment sends, so change them together or uploaded files will no longer be found.
     */
    private void loadAttachments(String key) {
        requestType = 5;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            final JSONObject jo = new JSONObject();
            JSONObject filterJo = new JSONObject();
            filterJo.put("TblName", "RFDriver_QzZx");
            filterJo.put("WjBh", userInfo.getAccount());
            filterJo.put("XkWh", key);
            jo.put("filter", filterJo.toString());// 过滤条件
            jo.put("sort", "Lsh");
            jo.put("fields", "*");// 所有字段
            jo.put("view", "RFGw_Fj");// 视图名
            params.put("jo", jo.toString());
            params.put("user", userInfo.getAccount());

            this.showLoadingDialog();
            this.getStringRequest(1, url, params);
        } catch (Exception e) {
            this.onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * First request in the load chain. It fetches the cs1 column of the sys_param rows whose Lb is
     * XkWs_ZgzZx, in ord order, and each cs1 value becomes one attachment type label.
     */
    private void loadFileTypes() {
        requestType = 1;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            final JSONObject jo = new JSONObject();
            JSONObject filterJo = new JSONObject();
            filterJo.put("Lb", "XkWs_ZgzZx");
            jo.put("filter", filterJo.toString());// 过滤条件
            jo.put("fields", "lb,cs1");
            jo.put("view", "sys_param");// 视图名
            jo.put("sort", "ord asc");
            params.put("jo", jo.toString());
            this.showLoadingDialog();
            this.getStringRequest(1, url, params);
        } catch (Exception e) {
            this.onError2("系统异常:" + e.getLocalizedMessage());
        }

    }

    /**
     * Replaces the whole attachments list with the server rows, so photos picked before this reply
     * arrives drop out of the list. WjBh is read with optString, which gives an empty string
     * rather than null when the field is missing, so loaded entries count as already uploaded. A
     * status other than success leaves the list unchanged.
     */
    private void onAttachmentsLoaded(String result) {
        this.dismissLoadingDialog();
        try {
            JSONObject resultJo = new JSONObject(result);
            if ("success".equalsIgnoreCase(resultJo.optString("status"))) {
                JSONArray dataJa = resultJo.optJSONArray("data");
                List<FileInfo> list = new ArrayList<>();
                for (int i = 0; i < dataJa.length(); i++) {
                    JSONObject docJo = dataJa.getJSONObject(i);
                    FileInfo item = new FileInfo();
                    item.setSerialNumber(docJo.optInt("Lsh"));
                    item.setDocumentNumber(docJo.optString("WjBh"));
                    item.setDocumentType(docJo.optString("WjLb"));
                    item.setFileName(docJo.optString("FileName"));
                    item.setFilePath(docJo.optString("FilePath"));
                    item.setEnteredBy(docJo.optString("Lrr"));
                    item.setLessonNumber(docJo.optString("XkWh"));
                    list.add(item);
                }
                //所有 数据缓存,然后将数据绑定到界面上
                attachments = list;
                bindAttachmentViews(pendingFileKey);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills the form from the first record of the data array and makes submit clickable. Any other
     * status makes submit unclickable and shows a toast. A missing status key or an empty data
     * array raises JSONException, which is only printed and leaves the form unfilled. Attachments
     * are fetched only when Xh is non-empty, with Xh used as the XkWh key.
     */
    private void onCertificateLoaded(String data) {
        dismissLoadingDialog();
        try {
            JSONObject resultJo = new JSONObject(data);
            String status = resultJo.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                submit.setClickable(true);
                JSONArray arrays = new JSONArray(resultJo.optString("data"));
                JSONObject jo = arrays.getJSONObject(0);
                 tv_zgzh.setText(jo.optString("ZgZh"));
                 tv_name.setText(jo.optString("SjName"));
                 tv_sfzh.setText(jo.optString("SfZh"));
                 tv_lxdh.setText(jo.optString("LxDh"));
                tv_cylx.setText(jo.optString("CyZgLb"));
                 tv_qsdate.setText(jo.optString("FzQsSj"));
                tv_yxq.setText(jo.optString("FzYxq"));
                et_nrsm.setText(jo.optString("NrSm"));
                //加载附件
                if (!jo.optString("Xh").equals("")){
                    loadAttachments(jo.optString("Xh"));
                }
            }else {
                showShortToast("没有查询到您的从业资格信息！");
                submit.setClickable(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Builds fileTypes from the cs1 values and shows one row per type. With 1 to 4 types the chain
     * goes on to loadCertificatePics. With 0 or more than 4 types it stops there, closes the
     * loading dialog and makes no row visible. A status other than success skips the row setup but
     * still calls loadCertificatePics.
     */
    private void onFileTypesLoaded(String data) {
        try {
            JSONObject resultJo = new JSONObject(data);
            String status = resultJo.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                List<FileInfo> pics = new ArrayList<>();
                JSONArray array = new JSONArray(resultJo.getString("data"));
                for (int index = 0; index < array.length(); index++) {
                    JSONObject jo = array.getJSONObject(index);

                    FileInfo info = new FileInfo();
                    String fileType = jo.getString("cs1");
                    info.setDocumentType(fileType);
                    pics.add(info);
                }
                // Example: cs1 values A, B and C give fileTypes a size of 3. Rows 1 to 3 become
                // visible with labels A, B and C, and row 4 keeps its layout visibility.
                fileTypes.addAll(pics);
                if (fileTypes.size()==1){
                    Line1.setVisibility(View.VISIBLE);
                    fjlx.setText(fileTypes.get(0).getDocumentType());
                }else if (fileTypes.size()==2){
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    fjlx.setText(fileTypes.get(0).getDocumentType());
                    fjlx2.setText(fileTypes.get(1).getDocumentType());
                }else if (fileTypes.size()==3){
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    Line3.setVisibility(View.VISIBLE);
                    fjlx.setText(fileTypes.get(0).getDocumentType());
                    fjlx2.setText(fileTypes.get(1).getDocumentType());
                    fjlx3.setText(fileTypes.get(2).getDocumentType());
                }else if (fileTypes.size()==4){
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    Line3.setVisibility(View.VISIBLE);
                    Line4.setVisibility(View.VISIBLE);
                    fjlx.setText(fileTypes.get(0).getDocumentType());
                    fjlx2.setText(fileTypes.get(1).getDocumentType());
                    fjlx3.setText(fileTypes.get(2).getDocumentType());
                    fjlx4.setText(fileTypes.get(3).getDocumentType());
                }else {
                    // Only four rows exist, so zero types or more than four end the load chain
                    // here, without requesting the certificate.
                    dismissLoadingDialog();
                    return;
                }
            }
            loadCertificatePics();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the submit reply. On success, the first object of the result array carries
     * sBackValue, which becomes the business key that ties uploaded photos to this application.
     * Uploads start only after the user acknowledges the tip dialog; a failure shows the server's
     * reason instead.
     */
    private void onSubmitResult(String result) {
        dismissLoadingDialog();
        try {
            JSONObject resultJo = new JSONObject(result);
            if ("success".equalsIgnoreCase(resultJo.optString("status"))) {
                JSONArray businessKeyArray = new JSONArray(resultJo.optString("result"));
                final String businessKey = businessKeyArray.optJSONObject(0).optString("sBackValue");
                new TipsDialog(this).showAcknowledge("提示", "您已提交成功", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean isOK) {
                        if (isOK) {
                            // Local entries are counted first, and the total is stored in
                            // pendingUploads before any upload starts, so onUploadDone counts down
                            // from the full number. Example: two new photos and one loaded file
                            // give a count of 2, and the activity finishes after the second upload
                            // reply. With a count of 0 nothing is sent and the activity finishes
                            // at once.
                            if (attachments.size() > 0) {
                                int count = 0;
                                for (int i = 0; i < attachments.size(); i++) {
                                    if (attachments.get(i).getDocumentNumber() == null) {
                                        count++;
                                    }
                                }
                                pendingUploads = count;
                                for (int i = 0; i < attachments.size(); i++) {
                                    FileInfo fileInfo = attachments.get(i);
                                    if (fileInfo.getDocumentNumber() == null) {
                                        uploadAttachment(fileInfo, businessKey);
                                    }
                                }
                                if (count == 0) {
                                    finish();
                                }
                            } else {
                                finish();
                            }
                        }
                    }
                });

            } else {
                String errMsg = resultJo.optString("reason");
                showErrorToast(errMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once per upload reply, whatever that reply contains. When the counter reaches zero or
     * below, it closes the loading dialog and finishes the activity.
     */
    private void onUploadDone(String result) {
        pendingUploads--;
        if (pendingUploads <= 0) {
            dismissLoadingDialog();
            finish();
        }
    }

    /**
     * 删除附件
     *
     * @param fileInfo 文件
     */
    private void deleteAttachment(final FileInfo fileInfo) {
        // Asks the server to remove a stored attachment, identified by WjBh, WjLb and FileName,
        // with the current user name as Lrr. The reply goes to onDeleteResult, which relies on
        // attachIndex having been set just before this call.
        this.requestType = 6;
        String url = ApiUrls.removeFileHyUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            jo.put("WjBh", fileInfo.getDocumentNumber());
            jo.put("WjLb", fileInfo.getDocumentType());
            jo.put("FileName", fileInfo.getFileName());
            jo.put("Lrr", userInfo.getUserName());
            params.put("jo", jo.toString());
            this.showLoadingDialog();
            this.getStringRequest(1, url, params);
        } catch (Exception e) {
            this.onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Sends one picked photo under the business key; the jo metadata sets XkWh to key, WjBh to the
     * account and WjLb to the attachment's type. Only entries with a null document number get a
     * payload: the image is downsampled and sent Base64-encoded in image, with its name in tpname.
     * The file is also added as a multipart part keyed by its file name. If FileRequestBody.create
     * throws, that part is skipped but the Base64 field is still sent.
     */
    private void uploadAttachment(FileInfo fileInfo, String key) {
        this.requestType = 4;
        Map<String, FilePart> images = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        JSONObject jo = new JSONObject();
        try {
            jo.put("XkWh", key);
            jo.put("WjBh", userInfo.getAccount());
            jo.put("WjLb", fileInfo.getDocumentType());
            jo.put("TableName", "RFDriver_QzZx");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiUrls.fileUploadUrl(this);
        List<File> files = new ArrayList<>();
        if (fileInfo.getDocumentNumber() == null) {
            String imgFilePath = fileInfo.getFilePath();
            params.put("image", BitmapUtil.encodeToBase64(BitmapUtil.loadSampledBitmap(imgFilePath)));
            params.put("tpname", fileInfo.getFileName());
            File file = new File(imgFilePath);
            files.add(file);
            try {
                FilePart fp = new FilePart(FileRequestBody.create(file), imgFilePath, "*/*");
                images.put(file.getName(), fp);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        params.put("jo", jo.toString());
        params.put("user", userInfo.getAccount());
        this.uploadFilesWithPrefix(1, url, params, images);

    }


    /**
     * Shows each attachment in the row whose type label equals its document type, checking rows 1
     * to 4 in that order; an attachment whose type matches no label is not shown. For a match it
     * sets the file name, makes the name open the file through FileOpener, hides the row's add
     * button when the name is non-empty, and sets the delete icon. When several attachments share
     * a type, the last one processed sets the row's text and listeners.
     */
    private void bindAttachmentViews(String key) {
        if (this.attachments != null) {
            for (int i = 0; i < this.attachments.size(); i++) {
                FileInfo item = this.attachments.get(i);
                String fileType = item.getDocumentType();
                if (fileType.equals(fjlx.getText().toString())) {
                    final String filePath = attachments.get(i).getFilePath();
                    file_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext,filePath);
                        }
                    });
                    file_name.setText(attachments.get(i).getFileName());
                    if (!file_name.getText().toString().equals("")){
                        addfile.setVisibility(View.GONE);
                    }
                    delete_file.setImageResource(R.mipmap.fwng_delete);
                    // On delete, attachments of this row's type are handled as they are found.
                    // Stored ones go through deleteAttachment and leave the list only when the
                    // server confirms, while local ones are removed at once. The row is cleared
                    // and its add button shown before any reply arrives.
                    delete_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile.setVisibility(View.VISIBLE);
                            for (int j=0;j<attachments.size();j++){
                                if (attachments.get(j).getDocumentType().equals(fjlx.getText().toString())){
                                    //已上传的附件需请求服务器删除
                                    if (attachments.get(j).getDocumentNumber()!=null){
                                        attachIndex = j;
                                        FileInfo fileInfo = attachments.get(j);
                                        deleteAttachment(fileInfo);
                                    }else {
                                        attachments.remove(j);
                                    }
                                    file_name.setText("");
                                    delete_file.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }else if (fileType.equals(fjlx2.getText().toString())) {
                    final String filePath = attachments.get(i).getFilePath();
                    file_name2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext,filePath);
                        }
                    });
                    file_name2.setText(attachments.get(i).getFileName());
                    if (!file_name2.getText().toString().equals("")){
                        addfile2.setVisibility(View.GONE);
                    }
                    delete_file2.setImageResource(R.mipmap.fwng_delete);
                    // Same delete handling as row 1, keyed on the fjlx2 label.
                    delete_file2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile2.setVisibility(View.VISIBLE);
                            for (int j=0;j<attachments.size();j++){
                                if (attachments.get(j).getDocumentType().equals(fjlx2.getText().toString())){
                                    //已上传的附件需请求服务器删除
                                    if (attachments.get(j).getDocumentNumber()!=null){
                                        attachIndex = j;
                                        FileInfo fileInfo = attachments.get(j);
                                        deleteAttachment(fileInfo);
                                    }else {
                                        attachments.remove(j);
                                    }
                                    file_name2.setText("");
                                    delete_file2.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }else if (fileType.equals(fjlx3.getText().toString())){
                    final String filePath = attachments.get(i).getFilePath();
                    file_name3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext,filePath);
                        }
                    });
                    file_name3.setText(attachments.get(i).getFileName());
                    if (!file_name3.getText().toString().equals("")){
                        addfile3.setVisibility(View.GONE);
                    }
                    delete_file3.setImageResource(R.mipmap.fwng_delete);
                    // Same delete handling as row 1, keyed on the fjlx3 label.
                    delete_file3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile3.setVisibility(View.VISIBLE);
                            for (int j=0;j<attachments.size();j++){
                                if (attachments.get(j).getDocumentType().equals(fjlx3.getText().toString())){
                                    //已上传的附件需请求服务器删除
                                    if (attachments.get(j).getDocumentNumber()!=null){
                                        attachIndex = j;
                                        FileInfo fileInfo = attachments.get(j);
                                        deleteAttachment(fileInfo);
                                    }else {
                                        attachments.remove(j);
                                    }
                                    file_name3.setText("");
                                    delete_file3.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }else if (fileType.equals(fjlx4.getText().toString())){
                    final String filePath = attachments.get(i).getFilePath();
                    file_name4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext,filePath);
                        }
                    });
                    file_name4.setText(attachments.get(i).getFileName());
                    if (!file_name4.getText().toString().equals("")){
                        addfile4.setVisibility(View.GONE);
                    }
                    delete_file4.setImageResource(R.mipmap.fwng_delete);
                    // Same delete handling as row 1, keyed on the fjlx4 label.
                    delete_file4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile4.setVisibility(View.VISIBLE);
                            for (int j=0;j<attachments.size();j++){
                                if (attachments.get(j).getDocumentType().equals(fjlx4.getText().toString())){
                                    //已上传的附件需请求服务器删除
                                    if (attachments.get(j).getDocumentNumber()!=null){
                                        attachIndex = j;
                                        FileInfo fileInfo = attachments.get(j);
                                        deleteAttachment(fileInfo);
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


    /**
     * Calls the server procedure up_Driver_ZxSq with the ID number, the explanation text, and the
     * shown name as Lrr; SjLy, SxBh and zhbdata are sent empty. Photos are not part of this
     * request: onSubmitResult uploads them once the business key comes back.
     */
    private void submitForm() {
        requestType = 3;
        JSONObject detail = new JSONObject();
        try {
            JSONObject data = new JSONObject();

            data.put("SfZh", tv_sfzh.getText().toString());
            data.put("NrSm", et_nrsm.getText().toString());
            data.put("SjLy", "");
            data.put("SxBh", "");
            data.put("zhbdata", "");
            data.put("Lrr", tv_name.getText().toString());

            detail.put("name", "up_Driver_ZxSq");
            detail.put("params", data);
            String url = ApiUrls.submitUrl(this);
            Map<String, String> params = new HashMap<>();
            params.put("jo", detail.toString());
            this.showLoadingDialog();
            this.getStringRequest(1, url, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Each add button opens the picker dialog with its row's type label, which becomes
     * pendingFieldName. Submit is refused while the ID number field is empty; otherwise it asks
     * for confirmation before calling submitForm.
     */
    @OnClick({R.id.add_file, R.id.add_file2, R.id.add_file3, R.id.add_file4, R.id.back, R.id.submit})
    public void OnClick(View view) {
        switch (view.getId()) {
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
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                if (tv_sfzh.getText().toString().equals("")){
                    showErrorToast("身份证号不能为空！");
                    return;
                }

                new TipsDialog(this).showTip("确定要提交吗？", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean isOK) {
                        if (isOK) {
                            submitForm();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * The body is empty, so the catch blocks that call this show nothing to the user.
     */
    @Override
    protected void onError2(String msg) {

    }

    @Override
    protected void onBundleReceived(Bundle data) {

    }

    /**
     * Single entry point for every reply; the handler is chosen only by the current requestType,
     * so a reply goes to whichever request set it last. Example: after submit, requestType is 3
     * and the reply goes to onSubmitResult. The uploads it starts then switch requestType to 4 for
     * their replies.
     */
    @Override
    protected void onResultReceived(Object obj) {
        if (requestType == 1) {
            onFileTypesLoaded(obj.toString());
        } else if (requestType == 2) {
            onCertificateLoaded(obj.toString());
        } else if (requestType == 3) {
            onSubmitResult(obj.toString());
        } else if (requestType == 4) {
            onUploadDone(obj.toString());
        } else if (requestType == 5) {
            onAttachmentsLoaded(obj.toString());
        } else if (requestType == 6) {
            onDeleteResult(obj.toString());
        }
    }

    /**
     * 显示dialog
     */
    public void showPhotoDialog(String key) {
        // Records the row's type label for onActivityResult, then shows a bottom sheet in which
        // only the photo and cancel buttons are wired, with the file button hidden. The sheet is
        // widened to the full display width.
        pendingFieldName = key;
        dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);

        photoButton = view.findViewById(R.id.select_photo);
        fileButton = view.findViewById(R.id.select_file);
        fileButton.setVisibility(View.GONE);
        cancelButton = view.findViewById(R.id.cancle);
        //使用设计库中BottomSheetDialog的主题
        dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        //设置bottom Sheet全屏宽度
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);

        dialog.show();
        //设置按钮响应事件
        PhotoDialogClickListener onClickListener = new PhotoDialogClickListener();
        photoButton.setOnClickListener(onClickListener);
        cancelButton.setOnClickListener(onClickListener);
    }

    /**
     * Handles the image picker reply, using request code 10401, the same code passed in
     * PhotoDialogClickListener. The selected paths are turned into FileInfo items through
     * FileOpener with pendingFieldName and appended to attachments. The rows are rebound after
     * every result, including a cancelled one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 10401) {
                ArrayList<String> imgs = data.getStringArrayListExtra("select_result");
                List<FileInfo> files = FileOpener.buildAllowedItems(this, pendingFieldName, imgs);
                if (files != null)
                    attachments.addAll(files);
            }
        }
        bindAttachmentViews(pendingFieldName);
    }

    /**
     * Routes taps from the picker dialog. Cancel only closes it. Photo closes it and opens the
     * image selector with camera, preview and single pick enabled, and the result returns to
     * onActivityResult with code 10401.
     */
    class PhotoDialogClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == cancelButton) {
                dialog.dismiss();
            }
            if (v == photoButton) {
                dialog.dismiss();
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .canPreview(true)
                        .setMaxSelectCount(0)
                        .start(DeclareRoadZxsqActivity.this, 10401);
            }
        }

    }

    /**
     * Views must be bound and userInfo loaded before loadFileTypes, because the load chain writes
     * to views and every request reads the account from userInfo.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_declare_taxi_zxsq);
        ButterKnife.bind(this);
        this.userInfo = SessionManager.getInstance().getUserInfo(this);
        titleName.setText("资格证注销申请");
        loadFileTypes();
    }
}
