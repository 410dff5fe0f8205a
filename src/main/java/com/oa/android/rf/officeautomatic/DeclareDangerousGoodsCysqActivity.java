/*
 * Shows the application notice for dangerous-goods road transport, lets the user pick a goods
 * category and a role, and opens an application list once the user agrees. The four category
 * radios relabel the four role buttons. Any change in group runs selectRadioBtn, which maps the
 * checked label to a Lb code and calls getData. getData sets searchType to 1 and posts a query,
 * and _onResponse hands that reply to parseJsonData, which fills the notice views. The agree
 * button passes cylb to one of two list screens, chosen by whether it names a driver role.
 */
package com.oa.android.rf.officeautomatic;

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

import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.SysParamInfo;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 危险品从业申请类型选择页面
 */
public class DeclareDangerousGoodsCysqActivity  extends BaseActivity {
    @BindView(R.id.tv_title)TextView titleName;
    @BindView(R.id.Line1)LinearLayout line1;
    @BindView(R.id.back)LinearLayout back;
    @BindView(R.id.sqxz)TextView sqxz;
    @BindView(R.id.sqtjbt)TextView sqtjbt;
    @BindView(R.id.sqtj)TextView sqtj;
    @BindView(R.id.sqclbt)TextView sqclbt;
    @BindView(R.id.sqcl)TextView sqcl;
    @BindView(R.id.button1)RadioButton button1;
    @BindView(R.id.button2)RadioButton button2;
    @BindView(R.id.button3)RadioButton button3;
    @BindView(R.id.button4)RadioButton button4;
    /**
     * The role group; selectRadioBtn reads the label of its checked button.
     */
    @BindView(R.id.group_lb)RadioGroup group;
    @BindView(R.id.rb_dlwxp)RadioButton rbdlwxp;
    @BindView(R.id.rb_bzp) RadioButton rbbzp ;
    @BindView(R.id.rb_jdhxp)RadioButton rbjdhxp;
    @BindView(R.id.rb_fsxwp) RadioButton rbfsxwp;
    /**
     * Taken from the launching intent's "type" extra; only the value "3" loads a notice during
     * onCreate.
     */
    private String type;
    List<SysParamInfo> mList = new ArrayList<>();
    /**
     * Stays -1 until getData sets it to 1, and _onResponse parses only when it is 1, so replies
     * arriving before any getData call are ignored.
     */
    private int searchType =-1;
    /**
     * Assigned to the current instance in onCreate.
     */
    public static Activity declareDangerousGoodsCysqActivity;
    /**
     * Label of the current role. It is null until a category click or selectRadioBtn sets it, and
     * the agree button refuses to continue while it is null.
     */
    private String cylb;
    /**
     * Lb code sent by getData. If the checked label matches none of the sixteen known labels, it
     * keeps its previous value.
     */
    private String filter;

    @Override
    protected void _onResponse(Object result) {
        if (searchType==1){
            String json = result.toString();
            parseJsonData(json);
        }
    }

    //解析请求回来的相关信息
    private void parseJsonData(String s) {
        // Closes the dialog opened in getData before parsing, so it closes even if parsing throws.
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(s);
            // The status is compared case-insensitively, and "data" holds the array as text. Any
            // other status leaves the views unchanged.
            if ("success".equalsIgnoreCase(jsonObject.getString("status"))) {
                String jsonData = jsonObject.getString("data");
                SysParamInfo sysParamInfo;
                List<SysParamInfo> tmpList = new ArrayList<SysParamInfo>();
                JSONArray jsonArr = new JSONArray(jsonData);
                for (int i = 0; i < jsonArr.length(); i++) {
                    sysParamInfo = new SysParamInfo();
                    JSONObject json = jsonArr.getJSONObject(0);
                    // getString throws JSONException when a key is missing. The catch below
                    // handles it, so views already set keep their text.
                    sysParamInfo.setLb(json.getString("Lb"));
                    sysParamInfo.setSqtjbt(json.getString("SqTjBt"));
                    sysParamInfo.setSqtj(json.getString("SqTj"));
                    sysParamInfo.setSqclbt(json.getString("SqClBt"));
                    sysParamInfo.setSqcl(json.getString("SqCl"));
                    sysParamInfo.setSqxz(json.getString("SqXz"));
                    tmpList.add(sysParamInfo);
                    sqtjbt.setText(tmpList.get(0).getSqtjbt());
                    sqtj.setText(tmpList.get(0).getSqtj());
                    sqclbt.setText(tmpList.get(0).getSqclbt());
                    sqcl.setText(tmpList.get(0).getSqcl());
                    // Two leading characters are prefixed and painted transparent over range 0 to
                    // 2 (end exclusive), so they take up width but stay invisible. For a notice
                    // "ABC", the view holds five characters and shows "ABC" shifted right by two
                    // character widths, an indent for the first line.
                    SpannableStringBuilder  style =new SpannableStringBuilder("缩进"+tmpList.get(0).getSqxz());
                    style.setSpan(new ForegroundColorSpan(Color.TRANSPARENT),0,2,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sqxz.setText(style);

                }
            }
        } catch (JSONException  e ) {
        // Parse errors are only printed. The loading dialog has already been closed above.
        e.printStackTrace();
        }
    }

    @Override
    protected void _onError(String msg) {

    }

    @Override
    protected void _onMessage(Bundle msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_dangerous_cysq);
        // Binding must run before any bound view is touched below.
        ButterKnife.bind(this);
        declareDangerousGoodsCysqActivity = this;
        // user is kept for getData, which sends its account with each query.
        user = StoreMember.getInstance().getMember(DeclareDangerousGoodsCysqActivity.this);
        type = getIntent().getStringExtra("type");
        titleName.setText("危险品资格申请须知");
        // Only type "3" loads the notice at startup, using whichever role button is checked at
        // that moment. Other types wait for the user's first click.
        if( type.equals("3")){
            selectRadioBtn();
        }
        //默认选中道路危险货物类别
        rbdlwxp.setChecked(true);
        // Each category handler relabels the four role buttons with its own roles and sets cylb to
        // its driver label. Checking button1 fires the group listener, which runs selectRadioBtn.
        // When button1 is already checked no change event occurs, so selectRadioBtn is called
        // directly. Either way the notice reloads for the driver role of the new category.
        rbdlwxp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbdlwxp.setChecked(true);
                cylb = "道路危险货物运输驾驶员";
                button1.setText("道路危险货物运输驾驶员");
                button2.setText("道路危险货物运输押运人员");
                button3.setText("道路危险货物运输装卸管理人员");
                button4.setText("道路危险货物运输专职安全管理人员");
                if (button1.isChecked()) {
                    selectRadioBtn();
                } else {
                    button1.setChecked(true);
                }
            }
        });
        // Same flow as the handler above, with this category's labels, which selectRadioBtn maps
        // to Bzp_ codes.
        rbbzp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbbzp.setChecked(true);
                cylb = "爆炸品道路运输驾驶员";
                button1.setText("爆炸品道路运输驾驶员");
                button2.setText("爆炸品道路运输押运人员");
                button3.setText("爆炸品道路运输装卸管理人员");
                button4.setText("爆炸品道路运输专职安全管理人员");
                if (button1.isChecked()) {
                    selectRadioBtn();
                } else {
                    button1.setChecked(true);
                }
            }
        });
        // Same flow, with labels that map to JdHxp_ codes.
        rbjdhxp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbjdhxp.setChecked(true);
                cylb = "剧毒化学品道路运输驾驶员";
                button1.setText("剧毒化学品道路运输驾驶员");
                button2.setText("剧毒化学品道路运输押运人员");
                button3.setText("剧毒化学品道路运输装卸管理人员");
                button4.setText("剧毒化学品道路运输专职安全管理人员");
                if (button1.isChecked()) {
                    selectRadioBtn();
                } else {
                    button1.setChecked(true);
                }
            }
        });
        // Same flow, with labels that map to FsxWp_ codes.
        rbfsxwp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbfsxwp.setChecked(true);
                cylb = "放射性物品道路运输驾驶员";
                button1.setText("放射性物品道路运输驾驶员");
                button2.setText("放射性物品道路运输押运人员");
                button3.setText("放射性物品道路运输装卸管理人员");
                button4.setText("放射性物品道路运输专职安全管理人员");
                if (button1.isChecked()) {
                    selectRadioBtn();
                } else {
                    button1.setChecked(true);
                }
            }
        });

        // Fires on every checked change in the role group, including the checks made by the
        // category handlers, and reloads the notice for the new role.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
             selectRadioBtn();
            }
        });
    }

    //根据选中的从业类别，显示不同的类型

    private void selectRadioBtn() {
        // The label is read from the button itself, so a category handler must relabel the buttons
        // before checking one, which is the order used above.
        RadioButton rb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
        cylb = rb.getText().toString();
        // The category is picked by substring and the role by exact label, and the code joins a
        // category prefix to a role suffix. For example, "剧毒化学品道路运输押运人员" contains "剧毒化学品" and
        // equals the third branch's second label, giving "JdHxp_YyRy". None of the four category
        // substrings appears in another category's labels, so the order of these checks does not
        // change the result.
        if (cylb.contains("道路危险货物")){
            if(cylb.equals("道路危险货物运输驾驶员")){
                filter = "Wh_Drv";
                button1.setText(cylb);
                button1.setChecked(true);
            }else if (cylb.equals("道路危险货物运输押运人员")){
                filter = "Wh_YyRy";
                button2.setText(cylb);
            }else if(cylb.equals("道路危险货物运输装卸管理人员")){
                filter = "Wh_ZxRy";
                button3.setText(cylb);
            }else if (cylb.equals("道路危险货物运输专职安全管理人员")){
                filter = "Wh_ZzRy";
                button4.setText(cylb);
            }
        }else if (cylb.contains("爆炸品")) {
            if (cylb.equals("爆炸品道路运输驾驶员")) {
                filter = "Bzp_Drv";
                button1.setText(cylb);
                button1.setChecked(true);
            } else if (cylb.equals("爆炸品道路运输押运人员")) {
                filter = "Bzp_YyRy";
                button2.setText(cylb);
            } else if (cylb.equals("爆炸品道路运输装卸管理人员")) {
                filter = "Bzp_ZxRy";
                button3.setText(cylb);
            } else if (cylb.equals("爆炸品道路运输专职安全管理人员")) {
                filter = "Bzp_ZzRy";
                button4.setText(cylb);
            }
        }else if (cylb.contains("剧毒化学品")){
            if(cylb.equals("剧毒化学品道路运输驾驶员")){
                filter = "JdHxp_Drv";
                button1.setText(cylb);
                button1.setChecked(true);
            }else if (cylb.equals("剧毒化学品道路运输押运人员")){
                filter = "JdHxp_YyRy";
                button2.setText(cylb);
            }else if (cylb.equals("剧毒化学品道路运输装卸管理人员")){
                filter = "JdHxp_ZxRy";
                button3.setText(cylb);
            }else if (cylb.equals("剧毒化学品道路运输专职安全管理人员")){
                filter = "JdHxp_ZzRy";
                button4.setText(cylb);
            }
        }else if (cylb.contains("放射性物品")){
            if (cylb.equals("放射性物品道路运输驾驶员")){
                filter = "FsxWp_Drv";
                button1.setText(cylb);
                button1.setChecked(true);
            }else if(cylb.equals("放射性物品道路运输押运人员")){
                filter = "FsxWp_YyRy";
                button2.setText(cylb);
            }else if (cylb.equals("放射性物品道路运输装卸管理人员")){
                filter = "FsxWp_ZxRy";
                button3.setText(cylb);
            }else if (cylb.equals("放射性物品道路运输专职安全管理人员")){
                filter = "FsxWp_ZzRy";
                button4.setText(cylb);
            }
        }
        // Every call requests the notice again, even if filter has not changed since the last
        // request.
        getData(filter);

    }
    //获取需要显示的申请须知内容
    private void getData(String filter) {
        // Marks the pending request so that _onResponse routes the reply to parseJsonData.
        searchType = 1;
        String url = UrlUtil.getQueryUrl(DeclareDangerousGoodsCysqActivity.this);
        try {

            Map<String, String> pa = new HashMap<String, String>();
            // For "Bzp_YyRy", jo carries filter as the string {"Lb":"Bzp_YyRy"} next to fields "*"
            // and view "RFParam_SbTj". The filter is embedded as text, not as a nested object.
            JSONObject json = new JSONObject();
            JSONObject jsonFilter = new JSONObject();
            jsonFilter.put("Lb",filter);
            json.put("filter", jsonFilter.toString());
            json.put("fields", "*");
            json.put("view", "RFParam_SbTj");
            pa.put("jo", json.toString());
            pa.put("user", user.getAccount());
            // Shown just before sending; parseJsonData closes it when the reply arrives.
            showLodingDialog();
            SendStringRequest(1, url, pa);


        } catch (Exception e) {
            // Any exception while building the parameters is passed to _onError with a prefix.
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    @OnClick({R.id.back,R.id.xz_unagree,R.id.xz_agree})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.xz_unagree:
                // Declining only shows a reminder and stays on this screen.
                Toast.makeText(DeclareDangerousGoodsCysqActivity.this, "请阅读申请须知，同意才能进入申请页面", Toast.LENGTH_SHORT).show();
                break;
            case R.id.xz_agree:
                if (cylb==null ){
                    showCustomToast("从业类别不能为空！");
                }else {

                    // Labels containing the driver text go to
                    // DeclareDangerousGoodsCysqListActivity, and escort, loading and safety roles
                    // go to DeclareDangerousGoodsRyCysqListActivity. Both screens receive the
                    // label as CyLb; for example, "放射性物品道路运输驾驶员" goes to the first.
                    if (cylb.contains("驾驶员")) {
                        Intent intent = new Intent(DeclareDangerousGoodsCysqActivity.this, DeclareDangerousGoodsCysqListActivity.class);
                        intent.putExtra("CyLb", cylb);
                        startActivity(intent);

                    } else {
                        Intent intent1 = new Intent(DeclareDangerousGoodsCysqActivity.this, DeclareDangerousGoodsRyCysqListActivity.class);
                        intent1.putExtra("CyLb", cylb);
                        startActivity(intent1);
                    }

                }

                break;

        }
    }
}
