/*
 * Reuses the second step of resetting the gesture password with its own title and wrong-password
 * text, and checks psw against the stored encrypted login password.
 */
package com.oa.android.rf.officeautomatic.activity;

import app.office.CryptoUtil;

/**
 * 设置手势密码第二步：核对上一步输入的登录密码（psw），绘制两次手势并保存（界面同重置手势密码第二步）
 */
public class SetGestureLock2Activity extends ModifyGesture2Activity {

    @Override
    protected String getPageTitle() {
        return "设置手势密码";
    }

    @Override
    protected boolean isOldPasswordRight() {
        // 登录时保存的密码是编码后的
        return psw != null && CryptoUtil.encrypt(psw).equals(userInfo.getPassword());
    }

    @Override
    protected String getWrongPasswordText() {
        return "登录密码错误";
    }
}
