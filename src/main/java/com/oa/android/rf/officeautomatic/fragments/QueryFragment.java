/*
 * Shows a query menu of thirteen buttons, each sending the user to one of four query screens with
 * a per-button type string. The buttons are grouped under authority keys: six under 1015, four
 * under 1016 and three under 1017. The member and its authority string are loaded once per view
 * creation in onCreateView. gotoActivity checks them on every tap and either starts the screen or
 * shows a no-permission toast.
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
import com.oa.android.rf.officeautomatic.QueryCityCarActivity;
import com.oa.android.rf.officeautomatic.QueryCityDriverActivity;
import com.oa.android.rf.officeautomatic.QueryProvinceActivity;
import com.oa.android.rf.officeautomatic.QueryYzwWsActivity;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.util.StoreMember;

/**
 * A simple {@link Fragment} subclass.
 */
public class QueryFragment extends Fragment {
    /**
     * Both fields are set in initData and read on every click, so they reflect the stored member
     * as of the last onCreateView.
     */
    private TUserInfo user;
    private char[] mQx;

    /**
     * Required empty public constructor
     */
    public QueryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_office_query, container, false);
        ButterKnife.bind(this, view);
        // Must follow bind and run before any tap, since OnClick relies on user and mQx being set.
        initData();
        return view;
    }

    private void initData() {
        user = StoreMember.getInstance().getMember(getActivity());
        // For an account other than the special name, the authority string needs at least 1017
        // chars, because 1017 is the largest key used here.
        mQx = user.getBtnAuthority().toCharArray();
    }

    @OnClick({R.id.query_xycz, R.id.query_wycc, R.id.query_xyjsy, R.id.query_wyjsy, R.id.query_xycqy, R.id.query_wycpt, R.id.query_cyry, R.id.query_jyyh, R.id.query_kycl, R.id.query_hycl, R.id.query_wsry, R.id.query_wsyh, R.id.query_wscl})
    public void OnClick(View view) {
        // Within a group the key and screen are shared and only the type extra differs. For
        // example, query_xycz and query_wycc both open QueryCityCarActivity under key 1015, with
        // "paradeCar" and "onlineCar".
        switch (view.getId()) {
            case R.id.query_xycz:
                gotoActivity(1015, QueryCityCarActivity.class, "paradeCar");
                break;
            case R.id.query_wycc:
                gotoActivity(1015, QueryCityCarActivity.class, "onlineCar");
                break;
            case R.id.query_xyjsy:
                gotoActivity(1015, QueryCityDriverActivity.class, "taxiDriver");
                break;
            case R.id.query_wyjsy:
                gotoActivity(1015, QueryCityDriverActivity.class, "WyDriver");
                break;
            case R.id.query_xycqy:
                gotoActivity(1015, QueryCityDriverActivity.class, "taxiCompany");
                break;
            case R.id.query_wycpt:
                gotoActivity(1015, QueryCityDriverActivity.class, "wyCompany");
                break;
            case R.id.query_cyry:
                gotoActivity(1016, QueryProvinceActivity.class, "ryxx");
                break;
            case R.id.query_jyyh:
                gotoActivity(1016, QueryProvinceActivity.class, "yhxx");
                break;
            case R.id.query_kycl:
                gotoActivity(1016, QueryProvinceActivity.class, "kyc");
                break;
            case R.id.query_hycl:
                gotoActivity(1016, QueryProvinceActivity.class, "hyc");
                break;
            case R.id.query_wsry:
                gotoActivity(1017, QueryYzwWsActivity.class, "wsry");
                break;
            case R.id.query_wsyh:
                gotoActivity(1017, QueryYzwWsActivity.class, "wsyh");
                break;
            case R.id.query_wscl:
                gotoActivity(1017, QueryYzwWsActivity.class, "wscl");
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
        // Worked case: query_cyry passes key 1016, so mQx[1015] is checked; '1' starts
        // QueryProvinceActivity with type "ryxx", and any other char shows the toast. The special
        // account name opens every screen without that check.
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
