/*
 * Android screen where a logged-in user fills in, validates and submits a driver qualification
 * application with its attachments, and can reload an application saved earlier. On creation it
 * runs a chain of requests: dictionary values, then attachment categories, then the user's saved
 * record, then that record's attachments. Each response handler starts the next request. Every
 * response arrives in _onResponse and is routed by the shared searchType field, so each request
 * sets that field first and the chain works only while one request is outstanding. Submitting runs
 * Saripaar validation, posts the form and, after the user confirms, uploads each attachment that
 * has no server number; both this screen and the calling one close once the pending upload count
 * reaches zero. Locally picked and server-loaded attachments share mFileList, which setAdapter
 * spreads across eight labelled slots by category.
 */
package com.oa.android.rf.officeautomatic;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.oa.android.rf.adapter.CysqLbAdapter;
import com.oa.android.rf.base.AppHelper;
import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.base.BinaryData;
import com.oa.android.rf.bean.DriverCysqInfo;
import com.oa.android.rf.bean.FileInfo;
import com.oa.android.rf.bean.SysParamInfo;
import com.oa.android.rf.util.BitmapUtil;
import com.oa.android.rf.util.FileUtil;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;
import com.oa.android.rf.view.ListViewForScrollView;
import com.oa.android.rf.view.TipsDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *	从业资格证申请
 */
public class DeclareTaxiCysqListActivitys extends BaseActivity implements Validator.ValidationListener {
	@BindView(R.id.tv_title)
	TextView titleName;
	@BindView(R.id.tv_name)
	@NotEmpty(message = "驾驶员姓名不能为空",sequence = 1)
	@Order(1)
	EditText name;
	/**
	 * Selector fields are TextViews filled from the dropdown lists, so a failure here is shown as
	 * a toast in onValidationFailed rather than as an inline error.
	 */
	@BindView(R.id.query_mz)
	@NotEmpty(message = "民族不能为空",sequence = 1)
	@Order(2)
	TextView mz;
	/**
	 * The pattern accepts either 15 characters ([1-9], seven digits, month, day, three digits) or
	 * 18 characters (six digits, a four-digit year starting 1 to 9, month, day, three digits, then
	 * a digit or X). initView reads the 17th character and sumbit reads the first two.
	 */
	@BindView(R.id.tv_sfzh)
	@NotEmpty(message = "身份证号不能为空",sequence = 1)
	@Order(3)
	@Pattern(regex = "(^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$)",
			message = "身份证号格式不正确",sequence = 2)
	EditText sfzh;
	@BindView(R.id.query_whcd)
	@NotEmpty(message = "文化程度不能为空",sequence = 1)
	@Order(4)
	TextView whcd;
	@BindView(R.id.query_zzmm)
	@NotEmpty(message = "政治面貌不能为空",sequence = 1)
	@Order(5)
	TextView zzmm;
	/**
	 * Matches 11 digits that begin with 1 followed by a digit from 3 to 9. The same pattern guards
	 * sjrphone.
	 */
	@BindView(R.id.tv_phone)
	@NotEmpty(message = "联系电话不能为空",sequence = 1)
	@Order(6)
	@Pattern(regex = "^1[3|4|5|6|7|8|9][0-9]\\d{8}$",message = "联系电话格式不正确",sequence = 2)
	EditText phone;
	@BindView(R.id.query_zjcx)
	@NotEmpty(message = "准驾车型不能为空",sequence = 1)
	@Order(7)
	TextView zjcx;
	@BindView(R.id.tv_hjdz)
	@NotEmpty(message = "户籍地址不能为空", sequence = 1)
	@Order(8)
	EditText hjdz;
	@BindView(R.id.tv_xzdz)
	@NotEmpty(message = "现住地址不能为空", sequence = 1)
	@Order(9)
	EditText xzdz;
	/**
	 * Any 12 characters pass, letters included; 11 or 13 characters fail the pattern after the
	 * empty check.
	 */
	@BindView(R.id.tv_dabh)
	@NotEmpty(message = "驾驶证档案编号不能为空",sequence = 1)
	@Order(10)
	@Pattern(regex = "^.{12}$",message = "长度应该为12",sequence = 2)
	EditText dabh;
	/**
	 * Filled only by the date picker through display(), or from the saved record's jzrq value.
	 */
	@BindView(R.id.tv_cltime)
	@NotEmpty(message = "驾驶证初领日期不能为空",sequence = 1)
	@Order(11)
	TextView cltime;
	@BindView(R.id.tv_pxlb)
	RadioGroup pxlb;
	@BindView(R.id.submit)
	Button submit;
	@BindView(R.id.male)
	RadioButton male;
	@BindView(R.id.female)
	RadioButton female;
	@BindView(R.id.group_wdcyzgz)
	RadioGroup groupzgz;
	@BindView(R.id.group_lzfs)
	RadioGroup grouplzfs;
	@BindView(R.id.wqd)
	RadioButton wqd;
	@BindView(R.id.yqd)
	RadioButton yqd;
	@BindView(R.id.xyc)
	RadioButton xyc;
	@BindView(R.id.wyc)
	RadioButton wyc;
	@BindView(R.id.zq)
	RadioButton zq;
	@BindView(R.id.yj)
	RadioButton yj;
	/**
	 * Filled from the driver's name, phone and current address when mailing is chosen, or from
	 * recipient, recmobile and mailaddress when a saved record uses mailing.
	 */
	@BindView(R.id.tv_sjr)
	@NotEmpty(message = "收件人不能为空",sequence = 1)
	@Order(13)
	EditText sjr;
	@BindView(R.id.tv_sjrphone)
	@NotEmpty(message = "收件人联系方式不能为空",sequence = 1)
	@Order(14)
	@Pattern(regex = "^1[3|4|5|6|7|8|9][0-9]\\d{8}$",message = "收件人联系电话格式不正确",sequence = 2)
	EditText sjrphone;
	@BindView(R.id.tv_txdz)
	@NotEmpty(message = "收件人地址不能为空",sequence = 1)
	@Order(15)
	EditText txdz;
	/**
	 * Holds the recipient fields and is visible only while mailing is chosen.
	 */
	@BindView(R.id.lyout)
	LinearLayout lyout;

	/**
	 * One dropdown per dictionary category, filled by initList. The OnClick toggles show one of
	 * them and hide the other three.
	 */
	@BindView(R.id.zjcx_listview)
	ListViewForScrollView mZjcxListView;
	@BindView(R.id.mz_listview)
	ListViewForScrollView mMzListView;
	@BindView(R.id.zzmm_listview)
	ListViewForScrollView mZzmmListView;
	@BindView(R.id.whcd_listview)
	ListViewForScrollView mWhcdListView;

	/**
	 * Looked up in initView; only Line0 is made visible there.
	 */
	LinearLayout Line0,Line1,Line2,Line3,Line4,Line5,Line6,Line7;

	/**
	 * CyLb is the driver category from the intent. Wdzh is the label "已取得" or "未取得" sent as
	 * qualification. Fs is the chosen pickup label. lx is the category a picker result is filed
	 * under. queryContent is the lb filter for attachment categories.
	 */
	private String CyLb ,lb,lx,Xb,Wdzh,Fs,Person,Phone,Address,
			queryContent ,cs1,city,province,wjLb;

	private DriverCysqInfo cysqInfo;
	private CysqLbAdapter cysqLbAdapter;

	/**
	 * Add buttons for the eight attachment slots. setAdapter hides one once its slot shows a file
	 * name, and that slot's delete handler shows it again.
	 */
	@BindView(R.id.add_file)
	LinearLayout addfile;
	@BindView(R.id.add_file0)
	LinearLayout addfile0;
	@BindView(R.id.add_file2)
	LinearLayout addfile2;
	@BindView(R.id.add_file3)
	LinearLayout addfile3;
	@BindView(R.id.add_file4)
	LinearLayout addfile4;
	@BindView(R.id.add_file5)
	LinearLayout addfile5;
	@BindView(R.id.add_file6)
	LinearLayout addfile6;
	@BindView(R.id.add_file7)
	LinearLayout addfile7;
	/**
	 * Slot labels set by parseJsonFjLb in server order. Their text is the category a newly added
	 * file gets and what setAdapter matches WjLb against.
	 */
	@BindView(R.id.fj_lx)
	TextView fjlx;
	@BindView(R.id.fj_lx0)
	TextView fjlx0;
	@BindView(R.id.fj_lx2)
	TextView fjlx2;
	@BindView(R.id.fj_lx3)
	TextView fjlx3;
	@BindView(R.id.fj_lx4)
	TextView fjlx4;
	@BindView(R.id.fj_lx5)
	TextView fjlx5;
	@BindView(R.id.fj_lx6)
	TextView fjlx6;
	@BindView(R.id.fj_lx7)
	TextView fjlx7;
	/**
	 * Show the file name of each slot. sumbit treats an empty name in slots 0, 2, 4 or 5 as a
	 * missing required attachment.
	 */
	@BindView(R.id.file_name0)
	TextView file_name0;
	@BindView(R.id.file_name)
	TextView file_name;
	@BindView(R.id.file_name2)
	TextView file_name2;
	@BindView(R.id.file_name3)
	TextView file_name3;
	@BindView(R.id.file_name4)
	TextView file_name4;
	@BindView(R.id.file_name5)
	TextView file_name5;
	@BindView(R.id.file_name6)
	TextView file_name6;
	@BindView(R.id.file_name7)
	TextView file_name7;
	/**
	 * Example links. Only xz0, xz2 and xz3 are wired in OnClick, and initView hides xz1, xz4, xz5
	 * and xz6.
	 */
	@BindView(R.id.xz0)
	TextView xz0;
	@BindView(R.id.xz1)
	TextView xz1;
	@BindView(R.id.xz2)
	TextView xz2;
	@BindView(R.id.xz3)
	TextView xz3;
	@BindView(R.id.xz4)
	TextView xz4;
	@BindView(R.id.xz5)
	TextView xz5;
	@BindView(R.id.xz6)
	TextView xz6;
	/**
	 * Delete icons get their image and handler only in setAdapter, and lose the image when their
	 * file is removed.
	 */
	@BindView(R.id.delete_file)
	ImageView delete_file;
	@BindView(R.id.delete_file0)
	ImageView delete_file0;
	@BindView(R.id.delete_file2)
	ImageView delete_file2;
	@BindView(R.id.delete_file3)
	ImageView delete_file3;
	@BindView(R.id.delete_file4)
	ImageView delete_file4;
	@BindView(R.id.delete_file5)
	ImageView delete_file5;
	@BindView(R.id.delete_file6)
	ImageView delete_file6;
	@BindView(R.id.delete_file7)
	ImageView delete_file7;
	@BindView(R.id.select_cltime)
	LinearLayout selectcltime;
	/**
	 * Bottom picker dialog and its three buttons. They are rebuilt on each showDialog1 call and
	 * compared by identity in ItemClickListener.
	 */
	Dialog dialog;
	Button selectPhoto,selectFile,cancle;
	private Validator validator;
	/**
	 * Selects the parser in _onResponse: 1 saved record, 2 dictionary, 3 attachment categories, 4
	 * submit, 5 upload, 6 attachment list, 7 delete. The initial -1 matches none.
	 */
	private int searchType = -1;
	/**
	 * Attachment categories from parseJsonFjLb, in the same order as the slot labels.
	 */
	List<SysParamInfo> mList = new ArrayList<SysParamInfo>();

	/**
	 * The route depends on the field's value when the answer arrives. A request started before an
	 * earlier one returns therefore sends the earlier answer to the later request's parser.
	 */
	@Override
	protected void _onResponse(Object res) {
		if (searchType == 1){
			parseJsonObject(res.toString());
		}else if (searchType == 2){
			parseJsonLB(res.toString());
		}else if (searchType == 3){
			parseJsonFjLb(res.toString());
		}else if (searchType == 4){
			parseJsonSubmit(res.toString());
		}else if (searchType == 5){
			parseUploadFile(res.toString());
		}else if (searchType == 6){
			parseFile(res.toString());
		}else if (searchType == 7){
			deleteFiles(res.toString());
		}
	}

	/**
	 * Loads the user's saved application into the form. Only the first record is used, and nothing
	 * changes if the status is not success or the data array is empty.
	 */
	private void parseJsonObject(String json){
		closeLodingDialog();
		try {
			JSONObject jo = new JSONObject(json);
			if ("success".equalsIgnoreCase(jo.getString("status"))){
				JSONArray jsonArray = new JSONArray(jo.getString("data"));
				// With an empty array the fields keep the values prefilled in initView, and no
				// attachment query is made.
				if (!jsonArray.toString().equals("[]")){
					JSONObject jsonObject = jsonArray.getJSONObject(0);
					// A status above zero blocks further submission by making the button
					// unclickable, while the fields are still filled for viewing.
					int zt = Integer.parseInt(jsonObject.optString("zt"));
					if(zt>0){
						submit.setClickable(false);
						showShortToast("你的申报信息已经提交审核，不能进行修改！");
					}
					name.setText(jsonObject.optString("sjname"));
					mz.setText(jsonObject.optString("mz"));
					sfzh.setText(jsonObject.optString("sfzh"));
					zzmm.setText(jsonObject.optString("zzmm"));
					whcd.setText(jsonObject.optString("whcd"));
					phone.setText(jsonObject.optString("tel"));
					zjcx.setText(jsonObject.optString("zjcx"));
					hjdz.setText(jsonObject.optString("hj"));
					xzdz.setText(jsonObject.optString("sjzz"));
					dabh.setText(jsonObject.optString("jszh"));
					cltime.setText(jsonObject.optString("jzrq"));

					// Only the exact values "男" and "女" check a button; any other value keeps the
					// choice made from the ID number.
					Xb = jsonObject.optString("sex");
					if (Xb.equals("男")){
						male.setChecked(true);
					}else if (Xb.equals("女")){
						female.setChecked(true);
					}

					// An empty certificate number means not obtained and any other value means
					// obtained. Wdzh is then replaced by the label that sumbit sends.
					Wdzh = jsonObject.optString("ggzgzh");
					if (Wdzh.equals("")){
						wqd.setChecked(true);
						Wdzh = "未取得";
					}else{
						yqd.setChecked(true);
						Wdzh = "已取得";
					}

					Fs = jsonObject.optString("recipient");
					Person = jsonObject.optString("recipient");
					Phone = jsonObject.optString("recmobile");
					Address = jsonObject.optString("mailaddress");

					// An empty recipient means self-pickup, so the mailing section is hidden.
					// Otherwise the section is shown with the saved recipient, phone and address.
					if (Fs.equals("")){
						zq.setChecked(true);
						lyout.setVisibility(View.GONE);
					}else{
						yj.setChecked(true);
						lyout.setVisibility(View.VISIBLE);
						sjr.setText(jsonObject.optString("recipient"));
						sjrphone.setText(jsonObject.optString("recmobile"));
						txdz.setText(jsonObject.optString("mailaddress"));
					}
					// Next step of the load chain; it runs only when a saved record exists.
					getFileInfo();
				}
			}
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Option lists for the four selector fields. parseJsonLB appends to them and initList hands
	 * each one to its own adapter.
	 */
	private List<String> mzList = new ArrayList<String>(),whcdList = new ArrayList<String>(),
			zzmmList = new ArrayList<String>(),zjcxList = new ArrayList<String>();

	/**
	 * Sorts dictionary rows by their lb value into the four option lists and skips rows with any
	 * other lb. Example: a row with lb "Mz" and cs1 X adds X to mzList.
	 */
	private void parseJsonLB(String json){
		try {
			JSONObject jo = new JSONObject(json);
			if ("success".equalsIgnoreCase(jo.getString("status"))){
				JSONArray jsonArray = new JSONArray(jo.getString("data"));
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					if (jsonObject.optString("lb").equals("Mz")){
						mzList.add(jsonObject.optString("cs1"));
					}
					else if (jsonObject.optString("lb").equals("WhCd")){
						whcdList.add(jsonObject.optString("cs1"));
					}
					else if (jsonObject.optString("lb").equals("ZzMm")){
						zzmmList.add(jsonObject.optString("cs1"));
					}
					else if (jsonObject.optString("lb").equals("ZjCx")){
						zjcxList.add(jsonObject.optString("cs1"));
					}
				}
				// Adapters are built after the loop so each list view receives its complete list.
				initList(mzList,mMzListView,"Mz");
				initList(whcdList,mWhcdListView,"WhCd");
				initList(zzmmList,mZzmmListView,"ZzMm");
				initList(zjcxList,mZjcxListView,"ZjCx");
			}
			closeLodingDialog();
			// Starts the attachment-category request whether or not the status was success. A JSON
			// parse failure stops the chain here.
			getFjLbData();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds an adapter for one option list. Its click handler copies the tapped entry into the
	 * field chosen by type, clears that list's open flag and hides the list, so the next toggle
	 * reopens it. cysqLbAdapter keeps only the adapter from the last call.
	 */
	private void initList(final List<String> mList, ListViewForScrollView listView, final String type) {
		cysqLbAdapter = new CysqLbAdapter(DeclareTaxiCysqListActivitys.this, mList);
		listView.setAdapter(cysqLbAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (type.equals("Mz")) {
					mz.setText(mList.get(i).toString());
					isMzOpen = false;
					mMzListView.setVisibility(View.GONE);
				} else if (type.equals("WhCd")) {
					whcd.setText(mList.get(i).toString());
					isWhcdOpen = false;
					mWhcdListView.setVisibility(View.GONE);
				} else if (type.equals("ZzMm")) {
					zzmm.setText(mList.get(i).toString());
					isZzmmOpen = false;
					mZzmmListView.setVisibility(View.GONE);
				} else if (type.equals("ZjCx")) {
					zjcx.setText(mList.get(i).toString());
					isZjcxOpen = false;
					mZjcxListView.setVisibility(View.GONE);
				}
			}
		});
		cysqLbAdapter.notifyDataSetChanged();
	}

	/**
	 * 解析JSON附件类别
	 * @param json
	 */
	private void parseJsonFjLb(String json) {
		// Cleared first so the slot labels reflect only the latest answer.
		mList.clear();
		try {
			JSONObject jObject = new JSONObject(json);
			if ("success".equalsIgnoreCase(jObject.getString("status"))) {
				List<SysParamInfo> m = new ArrayList<SysParamInfo>();
				JSONArray jsonArray = new JSONArray(jObject.getString("data"));
				for (int i = 0; i < jsonArray.length(); i++) {
					SysParamInfo sysParam = new SysParamInfo();
					JSONObject data = jsonArray.getJSONObject(i);
					String lNanmes = data.getString("cs1");
					sysParam.setCs1(lNanmes);
					m.add(sysParam);
				}
				mList.addAll(m);
				// Labels are filled by position: the first category goes to fjlx0, the second to
				// fjlx, the third to fjlx2, and so on. With three categories only the first three
				// labels change; categories beyond eight are not shown.
				TextView[] fjlxViews = {fjlx0, fjlx, fjlx2, fjlx3, fjlx4, fjlx5, fjlx6, fjlx7};
				for (int r = 0; r < mList.size() && r < fjlxViews.length; r++) {
					fjlxViews[r].setText(mList.get(r).getCs1());
				}
				closeLodingDialog();
			} else {
				closeLodingDialog();
				String reason = jObject.getString("reason");
				showCustomToast(reason);
			}
			// Moves on to loading the saved record even when the status was not success.
			getData();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles the answer to the form submission. On success the returned sBackValue becomes the
	 * XkWh key under which new attachments are uploaded once the user confirms the dialog.
	 */
	private void parseJsonSubmit(String json){
		try {
			JSONObject jo = new JSONObject(json);
			if ("success".equalsIgnoreCase(jo.getString("status"))){
				JSONArray jsonArray = new JSONArray(jo.optString("result"));
				JSONObject jsonObject = jsonArray.optJSONObject(0);
				final String xkwh = jsonObject.optString("sBackValue");
				new TipsDialog(this).show("提示", "您已提交成功", new TipsDialog.OnConfirmListner() {
					@Override
					public void onConfirm(boolean isOk) {
						if (isOk) {
							if (mFileList.size() > 0) {
								// Pending uploads are counted before any is sent, so an early
								// answer cannot bring the counter to zero while others are still
								// outstanding. Example: three files, one of which already holds a
								// WjBh, give a count of two and two uploads.
								mPendingUploads = 0;
								for (int i = 0; i < mFileList.size(); i++) {
									if (mFileList.get(i).getWjBh() == null) {
										mPendingUploads++;
									}
								}
								for (int i = 0; i < mFileList.size(); i++) {
									FileInfo fileInfo = mFileList.get(i);
									if (fileInfo.getWjBh() == null) {
										sendUploadFile(fileInfo, xkwh);
									}
								}
								// When every listed file already has a server number, nothing is
								// sent and both screens close at once.
								if (mPendingUploads == 0) {
									finish();
									// Also closes the calling screen through its static reference,
									// which must be set at this point.
									DeclareCysqActivity.declareCysqActivity.finish();
								}
							} else {
								finish();
								DeclareCysqActivity.declareCysqActivity.finish();
							}
						}
					}
				});
			}else {
				String reason = jo.getString("reason");
				showCustomToast(reason);
			}
			// Runs right after the dialog is shown, not after the uploads finish.
			closeLodingDialog();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/*
	解析上传文件结果
	 */
	private void parseUploadFile(String json){
		// Handles one upload answer. The loading dialog closes on every answer, even while other
		// uploads are pending.
		closeLodingDialog();
		try {
			JSONObject jo = new JSONObject(json);
			JSONArray jsonArray = new JSONArray(jo.optString("files"));
			JSONObject jsonObject = jsonArray.optJSONObject(0);
			// The counter drops only when the first file entry reports a non-empty size; an answer
			// without a size leaves the count and the screen as they are. With two pending, the
			// first answer leaves 1 and the second reaches 0 and finishes.
			if (!jsonObject.optString("size").equals("") && --mPendingUploads <= 0){
				finish();
				DeclareCysqActivity.declareCysqActivity.finish();
			}
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 *解析JsonFile
	 * @param json
	 */
	private void parseFile(String json){
		// Turns the attachment list of the saved record into FileInfo entries. Server items carry
		// a WjBh, which marks them as already uploaded.
		closeLodingDialog();
		try {
			JSONObject jo = new JSONObject(json);
			if ("success".equalsIgnoreCase(jo.optString("status"))) {
				JSONArray jsonArray = jo.optJSONArray("data");
				// This local list hides the field of the same name that holds the attachment
				// categories.
				List<FileInfo> mList = new ArrayList<FileInfo>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jObject = jsonArray.getJSONObject(i);
					FileInfo fileInfo = new FileInfo();
					fileInfo.setLsh(jObject.optInt("Lsh"));
					fileInfo.setWjBh(jObject.optString("WjBh"));
					fileInfo.setWjLb(jObject.optString("WjLb"));
					fileInfo.setFileName(jObject.optString("FileName"));
					fileInfo.setFilePath(jObject.optString("FilePath"));
					fileInfo.setLrr(jObject.optString("Lrr"));
					fileInfo.setXkWh(jObject.optString("XkWh"));
					mList.add(fileInfo);
				}
				// Replaces mFileList outright, so files picked before this answer arrives are no
				// longer listed.
				mFileList = mList;
				setAdapter(wjLb);
			}
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only reports a failed delete. The entry has already left mFileList, and its slot was cleared
	 * before the request was sent.
	 */
	private void deleteFiles(String json){
		closeLodingDialog();
		try {
			JSONObject jObject = new JSONObject(json);
			if (!"success".equalsIgnoreCase(jObject.optString("status"))) {
				String reason = jObject.optString("reason");
				showCustomToast(reason);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_declare_taxi_cysq_list);
		// Binding must happen before initView, which touches the bound views and starts the
		// requests.
		ButterKnife.bind(this);
		titleName.setText("从业资格申请");

		initView();
	}

	/**
	 * Prepares validation, radio defaults, listeners and prefilled identity fields, then starts
	 * the load chain.
	 */
	private void initView(){
		user = StoreMember.getInstance().getMember(this);
		validator = new Validator(this);
		validator.setValidationListener(this);

		// Any category other than "巡游车驾驶员" is treated as "网约车驾驶员", and the matching radio button
		// is checked.
		CyLb = getIntent().getStringExtra("CyLb");
		if(CyLb.equals("巡游车驾驶员")){
			CyLb = "巡游车驾驶员";
			xyc.setChecked(true);
		}else{
			CyLb = "网约车驾驶员";
			wyc.setChecked(true);
		}

		Line0 = findViewById(R.id.Line0);
		Line1 = findViewById(R.id.Line1);
		Line2 = findViewById(R.id.Line2);
		Line3 = findViewById(R.id.Line3);
		Line4 = findViewById(R.id.Line4);
		Line5 = findViewById(R.id.Line5);
		Line6 = findViewById(R.id.Line6);
		Line7 = findViewById(R.id.Line7);

		Line0.setVisibility(View.VISIBLE);

		// Wdzh becomes the checked button's text: "未取得" stays as it is, and anything else becomes
		// "已取得".
		groupzgz.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton rb = findViewById(group.getCheckedRadioButtonId());
				Wdzh = rb.getText().toString();
				if (Wdzh.equals("未取得")){
					Wdzh = "未取得";
				}else{
					Wdzh ="已取得";
				}
			}
		});
		// The default is checked before the listener below is attached, so it neither fills nor
		// clears the recipient fields.
		zq.setChecked(true);
		lyout.setVisibility(View.GONE);
		grouplzfs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton rb = findViewById(group.getCheckedRadioButtonId());
				Fs = rb.getText().toString();
				if (Fs.equals("自取")){
					lyout.setVisibility(View.GONE);
					sjr.setText("");
					sjrphone.setText("");
					txdz.setText("");
				}else if(Fs.equals("邮寄")){
					lyout.setVisibility(View.VISIBLE);
					sjr.setText(name.getText().toString());
					sjrphone.setText(phone.getText().toString());
					txdz.setText(xzdz.getText().toString());
				}
			}
		});
		// Sets the category filter used by getFjLbData, then starts the load chain with the
		// dictionary request.
		queryContent = "WjLb_DrvRz";
		getSelectData();
		selectcltime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showDialog(DATE_DIALOG);
			}
		});
		// The date picker opens on today's date until a date is picked.
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		// An 18-character account is taken as an ID number, and name, ID and phone are prefilled
		// from the stored member.
		if (user.getAccount().length() == 18){
			name.setText(user.getName());
			sfzh.setText(user.getAccount());
			phone.setText(user.getTelId());
			// The 17th character decides the sex: an odd digit such as 3 checks male, an even one
			// such as 4 checks female.
			int Y = Integer.parseInt(sfzh.getText().toString().substring(16, 17));
			if (Y % 2 != 0){
				male.setChecked(true);
			}else{
				female.setChecked(true);
			}
		}

		xz1.setVisibility(View.GONE);
		xz2.setText("查看示例");
		xz3.setText("查看示例");
		xz4.setVisibility(View.GONE);
		xz5.setVisibility(View.GONE);
		xz6.setVisibility(View.GONE);
	}

	/**
	 * Last picked date as year, 0-based month and day, set to today in initView.
	 */
	int mYear;
	int mMonth;
	int mDay;
	final int DATE_DIALOG = 1;
	/**
	 * showDialog creates the picker once per id through this method and reuses it afterwards.
	 * Unknown ids give null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case DATE_DIALOG:
				return new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT,mdateListener,mYear, mMonth, mDay);
		}
		return null;
	}

	/**
	 * Stores the picked date and writes it into cltime.
	 */
	private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener(){
		public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth){
			mYear  = year;
			mMonth = month;
			mDay   = dayOfMonth;
			display();
		}
	};

	/**
	 * Formats the date as year-month-day, shifting the 0-based month up by one and padding month
	 * and day to two digits. Month 2 and day 5 give "-03-05" after the year.
	 */
	public void display(){
		cltime.setText(new StringBuilder()
				.append(mYear).append("-")
				.append((mMonth + 1) < 10 ? "0"+(mMonth + 1) : (mMonth + 1)).append("-")
				.append((mDay < 10) ? "0" + mDay : mDay));
	}

	/**
	 * Single ButterKnife handler for the bound clicks. Selector toggles show one option list and
	 * hide the other three, add buttons open the picker for their slot's category, and xz buttons
	 * open an example page by type.
	 */
	@OnClick({R.id.select_mz,R.id.select_whcd,R.id.select_zzmm,R.id.select_zjcx,R.id.back,
	R.id.submit, R.id.add_file0,R.id.add_file,R.id.add_file2,R.id.add_file3,R.id.add_file4,R.id.add_file5,R.id.add_file6,R.id.add_file7,
	R.id.xz0,R.id.xz2,R.id.xz3})
	public void OnClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.submit:
				// Set before validation so the submit answer is routed to parseJsonSubmit; sumbit
				// itself does not set it.
				searchType = 4;
				validator.validate();
				break;
			case R.id.select_mz:
				if (isMzOpen){
					mMzListView.setVisibility(View.GONE);
					isMzOpen = false;
				}else{
					mMzListView.setVisibility(View.VISIBLE);
					mWhcdListView.setVisibility(View.GONE);
					mZzmmListView.setVisibility(View.GONE);
					mZjcxListView.setVisibility(View.GONE);
					isMzOpen = true;
				}
				break;
			case R.id.select_whcd:
				if (isWhcdOpen){
					mWhcdListView.setVisibility(View.GONE);
					isWhcdOpen = false;
				}else{
					mWhcdListView.setVisibility(View.VISIBLE);
					mMzListView.setVisibility(View.GONE);
					mZzmmListView.setVisibility(View.GONE);
					mZjcxListView.setVisibility(View.GONE);
					isWhcdOpen = true;
				}
				break;
			case R.id.select_zzmm:
				if (isZzmmOpen){
					mZzmmListView.setVisibility(View.GONE);
					isZzmmOpen = false;
				}else{
					mZzmmListView.setVisibility(View.VISIBLE);
					mMzListView.setVisibility(View.GONE);
					mWhcdListView.setVisibility(View.GONE);
					mZjcxListView.setVisibility(View.GONE);
					isZzmmOpen = true;
				}
				break;
			case R.id.select_zjcx:
				if (isZjcxOpen){
					mZjcxListView.setVisibility(View.GONE);
					isZjcxOpen = false;
				}else{
					mZjcxListView.setVisibility(View.VISIBLE);
					mMzListView.setVisibility(View.GONE);
					mWhcdListView.setVisibility(View.GONE);
					mZzmmListView.setVisibility(View.GONE);
					isZjcxOpen = true;
				}
				break;
			case R.id.add_file:
				// The slot's label text becomes lx, the category the picked file is filed under.
				showDialog1(fjlx.getText().toString());
				break;
			case R.id.add_file0:
				showDialog1(fjlx0.getText().toString());
				break;
			case R.id.add_file2:
				showDialog1(fjlx2.getText().toString());
				break;
			case R.id.add_file3:
				showDialog1(fjlx3.getText().toString());
				break;
			case R.id.add_file4:
				showDialog1(fjlx4.getText().toString());
				break;
			case R.id.add_file5:
				showDialog1(fjlx5.getText().toString());
				break;
			case R.id.add_file6:
				showDialog1(fjlx6.getText().toString());
				break;
			case R.id.add_file7:
				showDialog1(fjlx7.getText().toString());
				break;
			case R.id.xz0:
				// The type extra names the example page that DeclareWebViewActivity shows.
				Intent intent0 = new Intent(context, DeclareWebViewActivity.class);
				intent0.putExtra("type","近期免冠照片");
				startActivity(intent0);
				break;
			case R.id.xz2:
				Intent intent2 = new Intent(context, DeclareWebViewActivity.class);
				intent2.putExtra("type","身份证及驾驶证");
				startActivity(intent2);
				break;
			case R.id.xz3:
				Intent intent3 = new Intent(context, DeclareWebViewActivity.class);
				intent3.putExtra("type","居住证");
				startActivity(intent3);
				break;
		}
	}

	/**
	 * Open state of each option list. A tap on its selector closes the list when true and opens it
	 * when false.
	 */
	private boolean isMzOpen = false,isWhcdOpen = false,isZzmmOpen = false,isZjcxOpen = false;

	/**
	 * Requests the saved application for this account and driver category; the answer goes to
	 * parseJsonObject.
	 */
	private void getData( ) {
		searchType = 1;
		String url = UrlUtil.getGlobalUrl(this, "/queryxxyWebAll");
		try {
			Map<String, String> params = new HashMap<String, String>();
			JSONObject json = new JSONObject();
			json.put("SFZH", user.getAccount());
			json.put("PxLb", CyLb);
			params.put("filter", json.toString());
			showLodingDialog();
			SendStringRequest(1, url, params);
		}catch (Exception e){
			_onError("系统异常:"+e.getLocalizedMessage());
		}
	}

	/**
	 * 查询数据字典
	 */
	private void getSelectData() {
		// Requests lb and cs1 of every sys_param row without a filter, and parseJsonLB splits them
		// by lb. No loading dialog is opened here, but parseJsonLB closes one.
		searchType = 2;
		String url = UrlUtil.getQueryUrl(this);
		try {
			Map<String, String> params = new HashMap<String, String>();
			JSONObject json = new JSONObject();
			json.put("fields", "lb,cs1");
			json.put("view", "sys_param");
			params.put("jo", json.toString());
			params.put("user", user.getAccount());
			SendStringRequest(1, url, params);
		} catch (Exception e) {
			_onError("系统异常:"+e.getLocalizedMessage());
		}
	}

	/**
	 * Requests cs1 of the rows whose lb equals queryContent, sorted by ord ascending. That order
	 * fixes which label each category lands on.
	 */
	private void getFjLbData() {
		searchType = 3;
		String url = UrlUtil.getQueryUrl(this);
		try {
			Map<String, String> params = new HashMap<String, String>();
			JSONObject json = new JSONObject();
			JSONObject params2 = new JSONObject();
			params2.put("lb", queryContent);
			json.put("filter", params2.toString());
			json.put("sort", "ord asc");
			json.put("fields", "cs1");
			json.put("view", "sys_param");
			params.put("jo", json.toString());
			params.put("user", user.getAccount());
			SendStringRequest(1, url, params);
		} catch (Exception e) {
			_onError("系统异常:"+e.getLocalizedMessage());
		}
	}

	@Override
	public void onValidationSucceeded() {
		// Every annotated field has passed; sumbit still checks the qualification choice and the
		// required attachments.
		sumbit();

	}

	@Override
	public void onValidationFailed(List<ValidationError> errors) {
		// EditText fields get an inline error, and selector TextViews get one toast per error.
		for (ValidationError error : errors) {
			View view = error.getView();
			String message = error.getCollatedErrorMessage(this);
			if (view instanceof EditText) {
				((EditText) view).setError(message);
			} else {
				Toast.makeText(this, message, Toast.LENGTH_LONG).show();
			}
		}
	}

	private void sumbit(){
		// Wdzh stays null only when neither the saved record nor the radio group has set it.
		if (Wdzh == null){
			Toast.makeText(this, "请选择是否已取得外地从业资格证！", Toast.LENGTH_SHORT).show();
		}else{
			// Only slots 0, 2, 4 and 5 are required, checked in that order; the first empty one
			// stops the submission with its message.
			if (file_name0.getText().toString().equals("")){
				showCustomToast("请上传近期免冠照片！");
			}else if(file_name2.getText().toString().equals("")){
				showCustomToast("请上传身份证及驾驶证！");
			}else if(file_name4.getText().toString().equals("")){
				showCustomToast("请上传体检报告！");
			}else if(file_name5.getText().toString().equals("")){
				showCustomToast("请上传学历证明！");
			}else{
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("qualification",Wdzh);
					jsonObject.put("driver_name",name.getText().toString());
					jsonObject.put("card_id",sfzh.getText().toString());
					jsonObject.put("degree",whcd.getText().toString());
					jsonObject.put("nation",mz.getText().toString());
					jsonObject.put("political",zzmm.getText().toString());
					jsonObject.put("job", "");
					// The first two ID digits select the province, so "41" gives "河南省". With no
					// match, province keeps its earlier value, and while it is still null
					// org.json's put removes the key instead of storing it.
					if(!sfzh.getText().toString().equals("")) {
						String province2 = sfzh.getText().toString().substring(0, 2);
						for(String mkey: provinceCodeMap.keySet()){
							if(mkey.equals(province2)) {
								province = provinceCodeMap.get(mkey);
							}
						}
					}
					jsonObject.put("province", province);
					jsonObject.put("city","");
					jsonObject.put("source","网络");
					jsonObject.put("household_address",hjdz.getText().toString());
					jsonObject.put("train_type",CyLb);
					jsonObject.put("address",xzdz.getText().toString());
					jsonObject.put("tel", phone.getText().toString());
					jsonObject.put("doc_number", dabh.getText().toString());
					jsonObject.put("driving_type",zjcx.getText().toString());
					jsonObject.put("license_date",cltime.getText().toString());
					jsonObject.put("recipient", sjr.getText().toString());
					jsonObject.put("recMobile", sjrphone.getText().toString());
					jsonObject.put("mailAddress", txdz.getText().toString());
					jsonObject.put("sInLsh","");
					// The form fields are sent as params under the name up_PxBm2 to the commit
					// URL, and the answer goes to parseJsonSubmit.
					JSONObject todo = new JSONObject();
					todo.put("name", "up_PxBm2");
					todo.put("params", jsonObject);
					String url = UrlUtil.getCommitUrl(this);
					Map<String, String> mPars = new HashMap<String, String>();
					mPars.put("jo", todo.toString());
					showLodingDialog();
					SendStringRequest(1, url, mPars);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 上传附件
	 */
	private void sendUploadFile(FileInfo fileInfo, String xkwh){
		// Uploads one local file under the submission's XkWh, with the account as WjBh and table
		// RFPxXy, the same table and account that getFileInfo later filters by.
		searchType = 5;
		Map<String, BinaryData> files = new HashMap<String, BinaryData>();
		Map<String, String> params = new HashMap<String, String>();
		JSONObject json = new JSONObject();
		try {
			json.put("XkWh", xkwh);
			json.put("WjBh", user.getAccount());
			json.put("WjLb", fileInfo.getWjLb());
			json.put("TableName", "RFPxXy");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String url = UrlUtil.getFileImageUrl(this);
		List<File> fileList = new ArrayList<File>();
		// Only files without a server number carry content. The image is sent both as a base64
		// string and as raw multipart bytes keyed by file name.
		if (fileInfo.getWjBh() == null) {
			String filePath = fileInfo.getFilePath();
			params.put("image", BitmapUtil.bitmapToBase64(BitmapUtil.getimage(filePath)));
			params.put("tpname", fileInfo.getFileName());
			File file = new File(filePath);
			fileList.add(file);
			try {
				// If the file cannot be read, the multipart map stays empty and the request is
				// still sent with the base64 data.
				BinaryData data = new BinaryData(AppHelper.getBytesFromFile(file), filePath, "*/*");
				files.put(file.getName(), data);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		params.put("jo", json.toString());
		params.put("user", user.getAccount());
		SendMultipartRequest(1, url, params, files);
	}

	@Override
	protected void onDestroy() {
		// Dismisses the loading dialog so it is not left attached to a destroyed activity.
		super.onDestroy();
		if(lodingDialog != null && lodingDialog.isShowing())
			lodingDialog.dismiss();
	}

	/**
	 * Source of the crop request and the target it writes to; photoOutputUri is read back when the
	 * crop result arrives.
	 */
	private Uri photoUri = null;
	private Uri photoOutputUri = null;
	private static final int CAMERA_REQUEST_CODE = 1;
	private static final int RESULT_REQUEST_CODE = 2;
	/**
	 * Holds server attachments (with a WjBh) and locally picked ones (WjBh null); only the latter
	 * are uploaded after submission.
	 */
	private List<FileInfo> mFileList = new ArrayList<FileInfo>();
	private int mRemovePosition;
	/**
	 * Uploads still awaited after submission, set in parseJsonSubmit and lowered in
	 * parseUploadFile.
	 */
	private int mPendingUploads;

	/**
	 * Lists the attachments stored under table RFPxXy for this account. Exceptions while building
	 * the request are ignored, which ends the load chain.
	 */
	private void getFileInfo(){
		searchType = 6;
		String url = UrlUtil.getQueryUrl(this);
		try {
			Map<String,String> params = new HashMap<String, String>();
			JSONObject json = new JSONObject();
			JSONObject params2 = new JSONObject();
			params2.put("TblName", "RFPxXy");
			params2.put("WjBh", user.getAccount());
			json.put("filter",params2.toString());
			json.put("fields","*");
			json.put("view","RFGw_Fj");
			params.put("jo",json.toString());
			params.put("user",user.getAccount());
			showLodingDialog();
			SendStringRequest(1,url,params);
		}catch (Exception e){

		}
	}

	/**
	 * 删除文件
	 */
	private void removeFile(FileInfo fileInfo){
		// Deletes one server attachment by its Lsh and XkWh; the answer only reports a failure.
		searchType = 7;
		String url = UrlUtil.getRemoveFile(this);
		try {
			Map<String,String> params = new HashMap<String, String>();
			JSONObject json = new JSONObject();
			json.put("Lsh",fileInfo.getLsh());
			json.put("XkWh",fileInfo.getXkWh());
			params.put("jo",json.toString());
			showLodingDialog();
			SendStringRequest(1,url,params);
		}catch (Exception e){
			_onError("系统异常:"+e.getLocalizedMessage());
		}
	}

	/**
	 * 选择图片
	 * @param lx
	 */
	public void showDialog1(String lx) {
		// Remembers the category so onActivityResult files the picked file under it.
		this.lx = lx;
		dialog = new Dialog(this);
		LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.dialog_photo, null);
		selectPhoto = v.findViewById(R.id.select_photo);
		selectFile = v.findViewById(R.id.select_file);
		cancle = v.findViewById(R.id.cancle);
		dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
		dialog.setContentView(v);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// Widens the bottom dialog to the full display width.
		lp.width = display.getWidth();
		dialog.getWindow().setAttributes(lp);
		dialog.show();
		selectPhoto.setOnClickListener(new DeclareTaxiCysqListActivitys.ItemClickListener());
		selectFile.setOnClickListener(new DeclareTaxiCysqListActivitys.ItemClickListener());
		cancle.setOnClickListener(new DeclareTaxiCysqListActivitys.ItemClickListener());
	}

	/**
	 * Compares the clicked view with the buttons of the current dialog, and each choice dismisses
	 * the dialog first.
	 */
	class ItemClickListener implements View.OnClickListener {
		@Override
		public void onClick(final View v) {
			if (v == cancle) {
				dialog.dismiss();
			}

			if (v == selectPhoto) {
				dialog.dismiss();
				// Opens the image selector for a single image with a camera option; the result
				// comes back under request code 10401.
				ImageSelector.builder()
						.useCamera(true)
						.setSingle(true)
						.canPreview(true)
						.setMaxSelectCount(0)
						.start(DeclareTaxiCysqListActivitys.this, 10401);
			}

			if (v == selectFile) {
				dialog.dismiss();
				// Pick request with code 1, handled by the case 1 branch through FileUtil.addFile.
				Intent intent2 = new Intent(Intent.ACTION_PICK,null);
				intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
				startActivityForResult(intent2, 1);
			}
		}
	}

	/**
	 * Paths returned by the image selector. The crop branch replaces its content with the cropped
	 * file's path.
	 */
	private ArrayList<String> CropList;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or empty result adds nothing, but setAdapter below still refreshes the
		// slots.
		if (resultCode == RESULT_OK) {
			if (data != null) {
				FileInfo files = null;
				switch (requestCode) {
					case 10401:
						CropList = data.getStringArrayListExtra("select_result");
						// Photos for the "近期免冠照片" slot go through a crop step first; other
						// categories are added directly.
						if (lx.equals("近期免冠照片")) {
							Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
							Uri imageUri;
							File file = new File(CropList.get(0));
							//第二个参数为 包名.fileprovider
							if (Build.VERSION.SDK_INT >= 24) {
								// On API 24 and above a file URI cannot be handed to another app,
								// so a FileProvider content URI is used.
								imageUri = FileProvider.getUriForFile(DeclareTaxiCysqListActivitys.this,
										"com.oa.android.rf.officeautomatic.fileprovider", file);
								intent.setDataAndType(imageUri, "image/*");
								photoUri = imageUri;
							} else {
								photoUri = Uri.fromFile(file);
							}
							cropPhoto(photoUri);
						} else {
							List<FileInfo> infos = FileUtil.addMultipleFileFromPathLb(this, lx,
									CropList);
							if (infos != null) {
								mFileList.addAll(infos);
							}
						}
						break;
					case 1:
						files = FileUtil.addFile(this, data.getData());
						if (files != null) {
							mFileList.add(files);
						}
						break;
					case RESULT_REQUEST_CODE:
						// Reads the crop output file. If it is missing, a toast is shown and
						// nothing is added.
						File f = new File(photoOutputUri.getPath());
						if (f.exists()) {
							CropList.clear();
							CropList.add(f.getPath());
							List<FileInfo> infos = FileUtil.addMultipleFileFromPathLb(this, lx,
									CropList);
							if (infos != null) {
								mFileList.addAll(infos);
							}
						}else{
							Toast.makeText(this, "找不到照片", Toast.LENGTH_SHORT).show();
						}
						break;
				}
			}
		}
		// Redraws the slots, with lx being the last category chosen in showDialog1.
		setAdapter(lx);
	}

	/**
	 * Asks the system crop activity to crop the image with read and write access to the URI and to
	 * write into photoOutputUri. The result returns under RESULT_REQUEST_CODE.
	 */
	private void cropPhoto(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
				|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.putExtra("crop", "true");

		// The output name is the last path segment of the source. If a file of that name already
		// exists in the external storage root, a time-stamped name ending in .jpg is used instead.
		String str =  uri.getPath().substring(uri.getPath().lastIndexOf("/")+1,uri.getPath().length());
		File file = new File(Environment.getExternalStorageDirectory().getPath(), str);
		if (file.exists()) {
			DateFormat df = new DateFormat();
			Calendar c = Calendar.getInstance(Locale.CHINA);
			str = df.format("yyyyMMddhhmmss", c) + ".jpg";
		}
		// On API 24 and above the output is a file URI under /sdcard built from that name; below
		// that, it is the File in the external storage root.
		if (Build.VERSION.SDK_INT >= 24) {
			// 裁剪后图片的输出位置
			photoOutputUri = Uri.parse("file:////sdcard/" + str);
		} else {
			photoOutputUri = Uri.fromFile(file);
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);
		startActivityForResult(intent, RESULT_REQUEST_CODE);
	}

	/**
	 * For each file, finds the first slot whose label equals its WjLb, checking fjlx0, fjlx, fjlx2
	 * to fjlx7 in order; files of other categories are not shown. The slot shows the name, opens
	 * the file when tapped and gets a delete handler. A later file of the same category replaces
	 * the earlier one on screen.
	 */
	private void setAdapter(String wjlb){
		if (mFileList != null) {
			for (int i = 0; i < mFileList.size(); i++) {
				String wjlb1 = mFileList.get(i).getWjLb();

				// Slot for the first category, required through file_name0; the seven branches
				// below repeat these steps for their own views.
				if (wjlb1.equals(fjlx0.getText().toString())) {/// 附件一
					final String file_url5 = mFileList.get(i).getFilePath();
					file_name0.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							file(file_url5);
						}
					});
					file_name0.setText(mFileList.get(i).getFileName());

					if (!file_name0.getText().toString().equals("")){
						addfile0.setVisibility(View.GONE);
					}

					delete_file0.setImageResource(R.mipmap.fwng_delete);
					delete_file0.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Delete removes every listed file of this slot's category. A file
							// with a server number is also deleted on the server through
							// removeFile.
							addfile0.setVisibility(View.VISIBLE);
							for (int i = 0; i < mFileList.size(); i++) {
								if (mFileList.get(i).getWjLb().equals(fjlx0.getText().toString())) {// 判断附件右边txt文件类别
									if (mFileList.get(i).getWjBh() != null) {//文件编号不为空时同时删除服务器上的文件
										mRemovePosition = i;
										FileInfo fileInfo = mFileList.get(i);
										mFileList.remove(i);
										file_name0.setText("");
										delete_file0.setImageBitmap(null);
										removeFile(fileInfo);

									} else {
										mFileList.remove(i);
										file_name0.setText("");
										delete_file0.setImageBitmap(null);
									}
								}
							}
						}
					});
				} else if (wjlb1.equals(fjlx.getText().toString())) {/// 附件
					// Slot for the second category, shown under the fjlx label.
					final String file_url5 = mFileList.get(i).getFilePath();
					file_name.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							file(file_url5);
						}
					});
					file_name.setText(mFileList.get(i).getFileName());

					if (!file_name.getText().toString().equals("")){
						addfile.setVisibility(View.GONE);
					}

					delete_file.setImageResource(R.mipmap.fwng_delete);
					delete_file.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							addfile.setVisibility(View.VISIBLE);
							for (int i = 0; i < mFileList.size(); i++) {
								if (mFileList.get(i).getWjLb().equals(fjlx.getText().toString())) {// 判断附件右边txt文件类别
									if (mFileList.get(i).getWjBh() != null) {//文件编号不为空时同时删除服务器上的文件
										mRemovePosition = i;
										FileInfo fileInfo = mFileList.get(i);
										mFileList.remove(i);
										file_name.setText("");
										delete_file.setImageBitmap(null);
										removeFile(fileInfo);

									} else {
										mFileList.remove(i);
										file_name.setText("");
										delete_file.setImageBitmap(null);

									}
								}
							}
						}
					});
				} else if (wjlb1.equals(fjlx2.getText().toString())) {/// 附件二
					// Slot for the third category, required through file_name2.
					final String file_url5 = mFileList.get(i).getFilePath();
					file_name2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							file(file_url5);
						}
					});
					file_name2.setText(mFileList.get(i).getFileName());

					if (!file_name2.getText().toString().equals("")){
						addfile2.setVisibility(View.GONE);
					}

					delete_file2.setImageResource(R.mipmap.fwng_delete);
					delete_file2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							addfile2.setVisibility(View.VISIBLE);
							for (int i = 0; i < mFileList.size(); i++) {
								if (mFileList.get(i).getWjLb().equals(fjlx2.getText().toString())) {// 判断附件右边txt文件类别
									if (mFileList.get(i).getWjBh() != null) {//文件编号不为空时同时删除服务器上的文件
										mRemovePosition = i;
										FileInfo fileInfo = mFileList.get(i);
										mFileList.remove(i);
										file_name2.setText("");
										delete_file2.setImageBitmap(null);
										removeFile(fileInfo);

									} else {
										mFileList.remove(i);
										file_name2.setText("");
										delete_file2.setImageBitmap(null);

									}
								}
							}
						}
					});
				} else if (wjlb1.equals(fjlx3.getText().toString())) {/// 附件三
					final String file_url5 = mFileList.get(i).getFilePath();
					file_name3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							file(file_url5);
						}
					});
					file_name3.setText(mFileList.get(i).getFileName());

					if (!file_name3.getText().toString().equals("")){
						addfile3.setVisibility(View.GONE);
					}

					delete_file3.setImageResource(R.mipmap.fwng_delete);
					delete_file3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							addfile3.setVisibility(View.VISIBLE);
							for (int i = 0; i < mFileList.size(); i++) {
								if (mFileList.get(i).getWjLb().equals(fjlx3.getText().toString())) {// 判断附件右边txt文件类别
									if (mFileList.get(i).getWjBh() != null) {//文件编号不为空时同时删除服务器上的文件
										mRemovePosition = i;
										FileInfo fileInfo = mFileList.get(i);
										mFileList.remove(i);
										file_name3.setText("");
										delete_file3.setImageBitmap(null);
										removeFile(fileInfo);

									} else {
										mFileList.remove(i);
										file_name3.setText("");
										delete_file3.setImageBitmap(null);

									}
								}
							}
						}
					});
				} else if (wjlb1.equals(fjlx4.getText().toString())) {/// 附件四
					// Slot for the fifth category, required through file_name4.
					final String file_url5 = mFileList.get(i).getFilePath();
					file_name4.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							file(file_url5);
						}
					});
					file_name4.setText(mFileList.get(i).getFileName());
					if (!file_name4.getText().toString().equals("")){
						addfile4.setVisibility(View.GONE);
					}


					delete_file4.setImageResource(R.mipmap.fwng_delete);
					delete_file4.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							addfile4.setVisibility(View.VISIBLE);
							for (int i = 0; i < mFileList.size(); i++) {
								if (mFileList.get(i).getWjLb().equals(fjlx4.getText().toString())) {// 判断附件右边txt文件类别
									if (mFileList.get(i).getWjBh() != null) {//文件编号不为空时同时删除服务器上的文件
										mRemovePosition = i;
										FileInfo fileInfo = mFileList.get(i);
										mFileList.remove(i);
										file_name4.setText("");
										delete_file4.setImageBitmap(null);
										removeFile(fileInfo);

									} else {
										mFileList.remove(i);
										file_name4.setText("");
										delete_file4.setImageBitmap(null);

									}
								}
							}
						}
					});
				} else if (wjlb1.equals(fjlx5.getText().toString())) {/// 附件五
					// Slot for the sixth category, required through file_name5.
					final String file_url5 = mFileList.get(i).getFilePath();
					file_name5.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							file(file_url5);
						}
					});
					file_name5.setText(mFileList.get(i).getFileName());

					if (!file_name5.getText().toString().equals("")){
						addfile5.setVisibility(View.GONE);
					}

					delete_file5.setImageResource(R.mipmap.fwng_delete);
					delete_file5.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							addfile5.setVisibility(View.VISIBLE);
							for (int i = 0; i < mFileList.size(); i++) {
								if (mFileList.get(i).getWjLb().equals(fjlx5.getText().toString())) {// 判断附件右边txt文件类别
									if (mFileList.get(i).getWjBh() != null) {//文件编号不为空时同时删除服务器上的文件
										mRemovePosition = i;
										FileInfo fileInfo = mFileList.get(i);
										mFileList.remove(i);
										file_name5.setText("");
										delete_file5.setImageBitmap(null);
										removeFile(fileInfo);

									} else {
										mFileList.remove(i);
										file_name5.setText("");
										delete_file5.setImageBitmap(null);

									}
								}
							}
						}
					});
				} else if (wjlb1.equals(fjlx6.getText().toString())) {/// 附件六
					final String file_url5 = mFileList.get(i).getFilePath();
					file_name6.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							file(file_url5);
						}
					});
					file_name6.setText(mFileList.get(i).getFileName());

					if (!file_name6.getText().toString().equals("")){
						addfile6.setVisibility(View.GONE);
					}

					delete_file6.setImageResource(R.mipmap.fwng_delete);
					delete_file6.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							addfile6.setVisibility(View.VISIBLE);
							for (int i = 0; i < mFileList.size(); i++) {
								if (mFileList.get(i).getWjLb().equals(fjlx6.getText().toString())) {// 判断附件右边txt文件类别
									if (mFileList.get(i).getWjBh() != null) {//文件编号不为空时同时删除服务器上的文件
										mRemovePosition = i;
										FileInfo fileInfo = mFileList.get(i);
										mFileList.remove(i);
										file_name6.setText("");
										delete_file6.setImageBitmap(null);
										removeFile(fileInfo);

									} else {
										mFileList.remove(i);
										file_name6.setText("");
										delete_file6.setImageBitmap(null);

									}
								}
							}
						}
					});
				} else if (wjlb1.equals(fjlx7.getText().toString())) {/// 附件七
					final String file_url5 = mFileList.get(i).getFilePath();
					file_name7.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							file(file_url5);
						}
					});
					file_name7.setText(mFileList.get(i).getFileName());

					if (!file_name7.getText().toString().equals("")){
						addfile7.setVisibility(View.GONE);
					}

					delete_file7.setImageResource(R.mipmap.fwng_delete);
					delete_file7.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							addfile7.setVisibility(View.VISIBLE);
							for (int i = 0; i < mFileList.size(); i++) {
								if (mFileList.get(i).getWjLb().equals(fjlx7.getText().toString())) {// 判断附件右边txt文件类别
									if (mFileList.get(i).getWjBh() != null) {//文件编号不为空时同时删除服务器上的文件
										mRemovePosition = i;
										FileInfo fileInfo = mFileList.get(i);
										mFileList.remove(i);
										file_name7.setText("");
										delete_file7.setImageBitmap(null);
										removeFile(fileInfo);

									} else {
										mFileList.remove(i);
										file_name7.setText("");
										delete_file7.setImageBitmap(null);

									}
								}
							}
						}
					});
				}
			}
		}
	}

	/**
	 * Opens an attachment by path or URL. Server paths containing "GwFj" are rebuilt from a fixed
	 * base address. .jpg and .png go to ImageViewActivity and .mp4 to VideoViewActivity; any other
	 * type opens in an external office app, but only when FileUtil.checkWps finds it.
	 */
	public void file(String url){
		if(url.contains("GwFj")) {
			String[] imgUlr = new String[3];
			imgUlr[0] = "http://files.example:8080/docs/";
			// Keeps the part from "GwFj" onward, so ".../x/GwFj/a.jpg" contributes "GwFj/a.jpg" to
			// the base.
			imgUlr[1] = url.substring(url.indexOf("GwFj"), url.length());
			String imgView = imgUlr[0] + imgUlr[1];
			if (url.endsWith(".jpg") || url.endsWith(".png")) {
				/**
				 * 图片
				 */
				Intent intent = new Intent(context, ImageViewActivity.class);
				intent.putExtra("imageUrl", imgView);
				context.startActivity(intent);
			} else if (url.endsWith(".mp4")) {
				/**
				 * 视频
				 */
				Intent intent = new Intent(context, VideoViewActivity.class);
				intent.putExtra("url", imgView);
				context.startActivity(intent);
			} else {
				/**
				 * 其他文件
				 */
				if (FileUtil.checkWps(context)) {
					PackageManager packageManager = context.getPackageManager();
					Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("cn.wps.moffice_eng");
					Bundle bundle = new Bundle();
					launchIntentForPackage.setData(Uri.parse(imgView));
					launchIntentForPackage.putExtras(bundle);
					context.startActivity(launchIntentForPackage);
				}
			}
		}else{
			// Local paths open only as images or videos; other types do nothing.
			if (url.endsWith(".jpg") || url.endsWith(".png")) {
				/**
				 * 图片
				 */
				Intent intent = new Intent(context, ImageViewActivity.class);
				intent.putExtra("imageUrl", url);
				context.startActivity(intent);
			} else if (url.endsWith(".mp4")) {
				/**
				 * 视频
				 */
				Intent intent = new Intent(context, VideoViewActivity.class);
				intent.putExtra("url", url);
				context.startActivity(intent);
			}
		}
	}

	/**
	 * Errors reported through _onError, including those from the request builders, are dropped
	 * without a message.
	 */
	@Override
	protected void _onError(String s) {}

	@Override
	protected void _onMessage(Bundle bundle) {}

	/**
	 * Maps the first two digits of an ID number to a province name for sumbit.
	 */
	private Map<String,String> provinceCodeMap = new HashMap<String,String>() {
		{
			put("11","北京市");
			put("12","天津市");
			put("13","河北省");
			put("14","山西省");
			put("15","内蒙古自治区");
			put("21","辽宁省");
			put("22","吉林省");
			put("23","黑龙江省");
			put("31","上海市");
			put("32","江苏省");
			put("33","浙江省");
			put("34","安徽省");
			put("35","福建省");
			put("36","江西省");
			put("37","山东省");
			put("41","河南省");
			put("42","湖北省");
			put("43","湖南省");
			put("44","广东省");
			put("45","广西壮族自治区");
			put("46","海南省");
			put("50","重庆市");
			put("51","四川省");
			put("52","贵州省");
			put("53","云南省");
			put("54","西藏自治区");
			put("61","陕西省");
			put("62","甘肃省");
			put("63","青海省");
			put("64","宁夏回族自治区");
			put("65","新疆维吾尔自治区");
			put("71","台湾省");
			put("81","香港特别行政区");
			put("82","澳门特别行政区");
			put("91","国外");
		}
	};

	/**
	 * Maps two-digit codes to city names, with "00" standing for the province itself.
	 */
	private Map<String,String> cityCodeMap = new HashMap<String,String>() {
		{
			put("00","河南省");
			put("01","郑州市");
			put("02","开封市");
			put("03","洛阳市");
			put("04","平顶山市");
			put("05","鹤壁市");
			put("06","焦作市");
			put("21","安阳市");
			put("22","新乡市");
			put("23","商丘市");
			put("25","三门峡市");
			put("26","许昌市");
			put("27","周口市");
			put("28","驻马店市");
			put("29","南阳市");
			put("30","信阳市");

		}
	};
}
