/*
 * Shows one incoming document's registration details and its attachments, keyed by the WjBh intent
 * extra. initView picks the title and calls getComeInfo, and the reply lands in _onResponse, which
 * uses searchType to choose the parser. parseComeInfo first starts the attachment query through
 * getFileInfo, so searchType is already 2 when that second reply arrives, and parseFile then lists
 * the files. A tapped image, video or PDF opens through FileUtil, and any other file opens through
 * WpsUtil, whose instance doFinish uses later.
 */
package com.oa.android.rf.officeautomatic;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.adapter.ShowFileAdapter;
import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.FileInfo;
import com.oa.android.rf.util.FileUtil;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;
import com.oa.android.rf.util.WpsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComeRegisterInfoActivity extends BaseActivity implements
        WpsUtil.WpsInterface {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.come_date)
    TextView comeDate;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.word_num)
    TextView ywh;
    @BindView(R.id.come_lwdw)
    TextView comeLwdw;
    @BindView(R.id.come_num)
    TextView comeNum;
    @BindView(R.id.come_Wjbt)
    TextView comeWjbt;
    @BindView(R.id.file_listView)
    ListView fileListView;
    private String type;
    private List<FileInfo> fileInfoList = new ArrayList<>();
    private int index = 1;
    private String wjBh;
    /**
     * Stays -1 until the first request, and _onResponse ignores any reply while it holds -1 or any
     * other value.
     */
    private int searchType = -1;// 1来文信息，2附件信息
    private WpsUtil wpsUtil;

    @Override
    protected void _onResponse(Object response) {
        if (searchType == 1) {
            parseComeInfo(response.toString());
        } else if (searchType == 2) {
            parseFile(response.toString());
        }
    }

    private void parseFile(String json) {
        // On a non-success status only the toast is shown, and fileInfoList keeps its old
        // contents.
        closeLodingDialog();
        try {
            JSONObject obj = new JSONObject(json);
            String status = obj.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                JSONArray array = obj.optJSONArray("data");
                List<FileInfo> fileInfos = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    FileInfo info = new FileInfo();
                    info.setFileName(o.optString("WjName"));
                    info.setWjBh(o.optString("WjBh"));
                    info.setFilePath(o.optString("SrcPath"));
                    fileInfos.add(info);
                }
                // The list is replaced as a whole and the adapter is rebuilt, so the click handler
                // below indexes the same list the adapter shows.
                fileInfoList = fileInfos;
                setListenerAdapter();
            } else {
                showShortToast("没有来文附件！");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void setListenerAdapter() {
        ShowFileAdapter adapter = new ShowFileAdapter(this, fileInfoList);
        fileListView.setAdapter(adapter);
        setListViewHeightBasedOnChildren(fileListView);
        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FileInfo info = fileInfoList.get(position);
                String fileName = info.getFileName();
                // The suffix check is case sensitive: report.pdf opens through FileUtil, but
                // report.PDF falls through to WPS.
                if (fileName.endsWith(".jpg") || fileName.endsWith(".png")
                        || fileName.endsWith(".mp4")
                        || fileName.endsWith(".pdf")) {
                    FileUtil.LookFiles(context, info);
                } else {
                    // The path is trimmed and backslashes become slashes, so " files\a\b.doc"
                    // becomes "files/a/b.doc"; the instance is kept in a field for doFinish.
                    wpsUtil = new WpsUtil(ComeRegisterInfoActivity.this, "",
                            info.getFilePath().trim().replace("\\", "/"), false,
                            ComeRegisterInfoActivity.this);
                    wpsUtil.openDocument();
                }
            }
        });
    }

    private void parseComeInfo(String json) {
        // The attachment query is sent before this reply is parsed, so it runs even when the
        // status is not success or the JSON fails to parse, and searchType becomes 2 for the next
        // reply.
        getFileInfo();
        closeLodingDialog();
        try {
            JSONObject obj = new JSONObject(json);
            String status = obj.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                // Only the first row of data is shown; comeNum takes wjBh from the intent rather
                // than from the reply.
                JSONObject jo = obj.optJSONArray("data").getJSONObject(0);
                comeLwdw.setText(jo.optString("LwDw"));
                comeDate.setText(jo.optString("SwRq"));
                comeNum.setText(wjBh);
                comeWjbt.setText(jo.optString("WjBt"));
                num.setText(jo.optString("LwFs"));
                ywh.setText(jo.optString("WjBhOld"));
            } else {
                showCustomToast(obj.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_come_register_info);
        ButterKnife.bind(this);
        context = this;
        user = StoreMember.getInstance().getMember(this);
        initView();
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        wjBh = getIntent().getStringExtra("WjBh");
        // A type of WaitCheck, in any letter case, gives the registration detail title; any other
        // value, or null, gives the plain detail title.
        if ("WaitCheck".equalsIgnoreCase(type)) {
            titleName.setText("来文登记详情");
        } else {
            titleName.setText("来文详情");
        }
        getComeInfo();
    }

    private void getComeInfo() {
        // searchType is set before sending so that _onResponse routes the reply to parseComeInfo.
        searchType = 1;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject object = new JSONObject();
            object.put("WjBh", wjBh);
            // The filter object is stored as a string, so with WjBh X the value is the text
            // {"WjBh":"X"} rather than a nested object, and the whole of jo is sent as the single
            // parameter jo.
            jo.put("filter", object.toString());
            // These fields are the keys that parseComeInfo reads.
            jo.put("fields", "WjBhOld,LwDw,SwRq,LwFs,WjBt");
            jo.put("view", "RFSwDj");
            params.put("jo", jo.toString());
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {

        }
    }

    private void getFileInfo() {
        searchType = 2;
        String url = UrlUtil.getQueryUrl(this);
        try {
            Map<String, String> params = new HashMap<>();
            JSONObject jo = new JSONObject();
            JSONObject object = new JSONObject();
            object.put("WjBh", wjBh);
            jo.put("filter", object.toString());
            // All columns are requested; parseFile reads WjName, WjBh and SrcPath.
            jo.put("fields", "*");
            jo.put("view", "RFV_GwFj");
            params.put("jo", jo.toString());
            showLodingDialog();
            SendStringRequest(1, url, params);
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.back)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void _onError(String error) {
    }

    @Override
    protected void _onMessage(Bundle data) {

    }

    @Override
    public void doFinish() {
        // Uses the WpsUtil created by the last document opened from the list's item click.
        wpsUtil.appBack();
    }

    /**
     * Requests from WpsUtil are ignored.
     */
    @Override
    public void doRequest(String doc) {

    }
}
