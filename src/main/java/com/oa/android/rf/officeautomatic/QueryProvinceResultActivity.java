/*
 * Displays one record from a provincial lookup in one of four panels: practitioner, business
 * operator, passenger vehicle or freight vehicle. initView reads the "type" extra, reveals the
 * matching panel, sets the title and calls the matching setter. That setter reads its own
 * Serializable extra into yzwBeans and copies the bean's fields into the bound TextViews. Date
 * fields are shortened to their first ten characters before display. Last, a watermark with the
 * stored member's user name is drawn on the screen for every type.
 */
package com.oa.android.rf.officeautomatic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.YzwBeans;
import com.oa.android.rf.util.BitmapUtil;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.Watermark;

public class QueryProvinceResultActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView titleName;
    /**
     * Four container panels. initView makes only the one chosen by type visible; the others keep
     * whatever visibility the layout gives them.
     */
    @BindView(R.id.CyryResultLine)
    LinearLayout CyryResultLine;
    @BindView(R.id.JyyhResultLine)
    LinearLayout JyyhResultLine;
    @BindView(R.id.KyResultLine)
    LinearLayout KyResultLine;
    @BindView(R.id.HyResultLine)
    LinearLayout HyResultLine;

    // 从业人员
    @BindView(R.id.name)
    TextView name;// 姓名
    @BindView(R.id.sfzh)
    TextView sfzh;// 身份证号
    @BindView(R.id.cyzglb)
    TextView cyzglb;// 从业资格类别
    @BindView(R.id.fzdate)
    TextView fzdate;// 发证日期
    @BindView(R.id.enddate)
    TextView enddate;// 有效期至
    @BindView(R.id.addr)
    TextView addr;// 发证机关
    @BindView(R.id.state)
    TextView state;// 状态
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    // 经营业户信息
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
    // 客运汽车信息
    @BindView(R.id.ky_cpys)
    TextView ky_cpys;// 车牌颜色
    @BindView(R.id.ky_sfd)
    TextView ky_sfd;// 始发地/发班站
    @BindView(R.id.ky_ddd)
    TextView ky_ddd;// 终到地/目的站
    @BindView(R.id.ky_tjd)
    TextView ky_tjd;// 途经地
    @BindView(R.id.ky_cph)
    TextView ky_cph;// 汽车牌号
    @BindView(R.id.ky_seat)
    TextView ky_seat;// 坐席
    @BindView(R.id.ky_xkzh)
    TextView ky_xkzh;// 经营许可证号
    @BindView(R.id.ky_type)
    TextView ky_type;// 汽车类别
    @BindView(R.id.ky_yylc)
    TextView ky_yylc;// 经营里程
    @BindView(R.id.ky_xkdate)
    TextView ky_xkdate;// 初次领证日期
    @BindView(R.id.ky_yszh)
    TextView ky_yszh;// 道路运输证号
    @BindView(R.id.ky_xlname)
    TextView ky_xlname; // 路名
    @BindView(R.id.ky_yhname)
    TextView ky_yhname;// 业户名称
    // 货运汽车信息
    @BindView(R.id.hy_cph)
    TextView hy_cph;// 车牌号
    @BindView(R.id.hy_type)
    TextView hy_type;// 道路运输证
    @BindView(R.id.hy_cpys)
    TextView hy_cpys;// 车牌颜色
    @BindView(R.id.hy_zs)
    TextView hy_zs;// 轴数
    @BindView(R.id.hy_cc)
    TextView hy_cc;// 车长
    @BindView(R.id.hy_ck)
    TextView hy_ck;// 车宽
    @BindView(R.id.hy_cg)
    TextView hy_cg;// 车高
    @BindView(R.id.hy_seat)
    TextView hy_seat;// 坐席
    @BindView(R.id.hy_cpxh)
    TextView hy_cpxh;// 汽车配号
    @BindView(R.id.hy_fdjh)
    TextView hy_fdjh;// 发动机号
    @BindView(R.id.hy_dph)
    TextView hy_dph;// 底盘号
    @BindView(R.id.hy_cllb)
    TextView hy_cllb;// 汽车类别
    @BindView(R.id.hy_yyzt)
    TextView hy_yyzt;// 营运状态
    @BindView(R.id.hy_cfzdate)
    TextView hy_cfzdate;// 初次发证日期
    @BindView(R.id.hy_bcnsdate)
    TextView hy_bcnsdate;// 本次年审日期
    @BindView(R.id.hy_xcnsdate)
    TextView hy_xcnsdate;// 下次年审日期
    @BindView(R.id.hy_jyfw)
    TextView hy_jyfw; // 经营范围
    @BindView(R.id.hy_hylb)
    TextView hy_hylb; // 货运类别
    @BindView(R.id.hy_yszh)
    TextView hy_yszh;// 道路运输证号
    @BindView(R.id.hy_fzjg)
    TextView hy_fzjg;// 发证机关
    @BindView(R.id.hy_ygjg)
    TextView hy_ygjg;// 隶属车管
    @BindView(R.id.hy_yhmc)
    TextView hy_yhmc;// 业户名称
    @BindView(R.id.hy_czname)
    TextView hy_czname;// 货运车主
    @BindView(R.id.hy_tel)
    TextView hy_tel;// 电话

    /**
     * Holds the record read by whichever setter ran; only one setter runs per launch.
     */
    private YzwBeans yzwBeans;// 信息对象
    /**
     * Compared ignoring case, so "KYC" also selects the passenger panel. A value matching none of
     * the four shows no panel, but the watermark is still drawn. If the extra is absent, type is
     * null and the first comparison throws.
     */
    private String type;// ryxx:从业人员结果；yhxx：经营业户结果；kyc：客运汽车结果；hyc：货运汽车结果

    /**
     * Left empty because this screen only renders intent data and has nothing to do on error,
     * message or response callbacks.
     */
    @Override
    protected void _onError(String errMessage) {

    }

    @Override
    protected void _onMessage(Bundle bundle) {

    }

    @Override
    protected void _onResponse(Object response) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and bind before initView, or the
        // injected views would be null when initView fills them.
        setContentView(R.layout.activity_query_province_result);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        // Fetched first so its user name is available for the watermark at the end of this method.
        user = StoreMember.getInstance().getMember(context);
        type = getIntent().getStringExtra("type");
        if (type.equalsIgnoreCase("ryxx")) {
            CyryResultLine.setVisibility(View.VISIBLE);
            titleName.setText("从业人员结果");
            setCyryData();
        } else if (type.equalsIgnoreCase("yhxx")) {
            JyyhResultLine.setVisibility(View.VISIBLE);
            titleName.setText("经营业户信息结果");
            setJyyhData();
        } else if (type.equalsIgnoreCase("kyc")) {
            KyResultLine.setVisibility(View.VISIBLE);
            titleName.setText("客运车辆结果");
            setKyData();
        } else if (type.equalsIgnoreCase("hyc")) {
            HyResultLine.setVisibility(View.VISIBLE);
            titleName.setText("货运车辆结果");
            setHyData();
        }
        // Runs after the panel is filled, whichever branch was taken.
        Watermark.getInstance().show(this, user.getUserName());
    }

    private void setCyryData() {
        // The "rydata" extra must be a YzwBeans. If it is missing, the cast yields null and the
        // next line throws.
        yzwBeans = (YzwBeans) getIntent().getSerializableExtra("rydata");
        name.setText(yzwBeans.getNAME());
        sfzh.setText(yzwBeans.getIDCARD());
        cyzglb.setText(yzwBeans.getECERTAREA());
        // An empty date is shown unchanged. Otherwise only the first ten characters are kept, so
        // "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd". A non-empty value shorter than ten
        // characters makes substring throw, and a null value makes isEmpty throw.
        if (yzwBeans.getFIRSTDATE().isEmpty()) {
            fzdate.setText(yzwBeans.getFIRSTDATE());// 发证日期
        } else {
            fzdate.setText(yzwBeans.getFIRSTDATE().substring(0, 10));// 发证日期
        }
        // Same ten-character rule as the issue date, applied to the expiry date on its own.
        if (yzwBeans.getENDDATE().isEmpty()) {
            enddate.setText(yzwBeans.getENDDATE());// 有效期至
        } else {
            enddate.setText(yzwBeans.getENDDATE().substring(0, 10));// 有效期至
        }
        addr.setText(yzwBeans.getPTADDR());// 发证机关
        state.setText(yzwBeans.getECERTSTATE());
        phone.setText(yzwBeans.getTEL());
        // PICTURE holds the photo as a Base64 string, which BitmapUtil turns into the Bitmap shown
        // in ivImage.
        Bitmap bitmap = BitmapUtil.base64ToBitmap(yzwBeans.getPICTURE());
        ivImage.setImageBitmap(bitmap);
    }

    private void setJyyhData() {
        // The operator record arrives under "yhdata", not the key used by the other setters.
        yzwBeans = (YzwBeans) getIntent().getSerializableExtra("yhdata");
        yhmc.setText(yzwBeans.getOWNERNAME());
        jyfw.setText(yzwBeans.getMGRAREA());
        yh_state.setText(yzwBeans.getMCERTSTATE());
        // Same ten-character rule: empty dates are shown as is, longer ones are cut to the date
        // part.
        if (yzwBeans.getFIRSTDATE().isEmpty()) {
            yh_fzdate.setText(yzwBeans.getFIRSTDATE());// 发证日期
        } else {
            yh_fzdate.setText(yzwBeans.getFIRSTDATE().substring(0, 10));// 发证日期
        }
        hylb.setText(yzwBeans.getMGRSORT());
        xkzh.setText(yzwBeans.getMCERTID());
        frdb.setText(yzwBeans.getCORPORATION());
        fzjg.setText(yzwBeans.getORIGORGAN());
        yh_addr.setText(yzwBeans.getADDRESS());
        tel.setText(yzwBeans.getTEL());
    }

    private void setKyData() {
        // The passenger vehicle record arrives under "kydata".
        yzwBeans = (YzwBeans) getIntent().getSerializableExtra("kydata");
        ky_cpys.setText(yzwBeans.getVCLIDCOLOR());
        ky_sfd.setText(yzwBeans.getORIGADDR());
        ky_ddd.setText(yzwBeans.getDESTADDR());
        ky_tjd.setText(yzwBeans.getMAINADDR());
        ky_seat.setText(yzwBeans.getSEAT());
        ky_xkzh.setText(yzwBeans.getMCERTID());
        ky_yylc.setText(yzwBeans.getROUTEMILE());
        ky_cph.setText(yzwBeans.getVEHICLEID());
        ky_type.setText(yzwBeans.getVCLTYPE());
        ky_yszh.setText(yzwBeans.getCCERTID());
        ky_xlname.setText(yzwBeans.getROUTENAME());
        // Only the first-issue date is trimmed here; the other passenger fields are shown exactly
        // as received.
        if (yzwBeans.getFIRSTDATE().isEmpty()) {
            ky_xkdate.setText(yzwBeans.getFIRSTDATE());// 初次领证日期
        } else {
            ky_xkdate.setText(yzwBeans.getFIRSTDATE().substring(0, 10));// 初次领证日期
        }
        ky_yhname.setText(yzwBeans.getOWNERNAME());// 业户名称
    }

    private void setHyData() {
        // The freight vehicle record arrives under "hydata".
        yzwBeans = (YzwBeans) getIntent().getSerializableExtra("hydata");
        hy_cph.setText(yzwBeans.getVEHICLEID());// 车牌号
        hy_type.setText(yzwBeans.getVCLTYPE());// 道路运输证件号
        hy_cpys.setText(yzwBeans.getVCLIDCOLOR());// 车牌颜色
        hy_zs.setText(yzwBeans.getAxisNum());// 轴数
        hy_cc.setText(yzwBeans.getVCLLENGTH());// 车长
        hy_ck.setText(yzwBeans.getVCLWIDTH());// 车宽
        hy_cg.setText(yzwBeans.getVCLHEIGHT());// 车高
        hy_seat.setText(yzwBeans.getCHECKSEAT());// 坐席
        hy_cpxh.setText(yzwBeans.getMTYPE());// 汽车配号
        hy_fdjh.setText(yzwBeans.getENGINEID());// 发动机号
        hy_dph.setText(yzwBeans.getCHASSISID());// 底盘号

        // Vehicle category and operating status are copied unchanged.
        hy_cllb.setText(yzwBeans.getVCLSORT());// 汽车类别
        hy_yyzt.setText(yzwBeans.getVCLSTATE());// 营运状态
        // Each of the three freight dates is checked separately, so one empty date does not affect
        // how the others are trimmed.
        if (yzwBeans.getFIRSTDATE().isEmpty()) {
            hy_cfzdate.setText(yzwBeans.getFIRSTDATE());// 初次发证日期
        } else {
            hy_cfzdate.setText(yzwBeans.getFIRSTDATE().substring(0, 10));// 初次发证日期
        }
        // Current annual inspection date: empty stays empty, otherwise it is cut to ten
        // characters.
        if (yzwBeans.getCURCHKDATE().isEmpty()) {
            hy_bcnsdate.setText(yzwBeans.getCURCHKDATE());// 本次年审日期
        } else {
            hy_bcnsdate.setText(yzwBeans.getCURCHKDATE().substring(0, 10));// 本次年审日期
        }
        // Next annual inspection date, with the same rule as the current one.
        if (yzwBeans.getNEXTCHKDATE().isEmpty()) {
            hy_xcnsdate.setText(yzwBeans.getNEXTCHKDATE());// 下次年审日期
        } else {
            hy_xcnsdate.setText(yzwBeans.getNEXTCHKDATE().substring(0, 10));// 下次年审日期
        }
        hy_jyfw.setText(yzwBeans.getMGRAREA());// 经营范围
        hy_hylb.setText(yzwBeans.getMGRSORT());// 货运类别
        hy_yszh.setText(yzwBeans.getCCERTID());// 道路运输证号
        // The issuing authority text comes from GRANTZIPAREA, while the managing vehicle office
        // below comes from ZIPAREA.
        hy_fzjg.setText(yzwBeans.getGRANTZIPAREA());// 发证机关
        hy_yhmc.setText(yzwBeans.getOWNERNAME());// 业户名称
        hy_ygjg.setText(yzwBeans.getZIPAREA());// 隶属车管
        hy_czname.setText(yzwBeans.getATTACHEDBY());// 货运车主
        hy_tel.setText(yzwBeans.getTEL());// 电话
    }

    /**
     * Bound only to the back view. Its single switch case closes this activity and returns to the
     * previous screen.
     */
    @OnClick(R.id.back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();// 退出
                break;
        }
    }

}
