/*
 * Runs the main screen after login: a bottom bar of five tabs that swap fragments in one
 * container, a start-edge drawer of account and info links, and startup work for OCR and app
 * updates. onCreate binds the views and loads the stored member. It turns the member's two
 * authority strings into char arrays, then calls initData, which picks the first tab from fixed
 * positions in those arrays. Each tab tap goes through onClick, which uses the five mClick flags
 * to ignore a tap on the tab already shown, repaints the bar with isClicked and swaps the fragment
 * through switchFragment. The public static consoleActivity and isQuit fields hold this instance
 * and the logout state at class level.
 */
package com.oa.android.rf.officeautomatic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.oa.android.rf.base.BaseActivity;
import com.oa.android.rf.officeautomatic.fragments.ApproveFragment;
import com.oa.android.rf.officeautomatic.fragments.DeclareFragment;
import com.oa.android.rf.officeautomatic.fragments.MainFragment;
import com.oa.android.rf.officeautomatic.fragments.OfficeFragment;
import com.oa.android.rf.officeautomatic.fragments.QueryFragment;
import com.oa.android.rf.officeautomatic.fragments.RSFileFragment;
import com.oa.android.rf.officeautomatic.fragments.SettingFragment;
import com.oa.android.rf.service.UpdateManager;
import com.oa.android.rf.util.PermissionsChecker;
import com.oa.android.rf.util.StoreMember;
import com.oa.android.rf.view.CircleImageView;
import com.oa.android.rf.view.TipsDialog;

import java.util.List;

public class ConsoleActivity extends BaseActivity {
    @BindView(R.id.tv_mm)
    TextView tv_mm;
    @BindView(R.id.tv_privacypolicy)//隐私政策
    TextView tv_privacypolicy;
    @BindView(R.id.tv_agreement)//用户协议
    TextView tv_agreement;
    @BindView(R.id.tv_sssz)
    TextView tv_sssz;
    @BindView(R.id.tv_gywm)
    TextView tv_gywm;
    @BindView(R.id.tv_txl)
    TextView tv_txl;
    @BindView(R.id.tv_rlsb)
    TextView tv_rlsb;
    @BindView(R.id.quit)
    TextView quit;
    @BindView(R.id.yhmc)
    TextView yhmc;
    @BindView(R.id.imageView)
    CircleImageView imageView;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_settingicon)
    LinearLayout settingicon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.titlelay)
    RelativeLayout titlelay;
    @BindView(R.id.allicon)
    LinearLayout allicon;
    @BindView(R.id.tv_oa_unread_num)
    TextView mTvOaUnreadNum;
    @BindView(R.id.iv_main)
    ImageView mIvMain;
    @BindView(R.id.tv_main)
    TextView mTvMain;
    @BindView(R.id.iv_enforce)
    ImageView mIvEnforce;
    @BindView(R.id.tv_enforce)
    TextView mTvEnforce;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.iv_office)
    ImageView mIvOffice;
    @BindView(R.id.tv_office)
    TextView mTvOffice;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    /**
     * Selection flags, one per bottom tab; after initData or any tab tap exactly one is true. 1 is
     * rl_main (declareFragment), 2 is rl_enforce (approveFragment), 3 is rl_message
     * (mainFragment), 4 is rl_office (officeFragment) and 5 is rl_setting (queryFragment).
     */
    private boolean mClick1=false;
    private boolean mClick2=false;
    private boolean mClick3=false;
    private boolean mClick4=false;
    private boolean mClick5=false;


    protected Toolbar toolbar;
    /**
     * Static, so it outlives this activity; the shown code sets it only to true, in the logout
     * confirmation inside exit.
     */
    public static boolean isQuit = false;
    private String gesture;
    /**
     * Set to this instance in onCreate right after the layout is inflated, and held at class
     * level.
     */
    public static Activity consoleActivity;
    /**
     * Per-position permission flags copied from the member's authority strings, where a '1' at an
     * index grants that item. initData reads only indices 141 to 143 of itemAuthority and 980 and
     * 987 of btnAuthority. A shorter string throws ArrayIndexOutOfBoundsException there.
     */
    private char[] btnAuthority;
    private char[] itemAuthority;

    ApproveFragment approveFragment;//审批
    DeclareFragment declareFragment;//上报
    MainFragment mainFragment;//首页
    OfficeFragment officeFragment;//协同办公
    QueryFragment queryFragment;//查询
    SettingFragment settingFragment;
    RSFileFragment rSFileFragment;

    /**
     * 服务器响应
     *
     * @param response
     */
    @Override
    protected void _onResponse(Object response) {
        // Any server response only dismisses the loading dialog; the response object itself is not
        // read.
        closeLodingDialog();
    }

    @Override
    protected void _onMessage(Bundle bundle) {

    }

    @Override
    protected void _onError(String error) {
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflation and the static assignment are guarded; ButterKnife.bind below still runs
        // if they throw.
        try {
            setContentView(R.layout.activity_console);
            ConsoleActivity.consoleActivity=this;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ButterKnife.bind(this);
        // Everything after this depends on the stored member: the authority arrays, the name label
        // and the cached gesture all come from it.
        user = StoreMember.getInstance().getMember(this);

        btnAuthority = user.getBtnAuthority().toCharArray();
        itemAuthority = user.getItemAuthority().toCharArray();

        //字体图标
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        // A second font from the asset root is used only for the quit label; the other drawer
        // icons use the iconfont folder font.
        Typeface tt = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        tv_mm.setTypeface(typeface);
        tv_sssz.setTypeface(typeface);
        tv_gywm.setTypeface(typeface);
        tv_txl.setTypeface(typeface);
        tv_rlsb.setTypeface(typeface);
        tv_agreement.setTypeface(typeface);
        tv_privacypolicy.setTypeface(typeface);
        quit.setTypeface(tt);

        // Shows the display name, and falls back to the account user name when the display name is
        // the empty string.
        if (!user.getName().equals("")) {
            yhmc.setText(user.getName());
        } else {
            yhmc.setText(user.getUserName());
        }
        // Read once here; the gesture-lock drawer item uses this cached value to choose between
        // setting and modifying. A gesture saved later is not seen until onCreate runs again.
        gesture = user.getGesture();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.android.rfsoft.wakeupMessage");
        intentFilter.addAction("com.android.rfsoft.socketMessage");

        //初始化百度AIP
        initData();
        initAccessToken();
        //app升级
        updateSoftware();

        // The settings icon in the title bar opens the drawer from the start edge; the drawer's
        // back item closes it.
        settingicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

    }

    /**app升级**/
    private void updateSoftware() {
        PermissionsChecker.lacksPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Runs on every onCreate, so a recreated activity checks for updates again.
        UpdateManager mUpdateManager = new UpdateManager(this);
        mUpdateManager.checkUpdate();
    }

    @Override
    public void initData() {
        declareFragment =new DeclareFragment();
        approveFragment = new ApproveFragment();
        mainFragment = new MainFragment();
        officeFragment = new OfficeFragment();
        queryFragment = new QueryFragment();
        settingFragment = new SettingFragment();
        if (String.valueOf(itemAuthority[141]).equals("1") || String.valueOf(itemAuthority[142]).equals("1") || String.valueOf(itemAuthority[143]).equals("1")|| String.valueOf(btnAuthority[987]).equals("1")) {
            // The bar is highlighted by hand here instead of through isClicked, since every tab
            // already starts unselected in the layout.
            mClick2=true;
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("许可审批");
            mIvEnforce.setImageResource(R.mipmap.tab_approve_select);
            mTvEnforce.setTextColor(getResources().getColor(R.color.syztl));
            switchFragment(R.id.main_fragment, approveFragment);
            // Returns early so the later branches cannot switch to a second fragment.
            return;
        } else if (String.valueOf(btnAuthority[980]).equals("1")) {
            mClick1=true;
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("便民服务");
            mIvMain.setImageResource(R.mipmap.tab_declare_select);
            mTvMain.setTextColor(getResources().getColor(R.color.syztl));
            switchFragment(R.id.main_fragment, declareFragment);
            return;
        } else {
            mClick3=true;
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("新闻公告");
            mIvMessage.setImageResource(R.mipmap.tab_main_select);
            mTvMessage.setTextColor(getResources().getColor(R.color.syztl));
            switchFragment(R.id.main_fragment, mainFragment);
        }
    }

    /** 初始化百度AIP **/
    private void initAccessToken() {
        // The token request is asynchronous and is built with the application context. Both
        // callbacks have no visible effect, so a failed request gives no sign to the user.
        OCR.getInstance(context).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
            }
        }, getApplicationContext());
    }

    /**左边弹窗的点击事件**/
    @OnClick({R.id.setface, R.id.wlkecb, R.id.changepwd, R.id.gesturelock, R.id.tv_addicon, R.id.back, R.id.about, R.id.quit,R.id.agreement,R.id.privacypolicy})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.setface://设置头像
                Intent setfaceintent = new Intent(this, SetFaceActivity.class);
                setfaceintent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(setfaceintent);
                break;
            case R.id.wlkecb://通讯录
                Intent phonebookintent = new Intent(this, PhoneBookActivity.class);
                phonebookintent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(phonebookintent);
                break;
            case R.id.changepwd://修改密码
                Intent changepwdintent = new Intent(this, SetChangePwdActivity.class);
                changepwdintent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The password screen gets the member object as the "user" extra; the other drawer
                // screens get no extras.
                changepwdintent.putExtra("user",user);
                startActivity(changepwdintent);
                break;
            case R.id.gesturelock://手势密码
                // A null or empty cached gesture means none is set yet, so the set-up screen
                // opens; any other value opens the modify screen.
                if (gesture == null || gesture.equals("")) {
                    Intent setintent = new Intent(this, SetGestureLockActivity.class);
                    setintent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(setintent);
                } else {
                    Intent gestureintent = new Intent(this, ModifyGestureActivity.class);
                    gestureintent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(gestureintent);
                }
                break;
            case R.id.tv_addicon://添加新功能
                Toast.makeText(ConsoleActivity.this, "新功能即将上线，请敬请期待！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.about://关于我们
                Intent aboutintent = new Intent(this, AboutActivity.class);
                aboutintent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(aboutintent);
                break;
            case R.id.back://关闭侧边栏
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.quit://退出登录
                // Logout does not happen here directly; exit first asks the user to confirm.
                exit();
                break;
            case R.id.agreement://用户协议
                startActivity(new Intent(this,ServiceAgreementActivity.class));
                break;
            case R.id.privacypolicy://隐私政策
                startActivity(new Intent(this,PrivacyPolicyActivity.class));
                break;
        }
    }

    //直接启动微信扫码界面
    public static void gowxScan(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "你没有安装微信！", Toast.LENGTH_SHORT).show();
        }
    }

    //直接启动支付宝扫码界面
    private void toAliPayScan() {
        // Opens a custom-scheme URI; if no installed app handles it, startActivity throws
        // ActivityNotFoundException and the catch shows the toast.
        try {
            String qrcode = "alipayqr://platformapi/startapp?saId=10000007";
            Uri alipayUri = Uri.parse(qrcode);
            startActivity(new Intent(Intent.ACTION_VIEW, alipayUri));
        } catch (Exception e) {
            Toast.makeText(context, "打开失败，请检查是否安装了支付宝", Toast.LENGTH_SHORT).show();
        }
    }

    //点退出后的提醒弹窗
    private void exit() {
        // Only a confirmed dialog (flag true) logs out: it clears the stored member, sets isQuit,
        // and opens LoginActivity with NEW_TASK | CLEAR_TASK, which empties the task stack before
        // finishing this activity. A cancelled dialog changes nothing.
        TipsDialog tipsDialog = new TipsDialog(this);
        tipsDialog.showCallBack("提示", "您确定退出登录？", new TipsDialog.OnConfirmListner() {
            @Override
            public void onConfirm(boolean flag) {
                if (flag) {
                    // 清除登录信息
                    StoreMember.getInstance().saveMember(ConsoleActivity.this, null);
                    isQuit = true;
                    Intent backLogin = new Intent(ConsoleActivity.this,LoginActivity.class);
                    backLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(backLogin);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.rl_main, R.id.rl_enforce, R.id.rl_message, R.id.rl_office, R.id.rl_setting})
    public void onClick(View view) {
        Fragment to = null;
        switch (view.getId()) {
            case R.id.rl_main:
                if(mClick1) return;
                mClick1=true;
                mClick2=false;
                mClick3=false;
                mClick4=false;
                mClick5=false;
                isClicked(1);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("便民服务");
                to = declareFragment;
                break;
            case R.id.rl_enforce:
                if(mClick2) return;
                mClick1=false;
                mClick2=true;
                mClick3=false;
                mClick4=false;
                mClick5=false;
                isClicked(2);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("许可审批");
                to = approveFragment;
                break;
            case R.id.rl_message:
                if(mClick3) return;
                mClick1=false;
                mClick2=false;
                mClick3=true;
                mClick4=false;
                mClick5=false;
                isClicked(3);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("新闻公告");
                to = mainFragment;
                break;
            case R.id.rl_office:
                if(mClick4) return;
                mClick1=false;
                mClick2=false;
                mClick3=false;
                mClick4=true;
                mClick5=false;
                isClicked(4);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("协同办公");
                to = officeFragment;
                break;
            case R.id.rl_setting:
                if(mClick5) return;
                mClick1=false;
                mClick2=false;
                mClick3=false;
                mClick4=false;
                mClick5=true;
                isClicked(5);
                tvTitle.setVisibility(View.VISIBLE);
                // The rl_setting tab is labelled as query and shows queryFragment; settingFragment
                // is built in initData but no tab shows it.
                tvTitle.setText("查询");
                to = queryFragment;
                break;
        }
        switchFragment(R.id.main_fragment, to);
    }

    /**
     * Resets all five icons and labels to the unselected state, then highlights the one given. For
     * example, isClicked(3) leaves only the message tab with the tab_main_select icon and the
     * syztl colour. The value 6, or any value outside 1 to 5, leaves every tab grey.
     */
    private void isClicked(int i) {
        mIvMain.setImageResource(R.mipmap.tab_declare_unselect);
        mIvEnforce.setImageResource(R.mipmap.tab_approve_unselect);
        mIvMessage.setImageResource(R.mipmap.tab_main_unselect);
        mIvOffice.setImageResource(R.mipmap.tab_office_unselect);
        mIvSetting.setImageResource(R.mipmap.tab_query_unselect);
        mTvMain.setTextColor(getResources().getColor(R.color.dh_text_gray));
        mTvEnforce.setTextColor(getResources().getColor(R.color.dh_text_gray));
        mTvMessage.setTextColor(getResources().getColor(R.color.dh_text_gray));
        mTvOffice.setTextColor(getResources().getColor(R.color.dh_text_gray));
        mTvSetting.setTextColor(getResources().getColor(R.color.dh_text_gray));
        if(i==1) {
            mIvMain.setImageResource(R.mipmap.tab_declare_select);
            mTvMain.setTextColor(getResources().getColor(R.color.syztl));
        }else if(i==2){
            mIvEnforce.setImageResource(R.mipmap.tab_approve_select);
            mTvEnforce.setTextColor(getResources().getColor(R.color.syztl));
        }else if(i==3){
            mIvMessage.setImageResource(R.mipmap.tab_main_select);
            mTvMessage.setTextColor(getResources().getColor(R.color.syztl));
        }else if(i==4){
            mIvOffice.setImageResource(R.mipmap.tab_office_select);
            mTvOffice.setTextColor(getResources().getColor(R.color.syztl));
        }else if(i==5){
            mIvSetting.setImageResource(R.mipmap.tab_query_select);
            mTvSetting.setTextColor(getResources().getColor(R.color.syztl));
        }else if(i==6){

        }
    }

    @SuppressLint("RestrictedApi")
    protected void switchFragment(int containerViewId, Fragment to) {
        Bundle args = getIntent().getExtras();
        user = StoreMember.getInstance().getMember(this);

        to.setArguments(args);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        List<Fragment> fs = fm.getFragments();
        if (fs != null) {
            for (Fragment f : fs) {
                ft.hide(f);
            }
        }
        ft.replace(R.id.main_fragment, to, "fragment").setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task to the background instead of finishing, so this activity and
        // its fragments stay alive; every other key gets the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            moveTaskToBack(false);  //调用此方法后Activity未被销毁
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
