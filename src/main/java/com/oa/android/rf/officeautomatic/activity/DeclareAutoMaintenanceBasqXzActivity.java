package com.oa.android.rf.officeautomatic.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;
import app.ui.base.BaseActivity;
import app.office.ApiUrls;
import app.office.SessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 汽车维修备案申请须知：同意后进入备案申请页面
 */
public class DeclareAutoMaintenanceBasqXzActivity extends BaseActivity {

    @BindView(R.id.back) LinearLayout back;
    @BindView(R.id.tv_title) TextView titleName;
    @BindView(R.id.group_lb1) RadioGroup group;
    @BindView(R.id.Line1) LinearLayout line1;
    @BindView(R.id.sqxz) TextView sqxz;
    @BindView(R.id.sqtjbt) TextView sqtjbt;
    @BindView(R.id.sqtj) TextView sqtj;
    @BindView(R.id.sqclbt) TextView sqclbt;
    @BindView(R.id.sqcl) TextView sqcl;
    @BindView(R.id.xz_agree) TextView agree;

    public static Activity instance;
    private int requestState = -1;

    @Override
    protected void onError2(String var1) {

    }

    @Override
    protected void onBundleReceived(Bundle var1) {

    }

    @Override
    protected void onResultReceived(Object var1) {
        if (requestState == 1) {
            /**备案须知*/
            showNotice(var1.toString());
        }
    }

    @Override
    protected void onCreate(Bundle var1) {
        super.onCreate(var1);
        setContentView(R.layout.activity_declare_auto_maintenance_basqxz);
        ButterKnife.bind(this);
        instance = this;
        userInfo = SessionManager.getInstance().getUserInfo(this);
        titleName.setText("汽车维修备案申请须知");
        findViewById(R.id.lb).setVisibility(View.GONE);
        findViewById(R.id.group_lb2).setVisibility(View.GONE);

        queryNotice();
    }

    /**请求备案须知*/
    private void queryNotice() {
        requestState = 1;
        String url = ApiUrls.remoteDataUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            params.put("view", "RFParam_SbTj");
            params.put("filter", "Lb='ClWx_Ba'D87BC232D35C71768A15876");
            params.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    private void showNotice(String response) {
        dismissLoadingDialog();
        try {
            JSONObject obj = new JSONObject(response);
            if ("success".equalsIgnoreCase(obj.getString("status"))) {
                JSONObject item = new JSONArray(obj.getString("data")).getJSONObject(0);
                sqtjbt.setText(item.getString("SqTjBt"));
                sqtj.setText(item.getString("SqTj"));
                sqclbt.setText(item.getString("SqClBt"));
                sqcl.setText(item.getString("SqCl"));

                // 前两个字符设为透明，作为首行缩进
                SpannableStringBuilder builder = new SpannableStringBuilder("缩进" + item.getString("SqXz"));
                builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sqxz.setText(builder);
            } else {
                showShortToast(obj.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.back, R.id.xz_agree, R.id.xz_unagree})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xz_agree:
                Intent intent = new Intent(this, DeclareAutoMaintenanceBasqActivity.class);
                intent.putExtra("type", getIntent().getStringExtra("type"));
                startActivity(intent);
                break;
            case R.id.xz_unagree:
                Toast.makeText(this, "请阅读申请须知，同意才能进入备案页面", Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
