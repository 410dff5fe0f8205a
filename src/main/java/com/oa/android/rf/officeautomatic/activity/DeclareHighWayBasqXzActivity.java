/*
 * Shows the application notice for three highway permit categories and opens the matching
 * application screen once the user agrees. onCreate requests the notice rows from the remote data
 * endpoint. The base class's result callback passes the response to parseDeclareList, which fills
 * items and displays the first row. Changing the choice in group2 sets typeCode and lbCode and
 * shows the row whose Lb matches. The agree button then starts one of three activities chosen by
 * typeCode.
 */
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;
import app.ui.base.BaseActivity;
import app.bean.SysParamInfo;
import app.office.ApiUrls;
import app.office.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeclareHighWayBasqXzActivity extends BaseActivity {

    @BindView(R.id.back) LinearLayout back;
    @BindView(R.id.tv_title) TextView titleName;
    @BindView(R.id.lb) TextView lb;
    @BindView(R.id.group_lb1) RadioGroup group;
    @BindView(R.id.group_lb2) RadioGroup group2;
    @BindView(R.id.button1) RadioButton button1;
    @BindView(R.id.button2) RadioButton button2;
    @BindView(R.id.button3) RadioButton button3;
    @BindView(R.id.Line1) LinearLayout line1;
    @BindView(R.id.sqxz) TextView sqxz;
    @BindView(R.id.sqtjbt)TextView sqtjbt;
    @BindView(R.id.sqtj) TextView sqtj;
    @BindView(R.id.sqclbt) TextView sqclbt;
    @BindView(R.id.sqcl) TextView sqcl;
    @BindView(R.id.xz_agree) TextView agree;

    /**
     * Set to 1 just before the parameter request, so onResultReceived knows the response is the
     * notice list; -1 means nothing has been requested yet.
     */
    private int requestState = -1;
    /**
     * Assigned in onCreate to the newly created instance.
     */
    public static Activity activity;
    /**
     * One of "slsg", "cxys" or "fgl". It starts as "slsg", so agreeing without touching the radio
     * group opens the road-construction form.
     */
    private String typeCode;
    /**
     * Lb code of the chosen category, matched against SysParamInfo.getLb(); it stays null until
     * the user changes the selection.
     */
    private String lbCode;
    /**
     * Parsed notice rows in server order; showItem reads them by index.
     */
    private List<SysParamInfo> items = new ArrayList<>();


    @Override
    protected void onError2(String error) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onResultReceived(Object result) {

        // Only the parameter request sets requestState to 1, so any other state leaves the result
        // unparsed.
        if (requestState == 1) {
            /**备案参数*/
            parseDeclareList(result.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_auto_maintenance_basqxz);
        ButterKnife.bind(this);
        activity = this;
        // userInfo must be loaded before queryDeclareParams, which reads the account name from it.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        titleName.setText("公路许可申请须知");
        // This screen uses the second radio group; the first one is hidden.
        group.setVisibility(View.GONE);
        group2.setVisibility(View.VISIBLE);

        queryDeclareParams();

        lb.setText("申请类别");
        // Default code, matching button1's label set just below.
        typeCode = "slsg";
        button1.setText("涉路施工");
        button2.setText("超限运输");
        button3.setText("设置非公路标志");

        // Every change of the checked button in group2 re-derives the codes and refreshes the
        // displayed notice.
        group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectCategory();
            }
        });

    }



    /**请求备案参数列表*/
    private void queryDeclareParams() {
        // Set before the request is sent so the response is routed to parseDeclareList.
        requestState = 1;
        String url = ApiUrls.remoteDataUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            params.put("view", "RFParam_SbTj");
            params.put("filter", noticeFilter());
            params.put("user", userInfo.getAccount());
            // The loading dialog opened here is dismissed in parseDeclareList.
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**申请须知的类别*/
    protected String noticeFilter() {
        return "Lb='Xy_Drv' or Lb='Wy_Drv' or Lb='Ky_Drv'D87BC232D35C71768A15876";
    }

    /**
     * Builds one SysParamInfo per row of the "data" array, but only when the status is "success".
     * getString throws JSONException for a missing key; the catch then drops the whole batch,
     * because rows are added to items only after the loop ends.
     */
    private void parseDeclareList(String response) {
        dismissLoadingDialog();

        try {
            JSONObject obj = new JSONObject(response);
            if ("success".equalsIgnoreCase(obj.getString("status"))) {
                SysParamInfo sysParameter;
                List<SysParamInfo> list = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(obj.getString("data"));
                for(int i=0; i<jsonArray.length(); i++){
                    sysParameter = new SysParamInfo();
                    JSONObject jsonObject =  jsonArray.getJSONObject(i);
                    sysParameter.setLb(jsonObject.getString("Lb"));
                    // The server's LbZw value is replaced with the display name of the matching
                    // category; any other value leaves LbZw unset.
                    if(jsonObject.getString("LbZw").equals("巡游车驾驶员")){
                        sysParameter.setLbZw("涉路施工");
                    }else if(jsonObject.getString("LbZw").equals("网约车驾驶员")){
                        sysParameter.setLbZw("超限运输");
                    }else if(jsonObject.getString("LbZw").equals("经营性道路旅客运输驾驶员")){
                        sysParameter.setLbZw("设置非公路标志");
                    }
                    sysParameter.setSqtjbt(jsonObject.getString("SqTjBt"));
                    sysParameter.setSqtj(jsonObject.getString("SqTj"));
                    sysParameter.setSqclbt(jsonObject.getString("SqClBt"));
                    sysParameter.setSqcl(jsonObject.getString("SqCl"));
                    sysParameter.setSqxz(jsonObject.getString("SqXz"));
                    list.add(sysParameter);
                }
                items.addAll(list);
                // Shows the first row, whatever category is currently checked.
                showItem(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the checked button's text to the two codes. For example, choosing 超限运输 sets typeCode to
     * "cxys" and lbCode to "Wy_Drv", then displays the item whose Lb is "Wy_Drv".
     */
    private void selectCategory(){
        RadioButton rb = findViewById(group2.getCheckedRadioButtonId());
        if(rb.getText().toString().equals("涉路施工")){
            typeCode = "slsg";
            lbCode = "Xy_Drv";
            button1.setChecked(true);
        }else if(rb.getText().toString().equals("超限运输")){
            typeCode = "cxys";
            lbCode = "Wy_Drv";
            button2.setChecked(true);
        }else if(rb.getText().toString().equals("设置非公路标志")){
            typeCode = "fgl";
            lbCode = "Ky_Drv";
            button3.setChecked(true);
        }
        // Every match calls showItem, so if several rows share the Lb code the last one stays on
        // screen; with no match the previous text remains.
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).getLb().equals(lbCode)){
                showItem(i);
            }

        }
    }

    /**
     * Fills the four heading and body views, and the notice text, from items at the given index.
     */
    public void showItem(Integer index){
        sqtjbt.setText(items.get(index).getSqtjbt());
        sqtj.setText(items.get(index).getSqtj());
        sqclbt.setText(items.get(index).getSqclbt());
        sqcl.setText(items.get(index).getSqcl());

        // 前两个字符设为透明，作为首行缩进
        SpannableStringBuilder builder = new SpannableStringBuilder("缩进" + items.get(index).getSqxz());
        ForegroundColorSpan transparentSpan = new ForegroundColorSpan(Color.TRANSPARENT);
        // The span covers exactly the two prefixed characters, positions 0 and 1, so the notice
        // text itself stays visible.
        builder.setSpan(transparentSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sqxz.setText(builder);
    }



    /**
     * Bound through the generated ViewBinding class; back closes the screen, and the two notice
     * buttons either proceed or warn.
     */
    @OnClick({R.id.back, R.id.xz_agree, R.id.xz_unagree})
    public void OnClick(View view){
        switch(view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.xz_agree:
                Intent intent = null;
                // Picks the form activity from typeCode. The "type" extra passes the code on;
                // DeclareHighWayInvolvedRoadConstructionBasqActivity treats any value other than
                // "PassCheck" as a new application.
                if(typeCode.equals("slsg")){
                    intent = new Intent(this, DeclareHighWayInvolvedRoadConstructionBasqActivity.class);
                }else if(typeCode.equals("cxys")){
                    intent = new Intent(this, DeclareHighWayOutOfGaugeBasqActivity.class);
                }else if(typeCode.equals("fgl")){
                    intent = new Intent(this, DeclareHighWayOffHighwaySignsActivity.class);
                }
                intent.putExtra("type",typeCode);
                startActivity(intent);
                break;
            case R.id.xz_unagree:
                // Declining only shows a toast and keeps the user on the notice.
                Toast.makeText(this,"请阅读申请须知，同意才能进入备案页面",Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
