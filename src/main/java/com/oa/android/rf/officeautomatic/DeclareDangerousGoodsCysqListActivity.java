/*
 * An Android screen that collects and submits an application for a dangerous-goods road-transport
 * driver qualification, for the category passed in the launching Intent as CyLb. On creation it
 * runs a chain of requests, each started from the previous response: dropdown options, then
 * training schools, then attachment category labels, then the user's saved record, then that
 * record's attachments. Every reply arrives in _onResponse and is routed by the searchType value
 * set when its request was sent. Pressing Submit runs the Saripaar field rules, then sumbit checks
 * the required attachment slots and posts the form as JSON. After the server confirms, each
 * attachment in mFileList with a null WjBh is uploaded, and the sl counter closes this screen and
 * DeclareDangerousGoodsCysqActivity when the last upload reply arrives.
 */
package com.oa.android.rf.officeautomatic;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.SparseBooleanArray;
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
import android.widget.ListView;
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
import com.oa.android.rf.adapter.CysqLbZjcxAdapter;
import com.oa.android.rf.adapter.SelectSchoolAdapter;
import com.oa.android.rf.base.AppHelper;
import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.base.BinaryData;
import com.oa.android.rf.bean.CysqBean;
import com.oa.android.rf.bean.FileInfo;
import com.oa.android.rf.bean.SchoolInfo;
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

import me.rosuh.filepicker.config.FilePickerManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 危险品从业资格申请
 */
public class DeclareDangerousGoodsCysqListActivity extends BaseActivity  implements Validator.ValidationListener {
	@BindView(R.id.tv_title)
	TextView titleName;
	@BindView(R.id.query_sqlx)
	@NotEmpty(message = "申请类型不能为空", sequence = 1)
	@Order(value = 1)
	TextView sqlx;
	@BindView(R.id.tv_name)
	@NotEmpty(message = "驾驶员姓名不能为空", sequence = 1)
	@Order(value = 2)
	TextView name;
	@BindView(R.id.query_mz)
	@NotEmpty(message = "民族不能为空", sequence = 1)
	@Order(value = 3)
	TextView mz;
	/**
	 * Accepts either 15 digits (a non-zero first digit, seven more digits, a two-digit month up to
	 * 12, a two-digit day up to 31, three digits) or 18 digits (six digits, a four-digit year with
	 * a non-zero first digit, month, day, three digits, then a digit or X). Only the 18-character
	 * form is used to derive sex and birth date elsewhere.
	 */
	@BindView(R.id.tv_sfzh)
	@NotEmpty(message = "身份证号不能为空", sequence = 1)
	@Order(value = 4)
	@Pattern(regex = "(^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$)", message = "身份证号格式不正确", sequence = 2)
	EditText sfzh;
	@BindView(R.id.query_zzmm)
	@NotEmpty(message = "政治面貌不能为空", sequence = 1)
	@Order(value = 5)
	TextView zzmm;
	@BindView(R.id.query_gqzy)
	@NotEmpty(message = "岗前职业不能为空", sequence = 1)
	@Order(value = 6)
	TextView gqzy;
	@BindView(R.id.query_whcd)
	@NotEmpty(message = "文化程度不能为空", sequence = 1)
	@Order(value = 7)
	TextView whcd;
	/**
	 * Requires exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more digits.
	 */
	@BindView(R.id.tv_phone)
	@NotEmpty(message = "联系电话不能为空", sequence = 1)
	@Order(value = 8)
	@Pattern(regex = "^1[3|4|5|6|7|8|9]\\d{9}$", message = "联系电话格式不正确", sequence = 2)
	EditText phone;
	@BindView(R.id.query_zjcx)
	@NotEmpty(message = "准驾车型不能为空", sequence = 1)
	@Order(value = 9)
	EditText zjcx;
	@BindView(R.id.tv_hjdz)
	@NotEmpty(message = "户籍地址不能为空", sequence = 1)
	@Order(value = 10)
	EditText hjdz;
	@BindView(R.id.tv_xzdz)
	@NotEmpty(message = "现住地址不能为空", sequence = 1)
	@Order(value = 11)
	EditText xzdz;
	/**
	 * Matches any string of exactly 12 characters; 11 or 13 characters fail with the length
	 * message.
	 */
	@BindView(R.id.tv_dabh)
	@NotEmpty(message = "驾驶证档案编号不能为空", sequence = 1)
	@Order(value = 12)
	@Pattern(regex = "^.{12}$", message = "长度应该为12位", sequence = 2)
	EditText dabh;
	@BindView(R.id.tv_cltime)
	@NotEmpty(message = "初领日期不能为空", sequence = 1)
	@Order(value = 13)
	TextView cltime;
	@BindView(R.id.tv_fztime)
	@NotEmpty(message = "发证日期不能为空", sequence = 1)
	@Order(value = 14)
	TextView fztime;
	@BindView(R.id.tv_jzfzjg)
	@NotEmpty(message = "驾驶证发证机关不能为空", sequence = 1)
	@Order(value = 15)
	EditText jzfzjg;
	@BindView(R.id.tv_gafzjg)
	@NotEmpty(message = "身份证发证机关不能为空", sequence = 1)
	@Order(value = 16)
	EditText gafzjg;
	@BindView(R.id.query_yxq)
	@NotEmpty(message = "请输入驾驶证有效年数", sequence = 1)
	@Order(value = 17)
	TextView yxq;
	@BindView(R.id.tv_sjr)
	@NotEmpty(message = "收件人不能为空", sequence = 1)
	@Order(value = 18)
	EditText sjr;
	@BindView(R.id.tv_sjrphone)
	@NotEmpty(message = "收件人联系方式不能为空", sequence = 1)
	@Order(value = 19)
	EditText sjrphone;
	@BindView(R.id.tv_sjraddr)
	@NotEmpty(message = "收件人地址不能为空", sequence = 1)
	@Order(value = 20)
	EditText sjraddr;
	@BindView(R.id.query_school)
	@NotEmpty(message = "培训学校不能为空", sequence = 1)
	@Order(value = 21)
	TextView pxdw;
	/**
	 * Each of these lists is an in-page dropdown under its field; OnClick toggles its visibility
	 * together with the matching isXxxOpen flag, and choosing an item writes the field and hides
	 * the list.
	 */
	@BindView(R.id.gqzy_listview)
	ListViewForScrollView mGqzyListView;
	@BindView(R.id.school_listview)
	ListViewForScrollView mSchoolListView;
	@BindView(R.id.sqlx_listview)
	ListViewForScrollView mSqlxListView;
	@BindView(R.id.mz_listview)
	ListViewForScrollView mMzListView;
	@BindView(R.id.zjcx_listview)
	ListViewForScrollView mZjcxListView;
	@BindView(R.id.whcd_listview)
	ListViewForScrollView mWhcdListView;
	@BindView(R.id.zzmm_listview)
	ListViewForScrollView mZzmmListView;
	@BindView(R.id.yxq_listview)
	ListViewForScrollView mYxqListView;
	/**
	 * Shows the category; sumbit reads CyLb back from this label to choose the endpoint, so
	 * whatever it displays decides where the form is posted.
	 */
	@BindView(R.id.select_cylb)
	TextView selectcylb;
	@BindView(R.id.submit)
	Button submit;
	/**
	 * Hint labels under the attachment slots; the ID and licence radio listeners and
	 * parseJsonObject show, hide and retext them according to the local or non-local choice.
	 */
	@BindView(R.id.ts1)
	TextView ts1;
	@BindView(R.id.ts2)
	TextView ts2;
	@BindView(R.id.ts3)
	TextView ts3;
	@BindView(R.id.ts4)
	TextView ts4;
	@BindView(R.id.ts5)
	TextView ts5;
	@BindView(R.id.ts6)
	TextView ts6;
	@BindView(R.id.tv_xb)
	EditText xb;
	@BindView(R.id.tv_bir)
	EditText bir;

	/**
	 * Row containers; Line6 and Line7 are shown or hidden by the licence and ID radio choices, and
	 * Line8 to Line10 are shown in onCreate for the four dangerous-goods categories.
	 */
	@BindView(R.id.Line1)
	LinearLayout Line1;
	@BindView(R.id.Line2)
	LinearLayout Line2;
	@BindView(R.id.Line3)
	LinearLayout Line3;
	@BindView(R.id.Line4)
	LinearLayout Line4;
	@BindView(R.id.Line5)
	LinearLayout Line5;
	@BindView(R.id.Line6)
	LinearLayout Line6;
	@BindView(R.id.Line7)
	LinearLayout Line7;
	@BindView(R.id.Line8)
	LinearLayout Line8;
	@BindView(R.id.Line9)
	LinearLayout Line9;
	@BindView(R.id.Line10)
	LinearLayout Line10;
	/**
	 * The ID-card radio pair; its listener turns the chosen button's text (是 or 否) into Sfzbyd "1"
	 * or "0", which is sent as idCardLocal and decides which attachments sumbit requires.
	 */
	@BindView(R.id.group_sfzbyd)
	RadioGroup sfzbyd;
	@BindView(R.id.sfzbd)
	RadioButton sfzbd;
	@BindView(R.id.sfzyd)
	RadioButton sfzyd;
	@BindView(R.id.group_jszbyd)
	RadioGroup jszbyd;
	@BindView(R.id.jszbd)
	RadioButton jszbd;
	@BindView(R.id.jszyd)
	RadioButton jszyd;
	/**
	 * Pickup method: 自取 hides the recipient block lyout, 邮寄 shows it and prefills it.
	 */
	@BindView(R.id.group_lzfs)
	RadioGroup grouplzfs;
	@BindView(R.id.zq)
	RadioButton zq;
	@BindView(R.id.yj)
	RadioButton yj;
	@BindView(R.id.jszts)
	TextView jszts;

	/**
	 * Attachment slot n is an add button, a delete icon and a name label; setAdapter fills a slot
	 * when a file's WjLb equals that slot's fjlx label, and sumbit treats a non-empty name label
	 * as proof that the attachment exists.
	 */
	@BindView(R.id.add_file)
	LinearLayout addfile;
	@BindView(R.id.delete_file)
	ImageView delete_file;
	@BindView(R.id.file_name)
	TextView file_name;
	@BindView(R.id.add_file2)
	LinearLayout addfile2;
	@BindView(R.id.delete_file2)
	ImageView delete_file2;
	@BindView(R.id.file_name2)
	TextView file_name2;
	@BindView(R.id.add_file3)
	LinearLayout addfile3;
	@BindView(R.id.delete_file3)
	ImageView delete_file3;
	@BindView(R.id.file_name3)
	TextView file_name3;
	@BindView(R.id.add_file4)
	LinearLayout addfile4;
	@BindView(R.id.delete_file4)
	ImageView delete_file4;
	@BindView(R.id.file_name4)
	TextView file_name4;
	@BindView(R.id.add_file5)
	LinearLayout addfile5;
	@BindView(R.id.delete_file5)
	ImageView delete_file5;
	@BindView(R.id.file_name5)
	TextView file_name5;
	@BindView(R.id.add_file6)
	LinearLayout addfile6;
	@BindView(R.id.delete_file6)
	ImageView delete_file6;
	@BindView(R.id.file_name6)
	TextView file_name6;
	@BindView(R.id.add_file7)
	LinearLayout addfile7;
	@BindView(R.id.delete_file7)
	ImageView delete_file7;
	@BindView(R.id.file_name7)
	TextView file_name7;
	@BindView(R.id.add_file8)
	LinearLayout addfile8;
	@BindView(R.id.delete_file8)
	ImageView delete_file8;
	@BindView(R.id.file_name8)
	TextView file_name8;
	@BindView(R.id.add_file9)
	LinearLayout addfile9;
	@BindView(R.id.delete_file9)
	ImageView delete_file9;
	@BindView(R.id.file_name9)
	TextView file_name9;
	@BindView(R.id.add_file10)
	LinearLayout addfile10;
	@BindView(R.id.delete_file10)
	ImageView delete_file10;
	@BindView(R.id.file_name10)
	TextView file_name10;

	/**
	 * Help links; each opens DeclareWebViewActivity with a type label for one kind of document.
	 */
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
	 * Slot labels filled from the server by parseJsonFjLb; their texts are the keys that link a
	 * slot to files, both as the lx passed to showDialog1 and as the WjLb matched in setAdapter.
	 */
	@BindView(R.id.fj_lx)
	TextView fjlx;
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
	@BindView(R.id.fj_lx8)
	TextView fjlx8;
	@BindView(R.id.fj_lx9)
	TextView fjlx9;
	@BindView(R.id.fj_lx10)
	TextView fjlx10;
	/**
	 * Recipient block for mailed delivery, hidden at start because 自取 is checked in onCreate.
	 */
	@BindView(R.id.lyout)
	LinearLayout lyout;

	/**
	 * Tag of the request most recently sent: each request method sets it before sending, and
	 * _onResponse uses it to pick the parser, so only one request is kept outstanding at a time by
	 * the load chain.
	 */
	private int searchType = -1;

	/**
	 * Attachment category labels; parseJsonFjLb appends to it and then copies entries by index
	 * into fjlx to fjlx10.
	 */
	List<SysParamInfo> mList = new ArrayList<SysParamInfo>();
	/**
	 * Attachments for this form, both those loaded from the server (WjBh filled in) and newly
	 * picked local files (WjBh null); parseFile replaces it, pickers append to it, delete handlers
	 * remove from it.
	 */
	private List<FileInfo> mFileList=new ArrayList<FileInfo>();
	/**
	 * Index in mFileList of the server file whose delete request is pending; deleteFiles removes
	 * that index only when the server reports success.
	 */
	private int mRemovePosition;
	private Validator validator;
	/**
	 * queryContent is the sys_param group used for attachment labels and is set only for the four
	 * recognised categories; wjLb is passed to setAdapter after files load.
	 */
	private String queryContent, wjLb;// 查询内容
	/**
	 * Dialog ids for the first-licence date and the licence issue date pickers, handled in
	 * onCreateDialog.
	 */
	final int DATE_DIALOG = 1;
	final int DATE_DIALOG2 = 2;
/**
 * Category text; comes from the Intent, may be replaced by the saved record, and is read back from
 * selectcylb in sumbit.
 */
private String CyLb;
/**
 * Sfzbyd and Jszbyd hold "1" or "0" for the ID-card and licence choices; both are null until
 * onCreate sets defaults or a saved record supplies values.
 */
private String Sfzbyd;
private String Jszbyd;
/**
 * Pickup method text from the radio group; stays null until the user changes the choice, and
 * sumbit treats anything but 邮寄 as pickup ("0").
 */
private String Fs;
private String Address;
private String Person;
private String Phone;
private String lb;
private String pxlb;
/**
 * Number of upload replies still expected after a confirmed submit; set in parseJsonSubmit,
 * decremented in parseUploadFile.
 */
private int sl;
/**
 * Comma-joined driving classes picked in the multi-choice list, mirrored into zjcx.
 */
private String selectzjcx;
	/**
	 * photoUri is the picked image passed to the crop activity; photoOutputUri is where cropPhoto
	 * asks the crop to write, read back for RESULT_REQUEST_CODE.
	 */
	private Uri photoUri=null;
	private Uri photoOutputUri = null;
	/**
	 * Label of the slot the picker dialog was opened for; onActivityResult files the chosen image
	 * or document under this category.
	 */
	private String lx;
	private ListView mSelectListView;
	private Dialog dialog;
	private Button selectPhoto;
	private Button selectFile;
	private Button cancle;
	/**
	 * Image paths from the selector; for the crop flow it is cleared and refilled with the cropped
	 * file before being turned into FileInfo entries.
	 */
	private ArrayList<String> CropList;
	/**
	 * Open state of each dropdown; OnClick flips it to decide whether a tap shows or hides the
	 * list, and item clicks reset it to false.
	 */
	private boolean isSqlxOpen = false;
	private boolean isMzOpen = false;
	private boolean isWhcdOpen = false;
	private boolean isZzmmOpen = false;
	private boolean isGqzyOpen = false;
	private boolean isZjcxOpen = false;
	private boolean isYxqOpen = false;
	private boolean isSchoolOpen = false;
	/**
	 * Request code for the crop result; the other codes in use are 1 for the file picker and 10401
	 * for the image selector.
	 */
	private static final int RESULT_REQUEST_CODE = 2;
	private static final int CAMERA_REQUEST_CODE = 1;
	
	@Override
	protected void _onResponse(Object result) {
		// Routes the reply by the value set in the request method, e.g. after getSelectData sets 2
		// the reply goes to parseJsonLB; an unknown value leaves the reply ignored.
		if(searchType==1){
			parseJsonObject(result.toString());
		}else if (searchType == 2) {
			parseJsonLB(result.toString());
		} else if (searchType == 3) {
			parseJsonFjLb(result.toString());
		} else if (searchType == 4) {
			parseJsonSubmit(result.toString());
		} else if (searchType == 5) {
			parseUploadFile(result.toString());
		} else if (searchType == 6) {
			parseFile(result.toString());
		} else if (searchType == 7) {
			deleteFiles(result.toString());
		}else if (searchType == 8) {
			parseJsonSchool(result.toString());
		}
	}
	/**
	 * Fills the form from the user's saved application; the data array holds zero or one record,
	 * and its pxzh value is then used to fetch the saved attachments.
	 */
	private void parseJsonObject(String result) {
		closeLodingDialog();
		try {
			JSONObject object = new JSONObject(result);
			String state = object.getString("status");
			if ("success".equalsIgnoreCase(state)) {
				// An empty array means no saved application, so the defaults from onCreate stay
				// and no attachment query is made.
				JSONArray jsonA = new JSONArray(object.getString("data"));
				if(!jsonA.toString().equals("[]")){
					JSONObject obj= jsonA.getJSONObject(0);
					// A status index above zero means the application is already under review, so
					// submit is made unclickable and a toast explains why; the fields are still
					// filled for viewing.
					String zt=obj.optString("ztidx");
					int Zt=Integer.parseInt(zt);
					if(Zt>0){
						submit.setClickable(false);
						showShortToast("你的申报信息已经提交审核，不能进行修改！");
					}
					sqlx.setText(obj.optString("sqlx"));
					name.setText(obj.optString("sjname"));
					mz.setText(obj.optString("mz"));
					sfzh.setText(obj.optString("sfzh"));
					whcd.setText(obj.optString("whcd"));
					zzmm.setText(obj.optString("zzmm"));
					gqzy.setText(obj.optString("gqzy"));
					phone.setText(obj.optString("lxdh"));
					dabh.setText(obj.optString("jszh"));
					zjcx.setText(obj.optString("zjcx"));
					cltime.setText(obj.optString("jzrq"));
					fztime.setText(obj.optString("jzfzrq"));
					yxq.setText(obj.optString("jzyxyear"));
					hjdz.setText(obj.optString("hj"));
					xzdz.setText(obj.optString("sjzz"));
					// The saved category replaces the one from the Intent; because sumbit reads it
					// back from selectcylb, this value also decides the submit endpoint.
					CyLb=obj.optString("cylb");
					if(CyLb.equals("道路危险货物运输驾驶员")){
						selectcylb.setText(CyLb);
					}else if(CyLb.equals("爆炸品道路运输驾驶员")){
						selectcylb.setText(CyLb);
					}else if(CyLb.equals("剧毒化学品道路运输驾驶员")){
						selectcylb.setText(CyLb);
					}else if(CyLb.equals("放射性物品道路运输驾驶员")){
						selectcylb.setText(CyLb);
					}else{
						selectcylb.setText(CyLb);
					}

					// Checking a radio button fires its group listener, which rewrites Sfzbyd or
					// Jszbyd and overwrites gafzjg or jzfzjg with an empty or default value; that
					// is why the saved issuing authorities are written only afterwards.
					Sfzbyd=obj.optString("idCardLocal");
					Jszbyd=obj.optString("drvCardLocal");
					if(Sfzbyd.equals("1")){
						sfzbd.setChecked(true);
						Sfzbyd="1";
						Line7.setVisibility(View.VISIBLE);
						ts3.setVisibility(View.GONE);
						ts4.setVisibility(View.VISIBLE);
						ts4.setText("*请上传白底近期免冠照片");
					}else if(Sfzbyd.equals("0")){
						sfzyd.setChecked(true);
						Sfzbyd="0";
						Line7.setVisibility(View.GONE);
						ts3.setVisibility(View.VISIBLE);
						ts3.setText("*请上传白底近期免冠照片");
					}
					if(Jszbyd.equals("1")){
						jszbd.setChecked(true);
						Jszbyd="1";
						Line6.setVisibility(View.VISIBLE);
						ts3.setVisibility(View.GONE);
						ts4.setVisibility(View.VISIBLE);
						ts4.setText("*请上传白底近期免冠照片");
					}else if(Jszbyd.equals("0")){
						jszyd.setChecked(true);
						Jszbyd="0";
						Line6.setVisibility(View.VISIBLE);
						ts4.setVisibility(View.VISIBLE);
						ts4.setText("*请上传白底近期免冠照片");
					}
					// Must follow the radio updates above, otherwise the listeners' default or
					// empty authority text would replace the saved values.
					gafzjg.setText(obj.optString("gafzjg"));
					jzfzjg.setText(obj.optString("jzfzjg"));
					// Derives sex and birth date from an 18-character ID: characters 7–10, 11–12
					// and 13–14 become YYYY-MM-DD, and the 17th character decides sex, e.g. 3
					// (odd) gives 男 and 4 gives 女. Shorter IDs leave both fields as they are.
					if (sfzh.getText().toString().length() == 18) {
					if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
						xb.setText("男");
					} else{
						xb.setText("女");
					}
					String nian = sfzh.getText().toString().substring(6,10);
					String yue = sfzh.getText().toString().substring(10,12);
					String ri = sfzh.getText().toString().substring(12,14);
					String sr=nian+"-"+yue+"-"+ri;
					bir.setText(sr);
					}
					// pxzh is the application number that attachments are stored under;
					// getFileInfo sets searchType 6, so the next reply goes to parseFile.
					pxdw.setText(obj.optString("pxdw"));
					getFileInfo(obj.optString("pxzh"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sorts every sys_param row into the dropdown list matching its lb group, installs the
	 * adapters, then starts the school query as the next link of the load chain.
	 */
	private void parseJsonLB(String result) {
		try {
			JSONObject object = new JSONObject(result);
			String state = object.getString("status");
			if ("success".equalsIgnoreCase(state)) {
				JSONArray jsonA = new JSONArray(object.getString("data"));
				List<CysqBean> cysqList = new ArrayList<>();
				CysqBean  cysqbean;
				// Rows whose lb matches no group are skipped; the lists are appended to, not
				// cleared, so they grow if this reply is handled again.
				for (int i = 0; i < jsonA.length(); i++) {
					JSONObject obj = jsonA.getJSONObject(i);
					if(obj.optString("lb").equals("YzDrvSqLx")){
						sqlxList.add(obj.optString("cs1"));
					}else if(obj.optString("lb").equals("Mz")){
						mzList.add(obj.optString("cs1"));
					}else if(obj.optString("lb").equals("WhCd")){
						whcdList.add(obj.optString("cs1"));
					}else if(obj.optString("lb").equals("ZzMm")){
						zzmmList.add(obj.optString("cs1"));
					}else if(obj.optString("lb").equals("GqZy")){
						gqzyList.add(obj.optString("cs1"));
					}else if(obj.optString("lb").equals("ZjCx")){
						// Driving-class options are wrapped in CysqBean because the multi-choice
						// adapter works on beans, unlike the plain string dropdowns.
						cysqbean=new CysqBean();
						cysqbean.setCs1(obj.optString("cs1"));
						cysqList.add(cysqbean);
					}else if(obj.optString("lb").equals("DlYs_JszYxq")){
						yxqList.add(obj.optString("cs1"));
					}
				}
				initList(sqlxList, mSqlxListView,"YzDrvSqLx");
				initList(mzList,mMzListView,"Mz");
				initList(whcdList, mWhcdListView, "WhCd");
				initList(zzmmList, mZzmmListView,"ZzMm");
				initList(gqzyList, mGqzyListView,"GqZy");
				// zjcxList is replaced by the fresh bean list, while the string lists keep their
				// contents.
				zjcxList  = cysqList;
				initListzjcx(zjcxList, mZjcxListView,"ZjCx");
				initList(yxqList, mYxqListView,"DlYs_JszYxq");
			}
			// Runs whether or not the status was success, so the chain continues past a failed
			// option load; only a JSONException stops it here.
			selectSchoolData(CyLb);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Option lists filled by parseJsonLB and read by the item click listeners through the list
	 * each adapter was built with.
	 */
	private List<String> sqlxList = new ArrayList<>();
	private List<String> mzList = new ArrayList<>();
	private List<String> whcdList = new ArrayList<>();
	private List<String> zzmmList = new ArrayList<>();
	private List<String> gqzyList = new ArrayList<>();
	private CysqLbAdapter cysqLbAdapter;
	private CysqLbZjcxAdapter cysqLbZjcxAdapter;
	private List<CysqBean> zjcxList = new ArrayList<>();
	private List<String> yxqList = new ArrayList<>();
	private List<SchoolInfo> schoolList = new ArrayList<>();
	/**
	 * Binds one single-choice dropdown: the click listener uses type to pick which field receives
	 * the tapped text, then closes that list and clears its open flag.
	 */
	private void initList(final List<String> mList, ListViewForScrollView mListView,final String type) {
		cysqLbAdapter = new CysqLbAdapter(DeclareDangerousGoodsCysqListActivity.this, mList);
		mListView.setAdapter(cysqLbAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if(type.equals("YzDrvSqLx")){
					sqlx.setText(mList.get(i));
					isSqlxOpen=false;
					mSqlxListView.setVisibility(View.GONE);
				}else if(type.equals("Mz")){
					mz.setText(mList.get(i));
					isMzOpen=false;
					mMzListView.setVisibility(View.GONE);
				}else if(type.equals("WhCd")){
					whcd.setText(mList.get(i));
					isWhcdOpen=false;
					mWhcdListView.setVisibility(View.GONE);
				}else if(type.equals("ZzMm")){
					zzmm.setText(mList.get(i));
					isZzmmOpen=false;
					mZzmmListView.setVisibility(View.GONE);
				}else if(type.equals("GqZy")){
					gqzy.setText(mList.get(i));
					isGqzyOpen=false;
					mGqzyListView.setVisibility(View.GONE);
				}else if(type.equals("ZjCx")){
					zjcx.setText(mList.get(i));
					isZjcxOpen=false;
					mZjcxListView.setVisibility(View.GONE);
				}else if(type.equals("DlYs_JszYxq")){
					yxq.setText(mList.get(i));
					isYxqOpen=false;
					mYxqListView.setVisibility(View.GONE);
				}
			}
		});
		cysqLbAdapter.notifyDataSetChanged();
	}
	/**
	 * Binds the driving-class list in multiple-choice mode; each tap rebuilds the whole selection
	 * from the checked positions instead of toggling one value.
	 */
	private void initListzjcx(List<CysqBean> zjcxList, final ListViewForScrollView mListView, final String type) {
		cysqLbZjcxAdapter = new CysqLbZjcxAdapter(DeclareDangerousGoodsCysqListActivity.this, mListView,zjcxList);
		mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		mListView.setAdapter(cysqLbZjcxAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (type.equals("ZjCx")) {
					StringBuffer buffer = new StringBuffer();
					// Only entries whose value is true are checked; the array can also hold
					// positions that were unchecked.
					SparseBooleanArray checkedPositions = mListView.getCheckedItemPositions();
					for (int j = 0; j < checkedPositions.size(); j++) {
						int key = checkedPositions.keyAt(j);
						if (checkedPositions.get(key)) {
							try {
								// The code expects the item's string form to hold a JSON object
								// starting at its first '{', and reads cs1 from it; an item that
								// fails to parse is skipped.
								String obj = cysqLbZjcxAdapter.getItem((int) key).toString();
								String subObject = obj.substring(obj.indexOf("{"));
								JSONObject jsonObj = new JSONObject(subObject);
								if (jsonObj.has("cs1"))
									buffer.append(jsonObj.optString("cs1") + ",");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
					// Removes the trailing comma, e.g. checked A2 and B2 build "A2,B2," and become
					// "A2,B2"; with nothing checked the field is set to an empty string.
					String subString = "";
					if (buffer.toString().length() > 0) {
						subString = buffer.toString().substring(0, buffer.lastIndexOf(","));
					}
					selectzjcx = subString;
					zjcx.setText(selectzjcx);
					cysqLbZjcxAdapter.notifyDataSetChanged();
				}
			}
		});
	}
	/**
	 * Loads the attachment category labels for queryContent in server order (ord asc) and writes
	 * them into the slot labels, then asks for the saved application as the next link of the
	 * chain.
	 */
	private void parseJsonFjLb(String result) {
		try {
			JSONObject object = new JSONObject(result);
			String state = object.getString("status");
			if ("success".equalsIgnoreCase(state)) {
				List<SysParamInfo> mList = new ArrayList<SysParamInfo>();
				SysParamInfo info;
				JSONArray jsonA = new JSONArray(object.getString("data"));
				for (int i = 0; i < jsonA.length(); i++) {
					JSONObject obj = jsonA.getJSONObject(i);
					info = new SysParamInfo();
					info.setCs1(obj.getString("cs1"));
					mList.add(info);
				}

				// The new labels are appended to the field list, and the slot labels are always
				// taken from its first entries.
				this.mList.addAll(mList);

				for (int i = 0; i < this.mList.size(); i++) {
					// Label n of the list goes to slot n+1, e.g. entry 0 to fjlx and entry 6 to
					// fjlx7.
					fjlx.setText(this.mList.get(0).getCs1());
					fjlx2.setText(this.mList.get(1).getCs1());
					fjlx3.setText(this.mList.get(2).getCs1());
					fjlx4.setText(this.mList.get(3).getCs1());
					fjlx5.setText(this.mList.get(4).getCs1());
					fjlx6.setText(this.mList.get(5).getCs1());
					fjlx7.setText(this.mList.get(6).getCs1());
					// Slots 8 to 10 get labels only when the server returned more than seven
					// categories.
					if(this.mList.size()>7) {
						fjlx8.setText(this.mList.get(7).getCs1());
						fjlx9.setText(this.mList.get(8).getCs1());
						fjlx10.setText(this.mList.get(9).getCs1());
					}
				}
			} else {
				// On a failed status the server reason is toasted, and getData still runs below.
				showCustomToast(object.getString("reason"));
			}
			getData();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles two reply shapes: a top-level code "0" carrying a message to toast, or a nested
	 * status object whose code "1" means accepted and carries the new application number.
	 */
	private void parseJsonSubmit(String result) {
		try {
			JSONObject object = new JSONObject(result);
			String status = object.optString("code");
			if (status.equals("0")) {
				showCustomToast(object.optString("text"));

			} else {
				// The status field is itself a JSON string, parsed again to read its code and
				// text.
				JSONObject object1 = new JSONObject(object.getString("status"));
				String state=object1.optString("code");
				if (state.equals("1")) {
					JSONObject jsonObj = new JSONObject(object1.getString("text"));
					JSONArray jsonArray = new JSONArray(jsonObj.optString("outParams"));
					JSONObject jsonObjResult = jsonArray.optJSONObject(0);
					// The first outParams entry's sBackValue is the number the new attachments are
					// filed under in sendUploadFile.
					final String xkwh = jsonObjResult.optString("sBackValue");
					new TipsDialog(this).show("提示", "您已提交成功", new TipsDialog.OnConfirmListner() {
						@Override
						public void onConfirm(boolean isConfirm) {
							if (isConfirm) {
								// Only files with a null WjBh are uploaded and counted in sl; e.g.
								// two local files and one server file give sl = 2 and two upload
								// requests.
								if (mFileList.size() > 0) {
									sl = 0;
									for (int i = 0; i < mFileList.size(); i++) {
										FileInfo file = mFileList.get(i);
										if (file.getWjBh() == null) {
											sl++;
											sendUploadFile(file, xkwh);
										}
									}
									// When every file was already on the server no upload is sent,
									// so both screens close here; otherwise parseUploadFile closes
									// them.
									if (sl == 0) {
										finish();
										DeclareDangerousGoodsCysqActivity.declareDangerousGoodsCysqActivity.finish();
									}
								} else {// 没添加照片时，关闭当前页面
									finish();
									DeclareDangerousGoodsCysqActivity.declareDangerousGoodsCysqActivity.finish();
								}
							}
						}
					});
				} else {
					showCustomToast(object1.optString("text"));
				}
			}
			// Runs for both reply shapes, before the user confirms the dialog.
			closeLodingDialog();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Counts down the upload replies; e.g. with sl = 3 the first two replies return early and the
	 * third closes this screen and the previous one. The reply body is not read.
	 */
	private void parseUploadFile(String result) {
		closeLodingDialog();
		if (--sl > 0) {
			return;
		}
		finish();
		DeclareDangerousGoodsCysqActivity.declareDangerousGoodsCysqActivity.finish();
	}

	/**
	 * Replaces mFileList with the attachments saved on the server and redraws the slots; a missing
	 * data array leaves jsonA null.
	 */
	private void parseFile(String result) {
		closeLodingDialog();
		try {
			JSONObject object = new JSONObject(result);
			String state = object.optString("status");
			if ("success".equalsIgnoreCase(state)) {
				JSONArray jsonA = object.optJSONArray("data");
				List<FileInfo> fileList = new ArrayList<FileInfo>();
				FileInfo file;
				for (int i = 0; i < jsonA.length(); i++) {
					JSONObject obj = jsonA.getJSONObject(i);
					file = new FileInfo();
					// optString returns an empty string for missing keys, so files loaded here
					// always have a non-null WjBh and count as server files in the delete handlers
					// and in upload counting.
					file.setLsh(obj.optInt("Lsh"));
					file.setWjBh(obj.optString("WjBh"));
					file.setWjLb(obj.optString("WjLb"));
					file.setFileName(obj.optString("FileName"));
					file.setFilePath(obj.optString("FilePath"));
					file.setLrr(obj.optString("Lrr"));
					file.setXkWh(obj.optString("XkWh"));
					fileList.add(file);
				}
				mFileList = fileList;
				setAdapter(wjLb);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Completes a server-side delete; the entry at mRemovePosition is removed from mFileList only
	 * when the server reports success, while the slot label was already cleared when the delete
	 * icon was tapped.
	 */
	private void deleteFiles(String result) {

		try {
			JSONObject object = new JSONObject(result);
			String state = object.optString("status");
			if ("success".equalsIgnoreCase(state)) {
				mFileList.remove(mRemovePosition);
			} else {
				showCustomToast(object.optString("reason"));
			}
			closeLodingDialog();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Builds the training-school list for the category and wires it so a tap copies the school
	 * name into pxdw and closes the list, then loads the attachment labels as the next link of the
	 * chain.
	 */
	private void parseJsonSchool(String result) {
		try {
			JSONObject object = new JSONObject(result);
			String state = object.getString("status");
			if ("success".equalsIgnoreCase(state)) {
				JSONArray jsonA = new JSONArray(object.getString("data"));
				List<SchoolInfo> schoolList = new ArrayList<>();
				SchoolInfo schoolinfo;
				for (int i = 0; i < jsonA.length(); i++) {
					JSONObject obj = jsonA.getJSONObject(i);
					schoolinfo = new SchoolInfo();
					schoolinfo.setLsh(obj.optInt("lsh"));
					schoolinfo.setLb(obj.optString("Lb"));
					schoolinfo.setPxDw(obj.optString("PxDw"));
					schoolinfo.setAddr(obj.optString("Addr"));
					schoolinfo.setTel(obj.optString("Tel"));
					schoolinfo.setJhRs(obj.optString("JhRs"));
					schoolinfo.setBmRs(obj.optString("BmRs"));
					schoolList.add(schoolinfo);
				}
				// The click listener reads the field list, so it must be replaced with the same
				// list the adapter shows; positions then line up.
				this.schoolList = schoolList;
				final SelectSchoolAdapter schoolAdapter = new SelectSchoolAdapter(DeclareDangerousGoodsCysqListActivity.this, mSchoolListView,schoolList);
				mSchoolListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
				mSchoolListView.setAdapter(schoolAdapter);
				// The list sits inside a scroll view, so its height is set to fit all rows.
				setListViewHeightBasedOnChildren(mSchoolListView);
				mSchoolListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
						pxdw.setText(DeclareDangerousGoodsCysqListActivity.this.schoolList.get(position).getPxDw());
						isSchoolOpen=false;
						mSchoolListView.setVisibility(View.GONE);
						schoolAdapter.notifyDataSetChanged();
					}
				});
			}
			// Runs even if the school status was not success, keeping the load chain going.
			getFjLbData();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Sets up the form and its listeners and starts the request chain with getSelectData; user
	 * must be available from StoreMember because its account is read at once.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_declare_dangerousgoods_cysq_list);
		ButterKnife.bind(this);
		 user = StoreMember.getInstance().getMember(this);
		validator = new Validator(this);
		validator.setValidationListener(this);
		titleName.setText("危险品从业资格申请");
		// The launching Intent must supply CyLb; it is compared with equals right away.
		CyLb=getIntent().getStringExtra("CyLb");
		// Only these four categories show the extra rows and hints and set queryContent; for any
		// other value queryContent stays null and the attachment label query filters on null.
		if(CyLb.equals("道路危险货物运输驾驶员")||CyLb.equals("爆炸品道路运输驾驶员")||CyLb.equals("剧毒化学品道路运输驾驶员")||CyLb.equals("放射性物品道路运输驾驶员")){
			Line8.setVisibility(View.VISIBLE);
			Line9.setVisibility(View.VISIBLE);
			Line10.setVisibility(View.VISIBLE);
			jszts.setVisibility(View.VISIBLE);
			ts5.setVisibility(View.VISIBLE);
			ts6.setVisibility(View.VISIBLE);
			jszts.setText("*请将驾驶证正副本整合至一个场景拍照上传");
			ts5.setText("*请上传交通违法，交通事故证明");
			ts6.setText("*请上传交通违法，交通事故证明");
			queryContent="XkWs_WxpDrvRz";
		}
		selectcylb.setText(CyLb);
		// Starts the load chain: option lists, then schools, then attachment labels, then saved
		// record, then its files.
		getSelectData();
		// Today's date is the starting point for both date pickers.
		final Calendar cal = Calendar.getInstance();
		mYear = cal.get(Calendar.YEAR);
		mMonth = cal.get(Calendar.MONTH);
		mDay = cal.get(Calendar.DAY_OF_MONTH);
		ts4.setVisibility(View.VISIBLE);
		ts4.setText("*请上传白底近期免冠照片");
		// Defaults apply when no choice has been loaded yet: ID card not local ("0") with a fixed
		// local issuing authority, and row 7 hidden.
		if(Sfzbyd==null){
			sfzyd.setChecked(true);
			Sfzbyd="0";
			gafzjg.setText("郑州市公安局");
			Line7.setVisibility(View.GONE);
		}
		// Default licence choice is also not local, with a fixed issuing authority; row 6 stays
		// visible in both licence cases.
		if(Jszbyd==null){
			jszyd.setChecked(true);
			Jszbyd="0";
			jzfzjg.setText("郑州市公安局交通警察支队");
			Line6.setVisibility(View.VISIBLE);
			ts2.setVisibility(View.VISIBLE);
			ts2.setText("*请上传满分记录和准驾车型变更证明");
		}
		// Maps the checked button's text to the flag: 是 gives "1", clears the issuing authority
		// and shows row 7; 否 gives "0", restores the default authority and hides row 7.
		sfzbyd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				RadioButton sfzbydRadioBt = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
				Sfzbyd= sfzbydRadioBt.getText().toString();
				if(Sfzbyd.equals("是")){
					sfzbd.setChecked(true);
					Sfzbyd="1";
					gafzjg.setText("");
					Line7.setVisibility(View.VISIBLE);
					ts3.setVisibility(View.GONE);
					ts4.setVisibility(View.VISIBLE);
					ts4.setText("*请上传白底近期免冠照片");
				}else if(Sfzbyd.equals("否")){
					sfzyd.setChecked(true);
					Sfzbyd="0";
					gafzjg.setText("郑州市公安局");
					Line7.setVisibility(View.GONE);
					ts3.setVisibility(View.VISIBLE);
					ts3.setText("*请上传白底近期免冠照片");
				}
			}
		});
		// An 18-character account is taken to be the user's ID number, so name, ID, phone, sex and
		// birth date are locked and filled from the profile; name and phone reopen for editing
		// only when the profile value is empty.
		if(user.getAccount().length()==18){
			name.setEnabled(false);
			sfzh.setEnabled(false);
			phone.setEnabled(false);
			xb.setEnabled(false);
			bir.setEnabled(false);
			if(user.getName().equals("")) {
				name.setEnabled(true);
			}else {
				name.setText(user.getName());
			}
			sfzh.setText(user.getAccount());
			if(user.getTelId().equals("")) {
				phone.setEnabled(true);
			}else {
				phone.setText(user.getTelId());
			}
			// Same derivation as in parseJsonObject: the 17th character's parity gives the sex,
			// characters 7–14 give the birth date.
			if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
				xb.setText("男");
			} else{
				xb.setText("女");
			}
			String nian = sfzh.getText().toString().substring(6,10);
			String yue = sfzh.getText().toString().substring(10,12);
			String ri = sfzh.getText().toString().substring(12,14);
			String sr=nian+"-"+yue+"-"+ri;
			bir.setText(sr);
		}else{
			name.setEnabled(true);
			sfzh.setEnabled(true);
			phone.setEnabled(true);
			// For other accounts the fields stay editable; the ID box normally starts empty here,
			// so the derivation runs only if the layout supplies text.
			if(!sfzh.getText().toString().equals("")){
				if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
					xb.setText("男");
				} else{
					xb.setText("女");
				}
				String nian = sfzh.getText().toString().substring(6,10);
				String yue = sfzh.getText().toString().substring(10,12);
				String ri = sfzh.getText().toString().substring(12,14);
				String sr=nian+"-"+yue+"-"+ri;
				bir.setText(sr);
			}
		}

		// When the ID box loses focus and holds 18 characters, sex and birth date are recomputed,
		// so manual entry fills them the same way as the profile does.
		sfzh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean b) {
				if (!b) {
					String strCert = sfzh.getText().toString();
					if(strCert.length()==18){
						if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
							xb.setText("男");
						} else{
							xb.setText("女");
						}
						String nian = sfzh.getText().toString().substring(6,10);
						String yue = sfzh.getText().toString().substring(10,12);
						String ri = sfzh.getText().toString().substring(12,14);
						String sr=nian+"-"+yue+"-"+ri;
						bir.setText(sr);
					}
				}
			}
		});
		// 是 gives Jszbyd "1" and clears the licence authority; any other choice gives "0" and
		// restores the default authority. Row 6 stays visible either way.
		jszbyd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				RadioButton jszbydRadioBt = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
				Jszbyd= jszbydRadioBt.getText().toString();
				if(Jszbyd.equals("是")){
					Jszbyd="1";
					jzfzjg.setText("");
					Line6.setVisibility(View.VISIBLE);
					ts3.setVisibility(View.GONE);
					ts4.setText("*请上传白底近期免冠照片");
				}else {
					Jszbyd="0";
					jzfzjg.setText("郑州市公安局交通警察支队");
					Line6.setVisibility(View.VISIBLE);
					ts4.setVisibility(View.VISIBLE);
					ts4.setText("*请上传白底近期免冠照片");
				}
			}
		});
		// 自取 is checked before the listener is attached, so Fs stays null until the user changes
		// the choice, and sumbit treats null as pickup.
		zq.setChecked(true);
		lyout.setVisibility(View.GONE);
		// Choosing 邮寄 shows the recipient block and prefills it from the applicant's name, phone
		// and current address; these copies are not updated if those fields change later.
		grouplzfs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				RadioButton radioRB = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
				Fs= radioRB.getText().toString();
				if(Fs.equals("自取")){
					lyout.setVisibility(View.GONE);
				}else if(Fs.equals("邮寄")){
					lyout.setVisibility(View.VISIBLE);
					if(name!=null) {
						sjr.setText(name.getText().toString());
						sjrphone.setText(phone.getText().toString());
						sjraddr.setText(xzdz.getText().toString());
					}
				}
			}
		});
	}

	/**
	 * Builds a date picker for each dialog id. Activity.showDialog creates a dialog once and
	 * reuses it, so mYear, mMonth and mDay are read only the first time each id is shown.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
			case DATE_DIALOG:
				return new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, mdateListener, mYear, mMonth, mDay);
			case DATE_DIALOG2:
				return new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, mdateListener2, mYear, mMonth, mDay);
		}
		return null;
	}
	int mYear;
	int mMonth;
	int mDay;
//	初领日期
	private DatePickerDialog.OnDateSetListener mdateListener= new DatePickerDialog.OnDateSetListener() {

		// Stores the choice and writes it as YYYY-MM-DD; the picker's month is zero-based, so e.g.
		// month 2 and day 5 give "-03-05" after adding one and zero-padding.
		@Override
		public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
			mYear = year;
			mMonth = month;
			mDay = dayOfMonth;
			cltime.setText(new StringBuilder().append(mYear).append("-").append((mMonth + 1) < 10 ? ("0" + (mMonth+1)) : (mMonth+1)).append("-")
					.append((mDay < 10) ? "0" + mDay : mDay));
		}
	};

//	发证日期
	private DatePickerDialog.OnDateSetListener mdateListener2 = new DatePickerDialog.OnDateSetListener() {

		// Same formatting as the first-licence picker, but writes the licence issue date; both
		// pickers share mYear, mMonth and mDay.
		@Override
		public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
			mYear = year;
			mMonth = month;
			mDay = dayOfMonth;
			fztime.setText(new StringBuilder().append(mYear).append("-").append((mMonth + 1) < 10 ? ("0" + (mMonth+1)) : (mMonth+1)).append("-")
					.append((mDay < 10) ? "0" + mDay : mDay));
		}
	};
	// 获取当前登录人的申报信息
	private void getData() {
		// Queries the saved application for this account's ID number and the current category; the
		// reply goes to parseJsonObject.
		searchType = 1;
		String url = UrlUtil.getGlobalUrl(DeclareDangerousGoodsCysqListActivity.this, "/queryxXyYzAll");
		try {
			Map<String, String> paramMap = new HashMap<String, String>();
			JSONObject jo = new JSONObject();
			jo.put("SfZh",user.getAccount());
			jo.put("CyLb",CyLb);
			paramMap.put("filter", jo.toString());
			showLodingDialog();
			SendStringRequest(1, url, paramMap);
		} catch (Exception e) {
			_onError("系统异常:" + e.getLocalizedMessage());
		}
	}
	// 获取下拉选项参数
	private void getSelectData() {
		// Asks for every sys_param row's lb and cs1; parseJsonLB sorts them into the dropdowns. No
		// loading dialog is shown for this step.
		searchType = 2;
		String url = UrlUtil.getQueryUrl(DeclareDangerousGoodsCysqListActivity.this);
		try {
			Map<String, String> paramMap = new HashMap<String, String>();
			JSONObject jo = new JSONObject();
			jo.put("fields", "lb,cs1");
			jo.put("view", "sys_param");
			paramMap.put("jo", jo.toString());
			paramMap.put("user", user.getAccount());
			SendStringRequest(1, url, paramMap);
		} catch (Exception e) {
			_onError("系统异常:" + e.getLocalizedMessage());
		}
	}

	// 获取附件类别
	private void getFjLbData() {
		// Asks for the cs1 labels of group queryContent in ord order; the reply goes to
		// parseJsonFjLb.
		searchType = 3;
		String url = UrlUtil.getQueryUrl(DeclareDangerousGoodsCysqListActivity.this);
		try {
			Map<String, String> paramMap = new HashMap<String, String>();
			JSONObject jo = new JSONObject();
			JSONObject filterObj = new JSONObject();
			filterObj.put("lb", queryContent);
			jo.put("filter", filterObj.toString());
			jo.put("sort", "ord asc");
			jo.put("fields", "cs1");
			jo.put("view", "sys_param");
			paramMap.put("jo", jo.toString());
			paramMap.put("user", user.getAccount());
			SendStringRequest(1, url, paramMap);
		} catch (Exception e) {
			_onError("系统异常:" + e.getLocalizedMessage());
		}
	}

	// 提交信息
	@SuppressWarnings("deprecation")
	private void sumbit() {
		searchType = 4;
		// Both branches require slots 1, 2, 3, 4, 6 and 8; "1" also requires slot 7. Slots 5, 9
		// and 10 are never required. The first missing slot is toasted and stops the submit.
		if(Sfzbyd.equals("1")){
			if (file_name.getText().toString().equals("")) {
				showCustomToast("请上传身份证原件正面！");
				return;
			}
			if (file_name2.getText().toString().equals("")) {
				showCustomToast("请上传身份证原件反面！");
				return;
			}
			if (file_name3.getText().toString().equals("")) {
				showCustomToast("请上传驾驶证原件！");
				return;
			}
			if (file_name4.getText().toString().equals("")) {
				showCustomToast("请上传客运资格证件或者货运输资格证件或职业教育学籍证明！");
				return;
			}
			if (file_name6.getText().toString().equals("")) {
				showCustomToast("请上传三年无事故证明！");
				return;
			}
			if (file_name7.getText().toString().equals("")) {
				showCustomToast("请上传居住证！");
				return;
			}
			if (file_name8.getText().toString().equals("")) {
				showCustomToast("请上传近期免冠照片！");
				return;
			}
		}else if(Sfzbyd.equals("0")){
			if (file_name.getText().toString().equals("")) {
				showCustomToast("请上传身份证原件正面！");
				return;
			}
			if (file_name2.getText().toString().equals("")) {
				showCustomToast("请上传身份证原件反面！");
				return;
			}
			if (file_name3.getText().toString().equals("")) {
				showCustomToast("请上传驾驶证原件！");
				return;
			}
			if (file_name4.getText().toString().equals("")) {
				showCustomToast("请上传客运资格证件或者货运输资格证件或职业教育学籍证明！");
				return;
			}
			if (file_name6.getText().toString().equals("")) {
				showCustomToast("请上传三年无事故证明！");
				return;
			}
			if (file_name8.getText().toString().equals("")) {
				showCustomToast("请上传近期免冠照片！");
				return;
			}
		}
		String urlString = "";
		// Read back from the label so a category loaded by parseJsonObject is used; a text
		// matching none of the four leaves urlString empty.
		CyLb=selectcylb.getText().toString();
		if(CyLb.equals("道路危险货物运输驾驶员")){
			urlString = UrlUtil.getGlobalUrl(DeclareDangerousGoodsCysqListActivity.this, "/roadTransportOfDangerousGoods");
		}else if(CyLb.equals("爆炸品道路运输驾驶员")){
			urlString = UrlUtil.getGlobalUrl(DeclareDangerousGoodsCysqListActivity.this, "/roadTransportOfExplosivesGoods");
		}else if(CyLb.equals("剧毒化学品道路运输驾驶员")){
			urlString = UrlUtil.getGlobalUrl(DeclareDangerousGoodsCysqListActivity.this, "/roadTransportOfHighlyToxicChemicals");
		}else if(CyLb.equals("放射性物品道路运输驾驶员")){
			urlString = UrlUtil.getGlobalUrl(DeclareDangerousGoodsCysqListActivity.this, "/loadAndRFParamSbTj");
		}
			JSONObject jo = new JSONObject();
			try {
				jo.put("CyLb", CyLb);//从业类别
				jo.put("SqLx", sqlx.getText().toString());//申请类型
				jo.put("SjName", name.getText().toString());//申请人名称
				jo.put("idCardLocal", Sfzbyd);//身份证是否本地
				jo.put("SfZh", sfzh.getText().toString());//身份证号
				jo.put("LxDh", phone.getText().toString());
				jo.put("drvCardLocal", Jszbyd);//本省驾照
				jo.put("JsZh", dabh.getText().toString());//驾驶证档案编号
				jo.put("ZjCx", zjcx.getText().toString());//准驾车型
				jo.put("JzRq", cltime.getText().toString());//初领日期
				jo.put("JzFzRq", fztime.getText().toString());//驾照发证日期
				jo.put("JzYxYear", yxq.getText().toString());//证照有效期
				jo.put("JzFzJg", jzfzjg.getText().toString());//驾照发证机关
				jo.put("WhCd", whcd.getText().toString());//文化程度
				jo.put("Mz", mz.getText().toString());//民族
				jo.put("ZzMm", zzmm.getText().toString());//政治面貌
				jo.put("GqZy", gqzy.getText().toString());//岗前职业
				jo.put("Hj", hjdz.getText().toString());//户籍所在地址
				jo.put("SjZz", xzdz.getText().toString());//现居住地址
				jo.put("GaFzJg", gafzjg.getText().toString());//发证机关
				// Pickup flag and recipient data: mailing sends "1" and the three recipient
				// fields, any other choice sends "0" and empty strings.
				jo.put("QjFs", "邮寄".equals(Fs) ? "1" : "0");
				jo.put("recipient", "邮寄".equals(Fs) ? sjr.getText().toString() : "");
				jo.put("recMobile", "邮寄".equals(Fs) ? sjrphone.getText().toString() : "");
				jo.put("mailAddress", "邮寄".equals(Fs) ? sjraddr.getText().toString() : "");//收取地址
				jo.put("PxDw", pxdw.getText().toString());//培训单位
				jo.put("Lrr", user.getUserName());
				showLodingDialog();
				// A failure while building the JSON skips the send and leaves any earlier loading
				// dialog state unchanged.
				SendJSONRequest(1, urlString, jo);
			} catch (Exception e) {
				e.printStackTrace();
			}

	}

	/**
	 * Uploads one attachment under the application number xkWh. The file bytes are always
	 * attached; image categories additionally send a base64 copy of the bitmap from
	 * BitmapUtil.getimage and its name to the image endpoint.
	 */
	private void sendUploadFile(FileInfo file, String xkWh) {
		searchType=5;
		String url = "";
		Map<String, BinaryData> fileParams = null;
		fileParams = new HashMap<String, BinaryData>();
		Map<String, String> textParams = new HashMap<String, String>();
		JSONObject jo = new JSONObject();
		try {
			jo.put("XkWh", xkWh);
			jo.put("WjBh", user.getAccount());
			jo.put("WjLb", file.getWjLb());
			jo.put("TableName", "RFPxXy_Yz");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<File> fileList = new ArrayList<File>();
		String path="";
		// These three document categories go to the plain file endpoint with no base64 copy; every
		// other category is treated as an image.
		if(file.getWjLb().equals("三年无事故证明") || file.getWjLb().equals("其它材料")||file.getWjLb().equals("其它材料二")){
			url = UrlUtil.getFileUrl(this);
			path = file.getFilePath();
		}else{
			url = UrlUtil.getFileImageUrl(this);
			path = file.getFilePath();
			Bitmap baseBmp = BitmapUtil.getimage(path);
			String base64 = BitmapUtil.bitmapToBase64(baseBmp);
			textParams.put("image", base64);
			textParams.put("tpname", file.getFileName());
		}
		File upFile = new File(path);
		fileList.add(upFile);
		BinaryData data;
		try {
			// The bytes are keyed by the file's name; if reading fails the exception is printed
			// and the request is sent with no file part.
			data = new BinaryData(AppHelper.getBytesFromFile(upFile), path, "*/*");
			fileParams.put(upFile.getName(), data);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		textParams.put("jo", jo.toString());
		textParams.put("user", user.getAccount());
		showLodingDialog();
		SendMultipartRequest(1, url, textParams, fileParams);
	}
	/**
	 * The loading dialog is closed so its window is not left attached after the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (lodingDialog != null && lodingDialog.isShowing()) {
			lodingDialog.dismiss();
		}
	}
	 // 获取附件
	 private void getFileInfo(String xkWh) {
	 searchType = 6;
	 String url = UrlUtil.getQueryUrl(DeclareDangerousGoodsCysqListActivity.this);
	 try {
	 Map<String, String> paramMap = new HashMap<String, String>();
	 JSONObject jo = new JSONObject();
	 JSONObject filterObj = new JSONObject();
	 filterObj.put("TblName", "RFPxXy_Yz");
	 filterObj.put("WjBh", user.getAccount());
	 filterObj.put("XkWh", xkWh);
	 jo.put("filter", filterObj.toString());
	 jo.put("sort", "Lsh");
	 jo.put("fields", "*");
	 jo.put("view", "RFGw_Fj");
	 paramMap.put("jo", jo.toString());
	 paramMap.put("user", user.getAccount());
	 showLodingDialog();
	 SendStringRequest(1, url, paramMap);
	 } catch (Exception e) {
	 _onError("系统异常:" + e.getLocalizedMessage());
	 }
	 }
	 // 删除附件信息
	 private void removeFile(FileInfo file) {
	 searchType = 7;
	 String url = UrlUtil.getRemoveFile(DeclareDangerousGoodsCysqListActivity.this);
	 try {
	 Map<String, String> paramMap = new HashMap<String, String>();
	 JSONObject jo = new JSONObject();
	 jo.put("Lsh", file.getLsh());
	 jo.put("XkWh", file.getXkWh());
	 paramMap.put("jo", jo.toString());
	 showLodingDialog();
	 SendStringRequest(1, url, paramMap);
	 } catch (Exception e) {
	 _onError("系统异常:" + e.getLocalizedMessage());
	 }
	 }
	/**
	 * Queries training schools whose LbQc equals the category, sorted by Xh; the reply goes to
	 * parseJsonSchool.
	 */
	private void selectSchoolData(String LbQc) {
		searchType = 8;
		String url = UrlUtil.getQueryUrl(DeclareDangerousGoodsCysqListActivity.this);
		try {
			Map<String, String> paramMap = new HashMap<String, String>();
			JSONObject jo = new JSONObject();
			JSONObject filterObj = new JSONObject();
			filterObj.put("LbQc", LbQc);
			jo.put("filter", filterObj.toString());
			jo.put("sort", "Xh");
			jo.put("fields", "*");
			jo.put("view", "RFV_PxDw");
			paramMap.put("jo", jo.toString());
			paramMap.put("user", user.getAccount());
			SendStringRequest(1, url, paramMap);
		} catch (Exception e) {
			_onError("系统异常:" + e.getLocalizedMessage());
		}
	}
		/**
		 * One ButterKnife handler for every clickable control: dropdown toggles, date pickers,
		 * attachment slots, help links and submit.
		 */
		@OnClick({R.id.back,R.id.select_sqlx, R.id.select_mz, R.id.select_zzmm, R.id.select_whcd,
		R.id.select_gqzy,R.id.select_zjcx,R.id.select_yxq, R.id.submit, R.id.select_cltime, R.id.select_fztime, R.id.add_file,
		R.id.add_file2, R.id.add_file3, R.id.add_file4, R.id.add_file5, R.id.add_file6,
		R.id.add_file7, R.id.add_file8, R.id.add_file9, R.id.add_file10,R.id.select_school,
		R.id.xz1,R.id.xz2,R.id.xz3,R.id.xz4,R.id.xz5,R.id.xz6, R.id.yj, R.id.zq})
	public void OnClick(View v) {
			switch (v.getId()) {
				case R.id.back:
					finish();
					break;
				// The school list toggles on its own and does not hide the other dropdowns.
				case R.id.select_school:
					if(isSchoolOpen){
						mSchoolListView.setVisibility(View.GONE);
						isSchoolOpen=false;
					}else{
						mSchoolListView.setVisibility(View.VISIBLE);
						isSchoolOpen=true;
					}
					break;
				// Opening a dropdown hides the other six so only one is shown, but their open
				// flags are left as they were, so the next tap on one of them may need two taps to
				// show it again.
				case R.id.select_sqlx:
					if(isSqlxOpen){
						mSqlxListView.setVisibility(View.GONE);
						isSqlxOpen=false;
					}else{
						mSqlxListView.setVisibility(View.VISIBLE);
						mMzListView.setVisibility(View.GONE);
						mWhcdListView.setVisibility(View.GONE);
						mZzmmListView.setVisibility(View.GONE);
						mGqzyListView.setVisibility(View.GONE);
						mZjcxListView.setVisibility(View.GONE);
						mYxqListView.setVisibility(View.GONE);
						isSqlxOpen=true;
					}
					break;
				case R.id.select_mz:
					if(isMzOpen){
						mMzListView.setVisibility(View.GONE);
						isMzOpen=false;
					}else{
						mMzListView.setVisibility(View.VISIBLE);
						mSqlxListView.setVisibility(View.GONE);
						mWhcdListView.setVisibility(View.GONE);
						mZzmmListView.setVisibility(View.GONE);
						mGqzyListView.setVisibility(View.GONE);
						mZjcxListView.setVisibility(View.GONE);
						mYxqListView.setVisibility(View.GONE);
						isMzOpen=true;
					}
					break;
				case R.id.select_whcd:
					if(isWhcdOpen){
						mWhcdListView.setVisibility(View.GONE);
						isWhcdOpen=false;
					}else{
						mWhcdListView.setVisibility(View.VISIBLE);
						mSqlxListView.setVisibility(View.GONE);
						mMzListView.setVisibility(View.GONE);
						mZzmmListView.setVisibility(View.GONE);
						mGqzyListView.setVisibility(View.GONE);
						mZjcxListView.setVisibility(View.GONE);
						mZjcxListView.setVisibility(View.GONE);
						mYxqListView.setVisibility(View.GONE);
						isWhcdOpen=true;
					}
					break;
				case R.id.select_zzmm:
					if(isZzmmOpen){
						mZzmmListView.setVisibility(View.GONE);
						isZzmmOpen=false;
					}else{
						mZzmmListView.setVisibility(View.VISIBLE);
						mSqlxListView.setVisibility(View.GONE);
						mMzListView.setVisibility(View.GONE);
						mWhcdListView.setVisibility(View.GONE);
						mGqzyListView.setVisibility(View.GONE);
						mZjcxListView.setVisibility(View.GONE);
						mYxqListView.setVisibility(View.GONE);
						isZzmmOpen=true;
					}
					break;
				case R.id.select_gqzy:
					if(isGqzyOpen){
						mGqzyListView.setVisibility(View.GONE);
						isGqzyOpen=false;
					}else{
						mGqzyListView.setVisibility(View.VISIBLE);
						mSqlxListView.setVisibility(View.GONE);
						mMzListView.setVisibility(View.GONE);
						mWhcdListView.setVisibility(View.GONE);
						mZzmmListView.setVisibility(View.GONE);
						mZjcxListView.setVisibility(View.GONE);
						mYxqListView.setVisibility(View.GONE);
						isGqzyOpen=true;
					}
					break;
				case R.id.select_zjcx:
					if(isZjcxOpen){
						mZjcxListView.setVisibility(View.GONE);
						isZjcxOpen=false;
					}else{
						mZjcxListView.setVisibility(View.VISIBLE);
						mSqlxListView.setVisibility(View.GONE);
						mMzListView.setVisibility(View.GONE);
						mWhcdListView.setVisibility(View.GONE);
						mZzmmListView.setVisibility(View.GONE);
						mGqzyListView.setVisibility(View.GONE);
						mYxqListView.setVisibility(View.GONE);
						isZjcxOpen=true;
					}
					break;
				case R.id.select_yxq:
					if(isYxqOpen){
						mYxqListView.setVisibility(View.GONE);
						isYxqOpen=false;
					}else{
						mYxqListView.setVisibility(View.VISIBLE);
						mSqlxListView.setVisibility(View.GONE);
						mMzListView.setVisibility(View.GONE);
						mWhcdListView.setVisibility(View.GONE);
						mZzmmListView.setVisibility(View.GONE);
						mGqzyListView.setVisibility(View.GONE);
						mZjcxListView.setVisibility(View.GONE);
						isYxqOpen=true;
					}
					break;
				// Runs the annotated rules; the result comes back through onValidationSucceeded or
				// onValidationFailed.
				case R.id.submit:
					validator.validate();// 验证需要录入信息
					break;
				case R.id.select_cltime:
					showDialog(DATE_DIALOG);
					break;
				case R.id.select_fztime:
					showDialog(DATE_DIALOG2);
					break;
				// Each slot opens the picker dialog with its own label, so the chosen file is
				// filed under that category.
				case R.id.add_file:
					showDialog1(fjlx.getText().toString());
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
				case R.id.add_file8:
					showDialog1(fjlx8.getText().toString());
					break;
				case R.id.add_file9:
					showDialog1(fjlx9.getText().toString());
					break;
				case R.id.add_file10:
					showDialog1(fjlx10.getText().toString());
					break;
				// Each help entry opens DeclareWebViewActivity with a type label; xz1 and xz2 use
				// the same label.
				case R.id.xz1:
				{
					Intent intent = new Intent(context, DeclareWebViewActivity.class);
					intent.putExtra("type", "身份证原件");
					startActivity(intent);
					break;
				}
				case R.id.xz2:
				{
					Intent intent = new Intent(context, DeclareWebViewActivity.class);
					intent.putExtra("type", "身份证原件");
					startActivity(intent);
					break;
				}
				case R.id.xz3:
				{
					Intent intent = new Intent(context, DeclareWebViewActivity.class);
					intent.putExtra("type", "驾驶证原件");
					startActivity(intent);
					break;
				}
				case R.id.xz4:
				{
					Intent intent = new Intent(context, DeclareWebViewActivity.class);
					intent.putExtra("type", "三年无事故证明");
					startActivity(intent);
					break;
				}
				case R.id.xz5:
				{
					Intent intent = new Intent(context, DeclareWebViewActivity.class);
					intent.putExtra("type", "居住证");
					startActivity(intent);
					break;
				}
				case R.id.xz6:
				{
					Intent intent = new Intent(context, DeclareWebViewActivity.class);
					intent.putExtra("type", "近期免冠照片");
					startActivity(intent);
					break;
				}
			}
	}
	/**
	 * Shows a bottom sheet for adding an attachment to slot lx; the file-pick button is offered
	 * only for document categories, the photo button for all.
	 */
	@SuppressLint("ResourceType")
	public void showDialog1(String lx) {
		this.lx=lx;
		dialog = new Dialog(DeclareDangerousGoodsCysqListActivity.this);
		LayoutInflater inflater = LayoutInflater.from(DeclareDangerousGoodsCysqListActivity.this);
		View layout = inflater.inflate(R.layout.dialog_photo, null);
		selectPhoto = layout.findViewById(R.id.select_photo);
		selectFile = layout.findViewById(R.id.select_file);
		selectFile.setVisibility(View.GONE);
		// Matches by substring, so any label containing one of these texts enables document
		// picking.
		if(this.lx.contains("三年无事故证明") || this.lx.contains("其它材料")||this.lx.contains("其它材料二")){
			selectFile.setVisibility(View.VISIBLE);
		}
		cancle = layout.findViewById(R.id.cancle);
		// The dialog is rebuilt with the bottom-sheet theme; the one created above is not shown.
		dialog = new Dialog(DeclareDangerousGoodsCysqListActivity.this, R.style.Theme_Design_BottomSheetDialog);
		dialog.setContentView(layout);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		// Stretches the sheet to the display width.
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp=dialog.getWindow().getAttributes();
		lp.width = display.getWidth();
		dialog.getWindow().setAttributes(lp);
		dialog.show();
		selectPhoto.setOnClickListener(new ItemClickListener());
		selectFile.setOnClickListener(new ItemClickListener());
		cancle.setOnClickListener(new ItemClickListener());
	}

	/**
	 * Shared click handler for the sheet's three buttons; it compares the clicked view with the
	 * fields, so it acts on the buttons of the most recently shown sheet.
	 */
	class ItemClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {

			if (v == cancle) {
				dialog.dismiss();
			}
			if (v == selectPhoto) {
				dialog.dismiss();
				// Starts single image selection with the camera offered; its result comes back
				// with request code 10401.
				ImageSelector.builder()
						.useCamera(true) // 设置是否使用拍照
						.setSingle(true)  //设置是否单选
						.canPreview(true) //是否可以预览图片，默认为true
						.setMaxSelectCount(0) // 图片的最大选择数量，小于等于0时，不限数量。
						.start(DeclareDangerousGoodsCysqListActivity.this, 10401); // 打开相册
			}
			if (v == selectFile) {
				dialog.dismiss();
				// Starts a one-file picker; its result comes back with request code 1.
				FilePickerManager.INSTANCE.from(DeclareDangerousGoodsCysqListActivity.this)
						.maxSelectable(1)
						.showCheckBox(false)
						.setTheme(R.style.FilePickerThemeRail)
						.forResult(1);
			}
		}
	}

	/**
	 * Adds picked or cropped files to mFileList under the current slot label lx, then redraws the
	 * slots; a cancelled result still redraws.
	 */
	@SuppressLint("ResourceAsColor")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//文件选择框返回
		if (resultCode == RESULT_OK && data != null) {
			if(requestCode != 10401)
			{
				switch (requestCode) {
					case 1:
						// File picker result: the chosen paths become FileInfo entries for
						// category lx.
						List<String> listPhoto = FilePickerManager.INSTANCE.obtainData();
						List<FileInfo> mFileFilePickerList = FileUtil.addMultipleFileFromPathLb(this, lx, listPhoto);
						if (mFileFilePickerList != null)
							mFileList.addAll(mFileFilePickerList);
						break;
					// Crop result: the cropped image is read from photoOutputUri; if no file was
					// written a toast reports that the photo is missing.
					case RESULT_REQUEST_CODE:
						File headFile = new File(photoOutputUri.getPath());
						if (headFile.exists()) {
							CropList.clear();// 清空图片文件
							CropList.add(headFile.getPath());
							List<FileInfo> mFileCropList = FileUtil.addMultipleFileFromPathLb(this, lx,CropList);
							if (mFileCropList != null)
								mFileList.addAll(mFileCropList);
						} else {
							Toast.makeText(DeclareDangerousGoodsCysqListActivity.this, "找不到照片", Toast.LENGTH_SHORT).show();
						}
						break;
				}
			}else {
				// Image selector result: the list is kept in CropList so the crop flow can reuse
				// it.
				ArrayList<String> selectImageList = null;
				CropList = selectImageList = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
				// ID front, ID back, licence and portrait photos are sent to the crop step first;
				// other categories are added as picked.
				if (lx.equals("身份证原件正面") || lx.equals("身份证原件反面")
					|| lx.equals("驾驶证原件") || lx.equals("近期免冠照片")) {
					Intent intent =new  Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					File file=new File(selectImageList.get(0));
					// 判断版本是否在7.0以上
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						// From Android 7.0 a content Uri from the app's FileProvider is used,
						// since file Uris may not be shared with other apps there.
						photoUri = FileProvider.getUriForFile(DeclareDangerousGoodsCysqListActivity.this, "com.oa.android.rf.officeautomatic.fileprovider", file);
						intent.setDataAndType(photoUri,"image/*");
					} else {
						photoUri = Uri.fromFile(file);
					}
					cropPhoto(photoUri);
				} else {
				List<FileInfo> mFileFilePickerList = FileUtil.addMultipleFileFromPathLb(this, lx, selectImageList);
				if (mFileFilePickerList != null)
					mFileList.addAll(mFileFilePickerList);
				}
			}
		}
		setAdapter(lx);
	}

	/**
	 * 裁剪图片方法实现
	 * @param uri
	 */
	private void cropPhoto(Uri uri) {
		// Asks the system crop activity for an image and grants it read and write access to the
		// source Uri.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.putExtra("crop", "true");
		// The output name is the source file's last path segment; if a file with that name already
		// exists in external storage it becomes a yyyyMMddhhmmss timestamp plus .jpg.
		String fileName = uri.getPath().substring(uri.getPath().lastIndexOf("/") + 1, uri.getPath().length());
		File file = new File(Environment.getExternalStorageDirectory().getPath(), fileName);
		if (file.exists()) {
			new DateFormat();
			fileName = DateFormat.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
		}
		// 判断版本是否在7.0以上
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// From Android 7.0 the output is a file Uri built from the chosen name under the
			// sdcard root.
			photoOutputUri = Uri.parse("file:////sdcard/" + fileName);
		} else {
			photoOutputUri = Uri.fromFile(file);
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);
		// The crop result returns with RESULT_REQUEST_CODE and is read back in onActivityResult.
		startActivityForResult(intent, RESULT_REQUEST_CODE);
	}

	/**
	 * Redraws the ten slots from mFileList: each file goes to the first slot whose label equals
	 * its WjLb, showing its name, hiding the add button and wiring view and delete actions. Files
	 * matching no label are not shown.
	 */
	private void setAdapter(String lx) {
		if (mFileList != null) {
			for (int i = 0; i < mFileList.size(); i++) {
				String wjLb = mFileList.get(i).getWjLb();
				if (wjLb.equals(fjlx.getText().toString())) {
					// Captured per file so tapping the name opens this file's path through file().
					final String filePath = mFileList.get(i).getFilePath();
					file_name.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							file(filePath);
						}
					});
					file_name.setText(mFileList.get(i).getFileName());
					if (!file_name.getText().toString().equals("")) {
						addfile.setVisibility(View.GONE);
					}
					// The delete handler clears every entry of this slot's category: server files
					// (non-null WjBh) go through removeFile, local ones are removed from the list
					// at once.
					delete_file.setImageResource(R.mipmap.fwng_delete);
					delete_file.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							addfile.setVisibility(View.VISIBLE);
							for (int i = 0; i<mFileList.size(); i++) {
								if(mFileList.get(i).getWjLb().equals(fjlx.getText().toString())) {
									// Deleting a server file sends a request and records its
									// index; the list entry is removed only later in deleteFiles.
									if (mFileList.get(i).getWjBh() != null) {// 删除网路文件
										mRemovePosition = i;
										FileInfo file = mFileList.get(i);
										removeFile(file);
										file_name.setText("");
										delete_file.setImageBitmap(null);
									} else {
										mFileList.remove(i);
										file_name.setText("");
										delete_file.setImageBitmap(null);
									}
								}
							}
						}
					});
				}else if (wjLb.equals(fjlx2.getText().toString())){
					// Slot 2 works the same way as slot 1, keyed by fjlx2.
					final String filePath = mFileList.get(i).getFilePath();
					file_name2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							file(filePath);
						}
					});
					file_name2.setText(mFileList.get(i).getFileName());
					if (!file_name2.getText().toString().equals("")) {
						addfile2.setVisibility(View.GONE);
					}
					delete_file2.setImageResource(R.mipmap.fwng_delete);
					delete_file2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							addfile2.setVisibility(View.VISIBLE);
							for (int i = 0; i<mFileList.size(); i++) {
								if(mFileList.get(i).getWjLb().equals(fjlx2.getText().toString())) {
									if (mFileList.get(i).getWjBh() != null) {// 删除网路文件
										mRemovePosition = i;
										FileInfo file = mFileList.get(i);
										removeFile(file);
										file_name2.setText("");
										delete_file2.setImageBitmap(null);
									} else {
										mFileList.remove(i);
										file_name2.setText("");
										delete_file2.setImageBitmap(null);
									}
								}
							}
						}
					});
				}else if (wjLb.equals(fjlx3.getText().toString())){
					final String filePath = mFileList.get(i).getFilePath();
					file_name3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							file(filePath);
						}
					});
					file_name3.setText(mFileList.get(i).getFileName());
					if (!file_name3.getText().toString().equals("")) {
						addfile3.setVisibility(View.GONE);
					}
					delete_file3.setImageResource(R.mipmap.fwng_delete);
					delete_file3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							addfile3.setVisibility(View.VISIBLE);
							for (int i = 0; i<mFileList.size(); i++) {
								if(mFileList.get(i).getWjLb().equals(fjlx3.getText().toString())) {
									if (mFileList.get(i).getWjBh() != null) {// 删除网路文件
										mRemovePosition = i;
										FileInfo file = mFileList.get(i);
										removeFile(file);
										file_name3.setText("");
										delete_file3.setImageBitmap(null);
									} else {
										mFileList.remove(i);
										file_name3.setText("");
										delete_file3.setImageBitmap(null);
									}
								}
							}
						}
					});
				}else if (wjLb.equals(fjlx4.getText().toString())){
					final String filePath = mFileList.get(i).getFilePath();
					file_name4.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							file(filePath);
						}
					});
					file_name4.setText(mFileList.get(i).getFileName());
					if (!file_name4.getText().toString().equals("")) {
						addfile4.setVisibility(View.GONE);
					}
					delete_file4.setImageResource(R.mipmap.fwng_delete);
					delete_file4.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							addfile4.setVisibility(View.VISIBLE);
							for (int i = 0; i<mFileList.size(); i++) {
								if(mFileList.get(i).getWjLb().equals(fjlx4.getText().toString())) {
									if (mFileList.get(i).getWjBh() != null) {// 删除网路文件
										mRemovePosition = i;
										FileInfo file = mFileList.get(i);
										removeFile(file);
										file_name4.setText("");
										delete_file4.setImageBitmap(null);
									} else {
										mFileList.remove(i);
										file_name4.setText("");
										delete_file4.setImageBitmap(null);
									}
								}
							}
						}
					});
				}else if (wjLb.equals(fjlx5.getText().toString())){
					// Slot 5 is filled and cleared like the others but is not among the slots
					// sumbit requires.
					final String filePath = mFileList.get(i).getFilePath();
					file_name5.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							file(filePath);
						}
					});
					file_name5.setText(mFileList.get(i).getFileName());
					if (!file_name5.getText().toString().equals("")) {
						addfile5.setVisibility(View.GONE);
					}
					delete_file5.setImageResource(R.mipmap.fwng_delete);
					delete_file5.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							addfile5.setVisibility(View.VISIBLE);
							for (int i = 0; i<mFileList.size(); i++) {
								if(mFileList.get(i).getWjLb().equals(fjlx5.getText().toString())) {
									if (mFileList.get(i).getWjBh() != null) {// 删除网路文件
										mRemovePosition = i;
										FileInfo file = mFileList.get(i);
										removeFile(file);
										file_name5.setText("");
										delete_file5.setImageBitmap(null);
									} else {
										mFileList.remove(i);
										file_name5.setText("");
										delete_file5.setImageBitmap(null);
									}
								}
							}
						}
					});
				}else if (wjLb.equals(fjlx6.getText().toString())){
					final String filePath = mFileList.get(i).getFilePath();
					file_name6.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							file(filePath);
						}
					});
					file_name6.setText(mFileList.get(i).getFileName());
					if (!file_name6.getText().toString().equals("")) {
						addfile6.setVisibility(View.GONE);
					}
					delete_file6.setImageResource(R.mipmap.fwng_delete);
					delete_file6.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							addfile6.setVisibility(View.VISIBLE);
							for (int i = 0; i<mFileList.size(); i++) {
								if(mFileList.get(i).getWjLb().equals(fjlx6.getText().toString())) {
									if (mFileList.get(i).getWjBh() != null) {// 删除网路文件
										mRemovePosition = i;
										FileInfo file = mFileList.get(i);
										removeFile(file);
										file_name6.setText("");
										delete_file6.setImageBitmap(null);
									} else {
										mFileList.remove(i);
										file_name6.setText("");
										delete_file6.setImageBitmap(null);
									}
								}
							}
						}
					});
				}else if (wjLb.equals(fjlx7.getText().toString())){
					final String filePath = mFileList.get(i).getFilePath();
					file_name7.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							file(filePath);
						}
					});
					file_name7.setText(mFileList.get(i).getFileName());
					if (!file_name7.getText().toString().equals("")) {
						addfile7.setVisibility(View.GONE);
					}
					delete_file7.setImageResource(R.mipmap.fwng_delete);
					delete_file7.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							addfile7.setVisibility(View.VISIBLE);
							for (int i = 0; i<mFileList.size(); i++) {
								if(mFileList.get(i).getWjLb().equals(fjlx7.getText().toString())) {
									if (mFileList.get(i).getWjBh() != null) {// 删除网路文件
										mRemovePosition = i;
										FileInfo file = mFileList.get(i);
										removeFile(file);
										file_name7.setText("");
										delete_file7.setImageBitmap(null);
									} else {
										mFileList.remove(i);
										file_name7.setText("");
										delete_file7.setImageBitmap(null);
									}
								}
							}
						}
					});
				}else if (wjLb.equals(fjlx8.getText().toString())){
					// Slot 8 holds a category that sumbit requires in both ID choices; its label
					// exists only once parseJsonFjLb has received at least eight labels.
					final String filePath = mFileList.get(i).getFilePath();
					file_name8.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							file(filePath);
						}
					});
					file_name8.setText(mFileList.get(i).getFileName());
					if (!file_name8.getText().toString().equals("")) {
						addfile8.setVisibility(View.GONE);
					}
					delete_file8.setImageResource(R.mipmap.fwng_delete);
					delete_file8.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							addfile8.setVisibility(View.VISIBLE);
							for (int i = 0; i<mFileList.size(); i++) {
								if(mFileList.get(i).getWjLb().equals(fjlx8.getText().toString())) {
									if (mFileList.get(i).getWjBh() != null) {// 删除网路文件
										mRemovePosition = i;
										FileInfo file = mFileList.get(i);
										removeFile(file);
										file_name8.setText("");
										delete_file8.setImageBitmap(null);
									} else {
										mFileList.remove(i);
										file_name8.setText("");
										delete_file8.setImageBitmap(null);
									}
								}
							}
						}
					});
				}else if (wjLb.equals(fjlx9.getText().toString())){
					final String filePath = mFileList.get(i).getFilePath();
					file_name9.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							file(filePath);
						}
					});
					file_name9.setText(mFileList.get(i).getFileName());
					if (!file_name9.getText().toString().equals("")) {
						addfile9.setVisibility(View.GONE);
					}
					delete_file9.setImageResource(R.mipmap.fwng_delete);
					delete_file9.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							addfile9.setVisibility(View.VISIBLE);
							for (int i = 0; i<mFileList.size(); i++) {
								if(mFileList.get(i).getWjLb().equals(fjlx9.getText().toString())) {
									if (mFileList.get(i).getWjBh() != null) {// 删除网路文件
										mRemovePosition = i;
										FileInfo file = mFileList.get(i);
										removeFile(file);
										file_name9.setText("");
										delete_file9.setImageBitmap(null);
									} else {
										mFileList.remove(i);
										file_name9.setText("");
										delete_file9.setImageBitmap(null);
									}
								}
							}
						}
					});
				}else if (wjLb.equals(fjlx10.getText().toString())){
					final String filePath = mFileList.get(i).getFilePath();
					file_name10.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							file(filePath);
						}
					});
					file_name10.setText(mFileList.get(i).getFileName());
					if (!file_name10.getText().toString().equals("")) {
						addfile10.setVisibility(View.GONE);
					}
					delete_file10.setImageResource(R.mipmap.fwng_delete);
					delete_file10.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							addfile10.setVisibility(View.VISIBLE);
							for (int i = 0; i<mFileList.size(); i++) {
								if(mFileList.get(i).getWjLb().equals(fjlx10.getText().toString())) {
									if (mFileList.get(i).getWjBh() != null) {// 删除网路文件
										mRemovePosition = i;
										FileInfo file = mFileList.get(i);
										removeFile(file);
										file_name10.setText("");
										delete_file10.setImageBitmap(null);
									} else {
										mFileList.remove(i);
										file_name10.setText("");
										delete_file10.setImageBitmap(null);
									}
								}
							}
						}
					});
				}
			}
		}
	}

	/** 查看文件 */
	public void file(String file) {
		// Opens an attachment by its path. Paths without GwFj are local files viewed by extension;
		// paths containing GwFj are rebuilt into a server URL from the part starting at GwFj.
		if (!file.contains("GwFj")) {
			if (file.endsWith(".jpg") || file.endsWith(".png")) {
				Intent intent = new Intent(context, ImageViewActivity.class);
				intent.putExtra("imageUrl", file);
				context.startActivity(intent);
			} else if (file.endsWith(".pdf")) {
				// Local PDFs go to an external viewer through a chooser; other local extensions
				// are not opened.
				openPdfFile(file);
			} else if (file.endsWith(".mp4")) {
				Intent intent = new Intent(context, VideoViewActivity.class);
				intent.putExtra("url", file);
				context.startActivity(intent);
			}
		} else {
			if (file.contains("GwFj")) {
				String path1 = "http://files.example:8080/docs/";
				// Everything from GwFj onward is appended to the fixed server prefix, e.g.
				// ".../files/GwFj/a.pdf" keeps "GwFj/a.pdf".
				String path2 = file.substring(file.indexOf("GwFj"), file.length());
				String fileUrl = path1 + path2;
				if (file.endsWith(".jpg") || file.endsWith(".png")) {
					Intent intent = new Intent(context, ImageViewActivity.class);
					intent.putExtra("imageUrl", fileUrl);
					context.startActivity(intent);
				} else if (file.endsWith(".pdf")) {
					// Remote PDFs open in the in-app PDFDatabaseActivity rather than an external
					// viewer.
					Intent intent = new Intent(DeclareDangerousGoodsCysqListActivity.this, PDFDatabaseActivity.class);
					intent.putExtra("imageUrl", fileUrl);
					startActivity(intent);
				} else if (file.endsWith(".mp4")) {
					Intent intent = new Intent(context, VideoViewActivity.class);
					intent.putExtra("url", fileUrl);
					context.startActivity(intent);
				} else if(FileUtil.checkWps(context)) {
					//判断是否安装了WPS office，包名为cn.wps.moffice_eng
					Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("cn.wps.moffice_eng");
					// Other extensions open in the external office app that FileUtil.checkWps
					// looks for, with the remote URL as the Intent data; if the check fails
					// nothing happens.
					Bundle bundle = new Bundle();
					//WPS office文档存放地址参数
					launchIntent.setData(Uri.parse(fileUrl));
					launchIntent.putExtras(bundle);
					context.startActivity(launchIntent);
				}
			}
		}
	}

	//可用手机系统自带打开
	public void openPdfFile(String pdfPath) {
		// The VM policy is installed before detectFileUriExposure is added to the builder, so the
		// installed policy has no file-Uri detection; that lets getPdfFileIntent pass a file Uri
		// to another app.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
			builder.detectFileUriExposure();
		}
		startActivity(getPdfFileIntent(pdfPath));
	}

	public Intent getPdfFileIntent( String param ){
		// Wraps a view Intent for the file with the PDF type in a chooser, so the user picks the
		// viewer; the new-task flag is set on the inner Intent.
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(new File(param)), "application/pdf");
		Intent intent1 = Intent.createChooser(intent, "Open File");
		return intent1;
	}

	/**
	 * The annotated rules passed; attachment checks and the send happen in sumbit.
	 */
	@Override
	public void onValidationSucceeded() {
		sumbit();
	}

	@Override
	public void onValidationFailed(List<ValidationError> errors) {
		for (ValidationError error : errors) {
			View view = error.getView();
			String message = error.getCollatedErrorMessage(this);
			// Display error messages
			if (view instanceof EditText) {
				((EditText) view).setError(message);
			} else {
				Toast.makeText(this, message, Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Has an empty body, so messages delivered through this callback are not handled here.
	 */
	@Override
	protected void _onMessage(Bundle msg) {

	}

	/**
	 * Has an empty body, so the system error text passed from the request methods' catch blocks is
	 * not shown to the user.
	 */
	@Override
	protected void _onError(String result) {

	}
}
