/*
 * Shows a trainee's exam details and fee, then asks the server for a payment QR code image and
 * displays it. The intent extra "type" picks one of two flows: "1" loads qualification-exam
 * details and then queries the fee with a second request, while "2" loads passenger-transport exam
 * details whose record already carries the amount. Every request stores a code in requestType
 * before it is sent, and onResultReceived uses that code to route the reply, so only one request
 * should be outstanding at a time. The confirm button submits the payment request for the current
 * flow; the other buttons pick a payment channel or open the payment history list.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.oa.android.rf.officeautomatic.R;

import app.bean.TUserInfo;
import app.office.ApiUrls;
import app.office.BitmapUtil;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缴费界面
 */
public class DeclarePayActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sfzh)
    TextView sfzh;
    @BindView(R.id.lxdh)
    TextView lxdh;
    @BindView(R.id.cylb)
    TextView cylb;
    @BindView(R.id.pxzh)
    TextView pxzh;
    @BindView(R.id.kskm)
    TextView kskm;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.wxzfan)
    ImageView wxpay;
    @BindView(R.id.qqzfan)
    ImageView qqpay;
    @BindView(R.id.zfbzfan)
    ImageView zfbpay;
    @BindView(R.id.wxzf)
    LinearLayout wxzf;
    @BindView(R.id.qqzf)
    LinearLayout qqzf;
    @BindView(R.id.zfbzf)
    LinearLayout zfbzf;
    @BindView(R.id.iv_image)
    ImageView imageView;
    @BindView(R.id.right_button)
    TextView button;
    @BindView(R.id.tips)
    TextView tips;

    /**
     * Logged-in user whose account is sent as the identity number in both detail queries and both
     * payment requests.
     */
    private TUserInfo userSession;
    // 请求类型
    private int requestType = -1;
    // 缴费类型
    private String payType;

    /**
     * Training status (PxZt) and training id from the transport record; both are set only by
     * handleGuestInfo and sent only by submitExamPay.
     */
    private String payStatus;
    private String trainId;

    /**
     * idCard stays null until a detail reply succeeds, and both submit methods refuse to send
     * while it is null; amount is the fee string (Je) from the transport record, sent as itemId.
     */
    private String idCard, amount;

    // 1代表微信扫码缴费
    private int payMode = 1;

    @Override
    protected void onError2(String message) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {
    }

    @Override
    protected void onResultReceived(Object object) {
        // Routes by the code of the request sent last: 1 qualification details, 2 their fee, 3
        // their QR code, 4 transport details, 5 their QR code. The initial -1 and any other value
        // fall to default and the reply is ignored. Because handleExamInfo starts request 2
        // itself, the code moves from 1 to 2 within one flow.
        switch (requestType) {
            case 1:
                handleExamInfo(object.toString());
                break;
            case 2:
                handleFeeResult(object.toString());
                break;
            case 3:
                handleQrCodeThenHide(object.toString());
                break;
            case 4:
                handleGuestInfo(object.toString());
                break;
            case 5:
                handleQrCode(object.toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        userSession = SessionManager.getInstance().getUserInfo(this);
        // Values other than "1" or "2" send no query and leave the detail views empty, though the
        // records button is still labelled.
        payType = getIntent().getStringExtra("type");

        if (payType.equals("1")) {
            titleName.setText("考试缴费");
            loadExamFee();
        } else if (payType.equals("2")) {
            titleName.setText("客运考试缴费");
            loadGuestExamFee();
        }

        button.setText("缴费记录");
    }

    /**
     * 从网络加载从业资格考试缴费信息
     */
    private void loadExamFee() {
        // The server gets one form field jo holding JSON whose filter is itself a JSON string,
        // e.g. {"filter":"{\"SfZh\":\"<account>\"}","fields":"...","view":"RFPXXY"}; the field
        // list matches exactly the keys handleExamInfo reads.
        requestType = 1;

        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject mainObject = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("SfZh", userSession.getAccount());
            mainObject.put("filter", filter.toString());
            mainObject.put("fields", "SjName,PxZh,SfZh,PxLb,LxDh,PxLx");
            mainObject.put("view", "RFPXXY");

            params.put("jo", mainObject.toString());

            showLoadingDialog();
            getStringRequest(Request.Method.POST, url, params);
        } catch (Exception ex) {
            onError2("系统异常:" + ex.getLocalizedMessage());
        }
    }

    /**
     * 加载客运考试缴费信息
     */
    private void loadGuestExamFee() {
        // Same request shape as loadExamFee but against another view with all fields, because
        // handleGuestInfo also needs the amount, status and training id.
        requestType = 4;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject mainObject = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("SfZh", userSession.getAccount());
            mainObject.put("filter", filter.toString());
            mainObject.put("fields", "*");
            mainObject.put("view", "RFV_PxXy_KhyDsf");

            params.put("jo", mainObject.toString());

            showLoadingDialog();
            getStringRequest(Request.Method.POST, url, params);
        } catch (Exception ex) {
            onError2("系统异常:" + ex.getLocalizedMessage());
        }
    }

    /**
     * 查询该人员的缴费金额
     */
    private void queryPayItem(String idcard) {
        // Calls a server procedure by name with the identity number as its only parameter; here
        // the parameter object is nested as JSON, not as a string. No loading dialog is shown, and
        // a failure while building the body only prints a stack trace.
        requestType = 2;
        JSONObject mainObject = new JSONObject();
        try {
            mainObject.put("Card_id", idcard);
            JSONObject upObj = new JSONObject();
            upObj.put("name", "up_PxXyKsSfJc");
            upObj.put("params", mainObject);

            String url = ApiUrls.submitUrl(this);
            Map<String, String> params = new HashMap<>();
            params.put("jo", upObj.toString());

            getStringRequest(Request.Method.POST, url, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 客运考试缴费，提交缴费信息到服务器
     */
    private void submitExamPay() {
        // Sent as form fields; timestamp is milliseconds since the epoch, and pxzh is read back
        // from the view that handleGuestInfo filled.
        requestType = 5;
        if (idCard == null) {
            showErrorToast("您不需要缴费!");
        } else {
            try {
                Map<String, String> params = new HashMap<>();
                params.put("idCard", userSession.getAccount());
                params.put("itemId", amount);
                params.put("pxzh", pxzh.getText().toString());
                params.put("timestamp", String.valueOf(new Date().getTime()));
                params.put("pxZt", payStatus);
                params.put("trainId", trainId);
                showLoadingDialog();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(ApiUrls.buildUrl(this, "drvsq/pay/sendPayRequest.do"));
                getStringRequest(Request.Method.POST, stringBuilder.toString(), params);
            } catch (Exception ex) {
                onError2("系统异常:" + ex.getLocalizedMessage());
            }
        }
    }

    /**
     * 从业资格考试缴费，提交缴费信息到服务器
     */
    private void submitZzPay() {
        // Unlike submitExamPay, this sends only the account and a millisecond timestamp, appended
        // to the URL as query parameters without encoding, as a GET with no body.
        requestType = 3;
        if (idCard == null) {
            showErrorToast("此身份证号学员信息不存在!");
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(ApiUrls.buildUrl(this, "zzsq/pay/sendPayRequest.do"));
            stringBuilder.append("?idCard=" + userSession.getAccount());
            stringBuilder.append("&timestamp=" + new Date().getTime());
            String url = stringBuilder.toString();
            try {
                showLoadingDialog();
                getStringRequest(Request.Method.GET, url, null);
            } catch (Exception ex) {
                onError2("系统异常:" + ex.getLocalizedMessage());
            }
        }
    }

    /**
     * The result field holds a JSON array as a string; the fee is sBackValue of its first element.
     * Example: sBackValue "120" shows "￥ 120" and the confirm label "120元 生成支付二维码". On failure the
     * fee reads ￥ 0 and the server's reason is shown; a missing status or reason key throws, which
     * is caught and only logged.
     */
    private void handleFeeResult(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String status = object.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray jsonObject = new JSONArray(object.optString("result"));
                String sBackValue = jsonObject.getJSONObject(0).optString("sBackValue");
                dismissLoadingDialog();
                money.setText("￥ " + sBackValue);
                confirm.setText(sBackValue + "元 生成支付二维码");
            } else {
                dismissLoadingDialog();
                money.setText("￥ 0");
                String reason = object.getString("reason");
                showErrorToast(reason);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 从业资格考试
    private void handleExamInfo(String json) {
        // Dismissed before parsing so a malformed reply does not leave the dialog showing.
        dismissLoadingDialog();
        try {
            JSONObject object = new JSONObject(json);
            String status = object.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                // Only the first record is used; an empty array throws, is caught, and leaves
                // idCard null so confirm is refused.
                JSONArray jsonArray = new JSONArray(object.getString("data"));
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                name.setText(jsonObject.optString("SjName"));
                sfzh.setText(jsonObject.optString("SfZh"));
                cylb.setText(jsonObject.optString("PxLb"));
                pxzh.setText(jsonObject.optString("PxZh"));
                lxdh.setText(jsonObject.optString("LxDh"));
                kskm.setText(jsonObject.optString("PxLx"));
                // Starts the fee query, which switches the routing code to 2, then records idCard
                // so confirm can submit.
                queryPayItem(jsonObject.optString("SfZh"));
                idCard = jsonObject.optString("SfZh");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 客运考试
    private void handleGuestInfo(String json) {
        dismissLoadingDialog();
        try {
            JSONObject object = new JSONObject(json);
            String status = object.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray jsonArray = new JSONArray(object.getString("data"));
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                name.setText(jsonObject.optString("SjName"));
                sfzh.setText(jsonObject.optString("SfZh"));
                // Category and subject come from different keys (CyLb, KsKm) than in the
                // qualification record, and the amount is taken directly from Je instead of a
                // separate fee query.
                cylb.setText(jsonObject.optString("CyLb"));
                pxzh.setText(jsonObject.optString("PxZh"));
                lxdh.setText(jsonObject.optString("LxDh"));
                kskm.setText(jsonObject.optString("KsKm"));

                amount = jsonObject.optString("Je");
                idCard = jsonObject.optString("SfZh");
                payStatus = jsonObject.optString("PxZt");
                trainId = jsonObject.optString("trainId");

                money.setText("￥ " + amount);
                confirm.setText(amount + "元 生成支付二维码");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Payment replies use the key state, not status as the detail replies do; on success the
     * qrcode field is Base64 image data decoded into a Bitmap and shown under a screenshot hint.
     */
    private void handleQrCode(String json) {
        dismissLoadingDialog();
        try {
            JSONObject object = new JSONObject(json);
            String state = object.getString("state");
            if ("success".equalsIgnoreCase(state)) {
                tips.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                tips.setText("温馨提示:请先截图此二维码，到微信扫描进行支付!");
                String qrcode = object.optString("qrcode");
                Bitmap bitmap = BitmapUtil.decodeBase64(qrcode);
                imageView.setImageBitmap(bitmap);

            } else {
                String error = object.optString("error");
                showErrorToast(error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 用于从业资格考试
    private void handleQrCodeThenHide(String json) {
        // Same handling as handleQrCode, except the loading dialog is dismissed only after the
        // reply has been handled.
        try {
            JSONObject object = new JSONObject(json);
            String state = object.getString("state");
            if ("success".equalsIgnoreCase(state)) {
                tips.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                tips.setText("温馨提示:请先截图此二维码，到微信扫描进行支付!");
                String qrcode = object.optString("qrcode");
                Bitmap bitmap = BitmapUtil.decodeBase64(qrcode);
                imageView.setImageBitmap(bitmap);
            } else {
                String error = object.optString("error");
                showErrorToast(error);
            }
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each channel row sets payMode to 1, 2 or 3 and shows the xztb icon on its own button and
     * wxztb on the other two, so exactly one appears selected.
     */
    @OnClick({R.id.back, R.id.wxzf, R.id.qqzf, R.id.zfbzf, R.id.right_button, R.id.confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_button:
                Intent intent2 = new Intent(this, PayRecordListActivity.class);
                intent2.putExtra("type", payType);
                startActivity(intent2);
                break;
            case R.id.wxzf:
                payMode = 1;
                wxpay.setImageResource(R.mipmap.xztb);
                qqpay.setImageResource(R.mipmap.wxztb);
                zfbpay.setImageResource(R.mipmap.wxztb);
                break;
            case R.id.qqzf:
                payMode = 2;
                wxpay.setImageResource(R.mipmap.wxztb);
                qqpay.setImageResource(R.mipmap.xztb);
                zfbpay.setImageResource(R.mipmap.wxztb);
                break;
            case R.id.zfbzf:
                payMode = 3;
                wxpay.setImageResource(R.mipmap.wxztb);
                qqpay.setImageResource(R.mipmap.wxztb);
                zfbpay.setImageResource(R.mipmap.xztb);
                break;
            case R.id.confirm:
                // Only mode 1 submits: payType "1" goes to submitZzPay and any other type to
                // submitExamPay. Modes 2 and 3 only show a not-available toast.
                if (payMode == 1) {
                    // 微信
                    if (payType.equals("1")) {
                        // 资格类考试
                        submitZzPay();
                        // 客运
                    } else {
                        submitExamPay();
                    }
                    // QQ
                } else if (payMode == 2 || payMode == 3) {
                    Toast.makeText(this, "此功能暂未开通", Toast.LENGTH_SHORT).show();
                }

                break;
        }

    }
}
