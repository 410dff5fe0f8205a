/*
 * Collects and submits a driver's application form, filled in part from the session account and in
 * part from the server, with a declared driver category. Startup chains two requests: one fetches
 * the option values for four drop-down lists, and its response handler then fetches any earlier
 * application to prefill the form. Tapping submit runs the Saripaar validator, and only a passing
 * validation builds and posts the application. All three responses come back through
 * onResultReceived, which picks a parser from the shared searchType field set just before each
 * request. A successful submit closes this screen and DeclareCysqActivity.instance once the user
 * confirms the dialog.
 */
package com.oa.android.rf.officeautomatic.activity;

import com.oa.android.rf.officeautomatic.R;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.oa.android.rf.officeautomatic.adapter.SelectStringAdapter;
import app.ui.base.BaseActivity;
import app.bean.FileInfo;
import app.bean.SysParamInfo;
import app.office.SessionManager;
import app.office.ApiUrls;
import com.oa.android.rf.officeautomatic.view.ListViewForScrollView;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own Saripaar listener: validator.validate() calls back onValidationSucceeded or
 * onValidationFailed on this activity.
 */
@SuppressWarnings("deprecation")
public class DeclareTaxiCysqListActivity extends BaseActivity implements
        Validator.ValidationListener {

    @BindView(R.id.tv_title)
    TextView titleName;
    @NotEmpty(sequence = 1, message = "驾驶员姓名不能为空")
    @Order(1)
    @BindView(R.id.tv_name)
    EditText name;
    @NotEmpty(sequence = 1, message = "民族不能为空")
    @Order(2)
    @BindView(R.id.query_mz)
    TextView mz;
    /**
     * Accepts two shapes: 15 digits (8 digits with a non-zero lead, two-digit month 00-12,
     * two-digit day, 3 digits) or 18 characters (6 digits, a 4-digit year starting 1-9, month,
     * day, 3 digits, then a digit or X).
     */
    @NotEmpty(sequence = 1, message = "身份证号不能为空")
    @Pattern(sequence = 2, message = "身份证号格式不正确", regex = "(^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$)")
    @Order(3)
    @BindView(R.id.tv_sfzh)
    EditText sfzh;
    @NotEmpty(sequence = 1, message = "文化程度不能为空")
    @Order(4)
    @BindView(R.id.query_whcd)
    TextView whcd;
    @NotEmpty(sequence = 1, message = "政治面貌不能为空")
    @Order(5)
    @BindView(R.id.query_zzmm)
    TextView zzmm;
    /**
     * Requires 11 digits: a 1, then one of 3-9, then nine more digits.
     */
    @NotEmpty(sequence = 1, message = "联系电话不能为空")
    @Pattern(sequence = 2, message = "联系电话格式不正确", regex = "^1[3|4|5|6|7|8|9][0-9]\\d{8}$")
    @Order(6)
    @BindView(R.id.tv_phone)
    EditText phone;
    @NotEmpty(sequence = 1, message = "准驾车型不能为空")
    @Order(7)
    @BindView(R.id.query_zjcx)
    TextView zjcx;
    @NotEmpty(sequence = 1, message = "户籍地址不能为空")
    @Order(8)
    @BindView(R.id.tv_hjdz)
    EditText hjdz;
    @NotEmpty(sequence = 1, message = "现住地址不能为空")
    @Order(9)
    @BindView(R.id.tv_xzdz)
    EditText xzdz;
    /**
     * The pattern only checks length: exactly 12 characters of any kind, so 11 or 13 fail.
     */
    @NotEmpty(sequence = 1, message = "驾驶证档案编号不能为空")
    @Order(10)
    @Pattern(sequence = 2, message = "长度应该为12", regex = "^.{12}$")
    @BindView(R.id.tv_dabh)
    EditText dabh;
    @NotEmpty(sequence = 1, message = "驾驶证初领日期不能为空")
    @Order(11)
    @BindView(R.id.tv_cltime)
    TextView cltime;
    /**
     * The four option lists start hidden; OnClick shows one at a time, and an item tap in initList
     * hides it again.
     */
    @BindView(R.id.mz_listview)
    ListViewForScrollView mMzListView;
    @BindView(R.id.whcd_listview)
    ListViewForScrollView mWhcdListView;
    @BindView(R.id.zzmm_listview)
    ListViewForScrollView mZzmmListView;
    @BindView(R.id.zjcx_listview)
    ListViewForScrollView mZjcxListView;
    @BindView(R.id.lyout)
    LinearLayout lyout;
    /**
     * The recipient fields use orders 13 to 15 and are filled or cleared by the grouplzfs listener
     * in onCreate.
     */
    @BindView(R.id.tv_sjr)
    @NotEmpty(sequence = 1, message = "收件人不能为空")
    @Order(13)
    EditText sjr;
    @BindView(R.id.tv_sjrphone)
    @NotEmpty(sequence = 1, message = "收件人联系方式不能为空")
    @Order(14)
    @Pattern(sequence = 2, message = "收件人联系电话格式不正确", regex = "^1[3|4|5|6|7|8|9][0-9]\\d{8}$")
    EditText sjrphone;
    @BindView(R.id.tv_txdz)
    @NotEmpty(sequence = 1, message = "收件人地址不能为空")
    @Order(15)
    EditText txdz;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.tv_pxlb)
    RadioGroup pxlb;
    @BindView(R.id.xyc)
    RadioButton xyc;
    @BindView(R.id.wyc)
    RadioButton wyc;
    @BindView(R.id.wqd)
    RadioButton wqd;
    @BindView(R.id.yqd)
    RadioButton yqd;
    @BindView(R.id.group_wdcyzgz)
    RadioGroup groupzgz;
    @BindView(R.id.group_lzfs)
    RadioGroup grouplzfs;
    @BindView(R.id.zq)
    RadioButton zq;
    @BindView(R.id.yj)
    RadioButton yj;
    @BindView(R.id.male)
    RadioButton male;
    @BindView(R.id.female)
    RadioButton female;

    /**
     * Tells onResultReceived how to parse the next response: 1 for option lists, 2 for the earlier
     * application, 3 for the submit result. Each request method sets it just before sending, so
     * only the latest request's response is routed correctly.
     */
    private int searchType = -1;
    private SelectStringAdapter cysqLbAdapter;
    private Button selectPhoto;
    List<SysParamInfo> mList = new ArrayList<>();
    private Uri photoUri = null;
    private Uri photoOutputUri = null;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int RESULT_REQUEST_CODE = 2;
    private Dialog dialog;
    private Button cancle;
    private List<FileInfo> mFileList = new ArrayList<>();
    @BindView(R.id.select_cltime)
    LinearLayout selectcltime;
    /**
     * Holds the date the picker opens on; the month is zero-based as Calendar and DatePicker use
     * it.
     */
    int mYear;
    int mMonth;
    int mDay;
    final int DATE_DIALOG = 1;
    /**
     * Track whether each drop-down list is currently shown, so the same button toggles it.
     */
    private boolean isMzOpen = false;
    private boolean isWhcdOpen = false;
    private boolean isZzmmOpen = false;
    private boolean isZjcxOpen = false;
    private List<String> mzList = new ArrayList<>();
    private List<String> whcdList = new ArrayList<>();
    private List<String> zzmmList = new ArrayList<>();
    private List<String> zjcxList = new ArrayList<>();
    private String Fs;
    private String Person;
    private String Phone;
    private String Address;
    private String CyLb;
    private String cs1;
    private int Zt;
    private String wjLb;
    private String queryContent;
    private String lx;
    private String city;
    private String province;
    private int mRemovePosition;
    private Button selectFile;
    private ArrayList<String> CropList;
    private String lb;
    private String Xb;
    private String Wdzh;
    /**
     * Receives year, zero-based month and day from the picker, stores them, and writes the
     * formatted date into cltime.
     */
    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
            mYear = arg1;
            mMonth = arg2;
            mDay = arg3;
            display();
        }
    };

    @Override
    protected void onBundleReceived(Bundle bundle) {
    }

    @Override
    protected void onError2(String errorMsg) {
    }

    /**
     * Any searchType other than 1, 2 or 3, including the initial -1, leaves the response unparsed.
     */
    protected void onResultReceived(Object respObj) {
        if (this.searchType == 1) {
            parseJsonLB(respObj.toString());
        } else if (this.searchType == 2) {
            parseJsonObject(respObj.toString());
        } else if (this.searchType == 3) {
            parseJsonSubmit(respObj.toString());
        }

    }

    /**
     * Uses only the first element of the data array to prefill every form field. Setting a radio
     * button here fires the group listeners registered in onCreate.
     */
    private void parseJsonObject(String json) {
        dismissLoadingDialog();
        try {
            JSONObject obj = new JSONObject(json);
            String code = obj.getString("status");
            if ((!"success".equalsIgnoreCase(code))) {
                return;
            }
            JSONArray data = new JSONArray(
                    obj.getString("data"));
            // An empty array means there is no earlier application, and the form keeps the
            // defaults from onCreate.
            if (!data.toString().equals("[]")) {
                JSONObject item = data.getJSONObject(0);
                Zt = item.optInt("zt");
                // A positive zt makes the submit button unclickable and shows a toast; the fields
                // are still filled below.
                if (Zt > 0) {
                    submit.setClickable(false);
                    showShortToast("你的申报信息已经提交审核，不能进行修改！");
                }
                name.setText(item.optString("sjname"));
                mz.setText(item.optString("mz"));
                sfzh.setText(item.optString("sfzh"));
                zzmm.setText(item.optString("zzmm"));
                whcd.setText(item.optString("whcd"));
                phone.setText(item.optString("tel"));
                zjcx.setText(item.optString("zjcx"));
                hjdz.setText(item.optString("hj"));
                xzdz.setText(item.optString("sjzz"));
                dabh.setText(item.optString("jszh"));
                cltime.setText(item.optString("jzrq"));
                Xb = item.optString("sex");
                if (Xb.equals("男")) {
                    male.setChecked(true);
                } else if (Xb.equals("女")) {
                    female.setChecked(true);
                }
                // An empty ggzgzh checks wqd, any other value checks yqd. Wdzh is then set to the
                // matching label text so that sumbit sends it.
                Wdzh = item.optString("ggzgzh");
                if (Wdzh.equals("")) {
                    wqd.setChecked(true);
                    Wdzh = "未取得";
                } else {
                    yqd.setChecked(true);
                    Wdzh = "已取得";
                }
                Fs = item.optString("recipient");
                Person = item.optString("recipient");
                Phone = item.optString("recmobile");
                Address = item.optString("mailaddress");
                // An empty recipient means the "自取" option: the address block is hidden. Otherwise
                // "邮寄" is checked and the block is shown.
                if (Fs.equals("")) {
                    zq.setChecked(true);
                    lyout.setVisibility(View.GONE);
                } else {
                    // Checking yj triggers the grouplzfs listener, which copies name, phone and
                    // xzdz into the recipient fields. The three setText calls after it must come
                    // later so the stored recipient values overwrite those copies.
                    yj.setChecked(true);
                    lyout.setVisibility(View.VISIBLE);
                    sjr.setText(item.optString("recipient"));
                    sjrphone.setText(item.optString("recmobile"));
                    txdz.setText(item.optString("mailaddress"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts each row into one of four lists by its lb value ("Mz", "WhCd", "ZzMm", "ZjCx") and
     * keeps its cs1 text. Rows with any other lb are ignored. The lists are only appended to;
     * getSelectData runs once from onCreate, so they start empty.
     */
    private void parseJsonLB(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(code)) {
                JSONArray data = new JSONArray(jsonObject.getString("data"));
                for (int i = 0; i < data.length(); i++) {
                    JSONObject jsonObject1 = data.getJSONObject(i);
                    String cuLb = jsonObject1.optString("lb");
                    if (cuLb.equals("Mz")) {
                        mzList.add(jsonObject1.optString("cs1"));
                    } else if (cuLb.equals("WhCd")) {
                        whcdList.add(jsonObject1.optString("cs1"));
                    } else if (cuLb.equals("ZzMm")) {
                        zzmmList.add(jsonObject1.optString("cs1"));
                    } else if (cuLb.equals("ZjCx")) {
                        zjcxList.add(jsonObject1.optString("cs1"));
                    }
                }
                // Each list gets its own adapter. cysqLbAdapter is overwritten each time and ends
                // up holding the ZjCx one.
                initList(mzList, mMzListView, "Mz");
                initList(whcdList, mWhcdListView, "WhCd");
                initList(zzmmList, mZzmmListView, "ZzMm");
                initList(zjcxList, mZjcxListView, "ZjCx");
            }
            dismissLoadingDialog();
            // getData runs even when the status is not success, which starts the prefill request.
            // A JSONException skips it, and then no prefill happens.
            getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The click listener captures this call's list and type. A tap writes the chosen string into
     * the matching TextView, clears that list's open flag and hides the list.
     */
    private void initList(final List<String> mList, ListViewForScrollView mListView, final String type) {
        cysqLbAdapter = new SelectStringAdapter(this, mList);
        mListView.setAdapter(cysqLbAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type.equals("Mz")) {
                    mz.setText(mList.get(position));
                    isMzOpen = false;
                    mMzListView.setVisibility(View.GONE);
                } else if (type.equals("WhCd")) {
                    whcd.setText(mList.get(position));
                    isWhcdOpen = false;
                    mWhcdListView.setVisibility(View.GONE);
                } else if (type.equals("ZzMm")) {
                    zzmm.setText(mList.get(position));
                    isZzmmOpen = false;
                    mZzmmListView.setVisibility(View.GONE);
                } else if (type.equals("ZjCx")) {
                    zjcx.setText(mList.get(position));
                    isZjcxOpen = false;
                    mZjcxListView.setVisibility(View.GONE);
                }
            }
        });
        cysqLbAdapter.notifyDataSetChanged();

    }

    /**
     * On success, shows an acknowledge dialog; confirming it finishes this activity and
     * DeclareCysqActivity.instance. Otherwise the server's reason text is shown as an error toast.
     * A JSONException skips dismissLoadingDialog.
     */
    private void parseJsonSubmit(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String state = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(state)) {
                JSONArray modelData = new JSONArray(jsonObject.optString("result"));
                JSONObject object = modelData.optJSONObject(0);
                String status = object.optString("sBackValue");
                new TipsDialog(DeclareTaxiCysqListActivity.this).showAcknowledge("提示", "您已提交成功", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean isFlag) {
                        if (isFlag) {
                            DeclareTaxiCysqListActivity.this.finish();
                            DeclareCysqActivity.instance.finish();
                        }
                    }
                });

            } else {
                String reason = jsonObject.getString("reason");
                showErrorToast(reason);
            }
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bind views before touching any field; the validator needs the bound, annotated views to
     * exist when it is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_taxi_cysq_list);
        ButterKnife.bind(this);
        userInfo = SessionManager.getInstance().getUserInfo(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
        titleName.setText("从业资格申请");
        // Any extra other than "巡游车驾驶员" is treated as "网约车驾驶员". That value also becomes the PxLb
        // filter and the train_type sent on submit.
        CyLb = getIntent().getStringExtra("CyLb");
        if (CyLb.equals("巡游车驾驶员")) {
            CyLb = "巡游车驾驶员";
            xyc.setChecked(true);
        } else {
            CyLb = "网约车驾驶员";
            wyc.setChecked(true);
        }
        // Copies the checked label into Wdzh and normalises it to exactly "未取得" or "已取得". Wdzh
        // stays null until this fires or a prefill sets it.
        groupzgz.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                Wdzh = radioButton.getText().toString();
                if (Wdzh.equals("未取得")) {
                    Wdzh = "未取得";
                } else {
                    Wdzh = "已取得";
                }
            }
        });
        // zq is checked before the grouplzfs listener is attached, so the listener does not fire
        // here; the address block is hidden directly instead.
        zq.setChecked(true);
        lyout.setVisibility(View.GONE);
        // Choosing "自取" hides the address block and empties the recipient fields. Choosing "邮寄"
        // shows it and copies the driver's name, phone and xzdz as defaults.
        grouplzfs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                Fs = radioButton.getText().toString();
                if (Fs.equals("自取")) {
                    lyout.setVisibility(View.GONE);
                    sjr.setText("");
                    sjrphone.setText("");
                    txdz.setText("");
                } else if (Fs.equals("邮寄")) {
                    lyout.setVisibility(View.VISIBLE);
                    sjr.setText(name.getText().toString());
                    sjrphone.setText(phone.getText().toString());
                    txdz.setText(xzdz.getText().toString());
                }
            }
        });
        queryContent = "WjLb_DrvRz";
        getSelectData();
        selectcltime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG);
            }
        });
        // The picker opens on today's date until the user picks one.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // Only an 18-character account is used to prefill name, ID and phone and to set the sex
        // from the ID.
        if (userInfo.getAccount().length() == 18) {
            name.setText(userInfo.getName());
            sfzh.setText(userInfo.getAccount());
            phone.setText(userInfo.getTelId());
            // the 17th digit of an 18-digit ID number is odd for men
            int sexValue = Integer.parseInt(sfzh.getText().toString().substring(16, 17));
            // For example, a 17th digit of 3 is odd and checks male; a 17th digit of 4 checks
            // female.
            if (sexValue % 2 != 0) {
                male.setChecked(true);
            } else {
                female.setChecked(true);
            }
        }
    }

    /**
     * The legacy showDialog path calls this once and then reuses the created dialog. Later
     * openings keep the picker's own last state rather than rereading mYear, mMonth and mDay.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG:
                return new DatePickerDialog(this,
                        DatePickerDialog.THEME_HOLO_LIGHT, mdateListener, mYear,
                        mMonth, mDay);
        }
        return null;
    }

    /**
     * Converts the zero-based month to one-based and zero-pads month and day. For example, month
     * index 2 and day 5 give the suffix "-03-05".
     */
    public void display() {
        cltime.setText(new StringBuilder().append(mYear).append("-")
                .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1))
                .append("-").append((mDay < 10) ? "0" + mDay : mDay));
    }

    /**
     * Opening a list hides the other three without resetting their open flags, so a list hidden
     * that way may need two taps to reopen.
     */
    @OnClick({R.id.back, R.id.select_mz, R.id.select_whcd, R.id.select_zzmm, R.id.select_zjcx, R.id.submit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_mz:
                if (isMzOpen == false) {
                    mMzListView.setVisibility(View.VISIBLE);
                    mWhcdListView.setVisibility(View.GONE);
                    mZzmmListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    isMzOpen = true;
                } else {
                    mMzListView.setVisibility(View.GONE);
                    isMzOpen = false;
                }
                break;
            case R.id.select_whcd:
                if (isWhcdOpen == false) {
                mWhcdListView.setVisibility(View.VISIBLE);
                mMzListView.setVisibility(View.GONE);
                mZzmmListView.setVisibility(View.GONE);
                mZjcxListView.setVisibility(View.GONE);
                isWhcdOpen = true;
            }else{
                mWhcdListView.setVisibility(View.GONE);
                isWhcdOpen = false;
            }
                break;
            case R.id.select_zzmm:
                if (isZzmmOpen == false) {
                    mZzmmListView.setVisibility(View.VISIBLE);
                    mMzListView.setVisibility(View.GONE);
                    mWhcdListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    isZzmmOpen = true;
                }else{
                    mZzmmListView.setVisibility(View.GONE);
                    isZzmmOpen = false;
                }
                break;
            case R.id.select_zjcx:
                if (isZjcxOpen == false) {
                    mZjcxListView.setVisibility(View.VISIBLE);
                    mMzListView.setVisibility(View.GONE);
                    mWhcdListView.setVisibility(View.GONE);
                    mZzmmListView.setVisibility(View.GONE);
                    isZjcxOpen = true;
                }else{
                    mZjcxListView.setVisibility(View.GONE);
                    isZjcxOpen = false;
                }
                break;
            // Submitting only starts validation; the request is sent from onValidationSucceeded.
            case R.id.submit:
                validator.validate();
                break;
        }
    }

    /**
     * Asks the query endpoint for the lb and cs1 columns of sys_param, passing the account as the
     * user. Unlike the other two requests, it shows no loading dialog.
     */
    private void getSelectData() {
        searchType = 1;
        String path = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> param = new HashMap<>();
            JSONObject object = new JSONObject();
            object.put("fields", "lb,cs1");
            object.put("view", "sys_param");
            param.put("jo", object.toString());
            param.put("user", userInfo.getAccount());
            getStringRequest(1, path, param);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Filters earlier applications by the account, used as the ID number, and by the category
     * CyLb.
     */
    private void getData() {
        searchType = 2;
        String path = ApiUrls.buildUrl(this, "/queryxxyWebAll");
        try {
            Map<String, String> param = new HashMap<>();
            JSONObject object = new JSONObject();
            object.put("SFZH", userInfo.getAccount());
            object.put("PxLb", CyLb);
            param.put("filter", object.toString());
            showLoadingDialog();
            getStringRequest(1, path, param);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onValidationSucceeded() {
        sumbit();
    }

    /**
     * EditText fields show an inline error. The TextView fields (mz, whcd, zzmm, zjcx, cltime)
     * cannot, so each of their errors gets a separate long toast.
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

    private Validator validator;

    /**
     * Sets searchType to 3 even when it returns early on a null Wdzh. Then no request is sent, and
     * the last value only matters for the next response.
     */
    private void sumbit() {
        searchType = 3;
        if (Wdzh == null) {
            Toast.makeText(this, "请选择是否已取得外地从业资格证！", Toast.LENGTH_SHORT).show();
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put("qualification", Wdzh);
                object.put("driver_name", name.getText().toString());
                object.put("card_id", sfzh.getText().toString());
                object.put("degree", whcd.getText().toString());
                object.put("nation", mz.getText().toString());
                object.put("political", zzmm.getText().toString());
                object.put("job", "");
                // Looks up the first two characters of the ID in provinceCodeMap; for example,
                // "41…" gives "河南省". With no match, province keeps its previous value, which
                // starts null, and org.json put with a null value leaves the key out.
                if (!sfzh.getText().toString().equals("")) {
                    String sfzhCode = (sfzh.getText().toString()).substring(0, 2);
                    for (String code : provinceCodeMap.keySet()) {
                        if (code.equals(sfzhCode)) {
                            province = provinceCodeMap.get(code);
                            break;
                        }
                    }
                }
                object.put("province", province);
                object.put("city", "");
                object.put("source", "网络");
                object.put("household_address", hjdz.getText().toString());
                object.put("train_type", CyLb);
                object.put("address", xzdz.getText().toString());
                object.put("tel", phone.getText().toString());
                object.put("doc_number", dabh.getText().toString());
                object.put("driving_type", zjcx.getText().toString());
                object.put("license_date", cltime.getText().toString());
                object.put("recipient", sjr.getText().toString());
                object.put("recMobile", sjrphone.getText().toString());
                object.put("mailAddress", txdz.getText().toString());
                object.put("sInLsh", "");
                // The form is wrapped as the params of a named procedure call and posted as the
                // "jo" parameter.
                JSONObject object2 = new JSONObject();
                object2.put("name", "up_PxBm2");
                object2.put("params", object);
                String path = ApiUrls.submitUrl(this);
                Map<String, String> parames = new HashMap<>();
                parames.put("jo", object2.toString());
                showLoadingDialog();
                getStringRequest(1, path, parames);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps the two-digit prefix of an ID number to a region name; the double-brace initializer
     * fills it when the activity is constructed.
     */
    private Map<String, String> provinceCodeMap = new HashMap<String, String>() {
        {
            put("11", "北京市");
            put("12", "天津市");
            put("13", "河北省");
            put("14", "山西省");
            put("15", "内蒙古自治区");
            put("21", "辽宁省");
            put("22", "吉林省");
            put("23", "黑龙江省");
            put("31", "上海市");
            put("32", "江苏省");
            put("33", "浙江省");
            put("34", "安徽省");
            put("35", "福建省");
            put("36", "江西省");
            put("37", "山东省");
            put("41", "河南省");
            put("42", "湖北省");
            put("43", "湖南省");
            put("44", "广东省");
            put("45", "广西壮族自治区");
            put("46", "海南省");
            put("50", "重庆市");
            put("51", "四川省");
            put("52", "贵州省");
            put("53", "云南省");
            put("54", "西藏自治区");
            put("61", "陕西省");
            put("62", "甘肃省");
            put("63", "青海省");
            put("64", "宁夏回族自治区");
            put("65", "新疆维吾尔自治区");
            put("71", "台湾省");
            put("81", "香港特别行政区");
            put("82", "澳门特别行政区");
            put("91", "国外");
        }
    };

    /**
     * Maps two-character codes to city names with the same initializer idiom; sumbit sends city as
     * an empty string.
     */
    private Map<String, String> cityCodeMap = new HashMap<String, String>() {
        {
            put("00", "河南省");
            put("01", "郑州市");
            put("02", "开封市");
            put("03", "洛阳市");
            put("04", "平顶山市");
            put("05", "鹤壁市");
            put("06", "焦作市");
            put("21", "安阳市");
            put("22", "新乡市");
            put("23", "商丘市");
            put("25", "三门峡市");
            put("26", "许昌市");
            put("27", "周口市");
            put("28", "驻马店市");
            put("29", "南阳市");
            put("30", "信阳市");
        }
    };

    /**
     * Dismisses a still-showing loading dialog so it does not outlive the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
