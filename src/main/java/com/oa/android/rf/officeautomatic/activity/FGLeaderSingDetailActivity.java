package com.oa.android.rf.officeautomatic.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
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

import butterknife.ButterKnife;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.AttachmentListAdapter;
import com.oa.android.rf.officeautomatic.adapter.SignatureAdapter;

import app.bean.FileInfo;
import app.bean.LeaderInfo;
import app.bean.QmPicInfo;
import app.office.ApiUrls;
import app.office.BitmapUtil;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分管领导签批详情（同 LeaderSignDetailActivity：公文、附件、可选领导，提交 up_OA_SwPy_Ld）
 */
public class FGLeaderSingDetailActivity extends BaseActivity {
    LinearLayout back;
    TextView wjbt; // 文件标题
    TextView swbh; // 文件编号
    TextView jjcd; // 紧急程度
    TextView mj; // 密级
    TextView swsj; // 收文时间
    TextView jzsj; // 截止时间
    TextView lwdw; // 来文单位
    TextView wjly; // 文件来源
    TextView lwzh; // 来文字号
    TextView lb; // 类别
    RadioGroup blfs; // 办理方式
    ImageView ldqm; // 领导签名
    ImageView fgldqm; // 分管领导签名
    RadioButton yy; // 已阅
    RadioButton fgldbl; // 分管领导办理
    LinearLayout ldyjan; // 批示领导按钮
    ListView mListView; // 附件
    TextView nbyj; // 拟办意见
    TextView yqpldyj; // 领导批示意见
    EditText qpldyj; // 分管领导批示意见
    Button submit;
    ListView qmListView; // 分管领导意见及签名

    private String fileNo;
    private String selectedNames;
    private List<FileInfo> attachments = new ArrayList<>();
    private List<LeaderInfo> leaders = new ArrayList<>();
    private ListView leaderList;
    private LeaderAdapter leaderAdapter;
    private Bitmap signPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fgleader_sing_detail);
        ButterKnife.bind(this);
        userInfo = SessionManager.getInstance().getUserInfo(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fileNo = bundle.get("wjbh").toString();
        }
        requestPictures();
        ButtonClickListener listener = new ButtonClickListener();
        back.setOnClickListener(listener);
        ldyjan.setOnClickListener(listener);
        submit.setOnClickListener(listener);
        blfs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                qpldyj.setText(checkedId == yy.getId() ? "已阅" : "");
                qpldyj.setTextColor(getResources().getColor(R.color.nbys));
            }
        });
    }

    /** 公文详情 */
    @Override
    public void onPreInit() {
        super.onPreInit();
        try {
            Map<String, String> params = new HashMap<>();
            params.put("view", "RFV_Sw_Dy");
            params.put("filter", "WjBh ='" + String.valueOf(fileNo).replace("'", "''") + "'");
            params.put("user", userInfo.getAccount());
            getStringRequest(1, ApiUrls.remoteDataUrl(this), params);
        } catch (Exception ex) {
            onError2("系统异常:" + ex.getLocalizedMessage());
        }
    }

    /** 公文附件 */
    @Override
    public void onInitListeners() {
        try {
            JSONObject filter = new JSONObject();
            filter.put("WjBh", fileNo);
            filter.put("TblName", "RFSwDj");
            JSONObject jo = new JSONObject();
            jo.put("filter", filter.toString());
            jo.put("fields", "*");
            jo.put("sort", "WjBh DESC");
            jo.put("view", "RFGw_Fj");
            Map<String, String> params = new HashMap<>();
            params.put("jo", jo.toString());
            showLoadingDialog();
            getStringRequest(1, ApiUrls.cpxQueryUrl(this), params);
        } catch (Exception ex) {
            onError2("系统异常:" + ex.getLocalizedMessage());
        }
    }

    /** 可选的单位领导 */
    @Override
    public void onInitViews() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("fields", "*");
            jo.put("view", "RFV_Txl_DwLd");
            Map<String, String> params = new HashMap<>();
            params.put("jo", jo.toString());
            getStringRequest(1, ApiUrls.cpxQueryUrl(this), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResultReceived(Object result) {
        String text = result.toString().trim();
        if (text.startsWith("[")) {
            showDetail(text);
        } else {
            handleSubmitResult(text);
        }
    }

    @Override
    protected void onError2(String message) {
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {
    }

    private void showDetail(String response) {
        dismissLoadingDialog();
        try {
            JSONArray rows = new JSONArray(response);
            List<FileInfo> files = new ArrayList<>();
            List<LeaderInfo> people = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject item = rows.getJSONObject(i);
                if (item.has("FgLdPyYj")) {
                    wjbt.setText(item.getString("WjBt"));
                    swbh.setText(fileNo);
                    jjcd.setText(item.getString("WjJjCd"));
                    mj.setText(item.getString("WjBmJb"));
                    swsj.setText(item.getString("SwRq"));
                    jzsj.setText(item.getString("BlJzRq"));
                    lwdw.setText(item.getString("LwDw"));
                    lwzh.setText(item.getString("WjBhOld"));
                    wjly.setText(item.getString("WjLy"));
                    lb.setText(item.getString("LwDwLb"));
                    nbyj.setText(item.getString("NbYj"));
                    yqpldyj.setText(item.getString("LdPyYj"));
                    if (item.has("LdQmpic")) {
                        ldqm.setImageBitmap(BitmapUtil.decodeBase64(item.get("LdQmpic").toString()));
                    }
                    showSignatures(item);
                } else if (item.has("fileName")) {
                    FileInfo file = new FileInfo();
                    file.setSerialNumber(item.getInt("Lsh"));
                    file.setDocumentNumber(item.getString("WjBh"));
                    file.setDocumentType(item.getString("WjLb"));
                    file.setFileName(item.getString("fileName"));
                    file.setFilePath(item.getString("filePath"));
                    file.setEnteredBy(item.getString("Lrr"));
                    files.add(file);
                    attachments = files;
                } else if (item.has("Xm")) {
                    LeaderInfo leader = new LeaderInfo();
                    leader.setName(item.getString("Xm"));
                    leader.setStudentNumber(item.getString("Xh"));
                    people.add(leader);
                    leaders = people;
                }
            }
            mListView.setAdapter(new AttachmentListAdapter(this, attachments));
            setListViewHeightBasedOnChildren(mListView);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                    FileInfo file = attachments.get(i);
                    String filePath = file.getFilePath();
                    downloadFile(ApiUrls.buildUrl(FGLeaderSingDetailActivity.this,
                            filePath.substring(filePath.indexOf("GwFj"))), file.getFileName());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 分管领导意见（以冒号分隔的多条）及其签名，同 ClerkWorkDetailActivity */
    private void showSignatures(JSONObject item) throws JSONException {
        String opinions = item.getString("FgLdPyYj");
        int count = opinions.split(":").length - 1;
        List<QmPicInfo> signatures = new ArrayList<>();
        String rest = opinions;
        for (int k = 1; k <= count && k <= 6; k++) {
            QmPicInfo signature = new QmPicInfo();
            signature.setPicCode(rest.substring(0, rest.indexOf(":") + 3).trim());
            rest = rest.substring(rest.indexOf(":") + 3);
            if (item.has("FgLdQm" + k + "pic")) {
                signature.setBitmap(BitmapUtil.decodeBase64(item.get("FgLdQm" + k + "pic").toString()));
            }
            signatures.add(signature);
        }
        qmListView.setAdapter(new SignatureAdapter(this, signatures));
        setListViewHeightBasedOnChildren(qmListView);
    }

    private void submitSignOpinion() {
        if (!yy.isChecked() && !fgldbl.isChecked()) {
            showErrorToast("请选择办理方式");
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("sWjBh", fileNo);
            params.put("sPyNr", qpldyj.getText().toString());
            params.put("sJsrAll", selectedNames);
            params.put("Lrr", userInfo.getUserName());
            JSONObject jo = new JSONObject();
            jo.put("name", "up_OA_SwPy_Ld");
            jo.put("params", params);
            postRequest(jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleSubmitResult(String response) {
        dismissLoadingDialog();
        try {
            JSONObject jsonResponse = new JSONObject(response);
            if (!jsonResponse.getString("status").equalsIgnoreCase("success")) {
                showErrorToast(jsonResponse.getString("reason"));
                return;
            }
            if (jsonResponse.has("data") && !"null".equalsIgnoreCase(jsonResponse.getString("data"))) {
                JSONObject item = new JSONArray(jsonResponse.getString("data")).getJSONObject(0);
                if (item.has("Pic")) {
                    signPic = BitmapUtil.decodeBase64(item.get("Pic").toString());
                }
            }
            if (!jsonResponse.has("result")) {
                return; // 签名图片的查询
            }
            String resultValue = new JSONArray(jsonResponse.getString("result")).getJSONObject(0).getString("sBackValue");
            if (fileNo != null && fileNo.equalsIgnoreCase(resultValue)) {
                showTipDialog("提交成功", "right");
                fgldqm.setImageBitmap(signPic);
            } else {
                qpldyj.setText(resultValue);
                qpldyj.setTextColor(getResources().getColor(R.color.nbys));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void postRequest(JSONObject jo) {
        Map<String, String> params = new HashMap<>();
        params.put("jo", jo.toString());
        getStringRequest(1, ApiUrls.submitUrl(this), params);
    }

    class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view == back) {
                finish();
            }
            if (view == ldyjan) {
                showLeaderPopup(view);
            }
            if (view == submit) {
                submitSignOpinion();
            }
        }
    }

    private void showLeaderPopup(View v) {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_leader, null);
        leaderList = (ListView) layout.findViewById(R.id.lv_leader);
        leaderAdapter = new LeaderAdapter(this, leaders);
        leaderList.setAdapter(leaderAdapter);
        leaderList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        leaderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int idx, long l) {
                StringBuilder names = new StringBuilder();
                SparseBooleanArray checked = leaderList.getCheckedItemPositions();
                for (int i = 0; i < checked.size(); i++) {
                    if (checked.valueAt(i)) {
                        if (names.length() > 0) {
                            names.append(",");
                        }
                        names.append(leaders.get(checked.keyAt(i)).getName());
                    }
                }
                selectedNames = names.toString().replaceAll(",", "|");
                try {
                    JSONObject params = new JSONObject();
                    params.put("sCyrAll", names.toString());
                    params.put("sLrr", userInfo.getUserName());
                    JSONObject jo = new JSONObject();
                    jo.put("name", "up_OA_GetNbYj");
                    jo.put("params", params);
                    postRequest(jo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                leaderAdapter.notifyDataSetChanged();
            }
        });
        PopupWindow popup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setHeight(Math.round(getResources().getDisplayMetrics().widthPixels * 0.9f));
        popup.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        popup.showAsDropDown(v);
    }

    public class LeaderAdapter extends BaseAdapter {
        private List<LeaderInfo> items;
        private LayoutInflater inflater;

        public LeaderAdapter(Context context, List<LeaderInfo> items) {
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_leader, null);
            }
            TextView nameView = (TextView) convertView.findViewById(R.id.ldxm);
            LinearLayout boxLayout = (LinearLayout) convertView.findViewById(R.id.ldxmbj);
            nameView.setText(items.get(position).getName());
            boolean checked = leaderList.isItemChecked(position);
            boxLayout.setBackground(getResources().getDrawable(checked ? R.drawable.xzbj : R.drawable.bj));
            nameView.setTextColor(getResources().getColor(checked ? R.color.white : R.color.ys));
            return convertView;
        }
    }
}
