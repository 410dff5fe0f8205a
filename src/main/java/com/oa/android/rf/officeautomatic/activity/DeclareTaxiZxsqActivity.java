/*
 * Runs a form for applying to cancel a driver qualification certificate, which loads the
 * applicant's data, manages up to four typed photo attachments and submits the application.
 * Start-up is a chain of requests: onCreate calls queryFileTypes, its response shows the
 * attachment rows and calls queryPictureRecords, and that response fills the form and may call
 * queryAttachments, whose response draws the stored files. Each request stores a code in
 * requestType, and onResultReceived uses that one shared field to pick the parser for whatever
 * response arrives next. Submitting sends the form first, then uploads each attachment not yet
 * stored on the server, and the screen closes when the last upload answers.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.base.BaseActivity;
import app.ui.base.FilePart;
import app.ui.base.FileRequestBody;
import app.bean.FileInfo;
import app.office.ApiUrls;
import app.office.BitmapUtil;
import app.office.FileOpener;
import app.office.SessionManager;

import com.donkingliang.imageselector.utils.ImageSelector;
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

//出租车驾驶员资格证注销
public class DeclareTaxiZxsqActivity extends BaseActivity {


    /**
     * Which request was sent last: 1 file types, 2 qualification, 3 submit, 4 upload, 5 stored
     * attachments, 6 delete; -1 until the first request. Each request method overwrites it before
     * sending, so requests of different kinds must not overlap, or a response would be parsed by
     * the wrong handler.
     */
    private int requestType = -1;

    /**
     * Made clickable or not by onQualificationResponse, depending on whether qualification data
     * was found.
     */
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.title_name)
    TextView titleName;
    /**
     * These text views are filled from the first qualification row; tv_sfzh and tv_name are read
     * back on submit as SfZh and Lrr.
     */
    @BindView(R.id.tv_zgzh)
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
    @BindView(R.id.et_nrsm)
    EditText et_nrsm;

    /**
     * Attachment rows; onFileTypesResponse makes the first N visible, where N is the number of
     * file types returned, from one to four.
     */
    @BindView(R.id.Line1)
    LinearLayout Line1;
    @BindView(R.id.Line2)
    LinearLayout Line2;
    @BindView(R.id.Line3)
    LinearLayout Line3;
    @BindView(R.id.Line4)
    LinearLayout Line4;

    /**
     * Each label holds one attachment type text, which is both the type given to newly picked
     * photos and the key refreshAttachmentViews matches attachments against.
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
     * Add buttons are hidden once their row shows a file name and shown again when that file is
     * deleted.
     */
    @BindView(R.id.add_file)
    LinearLayout addfile;
    @BindView(R.id.add_file2)
    LinearLayout addfile2;
    @BindView(R.id.add_file3)
    LinearLayout addfile3;
    @BindView(R.id.add_file4)
    LinearLayout addfile4;

    /**
     * File name views open the attachment's path when tapped, once refreshAttachmentViews has
     * bound them.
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
     * Delete icons get their image and listener only when an attachment matches the row; deleting
     * clears the image again.
     */
    @BindView(R.id.delete_file)
    ImageView delete_file;
    @BindView(R.id.delete_file2)
    ImageView delete_file2;
    @BindView(R.id.delete_file3)
    ImageView delete_file3;
    @BindView(R.id.delete_file4)
    ImageView delete_file4;

    //当前上传附件的类型，用作区分传到哪一个上传框
    private String currentFileType;

    //查询已有附件后刷新界面时传入的附件类型，未被赋值
    private String attachmentFileType;

    /**
     * Replaced on each showPhotoDialog call; DialogClickListener dismisses whichever dialog was
     * shown last.
     */
    private Dialog photoDialog;

    /**
     * Compared by identity in DialogClickListener, so they must be the buttons of the current
     * dialog.
     */
    private Button selectPhotoButton;

    private Button selectFileButton;

    private Button cancelButton;

    /**
     * Stored attachments from the server and photos picked on this screen; entries with a null
     * document number are treated as not yet uploaded.
     */
    private List<FileInfo> attachments=new ArrayList<>();
    /**
     * Holds only the document type of each entry; responses are appended, so the row count depends
     * on this list being empty before the first response.
     */
    private List<FileInfo> fileTypes=new ArrayList<>();


    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.back, R.id.submit, R.id.add_file,R.id.add_file2,R.id.add_file3,R.id.add_file4})
    public void OnClick(View view) {
        // Clicks on the back button, submit and the four add buttons arrive here through the
        // ButterKnife binding.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // The ID number is only filled from the qualification query, so an empty value
                // means that query did not succeed or was never sent.
                if(tv_sfzh.getText().toString().equals("")){
                    showErrorToast("身份证号不能为空！");
                }else {
                    // The application is sent only when the confirmation dialog reports a true
                    // result.
                    final TipsDialog dialog = new TipsDialog(this);
                    dialog.showTip("确定要提交吗？", new TipsDialog.ResultListener() {
                        @Override
                        public void onResult(boolean isReset) {
                            if (isReset) {
                                submitApplication();
                            }
                        }
                    });
                }
                break;
            case R.id.add_file:
                // The row's label text becomes the type of the photo picked next.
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

    @Override
    protected void onError2(String response) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onResultReceived(Object result) {
        // Dispatches on the code left by the most recent request method; any other value,
        // including -1, leaves the response unhandled.
        if (requestType == 1) {
            //查询附件类型
            onFileTypesResponse(result.toString());
        } else if (requestType == 2) {
            //查询资格证信息
            onQualificationResponse(result.toString());
        } else if (requestType == 3) {
            //提交
            onSubmitResponse(result.toString());
        } else if (requestType == 4) {
            //附件上传
            onUploadFinished(result.toString());
        } else if (requestType == 5) {
            //查询已有附件
            onAttachmentsResponse(result.toString());
        }else if (requestType == 6) {
            //删除附件
            onDeleteAttachmentResponse(result.toString());
        }
    }

    /**
     * Position in attachments of the stored file whose delete request is outstanding; the list
     * must not change before the response, or another entry would be removed.
     */
    private int pendingRemoveIndex;

    /**
     * Uploads sent after a successful submit that have not answered yet; counted down by
     * onUploadFinished.
     */
    private int pendingUploads;

    /**
     * 删除附件
     * @param result
     */
    private void onDeleteAttachmentResponse(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String status = json.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                attachments.remove(pendingRemoveIndex);
            } else {
                showErrorToast(json.optString("reason"));
            }
            // Reached on success and on failure, but not when the response is not valid JSON, in
            // which case the loading dialog stays up.
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询资格证信息
     */
    private void queryPictureRecords() {
        requestType = 2;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject params1 = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("SfZh", userInfo.getAccount());
            params1.put("filter", filter.toString());
            params1.put("fields", "*");
            params1.put("view", "RFV_ZgzZx_Pic");
            params1.put("sort", "Lsh asc");
            params.put("jo", params1.toString());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            // Any failure while building the request is handed to onError2 with the message text.
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }
    /**
     * 查询附件
     */
    private void queryAttachments(String XkWh) {
        requestType = 5;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject params1 = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("TblName", "RFDriver_QzZx");
            filter.put("WjBh", userInfo.getAccount());
            filter.put("XkWh", XkWh);
            params1.put("filter", filter.toString());
            params1.put("sort", "Lsh");
            params1.put("fields", "*");
            params1.put("view", "RFGw_Fj");
            params.put("jo", params1.toString());
            params.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 获取附件类型
     */
    private void queryFileTypes() {
        requestType = 1;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject params1 = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("Lb", "XkWs_ZgzZx");
            params1.put("filter", filter.toString());
            params1.put("fields", "lb,cs1");
            params1.put("view", "sys_param");
            params1.put("sort", "ord asc");
            params.put("jo", params1.toString());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Replaces the whole attachment list with the stored files, so photos picked before this
     * response arrives are dropped, then redraws the rows.
     */
    private void onAttachmentsResponse(String result) {
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(result);
            String status = json.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                // Here "data" must already be a JSON array, whereas the other handlers parse it
                // from a string.
                JSONArray rows = json.optJSONArray("data");
                List<FileInfo> attachments = new ArrayList<>();
                for (int i = 0; i < rows.length(); ++i) {
                    JSONObject row = rows.getJSONObject(i);
                    FileInfo file = new FileInfo();
                    file.setSerialNumber(row.optInt("Lsh"));
                    file.setDocumentNumber(row.optString("WjBh"));
                    file.setDocumentType(row.optString("WjLb"));
                    file.setFileName(row.optString("FileName"));
                    file.setFilePath(row.optString("FilePath"));
                    file.setEnteredBy(row.optString("Lrr"));
                    file.setLessonNumber(row.optString("XkWh"));
                    attachments.add(file);
                }
                this.attachments = attachments;
                refreshAttachmentViews(attachmentFileType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询资格证
     * @param result
     */
    private void onQualificationResponse(String result) {
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(result);
            String status = json.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                submit.setClickable(true);
                JSONArray rows = new JSONArray(json.optString("data"));
                JSONObject row = rows.getJSONObject(0);
                tv_zgzh.setText(row.optString("ZgZh"));
                tv_name.setText(row.optString("SjName"));
                tv_sfzh.setText(row.optString("SfZh"));
                tv_lxdh.setText(row.optString("LxDh"));
                tv_cylx.setText(row.optString("CyZgLb"));
                tv_qsdate.setText(row.optString("FzQsSj"));
                tv_yxq.setText(row.optString("FzYxq"));
                et_nrsm.setText(row.optString("NrSm"));
                // Only a non-empty Xh starts the stored-attachment query, so a record without one
                // shows empty attachment rows.
                if(!row.optString("Xh").equals("")){
                    queryAttachments(row.optString("Xh"));
                }
            } else {
                // Disabling the button stops taps from reaching the submit check.
                showShortToast("没有查询到您的从业资格信息！");
                submit.setClickable(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询附件类型并显示具体的资格证
     * @param result
     */
    private void onFileTypesResponse(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String status = json.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                List<FileInfo> fileTypes = new ArrayList<>();
                JSONArray rows = new JSONArray(json.getString("data"));
                for (int i = 0; i < rows.length(); ++i) {
                    JSONObject row = rows.getJSONObject(i);
                    FileInfo ft = new FileInfo();
                    ft.setDocumentType(row.getString("cs1"));
                    fileTypes.add(ft);
                }
                this.fileTypes.addAll(fileTypes);
                //有几个附件类型就显示几个附件框，其他数量时不再继续查询
                if(this.fileTypes.size()==1){
                    Line1.setVisibility(View.VISIBLE);
                    fjlx.setText(this.fileTypes.get(0).getDocumentType());
                }else if (this.fileTypes.size()==2){
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    fjlx.setText(this.fileTypes.get(0).getDocumentType());
                    fjlx2.setText(this.fileTypes.get(1).getDocumentType());
                }else if (this.fileTypes.size()==3){
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    Line3.setVisibility(View.VISIBLE);
                    fjlx.setText(this.fileTypes.get(0).getDocumentType());
                    fjlx2.setText(this.fileTypes.get(1).getDocumentType());
                    fjlx3.setText(this.fileTypes.get(2).getDocumentType());
                }else if(this.fileTypes.size()==4){
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    Line3.setVisibility(View.VISIBLE);
                    Line4.setVisibility(View.VISIBLE);
                    fjlx.setText(this.fileTypes.get(0).getDocumentType());
                    fjlx2.setText(this.fileTypes.get(1).getDocumentType());
                    fjlx3.setText(this.fileTypes.get(2).getDocumentType());
                    fjlx4.setText(this.fileTypes.get(3).getDocumentType());
                }else {
                    dismissLoadingDialog();
                    return;
                }


            }
            // Also reached when the status is not success, so the qualification query still runs
            // without attachment rows.
            queryPictureRecords();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交
     * @param result
     */
    private void onSubmitResponse(String result) {
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(result);
            String status = json.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray rows = new JSONArray(json.optString("result"));
                JSONObject row = rows.optJSONObject(0);
                final String xkWh = row.optString("sBackValue");
                final TipsDialog dialog = new TipsDialog(this);
                dialog.showAcknowledge("提示", "您已提交成功", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean isReset) {
                        if (isReset) {
                            // Counting finishes before any upload starts, so onUploadFinished
                            // compares against the full total. Example: two stored files and one
                            // new photo give a count of 1 and one upload.
                            pendingUploads = 0;
                            for (int i=0;i<attachments.size();i++){
                                if(attachments.get(i).getDocumentNumber()==null){
                                    pendingUploads++;
                                }
                            }
                            if(pendingUploads>0){
                                for (int i=0;i<attachments.size();i++){
                                    FileInfo f= attachments.get(i);
                                    if(f.getDocumentNumber()==null){
                                        uploadAttachment(f, xkWh);
                                    }
                                }
                            }else {
                                // With nothing left to upload the screen closes straight away.
                                finish();
                            }

                        }
                    }
                });
            } else {
                showErrorToast(json.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The response text is not inspected, so a failed upload counts as finished too; the screen
     * closes when the count reaches zero or below.
     */
    private void onUploadFinished(String result) {
        pendingUploads--;
        if (pendingUploads <= 0) {
            dismissLoadingDialog();
            finish();
        }
    }

    /**
     * Asks the server to remove a stored file, identified by its document number, type and file
     * name, with the user name, not the account, as the person entering it.
     */
    private void deleteAttachment(FileInfo att) {
        requestType = 6;
        String url = ApiUrls.removeFileHyUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject json = new JSONObject();
            json.put("WjBh", att.getDocumentNumber());
            json.put("WjLb", att.getDocumentType());
            json.put("FileName", att.getFileName());
            json.put("Lrr", userInfo.getUserName());
            params.put("jo", json.toString());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Sends one attachment with the record number returned by submit; the account goes as WjBh,
     * matching the filter queryAttachments uses.
     */
    private void uploadAttachment(FileInfo attachment, String xkWh) {
        requestType = 4;
        Map<String, FilePart> files = new HashMap<>();

        Map<String, String> params = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("XkWh", xkWh);
            json.put("WjBh",userInfo.getAccount());
            json.put("WjLb",attachment.getDocumentType());
            json.put("TableName","RFDriver_QzZx");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiUrls.imageUploadUrl(this);
        List<File> fileList = new ArrayList<>();
        // Only an entry not yet stored gets file content; for any other entry only the jo and user
        // parameters are sent.
        if(attachment.getDocumentNumber()==null){
            String filePath = attachment.getFilePath();
            // The image goes twice: as Base64 text in the "image" parameter and as a multipart
            // part keyed by the file name.
            String imageFile = BitmapUtil.encodeToBase64(BitmapUtil.loadSampledBitmap(filePath));
            params.put("image", imageFile);
            params.put("tpname", attachment.getFileName());
            File file = new File(filePath);
            fileList.add(file);
            try {
                FilePart part = new FilePart(FileRequestBody.create(file), filePath, "*/*");
                files.put(file.getName(), part);
            } catch (IOException e) {
                // If the file body cannot be created the part is left out, while the Base64 image
                // is still sent.
                e.printStackTrace();
            }
        }


        params.put("jo", json.toString());
        params.put("user", userInfo.getAccount());
        uploadFilesWithPrefix(1, url, params, files);
    }

    /**
     * Draws each attachment into the first row whose label equals its type, binding open and
     * delete actions; a later attachment of the same type overwrites an earlier one's name and
     * listeners in that row.
     */
    private void refreshAttachmentViews(String fileType) {
        if (this.attachments != null) {
            for (int i = 0; i < this.attachments.size(); ++i) {
                FileInfo fileInfo = this.attachments.get(i);
                String docType = fileInfo.getDocumentType();
                if (docType.equals(fjlx.getText().toString())) {
                    final String filePath = attachments.get(i).getFilePath();
                    file_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, filePath);
                        }
                    });
                    file_name.setText(attachments.get(i).getFileName());
                    // The add button is hidden only when a non-empty name was shown, so one type
                    // holds at most one displayed file.
                    if(!file_name.getText().toString().equals("")){
                        addfile.setVisibility(View.GONE);
                    }

                    delete_file.setImageResource(R.mipmap.fwng_delete);
                    // Deleting restores the add button and handles each attachment of this type: a
                    // stored one is remembered by index and removed through the server, a local
                    // one is dropped at once without a request.
                    delete_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile.setVisibility(View.VISIBLE);
                            for(int i=0;i<attachments.size();i++){
                                FileInfo f= attachments.get(i);
                                if(f.getDocumentType().equals(fjlx.getText().toString())){
                                    if(f.getDocumentNumber()!=null){
                                        pendingRemoveIndex = i;
                                        FileInfo att = attachments.get(i);
                                        deleteAttachment(att);
                                    }else {
                                        attachments.remove(i);
                                    }
                                    // The row is cleared immediately, before any delete response
                                    // arrives.
                                    file_name.setText("");
                                    delete_file.setImageBitmap(null);
                                }
                            }
                        }
                    });
                } else if (docType.equals(fjlx2.getText().toString())) {
                    // Same handling as the first row, bound to the second label, name view, add
                    // button and delete icon.
                    final String filePath2 = attachments.get(i).getFilePath();
                    file_name2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, filePath2);
                        }
                    });
                    file_name2.setText(attachments.get(i).getFileName());
                    if(!file_name2.getText().toString().equals("")){
                        addfile2.setVisibility(View.GONE);
                    }
                    delete_file2.setImageResource(R.mipmap.fwng_delete);
                    delete_file2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile2.setVisibility(View.VISIBLE);
                            for(int i=0;i<attachments.size();i++){
                                FileInfo f= attachments.get(i);
                                if(f.getDocumentType().equals(fjlx2.getText().toString())){
                                    if(f.getDocumentNumber()!=null){
                                        pendingRemoveIndex = i;
                                        FileInfo att = attachments.get(i);
                                        deleteAttachment(att);
                                    }else {
                                        attachments.remove(i);
                                    }
                                    file_name2.setText("");
                                    delete_file2.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }else if (docType.equals(fjlx3.getText().toString())) {
                    // Same handling as the first row, bound to the third row's views.
                    final String filePath3 = attachments.get(i).getFilePath();
                    file_name3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, filePath3);
                        }
                    });
                    file_name3.setText(attachments.get(i).getFileName());
                    if(!file_name3.getText().toString().equals("")){
                        addfile3.setVisibility(View.GONE);
                    }
                    delete_file3.setImageResource(R.mipmap.fwng_delete);
                    delete_file3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile3.setVisibility(View.VISIBLE);
                            for(int i=0;i<attachments.size();i++){
                                FileInfo f= attachments.get(i);
                                if(f.getDocumentType().equals(fjlx3.getText().toString())){
                                    if(f.getDocumentNumber()!=null){
                                        pendingRemoveIndex = i;
                                        FileInfo att = attachments.get(i);
                                        deleteAttachment(att);
                                    }else {
                                        attachments.remove(i);
                                    }
                                    file_name3.setText("");
                                    delete_file3.setImageBitmap(null);
                                }
                            }
                        }
                    });

                }else if (docType.equals(fjlx4.getText().toString())) {
                    // Same handling as the first row, bound to the fourth row's views.
                    final String filePath4 = attachments.get(i).getFilePath();
                    file_name4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, filePath4);
                        }
                    });
                    file_name4.setText(attachments.get(i).getFileName());
                    if(!file_name4.getText().toString().equals("")){
                        addfile4.setVisibility(View.GONE);
                    }
                    delete_file4.setImageResource(R.mipmap.fwng_delete);
                    delete_file4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile4.setVisibility(View.VISIBLE);
                            for(int i=0;i<attachments.size();i++){
                                FileInfo f= attachments.get(i);
                                if(f.getDocumentType().equals(fjlx4.getText().toString())){
                                    if(f.getDocumentNumber()!=null){
                                        pendingRemoveIndex = i;
                                        FileInfo att = attachments.get(i);
                                        deleteAttachment(att);
                                    }else {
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
     * 提交注销申请
     */
    private void submitApplication() {
        requestType = 3;
        JSONObject json = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            params.put("SfZh", tv_sfzh.getText().toString());
            params.put("NrSm", et_nrsm.getText().toString());
            params.put("SjLy", "");
            params.put("SxBh", "");
            params.put("zhbdata", "");
            params.put("Lrr",tv_name.getText().toString());
            json.put("name", "up_Driver_ZxSq");
            json.put("params", params);
            String url = ApiUrls.submitUrl(this);
            Map<String, String> map = new HashMap<>();
            map.put("jo", json.toString());
            showLoadingDialog();
            getStringRequest(1, url, map);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Remembers the row's type for onActivityResult and shows a full-width bottom dialog offering
     * only the photo option and cancel, since the file option is hidden.
     */
    public void showPhotoDialog(String mFileType) {
        currentFileType = mFileType;
        photoDialog = new Dialog(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);
        selectPhotoButton = (Button) inflate.findViewById(R.id.select_photo);
        selectFileButton = (Button) inflate.findViewById(R.id.select_file);
        selectFileButton.setVisibility(View.GONE);
        cancelButton = (Button) inflate.findViewById(R.id.cancle);
        photoDialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        photoDialog.setContentView(inflate);
        Window window = photoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager manager = getWindowManager();
        Display defaultDisplay = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = photoDialog.getWindow().getAttributes();
        // Width is set to the display width so the bottom sheet spans the screen.
        params.width = defaultDisplay.getWidth();
        photoDialog.getWindow().setAttributes(params);
        photoDialog.show();
        selectPhotoButton.setOnClickListener(new DialogClickListener());
        cancelButton.setOnClickListener(new DialogClickListener());
    }

    /**
     * 拍照回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                // 10401 is the request code DialogClickListener passes to ImageSelector, so other
                // results are ignored here.
                if (requestCode == 10401 && data != null) {
                    ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                    List<FileInfo> attachments = FileOpener.buildAllowedItems(this, currentFileType, pathList);
                    // A null list from buildAllowedItems adds nothing.
                    if (attachments != null) {
                        this.attachments.addAll(attachments);
                    }
                }
                break;
        }
        // Runs for any result, including cancel, redrawing the rows from the current list.
        refreshAttachmentViews(currentFileType);
    }

    /**
     * Handles the two buttons of the photo dialog; the cancel button only closes it.
     */
    class DialogClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == cancelButton) {
                photoDialog.dismiss();
            }
            if (v == selectPhotoButton) {
                photoDialog.dismiss();
                // Opens the image selector with camera and preview for a single picture; its
                // result returns to onActivityResult under 10401.
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .canPreview(true)
                        .setMaxSelectCount(0)
                        .start(DeclareTaxiZxsqActivity.this, 10401);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before the title is set, and the session user is loaded before
        // queryFileTypes because every query reads its account.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_taxi_zxsq);
        ButterKnife.bind(this);
        userInfo = SessionManager.getInstance().getUserInfo(this);
        titleName.setText("资格证注销申请");
        queryFileTypes();
    }
}
