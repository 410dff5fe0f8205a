/*
 * Final step of the declaration form: it captures the applicant's signature, stores it with the
 * saved form, then drives a three-stage network chain. Clicking save requires a signature image,
 * writes it and the progress marker, and submits the record. The shared pageStep field tells
 * onResponse which stage a reply belongs to. Once the submit succeeds and its dialog is
 * acknowledged, each attachment without a document number is uploaded, with pendingUploads
 * counting the replies; the signature image is uploaded only after the last reply. The reply to
 * the signature upload finishes the host activity.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.activity.SignActivity;
import app.ui.base.BaseFragment;
import app.ui.base.FilePart;
import app.ui.base.FileRequestBody;
import app.bean.FileInfo;
import app.bean.RoadDeclarationDetail;
import app.office.ApiUrls;
import app.office.BitmapUtil;
import app.office.FormManager;
import app.office.PrefsUtil;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeclareOffHighwaySignsFinalFragment extends BaseFragment {
    @BindView(R.id.fzr_image)
    ImageView imageFzr;
    @BindView(R.id.tv_sqdate)
    TextView tv_sqdate;
    @BindView(R.id.iv_sign)
    ImageView iv_sign;
    @BindView(R.id.save)
    TextView save;

    /**
     * Stage of the request in flight, read by onResponse: 1 for submit, 2 for attachment upload, 3
     * for signature upload. Each send method sets it before sending.
     */
    private int pageStep = 1;
    /**
     * Copy of the saved form's items, refreshed in saveSignature before the submit, so the submit
     * handler knows which files to upload.
     */
    private List<FileInfo > attachments = new ArrayList<>();
    /**
     * Attachment uploads still waiting for a reply. It is counted when the submit dialog is
     * acknowledged and drops by one with each upload reply.
     */
    private int pendingUploads = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_declare_off_highway_signs_final, container, false);
        ButterKnife.bind(this, rootView);
        showSubmitDate();
        return rootView;
    }

    @OnClick({R.id.iv_sign, R.id.save})
    public void OnClick(View v){
        switch (v.getId()) {
            case R.id.iv_sign:
                Intent intent = new Intent(getActivity(), SignActivity.class);
                // The activity, not the fragment, starts the signature screen. Request code 188
                // must match the case in onActivityResult, which reads the returned bytes.
                getActivity().startActivityForResult(intent, 188);
                break;
            case R.id.save:
                // An empty signature image blocks submission and shows a toast.
                if(null == imageFzr.getDrawable()){
                    showToast("申请人签名不能为空！");
                    return;
                }else{
                    // Order matters: saveSignature stores the photo and refreshes attachments
                    // before submitRecord starts the chain whose reply reads them.
                    saveSignature();
                    submitRecord();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResponse(Object result) {
        // Routes each reply by the stage that the most recent send recorded.
        if(pageStep == 1){
            handleSubmitResponse(result.toString());
        }else if(pageStep == 2){
            handleUploadResponse(result.toString());
        }else if (pageStep == 3){
            handleFinishResponse(result.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK; a cancelled or empty result leaves the signature image unchanged.
        if (resultCode == -1 && data != null) {

            switch (requestCode) {
                case 188:
                    // The signature screen returns the image as encoded bytes under fzrImage. They
                    // are decoded into the preview that the save check and both uploads read.
                    byte[]  bt = data.getExtras().getByteArray("fzrImage");
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bt,0,bt.length);  //使用工具类进行解析
                    imageFzr.setImageBitmap(bitmap);
                    break;
            }

        }
    }
    //保存进度
    private void saveFinalProgress() {
        // The stored progress is a JSON list of strings, and this step owns slot 3, so the list
        // must hold at least four entries; for example ["1","1","1","0"] becomes
        // ["1","1","1","1"].
        String progressJson = PrefsUtil.getString(getActivity(), "recordProgress");
        Gson parser = new Gson();
        List<String> progresses = (List<String>) parser.fromJson(progressJson, new TypeToken<List<String>>() {}.getType());
        progresses.set(3, "1");
        progressJson = parser.toJson(progresses);
        PrefsUtil.putString(getActivity(), "recordProgress", progressJson);
        // Records 3 as the current step, then posts recordProgress over EventBus so subscribers
        // can refresh.
        PrefsUtil.putString(getActivity(), "recordProgressTwo", "3");
        EventBus.getDefault().post("recordProgress");
    }
    //选择提交时间
    private void showSubmitDate(){
        setCurrentDate(tv_sqdate);
    }
    //第三步 处理上传签名之后的返回结果
    private void handleFinishResponse(String result) {
        // Any reply to the signature upload closes the host activity; its content is not checked.
        hideLoading();
        getActivity().finish();
    }
    //第二步 处理上传文件之后的返回结果
    private void handleUploadResponse(String result) {
        hideLoading();
        // Every reply counts, whatever its content. With two pending uploads, the first reply
        // leaves 1, and the second reaches 0 and starts the signature upload.
        pendingUploads--;
        if (pendingUploads <= 0) {
            uploadSignature();
        }
    }
    //第一步 处理提交之后的返回结果
    private void handleSubmitResponse(String result){
        hideLoading();
        try{
            JSONObject root = new JSONObject(result);
            // Only status success continues; otherwise the server's reason is shown and no uploads
            // start.
            if ("success".equalsIgnoreCase(root.optString("status"))) {
                // result holds a JSON array encoded as a string. The sBackValue of its first row
                // is sent as XkWh with each attachment.
                JSONArray results = new JSONArray(root.optString("result"));
                JSONObject json = results.optJSONObject(0);
                String backValue = json.optString("sBackValue");

                new TipsDialog(getActivity()).showAcknowledge("提示", "您已提交成功", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean pressed) {
                        // Uploads start only when the dialog reports a press.
                        if (pressed) {
                            // The counter is filled completely before any upload is sent, so no
                            // reply can bring it to zero early. Items that already have a document
                            // number are skipped, and with no pending items the chain goes
                            // straight to the signature upload.
                            pendingUploads = 0;
                            for (FileInfo info : attachments) {
                                if (info.getDocumentNumber() == null) {
                                    pendingUploads++;
                                }
                            }
                            if (pendingUploads > 0){
                                for (int i = 0; i < attachments.size(); i++) {
                                    FileInfo fileInfo = attachments.get(i);
                                    if(fileInfo.getDocumentNumber() == null){
                                        uploadAttachment(fileInfo,backValue);
                                    }
                                }
                            }else{
                                uploadSignature();
                            }
                        }
                    }
                });

            } else {
                showToast(root.optString("reason"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //保存签名
    private void saveSignature(){
        RoadDeclarationDetail detail = FormManager.getInstance().getDetail(getActivity());
        // The cast holds for images set by setImageBitmap in onActivityResult. The base64 text is
        // stored as the form's photo.
        detail.setPhoto(BitmapUtil.encodeToBase64(((BitmapDrawable) imageFzr.getDrawable()).getBitmap()));
        FormManager.getInstance().saveDetail(getActivity(), detail);
        // The list is cleared before the copy, so repeated saves do not duplicate attachments.
        attachments.clear();
        attachments.addAll(detail.getItems());
        saveFinalProgress();
    }

    //上传签名
    private void  uploadSignature(){
        // Set before sending so the reply reaches handleFinishResponse.
        pageStep = 3;
        String url = ApiUrls.binarySaveUrl(getActivity());
        Map<String, String> map = new HashMap<>();
        try {
            // The request names a table and a key column, gives the account as the key value, and
            // sends the signature as base64 data.
            map.put("user", userInfo.getUserName());
            map.put("tblname","ZzPic.dbo.QmPic");
            map.put("key","SfZh");
            map.put("value", userInfo.getAccount());
            map.put("data",  BitmapUtil.encodeToBase64(((BitmapDrawable) imageFzr.getDrawable()).getBitmap()));
            sendRequest(1, url, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //上传文件接口
    private void uploadAttachment(FileInfo fileInfo,String backValue) {
        // Every attachment uses stage 2; replies are matched by count, not by file.
        pageStep = 2;
        Map<String, FilePart> fileParams = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        // Metadata sent as the jo field: the submit's back value, the account, the document type
        // and a table name.
        JSONObject jaFile = new JSONObject();
        try {
            jaFile.put("XkWh", backValue);//许可证号
            jaFile.put("WjBh", userInfo.getAccount());//文件编号
            jaFile.put("WjLb", fileInfo.getDocumentType());//文件类别
            jaFile.put("TableName", "RFClWxJyBa");//表名
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List<File> files = new ArrayList<>();
        String url = ApiUrls.fileUploadUrl(getActivity());
        String filePath = fileInfo.getFilePath();
        File file = new File(filePath);
        files.add(file);
        try {
            // If building the part throws, the exception is printed and the request is sent
            // without the file part.
            FilePart part = new FilePart(FileRequestBody.create(file), filePath, "*/*");
            fileParams.put(file.getName(), part);
        } catch (IOException e) {
            e.printStackTrace();
        }

        params.put("jo", jaFile.toString());
        params.put("user", userInfo.getAccount());

        // Each upload shows the loading indicator, and each reply hides it.
        showLoading();
        uploadFiles(1, url, params, fileParams);
    }

    //提交网络请求
    private void submitRecord() {
        // Stage 1 routes the reply to handleSubmitResponse.
        pageStep = 1;
        JSONObject params = new JSONObject();
        try {
            RoadDeclarationDetail detail = FormManager.getInstance().getDetail(getActivity());
            // Sends the value that step one stored from et_dlr through setColor.
            params.put("Xh",detail.getColor());
            JSONObject jo = new JSONObject();
            // The request is wrapped as a name plus a params object and posted as the form field
            // jo.
            jo.put("name", "up_ClWxJyBaSq");
            jo.put("params", params);
            String url = ApiUrls.submitUrl(getActivity());
            Map<String,String> map = new HashMap<>();
            map.put("jo",jo.toString());
            sendRequest(1, url, map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
