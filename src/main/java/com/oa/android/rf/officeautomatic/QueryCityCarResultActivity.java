/*
 * Shows the full record from a city taxi query, in one of two layouts chosen by the "type" extra
 * in the launching Intent. For "paradeCar", a list of ParadeCarBean from the Intent fills the
 * company, vehicle and up to three driver blocks, with each photo decoded from the bean's own
 * base64 field. For "onlineCar", one OnlineCarBean fills the company, vehicle, owner and driver
 * blocks, and the driver photo is then requested over the network. The reply comes back through
 * _onResponse, which hands it to getPic only while searchType is 1, so getData must set that flag
 * before it sends. Checkbox clicks show or collapse each block, and a watermark with the logged-in
 * user's name is drawn over the screen.
 */
package com.oa.android.rf.officeautomatic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.OnlineCarBean;
import com.oa.android.rf.bean.ParadeCarBean;
import com.oa.android.rf.bean.TUserInfo;
import com.oa.android.rf.util.BitmapUtil;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;
import com.oa.android.rf.util.Watermark;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询结果
 */
public class QueryCityCarResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleName;

    /**
     * Container for the cruising-taxi blocks; initView makes it visible only when type is
     * "paradeCar", and WyLine below likewise only for "onlineCar".
     */
    @BindView(R.id.XyLine)
    LinearLayout XyLine;//巡游标记
    @BindView(R.id.WyLine)
    LinearLayout WyLine;//网约标记

    //巡游数据
    //所属单位
    @BindView(R.id.cb_ssdwxx)
    CheckBox cbSsdwxx;
    @BindView(R.id.ll_ssdwxx)
    LinearLayout llSsdwxx;
    @BindView(R.id.tv_ssdw)
    TextView tvSsdw;
    @BindView(R.id.tv_dwdh)
    TextView tvDwdh;
    @BindView(R.id.tv_dwdz)
    TextView tvDwdz;

    //车辆信息
    @BindView(R.id.cb_clxx)
    CheckBox cbClxx;
    @BindView(R.id.ll_clxx)
    LinearLayout llClxx;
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

    //出租车司机信息
    @BindView(R.id.cb_sjxx)
    CheckBox cbSjxx;
    @BindView(R.id.ll_sjxx)
    LinearLayout llSjxx;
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
    @BindView(R.id.iv_image)
    ImageView ivImage;
    //第二司机
    @BindView(R.id.ll_sjxx2)
    LinearLayout llSjxx2;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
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
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    //第三司机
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
    @BindView(R.id.iv_image3)
    ImageView ivImage3;

    /**
     * Filled from the "paradeCarBean" extra in setXyData; index 0 supplies the company, vehicle
     * and first driver, and indexes 1 and 2 supply the optional second and third drivers.
     */
    private List<ParadeCarBean> paradeCarBean;

    //网约数据
    //所属单位
    @BindView(R.id.wy_cb_ssdwxx)
    CheckBox wy_cbSsdwxx;
    @BindView(R.id.wy_ll_ssdwxx)
    LinearLayout wy_llSsdwxx;
    @BindView(R.id.wy_tv_ssdw)
    TextView wy_tvSsdw;
    @BindView(R.id.wy_tv_dwdh)
    TextView wy_tvDwdh;
    @BindView(R.id.wy_tv_dwdz)
    TextView wy_tvDwdz;

    //车辆信息
    @BindView(R.id.wy_cb_clxx)
    CheckBox wy_cbClxx;
    @BindView(R.id.wy_ll_clxx)
    LinearLayout wy_llClxx;
    @BindView(R.id.wy_tv_cpxh)
    TextView wy_tvCpxh;
    @BindView(R.id.wy_tv_clys)
    TextView wy_tvClys;
    @BindView(R.id.wy_tv_yyzh)
    TextView wy_tvYyzh;
    @BindView(R.id.wy_tv_rllx)
    TextView wy_tvRllx;
    @BindView(R.id.wy_tv_djrq)
    TextView wy_tvDjrq;
    @BindView(R.id.wy_tv_fzrq)
    TextView wy_tvFzrq;
    @BindView(R.id.wy_tv_fdjh)
    TextView wy_tvFdjh;
    @BindView(R.id.wy_tv_cjh)
    TextView wy_tvCjh;
    @BindView(R.id.wy_tv_zdxh)
    TextView wy_tvZdxh;
    @BindView(R.id.wy_tv_zdbh)
    TextView wy_tvZdbh;

    //车主信息
    @BindView(R.id.wy_cb_czxx)
    CheckBox wy_cbCzxx;
    @BindView(R.id.wy_ll_czxx)
    LinearLayout wy_llCzxx;
    @BindView(R.id.wy_tv_czxm)
    TextView wy_tvCzxm;
    @BindView(R.id.wy_tv_czlb)
    TextView wy_tvCzlb;
    @BindView(R.id.wy_tv_czzgzh)
    TextView wy_tvCzzgzh;
    @BindView(R.id.wy_tv_czsfzh)
    TextView wy_tvCzsfzh;
    @BindView(R.id.wy_tv_czdh)
    TextView wy_tvCzdh;
    @BindView(R.id.wy_tv_czdz)
    TextView wy_tvCzdz;

    //网约司机信息
    @BindView(R.id.wy_cb_sjxx)
    CheckBox wy_cbSjxx;
    @BindView(R.id.wy_ll_sjxx)
    LinearLayout wy_llSjxx;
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
    @BindView(R.id.wy_iv_image)
    ImageView wy_ivImage;

    /**
     * Single record from the "onlineCarBean" extra; getData also reads its SFZH value to build the
     * photo request filter.
     */
    private OnlineCarBean onlineCarBean;
    //不同类型
    private String type;

    /**
     * Logged-in user, loaded in initView; its user name feeds the watermark and its account is
     * placed in the photo request URL.
     */
    protected TUserInfo user;

    /**
     * Stays at -1 until getData sets it to 1; _onResponse parses a reply only when it is 1, so
     * replies to any other request are ignored.
     */
    private int searchType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife can only bind the annotated fields after the layout has been inflated, so
        // setContentView must come first.
        setContentView(R.layout.activity_query_city_car_result);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        user = StoreMember.getInstance().getMember(context);
        // The "type" extra must be present: a missing extra gives null here and the
        // equalsIgnoreCase call below then throws. A value that matches neither branch leaves both
        // sections and the title as the layout defines them.
        type = getIntent().getStringExtra("type");

        if (type.equalsIgnoreCase("paradeCar")) {
            XyLine.setVisibility(View.VISIBLE);
            titleName.setText("巡游出租结果");
            setXyData();

        } else if (type.equalsIgnoreCase("onlineCar")) {

            WyLine.setVisibility(View.VISIBLE);
            titleName.setText("网约出租结果");
            setWyData();
        }

        // Runs after either branch and reads user, so the user must have been loaded by the
        // getMember call above.
        Watermark.getInstance().show(this, user.getUserName());
    }

    @Override
    protected void _onMessage(Bundle arg0) {
    }

    @Override
    protected void _onError(String arg0) {
    }

    @Override
    protected void _onResponse(Object arg0) {
        // Only the driver-photo request sets searchType to 1. The reply is turned into a String
        // with toString(), so the instanceof check in getPic passes whenever a reply object
        // arrives.
        if (searchType == 1) {
            getPic(arg0.toString());
        }
    }


    /**
     * 解析返回的司机照片
     **/
    private void getPic(Object obj) {
        // Closing the dialog first means it is dismissed on every path below, including a null
        // reply and a JSON parse failure.
        closeLodingDialog();

        String responseStr = null;
        if(obj instanceof String) {
            responseStr = obj.toString();
        }
        if (responseStr == null)
            return;
        try {
            JSONObject jo = new JSONObject(responseStr);
            // Expected reply shape: {"status":"success","data":[{"pic":"<base64>"}]}. The status
            // is compared without regard to case, so "SUCCESS" also counts.
            if ("success".equalsIgnoreCase(jo.getString("status"))) {
                JSONArray ja = jo.getJSONArray("data");
                // Only the first element of "data" is used. An empty array makes getJSONObject(0)
                // throw a JSONException, which the catch below prints, and the image stays as it
                // was.
                String base64Str = ja.getJSONObject(0).getString("pic");
                Bitmap bitmap = BitmapUtil.base64ToBitmap(base64Str);

                wy_ivImage.setImageBitmap(bitmap);

            } else {
                // INVISIBLE rather than GONE, so the empty image keeps its space and the driver
                // block's layout does not shift.
                wy_ivImage.setVisibility(View.INVISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void getpic(Object obj) {
        closeLodingDialog();

        String responseStr = null;
        if(obj instanceof String) {
            responseStr = obj.toString();
        }
        if (responseStr == null)
            return;
        try {
            JSONObject jo = new JSONObject(responseStr);
            if ("success".equalsIgnoreCase(jo.getString("status"))) {
                JSONArray ja = jo.getJSONArray("data");
                String base64Str = ja.getJSONObject(0).getString("pic");
                Bitmap bitmap = BitmapUtil.base64ToBitmap(base64Str);

                if (tvSfzh.getText().toString().equals(sfzhm)) {
                    ivImage.setImageBitmap(bitmap);
                }
                if (tvSfzh2.getText().toString().equals(sfzhm)) {
                    ivImage2.setImageBitmap(bitmap);
                }
                if (tvSfzh3.getText().toString().equals(sfzhm)) {
                    ivImage3.setImageBitmap(bitmap);
                }
            } else {
                ivImage.setVisibility(View.INVISIBLE);
                ivImage2.setVisibility(View.INVISIBLE);
                ivImage3.setVisibility(View.INVISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String sfzhm;//身份证号码

    /**
     * 巡游出租车
     */
    private void setXyData() {
        // The list must hold at least one element, since get(0) is read unconditionally; an empty
        // list throws IndexOutOfBoundsException before any field is filled. Company and vehicle
        // data come only from element 0.
        paradeCarBean = (List<ParadeCarBean>) getIntent().getSerializableExtra("paradeCarBean");

        //所属单位
        tvSsdw.setText(paradeCarBean.get(0).getQYMC());
        tvDwdh.setText(paradeCarBean.get(0).getQyLxDh());
        tvDwdz.setText(paradeCarBean.get(0).getQyJyDz());

        //车辆信息
        tvCpxh.setText(paradeCarBean.get(0).getCX());
        tvClys.setText(paradeCarBean.get(0).getYS());
        tvYyzh.setText(paradeCarBean.get(0).getJYQ_BH());
        tvRllx.setText(paradeCarBean.get(0).getRLLX());
        tvDjrq.setText(paradeCarBean.get(0).getCLDJRQ());
        tvFzrq.setText(paradeCarBean.get(0).getCLFZRQ());
        tvFdjh.setText(paradeCarBean.get(0).getFDJH());
        tvCjh.setText(paradeCarBean.get(0).getCJH());

        //司机信息
        tvSjxm.setText(paradeCarBean.get(0).getSJNAME());
        tvSjxb.setText(paradeCarBean.get(0).getSEX());
        tvCylb.setText(paradeCarBean.get(0).getCYLB());
        tvZgzh.setText(paradeCarBean.get(0).getZGZH());
        tvMz.setText(paradeCarBean.get(0).getMZ());
        tvWhcd.setText(paradeCarBean.get(0).getWHCD());
        tvSfzh.setText(paradeCarBean.get(0).getSFZH());
        tvLxdh.setText(paradeCarBean.get(0).getLXDH());
        // The photo comes from the bean itself, so the cruising-taxi path sends no network request
        // and leaves searchType at -1.
        ivImage.setImageBitmap(BitmapUtil.base64ToBitmap(paradeCarBean.get(0).getPic()));


        // A size of 2 reveals the second driver block and its divider view1. A size of 1, or more
        // than 3, matches neither branch, so only the first driver appears. For example, a list of
        // 4 shows driver 1 alone.
        if (paradeCarBean.size() == 2) {
            llSjxx2.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);

            tvSjxm2.setText(paradeCarBean.get(1).getSJNAME());
            tvSjxb2.setText(paradeCarBean.get(1).getSEX());
            tvCylb2.setText(paradeCarBean.get(1).getCYLB());
            tvZgzh2.setText(paradeCarBean.get(1).getZGZH());
            tvMz2.setText(paradeCarBean.get(1).getMZ());
            tvWhcd2.setText(paradeCarBean.get(1).getWHCD());
            tvSfzh2.setText(paradeCarBean.get(1).getSFZH());
            tvLxdh2.setText(paradeCarBean.get(1).getLXDH());
            ivImage2.setImageBitmap(BitmapUtil.base64ToBitmap(paradeCarBean.get(1).getPic()));

        } else if (paradeCarBean.size() == 3) {
            // A size of 3 reveals both extra driver blocks and both dividers. The two photos are
            // decoded after all the text fields are set.
            llSjxx2.setVisibility(View.VISIBLE);
            llSjxx3.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);

            tvSjxm2.setText(paradeCarBean.get(1).getSJNAME());
            tvSjxb2.setText(paradeCarBean.get(1).getSEX());
            tvCylb2.setText(paradeCarBean.get(1).getCYLB());
            tvZgzh2.setText(paradeCarBean.get(1).getZGZH());
            tvMz2.setText(paradeCarBean.get(1).getMZ());
            tvWhcd2.setText(paradeCarBean.get(1).getWHCD());
            tvSfzh2.setText(paradeCarBean.get(1).getSFZH());
            tvLxdh2.setText(paradeCarBean.get(1).getLXDH());

            tvSjxm3.setText(paradeCarBean.get(2).getSJNAME());
            tvSjxb3.setText(paradeCarBean.get(2).getSEX());
            tvCylb3.setText(paradeCarBean.get(2).getCYLB());
            tvZgzh3.setText(paradeCarBean.get(2).getZGZH());
            tvMz3.setText(paradeCarBean.get(2).getMZ());
            tvWhcd3.setText(paradeCarBean.get(2).getWHCD());
            tvSfzh3.setText(paradeCarBean.get(2).getSFZH());
            tvLxdh3.setText(paradeCarBean.get(2).getLXDH());

            ivImage2.setImageBitmap(BitmapUtil.base64ToBitmap(paradeCarBean.get(1).getPic()));
            ivImage3.setImageBitmap(BitmapUtil.base64ToBitmap(paradeCarBean.get(2).getPic()));
        }

    }

    /**
     * 网约出租车
     */
    private void setWyData() {
        // The record must be present: a missing "onlineCarBean" extra gives null, and the first
        // getter call below then throws.
        onlineCarBean = (OnlineCarBean) getIntent().getSerializableExtra("onlineCarBean");

        //所属单位
        wy_tvSsdw.setText(onlineCarBean.getPtQYMC());
        wy_tvDwdh.setText(onlineCarBean.getQYLXDH());
        wy_tvDwdz.setText(onlineCarBean.getQYJYDZ());

        //车辆信息
        wy_tvCpxh.setText(onlineCarBean.getCX());
        wy_tvClys.setText(onlineCarBean.getYS());
        wy_tvYyzh.setText(onlineCarBean.getYyZh());
        wy_tvRllx.setText(onlineCarBean.getRlLx());
        wy_tvDjrq.setText(onlineCarBean.getCLDJRQ());
        wy_tvFzrq.setText(onlineCarBean.getCLFZRQ());
        wy_tvFdjh.setText(onlineCarBean.getFDJH());
        wy_tvCjh.setText(onlineCarBean.getCJH());
        wy_tvZdxh.setText(onlineCarBean.getZdXh());
        wy_tvZdbh.setText(onlineCarBean.getZdBh());

        //车主信息
        wy_tvCzxm.setText(onlineCarBean.getCZNAME());
        wy_tvCzlb.setText(onlineCarBean.getCZLB());
        wy_tvCzzgzh.setText(onlineCarBean.getCzZgZh());
        wy_tvCzdh.setText(onlineCarBean.getCZDH());
        wy_tvCzsfzh.setText(onlineCarBean.getCZSFZH());
        wy_tvCzdz.setText(onlineCarBean.getCZADDR());

        //司机信息
        wy_tvSjxm.setText(onlineCarBean.getSJNAME());
        wy_tvSjxb.setText(onlineCarBean.getSEX());
        wy_tvCsrq.setText(onlineCarBean.getBIRDATE());
        wy_tvZgzh.setText(onlineCarBean.getZGZH());
        wy_tvMz.setText(onlineCarBean.getMZ());
        wy_tvWhcd.setText(onlineCarBean.getWHCD());
        wy_tvSfzh.setText(onlineCarBean.getSFZH());
        wy_tvLxdh.setText(onlineCarBean.getLXDH());

        // Called last, after every text field is filled. The online-car bean carries no photo of
        // its own, so the driver image comes only from this request's reply, which arrives later
        // through _onResponse.
        getData(); //获取照片数据
    }

    /**
     * 按身份证号请求司机照片
     */
    private void getData() {
        // Set before the request is sent, so that _onResponse recognises the reply as a photo
        // reply and routes it to getPic.
        searchType = 1;
        // The user's account is placed inside the URL path, so the request depends on user having
        // been loaded in initView.
        String http = "http://www.city-query.example:8080/zzhy/query/" + user.getAccount() + "/getRemoteData.do";

        try {

            // 单引号转义，防止拼接的过滤条件被篡改
            String filter = "sfzh" + " ='" + String.valueOf(onlineCarBean.getSFZH()).replace("'", "''") + "'";

            Map<String, String> params = new HashMap<>();
            params.put("filter", filter);
            // Asks for only the pic column from the named view. getPic then reads that column from
            // the first returned row.
            params.put("fields", "pic");
            params.put("view", "ZzPic.dbo.DrvPic");
            // The first argument, 1, is passed to SendStringRequest as is, and the params map is
            // handed over with the URL. The reply is not returned here; it arrives later through
            // the _onResponse callback.
            SendStringRequest(1, http, params);

        } catch (Exception e) {
            // Any exception raised while building or sending the request is turned into a message
            // and passed to _onError, which in this class has an empty body. searchType remains 1.
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }


    /**
     * 获取网路图片
     */
    private void getData1() {

        String url = UrlUtil.getQueryUrl(this);

        try {

            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("sfzh", onlineCarBean.getSFZH());
            jo.put("filter", filter.toString());
            jo.put("fields", "pic");
            jo.put("view", "ZzPic.dbo.DrvPic");

            params.put("jo", jo.toString());
            params.put("user", user.getAccount());
            SendStringRequest(1, url, params);

        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }

    }


    @OnClick({R.id.back, R.id.cb_ssdwxx, R.id.cb_clxx, R.id.cb_sjxx, R.id.wy_cb_ssdwxx,
            R.id.wy_cb_clxx, R.id.wy_cb_czxx, R.id.wy_cb_sjxx})
    public void onClick(View v) {
        // When the click fires, a CheckBox has already toggled, so isChecked() gives the new
        // state. Checked shows the block and unchecked sets GONE, which also frees the block's
        // space. Each case toggles only its own block, and cruising and online ids are handled
        // separately.
        switch (v.getId()) {
            case R.id.back:
                // Finishing the activity returns to the screen that launched the query. No state
                // is saved.
                finish();
                break;

            case R.id.cb_ssdwxx:
                if (cbSsdwxx.isChecked()) {
                    llSsdwxx.setVisibility(View.VISIBLE);
                } else {
                    llSsdwxx.setVisibility(View.GONE);
                }
                break;

            case R.id.cb_clxx:
                if (cbClxx.isChecked()) {
                    llClxx.setVisibility(View.VISIBLE);
                } else {
                    llClxx.setVisibility(View.GONE);
                }
                break;

            case R.id.cb_sjxx:
                if (cbSjxx.isChecked()) {
                    llSjxx.setVisibility(View.VISIBLE);
                } else {
                    llSjxx.setVisibility(View.GONE);
                }
                break;

            case R.id.wy_cb_ssdwxx:
                if (wy_cbSsdwxx.isChecked()) {
                    wy_llSsdwxx.setVisibility(View.VISIBLE);
                } else {
                    wy_llSsdwxx.setVisibility(View.GONE);
                }
                break;

            case R.id.wy_cb_clxx:
                if (wy_cbClxx.isChecked()) {
                    wy_llClxx.setVisibility(View.VISIBLE);
                } else {
                    wy_llClxx.setVisibility(View.GONE);
                }
                break;

            case R.id.wy_cb_czxx:
                if (wy_cbCzxx.isChecked()) {
                    wy_llCzxx.setVisibility(View.VISIBLE);
                } else {
                    wy_llCzxx.setVisibility(View.GONE);
                }
                break;

            case R.id.wy_cb_sjxx:
                if (wy_cbSjxx.isChecked()) {
                    wy_llSjxx.setVisibility(View.VISIBLE);
                } else {
                    wy_llSjxx.setVisibility(View.GONE);
                }
                break;
            default:
        }
    }

}
