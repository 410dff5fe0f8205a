/*
 * Shows the settings screen for the logged-in user and routes each settings row to its screen.
 * onCreateView binds the layout with ButterKnife, loads the stored user, applies icon fonts and
 * caches the user's gesture, and OnClick depends on all of this having run. Clicks arrive through
 * one OnClick that switches on the view id. The quit row asks for confirmation, then stores a null
 * member, sets the static isQuit flag and restarts at the login screen in a fresh task.
 */
package com.oa.android.rf.officeautomatic.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oa.android.rf.bean.TUserInfo;
import com.oa.android.rf.officeautomatic.AboutActivity;
import com.oa.android.rf.officeautomatic.LoginActivity;
import com.oa.android.rf.officeautomatic.ModifyGestureActivity;
import com.oa.android.rf.officeautomatic.PhoneBookActivity;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.SetChangePwdActivity;
import com.oa.android.rf.officeautomatic.SetFaceActivity;
import com.oa.android.rf.officeautomatic.SetGestureLockActivity;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.view.TipsDialog;

public class SettingFragment extends Fragment {

    @BindView(R.id.back)
    LinearLayout back;

    @BindView(R.id.yhmc)
    TextView yhmc;
    @BindView(R.id.gesturelock)
    LinearLayout gesturelock;
    @BindView(R.id.setface)
    LinearLayout setFace;
    @BindView(R.id.wlkecb)
    LinearLayout wlkecb;
    @BindView(R.id.changepwd)
    LinearLayout changepwd;
    @BindView(R.id.about)
    LinearLayout about;
    @BindView(R.id.quit)
    TextView quit;
    @BindView(R.id.tv_mm)
    TextView tv_mm;
    @BindView(R.id.tv_sssz)
    TextView tv_sssz;

    @BindView(R.id.tv_gywm)
    TextView tv_gywm;
    @BindView(R.id.tv_rlsb)
    TextView tv_rlsb;
    @BindView(R.id.tv_txl)
    TextView tv_txl;
    private TUserInfo user;

    /**
     * Static, so it outlives this fragment. It is set to true on a confirmed logout and never
     * reset in this class.
     */
    public static boolean isQuit = false;

    /**
     * Gesture string cached from the user in onCreateView. Null or empty selects the set-gesture
     * screen; anything else selects the modify screen.
     */
    private String gesture;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding must come before the setTypeface and setText calls below, which use the bound
        // fields.
        ButterKnife.bind(this, view);
        user = StoreMember.getInstance().getMember(getActivity());
        // Two fonts are loaded from different asset paths: the first goes to the five tv_ labels,
        // the second only to quit.
        Typeface fontFace = Typeface.createFromAsset(getActivity().getAssets(), "iconfont/iconfont.ttf");
        Typeface fontFacea = Typeface.createFromAsset(getActivity().getAssets(), "iconfont.ttf");
        tv_mm.setTypeface(fontFace);
        tv_sssz.setTypeface(fontFace);
        tv_gywm.setTypeface(fontFace);
        tv_txl.setTypeface(fontFace);
        tv_rlsb.setTypeface(fontFace);
        quit.setTypeface(fontFacea);
        yhmc.setText(user.getUserName());
        // Read only here; onResume does not refresh it, so the gesturelock branch uses the value
        // from when the view was created.
        gesture = user.getGesture();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick({R.id.back, R.id.about, R.id.gesturelock, R.id.changepwd, R.id.setface, R.id.quit, R.id.wlkecb})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Acts only when the fragment manager has back stack entries: the activity first
                // handles back and is then finished. With an empty stack the click does nothing.
                if (getFragmentManager().getBackStackEntryCount() != 0) {
                    getActivity().onBackPressed();
                    getActivity().finish();
                }
                break;
            case R.id.about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.gesturelock:
                // Example: a user whose gesture is "" goes to SetGestureLockActivity, while one
                // with any non-empty gesture goes to ModifyGestureActivity.
                if (gesture == null || gesture.equals("")) {
                    startActivity(new Intent(getActivity(), SetGestureLockActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ModifyGestureActivity.class));
                }
                break;
            case R.id.changepwd:
                Intent intent = new Intent(getActivity(), SetChangePwdActivity.class);
                // The cached user object is passed to the password screen under the key "user".
                intent.putExtra("user", user);
                startActivity(intent);
                break;
            case R.id.setface:
                startActivity(new Intent(getActivity(), SetFaceActivity.class));
                break;
            case R.id.wlkecb:
                startActivity(new Intent(getActivity(), PhoneBookActivity.class));
                break;
            case R.id.quit:
                exit();
                break;
        }
    }

    private void exit() {
        // showCallBack passes the user's choice as flag, and nothing happens unless it is true.
        new TipsDialog(getActivity()).showCallBack("提示", "您确定退出登录？", new TipsDialog.OnConfirmListner() {
            @Override
            public void onConfirm(boolean flag) {
                if (flag) {
                    // The stored member is replaced with null before the login screen is started.
                    StoreMember.getInstance().saveMember(getActivity(), null);
                    isQuit = true;
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every activity of the current
                    // task, so pressing back on the login screen cannot return to the settings.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });
    }

}
