/*
 * Looks up vehicle records by plate number for one of two kinds, paradeCar or onlineCar, chosen by
 * the type intent extra. The plate is entered with the CarKeyboardUtil keyboard or filled in from
 * a camera photo passed to RecognizeService's plate recognition. Pressing commit builds a CPH
 * filter, sends it with a view name that depends on the kind, and records searchType so
 * _onResponse knows which parser to run. A successful parade search opens
 * QueryCityCarResultActivity with every row as a list, and an online search opens it with only the
 * first row; both then clear the input. Failures show the server's reason or the error text as a
 * toast.
 */
package com.oa.android.rf.officeautomatic;

import android.app.Activity;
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
import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.OnlineCarBean;
import com.oa.android.rf.bean.ParadeCarBean;
import com.oa.android.rf.util.CarKeyboardUtil;
import com.oa.android.rf.util.FileUtil;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryCityCarActivity extends BaseActivity implements View.OnTouchListener {
    @BindView(R.id.ocr_car_num)
    TextView ocrCarNum;//识别车牌

    @BindView(R.id.etPlateNumber)
    EditText etPlateNumber;//键盘
    @BindView(R.id.tv_title)
    TextView tvTitle;//当前页面名称
    @BindView(R.id.commit)
    Button commit;  //提交

    private CarKeyboardUtil keyboardUtil;//车牌键盘

    private OnlineCarBean onlineCarBean;//网约车bean
    private ParadeCarBean paradeCarBean;//巡游车bean

    /**
     * Read in initView. Any value other than the two handled ones leaves the title unset and makes
     * commit send nothing.
     */
    private String type; //onlineCar--> 网约车辆搜索,paradeCar -->巡游车搜索
    /**
     * Set in getData just before each request and read when the response arrives. While it is
     * still -1, a response matches neither branch and is ignored.
     */
    private int searchType = -1;//1.巡游车，2.网约车
    /**
     * Lets onActivityResult pick out the result of the camera capture.
     */
    private static final int REQUEST_CODE_LICENSE_PLATE = 122;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_search);
        ButterKnife.bind(this);
        //识别图标加载
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        ocrCarNum.setTypeface(typeface);
    }



    @Override
    protected void _onResponse(Object jo) {
        // Picks the parser by the kind of request sent last.
        if (searchType == 1) {
            parseJsonObjectParadeCar(jo);
        } else if (searchType == 2) {
            parseJsonObjectOnlineCar(jo);
        }
    }

    private void parseJsonObjectParadeCar(Object jo) {
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(jo.toString());
            if ("success".equalsIgnoreCase(jsonObject.getString("status"))) {
                // data is read as a string and then parsed, so either a JSON array or a string
                // holding one is accepted.
                JSONArray dataArray = new JSONArray(jsonObject.getString("data"));
                List<ParadeCarBean> paradeCarList = new ArrayList<>();
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataArrayObject = dataArray.getJSONObject(i);
                    // An empty array still opens the result screen, with an empty list.
                    paradeCarBean = new ParadeCarBean(dataArrayObject);
                    paradeCarList.add(paradeCarBean);
                }
                closeLodingDialog();
                Intent paradeCarIntent = new Intent(QueryCityCarActivity.this,QueryCityCarResultActivity.class);
                paradeCarIntent.putExtra("type","paradeCar");
                // The list is written as a Serializable extra, so each ParadeCarBean in it must be
                // serializable as well.
                paradeCarIntent.putExtra("paradeCarBean",(Serializable) paradeCarList);
                startActivity(paradeCarIntent);
                // Clearing the text triggers the TextWatcher, which disables commit because a
                // length of 0 is below 5.
                etPlateNumber.setText("");
                keyboardUtil.changeKeyboard(false);
            } else {
                closeLodingDialog();
                // If reason is missing, getString throws, the exception is caught below, and no
                // toast appears.
                showCustomToast(jsonObject.getString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseJsonObjectOnlineCar(Object jo) {
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(jo.toString());
            if ("success".equalsIgnoreCase(jsonObject.getString("status"))) {
                // Unlike the parade path, this one needs data to be a real JSON array; a string
                // value makes getJSONArray throw.
                JSONArray dataArray = jsonObject.getJSONArray("data");
                // Only the first row is used. An empty array throws at index 0, which is caught,
                // so no screen opens and no message is shown.
                JSONObject dataObj = dataArray.getJSONObject(0);
                onlineCarBean = new OnlineCarBean(dataObj);
                closeLodingDialog();
                Intent onlineCarIntent = new Intent(QueryCityCarActivity.this,QueryCityCarResultActivity.class);
                onlineCarIntent.putExtra("type","onlineCar");
                onlineCarIntent.putExtra("onlineCarBean", onlineCarBean);
                startActivity(onlineCarIntent);
                etPlateNumber.setText("");
                keyboardUtil.changeKeyboard(false);
            } else {
                closeLodingDialog();
                showCustomToast(jsonObject.getString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void _onError(String error) {
        // Also reached from the catch blocks in getData and getData1, so the dialog they opened is
        // closed here.
        closeLodingDialog();
        showCustomToast(error);
    }

    @Override
    protected void _onMessage(Bundle bundle) {

    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        // getData needs this member for its URL and user parameter, so it must be loaded before
        // commit can be pressed.
        user = StoreMember.getInstance().getMember(context);
        if(type.equals("paradeCar")){
            tvTitle.setText("巡游车信息查询");
        }else if(type.equals("onlineCar")){
            tvTitle.setText("网约车辆查询");
        }
        // commit starts enabled on empty input; only a text change runs checkViewState and can
        // disable it.
        commit.setEnabled(true);
    }

    @Override
    public void initData() {
        //键盘
        keyboardUtil = new CarKeyboardUtil(this, etPlateNumber);
        //车牌号输入键盘
        etPlateNumber.setOnTouchListener(this);
        // 监听车牌输入长度变化
        etPlateNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();

                // Runs on every change, so the button follows the current length, e.g. 4
                // characters disable it and 5 enable it.
                checkViewState(value);

                // Plates that contain 挂 or 学 are limited to 7 characters and all others to 8. The
                // filter is set again on each change and limits later input; it does not cut text
                // that is already longer.
                if (value.contains("挂") || value.contains("学")) {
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

    @OnClick({R.id.back, R.id.commit,R.id.ocr_car_num})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // The activity's type, not the entered text, decides which view the request
                // queries.
                if(type.equals("paradeCar")){
                    getData(etPlateNumber.getText().toString(), "paradeCar");
                }else if(type.equals("onlineCar")){
                    getData(etPlateNumber.getText().toString(), "onlineCar");
                }
                break;
            case R.id.ocr_car_num:
                ocrSearch();
                break;
        }
    }

    private void getData(String param, String clType) {
        String url = "http://oa-query.example:8080/zzhy/query/" + user.getAccount() + "/getRemoteData.do";
        try {
            // 单引号转义，避免破坏过滤条件
            String temp = "CPH ='" + param.replace("'", "''") + "'";
            Map<String, String> params = new HashMap<String, String>();
            // searchType must be set before sending, because _onResponse uses it to choose the
            // parser.
            if (clType.equals("paradeCar")) {
                searchType = 1;
                params.put("view", "RFV_QY_CL_SJ_APP_PIC");
            } else if (clType.equals("onlineCar")) {
                searchType = 2;
                params.put("view", "RFV_WY_QY_CL_SJ");
            }
            params.put("filter", temp);
            params.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Sends the same query in another form: a JSON body in the jo parameter, asking for all
     * fields, to the URL from UrlUtil. No quote doubling is needed because JSONObject escapes the
     * plate when it encodes it.
     */
    private void getData1(String param, String clType) {
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject body = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("CPH", param);
            // The filter is stored as a string inside the body, so in jo it is JSON-encoded twice.
            body.put("filter", filter.toString());
            body.put("fields", "*");
            if (clType.equals("paradeCar")) {
                searchType = 1;
                body.put("view", "RFV_QY_CL_SJ_APP_PIC");
            } else if (clType.equals("onlineCar")) {
                searchType = 2;
                body.put("view", "RFV_WY_QY_CL_SJ");
            }
            params.put("jo", body.toString());
            params.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    private void checkViewState(String value) {
        // Five characters is the shortest input that enables commit.
        if (value.length() >= 5) {
            commit.setEnabled(true);
        } else {
            commit.setEnabled(false);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touching the plate field hides the system input method and shows the custom keyboard if
        // it is not already showing. The default branch runs only for other views that have this
        // listener.
        switch (v.getId()) {
            case R.id.etPlateNumber:
                //防止重复弹出键盘
                keyboardUtil.hideSystemKeyBroad(etPlateNumber);
                keyboardUtil.hideSoftInputMethod();
                if (!keyboardUtil.isShow()) {
                    keyboardUtil.showKeyboard();
                }
                break;
            default:
                if (keyboardUtil.isShow()) {
                    keyboardUtil.hideKeyboard();
                }
                break;
        }
        // Returning false leaves the touch unconsumed, so the EditText still handles it, for
        // example to move the cursor.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity receives only touches that no view handled, so a tap on empty space hides
        // the custom keyboard.
        if (keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
        }
        return super.onTouchEvent(event);
    }

    //OCR车牌识别
    private void ocrSearch(){
        // The same FileUtil.getSaveFile path is read back in onActivityResult, so both calls must
        // refer to the same file.
        Intent intent = new Intent(QueryCityCarActivity.this, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType",
                "general");
        startActivityForResult(intent, REQUEST_CODE_LICENSE_PLATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture, or any other request code, skips recognition.
        if (requestCode == REQUEST_CODE_LICENSE_PLATE && resultCode == Activity.RESULT_OK) {
            RecognizeService.recLicensePlate(QueryCityCarActivity.this,
                    FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            try {
                                // If words_result is missing, optString gives an empty string, new
                                // JSONObject("") throws, and the field keeps its text. If only
                                // number is missing, the field is set to an empty string.
                                JSONObject j = new JSONObject(result);
                                String words_result = j.optString("words_result");
                                String number = new JSONObject(words_result).optString("number");
                                // setText fires the TextWatcher, so the commit state and the
                                // length limit update for the recognized plate.
                                etPlateNumber.setText(number.substring(0));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }
}
