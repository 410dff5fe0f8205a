/*
 * Hosts a two-tab pager of pending and approved driver applications and submits the rows selected
 * in the list as one batch approval. The selection arrives over EventBus as a list of
 * InspectionRecord, which onEvent copies into selectedItems. Tapping the batch icon builds a
 * pipe-separated id string from the valid entries, asks for confirmation, then posts a JSON
 * request whose "name" is chosen by approvalType. The reply is routed by requestType to
 * handleBatchApproveResult, which broadcasts refreshAction on success.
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

/*
 * 驾驶员受理审批、承办审批、办结审批
 * */

public class ApproveRoadDriverActivity extends BaseActivity {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_plsh)
    ImageView plsh;

    /**
     * Order matches tabTitles: page 0 holds pending items and page 1 approved items.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private final String[] tabTitles = {"待审批", "已审批"};
    /**
     * Drives both the title and the request name; six values are recognized, two for each approval
     * stage.
     */
    private String approvalType; // 审批类型
    private String source; // 来源

    /**
     * Pipe-terminated id list such as "A|B|", rebuilt on every tap of the batch icon.
     */
    private String selectedIds = "";
    private String currentId = "";
    private List<InspectionRecord> selectedItems = new ArrayList<>();

    private int requestType = -1;

    /**
     * 批量审批提交成功后发送的广播 action
     */
    public static String refreshAction = "1";

    @Override
    protected void onError2(String errorLocalizeMessage) {

    }

    @Override
    protected void onBundleReceived(Bundle data) {
    }

    @Override
    protected void onResultReceived(Object result) {
        if (requestType == 1) {
            handleBatchApproveResult(result.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_approve_list);
        ButterKnife.bind(this);

        userInfo = SessionManager.getInstance().getUserInfo(this);
        approvalType = getIntent().getStringExtra("type");
        source = getIntent().getStringExtra("isSl");

        // The literal is written first in each comparison, so a missing extra leaves the title
        // unchanged instead of throwing.
        if ("道路运政".equalsIgnoreCase(source)) {
            if ("客货运驾驶员受理审批".equalsIgnoreCase(approvalType) ||
                    "危险品驾驶员受理审批".equalsIgnoreCase(approvalType)) {
                titleName.setText("驾驶员受理审批");
            } else if ("客货运驾驶员承办审批".equalsIgnoreCase(approvalType) ||
                    "危险品驾驶员承办审批".equalsIgnoreCase(approvalType)) {
                titleName.setText("驾驶员承办审批");
            } else if ("客货运驾驶员办结审批".equalsIgnoreCase(approvalType) ||
                    "危险品驾驶员办结审批".equalsIgnoreCase(approvalType)) {
                titleName.setText("驾驶员办结审批");
            }
        }
        // Registered here and unregistered in onDestroy, so onEvent receives selection lists while
        // the screen exists.
        EventBus.getDefault().register(this);

        fragments.add(new ApproveWaitCheckListFragment());  //待审批
        fragments.add(new ApprovePassCheckListFragment());  //已审批
        vp.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // ViewPager treats limits below 1 as 1, so the neighbouring tab is still kept in memory.
        vp.setOffscreenPageLimit(0);
        tablayout.setViewPager(vp);

    }

    @OnClick({R.id.back, R.id.iv_plsh})
    public void OnClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                finish();
                break;

            case R.id.iv_plsh:
                selectedIds = "";
                if (selectedItems.size() > 0) {
                    for (int i = 0; i < selectedItems.size(); i++) {
                        // Only valid records with a non-empty status are used, and the status
                        // value serves as the id.
                        if (selectedItems.get(i).isValid() &&
                                !(currentId = selectedItems.get(i).getStatus()).equals("")) {
                            // The leading "|" makes the contains check match whole ids. With
                            // selectedIds "12|" and currentId "2", "|12|" does not contain "|2|",
                            // so 2 is added to give "12|2|", while a second 12 is skipped.
                            if (!("|" + selectedIds).contains("|" + currentId + "|")) {
                                selectedIds += currentId + "|";
                            }
                        }
                    }
                }

                if (selectedIds.equals("") || selectedIds.length() == 0) {
                    showShortToast("请先在列表中选择需要审批的具体行！");

                } else {
                    // Submission waits for the user to confirm in the dialog; cancelling sends
                    // nothing.
                    new TipsDialog(this).showTip("确定要批量审核吗？", new TipsDialog.ResultListener() {
                        @Override
                        public void onResult(boolean success) {
                            if (success) {
                                submitBatchApproval();
                            }
                        }
                    });
                }

                break;
        }
    }


    /**
     * 提交批量审批
     */
    private void submitBatchApproval() {
        // Tags the reply so onResultReceived routes it to handleBatchApproveResult.
        requestType = 1;
        JSONObject json = new JSONObject();
        JSONObject jsonParam = new JSONObject();

        try {
            // PxZhAll carries the whole pipe-terminated id string; Lrr carries the current user
            // name.
            jsonParam.put("PxZhAll", selectedIds);
            jsonParam.put("Lrr", userInfo.getUserName());
            // Each stage maps its passenger/freight and dangerous-goods types to the same request
            // name; any other type sends the params without a name.
            if (approvalType.equals("客货运驾驶员受理审批") || approvalType.equals("危险品驾驶员受理审批")) {
                json.put("name", "up_YzDrv_XkSl_PlSp");
            } else if (approvalType.equals("客货运驾驶员承办审批") || approvalType.equals("危险品驾驶员承办审批")) {
                json.put("name", "up_YzDrv_XkCb_PlSp");
            } else if (approvalType.equals("客货运驾驶员办结审批") || approvalType.equals("危险品驾驶员办结审批")) {
                json.put("name", "up_YzDrv_XkFzr_PlSp");
            }
            json.put("params", jsonParam);

            String url = ApiUrls.submitUrl(this);
            Map<String, String> maps = new HashMap<>();
            // The whole call is sent as a single form field "jo" that holds the JSON text.
            maps.put("jo", json.toString());
            getStringRequest(1, url, maps);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理批量审批后的回调
     *
     * @param responseText
     */
    private void handleBatchApproveResult(String responseText) {
        dismissLoadingDialog();
        try {
            JSONObject json = new JSONObject(responseText);
            // The status check ignores case; on failure, the server's "reason" is shown.
            String status = json.optString("status");
            if ("success".equalsIgnoreCase(status)) {
                showShortToast("批量审批提交成功！");
                Intent intent = new Intent();
                intent.setAction(refreshAction);
                sendBroadcast(intent);

            } else {
                showErrorToast(json.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The page count comes from fragments and the titles from tabTitles, so the two must stay the
     * same length.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in onCreate rather than creating new ones.
            return fragments.get(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragments.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the posting thread (EventBus default) and replaces the selection with each posted
     * list, so the latest list is the whole selection rather than an addition to it.
     */
    @Subscribe
    public void onEvent(List<InspectionRecord> items) {
        selectedItems.clear();
        selectedItems.addAll(items);
    }
}
