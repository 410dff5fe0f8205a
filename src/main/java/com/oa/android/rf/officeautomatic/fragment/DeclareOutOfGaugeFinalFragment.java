/*
 * Runs the final step of an out-of-gauge declaration. The user draws a signature in SignActivity;
 * pressing save stores it in the locally kept DeclareRecord, marks the step done in saved
 * progress, and submits the record. BaseFragment replies arrive in onResponse, which picks a
 * handler from the step field, so each request method sets step before sending. The chain is:
 * submit (step 1), then one upload per not-yet-uploaded attachment using the code the submit
 * returns (step 2), then the signature upload (step 3). After that the host activity finishes.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.app.Activity;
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
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.bean.DeclareRecord;
import app.bean.FileInfo;
import app.office.BitmapUtil;
import app.office.DeclarationManager;
import app.office.PrefsUtil;
import app.office.ApiUrls;
import app.ui.base.BaseFragment;
import app.ui.base.FileRequestBody;
import app.ui.base.FilePart;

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
import org.json.JSONObject;

public class DeclareOutOfGaugeFinalFragment extends BaseFragment {

    @BindView(R.id.fzr_image)
    ImageView imageFzr;
    @BindView(R.id.tv_sqdate)
    TextView tv_sqdate;
    @BindView(R.id.iv_sign)
    ImageView iv_sign;
    @BindView(R.id.save)
    TextView save;

    /**
     * Value 1 means a record submission is pending, 2 an attachment upload, and 3 the signature
     * upload; onResponse reads it to route the reply.
     */
    private int step =1; //步骤
    private List<FileInfo> attachments = new ArrayList<>(); //本地附件
    /**
     * The signature upload waits until this drops to zero.
     */
    private int pendingUploads = 0; //未完成的附件上传数

    /**
     * Sends the signature image as Base64, keyed by the user's account; step is set to 3 first so
     * the reply finishes the activity. Any exception, such as a drawable that is not a
     * BitmapDrawable, is only logged and nothing is sent.
     */
    private void uploadSignature() {
        step=3;
        String url= ApiUrls.binarySaveUrl(getActivity());
        Map<String,String> paramenters=new HashMap<>();
        try {
            paramenters.put( "user", userInfo.getUserName());
            paramenters.put( "tblname", "ZzPic.dbo.QmPic" );
            paramenters.put( "key", "SfZh" );
            paramenters.put( "value", userInfo.getAccount() );
            paramenters.put( "data",BitmapUtil.encodeToBase64(((BitmapDrawable)imageFzr.getDrawable()).getBitmap()));
            sendRequest(1,url,paramenters);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets index 4 of the JSON string list saved under recordProgress to "1", stores "4" under
     * recordProgressTwo, and posts the event "recordProgress" through EventBus for any subscriber.
     * The saved list must hold at least five entries, or set throws.
     */
    private void updateRecordProgress(){
        List<String> progressList;
        String  progress = PrefsUtil.getString(getActivity(), "recordProgress");
        Gson parser = new Gson();
        TypeToken<List<String>> type = new TypeToken<List<String>>() {};
        progressList = parser.fromJson(progress, type.getType());
        progressList.set(4,"1");
        progress = parser.toJson(progressList);
        PrefsUtil.putString(getActivity(),"recordProgress",progress);
        PrefsUtil.putString(getActivity(),"recordProgressTwo","4");
        EventBus.getDefault().post("recordProgress");
    }


    @OnClick({R.id.iv_sign, R.id.save})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sign:
                Intent intent=new Intent(getActivity(),SignActivity.class);
                // Launched through the activity with request code 188, the same code
                // onActivityResult checks before reading the signature.
                getActivity().startActivityForResult(intent,188);
                break;
            case R.id.save:
                // No drawable means no signature has been drawn yet, so nothing is saved or sent.
                if (imageFzr.getDrawable() == null){
                    showToast("申请人签名不能为空！");
                    return;
                }
                // prepareSubmit must run first: it saves the signature into the record and loads
                // attachments, which the submit reply later iterates.
                prepareSubmit();
                submitRecord();
                break;
        }
    }

    /**
     * 初始化时间
     */
    private void initDate() {
        setCurrentDate(tv_sqdate);
    }

    /**
     * Dispatches on step rather than on the request, since sendRequest and uploadFiles here all
     * pass request id 1; step is the only thing that tells the replies apart.
     */
    @Override
    protected void onResponse(Object data) {
        if (step == 1){
            handleSubmitResponse(data.toString());
        }else if(step ==2){
            handleSignatureResponse(data.toString());
        }else if (step == 3){
            handleFinishResponse(data.toString());
        }
    }

    /**
     * Expects JSON whose status is "success" and whose result string holds an array; sBackValue of
     * its first object is the code passed to each attachment upload. Any other status shows the
     * reason text.
     */
    private void handleSubmitResponse(String content){
        hideLoading();
        try {
            final JSONObject json = new JSONObject(content);
            if ("success".equalsIgnoreCase(json.optString("status"))) {
                JSONArray jsonArray = new JSONArray(json.optString("result"));
                final String code = jsonArray.optJSONObject(0).optString("sBackValue");
                TipsDialog tipsDialog=new TipsDialog(getActivity());
                tipsDialog.showAcknowledge("提示", "您已提交成功",new TipsDialog.ResultListener(){

                    @Override
                    public void onResult(boolean isOk) {
                        if (isOk){
                            if (attachments.size()>0){
                                // The counter is reset before the loop, so only replies from this
                                // round decide when the signature goes out.
                                pendingUploads = 0;
                                for (int i = 0 ; i <attachments.size();i++){
                                    FileInfo info = attachments.get(i);
                                    //附件上传尚未完成
                                    if (info.getDocumentNumber()==null){
                                        uploadAttachment(info,code);
                                    }
                                    else {
                                        getActivity().finish();
                                    }
                                }
                            }else {
                                // With no attachments the signature is sent at once, skipping step
                                // 2.
                                uploadSignature();
                            }

                        }
                    }
                });
            }else {
                showToast(json.optString("reason"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Handles each attachment upload reply without examining its body. Example with two uploads:
     * the first reply takes pendingUploads from 2 to 1 and returns, and the second takes it to 0
     * and triggers uploadSignature.
     */
    private void handleSignatureResponse(String content){
        hideLoading();
        if (--pendingUploads > 0){
            return;
        }
        uploadSignature();
    }

    /**
     * Reply to the signature upload; its content is ignored and the host activity closes.
     */
    private void handleFinishResponse(String content){
        hideLoading();
        getActivity().finish();
    }

    /**
     * Stores the Base64 signature as the record's tag, saves the record, replaces attachments with
     * the record's items and updates saved progress. This runs before the submit is sent, so these
     * changes persist even if the submit fails.
     */
    private void prepareSubmit(){
        DeclareRecord record = DeclarationManager.getInstance().getRecord(getActivity());
        String imageFzrBitmap = BitmapUtil.encodeToBase64(((BitmapDrawable)imageFzr.getDrawable()).getBitmap());
        record.setTag(imageFzrBitmap);
        DeclarationManager.getInstance().saveRecord(getActivity(), record);
        attachments.clear();
        attachments.addAll(record.getItems());
        updateRecordProgress();
    }

    /**
     * Uploads one file as a multipart part keyed by its file name, with a jo JSON holding the
     * returned code bh, user account, document type and target table. pendingUploads is
     * incremented before the request, so the count is already up when the reply arrives. If the
     * file cannot be turned into a request body, the part is left out but the request is still
     * sent.
     */
    private void uploadAttachment(FileInfo info,String bh){
        step=2;
        pendingUploads++;
        Map<String, FilePart> files = new HashMap<>();
        Map<String,String> data = new HashMap<>();
        JSONObject jo =new JSONObject();
        try {
            jo.put("XkWh",bh);
            jo.put("WjBh", userInfo.getAccount());
            jo.put("WjLb",info.getDocumentType());
            jo.put("TableName","RFClWxJyBa");
        }catch (Exception e){
            e.printStackTrace();
        }
        List<File> fileList = new ArrayList<>();
        String url =  ApiUrls.fileUploadUrl(getActivity());
        String filePath = info.getFilePath();
        File file = new File(filePath);
        fileList.add(file);
        try {
            FileRequestBody requestBody = FileRequestBody.create(file);
            FilePart part = new FilePart(requestBody,filePath,"*/*");
            files.put(file.getName(),part);
        } catch (IOException e) {
            e.printStackTrace();
        }
        data.put("jo",jo.toString());
        data.put("user",userInfo.getAccount());
        showLoading();
        uploadFiles(1,url,data,files);
    }

    /**
     * Submits by procedure name, passing the record's score as Xh; step 1 routes the reply to
     * handleSubmitResponse. A failure while building the JSON is only logged and no request is
     * sent.
     */
    private void submitRecord(){
        step=1;
        JSONObject o = new JSONObject();
        try {
            DeclareRecord rowData = DeclarationManager.getInstance().getRecord(getActivity());
            o.put("Xh",rowData.getScore());
            JSONObject jo = new JSONObject();
            jo.put("name","up_ClWxJyBaSq");
            jo.put("params",o);
            String url = ApiUrls.submitUrl(getActivity());
            Map<String,String> parameter = new HashMap<>();
            parameter.put("jo",jo.toString());
            sendRequest(1,url,parameter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 188 result from the signature screen is used. Its extras carry the drawn image
        // as encoded bytes under fzrImage, decoded here and shown in the signer image view so save
        // finds a drawable.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 188 ){
            byte[] imageBytes = data.getExtras().getByteArray("fzrImage");
            Bitmap fzrBitmap = BitmapFactory.decodeByteArray(imageBytes,0,imageBytes.length);
            imageFzr.setImageBitmap(fzrBitmap);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound right after inflation so initDate can write the current date into
        // tv_sqdate.
        View rootView = inflater.inflate(R.layout.fragment_declare_rout_of_gauge_final, container, false);
        ButterKnife.bind(this, rootView);
        initDate();
        return rootView;
    }
}
