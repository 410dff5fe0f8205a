/*
 * Shows a grid of taxi approval entries and opens the matching approval screen when one is tapped,
 * if the stored user may use it. When the view is created, click handlers are bound and the user
 * and their authority string are loaded. Each click maps a view id to an authority position (142,
 * 143 or 144) and a title, and gotoActivity checks that position before starting the activity.
 * Taps on the platform entries only show a "not yet available" toast.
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
import com.oa.android.rf.officeautomatic.ApproveTaxiCarActivity;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TaxiXycBjApproveActivity;
import com.oa.android.rf.util.StoreMember;

public class TaxiManageFragment extends Fragment {

    private TUserInfo user;
    /**
     * Holds one character per permission, with permission n at index n-1. Only the character '1'
     * grants access. It is filled in initData, so it must be set before any click is handled.
     */
    private char[] authorityChars;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taxi_approve, container, false);
        // Binding has to happen here so the @OnClick method is attached to the views inside this
        // inflated layout.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // The user comes from StoreMember, and getItemAuthority must return a non-null string for
        // toCharArray to succeed.
        user = StoreMember.getInstance().getMember(getActivity());
        authorityChars = user.getItemAuthority().toCharArray();
    }

    @OnClick({R.id.taxi_approve_gtxksl, R.id.taxi_approve_jsysl, R.id.taxi_approve_wycsl,
            R.id.taxi_approve_xycsl, R.id.taxi_approve_wyptsl, R.id.taxi_approve_xyptsl,
            R.id.taxi_approve_gtxkcb, R.id.taxi_approve_jsycb, R.id.taxi_approve_wyccb,
            R.id.taxi_approve_xyccb, R.id.taxi_approve_wyptcb, R.id.taxi_approve_xyptcb,
            R.id.taxi_approve_gtxkbj, R.id.taxi_approve_jsybj, R.id.taxi_approve_wycbj,
            R.id.taxi_approve_xycbj, R.id.taxi_approve_wyptbj, R.id.taxi_approve_xyptbj})
    public void OnClick(View view) {
        // The acceptance (sl) cases use position 142, the handling (cb) cases use 143 and the
        // completion (bj) cases use 144. The cruising-taxi (xyc) cases go to
        // TaxiXycBjApproveActivity and also pass a state of 1, 2 or 3 for the matching stage.
        switch (view.getId()) {
            case R.id.taxi_approve_gtxksl:
                //个体许可受理权限
                gotoActivity(142, ApproveTaxiCarActivity.class, "个体许可受理审批");
                break;
            case R.id.taxi_approve_jsysl:
                //驾驶员受理权限
                gotoActivity(142, ApproveTaxiCarActivity.class, "驾驶员受理审批");
                break;
            case R.id.taxi_approve_wycsl:
                //网约车受理权限
                gotoActivity(142, ApproveTaxiCarActivity.class, "网约车受理审批");
                break;
            case R.id.taxi_approve_xycsl:
                //巡游车受理权限
                gotoActivity(142, TaxiXycBjApproveActivity.class, "巡游车受理审批", 1);
                break;
            case R.id.taxi_approve_wyptsl:
                //网约平台受理权限
                Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT).show();
                break;
            case R.id.taxi_approve_xyptsl:
                //巡游平台受理权限
                Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT).show();
                break;

            case R.id.taxi_approve_gtxkcb:
                //个体许可承办权限
                gotoActivity(143, ApproveTaxiCarActivity.class, "个体许可承办审批");
                break;
            case R.id.taxi_approve_jsycb:
                //驾驶员承办权限
                gotoActivity(143, ApproveTaxiCarActivity.class, "驾驶员承办审批");
                break;
            case R.id.taxi_approve_wyccb:
                //网约车承办权限
                gotoActivity(143, ApproveTaxiCarActivity.class, "网约车承办审批");
                break;
            case R.id.taxi_approve_xyccb:
                //巡游车承办权限
                gotoActivity(143, TaxiXycBjApproveActivity.class, "巡游车承办审批", 2);
                break;
            case R.id.taxi_approve_wyptcb:
                //网约平台承办权限
                Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT).show();
                break;
            case R.id.taxi_approve_xyptcb:
                //巡游平台承办权限
                Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT).show();
                break;

            case R.id.taxi_approve_gtxkbj:
                //个体许可办结权限
                gotoActivity(144, ApproveTaxiCarActivity.class, "个体许可办结审批");
                break;
            case R.id.taxi_approve_jsybj:
                //驾驶员办结权限
                gotoActivity(144, ApproveTaxiCarActivity.class, "驾驶员办结审批");
                break;
            case R.id.taxi_approve_wycbj:
                //网约车办结权限
                gotoActivity(144, ApproveTaxiCarActivity.class, "网约车办结审批");
                break;
            case R.id.taxi_approve_xycbj:
                //巡游车办结权限
                gotoActivity(144, TaxiXycBjApproveActivity.class, "巡游车办结审批", 3);
                break;
            case R.id.taxi_approve_wyptbj:
                //网约平台办结权限
                Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT).show();
                break;
            case R.id.taxi_approve_xyptbj:
                //巡游平台办结权限
                Toast.makeText(getActivity(), "此功能尚未开通", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Starts clazz with the type title and a fixed "isSl" extra, either for the named admin user
     * or when the user's authority character at position-1 is '1'. Otherwise it shows a "no
     * permission" toast.
     */
    private void gotoActivity(int position, Class<? extends Activity> clazz, String type) {
        // Positions count from 1, so position 142 reads index 141. The authority string therefore
        // needs at least 142 characters, or the array read throws.
        int pos = position - 1;
        // The user named "系统管理" skips the authority check entirely, so for this user
        // authorityChars is never read.
        if (user.getUserName().equals("系统管理")) {
            Intent intent = new Intent(getActivity(), clazz);
            intent.putExtra("type", type);
            intent.putExtra("isSl", "客运出租");
            startActivity(intent);
        } else {
            // The character is turned into a String so it can be compared with "1". Any other
            // value, such as "0", leads to the denial toast.
            String authority = String.valueOf(authorityChars[pos]);
            if (authority.equals("1")) {
                Intent intent = new Intent(getActivity(), clazz);
                intent.putExtra("type", type);
                intent.putExtra("isSl", "客运出租");
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Works the same way as the three-argument overload, but also puts an integer "state" extra.
     * Only the cruising-taxi entries call it, so that TaxiXycBjApproveActivity knows which stage
     * (1, 2 or 3) to show.
     */
    private void gotoActivity(int position, Class<? extends Activity> clazz, String type, int state) {
        int pos = position - 1;
        if (user.getUserName().equals("系统管理")) {
            Intent intent = new Intent(getActivity(), clazz);
            intent.putExtra("type", type);
            intent.putExtra("state", state);
            intent.putExtra("isSl", "客运出租");
            startActivity(intent);
        } else {
            // Uses the same position-1 lookup as the other overload: 143 reads index 142 and 144
            // reads index 143.
            String authority = String.valueOf(authorityChars[pos]);
            if (authority.equals("1")) {
                Intent intent = new Intent(getActivity(), clazz);
                intent.putExtra("type", type);
                intent.putExtra("state", state);
                intent.putExtra("isSl", "客运出租");
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
