/*
 * Shows one received document for reading and handling, lets the user pick leaders and submits a
 * handling note. Three queries to the same query URL, each filtered by the document number taken
 * from the launch extras or by a parameter category, fetch the main record, its attachments and a
 * list of leaders. All three use request code 1, and onResultReceived passes their replies to
 * parseDetail, which sorts rows by the keys they carry into the header views, the signature list,
 * the attachment list and the leaders list. Ticking leaders in the popup calls one stored
 * procedure whose reply fills the note box, and the submit button calls another with the note and
 * the chosen names. handleSubmitResult reads the replies to both.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.SignatureAdapter;

import app.bean.DetailInfo;
import app.bean.FileInfo;
import app.bean.LeaderInfo;
import app.bean.QmPicInfo;
import app.office.ApiUrls;
import app.office.BitmapUtil;
import app.office.SessionManager;
import app.ui.base.BaseActivity;
import app.ui.styleable.init.AppInitializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理阅件
 */
public class ClerkWorkDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    LinearLayout back;
    @BindView(R.id.wjbt)
    TextView wjbt;
    @BindView(R.id.swbh)
    TextView swbh;
    @BindView(R.id.jjcd)
    TextView jjcd;
    @BindView(R.id.mj)
    TextView mj;
    @BindView(R.id.swsj)
    TextView swsj;
    @BindView(R.id.jzsj)
    TextView jzsj;
    @BindView(R.id.lwdw)
    TextView lwdw;
    @BindView(R.id.wjly)
    TextView wjly;
    @BindView(R.id.lwzh)
    TextView lwzh;
    @BindView(R.id.lb)
    TextView lb;

    /**
     * The checked button both gates submitReadOpinion and, through CheckChangeListener, prefills
     * or clears lbqk.
     */
    @BindView(R.id.xzblfs)
    RadioGroup blfs;
    @BindView(R.id.ldqmpic)
    ImageView ldqm;
    @BindView(R.id.ybj)
    RadioButton ybj;
    @BindView(R.id.kscybl)
    RadioButton kscybl;


    @BindView(R.id.ldyj_an)
    LinearLayout ldyjan;

    @BindView(R.id.lwjf_lv)
    ListView mListView;
    @BindView(R.id.cxldyj)
    TextView yqpldyj;
    @BindView(R.id.lv_ldyjqm)
    ListView qmListView;
    @BindView(R.id.nbyj)
    TextView nbyj;
    @BindView(R.id.cxksyj)
    TextView ksyj;
    /**
     * Handling note sent as BlNr; its text comes from the record's KyBlQk, the radio choice, or
     * the reply to a leader selection, whichever ran last.
     */
    @BindView(R.id.txlbqk)
    EditText lbqk;

    @BindView(R.id.submit)
    Button submit;


    /**
     * Read from the wjbh extra in onCreate; every query filters on it and handleSubmitResult
     * compares sBackValue against it to detect success.
     */
    private String documentNo;

    //选择处理领导列表弹出窗口视图
    ListView leaderListView;

    //承办人列表项适配器
    LeaderAdapter leaderAdapter;

    /**
     * Comma-joined names from the latest leader click; stays null until the popup has been used,
     * and is sent as CyKs on submit.
     */
    private String selectedDepartNames;

    private Button cancelButton;
    private AlertDialog popupDialog;//公文传阅窗口选择
    /**
     * sBackValue from the first row of the last successful procedure reply.
     */
    private String backValue;
    /**
     * Set only when backValue differs from documentNo, i.e. when the reply carries text rather
     * than the document number.
     */
    private String editedValue;
    /**
     * Rebuilt from scratch every time parseDetail meets a main-record row.
     */
    private DetailInfo leaderRecord;

    @Override
    protected void onError2(String error) {
    }
    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    /**
     * Routes replies by shape: array text such as "[{...}]" is parsed by parseDetail, then the
     * JSONObject constructor throws and handleSubmitResult is skipped; object text such as
     * "{"status":...}" makes parseDetail fail inside its own catch and then reaches
     * handleSubmitResult.
     */
    @Override
    protected void onResultReceived(Object result) {
        if (result instanceof String) {
            parseDetail(result);
        }
        JSONObject jsonObject1 = null;
        try {
            jsonObject1 = new JSONObject(result.toString());
            handleSubmitResult(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clerk_work_detail);
        // Binding must come before the listeners below, since the view fields are null until it
        // runs.
        ButterKnife.bind(this);
        userInfo = SessionManager.getInstance().getUserInfo(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The query methods build their filters from documentNo, so it is read here; if extras
            // exist but lack wjbh, toString throws.
            documentNo = bundle.get("wjbh").toString();
        }
        // Each view gets its own listener instance; onClick tells them apart by comparing the
        // clicked view with the bound fields.
        back.setOnClickListener(new ButtonClickListener());
        ldyjan.setOnClickListener(new ButtonClickListener());
        submit.setOnClickListener(new ButtonClickListener());
        blfs.setOnCheckedChangeListener(new CheckChangeListener());
        AppInitializer.getInstance().init(getApplicationContext());
    }

    /**
     * These three lists are replaced wholesale by parseDetail rather than appended to; leaders is
     * what the selection popup shows.
     */
    private List<FileInfo> attachments = new ArrayList<>();
    private FileInfo currentAttachment;

    List<LeaderInfo> leaders = new ArrayList<>();
    List<QmPicInfo> signatures = new ArrayList<>();

    /**
     * Queries the main record of the document; its reply rows carry FgLdPyYj, which is how
     * parseDetail recognises them.
     */
    @Override
    public void onPreInit() {
        super.onPreInit();
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("WjBh",this.documentNo);
            // The filter goes in as JSON text nested inside the outer object, not as a nested
            // object.
            jsonObject.put("filter", filter.toString());
            jsonObject.put("fields", "*");
            jsonObject.put("view", "RFV_Sw_Dy");
            params.put("jo", jsonObject.toString());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Despite the name, this requests the attachment rows of the document; they carry fileName.
     */
    @Override
    public void onInitListeners() {
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("WjBh",this.documentNo);
            filter.put("TblName","RFSwDj");
            jsonObject.put("filter", filter.toString());
            jsonObject.put("fields", "*");
            jsonObject.put("sort", "WjBh desc");
            jsonObject.put("view", "RFGw_Fj");
            params.put("jo", jsonObject.toString());
            showLoadingDialog();
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onInitViews() {
        loadSysParams();
    }

    /**
     * Loads the SSKS parameter rows sorted by ord descending; rows with cs1 become the leaders
     * offered in the popup. Unlike the other two queries, it shows no loading dialog.
     */
    private void loadSysParams() {
        String url = ApiUrls.cpxQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            JSONObject filter = new JSONObject();
            filter.put("lb", "SSKS");
            jsonObject.put("filter", filter.toString());
            jsonObject.put("fields", "*");
            jsonObject.put("sort", "ord desc");
            jsonObject.put("view", "sys_param");
            params.put("jo", jsonObject.toString());
            getStringRequest(1, url, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }


    /**
     * Requires one of the two handling options to be checked, then calls the up_OA_SwKyBl
     * procedure; if building the params throws, the partly filled object is still sent.
     */
    private void submitReadOpinion() {


        if(!ybj.isChecked() && !kscybl.isChecked()){
            showErrorToast("请选择办理方式");
            return;
        }
        JSONObject jsonObject =null;
        jsonObject = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("WjBh", documentNo);
            // The Editable is serialised through its toString, so the current note text is sent.
            params.put("BlNr", lbqk.getText());
            // With no leader chosen this is null, and Android's org.json drops a key put with
            // null, so CyKs is then left out.
            params.put("CyKs", selectedDepartNames);
            params.put("Lrr", userInfo.getUserName());
            jsonObject.put("name", "up_OA_SwKyBl");
            jsonObject.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendRequest(jsonObject);
    }


    /**
     * The loading dialog is dismissed first so it closes even when the reply cannot be parsed.
     */
    private void parseDetail(Object result) {
        JSONArray jsonArray;
        dismissLoadingDialog();
        try {
            jsonArray= new JSONArray(result.toString());
            JSONObject jsonObject = null;
            List<FileInfo> attachments = new ArrayList<>();
            List<LeaderInfo> leaders = new ArrayList<>();
            List<QmPicInfo> signatures = new ArrayList<>();
            for(int i = 0;i<jsonArray.length();i++) {
                jsonObject = jsonArray.getJSONObject(i);
                // Key tests run in this order, so a row carrying both FgLdPyYj and fileName is
                // treated as the main record.
                if(jsonArray.getJSONObject(i).has("FgLdPyYj")){//公文主表
                    JSONObject jo = jsonArray.getJSONObject(i);
                    leaderRecord = new DetailInfo();
                    // getString and getInt throw for any missing key, which aborts the whole loop
                    // in the catch below and leaves later rows unparsed.
                    String FgLdPyYj = jo.getString("FgLdPyYj");

                    leaderRecord.setSerialNumber(jo.getInt("Lsh"));
                    leaderRecord.setDocumentNumber(documentNo);
                    leaderRecord.setOldDocumentNumber(jo.getString("WjBhOld"));
                    leaderRecord.setSubject(jo.getString("Zt"));
                    leaderRecord.setSendingUnit(jo.getString("LwDw"));
                    leaderRecord.setSendingUnitType(jo.getString("LwDwLb"));
                    leaderRecord.setReceivedDate(jo.getString("SwRq"));
                    leaderRecord.setUrgencyLevel(jo.getString("WjJjCd"));
                    leaderRecord.setConfidentialityLevel(jo.getString("WjBmJb"));
                    leaderRecord.setDocumentSource(jo.getString("WjLy"));
                    leaderRecord.setDocumentTitle(jo.getString("WjBt"));
                    leaderRecord.setInternalOpinion(jo.getString("NbYj"));
                    leaderRecord.setInternalDate(jo.getString("NbRq"));
                    leaderRecord.setInternalHandler(jo.getString("NbR"));
                    leaderRecord.setLeaderComment(jo.getString("LdPyYj"));
                    leaderRecord.setLeaderHandler(jo.getString("LdPyR"));
                    leaderRecord.setLeaderCommentDate(jo.getString("LdPyRq"));
                    leaderRecord.setDeputyLeaderCommentDate(jo.getString("FgLdPyRq"));
                    leaderRecord.setProcessor(jo.getString("KsBlr"));
                    leaderRecord.setProcessorOpinion(jo.getString("KsBlYj"));
                    leaderRecord.setProcessingTerm(jo.getString("KyBlQk"));
                    leaderRecord.setProcessingPerson(jo.getString("KyBlr"));
                    leaderRecord.setProcessingDate(jo.getString("KyBlRq"));
                    leaderRecord.setReplyDate(jo.getString("BjRq"));
                    leaderRecord.setEnteredBy(jo.getString("Lrr"));
                    leaderRecord.setEnteredDate(jo.getString("LrRq"));
                    leaderRecord.setRemark(jo.getString("Bz"));
                    leaderRecord.setTransmitDepartment(jo.getString("LwJbKs"));
                    leaderRecord.setTransmitter(jo.getString("LwJbr"));
                    leaderRecord.setHandlingDeadline(jo.getString("BlJzRq"));
                    leaderRecord.setDeputyLeader1(jo.getString("FgLd1"));
                    leaderRecord.setDeputyLeader2(jo.getString("FgLd2"));
                    leaderRecord.setDeputyLeader3(jo.getString("FgLd3"));
                    leaderRecord.setDeputyLeader4(jo.getString("FgLd4"));
                    leaderRecord.setDeputyLeader5(jo.getString("FgLd5"));
                    leaderRecord.setDeputyLeader6(jo.getString("FgLd6"));

                    leaderRecord.setDeputyLeaderOpinion1(jo.getString("FgLdYj1"));
                    leaderRecord.setDeputyLeaderOpinion2(jo.getString("FgLdYj2"));
                    leaderRecord.setDeputyLeaderOpinion3(jo.getString("FgLdYj3"));
                    leaderRecord.setDeputyLeaderOpinion4(jo.getString("FgLdYj4"));
                    leaderRecord.setDeputyLeaderOpinion5(jo.getString("FgLdYj5"));
                    leaderRecord.setDeputyLeaderOpinion6(jo.getString("FgLdYj6"));
                    if(jo.has("LdQmpic")){
                        leaderRecord.setLeaderSignPic(BitmapUtil.decodeBase64(jo.get("LdQmpic").toString()));
                    }
                    // split drops trailing empty parts, so a text ending in a colon counts one
                    // opinion fewer; for example "X:ab Y:cd" splits into three parts, giving two
                    // opinions.
                    int length = FgLdPyYj.split(":").length;
                    int counter = length-1;//分管领导意见条数，以冒号分隔
                    // Only 1 to 6 opinions are split out, matching the six FgLdQm<k>pic slots; any
                    // other count leaves the signature list empty.
                    if(counter>0&&counter<=6) {
                        String sourceStr = "";
                        String markCode = "";
                        for (int k = 1; k <= counter; k++) {
                            QmPicInfo signature = new QmPicInfo();
                            // Each mark runs up to its colon plus the two characters after it:
                            // with "X:ab Y:cd", k=1 takes "X:ab" and leaves " Y:cd", and k=2 takes
                            // " Y:cd" trimmed to "Y:cd", leaving "".
                            if (k <= 1) {
                                markCode = FgLdPyYj.substring(0, FgLdPyYj.indexOf(":") + 3);
                                markCode=markCode.trim();
                                sourceStr = FgLdPyYj.substring(FgLdPyYj.indexOf(":") + 3);
                            } else if (k >= 2) {
                                markCode = sourceStr.substring(0, sourceStr.indexOf(":") + 3).trim();
                                sourceStr = sourceStr.substring(sourceStr.indexOf(":") + 3);
                            }
                            signature.setPicCode(markCode);
                            // Picture key for opinion k, e.g. FgLdQm2pic for k=2; a missing key
                            // leaves that entry without a bitmap.
                            if (jo.has("FgLdQm" + k + "pic")) {
                                signature.setBitmap( BitmapUtil.decodeBase64(jo.get("FgLdQm" + k + "pic").toString()));
                            }
                            signatures.add(signature);
                        }
                    }
                    this.signatures=signatures;


                    // A new adapter is built for every main-record row, so the list always
                    // reflects the latest parse.
                    SignatureAdapter adapter = new SignatureAdapter(this, signatures);
                    qmListView.setAdapter(adapter);
                    setListViewHeightBasedOnChildren(qmListView);
                    // Read after the signature list is shown, so a missing BlSySj aborts the parse
                    // before any header text below is set.
                    leaderRecord.setUsageTime(jo.getString("BlSySj"));

                    nbyj.setText(leaderRecord.getInternalOpinion());
                    nbyj.setTextColor(getResources().getColor(R.color.nbys));
                    wjbt.setText(leaderRecord.getDocumentTitle());
                    swbh.setText(documentNo);
                    jjcd.setText(leaderRecord.getUrgencyLevel());
                    mj.setText(leaderRecord.getConfidentialityLevel());
                    swsj.setText(leaderRecord.getReceivedDate());
                    jzsj.setText(leaderRecord.getHandlingDeadline());
                    lwdw.setText(leaderRecord.getSendingUnit());
                    lwzh.setText(leaderRecord.getOldDocumentNumber());
                    wjly.setText(leaderRecord.getDocumentSource());
                    yqpldyj.setText(leaderRecord.getLeaderComment());
                    ksyj.setText(leaderRecord.getProcessorOpinion());
                    lb.setText(leaderRecord.getSendingUnitType());
                    // The note starts from the stored KyBlQk; the radio choice or a
                    // leader-selection reply can overwrite it later.
                    lbqk.setText(leaderRecord.getProcessingTerm());
                    lbqk.setTextColor(getResources().getColor(R.color.nbys));
                }else if(jsonArray.getJSONObject(i).has("fileName")){//公文附件
                    currentAttachment = new FileInfo();
                    currentAttachment.setSerialNumber(jsonObject.getInt("Lsh"));
                    currentAttachment.setDocumentNumber(jsonObject.getString("WjBh"));
                    currentAttachment.setDocumentType(jsonObject.getString("WjLb"));
                    currentAttachment.setFileName(jsonObject.getString("fileName"));
                    currentAttachment.setFilePath(jsonObject.getString("filePath"));
                    currentAttachment.setEnteredBy(jsonObject.getString("Lrr"));
                    attachments.add(currentAttachment);
                    // The field is replaced only when the reply contains at least one attachment
                    // row.
                    this.attachments = attachments;
                }else if(jsonArray.getJSONObject(i).has("cs1")){//承办部门 领导
                    LeaderInfo leader = new LeaderInfo();
                    leader.setName(jsonObject.getString("cs1"));
                    leader.setCs2(jsonObject.getString("cs2"));
                    // The ord value is kept as it stands through the setStudentNumber setter.
                    leader.setStudentNumber(jsonObject.getString("ord"));
                    leaders.add(leader);
                    this.leaders = leaders;
                }
            }
            // Runs once after the loop with the field, so a reply without attachment rows redraws
            // the previously stored attachments.
            showAttachments(mListView, this.attachments);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Expects {"status":...,"result":...} where result holds a JSON array; an empty array makes
     * getJSONObject(0) throw, which the catch absorbs.
     */
    @SuppressLint("ResourceAsColor")
    private void handleSubmitResult(Object results) {
        dismissLoadingDialog();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(results.toString());
            if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                // 返回调用存储过程后的结果
                JSONArray jsonArray = new JSONArray(jsonObject.getString("result"));
                JSONObject nbR = jsonArray.getJSONObject(0);
                backValue = nbR.getString("sBackValue");
                // A reply equal to documentNo, compared ignoring case, means success: documentNo
                // "SW001" with sBackValue "sw001" shows the tip; any other value, such as text
                // returned by up_OA_GetKyBlYj, goes into lbqk.
                if (backValue != null && !backValue.equalsIgnoreCase(documentNo)) {
                    editedValue = backValue;
                }
                if (backValue != null && backValue.equalsIgnoreCase(documentNo)) {
                    showTipDialog("提交成功", "right");
                }else {
                    lbqk.setText(backValue);
                    lbqk.setTextColor(getResources().getColor(R.color.nbys));
                }
            } else {
                // A failure reply must carry reason; without it getString throws and nothing is
                // shown.
                String errorMsg = jsonObject.getString("reason");
                showErrorToast(errorMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    class CheckChangeListener implements RadioGroup.OnCheckedChangeListener {

        /**
         * Choosing ybj prefills a fixed note; any other id, including kscybl or -1 after
         * clearCheck, empties the note for the user to write.
         */
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if(checkedId==ybj.getId()){
                lbqk.setText("已办结。");
                lbqk.setTextColor(getResources().getColor(R.color.nbys));
            }else{
                int id = kscybl.getId();
                lbqk.setText("");
            }
        }
    }

    /**
     * Uses the submit URL but the same request code 1 as the queries, so procedure replies also
     * arrive through onResultReceived.
     */
    private void sendRequest(JSONObject jsonObject) {

        String url = ApiUrls.submitUrl(this);
        Map<String, String> params = new HashMap<>();
        params.put("jo", jsonObject.toString());
        getStringRequest(1, url, params);
    }

    class ButtonClickListener implements View.OnClickListener {
        /**
         * Natural size of the popup content from the last measure, used to place it.
         */
        private int popupWidth;
        private int popupHeight;

        @Override
        public void onClick(View v) {
            if (v == back) {
                ClerkWorkDetailActivity.this.finish();
            }
            // showLeaderPopup must run first, since it assigns leaderListView and leaderAdapter,
            // which setupLeaderSelection uses.
            if (v == ldyjan) {
                showLeaderPopup(v);
                setupLeaderSelection();
            }
            if (v == submit) {
                submitReadOpinion();
            }
            if (v == cancelButton) {
                popupDialog.dismiss();
            }
        }

        private void showLeaderPopup(View view) {
            View contentView = LayoutInflater.from(ClerkWorkDetailActivity.this).inflate(R.layout.dialog_leader, null);

            leaderListView = contentView.findViewById(R.id.lv_leader);

            // A new adapter over the current leaders list is made on every open, so checks from a
            // previous popup are not kept.
            leaderAdapter = new LeaderAdapter(ClerkWorkDetailActivity.this, leaders);
            leaderListView.setAdapter(leaderAdapter);
            // measure(0, 0) passes UNSPECIFIED specs, so the measured size is the content's
            // natural size.
            contentView.measure(0, 0);
            popupHeight = contentView.getMeasuredHeight();
            popupWidth = contentView.getMeasuredWidth();

            PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;

            popupWindow.setContentView(contentView);
            // Height is 90% of the screen width: a 1080 px wide screen gives Math.round(972.0) =
            // 972 px.
            popupWindow.setHeight(Math.round(screenWidth * .9f));
            popupWindow.setTouchable(true);

            // Showing the popup menu
            int location[] = new int[2];
            view.getLocationOnScreen(location);
            // x centres the popup over the view: view at x=100, width 200 and popup width 600 give
            // 100+100-300 = -100; y lifts it ten popup heights above the view's top.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0] + view.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight * 10);

            // Returning false lets every touch go on to the popup's normal handling.
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });

            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
            popupWindow.showAsDropDown(view);
        }
    }

    //领导选择弹出窗口
    public void setupLeaderSelection() {
        // Each open of the popup replaces the click listener on the new list; multiple choice mode
        // is what lets getCheckedItemPositions collect several leaders.
        leaderListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        leaderListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String selectedDepartNames;
                        StringBuffer sb = new StringBuffer();
                        JSONObject jsonObject = null;
                        jsonObject = new JSONObject();
                        // The array can keep false entries for unticked rows, hence the value
                        // check below.
                        SparseBooleanArray checkedItemPositions = leaderListView.getCheckedItemPositions();
                        for (int i = 0; i < checkedItemPositions.size(); i++) {
                            int key = checkedItemPositions.keyAt(i);
                            boolean value = checkedItemPositions.get(key);
                            if (value) {
                                try {
                                    JSONObject jo2;
                                    Object item = leaderAdapter.getItem(key);
                                    String s = item.toString();
                                    // Everything from the first "{" of the item's toString is
                                    // parsed as JSON and its Xm value collected.
                                    String s1 = s.substring(s.indexOf("{"));
                                    jo2 = new JSONObject(s1);
                                    if (jo2.has("Xm")) {
                                        String string = jo2.getString("Xm");
                                        sb.append(string + ",");
                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Drops the trailing comma: "A,B," has its last comma at index 3, giving
                        // "A,B"; with nothing ticked the result is "".
                        if (sb.toString().length() > 0) {
                            selectedDepartNames = sb.toString().substring(0, sb.lastIndexOf(","));
                        } else {
                            selectedDepartNames = "";
                        }
                        ClerkWorkDetailActivity.this.selectedDepartNames = selectedDepartNames;
                        try {
                            // Each click re-asks up_OA_GetKyBlYj with the full current selection;
                            // handleSubmitResult then writes the returned text into lbqk.
                            jsonObject.put("sCyrAll", selectedDepartNames);
                            jsonObject.put("sLrr", userInfo.getUserName());

                            JSONObject jsonObject1 = null;
                            jsonObject1 = new JSONObject();
                            try {
                                jsonObject1.put("name", "up_OA_GetKyBlYj");
                                jsonObject1.put("params", jsonObject);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            sendRequest(jsonObject1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Redrawing lets getView recolour rows by their new checked state.
                        leaderAdapter.notifyDataSetChanged();
                        countCheckedLeaders();
                    }
                });
    }



    public void countCheckedLeaders() {
      int checkedItemCount = leaderListView.getCheckedItemCount();
    }

      /**
       * Holds one row's views, stored with setTag so recycled rows skip findViewById.
       */
      public class LeaderViewHolder {
        public LinearLayout container;
        public TextView nameView;
    }
    /**
     * Row colours come from leaderListView's checked state, so this adapter only fits the popup
     * list that field points to.
     */
    public class LeaderAdapter extends BaseAdapter {
       private List items;
        private LayoutInflater inflater;

        public LeaderAdapter(Context context, List items) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Only LeaderInfo items are drawn; any other item returns convertView unchanged.
         */
        @SuppressLint("ResourceAsColor")
        public View getView(int position, View convertView, ViewGroup parent) {
            Object item = items.get(position);
            if (item instanceof LeaderInfo) {
                LeaderViewHolder viewHolder = null;
                if (convertView == null) {
                    viewHolder = new LeaderViewHolder();
                    convertView = inflater.inflate(R.layout.item_leader, null);
                    viewHolder.nameView = convertView.findViewById(R.id.ldxm);
                    viewHolder.container=convertView.findViewById(R.id.ldxmbj);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (LeaderViewHolder) convertView.getTag();
                }
                LeaderInfo department = (LeaderInfo)items.get(position);
                viewHolder.nameView.setText(department.getName());
                // Ticked rows get the xzbj background with white text, others bj with ys text;
                // notifyDataSetChanged in the click handler triggers this.
                if(leaderListView.isItemChecked(position)){
                    viewHolder.container.setBackground(getResources().getDrawable(R.drawable.xzbj));
                    viewHolder.nameView.setTextColor(getResources().getColor(R.color.white));
                }else{
                    viewHolder.container.setBackground(getResources().getDrawable(R.drawable.bj));
                    viewHolder.nameView.setTextColor(getResources().getColor(R.color.ys));
                }
            }

            return convertView;
        }
    }

}
