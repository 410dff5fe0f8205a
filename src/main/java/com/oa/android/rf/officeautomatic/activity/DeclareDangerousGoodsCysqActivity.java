/*
 * Shows the application notice for a dangerous-goods qualification. The user picks a goods class
 * with one of four radio buttons, then one of four job roles in a radio group, and the screen
 * fetches and shows the conditions, required materials and notice for that role. A role change
 * goes through applyCategorySelection, which maps the role text to a code and calls
 * requestDeclareItems; the reply comes back through onResultReceived, which uses requestStage to
 * hand it to parseDeclareItems. Agreeing opens one of two list screens depending on whether the
 * role is a driver, passing the role text as CyLb.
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
import app.office.ApiUrls;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeclareDangerousGoodsCysqActivity extends BaseActivity {


    LinearLayout back;
    /**
     * Set to the newest instance in onCreate and never cleared in this class.
     */
    public static Activity activeInstance;

    //标题
    TextView titleName;
    LinearLayout line1;
    TextView sqtjbt;
    TextView sqtj;
    TextView sqclbt;
    TextView sqcl;
    TextView sqxz;
    RadioButton rbdlwxp;
    RadioButton rbbzp;
    RadioButton rbjdhxp;
    RadioButton rbfsxwp;
    RadioGroup group;
    RadioButton button1;
    RadioButton button2;
    RadioButton button3;
    RadioButton button4;
    /**
     * Comes from the intent extra "type"; onCreate compares it with "3", so the extra has to be
     * present.
     */
    private String entryType;

    private String selectedCategory;//选择的从业类别(需要查询的lb )
    private String categoryCode; //选择的从业类别编码
    List<SysParamInfo> items = new ArrayList<SysParamInfo>();

    /**
     * 请求标识 1表示查询申请条件 -1表示尚未请求
     */
    private int requestStage = -1;


    /**
     * 根据从业类别查询申请条件
     */
    private void requestDeclareItems(String lb) {
        //参数
        requestStage = 1;
        // The request is one form parameter jo holding a JSON object with a filter, the field list
        // "*" and a view name, plus the logged-in user's account.
        String serviceName = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject where = new JSONObject();
            JSONObject jo1 = new JSONObject();


            // The filter is serialized before nesting, so jo carries it as a JSON string and not
            // as an object; for lb "Wh_Drv" the filter value is the text {"Lb":"Wh_Drv"}.
            jo1.put("Lb", lb);
            where.put("filter", jo1.toString());
            where.put("fields", "*");
            where.put("view", "RFParam_SbTj");
            params.put("jo", where.toString());
            params.put("user", userInfo.getAccount());
            // The loading dialog is closed again in parseDeclareItems when the reply arrives.
            showLoadingDialog();
            getStringRequest(1, serviceName, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Expects an object with status "success" and a data array. On any other status the dialog is
     * still closed, and the text views keep what they showed before.
     */
    private void parseDeclareItems(String string) {
        dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(string);
            if ("success".equalsIgnoreCase(jsonObject.getString("status"))) { //查询成功
                List<SysParamInfo> list_sys = new ArrayList<SysParamInfo>();

                // Reading data with getString and parsing it again accepts data either as a nested
                // array or as an embedded JSON string.
                JSONArray array = new JSONArray(jsonObject.getString("data"));
                for (int i = 0; i < array.length(); i++) {
                    SysParamInfo info = new SysParamInfo();
                    JSONObject jsonObject2 = array.getJSONObject(0);
                    info.setLb(jsonObject2.getString("Lb"));
                    info.setSqtjbt(jsonObject2.getString("SqTjBt"));
                    info.setSqtj(jsonObject2.getString("SqTj"));
                    info.setSqclbt(jsonObject2.getString("SqClBt"));
                    info.setSqcl(jsonObject2.getString("SqCl"));
                    info.setSqxz(jsonObject2.getString("SqXz"));
                    list_sys.add(info);

                    //初始化数据
                    sqtjbt.setText(list_sys.get(0).getSqtjbt());
                    sqtj.setText(list_sys.get(0).getSqtj());
                    sqclbt.setText(list_sys.get(0).getSqclbt());
                    sqcl.setText(list_sys.get(0).getSqcl());
                    // Two placeholder characters are prepended, and the span over indices 0 to 2
                    // paints exactly those two transparent, so the notice text starts with a
                    // two-character visual indent.
                    String appSqxz = "缩进" + list_sys.get(0).getSqxz();
                    SpannableStringBuilder style = new SpannableStringBuilder(appSqxz);//前两个字设为透明，用作缩进
                    style.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sqxz.setText(style);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择从业类别后的设置
     */
    private void applyCategorySelection() {
        // 回显
        RadioButton radioButton = (RadioButton) findViewById(group
                .getCheckedRadioButtonId());
        selectedCategory = radioButton.getText().toString();

        //根据从业类别确定类别编码
        if (selectedCategory.contains("道路危险货物")) {
            if (selectedCategory.equals("道路危险货物运输驾驶员")) {
                categoryCode = "Wh_Drv";
                // The button text is rewritten with the same label, and the driver branches also
                // keep button1 checked.
                button1.setText(selectedCategory);
                button1.setChecked(true);
            } else if (selectedCategory.equals("道路危险货物运输押运人员")) {
                categoryCode = "Wh_YyRy";
                button2.setText(selectedCategory);
            } else if (selectedCategory.equals("道路危险货物运输装卸管理人员")) {
                categoryCode = "Wh_ZxRy";
                button3.setText(selectedCategory);
            } else if (selectedCategory.equals("道路危险货物运输专职安全管理人员")) {
                categoryCode = "Wh_ZzRy";
                button4.setText(selectedCategory);
            }
        } else if (selectedCategory.contains("爆炸品")) {
            if (selectedCategory.equals("爆炸品道路运输驾驶员")) {
                categoryCode = "Bzp_Drv";
                button1.setText(selectedCategory);
                button1.setChecked(true);
            } else if (selectedCategory.equals("爆炸品道路运输押运人员")) {
                categoryCode = "Bzp_YyRy";
                button2.setText(selectedCategory);
            } else if (selectedCategory.equals("爆炸品道路运输装卸管理人员")) {
                categoryCode = "Bzp_ZxRy";
                button3.setText(selectedCategory);
            } else if (selectedCategory.equals("爆炸品道路运输专职安全管理人员")) {
                categoryCode = "Bzp_ZzRy";
                button4.setText(selectedCategory);
            }
        } else if (selectedCategory.contains("剧毒化学品")) {
            if (selectedCategory.equals("剧毒化学品道路运输驾驶员")) {
                categoryCode = "JdHxp_Drv";
                button1.setText(selectedCategory);
                button1.setChecked(true);
            } else if (selectedCategory.equals("剧毒化学品道路运输押运人员")) {
                categoryCode = "JdHxp_YyRy";
                button2.setText(selectedCategory);
            } else if (selectedCategory.equals("剧毒化学品道路运输装卸管理人员")) {
                categoryCode = "JdHxp_ZxRy";
                button3.setText(selectedCategory);
            } else if (selectedCategory.equals("剧毒化学品道路运输专职安全管理人员")) {
                categoryCode = "JdHxp_ZzRy";
                button4.setText(selectedCategory);
            }
        } else if (selectedCategory.contains("放射性物品")) {
            if (selectedCategory.equals("放射性物品道路运输驾驶员")) {
                categoryCode = "FsxWp_Drv";
                button1.setText(selectedCategory);
                button1.setChecked(true);
            } else if (selectedCategory.equals("放射性物品道路运输押运人员")) {
                categoryCode = "FsxWp_YyRy";
                button2.setText(selectedCategory);
            } else if (selectedCategory.equals("放射性物品道路运输装卸管理人员")) {
                categoryCode = "FsxWp_ZxRy";
                button3.setText(selectedCategory);
            } else if (selectedCategory.equals("放射性物品道路运输专职安全管理人员")) {
                categoryCode = "FsxWp_ZzRy";
                button4.setText(selectedCategory);
            }
        }
        // Every role change triggers a fresh query for that role's code.
        requestDeclareItems(categoryCode); // 请求申请条件数据
    }

    @Override
    protected void onError2(String title) {

    }

    @OnClick
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xz_agree:
                // selectedCategory is set either by a goods-class click or by a role selection;
                // until one of these happens, agreeing is refused.
                if (selectedCategory == null) {
                    showErrorToast("从业类别不能为空！");
                    return;
                }
                Intent intent;
                // Any role whose text contains 驾驶员 goes to the driver list screen; every other
                // role goes to the personnel list screen.
                if (selectedCategory.contains("驾驶员"))
                    intent = new Intent(this, DeclareDangerousGoodsCysqListActivity.class);
                else
                    intent = new Intent(this, DeclareDangerousGoodsRyCysqListActivity.class);

                // The full role text, not categoryCode, is what the next screen receives.
                intent.putExtra("CyLb", selectedCategory);
                startActivity(intent);
                break;

            case R.id.xz_unagree:
                Toast.makeText(this, "请阅读申请须知，同意才能进入申请页面", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onResultReceived(Object result) {
        // Only replies that follow requestDeclareItems, which sets requestStage to 1, are parsed;
        // before any request it is -1 and results are ignored.
        if (requestStage == 1) {
            parseDeclareItems(result.toString());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_dangerous_cysq);
        ButterKnife.bind(this);
        activeInstance = this;
        userInfo = SessionManager.getInstance().getUserInfo(this);
        entryType = getIntent().getStringExtra("type");
        titleName.setText("危险品资格申请须知");

        // With type "3", role selection runs at once, reading whichever group button the layout
        // starts with checked.
        if (entryType.equals("3")) {
            applyCategorySelection(); //选择从业类别后
        }
        // No click listener is attached yet at this point, so this only marks the default goods
        // class and changes no role labels.
        rbdlwxp.setChecked(true); //选中道路危险货物
        rbdlwxp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each goods-class handler relabels the four role buttons and moves the selection
                // to the driver role. If button1 is already checked, setChecked fires no change,
                // so applyCategorySelection is called directly. Otherwise checking button1 fires
                // onCheckedChanged, which calls it, so the query runs once either way.
                rbdlwxp.setChecked(true);
                selectedCategory = "道路危险货物运输驾驶员";
                button1.setText("道路危险货物运输驾驶员");
                button2.setText("道路危险货物运输押运人员");
                button3.setText("道路危险货物运输装卸管理人员");
                button4.setText("道路危险货物运输专职安全管理人员");
                if (button1.isChecked()) {
                    applyCategorySelection();
                } else {
                    button1.setChecked(true);
                }
            }
        });
        // Same flow as the handler above, with the 爆炸品 labels.
        rbbzp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rbbzp.setChecked(true);
                selectedCategory = "爆炸品道路运输驾驶员";
                button1.setText("爆炸品道路运输驾驶员");
                button2.setText("爆炸品道路运输押运人员");
                button3.setText("爆炸品道路运输装卸管理人员");
                button4.setText("爆炸品道路运输专职安全管理人员");
                if (button1.isChecked()) {
                    applyCategorySelection();
                } else {
                    button1.setChecked(true);
                }

            }
        });
        // Same flow again, with the 剧毒化学品 labels.
        rbjdhxp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rbjdhxp.setChecked(true);
                selectedCategory = "剧毒化学品道路运输驾驶员";
                button1.setText("剧毒化学品道路运输驾驶员");
                button2.setText("剧毒化学品道路运输押运人员");
                button3.setText("剧毒化学品道路运输装卸管理人员");
                button4.setText("剧毒化学品道路运输专职安全管理人员");
                if (button1.isChecked()) {
                    applyCategorySelection();
                } else {
                    button1.setChecked(true);
                }
            }

        });
        // Same flow again, with the 放射性物品 labels.
        rbfsxwp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rbfsxwp.setChecked(true);
                selectedCategory = "放射性物品道路运输驾驶员";
                button1.setText("放射性物品道路运输驾驶员");
                button2.setText("放射性物品道路运输押运人员");
                button3.setText("放射性物品道路运输装卸管理人员");
                button4.setText("放射性物品道路运输专职安全管理人员");
                if (button1.isChecked()) {
                    applyCategorySelection();
                } else {
                    button1.setChecked(true);
                }

            }
        });
        //从业类别选项点击事件
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            // Fires on every change of the checked role, including changes made in code by the
            // goods-class handlers.
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                applyCategorySelection(); //选择从业类别后的设置
            }
        });
    }

}
