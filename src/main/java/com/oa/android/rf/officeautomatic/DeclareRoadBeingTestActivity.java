/*
 * Runs a timed mock exam: it fetches the current user's questions, shows them one at a time,
 * records each answer, and posts all answers back for scoring. Each question appears with radio
 * buttons or checkboxes, depending on its type, and each answer is stored as a digit string in a
 * per-question array. Both requests arrive at the same response callback, and searchType tells it
 * whether a question list or a score came back. A one-second timer counts down through a Handler
 * on the UI thread and submits automatically when time runs out. The back key, the back view and
 * the title button all ask for confirmation before submitting, and a successful submission opens
 * the result screen and closes this one.
 */
package com.oa.android.rf.officeautomatic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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

import com.oa.android.rf.adapter.TestAdapter;
import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.CardInfo;
import com.oa.android.rf.bean.OptionInfo;
import com.oa.android.rf.bean.TestInfo;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;
import com.oa.android.rf.view.TipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeclareRoadBeingTestActivity extends BaseActivity {
	
	
	@BindView(R.id.sysj)
	TextView sysj;
	/**
	 * Runs its tasks on a background thread; it is cancelled when time runs out and again in
	 * onDestroy.
	 */
	Timer timer = new Timer();
	@BindView(R.id.tv_tg)
	TextView tvTg;
	@BindView(R.id.cbox1)
    CheckBox cbox1 ;
    @BindView(R.id.cbox2)
     CheckBox cbox2 ;
    @BindView(R.id.cbox3)
	 CheckBox cbox3 ;
    @BindView(R.id.cbox4)
	 CheckBox cbox4 ;
    @BindView(R.id.cbox5)
	 CheckBox cbox5 ;
	@BindView(R.id.option_mutu)
	LinearLayout llOptionMutu;
	@BindView(R.id.ans1)
	RadioButton ans1;
	@BindView(R.id.option_single)
	RadioGroup rgOption;
	/*
	 * 请求类型：1 查询试题，2 提交答卷
	 * */
	private int searchType = -1;
	/**
	 * 试题的问题id
	 */
	private int questId;
	/**
	 * 所选答案
	 */
	String answerUser = "";
	/**
	 * True only while setTm clears the controls, so the listeners fired by that clearing leave the
	 * stored answers alone.
	 */
	private Boolean flag = false;
	/**
	 * Question count, set once the list is parsed; it sizes result and bounds the loops in
	 * getScore and the answer card.
	 */
	private int number;
	private  String answer;
	@BindView(R.id.ans2)
	RadioButton ans2;
	@BindView(R.id.ans3)
	RadioButton ans3;
	@BindView(R.id.ans4)
	RadioButton ans4;
	@BindView(R.id.ans5)
	RadioButton ans5;
	/**
	 * Remaining time in milliseconds, starting at one hour and lowered by 1000 on every timer
	 * tick.
	 */
	private long time = 3600000;//考试时间
	@BindView(R.id.syt)
	TextView syt;
	@BindView(R.id.xyt)
	TextView xyt;
	@BindView(R.id.back)
	LinearLayout back;
	@BindView(R.id.finish_dtk)
	LinearLayout finish;
	@BindView(R.id.tv_title)
	TextView titleName;
	@BindView(R.id.right_button)
	TextView button;
	@BindView(R.id.totalnum)
	TextView totalNum;
	@BindView(R.id.ywcnum)
	TextView ywcnum;
	@BindView(R.id.iv_dtk)
	ImageView ivDtk;
	/**
	 * Digits of the boxes checked on the current multiple-choice question; setTm replaces it with
	 * an empty builder on every question change.
	 */
	StringBuilder mutuAnswer;
	private boolean mIsCheck = false;
	public static final int TIME_ONE = 1;
	private AlertDialog dialog;
	private String questType;
	/**
	 * One-based index of the question on screen; it stays -1 until the question list has been
	 * parsed.
	 */
	private int level=-1;
	/**
	 * One entry per question: "1" to "5" for a single choice, or a digit string such as "13" for
	 * several boxes. Null means unanswered, which is what the count and the answer card test.
	 */
	private  String[] result;
	private int finishNum=-1;
	private static final int FINISH=2;
	/**
	 * Created while the activity is built on the main thread, so handleMessage runs there and may
	 * touch views; TIME_ONE refreshes the countdown and FINISH refreshes the answered count.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == TIME_ONE) {
				sysj.setText(formatTime((long) time));
				// The time first drops below zero on the 3601st tick (3600000 − 3601×1000 =
				// −1000), one second after the display reaches zero; cancelling first stops
				// further ticks, so this branch submits only once.
				if (time < 0) {
					timer.cancel();
					showShortToast("你的考试时间已经到了！");
					getScore();
				}
			}
			if (msg.what==FINISH){
				ywcnum.setText(finishNum+"");
			}
		};
	};
	@Override
	protected void _onResponse(Object result) {
		if(searchType==1){
			parseJsonData(result.toString());
		}else if(searchType==2){
			parseSumit(result.toString());
		}
    }
    private  List<TestInfo> mTestList = new ArrayList<TestInfo>();
	/**
	 * Expects a "status" field; on success "data" holds a JSON array in text form, with one object
	 * per question.
	 */
	private void parseJsonData(String result) {
		closeLodingDialog();
		try {
			JSONObject jsonObject = new JSONObject(result);
			String status = jsonObject.getString("status");
			if ("success".equalsIgnoreCase(status)) {
				List<TestInfo> testList = new ArrayList<TestInfo>();
				JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
				for(int i = 0;i<jsonArray.length();i++){
					JSONObject object = jsonArray.getJSONObject(i);
					TestInfo testInfo = new TestInfo();
					testInfo.setQuesId(object.optInt("Id"));
					testInfo.setTm(object.optString("Tm"));
					testInfo.setQuesType(object.optString("Tmlx"));
					int dasl=object.optInt("DaSl");
					testInfo.setDasl(dasl);
					List<OptionInfo> daList= new ArrayList<OptionInfo>();
					// Each option gets a letter prefix from its index: j=0 gives code 65, so "A、"
					// plus field Da1; DaSl of 4 yields A through D.
					for(int j=0;j<dasl;j++){
						daList.add(new OptionInfo("",(char)(65+j)+"、"+object.optString("Da"+(j+1))));
					}
					testInfo.setDaList(daList);
					testInfo.setAnswer(object.optString("TmDa"));
					testInfo.setImageView(object.optString("Pic"));
					// The one-based display number shown in the title, kept apart from the server
					// id stored by setQuesId.
					testInfo.setId(i+1);
					testList.add(testInfo);
				}
				mTestList = testList;
				number = mTestList.size();
				// A fresh array starts full of nulls, so every question begins unanswered; level
				// and finishNum are reset and question 1 is shown.
				this.result = new String[number];
				level=1;
				finishNum=0;
				setTm(level);
				totalNum.setText(testList.size()+"");
			} else {
				showCustomToast(jsonObject.getString("reason"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

    /**
     * On success, "result" is read as an array whose first object carries the score KsCj and whose
     * second carries sBackValue. Both values are forwarded to the result screen, and finish()
     * removes the exam from the back stack.
     */
    private void parseSumit(String result) {
    	closeLodingDialog();
		try {
			JSONObject jsonObject = new JSONObject(result);
			String status = jsonObject.getString("status");
			if ("success".equalsIgnoreCase(status)) {
				JSONArray array=new JSONArray(jsonObject.getString("result"));
				int score=array.getJSONObject(0).getInt("KsCj");
				String isPass=array.getJSONObject(1).getString("sBackValue");
				Intent intent = new Intent(DeclareRoadBeingTestActivity.this,DeclareRoadTestResultActivity.class);
				intent.putExtra("KsCj", score);
				intent.putExtra("isPass", isPass);
				startActivity(intent);
				finish();
				

			} else {
				showCustomToast(jsonObject.optString("reason"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
	}

	/**
	 * tm is one-based and must lie between 1 and the question count, since it indexes both
	 * mTestList and result.
	 */
	private void setTm(int tm) {
		// Clearing the checks fires the listeners; raising flag stops them from writing empty
		// answers over the stored result.
		flag = true;
		rgOption.clearCheck();
		cbox1.setChecked(false);
		cbox2.setChecked(false);
		cbox3.setChecked(false);
		cbox4.setChecked(false);
		cbox5.setChecked(false);
		flag = false;
		answerUser="";
		mutuAnswer = new StringBuilder();
		TestInfo testInfo = mTestList.get(tm-1);
		tvTg.setText(testInfo.getId() + "、" + testInfo.getTm() + " （" + testInfo.getQuesType() +")");
		List<OptionInfo> optionList = testInfo.getDaList();
		questType=testInfo.getQuesType();
		// "多选题" shows the checkbox panel, "判断题" shows two radio buttons, and any other type falls
		// through to single choice with up to five radio buttons.
		if("多选题".equalsIgnoreCase(questType)){
			type="多选题";
			rgOption.setVisibility(View.GONE);
			llOptionMutu.setVisibility(View.VISIBLE);
			// Boxes 1 and 2 always stay visible; boxes 3 to 5 appear only when there are that many
			// options, so a three-option question hides boxes 4 and 5.
			cbox3.setVisibility(optionList.size()>2 ? View.VISIBLE : View.GONE);
			cbox4.setVisibility(optionList.size()>3 ? View.VISIBLE : View.GONE);
			cbox5.setVisibility(optionList.size()>4 ? View.VISIBLE : View.GONE);
			for (int i = 0; i < optionList.size(); i++) {
				switch(i+1){
				case 1:
				cbox1.setText(optionList.get(0).getOption());
					break;
				case 2:
				cbox2.setText(optionList.get(1).getOption());
				break;
				case 3:
			cbox3.setText(optionList.get(2).getOption());
				break;
				case 4:
					cbox4.setText(optionList.get(3).getOption());
					break;
				case 5:
					cbox5.setText(optionList.get(4).getOption());
					break;
				default:
					break;
				}
				
		}
		}else if("判断题".equalsIgnoreCase(questType)){
			type="判断题";
			llOptionMutu.setVisibility(View.GONE);
			rgOption.setVisibility(View.VISIBLE);
			ans1.setVisibility(View.VISIBLE);
			ans2.setVisibility(View.VISIBLE);
			ans3.setVisibility(View.GONE);
			ans4.setVisibility(View.GONE);
			ans5.setVisibility(View.GONE);
			for (int i = 0; i < optionList.size(); i++) {
				switch(i+1){
				case 1:
				ans1.setText(optionList.get(0).getOption());
					break;
				case 2:
					ans2.setText(optionList.get(1).getOption());
					break;
				
				default:
					break;
				}
				
		}
		}else {
			type="单选题";
			llOptionMutu.setVisibility(View.GONE);
			rgOption.setVisibility(View.VISIBLE);
			ans3.setVisibility(optionList.size()>2 ? View.VISIBLE : View.GONE);
			ans5.setVisibility(optionList.size()>4 ? View.VISIBLE : View.GONE);
			if(optionList.size()>3){
				ans4.setVisibility(View.VISIBLE);
			}else{
				ans4.setVisibility(View.GONE);
			}
			for (int i = 0; i < optionList.size(); i++) {
				switch(i+1){
				case 1:
				ans1.setText(optionList.get(0).getOption());
					break;
				case 2:
				ans2.setText(optionList.get(1).getOption());
				break;
				case 3:
			ans3.setText(optionList.get(2).getOption());
			break;
				case 4:
				ans4.setText(optionList.get(3).getOption());
				break;
				case 5:
				ans5.setText(optionList.get(4).getOption());
				break;
				
				default:
					break;
				}
				
			}
			
		}
		// Restores the stored answer after flag has been lowered, so the listeners fire again and
		// write back the same value.
		String res = result[level-1];
		  if(res!=null&&res.length()==1){
			  getRadioButton(Integer.parseInt(result[level-1])).setChecked(true);  
		  }
		  if(questType.equals("多选题")){
			  if(res!=null&&res.length()>=1){
			  for(int i = 0;i<res.length();i++){
			  if(res.contains("1")){
				  cbox1.setChecked(true);
			  }
			  if(res.contains("2")){
				  cbox2.setChecked(true);
			  }
			  if(res.contains("3")){
				  cbox3.setChecked(true);
			  }
			  if(res.contains("4")){
				  cbox4.setChecked(true);
			  }
			  if(res.contains("5")){
				  cbox5.setChecked(true);
			  }
			  }
			  }
		  }
	}
	/**
	 * Maps an answer digit from 1 to 5 to its radio button and returns null for any other number.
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
		}
		return null;
	}
    /**
     * Maps a digit from 1 to 5 to its checkbox and returns null for any other number.
     */
    private CheckBox getCheckBox(int i) {
		switch (i) {
		case 1:
			return (CheckBox) findViewById(R.id.cbox1);
		case 2:
			return (CheckBox) findViewById(R.id.cbox2);
		case 3:
			return (CheckBox) findViewById(R.id.cbox3);
		case 4:
			return (CheckBox) findViewById(R.id.cbox4);
		case 5:
			return (CheckBox) findViewById(R.id.cbox5);
		}
		return null;
	}
	/**
	 * Keeps each digit at most once, in click order: checking 3 then 1 gives "31", and unchecking
	 * 3 then leaves "1".
	 */
	private void toggleMutuAnswer(String digit, boolean isChecked) {
		int index = mutuAnswer.indexOf(digit);
		if (isChecked && index < 0) {
			mutuAnswer.append(digit);
		} else if (!isChecked && index >= 0) {
			mutuAnswer.deleteCharAt(index);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_declare_road_being_test);
		ButterKnife.bind(this);
		// The member is loaded before getData, which reads its account for the query filter.
		user = StoreMember.getInstance().getMember(this);
		mContext = this;
		getData();
		setTimer();
	}

	@Override
	public void initView() {
		titleName.setText("模拟考试");
		button.setText("交卷");
	}

	/**
	 * Queries the view RFV_PxMnKs_Yz for all fields, filtered by the member's account sent as
	 * SfZh.
	 */
	private void getData() {
		searchType = 1;
		String baseUrl = UrlUtil.getQueryUrl(this);
		try {
			Map<String, String> requestParam = new HashMap<>();
			JSONObject juObj = new JSONObject();
			JSONObject filter = new JSONObject();
			filter.put("SfZh", user.getAccount());
			juObj.put("filter", filter.toString());
			juObj.put("fields", "*");
			juObj.put("view", "RFV_PxMnKs_Yz");
			requestParam.put("jo", juObj.toString());
			showLodingDialog();
			SendStringRequest(1, baseUrl, requestParam);
		} catch (Exception e) {
			_onError("系统异常:" + e.getLocalizedMessage());
		}
	}

	/**
	 * The task runs on the timer thread, so it only lowers time and posts a message; the first
	 * tick comes one second after scheduling.
	 */
	private void setTimer() {
		sysj.setText(formatTime((long) time));
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				time = time - 1000;
				Message msg = Message.obtain();
				msg.what = TIME_ONE;
				handler.sendMessage(msg);
			}
		};
		timer.schedule(task, 1000, 1000);
	}

	@Override
	public void initListener() {
		super.initListener();
		cbox1.setOnCheckedChangeListener(new CheckListener());
		cbox2.setOnCheckedChangeListener(new CheckListener());
		cbox3.setOnCheckedChangeListener(new CheckListener());
		cbox4.setOnCheckedChangeListener(new CheckListener());
		cbox5.setOnCheckedChangeListener(new CheckListener());
		// Only one answer digit is kept per single-choice question, and it is written into result
		// at the current level.
		rgOption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				mIsCheck=false;
				if(flag==false){
					if (checkedId == ans1.getId()) {
						mIsCheck=true;
						answerUser = "1";
					}
					if (checkedId == ans2.getId()) {
						mIsCheck=true;
						answerUser = "2";
					}
					if (checkedId == ans3.getId()) {
						mIsCheck=true;
						answerUser = "3";
					}
					if (checkedId == ans4.getId()) {
						mIsCheck=true;
						answerUser = "4";
					}
					if (checkedId == ans5.getId()) {
						mIsCheck=true;
						answerUser = "5";
					}
					if (answerUser!=null&&!"".equalsIgnoreCase(answerUser)) {
						result[level-1]=answerUser;
					}
				}
				// Counting every non-null entry again, instead of adding one, keeps the total
				// right when a question is re-answered.
				finishNum=0;
				for(int i=0;i<result.length;i++){
					if (result[i]!=null){
						finishNum++;
					}

				}
                Message msg=Message.obtain();
				msg.obj=finishNum;
				msg.what=FINISH;
				handler.sendMessage(msg);
			}
		});
		
	}
   

	@Override
	protected void onResume() {
		super.onResume();
	}
	String type="";

	@OnClick({R.id.xyt, R.id.syt, R.id.back, R.id.right_button,R.id.finish_dtk})
	public void OnClick(View v) {
		switch (v.getId()) {
		case R.id.xyt:
			// The upper bound is read back from the total shown on screen, which parseJsonData
			// filled with the question count.
			if (level < Integer.parseInt(totalNum.getText().toString())) {
					level++;
					setTm(level);
			} else {
				Toast.makeText(DeclareRoadBeingTestActivity.this, "已经是最后一题了!", Toast.LENGTH_SHORT).show();
			}
		
			break;
		
		case R.id.syt:
			if (level > 1) {
				
				level--;
				setTm(level);
			} else {
				Toast.makeText(DeclareRoadBeingTestActivity.this, "已经是第一题了！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.back:
			commitPaper();
			break;
		case R.id.right_button:
			commitPaper();
			break;
		case R.id.finish_dtk:
			// Answered questions get the blue colour and unanswered ones the other colour; each
			// card is labelled with its one-based number.
			List<CardInfo> cardInfos = new ArrayList<>();
			for (int j = 0; j < number; j++) {
				if (result[j]!=null) {
					cardInfos.add(new CardInfo(j + 1 + "", R.color.color_31C2F8));
				} else if(result[j]==null){
					cardInfos.add(new CardInfo(j + 1 + "", R.color.color_ffd));
				}
			}
			showTestCardDialog(v,cardInfos);
			break;

		default:
			break;
		}
	}
	/**
	 * Unanswered count is the total minus finishNum, so with 50 questions and 47 answered the
	 * prompt mentions 3; either prompt submits only when the user confirms.
	 */
	private  void commitPaper(){
		final int num=Integer.parseInt(totalNum.getText().toString())-finishNum;
		if (num>0){
			final TipsDialog tipsDialog = new TipsDialog(DeclareRoadBeingTestActivity.this);
			tipsDialog.showCallBack("提示", "您还有"+num+"道题没有做，确认要交卷吗？", new TipsDialog.OnConfirmListner() {
				@Override
				public void onConfirm(boolean isConfirm) {
					if(isConfirm){
						getScore();
					}
				}
			});
		}else{
			final TipsDialog tipsDialog = new TipsDialog(DeclareRoadBeingTestActivity.this);
			tipsDialog.showCallBack("提示", "您确定要交卷吗？", new TipsDialog.OnConfirmListner() {
				@Override
				public void onConfirm(boolean isConfirm) {
					if(isConfirm){
						getScore();
					}
				}
			});
		}
	}
	/**
	 * Every question is sent as an object {m: question id, n: answer}, and an unanswered question
	 * sends an empty string.
	 */
	private void getScore() {
		searchType = 2;
		JSONArray jsonArray = new JSONArray();
		for (int i = 0; i <number; i++) {
			try {
				JSONObject subObj = new JSONObject();
				questId = mTestList.get(i).getQuesId();
				answer = result[i];
				if (answer!=null&&!"".equalsIgnoreCase(answer)) {
					subObj.put("m", questId);
					subObj.put("n", answer);
				} else {
					subObj.put("m", questId);
					subObj.put("n", "");
				}
				jsonArray.put(subObj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		JSONObject params = new JSONObject();
		try {
			params.put("SjBh", user.getAccount());
			// The answer array is put in as JSON text, not as a nested array, under the procedure
			// up_FinExam_Yz.
			params.put("KsQk", jsonArray.toString());
			JSONObject juObj = new JSONObject();
			juObj.put("name", "up_FinExam_Yz");
			juObj.put("params", params);
			String baseUrl = UrlUtil.getCommitUrl(this);
			Map<String, String> requestParam = new HashMap<>();
			requestParam.put("jo", juObj.toString());
			Log.d("xys123",requestParam.toString());
			showLodingDialog();
			SendStringRequest(1, baseUrl, requestParam);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void _onError(String result) {
	}

	@Override
	protected void _onMessage(Bundle jo) {

	}

	/**
	 * Shared by all five checkboxes; it tells them apart by identity and maps each one to its
	 * digit.
	 */
	class CheckListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			mIsCheck=false;
			if (flag==false) {
				String text = buttonView.getText().toString();
				
				System.out.println("text=" + text + ",isChecked=" + isChecked);
				System.out.println("当前控件处于选中状态");
				if (buttonView == cbox1) {
					mIsCheck=isChecked;
					toggleMutuAnswer("1", isChecked);
				}
				if (buttonView == cbox2) {
					mIsCheck=isChecked;
					toggleMutuAnswer("2", isChecked);
				}
				if (buttonView == cbox3) {
					mIsCheck=isChecked;
					toggleMutuAnswer("3", isChecked);
				}
				if (buttonView == cbox4) {
					mIsCheck=isChecked;
					toggleMutuAnswer("4", isChecked);
				}
				if (buttonView == cbox5) {
					mIsCheck=isChecked;
					toggleMutuAnswer("5", isChecked);
				}
				// An empty builder stores null, so unchecking the last box makes the question
				// count as unanswered again.
				if (mutuAnswer!=null&&!"".equalsIgnoreCase(mutuAnswer.toString())) {
					result[level-1]=mutuAnswer.toString();
				} else {
					result[level-1]=null;
				}
			} 
			finishNum=0;
			for(int i=0;i<result.length;i++){
				if (result[i]!=null){
					finishNum++;
				}

			}
			Message msg=Message.obtain();
			msg.obj=finishNum;
			msg.what=FINISH;
			handler.sendMessage(msg);
			}

	}

	/**
	 * Splits milliseconds into units and skips every zero unit: 3599000 gives "59分59秒", 3600000
	 * gives "1小时", and 0 gives an empty string.
	 */
	public static String formatTime(Long ms) {
		Integer s = 1000;
		Integer i = s * 60;
		Integer ih = i * 60;
		Integer id = ih * 24;

		Long day = ms / id;
		Long hour = (ms - day * id) / ih;
		Long minute = (ms - day * id - hour * ih) / i;
		Long second = (ms - day * id - hour * ih - minute * i) / s;
		Long milliSecond = ms - day * id - hour * ih - minute * i - second * s;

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
	/**
	 * 显示我的答题卡
	 * @param v
	 */
	private void showTestCardDialog(View v ,List<CardInfo> list) {
		// The arrow icon is swapped while the answer card is open, and the cancel listener below
		// swaps it back.
		ivDtk.setImageResource(R.mipmap.dtxq_xsjt);
		View view = LayoutInflater.from(this).inflate(R.layout.answer_sheet,null);
		dialog = new AlertDialog.Builder(this).setView(view).create();
		GridView gridView = (GridView) view.findViewById(R.id.gridview);
		gridView.setAdapter(new TestAdapter(this, list));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.dismiss();
				// Grid positions are zero-based, so tapping the first card opens question 1.
				level= position+1;
				setTm(level);
			}
		});
		dialog.show();
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		dialog.getWindow().setGravity(Gravity.TOP);
		// With the gravity set to TOP, y is an offset of 250 pixels down from the top of the
		// window.
		layoutParams.y = 250;
		layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;//设置宽度
		layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;//设置高度
		dialog.getWindow().setAttributes(layoutParams);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				ivDtk.setImageResource(R.mipmap.mnks_xxsj);
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and routed to the submission prompt, so the exam cannot be left
		// without that confirmation.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
			commitPaper();
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 停止计时，避免页面关闭后超时再次交卷
		timer.cancel();
		// A dialog still on screen when the activity goes away would leak its window, so it is
		// dismissed here.
		if (lodingDialog!=null &&lodingDialog.isShowing()){
			lodingDialog.dismiss();
		}
	}
}
