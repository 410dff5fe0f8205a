/*
 * Runs the screen for one taxi's yearly inspection. It reads a TaxiInspectionBean from the intent
 * and fetches, one after another, the vehicle and driver details, the attachment types, the
 * inspection-mark options and plan year, any existing attachments and the vehicle's position. Each
 * request method sets requestType just before sending, and onResultReceived routes the reply to
 * the matching handle method, which starts the next lookup, so the lookups run in sequence.
 * fileList is shared by the attachment slots, the picker callback, the read-only list and the
 * upload step. Submitting sends the form, then uploads each newly picked photo under the returned
 * number before closing.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.donkingliang.imageselector.utils.ImageSelector;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.AttachmentAdapter;
import com.oa.android.rf.officeautomatic.adapter.SelectStringAdapter;
import com.oa.android.rf.officeautomatic.view.ListViewForScrollView;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.ui.base.BaseActivity;
import app.ui.base.FileRequestBody;
import app.ui.base.FilePart;
import app.bean.FileInfo;
import app.bean.PackedPosInfo;
import app.bean.TaxiInspectionBean;
import app.office.ApiUrls;
import app.office.FileOpener;
import app.office.JsonUtil;
import app.office.SessionManager;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出租车行业现场检查审核
 */
public class ApproveTaxiIndustryInspectionActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.fjlx)
    TextView fjlx;
    @BindView(R.id.Line1)
    LinearLayout Line1;
    @BindView(R.id.fjlx2)
    TextView fjlx2;
    @BindView(R.id.Line2)
    LinearLayout Line2;
    @BindView(R.id.fjlx3)
    TextView fjlx3;
    @BindView(R.id.Line3)
    LinearLayout Line3;
    @BindView(R.id.fjlx4)
    TextView fjlx4;
    @BindView(R.id.Line4)
    LinearLayout Line4;
    @BindView(R.id.tv_rq1)
    TextView tv_rq1;
    @BindView(R.id.tv_sfzh1)
    TextView tv_sfzh1;
    @BindView(R.id.tv_zgzh2)
    TextView tv_zgzh2;
    @BindView(R.id.tv_sjname2)
    TextView tv_sjname2;
    @BindView(R.id.tv_rq2)
    TextView tv_rq2;
    @BindView(R.id.tv_sfzh2)
    TextView tv_sfzh2;
    @BindView(R.id.tv_zgzh3)
    TextView tv_zgzh3;
    @BindView(R.id.tv_sjname3)
    TextView tv_sjname3;
    @BindView(R.id.tv_rq3)
    TextView tv_rq3;
    @BindView(R.id.tv_sfzh3)
    TextView tv_sfzh3;
    @BindView(R.id.file_name)
    TextView file_name;
    @BindView(R.id.addfile)
    LinearLayout addfile;
    @BindView(R.id.file_name2)
    TextView file_name2;
    @BindView(R.id.addfile2)
    LinearLayout addfile2;
    @BindView(R.id.file_name3)
    TextView file_name3;
    @BindView(R.id.addfile3)
    LinearLayout addfile3;
    @BindView(R.id.file_name4)
    TextView file_name4;
    @BindView(R.id.addfile4)
    LinearLayout addfile4;

    @BindView(R.id.delete_file)
    ImageView delete_file;
    @BindView(R.id.delete_file2)
    ImageView delete_file2;
    @BindView(R.id.delete_file3)
    ImageView delete_file3;
    @BindView(R.id.delete_file4)
    ImageView delete_file4;

    @BindView(R.id.yes)
    RadioButton yes;
    @BindView(R.id.no)
    RadioButton no;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.select_sybs)
    TextView tv_sybs;
    @BindView(R.id.listview_sybs)
    ListViewForScrollView mSybsListView;
    @BindView(R.id.date1)
    TextView tv_syrq;
    @BindView(R.id.tv_zgzh1)
    TextView tv_zgzh1;
    @BindView(R.id.tv_jyqh)
    TextView tv_jyqh;
    @BindView(R.id.tv_cph)
    TextView tv_cph;
    @BindView(R.id.tv_cx)
    TextView tv_cx;
    @BindView(R.id.tv_ssgs)
    TextView tv_ssgs;
    @BindView(R.id.tv_czname)
    TextView tv_czname;
    @BindView(R.id.tv_tyrq)
    TextView tv_tyrq;
    @BindView(R.id.tv_sjname1)
    TextView tv_sjname1;

    @BindView(R.id.lv_fileList)
    ListView fileListView;
    @BindView(R.id.file_Line)
    LinearLayout file_Line;
    @BindView(R.id.fileListView_Line)
    LinearLayout fileListView_Line;
    @BindView(R.id.mListView)
    ListView mListView;

    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_loctime)
    TextView tv_loctime;
    @BindView(R.id.commit_button)
    TextView submit;

    @BindView(R.id.ll_clxx)
    LinearLayout llClxx;
    @BindView(R.id.ll_sjxx)
    LinearLayout llSjxx;

    @BindView(R.id.cb_clxx)
    CheckBox cbClxx;
    @BindView(R.id.cb_sjxx)
    CheckBox cbSjxx;

    /**
     * Adapter for the inspection-mark dropdown; setupSybsDropdown replaces it each time it binds
     * sybsOptions.
     */
    private SelectStringAdapter sybsAdapter;

    /**
     * Bottom sheet built anew on each showPhotoDialog call; PhotoDialogClickListener compares the
     * clicked view with the button fields below by identity.
     */
    private Dialog photoDialog;
    private Button selectPhotoButton;
    private Button selectFileButton;
    private Button cancelButton;
    /**
     * Attachment type the picker was opened for. onActivityResult hands it to
     * FileOpener.buildAllowedItems before bindFileViews reuses the same field as its loop
     * variable, so that order must be kept.
     */
    private String currentFileType;

    /**
     * Record read from the intent extra "list"; its inspector number keys the vehicle query, and
     * its plate and serial number key the attachment query and the uploads.
     */
    private TaxiInspectionBean vehicleRecord;

    private String jyqBh;
    /**
     * Yearly inspection table name built in handleYearPlanResult; it stays null if no plan is
     * found, and is sent with the attachment query and each upload.
     */
    private String tableName;

    /**
     * Selects the branch in onResultReceived; each request method writes its own code just before
     * sending, and -1 matches no branch.
     */
    private int requestType = -1;
    /**
     * Uploads still awaiting a reply; set in handleSubmitResult and counted down in
     * handleUploadResult, which closes the screen when it reaches zero.
     */
    private int pendingUploads;
    private int selectedFileIndex; // 待删除附件下标
    /**
     * Lets the select_sybs click toggle the mark list open and shut; picking an item also closes
     * it and resets this flag.
     */
    private boolean sybsListShown = false;
    final int fileStatusCode = 1;

    /**
     * Filled by initSybsOptions with the current year and the two before it, each followed by 已审.
     */
    private List<String> sybsOptions = new ArrayList<String>();
    /**
     * Holds either the attachments returned by the server or the photos picked on this screen;
     * entries with a null document number are the ones uploaded after submission.
     */
    private List<FileInfo> fileList = new ArrayList<FileInfo>();
    /**
     * Attachment types from the sys_param lookup; only the first four are mapped to the labelled
     * slots.
     */
    private List<FileInfo> clxxFileList = new ArrayList<FileInfo>();

    /**
     * Marker currently on the map; removed before a new position is drawn, so at most one marker
     * is shown.
     */
    private Overlay locationOverlay = null;
    /**
     * Set only when a vehicle position with positive latitude and longitude arrives; submission is
     * refused while it is false.
     */
    private boolean hasLocation=false;
    /**
     * White seat cover answer: empty until chosen, otherwise 是 or 否. The empty value blocks
     * submission and the chosen one is sent as SfBzt.
     */
    private String hasBaiZuoTao="";

    @BindView(R.id.mMapView)
    MapView mMapView;

    /**
     * Position shown on the map: a fixed default from onCreate, replaced by each vehicle position
     * reply.
     */
    private PackedPosInfo currentLocation;

    /**
     * Converts the position, adds a marker with the icon_gcoding image, keeps the returned overlay
     * so handlePhotoResult can remove it, and recentres the map on it at zoom 18, closer than the
     * zoom 10 start view.
     */
    private void addLocationMarker( PackedPosInfo pos)
    {
        LatLng ll = toBaiduLatLng(pos);

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding);
        MarkerOptions ooA = new MarkerOptions().position(ll).icon(bitmap);

        locationOverlay = mMapView.getMap().addOverlay(ooA);

        MapStatus mapStatus = new MapStatus.Builder().target(ll).zoom(18).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mMapView.getMap().setMapStatus(mapStatusUpdate);
    }

    /**
     * Treats the stored latitude and longitude as GPS coordinates and converts them into the map
     * SDK's own coordinate system; both the start view and every marker go through here.
     */
    private LatLng toBaiduLatLng( PackedPosInfo pos)
    {
        CoordinateConverter converter= new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(pos.getLatitude(), pos.getLongitude()));
        LatLng desLatLng = converter.convert();

        return desLatLng;
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {}

    /**
     * Dispatches on the requestType in force when the reply arrives; since it is one field, only
     * the code of the most recent request is seen. The photo reply is passed on as an object,
     * every other reply as a string.
     */
    @Override
    protected void onResultReceived(Object response2) {
        if(requestType==1){
            handleVehicleInfoResult(response2.toString());
        }else if(requestType==2){
            handleSysParamResult(response2.toString());
        }else if(requestType==3){
            handleYearPlanResult(response2.toString());
        } else if(requestType==4) {
            handlePhotoResult(response2);
        } else if(requestType==5) {
            handleFileListResult(response2.toString());
        } else if(requestType==6) {
            handleSubmitResult(response2.toString());
        } else if(requestType==7) {
            handleUploadResult(response2.toString());
        } else if(requestType==8) {
            handleDeleteResult(response2.toString());
        }
    }

    @Override
    protected void onError2(String exp2) {}

    /**
     * Called from onCreate once bindings and userInfo are ready. Reads the record and presets the
     * seat cover answer, inspection mark and date; the mark and date are later overwritten by
     * initSybsOptions when the load chain reaches it.
     */
    @Override
    public void onInitViews() {

        titleName.setText("车辆年度审验");

        // The extra must hold a TaxiInspectionBean; the inspector number read from it is the key
        // loadVehicleInfo filters on.
        vehicleRecord = (TaxiInspectionBean) getIntent().getSerializableExtra("list");
        jyqBh = vehicleRecord.getInspectorNo();

        // Only the exact strings 是 and 否 preset the radio group; any other value leaves
        // hasBaiZuoTao empty so the user has to choose.
        if(vehicleRecord.getPassFlag().equals("是")){
            yes.setChecked(true);
            hasBaiZuoTao="是";
        }else if(vehicleRecord.getPassFlag().equals("否")){
            hasBaiZuoTao="否";
            no.setChecked(true);
        }

        tv_sybs.setText(vehicleRecord.getUseFlag());
        tv_syrq.setText(vehicleRecord.getUseDate());
    }

    /**
     加载车辆信息
     */
    private void loadVehicleInfo(){
        // Code 1 sends the reply to handleVehicleInfoResult, the first link of the load chain.
        requestType =1;

        // Query address is the shared query path, then the logged-in account, then
        // getRemoteData.do.
        String url  =ApiUrls.buildUrl(context, "query/")+ userInfo.getAccount() + "/getRemoteData.do";

        try {
            String key = "QUERY_KEY_PLACEHOLDER";
            // Selects the RFV_Cl_DrvAll rows whose Jyq_Bh equals the record's inspector number;
            // all columns are requested.
            String filter = "Jyq_Bh ='" + jyqBh + "'";
            Map<String, String> params = new HashMap<String, String>();
            params.put("view","RFV_Cl_DrvAll");
            params.put("filter",filter+key);
            params.put("fields","*");

            // The loading dialog opened here is closed in handleVehicleInfoResult.
            this.showLoadingDialog();
            this.getStringRequest(1,url,params);

        } catch (Exception e) {
            onError2("系统异常:" +e.getLocalizedMessage());
        }
    }

    /**
     加载系统参数
     */
    private void loadSysParams(){
        // Code 2 routes to handleSysParamResult. Unlike the view queries, this request packs
        // filter, sort, fields and view into one JSON string under jo and sends the account
        // separately.
        requestType = 2;
        String url = ApiUrls.cpxQueryUrl(this);

        try {
            Map<String, String> params = new HashMap<String, String>();

            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            // Asks sys_param for the rows of category WjFj_XyClSy, ordered by ord, returning only
            // cs1, which handleSysParamResult uses as each attachment type label.
            filter.put("lb", "WjFj_XyClSy");
            jo.put("filter", filter.toString());
            jo.put("sort", "ord asc");
            jo.put("fields", "cs1");
            jo.put("view", "sys_param");

            params.put("jo", jo.toString());
            params.put("user", userInfo.getAccount());

            this.getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     加载年度审验计划
     */
    private void loadSybsOptions() {
        // Code 3 routes to handleYearPlanResult, which reads SyYear from the first returned row.
        requestType = 3;
        String url = ApiUrls.buildUrl(context, "query/")+ userInfo.getAccount() + "/getRemoteData.do";

        try {
            Map<String, String> params = new HashMap<String, String>();

            // Selects the RFXyCl_SyZq rows whose ZtIdx is 1.
            String filter = "ZtIdx ='" +  "1"  + "'";

            params.put("view", "RFXyCl_SyZq");
            params.put("filter", filter + "QUERY_KEY_PLACEHOLDER");
            params.put("fields", "*");

            this.showLoadingDialog();
            this.getStringRequest(1, url, params);
        }
        catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

   /**
    * Code 4 routes to handlePhotoResult, the last lookup of the chain, which reads the vehicle's
    * lat and lng.
    */
   private void loadVehiclePhoto() {//加载车辆照片
        requestType = 4;
        // The plate label holds the number without its leading 豫, as handleVehicleInfoResult
        // strips it, so the prefix is added back before it goes into the URL as vehicleNo.
        String cph="豫"+tv_cph.getText().toString();
        String url=ApiUrls.buildUrl(context, "taxi-gateway/basic/take/photo?vehicleNo=")+cph+"&istake=2&channels=1";

        try {
                this.showLoadingDialog();
               this.getStringRequest(0, url, null);
        }catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Binds the items to the list and installs a click handler. Only type Sybs is handled: the
     * picked text is copied into tv_sybs and the list collapses.
     */
    private void setupSybsDropdown(final List<String> items, ListViewForScrollView listView, final String type) {
        this.sybsAdapter = new SelectStringAdapter(this, items);
        listView.setAdapter(sybsAdapter);
        sybsAdapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                if(type.equals("Sybs")){
                    tv_sybs.setText(items.get(position));

                    sybsListShown = false;
                    mSybsListView.setVisibility(View.GONE);
                }
            }
        });
    }

    // 显示检查附件
    private void  showFileList(){
        // Read-only view of the attachments returned by the server; the list height is set from
        // its rows before the adapter is notified.
        BaseAdapter fileListAdapter = new AttachmentAdapter(this, fileList);
        fileListView.setAdapter(fileListAdapter);
        setListViewHeightBasedOnChildren(fileListView);
        fileListAdapter.notifyDataSetChanged();

        // Tapping a row opens that attachment's stored path through FileOpener.
        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                String path = fileList.get(position).getFilePath();
                FileOpener.openFile(activityContext, path);
            }
        });
    }

    /**
     * Resets the picker fields to today before the date dialog is shown; Calendar.MONTH is zero
     * based, so 0 is January.
     */
    public void initDate() {
        //得到当前的日期
        Calendar ca = Calendar.getInstance();
        dateYear =  ca.get(Calendar.YEAR); //获取年份
        dateMonth = ca.get(Calendar.MONTH); //获取月份
        dateDay = ca.get(Calendar.DAY_OF_MONTH); //获取日
    }
    int dateYear;
    int dateMonth;
    int dateDay;
    /**
     * Stores the picked values and writes them to tv_syrq as year-MM-dd, padding month and day to
     * two digits.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            dateYear = year;
            dateMonth = monthOfYear;
            dateDay = dayOfMonth;
            // monthOfYear is zero based, so 1 is added before padding: monthOfYear 2 with
            // dayOfMonth 5 gives the suffix -03-05, and monthOfYear 10 with day 15 gives -11-15.
            tv_syrq.setText(dateYear + "-" + (dateMonth+1<10?"0"+(dateMonth+1):dateMonth+1) +"-" + (dateDay<10?"0"+dateDay:dateDay));
        }
    };

    /**
     * Setup order matters: privacy consent and SDK initialize come before setContentView so the
     * MapView in the layout is created once the map SDK is ready, and ButterKnife.bind has to
     * follow setContentView.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SDKInitializer.setAgreePrivacy( getApplicationContext(),true);
        SDKInitializer.initialize(getApplicationContext());

        setContentView(R.layout.activity_taxi_industry_inspection);
        ButterKnife.bind(this);

        // Default centre shown until a vehicle position arrives; it is converted like any GPS fix
        // and shown at zoom 10.
        currentLocation=new PackedPosInfo();
        currentLocation.setLatitude(34.7568711);  //lat
        currentLocation.setLongitude(113.663221);    //lon

        LatLng ll = toBaiduLatLng(currentLocation);
        MapStatus mapStatus = new MapStatus.Builder()
                .target(ll)
                .zoom(10).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus( mapStatus);
        mMapView.getMap().setMapStatus( mapStatusUpdate);

        // userInfo has to be set before loadVehicleInfo, whose URL uses the account.
        userInfo = SessionManager.getInstance().getUserInfo(this);

        // The server attachment list stays hidden until handleFileListResult finds existing
        // attachments.
        fileListView_Line.setVisibility(View.GONE); //初始化隐藏检查附件列表

        onInitViews();

        // 加载车辆数据
        loadVehicleInfo();

        // Keeps hasBaiZuoTao in step with the radio choice so the submit check and submitReview
        // see the current answer.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //监听单选按钮
                switch (checkedId){
                    case R.id.yes:
                        yes.setChecked(true);
                        hasBaiZuoTao="是";
                        break;
                    case R.id.no:
                        no.setChecked(true);
                        hasBaiZuoTao="否";
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Id 1 is the date picker opened by the date1 click through showDialog(1), seeded from
     * dateYear, dateMonth and dateDay; any other id yields no dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 1:
                return new DatePickerDialog(this, 3, dateSetListener, dateYear, dateMonth, dateDay);
            default:
                return null;
        }

    }

    /**
     * The MapView is told of each lifecycle change, here and in onPause and onResume, as the map
     * SDK expects.
     */
    @Override protected void onDestroy() {
        super.onDestroy();

        mMapView.onDestroy();
    }


    @Override protected void onPause() {
        super.onPause();
         mMapView.onPause();
    }

    @Override protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * Request code 10401 matches the image selector started from the photo dialog. The picked
     * paths are wrapped with the type saved in currentFileType; a null list adds nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 10401) {
                // 图片选择结果回调
                ArrayList<String> selectPath = data.getStringArrayListExtra("select_result");
                List<FileInfo> arrImgFileObjPath = FileOpener.buildAllowedItems(this, currentFileType, selectPath);
                if (arrImgFileObjPath != null) {
                    fileList.addAll(arrImgFileObjPath);
                }
            }
        }
        // Runs for every result, a cancel included, so the slots are redrawn from fileList each
        // time.
        bindFileViews();
    }

    /**
     * Saves the attachment type for the picker result and shows a full-width bottom sheet with
     * only the photo and cancel buttons; the file button is hidden.
     */
    public void showPhotoDialog(String mFjlx){

        currentFileType = mFjlx;
        photoDialog = new Dialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_photo, null);
        selectPhotoButton = view.findViewById(R.id.select_photo);
        selectFileButton = view.findViewById(R.id.select_file);
        selectFileButton.setVisibility(View.GONE);
        cancelButton =  view.findViewById(R.id.cancle);

        // This second Dialog, with the bottom sheet theme, is the one shown and later dismissed;
        // its content is the view inflated above.
        photoDialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        photoDialog.setContentView(view);
        photoDialog.getWindow().setGravity(Gravity.BOTTOM);

        Display d = this.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = photoDialog.getWindow().getAttributes(); //获取对话框当前的参数值
        // Sets the dialog window's width to the display width in pixels.
        p.width = d.getWidth(); //宽度设置为屏幕的宽度
        photoDialog.getWindow().setAttributes(p); //设置生效

        photoDialog.show();

        selectPhotoButton.setOnClickListener( new PhotoDialogClickListener());
        cancelButton.setOnClickListener(new PhotoDialogClickListener());
    }

    /**
     * Handles both dialog buttons by comparing the clicked view with the fields set in
     * showPhotoDialog.
     */
    class PhotoDialogClickListener implements View.OnClickListener {
        @Override public void onClick(View v) {
            if (v == cancelButton) {
                photoDialog.dismiss();
            }
            if (v == selectPhotoButton) {
                photoDialog.dismiss();

                // Opens the image selector in single mode with camera and preview; its result
                // returns to onActivityResult with request code 10401.
                ImageSelector.builder().useCamera(true)
                        .setSingle(true)
                        .canPreview(true)
                        .setMaxSelectCount(0)
                        .start(ApproveTaxiIndustryInspectionActivity.this, 10401);

            }
        }
    }

    /**
     * Shows each fileList entry in the slot whose label matches its document type: sets the name
     * and an open-on-tap listener, hides that slot's add button once a name is set, and shows a
     * delete icon. When several entries share a type, the later one overwrites the slot; entries
     * matching none of the four labels get no slot.
     */
    private void bindFileViews() {
        // 按附件类型绑定已选文件
        if (null != fileList) {

            for(int fileOrder = 0; fileOrder < fileList.size(); fileOrder++) {
                // The loop reuses currentFileType, so afterwards it holds the last entry's type
                // rather than the one the picker was opened for.
                currentFileType = fileList.get(fileOrder).getDocumentType(); // 文件类型
                if (currentFileType.equals(this.fjlx.getText().toString())) {

                    // Captured by the listener below, so a tap opens the path of the entry bound
                    // at this point.
                    String filePath = fileList.get(fileOrder).getFilePath();
                    file_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, filePath);

                        }

                    });

                    file_name.setText(fileList.get(fileOrder).getFileName());

                    // The add button is hidden only when the entry has a non-empty file name.
                    if(!file_name.getText().toString().equals("")){
                        addfile.setVisibility(View.GONE);
                     }
                    delete_file.setImageResource(R.mipmap.fwng_delete);
                    delete_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile.setVisibility(View.VISIBLE);
                            // Walks fileList, removing entries found with this slot's type and
                            // clearing the name and icon; the add button is shown again first.
                            for(int i=0;i<fileList.size();i++){
                                if(fileList.get(i).getDocumentType().equals(fjlx.getText().toString())){
                                    fileList.remove(i);
                                    file_name.setText("");
                                    delete_file.setImageBitmap(null);
                                }
                            }

                        }
                    });

                } else if (currentFileType.equals(fjlx2.getText().toString())) {
                    // Same binding as the first slot, for the fjlx2 label and its views.
                    String filePath = fileList.get(fileOrder).getFilePath();

                    file_name2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, filePath);
                         }
                     });
                    file_name2.setText(fileList.get(fileOrder).getFileName());

                    if(!file_name2.getText().toString().equals("")){
                        addfile2.setVisibility(View.GONE);
                     }
                    delete_file2.setImageResource(R.mipmap.fwng_delete);
                    delete_file2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile2.setVisibility(View.VISIBLE);
                            for(int i=0;i<fileList.size();i++){
                                if(fileList.get(i).getDocumentType().equals(fjlx2.getText().toString())){
                                    fileList.remove(i);
                                    file_name2.setText("");
                                    delete_file2.setImageBitmap(null);
                                }
                            }

                        }
                    });
                }
                else if (currentFileType.equals(fjlx3.getText().toString())) {
                    // Same binding as the first slot, for the fjlx3 label and its views.
                    String filePath = fileList.get(fileOrder).getFilePath();

                    file_name3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, filePath);
                        }
                    });
                    file_name3.setText(fileList.get(fileOrder).getFileName());

                    if(!file_name3.getText().toString().equals("")){
                        addfile3.setVisibility(View.GONE);
                     }
                    delete_file3.setImageResource(R.mipmap.fwng_delete);
                    delete_file3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile3.setVisibility(View.VISIBLE);
                            for(int i=0;i<fileList.size();i++){
                                if(fileList.get(i).getDocumentType().equals(fjlx3.getText().toString())){
                                    fileList.remove(i);
                                    file_name3.setText("");
                                    delete_file3.setImageBitmap(null);
                                }
                            }

                        }
                    });
                }
                else if (currentFileType.equals(fjlx4.getText().toString())) {
                    // Same binding as the first slot, for the fjlx4 label and its views.
                    String filePath = fileList.get(fileOrder).getFilePath();

                    file_name4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, filePath);

                        }
                    });
                    file_name4.setText(fileList.get(fileOrder).getFileName());

                    if(!file_name4.getText().toString().equals("")){
                        addfile4.setVisibility(View.GONE);
                     }
                    delete_file4.setImageResource(R.mipmap.fwng_delete);
                    delete_file4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile4.setVisibility(View.VISIBLE);
                            for(int i=0;i<fileList.size();i++){
                                if(fileList.get(i).getDocumentType().equals(fjlx4.getText().toString())){
                                    fileList.remove(i);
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

    /**
     * Fills the mark choices with the current year and the two before it, each followed by 已审, so
     * for a current year Y the list reads Y, Y-1, Y-2. It preselects Y and today's date, replacing
     * the values onInitViews took from the record, then starts the year plan lookup.
     */
    private void initSybsOptions(){
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Calendar calendarYear = Calendar.getInstance();
        calendarYear.setTime(date);
        calendarYear.add(Calendar.YEAR, -1);
        Calendar calendarYear2 = Calendar.getInstance();
        calendarYear2.setTime(date);
        calendarYear2.add(Calendar.YEAR, -2);
        String tempDate = sdf.format(Long.valueOf(date.getTime()));

        String tempDate1 = sdf.format(calendarYear.getTime());

        String tempDate2 = sdf.format(calendarYear2.getTime());

        sybsOptions.add(tempDate+"已审");
        sybsOptions.add(tempDate1+"已审");
        sybsOptions.add(tempDate2+"已审");

        tv_sybs.setText(tempDate+"已审");

        tv_syrq.setText(JsonUtil.getCurrentDate());

        setupSybsDropdown(sybsOptions,mSybsListView,"Sybs"); // 检验标识选择
        loadSybsOptions();
    }

    /**
     * First handler of the chain. On success it fills the vehicle fields and up to three drivers'
     * fields from the first data row; whatever the status, it then starts loadSysParams, and only
     * a JSON parse error stops the chain.
     */
    private void handleVehicleInfoResult(String response) {
        dismissLoadingDialog();
        try {
            JSONObject resultJson = new JSONObject(response);
            String status = resultJson.getString("status"); // 返回状态
            if ("success".equalsIgnoreCase(status)) {
                JSONArray arryData = new JSONArray(resultJson.getString("data"));
                // Only the first row is read; an empty data array throws JSONException here, which
                // is caught below and ends the chain.
                JSONObject json = arryData.getJSONObject(0);

                this.tv_jyqh.setText(json.optString("Jyq_Bh"));
                // A plate containing 豫 loses its first character, so 豫A12345 is shown as A12345;
                // loadVehiclePhoto adds the prefix back.
                if(json.optString("Cph").contains("豫")){
                    this.tv_cph.setText(json.optString("Cph").substring(1));
                }else{
                    this.tv_cph.setText(json.optString("Cph"));
                }
                this.tv_cx.setText(json.optString("Cx"));
                this.tv_ssgs.setText(json.optString("QyJc"));
               this.tv_czname.setText(json.optString("CzName"));
                this.tv_tyrq.setText(json.optString("ClTyRq"));
                this.tv_zgzh1.setText(json.optString("ZgZh1"));
                this.tv_sjname1.setText(json.optString("SjName1"));
                this.tv_rq1.setText(json.optString("ZcRq1"));
                this.tv_sfzh1.setText(json.optString("SfZh1"));
                this.tv_zgzh2.setText(json.optString("ZgZh2"));
                this.tv_sjname2.setText(json.optString("SjName2"));
                this.tv_rq2.setText(json.optString("ZcRq2"));
                this.tv_sfzh2.setText(json.optString("SfZh2"));
                this.tv_zgzh3.setText(json.optString("ZgZh3"));
                this.tv_sjname3.setText(json.optString("SjName3"));
                this.tv_rq3.setText(json.optString("ZcRq3"));
                this.tv_sfzh3.setText(json.optString("SfZh3"));
            }


            // 加载附件类型
            this.loadSysParams();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each cs1 value into a FileInfo that carries only a document type, then shows one
     * labelled slot per type, up to four. With two rows, Line1 and Line2 appear labelled by rows 0
     * and 1; with five or more only the first four appear; with none, no slot is shown. It then
     * calls initSybsOptions whatever the status.
     */
    private void handleSysParamResult(String response) {
        // Cleared first so a repeated reply does not add the types twice.
        clxxFileList.clear();

        try {
            JSONObject resultJson = new JSONObject(response);
            String status = resultJson.getString("status"); // 返回状态
            if ("success".equalsIgnoreCase(status)) {

                List<FileInfo> tempList = new ArrayList<FileInfo>();

                JSONArray dataArry = new JSONArray(resultJson.getString("data"));
                for(int n = 0; n < dataArry.length(); n++) {
                    JSONObject dataJson = dataArry.getJSONObject(n);

                    FileInfo fileInfo= new FileInfo();
                    fileInfo.setDocumentType(dataJson.getString("cs1"));
                     tempList.add(fileInfo);
                }
                clxxFileList.addAll(tempList);

                if(clxxFileList.size()==1){
                    Line1.setVisibility(View.VISIBLE);
                    fjlx.setText(clxxFileList.get(0).getDocumentType());
                }
                else if(clxxFileList.size()==2){
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    fjlx.setText(clxxFileList.get(0).getDocumentType());
                    fjlx2.setText(clxxFileList.get(1).getDocumentType());

                }
                else if(clxxFileList.size()==3){
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    Line3.setVisibility(View.VISIBLE);
                    fjlx.setText(clxxFileList.get(0).getDocumentType());
                    fjlx2.setText(clxxFileList.get(1).getDocumentType());
                    fjlx3.setText(clxxFileList.get(2).getDocumentType());
                }
                else if(clxxFileList.size()>=4){
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    Line3.setVisibility(View.VISIBLE);
                    Line4.setVisibility(View.VISIBLE);
                    fjlx.setText(clxxFileList.get(0).getDocumentType());
                    fjlx2.setText(clxxFileList.get(1).getDocumentType());
                    fjlx3.setText(clxxFileList.get(2).getDocumentType());
                    fjlx4.setText(clxxFileList.get(3).getDocumentType());
                }

            }
            // Reached on success or failure; a parse error skips it and the rest of the chain.
            initSybsOptions();//加载验标
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds tableName by appending SyYear to RFXyCl_Sy, so a SyYear of Y gives RFXyCl_SyY. A
     * failed status warns that no yearly plan exists and hides the submit button; in both cases
     * loadFileList runs next.
     */
    private void handleYearPlanResult(String response) {
        dismissLoadingDialog();
        try {
            JSONObject resultJson = new JSONObject(response);
            String status = resultJson.getString("status"); // 返回状态
            if ("success".equalsIgnoreCase(status)) {
                JSONArray arryData = new JSONArray(resultJson.getString("data"));
                // A success status with an empty data array throws here and stops the chain.
                JSONObject json =arryData.getJSONObject(0);
                tableName="RFXyCl_Sy"+json.optString("SyYear");
            }else {
                this.showErrorToast("审验年度计划还没有安排，请先安排年度审验计划！");
                submit.setVisibility(View.GONE);
            }
          // 加载检查附件列表
            loadFileList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Code 5 routes to handleFileListResult. Looks up this vehicle's attachments in the yearly
     * table, highest Lsh first; if tableName is null, the org.json put removes TblName from the
     * filter instead of storing it.
     */
    private  void loadFileList(){
        requestType = 5;
        String url = ApiUrls.cpxQueryUrl(this);

        try {
            Map<String, String> params = new HashMap<String, String>();

            JSONObject jo = new JSONObject(); // 查询条件
            JSONObject filter = new JSONObject(); // 查询条件

            filter.put("TblName", tableName);
            filter.put("WjBh", vehicleRecord.getPlate());
            filter.put("XkWh", vehicleRecord.getSerialNo());

            jo.put("filter", filter.toString());
            jo.put("fields", "*");
            jo.put("sort", "Lsh desc");
            jo.put("view", "RFGw_Fj_Sy");

            params.put("jo", jo.toString());
            this.showLoadingDialog();
            this.getStringRequest(1, url, params);
        } catch (Exception e) {
        }
    }

    /**
     * Clears the location labels and any previous marker, then reads lat and lng. optDouble gives
     * NaN for a missing key and NaN > 0 is false, so a reply without coordinates draws no marker
     * and leaves hasLocation unchanged; zero or negative values are likewise taken as no position.
     */
    private void handlePhotoResult(Object response) {
        dismissLoadingDialog();
        try {
            JSONObject resultJson = new JSONObject(response.toString());
            tv_location.setText("");
            tv_loctime.setText("");
            if(locationOverlay!=null){locationOverlay.remove();}

            currentLocation=new PackedPosInfo();
            currentLocation.setLatitude(resultJson.optDouble("lat"));  //lat
            currentLocation.setLongitude(resultJson.optDouble("lng"));  //lon

            if(currentLocation.getLatitude()>0 && currentLocation.getLongitude()>0)
            {
                hasLocation=true;
                addLocationMarker(currentLocation);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the returned attachments replace fileList and the screen switches to the
     * read-only list, hiding submit and the attachment slots. Either way, an empty fileList resets
     * the date to today, and a non-empty plate starts the vehicle position lookup.
     */
    private void handleFileListResult(String response) {
        dismissLoadingDialog();
        try {
            JSONObject resultJson = new JSONObject(response);
            String status = resultJson.optString("status"); // 返回状态
            if ("success".equalsIgnoreCase(status)) {
                // 绑定附件列表
                JSONArray fileArry = resultJson.optJSONArray("data");

                List<FileInfo> tempList = new ArrayList<FileInfo>();
                for (int n = 0; n < fileArry.length(); n++) {
                    JSONObject dataJson = fileArry.getJSONObject(n);

                    FileInfo fileInfo = new FileInfo();
                    // Values come from optInt and optString, so missing columns become 0 or an
                    // empty string; the document number is therefore never null here, which keeps
                    // handleSubmitResult from uploading these entries.
                    fileInfo.setSerialNumber(dataJson.optInt("Lsh"));
                    fileInfo.setDocumentNumber(dataJson.optString("WjBh"));
                    fileInfo.setDocumentType(dataJson.optString("WjLb"));

                    fileInfo.setFileName(dataJson.optString("FileName"));
                    fileInfo.setFilePath(dataJson.optString("FilePath"));
                    fileInfo.setEnteredBy(dataJson.optString("Lrr"));
                    fileInfo.setLessonNumber(dataJson.optString("XkWh"));
                    tempList.add(fileInfo);
                }

                fileList = tempList;
                submit.setVisibility(View.GONE);
                file_Line.setVisibility(View.GONE);
                fileListView_Line.setVisibility(View.VISIBLE);

                showFileList();
            }

            // An empty ArrayList prints as [], so this holds only when fileList has no entries.
            if((String.valueOf (fileList.toString())).equals("[]")){
                tv_syrq.setText(JsonUtil.getCurrentDate());
        }
            // The position lookup needs the plate; with an empty plate label hasLocation stays
            // false and submission is refused.
            if(!tv_cph.getText().toString().equals("")){
                loadVehiclePhoto();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * On success, takes sBackValue from the first result row as the new record's number and
     * uploads under it every entry whose document number is null, counting them in pendingUploads;
     * with no such entry the screen closes at once. A failed status shows the reason and keeps the
     * screen open.
     */
    private  void handleSubmitResult(String response) {
        dismissLoadingDialog();
        try {
            JSONObject resultJson = new JSONObject(response);
            String status = resultJson.optString("status"); // 返回状态
            if ("success".equalsIgnoreCase(status)) {

                JSONArray valueArray = new JSONArray(resultJson.optString("result"));
                JSONObject valueObj = valueArray.getJSONObject(0);
                String lsh = valueObj.optString("sBackValue");

                if (fileList.size() > 0) {
                    // The counter is reset before the loop and raised before each uploadFile call.
                    pendingUploads = 0;
                    for (int i = 0; i < fileList.size(); i++) {
                        FileInfo fileInfo = fileList.get(i);

                        if (fileInfo.getDocumentNumber() == null) {
                            pendingUploads++;
                            uploadFile(fileInfo, lsh);

                        }
                    }
                    // Entries exist but none is new, so nothing was sent and the screen closes
                    // here.
                    if (pendingUploads == 0) finish();
                } else {
                    finish();
                }
            } else {
                this.showErrorToast(resultJson.optString("reason"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Each upload reply lowers the count: with three uploads, the first two replies return early
     * and the third reaches zero and closes the screen. The reply body is not read.
     */
    private void handleUploadResult(String response) {
        if (--pendingUploads > 0) return;
        this.finish();

        dismissLoadingDialog();
    }
    /**
     * On success removes the entry at selectedFileIndex from fileList, so that index has to still
     * point at the same entry when the reply arrives. The loading dialog closes on both outcomes
     * but not after a parse error.
     */
    private void handleDeleteResult(String response) {
        try {
            JSONObject resultJson = new JSONObject(response);
            String status = resultJson.optString("status");

            if ("success".equalsIgnoreCase(status)) {
                fileList.remove(this.selectedFileIndex); // 从缓存中删除

            } else {
                this.showErrorToast(resultJson.optString("reason"));
            }

            this.dismissLoadingDialog();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void uploadFile(FileInfo fileInfo, String lsh) {
        requestType = 7;
        Map<String, FilePart> fileComponentMap = new HashMap<String, FilePart>();
        Map<String, String> filePathMap = new HashMap<String, String>();
        JSONObject jo = new JSONObject(); // 上传参数

        try {
            jo.put("XkWh", vehicleRecord.getSerialNo());
            jo.put("WjBh", lsh);
            jo.put("WjLb", fileInfo.getDocumentType());
            jo.put("TableName", this.tableName);

            String url = ApiUrls.syncFileUploadUrl(this);
            // 上传文件集合
            List<File> files = new ArrayList<File>();

            // Only an entry with a null document number gets a file part; handleSubmitResult calls
            // this only for such entries.
            if (fileInfo.getDocumentNumber() == null) {
                String currentPath = fileInfo.getFilePath();
                File f = new File(currentPath);
                files.add(f);

                try {
                    FileRequestBody fr  = FileRequestBody.create(f); // 上传文件body
                    FilePart uploadFileObj = new FilePart(fr, currentPath, "image/*");

                    fileComponentMap.put(f.getName(), uploadFileObj);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // 参数列表
            try {
                // The JSON text is URL-encoded as UTF-8 before being added; UTF-8 is always
                // supported, so the catch is not reached in practice.
                filePathMap.put("jo", URLEncoder.encode(jo.toString(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            filePathMap.put("user", userInfo.getAccount());

            // 绑定参数  上传文件
            this.showLoadingDialog();
            // Each upload opens the loading dialog; handleUploadResult closes it after the last
            // reply.
            this.uploadFiles(1, url, filePathMap, fileComponentMap);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler for back, the four add buttons, the two section checkboxes, the mark dropdown,
     * the date field and submit, chosen by view id.
     */
    @OnClick({R.id.back, R.id.add_file, R.id.add_file2, R.id.add_file3, R.id.add_file4, R.id.cb_sjxx, R.id.cb_clxx,
            R.id.select_sybs, R.id.date1, R.id.commit_button})
    public void OnClick(View view){
        TextView mTextView;
        LinearLayout llayout;

        switch(view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.add_file://添加附件
                // Each add button opens the picker for the type shown in its own slot label.
                mTextView = fjlx;
                showPhotoDialog(mTextView.getText().toString());
                break;
            case R.id.add_file2://添加附件
                mTextView = fjlx2;
                showPhotoDialog(mTextView.getText().toString());
                break;
            case R.id.add_file3://添加附件
                mTextView = fjlx3;
                showPhotoDialog(mTextView.getText().toString());
                break;
            case R.id.add_file4://添加附件
                mTextView = fjlx4;
                showPhotoDialog(mTextView.getText().toString());
                break;
            // The two checkboxes show or hide the driver and vehicle detail sections to match
            // their checked state.
            case R.id.cb_sjxx:
                if(cbSjxx.isChecked()) {
                    llayout = llSjxx;
                    llayout.setVisibility(View.VISIBLE);
                } else{
                    llayout = llSjxx;
                    llayout.setVisibility(View.GONE);
                }

                break;
            case R.id.cb_clxx:
                if(cbClxx.isChecked()) {
                    llayout = llClxx;
                    llayout.setVisibility(View.VISIBLE);
                }else{
                    llayout = llClxx;
                    llayout.setVisibility(View.GONE);
                }

                break;
            // Toggles the mark list and keeps sybsListShown in step.
            case R.id.select_sybs:
                if(this.sybsListShown) {
                    mSybsListView.setVisibility(View.GONE);
                    sybsListShown = false;
                } else{
                    mSybsListView.setVisibility(View.VISIBLE);
                    sybsListShown = true;
                }
                break;
            case R.id.date1://选择日期
                // Resets the picker fields to today, then opens dialog 1.
                this.initDate();
                showDialog(1); // 显示日期选择对话框

                break;
            case R.id.commit_button:
                //判断各字段是否已填写
                 if(hasBaiZuoTao.equals("")){
                    // Checks run in order, seat cover answer, inspection mark, then date, and only
                    // the first missing one is reported. With all filled, a vehicle position is
                    // still needed before the confirm dialog appears; confirming calls
                    // submitReview.
                    showErrorToast("请选择是否有白座套！");
                }
                else if(tv_sybs.getText().toString().equals("")) {
                    showErrorToast("审验标识不能为空！");
                }
                else if(tv_syrq.getText().toString().equals("")) {
                    showErrorToast("审验日期不能为空！");
                }
                else{

                    if(hasLocation){ //获取了车辆位置的方可提交
                        TipsDialog td = new TipsDialog(this);
                        td.showTip("确定要提交吗？", new TipsDialog.ResultListener() {
                            @Override public void onResult(boolean result) {
                                if (result) {
                                    submitReview();
                                }
                            }
                        });
                    }else{
                        showErrorToast("车辆位置信息不存在！");
                    }

                }


                break;
        }
    }

    /**
     * Code 6 routes to handleSubmitResult. Sends jo naming up_XyCl_Sy with the inspector number,
     * inspection mark, date, seat cover answer and the user's name as Lrr, all read from the
     * screen at the moment of submission.
     */
    private void submitReview(){
        requestType = 6;
        JSONObject jo=new JSONObject();
        JSONObject pm=new JSONObject();
        try {
            pm.put("Jyq_Bh",this.tv_jyqh.getText().toString());
            pm.put("ClSyBz",this.tv_sybs.getText().toString());
            pm.put("ClSyRq",this.tv_syrq.getText().toString());
            pm.put("SfBzt",hasBaiZuoTao);
            pm.put("Lrr",userInfo.getUserName());
            jo.put("name","up_XyCl_Sy");
            jo.put("params",pm);


            String url = ApiUrls.submitUrl(this);
            Map<String, String> params = new HashMap<String, String>();
             params.put("jo",jo.toString());
             this.showLoadingDialog();
            this.getStringRequest(1, url, params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




}
