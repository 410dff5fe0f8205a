/*
 * Runs a timed mock exam. On creation it requests the question list for the logged-in account and
 * shows one question at a time: radio buttons for single-choice and true/false items, check boxes
 * for multiple-choice items. Each choice is recorded in a per-question answer array, and
 * showQuestion redraws the widgets from that array whenever the current index moves through the
 * previous/next buttons or the answer-sheet grid. A one-second Timer counts down sixty minutes
 * through a main-thread Handler. Confirming, or the countdown dropping below zero, serializes
 * every answer and posts it. The requestType field tells the shared result callback which parser a
 * response needs.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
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
import com.oa.android.rf.officeautomatic.adapter.AnswerGridAdapter;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.bean.CardInfo;
import app.bean.OptionInfo;
import app.bean.TestInfo;
import app.office.ApiUrls;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模拟考试答题页面
 */

public class DeclareRoadBeingTestActivity extends BaseActivity {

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
    @BindView(R.id.curr_num)
    TextView sysj;
    @BindView(R.id.questions_mn)
    TextView tvTg;
    @BindView(R.id.xyt)
    TextView xyt;
    @BindView(R.id.syt)
    TextView syt;
    @BindView(R.id.ll_option_mutu)
    LinearLayout llOptionMutu;
    @BindView(R.id.total_mn)
    TextView totalNum;
    @BindView(R.id.right_button)
    TextView button;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.back)
    LinearLayout  back;
    @BindView(R.id.finish_dtk)
    LinearLayout finish;
    @BindView(R.id.answer_count_mn)
    TextView ywcnum;
    @BindView(R.id.rg_option)
    RadioGroup rgOption;
    @BindView(R.id.answer_sheet_image)
    ImageView ivDtk;

    /**
     * Kept in a field so the grid's item listener can dismiss the dialog it lives in before
     * jumping to the tapped question.
     */
    private AlertDialog answerSheetDialog;
    /**
     * Replaced with an empty builder by showQuestion and rebuilt from the five check boxes on each
     * unmuted change, so it holds the digits of the boxes checked for the current question.
     */
    StringBuilder multiAnswerBuilder;//多选答案选项的叠加

    /**
     * One slot per question, indexed by display position minus one. A slot holds option digits
     * such as "2" or "134"; null means unanswered, which is what the answered count and the
     * answer-sheet colours test.
     */
    private String[] answers; //保存用户回答的结果
    private int questionCount; //题目的总数量
    /**
     * Scratch values written by submitExam for each entry it builds; after submission they hold
     * the last question's server id and answer.
     */
    private int currentItemNo;//当前的题目编号
    private String currentAnswerText;//当前的回答答案
    private String questionTypeName;

    /**
     * Shared by startTimer, the timeout branch of uiHandler and onDestroy; once cancelled, a
     * java.util.Timer accepts no further tasks.
     */
    Timer timer = new Timer();
    /**
     * Decremented on the timer thread and read on the main thread by uiHandler. The countdown ends
     * only below zero, so 3,600,000 ms reaches 0 after 3,600 ticks and triggers submission on tick
     * 3,601 (-1,000 ms).
     */
    private long remainingMillis = 60 * 60 * 1000; // 定义考试的时间(ms)
    private boolean answerChanged = false;//答案是否已经改变
    /**
     * Set to 1 before the question request and to 2 before submission; onResultReceived treats
     * every response as belonging to the most recent request.
     */
    private int requestType = -1;
    /**
     * Raised by showQuestion while it clears the widgets, so the listeners don't store the
     * clearing as an answer for the question being shown.
     */
    private Boolean suppressListener = false;//选择答案之后不用再次触发选择事件
    private String questionTypeLabel = "";
    private List<TestInfo> questions = new ArrayList<>();
    /**
     * Digit "1"–"5" of the last radio choice; reset to empty each time a question is shown.
     */
    String selectedAnswer="";
    /**
     * One-based position of the displayed question; -1 until the list arrives, then 1.
     */
    private int currentIndex = -1;
    /**
     * Count of non-null answer slots, recounted by both listeners; stays -1 until loading
     * succeeds, and confirmSubmit subtracts it from the total.
     */
    private int answeredCount = -1;

    /**
     * @param time (ms)
     */
    public static String formatDuration(Long time) {
        // Peels off each unit by subtracting the larger units already taken and dividing the rest.
        // Example: 3,725,500 ms gives 1 hour, remainder 125,500; 2 minutes, remainder 5,500; 5
        // seconds and 500 ms, printed as "1小时2分5秒500毫秒".
        Integer secondMillis = 1000;
        Integer minuteMills = 60 * secondMillis;
        Integer hourMills = minuteMills * 60;
        Integer dayMills = hourMills * 24;
        Long day = time / dayMills;
        Long hour = (time - day * dayMills) / hourMills;
        Long minute = (time - day * dayMills - hour * hourMills) / minuteMills;
        Long second = (time - day * dayMills - hour * hourMills - minute * minuteMills) / secondMillis;
        Long milliSecond = time - day * dayMills - hour * hourMills
                - minute * minuteMills - second * secondMillis;
        // Units equal to zero are skipped, so 60,000 ms prints just "1分", and zero or a negative
        // duration prints an empty string.
        StringBuffer sb = new StringBuffer();
        if (day > 0) {
            sb.append(day + "天");
        }
        if (hour > 0) {
            sb.append(hour + "小时");
        }
        if (minute > 0) {
            sb.append(minute + "分");
        }
        if (second > 0) {
            sb.append(second + "秒");
        }
        if (milliSecond > 0) {
            sb.append(milliSecond + "毫秒");
        }
        return sb.toString();
    }


    //交卷提示
    private void confirmSubmit(){
        // The total is parsed back from the totalNum label that parseExamResponse fills; e.g. a
        // total of 100 with 97 answered reports 3 undone questions.
        int unfinishCount = Integer.parseInt(totalNum.getText().toString()) - answeredCount;
        if(unfinishCount > 0){//有题没有完成做
            // Both dialogs submit only on a positive result; declining leaves the exam and its
            // countdown running.
            new TipsDialog(this).showConfirm("提示", "您还有" + unfinishCount + "道题没有做，确认要交卷吗？", new TipsDialog.ResultListener() {
                @Override
                public void onResult(boolean positive) {
                    if (positive) {
                        submitExam();
                    }
                }
            });
        }else{//所有的题目已经完成做
            new TipsDialog(this).showConfirm("提示", "您确定要交卷吗？", new TipsDialog.ResultListener() {
                @Override
                public void onResult(boolean positive) {
                    if (positive) {
                        submitExam();
                    }
                }
            });
        }
    }

    //加载考试
    private void loadExam() {
        // Must be set before the request goes out so the reply is routed to parseExamResponse.
        requestType = 1;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            //拼KP request 对象
            Map<String, String> params = new HashMap<String, String>();
            // The form carries one field "jo" holding a JSON string; its "filter" is itself a JSON
            // string matching "SfZh" to the account, and "view" names the server-side data source.
            JSONObject jo = new JSONObject();
            //拼键值对的field 对象
            JSONObject field = new JSONObject();
            field.put("SfZh", userInfo.getAccount());
            jo.put("filter", field.toString());
            jo.put("fields", "*");
            jo.put("view", "RFV_PxMnKs_Yz");
            params.put("jo", jo.toString());
            showLoadingDialog();
            // The reply comes back through onResultReceived; an exception while building the
            // request goes to onError2, which does nothing here.
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    //解析返回考试的数据
    private void parseExamResponse(String result){
        // The loading dialog is closed before parsing, so it goes away even when the JSON is
        // malformed; a parse error is only printed, leaving the question list empty and the
        // counters at -1.
        dismissLoadingDialog();
        try {
            JSONObject jb = new JSONObject(result);
            String status = jb.getString("status");
                if ("success".equalsIgnoreCase(status)) {
                    List<TestInfo> quests = new ArrayList<TestInfo>();
                    // "data" arrives as a JSON array encoded inside a string, so it is parsed a
                    // second time.
                    JSONArray jArray = new JSONArray(jb.getString("data"));
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject question = jArray.getJSONObject(i);
                        TestInfo quest = new TestInfo();
                        quest.setQuesId(question.optInt("Id"));//问题编号
                        quest.setTime(question.optString("Tm"));//试题正文
                        quest.setQuesType(question.optString("Tmlx"));//试题类型
                        // DaSl sets how many fields Da1..DaN are read as options; a missing field
                        // yields a label with empty text.
                        int dasl = question.optInt("DaSl");//答案数量
                        quest.setDasl(dasl);
                        List<OptionInfo> options = new ArrayList<OptionInfo>();
                        for (int j = 0; j < dasl; j++) {
                            // 65 + j gives the letters A, B, C…, so the third option reads "C、"
                            // plus the Da3 text. Labels use letters, but stored answers use digits
                            // 1–5.
                            char chatNo = (char) (65 + j);

                            options.add(new OptionInfo("", "" + chatNo + "、" + question.optString("Da" + (j + 1))));
                        }
                        quest.setQuestions(options);
                        quest.setAnswer(question.optString("TmDa"));//试题参考答案
                        quest.setImageView(question.optString("Pic"));//试题图片
                        // One-based display number shown in front of the question text; the server
                        // id from "Id" is what submission sends.
                        quest.setId(i + 1);
                        quests.add(quest);
                    }
                    // The list and the answer array are replaced together, keeping their lengths
                    // equal. showQuestion(1) then reads the first question, so an empty list
                    // throws IndexOutOfBoundsException here.
                    questions = quests;
                    questionCount = quests.size();
                    answers = new String[questionCount];
                    currentIndex = 1;
                    answeredCount = 0;
                    showQuestion(currentIndex);
                    // Filled after the first question is drawn; navigation and confirmSubmit parse
                    // this label as the question total.
                    totalNum.setText(questions.size() + "");
                }else{
                    String reason = jb.getString("reason");
                    showErrorToast(reason);
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //提交试卷
    private void submitExam(){
        // Routes the reply to parseSubmitResponse.
        requestType = 2;
        JSONArray jsonArray = new JSONArray();
        // Every question becomes one entry in display order, {"m": server question id, "n": answer
        // digits}, with unanswered slots sent as an empty string, e.g.
        // [{"m":17,"n":"2"},{"m":18,"n":""}].
        for(int i=0;i<questionCount;i++){
            try {
                JSONObject jsObj = new JSONObject();
                currentItemNo = questions.get(i).getQuesId();
                currentAnswerText = answers[i];
                if(currentAnswerText ==null || "".equalsIgnoreCase(currentAnswerText)){
                    jsObj.put("m",currentItemNo);
                    jsObj.put("n","");
                }else{
                    jsObj.put("m",currentItemNo);
                    jsObj.put("n",currentAnswerText);
                }
                jsonArray.put(jsObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The outer object names the server routine in "name" and carries its arguments in
        // "params"; KsQk holds the answer array serialized as a string, not as a nested array.
        JSONObject jo2 = new JSONObject();
        try {
            jo2.put("SjBh", userInfo.getAccount());
            jo2.put("KsQk", jsonArray.toString());
            JSONObject obj = new JSONObject();
            obj.put("name", "up_FinExam_Yz");
            obj.put("params", jo2);
            //构建请求参数
            String urls = ApiUrls.submitUrl(this);
            //拼KP request 对象
            Map<String, String> params = new HashMap<String, String>();
            params.put("jo", obj.toString());
            showLoadingDialog();
            getStringRequest(1, urls, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //解析返回的考试结果
    private void parseSubmitResponse(String result){
        dismissLoadingDialog();
        try {
            JSONObject jo = new JSONObject(result);
            String status = jo.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                // "result" is a string-encoded array: element 0 carries the score KsCj and element
                // 1 carries sBackValue, both handed to the result screen as extras.
                JSONArray result1 = new JSONArray(jo.getString("result"));
                int score = result1.getJSONObject(0).getInt("KsCj");//考试分数
                String isPass = result1.getJSONObject(1).getString("sBackValue");
                Intent detailIntent = new Intent(this, DeclareRoadTestResultActivity.class);
                detailIntent.putExtra("KsCj",score);
                detailIntent.putExtra("isPass",isPass);
                startActivity(detailIntent);
                // Closing the exam keeps back navigation from returning to it, and onDestroy then
                // cancels the countdown.
                finish();
            }else{
                showErrorToast(jo.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //启动定时器
    private void startTimer() {
        // Shows the full time ("1小时") immediately, because the first tick comes only after a
        // one-second delay.
        sysj.setText(formatDuration(remainingMillis));

        // run() executes on the Timer's background thread, so it only changes the counter and
        // posts what=1; the label is updated by uiHandler on the main thread.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                remainingMillis = remainingMillis - 1000;
                Message message = Message.obtain();
                message.what = 1;
                uiHandler.sendMessage(message);
            }
        };
        // Ticks every 1,000 ms after an initial 1,000 ms. Nothing pauses it when the screen leaves
        // the foreground; only cancellation in the timeout branch or onDestroy stops it.
        timer.schedule(task, 1000, 1000);
    }

    //根据选择的序号，显示当前的题目
    private void showQuestion(int currItemIndex) {
        // Callers have already moved currentIndex. Without the mute, clearCheck would write the
        // old radio digit into the new question's slot, and unchecking boxes would set that slot
        // to null.
        suppressListener = true;
        rgOption.clearCheck();
        cbox1.setChecked(false);
        cbox2.setChecked(false);
        cbox3.setChecked(false);
        cbox4.setChecked(false);
        cbox5.setChecked(false);
        suppressListener = false;
        selectedAnswer="";
        multiAnswerBuilder = new StringBuilder();
        // currItemIndex is one-based, so question 1 reads element 0.
        TestInfo quest = questions.get(currItemIndex - 1);
        tvTg.setText(quest.getId()+"、"+quest.getTime()+" （"+quest.getQuesType()+")");
        List<OptionInfo>  options = quest.getQuestions();
        questionTypeName = quest.getQuesType();
        // The type text picks the widget set: "多选题" uses check boxes, "判断题" uses the first two
        // radio buttons, and any other text is handled as single choice.
        if ("多选题".equalsIgnoreCase(questionTypeName)) {// 多选
            questionTypeLabel = "多选题";
            rgOption.setVisibility(View.GONE);
            llOptionMutu.setVisibility(View.VISIBLE);
            // Boxes 1 and 2 are left visible; only boxes 3–5 depend on the option count, so four
            // options show boxes 1–4.
            cbox3.setVisibility(options.size() > 2 ? View.VISIBLE : View.GONE);
            cbox4.setVisibility(options.size() > 3 ? View.VISIBLE : View.GONE);
            cbox5.setVisibility(options.size() > 4 ? View.VISIBLE : View.GONE);
            // Only the first five options have widgets; any option beyond the fifth is not
            // displayed.
            for(int j=0;j<options.size();j++){
                if (j+1 == 1) cbox1.setText(options.get(0).getOption());
                if (j+1 == 2) cbox2.setText(options.get(1).getOption());
                if (j+1 == 3) cbox3.setText(options.get(2).getOption());
                if (j+1 == 4) cbox4.setText(options.get(3).getOption());
                if (j+1 == 5) cbox5.setText(options.get(4).getOption());
            }

        } else if ("判断题".equalsIgnoreCase(questionTypeName)) {// 判断
            questionTypeLabel = "判断题";
            llOptionMutu.setVisibility(View.GONE);
            rgOption.setVisibility(View.VISIBLE);
            ans1.setVisibility(View.VISIBLE);
            ans2.setVisibility(View.VISIBLE);
            ans3.setVisibility(View.GONE);
            ans4.setVisibility(View.GONE);
            ans5.setVisibility(View.GONE);
            for(int j=0;j<options.size();j++){
                if (j+1 == 1) ans1.setText(options.get(0).getOption());
                if (j+1 == 2) ans2.setText(options.get(1).getOption());

            }
        } else {// 单选题
            questionTypeLabel = "单选题";
            llOptionMutu.setVisibility(View.GONE);
            rgOption.setVisibility(View.VISIBLE);
            // Same rule for radio buttons 3–5; e.g. three options show ans1–ans3 and hide ans4 and
            // ans5.
            if (options.size() > 2) {
                ans3.setVisibility(View.VISIBLE);
            } else {
                ans3.setVisibility(View.GONE);
            }
            if (options.size() > 4) {
                ans5.setVisibility(View.VISIBLE);
            } else {
                ans5.setVisibility(View.GONE);
            }
            if (options.size() > 3) {
                ans4.setVisibility(View.VISIBLE);
            } else {
                ans4.setVisibility(View.GONE);
            }
            for(int j=0;j<options.size();j++){
                if (j+1 == 1) ans1.setText(options.get(0).getOption());
                if (j+1 == 2) ans2.setText(options.get(1).getOption());
                if (j+1 == 3) ans3.setText(options.get(2).getOption());
                if (j+1 == 4) ans4.setText(options.get(3).getOption());
                if (j+1 == 5) ans5.setText(options.get(4).getOption());
            }
        }
        // Restoring runs after the mute is lifted. Checking the saved radio button fires the group
        // listener, which writes the same digit back and recounts.
        String answer = answers[currItemIndex - 1];//当前选中的答案
        if (answer != null && answer.length() == 1) {
            RadioButton radioButton = findOptionRadio(Integer.parseInt(answer));
            radioButton.setChecked(true);
        }
        // Each saved digit checks its box, and each check fires CheckedChangeListener, which
        // rebuilds from the boxes checked so far. Saved "134" stores "1", then "13", then "134",
        // ending at the original value.
        if(questionTypeName.equals("多选题")){
            if(answer != null && answer.length() >= 1){
                for(int i=0;i<answer.length();i++){
                    if(answer.contains("1")){
                        cbox1.setChecked(true);
                    }
                    if(answer.contains("2")){
                        cbox2.setChecked(true);
                    }
                    if(answer.contains("3")){
                        cbox3.setChecked(true);
                    }
                    if(answer.contains("4")){
                        cbox4.setChecked(true);
                    }
                    if(answer.contains("5")){
                        cbox5.setChecked(true);
                    }
                }
            }

        }
    }

    /**
     * Maps a digit 1–5 to ans1–ans5; any other number returns null.
     */
    private RadioButton findOptionRadio(int optionNum) {
        RadioButton radio = null;
        switch (optionNum) {
            case 1:
                radio = (RadioButton) findViewById(R.id.ans1);
                break;
            case 2:
                radio = (RadioButton) findViewById(R.id.ans2);
                break;
            case 3:
                radio = (RadioButton) findViewById(R.id.ans3);
                break;
            case 4:
                radio = (RadioButton) findViewById(R.id.ans4);
                break;
            case 5:
                radio = (RadioButton) findViewById(R.id.ans5);
                break;
        }
        return radio;
    }

    /**
     * 显示答题卡
     */
    private void showAnswerSheet(View parent, List<CardInfo> list) {
        // Switches the sheet icon while the dialog is open; the original icon is set back only by
        // the cancel listener below, which runs on back or an outside touch, not on dismiss().
        ivDtk.setImageResource(R.mipmap.dtxq_xsjt);
        View view = LayoutInflater.from(this).inflate(R.layout.answer_sheet, null);
        answerSheetDialog = new AlertDialog.Builder(this).setView(view).create();
        GridView gridView = (GridView) view.findViewById(R.id.gridview);
        AnswerGridAdapter adapter = new AnswerGridAdapter(this, list);
        gridView.setAdapter(adapter);
        // Grid positions are zero-based, so tapping the fifth cell (position 4) shows question 5.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                answerSheetDialog.dismiss();
                currentIndex = position + 1;
                showQuestion(currentIndex);
            }
        });
        answerSheetDialog.show();
        // Window attributes are changed after show(): the dialog is pinned to the top, offset 250
        // px down, full width and as tall as its content.
        WindowManager.LayoutParams ps = answerSheetDialog.getWindow().getAttributes();
        answerSheetDialog.getWindow().setGravity(Gravity.TOP);
        ps.y = 250;
        ps.width = WindowManager.LayoutParams.MATCH_PARENT;
        ps.height = WindowManager.LayoutParams.WRAP_CONTENT;
        answerSheetDialog.getWindow().setAttributes(ps);
        answerSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ivDtk.setImageResource(R.mipmap.mnks_xxsj);
            }
        });
    }


    /**
     * One instance per check box. Each change rebuilds the whole answer from all five boxes rather
     * than from the box that was toggled.
     */
    class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            answerChanged = false;
            // 获取当前的控件是否处于选中状态
            if (!suppressListener) {
                String text = buttonView.getText().toString();
                System.out.println("text=" + text + ",isChecked=" + isChecked);
                System.out.println("当前控件处于选中状态");
                if (buttonView == cbox1) {

                    answerChanged = true;
                    multiAnswerBuilder.append("1");

                }
                if (buttonView == cbox2) {

                    answerChanged = true;
                    multiAnswerBuilder.append("2");

                }

                if (buttonView == cbox3) {

                    answerChanged = true;
                    multiAnswerBuilder.append("3");
                }
                if (buttonView == cbox4) {

                    answerChanged = true;
                    multiAnswerBuilder.append("4");
                }
                if (buttonView == cbox5) {

                    answerChanged = true;
                    multiAnswerBuilder.append("5");
                }
                // The digits appended above are discarded. The builder is rebuilt in fixed box
                // order, so checking 3 and then 1 stores "13", and unchecking every box stores
                // null, marking the question unanswered again.
                multiAnswerBuilder = new StringBuilder();
                if (cbox1.isChecked()) multiAnswerBuilder.append("1");
                if (cbox2.isChecked()) multiAnswerBuilder.append("2");
                if (cbox3.isChecked()) multiAnswerBuilder.append("3");
                if (cbox4.isChecked()) multiAnswerBuilder.append("4");
                if (cbox5.isChecked()) multiAnswerBuilder.append("5");
                if (multiAnswerBuilder != null && !"".equalsIgnoreCase(multiAnswerBuilder.toString())) {
                    answers[currentIndex-1] = multiAnswerBuilder.toString();
                } else {
                    answers[currentIndex-1] = null;
                }
            }
            //重置统计结果
            answeredCount = 0;
            // Recounts all slots even when the change was muted; the count goes out as what=2 so
            // the label is updated through uiHandler.
            for (int i = 0; i < answers.length; i++) {
                if (answers[i] != null) {
                    answeredCount++;
                }
            }
            Message message = Message.obtain();
            message.obj = answeredCount;
            message.what = 2;
            uiHandler.sendMessage(message);
        }

    }

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so
     * handleMessage runs on the main thread. what=1 is a countdown tick; what=2 is a new answered
     * count, read from the field rather than msg.obj.
     */
    Handler uiHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                //系统的定时器，每隔1000ms执行一次
                sysj.setText(formatDuration(remainingMillis));
                // At 0 and below formatDuration returns an empty string, so the label goes blank
                // before the timer is cancelled here, which stops further ticks from submitting
                // again.
                if (remainingMillis < 0) {
                    timer.cancel();
                    showShortToast("你的考试时间已经到了！");
                    //定时器停止，提交考卷
                    submitExam();
                }
            }
            if (msg.what == 2) {
                ywcnum.setText("" + answeredCount);
            }
        }
    };

    /**
     * 响应所有的控件点击事件
     *
     * @param view
     */
    @OnClick({R.id.back,R.id.right_button,R.id.finish_dtk,R.id.syt,R.id.xyt})
    public void OnClick(View view) {
        // The back arrow and the title-bar button labelled "交卷" both go through the confirmation
        // dialog.
        switch (view.getId()) {
            case R.id.back:
            case R.id.right_button:
                confirmSubmit();
                break;
            case R.id.finish_dtk:
                // One card per question in display order; answered slots get one colour and null
                // slots another, and the card text is the one-based number.
                List<CardInfo> answerInfo = new ArrayList<>();
                for (int i = 0; i < questionCount; i++) {
                    CardInfo cardInfo = null;
                    if (answers[i] != null) {
                        cardInfo = new CardInfo("" + (i + 1), R.color.color_31C2F8);
                    } else if (answers[i] == null) {
                        cardInfo = new CardInfo("" + (i + 1), R.color.color_ffd);
                    } else {
                        continue;
                    }
                    answerInfo.add(cardInfo);
                }
                showAnswerSheet(view, answerInfo);
                break;
            case R.id.syt://上移题目
                // Navigation stays within 1 and the total parsed from totalNum; e.g. at question 1
                // "previous" only shows a toast.
                if(currentIndex > 1){
                    currentIndex = currentIndex -1;
                    showQuestion(currentIndex);
                }else{
                    Toast.makeText(DeclareRoadBeingTestActivity.this, "已经是第一题了！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.xyt://下移题目
                if(currentIndex < Integer.parseInt(totalNum.getText().toString())){
                    currentIndex = currentIndex + 1;
                    showQuestion(currentIndex);
                }else{
                    Toast.makeText(DeclareRoadBeingTestActivity.this, "已经是最后一题了!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Nothing is shown on error, so a request that fails to build leaves the screen with no
     * questions.
     */
    @Override
    protected void onError2(String err) {
        // 请求异常后的UI操作
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {
    }

    /**
     * Results are dispatched by the last requestType, with the response converted to text before
     * parsing.
     */
    @Override
    protected void onResultReceived(Object result) {
        // 请求成功之后的UI操作
        if (requestType == 1) {
            parseExamResponse(result.toString());
        } else if (requestType == 2) {
            parseSubmitResponse(result.toString());
        }
    }

    /**
     * userInfo is set before loadExam reads its account. The countdown starts right away, before
     * any question has arrived.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_road_being_test);
        ButterKnife.bind(this);
        userInfo = SessionManager.getInstance().getUserInfo(this);
        context = this;
        loadExam();
        startTimer();
    }

    /**
     * Cancelling the timer stops ticks from posting to a destroyed screen, and a loading dialog
     * still showing is dismissed with it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 页面销毁后停止考试计时
        timer.cancel();
        // 判断：加载菊花是否在显示，如果在显示将其关闭
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 按下返回键时提示交卷
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, so the screen closes only after confirmation and a successful
        // submission.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            confirmSubmit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Both listeners index answers with currentIndex, so they depend on the question list having
     * loaded.
     */
    @Override
    public void onInitData() {
        super.onInitData();
        cbox1.setOnCheckedChangeListener(new CheckedChangeListener());
        cbox2.setOnCheckedChangeListener(new CheckedChangeListener());
        cbox3.setOnCheckedChangeListener(new CheckedChangeListener());
        cbox4.setOnCheckedChangeListener(new CheckedChangeListener());
        cbox5.setOnCheckedChangeListener(new CheckedChangeListener());

        rgOption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioButtonid) {
                // A selected button stores its digit for the current question. clearCheck reports
                // -1, which matches no button, and this listener never resets a slot to null.
                answerChanged = false;
                if (!suppressListener) {
                    if (radioButtonid == ans1.getId()) {
                        answerChanged = true;
                        selectedAnswer = "1";
                    }
                    if (radioButtonid == ans2.getId()) {
                        answerChanged = true;
                        selectedAnswer = "2";
                    }
                    if (radioButtonid == ans3.getId()) {
                        answerChanged = true;
                        selectedAnswer = "3";
                    }
                    if (radioButtonid == ans4.getId()) {
                        answerChanged = true;
                        selectedAnswer = "4";
                    }
                    if (radioButtonid == ans5.getId()) {
                        answerChanged = true;
                        selectedAnswer = "5";
                    }
                    if (selectedAnswer != null && !"".equalsIgnoreCase(selectedAnswer)) {
                        answers[currentIndex - 1] = selectedAnswer;
                    }
                }
                //重置统计结果
                answeredCount = 0;
                for (int i = 0; i < answers.length; i++) {
                    if (answers[i] != null) {
                        answeredCount++;
                    }
                }
                Message message = Message.obtain();
                message.obj = answeredCount;
                message.what = 2;
                uiHandler.sendMessage(message);
            }
        });
    }

    /**
     * Sets the screen title to "模拟考试" and labels the title-bar button "交卷".
     */
    @Override
    public void onInitViews() {
        titleName.setText("模拟考试");
        button.setText("交卷");
    }

}
