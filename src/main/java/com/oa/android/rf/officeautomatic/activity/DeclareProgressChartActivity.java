/*
 * Shows an applicant's progress through a qualification application. On create, the "type" extra
 * picks one of two request chains. Each chain first loads the applicant's basic details into the
 * header views, then loads the step history into the list. The searchType field is the shared
 * state that routes every response: each init method sets it before sending, and onResultReceived
 * dispatches on it. Each second request is sent from inside the first response's handler, so the
 * steps run strictly as 1 then 2 for type "1", and 3 then 4 for the other two types.
 */
package com.oa.android.rf.officeautomatic.activity;

import com.oa.android.rf.officeautomatic.R;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.adapter.ProgressAdapter;
import com.oa.android.rf.officeautomatic.adapter.ProgressCheckAdapter;
import app.ui.base.BaseActivity;
import app.bean.ItemInfo;
import app.office.SessionManager;
import app.office.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进度查看
 */
public class DeclareProgressChartActivity extends BaseActivity {


	@BindView(R.id.tv_title)
	TextView titleName;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_idcard)
	TextView tvIdCard;
	@BindView(R.id.tvname)
	TextView tvname;
	@BindView(R.id.tv_cylb)
	TextView tvCylb;
	@BindView(R.id.tv_pxzh)
	TextView tvPxzh;
	@BindView(R.id.traceRv)
	ListView traceRv;

	/**
	 * Selects the handler for the next response; while it is still -1 no branch in
	 * onResultReceived matches, so a response is dropped.
	 */
	private int searchType = -1;
	/**
	 * Holds the "type" intent extra ("1", "危运" or "客货运"); it is read again in initKhwData and
	 * getKhwProgress to choose the filter and the step list.
	 */
	private String pxlb;
	private ProgressCheckAdapter taxiAdapter;
	private List<ItemInfo> taxiList;
	private ProgressAdapter khwAdapter;
	/**
	 * step1 (9 steps) pads the unreached steps for every type except "危运", which uses the 8-step
	 * step2.
	 */
	private String[] step1 = {"用户注册", "从业资格申请", "材料预审", "资格初审", "考试费交纳", "预约考试", "考试合格", "行政许可审批", "许可发证"};
	private String[] step2 = {"用户注册", "从业资格申请", "材料预审", "资格初审", "培训学习", "考试合格", "行政许可审批", "许可发证"};
	private List<ItemInfo> khwList;
	/**
	 * Rebuilt as a new ItemInfo on each loop pass in getKhwProgress, so no two list rows share an
	 * object.
	 */
	private ItemInfo appointmentBean;

	/**
	 * The response text is always passed on as a string; which parser runs depends only on the
	 * searchType value set by the init method that sent the request.
	 */
	@Override
	protected void onResultReceived(Object msg) {
		if (searchType == 1) {
			getTaxiData(msg.toString());
		} else if (searchType == 2) {
			getTaxiProgress(msg.toString());
		} else if (searchType == 3) {
			getKhwData(msg.toString());
		} else if (searchType == 4) {
			getKhwProgress(msg.toString());
		}

	}

	// 包车基本信息
	private void getTaxiData(String result) {
		dismissLoadingDialog();
		try {
			JSONObject jsonObject = new JSONObject(result);
			if ("success".equalsIgnoreCase(jsonObject.optString("status"))) {
				JSONArray array = new JSONArray(jsonObject.optString("data"));
				// Only the first record is used; an empty array makes getJSONObject throw, the
				// catch swallows it, and the progress request is never sent.
				JSONObject object = array.getJSONObject(0);
				tvName.setText(object.optString("SJNAME"));
				tvIdCard.setText(object.optString("SFZH"));
				tvPxzh.setText(object.optString("JSZH"));
				tvCylb.setText(object.optString("PxLb"));
			}
			// Sent whatever the status is, as long as the response parsed as JSON.
			initTaxProgress();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	// 包车走过的流程
	private void getTaxiProgress(String result) {
		dismissLoadingDialog();
		try {
			JSONObject jsonObject = new JSONObject(result);
			Log.d("xys", jsonObject.toString());
			if ("success".equalsIgnoreCase(jsonObject.optString("status"))) {
				List<ItemInfo> sequenceBeans=new ArrayList<>();
				// Only the "sequence" array of the first result object is read.
				JSONArray array = new JSONArray(jsonObject.optString("result"));
				JSONObject object = array.getJSONObject(0);
				JSONArray sequence = new JSONArray(object.optString("sequence"));
				// Walks the sequence from last to first so the newest step heads the list. Each
				// number keeps its original position, zero-padded to two digits: index 0 gives
				// "01", index 8 gives "09", index 9 gives "10".
				for (int j = sequence.length() - 1; j >= 0; j--) {
					JSONObject msequence = sequence.getJSONObject(j);
					ItemInfo sequenceBean = new ItemInfo();
					if(j<9){
						sequenceBean.setNumber("0"+(j+1));
					}else{
						sequenceBean.setNumber((j+1)+"");
					}
					sequenceBean.setTime(msequence.optString("date"));
					sequenceBean.setState(msequence.optString("step"));
					sequenceBean.setResult(msequence.optString("state"));
					sequenceBean.setStatusColor(msequence.optString("icon"));
					sequenceBeans.add(sequenceBean);
				}
				taxiList=sequenceBeans;
				taxiAdapter=new ProgressCheckAdapter(DeclareProgressChartActivity.this, taxiList);
				traceRv.setAdapter(taxiAdapter);
			}else{
				// On failure the server's reason is shown and the list keeps its current adapter.
				showErrorToast(jsonObject.optString("reason"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	//危货/客货运基本信息
	private void getKhwData(String result) {
		dismissLoadingDialog();
		try {
			JSONObject jsonObject = new JSONObject(result);
			if ("success".equalsIgnoreCase(jsonObject.optString("status"))) {
				JSONArray array = new JSONArray(jsonObject.optString("data"));
				JSONObject object = array.getJSONObject(0);
				// For a category containing "人员", the caption is relabelled and LxDh is shown in
				// place of PxZh.
				if(object.optString("CyLb").contains("人员")){
					tvname.setText("联系电话：");
					tvPxzh.setText(object.optString("LxDh"));
				}else{
					tvPxzh.setText(object.optString("PxZh"));
				}
				tvName.setText(object.optString("SjName"));
				tvIdCard.setText(object.optString("SfZh"));
				tvCylb.setText(object.optString("CyLb"));
				// Unlike getTaxiData, the progress request is only sent after a successful status.
				initKhwProgress();
			}else{
				showErrorToast("未进行从业申请！");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	//危货/客货运走过的流程，未到达的步骤以灰色显示在前面
	private void getKhwProgress(String result) {
		dismissLoadingDialog();
		try {
			JSONObject jsonObject = new JSONObject(result);
			if ("success".equalsIgnoreCase(jsonObject.optString("status"))) {
				List<ItemInfo> sequenceBeans=new ArrayList<>();
				JSONArray array = new JSONArray(jsonObject.optString("result"));
				JSONObject object = array.getJSONObject(0);
				JSONArray sequence = new JSONArray(object.optString("sequence"));
				// Gray placeholder rows for unreached steps come first: the loop runs from the
				// last step down and stops at index sequence.length()-1. Example: step1 with 4
				// reached steps adds indices 8 to 4 as "09" to "05", breaks at 3, and the reached
				// steps then follow as "04" to "01". With an empty sequence the break never fires,
				// so every step is gray.
				if(!pxlb.equals("危运")){
					for (int j = step1.length-1; j >=0; j--) {
						appointmentBean = new ItemInfo();
						if(j==sequence.length()-1){
							break;
						}
						if(j<9){
							appointmentBean.setNumber("0"+(j+1));
						}else{
							appointmentBean.setNumber((j+1)+"");
						}
						appointmentBean.setTime("");
						appointmentBean.setResult("");
						appointmentBean.setState(step1[j]);
						appointmentBean.setStatusColor("gray");
						sequenceBeans.add(appointmentBean);
					}
				}else{
					// Same padding using step2 for "危运".
					for (int j = step2.length-1; j >=0; j--) {
						appointmentBean = new ItemInfo();
						if(j==sequence.length()-1){
							break;
						}
						if(j<9){
							appointmentBean.setNumber("0"+(j+1));
						}else{
							appointmentBean.setNumber((j+1)+"");
						}
						appointmentBean.setTime("");
						appointmentBean.setResult("");
						appointmentBean.setState(step2[j]);
						appointmentBean.setStatusColor("gray");
						sequenceBeans.add(appointmentBean);
					}
				}
				khwList=sequenceBeans;
				// Reached steps are appended after the placeholders, newest first, carrying the
				// server's date, step, state, icon colour and SpSm remark.
				for (int j = sequence.length() - 1; j >= 0; j--) {
					appointmentBean = new ItemInfo();
					JSONObject msequence = sequence.getJSONObject(j);
					if(j<9){
						appointmentBean.setNumber("0"+(j+1));
					}else{
						appointmentBean.setNumber((j+1)+"");
					}
					appointmentBean.setTime(msequence.optString("date"));
					appointmentBean.setState(msequence.optString("step"));
					appointmentBean.setResult(msequence.optString("state"));
					appointmentBean.setStatusColor(msequence.optString("icon"));
					appointmentBean.setRemark(msequence.optString("SpSm"));
					sequenceBeans.add(appointmentBean);
				}
				khwList=sequenceBeans;
				khwAdapter=new ProgressAdapter(DeclareProgressChartActivity.this, khwList);
				khwAdapter.notifyDataSetChanged();
				traceRv.setAdapter(khwAdapter);
			}else{
				showErrorToast(jsonObject.optString("reason"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onBundleReceived(Bundle msg) {

	}

	@Override
	protected void onError2(String error) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_progress_chart);
		ButterKnife.bind(this);
		userInfo = SessionManager.getInstance().getUserInfo(this);
		// Any other type leaves the title unchanged and sends no request.
		pxlb = getIntent().getStringExtra("type");
		if(pxlb.equals("1")){
			titleName.setText("进度查看");
			initTaxiData();
		}else if(pxlb.equals("危运")){
			titleName.setText("危险品进度查看");
			initKhwData();
		}else if(pxlb.equals("客货运")){
			titleName.setText("客货运进度查看");
			initKhwData();
		}
	}
	//包车基本信息
	private void initTaxiData() {
		// Set before sending so the response is routed to getTaxiData.
		searchType = 1;
		String url = ApiUrls.cpxQueryUrl(this);
		try {
			Map<String, String> params = new HashMap<>();
			JSONObject jsonObject = new JSONObject();
			JSONObject filter = new JSONObject();
			// The logged-in account serves both as the SfZh filter value and as the user
			// parameter.
			filter.put("SfZh",userInfo.getAccount());
			jsonObject.put("filter", filter.toString());
			jsonObject.put("fields","SJNAME,JSZH,SFZH,PxLb");
			jsonObject.put("view", "RFV_PXXY_Web_List");
			params.put("jo", jsonObject.toString());
			params.put("user", userInfo.getAccount());
			showLoadingDialog();
			getStringRequest(1, url, params);
		} catch (Exception e) {
			onError2("系统异常:" + e.getLocalizedMessage());
		}
	}
	//包车流程信息
	public void initTaxProgress(){
		// Called from getTaxiData after the loading dialog was dismissed, so no dialog is shown
		// for this request.
		searchType = 2;
		JSONObject params = new JSONObject();
		JSONObject top = new JSONObject();
		try {
			params.put("card_id", userInfo.getAccount());
			top.put("name", "up_ShowProgress_App"); // 服务名
			top.put("params", params); // 服务参数

			String url = ApiUrls.submitUrl(this); // 获取URL
			Map<String, String> params1 = new HashMap<>(); // URL请求参数

			params1.put("jo", top.toString()); // 提交的参数
			params1.put("user",userInfo.getAccount());
			getStringRequest(1, url, params1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//危货/客货运基本信息
	private void initKhwData() {
		searchType = 3;
		String url = ApiUrls.cpxQueryUrl(this);
		try {
			Map<String, String> params = new HashMap<>();
			JSONObject jsonObject = new JSONObject();
			JSONObject filter = new JSONObject();
			// Both types filter on the value "危运": "危运" puts it under the key "PxLb", and the
			// other type puts it under "PxLb !".
			if(pxlb.equals("危运")){
				filter.put("PxLb", "危运");
			}else{
				filter.put("PxLb !", "危运");
			}
			filter.put("SfZh", userInfo.getAccount());
			filter.put("Lrr", userInfo.getAccount());
			jsonObject.put("filter", filter.toString());
			jsonObject.put("fields","SjName,JsZh,SfZh,LxDh,CyLb,PxZh,ZtIdx");
			jsonObject.put("view","RFPxXy_Yz");
			// Newest record first; getKhwData reads only element 0, so that is the record
			// displayed.
			jsonObject.put("order","Lsh desc");
			params.put("jo", jsonObject.toString());
			showLoadingDialog();
			getStringRequest(1, url, params);
		} catch (Exception e) {
			onError2("系统异常:" + e.getLocalizedMessage());
		}
	}
	//危货/客货运流程信息
	public void initKhwProgress(){
		// Routes the response to getKhwProgress, which still relies on pxlb as set in onCreate.
		searchType = 4;
		JSONObject params = new JSONObject();
		JSONObject top = new JSONObject();
		try {
			params.put("card_id", userInfo.getAccount());
			top.put("name", "up_ShowProgress_YzDrv"); // 服务名
			top.put("params", params); // 服务参数

			String url = ApiUrls.submitUrl(this); // 获取URL
			Map<String, String> params1 = new HashMap<>(); // URL请求参数

			params1.put("jo", top.toString()); // 提交的参数
			params1.put("user",userInfo.getAccount());
			getStringRequest(1, url, params1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Bound only to the back view; a click closes the screen.
	 */
	@OnClick(R.id.back)
	public void OnClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			default:
				break;
		}
	}
}
