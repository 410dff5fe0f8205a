/*
 * Handles the final step of the road application. It shows the applicant's signature and
 * application date and lets the user sign in SignActivity. On save it submits the application,
 * uploads pending attachments and then the signature, and closes the screen. The steps chain
 * through onResponse: each request sets requestType first, and onResponse uses it to pick the
 * submit, attachment or finish handler. After a successful submit and the user's acknowledgement,
 * attachments with no document number are queued and uploaded one per response; then the signature
 * is sent, and its response finishes the activity. A PassCheck record with status index "1" shows
 * stored data with signing and saving disabled.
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
import com.oa.android.rf.officeautomatic.activity.DeclareAutoMaintenanceBasqXzActivity;
import com.oa.android.rf.officeautomatic.activity.SignActivity;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.bean.DeclareInvolvedRoadBean;
import app.bean.FileInfo;
import app.bean.RecordRegisterBean;
import app.office.ApiUrls;
import app.office.BitmapUtil;
import app.office.JsonUtil;
import app.office.ProcessStateStore;
import com.oa.android.rf.officeautomatic.util.RecordRegisterManager;
import app.office.SessionManager;
import app.ui.base.BaseFragment;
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

public class DeclareInvolvedRoadStatementFragment extends BaseFragment {


    @BindView(R.id.fzr_image)
    ImageView imageFzr;
    @BindView(R.id.iv_sign)
    ImageView iv_sign;
    @BindView(R.id.tv_sqdate)
    TextView tv_sqdate;
    @BindView(R.id.save)
    TextView save;


    /**
     * 1 marks the submit request, 2 an attachment upload and 3 the signature upload; it is -1
     * until the first request, and onResponse ignores any value other than 1 to 3.
     */
    private int requestType = -1;


    /**
     * Snapshot of the record's file list, refilled by loadApproval on every save.
     */
    private List<FileInfo> attachments = new ArrayList<>();
    /**
     * Upload queue drained from the front, one file per upload response.
     */
    private List<FileInfo> pendingUploads = new ArrayList<>();
    /**
     * Back value from the submit result, sent as XkWh with each attachment.
     */
    private String uploadBackValue;
    private DeclareInvolvedRoadBean approval;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_declare_involver_road_statement, container, false);
        ButterKnife.bind(this, contentView);
        initData();
        return contentView;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        userInfo = SessionManager.getInstance().getUserInfo(getActivity());

        type = getActivity().getIntent().getStringExtra("type");


        // Requires a stored record; in PassCheck mode its status index must be non-null.
        approval = ProcessStateStore.getInstance().getRecord(getActivity());

        if ("PassCheck".equalsIgnoreCase(type)) {
            if (approval.getStatusIndex().equals("1")) {
                iv_sign.setClickable(false);
                save.setClickable(false);
                save.setBackgroundResource(R.drawable.button_round10_gray);
            }
            // The stored signature is Base64 text decoded back into a bitmap.
            if (approval.getPicture() != null) {
                imageFzr.setImageBitmap(BitmapUtil.decodeBase64(approval.getPicture()));
            }

            tv_sqdate.setText(approval.getApplyDate());

        } else {

            setCurrentDate(tv_sqdate);
        }
    }

    //提交
    private void handleSubmitResponse(String response) {
        // Hidden before parsing so the indicator goes away on both success and failure.
        hideLoading();
        try {
            JSONObject jsonReader = new JSONObject(response);

            if ("success".equalsIgnoreCase(jsonReader.optString("status"))) {
                // The result field is itself a JSON array in string form, and only the first
                // element's sBackValue is used, so the array must hold at least one object.
                JSONArray jsonArray = new JSONArray(jsonReader.optString("result"));
                final String backVal = jsonArray.optJSONObject(0).optString("sBackValue");


                TipsDialog dialog = new TipsDialog(getActivity());
                dialog.showAcknowledge("提示", "您已提交成功", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean result) {
                        // Only a positive acknowledgement starts the upload chain; any other
                        // answer ends the flow here.
                        if (result) {

                            pendingUploads.clear();
                            for (int i = 0; i < attachments.size(); i++) {
                                FileInfo attachInfo = attachments.get(i);
                                // Attachments that already have a document number are skipped; the
                                // rest are queued in list order.
                                if (attachInfo.getDocumentNumber() == null) {
                                    pendingUploads.add(attachInfo);
                                }
                            }
                            // Stored because the uploads run across several later responses.
                            uploadBackValue = backVal;
                            uploadNextOrSignature();

                        }
                    }
                });
            } else {
                // A non-success status shows the server's reason, and no uploads start.
                showToast(jsonReader.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    private void handleFinishResponse(String response) {
        hideLoading();

        // Reached after the signature upload response, whatever its content.
        getActivity().finish();

        // type must be non-null here; for "1" the other activity's static instance is also
        // finished.
        if (type.equals("1")) {
            DeclareAutoMaintenanceBasqXzActivity.instance.finish();
        }
    }
    //签名上传
    private void uploadSignature() {
        // Set before sending so the response goes to handleFinishResponse.
        requestType = 3;
        String url = ApiUrls.binarySaveUrl(getActivity());
        Map<String, String> params = new HashMap<>();
        try {
            params.put("user", userInfo.getUserName());
            // Stores the signature in the named table, with the user's account as the key value.
            params.put("tblname", "ZzPic.dbo.QmPic");
            params.put("key", "SfZh");
            params.put("value", userInfo.getAccount());
            // The drawable must be a BitmapDrawable; any exception here is printed and no request
            // is sent, so the chain stops without finishing.
            Bitmap jbrBmp = ((BitmapDrawable) imageFzr.getDrawable()).getBitmap();
            params.put("data", BitmapUtil.encodeToBase64(jbrBmp));

            sendRequest(1, url, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //其他上传
    private void handleUploadResponse(String response) {
        hideLoading();
        // Each upload response advances the queue whatever its content; with two pending files the
        // order is upload, upload, signature, finish.
        uploadNextOrSignature();

    }

    private void uploadNextOrSignature() {
        // With no queued attachments, the signature is sent right after the dialog.
        if (pendingUploads.isEmpty()) {
            uploadSignature();
        } else {
            // remove(0) keeps the upload order of the attachments list.
            uploadAttachment(pendingUploads.remove(0), uploadBackValue);
        }
    }

    private void uploadAttachment(FileInfo attachInfo, String backValue) {
        requestType = 2;
        Map<String, FilePart> fileParts = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // The metadata ties the file to the submitted application through the back value, and
            // to the user's account.
            jsonObject.put("XkWh", backValue);
            jsonObject.put("WjBh", userInfo.getAccount());
            jsonObject.put("WjLb", attachInfo.getDocumentType());
            jsonObject.put("TableName", "RFClWxJyBa");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List<File> fileList = new ArrayList<>();
        String url = ApiUrls.fileUploadUrl(getActivity());
        String filePath = attachInfo.getFilePath();
        File file = new File(filePath);
        fileList.add(file);
        try {
            // If the body cannot be built, the error is printed and the request still goes out
            // without the file part.
            FilePart filePart = new FilePart(FileRequestBody.create(file), filePath, "*/*");
            fileParts.put(file.getName(), filePart);
        } catch (IOException e) {
            e.printStackTrace();
        }

        params.put("jo", jsonObject.toString());
        params.put("user", userInfo.getAccount());

        // Hidden again in handleUploadResponse.
        showLoading();
        uploadFiles(1, url, params, fileParts);
    }


    private void loadApproval() {
        approval = ProcessStateStore.getInstance().getRecord(getActivity());

        attachments.clear();
        // The record's file list must be non-null.
        attachments.addAll(approval.getFileList());

    }

    private void submitApplication() {

        // Set before the request is built so the reply is routed to handleSubmitResponse; it stays
        // 1 even if building fails.
        requestType = 1;
        JSONObject jsonObject=new JSONObject();
        try {
            // Registration fields come from RecordRegisterManager's record, not from the
            // ProcessStateStore record loaded for attachments.
            RecordRegisterBean bean=RecordRegisterManager.getInstance().getRecord(getActivity());
            jsonObject.put("Xh",bean.getXh());
            jsonObject.put("BaLb",bean.getBaLb());
            jsonObject.put("QyMc",bean.getQyMc());//企业名称
            jsonObject.put("JyDz",bean.getJyDz());//经营地址
            jsonObject.put("JyLb",bean.getJyLb());//经营类别
            jsonObject.put("FrDb",bean.getFrDb());//法人代表
            jsonObject.put("GsZh",bean.getGsZh());//工商注册号
            jsonObject.put("Xm",bean.getXm());//姓名
            jsonObject.put("SfZh",bean.getSfZh());//身份证号
            jsonObject.put("LxDh",bean.getLxDh());//联系电话
            jsonObject.put("DzYx",bean.getDzYx());//电子邮箱
            jsonObject.put("QyXz",bean.getQyXz());//企业性质
            jsonObject.put("Gb",bean.getGb());
            jsonObject.put("JyLx",bean.getJyLx());
            jsonObject.put("JyLxNr",bean.getJyLxNr());//经营类型内容
            jsonObject.put("SfLs",bean.getSfLs());//是否临时
            jsonObject.put("YhLx",bean.getYhLx());
            jsonObject.put("YhLb1",bean.getYhLb1());
            jsonObject.put("YhLb2",bean.getYhLb2());
            jsonObject.put("YhLb3",bean.getYhLb3());
            jsonObject.put("XmZl1",bean.getXmZl1());
            jsonObject.put("XmZl2",bean.getXmZl2());
            jsonObject.put("XmZl3",bean.getXmZl3());
            jsonObject.put("Sqr",userInfo.getUserName());//申请人
            // Applicant and entry user are both the session user name.
            jsonObject.put("SqRq",JsonUtil.getCurrentDate());//申请日期
            jsonObject.put("Lrr",userInfo.getUserName());//录入人

            JSONObject jo = new JSONObject();

            // The request names a stored procedure and carries the form as its params object.
            jo.put("name", "up_ClWxJyBaSq");
            jo.put("params", jsonObject);
            String url = ApiUrls.submitUrl(getActivity());
            Map<String, String> params = new HashMap<>();
            params.put("jo", jo.toString());
            sendRequest(1, url, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sign:
                Intent intent = new Intent(getActivity(), SignActivity.class);
                // The request is started on the host activity with code 188, so its result reaches
                // onActivityResult here only if the activity passes it on.
                getActivity().startActivityForResult(intent, 188);
                break;
            case R.id.save:
                // A signature must be present before anything is submitted.
                if (imageFzr.getDrawable() == null) {
                    showToast("申请人签名不能为空！");
                    return;
                } else {
                    // Attachments are refreshed first so the upload chain works on the current
                    // file list.
                    loadApproval();
                    submitApplication();
                }
                break;


        }
    }

    @Override
    protected void onResponse(Object result) {
        // Routed by the last request sent, so replies match only while a single request is in
        // flight.
        if (requestType == 1) {
            handleSubmitResponse(result.toString());
        } else if (requestType == 2) {
            handleUploadResponse(result.toString());
        } else if (requestType == 3) {
            handleFinishResponse(result.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // An OK result without data is ignored and leaves the current signature unchanged.
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case 188:
                    Bundle extras = data.getExtras();
                    // SignActivity returns the signature as encoded image bytes under "fzrImage";
                    // they are decoded and shown as the new signature.
                    byte[] bytes = extras.getByteArray("fzrImage");
                    Bitmap photoBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    imageFzr.setImageBitmap(photoBitmap);

            }
        }
    }
}
