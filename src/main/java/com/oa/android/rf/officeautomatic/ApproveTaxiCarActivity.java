/*
 * Shows a two-tab pager of pending and finished approval lists and lets the user submit all
 * checked rows as one batch. onCreate reads the approval type from the intent, sets the title,
 * registers on the default EventBus and attaches two list fragments to the ViewPager. List rows
 * reach this activity through onEvent, which replaces mListData. The batch button walks that list,
 * joins the keys of the checked rows into a pipe-terminated string, asks for confirmation and
 * calls plsubmit. plsubmit picks a server procedure name by type, sends the request and sets
 * searchType to 1. _onResponse then passes the reply to parseSubmit, which shows the outcome and
 * broadcasts ACTION on success.
 */
package com.oa.android.rf.officeautomatic;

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
import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.bean.TaxiListBean;
import com.oa.android.rf.officeautomatic.fragments.ApprovePassCheckListFragment;
import com.oa.android.rf.officeautomatic.fragments.ApproveWaitCheckListFragment;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.util.UrlUtil;
import com.oa.android.rf.view.TipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe : 出租车审批列表
 */
public class ApproveTaxiCarActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleName;

    @BindView(R.id.iv_plsh)
    ImageView plsh;

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles indexed by page position. This array must have at least as many entries as
     * mFragments, because getPageTitle reads mTitles[position].
     */
    private final String[] mTitles = {"待审批", "已审批"};

    /**
     * CphAll and PxZhAll build pipe-terminated lists from the checked rows. CphOne and PxZhOne
     * hold the value of the row currently being examined.
     */
    private String CphAll = "";
    private String CphOne = "";
    private String PxZhAll = "";
    private String PxZhOne = "";


    /**
     * type decides the title, which key (PxZh or Cph) is collected and which procedure plsubmit
     * names. isSl controls whether the title is set at all.
     */
    private String type;
    private String isSl;
    private List<TaxiListBean> mListData = new ArrayList<>();

    public static String ACTION = "1";
    /**
     * plsubmit sets this to 1. While it is still -1, no batch request has been sent and
     * _onResponse ignores all replies.
     */
    private int searchType = -1;

    @Override
    protected void _onResponse(Object tag) {
        if (searchType == 1) {
            parseSubmit(tag.toString());
        }
    }

    private void parseSubmit(String tag) {
        closeLodingDialog();
        try {
            JSONObject o = new JSONObject(tag);
            // The status field is compared with success, ignoring case. Any other status shows the
            // reason field as a custom toast, and malformed JSON is only printed.
            if ("success".equalsIgnoreCase(o.optString("status"))) {
                //利用广播 传值
                showShortToast("批量审批提交成功！");
                // An implicit broadcast with action ACTION lets any receiver registered for that
                // action react to the completed batch.
                Intent intent = new Intent();
                intent.setAction(ACTION);
                sendBroadcast(intent);
            } else {
                showCustomToast(o.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_approve_list);
        ButterKnife.bind(this);
        user = StoreMember.getInstance().getMember(this);
        type = this.getIntent().getStringExtra("type");
        isSl = this.getIntent().getStringExtra("isSl");


        // The title is set to type only when isSl matches and type is one of the nine listed
        // approval types. Otherwise the title from the layout stays.
        if ("客运出租".equalsIgnoreCase(isSl)) {
            if (type.equals("驾驶员受理审批")) {
                titleName.setText(type);
            } else if (type.equals("驾驶员承办审批")) {
                titleName.setText(type);
            } else if (type.equals("驾驶员办结审批")) {
                titleName.setText(type);
            } else if (type.equals("网约车受理审批")) {
                titleName.setText(type);
            } else if (type.equals("网约车承办审批")) {
                titleName.setText(type);
            } else if (type.equals("网约车办结审批")) {
                titleName.setText(type);
            } else if (type.equals("个体许可受理审批")) {
                titleName.setText(type);
            } else if (type.equals("个体许可承办审批")) {
                titleName.setText(type);
            } else if (type.equals("个体许可办结审批")) {
                titleName.setText(type);
            }
        }

        //注意是 注册
        EventBus.getDefault().register(this);

        // The order of fragments sets the tab order: index 0 is the pending list and index 1 the
        // approved list, matching mTitles.
        mFragments.add(new ApproveWaitCheckListFragment());
        mFragments.add(new ApprovePassCheckListFragment());
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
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
                // Both accumulators are reset on each press, so rows unchecked since the last
                // press are not carried over.
                PxZhAll = "";
                CphAll = "";
                if (mListData.size() > 0) {
                    for (int i = 0; i < mListData.size(); i++) {
                        TaxiListBean bean = mListData.get(i);
                        if (bean.isChecked()) {

                            // The three driver types collect PxZh from checked rows; every other
                            // type collects Cph.
                            if (type.equals("驾驶员受理审批") || type.equals("驾驶员承办审批") || type.equals("驾驶员办结审批")) {
                                PxZhOne = mListData.get(i).getPxZh();
                                // Putting a pipe in front of the accumulated string makes every
                                // stored key appear as |key|. For example, with PxZhAll "A|B|",
                                // checking "B" finds "|B|" in "|A|B|" and skips it, while "C" is
                                // appended to give "A|B|C|". Empty keys are never added.
                                if (!PxZhOne.equals("") && !("|" + PxZhAll).contains("|" + PxZhOne + "|")) {
                                    PxZhAll = PxZhAll + PxZhOne + "|";
                                }
                            } else {
                                CphOne = mListData.get(i).getCph();
                                if (!CphOne.equals("") && !("|" + CphAll).contains("|" + CphOne + "|")) {
                                    CphAll = CphAll + CphOne + "|";
                                }
                            }
                        }
                    }
                }
                // An empty accumulator means no checked row had a non-empty key, so a toast asks
                // the user to select rows and nothing is sent.
                if (type.equals("驾驶员受理审批") || type.equals("驾驶员承办审批") || type.equals("驾驶员办结审批")) {
                    if (PxZhAll.equals("") || PxZhAll.length() == 0) {
                        showShortToast("请先在列表中选择需要审批的具体行！");
                    } else {
                        // The request is sent only when the user confirms in the dialog. If they
                        // cancel, nothing is sent, and the next press rebuilds the key list from
                        // scratch.
                        new TipsDialog(this).showCallBack("确定要批量审核吗？", new TipsDialog.OnConfirmListner() {
                            @Override
                            public void onConfirm(boolean isOk) {
                                if (isOk) {
                                    plsubmit();
                                }
                            }
                        });
                    }
                } else {
                    if (CphAll.equals("") || CphAll.length() == 0) {
                        showShortToast("请先在列表中选择需要审批的具体行！");
                    } else {
                        new TipsDialog(this).showCallBack("确定要批量审核吗？", new TipsDialog.OnConfirmListner() {
                            @Override
                            public void onConfirm(boolean isOk) {
                                if (isOk) {
                                    plsubmit();
                                }
                            }
                        });
                    }
                }
                break;

        }
    }

    /**
     * Builds a JSON object with a procedure name and a params object. params holds the current
     * user's name and the matching accumulated keys. The whole object is sent as the single form
     * field jo to the commit URL.
     */
    private void plsubmit() {
        searchType = 1;
        JSONObject jo = new JSONObject();
        JSONObject p = new JSONObject();
        try {
            p.put("Lrr", user.getUserName());
            if (type.equals("驾驶员受理审批")) {
                p.put("PxZhAll", PxZhAll);
                jo.put("name", "up_Drv_XkSl_PlSp");
            } else if (type.equals("驾驶员承办审批")) {
                p.put("PxZhAll", PxZhAll);
                jo.put("name", "up_Drv_XkCb_PlSp");
            } else if (type.equals("驾驶员办结审批")) {
                p.put("PxZhAll", PxZhAll);
                jo.put("name", "up_Drv_XkFzr_PlSp");
            } else if (type.equals("网约车受理审批")) {
                p.put("CphAll", CphAll);
                jo.put("name", "up_WyCl_XkSl_PlSp");
            } else if (type.equals("网约车承办审批")) {
                p.put("CphAll", CphAll);
                jo.put("name", "up_WyCl_XkCb_PlSp");
            } else if (type.equals("网约车办结审批")) {
                p.put("CphAll", CphAll);
                jo.put("name", "up_WyCl_XkFzrSp_Pl");
            } else if (type.equals("个体许可受理审批")) {
                p.put("CphAll", CphAll);
                jo.put("name", "up_JyXkGt_XkSl_PlSp");
            } else if (type.equals("个体许可承办审批")) {
                p.put("CphAll", CphAll);
                jo.put("name", "up_JyXkGt_XkCb_PlSp");
            } else if (type.equals("个体许可办结审批")) {
                p.put("CphAll", CphAll);
                jo.put("name", "up_JyXkGt_XkBj_PlSp");
            }

            jo.put("params", p);

            String url = UrlUtil.getCommitUrl(this);
            Map<String, String> params = new HashMap<>();
            params.put("jo", jo.toString());
            SendStringRequest(1, url, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each list posted to the default bus replaces mListData completely, so a batch selection
     * always uses the most recently posted rows and their isChecked state.
     */
    @Subscribe
    public void onEvent(List<TaxiListBean> list) {
        mListData.clear();
        mListData.addAll(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFragments.clear();
        // Matches the registration in onCreate. Without it, the bus would keep this destroyed
        // activity as a subscriber.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void _onError(String tag) {

    }

    @Override
    protected void _onMessage(Bundle data) {

    }

    /**
     * Serves pages directly from mFragments and titles from mTitles, both read by position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
