/*
 * Shows one received document for department handling and sends the department's decision on it.
 * Three queries go to the cpxQuery service, all with request code 1: the document record (view
 * RFV_Sw_Dy), its attachments (RFGw_Fj) and the contact list (RFV_Txl). Every reply lands in
 * onResultReceived. Array replies go to convert, which sorts rows into the detail, attachment or
 * contact lists by which key each row has. Object replies go to convert1, which handles the stored
 * procedure calls made through postRequest. Picking people in the leader popup fetches a suggested
 * opinion, and submit sends the chosen handling mode, the opinion and the pipe-joined recipients.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.oa.android.rf.officeautomatic.adapter.AttachmentListAdapter;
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

public class DepartUnderDetailActivity extends BaseActivity {
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.ldyjan)
    LinearLayout ldyjan;
    @BindView(R.id.qmListView)
    ListView qmListView;
    @BindView(R.id.nbyj)
    TextView nbyj;
    @BindView(R.id.wjbt)
    TextView wjbt;
    @BindView(R.id.swbh)
    TextView swbh;
    @BindView(R.id.jjcd)
    TextView jjcd;
    @BindView(R.id.lwzh)
    TextView lwzh;
    @BindView(R.id.wjly)
    TextView wjly;
    @BindView(R.id.mj)
    TextView mj;
    @BindView(R.id.swsj)
    TextView swsj;
    @BindView(R.id.jzsj)
    TextView jzsj;
    @BindView(R.id.lwdw)
    TextView lwdw;
    @BindView(R.id.lb)
    TextView lb;
    @BindView(R.id.yqpldyj)
    TextView yqpldyj;
    @BindView(R.id.ksyj)
    EditText ksyj;
    @BindView(R.id.ldqm)
    ImageView ldqm;
    @BindView(R.id.yy)
    RadioButton yy;
    @BindView(R.id.fgldbl)
    RadioButton fgldbl;
    @BindView(R.id.th)
    RadioButton th;
    @BindView(R.id.blfs)
    RadioGroup blfs;
    @BindView(R.id.mListView)
    ListView mListView;
    /**
     * Adapter for the leader popup, created again each time the popup opens; setListener and
     * getView both read it.
     */
    LeaderAdapter leaderAdapter;
    /**
     * Signature rows built from the detail record's FgLdPyYj text; the list is replaced as a whole
     * on each detail reply.
     */
    List<QmPicInfo> qmPicInfos = new ArrayList<>();
    /**
     * Attachment rows; replaced only when a reply holds rows with fileName, so other replies leave
     * the last list in place.
     */
    private List<FileInfo> fileInfos = new ArrayList<>();
    private FileInfo fileInfo;
    private AttachmentListAdapter attachmentAdapter;
    /**
     * People from the contact query, shown in the popup; replaced only when a reply holds rows
     * with Xm.
     */
    List<LeaderInfo> leader = new ArrayList<>();
    /**
     * Assigned only inside ShowLeaderPopup, so setListener, refreshCheckedCount and
     * LeaderAdapter.getView need the popup to have been opened first.
     */
    ListView leaderListView;
    /**
     * Document number read from the launching intent; it keys every query and the submit, and
     * convert1 compares replies against it.
     */
    private String wjbh;
    private DetailInfo detailInfo;
    private Button cancle;
    private AlertDialog dialog;
    /**
     * Recipients of the current selection as names joined by "|", sent as JsrAll on submit; stays
     * null until the popup list is first clicked.
     */
    private String sBackValue;
    private String sCyrAll;
    private String yj;
    /**
     * Handling mode text set by HandleModeListener and sent as BlFs.
     */
    private String BlFs;
    private String selectedFileName;


    /**
     * Requests the contact list for the user's own unit: the filter puts userInfo.getSsKs() under
     * Bm, and rows come back sorted by Xh and are read by convert's Xm branch.
     */
    private void getDate() {
        //获取通讯录人员
        String ServiceUrl = ApiUrls.cpxQueryUrl(DepartUnderDetailActivity.this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject json = new JSONObject();
            json.put("Bm", userInfo.getSsKs());
            jo.put("filter", json.toString());
            jo.put("fields", "*");
            jo.put("sort", "Xh");
            jo.put("view", "RFV_Txl");
            params.put("jo", jo.toString());
            getStringRequest(1, ServiceUrl, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Needs one of the three handling radio buttons checked, otherwise it shows an error and sends
     * nothing. The request calls up_OA_SwKsBl with the document number, mode, opinion text,
     * recipients and user name. Its reply reaches convert1, which reports success when the
     * returned value equals wjbh.
     */
    private void submit() {
        if (!yy.isChecked() && !fgldbl.isChecked() && !th.isChecked()) {
            showErrorToast("请选择办理方式");
            return;
        }
        JSONObject jo = new JSONObject();
        // If a put throws, the exception is only printed and postRequest still runs with whatever
        // was filled in before it.
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("WjBh", wjbh);
            json.put("BlFs", BlFs);
            json.put("KsBlYj", ksyj.getText());
            json.put("JsrAll", sCyrAll);
            json.put("Lrr",userInfo.getUserName());
            jo.put("name", "up_OA_SwKsBl");
            jo.put("params", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        postRequest(jo);
    }


    /**
     * Parses a JSON array reply and sorts each row by its keys. A row with FgLdPyYj is the
     * document record, a row with fileName is an attachment, and a row with Xm is a contact; other
     * rows are skipped. A reply that is a JSON object makes the JSONArray constructor throw, and
     * the catch below only prints it. When parsing succeeds, the attachment list is always
     * rebound, even for replies that held no attachment rows.
     */
    private void convert(Object result) {
        dismissLoadingDialog();
        try {
            int LsH = 0;
            String WjBh = null;
            String WjLb = null;
            String fileName = null;
            String filePath = null;
            String Lrr = null;
            String sXm = null;
            JSONArray ja = new JSONArray(result.toString());
            List<FileInfo> mList = new ArrayList<>();
            List<LeaderInfo> mList1 = new ArrayList<>();
            List<QmPicInfo> qmList = new ArrayList<>();
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo = ja.getJSONObject(i);
                // The detail branch uses getString and getInt for every field, so one missing key
                // throws JSONException and ends the whole loop.
                if (ja.getJSONObject(i).has("FgLdPyYj")) {
                    JSONObject jo1 = ja.getJSONObject(i);
                    detailInfo = new DetailInfo();
                    String swdj=jo1.getString("FgLdPyYj");
                    detailInfo.setSerialNumber(jo1.getInt("Lsh"));
                    detailInfo.setDocumentNumber(wjbh);
                    detailInfo.setOldDocumentNumber(jo1.getString("WjBhOld"));
                    detailInfo.setConfidentialityLevel(jo1.getString("Zt"));
                    detailInfo.setSendingUnit(jo1.getString("LwDw"));
                    detailInfo.setSendingUnitType(jo1.getString("LwDwLb"));
                    detailInfo.setReceivedDate(jo1.getString("SwRq"));
                    detailInfo.setUrgencyLevel(jo1.getString("WjJjCd"));
                    detailInfo.setDocumentSource(jo1.getString("WjBmJb"));
                    detailInfo.setDocumentTitle(jo1.getString("WjLy"));
                    detailInfo.setSubject(jo1.getString("WjBt"));
                    detailInfo.setInternalOpinion(jo1.getString("NbYj"));
                    detailInfo.setInternalDate(jo1.getString("NbRq"));
                    detailInfo.setInternalHandler(jo1.getString("NbR"));
                    detailInfo.setLeaderComment(jo1.getString("LdPyYj"));
                    detailInfo.setLeaderHandler(jo1.getString("LdPyR"));
                    detailInfo.setLeaderCommentDate(jo1.getString("LdPyRq"));
                    detailInfo.setDeputyLeaderCommentDate(jo1.getString("FgLdPyRq"));
                    detailInfo.setProcessor(jo1.getString("KsBlr"));
                    detailInfo.setProcessorOpinion(jo1.getString("KsBlYj"));
                    detailInfo.setProcessingTerm(jo1.getString("KyBlQk"));
                    detailInfo.setProcessingPerson(jo1.getString("KyBlr"));
                    detailInfo.setProcessingDate(jo1.getString("KyBlRq"));
                    detailInfo.setReplyDate(jo1.getString("BjRq"));
                    detailInfo.setEnteredBy(jo1.getString("Lrr"));
                    detailInfo.setEnteredDate(jo1.getString("LrRq"));
                    detailInfo.setRemark(jo1.getString("Bz"));
                    detailInfo.setTransmitDepartment(jo1.getString("LwJbKs"));
                    detailInfo.setTransmitter(jo1.getString("LwJbr"));
                    detailInfo.setHandlingDeadline(jo1.getString("BlJzRq"));
                    detailInfo.setDeputyLeader1(jo1.getString("FgLd1"));
                    detailInfo.setDeputyLeader2(jo1.getString("FgLd2"));
                    detailInfo.setDeputyLeader3(jo1.getString("FgLd3"));
                    detailInfo.setDeputyLeader4(jo1.getString("FgLd4"));
                    detailInfo.setDeputyLeader5(jo1.getString("FgLd5"));
                    detailInfo.setDeputyLeader6(jo1.getString("FgLd6"));
                    detailInfo.setDeputyLeaderOpinion1(jo1.getString("FgLdYj1"));
                    detailInfo.setDeputyLeaderOpinion2(jo1.getString("FgLdYj2"));
                    detailInfo.setDeputyLeaderOpinion3(jo1.getString("FgLdYj3"));
                    detailInfo.setDeputyLeaderOpinion4(jo1.getString("FgLdYj4"));
                    detailInfo.setDeputyLeaderOpinion5(jo1.getString("FgLdYj5"));
                    detailInfo.setDeputyLeaderOpinion6(jo1.getString("FgLdYj6"));
                    // The leader signature is optional; without LdQmpic the image view keeps its
                    // layout default.
                    if (jo1.has("LdQmpic")) {
                        String str = jo1.get("LdQmpic").toString();
                        detailInfo.setLeaderSignPic(BitmapUtil.decodeBase64(str));
                    }
                    QmPicInfo qmPicInfo;
                    // Counts deputy leader segments as one less than the number of pieces the text
                    // splits into at ":". For "A:xyB:zw" the pieces are "A", "xyB" and "zw", so
                    // lenth is 2. Counts of 0 or above 6 produce no signature rows.
                    int lenth = swdj.split(":").length - 1;
                    String Fgldmc = "";
                    String tempFgLdYj = "";
                    if (lenth > 0 && lenth <= 6) {
                        for (int j = 1; j <= lenth; j++) {
                            qmPicInfo = new QmPicInfo();
                            if (j == 1) {
                                // Each segment runs up to its colon plus two more characters. In
                                // "A:xyB:zw" the first colon is at 1, so Fgldmc is "A:xy" and the
                                // rest is "B:zw"; the second pass takes "B:zw" and leaves "". The
                                // j-th segment pairs with the picture key FgLdQm{j}pic.
                                Fgldmc = swdj.substring(0, swdj.indexOf(":") + 3).trim();
                                tempFgLdYj = swdj.substring((swdj.indexOf(":") + 3));
                            } else if (j >= 2) {
                                Fgldmc = tempFgLdYj.substring(0, tempFgLdYj.indexOf(":") + 3).trim();
                                tempFgLdYj = tempFgLdYj.substring((tempFgLdYj.indexOf(":") + 3));
                            }
                            qmPicInfo.setPicCode(Fgldmc);
                            if (jo1.has("FgLdQm" + j + "pic")) {
                                String str = jo1.opt("FgLdQm" + j + "pic").toString();
                                qmPicInfo.setBitmap(BitmapUtil.decodeBase64(str));
                            }
                            qmList.add(qmPicInfo);
                        }
                    }
                    // The signature list is rebuilt and resized to fit its rows, so the outer
                    // scroll view shows every row without inner scrolling.
                    qmPicInfos = qmList;
                    SignatureAdapter qmAdapter = new SignatureAdapter(DepartUnderDetailActivity.this, qmPicInfos);
                    qmListView.setAdapter(qmAdapter);
                    setListViewHeightBasedOnChildren(qmListView);
                    detailInfo.setUsageTime(jo1.getString("BlSySj"));
                    nbyj.setText(detailInfo.getInternalOpinion());
                    nbyj.setTextColor(getResources().getColor(R.color.nbys));
                    wjbt.setText(detailInfo.getSubject());
                    swbh.setText(wjbh);
                    jjcd.setText(detailInfo.getUrgencyLevel());
                    wjly.setText(detailInfo.getDocumentTitle());
                    mj.setText(detailInfo.getConfidentialityLevel());
                    swsj.setText(detailInfo.getReceivedDate());
                    jzsj.setText(detailInfo.getHandlingDeadline());
                    lwdw.setText(detailInfo.getSendingUnit());
                    lwzh.setText(detailInfo.getOldDocumentNumber());
                    lb.setText(detailInfo.getSendingUnitType());
                    yqpldyj.setText(detailInfo.getLeaderComment());
                    // Fills the opinion box from KsBlYj. A later radio change, or a convert1 reply
                    // that is not the document number, overwrites it.
                    ksyj.setText(detailInfo.getProcessorOpinion());
                    ksyj.setTextColor(getResources().getColor(R.color.nbys));
                    if (detailInfo.getLeaderSignPic() != null) {
                        ldqm.setImageBitmap(detailInfo.getLeaderSignPic());
                    }
                } else if (jo.has("fileName")) {
                    fileInfo = new FileInfo();
                    LsH = ja.getJSONObject(i).getInt("Lsh");
                    WjBh = ja.getJSONObject(i).getString("WjBh");
                    WjLb = ja.getJSONObject(i).getString("WjLb");
                    fileName = ja.getJSONObject(i).getString("fileName");
                    filePath = ja.getJSONObject(i).getString("filePath");
                    Lrr = ja.getJSONObject(i).getString("Lrr");
                    fileInfo.setSerialNumber(LsH);
                    fileInfo.setDocumentNumber(WjBh);
                    fileInfo.setDocumentType(WjLb);
                    fileInfo.setFileName(fileName);
                    fileInfo.setFilePath(filePath);
                    fileInfo.setEnteredBy(Lrr);
                    mList.add(fileInfo);
                    // Assigned inside the loop, so fileInfos and leader only change when at least
                    // one row of their kind appears.
                    fileInfos = mList;
                } else if (jo.has("Xm")) {
                    LeaderInfo mLeaderInfo = new LeaderInfo();
                    sXm = ja.getJSONObject(i).getString("Xm");
                    mLeaderInfo.setName(sXm);
                    mLeaderInfo.setStudentNumber(ja.getJSONObject(i).getString("Xh"));
                    mList1.add(mLeaderInfo);
                    leader = mList1;

                }
            }

            attachmentAdapter = new AttachmentListAdapter(DepartUnderDetailActivity.this, fileInfos);
            mListView.setAdapter(attachmentAdapter);
            setListViewHeightBasedOnChildren(mListView);

            // The click keeps the attachment path from "GwFj" to the end and lets ApiUrls.buildUrl
            // put it on the configured server. With a path "x/GwFj/a.doc" the part passed on is
            // "GwFj/a.doc". A path without "GwFj" gives index -1 and substring throws.
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    FileInfo fileInfo = fileInfos.get(position);
                    selectedFileName = fileInfo.getFileName();
                    String url = fileInfo.getFilePath();

                    int first = url.indexOf("GwFj");
                    int last = url.length();
                    String substring = url.substring(first, last);
                    String replace = ApiUrls.buildUrl(DepartUnderDetailActivity.this, substring);
                    downloadFile(replace, selectedFileName);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Last sBackValue from a procedure reply.
     */
    private String backValue;

    @SuppressLint("ResourceAsColor")
    private void convert1(Object result) {
        dismissLoadingDialog();
        try {
            JSONObject jo = new JSONObject(result.toString());
            if (jo.getString("status").equalsIgnoreCase("success")) {
                JSONArray jo1 = new JSONArray(jo.getString("result"));
                backValue = jo1.getJSONObject(0).getString("sBackValue");
                if (backValue != null && !backValue.equalsIgnoreCase(wjbh)) {
                    yj = backValue;
                }
                if ( backValue!= null && backValue.equalsIgnoreCase(wjbh)) {
                    showTipDialog("提交成功","right");
                } else {
                    ksyj.setText(backValue);
                    ksyj.setTextColor(getResources().getColor(R.color.nbys));
                }

            } else {
                showErrorToast(jo.getString("reason"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a procedure call as the "jo" parameter and sends it to the submit URL with the same
     * request code 1 as the queries, so its reply also goes through onResultReceived.
     */
    private void postRequest(JSONObject jo) {
        String serviceUrl = ApiUrls.submitUrl(DepartUnderDetailActivity.this);
        Map<String, String> map = new HashMap<>();
        map.put("jo", jo.toString());
        getStringRequest(1, serviceUrl, map);
    }

    /**
     * Must run after ShowLeaderPopup, since it works on the leaderListView that the popup just
     * created. Each click rebuilds the selection from every checked position and asks the server
     * for a suggested opinion.
     */
    public void setListener() {
        leaderListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        leaderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StringBuffer sb = new StringBuffer();
                JSONObject jo = new JSONObject();
                SparseBooleanArray checkedItemPositions = leaderListView.getCheckedItemPositions();
                for (int i = 0; i < checkedItemPositions.size(); i++) {
                    int key = checkedItemPositions.keyAt(i);
                    if (checkedItemPositions.get(key)) {
                        // 设置要向服务器传递的字符串
                        try {
                            String str1 = leaderAdapter.getItem(key).toString();
                            // The item's toString text is parsed as JSON from its first "{", and
                            // its Xm value is taken as the person's name.
                            String str2 = str1.substring(str1.indexOf("{"));
                            JSONObject jo1 = new JSONObject(str2);
                            if (jo1.has("Xm")) {
                                String sXm = jo1.getString("Xm");
                                sb.append(sXm + ",");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                String cyrNames;
                // Drops the trailing comma: "A,B," becomes "A,B", and JsrAll becomes "A|B". An
                // empty selection gives "" for both.
                if (sb.toString().length() > 0) {
                    cyrNames = sb.toString().substring(0, sb
                            .lastIndexOf(","));
                }
                else {
                    cyrNames = "";
                }
                sCyrAll = cyrNames.replaceAll(",", "|");
                try {
                    // The server gets the comma form as sCyrAll, while submit later sends the pipe
                    // form held in the field of the same name.
                    jo.put("sCyrAll", cyrNames);
                    jo.put("sLrr", userInfo.getUserName());
                    JSONObject jo1 = new JSONObject();
                    jo1.put("name", "up_OA_GetKsBlYj");
                    jo1.put("params", jo);
                    postRequest(jo1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Redraws the rows so getView can restyle them from their checked state.
                leaderAdapter.notifyDataSetChanged();  // 更新UI
                refreshCheckedCount();
            }
        });
    }

    public void refreshCheckedCount() {
        // The count is read but not kept or shown anywhere.
        leaderListView.getCheckedItemCount();// 已选的个数
    }


    public class LeaderViewHolder {
        public TextView nameView;
        public LinearLayout xzbj;

    }

    /**
     * Lists contacts for the popup. Its highlight comes from the activity's leaderListView check
     * state, not from the data, so it only works while that field points at the list this adapter
     * is bound to.
     */
    public class LeaderAdapter extends BaseAdapter {
        private List<LeaderInfo> mList;
        private LayoutInflater inflater;

        public LeaderAdapter(Context context,
                             List<LeaderInfo> mList) {
            this.mList = mList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LeaderViewHolder viewHolder = null;
            // Every element of a List<LeaderInfo> passes this test, so the branch runs for every
            // row. Recycled rows reuse the holder stored in their tag.
            if (mList.get(position) instanceof LeaderInfo) {
                if (convertView == null) {
                    viewHolder = new LeaderViewHolder();
                    convertView = inflater.inflate(R.layout.item_leader, null);

                    viewHolder.nameView = (TextView) convertView.findViewById(R.id.ldxm);
                    viewHolder.xzbj = (LinearLayout) convertView.findViewById(R.id.ldxmbj);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (LeaderViewHolder) convertView.getTag();
                }

                // 为控件设置属性
                LeaderInfo mLeaderInfo = (LeaderInfo) mList.get(position);
                viewHolder.nameView.setText(mLeaderInfo.getName());

                //通过isItemChecked判断是否选中
                if (leaderListView.isItemChecked(position)) {
                    viewHolder.xzbj.setBackground(getResources().getDrawable(R.drawable.xzbj));
                    viewHolder.nameView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    viewHolder.xzbj.setBackground(getResources().getDrawable(R.drawable.bj));
                    viewHolder.nameView.setTextColor(getResources().getColor(R.color.ys));
                }


            }
            return convertView;
        }
    }

    /**
     * One instance is created for each of back, ldyjan and submit, and the click is matched by
     * comparing view references against the bound fields.
     */
    class PopupClickListener implements View.OnClickListener {
        private int popupWidth;
        private int popupHeight;

        /**
         * Each opening makes a fresh list and adapter over the current leader data, so earlier
         * choices are not kept between openings. The view is measured unbounded to get a natural
         * size for placement. The window is full width and 40% of the screen width tall: a 1080 px
         * wide screen gives 432 px.
         */
        private void ShowLeaderPopup(View parent) {
            View view = LayoutInflater.from(DepartUnderDetailActivity.this).inflate(R.layout.dialog_leader, null);
            leaderListView = (ListView) view.findViewById(R.id.lv_leader);
            leaderAdapter = new DepartUnderDetailActivity.LeaderAdapter(DepartUnderDetailActivity.this, leader);
            leaderListView.setAdapter(leaderAdapter);

            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popupHeight = view.getMeasuredHeight();
            popupWidth = view.getMeasuredWidth();

            PopupWindow popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, true);

            int pix = getResources().getDisplayMetrics().widthPixels;
            popupWindow.setContentView(view);
            popupWindow.setHeight(Math.round(pix * 0.4f));
            popupWindow.setTouchable(true);

            int parentLocation[] = new int[2];
            parent.getLocationOnScreen(parentLocation);
            // Centres the measured width on the button, and places the window three measured
            // heights above the button's top edge. For example, a button at x 100 and width 200
            // with a popup width of 300 gives x = 100 + 100 - 150 = 50.
            int x = parentLocation[0] + parent.getWidth() / 2 - popupWidth / 2;
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, parentLocation[1] - popupHeight * 3);

            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false lets every touch pass through to the popup's normal
                    // handling.
                    return false;
                }
            });
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
            popupWindow.showAsDropDown(parent);
        }


        @Override
        public void onClick(View v) {
            if (v == back) {
                finish();
            }
            // The popup is shown before setListener so the listener attaches to the new list.
            if (v == ldyjan) {
                ShowLeaderPopup(v);
                setListener();
            }
            if (v == submit) {
                submit();
            }
            if (v == cancle) {
                dialog.dismiss();
            }

        }
    }

    //监听办理方式radio按钮
    class HandleModeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Each mode sets BlFs and a default opinion text: "已阅" fills in a completion note,
            // "交科室人员办理" clears the box for the user to type, and "退回" fills in a return request.
            // Any other id only clears the text.
            if (checkedId == yy.getId()) {
                BlFs = "已阅";
                ksyj.setText("已办理完毕。");
                ksyj.setTextColor(getResources().getColor(R.color.nbys));
            } else if (checkedId == fgldbl.getId()) {
                BlFs = "交科室人员办理";
                ksyj.setText("");
            } else if (checkedId == th.getId()) {
                ksyj.setText("申请退回。");
                BlFs = "退回";
            } else {
                ksyj.setText("");
            }

        }
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onError2(String error) {

    }

    @Override
    protected void onResultReceived(Object result) {
        final Object object = result;
        if (object instanceof String) {
            // convert json data and refresh listview
            convert(object);
        }
        try {
            JSONObject jo = new JSONObject(result.toString());

            convert1(object);

        } catch (JSONException e) {
            e.printStackTrace();


        }


    }


    /**
     * The intent must carry the "wjbh" extra, because bundle.get(...).toString() throws on a
     * missing key. The radio group listener sets BlFs, which submit sends.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depart_under_detail);
        ButterKnife.bind(this);
        userInfo = SessionManager.getInstance().getUserInfo(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            wjbh = bundle.get("wjbh").toString();
        }
        back.setOnClickListener(new PopupClickListener());
        ldyjan.setOnClickListener(new PopupClickListener());
        submit.setOnClickListener(new PopupClickListener());
        blfs.setOnCheckedChangeListener(new HandleModeListener());
        AppInitializer.getInstance().init(getApplicationContext());
    }

    /**
     * Queries the document record view RFV_Sw_Dy by document number and shows the loading dialog,
     * which convert or convert1 dismisses. Failures go to onError2, which does nothing here.
     */
    @Override
    public void onPreInit() {
        super.onPreInit();
        String ServiceUrl = ApiUrls.cpxQueryUrl(DepartUnderDetailActivity.this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject json = new JSONObject();
            json.put("WjBh", wjbh);
            jo.put("filter", json.toString());
            jo.put("fields", "*");
            jo.put("view", "RFV_Sw_Dy");
            params.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, ServiceUrl, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Although named as a listener hook, it only requests the attachment list for this document
     * from RFGw_Fj, limited to table RFSwDj and sorted by WjBh in descending order. The fields it
     * asks for are the ones convert's fileName branch reads.
     */
    @Override
    public void onInitListeners() {
        //获取附件列表
        String ServiceUrl = ApiUrls.cpxQueryUrl(DepartUnderDetailActivity.this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject json = new JSONObject();
            json.put("WjBh", wjbh);
            json.put("TblName", "RFSwDj");
            jo.put("filter", json.toString());
            jo.put("fields", "Lsh, WjBh,WjLb, fileName, filePath,Lrr");
            jo.put("sort", "WjBh DESC");
            jo.put("view", "RFGw_Fj");
            params.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, ServiceUrl, params);
        } catch (Exception e) {
            onError2("系统异常:" + e.getLocalizedMessage());
        }
    }

    /**
     * Loads the contact list, so the leader popup has people to show once the reply arrives.
     */
    @Override
    public void onInitViews() {
        getDate();
    }
}
