/*
 * Gates three buttons on the current session user's button-authority flags. onResume loads the
 * user and flags. Each click calls refreshUser, waits 100 ms, reloads both from SessionManager and
 * routes the view id to openIfPermitted. That method either starts the target activity with a
 * "type" extra or shows a no-permission toast.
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
import com.oa.android.rf.officeautomatic.activity.ExternalDocumentsActivity;
import com.oa.android.rf.officeautomatic.activity.PhoneBookActivity;

import app.ui.base.BaseFragment;
import app.bean.TUserInfo;
import app.office.SessionManager;

public class QueryOfficeFragment extends BaseFragment {


    private TUserInfo user;
    /**
     * One character per permission slot. Only the character '1' grants access; any other character
     * denies.
     */
    private char[] permissionFlags;

    public QueryOfficeFragment() {
    }

    /**
     * The fixed user name skips the flag lookup entirely. Anyone else needs a flag string of at
     * least requestCode characters, e.g. code 1012 reads index 1011.
     */
    private void openIfPermitted(int requestCode, Class<? extends Activity> activityClass, String type) {
        // Permission flags are indexed from 1 by request code
        int permissionIndex = requestCode - 1;
        if (user.getUserName().equals("系统管理")) {
            Intent intent = new Intent(getActivity(), activityClass);
            intent.putExtra("type", type);
            startActivity(intent);
        } else if (String.valueOf(permissionFlags[permissionIndex]).equals("1")) {
            Intent intent = new Intent(getActivity(), activityClass);
            intent.putExtra("type", type);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadPermissions() {
        user = SessionManager.getInstance().getUserInfo(getActivity());
        permissionFlags = user.getBtnAuthority().toCharArray();
    }

    @OnClick
    public void OnClick(final View v) {
        refreshUser(user.getUserName());
        // The no-argument Handler uses the calling UI thread's looper, so the reload and routing
        // run there about 100 ms after refreshUser.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                user = SessionManager.getInstance().getUserInfo(getActivity());
                permissionFlags = user.getBtnAuthority().toCharArray();
                switch (v.getId()) {
                    case R.id.query_office_lwcx:
                        openIfPermitted(1012, ExternalDocumentsActivity.class, "来文查询");
                        break;
                    case R.id.query_office_fwcx:
                        // Opens nothing and shows the no-permission toast, whatever the flags say.
                        Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.query_office_txl:
                        openIfPermitted(1013, PhoneBookActivity.class, "officePhone");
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
        View view = inflater.inflate(R.layout.fragment_query_office, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Must run before any click, since OnClick dereferences user immediately.
        loadPermissions();
    }
}
