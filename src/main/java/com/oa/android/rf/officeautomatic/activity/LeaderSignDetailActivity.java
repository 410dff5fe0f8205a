/*
 * Shows one incoming document's leader sign-off screen and posts the leader's opinion. Three
 * queries go out through getStringRequest: the document row filtered by its number, its
 * attachments, and the leader contact list. Every reply comes back through onResultReceived.
 * There, a JSON array is sorted row by row in showSignDetail by the keys each row carries, and a
 * JSON object is read as a stored-procedure result in handleSubmitResult. Picking leaders in a
 * popup posts one procedure and keeps their names in selectedNames; the submit button posts
 * another with the opinion text and those names.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.AttachmentListAdapter;

import app.ui.base.BaseActivity;
import app.bean.DetailInfo;
import app.bean.FileInfo;
import app.bean.LeaderInfo;
import app.ui.styleable.init.AppInitializer;
import app.office.ApiUrls;
import app.office.BitmapUtil;
import app.office.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领导阅文详情
 */

public class LeaderSignDetailActivity extends BaseActivity{
	/**
	 * LeaderSignDetailActivity_ViewBinding fills the bound views below when ButterKnife.bind runs
	 * in onCreate. They are package-private so that class can assign them, and they are null until
	 * then.
	 */
	@BindView(R.id.iv_back)
	LinearLayout back;
	private String docFileNo;
	@BindView(R.id.wjbt)
    TextView wjbt;//文件标题
	@BindView(R.id.swbh)
	TextView swbh;//文件编号 
	@BindView(R.id.jjcd)
	TextView jjcd; //紧急程度
	@BindView(R.id.mj)
	TextView mj; //密级
	@BindView(R.id.swsj)
	TextView swsj; //收文时间
	@BindView(R.id.jzsj)
	TextView jzsj; //截止时间
	@BindView(R.id.lwdw)
	TextView lwdw; //来文单位
	@BindView(R.id.lwzh)
	TextView lwzh; //来文字号
	@BindView(R.id.wjly)
	TextView wjly; //文件来源
	@BindView(R.id.lb)
	TextView lb; //类别
	@BindView(R.id.xzblfs)
	RadioGroup blfs; //办理方式
	@BindView(R.id.yy)
	RadioButton yy; //已阅
	@BindView(R.id.fgldbl)
	RadioButton fgldbl; //分管领导办理
	@BindView(R.id.ldyj_an)
	LinearLayout ldyjan; //批示领导按钮
	@BindView(R.id.lwjf_lv)
    ListView mListView;
	@BindView(R.id.txnbyj)
	TextView nbyj; //内部意见
	@BindView(R.id.txldyj)
    EditText qpldyj; //领导批示意见
	@BindView(R.id.submit)
	Button submit; //提交按钮
	@BindView(R.id.ldqmpic)
	ImageView ldqm; //领导签名
	
	private AttachmentListAdapter attachmentAdapter;
	private Context activityContext2;
	/**
	 * Attachment rows from the latest array that had any. showSignDetail replaces this only when a
	 * reply holds fileName rows, but it rebuilds the attachment list adapter from it after every
	 * array reply.
	 */
	private List<FileInfo> attachments = new ArrayList<>();
	/**
	 * Leader contacts for the popup, replaced only by a reply holding Xm rows.
	 */
	List<LeaderInfo> leaders = new ArrayList<>();
	/**
	 * Last sBackValue from a procedure reply; a value equal to fileNo, ignoring case, means the
	 * opinion was saved.
	 */
	private String resultValue;
	
	/**
	 * Document number read from the launching intent; the queries and both procedures key on it.
	 */
	private String fileNo;
	/**
	 * Rebuilt for each detail row in a reply.
	 */
	private DetailInfo leaderSignInfo;
	private FileInfo attachmentItem;
	
	/**
	 * Set by showLeaderPopup, so it is null until the leader button is first tapped.
	 */
	ListView leaderList;
	LeaderAdapter leaderAdapter;
	private AlertDialog dialog;
	private Button cancelButton;
	/**
	 * Holds the last sBackValue that was not the document number.
	 */
	private String savedValue;
	/**
	 * Chosen leader names joined with "|", e.g. "A|B". It stays null until a leader is tapped in
	 * the popup and is sent as sJsrAll on submit.
	 */
	String selectedNames;
	/**
	 * Signature from the last successful reply carrying Pic. It is kept across replies and shown
	 * once a submit succeeds.
	 */
	Bitmap signPic;

	@Override
	protected void onBundleReceived(Bundle bundle) {
		
	}

	/**
	 * Each String reply is tried both ways. A JSON array fills the screen in showSignDetail, then
	 * fails the JSONObject parse, which is caught here. An object fails the array parse inside
	 * showSignDetail, is caught there, and then reaches handleSubmitResult. A non-String reply
	 * skips the detail step and is parsed from its toString.
	 */
	@Override
	protected void onResultReceived(Object object) {
		
		if (object instanceof String) {
			showSignDetail(object);
		}
		try {
			JSONObject jsonObject = new JSONObject(object.toString());
			handleSubmitResult(object);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	protected void onError2(String message) {
		
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId());
		activityContext2 = LeaderSignDetailActivity.this;
		// Binding must come before the listener setup below, since the bound fields are null until
		// now. userInfo and fileNo set here are read by every query and procedure call, which need
		// them to filter on the real user and number.
		ButterKnife.bind(this);
        userInfo = SessionManager.getInstance().getUserInfo(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
			
			 // Without extras fileNo stays null, and the onPreInit filter would then compare WjBh
			 // with the text "null".
			 fileNo = documentNumber(bundle);
		}
        
        requestPictures();
        // One listener class serves every button and tells them apart by view identity.
        back.setOnClickListener(new ButtonClickListener());
        ldyjan.setOnClickListener(new ButtonClickListener());
        submit.setOnClickListener(new ButtonClickListener());
        if (blfs != null) {
        	blfs.setOnCheckedChangeListener(new BlfsCheckedListener());
        }
        
		AppInitializer.getInstance().init(getApplicationContext());
	
	}
	
	@Override
	public void onPreInit() {
		super.onPreInit();
		String viewName = "RFV_Sw_Dy";
		// Single quotes are doubled so the number is a valid SQL literal, e.g. O'1 becomes 'O''1'.
		// The reply array feeds the FgLdPyYj branch of showSignDetail.
		String filter = "WjBh" + " ='" + String.valueOf(fileNo).replace("'", "''") + "'";
		String url1 = ApiUrls.remoteDataUrl(this);
		try {
			Map<String, String> params1 = new HashMap<>();
			params1.put("view", viewName);
			params1.put("filter", filter);
			String user = userInfo.getAccount();
			params1.put("user", user);
			getStringRequest(1, url1, params1);
		} catch (Exception ex) {
			onError2("系统异常:" + ex.getLocalizedMessage());
		}
	}
	
	/**
	 * Asks the generic query endpoint for all fields of this document's attachment rows in table
	 * RFSwDj, newest number first; the reply rows carry fileName. The loading dialog opened here
	 * is closed by whichever reply handler runs next.
	 */
	@Override
	public void onInitListeners() {
		String url2 = ApiUrls.cpxQueryUrl(this);
		try {
			Map<String, String> params2 = new HashMap<>();
			JSONObject object2 = new JSONObject();
			JSONObject filterObject2 = new JSONObject();
			filterObject2.put("WjBh", fileNo);
			filterObject2.put("TblName", "RFSwDj");
			object2.put("filter", filterObject2.toString());
			object2.put("fields", "*");
			object2.put("sort", "WjBh DESC");
			object2.put("view", "RFGw_Fj");
			params2.put("jo", object2.toString());
			showLoadingDialog();
			getStringRequest(1, url2,params2);
		} catch (Exception ex) {
			onError2("系统异常:" + ex.getLocalizedMessage());
		}
		
	}

	@Override
	public void onInitViews() {
		
		loadContacts();
		
		
	}
	
	/**
	 * Fetches every row of the unit-leader contact view with no filter; rows with Xm fill the
	 * leader popup. If building the JSON fails, the error is only logged and no request is sent.
	 */
	private void loadContacts() {
		String url3 = ApiUrls.cpxQueryUrl(this);
		try {
			Map<String, String> params3 = new HashMap<>();
			JSONObject object3 = new JSONObject();
			object3.put("fields", "*");
			object3.put("view", "RFV_Txl_DwLd");
			params3.put("jo", object3.toString());
			getStringRequest(1, url3, params3);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Requires a handling option. "已阅" puts that word in the opinion box through
	 * BlfsCheckedListener; the other option clears the box for typing.
	 */
	protected void submitSignOpinion() {
			
			if(!yy.isChecked() && !fgldbl.isChecked()) {
				showErrorToast("请选择办理方式");
				return;
			}
			submitOpinion("up_OA_SwPy_Ld");
	}

	/** 提交意见 sPyNr 与所选人员 sJsrAll 的存储过程 */
	protected void submitOpinion(String procedure) {
				// Passes the document number, the opinion text, the selected names and the current
				// user. If building the JSON fails, whatever was built is still posted. The reply
				// is handled by handleSubmitResult.
				JSONObject jo = new JSONObject();
				try {
					JSONObject params = new JSONObject();
					params.put("sWjBh", fileNo);
					params.put("sPyNr", qpldyj.getText());
					params.put("sJsrAll", selectedNames);
					params.put("Lrr", userInfo.getUserName());
					jo.put("name", procedure);
					jo.put("params", params);
				} catch (JSONException e3) {
					e3.printStackTrace();
				}
				postRequest(jo);
        
	}
	
	/**
	 * Each element is classed by its keys, checked in this order: FgLdPyYj marks the document row,
	 * fileName an attachment, Xm a leader, and a row is used once. getString and getInt throw when
	 * a listed key is missing; the single catch then skips the rest of the array and the adapter
	 * setup below.
	 */
	private void showSignDetail(Object object) {
		dismissLoadingDialog();
		try {
			JSONArray jsonArray = new JSONArray(object.toString());
			List<FileInfo> attach = new ArrayList<>();
            List<LeaderInfo> leaderItems = new ArrayList<>();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				JSONObject leaderItem = jsonArray.getJSONObject(i);
				// Detail row: every field is copied into a fresh DetailInfo and shown. LdPyYj
				// preloads the opinion box with any existing leader comment.
				if (jsonArray.getJSONObject(i).has("FgLdPyYj")) {
					
					leaderSignInfo = new DetailInfo();
					leaderSignInfo.setSerialNumber(item.getInt("Lsh"));
					leaderSignInfo.setDocumentNumber(fileNo);
					leaderSignInfo.setOldDocumentNumber(item.getString("WjBhOld"));
					leaderSignInfo.setSubject(item.getString("Zt"));
					leaderSignInfo.setSendingUnit(item.getString("LwDw"));
					leaderSignInfo.setSendingUnitType(item.getString("LwDwLb"));
					leaderSignInfo.setReceivedDate(item.getString("SwRq"));
					leaderSignInfo.setUrgencyLevel(item.getString("WjJjCd"));
					leaderSignInfo.setConfidentialityLevel(item.getString("WjBmJb"));
					leaderSignInfo.setDocumentSource(item.getString("WjLy"));
					leaderSignInfo.setDocumentTitle(item.getString("WjBt"));
					leaderSignInfo.setInternalOpinion(item.getString("NbYj"));
					leaderSignInfo.setInternalDate(item.getString("NbRq"));
					leaderSignInfo.setInternalHandler(item.getString("NbR"));
					leaderSignInfo.setLeaderComment(item.getString("LdPyYj"));
					leaderSignInfo.setLeaderHandler(item.getString("LdPyR"));
					leaderSignInfo.setLeaderCommentDate(item.getString("LdPyRq"));
					leaderSignInfo.setDeputyLeaderComment(item.getString("FgLdPyYj"));
					leaderSignInfo.setDeputyLeaderCommentDate(item.getString("FgLdPyRq"));
					leaderSignInfo.setProcessor(item.getString("KsBlr"));
					leaderSignInfo.setProcessorOpinion(item.getString("KsBlYj"));
					leaderSignInfo.setProcessingTerm(item.getString("KyBlQk"));
					leaderSignInfo.setProcessingPerson(item.getString("KyBlr"));
					leaderSignInfo.setProcessingDate(item.getString("KyBlRq"));
					leaderSignInfo.setReplyDate(item.getString("BjRq"));
					leaderSignInfo.setEnteredBy(item.getString("Lrr"));
					leaderSignInfo.setEnteredDate(item.getString("LrRq"));
					leaderSignInfo.setRemark(item.getString("Bz"));
					leaderSignInfo.setTransmitDepartment(item.getString("LwJbKs"));
					leaderSignInfo.setTransmitter(item.getString("LwJbr"));
					leaderSignInfo.setHandlingDeadline(item.getString("BlJzRq"));
					leaderSignInfo.setDeputyLeader1(item.getString("FgLd1"));
					leaderSignInfo.setDeputyLeader2(item.getString("FgLd2"));
					leaderSignInfo.setDeputyLeader3(item.getString("FgLd3"));
					leaderSignInfo.setDeputyLeader4(item.getString("FgLd4"));
					leaderSignInfo.setDeputyLeader5(item.getString("FgLd5"));
					leaderSignInfo.setDeputyLeader6(item.getString("FgLd6"));
					leaderSignInfo.setDeputyLeaderOpinion1(item.getString("FgLdYj1"));
					leaderSignInfo.setDeputyLeaderOpinion2(item.getString("FgLdYj2"));
					leaderSignInfo.setDeputyLeaderOpinion3(item.getString("FgLdYj3"));
					leaderSignInfo.setDeputyLeaderOpinion4(item.getString("FgLdYj4"));
					leaderSignInfo.setDeputyLeaderOpinion5(item.getString("FgLdYj5"));
					leaderSignInfo.setDeputyLeaderOpinion6(item.getString("FgLdYj6"));
					// The signature arrives as Base64 text and is decoded to a Bitmap only when
					// present.
					if(item.has("LdQmpic")) {
						leaderSignInfo.setLeaderSignPic(BitmapUtil.decodeBase64(item.get("LdQmpic").toString()));
					}
					leaderSignInfo.setUsageTime(item.getString("BlSySj"));
					
					
					nbyj.setText(leaderSignInfo.getInternalOpinion());
					nbyj.setTextColor(getResources().getColor(R.color.nbys));
					wjbt.setText(leaderSignInfo.getDocumentTitle());
					swbh.setText(fileNo);
					jjcd.setText(leaderSignInfo.getUrgencyLevel());
					mj.setText(leaderSignInfo.getConfidentialityLevel());
					swsj.setText(leaderSignInfo.getReceivedDate());
					jzsj.setText(leaderSignInfo.getHandlingDeadline());
					lwdw.setText(leaderSignInfo.getSendingUnit());
					lwzh.setText(leaderSignInfo.getOldDocumentNumber());
					wjly.setText(leaderSignInfo.getDocumentSource());
					lb.setText(leaderSignInfo.getSendingUnitType());
					qpldyj.setText(leaderSignInfo.getLeaderComment());
					qpldyj.setTextColor(getResources().getColor(R.color.nbys));
					
					
					if(leaderSignInfo.getLeaderSignPic()!=null) {
						ldqm.setImageBitmap(leaderSignInfo.getLeaderSignPic());
					}
					// Subclass hook, run after the views are filled.
					onDetailShown(item);
					
						
						
					} else if (item.has("fileName")) {
						attachmentItem = new FileInfo();
						attachmentItem.setSerialNumber(item.getInt("Lsh"));
						attachmentItem.setDocumentNumber(item.getString("WjBh"));
						attachmentItem.setDocumentType(item.getString("WjLb"));
						attachmentItem.setFileName(item.getString("fileName"));
						attachmentItem.setFilePath(item.getString("filePath"));
						attachmentItem.setEnteredBy(item.getString("Lrr"));
						attach.add(attachmentItem);
						// attach is the same list on every pass, so this only points attachments
						// at it once an attachment row appears.
						attachments = attach;
					} else if(leaderItem.has("Xm")) {
						
						LeaderInfo leaderInfo = new LeaderInfo();
						leaderInfo.setName(leaderItem.getString("Xm"));
						leaderInfo.setStudentNumber(leaderItem.getString("Xh"));
						leaderItems.add(leaderInfo);
						leaders = leaderItems;
					}
			}

					// Runs for every array reply, so a contact-list reply rebuilds this adapter
					// from the attachments already held.
					attachmentAdapter = new AttachmentListAdapter(LeaderSignDetailActivity.this, attachments);
		            mListView.setAdapter(attachmentAdapter);
		            setListViewHeightBasedOnChildren(mListView);
		            
		            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		                @Override
		                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		                    FileInfo file = attachments.get(i);
		                    String fileName = file.getFileName();
		                    String filePath = file.getFilePath();
		                    // The download path is the part of filePath from "GwFj" on, e.g.
		                    // "D:/web/GwFj/2/a.doc" gives "GwFj/2/a.doc". filePath must contain
		                    // "GwFj".
		                    String downloadUrl = ApiUrls.buildUrl(LeaderSignDetailActivity.this, filePath.substring(filePath.indexOf("GwFj"), filePath.length()));
		                    downloadFile(downloadUrl, fileName);
		                }
		            });
			
		

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	

	@SuppressLint("ResourceAsColor")
	private void handleSubmitResult(Object response) {
		dismissLoadingDialog();
		try {
			JSONObject jsonResponse = new JSONObject(response.toString());
			
			if (jsonResponse.getString("status").equalsIgnoreCase("success")) {
					// data is skipped when absent or when it holds the literal text "null".
					if(jsonResponse.has("data") && !"null".equalsIgnoreCase(jsonResponse.getString("data"))) {
	        			JSONArray dataJsonArray = new JSONArray(jsonResponse.getString("data"));
	        			JSONObject item2 = dataJsonArray.getJSONObject(0);
	        			if(item2.has("Pic")) {
	        				signPic = BitmapUtil.decodeBase64(item2.get("Pic").toString());
	        					
	        			}			
	    
					}
         			JSONArray resultArray = new JSONArray(jsonResponse.getString("result"));
        			JSONObject resultItem = resultArray.getJSONObject(0);
        			resultValue = resultItem.getString("sBackValue");
        			// An sBackValue equal to fileNo, ignoring case, means the opinion was saved: a
        			// tip appears and the last signature is shown. Any other value, such as the
        			// reply to the leader-selection procedure, replaces the opinion box text.
        			if(resultValue!=null && !resultValue.equalsIgnoreCase(fileNo)) {
        				savedValue = resultValue;
        			}
					
        			if(resultValue!=null && resultValue.equalsIgnoreCase(fileNo)) {
        				showTipDialog("提交成功", "right");
        				showSignPic(signPic);
        			}else {
        				qpldyj.setText(resultValue);
        				qpldyj.setTextColor(getResources().getColor(R.color.nbys));
        			}
				
			} else {
				showErrorToast(jsonResponse.getString("reason"));
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view == back) {
            	finish();
            }
            if (view == ldyjan) {
            	// showLeaderPopup must run first because it creates leaderList and leaderAdapter,
            	// which setupLeaderSelection then configures.
            	showLeaderPopup(view);
            	setupLeaderSelection();
            }
            
            if (view == submit) {
            	submitSignOpinion();
            }
            if (view == cancelButton) {
				dialog.dismiss();
			}
        }
        
        /**
         * Natural size of the popup layout from the last measure, used only for placement.
         */
        private int dialogHeight;
		private int dialogWidth;
		@SuppressWarnings("deprecation")
		private void showLeaderPopup(View v) {
            LayoutInflater inflater = LayoutInflater.from(LeaderSignDetailActivity.this);
            View layout = inflater.inflate(R.layout.dialog_leader, null);
            leaderList = (ListView) layout.findViewById(R.id.lv_leader);
            leaderAdapter = new LeaderAdapter(LeaderSignDetailActivity.this, leaders);
            leaderList.setAdapter(leaderAdapter);
           

            // measure(0, 0) passes UNSPECIFIED specs, which yields the layout's natural size.
            layout.measure(0, 0);
            dialogHeight = layout.getMeasuredHeight();
            dialogWidth = layout.getMeasuredWidth();

            PopupWindow popup = new PopupWindow(layout,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
            int width = getResources().getDisplayMetrics().widthPixels;
            popup.setContentView(layout);
            // Height is 0.9 of the screen width, e.g. 972 px on a 1080 px wide screen.
            popup.setHeight(Math.round(width*0.9f));
            popup.setTouchable(true);
            // Displaying The popup at the specified location, + offsets.
            int[] location = new int[2];
			v.getLocationOnScreen(location);
            // x centres the popup on the button: a button at x 100 with width 200 and a popup
            // width of 400 gives 100 + 100 - 200 = 0. y sits ten measured popup heights above the
            // button's top.
            popup.showAtLocation(v,0, location[0]+v.getWidth()/2-dialogWidth/2, location[1]-dialogHeight*10);
            popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                    // Returning false lets touches reach the popup's own views.
                    return false;
                }
            });

                popup.setBackgroundDrawable(getResources().getDrawable(R.color.white));
                popup.showAsDropDown(v);
            }
    }
	class BlfsCheckedListener implements RadioGroup.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {

			// Checking "已阅" fills the opinion box with that word; any other choice clears it.
			if(checkedId == yy.getId()){
	          	qpldyj.setText("已阅");
	          	qpldyj.setTextColor(getResources().getColor(R.color.nbys));
			}else {
				fgldbl.getId();
	         	qpldyj.setText("");
			}
		}

	}
	
	/**
	 * Adapter for the leader popup. It reads checked state from the outer leaderList, so its
	 * highlighting follows whichever list leaderList currently points at.
	 */
	public class LeaderAdapter extends BaseAdapter {
        private List leaderLists;
        private LayoutInflater inflater;

        public LeaderAdapter(Context context, List leaderLists) {
            this.leaderLists = leaderLists;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return leaderLists.size();
        }

        @Override
        public Object getItem(int position) {
            return leaderLists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
         

                // Only LeaderInfo items are drawn.
                if (leaderLists.get(position) instanceof LeaderInfo) {
                	
                    FileHolder fileHolder;
                    // View-holder reuse: a recycled row keeps its FileHolder in the tag, so the
                    // findViewById lookups run once per row view.
                    if (convertView == null) {
                        fileHolder = new FileHolder();
                        convertView = inflater.inflate(R.layout.item_leader, null);
                        fileHolder.nameView = (TextView) convertView
                                .findViewById(R.id.ldxm);
                        fileHolder.boxLayout = (LinearLayout) convertView
                                .findViewById(R.id.ldxmbj);
                        
                        convertView.setTag(fileHolder);
                    } else {
                        fileHolder = (FileHolder) convertView.getTag();
                    }
                    
                    LeaderInfo leader = (LeaderInfo) leaderLists.get(position);
                    fileHolder.nameView.setText(leader.getName());
                    // Checked rows get the selected background and white text.
                    // notifyDataSetChanged in setupLeaderSelection redraws them after each tap.
                    if(leaderList.isItemChecked(position)) {
                    	fileHolder.boxLayout.setBackground(getResources().getDrawable(R.drawable.xzbj));
                    	fileHolder.nameView.setTextColor(getResources().getColor(R.color.white));
                    }else {
                    	fileHolder.boxLayout.setBackground(getResources().getDrawable(R.drawable.bj));
                    	fileHolder.nameView.setTextColor(getResources().getColor(R.color.ys));
                    }
                    
                }

            return convertView;
        }
    }
	
	/**
	 * Caches one leader row's views.
	 */
	public class FileHolder {
        public LinearLayout boxLayout;
        public TextView nameView;
    }
	
	/**
	 * Needs leaderList and leaderAdapter from showLeaderPopup.
	 */
	public void setupLeaderSelection() {
		
		
		
        // set list view multiple choice
        leaderList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        leaderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int idx, long l) {
                // Every tap rebuilds the name list from all checked positions, so unchecking a
                // leader drops that name.
                StringBuffer buffer = new StringBuffer();
                JSONObject jo = new JSONObject();
                SparseBooleanArray sbArray = leaderList.getCheckedItemPositions();
                for (int i = 0; i < sbArray.size(); i++) {
                    int key = sbArray.keyAt(i);
                    if (sbArray.get(key)) {
                        try {
                        	JSONObject ja;
                        	// The item's text form is parsed as JSON from its first "{"; only
                        	// objects carrying Xm add a name.
                        	String s = leaderAdapter.getItem(key).toString();
        					String s2 = s.substring(s.indexOf("{"));
                            ja = new JSONObject(s2);
                            if(ja.has("Xm")) {
                            	String srt = ja.getString("Xm") + ",";
                                buffer.append(srt);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Drops the trailing comma: "A,B," becomes "A,B", and selectedNames becomes "A|B".
                // With no leader checked, both are "".
                String s3 = "";
                if(buffer.toString().length()>0) {
                	s3 = buffer.toString().substring(0, buffer.lastIndexOf(","));
                }
                 
                String sr = s3.replaceAll(",", "|");
                selectedNames = sr;
                try {
					// The procedure gets the comma form plus the current user; its reply goes
					// through handleSubmitResult.
					jo.put("sCyrAll", s3);
					jo.put("sLrr", userInfo.getUserName());
					JSONObject params = new JSONObject();
					params.put("name", "up_OA_GetNbYj");
					params.put("params", jo);
					postRequest(params);
				} catch (JSONException e) {
					e.printStackTrace();
				}
                leaderAdapter.notifyDataSetChanged();

                updateSelectedCount();
            }
        });
    }
	
	 private void postRequest(JSONObject jo) {
		 // Sends any stored-procedure call as one "jo" JSON text to the submit URL.
		 String url = ApiUrls.submitUrl(this);
			Map<String, String> params = new HashMap<>();
			params.put("jo", jo.toString());
			getStringRequest(1, url, params);
		} 
	 
	protected int layoutId() {
		return R.layout.activity_leader_sign_detail;
	}

	protected String documentNumber(Bundle bundle) {
		// The launching intent must carry a "wjbh" extra.
		return bundle.get("wjbh").toString();
	}

	/** 公文主表一行已显示之后 */
	protected void onDetailShown(JSONObject item) throws JSONException {
	}

	/** 提交成功后的签名 */
	protected void showSignPic(Bitmap pic) {
		// pic is null when no Pic has arrived, which leaves the image empty.
		ldqm.setImageBitmap(pic);
	}

	 public void updateSelectedCount() {
	        int size = leaderList.getCheckedItemCount();
	       
	    }


}
