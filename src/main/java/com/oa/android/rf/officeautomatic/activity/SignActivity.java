/*
 * Captures a handwritten signature in landscape and returns it to the caller. Save compresses the
 * SignView bitmap to PNG bytes, puts them in the "fzrImage" extra with RESULT_OK, and then
 * finishes. Clean wipes the drawing. Back finishes without setting a result.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.view.SignView;

import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.io.ByteArrayOutputStream;

/**
 * 签名
 */

public class SignActivity extends BaseActivity {
    @BindView(R.id.SignView)
    SignView signView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @OnClick({R.id.back, R.id.clean, R.id.save})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.save:
                Bitmap bitmap = signView.getBitmap();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // 压缩位图
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                // 创建字节数组
                byte[] bytes=baos.toByteArray();
                Intent intent=new Intent();
                intent.putExtra("fzrImage",bytes);
                setResult(RESULT_OK,intent);
            // Save has no break, so after the result is set control falls into this case and the
            // activity finishes.
            case R.id.back:
                finish();
                break;
            case R.id.clean:
                signView.clear();
                break;
        }
    }

    @Override
    protected void onBundleReceived(Bundle bd) {

    }

    @Override
    protected void onError2(String error) {

    }

    @Override
    protected void onResultReceived(Object header) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        // Landscape is forced, which gives the signature pad its full width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // userInfo is the field inherited from BaseActivity, filled from the current session.
        userInfo=SessionManager.getInstance().getUserInfo(this);
        tvTitle.setText("签名");
        onPreInit();
    }
}
