/*
 * Displays one question of an answer card, read-only: the stem, its options, the correct answer
 * and the user's answer, with options styled blue or red. onCreate takes a serialized list of
 * TestInfo and a 1-based index from the Intent and renders that entry through setTm. The previous
 * and next buttons move the shared index and call setTm again. Before drawing, setTm calls
 * clearOption, which returns every option view to its default style, so nothing from the previous
 * question carries over.
 */
package com.oa.android.rf.officeautomatic;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.OptionInfo;
import com.oa.android.rf.bean.TestInfo;
import com.oa.android.rf.util.StoreMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：答题卡详情
 */
public class DeclareRoadAnswerCardInfoActivity  extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;

    /**
     * Stem line, filled as "<id>、<stem> （<type>)".
     */
    @BindView(R.id.tv_tg)
    TextView tvTg;
    /**
     * User's answer shown as letters; red by default, switched to the R.color.jsyl colour when the
     * answer matches.
     */
    @BindView(R.id.my_da)
    TextView myda;
    /**
     * Correct answer shown as letters, converted from the stored digit string.
     */
    @BindView(R.id.zq_da)
    TextView zqda;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    /**
     * Group for single-choice and true/false questions; shown only for those types.
     */
    @BindView(R.id.option_single)
    RadioGroup rgOption;
    @BindView(R.id.ans1)
    RadioButton ans1;
    @BindView(R.id.ans2)
    RadioButton ans2;
    @BindView(R.id.ans3)
    RadioButton ans3;
    @BindView(R.id.ans4)
    RadioButton ans4;
    @BindView(R.id.ans5)
    RadioButton ans5;
    /**
     * Container for the five check boxes; shown only for multiple-choice questions.
     */
    @BindView(R.id.option_mutu)
    LinearLayout llOptionMutu;
    @BindView(R.id.cbox1)
    CheckBox cbox1;
    @BindView(R.id.cbox2)
    CheckBox cbox2;
    @BindView(R.id.cbox3)
    CheckBox cbox3;
    @BindView(R.id.cbox4)
    CheckBox cbox4;
    @BindView(R.id.cbox5)
    CheckBox cbox5;
    @BindView(R.id.syt)
    TextView syt;
    @BindView(R.id.xyt)
    TextView xyt;
    /**
     * Type of the question on screen, copied from TestInfo in setTm.
     */
    private String questType;

    /**
     * 1-based position in mTestList; the item on screen is mTestList.get(index - 1).
     */
    private int index=0;
    /**
     * Replaced in onCreate by the list passed in the Intent under "data".
     */
    private List<TestInfo> mTestList = new ArrayList<TestInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_card_info);
        ButterKnife.bind(this);
        // Loads the stored member into the inherited user field.
        user = StoreMember.getInstance().getMember(DeclareRoadAnswerCardInfoActivity.this);
        titleName.setText("题目详情");

        // The caller must pass the list as a Serializable extra "data" and the 1-based "index" of
        // the question to open first.
        mTestList = (List<TestInfo>)getIntent().getSerializableExtra("data");
        index = getIntent().getIntExtra("index", 0);
        setTm(mTestList.get(index-1));
    }

    @OnClick({R.id.back, R.id.xyt, R.id.syt})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xyt:
                getXyt();
                break;
            case R.id.syt:
                getSyt();
                break;
        }
    }

    /**
     * Steps back one question. At the first question, index drops to 0, is reset to 1 and a toast
     * is shown; the screen is not redrawn.
     */
    private void getSyt() {
        index--;
        if (index < 1) {
            index = 1;
            Toast.makeText(this, "已经是第一题了!", Toast.LENGTH_SHORT).show();
        } else {
            setTm(mTestList.get(index - 1));
        }
    }

    /**
     * Steps forward one question. With 10 items and index 10, index becomes 11, is set back to 10
     * and a toast is shown instead of redrawing.
     */
    private void getXyt() {
        index++;
        if (index > mTestList.size()) {
            index = mTestList.size();
            Toast.makeText(this, "已经是最后一题了!", Toast.LENGTH_SHORT).show();
        } else {
            setTm(mTestList.get(index - 1));
        }
    }

    /**
     * Renders info: resets styles, writes the stem, fills the option views for the question type,
     * then writes and colours the two answers. The answer fields hold option numbers as digits,
     * e.g. "2" for B or "134" for A, C, D.
     */
    @SuppressLint("ResourceAsColor")
    private void setTm(TestInfo info) {
        // Must run first so the colours, check state and answer texts of the earlier question are
        // gone before new ones are set.
        clearOption();
        tvTg.setText(info.getId()+"、"+info.getTm()+" （"+info.getQuesType()+")");
        // 暂不处理图片
        List<OptionInfo> daList = info.getDaList();
        questType = info.getQuesType();
        // Type strings choose the layout: multiple choice uses the check boxes, true/false and
        // single choice use the radio group. Any other type leaves both containers as they were.
        if ("多选题".equalsIgnoreCase(questType)) {
            rgOption.setVisibility(View.GONE);
            llOptionMutu.setVisibility(View.VISIBLE);
            // Option j goes to check box j+1; options past the fifth get no view.
            for (int j = 0; j < daList.size(); j++) {
                switch(j+1) {
                    case 1:
                        cbox1.setText(daList.get(0).getOption());
                        break;
                    case 2:
                        cbox2.setText(daList.get(1).getOption());
                        break;
                    case 3:
                        cbox3.setText(daList.get(2).getOption());
                        break;
                    case 4:
                        cbox4.setText(daList.get(3).getOption());
                        break;
                    case 5:
                        cbox5.setText(daList.get(4).getOption());
                        break;
                }
            }
        } else if ("判断题".equalsIgnoreCase(questType)) {
            llOptionMutu.setVisibility(View.GONE);
            rgOption.setVisibility(View.VISIBLE);
            ans1.setVisibility(View.VISIBLE);
            ans2.setVisibility(View.VISIBLE);
            ans3.setVisibility(View.GONE);
            ans4.setVisibility(View.GONE);
            for (int i = 0; i < daList.size(); i++) {
                switch(i+1) {
                    case 1:
                        ans1.setText(daList.get(0).getOption());
                        break;
                    case 2:
                        ans2.setText(daList.get(1).getOption());
                        break;
                }
            }
        } else if ("单选题".equalsIgnoreCase(questType)) {
            llOptionMutu.setVisibility(View.GONE);
            rgOption.setVisibility(View.VISIBLE);
            ans3.setVisibility(View.VISIBLE);
            // The fourth button is shown only with more than three options, so three options show
            // A–C.
            if(daList.size()>3){
                ans4.setVisibility(View.VISIBLE);
            }else{
                ans4.setVisibility(View.GONE);
            }
            for (int i = 0; i < daList.size(); i++) {
                switch(i+1) {
                    case 1:
                        ans1.setText(daList.get(0).getOption());
                        break;
                    case 2:
                        ans2.setText(daList.get(1).getOption());
                        break;
                    case 3:
                        ans3.setText(daList.get(2).getOption());
                        break;
                    case 4:
                        ans4.setText(daList.get(3).getOption());
                        break;
                    case 5:
                        ans5.setText(daList.get(4).getOption());
                        break;
                }
            }
        }
        // Both strings hold digits; answer is the correct answer and answer4 is the user's answer.
        String answer = info.getAnswer();   //正确答案
        String answer4 = info.getAnswer4(); //回答答案

        // No user answer: only the correct answer is shown and no option is coloured. One digit
        // maps to a letter by code, e.g. "3" → 3 - 1 + 65 = 67 → 'C'. Longer strings map each
        // digit present, always in A–E order.
        if("".equalsIgnoreCase(answer4)||answer4==null){
            myda.setText("");
                //替换答案
                if (answer != null && answer.length() == 1) {
                    zqda.setText((char) (Integer.parseInt(answer) - 1 + 65) + "");
                }else if(answer != null && answer.length()>1){
                    StringBuilder sb = new StringBuilder();
                    if (answer.contains("1")){sb.append("A");}
                    if (answer.contains("2")) {sb.append("B");}
                    if (answer.contains("3")){sb.append("C");}
                    if (answer.contains("4")){sb.append("D");}
                    if (answer.contains("5")){sb.append("E");}
                    zqda.setText(sb.toString());
                }
        }else{
            // 改变正确答案和我的答案颜色方法
            if (!"多选题".equals(questType) && answer != null && answer.length() == 1) {
                // Single-choice or true/false with a one-digit answer. A match colours the correct
                // button blue and the user's answer in the match colour. A mismatch colours only
                // the user's chosen button red.
                myda.setText((char) (Integer.parseInt(answer4) - 1 + 65) + "");
                zqda.setText((char) (Integer.parseInt(answer) - 1 + 65) + "");
                //改变背景色 回答正确时
                if (answer.equalsIgnoreCase(answer4)) {
                    // getRadioButton maps digit 1–5 to the matching radio button.
                    setBacbgroundRight(getRadioButton(Integer.parseInt(answer)));
                    myda.setTextColor(getResources().getColor(R.color.jsyl));
                } else {
                    //回答错误的答案背景
                    setBacbgroundSingle(getRadioButton(Integer.parseInt(answer4)));
                }
            }

        // Multiple-choice questions with a user answer. Both strings become letters in A–E order,
        // so "31" and "13" both show "AC".
        if (questType.equals("多选题")) {
            if (answer != null && answer.length() >= 1) {
                StringBuilder sb = new StringBuilder();
                StringBuilder sb2 = new StringBuilder();
                if (answer.contains("1")){sb.append("A");}
                if (answer.contains("2")) {sb.append("B");}
                if (answer.contains("3")){sb.append("C");}
                if (answer.contains("4")){sb.append("D");}
                if (answer.contains("5")){sb.append("E");}

                // answer4 is non-empty in this branch, so contains() is called on a real string.
                if (answer4.contains("1")){sb2.append("A");}
                if (answer4.contains("2")) {sb2.append("B");}
                if (answer4.contains("3")){sb2.append("C");}
                if (answer4.contains("4")){sb2.append("D");}
                if (answer4.contains("5")){sb2.append("E");}
                myda.setText(sb2.toString());
                zqda.setText(sb.toString());
                //改变背景色
                if (answer.equalsIgnoreCase(answer4)&&!"".equalsIgnoreCase(answer4)) {
                    // Exact string match: every correct option is styled blue. Otherwise every
                    // option the user picked is styled red, whether or not it was correct.
                    myda.setTextColor(getResources().getColor(R.color.jsyl));
                    if (answer.contains("1")){setBacbgroundRightMutu(cbox1);}
                    if (answer.contains("2")){setBacbgroundRightMutu(cbox2);}
                    if (answer.contains("3")){setBacbgroundRightMutu(cbox3);}
                    if (answer.contains("4")){setBacbgroundRightMutu(cbox4);}
                    if (answer.contains("5")){setBacbgroundRightMutu(cbox5);}

                } else {
                    //回答错误的答案背景
                    if (answer4.contains("1")){setBacbground(cbox1);}
                    if (answer4.contains("2")){setBacbground(cbox2);}
                    if (answer4.contains("3")){setBacbground(cbox3);}
                    if (answer4.contains("4")){setBacbground(cbox4);}
                    if (answer4.contains("5")){setBacbground(cbox5);}
                }
            }
        }
        }
    }

    /**
     * Red style for a chosen wrong radio button: red border, red text, crossed-out button image.
     */
    private void setBacbgroundSingle(RadioButton button){
        button.setBackgroundResource(R.drawable.border_red);
        button.setTextColor(getResources().getColor(R.color.color_F45F68));
        button.setButtonDrawable(R.mipmap.mnksyxzxc);
    }
    /**
     * The same red style as above, for a check box.
     */
    private void setBacbground(CheckBox checkBox){
        checkBox.setBackgroundResource(R.drawable.border_red);
        checkBox.setTextColor(getResources().getColor(R.color.color_F45F68));
        checkBox.setButtonDrawable(R.mipmap.mnksyxzxc);
    }

    /**
     * Blue style for a correct radio button; setBacbgroundRightMutu applies the same to a check
     * box.
     */
    private void setBacbgroundRight(RadioButton button){
        button.setBackgroundResource(R.drawable.border_blue);
        button.setTextColor(getResources().getColor(R.color.color_31C2F8));
        button.setButtonDrawable(R.mipmap.mnksyxz);
    }
    private void setBacbgroundRightMutu(CheckBox checkBox){
        checkBox.setBackgroundResource(R.drawable.border_blue);
        checkBox.setTextColor(getResources().getColor(R.color.color_31C2F8));
        checkBox.setButtonDrawable(R.mipmap.mnksyxz);
    }

    /**
     * Restores the default border, text colour and button image on all ten option views.
     */
    private void setMr(){
        setBacbgroundCbox(cbox1);
        setBacbgroundCbox(cbox2);
        setBacbgroundCbox(cbox3);
        setBacbgroundCbox(cbox4);
        setBacbgroundCbox(cbox5);

        //RadioButton 答案
        setBacbgroundRadio(ans1);
        setBacbgroundRadio(ans2);
        setBacbgroundRadio(ans3);
        setBacbgroundRadio(ans4);
        setBacbgroundRadio(ans5);
    }
    private void setBacbgroundCbox(CheckBox checkBox){
        checkBox.setBackgroundResource(R.drawable.border);
        checkBox.setTextColor(getResources().getColor(R.color.color_444444));
        checkBox.setButtonDrawable(R.mipmap.mnks_wxz);
    }
    private void setBacbgroundRadio(RadioButton button){
        button.setBackgroundResource(R.drawable.border);
        button.setTextColor(getResources().getColor(R.color.color_444444));
        button.setButtonDrawable(R.mipmap.mnks_wxz);
    }
    /**
     * Clears both answer texts, resets the user-answer colour to the default, restyles all options
     * and unchecks them.
     */
    private void clearOption() {
        myda.setText("");
        zqda.setText("");
        myda.setTextColor(getResources().getColor(R.color.color_F45F68));
        setMr();
        // The answer is shown through colours only, so check state is cleared and never set here.
        rgOption.clearCheck();
        cbox1.setChecked(false);
        cbox2.setChecked(false);
        cbox3.setChecked(false);
        cbox4.setChecked(false);
        cbox5.setChecked(false);
    }

    /**
     * Looks up the radio button for option number i (1–5) by id; any other number returns null.
     */
    private RadioButton getRadioButton(int i) {
        switch (i) {
            case 1:
                return (RadioButton) findViewById(R.id.ans1);
            case 2:
                return (RadioButton) findViewById(R.id.ans2);
            case 3:
                return (RadioButton) findViewById(R.id.ans3);
            case 4:
                return (RadioButton) findViewById(R.id.ans4);
            case 5:
                return (RadioButton) findViewById(R.id.ans5);
            default:
                return null;
        }
    }

    /**
     * The three BaseActivity callbacks are left empty; this screen only shows data passed in the
     * Intent.
     */
    @Override
    protected void _onResponse(Object response) {

    }

    @Override
    protected void _onError(String msg) {

    }

    @Override
    protected void _onMessage(Bundle data) {

    }
}
