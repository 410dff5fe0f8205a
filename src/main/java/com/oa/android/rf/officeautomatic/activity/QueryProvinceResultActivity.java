/*
 * Shows one record from a provincial query in one of four panels chosen by the "type" extra: a
 * practitioner, a business operator, a passenger vehicle or a cargo vehicle. onCreate inflates the
 * layout, binds the views with ButterKnife and calls onInitViews. onInitViews makes the matching
 * panel visible, sets the title and calls the matching load method. Each load method reads a
 * serialized VehicleInfo from the intent under its own key ("rydata", "yhdata", "kydata" or
 * "hydata"), stores it in queryData and copies its getters into that panel's text views. A
 * watermark with the signed-in user's name is then drawn over the screen.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.BaseActivity;
import app.bean.VehicleInfo;
import app.office.BitmapUtil;
import app.office.SessionManager;
import app.office.Watermark;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;

/**
 * Data reaches this screen only through intent extras; the three BaseActivity callbacks below are
 * left empty, so nothing here sends or handles a request.
 */
public class QueryProvinceResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleName;
    /**
     * Container for the practitioner panel; the other three *ResultLine containers hold the
     * business, passenger-vehicle and cargo-vehicle panels, and onInitViews sets only the one
     * matching the type extra to visible.
     */
    @BindView(R.id.CyryResultLine)
    LinearLayout CyryResultLine;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sfzh)
    TextView sfzh;
    @BindView(R.id.cyzglb)
    TextView cyzglb;
    @BindView(R.id.fzdate)
    TextView fzdate;
    @BindView(R.id.enddate)
    TextView enddate;
    @BindView(R.id.addr)
    TextView addr;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.phone)
    TextView phone;
    /**
     * Receives the practitioner photo that loadPersonInfo decodes from a Base64 string.
     */
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.JyyhResultLine)
    LinearLayout JyyhResultLine;
    @BindView(R.id.yhmc)
    TextView yhmc;
    @BindView(R.id.jyfw)
    TextView jyfw;
    @BindView(R.id.yh_state)
    TextView yh_state;
    @BindView(R.id.yh_fzdate)
    TextView yh_fzdate;
    @BindView(R.id.hylb)
    TextView hylb;
    @BindView(R.id.xkzh)
    TextView xkzh;
    @BindView(R.id.frdb)
    TextView frdb;
    @BindView(R.id.fzjg)
    TextView fzjg;
    @BindView(R.id.yh_addr)
    TextView yh_addr;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.KyResultLine)
    LinearLayout KyResultLine;
    @BindView(R.id.ky_cpys)
    TextView ky_cpys;
    @BindView(R.id.ky_sfd)
    TextView ky_sfd;
    @BindView(R.id.ky_ddd)
    TextView ky_ddd;
    @BindView(R.id.ky_tjd)
    TextView ky_tjd;
    @BindView(R.id.ky_seat)
    TextView ky_seat;
    @BindView(R.id.ky_xkzh)
    TextView ky_xkzh;
    @BindView(R.id.ky_yylc)
    TextView ky_yylc;
    @BindView(R.id.ky_cph)
    TextView ky_cph;
    @BindView(R.id.ky_type)
    TextView ky_type;
    @BindView(R.id.ky_yszh)
    TextView ky_yszh;
    @BindView(R.id.ky_xlname)
    TextView ky_xlname;
    @BindView(R.id.ky_xkdate)
    TextView ky_xkdate;
    @BindView(R.id.ky_yhname)
    TextView ky_yhname;
    @BindView(R.id.HyResultLine)
    LinearLayout HyResultLine;
    @BindView(R.id.hy_cph)
    TextView hy_cph;
    @BindView(R.id.hy_type)
    TextView hy_type;
    @BindView(R.id.hy_cpys)
    TextView hy_cpys;
    @BindView(R.id.hy_zs)
    TextView hy_zs;
    @BindView(R.id.hy_cc)
    TextView hy_cc;
    @BindView(R.id.hy_ck)
    TextView hy_ck;
    @BindView(R.id.hy_cg)
    TextView hy_cg;
    @BindView(R.id.hy_seat)
    TextView hy_seat;
    @BindView(R.id.hy_cpxh)
    TextView hy_cpxh;
    @BindView(R.id.hy_fdjh)
    TextView hy_fdjh;
    @BindView(R.id.hy_dph)
    TextView hy_dph;
    @BindView(R.id.hy_cllb)
    TextView hy_cllb;
    @BindView(R.id.hy_yyzt)
    TextView hy_yyzt;
    @BindView(R.id.hy_cfzdate)
    TextView hy_cfzdate;
    @BindView(R.id.hy_bcnsdate)
    TextView hy_bcnsdate;
    @BindView(R.id.hy_xcnsdate)
    TextView hy_xcnsdate;
    @BindView(R.id.hy_jyfw)
    TextView hy_jyfw;
    @BindView(R.id.hy_hylb)
    TextView hy_hylb;
    @BindView(R.id.hy_yszh)
    TextView hy_yszh;
    @BindView(R.id.hy_fzjg)
    TextView hy_fzjg;
    @BindView(R.id.hy_yhmc)
    TextView hy_yhmc;
    @BindView(R.id.hy_ygjg)
    TextView hy_ygjg;
    @BindView(R.id.hy_czname)
    TextView hy_czname;
    @BindView(R.id.hy_tel)
    TextView hy_tel;

    /**
     * Value of the "type" extra; it is compared case-insensitively, so "RYXX" selects the same
     * panel as "ryxx".
     */
    private String resultType;
    /**
     * The record being shown; each load method overwrites it and reads it only inside that method.
     */
    private VehicleInfo queryData;

    /**
     * The back button ends the activity; ButterKnife routes its clicks here through the listener
     * installed by the binding class.
     */
    @OnClick({R.id.back})
    public void OnClick(View v) {
        if (v.getId() == R.id.back) {
            this.finish();
        }
    }

    @Override
    protected void onError2(String error) {

    }

    @Override
    protected void onBundleReceived(Bundle mData) {

    }

    @Override
    protected void onResultReceived(Object obj) {

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_province_result);
        ButterKnife.bind(this);
        onInitViews();
    }

    @Override
    public void onInitViews() {
        // userInfo is read before the branch because the watermark at the end of this method needs
        // its user name, whichever panel is shown.
        userInfo = SessionManager.getInstance().getUserInfo(activityContext);
        // The type extra must be present, since equalsIgnoreCase is called on it directly. A value
        // matching none of the four branches makes no panel visible and leaves the title
        // unchanged, but the watermark is still drawn.
        resultType = getIntent().getStringExtra("type");
        if (resultType.equalsIgnoreCase("ryxx")) {
            CyryResultLine.setVisibility(View.VISIBLE);
            titleName.setText("从业人员结果");
            loadPersonInfo();
        } else if (resultType.equalsIgnoreCase("yhxx")) {
            JyyhResultLine.setVisibility(View.VISIBLE);
            titleName.setText("经营业户信息结果");
            loadBusinessInfo();
        } else if (resultType.equalsIgnoreCase("kyc")) {
            KyResultLine.setVisibility(View.VISIBLE);
            titleName.setText("客运车辆结果");
            loadPassengerVehicleInfo();
        } else if (resultType.equalsIgnoreCase("hyc")) {
            HyResultLine.setVisibility(View.VISIBLE);
            titleName.setText("货运车辆结果");
            loadCargoVehicleInfo();
        }
        // Runs after the panel is filled, for every type value, including unmatched ones.
        Watermark.getInstance().showWatermark(this, userInfo.getUserName());

    }

    /**
     * Fills the practitioner panel from the "rydata" extra; that extra must hold a VehicleInfo,
     * because the result of the cast is used at once.
     */
    private void loadPersonInfo() {
        queryData = (VehicleInfo) this.getIntent().getSerializableExtra("rydata");
        name.setText(queryData.getName());
        sfzh.setText(queryData.getIdCard());
        cyzglb.setText(queryData.getEcertArea());
        // Non-empty date values are cut to their first 10 characters, so a 19-character value
        // shows only its first 10. The empty check keeps substring(0, 10) from throwing
        // StringIndexOutOfBoundsException on an empty string, which is shown as is.
        if (queryData.getFirstDate().isEmpty()) {
            fzdate.setText(queryData.getFirstDate());
        } else {
            fzdate.setText(queryData.getFirstDate().substring(0, 10));
        }
        if (queryData.getEndDate().isEmpty()) {
            enddate.setText(queryData.getEndDate());
        } else {
            enddate.setText(queryData.getEndDate().substring(0, 10));
        }
        addr.setText(queryData.getPtAddr());
        state.setText(queryData.getEcertState());
        phone.setText(queryData.getTel());
        // The photo arrives as a Base64 string inside the record; BitmapUtil turns it into the
        // bitmap shown in ivImage.
        Bitmap bitmap = BitmapUtil.decodeBase64(queryData.getPicture());
        ivImage.setImageBitmap(bitmap);
    }

    /**
     * Fills the business panel from "yhdata"; only the first-issue date is trimmed, and the other
     * fields are copied exactly as their getters return them.
     */
    private void loadBusinessInfo() {
        queryData = (VehicleInfo) this.getIntent().getSerializableExtra("yhdata");
        yhmc.setText(queryData.getOwnerName());
        jyfw.setText(queryData.getMgrArea());
        yh_state.setText(queryData.getCertType());
        if (queryData.getFirstDate().isEmpty()) {
            yh_fzdate.setText(queryData.getFirstDate());
        } else {
            yh_fzdate.setText(queryData.getFirstDate().substring(0, 10));
        }
        hylb.setText(queryData.getMgrSort());
        xkzh.setText(queryData.getMCertId());
        frdb.setText(queryData.getCertNo());
        fzjg.setText(queryData.getCertDate());
        yh_addr.setText(queryData.getCertOrg());
        tel.setText(queryData.getTel());
    }

    /**
     * Fills the passenger-vehicle panel from "kydata"; the first date goes through the same empty
     * check and 10-character cut as in loadPersonInfo.
     */
    private void loadPassengerVehicleInfo() {
        queryData = (VehicleInfo) this.getIntent().getSerializableExtra("kydata");
        ky_cpys.setText(queryData.getVclIdColor());
        ky_sfd.setText(queryData.getOrigAddr());
        ky_ddd.setText(queryData.getDestAddr());
        ky_tjd.setText(queryData.getMainAddr());
        ky_seat.setText(queryData.getSeat());
        ky_xkzh.setText(queryData.getMCertId());
        ky_yylc.setText(queryData.getRouteMileage());
        ky_cph.setText(queryData.getPlate());
        ky_type.setText(queryData.getVclType());
        ky_yszh.setText(queryData.getCCertId());
        ky_xlname.setText(queryData.getRouteName());
        if (queryData.getFirstDate().isEmpty()) {
            ky_xkdate.setText(queryData.getFirstDate());
        } else {
            ky_xkdate.setText(queryData.getFirstDate().substring(0, 10));
        }
        ky_yhname.setText(queryData.getOwnerName());
    }

    /**
     * Fills the cargo-vehicle panel from "hydata"; the first, current-check and next-check dates
     * each get the empty check and 10-character cut, and every other field is copied unchanged.
     */
    private void loadCargoVehicleInfo() {
        queryData = (VehicleInfo) this.getIntent().getSerializableExtra("hydata");
        hy_cph.setText(queryData.getPlate());
        hy_type.setText(queryData.getVclType());
        hy_cpys.setText(queryData.getVclIdColor());
        hy_zs.setText(queryData.getAxisNum());
        hy_cc.setText(queryData.getVclLength());
        hy_ck.setText(queryData.getVclWidth());
        hy_cg.setText(queryData.getVclHeight());
        hy_seat.setText(queryData.getCheckSeat());
        hy_cpxh.setText(queryData.getMType());
        hy_fdjh.setText(queryData.getEngineId());
        hy_dph.setText(queryData.getChassisId());
        hy_cllb.setText(queryData.getVclSort());
        hy_yyzt.setText(queryData.getVclState());
        if (queryData.getFirstDate().isEmpty()) {
            hy_cfzdate.setText(queryData.getFirstDate());
        } else {
            hy_cfzdate.setText(queryData.getFirstDate().substring(0, 10));
        }
        // Each date is checked on its own, so an empty current-check date does not change how the
        // next-check date is shown.
        if (queryData.getCurChkDate().isEmpty()) {
            hy_bcnsdate.setText(queryData.getCurChkDate());
        } else {
            hy_bcnsdate.setText(queryData.getCurChkDate().substring(0, 10));
        }
        if (queryData.getNextChkDate().isEmpty()) {
            hy_xcnsdate.setText(queryData.getNextChkDate());
        } else {
            hy_xcnsdate.setText(queryData.getNextChkDate().substring(0, 10));
        }
        hy_jyfw.setText(queryData.getMgrArea());
        hy_hylb.setText(queryData.getMgrSort());
        hy_yszh.setText(queryData.getCCertId());
        hy_fzjg.setText(queryData.getGrantZipArea());
        hy_yhmc.setText(queryData.getOwnerName());
        hy_ygjg.setText(queryData.getZipArea());
        hy_czname.setText(queryData.getAttachedBy());
        hy_tel.setText(queryData.getTel());
    }
}
