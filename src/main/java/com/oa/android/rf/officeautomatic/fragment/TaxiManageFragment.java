/*
 * Gates the taxi approval buttons on the session user's item-authority flags, loaded in
 * onCreateView rather than on each resume. Each click calls refreshUser, waits 100 ms, reloads
 * user and flags, then routes the id. Most buttons go to openApproveActivity for
 * ApproveTaxiCarActivity. The three xyc buttons go to openApproveActivityWithState for
 * TaxiXycBjApproveActivity with an extra "state", and six ids only show a toast. Both helpers
 * share the same name bypass and flag check.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiCarActivity;
import com.oa.android.rf.officeautomatic.activity.TaxiXycBjApproveActivity;

import app.ui.base.BaseFragment;
import app.bean.TUserInfo;
import app.office.SessionManager;

public class TaxiManageFragment extends BaseFragment {


    private TUserInfo user;
    /**
     * Item-authority characters; index requestCode minus 1 is read, and only '1' grants access.
     */
    private char[] permissionFlags;

    public TaxiManageFragment() {

    }

    /**
     * Starts activityClass with "type" and a fixed "isSl" extra. The fixed user name skips the
     * flag lookup, so only other users need a flag string of at least requestCode characters, e.g.
     * 144 reads index 143.
     */
    private void openApproveActivity(int requestCode, Class<? extends Activity> activityClass, String type) {
        // Permission flags are indexed from 1 by request code
        int permissionIndex = requestCode - 1;
        if (user.getUserName().equals("系统管理")) {
            Intent intent = new Intent(getActivity(), activityClass);
            intent.putExtra("type", type);
            intent.putExtra("isSl", "客运出租");
            startActivity(intent);
        } else if (String.valueOf(permissionFlags[permissionIndex]).equals("1")) {
            Intent intent = new Intent(getActivity(), activityClass);
            intent.putExtra("type", type);
            intent.putExtra("isSl", "客运出租");
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same check as openApproveActivity, plus an int "state" extra. Callers pass 1, 2 or 3 for the
     * xyc sl, cb and bj buttons, pairing with request codes 142, 143 and 144.
     */
    private void openApproveActivityWithState(int requestCode, Class<? extends Activity> activityClass, String type, int state) {
        int permissionIndex = requestCode - 1;
        if (user.getUserName().equals("系统管理")) {
            Intent intent = new Intent(getActivity(), activityClass);
            intent.putExtra("type", type);
            intent.putExtra("state", state);
            intent.putExtra("isSl", "客运出租");
            startActivity(intent);
        } else if (String.valueOf(permissionFlags[permissionIndex]).equals("1")) {
            Intent intent = new Intent(getActivity(), activityClass);
            intent.putExtra("type", type);
            intent.putExtra("state", state);
            intent.putExtra("isSl", "客运出租");
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadPermissions() {
        user = SessionManager.getInstance().getUserInfo(getActivity());
        // Only onCreateView calls this, so while the view is not recreated the fields keep their
        // values until the next click reloads them.
        permissionFlags = user.getItemAuthority().toCharArray();

    }

    @OnClick
    public void OnClick(final View v) {
        // user must already be set by onCreateView; refreshUser gets its name before the delayed
        // reload below.
        refreshUser(user.getUserName());
        // Posted to the UI thread's looper; after the 100 ms delay, the switch reads the session
        // as it stands following the refreshUser call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                user = SessionManager.getInstance().getUserInfo(getActivity());
                permissionFlags = user.getItemAuthority().toCharArray();
                switch (v.getId()) {
                    case R.id.taxi_approve_wycsl:
                        // Codes follow the button suffix: sl uses 142, cb uses 143 and bj uses
                        // 144. Every button of one stage therefore shares one flag, at index 141,
                        // 142 or 143.
                        openApproveActivity(142, ApproveTaxiCarActivity.class, "网约车受理审批");
                        break;
                    case R.id.taxi_approve_gtxksl:
                        openApproveActivity(142, ApproveTaxiCarActivity.class, "个体许可受理审批");
                        break;
                    case R.id.taxi_approve_jsysl:
                        openApproveActivity(142, ApproveTaxiCarActivity.class, "驾驶员受理审批");
                        break;
                    case R.id.taxi_approve_xycsl:
                        openApproveActivityWithState(142, TaxiXycBjApproveActivity.class, "巡游车受理审批", 1);
                        break;
                    case R.id.taxi_approve_wycbj:
                        openApproveActivity(144, ApproveTaxiCarActivity.class, "网约车办结审批");
                        break;
                    case R.id.taxi_approve_gtxkbj:
                        openApproveActivity(144, ApproveTaxiCarActivity.class, "个体许可办结审批");
                        break;
                    case R.id.taxi_approve_jsybj:
                        openApproveActivity(144, ApproveTaxiCarActivity.class, "驾驶员办结审批");
                        break;
                    case R.id.taxi_approve_xycbj:
                        openApproveActivityWithState(144, TaxiXycBjApproveActivity.class, "巡游车办结审批", 3);
                        break;
                    case R.id.taxi_approve_wyccb:
                        openApproveActivity(143, ApproveTaxiCarActivity.class, "网约车承办审批");
                        break;
                    case R.id.taxi_approve_gtxkcb:
                        openApproveActivity(143, ApproveTaxiCarActivity.class, "个体许可承办审批");
                        break;
                    case R.id.taxi_approve_jsycb:
                        openApproveActivity(143, ApproveTaxiCarActivity.class, "驾驶员承办审批");
                        break;
                    case R.id.taxi_approve_xyccb:
                        openApproveActivityWithState(143, TaxiXycBjApproveActivity.class, "巡游车承办审批", 2);
                        break;
                    case R.id.taxi_approve_wyptbgsl:
                        openApproveActivity(142, ApproveTaxiCarActivity.class, "网约平台变更受理审批");
                        break;
                    case R.id.taxi_approve_wyptbgcb:
                        openApproveActivity(143, ApproveTaxiCarActivity.class, "网约平台变更承办审批");
                        break;
                    case R.id.taxi_approve_wyptbgbj:
                        openApproveActivity(144, ApproveTaxiCarActivity.class, "网约平台变更办结审批");
                        break;
                    case R.id.taxi_approve_xyptsl:
                    case R.id.taxi_approve_xyptcb:
                    case R.id.taxi_approve_xyptbj:
                    case R.id.taxi_approve_wyptsl:
                    case R.id.taxi_approve_wyptcb:
                    case R.id.taxi_approve_wyptbj:
                        // The xypt and wypt ids open nothing and skip the permission check,
                        // showing only a fixed toast.
                        Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT).show();
                        break;

                }
            }
        }, 100);
    }


    @Override
    protected void onResponse(Object event) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taxi_approve, container, false);
        ButterKnife.bind(this, view);
        // Loading here, before the view is returned, assigns user before any click can reach
        // OnClick.
        loadPermissions();
        return view;
    }


}
