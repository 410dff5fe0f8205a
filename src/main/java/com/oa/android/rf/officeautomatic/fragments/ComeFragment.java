/*
 * Shows a grid of menu entries taken from the stored menu list, keeping only keys 125 to 130 that
 * the current user may use, and opens the activity named by a tapped entry. onCreateView binds the
 * views, initData loads the user and permission flags, and setSub parses and filters the menu into
 * mListData. mListData backs both the adapter and the click handler. If no menu list can be
 * parsed, the host activity is finished and LoginActivity is started. A receiver registered in
 * onStart calls setUnReadDatas on each RECEIVED_GETNUM broadcast.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oa.android.rf.adapter.ClassifyAdapter;
import com.oa.android.rf.bean.ProjectBean;
import com.oa.android.rf.bean.TUserInfo;
import com.oa.android.rf.officeautomatic.LoginActivity;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.service.LodingDialog;
import com.oa.android.rf.util.SharedUtils;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 来文
 */
public class ComeFragment extends Fragment {
    @BindView(R.id.gv_total_quick)
    NoScrollGridView classifyGridView;

    /**
     * Per-menu permission flags from the user's button-authority string; the character at index
     * menuKey - 1 must be '1' to show that entry.
     */
    private char[] mQx;
    /**
     * Grid position i maps straight to index i here, so this list must stay in step with what the
     * adapter displays.
     */
    private List<ProjectBean> mListData = new ArrayList<>();//加载不同的数据源
    private RequestQueue mRequestQueue;
    private TUserInfo user;
    protected LodingDialog lodingDialog;
    private ClassifyAdapter adapter;//分类
    int searchType = -1;
    GetNumReceiver getNumReceiver;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_come, container, false);
        // Binding must come before setSub, which uses classifyGridView.
        ButterKnife.bind(this, view);
        // initData must run before setSub because the filter reads user and mQx; clearing the list
        // keeps entries from being added twice when the view is recreated.
        initData();
        setSub();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        user = StoreMember.getInstance().getMember(getActivity());
        mQx = user.getBtnAuthority().toCharArray();
        mListData.clear();
    }

    private void setSub() {
        String menuList = SharedUtils.getString(getActivity(), "menuList");
        Gson gson = new Gson();
        List<ProjectBean> listProject = gson.fromJson(menuList,
                new TypeToken<List<ProjectBean>>() {
                }.getType());
        // Gson returns null when no menu list string is stored, which is treated as an expired
        // login.
        if (listProject == null) {
            Toast.makeText(getActivity(), "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        } else {
            for (int i = 0; i < listProject.size(); i++) {
                ProjectBean bean = listProject.get(i);
                // The bounds keep keys 125 through 130 only; for example, menuKey 127 is checked
                // against mQx[126], so the authority string needs at least 130 characters for
                // non-admin users.
                if (124 < bean.getMenuKey() && bean.getMenuKey() < 131) {
                    // A user with this exact name sees every entry in the range without a flag
                    // check.
                    if (user.getUserName().equals("系统管理")) {
                        mListData.add(bean);
                    } else {
                        if (String.valueOf(mQx[bean.getMenuKey() - 1]).equals("1")) {
                            mListData.add(bean);
                        }
                    }
                }
            }
            adapter = new ClassifyAdapter(getActivity(), mListData);
            classifyGridView.setAdapter(adapter);
            //获取监听数据
            initEvent();
            setUnReadDatas();
        }
    }

    private void initEvent() {
        classifyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String mactionApp = mListData.get(i).getMactionApp();
                int menuKey = mListData.get(i).getMenuKey();
                if (!mactionApp.isEmpty()) {
                    Class cl = null;
                    try {
                        // mactionApp must hold a fully qualified activity class name for the
                        // lookup to succeed.
                        cl = Class.forName(mactionApp);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(getActivity(), cl);
                    // The extras tell the target activity which menu entry opened it and mark the
                    // incoming-document mode through isLw.
                    intent.putExtra("type", menuKey);
                    intent.putExtra("isLw", "来文");
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "此功能", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 销毁广播接收器
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mListData.clear();
        // The receiver only exists once onStart has run, so the null check avoids unregistering
        // one that was never registered.
        if (getNumReceiver != null) {
            getActivity().unregisterReceiver(getNumReceiver);
        }
    }

    /**
     * 注册广播接收器
     */
    @Override
    public void onStart() {
        super.onStart();
        getNumReceiver = new GetNumReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("RECEIVED_GETNUM");
        getActivity().registerReceiver(getNumReceiver, filter);
    }

    private class GetNumReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            setUnReadDatas();
        }
    }

    private void setUnReadDatas() {
    }

}
