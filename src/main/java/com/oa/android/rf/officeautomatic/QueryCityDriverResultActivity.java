/*
 * Shows one of four result panels, a driver from one of two sources or a company from one of two
 * sources, picked by the "type" intent extra. The driver branches take a DriverInfo parcel from
 * the intent and post a remote query. The JSON reply comes back through _onResponse, and
 * searchType (set just before sending) sends it to the matching parser, which fills a DriverInfo
 * and writes it into the shared driver panel. The company branches read a CompanyBean parcel and
 * fill their panel straight away, with no request. A watermark with the member's user name is
 * drawn after the branch.
 */
package com.oa.android.rf.officeautomatic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.CompanyBean;
import com.oa.android.rf.bean.DriverInfo;
import com.oa.android.rf.util.BitmapUtil;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.Watermark;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryCityDriverResultActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView titleName;

    /**
     * Driver panel container; both driver types make it visible, so both parsers write into the
     * same text views below.
     */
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
    /**
     * Photo row, made visible only when a reply row carries a "pic" key.
     */
    @BindView(R.id.imageLine)
    LinearLayout imageLine;
    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.XyComLine)
    LinearLayout XyComLine;
    @BindView(R.id.WyComLine)
    LinearLayout WyComLine;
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
     * For taxiDriver this is the intent parcel, enriched by getXyDriverList; for wyDriver
     * getWyDriverList replaces it with a new instance built only from the reply.
     */
    private DriverInfo driverInfo;
    private CompanyBean companyBean;
    // 1: cruising driver picture request, 2: ride-hailing driver request
    private int searchType = -1;
    /**
     * The "type" extra that chose the panel in initView.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_city_driver_result);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        // Loaded first because both request builders and the watermark read the member.
        user = StoreMember.getInstance().getMember(context);
        type = getIntent().getStringExtra("type");
        // The extra must be present, since equalsIgnoreCase is called on it and a null value
        // throws. Matching ignores case. An unmatched value shows no panel, but the watermark line
        // still runs.
        if (type.equalsIgnoreCase("taxiDriver")) {
            DrvLine.setVisibility(View.VISIBLE);
            titleName.setText("巡游驾驶员结果");
            driverInfo = getIntent().getExtras().getParcelable("data");
            // Needs driverInfo from the line above, because the filter is built from its sfzh.
            getXyPic();
        } else if (type.equalsIgnoreCase("wyDriver")) {
            DrvLine.setVisibility(View.VISIBLE);
            titleName.setText("网约驾驶员查询结果");
            driverInfo = getIntent().getExtras().getParcelable("data");
            getWyPic();
        } else if (type.equalsIgnoreCase("taxiCompany")) {
            XyComLine.setVisibility(View.VISIBLE);
            titleName.setText("巡游企业查询结果");
            // Company branches send no request, so searchType stays -1 and _onResponse ignores any
            // reply.
            setXyCompanyData();
        } else if (type.equalsIgnoreCase("wyCompany")) {
            WyComLine.setVisibility(View.VISIBLE);
            titleName.setText("网约平台查询结果");
            setWyCompanyData();
        }
        Watermark.getInstance().show(this, user.getUserName());
    }


    public void getXyPic() {
        searchType = 1;
        // The account is placed in the URL path as well as in the "user" parameter.
        String request_url = "http://www.cityquery.example:8080/zzhy/query/" + user.getAccount() + "/getRemoteData.do";
        try {
            // Single quotes are doubled inside the quoted literal: an id of ab'c gives SFZH =
            // 'ab''c'. String.valueOf turns a null sfzh into the text "null".
            String filter = "SFZH = '" + String.valueOf(driverInfo.getSfzh()).replace("'", "''") + "'";
            Map<String, String> params = new HashMap<String, String>();
            params.put("view", "RFV_QY_CL_SJ_PIC");
            params.put("filter", filter);
            // These field names are the keys getXyDriverList reads back (pic, WHCD, SJZZ, MZ).
            params.put("fields", "SJZZ,WHCD,MZ,pic");
            params.put("user", user.getAccount());
            SendStringRequest(1, request_url, params);
        } catch (Exception ex) {
            _onError("系统异常:" + ex.getLocalizedMessage());
        }
    }


    @Override
    protected void _onMessage(Bundle message) {
    }

    @Override
    protected void _onResponse(Object response) {
        // Routes the reply by the flag set in getXyPic or getWyPic; the -1 initial value matches
        // neither, so the reply is dropped.
        if (searchType == 1) {
            getXyDriverList(response.toString());
        } else if (searchType == 2) {
            getWyDriverList(response.toString());
        }
    }

    @Override
    protected void _onError(String errMsg) {
    }


    private void getXyDriverList(String response) {
        // Closed before parsing, so the dialog goes away on a failure status or a JSON error too.
        closeLodingDialog();
        try {
            JSONObject obj = new JSONObject(response);
            if ("success".equalsIgnoreCase(obj.optString("status"))) {
                // "data" is read as text and parsed again, so it works whether the server sends an
                // array or a string holding one. A missing key gives "" and new JSONArray("")
                // throws, which the catch below absorbs.
                JSONArray data = new JSONArray(obj.optString("data"));
                // Only the first row is used; an empty array makes getJSONObject(0) throw a
                // JSONException, caught below.
                JSONObject da = data.getJSONObject(0);
                // Name, sex, id and phone stay as they came from the intent parcel; only these
                // three fields and the photo come from the reply, with MZ stored through setCpxh.
                driverInfo.setWhcd(da.optString("WHCD"));
                driverInfo.setAddress(da.optString("SJZZ"));
                driverInfo.setCpxh(da.optString("MZ"));
                // When "pic" is absent the bitmap stays as the parcel had it and the photo row
                // keeps its current visibility.
                if (da.has("pic")) {
                    imageLine.setVisibility(View.VISIBLE);
                    driverInfo.setBitmap(BitmapUtil.base64ToBitmap(da.get("pic").toString()));
                }
                setDriverData(driverInfo);
            } else {
                // getString throws if "reason" is missing, which the catch absorbs, so no toast is
                // shown.
                showShortToast(obj.getString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getWyDriverList(String response) {
        closeLodingDialog();
        try {
            JSONObject obj = new JSONObject(response);
            if ("success".equalsIgnoreCase(obj.optString("status"))) {
                JSONArray data = new JSONArray(obj.optString("data"));
                JSONObject da = data.getJSONObject(0);
                // A fresh object, so nothing from the intent parcel survives except that its sfzh
                // was used in the filter.
                driverInfo = new DriverInfo();
                driverInfo.setName(da.optString("SJNAME"));
                driverInfo.setSex(da.optString("SEX"));
                driverInfo.setSfzh(da.optString("SFZH"));
                driverInfo.setAddress(da.optString("SJZZ"));
                driverInfo.setZgzh(da.optString("ZGZH"));
                driverInfo.setCpxh(da.optString("MZ"));
                driverInfo.setPhone(da.optString("LXDH"));
                driverInfo.setBir(da.optString("BIRDATE"));
                driverInfo.setWhcd(da.optString("WHCD"));
                if (da.has("pic")) {
                    imageLine.setVisibility(View.VISIBLE);
                    driverInfo.setBitmap(BitmapUtil.base64ToBitmap(da.get("pic").toString()));
                }
                setDriverData(driverInfo);
            } else {
                showShortToast(obj.getString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void getWyPic() {
        searchType = 2;
        String request_url = "http://www.cityquery.example:8080/zzhy/query/" + user.getAccount() + "/getRemoteData.do";
        try {
            // Matches rows whose ZhCxNr contains the id anywhere: 123 gives ZhCxNr like '%123%'.
            // Quotes are doubled as in getXyPic.
            String filter = "ZhCxNr like '%" + String.valueOf(driverInfo.getSfzh()).replace("'", "''") + "%'";
            Map<String, String> params = new HashMap<String, String>();
            params.put("view", "ZHCX_RFV_WyDriver_Pic");
            params.put("filter", filter);
            params.put("fields", "SJNAME,SEX,SFZH,SJZZ,ZGZH,LXDH,WHCD,MZ,BIRDATE,pic");
            params.put("user", user.getAccount());
            // Opened here and closed at the start of getWyDriverList.
            showLodingDialog();
            SendStringRequest(1, request_url, params);
        } catch (Exception ex) {
            _onError("系统异常:" + ex.getLocalizedMessage());
        }
    }

    /**
     * Overwrites every driver view. A null bitmap clears the image.
     */
    private void setDriverData(DriverInfo driverInfo) {
        sjxm.setText(driverInfo.getName());
        sjxb.setText(driverInfo.getSex());
        zgzh.setText(driverInfo.getZgzh());
        bir.setText(driverInfo.getBir());
        cpxh.setText(driverInfo.getCpxh());
        whcd.setText(driverInfo.getWhcd());
        sfzh.setText(driverInfo.getSfzh());
        lxdh.setText(driverInfo.getPhone());
        sjdz.setText(driverInfo.getAddress());
        image.setImageBitmap(driverInfo.getBitmap());
    }

    private void setXyCompanyData() {
        // Needs intent extras holding "companyBean"; without extras getExtras() returns null and
        // the next call throws.
        companyBean = getIntent().getExtras().getParcelable("companyBean");
        xy_qymc.setText(companyBean.getQyMc());
        xy_qybh.setText(companyBean.getQyNbBh());
        xy_xkzh.setText(companyBean.getQyXkZh());
        xy_qyxz.setText(companyBean.getQyJjXz());
        xy_frdb.setText(companyBean.getQyFrDb());
        xy_frsfzh.setText(companyBean.getQyFrSfZh());
        xy_lxdh.setText(companyBean.getQyLxDh());
        xy_zcdz.setText(companyBean.getQyZcDz());
        xy_jydz.setText(companyBean.getQyJyDz());
        xy_clzs.setText(companyBean.getClZs());
        xy_sjzs.setText(companyBean.getSjZs());
    }

    /**
     * Same flow as setXyCompanyData, but with the ride-hailing getters and no vehicle or driver
     * counts.
     */
    private void setWyCompanyData() {
        companyBean = getIntent().getExtras().getParcelable("companyBean");
        wy_qymc.setText(companyBean.getPtQyMc());
        wy_qybh.setText(companyBean.getQyBh());
        wy_xkzh.setText(companyBean.getPtQyGsZh());
        wy_frdb.setText(companyBean.getWyFrDb());
        wy_frsfzh.setText(companyBean.getWyFrSfZh());
        wy_lxdh.setText(companyBean.getFrDh());
        wy_zczj.setText(companyBean.getZcZj());
        wy_zcdz.setText(companyBean.getPtQyZcDz());
        wy_jydz.setText(companyBean.getPtQyJyDz());
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        // Only the back button is bound to this handler, and the id check keeps other views from
        // finishing the activity.
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
