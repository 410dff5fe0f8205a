/*
 * Shows the user's latest training registration record and lets them withdraw it. The intent's
 * type extra picks one of two flows. Both send the same query, newest Lsh first, and differ only
 * in which training category of the first row they accept. For passenger/freight the accepted
 * values are 客运 or 货运; for hazardous goods it is 危运, which also reveals the school row. setData
 * fills the form from that row, deriving gender and birth date from the ID number. After the user
 * confirms submit, sumbit calls the withdrawal procedure. _onResponse sends each reply to a parser
 * chosen by the searchType value set by the last request.
 */
package com.oa.android.rf.officeautomatic;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;
import com.oa.android.rf.view.TipsDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RevocationKhwApplicationActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView name;
    @BindView(R.id.tv_dabh)
    TextView dabh;
    @BindView(R.id.tv_sfzh)
    TextView sfzh;
    @BindView(R.id.tv_csrq)
    TextView csrq;
    @BindView(R.id.tv_xb)
    TextView xb;
    @BindView(R.id.tv_mz)
    TextView mz;
    @BindView(R.id.tv_whcd)
    TextView whcd;
    @BindView(R.id.tv_zzmm)
    TextView zzmm;
    @BindView(R.id.tv_cylb)
    TextView cylb;
    @BindView(R.id.tv_gqzy)
    TextView gqzy;
    @BindView(R.id.tv_sqlx)
    TextView sqlx;
    @BindView(R.id.tv_lxdh)
    TextView lxdh;
    @BindView(R.id.tv_zjcx)
    TextView zjcx;
    @BindView(R.id.tv_jzfzjg)
    TextView jzfzjg;
    @BindView(R.id.tv_cltime)
    TextView cltime;
    @BindView(R.id.tv_fztime)
    TextView fztime;
    @BindView(R.id.tv_yxq)
    TextView yxq;
    @BindView(R.id.tv_sfzbyd)
    TextView sfzbyd;
    @BindView(R.id.tv_jszbyd)
    TextView jszbyd;
    @BindView(R.id.tv_hjdz)
    TextView hjdz;
    @BindView(R.id.tv_xzdz)
    TextView xzdz;
    @BindView(R.id.tv_gafzjg)
    TextView gafzjg;
    @BindView(R.id.tv_lzfs)
    TextView lzfs;
    @BindView(R.id.tv_sjr)
    TextView sjr;
    @BindView(R.id.tv_sjrphone)
    TextView sjrphone;
    @BindView(R.id.tv_txdz)
    TextView txdz;
    @BindView(R.id.SchoolLine)
    LinearLayout SchoolLine;
    @BindView(R.id.tv_school)
    TextView school;
    @BindView(R.id.Ly)
    LinearLayout Ly;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.tv_title)
    TextView titleName;
    private String type;
    /**
     * 1 routes the next reply to parseRaodObject, 2 to parseWxpObject, 3 to parseJsonSubmit.
     */
    private int searchType = -1;
    private String Zt = "";
    /**
     * Pickup method code from the record: setData treats "0" as self-pickup and "1" as mail.
     */
    private String QjFs;
    /**
     * Training category of the accepted record, sent to the withdrawal procedure. It stays null
     * until a record passes the category check.
     */
    private String PxLb;

    @Override
    protected void _onResponse(Object response) {
        if (searchType == 1) {
            parseRaodObject(response.toString());
        } else if (searchType == 2) {
            parseWxpObject(response.toString());
        } else if (searchType == 3) {
            parseJsonSubmit(response.toString());
        }
    }

    private void parseRaodObject(String response) {
        closeLodingDialog();
        JSONObject jb1 = null;
        try {
            jb1 = new JSONObject(response);
            if ("success".equalsIgnoreCase(jb1.getString("status"))) {
                // Submit is enabled as soon as the status is success. It is disabled again below
                // if the first row's category is not accepted, so a rejected record leaves submit
                // unclickable.
                submit.setClickable(true);
                // data is a JSON array encoded as a string. Only row 0 is used, which under the
                // Lsh desc order is the row with the highest Lsh.
                JSONArray jsonObject = new JSONArray(jb1.getString("data"));
                JSONObject data = jsonObject.getJSONObject(0);
                // optString returns "" for a missing PxLb, so a record without a category falls
                // into the no-result branch.
                if (data.optString("PxLb").equals("客运") || data.optString("PxLb").equals("货运")) {
                    PxLb = data.optString("PxLb");
                    setData(data);
                } else {
                    submit.setClickable(false);
                    showShortToast("没有查询结果");
                }
            } else {
                submit.setClickable(false);
                showShortToast("没有查询结果");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseWxpObject(String response) {
        closeLodingDialog();
        JSONObject jb1 = null;
        try {
            jb1 = new JSONObject(response);
            if ("success".equalsIgnoreCase(jb1.getString("status"))) {
                submit.setClickable(true);
                JSONArray jsonObject = new JSONArray(jb1.getString("data"));
                JSONObject data = jsonObject.getJSONObject(0);
                // The hazardous flow accepts only 危运, and additionally shows the school row with
                // PxDw.
                if (data.optString("PxLb").equals("危运")) {
                    PxLb = data.optString("PxLb");
                    SchoolLine.setVisibility(View.VISIBLE);
                    school.setText(data.optString("PxDw"));
                    setData(data);
                } else {
                    submit.setClickable(false);
                    showShortToast("没有查询结果");
                }
            } else {
                submit.setClickable(false);
                showShortToast("没有查询结果");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the record's fields into the views, then derives gender and birth date from the ID
     * text already placed in sfzh.
     */
    public void setData(JSONObject data) {
        cylb.setText(data.optString("CyLb"));
        sqlx.setText(data.optString("SqLx"));
        name.setText(data.optString("SjName"));
        mz.setText(data.optString("Mz"));
        sfzh.setText(data.optString("SfZh"));
        whcd.setText(data.optString("WhCd"));
        zzmm.setText(data.optString("ZzMm"));
        gqzy.setText(data.optString("GqZy"));
        lxdh.setText(data.optString("LxDh"));
        dabh.setText(data.optString("JsZh"));
        zjcx.setText(data.optString("ZjCx"));
        jzfzjg.setText(data.optString("JzFzJg"));
        cltime.setText(data.optString("JzFzRq"));
        fztime.setText(data.optString("JzRq"));
        yxq.setText(data.optString("JzYxYear"));
        hjdz.setText(data.optString("Hj"));
        xzdz.setText(data.optString("SjZz"));
        gafzjg.setText(data.optString("GaFzJg"));
        QjFs = data.optString("QjFs");
        if (data.optString("idCardLocal").equals("是")) {
            sfzbyd.setText("是");
        } else {
            sfzbyd.setText("否");
        }
        if (data.optString("drvCardLocal").equals("是")) {
            jszbyd.setText("是");
        } else {
            jszbyd.setText("否");
        }
        // The 17th character (index 16) must be a digit: an odd digit, e.g. 7 giving 7 % 2 = 1,
        // shows 男, and an even digit, e.g. 4, shows 女. An ID shorter than 17 characters throws
        // StringIndexOutOfBoundsException.
        if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
            xb.setText("男");
        } else {
            xb.setText("女");
        }
        // Characters 7–10 become the year, 11–12 the month and 13–14 the day, joined with hyphens.
        // For example, digits YYYYMMDD at those positions give YYYY-MM-DD.
        String birth = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString()
                .substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);
        csrq.setText(birth);
        QjFs = data.optString("QjFs");
        // Any QjFs other than "0" or "1" leaves lzfs and the mail fields as the layout defines
        // them. Only "0" hides the mailing block Ly.
        if (QjFs.equals("0")) {//自领
            lzfs.setText("自取");
            Ly.setVisibility(View.GONE);
        } else if (QjFs.equals("1")) {//邮寄
            lzfs.setText("邮寄");
            sjr.setText(data.optString("recipient"));
            sjrphone.setText(data.optString("recMobile"));
            txdz.setText(data.optString("mailAddress"));
        }
    }

    @Override
    protected void _onError(String err) {
    }

    @Override
    protected void _onMessage(Bundle message) {
    }

    /**
     * On success the dialog's confirm finishes the activity; otherwise the server's reason is
     * toasted. If reason is missing, getString throws before closeLodingDialog runs.
     */
    private void parseJsonSubmit(String str) {
        JSONObject jb1 = null;
        try {
            jb1 = new JSONObject(str);
            if ("success".equalsIgnoreCase(jb1.getString("status"))) {
                new TipsDialog(RevocationKhwApplicationActivity.this).show("提示", "撤销申请成功", new TipsDialog.OnConfirmListner() {
                    @Override
                    public void onConfirm(boolean ok) {
                        finish();
                    }
                });
            } else {
                showCustomToast(jb1.getString("reason"));
            }
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revocation_road_application);
        ButterKnife.bind(this);
        user = StoreMember.getInstance().getMember(this);
        type = getIntent().getStringExtra("type");
        // The type extra must be present, since equals is called on it. Any value other than the
        // two handled ones sets no title, sends no request and leaves searchType at -1.
        if (type.equals("客货运")) {
            titleName.setText("客货运撤销申请");
            getRoadData();
        } else if (type.equals("危运")) {
            titleName.setText("危险品撤销申请");
            getWxpData();
        }
    }

    /**
     * Filters on both SfZh and Lrr equal to the account, with the newest Lsh first. Category
     * filtering is left to the parser.
     */
    private void getRoadData() {
        searchType = 1;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject mainObj = new JSONObject();//取单证信息(客货运)
            JSONObject jo = new JSONObject();
            jo.put("SfZh", user.getAccount());
            jo.put("Lrr", user.getAccount());
            mainObj.put("filter", jo.toString());
            mainObj.put("fields", "*");
            mainObj.put("order", "Lsh desc");
            mainObj.put("view", "RFPxXy_Yz");
            map.put("jo", mainObj.toString());
            map.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Sends exactly the same request as getRoadData. Only searchType differs, so the choice
     * between hazardous and road records is made entirely by parseWxpObject.
     */
    private void getWxpData() {
        searchType = 2;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject mainObj = new JSONObject();//取单证信息(危运)
            JSONObject jo = new JSONObject();
            jo.put("SfZh", user.getAccount());
            jo.put("Lrr", user.getAccount());
            mainObj.put("filter", jo.toString());
            mainObj.put("fields", "*");
            mainObj.put("order", "Lsh desc");
            mainObj.put("view", "RFPxXy_Yz");
            map.put("jo", mainObj.toString());
            map.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    @OnClick({R.id.back, R.id.submit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.submit://申请撤销
                new TipsDialog(this).showCallBack("确定要撤销申请吗？", new TipsDialog.OnConfirmListner() {
                    @Override
                    public void onConfirm(boolean ok) {
                        if (ok) {
                            sumbit();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Sends the ID read back from the sfzh view rather than from the record, the stored PxLb, and
     * the user's name as sZxr. The account goes in the separate user parameter.
     */
    private void sumbit() {
        searchType = 3;
        JSONObject mainObj = new JSONObject();
        JSONObject job = new JSONObject();
        try {
            job.put("sSfZh", sfzh.getText().toString());
            job.put("sPxLb", PxLb);
            job.put("sZxr", user.getUserName());
            mainObj.put("name", "up_PxBmToOld_KHW");
            mainObj.put("params", job);
            String url = UrlUtil.getCommitUrl(this);
            Map<String, String> map = new HashMap<>();
            map.put("jo", mainObj.toString());
            map.put("user", user.getAccount());
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
