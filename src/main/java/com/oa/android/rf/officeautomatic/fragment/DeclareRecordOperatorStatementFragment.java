/*
 * Shows the operator-statement step of a filing application. This is where the applicant signs,
 * and where a signed record is submitted together with its attachments. Save runs a chain of
 * requests. First it validates the shared record and submits it as JSON. After the user confirms
 * success, it uploads each attachment that has no document number, keyed by the id the server
 * returned. Finally it uploads the signature image and closes the activity. A single requestStage
 * field tells onResponse which handler should process each reply. pendingUploads counts the
 * attachment uploads still outstanding so the signature is sent only after the last one returns.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import app.ui.base.BaseFragment;
import app.ui.base.FilePart;
import app.ui.base.FileRequestBody;
import app.bean.RecordRegisterBean;
import app.bean.FileInfo;
import app.office.ApiUrls;
import app.office.BitmapUtil;
import app.office.JsonUtil;
import com.oa.android.rf.officeautomatic.util.RecordRegisterManager;
import app.office.SessionManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 备案申请经营者声明页面：提交申请、上传附件及签名
 */
public class DeclareRecordOperatorStatementFragment extends BaseFragment {

    /**
     * Displays the signature image. A non-empty drawable here is required for save, and its bitmap
     * is what uploadSignature sends.
     */
    @BindView(R.id.fzr_image)
    ImageView imageFzr;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.tv_sqdate)
    TextView tv_sqdate;
    @BindView(R.id.iv_sign)
    ImageView iv_sign;
    /**
     * Holds the record snapshot read in initData and loadAttachments. Submission and validation
     * read the record from the manager again instead of using this field.
     */
    private RecordRegisterBean currentUser;

    // 网络请求用途：1:提交申请，2：上传附件，3：上传签名
    private int requestStage = -1;

    // 上传附件列表
    private List<FileInfo> attachments = new ArrayList<>();

    // 尚未返回结果的附件上传数量
    private int pendingUploads = 0;


    /**
     * Inflates the layout, binds views and then runs initData, so every bound field is set before
     * initData touches it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_declare_record_operator_statement,
                container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that are OK and carry data are handled. 188 matches the request code used
        // when SignActivity is launched from the iv_sign click.
        if (resultCode == Activity.RESULT_OK && null != data) {
            switch (requestCode) {
                case 188: //签名页返回的签名图片
                    // The sign page returns the image as PNG-or-similar bytes under "fzrImage".
                    // Decoding them and setting them on imageFzr makes the save check pass.
                    byte[] bis = data.getExtras().getByteArray("fzrImage");
                    Bitmap bmp = BitmapFactory.decodeByteArray(bis, 0, bis.length);
                    imageFzr.setImageBitmap(bmp);
                    break;
            }
        }
    }

    /**
     * Sends the whole shared record as one JSON "params" object wrapped in "jo" under the
     * operation name. Sqr and Lrr both take the logged-in user name, and SqRq is today's date.
     */
    private void submitDeclaration() {
        // The stage is set before sending so the reply is routed to handleSubmitResult. Any
        // exception while building the request is only printed and nothing is sent.
        requestStage = 1;
        JSONObject params = new JSONObject();
        try {
            RecordRegisterBean bean = RecordRegisterManager.getInstance().getRecord(getActivity());
            params.put("Xh", bean.getXh());
            params.put("BaLb", bean.getBaLb());
            params.put("QyMc", bean.getQyMc());
            params.put("JyDz", bean.getJyDz());
            params.put("JyLb", bean.getJyLb());
            params.put("FrDb", bean.getFrDb());
            params.put("GsZh", bean.getGsZh());
            params.put("Xm", bean.getXm());
            params.put("SfZh", bean.getSfZh());
            params.put("LxDh", bean.getLxDh());
            params.put("DzYx", bean.getDzYx());
            params.put("QyXz", bean.getQyXz());
            params.put("Gb", bean.getGb());
            params.put("JyLx", bean.getJyLx());
            params.put("JyLxNr", bean.getJyLxNr());
            params.put("SfLs", bean.getSfLs());
            params.put("YhLx", bean.getYhLx());
            params.put("YhLb1", bean.getYhLb1());
            params.put("YhLb2", bean.getYhLb2());
            params.put("YhLb3", bean.getYhLb3());
            params.put("XmZl1", bean.getXmZl1());
            params.put("XmZl2", bean.getXmZl2());
            params.put("XmZl3", bean.getXmZl3());
            params.put("Sqr", userInfo.getUserName());
            params.put("SqRq", JsonUtil.getCurrentDate());
            params.put("Lrr", userInfo.getUserName());

            JSONObject jo = new JSONObject();
            jo.put("name", "up_ClWxJyBaSq");
            jo.put("params", params);
            String url = ApiUrls.submitUrl(getActivity());
            Map<String, String> maps = new HashMap<>();
            maps.put("jo", jo.toString());
            sendRequest(1, url, maps);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Last step of the chain. It sends the signature bitmap as Base64, addressed by table, key
     * column and the user's account as key value. Its reply is routed to handleSaveResult.
     */
    private void uploadSignature() {
        requestStage = 3;
        String url = ApiUrls.binarySaveUrl(getActivity());
        Map<String, String> params = new HashMap<>();
        try {
            params.put("user", userInfo.getUserName());
            params.put("tblname", "ZzPic.dbo.QmPic");
            params.put("key", "SfZh");
            params.put("value", userInfo.getAccount());
            // The cast assumes imageFzr holds a BitmapDrawable, which setImageBitmap produces. Any
            // exception here, such as a cast failure, is caught below and nothing is sent.
            params.put("data", BitmapUtil.encodeToBase64(((BitmapDrawable) imageFzr.getDrawable()).getBitmap()));
            sendRequest(1, url, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the session user and the launch type. For a "PassCheck" launch it shows the stored
     * signature and application date. Otherwise it shows today's date. Either way it ends by
     * refreshing the attachment list.
     */
    private void initData() {
        userInfo = SessionManager.getInstance().getUserInfo(getActivity());
        type = getActivity().getIntent().getStringExtra("type");
        currentUser = RecordRegisterManager.getInstance().getRecord(getActivity());
        if ("PassCheck".equalsIgnoreCase(type)) {
            // A PassCheck record with state index "1" and category 0 is shown read-only: both
            // signing and saving are disabled and save is greyed.
            if (currentUser.getZtIdx().equals("1") && currentUser.getBaLb() == 0) {
                iv_sign.setClickable(false);
                save.setClickable(false);
                save.setBackgroundResource(R.drawable.button_round10_gray);
            }
            if (currentUser.getPic() != null)
                imageFzr.setImageBitmap(BitmapUtil.decodeBase64(currentUser.getPic()));

            tv_sqdate.setText(currentUser.getSqRq());
        } else {
            setCurrentDate(tv_sqdate);
        }

        loadAttachments();
    }

    /**
     * Checks the required fields in a fixed order and shows a toast for only the first empty one.
     * For example, with an empty name and an empty address, only the name message appears. A null
     * record passes, and the legal representative is required only when JyLb is 0.
     */
    private boolean validateInput() {
        RecordRegisterBean bean = RecordRegisterManager.getInstance().getRecord(getActivity());
        if (null != bean) {
            if (TextUtils.isEmpty(bean.getQyMc())) {
                showToast("经营者名称不能为空！");
                return false;
            } else if (TextUtils.isEmpty(bean.getJyDz())) {
                showToast("经营地址不能为空！");
                return false;
            } else if (TextUtils.isEmpty(bean.getFrDb()) && bean.getJyLb() == 0) {
                showToast("法定代表人不能为空！");
                return false;
            } else if (TextUtils.isEmpty(bean.getGsZh())) {
                showToast("社会信用代码不能为空！");
                return false;
            } else if (TextUtils.isEmpty(bean.getXm())) {
                showToast("主要负责人姓名不能为空！");
                return false;
            } else if (TextUtils.isEmpty(bean.getSfZh())) {
                showToast("身份证号不能为空！");
                return false;
            } else if (TextUtils.isEmpty(bean.getLxDh())) {
                showToast("联系电话不能为空！");
                return false;
            } else if (TextUtils.isEmpty(bean.getQyXz())) {
                showToast("企业性质不能为空！");
                return false;
            } else if (TextUtils.isEmpty(bean.getYhLx())) {
                showToast("经营类型不能为空！");
                return false;
            }
        }
        return true;
    }

    /**
     * On "success", the first element of the result array supplies sBackValue. This is the id that
     * the attachment uploads are keyed by. Any other status shows the server's reason, and a
     * malformed reply is only printed, so the flow stops.
     */
    private void handleSubmitResult(final String responseString) {
        hideLoading();
        try {
            JSONObject rs = new JSONObject(responseString);
            if ("success".equalsIgnoreCase(rs.optString("status"))) {
                JSONArray result = new JSONArray(rs.optString("result"));
                final String backValue = result.optJSONObject(0).optString("sBackValue");

                new TipsDialog(getActivity()).showAcknowledge("提示", "您已提交成功",
                        new TipsDialog.ResultListener() {
                            @Override
                            public void onResult(boolean confirm) {
                                if (confirm) {
                                    // The count is fixed before any upload starts, so replies can
                                    // only decrement it. For example, with three attachments of
                                    // which one already has a document number, it is set to 2. Two
                                    // uploads go out, and the second reply brings it to 0 and
                                    // triggers the signature upload.
                                    pendingUploads = 0;
                                    for (FileInfo f : attachments) {
                                        if (f.getDocumentNumber() == null) pendingUploads++;
                                    }
                                    if (pendingUploads > 0) {
                                        for (int i = 0; i < attachments.size(); i++) {
                                            FileInfo file = attachments.get(i);
                                            if (file.getDocumentNumber() == null) {
                                                uploadAttachment(file, backValue);
                                            }
                                        }
                                    } else {
                                        uploadSignature();
                                    }
                                }
                            }
                        });
            } else {
                showToast(rs.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply content is not inspected. Reaching this handler closes the current activity, and
     * type "1" also closes the activity held in DeclareAutoMaintenanceBasqXzActivity.instance.
     */
    private void handleSaveResult(String responseString) {
        hideLoading();
        getActivity().finish();
        if(type.equals("1")){
           DeclareAutoMaintenanceBasqXzActivity.instance.finish();
        }
    }

    /**
     * Each attachment reply counts down regardless of its content. When the count reaches zero or
     * below, the signature upload starts once.
     */
    private void handleUploadResult(String responseString) {
        hideLoading();
        pendingUploads--;
        if (pendingUploads <= 0) {
            uploadSignature();
        }
    }

    /**
     * Uploads one file as a multipart part named after the file. The part goes with a JSON "jo"
     * that links it to recordId under XkWh and records its document type and table. If the file
     * body cannot be created, the request is still sent without that part.
     */
    private void uploadAttachment(FileInfo file, String recordId) {
        requestStage = 2;
        Map<String, FilePart> fileMap = new HashMap<String, FilePart>();
        Map<String, String> params = new HashMap<String, String>();
        JSONObject jo = new JSONObject();
        try {
            jo.put("XkWh", recordId);
            jo.put("WjBh", userInfo.getAccount());
            jo.put("WjLb", file.getDocumentType());
            jo.put("TableName", "RFClWxJyBa");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<File> files = new ArrayList<>();
        String url = ApiUrls.fileUploadUrl(getActivity());
        String path = file.getFilePath();
        File f = new File(path);
        files.add(f);
        try {
            FilePart fp = new FilePart(FileRequestBody.create(f), path, "*/*");
            fileMap.put(f.getName(), fp);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        params.put("jo", jo.toString());
        params.put("user", userInfo.getAccount());
        showLoading();
        uploadFiles(1, url, params, fileMap);

    }

    /**
     * Rebuilds the attachment list from the record's G and S file lists. G files come first, and
     * the LinkedHashSet drops entries FileInfo's equality treats as duplicates. The list is
     * cleared and refilled in place, so the field always refers to the same list object.
     */
    private void loadAttachments() {
        currentUser = RecordRegisterManager.getInstance().getRecord(getActivity());
        Set<FileInfo> set = new LinkedHashSet<>(currentUser.getGFileList());
        set.addAll(currentUser.getSFileList());
        List<FileInfo> list = new ArrayList<>(set);
        attachments.clear();
        attachments.addAll(list);
    }

    @OnClick({R.id.save, R.id.iv_sign})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sign:
                Intent pic = new Intent(getActivity(), SignActivity.class);
                getActivity().startActivityForResult(pic, 188);
                break;
            // Save needs a signature image and valid fields. It then refreshes the attachments so
            // any recent changes to the record's file lists are included before submitting.
            case R.id.save:
                if (imageFzr.getDrawable() == null) {
                    showToast("申请人签名不能为空！");
                    return;
                }
                if (!validateInput()) return;
                loadAttachments();
                submitDeclaration();
                break;
        }
    }

    /**
     * Routes each reply by the stage of the most recently started request. Stage 2 is set once per
     * upload, so every attachment reply reaches handleUploadResult. Unknown stages, including the
     * initial -1, are ignored.
     */
    @Override
    protected void onResponse(Object response) {
        switch (requestStage) {
            case 1://提交申请
                handleSubmitResult(response.toString());
                break;
            case 2://上传附件
                handleUploadResult(response.toString());
                break;
            case 3://上传签名
                handleSaveResult(response.toString());
                break;

        }
    }

}
