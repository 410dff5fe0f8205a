/*
 * Shows a set of declaration action buttons and opens the matching activity for each, passing a
 * "type" string as an intent extra. onCreateView inflates the layout, binds OnClick to nine ids,
 * and reads the session user once. OnClick chooses the activity class and type per view id.
 * startActivityIfAllowed launches the activity for the user named "系统管理", or when the user's
 * authority string has '1' at the checked slot. Otherwise it shows a no-permission toast.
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
import com.oa.android.rf.officeautomatic.activity.DeclareCysqActivity;
import com.oa.android.rf.officeautomatic.activity.DeclarePayActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareProgressChartActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareTaxiAppointmentActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareTaxiBhsqActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareTaxiZxsqActivity;
import com.oa.android.rf.officeautomatic.activity.QueryScoreActivity;
import com.oa.android.rf.officeautomatic.activity.RevocationTaxiApplicationActivity;

import app.ui.base.BaseFragment;
import app.bean.TUserInfo;
import app.office.SessionManager;

public class DeclareTaxiFragment extends BaseFragment {
    /**
     * Filled in initView; read on every permitted or refused click.
     */
    private TUserInfo tUserInfo;
    /**
     * One character per permission slot from the button-authority string, kept as an array for
     * indexed checks.
     */
    private char[] posInfo;
    @Override
    protected void onResponse(Object params) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_declare_taxi, container, false);
        // Bound before initView, and both complete before the view is returned, so no click
        // reaches OnClick with the user state still unset.
        ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tUserInfo = SessionManager.getInstance().getUserInfo(getActivity());
        posInfo = tUserInfo.getBtnAuthority().toCharArray();
    }

    /**
     * Eight branches call startActivityIfAllowed with slot 981, while cxyy only shows a toast and
     * starts nothing. bhsq, zxsq and ksyy replace the type with a title string; ksjf, cysq, sqjd,
     * cjcx and cxsq send the default "1".
     */
    @OnClick({R.id.taxi_declare_cysq,R.id.taxi_declare_sqjd, R.id.taxi_declare_bhsq, R.id.taxi_declare_zxsq, R.id.taxi_declare_ksyy, R.id.taxi_declare_ksjf,R.id.taxi_declare_cjcx, R.id.taxi_declare_cxsq, R.id.taxi_declare_cxyy})
    public void OnClick(View v) {
        // Default type for the branches that do not set their own title.
        String types = "1";
        switch (v.getId()){
            case R.id.taxi_declare_bhsq:
                //判断用户是否有权限
                types = "资格证补换申请";
                startActivityIfAllowed(981, DeclareTaxiBhsqActivity.class, types);
                break;
            case R.id.taxi_declare_zxsq:
                types = "资格证注销申请";
                startActivityIfAllowed(981, DeclareTaxiZxsqActivity.class, types);
                break;
            case R.id.taxi_declare_ksyy:
                types = "考试预约";
                startActivityIfAllowed(981, DeclareTaxiAppointmentActivity.class, types);
                break;
            case R.id.taxi_declare_ksjf:
                //判断用户是否有权限
                startActivityIfAllowed(981, DeclarePayActivity.class, types);
                break;

            case R.id.taxi_declare_cysq:
                //判断用户是否有权限
                startActivityIfAllowed(981, DeclareCysqActivity.class, types);
                break;
            case R.id.taxi_declare_sqjd:
                //判断用户是否有权限
                startActivityIfAllowed(981, DeclareProgressChartActivity.class, types);
                break;
            case R.id.taxi_declare_cjcx:
                //判断用户是否有权限
                startActivityIfAllowed(981, QueryScoreActivity.class, types);
                break;
            case R.id.taxi_declare_cxsq:
                //判断用户是否有权限
                startActivityIfAllowed(981, RevocationTaxiApplicationActivity.class, types);
                break;
            case R.id.taxi_declare_cxyy:
                Toast.makeText(getActivity(),"此功能尚未开通",Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Slot numbers are 1-based: 981 becomes posIndex 980. For a user not named "系统管理", the
     * authority string must have at least 981 characters or posInfo[980] throws
     * ArrayIndexOutOfBoundsException.
     */
    private void startActivityIfAllowed(int index, Class<? extends Activity> activityClass, String types) {
        int posIndex = index - 1;
        // This exact user name bypasses the authority string, so the slot value is never read for
        // that user.
        if(tUserInfo.getUserName().equals("系统管理")){
            Intent intent = new Intent(getActivity(), activityClass);
            intent.putExtra("type", types);
            startActivity(intent);
        } else {
            // Only the character '1' grants access; '0' or any other value falls through to the
            // no-permission toast.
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
