/*
 * Shows a query menu and opens the matching query screen for each entry, gated by a per-user
 * permission string. onCreateView loads the user's button-authority characters once. OnClick maps
 * each entry to a permission number, an activity class and a type extra. openIfPermitted then
 * either starts the activity with that type or shows a no-permission toast. The user named 系统管理
 * skips the check.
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
import com.oa.android.rf.officeautomatic.activity.QueryCityCarActivity;
import com.oa.android.rf.officeautomatic.activity.QueryCityDriverActivity;
import com.oa.android.rf.officeautomatic.activity.QueryProvinceActivity;
import com.oa.android.rf.officeautomatic.activity.QueryYzwWsActivity;

import app.ui.base.BaseFragment;
import app.bean.TUserInfo;
import app.office.SessionManager;

/**
 * 档案查询
 */

public class QueryFragment extends BaseFragment{

    /**
     * Holds one character per permission number at position number minus one, and the character 1
     * grants access. It is loaded only when the view is created.
     */
    private char[] permissions;
    private TUserInfo userInfo;



    /**
     * Required by BaseFragment; this fragment handles no network replies.
     */
    @Override
    protected void onResponse(Object msg) {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_office_query, container, false);
        ButterKnife.bind(this, view);
        loadPermissions();
        return view;
    }

    /**
     * Both fields must be set before any click, because openIfPermitted reads the user name and
     * the permission array.
     */
    private void loadPermissions() {
        userInfo = SessionManager.getInstance().getUserInfo(getActivity());
        permissions = userInfo.getBtnAuthority().toCharArray();
    }

    @OnClick({R.id.query_xycz, R.id.query_wycc, R.id.query_jyyh, R.id.query_cyry, R.id.query_xyjsy,
                R.id.query_wyjsy, R.id.query_wycpt, R.id.query_xycqy, R.id.query_qxqy, R.id.query_kycl, R.id.query_hycl,
                    R.id.query_wsry, R.id.query_wsyh, R.id.query_wscl})
    public void OnClick(View v) {

        // Entries that share a permission number share one check. 1015 covers paradeCar,
        // onlineCar, taxiDriver, WyDriver, taxiCompany and wyCompany; 981 covers only qxCompany;
        // 1016 covers ryxx, yhxx, kyc and hyc; 1017 covers wsry, wsyh and wscl.
        switch (v.getId()) {

            case R.id.query_xycz:// 巡游出租（巡游车辆）
                openIfPermitted(1015, QueryCityCarActivity.class, "paradeCar");
                break;
            case R.id.query_wycc:// 网约车查询
                openIfPermitted(1015, QueryCityCarActivity.class, "onlineCar");
                break;

            case R.id.query_xyjsy:// 巡游出租（巡游驾驶员）
                openIfPermitted(1015, QueryCityDriverActivity.class, "taxiDriver");
                break;
            case R.id.query_wyjsy:// 网约车（网约驾驶员）
                openIfPermitted(1015, QueryCityDriverActivity.class, "WyDriver");
                break;

            case R.id.query_xycqy:// 巡游出租（巡游出租企业）
                openIfPermitted(1015, QueryCityDriverActivity.class, "taxiCompany");
                break;
            case R.id.query_wycpt:// 网约车平台查询
                openIfPermitted(1015, QueryCityDriverActivity.class, "wyCompany");
                break;

            case R.id.query_qxqy:// 汽修企业
                openIfPermitted(981, QueryCityDriverActivity.class, "qxCompany");
                break;

            case R.id.query_cyry:// 从业人员
                openIfPermitted(1016, QueryProvinceActivity.class, "ryxx");
                break;

            case R.id.query_jyyh:
                openIfPermitted(1016, QueryProvinceActivity.class, "yhxx");
                break;

            case R.id.query_kycl:// 客运车辆
                openIfPermitted(1016, QueryProvinceActivity.class, "kyc");
                break;

            case R.id.query_hycl:// 货运车辆
                openIfPermitted(1016, QueryProvinceActivity.class, "hyc");
                break;

            case R.id.query_wsry:
                openIfPermitted(1017, QueryYzwWsActivity.class, "wsry");
                break;
            case R.id.query_wsyh:
                openIfPermitted(1017, QueryYzwWsActivity.class, "wsyh");
                break;
            case R.id.query_wscl:
                openIfPermitted(1017, QueryYzwWsActivity.class, "wscl");
                break;
        }
    }

    /**
     * Example: 1015 gives index 1014, so the entry opens only if the 1015th character is 1. The
     * string must have at least PERMISSION_NO characters, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private void openIfPermitted(final int PERMISSION_NO, final Class<? extends Activity> cls, final String type) {

        int index = PERMISSION_NO - 1;

        // The name check comes before the index lookup, so this user opens every entry whatever
        // the permission string holds.
        if (userInfo.getUserName().equals("系统管理")) {
            Intent intent = new Intent(getActivity(), cls);
            intent.putExtra("type", type);
            startActivity(intent);
            return;
        }

        char p = permissions[index];
        // Any character other than 1, including 0, denies access.
        boolean allow = String.valueOf(p).equals("1");
        if (allow) {
            Intent intent = new Intent(getActivity(), cls);
            intent.putExtra("type", type);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
        }

    }
}
