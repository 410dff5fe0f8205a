/*
 * Shows the dialog_loading layout in the LodingDialog style; a tap outside does not close it, but
 * the back key still can, since cancelable stays at its default.
 */
package com.oa.android.rf.officeautomatic.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.oa.android.rf.officeautomatic.R;

/**
 * 请求进行中显示的加载框。
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.LodingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
