/*
 * Runs a multi-field application form: it loads lookup values, an earlier saved form and its
 * attachments from the server, then submits the form and uploads any attachment files added on
 * this screen. Every network call shares the single requestType field, and onResultReceived routes
 * each response by its current value, so loading runs as a chain in which each handler starts the
 * next request: loadAllParams, loadSchoolsByName, loadParamsByLb, loadFileTypes, loadAttachments.
 * Attachments live in the attachments list, and refreshAttachmentViews places each one in one of
 * nine slots by matching its type against the labels fjlx to fjlx9. Submitting goes through
 * Saripaar validation, submitDeclaration, handleSubmitResult, then per-file uploads counted down
 * in handleExitResult.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.oa.android.rf.officeautomatic.adapter.SelectStringAdapter;
import com.oa.android.rf.officeautomatic.adapter.CheckedListViewAdapter;
import com.oa.android.rf.officeautomatic.adapter.SchoolSelectAdapter;
import com.oa.android.rf.officeautomatic.view.ListViewForScrollView;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.ui.base.BaseActivity;
import app.ui.base.FilePart;
import app.ui.base.FileRequestBody;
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

/**
 * Implements Validator.ValidationListener so that Saripaar reports the outcome of
 * validator.validate(), started by the submit click, back through onValidationSucceeded or
 * onValidationFailed.
 */
public class DeclareDangerousGoodsCysqListActivity extends BaseActivity implements Validator.ValidationListener {

    /**
     * Bound to the R.id.back view. onCreate writes the screen title into it, and the same id is in
     * the OnClick list, where a tap finishes the activity.
     */
    @BindView(R.id.back)
    TextView titleName;
    @BindView(R.id.name)
    @NotEmpty(message = "驾驶员姓名不能为空", sequence = 1)
    @Order(2)
    TextView name;
    /**
     * After the empty check, the pattern accepts either 15 digits or 17 digits followed by a digit
     * or X. Both forms start with a nonzero digit and carry a month part and a day part at fixed
     * offsets. onCreate and the focus listener read gender and birthday out of the 18-character
     * form.
     */
    @BindView(R.id.sfzh)
    @NotEmpty(message = "身份证号不能为空", sequence = 1)
    @Pattern(regex = "(^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$)", message = "身份证号格式不正确", sequence = 2)
    @Order(4)
    EditText sfzh;
    /**
     * After the empty check, the pattern requires exactly 11 characters: a leading 1, one
     * character from the class, then nine digits.
     */
    @BindView(R.id.phone)
    @NotEmpty(message = "联系电话不能为空", sequence = 1)
    @Pattern(regex = "^1[3|4|5|6|7|8|9]\\d{9}$", message = "联系电话格式不正确", sequence = 2)
    @Order(8)
    EditText phone;
    /**
     * xb and bir are never typed by the user when the account is 18 characters long. They are
     * derived from sfzh and carry no validation annotations.
     */
    @BindView(R.id.sex)
    EditText xb;
    @BindView(R.id.bir)
    EditText bir;
    /**
     * The group holding jszbd and jszyd. Its listener turns the checked label into the
     * drvCardLocal flag.
     */
    @BindView(R.id.yx)
    RadioGroup jszbyd;
    @BindView(R.id.jsz_zbd)
    RadioButton jszbd;
    @BindView(R.id.jsz_bzb)
    RadioButton jszyd;
    /**
     * Holds "1" or "0" once onCreate has run, and is sent as drvCardLocal on submit. It starts as
     * "0" with jszyd checked.
     */
    private String drvCardLocal;
    /**
     * The group holding sfzbd and sfzyd. Its listener sets idCardLocal, the default text in
     * gafzjg, and the visibility of Line6.
     */
    @BindView(R.id.sfz)
    RadioGroup sfzbyd;
    @BindView(R.id.sfzz_bzb)
    RadioButton sfzbd;
    @BindView(R.id.sfzf_zbd)
    RadioButton sfzyd;
    /**
     * Holds "1" or "0". On submit it decides whether the slot-6 attachment is required: "1"
     * requires slots 1 to 7, "0" skips slot 6.
     */
    private String idCardLocal;
    @BindView(R.id.hjdz)
    @NotEmpty(message = "户籍地址不能为空", sequence = 1)
    @Order(10)
    EditText hjdz;
    @BindView(R.id.xzdz)
    @NotEmpty(message = "现住地址不能为空", sequence = 1)
    @Order(11)
    EditText xzdz;
    @BindView(R.id.sqlx)
    @NotEmpty(message = "申请类型不能为空", sequence = 1)
    @Order(1)
    TextView sqlx;
    @BindView(R.id.whcd)
    @NotEmpty(message = "文化程度不能为空", sequence = 1)
    @Order(7)
    TextView whcd;
    /**
     * Has no validation. onCreate and the sfzbyd listener either fill it with a fixed default text
     * or clear it for manual entry.
     */
    @BindView(R.id.gafzjg)
    EditText gafzjg;
    @BindView(R.id.mz)
    @NotEmpty(message = "民族不能为空", sequence = 1)
    @Order(3)
    TextView mz;
    @BindView(R.id.zzmm)
    @NotEmpty(message = "政治面貌不能为空", sequence = 1)
    @Order(5)
    TextView zzmm;
    @BindView(R.id.gqzy)
    @NotEmpty(message = "岗前职业不能为空", sequence = 1)
    @Order(6)
    TextView gqzy;
    /**
     * Sent as JsZh on submit and filled from jszh when a saved form loads. It has no validation.
     */
    @BindView(R.id.dabh)
    EditText dabh;//驾驶证号
    @BindView(R.id.zjcx)
    @NotEmpty(message = "准驾车型不能为空", sequence = 1)
    @Order(9)
    EditText zjcx;
    /**
     * cltime and fztime are filled only by the two date picker listeners (or by a loaded form), so
     * their text has the zero-padded year-month-day shape built there.
     */
    @BindView(R.id.cltime)
    TextView cltime;
    @BindView(R.id.fztime)
    TextView fztime;
    /**
     * Filled by a tap in mYxqListView, whose options come from the DlYs_JszYxq rows.
     */
    @BindView(R.id.yxq)
    TextView yxq;
    @BindView(R.id.jzfzjg)
    EditText jzfzjg;
    /**
     * The delivery radio group. Its listener stores the checked label in deliveryMethod and shows
     * lyout, the recipient block, only for the mail option.
     */
    @BindView(R.id.harvest)
    RadioGroup grouplzfs;
    @BindView(R.id.zq)
    RadioButton zq;
    @BindView(R.id.yj)
    RadioButton yj;
    @BindView(R.id.XC_LYOUT)
    LinearLayout lyout;
    /**
     * sjr, sjrphone and sjraddr are copied from name, phone and xzdz whenever the mail option is
     * checked. The user can edit them afterwards.
     */
    @BindView(R.id.sjr)//收件人
    @NotEmpty(message = "收件人不能为空", sequence = 1)
    @Order(12)
    EditText sjr;
    @BindView(R.id.sjrphone)//收件人联系电话
    @NotEmpty(message = "收件人联系方式不能为空", sequence = 1)
    @Order(13)
    EditText sjrphone;
    @BindView(R.id.sjrdz)//收件人地址
    @NotEmpty(message = "收件人地址不能为空", sequence = 1)
    @Order(14)
    EditText sjraddr;
    /**
     * Filled by a tap in the school list, or from pxdw in a saved form. Sent as PxDw.
     */
    @BindView(R.id.pxdw)//培训学校
    @NotEmpty(message = "培训学校不能为空", sequence = 1)
    @Order(15)
    TextView pxdw;
    /**
     * Stays null until the user changes the delivery radio, because zq is checked before the
     * listener is attached. Submit compares with "邮寄".equals, so null counts as pickup and sends
     * QjFs "0".
     */
    private String deliveryMethod;
    /**
     * Assigned only when cylb is one of the four categories tested in onCreate. It becomes the lb
     * filter in loadParamsByLb.
     */
    private String lbCode;
    /**
     * Read from the "CyLb" intent extra. It is replaced by the saved cylb in fillDeclareForm and
     * re-read from selectcylb just before submit.
     */
    private String cylb;
    /**
     * Holds only the adapter from the last bindStringDropdown call. Each dropdown keeps its own
     * adapter through its ListView.
     */
    private SelectStringAdapter listAdapter;
    private CheckedListViewAdapter checkedAdapter;
    /**
     * Rebuilt on every showPhotoDialog call. PhotoOptionClickListener tells the buttons apart by
     * comparing view identity with these fields, so they must belong to the dialog currently
     * shown.
     */
    private Dialog photoDialog;
    private Button selectPhotoButton, selectFileButton, cancelButton;
    /**
     * The slot label the current pick is for. It is set by showPhotoDialog and becomes the
     * document type of the items built in onActivityResult.
     */
    private String fileCategory;
    /**
     * Filled from the image selector result. The crop result (request 2) clears it and reuses it,
     * so a crop result must follow a 10401 result.
     */
    private ArrayList<String> selectedPaths;
    /**
     * Nothing in this class assigns it, so handleAttachmentList passes null.
     * refreshAttachmentViews does not read its argument.
     */
    private String currentFileType;
    /**
     * Set by a slot's delete handler just before deleteRemoteFile. handleDeleteResult removes the
     * entry at this index once the server confirms the delete.
     */
    private int attachmentIndex;
    /**
     * Counts uploads still waiting for a response. handleSubmitResult raises it once per file it
     * sends, and handleExitResult lowers it.
     */
    private int pendingUploads;
    private Validator validator;

    @BindView(R.id.select_cylb)
    TextView selectcylb;

    /**
     * Of these row layouts, only Line6 and Line7 change visibility in this class.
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

    //文件布局
    @BindView(R.id.add_file)
    LinearLayout addfile;
    /**
     * Slot N is made of addfileN, delete_fileN, file_nameN and fjlxN, with no suffix for slot 1.
     * fjlxN holds the document type label the server gave that slot.
     */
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
    //删除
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
    //文件名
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
    //附件类型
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
    /**
     * Toggled by the select_school click and filled by loadSchools. Opening it neither hides the
     * other dropdowns nor is hidden by them.
     */
    @BindView(R.id.listView_schools)//培训学校
    ListViewForScrollView mSchoolListView;
    @BindView(R.id.listView_sqlx)
    ListViewForScrollView mSqlxListView;
    @BindView(R.id.listView_mz)
    ListViewForScrollView mMzListView;
    @BindView(R.id.listView_whcd)
    ListViewForScrollView mWhcdListView;
    @BindView(R.id.listView_zzmm)
    ListViewForScrollView mZzmmListView;
    @BindView(R.id.listView_gq)
    ListViewForScrollView mGqzyListView;

    @BindView(R.id.listView_zjcx)
    ListViewForScrollView mZjcxListView;

    @BindView(R.id.listView_yxq)
    ListViewForScrollView mYxqListView;

    /**
     * fillDeclareForm makes this unclickable when the saved form's ztidx is above zero.
     */
    @BindView(R.id.sub)
    Button submit;
    /**
     * Routes the next response in onResultReceived: 1 saved form, 2 all params, 3 attachment type
     * labels, 4 submit, 5 upload, 6 attachment list, 7 delete, 8 schools. A request started before
     * the previous response arrives changes how that response is routed.
     */
    private int requestType = -1;
    /**
     * Appended to by handleFileTypeList and never cleared. Index i feeds the label of slot i+1.
     */
    List<SysParamInfo> sysParams = new ArrayList<>();
    /**
     * Mixes attachments loaded from the server with files picked on this screen. A null document
     * number marks a picked file that still needs uploading.
     */
    private List<FileInfo> attachments = new ArrayList<>();
    /**
     * IDs passed to showDialog and matched in onCreateDialog, one per date field.
     */
    final int DIALOG_CLTIME = 1;
    final int DIALOG_FZTIME = 2;
    /**
     * cameraUri points at the chosen photo and is handed to cropPhoto. cropOutputUri is where the
     * crop tool writes its result, read back for request 2.
     */
    private Uri cameraUri = null;
    private Uri cropOutputUri = null;

    /**
     * Each flag records whether its dropdown was opened by its own header tap. The header click
     * flips the flag and the ListView visibility together.
     */
    private boolean sqlxListShown = false;
    private boolean mzListShown = false;
    private boolean whcdListShown = false;
    private boolean zzmmListShown = false;
    private boolean gqzyListShown = false;
    private boolean zjcxListShown = false;
    private boolean yxqListShown=false;

    private boolean schoolListShown = false;//培训学校

    /**
     * Option texts grouped by their lb value in handleParamsList. They are fields, so a second
     * params response would append to them.
     */
    private List<String> sqlxList = new ArrayList<>();
    private List<String> mzList = new ArrayList<>();
    private List<String> whcdList = new ArrayList<>();
    private List<String> zzmmList = new ArrayList<>();
    private List<String> gqzyList = new ArrayList<>();
    /**
     * Holds the ZjCx options built in handleParamsList.
     */
    private List<CysqBean> zjcxItems = new ArrayList<>();
    private List<String> yxqList = new ArrayList<>();

    /**
     * The comma-joined cs1 values of the checked ZjCx rows, as last shown in zjcx.
     */
    private String zjcxText;
    private List<SchoolInfo> schools = new ArrayList<>();


    /**
     * The starting date for a date picker when onCreateDialog first creates it. onCreate sets it
     * to today, and both listeners overwrite it.
     */
    int year;
    int month;
    int day;

    /**
     * Stores the picked date and writes it to cltime with month and day padded to two digits. The
     * month argument is zero-based, so it adds one first. For example, month 2 and day 5 give
     * "Y-03-05", where Y is the picked year.
     */
    private DatePickerDialog.OnDateSetListener cltimeListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    DeclareDangerousGoodsCysqListActivity.this.year = year;
                    DeclareDangerousGoodsCysqListActivity.this.month = month;
                    DeclareDangerousGoodsCysqListActivity.this.day = day;
                    cltime.setText(DeclareDangerousGoodsCysqListActivity.this.year + "-"
                            + ((DeclareDangerousGoodsCysqListActivity.this.month + 1) < 10 ? ("0" + (DeclareDangerousGoodsCysqListActivity.this.month + 1)) : (DeclareDangerousGoodsCysqListActivity.this.month + 1)) + "-"
                            + (DeclareDangerousGoodsCysqListActivity.this.day < 10 ? "0" + (DeclareDangerousGoodsCysqListActivity.this.day) : DeclareDangerousGoodsCysqListActivity.this.day));
                }
            };

    /**
     * Same formatting as cltimeListener, but it writes to fztime. Both listeners update the shared
     * year, month and day.
     */
    private DatePickerDialog.OnDateSetListener fztimeListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    DeclareDangerousGoodsCysqListActivity.this.year = year;
                    DeclareDangerousGoodsCysqListActivity.this.month = month;
                    DeclareDangerousGoodsCysqListActivity.this.day = day;
                    fztime.setText(DeclareDangerousGoodsCysqListActivity.this.year + "-"
                            + ((DeclareDangerousGoodsCysqListActivity.this.month + 1) < 10 ? ("0" + (DeclareDangerousGoodsCysqListActivity.this.month + 1)) : (DeclareDangerousGoodsCysqListActivity.this.month + 1)) + "-"
                            + (DeclareDangerousGoodsCysqListActivity.this.day < 10 ? "0" + (DeclareDangerousGoodsCysqListActivity.this.day) : DeclareDangerousGoodsCysqListActivity.this.day));
                }
            };
    /**
     * Binds the views and wires validation, starts the loading chain with loadAllParams, and then
     * sets local defaults and listeners. Responses are handled later in onResultReceived, so the
     * defaults here can be replaced by fillDeclareForm.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_dangerousgoods_cysq_jsy_list);
        ButterKnife.bind(this);
        userInfo = SessionManager.getInstance().getUserInfo(this);

        validator = new Validator(this);
        validator.setValidationListener(this);
        titleName.setText("危险品从业资格申请");

        // The "CyLb" extra must be present: equals is called on it directly.
        cylb = getIntent().getStringExtra("CyLb");
        // Only these four category texts hide Line6 and set lbCode. For any other text lbCode
        // stays null.
        if (cylb.equals("道路危险货物运输驾驶员") || cylb.equals("爆炸品道路运输驾驶员") || cylb.equals("剧毒化学品道路运输驾驶员") || cylb.equals("放射性物品道路运输驾驶员")) {
            Line6.setVisibility(View.GONE);
            lbCode = "XkWs_WxpDrvRz";
        }
        selectcylb.setText(cylb);

        // The result comes back through onResultReceived with requestType 2, and handleParamsList
        // continues the chain.
        loadAllParams();
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        // Nothing earlier in onCreate assigns these flags, so the defaults apply. sfzyd and jszyd
        // are checked before their group listeners are attached, so no listener fires here, and
        // the same effects are applied by hand.
        if (idCardLocal == null) {
            sfzyd.setChecked(true);
            idCardLocal = "0";
            gafzjg.setText("郑州市公安局");
            Line6.setVisibility(View.GONE);
        }
        if (drvCardLocal == null) {
            jszyd.setChecked(true);
            drvCardLocal = "0";
            jzfzjg.setText("郑州市公安局交通警察支队");
        }
        // Maps the checked label to the flag: "是" gives "1", clears gafzjg for manual entry and
        // shows Line6. "否" gives "0", restores the default text and hides Line6. The setChecked
        // calls inside repeat the user's choice.
        sfzbyd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
                idCardLocal = rb.getText().toString();
                if (idCardLocal.equals("是")) {
                    sfzbd.setChecked(true);
                    idCardLocal = "1";
                    gafzjg.setText("");
                    Line6.setVisibility(View.VISIBLE);
                } else if (idCardLocal.equals("否")) {
                    sfzyd.setChecked(true);
                    idCardLocal = "0";
                    gafzjg.setText("郑州市公安局");
                    Line6.setVisibility(View.GONE);
                }
            }
        });
        // An 18-character account is taken as the value of sfzh itself. The identity fields are
        // locked, and only name or phone are unlocked when the account has no value for them.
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
            // The character at index 16 (the 17th) decides xb: an odd digit gives "男" and an even
            // one gives "女". For example, '3' gives 3 % 2 = 1, so "男".
            if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
                xb.setText("男");
            } else {
                xb.setText("女");
            }
            // Indexes 6 to 13 of the 18-character value become year, month and day joined with
            // hyphens, so digits yyyyMMdd at those positions become "yyyy-MM-dd".
            String birthday = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString().substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);
            bir.setText(birthday);
        } else {
            name.setEnabled(true);
            sfzh.setEnabled(true);
            phone.setEnabled(true);
            // Here sfzh holds only the layout's initial text. The same derivation runs when that
            // text is non-empty, and it needs at least 17 characters for the substrings.
            if (!(sfzh.getText().toString().equals(""))) {
                if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
                    xb.setText("男");
                } else {
                    xb.setText("女");
                }
                String birthday = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString().substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);
                bir.setText(birthday);
            }
        }
        // When sfzh loses focus holding exactly 18 characters, xb and bir are re-derived the same
        // way. Any other length leaves them unchanged.
        sfzh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (sfzh.getText().toString().length() == 18) {
                    if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
                        xb.setText("男");
                    } else {
                        xb.setText("女");
                    }

                   String  birthday = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString().substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);
                    bir.setText(birthday);
                }
                }
            }
        });
        // "是" sets drvCardLocal to "1" and clears jzfzjg. Any other label sets "0" and puts back
        // the default text.
        jszbyd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
                drvCardLocal = rb.getText().toString();
                if (drvCardLocal.equals("是")) {
                    drvCardLocal = "1";
                    jzfzjg.setText("");
                } else {
                    drvCardLocal = "0";
                    jzfzjg.setText("郑州市公安局交通警察支队");
                }
            }
        });
        // Checked before the listener below is attached, so deliveryMethod stays null and lyout
        // has to be hidden explicitly.
        zq.setChecked(true);
        lyout.setVisibility(View.GONE);
        grouplzfs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
                deliveryMethod = rb.getText().toString();
                if (deliveryMethod.equals("自取")) {
                    lyout.setVisibility(View.GONE);
                } else if (deliveryMethod.equals("邮寄")) {
                    lyout.setVisibility(View.VISIBLE);
                    // Copying happens on each switch to mail, so edits made earlier in the
                    // recipient fields are overwritten.
                    if (name != null) {
                        sjr.setText(name.getText().toString());
                        sjrphone.setText(phone.getText().toString());
                        sjraddr.setText(xzdz.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * Used by the showDialog calls in OnClick. The framework calls this only the first time an id
     * is shown and reuses that dialog afterwards, so the year, month and day read here matter only
     * on the first show.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        switch (id) {
            case DIALOG_CLTIME:
                return new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, cltimeListener, year, month, day);
            case DIALOG_FZTIME:
                return new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, fztimeListener, year, month, day);
            default:
                break;
        }
        return null;

    }

    /**
     * One ButterKnife handler for every clickable id. It toggles dropdowns, opens date pickers,
     * launches DeclareWebViewActivity for attachment slots, or starts validation.
     */
    @OnClick({R.id.zq, R.id.yj, R.id.submit, R.id.add_file, R.id.add_file2, R.id.add_file3, R.id.add_file4,
            R.id.add_file5, R.id.add_file6, R.id.add_file7, R.id.add_file8, R.id.add_file9, R.id.back,
            R.id.select_sqlx, R.id.select_mz, R.id.select_zzmm, R.id.select_whcd, R.id.select_gqzy, R.id.select_zjcx,
            R.id.select_cltime, R.id.select_fztime, R.id.select_yxq, R.id.select_school, R.id.sfzzmts_xz,
            R.id.sfzfmts_xz, R.id.jsz_xz, R.id.snwsgts_xz, R.id.jzz_xz, R.id.photo_xz})
    public void OnClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Each dropdown header toggles its own list. Opening a list also hides the six other
            // option lists, but not the school list.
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
                //民族选择
            case R.id.select_mz:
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
                    mZjcxListView.setVisibility( View.GONE);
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

                //驾驶证初始领证日期
                case R.id.select_cltime:
                // Both date fields go through onCreateDialog, which attaches the matching
                // listener.
                showDialog(DIALOG_CLTIME);
                break;
                //驾驶证本期领证日期
                case R.id.select_fztime:
                showDialog(DIALOG_FZTIME);
                break;
                //驾驶证有效期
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


                //培训学校下拉框
                case R.id.select_school:
                    // The school list toggles on its own flag only and does not touch the option
                    // lists.
                    if (schoolListShown) {
                        mSchoolListView.setVisibility(View.GONE);
                        schoolListShown = false;
                    } else {
                        mSchoolListView.setVisibility(View.VISIBLE);
                        schoolListShown = true;
                    }
                    break;

            // State "2" opens the web page for that slot and registers fileReceiver. A broadcast
            // with action "1" carrying the same type text then opens the photo dialog for the
            // slot. Each tap registers the receiver again.
            case R.id.add_file:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "身份证原件正面");
                intent.putExtra("state", "2");
                startActivity(intent);
                registerFileReceiver();
                break;
            case R.id.add_file2:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "身份证原件反面");
                intent.putExtra("state", "2");
                startActivity(intent);
                registerFileReceiver();
                break;
            case R.id.add_file3:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "驾驶证原件");
                intent.putExtra("state", "2");
                startActivity(intent);
                registerFileReceiver();
                break;
            case R.id.add_file4:
                // Slots 4, 8 and 9 skip the web page and go straight to the pick dialog, using the
                // slot's server-given label as the category.
                showPhotoDialog(fjlx4.getText().toString());
                break;
            case R.id.add_file5:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "三年无事故证明");
                intent.putExtra("state", "2");
                startActivity(intent);
                registerFileReceiver();
                break;
            case R.id.add_file6:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "居住证");
                intent.putExtra("state", "2");
                startActivity(intent);
                registerFileReceiver();
                break;
            case R.id.add_file7:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "近期免冠照片");
                intent.putExtra("state", "2");
                startActivity(intent);
                registerFileReceiver();
                break;
            case R.id.add_file8:
                showPhotoDialog(fjlx8.getText().toString());
                break;
            case R.id.add_file9:
                showPhotoDialog(fjlx9.getText().toString());
                break;
            //加载web页面
            case R.id.sfzzmts_xz:
                // The "_xz" ids open the same page with state "1" and register no receiver, so
                // nothing comes back to this screen from them.
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "身份证原件正面");
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
            case R.id.sfzfmts_xz:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "身份证原件反面");
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
            case R.id.jsz_xz:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "驾驶证原件");
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
            case R.id.jzz_xz:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "居住证");
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
            case R.id.photo_xz:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "近期免冠照片");
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
            case R.id.snwsgts_xz:
                intent = new Intent(activityContext, DeclareWebViewActivity.class);
                intent.putExtra("type", "三年无事故证明");
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
            case R.id.submit:
                // Runs the Saripaar rules on the annotated fields. Only onValidationSucceeded
                // leads on to submitDeclaration.
                validator.validate();
                break;
        }
    }

    /**
     * Shows a bottom sheet with a photo button, a file button and a cancel button for the given
     * slot label. The file button is shown only when the label contains one of the three document
     * texts checked below.
     */
    public void showPhotoDialog(String type) {
        this.fileCategory = type;
        photoDialog = new Dialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.khy_cysq_dialog_photo, null);
        //初始化控件、添加监听器
        selectPhotoButton = view.findViewById(R.id.select_photo);
        selectFileButton = view.findViewById(R.id.select_file);
        selectFileButton.setVisibility(View.GONE);
        if (fileCategory.contains("近期免冠照片")) {
            selectPhotoButton.setText("拍照或图片");
        }
        if (fileCategory.contains("三年无事故证明") || fileCategory.contains("其它材料") || fileCategory.contains("其它材料二")) {
            selectFileButton.setVisibility(View.VISIBLE);
        }
        cancelButton = view.findViewById(R.id.cancle);

        // Replaces the plain Dialog built above with a themed one that uses the same view. The
        // window is pinned to the bottom and stretched to the display width.
        photoDialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        photoDialog.setContentView(view);
        Window window = photoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        //获得window窗口的属性
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = photoDialog.getWindow().getAttributes();
        p.width = d.getWidth();
        photoDialog.getWindow().setAttributes(p);
        photoDialog.show();


        // One listener serves all three buttons. Fields, not locals, hold them, because the
        // listener compares the clicked view against them.
        PhotoOptionClickListener pl = new PhotoOptionClickListener();
        selectPhotoButton.setOnClickListener(pl);
        selectFileButton.setOnClickListener(pl);
        cancelButton.setOnClickListener(pl);
    }

    /**
     * Dismisses the sheet and starts the chosen picker. The pick comes back in onActivityResult as
     * request 10401 for images or 1 for files.
     */
    class PhotoOptionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == cancelButton) {
                photoDialog.dismiss();
            }
            if (v == selectPhotoButton) {
                photoDialog.dismiss();

                // The camera is offered only for the photo category. Both branches return the
                // selection under request code 10401.
                if (fileCategory.contains("近期免冠照片")) {
                    ImageSelector.builder().useCamera(true)
                            .setSingle(true)
                            .canPreview(true)
                            .setMaxSelectCount(0)
                            .start(DeclareDangerousGoodsCysqListActivity.this, 10401);
                } else {
                    ImageSelector.builder().useCamera(false)
                            .setSingle(true)
                            .canPreview(true)
                            .setMaxSelectCount(0)
                            .start(DeclareDangerousGoodsCysqListActivity.this, 10401);
                }
            }
            // The file picker allows one file. Its result is read from FilePickerManager under
            // request code 1, not from the intent.
            if (v == selectFileButton) {
                photoDialog.dismiss();
                FilePickerManager.INSTANCE.from(DeclareDangerousGoodsCysqListActivity.this)
                        .maxSelectable(1)
                        .showCheckBox(false)
                        .setTheme(R.style.FilePickerThemeRail)
                        .forResult(1);
            }

        }
    }

    /**
     * Turns picker and crop results into FileInfo items via FileOpener.buildAllowedItems and adds
     * them to attachments. A null list from that call adds nothing. refreshAttachmentViews runs
     * even for cancelled or empty results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            List<FileInfo> items;
            switch (requestCode) {
                // Request 1 is the document picker. Its paths come from
                // FilePickerManager.obtainData rather than from the intent.
                case 1:
                    List<String> docPaths = FilePickerManager.INSTANCE.obtainData();
                    items = FileOpener.buildAllowedItems(this, fileCategory, docPaths);
                    if (items != null) {
                        attachments.addAll(items);
                    }
                    break;
                // Request 2 is the crop result. The file is looked up at cropOutputUri's path, and
                // a missing file only shows a toast.
                case 2:
                    File file = new File(cropOutputUri.getPath());
                    if (!file.exists()) {
                        Toast.makeText(DeclareDangerousGoodsCysqListActivity.this, "找不到照片", Toast.LENGTH_SHORT).show();
                    } else {
                        selectedPaths.clear();
                        selectedPaths.add(file.getPath());
                        items = FileOpener.buildAllowedItems(this, fileCategory, selectedPaths);
                        if (items != null) {
                            attachments.addAll(items);
                        }
                    }
                    break;
                // Request 10401 is the image selector, whose paths arrive under "select_result".
                case 10401:
                    selectedPaths = data.getStringArrayListExtra("select_result");
                    for (int i = 0; i < selectedPaths.size(); i++) {
                        // For the photo category the image is cropped first. The crop uses the
                        // first path, and its result returns as request 2.
                        if (fileCategory.equals("近期免冠照片")) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File file1 = new File(selectedPaths.get(0));
                            // From Android N on, a plain file URI can't be shared with another
                            // app, so a FileProvider content URI is built. The authority string
                            // has to match the provider the app declares.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                cameraUri = FileProvider.getUriForFile(this,
                                        "com.oa.android.rf.officeautomatic.fileprovider",
                                        file1);
                                intent.setDataAndType(cameraUri, "image/*");
                            } else {
                                cameraUri = Uri.fromFile(file1);
                            }
                            cropPhoto(cameraUri);
                        } else {//非近期免冠照片
                            // Images in other categories must be at most 1048576 bytes (1024 ×
                            // 1024, the 1M in the toast). Larger ones are rejected with a toast.
                            if (FileOpener.getFileLength(new File(selectedPaths.get(i))) <= 1048576) {
                                items = FileOpener.buildAllowedItems(this, fileCategory, selectedPaths);
                                if (items != null) {
                                    attachments.addAll(items);
                                }
                            } else {
                                Toast.makeText(activityContext, "请选择大小不能超过1M的扫描件！", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;
            }
        }
        refreshAttachmentViews(fileCategory);
    }

    //裁剪图片
    private void cropPhoto(Uri uri)// 裁剪图片的方法
    {
        // Starts an external crop activity on the given image and asks for the result at
        // cropOutputUri under request code 2. Read and write URI grants let the crop app open a
        // content URI.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        //获取路径
        String url = uri.getPath().substring(uri.getPath().lastIndexOf("/") + 1, uri.getPath().length());
        // The output keeps the source file's last path segment as its name, under the external
        // storage root.
        File sdcardTempFile = new File(Environment.getExternalStorageDirectory().getPath(), url);
        //如果照片路径存在
        if (sdcardTempFile.exists()) {
            // When a file with that name already exists there, the output name becomes a timestamp
            // in yyyyMMddhhmmss format plus ".jpg".
            DateFormat formatter = new DateFormat();
            CharSequence str = formatter.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA));
            url = str + ".jpg";
        }
        // From Android N on, the output URI is built as a file URI string under /sdcard. Before N
        // it comes from sdcardTempFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cropOutputUri = Uri.parse("file:////sdcard/" + url);
        } else {
            cropOutputUri = Uri.fromFile(sdcardTempFile);
        }

        intent.putExtra("output", cropOutputUri);
        startActivityForResult(intent, 2);
    }

    /**
     * Left empty, so the error texts that the request helpers in this class pass here are not
     * shown to the user.
     */
    @Override
    protected void onError2(String s) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    /**
     * Single entry point for every server response. requestType, set by whichever request ran
     * last, picks the handler, and the response object is passed on as a string.
     */
    @Override
    protected void onResultReceived(Object o) {
        if (requestType == 1) {//装载档案数据
            fillDeclareForm(o.toString());
        } else if (requestType == 2) {
            handleParamsList(o.toString());
        } else if (requestType == 3) {
            handleFileTypeList(o.toString());
        } else if (requestType == 4) {//提交申报
            handleSubmitResult(o.toString());
        } else if (requestType == 5) {//提交文件
            handleExitResult(o.toString());
        } else if (requestType == 6) {//获取附件
            handleAttachmentList(o.toString());
        } else if (requestType == 7){//删除文件
            handleDeleteResult(o.toString());
        } else if(requestType == 8)//培训学校
        {
            loadSchools(o.toString());
        }
    }
    /**
     * Fills the form from the first saved record, then loads that record's attachments. An empty
     * data array leaves the defaults and stops the chain.
     */
    private void fillDeclareForm(String jsonStr)
    {
        dismissLoadingDialog();

        try {
            JSONObject joList = new JSONObject(jsonStr);
            if ("success".equalsIgnoreCase(joList.getString("status"))) {
                JSONArray ja = new JSONArray(joList.getString("data"));
                // The array is compared as text, so only a literal "[]" counts as empty.
                if (!ja.toString().equals("[]")) {
                    JSONObject jo = ja.getJSONObject(0);
                    // ztidx must be numeric text, because Integer.parseInt throws
                    // NumberFormatException otherwise and only JSONException is caught. Any value
                    // above zero locks the submit button.
                    int ztidx = Integer.parseInt(jo.optString("ztidx"));
                    if (ztidx > 0) {
                        submit.setClickable(false);
                        showShortToast("你的申报信息已经提交审核，不能进行修改！");
                    }
                    sqlx.setText(jo.optString("sqlx"));
                    name.setText(jo.optString("sjname"));
                    mz.setText(jo.optString("mz"));
                    sfzh.setText(jo.optString("sfzh"));
                    whcd.setText(jo.optString("whcd"));
                    zzmm.setText(jo.optString("zzmm"));
                    gqzy.setText(jo.optString("gqzy"));
                    phone.setText(jo.optString("lxdh"));
                    dabh.setText(jo.optString("jszh"));
                    zjcx.setText(jo.optString("zjcx"));
                    cltime.setText(jo.optString("jzrq"));
                    fztime.setText(jo.optString("jzfzrq"));
                    yxq.setText(jo.optString("jzyxyear"));
                    hjdz.setText(jo.optString("hj"));
                    xzdz.setText(jo.optString("sjzz"));
                    // Every branch of the chain below sets the same text, so selectcylb always
                    // shows the saved cylb.
                    cylb = jo.optString("cylb");
                    if (cylb.equals("道路危险货物运输驾驶员")) {
                        selectcylb.setText(cylb);
                    } else if (cylb.equals("爆炸品道路运输驾驶员")) {
                        selectcylb.setText(cylb);
                    } else if (cylb.equals("剧毒化学品道路运输驾驶员")) {
                        selectcylb.setText(cylb);
                    } else if (cylb.equals("放射性物品道路运输驾驶员")) {
                        selectcylb.setText(cylb);
                    } else {
                        selectcylb.setText(cylb);
                    }
                    // Missing keys come back from optString as "" rather than null. A value other
                    // than "1" or "0" leaves the radios and row visibility as they were.
                    idCardLocal = jo.optString("idCardLocal");
                    drvCardLocal = jo.optString("drvCardLocal");
                    // setChecked fires the group listeners, which reset gafzjg, jzfzjg and Line6.
                    // gafzjg and jzfzjg are written from the record afterwards so their saved
                    // values win.
                    if (idCardLocal.equals("1")) {
                        sfzbd.setChecked(true);
                        idCardLocal = "1";
                        Line7.setVisibility(View.VISIBLE);
                    } else if (idCardLocal.equals("0")) {
                        sfzyd.setChecked(true);
                        idCardLocal = "0";
                        Line7.setVisibility(View.GONE);
                    }
                    if (drvCardLocal.equals("1")) {
                        jszbd.setChecked(true);
                        drvCardLocal = "1";
                        Line6.setVisibility(View.VISIBLE);
                    } else if (drvCardLocal.equals("0")) {
                        jszyd.setChecked(true);
                        drvCardLocal = "0";
                        Line6.setVisibility(View.VISIBLE);
                    }
                    gafzjg.setText(jo.optString("gafzjg"));
                    jzfzjg.setText(jo.optString("jzfzjg"));
                    // Gender and birthday are derived the same way as in onCreate, and only for an
                    // 18-character sfzh.
                    if (sfzh.getText().toString().length() == 18) {
                    if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
                        xb.setText("男");
                    } else {
                        xb.setText("女");
                    }
                    String birthday = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString().substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);
                    bir.setText(birthday);
                    }
                    pxdw.setText(jo.optString("pxdw"));
                    // pxzh is used as the XkWh filter in loadAttachments. That request ends the
                    // loading chain.
                    loadAttachments(jo.optString("pxzh"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds SchoolInfo items from the rows and binds them to the school list. It then calls
     * loadParamsByLb whether or not the status was success, so the chain keeps going.
     */
    private void loadSchools(String jsonStr) {
        try {
            JSONObject joList = new JSONObject(jsonStr);
            if ("success".equalsIgnoreCase(joList.getString("status"))) {
                JSONArray ja = new JSONArray(joList.getString("data"));
                List<SchoolInfo> lstSchool = new ArrayList<>();
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jo = ja.getJSONObject(i);
                    SchoolInfo info = new SchoolInfo();
                    info.setLsh(jo.optInt("lsh"));
                    info.setLb(jo.optString("Lb"));
                    info.setPxDw(jo.optString("PxDw"));
                    info.setAddr(jo.optString("Addr"));
                    info.setTel(jo.optString("Tel"));
                    info.setJhRs(jo.optString("JhRs"));
                    info.setBmRs(jo.optString("BmRs"));

                    lstSchool.add(info);
                }

                // The list is replaced, not appended, and the click listener reads the field, so
                // taps index into the latest list.
                schools = lstSchool;
                final SchoolSelectAdapter adapter = new SchoolSelectAdapter(this, mSchoolListView, schools);
                // Checked rows are tracked by the ListView in multiple-choice mode, but a tap only
                // copies that row's PxDw into pxdw and closes the list.
                mSchoolListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
                mSchoolListView.setAdapter(adapter);
                setListViewHeightBasedOnChildren(mSchoolListView);
                mSchoolListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1,int position,
                                            long arg3) {

                        pxdw.setText(schools.get(position).getPxDw());
                        schoolListShown = false;
                        mSchoolListView.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            loadParamsByLb();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the submit response. A top-level code "0" shows its text. Otherwise status holds a
     * nested JSON string, whose code "1" means success and whose text holds another JSON string
     * with outParams.
     */
    private void handleSubmitResult(String jsonStr) {
        //提交结果处理
        try {
            JSONObject jo = new JSONObject(jsonStr);
            if (jo.optString("code").equals("0")) {
                String data = jo.optString("text");
                showErrorToast(data);
            } else {
                // The value under status is a JSON string, not an object, so it is parsed again.
                JSONObject resultobj = new JSONObject(jo.getString("status"));
                if (resultobj.optString("code").equals("1")) {
                    String text = resultobj.optString("text");
                    resultobj = new JSONObject(text);
                    String outParams = resultobj.optString("outParams");
                    JSONArray jaoutParams = new JSONArray(outParams);
                    // sBackValue from the first outParams entry becomes the XkWh every upload is
                    // filed under.
                    String sBackValue =jaoutParams.optJSONObject(0).optString("sBackValue");

                    final TipsDialog dialog = new TipsDialog(DeclareDangerousGoodsCysqListActivity.this);
                    dialog.showAcknowledge("提示", "您已提交成功", new TipsDialog.ResultListener() {
                        @Override
                        public void onResult(boolean ret) {
                            if (ret) {
                                //提交附件到远程服务器
                                if (attachments.size() > 0) {
                                    // Only entries with a null document number are uploaded.
                                    // Entries loaded from the server have one from optString (""
                                    // when absent), so they are skipped.
                                    pendingUploads = 0;
                                    for (int i = 0; i < attachments.size(); i++) {
                                        FileInfo info = attachments.get(i);
                                        if (info.getDocumentNumber() == null) {
                                            pendingUploads++;
                                            uploadAttachment(info, sBackValue);
                                        }
                                    }
                                    // When nothing needs uploading, both screens close at once.
                                    // Otherwise handleExitResult closes them after the last upload
                                    // response.
                                    if (pendingUploads == 0) {
                                        finish();
                                        // Also closes the DeclareDangerousGoodsCysqActivity
                                        // instance held in its static activeInstance, which must
                                        // be non-null here.
                                        DeclareDangerousGoodsCysqActivity.activeInstance.finish();
                                    }
                                } else {
                                    finish();
                                    DeclareDangerousGoodsCysqActivity.activeInstance.finish();
                                }
                            }
                        }
                    });

                } else {
                    String text = resultobj.optString("text");
                    showErrorToast(text);
                }
            }
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once per upload response. The loading dialog is dismissed on each call.
     */
    private void handleExitResult(String jsonStr) {
        dismissLoadingDialog();
        // Pre-decrement: with 3 uploads, the responses take the count to 2, 1 and 0, and only the
        // third closes both screens.
        if (--pendingUploads > 0) {
            return;
        }
        finish();
        DeclareDangerousGoodsCysqActivity.activeInstance.finish();
    }

    /**
     * Asks the server to remove one stored attachment, identified by its serial number and XkWh.
     * handleDeleteResult drops the local copy once the server confirms.
     */
    private void deleteRemoteFile(FileInfo info) {
        requestType = 7;
        String url = ApiUrls.removeFileSqUrl(this);
        try {

            Map<String, String> params;
            params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            jo.put("Lsh", info.getSerialNumber());
            jo.put("XkWh", info.getLessonNumber());

            params.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Queries the RFV_PxDw view filtered by LbQc (the cylb text), sorted by Xh. It shows no
     * loading dialog, and loadSchools handles the result.
     */
    private void loadSchoolsByName(String name)//培训学校
    {
        requestType = 8;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            //开始触发查询
            Map<String, String> params;
            params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject joFilter = new JSONObject();
            joFilter.put("LbQc", name);
            jo.put("filter", joFilter.toString());
            jo.put("sort", "Xh");
            jo.put("fields", "*");
            jo.put("view", "RFV_PxDw");

            params.put("jo", jo.toString());
            params.put("user", userInfo.getAccount());

            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * On success, removes the entry at attachmentIndex from attachments, as set by the delete
     * handler. Any other status shows reason and keeps the entry.
     */
    private void handleDeleteResult(String jsonStr) {
        try {
            JSONObject joList = new JSONObject(jsonStr);
            if ("success".equalsIgnoreCase(joList.optString("status"))) {
                attachments.remove(attachmentIndex);
            } else {
                showErrorToast(joList.optString("reason"));
            }
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, this requests the saved form for this account and cylb. The response goes
     * to fillDeclareForm through requestType 1.
     */
    private void loadFileTypes() {
        requestType = 1;
        String url = ApiUrls.buildUrl(this, "/queryxXyYzAll");
        try {
            Map<String, String> params;
            params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            jo.put("SfZh", userInfo.getAccount());
            jo.put("CyLb", cylb);
            params.put("filter", jo.toString());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Sends one attachment under remoteXkWh. The response goes to handleExitResult through
     * requestType 5, which counts it against pendingUploads.
     */
    private void uploadAttachment(FileInfo info, String remoteXkWh) {
        requestType = 5;
        Map<String, FilePart> params;
        Map<String, String> imageParams;
        params = new HashMap<String, FilePart>();
        imageParams = new HashMap<String, String>();
        JSONObject json = new JSONObject();
        try {
            json.put("XkWh", remoteXkWh);
            json.put("WjBh", userInfo.getAccount());
            json.put("WjLb", info.getDocumentType());
            json.put("TableName", "RFPxXy_Yz");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url;
        String path = "";

        List<File> listFiles = new ArrayList<File>();
        // The three document types go to the file upload URL with only the raw file. Every other
        // type goes to the image URL, which also gets a base64 string of a sampled bitmap and the
        // file name as tpname.
        if (info.getDocumentType().equals("三年无事故证明")||info.getDocumentType().equals("其它材料")||info.getDocumentType().equals("其它材料二")) {
            url = ApiUrls.fileUploadUrl(this);//上传文件
            path = info.getFilePath();
        } else {
            url = ApiUrls.imageUploadUrl(this);//上传图片
            path = info.getFilePath();
            String base64Str = BitmapUtil.encodeToBase64(BitmapUtil.loadSampledBitmap(path));
            imageParams.put("image", base64Str);
            imageParams.put("tpname", info.getFileName());
        }


        File tmpFile = new File(path);
        listFiles.add(tmpFile);

        try {
            // The file is attached as a multipart part keyed by its own name, on both routes.
            FilePart part = new FilePart(FileRequestBody.create(tmpFile), path, "*/*");
            params.put(tmpFile.getName(), part);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // jo carries XkWh, WjBh (the account), WjLb (the type) and the table name, and is sent as
        // a text part next to the file.
        imageParams.put("jo", json.toString());
        imageParams.put("user",userInfo.getAccount());
        showLoadingDialog();
        uploadFilesWithPrefix(1, url, imageParams, params);
    }

    /**
     * Checks that required attachment slots are filled, picks the submit endpoint for cylb, and
     * posts the form as JSON. handleSubmitResult handles the response through requestType 4.
     */
    private void submitDeclaration() {
            requestType = 4;
            // A slot counts as filled when its file_name text is non-empty. "1" requires slots 1
            // to 7, "0" requires the same but skips slot 6, and slots 8 and 9 are never required.
            if (idCardLocal.equals("1")) {
                if (file_name.getText().toString().equals("")) {
                    showErrorToast("请上传身份证原件正面！");
                    return;
                } else if (file_name2.getText().toString().equals("")) {
                    showErrorToast("请上传身份证原件反面！");
                    return;
                } else if (file_name3.getText().toString().equals("")) {
                    showErrorToast("请上传驾驶证原件！");
                    return;
                } else if (file_name4.getText().toString().equals("")) {
                    showErrorToast("请上传客运或货运资格证原件！");
                    return;
                } else if (file_name5.getText().toString().equals("")) {
                    showErrorToast("请上传三年无事故证明！");
                    return;
                } else if (file_name6.getText().toString().equals("")) {
                    showErrorToast("请上传居住证！");
                    return;
                } else if (file_name7.getText().toString().equals("")) {
                    showErrorToast("请上传近期免冠照片！");
                    return;
                }
            } else if (idCardLocal.equals("0")) {
                if (file_name.getText().toString().equals("")) {
                    showErrorToast("请上传身份证原件正面！");
                    return;
                } else if (file_name2.getText().toString().equals("")) {
                    showErrorToast("请上传身份证原件反面！");
                    return;
                } else if (file_name3.getText().toString().equals("")) {
                    showErrorToast("请上传驾驶证原件！");
                    return;
                } else if (file_name4.getText().toString().equals("")) {
                    showErrorToast("请上传客运或货运资格证原件！");
                    return;
                } else if (file_name5.getText().toString().equals("")) {
                    showErrorToast("请上传三年无事故证明！");
                    return;
                } else if (file_name7.getText().toString().equals("")) {
                    showErrorToast("请上传近期免冠照片！");
                    return;
                }
            }

            String urlAddr = "";

            // cylb is re-read from selectcylb, so the category on screen, possibly replaced by a
            // saved form, picks the endpoint. Any other text leaves urlAddr as "".
            cylb = selectcylb.getText().toString();
            if (cylb.equals("道路危险货物运输驾驶员")) {//危险品资格申请提交地址
                urlAddr = "/roadTransportOfDangerousGoods";
                urlAddr = ApiUrls.buildUrl(this, urlAddr);
            } else if (cylb.equals("爆炸品道路运输驾驶员")) {//危险品资格申请提交地址
                urlAddr = "/roadTransportOfExplosivesGoods";
                urlAddr = ApiUrls.buildUrl(this, urlAddr);
            } else if (cylb.equals("剧毒化学品道路运输驾驶员")) {//危险品资格申请提交地址
                urlAddr = "/roadTransportOfHighlyToxicChemicals";
                urlAddr = ApiUrls.buildUrl(this, urlAddr);
            } else if (cylb.equals("放射性物品道路运输驾驶员")) {//危险品资格申请提交地址
                urlAddr = "/loadAndRFParamSbTj";
                urlAddr = ApiUrls.buildUrl(this, urlAddr);
            }

            JSONObject jo = new JSONObject();
            try {
                jo.put("CyLb", cylb);
                jo.put("SqLx", this.sqlx.getText().toString());
                jo.put("SjName", name.getText().toString());
                jo.put("idCardLocal", idCardLocal);
                jo.put("SfZh", sfzh.getText().toString());
                jo.put("LxDh", phone.getText().toString());
                jo.put("drvCardLocal", drvCardLocal);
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
                // The recipient fields are sent only for mail delivery, and as empty strings
                // otherwise.
                jo.put("QjFs", "邮寄".equals(deliveryMethod) ? "1" : "0");
                jo.put("recipient", "邮寄".equals(deliveryMethod) ? sjr.getText().toString() : "");
                jo.put("recMobile", "邮寄".equals(deliveryMethod) ? sjrphone.getText().toString() : "");
                jo.put("mailAddress", "邮寄".equals(deliveryMethod) ? sjraddr.getText().toString() : "");
                jo.put("PxDw", pxdw.getText().toString());
                // These four keys are always sent empty.
                jo.put("trainLocal", "");
                jo.put("PxQsRq", "");
                jo.put("PxZzRq", "");
                jo.put("JyZsFfRq", "");
                jo.put("Lrr", userInfo.getUserName());

                showLoadingDialog();
                postJsonRequest(1, urlAddr, jo);

            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Replaces attachments with the server's list for this form, then lays them out in the slots.
     * Any local picks that were not uploaded are dropped from the list.
     */
    private void handleAttachmentList(String jsonStr) {
        dismissLoadingDialog();

        try {
            JSONObject joList = new JSONObject(jsonStr);
            if ("success".equalsIgnoreCase(joList.optString("status"))) {
                JSONArray ja = joList.optJSONArray("data");
                List<FileInfo> lstAttachment = new ArrayList<FileInfo>();
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jo = ja.getJSONObject(i);
                    FileInfo info = new FileInfo();
                    info.setSerialNumber(jo.optInt("Lsh"));
                    // optString returns "" for a missing WjBh, so every loaded entry has a
                    // non-null document number. That marks it as already stored for upload and
                    // delete.
                    info.setDocumentNumber(jo.optString("WjBh"));
                    info.setDocumentType(jo.optString("WjLb"));
                    info.setFileName(jo.optString("FileName"));
                    info.setFilePath(jo.optString("FilePath"));
                    info.setEnteredBy(jo.optString("Lrr"));
                    info.setLessonNumber(jo.optString("XkWh"));
                    lstAttachment.add(info);
                }

                attachments = lstAttachment;

                refreshAttachmentViews(currentFileType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the ordered cs1 values for lbCode and writes them into the slot labels fjlx to fjlx9.
     * Then, whatever the status, it calls loadFileTypes to fetch the saved form.
     */
    private void handleFileTypeList(String jsonStr) {
        try {
            JSONObject joList = new JSONObject(jsonStr);
            if ("success".equalsIgnoreCase(joList.getString("status"))) {
                JSONArray ja = new JSONArray(joList.getString("data"));
                List<SysParamInfo> docParams = new ArrayList<SysParamInfo>();
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jo = ja.getJSONObject(i);
                    SysParamInfo info = new SysParamInfo();
                    info.setCs1(jo.getString("cs1"));
                    docParams.add(info);
                }
                // The label writes need at least seven entries, and nine once there are more than
                // seven. Fewer raise IndexOutOfBoundsException, which the JSONException catch does
                // not handle.
                sysParams.addAll(docParams);
                for (int i = 0; i < sysParams.size(); i++) {
                        fjlx.setText(sysParams.get(0).getCs1());
                        fjlx2.setText(sysParams.get(1).getCs1());
                        fjlx3.setText(sysParams.get(2).getCs1());
                        fjlx4.setText(sysParams.get(3).getCs1());
                        fjlx5.setText(sysParams.get(4).getCs1());
                        fjlx6.setText(sysParams.get(5).getCs1());
                        fjlx7.setText(sysParams.get(6).getCs1());
                        if (sysParams.size() > 7) {
                            fjlx8.setText(sysParams.get(7).getCs1());
                            fjlx9.setText(sysParams.get(8).getCs1());
                        }
                }
            } else {
                showErrorToast(joList.getString("reason"));
            }
            loadFileTypes();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Queries the RFGw_Fj view for rows of table RFPxXy_Yz with this account and XkWh, sorted by
     * Lsh. handleAttachmentList handles the result through requestType 6.
     */
    private void loadAttachments(String xkWh) {
        requestType = 6;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params;
            params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject joFilter = new JSONObject();
            joFilter.put("TblName", "RFPxXy_Yz");
            joFilter.put("WjBh", userInfo.getAccount());
            joFilter.put("XkWh", xkWh);
            jo.put("filter", joFilter.toString());
            jo.put("sort", "Lsh");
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
     * Fetches cs1 values from sys_param for lb equal to lbCode, in ascending ord order. They
     * become the slot labels in handleFileTypeList.
     */
    private void loadParamsByLb() {
        requestType = 3;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params;
            params = new HashMap<String, String>();
            JSONObject jo = new JSONObject();
            JSONObject joFilter = new JSONObject();
            joFilter.put("lb", lbCode);
            jo.put("filter", joFilter.toString());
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
     * Fetches the lb and cs1 columns of every sys_param row in one request. handleParamsList
     * splits them by lb.
     */
    private void loadAllParams() {
        requestType = 2;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params;
            params = new HashMap<String, String>();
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

    /**
     * Binds a plain string list to a dropdown. The tag, which matches the lb value the items came
     * from, decides which text view a tap fills and which list it closes.
     */
    private void bindStringDropdown(final List<String> items, final ListViewForScrollView lv, final String tag) {
        listAdapter = new SelectStringAdapter(this, items);
        lv.setAdapter(listAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {
                // A tag outside these seven values binds the list but makes taps do nothing.
                if(tag.equals("YzDrvSqLx")) {
                    sqlx.setText(items.get(position));
                    sqlxListShown = false;
                    mSqlxListView.setVisibility(View.GONE);

                }else if (tag.equals("Mz")){
                    mz.setText(items.get(position));
                    mzListShown = false;
                    mMzListView.setVisibility(View.GONE);

                }else if (tag.equals("WhCd")){

                    whcd.setText(items.get(position));
                    whcdListShown = false;
                    mWhcdListView.setVisibility(View.GONE);

                }else if (tag.equals("ZzMm")){
                    zzmm.setText(items.get(position));
                    zzmmListShown = false;
                    mZzmmListView.setVisibility(View.GONE);

                }else if (tag.equals("GqZy")){

                    gqzy.setText(items.get(position));
                    gqzyListShown = false;
                    mGqzyListView.setVisibility(View.GONE);

                }else if (tag.equals("ZjCx")){

                    zjcx.setText(items.get(position));
                    zjcxListShown = false;
                    mZjcxListView.setVisibility(View.GONE);

                }else if (tag.equals("DlYs_JszYxq")){

                    yxq.setText(items.get(position));
                    yxqListShown = false;
                    mYxqListView.setVisibility(View.GONE);
                }
            }
        });

        listAdapter.notifyDataSetChanged();

    }

    /**
     * Binds the ZjCx options as a multi-choice list. Each tap rebuilds zjcx from all rows
     * currently checked, so zjcx can hold several values.
     */
    private void bindZjcxDropdown(final List<CysqBean> items, final ListViewForScrollView lv, final String tag) {
        checkedAdapter = new CheckedListViewAdapter(this, lv, items);

        lv.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);

        lv.setAdapter(checkedAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                if (tag.equals("ZjCx")) {
                    StringBuffer sb = new StringBuffer();

                    // The checked positions are read from the ListView. A row that was checked and
                    // then unchecked stays in the array with a false value and is skipped.
                    SparseBooleanArray checkedItems = lv.getCheckedItemPositions();
                    for (int i = 0; i < checkedItems.size(); i++) {
                        int ckPos = checkedItems.keyAt(i);
                        if (checkedItems.get(ckPos)) {
                            try {
                                String itemStr = checkedAdapter.getItem(ckPos).toString();
                                // The item's string form must contain a JSON object starting at
                                // its first '{'. Rows whose object has no cs1 add nothing.
                                int jsonStart = itemStr.indexOf("{");
                                String jsonStr = itemStr.substring(jsonStart);
                                JSONObject jo = new JSONObject(jsonStr);
                                if (jo.has("cs1")) {
                                    sb.append(jo.optString("cs1")+",");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Drops the trailing comma. For example, checked cs1 values A1 and B2 build
                    // "A1,B2," and become "A1,B2". No checked rows give "".
                    zjcxText = sb.toString().length() > 0 ? sb.toString().substring(0, sb.lastIndexOf(",")) : "";
                    zjcx.setText(zjcxText);
                    checkedAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Splits the sys_param rows by lb into the seven option lists and binds each dropdown. It then
     * calls loadSchoolsByName(cylb) whether or not the status was success.
     */
    private void handleParamsList(String jsonStr) {
        try {
            JSONObject joList = new JSONObject(jsonStr);
            if ("success".equalsIgnoreCase(joList.getString("status"))) {
                JSONArray ja = new JSONArray(joList.getString("data"));
                List<CysqBean> docParams = new ArrayList<CysqBean>();
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jo = ja.getJSONObject(i);
                    // Rows with any other lb value are ignored.
                    if (jo.optString("lb").equals("YzDrvSqLx"))
                    {
                        sqlxList.add(jo.optString("cs1"));
                    }else if(jo.optString("lb").equals("Mz"))
                    {
                        mzList.add(jo.optString("cs1"));
                    }else if(jo.optString("lb").equals("WhCd"))
                    {
                        whcdList.add(jo.optString("cs1"));
                    }else if(jo.optString("lb").equals("ZzMm"))
                    {
                        zzmmList.add(jo.optString("cs1"));
                    }else if(jo.optString("lb").equals("GqZy"))
                    {
                        gqzyList.add(jo.optString("cs1"));
                    }else if(jo.optString("lb").equals("ZjCx"))
                    {
                        CysqBean item = new CysqBean();
                        item.setCs1(jo.optString("cs1"));
                        docParams.add(item);
                    }else if(jo.optString("lb").equals("DlYs_JszYxq"))
                    {
                        yxqList.add(jo.optString("cs1"));
                    }
                }

                // Each tag passed here has to match the lb value of the list it binds, because
                // bindStringDropdown routes taps by that tag.
                bindStringDropdown(sqlxList, mSqlxListView, "YzDrvSqLx");

                bindStringDropdown(mzList, mMzListView, "Mz");

                bindStringDropdown(whcdList, mWhcdListView, "WhCd");

                bindStringDropdown(zzmmList, mZzmmListView, "ZzMm");

                bindStringDropdown(gqzyList, mGqzyListView, "GqZy");

                // ZjCx rows are wrapped in CysqBean and bound with the checkbox adapter, unlike
                // the plain string lists.
                zjcxItems = docParams;
                bindZjcxDropdown(docParams, mZjcxListView, "ZjCx");

                bindStringDropdown(yxqList, mYxqListView, "DlYs_JszYxq");

            }

            // cylb here is still the intent value, because fillDeclareForm runs later in the
            // chain.
            loadSchoolsByName(cylb);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows each attachment in the first slot whose fjlx label equals its document type. The slot
     * gets the file name, a tap-to-open handler on the name and a delete icon, and its add button
     * is hidden.
     */
    private void refreshAttachmentViews(String type) {
        if (attachments != null) {
            for (int i = 0; i < attachments.size(); i++) {
                String fjlxs = attachments.get(i).getDocumentType();
                // The else-if chain means a type that matches several labels fills only the first
                // of them. A later attachment of the same type overwrites the slot's text and
                // handlers.
                if (fjlxs.equals(fjlx.getText().toString())) {
                    // The path is captured per attachment, so tapping the name opens the file that
                    // was current when this ran.
                    final String path = attachments.get(i).getFilePath();
                    file_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileOpener.openFile(activityContext,path);
                        }
                    });
                    file_name.setText(attachments.get(i).getFileName());
                    // The add button is hidden only when the file name is non-empty.
                    if (!file_name.getText().toString().equals("")) {
                        addfile.setVisibility(View.GONE);
                    }
                    delete_file.setImageResource(R.mipmap.fwng_delete);
                    // Deleting re-shows the add button and handles every attachment of this slot's
                    // type. Stored ones are sent to deleteRemoteFile after their index is saved in
                    // attachmentIndex, and unsent picks are removed from the list at once.
                    delete_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addfile.setVisibility(View.VISIBLE);
                            for (int i = 0; i < attachments.size(); i++) {
                                if (attachments.get(i).getDocumentType().equals(fjlx.getText().toString())) {
                                    if (attachments.get(i).getDocumentNumber() != null) {
                                        attachmentIndex = i;
                                        FileInfo info = attachments.get(i);
                                        deleteRemoteFile(info);
                                    } else {
                                        attachments.remove(i);
                                    }
                                    file_name.setText("");
                                    delete_file.setImageBitmap(null);
                                }
                            }
                        }
                    });
                } else if (fjlxs.equals(fjlx2.getText().toString())) {
                    // Slots 2 to 9 repeat the slot-1 handling against fjlx2 to fjlx9. An
                    // attachment whose type matches no label is not shown at all.
                    final String path = attachments.get(i).getFilePath();
                    file_name2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileOpener.openFile(activityContext,path);
                        }
                    });
                    file_name2.setText(attachments.get(i).getFileName());
                    if (!file_name2.getText().toString().equals("")) {
                        addfile2.setVisibility(View.GONE);
                    }
                    delete_file2.setImageResource(R.mipmap.fwng_delete);
                    delete_file2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addfile2.setVisibility(View.VISIBLE);
                            for (int i = 0; i < attachments.size(); i++) {
                                if (attachments.get(i).getDocumentType().equals(fjlx2.getText().toString())) {
                                    if (attachments.get(i).getDocumentNumber() != null) {
                                        attachmentIndex = i;
                                        FileInfo info = attachments.get(i);
                                        deleteRemoteFile(info);
                                    } else {
                                        attachments.remove(i);
                                    }
                                    file_name2.setText("");
                                    delete_file2.setImageBitmap(null);
                                }
                            }
                        }
                    });
                } else if (fjlxs.equals(fjlx3.getText().toString())) {
                    final String path = attachments.get(i).getFilePath();
                    file_name3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileOpener.openFile(activityContext,path);
                        }
                    });
                    file_name3.setText(attachments.get(i).getFileName());
                    if (!file_name3.getText().toString().equals("")) {
                        addfile3.setVisibility(View.GONE);
                    }
                    delete_file3.setImageResource(R.mipmap.fwng_delete);
                    delete_file3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addfile3.setVisibility(View.VISIBLE);
                            for (int i = 0; i < attachments.size(); i++) {
                                if (attachments.get(i).getDocumentType().equals(fjlx3.getText().toString())) {
                                    if (attachments.get(i).getDocumentNumber() != null) {
                                        attachmentIndex = i;
                                        FileInfo info = attachments.get(i);
                                        deleteRemoteFile(info);
                                    } else {
                                        attachments.remove(i);
                                    }
                                    file_name3.setText("");
                                    delete_file3.setImageBitmap(null);
                                }
                            }
                        }
                    });
                } else if (fjlxs.equals(fjlx4.getText().toString())) {
                    final String path = attachments.get(i).getFilePath();
                    file_name4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileOpener.openFile(activityContext,path);
                        }
                    });
                    file_name4.setText(attachments.get(i).getFileName());
                    if (!file_name4.getText().toString().equals("")) {
                        addfile4.setVisibility(View.GONE);
                    }
                    delete_file4.setImageResource(R.mipmap.fwng_delete);
                    delete_file4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addfile4.setVisibility(View.VISIBLE);
                            for (int i = 0; i < attachments.size(); i++) {
                                if (attachments.get(i).getDocumentType().equals(fjlx4.getText().toString())) {
                                    if (attachments.get(i).getDocumentNumber() != null) {
                                        attachmentIndex = i;
                                        FileInfo info = attachments.get(i);
                                        deleteRemoteFile(info);
                                    } else {
                                        attachments.remove(i);
                                    }
                                    file_name4.setText("");
                                    delete_file4.setImageBitmap(null);
                                }
                            }
                        }
                    });
                } else if (fjlxs.equals(fjlx5.getText().toString())) {
                    final String path = attachments.get(i).getFilePath();
                    file_name5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileOpener.openFile(activityContext,path);
                        }
                    });
                    file_name5.setText(attachments.get(i).getFileName());
                    if (!file_name5.getText().toString().equals("")) {
                        addfile5.setVisibility(View.GONE);
                    }
                    delete_file5.setImageResource(R.mipmap.fwng_delete);
                    delete_file5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addfile5.setVisibility(View.VISIBLE);
                            for (int i = 0; i < attachments.size(); i++) {
                                if (attachments.get(i).getDocumentType().equals(fjlx5.getText().toString())) {
                                    if (attachments.get(i).getDocumentNumber() != null) {
                                        attachmentIndex = i;
                                        FileInfo info = attachments.get(i);
                                        deleteRemoteFile(info);
                                    } else {
                                        attachments.remove(i);
                                    }
                                    file_name5.setText("");
                                    delete_file5.setImageBitmap(null);
                                }
                            }
                        }
                    });
                } else if (fjlxs.equals(fjlx6.getText().toString())) {
                    final String path = attachments.get(i).getFilePath();
                    file_name6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileOpener.openFile(activityContext,path);
                        }
                    });
                    file_name6.setText(attachments.get(i).getFileName());
                    if (!file_name6.getText().toString().equals("")) {
                        addfile6.setVisibility(View.GONE);
                    }
                    delete_file6.setImageResource(R.mipmap.fwng_delete);
                    delete_file6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addfile6.setVisibility(View.VISIBLE);
                            for (int i = 0; i < attachments.size(); i++) {
                                if (attachments.get(i).getDocumentType().equals(fjlx6.getText().toString())) {
                                    if (attachments.get(i).getDocumentNumber() != null) {
                                        attachmentIndex = i;
                                        FileInfo info = attachments.get(i);
                                        deleteRemoteFile(info);
                                    } else {
                                        attachments.remove(i);
                                    }
                                    file_name6.setText("");
                                    delete_file6.setImageBitmap(null);
                                }
                            }
                        }
                    });
                } else if (fjlxs.equals(fjlx7.getText().toString())) {
                    final String path = attachments.get(i).getFilePath();
                    file_name7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileOpener.openFile(activityContext,path);
                        }
                    });
                    file_name7.setText(attachments.get(i).getFileName());
                    if (!file_name7.getText().toString().equals("")) {
                        addfile7.setVisibility(View.GONE);
                    }
                    delete_file7.setImageResource(R.mipmap.fwng_delete);
                    delete_file7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addfile7.setVisibility(View.VISIBLE);
                            for (int i = 0; i < attachments.size(); i++) {
                                if (attachments.get(i).getDocumentType().equals(fjlx7.getText().toString())) {
                                    if (attachments.get(i).getDocumentNumber() != null) {
                                        attachmentIndex = i;
                                        FileInfo info = attachments.get(i);
                                        deleteRemoteFile(info);
                                    } else {
                                        attachments.remove(i);
                                    }
                                    file_name7.setText("");
                                    delete_file7.setImageBitmap(null);
                                }
                            }
                        }
                    });
                } else if (fjlxs.equals(fjlx8.getText().toString())) {
                    final String path = attachments.get(i).getFilePath();
                    file_name8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileOpener.openFile(activityContext,path);
                        }
                    });
                    file_name8.setText(attachments.get(i).getFileName());
                    if (!file_name8.getText().toString().equals("")) {
                        addfile8.setVisibility(View.GONE);
                    }
                    delete_file8.setImageResource(R.mipmap.fwng_delete);
                    delete_file8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addfile8.setVisibility(View.VISIBLE);
                            for (int i = 0; i < attachments.size(); i++) {
                                if (attachments.get(i).getDocumentType().equals(fjlx8.getText().toString())) {
                                    if (attachments.get(i).getDocumentNumber() != null) {
                                        attachmentIndex = i;
                                        FileInfo info = attachments.get(i);
                                        deleteRemoteFile(info);

                                    } else {
                                        attachments.remove(i);
                                    }
                                    file_name8.setText("");
                                    delete_file8.setImageBitmap(null);
                                }
                            }
                        }
                    });
                } else if (fjlxs.equals(fjlx9.getText().toString())) {
                    final String path = attachments.get(i).getFilePath();
                    file_name9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileOpener.openFile(activityContext,path);
                        }
                    });
                    file_name9.setText(attachments.get(i).getFileName());
                    if (!file_name9.getText().toString().equals("")) {
                        addfile9.setVisibility(View.GONE);
                    }
                    delete_file9.setImageResource(R.mipmap.fwng_delete);
                    delete_file9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addfile9.setVisibility(View.VISIBLE);
                            for (int i = 0; i < attachments.size(); i++) {
                                if (attachments.get(i).getDocumentType().equals(fjlx9.getText().toString())) {
                                    if (attachments.get(i).getDocumentNumber() != null) {
                                        attachmentIndex = i;
                                        FileInfo info = attachments.get(i);
                                        deleteRemoteFile(info);

                                    } else {
                                        attachments.remove(i);
                                    }
                                    file_name9.setText("");
                                    delete_file9.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }
            }

        }
    }

    //接收广播
    BroadcastReceiver fileReceiver = new BroadcastReceiver() {
        // Receives the broadcast for action "1" registered by the add_file clicks. The "type"
        // extra is mapped to a slot, and the pick dialog opens with that slot's server label.
        // Types outside these six are ignored.
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "type" extra must be present, since equals is called on it directly.
            String stateType = intent.getStringExtra("type");
            if(stateType.equals("身份证原件正面")){
                showPhotoDialog(fjlx.getText().toString());
            }else if(stateType.equals("身份证原件反面")){
                showPhotoDialog(fjlx2.getText().toString());
            }else if(stateType.equals("驾驶证原件")){
                showPhotoDialog(fjlx3.getText().toString());
            }else if(stateType.equals("三年无事故证明")){
                showPhotoDialog(fjlx5.getText().toString());
            }else if(stateType.equals("居住证")){
                showPhotoDialog(fjlx6.getText().toString());
            }else if(stateType.equals("近期免冠照片")){
                showPhotoDialog(fjlx7.getText().toString());
            }
        }
    };
    //注册广播
    private void registerFileReceiver(){
        // Matches broadcasts whose action is the string "1".
        IntentFilter filter = new IntentFilter("1");
        //注册广播接收器
        registerReceiver(fileReceiver,filter);
    }

    /**
     * A dialog still showing when its activity is destroyed leaks its window, so any open loading
     * dialog is dismissed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * Reached only when every Saripaar rule passes. The attachment checks happen afterwards,
     * inside submitDeclaration.
     */
    @Override
    public void onValidationSucceeded() {
       submitDeclaration();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            // EditText fields show the collated message inline. TextView fields such as sqlx, mz
            // or pxdw cannot, so their messages appear as long toasts, one per failing field.
            String message = error.getCollatedErrorMessage(this);
            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
