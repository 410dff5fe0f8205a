/*
 * Runs the passenger-transport qualification application form. On creation it fetches the dropdown
 * options, then the training organisations, then the attachment type labels, and then any earlier
 * application with its files; each request is started from the handler of the previous reply.
 * Every reply arrives in onResultReceived, which routes it by the shared requestType field, so
 * each request method sets that field before it sends. Picked files collect in the attachments
 * list, and refreshAttachmentViews shows them in nine slots, matched by the label texts fjlx to
 * fjlx9. Submitting runs the annotated validators, then submitDeclaration's own checks and the
 * post. After the server confirms, each attachment without a document number is uploaded against
 * the returned key, and the screen closes when pendingUploads falls to zero.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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
import app.bean.NewsListBean;
import app.office.ApiUrls;
import app.office.BitmapUtil;
import app.office.FileOpener;
import app.office.SessionManager;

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
 * Activity behind the application form. It implements the Saripaar ValidationListener, so
 * validator.validate() in SubmitClick reports back through onValidationFailed or
 * onValidationSucceeded.
 */
public class DeclarePassengerTrafficCysqListActivity extends BaseActivity implements Validator.ValidationListener{
    @BindView(R.id.title_name)
    TextView titleName;//标题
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
    @BindView(R.id.Line_xxfs)
    LinearLayout Line_xxfs;
    @BindView(R.id.Line_Pxxx)
    LinearLayout Line_Pxxx;
    @BindView(R.id.xxfsbt)
    LinearLayout xxfsbt;
    /**
     * The NotEmpty rules on this and the following fields are run by the validator created in
     * onCreate. Sequence 1 places the empty check before any sequence 2 Pattern rule on the same
     * field, and Order gives the field's position in the validation order.
     */
    @BindView(R.id.fztime)
    @NotEmpty(message = "发证日期不能为空", sequence = 1)
    @Order(14)
    TextView fztime;
    @BindView(R.id.cltime)
    @NotEmpty(message = "初领日期不能为空", sequence = 1)
    @Order(13)
    TextView cltime;
    @BindView(R.id.name)
    @NotEmpty(message = "驾驶员姓名不能为空", sequence = 1)
    @Order(2)
    EditText name;
    /**
     * Its text chooses the submit-time attachment checks, and only "增驾" and "初领" lead to any. The
     * same two values toggle the Line6 row in bindOptionList and in showDeclarationDetail.
     */
    @BindView(R.id.sqlx)
    @NotEmpty(message = "申请类型不能为空", sequence = 1)
    @Order(1)
    TextView sqlx;
    @BindView(R.id.selectcylb) TextView selectcylb;
    /**
     * Filled from the character at index 16 of sfzh: an odd digit gives 男 and an even digit gives
     * 女. It is disabled when the account is an 18-character ID number.
     */
    @BindView(R.id.xb) EditText xb;
    @BindView(R.id.tv_xxfsbt_name) TextView tv_xxfsbt_name;//培训方式标题
    @BindView(R.id.tv_pxxx_name) TextView tv_pxxx_name;//培训机构标题
    /**
     * Birth date text built from sfzh characters 6–9, 10–11 and 12–13 joined by hyphens, so digits
     * reading YYYYMMDD there show as YYYY-MM-DD.
     */
    @BindView(R.id.bir) EditText bir;
    @BindView(R.id.whcd)
    @NotEmpty(message = "文化程度不能为空", sequence = 1)
    @Order(7)
    TextView whcd;
    /**
     * Chosen from the DlYs_JszYxq option list and sent as JzYxYear. When an earlier application is
     * loaded, it is filled back from the stored jzyxyear value.
     */
    @BindView(R.id.yxq)
    @NotEmpty(message = "请输入驾驶证有效年数", sequence = 1)
    @Order(17)
    TextView yxq;
    /**
     * Required by the validator and sent as Hj. It is refilled from the stored hj value when
     * showDeclarationDetail finds an earlier application.
     */
    @BindView(R.id.hjdz)
    @NotEmpty(message = "户籍地址不能为空", sequence = 1)
    @Order(10)
    TextView hjdz;
    /**
     * Besides being sent as SjZz, its text is copied into sjraddr when the receive mode is
     * switched to 邮寄.
     */
    @BindView(R.id.xzdz)
    @NotEmpty(message = "现住地址不能为空", sequence = 1)
    @Order(11)
    EditText xzdz;
    @BindView(R.id.gqzy)
    @NotEmpty(message = "岗前职业不能为空", sequence = 1)
    @Order(6)
    TextView gqzy;
    @BindView(R.id.mz)
    @NotEmpty(message = "民族不能为空", sequence = 1)
    @Order(3)
    TextView mz;
    @BindView(R.id.zzmm)
    @NotEmpty(message = "政治面貌不能为空", sequence = 1)
    @Order(5)
    TextView zzmm;
    /**
     * These dropdown lists are shown and hidden in place, each with a matching ListShown flag.
     * handleDropdownOptions fills them through bindOptionList, except the zjcx list, which uses
     * bindZjcxList for multiple choice.
     */
    @BindView(R.id.mWhcdListView)
    ListViewForScrollView mWhcdListView;
    @BindView(R.id.Mz_list)
    ListViewForScrollView mMzListView;
    @BindView(R.id.Zzmm_list)
    ListViewForScrollView mZzmmListView;
    @BindView(R.id.Gqzy_list)
    ListViewForScrollView mGqzyListView;
    @BindView(R.id.Zjcx_list)
    ListViewForScrollView mZjcxListView;
    @BindView(R.id.Yxq_list)
    ListViewForScrollView mYxqListView;
    /**
     * Holds the comma-joined cs1 values of every checked row in the multi-select list.
     * bindZjcxList rebuilds it on each tap, and it is sent as ZjCx.
     */
    @BindView(R.id.zjcx)
    @NotEmpty(message = "准驾车型不能为空", sequence = 1)
    @Order(9)
    EditText zjcx;
    /**
     * Preset to a fixed authority name while the ID card is marked non-local, and cleared when it
     * is marked local. showDeclarationDetail overwrites it with the stored gafzjg value.
     */
    @BindView(R.id.gafzjg)
    @NotEmpty(message = "身份证发证机关不能为空", sequence = 1)
    @Order(16)
    EditText gafzjg;
    /**
     * Preset to a fixed authority name while the driving licence is marked non-local, and cleared
     * for local. A loaded application replaces it with the stored jzfzjg.
     */
    @BindView(R.id.jzfzjg)
    @NotEmpty(message = "驾驶证发证机关不能为空", sequence = 1)
    @Order(15)
    EditText jzfzjg;
    /**
     * The pattern accepts exactly 11 characters: a leading 1, one character from the bracket
     * class, then nine digits. The field is locked and prefilled from the session when the account
     * is an 18-character ID and the stored phone is not empty.
     */
    @BindView(R.id.phone)
    @NotEmpty(message = "联系电话不能为空", sequence = 1)
    @Pattern(regex = "^1[3|4|5|6|7|8|9]\\d{9}$",message = "联系电话格式不正确", sequence = 2)
    @Order(8)
    EditText phone;
    /**
     * The pattern accepts a 15-character form (first digit 1–9, seven digits, then two-digit month
     * and day groups and three digits) or an 18-character form that ends in a digit or X. Sex and
     * birth date are derived from it only when it holds exactly 18 characters.
     */
    @BindView(R.id.sfzh)//身份证号
    @NotEmpty(message = "身份证号不能为空", sequence = 1)
    @Pattern(regex = "(^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$)",message = "身份证号格式不正确", sequence = 2)
    @Order(4)
    EditText sfzh;
    /**
     * The pattern ^.{12}$ accepts any text of exactly 12 characters, so 11 or 13 characters fail
     * with the length message. The value is sent as JsZh.
     */
    @BindView(R.id.dabh)//驾驶证档案编号
    @NotEmpty(message = "驾驶证档案编号不能为空", sequence = 1)
    @Pattern(regex = "^.{12}$",message = "长度应该为12位", sequence = 2)
    @Order(12)
    EditText dabh;
    /**
     * The three recipient fields are prefilled from name, phone and xzdz when 邮寄 is chosen.
     * submitDeclaration sends their texts only in that mode and sends empty strings otherwise.
     */
    @BindView(R.id.sjr)
    @NotEmpty(message = "收件人不能为空", sequence = 1)
    @Order(18)
    EditText sjr;
    @BindView(R.id.sjrphone)
    @NotEmpty(message = "收件人联系方式不能为空", sequence = 1)
    @Order(19)
    EditText sjrphone;
    @BindView(R.id.sjraddr)
    @NotEmpty(message = "收件人地址不能为空", sequence = 1)
    @Order(20)
    EditText sjraddr;
    @BindView(R.id.RadioButton_sfzyd)
    RadioButton sfzyd;//身份证异地
    @BindView(R.id.RadioButton_sfzbd)
    RadioButton sfzbd;//身份证本地
    @BindView(R.id.RadioButton_jszyd)
    RadioButton jszyd;//驾驶证异地
    @BindView(R.id.RadioButton_jszbd)
    RadioButton jszbd;//驾驶证本地
    @BindView(R.id.Line_zzxx)
    RadioButton zzxx;//自主学习
    @BindView(R.id.Line_jxxx)
    RadioButton jxxx;//机构培训
    @BindView(R.id.zq)
    RadioButton zq;//自取
    @BindView(R.id.yj)
    RadioButton yj;//邮寄
    @BindView(R.id.snwsgts)
    TextView snwsgts;//三年无事故提示
    @BindView(R.id.ts4)
    TextView ts4;//交通事故提示
    @BindView(R.id.ts5)
    TextView ts5;//交通事故证明提示
    @BindView(R.id.RadioButton_sfzbyd)
    RadioGroup sfzbyd;//身份证是否本异地
    @BindView(R.id.RadioButton_jszbyd)
    RadioGroup jszbyd;//驾驶证是否本异地
    /**
     * Holds "1" for a local ID card or "0" for a non-local one. onCreate sets the default "0", the
     * sfzbyd listener writes "1" or "0", and showDeclarationDetail copies the stored value;
     * submitDeclaration chooses its file checks by it.
     */
    private String idCardLocal;//身份证是否本地
    /**
     * Same encoding as idCardLocal, for the driving licence. onCreate defaults it to "0", the
     * jszbyd listener keeps it in sync, and it is sent as drvCardLocal.
     */
    private String drvCardLocal;//驾驶证是否本地
    @BindView(R.id.grouplzfs)
    RadioGroup grouplzfs;//领证方式
    @BindView(R.id.groupxxfs)
    RadioGroup groupxxfs;//培训方式
    /**
     * Stays null until the grouplzfs listener fires, because zq is checked before that listener is
     * attached. Submit compares it with "邮寄".equals, so null counts as pickup and QjFs becomes
     * "0".
     */
    private String receiveMode;//领证方式 自取 邮寄
    //原件上传
    @BindView(R.id.jqzpts)
    TextView jqzpts;//照片提示
    /**
     * Each addfile layout holds the add control for one attachment slot. refreshAttachmentViews
     * hides it once the slot shows a file name, and that slot's delete handler shows it again.
     */
    @BindView(R.id.addfile)
    LinearLayout addfile;//身份证原件正面布局
    @BindView(R.id.addfile2)
    LinearLayout addfile2;//身份证原件反面布局
    @BindView(R.id.addfile3)
    LinearLayout addfile3;//驾驶证原件布局
    @BindView(R.id.addfile4)
    LinearLayout addfile4;//三年无事故证明布局
    @BindView(R.id.addfile5)
    LinearLayout addfile5;//居住证布局
    @BindView(R.id.addfile6)
    LinearLayout addfile6;//原资格证照片布局
    @BindView(R.id.addfile7)
    LinearLayout addfile7;//近期免冠照片布局
    @BindView(R.id.addfile8)
    LinearLayout addfile8;//交通事故证明布局
    @BindView(R.id.addfile9)
    LinearLayout addfile9;//其它材料布局
    /**
     * Delete icons stay blank until refreshAttachmentViews finds a matching attachment and gives
     * them the delete image and a click handler.
     */
    @BindView(R.id.delete_file)
    ImageView delete_file;//删除身份证原件正面
    @BindView(R.id.delete_file2)
    ImageView delete_file2;//删除身份证原件反面
    @BindView(R.id.delete_file3)
    ImageView delete_file3;//删除驾驶证原件
    @BindView(R.id.delete_file4)
    ImageView delete_file4;//删除三年无事故证明
    @BindView(R.id.delete_file5)
    ImageView delete_file5;//删除居住证
    @BindView(R.id.delete_file6)
    ImageView delete_file6;//删除原资格证照片
    @BindView(R.id.delete_file7)
    ImageView delete_file7;//删除近期免冠照片
    @BindView(R.id.delete_file8)
    ImageView delete_file8;//删除交通事故证明
    @BindView(R.id.delete_file9)
    ImageView delete_file9;//删除其它材料
    /**
     * Slot 1 name text. submitDeclaration reads these file_name texts, not the attachments list,
     * to decide whether a required file is present.
     */
    @BindView(R.id.file_name)
    TextView file_name;
    /**
     * Slot labels are filled from the server's attachment types in loadAttachmentTypes. Each label
     * text is the key matched against FileInfo document types and the value passed to
     * showAttachmentDialog for that slot.
     */
    @BindView(R.id.fjlx)
    TextView fjlx;
    @BindView(R.id.file_name2)
    TextView file_name2;
    @BindView(R.id.fjlx2)
    TextView fjlx2;
    @BindView(R.id.file_name3)
    TextView file_name3;
    @BindView(R.id.fjlx3)
    TextView fjlx3;
    @BindView(R.id.file_name4)
    TextView file_name4;
    @BindView(R.id.fjlx4)
    TextView fjlx4;
    @BindView(R.id.file_name5)
    TextView file_name5;
    @BindView(R.id.fjlx5)
    TextView fjlx5;
    @BindView(R.id.file_name6)
    TextView file_name6;
    @BindView(R.id.fjlx6)
    TextView fjlx6;
    @BindView(R.id.file_name7) TextView file_name7;
    @BindView(R.id.fjlx7) TextView fjlx7;
    @BindView(R.id.file_name8) TextView file_name8;
    @BindView(R.id.fjlx8) TextView fjlx8;
    @BindView(R.id.file_name9) TextView file_name9;
    @BindView(R.id.fjlx9) TextView fjlx9;
    /**
     * Download links. OnClick opens the web page for the slot type of each link with state 1.
     */
    @BindView(R.id.xz1) TextView xz1;
    @BindView(R.id.xz2) TextView xz2;
    @BindView(R.id.xz3) TextView xz3;
    @BindView(R.id.xz4) TextView xz4;
    @BindView(R.id.xz5) TextView xz5;
    @BindView(R.id.xz6) TextView xz6;
    @BindView(R.id.lyout)
    LinearLayout lyout;//邮寄布局
    @BindView(R.id.mSqlxListView) ListViewForScrollView mSqlxListView;
    @BindView(R.id.mSchoolListView)
    ListViewForScrollView mSchoolListView;
    @BindView(R.id.pxdw)
    TextView pxdw;
    /**
     * Reassigned by every bindOptionList call, so after loading it refers to the adapter of the
     * last list bound, the yxq list.
     */
    private SelectStringAdapter listAdapter;//下拉列表适配器
    /**
     * Read inside the zjcx item click handler to turn checked positions back into items.
     */
    private CheckedListViewAdapter zjcxAdapter;//准驾车型
    /**
     * Created in onCreate after binding. validate() in SubmitClick runs the annotated rules on the
     * bound views.
     */
    private Validator validator;
    //日期选择控件
    int year;
    int month;
    int day;
    /**
     * Read from the CyLb intent extra. It decides the attachment-type category, filters the
     * training organisations and the earlier-application query, and is reread from selectcylb at
     * submit.
     */
    private String cylb;//从业类别
    @BindView(R.id.submit) Button submit;
    @BindView(R.id.jszts) TextView jszts;//驾驶证扫描件提示
    @BindView(R.id.jzzts) TextView jzzts;//居住证提示
    @BindView(R.id.zgzts)
    TextView zgzts;//资格证提示
    /**
     * Category key for the loadSysParams filter. It is set only when cylb is 经营性道路旅客运输驾驶员.
     */
    private String sysParamLb;
    private String selectedZjcx;
    /**
     * Routing key for onResultReceived: 1 earlier application, 2 dropdown options, 3 attachment
     * types, 4 submit, 5 upload, 6 attachment list, 7 delete, 8 training organisations. The
     * initial -1 matches no branch.
     */
    private int requestType = -1;
    /**
     * Null until a groupxxfs radio is picked. submitDeclaration stops with a toast while it is
     * null.
     */
    private String trainingMode = null;//培训方式
    /**
     * loadAttachmentTypes appends to this list, and its first nine entries label the nine slots in
     * the server's ord order.
     */
    private List<SysParamInfo> attachTypeItems = new ArrayList<>();
    /**
     * Request codes for onActivityResult: 1 is the file picker and 2 is the crop step started by
     * cropImage. The image selector uses 10401, written inline.
     */
    final int filePickerCode = 1;
    final int cameraCode = 2;
    /**
     * Source image for cropping: a FileProvider content URI on Android 7.0 and later, and a plain
     * file URI before that.
     */
    private Uri pickedUri = null;
    /**
     * Filled by the image selector result (request 10401). The crop-result branch clears and
     * reuses it, so that branch depends on an earlier 10401 result having set it.
     */
    private ArrayList<String> selectedPaths;
    /**
     * Crop output location. cropImage sets it, and the cameraCode branch of onActivityResult reads
     * its path.
     */
    private Uri cameraUri = null;
    /**
     * Every attachment the form knows about. handleAttachmentListResponse replaces the list with
     * server rows, and onActivityResult appends local picks; entries whose document number is null
     * are uploaded after submit.
     */
    private List<FileInfo> attachments = new ArrayList<>();
    /**
     * Index recorded by a delete click before deleteAttachment is called. handleDeleteResponse
     * removes this index on success, so the list must not change while the delete request is
     * outstanding.
     */
    private int selectedAttachmentIndex;//选中的附件索引
    /**
     * Counted up in handleSubmitResponse for each upload sent and down in onUploadDone. The screen
     * closes when it reaches zero.
     */
    private int pendingUploads;//未完成的附件上传数
    /**
     * Slot label that the current pick belongs to. showAttachmentDialog and the receiver set it,
     * and onActivityResult passes it to FileOpener.buildAllowedItems and refreshAttachmentViews.
     */
    private String currentFjlx;//对话框选择的附件类型
    private String pendingFjlx;
    private List<NewsListBean> personList = new ArrayList<>();
    /**
     * Visibility flags for the dropdowns. Each toggle method flips its own flag, and an item click
     * clears the flag of its list.
     */
    private boolean sqlxListShown = false, mzListShown = false, whcdListShown = false, zzmmListShown = false, gqzyListShown = false, zjcxListShown = false, yxqListShown = false, schoolListShown = false;
    /**
     * Option texts per lb category. handleDropdownOptions appends to these lists before binding
     * them to their dropdowns.
     */
    private List<String> sqlxOptions = new ArrayList<>();
    private List<String> mzOptions = new ArrayList<>();
    private List<String> whcdOptions = new ArrayList<>();
    private List<String> zzmmOptions = new ArrayList<>();
    private List<String> gqzyOptions = new ArrayList<>();
    private List<CysqBean> zjcxItems =new ArrayList<>();
    private List<String> yxqOptions = new ArrayList<>();
    /**
     * handleSchoolList replaces this list, and the organisation click handler indexes it by the
     * tapped position.
     */
    private List<SchoolInfo> schoolList = new ArrayList<>();
    /**
     * Bottom sheet built by showAttachmentDialog. PhotoDialogClickListener compares the clicked
     * view with the button fields below by identity, so those fields must belong to the dialog on
     * screen.
     */
    private Dialog photoDialog;
    private Button selectPhotoButton;//选择照片按钮
    private Button selectFileButton;//选择文件按钮
    private Button cancelButton;//取消按钮
    //初领日期选择
    @OnClick(R.id.select_cltime)
    protected void StartClick() {
        // Id 1 maps to the startDateListener dialog in onCreateDialog, which writes cltime.
        showDialog(1);
    }
    //发证日期选择
    @OnClick(R.id.select_fztime)
    protected void FzClick() {
        // Id 2 builds the endDateListener dialog, which writes fztime in the same yyyy-MM-dd form.
        showDialog(2);
    }
    //文化程度列表
    @OnClick(R.id.select_whcd)
    protected void whcdClick() {
        // A second tap closes the list. Otherwise the list opens and the other option lists are
        // hidden so one dropdown shows at a time; the school list is not touched.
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
    }

    //民族列表
    @OnClick(R.id.select_mz)
    protected void mzClick() {
        // Same toggle for the 民族 list: opening it hides the sqlx, whcd, zzmm, gqzy, zjcx and yxq
        // lists.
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
    }

    //政治面貌列表
    @OnClick(R.id.select_zzmm)
    protected void zzmmClick() {
        // Toggle for the 政治面貌 list; opening it hides the six other option lists.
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
    }
    //岗前职业列表
    @OnClick(R.id.select_gqzy)
    protected void gqzyClick() {
        // Toggle for the 岗前职业 list; opening it hides the six other option lists.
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
    }
    //准驾车型列表
    @OnClick(R.id.select_zjcx)
    protected void zjcxClick() {
        // Toggle for the multi-select zjcx list. Opening it hides the other option lists, and
        // checked rows keep their state while the list is hidden.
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
    }
    //申请类型列表
    @OnClick(R.id.select_sqlx)
    protected void sqlxClick() {
        // Toggle for the application-type list, whose choice also drives the Line6 row and the
        // submit file checks.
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
    }

    //驾驶证有效期列表
    @OnClick(R.id.select_yxq)
    protected void yxqClick() {
        // Toggle for the licence-validity list; opening it hides the six other option lists.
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
    }

    //选择培训单位
    @OnClick(R.id.select_school)
    protected void schoolClick() {
        // Unlike the other toggles, this opens the school list without hiding the option lists.
        if (schoolListShown) {
            mSchoolListView.setVisibility(View.GONE);
            schoolListShown = false;
        } else {
            mSchoolListView.setVisibility(View.VISIBLE);
            schoolListShown = true;
        }
    }

    //初领日期选择
    private DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Stores the pick in the shared fields, so a date dialog built later starts from this
            // date.
            DeclarePassengerTrafficCysqListActivity.this.year = year;
            DeclarePassengerTrafficCysqListActivity.this.month = month;
            DeclarePassengerTrafficCysqListActivity.this.day = day;
            // DatePicker months are 0-based, so 1 is added, and a month or day below 10 gets a
            // leading zero. For example, month index 2 and day 5 give -03-05 after the year.
            cltime.setText((new StringBuilder().append(DeclarePassengerTrafficCysqListActivity.this.year).append("-")
                    .append((DeclarePassengerTrafficCysqListActivity.this.month + 1) < 10 ? "0" + (DeclarePassengerTrafficCysqListActivity.this.month + 1)
                            : (DeclarePassengerTrafficCysqListActivity.this.month + 1)).append("-")
                    .append((DeclarePassengerTrafficCysqListActivity.this.day < 10) ? "0" + DeclarePassengerTrafficCysqListActivity.this.day : DeclarePassengerTrafficCysqListActivity.this.day)));
        }
    };

    //发证日期选择
    private DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Stores the pick in the same shared fields as the start listener.
            DeclarePassengerTrafficCysqListActivity.this.year = year;
            DeclarePassengerTrafficCysqListActivity.this.month = month;
            DeclarePassengerTrafficCysqListActivity.this.day = day;
            // Same formatting as the start listener: month index 11 and day 20 give -12-20 after
            // the year. The result is written to fztime.
            fztime.setText((new StringBuilder().append(DeclarePassengerTrafficCysqListActivity.this.year).append("-")
                    .append((DeclarePassengerTrafficCysqListActivity.this.month + 1) < 10 ? "0" + (DeclarePassengerTrafficCysqListActivity.this.month + 1)
                            : (DeclarePassengerTrafficCysqListActivity.this.month + 1)).append("-")
                    .append((DeclarePassengerTrafficCysqListActivity.this.day < 10) ? "0" + DeclarePassengerTrafficCysqListActivity.this.day : DeclarePassengerTrafficCysqListActivity.this.day)));
        }
    };
    @Override
    protected void onBundleReceived(Bundle bundle) {
    }
    @Override
    protected void onResultReceived(Object result) {
       // Each method that sends a request sets requestType first. Replies therefore reach the
       // handler meant for them as long as requests of different types do not overlap.
       if(requestType == 1){//申请详情
            showDeclarationDetail(result.toString());
        }else if(requestType == 2){//获取列表list
            handleDropdownOptions(result.toString());
        }else if(requestType == 3){
            loadAttachmentTypes(result.toString()); // 附件类型
        }else if (requestType == 4){
            handleSubmitResponse(result.toString());//提交申请
        }else if (requestType == 5){
            onUploadDone(result.toString());
        }else if (requestType == 6){
            handleAttachmentListResponse(result.toString());
        }else if (requestType == 7){
            handleDeleteResponse(result.toString());
        }else if (requestType == 8){
            handleSchoolList(result.toString());//学校
        }
    }
    /**
     * The body is empty, so the 系统异常 messages built in the request methods' catch blocks show
     * nothing to the user.
     */
    @Override
    protected void onError2(String message) {

    }

    //返回
    @OnClick(R.id.back)
    protected void backClick() {
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<FileInfo> items;
        // Cancelled results and results without data skip to refreshAttachmentViews, which redraws
        // the slots from the current list.
        if (resultCode == RESULT_OK && data != null) {

            switch (requestCode) {
                case filePickerCode:
                    // just get a doc path.
                    List<String> docPaths = me.rosuh.filepicker.config.FilePickerManager.INSTANCE.obtainData();

                    items = FileOpener.buildAllowedItems(this, currentFjlx, docPaths);
                    if (items != null) {
                        attachments.addAll(items);
                    }

                    break;
                case cameraCode:
                    // crop or direct picked file.
                    File file = new File(cameraUri.getPath());

                    if (!file.exists()) {
                        Toast.makeText(DeclarePassengerTrafficCysqListActivity.this, "找不到照片", Toast.LENGTH_SHORT).show();
                    } else {
                        // selectedPaths is reused as a one-element list holding the cropped file,
                        // so buildAllowedItems sees only that path.
                        selectedPaths.clear();
                        selectedPaths.add(file.getPath());

                        items = FileOpener.buildAllowedItems(this, currentFjlx, selectedPaths);
                        if (items != null) {
                            attachments.addAll(items);// 保存到附件集合
                        }
                    }
                    break;
                case 10401:
                    //获取所有选择的图片路径
                    selectedPaths = data.getStringArrayListExtra("select_result");
                    for (int i = 0; i < selectedPaths.size(); i++) {
                        // Photos for the 近期免冠照片 slot go through cropping, whose result comes back
                        // under cameraCode. Other slots are added directly after a size check.
                        if (currentFjlx.equals("近期免冠照片")) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File cameraFile = new File(selectedPaths.get(0));
                            // 判断版本是否在7.0以上
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                this.pickedUri = FileProvider.getUriForFile(this, "com.oa.android.rf.officeautomatic.fileprovider", cameraFile);
                                intent.setDataAndType(this.pickedUri, "image/*");
                            } else {
                                this.pickedUri = Uri.fromFile(cameraFile);
                            }
                            cropImage(pickedUri);
                        } else {
                            // Scans larger than 1 MiB are refused: 1 * 1024 * 1024 = 1048576
                            // bytes, so a 1048576-byte file passes and a 1048577-byte file gets
                            // the toast.
                            if (FileOpener.getFileLength(new File(selectedPaths.get(i))) <= 1 * 1024 * 1024) {

                                items = FileOpener.buildAllowedItems(this, currentFjlx, selectedPaths);
                                if (items != null) {
                                    attachments.addAll(items);// 保存到附件集合
                                }
                            }
                            else {
                                Toast.makeText(activityContext, "请选择大小不能超过1M的扫描件！", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;
            }
        }

        // Runs for every result, including cancelled ones, so the slot views match attachments
        // after each return.
        refreshAttachmentViews(currentFjlx);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses the loading dialog if it is still showing when the activity is destroyed, so
        // the window is not leaked.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();

        // The receiver is registered only after an add tap that goes through the web page, so
        // unregistering can fail. That case is recognised by its message and ignored; any other
        // IllegalArgumentException is rethrown.
        if (fileResultReceiver != null) {
            try {
                unregisterReceiver(fileResultReceiver);
            } catch (IllegalArgumentException e) {
                if (e.getMessage().contains("Receiver not registered")) {
                    // Ignore this exception. This is exactly what is desired
                } else {
                    // unexpected, re-throw
                    throw e;
                }
            }
        }
    }

    /**
     * Android裁剪图片
     *
     * @param sourceUri 将要被裁剪的图片的Uri地址
     */
    private void cropImage(Uri sourceUri) {
        // Uses the system crop action. The read and write grants let the crop app open a content
        // URI on Android 7.0 and later.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //针对7.0的适配
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("noFaceDetection", true);
        // 裁剪结果写入输出文件，不作为返回值返回
        intent.putExtra("return-data", false);

        // The output name is the last path segment of the source. If a file with that name already
        // exists in the external storage root, a timestamp name in the form yyyyMMddhhmmss.jpg is
        // used instead.
        String destinationFileName = sourceUri.getPath().substring(sourceUri.getPath().lastIndexOf("/") + 1, sourceUri.getPath().length());
        File image = new File(Environment.getExternalStorageDirectory().getPath(), destinationFileName);
        if (image.exists()) {
            DateFormat df = new DateFormat();
            String newUriString = (df.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg");
            destinationFileName = newUriString;
        }
        // 7.0以上直接指定sdcard下的输出路径
        cameraUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Uri.parse("file:" + "////" + "sdcard" + "/" + destinationFileName) : Uri.fromFile(image);
        // The crop app writes its result to cameraUri, and onActivityResult reads that path under
        // cameraCode.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, cameraCode);
    }
    @Override
    protected Dialog onCreateDialog(int id) {
        // Called by showDialog the first time each id is shown, and the dialog opens on the shared
        // year, month and day. Any other id returns null.
        switch (id) {
            case 1:
                return new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, startDateListener, year, month, day);
            case 2:
                return new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, endDateListener, year, month, day);
            default:
                return null;
        }
    }
    @OnClick({R.id.fjxz, R.id.zzxx, R.id.xz1, R.id.xz2, R.id.xz3,R.id.xz4,R.id.xz5,R.id.xz6,R.id.xz7,R.id.add_file, R.id.add_file2,R.id.add_file3,R.id.add_file4,R.id.add_file5,R.id.add_file6,R.id.add_file7,R.id.add_file8,R.id.add_file9})
    public void OnClick(View view){
        //原件下载操作
        Intent intent1;
        switch (view.getId()) {
            case R.id.fjxz:
                //全部附件
                intent1 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent1.putExtra("type", "全部附件");
                break;
            case R.id.xz1:
                //身份证原件正面
                intent1 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent1.putExtra("type", "身份证原件正面");
                break;
            case R.id.xz2:
                //身份证原件反面
                intent1 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent1.putExtra("type", "身份证原件反面");
                break;
            case R.id.xz3:
                //驾驶证原件
                intent1 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent1.putExtra("type", "驾驶证原件");
                break;
            case R.id.xz4:
                //三年无事故证明
                intent1 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent1.putExtra("type", "三年无事故证明");
                break;
            case R.id.xz5:
                //居住证
                intent1 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent1.putExtra("type", "居住证");
                break;
            case R.id.xz6:
                //近期免冠照片
                intent1 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent1.putExtra("type", "近期免冠照片");
                break;
            case R.id.xz7:
                //交通事故证明
                intent1 = new Intent(activityContext, DeclareWebViewActivity.class);
                // xz7 and add_file8 both use the type 三年无事故证明2, which the receiver maps to slot 8
                // through fjlx8.
                intent1.putExtra("type", "三年无事故证明2");
                break;
            case R.id.zzxx:
                //自主学习提示
                if (trainingMode.equals("自主学习")) {
                    showSelfStudyNotice();
                    mSchoolListView.setVisibility(View.GONE);
                    schoolListShown = false;
                }
                return;
            // 上传页面，返回后通过广播打开上传框
            case R.id.add_file:
                // Slots 1–5, 7 and 8 upload through the web page, opened with state 2. The
                // receiver is registered so that a later broadcast with action 1 and a type extra
                // opens the upload dialog for that slot.
                intent1 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent1.putExtra("type", "身份证原件正面");
                intent1.putExtra("state", "2");
                startActivity(intent1);
                registerFileReceiver();
                return;
            case R.id.add_file2:
                intent1 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent1.putExtra("type", "身份证原件反面");
                intent1.putExtra("state", "2");
                startActivity(intent1);
                registerFileReceiver();
                return;
            case R.id.add_file3:
                intent1 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent1.putExtra("type", "驾驶证原件");
                intent1.putExtra("state", "2");
                startActivity(intent1);
                registerFileReceiver();
                return;
            case R.id.add_file4:
                intent1 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent1.putExtra("type", "三年无事故证明");
                intent1.putExtra("state", "2");
                startActivity(intent1);
                registerFileReceiver();
                return;
            case R.id.add_file5:
                intent1 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent1.putExtra("type", "居住证");
                intent1.putExtra("state", "2");
                startActivity(intent1);
                registerFileReceiver();
                return;
            case R.id.add_file6:
                //原资格证照片，直接显示上传框
                showAttachmentDialog(fjlx6.getText().toString());
                return;
            case R.id.add_file7:
                intent1 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent1.putExtra("type", "近期免冠照片");
                intent1.putExtra("state", "2");
                startActivity(intent1);
                registerFileReceiver();
                return;
            case R.id.add_file8:
                intent1 = new Intent(activityContext, DeclareWebViewActivity.class);
                intent1.putExtra("type", "三年无事故证明2");
                intent1.putExtra("state", "2");
                startActivity(intent1);
                registerFileReceiver();
                return;
            case R.id.add_file9:
                //其它材料，直接显示上传框
                showAttachmentDialog(fjlx9.getText().toString());
                return;
            // the binding sends these clicks here too (method 'OnClick')
            case R.id.select_cltime: StartClick(); return;
            case R.id.select_fztime: FzClick(); return;
            case R.id.select_whcd: whcdClick(); return;
            case R.id.select_mz: mzClick(); return;
            case R.id.select_zzmm: zzmmClick(); return;
            case R.id.select_gqzy: gqzyClick(); return;
            case R.id.select_zjcx: zjcxClick(); return;
            case R.id.select_sqlx: sqlxClick(); return;
            case R.id.select_yxq: yxqClick(); return;
            case R.id.select_school: schoolClick(); return;
            case R.id.back: backClick(); return;
            case R.id.submit: SubmitClick(); return;
            default:
                return;
        }
        // Reached only by the download cases, which break instead of returning.
        intent1.putExtra("state", "1");
        startActivity(intent1);
    }
    public void showAttachmentDialog(String fjlx){
        // currentFjlx is set first because both the dialog buttons and the later onActivityResult
        // read it.
        currentFjlx = fjlx;
        // 自定义dialog
        photoDialog = new Dialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.khy_cysq_dialog_photo, null);
        selectPhotoButton = (Button) contentView.findViewById(R.id.select_photo);//选择照片
        selectFileButton = (Button) contentView.findViewById(R.id.select_file);//选择文件
        // The file button is hidden by default and shown only for labels containing 三年无事故证明 or
        // 其它材料; other slots accept images only.
        selectFileButton.setVisibility(View.GONE);
        if (currentFjlx.contains("近期免冠照片"))
            selectPhotoButton.setText("拍照或图片");
        if (currentFjlx.contains("三年无事故证明") || currentFjlx.contains("其它材料") || currentFjlx.contains("其它材料二"))
            selectFileButton.setVisibility(View.VISIBLE);
        cancelButton = (Button) contentView.findViewById(R.id.cancle);

        //自定义dialog样式和一些设置
        photoDialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        photoDialog.setContentView(contentView);
        Window window = photoDialog.getWindow();  //得到dialog的窗体
        window.setGravity(Gravity.BOTTOM);       //设置dialog在窗体底部
        //宽度全屏,高度自适应
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        window.setAttributes(p);
        photoDialog.show();
        //监听
        PhotoDialogClickListener listener = new PhotoDialogClickListener();
        selectPhotoButton.setOnClickListener(listener);
        selectFileButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
    }
    /**
     * 广播接受者
     */
    BroadcastReceiver fileResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The type extra picks the slot, and its label text becomes currentFjlx so the pick is
            // filed under that slot. Types not listed here, including anything for slots 6 and 9,
            // do nothing.
            String type = intent.getStringExtra("type"); // 从Intent当中根据key取得value
            // 根据不同类型打开相应框
            if (type.equals("身份证原件正面")) {
                currentFjlx = fjlx.getText().toString();
                showAttachmentDialog(currentFjlx);
            } else if (type.equals("身份证原件反面")) {
                currentFjlx = fjlx2.getText().toString();
                showAttachmentDialog(currentFjlx);
            } else if (type.equals("驾驶证原件")) {
                currentFjlx = fjlx3.getText().toString();
                showAttachmentDialog(currentFjlx);
            } else if (type.equals("三年无事故证明")) {
                currentFjlx = fjlx4.getText().toString();
                showAttachmentDialog(currentFjlx);
            } else if (type.equals("居住证")) {
                currentFjlx = fjlx5.getText().toString();
                showAttachmentDialog(currentFjlx);
            } else if (type.equals("近期免冠照片")) {
                currentFjlx = fjlx7.getText().toString();
                showAttachmentDialog(currentFjlx);
            } else if (type.equals("三年无事故证明2")) {
                currentFjlx = fjlx8.getText().toString();
                showAttachmentDialog(currentFjlx);
            }
        }
    };
    /**
     * 上传框按钮监听事件
     */
    class PhotoDialogClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Each branch dismisses the dialog. Selecting a photo starts the image selector with
            // request 10401 and offers the camera only for 近期免冠照片 labels.
            if (v == cancelButton)
                photoDialog.dismiss();
            if (v == selectPhotoButton) {
                photoDialog.dismiss();

                (currentFjlx.contains("近期免冠照片")
                        ? com.donkingliang.imageselector.utils.ImageSelector.builder().useCamera(true)
                        : com.donkingliang.imageselector.utils.ImageSelector.builder().useCamera(false))
                        .setSingle(true).canPreview(true).setMaxSelectCount(0).start(DeclarePassengerTrafficCysqListActivity.this, 10401);
            }
            if (v == selectFileButton) {
                photoDialog.dismiss();

                // Single-file picker whose result comes back under filePickerCode.
                // onActivityResult reads the selection from the manager.
                me.rosuh.filepicker.config.FilePickerManager.INSTANCE
                        .from(DeclarePassengerTrafficCysqListActivity.this)
                        .maxSelectable(1)
                        .showCheckBox(false)
                        .setTheme(R.style.FilePickerThemeRail)
                        .forResult(filePickerCode);  // request code
            }
        }
    }
    //提交申请
    @OnClick(R.id.submit)
    protected void SubmitClick(){
        // Runs the annotation rules. On success, onValidationSucceeded continues to
        // submitDeclaration, which applies its own checks before posting.
        validator.validate();
    }
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // EditText fields show the message inline. Text-only fields filled by pickers, such as
        // sqlx or cltime, get one long toast per error.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }
    @Override
    public void onValidationSucceeded() {
        submitDeclaration();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_paggenger_traffic_cysq_list);
        // Binding must come before any view field is used, including the validator rules and the
        // prefill below.
        ButterKnife.bind(this);
        // userInfo supplies the account that serves as the ID number and as the user parameter of
        // the requests.
        userInfo=SessionManager.getInstance().getUserInfo(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
        titleName.setText("客运从业资格申请");//标题名称
        Intent intent = getIntent();
        // The CyLb extra is required, because equals is called on it directly below.
        cylb = intent.getStringExtra("CyLb");//从业类别
        // Only this category shows Line8, Line9 and the two accident hints and sets sysParamLb;
        // any other category leaves sysParamLb null.
        if (cylb.equals("经营性道路旅客运输驾驶员")){
            Line8.setVisibility(View.VISIBLE);
            Line9.setVisibility(View.VISIBLE);
            ts4.setVisibility(View.VISIBLE);
            ts5.setVisibility(View.VISIBLE);
            ts4.setText("*请上传交通违法，交通事故证明");
            ts5.setText("*请上传交通违法，交通事故证明");
            sysParamLb = "XkWs_KyDrvRz";//从业资格证
        }
        selectcylb.setText(cylb);//从业类别
        // Starts the load chain: options, then training organisations, then attachment types, then
        // any earlier application and its files.
        loadSysParamLists();
        //日期选择控件
        final Calendar ca = Calendar.getInstance();
        year = ca.get(Calendar.YEAR);
        month = ca.get(Calendar.MONTH);
        day = ca.get(Calendar.DAY_OF_MONTH);
        // The training-mode row is shown, while the organisation row and its list stay hidden
        // until 机构培训 is picked.
        tv_xxfsbt_name.setText("培训方式");
        Line_Pxxx.setVisibility(View.GONE);
        Line_xxfs.setVisibility(View.VISIBLE);
        Line6.setVisibility(View.GONE);
        mSchoolListView.setVisibility(View.GONE);
        schoolListShown = false;
        jszts.setVisibility(View.VISIBLE);
        jszts.setText("*请将驾驶证正副本整合至一个页面上传扫描件");
        //照片提示
        jqzpts.setVisibility(View.VISIBLE);
        jqzpts.setText("*请上传白底近期免冠照片");
        //居住证提示
        jzzts.setVisibility(View.VISIBLE);
        jzzts.setText("*请上传居住证扫描件");

        // These defaults are applied before the radio listeners are attached below, so setChecked
        // does not reach the listeners. The authority texts and row visibility are therefore set
        // by hand to match.
        if(idCardLocal == null){
            sfzyd.setChecked(true);//身份证异地
            idCardLocal = "0";
            gafzjg.setText("郑州市公安局");
            Line5.setVisibility(View.GONE);
        }
        if(drvCardLocal == null){
            jszyd.setChecked(true);//驾驶证异地
            drvCardLocal = "0";
            jzfzjg.setText("郑州市公安局交通警察支队");
            Line4.setVisibility(View.VISIBLE);
            snwsgts.setVisibility(View.VISIBLE);
        }
        //身份证原件本地异地
        sfzbyd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked button whose text is "是" maps to "1" and shows Line5. Any other text
                // maps to "0", restores the preset authority and hides Line5.
                RadioButton rb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                idCardLocal = rb.getText().toString();
                if(idCardLocal.equals("是")){
                    idCardLocal = "1";
                    gafzjg.setText("");
                    Line5.setVisibility(View.VISIBLE);
                }else{
                    idCardLocal = "0";
                    gafzjg.setText("郑州市公安局");
                    Line5.setVisibility(View.GONE);
                }
            }
        });
        // An 18-character account is treated as the ID number: the identity fields are locked and
        // filled from the session. Name and phone stay editable when the session holds them empty.
        if (userInfo.getAccount().length()==18) {
            name.setEnabled(false);
            sfzh.setEnabled(false);
            phone.setEnabled(false);
            xb.setEnabled(false);
            bir.setEnabled(false);
            if (userInfo.getName().equals(""))
                name.setEnabled(true);
            else
                name.setText(userInfo.getName());
            sfzh.setText(userInfo.getAccount());
            if (userInfo.getTelId().equals(""))
                phone.setEnabled(true);
            else
                phone.setText(userInfo.getTelId());
            // The character at index 16 (the 17th) decides sex: odd gives 男 and even gives 女. For
            // example, a 3 there gives 男 and a 4 gives 女.
            if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
                xb.setText("男");
            } else {
                xb.setText("女");
            }
            // Characters 6–9 give the year, 10–11 the month and 12–13 the day, joined with
            // hyphens.
            String bir1 = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString().substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);
            bir.setText(bir1);
        }else{
            name.setEnabled(true);
            sfzh.setEnabled(true);
            phone.setEnabled(true);
            // For other accounts the fields stay editable, and sex and birth date are derived only
            // if sfzh already holds text.
            if (!sfzh.getText().toString().equals("")) {
                if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
                    xb.setText("男");
                } else {
                    xb.setText("女");
                }
                String bir2 = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString().substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);
                bir.setText(bir2);
            }
        }
        //身份证监听
        sfzh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Recomputed when focus leaves the field, and only for exactly 18 characters, so a
                // 15-character number leaves xb and bir as they were.
                if (!hasFocus) {
                    if (sfzh.getText().toString().length() == 18) {
                        if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
                            xb.setText("男");
                        } else {
                            xb.setText("女");
                        }
                        String bir3 = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString().substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);
                        bir.setText(bir3);
                    }
                }
            }
        });
        //驾驶证本地异地
        jszbyd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                drvCardLocal = rb.getText().toString();
                // Both answers keep Line4 visible. Only the authority text changes: it is cleared
                // for 是 and reset to the preset otherwise.
                if (drvCardLocal.equals("是")){
                    drvCardLocal = "1";
                    jzfzjg.setText("");
                }else {
                    drvCardLocal = "0";
                    jzfzjg.setText("郑州市公安局交通警察支队");
                }
                Line4.setVisibility(View.VISIBLE);
            }
        });
        //领证方式
        zq.setChecked(true);
        lyout.setVisibility(View.GONE);
        grouplzfs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                receiveMode = rb.getText().toString();
                if(receiveMode.equals("自取")){
                    lyout.setVisibility(View.GONE);
                }else if (receiveMode.equals("邮寄")){
                    // Switching to 邮寄 copies the applicant's name, phone and current address into
                    // the recipient fields, overwriting what they held.
                    lyout.setVisibility(View.VISIBLE);
                    if (null != name){
                        sjr.setText(name.getText().toString());
                        sjrphone.setText(phone.getText().toString());
                        sjraddr.setText(xzdz.getText().toString());
                    }
                }
            }
        });

        //培训方式
        groupxxfs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                // The radio text becomes trainingMode. 自主学习 hides the organisation row; any other
                // choice shows it and clears pxdw, so a new organisation must be picked before
                // submit.
                trainingMode = rb.getText().toString();
                if (trainingMode.equals("自主学习")) {
                    Line_Pxxx.setVisibility(View.GONE);
                }
                else{
                    Line_Pxxx.setVisibility(View.VISIBLE);
                    tv_pxxx_name.setText("培训机构");
                    pxdw.setText("");
                }
            }
        });
    }
    /**
     * 加载下拉列表选项
     */
    private void loadSysParamLists() {
        // Sets the route so the reply reaches handleDropdownOptions. The query asks the sys_param
        // view for lb and cs1 of every row, and the client splits the rows by lb.
        requestType = 2;
        // 请求的api
        String url = ApiUrls.cpxQueryUrl(this);

        try {
            // 获取请求参数
            Map<String, String> map = new HashMap<>();
            JSONObject jo = new JSONObject();
            jo.put("fields", "lb,cs1");
            jo.put("view", "sys_param");
            map.put("jo", jo.toString());

            map.put("user", userInfo.getAccount());
            getStringRequest(1, url, map);
        } catch (Exception ex) {
            onError2("系统异常:" + ex.getLocalizedMessage());
        }
    }
    /**
     * 从服务端获取附件类型
     */
    private void loadSysParams() {
        // The reply goes to loadAttachmentTypes. Rows are filtered by sysParamLb and sorted by ord
        // ascending, so the server order decides which label each slot gets.
        requestType = 3;
        // 请求的api
        String url = ApiUrls.cpxQueryUrl(this);

        try {
            // 获取请求参数
            Map<String, String> map = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("lb", sysParamLb);
            jo.put("filter", filter.toString());
            jo.put("sort", "ord asc");
            jo.put("fields", "cs1");
            jo.put("view", "sys_param");
            map.put("jo", jo.toString());

            map.put("user", userInfo.getAccount());
            getStringRequest(1, url, map);
        } catch (Exception ex) {
            onError2("系统异常:" + ex.getLocalizedMessage());
        }
    }
    /**
     * 获取培训机构列表
     */
    private void loadTrainingOrgs(String cylbxz) {
        // The reply goes to handleSchoolList. Organisations are filtered by LbQc equal to the
        // given category and sorted by Xh.
        requestType = 8;
        // 请求的api
        String url = ApiUrls.cpxQueryUrl(this);

        try {
            // 获取请求参数
            Map<String, String> map = new HashMap<>();

            // data数据传输
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("LbQc", cylbxz);

            jo.put("filter", filter.toString());
            jo.put("sort", "Xh");
            jo.put("fields", "*");
            jo.put("view", "RFV_PxDw");
            map.put("jo", jo.toString());

            map.put("user", userInfo.getAccount());
            getStringRequest(1, url, map);
        } catch (Exception ex) {
            onError2("系统异常:" + ex.getLocalizedMessage());
        }
    }
    /**
     * Builds an adapter over the given options and a click handler that writes the tapped option
     * into the field chosen by lb, then closes that list and clears its flag.
     */
    private void bindOptionList(final List<String> options, ListViewForScrollView listView, final String lb) {
        listAdapter = new SelectStringAdapter(DeclarePassengerTrafficCysqListActivity.this, options);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // YzDrvSqLx also switches Line6: hidden for 初领, shown with the zgzts hint for 增驾,
                // and unchanged for any other value.
                if (lb.equals("YzDrvSqLx")) {
                    sqlx.setText(options.get(position));

                    if (sqlx.getText().toString().equals("初领")){
                        Line6.setVisibility(View.GONE);
                    }
                    else if(sqlx.getText().toString().equals("增驾")){
                        Line6.setVisibility(View.VISIBLE);
                        zgzts.setVisibility(View.VISIBLE);
                        zgzts.setText("*请上传资格证含二维码及有效期对开页扫描件");
                    }
                    sqlxListShown = false;
                    mSqlxListView.setVisibility(View.GONE);
                } else if (lb.equals("Mz")) {
                    mz.setText(options.get(position));
                    mzListShown = false;
                    mMzListView.setVisibility(View.GONE);
                } else if (lb.equals("WhCd")) {
                    whcd.setText(options.get(position));
                    whcdListShown = false;
                    mWhcdListView.setVisibility(View.GONE);
                } else if (lb.equals("ZzMm")) {
                    zzmm.setText(options.get(position));
                    zzmmListShown = false;
                    mZzmmListView.setVisibility(View.GONE);
                } else if (lb.equals("GqZy")) {
                    gqzy.setText(options.get(position));
                    gqzyListShown = false;
                    mGqzyListView.setVisibility(View.GONE);
                } else if (lb.equals("ZjCx")) {
                    zjcx.setText(options.get(position));
                    zjcxListShown = false;
                    mZjcxListView.setVisibility(View.GONE);
                } else if (lb.equals("DlYs_JszYxq")) {
                    yxq.setText(options.get(position));
                    yxqListShown = false;
                    mYxqListView.setVisibility(View.GONE);
                }
            }
        });
        listAdapter.notifyDataSetChanged();
    }
    /**
     * 适配多选框列表适配器准驾车型
     */
    private void bindZjcxList(List<CysqBean> options, final ListViewForScrollView listView, final String lb) {
        zjcxAdapter =new CheckedListViewAdapter(DeclarePassengerTrafficCysqListActivity.this, listView, options);
        // Multiple choice lets the list track several checked rows, which are read back through
        // getCheckedItemPositions.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);//多选
        listView.setAdapter(zjcxAdapter);
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (lb.equals("ZjCx")) {
                    // 准驾车型
                    StringBuffer zd = new StringBuffer();
                    // The sparse array can also hold rows that were checked and then unchecked,
                    // stored as false, hence the get(key) test.
                    SparseBooleanArray checked = listView.getCheckedItemPositions();
                    //遍历SparseBooleanArray，通过SparseBooleanArray.get(index)判断指定索引的条目是否被勾选
                    for (int i = 0; i < checked.size(); i++) {
                        int key = checked.keyAt(i);//获取SparseBooleanArray中的指针key（此key非彼ListView子项索引）
                        if (checked.get(key)) { //判断指针key对应的子项是否被勾选
                            try {
                                // The item's toString() is cut from its first { and parsed as
                                // JSON, so it must contain a JSON object with cs1 from that point
                                // on. A JSONException skips only that row.
                                String item = zjcxAdapter.getItem(key).toString();//获取子项
                                item = item.substring(item.indexOf("{"));
                                JSONObject jsonObject = new JSONObject(item);//子项的Json对象
                                if (jsonObject.has("cs1")) {
                                    zd.append(jsonObject.optString("cs1") + ",");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Drops the trailing comma. For example, checked rows with cs1 A1 and B2 fill
                    // the buffer as A1,B2, and the text becomes A1,B2; with nothing checked it
                    // becomes an empty string.
                    selectedZjcx = zd.toString().length() > 0 ? zd.toString().substring(0, zd.lastIndexOf(",")) : "";
                    zjcx.setText(selectedZjcx);

                    zjcxAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * 查询已提交的申请信息
     */
    private void loadAttachmentList() {
        // Queries the earlier application record, not attachments, by the account's ID number and
        // cylb. The reply goes to showDeclarationDetail.
        requestType = 1;
        // 请求的api
        String url = ApiUrls.buildUrl(this, "/queryxXyYzAll");

        try {
            // 获取请求参数
            Map<String, String> map = new HashMap<>();
            JSONObject jo = new JSONObject();

            jo.put("SfZh", userInfo.getAccount());
            jo.put("CyLb", cylb);
            map.put("filter", jo.toString());

            // The loading dialog shown here is closed at the start of showDeclarationDetail.
            showLoadingDialog();
            getStringRequest(1, url, map);
        } catch (Exception ex) {
            onError2("系统异常:" + ex.getLocalizedMessage());
        }
    }
    /**
     * 保存附件到服务端
     */
    private void uploadAttachment(final FileInfo fileInfo, String xkWh) {
        // The reply goes to onUploadDone, which counts it against pendingUploads. xkWh is the key
        // returned by the submit call and ties each file to the new record.
        requestType = 5;
        Map<String, FilePart> fileParts = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        JSONObject jo = new JSONObject();
        try {
            jo.put("XkWh", xkWh);
            jo.put("WjBh", userInfo.getAccount());
            String wjlb = fileInfo.getDocumentType();
            jo.put("WjLb", wjlb);
            jo.put("TableName", "RFPxXy_Yz");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<File> files = new ArrayList<>();// 图片集合
        String filePath;// 路径
        String url;
        // 近期免冠照片 goes to the image endpoint and also carries a base64 string of a downsampled copy
        // plus the file name. Other types go to the plain file endpoint.
        if (fileInfo.getDocumentType().equals("近期免冠照片")){
            url = ApiUrls.imageUploadUrl(this);
            filePath = fileInfo.getFilePath();
            String base64 = BitmapUtil.encodeToBase64(BitmapUtil.loadSampledBitmap(filePath));// 缩略图转为base64
            params.put("image", base64);
            params.put("tpname", fileInfo.getFileName());
        }
        else{
            url = ApiUrls.fileUploadUrl(this);
            filePath = fileInfo.getFilePath();
        }
        File file = new File(filePath);
        files.add(file);

        FilePart fp;
        try {
            // The file part is keyed by file name. If building it throws IOException, the request
            // is still sent without the part.
            fp = new FilePart(FileRequestBody.create(file), filePath, "*/*");
            fileParts.put(file.getName(), fp);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        //将参数和文件进行合并提交
        params.put("jo", jo.toString());
        params.put("user", userInfo.getAccount());
        showLoadingDialog();
        uploadFilesWithPrefix(1, url, params, fileParts);
    }

    /**
     * 刷新各附件类型下的文件名称和删除按钮。
     *
     * @param fileType 文件类型
     */
    private void refreshAttachmentViews(String fileType) {
        // Walks every attachment and fills the slot whose label text equals its document type.
        // Slots with no matching entry keep their current text, so the delete handlers clear their
        // own slot's text.
        if (null == attachments)
            return;
        for (int i = 0; i < attachments.size(); i++) {
            String docType = attachments.get(i).getDocumentType();//文件类型
            if (docType.equals(fjlx.getText().toString())) {   //身份证原件正面  根据文件类型查找对应标题下的文件名称
                // The path is captured in a final local for the click handler, so tapping the name
                // opens this entry's file.
                final String str = attachments.get(i).getFilePath();
                file_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 函数调用打开文件
                        FileOpener.openFile(activityContext,str);
                    }
                });

                file_name.setText(attachments.get(i).getFileName());
                // The add control is hidden only when the file name is not empty.
                if (!file_name.getText().toString().equals(""))
                    addfile.setVisibility(View.GONE);
                delete_file.setImageResource(R.mipmap.fwng_delete);
                //文件名称删除按钮
                delete_file.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addfile.setVisibility(View.VISIBLE);

                        for (int i = 0; i < attachments.size(); i++) {
                            String docType = attachments.get(i).getDocumentType();
                            if (docType.equals(fjlx.getText().toString())) {
                                // 已上传的附件向服务端删除，移除放到回调函数中
                                if (attachments.get(i).getDocumentNumber() != null) {
                                    selectedAttachmentIndex = i;
                                    FileInfo fileInfo = attachments.get(i);
                                    deleteAttachment(fileInfo);
                                } else {
                                    attachments.remove(i);
                                }
                                file_name.setText("");
                                delete_file.setImageBitmap(null);
                            }
                        }
                    }
                });
            }
            // Starts a separate if from slot 1's, with slots 3–9 as its else-if branches, so each
            // entry is tested against slot 1 and then against this chain.
            if (docType.equals(fjlx2.getText().toString())) {//身份证原件反面
                final String str = attachments.get(i).getFilePath();
                file_name2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 函数调用打开文件
                        FileOpener.openFile(activityContext,str);
                    }
                });
                file_name2.setText(attachments.get(i).getFileName());
                if (!file_name2.getText().toString().equals(""))
                    addfile2.setVisibility(View.GONE);
                delete_file2.setImageResource(R.mipmap.fwng_delete);
                //文件名称删除按钮
                delete_file2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addfile2.setVisibility(View.VISIBLE);
                        for (int i = 0; i < attachments.size(); i++) {
                            String docType = attachments.get(i).getDocumentType();
                            if (docType.equals(fjlx2.getText().toString())) {
                                // 已上传的附件向服务端删除，移除放到回调函数中
                                if (attachments.get(i).getDocumentNumber() != null) {
                                    // Records the index before the request so the success reply
                                    // removes this entry.
                                    selectedAttachmentIndex = i;
                                    FileInfo fileInfo = attachments.get(i);
                                    deleteAttachment(fileInfo);
                                } else {
                                    attachments.remove(i);
                                }
                                file_name2.setText("");

                                delete_file2.setImageBitmap(null);
                            }
                        }
                    }
                });
            }
            else if (docType.equals(fjlx3.getText().toString())) {//驾驶证原件
                final String str = attachments.get(i).getFilePath();
                file_name3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 函数调用打开文件
                        FileOpener.openFile(activityContext,str);
                    }
                });
                file_name3.setText(attachments.get(i).getFileName());
                if (!file_name3.getText().toString().equals(""))
                    addfile3.setVisibility(View.GONE);
                delete_file3.setImageResource(R.mipmap.fwng_delete);
                //文件名称删除按钮
                delete_file3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addfile3.setVisibility(View.VISIBLE);

                        for (int i = 0; i < attachments.size(); i++) {
                            String docType = attachments.get(i).getDocumentType();
                            if (docType.equals(fjlx3.getText().toString())) {
                                // 已上传的附件向服务端删除，移除放到回调函数中
                                if (attachments.get(i).getDocumentNumber() != null) {
                                    selectedAttachmentIndex = i;
                                    FileInfo fileInfo = attachments.get(i);
                                    deleteAttachment(fileInfo);
                                } else {
                                    attachments.remove(i);
                                }
                                file_name3.setText("");
                                delete_file3.setImageBitmap(null);

                            }
                        }
                    }
                });
            }
            else if (docType.equals(fjlx4.getText().toString())) {//三年无事故证明
                final String str = attachments.get(i).getFilePath();
                file_name4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 函数调用打开文件
                        FileOpener.openFile(activityContext,str);
                    }
                });
                file_name4.setText(attachments.get(i).getFileName());
                if (!file_name4.getText().toString().equals(""))
                    addfile4.setVisibility(View.GONE);
                delete_file4.setImageResource(R.mipmap.fwng_delete);
                //文件名称删除按钮
                delete_file4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addfile4.setVisibility(View.VISIBLE);
                        for (int i = 0; i < attachments.size(); i++) {
                            String docType = attachments.get(i).getDocumentType();
                            if (docType.equals(fjlx4.getText().toString())) {
                                // 已上传的附件向服务端删除，移除放到回调函数中
                                if (attachments.get(i).getDocumentNumber() != null) {
                                    selectedAttachmentIndex = i;
                                    FileInfo fileInfo = attachments.get(i);
                                    deleteAttachment(fileInfo);
                                } else {
                                    attachments.remove(i);
                                }
                                file_name4.setText("");
                                delete_file4.setImageBitmap(null);

                            }
                        }
                    }
                });
            }
            else if (docType.equals(fjlx5.getText().toString())) {//居住证
                final String str = attachments.get(i).getFilePath();
                file_name5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 函数调用打开文件
                        FileOpener.openFile(activityContext,str);
                    }
                });
                file_name5.setText(attachments.get(i).getFileName());
                if (!file_name5.getText().toString().equals(""))
                    addfile5.setVisibility(View.GONE);
                delete_file5.setImageResource(R.mipmap.fwng_delete);
                //文件名称删除按钮
                delete_file5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addfile5.setVisibility(View.VISIBLE);
                        for (int i = 0; i < attachments.size(); i++) {
                            String docType = attachments.get(i).getDocumentType();
                            if (docType.equals(fjlx5.getText().toString())) {
                                // 已上传的附件向服务端删除，移除放到回调函数中
                                if (attachments.get(i).getDocumentNumber() != null) {
                                    selectedAttachmentIndex = i;
                                    FileInfo fileInfo = attachments.get(i);
                                    deleteAttachment(fileInfo);
                                } else {
                                    attachments.remove(i);
                                }
                                file_name5.setText("");
                                delete_file5.setImageBitmap(null);
                            }
                        }
                    }
                });
            }
            else if(docType.equals(fjlx6.getText().toString())){//原资格证照片
                final String str = attachments.get(i).getFilePath();
                file_name6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 函数调用打开文件
                        FileOpener.openFile(activityContext,str);
                    }
                });
                file_name6.setText(attachments.get(i).getFileName());
                if (!file_name6.getText().toString().equals(""))
                    addfile6.setVisibility(View.GONE);
                delete_file6.setImageResource(R.mipmap.fwng_delete);
                //文件名称删除按钮
                delete_file6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addfile6.setVisibility(View.VISIBLE);
                        for (int i = 0; i < attachments.size(); i++) {
                            String docType = attachments.get(i).getDocumentType();
                            if (docType.equals(fjlx6.getText().toString())) {
                                // 已上传的附件向服务端删除，移除放到回调函数中
                                if (attachments.get(i).getDocumentNumber() != null) {
                                    selectedAttachmentIndex = i;
                                    FileInfo fileInfo = attachments.get(i);
                                    deleteAttachment(fileInfo);
                                } else {
                                    attachments.remove(i);
                                }
                                file_name6.setText("");
                                delete_file6.setImageBitmap(null);
                            }
                        }
                    }
                });
            }
            else if (docType.equals(fjlx7.getText().toString())) {//近期免冠照片
                final String str = attachments.get(i).getFilePath();
                file_name7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 函数调用打开文件
                        FileOpener.openFile(activityContext,str);
                    }
                });
                file_name7.setText(attachments.get(i).getFileName());
                if (!file_name7.getText().toString().equals(""))
                    addfile7.setVisibility(View.GONE);
                delete_file7.setImageResource(R.mipmap.fwng_delete);
                //文件名称删除按钮
                delete_file7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addfile7.setVisibility(View.VISIBLE);

                        for (int i = 0; i < attachments.size(); i++) {
                            String docType = attachments.get(i).getDocumentType();
                            if (docType.equals(fjlx7.getText().toString())) {
                                // 已上传的附件向服务端删除，移除放到回调函数中
                                if (attachments.get(i).getDocumentNumber() != null) {
                                    selectedAttachmentIndex = i;
                                    FileInfo fileInfo = attachments.get(i);
                                    deleteAttachment(fileInfo);
                                } else {
                                    attachments.remove(i);
                                }
                                file_name7.setText("");
                                delete_file7.setImageBitmap(null);

                            }
                        }
                    }
                });
            }
            else if (docType.equals(fjlx8.getText().toString())) {//交通事故证明
                final String str = attachments.get(i).getFilePath();
                file_name8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 函数调用打开文件
                        FileOpener.openFile(activityContext,str);
                    }
                });
                file_name8.setText(attachments.get(i).getFileName());
                if (!file_name8.getText().toString().equals(""))
                    addfile8.setVisibility(View.GONE);
                delete_file8.setImageResource(R.mipmap.fwng_delete);
                //文件名称删除按钮
                delete_file8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addfile8.setVisibility(View.VISIBLE);
                        for (int i = 0; i < attachments.size(); i++) {
                            String docType = attachments.get(i).getDocumentType();
                            if (docType.equals(fjlx8.getText().toString())) {
                                // 已上传的附件向服务端删除，移除放到回调函数中
                                if (attachments.get(i).getDocumentNumber() != null) {
                                    selectedAttachmentIndex = i;
                                    FileInfo fileInfo = attachments.get(i);
                                    deleteAttachment(fileInfo);
                                } else {
                                    attachments.remove(i);
                                }
                                file_name8.setText("");
                                delete_file8.setImageBitmap(null);

                            }
                        }
                    }
                });
            }
            else if (docType.equals(fjlx9.getText().toString())) {//其它材料
                final String str = attachments.get(i).getFilePath();
                file_name9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 函数调用打开文件
                        FileOpener.openFile(activityContext,str);
                    }
                });
                file_name9.setText(attachments.get(i).getFileName());
                if (!file_name9.getText().toString().equals(""))
                    addfile9.setVisibility(View.GONE);
                delete_file9.setImageResource(R.mipmap.fwng_delete);
                //文件名称删除按钮
                delete_file9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addfile9.setVisibility(View.VISIBLE);
                        for (int i = 0; i < attachments.size(); i++) {
                            String docType = attachments.get(i).getDocumentType();
                            if (docType.equals(fjlx9.getText().toString())) {
                                // 已上传的附件向服务端删除，移除放到回调函数中
                                if (attachments.get(i).getDocumentNumber() != null) {
                                    selectedAttachmentIndex = i;
                                    FileInfo fileInfo = attachments.get(i);
                                    deleteAttachment(fileInfo);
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
    /**
     * 获取申请的附件列表
     */
    private void loadAttachmentsByXkWh(String XkWh) {
        // The reply goes to handleAttachmentListResponse. Files are filtered by table name, the
        // account as WjBh and the record key taken from the earlier application's pxzh.
        requestType = 6;
        // 请求的api
        String url = ApiUrls.cpxQueryUrl(this);

        try {
            // 获取请求参数
            Map<String, String> map = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("TblName", "RFPxXy_Yz");
            filter.put("WjBh", userInfo.getAccount());
            filter.put("XkWh", XkWh);

            jo.put("filter", filter.toString());
            jo.put("fields", "*");
            jo.put("view", "RFGw_Fj");
            map.put("jo", jo.toString());
            map.put("user", userInfo.getAccount());

            showLoadingDialog();
            getStringRequest(1, url, map);
        } catch (Exception ex) {
            onError2("系统异常:" + ex.getLocalizedMessage());
        }
    }
    /**
     * 向服务端注销一个附件
     */
    private void deleteAttachment(FileInfo fileInfo) {
        // The reply goes to handleDeleteResponse. Lsh and XkWh identify the stored file and come
        // from the FileInfo built from the attachment list.
        requestType = 7;
        // 请求的api
        String url = ApiUrls.removeFileSqUrl(this);

        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            // 将要删除的附件传给服务器
            jo.put("Lsh", fileInfo.getSerialNumber());
            jo.put("XkWh", fileInfo.getLessonNumber());
            params.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception ex) {
            onError2("系统异常:" + ex.getLocalizedMessage());
        }
    }
    // 注册广播
    private void registerFileReceiver() {
        // Listens for action "1". Registration happens on each add tap that goes through the web
        // page.
        IntentFilter filter = new IntentFilter("1");
        registerReceiver(fileResultReceiver, filter);
    }
    /**
     * 处理查询附件类型的结果
     */
    private void loadAttachmentTypes(String response) {
        try {
            JSONObject jresult = new JSONObject(response);
            String status = jresult.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                // Each row's cs1 becomes one SysParamInfo, kept in server order.
                List<SysParamInfo> items = new ArrayList<>();
                JSONArray jarray = new JSONArray(jresult.getString("data"));
                for (int i = 0; i < jarray.length(); i++) {

                    String cs1 = jarray.getJSONObject(i).getString("cs1");
                    SysParamInfo fjlx = new SysParamInfo();
                    fjlx.setCs1(cs1);
                    items.add(fjlx);
                }
                // 附件类型集合
                attachTypeItems.addAll(items);
                for (int i = 0; i < attachTypeItems.size(); i++) {

                    // Slot k takes entry k-1, so the reply needs at least nine types. The label
                    // texts then drive slot matching, the receiver and showAttachmentDialog.
                    fjlx.setText(attachTypeItems.get(0).getCs1());
                    fjlx2.setText(attachTypeItems.get(1).getCs1());
                    fjlx3.setText(attachTypeItems.get(2).getCs1());
                    fjlx4.setText(attachTypeItems.get(3).getCs1());
                    fjlx5.setText(attachTypeItems.get(4).getCs1());
                    fjlx6.setText(attachTypeItems.get(5).getCs1());
                    fjlx7.setText(attachTypeItems.get(6).getCs1());
                    fjlx8.setText(attachTypeItems.get(7).getCs1());
                    fjlx9.setText(attachTypeItems.get(8).getCs1());
                }
            } else {
                // On failure the reason is shown, but the chain still moves on to the
                // earlier-application query.
                String msg = jresult.getString("reason");
                showErrorToast(msg);
            }
            // 查询附件类型后查询已提交的申请
            loadAttachmentList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 处理申请下拉列表
     */
    private void handleDropdownOptions(String response) {

        try {
            JSONObject jresult = new JSONObject(response);
            String status = jresult.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray jarray = new JSONArray(jresult.getString("data"));

                List<CysqBean> zjcxs = new ArrayList<>();
                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject item = jarray.getJSONObject(i);
                    // Rows are routed by lb into the option list of each dropdown. Rows with other
                    // lb values are ignored, and optString gives an empty string for missing keys.
                    if (item.optString("lb").equals("YzDrvSqLx")) {
                        sqlxOptions.add(item.optString("cs1"));
                    } else if (item.optString("lb").equals("Mz")) {
                        mzOptions.add(item.optString("cs1"));
                    } else if (item.optString("lb").equals("WhCd")){
                        whcdOptions.add(item.optString("cs1"));
                    }else if (item.optString("lb").equals("ZzMm")){
                        zzmmOptions.add(item.optString("cs1"));
                    }else if (item.optString("lb").equals("GqZy")){
                        gqzyOptions.add(item.optString("cs1"));
                    }else if(item.optString("lb").equals("ZjCx")){
                        CysqBean zjcx = new CysqBean();
                        zjcx.setCs1(item.optString("cs1"));
                        zjcxs.add(zjcx);
                    }else if (item.optString("lb").equals("DlYs_JszYxq")){
                        yxqOptions.add(item.optString("cs1"));
                    }
                }
                // Binding happens after all rows are read, so each adapter starts with its full
                // list. The chain then moves on to the training organisations whatever the status,
                // unless parsing throws.
                bindOptionList(sqlxOptions, mSqlxListView,"YzDrvSqLx");
                bindOptionList(mzOptions, mMzListView,"Mz");
                bindOptionList(whcdOptions,mWhcdListView,"WhCd");
                bindOptionList(zzmmOptions,mZzmmListView,"ZzMm");
                bindOptionList(gqzyOptions,mGqzyListView,"GqZy");
                zjcxItems = zjcxs;
                bindZjcxList(zjcxs,mZjcxListView,"ZjCx");
                bindOptionList(yxqOptions, mYxqListView,"DlYs_JszYxq");
            }
            // 获取培训机构列表
            loadTrainingOrgs(cylb);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /*  通过身份证号查询申请详情*/
    private void showDeclarationDetail(String response) {

        // The dialog from loadAttachmentList is closed first, so it goes away even when no record
        // is found.
        dismissLoadingDialog();
        try {
            JSONObject jresult = new JSONObject(response);
            String status = jresult.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray jarray = new JSONArray(jresult.getString("data"));
                // An empty data array means there is no earlier application. The form stays as
                // onCreate set it, and no attachment list is requested.
                if (!jarray.toString().equals("[]")) {
                    JSONObject jo = jarray.getJSONObject(0);
                    String regSex_birth = null;
                    //判断从业类别是否是经营性道路旅客运输驾驶员
                    if (jo.optString("cylb").equals("经营性道路旅客运输驾驶员")){

                        // A ztidx above 0 marks a record already submitted for review. The submit
                        // button stops taking clicks and a toast explains why, but the form is
                        // still filled.
                        if (Integer.parseInt(jo.optString("ztidx"))>0){
                            submit.setClickable(false); //禁止点击事件
                            showShortToast("您的客运申报信息已经提交审核，不能进行修改！");
                        }
                        sqlx.setText(jo.optString("sqlx"));

                        // Mirrors bindOptionList: 初领 hides Line6 and 增驾 shows it with the zgzts
                        // hint.
                        if(jo.optString("sqlx").equals("初领") ){
                            Line6.setVisibility(View.GONE);
                        }else if (jo.optString("sqlx").equals("增驾")){
                            Line6.setVisibility(View.VISIBLE);
                            zgzts.setText("*请上传资格证含二维码及有效期对开页扫描件");
                        }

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

                        cylb = jo.optString("cylb");
                        if (cylb.equals("经营性道路旅客运输驾驶员")){
                            selectcylb.setText(cylb);
                        }else{
                            selectcylb.setText(cylb);
                        }
                        // The stored flag is copied as it is. Only "1" and "0" change the radios
                        // and Line5.
                        idCardLocal = jo.optString("idCardLocal");
                        if (idCardLocal.equals("1")){//本地
                            sfzbd.setChecked(true);
                            idCardLocal = "1";
                            Line5.setVisibility(View.VISIBLE);
                        }else if (idCardLocal.equals("0")){//异地
                            sfzyd.setChecked(true);
                            idCardLocal = "0";
                            Line5.setVisibility(View.GONE);
                        }
                        // Set after the radio change, so the stored authority replaces any default
                        // text that a radio-group listener writes.
                        gafzjg.setText(jo.optString("gafzjg"));
                        //根据身份证号得到性别、生日
                        if (sfzh.getText().toString().length() == 18) {
                        if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
                            xb.setText("男");
                        } else {
                            xb.setText("女");
                        }
                        regSex_birth = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString().substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);//截取出生日
                        bir.setText(regSex_birth);
                        }

                        //驾驶证
                        drvCardLocal = jo.optString("drvCardLocal");
                        // Both stored values keep Line4 visible and only change which radio is
                        // checked.
                        if (drvCardLocal.equals("1")){//本地
                            jszbd.setChecked(true);
                            drvCardLocal = "1";
                            Line4.setVisibility(View.VISIBLE);
                        }else if (drvCardLocal.equals("0")){//异地
                            jszyd.setChecked(true);
                            drvCardLocal = "0";
                            Line4.setVisibility(View.VISIBLE);
                        }
                        jzfzjg.setText(jo.optString("jzfzjg"));
                        //获取培训方式
                        String trainingMode = jo.optString("pxdw");
                        if(trainingMode.equals("自主学习")){
                            zzxx.setChecked(true);
                            Line_Pxxx.setVisibility(View.GONE);
                        }else if(!trainingMode.equals("")){//否则是机构培训
                            jxxx.setChecked(true);
                            Line_Pxxx.setVisibility(View.VISIBLE);
                            pxdw.setText(jo.optString("pxdw"));
                        }

                        // pxzh is the record key used to fetch the stored attachments, which ends
                        // the load chain.
                        String pxzh = jo.optString("pxzh");
                        loadAttachmentsByXkWh(pxzh);
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 下拉框选择培训单位
     * @param response
     */
    private void handleSchoolList(String response){
        try {
            JSONObject jresult = new JSONObject(response);
            String status = jresult.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray jarray = new JSONArray(jresult.getString("data"));
                List<SchoolInfo> schoolInfoList = new ArrayList<>();
                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject item  = jarray.getJSONObject(i);
                    SchoolInfo si = new SchoolInfo();
                    si.setLsh(item.optInt("lsh"));
                    si.setLb(item.optString("Lb"));
                    si.setPxDw(item.optString("PxDw"));
                    si.setAddr(item.optString("Addr"));
                    si.setTel(item.optString("Tel"));
                    si.setJhRs(item.optString("JhRs"));
                    si.setBmRs(item.optString("BmRs"));
                    schoolInfoList.add(si);
                }
                // Replaces the list that the click handler reads, and gives the list single
                // choice.
                schoolList = schoolInfoList;
                final SchoolSelectAdapter adapter =new SchoolSelectAdapter(this,mSchoolListView,schoolList);
                mSchoolListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);//单选
                mSchoolListView.setAdapter(adapter);
                setListViewHeightBasedOnChildren(mSchoolListView);
                mSchoolListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, final View view, int position, long id) {
                        // Writes the chosen organisation's PxDw into pxdw. Submit sends it as PxDw
                        // when the mode is not 自主学习.
                        pxdw.setText(schoolList.get(position).getPxDw());
                        schoolListShown = false;
                        mSchoolListView.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                });

            }
            // Continues the load chain to the attachment types whatever the status, unless parsing
            // throws.
            loadSysParams();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
    private void handleSubmitResponse(String response){
        try {
            JSONObject jresult = new JSONObject(response);
            String code = jresult.optString("code");
            // A top-level code of "0" is a failure, and its text is shown.
            if (code.equals("0")){
                String text =jresult.optString("text");
                showErrorToast(text);
            }else{
                // Otherwise status is itself a JSON string: code "1" inside it means success, and
                // its text is another JSON string whose outParams array carries sBackValue in its
                // first element.
                JSONObject  status1= new JSONObject(jresult.getString("status"));
                String code1 = status1.optString("code");
                if (code1.equals("1")){
                    JSONObject  text1 = new JSONObject(status1.getString("text"));
                    JSONArray outParams = new JSONArray(text1.optString("outParams"));
                    JSONObject outParams1 = outParams.optJSONObject(0);
                    // sBackValue is passed to every upload as XkWh, linking the files to the saved
                    // application.
                    final String sBackValue = outParams1.optString("sBackValue");
                    TipsDialog dlg = new TipsDialog(this);
                    dlg.showAcknowledge("提示", "您已提交成功", new TipsDialog.ResultListener() {
                        @Override
                        public void onResult(boolean result) {

                            // 判断是否确定提交附件
                            if (result) {

                                // After the user confirms, only attachments without a document
                                // number are uploaded, so files already on the server are skipped.
                                // If none needs uploading, this screen and
                                // DeclareCysqActivity.instance close at once; otherwise
                                // onUploadDone closes them after the last reply.
                                if (attachments.size() > 0) {
                                    pendingUploads = 0;
                                    for (int i = 0; i < attachments.size(); i++) {
                                        FileInfo fileInfo = attachments.get(i);
                                        String dn = fileInfo.getDocumentNumber();// 文件编号

                                        if (dn == null) {
                                            pendingUploads++;
                                            uploadAttachment(attachments.get(i), sBackValue);// 上传附件到服务器
                                        }
                                    }
                                    if (pendingUploads == 0) {
                                        finish();
                                        DeclareCysqActivity.instance.finish();
                                    }
                                }
                                else{
                                    finish();
                                    DeclareCysqActivity.instance.finish();
                                }
                            }
                        }
                    });
                }else {
                    String text =status1.optString("text");
                    showErrorToast(text);
                }
            }

            // Reached for both outcomes, so the dialog from submitDeclaration closes once the
            // reply is parsed.
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 处理删除附件的结果。
     *
     * @param response 响应消息。
     */
    private void handleDeleteResponse(String response) {
        try {
            JSONObject jresult = new JSONObject(response);
            String status = jresult.optString("status");
            // On success, the entry at selectedAttachmentIndex leaves the list; the delete handler
            // has already cleared the slot text. On failure only the reason is shown, and the
            // entry stays.
            if ("success".equalsIgnoreCase(status)) {   // success表示删除成功
                // 移除选中的附件
                attachments.remove(selectedAttachmentIndex);
            } else {
                String msg = jresult.optString("reason");
                showErrorToast(msg);
            }
            dismissLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理附件列表的结果
     *
     * @param response
     */
    private void handleAttachmentListResponse(String response) {
        dismissLoadingDialog();
        // 获取附件集合
        try {
            JSONObject jresult = new JSONObject(response);
            String status = jresult.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray jarray = jresult.optJSONArray("data");
                List<FileInfo> items = new ArrayList<>();
                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject item = jarray.getJSONObject(i);
                    FileInfo fileInfo = new FileInfo();
                    // Each row becomes a FileInfo. WjBh fills the document number, which marks the
                    // entry as already uploaded, so submit does not send it again.
                    fileInfo.setSerialNumber(item.optInt("Lsh"));
                    fileInfo.setDocumentNumber(item.optString("WjBh"));
                    fileInfo.setDocumentType(item.optString("WjLb"));
                    fileInfo.setFileName(item.optString("FileName"));
                    fileInfo.setFilePath(item.optString("FilePath"));
                    fileInfo.setEnteredBy(item.optString("Lrr"));
                    fileInfo.setLessonNumber(item.optString("XkWh"));
                    items.add(fileInfo);
                }
                // The server list replaces attachments entirely, dropping any local picks made
                // before this reply.
                attachments = items;
                // 刷新视图
                refreshAttachmentViews(pendingFjlx);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /*提交从业资格申请*/
    private void submitDeclaration() {//提交申请
        // The route is set before the checks, so a failed check leaves requestType at 4 with
        // nothing sent.
        requestType = 4;
        // A training mode must be picked, and with 机构培训 checked an organisation must be chosen.
        if (trainingMode == null){
            showErrorToast("请选择培训方式！");
            return;
        }else if(pxdw.getText().toString().equals("") && jxxx.isChecked()){//机构培训时培训机构不能为空
            showErrorToast("请选择培训机构！");
            return;
        }
        //判断身份证是否本地
        if (idCardLocal.equals("1")){//身份证本地
            if (sqlx.getText().toString().equals("增驾")){//增驾需上传原资格证照片
                if (file_name.getText().toString().equals("")){
                    showErrorToast("请上传身份证原件正面！");
                    return;
                }
                if (file_name2.getText().toString().equals("")){
                    showErrorToast("请上传身份证原件反面！");
                    return;
                }
                if (file_name3.getText().toString().equals("")){
                    showErrorToast("请上传驾驶证原件！");
                    return;
                }
                if (file_name4.getText().toString().equals("")){
                    showErrorToast("请上传三年无事故证明！");
                    return;
                }
                if (file_name5.getText().toString().equals("")){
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
            }else if(sqlx.getText().toString().equals("初领")){//如果是初领则不上传资格证照片
                if (file_name.getText().toString().equals("")) {
                    showErrorToast("请上传身份证原件正面！");
                    return;
                }
                if (file_name2.getText().toString().equals("")){
                    showErrorToast("请上传身份证原件反面！");
                    return;
                }
                if (file_name3.getText().toString().equals("")){
                    showErrorToast("请上传驾驶证原件！");
                    return;
                }
                if (file_name4.getText().toString().equals("")){
                    showErrorToast("请上传三年无事故证明！");
                    return;
                }
                if (file_name5.getText().toString().equals("")){
                    showErrorToast("请上传居住证！");
                    return;
                }
                if (file_name7.getText().toString().equals("")){
                    showErrorToast("请上传近期免冠照片！");
                    return;
                }
            }
        }else if (idCardLocal.equals("0")){//身份证异地
            // Non-local ID card: the same checks as the local branch minus the 居住证 slot, so a
            // non-local 初领 needs slots 1, 2, 3, 4 and 7.
            if (sqlx.getText().toString().equals("增驾")){//增驾需上传原资格证照片
                if (file_name.getText().toString().equals("")){
                    showErrorToast("请上传身份证原件正面！");
                    return;
                }
                if (file_name2.getText().toString().equals("")){
                    showErrorToast("请上传身份证原件反面！");
                    return;
                }
                if (file_name3.getText().toString().equals("")){
                    showErrorToast("请上传驾驶证原件！");
                    return;
                }
                if (file_name4.getText().toString().equals("")){
                    showErrorToast("请上传三年无事故证明！");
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
            }else if (sqlx.getText().toString().equals("初领")){//如果是初领则不上传资格证照片
                if (file_name.getText().toString().equals("")) {
                    showErrorToast("请上传身份证原件正面！");
                    return;
                }
                if (file_name2.getText().toString().equals("")){
                    showErrorToast("请上传身份证原件反面！");
                    return;
                }
                if (file_name3.getText().toString().equals("")){
                    showErrorToast("请上传驾驶证原件！");
                    return;
                }
                if (file_name4.getText().toString().equals("")){
                    showErrorToast("请上传三年无事故证明！");
                    return;
                }
                if (file_name7.getText().toString().equals("")){
                    showErrorToast("请上传近期免冠照片！");
                    return;
                }
            }
        }
        // 请求的api
        String url = "";// 前缀
        // cylb is reread from the label. Only 经营性道路旅客运输驾驶员 gets a URL; other values leave url
        // empty.
        cylb = selectcylb.getText().toString();
        if (cylb.equals("经营性道路旅客运输驾驶员"))
            url = ApiUrls.buildUrl(this, "/roadTransportOfPassenger");

        JSONObject jo = new JSONObject();
        try {
            // Keys follow the server's field names, and picker texts are sent exactly as shown.
            jo.put("CyLb", cylb);//从业类别
            jo.put("SqLx", sqlx.getText().toString());//申请类型
            jo.put("SjName", name.getText().toString());
            jo.put("idCardLocal", idCardLocal);//身份证是否本地

            jo.put("SfZh", sfzh.getText().toString());
            jo.put("LxDh", phone.getText().toString());

            jo.put("drvCardLocal", drvCardLocal);//驾驶证是否本地

            jo.put("JsZh", dabh.getText().toString());
            jo.put("ZjCx", zjcx.getText().toString());

            jo.put("JzRq", cltime.getText().toString());
            jo.put("JzFzRq", fztime.getText().toString());
            jo.put("JzYxYear", yxq.getText().toString());
            jo.put("JzFzJg", jzfzjg.getText().toString());

            jo.put("WhCd", whcd.getText().toString());
            jo.put("Mz",mz.getText().toString());
            jo.put("ZzMm", zzmm.getText().toString());
            jo.put("GqZy", gqzy.getText().toString());

            jo.put("Hj", hjdz.getText().toString());//户籍地址
            jo.put("SjZz", xzdz.getText().toString());//现住地址
            jo.put("GaFzJg", gafzjg.getText().toString());//身份证发证机关

            // QjFs is "1" for 邮寄 and "0" otherwise, including while receiveMode is null. The
            // recipient fields carry text only for 邮寄.
            jo.put("QjFs","邮寄".equals(receiveMode) ? "1" : "0");
            jo.put("recipient", "邮寄".equals(receiveMode) ? sjr.getText().toString() : "");//收件人
            jo.put("recMobile", "邮寄".equals(receiveMode) ? sjrphone.getText().toString() : "");//收件人手机号
            jo.put("mailAddress", "邮寄".equals(receiveMode) ? sjraddr.getText().toString() : "");//收件地址
            // 自主学习 sends an empty PxDw even if pxdw still holds an organisation name.
            if (trainingMode.equals("自主学习"))
                jo.put("PxDw","");//培训单位
            else
                jo.put("PxDw", pxdw.getText().toString());//培训单位

            // Training place, training dates and certificate date are sent empty.
            jo.put("trainLocal", "");//培训地点
            jo.put("PxQsRq", "");//培训开始日期
            jo.put("PxZzRq", "");//培训结束日期
            jo.put("JyZsFfRq", "");//教育证书发放日期
            jo.put("Lrr", userInfo.getUserName());

            showLoadingDialog();
            // The reply arrives in handleSubmitResponse through requestType 4.
            postJsonRequest(1, url, jo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 附件上传完成后关闭页面。
     *
     * @param response 后台保存附件返回的响应消息。
     */
    private void onUploadDone(String response) {
        // Each reply counts as one finished upload, and the body is not read. With three uploads,
        // the first two replies leave 2 and 1 and return; the third reaches 0 and closes this
        // screen and DeclareCysqActivity.instance.
        dismissLoadingDialog();
        if (--pendingUploads > 0)
            return;
        finish();
        DeclareCysqActivity.instance.finish();
    }
    //自主学习提示
    private void showSelfStudyNotice(){
        AlertDialog.Builder notice = new AlertDialog.Builder(this);
        notice.setTitle("提示");
        notice.setMessage("   自主学习人员需掌握交通部对经营性道路客运从业人员的相关要求，具体要求如下：\n"+"1、\u00a0 相关道路运输法规：《中华人民共和国道路运输条例》，《道路运输从业人员管理规定》，《道路旅客运输管理规定》，《道路货物运输及场站管理规定》等法律法规。\n" +
                "2、\u00a0 从事道路运输的职业道德与安全行车知识：包括职业道德规范，安全驾驶基本知识，疲劳驾驶的危害，高速行车安全知识，紧急情况的处理，危险化学品的基本常识及消防等知识。\n" +
                "3、\u00a0 汽车使用技术：汽车维护的基本常识，道路运输车辆的技术要求，节约燃料的基本知识，环保知识等\n" +
                "4、\u00a0 汽车常见故障：发动机常见故障，底盘常见故障，电气设备常见故障等知识\n" +
                "5、\u00a0 道路旅客运输知识：旅客运输服务规范，旅客急救等基本知识\n" +
                "6、\u00a0 道路货物运输知识：普通货物的运输，特种货物的运输等知识\n" +
                "7、\u00a0 实际车辆驾驶中，对于客运车辆的安全监视，旅客急救，轮胎更换等实际操作的掌握。\n"
        );
        // The positive button has an empty handler, so tapping it only closes the dialog.
        notice.setPositiveButton("我知道了",	//设置确定按钮
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }
        );
        final AlertDialog dialog = notice.create();
        dialog.show();
        // Button colours are set after show(), because an AlertDialog's buttons are available only
        // once the dialog has been created.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.nbys));//设置按钮的文字颜色
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
    }
}
