/*
 * Runs the road passenger or freight driver qualification application form. It loads picklists,
 * training units, attachment categories and any saved application from the server, lets the user
 * fill in and validate the form, attach photos or files to nine labelled slots, and submit. Each
 * request method sets the shared searchType field before sending, and _onResponse routes each
 * reply by that field, so requests must not overlap. Loading is therefore a chain: getSelectData,
 * selectSchoolData, getFjLbData, getData and then getFileInfo, each issued from the previous
 * reply's parser. Submitting runs the Saripaar validator, then sumbit, then an upload for each
 * attachment not yet stored, and then closes the screen.
 */
package com.oa.android.rf.officeautomatic;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

import com.donkingliang.imageselector.utils.ImageSelector;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.oa.android.rf.adapter.CysqLbAdapter;
import com.oa.android.rf.adapter.CysqLbZjcxAdapter;
import com.oa.android.rf.adapter.FileAdapter;
import com.oa.android.rf.adapter.NewsListAdapter;
import com.oa.android.rf.adapter.SelectSchoolAdapter;
import com.oa.android.rf.base.AppHelper;
import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.base.BinaryData;
import com.oa.android.rf.bean.CysqBean;
import com.oa.android.rf.bean.FileInfo;
import com.oa.android.rf.bean.NewsListBean;
import com.oa.android.rf.bean.SchoolInfo;
import com.oa.android.rf.bean.SysParamInfo;
import com.oa.android.rf.util.BitmapUtil;
import com.oa.android.rf.util.FileUtil;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;
import com.oa.android.rf.view.ListViewForScrollView;
import com.oa.android.rf.view.TipsDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.rosuh.filepicker.config.FilePickerManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 申请列表
 */
public class DeclareRoadCysqListActivity extends BaseActivity implements Validator.ValidationListener {
    /**
     * Of these codes, only RESULT_REQUEST_CODE is matched in onActivityResult, for the crop
     * result. The image selector uses 10401 and the file picker uses 1, which has the same value
     * as CAMERA_REQUEST_CODE, so onActivityResult treats code 1 as a file-picker result.
     */
    private final static int CAMERA_REQUEST_CODE = 1; //调用照相
    private static final int RESULT_REQUEST_CODE = 2; //调用系统裁剪
    private static final int RESULT_REQUEST_QTCL_PHOTO = 3; //拍照
    private static final int RESULT_REQUEST_QTCL_WJ = 4; //从文件中读取
    private static final int RESULT_REQUEST_VIDEO = 5; //视频
    //请求类型 1：查询 2：获取数据字典 3：查询附件类别 4：提交申请 5：上传文件 6：获取附件信息 7：删除文件 8：获取学校
    private int searchType = -1;
    /**
     * Attachment category labels from getFjLbData, in the server's ord order. Entry i labels slot
     * i+1 (fjlx, fjlx2 … fjlx9). Entries are appended and never cleared.
     */
    private List<SysParamInfo> mList = new ArrayList<>();
    /**
     * Index in mFileList of the entry whose server delete is pending. deleteFiles removes that
     * index only after the delete succeeds, so mFileList must keep the same order between the
     * delete request and its reply.
     */
    private int mRemovePosition;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.group_sfzbyd)
    RadioGroup sfzbyd;
    @BindView(R.id.sfzbd)
    RadioButton sfzbd;
    @BindView(R.id.sfzyd)
    RadioButton sfzyd;
    @BindView(R.id.group_jszbyd)
    RadioGroup jszbyd;
    @BindView(R.id.jszbd)
    RadioButton jszbd;
    @BindView(R.id.jszyd)
    RadioButton jszyd;

    @BindView(R.id.query_yxq)
    @NotEmpty(message = "请输入驾驶证有效年数",sequence = 1)
    @Order(17)
    TextView yxq;         //有效期
    /**
     * Filled from the multi-select list by initListzjcx as comma-joined class names, or from the
     * saved record by parseJsonObject.
     */
    @BindView(R.id.query_zjcx)
    @NotEmpty(message = "准驾车型不能为空",sequence = 1)
    @Order(9)
    EditText zjcx;          //准驾车型

    @BindView(R.id.submit)
    Button submit;
    /**
     * Set only by the first date picker, in YYYY-MM-DD form, or from the saved record's jzrq.
     */
    @BindView(R.id.tv_cltime)
    @NotEmpty(message = "初领日期不能为空",sequence = 1)
    @Order(13)
    TextView cltime;        //初领日期
    /**
     * Defaults to a fixed authority name when the ID card is non-local. It is cleared for user
     * input when the card is local.
     */
    @BindView(R.id.tv_gafzjg)
    @NotEmpty(message = "身份证发证机关不能为空",sequence = 1)
    @Order(16)
    EditText gafzjg;         //身份证发证机关
    /**
     * Defaults to a fixed authority name when the driving licence is non-local. It is cleared for
     * user input when the licence is local.
     */
    @BindView(R.id.tv_jzfzjg)
    @NotEmpty(message = "驾驶证发证机关不能为空",sequence = 1)
    @Order(15)
    EditText jzfzjg;      //驾驶证发证机关
    /**
     * bir and xb are derived from an 18-character ID number rather than typed in, and they are
     * disabled when the account itself is an 18-character ID.
     */
    @BindView(R.id.tv_bir)
    EditText bir;         //出生日期
    @BindView(R.id.tv_xb)
    EditText xb;          //性别
    /**
     * Set only by the second date picker, in YYYY-MM-DD form, or from the saved record's jzfzrq.
     */
    @BindView(R.id.tv_fztime)
    @NotEmpty(message = "发证日期不能为空",sequence = 1)
    @Order(14)
    TextView fztime;        //发证日期
    /**
     * Must be non-empty and then exactly 12 characters of any kind. An 11- or 13-character value
     * fails with the length message.
     */
    @BindView(R.id.tv_dabh)
    @NotEmpty(message = "驾驶证档案编号不能为空",sequence = 1)
    @Order(12)
    @Pattern(message = "长度应该为12位", regex = "^.{12}$", sequence = 2)
    EditText dabh;          //档案编号
    /**
     * Accepts either a 15-digit form or an 18-character form whose last character is a digit or X.
     * In both forms the first digit is 1–9 and the month and day positions are range-limited.
     * Gender and birth date are derived elsewhere only for the 18-character form.
     */
    @BindView(R.id.tv_sfzh)
    @NotEmpty(message = "身份证号不能为空",sequence = 1)
    @Order(4)
    @Pattern(message = "身份证号格式不正确", regex = "(^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$)", sequence = 2)
    EditText sfzh;          //身份证号
    /**
     * The three recipient fields are inside lyout. They are copied from name, phone and current
     * address when mail delivery is picked, and sumbit sends them only in that case.
     */
    @BindView(R.id.tv_sjr)
    @NotEmpty(message = "收件人不能为空",sequence = 1)
    @Order(18)
    EditText sjr;           //收件人
    @BindView(R.id.tv_sjrphone)
    @NotEmpty(message = "收件人联系方式不能为空",sequence = 1)
    @Order(19)
    EditText sjrphone;      //收件人联系方式
    @BindView(R.id.tv_sjraddr)
    @NotEmpty(message = "收件人地址不能为空",sequence = 1)
    @Order(20)
    EditText sjraddr;       //收件人地址
    /**
     * xxfsbt, xxfs and view are hidden in onCreate, and no other code here shows them again.
     */
    @BindView(R.id.xxfsbt)
    LinearLayout xxfsbt;
    @BindView(R.id.xxfs)
    LinearLayout xxfs;
    @BindView(R.id.yj)
    RadioButton yj;
    @BindView(R.id.zq)
    RadioButton zq;
    @BindView(R.id.view)
    View view;
    /**
     * Seven dropdowns for the picklists from getSelectData. Opening one through OnClick hides the
     * other six, and picking an item writes it to the matching field and closes the list.
     */
    @BindView(R.id.sqlx_listview)
    ListViewForScrollView mSqlxListView;
    @BindView(R.id.mz_listview)
    ListViewForScrollView mMzListView;
    @BindView(R.id.whcd_listview)
    ListViewForScrollView mWhcdListView;
    @BindView(R.id.zzmm_listview)
    ListViewForScrollView mZzmmListView;
    @BindView(R.id.gqzy_listview)
    ListViewForScrollView mGqzyListView;
    @BindView(R.id.zjcx_listview)
    ListViewForScrollView mZjcxListView;
    @BindView(R.id.yxq_listview)
    ListViewForScrollView mYxqListView;
    /**
     * Tip labels above the attachment rows. onCreate sets their texts, and zgzts is rewritten when
     * the application type becomes 增驾.
     */
    @BindView(R.id.ts2)
    TextView zgzts;
    @BindView(R.id.jszts)
    TextView jszts;
    @BindView(R.id.ts3)
    TextView jqzpts;

    @BindView(R.id.tv_xzdz)
    @NotEmpty(message = "现住地址不能为空",sequence = 1)
    @Order(11)
    EditText xzdz;          //现住地址
    @BindView(R.id.query_whcd)
    @NotEmpty(message = "文化程度不能为空",sequence = 1)
    @Order(7)
    TextView whcd;                //文化程度
    @BindView(R.id.query_mz)
    @NotEmpty(message = "民族不能为空",sequence = 1)
    @Order(3)
    TextView mz;           //民族
    /**
     * Pickup method group. Its listener stores the checked button text in Fs, which sumbit turns
     * into QjFs.
     */
    @BindView(R.id.group_lzfs)
    RadioGroup grouplzfs;   //领证方式
    @BindView(R.id.query_zzmm)
    @NotEmpty(message = "政治面貌不能为空",sequence = 1)
    @Order(5)
    TextView zzmm;         //政治面貌
    @BindView(R.id.query_gqzy)
    @NotEmpty(message = "岗前职业不能为空",sequence = 1)
    @Order(6)
    TextView gqzy;         //岗前职业
    @BindView(R.id.tv_hjdz)
    @NotEmpty(message = "户籍地址不能为空",sequence = 1)
    @Order(10)
    TextView hjdz;         //户籍地址
    @BindView(R.id.query_sqlx)
    @NotEmpty(message = "申请类型不能为空",sequence = 1)
    @Order(1)
    TextView sqlx;         //申请类型
    /**
     * Requires 11 characters: a leading 1, one character from the bracketed class, then nine
     * digits.
     */
    @BindView(R.id.tv_phone)
    @NotEmpty(message = "联系电话不能为空",sequence = 1)
    @Order(8)
    @Pattern(message = "联系电话格式不正确", regex = "^1[3|4|5|6|7|8|9]\\d{9}$", sequence = 2)
    EditText phone;        //申请人联系电话
    /**
     * Container of the recipient fields, visible only while mail delivery is chosen.
     */
    @BindView(R.id.lyout)
    LinearLayout lyout;
    @BindView(R.id.tv_name)
    @NotEmpty(message = "驾驶员姓名不能为空",sequence = 1)
    @Order(2)
    EditText name;         //姓名
    /**
     * Both adapter fields are overwritten each time a list is built. cysqLbAdapter therefore ends
     * up holding the last single-choice list's adapter, and cysqLbZjcxAdapter holds the one used
     * to read checked classes.
     */
    private CysqLbAdapter cysqLbAdapter;
    private CysqLbZjcxAdapter cysqLbZjcxAdapter;
    /**
     * Category from the launching Intent. It decides which attachment labels and training units
     * are queried and which submit endpoint is used. parseJsonObject replaces it with the saved
     * cylb, and sumbit re-reads it from selectcylb.
     */
    private String CyLb;//从业类别
    /**
     * Sfzbyd and Jszbyd hold "1" for local and "0" for non-local, the form sent as idCardLocal and
     * drvCardLocal. The radio listeners map the button text 是 to "1" and any other text to "0".
     */
    private String Sfzbyd;//身份证是否本地
    private String Jszbyd;//驾驶证是否本地
    private String Person;//联系人
    private String Phone;//联系电话
    private String Address;//联系地址
    /**
     * Text of the checked pickup radio button. It stays null until the user changes the group,
     * because zq is checked before the listener is attached; sumbit then sends QjFs "0".
     */
    private String Fs;
    /**
     * Comma-joined licence classes from the last click in the multi-select list.
     */
    private String selectzjcx;
    /**
     * sys_param category of the attachment labels. It is set only for the two driver categories;
     * for any other category it is still null when getFjLbData sends it.
     */
    private String queryContent;
    @BindView(R.id.query_school)
    TextView pxdw;
    /**
     * Start date for a picker when onCreateDialog builds it. Both listeners overwrite these, so a
     * picker built after the other was used opens at the date picked there.
     */
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Dialog ids passed to showDialog: 1 builds the first-issue date picker and 2 builds the issue
     * date picker.
     */
    final int DATE_DIALOG = 1;
    final int DATE_DIALOG2 = 2;
    /**
     * Bottom sheet from showDialog1 and its buttons. ItemClickListener tells the buttons apart by
     * comparing views with these fields, so they always refer to the latest sheet.
     */
    private Dialog dialog;
    private Button selectPhoto;
    private Button selectFile;
    private Button cancle;
    /**
     * Image to crop: a FileProvider content URI on API 24 and above, a file URI below that.
     */
    private Uri photoUri = null;
    /**
     * Where the crop activity is told to write. onActivityResult reads the cropped file back from
     * this URI's path.
     */
    private Uri photoOutputUri = null;
    /**
     * Paths returned by the image selector. For crop categories it is reused to hold the single
     * cropped path before it becomes FileInfo entries.
     */
    private ArrayList<String> CropList;
    private FileAdapter fileAdapter;
    /**
     * All attachments. parseFile replaces the list with the server records, and local picks are
     * appended to it. setAdapter draws the slots from it, and the submit reply uploads the entries
     * whose WjBh is null.
     */
    private List<FileInfo> mFileList = new ArrayList<>();
    private String wjLb;//文件类别
    private String lb;
    /**
     * Category label of the slot whose add button was tapped last. onActivityResult uses it to
     * label picked files and to decide whether to crop.
     */
    private String lx;
    private NewsListAdapter mAdapter;
    private List<NewsListBean> mListData = new ArrayList<>();
    /**
     * Open flags for the dropdowns. OnClick toggles them, and picking an item clears the flag of
     * that list.
     */
    private boolean isSqlxOpen = false;
    private boolean isMzOpen = false;
    private boolean isWhcdOpen = false;
    private boolean isZzmmOpen = false;
    private boolean isGqzyOpen = false;
    private boolean isZjcxOpen = false;
    private boolean isYxqOpen = false;
    /**
     * Nine attachment slots. For slot n, fj_lx holds the category label and file_name the attached
     * file name; an empty name means nothing is attached, which sumbit checks. delete_file is the
     * delete icon and add_file the add button.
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

    @BindView(R.id.fj_lx)
    TextView fjlx;
    @BindView(R.id.fj_lx2)
    TextView fjlx2;
    @BindView(R.id.fj_lx3)
    TextView fjlx3;
    @BindView(R.id.fj_lx4)
    TextView fjlx4;
    @BindView(R.id.fj_lx5)
    TextView fjlx5;
    @BindView(R.id.fj_lx6)
    TextView fjlx6;
    @BindView(R.id.fj_lx7)
    TextView fjlx7;
    @BindView(R.id.fj_lx8)
    TextView fjlx8;
    @BindView(R.id.fj_lx9)
    TextView fjlx9;

    @BindView(R.id.snwsgts)
    TextView snwsgts;
    @BindView(R.id.ts4)
    TextView ts4;
    @BindView(R.id.ts5)
    TextView ts5;

    /**
     * Row containers. Line4, Line5, Line6, Line8 and Line9 are shown or hidden by the locality
     * choices, the application type and the category.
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
    /**
     * Buttons that open DeclareWebViewActivity for the matching document type.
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
     * Shows the category. sumbit reads the category back from this label.
     */
    @BindView(R.id.select_cylb)
    TextView selectcylb;
    /**
     * Picklist values filled by parseJsonLB, one list per sys_param lb value. The string lists are
     * appended to on each parse, while zjcxList is replaced.
     */
    private List<String> sqlxList = new ArrayList<>();
    private List<String> mzList = new ArrayList<>();
    private List<String> whcdList = new ArrayList<>();
    private List<String> zzmmList = new ArrayList<>();
    private List<String> gqzyList = new ArrayList<>();
    private List<CysqBean> zjcxList = new ArrayList<>();
    private List<String> yxqList = new ArrayList<>();
    private Validator validator;
    /**
     * Single-choice list of training units for the category. It is toggled only by its own button,
     * so it is not hidden when the other dropdowns open.
     */
    @BindView(R.id.school_listview)
    ListViewForScrollView mSchoolListView;
    private List<SchoolInfo> schoolList = new ArrayList<>();
    private boolean isSchoolOpen = false;

    @Override
    protected void _onMessage(Bundle bundle) {

    }

    @Override
    protected void _onError(String msg) {

    }

    @Override
    protected void _onResponse(Object obj) {
        // Routes by searchType, the value set by the request method that ran most recently. A
        // reply that arrives after another request has changed searchType is handled by that other
        // request's parser.
        if (searchType == 1) {
            parseJsonObject(obj.toString());
        } else if (searchType == 2) {
            parseJsonLB(obj.toString());
        } else if (searchType == 3) {
            parseJsonFjLb(obj.toString());
        } else if (searchType == 4) {
            parseJsonSubmit(obj.toString());
        } else if (searchType == 5) {
            parseUploadFile(obj.toString());
        } else if (searchType == 6) {
            parseFile(obj.toString());
        } else if (searchType == 7) {
            deleteFiles(obj.toString());
        } else if (searchType == 8) {
            parseJsonSchool(obj.toString());
        }
    }

    /**
     * Fills the form from the saved application for this ID and category, as the reply to getData.
     * Only the first element of data is read. An empty array leaves the form as it is and ends the
     * loading chain, since getFileInfo is only issued from here.
     */
    private void parseJsonObject(String result) {
        // Closes the dialog shown by getData before parsing, so it goes away even when the reply
        // is not valid JSON.
        closeLodingDialog();
        try {
            JSONObject json = new JSONObject(result);
            if ("success".equalsIgnoreCase(json.getString("status"))) {
                JSONArray array = new JSONArray(json.getString("data"));
                if (!array.toString().equals("[]")) { //判断array是否是空数据
                    JSONObject obj = array.getJSONObject(0);
                    // A ztidx above zero means the application is already under review. The submit
                    // button stops responding to clicks, while the fields stay editable.
                    if (Integer.parseInt(obj.optString("ztidx")) > 0) {
                        submit.setClickable(false);
                        showShortToast("你的申报信息已经提交审核，不能进行修改！");
                    }
                    sqlx.setText(obj.optString("sqlx"));
                    // The same visibility rule as the sqlx dropdown: Line6 is hidden for 初领 and
                    // shown for 增驾, matching sumbit, which requires slot 6 only for 增驾.
                    if (obj.optString("sqlx").equals("初领")) {
                        Line6.setVisibility(View.GONE);
                    } else if (obj.optString("sqlx").equals("增驾")) {
                        Line6.setVisibility(View.VISIBLE);
                        zgzts.setText("*请将资格证含二维码及有效期对开页拍照上传");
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
                    CyLb = obj.optString("cylb");
                    if (CyLb.equals("经营性道路旅客运输驾驶员")) {
                        selectcylb.setText(CyLb);
                    } else if (CyLb.equals("经营性道路货物运输驾驶员")) {
                        selectcylb.setText(CyLb);
                    } else {
                        selectcylb.setText(CyLb);
                    }
                    // idCardLocal is expected as "1" or "0". Any other value keeps the radio state
                    // set in onCreate but stores the raw value in Sfzbyd, and sumbit then skips
                    // all attachment checks.
                    Sfzbyd = obj.optString("idCardLocal");

                    if (Sfzbyd.equals("1")) {
                        sfzbd.setChecked(true);
                        Sfzbyd = "1";
                        Line5.setVisibility(View.VISIBLE);
                    } else if (Sfzbyd.equals("0")) {
                        sfzyd.setChecked(true);
                        Sfzbyd = "0";
                        Line5.setVisibility(View.GONE);
                    }

                    gafzjg.setText(obj.optString("gafzjg"));
                    // Derived only for an 18-character ID. An odd 17th character gives 男 and an
                    // even one gives 女, and characters 7–14 in YYYYMMDD form become YYYY-MM-DD.
                    if (sfzh.getText().toString().length() == 18) {
                    if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
                        xb.setText("男");
                    } else {
                        xb.setText("女");
                    }
                    String birtxt = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString().substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);
                    bir.setText(birtxt);
                    }
                    Jszbyd = obj.optString("drvCardLocal");

                    // Line4 stays visible for both the local and the non-local licence. Only the
                    // checked button and Jszbyd differ.
                    if (Jszbyd.equals("1")) {
                        jszbd.setChecked(true);
                        Jszbyd = "1";
                        Line4.setVisibility(View.VISIBLE);
                    } else if (Jszbyd.equals("0")) {
                        jszyd.setChecked(true);
                        Jszbyd = "0";
                        Line4.setVisibility(View.VISIBLE);
                    }
                    jzfzjg.setText(obj.optString("jzfzjg"));
                    pxdw.setText(obj.optString("pxdw"));
                    // pxzh from the saved record is the permit number that attachments are filed
                    // under. Fetching them continues the loading chain.
                    getFileInfo(obj.optString("pxzh"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reply to getSelectData. Sorts every sys_param row into a picklist by its lb value, builds
     * the seven dropdowns, then asks for the training units of CyLb. Rows with any other lb are
     * ignored.
     */
    private void parseJsonLB(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if ("success".equalsIgnoreCase(jsonObject.getString("status"))) {
                JSONArray array = new JSONArray(jsonObject.getString("data"));
                List<CysqBean> cysqBeanList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    if (obj.optString("lb").equals("YzDrvSqLx")) {
                        sqlxList.add(obj.optString("cs1"));
                    } else if (obj.optString("lb").equals("Mz")) {
                        mzList.add(obj.optString("cs1"));
                    } else if (obj.optString("lb").equals("WhCd")) {
                        whcdList.add(obj.optString("cs1"));
                    } else if (obj.optString("lb").equals("ZzMm")) {
                        zzmmList.add(obj.optString("cs1"));
                    } else if (obj.optString("lb").equals("GqZy")) {
                        gqzyList.add(obj.optString("cs1"));
                    } else if (obj.optString("lb").equals("ZjCx")) {
                        CysqBean cysqBean = new CysqBean();
                        cysqBean.setCs1(obj.optString("cs1"));
                        cysqBeanList.add(cysqBean);
                    } else if (obj.optString("lb").equals("DlYs_JszYxq")) {
                        yxqList.add(obj.optString("cs1"));
                    }
                }
                initList(sqlxList, mSqlxListView, "YzDrvSqLx");
                initList(mzList, mMzListView, "Mz");
                initList(whcdList, mWhcdListView, "WhCd");
                initList(zzmmList, mZzmmListView, "ZzMm");
                initList(gqzyList, mGqzyListView, "GqZy");
                // The licence classes are kept as CysqBean entries, because the multi-select
                // adapter reads cs1 back from each checked item.
                zjcxList = cysqBeanList;
                initListzjcx(zjcxList, mZjcxListView, "ZjCx");
                initList(yxqList, mYxqListView, "DlYs_JszYxq");
            }
            // Issued even when status is not success, so the loading chain goes on. Only a JSON
            // error stops it here.
            selectSchoolData(CyLb);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds one single-choice dropdown. type selects which text field, list view and open flag the
     * click handler updates. The list object is shared with the adapter, so later appends to it
     * are the rows shown.
     */
    private void initList(List<String> mList, ListViewForScrollView mlistView, String type) {
        cysqLbAdapter = new CysqLbAdapter(DeclareRoadCysqListActivity.this, mList);
        mlistView.setAdapter(cysqLbAdapter);
        mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type.equals("YzDrvSqLx")) {
                    sqlx.setText(mList.get(position));//选择申请类型
                    // The same visibility rule as in parseJsonObject: only 增驾 shows Line6, which
                    // is also when sumbit requires slot 6.
                    if (sqlx.getText().toString().equals("初领")) {
                        Line6.setVisibility(View.GONE);
                    } else if (sqlx.getText().toString().equals("增驾")) {
                        Line6.setVisibility(View.VISIBLE);
                        zgzts.setText("*请将资格证含二维码及有效期对开页拍照上传");
                    }
                    isSqlxOpen = false;
                    mSqlxListView.setVisibility(View.GONE);
                } else if (type.equals("Mz")) {
                    mz.setText(mList.get(position));//选择民族
                    isMzOpen = false;
                    mMzListView.setVisibility(View.GONE);
                } else if (type.equals("WhCd")) {
                    whcd.setText(mList.get(position));//选择文化程度
                    isWhcdOpen = false;
                    mWhcdListView.setVisibility(View.GONE);
                } else if (type.equals("ZzMm")) {
                    zzmm.setText(mList.get(position));//选择政治面貌
                    isZzmmOpen = false;
                    mZzmmListView.setVisibility(View.GONE);
                } else if (type.equals("GqZy")) {
                    gqzy.setText(mList.get(position));//岗前职业
                    isGqzyOpen = false;
                    mGqzyListView.setVisibility(View.GONE);
                } else if (type.equals("ZjCx")) {
                    zjcx.setText(mList.get(position));//准驾车型
                    isZjcxOpen = false;
                    mZjcxListView.setVisibility(View.GONE);
                } else if (type.equals("DlYs_JszYxq")) {
                    yxq.setText(mList.get(position));//有效期
                    isYxqOpen = false;
                    mYxqListView.setVisibility(View.GONE);
                }
            }
        });
        cysqLbAdapter.notifyDataSetChanged();
    }

    /**
     * Binds the licence-class list in multiple-choice mode. Each click rebuilds zjcx from all
     * positions currently checked, so unchecking a class also removes it from the text.
     */
    private void initListzjcx(List<CysqBean> mList, ListViewForScrollView mlistView, String type) {
        cysqLbZjcxAdapter = new CysqLbZjcxAdapter(DeclareRoadCysqListActivity.this, mlistView, mList);
        mlistView.setChoiceMode(ListViewForScrollView.CHOICE_MODE_MULTIPLE);
        mlistView.setAdapter(cysqLbZjcxAdapter);
        mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type.equals("ZjCx")) {
                    StringBuffer buffer = new StringBuffer();
                    String str2 = "";
                    // Positions that were unchecked stay in the array with a false value, so each
                    // position is tested with get before it is used.
                    SparseBooleanArray sparseBooleanArray = mlistView.getCheckedItemPositions();
                    for (int index = 0; index < sparseBooleanArray.size(); index++) {
                        int checkedPosition = sparseBooleanArray.keyAt(index);
                        if (sparseBooleanArray.get(checkedPosition)) {
                            try {
                                // Takes the item's string form from its first brace, parses it as
                                // JSON and keeps cs1 when present. An item whose text does not
                                // parse is skipped and logged.
                                String str = cysqLbZjcxAdapter.getItem(checkedPosition).toString();
                                String str1 = str.substring(str.indexOf("{"));
                                JSONObject object = new JSONObject(str1);
                                if (object.has("cs1")) {
                                    buffer.append(object.optString("cs1") + ",");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Strips the trailing comma. For example, checked classes A1 and B2 give the
                    // buffer "A1,B2," and the result "A1,B2"; with nothing checked, zjcx becomes
                    // empty.
                    str2 = buffer.toString().length() > 0 ? buffer.toString().substring(0, buffer.lastIndexOf(",")) : str2;
                    selectzjcx = str2;
                    zjcx.setText(selectzjcx);
                    cysqLbZjcxAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Reply to getFjLbData. Appends the labels to mList and writes entries 0–8 onto the nine slot
     * labels in order, so the reply must carry at least nine labels. Every pass of the loop writes
     * the same nine values.
     */
    private void parseJsonFjLb(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if ("success".equalsIgnoreCase(json.getString("status"))) {
                List<SysParamInfo> sysParamInfos = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(json.getString("data"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    SysParamInfo sysParamInfo = new SysParamInfo();
                    JSONObject obj = jsonArray.getJSONObject(i);
                    sysParamInfo.setCs1(obj.getString("cs1"));
                    sysParamInfos.add(sysParamInfo);
                }
                mList.addAll(sysParamInfos);
                for (int i = 0; i < mList.size(); i++) {
                    fjlx.setText(mList.get(0).getCs1());
                    fjlx2.setText(mList.get(1).getCs1());
                    fjlx3.setText(mList.get(2).getCs1());
                    fjlx4.setText(mList.get(3).getCs1());
                    fjlx5.setText(mList.get(4).getCs1());
                    fjlx6.setText(mList.get(5).getCs1());
                    fjlx7.setText(mList.get(6).getCs1());
                    fjlx8.setText(mList.get(7).getCs1());
                    fjlx9.setText(mList.get(8).getCs1());
                }
            } else {
                // A failed status shows the server's reason, and getData still runs next so the
                // chain continues.
                showCustomToast(json.getString("reason"));
            }
            getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reply to the submit post. A top-level code of "0" means the server refused with a message in
     * text. Otherwise status is itself a JSON string whose code "1" means success, and its text
     * holds outParams.
     */
    private void parseJsonSubmit(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.optString("code").equals("0")) {
                showCustomToast(json.optString("text"));
            } else {
                JSONObject statusJson = new JSONObject(json.getString("status"));
                if (statusJson.optString("code").equals("1")) {
                    JSONObject object = new JSONObject(statusJson.getString("text"));
                    final JSONArray array = new JSONArray(object.optString("outParams"));
                    // sBackValue of the first out parameter is the permit number of the new
                    // application. Uploads are filed under it, and getFileInfo later queries by
                    // it.
                    String xkWh = array.optJSONObject(0).optString("sBackValue");
                    new TipsDialog(DeclareRoadCysqListActivity.this).show("提示", "您已提交成功", new TipsDialog.OnConfirmListner() {
                                public void onConfirm(boolean sure) {
                                    if (sure) {
                                        // Each entry with a null WjBh gets its own upload request.
                                        // An entry with WjBh set closes this screen and the
                                        // DeclareCysqActivity instance when the loop reaches it.
                                        // With no attachments, both are closed at once.
                                        if (mFileList.size() > 0) {
                                            for (int i = 0; i < mFileList.size(); i++) {
                                                FileInfo fileInfo = mFileList.get(i);
                                                if (fileInfo.getWjBh() == null) {
                                                    sendUploadFile(fileInfo, xkWh);
                                                } else {
                                                    finish();
                                                    DeclareCysqActivity.declareCysqActivity.finish();
                                                }
                                            }
                                        } else {
                                            finish();
                                            DeclareCysqActivity.declareCysqActivity.finish();
                                        }
                                    }
                                }
                            }
                    );

                } else {
                    showCustomToast(statusJson.optString("text"));
                }
            }
            // Reached on every parsed reply, so the loading dialog from sumbit is dismissed
            // whether or not the submit succeeded.
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reply to an upload. Its content is not read. The first upload reply closes the loading
     * dialog, this screen and the DeclareCysqActivity instance.
     */
    private void parseUploadFile(String result) {
        closeLodingDialog();
        finish();
        DeclareCysqActivity.declareCysqActivity.finish();
    }

    /**
     * Reply to getFileInfo. Replaces mFileList with the server's attachment records and redraws
     * the slots. WjBh is read with optString, which never returns null, so these entries are not
     * uploaded again and are deleted through the server.
     */
    private void parseFile(String result) {
        closeLodingDialog();
        try {
            JSONObject json = new JSONObject(result);
            if ("success".equalsIgnoreCase(json.optString("status"))) {
                JSONArray array = json.optJSONArray("data");
                List<FileInfo> fileInfoList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setLsh(obj.optInt("Lsh"));
                    fileInfo.setWjBh(obj.optString("WjBh"));
                    fileInfo.setWjLb(obj.optString("WjLb"));
                    fileInfo.setFileName(obj.optString("FileName"));
                    fileInfo.setFilePath(obj.optString("FilePath"));
                    fileInfo.setLrr(obj.optString("Lrr"));
                    fileInfo.setXkWh(obj.optString("XkWh"));
                    fileInfoList.add(fileInfo);

                }
                mFileList = fileInfoList;
                setAdapter(wjLb);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reply to removeFile or removeFile1. Drops the entry at mRemovePosition only on success and
     * otherwise shows the reason. The slot text was already cleared when the delete icon was
     * tapped.
     */
    private void deleteFiles(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if ("success".equalsIgnoreCase(json.optString("status"))) {
                mFileList.remove(mRemovePosition);
            } else {
                showCustomToast(json.optString("reason"));
            }
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reply to selectSchoolData. Builds the single-choice list of training units, where picking
     * one writes its PxDw into pxdw and closes the list. getFjLbData runs next even on a
     * non-success status.
     */
    private void parseJsonSchool(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if ("success".equalsIgnoreCase(json.getString("status"))) {
                JSONArray array = new JSONArray(json.getString("data"));
                List<SchoolInfo> schoolInfos = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    SchoolInfo schoolInfo = new SchoolInfo();
                    schoolInfo.setLsh(obj.optInt("lsh"));
                    schoolInfo.setLb(obj.optString("Lb"));
                    schoolInfo.setPxDw(obj.optString("PxDw"));
                    schoolInfo.setAddr(obj.optString("Addr"));
                    schoolInfo.setTel(obj.optString("Tel"));
                    schoolInfo.setJhRs(obj.optString("JhRs"));
                    schoolInfo.setBmRs(obj.optString("BmRs"));
                    schoolInfos.add(schoolInfo);
                }
                schoolList = schoolInfos;
                SelectSchoolAdapter schoolAdapter = new SelectSchoolAdapter(DeclareRoadCysqListActivity.this, mSchoolListView, schoolList);
                mSchoolListView.setChoiceMode(ListViewForScrollView.CHOICE_MODE_SINGLE);//将ListView设置成单选模式
                mSchoolListView.setAdapter(schoolAdapter);
                setListViewHeightBasedOnChildren(mSchoolListView);
                mSchoolListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        pxdw.setText(schoolList.get(position).getPxDw());
                        isSchoolOpen = false;
                        mSchoolListView.setVisibility(View.GONE);
                        schoolAdapter.notifyDataSetChanged();
                    }
                });
            }
            getFjLbData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views and the validator, sets defaults for the category, ID and licence locality
     * and pickup method, and starts the loading chain. The user comes from StoreMember, and its
     * account is sent with every request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_road_cysq_list);
        ButterKnife.bind(this);
        user = StoreMember.getInstance().getMember(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
        titleName.setText("客货运从业资格申请");
        // The Intent must carry CyLb, because the equals call below runs on it directly.
        CyLb = getIntent().getStringExtra("CyLb");
        // Only these two categories show slots 8 and 9 with their tips and set queryContent, which
        // getFjLbData sends later.
        if (CyLb.equals("经营性道路旅客运输驾驶员") || CyLb.equals("经营性道路货物运输驾驶员")) {
            Line8.setVisibility(View.VISIBLE);
            Line9.setVisibility(View.VISIBLE);
            ts4.setVisibility(View.VISIBLE);
            ts5.setVisibility(View.VISIBLE);
            ts4.setText("*请上传交通违法，交通事故证明");
            ts5.setText("*请上传交通违法，交通事故证明");
            queryContent = "XkWs_KhyDrvRz";
        }
        selectcylb.setText(CyLb);
        // Starts the loading chain. Each later request is issued from the previous reply's parser,
        // which keeps searchType unambiguous.
        getSelectData();
        // The pickers start at today's date until a date has been picked.
        final Calendar cal = Calendar.getInstance();
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);
        xxfsbt.setVisibility(View.GONE);
        xxfs.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        zgzts.setVisibility(View.VISIBLE);
        mSchoolListView.setVisibility(View.GONE);
        zgzts.setText("*请将资格证含二维码及有效期对开页拍照上传");
        jszts.setVisibility(View.VISIBLE);
        jszts.setText("*请将驾驶证正副本整合至一个场景拍照上传");
        jqzpts.setVisibility(View.VISIBLE);
        jqzpts.setText("*请上传白底近期免冠照片");
        // Defaults to a non-local ID card with the fixed authority filled in and Line5 hidden.
        // parseJsonObject may later replace this with the saved choice.
        if (Sfzbyd == null) {
            sfzyd.setChecked(true);
            Sfzbyd = "0";
            gafzjg.setText("郑州市公安局");
            Line5.setVisibility(View.GONE);
        }
        if (Jszbyd == null) {
            jszyd.setChecked(true);
            Jszbyd = "0";
            jzfzjg.setText("郑州市公安局交通警察支队");
            Line4.setVisibility(View.VISIBLE);
            snwsgts.setVisibility(View.VISIBLE);
        }
        // 是 marks the card as local, so the authority is cleared for input and Line5 is shown. Any
        // other button marks it non-local and refills the fixed authority.
        sfzbyd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
                Sfzbyd = radioButton.getText().toString();
                if (Sfzbyd.equals("是")) {
                    Sfzbyd = "1";
                    gafzjg.setText("");
                    Line5.setVisibility(View.VISIBLE);
                } else {
                    Sfzbyd = "0";
                    gafzjg.setText("郑州市公安局");
                    Line5.setVisibility(View.GONE);
                }
            }
        });
        // An 18-character account is treated as an ID number. Name, ID, phone, gender and birth
        // date are locked and filled from the account, and name or phone become editable again
        // only when the stored value is empty.
        if (user.getAccount().length() == 18) {
            name.setEnabled(false);//姓名
            sfzh.setEnabled(false);//身份证
            phone.setEnabled(false);//电话
            xb.setEnabled(false);
            bir.setEnabled(false);
            if (user.getName().equals("")) {
                name.setEnabled(true);
            } else {
                name.setText(user.getName());
            }
            sfzh.setText(user.getAccount());
            if (user.getTelId().equals("")) {
                phone.setEnabled(true);
            } else {
                phone.setText(user.getTelId());
            }
            // Same derivation as in parseJsonObject: an odd 17th character gives 男, and characters
            // 7–14 give YYYY-MM-DD.
            if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
                xb.setText("男");
            } else {
                xb.setText("女");
            }
            String birtxt = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString().substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);
            bir.setText(birtxt);
        } else {
            name.setEnabled(true);//姓名
            sfzh.setEnabled(true);//身份证
            phone.setEnabled(true);//电话
            // For other accounts, gender and birth date are derived whenever sfzh is non-empty.
            if (!sfzh.getText().toString().equals("")) {
                if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
                    xb.setText("男");
                } else {
                    xb.setText("女");
                }
                String birtxt = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString().substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);
                bir.setText(birtxt);
            }
        }
        // Recomputes gender and birth date when the ID field loses focus, but only for an
        // 18-character value, so a 15-digit ID leaves both fields unchanged.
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
                        String birtxt = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString().substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);
                        bir.setText(birtxt);
                    }
                }
            }
        });
        // Same mapping as the ID-card group: 是 gives "1" and an empty authority, anything else
        // gives "0" and the fixed authority. Line4 is visible in both cases.
        jszbyd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton abc = findViewById(group.getCheckedRadioButtonId());
                Jszbyd = abc.getText().toString();
                if (Jszbyd.equals("是")) {
                    Jszbyd = "1";
                    jzfzjg.setText("");
                    Line4.setVisibility(View.VISIBLE);
                } else {
                    Jszbyd = "0";
                    jzfzjg.setText("郑州市公安局交通警察支队");
                    Line4.setVisibility(View.VISIBLE);
                }
            }
        });
        // zq is checked before the listener below is attached, so this default never sets Fs.
        zq.setChecked(true);
        lyout.setVisibility(View.GONE);
        grouplzfs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton abc = findViewById(group.getCheckedRadioButtonId());
                Fs = abc.getText().toString();
                if (Fs.equals("自取")) {
                    lyout.setVisibility(View.GONE);
                } else if (Fs.equals("邮寄")) {
                    lyout.setVisibility(View.VISIBLE);
                    // Copies the current name, phone and address once, when mail is picked. Later
                    // edits to those fields are not carried over.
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
     * Hook behind the legacy showDialog calls in OnClick. Each picker starts at mYear, mMonth and
     * mDay, and any id other than 1 or 2 gets no dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG:
                return new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, mdateListener, mYear, mMonth,
                        mDay);
            case DATE_DIALOG2:
                return new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, mdateListener2, mYear, mMonth,
                        mDay);

        }
        return null;
    }

    /**
     * Writes the first-issue date as YYYY-MM-DD. monthOfYear is zero-based, so 2 becomes "03", and
     * day 5 becomes "05".
     */
    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            cltime.setText(new StringBuilder().append(mYear).append("-").append(mMonth + 1 < 10 ? "0" + (mMonth + 1) : mMonth + 1).append("-").append(mDay < 10 ? "0" + mDay : mDay));
        }
    };
    /**
     * Same formatting as mdateListener but writes the issue date. Both listeners update the shared
     * mYear, mMonth and mDay.
     */
    private DatePickerDialog.OnDateSetListener mdateListener2 = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            fztime.setText(new StringBuilder().append(mYear).append("-").append(mMonth + 1 < 10 ? "0" + (mMonth + 1) : mMonth + 1).append("-").append(mDay < 10 ? "0" + mDay : mDay));
        }
    };

    /**
     * Asks for the saved application of the signed-in ID and category. The reply goes to
     * parseJsonObject, which closes the loading dialog shown here.
     */
    private void getData() {
        searchType = 1;
        String url = UrlUtil.getGlobalUrl(DeclareRoadCysqListActivity.this, "/queryxXyYzAll");
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject filter = new JSONObject();
            filter.put("SfZh", user.getAccount());
            filter.put("CyLb", CyLb);
            params.put("filter", filter.toString());
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {
            // _onError has an empty body in this class, so a failure here ends the loading chain
            // without any message.
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Asks for lb and cs1 of every sys_param row, with no filter, so parseJsonLB has to sort them.
     * No loading dialog is shown for this request.
     */
    private void getSelectData() {
        searchType = 2;
        String url = UrlUtil.getQueryUrl(DeclareRoadCysqListActivity.this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            jo.put("fields", "lb,cs1");
            jo.put("view", "sys_param");
            params.put("jo", jo.toString());
            params.put("user", user.getAccount());
            SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Asks for the attachment labels of queryContent. The filter goes in as a JSON string inside
     * jo, and ord asc fixes the order that parseJsonFjLb maps onto slots 1–9.
     */
    private void getFjLbData() {
        searchType = 3;
        String url = UrlUtil.getQueryUrl(DeclareRoadCysqListActivity.this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            JSONObject json = new JSONObject();
            json.put("lb", queryContent);
            jsonObject.put("filter", json.toString());
            jsonObject.put("sort", "ord asc");
            jsonObject.put("fields", "cs1");
            jsonObject.put("view", "sys_param");
            params.put("jo", jsonObject.toString());
            params.put("user", user.getAccount());
            SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Runs only after validation has passed. It checks the required attachments by slot text,
     * picks the endpoint from the category and posts the form as JSON; the reply goes to
     * parseJsonSubmit.
     */
    private void sumbit() {
        searchType = 4;
        // Required slots: a local ID with 增驾 needs slots 1–7, and a local ID with 初领 needs 1–5 and
        // 7. A non-local ID with 增驾 needs 1–4, 6 and 7, and with 初领 needs 1–4 and 7. Slots 8 and 9
        // are never checked, and any other sqlx or Sfzbyd value skips every check.
        if (Sfzbyd.equals("1")) {
            if (sqlx.getText().toString().equals("增驾")) {
                if (file_name.getText().toString().equals("")) {
                    showCustomToast("请上传身份证原件正面！");
                    return;
                } else if (file_name2.getText().toString().equals("")) {
                    showCustomToast("请上传身份证原件反面！");
                    return;
                } else if (file_name3.getText().toString().equals("")) {
                    showCustomToast("请上传驾驶证原件！");
                    return;
                } else if (file_name4.getText().toString().equals("")) {
                    showCustomToast("请上传三年无事故证明！");
                    return;
                } else if (file_name5.getText().toString().equals("")) {
                    showCustomToast("请上传居住证！");
                    return;
                } else if (file_name6.getText().toString().equals("")) {
                    showCustomToast("请上传原资格证照片！");
                    return;
                } else if (file_name7.getText().toString().equals("")) {
                    showCustomToast("请上传近期免冠照片！");
                    return;
                }
            } else if (sqlx.getText().toString().equals("初领")) {
                if (file_name.getText().toString().equals("")) {
                    showCustomToast("请上传身份证原件正面！");
                    return;
                } else if (file_name2.getText().toString().equals("")) {
                    showCustomToast("请上传身份证原件反面！");
                    return;
                } else if (file_name3.getText().toString().equals("")) {
                    showCustomToast("请上传驾驶证原件！");
                    return;
                } else if (file_name4.getText().toString().equals("")) {
                    showCustomToast("请上传三年无事故证明！");
                    return;
                } else if (file_name5.getText().toString().equals("")) {
                    showCustomToast("请上传居住证！");
                    return;
                } else if (file_name7.getText().toString().equals("")) {
                    showCustomToast("请上传近期免冠照片！");
                    return;
                }
            }
        } else if (Sfzbyd.equals("0")) {
            if (sqlx.getText().toString().equals("增驾")) {
                if (file_name.getText().toString().equals("")) {
                    showCustomToast("请上传身份证原件正面！");
                    return;
                } else if (file_name2.getText().toString().equals("")) {
                    showCustomToast("请上传身份证原件反面！");
                    return;
                } else if (file_name3.getText().toString().equals("")) {
                    showCustomToast("请上传驾驶证原件！");
                    return;
                } else if (file_name4.getText().toString().equals("")) {
                    showCustomToast("请上传三年无事故证明！");
                    return;
                } else if (file_name6.getText().toString().equals("")) {
                    showCustomToast("请上传原资格证照片！");
                    return;
                } else if (file_name7.getText().toString().equals("")) {
                    showCustomToast("请上传近期免冠照片！");
                    return;
                }
            } else if (sqlx.getText().toString().equals("初领")) {
                if (file_name.getText().toString().equals("")) {
                    showCustomToast("请上传身份证原件正面！");
                    return;
                } else if (file_name2.getText().toString().equals("")) {
                    showCustomToast("请上传身份证原件反面！");
                    return;
                } else if (file_name3.getText().toString().equals("")) {
                    showCustomToast("请上传驾驶证原件！");
                    return;
                } else if (file_name4.getText().toString().equals("")) {
                    showCustomToast("请上传三年无事故证明！");
                    return;
                } else if (file_name7.getText().toString().equals("")) {
                    showCustomToast("请上传近期免冠照片！");
                    return;
                }

            }
        }
        // The category is read back from the label, since parseJsonObject may have replaced it
        // with the saved value.
        CyLb = selectcylb.getText().toString();
        String url = "";
        // Any category other than these two leaves url empty.
        if (CyLb.equals("经营性道路旅客运输驾驶员")) {
            url = UrlUtil.getGlobalUrl(DeclareRoadCysqListActivity.this, "/roadTransportOfPassenger");
        } else if (CyLb.equals("经营性道路货物运输驾驶员")) {
            url = UrlUtil.getGlobalUrl(DeclareRoadCysqListActivity.this, "/roadTransportOfFreight");
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("CyLb", CyLb);
            obj.put("SqLx", sqlx.getText().toString());
            obj.put("SjName", name.getText().toString());
            obj.put("idCardLocal", Sfzbyd);
            obj.put("SfZh", sfzh.getText().toString());
            obj.put("LxDh", phone.getText().toString());
            obj.put("drvCardLocal", Jszbyd);
            obj.put("JsZh", dabh.getText().toString());
            obj.put("ZjCx", zjcx.getText().toString());
            obj.put("JzRq", cltime.getText().toString());
            obj.put("JzFzRq", fztime.getText().toString());
            obj.put("JzYxYear", yxq.getText().toString());
            obj.put("JzFzJg", jzfzjg.getText().toString());
            obj.put("WhCd", whcd.getText().toString());
            obj.put("Mz", mz.getText().toString());
            obj.put("ZzMm", zzmm.getText().toString());
            obj.put("GqZy", gqzy.getText().toString());
            obj.put("Hj", hjdz.getText().toString());
            obj.put("SjZz", xzdz.getText().toString());
            obj.put("GaFzJg", gafzjg.getText().toString());
            // QjFs is "1" only when Fs is 邮寄. In every other case, including a null Fs, it is "0"
            // and the recipient fields go out empty.
            obj.put("QjFs", "邮寄".equals(Fs) ? "1" : "0");
            obj.put("recipient", "邮寄".equals(Fs) ? sjr.getText().toString() : "");
            obj.put("recMobile", "邮寄".equals(Fs) ? sjrphone.getText().toString() : "");
            obj.put("mailAddress", "邮寄".equals(Fs) ? sjraddr.getText().toString() : "");
            obj.put("PxDw", pxdw.getText().toString());
            obj.put("Lrr", user.getUserName());
            showLodingDialog();
            SendJSONRequest(1, url, obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads one attachment under the new permit number. WjBh is the account and TableName is
     * RFPxXy_Yz, the same keys that getFileInfo filters on, so a later getFileInfo for that permit
     * finds the file.
     */
    private void sendUploadFile(FileInfo fileInfo, String xkWh) {
        searchType = 5;
        String url;
        Map<String, BinaryData> binaryDataMap = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("XkWh", xkWh);
            object.put("WjBh", user.getAccount());
            object.put("WjLb", fileInfo.getWjLb());
            object.put("TableName", "RFPxXy_Yz");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<File> fileList = new ArrayList<>();
        String path;
        // These three categories go to the plain file endpoint as raw bytes. All others go to the
        // image endpoint, and there the image is also compressed by BitmapUtil.getimage and sent
        // as base64 text with its name.
        if (fileInfo.getWjLb().equals("三年无事故证明") || fileInfo.getWjLb().equals("其它材料") || fileInfo.getWjLb().equals("其它材料二")) {
            url = UrlUtil.getFileUrl(DeclareRoadCysqListActivity.this);
            path = fileInfo.getFilePath();
        } else {
            url = UrlUtil.getFileImageUrl(DeclareRoadCysqListActivity.this);
            path = fileInfo.getFilePath();
            Bitmap bmp = BitmapUtil.getimage(path);
            String streamText = BitmapUtil.bitmapToBase64(bmp);
            params.put("image", streamText);
            params.put("tpname", fileInfo.getFileName());
        }
        File file = new File(path);
        fileList.add(file);
        try {
            // The raw bytes are attached in both cases, keyed by file name. If reading fails, the
            // request is still sent without the binary part.
            BinaryData binaryData = new BinaryData(AppHelper.getBytesFromFile(file), path, "*/*");
            binaryDataMap.put(file.getName(), binaryData);
        } catch (IOException e) {
            e.printStackTrace();
        }
        params.put("jo", object.toString());
        params.put("user", user.getAccount());
        showLodingDialog();
        SendMultipartRequest(1, url, params, binaryDataMap);
    }

    //销毁对话框
    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog so one still showing does not outlive the screen.
        super.onDestroy();
        if (lodingDialog != null && lodingDialog.isShowing()) {
            lodingDialog.dismiss();
        }
    }

    //文件信息
    private void getFileInfo(String xkWh) {
        // Asks for the attachment records of this account and permit number from RFGw_Fj. The
        // reply goes to parseFile, which closes the loading dialog.
        searchType = 6;
        String url = UrlUtil.getQueryUrl(DeclareRoadCysqListActivity.this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject json = new JSONObject();
            json.put("TblName", "RFPxXy_Yz");
            json.put("WjBh", user.getAccount());
            json.put("XkWh", xkWh);
            jo.put("filter", json.toString());
            jo.put("fields", "*");
            jo.put("view", "RFGw_Fj");
            params.put("jo", jo.toString());
            params.put("user", user.getAccount());
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    //删除文件
    private void removeFile(FileInfo fileInfo) {
        // Deletes a stored attachment by its Lsh and permit number. The reply goes to deleteFiles,
        // which removes the entry at mRemovePosition, so the caller must set that index first.
        searchType = 7;
        String url = UrlUtil.getRemoveFile(DeclareRoadCysqListActivity.this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            jo.put("Lsh", fileInfo.getLsh());
            jo.put("XkWh", fileInfo.getXkWh());
            params.put("jo", jo.toString());
            Log.d("xys", params.toString());
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    //删除文件
    private void removeFile1(String fileCode, String fileType, String fileName) {
        // Alternative delete keyed by file code, category, file name and account. It shares
        // searchType 7, so its reply is also handled by deleteFiles, and any exception is ignored.
        searchType = 7;
        String url = UrlUtil.getRemoveFile(DeclareRoadCysqListActivity.this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            jo.put("WjBh", fileCode);
            jo.put("WjLb", fileType);
            jo.put("FileName", fileName);
            jo.put("Lrr", user.getAccount());
            params.put("jo", jo.toString());
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {

        }
    }

    /**
     * Asks for the training units whose LbQc matches the category, sorted by Xh. The reply goes to
     * parseJsonSchool.
     */
    private void selectSchoolData(String selectCylb) {
        searchType = 8;
        String url = UrlUtil.getQueryUrl(DeclareRoadCysqListActivity.this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject json = new JSONObject();
            json.put("LbQc", selectCylb);
            jo.put("filter", json.toString());
            jo.put("sort", "Xh");
            jo.put("view", "RFV_PxDw");
            params.put("jo", jo.toString());
            params.put("user", user.getAccount());
            SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    @OnClick({R.id.back, R.id.select_mz, R.id.select_zjcx, R.id.select_whcd, R.id.select_sqlx, R.id.select_zzmm, R.id.select_yxq,
            R.id.select_gqzy, R.id.select_fztime,R.id.add_file,R.id.add_file2,R.id.add_file3,R.id.add_file4,R.id.add_file5,R.id.add_file6,R.id.add_file7,R.id.add_file8,R.id.add_file9,
            R.id.submit,R.id.select_cltime,R.id.select_school,R.id.xz1,R.id.xz2,R.id.xz3,R.id.xz4,R.id.xz5,R.id.xz6,
            2131297693, 2131297708})
    public void OnClick(View v) {
        // ButterKnife sends every listed view here. The dropdown cases toggle their own list and,
        // when opening, hide the other six picklists.
        switch (v.getId()) {
            case R.id.select_cltime:
                showDialog(DATE_DIALOG);
                break;
            case R.id.select_fztime:
                showDialog(DATE_DIALOG2);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.select_sqlx:
                // Same toggle as the cases below: a second tap closes the list, and opening it
                // hides the others so only one picklist is open at a time.
                if (isSqlxOpen) {
                    mSqlxListView.setVisibility(View.GONE);
                    isSqlxOpen = false;
                } else {
                    mSqlxListView.setVisibility(View.VISIBLE);
                    mMzListView.setVisibility(View.GONE);
                    mWhcdListView.setVisibility(View.GONE);
                    mZzmmListView.setVisibility(View.GONE);
                    mGqzyListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    mYxqListView.setVisibility(View.GONE);
                    isSqlxOpen = true;
                }
                break;
            case R.id.select_mz:
                if (isMzOpen) {
                    mMzListView.setVisibility(View.GONE);
                    isMzOpen = false;
                } else {
                    mMzListView.setVisibility(View.VISIBLE);
                    mSqlxListView.setVisibility(View.GONE);
                    mWhcdListView.setVisibility(View.GONE);
                    mZzmmListView.setVisibility(View.GONE);
                    mGqzyListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    mYxqListView.setVisibility(View.GONE);
                    isMzOpen = true;
                }
                break;
            case R.id.select_whcd:
                if (isWhcdOpen) {
                    mWhcdListView.setVisibility(View.GONE);
                    isWhcdOpen = false;
                } else {
                    mWhcdListView.setVisibility(View.VISIBLE);
                    mSqlxListView.setVisibility(View.GONE);
                    mMzListView.setVisibility(View.GONE);
                    mZzmmListView.setVisibility(View.GONE);
                    mGqzyListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    mYxqListView.setVisibility(View.GONE);
                    isWhcdOpen = true;
                }
                break;
            case R.id.select_zzmm:
                if (isZzmmOpen) {
                    mZzmmListView.setVisibility(View.GONE);
                    isZzmmOpen = false;
                } else {
                    mZzmmListView.setVisibility(View.VISIBLE);
                    mSqlxListView.setVisibility(View.GONE);
                    mMzListView.setVisibility(View.GONE);
                    mWhcdListView.setVisibility(View.GONE);
                    mGqzyListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    mYxqListView.setVisibility(View.GONE);
                    isZzmmOpen = true;
                }
                break;
            case R.id.select_gqzy:
                if (isGqzyOpen) {
                    mGqzyListView.setVisibility(View.GONE);
                    isGqzyOpen = false;
                } else {
                    mGqzyListView.setVisibility(View.VISIBLE);
                    mSqlxListView.setVisibility(View.GONE);
                    mMzListView.setVisibility(View.GONE);
                    mWhcdListView.setVisibility(View.GONE);
                    mZzmmListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    mYxqListView.setVisibility(View.GONE);
                    isGqzyOpen = true;
                }
                break;
            case R.id.select_zjcx:
                if (isZjcxOpen) {
                    mZjcxListView.setVisibility(View.GONE);
                    isZjcxOpen = false;
                } else {
                    mZjcxListView.setVisibility(View.VISIBLE);
                    mSqlxListView.setVisibility(View.GONE);
                    mMzListView.setVisibility(View.GONE);
                    mWhcdListView.setVisibility(View.GONE);
                    mZzmmListView.setVisibility(View.GONE);
                    mGqzyListView.setVisibility(View.GONE);
                    mYxqListView.setVisibility(View.GONE);
                    isZjcxOpen = true;
                }
                break;
            case R.id.select_yxq:
                if (isYxqOpen) {
                    mYxqListView.setVisibility(View.GONE);
                    isYxqOpen = false;
                } else {
                    mYxqListView.setVisibility(View.VISIBLE);
                    mSqlxListView.setVisibility(View.GONE);
                    mMzListView.setVisibility(View.GONE);
                    mWhcdListView.setVisibility(View.GONE);
                    mZzmmListView.setVisibility(View.GONE);
                    mGqzyListView.setVisibility(View.GONE);
                    mZjcxListView.setVisibility(View.GONE);
                    isYxqOpen = true;
                }
                break;
            // Each add button passes its slot label, which showDialog1 stores in lx. The picked
            // file is then filed under that category.
            case R.id.add_file:
                showDialog1(fjlx.getText().toString());
                break;
            case R.id.add_file2:
                showDialog1(fjlx2.getText().toString());
                break;
            case R.id.add_file3:
                showDialog1(fjlx3.getText().toString());
                break;
            case R.id.add_file4:
                showDialog1(fjlx4.getText().toString());
                break;
            case R.id.add_file5:
                showDialog1(fjlx5.getText().toString());
                break;
            case R.id.add_file6:
                showDialog1(fjlx6.getText().toString());
                break;
            case R.id.add_file7:
                showDialog1(fjlx7.getText().toString());
                break;
            case R.id.add_file8:
                showDialog1(fjlx8.getText().toString());
                break;
            case R.id.add_file9:
                showDialog1(fjlx9.getText().toString());
                break;
            // Submit only starts validation. sumbit runs from onValidationSucceeded when every
            // rule passes.
            case R.id.submit:
                validator.validate();
                break;
            case R.id.select_school:
                if (isSchoolOpen) {
                    mSchoolListView.setVisibility(View.GONE);
                    isSchoolOpen = false;
                } else {
                    mSchoolListView.setVisibility(View.VISIBLE);
                    isSchoolOpen = true;
                }
                break;
            // The first two buttons both open the same ID-card document type.
            case R.id.xz1:
                Intent intent = new Intent(context, DeclareWebViewActivity.class);
                intent.putExtra("type", "身份证原件");
                startActivity(intent);
                break;
            case R.id.xz2:
                Intent intent1 = new Intent(context, DeclareWebViewActivity.class);
                intent1.putExtra("type", "身份证原件");
                startActivity(intent1);
                break;
            case R.id.xz3:
                Intent intent3 = new Intent(context, DeclareWebViewActivity.class);
                intent3.putExtra("type", "驾驶证原件");
                startActivity(intent3);
                break;
            case R.id.xz4:
                Intent intent4 = new Intent(context, DeclareWebViewActivity.class);
                intent4.putExtra("type", "三年无事故证明");
                startActivity(intent4);
                break;
            case R.id.xz5:
                Intent intent5 = new Intent(context, DeclareWebViewActivity.class);
                intent5.putExtra("type", "居住证");
                startActivity(intent5);
                break;
            case R.id.xz6:
                Intent intent6 = new Intent(context, DeclareWebViewActivity.class);
                intent6.putExtra("type", "近期免冠照片");
                startActivity(intent6);
                break;
        }
    }

    /**
     * Opens a full-width bottom sheet for adding a file to the slot labelled lx. The file button
     * is shown only for categories that may be any file; the others allow only an image.
     */
    public void showDialog1(String lx) {
        this.lx = lx;
        dialog = new Dialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.dialog_photo, null);
        selectPhoto = (Button) v.findViewById(R.id.select_photo);
        selectFile = (Button) v.findViewById(R.id.select_file);
        //默认只展示选择图片
        selectFile.setVisibility(View.GONE);
        //这些附件类型允许选择文件
        if (this.lx.contains("三年无事故证明") || this.lx.contains("其它材料") || this.lx.contains("其它材料二")) {
            selectFile.setVisibility(View.VISIBLE);
        }
        cancle = (Button) v.findViewById(R.id.cancle);
        // The sheet actually shown is this themed Dialog, and it replaces the one assigned above.
        dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        dialog.setContentView(v);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // 获取屏幕宽度
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Sets the sheet width to the screen width.
        layoutParams.width = display.getWidth();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

        selectPhoto.setOnClickListener(new DeclareRoadCysqListActivity.ItemClickListener());
        selectFile.setOnClickListener(new DeclareRoadCysqListActivity.ItemClickListener());
        cancle.setOnClickListener(new DeclareRoadCysqListActivity.ItemClickListener());
    }

    /**
     * Handles the three sheet buttons, each of which dismisses the sheet first. Photo opens the
     * image selector with request code 10401, and File opens the file picker with request code 1;
     * both results arrive in onActivityResult.
     */
    class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == cancle) {
                dialog.dismiss();
            }
            if (v == selectPhoto) {
                dialog.dismiss();
                //打开图片选择
                ImageSelector.builder()
                        //使用相机
                        .useCamera(true)
                        //单选
                        .setSingle(true)
                        //是否可预览
                        .canPreview(true)
                        //最大选择图片数量
                        .setMaxSelectCount(0)
                        .start(DeclareRoadCysqListActivity.this, 10401);
            }
            if (v == selectFile) {
                dialog.dismiss();
                // Allows one file only, and its result is matched on request code 1.
                FilePickerManager.INSTANCE
                        .from(DeclareRoadCysqListActivity.this)
                        .maxSelectable(1)               //最大选择数
                        .showCheckBox(false)  //显示文件CheckBox
                        .setTheme(R.style.FilePickerThemeRail)
                        .forResult(1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with data are processed, but setAdapter at the end runs for
        // every result, including cancels.
        if (resultCode == Activity.RESULT_OK && data != null) {
            //选择图片
            if (requestCode == 10401) {
                CropList = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                //需要裁剪的附件类型
                if (lx.equals("身份证原件正面") || lx.equals("身份证原件反面") || lx.equals("驾驶证原件") || lx.equals("近期免冠照片")) {
                    Intent intentPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File file = new File(CropList.get(0));
                    // From API 24 on, a file path has to be shared through FileProvider. The
                    // authority string must match the provider declared for the app.
                    if (Build.VERSION.SDK_INT >= 24) {
                        photoUri = FileProvider.getUriForFile(this, "com.oa.android.rf.officeautomatic.fileprovider", file);
                        intentPhoto.setDataAndType(photoUri, "image/*");
                    } else {
                        photoUri = Uri.fromFile(file); //将File对象转换为Uri
                    }
                    cropPhoto(photoUri);
                } else {
                    //将图片加入集合
                    List<FileInfo> fileInfoList = FileUtil.addMultipleFileFromPathLb(this, lx, CropList);
                    if (fileInfoList != null) {
                        mFileList.addAll(fileInfoList);
                    }
                }
            } else if (requestCode == 1) {
                //选择文件
                List<String> list = FilePickerManager.INSTANCE.obtainData();
                // FileUtil builds FileInfo entries labelled with the current slot category from
                // the picked paths. A null result adds nothing.
                List<FileInfo> fileInfoList = FileUtil.addMultipleFileFromPathLb(this, lx, list);
                if (fileInfoList != null) {
                    mFileList.addAll(fileInfoList);
                }
                //确认裁剪
            } else if (requestCode == RESULT_REQUEST_CODE) {
                // Reads the crop output from the path of photoOutputUri, which cropPhoto set. A
                // missing file shows a toast and adds nothing.
                File file = new File(photoOutputUri.getPath());
                //将图片加入集合
                if (file.exists()) {
                    CropList.clear();
                    CropList.add(file.getPath());
                    List<FileInfo> fileInfoList = FileUtil.addMultipleFileFromPathLb(this, lx, CropList);
                    if (fileInfoList != null) {
                        mFileList.addAll(fileInfoList);
                    }
                } else {
                    Toast.makeText(this, "找不到照片", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Redraws all slots from mFileList, so a pick, a crop or a cancel is reflected the same
        // way.
        setAdapter(lx);
    }

    //裁剪图片
    private void cropPhoto(Uri uri) {
        Intent intentCrop = new Intent("com.android.camera.action.CROP");
        intentCrop.setDataAndType(uri, "image/*");
        intentCrop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentCrop.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intentCrop.putExtra("crop", "true");
        intentCrop.putExtra("noFaceDetection", true);//取消人脸识别
        //因为output设置Uri所以不需要return；
        intentCrop.putExtra("return-data", false);
        //文件已存在时改用时间戳命名
        String path = uri.getPath().substring(uri.getPath().lastIndexOf("/") + 1, uri.getPath().length());
        File file = new File(Environment.getExternalStorageDirectory().getPath(), path);
        if (file.exists()) {
            DateFormat dataformat = new DateFormat();
            // Builds a 14-digit yyyyMMddhhmmss name plus .jpg. hh is the 12-hour clock, so a
            // morning and an evening time can give the same name.
            path = dataformat.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        }
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and above, the output is a file URI built from the /sdcard path and the
            // chosen name.
            photoOutputUri = Uri.parse("file:" + "////" + "sdcard" + "/" + path);
        } else {
            photoOutputUri = Uri.fromFile(file); //将File对象转换为Uri
        }
        //设置裁剪输出地址
        intentCrop.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);
        startActivityForResult(intentCrop, RESULT_REQUEST_CODE);
    }

    /**
     * Redraws the nine slots from mFileList by matching each entry's WjLb against the slot labels;
     * the lx argument is not used. When several entries share a label, the last one is shown, and
     * each listener captures the path of the entry it was built for.
     */
    private void setAdapter(String lx) {
        if (mFileList != null) {
            for (int i = 0; i < mFileList.size(); i++) {
                // Slot 1 is matched by its own if, while slots 2–9 form one else-if chain, so an
                // entry fills at most one of slots 2–9.
                if (mFileList.get(i).getWjLb().equals(fjlx.getText().toString())) {
                    String wjlj = mFileList.get(i).getFilePath();
                    file_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            file(wjlj);
                        }
                    });
                    file_name.setText(mFileList.get(i).getFileName());
                    // The add button is hidden once a name is shown and reappears when the slot's
                    // delete icon is tapped.
                    if (!file_name.getText().toString().equals("")) {
                        addfile.setVisibility(View.GONE);
                    }
                    delete_file.setImageResource(R.mipmap.fwng_delete);
                    delete_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping delete clears every entry of this category. Entries known to
                            // the server, with a non-null WjBh, are sent to removeFile and leave
                            // the list only when deleteFiles succeeds; entries not yet uploaded
                            // are removed at once.
                            addfile.setVisibility(View.VISIBLE);
                            for (int i = 0; i < mFileList.size(); i++) {
                                if (mFileList.get(i).getWjLb().equals(fjlx.getText().toString())) {
                                    if (mFileList.get(i).getWjBh() != null) {
                                        mRemovePosition = i;
                                        FileInfo fileInfo = mFileList.get(i);
                                        removeFile(fileInfo);
                                        file_name.setText("");
                                        delete_file.setImageBitmap(null);
                                    } else {
                                        mFileList.remove(i);
                                        file_name.setText("");
                                        delete_file.setImageBitmap(null);
                                    }
                                }
                            }
                        }
                    });
                }
                if (mFileList.get(i).getWjLb().equals(fjlx2.getText().toString())) {
                    String wjlj2 = mFileList.get(i).getFilePath();
                    file_name2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            file(wjlj2);
                        }
                    });
                    file_name2.setText(mFileList.get(i).getFileName());
                    if (!file_name2.getText().toString().equals("")) {
                        addfile2.setVisibility(View.GONE);
                    }
                    delete_file2.setImageResource(R.mipmap.fwng_delete);
                    delete_file2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same delete rule as slot 1: server entries go through removeFile and
                            // mRemovePosition, and local ones are removed immediately.
                            addfile2.setVisibility(View.VISIBLE);
                            for (int i = 0; i < mFileList.size(); i++) {
                                if (mFileList.get(i).getWjLb().equals(fjlx2.getText().toString())) {
                                    if (mFileList.get(i).getWjBh() != null) {
                                        mRemovePosition = i;
                                        FileInfo fileInfo = mFileList.get(i);
                                        removeFile(fileInfo);
                                        file_name2.setText("");
                                        delete_file2.setImageBitmap(null);
                                    } else {
                                        mFileList.remove(i);
                                        file_name2.setText("");
                                        delete_file2.setImageBitmap(null);
                                    }
                                }
                            }
                        }
                    });
                } else if (mFileList.get(i).getWjLb().equals(fjlx3.getText().toString())) {
                    String wjlj3 = mFileList.get(i).getFilePath();
                    file_name3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            file(wjlj3);
                        }
                    });
                    file_name3.setText(mFileList.get(i).getFileName());
                    if (!file_name3.getText().toString().equals("")) {
                        addfile3.setVisibility(View.GONE);
                    }
                    delete_file3.setImageResource(R.mipmap.fwng_delete);
                    delete_file3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addfile3.setVisibility(View.VISIBLE);
                            for (int i = 0; i < mFileList.size(); i++) {
                                if (mFileList.get(i).getWjLb().equals(fjlx3.getText().toString())) {
                                    if (mFileList.get(i).getWjBh() != null) {
                                        mRemovePosition = i;
                                        FileInfo fileInfo = mFileList.get(i);
                                        removeFile(fileInfo);
                                        file_name3.setText("");
                                        delete_file3.setImageBitmap(null);
                                    } else {
                                        mFileList.remove(i);
                                        file_name3.setText("");
                                        delete_file3.setImageBitmap(null);
                                    }
                                }
                            }
                        }
                    });
                } else if (mFileList.get(i).getWjLb().equals(fjlx4.getText().toString())) {
                    String wjlj4 = mFileList.get(i).getFilePath();
                    file_name4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            file(wjlj4);
                        }
                    });
                    file_name4.setText(mFileList.get(i).getFileName());
                    if (!file_name4.getText().toString().equals("")) {
                        addfile4.setVisibility(View.GONE);
                    }
                    delete_file4.setImageResource(R.mipmap.fwng_delete);
                    delete_file4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addfile4.setVisibility(View.VISIBLE);
                            for (int i = 0; i < mFileList.size(); i++) {
                                if (mFileList.get(i).getWjLb().equals(fjlx4.getText().toString())) {
                                    if (mFileList.get(i).getWjBh() != null) {
                                        mRemovePosition = i;
                                        FileInfo fileInfo = mFileList.get(i);
                                        removeFile(fileInfo);
                                        file_name4.setText("");
                                        delete_file4.setImageBitmap(null);
                                    } else {
                                        mFileList.remove(i);
                                        file_name4.setText("");
                                        delete_file4.setImageBitmap(null);
                                    }
                                }
                            }
                        }
                    });
                } else if (mFileList.get(i).getWjLb().equals(fjlx5.getText().toString())) {
                    String wjlj5 = mFileList.get(i).getFilePath();
                    file_name5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            file(wjlj5);
                        }
                    });
                    file_name5.setText(mFileList.get(i).getFileName());
                    if (!file_name5.getText().toString().equals("")) {
                        addfile5.setVisibility(View.GONE);
                    }
                    delete_file5.setImageResource(R.mipmap.fwng_delete);
                    delete_file5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addfile5.setVisibility(View.VISIBLE);
                            for (int i = 0; i < mFileList.size(); i++) {
                                if (mFileList.get(i).getWjLb().equals(fjlx5.getText().toString())) {
                                    if (mFileList.get(i).getWjBh() != null) {
                                        mRemovePosition = i;
                                        FileInfo fileInfo = mFileList.get(i);
                                        removeFile(fileInfo);
                                        file_name5.setText("");
                                        delete_file5.setImageBitmap(null);
                                    } else {
                                        mFileList.remove(i);
                                        file_name5.setText("");
                                        delete_file5.setImageBitmap(null);
                                    }
                                }
                            }
                        }
                    });
                } else if (mFileList.get(i).getWjLb().equals(fjlx6.getText().toString())) {
                    String wjlj6 = mFileList.get(i).getFilePath();
                    file_name6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            file(wjlj6);
                        }
                    });
                    file_name6.setText(mFileList.get(i).getFileName());
                    if (!file_name6.getText().toString().equals("")) {
                        addfile6.setVisibility(View.GONE);
                    }
                    delete_file6.setImageResource(R.mipmap.fwng_delete);
                    delete_file6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addfile6.setVisibility(View.VISIBLE);
                            for (int i = 0; i < mFileList.size(); i++) {
                                if (mFileList.get(i).getWjLb().equals(fjlx6.getText().toString())) {
                                    if (mFileList.get(i).getWjBh() != null) {
                                        mRemovePosition = i;
                                        FileInfo fileInfo = mFileList.get(i);
                                        removeFile(fileInfo);
                                        file_name6.setText("");
                                        delete_file6.setImageBitmap(null);
                                    } else {
                                        mFileList.remove(i);
                                        file_name6.setText("");
                                        delete_file6.setImageBitmap(null);
                                    }
                                }
                            }
                        }
                    });
                } else if (mFileList.get(i).getWjLb().equals(fjlx7.getText().toString())) {
                    String wjlj7 = mFileList.get(i).getFilePath();
                    file_name7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            file(wjlj7);
                        }
                    });
                    file_name7.setText(mFileList.get(i).getFileName());
                    if (!file_name7.getText().toString().equals("")) {
                        addfile7.setVisibility(View.GONE);
                    }
                    delete_file7.setImageResource(R.mipmap.fwng_delete);
                    delete_file7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addfile7.setVisibility(View.VISIBLE);
                            for (int i = 0; i < mFileList.size(); i++) {
                                if (mFileList.get(i).getWjLb().equals(fjlx7.getText().toString())) {
                                    if (mFileList.get(i).getWjBh() != null) {
                                        mRemovePosition = i;
                                        FileInfo fileInfo = mFileList.get(i);
                                        removeFile(fileInfo);
                                        file_name7.setText("");
                                        delete_file7.setImageBitmap(null);
                                    } else {
                                        mFileList.remove(i);
                                        file_name7.setText("");
                                        delete_file7.setImageBitmap(null);
                                    }
                                }
                            }
                        }
                    });
                } else if (mFileList.get(i).getWjLb().equals(fjlx8.getText().toString())) {
                    String wjlj8 = mFileList.get(i).getFilePath();
                    file_name8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            file(wjlj8);
                        }
                    });
                    file_name8.setText(mFileList.get(i).getFileName());
                    if (!file_name8.getText().toString().equals("")) {
                        addfile8.setVisibility(View.GONE);
                    }
                    delete_file8.setImageResource(R.mipmap.fwng_delete);
                    delete_file8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addfile8.setVisibility(View.VISIBLE);
                            for (int i = 0; i < mFileList.size(); i++) {
                                if (mFileList.get(i).getWjLb().equals(fjlx8.getText().toString())) {
                                    if (mFileList.get(i).getWjBh() != null) {
                                        mRemovePosition = i;
                                        FileInfo fileInfo = mFileList.get(i);
                                        removeFile(fileInfo);
                                        file_name8.setText("");
                                        delete_file8.setImageBitmap(null);
                                    } else {
                                        mFileList.remove(i);
                                        file_name8.setText("");
                                        delete_file8.setImageBitmap(null);
                                    }
                                }
                            }
                        }
                    });
                } else if (mFileList.get(i).getWjLb().equals(fjlx9.getText().toString())) {
                    String wjlj9 = mFileList.get(i).getFilePath();
                    file_name9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            file(wjlj9);
                        }
                    });
                    file_name9.setText(mFileList.get(i).getFileName());
                    if (!file_name9.getText().toString().equals("")) {
                        addfile9.setVisibility(View.GONE);
                    }
                    delete_file9.setImageResource(R.mipmap.fwng_delete);
                    delete_file9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addfile9.setVisibility(View.VISIBLE);
                            for (int i = 0; i < mFileList.size(); i++) {
                                if (mFileList.get(i).getWjLb().equals(fjlx9.getText().toString())) {
                                    if (mFileList.get(i).getWjBh() != null) {
                                        mRemovePosition = i;
                                        FileInfo fileInfo = mFileList.get(i);
                                        removeFile(fileInfo);
                                        file_name9.setText("");
                                        delete_file9.setImageBitmap(null);
                                    } else {
                                        mFileList.remove(i);
                                        file_name9.setText("");
                                        delete_file9.setImageBitmap(null);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    //打开附件
    public void file(String wjlj) {
        // Paths without GwFj are treated as local files: images open in ImageViewActivity, PDFs in
        // an external viewer and mp4 files in VideoViewActivity. Local files with any other
        // extension do nothing.
        if (!wjlj.contains("GwFj")) {
            if (wjlj.endsWith(".jpg") || wjlj.endsWith(".png")) {
                Intent intent = new Intent(context, ImageViewActivity.class);
                intent.putExtra("imageUrl", wjlj);
                context.startActivity(intent);
            } else if (wjlj.endsWith(".pdf")) {
                openPdfFile(wjlj);
                return;
            } else if (wjlj.endsWith(".mp4")) {
                Intent intent = new Intent(context, VideoViewActivity.class);
                intent.putExtra("url", wjlj);
                context.startActivity(intent);
                return;
            }
        } else if (wjlj.contains("GwFj")) {
            // A server path is rebuilt from its GwFj part onward. For a path ending in
            // /x/GwFj/a.pdf, the text GwFj/a.pdf is appended to the fixed base address.
            String hjUrl = "http://files.example:8080/docs/";
            String result = wjlj.substring(wjlj.indexOf("GwFj"), wjlj.length());
            StringBuffer sb = new StringBuffer(hjUrl).append(result);
            if (wjlj.endsWith(".jpg") || wjlj.endsWith(".png")) {
                Intent intent = new Intent(context, ImageViewActivity.class);
                intent.putExtra("imageUrl", sb.toString());
                context.startActivity(intent);
            } else if (wjlj.endsWith(".pdf")) {
                Intent intent = new Intent(this, PDFDatabaseActivity.class);
                intent.putExtra("imageUrl", sb.toString());
                startActivity(intent);
            } else if (wjlj.endsWith(".mp4")) {
                Intent intent = new Intent(context, VideoViewActivity.class);
                intent.putExtra("url", sb.toString());
                context.startActivity(intent);
            } else {
                // Other server files open only when FileUtil.checkWps passes, through that app's
                // launch intent with the URL as its data.
                if (FileUtil.checkWps(context)) {
                    PackageManager packageManager = context.getPackageManager();
                    Intent intent = packageManager.getLaunchIntentForPackage("cn.wps.moffice_eng");
                    Bundle bundle = new Bundle();
                    intent.setData(Uri.parse(sb.toString()));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        }
    }

    public void openPdfFile(String wjlj) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 24) {
            builder.detectFileUriExposure();
        }
        Intent intent = getPdfFileIntent(wjlj);
        startActivity(intent);
    }

    /**
     * Builds a VIEW intent for a local PDF path as a file URI with type application/pdf, in a new
     * task, wrapped in a chooser titled Open File.
     */
    public Intent getPdfFileIntent(String param) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(param));
        intent.setDataAndType(uri, "application/pdf");
        return Intent.createChooser(intent, "Open File");
    }

    @Override
    public void onValidationSucceeded() {
        // Reached only when every annotated field has passed. The attachment checks in sumbit come
        // after this.
        sumbit();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Marks EditText fields with an inline error and shows a long toast for the other views.
        // One toast is shown per failing TextView-only field, such as the picklist values and
        // dates.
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
