/*
 * Shows the application notice for dangerous-goods road transport roles. On create it requests
 * parameter rows for sixteen role codes, parses the JSON reply into mList, and fills four text
 * views plus an indented notice from one row. The four fixed category buttons each set the
 * category (Wxplb), the driver label (cylb) and the driver code (Lb), then add that row's label as
 * a radio button in group and show that row. Picking a radio button in group maps its text to a
 * code within the current category and shows the matching row. The agree button opens one of two
 * list screens, depending on whether cylb contains 驾驶员, and passes cylb as the CyLb extra.
 */
package com.oa.android.rf.officeautomatic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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

public class DeclareDangerousGoodsCysqActivityss extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.Line1)
    LinearLayout line1;
    @BindView(R.id.group_lb)
    RadioGroup group;
    @BindView(R.id.rb_dlwxp)
    RadioButton rbdlwxp;
    @BindView(R.id.rb_bzp)
    RadioButton rbbzp;
    @BindView(R.id.rb_jdhxp)
    RadioButton rbjdhxp;
    @BindView(R.id.rb_fsxwp)
    RadioButton rbfsxwp;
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

    /**
     * Label of the selected role, taken from a radio button's text or set to the driver label by a
     * category button; it stays null until one of these runs, which the agree button checks.
     */
    private String cylb;
    /**
     * Category of the current role set; selectRadioBtn tests it with contains to choose which
     * group of codes to map to.
     */
    private String Wxplb;
    /**
     * Code of the row to show, compared with SysParamInfo.getLb; keeps its old value when the
     * selected text matches no branch in selectRadioBtn.
     */
    private String Lb;
    private  String type;

    /**
     * Rows in the order the server returned them, so a row's index here is also the id
     * parseJsonData gives its radio button.
     */
    List<SysParamInfo> mList = new ArrayList<>();

    /**
     * Starts at -1 and is set to 1 before each request, so _onResponse parses only replies that
     * follow getData.
     */
    private int searchType = -1;
    @Override
    protected void _onError(String message) {

    }

    @Override
    protected void _onMessage(Bundle _message) {

    }

    @Override
    protected void _onResponse(Object message) {
        if (searchType == 1) {
            // Cleared before parsing so a repeated reply replaces the rows rather than appending
            // to them.
            mList.clear();
            Log.d("xys", message.toString());
            parseJsonData(message.toString());
        }
    }
            private void parseJsonData(String response) {
                // Closes the loading dialog first, so it is dismissed even when status is not
                // success or parsing throws.
                closeLodingDialog();
        try {
            JSONObject object = new JSONObject(response);
            String status = object.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                        // Rows collect in a local list and reach mList only after the whole array
                        // parses, so a JSONException part way through leaves mList empty.
                        List<SysParamInfo> list = new ArrayList<>();

                    JSONArray array = new JSONArray(object.getString("data"));
                    for (int i = 0; i < array.length(); i++) {
                        SysParamInfo info = new SysParamInfo();
                        JSONObject jo = array.getJSONObject(i);
                        info.setLb(jo.getString("Lb"));
                        info.setLbZw(jo.getString("LbZw"));
                        // Only rows whose LbZw contains 道路危险货物 get a radio button here, with the
                        // array index i as its id; buttons for the other categories are added by
                        // OnClick.
                        if (jo.getString("LbZw").contains("道路危险货物")) {
                            setGroup(i,jo.getString("LbZw"));
                        }
                        info.setSqtjbt(jo.getString("SqTjBt"));
                        info.setSqtj(jo.getString("SqTj"));
                        info.setSqclbt(jo.getString("SqClBt"));
                        info.setSqcl(jo.getString("SqCl"));
                        info.setSqxz(jo.getString("SqXz"));
                        list.add(info);
                    }
                    mList.addAll(list);
                    // Shows the first row; setData(0) reads mList.get(0), so this expects the data
                    // array to hold at least one entry.
                    setData(0);

                }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Appends one radio button with id i and text s to group. When nothing in group is checked
     * yet, it checks the new button, which fires the listener set in onCreate and so runs
     * selectRadioBtn for it; buttons added after that stay unchecked.
     */
    public void setGroup(Integer i,String s) {
        RadioButton radioButton = new RadioButton(this);
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10, 10, 10, 10);
        radioButton.setLayoutParams(lp);
        radioButton.setText(s);
        radioButton.setId(i);
        radioButton.setTextSize(16);
        radioButton.setButtonDrawable(android.R.color.transparent); //这句可以干掉RadioButton自带的图片
        radioButton.setPadding(5,0,0,0); //设置间距
        radioButton.setButtonDrawable(R.drawable.radio_button_blue);
        radioButton.setTextColor(getResources().getColorStateList(R.color.nbys));//字体颜色
        group.addView(radioButton);
        if (group.getCheckedRadioButtonId() == -1) {
            group.check(i);
        }
    }


    /**
     * Copies the row at index i into the condition and materials text views and the notice; i must
     * be a valid mList index.
     */
    public  void setData(Integer i) {
        sqtjbt.setText(mList.get(i).getSqtjbt());
        sqtj.setText(mList.get(i).getSqtj());
        sqclbt.setText(mList.get(i).getSqclbt());
        sqcl.setText(mList.get(i).getSqcl());
        SpannableStringBuilder spanStr = new SpannableStringBuilder("缩进" + mList.get(i).getSqxz());
//前两个占位字符设为透明色，作为首行缩进
        ForegroundColorSpan colorStr = new ForegroundColorSpan(0);
        // Colour 0 is ARGB 0x00000000, alpha zero. For notice text abc the string becomes 缩进abc,
        // and the span covers indices 0 to 2, the two placeholder characters only.
        spanStr.setSpan(colorStr, 0, 2, spanStr.SPAN_INCLUSIVE_EXCLUSIVE);
        sqxz.setText(spanStr);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_dangerous_cysq);
        ButterKnife.bind(this);
        declareDangerousGoodsCysqActivity = this;
        // user must be set here before getData, which reads user.getAccount() for the request.
        user = StoreMember.getInstance().getMember(this);
        type=getIntent().getStringExtra("type");
        titleName.setText("危险品资格申请须知");
        rbdlwxp.setChecked(true);
        // Starts in the 道路危险品 category, so selectRadioBtn maps the first checked button to the Wh_
        // codes.
        Wxplb = "道路危险品";
        // Set after rbdlwxp.setChecked(true), so that call cannot reach selectRadioBtn.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectRadioBtn();
            }
        });
        getData();

    }

    private void selectRadioBtn() {
        // Looks up the checked button by its id among the activity's views and uses its text as
        // the role label.
        RadioButton cyDW = (RadioButton) findViewById(group.getCheckedRadioButtonId());
        Log.d("xys",String.valueOf(group.getCheckedRadioButtonId()));
        cylb = cyDW.getText().toString();
        // Tests the category first, then the exact label; the same role words map to Wh_, Bzp_,
        // JdHxp_ or FsxWp_ codes depending on Wxplb. For example, category 爆炸品 with label
        // 爆炸品道路运输押运人员 gives Bzp_YyRy.
        if (Wxplb.contains("道路危险品")) {
            if (cylb.equals("道路危险货物运输驾驶员")) {
                Lb = "Wh_Drv";
            } else if (cylb.equals("道路危险货物运输押运人员")) {
                Lb = "Wh_YyRy";
            } else if (cylb.equals("道路危险货物运输装卸管理人员")) {
                Lb = "Wh_ZxRy";
            } else if (cylb.equals("道路危险货物运输专职安全管理人员")) {
                Lb = "Wh_ZzRy";
            }
        } else if (Wxplb.contains("爆炸品")) {
            if (cylb.equals("爆炸品道路运输驾驶员")) {
                Lb = "Bzp_Drv";
            } else if (cylb.equals("爆炸品道路运输押运人员")) {
                Lb = "Bzp_YyRy";
            } else if (cylb.equals("爆炸品道路运输装卸管理人员")) {
                Lb = "Bzp_ZxRy";
            } else if (cylb.equals("爆炸品道路运输专职安全管理人员")) {
                Lb = "Bzp_ZzRy";
            }
        } else if (Wxplb.contains("剧毒化学品")) {
            if (cylb.equals("剧毒化学品道路运输驾驶员")) {
                Lb = "JdHxp_Drv";
            } else if (cylb.equals("剧毒化学品道路运输押运人员")) {
                Lb = "JdHxp_YyRy";
            } else if (cylb.equals("剧毒化学品道路运输装卸管理人员")) {
                Lb = "JdHxp_ZxRy";
            } else if (cylb.equals("剧毒化学品道路运输专职安全管理人员")) {
                Lb = "JdHxp_ZzRy";
            }
        } else if (Wxplb.contains("放射性物品")) {
            if (cylb.equals("放射性物品道路运输驾驶员")) {
                Lb = "FsxWp_Drv";
            } else if (cylb.equals("放射性物品道路运输押运人员")) {
                Lb = "FsxWp_YyRy";
            } else if (cylb.equals("放射性物品道路运输装卸管理人员")) {
                Lb = "FsxWp_ZxRy";
            } else if (cylb.equals("放射性物品道路运输专职安全管理人员")) {
                Lb = "FsxWp_ZzRy";
            }
        }
        Log.d("xys12",cylb);
        // Shows the row whose Lb matches the code just chosen.
        setForData();

    }



    /**
     * Scans all of mList and calls setData for each row whose Lb equals the current code. With
     * duplicate codes the last match stays shown, and with no match the views keep their text.
     */
    public void setForData() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getLb().equals(Lb)) {
                setData(i);
            }
        }
    }

    private void getData() {
        // Set before sending so _onResponse treats the reply as this query's data.
        searchType = 1;
        String url = UrlUtil.getQueryOrUrl(DeclareDangerousGoodsCysqActivityss.this);
        try {
            Map<String, String> map = new HashMap<>();
            map.put("view", "RFParam_SbTj");
            // Requests rows for four roles in each of four categories, sixteen codes joined with
            // or.
            map.put("filter", "Lb='Wh_Drv' or Lb='Wh_YyRy' or Lb='Wh_ZxRy' or Lb='Wh_ZzRy'"
                    + "or " + "Lb='Bzp_Drv' or Lb='Bzp_YyRy' or Lb='Bzp_ZxRy' or Lb='Bzp_ZzRy'"
                    + "or " + "Lb='JdHxp_Drv' or Lb='JdHxp_YyRy' or Lb='JdHxp_ZxRy' or Lb='JdHxp_ZzRy'"
                    + "or " + "Lb='FsxWp_Drv' or Lb='FsxWp_YyRy' or Lb='FsxWp_ZxRy' or Lb='FsxWp_ZzRy'");
            map.put("user", user.getAccount());

            // The dialog shown here is closed in parseJsonData.
            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            // Failures while building the request go to _onError, whose body in this class is
            // empty.
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    private void getData1(String Lb) {
        searchType = 1;
        String url = UrlUtil.getQueryUrl(DeclareDangerousGoodsCysqActivityss.this);
        try {
            Map<String, String> map = new HashMap<>();

            JSONObject jo = new JSONObject();
            JSONObject wherejo = new JSONObject();

            wherejo.put("Lb", Lb);

            jo.put("filter", wherejo.toString());
            jo.put("fields", "*");
            jo.put("view", "RFParam_SbTj");

            map.put("jo", jo.toString());
            map.put("user", user.getAccount());

            showLodingDialog();
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    @OnClick({R.id.back, R.id.xz_agree, R.id.xz_unagree,R.id.rb_dlwxp, R.id.rb_bzp, R.id.rb_jdhxp, R.id.rb_fsxwp})
    public void OnClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Each category case sets the category, the driver label and the driver code, then
            // adds the driver row's LbZw as a radio button in group and shows that row; the id
            // passed to setGroup is the row's mList index.
            case R.id.rb_dlwxp:
                Wxplb = "道路危险品";
                cylb = "道路危险货物运输驾驶员";
                Lb = "Wh_Drv";
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getLb().equals(Lb)) {
                        setGroup(i,mList.get(i).getLbZw());
                        setData(i);
                    }
                }
                break;
            case R.id.rb_bzp:
                Wxplb = "爆炸品";
                cylb = "爆炸品道路运输驾驶员";
                Lb = "Bzp_Drv";
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getLb().equals(Lb)) {
                        setGroup(i,mList.get(i).getLbZw());
                        setData(i);
                    }
                }
                break;
            case R.id.rb_jdhxp:
                Wxplb = "剧毒化学品";
                cylb = "剧毒化学品道路运输驾驶员";
                Lb = "JdHxp_Drv";
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getLb().equals(Lb)) {
                        setGroup(i,mList.get(i).getLbZw());
                        setData(i);
                    }
                }
                break;
            case R.id.rb_fsxwp:
                Wxplb = "放射性物品";
                cylb = "放射性物品道路运输驾驶员";
                Lb = "FsxWp_Drv";
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getLb().equals(Lb)) {
                        setGroup(i,mList.get(i).getLbZw());
                        setData(i);
                    }
                }
                break;

            case R.id.xz_agree:
                // cylb stays null until a category button or a radio button selection sets it.
                if (cylb == null) {
                   showCustomToast("从业类别不能为空！");
                } else {
                    // Labels containing 驾驶员 open DeclareDangerousGoodsCysqListActivity; every
                    // other label opens DeclareDangerousGoodsRyCysqListActivity, both with the
                    // label as the CyLb extra.
                    if (cylb.contains("驾驶员")) {
                        intent = new Intent(DeclareDangerousGoodsCysqActivityss.this, DeclareDangerousGoodsCysqListActivity.class);
                        intent.putExtra("CyLb", cylb);
                        startActivity(intent);
                    } else {
                        intent = new Intent(DeclareDangerousGoodsCysqActivityss.this, DeclareDangerousGoodsRyCysqListActivity.class);
                        intent.putExtra("CyLb", cylb);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.xz_unagree:
                Toast.makeText(DeclareDangerousGoodsCysqActivityss.this, "请阅读申请须知，同意才能进入申请页面", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }


    /**
     * Assigned in onCreate to the latest instance of this activity.
     */
    public static Activity declareDangerousGoodsCysqActivity;
}
