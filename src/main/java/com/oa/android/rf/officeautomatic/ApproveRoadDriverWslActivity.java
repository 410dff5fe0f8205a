/*
 * Loads one driver's permit application for review and sends an approval decision for one of three
 * stages: acceptance, undertaking or completion. initView reads the "type" and "PxZh" intent
 * extras, sets the labels and which earlier-stage sections show, then starts the driver lookup.
 * parseRoadJsy fills the form and starts the attachment lookup, parseFile fills the attachment
 * list, and submit posts the chosen result and opinion. Every reply arrives through the single
 * _onResponse callback, so each request sets searchType before sending, and the requests run one
 * after another rather than at the same time.
 */
package com.oa.android.rf.officeautomatic;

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

import com.oa.android.rf.adapter.ShowFileAdapter;
import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.FileInfo;
import com.oa.android.rf.util.BitmapUtil;
import com.oa.android.rf.util.FileUtil;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;
import com.oa.android.rf.util.WpsUtil;
import com.oa.android.rf.view.TipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 驾驶员受理、承办、办结审批
 */
public class ApproveRoadDriverWslActivity extends BaseActivity implements WpsUtil.WpsInterface {

    @BindView(R.id.file_listView)
    ListView fileListView;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.slyj)
    TextView slyj;
    @BindView(R.id.agress)
    RadioButton agree;
    @BindView(R.id.unagress)
    RadioButton unagree;
    @BindView(R.id.spjg)
    TextView spjg;
    @BindView(R.id.select_slyj)
    RadioGroup selectslyj;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_csyj)
    TextView csyj;
    @BindView(R.id.tv_csr)
    TextView csr;
    @BindView(R.id.tv_csrq)
    TextView csrq;
    @BindView(R.id.tv_ysyj)
    TextView ysyj;
    @BindView(R.id.tv_ysr)
    TextView ysr;
    @BindView(R.id.tv_ysrq)
    TextView ysrq;
    @BindView(R.id.cb_spdate)
    TextView cbSpdate;
    @BindView(R.id.cb_spyj)
    TextView cbSpyj;
    @BindView(R.id.cb_spr)
    TextView cbSpr;
    @BindView(R.id.sl_spdate)
    TextView slSpdate;
    @BindView(R.id.sl_spyj)
    TextView slSpyj;
    @BindView(R.id.sl_spr)
    TextView slSpr;
    @BindView(R.id.khy_jsy_iv_image)
    ImageView khy_jsy_image;
    @BindView(R.id.khy_jsy_tv_cydl)
    TextView khy_jsy_cydl;
    @BindView(R.id.khy_jsy_tv_cylb)
    TextView khy_jsy_cylb;
    @BindView(R.id.khy_jsy_tv_gqzw)
    TextView khy_jsy_gqzw;
    @BindView(R.id.khy_jsy_tv_jszh)
    TextView khy_jsy_jszh;
    @BindView(R.id.khy_jsy_tv_jzrq)
    TextView khy_jsy_jzrq;
    @BindView(R.id.khy_jsy_tv_lxdh)
    TextView khy_jsy_lxdh;
    @BindView(R.id.khy_jsy_tv_pxdw)
    TextView khy_jsy_pxdw;
    @BindView(R.id.khy_jsy_tv_sfzh)
    TextView khy_jsy_sfzh;
    @BindView(R.id.khy_jsy_tv_sjxb)
    TextView khy_jsy_xb;
    @BindView(R.id.khy_jsy_tv_sjxm)
    TextView khy_jsy_xm;
    @BindView(R.id.khy_jsy_tv_sqlx)
    TextView khy_jsy_sqlx;
    @BindView(R.id.khy_jsy_tv_whcd)
    TextView khy_jsy_whcd;
    @BindView(R.id.khy_jsy_tv_xybh)
    TextView khy_jsy_xybh;
    @BindView(R.id.khy_jsy_tv_xzdz)
    TextView khy_jsy_xzdz;
    @BindView(R.id.khy_jsy_tv_zzmm)
    TextView khy_jsy_zzmm;
    @BindView(R.id.khy_jsy_ll_sjxx)
    LinearLayout khy_jsy_llSjxx;
    @BindView(R.id.khy_jsy_sjxx)
    CheckBox khy_jsy_Sjxx;
    @BindView(R.id.KhyLine)
    LinearLayout KhyLine;
    @BindView(R.id.YslLine)
    LinearLayout YslLine;
    @BindView(R.id.YcbLine)
    LinearLayout YcbLine;
    @BindView(R.id.YsyjLine)
    LinearLayout YsyjLine;
    /**
     * Attachments shown in the list and indexed by the item click handler; parseFile appends to it
     * rather than replacing it, so each file reply adds its rows to any already present.
     */
    private List<FileInfo> fileInfoList = new ArrayList<>();
    /**
     * The only thing _onResponse uses to pick a parser, so it must be set before each
     * SendStringRequest call, and it describes only the most recent request.
     */
    private int searchType = -1;// -1表示初始值，1表示查询驾驶员信息，2表示查询附件，3表示提交审批
    /**
     * Compared with six fixed stage strings in initView, OnClick and submit; the extra must be
     * present, because type.equals is called on it directly.
     */
    private String type;// 审批类型
    /**
     * Set only by the agree and reject clicks and sent as SpJg; if type matches no stage branch
     * and agree is clicked, it stays null.
     */
    private String mButtonName;//审批结果
    private String Sfzh;//身份证号码
    /**
     * The training certificate number from the intent, used as the key for the driver lookup, the
     * attachment lookup and the submission.
     */
    private String pxzh;//培训证号

    @Override
    protected void _onError(String string) {
    }

    /**
     * Passes the reply text to the parser for the request that was sent last; a searchType of -1
     * matches no branch and the reply is ignored.
     */
    @Override
    protected void _onResponse(Object response) {
        if (searchType == 1) {
            parseRoadJsy(response.toString());
        } else if (searchType == 2) {
            parseFile(response.toString());
        } else if (searchType == 3) {
            parseSubmit(response.toString());
        }
    }

    /**
     * Fills the driver form from the first element of "data". The success and failure branches
     * both go on to getFileInfo, so attachments are requested even when the driver lookup reports
     * a reason. A JSONException, for example from an empty data array at getJSONObject(0), skips
     * both getFileInfo and closeLodingDialog.
     */
    private void parseRoadJsy(String string) {
        try {
            JSONObject jo = new JSONObject(string);
            if ("success".equalsIgnoreCase(jo.optString("status"))) {
                JSONArray jr = jo.optJSONArray("data");
                JSONObject jl = jr.getJSONObject(0);
                khy_jsy_xm.setText(jl.optString("SjName"));
                khy_jsy_xb.setText(jl.optString("Sex"));
                khy_jsy_zzmm.setText(jl.optString("ZzMm"));
                khy_jsy_whcd.setText(jl.optString("WhCd"));
                khy_jsy_sfzh.setText(jl.optString("SfZh"));
                khy_jsy_lxdh.setText(jl.optString("LxDh"));

                khy_jsy_jszh.setText(jl.optString("JsZh"));
                khy_jsy_jzrq.setText(jl.optString("JzRq"));
                khy_jsy_pxdw.setText(jl.optString("PxDw"));
                khy_jsy_xybh.setText(jl.optString("PxZh"));
                khy_jsy_gqzw.setText(jl.optString("GqZy"));
                khy_jsy_sqlx.setText(jl.optString("SqLx"));
                khy_jsy_cydl.setText(jl.optString("PxLb"));

                khy_jsy_cylb.setText(jl.optString("CyLb"));
                khy_jsy_xzdz.setText(jl.optString("SjZz"));
                // The photo arrives as a base64 string and is decoded only when it is non-empty,
                // so a record without one keeps the image the layout set.
                if (!jl.optString("pic").equals("")) {
                    Bitmap image = BitmapUtil.base64ToBitmap(jl.optString("pic"));
                    khy_jsy_image.setImageBitmap(image);
                }


                Sfzh = jl.optString("SfZh");
                // Review details from earlier stages; they are filled for every stage, but
                // initView shows the acceptance and undertaking sections only for the later
                // stages.
                csr.setText(jl.optString("ZlCsr"));
                csrq.setText(jl.optString("ZlCsRq"));
                csyj.setText(jl.optString("ZlCsYj"));
                slSpr.setText(jl.optString("SlSpr"));
                slSpdate.setText(jl.optString("SlSpRq"));
                slSpyj.setText(jl.optString("SlSpNr"));
                cbSpr.setText(jl.optString("CbSpr"));
                cbSpdate.setText(jl.optString("CbSpRq"));
                cbSpyj.setText(jl.optString("CbSpNr"));

            } else {
                showCustomToast(jo.optString("reason"));
            }
            // getFileInfo changes searchType to 2 before the next reply can arrive, so that reply
            // goes to parseFile.
            getFileInfo();
            closeLodingDialog();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is closed before parsing, so it closes even when the reply is not valid JSON. A
     * status other than success leaves the list unchanged with no message. Each element of "data"
     * becomes one FileInfo, in reply order.
     */
    private void parseFile(String string) {
        closeLodingDialog();
        try {
            JSONObject jo = new JSONObject(string);
            if ("success".equalsIgnoreCase(jo.optString("status"))) {
                JSONArray jr = jo.optJSONArray("data");
                List<FileInfo> list = new ArrayList<FileInfo>();
                for (int i = 0; i < jr.length(); i++) {
                    JSONObject jl = jr.getJSONObject(i);
                    FileInfo file = new FileInfo();
                    file.setLsh(jl.optInt("Lsh"));
                    file.setWjBh(jl.optString("WjBh"));
                    file.setWjLb(jl.optString("WjLb"));
                    file.setFileName(jl.optString("FileName"));
                    file.setFilePath(jl.optString("FilePath"));
                    file.setLrr(jl.optString("Lrr"));
                    list.add(file);
                }
                // Appended, not replaced; with a list that already holds two files, a reply with
                // three more gives five rows.
                fileInfoList.addAll(list);
                setListenerAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * On success, shows a confirmation dialog whose confirm closes the screen; otherwise it shows
     * the server's reason as a toast.
     */
    private void parseSubmit(String string) {
        closeLodingDialog();
        try {
            JSONObject jo = new JSONObject(string);
            if ("success".equalsIgnoreCase(jo.optString("status"))) {
                // "result" is read as a string that holds a JSON array and is parsed a second
                // time; a missing or empty result throws JSONException, and no dialog is shown.
                JSONArray jr = new JSONArray(jo.optString("result"));
                String value = jr.getJSONObject(0).optString("sBackValue");
                new TipsDialog(ApproveRoadDriverWslActivity.this).show("提示", "您已提交成功", new TipsDialog.OnConfirmListner() {
                    @Override
                    public void onConfirm(boolean isClick) {
                        // The screen closes only when the dialog reports a confirm click.
                        if (isClick) {
                            finish();
                        }
                    }
                });
            } else {
                showCustomToast(jo.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_wsl_detail);
        // Views must be bound before initView, which sets their text and visibility straight away.
        ButterKnife.bind(this);
        context = this;
        // The member is loaded before initView, because getKhyJsyInfo reads user.getAccount()
        // while building the request address.
        user = StoreMember.getInstance().getMember(this);
        initView();
    }


    @Override
    protected void _onMessage(Bundle message) {

    }

    @Override
    public void doFinish() {

    }

    @Override
    public void doRequest(String url) {
    }

    /**
     * Each stage has two type strings, passenger/freight and dangerous goods, that share one
     * branch. Acceptance hides both earlier-stage sections, undertaking shows the acceptance
     * section, and completion shows both. A type that matches none keeps the layout's default
     * labels and visibility.
     */
    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        if (type.equals("客货运驾驶员受理审批") || type.equals("危险品驾驶员受理审批")) {//受理审批
            titleName.setText("驾驶员受理审批");
            spjg.setText("受理意见");
            agree.setText("同意受理");
            unagree.setText("驳回");
            YslLine.setVisibility(View.GONE);
            YcbLine.setVisibility(View.GONE);
        } else if (type.equals("客货运驾驶员承办审批") || type.equals("危险品驾驶员承办审批")) {//承办审批
            titleName.setText("驾驶员承办审批");
            spjg.setText("承办机构负责人审批");
            agree.setText("建议许可");
            unagree.setText("驳回");
            YslLine.setVisibility(View.VISIBLE);
            YcbLine.setVisibility(View.GONE);
        } else if (type.equals("客货运驾驶员办结审批") || type.equals("危险品驾驶员办结审批")) {//办结审批
            titleName.setText("驾驶员办结审批");
            spjg.setText("机关负责人审批");
            agree.setText("同意许可");
            unagree.setText("驳回");
            YslLine.setVisibility(View.VISIBLE);
            YcbLine.setVisibility(View.VISIBLE);
        }
        // Read after the stage branches but before getKhyJsyInfo, which is the first to use it.
        pxzh = getIntent().getStringExtra("PxZh");
        KhyLine.setVisibility(View.VISIBLE);
        fileListView.setFocusable(false);
        getKhyJsyInfo();
    }

    /**
     * Sends the view name, a filter written as a quoted condition string and "*" for fields to an
     * address built from the user's account. Any exception while building the request is
     * swallowed, so no request is sent and no message is shown.
     */
    private void getKhyJsyInfo() {   //查询驾驶员信息
        searchType = 1;
        String remotePage = "http://oa-server.example:8080/zzhy/query/" + user.getAccount() + "/getRemoteData.do";
        try {
            // 单引号转义，防止拼接进过滤条件时被注入
            String safePxzh = pxzh == null ? null : pxzh.replace("'", "''");
            // Worked example: pxzh A'B gives the filter PxZh ='A''B'; a null pxzh is concatenated
            // as the text null, giving PxZh ='null'.
            String filterS="PxZh ='" + safePxzh + "'";
            Map<String, String> map = new HashMap<>();
            map.put("view", "RFV_PxXyYz_XzXk");
            map.put("filter", filterS);
            map.put("fields", "*");
            showLodingDialog();
            this.SendStringRequest(1, remotePage, map);
        } catch (Exception e) {
        }

    }

    /**
     * Builds the same driver lookup in the other request form: a "jo" parameter whose filter is a
     * JSON object string keyed by PxZh, sent to UrlUtil.getQueryUrl.
     */
    private void getKhyJsyInfo1() {   //查询驾驶员信息
        searchType = 1;
        String qUrl = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("PxZh", pxzh);
            jo.put("filter", jsonObject.toString());
            jo.put("fields", "*");
            jo.put("view", "RFV_PxXyYz_XzXk");
            map.put("jo", jo.toString());
            showLodingDialog();
            this.SendStringRequest(1, qUrl, map);
        } catch (Exception e) {
        }

    }

    /**
     * Asks the attachment view for rows whose TblName is RFPxXy_Yz and whose XkWh equals the
     * training certificate number. The filter is nested as a JSON string inside "jo", in the same
     * way as getKhyJsyInfo1.
     */
    private void getFileInfo() {
        searchType = 2;
        String gUrl = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("TblName", "RFPxXy_Yz");
            jsonObject.put("XkWh", pxzh);
            jo.put("filter", jsonObject.toString());
            jo.put("fields", "*");
            jo.put("view", "RFGw_Fj");
            map.put("jo", jo.toString());
            showLodingDialog();
            this.SendStringRequest(1, gUrl, map);
        } catch (Exception e) {
        }
    }

    /**
     * A new adapter is built over the whole fileInfoList each time, and the click listener reads
     * the same list, so positions match the displayed rows.
     */
    private void setListenerAdapter() {
        ShowFileAdapter adapter = new ShowFileAdapter(this, fileInfoList);
        fileListView.setAdapter(adapter);
        setListViewHeightBasedOnChildren(fileListView);
        adapter.notifyDataSetChanged();
        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FileInfo fileInfo = fileInfoList.get(position);
                String path = fileInfo.getFilePath();
                // The extension test is case-sensitive. Paths ending in .jpg, .png, .mp4, .tif or
                // .pdf open through FileUtil.LookFiles, and a path ending in .JPG or .doc goes to
                // the browser branch.
                if (path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".mp4")||path.endsWith(".tif")||path.endsWith(".pdf")) {
                    FileUtil.LookFiles(context, fileInfo);
                } else {
                    // The link keeps the path from "GwFj" onward; for example, D:/data/GwFj/a.doc
                    // becomes GwFj/a.doc after the server prefix. A path without "GwFj" makes
                    // indexOf return -1, and substring then throws.
                    String url = "http://oa-server.example:8080/zzhy/" + path.substring(path.indexOf("GwFj"), path.length());
                    FileUtil.openBrowser(context, url);
                }
            }
        });
    }

    /**
     * The agree and reject buttons only prefill the opinion and set the result; nothing is sent
     * until the commit button is confirmed.
     */
    @OnClick({R.id.back, R.id.khy_jsy_sjxx, R.id.agress, R.id.unagress, R.id.commit_button})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Shows or hides the extra driver details to match the checkbox's new state.
            case R.id.khy_jsy_sjxx:
                if (khy_jsy_Sjxx.isChecked()) {
                    khy_jsy_llSjxx.setVisibility(View.VISIBLE);
                } else {
                    khy_jsy_llSjxx.setVisibility(View.GONE);
                }
                break;
            // The result text for each stage matches the agree label that initView set for that
            // stage, so the value sent is the one the reviewer saw.
            case R.id.agress:
                if (type.equals("客货运驾驶员受理审批") || type.equals("危险品驾驶员受理审批")) {//受理审批
                    mButtonName = "同意受理";
                    slyj.setText("经审核，申请人" + "辆" + "提交的材料符合要求，予以受理。");
                } else if (type.equals("客货运驾驶员承办审批") || type.equals("危险品驾驶员承办审批")) {//承办审批
                    mButtonName = "建议许可";
                    slyj.setText("建议许可。");
                } else if (type.equals("客货运驾驶员办结审批") || type.equals("危险品驾驶员办结审批")) {//办结审批
                    mButtonName = "同意许可";
                    slyj.setText("同意许可。");
                }

                break;
            // The opinion text depends on the stage, but the result is always 驳回 and is set after
            // the branches, so it is set even for an unmatched type.
            case R.id.unagress:
                if (type.equals("客货运驾驶员受理审批") || type.equals("危险品驾驶员受理审批")) {//受理审批
                    slyj.setText("经审核，申请人" + "辆" + "提交的材料不符合要求，不予受理。");
                } else if (type.equals("客货运驾驶员承办审批") || type.equals("危险品驾驶员承办审批")) {//承办审批
                    slyj.setText("经审核，不予许可。");
                } else if (type.equals("客货运驾驶员办结审批") || type.equals("危险品驾驶员办结审批")) {//办结审批
                    slyj.setText("经审核，不予许可。");
                }
                mButtonName = "驳回";
                break;
            case R.id.commit_button:
                // submit runs only after the reviewer confirms in the dialog.
                new TipsDialog(ApproveRoadDriverWslActivity.this).showCallBack("确定要提交审批吗？", new TipsDialog.OnConfirmListner() {
                    @Override
                    public void onConfirm(boolean isClick) {
                        if (isClick) {
                            submit();
                        }
                    }
                });

                break;

        }

    }

    /**
     * Checks that one radio button is chosen and that the opinion is not empty, then posts a
     * stored procedure call. Its "name" selects the stage and its "params" carry the certificate
     * number, result, opinion and current user.
     */
    private void submit() {
        searchType = 3;
        if (!agree.isChecked() && !unagree.isChecked()) {
            showShortToast("请选择审批意见!");
            return;
        }
        // Radio clicks prefill slyj, so this check fails only when the text was never set or was
        // cleared.
        if (slyj.getText().toString().equals("")) {
            showShortToast("审批内容不能为空!");
            return;
        }
        JSONObject jo = new JSONObject();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("PxZh", pxzh);//培训证号
            jsonObject.put("SpJg", mButtonName);//审批结果
            jsonObject.put("SpNr", slyj.getText());//审批内容
            jsonObject.put("Lrr", user.getUserName());
            // Each stage maps to its own procedure name; a type that matches no branch leaves
            // "name" out of the request.
            if (type.equals("客货运驾驶员受理审批") || type.equals("危险品驾驶员受理审批")) {//受理审批
                jo.put("name", "up_YzDrv_XkSlSp");
            } else if (type.equals("客货运驾驶员承办审批") || type.equals("危险品驾驶员承办审批")) {//承办审批
                jo.put("name", "up_YzDrv_XkCbSp");
            } else if (type.equals("客货运驾驶员办结审批") || type.equals("危险品驾驶员办结审批")) {//办结审批
                jo.put("name", "up_YzDrv_XkFzrSp");
            }
            jo.put("params", jsonObject);
            String sUrl = UrlUtil.getCommitUrl(this);
            Map<String, String> map = new HashMap<>();
            map.put("jo", jo.toString());
            // The reply is sent to parseSubmit because searchType was set to 3 at the start of
            // this method.
            this.SendStringRequest(1, sUrl, map);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
