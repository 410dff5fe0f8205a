/*
 * Shows one pending completion approval for one of three record kinds, picked by the intent's
 * "type" extra ("wyc", "jsy" or "entity"), and sends the approver's decision to a server
 * procedure. onInitViews shows the matching section and starts that kind's detail query. Every
 * request goes through getStringRequest, and its reply comes back to onResultReceived, which picks
 * a handler by the requestType field set just before the request. Each detail handler fills the
 * views and then chains into queryAttachments, whose reply fills the attachment list. The commit
 * button asks for confirmation, runs submitApproval, and on success finishes and broadcasts a
 * refresh.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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

/**
 * The DocumentOpener callbacks are implemented with empty bodies below, so opening an attachment
 * through FileOpener never reports back into this screen.
 */
public class ApproveTaxiCarWbjActivity extends BaseActivity implements DocumentOpener.DocumentCallback {
    @BindView(R.id.selectbjyj)
    RadioGroup selectbjyj;
    @BindView(R.id.bjyj)
    TextView bjyj;
    @BindView(R.id.agress)
    RadioButton agree;
    @BindView(R.id.unagress)
    RadioButton unagree;
    @BindView(R.id.entity_cb_jyxkxx)
    CheckBox entity_cbjyxkxx;
    @BindView(R.id.entity_jyxkxx)
    LinearLayout entity_jyxkxx;
    @BindView(R.id.entity_cb_frxx)
    CheckBox entity_cbfrxx;
    @BindView(R.id.entity_frxx)
    LinearLayout entity_frxx;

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
    @BindView(R.id.entity_frmc)
    TextView entity_frmc;
    @BindView(R.id.entity_sfzh)
    TextView entity_sfzh;
    @BindView(R.id.entity_jjxz)
    TextView entity_jjxz;
    @BindView(R.id.entity_lxdh)
    TextView entity_lxdh;
    @BindView(R.id.entity_jydz)
    TextView entity_jydz;

    private int initialFlag = 1;

    /**
     * Read from the intent in onInitViews; "wyc", "jsy" and "entity" each select a section, a
     * detail query, an attachment table and a submit procedure.
     */
    private String approveType;
    /**
     * Comes from the "Cph" extra for "wyc" and "entity". It filters their detail queries and is
     * sent as Cph on submit.
     */
    private String plateNo;
    /**
     * Comes from the "PxZh" extra for "jsy" only. It is used in the training filter, as the
     * attachment WjBh, and as PxZh on submit.
     */
    private String trainingNo;
    /**
     * Filled by the detail handlers from the displayed text: the cjh view for "wyc" and
     * entity_jyqh for "entity". queryAttachments reads it as WjBh, so it must be set before that
     * call. The "jsy" path never sets it.
     */
    private String fileNo;
    /**
     * Holds null until agree or unagree is clicked (or, for "jsy", the radio group changes).
     * submitApproval sends it as SpJg.
     */
    private String approveResult;


    /**
     * Replaced whole by handleFileList. The item click listener indexes it by position, so it must
     * be the same list the adapter was built from.
     */
    private List<FileInfo> fileItems = new ArrayList<>();

    @BindView(R.id.fileListView)
    ListView fileListView;


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.wyc_line)
    LinearLayout wycLine;
    @BindView(R.id.jsy_line)
    LinearLayout jsyLine;
    @BindView(R.id.entity_line)
    LinearLayout entityLine;

    @BindView(R.id.back)
    LinearLayout back;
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
    @BindView(R.id.cjh)
    TextView cjh;
    @BindView(R.id.djrq)
    TextView djrq;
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


    @BindView(R.id.sl_spr)
    TextView slSpr;
    @BindView(R.id.sl_spyj)
    TextView slSpyj;
    @BindView(R.id.sl_spdate)
    TextView slSpdate;

    @BindView(R.id.cb_spr)
    TextView cbSpr;
    @BindView(R.id.cb_spyj)
    TextView cbSpyj;
    @BindView(R.id.cb_spdate)
    TextView cbSpdate;


    @BindView(R.id.ll_clxx)
    LinearLayout llClxx;
    @BindView(R.id.cb_clxx)
    CheckBox cbClxx;
    @BindView(R.id.ll_czxx)
    LinearLayout llCzxx;
    @BindView(R.id.cb_czxx)
    CheckBox cbCzxx;


    @BindView(R.id.jsy_xm)
    TextView jsy_xm;
    @BindView(R.id.jsy_xb)
    TextView jsy_xb;
    @BindView(R.id.jsy_llSjxx)
    LinearLayout jsy_llSjxx;
    @BindView(R.id.jsy_cb_sjxx)
    CheckBox jsy_cbSjxx;
    @BindView(R.id.jsy_zzmm)
    TextView jsy_zzmm;
    @BindView(R.id.jsy_whcd)
    TextView jsy_whcd;
    @BindView(R.id.jsy_sfzh)
    TextView jsy_sfzh;
    @BindView(R.id.jsy_lxdh)
    TextView jsy_lxdh;
    @BindView(R.id.jsy_jszh)
    TextView jsy_jszh;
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
    @BindView(R.id.jsy_image)
    ImageView jsy_image;


    /**
     * Routing tag for the next reply: 1 car detail, 2 driver detail, 3 entity detail, 4
     * attachments, 5 submit, and -1 before any request. Replies carry no tag of their own, so each
     * request method sets it before calling getStringRequest. A newer request overwrites it.
     */
    private int requestType = -1;


    /**
     * One handler serves every bound click. Section checkboxes show or hide their panel, agree and
     * unagree set both the opinion text and the result code, and commit asks for confirmation
     * before submitting.
     */
    @OnClick({R.id.back, R.id.cb_clxx, R.id.cb_czxx, R.id.jsy_cb_sjxx, R.id.commit_button, R.id.entity_cb_frxx, R.id.entity_cb_jyxkxx, R.id.agress, R.id.unagress})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cb_clxx:
                // isChecked already reflects the new state when the click arrives, so checked
                // means expand. GONE also removes the panel's space from the layout.
                if (cbClxx.isChecked()) {
                    llClxx.setVisibility(View.VISIBLE);
                } else {
                    llClxx.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_czxx:
                if (cbCzxx.isChecked()) {
                    llCzxx.setVisibility(View.VISIBLE);
                } else {
                    llCzxx.setVisibility(View.GONE);
                }
                break;
            case R.id.jsy_cb_sjxx:
                if (jsy_cbSjxx.isChecked()) {
                    jsy_llSjxx.setVisibility(View.VISIBLE);
                } else {
                    jsy_llSjxx.setVisibility(View.GONE);
                }
                break;
            case R.id.agress: {
                // The text put in bjyj is later sent as SpNr and approveResult as SpJg. Setting
                // both in one click keeps the opinion text and the result code matched.
                bjyj.setText("同意许可。");
                approveResult = "同意许可";
                break;
            }
            case R.id.unagress: {
                // A refusal sends the opinion "经审核，不予许可。" with the result code "驳回".
                bjyj.setText("经审核，不予许可。");
                approveResult = "驳回";
                break;
            }
            case R.id.entity_cb_frxx:
                if (entity_cbfrxx.isChecked()) {
                    entity_frxx.setVisibility(View.VISIBLE);
                } else {
                    entity_frxx.setVisibility(View.GONE);
                }
                break;
            case R.id.entity_cb_jyxkxx:
                if (entity_cbjyxkxx.isChecked()) {
                    entity_jyxkxx.setVisibility(View.VISIBLE);
                } else {
                    entity_jyxkxx.setVisibility(View.GONE);
                }
                break;
            case R.id.commit_button: {
                // submitApproval runs only on confirm. Cancelling leaves every field as it was, so
                // the user can change the choice and try again.
                new TipsDialog(ApproveTaxiCarWbjActivity.this).showTip("确定要提交审批吗？", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean confirm) {
                        if (confirm) {
                            submitApproval();
                        }
                    }
                });
            }
            break;
        }
    }

    /**
     * Nothing is read from a bundle; all inputs come from intent extras in onInitViews.
     */
    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    /**
     * The reply is turned into text and handed to the handler matching requestType; any other
     * value, such as -1, is ignored. For "wyc" the chain runs 1 → handleCarDetail →
     * queryAttachments sets 4 → handleFileList.
     */
    @Override
    protected void onResultReceived(Object result) {
        if (requestType == 1) {
            handleCarDetail(result.toString());
        } else if (requestType == 2) {
            handleDriverDetail(result.toString());
        } else if (requestType == 3) {
            handleEntityDetail(result.toString());
        } else if (requestType == 4) {
            handleFileList(result.toString());
        } else if (requestType == 5) {
            handleSubmitResult(result.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife binds views from the inflated layout, so it must follow setContentView;
        // before binding, every @BindView field is null.
        setContentView(R.layout.activity_taxi_wbj_detail);
        ButterKnife.bind(this);
        // activityContext is used by the attachment click to open files. userInfo supplies the
        // account for the training URL and Lrr on submit.
        activityContext = this;

        userInfo = SessionManager.getInstance().getUserInfo(this);


    }

    /**
     * Maps the checked radio button's label to a result code. A label matching neither string
     * leaves approveResult unchanged. Only the "jsy" path registers this on the radio group.
     */
    private void readApproveChoice() {
        RadioButton rd = (RadioButton) findViewById(selectbjyj.getCheckedRadioButtonId());
        if (rd.getText().toString().equalsIgnoreCase("同意许可")) {
            approveResult = "同意许可";
        } else if (rd.getText().toString().equalsIgnoreCase("驳回")) {
            approveResult = "驳回";
        }


    }

    /**
     * Sends jo as a JSON text wrapping a filter on the plate. For plate "A123" it sends
     * {"filter":"{\"Cph\":\"A123\"}","fields":"*","view":"RFQyDl_Gt"}, and the reply goes to
     * handleEntityDetail through requestType 3.
     */
    private void queryEntityDetail() {
        requestType = 3;

        String url = ApiUrls.cpxQueryUrl(this);
        Map<String, String> map = new HashMap<>();

        try {

            JSONObject wholeRequestBody = new JSONObject();
            JSONObject bodyJsonObject = new JSONObject();

            bodyJsonObject.put("Cph", plateNo);

            // The filter is put as a string, not a nested object, so the server receives JSON text
            // inside the JSON.
            wholeRequestBody.put("filter", bodyJsonObject.toString());
            wholeRequestBody.put("fields", "*");
            wholeRequestBody.put("view", "RFQyDl_Gt");

            map.put("jo", wholeRequestBody.toString());

            // The handler for this reply dismisses the dialog, after it has already started the
            // attachment query.
            showLoadingDialog();
            getStringRequest(1, url, map);

        } catch (Exception e) {

        }
    }

    /**
     * The attachment table and document number depend on the type: "wyc" uses RFWyClxx with
     * fileNo, "jsy" uses RFPxXy with trainingNo, and "entity" uses RFQYDL_GT with fileNo. Any
     * other type sends an empty filter object.
     */
    private void queryAttachments() {
        requestType = 4;

        String url = ApiUrls.cpxQueryUrl(this);
        Map<String, String> map = new HashMap<>();

        try {

            JSONObject wholeRequestBody = new JSONObject();
            JSONObject bodyJsonObject = new JSONObject();

            if (approveType.equals("wyc")) {
                bodyJsonObject.put("TblName", "RFWyClxx");
                bodyJsonObject.put("WjBh", fileNo);
            } else if (approveType.equals("jsy")) {
                bodyJsonObject.put("TblName", "RFPxXy");
                bodyJsonObject.put("WjBh", trainingNo);
            } else if (approveType.equals("entity")) {
                bodyJsonObject.put("TblName", "RFQYDL_GT");
                bodyJsonObject.put("WjBh", fileNo);

            }
            wholeRequestBody.put("filter", bodyJsonObject.toString());
            wholeRequestBody.put("fields", "*");
            wholeRequestBody.put("view", "RFGw_Fj");

            map.put("jo", wholeRequestBody.toString());

            showLoadingDialog();
            getStringRequest(1, url, map);

        } catch (Exception e) {

        }
    }

    /**
     * Unlike the other queries, this one builds its URL from "query/", the account and
     * "/getRemoteData.do". It sends view, filter and fields as separate form fields rather than
     * one jo JSON.
     */
    private void queryTrainingDetail() {
        requestType = 2;

        String url = ApiUrls.buildUrl(context, "query/") + userInfo.getAccount() + "/getRemoteData.do";
        Map<String, String> map = new HashMap<>();

        try {

            // 单引号加倍转义，防止拼接进过滤条件时被注入
            String filters = "PxZh ='" + String.valueOf(trainingNo).replace("'", "''") + "'";
            // With the quote doubling, trainingNo O'B gives the filter PxZh ='O''B'. Because
            // String.valueOf is used, a null trainingNo becomes the text "null" instead of
            // throwing.
            map.put("view", "RFV_PxXy_XzXk");
            map.put("filter", filters + "YOUR_DOC_STORAGE_KEY");
            map.put("fields", "*");


            showLoadingDialog();
            getStringRequest(1, url, map);

        } catch (Exception e) {

        }
    }

    /**
     * Same request shape as queryEntityDetail but with the view RFV_Wyc_XzXk. The reply goes to
     * handleCarDetail through requestType 1.
     */
    private void queryWycDetail() {
        requestType = 1;

        String url = ApiUrls.cpxQueryUrl(this);
        Map<String, String> map = new HashMap<>();

        try {

            JSONObject wholeRequestBody = new JSONObject();
            JSONObject bodyJsonObject = new JSONObject();

            bodyJsonObject.put("Cph", plateNo);

            wholeRequestBody.put("filter", bodyJsonObject.toString());
            wholeRequestBody.put("fields", "*");
            wholeRequestBody.put("view", "RFV_Wyc_XzXk");

            map.put("jo", wholeRequestBody.toString());

            showLoadingDialog();
            getStringRequest(1, url, map);

        } catch (Exception e) {

        }
    }

    /**
     * Rows are read only when status is "success". Missing keys give "" through optString and 0
     * through optInt. On any other status the dialog is dismissed and the list is left as it was.
     */
    private void handleFileList(String response) {
        dismissLoadingDialog();
        try {
            JSONObject responseJsonObject = new JSONObject(response);
            if ("success".equalsIgnoreCase(responseJsonObject.optString("status"))) {
                JSONArray dataArray = responseJsonObject.optJSONArray("data");

                List<FileInfo> fileList = new ArrayList<>();
                for (int i = 0, len = dataArray.length(); i < len; i++) {
                    JSONObject itemObject = dataArray.getJSONObject(i);

                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setSerialNumber(itemObject.optInt("Lsh"));
                    fileInfo.setDocumentNumber(itemObject.optString("WjBh"));
                    fileInfo.setDocumentType(itemObject.optString("WjLb"));
                    fileInfo.setFileName(itemObject.optString("FileName"));
                    fileInfo.setFilePath(itemObject.optString("FilePath"));
                    fileInfo.setEnteredBy(itemObject.optString("Lrr"));

                    fileList.add(fileInfo);
                }

                // The list is swapped in before showFileList, so the new adapter and the click
                // listener both see the same rows.
                this.fileItems = fileList;
                showFileList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * The "result" field is itself a JSON array in text form, so it is parsed a second time and
     * its first element's sBackValue is read. Once the user acknowledges, the screen closes and a
     * refresh broadcast goes out.
     */
    private void handleSubmitResult(String response) {
        dismissLoadingDialog();
        try {
            JSONObject responseJsonObject = new JSONObject(response);
            if ("success".equalsIgnoreCase(responseJsonObject.optString("status"))) {
                String outerResult = responseJsonObject.optString("result");

                JSONArray resultArray = new JSONArray(outerResult);
                JSONObject resultJsonObject = resultArray.getJSONObject(0);
                String innerResult = resultJsonObject.optString("sBackValue");

                new TipsDialog(ApproveTaxiCarWbjActivity.this).showAcknowledge("提示", "您已提交成功", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean confirm) {
                        if (confirm) {
                            ApproveTaxiCarWbjActivity.this.finish();


                            // finish only schedules closing, so this context can still send the
                            // broadcast. The action named by ApproveTaxiCarActivity.refreshAction
                            // lets listeners reload after the approval.
                            Intent intent = new Intent();
                            intent.setAction(ApproveTaxiCarActivity.refreshAction);
                            sendBroadcast(intent);

                        }
                    }
                });

            } else {
                // A failed submit shows the server's reason and keeps the screen open, so the user
                // can submit again.
                showErrorToast(responseJsonObject.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Fills the entity and approval views from the first row of data. The attachment query runs
     * whatever the status, using whatever entity_jyqh then shows as fileNo.
     */
    private void handleEntityDetail(String response) {


        try {
            JSONObject responseJsonObject = new JSONObject(response);
            if ("success".equalsIgnoreCase(responseJsonObject.optString("status"))) {
                JSONArray detailArray = responseJsonObject.optJSONArray("data");


                JSONObject detailJsonObject = detailArray.getJSONObject(0);


                entity_yhmc.setText(detailJsonObject.optString("QyMc"));
                entity_xkzh.setText(detailJsonObject.optString("QyXkZh"));
                entity_jyqh.setText(detailJsonObject.optString("Jyq_Bh"));
                entity_cph.setText(detailJsonObject.optString("Cph"));
                entity_zczj.setText(detailJsonObject.optString("ZcZj"));
                entity_ldzj.setText(detailJsonObject.optString("LdZj"));
                entity_zcdz.setText(detailJsonObject.optString("QyZcDz"));
                entity_frmc.setText(detailJsonObject.optString("FrDb"));
                entity_sfzh.setText(detailJsonObject.optString("FrSfZh"));
                entity_jjxz.setText(detailJsonObject.optString("QyJjXz"));
                entity_lxdh.setText(detailJsonObject.optString("QyLxDh"));
                entity_jydz.setText(detailJsonObject.optString("QyJyDz"));

                // The acceptance (sl) and review (cb) approval fields use keys ending in D here,
                // as the driver handler does.
                slSpr.setText(detailJsonObject.optString("SlSprD"));
                slSpdate.setText(detailJsonObject.optString("SlSpRqD"));
                slSpyj.setText(detailJsonObject.optString("SlSpNrD"));

                slSpr.setText(detailJsonObject.optString("SlSprD"));
                slSpdate.setText(detailJsonObject.optString("SlSpRqD"));
                slSpyj.setText(detailJsonObject.optString("SlSpNrD"));

                cbSpr.setText(detailJsonObject.optString("CbSprD"));
                cbSpdate.setText(detailJsonObject.optString("CbSpRqD"));
                cbSpyj.setText(detailJsonObject.optString("CbSpNrD"));

            } else {
                showShortToast(responseJsonObject.optString("reason"));
            }
            // The displayed Jyq_Bh value becomes the attachment document number. Reading it from
            // the view ties the attachments to the record on screen.
            fileNo = entity_jyqh.getText().toString();
            queryAttachments();
            dismissLoadingDialog();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the driver and approval views from the first row and decodes the photo. fileNo is not
     * set here, because for "jsy" queryAttachments uses trainingNo.
     */
    private void handleDriverDetail(String response) {


        try {
            JSONObject responseJsonObject = new JSONObject(response);
            if ("success".equalsIgnoreCase(responseJsonObject.optString("status"))) {
                JSONArray detailArray = responseJsonObject.optJSONArray("data");


                JSONObject detailJsonObject = detailArray.getJSONObject(0);

                jsy_xm.setText(detailJsonObject.optString("SjName"));
                jsy_xb.setText(detailJsonObject.optString("Sex"));
                jsy_zzmm.setText(detailJsonObject.optString("ZzMm"));
                jsy_whcd.setText(detailJsonObject.optString("WhCd"));
                jsy_sfzh.setText(detailJsonObject.optString("SfZh"));
                jsy_lxdh.setText(detailJsonObject.optString("LxDh"));
                jsy_jszh.setText(detailJsonObject.optString("JsZh"));
                jsy_jzrq.setText(detailJsonObject.optString("JzRq"));
                jsy_xybh.setText(detailJsonObject.optString("PxZh"));
                jsy_gqzw.setText(detailJsonObject.optString("GqZy"));
                jsy_cylb.setText(detailJsonObject.optString("PxLb"));
                jsy_xzdz.setText(detailJsonObject.optString("SjZz"));

                // The photo is decoded only when pic is non-empty; otherwise the image view keeps
                // its layout content.
                if (!detailJsonObject.optString("pic").equals("")) {
                    Bitmap bitmap = BitmapUtil.decodeBase64(detailJsonObject.optString("pic"));

                    jsy_image.setImageBitmap(bitmap);
                }


                slSpr.setText(detailJsonObject.optString("SlSprD"));
                slSpdate.setText(detailJsonObject.optString("SlSpRqD"));
                slSpyj.setText(detailJsonObject.optString("SlSpNrD"));

                cbSpr.setText(detailJsonObject.optString("CbSprD"));
                cbSpdate.setText(detailJsonObject.optString("CbSpRqD"));
                cbSpyj.setText(detailJsonObject.optString("CbSpNrD"));


            } else {
                showShortToast(responseJsonObject.optString("reason"));
            }
            queryAttachments();
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the vehicle and owner views from the first row. fileNo is then taken from the Cjh
     * value shown in cjh, even when the status was not "success".
     */
    private void handleCarDetail(String response) {

        try {
            JSONObject responseJsonObject = new JSONObject(response);
            if ("success".equalsIgnoreCase(responseJsonObject.optString("status"))) {
                JSONArray detailArray = responseJsonObject.optJSONArray("data");


                JSONObject detailJsonObject = detailArray.getJSONObject(0);

                InspectionRecord inspectionRecord = new InspectionRecord();
                inspectionRecord.setName(detailJsonObject.optString("Lsh"));
                ssdw.setText(detailJsonObject.optString("QyMc"));
                cph.setText(detailJsonObject.optString("Cph"));
                cpxh.setText(detailJsonObject.optString("Cx"));
                hzrs.setText(detailJsonObject.optString("Zw"));
                clys.setText(detailJsonObject.optString("Ys"));
                fdjh.setText(detailJsonObject.optString("FdJh"));
                cjh.setText(detailJsonObject.optString("Cjh"));
                djrq.setText(detailJsonObject.optString("ClDjRq"));
                czmc.setText(detailJsonObject.optString("CzName"));
                zjhm.setText(detailJsonObject.optString("CzSfZh"));
                zgzh.setText(detailJsonObject.optString("CzZgZh"));
                czdh.setText(detailJsonObject.optString("CzDh"));
                hjdz.setText(detailJsonObject.optString("CzHj"));
                xzdz.setText(detailJsonObject.optString("CzAddr"));

                // Approval history keys here have no trailing D, unlike those read by the driver
                // and entity handlers.
                slSpr.setText(detailJsonObject.optString("SlSpr"));
                slSpdate.setText(detailJsonObject.optString("SlSpRq"));
                slSpyj.setText(detailJsonObject.optString("SlSpNr"));

                cbSpr.setText(detailJsonObject.optString("CbSpr"));
                cbSpdate.setText(detailJsonObject.optString("CbSpRq"));
                cbSpyj.setText(detailJsonObject.optString("CbSpNr"));

            } else {
                showShortToast(responseJsonObject.optString("reason"));

            }
            fileNo = cjh.getText().toString();
            queryAttachments();
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A new adapter is built on every call. The height helper runs after setAdapter because the
     * rows it works from come from the adapter.
     */
    private void showFileList() {
        BaseAdapter listAdapter = new AttachmentAdapter(this, fileItems);

        fileListView.setAdapter(listAdapter);
        setListViewHeightBasedOnChildren(fileListView);
        listAdapter.notifyDataSetChanged();
        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
                // The path is looked up by position in fileItems when the row is clicked, so it
                // follows the latest list given to the adapter.
                String filePath = fileItems.get(position).getFilePath();

                FileOpener.openFile(ApproveTaxiCarWbjActivity.this.activityContext, filePath);
            }
        });
    }

    /**
     * requestType is set to 5 first, and nothing is sent until one of the two buttons is checked.
     * The payload depends on the type: for "wyc" with agree it is
     * {"name":"up_WyCl_XkFzrSp","params":{"Cph":…,"SpJg":"同意许可","SpNr":"同意许可。","Lrr":…,"sBackValue":"","sRet":""}}.
     */
    private void submitApproval() {

        requestType = 5;
       // 必须先选择审批意见
        if(!agree.isChecked() && !unagree.isChecked()){
            showShortToast("请选择审批意见");
            return;
        }

        JSONObject inputParams = new JSONObject();
        JSONObject paramsParams = new JSONObject();


        try {

            if(approveType.equals("wyc")){
                paramsParams.put("Cph", plateNo);
                paramsParams.put("SpJg", approveResult);
                paramsParams.put("SpNr", bjyj.getText());
                paramsParams.put("Lrr", userInfo.getUserName());
                // sBackValue and sRet go out empty. The reply's sBackValue is read back in
                // handleSubmitResult.
                paramsParams.put("sBackValue", "");
                paramsParams.put("sRet", "");
                inputParams.put("name", "up_WyCl_XkFzrSp");

            } else if(approveType.equals("jsy")){
                paramsParams.put("PxZh",trainingNo); //驾驶员培训编号
                paramsParams.put("SpJg",approveResult);
                paramsParams.put("SpNr",bjyj.getText());
                paramsParams.put("Lrr",userInfo.getUserName()); //登记人
                paramsParams.put("sBackValue","");

                paramsParams.put("sRet","");

                inputParams.put("name","up_Drv_XkFzrSp");

            } else if(approveType.equals("entity")){
                paramsParams.put("Cph", plateNo);
                paramsParams.put("SpJg", approveResult);
                paramsParams.put("SpNr", bjyj.getText());
                paramsParams.put("Lrr", userInfo.getUserName());
                paramsParams.put("sBackValue", "");
                paramsParams.put("sRet", "");
                inputParams.put("name", "up_JyXkGt_XkBjSp");
            }

            // params is nested as a JSON object here, unlike the query filters, which are nested
            // as strings.
            inputParams.put("params", paramsParams);


            String url = ApiUrls.submitUrl(this);
            Map<String, String> map = new HashMap<>();

            map.put("jo", inputParams.toString());
            // No loading dialog is shown before this request. The reply reaches handleSubmitResult
            // through requestType 5.
            getStringRequest(1, url, map);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDocumentClosed() {

    }

    @Override
    public void onDocumentSaved(String filePath) {

    }

    /**
     * Request errors passed to this hook get no handling here, and nothing is shown to the user.
     */
    @Override
    protected void onError2(String msg) {

    }

    /**
     * The type extra decides the title, which one of the three sections stays visible, and which
     * detail query starts. The attachment list is made unfocusable on every path so it does not
     * take focus from the surrounding layout.
     */
    @Override
    public void onInitViews() {

        approveType =  getIntent().getStringExtra("type");

        if(approveType.equals("wyc")){
            titleName.setText("网约车办结审批");
            plateNo = getIntent().getStringExtra("Cph");
            wycLine.setVisibility(View.VISIBLE);
            jsyLine.setVisibility(View.GONE);
            entityLine.setVisibility(View.GONE);

            fileListView.setFocusable(false);
            queryWycDetail();
        } else if(approveType.equals("jsy")){
            titleName.setText("驾驶员办结审批");
            trainingNo = getIntent().getStringExtra("PxZh");  // 培训证号
            wycLine.setVisibility(View.GONE);
            jsyLine.setVisibility(View.VISIBLE);
            entityLine.setVisibility(View.GONE);

            fileListView.setFocusable(false);
            queryTrainingDetail();
            // Only the "jsy" path also derives approveResult from the checked radio label. The
            // other types rely on the agree and unagree click cases alone.
            selectbjyj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    readApproveChoice();
                }
            });
        }
        else if(approveType.equals("entity")){
            titleName.setText("个人许可办结审批");
            approveType =  getIntent().getStringExtra("type");
            plateNo = getIntent().getStringExtra("Cph");
            wycLine.setVisibility(View.GONE);
            jsyLine.setVisibility(View.GONE);
            entityLine.setVisibility(View.VISIBLE);

            fileListView.setFocusable(false);
            queryEntityDetail();
        }
    }
}
