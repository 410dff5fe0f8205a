/*
 * Gates the road approval buttons on the session user's item-authority flags. onResume loads the
 * user and flags. Each click calls refreshUser, waits 100 ms and reloads both, then either shows a
 * fixed toast or calls openIfPermitted with one of three request codes. openIfPermitted starts
 * ApproveRoadDriverActivity with a per-button "type" string and a fixed "isSl" extra, or shows a
 * no-permission toast.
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
import com.oa.android.rf.officeautomatic.activity.ApproveRoadDriverActivity;

import app.ui.base.BaseFragment;
import app.bean.TUserInfo;
import app.office.SessionManager;

public class RoadManageFragment extends BaseFragment {

    private TUserInfo user;
    /**
     * Filled from getItemAuthority, not getBtnAuthority, so indices here refer to the
     * item-authority string.
     */
    private char[] permissionFlags;


    /**
     * Both allowed branches build the same intent with "type" and "isSl". The fixed user name
     * bypasses the flag check, so only other users need the flag string to reach requestCode
     * characters (144 reads index 143).
     */
    private void openIfPermitted(int requestCode, Class<? extends Activity> activityClass, String type) {
        // Permission flags are indexed from 1 by request code
        int permissionIndex = requestCode - 1;
        if (user.getUserName().equals("系统管理")) {
            Intent intent = new Intent(getActivity(), activityClass);
            intent.putExtra("type", type);
            intent.putExtra("isSl", "道路运政");
            startActivity(intent);
        } else if (String.valueOf(permissionFlags[permissionIndex]).equals("1")) {
            Intent intent = new Intent(getActivity(), activityClass);
            intent.putExtra("type", type);
            intent.putExtra("isSl", "道路运政");
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadPermissions() {
        user = SessionManager.getInstance().getUserInfo(getActivity());
        permissionFlags = user.getItemAuthority().toCharArray();
    }

    @OnClick
    public void OnClick(final View v) {
        refreshUser(user.getUserName());
        // Runs on the UI thread's looper roughly 100 ms after refreshUser, reloading the fields
        // before the id is read.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                user = SessionManager.getInstance().getUserInfo(getActivity());
                permissionFlags = user.getItemAuthority().toCharArray();
                switch (v.getId()) {
                    case R.id.road_approve_hyclsl:
                    case R.id.road_approve_kyclsl:
                    case R.id.road_approve_khyyhsl:
                    case R.id.road_approve_wxpyhsl:
                    case R.id.road_approve_hyclbj:
                    case R.id.road_approve_kyclbj:
                    case R.id.road_approve_khyyhbj:
                    case R.id.road_approve_wxpyhbj:
                    case R.id.road_approve_hyclcb:
                    case R.id.road_approve_kyclcb:
                    case R.id.road_approve_khyyhcb:
                    case R.id.road_approve_wxpyhcb:
                    case R.id.road_approve_wxpclsl:
                    case R.id.road_approve_wxpclcb:
                    case R.id.road_approve_wxpclbj:
                        // These fifteen ids open nothing and perform no permission check; they
                        // only show a fixed toast.
                        Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.road_approve_khyjsysl:
                        // The two driver variants share a flag. Codes 142, 143 and 144 read
                        // indices 141, 142 and 143 for the sl, cb and bj pairs respectively, and
                        // only "type" differs.
                        openIfPermitted(142, ApproveRoadDriverActivity.class, "客货运驾驶员受理审批");
                        break;
                    case R.id.road_approve_wxpjsysl:
                        openIfPermitted(142, ApproveRoadDriverActivity.class, "危险品驾驶员受理审批");
                        break;
                    case R.id.road_approve_khyjsycb:
                        openIfPermitted(143, ApproveRoadDriverActivity.class, "客货运驾驶员承办审批");
                        break;
                    case R.id.road_approve_wxpjsycb:
                        openIfPermitted(143, ApproveRoadDriverActivity.class, "危险品驾驶员承办审批");
                        break;
                    case R.id.road_approve_khyjsybj:
                        openIfPermitted(144, ApproveRoadDriverActivity.class, "客货运驾驶员办结审批");
                        break;
                    case R.id.road_approve_wxpjsybj:
                        openIfPermitted(144, ApproveRoadDriverActivity.class, "危险品驾驶员办结审批");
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
        View view = inflater.inflate(R.layout.fragment_road_approvess, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fields must be loaded before a click, since OnClick reads user.getUserName() at once.
        loadPermissions();
    }
}
