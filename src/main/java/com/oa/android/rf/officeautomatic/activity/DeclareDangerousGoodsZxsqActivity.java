/*
 * Loads the signed-in user's certificate record and lets the user attach one photo per configured
 * document type, in up to four rows. It then submits a cancellation request and uploads the
 * pending photos. Every server call goes through base-class request helpers. Each request first
 * stores a code in requestType, so onResultReceived can send the single shared response callback
 * to the matching handler. At start the calls run as a chain: document-type labels, then the
 * certificate record, then, when the record carries an Xh value, the files already stored for it.
 * Picking, display, deletion and upload all share the attachments list, where an entry with no
 * document number counts as not yet uploaded.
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

/**
 *资格证注销申请
 */
public class DeclareDangerousGoodsZxsqActivity extends BaseActivity  {

    /**
     * Rows one to four of the attachment area. onFjlxTypesLoaded makes the first N visible, where
     * N is the number of document types returned, from one to four.
     */
    @BindView(R.id.Line1)
    LinearLayout Line1;
    @BindView(R.id.Line2)
    LinearLayout Line2;
    @BindView(R.id.Line3)
    LinearLayout Line3;
    @BindView(R.id.Line4)
    LinearLayout Line4;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.tv_zgzh)
    TextView tv_zgzh;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sfzh)
    TextView tv_sfzh;
    @BindView(R.id.tv_cylx)
    TextView tv_cylx;
    @BindView(R.id.tv_qsdate)
    TextView tv_qsdate;
    @BindView(R.id.tv_yxq)
    TextView tv_yxq;
    @BindView(R.id.tv_lxdh)
    TextView tv_lxdh;
    @BindView(R.id.et_nrsm)
    EditText et_nrsm;
    @BindView(R.id.tv_title_name)
    TextView titleName;
    /**
     * Each attachment row has its own set of views, with no suffix for row one and 2 to 4 for the
     * rest. The label holds the row's document type, the file-name view opens the file, the add
     * button is hidden once a name is shown, and the icon deletes.
     */
    @BindView(R.id.file_name)
    TextView file_name;
    @BindView(R.id.fjlx)
    TextView fjlx;
    @BindView(R.id.add_file)
    LinearLayout addfile;
    @BindView(R.id.delete_file)
    ImageView delete_file;

    @BindView(R.id.file_name2)
    TextView file_name2;
    @BindView(R.id.fjlx2)
    TextView fjlx2;
    @BindView(R.id.add_file2)
    LinearLayout addfile2;
    @BindView(R.id.delete_file2)
    ImageView delete_file2;

    @BindView(R.id.file_name3)
    TextView file_name3;
    @BindView(R.id.fjlx3)
    TextView fjlx3;
    @BindView(R.id.add_file3)
    LinearLayout addfile3;
    @BindView(R.id.delete_file3)
    ImageView delete_file3;

    @BindView(R.id.file_name4)
    TextView file_name4;
    @BindView(R.id.fjlx4)
    TextView fjlx4;
    @BindView(R.id.add_file4)
    LinearLayout addfile4;
    @BindView(R.id.delete_file4)
    ImageView delete_file4;

    private Dialog photoDialog; //选择照片对话框
    private Button selectFileButton,selectPhotoButton,cancelButton; //选择照片对话框按钮

    /**
     * Code of the most recent request: 1 document types, 2 certificate, 3 submit, 4 upload, 5
     * existing attachments, 6 delete. A response is routed by this value when it arrives, not by
     * which request produced it.
     */
    private int requestType=-1; //请求标识
    /**
     * Holds both entries loaded from the server, whose document number is set, and photos picked
     * on the device. onAttachmentsLoaded replaces the whole list, while onActivityResult appends
     * to it.
     */
    private List<FileInfo> attachments=new ArrayList<>(); //附件列表
    private List<FileInfo> fjlxTypes=new ArrayList<FileInfo>(); //附件类型
    private String currentFjlx,tmpFjlx; //当前附件类型
    /**
     * Index into attachments of the server-side file whose deletion is waiting for its response. A
     * row's delete listener sets it, and onDeleteFileResult uses it.
     */
    private int selectedIndex;
    /**
     * Number of upload responses still expected after submission. onUploadResult finishes the
     * screen when it reaches zero.
     */
    private int pendingUploads; //未返回的上传数

    /**
     * Has no body, so the messages the request builders pass here when building a request throws
     * have no visible effect.
     */
    @Override
    protected void onError2(String errorMessage) {
        ;
    }

    @Override
    protected void onBundleReceived(Bundle paramBundle) {
        ;
    }

    /**
     * Dispatches on requestType, which the request method last called set just before sending. Any
     * other code, such as the initial -1, is ignored.
     */
    @Override
    protected void onResultReceived(Object resultObj) {
        if (requestType==1) {
            onFjlxTypesLoaded(resultObj.toString());
        }
        else if (requestType==2) {
            onCertificateLoaded(resultObj.toString());
        }
        else if (requestType==3) {
            onSubmitResult(resultObj.toString());
        }
        else if (requestType==4) {
            onUploadResult(resultObj.toString());
        }
        else if (requestType==5){
            onAttachmentsLoaded(resultObj.toString());
        }
        else if (requestType==6){
            onDeleteFileResult(resultObj.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_taxi_zxsq);
        ButterKnife.bind(this);
        // userInfo must be read before requestFjlxTypes, because later requests put its account
        // into filters and upload parameters.
        userInfo=SessionManager.getInstance().getUserInfo(this);
        //当前页标题
        titleName.setText("资格证注销申请");
        //请求附件类型
        requestFjlxTypes();
    }

    //请求附件类型集合
    private void requestFjlxTypes(){
        // Each query sends one form field, jo. Its JSON names the view, the fields and the sort
        // order, plus a filter that is itself a JSON string nested inside.
        requestType=1;
        String url= ApiUrls.cpxQueryUrl(this);
        try{
            Map<String,String> params= new HashMap<>();
            JSONObject jo=new JSONObject();
            //过滤条件
            JSONObject jo1=new JSONObject();
            jo1.put("Lb","XkWs_ZgzZx");
            jo.put("filter",jo1.toString());
            //查询字段
            jo.put("fields","lb,cs1");
            //查询表
            jo.put("view","sys_param");
            //排序
            jo.put("sort","ord asc");
            params.put("jo",jo.toString());
            showLoadingDialog();
            // The loading dialog shown here stays up through the chained certificate request.
            // onFjlxTypesLoaded does not dismiss it; onCertificateLoaded does.
            getStringRequest(1,url,params);
        }catch (Exception e){
            onError2("系统异常:"+e.getLocalizedMessage());
        }
    }

    //附件类型集合返回结果
    private void onFjlxTypesLoaded(String result){
        // Reads each row's cs1 value into a FileInfo as its document type, then labels and reveals
        // one row per type. getString throws when status or data is missing; the catch then prints
        // the error, and the certificate request is never made.
        try {
            JSONObject jobj = new JSONObject(result);
            String status = jobj.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                List<FileInfo> fs=new ArrayList<FileInfo>();
                JSONArray dataJsonArr = new JSONArray(jobj.getString("data"));
                for (int i = 0; i < dataJsonArr.length(); i++) {
                    FileInfo f = new FileInfo();
                    f.setDocumentType(dataJsonArr.getJSONObject(i).getString("cs1"));
                    fs.add(f);
                }

                fjlxTypes.addAll(fs);

                // Example: three types returned makes Line1 to Line3 visible, labelled with types
                // 0, 1 and 2. Line4 keeps its layout visibility.
                if (fjlxTypes.size()==1){
                    Line1.setVisibility(View.VISIBLE);
                    fjlx.setText(fjlxTypes.get(0).getDocumentType());
                }
                else if (fjlxTypes.size()==2){
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    fjlx.setText(fjlxTypes.get(0).getDocumentType());
                    fjlx2.setText(fjlxTypes.get(1).getDocumentType());
                }
                else if (fjlxTypes.size()==3){
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    Line3.setVisibility(View.VISIBLE);
                    fjlx.setText(fjlxTypes.get(0).getDocumentType());
                    fjlx2.setText(fjlxTypes.get(1).getDocumentType());
                    fjlx3.setText(fjlxTypes.get(2).getDocumentType());
                }
                else if (fjlxTypes.size()==4){
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    Line3.setVisibility(View.VISIBLE);
                    Line4.setVisibility(View.VISIBLE);
                    fjlx.setText(fjlxTypes.get(0).getDocumentType());
                    fjlx2.setText(fjlxTypes.get(1).getDocumentType());
                    fjlx3.setText(fjlxTypes.get(2).getDocumentType());
                    fjlx4.setText(fjlxTypes.get(3).getDocumentType());
                }
                else {
                    // With zero types, or more than four, the method returns here.
                    // requestCertificate is then not called, and the form gets no certificate
                    // data.
                    return;
                }
            }
            // Reached after one to four types, and also when status is not success. So the
            // certificate request still runs after a failed type lookup.
            requestCertificate();
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //查询资格证信息
    private void requestCertificate(){
        requestType=2;
        String url= ApiUrls.cpxQueryUrl(this);
        try{
            Map<String,String> params= new HashMap<>();
            JSONObject jo=new JSONObject();
            //过滤条件
            JSONObject jo1=new JSONObject();
            // The user's account serves as the SfZh filter on the certificate view.
            jo1.put("SfZh",userInfo.getAccount());
            jo.put("filter",jo1.toString());
            //查询字段
            jo.put("fields","*");
            //查询表
            jo.put("view","RFV_ZgzZx_Pic");
            //排序
            jo.put("sort","Lsh asc");
            params.put("jo",jo.toString());
            showLoadingDialog();
            getStringRequest(1,url,params);
        }catch (Exception e){
            onError2("系统异常:"+e.getLocalizedMessage());
        }
    }

    //资格证信息返回结果
    private void onCertificateLoaded(String result){
        dismissLoadingDialog();
        try {
            JSONObject jobj = new JSONObject(result);
            String status = jobj.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                // Submit becomes clickable only on success and is made unclickable otherwise.
                // OnClick separately requires a non-empty tv_sfzh.
                submit.setClickable(true);
                JSONArray dataJsonArr = new JSONArray(jobj.optString("data"));
                // Only the first row is used. An empty data array makes getJSONObject throw, which
                // is caught below; the fields stay empty while submit is already clickable.
                JSONObject jo=dataJsonArr.getJSONObject(0);
                tv_zgzh.setText(jo.optString("ZgZh"));
                tv_name.setText(jo.optString("SjName"));
                tv_sfzh.setText(jo.optString("SfZh"));
                tv_lxdh.setText(jo.optString("LxDh"));
                tv_cylx.setText(jo.optString("CyZgLb"));
                tv_qsdate.setText(jo.optString("FzQsSj"));
                tv_yxq.setText(jo.optString("FzYxq"));
                et_nrsm.setText(jo.optString("NrSm"));
                // optString gives an empty string for a missing Xh, so existing attachments are
                // requested only when the record has a value. That value becomes the XkWh filter.
                if (!(jo.optString("Xh")).equals("")){
                    requestAttachments(jo.optString("Xh"));
                }
            }
            else {
                showShortToast("没有查询到您的从业资格信息！");
                submit.setClickable(false);
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //请求附件
    private void requestAttachments(String xkwh){
        requestType=5;
        String url= ApiUrls.cpxQueryUrl(this);
        try{
            Map<String,String> params= new HashMap<>();
            JSONObject jo=new JSONObject();
            //过滤条件
            JSONObject jo1=new JSONObject();
            jo1.put("TblName","RFDriver_QzZx");
            // Matches stored files by the account as WjBh, this Xh as XkWh and a fixed table name.
            // uploadFile sends the same account and table name.
            jo1.put("WjBh",userInfo.getAccount());
            jo1.put("XkWh",xkwh);
            jo.put("filter",jo1.toString());
            //排序
            jo.put("sort","Lsh");
            //查询字段
            jo.put("fields","*");
            //查询表
            jo.put("view","RFGw_Fj");
            params.put("jo",jo.toString());
            params.put("user",userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1,url,params);
        }catch (Exception e){
            onError2("系统异常:"+e.getLocalizedMessage());
        }
    }

    //附件返回结果
    private void onAttachmentsLoaded(String result){
        dismissLoadingDialog();
        try {
            JSONObject jobj = new JSONObject(result);
            String status = jobj.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray dataJsonArr = jobj.optJSONArray("data");
                List<FileInfo> fs=new ArrayList();

                for (int i = 0; i < dataJsonArr.length(); i++) {
                    JSONObject jo= dataJsonArr.getJSONObject(i);
                    FileInfo fileInfo=new FileInfo();
                    // Server entries get their document number from optString, which never returns
                    // null. The submit and delete logic therefore treats them as already uploaded.
                    fileInfo.setSerialNumber(jo.optInt("Lsh"));
                    fileInfo.setDocumentNumber(jo.optString("WjBh"));
                    fileInfo.setDocumentType(jo.optString("WjLb"));
                    fileInfo.setFileName(jo.optString("FileName"));
                    fileInfo.setFilePath(jo.optString("FilePath"));
                    fileInfo.setEnteredBy(jo.optString("Lrr"));
                    fileInfo.setLessonNumber(jo.optString("XkWh"));
                    fs.add(fileInfo);
                }
                // Replacing the list discards any entries added before this response arrived. The
                // rows are then redrawn from the new list.
                attachments = fs;
                refreshAttachmentViews(tmpFjlx);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //提交注销申请
    private void submitApplication(){
        // The JSON sent as jo pairs the fixed name up_Driver_ZxSq with a params object. It holds
        // SfZh, NrSm and the displayed name as Lrr, and sends SjLy, SxBh and zhbdata empty.
        requestType=3;
        JSONObject params = new JSONObject();
        JSONObject jo = new JSONObject();
        try {
            // Values are read from the views, so they carry the loaded certificate record and any
            // edit the user made to et_nrsm.
            jo.put("SfZh",tv_sfzh.getText().toString());
            jo.put("NrSm",et_nrsm.getText().toString());
            jo.put("SjLy","");
            jo.put("SxBh","");
            jo.put("zhbdata","");
            jo.put("Lrr",tv_name.getText().toString());

            params.put("name","up_Driver_ZxSq");
            params.put("params",jo);

            String url=ApiUrls.submitUrl(this);
            Map<String, String> ps = new HashMap<String, String>();
            ps.put("jo",params.toString());
            showLoadingDialog();
            getStringRequest(1, url, ps);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //提交注销申请返回结果
    private void onSubmitResult(String result){
        // On success, the first element of the result array supplies sBackValue. Each upload then
        // sends it as XkWh.
        dismissLoadingDialog();
        try {
            JSONObject jobj = new JSONObject(result);
            String status = jobj.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray jsonArr = new JSONArray(jobj.optString("result"));
                JSONObject jsonobj = jsonArr.optJSONObject(0);
                String txh=jsonobj.optString("sBackValue");
                // Uploads start only after the user acknowledges this dialog. If the listener
                // reports false, nothing more happens and the screen stays open.
                new TipsDialog(this).showAcknowledge("提示", "您已提交成功", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean confirmed) {
                        if (confirmed) {
                            if(attachments.size()>0){
                                // Counting first tells onUploadResult how many responses to wait
                                // for before any upload is sent. Example: three attachments, one
                                // from the server, gives pendingUploads 2. The first response
                                // leaves 1 and returns; the second leaves 0 and finishes.
                                pendingUploads=0;
                                for(int i=0;i<attachments.size();i++){
                                    if(attachments.get(i).getDocumentNumber()==null){
                                        pendingUploads++;
                                    }
                                }
                                if(pendingUploads==0){
                                    finish();
                                    return;
                                }
                                // Each uploadFile call sets requestType to 4, so every response in
                                // this phase goes to onUploadResult.
                                for(int i=0;i<attachments.size();i++){
                                    FileInfo file=attachments.get(i);
                                    if(file.getDocumentNumber()==null){
                                        uploadFile(file,txh);
                                    }
                                }
                            }
                            else{
                                finish();
                            }
                        }
                    }
                });
            } else {
                showErrorToast(jobj.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //上传附件
    private void uploadFile(FileInfo fileInfo,String xkwh){
        // Sends one attachment as a Base64 string of a downsampled bitmap in the image field, with
        // its name as tpname. It also adds a multipart part keyed by the file name with a wildcard
        // content type. jo carries XkWh, the account as WjBh, the document type as WjLb and a
        // table name.
        requestType=4;
        Map<String, FilePart> fileMap = new HashMap<>();
        Map<String, String> paramsMap = new HashMap<>();
        JSONObject jo=new JSONObject();
        try {
            jo.put("XkWh",xkwh);
            jo.put("WjBh",userInfo.getAccount());
            jo.put("WjLb",fileInfo.getDocumentType());
            jo.put("TableName","RFDriver_QzZx");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url=ApiUrls.fileUploadUrl(this);
        List<File> files = new ArrayList();
        // File data is added only for entries without a document number. onSubmitResult calls this
        // method only for such entries.
        if(fileInfo.getDocumentNumber()==null){
            String path = fileInfo.getFilePath();
            paramsMap.put("image", BitmapUtil.encodeToBase64(BitmapUtil.loadSampledBitmap(path)));
            paramsMap.put("tpname", fileInfo.getFileName());
            File f = new File(path);
            files.add(f);
            FilePart filePart = null;
            try {
                // If the request body cannot be created, the IOException is printed and the file
                // map stays empty, but the Base64 image field is still sent.
                filePart = new FilePart(FileRequestBody.create(f), path, "*/*");
                fileMap.put(f.getName(), filePart);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        paramsMap.put("jo",jo.toString());
        paramsMap.put("user", userInfo.getAccount());
        // The response comes back through onResultReceived with requestType 4.
        uploadFilesWithPrefix(1, url, paramsMap, fileMap);
    }

    //上传附件返回结果
    private void onUploadResult(String result){
        // The response text is not examined. Each arrival counts one upload as done, and the
        // screen finishes once the counter reaches zero.
        dismissLoadingDialog();
        if (--pendingUploads>0) {
            return;
        }
        finish();
    }

    //删除附件返回结果
    private void onDeleteFileResult(String result){
        try {
            JSONObject jobj = new JSONObject(result);
            String status = jobj.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                // Removes the entry the delete listener chose. The row's name and icon were
                // already cleared before the request was sent.
                attachments.remove(selectedIndex);
            } else {
                showErrorToast(jobj.optString("reason"));
            }
            // Dismissed for either status, but not when the response cannot be parsed.
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //删除附件
    private void requestDeleteFile(FileInfo file){
        // Called only for server-side entries. The file is identified by its document number,
        // document type and file name, with the user's name sent as Lrr.
        requestType=6;
        String url= ApiUrls.removeFileHyUrl(this);
        try{
            Map<String,String> params= new HashMap<>();
            JSONObject jo=new JSONObject();
            jo.put("WjBh",file.getDocumentNumber());
            jo.put("WjLb",file.getDocumentType());
            jo.put("FileName",file.getFileName());
            jo.put("Lrr",userInfo.getUserName());

            params.put("jo",jo.toString());
            showLoadingDialog();
            getStringRequest(1,url,params);
        }catch (Exception e){
            onError2("系统异常:"+e.getLocalizedMessage());
        }
    }

    /**
     * Routes the back button, submit and the four add buttons. Each add button opens the picker
     * for the document type shown on its row's label.
     */
    @OnClick({ R.id.back, R.id.submit, R.id.add_file, R.id.add_file2, R.id.add_file3,R.id.add_file4})//绑定控件Id
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // tv_sfzh is filled only by onCertificateLoaded, so submission is blocked until a
                // certificate record has loaded.
                if (tv_sfzh.getText().toString().equals("")){
                    showErrorToast("身份证号不能为空！");
                    return;
                }
                // The application is submitted only after the user confirms this dialog.
                new TipsDialog(this).showTip("确定要提交吗？", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean confirmed) {
                        if (confirmed) {
                            //提交注销申请
                            submitApplication();
                        }
                    }
                });
                break;
            // The row's label text becomes currentFjlx, which onActivityResult passes on when it
            // builds the picked items.
            case R.id.add_file:
                //选择照片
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


    //选择照片对话框
    public void showPhotoDialog(String fjlx) {
        //设置当前附件类型
        currentFjlx=fjlx;
        photoDialog =new Dialog(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);
        selectPhotoButton =(Button) inflate.findViewById(R.id.select_photo);
        selectFileButton =(Button) inflate.findViewById(R.id.select_file);
        selectFileButton.setVisibility(View.GONE);
        cancelButton =(Button) inflate.findViewById(R.id.cancle);

        photoDialog =new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        photoDialog.setContentView(inflate);
        // Anchored to the bottom of the window and widened to the full display width through the
        // window's layout parameters.
        photoDialog.getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = photoDialog.getWindow().getAttributes();
        params.width = d.getWidth();
        photoDialog.getWindow().setAttributes(params);
        photoDialog.show();

        // Both buttons share one listener class, which tells them apart by comparing the clicked
        // view with the button fields. Those fields are reassigned on every call, so they point to
        // the latest dialog.
        selectPhotoButton.setOnClickListener(new PhotoDialogListener());
        cancelButton.setOnClickListener(new PhotoDialogListener());
    }


    //点击事件
    class PhotoDialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            //取消选择照片
            if (v == cancelButton) {
                photoDialog.dismiss();
            }

            //选择照片
            if (v == selectPhotoButton) {
                photoDialog.dismiss();
                // Opens the image selector for a single image, with camera and preview enabled.
                // Request code 10401 is the one onActivityResult checks.
                ImageSelector.builder().useCamera(true).setSingle(true).canPreview(true).setMaxSelectCount(0).start(DeclareDangerousGoodsZxsqActivity.this,10401);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册选择照片
        if (resultCode == RESULT_OK && data != null) {
            // Only a RESULT_OK result with data and request code 10401 adds attachments. The
            // picked paths arrive under the select_result extra and become FileInfo items for the
            // current document type.
            if (requestCode== 10401) {
                ArrayList<String> imageList = data.getStringArrayListExtra("select_result");
                List<FileInfo> fs=FileOpener.buildAllowedItems(this,currentFjlx, imageList);
                // A null result from buildAllowedItems adds nothing.
                if (fs != null) attachments.addAll(fs);
            }
        }
        // Runs for every result, a cancelled pick included, and redraws the rows from the current
        // list.
        refreshAttachmentViews(currentFjlx);
    }

    //刷新附件显示
    private void refreshAttachmentViews(String fjlx) {
        // Each attachment goes to the first row, checked in order 1 to 4, whose label equals its
        // document type; an attachment matching no label is skipped. That row gets the file's
        // name, an open-on-click listener and a delete listener. When several attachments match
        // one row, the last one processed is the one shown and opened.
        if (attachments != null) {
            for (int i = 0; i < attachments.size(); i++) {
                if (attachments.get(i).getDocumentType().equals(this.fjlx.getText().toString())) {
                    //查看文件
                    String filePath = attachments.get(i).getFilePath();
                    file_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext,filePath);
                        }
                    });
                    file_name.setText(attachments.get(i).getFileName());
                    // The add button is hidden only when a non-empty name was set. An entry with
                    // an empty name leaves it visible.
                    if(!file_name.getText().toString().equals("")){
                        addfile.setVisibility(View.GONE);
                    }
                    //删除附件
                    delete_file.setImageResource(R.mipmap.fwng_delete);
                    delete_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Restores the add button, then handles the attachments whose type
                            // matches this row. Server entries are deleted remotely, with their
                            // index stored in selectedIndex; local entries are removed from the
                            // list at once.
                            addfile.setVisibility(View.VISIBLE);
                            for(int j=0;j<attachments.size();j++){
                                String s=attachments.get(j).getDocumentType();
                                if(s.equals(DeclareDangerousGoodsZxsqActivity.this.fjlx.getText().toString())){
                                    // A set document number marks an entry loaded from the server.
                                    // Its list entry is removed later, by onDeleteFileResult on
                                    // success.
                                    if(attachments.get(j).getDocumentNumber()!=null){
                                        selectedIndex=j;
                                        FileInfo file=attachments.get(j);
                                        requestDeleteFile(file);
                                    }
                                    else{
                                        attachments.remove(j);
                                    }
                                    // The row's name and icon are cleared at once, before any
                                    // server response.
                                    file_name.setText("");
                                    delete_file.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }
                else if(attachments.get(i).getDocumentType().equals(this.fjlx2.getText().toString())){
                    //查看文件
                    String filePath = attachments.get(i).getFilePath();
                    // Row two repeats row one's display steps with file_name2, addfile2 and
                    // delete_file2.
                    file_name2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext,filePath);
                        }
                    });
                    file_name2.setText(attachments.get(i).getFileName());
                    if(!file_name2.getText().toString().equals("")){
                        addfile2.setVisibility(View.GONE);
                    }
                    //删除附件
                    delete_file2.setImageResource(R.mipmap.fwng_delete);
                    delete_file2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same removal steps as row one, matched against the fjlx2 label.
                            addfile2.setVisibility(View.VISIBLE);
                            for(int j=0;j<attachments.size();j++){
                                String s=attachments.get(j).getDocumentType();
                                if(s.equals(fjlx2.getText().toString())){
                                    if(attachments.get(j).getDocumentNumber()!=null){
                                        selectedIndex=j;
                                        FileInfo file=attachments.get(j);
                                        requestDeleteFile(file);
                                    }
                                    else{
                                        attachments.remove(j);
                                    }
                                    file_name2.setText("");
                                    delete_file2.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }
                else if(attachments.get(i).getDocumentType().equals(this.fjlx3.getText().toString())){
                    //查看文件
                    String filePath = attachments.get(i).getFilePath();
                    // Row three repeats the same display steps with its own views.
                    file_name3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext,filePath);
                        }
                    });
                    file_name3.setText(attachments.get(i).getFileName());
                    if(!file_name3.getText().toString().equals("")){
                        addfile3.setVisibility(View.GONE);
                    }
                    //删除附件
                    delete_file3.setImageResource(R.mipmap.fwng_delete);
                    delete_file3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same removal steps as row one, matched against the fjlx3 label.
                            addfile3.setVisibility(View.VISIBLE);
                            for(int j=0;j<attachments.size();j++){
                                String s=attachments.get(j).getDocumentType();
                                if(s.equals(fjlx3.getText().toString())){
                                    if(attachments.get(j).getDocumentNumber()!=null){
                                        selectedIndex=j;
                                        FileInfo file=attachments.get(j);
                                        requestDeleteFile(file);
                                    }
                                    else{
                                        attachments.remove(j);
                                    }
                                    file_name3.setText("");
                                    delete_file3.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }
                else if(attachments.get(i).getDocumentType().equals(this.fjlx4.getText().toString())){
                    //查看文件
                    String filePath = attachments.get(i).getFilePath();
                    // Row four repeats the same display steps with its own views.
                    file_name4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext,filePath);
                        }
                    });
                    file_name4.setText(attachments.get(i).getFileName());
                    if(!file_name4.getText().toString().equals("")){
                        addfile4.setVisibility(View.GONE);
                    }
                    //删除附件
                    delete_file4.setImageResource(R.mipmap.fwng_delete);
                    delete_file4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same removal steps as row one, matched against the fjlx4 label.
                            addfile4.setVisibility(View.VISIBLE);
                            for(int j=0;j<attachments.size();j++){
                                String s=attachments.get(j).getDocumentType();
                                if(s.equals(fjlx4.getText().toString())){
                                    if(attachments.get(j).getDocumentNumber()!=null){
                                        selectedIndex=j;
                                        FileInfo file=attachments.get(j);
                                        requestDeleteFile(file);
                                    }
                                    else{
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
}
