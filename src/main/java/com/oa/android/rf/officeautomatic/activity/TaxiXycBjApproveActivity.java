/*
 * Batch-approval screen with two tabs, pending and approved, hosted in a ViewPager. Fragments post
 * the selected List<InspectionRecord> over EventBus, and onEvent replaces checkedItems with it.
 * Tapping the batch icon builds a pipe-separated set of unique plates from the valid records and
 * asks for confirmation. It then submits a JSON request whose procedure name depends on the
 * "state" extra. onResultReceived routes the reply by requestType. On success a broadcast with
 * refreshAction is sent, so any receiver listening for that action can reload.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.adapter.FragmentTitlePagerAdapter;
import com.oa.android.rf.officeautomatic.fragment.ApproveCheckedFragment;
import com.oa.android.rf.officeautomatic.fragment.ApproveNoCheckFragment;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.bean.InspectionRecord;
import app.office.ApiUrls;
import app.office.SessionManager;
import app.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 批量审批：待审批 / 已审批两个标签页
 */
public class TaxiXycBjApproveActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView titleName;//抬头
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout; //标题部分
    @BindView(R.id.vp)
    ViewPager vp;// 展示部分
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private final String[] tabTitles = {"待审批", "已审批"};
    private String approveType;
    private int approveState;
    /**
     * Broadcast action sent after a successful submission. It is static, so listeners elsewhere
     * can register for the same value.
     */
    public static String refreshAction = "1";
    /**
     * Holds plates as "A|B|", with every entry ending in a pipe, and this string is sent as
     * CphAll.
     */
    private String selectedIds = "";
    private String currentId = "";
    /**
     * Stays -1 until a submission starts, and onResultReceived only handles type 1.
     */
    private int requestType = -1;
    private List<InspectionRecord> checkedItems = new ArrayList<>();

    @OnClick({R.id.back, R.id.iv_plsh})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_plsh:
                // Reset on every tap, so plates from an earlier attempt are never resent.
                selectedIds = "";
                if (checkedItems.size() > 0) {
                    for (int i = 0; i < checkedItems.size(); i++) {
                        if (checkedItems.get(i).isValid()) {
                            currentId = checkedItems.get(i).getPlate();
                            // Adding a leading pipe turns the check into a whole-token match. With
                            // selectedIds "A|", plate "A" finds "|A|" and is skipped. Plate "AB"
                            // does not match, so the set becomes "A|AB|". Empty plates are also
                            // skipped.
                            if (!currentId.equals("") && !("|" + selectedIds).contains("|" + currentId + "|")) {
                                selectedIds += currentId + "|";
                            }
                        }
                    }
                }
                // The string stays empty when there is no selection, when no record is valid, or
                // when every valid plate is blank.
                if (selectedIds.equals("") || selectedIds.length() == 0) {
                    showShortToast("请先在列表中选择需要审批的具体行！");
                    return;
                }
                TipsDialog tipsDialog = new TipsDialog(this);
                tipsDialog.showTip("确定要批量审核吗？", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean hasClickOk) {
                        // Nothing is sent unless the user confirms.
                        if (hasClickOk) {
                            submitBatchApprove();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    public void submitBatchApprove() {
        // This is set before the request, so the reply is recognised in onResultReceived.
        requestType = 1;
        JSONObject jo = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            params.put("CphAll", selectedIds);
            params.put("Lrr", userInfo.getUserName());
            params.put("sBackValue", "");
            params.put("sRet", "");
            // States 1, 2 and 3 each pick a batch procedure. Any other state, including the
            // default of -1, sends params without a "name".
            if (approveState == 1) {
                jo.put("name", "up_XyCl_XkSl_PlSp");
            } else if (approveState == 2) {
                jo.put("name", "up_XyCl_XkCb_PlSp");
            } else if (approveState == 3) {
                jo.put("name", "up_XyCl_XkBj_PlSp");
            }
            jo.put("params", params);
            String url = ApiUrls.submitUrl(this);
            Map<String,String> map = new HashMap<String,String>();
            // The whole call is sent as JSON text under the single form key "jo".
            map.put("jo",jo.toString());
            getStringRequest(1, url, map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleBatchApproveResponse(String response) {
        // The dialog is dismissed before parsing, so it closes even when the reply is not valid
        // JSON.
        dismissLoadingDialog();
        try {
            JSONObject object = new JSONObject(response);
            String status = object.optString("status");
            // Success is matched without regard to case. Any other status shows the server's
            // "reason" text.
            if ("success".equalsIgnoreCase(status)) {
                showShortToast("批量审批提交成功！");
                Intent intent = new Intent();
                intent.setAction(refreshAction);
                sendBroadcast(intent);
            } else {
                String msg = object.optString("reason");
                showErrorToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEvent(List<InspectionRecord> data) {
        checkedItems.clear();
        checkedItems.addAll(data);
    }


    @Override
    protected void onBundleReceived(Bundle bd) {

    }

    @Override
    protected void onError2(String error) {

    }

    @Override
    protected void onResultReceived(Object header) {
        // Replies from requests other than type 1 are ignored here.
        if (requestType == 1) {
            handleBatchApproveResponse(header.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_xypt_bj_approve);
        ButterKnife.bind(this);
        approveType = getIntent().getStringExtra("type");
        // Defaults to -1 when the extra is absent, which leaves the procedure name unset at
        // submission.
        approveState = getIntent().getIntExtra("state", -1);
        onInitViews();
        titleName.setText(approveType);
        userInfo = SessionManager.getInstance().getUserInfo(this);
        // Registration has to happen before the fragments can post their selections. It is paired
        // with unregister in onDestroy.
        EventBus.getDefault().register(this);
        fragments.add(new ApproveNoCheckFragment());
        fragments.add(new ApproveCheckedFragment());
        vp.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // ViewPager raises any limit below 1 to 1, so the neighbouring tab is still kept alive.
        vp.setOffscreenPageLimit(0);
        tablayout.setViewPager(vp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragments.clear();
        // Unregistering stops EventBus from holding and calling a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
