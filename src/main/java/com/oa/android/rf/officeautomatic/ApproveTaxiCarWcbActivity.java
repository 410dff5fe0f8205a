/*
 * Shows one taxi-licensing approval record for a car ("wyc"), a driver ("jsy") or an entity
 * ("entity"), chosen by the intent's "type" extra, and lets the reviewer submit an approve or
 * reject opinion. initView shows the matching section and sends the record query. The matching
 * parse method fills the views, works out the attachment key and then calls getFileInfo, whose
 * response fills the attachment list. Every response arrives through _onResponse, which routes it
 * by searchType; each request method sets that field just before it sends, so a response is read
 * as belonging to whichever request last set it. submit posts the chosen opinion to a server
 * procedure and closes the screen once the success dialog is confirmed.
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

public class ApproveTaxiCarWcbActivity extends BaseActivity implements WpsUtil.WpsInterface{

    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.wycLine)
    LinearLayout wycLine;
    @BindView(R.id.jsyLine)
    LinearLayout jsyLine;
    @BindView(R.id.entityLine)
    LinearLayout entityLine;

    //网约车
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
    @BindView(R.id.cb_czxx)
    CheckBox cbCzxx;
    @BindView(R.id.cb_clxx)
    CheckBox cbClxx;
    @BindView(R.id.ll_czxx)
    LinearLayout llCzxx;
    @BindView(R.id.ll_clxx)
    LinearLayout llClxx;
    @BindView(R.id.sl_spr)
    TextView slSpr;
    @BindView(R.id.sl_spdate)
    TextView slSpdate;
    @BindView(R.id.sl_spyj)
    TextView slSpyj;

    //驾驶员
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
    @BindView(R.id.jsy_iv_image)
    ImageView jsy_image;
    @BindView(R.id.jsy_cb_sjxx)
    CheckBox jsy_cbSjxx;
    @BindView(R.id.jsy_ll_sjxx)
    LinearLayout jsy_llSjxx;


    //经营组织
    @BindView(R.id.entity_tv_yhmc)
    TextView entity_yhmc;
    @BindView(R.id.entity_tv_xkzh)
    TextView entity_xkzh;
    @BindView(R.id.entity_tv_jyqh)
    TextView entity_jyqh;
    @BindView(R.id.entity_tv_cph)
    TextView entity_cph;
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
    @BindView(R.id.entity_cb_frxx)
    CheckBox entity_cbfrxx;
    @BindView(R.id.entity_cb_jyxkxx)
    CheckBox entity_cbjyxkxx;
    @BindView(R.id.entity_ll_frxx)
    LinearLayout entity_frxx;
    @BindView(R.id.entity_ll_jyxkxx)
    LinearLayout entity_jyxkxx;

    /**
     * Section key from the intent: "wyc", "jsy" or "entity". getFileInfo and submit branch on it
     * again, so it must stay set after initView.
     */
    private String type;
    // which request the next response belongs to: 1 car, 2 driver, 3 entity, 4 files, 5 submit
    private int searchType = -1;
    private int index = 1;
    /**
     * Plate number from the intent, used as the query and submit key by the "wyc" and "entity"
     * sections.
     */
    private String Cph;
    /**
     * Intent value "PxZh". The "jsy" section uses it as the record query key, the attachment WjBh
     * and the submit key.
     */
    private String pxzh;
    private String qyxkzh;
    private String jyqh;
    /**
     * Attachment key for "wyc" and "entity". It is read back from the cjh or entity_jyqh view text
     * after the record is parsed, so it holds whatever those views show, even when the query
     * failed.
     */
    private String wjbh;
    /**
     * Attachment rows gathered across file responses. Both the adapter and the item click handler
     * read it by position.
     */
    private List<FileInfo> fileInfoList = new ArrayList<>();
    @BindView(R.id.file_listView)
    ListView fileListView;

    @BindView(R.id.agress)
    RadioButton agree;
    @BindView(R.id.unagress)
    RadioButton unagree;
    @BindView(R.id.select_cbyj)
    RadioGroup selectcbyj;
    @BindView(R.id.cbyj)
    TextView cbyj;

    /**
     * Approval result sent as SpJg. It is set by the agress/unagress clicks and, in the "jsy"
     * section, by getButtonName. It stays null until one of them runs.
     */
    private String mButtonName;

    @Override
    protected void _onMessage(Bundle bundle) {

    }

    /**
     * Routes the raw body by the current searchType. A value outside 1 to 5, such as the initial
     * -1, drops the response.
     */
    @Override
    protected void _onResponse(Object response) {
        if (searchType == 1) {
            parseTaxiwyccb(response.toString());
        } else if (searchType == 2) {
            parseTaxijsycb(response.toString());
        } else if (searchType == 3) {
            parseTaxientitycb(response.toString());
        } else if (searchType == 4) {
            parseFile(response.toString());
        } else if (searchType == 5) {
            parseSubmit(response.toString());
        }
    }

    /**
     * Fills the car and owner views from the first row of "data", then uses the cjh text as the
     * attachment key and requests files. getFileInfo runs even when status is not success, after
     * the reason toast; a JSONException skips both the file request and closeLodingDialog.
     */
    private void parseTaxiwyccb(String string) {
        try {
            JSONObject result = new JSONObject(string);
            String status = result.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray array = result.optJSONArray("data");
                JSONObject object = array.getJSONObject(0);
                TaxiListBean bean = new TaxiListBean();
                bean.setLsh(object.optString("Lsh"));
                bean.setCph(object.optString("Cjh"));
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
                slSpr.setText(object.optString("SlSpr"));
                slSpdate.setText(object.optString("SlSpRq"));
                slSpyj.setText(object.optString("SlSpNr"));
            } else {
                showShortToast(result.optString("reason"));
            }
            // Read after the views are filled, so a success response supplies the new Cjh; on
            // failure the key is the view's earlier text.
            wjbh=cjh.getText().toString();
            getFileInfo();
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow for a driver: the first row fills the driver views and the photo decoded from the
     * base64 "pic" field. No wjbh is set here, because getFileInfo keys the "jsy" files by pxzh.
     */
    private void parseTaxijsycb(String string) {
        try {
            JSONObject result = new JSONObject(string);
            String status = result.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray array = result.optJSONArray("data");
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
                Bitmap bitmap = BitmapUtil.base64ToBitmap(object.optString("pic"));
                jsy_image.setImageBitmap(bitmap);
                // slSpr, slSpdate and slSpyj are shared by all three sections; each parser writes
                // its own source fields into them.
                slSpr.setText(object.optString("SlSprD"));
                slSpdate.setText(object.optString("SlSpRqD"));
                slSpyj.setText(object.optString("SlSpNrD"));
            } else {
                showShortToast(result.optString("reason"));
            }
            getFileInfo();
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Entity flow: fills the entity views, then uses the shown Jyq_Bh value as the attachment key
     * before requesting files.
     */
    private void parseTaxientitycb(String string) {
        try {
            JSONObject result = new JSONObject(string);
            String status = result.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray array = result.optJSONArray("data");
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
                slSpr.setText(object.optString("SlSprD"));
                slSpdate.setText(object.optString("SlSpRqD"));
                slSpyj.setText(object.optString("SlSpNrD"));
            } else {
                showShortToast(result.optString("reason"));
            }
            wjbh=entity_jyqh.getText().toString();
            getFileInfo();
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the dialog first, then maps each row of "data" to a FileInfo. The whole batch is
     * appended to fileInfoList, so a second file response adds to the earlier rows instead of
     * replacing them. A non-success status leaves the list and the adapter as they were.
     */
    private void parseFile(String string) {
        closeLodingDialog();
        try {
            JSONObject result = new JSONObject(string);
            String status = result.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray array = result.optJSONArray("data");
                List<FileInfo> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setWjBh(object.optString("WjBh"));
                    fileInfo.setWjLb(object.optString("WjLb"));
                    fileInfo.setFileName(object.optString("FileName"));
                    fileInfo.setFilePath(object.optString("FilePath"));
                    fileInfo.setLrr(object.optString("Lrr"));
                    list.add(fileInfo);
                }
                fileInfoList.addAll(list);
                setListenerAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * "result" carries the JSON array as a string, so it is parsed a second time. On success a
     * dialog reports the submission and a confirm finishes the activity; on failure the server's
     * reason is shown.
     */
    private void parseSubmit(String msg) {
        closeLodingDialog();
        try {
            JSONObject result = new JSONObject(msg);
            String status = result.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray array = new JSONArray(result.optString("result"));
                String msgInfo = array.getJSONObject(0).optString("sBackValue");
                new TipsDialog(this).show("提示", "您已提交成功",
                        new TipsDialog.OnConfirmListner() {
                            @Override
                            public void onConfirm(boolean confirm) {
                                if (confirm) {
                                    finish();
                                }
                            }
                        });
            } else {
                showCustomToast(result.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors are ignored here, so a failed request leaves the screen as it was.
     */
    @Override
    protected void _onError(String error) {

    }

    /**
     * Binding must follow setContentView so the views exist. user must be loaded before initView,
     * because getJsyInfo builds its URL from the account and submit reads the user name. context
     * is set for the file click handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_wcb_detail);
        ButterKnife.bind(this);
        context = this;
        user = StoreMember.getInstance().getMember(this);
        initView();
    }

    @Override
    public void initView() {
        // Each branch reads type again, which leaves it unchanged. A type that matches no branch
        // shows no section and sends no request.
        type = getIntent().getStringExtra("type");
        if (type.equals("wyc")) {
            titleName.setText("网约车承办审批");
            type = getIntent().getStringExtra("type");
            Cph = getIntent().getStringExtra("Cph");
            wycLine.setVisibility(View.VISIBLE);
            jsyLine.setVisibility(View.GONE);
            entityLine.setVisibility(View.GONE);
            fileListView.setFocusable(false);
            getTaxiInfo();
        } else if (type.equals("jsy")) {
            titleName.setText("驾驶员承办审批");
            type = getIntent().getStringExtra("type");
            pxzh = getIntent().getStringExtra("PxZh");
            wycLine.setVisibility(View.GONE);
            jsyLine.setVisibility(View.VISIBLE);
            entityLine.setVisibility(View.GONE);
            fileListView.setFocusable(false);
            getJsyInfo();

            //单选按钮选择
            selectcbyj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    getButtonName();
                }
            });
        } else if (type.equals("entity")) {
            titleName.setText("个人许可承办审批");
            type = getIntent().getStringExtra("type");
            Cph = getIntent().getStringExtra("Cph");
            wycLine.setVisibility(View.GONE);
            jsyLine.setVisibility(View.GONE);
            entityLine.setVisibility(View.VISIBLE);
            fileListView.setFocusable(false);
            getEntityInfo();
        }
    }

    /**
     * Sends the car query. The filter is a JSON string nested inside jo: Cph "A1" gives filter
     * {"Cph":"A1"} with view RFV_Wyc_XzXk and fields *. An exception while building it is
     * swallowed before the dialog or the request, so nothing is sent.
     */
    private void getTaxiInfo() {
        searchType = 1;
        String url = UrlUtil.getQueryUrl(ApproveTaxiCarWcbActivity.this);
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject jitemo = new JSONObject();
            jitemo.put("Cph", Cph);
            jo.put("filter", jitemo.toString());
            jo.put("fields", "*");
            jo.put("view", "RFV_Wyc_XzXk");
            map.put("jo", jo.toString());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
        }
    }

    /**
     * Driver query sent as flat form fields rather than a jo object, to a URL whose path includes
     * the user's account.
     */
    private void getJsyInfo() {
        searchType = 2;
        String http = "http://www.oa-server.example:8080/zzhy/query/";
        String ServerName =user.getAccount();
        String ServerMethod = "getRemoteData.do";
        String URL = http + ServerName + "/" + ServerMethod;
        try{
            // quotes doubled so the value stays inside the filter literal
            String safePxzh = pxzh == null ? null : pxzh.replace("'", "''");
            // For pxzh "A'B" the filter is PxZh ='A''B'. A null pxzh is joined in as the text
            // null.
            String strFilter="PxZh ='" + safePxzh + "'";
            Map<String, String> map = new HashMap<>();
            map.put("view","RFV_PxXy_XzXk");
            map.put("filter", strFilter);
            map.put("fields", "*");

            showLodingDialog();
            SendStringRequest(1, URL, map);
        }catch (Exception e) {}

    }

    /**
     * Same driver query in the jo-wrapped form the other queries use, posted to the shared query
     * URL.
     */
    private void getJsyInfo2(){
        searchType = 2;
        String url = UrlUtil.getQueryUrl(ApproveTaxiCarWcbActivity.this);
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject jitemo = new JSONObject();
            jitemo.put("PxZh", pxzh);
            jo.put("filter", jitemo.toString());
            jo.put("fields", "*");
            jo.put("view", "RFV_PxXy_XzXk");
            map.put("jo", jo.toString());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
        }
    }

    /**
     * Maps the checked button's label to mButtonName. A label that matches neither option leaves
     * the earlier value.
     */
    private void getButtonName(){
        RadioButton rb= (RadioButton) findViewById(selectcbyj.getCheckedRadioButtonId());
        if(rb.getText().toString().equalsIgnoreCase("建议许可")){

            mButtonName= "建议许可";
        }else if(rb.getText().toString().equalsIgnoreCase("驳回")){

            mButtonName="驳回";
        }
    }



    /**
     * Entity query keyed by Cph against view RFV_JyXkGt_SpJl; its response is routed back as
     * searchType 3.
     */
    private void getEntityInfo() {
        searchType = 3;
        String url = UrlUtil.getQueryUrl(ApproveTaxiCarWcbActivity.this);
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject jitemo = new JSONObject();
            jitemo.put("Cph", Cph);
            jo.put("filter", jitemo.toString());
            jo.put("fields", "*");
            jo.put("view", "RFV_JyXkGt_SpJl");
            map.put("jo", jo.toString());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
        }
    }


    /**
     * Attachment query on view RFGw_Fj, filtered by table name and WjBh for the current type; a
     * type that matches no branch sends an empty filter object. It overwrites searchType with 4,
     * so the record response must already be handled, which is why each parser calls it last.
     */
    private void getFileInfo() {
        searchType = 4;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject jitemo = new JSONObject();
            if (type.equals("wyc")) {
                jitemo.put("TblName", "RFWyClxx");
                jitemo.put("WjBh", wjbh);
            } else if (type.equals("jsy")) {
                jitemo.put("TblName", "RFPxXy");
                jitemo.put("WjBh", pxzh);
            }  else if (type.equals("entity")) {
                jitemo.put("TblName", "RFQYDL_GT");
                jitemo.put("WjBh", wjbh);
            }
            jo.put("filter", jitemo.toString());
            jo.put("fields", "*");
            jo.put("view", "RFGw_Fj");
            map.put("jo", jo.toString());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
        }
    }

    /**
     * Builds a new adapter over fileInfoList each time files arrive and sets the click listener
     * again.
     */
    private void setListenerAdapter() {
        final ShowFileAdapter adapter = new ShowFileAdapter(this, fileInfoList);
        fileListView.setAdapter(adapter);
        setListViewHeightBasedOnChildren(fileListView);
        adapter.notifyDataSetChanged();
        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FileInfo item = fileInfoList.get(position);
                String Path = item.getFilePath();
                // The extension test is case-sensitive: "scan.JPG" fails it and goes to the
                // browser branch. Listed types open through FileUtil.LookFiles.
                if (Path.endsWith(".jpg") || Path.endsWith(".png") || Path.endsWith(".mp4")
                        || Path.endsWith(".tif") || Path.endsWith(".pdf")) {
                    FileUtil.LookFiles(context, item);
                } else {
                    // Other files open in a browser at the server path from "GwFj" onward:
                    // "D:/data/GwFj/a.doc" becomes the base plus "GwFj/a.doc". A path without
                    // "GwFj" makes indexOf return -1, and substring then throws.
                    Path = "http://www.oa-server.example:8080/zzhy/" +
                            Path.substring(Path.indexOf("GwFj"), Path.length());
                    FileUtil.openBrowser(context, Path);
                }
            }
        });
    }

    /**
     * ButterKnife routes all the listed ids here. A CheckBox toggles its state before its click
     * listener runs, so isChecked gives the new state, and each check box shows or hides its
     * section.
     */
    @OnClick({R.id.jsy_cb_sjxx, R.id.cb_clxx, R.id.cb_czxx, R.id.back, R.id.entity_cb_frxx,
            R.id.entity_cb_jyxkxx, R.id.commit_button,R.id.agress,R.id.unagress})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.jsy_cb_sjxx:
                if (jsy_cbSjxx.isChecked()) {
                    jsy_llSjxx.setVisibility(View.VISIBLE);
                } else {
                    jsy_llSjxx.setVisibility(View.GONE);
                }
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
            //个人经营相关“展开”功能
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
                // Asks for confirmation first; submit runs only when the dialog reports confirm.
                new TipsDialog(ApproveTaxiCarWcbActivity.this).showCallBack("确定要提交审批吗？", new TipsDialog.OnConfirmListner() {
                    @Override
                    public void onConfirm(boolean confirm) {
                        if (confirm) {
                            submit();
                        }
                    }
                });
                break;
            // Choosing an option also fills in the opinion text that submit sends as SpNr.
            case R.id.agress:
                cbyj.setText("建议许可。");
                mButtonName="建议许可";
                break;
            case R.id.unagress:
                cbyj.setText("经审核，不予许可。");
                mButtonName="驳回";
                break;
            default:
                break;
        }

    }

    /**
     * Requires one of the two radio buttons to be checked; searchType is set to 5 before that
     * check. The body {"name": procedure, "params": {...}} goes under jo to the commit URL. The
     * key field (Cph or PxZh) and the procedure name follow type, and a type that matches no
     * branch sends only the empty params.
     */
    private void submit() {
        searchType = 5;
        if(!agree.isChecked() && !unagree.isChecked()){
            showShortToast("请选择审批意见");
            return;
        }
        JSONObject data = new JSONObject();
        JSONObject parentObject = new JSONObject();

        try {
            if (type.equals("wyc")) {
                parentObject.put("Cph",Cph);
                parentObject.put("SpJg", mButtonName);
                parentObject.put("SpNr", cbyj.getText());
                parentObject.put("Lrr",user.getUserName());
                // sBackValue and sRet are sent as empty strings; parseSubmit reads sBackValue back
                // from the result array.
                parentObject.put("sBackValue",  "");
                parentObject.put("sRet",  "");
                data.put("name", "up_WyCl_XkCbSp");
            } else if (type.equals("jsy")) {
                parentObject.put("PxZh",pxzh);
                parentObject.put("SpJg", mButtonName);
                parentObject.put("SpNr", cbyj.getText());
                parentObject.put("Lrr",user.getUserName());
                parentObject.put("sBackValue",  "");
                parentObject.put("sRet",  "");
                data.put("name", "up_Drv_XkCbSp");
            } else if (type.equals("entity")) {
                parentObject.put("Cph",Cph);
                parentObject.put("SpJg", mButtonName);
                parentObject.put("SpNr", cbyj.getText());
                parentObject.put("Lrr",user.getUserName());
                parentObject.put("sBackValue",  "");
                parentObject.put("sRet",  "");
                data.put("name", "up_JyXkGt_XkCbSp");
            }
            data.put("params",
                    parentObject);
            String url = UrlUtil.getCommitUrl(this);
            Map<String, String> params = new HashMap<String, String>();
            params.put("jo", data.toString());
            SendStringRequest(1, url, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The WpsUtil.WpsInterface callbacks do nothing in this screen.
     */
    @Override
    public void doFinish() {

    }

    @Override
    public void doRequest(String path) {

    }

}
