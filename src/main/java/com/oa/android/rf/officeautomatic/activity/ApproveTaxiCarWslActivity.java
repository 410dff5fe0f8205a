/*
 * Shows one pending acceptance approval and lets the user submit a decision for it. The "type"
 * extra chooses one of three modes: wyc for a ride-hailing vehicle, jsy for a driver, or entity
 * for an individual licence. Each mode shows its own detail panel and fills it from the server.
 * Reading the details yields a document code, which drives a second request for attachments. Every
 * request goes through the inherited getStringRequest, and the reply comes back to
 * onResultReceived. The requestStep field, set just before each request, tells that method which
 * parser gets the reply, so only one request should be in flight at a time.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.AttachmentAdapter;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.bean.FileInfo;
import app.bean.InspectionRecord;
import app.office.ApiUrls;
import app.office.BitmapUtil;
import app.office.DocumentOpener;
import app.office.FileOpener;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveTaxiCarWslActivity extends BaseActivity implements DocumentOpener.DocumentCallback {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.cjh)
    TextView cjh;
    @BindView(R.id.czmc)
    TextView czmc;
    @BindView(R.id.zjhm)
    TextView zjhm;
    @BindView(R.id.zgzh)
    TextView zgzh;
    @BindView(R.id.czdh)
    TextView czdh;
    @BindView(R.id.hjdz)
    TextView hjdz;
    @BindView(R.id.xzdz)
    TextView xzdz;
    @BindView(R.id.ssdw)
    TextView ssdw;
    @BindView(R.id.cph)
    TextView cph;
    @BindView(R.id.cpxh)
    TextView cpxh;
    @BindView(R.id.hzrs)
    TextView hzrs;
    @BindView(R.id.clys)
    TextView clys;
    @BindView(R.id.fdjh)
    TextView fdjh;
    @BindView(R.id.djrq)
    TextView djrq;
    @BindView(R.id.selectslyj)
    RadioGroup selectslyj;
    @BindView(R.id.slyj)
    TextView slyj;
    @BindView(R.id.agree)
    RadioButton agree;
    @BindView(R.id.unagree)
    RadioButton unagree;

    @BindView(R.id.file_list_view)
    ListView fileListView;

    @BindView(R.id.cb_czxx)
    CheckBox cbCzxx;
    @BindView(R.id.ll_czxx)
    LinearLayout llCzxx;
    @BindView(R.id.cb_clxx)
    CheckBox cbClxx;
    @BindView(R.id.ll_clxx)
    LinearLayout llClxx;

    @BindView(R.id.entity_frmc)
    TextView entity_frmc;
    @BindView(R.id.entity_sfzh)
    TextView entity_sfzh;
    @BindView(R.id.entity_lxdh)
    TextView entity_lxdh;
    @BindView(R.id.entity_jydz)
    TextView entity_jydz;
    @BindView(R.id.entity_yhmc)
    TextView entity_yhmc;
    @BindView(R.id.entity_xkzh)
    TextView entity_xkzh;
    @BindView(R.id.entity_jyqh)
    TextView entity_jyqh;
    @BindView(R.id.entity_cph)
    TextView entity_cph;
    @BindView(R.id.entity_zczj)
    TextView entity_zczj;
    @BindView(R.id.entity_ldzj)
    TextView entity_ldzj;
    @BindView(R.id.entity_zcdz)
    TextView entity_zcdz;
    @BindView(R.id.entity_jjxz)
    TextView entity_jjxz;
    @BindView(R.id.entity_cb_frxx)
    CheckBox entity_cbfrxx;
    @BindView(R.id.entity_frxx)
    LinearLayout entity_frxx;
    @BindView(R.id.entity_cb_jyxkxx)
    CheckBox entity_cbjyxkxx;
    @BindView(R.id.entity_jyxkxx)
    LinearLayout entity_jyxkxx;

    @BindView(R.id.jsy_cb_sjxx)
    CheckBox jsy_cbSjxx;

    @BindView(R.id.jsy_ll_sjxx)
    LinearLayout jsy_llSjxx;

    @BindView(R.id.jsy_image)
    ImageView jsy_image;
    @BindView(R.id.jsy_xm)
    TextView jsy_xm;
    @BindView(R.id.jsy_xb)
    TextView jsy_xb;
    @BindView(R.id.jsy_zzmm)
    TextView jsy_zzmm;
    @BindView(R.id.jsy_whcd)
    TextView jsy_whcd;
    @BindView(R.id.jsy_sfzh)
    TextView jsy_sfzh;
    @BindView(R.id.jsy_jszh)
    TextView jsy_jszh;
    @BindView(R.id.jsy_lxdh)
    TextView jsy_lxdh;
    @BindView(R.id.jsy_jzrq)
    TextView jsy_jzrq;
    @BindView(R.id.jsy_xybh)
    TextView jsy_xybh;
    @BindView(R.id.jsy_gqzw)
    TextView jsy_gqzw;
    @BindView(R.id.jsy_cylb)
    TextView jsy_cylb;
    @BindView(R.id.jsy_xzdz)
    TextView jsy_xzdz;

    @BindView(R.id.wyc_line)
    LinearLayout wycLine;
    @BindView(R.id.jsy_line)
    LinearLayout jsyLine;
    @BindView(R.id.entity_line)
    LinearLayout entityLine;

    @BindView(R.id.title_name)
    TextView titleName;

    /**
     * Attachments from the latest successful reply. The list adapter and the item click handler
     * both read this list, so a click position indexes the rows currently shown.
     */
    private List<FileInfo> attachments = new ArrayList<FileInfo>();

    /**
     * Plate number from the "Cph" intent extra. It is used in wyc and entity modes, both as the
     * detail filter and as the submitted key.
     */
    private String plateNo;
    /**
     * Value of the "PxZh" intent extra, used only in jsy mode. It is the detail filter, the
     * attachment WjBh and the submitted key.
     */
    private String driverCertNo;
    /**
     * Attachment WjBh code for wyc and entity modes. It is read back from a detail view after the
     * details are shown, so loadAttachments must run after that.
     */
    private String fileCode;

    /**
     * Mode from the "type" extra: "wyc", "jsy" or "entity". Any other value leaves every panel at
     * its layout default and sends no request.
     */
    private String pageType;
    /**
     * Result label sent as SpJg. It is set by the agress/unagress clicks, or by the radio group
     * listener in jsy mode. It stays null until one of these runs.
     */
    private String approvalResult;

    /**
     * Tells onResultReceived which reply is expected. 1 is taxi details, 2 is driver details, 3 is
     * entity details, 4 is attachments and 5 is submit. The starting value -1 matches no branch,
     * so a reply that arrives then is ignored.
     */
    private int requestStep = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id in it.
        setContentView(R.layout.activity_taxi_wsl_detail);
        ButterKnife.bind(this);
        // activityContext and userInfo are inherited fields. userInfo supplies the account for the
        // driver query URL and the user name sent as Lrr when submitting.
        activityContext = this;
        userInfo = SessionManager.getInstance().getUserInfo(this);
    }

    /**
     * One handler for back, the panel checkboxes, the two opinion buttons and submit. Each
     * checkbox case shows its panel while checked and removes it from layout (GONE) while
     * unchecked.
     */
    @OnClick(value = {R.id.back, R.id.cb_czxx, R.id.cb_clxx, R.id.commit_button, R.id.agress, R.id.unagress, R.id.entity_cb_frxx,
            R.id.entity_cb_jyxkxx, R.id.jsy_cb_sjxx})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.cb_czxx:
                if (cbCzxx.isChecked())
                    llCzxx.setVisibility(View.VISIBLE);
                else
                    llCzxx.setVisibility(View.GONE);
                break;
            case R.id.cb_clxx:
                if (cbClxx.isChecked())
                    llClxx.setVisibility(View.VISIBLE);
                else
                    llClxx.setVisibility(View.GONE);

                break;

            case R.id.entity_cb_frxx:
                if (entity_cbfrxx.isChecked())
                    entity_frxx.setVisibility(View.VISIBLE);
                else
                    entity_frxx.setVisibility(View.GONE);
                break;
            case R.id.entity_cb_jyxkxx:
                if (entity_cbjyxkxx.isChecked())
                    entity_jyxkxx.setVisibility(View.VISIBLE);
                else
                    entity_jyxkxx.setVisibility(View.GONE);
                break;
            case R.id.jsy_cb_sjxx:
                if (jsy_cbSjxx.isChecked())
                    jsy_llSjxx.setVisibility(View.VISIBLE);
                else
                    jsy_llSjxx.setVisibility(View.GONE);
                break;
            case R.id.commit_button:
                // Submitting only happens after the user confirms in the dialog. A negative answer
                // leaves everything as it was.
                new TipsDialog(this).showTip("确定要提交审批吗？",
                        new TipsDialog.ResultListener() {
                            @Override
                            public void onResult(boolean result) {
                                if (result) {
                                    submitApproval();
                                }
                            }
                        });
                break;

            // Picking this option fills slyj with the acceptance wording and sets approvalResult.
            // submitApproval sends that text as SpNr, so the shown text and the result label stay
            // paired.
            case R.id.agress:
                slyj.setText("经审核，申请提交的材料符合要求，予以受理。");
                approvalResult = "同意受理";
                break;

            // The rejection counterpart of the case above. It replaces both the opinion text and
            // the result label.
            case R.id.unagress:
                slyj.setText("经审核，申请提交的材料不符合要求，不予受理。");
                approvalResult = "驳回";
                break;

        }
    }


    @Override
    public void onInitViews() {
        pageType = this.getIntent().getStringExtra("type");
        if (pageType.equals("wyc")) {
            titleName.setText("网约车受理审批");
            plateNo = this.getIntent().getStringExtra("Cph");
            wycLine.setVisibility(View.VISIBLE);
            jsyLine.setVisibility(View.GONE);
            entityLine.setVisibility(View.GONE);
            fileListView.setFocusable(false);

            loadTaxiInfo();
        } else if (pageType.equals("jsy")) {
            titleName.setText("驾驶员受理审批");
            driverCertNo = this.getIntent().getStringExtra("PxZh");
            wycLine.setVisibility(View.GONE);
            jsyLine.setVisibility(View.VISIBLE);
            entityLine.setVisibility(View.GONE);
            fileListView.setFocusable(false);

            loadDriverInfo();

            //审批意见radiogroup
            selectslyj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    readApprovalOpinion();
                }
            });
        } else if (pageType.equals("entity")) {
            titleName.setText("个体许可受理审批");
            plateNo = this.getIntent().getStringExtra("Cph");
            wycLine.setVisibility(View.GONE);
            jsyLine.setVisibility(View.GONE);
            entityLine.setVisibility(View.VISIBLE);
            fileListView.setFocusable(false);
            loadEntityInfo();
        }
    }


    //读取审批操作选项
    private void readApprovalOpinion() {
        // Assumes some button is checked. The lookup uses the checked id, which this listener only
        // receives after a change.
        RadioButton rbsp = (RadioButton) findViewById(selectslyj.getCheckedRadioButtonId());
        if (rbsp.getText().toString().equalsIgnoreCase("同意")) {
            approvalResult = "同意受理";
        } else if (rbsp.getText().toString().equalsIgnoreCase("驳回")) {
            approvalResult = "驳回";
        }
    }


    /**
     * Requests entity details filtered by plate number from the RFQyDl_Gt view. The reply reaches
     * showEntityInfo through requestStep 3.
     */
    private void loadEntityInfo() {
        requestStep = 3;

        String url = ApiUrls.cpxQueryUrl(ApproveTaxiCarWslActivity.this);

        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jobj = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("Cph", plateNo);
            // The filter is nested as a JSON string, not an object. With plate "A1", jo becomes
            // {"filter":"{\"Cph\":\"A1\"}","fields":"*","view":"RFQyDl_Gt"}.
            jobj.put("filter", filter.toString());
            jobj.put("fields", "*");
            jobj.put("view", "RFQyDl_Gt");

            params.put("jo", jobj.toString());

            showLoadingDialog();
            // The loading dialog opens before the request. Each reply handler later closes it
            // through dismissLoadingDialog.
            getStringRequest(1, url, params);
        } catch (Exception e) {

        }
    }

    // 加载附件信息
    private void loadAttachments() {
        requestStep = 4;

        String url = ApiUrls.cpxQueryUrl(ApproveTaxiCarWslActivity.this);

        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jobj = new JSONObject();
            JSONObject filter = new JSONObject();
            // wyc and entity pass fileCode, which is only set after their detail reply. jsy passes
            // driverCertNo straight from the intent.
            if (pageType.equals("wyc")) {
                filter.put("TblName", "RFWyClxx");
                filter.put("WjBh", fileCode);
            } else if (pageType.equals("jsy")) {
                filter.put("TblName", "RFPxXy");
                filter.put("WjBh", driverCertNo);
            } else if (pageType.equals("entity")) {
                filter.put("TblName", "RFQYDL_GT");
                filter.put("WjBh", fileCode);
            }
            jobj.put("filter", filter.toString());

            jobj.put("fields", "*");
            jobj.put("view", "RFGw_Fj");

            params.put("jo", jobj.toString());

            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {

        }
    }

    /**
     * Driver details come from a different endpoint than the other modes. The URL is the query
     * base, then the user's account, then /getRemoteData.do. The view, filter and fields are plain
     * form parameters rather than one "jo" JSON value.
     */
    private void loadDriverInfo() {
        requestStep = 2;

        String url = ApiUrls.buildUrl(context, "query/")
                + userInfo.getAccount() + "/getRemoteData.do";
        try {
            // The filter is an expression string with the value in single quotes. For PxZh "B7" it
            // reads PxZh ='B7'.
            String filter = "PxZh ='" + driverCertNo + "'";

            Map<String, String> params = new HashMap<String, String>();
            params.put("view", "RFV_PxXy_XzXk");
            params.put("filter", filter);
            params.put("fields", "*");

            showLoadingDialog();
            getStringRequest(1, url, params);

        } catch (Exception e) {

        }
    }

    /**
     * Same request shape as loadEntityInfo, but against the RFWyClxx view. The reply reaches
     * showTaxiInfo through requestStep 1.
     */
    private void loadTaxiInfo() {
        requestStep = 1;

        String url = ApiUrls.cpxQueryUrl(ApproveTaxiCarWslActivity.this);

        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jobj = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("Cph", plateNo);
            jobj.put("filter", filter.toString());
            jobj.put("fields", "*");
            jobj.put("view", "RFWyClxx");

            params.put("jo", jobj.toString());

            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {

        }
    }


    /**
     * Closes the loading dialog, then rebuilds the attachment list, but only when status equals
     * "success" ignoring case. For any other status the previous list and adapter stay in place.
     */
    private void parseAttachments(String result) {
        dismissLoadingDialog();
        try {
            JSONObject jsonObj = new JSONObject(result);
            if ("success".equalsIgnoreCase(jsonObj.optString("status"))) {
                JSONArray jsonArray = jsonObj.optJSONArray("data");
                List<FileInfo> apps = new ArrayList<FileInfo>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    FileInfo fi = new FileInfo();
                    // Each JSON row becomes one FileInfo. Missing keys fall back to the
                    // optInt/optString defaults: 0 for Lsh and an empty string for the text
                    // fields.
                    fi.setSerialNumber(jo.optInt("Lsh"));
                    fi.setDocumentNumber(jo.optString("WjBh"));
                    fi.setDocumentType(jo.optString("WjLb"));
                    fi.setFileName(jo.optString("FileName"));
                    fi.setFilePath(jo.optString("FilePath"));
                    fi.setEnteredBy(jo.optString("Lrr"));
                    apps.add(fi);
                }
                // The list is replaced, not changed in place. showFileList then builds a new
                // adapter over it.
                attachments = apps;

                showFileList();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the submit reply. On success it parses the "result" field, which is itself a JSON
     * array string, and reads its first row. It then shows an acknowledgement. On any other status
     * the server's "reason" is shown as an error toast.
     */
    private void handleSubmitResult(String result) {
        dismissLoadingDialog();
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(result);
            if ("success".equalsIgnoreCase(jsonObj.optString("status"))) {
                JSONArray arr = new JSONArray(jsonObj.optString("result"));
                JSONObject jo = arr.getJSONObject(0);
                String sBackValue = jo.optString("sBackValue");
                new TipsDialog(ApproveTaxiCarWslActivity.this)
                        .showAcknowledge("提示", "您已提交成功",
                                new TipsDialog.ResultListener() {
                                    @Override
                                    public void onResult(boolean result) {
                                        // Only a positive acknowledgement closes this screen and
                                        // broadcasts ApproveTaxiCarActivity.refreshAction. A
                                        // negative one keeps the user here.
                                        if (result) {
                                            ApproveTaxiCarWslActivity.this.finish();
                                            Intent intent = new Intent();
                                            intent.setAction(ApproveTaxiCarActivity.refreshAction); // 设置Intent的Action属性
                                            sendBroadcast(intent);
                                        }
                                    }
                                });
            } else {
                showErrorToast(jsonObj.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the entity panel from the first data row when status is "success". Otherwise it shows
     * the reason as a toast. In both cases it then moves on to loading attachments.
     */
    private void showEntityInfo(String result) {
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(result);
            if ("success".equalsIgnoreCase(jsonObj.optString("status"))) {
                JSONArray arr = jsonObj.optJSONArray("data");
                JSONObject jsonObject = arr.getJSONObject(0);
                entity_yhmc.setText(jsonObject.optString("QyMc"));
                entity_xkzh.setText(jsonObject.optString("QyXkZh"));
                entity_jyqh.setText(jsonObject.optString("Jyq_Bh"));
                entity_cph.setText(jsonObject.optString("Cph"));
                entity_zczj.setText(jsonObject.optString("ZcZj"));
                entity_ldzj.setText(jsonObject.optString("LdZj"));
                entity_zcdz.setText(jsonObject.optString("QyZcDz"));
                entity_frmc.setText(jsonObject.optString("FrDb"));
                entity_sfzh.setText(jsonObject.optString("FrSfZh"));
                entity_jjxz.setText(jsonObject.optString("QyJjXz"));
                entity_lxdh.setText(jsonObject.optString("QyLxDh"));
                entity_jydz.setText(jsonObject.optString("QyJyDz"));
            } else {
                showShortToast(jsonObj.optString("reason"));
            }
            // fileCode is the Jyq_Bh value as displayed. It is read from the view after the
            // branch, so after a failed reply it holds whatever that view already showed.
            fileCode = entity_jyqh.getText().toString();
            // loadAttachments sets requestStep to 4 before the next reply arrives. That lets the
            // attachment reply reach parseAttachments instead of this method again.
            loadAttachments();
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the driver panel from the first data row when status is "success". The "pic" field is
     * passed to BitmapUtil.decodeBase64, and the returned bitmap goes into the photo view.
     * Attachments load afterwards whatever the status, keyed by driverCertNo.
     */
    private void showDriverInfo(String result) {
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(result);
            if ("success".equalsIgnoreCase(jsonObj.optString("status"))) {
                JSONArray arr = jsonObj.optJSONArray("data");
                JSONObject jsonObject = arr.getJSONObject(0);
                jsy_xm.setText(jsonObject.optString("SjName"));
                jsy_xb.setText(jsonObject.optString("Sex"));
                jsy_zzmm.setText(jsonObject.optString("ZzMm"));
                jsy_whcd.setText(jsonObject.optString("WhCd"));
                jsy_sfzh.setText(jsonObject.optString("SfZh"));

                jsy_lxdh.setText(jsonObject.optString("LxDh"));
                jsy_jszh.setText(jsonObject.optString("JsZh"));
                jsy_jzrq.setText(jsonObject.optString("JzRq"));
                jsy_xybh.setText(jsonObject.optString("PxZh"));
                jsy_gqzw.setText(jsonObject.optString("GqZy"));
                jsy_cylb.setText(jsonObject.optString("PxLb"));
                jsy_xzdz.setText(jsonObject.optString("SjZz"));
                Bitmap bitmap = BitmapUtil.decodeBase64(jsonObject.optString("pic"));
                jsy_image.setImageBitmap(bitmap);
            } else {
                showShortToast(jsonObj.optString("reason"));
            }
            loadAttachments();
            dismissLoadingDialog();


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the vehicle and owner views from the first data row when status is "success". The
     * InspectionRecord built here is not read again within this method.
     */
    private void showTaxiInfo(String result) {

        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(result);
            if ("success".equalsIgnoreCase(jsonObj.optString("status"))) {
                JSONArray arr = jsonObj.optJSONArray("data");
                JSONObject jsonObject = arr.getJSONObject(0);

                InspectionRecord record = new InspectionRecord();
                record.setName(jsonObject.optString("Lsh"));
                ssdw.setText(jsonObject.optString("QyMc"));
                cph.setText(jsonObject.optString("Cph"));
                cpxh.setText(jsonObject.optString("Cx"));
                hzrs.setText(jsonObject.optString("Zw"));
                clys.setText(jsonObject.optString("Ys"));
                fdjh.setText(jsonObject.optString("FdJh"));
                cjh.setText(jsonObject.optString("Cjh"));
                djrq.setText(jsonObject.optString("ClDjRq"));
                czmc.setText(jsonObject.optString("CzName"));
                zjhm.setText(jsonObject.optString("CzSfZh"));
                zgzh.setText(jsonObject.optString("CzZgZh"));
                czdh.setText(jsonObject.optString("CzDh"));
                hjdz.setText(jsonObject.optString("CzHj"));
                xzdz.setText(jsonObject.optString("CzAddr"));
            } else {
                showShortToast(jsonObj.optString("reason"));
            }

            // The attachment code for wyc mode is the Cjh value shown in the cjh view.
            fileCode = cjh.getText().toString();

            loadAttachments();
            dismissLoadingDialog();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Binds a new adapter over attachments and calls the inherited height helper after setAdapter,
     * so it works on the new adapter. It then sets a click handler that opens the tapped row's
     * FilePath with FileOpener.
     */
    private void showFileList() {
        final AttachmentAdapter adapter = new AttachmentAdapter(this, attachments);
        fileListView.setAdapter(adapter);
        setListViewHeightBasedOnChildren(fileListView);
        adapter.notifyDataSetChanged();
        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                FileInfo fi = attachments.get(position);
                String url = fi.getFilePath();
                FileOpener.openFile(activityContext, url);
            }
        });
    }

    //提交数据进行审批
    private void submitApproval() {
        requestStep = 5;
        if (!agree.isChecked() && !unagree.isChecked()) {
            showShortToast("请选择审批意见");
            return;
        }
        JSONObject jsonObj = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            if (pageType.equals("wyc")) {

                params.put("Cph", plateNo);
                params.put("SpJg", approvalResult);
                params.put("SpNr", slyj.getText());
                params.put("Lrr", userInfo.getUserName());
                params.put("sBackValue", "");
                params.put("sRet", "");
                jsonObj.put("name", "up_WyCl_XkSlSp");
            } else if (pageType.equals("jsy")) {
                params.put("PxZh", driverCertNo);
                params.put("SpJg", approvalResult);
                params.put("SpNr", slyj.getText());
                params.put("Lrr", userInfo.getUserName());
                params.put("sBackValue", "");
                params.put("sRet", "");
                jsonObj.put("name", "up_Drv_XkSlSp");
            } else if (pageType.equals("entity")) {
                params.put("Cph", plateNo);
                params.put("SpJg", approvalResult);
                params.put("SpNr", slyj.getText());
                params.put("Lrr", userInfo.getUserName());
                params.put("sBackValue", "");
                params.put("sRet", "");
                jsonObj.put("name", "up_JyXkGt_XkSlSp");
            }
            // params goes in as a nested JSON object. The whole object is then sent as the single
            // "jo" form value to the submit URL.
            jsonObj.put("params", params);

            String url = ApiUrls.submitUrl(ApproveTaxiCarWslActivity.this);
            Map<String, String> vParams = new HashMap<String, String>();
            vParams.put("jo", jsonObj.toString());
            getStringRequest(1, url, vParams);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    protected void onResultReceived(Object obj) {
        if (requestStep == 1) {
            showTaxiInfo(obj.toString());
        } else if (requestStep == 2) {
            showDriverInfo(obj.toString());
        } else if (requestStep == 3) {
            showEntityInfo(obj.toString());
        } else if (requestStep == 4) {
            parseAttachments(obj.toString());
        } else if (requestStep == 5) {
            handleSubmitResult(obj.toString());
        }
    }

    @Override
    protected void onError2(String error) {

    }

    @Override
    protected void onBundleReceived(Bundle data) {

    }

    /**
     * Required by DocumentOpener.DocumentCallback. This activity does nothing when a document is
     * saved or closed.
     */
    @Override
    public void onDocumentSaved(String file) {

    }

    @Override
    public void onDocumentClosed() {

    }
}
