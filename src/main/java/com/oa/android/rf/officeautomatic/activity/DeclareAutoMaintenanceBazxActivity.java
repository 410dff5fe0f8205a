/*
 * Lets the user pick one of their existing auto-maintenance filings and submit either a
 * suspension, with a reason and start and end dates, or a deregistration with a reason. It then
 * uploads an optional attachment and the signature image. Every request uses code 1 with
 * getStringRequest or uploadFiles, so requestType records which step is in flight and
 * onResultReceived dispatches on it. The chain runs queryRecords → showRecords on create, then
 * save → validateInput → submit → handleSubmitResult → uploadAttachment (only if a file was
 * picked) → uploadSignature → finish.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.CompanyAdapter;
import com.oa.android.rf.officeautomatic.view.ListViewForScrollView;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.bean.FileInfo;
import app.bean.RecordRegisterBean;
import app.office.ApiUrls;
import app.office.BitmapUtil;
import app.office.FileOpener;
import app.office.JsonUtil;
import app.office.SessionManager;
import app.ui.base.BaseActivity;
import app.ui.base.FilePart;
import app.ui.base.FileRequestBody;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 汽车维修停业/注销备案：选择备案业户，填写停业（起止日期）或注销原因，附材料并签名后提交
 */
public class DeclareAutoMaintenanceBazxActivity extends BaseActivity {

    @BindView(R.id.tv_title) TextView titleName;
    @BindView(R.id.tv_bayh) TextView tv_bayh;
    @BindView(R.id.bayh_listview) ListViewForScrollView mBaYhListView;
    @BindView(R.id.group_lb) RadioGroup mGroup;
    @BindView(R.id.rb_ty) RadioButton mRbTy;
    @BindView(R.id.rb_zx) RadioButton mRbZx;
    @BindView(R.id.Line_ty) LinearLayout Line_ty;
    @BindView(R.id.et_tyreason) EditText et_tyreason;
    @BindView(R.id.tv_kssj) TextView tv_kssj;
    @BindView(R.id.tv_jssj) TextView tv_jssj;
    @BindView(R.id.Line_zx) LinearLayout Line_zx;
    @BindView(R.id.et_zxreason) EditText et_zxreason;
    @BindView(R.id.Line1) LinearLayout Line1;
    @BindView(R.id.fj_lx) TextView fjlx;
    @BindView(R.id.file_name) TextView file_name;
    @BindView(R.id.delete_file) ImageView delete_file;
    @BindView(R.id.add_file) LinearLayout addfile;
    @BindView(R.id.fzr_image) ImageView imageFzr;
    @BindView(R.id.tv_sqdate) TextView tv_sqdate;
    @BindView(R.id.save) TextView save;

    // 网络请求用途：1:备案业户，2：提交申请，3：上传附件，4：上传签名
    private int requestType = -1;
    /**
     * Holds the filings from the query in list order. The list adapter is built from this same
     * list, so a clicked position indexes straight into it.
     */
    private List<RecordRegisterBean> records = new ArrayList<>();
    /**
     * Stays null until a list item is clicked. validateInput refuses to submit while it is null,
     * and submit reads Xh, QyMc and SfZh from it.
     */
    private RecordRegisterBean selectedRecord;
    /**
     * The single chosen attachment. It is null when none was picked or after the delete icon
     * clears it, and handleSubmitResult uploads it only when it is non-null.
     */
    private FileInfo attachment;
    /**
     * Stored in a field so that the date callback, which runs after the dialog closes, knows which
     * text view to fill.
     */
    private int dateTarget = 0;// 1:开始时间, 2:结束时间

    @Override
    protected void onError2(String error) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_auto_maintenance_bazx);
        ButterKnife.bind(this);
        // userInfo must be set before queryRecords runs, because the query is keyed by the user's
        // account.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        titleName.setText("停业/注销备案");
        // This date is for display only. submit sends JsonUtil.getCurrentDate() rather than this
        // text.
        tv_sqdate.setText(new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date()));

        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Shows the suspension section (reason and dates) or the deregistration section.
                // validateInput and submit both branch on mRbTy, so the visible section is the one
                // that gets checked and sent.
                Line_ty.setVisibility(checkedId == R.id.rb_ty ? View.VISIBLE : View.GONE);
                Line_zx.setVisibility(checkedId == R.id.rb_zx ? View.VISIBLE : View.GONE);
            }
        });
        mBaYhListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hiding the list after a pick mirrors the select_bayh toggle, which shows it
                // again on the next tap.
                selectedRecord = records.get(position);
                tv_bayh.setText(selectedRecord.getQyMc());
                mBaYhListView.setVisibility(View.GONE);
            }
        });

        queryRecords();
    }

    /**
     * 我的备案（备案业户）
     */
    private void queryRecords() {
        // Set before sending so that onResultReceived routes the reply to showRecords.
        requestType = 1;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            // The query parameters come from the shared my-records helper in
            // DeclareQueryListActivity, keyed by the login account.
            Map<String, String> params = DeclareQueryListActivity.myRecordsQuery(userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Parses a {status, data, reason} reply. A status other than success shows the server's reason
     * as a toast. A malformed body is only logged, and the list keeps whatever it already had.
     */
    private void showRecords(String response) {
        dismissLoadingDialog();
        try {
            JSONObject object = new JSONObject(response);
            if ("success".equalsIgnoreCase(object.optString("status"))) {
                // data holds a JSON array in string form, so it is parsed a second time. A missing
                // data key makes getString throw, which the catch below only logs.
                JSONArray array = new JSONArray(object.getString("data"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    RecordRegisterBean bean = new RecordRegisterBean();
                    // optString yields an empty string and optInt yields 0 when a key is missing,
                    // so every row still becomes a bean.
                    bean.setXh(item.optString("Xh"));
                    bean.setQyMc(item.optString("QyMc"));
                    bean.setSfZh(item.optString("SfZh"));
                    bean.setBaLb(item.optInt("BaLb"));
                    records.add(bean);
                }
                mBaYhListView.setAdapter(new CompanyAdapter(this, records));
            } else {
                showShortToast(object.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends BaLb 8 when 停业 is checked and 9 otherwise. The reason field is taken from whichever
     * section matches that choice.
     */
    private void submit() {
        requestType = 2;
        boolean suspend = mRbTy.isChecked();
        try {
            JSONObject params = new JSONObject();
            params.put("Xh", selectedRecord.getXh());
            params.put("BaLb", suspend ? 8 : 9);
            params.put("QyMc", selectedRecord.getQyMc());
            params.put("SfZh", selectedRecord.getSfZh());
            params.put("SqYy", suspend ? et_tyreason.getText().toString() : et_zxreason.getText().toString());
            // A deregistration sends empty KsRq and ZzRq, so dates typed into the hidden
            // suspension section are never sent with it.
            params.put("KsRq", suspend ? tv_kssj.getText().toString() : "");
            params.put("ZzRq", suspend ? tv_jssj.getText().toString() : "");
            params.put("Sqr", userInfo.getUserName());
            params.put("SqRq", JsonUtil.getCurrentDate());
            params.put("Lrr", userInfo.getUserName());
            JSONObject jo = new JSONObject();
            // The server runs the named procedure up_ClWxJyBaSq with params. The whole request
            // travels as one JSON string under the form key jo.
            jo.put("name", "up_ClWxJyBaSq");
            jo.put("params", params);
            Map<String, String> maps = new HashMap<>();
            maps.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, ApiUrls.submitUrl(this), maps);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleSubmitResult(String response) {
        dismissLoadingDialog();
        try {
            JSONObject rs = new JSONObject(response);
            if ("success".equalsIgnoreCase(rs.optString("status"))) {
                // result is a JSON array in string form. Its first row's sBackValue becomes the
                // XkWh that the attachment upload is filed under.
                final String backValue = new JSONArray(rs.optString("result")).optJSONObject(0).optString("sBackValue");
                new TipsDialog(this).showAcknowledge("提示", "您已提交成功", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean confirm) {
                        // Uploads start only when the listener reports confirm. Otherwise the page
                        // stays open and nothing is uploaded.
                        if (confirm) {
                            if (attachment != null) {
                                uploadAttachment(backValue);
                            } else {
                                uploadSignature();
                            }
                        }
                    }
                });
            } else {
                showErrorToast(rs.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void uploadAttachment(String recordId) {
        requestType = 3;
        Map<String, FilePart> fileMap = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        JSONObject jo = new JSONObject();
        try {
            jo.put("XkWh", recordId);
            jo.put("WjBh", userInfo.getAccount());
            jo.put("WjLb", attachment.getDocumentType());
            jo.put("TableName", "RFClWxJyBa");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        File f = new File(attachment.getFilePath());
        try {
            fileMap.put(f.getName(), new FilePart(FileRequestBody.create(f), attachment.getFilePath(), "*/*"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        params.put("jo", jo.toString());
        params.put("user", userInfo.getAccount());
        showLoadingDialog();
        uploadFiles(1, ApiUrls.fileUploadUrl(this), params, fileMap);
    }

    /**
     * Sends the signature bitmap as Base64 to ZzPic.dbo.QmPic, in the row whose SfZh column equals
     * the user's account. The cast needs a BitmapDrawable. onActivityResult sets one through
     * setImageBitmap, and validateInput has already rejected a null drawable.
     */
    private void uploadSignature() {
        requestType = 4;
        Map<String, String> params = new HashMap<>();
        params.put("user", userInfo.getUserName());
        params.put("tblname", "ZzPic.dbo.QmPic");
        params.put("key", "SfZh");
        params.put("value", userInfo.getAccount());
        params.put("data", BitmapUtil.encodeToBase64(((BitmapDrawable) imageFzr.getDrawable()).getBitmap()));
        getStringRequest(1, ApiUrls.binarySaveUrl(this), params);
    }

    @Override
    protected void onResultReceived(Object result) {
        // All requests share this one dispatch. requestType must be set before each send, or the
        // reply reaches the wrong handler.
        switch (requestType) {
            case 1:
                showRecords(result.toString());
                break;
            case 2:
                handleSubmitResult(result.toString());
                break;
            case 3:
                // The attachment reply is not parsed. The flow closes the dialog and moves on to
                // the signature.
                dismissLoadingDialog();
                uploadSignature();
                break;
            case 4:
                // Once the signature is saved, the flow ends and the screen closes.
                finish();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. First a filing must be
     * chosen. Then a suspension needs a reason and both dates, while a deregistration needs only
     * its reason. Last, a signature is required. The attachment is optional.
     */
    private boolean validateInput() {
        if (selectedRecord == null) {
            showShortToast("请选择备案业户！");
            return false;
        }
        if (mRbTy.isChecked()) {
            if (TextUtils.isEmpty(et_tyreason.getText())) {
                showShortToast("停业原因不能为空！");
                return false;
            } else if (TextUtils.isEmpty(tv_kssj.getText()) || TextUtils.isEmpty(tv_jssj.getText())) {
                showShortToast("停业起止时间不能为空！");
                return false;
            }
        } else if (TextUtils.isEmpty(et_zxreason.getText())) {
            showShortToast("注销原因不能为空！");
            return false;
        }
        if (imageFzr.getDrawable() == null) {
            showShortToast("申请人签名不能为空！");
            return false;
        }
        return true;
    }

    private void showDatePicker(int target) {
        dateTarget = target;
        // The dialog opens on today's date.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months are zero-based, so a pick with month index 0 and day 7 is
                // written with the suffix "-01-07".
                String date = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day);
                (dateTarget == 1 ? tv_kssj : tv_jssj).setText(date);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick({R.id.add_file, R.id.save, R.id.back, R.id.select_bayh, R.id.date1, R.id.date2, R.id.iv_sign})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_bayh:
                // Each tap toggles the filing list. A list-item click also hides it.
                mBaYhListView.setVisibility(mBaYhListView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.date1:
                showDatePicker(1);
                break;
            case R.id.date2:
                showDatePicker(2);
                break;
            case R.id.add_file:
                // Opens the single-select image picker with the camera under request code 1.
                // onActivityResult matches this code.
                ImageSelector.builder().useCamera(true).setSingle(true).canPreview(true).setMaxSelectCount(0).start(this, 1);
                break;
            case R.id.iv_sign:
                // Request code 188 identifies the signature result in onActivityResult.
                startActivityForResult(new Intent(this, SignActivity.class), 188);
                break;
            case R.id.save:
                if (validateInput()) {
                    submit();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            // FileOpener filters the picked paths against the attachment type shown in fjlx. Only
            // the first allowed item is kept.
            List<FileInfo> items = FileOpener.buildAllowedItems(this, fjlx.getText().toString(), data.getStringArrayListExtra("select_result"));
            if (items != null && !items.isEmpty()) {
                attachment = items.get(0);
                file_name.setText(attachment.getFileName());
                addfile.setVisibility(View.GONE);
                // The delete icon appears only once a file is attached. Clearing it sets
                // attachment back to null, so no upload happens, and shows the add button again.
                delete_file.setImageResource(R.mipmap.fwng_delete);
                delete_file.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        attachment = null;
                        file_name.setText("");
                        delete_file.setImageBitmap(null);
                        addfile.setVisibility(View.VISIBLE);
                    }
                });
            }
        } else if (requestCode == 188) {
            // SignActivity returns encoded image bytes under fzrImage. Decoding them and calling
            // setImageBitmap keeps imageFzr's drawable a BitmapDrawable for uploadSignature.
            byte[] bytes = data.getByteArrayExtra("fzrImage");
            Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            imageFzr.setImageBitmap(bmp);
        }
    }
}
