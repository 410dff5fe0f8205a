/*
 * Offers one enforcement entry that opens ApproveTaxiInspectionListActivity after a permission
 * check. onResume reloads the session user and splits its item authority into characters. The
 * click handler reads that array, so clicks rely on onResume having run first.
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

import app.bean.TUserInfo;
import com.oa.android.rf.officeautomatic.activity.ApproveTaxiInspectionListActivity;
import com.oa.android.rf.officeautomatic.R;
import app.office.SessionManager;

/**
 * A simple {@link Fragment} subclass.
 */
public class TaxiInspectionFragment extends Fragment {
    private TUserInfo user;
    /**
     * One character per permission slot: slot n sits at index n - 1, and "1" grants it.
     */
    private char[] itemAuthorityChars;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taxi_inspection, container, false);
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();

    }

    private void initView() {
        user = SessionManager.getInstance().getUserInfo(getActivity());
        itemAuthorityChars = user.getItemAuthority().toCharArray();
    }

    @OnClick({  R.id.enforce_taxi_inspection})
    public void Onclick(View view){
        switch (view.getId()) {
            case R.id.enforce_taxi_inspection:             //执法检查
                // Request code 109 checks character index 108, so itemAuthority must be at least
                // 109 characters long. The name is sent as the "type" extra.
                gotoActivity(109, ApproveTaxiInspectionListActivity.class, "出租入户审验");
                break;

        }
    }

    private void gotoActivity(int requestCode, Class<? extends Activity> act, String name) {

        // A user named "系统管理" skips the authority check entirely.
        if (user.getUserName().equals("系统管理")) {
            Intent intent = new Intent(getActivity(), act);
            intent.putExtra("type", name);
            startActivity(intent);
        } else {

            // Example: if the 109th character is '1' the activity opens; any other character shows
            // a toast instead.
            if (String.valueOf(itemAuthorityChars[requestCode - 1]).equals("1")) {
                Intent intent = new Intent(getActivity(), act);
                intent.putExtra("type", name);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "您没有权限！", Toast.LENGTH_SHORT).show();
            }


        }


    }

}
