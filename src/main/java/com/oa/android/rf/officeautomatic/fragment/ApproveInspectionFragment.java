/*
 * Opens six inspection and monitoring screens from buttons, each after checking the user's
 * permission string. onResume loads the session user and turns getItemAuthority into a char array.
 * A click calls refreshUser, waits 100 ms, reloads both values, and then openModule either starts
 * the chosen activity or shows a "no permission" toast. Four of the buttons share
 * ApproveTaxiInspectionListActivity and differ only by the type extra.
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
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiInspectionListActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiVehiceLocationActivity;
import com.oa.android.rf.officeautomatic.activity.ApproveTaximonitoringActivity;

import app.bean.TUserInfo;
import app.office.SessionManager;
import app.ui.base.BaseFragment;

public class ApproveInspectionFragment extends BaseFragment {

    private TUserInfo user;
    /**
     * One character per permission; '1' grants the module with that 1-based number.
     */
    private char[] permissionChars;


    @OnClick({R.id.approve_inspection_taxi, R.id.approve_inspection_online, R.id.approve_inspection_cldw, R.id.approve_inspection_spjk, R.id.approve_inspection_taxiindustry, R.id.approve_inspection_onlineindustry})
    public void Onclick(View view) {

        // refreshUser comes from BaseFragment, and the delayed task below then reads the user back
        // from SessionManager.
        refreshUser(user.getUserName());

        // reload the user's permissions shortly after the refresh was requested
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // User and permissions are read inside the task, not at click time, so they
                // reflect the session as it stands 100 ms later.
                user = SessionManager.getInstance().getUserInfo(getActivity());
                permissionChars = user.getItemAuthority().toCharArray();

                // Permission numbers are 109 for taxi inspection, location and monitoring, 108 for
                // taxi industry, 112 for online and 115 for online industry.
                switch (view.getId()) {
                    case R.id.approve_inspection_taxi:
                        openModule(109, ApproveTaxiInspectionListActivity.class, "1");

                        break;
                        case R.id.approve_inspection_taxiindustry:
                        openModule(108, ApproveTaxiInspectionListActivity.class, "3");

                        break;
                    case R.id.approve_inspection_online:
                        openModule(112, ApproveTaxiInspectionListActivity.class, "2");

                        break;
                    case R.id.approve_inspection_onlineindustry:
                        openModule(115, ApproveTaxiInspectionListActivity.class, "4");

                        break;
                    case R.id.approve_inspection_cldw://出租定位
                        openModule(109, ApproveTaxiVehiceLocationActivity.class, "出租定位");
                        break;
                    case R.id.approve_inspection_spjk://出租监控
                        openModule(109, ApproveTaximonitoringActivity.class, "出租监控");
                        break;
                    default:
                        break;
                }
            }
        }, 100);

    }

    /**
     * Result is a 1-based permission number, so 109 reads permissionChars[108]. A user named 系统管理
     * skips the check, and both granting branches start cls with the given type extra.
     */
    private void openModule(int Result, Class<? extends Activity> cls, String type) {
        if (user.getUserName().equals("系统管理")){

            Intent i = new Intent(getActivity(), cls);
            i.putExtra("type", type);
            startActivity(i);
        } else {
            if (String.valueOf(permissionChars[Result - 1]).equals("1")) {

                Intent i = new Intent(getActivity(), cls);
                i.putExtra("type", type);
                startActivity(i);
            } else {
                Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approve_inspection, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onResponse(Object event) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloaded on each resume so a permission change made elsewhere is seen when the screen
        // returns.
        loadPermissions();
    }

    private void loadPermissions(){
        user = SessionManager.getInstance().getUserInfo(getActivity());

        permissionChars = user.getItemAuthority().toCharArray();
    }
}
