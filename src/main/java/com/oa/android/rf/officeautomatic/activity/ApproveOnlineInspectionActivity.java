/*
 * Drives an inspection form screen that loads a vehicle record, lets the user edit terminal
 * details, attach photos and see the device position on a map, then submits the result and uploads
 * the attachments. All network calls go through the base class, and their replies come back to
 * onResultReceived, which picks a handler by the shared requestType code. Loading runs as a strict
 * chain started from onCreate: vehicle record (1), terminal model list (2), attachment types (3),
 * then, when a plate number exists, a token (4) and the device position (5). Submitting sends the
 * form (6) and then uploads each newly picked file (7), after which the screen closes.
 */
package com.oa.android.rf.officeautomatic.activity;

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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.SelectStringAdapter;
import com.oa.android.rf.officeautomatic.view.ListViewForScrollView;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.ui.base.BaseActivity;
import app.ui.base.FilePart;
import app.ui.base.FileRequestBody;
import app.bean.TaxiInspectionBean;
import app.bean.FileInfo;
import app.bean.PackedPosInfo;
import app.office.FileOpener;
import app.office.SessionManager;
import app.office.ApiUrls;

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

//外检
public class ApproveOnlineInspectionActivity extends BaseActivity {
    /**
     * The four attachment rows start hidden and are shown by handleFileTypes, one per attachment
     * type returned by the server, up to four.
     */
    @BindView(R.id.Line_1)
    LinearLayout Line1;
    @BindView(R.id.Line_2)
    LinearLayout Line2;
    @BindView(R.id.Line_3)
    LinearLayout Line3;
    @BindView(R.id.Line_4)
    LinearLayout Line4;

    /**
     * Date picker state shared by initDate, onCreateDialog and dateSetListener; month is
     * zero-based as Calendar gives it.
     */
    int year;
    int month;
    int day;
    /**
     * Read from the "list" intent extra in onInitViews; queryDevice and uploadFile both depend on
     * it being set first.
     */
    private TaxiInspectionBean inspection;
    private SelectStringAdapter adapter;
    private  Dialog photoDialog;
    private Button selectPhotoButton;
    private Button selectFileButton;
    private Button cancelButton;
    /**
     * Attachment type label of the row whose add button was last tapped; onActivityResult tags
     * newly picked files with it.
     */
    private String currentFileType;
    /**
     * Text of the checked radio button, set by readCheckResult; stays null until the user picks
     * one, which blocks submission.
     */
    private String checkResult;
    @BindView(R.id.add_file)
    LinearLayout addfile;
    @BindView(R.id.add_file2)
    LinearLayout addfile2;
    @BindView(R.id.add_file3)
    LinearLayout addfile3;
    @BindView(R.id.add_file4)
    LinearLayout addfile4;
    /**
     * Holds a fixed default coordinate at start-up and is replaced by the device position once
     * handleRealPosition parses one.
     */
    private PackedPosInfo devicePos;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.group)
    RadioGroup mGroup;
    @BindView(R.id.unagress)
    RadioButton mUnagress;
    @BindView(R.id.agress)
    RadioButton mAgress;
    @BindView(R.id.list_item)
    ListView mListView;
    @BindView(R.id.opinion)
    EditText mOpinion;
    @BindView(R.id.back_title)
    TextView titleName;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.check_text)
    TextView mCheckName;

    @BindView(R.id.file_name)
    TextView file_name;
    @BindView(R.id.file_name2)
    TextView file_name2;
    @BindView(R.id.file_name3)
    TextView file_name3;
    @BindView(R.id.file_name4)
    TextView file_name4;
    @BindView(R.id.fjlx)
    TextView fjlx;
    @BindView(R.id.fjlx2)
    TextView fjlx2;
    @BindView(R.id.fjlx3)
    TextView fjlx3;
    @BindView(R.id.fjlx4)
    TextView fjlx4;
    @BindView(R.id.delete_file)
    ImageView delete_file;
    @BindView(R.id.delete_file2)
    ImageView delete_file2;
    @BindView(R.id.delete_file3)
    ImageView delete_file3;
    @BindView(R.id.delete_file4)
    ImageView delete_file4;
    //=====车辆详情=======
    @BindView(R.id.tv_cjh)
    TextView tv_cjh;
    @BindView(R.id.tv_cph)
    TextView tv_cph;
    @BindView(R.id.tv_clys)
    TextView tv_clys;
    @BindView(R.id.tv_qymc)
    TextView tv_qymc;
    @BindView(R.id.tv_czname)
    TextView tv_czname;
    /**
     * Editable copy of the plate number; this value, not tv_cph, is what submitInspection sends as
     * Cph.
     */
    @BindView(R.id.tv_newcph)
    EditText tv_newcph;
    @BindView(R.id.tv_cldjrq)
    TextView tv_cldjrq;
    @BindView(R.id.tv_zdxh)
    TextView tv_zdxh;
    @BindView(R.id.tv_zdbh)
    EditText tv_zdbh;
    @BindView(R.id.tv_yys)
    TextView tv_yys;
    @BindView(R.id.tv_simch)
    EditText tv_simch;
    @BindView(R.id.tv_bqbh)
    EditText tv_bqbh;

    /**
     * Drop-down lists for terminal model and carrier, toggled by the select_zdxh and select_yys
     * buttons and filled by setupListView.
     */
    @BindView(R.id.zdxh_list)
    ListViewForScrollView mZdxhListView;
    @BindView(R.id.yys_list)
    ListViewForScrollView mYysListView;


    //列表状态显示
    private boolean zdxhListShown = false;
    /**
     * These flags mirror whether each drop-down is visible, so a second tap on its button hides it
     * again.
     */
    private boolean yysListShown = false;

    /**
     * Code of the request in flight, read by onResultReceived to route the reply: 1 vehicle, 2
     * models, 3 attachment types, 4 token, 5 position, 6 submit, 7 upload. Since a later request
     * overwrites it, only one request may be outstanding at a time.
     */
    private int requestType = -1;
    /**
     * Empty when the vehicle record has no plate; otherwise the plate with a fixed leading
     * character, used as the position lookup keyword.
     */
    private String plateNo;
    /**
     * Set by handleToken and appended to the position query URL.
     */
    private String token;

    /**
     * Id passed to showDialog and matched in onCreateDialog to build the date picker.
     */
    final int datePickerId=1;

    /**
     * Checkbox that shows or hides the llSjxx section when tapped.
     */
    @BindView(R.id.cb_sjxx)
    CheckBox cbSjxx;
    @BindView(R.id.ll_sjxx)
    LinearLayout llSjxx;

    /**
     * Items of the two drop-downs; sbXhList comes from the server, yysList is filled with three
     * fixed carrier names.
     */
    private List<String> sbXhList = new ArrayList<>();
    private List<String> yysList = new ArrayList<>();

    /**
     * Files the user picked, each tagged with its attachment type; a file whose document number is
     * null is uploaded after submission.
     */
    private List<FileInfo> selectedFiles=new ArrayList<>();
    /**
     * Attachment types from the server, in the order requested; their index decides which of the
     * four rows shows them.
     */
    private List<FileInfo> serverFiles=new ArrayList<>();

    /**
     * The one position marker on the map, removed before each new position reply so markers do not
     * pile up.
     */
    private Overlay marker=null;

    /**
     * Set only when a position reply carries positive latitude and longitude; submission is
     * refused while it is false.
     */
    private boolean hasPosition=false;

    //查询车辆基础信息
    private void queryDevice(String device) {
        // Step 1 of the loading chain; handleDeviceResult parses the reply and starts step 2.
        requestType = 1;
        // The account name is placed in the URL path between the query prefix and the endpoint
        // name.
        String url = ApiUrls.buildUrl(context, "query/") + userInfo.getAccount() + "/getRemoteData.do";
        try {
            // Matches on the frame number passed in; the value is wrapped in single quotes inside
            // the filter expression.
            String filter = "Cjh ='" + device + "'";//根据车架号查询
            Map<String, String> params = new HashMap<>();
            params.put("view", "RFV_WyClWs");//查询车辆档案
            params.put("filter", filter + "D87BC232D35C71768A15876");
            params.put("fields", "*");

            // The loading dialog shown here stays up through steps 2 and 3 and is closed in
            // handleDeviceResult.
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    //查询附件类型
    private void requestSysParam(){
        // Step 3 of the loading chain; the reply lists the attachment types, one cs1 value per
        // row, in ascending ord order.
        requestType = 3;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject mainObject = new JSONObject();
            JSONObject filterObject = new JSONObject();
            // The filter is nested as a JSON string inside the outer JSON object, which is itself
            // sent as the single jo parameter.
            filterObject.put("lb", "XkWs_WycSl_App");
            mainObject.put("filter",filterObject.toString());
            mainObject.put("sort","ord asc");
            mainObject.put("fields","cs1");
            mainObject.put("view","sys_param");

            params.put("jo", mainObject.toString());
            params.put("user", userInfo.getAccount());
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Step 2 of the loading chain; fetches the terminal models that fill the model drop-down.
     */
    private void requestDeviceList(){
        requestType = 2;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject mainObject = new JSONObject();
            // Both requested fields name the same column; handleDeviceList reads only SbXh from
            // each row.
            mainObject.put("fields","SbXh,SbXh");
            mainObject.put("view","RFWycZdGs");

            params.put("jo", mainObject.toString());
            params.put("user", userInfo.getAccount());
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Step 4, reached only when plateNo is not empty; handleToken stores the token and moves on to
     * the position query.
     */
    private void requestToken(){
        requestType=4;
        String url= ApiUrls.buildUrl(context, "netCarMonitor/")  + "sys/getToken.do";
        showLoadingDialog();
        sendLoginRequest(0,url,null);
    }

    /**
     * Step 5; looks up the device's live position by plate number using the token from step 4.
     */
    private void requestDeviceInfo(){
        requestType=5;
        try {
            // The plate holds a non-ASCII leading character, so it is URL-encoded before being put
            // in the query string; if encoding fails no request is sent and the chain stops.
            String encWord= URLEncoder.encode(plateNo,"UTF-8");
            String url= ApiUrls.buildUrl(context, "netCarMonitor/")  + "business/query/deviceRealInfo.do?";
            url+="keyWord="+encWord+"&token="+token;
            showLoadingDialog();
            sendCookieRequest(0,url,null);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    //终端型号、运营商下拉列表
    private void setupListView( List<String> dataList ,final ListViewForScrollView listView,final String type) {
        // Each call replaces the shared adapter field, so after loading it refers to the carrier
        // list's adapter.
        adapter = new SelectStringAdapter(ApproveOnlineInspectionActivity.this, dataList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();//数据更新，adapter调用此方法刷新数据到页面.

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,int position, long id) {
                // The type string picks which text field receives the chosen item and which list
                // is then hidden; any other type makes a tap do nothing.
                if(type.equals("SbXh"))
                {
                    tv_zdxh.setText(dataList.get(position));
                    zdxhListShown = false;
                    mZdxhListView.setVisibility(View.GONE);
                }
                else if(type.equals("Yys"))
                {
                    tv_yys.setText(dataList.get(position));
                    yysListShown = false;
                    mYysListView.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Places a marker at the device position and centres the map on it at zoom 18, closer than the
     * zoom 10 start-up view.
     */
    private void drawPosition(PackedPosInfo devicePos) {
        LatLng position=toLatLng(devicePos);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_gcoding);
        OverlayOptions option = new MarkerOptions()
                .position(position)
                .icon(bitmap);
        // The overlay is kept so handleRealPosition can remove it before drawing a newer position.
        marker=(Overlay) mMapView.getMap().addOverlay(option);

        MapStatus mapStatus = new MapStatus.Builder().target(position).zoom(18).build();
        MapStatusUpdate mapStatusUpdate=MapStatusUpdateFactory.newMapStatus(mapStatus);
        mMapView.getMap().setMapStatus(mapStatusUpdate);
    }

    /**
     * Converts a raw GPS latitude and longitude into the map SDK's own coordinate system, so the
     * marker lines up with the map tiles.
     */
    private LatLng toLatLng(PackedPosInfo devicePos){
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
// sourceLatLng待转换
        LatLng sourceLatLng=new LatLng(devicePos.getLatitude(), devicePos.getLongitude());
        converter.coord(sourceLatLng);
        LatLng  desLatLng  = converter.convert();
        return desLatLng;
    }

    /**
     * Stores the label of the checked radio button in checkResult; called from the group's change
     * listener set up in onInitViews.
     */
    private void readCheckResult(){
        int value=mGroup.getCheckedRadioButtonId();

        // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById then finds
        // no view.
        RadioButton rb=(RadioButton)findViewById(value);
        checkResult=rb.getText().toString();
    }

    /**
     * Sets up the map SDK, layout and user, centres the map on a default point, then starts the
     * loading chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The privacy consent and SDK initialisation come before setContentView because the layout
        // inflates a MapView.
        SDKInitializer.setAgreePrivacy(getApplicationContext(),true);
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_online_inspection);
        ButterKnife.bind(this);

        userInfo = SessionManager.getInstance().getUserInfo(this);

        // A fixed coordinate used only for the initial map view at zoom 10; no marker is drawn and
        // hasPosition stays false.
        devicePos=new PackedPosInfo();
        devicePos.setLatitude(34.7568711);
        devicePos.setLongitude(113.663221);
        LatLng position=toLatLng(devicePos);
        MapStatus mapStatus = new MapStatus.Builder().target(position).zoom(10).build();
        MapStatusUpdate mapStatusUpdate=MapStatusUpdateFactory.newMapStatus(mapStatus);
        mMapView.getMap().setMapStatus(mapStatusUpdate);

        // onInitViews must run first because it reads inspection from the intent, and queryDevice
        // needs its frame number.
        onInitViews();
        queryDevice(inspection.getCjh());
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {}

    /**
     * The map view follows the activity's destroy, pause and resume so it can release and restore
     * its own resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    /**
     * One handler for all bound buttons, dispatched on the view id.
     */
    @OnClick({R.id.back, R.id.unagress, R.id.agress,R.id.commit_button,R.id.add_file,R.id.add_file2,R.id.add_file3,R.id.add_file4,R.id.cb_sjxx,
            R.id.select_zdxh,R.id.select_yys,R.id.date1})
      public void OnClick(final View view) {
        switch (view.getId())
        {
            case R.id.back:
                finish();
                break;
            // Both radio buttons prefill the opinion with a fixed verdict text and move the cursor
            // to its end so the user can keep typing.
            case R.id.unagress:
                mOpinion.setText("外检不合格");
                mOpinion.setSelection(mOpinion.getText().length());
                break;
            case R.id.agress:
                mOpinion.setText("外检合格");
                mOpinion.setSelection(mOpinion.getText().length());
                break;
            case R.id.commit_button:
                String err="";
                // Checks run in a fixed order and only the first failing one is reported; for
                // example, an empty plate hides every later error.
                if(tv_newcph.getText().toString().equals(""))
                    err="车牌号不能为空！";
                else if(tv_zdxh.getText().toString().equals(""))
                    err="智能终端型号不能为空！";
                else if(tv_zdbh.getText().toString().equals(""))
                    err="智能终端编号不能为空！";
                else if(tv_simch.getText().toString().equals(""))
                    err="SIM串号不能为空！";
                else if(checkResult==null||mOpinion.getText().toString().equals(""))
                    err="外检结果不能为空！";
                else if(!hasPosition)
                    err="车辆位置信息不存在！";

                // An empty err means every check passed.
                if(!err.equals("")){
                    showErrorToast(err);
                }else {
                    // Nothing is sent until the user confirms; a negative answer leaves the form
                    // as it is.
                    TipsDialog dialog=new TipsDialog(this);
                    dialog.showTip("确定要提交吗？",new TipsDialog.ResultListener(){
                        @Override
                        public void onResult(boolean result) {
                            if(result){
                                submitInspection();
                            }
                        }
                    });
                }
                break;
            // Each add button opens the photo dialog with its row's type label, which later tags
            // the picked file.
            case R.id.add_file:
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
            // The click fires after the checkbox has toggled, so isChecked already gives the new
            // state.
            case R.id.cb_sjxx:
                if(cbSjxx.isChecked()){
                    llSjxx.setVisibility(View.VISIBLE);
                }else {
                    llSjxx.setVisibility(View.GONE);
                }
                break;
            // Both selectors flip between hidden and shown, keeping the matching flag in step with
            // the visibility.
            case R.id.select_zdxh:
                if (zdxhListShown) {
                    mZdxhListView.setVisibility(View.GONE);
                    zdxhListShown=false;
                } else {
                    mZdxhListView.setVisibility(View.VISIBLE);
                    zdxhListShown=true;
                }
                break;
            case R.id.select_yys:
                if (yysListShown) {
                    mYysListView.setVisibility(View.GONE);
                    yysListShown=false;
                } else {
                    mYysListView.setVisibility(View.VISIBLE);
                    yysListShown=true;
                }
                break;
            // The picker opens on today's date, since initDate reloads the fields just before
            // showDialog.
            case  R.id.date1:
                initDate();
                showDialog(datePickerId);
                break;
        }

    }
    /**
     * Fills the vehicle fields from the first data row, or shows the server's reason, then starts
     * step 2 either way.
     */
    private void handleDeviceResult(String json){
        try {
            JSONObject jo=new JSONObject(json);
            // optString returns an empty string for a missing status, which then counts as
            // failure.
            if("success".equalsIgnoreCase(jo.optString("status"))){
                JSONArray jsonArray=jo.optJSONArray("data");
                // Only the first row is used; the frame number filter is expected to match one
                // vehicle.
                JSONObject sbObject=jsonArray.getJSONObject(0);
                tv_cjh.setText(sbObject.optString("Cjh"));
                tv_cph.setText(sbObject.optString("Cph"));
                // For example, a Cph of "A12345" yields the fixed character followed by "A12345",
                // while an empty Cph leaves plateNo empty and later skips the token and position
                // steps.
                plateNo = (sbObject.optString("Cph").equals("")||sbObject.optString("Cph")==null)?"" : "豫" + sbObject.optString("Cph");
                tv_clys.setText(sbObject.optString("Ys"));
                tv_qymc.setText(sbObject.optString("QyMc"));
                tv_czname.setText(sbObject.optString("CzName"));
                tv_newcph.setText(sbObject.optString("Cph"));
                tv_cldjrq.setText(sbObject.optString("ClDjRq"));
                tv_zdxh.setText(sbObject.optString("ZdXh"));
                tv_zdbh.setText(sbObject.optString("ZdBh"));
                tv_yys.setText(sbObject.optString("TxYys"));
                tv_simch.setText(sbObject.optString("Sim"));
                tv_bqbh.setText(sbObject.optString("RFIdCode"));
            }else {
                showErrorToast(jo.optString("reason"));
            }
            // A JSON parse error jumps past these lines, leaving the loading dialog open and the
            // chain stopped.
            dismissLoadingDialog();
            requestDeviceList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads today's year, zero-based month and day into the fields that seed the date picker.
     */
    public void initDate() {
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Stores the picked date and writes it to the registration date field as year-month-day,
     * zero-padding month and day.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            ApproveOnlineInspectionActivity.this.year = year;
            ApproveOnlineInspectionActivity.this.month = monthOfYear;
            ApproveOnlineInspectionActivity.this.day = dayOfMonth;
            // month is zero-based, hence the +1; for example, month index 2 and day 5 give
            // "-03-05".
            tv_cldjrq.setText(new StringBuilder().append(year).append("-").append((month + 1) < 10 ? "0" + (month + 1) : (month + 1)).append("-")
                    .append((day < 10) ? "0" + day : day));
        }
    };

    /**
     * Builds the dialog for the id passed to showDialog; any other id gets no dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case datePickerId:
                // The picker starts on the date held in year, month and day.
                return new DatePickerDialog(this, 3, dateSetListener, year, month, day);
            default:
                return null;
        }
    }


    /**
     * Parses the attachment types into serverFiles, reveals one row per type, and then starts the
     * position lookup when a plate number exists.
     */
    private void handleFileTypes(String json){
        try {
            JSONObject jo=new JSONObject(json);
            if("success".equalsIgnoreCase(jo.getString("status"))){
                List<FileInfo> list=new ArrayList<>();
                JSONArray array = new JSONArray(jo.getString("data"));
                for (int i=0;i<array.length();i++){
                    JSONObject object = array.getJSONObject(i);
                    FileInfo bean=new FileInfo();
                    bean.setDocumentType(object.getString("cs1"));

                    list.add(bean);
                }
                // The types are appended, not replaced, so the row labels come from the first four
                // entries of the accumulated list.
                serverFiles.addAll(list);
                // Rows are filled in order by count: 2 types show rows 1 and 2; 4 or more show all
                // four rows and any further types get no row; 0 shows none.
                if(serverFiles.size()==1){
                    Line1.setVisibility(View.VISIBLE);
                    fjlx.setText(serverFiles.get(0).getDocumentType());
                }else if(serverFiles.size()==2){
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    fjlx.setText(serverFiles.get(0).getDocumentType());
                    fjlx2.setText(serverFiles.get(1).getDocumentType());
                }else if(serverFiles.size()==3){
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    Line3.setVisibility(View.VISIBLE);
                    fjlx.setText(serverFiles.get(0).getDocumentType());
                    fjlx2.setText(serverFiles.get(1).getDocumentType());
                    fjlx3.setText(serverFiles.get(2).getDocumentType());
                }
                else if(serverFiles.size()>=4){
                    Line1.setVisibility(View.VISIBLE);
                    Line2.setVisibility(View.VISIBLE);
                    Line3.setVisibility(View.VISIBLE);
                    Line4.setVisibility(View.VISIBLE);
                    fjlx.setText(serverFiles.get(0).getDocumentType());
                    fjlx2.setText(serverFiles.get(1).getDocumentType());
                    fjlx3.setText(serverFiles.get(2).getDocumentType());
                    fjlx4.setText(serverFiles.get(3).getDocumentType());

                }
            }
            // Runs even when the status was not success, so the position lookup still starts
            // whenever plateNo is set.
            if(plateNo!=null&&!plateNo.equalsIgnoreCase("")){
                requestToken();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the model list from the server, builds both drop-downs, and starts step 3 whatever the
     * status.
     */
    private void handleDeviceList(String json){
        try {
            JSONObject jo=new JSONObject(json);
            if("success".equalsIgnoreCase(jo.getString("status"))){
                JSONArray array = new JSONArray(jo.getString("data"));
                for (int i=0;i<array.length();i++){
                    JSONObject object = array.getJSONObject(i);
                    // A row without SbXh adds an empty string, which still shows as a blank item
                    // in the list.
                    sbXhList.add(object.optString("SbXh"));
                }
                setupListView(sbXhList,mZdxhListView,"SbXh");

                // The carrier list is fixed and only built when the model reply succeeds.
                yysList.add("移动");
                yysList.add("联通");
                yysList.add("电信");
                setupListView(yysList,mYysListView,"Yys");
            }
            // Step 3 is requested even when the model reply failed, so the chain goes on.
            requestSysParam();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the device's live position, replaces the map marker, and sets hasPosition, which
     * gates submission.
     */
    private void handleRealPosition(Object result){
        dismissLoadingDialog();

        try {
            JSONObject jo=new JSONObject(result.toString());
            // The old marker is removed before the status is read, so a failed lookup also clears
            // it from the map.
            if(marker!=null){
                marker.remove();
            }
            if("success".equalsIgnoreCase(jo.getString("status"))){
                JSONArray dataArray=jo.optJSONArray("data");
                JSONObject object =dataArray.getJSONObject(0);

                devicePos=new PackedPosInfo();
                devicePos.setLatitude(object.getDouble("latitude"));
                devicePos.setLongitude(object.getDouble("longitude"));
                devicePos.setLocTime(object.optString("sendTime"));
                // Only positive latitude and longitude count as a valid fix; for example, 0 and 0
                // draw nothing and leave hasPosition as it was.
                if(devicePos.getLatitude()>0&&devicePos.getLongitude()>0){
                    hasPosition=true;
                    drawPosition(devicePos);
                }

            }else {
                // A non-success reply marks the position missing, which blocks submission.
                hasPosition=false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the token from a success reply and starts step 5; on any other reply the chain ends
     * here and the loading dialog is closed.
     */
    private void handleToken(Object result){
        dismissLoadingDialog();
        try {
            JSONObject jo=new JSONObject(result.toString());
            if("success".equalsIgnoreCase(jo.getString("status"))){
                token=jo.optString("data");
                requestDeviceInfo();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the form to a server procedure as name plus params, all values taken from the current
     * field text.
     */
    private void submitInspection(){
        requestType = 6;
        JSONObject jo = new JSONObject();
        JSONObject paramsObject = new JSONObject();
        try {
            paramsObject.put("Cph", tv_newcph.getText().toString());//车牌号码
            paramsObject.put("Cjh", tv_cjh.getText().toString());//车架号
            paramsObject.put("ClDjRq", tv_cldjrq.getText().toString());//车辆登记日期
            paramsObject.put("ZdXh", tv_zdxh.getText().toString());//终端型号
            paramsObject.put("ZdBh", tv_zdbh.getText().toString());//终端编号
            paramsObject.put("RFIdCode", tv_bqbh.getText().toString());//标签编号
            paramsObject.put("Sim", tv_simch.getText().toString());//sim串号
            paramsObject.put("TxYys", tv_yys.getText().toString());//运营商

            paramsObject.put("WjJg", mOpinion.getText().toString());//外检结果
            paramsObject.put("Lrr", userInfo.getUserName());//录入人


            // Empty sBackValue and sRet entries are sent; the reply carries sBackValue back, and
            // that value is later used as the file number for uploads.
            paramsObject.put("sBackValue", "");
            paramsObject.put("sRet", "");
            // The procedure name is sent in the name field with the parameters beside it.
            jo.put("name", "up_WyCl_Wj");
            jo.put("params", paramsObject);

            String url = ApiUrls.submitUrl(this);
            Map<String, String> params = new HashMap<>();
            params.put("jo", jo.toString());

            showLoadingDialog();
            // The loading dialog stays up until the reply reaches handleSubmitResult.
            getStringRequest(1, url, params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * On success, uploads every picked file that has no document number, using the sBackValue from
     * the first result row; with no picked files it closes the screen at once.
     */
    private void handleSubmitResult(String json){
        dismissLoadingDialog();
        try {
            JSONObject jo=new JSONObject(json);
            if("success".equalsIgnoreCase(jo.optString("status"))){
                JSONArray array=new JSONArray(jo.optString("result"));
                JSONObject object=array.getJSONObject(0);
                // The same sBackValue links every uploaded file to the record just saved.
                String sBackValue=object.optString("sBackValue");

                // Each upload sets requestType to 7, so each upload reply goes to
                // handleSubmitDone, which closes the screen.
                if(selectedFiles.size()>0){

                    for (int i=0;i<selectedFiles.size();i++){
                        FileInfo fileInfo=selectedFiles.get(i);
                        // A null document number marks a file not yet on the server; the same test
                        // is repeated in uploadFile.
                        if(fileInfo.getDocumentNumber()==null){
                            uploadFile(fileInfo,sBackValue);

                        }else {
                            finish();
                        }
                    }

                }else {
                    finish();
                }

            }else {
                showErrorToast(jo.optString("reason"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reply to an upload; closes the screen without reading the reply body.
     */
    private void handleSubmitDone(String json){
        finish();
        dismissLoadingDialog();
    }
    /**
     * Shows a bottom sheet with a photo option and a cancel option, remembering the tapped row's
     * type for onActivityResult.
     */
    public void showPhotoDialog(String type){
        currentFileType=type;
        // This first dialog is replaced a few lines below by a themed one; only the themed one
        // gets the content view and is shown.
        photoDialog = new Dialog(ApproveOnlineInspectionActivity.this);
        View view = LayoutInflater.from(ApproveOnlineInspectionActivity.this).inflate(R.layout.dialog_photo, null);
        selectPhotoButton = view.findViewById(R.id.select_photo);
        selectFileButton = view.findViewById(R.id.select_file);
        selectFileButton.setVisibility(View.GONE);
        cancelButton = view.findViewById(R.id.cancle);
        // The bottom sheet theme plus bottom gravity and full display width make the dialog sit
        // across the bottom of the screen.
        photoDialog = new Dialog(ApproveOnlineInspectionActivity.this, R.style.Theme_Design_BottomSheetDialog);
        photoDialog.setContentView(view);
        photoDialog.getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = photoDialog.getWindow().getAttributes();
        // The dialog width is set to the full display width in pixels.
        lp.width = display.getWidth();
        photoDialog.getWindow().setAttributes(lp);
        photoDialog.show();
        selectPhotoButton.setOnClickListener(new ApproveOnlineInspectionActivity.PhotoDialogClickListener());
        cancelButton.setOnClickListener(new ApproveOnlineInspectionActivity.PhotoDialogClickListener());
    }

    /**
     * Both dialog buttons share this listener class, which tells them apart by comparing the
     * clicked view with the button fields of the latest dialog.
     */
    class PhotoDialogClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Cancel only closes the dialog; currentFileType keeps the type that was set.
            if (v == cancelButton) {
                photoDialog.dismiss();
            }
            if (v == selectPhotoButton) {

                photoDialog.dismiss();
                // Opens the image picker with camera allowed and single selection; request code 1
                // is what onActivityResult checks.
                com.donkingliang.imageselector.utils.ImageSelector.builder().useCamera(true).setSingle(true).canPreview(true).setMaxSelectCount(0)
                        .start(ApproveOnlineInspectionActivity.this, 1);
            }
        }
    }

    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick skips everything, including the attachment refresh.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                ArrayList<String> mStringList = data.getStringArrayListExtra("select_result");
                // Turns the picked paths into FileInfo items tagged with the current type; a null
                // result adds nothing.
                List<FileInfo> fileInfos= FileOpener.buildAllowedItems(this,currentFileType,mStringList);

                if(fileInfos!=null){
                    selectedFiles.addAll(fileInfos);
                }

            }

            // Runs for any successful result, not only request code 1, and redraws every
            // attachment row from selectedFiles.
            showAttachments(currentFileType);
        }
    }

    /**
     * For each picked file, finds the row whose type label equals the file's type and shows its
     * name, an open-on-tap link and a delete button; a file whose type matches no label is not
     * shown.
     */
    private void showAttachments(final String currentFileType) {
        if (selectedFiles!=null){
            for(int i=0;i<selectedFiles.size();i++){
                String fjType=selectedFiles.get(i).getDocumentType();
                // Labels are tested in row order, so a type that matches two labels only fills the
                // first of them.
                if (fjType.equals(fjlx.getText().toString())){
                    final String path=selectedFiles.get(i).getFilePath();
                    file_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileOpener.openFile(activityContext,path);
                        }
                    });
                    file_name.setText(selectedFiles.get(i).getFileName());
                    // The add button is hidden only when the file name is not empty, leaving a row
                    // with a blank name still able to add.
                    if(!file_name.getText().toString().equals("")){
                        addfile.setVisibility(View.GONE);
                    }
                    delete_file.setImageResource(R.mipmap.fwng_delete);

                    // Deleting removes the picked files of this row's type, clears the name and
                    // icon, and brings back the add button.
                    delete_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addfile.setVisibility(View.VISIBLE);
                            // Removing by index inside this forward loop shifts later items down,
                            // so the item right after a removed one is not tested in the same
                            // pass.
                            for (int i = 0; i < selectedFiles.size(); i++) {
                                if (selectedFiles.get(i).getDocumentType().equals(fjlx.getText().toString())) {
                                    selectedFiles.remove(i);
                                    file_name.setText("");
                                    delete_file.setImageBitmap(null);
                                }
                            }

                        }
                    });

                }else if(fjType.equals(fjlx2.getText().toString())){
                    final String path=selectedFiles.get(i).getFilePath();
                    file_name2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileOpener.openFile(activityContext,path);
                        }
                    });
                    file_name2.setText(selectedFiles.get(i).getFileName());
                    if(!file_name2.getText().toString().equals("")){
                        addfile2.setVisibility(View.GONE);
                    }
                    delete_file2.setImageResource(R.mipmap.fwng_delete);

                    delete_file2.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            addfile2.setVisibility(View.VISIBLE);
                            for (int i = 0; i < selectedFiles.size(); i++) {
                                if (selectedFiles.get(i).getDocumentType().equals(fjlx2.getText().toString())) {
                                    selectedFiles.remove(i);
                                    file_name2.setText("");
                                    delete_file2.setImageBitmap(null);
                                }
                            }

                        }
                    });
                }else if(fjType.equals(fjlx3.getText().toString())){

                    final String path=selectedFiles.get(i).getFilePath();
                    file_name3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileOpener.openFile(activityContext,path);
                        }
                    });
                    file_name3.setText(selectedFiles.get(i).getFileName());
                    if(!file_name3.getText().toString().equals("")){
                        addfile3.setVisibility(View.GONE);
                    }
                    delete_file3.setImageResource(R.mipmap.fwng_delete);

                    delete_file3.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            addfile3.setVisibility(View.VISIBLE);
                            for (int i = 0; i < selectedFiles.size(); i++) {
                                if (selectedFiles.get(i).getDocumentType().equals(fjlx3.getText().toString())) {
                                    selectedFiles.remove(i);
                                    file_name3.setText("");
                                    delete_file3.setImageBitmap(null);
                                }
                            }

                        }
                    });
                }else if(fjType.equals(fjlx4.getText().toString())){

                    final String path=selectedFiles.get(i).getFilePath();
                    file_name4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileOpener.openFile(activityContext,path);
                        }
                    });
                    file_name4.setText(selectedFiles.get(i).getFileName());
                    if(!file_name4.getText().toString().equals("")){
                        addfile4.setVisibility(View.GONE);
                    }
                    delete_file4.setImageResource(R.mipmap.fwng_delete);

                    delete_file4.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            addfile4.setVisibility(View.VISIBLE);
                            for (int i = 0; i < selectedFiles.size(); i++) {
                                if (selectedFiles.get(i).getDocumentType().equals(fjlx4.getText().toString())) {
                                    selectedFiles.remove(i);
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
     * Uploads one picked file with a JSON description (permit serial, file number from the submit
     * reply, type, table name) and the account name.
     */
    private void uploadFile(FileInfo file,String sBackValue) {
        requestType = 7;
        final Map<String, FilePart> fileParts = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        JSONObject jsonText = new JSONObject();
        try {
            jsonText.put("XkWh", inspection.getSerialNo());//行政许可编码
            jsonText.put("WjBh",sBackValue);//文件编号
            jsonText.put("WjLb", file.getDocumentType());//档案类别编码
            jsonText.put("TableName", "RFWyClxx");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiUrls.syncFileUploadUrl(this);
        final List<File> srcFiles = new ArrayList<>();
        // A file that already has a document number gets no file part, so only the description
        // fields are sent.
        if (file.getDocumentNumber() == null) {//查看附件是否已经上传过

            String path=file.getFilePath();
            File srcFile = new File(path);
            try {
                srcFiles.add(srcFile);
                FilePart filePart = new FilePart(FileRequestBody.create(srcFile),path, "image/*");
                fileParts.put(srcFile.getName(), filePart);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // The JSON text is URL-encoded before it goes into the jo parameter.
            params.put("jo", java.net.URLEncoder.encode(jsonText.toString(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("user", userInfo.getAccount());


        showLoadingDialog();
        uploadFiles(1, url, params, fileParts);
    }
    /**
     * Sets the titles, reads the inspection record passed in the intent, and listens for verdict
     * radio changes.
     */
    @Override
    public void onInitViews(){
        titleName.setText("网约车注册检验");
        mCheckName.setText("检验意见");
        // The extra is cast to TaxiInspectionBean; onCreate then reads its frame number to start
        // loading.
        inspection=(TaxiInspectionBean)getIntent().getSerializableExtra("list");
        // checkResult stays in step with the radio group from here on.
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                readCheckResult();
            }
        });

    }

    /**
     * Errors passed here are dropped, so the exception paths in the request methods show nothing
     * to the user.
     */
    @Override
    protected void onError2(String err){}

    /**
     * Routes each reply by the current requestType, which the request that produced it set just
     * before sending.
     */
    @Override
    protected void onResultReceived(Object result) {
        // A requestType not in 1 to 7, such as the initial -1, makes the reply be ignored.
        if(requestType==1){
            handleDeviceResult(result.toString());
        }else if(requestType==2){
            handleDeviceList(result.toString());
        }else if(requestType==3){
            handleFileTypes(result.toString());
        }else if(requestType==4){
            handleToken(result.toString());
        }else if(requestType == 5){
            handleRealPosition(result.toString());
        }
        else if(requestType==6){
            handleSubmitResult(result.toString());
        }else if(requestType==7){
            handleSubmitDone(result.toString());
        }
    }

}
