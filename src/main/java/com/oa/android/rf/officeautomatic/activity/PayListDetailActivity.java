/*
 * Shows one payment record, received as a serialized PayInfo under the "payInfo" extra. onCreate
 * makes the window edge-to-edge on API 21 and above, binds the views and copies each PayInfo
 * property into its text view. The back control closes the screen. The record must be put in the
 * intent before launch, because fillDetails reads it without checks.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;

import app.bean.PayInfo;

/**
 * Everything this screen shows comes from the launching intent; it sends no requests of its own.
 */
public class PayListDetailActivity extends AppCompatActivity  {
    @BindView(R.id.tv_title)
    TextView titleNmae;
    @BindView(R.id.tv_sfzh)
    EditText sfzh;
    @BindView(R.id.tv_tsbh)
    TextView wzbh;
    @BindView(R.id.tv_cphm)
    TextView cphm;
    @BindView(R.id.tv_btsr)
    TextView jsy;
    @BindView(R.id.tv_tssj)
    TextView wztime;
    @BindView(R.id.tv_tsnr)
    TextView wznr;
    @BindView(R.id.tv_ajzt)
    TextView wzaddress;
    @BindView(R.id.sfzh)
    TextView jsysfzh;
    @BindView(R.id.tv_pxlb)
    TextView pxlb;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.sf_date)
    TextView sfDate;
    @BindView(R.id.confirm)
    TextView confirm;
    private PayInfo payInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_list_detail);
        // setStatusBarColor and setNavigationBarColor exist only from API 21, so older devices
        // keep the default window.
        if (Build.VERSION.SDK_INT>=21){
            // Draw behind transparent status and navigation bars
            Window window = getWindow();
            // The translucent flags must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set for
            // the transparent bar colours below to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS|WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // Binding must follow setContentView, because the views are looked up in the content that
        // was just set.
        ButterKnife.bind(this);

        fillDetails();
    }

    private void fillDetails() {
        // The extra has to be present, since payInfo is dereferenced on the next lines.
        payInfo= (PayInfo) getIntent().getSerializableExtra("payInfo");
        titleNmae.setText("缴费详情");
        wzbh.setText(payInfo.getTrainingAccount());
        cphm.setText(payInfo.getType());
        jsy.setText(payInfo.getPersonName());
        wztime.setText(payInfo.getPayTime());
        // Appending an empty string gives setText the amount's text form rather than a number.
        wznr.setText(payInfo.getAmount()+"");
        wzaddress.setText(payInfo.getPayer());
        jsysfzh.setText(payInfo.getIdNumber());
        pxlb.setText(payInfo.getTrainingType());
        orderNo.setText(payInfo.getPayRecordNo());
        sfDate.setText(payInfo.getPayDate());


    }
    /**
     * Only the back id is wired, so any other view id falls through the switch and nothing
     * happens.
     */
    @OnClick({ R.id.back })
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
