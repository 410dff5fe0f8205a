/*
 * Fragment showing a statistics layout that reloads the session user and its button-authority
 * characters on each resume, and answers a tap on the overview button with a "not yet enabled"
 * toast.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.bean.TUserInfo;
import com.oa.android.rf.officeautomatic.R;
import app.office.SessionManager;

public class OverviewFragment extends Fragment {

    private TUserInfo user;
    /**
     * One character per position of the user's button-authority string, refreshed in initView.
     */
    private char[] mQx;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_business_statistics, container, false);
        // Binding attaches Onclick to the overview button; the returned unbinder is not kept.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume so the user and permissions follow the current session.
        initView();
    }

    private void initView() {
       user = SessionManager.getInstance().getUserInfo(getActivity());
       mQx=user.getBtnAuthority().toCharArray();
    }

    @OnClick({R.id.enforce_overview_tjzl})
    public void Onclick(View view){
        switch (view.getId()) {
            case R.id.enforce_overview_tjzl:
                Toast.makeText(getActivity(),"此功能尚未开通",Toast.LENGTH_SHORT).show();
                break;
        }


    }
}
