/*
 * Shows one driver's application and its approval history for read-only review, then lists the
 * attachments stored for it. initView reads the "type" and "PxZh" extras and starts the first
 * query. Each query sets searchType before sending, and _onResponse uses that field to route the
 * reply to parseRoadJsyYs or parseFile. The attachment query is sent only from parseRoadJsyYs,
 * after the driver reply has been handled, so the two requests run one after the other and the
 * second uses the PxZh value the server returned. Tapping an attachment opens it either in the app
 * or in a browser, depending on its extension.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 驾驶员审批详情
 *
 */
public class ApproveRoadDriverDetailActivity extends BaseActivity implements WpsUtil.WpsInterface {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;
    // 申请人基本信息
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
    @BindView(R.id.khy_jsy_tv_cydl)
    TextView khy_jsy_cydl;
    @BindView(R.id.khy_jsy_tv_cylb)
    TextView khy_jsy_cylb;
    @BindView(R.id.khy_jsy_tv_xzdz)
    TextView khy_jsy_xzdz;
    @BindView(R.id.khy_jsy_iv_image)
    ImageView khy_jsy_image;

    // 收件信息
    @BindView(R.id.khy_jsy_sjxx)
    CheckBox khy_jsy_Sjxx;
    @BindView(R.id.khy_jsy_ll_sjxx)
    LinearLayout khy_jsy_llSjxx;

    // 处理信息
    @BindView(R.id.YsyjLine)
    LinearLayout YsyjLine;
    @BindView(R.id.tv_ysr)
    TextView ysr;
    @BindView(R.id.tv_ysrq)
    TextView ysrq;
    @BindView(R.id.tv_ysyj)
    TextView ysyj;

    @BindView(R.id.tv_csr)
    TextView csr;
    @BindView(R.id.tv_csrq)
    TextView csrq;
    @BindView(R.id.tv_csyj)
    TextView csyj;

    // 查看受理信息
    @BindView(R.id.sl_spr)
    TextView slSpr;
    @BindView(R.id.sl_spdate)
    TextView slSpdate;
    @BindView(R.id.sl_spyj)
    TextView slSpyj;
    // 查看初步办理信息
    @BindView(R.id.cb_spr)
    TextView cbSpr;
    @BindView(R.id.cb_spdate)
    TextView cbSpdate;
    @BindView(R.id.cb_spyj)
    TextView cbSpyj;
    // 查看终审办理信息
    @BindView(R.id.bj_spr)
    TextView bjSpr;
    @BindView(R.id.bj_spdate)
    TextView bjSpdate;
    @BindView(R.id.bj_spyj)
    TextView bjSpyj;

    @BindView(R.id.file_listView)
    ListView fileListView;

    @BindView(R.id.KhyLine)
    LinearLayout KhyLine;

    /**
     * Value of the "type" extra; only "khyjsy" and "wxpjsy" set the title, and neither query
     * depends on it.
     */
    private String type;
    /**
     * Starts as the "PxZh" extra and feeds the driver query's filter, then the attachment query's
     * XkWh.
     */
    private String pxzh;//培训证号
    /**
     * Rows behind the attachment list; the item click handler reads from this field by position,
     * so it is replaced as a whole before the adapter is rebuilt.
     */
    private List<FileInfo> fileInfoList = new ArrayList<>();

    /**
     * Which request the next reply belongs to: 1 for the driver record, 2 for the attachment list,
     * and -1 before any request, in which case _onResponse drops the reply.
     */
    private int searchType = -1;

    @Override
    protected void _onMessage(Bundle msg) {
    }

    @Override
    protected void _onResponse(Object response) {
        if (searchType == 1) {
            parseRoadJsyYs(response.toString());
        } else if (searchType == 2) {
            parseFile(response.toString());
        }
    }

    @Override
    protected void _onError(String error) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_road_ysp_detail);
        ButterKnife.bind(this);
        // context and user must be set before initView, because the first query builds its URL
        // from user.getAccount().
        this.context = this;
        this.user = StoreMember.getInstance().getMember(this);
        initView();
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        if (type.equals("khyjsy")) {
            titleName.setText("驾驶员审批详情");
        }else if (type.equals("wxpjsy")){
            titleName.setText("驾驶员审批详情");
        }
        pxzh = getIntent().getStringExtra("PxZh");

        KhyLine.setVisibility(View.VISIBLE);
        fileListView.setFocusable(false);

        getKhyJsyInfo();
    }

    //客货运驾驶员信息
    private void getKhyJsyInfo() {
        // Set before sending so that _onResponse routes the reply to parseRoadJsyYs.
        searchType = 1;
        String url = "http://www.office-server.example:8080/zzhy" +
                "/query/" + user.getAccount() + "/getRemoteData.do";
        try {
            // 单引号转义，避免拼接进过滤条件时被注入
            String escapedPxzh = pxzh == null ? null : pxzh.replace("'", "''");
            // Example: a PxZh of A1 gives PxZh ='A1'. If the extra is missing, string
            // concatenation turns null into the text null, giving PxZh ='null'.
            String filter = "PxZh ='" + escapedPxzh + "'";
            Map<String, String> params = new HashMap<>();
            params.put("view", "RFV_PxXyYz_XzXk");
            params.put("filter", filter);
            params.put("fields", "*");
            showLodingDialog();
            SendStringRequest(1, url, params);

        } catch (Exception e) {
        }
    }

    private void getFileInfo() {
        // Routes the reply to parseFile; this method is called only from parseRoadJsyYs, so the
        // driver reply has already been handled.
        searchType = 2;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<>();
            // The filter is itself a JSON object serialized to a string inside jo, and jo is
            // serialized again under the single parameter "jo". With pxzh A1 it reads
            // {"filter":"{\"TblName\":\"RFPxXy_Yz\",\"XkWh\":\"A1\"}","fields":"*","view":"RFGw_Fj"}.
            JSONObject jo = new JSONObject();
            JSONObject filterObj = new JSONObject();
            filterObj.put("TblName", "RFPxXy_Yz");
            // If pxzh is null, JSONObject.put removes the key, so XkWh is left out of the filter.
            filterObj.put("XkWh", pxzh);
            jo.put("filter", filterObj.toString());
            jo.put("fields", "*");
            jo.put("view", "RFGw_Fj");
            map.put("jo", jo.toString());
            showLodingDialog();
            SendStringRequest(1, url, map);

        } catch (Exception e) {
        }
    }

    /**
     * Fills the applicant and approval-stage views from the first row of "data" only, even if more
     * rows are returned.
     */
    private void parseRoadJsyYs(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                khy_jsy_xm.setText(jsonObject1.optString("SjName"));
                khy_jsy_xb.setText(jsonObject1.optString("Sex"));
                khy_jsy_zzmm.setText(jsonObject1.optString("ZzMm"));
                khy_jsy_whcd.setText(jsonObject1.optString("WhCd"));
                khy_jsy_sfzh.setText(jsonObject1.optString("SfZh"));
                khy_jsy_lxdh.setText(jsonObject1.optString("LxDh"));
                khy_jsy_jszh.setText(jsonObject1.optString("JsZh"));
                khy_jsy_jzrq.setText(jsonObject1.optString("JzRq"));
                khy_jsy_pxdw.setText(jsonObject1.optString("PxDw"));
                khy_jsy_xybh.setText(jsonObject1.optString("PxZh"));
                khy_jsy_gqzw.setText(jsonObject1.optString("GqZy"));
                khy_jsy_sqlx.setText(jsonObject1.optString("SqLx"));
                khy_jsy_cydl.setText(jsonObject1.optString("PxLb"));
                khy_jsy_cylb.setText(jsonObject1.optString("CyLb"));
                khy_jsy_xzdz.setText(jsonObject1.optString("SjZz"));
                // The photo arrives as a base64 string under "pic"; when it is empty, the
                // ImageView keeps whatever the layout gives it.
                if (!jsonObject1.optString("pic").equals("")){
                    Bitmap bitmap = BitmapUtil.base64ToBitmap(jsonObject1.optString("pic"));
                    khy_jsy_image.setImageBitmap(bitmap);
                }

                // Each approval stage fills a reviewer, date and opinion view from three columns
                // of the same row.
                csr.setText(jsonObject1.optString("ZlCsr"));
                csrq.setText(jsonObject1.optString("ZlCsRq"));
                csyj.setText(jsonObject1.optString("ZlCsYj"));
                slSpr.setText(jsonObject1.optString("SlSpr"));
                slSpdate.setText(jsonObject1.optString("SlSpRq"));
                slSpyj.setText(jsonObject1.optString("SlSpNr"));
                cbSpr.setText(jsonObject1.optString("CbSpr"));
                cbSpdate.setText(jsonObject1.optString("CbSpRq"));
                cbSpyj.setText(jsonObject1.optString("CbSpNr"));
                bjSpr.setText(jsonObject1.optString("BjSpr"));
                bjSpdate.setText(jsonObject1.optString("BjSpRq"));
                bjSpyj.setText(jsonObject1.optString("BjSpNr"));

                // Overwritten with the record's own value, so getFileInfo queries by the stored
                // number rather than the one passed in the intent.
                pxzh = jsonObject1.optString("PxZh");

            } else {
                // On a non-success status the server's reason is shown, but the attachment query
                // below still runs.
                String reason = jsonObject.optString("reason");
                showCustomToast(reason);
            }
            // Runs for both outcomes and switches searchType to 2 before the next reply can
            // arrive.
            getFileInfo();
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseFile(String response) {
        // Closed first, so the loading dialog goes away even when the status is not success or the
        // reply fails to parse.
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            // On a non-success status nothing changes, and the previous list stays on screen.
            if ("success".equalsIgnoreCase(status)) {

                JSONArray jsonArray = jsonObject.optJSONArray("data");
                // A fresh list is built and swapped in only after every row parses, so a
                // JSONException partway through leaves fileInfoList unchanged. An empty "data"
                // array yields an empty list.
                List<FileInfo> fileInfoArrayList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    FileInfo fileInfo = new FileInfo();
                    // optInt returns 0 when Lsh is missing or not numeric.
                    fileInfo.setLsh(jsonObject1.optInt("Lsh"));
                    fileInfo.setWjBh(jsonObject1.optString("WjBh"));
                    fileInfo.setWjLb(jsonObject1.optString("WjLb"));
                    fileInfo.setFileName(jsonObject1.optString("FileName"));
                    fileInfo.setFilePath(jsonObject1.optString("FilePath"));
                    fileInfo.setLrr(jsonObject1.optString("Lrr"));
                    fileInfoArrayList.add(fileInfo);
                }

                fileInfoList = fileInfoArrayList;
                setListenerAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.back, R.id.khy_jsy_sjxx})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            //收件信息
            case R.id.khy_jsy_sjxx:
                // The checkbox has already toggled when the click arrives. Checked shows the
                // receipt panel; unchecked hides it with GONE, which also frees its space.
                if (khy_jsy_Sjxx.isChecked()) {
                    khy_jsy_llSjxx.setVisibility(View.VISIBLE);
                } else {
                    khy_jsy_llSjxx.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 文件适配器
     */
    private void setListenerAdapter() {
        // A new adapter is created on each call, and the list height is recomputed after it is set
        // so that it reflects the new rows.
        ShowFileAdapter fileAdapter = new ShowFileAdapter(this, fileInfoList);
        fileListView.setAdapter(fileAdapter);
        setListViewHeightBasedOnChildren(fileListView);
        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FileInfo fileInfo = fileInfoList.get(position);
                String filePath = fileInfo.getFilePath();
                // Matching is case-sensitive. a.jpg opens in the app through FileUtil.LookFiles,
                // while A.JPG or a.doc goes to the browser branch.
                if (filePath.endsWith(".jpg") || filePath.endsWith(".png") || filePath.endsWith(".mp4") || filePath.endsWith(".tif") || filePath.endsWith(".pdf")) {
                    FileUtil.LookFiles(context, fileInfo);
                } else {
                    // The path must contain GwFj. Everything from that marker on is appended to
                    // the server's zzhy base, so D:/up/GwFj/a.doc becomes .../zzhy/GwFj/a.doc.
                    // Without the marker, indexOf returns -1 and substring throws.
                    String url = "http://www.office-server.example:8080/zzhy/" + filePath.substring(filePath.indexOf("GwFj"), filePath.length());
                    FileUtil.openBrowser(context, url);
                }
            }
        });
    }

    @Override
    public void doFinish() {

    }

    @Override
    public void doRequest(String result) {

    }
}
