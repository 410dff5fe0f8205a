/*
 * Displays the user's latest training application for the category given in the "type" extra and
 * lets the user withdraw it. onCreate picks one of two queries on the same view based on that
 * extra. The first row of the reply is accepted only if its PxLb fits the expected category;
 * fillApplicationFields then copies it into the form, after pxLb has been recorded. Confirming
 * submit calls the withdrawal procedure with the shown ID number, pxLb and user name. requestType,
 * set before each request, tells onResultReceived which parser handles the reply.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.office.ApiUrls;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RevocationKhwApplicationActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.xb)
    TextView xb;
    @BindView(R.id.mz)
    TextView mz;
    @BindView(R.id.csrq)
    TextView csrq;
    @BindView(R.id.sfzh)
    TextView sfzh;
    @BindView(R.id.whcd)
    TextView whcd;
    @BindView(R.id.zzmm)
    TextView zzmm;
    @BindView(R.id.gqzy)
    TextView gqzy;
    @BindView(R.id.lxdh)
    TextView lxdh;
    @BindView(R.id.dabh)
    TextView dabh;
    @BindView(R.id.cylb)
    TextView cylb;
    @BindView(R.id.zjcx)
    TextView zjcx;
    @BindView(R.id.jzfzjg)
    TextView jzfzjg;
    @BindView(R.id.cltime)
    TextView cltime;
    @BindView(R.id.fztime)
    TextView fztime;
    @BindView(R.id.yxq)
    TextView yxq;
    @BindView(R.id.hjdz)
    TextView hjdz;
    @BindView(R.id.xzdz)
    TextView xzdz;
    @BindView(R.id.gafzjg)
    TextView gafzjg;
    @BindView(R.id.lzfs)
    TextView lzfs;
    @BindView(R.id.sjr)
    TextView sjr;
    @BindView(R.id.txdz)
    TextView txdz;
    @BindView(R.id.sjrphone)
    TextView sjrphone;
    @BindView(R.id.xxfs)
    TextView xxfs;
    @BindView(R.id.SchoolLine)
    LinearLayout SchoolLine;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.sfzbyd)
    TextView sfzbyd;
    @BindView(R.id.sqlx)
    TextView sqlx;
    @BindView(R.id.jszbyd)
    TextView jszbyd;
    @BindView(R.id.tv_jyzbyd)
    TextView tv_jyzbyd;
    @BindView(R.id.Line_Pxxx)
    LinearLayout Line_Pxxx;
    @BindView(R.id.tv_pxxx)
    TextView tv_pxxx;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.tv_fftime)
    TextView tv_fftime;
    @BindView(R.id.contentLayout)
    LinearLayout Ly;
    @BindView(R.id.submit)
    Button submit;
    /**
     * 1 is the passenger/cargo query, 2 the dangerous-goods query and 3 the withdrawal; replies
     * are routed only by this value.
     */
    private int requestType = -1;
    /**
     * Collection-method code from the record; only "0" changes what lzfs shows.
     */
    private String qjFs;
    /**
     * Category from the launching intent; only 客货运 and 危运 start a query.
     */
    private String type;
    /**
     * Category of the loaded record. It must be set before fillApplicationFields, which branches
     * on it, and it is sent with the withdrawal.
     */
    private String pxLb;
    private String extraText = "";

    @OnClick({R.id.back, R.id.submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                new TipsDialog(this).showTip("确定要撤销申请吗？", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean value) {
                        if (value) {
                            submitCancel();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onError2(String msg) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    /**
     * Each parser receives the raw reply string, and the parser is chosen only by the requestType
     * of the most recent request.
     */
    @Override
    protected void onResultReceived(Object object) {
        if (requestType == 1) {
            onPassengerOrCargoLoaded(object.toString());
        } else if (requestType == 2) {
            onDangerLoaded(object.toString());
        } else if(requestType == 3){
            onCancelResult(object.toString());
        }
    }


    /**
     * 查询客货运
     */
    private void querySortedRecords() {
        // Filters on the user's account as both SfZh and Lrr and sorts by Lsh descending, so row 0
        // of the reply is the most recent application.
        requestType = 1;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject obj = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("SfZh", userInfo.getAccount());
            filter.put("Lrr",userInfo.getAccount());
            obj.put("filter", filter.toString());
            obj.put("fields", "*");
            obj.put("sort", "Lsh desc");
            obj.put("view", "RFV_PxXy_Yz_InFo");
            params.put("jo", obj.toString());
            params.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 解析客货运
     */
    private void onPassengerOrCargoLoaded(String string) {
        dismissLoadingDialog();
        try {
            JSONObject obj = new JSONObject(string);
            // Uses getString, so a reply without status throws JSONException and is only printed,
            // with no toast.
            if ("success".equalsIgnoreCase(obj.getString("status"))) {
                submit.setClickable(true);
                JSONArray array = new JSONArray(obj.getString("data"));
                // Only row 0 is read; an empty array throws here, after submit has already been
                // made clickable.
                JSONObject object = array.getJSONObject(0);
                if (object.optString("PxLb").equals("客运")) {
                    pxLb = object.optString("PxLb");
                    SchoolLine.setVisibility(View.VISIBLE);
                    xxfs.setText("学习方式");
                    school.setText(object.optString("PxDw"));
                    fillApplicationFields(object);
                } else if (object.optString("PxLb").equals("货运")) {
                    pxLb = object.optString("PxLb");
                    fillApplicationFields(object);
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
     * 查询危险品
     */
    private void queryRecords() {
        // Uses the same account filter and view as the passenger/cargo query; onDangerLoaded then
        // checks the record for 危运.
        requestType = 2;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject obj = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("SfZh", userInfo.getAccount());
            filter.put("Lrr",userInfo.getAccount());
            obj.put("filter", filter.toString());
            obj.put("fields", "*");
            obj.put("order", "Lsh desc");
            obj.put("view", "RFV_PxXy_Yz_InFo");
            params.put("jo", obj.toString());
            params.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 解析危险品
     */
    private void onDangerLoaded(String string) {
        dismissLoadingDialog();
        try {
            JSONObject obj = new JSONObject(string);
            if ("success".equalsIgnoreCase(obj.getString("status"))) {
                submit.setClickable(true);
                JSONArray array = new JSONArray(obj.getString("data"));
                JSONObject object = array.getJSONObject(0);
                // Only a 危运 record is accepted; it shows the school row but does not change the
                // xxfs label.
                if (object.optString("PxLb").equals("危运")) {
                    pxLb = object.optString("PxLb");
                    SchoolLine.setVisibility(View.VISIBLE);
                    school.setText(object.optString("PxDw"));

                    fillApplicationFields(object);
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
     * 撤销申请
     */
    private void submitCancel() {
        requestType = 3;
        JSONObject obj = new JSONObject();
        try {
            obj.put("sSfZh", sfzh.getText().toString());
            obj.put("sPxLb",pxLb);
            obj.put("sZxr",userInfo.getUserName());

            JSONObject json = new JSONObject();
            json.put("name", "up_PxBmToOld_KHW");
            json.put("params", obj);
            String url = ApiUrls.submitUrl(this);
        Map<String, String> params = new HashMap<>();
        params.put("jo", json.toString());
        // Unlike the appointment cancel, this request also sends the account as user.
        params.put("user", userInfo.getAccount());
        getStringRequest(1, url, params);
        } catch (Exception e) {
            e.printStackTrace();
         }
    }

    /**
     * 撤销结果
     */
    private void onCancelResult(String string) {
        try {
            JSONObject obj = new JSONObject(string);
            if ("success".equalsIgnoreCase(obj.getString("status"))) {
                new TipsDialog(this).showAcknowledge("提示", "撤销申请成功", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean value) {
                        finish();
                    }
                });
            } else {
                showErrorToast(obj.getString("reason"));
            }
            // This line is skipped if reading reason throws, because control jumps to the catch.
            dismissLoadingDialog();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revocation_road_application);
        ButterKnife.bind(this);
        userInfo = SessionManager.getInstance().getUserInfo(this);
        // The extra picks the title and the query; any other value leaves the title unset and
        // sends no request.
        type = getIntent().getStringExtra("type");
        if(type.equals("客货运")){
        titleName.setText("客货运撤销申请");
        querySortedRecords();
        }else if(type.equals("危运")){
            titleName.setText("危险品撤销申请");
            queryRecords();
        }
    }

    /**
     * Copies record fields into the form views. The caller must set pxLb first, because the 货运
     * branch reads it.
     */
    public void fillApplicationFields(JSONObject object) {
        //设置隐藏项
        if (pxLb.equals("货运")) {
            // For 货运 only: trainLocal equal to 是 shows 是, and any other or missing value shows 否.
            // The training unit and dates are filled here as well.
            if (object.optString("trainLocal").equals("是")) {
                tv_jyzbyd.setText("是");
            } else {
                tv_jyzbyd.setText("否");
            }
            tv_pxxx.setText(object.optString("PxDw"));
            tv_starttime.setText(object.optString("PxQsRq"));
            tv_endtime.setText(object.optString("PxZzRq"));
            tv_fftime.setText(object.optString("JyZsFfRq"));
        }

        cylb.setText(object.optString("CyLb"));//从业类别
        sqlx.setText(object.optString("SqLx"));//申请类型
        name.setText(object.optString("SjName"));//姓名
        mz.setText(object.optString("Mz"));//民族
        sfzh.setText(object.optString("SfZh"));//身份证号
        whcd.setText(object.optString("WhCd"));//文化程度
        zzmm.setText(object.optString("ZzMm"));//政治面貌
        gqzy.setText(object.optString("GqZy"));//既往主要从业单位
        lxdh.setText(object.optString("LxDh"));//联系电话
        dabh.setText(object.optString("JsZh"));//档案编号
        zjcx.setText(object.optString("ZjCx"));//准驾车型
        jzfzjg.setText(object.optString("JzFzJg"));//核发机关
        cltime.setText(object.optString("JzFzRq"));//初次领证时间
        fztime.setText(object.optString("JzRq"));//发证时间
        yxq.setText(object.optString("JzYxYear"));//有效期
        hjdz.setText(object.optString("Hj"));//户籍地址
        xzdz.setText(object.optString("SjZz"));//现住地址
        gafzjg.setText(object.optString("GaFzJg"));//核发机关公安
        qjFs = object.optString("QjFs");

        // 是 shows 是, while a missing or any other value shows 否; drvCardLocal below follows the
        // same rule.
        if (object.optString("idCardLocal").equals("是")) {
            sfzbyd.setText("是");
        } else {
            sfzbyd.setText("否");
        }

        if (object.optString("drvCardLocal").equals("是")) {
            jszbyd.setText("是");
        } else {
            jszbyd.setText("否");
        }

        //身份证号第17位为奇数是男，偶数是女
        if (sfzh.getText().toString().length() == 18) {
        // Runs only for 18-character numbers. Index 16 holds the 17th digit: 7 gives 7 % 2 = 1, so
        // 男, while 4 gives 0, so 女.
        if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
            xb.setText("男");
        } else {
            xb.setText("女");
        }
        // Indexes 6 to 13 hold the birth date as eight digits YYYYMMDD, which are split and
        // rejoined as YYYY-MM-DD.
        String Csrq = sfzh.getText().toString().substring(6, 10) +
                "-" + sfzh.getText().toString().substring(10, 12) +
                "-" + sfzh.getText().toString().substring(12, 14);//出生日期
        csrq.setText(Csrq);
        }

        // Reads QjFs again from the same key; for "0" lzfs shows 自取, and other values leave lzfs
        // unchanged.
        qjFs = object.optString("QjFs");
        if (qjFs.equals("0")) {
            lzfs.setText("自取");
        }
    }


}
