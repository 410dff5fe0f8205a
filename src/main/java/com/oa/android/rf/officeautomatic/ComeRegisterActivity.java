/*
 * Sets the come-register layout, binds its views and loads the stored user; nothing else happens
 * on this screen.
 */
package com.oa.android.rf.officeautomatic;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.util.StoreMember;

public class ComeRegisterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_come_register);
        ButterKnife.bind(this);
        user = StoreMember.getInstance().getMember(this);
    }

    /**
     * The three callbacks are empty, so responses, errors and messages are ignored.
     */
    @Override
    protected void _onResponse(Object response) {

    }

    @Override
    protected void _onError(String error) {

    }

    @Override
    protected void _onMessage(Bundle data) {

    }
}
