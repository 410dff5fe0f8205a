/*
 * Shows one question from a mock-exam answer card for review. The screen shows the user's answer
 * and the correct answer as letters and colours the option controls to match. onCreate takes the
 * question list and a 1-based position from the launching Intent and passes the chosen TestInfo to
 * showQuestion. The previous and next handlers move questionIndex and call showQuestion again.
 * Each showQuestion call first runs resetAnswerViews, so no text, colour or check state carries
 * over from the last question. Answers arrive as digit strings where digit n means the n-th
 * option, and they are shown as the letters A to E.
 */
package com.oa.android.rf.officeautomatic.activity;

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

import com.oa.android.rf.officeautomatic.R;

import app.bean.OptionInfo;
import app.bean.TestInfo;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟考试答题卡详细
 */
public class DeclareRoadAnswerCardInfoActivity extends BaseActivity {


    /**
     * The view fields below are filled from these layout ids when ButterKnife.bind runs, and are
     * set back to null by the binding's unbind.
     */
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
     TextView titleName;
    @BindView(R.id.tv_tg)
     TextView tvTg;
    @BindView(R.id.my_da)
     TextView myda;
    @BindView(R.id.zq_da)
     TextView zqda;
    @BindView(R.id.iv_image)
    ImageView ivImage;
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
     * The empty list is only a placeholder; onCreate replaces it with the list carried by the
     * Intent.
     */
    private List<TestInfo> questionList = new ArrayList<>();
    /**
     * The type label of the question on screen. It is matched against the three literal types to
     * choose which option group is shown and how answers are coloured.
     */
    private String questionType;
    /**
     * The list element shown is questionList.get(questionIndex - 1). Navigation clamps the value
     * to the range 1..questionList.size().
     */
    private int questionIndex;//题号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_card_info);
        ButterKnife.bind(this);
        // userInfo is not declared here, so it is a field inherited from BaseActivity.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        titleName.setText("题目详情");

        // The "data" extra must hold a serialized List of TestInfo. The cast is unchecked, so a
        // wrong element type only fails when an element is read.
        questionList = (List<TestInfo>) getIntent().getSerializableExtra("data");
        // The "index" extra is treated as 1-based: a value of 1 shows questionList.get(0).
        questionIndex = getIntent().getIntExtra("index", 0);
        showQuestion(questionList.get(questionIndex - 1));

    }



    /**
     * 清空答案相关内容
     */
    private void resetAnswerViews() {
        // Texts are blanked and myda goes back to color_F45F68. Only the correct-answer branches
        // switch myda to jsyl, so without this reset a green colour would stay on for a later
        // wrong answer.
        myda.setText("");
        zqda.setText("");
        myda.setTextColor(getResources().getColor(R.color.color_F45F68));
        resetAllOptions();
        // Clears check state in both option groups, so a choice from the previous question is not
        // left selected.
        rgOption.clearCheck();
        cbox1.setChecked(false);
        cbox2.setChecked(false);
        cbox3.setChecked(false);
        cbox4.setChecked(false);
        cbox5.setChecked(false);
    }

    /**
     * 获取选项按钮 用来根据答案标色
     */
    private RadioButton getAnswerButton(int i) {
        int id;
        switch (i) {
            case 1:
                id = R.id.ans1;
                break;
            case 2:
                id = R.id.ans2;
                break;
            case 3:
                id = R.id.ans3;
                break;
            case 4:
                id = R.id.ans4;
                break;
            case 5:
                id = R.id.ans5;
                break;
            default:
                return null;
        }
        return (RadioButton) findViewById(id);
    }

    /**
     * 显示上一题
     */
    private void showPreviousQuestion() {
        // The index is decremented before the check. On the first question it drops to 0, is put
        // back to 1, and a toast is shown instead of a redraw.
        questionIndex--;
        if (questionIndex < 1) {
            questionIndex = 1;
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this, "已经是第一题了!", 0).show();
        } else {
            showQuestion(questionList.get(questionIndex - 1));
        }
    }

    /**
     * 显示下一题
     */
    private void showNextQuestion() {
        // Works like showPreviousQuestion in the other direction. Past the last question the index
        // is pulled back to questionList.size(), and the current question stays on screen.
        questionIndex ++;
        if (questionIndex > questionList.size()) {
            questionIndex = questionList.size();
            Toast.makeText(this, "已经是最后一题了!", 0).show();
        } else {
            showQuestion(questionList.get(questionIndex - 1));
        }
    }

    /**
     * 多选题单个选项错误
     */
    private void markWrongCheckBox(CheckBox cbox) {
        // Wrong styling uses border_red, color_F45F68 and the mnksyxzxc button drawable. The reset
        // helpers restore border, color_444444 and mnks_wxz. The right-answer helpers use
        // border_blue, color_31C2F8 and mnksyxz.
        cbox.setBackgroundResource(R.drawable.border_red);
        cbox.setTextColor(getResources().getColor(R.color.color_F45F68));
        cbox.setButtonDrawable(R.mipmap.mnksyxzxc);
    }

    private void resetCheckBox(CheckBox cbox) {
        cbox.setBackgroundResource(R.drawable.border);
        cbox.setTextColor(getResources().getColor(R.color.color_444444));
        cbox.setButtonDrawable(R.mipmap.mnks_wxz);
    }

    private void resetRadioButton(RadioButton rbtn){

        rbtn.setBackgroundResource(R.drawable.border);
        rbtn.setTextColor(getResources().getColor(R.color.color_444444));
        rbtn.setButtonDrawable(R.mipmap.mnks_wxz);

    }

    private void markRightRadioButton(RadioButton rbtn){
        rbtn.setBackgroundResource(R.drawable.border_blue);
        rbtn.setTextColor(getResources().getColor(R.color.color_31C2F8));
        rbtn.setButtonDrawable(R.mipmap.mnksyxz);
    }

    private void markRightCheckBox(CheckBox cbox) {
        cbox.setBackgroundResource(R.drawable.border_blue);
        cbox.setTextColor(getResources().getColor(R.color.color_31C2F8));
        cbox.setButtonDrawable(R.mipmap.mnksyxz);
    }

    private void markWrongRadioButton(RadioButton rbtn) {
        rbtn.setBackgroundResource(R.drawable.border_red);
        rbtn.setTextColor(getResources().getColor(R.color.color_F45F68));
        rbtn.setButtonDrawable(R.mipmap.mnksyxzxc);
    }

    //重置按钮 修改颜色
    private void resetAllOptions() {
        resetCheckBox(cbox1);
        resetCheckBox(cbox2);
        resetCheckBox(cbox3);
        resetCheckBox(cbox4);
        resetCheckBox(cbox5);
        resetRadioButton(ans1);
        resetRadioButton(ans2);
        resetRadioButton(ans3);
        resetRadioButton(ans4);
        resetRadioButton(ans5);
    }

    @SuppressLint("ResourceAsColor")
    private void showQuestion(TestInfo question) {
        //清空答案相关视图
        resetAnswerViews();
        // The header is built as the id, then the getTime value, then the type in parentheses.
        tvTg.setText(question.getId()+"、" +question.getTime()+" （"+ question.getQuesType()+")");
        List<OptionInfo> options =question.getQuestions();
        questionType = question.getQuesType();

        //显示选项内容
        if ("多选题".equalsIgnoreCase(questionType)) {
            rgOption.setVisibility(View.GONE);
            llOptionMutu.setVisibility(View.VISIBLE);
            cbox3.setVisibility(options.size() > 2 ? View.VISIBLE : View.GONE);
            cbox4.setVisibility(options.size() > 3 ? View.VISIBLE : View.GONE);
            cbox5.setVisibility(options.size() > 4 ? View.VISIBLE : View.GONE);
            // The value i+1 picks the control to label, so any option after the fifth matches no
            // case and is skipped.
            for(int i=0; i < options.size();i++){
                switch (i+1){
                    case 1:
                        cbox1.setText(options.get(0).getOption());
                        break;
                    case 2:
                        cbox2.setText(options.get(1).getOption());
                        break;
                    case 3:
                        cbox3.setText(options.get(2).getOption());
                        break;
                    case 4:
                        cbox4.setText(options.get(3).getOption());
                        break;
                    case 5:
                        cbox5.setText(options.get(4).getOption());
                        break;

                }
            }
        } else if ("判断题".equalsIgnoreCase(questionType)) {
            // For "判断题", exactly ans1 and ans2 are shown, and only the first two options are
            // written to them.
            llOptionMutu.setVisibility(View.GONE);
            rgOption.setVisibility(View.VISIBLE);
            ans1.setVisibility(View.VISIBLE);
            ans2.setVisibility(View.VISIBLE);
            ans3.setVisibility(View.GONE);
            ans4.setVisibility(View.GONE);
            ans5.setVisibility(View.GONE);
            for(int i=0; i < options.size();i++){
                switch (i+1){
                    case 1:
                        ans1.setText(options.get(0).getOption());
                        break;
                    case 2:
                        ans2.setText(options.get(1).getOption());
                        break;
                }

            }
        } else if ("单选题".equalsIgnoreCase(questionType)) {
            // For "单选题", ans3 to ans5 follow the option count: three options show ans3 and hide
            // ans4 and ans5. A type that matches none of the three labels leaves both groups as
            // they were last set.
            llOptionMutu.setVisibility(View.GONE);
            rgOption.setVisibility(View.VISIBLE);
            ans3.setVisibility(options.size() > 2 ? View.VISIBLE : View.GONE);
            ans5.setVisibility(options.size() > 4 ? View.VISIBLE : View.GONE);
            if(options.size() > 3){
                ans4.setVisibility(View.VISIBLE);
            }else{
                ans4.setVisibility(View.GONE);
            }

            for(int i=0; i < options.size();i++){
                switch (i+1){
                    case 1:
                        ans1.setText(options.get(0).getOption());
                        break;
                    case 2:
                        ans2.setText(options.get(1).getOption());
                        break;
                    case 3:
                        ans3.setText(options.get(2).getOption());
                        break;
                    case 4:
                        ans4.setText(options.get(3).getOption());
                        break;
                    case 5:
                        ans5.setText(options.get(4).getOption());
                        break;

                }

            }
        }
        //显示我的答案（选中）并标色，显示正确答案并标色
        String answer = question.getAnswer();
        // Going by how myda and zqda are filled, answer holds the correct option digits and
        // answer4 holds the user's, for example "2" or "134".
        String answer4 = question.getAnswer4();

        //我的答案为空 只显示正确答案
        if (answer4 == null || "".equalsIgnoreCase(answer4)) {
            // Unanswered (answer4 null or empty): only the correct answer is shown, no control is
            // coloured, and the method returns here.
            myda.setText("");
            if (answer != null && answer.length() == 1) {//单选 判断题
                // A single digit becomes a letter by offset from 'A': "3" gives 3-1+'A', which is
                // 'C'. A non-digit character makes parseInt throw NumberFormatException.
                char ch = (char) (Integer.parseInt(answer)-1 + 'A');
                zqda.setText("" + ch);
            } else if (answer != null && answer.length() > 1) {//多选
                // Longer answers are scanned for the digits 1 to 5 in ascending order, so "42"
                // gives "BD" whatever the order in the string.
                StringBuilder zqdaStr = new StringBuilder();
                if(answer.contains("1")){
                    zqdaStr.append("A");
                }
                if(answer.contains("2")){
                    zqdaStr.append("B");
                }
                if(answer.contains("3")){
                    zqdaStr.append("C");
                }
                if(answer.contains("4")){
                    zqdaStr.append("D");
                }
                if(answer.contains("5")){
                    zqdaStr.append("E");
                }

                zqda.setText(zqdaStr.toString());
            }

            return;
        } else if (!"多选题".equals(questionType) && answer != null && answer.length() == 1) {
            //我的答案
            char myDaCh = (char) (Integer.parseInt(answer4)-1 + 'A');
            // This block is reached only for a non-"多选题" type with a one-digit correct answer. The
            // user's answer4 is converted by the same offset from 'A', so it must also be a single
            // digit.
            myda.setText("" + myDaCh);
            //正确答案
            char zqDaCh = (char) (Integer.parseInt(answer)-1 + 'A');
            zqda.setText("" + zqDaCh);
            // On a match, only the correct button turns blue and myda switches to jsyl. Otherwise
            // only the user's chosen button turns red, and the correct button keeps its neutral
            // styling. A digit outside 1..5 makes getAnswerButton return null, which the mark call
            // cannot style.
            if (answer.equalsIgnoreCase(answer4)) {
                RadioButton btn = getAnswerButton(Integer.parseInt(answer));
                markRightRadioButton(btn);
                myda.setTextColor(getResources().getColor(R.color.jsyl));//我的答案字体修改颜色
            }else{
                // 错误的radioButton标红
                RadioButton btn = getAnswerButton(Integer.parseInt(answer4));
                markWrongRadioButton(btn);
            }
        }
        // The earlier branch excludes "多选题", so at most one of the two branches acts. answer4 is
        // non-empty here because the unanswered case has already returned.
        if (questionType.equals("多选题") && answer != null && answer.length() >= 1) {
            // 答案
            StringBuilder zqdaStr = new StringBuilder();
            //我的答案
            StringBuilder myDaStr = new StringBuilder();

            if(answer.contains("1")){
                zqdaStr.append("A");
            }
            if(answer.contains("2")){
                zqdaStr.append("B");
            }
            if(answer.contains("3")){
                zqdaStr.append("C");
            }
            if(answer.contains("4")){
                zqdaStr.append("D");
            }
            if(answer.contains("5")){
                zqdaStr.append("E");
            }
            if(answer4.contains("1")){
                myDaStr.append("A");
            }
            if(answer4.contains("2")){
                myDaStr.append("B");
            }
            if(answer4.contains("3")){
                myDaStr.append("C");
            }
            if(answer4.contains("4")){
                myDaStr.append("D");
            }
            if(answer4.contains("5")){
                myDaStr.append("E");
            }

            myda.setText(myDaStr.toString());
            zqda.setText(zqdaStr.toString());

            // The comparison is on the raw strings. "13" against "13" turns every correct box
            // blue. "31" against "13" shows the same letters "AC" but takes the red path, where
            // only the user's boxes are marked and any correct box the user missed stays neutral.
            if (answer.equalsIgnoreCase(answer4) && !"".equalsIgnoreCase(answer4)) {
                myda.setTextColor(getResources().getColor(R.color.jsyl));
                if(answer.contains("1")){
                    markRightCheckBox(cbox1);
                }
                if(answer.contains("2")){
                    markRightCheckBox(cbox2);
                }
                if(answer.contains("3")){
                    markRightCheckBox(cbox3);
                }
                if(answer.contains("4")){
                    markRightCheckBox(cbox4);
                }
                if(answer.contains("5")){
                    markRightCheckBox(cbox5);
                }

            }else{
                if(answer4.contains("1")){
                    markWrongCheckBox(cbox1);
                }
                if(answer4.contains("2")){
                    markWrongCheckBox(cbox2);
                }
                if(answer4.contains("3")){
                    markWrongCheckBox(cbox3);
                }
                if(answer4.contains("4")){
                    markWrongCheckBox(cbox4);
                }
                if(answer4.contains("5")){
                    markWrongCheckBox(cbox5);
                }

            }
        }
    }

    /**
     * One handler for back, next and previous, wired to those three views by the binding class.
     * Each id is tested separately, so only the matching action runs.
     */
    @OnClick
    public void OnClick(View view) {
        if (view.getId() == R.id.back) {//返回
            finish();
        }

        if (view.getId() == R.id.xyt) {//下一题
            showNextQuestion();

        }
        if (view.getId() == R.id.syt) {//上一题
            showPreviousQuestion();
        }
    }

    /**
     * These BaseActivity callbacks are left empty; this class does nothing when they are called.
     */
    @Override
    protected void onError2(String errorInfo) {

    }


    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onResultReceived(Object resultData) {

    }


}
