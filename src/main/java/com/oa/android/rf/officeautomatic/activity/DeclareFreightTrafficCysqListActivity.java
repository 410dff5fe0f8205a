/*
 * Runs a form for one applicant's certificate application in the category passed as the CyLb
 * extra. It loads option lists and attachment slot labels from the server, prefills from a saved
 * record, lets the user pick options, dates and files, validates, submits, then uploads the new
 * attachments. Server calls form a chain: each request sets requestType, and onResultReceived
 * routes the reply by that value to the next handler. The attachments list is shared state holding
 * both server rows and locally picked files, and refreshAttachmentViews maps each entry to a slot
 * by matching its document type against the fjlx label texts. After submitting, pendingUploads
 * counts the uploads, and the screen closes when that count reaches zero.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.SparseBooleanArray;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.CheckedListViewAdapter;
import com.oa.android.rf.officeautomatic.adapter.SchoolSelectAdapter;
import com.oa.android.rf.officeautomatic.adapter.SelectStringAdapter;
import com.oa.android.rf.officeautomatic.view.ListViewForScrollView;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.ui.base.BaseActivity;
import app.ui.base.FileRequestBody;
import app.ui.base.FilePart;
import app.bean.CysqBean;
import app.bean.FileInfo;
import app.bean.SchoolInfo;
import app.bean.SysParamInfo;
import app.office.ApiUrls;
import app.office.BitmapUtil;
import app.office.FileOpener;
import app.office.SessionManager;

import me.rosuh.filepicker.config.FilePickerManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeclareFreightTrafficCysqListActivity extends BaseActivity implements Validator.ValidationListener {

    @BindView(R.id.title_name)
    TextView titleName;

    @BindView(R.id.sqlb)
    @NotEmpty(sequence = 1, message = "申请类型不能为空")
    @Order(1)
    TextView sqlx;

    @BindView(R.id.sjname)
    @NotEmpty(sequence = 1, message = "驾驶员姓名不能为空")
    @Order(2)
    EditText name;

    @BindView(R.id.mz)
    @NotEmpty(sequence = 1, message = "民族不能为空")
    @Order(3)
    TextView mz;

    /**
     * The regex accepts two forms. The first has 15 characters: a digit 1-9, seven digits, a month
     * part 00-12, a day part, then three digits. The second has 18 characters: a digit 1-9, five
     * digits, a four-digit year starting 1-9, month, day, three digits and a last digit or X.
     */
    @BindView(R.id.sfzh)
    @NotEmpty(sequence = 1, message = "身份证号不能为空")
    @Pattern(sequence = 2, regex = "(^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$)", message = "身份证号格式不正确")
    @Order(4)
    EditText sfzh;

    @BindView(R.id.zzmm)
    @NotEmpty(sequence = 1, message = "政治面貌不能为空")
    @Order(5)
    TextView zzmm;

    @BindView(R.id.gqzy)
    @NotEmpty(sequence = 1, message = "岗前职业不能为空")
    @Order(6)
    TextView gqzy;

    @BindView(R.id.whcd)
    @NotEmpty(sequence = 1, message = "文化程度不能为空")
    @Order(7)
    TextView whcd;

    /**
     * The value must be eleven characters: a 1, a second digit from 3 to 9, then nine digits.
     */
    @BindView(R.id.phone)
    @NotEmpty(sequence = 1, message = "联系电话不能为空")
    @Pattern(sequence = 2, regex = "^1[3|4|5|6|7|8|9]\\d{9}$", message = "联系电话格式不正确")
    @Order(8)
    EditText phone;

    @BindView(R.id.zjcx)
    @NotEmpty(sequence = 1, message = "准驾车型不能为空")
    @Order(9)
    EditText zjcx;

    @BindView(R.id.hjdz)
    @NotEmpty(sequence = 1, message = "户籍地址不能为空")
    @Order(10)
    TextView hjdz;

    @BindView(R.id.xzdz)
    @NotEmpty(sequence = 1, message = "现住地址不能为空")
    @Order(11)
    EditText xzdz;

    /**
     * Only the length is checked. Any 12 characters pass, letters included.
     */
    @BindView(R.id.dabh)
    @NotEmpty(sequence = 1, message = "驾驶证档案编号不能为空")
    @Pattern(sequence = 2, regex = "^.{12}$", message = "长度应该为12位")
    @Order(12)
    EditText dabh;

    @BindView(R.id.cltime)
    @NotEmpty(sequence = 1, message = "初领日期不能为空")
    @Order(13)
    TextView cltime;

    @BindView(R.id.fztime)
    @NotEmpty(sequence = 1, message = "发证日期不能为空")
    @Order(14)
    TextView fztime;

    @BindView(R.id.yxq)
    @NotEmpty(sequence = 1, message = "请输入驾驶证有效年数")
    @Order(17)
    TextView yxq;

    @BindView(R.id.jzfzjg)
    @NotEmpty(sequence = 1, message = "驾驶证发证机关不能为空")
    @Order(15)
    EditText jzfzjg;

    @BindView(R.id.gafzjg)
    @NotEmpty(sequence = 1, message = "身份证发证机关不能为空")
    @Order(16)
    EditText gafzjg;

    /**
     * selectedType holds the CyLb category text. type and driverCode hold "1" or "0" from the two
     * yes/no radio groups. deliveryMethod holds the checked delivery button's text. attachType
     * holds the slot label of the open picker. paramLb is the dictionary category for attachment
     * labels and is set only for the freight category in onCreate.
     */
    private String selectedType, type, driverCode, deliveryMethod, attachType,paramLb;

    private Validator validator;

    /**
     * Seeded with today's date in onCreate and overwritten by either date listener. onCreateDialog
     * reads them when it builds a picker, so a picker built later starts from the date last chosen
     * in the other one.
     */
    int year, month, day;

    @BindView(R.id.select_mz)
    LinearLayout select_mz;

    @BindView(R.id.xxfs)
    LinearLayout xxfs;

    @BindView(R.id.xxfsbt)
    LinearLayout xxfsbt;

    @BindView(R.id.submit)
    Button submit;

    @BindView(R.id.grouplzfs)
    RadioGroup grouplzfs;

    @BindView(R.id.lyout)
    LinearLayout lyout;

    @BindView(R.id.pxdw)
    TextView pxdw;

    /**
     * Recipient fields. submitApplication sends their text only when deliveryMethod is 邮寄. The
     * delivery listener fills them from the applicant's name, phone and current address each time
     * 邮寄 is chosen.
     */
    @NotEmpty(sequence = 1, message = "收件人不能为空")
    @Order(18)
    @BindView(R.id.sjr)
    EditText sjr;

    @NotEmpty(sequence = 1, message = "收件人联系方式不能为空")
    @Order(19)
    @BindView(R.id.sjrphone)
    EditText sjrphone;

    @NotEmpty(sequence = 1, message = "收件人地址不能为空")
    @Order(20)
    @BindView(R.id.sjraddr)
    EditText sjraddr;

    /**
     * sfzyd and sfzbd belong to the sfzbyd group. The group listener turns the checked text into
     * type ("1" for 是, else "0"), shows or hides Line5 and sets gafzjg.
     */
    @BindView(R.id.sfzyd)
    RadioButton sfzyd;
    @BindView(R.id.sfzbd)
    RadioButton sfzbd;
    @BindView(R.id.sfzbyd)
    RadioGroup sfzbyd;

    /**
     * jszyd and jszbd belong to the jszbyd group, which sets driverCode the same way and resets
     * jzfzjg. Unlike the other group, it leaves Line4 visible either way.
     */
    @BindView(R.id.jszyd)
    RadioButton jszyd;
    @BindView(R.id.jszbd)
    RadioButton jszbd;
    @BindView(R.id.jszbyd)
    RadioGroup jszbyd;

    @BindView(R.id.yj)
    RadioButton yj;

    @BindView(R.id.zq)
    RadioButton zq;
    /**
     * Row containers. Line4, Line5, Line6, Line8, Line9 and Line10 change visibility with the
     * category, the application type and the yes/no answers; the other rows keep their layout
     * state.
     */
    @BindView(R.id.Line1)
    LinearLayout Line1;
    @BindView(R.id.Line2)
    LinearLayout Line2;
    @BindView(R.id.Line3)
    LinearLayout Line3;
    @BindView(R.id.Line4)
    LinearLayout Line4;
    @BindView(R.id.Line5)
    LinearLayout Line5;
    @BindView(R.id.Line6)
    LinearLayout Line6;
    @BindView(R.id.Line7)
    LinearLayout Line7;

    @BindView(R.id.Line8)
    LinearLayout Line8;
    @BindView(R.id.Line9)
    LinearLayout Line9;
    @BindView(R.id.Line10)
    LinearLayout Line10;

    @BindView(R.id.delete_file10)
    ImageView delete_file10;
    @BindView(R.id.file_name10)
    TextView file_name10;
    /**
     * Slot labels. handleAttachTypes fills fjlx to fjlx7 and fjlx9 from the server. Their text is
     * the key that refreshAttachmentViews, the broadcast receiver and showAttachDialog compare
     * document types against.
     */
    @BindView(R.id.fjlx)
    TextView fjlx;
    @BindView(R.id.fjlx2)
    TextView fjlx2;
    @BindView(R.id.fjlx3)
    TextView fjlx3;
    @BindView(R.id.fjlx4)
    TextView fjlx4;
    @BindView(R.id.fjlx5)
    TextView fjlx5;
    @BindView(R.id.fjlx6)
    TextView fjlx6;
    @BindView(R.id.fjlx7)
    TextView fjlx7;
    @BindView(R.id.fjlx8)
    TextView fjlx8;
    @BindView(R.id.fjlx9)
    TextView fjlx9;
    @BindView(R.id.fjlx10)
    TextView fjlx10;
    @BindView(R.id.add_file10)
    LinearLayout addfile10;

    /**
     * Links that open DeclareWebViewActivity with state "1" and a fixed type text for each slot.
     */
    @BindView(R.id.xz1)
    TextView xz1;
    @BindView(R.id.xz2)
    TextView xz2;
    @BindView(R.id.xz3)
    TextView xz3;
    @BindView(R.id.xz4)
    TextView xz4;
    @BindView(R.id.xz5)
    TextView xz5;
    @BindView(R.id.xz6)
    TextView xz6;

    /**
     * Hint texts that onCreate sets for the freight category.
     */
    @BindView(R.id.ts4)
    TextView ts4;
    @BindView(R.id.ts5)
    TextView ts5;
    @BindView(R.id.ts6)
    TextView ts6;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.snwsgts)
    TextView snwsgts;
    @BindView(R.id.zgzts)
    TextView zgzts;

    @BindView(R.id.jqzpts)
    TextView jqzpts;

    @BindView(R.id.jszts)
    TextView jszts;

    @BindView(R.id.jzzts)
    TextView jzzts;

    /**
     * Shows the category text. submitApplication reads it back as CyLb, so it must hold the same
     * text that onCreate or fillFormFromJson wrote.
     */
    @BindView(R.id.selectcylb)
    TextView selectcylb;
    /**
     * Add buttons for each slot. refreshAttachmentViews hides one when its slot has a file name,
     * and the delete icon shows it again.
     */
    @BindView(R.id.add_file)
    LinearLayout addfile;
    @BindView(R.id.add_file2)
    LinearLayout addfile2;
    @BindView(R.id.add_file3)
    LinearLayout addfile3;
    @BindView(R.id.add_file4)
    LinearLayout addfile4;
    @BindView(R.id.add_file5)
    LinearLayout addfile5;
    @BindView(R.id.add_file6)
    LinearLayout addfile6;
    @BindView(R.id.add_file7)
    LinearLayout addfile7;
    @BindView(R.id.add_file8)
    LinearLayout addfile8;
    @BindView(R.id.add_file9)
    LinearLayout addfile9;
    /**
     * Slot file-name texts. An empty text is how submitApplication decides that a required slot
     * has no file.
     */
    @BindView(R.id.file_name)
    TextView file_name;
    @BindView(R.id.file_name2)
    TextView file_name2;
    @BindView(R.id.file_name3)
    TextView file_name3;
    @BindView(R.id.file_name4)
    TextView file_name4;
    @BindView(R.id.file_name5)
    TextView file_name5;
    @BindView(R.id.file_name6)
    TextView file_name6;
    @BindView(R.id.file_name7)
    TextView file_name7;
    @BindView(R.id.file_name8)
    TextView file_name8;
    @BindView(R.id.file_name9)
    TextView file_name9;
    @BindView(R.id.delete_file)
    ImageView delete_file;
    @BindView(R.id.delete_file2)
    ImageView delete_file2;
    @BindView(R.id.delete_file3)
    ImageView delete_file3;
    @BindView(R.id.delete_file4)
    ImageView delete_file4;
    @BindView(R.id.delete_file5)
    ImageView delete_file5;
    @BindView(R.id.delete_file6)
    ImageView delete_file6;
    @BindView(R.id.delete_file7)
    ImageView delete_file7;
    @BindView(R.id.delete_file8)
    ImageView delete_file8;
    @BindView(R.id.delete_file9)
    ImageView delete_file9;
    /**
     * Gender and birth-date fields, derived from the ID number rather than typed. onCreate locks
     * them when the account is an 18-character ID.
     */
    @BindView(R.id.xb)
    EditText xb;
    @BindView(R.id.bir)
    EditText bir;
    /**
     * Replaced on every bindOptionList call, so after loading this field refers only to the last
     * list bound; each list's click handler uses its own options list, not this field.
     */
    private SelectStringAdapter listAdapter;
    /**
     * Adapter of the multi-choice vehicle list. Its click handler reads the item text back from it
     * to rebuild the selection.
     */
    private CheckedListViewAdapter carTypeAdapter;
    /**
     * Tag of the request in flight: 1 saved record, 2 dictionary lists, 3 attachment labels, 4
     * submit, 5 upload, 6 attachment list, 7 delete, 8 schools. onResultReceived dispatches on it,
     * and the initial -1 matches no handler.
     */
    private int requestType = -1;
    /**
     * Rebuilt by each showAttachDialog call. DialogClickListener compares clicked views with these
     * button fields, so only the most recent dialog's buttons are recognised.
     */
    private Dialog photoDialog;
    private Button selectPhotoButton, cancelButton,selectFileButton;
    /**
     * Slot labels in server order. The label code reads positions 0 to 7 by fixed index.
     */
    private List<SysParamInfo> attachTypes = new ArrayList<>();
    /**
     * Request code for the file picker result. Code 2 is for the crop result, and the image
     * selector uses the literal 10401.
     */
    final int firstRequestCode = 1;
    final int secondRequestCode = 2;
    /**
     * cameraUri points at the chosen photo that is handed to cropping. cropUri is where the crop
     * activity writes; the secondRequestCode branch reads it back.
     */
    private Uri cameraUri = null;
    private Uri cropUri = null;
    /**
     * Set by a 10401 result. The crop branch clears and reuses it, so a 10401 result must have
     * arrived first.
     */
    private ArrayList<String> selectedPaths;
    /**
     * Entries with a non-null document number come from the server. Picked files are appended by
     * onActivityResult, and only entries with a null document number are uploaded after submit.
     */
    private List<FileInfo> attachments = new ArrayList<>();
    /**
     * Index of the entry whose server delete is pending. handleAttachmentDeleted removes that
     * index when the reply reports success.
     */
    private int currentIndex;
    /**
     * Number of uploads still awaited after submit. handleSubmitResult raises it once per upload
     * started, and finishAfterSubmit lowers it once per reply.
     */
    private int pendingUploads;
    /**
     * Each flag mirrors whether its drop-down list is visible. OnClick toggles it, and picking an
     * item clears it and hides the list.
     */
    private boolean sqlxListShown = false;
    private boolean mzListShown = false;
    private boolean whcdListShown = false;
    private boolean zzmmListShown = false;
    private boolean gqzyListShown = false;
    private boolean zjcxListShown = false;
    private boolean yxqListShown = false;
    private boolean schoolListShown = false;
    /**
     * Option texts per dictionary category, filled by handleDictionaries and bound once to their
     * lists.
     */
    private List<String> sqlxOptions = new ArrayList<>();
    private List<String> mzOptions = new ArrayList<>();
    private List<String> whcdOptions = new ArrayList<>();
    private List<String> zzmmOptions = new ArrayList<>();
    private List<String> gqzyOptions = new ArrayList<>();
    /**
     * Collects only the A1, A2 and B2 codes among the vehicle rows.
     */
    private List<String> zjcxCodes = new ArrayList<>();
    private List<String> yxqOptions = new ArrayList<>();
    /**
     * Vehicle rows from the dictionary, replaced as a whole by handleDictionaries.
     */
    private List<CysqBean> carTypes = new ArrayList<>();
    @BindView(R.id.mSqlxListView)
    ListViewForScrollView mSqlxListView;
    @BindView(R.id.mMzListView)
    ListViewForScrollView mMzListView;
    @BindView(R.id.mWhcdListView)
    ListViewForScrollView mWhcdListView;
    @BindView(R.id.mZzmmListView)
    ListViewForScrollView mZzmmListView;
    @BindView(R.id.mGqzyListView)
    ListViewForScrollView mGqzyListView;
    @BindView(R.id.mZjcxListView)
    ListViewForScrollView mZjcxListView;
    @BindView(R.id.mYxqListView)
    ListViewForScrollView mYxqListView;
    @BindView(R.id.mSchoolListView)
    ListViewForScrollView mSchoolListView;
    /**
     * Replaced by showSchools. The school click handler reads it at click time, so positions map
     * to the latest list.
     */
    private List<SchoolInfo> schools = new ArrayList<>();
    /**
     * Comma-joined cs1 codes of the checked vehicle rows, e.g. "A1,B2", and the empty string when
     * none are checked.
     */
    private String selectedCarTypes;
    /**
     * Formats the chosen date as year-MM-DD. The picker's month is zero-based, so one is added,
     * and month or day values under 10 get a leading zero: month index 2 and day 7 give
     * year-03-07.
     */
    private DatePickerDialog.OnDateSetListener cltimeListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // Writes the choice back to the shared fields before formatting, so a picker built
            // later starts from this date.
            DeclareFreightTrafficCysqListActivity.this.year = year;
            DeclareFreightTrafficCysqListActivity.this.month = month;
            DeclareFreightTrafficCysqListActivity.this.day = day;
            cltime.setText(DeclareFreightTrafficCysqListActivity.this.year
                    + "-"
                    + ((DeclareFreightTrafficCysqListActivity.this.month + 1) < 10 ? "0"
                    + (DeclareFreightTrafficCysqListActivity.this.month + 1)
                    : (DeclareFreightTrafficCysqListActivity.this.month + 1))
                    + "-"
                    + (DeclareFreightTrafficCysqListActivity.this.day < 10 ? "0"
                    + DeclareFreightTrafficCysqListActivity.this.day
                    : DeclareFreightTrafficCysqListActivity.this.day));
        }
    };
    /**
     * Same formatting as cltimeListener, but writes the result into fztime.
     */
    private DatePickerDialog.OnDateSetListener fztimeListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            DeclareFreightTrafficCysqListActivity.this.year = year;
            DeclareFreightTrafficCysqListActivity.this.month = month;
            DeclareFreightTrafficCysqListActivity.this.day = day;
            fztime.setText(DeclareFreightTrafficCysqListActivity.this.year
                    + "-"
                    + ((DeclareFreightTrafficCysqListActivity.this.month + 1) < 10 ? "0"
                    + (DeclareFreightTrafficCysqListActivity.this.month + 1)
                    : (DeclareFreightTrafficCysqListActivity.this.month + 1))
                    + "-"
                    + (DeclareFreightTrafficCysqListActivity.this.day < 10 ? "0"
                    + DeclareFreightTrafficCysqListActivity.this.day
                    : DeclareFreightTrafficCysqListActivity.this.day));
        }
    };

    /**
     * 处理字典数据列表
     */
    private void handleDictionaries(String response) {
        // Handles the single reply of queryParamLists, which carries every sys_param row with lb
        // and cs1. Each cs1 goes into the option list named by its lb; rows of other categories
        // are dropped.
        try {
            JSONObject resultObj = new JSONObject(response);
            String status = resultObj.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                // data is read as a string and parsed again, so it works whether the server sends
                // an array or the array's string form.
                JSONArray jArray = new JSONArray(resultObj.getString("data"));
                // Vehicle rows become CysqBean items holding only cs1, because the multi-choice
                // adapter takes beans rather than strings.
                List<CysqBean> zjcx = new ArrayList<>();
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject obj = jArray.getJSONObject(i);
                    // Comparisons are exact and case-sensitive: "ZJCX" would fall through and be
                    // dropped.
                    if (obj.optString("lb").equals("YzDrvSqLx"))
                        sqlxOptions.add(obj.optString("cs1"));
                    else if (obj.optString("lb").equals("Mz"))
                        mzOptions.add(obj.optString("cs1"));
                    else if (obj.optString("lb").equals("WhCd"))
                        whcdOptions.add(obj.optString("cs1"));
                    else if (obj.optString("lb").equals("ZzMm"))
                        zzmmOptions.add(obj.optString("cs1"));
                    else if (obj.optString("lb").equals("GqZy"))
                        gqzyOptions.add(obj.optString("cs1"));
                    else if (obj.optString("lb").equals("ZjCx")) {
                        CysqBean car = new CysqBean();
                        car.setCs1(obj.optString("cs1"));
                        zjcx.add(car);
                        if (obj.optString("cs1").equals("A1") || obj.optString("cs1").equals("A2") || obj.optString("cs1").equals("B2"))
                            zjcxCodes.add(obj.optString("cs1"));
                    } else if (obj.optString("lb").equals("DlYs_JszYxq"))
                        yxqOptions.add(obj.optString("cs1"));
                }
                // Binding happens only after every row is sorted. Each list is bound with its lb
                // tag, which selects the field its click handler writes.
                bindOptionList(sqlxOptions, mSqlxListView, "YzDrvSqLx");
                bindOptionList(mzOptions, mMzListView, "Mz");
                bindOptionList(whcdOptions, mWhcdListView, "WhCd");
                bindOptionList(zzmmOptions, mZzmmListView, "ZzMm");
                bindOptionList(gqzyOptions, mGqzyListView, "GqZy");
                // The vehicle list is replaced rather than appended, while the string lists above
                // keep growing if this handler runs again.
                carTypes = zjcx;
                bindCarTypeList(zjcx, mZjcxListView, "ZjCx");

                bindOptionList(yxqOptions, mYxqListView, "DlYs_JszYxq");

            }

            // Runs whether or not status was success, so the load chain continues to the school
            // query. Only a JSONException stops the chain here.
            querySchools(selectedType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理附件类型集合
     */
    private void handleAttachTypes(String response) {
        // Handles the queryDictParams reply. Each row's cs1 becomes a SysParamInfo, and the rows
        // are appended to the field list that labels the slots.
        try {
            JSONObject resultObj = new JSONObject(response);
            String status = resultObj
                    .getString("status");
            if ("success".equalsIgnoreCase(status)) {
                List<SysParamInfo> attachTypes = new ArrayList<>();
                JSONArray jArray = new JSONArray(
                        resultObj.getString("data"));
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject obj = jArray.getJSONObject(i);
                    SysParamInfo type = new SysParamInfo();
                    type.setCs1(obj.getString("cs1"));
                    attachTypes.add(type);
                }
                // The local list is built first and appended in one step, so a parse error
                // part-way through leaves the field list unchanged.
                this.attachTypes.addAll(attachTypes);
                // With an empty list the loop body never runs and the labels keep their layout
                // text. Any non-empty list needs at least eight entries, since get(7) otherwise
                // throws IndexOutOfBoundsException, which the JSONException catch does not handle.
                for (int i = 0; i < this.attachTypes.size(); i++){
                    fjlx.setText(this.attachTypes.get(0).getCs1());
                    fjlx2.setText(this.attachTypes.get(1).getCs1());
                    fjlx3.setText(this.attachTypes.get(2).getCs1());
                    fjlx4.setText(this.attachTypes.get(3).getCs1());
                    fjlx5.setText(this.attachTypes.get(4).getCs1());
                    fjlx6.setText(this.attachTypes.get(5).getCs1());
                    fjlx7.setText(this.attachTypes.get(6).getCs1());
                    // Entry 7 goes to fjlx9. fjlx8 and fjlx10 keep their layout text.
                    fjlx9.setText(this.attachTypes.get(7).getCs1());
                }

            } else {
                // On a non-success status the server's reason text is shown.
                showErrorToast(resultObj.getString("reason"));
            }
            // Runs after success and after a non-success status alike, moving the chain on to the
            // saved-record query.
            queryAttachments();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理附件列表
     */
    private void handleAttachmentList(String response) {
        // Handles the queryAttachmentsByCode reply and closes the loading dialog that the query
        // opened.
        dismissLoadingDialog();
        try {
            JSONObject resultObj = new JSONObject(response);
            String status = resultObj.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                // data must be a real array here: unlike the other handlers it is not parsed again
                // from a string, and a missing array makes length() throw a NullPointerException.
                JSONArray jArray = resultObj.optJSONArray("data");
                List<FileInfo> files = new ArrayList<>();
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject obj = jArray.getJSONObject(i);
                    FileInfo model = new FileInfo();
                    // optString never returns null, so every server row gets a non-null document
                    // number. Upload and delete logic use that to treat the row as already stored.
                    model.setSerialNumber(obj.optInt("Lsh"));
                    model.setDocumentNumber(obj.optString("WjBh"));
                    model.setDocumentType(obj.optString("WjLb"));
                    model.setFileName(obj.optString("FileName"));
                    model.setFilePath(obj.optString("FilePath"));
                    model.setEnteredBy(obj.optString("Lrr"));
                    model.setLessonNumber(obj.optString("XkWh"));
                    files.add(model);
                }
                // Replaces the whole list, dropping any picked files that were added before this
                // reply.
                attachments = files;
                // The empty argument does not limit the redraw: refreshAttachmentViews walks every
                // entry regardless.
                refreshAttachmentViews("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理附件删除返回
     */
    private void handleAttachmentDeleted(String response) {
        // Handles the deleteAttachmentOnServer reply. On success it removes the entry at
        // currentIndex, which the delete click set before sending.
        try {
            JSONObject resultObj = new JSONObject(response);
            String status = resultObj.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                this.attachments.remove(currentIndex);
            } else {
                showErrorToast(resultObj.optString("reason"));
            }
            // The loading dialog is closed on both outcomes. A JSONException skips this, leaving
            // it open.
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定清单列表
     */
    private void bindOptionList(final List<String> options, final ListViewForScrollView listView, final String type) {
        // Builds a single-choice drop-down. A pick copies the option text into the field named by
        // the tag, clears that list's shown flag and hides it. The type parameter is the lb tag,
        // not the field of the same name.
        listAdapter = new SelectStringAdapter(this,
                options);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type.equals("YzDrvSqLx")) {
                    // Reads options at click time, so the position indexes the list that was
                    // bound.
                    sqlx.setText(options.get(position));
                    // 初领 hides Line6. 增驾 shows it with its hint text. Any other value leaves Line6
                    // as it was.
                    if (sqlx.getText().toString().equals("初领")) {
                        Line6.setVisibility(View.GONE);
                    } else if (sqlx.getText().toString().equals("增驾")) {
                        Line6.setVisibility(View.VISIBLE);
                        zgzts.setVisibility(View.VISIBLE);
                        zgzts.setText("*请上传资格证含二维码及有效期对开页扫描件");
                    }
                    sqlxListShown = false;
                    listView.setVisibility(View.GONE);
                } else if (type.equals("Mz")) {
                    mz.setText(options.get(position));
                    mzListShown = false;
                    listView.setVisibility(View.GONE);
                } else if (type.equals("WhCd")) {
                    whcd.setText(options.get(position));
                    whcdListShown = false;
                    listView.setVisibility(View.GONE);
                } else if (type.equals("ZzMm")) {
                    zzmm.setText(options.get(position));
                    zzmmListShown = false;
                    listView.setVisibility(View.GONE);
                } else if (type.equals("GqZy")) {
                    gqzy.setText(options.get(position));
                    gqzyListShown = false;
                    listView.setVisibility(View.GONE);
                } else if (type.equals("DlYs_JszYxq")) {
                    yxq.setText(options.get(position));
                    yxqListShown = false;
                    listView.setVisibility(View.GONE);
                }
            }
        });
        // Called right after setAdapter, so the list draws the options already present.
        listAdapter.notifyDataSetChanged();
    }

    /**
     * 绑定车型列表
     */
    private void bindCarTypeList(final List<CysqBean> options, final ListViewForScrollView listView, final String type) {
        // Multi-choice list for vehicle codes. Each click rebuilds the whole selection from the
        // checked positions rather than adding or removing one code.
        carTypeAdapter = new CheckedListViewAdapter(this,
                listView, options);

        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        listView.setAdapter(carTypeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type.equals("ZjCx")) {
                    StringBuffer sb = new StringBuffer();
                    // getCheckedItemPositions keeps every position ever toggled, with false for
                    // unchecked ones, so each key's value must be tested before use.
                    SparseBooleanArray sparseBooleanArray = listView.getCheckedItemPositions();
                    for (int i = 0; i < sparseBooleanArray.size(); i++) {
                        SparseBooleanArray sA = listView.getCheckedItemPositions();
                        int index = sA.keyAt(i);
                        if (sA.get(index)) {
                            try {
                                // Expects the item's toString to contain a JSON object from its
                                // first "{" onward. That part is parsed, and its cs1 is appended
                                // followed by a comma.
                                String optionStr = carTypeAdapter.getItem(index).toString();
                                String json = optionStr.substring(optionStr.indexOf("{"));
                                JSONObject optionObj = new JSONObject(json);
                                if (optionObj.has("cs1"))
                                    sb.append(optionObj.optString("cs1") + ",");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Drops the trailing comma: "A1,B2," becomes "A1,B2". With nothing checked the
                    // result is the empty string.
                    selectedCarTypes = sb.toString().length() > 0 ? sb.toString().substring(0, sb.lastIndexOf(",")) : "";
                    zjcx.setText(selectedCarTypes);
                    // Redraws the rows so that their check marks follow the list's checked state.
                    carTypeAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * 处理学校列表
     */
    private void showSchools(String response) {
        // Handles the querySchools reply. It builds SchoolInfo rows and a single-choice list whose
        // pick copies the school's PxDw into pxdw and hides the list.
        try {
            JSONObject resultObj = new JSONObject(response);
            String status = resultObj
                    .getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray jArray = new JSONArray(
                        resultObj.getString("data"));
                List<SchoolInfo> schools = new ArrayList<>();
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject model = jArray.getJSONObject(i);
                    SchoolInfo school = new SchoolInfo();
                    school.setLsh(model.optInt("lsh"));
                    school.setLb(model.optString("Lb"));
                    school.setPxDw(model.optString("PxDw"));
                    school.setAddr(model.optString("Addr"));
                    school.setTel(model.optString("Tel"));
                    school.setJhRs(model.optString("JhRs"));
                    school.setBmRs(model.optString("BmRs"));
                    schools.add(school);
                }
                // Replaces the field list before the adapter is built, so positions in the click
                // handler match the rows shown.
                this.schools = schools;

                SchoolSelectAdapter adapter = new SchoolSelectAdapter(this, mSchoolListView, this.schools);

                mSchoolListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                mSchoolListView.setAdapter(adapter);
                setListViewHeightBasedOnChildren(mSchoolListView);

                mSchoolListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        pxdw.setText(DeclareFreightTrafficCysqListActivity.this.schools.get(position).getPxDw());
                        schoolListShown = false;
                        mSchoolListView.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                });

            }
            // Continues the load chain to the attachment-label query, whether or not schools
            // loaded. Only a JSONException stops it.
            queryDictParams();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 填充表单
     */
    private void fillFormFromJson(String response) {
        // Handles the queryAttachments reply, which is the saved application. The form is filled
        // from the first record only when its cylb is the freight category text; otherwise nothing
        // changes and no attachment query follows.
        dismissLoadingDialog();
        try {
            JSONObject resultObj = new JSONObject(response);
            String status = resultObj.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray jArray = new JSONArray(resultObj.getString("data"));

                // An empty array means nothing is saved, and the defaults set in onCreate stay.
                if (!jArray.toString().equals("[]")) {
                    JSONObject obj = jArray.getJSONObject(0);

                    if (obj.optString("cylb").equals("经营性道路货物运输驾驶员")) {

                        // A ztidx above zero turns off clicks on submit and shows a notice, yet
                        // the fields are still filled below. parseInt throws NumberFormatException
                        // on an empty or non-numeric value, which the JSONException catch does not
                        // handle.
                        if (Integer.parseInt(obj.optString("ztidx")) > 0) {

                            submit.setClickable(false);
                            showShortToast("您的货运申领信息已经提交审核，不能进行修改！");

                        }

                        // The application type drives Line6 exactly as a pick in the type list
                        // does.
                        sqlx.setText(obj.optString("sqlx"));
                        if (obj.optString("sqlx").equals("初领")) {
                            Line6.setVisibility(View.GONE);
                        } else if (obj.optString("sqlx").equals("增驾")) {
                            Line6.setVisibility(View.VISIBLE);
                            zgzts.setVisibility(View.VISIBLE);
                            zgzts.setText("*请上传资格证含二维码及有效期对开页扫描件");
                        }
                        name.setText(obj.optString("sjname"));
                        mz.setText(obj.optString("mz"));
                        sfzh.setText(obj.optString("sfzh"));
                        whcd.setText(obj.optString("whcd"));
                        zzmm.setText(obj.optString("zzmm"));
                        gqzy.setText(obj.optString("gqzy"));
                        phone.setText(obj.optString("lxdh"));
                        dabh.setText(obj.optString("jszh"));
                        zjcx.setText(obj.optString("zjcx"));
                        cltime.setText(obj.optString("jzrq"));
                        fztime.setText(obj.optString("jzfzrq"));
                        yxq.setText(obj.optString("jzyxyear"));
                        hjdz.setText(obj.optString("hj"));
                        xzdz.setText(obj.optString("sjzz"));
                        // Replaces the category from the intent with the saved one, and
                        // submitApplication later reads it back from selectcylb.
                        selectedType = obj.optString("cylb");
                        if (selectedType.equals("经营性道路货物运输驾驶员")) {
                            selectcylb.setText(selectedType);
                        } else {
                            selectcylb.setText(selectedType);
                        }
                        // "1" checks sfzbd and shows Line5, and "0" checks sfzyd and hides it.
                        // Checking a button fires the group listener, which rewrites type and
                        // gafzjg from the button text, so gafzjg is filled only after this block.
                        type = obj.optString("idCardLocal");
                        if (type.equals("1")) {
                            sfzbd.setChecked(true);
                            type = "1";
                            Line5.setVisibility(View.VISIBLE);

                        } else if (type.equals("0")) {
                            sfzyd.setChecked(true);
                            type = "0";
                            Line5.setVisibility(View.GONE);
                        }
                        gafzjg.setText(obj.optString("gafzjg"));

                        // Only for 18-character numbers. An odd character at index 16 gives 男 and
                        // an even one gives 女. Characters 6 to 13 give the birth date, e.g.
                        // YYYYMMDD there becomes YYYY-MM-DD.
                        if (sfzh.getText().toString().length() == 18) {
                        if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0)
                            xb.setText("男");
                        else
                            xb.setText("女");

                        String bir_date = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString().substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);
                        bir.setText(bir_date);
                        }

                        // Same pattern for the driving licence: setChecked fires the jszbyd
                        // listener, which resets jzfzjg, so the saved jzfzjg is written after this
                        // block.
                        driverCode = obj.optString("drvCardLocal");
                        if (driverCode.equals("1")) {
                            jszbd.setChecked(true);
                            driverCode = "1";
                            Line4.setVisibility(View.VISIBLE);
                        } else if (driverCode.equals("0")) {
                            jszyd.setChecked(true);
                            driverCode = "0";
                            Line4.setVisibility(View.VISIBLE);
                        }
                        jzfzjg.setText(obj.optString("jzfzjg"));

                        // The record's pxzh is the key the attachment query matches against XkWh.
                        queryAttachmentsByCode(obj.optString("pxzh"));
                    }

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理货运申领表单提交返回
     */
    private void handleSubmitResult(String response) {
        // Handles the submitApplication reply. A top-level code "0" is a failure whose text is
        // shown. Otherwise status is itself a JSON string: its code "1" means success, and its
        // text holds outParams, whose first element carries sBackValue.
        try {
            JSONObject resultObj = new JSONObject(response);
            if (resultObj.optString("code").equals("0")) {
                String str = resultObj.optString("text");
                showErrorToast(str);
            } else {
                JSONObject model = new JSONObject(resultObj.getString("status"));
                if (model.optString("code").equals("1")) {
                    JSONObject obj = new JSONObject(model.getString("text"));
                    JSONArray jArray = new JSONArray(obj.optString("outParams"));
                    JSONObject dataObj = jArray.optJSONObject(0);
                    // sBackValue becomes the XkWh of every upload, linking the files to the new
                    // record.
                    final String sBackValue = dataObj.optString("sBackValue");

                    TipsDialog tipsDialog = new TipsDialog(this);

                    // Uploads start only after the user acknowledges the success dialog with a
                    // true result.
                    tipsDialog.showAcknowledge("提示", "您已提交成功", new TipsDialog.ResultListener() {
                        @Override
                        public void onResult(boolean flag) {
                            if (flag) {
                                // Only entries with a null document number are uploaded; server
                                // rows already carry one. pendingUploads counts the uploads
                                // started, and when none were needed both screens close here.
                                if (attachments.size() > 0) {
                                    pendingUploads = 0;
                                    for (int i = 0; i < attachments.size(); i++) {
                                        FileInfo aModel = attachments.get(i);
                                        String documentNumber = aModel.getDocumentNumber();
                                        if (documentNumber == null) {
                                            pendingUploads++;
                                            uploadAttachment(aModel, sBackValue);
                                        }
                                    }
                                    if (pendingUploads == 0) {
                                        finish();
                                        // Also calls finish on DeclareCysqActivity.instance, which
                                        // must be non-null at this point.
                                        DeclareCysqActivity.instance.finish();
                                    }
                                }else {
                                    finish();
                                    DeclareCysqActivity.instance.finish();
                                }
                            }
                        }
                    });
                } else {
                    String str = model.optString("text");
                    showErrorToast(str);
                }
            }

            // Closes the submit loading dialog as soon as the reply is handled, before the user
            // answers the dialog. Each upload opens its own.
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理上传完毕
     */
    private void finishAfterSubmit(String response) {
        // Each upload reply lands here. The counter is lowered before the test: with 3 uploads the
        // first two replies return early, and the third brings it to 0 and closes both screens.
        // The reply content is not examined.
        dismissLoadingDialog();
        if (--pendingUploads > 0) {
            return;
        }
        finish();
        DeclareCysqActivity.instance.finish();
    }


    /**
     * BroadReceiver广播接收者
     */
    BroadcastReceiver attachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reached through the broadcast action that registerAttachReceiver listens for. The
            // type extra names a slot, and the picker opens with that slot's label text; types not
            // listed do nothing, and a missing extra makes equals throw on null.
            String attachType = intent.getStringExtra("type");
            if (attachType.equals("身份证原件正面")) {
                showAttachDialog(fjlx.getText().toString());
            }else if (attachType.equals("身份证原件反面")){
                showAttachDialog(fjlx2.getText().toString());
            }else if (attachType.equals("驾驶证原件")) {
                showAttachDialog(fjlx3.getText().toString());
            }else if (attachType.equals("三年无事故证明"))
                showAttachDialog(fjlx4.getText().toString());
            else if (attachType.equals("居住证"))
                showAttachDialog(fjlx5.getText().toString());
            else if (attachType.equals("近期免冠照片"))
                showAttachDialog(fjlx7.getText().toString());
            else if(attachType.equals("三年无事故证明2"))
                showAttachDialog(fjlx9.getText().toString());
        }
    };

    /**
     * 删除附件
     */
    private void deleteAttachmentOnServer(FileInfo attach) {
        // Sends the stored entry's Lsh and XkWh as the jo parameter. requestType 7 routes the
        // reply to handleAttachmentDeleted. Errors before sending go to onError2, which this class
        // overrides with an empty body.
        requestType = 7;
        String url = ApiUrls.removeFileSqUrl(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            jo.put("Lsh", attach.getSerialNumber());
            jo.put("XkWh", attach.getLessonNumber());
            params.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 查询驾培学校
     */
    private void querySchools(String type) {
        // Filters the RFV_PxDw view by LbQc equal to the category, sorted by Xh. The filter is
        // nested as a JSON string inside jo, which is sent as a string too. The reply goes to
        // showSchools.
        requestType = 8;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("LbQc", type);
            jo.put("filter", filter.toString());
            jo.put("sort", "Xh");
            jo.put("view", "RFV_PxDw");
            params.put("jo", jo.toString());
            params.put("user", userInfo.getAccount());
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 提交申请
     */
    private void submitApplication() {
        // Slots are checked by their file-name text. Slots 1, 2, 3 and 7 are always required, slot
        // 5 only when type is "1", and slot 6 only for 增驾. If sqlx is neither 初领 nor 增驾, no slot
        // is checked. The first empty slot shows its message and stops the submit.
        requestType = 4;

        if (type.equals("1")) {
            if(sqlx.getText().toString().equals("增驾")){
                if (file_name.getText().toString().equals("")) {
                    showErrorToast("请上传身份证原件正面！");
                    return;
                }
                if (file_name2.getText().toString().equals("")) {
                    showErrorToast("请上传身份证原件反面！");
                    return;
                }
                if (file_name3.getText().toString().equals("")){
                    showErrorToast("请上传驾驶证原件！");
                    return;
                }
                if(file_name5.getText().toString().equals("")){
                    showErrorToast("请上传居住证！");
                    return;
                }
                if (file_name6.getText().toString().equals("")){
                    showErrorToast("请上传原资格证照片！");
                    return;
                }
                if (file_name7.getText().toString().equals("")){
                    showErrorToast("请上传近期免冠照片！");
                    return;
                }
            }else if(sqlx.getText().toString().equals("初领")){
                if (file_name.getText().toString().equals("")) {
                    showErrorToast("请上传身份证原件正面！");
                    return;
                }
                if (file_name2.getText().toString().equals("")) {
                    showErrorToast("请上传身份证原件反面！");
                    return;
                }
                if (file_name3.getText().toString().equals("")){
                    showErrorToast("请上传驾驶证原件！");
                    return;
                }
                if(file_name5.getText().toString().equals("")){
                    showErrorToast("请上传居住证！");
                    return;
                }
                if (file_name7.getText().toString().equals("")){
                    showErrorToast("请上传近期免冠照片！");
                    return;
                }
            }

        } else if (type.equals("0")) {
            if(sqlx.getText().toString().equals("增驾")){
                if (file_name.getText().toString().equals("")) {
                    showErrorToast("请上传身份证原件正面！");
                    return;
                }
                if (file_name2.getText().toString().equals("")) {
                    showErrorToast("请上传身份证原件反面！");
                    return;
                }
                if (file_name3.getText().toString().equals("")){
                    showErrorToast("请上传驾驶证原件！");
                    return;
                }
                if (file_name6.getText().toString().equals("")){
                    showErrorToast("请上传原资格证照片！");
                    return;
                }
                if (file_name7.getText().toString().equals("")){
                    showErrorToast("请上传近期免冠照片！");
                    return;
                }
            }else if(sqlx.getText().toString().equals("初领")){
                if (file_name.getText().toString().equals("")) {
                    showErrorToast("请上传身份证原件正面！");
                    return;
                }
                if (file_name2.getText().toString().equals("")) {
                    showErrorToast("请上传身份证原件反面！");
                    return;
                }
                if (file_name3.getText().toString().equals("")){
                    showErrorToast("请上传驾驶证原件！");
                    return;
                }
                if (file_name7.getText().toString().equals("")){
                    showErrorToast("请上传近期免冠照片！");
                    return;
                }
            }
        }

        // Only the freight category gives a URL. For any other category url stays the empty
        // string, and that is what postJsonRequest receives.
        selectedType = selectcylb.getText().toString();
        String url = "";
        if (selectedType.equals("经营性道路货物运输驾驶员")) {
            url = ApiUrls.buildUrl(this, "/roadTransportOfFreight");
        }
        JSONObject jo = new JSONObject();
        try {
            // Field names in jo are the server's keys. Values are the current view texts, with
            // type and driverCode already in "1"/"0" form.
            jo.put("CyLb", selectedType);
            jo.put("SqLx", sqlx.getText().toString());
            jo.put("SjName", name.getText().toString());
            jo.put("idCardLocal", type);
            jo.put("SfZh", sfzh.getText().toString());
            jo.put("LxDh", phone.getText().toString());
            jo.put("drvCardLocal", driverCode);
            jo.put("JsZh", dabh.getText().toString());
            jo.put("ZjCx", zjcx.getText().toString());
            jo.put("JzRq", cltime.getText().toString());
            jo.put("JzFzRq", fztime.getText().toString());
            jo.put("JzYxYear", yxq.getText().toString());
            jo.put("JzFzJg", jzfzjg.getText().toString());
            jo.put("WhCd", whcd.getText().toString());
            jo.put("Mz", mz.getText().toString());
            jo.put("ZzMm", zzmm.getText().toString());
            jo.put("GqZy", gqzy.getText().toString());
            jo.put("Hj", hjdz.getText().toString());
            jo.put("SjZz", xzdz.getText().toString());
            jo.put("GaFzJg", gafzjg.getText().toString());
            // QjFs is "1" only when deliveryMethod is 邮寄. deliveryMethod stays null until the
            // delivery choice changes, so the default pickup choice sends "0" and empty recipient
            // values.
            jo.put("QjFs","邮寄".equals(deliveryMethod) ? "1" : "0");
            jo.put("recipient","邮寄".equals(deliveryMethod) ? sjr.getText().toString() : "");
            jo.put("recMobile","邮寄".equals(deliveryMethod) ? sjrphone.getText().toString() : "");
            jo.put("mailAddress","邮寄".equals(deliveryMethod) ? sjraddr.getText().toString() : "");
            // The training fields are always sent empty; the form has no inputs for them.
            jo.put("trainLocal","");
            jo.put("PxDw","");
            jo.put("PxQsRq","");
            jo.put("PxZzRq","");
            jo.put("JyZsFfRq","");

            jo.put("Lrr", userInfo.getUserName());

            // The loading dialog is shown only after every put succeeded, so a JSON failure never
            // leaves it open.
            showLoadingDialog();
            postJsonRequest(1, url, jo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询已提交的申领信息
     */
    private void queryAttachments() {
        // Fetches the saved application for the signed-in account and category from
        // /queryxXyYzAll, using the account as the SfZh filter. requestType 1 routes the reply to
        // fillFormFromJson.
        requestType = 1;
        String url = ApiUrls.buildUrl(this, "/queryxXyYzAll");
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            jo.put("SfZh", userInfo.getAccount());
            jo.put("CyLb", selectedType);
            params.put("filter", jo.toString());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 查询附件列表
     */
    private void queryAttachmentsByCode(String gwbh) {
        // Lists rows of table RFPxXy_Yz in view RFGw_Fj whose WjBh is the account and whose XkWh
        // is the given record key. The reply goes to handleAttachmentList.
        requestType = 6;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("TblName", "RFPxXy_Yz");
            filter.put("WjBh", userInfo.getAccount());
            filter.put("XkWh", gwbh);
            jo.put("filter", filter.toString());
            jo.put("fields", "*");
            jo.put("view", "RFGw_Fj");

            params.put("jo", jo.toString());
            params.put("user", userInfo.getAccount());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 查询字典详细数据列表
     */
    private void queryDictParams() {
        // Fetches cs1 of the sys_param rows whose lb is paramLb, sorted by ord; these become the
        // slot labels. org.json drops a key put with a null value, so for categories without
        // paramLb the filter is an empty object.
        requestType = 3;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("lb", paramLb);
            jo.put("filter", filter.toString());
            jo.put("sort", "ord asc");
            jo.put("fields", "cs1");
            jo.put("view", "sys_param");
            params.put("jo", jo.toString());
            params.put("user", userInfo.getAccount());
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 查询字典，列表
     */
    private void queryParamLists() {
        // First request of the load chain. It has no filter and asks for lb and cs1 of all
        // sys_param rows at once, which handleDictionaries sorts by lb.
        requestType = 2;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();

            jo.put("fields", "lb,cs1");
            jo.put("view", "sys_param");
            params.put("jo", jo.toString());
            params.put("user", userInfo.getAccount());
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_freight_traffic_cysq_list);
        // ButterKnife must bind before the Validator is built and before any view is touched
        // below.
        ButterKnife.bind(this);
        // userInfo must be set before any query, because every request reads the account from it.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        validator = new Validator(this);
        validator.setValidationListener(this);

        titleName.setText("从业资格证申领");

        // The CyLb extra is required: without it equals is called on null and throws. Only the
        // freight category gets its rows, hints and paramLb set.
        selectedType = getIntent().getStringExtra("CyLb");
        if (selectedType.equals("经营性道路货物运输驾驶员")) {
            Line8.setVisibility(View.GONE);
            Line9.setVisibility(View.VISIBLE);
            Line10.setVisibility(View.GONE);
            ts4.setVisibility(View.VISIBLE);
            ts5.setVisibility(View.VISIBLE);
            ts6.setVisibility(View.GONE);
            ts4.setText("*请上传机动车驾驶员培训结业证正面及反面合并图像扫描件");
            ts5.setText("请上传交通违法、交通事故证明、满分记录和准驾车型变更记录");
            paramLb = "XkWs_HyDrvRz";
        }

        selectcylb.setText(selectedType);

        // Starts the load chain, which then moves through handleDictionaries, showSchools,
        // handleAttachTypes and fillFormFromJson.
        queryParamLists();

        // Today's date seeds both date pickers.
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        xxfsbt.setVisibility(View.GONE);
        xxfs.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        mSchoolListView.setVisibility(View.GONE);
        Line6.setVisibility(View.GONE);
        jszts.setVisibility(View.VISIBLE);
        jszts.setText("*请将驾驶证正副本整合至一个页面上传扫描件");
        jqzpts.setVisibility(View.VISIBLE);
        jqzpts.setText("*请上传白底近期免冠照片");
        jzzts.setVisibility(View.VISIBLE);
        jzzts.setText("*请上传居住证扫描件");
        // type and driverCode are null on every create, so these defaults apply each time, and a
        // saved record later replaces them in fillFormFromJson.
        if (type == null) {
            sfzyd.setChecked(true);
            type = "0";
            gafzjg.setText("郑州市公安局");
            Line5.setVisibility(View.GONE);
        }

        if (driverCode == null) {
            jszyd.setChecked(true);
            driverCode = "0";
            jzfzjg.setText("郑州市公安局交通警察支队");
            Line4.setVisibility(View.VISIBLE);
            snwsgts.setVisibility(View.VISIBLE);
        }
        // The checked button's text decides: 是 gives type "1", clears gafzjg for manual entry and
        // shows Line5. Anything else gives "0", restores the default authority text and hides
        // Line5.
        sfzbyd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton rb = (RadioButton) findViewById(group
                        .getCheckedRadioButtonId());
                type = rb.getText().toString();
                if (type.equals("是")) {
                    type = "1";
                    gafzjg.setText("");
                    Line5.setVisibility(View.VISIBLE);

                } else {
                    type = "0";
                    gafzjg.setText("郑州市公安局");
                    Line5.setVisibility(View.GONE);
                }
            }
        });

        // An 18-character account is taken as the ID number and fills sfzh. Name, phone, gender
        // and birth date are locked, except that name or phone stays editable when the profile has
        // no value for it.
        if (userInfo.getAccount().length() == 18) {
            name.setEnabled(false);
            sfzh.setEnabled(false);
            phone.setEnabled(false);
            xb.setEnabled(false);
            bir.setEnabled(false);
            if (userInfo.getName().equals("")) {
                name.setEnabled(true);
            } else {
                name.setText(userInfo.getName());
            }
            sfzh.setText(userInfo.getAccount());
            if (userInfo.getTelId().equals("")) {
                phone.setEnabled(true);
            } else {
                phone.setText(userInfo.getTelId());
            }
            // Gender and birth date come from the account: an odd character at index 16 gives 男,
            // and characters 6 to 13 give the date. parseInt throws NumberFormatException if that
            // character is not a digit.
            if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0)
                xb.setText("男");
            else
                xb.setText("女");

            String bir_date = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString().substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);

            bir.setText(bir_date);
        } else {
            name.setEnabled(true);
            sfzh.setEnabled(true);
            phone.setEnabled(true);

            // Runs only if sfzh already holds text. Unlike the focus listener it does not check
            // for 18 characters, so the text needs at least 17 or substring throws.
            if (!sfzh.getText().toString().equals("")) {
                if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0)
                    xb.setText("男");
                else
                    xb.setText("女");

                String bir_date = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString().substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);

                bir.setText(bir_date);
            }
        }

        // Recomputes gender and birth date when sfzh loses focus, but only for 18-character text;
        // other lengths leave the previous values.
        sfzh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    if (sfzh.getText().toString().length() == 18) {
                        if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0)
                            xb.setText("男");
                        else
                            xb.setText("女");

                        String bir_date = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString().substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);

                        bir.setText(bir_date);
                    }
                }

            }
        });

        // 是 gives driverCode "1" and clears jzfzjg for entry. Anything else gives "0" and restores
        // the default authority text.
        jszbyd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton rb = (RadioButton) findViewById(group
                        .getCheckedRadioButtonId());
                driverCode = rb.getText().toString();
                if (driverCode.equals("是")) {
                    driverCode = "1";
                    jzfzjg.setText("");
                } else {
                    driverCode = "0";
                    jzfzjg.setText("郑州市公安局交通警察支队");
                }
                Line4.setVisibility(View.VISIBLE);
            }
        });

        // zq is checked before the listener is attached, so the listener does not fire and
        // deliveryMethod stays null until the user changes the choice.
        zq.setChecked(true);
        lyout.setVisibility(View.GONE);
        grouplzfs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                deliveryMethod = rb.getText().toString();
                if (deliveryMethod.equals("自取")) {
                    lyout.setVisibility(View.GONE);
                } else if (deliveryMethod.equals("邮寄")) {
                    lyout.setVisibility(View.VISIBLE);
                    // Copies the applicant's name, phone and current address each time 邮寄 is
                    // chosen, replacing any recipient text typed earlier.
                    if (name != null) {
                        sjr.setText(name.getText().toString());
                        sjrphone.setText(phone.getText().toString());
                        sjraddr.setText(xzdz.getText().toString());
                    }
                }
            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Built on the first showDialog(1) or showDialog(2) call from OnClick. The Activity keeps
        // managed dialogs per id, so each picker is created once with the shared date of that
        // moment.
        Dialog dateDialog = null;
        switch (id) {

            case 1:
                dateDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, cltimeListener, year,
                        month, day);
                break;

            case 2:
                dateDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, fztimeListener, year,
                        month, day);
                break;

            // Other ids return null, so showDialog with them shows nothing.
            default:
                break;
        }

        return dateDialog;
    }

    public void showAttachDialog(String type) {
        // attachType keeps this label until onActivityResult uses it to tag the picked files.
        attachType = type;
        photoDialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate( R.layout.khy_cysq_dialog_photo,
                null);

        selectPhotoButton = (Button) view.findViewById(R.id.select_photo);
        selectFileButton = (Button) view.findViewById(R.id.select_file);
        // The file button is hidden by default and shown only for labels containing one of the
        // listed texts. Other slots can only pick images.
        selectFileButton.setVisibility(View.GONE);
        // The photo slot's button text changes to show that it also offers the camera.
        if (attachType.contains("近期免冠照片")) {
            selectPhotoButton.setText("拍照或图片");
        }
        if(attachType.contains("三年无事故证明")||attachType.contains("结业证原件")||attachType.contains("其它材料") || attachType.contains("其它材料二"))
            selectFileButton.setVisibility(View.VISIBLE);
        cancelButton = (Button) view.findViewById(R.id.cancle);
        // A second Dialog with the bottom-sheet theme replaces the one built above, and only this
        // one is shown.
        photoDialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        photoDialog.setContentView(view);
        Window dialogWindow = photoDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = photoDialog.getWindow().getAttributes();
        // Stretches the dialog to the display's width; the gravity set above keeps it at the
        // bottom.
        p.width = d.getWidth();
        photoDialog.getWindow().setAttributes(p);
        photoDialog.show();

        // All three buttons get the same listener class, which tells them apart by comparing
        // identity with the fields just set.
        selectPhotoButton.setOnClickListener(new DialogClickListener());
        selectFileButton.setOnClickListener(new DialogClickListener());
        cancelButton.setOnClickListener(new DialogClickListener());
    }

    /**
     * Dismisses the dialog on any of its buttons. The photo button opens the image selector and
     * the file button opens the file picker, both answered in onActivityResult.
     */
    class DialogClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == cancelButton) {
                photoDialog.dismiss();
            }
            if (v == selectPhotoButton) {
                photoDialog.dismiss();
                // For the photo slot the selector also offers the camera. Both branches ask for a
                // single image with preview and answer under request code 10401.
                if(attachType.contains("近期免冠照片")){
                    ImageSelector
                            .builder()
                            .useCamera(true)
                            .setSingle(true)
                            .canPreview(true)
                            .setMaxSelectCount(0)
                            .start(DeclareFreightTrafficCysqListActivity.this, 10401);
                }else {
                    ImageSelector
                            .builder()
                            .useCamera(false)
                            .setSingle(true)
                            .canPreview(true)
                            .setMaxSelectCount(0)
                            .start(DeclareFreightTrafficCysqListActivity.this, 10401);
                }


            }
            if (v == selectFileButton) {
                photoDialog.dismiss();
                //选择图片或文件
                FilePickerManager
                        .INSTANCE
                        .from(DeclareFreightTrafficCysqListActivity.this)
                        .maxSelectable(1)
                        .showCheckBox(false)
                        .setTheme(R.style.FilePickerThemeRail)
                        .forResult(firstRequestCode);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with data are handled. Any other result skips to the slot refresh below
        // without adding entries.
        if (resultCode == Activity.RESULT_OK
                && data != null) {
            switch (requestCode) {
                case firstRequestCode:
                    // obtainData gives the picker's chosen paths. FileOpener.buildAllowedItems
                    // turns them into entries tagged with attachType, and a null result adds
                    // nothing.
                    List<String> photoPaths = FilePickerManager.INSTANCE.obtainData();
                    List<FileInfo> files2 = FileOpener.buildAllowedItems( this, attachType,
                            photoPaths);
                    if (files2 != null) {
                        attachments.addAll(files2);
                    }
                    break;
                case secondRequestCode:
                    // Reads the file the crop activity wrote at cropUri. If it exists,
                    // selectedPaths is replaced with that one path before being tagged and added.
                    File file = new File(cropUri.getPath());
                    if (!file.exists()) {
                        Toast.makeText(this, "找不到照片", Toast.LENGTH_SHORT).show();
                    } else {
                        selectedPaths.clear();
                        selectedPaths.add(file.getPath());
                        List<FileInfo> files1 = FileOpener.buildAllowedItems(this, attachType,
                                selectedPaths);

                        if (files1 != null) {
                            attachments.addAll(files1);
                        }
                    }
                    break;
                case 10401:
                    // select_result holds the chosen image paths, and with single selection there
                    // is one.
                    selectedPaths = data.getStringArrayListExtra("select_result");
                    for (int i = 0; i < selectedPaths.size(); i++) {
                        // The photo slot is sent to cropping instead of being added directly, and
                        // its entry is created when the crop result returns under
                        // secondRequestCode.
                        if (attachType.equals("近期免冠照片")) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File picture = new File(selectedPaths.get(0));
                            // From API 24 the file is shared through FileProvider as a content
                            // URI; older versions use a plain file URI.
                            if (Build.VERSION.SDK_INT >= 24) {
                                cameraUri = FileProvider.getUriForFile(this, "com.oa.android.rf.officeautomatic.fileprovider",
                                        picture);
                                intent.setDataAndType(cameraUri, "image/*");
                            } else {
                                cameraUri = Uri.fromFile(picture);
                            }
                            cropImage(cameraUri);
                        } else {
                            // A file passes if it is at most 1*1024*1024 = 1048576 bytes; a larger
                            // one only shows a toast. When it passes, the whole selectedPaths list
                            // is converted, which with single selection is that one path.
                            if(FileOpener.getFileLength(new File(selectedPaths.get(i)))<=1*1024*1024) {
                                List<FileInfo> files = FileOpener.buildAllowedItems(this, attachType,
                                        selectedPaths);
                                if (files != null) {
                                    attachments.addAll(files);
                                }
                            } else {
                                Toast.makeText(activityContext, "请选择大小不能超过1M的扫描件！", 0).show();
                            }
                        }
                    }

                    break;
            }
        }
        // Runs after every result, including cancels, so the slots are redrawn from attachments
        // each time.
        refreshAttachmentViews(attachType);
    }

    private void cropImage(Uri photoUri) {

        // Asks the system crop action to edit the photo and write the result to a file instead of
        // returning image data, with read and write grants on the URI.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(photoUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false);

        // The output name starts as the source file's last path segment.
        String temp_name = photoUri.getPath().substring(photoUri.getPath().lastIndexOf("/") + 1, photoUri.getPath().length());

        File files = new File(Environment.getExternalStorageDirectory().getPath(), temp_name);
        // If a file with that name already exists in external storage, a timestamp name ending in
        // .jpg is used instead.
        if (files.exists()) {
            DateFormat dateFormat = new DateFormat();
            temp_name = dateFormat.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        }

        // From Android N onward cropUri is parsed from a fixed sdcard path string; earlier
        // versions use a file URI for the external storage file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cropUri = Uri.parse("file:////sdcard/" + temp_name);
        } else {
            cropUri = Uri.fromFile(files);
        }


        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        // The result returns under secondRequestCode, and onActivityResult reads the file at
        // cropUri.
        startActivityForResult(intent, secondRequestCode);
    }

    @OnClick({R.id.back, R.id.select_cltime, R.id.select_fztime, R.id.select_mz, R.id.select_sqlx, R.id.select_whcd, R.id.select_gqzy, R.id.select_zzmm, R.id.select_zjcx, R.id.select_yxq, R.id.submit, R.id.select_school, R.id.jyzxz, R.id.fjxz, R.id.xz1, R.id.xz2, R.id.xz3, R.id.xz4, R.id.xz5, R.id.xz6, R.id.xz7, R.id.add_file, R.id.add_file2, R.id.add_file3, R.id.add_file4, R.id.add_file5, R.id.add_file6, R.id.add_file7, R.id.add_file8, R.id.add_file9, R.id.add_file10})
    public void OnClick(View v) {
        Intent intent;
        // One handler for every bound button. Each drop-down case shows its own list and hides the
        // six other dictionary lists, and a second tap on the same button hides it again.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_sqlx:
                if (sqlxListShown) {
                    mSqlxListView.setVisibility(View.GONE);
                    sqlxListShown = false;
                } else {
                    mSqlxListView.setVisibility(View.VISIBLE);
                    mMzListView.setVisibility(View.GONE);
                    mWhcdListView.setVisibility(View.GONE);
                    mZzmmListView.setVisibility(View.GONE);
                    mGqzyListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    mYxqListView.setVisibility(View.GONE);
                    sqlxListShown = true;
                }
                break;
            case R.id.select_mz:
                select_mz.setClickable(true);
                if (mzListShown) {
                    mMzListView.setVisibility(View.GONE);
                    mzListShown = false;
                } else {
                    mMzListView.setVisibility(View.VISIBLE);
                    mSqlxListView.setVisibility(View.GONE);
                    mWhcdListView.setVisibility(View.GONE);
                    mZzmmListView.setVisibility(View.GONE);
                    mGqzyListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    mYxqListView.setVisibility(View.GONE);
                    mzListShown = true;
                }
                break;
            case R.id.select_whcd:
                if (whcdListShown) {
                    mWhcdListView.setVisibility(View.GONE);
                    whcdListShown = false;
                } else {
                    mWhcdListView.setVisibility(View.VISIBLE);
                    mSqlxListView.setVisibility(View.GONE);
                    mMzListView.setVisibility(View.GONE);
                    mZzmmListView.setVisibility(View.GONE);
                    mGqzyListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    mYxqListView.setVisibility(View.GONE);
                    whcdListShown = true;
                }
                break;
            case R.id.select_zzmm:
                if (zzmmListShown) {
                    mZzmmListView.setVisibility(View.GONE);
                    zzmmListShown = false;
                } else {
                    mZzmmListView.setVisibility(View.VISIBLE);

                    mSqlxListView.setVisibility(View.GONE);
                    mMzListView.setVisibility(View.GONE);
                    mWhcdListView.setVisibility(View.GONE);
                    mGqzyListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    mYxqListView.setVisibility(View.GONE);
                    zzmmListShown = true;
                }
                break;
            case R.id.select_gqzy:
                if (gqzyListShown) {
                    mGqzyListView.setVisibility(View.GONE);
                    gqzyListShown = false;
                } else {
                    mGqzyListView.setVisibility(View.VISIBLE);

                    mSqlxListView.setVisibility(View.GONE);
                    mMzListView.setVisibility(View.GONE);
                    mWhcdListView.setVisibility(View.GONE);
                    mZzmmListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    mYxqListView.setVisibility(View.GONE);
                    gqzyListShown = true;
                }
                break;
            case R.id.select_zjcx:
                if (zjcxListShown) {
                    mZjcxListView.setVisibility(View.GONE);
                    zjcxListShown = false;
                } else {
                    mZjcxListView.setVisibility(View.VISIBLE);

                    mSqlxListView.setVisibility(View.GONE);
                    mMzListView.setVisibility(View.GONE);
                    mWhcdListView.setVisibility(View.GONE);
                    mZzmmListView.setVisibility(View.GONE);
                    mGqzyListView.setVisibility(View.GONE);
                    mYxqListView.setVisibility(View.GONE);
                    zjcxListShown = true;
                }
                break;
            case R.id.select_yxq:
                if (yxqListShown) {
                    mYxqListView.setVisibility(View.GONE);
                    yxqListShown = false;
                } else {
                    mYxqListView.setVisibility(View.VISIBLE);

                    mSqlxListView.setVisibility(View.GONE);
                    mMzListView.setVisibility(View.GONE);
                    mWhcdListView.setVisibility(View.GONE);
                    mZzmmListView.setVisibility(View.GONE);
                    mGqzyListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    yxqListShown = true;
                }
                break;
            // The school list is toggled alone; it neither hides nor is hidden by the dictionary
            // lists.
            case R.id.select_school:
                if (schoolListShown) {
                    mSchoolListView.setVisibility(View.GONE);
                    schoolListShown = false;
                } else {
                    mSchoolListView.setVisibility(View.VISIBLE);

                    schoolListShown = true;
                }
                break;
            // Ids 1 and 2 pick the date listener in onCreateDialog.
            case R.id.select_cltime:
                showDialog(1);
                break;
            case R.id.select_fztime:
                showDialog(2);
                break;
            // These buttons open DeclareWebViewActivity with a type text and state "1", without
            // registering the receiver.
            case R.id.jyzxz:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "结业证");
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
            case R.id.fjxz:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "身份证原件");
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
            case R.id.xz1:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "身份证原件");
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
            case R.id.xz2:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "身份证原件");
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
            case R.id.xz3:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "驾驶证原件");
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
            case R.id.xz4:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "三年无事故证明");
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
            case R.id.xz5:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "居住证");
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
            case R.id.xz6:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "近期免冠照片");
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
            case R.id.xz7:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "三年无事故证明2");
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
            case R.id.submit:
                // Starts validation. Success continues in onValidationSucceeded, which is the only
                // call of submitApplication.
                validator.validate();
                break;
            case R.id.add_file:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "身份证原件正面");
                intent.putExtra("state", "2");
                startActivity(intent);
                // Registered after each add_file click that opens DeclareWebViewActivity with
                // state "2". The receiver later opens the picker for the slot that the broadcast
                // names.
                registerAttachReceiver();
                break;
            case R.id.add_file2:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "身份证原件反面");
                intent.putExtra("state", "2");
                startActivity(intent);
                registerAttachReceiver();
                break;
            case R.id.add_file3:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "驾驶证原件");
                intent.putExtra("state", "2");
                startActivity(intent);
                registerAttachReceiver();
                break;
            case R.id.add_file4:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "三年无事故证明");
                intent.putExtra("state", "2");
                startActivity(intent);
                registerAttachReceiver();
                break;
            case R.id.add_file5:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "居住证");
                intent.putExtra("state", "2");
                startActivity(intent);
                registerAttachReceiver();
                break;
            // Slots 6 and 10 skip the web screen and open the picker directly with their label
            // text.
            case R.id.add_file6:
                showAttachDialog(fjlx6.getText().toString());
                break;
            case R.id.add_file7:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "近期免冠照片");
                intent.putExtra("state", "2");
                startActivity(intent);
                registerAttachReceiver();
                break;
            case R.id.add_file8:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "结业证");
                intent.putExtra("state", "2");
                startActivity(intent);
                registerAttachReceiver();
                break;
            case R.id.add_file9:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "三年无事故证明2");
                intent.putExtra("state", "2");
                startActivity(intent);
                registerAttachReceiver();
                break;
            case R.id.add_file10:
                showAttachDialog(fjlx10.getText().toString());
                break;

        }
    }

    /**
     * 注册广播接收者
     */
    private void registerAttachReceiver() {
        // Listens only for action "1". RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        IntentFilter filter = new IntentFilter("1");
        ContextCompat.registerReceiver(this, attachReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onResultReceived(Object result) {

        // Routes a reply by requestType, which the last request set. A reply must arrive before
        // the next request changes the tag, except uploads, which all share 5 and all land in
        // finishAfterSubmit.
        if (requestType == 1) {
            fillFormFromJson(result.toString());
        } else if (requestType == 2) {
            handleDictionaries(result.toString());
        } else if (requestType == 3) {
            handleAttachTypes(result.toString());
        } else if (requestType == 4) {
            handleSubmitResult(result.toString());
        } else if (requestType == 5) {
            finishAfterSubmit(result.toString());
        } else if (requestType == 6) {
            handleAttachmentList(result.toString());
        } else if (requestType == 7) {
            handleAttachmentDeleted(result.toString());
        } else if (requestType == 8) {
            showSchools(result.toString());
        }
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    /**
     * 刷新附件视图
     */
    private void refreshAttachmentViews(String type) {
        // Shows each entry in the slot whose label equals its document type: file name, a tap that
        // opens the file, a hidden add button and a delete icon. Slots with no matching entry keep
        // their current text.
        if (attachments != null) {
            for (int i = 0; i < attachments.size(); i++) {
                String documentType = attachments.get(i).getDocumentType();

                // Slot 1 is tested in its own if. The other slots form one else-if chain starting
                // at fjlx2, so an entry can fill at most one of slots 2 to 10.
                if (documentType.equals(fjlx.getText().toString())) {
                    final String filePath = attachments.get(i).getFilePath();
                    // The path is captured per entry, so the tap opens the file of the last entry
                    // matched to this slot.
                    file_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile( activityContext, filePath);
                        }

                    });
                    file_name.setText(attachments.get(i).getFileName());
                    // The add button is hidden only when the shown file name is non-empty.
                    if(!file_name.getText().toString().equals("")){
                        addfile.setVisibility(View.GONE);
                    }
                    delete_file.setImageResource(R.mipmap.fwng_delete);
                    // Deleting works on the label, not on one entry. A stored entry with a
                    // non-null document number is deleted on the server with currentIndex set, and
                    // a local entry is removed from the list at once.
                    delete_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile.setVisibility(View.VISIBLE);
                            for(int index = 0;index < attachments.size();index++){
                                if(attachments.get(index).getDocumentType().equals(fjlx.getText().toString())){
                                    if (attachments.get(index).getDocumentNumber() != null) {
                                        currentIndex = index;
                                        FileInfo file = attachments.get(index);
                                        deleteAttachmentOnServer(file);
                                    } else {
                                        attachments.remove(index);
                                    }
                                    // The slot text is cleared at once, before any server reply,
                                    // so submitApplication treats the slot as empty from now on.
                                    file_name.setText("");
                                    delete_file.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }
                // Slots 2 to 10 repeat slot 1's handling with their own label, name, add and
                // delete views.
                if (documentType.equals(fjlx2.getText().toString())) {
                    final String filePath = attachments.get(i).getFilePath();
                    file_name2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile( activityContext, filePath);
                        }

                    });
                    file_name2.setText(attachments.get(i).getFileName());
                    if(!file_name2.getText().toString().equals("")){
                        addfile2.setVisibility(View.GONE);
                    }
                    delete_file2.setImageResource(R.mipmap.fwng_delete);
                    delete_file2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile2.setVisibility(View.VISIBLE);
                            for(int index = 0;index < attachments.size();index++){
                                if(attachments.get(index).getDocumentType().equals(fjlx2.getText().toString())){
                                    if (attachments.get(index).getDocumentNumber() != null) {
                                        currentIndex = index;
                                        FileInfo file = attachments.get(index);
                                        deleteAttachmentOnServer(file);
                                    } else {
                                        attachments.remove(index);
                                    }
                                    file_name2.setText("");
                                    delete_file2.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }else if (documentType.equals(fjlx3.getText().toString())) {
                    final String filePath = attachments.get(i).getFilePath();
                    file_name3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile( activityContext, filePath);
                        }

                    });
                    file_name3.setText(attachments.get(i).getFileName());
                    if(!file_name3.getText().toString().equals("")){
                        addfile3.setVisibility(View.GONE);
                    }
                    delete_file3.setImageResource(R.mipmap.fwng_delete);
                    delete_file3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile3.setVisibility(View.VISIBLE);
                            for(int index = 0;index < attachments.size();index++){
                                if(attachments.get(index).getDocumentType().equals(fjlx3.getText().toString())){
                                    if (attachments.get(index).getDocumentNumber() != null) {
                                        currentIndex = index;
                                        FileInfo file = attachments.get(index);
                                        deleteAttachmentOnServer(file);
                                    } else {
                                        attachments.remove(index);
                                    }
                                    file_name3.setText("");
                                    delete_file3.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }else if (documentType.equals(fjlx4.getText().toString())) {
                    final String filePath = attachments.get(i).getFilePath();
                    file_name4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile( activityContext, filePath);
                        }

                    });
                    file_name4.setText(attachments.get(i).getFileName());
                    if(!file_name4.getText().toString().equals("")){
                        addfile4.setVisibility(View.GONE);
                    }
                    delete_file4.setImageResource(R.mipmap.fwng_delete);
                    delete_file4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile4.setVisibility(View.VISIBLE);
                            for(int index = 0;index < attachments.size();index++){
                                if(attachments.get(index).getDocumentType().equals(fjlx4.getText().toString())){
                                    if (attachments.get(index).getDocumentNumber() != null) {
                                        currentIndex = index;
                                        FileInfo file = attachments.get(index);
                                        deleteAttachmentOnServer(file);
                                    } else {
                                        attachments.remove(index);
                                    }
                                    file_name4.setText("");
                                    delete_file4.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }else if (documentType.equals(fjlx5.getText().toString())) {
                    final String filePath = attachments.get(i).getFilePath();
                    file_name5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile( activityContext, filePath);
                        }

                    });
                    file_name5.setText(attachments.get(i).getFileName());
                    if(!file_name5.getText().toString().equals("")){
                        addfile5.setVisibility(View.GONE);
                    }
                    delete_file5.setImageResource(R.mipmap.fwng_delete);
                    delete_file5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile5.setVisibility(View.VISIBLE);
                            for(int index = 0;index < attachments.size();index++){
                                if(attachments.get(index).getDocumentType().equals(fjlx5.getText().toString())){
                                    if (attachments.get(index).getDocumentNumber() != null) {
                                        currentIndex = index;
                                        FileInfo file = attachments.get(index);
                                        deleteAttachmentOnServer(file);
                                    } else {
                                        attachments.remove(index);
                                    }
                                    file_name5.setText("");
                                    delete_file5.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }else if (documentType.equals(fjlx6.getText().toString())) {
                    // Slot 6 takes the former qualification certificate, which submitApplication
                    // requires only for 增驾, and Line6 is shown only for that type.
                    final String filePath = attachments.get(i).getFilePath();
                    file_name6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile( activityContext, filePath);
                        }

                    });
                    file_name6.setText(attachments.get(i).getFileName());
                    if(!file_name6.getText().toString().equals("")){
                        addfile6.setVisibility(View.GONE);
                    }
                    delete_file6.setImageResource(R.mipmap.fwng_delete);
                    delete_file6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile6.setVisibility(View.VISIBLE);
                            for(int index = 0;index < attachments.size();index++){
                                if(attachments.get(index).getDocumentType().equals(fjlx6.getText().toString())){
                                    if (attachments.get(index).getDocumentNumber() != null) {
                                        currentIndex = index;
                                        FileInfo file = attachments.get(index);
                                        deleteAttachmentOnServer(file);
                                    } else {
                                        attachments.remove(index);
                                    }
                                    file_name6.setText("");
                                    delete_file6.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }else if (documentType.equals(fjlx7.getText().toString())) {
                    final String filePath = attachments.get(i).getFilePath();
                    file_name7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile( activityContext, filePath);
                        }

                    });
                    file_name7.setText(attachments.get(i).getFileName());
                    if(!file_name7.getText().toString().equals("")){
                        addfile7.setVisibility(View.GONE);
                    }
                    delete_file7.setImageResource(R.mipmap.fwng_delete);
                    delete_file7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile7.setVisibility(View.VISIBLE);
                            for(int index = 0;index < attachments.size();index++){
                                if(attachments.get(index).getDocumentType().equals(fjlx7.getText().toString())){
                                    if (attachments.get(index).getDocumentNumber() != null) {
                                        currentIndex = index;
                                        FileInfo file = attachments.get(index);
                                        deleteAttachmentOnServer(file);
                                    } else {
                                        attachments.remove(index);
                                    }
                                    file_name7.setText("");
                                    delete_file7.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }else if (documentType.equals(fjlx8.getText().toString())) {
                    // handleAttachTypes leaves fjlx8's label at its layout text, so only entries
                    // whose type equals that text land here.
                    final String filePath = attachments.get(i).getFilePath();
                    file_name8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile( activityContext, filePath);
                        }

                    });
                    file_name8.setText(attachments.get(i).getFileName());
                    if(!file_name8.getText().toString().equals("")){
                        addfile8.setVisibility(View.GONE);
                    }
                    delete_file8.setImageResource(R.mipmap.fwng_delete);
                    delete_file8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile8.setVisibility(View.VISIBLE);
                            for(int index = 0;index < attachments.size();index++){
                                if(attachments.get(index).getDocumentType().equals(fjlx8.getText().toString())){
                                    if (attachments.get(index).getDocumentNumber() != null) {
                                        currentIndex = index;
                                        FileInfo file = attachments.get(index);
                                        deleteAttachmentOnServer(file);
                                    } else {
                                        attachments.remove(index);
                                    }
                                    file_name8.setText("");
                                    delete_file8.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }else if (documentType.equals(fjlx9.getText().toString())) {
                    final String filePath = attachments.get(i).getFilePath();
                    file_name9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile( activityContext, filePath);
                        }

                    });
                    file_name9.setText(attachments.get(i).getFileName());
                    if(!file_name9.getText().toString().equals("")){
                        addfile9.setVisibility(View.GONE);
                    }
                    delete_file9.setImageResource(R.mipmap.fwng_delete);
                    delete_file9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile9.setVisibility(View.VISIBLE);
                            for(int index = 0;index < attachments.size();index++){
                                if(attachments.get(index).getDocumentType().equals(fjlx9.getText().toString())){
                                    if (attachments.get(index).getDocumentNumber() != null) {
                                        currentIndex = index;
                                        FileInfo file = attachments.get(index);
                                        deleteAttachmentOnServer(file);
                                    } else {
                                        attachments.remove(index);
                                    }
                                    file_name9.setText("");
                                    delete_file9.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }else if (documentType.equals(fjlx10.getText().toString())) {
                    // fjlx10 is not filled by handleAttachTypes either. Its picker is opened with
                    // the same label text, so entries picked for it match here.
                    final String filePath = attachments.get(i).getFilePath();
                    file_name10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile( activityContext, filePath);
                        }

                    });
                    file_name10.setText(attachments.get(i).getFileName());
                    if(!file_name10.getText().toString().equals("")){
                        addfile10.setVisibility(View.GONE);
                    }
                    delete_file10.setImageResource(R.mipmap.fwng_delete);
                    delete_file10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile10.setVisibility(View.VISIBLE);
                            for(int index = 0;index < attachments.size();index++){
                                if(attachments.get(index).getDocumentType().equals(fjlx10.getText().toString())){
                                    if (attachments.get(index).getDocumentNumber() != null) {
                                        currentIndex = index;
                                        FileInfo file = attachments.get(index);
                                        deleteAttachmentOnServer(file);
                                    } else {
                                        attachments.remove(index);
                                    }
                                    file_name10.setText("");
                                    delete_file10.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }


            }

        }
    }

    /**
     * 上传申办附件
     *
     * @param attach  申办附件
     */
    private void uploadAttachment(FileInfo attach, String xh) {
        // Uploads one entry for record xh with requestType 5, so the reply goes to
        // finishAfterSubmit. jo ties the file to table RFPxXy_Yz, the account as WjBh and the
        // entry's type as WjLb.
        requestType = 5;
        Map<String, FilePart> files = new HashMap<String, FilePart>();
        Map<String, String> params = new HashMap<String, String>();

        String url = "";
        JSONObject jo = new JSONObject();
        try {

            jo.put("XkWh", xh);
            jo.put("WjBh", userInfo.getAccount());
            jo.put("WjLb", attach.getDocumentType());
            jo.put("TableName", "RFPxXy_Yz");
        } catch (JSONException e) {
            e.printStackTrace();

        }

        List<File> fileItem = new ArrayList<File>();

        // The photo goes to the image endpoint with a base64 copy of a sampled bitmap in image,
        // its name in tpname and the raw file as a part. Other types go to the file endpoint with
        // the file part only.
        if (attach.getDocumentType().equals("近期免冠照片")) {
            url = ApiUrls.imageUploadUrl(this);
            String filePath = attach.getFilePath();
            Bitmap bitmap = BitmapUtil.loadSampledBitmap(filePath);
            String imgString = BitmapUtil.encodeToBase64(bitmap);
            params.put("image", imgString);
            params.put("tpname", attach.getFileName());
            File imgFile = new File(filePath);
            fileItem.add(imgFile);

            try {
                String filepath = attach.getFilePath();
                File file = new File(filepath);
                FilePart fp = null;

                fp = new FilePart(FileRequestBody.create(file),
                        filepath, "*/*");

                // Parts are keyed by file name, and each call sends one file.
                files.put(file.getName(), fp);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            url = ApiUrls.fileUploadUrl(this);
            String filepath = attach.getFilePath();
            File file = new File(filepath);
            fileItem.add(file);

            try {

                FilePart fp = new FilePart(FileRequestBody.create(file),
                        filepath, "*/*");

                files.put(file.getName(), fp);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        params.put("jo", jo.toString());
        params.put("user", userInfo.getAccount());
        // A loading dialog is shown for each upload, and finishAfterSubmit closes it on each
        // reply.
        showLoadingDialog();

        uploadFilesWithPrefix(1, url, params,
                files);

    }

    /**
     * form表单校验失败
     */
    @Override
    public void onValidationFailed(final List<ValidationError> errors) {

        // An EditText shows its error inline. Other views, such as the picker TextViews, get one
        // long toast each, so several empty pickers produce toasts one after another.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * form表单校验成功
     */
    @Override
    public void onValidationSucceeded() {
        // Reached only when every annotated field passes, and leads straight into the slot checks
        // in submitApplication.
        submitApplication();
    }

    @Override
    protected void onError2(String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a loading dialog that is still showing so that it does not outlive the window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The field is set when the class is built and never reassigned. Unregistering is always
        // attempted: the not-registered IllegalArgumentException, raised when no add_file click
        // registered it, is ignored, and any other is rethrown.
        if (attachReceiver != null) {
            try {
                unregisterReceiver(attachReceiver);
            } catch (final IllegalArgumentException e) {
                final String msg = e.getMessage();
                if (msg.contains("Receiver not registered")) {
                    // Ignore this exception. This is exactly what is desired
                } else {
                    // unexpected, re-throw
                    throw e;
                }
            }
        }
    }
}
