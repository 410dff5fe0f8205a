/*
 * Runs one Android screen where a user fills in an application for a dangerous-goods transport
 * work category, attaches supporting images in nine slots, and submits both. On creation it starts
 * a chain of server queries: option lists, training schools, attachment labels, any saved
 * application, then that application's saved files. Each reply is routed by the shared searchType
 * code in _onResponse, and each parser starts the next request. Submitting runs the annotation
 * validator and posts the form as JSON. After the user confirms, each new local file is uploaded
 * under the number the server returned, and sl counts the replies down before the screen closes.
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
import android.provider.MediaStore;
import android.text.format.DateFormat;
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
import android.widget.ListView;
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
import com.oa.android.rf.adapter.SelectSchoolAdapter;
import com.oa.android.rf.base.AppHelper;
import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.base.BinaryData;
import com.oa.android.rf.bean.CysqBean;
import com.oa.android.rf.bean.FileInfo;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//危险品 道路运输从业申请
public class DeclareDangerousGoodsRyCysqListActivity extends BaseActivity implements Validator.ValidationListener {
    /**
     * Selects which parser _onResponse runs for the next reply: 1 saved application, 2 option
     * lists, 3 attachment labels, 4 submit result, 5 upload result, 6 saved files, 7 delete
     * result, 8 schools. Each request method sets it just before sending. Replies must therefore
     * come back for the most recent request type, or they reach the wrong parser.
     */
    private int searchType = -1;
    /**
     * Saripaar validator over this activity's annotated fields. It reports back through
     * onValidationSucceeded or onValidationFailed, and it is built in onCreate after ButterKnife
     * has bound the views it reads.
     */
    private Validator validator;
    @BindView(R.id.query_school)
    @NotEmpty(message = "培训学校不能为空",sequence = 1)
    @Order(14)
    TextView pxdw;// 培训学校
    @BindView(R.id.query_sqlx)
    @NotEmpty(message = "申请类型不能为空",sequence = 1)
    @Order(1)
    TextView sqlx;// 申请类型
    @BindView(R.id.tv_name)
    @NotEmpty(message = "驾驶员姓名不能为空",sequence = 1)
    @Order(2)
    TextView name;// 驾驶员姓名
    /**
     * Gender and birth date are not validated. They are derived from the ID number in onCreate, in
     * the ID field's focus listener and in parseJsonObject.
     */
    @BindView(R.id.tv_xb)
    EditText xb;// 性别
    @BindView(R.id.query_mz)
    @NotEmpty(message = "民族不能为空",sequence = 1)
    @Order(3)
    TextView mz;// 民族
    @BindView(R.id.tv_bir)
    EditText bir;// 出生日期
    /**
     * The pattern accepts 15 characters: a non-zero digit, seven digits, a month 01-12, a
     * two-character day part and three digits. It also accepts 18 characters: a non-zero digit,
     * five digits, a four-digit year not starting with 0, month, day part, three digits, then a
     * digit or X.
     */
    @BindView(R.id.tv_sfzh)
    @NotEmpty(message = "身份证号不能为空",sequence = 1)
    @Order(4)
    @Pattern(regex = "(^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$|^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$)",message = "身份证号格式不正确",sequence = 2)
    EditText sfzh;// 身份证号
    @BindView(R.id.query_whcd)
    TextView whcd;// 文化程度
    @BindView(R.id.query_zzmm)
    @NotEmpty(message = "政治面貌不能为空",sequence = 1)
    @Order(5)
    TextView zzmm;// 政治面貌
    @BindView(R.id.query_gqzy)
    @NotEmpty(message = "岗前职业不能为空",sequence = 1)
    @Order(6)
    TextView gqzy;// 岗前职业
    /**
     * Accepts exactly 11 characters: '1', one character from the class [3|4|5|6|7|8|9], then nine
     * digits. For example, an 11-digit number beginning 13 or 19 passes, and one beginning 12
     * fails.
     */
    @BindView(R.id.tv_phone)
    @NotEmpty(message = "联系电话不能为空",sequence = 1)
    @Order(7)
    @Pattern(regex = "^1[3|4|5|6|7|8|9]\\d{9}$",message = "联系电话格式不正确",sequence = 2)
    EditText phone;// 联系电话
    /**
     * Sent as JsZh on submit, and refilled from the saved record's jszh.
     */
    @BindView(R.id.tv_dabh)
    EditText dabh;// 档案编号
    @BindView(R.id.tv_hjdz)
    @NotEmpty(message = "户籍地址不能为空",sequence = 1)
    @Order(8)
    EditText hjdz;// 户籍地址
    @BindView(R.id.tv_xzdz)
    @NotEmpty(message = "现住地址不能为空",sequence = 1)
    @Order(9)
    EditText xzdz;// 现住地址
    @BindView(R.id.tv_gafzjg)
    @NotEmpty(message = "身份证发证机关不能为空",sequence = 1)
    @Order(10)
    EditText gafzjg;// 公安发证机关
    @BindView(R.id.tv_jzfzjg)
    EditText jzfzjg;// 驾驶证发证机关
    /**
     * Filled by the DATE_DIALOG picker as yyyy-MM-dd and sent as JzRq. fztime below works the same
     * way with DATE_DIALOG2 and is sent as JzFzRq.
     */
    @BindView(R.id.tv_cltime)
    TextView cltime;// 初领时间
    @BindView(R.id.tv_fztime)
    TextView fztime;// 发证时间
    @BindView(R.id.query_yxq)
    TextView yxq;// 有效期
    /**
     * Yes/no answer on whether the ID card is local. Its listener in onCreate turns the checked
     * button's label into Sfzbyd '1' or '0'.
     */
    @BindView(R.id.group_sfzbyd)
    RadioGroup sfzbyd;// 身份证是否本地
    @BindView(R.id.sfzbd)
    RadioButton sfzbd;//  身份证 - 本地
    @BindView(R.id.sfzyd)
    RadioButton sfzyd;//  身份证 - 异地
    /**
     * The same yes/no choice for the driving licence, stored in Jszbyd and sent as drvCardLocal.
     */
    @BindView(R.id.group_jszbyd)
    RadioGroup jszbyd;
    @BindView(R.id.jszbd)
    RadioButton jszbd;      // 驾驶证 - 本地
    @BindView(R.id.jszyd)
    RadioButton jszyd;      // 驾驶证 - 异地
    @BindView(R.id.query_zjcx)
    TextView zjcx;// 准驾车型
    /**
     * The add_file, delete_file, fj_lx and file_name views form nine parallel attachment slots.
     * Slot n shows its type label in fjlxN and the chosen file's name in file_nameN. Its add
     * button hides once a name is shown, and setAdapter wires its delete icon.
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
     * Delete icons start with no handler. setAdapter gives one an image and a click listener only
     * when mFileList holds a file of the matching type.
     */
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
     * Slot labels arrive from the server in parseJsonFjLb in 'ord' order. They double as the WjLb
     * key that ties a FileInfo to its slot.
     */
    @BindView(R.id.fj_lx)
    TextView fjlx;// 附件类型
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
    /**
     * sumbit treats an empty file name here as a missing required attachment.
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

    /**
     * Mailing-address block, shown only while the mail option ('邮寄') is checked.
     */
    @BindView(R.id.lyout)
    LinearLayout lyout;
    @BindView(R.id.group_lzfs)
    RadioGroup grouplzfs;
    @BindView(R.id.yj)
    RadioButton yj;// 邮寄
    @BindView(R.id.zq)
    RadioButton zq;// 自取
    /**
     * Hint lines. ts1 or ts2 carries the photo reminder depending on the ID-card answer.
     */
    @BindView(R.id.ts1)
    TextView ts1;
    @BindView(R.id.ts2)
    TextView ts2;
    @BindView(R.id.ts3)
    TextView ts3;
    @BindView(R.id.ts4)
    TextView ts4;
    /**
     * xz1, xz2, xz_jzz and xz_photo each open DeclareWebViewActivity with a 'type' extra naming a
     * document. xz3 to xz6 are hidden at the end of onCreate.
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

    @BindView(R.id.xz_jzz)
    TextView xz_jzz;
    @BindView(R.id.xz_photo)
    TextView xz_photo;
    /**
     * Row containers. Line5 is the only one toggled in this class: it is hidden when the ID-card
     * answer is '0' and shown when it is '1'.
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
     * Recipient fields are prefilled from name, phone and current address when mail is chosen. On
     * submit, their text is sent only when Fs is '邮寄'.
     */
    @BindView(R.id.tv_sjr)
    @NotEmpty(message = "收件人不能为空",sequence = 1)
    @Order(11)
    EditText sjr;// 收件人
    @BindView(R.id.tv_sjrphone)
    @NotEmpty(message = "收件人联系方式不能为空",sequence = 1)
    @Order(12)
    EditText sjrphone;// 收件人联系方式
    @BindView(R.id.tv_sjraddr)
    @NotEmpty(message = "收件人地址不能为空",sequence = 1)
    @Order(13)
    EditText sjraddr;// 收件人地址
    /**
     * Drop-down lists for the option fields. Each has its own isXxxOpen flag, and opening one
     * option list hides the other option lists; the school list toggles on its own.
     */
    @BindView(R.id.gqzy_listview)
    ListViewForScrollView mGqzyListView;
    @BindView(R.id.sqlx_listview)
    ListViewForScrollView mSqlxListView;
    @BindView(R.id.mz_listview)
    ListViewForScrollView mMzListView;
    @BindView(R.id.whcd_listview)
    ListViewForScrollView mWhcdListView;
    @BindView(R.id.zjcx_listview)
    ListViewForScrollView mZjcxListView;
    @BindView(R.id.yxq_listview)
    ListViewForScrollView mYxqListView;
    @BindView(R.id.zzmm_listview)
    ListViewForScrollView mZzmmListView;
    /**
     * Shows the work category. sumbit reads this text back into CyLb to choose the endpoint, so
     * whatever is shown here decides where the form is posted.
     */
    @BindView(R.id.select_cylb)
    TextView selectcylb;//危险品类别
    @BindView(R.id.school_listview)
    ListViewForScrollView mSchoolListView;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.jszts)
    TextView jszts;
    @BindView(R.id.tv_title)
    TextView titleName;
    /**
     * Attachment-type rows from parseJsonFjLb. New rows are appended, not replaced, and the slot
     * labels are taken from its first nine entries.
     */
    List<SysParamInfo> mList = new ArrayList<SysParamInfo>();
    /**
     * Holds the single-choice adapter built by the most recent initList call. Each list keeps its
     * own adapter through setAdapter.
     */
    private CysqLbAdapter cysqLbAdapter;
    private CysqLbZjcxAdapter cysqLbZjcxAdapter;
    private String FjLx;
    private Dialog dialog;
    private Button selectPhoto, cancle, selectFile;
    /**
     * Value 1 is also the request code that onActivityResult handles as a single picked attachment
     * (case 1).
     */
    private static final int CAMERA_REQUEST_CODE = 1;     //Activity.startActiviyForResult 方法的RequestCode
    /**
     * Request code for the crop activity started by cropPhoto. onActivityResult reads the cropped
     * file back from photoOutputUri.
     */
    private static final int RESULT_REQUEST_CODE = 2;
    /**
     * Paths returned by the image selector under 'select_result'. For a cropped image it is
     * cleared and reused as a one-element list before being turned into FileInfo entries.
     */
    private ArrayList<String> CropList;
    /**
     * sys_param group used by getFjLbData to fetch attachment labels. onCreate sets it only for
     * the twelve listed categories; for any other category it stays null.
     */
    private String queryContent;
    /**
     * Label of the checked pickup button. It is null until the user changes the choice, and sumbit
     * treats null like pickup because it tests '邮寄'.equals(Fs).
     */
    private String Fs;
    /**
     * Holds '1' or '0' once onCreate, a listener or parseJsonObject has set it. sumbit branches on
     * it to decide which attachments are required.
     */
    private String Sfzbyd;  //身份证 1 本地，0 异地
    private String Jszbyd;//驾驶证 1 本地，0 异地
    private String CyLb;//从业类别
    private String Person;
    private String Address;
    private String Phone;
    private String wjLb;
    private String lb;
    private ListView mSelectListView;
    /**
     * Number of uploads still awaiting a reply. parseJsonSubmit sets it, and parseUploadFile
     * decrements it and closes the screen when it reaches zero.
     */
    private int sl;

    /**
     * Binds views, sets up validation, reads the CyLb extra and starts the server-query chain with
     * getSelectData. It then applies the default 'not local' answers and wires the radio and focus
     * listeners. When the user's account is 18 characters long, it is used as the ID number.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declare_dangerousgoods_cysq_list);
        ButterKnife.bind(this);
        // user comes from the stored member record. Its account is used as the ID number when 18
        // characters long, and as the 'user' parameter of every query.
        user = StoreMember.getInstance().getMember(this);
        // Built after ButterKnife.bind because the validator reads the bound views' text when
        // validate runs.
        validator = new Validator(this);
        validator.setValidationListener(this);
        titleName.setText("危险品从业资格申请");
        // The launching Intent must carry CyLb, since equals is called on it directly.
        CyLb = getIntent().getStringExtra("CyLb");
        if (CyLb.equals("道路危险货物运输装卸管理人员")||CyLb.equals("道路危险货物运输押运人员")
                ||CyLb.equals("爆炸品道路运输装卸管理人员")||CyLb.equals("爆炸品道路运输押运人员")
                ||CyLb.equals("剧毒化学品道路运输押运人员")||CyLb.equals("剧毒化学品道路运输装卸管理人员")
                ||CyLb.equals("放射性物品道路运输押运人员")||CyLb.equals("放射性物品道路运输装卸管理人员")
                ||CyLb.equals("道路危险货物运输专职安全管理人员")||CyLb.equals("爆炸品道路运输专职安全管理人员")
                ||CyLb.equals("剧毒化学品道路运输专职安全管理人员")||CyLb.equals("放射性物品道路运输专职安全管理人员")){
            // For any of these twelve categories, attachment labels are loaded from the
            // 'XkWs_WxpZxDrvRz' group. Any other category leaves queryContent null.
            queryContent = "XkWs_WxpZxDrvRz";
        }
        selectcylb.setText(CyLb);
        // Starts the load chain: option lists (2), schools (8), attachment labels (3), saved
        // application (1), then its files (6). Each parser starts the next request, so reordering
        // these steps means rewiring the parsers.
        getSelectData();
        // Seeds the date pickers with today's year, month (0-based) and day.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        ts2.setVisibility(View.VISIBLE);
        ts2.setText("*请上传白底近期免冠照片");
        // Sfzbyd is a new field at this point, so it is always null and this default always
        // applies. The 'not local' button is checked, the authority field gets a fixed text and
        // Line5 is hidden.
        if (Sfzbyd==null){
            sfzyd.setChecked(true);
            Sfzbyd = "0";
            gafzjg.setText("郑州市公安局");
            Line5.setVisibility(View.GONE);
        }
        // Same default for the driving licence: 'not local' is checked, Jszbyd is '0' and the
        // licence authority gets a fixed text.
        if (Jszbyd==null){
            jszyd.setChecked(true);
            Jszbyd = "0";
            jzfzjg.setText("郑州市公安局交通警察支队");
        }
        // 身份证是否本地
        sfzbyd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked button's label rather than checkedId. '是' maps to '1': the
                // authority is cleared for typing, and Line5 and the residence-permit guide link
                // are shown. '否' maps to '0': the fixed authority text is restored and Line5 is
                // hidden.
                RadioButton radioButton = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                Sfzbyd = radioButton.getText().toString();
                if (Sfzbyd.equals("是")) {//身份证选择是1
                    sfzbd.setChecked(true);
                    Sfzbyd = "1";//发证机关置空
                    gafzjg.setText("");
                    Line5.setVisibility(View.VISIBLE);
                    ts1.setVisibility(View.GONE);
                    ts2.setVisibility(View.VISIBLE);
                    ts2.setText("*请上传白底近期免冠照片");
                    xz_jzz.setVisibility(View.VISIBLE);
                }else if(Sfzbyd.equals("否")){//身份证选择否0
                    sfzyd.setChecked(true);
                    Sfzbyd = "0";
                    gafzjg.setText("郑州市公安局");
                    Line5.setVisibility(View.GONE);
                    ts1.setVisibility(View.VISIBLE);
                    ts1.setText("*请上传白底近期免冠照片");
                }
            }
        });

        // An 18-character account is taken as the ID number, and the identity fields are locked
        // and filled from the member record. Name and phone are unlocked again only when the
        // record has none.
        if (user.getAccount().length()==18) {
            name.setEnabled(false);
            sfzh.setEnabled(false);
            phone.setEnabled(false);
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
            // The 17th character (index 16) decides gender: an odd digit gives '男' and an even
            // digit gives '女'. For example, a 7 there gives 男 and a 4 gives 女.
            if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
                xb.setText("男");
            } else {
                xb.setText("女");
            }
            // Birth date is cut from indexes 6 to 13 and joined with dashes, so a span YYYYMMDD
            // becomes YYYY-MM-DD.
            String str = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString().substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);
            bir.setText(str);
        } else {
            name.setEnabled(true);
            sfzh.setEnabled(true);
            phone.setEnabled(true);
            // The ID field has only just been bound at this point, so this branch runs only if it
            // already holds text.
            if (!sfzh.getText().toString().equals("")) {
                if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
                    xb.setText("男");
                } else {
                    xb.setText("女");
                }
                String str = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString().substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);
                bir.setText(str);
            }
        }
        // 身份证号失去焦点时,自动填写性别和出生日期
        sfzh.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Recomputes gender and birth date when the ID field loses focus, but only for
                // exactly 18 characters. A 15-character number leaves both unchanged.
                if (!hasFocus) {
                    int a = sfzh.getText().toString().length();
                    if (a == 18) {
                        if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
                            xb.setText("男");
                        } else {
                            xb.setText("女");
                        }
                        String str = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString().substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);
                        bir.setText(str);
                    }
                }
            }
        });
        // 驾驶证是否本地
        jszbyd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                Jszbyd = radioButton.getText().toString();
                // '是' gives '1' and clears the licence authority for typing. Any other label gives
                // '0' and restores the fixed authority text.
                if (Jszbyd.equals("是")) {//驾驶证选择是1
                    Jszbyd = "1";//发证机关置空
                    jzfzjg.setText("");
                } else {
                    Jszbyd = "0";//驾驶证选择否0
                    jzfzjg.setText("郑州市公安局交通警察支队");
                }
            }
        });

        // 是否邮寄自取
        zq.setChecked(true);
        // Pickup is the default, so the address block starts hidden and Fs stays null until the
        // user switches.
        lyout.setVisibility(View.GONE);
        grouplzfs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                Fs = radioButton.getText().toString();
                // Each switch to mail shows the address block and overwrites the recipient fields
                // with the current name, phone and current address.
                if (Fs.equals("自取")) {
                    lyout.setVisibility(View.GONE);
                } else if (Fs.equals("邮寄")) {
                    lyout.setVisibility(View.VISIBLE);
                    if (name != null) {
                        sjr.setText(name.getText().toString());
                        sjrphone.setText(phone.getText().toString());
                        sjraddr.setText(xzdz.getText().toString());
                    }
                }
            }
        });
        // Hides guide links xz3 to xz6 and shows the photo guide link.
        xz3.setVisibility(View.GONE);
        xz4.setVisibility(View.GONE);
        xz5.setVisibility(View.GONE);
        xz6.setVisibility(View.GONE);
        xz_photo.setVisibility(View.VISIBLE);
    }

    // 解析成功回调的方法
    @Override
    protected void _onResponse(Object response) {
        // Routes each reply by the searchType value set by the request that produced it. Values
        // outside 1 to 8 are ignored.
        if (searchType == 1) {//功能逻辑：该用户第一次在点击申请时获取日载信息时加载，如果存在，则显示，如果没有则不执行操作
            parseJsonObject(response.toString());
        } else if (searchType == 2) {
            parseJsonLB(response.toString());
        } else if (searchType == 3) {
            parseJsonFjLb(response.toString());
        } else if (searchType == 4) {
            parseJsonSubmit(response.toString());
        } else if (searchType == 5) {
            parseUploadFile(response.toString());
        } else if(searchType ==6){
            parseFile(response.toString());
        } else if(searchType ==7){
            deleteFiles(response.toString());
        } else if(searchType == 8){
            parseJsonSchool(response.toString());
        }
    }

    // 失败
    @Override
    protected void _onError(String response) {
    }

    /**
     * Both this and _onError have empty bodies. Failures, including the '系统异常' messages passed
     * from the request builders' catch blocks, therefore produce no visible effect here.
     */
    @Override
    protected void _onMessage(Bundle response) {
    }

    // 显示指定日期
    int mYear;
    /**
     * mYear, mMonth and mDay start at today's date and are overwritten by whichever picker was
     * used last. mMonth is 0-based, as Calendar and DatePicker use it.
     */
    int mMonth;
    int mDay;
    /**
     * Dialog ids for showDialog: 1 for the first-issue date and 2 for the licence issue date.
     */
    final int DATE_DIALOG = 1;
    final int DATE_DIALOG2 = 2;
    /* DatePickerDialog.OnDateSetListener 对象，作用是得到用户选择的日期，月，年 */
    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
        // Stores the picked date and writes it to cltime as yyyy-MM-dd. It adds 1 to the 0-based
        // month and zero-pads month and day, so month 2 and day 5 become '-03-05' after the year.
        public void onDateSet(DatePicker datePicker, int mY, int m, int d) {
            //初始化时间数据
            mYear = mY;
            mMonth = m;
            mDay = d;
            cltime.setText(new StringBuilder().append(mYear).append("-")
                    .append((mMonth + 1)<10 ? "0" + (mMonth + 1) : (mMonth + 1))
                    .append("-")
                    .append((mDay < 10) ? "0" + mDay : mDay));
        }
    };

    /* DatePickerDialog.OnDateSetListener 对象，作用是得到用户选择的日期，月，年 */
    private DatePickerDialog.OnDateSetListener mdateListener2 = new DatePickerDialog.OnDateSetListener() {
        // Same formatting for fztime. Both listeners write the shared mYear, mMonth and mDay.
        public void onDateSet(DatePicker datePicker, int mY, int m, int d) {
            //初始化时间数据
            mYear = mY;
            mMonth = m;
            mDay = d;
            fztime.setText(new StringBuilder().append(mYear).append("-")
                    .append((mMonth + 1)<10 ? "0" + (mMonth + 1) : (mMonth + 1))
                    .append("-")
                    .append((mDay < 10) ? "0" + mDay : mDay));
        }
    };


    // 创建指定对话框
    @Override
    protected Dialog onCreateDialog(int id) {
        // Managed-dialog factory behind showDialog. The activity creates each id's dialog once and
        // reuses it, so a picker opens on the date that was current when it was first created.
        switch (id) {
            case DATE_DIALOG:
                return new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, mdateListener, mYear, mMonth, mDay);
            case DATE_DIALOG2:
                return new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, mdateListener2, mYear, mMonth, mDay);
        }
        return null;
    }

    /**
     * 得到从业资格证信息
     */
    private void getData() {
        // Asks '/queryxXyYzAll' for a saved application matching the account (as SfZh) and CyLb,
        // and routes the reply to parseJsonObject. It is called from parseJsonFjLb as the fourth
        // step of the load chain.
        searchType = 1;
        final String url = UrlUtil.getGlobalUrl(this,"/queryxXyYzAll");
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject object = new JSONObject();
            // SfZh here is the login account, not the text of the ID field.
            object.put("SfZh",user.getAccount());
            object.put("CyLb",CyLb);
            params.put("filter", object.toString());
            showLodingDialog();
            this.SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * 得到下拉选项数据
     */
    private void getSelectData() {
        // Loads every lb/cs1 pair from the sys_param view in one request, with no filter.
        // parseJsonLB then sorts the rows into the option lists.
        searchType = 2;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject object = new JSONObject();
            object.put("fields", "lb,cs1");
            object.put("view", "sys_param");
            params.put("jo", object.toString());
            params.put("user", user.getAccount());
            this.SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * json解析
     */
    private void parseJsonObject(String response) {
        // Fills the form from the first saved record, if there is one. An empty 'data' array
        // leaves the defaults set in onCreate. A record with ztidx above 0 is treated as submitted
        // for review: the submit button stops being clickable and a toast says so.
        closeLodingDialog();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray array = new JSONArray(jsonObject.getString("data"));
                if (!array.toString().equals("[]")) {
                    JSONObject object = array.getJSONObject(0);
                    // ztidx is read as an integer string. A value of 0 keeps the form editable.
                    int a = Integer.parseInt(object.optString("ztidx"));
                    if (a>0){// ZTIDX>0 不能修改
                        submit.setClickable(false);
                        showShortToast("你的申报信息已经提交审核，不能进行修改！");
                    }
                    sqlx.setText(object.optString("sqlx"));
                    name.setText(object.optString("sjname"));
                    mz.setText(object.optString("mz"));
                    sfzh.setText(object.optString("sfzh"));
                    whcd.setText(object.optString("whcd"));
                    zzmm.setText(object.optString("zzmm"));
                    gqzy.setText(object.optString("gqzy"));
                    phone.setText(object.optString("lxdh"));
                    dabh.setText(object.optString("jszh"));
                    zjcx.setText(object.optString("zjcx"));
                    cltime.setText(object.optString("jzrq"));
                    fztime.setText(object.optString("jzfzrq"));
                    yxq.setText(object.optString("jzyxyear"));
                    hjdz.setText(object.optString("hj"));
                    xzdz.setText(object.optString("sjzz"));
                    // The record's category replaces the one from the Intent. Every branch below,
                    // including the final else, shows the same text, so selectcylb always ends up
                    // showing the record's cylb, and sumbit reads it back later.
                    CyLb=object.optString("cylb");
                    if(CyLb.equals("道路危险货物运输装卸管理人员")){
                        selectcylb.setText(CyLb);
                    }else if(CyLb.equals("道路危险货物运输押运人员")){
                        selectcylb.setText(CyLb);
                    }else if(CyLb.equals("爆炸品道路运输装卸管理人员")){
                        selectcylb.setText(CyLb);
                    }else if(CyLb.equals("爆炸品道路运输押运人员")){
                        selectcylb.setText(CyLb);
                    }else if(CyLb.equals("剧毒化学品道路运输押运人员")){
                        selectcylb.setText(CyLb);
                    }else if(CyLb.equals("剧毒化学品道路运输装卸管理人员")){
                        selectcylb.setText(CyLb);
                    }else if(CyLb.equals("放射性物品道路运输押运人员")){
                        selectcylb.setText(CyLb);
                    }else if(CyLb.equals("放射性物品道路运输装卸管理人员")){
                        selectcylb.setText(CyLb);
                    }else if(CyLb.equals("道路危险货物运输专职安全管理人员")){
                        selectcylb.setText(CyLb);
                    }else if(CyLb.equals("爆炸品道路运输专职安全管理人员")){
                        selectcylb.setText(CyLb);
                    }else if(CyLb.equals("剧毒化学品道路运输专职安全管理人员")){
                        selectcylb.setText(CyLb);
                    }else if(CyLb.equals("放射性物品道路运输专职安全管理人员")){
                        selectcylb.setText(CyLb);
                    }
                    else{
                        selectcylb.setText(CyLb);
                    }
                    // Both flags are stored as the record gives them. Only '1' and '0' update the
                    // ID-card radio and rows, while Jszbyd is simply kept for the next submit.
                    Sfzbyd = object.optString("idCardLocal");//身份证是否本地1或0
                    Jszbyd = object.optString("drvCardLocal");//驾驶证是否本地1或0
                    if (Sfzbyd.equals("1")) {//1身份证选择是
                        sfzbd.setChecked(true);
                        Sfzbyd = "1";
                        Line5.setVisibility(View.VISIBLE);
                        ts2.setVisibility(View.VISIBLE);
                        ts2.setText("*请上传白底近期免冠照片");
                    }else if(Sfzbyd.equals("0")){//0身份证选择否
                        sfzyd.setChecked(true);
                        Sfzbyd = "0";
                        Line5.setVisibility(View.GONE);
                        ts1.setVisibility(View.VISIBLE);
                        ts1.setText("*请上传白底近期免冠照片");
                    }
                    gafzjg.setText(object.optString("gafzjg"));
                    jzfzjg.setText(object.optString("jzfzjg"));
                    // Same gender and birth-date derivation as in onCreate, guarded by the
                    // 18-character length.
                    if (sfzh.getText().toString().length() == 18) {
                    if (Integer.parseInt(sfzh.getText().toString().substring(16, 17)) % 2 != 0) {
                        xb.setText("男");
                    } else {
                        xb.setText("女");
                    }
                    String str = sfzh.getText().toString().substring(6, 10) + "-" + sfzh.getText().toString().substring(10, 12) + "-" + sfzh.getText().toString().substring(12, 14);
                    bir.setText(str);
                    }
                    pxdw.setText(object.optString("pxdw"));
                    // pxzh serves as the XkWh key for loading this application's saved
                    // attachments.
                    getFileInfo(object.optString("pxzh"));

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 功能：添加申报信息含从业信息
     */
    private void sumbit() {
        // Checks the required attachment slots for the current Sfzbyd, picks the endpoint from the
        // category, and posts the form as JSON; the reply goes to parseJsonSubmit. It runs only
        // from onValidationSucceeded, after every annotated field has passed.
        searchType = 4;
        // With Sfzbyd '1', slots 1, 2, 3, 5 and 6 need a file name; with '0', slot 5 is not
        // required. The first empty slot stops the submit with a toast. Slots 4, 7, 8 and 9 are
        // never required.
        if(Sfzbyd.equals("1")){//身份证选择是1
            if (file_name.getText().toString().equals("")){
                showCustomToast("请上传身份证原件正面！");
                return;
            }
            if (file_name2.getText().toString().equals("")){
                showCustomToast("请上传身份证原件反面！");
                return;
            }
            if (file_name3.getText().toString().equals("")){
                showCustomToast("请上传学历证明及复印件！");
                return;
            }
            if (file_name5.getText().toString().equals("")){
                showCustomToast("请上传居住证！");
                return;
            }
            if (file_name6.getText().toString().equals("")){
                showCustomToast("请上传近期免冠照片！");
                return;
            }
        }else if(Sfzbyd.equals("0")){//0身份证选择否
            if (file_name.getText().toString().equals("")){
                showCustomToast("请上传身份证原件正面！");
                return;
            }
            if (file_name2.getText().toString().equals("")){
                showCustomToast("请上传身份证原件反面！");
                return;
            }
            if (file_name3.getText().toString().equals("")){
                showCustomToast("请上传学历证明及复印件！");
                return;
            }
            if (file_name6.getText().toString().equals("")){
                showCustomToast("请上传近期免冠照片！");
                return;
            }
        }
        final String url;
        // Reads the category from the label, which parseJsonObject may have replaced with the
        // saved record's value.
        CyLb = selectcylb.getText().toString();
        // Six categories post to their own endpoints. Every other category, including the
        // safety-manager and radioactive-goods ones, posts to '/loadAndRFParamSbTj'.
        if(CyLb.equals("道路危险货物运输装卸管理人员")){
            url = UrlUtil.getGlobalUrl(this,"/loadAndUnloadOfDangerousGoodsByRoad");
        }else if(CyLb.equals("道路危险货物运输押运人员")){
            url = UrlUtil.getGlobalUrl(this,"/transportationEscortOfDangerousGoodsByRoad");
        }else if(CyLb.equals("爆炸品道路运输装卸管理人员")){
            url = UrlUtil.getGlobalUrl(this,"/loadAndUnloadOfExplosivesGoodsByRoad");
        }else if(CyLb.equals("爆炸品道路运输押运人员")){
            url = UrlUtil.getGlobalUrl(this,"/transportationEscortOfExplosivesGoodsByRoad");
        }else if(CyLb.equals("剧毒化学品道路运输押运人员")){
            url = UrlUtil.getGlobalUrl(this,"/transportationEscortOfHighlyToxicChemicalsByRoad");
        }else if(CyLb.equals("剧毒化学品道路运输装卸管理人员")){
            url = UrlUtil.getGlobalUrl(this,"/loadAndUnloadOfHighlyToxicChemicalsByRoad");
        }else{
            url = UrlUtil.getGlobalUrl(this,"/loadAndRFParamSbTj");
        }
        JSONObject object = new JSONObject();
        try {
            // Every form field is sent as its current text, so optional fields left blank go out
            // as empty strings.
            object.put("CyLb", CyLb);//从业类别
            object.put("SqLx", sqlx.getText().toString());//申请类型
            object.put("SjName", name.getText().toString());// 申请人姓名
            object.put("idCardLocal", Sfzbyd);// 身份证 本地1 或 异地0
            object.put("SfZh", sfzh.getText().toString());// 身份证号
            object.put("LxDh", phone.getText().toString());// 联系电话
            object.put("drvCardLocal", Jszbyd);// 驾驶证 本地1 或 异地0
            object.put("JsZh", dabh.getText().toString());// 驾驶证号/档案编号
            object.put("ZjCx", zjcx.getText().toString());// 准驾车型
            object.put("JzRq", cltime.getText().toString());// 初领日期
            object.put("JzFzRq", fztime.getText().toString());// 近期驾驶证发证日期
            object.put("JzYxYear", yxq.getText().toString());// 近期驾驶证有效期
            object.put("JzFzJg", jzfzjg.getText().toString());// 近期驾驶证发证机关
            object.put("WhCd", whcd.getText().toString());//文化程度
            object.put("Mz", mz.getText().toString());//民族
            object.put("ZzMm", zzmm.getText().toString());//政治面貌
            object.put("GqZy", gqzy.getText().toString());//岗前职业
            object.put("Hj", hjdz.getText().toString());//户籍地址
            object.put("SjZz", xzdz.getText().toString());//居住地址
            object.put("GaFzJg", gafzjg.getText().toString());//公安发证机关
            // QjFs is '1' for mail and '0' otherwise. The recipient keys are sent empty unless
            // mail is chosen, so recipient text typed earlier is not sent with a pickup choice.
            object.put("QjFs", "邮寄".equals(Fs) ? "1" : "0");//取件方式
            object.put("recipient", "邮寄".equals(Fs) ? sjr.getText().toString() : "");//收件人
            object.put("recMobile", "邮寄".equals(Fs) ? sjrphone.getText().toString() : "");//收件人手机
            object.put("mailAddress", "邮寄".equals(Fs) ? sjraddr.getText().toString() : "");//邮寄地址
            object.put("PxDw",pxdw.getText().toString());//培训单位
            object.put("Lrr", user.getUserName());// 录入人
            showLodingDialog();
            // Uses the JSON request variant, unlike the form-parameter queries elsewhere in this
            // class.
            this.SendJSONRequest(1, url, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // 点击事件
    @OnClick({R.id.back, R.id.select_sqlx, R.id.select_zzmm, R.id.select_yxq, R.id.select_gqzy, R.id.select_mz,
            R.id.select_zjcx, R.id.select_whcd, R.id.submit,R.id.select_school,
            R.id.add_file, R.id.add_file2, R.id.add_file3, R.id.add_file4, R.id.add_file5,
            R.id.add_file6, R.id.add_file7, R.id.add_file8, R.id.add_file9,
            R.id.select_cltime, R.id.select_fztime,
            R.id.xz1, R.id.xz2, R.id.xz_jzz, R.id.xz_photo,
            2131297693, 2131297708})
    public void OnClick(View v) {
        // Dispatches every bound click. The two numeric ids in the annotation have no case here,
        // so their clicks reach no branch.
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.select_sqlx:// 选择申请类型
                // Each option list toggles on its own flag. Opening one hides the other option
                // lists but leaves their flags as they were.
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
            // The school list toggles independently and is not hidden when another list opens.
            case R.id.select_school://选择培训单位
                if (isSchoolOpen) {
                    mSchoolListView.setVisibility(View.GONE);
                    isSchoolOpen = false;
                } else {
                    mSchoolListView.setVisibility(View.VISIBLE);
                    isSchoolOpen = true;
                }
                break;
            case R.id.select_mz:// 选择民族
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
            case R.id.select_whcd:// 选择文化程度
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
            case R.id.select_zzmm:// 选择政治面貌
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
            case R.id.select_gqzy:// 选择岗前职业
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
            // Driving-class list. Its items are multi-select, and initListzjcx rebuilds the field
            // text from the checked rows.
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
            case R.id.select_yxq:// 选择近期驾驶证有效期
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
            // Each add button passes its slot's type label to showDialog1. The picked file is
            // tagged with that label, so setAdapter puts it back in the same slot.
            case R.id.add_file:// 选择身份证原件(正面)
                showDialog1(fjlx.getText().toString());
                break;
            case R.id.add_file2:// 选择身份证原件(反面)
                showDialog1(fjlx2.getText().toString());
                break;
            case R.id.add_file3:// 选择学历证明及复印件
                showDialog1(fjlx3.getText().toString());
                break;
            case R.id.add_file4:
                showDialog1(fjlx4.getText().toString());
                break;
            case R.id.add_file5:// 选择居住证
                showDialog1(fjlx5.getText().toString());
                break;
            case R.id.add_file6:// 选择近期免冠照片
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
            case R.id.select_cltime:// 选择申请人近期驾驶证初领日期
                // showDialog with DATE_DIALOG goes through onCreateDialog the first time.
                showDialog(DATE_DIALOG);
                break;
            case R.id.select_fztime:// 选择申请人近期驾驶证发证日期
                showDialog(DATE_DIALOG2);
                break;
            // Guide links open DeclareWebViewActivity. Both ID-card sides use the same '身份证原件'
            // type.
            case R.id.xz1:// 身份证原件(正面)
                Intent intent = new Intent(context, DeclareWebViewActivity.class);
                intent.putExtra("type", "身份证原件");
                startActivity(intent);
                break;
            case R.id.xz2:// 身份证原件(反面)
                Intent intent2 = new Intent(context, DeclareWebViewActivity.class);
                intent2.putExtra("type", "身份证原件");
                startActivity(intent2);
                break;
            case R.id.xz_jzz:// 居住证
                Intent intent5 = new Intent(context, DeclareWebViewActivity.class);
                intent5.putExtra("type", "居住证");
                startActivity(intent5);
                break;
            case R.id.xz_photo://近期免冠照片
                Intent intent6 = new Intent(context, DeclareWebViewActivity.class);
                intent6.putExtra("type", "近期免冠照片");
                startActivity(intent6);
                break;
            // Submit only starts validation; sumbit runs from onValidationSucceeded.
            case R.id.submit://提交
                validator.validate();
                break;
        }
    }
    // 照片选择dialog
    public void showDialog1(String lx) {
        // Stores the slot label in lx for onActivityResult, then shows a full-width bottom sheet
        // with photo and cancel buttons. The file button is hidden, so only the image-selector
        // path is offered.
        this.lx = lx;
        dialog = new Dialog(this);
        LayoutInflater mInflater = LayoutInflater.from(this);
        final View v = mInflater.inflate(R.layout.dialog_photo, null);
        selectPhoto = (Button) v.findViewById(R.id.select_photo);
        selectFile = (Button) v.findViewById(R.id.select_file);
        selectFile.setVisibility(View.GONE);
        cancle = (Button) v.findViewById(R.id.cancle);
        // The dialog shown is this second instance with the bottom-sheet style; the one created a
        // few lines above is replaced.
        dialog = new Dialog(this, R.style.Theme_Design_BottomSheetDialog);
        dialog.setContentView(v);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Stretches the dialog window to the width of the default display.
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        selectPhoto.setOnClickListener(new ItemClickListener());
        selectFile.setOnClickListener(new ItemClickListener());
        cancle.setOnClickListener(new ItemClickListener());
    }
    /**
     * Shared handler for the dialog buttons. It compares the clicked view by identity with the
     * buttons stored in showDialog1, and each branch dismisses the dialog.
     */
    class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == cancle) {
                dialog.dismiss();
            }
            if (v == selectPhoto) {// 拍照
                dialog.dismiss();
                // Opens the image selector in single-select mode with camera and preview. The
                // result returns with request code 10401 and the key 'select_result'.
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(true)  //设置是否单选
                        .canPreview(true) //是否可以预览图片
                        .setMaxSelectCount(0) // 图片的最大选择数量
                        .start(DeclareDangerousGoodsRyCysqListActivity.this, 10401); // 打开相册
            }
            // Picks from external media with request code 1, which onActivityResult handles as a
            // plain attachment. showDialog1 hides this button.
            if (v == selectFile) {// 挑选本地文件
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
                startActivityForResult(intent, 1);
            }
        }
    }
    /**
     * Uri of the chosen image, handed to cropPhoto: a file Uri below Android N and a FileProvider
     * Uri from N on.
     */
    private Uri photoUri = null;
    /**
     * Where the crop activity writes its result. onActivityResult reads it back under
     * RESULT_REQUEST_CODE.
     */
    private Uri photoOutputUri = null;
    /**
     * 拍照后裁剪
     */
    private void cropPhoto(Uri fileUri) {
        // Starts the system crop action on fileUri, grants it read and write access to that Uri,
        // and directs the output to a file in external storage named after the source file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(fileUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        //七.0兼容
        String name = fileUri.getPath().substring(fileUri.getPath().lastIndexOf("/") + 1, fileUri.getPath().length());
        // If a file with that name already exists in the external storage root, name switches to a
        // yyyyMMddhhmmss.jpg timestamp (hh is the 12-hour clock). Only the Android N branch below
        // builds its Uri from name.
        File outPutFile = new File(Environment.getExternalStorageDirectory().getPath(), name);
        if (outPutFile.exists()) { //保证文件唯一
            DateFormat format = new DateFormat();
            name = format.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        }
        // From Android N, the output Uri is parsed from the name under /sdcard. Earlier versions
        // use a Uri from the File built above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoOutputUri = Uri.parse("file:////sdcard/" + name);
        } else {
            photoOutputUri = Uri.fromFile(outPutFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }
    private String lx;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles three request codes: 2 for the crop result, 1 for a picked attachment and 10401
        // for the image selector. Results that are not OK or carry no data are skipped, but
        // setAdapter still runs and redraws the slots.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case RESULT_REQUEST_CODE: // 处理图片裁剪返回值
                    // The cropped file's path comes from photoOutputUri, which cropPhoto set
                    // before starting the crop.
                    File file1 = new File(photoOutputUri.getPath());
                    if (file1.exists()) {
                        // CropList already holds the selector's list from case 10401. It is
                        // cleared and refilled with just the cropped path, and that path is turned
                        // into FileInfo entries tagged with lx.
                        CropList.clear();
                        CropList.add(file1.getPath());
                        List<FileInfo> fileList = FileUtil.addMultipleFileFromPathLb(this, lx, CropList);
                        if (fileList != null) {
                            mFileList.addAll(fileList);
                        }
                    } else {
                        Toast.makeText(this, "找不到照片", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Single picked attachment: FileUtil.addFile builds its FileInfo from the returned
                // Uri, and nothing is added when it returns null.
                case 1:// 附件
                    Uri uri = data.getData();
                    FileInfo mFileSave = FileUtil.addFile(this, uri);
                    if (mFileSave != null) {
                        mFileList.add(mFileSave);
                    }
                    break;
                case 10401:// 图片选择返回
                    CropList = data.getStringArrayListExtra("select_result");

                    // Only the two ID-card sides and the recent photo go through cropping. Other
                    // slot types are added straight from the selected paths and tagged with lx.
                    if (lx.equals("身份证原件正面") || lx.equals("身份证原件反面") || lx.equals("近期免冠照片")) {
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        File file = new File(CropList.get(0));
                        // Below Android N a file Uri is passed on. From N a FileProvider content
                        // Uri is used, since file Uris cannot be handed to another app there.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            photoUri = Uri.fromFile(file);
                        } else {
                            photoUri = FileProvider.getUriForFile(this, "com.oa.android.rf.officeautomatic.fileprovider", file);
                            intent.setDataAndType(photoUri, "image/*");
                        }
                        // Only the first selected path is cropped. The cropped file is added later
                        // under RESULT_REQUEST_CODE.
                        cropPhoto(photoUri);
                    } else {
                        List<FileInfo> fileList1 = FileUtil.addMultipleFileFromPathLb(this, lx, CropList);
                        if (fileList1 != null) {
                            mFileList.addAll(fileList1);
                        }
                    }
                    break;
            }
        }
        // Passes the last opened slot label, though setAdapter never reads its argument.
        setAdapter(lx);
    }

    /**
     * Redraws the slots from mFileList. Each file goes to the first slot whose label equals its
     * WjLb, and that slot shows the name, hides its add button and gets a delete handler. Files
     * matching no label stay in the list but are not shown. Slots without a file are not touched
     * here; clearing a slot is done by its delete handler.
     */
    private void setAdapter(String lx) {
        if (mFileList != null) {
            for (int i = 0; i < mFileList.size(); i++) {
                if (mFileList.get(i).getWjLb().equals(fjlx.getText().toString())) {
                    // filePath is captured per file, so tapping the shown name opens that file
                    // through file().
                    final String filePath = mFileList.get(i).getFilePath();
                    file_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            file(filePath);
                        }
                    });
                    file_name.setText(mFileList.get(i).getFileName());
                    if (!file_name.getText().toString().equals("")) {
                        addfile.setVisibility(View.GONE);
                    }
                    // The delete icon only appears once the slot holds a file.
                    delete_file.setImageResource(R.mipmap.fwng_delete);
                    delete_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addfile.setVisibility(View.VISIBLE);
                            // Deleting scans the whole list for files of this slot's type. A file
                            // with a WjBh came from the server: its index goes into
                            // mRemovePosition and removeFile asks the server to delete it, and
                            // deleteFiles removes the entry once the server agrees. A local file
                            // (no WjBh) is removed from the list at once.
                            for (int j = 0; j < mFileList.size(); j++) {
                                if (mFileList.get(j).getWjLb().equals(fjlx.getText().toString())) {
                                    if (mFileList.get(j).getWjBh() != null) {
                                        mRemovePosition = j;
                                        FileInfo info = mFileList.get(j);
                                        removeFile(info);
                                        file_name.setText("");
                                        delete_file.setImageBitmap(null);
                                    } else {
                                        mFileList.remove(j);
                                        file_name.setText("");
                                        delete_file.setImageBitmap(null);
                                    }
                                }
                            }
                        }
                    });
                } else if (mFileList.get(i).getWjLb().equals(fjlx2.getText().toString())) {
                    // Slots 2 to 9 repeat the slot-1 logic with their own label, name, add-button
                    // and delete views.
                    final String filePath = mFileList.get(i).getFilePath();
                    file_name2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            file(filePath);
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
                            addfile2.setVisibility(View.VISIBLE);
                            for (int j = 0; j < mFileList.size(); j++) {
                                if (mFileList.get(j).getWjLb().equals(fjlx2.getText().toString())) {
                                    if (mFileList.get(j).getWjBh() != null) {
                                        mRemovePosition = j;
                                        FileInfo info = mFileList.get(j);
                                        removeFile(info);
                                        file_name2.setText("");
                                        delete_file2.setImageBitmap(null);
                                    } else {
                                        mFileList.remove(j);
                                        file_name2.setText("");
                                        delete_file2.setImageBitmap(null);
                                    }
                                }
                            }
                        }
                    });
                } else if (mFileList.get(i).getWjLb().equals(fjlx3.getText().toString())) {
                    final String filePath = mFileList.get(i).getFilePath();
                    file_name3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            file(filePath);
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
                            for (int j = 0; j < mFileList.size(); j++) {
                                if (mFileList.get(j).getWjLb().equals(fjlx3.getText().toString())) {
                                    if (mFileList.get(j).getWjBh() != null) {
                                        mRemovePosition = j;
                                        FileInfo info = mFileList.get(j);
                                        removeFile(info);
                                        file_name3.setText("");
                                        delete_file3.setImageBitmap(null);
                                    } else {
                                        mFileList.remove(j);
                                        file_name3.setText("");
                                        delete_file3.setImageBitmap(null);
                                    }
                                }
                            }
                        }
                    });
                } else if (mFileList.get(i).getWjLb().equals(fjlx4.getText().toString())) {
                    final String filePath = mFileList.get(i).getFilePath();
                    file_name4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            file(filePath);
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
                            for (int j = 0; j < mFileList.size(); j++) {
                                if (mFileList.get(j).getWjLb().equals(fjlx4.getText().toString())) {
                                    if (mFileList.get(j).getWjBh() != null) {
                                        mRemovePosition = j;
                                        FileInfo info = mFileList.get(j);
                                        removeFile(info);
                                        file_name4.setText("");
                                        delete_file4.setImageBitmap(null);
                                    } else {
                                        mFileList.remove(j);
                                        file_name4.setText("");
                                        delete_file4.setImageBitmap(null);
                                    }
                                }
                            }
                        }
                    });
                } else if (mFileList.get(i).getWjLb().equals(fjlx5.getText().toString())) {
                    final String filePath = mFileList.get(i).getFilePath();
                    file_name5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            file(filePath);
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
                            for (int j = 0; j < mFileList.size(); j++) {
                                if (mFileList.get(j).getWjLb().equals(fjlx5.getText().toString())) {
                                    if (mFileList.get(j).getWjBh() != null) {
                                        mRemovePosition = j;
                                        FileInfo info = mFileList.get(j);
                                        removeFile(info);
                                        file_name5.setText("");
                                        delete_file5.setImageBitmap(null);
                                    } else {
                                        mFileList.remove(j);
                                        file_name5.setText("");
                                        delete_file5.setImageBitmap(null);
                                    }
                                }
                            }
                        }
                    });
                } else if (mFileList.get(i).getWjLb().equals(fjlx6.getText().toString())) {
                    final String filePath = mFileList.get(i).getFilePath();
                    file_name6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            file(filePath);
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
                            for (int j = 0; j < mFileList.size(); j++) {
                                if (mFileList.get(j).getWjLb().equals(fjlx6.getText().toString())) {
                                    if (mFileList.get(j).getWjBh() != null) {
                                        mRemovePosition = j;
                                        FileInfo info = mFileList.get(j);
                                        removeFile(info);
                                        file_name6.setText("");
                                        delete_file6.setImageBitmap(null);
                                    } else {
                                        mFileList.remove(j);
                                        file_name6.setText("");
                                        delete_file6.setImageBitmap(null);
                                    }
                                }
                            }
                        }
                    });
                } else if (mFileList.get(i).getWjLb().equals(fjlx7.getText().toString())) {
                    final String filePath = mFileList.get(i).getFilePath();
                    file_name7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            file(filePath);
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
                            for (int j = 0; j < mFileList.size(); j++) {
                                if (mFileList.get(j).getWjLb().equals(fjlx7.getText().toString())) {
                                    if (mFileList.get(j).getWjBh() != null) {
                                        mRemovePosition = j;
                                        FileInfo info = mFileList.get(j);
                                        removeFile(info);
                                        file_name7.setText("");
                                        delete_file7.setImageBitmap(null);
                                    } else {
                                        mFileList.remove(j);
                                        file_name7.setText("");
                                        delete_file7.setImageBitmap(null);
                                    }
                                }
                            }
                        }
                    });
                } else if (mFileList.get(i).getWjLb().equals(fjlx8.getText().toString())) {
                    final String filePath = mFileList.get(i).getFilePath();
                    file_name8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            file(filePath);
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
                            for (int j = 0; j < mFileList.size(); j++) {
                                if (mFileList.get(j).getWjLb().equals(fjlx8.getText().toString())) {
                                    if (mFileList.get(j).getWjBh() != null) {
                                        mRemovePosition = j;
                                        FileInfo info = mFileList.get(j);
                                        removeFile(info);
                                        file_name8.setText("");
                                        delete_file8.setImageBitmap(null);
                                    } else {
                                        mFileList.remove(j);
                                        file_name8.setText("");
                                        delete_file8.setImageBitmap(null);
                                    }
                                }
                            }
                        }
                    });
                } else if (mFileList.get(i).getWjLb().equals(fjlx9.getText().toString())) {
                    final String filePath = mFileList.get(i).getFilePath();
                    file_name9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            file(filePath);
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
                            for (int j = 0; j < mFileList.size(); j++) {
                                if (mFileList.get(j).getWjLb().equals(fjlx9.getText().toString())) {
                                    if (mFileList.get(j).getWjBh() != null) {
                                        mRemovePosition = j;
                                        FileInfo info = mFileList.get(j);
                                        removeFile(info);
                                        file_name9.setText("");
                                        delete_file9.setImageBitmap(null);
                                    } else {
                                        mFileList.remove(j);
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
    public void file(String filePath) {
        // Paths without 'GwFj' are treated as local files: .jpg and .png open in ImageViewActivity
        // and .mp4 in VideoViewActivity. Any other extension does nothing.
        if (!filePath.contains("GwFj")) {
            if (filePath.endsWith(".jpg") || filePath.endsWith(".png")) {
                Intent intent = new Intent(context, ImageViewActivity.class);
                intent.putExtra("imageUrl", filePath);
                context.startActivity(intent);
            } else if (filePath.endsWith(".mp4")) {
                Intent intent = new Intent(context, VideoViewActivity.class);
                intent.putExtra("url", filePath);
                context.startActivity(intent);
            }
            return;
        }
        if (filePath.contains("GwFj")) {
            // 服务器上的附件，拼接成下载地址
            String fileUrl = "http://files.example:8080/app/" + filePath.substring(filePath.indexOf("GwFj"), filePath.length());
            // For server paths, the part from 'GwFj' onward is appended to a fixed host prefix to
            // form the download address. The result is opened by extension, the same way as local
            // files.
            if (filePath.endsWith(".jpg") || filePath.endsWith(".png")) {
                Intent intent = new Intent(context, ImageViewActivity.class);
                intent.putExtra("imageUrl", fileUrl);
                context.startActivity(intent);
            } else if (filePath.endsWith(".mp4")) {
                Intent intent = new Intent(context, VideoViewActivity.class);
                intent.putExtra("url", fileUrl);
                context.startActivity(intent);
            } else if (FileUtil.checkWps(context)) {
                // Any other server file is passed, as its download Uri, to the launch Intent of an
                // external office app. This happens only when FileUtil.checkWps reports that app
                // is installed.
                PackageManager packageManager = context.getPackageManager();
                // 获取Wps的启动Intent
                Intent wps = packageManager.getLaunchIntentForPackage("cn.wps.moffice_eng");
                Bundle bundle = new Bundle();
                wps.setData(Uri.parse(fileUrl));
                wps.putExtras(bundle);
                context.startActivity(wps);
            }
        }
    }
    // 提交参数
    @Override
    public void onValidationSucceeded() {
        // The validator calls this once every annotated field has passed its rules.
        sumbit();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error goes to its own view. EditText fields show it inline through setError, while
        // TextView selectors such as type, nation or school fall back to one long toast per error.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this,message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 循环调用接口，上传从业照
     * @param fileInfo
     */
    private void sendUploadFile(FileInfo fileInfo,String mXkWh) {
        // Uploads one attachment as a multipart request tied to the server's application number
        // mXkWh, with the account as WjBh; the reply goes to parseUploadFile. parseJsonSubmit
        // calls it once per new file, so several uploads can be pending at the same time.
        searchType = 5;
        Map<String, BinaryData> files = new HashMap<String, BinaryData>();
        Map<String, String> params = new HashMap<String, String>();
        JSONObject jo = new JSONObject();
        try {
            // XkWh links the file to the submitted application. TableName 'RFPxXy_Yz' is the same
            // table getFileInfo filters on when it reloads files.
            jo.put("XkWh",mXkWh);
            jo.put("WjBh", user.getAccount());
            jo.put("WjLb", fileInfo.getWjLb());
            jo.put("TableName", "RFPxXy_Yz");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = UrlUtil.getFileImageUrl(this);

        List<File> mFileList = new ArrayList<File>();
        // Only files without a WjBh are local, and only those get a body. The image is sent twice:
        // as a base64 string in 'image' with its name in 'tpname', and as raw bytes in a multipart
        // part named after the file.
        if (fileInfo.getWjBh() == null) {
            String filePath = fileInfo.getFilePath();
            // BitmapUtil.getimage loads the file as a Bitmap to produce the base64 copy.
            Bitmap bitmap = BitmapUtil.getimage(filePath);
            String base64 = BitmapUtil.bitmapToBase64(bitmap);
            params.put("image", base64);
            params.put("tpname",fileInfo.getFileName());
            File file = new File(filePath);
            mFileList.add(file);
            try {
                // If reading the bytes throws IOException, the request still goes out with the
                // base64 copy and no file part.
                BinaryData fileBody = new BinaryData(AppHelper.getBytesFromFile(file), filePath, "*/*");
                files.put(file.getName(), fileBody);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        params.put("jo", jo.toString());
        params.put("user", user.getAccount());
        // 显示进度条
        showLodingDialog();
        this.SendMultipartRequest(1, url, params, files);
    }

    private void parseJsonFjLb(String response) {
        // Reads the ordered attachment labels and assigns the first nine, by index, to fjlx
        // through fjlx9. With fewer labels, the remaining slots keep their layout text. It then
        // continues the load chain with getData whatever the status.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                List<SysParamInfo> list = new ArrayList<SysParamInfo>();
                JSONArray array = new JSONArray(jsonObject.getString("data"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    SysParamInfo info = new SysParamInfo();
                    info.setCs1(object.getString("cs1"));
                    list.add(info);
                }
                mList.addAll(list);
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.size() > 0) fjlx.setText(mList.get(0).getCs1());
                    if (mList.size() > 1) fjlx2.setText(mList.get(1).getCs1());
                    if (mList.size() > 2) fjlx3.setText(mList.get(2).getCs1());
                    if (mList.size() > 3) fjlx4.setText(mList.get(3).getCs1());
                    if (mList.size() > 4) fjlx5.setText(mList.get(4).getCs1());
                    if (mList.size() > 5) fjlx6.setText(mList.get(5).getCs1());
                    if (mList.size() > 6) fjlx7.setText(mList.get(6).getCs1());
                    if (mList.size() > 7) {
                        fjlx8.setText(mList.get(7).getCs1());
                    }
                    if (mList.size() > 8) {
                        fjlx9.setText(mList.get(8).getCs1());
                    }

                }
            } else {
                this.showCustomToast(jsonObject.getString("reason"));
            }
            // Runs even when the reply reports failure, so the saved application is still looked
            // up. A JSON parse error stops the chain here.
            getData();// 得到从业信息
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getFjLbData() {
        // Queries sys_param rows whose lb equals queryContent, sorted by 'ord' ascending,
        // returning only cs1; the reply goes to parseJsonFjLb. The sort order decides which label
        // lands in which slot.
        searchType = 3;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject object = new JSONObject();
            JSONObject filterObject = new JSONObject();
            filterObject.put("lb", queryContent);
            object.put("filter", filterObject.toString());
            object.put("sort", "ord asc");
            object.put("fields", "cs1");
            object.put("view", "sys_param");
            params.put("jo",object.toString());
            params.put("user",user.getAccount());
            this.SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:"+e.getLocalizedMessage());
        }
    }

    private void parseJsonLB(String response) {
        // Sorts the sys_param rows by their lb code into seven option sources, and skips rows with
        // any other code. ZjCx rows become CysqBean objects for the multi-select adapter. The
        // string lists are appended to, never cleared. The chain then moves on to selectSchoolData
        // with the current category, even if the reply failed.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray array = new JSONArray(jsonObject.getString("data"));
                List<CysqBean> cysqBeanList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    if (object.optString("lb").equals("YzDrvSqLx")) {
                        sqlxList.add(object.optString("cs1"));
                    } else if (object.optString("lb").equals("Mz")) {
                        mzList.add(object.optString("cs1"));
                    } else if (object.optString("lb").equals("WhCd")) {
                        whcdList.add(object.optString("cs1"));
                    } else if (object.optString("lb").equals("ZzMm")) {
                        zzmmList.add(object.optString("cs1"));
                    } else if (object.optString("lb").equals("GqZy")) {
                        gqzyList.add(object.optString("cs1"));
                    } else if (object.optString("lb").equals("ZjCx")) {
                        CysqBean cysqBean = new CysqBean();
                        cysqBean.setCs1(object.optString("cs1"));
                        cysqBeanList.add(cysqBean);
                    } else if (object.optString("lb").equals("DlYs_JszYxq")) {
                        yxqList.add(object.optString("cs1"));
                    }
                }
                // Each list gets its own adapter and click handler, and the type string tells the
                // handler which field to fill.
                initList(sqlxList, mSqlxListView, "YzDrvSqLx");
                initList(mzList, mMzListView, "Mz");
                initList(whcdList, mWhcdListView, "WhCd");
                initList(zzmmList, mZzmmListView, "ZzMm");
                initList(gqzyList, mGqzyListView, "GqZy");
                zjcxList = cysqBeanList;
                initListzjcx(zjcxList, mZjcxListView, "ZjCx");
                initList(yxqList, mYxqListView, "DlYs_JszYxq");
            }
            selectSchoolData(CyLb);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private int ListSize = 0;

    /**
     * Binds a single-choice list. Tapping an item copies its text into the field for that type,
     * hides the list and clears its open flag.
     */
    private void initList(final List<String> mList, ListViewForScrollView mListView, final String type) {
        cysqLbAdapter = new CysqLbAdapter(this, mList);
        mListView.setAdapter(cysqLbAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//点击的是哪个listview，那么就把内容填上去
                if (type.equals("YzDrvSqLx")) {
                    sqlx.setText(mList.get(position));
                    isSqlxOpen = false;
                    mSqlxListView.setVisibility(View.GONE);
                } else if (type.equals("Mz")) {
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
                } else if (type.equals("GqZy")) {
                    gqzy.setText(mList.get(position));
                    isGqzyOpen = false;
                    mGqzyListView.setVisibility(View.GONE);
                } else if (type.equals("ZjCx")) {
                    zjcx.setText(mList.get(position));
                    isZjcxOpen = false;
                    mZjcxListView.setVisibility(View.GONE);
                } else if (type.equals("DlYs_JszYxq")) {
                    yxq.setText(mList.get(position));
                    isYxqOpen = false;
                    mYxqListView.setVisibility(View.GONE);
                }

            }
        });
        cysqLbAdapter.notifyDataSetChanged();
    }

    private String selectzjcx;

    /**
     * Binds the driving-class list in multiple-choice mode, and each tap rebuilds the field text
     * from all checked rows.
     */
    private void initListzjcx(final List<CysqBean> list, final ListViewForScrollView mListView, final String type) {
        cysqLbZjcxAdapter = new CysqLbZjcxAdapter(this, mListView, list);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(cysqLbZjcxAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//点击的是哪个listview，那么就把内容填上去
                if (type.equals("ZjCx")) {
                    StringBuffer str = new StringBuffer();
                    String selectProjectValue = "";
                    // The checked-positions map can also hold positions mapped to false, so each
                    // entry's value is tested.
                    SparseBooleanArray checkItem = mListView.getCheckedItemPositions();
                    for (int i = 0; i < checkItem.size(); i++) {
                        int key = checkItem.keyAt(i);
                        if (checkItem.get(key)) {
                            try {
                                // Each adapter item is read through its toString, parsed as JSON
                                // from the first '{' onward. Only rows whose JSON has cs1
                                // contribute, and rows that fail to parse are skipped.
                                String item = cysqLbZjcxAdapter.getItem(key).toString();
                                String substring = item.substring(item.indexOf("{"));
                                JSONObject jsonObject = new JSONObject(substring);
                                if (jsonObject.has("cs1")) {
                                    str.append(jsonObject.optString("cs1") + ",");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Drops the trailing comma: checked rows A and C give 'A,C,' and then 'A,C'.
                    // Values follow list order because keyAt walks positions in ascending order.
                    // With nothing checked, the field becomes empty.
                    if (str.toString().length() > 0) {
                        selectProjectValue = str.toString().substring(0, str.lastIndexOf(","));
                    }
                    selectzjcx = selectProjectValue;
                    zjcx.setText(selectzjcx);
                    cysqLbZjcxAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //上传文件
    private void parseUploadFile(String response) {
        // Runs once per upload reply, whatever its content, and each reply closes the loading
        // dialog. When the counter reaches zero, it finishes this screen and the
        // DeclareDangerousGoodsCysqActivity instance held in that class's static field.
        closeLodingDialog();
        sl--;
        if (sl <= 0) {
            finish();
            DeclareDangerousGoodsCysqActivity.declareDangerousGoodsCysqActivity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭加载框
        if (lodingDialog != null && lodingDialog.isShowing()) {
            // Dismisses a loading dialog that is still showing, because a window left attached to
            // a destroyed activity leaks.
            lodingDialog.dismiss();
        }
    }

    //提交信息返回
    private void parseJsonSubmit(String response) {
        // The submit reply comes in two shapes. A top-level code '0' carries an error text.
        // Otherwise 'status' is itself a JSON string: code '1' means accepted, and its 'text' is
        // another JSON string holding an outParams array. The first entry's sBackValue is the
        // application number used for the uploads.
        try {
            JSONObject object = new JSONObject(response);
            if (object.optString("code").equals("0")) {
                showCustomToast(object.optString("text"));
            } else {
                JSONObject object1 = new JSONObject(object.getString("status"));
                if (object1.optString("code").equals("1")) {
                    JSONObject object2 = new JSONObject(object1.getString("text"));
                    JSONArray array = new JSONArray(object2.optString("outParams"));
                    final String xkwh = array.optJSONObject(0).optString("sBackValue");
                    new TipsDialog(DeclareDangerousGoodsRyCysqListActivity.this).show("提示", "您已提交成功", new TipsDialog.OnConfirmListner() {
                        @Override
                        public void onConfirm(boolean isConfirm) {
                            // Once the user confirms, files without a WjBh (not yet on the server)
                            // are counted into sl and each is uploaded. With none pending, the
                            // screen closes at once. Declining leaves the screen open without
                            // uploading.
                            if (isConfirm) {//ok
                                sl = 0;
                                for (int a = 0; a < mFileList.size(); a++) {
                                    if (mFileList.get(a).getWjBh() == null) {
                                        sl++;
                                    }
                                }
                                if (sl > 0) {
                                    for (int a = 0; a < mFileList.size(); a++) {
                                        FileInfo fileInfo = mFileList.get(a);
                                        if (fileInfo.getWjBh() == null) {
                                            sendUploadFile(fileInfo,xkwh);
                                        }
                                    }
                                } else {
                                    finish();
                                    DeclareDangerousGoodsCysqActivity.declareDangerousGoodsCysqActivity.finish();
                                }

                            }
                        }
                    });
                } else {
                    showCustomToast(object1.optString("text"));
                }
            }
            // Runs right after the tips dialog is shown, before any upload has started.
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    //获取附件信息
    private void getFileInfo(String xkwh) {
        // Lists the attachments saved in view RFGw_Fj for table RFPxXy_Yz, this account and the
        // given XkWh, sorted by Lsh. The reply goes to parseFile.
        searchType = 6;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject object = new JSONObject();
            JSONObject filterObject = new JSONObject();
            filterObject.put("TblName", "RFPxXy_Yz");
            filterObject.put("WjBh", user.getAccount());
            filterObject.put("XkWh", xkwh);
            object.put("filter", filterObject.toString());
            object.put("sort", "Lsh");
            object.put("fields", "*");
            object.put("view", "RFGw_Fj");
            params.put("jo",object.toString());
            params.put("user", user.getAccount());
            showLodingDialog();
            this.SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:"+e.getLocalizedMessage());
        }
    }

    //执行请求附件请求后的回调
    private void parseFile(String response) {
        // Replaces mFileList with the server's files and redraws the slots. Each of these files
        // carries a WjBh, which marks it as already uploaded and routes its deletion through
        // removeFile.
        closeLodingDialog();
        List<FileInfo> list = new ArrayList<FileInfo>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setLsh(object.optInt("Lsh"));
                    fileInfo.setWjBh(object.optString("WjBh"));
                    fileInfo.setWjLb(object.optString("WjLb"));
                    fileInfo.setFileName(object.optString("FileName"));
                    fileInfo.setFilePath(object.optString("FilePath"));
                    fileInfo.setLrr(object.optString("Lrr"));
                    fileInfo.setXkWh(object.optString("XkWh"));
                    list.add(fileInfo);
                }
                mFileList = list;
                // setAdapter ignores its argument, so the value of wjLb has no effect here.
                setAdapter(wjLb);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //删除附件
    private void removeFile(FileInfo info) {
        // Asks the server to delete one saved attachment, identified by its Lsh and XkWh. The
        // reply goes to deleteFiles, which removes the entry at mRemovePosition.
        searchType = 7;
        String url = UrlUtil.getRemoveFile(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject object = new JSONObject();
            object.put("Lsh", info.getLsh());
            object.put("XkWh", info.getXkWh());
            params.put("jo", object.toString());
            showLodingDialog();
            this.SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:"+e.getLocalizedMessage());
        }
    }

    /**
     * On success, removes the entry recorded by the delete handler from mFileList. On failure, it
     * shows the server's reason and keeps the entry, although the slot's name was already cleared
     * when delete was tapped.
     */
    private void deleteFiles(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            if (!"success".equalsIgnoreCase(status)) {
                showCustomToast(jsonObject.optString("reason"));
            } else {
                mFileList.remove(mRemovePosition);
            }
            closeLodingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Index in mFileList of the server file whose delete request is pending.
     */
    private int mRemovePosition;
    private boolean isSchoolOpen = false;
    /**
     * Option sources filled by parseJsonLB, each paired with the open flag of its drop-down.
     */
    private List<String> sqlxList = new ArrayList<>();
    private boolean isSqlxOpen = false;
    private List<String> mzList = new ArrayList<>();
    private boolean isMzOpen = false;
    private List<String> whcdList = new ArrayList<>();
    private boolean isWhcdOpen = false;
    private List<String> zzmmList = new ArrayList<>();
    private boolean isZzmmOpen = false;
    private List<String> gqzyList = new ArrayList<>();
    private boolean isGqzyOpen = false;
    private List<CysqBean> zjcxList = new ArrayList<>();
    private boolean isZjcxOpen = false;
    private List<String> yxqList = new ArrayList<>();
    private boolean isYxqOpen = false;
    /**
     * Every attachment known to the screen: server files (WjBh set) from parseFile and local picks
     * (WjBh null) from onActivityResult. parseFile replaces the whole list, while picks are
     * appended.
     */
    private List<FileInfo> mFileList = new ArrayList<>();

    /**
     * Loads the training schools from view RFV_PxDw whose LbQc equals the category, sorted by Xh.
     * The reply goes to parseJsonSchool.
     */
    private void selectSchoolData(String lbQc) {
        searchType = 8;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject object = new JSONObject();
            JSONObject filterObject = new JSONObject();
            filterObject.put("LbQc", lbQc);
            object.put("filter", filterObject.toString());
            object.put("sort","Xh");
            object.put("fields", "*");
            object.put("view", "RFV_PxDw");
            params.put("jo",object.toString());
            params.put("user",user.getAccount());
            this.SendStringRequest(1, url, params);
        } catch (Exception e) {
            _onError("系统异常:"+e.getLocalizedMessage());
        }
    }

    /**
     * Backing data for the school list. Item taps read from it by position.
     */
    private List<SchoolInfo> schoolList = new ArrayList<>();

    /**
     * Builds the school list; tapping a row writes its PxDw into pxdw and closes the list. The
     * load chain then continues with getFjLbData whatever the status.
     */
    private void parseJsonSchool(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray array = new JSONArray(jsonObject.getString("data"));
                List<SchoolInfo> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    SchoolInfo info = new SchoolInfo();
                    info.setLsh(object.optInt("lsh"));
                    info.setLb(object.optString("Lb"));
                    info.setPxDw(object.optString("PxDw"));
                    info.setAddr(object.optString("Addr"));
                    info.setTel(object.optString("Tel"));
                    info.setJhRs(object.optString("JhRs"));
                    info.setBmRs(object.optString("BmRs"));
                    list.add(info);
                }
                schoolList = list;
                final SelectSchoolAdapter selectSchoolAdapter = new SelectSchoolAdapter(this, mSchoolListView, schoolList);
                // The list is in multiple-choice mode, yet each tap replaces pxdw with a single
                // school's name.
                mSchoolListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                mSchoolListView.setAdapter(selectSchoolAdapter);
                setListViewHeightBasedOnChildren(mSchoolListView);
                mSchoolListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//点击的是哪个listview，那么就把内容填上去
                        pxdw.setText(schoolList.get(position).getPxDw());
                        isSchoolOpen = false;
                        mSchoolListView.setVisibility(View.GONE);
                        selectSchoolAdapter.notifyDataSetChanged();
                    }
                });
            }
            // Next step of the load chain: the attachment labels.
            getFjLbData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
