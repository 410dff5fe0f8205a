/*
 * Shows one contact's details, passed in the StatusInfo extra "mList", and lets the user dial any
 * of three phone fields. onCreate binds the views. onInitViews then fills the labels from the
 * extra, mapping remark, value, label, region and note onto name, unit, office phone, department
 * and mobile. The single onClick handler maps back to finish and each phone view to callPhone with
 * its current text.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;

import app.bean.StatusInfo;
import app.ui.base.BaseActivity;

public class AddressInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bgdh)
    TextView tvBgdh;
    @BindView(R.id.tv_nxdh)
    TextView tvNxdh;
    @BindView(R.id.tv_yddh)
    TextView tvYddh;
    @BindView(R.id.tv_xm)
    TextView tvXm;
    @BindView(R.id.tv_ssdw)
    TextView tvSsdw;
    @BindView(R.id.tv_ssbm)
    TextView tvSsbm;

    private StatusInfo contact;

    /**
     * Without CALL_PHONE on API 23 and up, it requests the permission with code 111 and returns
     * without dialing, so the user must tap again after granting. Below API 23 without the
     * permission, nothing happens.
     */
    public void callPhone(String phone) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {    //如果没有打电话的权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {   //则申请权限
                this.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                return;
            }
        } else {
            Intent intent = new Intent();  //调用打电话的意图
            intent.setAction(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    protected void onError2(String msg) {
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {
    }

    @Override
    protected void onResultReceived(Object result) {
    }

    @OnClick({R.id.back, R.id.tv_bgdh, R.id.tv_nxdh, R.id.tv_yddh})
    public void onClick(View view) {
        // Stays null for the back view, so after finish() the method returns without dialing.
        TextView textView = null;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_bgdh:
                textView = tvBgdh;
                break;
            case R.id.tv_nxdh:
                textView = tvNxdh;
                break;
            case R.id.tv_yddh:
                textView = tvYddh;
                break;
        }
        if (textView == null) {
            return;
        }
        callPhone(textView.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_info);

        ButterKnife.bind(this);
    }

    @Override
    public void onInitViews() {
        Intent intent = getIntent();
        contact = (StatusInfo) intent.getSerializableExtra("mList");
        tvTitle.setText("通讯录详情");
        // Without the extra, every label keeps its layout text. tvNxdh is never filled here, so
        // dialing it uses whatever the layout shows.
        if (contact != null) {
            tvXm.setText(contact.getRemark());
            tvSsdw.setText(contact.getValue());
            tvBgdh.setText(contact.getLabel());
            tvSsbm.setText(contact.getRegion());
            tvYddh.setText(contact.getNote());
        }
    }
}
