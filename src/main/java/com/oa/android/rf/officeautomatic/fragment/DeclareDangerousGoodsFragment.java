/*
 * Shows the dangerous-goods declaration menu, where each of nine entries either opens an Activity
 * through a permission check or shows a not-yet-available toast. onCreateView inflates the layout,
 * binds clicks through ButterKnife and calls getapp, which loads the session user and turns its
 * button-authority string into app. OnClick chooses the Activity and its "type" extra for each
 * entry and calls openActivity. openActivity lets a user named "系统管理" through and otherwise
 * requires the authority slot to be '1'. getapp must run before any click, since openActivity
 * reads tUserInfo and app.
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
import com.oa.android.rf.officeautomatic.activity.DeclareDangerousGoodsBhsqActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareDangerousGoodsCysqActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareDangerousGoodsZxsqActivity;
import com.oa.android.rf.officeautomatic.activity.DeclareProgressChartActivity;
import com.oa.android.rf.officeautomatic.activity.RevocationKhwApplicationActivity;
import com.oa.android.rf.officeautomatic.activity.ScoreListActivity;

import app.ui.base.BaseFragment;
import app.bean.TUserInfo;
import app.office.SessionManager;

public class DeclareDangerousGoodsFragment extends BaseFragment {

    /**
     * One char per authority slot from getBtnAuthority(); a '1' grants that slot.
     */
    private char[] app;
    private TUserInfo tUserInfo;


    /**
     * pos is 1-based, so 981 reads app[980]. Unless the user is "系统管理", the authority string needs
     * 981 or more characters or the lookup throws ArrayIndexOutOfBoundsException. A slot other
     * than '1' yields a short no-permission toast and no Activity.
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
        // Read once per view creation; a later change to the session's authority string is not
        // seen until onCreateView runs again.
        app = tUserInfo.getBtnAuthority().toCharArray();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.fragment_declare_dangerousgoods, container, false);
        ButterKnife.bind(this, view);

        getapp();

        return view;
    }

    @OnClick({R.id.dangerousgoods_declare_cysq, R.id.dangerousgoods_declare_sqjd,
            R.id.dangerousgoods_declare_ksjf,R.id.dangerousgoods_declare_ksyy,
            R.id.dangerousgoods_declare_cjcx,R.id.dangerousgoods_declare_cxsq,
            R.id.dangerousgoods_declare_cxyy,R.id.dangerousgoods_declare_bhsq,
            R.id.dangerousgoods_declare_zxsq})

    public void OnClick(View view) {
        Class cls = null;
        // "危运" is the default extra and is kept by sqjd and cxsq. The other launching entries
        // replace it with "3" or with a longer descriptive label.
        String typ = "危运";
        switch (view.getId()) {
            // cysq and cjcx both send "3", even though they open different Activities.
            case R.id.dangerousgoods_declare_cysq:
                cls = DeclareDangerousGoodsCysqActivity.class;
                typ = "3";
                // Every launching branch checks slot 981, the same slot the other Declare menu
                // fragments check, so one flag gates all of these entries.
                openActivity(981, cls, typ);
                break;
            case R.id.dangerousgoods_declare_sqjd:
                cls = DeclareProgressChartActivity.class;
                openActivity(981, cls, typ);
                break;
            case R.id.dangerousgoods_declare_ksjf:
            // These three ids share one branch: a toast saying the feature is not yet open, with
            // no permission check and no launch.
            case R.id.dangerousgoods_declare_ksyy:
            case R.id.dangerousgoods_declare_cxyy:
                Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT).show();
                break;
            case R.id.dangerousgoods_declare_cjcx:
                cls = ScoreListActivity.class;
                typ = "3";
                openActivity(981, cls, typ);
                break;
            case R.id.dangerousgoods_declare_cxsq:
                cls = RevocationKhwApplicationActivity.class;
                openActivity(981, cls, typ);
                break;
            case R.id.dangerousgoods_declare_bhsq:
                cls = DeclareDangerousGoodsBhsqActivity.class;
                typ = "危险品证件补换申请";
                openActivity(981, cls, typ);
                break;
            case R.id.dangerousgoods_declare_zxsq:
                cls = DeclareDangerousGoodsZxsqActivity.class;
                typ = "危险品证件注销申请";
                openActivity(981, cls, typ);
                break;
            // Unmatched ids do nothing; no branch calls openActivity without first assigning cls.
            default:
                break;
        }
    }

    @Override
    protected void onResponse(Object message) {

    }
}
