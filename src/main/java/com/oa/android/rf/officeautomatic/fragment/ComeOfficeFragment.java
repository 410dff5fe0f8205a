/*
 * Shows a menu of document workflow entries and opens the screen behind a tapped entry when the
 * signed-in user is allowed to use it. onResume loads the session user, turns its button-authority
 * string into the permissions array and hides six badges. A click asks refreshUser for the current
 * user name, then 100 ms later re-reads the user and permissions and passes a numeric code to
 * openIfPermitted. openIfPermitted either starts the activity with "type" and "isLw" extras or
 * shows a no-permission toast.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.activity.ClerkWorkActivity;
import com.oa.android.rf.officeautomatic.activity.ComeOfficeLwDjListActivity;
import com.oa.android.rf.officeautomatic.activity.DepartmentUndertakingActivity;
import com.oa.android.rf.officeautomatic.activity.FGLeaderSignActivity;
import com.oa.android.rf.officeautomatic.activity.LeaderSignActivity;
import com.oa.android.rf.officeautomatic.activity.TestActivity;

import app.ui.base.BaseFragment;
import app.bean.TUserInfo;
import app.office.SessionManager;

public class ComeOfficeFragment extends BaseFragment {

    @BindView(R.id.bga_lwdj)
    BGABadgeTextView mLwdj; // 来文登记
    @BindView(R.id.bga_lwnb)
    BGABadgeTextView mLwnb; // 来文拟办
    @BindView(R.id.bga_ldqp)
    BGABadgeTextView mLwldqp; // 来文领导签批
    @BindView(R.id.bga_fgldqp)
    BGABadgeTextView mLwfgldqp; // 来文分管领导签批
    @BindView(R.id.bga_ksbl)
    BGABadgeTextView mLwksbl; // 来文科室办理
    @BindView(R.id.bga_lwlb)
    BGABadgeTextView mLwlb; // 来文落办
    @BindView(R.id.bga_lwtz)
    BGABadgeTextView mLwtz; // 来文通知
    @BindView(R.id.bga_lwcx)
    BGABadgeTextView mLwcx; // 来文查询

    private TUserInfo userInfo;
    /**
     * Characters of the button-authority string; the character at index code-1 is '1' when the
     * function with that code is allowed.
     */
    private char[] permissions;

    /**
     * The user named 系统管理 skips the check. Anyone else needs '1' at index i-1, so code 1003 reads
     * index 1002; an authority string shorter than i characters makes the array index throw.
     */
    private void openIfPermitted(int i, Class<? extends Activity> activityClass, String title) {
        // 状态判断
        if (userInfo.getUserName().equals("系统管理")) {
            Intent intent = new Intent(getActivity(), activityClass);
            intent.putExtra("type", title);
            intent.putExtra("isLw", "来文");
            startActivity(intent);
        } else {
            if (String.valueOf(permissions[i - 1]).equals("1")) {
                Intent intent = new Intent(getActivity(), activityClass);
                intent.putExtra("type", title);
                intent.putExtra("isLw", "来文");
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Runs from onResume, after onCreateView has bound the badges; mLwtz and mLwcx are not hidden
     * here.
     */
    private void loadPermissions() {
        userInfo = SessionManager.getInstance().getUserInfo(getActivity());
        permissions = userInfo.getBtnAuthority().toCharArray();
        mLwdj.hiddenBadge();
        mLwnb.hiddenBadge();
        mLwldqp.hiddenBadge();
        mLwfgldqp.hiddenBadge();
        mLwksbl.hiddenBadge();
        mLwlb.hiddenBadge();
    }


    @OnClick({R.id.come_office_lwdj, R.id.come_office_lwnb, R.id.come_office_lwqp, R.id.come_office_lwzb, R.id.come_office_lwlb, R.id.come_office_lwxg, R.id.come_office_lwsc, R.id.come_office_ksqr})
    public void OnClick(final View view) {
        // The delayed task below reads the session again, so the check uses the user as stored 100
        // ms after this refresh was asked for.
        refreshUser(userInfo.getUserName());
        // Created on the click's thread, the main thread, so the task runs there too.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view passed in decides which code and screen are used.
                userInfo = SessionManager.getInstance().getUserInfo(getActivity());
                permissions = userInfo.getBtnAuthority().toCharArray();
                // Codes are not in button order: come_office_lwlb uses 1006 and come_office_ksqr
                // uses 1005.
                switch (view.getId()) {
                    case R.id.come_office_lwdj:
                        openIfPermitted(1001, ComeOfficeLwDjListActivity.class, "来文登记");
                        break;
                    case R.id.come_office_lwnb:
                        openIfPermitted(1002, TestActivity.class, "来文拟办");
                        break;
                    case R.id.come_office_lwqp:
                        openIfPermitted(1003, LeaderSignActivity.class, "领导签批");
                        break;
                    case R.id.come_office_lwzb:
                        openIfPermitted(1004, FGLeaderSignActivity.class, "分管领导签批");
                        break;
                    case R.id.come_office_lwlb:
                        openIfPermitted(1006, ClerkWorkActivity.class, "来文落办");
                        break;
                    case R.id.come_office_ksqr:
                        openIfPermitted(1005, DepartmentUndertakingActivity.class, "科室办理");
                        break;
                    // These two entries only show a not-yet-available toast and skip the
                    // permission check.
                    case R.id.come_office_lwsc:
                    case R.id.come_office_lwxg:
                        Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        }, 100);
    }


    /**
     * Ignores data delivered through the base class callback.
     */
    @Override
    protected void onResponse(Object data) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_come_office, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPermissions();
    }
}
