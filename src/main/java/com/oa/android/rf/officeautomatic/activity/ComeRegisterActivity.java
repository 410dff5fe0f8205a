/*
 * Opens the incoming-document registration screen: it inflates its layout, binds views and loads
 * the session user, and leaves the three base callbacks empty.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.oa.android.rf.officeautomatic.R;

import app.office.SessionManager;

import app.ui.base.BaseActivity;

/**
 * 来文登记页
 * **/
public class ComeRegisterActivity extends BaseActivity {

    @Override
    protected void onError2(String errorMessage) {

    }

    @Override
    protected void onBundleReceived(Bundle savedInstanceState) {

    }

    @Override
    protected void onResultReceived(Object response) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_come_register);
        ButterKnife.bind(this);
        userInfo = SessionManager.getInstance().getUserInfo(this);
    }
}
