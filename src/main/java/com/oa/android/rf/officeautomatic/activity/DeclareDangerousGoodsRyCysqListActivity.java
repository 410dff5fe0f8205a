/*
 * Runs a form screen for applying for a dangerous-goods qualification. It prefills applicant data,
 * loads option lists, training units, attachment labels and any saved record, collects up to six
 * attachments, then validates and submits. Every network reply comes back through
 * onResultReceived, which dispatches on the single requestType field, so the loads run as a strict
 * chain: loadParams, loadSchools, loadDictionaryMz, loadAttachmentTypes, then loadAttachments.
 * Attachments sit in one list and are placed into slots by matching each document type against the
 * six fjlx labels. After a successful submit, local attachments are uploaded, and pendingCount
 * decides when the screen closes.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.app.Activity;
import android.app.AlertDialog;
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
import app.bean.SchoolInfo;
import app.bean.SysParamInfo;
import app.bean.CysqBean;
import app.bean.FileInfo;
import app.office.BitmapUtil;
import app.office.FileOpener;
import app.office.SessionManager;
import app.office.ApiUrls;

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

public class DeclareDangerousGoodsRyCysqListActivity extends BaseActivity implements Validator.ValidationListener {

    /**
     * Text of the checked pickup radio button. It stays null until the user changes the selection,
     * because zq is checked before the group listener is attached. submitForm compares with
     * "邮寄".equals, so null is sent the same way as self-pickup.
     */
    private String deliveryMode;        //领证方式

    //选择照片的dialog按钮
    private Dialog photoDialog;
    /**
     * PhotoDialogClickListener tells these buttons apart by identity. They are reassigned on every
     * showPhotoDialog call, so the comparison always refers to the dialog built most recently.
     */
    private Button photoButton, fileButton, cancelButton;
    /**
     * Attachment label chosen for the current pick. It is passed to FileOpener.buildAllowedItems
     * as the document type, which later places the file into the matching slot. It also decides
     * whether the camera is offered and whether the image is cropped.
     */
    private String currentFileType;

    // 适配器
    private CheckedListViewAdapter checkedAdapter;
    /**
     * Reassigned by every setupOptionList call, so after onParamsLoaded it holds the adapter of
     * the last list set up. Each ListView still keeps the adapter it was given.
     */
    private SelectStringAdapter mzAdapter;

    /**
     * Runs the annotated field rules when submit is clicked. It reports back to
     * onValidationSucceeded or onValidationFailed on this activity.
     */
    private Validator validator;

    @NotEmpty(message = "驾驶员姓名不能为空", sequence = 1)
    @Order(1)
    @BindView(R.id.name)
    TextView name;
    @NotEmpty(message = "民族不能为空", sequence = 1)
    @Order(2)
    @BindView(R.id.mz)
    TextView mz;
    /**
     * The pattern accepts either a 15-digit form or an 18-digit form whose last character may be a
     * digit or X, with fixed digit ranges at the month and day positions. sequence 2 makes it run
     * only after the field passes the non-empty check.
     */
    @NotEmpty(message = "身份证号不能为空", sequence = 1)
    @Pattern(message = "身份证号格式不正确", regex = "(^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$)", sequence = 2)
    @Order(3)
    @BindView(R.id.sfzh)
    EditText sfzh;
    @NotEmpty(message = "政治面貌不能为空", sequence = 1)
    @Order(4)
    @BindView(R.id.zzmm)
    TextView zzmm;
    @NotEmpty(message = "岗前职业不能为空", sequence = 1)
    @Order(5)
    @BindView(R.id.gqzy)
    TextView gqzy;
    /**
     * Accepts exactly 11 digits, where the first is 1 and the second falls in the listed range.
     * Like the ID field, the pattern runs only after the non-empty rule passes.
     */
    @NotEmpty(message = "联系电话不能为空", sequence = 1)
    @Pattern(message = "联系电话格式不正确", regex = "^1[3|4|5|6|7|8|9]\\d{9}$", sequence = 2)
    @Order(6)
    @BindView(R.id.phone)
    EditText phone;
    @NotEmpty(message = "户籍地址不能为空", sequence = 1)
    @Order(7)
    @BindView(R.id.hjdz)
    EditText hjdz;
    @NotEmpty(message = "现住地址不能为空", sequence = 1)
    @Order(8)
    @BindView(R.id.xzdz)
    EditText xzdz;
    @NotEmpty(message = "身份证发证机关不能为空", sequence = 1)
    @Order(9)
    @BindView(R.id.gafzjg)
    EditText gafzjg;
    @NotEmpty(message = "收件人不能为空", sequence = 1)
    @Order(10)
    @BindView(R.id.sjr)
    EditText sjr;
    @NotEmpty(message = "收件人联系方式不能为空", sequence = 1)
    @Order(11)
    @BindView(R.id.sjrphone)
    EditText sjrphone;
    @NotEmpty(message = "收件人地址不能为空", sequence = 1)
    @Order(12)
    @BindView(R.id.sjraddr)
    EditText sjraddr;
    @NotEmpty(message = "培训学校不能为空", sequence = 1)
    @Order(13)
    @BindView(R.id.pxdw)
    TextView pxdw;

    /**
     * The bound views from here down carry no validation rules. submitForm reads their text as it
     * stands, including empty values.
     */
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.dabh)
    EditText dabh;
    @BindView(R.id.zjcx)
    TextView zjcx;
    @BindView(R.id.whcd)
    TextView whcd;
    @BindView(R.id.yxq)
    TextView yxq;
    @BindView(R.id.jzfzjg)
    EditText jzfzjg;
    @BindView(R.id.cltime)
    TextView cltime;
    @BindView(R.id.fztime)
    TextView fztime;
    @BindView(R.id.bir)
    EditText bir;
    @BindView(R.id.xb)
    EditText xb;
    @BindView(R.id.lyout)
    LinearLayout lyout;
    /**
     * grouplzfs switches between self-pickup (zq) and mail (yj). lyout holds the recipient fields
     * and is shown only in mail mode.
     */
    @BindView(R.id.grouplzfs)
    RadioGroup grouplzfs;
    @BindView(R.id.zq)
    RadioButton zq;
    @BindView(R.id.yj)
    RadioButton yj;
    @BindView(R.id.selectcylb)
    TextView selectcylb;
    @BindView(R.id.sqlx)
    TextView sqlx;

    /**
     * Yes/no group for idCardLocal. Its listener stores "1" or "0", fills or clears gafzjg, and
     * toggles Line4. Line4 decides whether the residence-permit slot is required at submit.
     */
    @BindView(R.id.sfzbyd)
    RadioGroup sfzbyd;
    @BindView(R.id.sfzbd)
    RadioButton sfzbd;          //是
    @BindView(R.id.sfzyd)
    RadioButton sfzyd;          //否
    @BindView(R.id.jszbyd)
    RadioGroup jszbyd;
    @BindView(R.id.jszbd)
    RadioButton jszbd;          //是
    @BindView(R.id.jszyd)
    RadioButton jszyd;          //否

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
    /**
     * Hidden in onCreate for the three road dangerous-goods categories and shown for all others.
     */
    @BindView(R.id.JszLine)
    LinearLayout JszLine;

    /**
     * Six attachment slots, numbered 1 to 6 by suffix. Each slot has a delete icon, a name text,
     * an add button and an fjlx label. refreshAttachmentViews fills a slot when an attachment's
     * document type equals that slot's label.
     */
    @BindView(R.id.delete_file)
    ImageView delete_file;
    @BindView(R.id.file_name)
    TextView file_name;
    @BindView(R.id.addfile)
    LinearLayout addfile;
    @BindView(R.id.delete_file2)
    ImageView delete_file2;
    @BindView(R.id.file_name2)
    TextView file_name2;
    @BindView(R.id.addfile2)
    LinearLayout addfile2;
    @BindView(R.id.delete_file3)
    ImageView delete_file3;
    @BindView(R.id.file_name3)
    TextView file_name3;
    @BindView(R.id.addfile3)
    LinearLayout addfile3;
    @BindView(R.id.delete_file4)
    ImageView delete_file4;
    @BindView(R.id.file_name4)
    TextView file_name4;
    @BindView(R.id.addfile4)
    LinearLayout addfile4;
    @BindView(R.id.delete_file5)
    ImageView delete_file5;
    @BindView(R.id.file_name5)
    TextView file_name5;
    @BindView(R.id.addfile5)
    LinearLayout addfile5;
    @BindView(R.id.delete_file6)
    ImageView delete_file6;
    @BindView(R.id.file_name6)
    TextView file_name6;
    @BindView(R.id.addfile6)
    LinearLayout addfile6;
    /**
     * Label text comes from attachmentTypes entries 0 to 5. The text is the key that places
     * attachments into slots and tags new picks through currentFileType.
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

    /**
     * Dropdown lists shown and hidden by OnClick. Each is paired with a boolean flag below that
     * records whether it was last opened or closed.
     */
    @BindView(R.id.mListView_mz)
    ListViewForScrollView mMzListView;      //民族ListView
    @BindView(R.id.mListView_whcd)
    ListViewForScrollView mWhcdListView;    //文化程度ListView
    @BindView(R.id.mListView_zzmm)
    ListViewForScrollView mZzmmListView;    //政治面貌ListView
    @BindView(R.id.mListView_zjcx)
    ListViewForScrollView mZjcxListView;    //准驾车型ListView
    @BindView(R.id.mListView_yxq)
    ListViewForScrollView mYxqListView;     //驾驶证有效期listview
    @BindView(R.id.mListView_gqzy)
    ListViewForScrollView mGqzyListView;    //岗前职业ListView
    @BindView(R.id.mListView_school)
    ListViewForScrollView mSchoolListView;    //培训学校ListView
    /**
     * Seed date for both date dialogs. Each date listener overwrites these fields with the date it
     * receives.
     */
    int year;
    int month;
    int day;
    /**
     * Ids passed to showDialog; onCreateDialog switches on them to build the matching date picker.
     */
    final int cltimeDialogId = 1;
    final int fztimeDialogId = 2;
    /**
     * Hold "1" or "0" once onCreate sets the defaults or the radio listeners run. onDetailLoaded
     * can load other text from a saved record.
     */
    private String idCardLocal, drvCardLocal;
    /**
     * Single routing key read by onResultReceived. Every request method sets it just before
     * sending, so a reply is handled according to the most recent request.
     */
    private int requestType = -1;
    /**
     * REQUEST_PICK receives file-picker results. REQUSET_CAREMA receives the result of the crop
     * started in cropImage.
     */
    private static final int REQUEST_PICK = 1;    // 定义请求码常量
    private static final int REQUSET_CAREMA = 2;
    /**
     * outputUri is set in cropImage and read back in onActivityResult to find the cropped image
     * file.
     */
    private Uri cropSourceUri = null;
    private Uri outputUri = null;

    // 控制下拉菜单是否展开的标志符
    private boolean mzExpanded = false; // 默认不展开
    /**
     * Each flag is flipped by its toggle in OnClick and reset to false when an item is picked from
     * that list.
     */
    private boolean whcdExpanded = false;
    private boolean zzmmExpanded = false;
    private boolean gqzyExpanded = false;
    private boolean zjcxExpanded = false;
    private boolean yxqExpanded = false;
    private boolean schoolExpanded = false;
    /**
     * Starts as the "CyLb" intent extra. onDetailLoaded replaces it with a saved record's
     * category, and submitForm re-reads it from selectcylb.
     */
    private String cyLb;
    /**
     * The option lists are appended to in onParamsLoaded and handed to setupOptionList. Their item
     * listeners read items by position.
     */
    private List<String> mzOptions = new ArrayList<>(); // 选项列表
    private List<String> whcdOptions = new ArrayList<>();
    private List<String> zzmmOptions = new ArrayList<>();
    private List<String> gqzyOptions = new ArrayList<>();
    /**
     * Rows whose lb is ZjCx, each wrapped in a CysqBean that carries cs1. Backs the multi-choice
     * licence-type list.
     */
    private List<CysqBean> zjcxItems = new ArrayList<>();
    private List<String> yxqOptions = new ArrayList<>();
    /**
     * Replaced in onSchoolsLoaded. The school list's item listener reads the clicked position from
     * this field.
     */
    private List<SchoolInfo> schools = new ArrayList<>();
    /**
     * Comma-joined cs1 values of the checked licence types, rebuilt on each click in
     * setupCheckList.
     */
    private String selectedZjcx; // 存储最终的准驾车型结果

    /**
     * Set only for the twelve categories listed in onCreate. Used as the lb filter when
     * loadDictionaryMz fetches the attachment labels.
     */
    private String paramLb; //参数类型

    /**
     * Filled in onAttachmentTypesLoaded. Entries 0 to 5, in server order, become the six slot
     * labels.
     */
    List<SysParamInfo> attachmentTypes = new ArrayList<>();
    // 附件集合
    private List<FileInfo> attachments = new ArrayList<>();

    /**
     * Null until the first image-selector result arrives. The crop-result branch clears and reuses
     * it, which holds because a crop is only started from the image-selector branch that assigns
     * it.
     */
    private ArrayList<String> selectedImagePaths;   //定义已选择的图片路径
    /**
     * Number of upload replies still expected after submit. Counted up in onSubmitResult and
     * counted down in onFinishAfterSubmit.
     */
    private int pendingCount = 0;

    private String pendingAttachmentType;   // 附件类型
    /**
     * Index captured when a delete is clicked for a server-stored attachment.
     * onDeleteAttachmentResult removes that index once the server reports success.
     */
    private int selectedAttachmentIndex;    // 附件下标

    /**
     * Routes each reply by requestType: 1 saved record, 2 system params, 3 attachment labels, 4
     * submit result, 5 upload result, 6 saved attachments, 7 delete result, 8 training units. The
     * result is always read through toString(), so the handlers parse JSON text.
     */
    @Override
    protected void onResultReceived(Object result) {
        if (requestType == 1) {
            onDetailLoaded(result.toString());
        } else if (requestType == 2) {
            onParamsLoaded(result.toString());
        } else if (requestType == 3) {
            onAttachmentTypesLoaded(result.toString());
        } else if (requestType == 4) {
            onSubmitResult(result.toString());
        } else if (requestType == 5) {
            onFinishAfterSubmit(result.toString());
        } else if (requestType == 6) {
            onAttachmentsLoaded(result.toString());
        } else if (requestType == 7) {
            onDeleteAttachmentResult(result.toString());
        } else if (requestType == 8) {
            onSchoolsLoaded(result.toString());
        }
    }

    @Override
    protected void onBundleReceived(Bundle state) {
    }

    @Override
    protected void onError2(String errMsg) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: views are bound and userInfo is set before loadParams uses the
        // account, and before the radio groups and fields are touched.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_dangerousgoods_cysq_list);
        ButterKnife.bind(this);
        this.userInfo = SessionManager.getInstance().getUserInfo(this);
        // 初始化 Validator
        validator = new Validator(this);
        validator.setValidationListener(this);

        titleName.setText("危险品从业资格申请");

        // The "CyLb" extra must be present, because equals is called on it directly below.
        Intent intent = getIntent();
        this.cyLb = intent.getStringExtra("CyLb");
        // For these twelve categories the residence-permit row is hidden, and paramLb selects the
        // label set that loadDictionaryMz requests. For any other category paramLb stays null.
        if (cyLb.equals("道路危险货物运输装卸管理人员") ||
                cyLb.equals("道路危险货物运输押运人员") ||
                cyLb.equals("爆炸品道路运输装卸管理人员") ||
                cyLb.equals("爆炸品道路运输押运人员") ||
                cyLb.equals("剧毒化学品道路运输押运人员") ||
                cyLb.equals("剧毒化学品道路运输装卸管理人员") ||
                cyLb.equals("放射性物品道路运输押运人员") ||
                cyLb.equals("放射性物品道路运输装卸管理人员") ||
                cyLb.equals("道路危险货物运输专职安全管理人员") ||
                cyLb.equals("爆炸品道路运输专职安全管理人员") ||
                cyLb.equals("剧毒化学品道路运输专职安全管理人员") ||
                cyLb.equals("放射性物品道路运输专职安全管理人员")) {
            Line4.setVisibility(View.GONE);
            paramLb = "XkWs_WxpZxDrvRz";
        }
        //根据从业类别判断是否显示驾驶证
        if (cyLb.equals("道路危险货物运输押运人员") ||
                cyLb.equals("道路危险货物运输装卸管理人员") ||
                cyLb.equals("道路危险货物运输专职安全管理人员")) {
            // Only the three road dangerous-goods categories hide the driving licence block; every
            // other category shows it.
            JszLine.setVisibility(View.GONE);
        } else {
            JszLine.setVisibility(View.VISIBLE);
        }
        // Application type starts as "初领". onDetailLoaded overwrites it if a saved record exists.
        selectcylb.setText(cyLb);
        this.sqlx.setText("初领");
        // Starts the load chain. Each reply handler triggers the next request, so no other request
        // may be sent before the chain finishes without misrouting a reply.
        loadParams(); //参数加载

        // Today's date seeds both date pickers until a date is picked.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        /* sfzbyd 圆点选择触发事件 */

        if (idCardLocal == null) {
            // On a fresh start idCardLocal is always null here, so the defaults always apply: "no"
            // is checked, the code is "0", the default issuing authority is filled in, and the
            // residence-permit row is hidden.
            sfzyd.setChecked(true);                 //单选中默认否
            idCardLocal = "0";                      //默认为否
            this.gafzjg.setText("郑州市公安局");     //默认发证机关为郑州市公安局
            Line4.setVisibility(View.GONE);
        }
        if (drvCardLocal == null) {
            // The same defaulting applies to the driving licence flag and its issuing authority.
            jszyd.setChecked(true);                 //单选中默认否
            this.drvCardLocal = "0";                //默认为否
            this.jzfzjg.setText("郑州市公安局交通警察支队");     //默认驾驶证发证机关
        }
        this.sfzbyd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The choice is decided by the checked button's text, not by checkedId, so the
                // text "是" maps to "1" and "否" maps to "0". Choosing "是" clears the authority so
                // the user must type it; choosing "否" restores the default authority.
                RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
                idCardLocal = radioButton.getText().toString();
                if (idCardLocal.equals("是")) {
                    //是并触发的事件
                    sfzbd.setChecked(true);
                    idCardLocal = "1";
                    gafzjg.setText("");                    //发证机关为空
                    Line4.setVisibility(View.VISIBLE);

                } else if (idCardLocal.equals("否")) {
                    //否并触发的事件
                    sfzyd.setChecked(true);
                    idCardLocal = "0";
                    gafzjg.setText("郑州市公安局");        //默认发证机关为郑州市公安局
                    Line4.setVisibility(View.GONE);
                }
            }
        });

        //填充身份证用户信息
        if (userInfo.getAccount().length() == 18) {
            // An 18-character account is treated as an ID number. The identity fields are locked
            // and filled from the session, and gender and birth date are derived from the number.
            name.setEnabled(false);
            sfzh.setEnabled(false);
            phone.setEnabled(false);
            xb.setEnabled(false);
            bir.setEnabled(false);
            // If the session has no name or phone, that field is unlocked so the user can still
            // fill in the required value.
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
            // Gender comes from the 17th character (index 16): an odd digit gives "男" and an even
            // digit gives "女". For example, a '3' there gives "男". parseInt throws if that
            // character is not a digit.
            if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
                xb.setText("男");
            } else {
                xb.setText("女");
            }
            StringBuilder data = new StringBuilder();
            // Birth date is built from characters 6–9 (year), 10–11 (month) and 12–13 (day),
            // joined with hyphens into yyyy-MM-dd.
            data.append(sfzh.getText().toString().substring(6, 10)).append("-").append(sfzh.getText().toString().substring(10, 12)).append("-").append(sfzh.getText().toString().substring(12, 14));

            bir.setText(data.toString());
        } else {
            // Any other account leaves the identity fields editable. Derivation only runs if the
            // ID field already has text, and substring(16, 17) needs at least 17 characters.
            name.setEnabled(true);
            sfzh.setEnabled(true);
            phone.setEnabled(true);
            if (!sfzh.getText().toString().equals("")) {
                if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
                    xb.setText("男");
                } else {
                    xb.setText("女");
                }
                StringBuilder data = new StringBuilder();
                data.append(sfzh.getText().toString().substring(6, 10)).append("-").append(sfzh.getText().toString().substring(10, 12)).append("-").append(sfzh.getText().toString().substring(12, 14));
                bir.setText(data.toString());
            }
        }

        // Re-derives gender and birth date when the ID field loses focus, but only when it holds
        // exactly 18 characters, so shorter input is ignored.
        sfzh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (sfzh.getText().toString().length() == 18) {
                        if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
                            xb.setText("男");
                        } else {
                            xb.setText("女");
                        }
                        StringBuilder data = new StringBuilder();
                        data.append(sfzh.getText().toString().substring(6, 10)).append("-").append(sfzh.getText().toString().substring(10, 12)).append("-").append(sfzh.getText().toString().substring(12, 14));

                        bir.setText(data.toString());
                    }
                }
            }
        });

        /* jszbyd 圆点选择触发事件 */
        this.jszbyd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any text other than "是" falls into the else branch. It sets "0" and restores the
                // default licence authority.
                RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
                drvCardLocal = radioButton.getText().toString();
                if (drvCardLocal.equals("是")) {
                    //是并触发的事件
                    drvCardLocal = "1";
                    jzfzjg.setText("");                    //发证机关为空

                } else {
                    //否并触发的事件
                    drvCardLocal = "0";
                    jzfzjg.setText("郑州市公安局交通警察支队");        //默认驾驶证发证机关
                }
            }
        });

        //判断是否邮寄
        this.zq.setChecked(true);
        // Hidden to match the self-pickup option checked just above.
        lyout.setVisibility(View.GONE);
        // Stores the checked text in deliveryMode. Self-pickup hides the recipient block; mail
        // shows it and fills it in.
        grouplzfs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
                deliveryMode = radioButton.getText().toString();
                if (deliveryMode.equals("自取")) {
                    //自取并触发的事件
                    lyout.setVisibility(View.GONE);

                } else if (deliveryMode.equals("邮寄")) {
                    //邮寄并触发的事件
                    lyout.setVisibility(View.VISIBLE);

                    //将申请人的姓名、联系方式、现住地址填充到收件人信息中
                    if (name != null) {
                        // Copies the applicant's name, phone and current address once, at the
                        // moment mail is chosen. Later edits to those fields are not carried over.
                        sjr.setText(name.getText().toString());                     //收件人复制姓名
                        sjrphone.setText(phone.getText().toString());               //收件人电话复制联系电话
                        sjraddr.setText(xzdz.getText().toString());               //收件人地址复制现住地址
                    }
                }
            }
        });

    }

    /**
     * 初始化列表选项
     */
    private void setupOptionList(final List<String> options, ListViewForScrollView listView,String type) {

        // Builds a single-choice dropdown. The click listener closes over options and type, so
        // each list writes the picked string to its own text view and then hides itself.
        mzAdapter = new SelectStringAdapter(this, options);
        listView.setAdapter(mzAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The type key picks the target text view. Keys match the lb values used in
                // onParamsLoaded; any other key does nothing.
                if(type.equals("Mz")) {
                    mz.setText(options.get(position));
                    mzExpanded = false;
                    mMzListView.setVisibility(View.GONE);
                }
                else if(type.equals("WhCd")){
                    whcd.setText(options.get(position));
                    whcdExpanded = false;
                    mWhcdListView.setVisibility(View.GONE);
                }
                else if(type.equals("ZzMm")){
                    zzmm.setText(options.get(position));
                    zzmmExpanded = false;
                    mZzmmListView.setVisibility(View.GONE);
                }
                else if(type.equals("GqZy")){
                    gqzy.setText(options.get(position));
                    gqzyExpanded = false;
                    mGqzyListView.setVisibility(View.GONE);
                }
                else if(type.equals("ZjCx")){
                    zjcx.setText(options.get(position));
                    zjcxExpanded = false;
                    mZjcxListView.setVisibility(View.GONE);
                }
                else if(type.equals("DlYs_JszYxq")){
                    yxq.setText(options.get(position));
                    yxqExpanded = false;
                    mYxqListView.setVisibility(View.GONE);
                }
            }
        });
        mzAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the multi-choice licence-type list. Only the "ZjCx" type reacts to clicks,
     * recomputing the joined selection each time.
     */
    private void setupCheckList(final List<CysqBean> options, final ListViewForScrollView listView, final String type) {
        checkedAdapter = new CheckedListViewAdapter(this,listView,options);

        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE); //多选
        listView.setAdapter(checkedAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 获取所有选中的项
                if (type.equals("ZjCx")){
                    StringBuffer buffer = new StringBuffer();
                    // getCheckedItemPositions can hold positions mapped to false after an item is
                    // unchecked, so each entry's value is tested, not just its key.
                    SparseBooleanArray selectedItems = listView.getCheckedItemPositions();
                    for (int i = 0; i < selectedItems.size(); i++) {
                        int p = selectedItems.keyAt(i);
                        boolean checked = selectedItems.get(p);
                        if (checked) {
                            try {
                                //转为字符串
                                String str = checkedAdapter.getItem(p).toString();
                                //从大括号处开始截取字符串
                                int startIndex = str.indexOf("{");
                                // Reads cs1 from the item's toString text, starting at the first
                                // '{'. This relies on that text containing a JSON object.
                                String extractedString = str.substring(startIndex);
                                JSONObject jsonObject = new JSONObject(extractedString);
                                if (jsonObject.has("cs1")) {
                                    buffer.append(jsonObject.optString("cs1") + ",");
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }
                    }
                    String result = "";
                    if (buffer.toString().length() > 0) {
                        // Drops the trailing comma. For example, checked items A and B build
                        // "A,B,", and cutting at lastIndexOf(",") gives "A,B". No checked items
                        // give "".
                        result = buffer.toString().substring(0, buffer.lastIndexOf(","));
                    }
                    selectedZjcx = result;
                    zjcx.setText(selectedZjcx);
                    checkedAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Despite its name, this sends the saved-record query (SfZh plus CyLb) with requestType 1, so
     * its reply goes to onDetailLoaded. It is the fourth step of the load chain.
     */
    private void loadAttachmentTypes() {
        this.requestType = 1;
        String url = ApiUrls.buildUrl(this, "/queryxXyYzAll");
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject filter = new JSONObject();
            filter.put("SfZh", userInfo.getAccount());
            filter.put("CyLb", cyLb);
            params.put("filter", filter.toString());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }

    }

    private void loadAttachments(String xkWh) {
        // Queries stored attachments for this account and the given number, newest first by Lsh.
        // The reply goes to onAttachmentsLoaded.
        this.requestType = 6;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject filter = new JSONObject();
            JSONObject jo = new JSONObject();
            filter.put("TblName", "RFPxXy_Yz");
            filter.put("WjBh", userInfo.getAccount());
            filter.put("XkWh", xkWh);
            jo.put("filter", filter.toString());
            jo.put("sort", "Lsh desc");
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

    private void loadParams() {
        // Fetches every sys_param row with only lb and cs1, unfiltered. onParamsLoaded then splits
        // the rows by lb. No loading dialog is shown for this first request.
        this.requestType = 2;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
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

    private void loadDictionaryMz() {
        // Despite its name, this fetches the attachment-label rows for paramLb in ord order. The
        // reply goes to onAttachmentTypesLoaded, and the order decides which label lands in which
        // slot.
        this.requestType = 3;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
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

    /* 查看单位 */
    private void loadSchools(String cylb) {
        // Fetches training units whose LbQc matches the category, ordered by Xh descending. The
        // reply goes to onSchoolsLoaded.
        this.requestType = 8;
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("LbQc", cylb);
            jo.put("filter", filter.toString());
            jo.put("sort", "Xh desc");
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
     * Called once per upload reply. The pre-decrement closes the screen only on the last reply:
     * with three uploads, the counts go 2, 1, 0, and only the third reply finishes this activity
     * and the one held in DeclareDangerousGoodsCysqActivity.activeInstance.
     */
    private void onFinishAfterSubmit(String resultValue){
        dismissLoadingDialog();
        if (--pendingCount > 0) {
            return;
        }
        finish();
        DeclareDangerousGoodsCysqActivity.activeInstance.finish();//返回首页
    }

    /**
     * On success it removes the attachment at selectedAttachmentIndex; on failure it shows the
     * server's reason.
     */
    private void onDeleteAttachmentResult(String resultValue) {
        try {
            JSONObject result = new JSONObject(resultValue);
            if (!"success".equalsIgnoreCase(result.optString("status"))) {
                showErrorToast(result.optString("reason"));
            } else {
                // The slot's name text is already cleared when delete is clicked, so the list
                // entry is only removed here, after the server confirms.
                attachments.remove(selectedAttachmentIndex);
            }

            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the school list from the reply and binds it with a fresh adapter. A click copies
     * that school's PxDw into pxdw and closes the list.
     */
    private void onSchoolsLoaded(String result){
        try {
            JSONObject json = new JSONObject(result);
            if ("success".equalsIgnoreCase(json.getString("status"))) {
                JSONArray jsonArray = new JSONArray(json.getString("data"));
                List<SchoolInfo> list = new ArrayList<>();
                for (int i = 0; i<jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SchoolInfo schoolInfo = new SchoolInfo();
                    schoolInfo.setLsh(jsonObject.optInt("lsh"));
                    schoolInfo.setLb(jsonObject.optString("Lb"));
                    schoolInfo.setPxDw(jsonObject.optString("PxDw"));
                    schoolInfo.setAddr(jsonObject.optString("Addr"));
                    schoolInfo.setTel(jsonObject.optString("Tel"));
                    schoolInfo.setJhRs(jsonObject.optString("JhRs"));
                    schoolInfo.setBmRs(jsonObject.optString("BmRs"));
                    list.add(schoolInfo);
                }
                schools = list;
                SchoolSelectAdapter adapter = new SchoolSelectAdapter(this,mSchoolListView, schools);
                // Uses multiple-choice mode, but a click writes a single school name. The last
                // school clicked wins.
                mSchoolListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE); //多选
                mSchoolListView.setAdapter(adapter);
                // 动态设置listview的高度
                setListViewHeightBasedOnChildren(mSchoolListView);
                mSchoolListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        pxdw.setText(schools.get(position).getPxDw());
                        schoolExpanded = false;
                        mSchoolListView.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            // The chain moves on even when status is not success. A JSON parse error stops the
            // chain, because the call sits inside the try block.
            loadDictionaryMz();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the param rows by lb into the option lists and the licence-type beans, binds every
     * dropdown, and then continues the chain with loadSchools. Rows with any other lb are ignored.
     */
    private void onParamsLoaded(String resultValue) {
        try {
            JSONObject json = new JSONObject(resultValue);
            if ("success".equalsIgnoreCase(json.getString("status"))) {
                JSONArray jsonArray = new JSONArray(json.getString("data"));
                List<CysqBean> list = new ArrayList<>();
                for (int i = 0; i<jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.optString("lb").equals("Mz")){
                        mzOptions.add(jsonObject.optString("cs1"));
                    }else if (jsonObject.optString("lb").equals("WhCd")){
                        whcdOptions.add(jsonObject.optString("cs1"));
                    }else if (jsonObject.optString("lb").equals("ZzMm")){
                        zzmmOptions.add(jsonObject.optString("cs1"));
                    }else if (jsonObject.optString("lb").equals("GqZy")){
                        gqzyOptions.add(jsonObject.optString("cs1"));
                    }else if (jsonObject.optString("lb").equals("ZjCx")){
                        CysqBean cysqBean = new CysqBean();
                        cysqBean.setCs1(jsonObject.optString("cs1"));
                        list.add(cysqBean);
                    }else if (jsonObject.optString("lb").equals("DlYs_JszYxq")){
                        yxqOptions.add(jsonObject.optString("cs1"));
                    }
                }
                //初始民族下拉列表
                setupOptionList(mzOptions, mMzListView,"Mz");
                //初始文化程度下拉列表
                setupOptionList(whcdOptions, mWhcdListView,"WhCd");
                //初始政治面貌下拉列表
                setupOptionList(zzmmOptions, mZzmmListView,"ZzMm");
                //初始岗前职业下拉列表
                setupOptionList(gqzyOptions, mGqzyListView,"GqZy");
                //准驾车型
                zjcxItems = list;
                setupCheckList(zjcxItems, mZjcxListView,"ZjCx");
                //驾驶证有效期
                setupOptionList(yxqOptions, mYxqListView,"DlYs_JszYxq");
            }
            // Runs whatever the reply status, so the chain moves on to the training units.
            loadSchools(cyLb);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the form from the first saved record for this account and category. An empty data
     * array leaves the defaults from onCreate untouched and sends no attachment query.
     */
    private void onDetailLoaded(String resultValue) {
        dismissLoadingDialog();

        try {
            JSONObject json = new JSONObject(resultValue);
            if ("success".equalsIgnoreCase(json.getString("status"))) {
                JSONArray jsonArray = new JSONArray(json.getString("data"));

                //如果什么都没有请求的结果是这个
                if (!jsonArray.toString().equals("[]")) {

                    // Only the first record is used.
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    // ztidx above zero marks a record already under review. Submit then stops
                    // reacting to clicks, but the fields stay filled for viewing.
                    if (Integer.parseInt(jsonObject.optString("ztidx")) > 0) {
                        submit.setClickable(false);
                        showShortToast("你的申报信息已经提交审核，不能进行修改！");
                    }
                    this.sqlx.setText(jsonObject.optString("sqlx"));
                    this.name.setText(jsonObject.optString("sjname"));
                    this.mz.setText(jsonObject.optString("mz"));
                    this.sfzh.setText(jsonObject.optString("sfzh"));
                    this.whcd.setText(jsonObject.optString("whcd"));
                    this.zzmm.setText(jsonObject.optString("zzmm"));
                    this.gqzy.setText(jsonObject.optString("gqzy"));
                    this.phone.setText(jsonObject.optString("lxdh"));
                    this.dabh.setText(jsonObject.optString("jszh"));
                    this.zjcx.setText(jsonObject.optString("zjcx"));
                    this.cltime.setText(jsonObject.optString("jzrq"));
                    this.fztime.setText(jsonObject.optString("jzfzrq"));
                    this.yxq.setText(jsonObject.optString("jzyxyear"));
                    this.hjdz.setText(jsonObject.optString("hj"));
                    this.xzdz.setText(jsonObject.optString("sjzz"));

                    /* 类型显示 */
                    cyLb = jsonObject.optString("cylb");
                    // Every branch shows the same category text. selectcylb is what submitForm
                    // later reads to choose the endpoint.
                    if (cyLb.equals("道路危险货物运输装卸管理人员")) {
                        selectcylb.setText(cyLb);
                    } else if (cyLb.equals("道路危险货物运输押运人员")) {
                        selectcylb.setText(cyLb);
                    } else if (cyLb.equals("爆炸品道路运输装卸管理人员")) {
                        selectcylb.setText(cyLb);
                    } else if (cyLb.equals("爆炸品道路运输押运人员")) {
                        selectcylb.setText(cyLb);
                    } else if (cyLb.equals("剧毒化学品道路运输押运人员")) {
                        selectcylb.setText(cyLb);
                    } else if (cyLb.equals("剧毒化学品道路运输装卸管理人员")) {
                        selectcylb.setText(cyLb);
                    } else if (cyLb.equals("放射性物品道路运输押运人员")) {
                        selectcylb.setText(cyLb);
                    } else if (cyLb.equals("放射性物品道路运输装卸管理人员")) {
                        selectcylb.setText(cyLb);
                    } else if (cyLb.equals("道路危险货物运输专职安全管理人员")) {
                        selectcylb.setText(cyLb);
                    } else if (cyLb.equals("爆炸品道路运输专职安全管理人员")) {
                        selectcylb.setText(cyLb);
                    } else if (cyLb.equals("剧毒化学品道路运输专职安全管理人员")) {
                        selectcylb.setText(cyLb);
                    } else if (cyLb.equals("放射性物品道路运输专职安全管理人员")) {
                        selectcylb.setText(cyLb);
                    } else {
                        selectcylb.setText(cyLb);
                    }

                    // Values other than "1" or "0" leave the radio group and Line4 as they were.
                    idCardLocal = jsonObject.optString("idCardLocal");
                    drvCardLocal = jsonObject.optString("drvCardLocal");
                    if (idCardLocal.equals("1")) {
                        // Checking a different button fires the sfzbyd listener, which rewrites
                        // gafzjg. Setting gafzjg from the record comes after this block, so the
                        // stored value wins.
                        sfzbd.setChecked(true);
                        idCardLocal = "1";
                        Line4.setVisibility(View.VISIBLE);
                    } else if (idCardLocal.equals("0")) {
                        sfzyd.setChecked(true);
                        idCardLocal = "0";
                        Line4.setVisibility(View.GONE);
                    }
                    this.gafzjg.setText(jsonObject.optString("gafzjg"));
                    this.jzfzjg.setText(jsonObject.optString("jzfzjg"));
                    // Gender and birth date are re-derived only when the loaded ID has exactly 18
                    // characters.
                    if (sfzh.getText().toString().length() == 18) {
                    if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
                        xb.setText("男");
                    } else {
                        xb.setText("女");
                    }
                    StringBuilder data = new StringBuilder();
                    data.append(sfzh.getText().toString().substring(6, 10)).append("-").append(sfzh.getText().toString().substring(10, 12)).append("-").append(sfzh.getText().toString().substring(12, 14));

                    bir.setText(data.toString());
                    }
                    pxdw.setText(jsonObject.optString("pxdw"));
                    // The record's pxzh is the number that loadAttachments filters by. This is the
                    // last step of the load chain.
                    loadAttachments(jsonObject.optString("pxzh"));

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the whole attachment list with the server copies and redraws the slots. Each entry
     * gets its document number from WjBh through optString, which never returns null, so submit
     * will not re-upload these entries.
     */
    private void onAttachmentsLoaded(String resultValue) {
        dismissLoadingDialog();

        try {
            JSONObject json = new JSONObject(resultValue);
            if ("success".equalsIgnoreCase(json.optString("status"))) {
                JSONArray jsonArray = json.optJSONArray("data");
                List<FileInfo> fileInfos = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    FileInfo shyp_fj = new FileInfo();
                    shyp_fj.setSerialNumber(jsonObject.optInt("Lsh"));
                    shyp_fj.setDocumentNumber(jsonObject.optString("WjBh"));
                    shyp_fj.setDocumentType(jsonObject.optString("WjLb"));
                    shyp_fj.setFileName(jsonObject.optString("FileName"));
                    shyp_fj.setFilePath(jsonObject.optString("FilePath"));
                    shyp_fj.setEnteredBy(jsonObject.optString("Lrr"));
                    shyp_fj.setLessonNumber(jsonObject.optString("XkWh"));

                    fileInfos.add(shyp_fj);
                }
                attachments = fileInfos;
                refreshAttachmentViews(pendingAttachmentType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the label rows into attachmentTypes and writes the six slot labels. On a non-success
     * status it shows the reason. In both cases it continues the chain with the saved-record
     * query.
     */
    private void onAttachmentTypesLoaded(String resultValue) {
        try {
            JSONObject json = new JSONObject(resultValue);
            if ("success".equalsIgnoreCase(json.getString("status"))) {
                List<SysParamInfo> list = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(json.getString("data"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SysParamInfo sysParamInfo = new SysParamInfo();
                    sysParamInfo.setCs1(jsonObject.getString("cs1"));
                    list.add(sysParamInfo);
                }
                // Appends to the existing list, so the labels read below come from its first six
                // entries.
                attachmentTypes.addAll(list);
                // Labels are read from fixed indexes 0 to 5, so the list must hold at least six
                // entries. The loop repeats the same six assignments on each pass.
                for (int i = 0; i < attachmentTypes.size(); i++) {
                    fjlx.setText(attachmentTypes.get(0).getCs1());  //类别赋值
                    fjlx2.setText(attachmentTypes.get(1).getCs1());  //类别赋值
                    fjlx3.setText(attachmentTypes.get(2).getCs1());  //类别赋值
                    fjlx4.setText(attachmentTypes.get(3).getCs1());  //类别赋值
                    fjlx5.setText(attachmentTypes.get(4).getCs1());  //类别赋值
                    fjlx6.setText(attachmentTypes.get(5).getCs1());  //类别赋值

                }
            } else {
                showErrorToast(json.getString("reason"));
            }
            loadAttachmentTypes();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles two reply shapes. A top-level code "0" carries an error text. Otherwise status holds
     * JSON text whose code "1" means success; any other code carries an error text.
     */
    private void onSubmitResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.optString("code").equals("0")) {
                String errText = json.optString("text");
                showErrorToast(errText);
            } else {
                // status is itself a JSON string, and its text field is parsed again. The first
                // outParams element carries the new record number.
                JSONObject statusJson = new JSONObject(json.getString("status"));
                if (statusJson.optString("code").equals("1")) {
                    JSONObject json4 = new JSONObject(statusJson.getString("text"));
                    JSONArray jsonArray = new JSONArray(json4.optString("outParams"));
                    JSONObject jsonObject = jsonArray.optJSONObject(0);
                    // This returned value becomes the XkWh of every attachment upload that
                    // follows.
                    final String lessonNumber = jsonObject.optString("sBackValue");
                    //定义一个提示窗口类
                    TipsDialog dialog = new TipsDialog(this);
                    // Uploads start only after the user confirms the success dialog.
                    dialog.showAcknowledge("提示", "您已提交成功", new TipsDialog.ResultListener() {
                        @Override
                        public void onResult(boolean confirmed) {
                            if (confirmed) {
                                //上传附件
                                if (attachments.size() > 0) {
                                    // Only entries with a null document number, that is files
                                    // picked on this screen, are counted and uploaded. Each upload
                                    // sets requestType 5, so every reply reaches
                                    // onFinishAfterSubmit.
                                    pendingCount = 0;
                                    for (int i = 0; i < attachments.size(); i++) {
                                        FileInfo shyp_fjInfo = attachments.get(i);
                                        if (shyp_fjInfo.getDocumentNumber() == null) {
                                            pendingCount++;
                                            uploadAttachment(shyp_fjInfo, lessonNumber);
                                        }
                                    }
                                    // If every attachment was already on the server, nothing is
                                    // uploaded and the screen closes at once.
                                    if (pendingCount == 0) {
                                        finish();
                                        DeclareDangerousGoodsCysqActivity.activeInstance.finish();//返回首页
                                    }
                                } else {
                                    finish();
                                    DeclareDangerousGoodsCysqActivity.activeInstance.finish();//返回首页
                                }
                            }
                        }
                    });
                } else {
                    String errText = statusJson.optString("text");
                    showErrorToast(errText);
                }
            }

            // Runs on every parse-complete path, including the error branches.
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One click handler for the back button, the dropdown toggles, the date pickers, the
     * attachment buttons and submit, bound through ButterKnife.
     */
    @OnClick({R.id.add_file, R.id.add_file2, R.id.add_file3, R.id.add_file4, R.id.add_file5, R.id.add_file6,
            R.id.back, R.id.jzz_xz, R.id.photo_xz, R.id.select_cltime, R.id.select_fztime, R.id.select_gqzy,
            R.id.select_mz, R.id.select_school, R.id.select_whcd, R.id.select_yxq, R.id.select_zjcx,
            R.id.select_zzmm, R.id.sfzfmts_xz, R.id.sfzzmts_xz, R.id.submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            // 点击返回
            case R.id.back:
                finish();
                break;
            // 选择民族
            case R.id.select_mz:
                // Opening one dropdown hides the other option lists but leaves their flags
                // unchanged. Closing only hides this list.
                if (mzExpanded) {
                    // 如果民族下拉列表是展开状态，则隐藏下拉列表
                    mMzListView.setVisibility(View.GONE);
                    mzExpanded = false; // 更新展开状态
                } else {
                    // 如果民族下拉列表是收缩状态，则展开民族下拉列表
                    mMzListView.setVisibility(View.VISIBLE);
                    mWhcdListView.setVisibility(View.GONE);
                    mZzmmListView.setVisibility(View.GONE);
                    mGqzyListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    mYxqListView.setVisibility(View.GONE);
                    mzExpanded = true; // 更新展开状态
                }
                break;
            case R.id.select_whcd:
                if (whcdExpanded) {
                    // 如果文化程度下拉列表是展开状态，则隐藏下拉列表
                    mWhcdListView.setVisibility(View.GONE);
                    whcdExpanded = false; // 更新展开状态
                } else {
                    // 如果文化程度下拉列表是收缩状态，则展开文化程度下拉列表
                    mWhcdListView.setVisibility(View.VISIBLE);
                    mMzListView.setVisibility(View.GONE);
                    mZzmmListView.setVisibility(View.GONE);
                    mGqzyListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    mYxqListView.setVisibility(View.GONE);
                    whcdExpanded = true; // 更新展开状态
                }
                break;
            case R.id.select_zzmm:
                if (zzmmExpanded) {
                    // 如果政治面貌下拉列表是展开状态，则隐藏下拉列表
                    mZzmmListView.setVisibility(View.GONE);
                    zzmmExpanded = false; // 更新展开状态
                } else {
                    // 如果政治面貌下拉列表是收缩状态，则展开政治面貌下拉列表
                    mZzmmListView.setVisibility(View.VISIBLE);
                    mMzListView.setVisibility(View.GONE);
                    mWhcdListView.setVisibility(View.GONE);
                    mGqzyListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    mYxqListView.setVisibility(View.GONE);
                    zzmmExpanded = true; // 更新展开状态
                }
                break;
            case R.id.select_gqzy:
                if (gqzyExpanded) {
                    // 如果岗前职业下拉列表是展开状态，则隐藏下拉列表
                    mGqzyListView.setVisibility(View.GONE);
                    gqzyExpanded = false; // 更新展开状态
                } else {
                    // 如果岗前职业下拉列表是收缩状态，则展开岗前职业下拉列表
                    mGqzyListView.setVisibility(View.VISIBLE);
                    mMzListView.setVisibility(View.GONE);
                    mWhcdListView.setVisibility(View.GONE);
                    mZzmmListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    mYxqListView.setVisibility(View.GONE);
                    gqzyExpanded = true; // 更新展开状态
                }
                break;
            case R.id.select_zjcx:
                if (zjcxExpanded) {
                    // 如果准驾车型下拉列表是展开状态，则隐藏下拉列表
                    mZjcxListView.setVisibility(View.GONE);
                    zjcxExpanded = false; // 更新展开状态
                } else {
                    // 如果准驾车型下拉列表是收缩状态，则展开准驾车型下拉列表
                    mZjcxListView.setVisibility(View.VISIBLE);
                    mMzListView.setVisibility(View.GONE);
                    mWhcdListView.setVisibility(View.GONE);
                    mZzmmListView.setVisibility(View.GONE);
                    mGqzyListView.setVisibility(View.GONE);
                    mYxqListView.setVisibility(View.GONE);
                    zjcxExpanded = true; // 更新展开状态
                }
                break;
            case R.id.select_yxq:
                if (yxqExpanded) {
                    // 如果驾驶证有效期下拉列表是展开状态，则隐藏下拉列表
                    mYxqListView.setVisibility(View.GONE);
                    yxqExpanded = false; // 更新展开状态
                } else {
                    // 如果驾驶证有效期下拉列表是收缩状态，则展开驾驶证有效期下拉列表
                    mYxqListView.setVisibility(View.VISIBLE);
                    mMzListView.setVisibility(View.GONE);
                    mWhcdListView.setVisibility(View.GONE);
                    mZzmmListView.setVisibility(View.GONE);
                    mGqzyListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    yxqExpanded = true; // 更新展开状态
                }
                break;
            case R.id.select_school:
                // The school list toggles on its own and does not hide or affect the other
                // dropdowns.
                if (schoolExpanded) {
                    // 如果培训学校下拉列表是展开状态，则隐藏下拉列表
                    mSchoolListView.setVisibility(View.GONE);
                    schoolExpanded = false; // 更新展开状态
                } else {
                    // 如果培训学校下拉列表是收缩状态，则展开培训学校下拉列表
                    mSchoolListView.setVisibility(View.VISIBLE);
                    schoolExpanded = true; // 更新展开状态
                }
                break;

            case R.id.select_cltime:
                // showDialog builds the dialog through onCreateDialog on first use. The activity
                // then keeps that dialog and reuses it on later calls.
                showDialog(cltimeDialogId);
                break;
            case R.id.select_fztime:
                showDialog(fztimeDialogId);
                break;
            //点击增加代办的图片
            case R.id.add_file:
                // Opens the web view for the ID front with state "2" and registers fjlxReceiver. A
                // later broadcast from that screen opens the picker for slot 1.
                Intent intent1 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent1.putExtra("type", "身份证原件正面");
                intent1.putExtra("state", "2");
                startActivity(intent1);
                registerPhotoReceiver();//注册广播
                break;
            case R.id.jzz_xz:
                // State "1" entries open the web view without registering the receiver, so no
                // picker follows from these.
                Intent intent2 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent2.putExtra("type", "居住证");
                intent2.putExtra("state", "1");
                startActivity(intent2);
                break;
            case R.id.sfzzmts_xz:
                Intent intent3 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent3.putExtra("type", "身份证原件");
                intent3.putExtra("state", "1");
                startActivity(intent3);
                break;
            case R.id.photo_xz:
                Intent intent4 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent4.putExtra("type", "近期免冠照片");
                intent4.putExtra("state", "1");
                startActivity(intent4);
                break;
            case R.id.add_file2:
                Intent intent5 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent5.putExtra("type", "身份证原件反面");
                intent5.putExtra("state", "2");
                startActivity(intent5);
                registerPhotoReceiver();//注册广播
                break;
            case R.id.add_file3:
                // 上传学历证明
                showPhotoDialog(fjlx3.getText().toString());
                break;
            case R.id.add_file4:
                //点击增加代办的图片
                Intent intent6 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent6.putExtra("type", "居住证");
                intent6.putExtra("state", "2");
                startActivity(intent6);
                registerPhotoReceiver();//注册广播
                break;
            case R.id.add_file5:
                //点击上传近期免冠照片
                Intent intent7 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent7.putExtra("type", "近期免冠照片");
                intent7.putExtra("state", "2");
                startActivity(intent7);
                registerPhotoReceiver();//注册广播
                break;
            case R.id.sfzfmts_xz:
                Intent intent8 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent8.putExtra("type", "身份证原件");
                intent8.putExtra("state", "1");
                startActivity(intent8);
                break;

            case R.id.submit:
                // 提交表单
                validator.validate();
                break;
            case R.id.add_file6:
                // The sixth slot also opens the picker directly, with its label as the file type.
                showPhotoDialog(fjlx6.getText().toString());
                break;
        }

    }


    @Override
    protected Dialog onCreateDialog(int id) {
        // Both dialogs start from the shared year, month and day. Unknown ids return null.
        switch (id) {
            case cltimeDialogId:
                return new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, cltimeDateListener, year, month, day);

            case fztimeDialogId:
                return new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, fztimeDateListener, year, month, day);
        }
        return null;
    }

    //日期监听
    private DatePickerDialog.OnDateSetListener cltimeDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months are 0-based, so one is added and single digits are zero-padded.
            // For example, month 2 and day 5 give "-03-05" after the year.
            DeclareDangerousGoodsRyCysqListActivity.this.year = year;
            DeclareDangerousGoodsRyCysqListActivity.this.month = month;
            DeclareDangerousGoodsRyCysqListActivity.this.day = day;
            cltime.setText(DeclareDangerousGoodsRyCysqListActivity.this.year + "-"
                    + (DeclareDangerousGoodsRyCysqListActivity.this.month + 1 < 10 ? ("0" + (DeclareDangerousGoodsRyCysqListActivity.this.month + 1)) : (DeclareDangerousGoodsRyCysqListActivity.this.month + 1)) + "-"
                    + (DeclareDangerousGoodsRyCysqListActivity.this.day < 10 ?
                    ("0" + DeclareDangerousGoodsRyCysqListActivity.this.day) : DeclareDangerousGoodsRyCysqListActivity.this.day));
        }
    };
    private DatePickerDialog.OnDateSetListener fztimeDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Same yyyy-MM-dd formatting as the first-date listener, written to fztime. It also
            // moves the shared seed date.
            DeclareDangerousGoodsRyCysqListActivity.this.year = year;
            DeclareDangerousGoodsRyCysqListActivity.this.month = month;
            DeclareDangerousGoodsRyCysqListActivity.this.day = day;
            fztime.setText(DeclareDangerousGoodsRyCysqListActivity.this.year + "-"
                    + (DeclareDangerousGoodsRyCysqListActivity.this.month + 1 < 10 ? ("0" + (DeclareDangerousGoodsRyCysqListActivity.this.month + 1)) : (DeclareDangerousGoodsRyCysqListActivity.this.month + 1)) + "-"
                    + (DeclareDangerousGoodsRyCysqListActivity.this.day < 10 ?
                    ("0" + DeclareDangerousGoodsRyCysqListActivity.this.day) : DeclareDangerousGoodsRyCysqListActivity.this.day));
        }
    };

    /**
     * 选择图片弹窗
     *
     * @param fileType 对应任务文件类别
     */
    public void showPhotoDialog(String fileType) {
        // Remembers the slot label that new picks will be tagged with, then builds a bottom dialog
        // whose options depend on that label.
        this.currentFileType = fileType;
        photoDialog = new Dialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.khy_cysq_dialog_photo, null);
        photoButton = dialogView.findViewById(R.id.select_photo);
        fileButton = dialogView.findViewById(R.id.select_file);
        fileButton.setVisibility(View.GONE);
        // The label checks use contains, so any label containing these words changes the photo
        // button text or reveals the file button.
        if (currentFileType.contains("近期免冠照片")) {
            photoButton.setText("拍照或图片");
        }
        if (currentFileType.contains("其它材料")){
            fileButton.setVisibility(View.VISIBLE);
        }
        cancelButton = dialogView.findViewById(R.id.cancle);
        // A bottom-sheet style dialog, stretched to the full display width and pinned to the
        // bottom.
        photoDialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);//底部弹出
        photoDialog.setContentView(dialogView);
        Window dialogWindow = photoDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);
        photoDialog.show();
        // A new listener instance is set on each button. They all work the same way because the
        // listener compares the clicked view against the current fields.
        photoButton.setOnClickListener(new PhotoDialogClickListener());
        fileButton.setOnClickListener(new PhotoDialogClickListener());
        cancelButton.setOnClickListener(new PhotoDialogClickListener());
    }

    /**
     * 监听点击事件
     */
    class PhotoDialogClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Every button dismisses the dialog first, and the chosen action then launches its own
            // screen.
            if (view == cancelButton) {
                photoDialog.dismiss();
            }
            // Offers the camera only for the recent-photo label. Selection is single, and the
            // result returns with request code 10401, which onActivityResult checks.
            if (view == photoButton) {
                photoDialog.dismiss();
                // 点击选照片，开启图片选择
                (currentFileType.contains("近期免冠照片")
                        ? ImageSelector.builder().useCamera(true)
                        : ImageSelector.builder().useCamera(false))
                        .setSingle(true)
                        .canPreview(true)
                        .setMaxSelectCount(0)
                        .start(DeclareDangerousGoodsRyCysqListActivity.this, 10401);//跳转图片选择界面
            }
            if (view == fileButton) {
                photoDialog.dismiss();
                // 点击选文件，打开文件选择器
                me.rosuh.filepicker.config.FilePickerManager.INSTANCE
                        .from(DeclareDangerousGoodsRyCysqListActivity.this)
                        .maxSelectable(1)
                        .showCheckBox(false)
                        .setTheme(R.style.FilePickerThemeRail)
                        .forResult(REQUEST_PICK);// 启动另一个活动
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles three results: a picked file, a cropped photo, and selector images. Files are
        // turned into attachments tagged with currentFileType, and every result, even a cancel,
        // ends in a slot redraw.
        super.onActivityResult(requestCode, resultCode, data);
        // 处理返回来的照片
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == REQUEST_PICK) {
                    //获取选择的文件
                    List<String> list = me.rosuh.filepicker.config.FilePickerManager.INSTANCE.obtainData();
                    // buildAllowedItems may return null, in which case nothing is added.
                    List<FileInfo> fileInfos = FileOpener.buildAllowedItems(DeclareDangerousGoodsRyCysqListActivity.this, currentFileType, list);
                    if (fileInfos != null) {
                        attachments.addAll(fileInfos);
                    }
                }
                if (requestCode == REQUSET_CAREMA) {
                    // Reads the crop output from the path stored in cropImage. If no file exists
                    // there, a toast reports the missing photo.
                    File imageFile = new File(outputUri.getPath());
                    if (!imageFile.exists()) {
                        Toast.makeText(DeclareDangerousGoodsRyCysqListActivity.this, "找不到照片", Toast.LENGTH_SHORT).show();
                    } else {
                        selectedImagePaths.clear();
                        selectedImagePaths.add(imageFile.getPath());
                        List<FileInfo> fileInfos = FileOpener.buildAllowedItems(DeclareDangerousGoodsRyCysqListActivity.this, currentFileType, selectedImagePaths);
                        if (fileInfos != null) {
                            attachments.addAll(fileInfos);
                        }
                    }
                }
                if (requestCode == 10401) {
                    // The selector returns its paths under "select_result". Single mode means the
                    // list normally holds one path.
                    selectedImagePaths = data.getStringArrayListExtra("select_result"); //返回已选择的图片路径
                    for (int i = 0; i < selectedImagePaths.size(); i++) {
                        // 如果是提交最新照片这个类别，拿图片之前先裁剪
                        if (currentFileType.equals("近期免冠照片")) {
                            //启动系统裁切照片
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // Only the first selected path is cropped, and the cropped file comes
                            // back later through REQUSET_CAREMA.
                            File imageFile2 = new File(selectedImagePaths.get(0));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // 通过FileProvider创建一个content类型的Uri
                                cropSourceUri = FileProvider.getUriForFile(this, "com.oa.android.rf.officeautomatic.fileprovider", imageFile2);

                                intent.setDataAndType(cropSourceUri, "image/*");
                            } else {
                                cropSourceUri = Uri.fromFile(imageFile2);
                            }
                            cropImage(cropSourceUri);
                        } else {
                            //检查照片是否小于1M
                            long fileLength = FileOpener.getFileLength(new File(selectedImagePaths.get(i)));
                            // 1048576 bytes is 1024 × 1024, the 1M limit named in the toast.
                            // Larger scans are rejected with that toast.
                            if (fileLength <= 1048576) {
                                // The whole path list is passed, so in single mode the one
                                // selected image becomes one attachment.
                                List<FileInfo> fileInfos = FileOpener.buildAllowedItems(DeclareDangerousGoodsRyCysqListActivity.this, currentFileType, selectedImagePaths);
                                if (fileInfos != null) {
                                    attachments.addAll(fileInfos);
                                }
                            } else {
                                Toast.makeText(activityContext, "请选择大小不能超过1M的扫描件！", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        }
        // Redraws the slots from the attachment list after every result, so a new pick appears in
        // the slot whose label matches its type.
        refreshAttachmentViews(currentFileType);
    }

    /**
     * Starts the system crop action on the image with read and write grants. The output name is
     * derived from the source file, and outputUri is stored for onActivityResult.
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        String parsuri = uri.getPath();
        // Takes the last path segment as the output name: "/a/b/img.jpg" gives "img.jpg".
        String str = parsuri.substring((parsuri.lastIndexOf("/") + 1), parsuri.length());
        File file = new File(Environment.getExternalStorageDirectory().getPath(), str);
        String imageName = str;
        // If a file with that name already exists in external storage, a timestamp name such as
        // yyyyMMddhhmmss.jpg is used instead. "hh" is the 12-hour clock.
        if (file.exists()) {
            new DateFormat();
            CharSequence date = DateFormat.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA));
            imageName = date + ".jpg";
        }
        //设置Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N on, the output is a file URI under /sdcard with the chosen name.
            // Below N, the URI points at the original-name file.
            outputUri = Uri.parse("file:////sdcard/" + imageName);
        } else {
            outputUri = Uri.fromFile(file);
        }
        //这个uri是存放新截图的文件位置
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        startActivityForResult(intent, REQUSET_CAREMA);

    }

    private void registerPhotoReceiver() {
        // The receiver listens for the action "1" sent back from the web view screen.
        IntentFilter register = new IntentFilter("1");
        registerReceiver(fjlxReceiver, register);
    }

    BroadcastReceiver fjlxReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Maps the returned type to a slot label and opens the picker for that slot. Any other
            // type is ignored.
            String type = intent.getStringExtra("type");
            if (type.equals("身份证原件正面")) {
                showPhotoDialog(fjlx.getText().toString());
            } else if (type.equals("身份证原件反面")) {
                showPhotoDialog(fjlx2.getText().toString());
            } else if (type.equals("居住证")) {
                showPhotoDialog(fjlx4.getText().toString());
            } else if (type.equals("近期免冠照片")) {
                showPhotoDialog(fjlx5.getText().toString());
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Dismissing a showing loading dialog here keeps its window from outliving the activity.
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 刷新附件列表UI
     */
    private void refreshAttachmentViews(String attachmentType) {

        // Redraws each slot from attachments. The parameter is not read; slots are matched only by
        // document type against the fjlx labels.
        String fileName = "";
        if (attachments != null) {
            for (int i = 0; i < attachments.size(); i++) {
                final String myAttachmentType = attachments.get(i).getDocumentType();
                //判断附件类型，显示到对应的附件位置
                if (myAttachmentType.equals(fjlx.getText().toString())) {
                    String fileUrl;
                    fileUrl = attachments.get(i).getFilePath();
                    fileName = attachments.get(i).getFileName();
                    final String finalFileUrl = fileUrl;
                    // Tapping the name opens the file at the attachment's stored path.
                    file_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, finalFileUrl);
                        }
                    });

                    file_name.setText(fileName);
                    //如果附件不为空，就把选择附件的按钮隐藏
                    if(!file_name.getText().toString().equals("")){
                        addfile.setVisibility(View.GONE);
                    }
                    // 显示删除图标
                    delete_file.setImageResource(R.mipmap.fwng_delete);
                    // Delete works on every attachment of this slot's type. Server copies go to
                    // deleteAttachment; local picks are dropped at once.
                    delete_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile.setVisibility(View.VISIBLE);
                            // 点击清空刚才数组中添加的帮办文件
                            for (int J = 0; J < attachments.size(); J++) {
                                if (attachments.get(J).getDocumentType().equals(fjlx.getText().toString())) {

                                    // A non-null document number marks a server copy. Its index is
                                    // kept for onDeleteAttachmentResult, which removes it after
                                    // the server confirms.
                                    if (attachments.get(J).getDocumentNumber() != null){
                                        selectedAttachmentIndex = J;
                                        FileInfo attachment = attachments.get(J);
                                        deleteAttachment(attachment);
                                    }else {
                                        // Local picks exist only in this list, so removing them is
                                        // enough.
                                        attachments.remove(J);
                                    }
                                    file_name.setText("");
                                    delete_file.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }
                //第二附件
                else if (myAttachmentType.equals(fjlx2.getText().toString())) {
                    // Slot 2 is filled and cleared the same way as slot 1, keyed by fjlx2.
                    String fileUrl;
                    fileUrl = attachments.get(i).getFilePath();
                    fileName = attachments.get(i).getFileName();
                    final String finalFileUrl = fileUrl;
                    file_name2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, finalFileUrl);
                        }
                    });

                    file_name2.setText(fileName);
                    //如果附件不为空，就把选择附件的按钮隐藏
                    if(!file_name2.getText().toString().equals("")){
                        addfile2.setVisibility(View.GONE);
                    }
                    // 显示删除图标
                    delete_file2.setImageResource(R.mipmap.fwng_delete);
                    delete_file2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile2.setVisibility(View.VISIBLE);
                            // 点击清空刚才数组中添加的帮办文件
                            for (int J = 0; J < attachments.size(); J++) {
                                if (attachments.get(J).getDocumentType().equals(fjlx2.getText().toString())) {
                                    if (attachments.get(J).getDocumentNumber() != null){
                                        selectedAttachmentIndex = J;
                                        FileInfo attachment = attachments.get(J);
                                        deleteAttachment(attachment);
                                    }else {
                                        attachments.remove(J);
                                    }
                                    file_name2.setText("");
                                    delete_file2.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }
                //第三附件
                else if (myAttachmentType.equals(fjlx3.getText().toString())) {
                    // Slot 3 follows the same pattern, keyed by fjlx3. This is the academic-record
                    // slot that submitForm requires.
                    String fileUrl;
                    fileUrl = attachments.get(i).getFilePath();
                    fileName = attachments.get(i).getFileName();
                    final String finalFileUrl = fileUrl;
                    file_name3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, finalFileUrl);
                        }
                    });

                    file_name3.setText(fileName);
                    //如果附件不为空，就把选择附件的按钮隐藏
                    if(!file_name3.getText().toString().equals("")){
                        addfile3.setVisibility(View.GONE);
                    }
                    // 显示删除图标
                    delete_file3.setImageResource(R.mipmap.fwng_delete);
                    delete_file3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile3.setVisibility(View.VISIBLE);
                            // 点击清空刚才数组中添加的帮办文件
                            for (int J = 0; J < attachments.size(); J++) {
                                if (attachments.get(J).getDocumentType().equals(fjlx3.getText().toString())) {
                                    if (attachments.get(J).getDocumentNumber() != null){
                                        selectedAttachmentIndex = J;
                                        FileInfo attachment = attachments.get(J);
                                        deleteAttachment(attachment);
                                    }else {
                                        attachments.remove(J);
                                    }
                                    file_name3.setText("");
                                    delete_file3.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }
                //第四附件
                else if (myAttachmentType.equals(fjlx4.getText().toString())) {
                    // Slot 4 follows the same pattern, keyed by fjlx4. submitForm requires it only
                    // when idCardLocal is "1".
                    String fileUrl;
                    fileUrl = attachments.get(i).getFilePath();
                    fileName = attachments.get(i).getFileName();
                    final String finalFileUrl = fileUrl;
                    file_name4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, finalFileUrl);
                        }
                    });

                    file_name4.setText(fileName);
                    //如果附件不为空，就把选择附件的按钮隐藏
                    if(!file_name4.getText().toString().equals("")){
                        addfile4.setVisibility(View.GONE);
                    }
                    // 显示删除图标
                    delete_file4.setImageResource(R.mipmap.fwng_delete);
                    delete_file4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile4.setVisibility(View.VISIBLE);
                            // 点击清空刚才数组中添加的帮办文件
                            for (int J = 0; J < attachments.size(); J++) {
                                if (attachments.get(J).getDocumentType().equals(fjlx4.getText().toString())) {
                                    if (attachments.get(J).getDocumentNumber() != null){
                                        selectedAttachmentIndex = J;
                                        FileInfo attachment = attachments.get(J);
                                        deleteAttachment(attachment);
                                    }else {
                                        attachments.remove(J);
                                    }
                                    file_name4.setText("");
                                    delete_file4.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }
                //第五附件
                else if (myAttachmentType.equals(fjlx5.getText().toString())) {
                    // Slot 5 follows the same pattern, keyed by fjlx5, which the receiver also
                    // targets for the recent photo.
                    String fileUrl;
                    fileUrl = attachments.get(i).getFilePath();
                    fileName = attachments.get(i).getFileName();
                    final String finalFileUrl = fileUrl;
                    file_name5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, finalFileUrl);
                        }
                    });

                    file_name5.setText(fileName);
                    //如果附件不为空，就把选择附件的按钮隐藏
                    if(!file_name5.getText().toString().equals("")){
                        addfile5.setVisibility(View.GONE);
                    }
                    // 显示删除图标
                    delete_file5.setImageResource(R.mipmap.fwng_delete);
                    delete_file5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile5.setVisibility(View.VISIBLE);
                            // 点击清空刚才数组中添加的帮办文件
                            for (int J = 0; J < attachments.size(); J++) {
                                if (attachments.get(J).getDocumentType().equals(fjlx5.getText().toString())) {
                                    if (attachments.get(J).getDocumentNumber() != null){
                                        selectedAttachmentIndex = J;
                                        FileInfo attachment = attachments.get(J);
                                        deleteAttachment(attachment);
                                    }else {
                                        attachments.remove(J);
                                    }
                                    file_name5.setText("");
                                    delete_file5.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }
                //第六附件
                else if (myAttachmentType.equals(fjlx6.getText().toString())) {
                    // Slot 6 follows the same pattern, keyed by fjlx6. No submit check requires
                    // it.
                    String fileUrl;
                    fileUrl = attachments.get(i).getFilePath();
                    fileName = attachments.get(i).getFileName();
                    final String finalFileUrl = fileUrl;
                    file_name6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileOpener.openFile(activityContext, finalFileUrl);
                        }
                    });

                    file_name6.setText(fileName);
                    //如果附件不为空，就把选择附件的按钮隐藏
                    if(!file_name6.getText().toString().equals("")){
                        addfile6.setVisibility(View.GONE);
                    }
                    // 显示删除图标
                    delete_file6.setImageResource(R.mipmap.fwng_delete);
                    delete_file6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addfile6.setVisibility(View.VISIBLE);
                            // 点击清空刚才数组中添加的帮办文件
                            for (int J = 0; J < attachments.size(); J++) {
                                if (attachments.get(J).getDocumentType().equals(fjlx6.getText().toString())) {
                                    if (attachments.get(J).getDocumentNumber() != null){
                                        selectedAttachmentIndex = J;
                                        FileInfo attachment = attachments.get(J);
                                        deleteAttachment(attachment);
                                    }else {
                                        attachments.remove(J);
                                    }
                                    file_name6.setText("");
                                    delete_file6.setImageBitmap(null);
                                }
                            }
                        }
                    });
                }

            }
        }
    }

    private void uploadAttachment(final FileInfo attachment, String xkWh) {
        // Sends one local attachment under the new record number. The reply goes to
        // onFinishAfterSubmit, which counts down pendingCount.
        requestType = 5;
        Map<String, FilePart> fileMap = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        JSONObject jo = new JSONObject();
        try {
            jo.put("XkWh", xkWh);
            jo.put("WjBh", userInfo.getAccount());
            jo.put("WjLb", attachment.getDocumentType());
            jo.put("TableName", "RFPxXy_Yz");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String realUrl2 = ApiUrls.imageUploadUrl(this);
        //向服务器传送照片
        List<File> files = new ArrayList<>();

        // Only local picks carry a payload. The image is sent both as a Base64 param with its file
        // name and as a multipart file part.
        if (attachment.getDocumentNumber() == null) {
            String entryName = attachment.getFilePath();
            Bitmap bitmap = BitmapUtil.loadSampledBitmap(entryName);
            String image = BitmapUtil.encodeToBase64(bitmap);
            params.put("image", image);
            params.put("tpname", attachment.getFileName());

            File file = new File(entryName);
            files.add(file);
            try {
                // An IOException here is only logged, so the request goes out without the file
                // part.
                FilePart filePart = new FilePart(FileRequestBody.create(file), entryName, "*/*");
                fileMap.put(file.getName(), filePart);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        params.put("jo", jo.toString());
        params.put("user", userInfo.getAccount());
        showLoadingDialog();//显示提示进度条
        // Metadata in jo ties the file to the record number, the account and the slot label.
        uploadFilesWithPrefix(1, realUrl2, params, fileMap);
    }

    /**
     * 删除附件
     *
     * @param attachment 附件对象
     */
    private void deleteAttachment(FileInfo attachment) {
        // Asks the server to remove the attachment by Lsh and XkWh. The reply goes to
        // onDeleteAttachmentResult.
        requestType = 7;
        String url = ApiUrls.removeFileSqUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            jo.put("Lsh", attachment.getSerialNumber());
            jo.put("XkWh", attachment.getLessonNumber());
            params.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Reached only after every annotated field passes its rules.
        submitForm();
    }

    private void submitForm() {
        // requestType is set before the attachment checks, so an early return leaves it at 4 with
        // no request sent.
        this.requestType = 4;
        // With idCardLocal "1", slots 1 to 5 are required, including the residence permit. With
        // "0", slot 4 is skipped. Other values skip these checks entirely.
        if (idCardLocal.equals("1")) {
            if (file_name.getText().toString().equals("")) {
                showErrorToast("请上传身份证原件正面！");
                return;
            }else if (file_name2.getText().toString().equals("")) {
                showErrorToast("请上传身份证原件反面！");
                return;
            }else if (file_name3.getText().toString().equals("")) {
                showErrorToast("请上传学历证明原件！");
                return;
            }
            //居住证
            else if (file_name4.getText().toString().equals("")) {
                showErrorToast("请上传居住证！");
                return;
            }else if (file_name5.getText().toString().equals("")) {
                showErrorToast("请上传近期免冠照片！");
                return;
            }
        }
        else if (idCardLocal.equals("0")) {
            if (file_name.getText().toString().equals("")) {
                showErrorToast("请上传身份证原件正面！");
                return;
            }else if (file_name2.getText().toString().equals("")) {
                showErrorToast("请上传身份证原件反面！");
                return;
            }else if (file_name3.getText().toString().equals("")) {
                showErrorToast("请上传学历证明原件！");
                return;
            }
            else if (file_name5.getText().toString().equals("")) {
                showErrorToast("请上传近期免冠照片！");
                return;
            }
        }
        // The endpoint is chosen by the category shown on screen. Six categories have their own
        // paths; all the others use the generic one in the final branch.
        cyLb = selectcylb.getText().toString();
        String url = "";
        if (cyLb.equals("道路危险货物运输装卸管理人员")) {
            url = ApiUrls.buildUrl(this, "/loadAndUnloadOfDangerousGoodsByRoad");
        } else if(cyLb.equals("道路危险货物运输押运人员")) {
            url = ApiUrls.buildUrl(this, "/transportationEscortOfDangerousGoodsByRoad");
        } else if(cyLb.equals("爆炸品道路运输装卸管理人员")) {
            url = ApiUrls.buildUrl(this, "/loadAndUnloadOfExplosivesGoodsByRoad");
        } else if(cyLb.equals("爆炸品道路运输押运人员")) {
            url = ApiUrls.buildUrl(this, "/transportationEscortOfExplosivesGoodsByRoad");
        } else if(cyLb.equals("剧毒化学品道路运输押运人员")) {
            url = ApiUrls.buildUrl(this, "/transportationEscortOfHighlyToxicChemicalsByRoad");
        } else if(cyLb.equals("剧毒化学品道路运输装卸管理人员")) {
            url = ApiUrls.buildUrl(this, "/loadAndUnloadOfHighlyToxicChemicalsByRoad");
        } else{
            url = ApiUrls.buildUrl(this, "/loadAndRFParamSbTj");
        }
        try {
            JSONObject jo = new JSONObject();

            // 构建请求体
            jo.put("CyLb", cyLb);
            jo.put("SqLx", sqlx.getText().toString());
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

            //邮寄信息
            jo.put("QjFs", "邮寄".equals(deliveryMode) ? "1" : "0");
            // In self-pickup mode, or when deliveryMode is still null, QjFs is "0" and the
            // recipient fields go out empty. Mail mode sends "1" and the recipient values.
            jo.put("recipient", "邮寄".equals(deliveryMode) ? sjr.getText().toString() : "");
            jo.put("recMobile", "邮寄".equals(deliveryMode) ? sjrphone.getText().toString() : "");
            jo.put("mailAddress", "邮寄".equals(deliveryMode) ? sjraddr.getText().toString() : "");
            jo.put("PxDw", pxdw.getText().toString());
            // These four training fields are always sent as empty strings.
            jo.put("trainLocal", "");
            jo.put("PxQsRq", "");
            jo.put("PxZzRq", "");
            jo.put("JyZsFfRq", "");
            jo.put("Lrr", userInfo.getUserName());
            showLoadingDialog();
            // The reply goes to onSubmitResult through requestType 4.
            postJsonRequest(1, url, jo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // 循环显示错误消息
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
}
