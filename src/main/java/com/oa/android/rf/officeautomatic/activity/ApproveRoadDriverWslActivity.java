/*
 * Shows one driver licensing application for a single approval stage, lets the reviewer choose
 * agree or reject with preset opinion text, and submits that decision. onInitViews reads the
 * "type" and "PxZh" intent extras, sets labels and visible sections for the stage, then calls
 * loadDetail. Responses come back through onResultReceived, which picks a parser from the shared
 * requestType field: the detail response triggers the attachment query, and a successful submit
 * closes the screen after a broadcast. Only one request should be in flight at a time, because
 * each new request overwrites requestType.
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
 * 驾驶员审批
 */
public class ApproveRoadDriverWslActivity extends BaseActivity implements DocumentOpener.DocumentCallback {

    /**
     * 返回按钮
     */
    @BindView(R.id.back)
    LinearLayout back;

    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView titleName;

    /**
     * Holds the agree and reject buttons; submitApproval checks each button's isChecked rather
     * than reading the group's checked id.
     */
    @BindView(R.id.select_slyj)
    RadioGroup selectslyj;

    @BindView(R.id.agress)
    RadioButton agree;

    @BindView(R.id.unagress)
    RadioButton unagree;

    /**
     * Section visibility is set per stage in onInitViews: YslLine shows for the 承办 and 办结 stages,
     * and YcbLine shows only for 办结.
     */
    @BindView(R.id.YslLine)
    LinearLayout YslLine;

    @BindView(R.id.YcbLine)
    LinearLayout YcbLine;

    @BindView(R.id.KhyLine)
    LinearLayout KhyLine;

    /**
     * Caption text depends on the stage and is set in onInitViews.
     */
    @BindView(R.id.spjg)
    TextView spjg;

    /**
     * 附件展示
     */
    @BindView(R.id.file_listView)
    ListView fileListView;

    /**
     * 审批意见
     */
    @BindView(R.id.slyj)
    TextView slyj;

    /**
     * The csr, csrq and csyj views are filled from the record's ZlCsr, ZlCsRq and ZlCsYj keys in
     * showDetail.
     */
    @BindView(R.id.tv_csr)
    TextView csr;
    @BindView(R.id.tv_csrq)
    TextView csrq;
    @BindView(R.id.tv_csyj)
    TextView csyj;
    @BindView(R.id.tv_ysr)
    TextView ysr;
    @BindView(R.id.tv_ysrq)
    TextView ysrq;
    @BindView(R.id.tv_ysyj)
    TextView ysyj;
    @BindView(R.id.YsyjLine)
    LinearLayout YsyjLine;
    /**
     * 承办审批人
     */
    @BindView(R.id.cb_spr)
    TextView cbSpr;
    /**
     * 承办审批日期
     */
    @BindView(R.id.cb_spdate)
    TextView cbSpdate;
    /**
     * 承办审批意见
     */
    @BindView(R.id.cb_spyj)
    TextView cbSpyj;
    /**
     * 受理审批人
     */
    @BindView(R.id.sl_spr)
    TextView slSpr;
    /**
     * 受理审批日期
     */
    @BindView(R.id.sl_spdate)
    TextView slSpdate;
    /**
     * 受理审批意见
     */
    @BindView(R.id.sl_spyj)
    TextView slSpyj;

    /**
     * Every khy_jsy_* text view is filled from the first record returned by the detail query.
     */
    @BindView(R.id.khy_jsy_tv_cydl)
    TextView khy_jsy_cydl;
    @BindView(R.id.khy_jsy_tv_cylb)
    TextView khy_jsy_cylb;

    @BindView(R.id.khy_jsy_tv_sjxm)
    TextView khy_jsy_xm;
    @BindView(R.id.khy_jsy_tv_sjxb)
    TextView khy_jsy_xb;
    @BindView(R.id.khy_jsy_tv_zzmm)
    TextView khy_jsy_zzmm;
    @BindView(R.id.khy_jsy_tv_whcd)
    TextView khy_jsy_whcd;
    @BindView(R.id.khy_jsy_tv_sfzh)
    TextView khy_jsy_sfzh;
    @BindView(R.id.khy_jsy_tv_lxdh)
    TextView khy_jsy_lxdh;
    @BindView(R.id.khy_jsy_tv_jszh)
    TextView khy_jsy_jszh;
    @BindView(R.id.khy_jsy_tv_jzrq)
    TextView khy_jsy_jzrq;
    @BindView(R.id.khy_jsy_tv_pxdw)
    TextView khy_jsy_pxdw;
    @BindView(R.id.khy_jsy_tv_xybh)
    TextView khy_jsy_xybh;
    @BindView(R.id.khy_jsy_tv_gqzw)
    TextView khy_jsy_gqzw;
    @BindView(R.id.khy_jsy_tv_sqlx)
    TextView khy_jsy_sqlx;


    @BindView(R.id.khy_jsy_tv_xzdz)
    TextView khy_jsy_xzdz;
    /**
     * Shows the photo decoded from the record's base64 "pic" field, and only when that field is
     * non-empty.
     */
    @BindView(R.id.khy_jsy_iv_image)
    ImageView khy_jsy_image;

    /**
     * Tapping this checkbox shows or hides khy_jsy_llSjxx; see OnClick.
     */
    @BindView(R.id.khy_jsy_sjxx)
    CheckBox khy_jsy_Sjxx;

    @BindView(R.id.khy_jsy_ll_sjxx)
    LinearLayout khy_jsy_llSjxx;

    //选择审批结果
    private String approvalResult;
    /**
     * Application key from the "PxZh" intent extra. It filters both queries and is sent as PxZh on
     * submit.
     */
    private String pxZh;
    /**
     * Stage name from the "type" intent extra; it picks labels, preset opinions and the stored
     * procedure. It must not be null, since equals is called on it directly.
     */
    private String approvalType;
    //身份证号
    private String idCardNo;

    /**
     * parseFileList swaps in a new list, and the click handler indexes this field by position, so
     * the adapter and the field must hold the same list.
     */
    private List<FileInfo> fileItems = new ArrayList<>();

    /**
     * 请求类型
     */
    private int requestType = -1;


    //加载附件列表
    private void loadFileList() {
        // Set before sending so onResultReceived routes the reply to parseFileList.
        requestType = 2;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();

            JSONObject json = new JSONObject();
            JSONObject jo = new JSONObject();
            jo.put("TblName", "RFPxXy_Yz");
            jo.put("XkWh", pxZh);

            // The filter object is serialized to a string first, so the server gets a string value
            // nested inside the outer JSON, not an object.
            json.put("filter", jo.toString());
            json.put("fields", "*");
            json.put("view", "RFGw_Fj");

            params.put("jo", json.toString());
            showLoadingDialog();
            getStringRequest(1, url, params);

        } catch (Exception e) {

        }
    }


    //加载详情
    private void loadDetail() {
        // Marks the reply for showDetail.
        requestType = 1;
        // Path is "query/" followed by the user's account and "/getRemoteData.do", e.g. account
        // "abc" gives query/abc/getRemoteData.do.
        String url = ApiUrls.buildUrl(context, "query/") + userInfo.getAccount() + "/getRemoteData.do";
        try {
            // 单引号转义，防止拼接进查询条件时被注入
            String filter = "PxZh ='" + String.valueOf(pxZh).replace("'", "''") + "'";
            Map<String, String> params = new HashMap<>();
            params.put("view", "RFV_PxXyYz_XzXk");
            params.put("filter", filter);
            params.put("filter", filter + "D87BC232D35C71768A15876");
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {

        }
    }

    //解析文件列表
    private void parseFileList(String json) {
        // Dismissed before parsing so the dialog closes even if the JSON is malformed.
        dismissLoadingDialog();
        try {
            JSONObject object = new JSONObject(json);
            String status = object.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray array = object.optJSONArray("data");
                List<FileInfo> mItems = new ArrayList<>();
                // Each record maps Lsh, WjBh, WjLb, FileName, FilePath and Lrr onto one FileInfo,
                // keeping server order.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject info = array.getJSONObject(i);
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setSerialNumber(info.optInt("Lsh"));
                    fileInfo.setDocumentNumber(info.optString("WjBh"));
                    fileInfo.setDocumentType(info.optString("WjLb"));
                    fileInfo.setFileName(info.optString("FileName"));
                    fileInfo.setFilePath(info.optString("FilePath"));
                    fileInfo.setEnteredBy(info.optString("Lrr"));
                    mItems.add(fileInfo);
                }
                // The list is replaced and rebound only on success; any other status keeps the old
                // list and shows no message.
                this.fileItems = mItems;
                bindFileList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //展示详情
    private void showDetail(String data) {
        try {
            JSONObject object = new JSONObject(data);
            String status = object.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray array = object.optJSONArray("data");
                // Only the first record of "data" is displayed.
                JSONObject json = array.getJSONObject(0);

                khy_jsy_xm.setText(json.optString("SjName"));
                khy_jsy_xb.setText(json.optString("Sex"));
                khy_jsy_zzmm.setText(json.optString("ZzMm"));
                khy_jsy_whcd.setText(json.optString("WhCd"));
                khy_jsy_sfzh.setText(json.optString("SfZh"));
                khy_jsy_lxdh.setText(json.optString("LxDh"));
                khy_jsy_jszh.setText(json.optString("JsZh"));
                khy_jsy_jzrq.setText(json.optString("JzRq"));
                khy_jsy_pxdw.setText(json.optString("PxDw"));
                khy_jsy_xybh.setText(json.optString("PxZh"));
                khy_jsy_gqzw.setText(json.optString("GqZy"));
                khy_jsy_sqlx.setText(json.optString("SqLx"));
                khy_jsy_cydl.setText(json.optString("PxLb"));
                khy_jsy_cylb.setText(json.optString("CyLb"));
                khy_jsy_xzdz.setText(json.optString("SjZz"));


                // optString returns "" for a missing key, so an absent or empty picture leaves the
                // image view unchanged.
                if (!json.optString("pic").equals("")) {
                    Bitmap bitmap;
                    bitmap = BitmapUtil.decodeBase64(json.optString("pic"));
                    khy_jsy_image.setImageBitmap(bitmap);
                }

                idCardNo = json.optString("SfZh");

                // These three groups show earlier stages' results: the ZlCs fields, then 受理 (Sl*),
                // then 承办 (Cb*).
                csr.setText(json.optString("ZlCsr"));
                csrq.setText(json.optString("ZlCsRq"));
                csyj.setText(json.optString("ZlCsYj"));

                slSpr.setText(json.optString("SlSpr"));
                slSpdate.setText(json.optString("SlSpRq"));
                slSpyj.setText(json.optString("SlSpNr"));

                cbSpr.setText(json.optString("CbSpr"));
                cbSpdate.setText(json.optString("CbSpRq"));
                cbSpyj.setText(json.optString("CbSpNr"));

            } else {
                showErrorToast(object.optString("reason"));
            }
            //加载文件列表
            loadFileList();
            dismissLoadingDialog();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //处理提交审批结果
    private void showSubmitResult(String data) {
        dismissLoadingDialog();
        try {
            JSONObject object = new JSONObject(data);
            String status = object.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                // "result" is itself a string holding a JSON array, so it is parsed a second time
                // and its first element is read.
                JSONArray array = new JSONArray(object.optString("result"));
                JSONObject json = array.getJSONObject(0);
                String reason = json.optString("sBackValue");
                TipsDialog dialog = new TipsDialog(this);
                // When the user acknowledges, the screen closes and a broadcast with
                // ApproveTaxiCarActivity.refreshAction goes to any receiver registered for it.
                dialog.showAcknowledge("提示", "您已提交成功", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            finish();
                            Intent intent = new Intent();
                            intent.setAction(ApproveTaxiCarActivity.refreshAction);
                            sendBroadcast(intent);
                        }
                    }
                });
            } else {
                showErrorToast(object.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //绑定文件列表
    private void bindFileList() {
        // The adapter wraps the current fileItems. The list height is recomputed after setAdapter,
        // because the sizing reads the adapter's rows.
        BaseAdapter mAdapter = new AttachmentAdapter(this, fileItems);
        fileListView.setAdapter(mAdapter);
        setListViewHeightBasedOnChildren(fileListView);
        mAdapter.notifyDataSetChanged();
        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The path is looked up in fileItems at click time by the tapped row's position.
                String path = ApproveRoadDriverWslActivity.this.fileItems.get(position).getFilePath();
                FileOpener.openFile(ApproveRoadDriverWslActivity.this.activityContext, path);
            }
        });
    }


    //提交审批
    private void submitApproval() {
        // Set before validation so the submit reply reaches showSubmitResult.
        requestType = 3;

        String str = "";
        // A radio choice and a non-empty opinion are both required; otherwise a toast appears and
        // no request is sent. Clicking a choice pre-fills the opinion, so it is usually non-empty.
        if (agree.isChecked() || unagree.isChecked()) {
            if (slyj.getText().toString().equals("")) {
                str = "审批内容不能为空!";
                showShortToast(str);
                return;
            }
        } else {
            str = "请选择审批意见!";
            showShortToast(str);
            return;
        }

        JSONObject json = new JSONObject();

        JSONObject params = new JSONObject();
        try {
            params.put("PxZh", pxZh);
            params.put("SpJg", approvalResult);
            params.put("SpNr", slyj.getText());
            params.put("Lrr", userInfo.getUserName());
            // Stage selects the procedure: 受理 gives up_YzDrv_XkSlSp, 承办 gives up_YzDrv_XkCbSp, 办结
            // gives up_YzDrv_XkFzrSp. Any other type leaves "name" unset.
            if (approvalType.equals("客货运驾驶员受理审批") ||
                    approvalType.equals("危险品驾驶员受理审批")) {
                json.put("name", "up_YzDrv_XkSlSp");

            } else if (approvalType.equals("客货运驾驶员承办审批") ||
                    approvalType.equals("危险品驾驶员承办审批")) {
                json.put("name", "up_YzDrv_XkCbSp");
            } else if (approvalType.equals("客货运驾驶员办结审批") ||
                    approvalType.equals("危险品驾驶员办结审批")) {
                json.put("name", "up_YzDrv_XkFzrSp");
            }
            json.put("params", params);
            String url = ApiUrls.submitUrl(this);
            Map<String, String> map = new HashMap<>();
            map.put("jo", json.toString());
            getStringRequest(1, url, map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Extras are read from getIntent in onInitViews instead of here.
     */
    @Override
    protected void onBundleReceived(Bundle bundle) {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the bound views exist. activityContext is
        // used for opening attachments, and userInfo supplies the account for URLs and the Lrr
        // name on submit.
        setContentView(R.layout.activity_road_wsl_detail);
        ButterKnife.bind(this);
        activityContext = this;
        userInfo = SessionManager.getInstance().getUserInfo(this);
    }

    /**
     * One handler serves the back button, the commit button, the details checkbox and both
     * approval choices.
     */
    @OnClick({R.id.back, R.id.commit_button, R.id.khy_jsy_sjxx, R.id.agress, R.id.unagress})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit_button:
                // Submission happens only after the user confirms in this dialog.
                TipsDialog dialog = new TipsDialog(this);
                dialog.showTip("确定要提交审批吗？", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            submitApproval();
                        }
                    }
                });
                break;
            case R.id.khy_jsy_sjxx:
                if (khy_jsy_Sjxx.isChecked()) {
                    khy_jsy_llSjxx.setVisibility(View.VISIBLE);
                } else {
                    khy_jsy_llSjxx.setVisibility(View.GONE);
                }
                break;
            // Pre-fills the opinion and result for the stage. Example: type 危险品驾驶员承办审批 sets text
            // "建议许可。" and approvalResult "建议许可". A type outside the three stages leaves
            // approvalResult unchanged.
            case R.id.agress:
                if (approvalType.equals("客货运驾驶员受理审批") ||
                        approvalType.equals("危险品驾驶员受理审批")) {
                    slyj.setText("经审核，申请人辆提交的材料符合要求，予以受理。");
                    approvalResult = "同意受理";
                } else if (approvalType.equals("客货运驾驶员承办审批") ||
                        approvalType.equals("危险品驾驶员承办审批")) {
                    slyj.setText("建议许可。");
                    approvalResult = "建议许可";
                } else if (approvalType.equals("客货运驾驶员办结审批") ||
                        approvalType.equals("危险品驾驶员办结审批")) {
                    slyj.setText("同意许可。");
                    approvalResult = "同意许可";
                }
                break;
            // The reject text differs between the 受理 stage and the two later stages, but
            // approvalResult becomes "驳回" in every case.
            case R.id.unagress:
                if (approvalType.equals("客货运驾驶员受理审批") ||
                        approvalType.equals("危险品驾驶员受理审批")) {
                    slyj.setText("经审核，申请人辆提交的材料不符合要求，不予受理。");
                } else if (approvalType.equals("客货运驾驶员承办审批") ||
                        approvalType.equals("危险品驾驶员承办审批") ||
                        approvalType.equals("客货运驾驶员办结审批") ||
                        approvalType.equals("危险品驾驶员办结审批")) {
                    slyj.setText("经审核，不予许可。");
                }
                approvalResult = "驳回";
                break;
            default:
                break;
        }
    }

    @Override
    public void onInitViews() {
        Intent intent = getIntent();
        approvalType = intent.getStringExtra("type");

        // Example: 客货运驾驶员办结审批 sets title 驾驶员办结审批 and shows both YslLine and YcbLine, because the
        // final stage displays both earlier opinions.
        if (approvalType.equals("客货运驾驶员受理审批") ||
                approvalType.equals("危险品驾驶员受理审批")) {
            titleName.setText("驾驶员受理审批");
            spjg.setText("受理意见");
            agree.setText("同意受理");
            unagree.setText("驳回");

            YslLine.setVisibility(View.GONE);
            YcbLine.setVisibility(View.GONE);
        } else if (approvalType.equals("客货运驾驶员承办审批") ||
                approvalType.equals("危险品驾驶员承办审批")) {
            titleName.setText("驾驶员承办审批");
            spjg.setText("承办机构负责人审批");
            agree.setText("建议许可");
            unagree.setText("驳回");

            YslLine.setVisibility(View.VISIBLE);
            YcbLine.setVisibility(View.GONE);
        } else if (approvalType.equals("客货运驾驶员办结审批") ||
                approvalType.equals("危险品驾驶员办结审批")) {
            titleName.setText("驾驶员办结审批");
            spjg.setText("机关负责人审批");
            agree.setText("同意许可");
            unagree.setText("驳回");

            YslLine.setVisibility(View.VISIBLE);
            YcbLine.setVisibility(View.VISIBLE);
        }

        // Read before loadDetail, which builds its filter from pxZh.
        pxZh = intent.getStringExtra("PxZh");

        // KhyLine is shown for every stage.
        KhyLine.setVisibility(View.VISIBLE);

        fileListView.setFocusable(false);

        loadDetail();
    }


    @Override
    protected void onResultReceived(Object result) {
        // Dispatch relies on the last value written to requestType: 1 for detail, 2 for
        // attachments, 3 for submit.
        if (requestType == 1) {
            showDetail(result.toString());
        } else if (requestType == 2) {
            parseFileList(result.toString());
        } else if (requestType == 3) {
            showSubmitResult(result.toString());
        }
    }

    @Override
    protected void onError2(String tag) {

    }

    /**
     * Both DocumentOpener callbacks take no action.
     */
    @Override
    public void onDocumentClosed() {

    }

    @Override
    public void onDocumentSaved(String documentPath) {

    }
}
