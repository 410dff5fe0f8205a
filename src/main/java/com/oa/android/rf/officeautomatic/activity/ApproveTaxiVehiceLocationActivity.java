/*
 * Lets the user type or photograph a vehicle plate, asks the gateway for that vehicle's position
 * and shows it on a map. A query click runs the Saripaar validator; on success submitPlateNumber
 * stores the plate and requestTakePhoto posts the request with requestType set to 1.
 * onResultReceived routes the reply to parseLocationResponse, which clears old results, converts
 * the GPS point, places a marker and then reverse geocodes to fill the labels. A camera capture is
 * passed to OCR, whose plate number is written back into the input field, and a custom keyboard
 * replaces the system one on that field.
 */
package com.oa.android.rf.officeautomatic.activity;

import app.office.ApiUrls;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import com.baidu.ocr.ui.camera.CameraActivity;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.oa.android.rf.officeautomatic.R;

import app.bean.PackedPosInfo;
import app.office.FileOpener;
import app.office.KeyboardHelper;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ValidationListener to receive the outcome of validator.validate(), and
 * OnTouchListener to switch the plate field from the system keyboard to the custom one.
 */
public class ApproveTaxiVehiceLocationActivity extends BaseActivity implements Validator.ValidationListener, View.OnTouchListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Checked as non-empty before any request is sent; the message appears as the field's inline
     * error.
     */
    @BindView(R.id.etPlateNumber)
    @NotEmpty(message = "请输入车牌号码", sequence = 1)
    @Order(1)
    EditText etPlateNumber;

    /**
     * Enabled only once the entered text reaches seven characters, as set by updateQueryButton on
     * every text change.
     */
    @BindView(R.id.query)
    TextView query;


    /**
     * Result labels for plate, address and time, filled by reverseGeocode and blanked by
     * clearResults.
     */
    @BindView(R.id.cphm)
    TextView cphm;
    @BindView(R.id.location)
    TextView locat;
    @BindView(R.id.loc_time)
    TextView time;

    @BindView(R.id.bmapView)
    MapView mMapView;

    /**
     * Marker of the last shown position, kept so clearResults can remove it before a new one is
     * added; null until a first position is shown.
     */
    private Overlay marker = null;
    /**
     * Created in onPreInit; the touch handlers and onResultReceived call it, so they rely on
     * onPreInit having run first.
     */
    private KeyboardHelper keyboardHelper;
    private Validator validator;
    /**
     * Plate captured at submit time and used both in the request URL and as the plate label, so
     * edits made while a request is pending don't change what is shown.
     */
    private String plateNumber = "";
    private int retryCount = 0;
    /**
     * Tags the pending request: -1 before any query, 1 after requestTakePhoto; onResultReceived
     * ignores replies for any other value.
     */
    private int requestType=-1;

    /**
     * Coordinates being shown; onCreate seeds it with a fixed start point and
     * parseLocationResponse replaces it for each reply.
     */
    private PackedPosInfo taxiRecord;

    /**
     * Adds a marker at the converted point and zooms to level 18 around it, then reverse geocodes
     * the raw GPS coordinates, not the converted ones, to fill the labels.
     */
    private void showLocation(PackedPosInfo realTimeData) {
        LatLng latLng = toBaiduCoordinates(realTimeData);
        // 动态创建Marker并更新地图
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding);
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(bitmap);
        // Keeping the returned overlay lets the next clearResults remove this marker.
        marker =  mMapView.getMap().addOverlay(markerOptions);

        // 移动地图中心
        MapStatusUpdate update =
                MapStatusUpdateFactory.newMapStatus(
                        new MapStatus.Builder().target(latLng).zoom(18).build());
        mMapView.getMap().setMapStatus(update);

        // 获取详细位置信息
        reverseGeocode(realTimeData.getLatitude(), realTimeData.getLongitude());
    }

    /**
     * Example: six characters leaves query disabled, while seven or eight enable it; the length
     * filter caps input at 7 or 8.
     */
    private void updateQueryButton(String text) {
        query.setEnabled(text.length() >= 7);
    }

    /**
     * Converts a GPS-sourced point into the map SDK's own coordinate system so the marker lines up
     * with the map; the converter is configured with from and coord before convert is called.
     */
    private LatLng toBaiduCoordinates(PackedPosInfo realTimeData) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(realTimeData.getLatitude(), realTimeData.getLongitude()));
        return converter.convert();
    }

    /**
     * Called before each reply's coordinates are checked, so a reply without usable coordinates
     * leaves blank labels and no marker rather than the previous result.
     */
    private void clearResults() {
        cphm.setText("");
        locat.setText("");
        time.setText("");
        if (marker!=null)
            marker.remove();
    }

    /**
     * Asks for one address and, only when a match comes back, writes the plate, the first address
     * line and the current time into the labels; with no geocoder present, an IOException or no
     * match, the labels stay as clearResults left them.
     */
    private void reverseGeocode(double lat, double lon) {
        Geocoder geocoder = new Geocoder(this);
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = geocoder.getFromLocation(lat, lon, 1);
                if (!addresses.isEmpty()) {
                    String address = addresses.get(0).getAddressLine(0);
                    // 更新界面信息（车牌、位置、时间）
                    cphm.setText(this.plateNumber);
                    locat.setText(address);
                    time.setText(getCurrentTime());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    private void requestTakePhoto() {
        requestType = 1;
        // The plate is appended as typed, e.g. plate P123456 gives the base URL followed by
        // vehicleNo=P123456&istake=2&channels=1.
        String accessUrl = ApiUrls.buildUrl(context, "taxi-gateway/basic/take/photo?vehicleNo=") + plateNumber + "&istake=2&channels=1";
        try {
            // The dialog is dismissed again at the start of parseLocationResponse when the reply
            // arrives.
            showLoadingDialog();
            postStringRequestWithStatus(0, accessUrl, null);
        } catch (Exception e) {
            String errorRes = "系统异常:" + e.getLocalizedMessage();
            onError2(errorRes);
        }
    }



    /**
     * Re-reads the field instead of relying on the validator, stores it in plateNumber and sends
     * the request only for a non-empty value; otherwise an error toast is shown.
     */
    private void submitPlateNumber() {
        plateNumber = etPlateNumber.getText().toString();
        if (plateNumber != null && !"".equalsIgnoreCase(plateNumber)) {
            requestTakePhoto();
        } else
            showErrorToast("车牌号码不能为空！");

    }



    /**
     * Query starts validation rather than sending directly; the outcome arrives at
     * onValidationFailed or onValidationSucceeded.
     */
    @OnClick({R.id.back, R.id.query, R.id.cph_image})
    public void OnClick(View view) {
        switch (view.getId()) {


            case R.id.back:
                finish();
                break;
            case R.id.query:
                validator.validate();
                break;
            case R.id.cph_image:
                startCamera();
                break;
        }
    }

    /**
     * Opens the OCR camera writing to the shared picture file; request code 122 is matched in
     * onActivityResult, which reads that same file back.
     */
    private void startCamera() {
        Intent intent = new Intent(activityContext, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileOpener.getPicFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");
        startActivityForResult(intent,
                122);
    }

    /**
     * Reads lat and lng from the reply. optDouble yields NaN for a missing or non-numeric key, and
     * NaN fails the > 0 test, so such replies only clear the old result; zero or negative
     * coordinates are rejected the same way. Malformed JSON throws before clearResults, is logged,
     * and leaves the previous result on screen.
     */
    private void parseLocationResponse(String response) {
       dismissLoadingDialog();
        try {
            JSONObject response_json = new JSONObject(response);
            clearResults();
            // A new PackedPosInfo for each reply replaces the start point set in onCreate.
            taxiRecord= new PackedPosInfo();
            taxiRecord.setLatitude(response_json.optDouble("lat"));
            taxiRecord.setLongitude(response_json.optDouble("lng"));
            if (taxiRecord.getLatitude() > 0 && taxiRecord.getLongitude() > 0) {
                showLocation(taxiRecord);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onError2(String errorRes) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onResultReceived(Object result) {
        // Only replies to the plate request are handled; the custom keyboard is hidden once the
        // result is shown.
        if(requestType==1){
            parseLocationResponse(result.toString());
            keyboardHelper.hideKeyboard();
        }

    }

    /**
     * Runs OCR only for a successful capture started by startCamera (code 122); a cancelled
     * capture changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //车牌
        if (resultCode == Activity.RESULT_OK
                && requestCode == 122) {

                OcrHelper.recognize(ApproveTaxiVehiceLocationActivity.this, FileOpener.getPicFile(getApplicationContext()).getAbsolutePath(), new OcrHelper.OcrCallback() {

                    @Override
                    public void onResult(String result) {
                            try {
                                JSONObject response_json = new JSONObject(result);
                                // Expects words_result as a nested object holding number; if it is
                                // absent, optString returns an empty string, the nested parse
                                // throws and the field keeps its old text. Setting the text fires
                                // the TextWatcher, so the query button and length cap update as if
                                // the plate were typed.
                                String words_result=response_json.optString("words_result");
                                words_result=new JSONObject(words_result).optString("number");
                                etPlateNumber.setText(words_result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                    }

                });

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Privacy consent is set before initialize, and both run before setContentView so the
        // MapView in the layout is created after the SDK is initialised.
        SDKInitializer.setAgreePrivacy(getApplicationContext(),true);
        // 初始化百度地图SDK
        SDKInitializer.initialize(getApplicationContext());

        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);

        // 初始位置（GPS坐标）
        taxiRecord = new PackedPosInfo();;
        // The fixed start point goes through the same GPS conversion as live positions and is
        // shown at zoom 10 until a result zooms in to 18.
        taxiRecord.setLatitude(34.7568711);
        taxiRecord.setLongitude(113.663221);
        LatLng initialPoint = toBaiduCoordinates(taxiRecord);
        // 设置初始地图中心
        MapStatusUpdate initialUpdate =
                MapStatusUpdateFactory.newMapStatus(
                        new MapStatus.Builder().target(initialPoint).zoom(10).build());
        mMapView.getMap().setMapStatus(initialUpdate);
        userInfo = SessionManager.getInstance().getUserInfo(this);
        tvTitle.setText("出租定位");
        // startCamera builds its Intent from activityContext, so it is set here before any click
        // can arrive.
        activityContext = this;
        checkGpsEnabled();
        validator = new Validator(this);
        validator.setValidationListener(this);

        // Must follow ButterKnife.bind because it uses etPlateNumber; it is also where
        // keyboardHelper is created.
        onPreInit();
    }

    /**
     * MapView needs each lifecycle event forwarded to it, here and in onPause and onResume, to
     * manage its rendering and resources.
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
     * Touching the plate field hides the system soft input and shows the custom keyboard; any
     * other view using this listener hides it. Returning false lets the field still handle the
     * touch, for example to place the cursor.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if(view.getId() == R.id.etPlateNumber){

            keyboardHelper.hideSoftInput(etPlateNumber);
            keyboardHelper.disableSystemKeyboard();
            if(!keyboardHelper.isKeyboardShowing()){
                keyboardHelper.showKeyboard();
            }
        }else{
            if(keyboardHelper.isKeyboardShowing()){
                keyboardHelper.hideKeyboard();
            }
        }

        return  false;
    }

    /**
     * Touches that no child view consumes reach the activity and close the custom keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(keyboardHelper.isKeyboardShowing()){
            keyboardHelper.hideKeyboard();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Saripaar reports each failed rule; an EditText shows the message inline, any other view
     * shows it as a long toast.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onValidationSucceeded() {
        submitPlateNumber();
    }

    /**
     * Wires the plate field to the custom keyboard and touch listener, and adds a watcher that
     * re-checks the query button and the length cap on every change.
     */
    @Override
    public void onPreInit() {
        keyboardHelper = new KeyboardHelper(this, etPlateNumber);
        etPlateNumber.setOnTouchListener(this);
        etPlateNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String prefix = s.toString();
                updateQueryButton(prefix);
                // Text containing either marker character is capped at 7 characters, any other
                // text at 8. Replacing the filter affects only later input, so text already longer
                // than the new cap is not trimmed.
                if (prefix.contains("挂") || prefix.contains("学")) {
                    etPlateNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                } else {
                    etPlateNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


}
