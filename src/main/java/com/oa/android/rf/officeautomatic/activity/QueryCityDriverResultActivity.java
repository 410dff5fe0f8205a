/*
 * Shows one of five result views for a city transport lookup, picked by the "type" intent extra: a
 * taxi driver, a ride-hailing driver, a taxi company, a ride-hailing platform or a repair company.
 * The three company modes only copy fields from a "companyBean" extra into their section. The two
 * driver modes take a "data" extra and send one query to the server. They record which query is
 * pending in requestId, so that onResultReceived can hand the response to the right parser. Both
 * parsers end in fillDriverInfo, which fills the shared driver section.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;

import app.bean.FormInfo;
import app.bean.DriverInfo;
import app.office.BitmapUtil;
import app.office.ApiUrls;
import app.office.SessionManager;
import app.office.Watermark;
import app.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryCityDriverResultActivity extends BaseActivity {


    /**
     * Value of the "type" extra; it decides which section becomes visible and whether a server
     * request is sent at all.
     */
    private String queryType;
    /**
     * Set from the "data" extra in both driver modes. The taxi parser adds server columns to this
     * same object, while the ride-hailing parser replaces it with a new object built from the
     * response.
     */
    private DriverInfo driverBean;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.DrvLine)
    LinearLayout DrvLine;

    @BindView(R.id.sjxm)
    TextView sjxm;
    @BindView(R.id.sjxb)
    TextView sjxb;
    @BindView(R.id.tv_bir)
    TextView bir;
    @BindView(R.id.zgzh)
    TextView zgzh;
    @BindView(R.id.cpxh)
    TextView cpxh;
    @BindView(R.id.whcd)
    TextView whcd;
    @BindView(R.id.sfzh)
    TextView sfzh;
    @BindView(R.id.lxdh)
    TextView lxdh;
    @BindView(R.id.sjdz)
    TextView sjdz;
    @BindView(R.id.imageLine)
    LinearLayout imageLine;
    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.XyComLine)
    LinearLayout XyComLine;
    @BindView(R.id.xy_qymc)
    TextView xy_qymc;
    @BindView(R.id.xy_qybh)
    TextView xy_qybh;
    @BindView(R.id.xy_qyxkzh)
    TextView xy_xkzh;
    @BindView(R.id.xy_qyxz)
    TextView xy_qyxz;
    @BindView(R.id.xy_frdb)
    TextView xy_frdb;
    @BindView(R.id.xy_frsfzh)
    TextView xy_frsfzh;
    @BindView(R.id.xy_lxdh)
    TextView xy_lxdh;
    @BindView(R.id.xy_zcdz)
    TextView xy_zcdz;
    @BindView(R.id.xy_jydz)
    TextView xy_jydz;
    @BindView(R.id.xy_clzs)
    TextView xy_clzs;
    @BindView(R.id.xy_sjzs)
    TextView xy_sjzs;

    @BindView(R.id.QxComLine)
    LinearLayout QxComLine;
    @BindView(R.id.qx_qymc)
    TextView qx_qymc;
    @BindView(R.id.qx_gszh)
    TextView qx_gszh;
    @BindView(R.id.qx_fzrxm)
    TextView qx_fzrxm;
    @BindView(R.id.qx_sfzh)
    TextView qx_sfzh;
    @BindView(R.id.qx_lxdh)
    TextView qx_lxdh;
    @BindView(R.id.qx_qyxz)
    TextView qx_qyxz;
    @BindView(R.id.qx_jylx)
    TextView qx_jylx;
    @BindView(R.id.qx_yhlx)
    TextView qx_yhlx;
    @BindView(R.id.qx_jydz)
    TextView qx_jydz;

    @BindView(R.id.WyComLine)
    LinearLayout WyComLine;
    @BindView(R.id.wy_qymc)
    TextView wy_qymc;
    @BindView(R.id.wy_qybh)
    TextView wy_qybh;
    @BindView(R.id.wy_qyxkzh)
    TextView wy_xkzh;
    @BindView(R.id.wy_frdb)
    TextView wy_frdb;
    @BindView(R.id.wy_frsfzh)
    TextView wy_frsfzh;
    @BindView(R.id.wy_lxdh)
    TextView wy_lxdh;
    @BindView(R.id.wy_zczj)
    TextView wy_zczj;
    @BindView(R.id.wy_zcdz)
    TextView wy_zcdz;
    @BindView(R.id.wy_jydz)
    TextView wy_jydz;


    /**
     * Parcelable read from the "companyBean" extra by whichever company fill method runs; the
     * driver modes never set it.
     */
    private FormInfo companyBean;
    // pending request: 1 = taxi driver query, 2 = ride-hailing driver query
    private int requestId=-1;

    /**
     * Order matters here: the layout must be inflated before ButterKnife.bind, and bind must run
     * before onInitViews, because onInitViews writes to the bound view fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_city_driver_result);
        ButterKnife.bind(this);
        onInitViews();
    }

    @Override
    protected void onError2(String res) {

    }

    /**
     * Routes the response by the pending request: 1 goes to the taxi parser and 2 to the
     * ride-hailing parser. In the company modes requestId stays -1, so any result is ignored.
     */
    @Override
    protected void onResultReceived(Object result) {
        if (requestId==1){
            parseTaxiDriverResult(result.toString());
        }else if(requestId==2){
            parseWyDriverResult(result.toString());
        }


    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @OnClick(R.id.back)
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * Reads the session user first, because both the query URLs and the watermark depend on it.
     */
    @Override
    public void onInitViews() {
        userInfo = SessionManager.getInstance().getUserInfo(activityContext);
        queryType = getIntent().getStringExtra("type");
        // Matching ignores case, so "TAXIDRIVER" also selects this branch. A type that matches
        // none of the five leaves every section as the layout defines it and sends no request,
        // though the watermark is still drawn.
        if (queryType.equalsIgnoreCase("taxiDriver")){
            DrvLine.setVisibility(View.VISIBLE);
            titleName.setText("巡游驾驶员结果");
            driverBean = getIntent().getExtras().getParcelable("data");
            queryTaxiDriver();
        }else if(queryType.equalsIgnoreCase("wyDriver")){
            DrvLine.setVisibility(View.VISIBLE);
            titleName.setText("网约驾驶员查询结果");
            driverBean = getIntent().getExtras().getParcelable("data");
            queryWyDriver();
        }else if(queryType.equalsIgnoreCase("taxiCompany")){
            XyComLine.setVisibility(View.VISIBLE);
            titleName.setText("巡游企业查询结果");
            fillXyCompany();
        }else if (queryType.equalsIgnoreCase("wyCompany")){
            WyComLine.setVisibility(View.VISIBLE);
            titleName.setText("网约平台查询结果");
            fillWyCompany();
        }else if(queryType.equalsIgnoreCase("qxCompany")){
            QxComLine.setVisibility(View.VISIBLE);
            titleName.setText("汽修企业查询结果");
            fillQxCompany();
        }
        // Runs after the branch chain for every type, stamping the signed-in user's name over the
        // screen.
        Watermark.getInstance().showWatermark(this, userInfo.getUserName());
    }

    /**
     * Sets requestId to 1 before sending, so the response is routed to parseTaxiDriverResult.
     */
    public void queryTaxiDriver() {
        requestId=1;
        String url = ApiUrls.buildUrl(this, "query/" + userInfo.getAccount() + "/getRemoteData.do");
        try {

            // Builds an exact-match condition on the ID column, doubling each single quote so that
            // it stays inside the string literal. For example, an ID of ab'c becomes SFZH =
            // 'ab''c'. A null ID becomes the text "null" through String.valueOf.
            String filter = "SFZH = '"
                    + String.valueOf(driverBean.getIdNumber()).replace("'", "''")+"'";
            Map<String, String> params = new HashMap<>();
            params.put("view", "RFV_QY_CL_SJ_PIC");
            params.put("filter", filter);
            // Asks only for address, education, MZ and the photo, because the other driver fields
            // already come from the intent's bean.
            params.put("fields", "SJZZ,WHCD,MZ,pic");
            params.put("user", userInfo.getAccount());
            getStringRequest(1, url, params);
        } catch (Exception e) {

            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }
    /**
     * Sets requestId to 2 before sending, so the response is routed to parseWyDriverResult.
     */
    private void queryWyDriver() {
        requestId=2;
        String url = ApiUrls.buildUrl(this, "query/" + userInfo.getAccount() + "/getRemoteData.do");
        try {

            // Wraps the ID in % wildcards, so any row whose ZhCxNr contains it matches. For
            // example, an ID of 123 gives ZhCxNr like '%123%'. Quotes are doubled as in the taxi
            // query.
            String filter = "ZhCxNr like '%"
                    + String.valueOf(driverBean.getIdNumber()).replace("'", "''")+"%'";
            Map<String, String> params = new HashMap<>();
            params.put("view", "ZHCX_RFV_WyDriver_Pic");
            params.put("filter", filter+"YOUR_FILTER_KEY");
            // Requests every driver column, because in this mode the whole bean is rebuilt from
            // the response.
            params.put("fields", "SJNAME,SEX,SFZH,SJZZ,ZGZH,LXDH,WHCD,MZ,BIRDATE,pic");
            params.put("user", userInfo.getAccount());
            // The dialog opened here is closed at the start of parseWyDriverResult.
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {

            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Turns a ride-hailing driver response into a new DriverInfo and displays it, or shows the
     * server's reason when the status is not "success".
     */
    private void parseWyDriverResult(String res) {
        // Dismissed before parsing, so the dialog closes even when the JSON turns out to be
        // malformed.
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(res);
            String status = json.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                // The "data" value is itself a JSON string holding an array, and only its first
                // row is used. An empty array makes getJSONObject(0) throw, which the catch below
                // swallows, so nothing is filled in.
                JSONObject data = new JSONArray(json.optString("data")).getJSONObject(0);
               driverBean=new DriverInfo();
               driverBean.setName(data.optString("SJNAME"));
               driverBean.setSex(data.optString("SEX"));
               driverBean.setIdNumber(data.optString("SFZH"));
               driverBean.setAddress(data.optString("SJZZ"));
               driverBean.setQualificationNumber(data.optString("ZGZH"));
               // The MZ column is stored as the product model and ends up in the cpxh view.
               driverBean.setProductModel(data.optString("MZ"));
               driverBean.setPhone(data.optString("LXDH"));
               driverBean.setBirthday(data.optString("BIRDATE"));
               driverBean.setEducationLevel(data.optString("WHCD"));
               // The photo row is made visible and decoded from Base64 only when the response
               // carries a "pic" key; otherwise the image is left as it was.
               if (data.has("pic")){
                   imageLine.setVisibility(View.VISIBLE);
                   driverBean.setPhoto(BitmapUtil.decodeBase64(data.get("pic").toString()));
               }
                fillDriverInfo(driverBean);
            } else {
                // If "reason" is missing, getString throws, control drops into the catch, and no
                // toast is shown.
                String reason = json.getString("reason");
                showShortToast(reason);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Merges a taxi driver response into the intent-supplied bean. Only education, address, MZ and
     * the optional photo are overwritten, and name, sex, ID and the other fields keep the caller's
     * values.
     */
    private void parseTaxiDriverResult(String res) {
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(res);
            String status = json.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONObject data = new JSONArray(json.optString("data")).getJSONObject(0);
                driverBean.setEducationLevel(data.optString("WHCD"));
                driverBean.setAddress(data.optString("SJZZ"));
                driverBean.setProductModel(data.optString("MZ"));
                if (data.has("pic")){
                    imageLine.setVisibility(View.VISIBLE);
                    driverBean.setPhoto(BitmapUtil.decodeBase64(data.get("pic").toString()));
                }
                fillDriverInfo(driverBean);
            } else {
                String reason = json.getString("reason");
                showShortToast(reason);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Copies every bean field into the driver section. When the bean has no photo, setImageBitmap
     * receives null and the image view shows nothing.
     */
    private void fillDriverInfo(DriverInfo bean) {
        sjxm.setText(bean.getName());
        sjxb.setText(bean.getSex());
        zgzh.setText(bean.getQualificationNumber());
        bir.setText(bean.getBirthday());
        cpxh.setText(bean.getProductModel());
        whcd.setText(bean.getEducationLevel());
        sfzh.setText(bean.getIdNumber());
        lxdh.setText(bean.getPhone());
        sjdz.setText(bean.getAddress());
        image.setImageBitmap(bean.getPhoto());
    }

    /**
     * Repair-company mode: FormInfo slot 2 gives the name, slots 24 to 30 give the remaining
     * fields in view order, and slot 23 gives the business address.
     */
    private void fillQxCompany() {
        companyBean = getIntent().getExtras().getParcelable("companyBean");
        qx_qymc.setText(companyBean.getValue2());
        qx_gszh.setText(companyBean.getValue24());
        qx_fzrxm.setText(companyBean.getValue25());
        qx_sfzh.setText(companyBean.getValue26());
        qx_lxdh.setText(companyBean.getValue27());
        qx_qyxz.setText(companyBean.getValue28());
        qx_jylx.setText(companyBean.getValue29());
        qx_yhlx.setText(companyBean.getValue30());
        qx_jydz.setText(companyBean.getValue23());

    }

    /**
     * Ride-hailing platform mode uses FormInfo slots 13 to 21. Slot 14 is the name and slot 13 the
     * number, so the first two views read their slots in reverse order.
     */
    private void fillWyCompany() {
        companyBean = getIntent().getExtras().getParcelable("companyBean");
        wy_qymc.setText(companyBean.getValue14());
        wy_qybh.setText(companyBean.getValue13());
        wy_xkzh.setText(companyBean.getValue15());
        wy_frdb.setText(companyBean.getValue16());
        wy_frsfzh.setText(companyBean.getValue17());
        wy_lxdh.setText(companyBean.getValue18());
        wy_zczj.setText(companyBean.getValue19());
        wy_zcdz.setText(companyBean.getValue20());
        wy_jydz.setText(companyBean.getValue21());

    }

    /**
     * Taxi company mode: slots 1 to 7 cover name, number, licence, type, phone and both addresses.
     * The representative's details come from slots 11 and 12, and the two counts from slots 9 and
     * 10.
     */
    private void fillXyCompany() {
        companyBean = getIntent().getExtras().getParcelable("companyBean");
        xy_qymc.setText(companyBean.getValue2());
        xy_qybh.setText(companyBean.getValue1());
        xy_xkzh.setText(companyBean.getValue3());
        xy_qyxz.setText(companyBean.getValue4());
        xy_frdb.setText(companyBean.getValue11());
        xy_frsfzh.setText(companyBean.getValue12());
        xy_lxdh.setText(companyBean.getValue5());
        xy_zcdz.setText(companyBean.getValue6());
        xy_jydz.setText(companyBean.getValue7());
        xy_clzs.setText(companyBean.getValue9());
        xy_sjzs.setText(companyBean.getValue10());

    }

}
