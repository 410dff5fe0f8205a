/*
 * Shows one finished taxi licensing case for final approval and submits the approver's verdict.
 * The intent's type extra picks one of three cases: ride-hailing vehicle (wyc), driver (jsy) or
 * individual operator (entity). That choice sets which section is visible, which record is queried
 * and which stored procedure receives the verdict. Every request goes out through the base class's
 * SendStringRequest, and every reply returns to _onResponse, which routes it by searchType, a
 * single field set just before each request. A record query (searchType 1, 2 or 3) fills the views
 * and then starts the attachment query (4), whose rows fill the file list; the commit button later
 * sends the verdict (5).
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
 * Implements WpsUtil.WpsInterface, whose doFinish callback is left empty here.
 */
public class ApproveTaxiCarWbjActivity extends BaseActivity implements WpsUtil.WpsInterface {

    /**
     * Cph holds the plate number for the wyc and entity cases, and pxzh holds the certificate
     * number for the jsy case. Both come from intent extras and serve as the key for the record
     * query, the attachment query (jsy only) and the submitted parameters.
     */
    private String Cph, pxzh, qyxkzh;

    /**
     * Attachment rows collect here. parseFile appends to the list, and both the adapter and the
     * item click handler read this same list, so a ListView position is also an index into it.
     */
    private List<FileInfo> fileInfoList = new ArrayList<>();

    private int index = 1;
    /**
     * One of "wyc", "jsy" or "entity" from the intent. initView, getFileInfo and submit each
     * branch on it, and any other value leaves every branch untaken.
     */
    private String type;
    /**
     * Tells _onResponse which parser gets the next reply: 1 vehicle, 2 driver, 3 operator, 4
     * attachments, 5 submit. It starts at -1, and any value outside 1 to 5 means the reply is
     * ignored. Because it is one field, each request method sets it just before sending, so it
     * always names only the latest request.
     */
    private int searchType = -1;

    /**
     * Filled from the displayed record after a wyc or entity query and sent as WjBh in the
     * attachment filter; the jsy case sends pxzh instead.
     */
    private String wjbh;//审批文件编号

    @BindView(R.id.unagress)
    RadioButton unagree;
    @BindView(R.id.agress)
    RadioButton agree;

    @BindView(R.id.select_bjyj)
    RadioGroup selectbjyj;

    @BindView(R.id.bjyj)
    TextView bjyj;//办结意见
    @BindView(R.id.entity_tv_cph)
    TextView entity_cph;
    @BindView(R.id.entity_tv_yhmc)
    TextView entity_yhmc;
    @BindView(R.id.entity_tv_xkzh)
    TextView entity_xkzh;
    @BindView(R.id.entity_tv_jyqh)
    TextView entity_jyqh;
    @BindView(R.id.entity_tv_zczj)
    TextView entity_zczj;
    @BindView(R.id.entity_tv_ldzj)
    TextView entity_ldzj;
    @BindView(R.id.entity_tv_zcdz)
    TextView entity_zcdz;
    @BindView(R.id.entity_tv_frmc)
    TextView entity_frmc;
    @BindView(R.id.entity_tv_frsfzh)
    TextView entity_sfzh;
    @BindView(R.id.entity_tv_jjxz)
    TextView entity_jjxz;
    @BindView(R.id.entity_tv_frdh)
    TextView entity_lxdh;
    @BindView(R.id.entity_tv_jydz)
    TextView entity_jydz;

    @BindView(R.id.jsy_tv_sjxm)
    TextView jsy_xm;//驾驶员姓名
    @BindView(R.id.jsy_iv_image)
    ImageView jsy_image;//驾驶员头像
    @BindView(R.id.jsy_tv_sjxb)
    TextView jsy_xb;//驾驶员姓别
    @BindView(R.id.jsy_tv_zzmm)
    TextView jsy_zzmm;//政治面貌
    @BindView(R.id.jsy_tv_whcd)
    TextView jsy_whcd;//文化程度
    @BindView(R.id.jsy_tv_sfzh)
    TextView jsy_sfzh;//身份证号
    @BindView(R.id.jsy_tv_lxdh)
    TextView jsy_lxdh;//联系电话
    @BindView(R.id.jsy_tv_jszh)
    TextView jsy_jszh;//驾驶证号
    @BindView(R.id.jsy_tv_jzrq)
    TextView jsy_jzrq;
    @BindView(R.id.jsy_tv_xybh)
    TextView jsy_xybh;//协议编号
    @BindView(R.id.jsy_tv_gqzw)
    TextView jsy_gqzw;
    @BindView(R.id.jsy_tv_cylb)
    TextView jsy_cylb;//从业类别
    @BindView(R.id.jsy_tv_xzdz)
    TextView jsy_xzdz;//现住地址

    @BindView(R.id.cb_clxx)
    CheckBox cbClxx;
    @BindView(R.id.cb_czxx)
    CheckBox cbCzxx;
    @BindView(R.id.tv_ssdw)
    TextView ssdw;//所属单位
    @BindView(R.id.tv_clhm)
    TextView cph;//车辆号码
    @BindView(R.id.tv_cpxh)
    TextView cpxh;//品牌型号
    @BindView(R.id.tv_hzrs)
    TextView hzrs;
    @BindView(R.id.tv_clys)
    TextView clys;//车辆颜色
    @BindView(R.id.tv_fdjh)
    TextView fdjh;//发动机号
    @BindView(R.id.tv_cjh)
    TextView cjh;//车架号
    @BindView(R.id.tv_djrq)
    TextView djrq;//登记日期
    @BindView(R.id.tv_czmc)
    TextView czmc;//车主名称
    @BindView(R.id.tv_czsfzh)
    TextView zjhm;//证件号码
    @BindView(R.id.tv_zgzh)
    TextView zgzh;//从业资格证号
    @BindView(R.id.tv_czdh)
    TextView czdh;//车主电话
    @BindView(R.id.tv_hjdz)
    TextView hjdz;//户籍地址
    @BindView(R.id.tv_xzdz)
    TextView xzdz;//现住地址
    @BindView(R.id.ll_clxx)
    LinearLayout llClxx;
    @BindView(R.id.ll_czxx)
    LinearLayout llCzxx;

    @BindView(R.id.entity_cb_frxx)
    CheckBox entity_cbfrxx;//法人信息选择框
    @BindView(R.id.entity_cb_jyxkxx)
    CheckBox entity_cbjyxkxx;//经营许可信息选择框
    @BindView(R.id.entity_ll_frxx)
    LinearLayout entity_frxx;//法人信息根容器
    @BindView(R.id.entity_ll_jyxkxx)
    LinearLayout entity_jyxkxx;//经营许可信息根容器


    @BindView(R.id.jsy_cb_sjxx)
    CheckBox jsy_cbSjxx;//司机信息选择框
    @BindView(R.id.jsy_ll_sjxx)
    LinearLayout jsy_llSjxx;//司机信息根布局
    @BindView(R.id.sl_spr)
    TextView slSpr;
    @BindView(R.id.sl_spdate)
    TextView slSpdate;
    @BindView(R.id.sl_spyj)
    TextView slSpyj;
    @BindView(R.id.cb_spr)
    TextView cbSpr;
    @BindView(R.id.cb_spdate)
    TextView cbSpdate;
    @BindView(R.id.cb_spyj)
    TextView cbSpyj;

    @BindView(R.id.file_listView)
    ListView fileListView;//文件listView
    @BindView(R.id.wycLine)
    LinearLayout wycLine;
    @BindView(R.id.entityLine)
    LinearLayout entityLine;
    @BindView(R.id.jsyLine)
    LinearLayout jsyLine;

    /**
     * Verdict text sent as SpJg. The agree and reject clicks set it, and in the jsy case the radio
     * group listener does too; it stays null until one of these runs.
     */
    private String mButtonName;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;


    @Override
    protected void _onError(String tag) {

    }

    /**
     * The reply arrives as an Object and is converted with toString before the chosen parser reads
     * it as JSON.
     */
    @Override
    protected void _onResponse(Object responses) {
        if (searchType == 1) //网约车
            parseTaxiwycbj(responses.toString());
        else if (searchType == 2)//驾驶员
            parseTaxijsybj(responses.toString());
        else if (searchType == 3)//个体经营
            parseTaxientitybj(responses.toString());
        else if (searchType == 4)//读取文件
            parseFile(responses.toString());
        else if (searchType == 5)//提交
            parseSubmit(responses.toString());
    }

    @Override
    public void doRequest(String response) {

    }

    /**
     * Fills the vehicle, owner and acceptance/review approval views from the first element of data
     * when status equals success, ignoring case; otherwise it shows the reason as a toast. In both
     * cases it then starts the attachment query.
     */
    private void parseTaxiwycbj(String responses) {
        try {
            JSONObject object = new JSONObject(responses);
            String status = object.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray array = object.optJSONArray("data");
                // Only row 0 is read. An empty or absent data array makes this line throw, the
                // catch below takes over, and neither the attachment query nor closeLodingDialog
                // runs.
                JSONObject jo = array.getJSONObject(0);
                TaxiListBean bean = new TaxiListBean();
                bean.setLsh(jo.optString("Lsh"));
                ssdw.setText(jo.optString("QyMc"));
                cph.setText(jo.optString("Cph"));
                cpxh.setText(jo.optString("Cx"));
                hzrs.setText(jo.optString("Zw"));
                clys.setText(jo.optString("Ys"));
                fdjh.setText(jo.optString("FdJh"));
                cjh.setText(jo.optString("Cjh"));
                djrq.setText(jo.optString("ClDjRq"));
                czmc.setText(jo.optString("CzName"));
                zjhm.setText(jo.optString("CzSfZh"));
                zgzh.setText(jo.optString("CzZgZh"));
                czdh.setText(jo.optString("CzDh"));
                hjdz.setText(jo.optString("CzHj"));
                xzdz.setText(jo.optString("CzAddr"));
                slSpr.setText(jo.optString("SlSpr"));
                slSpdate.setText(jo.optString("SlSpRq"));
                slSpyj.setText(jo.optString("SlSpNr"));
                cbSpr.setText(jo.optString("CbSpr"));
                cbSpdate.setText(jo.optString("CbSpRq"));
                cbSpyj.setText(jo.optString("CbSpNr"));

            } else {
                showShortToast(object.optString("reason"));
            }
            // The attachment key is read back from the frame-number view, not from the JSON, so
            // after a non-success status it is whatever that view already shows.
            wjbh = cjh.getText().toString();
            getFileInfo();//读取文件

            closeLodingDialog();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as parseTaxiwycbj, applied to the driver section; here the approval fields come
     * from the keys ending in D.
     */
    private void parseTaxijsybj(String responses) {
        try {
            JSONObject object = new JSONObject(responses);
            String status = object.optString("status");

            if ("success".equalsIgnoreCase(status)) {
                JSONArray array = object.optJSONArray("data");
                JSONObject jo = array.getJSONObject(0);
                jsy_xm.setText(jo.optString("SjName"));
                jsy_xb.setText(jo.optString("Sex"));
                jsy_zzmm.setText(jo.optString("ZzMm"));
                jsy_whcd.setText(jo.optString("WhCd"));
                jsy_sfzh.setText(jo.optString("SfZh"));
                jsy_lxdh.setText(jo.optString("LxDh"));
                jsy_jszh.setText(jo.optString("JsZh"));
                jsy_jzrq.setText(jo.optString("JzRq"));
                jsy_xybh.setText(jo.optString("PxZh"));

                jsy_gqzw.setText(jo.optString("GqZy"));
                jsy_cylb.setText(jo.optString("PxLb"));
                jsy_xzdz.setText(jo.optString("SjZz"));

                // pic holds a Base64 image that BitmapUtil.base64ToBitmap decodes; an empty string
                // leaves the avatar view as it was.
                if (!jo.optString("pic").equals("")) {
                    Bitmap bmp = BitmapUtil.base64ToBitmap(jo.optString("pic"));
                    jsy_image.setImageBitmap(bmp);
                }


                slSpr.setText(jo.optString("SlSprD"));
                slSpdate.setText(jo.optString("SlSpRqD"));
                slSpyj.setText(jo.optString("SlSpNrD"));
                cbSpr.setText(jo.optString("CbSprD"));
                cbSpdate.setText(jo.optString("CbSpRqD"));
                cbSpyj.setText(jo.optString("CbSpNrD"));

            } else {
                showShortToast(object.optString("reason"));
            }
            // The driver attachment query uses pxzh as its key, so wjbh is not set in this path.
            getFileInfo();//读取文件
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the operator section and the approval fields from row 0 of data on success, or shows
     * the reason as a toast. It then takes the attachment key and starts the attachment query.
     */
    private void parseTaxientitybj(String responses) {
        try {
            JSONObject object = new JSONObject(responses);
            String status = object.optString("status");

            if ("success".equalsIgnoreCase(status)) {
                JSONArray array = object.optJSONArray("data");
                JSONObject jo = array.getJSONObject(0);
                entity_yhmc.setText(jo.optString("QyMc"));
                entity_xkzh.setText(jo.optString("QyXkZh"));
                entity_jyqh.setText(jo.optString("Jyq_Bh"));
                entity_cph.setText(jo.optString("Cph"));
                entity_zczj.setText(jo.optString("ZcZj"));
                entity_ldzj.setText(jo.optString("LdZj"));
                entity_zcdz.setText(jo.optString("QyZcDz"));
                entity_frmc.setText(jo.optString("FrDb"));
                entity_sfzh.setText(jo.optString("FrSfZh"));
                entity_jjxz.setText(jo.optString("QyJjXz"));
                entity_lxdh.setText(jo.optString("QyLxDh"));
                entity_jydz.setText(jo.optString("QyJyDz"));

                slSpr.setText(jo.optString("SlSprD"));
                slSpdate.setText(jo.optString("SlSpRqD"));
                slSpyj.setText(jo.optString("SlSpNrD"));

                slSpr.setText(jo.optString("SlSprD"));
                slSpdate.setText(jo.optString("SlSpRqD"));
                slSpyj.setText(jo.optString("SlSpNrD"));

                cbSpr.setText(jo.optString("CbSprD"));
                cbSpdate.setText(jo.optString("CbSpRqD"));
                cbSpyj.setText(jo.optString("CbSpNrD"));

            } else {
                showShortToast(object.optString("reason"));
            }
            // The area number shown in entity_jyqh becomes the attachment key for the entity case.
            wjbh = entity_jyqh.getText().toString();

            getFileInfo();//读取文件
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the loading dialog first, then builds one FileInfo for each element of data. On
     * success the new rows are appended and the list view is rebuilt; a non-success status changes
     * nothing.
     */
    private void parseFile(String responses) {
        closeLodingDialog();
        try {
            JSONObject object = new JSONObject(responses);
            String status = object.optString("status");

            if ("success".equalsIgnoreCase(status)) {
                JSONArray array = object.optJSONArray("data");
                List<FileInfo> bookInfos = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jo = array.getJSONObject(i);
                    FileInfo books = new FileInfo();
                    books.setLsh(jo.optInt("Lsh"));
                    books.setWjBh(jo.optString("WjBh"));//文件编号
                    books.setWjLb(jo.optString("WjLb"));//文件类别

                    books.setFileName(jo.optString("FileName"));
                    books.setFilePath(jo.optString("FilePath"));
                    books.setLrr(jo.optString("Lrr"));
                    bookInfos.add(books);
                }
                // Adds to the rows already in the list instead of replacing them, then rebinds the
                // adapter.
                fileInfoList.addAll(bookInfos);
                setListenerAdapter();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the reply to submit. On success it shows a confirmation dialog; otherwise it shows
     * the reason as a custom toast.
     */
    private void parseSubmit(String responses) {
        closeLodingDialog();
        try {
            JSONObject object = new JSONObject(responses);
            String status = object.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                // result holds a JSON array encoded as a string inside the reply, so it is parsed
                // a second time before its first element is read.
                JSONArray array = new JSONArray(object.optString("result"));
                JSONObject jo = array.getJSONObject(0);
                String result = jo.optString("sBackValue");

                TipsDialog tipDialog = new TipsDialog(this);
                tipDialog.show("提示", "您已提交成功", new TipsDialog.OnConfirmListner() {
                    @Override
                    public void onConfirm(boolean status) {
                        // The activity closes only when the dialog reports status true.
                        if (status)
                            finish();

                    }
                });
            } else {
                showCustomToast(object.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and ButterKnife binding must come before initView, because initView
        // writes to bound fields. user supplies the account and user name used in requests.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_wbj_detail);
        ButterKnife.bind(this);
        context = this;
        user = StoreMember.getInstance().getMember(this);
        initView();
    }

    @Override
    protected void _onMessage(Bundle msg) {

    }

    @Override
    public void initView() {
        // type has to be in the intent, since every branch compares it; it picks the title, the
        // single visible section and the first query.
        type = getIntent().getStringExtra("type");
        if (type.equals("wyc")) {
            titleName.setText("网约车办结审批");
            Cph = getIntent().getStringExtra("Cph");
            wycLine.setVisibility(View.VISIBLE);
            jsyLine.setVisibility(View.GONE);
            entityLine.setVisibility(View.GONE);
            fileListView.setFocusable(false);
            getTaxiInfo();

        } else if (type.equals("jsy")) {
            titleName.setText("驾驶员办结审批");
            pxzh = getIntent().getStringExtra("PxZh");
            wycLine.setVisibility(View.GONE);
            jsyLine.setVisibility(View.VISIBLE);
            entityLine.setVisibility(View.GONE);
            fileListView.setFocusable(false);
            // Only the driver case registers the radio group listener below, which keeps
            // mButtonName in step with the checked button's label.
            getJsyInfo();

            // 注册 RadioGroup 的ID 回调监听器

            selectbjyj.setOnCheckedChangeListener(
                    new RadioGroup.OnCheckedChangeListener() {

                        // 重写 onCheckedChanged 回调方法
                        @Override
                        public void onCheckedChanged(RadioGroup group,
                                                     int checkedId) {

                            // 得到当前被选中的单选钮
                            getButtonName();

                        }
                    });

        } else if (type.equals("entity")) {
            titleName.setText("个人许可办结审批");
            type = getIntent().getStringExtra("type");
            Cph = getIntent().getStringExtra("Cph");
            wycLine.setVisibility(View.GONE);
            jsyLine.setVisibility(View.GONE);
            entityLine.setVisibility(View.VISIBLE);
            fileListView.setFocusable(false);
            getEntityInfo();
        }

    }


    //网约车办理
    private void getTaxiInfo() {

        // Set before sending so that _onResponse routes the vehicle reply to parseTaxiwycbj.
        searchType = 1;

        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<String, String>();
            // The body is one form field, jo, holding a JSON object. Its filter is itself a JSON
            // string: for example, Cph A1 gives filter {"Cph":"A1"}. The object also holds fields
            // * and the view name.
            JSONObject jo = new JSONObject();
            JSONObject p = new JSONObject();
            p.put("Cph", Cph);
            jo.put("filter", p.toString());
            jo.put("fields", "*");
            jo.put("view", "RFV_Wyc_XzXk");
            map.put("jo", jo.toString());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception ex) {
        }
    }

    //驾驶员办理
    private void getJsyInfo() {

        searchType = 2;

        // Unlike the other queries, this one goes to a fixed server path that includes the user's
        // account. It sends view, filter and fields as separate form fields and writes the filter
        // as text: for example, pxzh P1 gives PxZh ='P1'.
        String url = "http://www.transport-office.example:8080/zzhy/query/" + user.getAccount() + "/getRemoteData.do";

        try {
            String str = "PxZh ='" + pxzh + "'";
            Map<String, String> map = new HashMap<String, String>();

            map.put("view", "RFV_PxXy_XzXk");
            map.put("filter", str);

            map.put("fields", "*");

            showLodingDialog();//加载圈显示

            SendStringRequest(1, url, map);
        } catch (Exception ex) {
        }
    }

    private void getJsyInfo2() {

        searchType = 2;

        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject p = new JSONObject();

            p.put("PxZh", pxzh);
            jo.put("filter", p.toString());
            jo.put("fields", "*");
            jo.put("view", "RFV_PxXy_XzXk");
            map.put("jo", jo.toString());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception ex) {
        }
    }

    /**
     * Maps the checked radio button's label to mButtonName. Only the labels 同意许可 and 驳回 change it;
     * any other label leaves the old value.
     */
    private void getButtonName() {

        RadioButton radioBtn = (RadioButton) findViewById(selectbjyj
                .getCheckedRadioButtonId());
        if (radioBtn.getText().toString().equalsIgnoreCase("同意许可")) {
            mButtonName = "同意许可";
        } else if (radioBtn.getText().toString().equalsIgnoreCase("驳回")) {
            mButtonName = "驳回";
        }

    }

    //个体经营办理
    private void getEntityInfo() {
        // Queries the operator view by plate number; the reply goes to parseTaxientitybj.
        searchType = 3;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject p = new JSONObject();
            p.put("Cph", Cph);
            jo.put("filter", p.toString());
            jo.put("fields", "*");
            jo.put("view", "RFQyDl_Gt");
            map.put("jo", jo.toString());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception ex) {
        }
    }

    private void getFileInfo() {

        // Reached from each record parser; setting 4 sends the attachment reply to parseFile.
        searchType = 4;

        String url = UrlUtil.getQueryUrl(this);

        try {
            Map<String, String> map = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject p = new JSONObject();

            // Each case sets its own table name. wyc and entity key on wjbh from the displayed
            // record, while jsy keys on pxzh directly.
            if (type.equals("wyc")) {
                p.put("TblName", "RFWyClxx");
                p.put("WjBh", wjbh);
            } else if (type.equals("jsy")) {
                p.put("TblName", "RFPxXy");
                p.put("WjBh", pxzh);
            } else if (type.equals("entity")) {
                p.put("TblName", "RFQYDL_GT");
                p.put("WjBh", wjbh);
            }

            jo.put("filter", p.toString());
            jo.put("fields", "*");
            jo.put("view", "RFGw_Fj");
            map.put("jo", jo.toString());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception ex) {
        }
    }

    //动态生成
    private void setListenerAdapter() {
        // A new adapter over fileInfoList is created on every call, so the list always shows all
        // the rows collected so far.
        ShowFileAdapter adapter = new ShowFileAdapter(this, fileInfoList);
        fileListView.setAdapter(adapter);
        setListViewHeightBasedOnChildren(fileListView);
        adapter.notifyDataSetChanged();
        fileListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        FileInfo fileBack = fileInfoList.get(position);
                        String path = fileBack.getFilePath();
                        // Paths ending in .jpg, .png, .mp4, .tif or .pdf open through
                        // FileUtil.LookFiles. The test is case-sensitive, so a .JPG path takes the
                        // browser branch.
                        if (path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".mp4") || path.endsWith(".tif") || path.endsWith(".pdf")) {
                            FileUtil.LookFiles(context, fileBack);
                        } else {
                            // Other files open in a browser. Everything from GwFj onward is
                            // appended to the fixed server base: for example,
                            // D:/store/GwFj/sub/a.doc becomes GwFj/sub/a.doc after the base. The
                            // path has to contain GwFj for this cut to work.
                            int length = path.length();
                            int okl = path.indexOf("GwFj");
                            path = path.substring(okl, length);
                            path = "http://www.transport-office.example:8080/zzhy/" + path;
                            FileUtil.openBrowser(context, path);
                        }
                    }
                });
    }


    @OnClick({R.id.unagress, R.id.agress, R.id.commit_button, R.id.cb_clxx, R.id.cb_czxx,
            R.id.entity_cb_frxx, R.id.entity_cb_jyxkxx, R.id.jsy_cb_sjxx, R.id.back})
    public void OnClick(View v) {
        // One handler for all bound clicks. Each checkbox shows its section when checked and sets
        // it to GONE when cleared.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.entity_cb_frxx://法人信息组的选择框
                if (entity_cbfrxx.isChecked()) {
                    entity_frxx.setVisibility(View.VISIBLE);
                } else {
                    entity_frxx.setVisibility(View.GONE);
                }
                break;
            case R.id.entity_cb_jyxkxx://经营的信息组的选择框
                if (entity_cbjyxkxx.isChecked()) {
                    entity_jyxkxx.setVisibility(View.VISIBLE);
                } else {
                    entity_jyxkxx.setVisibility(View.GONE);
                }
                break;
            case R.id.jsy_cb_sjxx:// 司机信息的选择够选项
                if (jsy_cbSjxx.isChecked()) {
                    jsy_llSjxx.setVisibility(View.VISIBLE);
                } else {
                    jsy_llSjxx.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_clxx:// 网约车信息里选择车辆情况的选择框
                if (cbClxx.isChecked()) {
                    llClxx.setVisibility(View.VISIBLE);
                } else {
                    llClxx.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_czxx:// 网约车信息里选择车主情况的选择框
                if (cbCzxx.isChecked()) {
                    llCzxx.setVisibility(View.VISIBLE);
                } else {
                    llCzxx.setVisibility(View.GONE);
                }

                break;
            case R.id.commit_button:
                // Submission waits for this confirmation dialog, and submit runs only when it
                // reports status true.
                TipsDialog dialog = new TipsDialog(this);
                dialog.showCallBack("确定要提交审批吗？", new TipsDialog.OnConfirmListner() {
                    @Override
                    public void onConfirm(boolean status) {
                        if (status)
                            submit();
                    }
                });

                break;
            case R.id.unagress:
                // Reject puts the fixed rejection text into the opinion view and sets the verdict
                // to 驳回; agree below does the same with the approval text and 同意许可.
                bjyj.setText("经审核，不予许可。");
                mButtonName = "驳回";
                break;
            case R.id.agress:
                bjyj.setText("同意许可。");
                mButtonName = "同意许可";
                break;
            default:
                break;
        }
    }

    /**
     * Sends the verdict to the stored procedure chosen by type. The params carry the record key,
     * the verdict (SpJg), the opinion text (SpNr), the user name (Lrr) and empty sBackValue and
     * sRet. If neither radio button is checked, a toast asks for a choice and nothing is sent.
     */
    private void submit() {

        // Set before the check, so searchType is already 5 even when the method returns early.
        searchType = 5;
        if (!agree.isChecked()&&!unagree.isChecked()){
            showShortToast("请选择审批意见");
            return;
        }
        JSONObject jo = new JSONObject();
        JSONObject jo1 = new JSONObject();
        try {
            if (type.equals("wyc")) {
                jo1.put("Cph", Cph);
                jo1.put("SpJg", mButtonName);
                jo1.put("SpNr", bjyj.getText());
                jo1.put("Lrr", user.getUserName());
                jo1.put("sBackValue", "");
                jo1.put("sRet", "");
                jo.put("name", "up_WyCl_XkFzrSp");
            } else if (type.equals("jsy")) {
                jo1.put("PxZh", pxzh);
                jo1.put("SpJg", mButtonName);
                jo1.put("SpNr", bjyj.getText());
                jo1.put("Lrr", user.getUserName());
                jo1.put("sBackValue", "");
                jo1.put("sRet", "");
                jo.put("name", "up_Drv_XkFzrSp");
            } else if (type.equals("entity")) {
                jo1.put("Cph", Cph);
                jo1.put("SpJg", mButtonName);
                jo1.put("SpNr", bjyj.getText());
                jo1.put("Lrr", user.getUserName());
                jo1.put("sBackValue", "");
                jo1.put("sRet", "");

                jo.put("name", "up_JyXkGt_XkBjSp");
            }

            // Unlike the query filters, params is nested as an object, not a string. The whole
            // call goes as form field jo to the commit URL, and parseSubmit handles the reply.
            jo.put("params", jo1);
            String url = UrlUtil.getCommitUrl(this);

            Map<String, String> map = new HashMap<String, String>();
            map.put("jo", jo.toString());

            SendStringRequest(1, url, map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doFinish() {

    }

}
