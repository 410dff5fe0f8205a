/*
 * Shows a menu page with five badge views and seven clickable entries. On each resume it reloads
 * the session user and hides all five badges. Each entry only shows a no-permission toast.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.oa.android.rf.officeautomatic.R;

import app.bean.TUserInfo;
import app.office.SessionManager;

public class OutOfficeFragment extends Fragment {

    @BindView(R.id.bga_fwng)
    BGABadgeTextView mFwng;

    @BindView(R.id.bga_ngsh)
    BGABadgeTextView mFwngsh;

    @BindView(R.id.bga_fzsh)
    BGABadgeTextView mFwfzsh;

    @BindView(R.id.bga_ldqf)
    BGABadgeTextView mFwldqf;

    @BindView(R.id.bga_wjfb)
    BGABadgeTextView mFwwjfb;

    /**
     * Holds the user's button-authority string as characters and is refreshed on each resume.
     */
    private char[] permissions;
    private TUserInfo userInfo;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_out_office, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs initBadges on every resume, so the badges are hidden again whenever the fragment
     * returns to the front.
     */
    @Override
    public void onResume() {
        super.onResume();

        initBadges();
    }

    /**
     * Reads the user info again from SessionManager each time. The user's button-authority string
     * must be non-null, because toCharArray is called on it.
     */
    private void initBadges() {
        userInfo = SessionManager.getInstance().getUserInfo(getActivity());
        permissions = userInfo.getBtnAuthority().toCharArray();

        // 用户信息中的按钮权限未使用
        mFwng.hiddenBadge();
        mFwngsh.hiddenBadge();
        mFwfzsh.hiddenBadge();
        mFwldqf.hiddenBadge();
        mFwwjfb.hiddenBadge();
    }

    /**
     * All seven ids fall into one case, so any click shows the no-permission toast and opens
     * nothing.
     */
    @OnClick({R.id.out_office_fwng, R.id.out_office_ngsh, R.id.out_office_fzsh, R.id.out_office_wjfb,
                R.id.out_office_qfsh, R.id.out_office_fwsc, R.id.out_office_fwxg })
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.out_office_fwng:
            case R.id.out_office_ngsh:
            case R.id.out_office_fzsh:
            case R.id.out_office_wjfb:
            case R.id.out_office_qfsh:
            case R.id.out_office_fwsc:
            case R.id.out_office_fwxg:
                Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
