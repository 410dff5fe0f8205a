/*
 * Shows the application notice for one driver-qualification category and lets the user pick the
 * category. onCreate reads the "type" extra, sets the title and requests parameter rows filtered
 * to two Lb codes. The response becomes a list of SysParamInfo, with one radio button per row
 * added to group when type is "1" and to group2 otherwise, and the first row is displayed.
 * Checking a button maps its label to an Lb code and shows the matching row. The agree button
 * opens the taxi or road application list and passes along the checked label.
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
     * Set from the "type" intent extra. "1" selects group, the taxi filter and the taxi list
     * screen, and any other value takes the road branch, though the title is set only for "1" and
     * "2".
     */
    private String type;
    /**
     * Holds the most recently created instance; assigned in onCreate.
     */
    public static Activity declareCysqActivity;

    /**
     * Rows in response order; a row's index equals the id of the radio button made for it in
     * setGroup.
     */
    private List<SysParamInfo> mList = new ArrayList<SysParamInfo>();

    private String cylb; //从业类别

    /**
     * Code derived from the checked label; setForData compares it with each row's getLb().
     */
    private String Lb;

    /**
     * getData sets this to 1, and _onResponse parses only when it is 1.
     */
    private int searchType = -1;

    @Override
    protected void _onResponse(Object result) {
        if (searchType == 1) {
            parseJsonData(result.toString());
        }
    }

    /**
     * Dismisses the loading dialog before parsing, so it closes even when the status is not
     * "success" or the JSON is malformed; a JSONException is printed and leaves mList unchanged.
     */
    private void parseJsonData(String result) {
        closeLodingDialog();
        try {
            JSONObject json = new JSONObject(result);
            if ("success".equalsIgnoreCase(json.getString("status"))) {

                SysParamInfo date = null;
                List<SysParamInfo> list = new ArrayList<SysParamInfo>();
                // The "data" field is read as a string and parsed again as an array.
                JSONArray jsonArray = new JSONArray(json.getString("data"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    date = new SysParamInfo();
                    JSONObject json_data = jsonArray.getJSONObject(i);

                    date.setLb(json_data.getString("Lb"));
                    date.setLbZw(json_data.getString("LbZw"));
                    // Each row gets its button as it is read, with id i, so button 0 matches mList
                    // index 0.
                    setGroup(i, json_data.getString("LbZw"));
                    date.setSqtjbt(json_data.getString("SqTjBt"));
                    date.setSqtj(json_data.getString("SqTj"));
                    date.setSqclbt(json_data.getString("SqClBt"));
                    date.setSqcl(json_data.getString("SqCl"));
                    date.setSqxz(json_data.getString("SqXz"));

                    list.add(date);
                }
                // Rows are appended only after the loop, so buttons checked during the loop see an
                // empty mList.
                mList.addAll(list);

                // Shows the first row by default, matching the button that setGroup checks.
                setData(0);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 为类别添加单选按钮
    public void setGroup(Integer i, String zw) {
        RadioButton rb = new RadioButton(DeclareCysqActivity.this);
        LinearLayout.LayoutParams params = new RadioGroup.LayoutParams(
                0, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        rb.setLayoutParams(params);
        rb.setText(zw);
        rb.setId(Integer.valueOf(i));

        rb.setTextSize(16);

        // 去除自带的按钮样式
        rb.setButtonDrawable(android.R.color.transparent);
        rb.setPadding(5, 0, 0, 0);
        // Replaces the transparent drawable set two lines above.
        rb.setButtonDrawable(R.drawable.radio_button_blue);
        // A colour state list lets the text colour follow the checked state.
        rb.setTextColor(getResources().getColorStateList(R.color.nbys));
        if (type.equals("1")) {
            group.addView(rb);
            group.check(0);
        } else {
            group2.addView(rb);
            group2.check(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_cysq);
        ButterKnife.bind(this);
        declareCysqActivity = this;

        // user is the inherited field whose account is sent with the request in getData.
        user = StoreMember.getInstance().getMember(this);
        type = getIntent().getStringExtra("type");

        if (type.equals("1")) {
            titleName.setText("从业资格申请须知");
        } else if (type.equals("2")) {
            titleName.setText("客货运资格申请须知");
        }

        // Sends the request before the check listeners are attached below.
        getData();

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectRadioBtn();
            }
        });

        group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectRadioBtn2();
            }
        });

    }


    private void selectRadioBtn() {
        RadioButton rb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
        cylb = rb.getText().toString();
        // Shows the taxi section and hides the road one; selectRadioBtn2 does the reverse.
        taxiLine.setVisibility(View.VISIBLE);
        roadLine.setVisibility(View.GONE);
        // Any other label leaves Lb at its previous value.
        if (cylb.equals("巡游车驾驶员")) {
            Lb = "Xy_Drv";
        } else if (cylb.equals("网约车驾驶员")) {
            Lb = "Wy_Drv";
        }
        setForData();
    }

    private void selectRadioBtn2() {
        RadioButton rb = (RadioButton) findViewById(group2.getCheckedRadioButtonId());
        cylb = rb.getText().toString();
        taxiLine.setVisibility(View.GONE);
        roadLine.setVisibility(View.VISIBLE);
        if (cylb.equals("经营性道路旅客运输驾驶员")) {
            Lb = "Ky_Drv";
        } else if (cylb.equals("经营性道路货物运输驾驶员")) {
            Lb = "Hy_Drv";
        }
        setForData();
    }

    /**
     * Scans every row and calls setData for each one whose Lb matches, so the last match stays
     * displayed; with no match, the texts are left as they were.
     */
    public void setForData() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getLb().equals(Lb)) {
                setData(i);
            }
        }
    }

    @Override
    protected void _onError(String message) {

    }

    @Override
    protected void _onMessage(Bundle msg) {

    }

    public void setData(Integer i) {
        sqtjbt.setText(mList.get(i).getSqtjbt());
        sqtj.setText(mList.get(i).getSqtj());
        sqclbt.setText(mList.get(i).getSqclbt());
        sqcl.setText(mList.get(i).getSqcl());

        // The two-character prefix is painted transparent over 0..2 and works as a first-line
        // indent. With "缩进" followed by the notice text, the notice starts visually two characters
        // in.
        SpannableStringBuilder builder = new SpannableStringBuilder("缩进" + mList.get(i).getSqxz());
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.TRANSPARENT);
        builder.setSpan(redSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sqxz.setText(builder);
    }


    /**
     * 获取数据
     */
    private void getData() {
        // Tags the pending request so _onResponse knows to parse it.
        searchType = 1;
        String url = UrlUtil.getQueryOrUrl(this);
        try {
            Map<String, String> priMap = new HashMap<>();
            priMap.put("view", "RFParam_SbTj");
            if (type.equals("1")) {
                // These two codes are the ones selectRadioBtn maps labels to; the else branch
                // matches selectRadioBtn2.
                priMap.put("filter", "Lb='Xy_Drv' or Lb='Wy_Drv'");
            } else {
                priMap.put("filter", "Lb='Ky_Drv' or Lb='Hy_Drv'");
            }
            priMap.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, priMap);
        } catch (Exception e) {
            // Errors from building or sending the request go to _onError, whose body in this class
            // is empty.
            _onError("系统异常:" + e.getLocalizedMessage());
        }

    }

    /**
     * Bound with debounced listeners by the generated ViewBinding class.
     */
    @OnClick({R.id.back, R.id.xz_agree, R.id.xz_unagree})
    public void OnClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xz_agree:
                if (type.equals("1")) {
                    intent = new Intent(DeclareCysqActivity.this, DeclareTaxiCysqListActivity.class);
                } else if (type.equals("2")) {
                    intent = new Intent(DeclareCysqActivity.this, DeclareRoadCysqListActivity.class);
                }
                // Passes the checked button's label, not the Lb code.
                intent.putExtra("CyLb", cylb);
                startActivity(intent);
                break;
            case R.id.xz_unagree:
                // Declining only shows a toast and leaves the user on this screen.
                Toast.makeText(this, "请阅读申请须知，同意才能进入申请页面", Toast.LENGTH_SHORT).show();
                break;

        }
    }

}
