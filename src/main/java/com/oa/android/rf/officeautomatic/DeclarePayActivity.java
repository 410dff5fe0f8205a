/*
 * Exam-fee payment screen for the logged-in account: it looks up the trainee record by the
 * account's ID number, shows the fee, and on confirm requests a payment QR code and shows it from
 * Base64 text. The "type" intent extra picks the route: type 1 runs getData, then checkPay for the
 * amount, then getPayInfo; types 2 and 3 run getKhwData, whose record already holds the amount,
 * then getKhwPayInfo. Every reply arrives at the single _onResponse callback, so each sender first
 * sets searchType and the reply is parsed by whichever sender ran last. SfZh and code carry data
 * from a lookup reply to the later pay request.
 */
package com.oa.android.rf.officeautomatic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.TUserInfo;
import com.oa.android.rf.util.BitmapUtil;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    @BindView(R.id.right_button)
    TextView button;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.iv_image)
    ImageView imageView;

    /**
     * Selected payment row: 1 for wxzf (the default), 2 for qqzf, 3 for zfbzf; only 1 lets confirm
     * send a request.
     */
    private int checkFlag = 1;
    private TUserInfo user ;
    /**
     * Tag of the request in flight; -1 until onCreate starts the first lookup, after which
     * _onResponse routes replies on it.
     */
    private int searchType = -1;
    private String type;
    /**
     * ID number from the last successful lookup reply; stays null until then, and the pay methods
     * refuse to send while it is null.
     */
    private String SfZh;
    /**
     * Item code sent as itemId by getKhwPayInfo, chosen from the amount in parseKhwJsonObject;
     * null if no known amount has been seen.
     */
    private String code;
    @Override
    protected void _onResponse(Object response) {
        if (searchType == 1) {
            parseJsonObject(response.toString());
        } else if (searchType == 2) {
            parseJsonJf(response.toString());
        } else if (searchType == 3) {
            parseStringBase64(response.toString());
        }else if (searchType==4){
            parseKhwJsonObject(response.toString());
        }else if (searchType==5){
            parseKhwStringBase64(response.toString());
        }

    }

    /**
     * Type-1 lookup reply: on status "success" it fills the fields from the first element of
     * "data", a JSON array sent as a string, then chains checkPay. A reply with an empty array
     * makes getJSONObject(0) throw, which is only printed.
     */
    private void parseJsonObject(String response) {
        closeLodingDialog();
        try {
            JSONObject object = new JSONObject(response);
            String status = object.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray array = new JSONArray(object.getString("data"));
                JSONObject jsonObject = array.getJSONObject(0);
                name.setText(jsonObject.optString("SjName"));
                sfzh.setText(jsonObject.optString("SfZh"));
                cylb.setText(jsonObject.optString("PxLb"));
                pxzh.setText(jsonObject.optString("PxZh"));
                lxdh.setText(jsonObject.optString("LxDh"));
                kskm.setText(jsonObject.optString("PxLx"));
                // checkPay switches searchType to 2, so the next reply is routed to parseJsonJf.
                checkPay(jsonObject.optString("SfZh"));
                SfZh = jsonObject.optString("SfZh");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the fee from sBackValue of the first "result" item; e.g. sBackValue "120" gives "￥
     * 120" on money and "120元 生成支付二维码" on confirm. A non-success status shows ￥ 0 and toasts the
     * server's reason.
     */
    private void parseJsonJf(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String status = object.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray array = new JSONArray(object.optString("result"));
                JSONObject jsonObject = array.getJSONObject(0);
                String currentScore = jsonObject.optString("sBackValue");
                closeLodingDialog();
                money.setText("￥ " + currentScore);
                confirm.setText(currentScore + "元 生成支付二维码");
            } else {
                closeLodingDialog();
                money.setText("￥ 0");
                showCustomToast(object.getString("reason"));
            }
        } catch (JSONException e) {
            // On a JSONException only the stack trace is printed; the loading dialog is not closed
            // on this path.
            e.printStackTrace();
        }
    }

    /**
     * On state "success" it reveals the tips text and the image and decodes the "qrcode" Base64
     * string into the bitmap; otherwise it toasts "error". The key read here is "state", not
     * "status" as in the lookup replies.
     */
    private void parseStringBase64(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String stateMessage = object.getString("state");
            if ("success".equalsIgnoreCase(stateMessage)) {
                tips.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                tips.setText("温馨提示:请先截图此二维码，到微信扫描进行支付!");
                Bitmap bitmap = BitmapUtil.base64ToBitmap(object.optString("qrcode"));
                imageView.setImageBitmap(bitmap);
            } else {
                showCustomToast(object.optString("error"));
            }
            // Closes the dialog after either branch, but not when parsing throws.
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Type 2/3 lookup reply: same record layout as parseJsonObject but reading CyLb and KsKm, with
     * the amount in Je, so no separate fee check follows.
     */
    private void parseKhwJsonObject(String response) {
        closeLodingDialog();
        try {
            JSONObject object = new JSONObject(response);
            String status = object.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray array = new JSONArray(object.getString("data"));
                JSONObject jsonObject = array.getJSONObject(0);
                name.setText(jsonObject.optString("SjName"));
                sfzh.setText(jsonObject.optString("SfZh"));
                cylb.setText(jsonObject.optString("CyLb"));
                pxzh.setText(jsonObject.optString("PxZh"));
                lxdh.setText(jsonObject.optString("LxDh"));
                kskm.setText(jsonObject.optString("KsKm"));
                SfZh = jsonObject.optString("SfZh");
                // Je is matched as exact text: "66.5" gives code "2403", while "66.50" or any
                // other value matches nothing and leaves code as it was.
                String currentScore = jsonObject.optString("Je");
                if (currentScore.equals("133")){
                    code = "2401";
                }else if (currentScore.equals("66.5")){
                    code = "2403";
                }else if (currentScore.equals("41")){
                    code = "2404";
                }else if (currentScore.equals("25.5")){
                    code = "2402";
                }
                money.setText("￥ " + currentScore);
                confirm.setText(currentScore + "元 生成支付二维码");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reply to getKhwPayInfo, handled the same way as parseStringBase64.
     */
    private void parseKhwStringBase64(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String stateMessage = object.getString("state");
            if ("success".equalsIgnoreCase(stateMessage)) {
                tips.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                tips.setText("温馨提示:请先截图此二维码，到微信扫描进行支付!");
                Bitmap bitmap = BitmapUtil.base64ToBitmap(object.optString("qrcode"));
                imageView.setImageBitmap(bitmap);
            } else {
                showCustomToast(object.optString("error"));
            }
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void savedResultImage(Bitmap bitmap) {
        String res_name = System.currentTimeMillis() + ".jpg";
        try {
            FileOutputStream out = null;
            String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
            File file = new File(sdcard);
            if (!file.exists()) {
                file.mkdir();
            }
            File file1 = new File(file, res_name);
            out = new FileOutputStream(file1);
            boolean b = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // 保存图片后发送广播通知更新数据库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file1);
            intent.setData(uri);
            sendBroadcast(intent);

            if (b) {
                Toast.makeText(this, "二维码保存成功！", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "二维码保存失败,请自己截图！", Toast.LENGTH_SHORT).show();
            }
        } catch (java.io.FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        // The account of this user is sent as the ID number in every lookup and pay request.
        user = StoreMember.getInstance().getMember(this);
        // The launching Intent must carry "type"; a missing extra makes type.equals throw. Values
        // other than "1" to "3" set no title and start no lookup.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")){
            titleName.setText("考试缴费");
            getData();
        }else if (type.equals("2")){
            titleName.setText("客货运考试缴费");
            // Types 2 and 3 share getKhwData, which reads the type field to choose the PxLb
            // filter.
            getKhwData();
        }else if (type.equals("3")){
            titleName.setText("危险品考试缴费");
            getKhwData();

        }
        button.setText("缴费记录");
    }

    @Override
    protected void _onMessage(Bundle type) {

    }

    /**
     * 通过身份证号码查询学员信息
     */
    private void getData() {
        // Builds the query: a filter on SfZh equal to the account, the six fields parseJsonObject
        // reads, and the RFPXXY view, all wrapped as one "jo" JSON string parameter.
        searchType = 1;
        String url = UrlUtil.getQueryUrl(DeclarePayActivity.this);
        try {
            Map<String, String> maps = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject joFilter = new JSONObject();
            joFilter.put("SfZh", user.getAccount());
            jo.put("filter", joFilter.toString());
            jo.put("fields", "SjName,PxZh,SfZh,PxLb,LxDh,PxLx");
            jo.put("view", "RFPXXY");
            maps.put("jo", jo.toString());
            showLodingDialog();
            SendStringRequest(1, url, maps);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 校验是否需要缴费
     */
    private void checkPay(String idCard) {
        // Asks the commit endpoint to run up_PxXyKsSfJc with Card_id; the reply goes to
        // parseJsonJf. No loading dialog is opened here.
        searchType = 2;
        JSONObject jo = new JSONObject();
        try {
            jo.put("Card_id", idCard);
            JSONObject params = new JSONObject();
            params.put("name", "up_PxXyKsSfJc");
            params.put("params", jo);
            String url = UrlUtil.getCommitUrl(DeclarePayActivity.this);
            Map<String, String> map = new HashMap<String, String>();
            map.put("jo", params.toString());
            SendStringRequest(1, url, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(value = {R.id.back, R.id.confirm, R.id.wxzf,R.id.qqzf,R.id.zfbzf,R.id.right_button})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                // Only checkFlag 1 sends a request: type "1" uses getPayInfo and any other type
                // getKhwPayInfo; 2 and 3 only toast.
                if (checkFlag==1){
                    if (type.equals("1")){
                        getPayInfo();
                    }else{
                        getKhwPayInfo();
                    }
                }else if (checkFlag == 2){
                    Toast.makeText(this, "此功能暂未开通", Toast.LENGTH_SHORT).show();
                }else if (checkFlag ==3){
                    Toast.makeText(this, "此功能暂未开通", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.wxzf:
                // Each option case sets checkFlag and gives the xztb icon to the picked option and
                // wxztb to the other two, so exactly one shows xztb.
                checkFlag = 1;
                wxpay.setImageResource(R.mipmap.xztb);
                qqpay.setImageResource(R.mipmap.wxztb);
                zfbpay.setImageResource(R.mipmap.wxztb);
                break;
            case R.id.qqzf:
                checkFlag = 2;
                wxpay.setImageResource(R.mipmap.wxztb);
                qqpay.setImageResource(R.mipmap.xztb);
                zfbpay.setImageResource(R.mipmap.wxztb);
                break;
            case R.id.zfbzf:
                checkFlag = 3;
                wxpay.setImageResource(R.mipmap.wxztb);
                qqpay.setImageResource(R.mipmap.wxztb);
                zfbpay.setImageResource(R.mipmap.xztb);
                break;
            case R.id.right_button:
                Intent intent = new Intent(DeclarePayActivity.this, PayRecordListActivity.class);
                // Passes the same type extra on to PayRecordListActivity.
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends the account as idCard and the current epoch milliseconds as timestamp inside the URL,
     * with no parameter map; the reply goes to parseStringBase64. SfZh is null while no lookup has
     * succeeded.
     */
    private void getPayInfo () {
        searchType = 3;
        if (SfZh == null) {
            showCustomToast("此身份证号学员信息不存在!");
        } else {
            String url = "http://www.pay-service.example:9890/zzsq//pay/sendPayRequest.do?idCard="+ user.getAccount() + "&timestamp=" + new Date().getTime();
            try {
                showLodingDialog();
                SendStringRequest(0, url, null);
            } catch (Exception e) {
                _onError("系统异常:" + e.getLocalizedMessage());
            }
        }
    }
    private void getKhwData(){
        searchType = 4;
        String url = UrlUtil.getQueryUrl(DeclarePayActivity.this);
        try {
            Map<String, String> maps = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject joFilter = new JSONObject();
            // Type 3 matches PxLb to the 危运 value; other types send the same value under the "PxLb
            // !" key. The SfZh filter ties the record to the logged-in account.
            if (type.equals("3")){
                joFilter.put("PxLb", "危运");
            }else {
                joFilter.put("PxLb !", "危运");
            }
            joFilter.put("SfZh", user.getAccount());
            jo.put("filter", joFilter.toString());
            // Je must be among the fields, since parseKhwJsonObject derives both the amount and
            // code from it.
            jo.put("fields", "SjName,Sex,LxDh,SfZh,BmRq,ZzMm,WhCd,PxLb,CyLb,PxZh,KsKm,Je");
            jo.put("view", "RFV_PxXy_KhyDsf");
            maps.put("jo", jo.toString());
            showLodingDialog();
            SendStringRequest(1, url, maps);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }
    /**
     * Sends idCard, itemId and timestamp as map parameters; code may still be null if Je matched
     * none of the known amounts. The reply goes to parseKhwStringBase64.
     */
    private void getKhwPayInfo(){
        searchType = 5;
        if (SfZh == null) {
            showCustomToast("您不需要缴费!");
        } else {
            try {
                Map<String, String> maps = new HashMap<String, String>();
                maps.put("idCard",user.getAccount());
                maps.put("itemId",code);
                maps.put("timestamp", String.valueOf(new Date().getTime()));
                showLodingDialog();
                SendStringRequest(1, "http://www.pay-service.example:9790/drvsq//pay/sendPayRequest.do", maps);
            } catch (Exception e) {
                _onError("系统异常:" + e.getLocalizedMessage());
            }
        }
    }
    @Override
    protected void _onError(String error) {


    }


}
