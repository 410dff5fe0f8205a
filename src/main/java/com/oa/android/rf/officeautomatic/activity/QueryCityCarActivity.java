/*
 * Looks up vehicles by plate number in one of two modes, "paradeCar" or "onlineCar", chosen by the
 * "type" extra. The plate is typed on a custom keyboard or filled in by OCR from a photo taken
 * with the camera activity. The commit click calls queryCars, which records searchType and sends
 * the request. onResultReceived uses searchType to pick a parser, and the parser opens
 * QueryCityCarResultActivity with the parsed beans and then clears the input. onPreInit creates
 * plateInput, which the touch handlers and both parsers use.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.oa.android.rf.officeautomatic.R;

import app.ui.base.BaseActivity;
import app.bean.ParadeCarBean;
import app.bean.OnlineCarInfo;
import app.office.FileOpener;
import app.office.KeyboardHelper;
import app.office.ApiUrls;
import app.office.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车辆查询排城车查询、网约车查询
 */

public class QueryCityCarActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * Stays -1 until the first query. It is 1 for parade cars and 2 for online cars, and
     * onResultReceived ignores results for any other value.
     */
    private int searchType = -1; //查询类型
    /**
     * Read in onInitViews and compared with equals there and on commit, so the intent must supply
     * it.
     */
    private String carType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.etPlateNumber)
    EditText etPlateNumber;
    @BindView(R.id.ocr_car_num)
    TextView ocrCarNum;

    // 车牌号输入用的自定义键盘
    private KeyboardHelper plateInput;
    /**
     * Set inside the parse loop, so it ends up holding the last car of the latest parade response.
     */
    private ParadeCarBean currentParadeCar;
    /**
     * Built from the first element of the latest successful online-car response.
     */
    private OnlineCarInfo onlineCar;


    /**
     * Five characters is the minimum: "AB123" enables commit, while "AB12" disables it.
     */
    private void updateCommitState(String etString) {
        commit.setEnabled(etString.length() >= 5);
    }

    private void queryCars(final String plateNumber, final String type) {
        // The user name goes into the URL path here and is also sent again as the "user"
        // parameter.
        String url = ApiUrls.buildUrl(this, "query/" + userInfo.getUserName() + "/getRemoteData.do");
        try {
            // 转义单引号，避免车牌号破坏查询条件
            String filter = "CPH ='" + String.valueOf(plateNumber).replace("'", "''") + "'";
            Map<String, String> map = new HashMap<>();
            if (type.equals("paradeCar")) {
                searchType = 1;
                map.put("view", "RFV_QY_CL_SJ_APP_PIC");
            } else if (type.equals("onlineCar")) {
                searchType = 2;
                map.put("view", "RFV_WY_QY_CL_SJ");
            }
            map.put("filter", filter);
            map.put("user", userInfo.getUserName());
            showLoadingDialog();
            getStringRequest(1, url, map);

        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * The photo path written here is the same one onActivityResult reads, and request code 122
     * ties the two together.
     */
    private void openPlateCamera() {
        Intent intent = new Intent(QueryCityCarActivity.this, CameraActivity.class);
        // 拍照文件保存路径，请设置为可写路径，否则无法拍摄
        intent.putExtra("outputFilePath", FileOpener.getPicFile(getApplication()).getAbsolutePath());
        //  拍照文件类型，身份证识别时此参数设为 CameraActivity.CONTENT_TYPE_ID_CARD_FRONT;
        //  银行卡识别时此参数无效，不用设置。
        //  不区分种类：不设置此参数即可
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, 122);
    }

    /**
     * Uses only data[0]. An empty array makes getJSONObject(0) throw, which is caught and printed,
     * so nothing opens.
     */
    private void handleOnlineCarResponse(Object result) {
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(result.toString());
            final boolean isSuccess = "success".equalsIgnoreCase(json.getString("status"));
            if (isSuccess) {
                //解析list
                JSONArray arrays = json.getJSONArray("data");
                //网约车实体
                JSONObject item = arrays.getJSONObject(0);
                onlineCar = new OnlineCarInfo(item);
                dismissLoadingDialog();
                Intent intent = new Intent(QueryCityCarActivity.this, QueryCityCarResultActivity.class);
                intent.putExtra("type", "onlineCar");
                intent.putExtra("onlineCarBean", onlineCar);
                startActivity(intent);
                //重置
                etPlateNumber.setText("");
                plateInput.toggleEnglishKeyboard(false);
            } else {
                dismissLoadingDialog();
                // A failure reply without "reason" throws JSONException, and no toast is shown.
                final String reason = json.getString("reason");
                showErrorToast(reason);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects every element into the list; an empty array still opens the result screen, with an
     * empty list.
     */
    private void handleParadeCarResponse(Object result) {
        this.dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(result.toString());
            final boolean isSuccess = "success".equalsIgnoreCase(json.getString("status"));
            if (isSuccess) {
                //解析list
                JSONArray arrays = new JSONArray(json.getString("data"));
                //排班车实体集合
                ArrayList<ParadeCarBean> cars = new ArrayList<>();
                for (int i = 0; i < arrays.length(); i++) {
                    final JSONObject item = arrays.getJSONObject(i);
                    ParadeCarBean car = new ParadeCarBean(item);
                    cars.add(currentParadeCar = car);//排班车实体
                }
                dismissLoadingDialog();
                //队列显示车的详细信息
                Intent intent = new Intent(QueryCityCarActivity.this, QueryCityCarResultActivity.class);
                intent.putExtra("type", "paradeCar");
                // The whole ArrayList goes into the intent as a Serializable extra under
                // "paradeCarBean".
                intent.putExtra("paradeCarBean", cars);
                startActivity(intent);
                //重置
                etPlateNumber.setText("");
                plateInput.toggleEnglishKeyboard(false);
            } else {
                dismissLoadingDialog();
                final String reason = json.getString("reason");
                showErrorToast(reason);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.back, R.id.commit, R.id.ocr_car_num})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // The mode comes from carType, not searchType, which is set only once queryCars
                // runs.
                if (carType.equals("paradeCar")) {
                    queryCars(etPlateNumber.getText().toString(), "paradeCar");
                } else if (carType.equals("onlineCar")) {
                    queryCars(etPlateNumber.getText().toString(), "onlineCar");
                }
                break;
            case R.id.ocr_car_num:
                openPlateCamera();
                break;
        }
    }

    @Override
    protected void onError2(String message) {
    }

    @Override
    protected void onBundleReceived(Bundle mRequest) {

    }

    @Override
    protected void onResultReceived(Object result) {
        // searchType still holds the mode of the latest request, so it decides which parser reads
        // this reply.
        if (searchType == 1) {
            handleParadeCarResponse(result);
        } else if (searchType == 2) {
            handleOnlineCarResponse(result);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled capture skips recognition.
        if (requestCode == 122 && resultCode == -1){
            OcrHelper.recognize(this, FileOpener.getPicFile(getApplicationContext()).getAbsolutePath(), new OcrHelper.OcrCallback() {
                @Override
                public void onResult(String string) {
                    try{
                        // optString returns "" for a missing key, and parsing "" throws
                        // JSONException, which is caught, leaving the field unchanged.
                        String text = new JSONObject(string).optString("words_result");
                        String result = new JSONObject(text).optString("number");
                        etPlateNumber.setText(result.substring(0));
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
        setContentView(R.layout.activity_car_search);
        ButterKnife.bind(this);
        // The OCR button's glyph comes from this asset font.
        Typeface type = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        ocrCarNum.setTypeface(type);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Touching the plate field hides and disables the system keyboard and shows the custom
        // one; touches on other views using this listener close it.
        if (view.getId() == R.id.etPlateNumber) {
            plateInput.hideSoftInput(etPlateNumber);
            plateInput.disableSystemKeyboard();
            if (!plateInput.isKeyboardShowing()) {
                plateInput.showKeyboard();
            }
        } else {
            if (plateInput.isKeyboardShowing()) {
                plateInput.hideKeyboard();
            }
        }
        // Returning false lets the touched view handle the event too, such as placing the cursor.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no view consumes reach this method and close the custom keyboard.
        if (plateInput.isKeyboardShowing()) {
            plateInput.hideKeyboard();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onPreInit() {
        // 初始化键盘
        plateInput = new KeyboardHelper(this, etPlateNumber);
        etPlateNumber.setOnTouchListener(this);
        etPlateNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etString = s.toString();
                updateCommitState(etString);
                // 通过判断车牌号中是否含有“挂、学”字样，来决定车牌号的最大允许长度
                if (etString.contains("挂") || etString.contains("学")) {
                    // The filter is replaced on every edit, so the 7/8 limit follows the current
                    // text and applies to input typed after it.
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

    @Override
    public void onInitViews() {
        carType = getIntent().getStringExtra("type");
        userInfo = SessionManager.getInstance().getUserInfo(activityContext);
        if (carType.equals("paradeCar")) {
            tvTitle.setText("巡游车信息查询");
        } else if (carType.equals("onlineCar")) {
            tvTitle.setText("网约车辆查询");
        }
        // Enabled even while the field is empty; the first edit recalculates it through
        // updateCommitState.
        commit.setEnabled(true);
    }
}
