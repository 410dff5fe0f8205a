/*
 * Shows a two-tab list of pending and finished approvals for one approval type and submits a batch
 * approval for the rows the user has ticked. onCreate reads the type from the launching intent,
 * sets the title and attaches two list fragments through TabPagerAdapter. Ticked rows arrive as an
 * EventBus list in onEvent, which replaces checkedItems. The batch button in OnClick turns them
 * into a pipe-joined id string, asks for confirmation and calls submitBatchApprove. The server
 * reply reaches onResultReceived, and on success a broadcast with refreshAction is sent.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.fragment.ApprovePassCheckListFragment;
import com.oa.android.rf.officeautomatic.fragment.ApproveWaitCheckListFragment;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.ui.base.BaseActivity;
import app.bean.InspectionRecord;
import app.office.ApiUrls;
import app.office.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 批量审批
 */
public class ApproveTaxiCarActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_plsh)
    ImageView plsh;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private final String[] tabTitles = {"待审批", "已审批"};

    /**
     * Approval type text from the intent extra "type"; it picks the title, which id list OnClick
     * builds and which server procedure name submitBatchApprove sends.
     */
    private String approveType;//审批事项
    private String slFlag;//是否要受理
    /**
     * The three id strings are pipe-terminated lists, for example "A|B|", rebuilt from
     * checkedItems on each batch click; the current* fields only hold the value being checked in
     * the loop.
     */
    private String carPlates = "";//车牌号码
    private String currentPlate = "";//当前选中的车牌号码
    private String driverIds = "";//驾驶员ids
    private String currentDriverId = "";//当前选中的驾驶员id
    private String platformIds = "";//平台ids
    private String currentPlatformId = "";//当前选中的平台id

    /**
     * Replaced wholesale by each onEvent call, so it reflects only the last selection posted.
     */
    private List<InspectionRecord> checkedItems = new ArrayList<>();

    /**
     * Set to 1 before the batch request so onResultReceived knows the reply belongs to it; while
     * it is still -1, onResultReceived ignores results.
     */
    private int requestType = -1;
    /**
     * Action string of the broadcast sent after a successful batch; public and static so receivers
     * elsewhere can filter on it.
     */
    public static String refreshAction = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_approve_list);
        ButterKnife.bind(this);

        userInfo = SessionManager.getInstance().getUserInfo(this);
        approveType = getIntent().getStringExtra("type");
        slFlag = getIntent().getStringExtra("isSl");
        // Platform-change types show only their last four characters as the title, e.g.
        // "网约平台变更受理审批" becomes "受理审批"; other types are shown whole.
        if (approveType.contains("网约平台变更"))
            titleName.setText(approveType.substring(approveType.length() - 4));
        else titleName.setText(approveType);

        // Registered here and unregistered in onDestroy; onEvent can only fill checkedItems while
        // the activity is registered.
        EventBus.getDefault().register(this);

        fragments.add(new ApproveWaitCheckListFragment());
        fragments.add(new ApprovePassCheckListFragment());

        vp.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // Page order must match tabTitles: index 0 is the pending list and index 1 the finished
        // list.
        vp.setOffscreenPageLimit(0);
        tablayout.setViewPager(vp);
    }

    @OnClick({R.id.iv_plsh, R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_plsh:
                // Lists are cleared first so rows unticked since the last click are not carried
                // over.
                driverIds = "";
                carPlates = "";
                platformIds = "";
                // Only rows whose isValid() is true contribute an id; the three driver types
                // collect getStatus(), platform-change types collect getTicket(), and all other
                // types collect the plate.
                if (checkedItems.size() > 0)
                    for (int i = 0; i < checkedItems.size(); i++)
                        if (checkedItems.get(i).isValid()) {
                            if (approveType.equals("驾驶员受理审批") || approveType.equals("驾驶员承办审批") || approveType.equals("驾驶员办结审批")) {
                                currentDriverId = checkedItems.get(i).getStatus();
                                if (!currentDriverId.equals(""))
                                    if (!("|" + driverIds).contains("|" + currentDriverId + "|"))
                                        driverIds += currentDriverId + "|";
                            } else if (approveType.contains("网约平台变更")) {
                                currentPlatformId = checkedItems.get(i).getTicket();
                                if (!currentPlatformId.equals(""))
                                    if (!("|" + platformIds).contains("|" + currentPlatformId + "|"))
                                        platformIds += currentPlatformId + "|";
                            } else {
                                currentPlate = checkedItems.get(i).getPlate();
                                if (!currentPlate.equals(""))
                                    if (!("|" + carPlates).contains("|" + currentPlate + "|"))
                                        carPlates += currentPlate + "|";
                            }
                        }
                // The same three-way split as the loop decides which list must be non-empty; an
                // empty list shows a toast instead of the confirmation dialog.
                if (approveType.equals("驾驶员受理审批") || approveType.equals("驾驶员承办审批") || approveType.equals("驾驶员办结审批")) {
                    if (driverIds.equals("") || driverIds.length() == 0)
                        showShortToast("请先在列表中选择需要审批的具体行！");
                    else
                        new TipsDialog(this).showTip("确定要批量审核吗？", new TipsDialog.ResultListener() {
                            @Override
                            public void onResult(boolean ok) {
                                if (ok) submitBatchApprove();
                            }
                        });
                } else if (approveType.contains("网约平台变更")) {
                    if (platformIds.equals("") || platformIds.length() == 0)
                        showShortToast("请先在列表中选择需要审批的具体行！");
                    else
                        new TipsDialog(this).showTip("确定要批量审核吗？", new TipsDialog.ResultListener() {
                            @Override
                            public void onResult(boolean ok) {
                                if (ok) submitBatchApprove();
                            }
                        });
                } else {
                    if (carPlates.equals("") || carPlates.length() == 0)
                        showShortToast("请先在列表中选择需要审批的具体行！");
                    else
                        new TipsDialog(this).showTip("确定要批量审核吗？", new TipsDialog.ResultListener() {
                            @Override
                            public void onResult(boolean ok) {
                                if (ok) submitBatchApprove();
                            }
                        });
                }
                break;
        }
    }

    /**
     * 提交批量审批
     */
    private void submitBatchApprove() {
        // Marks the pending request as the batch so the reply is routed to handleBatchResult.
        requestType = 1;
        JSONObject jsonO = new JSONObject();
        JSONObject param = new JSONObject();
        try {
            // The current user's name is sent as Lrr with every batch.
            param.put("Lrr", userInfo.getUserName());

            // Each type maps to one procedure name and one parameter key: PxZhAll carries
            // driverIds, CphAll carries carPlates and XhAll carries platformIds, matching the list
            // OnClick filled for that type. A type matching none of these branches sends params
            // without a name.
            if (approveType.equals("驾驶员受理审批")) {
                jsonO.put("name", "up_Drv_XkSl_PlSp");
                param.put("PxZhAll", driverIds);
            } else if (approveType.equals("驾驶员承办审批")) {
                jsonO.put("name", "up_Drv_XkCb_PlSp");
                param.put("PxZhAll", driverIds);
            } else if (approveType.equals("驾驶员办结审批")) {
                jsonO.put("name", "up_Drv_XkFzr_PlSp");
                param.put("PxZhAll", driverIds);
            } else if (approveType.equals("网约车受理审批")) {
                jsonO.put("name", "up_WyCl_XkSl_PlSp");
                param.put("CphAll", carPlates);
            } else if (approveType.equals("网约车承办审批")) {
                jsonO.put("name", "up_WyCl_XkCb_PlSp");
                param.put("CphAll", carPlates);
            } else if (approveType.equals("网约车办结审批")) {
                jsonO.put("name", "up_WyCl_XkFzrSp_Pl");
                param.put("CphAll", carPlates);
            } else if (approveType.equals("个体许可受理审批")) {
                jsonO.put("name", "up_JyXkGt_XkSl_PlSp");
                param.put("CphAll", carPlates);
            } else if (approveType.equals("个体许可承办审批")) {
                jsonO.put("name", "up_JyXkGt_XkCb_PlSp");
                param.put("CphAll", carPlates);
            } else if (approveType.equals("个体许可办结审批")) {
                jsonO.put("name", "up_JyXkGt_XkBj_PlSp");
                param.put("CphAll", carPlates);
            } else if (approveType.equals("网约平台变更受理审批")) {
                jsonO.put("name", "up_WyJyBg_XkSl_PlSp");
                param.put("XhAll", platformIds);
            } else if (approveType.equals("网约平台变更承办审批")) {
                jsonO.put("name", "up_WyJyBg_XkCb_PlSp");
                param.put("XhAll", platformIds);
            } else if (approveType.equals("网约平台变更办结审批")) {
                jsonO.put("name", "up_WyJyBg_XkBj_PlSp");
                param.put("XhAll", platformIds);
            }
            jsonO.put("params", param);
            String url = ApiUrls.submitUrl(this);
            Map<String, String> params = new HashMap<String, String>();
            // The whole request goes out as one form field, jo, holding the JSON text with its
            // name and params keys.
            params.put("jo", jsonO.toString());
            getStringRequest(1, url, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // tab title
        @Override
        public CharSequence getPageTitle(int position) {
            // position indexes tabTitles while getCount comes from fragments, so both must keep
            // the same length, two here.
            return tabTitles[position];
        }

        // page count
        @Override
        public int getCount() {
            return fragments.size();
        }

        // page fragment
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the fragment references held by the list; unregistering stops further onEvent
        // calls to this destroyed activity.
        fragments.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理批量审批事件
     */
    @Subscribe
    public void onEvent(List<InspectionRecord> checkedRecords) {
        // The posted records are copied into checkedItems rather than the list itself being kept,
        // so later changes to the sender's list do not affect the selection.
        checkedItems.clear();
        checkedItems.addAll(checkedRecords);
    }

    @Override
    protected void onResultReceived(Object result) {
        if (requestType == 1) handleBatchResult(result.toString());
    }

    /**
     * 根据状态判断批量审批的结果
     */
    private void handleBatchResult(String result) {
        dismissLoadingDialog();
        try {
            JSONObject jo = new JSONObject(result);
            String status = jo.optString("status");
            // Success is judged only by status equal to "success" ignoring case; any other status
            // shows the server's reason text, and a reply that is not valid JSON is only logged.
            if ("success".equalsIgnoreCase(status)) {
                showShortToast("批量审批提交成功！");
                Intent intent = new Intent();
                // Sends the refresh broadcast so listeners of refreshAction can reload their
                // lists.
                intent.setAction(refreshAction);
                sendBroadcast(intent);
            } else {
                String reason = jo.optString("reason");
                showErrorToast(reason);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onError2(String error) {

    }

    @Override
    protected void onBundleReceived(Bundle data) {

    }
}
