/*
 * Shows the notice, conditions and required materials for a driver qualification application and
 * lets the user pick a driver category. The intent extra "type" ("1" or "2") decides the title,
 * the server filter, which RadioGroup receives options and which list screen agree opens. onCreate
 * starts loadCertificateTypes. The reply reaches onResultReceived, and parseItems builds one radio
 * button and one SysParamInfo per returned row, then shows the first row. Checking a button sets
 * selectedType and driverCode, and selectItemByCode redisplays the matching row; agree then passes
 * selectedType on as "CyLb".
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

import app.bean.SysParamInfo;
import app.office.SessionManager;
import app.office.ApiUrls;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeclareCysqActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.taxi_Line)
    LinearLayout taxiLine;
    @BindView(R.id.road_Line)
    LinearLayout roadLine;
    @BindView(R.id.Line1)
    LinearLayout line1;
    @BindView(R.id.sqxz)
    TextView sqxz;
    @BindView(R.id.sqtjbt)
    TextView sqtjbt;
    @BindView(R.id.sqtj)
    TextView sqtj;
    @BindView(R.id.sqclbt)
    TextView sqclbt;
    @BindView(R.id.sqcl)
    TextView sqcl;
    @BindView(R.id.group_lb1)
    RadioGroup group;
    @BindView(R.id.group_lb2)
    RadioGroup group2;
    @BindView(R.id.xz_agree)
    TextView agree;


    /**
     * Tags the pending request so onResultReceived only parses the category reply; -1 means
     * nothing has been sent yet.
     */
    private int requestState = -1;
    /**
     * Rows in server order; index i matches the radio button whose id is i.
     */
    private List<SysParamInfo> items = new ArrayList<>();
    private String type;
    /**
     * Lb code of the selected category, which selectItemByCode compares against each row's getLb.
     */
    private String driverCode;
    /**
     * Visible label of the checked button; it stays null until a button is checked, and while null
     * agree does not navigate.
     */
    private String selectedType;

    /**
     * Static handle to the most recently created instance, set in onCreate.
     */
    public static Activity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_cysq);
        ButterKnife.bind(this);
        instance=this;
        userInfo = SessionManager.getInstance().getUserInfo(this);
        //加载数据
        type= getIntent().getStringExtra("type");
        if(type.equals("1")){
            titleName.setText("从业资格申请须知");
        }else if(type.equals("2")){
            titleName.setText("客货运资格申请须知");
        }
        //加载证件类型

        loadCertificateTypes();

        // Both groups get listeners, but only the group matching type ever receives buttons in
        // addRadioOption.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                onTaxiGroupChanged();
            }
        });

        group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                onRoadGroupChanged();
            }
        });

    }

    @OnClick({R.id.back,R.id.xz_agree,R.id.xz_unagree})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.xz_agree:
                Intent intent = null;
                // Type "1" always opens the taxi list. Type "2" picks the passenger or freight
                // list by exact label, so a label matching neither leaves intent null.
                if(type.equals("1")){
                    intent = new Intent(this, DeclareTaxiCysqListActivity.class);
                }else if(type.equals("2")){
                    if("经营性道路旅客运输驾驶员".equals(selectedType))
                        intent = new Intent(this, DeclarePassengerTrafficCysqListActivity.class);
                    else if("经营性道路货物运输驾驶员".equals(selectedType))
                        intent = new Intent(this, DeclareFreightTrafficCysqListActivity.class);
                }

                // Breaking here means an unmatched label or no selection makes agree do nothing.
                if(intent == null || selectedType == null) break;
                intent.putExtra("CyLb" , selectedType);
                startActivity(intent);
                break;
            case R.id.xz_unagree:
                Toast.makeText(this,"请阅读申请须知，同意才能进入申请页面",Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }
    }

    /**
     * 加载申请类别
     */
    private void loadCertificateTypes() {
        // Set before the request so that the reply is routed to parseItems.
        requestState = 1;
        String url = ApiUrls.remoteDataUrl(this);
        try {
            Map<String, String> dataDicParams = new HashMap<String, String>();
            dataDicParams.put("view", "RFParam_SbTj");
            // Type "1" asks for the Xy_Drv and Wy_Drv rows, and any other type for Ky_Drv and
            // Hy_Drv; the trailing suffix is sent as it stands.
            dataDicParams.put("filter", type.equals("1")?"Lb='Xy_Drv' or Lb='Wy_Drv'D87BC232D35C71768A15876" : "Lb='Ky_Drv' or Lb='Hy_Drv'D87BC232D35C71768A15876");
            dataDicParams.put("user", userInfo.getAccount());
            showLoadingDialog();
            // Request code 1 is sent with the view, filter and user params; the answer arrives
            // later through onResultReceived.
            getStringRequest(1, url, dataDicParams);
        } catch (Exception ex) {
            // Exceptions while building the request go to onError2, which does nothing in this
            // class.
            this.onError2("系统异常:" + ex.getLocalizedMessage());
        }
    }
    @Override
    protected void onError2(String error) {

    }

    @Override
    protected void onBundleReceived(Bundle data) {

    }

    @Override
    protected void onResultReceived(Object result) {
        if(requestState==1){
            parseItems(result.toString());
        }
    }

    private void parseItems(String result){
        // Dismissed before parsing, so the loading dialog closes both on success and when the JSON
        // is malformed.
        this.dismissLoadingDialog();
        JSONObject json = null;
        try {
            json = new JSONObject(result);
            String status = json.getString("status");
            // Any other status, or a malformed reply, leaves items empty and adds no buttons; JSON
            // errors are only printed.
            if ("success".equalsIgnoreCase(status)) {
                List<SysParamInfo> itemList = new ArrayList<>();
                String data = json.getString("data");
                JSONArray array = new JSONArray(data);
                for(int i=0;i<array.length();i++){
                    SysParamInfo item = new SysParamInfo();
                    JSONObject object = array.getJSONObject(i);
                    item.setLb(object.getString("Lb"));
                    item.setLbZw(object.getString("LbZw"));
                    // The button is added before the remaining keys are read. A row missing a
                    // later key throws after its button exists, and because items.addAll is then
                    // skipped, no rows are kept at all.
                    addRadioOption(i,object.getString("LbZw"));
                    item.setSqtjbt(object.getString("SqTjBt"));
                    item.setSqtj(object.getString("SqTj"));
                    item.setSqclbt(object.getString("SqClBt"));
                    item.setSqcl(object.getString("SqCl"));
                    item.setSqxz(object.getString("SqXz"));
                    itemList.add(item);
                }
                //初始显示
                items.addAll(itemList);
                // The first check inside addRadioOption already fired the group listener while
                // items was still empty, so this call is what fills the text.
                showItem(0);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onTaxiGroupChanged(){

        // The checked id equals the button's index, as set in addRadioOption.
        selectedType = ((RadioButton)findViewById(group.getCheckedRadioButtonId())).getText().toString();
        taxiLine.setVisibility(View.VISIBLE);
        roadLine.setVisibility(View.GONE);

        // A label matching neither code keeps the previous driverCode.
        if(selectedType.equals("巡游车驾驶员")) driverCode="Xy_Drv";
        else if(selectedType.equals("网约车驾驶员")) driverCode="Wy_Drv";
        selectItemByCode();
    }

    private void onRoadGroupChanged(){
        selectedType = ((RadioButton)findViewById(group2.getCheckedRadioButtonId())).getText().toString();
        taxiLine.setVisibility(View.GONE);
        roadLine.setVisibility(View.VISIBLE);

        if(selectedType.equals("经营性道路旅客运输驾驶员")){
            driverCode="Ky_Drv";
        }else if(selectedType.equals("经营性道路货物运输驾驶员")){
            driverCode="Hy_Drv";
        }
        selectItemByCode();
    }

    /**
     * lbId is a position in items; an index outside the list throws.
     */
    public void showItem(Integer lbId){
        sqtjbt.setText(items.get(lbId).getSqtjbt());
        sqtj.setText(items.get(lbId).getSqtj());
        sqclbt.setText(items.get(lbId).getSqclbt());
        sqcl.setText(items.get(lbId).getSqcl());
        // Two placeholder characters are prepended and painted transparent (span 0 to 2), so the
        // notice's first line appears indented by two character widths.
        SpannableStringBuilder style = new SpannableStringBuilder("缩进" + items.get(lbId).getSqxz());
        style.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2, Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        //使用样式设置textView
        sqxz.setText(style);
    }

    /**
     * Scans all rows and calls showItem for each one whose Lb equals driverCode. With duplicate
     * codes the last match stays displayed; with no match the panel is unchanged.
     */
    public void selectItemByCode(){
        for(int i=0;i<items.size();i++){
            SysParamInfo item = items.get(i);
            if(item.getLb().equals(driverCode)){
                showItem(i);
            }
        }
    }


    public void addRadioOption(Integer index , String name){
        RadioButton button = new RadioButton(this);
        // Width 0 with weight 1.0 makes the buttons share the group's row equally; for example,
        // two options each take half.
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(0,
                RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        button.setLayoutParams(lp);
        button.setText(name);
        // The id is the row index, which onTaxiGroupChanged and onRoadGroupChanged rely on to find
        // the checked button.
        button.setId(index);
        button.setTextSize(16);
        button.setButtonDrawable(android.R.color.transparent);
        button.setPadding(5,0,0,0);
        button.setButtonDrawable(R.drawable.radio_button_blue);
        button.setTextColor(getResources().getColorStateList(R.color.nbys));
        if(type.equals("1")){
            group.addView(button);
            // check(0) runs after every add, but RadioGroup ignores a check of the id already
            // checked, so only the first call triggers the listener.
            group.check(0);
        }else{
            group2.addView(button);
            group2.check(0);
        }
    }



}
