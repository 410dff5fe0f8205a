/*
 * Shows one of four query forms, chosen by the launching intent's "type" extra: a person by ID
 * number and name, an operator by name and licence number, or a passenger or freight vehicle by
 * plate. A click on query checks the fields, records which search is running in searchType, and
 * posts the form through the base activity's getStringRequest. When the response arrives,
 * onResultReceived sends it to the matching parser, which builds VehicleInfo records and opens a
 * result or list screen. Plate entry uses a custom plate keyboard, and plates can also be filled
 * in from a camera photo sent to OCR.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.oa.android.rf.officeautomatic.R;

import app.ui.base.BaseActivity;
import app.bean.VehicleInfo;
import app.office.ApiUrls;
import app.office.FileOpener;
import app.office.KeyboardHelper;
import app.office.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One screen serves all four query modes; only the container matching type is made visible, so the
 * other form fields stay hidden but still bound.
 */
public class QueryProvinceActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.CyryLine)
    LinearLayout CyryLine;
    @BindView(R.id.sfzh)
    EditText sfzh;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.JyyhLine)
    LinearLayout JyyhLine;
    @BindView(R.id.yhmc)
    EditText yhmc;
    @BindView(R.id.jyxkzh)
    EditText jyxkzh;
    @BindView(R.id.CarLine)
    LinearLayout CarLine;
    @BindView(R.id.etPlateNumber)
    EditText etPlateNumber;
    @BindView(R.id.ocr_car_num)
    TextView ocrCarNum;
    @BindView(R.id.query)
    Button query;

    //车牌号码的输入软键盘
    private KeyboardHelper keyboardUtil;
    /**
     * carContent is the plate text taken when query is clicked; type is the mode string read once
     * in onInitViews and compared case-insensitively throughout.
     */
    private String carContent, type;
    /**
     * Text of the two visible form fields, read at click time only to check them; the request
     * builders read the fields again themselves.
     */
    private String queryContent1, queryContent2;
    /**
     * Set by each request builder just before sending and read when the response arrives; while it
     * stays -1, any result is ignored.
     */
    private int searchType = -1;
    /**
     * Holds the most recently parsed record, which is what gets passed to the next screen as an
     * extra.
     */
    private VehicleInfo yzwBeans;

    /**
     * Chooses the parser by the last search sent: 1 person, 2 operator, 3 passenger vehicle, 4
     * freight vehicle.
     */
    @Override
    protected void onResultReceived(Object result) {
        if (searchType == 1) {
            CyryList(result.toString());
        } else if (searchType == 2) {
            JyyhList(result.toString());
        } else if (searchType == 3) {
            KyList(result.toString());
        } else if (searchType == 4) {
            HyList(result.toString());
        }
    }

    @Override
    protected void onBundleReceived(Bundle msg) {

    }

    @Override
    protected void onError2(String des) {

    }

    /**
     * Takes only element 0 of the data array; an empty array makes getJSONObject throw
     * JSONException, which the catch turns into re-enabling the button.
     */
    private void CyryList(String response) {
        dismissLoadingDialog();
        try {
            JSONObject mJson = new JSONObject(response);
            if ("success".equalsIgnoreCase(mJson.getString("status"))) {
                // The button is made unclickable while the next screen launches and made clickable
                // again at the end of the try, so both branches leave it clickable.
                query.setClickable(false);
                // getString returns the text of a nested array too, so re-parsing works whether
                // the server sends data as an array or as a JSON string.
                JSONArray items = new JSONArray(mJson.getString("data"));
                JSONObject items_j = items.getJSONObject(0);

                yzwBeans = new VehicleInfo(items_j);

                Intent intent = new Intent(this, QueryProvinceResultActivity.class);
                intent.putExtra("rydata", yzwBeans);
                intent.putExtra("type", type);
                startActivity(intent);
            } else {
                dismissLoadingDialog();
                // A non-success status shows the server's reason; optString gives an empty message
                // when reason is absent.
                showErrorToast(mJson.optString("reason"));
            }
            query.setClickable(true);
        } catch (JSONException e) {
            e.printStackTrace();
            query.setClickable(true);
        }
    }

    /**
     * Copies upper-case server keys into a fresh VehicleInfo per element; each loop replaces
     * yzwBeans, so "yhdata" carries the record from the final array element.
     */
    private void JyyhList(String response) {
        dismissLoadingDialog();
        try {
            JSONObject mJson = new JSONObject(response);
            if ("success".equalsIgnoreCase(mJson.getString("status"))) {
                query.setClickable(false);
                JSONArray items = new JSONArray(mJson.getString("data"));
                List<VehicleInfo> dFenysList = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    yzwBeans = new VehicleInfo();

                    yzwBeans.setXtid(item.optString("XTID"));
                    yzwBeans.setCompanyName(item.optString("YHMC"));
                    yzwBeans.setBusinessLicenseNo(item.optString("JYXKZH"));
                    yzwBeans.setOutInfo(item.optString("OUTINFO"));
                    yzwBeans.setOwnerName(item.optString("OWNERNAME"));
                    yzwBeans.setMgrArea(item.optString("MGRAREA"));

                    // Keys go to setters exactly as written, so certType gets MCERTSTATE and
                    // certNo, certDate and certOrg get CORPORATION, ORIGORGAN and ADDRESS; go by
                    // the key, not the setter name.
                    yzwBeans.setCertType(item.optString("MCERTSTATE"));
                    yzwBeans.setFirstDate(item.optString("FIRSTDATE"));
                    yzwBeans.setMgrSort(item.optString("MGRSORT"));
                    yzwBeans.setMCertId(item.optString("MCERTID"));

                    yzwBeans.setCertNo(item.optString("CORPORATION"));
                    yzwBeans.setCertDate(item.optString("ORIGORGAN"));
                    yzwBeans.setCertOrg(item.optString("ADDRESS"));
                    yzwBeans.setTel(item.optString("TEL"));
                    dFenysList.add(yzwBeans);
                }

                Intent intent = new Intent(this, QueryProvinceResultActivity.class);
                intent.putExtra("yhdata", yzwBeans);
                intent.putExtra("type", type);
                startActivity(intent);
            } else {
                dismissLoadingDialog();
                showErrorToast(mJson.optString("reason"));
            }
            query.setClickable(true);
        } catch (JSONException e) {
            e.printStackTrace();
            query.setClickable(true);
        }
    }

    /**
     * Parses every element with the JSONObject constructor; the element count then picks between
     * the detail screen and the list screen for passenger vehicles.
     */
    private void KyList(String response) {
        dismissLoadingDialog();
        try {
            JSONObject mJson = new JSONObject(response);
            if ("success".equalsIgnoreCase(mJson.getString("status"))) {
                JSONArray items = new JSONArray(mJson.getString("data"));
                List<VehicleInfo> dFenysList = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    yzwBeans = new VehicleInfo(item);
                    dFenysList.add(yzwBeans);
                }

                //如果返回的结果是一条记录，跳入不同的详情结果页
                if (items.length() == 1) {
                    Intent intent = new Intent(this, QueryProvinceResultActivity.class);
                    intent.putExtra("kydata", yzwBeans);
                    intent.putExtra("type", "kyc");
                    startActivity(intent);
                } else {//否者跳入列表结果页
                    Intent intent = new Intent(this, QueryProvinceListActivity.class);
                    intent.putExtra("cph", yzwBeans.getVehicleId());
                    intent.putExtra("type", "kyc");
                    startActivity(intent);
                }
                // Clearing the plate also fires the TextWatcher, so checkViewState sees length 0
                // and disables query until a new plate is typed.
                etPlateNumber.setText("");
                keyboardUtil.toggleEnglishKeyboard(false);

            } else {
                dismissLoadingDialog();
                showErrorToast(mJson.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the passenger parser, but with the "hydata" extra and type "hyc", and it also
     * restores the query button as clickable after success or a server error.
     */
    private void HyList(String response) {
        dismissLoadingDialog();
        try {
            JSONObject mJson = new JSONObject(response);
            if ("success".equalsIgnoreCase(mJson.getString("status"))) {
                JSONArray items = new JSONArray(mJson.getString("data"));
                List<VehicleInfo> dFenysList = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    yzwBeans = new VehicleInfo(item);
                    dFenysList.add(yzwBeans);
                }

                //如果返回的结果是一条记录，跳入不同的详情结果页
                if (items.length() == 1) {
                    Intent intent = new Intent(this, QueryProvinceResultActivity.class);
                    intent.putExtra("hydata", yzwBeans);
                    intent.putExtra("type", "hyc");
                    startActivity(intent);
                } else {//否者跳入列表结果页
                    Intent intent = new Intent(this, QueryProvinceListActivity.class);
                    intent.putExtra("cph", yzwBeans.getVehicleId());
                    intent.putExtra("type", "hyc");
                    startActivity(intent);
                }
                etPlateNumber.setText("");
                keyboardUtil.toggleEnglishKeyboard(false);

            } else {
                dismissLoadingDialog();
                showErrorToast(mJson.optString("reason"));
            }
            query.setClickable(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_province);
        // Binding must come after setContentView, because ButterKnife looks the annotated ids up
        // in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onInitViews() {
        // The account from the session user becomes part of every request URL path built below.
        userInfo = SessionManager.getInstance().getUserInfo(context);
        // The launching intent must carry type; a missing extra makes the equalsIgnoreCase call
        // below throw NullPointerException.
        type = getIntent().getStringExtra("type");
        // A type matching none of the four strings shows no form, and the query branch then sends
        // nothing.
        if (type.equalsIgnoreCase("ryxx")) {//从业人员
            CyryLine.setVisibility(View.VISIBLE);
            titleName.setText("从业人员");
            sfzh.setHint("请输入身份证号");
            name.setHint("请输入姓名");
        } else if (type.equalsIgnoreCase("yhxx")) {//经营业户
            JyyhLine.setVisibility(View.VISIBLE);
            titleName.setText("经营业户");
            yhmc.setHint("请输入业户名称");
            jyxkzh.setHint("请输入经营许可证号");
        } else if (type.equalsIgnoreCase("kyc")) {//客运车辆
            CarLine.setVisibility(View.VISIBLE);
            titleName.setText("客运车辆");
        } else if (type.equalsIgnoreCase("hyc")) {//货运车辆
            CarLine.setVisibility(View.VISIBLE);
            titleName.setText("货运车辆");
        }
    }

    @Override
    public void onInitListeners() {

        //车牌号键盘
        keyboardUtil = new KeyboardHelper(this, etPlateNumber);
        // Tapping the plate field hides the system keyboard and shows the plate keyboard instead,
        // opening it only if it is not already up.
        etPlateNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (v.getId()) {
                    case R.id.etPlateNumber:

                        // 隐藏系统软键盘
                        keyboardUtil.hideSoftInput(etPlateNumber);
                        // 隐藏软件盘盘
                        keyboardUtil.disableSystemKeyboard();
                        if (!keyboardUtil.isKeyboardShowing()) {
                            // 显示车牌键盘
                            keyboardUtil.showKeyboard();
                        }
                        break;

                    default:
                        if (keyboardUtil.isKeyboardShowing()) {
                            keyboardUtil.hideKeyboard();
                        }
                        break;
                }
                // Returning false lets the EditText handle the touch as usual, for example to
                // place the cursor.
                return false;
            }
        });
        etPlateNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every edit: the button state is updated first, then the length limit is set
            // for later input, e.g. a plate containing 挂 is capped at 7 characters and others at
            // 8.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String carNum = s.toString();
                checkViewState(carNum);
                //含挂或学字的车牌限制为7位，否则为8位
                if (carNum.contains("挂") || carNum.contains("学"))
                    etPlateNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                else
                    etPlateNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The threshold is seven characters, so a six-character plate keeps query disabled and a
     * seven- or eight-character plate enables it.
     */
    private void checkViewState(String carNum) {
        if (carNum.length() >= 7) {
            //高亮显示
            query.setEnabled(true);
        } else {
            //灰色显示
            query.setEnabled(false);
        }
    }

    @OnClick({R.id.back, R.id.query, R.id.ocr_car_num})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.query:
                if (type.equalsIgnoreCase("ryxx")) {//从业人员
                    queryContent1 = sfzh.getText().toString();
                    queryContent2 = name.getText().toString();
                    // The checks run in order: empty ID, length other than 18, empty name; for
                    // example a 15-character ID gets the format error. Only the length is checked,
                    // not the characters.
                    if (queryContent1.length() == 0) {
                        showErrorToast("请输入身份证号！");
                    } else if (queryContent1.length() != 18) {
                        showErrorToast("请输入正确的身份证号！");
                    } else if (queryContent2.length() <= 0) {
                        showErrorToast("请输入姓名！");
                    } else {
                        getCyryData();
                    }
                } else if (type.equalsIgnoreCase("yhxx")) {//经营业户
                    queryContent1 = yhmc.getText().toString();
                    queryContent2 = jyxkzh.getText().toString();
                    // Only the operator name is required; an empty licence number is still sent as
                    // an empty SFZH-style field under JYXKZH.
                    if (queryContent1.length() <= 0) {
                        showErrorToast("请输入业户名称！");
                    } else {
                        getJyyhData();
                    }
                } else if (type.equalsIgnoreCase("kyc") ||type.equalsIgnoreCase("hyc") ) {//客运或货运车辆
                    // The plate is sent without further checks here; the only length gate is the
                    // enabled state set by checkViewState.
                    carContent = etPlateNumber.getText().toString();
                    if (type.equalsIgnoreCase("kyc")){
                        getKyData();
                    } else if (type.equalsIgnoreCase("hyc")){
                        getHyData();
                    }
                }
                break;
            case R.id.ocr_car_num:
                ocrSearch();
                break;
        }
    }

    /**
     * searchType is set before the request so the response is routed to CyryList; the form values
     * are read straight from the fields.
     */
    private void getCyryData() {
        searchType = 1;
        String Url = ApiUrls.buildUrl(this, "amx/" + userInfo.getAccount() + "/cert");
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("SFZH", sfzh.getText().toString());
            map.put("XM", name.getText().toString());
            showLoadingDialog();
            getStringRequest(1, Url, map);
        } catch (Exception e) {
            // Exceptions go to onError2, which is empty in this class, so the text built here is
            // not shown.
            this.onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    private void getJyyhData() {
        searchType = 2;
        String Url = ApiUrls.buildUrl(this, "amx/" + userInfo.getAccount() + "/hyt/owner");
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("YHMC", yhmc.getText().toString());
            map.put("JYXKZH", jyxkzh.getText().toString());
            showLoadingDialog();
            getStringRequest(1, Url, map);
        } catch (Exception e) {
            this.onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    private void getKyData() {
        searchType = 3;
        String Url = ApiUrls.buildUrl(this, "amx/" + userInfo.getAccount() + "/kyt/vehicle");
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("CPH", carContent);
            // DLYSZH is always sent empty, so vehicle searches go by plate number alone.
            map.put("DLYSZH", "");
            showLoadingDialog();
            getStringRequest(1, Url, map);
        } catch (Exception e) {
            this.onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    private void getHyData() {
        searchType = 4;
        String Url = ApiUrls.buildUrl(this, "amx/" + userInfo.getAccount() + "/hyt/vehicle");
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("CPH", carContent);
            map.put("DLYSZH", "");
            showLoadingDialog();
            getStringRequest(1, Url, map);
        } catch (Exception e) {
            this.onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Touches not consumed by a child view reach the activity here and close the plate keyboard
     * before normal handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //触屏点击先隐藏键盘
        if (keyboardUtil.isKeyboardShowing()) {
            keyboardUtil.hideKeyboard();
        }
        return super.onTouchEvent(event);
    }

    /**
     * This request code links the camera launch in ocrSearch to its result in onActivityResult.
     */
    private static final int REQUEST_CODE_LICENSE_PLATE = 122;

    /**
     * The camera is told to write its photo to the file given by FileOpener.getPicFile, and the
     * same path is read back for recognition once the photo is taken.
     */
    private void ocrSearch() {
        // 拍照识别车牌
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                FileOpener.getPicFile(getApplication()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
        startActivityForResult(intent, REQUEST_CODE_LICENSE_PLATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recognition starts only when the request code matches and the camera returned RESULT_OK;
        // a cancelled capture changes nothing.
        if (requestCode == REQUEST_CODE_LICENSE_PLATE && resultCode == Activity.RESULT_OK) {
            OcrHelper.recognize(this, FileOpener.getPicFile(getApplicationContext()).getAbsolutePath(), new OcrHelper.OcrCallback() {
                @Override
                public void onResult(String result) {
                    try {
                        // The OCR reply is expected to hold a words_result object with a number
                        // field; if words_result is missing, optString gives "" and parsing that
                        // throws JSONException, which is caught.
                        String words_result = new JSONObject(result).optString("words_result");
                        String number = new JSONObject(words_result).optString("number");
                        // setText runs the TextWatcher and the current length filter, so a
                        // recognised plate can enable query, and text longer than the limit is
                        // cut.
                        etPlateNumber.setText(number.substring(0));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }
}
