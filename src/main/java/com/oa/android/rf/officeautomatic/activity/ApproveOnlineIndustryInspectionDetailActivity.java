/*
 * Shows one vehicle and driver record in detail: vehicle, driver and insurance text fields, a list
 * of attached files, and the vehicle's last reported position on a Baidu map. onCreate initialises
 * the map SDK, binds the views, centres the map on a fixed default point, reads the record from
 * the intent and starts the first of four chained requests. The requests are vehicle info, then
 * attachments, then a token, then the device position. Each one sets requestType before sending,
 * onResultReceived uses that shared field to pick the parser, and each parser starts the next
 * request, so the steps run strictly one after another. plateNumber is rewritten by the
 * vehicle-info parser and later decides whether the token and position steps run at all.
 */
package com.oa.android.rf.officeautomatic.activity;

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

import app.ui.base.BaseActivity;
import app.bean.FileInfo;
import app.bean.PackedPosInfo;
import app.bean.TaxiInspectionBean;
import app.office.ApiUrls;
import app.office.FileOpener;
import app.office.SessionManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//审批管理详情
public class ApproveOnlineIndustryInspectionDetailActivity extends BaseActivity {
    //网约车&车辆信息
    @BindView(R.id.tv_title)
    TextView titleName;
    /**
     * Together with cbClxx, this forms a collapsible section that OnClick shows or hides.
     */
    @BindView(R.id.ll_clxx)
    LinearLayout llClxx;//车辆信息
    @BindView(R.id.cb_clxx)
    CheckBox cbClxx;//车辆信息

    //基本属性
    @BindView(R.id.tv_cph)
    TextView tv_cph;//车牌号
    @BindView(R.id.tv_cx)
    TextView tv_cx;//车型

    @BindView(R.id.tv_qyjc)
    TextView tv_qyjc;//企业
    @BindView(R.id.tv_yyzh)
    TextView tv_yyzh;//运营证

    //司机信息
    @BindView(R.id.ll_sjxx)
    LinearLayout llSjxx;
    @BindView(R.id.cb_sjxx)
    CheckBox cbSjxx;
    //基本信息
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
    @BindView(R.id.file_listView)
    ListView mListView;


    @BindView(R.id.back)
    LinearLayout back;

    /**
     * Record read from the intent extra "list". Its plate feeds the first query, and its Cjh and
     * serial number feed the attachment filter.
     */
    private TaxiInspectionBean vehicle;

    /**
     * Marks the one outstanding request so onResultReceived knows which parser to call: 1 for
     * vehicle info, 2 for attachments, 3 for the token, 4 for the device position, and -1 before
     * any request. Only one value is held, so two requests in flight at once would be told apart
     * wrongly.
     */
    private int requestType = -1;
    /**
     * parseAttachments replaces this list rather than appending to it. The row click handler looks
     * up the tapped position in it.
     */
    private List<FileInfo> attachments = new ArrayList<FileInfo>();
    /**
     * Holds the data string from the token response. It is appended to the device-position URL as
     * the token query parameter.
     */
    private String token3;

    /**
     * Marker added by showLocationOnMap. parseLocation removes it before drawing again, so this
     * field never leaves more than one marker on the map.
     */
    private Overlay locationMarker = null;
    /**
     * Starts as the fixed default centre set in onCreate. Each successfully parsed position
     * overwrites it.
     */
    private PackedPosInfo location;
    /**
     * Taken from the intent record in initData. parseVehicleInfo then replaces it with the
     * server's Cph behind a prefix character, or with an empty string, which later skips the
     * position lookup.
     */
    private String plateNumber;


    /**
     * Handles only back, cb_clxx and cb_sjxx. A CheckBox has already toggled before its click is
     * delivered, so isChecked reflects the new state: a checked box shows its section, and an
     * unchecked one sets it to GONE so it takes no layout space.
     */
    @OnClick({R.id.back, R.id.cb_clxx, R.id.cb_sjxx})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cb_clxx:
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
     * Must run after ButterKnife.bind, because it writes to titleName, and before loadVehicleInfo,
     * which reads plateNumber. If the "list" extra is absent, vehicle is null and getPlate throws.
     */
    public void initData() {
        titleName.setText("网约已审验详情");
        vehicle = (TaxiInspectionBean) getIntent().getSerializableExtra("list");
        plateNumber = vehicle.getPlate();
    }


    /**
     * Converts the position to map coordinates, adds a marker there and zooms to level 18, much
     * closer than the level 10 overview set in onCreate.
     */
    private void showLocationOnMap(PackedPosInfo detailPosInfo) {
        LatLng bdLatLng = toBaiduLatLng(detailPosInfo);
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_gcoding);
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(bdLatLng)
                .icon(bitmap);
        // 在地图上添加Marker，并显示
        locationMarker = mMapView.getMap().addOverlay(option);
        MapStatus mMapStatus = new MapStatus.Builder().target(bdLatLng)
                .zoom(18).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        mMapView.getMap().setMapStatus(mMapStatusUpdate);
    }

    /**
     * Treats the stored latitude and longitude as raw GPS readings and converts them with the
     * SDK's CoordinateConverter into the coordinate system the Baidu map draws in. Both the
     * default centre and device positions go through here.
     */
    private LatLng toBaiduLatLng(PackedPosInfo sourceLatLng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(sourceLatLng.getLatitude(),
                sourceLatLng.getLongitude()));
        LatLng desLatLng = converter.convert();
        return desLatLng;
    }

    /**
     * Request 1 asks the getRemoteData endpoint for rows of the view whose Cph equals the plate.
     * The response is handled by parseVehicleInfo.
     */
    private void loadVehicleInfo() {
        requestType = 1;
        String url = ApiUrls.buildUrl(context, "query/") + userInfo.getAccount() + "/getRemoteData.do";
        try {
            String TblName = "RFV_WyCl_Syb";
            // 单引号转义，避免车牌号破坏过滤条件
            String filterStr = "Cph ='" + String.valueOf(plateNumber).replace("'", "''") + "'";
            String keyStr = "YOUR_QUERY_KEY";
            Map<String, String> map = new HashMap<String, String>();
            map.put("view", TblName);
            // keyStr is concatenated directly onto the condition with no separator in between.
            map.put("filter", filterStr + keyStr);
            map.put("fields", "*");
            showLoadingDialog();
            getStringRequest(1, url, map);
        } catch (Exception ex) {
            // Any exception from building or sending the request is passed to onError2 with its
            // localized message.
            onError2("系统异常:" + ex.getLocalizedMessage());
        }
    }

    /**
     * Request 2 builds a JSON body. Its filter value is itself a JSON string rather than a nested
     * object, so it arrives escaped, as in {"filter":"{\"TblName\":...}"}. The filter matches WjBh
     * to the record's Cjh and XkWh to its serial number, and the whole body is sent as the single
     * form field jo.
     */
    private void loadAttachments() {
        requestType = 2;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> map = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("TblName", "RFWyCl_Sy");
            filter.put("WjBh", vehicle.getCjh());
            filter.put("XkWh", vehicle.getSerialNo());
            jo.put("filter", filter.toString());
            jo.put("fields", "*");
            jo.put("view", "RFGw_Fj_Sy");
            map.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, url, map);
        } catch (Exception e) {

        }
    }


    //请求token验证
    private void requestToken() {
        // Request 3 fetches a token through sendLoginRequest with no parameters. The response is
        // handled by parseToken.
        requestType = 3;
        String url = ApiUrls.buildUrl(context, "netCarMonitor/") + "sys/getToken.do";
        showLoadingDialog();
        sendLoginRequest(0, url, null);
    }

    private void queryDeviceRealInfo() {
        // Request 4 must follow a successful parseToken, because it reads token3.
        requestType = 4;
        String encodePlate;
        String url;
        try {
            // URL encoding turns the non-ASCII prefix and any spaces or symbols in the plate into
            // percent-escaped UTF-8 bytes, so the keyWord parameter survives the query string.
            encodePlate = URLEncoder.encode(plateNumber, "UTF-8");
            url = ApiUrls.buildUrl(context, "netCarMonitor/") + "business/query/deviceRealInfo.do"
                    + "?keyWord=" + encodePlate + "&token=" + token3;
            showLoadingDialog();
            // Unlike the other three requests, this one goes through sendCookieRequest.
            sendCookieRequest(0, url, null);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onError2(String msg) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    /**
     * Dispatches on the requestType set by whichever load method ran last. Any other value,
     * including -1, means the result is ignored.
     */
    @Override
    protected void onResultReceived(Object result) {
        if (this.requestType == 1) {
            parseVehicleInfo(result.toString());
        } else if (this.requestType == 2) {
            parseAttachments(result.toString());
        } else if (this.requestType == 3) {
            parseToken(result.toString());
        } else if (this.requestType == 4) {
            parseLocation(result.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Privacy consent and SDK initialisation come before setContentView, because the layout
        // contains a MapView that needs the SDK ready when it is inflated.
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_online_industry_inspection_detail);
        ButterKnife.bind(this);
        // userInfo must be set before loadVehicleInfo, which builds its URL from the account.
        userInfo = SessionManager.getInstance().getUserInfo(this);

        //地图初始化
        location = new PackedPosInfo();
        // This fixed point only centres the map at zoom 10 until a device position arrives. No
        // marker is drawn for it.
        location.setLatitude(34.7568711);
        location.setLongitude(113.6632210);
        LatLng latlng = toBaiduLatLng(location);
        MapStatus mMapStatus = new MapStatus.Builder().target(latlng)
                .zoom(10).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        mMapView.getMap().setMapStatus(mMapStatusUpdate);

        // initData has to supply plateNumber before loadVehicleInfo builds its filter.
        initData();
        loadVehicleInfo();
    }


    // 解析车辆信息
    private void parseVehicleInfo(String jsonData) {
        // Handles request 1. On success it fills the text fields from the first data row;
        // otherwise it shows the server's reason. In both cases it then starts the attachment
        // request, so the chain continues even when the vehicle lookup fails. An empty data array
        // makes getJSONObject(0) throw JSONException, which is caught here and stops the chain.
        String status = "";
        String reason = "";
        try {
            JSONObject jo = new JSONObject(jsonData);
            status = jo.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray ja = jo.optJSONArray("data");
                JSONObject dataObj = ja.getJSONObject(0);
                tv_cph.setText(dataObj.optString("Cph"));//车牌号
                // For example, a Cph of A12345 gives the prefix character followed by A12345,
                // while an empty Cph gives an empty string, so parseAttachments later skips the
                // token and position requests.
                plateNumber = !"".equals(dataObj.optString("Cph")) && dataObj.optString("Cph") != null ? "豫"+dataObj.optString("Cph") : "";
                tv_cx.setText(dataObj.optString("Cx"));//车型
                tv_qyjc.setText(dataObj.optString("QyJc"));//企业简称
                tv_yyzh.setText(dataObj.optString("YyZh"));//网约证

                tv_zgzh.setText(dataObj.optString("ZgZh"));//从业人员资格证号
                tv_sjname.setText(dataObj.optString("SjName"));//驾驶员姓名
                tv_sfzh.setText(dataObj.optString("SfZh"));
                tv_lxdh.setText(dataObj.optString("LxDh"));

                tv_bxzl.setText(dataObj.optString("BxZl"));
                tv_bxqsrq.setText(dataObj.optString("BxQsRq"));
                tv_bxzzrq.setText(dataObj.optString("BxZzRq"));
            } else {
                reason = jo.optString("reason");
                showErrorToast(reason);
            }
            loadAttachments();
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates a new AttachmentAdapter over the current list on each call. The height helper runs
     * after setAdapter, and tapping a row passes that attachment's FilePath to FileOpener.
     */
    private void showAttachments() {
        BaseAdapter adapter = new AttachmentAdapter(this, attachments);
        this.mListView.setAdapter(adapter);
        setListViewHeightBasedOnChildren(this.mListView);
        adapter.notifyDataSetChanged();

        this.mListView
                .setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        String filePath = attachments.get(position).getFilePath();
                        FileOpener.openFile(activityContext, filePath);
                    }
                });
    }

    //解析附件文件信息
    private void parseAttachments(String jsonData) {
        // Handles request 2. It builds one FileInfo per data row, where missing fields become 0
        // for Lsh or an empty string for the text fields, then replaces the list and shows it. The
        // plate check below runs whatever the status was.
        this.dismissLoadingDialog();
        try {
            JSONObject jo = new JSONObject(jsonData);
            String status = jo.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray ja = jo.optJSONArray("data");
                List<FileInfo> files = new ArrayList<FileInfo>();
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject dataObj = ja.getJSONObject(i);
                    FileInfo file = new FileInfo();
                    file.setSerialNumber(dataObj.optInt("Lsh"));
                    file.setDocumentNumber(dataObj.optString("WjBh"));
                    file.setDocumentType(dataObj.optString("WjLb"));
                    file.setFileName(dataObj.optString("FileName"));
                    file.setFilePath(dataObj.optString("FilePath"));
                    file.setEnteredBy(dataObj.optString("Lrr"));
                    files.add(file);
                }
                this.attachments = files;
                showAttachments();
            }
            // plateNumber is the value written by parseVehicleInfo at this point, so a record
            // whose Cph came back empty never reaches the token and position requests.
            if (plateNumber != null && !plateNumber.equalsIgnoreCase("")) {
                //请求定位信息
                requestToken();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles request 3. getString makes a missing status a JSONException, which ends the chain.
     * On success the data string becomes token3 and request 4 starts; any other status stops here
     * without a message.
     */
    private void parseToken(Object result) {
        this.dismissLoadingDialog();
        try {
            JSONObject jo = new JSONObject(result.toString());
            String status = jo.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                token3 = jo.optString("data");
                queryDeviceRealInfo();// 验证成功后查询设备定位信息
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //解析定位信息
    private void parseLocation(Object result) {
        // Handles request 4. The previous marker is removed before the status is checked, so a
        // failed lookup also leaves the map without a marker.
        this.dismissLoadingDialog();
        try {
            JSONObject jo = new JSONObject(result.toString());
            if (locationMarker != null) {
                locationMarker.remove();
            }
            String status = jo.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray ja = jo.optJSONArray("data");
                JSONObject jo2 = ja.getJSONObject(0);
                location = new PackedPosInfo();
                // getDouble throws when latitude or longitude is missing or not numeric. The catch
                // then leaves location as the fresh, unfilled object.
                location.setLatitude(jo2.getDouble("latitude"));
                location.setLongitude(jo2.getDouble("longitude"));
                location.setLocTime(jo2.optString("sendTime"));
                // Only strictly positive latitude and longitude are drawn. For example, 34.75 and
                // 113.66 gets a marker, while 0 and 0 does not, and neither does any southern or
                // western coordinate.
                if (location.getLatitude() > 0 && location.getLongitude() > 0) {
                    showLocationOnMap(location);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 地图事件
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }
}
