/*
 * Loads and submits one record whose plate arrives in the launching Intent. onCreate starts a
 * strictly sequential request chain in which each handler sends the next request: record fields,
 * then up to four attachment types, then the BxZl options, then stored attachments, then a token
 * and the latest map position. Every response comes back through onResultReceived, which picks a
 * handler from the single requestType field, so only one request may be outstanding at a time. The
 * user picks one image per attachment-type slot. Submitting needs a plate and a known position; it
 * posts the form, uploads each locally added attachment, and finishes after the last upload
 * answers.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.AttachmentAdapter;
import com.oa.android.rf.officeautomatic.adapter.CheckedListViewAdapter;
import com.oa.android.rf.officeautomatic.view.ListViewForScrollView;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.bean.CysqBean;
import app.bean.FileInfo;
import app.bean.PackedPosInfo;
import app.bean.TaxiInspectionBean;
import app.office.ApiUrls;
import app.office.FileOpener;
import app.office.SessionManager;
import app.ui.base.BaseActivity;
import app.ui.base.FilePart;
import app.ui.base.FileRequestBody;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request helpers, the loading dialog, userInfo, context and activityContext are inherited from
 * BaseActivity, and responses arrive through the onResultReceived and onError2 overrides below.
 */
public class ApproveOnlineIndustryInspectionActivity extends BaseActivity {

	@BindView(R.id.cb_clxx)
	CheckBox cbClxx;
	@BindView(R.id.cb_sjxx)
	CheckBox cbSjxx;
	@BindView(R.id.ll_clxx)
	LinearLayout llClxx;
	@BindView(R.id.ll_sjxx)
	LinearLayout llSjxx;
	@BindView(R.id.bxzl_listview)
	ListViewForScrollView mBxzlListView;
	@BindView(R.id.file_Line)
	LinearLayout file_Line;
	@BindView(R.id.add_file)
	LinearLayout addfile;
	@BindView(R.id.add_file2)
	LinearLayout addfile2;
	@BindView(R.id.add_file3)
	LinearLayout addfile3;
	@BindView(R.id.add_file4)
	LinearLayout addfile4;
	@BindView(R.id.Line1)
	LinearLayout Line1;
	@BindView(R.id.Line2)
	LinearLayout Line2;
	@BindView(R.id.Line3)
	LinearLayout Line3;
	@BindView(R.id.Line4)
	LinearLayout Line4;
	@BindView(R.id.back)
	LinearLayout back;
	@BindView(R.id.fileListView_Line)
	LinearLayout fileListView_Line;
	@BindView(R.id.delete_file)
	ImageView delete_file;
	@BindView(R.id.delete_file2)
	ImageView delete_file2;
	@BindView(R.id.delete_file3)
	ImageView delete_file3;
	@BindView(R.id.delete_file4)
	ImageView delete_file4;
	@BindView(R.id.tv_title)
	TextView titleName;
	@BindView(R.id.commit_button)
	TextView submit;
	@BindView(R.id.file_name)
	TextView file_name;
	@BindView(R.id.file_name2)
	TextView file_name2;
	@BindView(R.id.file_name3)
	TextView file_name3;
	@BindView(R.id.file_name4)
	TextView file_name4;
	@BindView(R.id.fj_lx)
	TextView fjlx; // 附件类型1
	@BindView(R.id.fj_lx2)
	TextView fjlx2; // 附件类型2
	@BindView(R.id.fj_lx3)
	TextView fjlx3; // 附件类型3
	@BindView(R.id.fj_lx4)
	TextView fjlx4; // 附件类型4
	@BindView(R.id.tv_cph)
	TextView tv_cph;
	@BindView(R.id.tv_cx)
	TextView tv_cx;
	@BindView(R.id.tv_qyjc)
	TextView tv_qyjc;
	@BindView(R.id.tv_location)
	TextView tv_location;
	@BindView(R.id.tv_loctime)
	TextView tv_loctime;
	@BindView(R.id.tv_yyzh)
	TextView tv_yyzh;
	@BindView(R.id.tv_zgzh)
	TextView tv_zgzh;
	@BindView(R.id.tv_sjname)
	TextView tv_sjname;
	@BindView(R.id.tv_sfzh)
	TextView tv_sfzh;
	@BindView(R.id.tv_lxdh)
	TextView tv_lxdh;
	@BindView(R.id.tv_bxzl)
	TextView tv_bxzl;
	@BindView(R.id.tv_bxqsrq)
	TextView tv_bxqsrq;
	@BindView(R.id.tv_bxzzrq)
	TextView tv_bxzzrq;
	@BindView(R.id.bmapView)
	MapView mMapView;
	@BindView(R.id.lv_ListView)
	ListView mListView;
	@BindView(R.id.file_listView)
	ListView fileListView;

	/**
	 * Read from the Intent extra "list" in onInitViews; its plate seeds cph and its serial number
	 * keys both the attachment query and each upload.
	 */
	private TaxiInspectionBean inspection;
	/**
	 * Recreated on every showPhotoDialog call together with the three buttons below;
	 * PhotoDialogClickListener compares the clicked view against these references, so they must
	 * point at the latest dialog.
	 */
	private Dialog photoDialog;
	private Button cancelButton;
	private Button selectPhotoButton;
	private Button selectFileButton;
	/**
	 * Built in setupBxzlList and read by its item listener to map checked positions back to their
	 * items.
	 */
	private CheckedListViewAdapter bxzlAdapter;

	/**
	 * Values 1 to 8 select the handler for vehicle record, attachment types, BxZl options, token,
	 * position, stored attachments, submit and upload; each loader overwrites it just before
	 * sending.
	 */
	private int requestType = -1; // 标记请求类型
	/**
	 * Lets the select_bxzl click toggle mBxzlListView between shown and hidden.
	 */
	private boolean bxzlListVisible = false;
	/**
	 * Attachment type of the slot that opened the picker; onActivityResult passes it to
	 * FileOpener.buildAllowedItems, so it must be set before the picker starts, and
	 * bindAttachmentViews overwrites it while looping.
	 */
	private String currentFjlx;
	/**
	 * Starts as the Intent plate, is replaced once the record loads by its Cph value with a prefix
	 * (or by an empty string), and is URL-encoded into the deviceRealInfo query.
	 */
	private String cph;
	/**
	 * Comma-joined cs1 values of the checked BxZl rows, mirrored into tv_bxzl.
	 */
	private String bxzl;
	/**
	 * Token returned by getToken.do and appended to the deviceRealInfo URL.
	 */
	private String token2;
	/**
	 * Number of uploads sent but not yet answered; handleUploadResult finishes the activity when
	 * it drops to zero.
	 */
	private int pendingUploads;

	private List<CysqBean> bxzlItems = new ArrayList<>();
	/**
	 * Holds server-loaded records after handleAttachments, plus images picked locally; only
	 * entries with a null document number are uploaded on submit.
	 */
	private List<FileInfo> attachments = new ArrayList<>();
	/**
	 * Attachment types from the WycSyZp query; the first four label the four upload slots.
	 */
	private List<FileInfo> fjlxAttachments = new ArrayList<>();

	/**
	 * Marker of the last shown position, removed before a new position is handled so at most one
	 * marker stays on the map.
	 */
	private Overlay gcoding_marker = null;
	/**
	 * Default position for the initial map center, replaced by each parsed position.
	 */
	private PackedPosInfo jwd = null;

	/**
	 * Handles both buttons of the photo dialog; cancel only dismisses, while select dismisses and
	 * launches a single-image picker with camera support.
	 */
	class PhotoDialogClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (v == cancelButton) {
				photoDialog.dismiss();
			}
			if (v == selectPhotoButton) {
				photoDialog.dismiss();
				// Request code 10401 must match the check in onActivityResult, which reads the
				// chosen paths from the result.
				com.donkingliang.imageselector.utils.ImageSelector
						.builder()
						.useCamera(true)
						.setSingle(true)
						.canPreview(true)
						.setMaxSelectCount(0)
						.start(ApproveOnlineIndustryInspectionActivity.this,
								10401);
			}
		}
	}

	@Override
	public void onInitViews() {
		titleName.setText("网约车辆年度审验");
		// Must run before loadVehicleInfo, because the query filter is built from cph.
		inspection = (TaxiInspectionBean) getIntent().getSerializableExtra(
				"list");
		cph = inspection.getPlate();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The map SDK gets privacy consent and is initialized before setContentView, because the
		// layout inflates a MapView.
		SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_online_industry_inspection);
		ButterKnife.bind(this);
		// Until a position arrives, the map is centered on these fixed default coordinates at zoom
		// 10.
		jwd = new PackedPosInfo();
		jwd.setLatitude(34.7568711);
		jwd.setLongitude(113.663221);
		LatLng latLng = toLatLng(jwd);
		MapStatusUpdate status2 = MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().target(latLng).zoom(10)
						.build());
		mMapView.getMap().setMapStatus(status2);
		// userInfo supplies the account used in the query URLs and request parameters, so it must
		// be set before loadVehicleInfo.
		userInfo = SessionManager.getInstance().getUserInfo(ApproveOnlineIndustryInspectionActivity.this);
		// The read-only attachment list stays hidden until handleAttachments receives a success
		// response.
		fileListView_Line.setVisibility(View.GONE);
		onInitViews();
		// Starts the request chain; each handler triggers the next request.
		loadVehicleInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each lifecycle callback is forwarded to mMapView so the map view follows the activity
		// state.
		mMapView.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onBundleReceived(Bundle bundle) {
	}

	@Override
	protected void onResultReceived(Object result) {
		// Dispatches on the most recent requestType, so a response is routed by whatever request
		// was sent last, not by the request that produced it.
		if (requestType == 1) {
			handleVehicleInfo(result.toString());
		} else if (requestType == 2) {
			handleFjlxOptions(result.toString());
		} else if (requestType == 3) {
			handleBxzlOptions(result.toString());
		} else if (requestType == 4) {
			handleTokenResult(result.toString());
		} else if (requestType == 5) {
			handleLocation(result.toString());
		} else if (requestType == 6) {
			handleAttachments(result.toString());
		} else if (requestType == 7) {
			handleSubmitResult(result.toString());
		} else if (requestType == 8) {
			handleUploadResult(result.toString());
		}
	}

	@Override
	protected void onError2(String error) {
	}

	@OnClick({R.id.back, R.id.select_bxzl, R.id.add_file, R.id.add_file2, R.id.add_file3, R.id.add_file4,
			R.id.commit_button, R.id.date1, R.id.date2, R.id.cb_clxx, R.id.cb_sjxx})
	public void OnClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.select_bxzl:
				// Toggles the multi-choice BxZl list each time the selector is tapped.
				if (bxzlListVisible) {
					mBxzlListView.setVisibility(View.GONE);
					bxzlListVisible = false;
				} else {
					mBxzlListView.setVisibility(View.VISIBLE);
					bxzlListVisible = true;
				}
				break;
			case R.id.add_file:
				// Each add button passes its slot's label text as the attachment type, which later
				// matches the picked image back to that slot.
				showPhotoDialog(fjlx.getText().toString());
				break;
			case R.id.add_file2:
				showPhotoDialog(fjlx2.getText().toString());
				break;
			case R.id.add_file3:
				showPhotoDialog(fjlx3.getText().toString());
				break;
			case R.id.add_file4:
				showPhotoDialog(fjlx4.getText().toString());
				break;
			case R.id.commit_button:
				// hasLocation becomes true only after handleLocation has read positive
				// coordinates, so if the token or position step fails, submission stays blocked.
				if (tv_cph.getText().toString().equals("")) {
					showErrorToast("车牌号不能为空！");
				} else if (!hasLocation) {
					showErrorToast("车辆位置信息不存在！");
				} else {
					// Submission runs only after the user confirms in the dialog.
					TipsDialog dialog = new TipsDialog(this);
					dialog.showTip("确定要提交吗？", new TipsDialog.ResultListener() {
						@Override
						public void onResult(boolean result) {
							if (result) {
								submitApplication();
							}
						}
					});
				}
				break;
			case R.id.date1:
				showDatePicker(1);
				break;
			case R.id.date2:
				showDatePicker(2);
				break;
			case R.id.cb_clxx:
				// Each checkbox shows or hides its section according to its checked state after
				// the click.
				if (cbClxx.isChecked()) {
					llClxx.setVisibility(View.VISIBLE);
				} else {
					llClxx.setVisibility(View.GONE);
				}
				break;
			case R.id.cb_sjxx:
				if (cbSjxx.isChecked()) {
					llSjxx.setVisibility(View.VISIBLE);
				} else {
					llSjxx.setVisibility(View.GONE);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Converts the raw latitude and longitude with the map SDK's CoordinateConverter before they
	 * are placed on the map.
	 */
	private LatLng toLatLng(PackedPosInfo pos) {
		CoordinateConverter converter = new CoordinateConverter();
		converter.coord(new LatLng(pos.getLatitude(), pos.getLongitude()));
		LatLng convertLatLng = converter.convert();
		return convertLatLng;
	}

	/**
	 * Set only by handleLocation, and read by the commit check.
	 */
	private boolean hasLocation = false;

	/**
	 * Adds a marker at the converted position and zooms to level 18; the caller removes any
	 * previous marker first.
	 */
	private void showLocation(PackedPosInfo gps) {
		LatLng latLng = toLatLng(gps);
		//定义Maker坐标点
		//构建Marker图标
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding);
		//构建MarkerOption，用于在地图上添加Marker
		MarkerOptions option = new MarkerOptions()
				.position(latLng)
				.icon(bitmap);
		//在地图上添加Marker，并显示
		gcoding_marker = mMapView.getMap().addOverlay(option);
		MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18).build());
		mMapView.getMap().setMapStatus(status);
	}

	/**
	 * Queries sys_param rows with lb BxZl, ordered by ord and returning only cs1; the filter
	 * object is serialized to a string and nested inside jo, so the server receives it
	 * double-encoded.
	 */
	private void loadBxzlOptions() {
		requestType = 3;
		String url = ApiUrls.cpxQueryUrl(this);
		try{
			Map<String, String> param = new HashMap<>();
			JSONObject _jo = new JSONObject();
			JSONObject _ja = new JSONObject();
			_ja.put("lb","BxZl");
			_jo.put("filter", _ja.toString());
			_jo.put("sort","ord asc");
			_jo.put("fields","cs1");
			_jo.put("view", "sys_param");
			param.put("jo",_jo.toString());
			param.put("user", userInfo.getAccount());
			showLoadingDialog();
			getStringRequest(1, url, param);
		}catch(Exception e){
			onError2("系统异常:"+e.getLocalizedMessage());
		}
	}

	private void loadVehicleInfo() {
		requestType = 1;
		// The account segment comes from userInfo, so the URL has the form
		// query/<account>/getRemoteData.do.
		String url=ApiUrls.buildUrl(context, "query/")+userInfo.getAccount()+"/getRemoteData.do";
		try {
			// 单引号转义
			String safeCph = cph == null ? null : cph.replace("'", "''");
			String filter = "Cph ='"+safeCph+"'";
			Map<String,String> map = new HashMap<String,String>();
			map.put("view", "RFV_WyCl_Syb");
			map.put("filter", filter + "FILTER_KEY_PLACEHOLDER");
			map.put("fields", "*");
			showLoadingDialog();
			getStringRequest(1, url, map);
		}catch(Exception e){
			onError2("系统异常:"+e.getLocalizedMessage());
		}
	}

	/**
	 * Fetches files stored for table RFWyCl_Sy whose WjBh is the plate and whose XkWh is the
	 * serial number, newest first by Lsh.
	 */
	private void loadAttachments() {
		requestType = 6;
		String url = ApiUrls.cpxQueryUrl(this);
		try {
			Map<String,String> map = new HashMap<String,String>();
			JSONObject _jo = new JSONObject();
			JSONObject _ja = new JSONObject();
			_ja.put("TblName", "RFWyCl_Sy");
			_ja.put("WjBh", inspection.getPlate());
			_ja.put("XkWh", inspection.getSerialNo());
			_jo.put("filter", _ja.toString());
			_jo.put("fields", "*");
			_jo.put("sort", "Lsh desc");
			_jo.put("view", "RFGw_Fj_Sy");
			map.put("jo",_jo.toString());
			showLoadingDialog();
			getStringRequest(1, url, map);
		}catch (Exception e) {

		}
	}

	/**
	 * Same query shape as loadBxzlOptions but with lb WycSyZp; it shows no loading dialog, and
	 * handleFjlxOptions dismisses none.
	 */
	private void loadFjlxOptions()
	{
		requestType = 2;
		String url = ApiUrls.cpxQueryUrl(this);
		try{
			Map<String,String> map = new HashMap<String,String>();
			JSONObject _jo = new JSONObject();
			JSONObject _ja = new JSONObject();
			_ja.put("lb","WycSyZp");
			_jo.put("filter", _ja.toString());
			_jo.put("sort","ord asc");
			_jo.put("fields","cs1");
			_jo.put("view", "sys_param");
			map.put("jo",_jo.toString());
			map.put("user", userInfo.getAccount());
			getStringRequest(1, url, map);
		}catch(Exception e){
			onError2("系统异常:"+e.getLocalizedMessage());
		}
	}

	private void requestToken()
	{
		requestType = 4;
		// Sends no parameters; the response's data field holds the token used by
		// requestDeviceInfo.
		String url = ApiUrls.buildUrl(context, "netCarMonitor/") + "sys/getToken.do";
		showLoadingDialog();
		sendLoginRequest(0, url, null);
	}

	private void requestDeviceInfo()
	{
		requestType = 5;
		try {
			// cph is non-null here because handleAttachments checks it before the token step;
			// UTF-8 percent-encodes non-ASCII characters and turns spaces into plus signs.
			String enCph = URLEncoder.encode(cph, "UTF-8");
			String url = ApiUrls.buildUrl(context, "netCarMonitor/") + "business/query/deviceRealInfo.do?keyWord="+enCph+"&token="+token2;
			showLoadingDialog();
			sendCookieRequest(0, url, null);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	private void setupBxzlList(List<CysqBean> items, ListViewForScrollView listView, final String category) {
		// Multiple choice lets several rows stay checked; the category argument limits the
		// listener's work to the BxZl list.
		bxzlAdapter = new CheckedListViewAdapter(this, listView, items);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setAdapter(bxzlAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (category.equals("BxZl")) {
					StringBuffer id = new StringBuffer();
					// The array can keep entries for positions that were unchecked, so each key's
					// value is tested before its item is used.
					SparseBooleanArray booleanArray = listView.getCheckedItemPositions();
					for (int j = 0; j < booleanArray.size(); j++) {
						int key = booleanArray.keyAt(j);
						if (booleanArray.get(key)) {
							try {
								String itemText = bxzlAdapter.getItem(key).toString();
								// The JSON object is parsed from the first brace of the item's
								// string form, and only its cs1 value is collected.
								String json = itemText.substring(itemText.indexOf("{"));
								JSONObject item = new JSONObject(json);
								if (item.has("cs1")) {
									id.append(item.optString("cs1") + ",");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
					// Strips the trailing comma, e.g. checked values A and B build "A,B," and give
					// "A,B"; with nothing checked the result is empty.
					String result = id.toString().length() > 0 ? id.toString().substring(0, id.lastIndexOf(",")) : "";
					bxzl = result;
					tv_bxzl.setText(bxzl);
					bxzlAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	/**
	 * On success the parsed cs1 values feed the BxZl list; the chain continues to loadAttachments
	 * even when the status is not success.
	 */
	private void handleBxzlOptions(String result) {
		dismissLoadingDialog();
		try {
			JSONObject data = new JSONObject(result);
			if ("success".equalsIgnoreCase(data.getString("status"))) {
				JSONArray dataArr = new JSONArray(data.getString("data"));
				List<CysqBean> cysqList = new ArrayList<>();
				for (int k = 0; k < dataArr.length(); k++) {
					JSONObject dataObj = dataArr.getJSONObject(k);    //循环按角标取出单个对象
					CysqBean bean = new CysqBean();
					bean.setCs1(dataObj.optString("cs1"));
					cysqList.add(bean);
				}
				bxzlItems = cysqList;
				setupBxzlList(cysqList, mBxzlListView, "BxZl");
			}

			loadAttachments();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * On a success response the stored files replace attachments, the submit button and upload
	 * rows are hidden, and the read-only list is shown; this happens even when the data array is
	 * empty.
	 */
	private void handleAttachments(String result) {
		dismissLoadingDialog();
		try {
			JSONObject data = new JSONObject(result);
			if ("success".equalsIgnoreCase(data.optString("status"))) {
				JSONArray dataArr = data.optJSONArray("data");
				List<FileInfo> fileList = new ArrayList<>();

				for (int k1 = 0; k1 < dataArr.length(); k1++) {
					JSONObject dataObj = dataArr.getJSONObject(k1);    //循环按角标取出单个对象
					FileInfo file = new FileInfo();
					file.setSerialNumber(dataObj.optInt("Lsh"));
					file.setDocumentNumber(dataObj.optString("WjBh"));
					file.setDocumentType(dataObj.optString("WjLb"));
					file.setFileName(dataObj.optString("FileName"));
					file.setFilePath(dataObj.optString("FilePath"));
					file.setEnteredBy(dataObj.optString("Lrr"));
					file.setLessonNumber(dataObj.optString("XkWh"));
					fileList.add(file);
				}
				attachments = fileList;
				submit.setVisibility(View.GONE);
				file_Line.setVisibility(View.GONE);
				fileListView_Line.setVisibility(View.VISIBLE);
				showAttachmentList();
			}
			// The token and position step runs only for a non-empty cph; otherwise the chain ends
			// and hasLocation stays false.
			if (cph != null && !cph.equalsIgnoreCase("")) {
				requestToken();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the first data row is shown; a success response with an empty array throws
	 * JSONException, and the chain stops before loadFjlxOptions.
	 */
	private void handleVehicleInfo(String result) {
		dismissLoadingDialog();
		try {
			JSONObject data = new JSONObject(result);
			if ("success".equalsIgnoreCase(data.getString("status"))) {
				JSONArray dataArr = new JSONArray(data.getString("data"));
				JSONObject jObj = dataArr.getJSONObject(0);    //循环按角标取出单个对象
				tv_cph.setText(jObj.optString("Cph"));
				// A Cph of A1 gives cph as A1 with the prefix added in front; an empty Cph gives
				// an empty cph, which later skips the token step.
				cph = ((!jObj.optString("Cph").equals("")) && (jObj.optString("Cph") != null) ? "豫" + jObj.optString("Cph") : "");
				tv_cx.setText(jObj.optString("Cx"));
				tv_qyjc.setText(jObj.optString("QyJc"));
				tv_yyzh.setText(jObj.optString("YyZh"));
				tv_zgzh.setText(jObj.optString("ZgZh"));
				tv_sjname.setText(jObj.optString("SjName"));
				tv_sfzh.setText(jObj.optString("SfZh"));
				tv_lxdh.setText(jObj.optString("LxDh"));
				tv_bxzl.setText(jObj.optString("BxZl"));
				tv_bxqsrq.setText(jObj.optString("BxQsRq"));
				tv_bxzzrq.setText(jObj.optString("BxZzRq"));
			}
			// Continues the chain whatever the status, as long as the response parsed.
			loadFjlxOptions();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void handleFjlxOptions(String result) {
		// Cleared first so a repeated response replaces the types rather than appending to them.
		fjlxAttachments.clear();
		try {
			JSONObject data = new JSONObject(result);
			if ("success".equalsIgnoreCase(data.getString("status"))) {
				List<FileInfo> infos = new ArrayList<>();
				JSONArray dataArr = new JSONArray(data.getString("data"));
				for (int k = 0; k < dataArr.length(); k++) {
					JSONObject dataObj = dataArr.getJSONObject(k);    //循环按角标取出单个对象
					FileInfo file = new FileInfo();
					file.setDocumentType(dataObj.getString("cs1"));
					infos.add(file);
				}
				fjlxAttachments.addAll(infos);
				// Rows are revealed for the first four types only, e.g. five types show four rows
				// and drop the fifth, and zero types leave every row in its current state.
				if (fjlxAttachments.size() == 1) {
					Line1.setVisibility(View.VISIBLE);
					fjlx.setText(fjlxAttachments.get(0).getDocumentType());
				} else if (fjlxAttachments.size() == 2) {
					Line1.setVisibility(View.VISIBLE);
					Line2.setVisibility(View.VISIBLE);
					fjlx.setText(fjlxAttachments.get(0).getDocumentType());
					fjlx2.setText(fjlxAttachments.get(1).getDocumentType());
				} else if (fjlxAttachments.size() == 3) {
					Line1.setVisibility(View.VISIBLE);
					Line2.setVisibility(View.VISIBLE);
					Line3.setVisibility(View.VISIBLE);
					fjlx.setText(fjlxAttachments.get(0).getDocumentType());
					fjlx2.setText(fjlxAttachments.get(1).getDocumentType());
					fjlx3.setText(fjlxAttachments.get(2).getDocumentType());
				} else if (fjlxAttachments.size() >= 4) {
					Line1.setVisibility(View.VISIBLE);
					Line2.setVisibility(View.VISIBLE);
					Line3.setVisibility(View.VISIBLE);
					Line4.setVisibility(View.VISIBLE);
					fjlx.setText(fjlxAttachments.get(0).getDocumentType());
					fjlx2.setText(fjlxAttachments.get(1).getDocumentType());
					fjlx3.setText(fjlxAttachments.get(2).getDocumentType());
					fjlx4.setText(fjlxAttachments.get(3).getDocumentType());
				}
			}
			// Continues the chain after the type rows are set, whatever the status.
			loadBxzlOptions();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void handleLocation(Object result) {
		dismissLoadingDialog();
		try {
			JSONObject data = new JSONObject(result.toString());
			// The old marker is removed before the status check, so a failed lookup also clears it
			// from the map.
			if (gcoding_marker != null) {
				gcoding_marker.remove();
			}
			if ("success".equalsIgnoreCase(data.getString("status"))) {
				JSONArray dataArr = data.optJSONArray("data");
				JSONObject jb = dataArr.getJSONObject(0);
				jwd = new PackedPosInfo();
				jwd.setLatitude(jb.getDouble("latitude"));
				jwd.setLongitude(jb.getDouble("longitude"));
				jwd.setLocTime(jb.optString("sendTime"));
				// Only positive coordinates count, e.g. 0,0 adds no marker and leaves hasLocation
				// unchanged; a failure status sets it to false.
				if (jwd.getLatitude() > 0 && jwd.getLongitude() > 0) {
					hasLocation = true;
					showLocation(jwd);
				}
			} else {
				hasLocation = false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void handleSubmitResult(String result) {
		dismissLoadingDialog();
		try {
			JSONObject jObject = new JSONObject(result);
			if ("success".equalsIgnoreCase(jObject.optString("status"))) {
				// The result field holds a JSON array as a string; sBackValue of its first row
				// becomes the WjBh of every upload.
				JSONArray array = new JSONArray(jObject.optString("result"));
				JSONObject jsonObject = array.getJSONObject(0);
				String reslut = jsonObject.optString("sBackValue");
				if(attachments.size() > 0){
					pendingUploads = 0;
					for(int i = 0; i < attachments.size(); i++) {
						FileInfo info = attachments.get(i);
						// Server-loaded entries get a non-null string from optString, so only
						// locally picked images are uploaded.
						if(info.getDocumentNumber() == null){
							pendingUploads++;
							uploadAttachment(info,reslut);
						}
					}
					// If every attachment was already stored, nothing is pending and the activity
					// closes at once.
					if(pendingUploads == 0){
						finish();
					}
				}else{
					finish();
				}
			} else {
				// On failure the server's reason text is shown and the form stays open for another
				// attempt.
				showErrorToast(jObject.optString("reason"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void handleTokenResult(Object result) {
		dismissLoadingDialog();
		try {
			JSONObject data = new JSONObject(result.toString());
			if ("success".equalsIgnoreCase(data.getString("status"))) {
				// The token is kept only on success, and the position request follows directly.
				token2 = data.optString("data");
				requestDeviceInfo();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void handleUploadResult(String result) {
		dismissLoadingDialog();
		// Each response counts down one pending upload, e.g. two uploads leave 1 after the first
		// reply and finish after the second; the response body is not read.
		if(--pendingUploads > 0){
			return;
		}
		finish();
	}

	private void uploadAttachment(FileInfo attachment,String reslut) {
		requestType = 8;
		Map<String, FilePart> fileMap = new HashMap<>();
		Map<String, String> param = new HashMap<>();
		JSONObject jo = new JSONObject();
		try {
			// XkWh is the record's serial number and WjBh is the key returned by the submit call,
			// which ties the file to the new submission.
			jo.put("XkWh", inspection.getSerialNo());
			jo.put("WjBh", reslut);
			jo.put("WjLb", attachment.getDocumentType());
			jo.put("TableName", "RFWyCl_Sy");
			String url = ApiUrls.syncFileUploadUrl(this);
			List<File> fileList = new ArrayList<>();
			// Only entries with a null document number get a file part, matching the filter in
			// handleSubmitResult.
			if (null == attachment.getDocumentNumber()) {
				String path = attachment.getFilePath();
				File file = new File(path);
				fileList.add(file);
				FilePart part = null;
				try {
					part = new FilePart(FileRequestBody.create(file), path, "image/*");
					fileMap.put(file.getName(), part);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				// jo is URL-encoded as UTF-8 before sending, unlike the other requests, which pass
				// jo unencoded.
				param.put("jo", URLEncoder.encode(jo.toString(), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			param.put("user", userInfo.getAccount());
			showLoadingDialog();
			uploadFiles(1, url, param, fileMap);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Matches each attachment's type against the four slot labels and binds the first slot whose
	 * label equals it; a later attachment of the same type overwrites the slot's name and click
	 * target.
	 */
	private void bindAttachmentViews()
	{
		if(attachments != null){
			for (int j = 0; j < attachments.size(); j++) {
				currentFjlx = attachments.get(j).getDocumentType();
				if(currentFjlx.equals(fjlx.getText().toString())){
					final String path = attachments.get(j).getFilePath();
					file_name.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							FileOpener.openFile(activityContext, path);
						}
					});
					file_name.setText(attachments.get(j).getFileName());
				// The add button is hidden once the slot shows a file name, so each slot holds one
				// file at a time.
				if (!file_name.getText().toString().equals("")) {
					addfile.setVisibility(View.GONE);
				}
				delete_file.setImageResource(R.mipmap.fwng_delete);
				// Deleting removes matching entries from attachments, clears the slot and shows
				// the add button again, so the removed file is not uploaded on submit.
				delete_file.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						addfile.setVisibility(View.VISIBLE);
						for (int i = 0; i < attachments.size(); i++) {
							if (attachments.get(i).getDocumentType().equals(fjlx.getText().toString())){
								attachments.remove(i);
								file_name.setText("");
								delete_file.setImageBitmap(null);
							}
						}
					}
				});
				} else if (currentFjlx.equals(fjlx2.getText().toString())) {
					// Slots two to four repeat the slot-one binding against fjlx2 to fjlx4 and
					// their own name, add and delete views.
					final String path = attachments.get(j).getFilePath();
					file_name2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							FileOpener.openFile(activityContext, path);
						}
					});
					file_name2.setText(attachments.get(j).getFileName());
					if (!file_name2.getText().toString().equals("")){
						addfile2.setVisibility(View.GONE);
					}
					delete_file2.setImageResource(R.mipmap.fwng_delete);
					delete_file2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							addfile2.setVisibility(View.VISIBLE);
							for (int i = 0; i < attachments.size(); i++) {
								if (attachments.get(i).getDocumentType().equals(fjlx2.getText().toString())){
									attachments.remove(i);
									file_name2.setText("");
									delete_file2.setImageBitmap(null);
								}
							}
						}
					});
				} else if (currentFjlx.equals(fjlx3.getText().toString())) {
					final String path = attachments.get(j).getFilePath();
					file_name3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							FileOpener.openFile(activityContext, path);
						}
					});
					file_name3.setText(attachments.get(j).getFileName());
					if (!file_name3.getText().toString().equals("")){
						addfile3.setVisibility(View.GONE);
					}
					delete_file3.setImageResource(R.mipmap.fwng_delete);
					delete_file3.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							addfile3.setVisibility(View.VISIBLE);
							for (int i = 0; i < attachments.size(); i++) {
								if (attachments.get(i).getDocumentType().equals(fjlx3.getText().toString())){
									attachments.remove(i);
									file_name3.setText("");
									delete_file3.setImageBitmap(null);
								}
							}
						}
					});
				} else if (currentFjlx.equals(fjlx4.getText().toString())) {
					final String path = attachments.get(j).getFilePath();
					file_name4.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							FileOpener.openFile(activityContext, path);
						}
					});
					file_name4.setText(attachments.get(j).getFileName());
					if (!file_name4.getText().toString().equals("")){
						addfile4.setVisibility(View.GONE);
					}
					delete_file4.setImageResource(R.mipmap.fwng_delete);
					delete_file4.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							addfile4.setVisibility(View.VISIBLE);
							for (int i = 0; i < attachments.size(); i++) {
								if (attachments.get(i).getDocumentType().equals(fjlx4.getText().toString())){
									attachments.remove(i);
									file_name4.setText("");
									delete_file4.setImageBitmap(null);
								}
							}
						}
					});
				}
			}
		}
	}

	private void showAttachmentList()
	{
		// The list is in scrolling content, so its height is set from its children to show every
		// row; tapping a row opens that attachment's file path.
		BaseAdapter adapter = new AttachmentAdapter(this, attachments);
		fileListView.setAdapter(adapter);
		setListViewHeightBasedOnChildren(fileListView);
		adapter.notifyDataSetChanged();
		fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				String filePath = attachments.get(i).getFilePath();
				FileOpener.openFile(activityContext, filePath);
			}
		});
	}

	/**
	 * Sends the displayed field texts as params under the name up_WyCl_SySq, with Lrr set to the
	 * signed-in user's name; the response goes to handleSubmitResult.
	 */
	private void submitApplication()
	{
		requestType = 7;
		JSONObject _jo = new JSONObject();
		JSONObject _ja = new JSONObject();
		try {
			_ja.put("Cph", tv_cph.getText().toString());
			_ja.put("BxZl", tv_bxzl.getText().toString());
			_ja.put("BxQsRq", tv_bxqsrq.getText().toString());
			_ja.put("BxZzRq", tv_bxzzrq.getText().toString());
			_ja.put("ZgZh", tv_zgzh.getText().toString());
			_ja.put("Lrr", userInfo.getUserName());
			_jo.put("name", "up_WyCl_SySq");
			_jo.put("params", _ja);
			String url = ApiUrls.submitUrl(this);
			Map<String, String> param = new HashMap<>();
			param.put("jo", _jo.toString());
			showLoadingDialog();
			getStringRequest(1, url, param);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Type 1 fills tv_bxqsrq and type 2 fills tv_bxzzrq; the picker opens on today's date.
	 */
	public void showDatePicker(final int type) {
		Calendar c = Calendar.getInstance();
		Dialog dateDialog = new DatePickerDialog(
				ApproveOnlineIndustryInspectionActivity.this,
				AlertDialog.THEME_HOLO_LIGHT,
				new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker picker, int year,
										  int monthOfYear, int dayOfMonth) {

						if (type == 1) {
							// Months from the picker are zero-based, so index 2 and day 5 become
							// YYYY-03-05 after adding one and zero-padding.
							tv_bxqsrq.setText(year + "-"
									+ ((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-"
									+ (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth));
						} else if (type == 2) {
							tv_bxzzrq.setText(year + "-"
									+ ((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-"
									+ (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth));
						}
					}
				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
		dateDialog.show();
	}

	// 添加照片对话框
	public void showPhotoDialog(String fjtype) {
		// Stored for onActivityResult, which tags the picked image with this type.
		currentFjlx = fjtype;
		photoDialog = new Dialog(this);
		View photoDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);
		selectPhotoButton = (Button) photoDialogView.findViewById(R.id.select_photo);
		selectFileButton = (Button) photoDialogView.findViewById(R.id.select_file);
		selectFileButton.setVisibility(View.GONE);
		cancelButton = (Button) photoDialogView.findViewById(R.id.cancle);
		// The second dialog replaces the first with the bottom-sheet theme; it is pinned to the
		// bottom and stretched to the full display width.
		photoDialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
		photoDialog.setContentView(photoDialogView);
		Window dialogWindow = photoDialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		Display defaultDisplay = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams layoutParams = photoDialog.getWindow().getAttributes();
		layoutParams.width = defaultDisplay.getWidth();
		photoDialog.getWindow().setAttributes(layoutParams);
		photoDialog.show();
		// Listeners are attached after show, but both refer to the button fields just assigned for
		// this dialog.
		selectPhotoButton.setOnClickListener(new PhotoDialogClickListener());
		cancelButton.setOnClickListener(new PhotoDialogClickListener());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			if (requestCode == 10401) {
				// The selector returns the chosen paths under select_result; buildAllowedItems
				// turns them into FileInfo entries of the current type.
				ArrayList<String> images = data.getStringArrayListExtra("select_result");
				List<FileInfo> infos = FileOpener.buildAllowedItems(this, currentFjlx, images);
				if (infos != null) {
					attachments.addAll(infos);
				}
			}
		}
		// Runs for every activity result, including cancelled ones, redrawing the slots from the
		// current attachments.
		bindAttachmentViews();
	}
}
