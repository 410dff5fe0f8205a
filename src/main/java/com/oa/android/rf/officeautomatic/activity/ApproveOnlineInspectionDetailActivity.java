/*
 * Shows one inspection record read-only by chaining four requests. loadInspectionDetail reads the
 * record from the launching intent and asks for vehicle info. The reply fills the text fields and
 * sets plateNumber, and then the attachments are queried and listed. If a plate number exists, a
 * token is fetched, and with it the device's latest position, which is converted from GPS to map
 * coordinates and marked on the map. Each reply reaches onResultReceived, which picks a parser by
 * requestType. Because that one field is shared, each request must wait for the previous reply, as
 * the parsers arrange.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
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

import app.bean.FileInfo;
import app.bean.PackedPosInfo;
import app.bean.TaxiInspectionBean;
import app.office.ApiUrls;
import app.office.FileOpener;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveOnlineInspectionDetailActivity extends BaseActivity {
    final int initialType = 0x01;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.ll_sjxx)
    LinearLayout llSjxx;
    @BindView(R.id.cb_sjxx)
    CheckBox cbSjxx;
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
    @BindView(R.id.tv_newcph)
    TextView tv_newcph;
    @BindView(R.id.tv_cldjrq)
    TextView tv_cldjrq;
    @BindView(R.id.tv_zdxh)
    TextView tv_zdxh;
    @BindView(R.id.tv_zdbh)
    TextView tv_zdbh;
    @BindView(R.id.tv_yys)
    TextView tv_yys;
    @BindView(R.id.tv_simch)
    TextView tv_simch;
    @BindView(R.id.tv_bqbh)
    TextView tv_bqbh;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.file_listView)
    ListView mListView;
    @BindView(R.id.tv_check_name)
    TextView mCheckName;
    @BindView(R.id.opinion)
    TextView mOpinion;
    /**
     * Attachments shown in mListView. parseFileList replaces the whole list, and the item click
     * handler reads from it by position.
     */
    private List<FileInfo> fileList = new ArrayList<>();
    /**
     * Which reply onResultReceived expects next: 1 is vehicle info, 2 attachments, 3 the token and
     * 4 the device position. It stays -1 until the first request.
     */
    private int requestType = -1;
    /**
     * Plate number with a fixed prefix character, or empty. It is set by parseVehicleInfo, decides
     * whether a token is fetched, and is the keyword of the position query.
     */
    private String plateNumber;
    /**
     * Token set by parseToken and sent as a query parameter of the position request.
     */
    private String token4;
    /**
     * Last known position. It starts as the fixed start point from onCreate and is replaced by
     * each successful position reply.
     */
    private PackedPosInfo location;
    /**
     * Marker currently on the map. It is removed before each position reply is handled, so at most
     * one marker is shown.
     */
    private Overlay marker = null;
    private TaxiInspectionBean inspectionItem;

    /**
     * 在指定经纬度显示定位图标
     */
    private void showLocationMarker(PackedPosInfo loc) {
        // The position arrives as GPS values while the map draws in its own coordinate system, so
        // it is converted first.
        LatLng point = convertToLatLng(loc);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_gcoding);
//构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        marker = mMapView.getMap().addOverlay(option);

        // Centres on the marker at zoom 18, much closer than the zoom 10 start view set in
        // onCreate.
        MapStatus status = new MapStatus.Builder()
                .target(point)
                .zoom(18)
                .build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(status);
        mMapView.getMap().setMapStatus(mapStatusUpdate);
    }


    /**
     * Converts a GPS latitude and longitude into map coordinates. It is used both for the start
     * view and for each reported position.
     */
    private LatLng convertToLatLng(PackedPosInfo loc) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(loc.getLatitude(), loc.getLongitude()));
        return converter.convert();
    }

    /**
     * 查询车辆信息
     */
    private void queryVehicleInfo(String cjh) {
        // Set before sending so that onResultReceived routes the reply to parseVehicleInfo.
        requestType = 1;
        String serviceUrl = ApiUrls.buildUrl(context, "query/") + userInfo.getAccount() + "/getRemoteData.do";
        try {
            // single quotes are doubled so the value stays inside the quoted filter literal
            String filter = "Cjh ='" + (cjh == null ? null : cjh.replace("'", "''")) + "'";
            Map<String, String> params = new HashMap<>();
            params.put("view", "RFV_WyClWs");
            params.put("filter", filter + "YOUR_FILTER_KEY");
            params.put("fields", "*");
            // The loading dialog is closed in parseVehicleInfo after the attachment query has been
            // started.
            showLoadingDialog();
            getStringRequest(1, serviceUrl, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 进行附件查询
     */
    private void queryAttachments() {
        // Attachments are matched by the inspection record's Cjh and serial number, not by values
        // from the vehicle reply.
        requestType = 2;
        String serviceUrl = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject jo_filter = new JSONObject();
            jo_filter.put("TblName", "RFWyClxx");
            jo_filter.put("WjBh", inspectionItem.getCjh());
            jo_filter.put("XkWh", inspectionItem.getSerialNo());
            // The filter is sent as a JSON string nested inside the outer object, and the whole
            // object goes out as the single parameter jo.
            jo.put("filter", jo_filter.toString());
            jo.put("fields", "*");
            jo.put("view", "RFGw_Fj_Sy");
            params.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, serviceUrl, params);
        } catch (Exception e) {
        }
    }

    private void requestToken() {
        // Reached only from parseFileList when plateNumber is non-empty. The token reply leads on
        // to the position query.
        requestType = 3;
        String serviceUrl = ApiUrls.buildUrl(context, "netCarMonitor/") + "sys/getToken.do";
        showLoadingDialog();
        sendLoginRequest(0, serviceUrl, null);
    }

    private void queryDeviceRealInfo() {
        requestType = 4;
        try {
            // The plate number is URL-encoded because it goes into the query string and starts
            // with a non-ASCII prefix character.
            String enPlateNumber = URLEncoder.encode(plateNumber, "UTF-8");
            String request = ApiUrls.buildUrl(context, "netCarMonitor/") + "business/query/deviceRealInfo.do?keyWord=" + enPlateNumber + "&token=" + token4;
            showLoadingDialog();
            sendCookieRequest(0, request, null);
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 解析附件信息
     */
    private void parseFileList(String fileLeistString) {
        // Closed first so the dialog goes away whether or not the reply parses.
        dismissLoadingDialog();
        try {
            JSONObject jo = new JSONObject(fileLeistString);
            String status = jo.optString("status");
            // On any other status, the attachment list is left unchanged and no error is shown.
            if ("success".equalsIgnoreCase(status)) {
                JSONArray ja_fileList = jo.optJSONArray("data");
                List<FileInfo> list = new ArrayList<>();
                for (int i = 0; i < ja_fileList.length(); i++) {
                    JSONObject item = ja_fileList.getJSONObject(i);
                    FileInfo file = new FileInfo();
                    file.setSerialNumber(item.optInt("Lsh"));
                    file.setDocumentNumber(item.optString("WjBh"));
                    file.setDocumentType(item.optString("WjLb"));
                    file.setFileName(item.optString("FileName"));
                    file.setFilePath(item.optString("FilePath"));
                    file.setEnteredBy(item.optString("Lrr"));
                    list.add(file);
                }
                fileList = list;
                setupFileList();
            }
            // Runs whatever the attachment status was, so the position is requested whenever the
            // vehicle reply gave a plate number.
            if (plateNumber != null && !plateNumber.equalsIgnoreCase("")) {
                requestToken();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析车辆信息
     */
    private void parseVehicleInfo(String vehicle) {
        try {
            JSONObject jo = new JSONObject(vehicle);
            String status = jo.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray ja_vehicleList = jo.optJSONArray("data");
                // Only the first row of data is used.
                JSONObject jo_item = ja_vehicleList.getJSONObject(0);
                tv_cjh.setText(jo_item.optString("Cjh"));
                tv_cph.setText(jo_item.optString("Cph"));
                // Adds the fixed prefix to Cph, or sets plateNumber to empty when Cph is empty.
                // optString returns an empty string for a missing key, so an absent Cph also gives
                // an empty plateNumber.
                plateNumber = !jo_item.optString("Cph").equals("") && jo_item.optString("Cph") != null ? "豫" + jo_item.optString("Cph") : "";
                tv_clys.setText(jo_item.optString("Ys"));
                tv_qymc.setText(jo_item.optString("QyMc"));
                tv_czname.setText(jo_item.optString("CzName"));
                tv_newcph.setText(jo_item.optString("Cph"));
                tv_cldjrq.setText(jo_item.optString("ClDjRq"));
                tv_zdxh.setText(jo_item.optString("ZdXh"));
                tv_zdbh.setText(jo_item.optString("ZdBh"));
                tv_yys.setText(jo_item.optString("TxYys"));
                tv_simch.setText(jo_item.optString("Sim"));
                tv_bqbh.setText(jo_item.optString("RFIdCode"));
                mOpinion.setText(jo_item.optString("ClZt"));
            } else {
                // On failure the reason is shown, and the attachment query below still runs.
                showErrorToast(jo.optString("reason"));
            }
            // The next request is sent before this dialog is closed; parseFileList closes the one
            // it opens.
            queryAttachments();
            dismissLoadingDialog();
        } catch (
                JSONException e)

        {
            e.printStackTrace();
        }

    }

    private void parseLocation(Object response) {
        dismissLoadingDialog();
        try {
            JSONObject jo = new JSONObject(response.toString());

            // The old marker is removed even when the new reply fails or has unusable coordinates,
            // so the map may be left with no marker.
            if (marker != null) {
                marker.remove();
            }
            // getString throws when status is missing; the catch only prints the error, so nothing
            // changes on screen.
            String status = jo.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONObject jo_data = jo.optJSONArray("data").getJSONObject(0);
                location = new PackedPosInfo();
                location.setLatitude(jo_data.getDouble("latitude"));
                location.setLongitude(jo_data.getDouble("longitude"));
                location.setLocTime(jo_data.optString("sendTime"));
                // A marker is drawn only when both coordinates are positive. A reply of 0,0 still
                // updates location but adds no marker.
                if (location.getLatitude() > 0 && location.getLongitude() > 0) {
                    showLocationMarker(location);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseToken(Object response) {
        dismissLoadingDialog();
        try {
            JSONObject jo = new JSONObject(response.toString());
            String status = jo.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                // Kept for the position request that is sent straight after.
                token4 = jo.optString("data");
                queryDeviceRealInfo();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置附件的界面显示
     */
    private void setupFileList() {
        // Each call builds a new adapter around the current fileList.
        BaseAdapter adapter = new AttachmentAdapter(ApproveOnlineInspectionDetailActivity.this, fileList);
        mListView.setAdapter(adapter);
        setListViewHeightBasedOnChildren(mListView);
        adapter.notifyDataSetChanged();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the clicked row in fileList by position; the adapter was built from the
                // same list, so positions line up.
                String fullPath = fileList.get(position).getFilePath();
                FileOpener.openFile(activityContext, fullPath);
            }
        });
    }

    @OnClick({R.id.back, R.id.cb_sjxx})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cb_sjxx: {
                if (cbSjxx.isChecked()) {
                    llSjxx.setVisibility(View.VISIBLE);
                } else
                    llSjxx.setVisibility(View.GONE);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Needs the launching intent to carry a TaxiInspectionBean under the key list. Its Cjh starts
     * the request chain.
     */
    public void loadInspectionDetail() {
        titleName.setText("网约已外检详情");
        mCheckName.setText("检验意见");
        Intent intent = getIntent();
        inspectionItem = (TaxiInspectionBean) intent.getSerializableExtra("list");
        String cjh = inspectionItem.getCjh();
        queryVehicleInfo(cjh);
    }

    @Override
    protected void onError2(String e) {

    }

    @Override
    protected void onBundleReceived(Bundle extras) {

    }

    @Override
    protected void onResultReceived(Object result) {
        // Picks the parser for the step that sent the last request.
        if (requestType == 0x01) {
            parseVehicleInfo(result.toString());
        } else if (requestType == 0x2) {
            parseFileList(result.toString());
        } else if (requestType == 0x03) {
            parseToken(result.toString());
        } else if (requestType == 0x04) {
            parseLocation(result.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Privacy consent and SDK initialisation come before setContentView because the layout
        // creates the MapView.
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_online_inspection_detail);
        ButterKnife.bind(this);
        // userInfo must be set before loadInspectionDetail, because the first request puts the
        // account into its URL.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        // Centres the map on a fixed point at zoom 10, so a view is shown before any position
        // arrives.
        location = new PackedPosInfo();
        location.setLatitude(34.7568711);
        location.setLongitude(113.663221);
        LatLng xyz = convertToLatLng(location);
        MapStatus status = new MapStatus.Builder()
                .target(xyz)
                .zoom(10)
                .build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(status);
        mMapView.getMap().setMapStatus(mapStatusUpdate);
        loadInspectionDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView follows the activity lifecycle, so destroy, pause and resume are each passed
        // on to it.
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
}
