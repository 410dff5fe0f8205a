/*
 * Shows one pending license application for review and records an accept-or-reject decision. The
 * intent extra "type" picks one of three kinds ("wyc", "jsy", "entity"), which decides the visible
 * section, the query view, the attachment table and the submit procedure. Control runs as a chain
 * of asynchronous requests: initView starts a detail query, its parser fills the fields and starts
 * the attachment query, and parseFile fills the file list. The commit button asks for confirmation
 * and then calls submit. Every request first sets the shared searchType field, and _onResponse
 * uses that field to route the reply to the matching parser, so only one request can be in flight
 * at a time.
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
import com.oa.android.rf.bean.TaxiListBean;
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
 * Implements WpsUtil.WpsInterface only to satisfy the interface; both of its callbacks, doFinish
 * and doRequest, are empty at the end of the class.
 */
public class ApproveTaxiCarWslActivity extends BaseActivity implements WpsUtil.WpsInterface {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.wycLine)
    LinearLayout wycLine;
    @BindView(R.id.jsyLine)
    LinearLayout jsyLine;
    @BindView(R.id.entityLine)
    LinearLayout entityLine;

    /**
     * Read with type.equals in several places, so the launching intent must carry this extra. A
     * value other than the three known strings matches no branch, so no query is sent and no
     * layout visibility is changed.
     */
    private String type;
    /**
     * Attachment owner number for the "wyc" and "entity" kinds. A detail parser copies it back
     * from a displayed TextView before getFileInfo reads it; the "jsy" kind uses pxzh instead.
     */
    private String wjbh;
    /**
     * Plate number taken from the intent for the "wyc" and "entity" kinds; used both as the query
     * filter and as the key field of the submitted decision.
     */
    private String Cph;
    /**
     * Training certificate number from the intent for the "jsy" kind; it is the query filter, the
     * attachment WjBh and the submit key.
     */
    private String pxzh;
    private String qyxkzh;
    /**
     * Backing list shared by the adapter and the item-click handler, so a clicked position indexes
     * straight into it. parseFile only appends to it.
     */
    private List<FileInfo> fileInfoList = new ArrayList<>();
    /**
     * Routing tag for _onResponse: 1 wyc detail, 2 jsy detail, 3 entity detail, 4 attachments, 5
     * submit result. The initial -1 matches no branch, so a reply arriving before any request is
     * ignored.
     */
    private int searchType = -1;

    @BindView(R.id.tv_ssdw)
    TextView ssdw;
    @BindView(R.id.tv_clhm)
    TextView cph;
    @BindView(R.id.tv_cpxh)
    TextView cpxh;
    @BindView(R.id.tv_hzrs)
    TextView hzrs;
    @BindView(R.id.tv_clys)
    TextView clys;
    @BindView(R.id.tv_fdjh)
    TextView fdjh;
    @BindView(R.id.tv_cjh)
    TextView cjh;
    @BindView(R.id.tv_djrq)
    TextView djrq;
    @BindView(R.id.tv_czmc)
    TextView czmc;
    @BindView(R.id.tv_czsfzh)
    TextView zjhm;
    @BindView(R.id.tv_zgzh)
    TextView zgzh;
    @BindView(R.id.tv_czdh)
    TextView czdh;
    @BindView(R.id.tv_hjdz)
    TextView hjdz;
    @BindView(R.id.tv_xzdz)
    TextView xzdz;

    /*驾驶员端*/
    @BindView(R.id.file_listView)
    ListView fileListView;

    @BindView(R.id.jsy_iv_image)
    ImageView jsy_image;
    @BindView(R.id.jsy_tv_sjxm)
    TextView jsy_xm;
    @BindView(R.id.jsy_tv_sjxb)
    TextView jsy_xb;
    @BindView(R.id.jsy_tv_zzmm)
    TextView jsy_zzmm;
    @BindView(R.id.jsy_tv_whcd)
    TextView jsy_whcd;
    @BindView(R.id.jsy_tv_sfzh)
    TextView jsy_sfzh;
    @BindView(R.id.jsy_tv_lxdh)
    TextView jsy_lxdh;
    @BindView(R.id.jsy_tv_jszh)
    TextView jsy_jszh;
    @BindView(R.id.jsy_tv_jzrq)
    TextView jsy_jzrq;
    @BindView(R.id.jsy_tv_xybh)
    TextView jsy_xybh;
    @BindView(R.id.jsy_tv_gqzw)
    TextView jsy_gqzw;
    @BindView(R.id.jsy_tv_cylb)
    TextView jsy_cylb;
    @BindView(R.id.jsy_tv_xzdz)
    TextView jsy_xzdz;

    @BindView(R.id.jsy_ll_sjxx)
    LinearLayout jsy_llSjxx;
    @BindView(R.id.jsy_cb_sjxx)
    CheckBox jsy_cbSjxx;

    /*经营者信息*/
    @BindView(R.id.entity_tv_zcdz)
    TextView entity_zcdz;//工商注册地址
    @BindView(R.id.entity_tv_ldzj)
    TextView entity_ldzj;//工商领导证件编号
    @BindView(R.id.entity_tv_frdh)
    TextView entity_lxdh;//工商联系电话
    @BindView(R.id.entity_tv_yhmc)
    TextView entity_yhmc;//运行名称
    @BindView(R.id.entity_tv_xkzh)
    TextView entity_xkzh;//经营许可证号
    @BindView(R.id.entity_tv_jyqh)
    TextView entity_jyqh;//经营区号
    @BindView(R.id.entity_tv_cph)
    TextView entity_cph;//车牌号
    @BindView(R.id.entity_tv_zczj)
    TextView entity_zczj;//工商注册号
    @BindView(R.id.entity_tv_frmc)
    TextView entity_frmc;//法人名称
    @BindView(R.id.entity_tv_frsfzh)
    TextView entity_sfzh;//法人身份证
    @BindView(R.id.entity_tv_jydz)
    TextView entity_jydz;//经营地址
    @BindView(R.id.entity_tv_jjxz)
    TextView entity_jjxz;//经济性质
    //法人信息
    @BindView(R.id.entity_ll_frxx)
    LinearLayout entity_frxx;
    @BindView(R.id.entity_cb_frxx)
    CheckBox entity_cbfrxx;
    //经营许可信息
    @BindView(R.id.entity_ll_jyxkxx)
    LinearLayout entity_jyxkxx;
    @BindView(R.id.entity_cb_jyxkxx)
    CheckBox entity_cbjyxkxx;

    //车辆信息
    @BindView(R.id.ll_clxx)
    LinearLayout llClxx;
    @BindView(R.id.cb_clxx)
    CheckBox cbClxx;
    //车主信息
    @BindView(R.id.ll_czxx)
    LinearLayout llCzxx;
    @BindView(R.id.cb_czxx)
    CheckBox cbCzxx;


    @BindView(R.id.select_slyj)
    RadioGroup selectslyj;   //是否同意的线性布局设置
    @BindView(R.id.agress)
    RadioButton agree;   //同意
    @BindView(R.id.unagress)
    RadioButton unagree;   //不同意
    @BindView(R.id.slyj)
    TextView slyj;//受理意见
    /**
     * Value sent as SpJg on submit: "同意受理" or "驳回". The radio-button click cases set it, and for
     * "jsy" the group listener also sets it through getButtonName.
     */
    private String mButtonName;//同意或者驳回


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_wsl_detail);
        ButterKnife.bind(this);
        // context and user are kept on the activity; the file-click handler passes context on, and
        // submit reads user for the Lrr field.
        context = this;
        user = StoreMember.getInstance().getMember(this);
        // Runs after ButterKnife.bind because initView writes to the bound views right away.
        initView();
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        // Each branch shows only its own section, hides the other two, then fires the matching
        // detail query.
        if (type.equals("wyc")) {
            titleName.setText("网约车受理审批");
            Cph = getIntent().getStringExtra("Cph");
            wycLine.setVisibility(View.VISIBLE);
            jsyLine.setVisibility(View.GONE);
            entityLine.setVisibility(View.GONE);
            fileListView.setFocusable(false);
            getTaxiInfo();
        } else if (type.equals("jsy")) {
            titleName.setText("驾驶员受理审批");
            pxzh = getIntent().getStringExtra("PxZh");
            wycLine.setVisibility(View.GONE);
            jsyLine.setVisibility(View.VISIBLE);
            entityLine.setVisibility(View.GONE);
            fileListView.setFocusable(false);
            getJsyInfo();
            // Only the "jsy" kind registers this listener. It re-derives mButtonName from the
            // label of whichever button is now checked.
            selectslyj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    getButtonName();
                }
            });
        } else if (type.equals("entity")) {
            titleName.setText("个体许可受理审批");
            Cph = getIntent().getStringExtra("Cph");
            wycLine.setVisibility(View.GONE);
            jsyLine.setVisibility(View.GONE);
            entityLine.setVisibility(View.VISIBLE);
            fileListView.setFocusable(false);
            getEntityInfo();
        }
    }


    /**
     * Builds the request as a single form field "jo". Its JSON value holds filter, fields and
     * view, and filter is itself a serialized JSON string. Example: Cph "A1" gives filter
     * "{\"Cph\":\"A1\"}" nested as a string inside jo.
     */
    private void getTaxiInfo() {
        searchType = 1;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject object = new JSONObject();
            JSONObject object2 = new JSONObject();
            object2.put("Cph", Cph);
            object.put("filter", object2.toString());
            object.put("fields", "*");
            object.put("view", "RFWyClxx");
            params.put("jo", object.toString());
            // The loading dialog shown here is closed by whichever parser handles the reply.
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {

        }
    }

    /**
     * Same request shape as getTaxiInfo, but the filter is on PxZh against a different view, and
     * searchType 2 sends the reply to parseTaxijsysl.
     */
    private void getJsyInfo() {
        searchType = 2;
        String url = UrlUtil.getQueryUrl(this);
        try {
            //获取参数，以字段条件形式传递过滤条件
            Map<String, String> params = new HashMap<>();
            JSONObject object = new JSONObject();
            JSONObject object2 = new JSONObject();
            object2.put("PxZh", pxzh);
            object.put("filter", object2.toString());
            object.put("fields", "*");
            object.put("view", "RFV_PxXy_XzXk");
            params.put("jo", object.toString());
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {

        }

    }

    private void getJsyInfo2() {
        searchType = 2;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject object = new JSONObject();
            JSONObject object2 = new JSONObject();
            object2.put("PxZh", pxzh);
            object.put("filter", object2.toString());
            object.put("fields", "*");
            object.put("view", "RFV_PxXy_XzXk");
            params.put("jo", object.toString());
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {

        }

    }

    /**
     * Looks up the checked button by the group's checked id and compares its text with the two
     * labels. A label matching neither leaves mButtonName unchanged.
     */
    private void getButtonName() {
        RadioButton radioButton = (RadioButton) findViewById(selectslyj.getCheckedRadioButtonId());
        /**
         * 判断是否同意
         */
        if (radioButton.getText().toString().equalsIgnoreCase("同意")) {
            mButtonName = "同意受理";
        } else if (radioButton.getText().toString().equalsIgnoreCase("驳回")) {
            mButtonName = "驳回";
        }

    }

    /**
     * Entity detail query, filtered by Cph like the "wyc" kind but against its own view;
     * searchType 3 sends the reply to parseTaxientitysl.
     */
    private void getEntityInfo() {
        searchType = 3;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject object = new JSONObject();
            JSONObject object2 = new JSONObject();
            object2.put("Cph", Cph);
            object.put("filter", object2.toString());
            object.put("fields", "*");
            object.put("view", "RFQyDl_Gt");
            params.put("jo", object.toString());
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {

        }

    }

    /**
     * Loads attachments from the shared RFGw_Fj view, filtered by a table name and owner number
     * chosen per kind. For "wyc" and "entity" it must run after the detail parser has set wjbh.
     */
    private void getFileInfo() {
        searchType = 4;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject object = new JSONObject();
            JSONObject object2 = new JSONObject();
            if (type.equals("wyc")) {
                object2.put("TblName", "RFWyClxx");
                object2.put("WjBh", wjbh);
            } else if (type.equals("jsy")) {
                object2.put("TblName", "RFPxXy");
                object2.put("WjBh", pxzh);
            } else if (type.equals("entity")) {
                object2.put("TblName", "RFQYDL_GT");
                object2.put("WjBh", wjbh);
            }
            object.put("filter", object2.toString());
            object.put("fields", "*");
            object.put("view", "RFGw_Fj");
            params.put("jo", object.toString());
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {

        }
    }

    /**
     * Dispatches on searchType as set by the most recent request, not by anything in the reply
     * itself.
     */
    @Override
    protected void _onResponse(Object obj) {
        if (searchType == 1) {
            parseTaxiwycsl(obj.toString());
        } else if (searchType == 2) {
            parseTaxijsysl(obj.toString());
        } else if (searchType == 3) {
            parseTaxientitysl(obj.toString());
        } else if (searchType == 4) {
            parseFile(obj.toString());
        } else if (searchType == 5) {
            parseSubmit(obj.toString());
        }
    }

    /**
     * Fills the "wyc" fields from the first data row only. An empty or missing data array throws
     * inside the try; the exception is printed, and getFileInfo and closeLodingDialog are then
     * skipped.
     */
    private void parseTaxiwycsl(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            if ("success".equalsIgnoreCase(obj.optString("status"))) {
                JSONArray array = obj.optJSONArray("data");
                JSONObject object = array.getJSONObject(0);
                // Creates a TaxiListBean and sets its Lsh; the bean is not used again in this
                // method.
                TaxiListBean taxiListBean = new TaxiListBean();
                taxiListBean.setLsh(object.optString("Lsh"));//设置编号
                ssdw.setText(object.optString("QyMc"));
                cph.setText(object.optString("Cph"));
                cpxh.setText(object.optString("Cx"));
                hzrs.setText(object.optString("Zw"));
                clys.setText(object.optString("Ys"));
                fdjh.setText(object.optString("FdJh"));
                cjh.setText(object.optString("Cjh"));
                djrq.setText(object.optString("ClDjRq"));
                czmc.setText(object.optString("CzName"));
                zjhm.setText(object.optString("CzSfZh"));
                zgzh.setText(object.optString("CzZgZh"));
                czdh.setText(object.optString("CzDh"));
                hjdz.setText(object.optString("CzHj"));
                xzdz.setText(object.optString("CzAddr"));

            } else {
                showShortToast(obj.optString("reason"));
            }
            // Takes the owner number from the chassis-number view, so the attachment query keys on
            // whatever that view shows. On a failed status that is the view's existing text.
            wjbh = cjh.getText().toString();
            getFileInfo();
            // Runs after getFileInfo has already called showLodingDialog for the attachment
            // request.
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the driver fields from the first data row. The "pic" field is Base64 image data that
     * BitmapUtil turns into the portrait bitmap.
     */
    private void parseTaxijsysl(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            if ("success".equalsIgnoreCase(obj.optString("status"))) {
                JSONArray array = obj.optJSONArray("data");
                JSONObject object = array.getJSONObject(0);

                jsy_xm.setText(object.optString("SjName"));
                jsy_xb.setText(object.optString("Sex"));
                jsy_zzmm.setText(object.optString("ZzMm"));
                jsy_whcd.setText(object.optString("WhCd"));
                jsy_sfzh.setText(object.optString("SfZh"));
                jsy_lxdh.setText(object.optString("LxDh"));
                jsy_jszh.setText(object.optString("JsZh"));
                jsy_jzrq.setText(object.optString("JzRq"));
                jsy_xybh.setText(object.optString("PxZh"));
                jsy_gqzw.setText(object.optString("GqZy"));
                jsy_cylb.setText(object.optString("PxLb"));
                jsy_xzdz.setText(object.optString("SjZz"));
                Bitmap bmp = BitmapUtil.base64ToBitmap(object.optString("pic"));
                jsy_image.setImageBitmap(bmp);

            } else {
                showShortToast(obj.optString("reason"));
            }
            // No wjbh assignment is needed here, because getFileInfo uses pxzh for the "jsy" kind.
            getFileInfo();
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the operator fields from the first data row and follows the same success and failure
     * path as parseTaxiwycsl.
     */
    private void parseTaxientitysl(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            if ("success".equalsIgnoreCase(obj.optString("status"))) {
                JSONArray array = obj.optJSONArray("data");
                JSONObject object = array.getJSONObject(0);

                entity_yhmc.setText(object.optString("QyMc"));
                entity_xkzh.setText(object.optString("QyXkZh"));
                entity_jyqh.setText(object.optString("Jyq_Bh"));
                entity_cph.setText(object.optString("Cph"));
                entity_zczj.setText(object.optString("ZcZj"));
                entity_ldzj.setText(object.optString("LdZj"));
                entity_zcdz.setText(object.optString("QyZcDz"));
                entity_frmc.setText(object.optString("FrDb"));
                entity_sfzh.setText(object.optString("FrSfZh"));
                entity_jjxz.setText(object.optString("QyJjXz"));
                entity_lxdh.setText(object.optString("QyLxDh"));
                entity_jydz.setText(object.optString("QyJyDz"));


            } else {
                showShortToast(obj.optString("reason"));
            }
            // The owner number for "entity" comes from the displayed Jyq_Bh value.
            wjbh = entity_jyqh.getText().toString();
            getFileInfo();
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the dialog before parsing, so it closes whatever the outcome. Each data row becomes
     * one FileInfo. A non-success status shows nothing and adds no rows.
     */
    private void parseFile(String result) {
        closeLodingDialog();
        try {
            JSONObject obj = new JSONObject(result);
            if ("success".equalsIgnoreCase(obj.optString("status"))) {
                JSONArray array = obj.optJSONArray("data");
                List<FileInfo> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setLsh(object.optInt("Lsh"));//流水号
                    fileInfo.setWjBh(object.optString("WjBh"));//单据编号
                    fileInfo.setWjLb(object.optString("WjLb"));//类别
                    fileInfo.setFileName(object.optString("FileName"));//文件名
                    fileInfo.setFilePath(object.optString("FilePath"));//文件路径
                    fileInfo.setLrr(object.optString("Lrr"));
                    list.add(fileInfo);
                }
                // Appends to the existing rows rather than replacing them, then rebuilds the
                // adapter over the full list.
                fileInfoList.addAll(list);
                setListenerAdapter();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new adapter over fileInfoList and resizes the list view through
     * setListViewHeightBasedOnChildren from the base class. The click handler is attached again on
     * each call.
     */
    private void setListenerAdapter() {
        ShowFileAdapter adapter = new ShowFileAdapter(this, fileInfoList);
        fileListView.setAdapter(adapter);
        setListViewHeightBasedOnChildren(fileListView);
        adapter.notifyDataSetChanged();
        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                FileInfo fileInfo = fileInfoList.get(i);
                String FilePath = fileInfo.getFilePath();
                // The suffix check is case-sensitive: "a.jpg" opens through FileUtil.LookFiles,
                // while "a.JPG" or "a.doc" falls through to the browser branch.
                if (FilePath.endsWith(".jpg") || FilePath.endsWith(".png") || FilePath.endsWith(".mp4") || FilePath.endsWith(".tif") || FilePath.endsWith(".pdf")) {
                    FileUtil.LookFiles(context, fileInfo);
                } else {
                    // Keeps the stored path from the first "GwFj" onward and appends it to a fixed
                    // server prefix. For example, "D:/x/GwFj/a.doc" becomes prefix + "GwFj/a.doc".
                    // The path must contain "GwFj", because substring throws when indexOf returns
                    // -1.
                    String url = "http://oa-server.example:8080/zzhy/" + FilePath.substring(FilePath.indexOf("GwFj"), FilePath.length());
                    FileUtil.openBrowser(context, url);
                }
            }
        });
    }

    /**
     * Each section checkbox sets its panel to VISIBLE when checked and GONE when unchecked,
     * reading the state after the click has toggled it.
     */
    @OnClick({R.id.back, R.id.cb_czxx, R.id.cb_clxx, R.id.jsy_cb_sjxx, R.id.entity_cb_frxx, R.id.entity_cb_jyxkxx, R.id.commit_button, R.id.unagress, R.id.agress})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cb_czxx:
                if (cbCzxx.isChecked()) {
                    llCzxx.setVisibility(View.VISIBLE);
                } else {
                    llCzxx.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_clxx:
                if (cbClxx.isChecked()) {
                    llClxx.setVisibility(View.VISIBLE);
                } else {
                    llClxx.setVisibility(View.GONE);
                }
                break;
            case R.id.jsy_cb_sjxx:
                if (jsy_cbSjxx.isChecked()) {
                    jsy_llSjxx.setVisibility(View.VISIBLE);
                } else {
                    jsy_llSjxx.setVisibility(View.GONE);
                }
                break;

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
            case R.id.commit_button:
                // submit runs only when the dialog reports confirmation.
                new TipsDialog(this).showCallBack("确定要提交审批吗？", new TipsDialog.OnConfirmListner() {
                    @Override
                    public void onConfirm(boolean comfirm) {
                        if (comfirm) {
                            submit();
                        }

                    }
                });
                break;
            // Clicking a radio button sets both the opinion text sent as SpNr and the result sent
            // as SpJg.
            case R.id.agress:
                slyj.setText("经审核，申请提交的材料符合要求，予以受理。");
                mButtonName = "同意受理";
                break;
            case R.id.unagress:
                slyj.setText("经审核，申请提交的材料不符合要求，不予受理。");
                mButtonName = "驳回";
                break;

        }
    }

    /**
     * Returns early unless one of the two radio buttons is checked. It then wraps a
     * stored-procedure name and its params into {"name":..., "params":{...}} and posts that as
     * "jo" to the commit URL. searchType is set to 5 before that check.
     */
    private void submit() {
        searchType = 5;
        if (!agree.isChecked() && !unagree.isChecked()) {
            showShortToast("请选择审批意见");
            return;
        }
        JSONObject object = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            // All three kinds send the same fields except the key (Cph or PxZh) and the procedure
            // name. sBackValue and sRet are sent as empty strings.
            if (type.equals("wyc")) {
                params.put("Cph", Cph);
                params.put("SpJg", mButtonName);
                params.put("SpNr", slyj.getText());
                params.put("Lrr", user.getUserName());
                params.put("sBackValue", "");//返回值
                params.put("sRet", "");
                object.put("name", "up_WyCl_XkSlSp");
            } else if (type.equals("jsy")) {
                params.put("PxZh", pxzh);
                params.put("SpJg", mButtonName);
                params.put("SpNr", slyj.getText());
                params.put("Lrr", user.getUserName());
                params.put("sBackValue", "");
                params.put("sRet", "");
                object.put("name", "up_Drv_XkSlSp");
            } else if (type.equals("entity")) {
                params.put("Cph", Cph);
                params.put("SpJg", mButtonName);
                params.put("SpNr", slyj.getText());
                params.put("Lrr", user.getUserName());
                params.put("sBackValue", "");
                params.put("sRet", "");
                object.put("name", "up_JyXkGt_XkSlSp");
            }
            object.put("params", params);

            String CommiteUrl = UrlUtil.getCommitUrl(this);
            Map<String, String> mapParams = new HashMap<>();
            mapParams.put("jo", object.toString());
            // No loading dialog is shown for this request; parseSubmit still calls
            // closeLodingDialog.
            SendStringRequest(1, CommiteUrl, mapParams);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The "result" field is a JSON array encoded as a string, so it is parsed a second time.
     * Success shows a dialog that finishes the activity on confirm, and failure shows the server's
     * reason.
     */
    private void parseSubmit(String result) {
        closeLodingDialog();
        try {
            JSONObject obj = new JSONObject(result);
            if ("success".equalsIgnoreCase(obj.optString("status"))) {
                JSONArray array = new JSONArray(obj.optString("result"));
                JSONObject object = array.getJSONObject(0);
                String sBackValue = object.optString("sBackValue");
                TipsDialog tipsDialog = new TipsDialog(this);
                tipsDialog.show("提示", "您已提交成功", new TipsDialog.OnConfirmListner() {
                    @Override
                    public void onConfirm(boolean comfirm) {
                        if (comfirm) {
                            finish();
                        }
                    }
                });
            } else {
                showCustomToast(obj.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doFinish() {
        return;
    }

    @Override
    public void doRequest(String filePath) {
        return;
    }

    /**
     * A failed request runs none of the parsers, so searchType keeps its value until the next
     * request sets it again.
     */
    @Override
    protected void _onError(String error) {
        return;
    }

    @Override
    protected void _onMessage(Bundle msgData) {
        return;
    }
}
