/*
 * Shows an office query menu of three buttons: incoming-document query under authority key 1012,
 * the phone book under key 1013, and a button that only shows a not-yet-available toast. The
 * member and its authority string are reloaded on every resume, and gotoActivity checks them on
 * each tap.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.bean.TUserInfo;
import com.oa.android.rf.officeautomatic.ExternalDocumentsActivity;
import com.oa.android.rf.officeautomatic.PhoneBookActivity;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.util.StoreMember;

/**
 * A simple {@link Fragment} subclass.
 */
public class QueryOfficeFragment extends Fragment {
    private TUserInfo user;
    private char[] mQx;

    /**
     * Required empty public constructor
     */
    public QueryOfficeFragment() {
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
        // Reloading on each resume means a changed stored member takes effect when the user
        // returns to this screen.
        initView();
    }

    private void initView() {
        user = StoreMember.getInstance().getMember(getActivity());
        // For accounts other than the special name, the authority string must be at least 1013
        // chars long for the phone book check.
        mQx = user.getBtnAuthority().toCharArray();
    }

    @OnClick({R.id.query_office_lwcx, R.id.query_office_fwcx, R.id.query_office_txl})
    public void OnClick(View view) {
        switch (view.getId()) {
            //来文查询
            case R.id.query_office_lwcx:
                gotoActivity(1012, ExternalDocumentsActivity.class, "来文查询");
                break;
            case R.id.query_office_fwcx:
                // This button has no authority check and opens nothing.
                Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT).show();
                break;
            //通讯录
            case R.id.query_office_txl:
                gotoActivity(1013, PhoneBookActivity.class, "officePhone");
                break;
        }
    }


    /**
     * 根据账号权限判断是否跳转Activity
     *
     * @param Activity 搭载Activity
     * @param type     页面传递参数
     */
    private void gotoActivity(int mMenuKey, Class<? extends Activity> Activity, String type) {
        // Example: query_office_txl passes key 1013, so mQx[1012] must be '1' to start
        // PhoneBookActivity with type "officePhone"; the special account name skips the check.
        if (user.getUserName().equals("系统管理")) {
            Intent intent = new Intent(getActivity(), Activity);
            intent.putExtra("type", type);
            startActivity(intent);
        } else if (String.valueOf(mQx[mMenuKey - 1]).equals("1")) {
            Intent intent = new Intent(getActivity(), Activity);
            intent.putExtra("type", type);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
        }
    }
}
