/*
 * Shows a set of declaration action buttons and opens the matching activity for each tapped one.
 * onCreateView inflates the layout, binds OnClick to ten ids, and loads the session user once.
 * OnClick maps the view id to an activity class and a "type" string. startActivityIfAllowed then
 * either starts the activity with that string as the "type" extra or shows a no-permission toast.
 * The decision depends on the user name, or on one character of the user's button-authority
 * string.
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
import com.oa.android.rf.officeautomatic.activity.DeclareAppointmentXzActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareCysqActivity;
import com.oa.android.rf.officeautomatic.activity.DeclarePayActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareProgressChartActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareRoadBhsqActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareRoadPracticeTestActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareTaxiZxsqActivity;
import com.oa.android.rf.officeautomatic.activity.RevocationKhwApplicationActivity;
import com.oa.android.rf.officeautomatic.activity.RevocationKhwAppointmentActivity;
import com.oa.android.rf.officeautomatic.activity.ScoreListActivity;

import app.ui.base.BaseFragment;
import app.bean.TUserInfo;
import app.office.SessionManager;

public class DeclareRoadFragment extends BaseFragment {
    /**
     * Filled in initView; startActivityIfAllowed dereferences it on every click.
     */
    private TUserInfo tUserInfo;
    /**
     * The user's button-authority string as characters, one per permission slot; a '1' in a slot
     * grants the action checked against it.
     */
    private char[] posInfo;
    @Override
    protected void onResponse(Object params) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_declare_road, container, false);
        // Binding and initView both finish before the view is returned, so any click that reaches
        // OnClick finds tUserInfo and posInfo already set.
        ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tUserInfo = SessionManager.getInstance().getUserInfo(getActivity());
        // Converted once here so each click indexes an array instead of reading the user info
        // again.
        posInfo = tUserInfo.getBtnAuthority().toCharArray();
    }

    /**
     * Every branch passes 981, so all ten buttons share one permission slot. The "type" extra
     * differs by button: bhsq and zxsq send their request titles; sqjd, ksyy, cxsq, cxyy and mnks
     * send "客货运"; cysq, ksjf and cjcx send "2".
     */
    @OnClick({R.id.taxi_declare_cysq, R.id.taxi_declare_sqjd, R.id.taxi_declare_ksjf, R.id.taxi_declare_ksyy, R.id.taxi_declare_cjcx, R.id.taxi_declare_cxsq, R.id.taxi_declare_cxyy, R.id.taxi_declare_mnks, R.id.road_declare_bhsq, R.id.road_declare_zxsq})
    public void OnClick(View v) {
        String types = "2";
        switch (v.getId()){
            case R.id.road_declare_bhsq:
                types = "客货运证件补换申请";
                startActivityIfAllowed(981, DeclareRoadBhsqActivity.class, types);
                break;
            case R.id.road_declare_zxsq:
                types = "客货运证件注销申请";
                startActivityIfAllowed(981, DeclareTaxiZxsqActivity.class, types);
                break;
            case R.id.taxi_declare_cysq:
                types = "2";
                startActivityIfAllowed(981, DeclareCysqActivity.class, types);
                break;
            case R.id.taxi_declare_sqjd:
                types = "2";
                startActivityIfAllowed(981, DeclareProgressChartActivity.class, "客货运");
                break;
            case R.id.taxi_declare_ksjf:
                types = "2";
                startActivityIfAllowed(981, DeclarePayActivity.class, types);
                break;
            case R.id.taxi_declare_ksyy:
                types = "2";
                startActivityIfAllowed(981, DeclareAppointmentXzActivity.class, "客货运");
                break;
            case R.id.taxi_declare_cjcx:
                types = "2";
                startActivityIfAllowed(981, ScoreListActivity.class, types);
                break;
            case R.id.taxi_declare_cxsq:
                types = "2";//判断用户是否有权限
                startActivityIfAllowed(981, RevocationKhwApplicationActivity.class, "客货运");
                break;
            case R.id.taxi_declare_cxyy:
                //判断用户是否有权限
                startActivityIfAllowed(981, RevocationKhwAppointmentActivity.class, "客货运");
                break;
            case R.id.taxi_declare_mnks:
                Toast.makeText(getActivity(),"此功能尚未开通",Toast.LENGTH_SHORT).show();
                startActivityIfAllowed(981, DeclareRoadPracticeTestActivity.class, "客货运");
                break;
        }
    }

    /**
     * index is 1-based: 981 gives posIndex 980, which is the 981st character of the authority
     * string. A user not named "系统管理" whose string is shorter than 981 characters makes
     * posInfo[980] throw ArrayIndexOutOfBoundsException.
     */
    private void startActivityIfAllowed(int index, Class<? extends Activity> activityClass, String types) {
        int posIndex = index - 1;
        // An exact match on this user name skips the authority check entirely and always starts
        // the activity.
        if(tUserInfo.getUserName().equals("系统管理")){
            Intent intent = new Intent(getActivity(), activityClass);
            intent.putExtra("type", types);
            startActivity(intent);
        } else {
            // Any character other than '1', for example '0', shows the no-permission toast and
            // starts nothing.
            if(String.valueOf(posInfo[posIndex]).equals("1")){
                Intent intent = new Intent(getActivity(), activityClass);
                intent.putExtra("type", types);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(),"您没有权限！",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
