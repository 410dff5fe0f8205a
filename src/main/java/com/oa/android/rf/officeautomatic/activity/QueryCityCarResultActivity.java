/*
 * Shows the result of a car lookup in one of two layouts, chosen by the "type" intent extra. The
 * parade-car section is filled from a serialized list of ParadeCarBean, and the online-car section
 * from a serialized OnlineCarInfo. onInitViews reads the session user, picks the section, fills it
 * and then draws a watermark with the user name. The parade path decodes its photos from Base64
 * strings carried in the beans. The online path instead fetches the driver photo with
 * getStringRequest, and requestState tells onResultReceived that the reply is that photo.
 * Checkboxes handled in onClick show or hide the sections of either layout.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;

import app.ui.base.BaseActivity;
import app.bean.ParadeCarBean;
import app.bean.TUserInfo;
import app.bean.OnlineCarInfo;
import app.office.BitmapUtil;
import app.office.ApiUrls;
import app.office.SessionManager;
import app.office.Watermark;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryCityCarResultActivity extends BaseActivity {
    /**
     * Logged-in user from SessionManager. It supplies the watermark name and the account used in
     * the photo request URL, so it must be loaded before either of those runs.
     */
    protected TUserInfo queryConfig;
    private OnlineCarInfo onlineCar;
    private List<ParadeCarBean> paradeCarList;
    /**
     * Views of the parade-car layout (XyLine). The fields ending in 2 and 3 hold the second and
     * third driver blocks, which are filled and made visible only when the list has that many
     * entries.
     */
    @BindView(R.id.tv_title)
    TextView titleName;

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.WyLine)
    LinearLayout WyLine;
    @BindView(R.id.XyLine)
    LinearLayout XyLine;

    @BindView(R.id.cb_clxx)
    CheckBox cbClxx;
    @BindView(R.id.cb_sjxx)
    CheckBox cbSjxx;
    @BindView(R.id.cb_ssdwxx)
    CheckBox cbSsdwxx;
    @BindView(R.id.ll_sjxx)
    LinearLayout llSjxx;
    @BindView(R.id.ll_clxx)
    LinearLayout llClxx;
    @BindView(R.id.ll_ssdwxx)
    LinearLayout llSsdwxx;
    @BindView(R.id.tv_ssdw)
    TextView tvSsdw;
    @BindView(R.id.tv_dwdh)
    TextView tvDwdh;
    @BindView(R.id.tv_dwdz)
    TextView tvDwdz;
    @BindView(R.id.tv_cpxh)
    TextView tvCpxh;
    @BindView(R.id.tv_clys)
    TextView tvClys;
    @BindView(R.id.tv_yyzh)
    TextView tvYyzh;
    @BindView(R.id.tv_rllx)
    TextView tvRllx;
    @BindView(R.id.tv_djrq)
    TextView tvDjrq;
    @BindView(R.id.tv_fzrq)
    TextView tvFzrq;
    @BindView(R.id.tv_fdjh)
    TextView tvFdjh;
    @BindView(R.id.tv_cjh)
    TextView tvCjh;
    @BindView(R.id.tv_sjxm)
    TextView tvSjxm;
    @BindView(R.id.tv_sjxb)
    TextView tvSjxb;
    @BindView(R.id.tv_cylb)
    TextView tvCylb;
    @BindView(R.id.tv_zgzh)
    TextView tvZgzh;
    @BindView(R.id.tv_mz)
    TextView tvMz;
    @BindView(R.id.tv_whcd)
    TextView tvWhcd;
    @BindView(R.id.tv_sfzh)
    TextView tvSfzh;
    @BindView(R.id.tv_lxdh)
    TextView tvLxdh;
    @BindView(R.id.ll_sjxx2)
    LinearLayout llSjxx2;
    @BindView(R.id.tv_sjxm2)
    TextView tvSjxm2;
    @BindView(R.id.tv_sjxb2)
    TextView tvSjxb2;
    @BindView(R.id.tv_cylb2)
    TextView tvCylb2;
    @BindView(R.id.tv_zgzh2)
    TextView tvZgzh2;
    @BindView(R.id.tv_mz2)
    TextView tvMz2;
    @BindView(R.id.tv_whcd2)
    TextView tvWhcd2;
    @BindView(R.id.tv_sfzh2)
    TextView tvSfzh2;
    @BindView(R.id.tv_lxdh2)
    TextView tvLxdh2;
    @BindView(R.id.ll_sjxx3)
    LinearLayout llSjxx3;
    @BindView(R.id.tv_sjxm3)
    TextView tvSjxm3;
    @BindView(R.id.tv_sjxb3)
    TextView tvSjxb3;
    @BindView(R.id.tv_cylb3)
    TextView tvCylb3;
    @BindView(R.id.tv_zgzh3)
    TextView tvZgzh3;
    @BindView(R.id.tv_mz3)
    TextView tvMz3;
    @BindView(R.id.tv_whcd3)
    TextView tvWhcd3;
    @BindView(R.id.tv_sfzh3)
    TextView tvSfzh3;
    @BindView(R.id.tv_lxdh3)
    TextView tvLxdh3;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;

    /**
     * Views of the online-car layout (WyLine), filled once from the single OnlineCarInfo.
     * wy_ivImage is filled later, when the remote photo reply arrives.
     */
    @BindView(R.id.wy_iv_image)
    ImageView wy_ivImage;
    @BindView(R.id.wy_cb_clxx)
    CheckBox wy_cbClxx;
    @BindView(R.id.wy_cb_sjxx)
    CheckBox wy_cbSjxx;
    @BindView(R.id.wy_cb_ssdwxx)
    CheckBox wy_cbSsdwxx;
    @BindView(R.id.wy_cb_czxx)
    CheckBox wy_cbCzxx;

    @BindView(R.id.wy_ll_sjxx)
    LinearLayout wy_llSjxx;
    @BindView(R.id.wy_ll_clxx)
    LinearLayout wy_llClxx;
    @BindView(R.id.wy_ll_ssdwxx)
    LinearLayout wy_llSsdwxx;
    @BindView(R.id.wy_ll_czxx)
    LinearLayout wy_llCzxx;

    @BindView(R.id.wy_tv_ssdw)
    TextView wy_tvSsdw;
    @BindView(R.id.wy_tv_dwdh)
    TextView wy_tvDwdh;
    @BindView(R.id.wy_tv_dwdz)
    TextView wy_tvDwdz;
    @BindView(R.id.wy_tv_cpxh)
    TextView wy_tvCpxh;
    @BindView(R.id.wy_tv_clys)
    TextView wy_tvClys;
    @BindView(R.id.wy_tv_yyzh)
    TextView wy_tvYyzh;
    @BindView(R.id.wy_tv_rllx)
    TextView wy_tvRllx;
    @BindView(R.id.wy_tv_cjh)
    TextView wy_tvCjh;
    @BindView(R.id.wy_tv_fdjh)
    TextView wy_tvFdjh;
    @BindView(R.id.wy_tv_zdbh)
    TextView wy_tvZdbh;
    @BindView(R.id.wy_tv_zdxh)
    TextView wy_tvZdxh;
    @BindView(R.id.wy_tv_djrq)
    TextView wy_tvDjrq;
    @BindView(R.id.wy_tv_fzrq)
    TextView wy_tvFzrq;

    @BindView(R.id.wy_tv_czxm)
    TextView wy_tvCzxm;
    @BindView(R.id.wy_tv_czlb)
    TextView wy_tvCzlb;
    @BindView(R.id.wy_tv_czdh)
    TextView wy_tvCzdh;
    @BindView(R.id.wy_tv_czsfzh)
    TextView wy_tvCzsfzh;
    @BindView(R.id.wy_tv_czdz)
    TextView wy_tvCzdz;
    @BindView(R.id.wy_tv_czzgzh)
    TextView wy_tvCzzgzh;
    @BindView(R.id.wy_tv_sjxm)
    TextView wy_tvSjxm;
    @BindView(R.id.wy_tv_sjxb)
    TextView wy_tvSjxb;
    @BindView(R.id.wy_tv_csrq)
    TextView wy_tvCsrq;
    @BindView(R.id.wy_tv_zgzh)
    TextView wy_tvZgzh;
    @BindView(R.id.wy_tv_mz)
    TextView wy_tvMz;
    @BindView(R.id.wy_tv_whcd)
    TextView wy_tvWhcd;
    @BindView(R.id.wy_tv_sfzh)
    TextView wy_tvSfzh;
    @BindView(R.id.wy_tv_lxdh)
    TextView wy_tvLxdh;

    private String carType;
    /**
     * Stays -1 until a request is sent. requestRemoteData sets it to 1 so that onResultReceived
     * treats the reply as the photo response; while it holds any other value, results are ignored.
     */
    private int requestState = -1;

    @Override
    protected void onError2(String exceptionMsg) {

    }

    @Override
    protected void onBundleReceived(Bundle extra) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_city_car_result);
        ButterKnife.bind(this);

    }

    /**
     * Only state 1 is handled. result.toString() always yields a String, so the instanceof check
     * in showRemotePic passes for any non-null result.
     */
    @Override
    protected void onResultReceived(Object result) {
        if (requestState == 1) {
            showRemotePic(result.toString());
        }
    }

    /**
     * Requires the "type" extra: if it is absent, carType is null and equalsIgnoreCase throws a
     * NullPointerException. Matching ignores case, so "ONLINECAR" also selects the online path. A
     * value matching neither name runs neither branch, so no section is made visible or filled,
     * but the watermark is still shown.
     */
    @Override
    public void onInitViews() {
        queryConfig = SessionManager.getInstance().getUserInfo(activityContext);
        this.carType = getIntent().getStringExtra("type");
        if (carType.equalsIgnoreCase("paradeCar")) {
            XyLine.setVisibility(View.VISIBLE);
            titleName.setText("巡游出租结果");
            fillParadeCarInfo();
        } else if (carType.equalsIgnoreCase("onlineCar")) {
            WyLine.setVisibility(View.VISIBLE);
            titleName.setText("网约出租结果");
            fillOnlineCarInfo();
        }
        // Runs after the section is filled and uses the user name from the queryConfig loaded at
        // the start of this method.
        Watermark.getInstance().showWatermark(this, queryConfig.getUserName());
    }

    /**
     * Copies each OnlineCarInfo value into its wy_ TextView and then starts the photo request. The
     * photo is not read from the bean here, so wy_ivImage stays empty until showRemotePic runs.
     */
    private void fillOnlineCarInfo() {

        // Needs the "onlineCarBean" extra; without it onlineCar is null and the first getter
        // throws. The bean is kept in a field because requestRemoteData later reads its ID number.
        onlineCar = (OnlineCarInfo) getIntent().getSerializableExtra("onlineCarBean");
        wy_tvSsdw.setText(onlineCar.getEnterpriseName());
        wy_tvDwdh.setText(onlineCar.getEnterprisePhone());
        wy_tvDwdz.setText(onlineCar.getEnterpriseAddress());
        wy_tvCpxh.setText(onlineCar.getCarModel());
        wy_tvClys.setText(onlineCar.getColor());
        wy_tvYyzh.setText(onlineCar.getOperationCertNo());
        wy_tvRllx.setText(onlineCar.getFuelType());
        wy_tvDjrq.setText(onlineCar.getRegisterDate());
        wy_tvFzrq.setText(onlineCar.getIssueDate());
        wy_tvFdjh.setText(onlineCar.getEngineNo());
        wy_tvCjh.setText(onlineCar.getVin());
        wy_tvZdxh.setText(onlineCar.getTerminalNo());
        wy_tvZdbh.setText(onlineCar.getTerminalId());

        wy_tvCzxm.setText(onlineCar.getOperatorName());
        wy_tvCzlb.setText(onlineCar.getOperatorType());
        wy_tvCzzgzh.setText(onlineCar.getOperatorEmployeeNo());
        wy_tvCzdh.setText(onlineCar.getOperatorPhone());
        wy_tvCzsfzh.setText(onlineCar.getOperatorIdNumber());
        wy_tvCzdz.setText(onlineCar.getOperatorAddress());

        wy_tvSjxm.setText(onlineCar.getDriverName());
        wy_tvSjxb.setText(onlineCar.getGender());
        wy_tvCsrq.setText(onlineCar.getBirthDate());
        wy_tvZgzh.setText(onlineCar.getEmployeeNo());
        wy_tvMz.setText(onlineCar.getEthnicity());
        wy_tvWhcd.setText(onlineCar.getEducation());
        wy_tvSfzh.setText(onlineCar.getIdNumber());
        wy_tvLxdh.setText(onlineCar.getPhone());
        //图片
        requestRemoteData();

    }

    /**
     * Fills the vehicle, enterprise and first-driver rows from entry 0, then extra driver blocks
     * from entries 1 and 2. The list must have at least one entry, because get(0) throws on an
     * empty list. With size 2, one extra block and divider view1 are shown; with size 3, both
     * blocks and both dividers are shown. Any other size, such as 1 or 4, shows only the first
     * driver.
     */
    private void fillParadeCarInfo() {
        // Unchecked cast of the serialized "paradeCarBean" extra. Its elements are checked as
        // ParadeCarBean only when the get results are used.
        paradeCarList = (List<ParadeCarBean>) getIntent().getSerializableExtra("paradeCarBean");
        //填充巡游的信息
        //驾驶员1
        tvSsdw.setText(paradeCarList.get(0).getEnterpriseName());
        tvDwdh.setText(paradeCarList.get(0).getEnterprisePhone());
        tvDwdz.setText(paradeCarList.get(0).getEnterpriseAddress());
        tvCpxh.setText(paradeCarList.get(0).getCarModel());
        tvClys.setText(paradeCarList.get(0).getColor());
        tvYyzh.setText(paradeCarList.get(0).getOperationCertNo());
        tvRllx.setText(paradeCarList.get(0).getFuelType());
        tvDjrq.setText(paradeCarList.get(0).getRegisterDate());
        tvFzrq.setText(paradeCarList.get(0).getIssueDate());
        tvFdjh.setText(paradeCarList.get(0).getEngineNo());
        tvCjh.setText(paradeCarList.get(0).getVin());
        tvSjxm.setText(paradeCarList.get(0).getDriverName());
        tvSjxb.setText(paradeCarList.get(0).getGender());
        tvCylb.setText(paradeCarList.get(0).getPractitionerType());
        tvZgzh.setText(paradeCarList.get(0).getEmployeeNo());
        tvMz.setText(paradeCarList.get(0).getEthnicity());
        tvWhcd.setText(paradeCarList.get(0).getEducation());
        tvSfzh.setText(paradeCarList.get(0).getIdNumber());
        tvLxdh.setText(paradeCarList.get(0).getPhone());
        // The picture travels inside the bean as a Base64 string and is decoded here with no
        // network request, unlike the online path.
        String imgData = paradeCarList.get(0).getPicture();
        ivImage.setImageBitmap(BitmapUtil.decodeBase64(imgData));

        //填写驾驶员信息
        if (paradeCarList.size() == 2) {
            llSjxx2.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            tvSjxm2.setText(paradeCarList.get(1).getDriverName());
            tvSjxb2.setText(paradeCarList.get(1).getGender());
            tvCylb2.setText(paradeCarList.get(1).getPractitionerType());
            tvZgzh2.setText(paradeCarList.get(1).getEmployeeNo());
            tvMz2.setText(paradeCarList.get(1).getEthnicity());
            tvWhcd2.setText(paradeCarList.get(1).getEducation());
            tvSfzh2.setText(paradeCarList.get(1).getIdNumber());
            tvLxdh2.setText(paradeCarList.get(1).getPhone());
            ivImage2.setImageBitmap(BitmapUtil.decodeBase64(paradeCarList.get(1).getPicture()));
        } else if (paradeCarList.size() == 3) {
            llSjxx2.setVisibility(View.VISIBLE);
            llSjxx3.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            tvSjxm2.setText(paradeCarList.get(1).getDriverName());
            tvSjxb2.setText(paradeCarList.get(1).getGender());
            tvCylb2.setText(paradeCarList.get(1).getPractitionerType());
            tvZgzh2.setText(paradeCarList.get(1).getEmployeeNo());
            tvMz2.setText(paradeCarList.get(1).getEthnicity());
            tvWhcd2.setText(paradeCarList.get(1).getEducation());
            tvSfzh2.setText(paradeCarList.get(1).getIdNumber());
            tvLxdh2.setText(paradeCarList.get(1).getPhone());
            tvSjxm3.setText(paradeCarList.get(2).getDriverName());
            tvSjxb3.setText(paradeCarList.get(2).getGender());
            tvCylb3.setText(paradeCarList.get(2).getPractitionerType());
            tvZgzh3.setText(paradeCarList.get(2).getEmployeeNo());
            tvMz3.setText(paradeCarList.get(2).getEthnicity());
            tvWhcd3.setText(paradeCarList.get(2).getEducation());
            tvSfzh3.setText(paradeCarList.get(2).getIdNumber());
            tvLxdh3.setText(paradeCarList.get(2).getPhone());
            // The size-3 branch repeats every second-driver line of the size-2 branch instead of
            // sharing code, so a change to one branch has to be copied to the other.
            ivImage2.setImageBitmap(BitmapUtil.decodeBase64(paradeCarList.get(1).getPicture()));
            ivImage3.setImageBitmap(BitmapUtil.decodeBase64(paradeCarList.get(2).getPicture()));
        }
    }

    /**
     * One handler serves the back button and every section checkbox of both layouts. A CheckBox
     * toggles its state before its click listener runs, so each case reads the new state. Checked
     * maps to VISIBLE and unchecked to GONE, so a hidden section also gives up its space in the
     * layout.
     */
    @OnClick({R.id.cb_clxx, R.id.cb_sjxx, R.id.cb_ssdwxx, R.id.back, R.id.wy_cb_clxx, R.id.wy_cb_sjxx, R.id.wy_cb_ssdwxx, R.id.wy_cb_czxx})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cb_clxx:
                if (cbClxx.isChecked()) {
                    llClxx.setVisibility(View.VISIBLE);
                } else {
                    llClxx.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_ssdwxx:
                if (cbSsdwxx.isChecked()) {
                    llSsdwxx.setVisibility(View.VISIBLE);
                } else {
                    llSsdwxx.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_sjxx:
                if (cbSjxx.isChecked()) {
                    llSjxx.setVisibility(View.VISIBLE);
                } else {
                    llSjxx.setVisibility(View.GONE);
                }
                break;
            case R.id.wy_cb_clxx:
                if (wy_cbClxx.isChecked()) {
                    wy_llClxx.setVisibility(View.VISIBLE);
                } else {
                    wy_llClxx.setVisibility(View.GONE);
                }
                break;
            case R.id.wy_cb_ssdwxx:
                if (wy_cbSsdwxx.isChecked()) {
                    wy_llSsdwxx.setVisibility(View.VISIBLE);
                } else {
                    wy_llSsdwxx.setVisibility(View.GONE);
                }
                break;
            case R.id.wy_cb_sjxx:
                if (wy_cbSjxx.isChecked()) {
                    wy_llSjxx.setVisibility(View.VISIBLE);
                } else {
                    wy_llSjxx.setVisibility(View.GONE);
                }
                break;
            case R.id.wy_cb_czxx:
                if (wy_cbCzxx.isChecked()) {
                    wy_llCzxx.setVisibility(View.VISIBLE);
                } else {
                    wy_llCzxx.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Builds a per-account URL and sends filter, fields and view parameters that ask for the pic
     * field of ZzPic.dbo.DrvPic where sfzh equals the driver's ID number.
     */
    private void requestRemoteData() {
        // Set before the request is issued, so the reply is routed to showRemotePic whenever it
        // arrives.
        requestState = 1;
        // The account comes from queryConfig, so onInitViews must have loaded it before this runs.
        String requestUrl = ApiUrls.buildUrl(this, "query/" + queryConfig.getAccount() + "/getRemoteData.do");
        String filter;
        try {
            // single quotes are doubled so the ID number stays inside the SQL string literal
            filter = "sfzh ='" + String.valueOf(onlineCar.getIdNumber()).replace("'", "''") + "'";
            Map<String, String> params = new HashMap<String, String>();
            params.put("filter", filter);
            params.put("fields", "pic");
            params.put("view", "ZzPic.dbo.DrvPic");
            // The reply is expected back through onResultReceived, which decides by requestState
            // rather than by this first argument.
            getStringRequest(1, requestUrl, params);
        } catch (Exception ex) {
            onError2("系统异常:" + ex.getLocalizedMessage());
        }
    }

    /**
     * Parses a reply of the form {status, data:[{pic}]} and uses only the first element of data.
     * On success the Base64 pic becomes the bitmap of wy_ivImage. Any other status hides the image
     * with INVISIBLE, which still keeps its space in the layout.
     */
    private void showRemotePic(Object result) {
        // Dismissed first, so the loading dialog closes even when parsing fails below.
        dismissLoadingDialog();
        if (result instanceof String) {
            try {
                JSONObject jsonObject = new JSONObject(result.toString());
                String status = jsonObject.getString("status");
                if ("success".equalsIgnoreCase(status)) {
                    JSONArray dataArray = jsonObject.getJSONArray("data");
                    // An empty data array, or a missing status, data or pic key, raises
                    // JSONException. That exception is only printed, and the image stays as it was
                    // and visible.
                    JSONObject dataObject1 = dataArray.getJSONObject(0);
                    String pic = dataObject1.getString("pic");
                    wy_ivImage.setImageBitmap(BitmapUtil.decodeBase64(pic));
                } else {
                    wy_ivImage.setVisibility(View.INVISIBLE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
