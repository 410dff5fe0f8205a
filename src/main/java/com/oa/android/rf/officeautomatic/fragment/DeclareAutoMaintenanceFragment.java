/*
 * Shows the auto-maintenance declaration menu and turns a tap on one of its five entries into an
 * Activity launch, gated by the signed-in user's button-authority string. onCreateView inflates
 * the layout, lets ButterKnife wire the clicks, then calls getapp to load the session user and
 * split its authority string into app. OnClick picks the target class and a "type" extra and hands
 * them to openActivity, which checks the user before starting the Activity. getapp must have run
 * before any click reaches openActivity, since tUserInfo and app are both read there.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.activity.DeclareAutoMaintenanceBasqXzActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareAutoMaintenanceBazxActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareProgressChartActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareQueryListActivity;

import app.ui.base.BaseFragment;
import app.bean.TUserInfo;
import app.office.SessionManager;

public class DeclareAutoMaintenanceFragment extends BaseFragment {

    /**
     * One char per authority slot, copied from the user's button-authority string; a slot grants
     * access only when it holds '1'.
     */
    private char[] app;
    private TUserInfo tUserInfo;


    /**
     * pos is 1-based, so 981 becomes index 980, and a non-admin user's authority string needs at
     * least 981 characters or the lookup throws ArrayIndexOutOfBoundsException. A user whose name
     * equals "系统管理" skips the check and always gets the Activity. Anyone else gets a short
     * no-permission toast unless that slot is '1'.
     */
    private void openActivity(int pos, Class<? extends Activity> cls, String type) {
        // 权限获取
        pos -= 1;
        if (tUserInfo.getUserName().equals("系统管理")) {
            Intent intent = new Intent(getActivity(), cls);
            intent.putExtra("type", type);
            startActivity(intent);
        } else {
            if (String.valueOf(app[pos]).equals("1")) {
                Intent intent = new Intent(getActivity(), cls);
                intent.putExtra("type", type);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void getapp() {
        SessionManager sessionManager = SessionManager.getInstance();
        tUserInfo = sessionManager.getUserInfo(getActivity());
        // Read only here, so authority changes made during the session take effect the next time
        // the view is created.
        app = tUserInfo.getBtnAuthority().toCharArray();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.fragment_declare_automaintenance, container, false);
        ButterKnife.bind(this, view);

        getapp();

        return view;
    }

    @OnClick({R.id.declare_automaintenance_basq, R.id.declare_automaintenance_sqjd, R.id.declare_automaintenance_babg, R.id.declare_automaintenance_wdba, R.id.declare_automaintenance_zxba})

    public void OnClick(View view) {
        Class cls = null;
        // typ stays "1" for basq and zxba. sqjd and the two DeclareQueryListActivity entries
        // overwrite it, and "babg" versus "wdba" is what tells those two entries apart.
        String typ = "1";
        switch (view.getId()) {
            case R.id.declare_automaintenance_basq:
                cls = DeclareAutoMaintenanceBasqXzActivity.class;
                break;
            case R.id.declare_automaintenance_sqjd:
                cls = DeclareProgressChartActivity.class;
                typ = "bajd";
                break;
            case R.id.declare_automaintenance_babg:
                cls = DeclareQueryListActivity.class;
                typ = "babg";
                break;
            case R.id.declare_automaintenance_wdba:
                cls = DeclareQueryListActivity.class;
                typ = "wdba";
                break;
            case R.id.declare_automaintenance_zxba:
                cls = DeclareAutoMaintenanceBazxActivity.class;
                break;

            default:
                // Unknown ids return early, so openActivity is never reached with a null class.
                return;
        }
        // Every entry checks the same slot, 981.
        openActivity(981, cls, typ);
    }


    @Override
    protected void onResponse(Object message) {

    }


}
