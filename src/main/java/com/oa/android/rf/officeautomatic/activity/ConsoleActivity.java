/*
 * Hosts the main post-login screen: a five-tab bottom bar whose tabs swap fragments in
 * R.id.main_fragment, a start-side drawer of account and settings items, and a popup menu for
 * scanning, about and logout. onCreate loads the stored TUserInfo from SessionManager, turns its
 * two authority strings into char arrays, and hands off to onPreInit, which picks the first tab
 * from those flags. Tab clicks keep five selected flags mutually exclusive, restyle the bar
 * through selectTab, and hand the chosen fragment to switchFragment. Network replies arrive in
 * onResultReceived and are routed by requestType, which cancelAccount sets before sending its
 * request.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.fragment.ApproveFragment;
import com.oa.android.rf.officeautomatic.fragment.DeclareFragment;
import com.oa.android.rf.officeautomatic.fragment.MainFragment;
import com.oa.android.rf.officeautomatic.fragment.OfficeFragment;
import com.oa.android.rf.officeautomatic.fragment.QueryFragment;
import com.oa.android.rf.officeautomatic.view.CircleImageView;
import com.oa.android.rf.officeautomatic.view.TipsDialog;

import app.ui.base.BaseActivity;
import app.bean.TUserInfo;
import app.office.ApiUrls;
import app.office.SessionManager;
import app.office.SignatureChecker;
import app.office.UpdateChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsoleActivity extends BaseActivity {
    @BindView(R.id.iv_main)
    ImageView mIvMain;
    @BindView(R.id.iv_enforce)
    ImageView mIvEnforce;
    @BindView(R.id.tv_main)
    TextView mTvMain;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.iv_office)
    ImageView mIvOffice;

    @BindView(R.id.tv_enforce)
    TextView mTvEnforce;
    @BindView(R.id.tv_office)
    TextView mTvOffice;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.tv_oa_unread_num)
    TextView mTvOaUnreadNum;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.quit)
    TextView quit;
    @BindView(R.id.settingicon)
    LinearLayout settingicon;
    @BindView(R.id.allicon)
    LinearLayout allicon;
    @BindView(R.id.yhmc)
    TextView yhmc;
    @BindView(R.id.imageView)
    CircleImageView imageView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.title)
    RelativeLayout titlelay;
    @BindView(R.id.tv_mm)
    TextView tv_mm;
    @BindView(R.id.tv_sssz)
    TextView tv_sssz;
    @BindView(R.id.tv_gywm)
    TextView tv_gywm;
    @BindView(R.id.tv_xxxg)
    TextView tv_xxxg;
    @BindView(R.id.tv_zxzh)
    TextView tv_zxzh;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.tv_privacypolicy)
    TextView tv_privacypolicy;
    /**
     * Set to the running console in onCreate so other code can reach it statically; it is never
     * cleared here.
     */
    public static Activity instance;
    /**
     * At most one of these five flags is true once a tab is shown; the tab handler checks them to
     * ignore a click on the tab already shown.
     */
    private boolean declareSelected = false;    //申报
    private boolean approveSelected = false;    //审批
    private boolean messageSelected = false;    //公告
    private boolean officeSelected = false;     //协同
    private boolean querySelected = false;      //查询
    ApproveFragment approveFragment;
    MainFragment mainFragment;
    OfficeFragment officeFragment;
    DeclareFragment declareFragment;
    QueryFragment queryFragment;
    /**
     * Selects which parser onResultReceived runs: 2 after cancelAccount sends its request, and 1
     * for a user-info reply; -1 matches neither, so such a reply is ignored.
     */
    private int requestType = -1;
    private String gesturePassword;   //手势密码
    /**
     * Static, so it keeps its value across activity instances; logout sets it to true, and nothing
     * in this class resets it.
     */
    public static boolean loggedOut = false;
    /**
     * Characters of the button-authority string, where '1' at an index grants that right;
     * onPreInit reads indices 980 and 987.
     */
    private char[] flagsA;
    /**
     * Characters of the item-authority string; onPreInit reads indices 141 to 143.
     */
    private char[] flagsB;

    /**
     * 注销
     */
    private void cancelAccount() {
        // Must be set before the request is sent so the reply is routed to handleCancelResult
        // rather than parseUserInfo.
        requestType = 2;
        JSONObject jo = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            // The account is named by its user name, so userInfo must already be loaded, as
            // onCreate does.
            params.put("YhMc", userInfo.getUserName());
            jo.put("name", "up_Sys_YhZx");
            jo.put("params", params);
            // The request is a single form field "jo" whose value is the JSON text
            // {"name":"up_Sys_YhZx","params":{"YhMc":<user name>}}.
            String url = ApiUrls.submitUrl(this);
            Map<String, String> param = new HashMap<String, String>();
            param.put("jo", jo.toString());
            // The loading dialog opened here is dismissed in handleCancelResult; a JSONException
            // skips the send but leaves the dialog showing.
            showLoadingDialog();
            getStringRequest(1, url, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注销
     */
    private void logout() {
        //清空缓存中的用户信息
        SessionManager.getInstance().saveUserInfo(this, null);
        loggedOut = true;
        //跳转到登陆页面
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back on the login screen
        // cannot return to this console.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 确认退出登录提示框
     */
    private void confirmLogout() {
        // logout runs only when the user confirms; a cancel leaves the session untouched.
        new TipsDialog(this).showConfirm("提示", "您确定退出登录？", new TipsDialog.ResultListener() {
            @Override
            public void onResult(boolean isConfirm) {
                if (isConfirm){
                    logout();
                }
            }});
    }

    /**
     * 选中tab样式变化
     * 1:申报  2：审批  3：公告，4：协同，5：查询
     */
    private void selectTab(int tab) {
        // 图标重置
        mIvMain.setImageResource(R.mipmap.tab_declare_unselect);
        mIvEnforce.setImageResource(R.mipmap.tab_approve_unselect);
        mIvMessage.setImageResource(R.mipmap.tab_main_unselect);
        mIvOffice.setImageResource(R.mipmap.tab_office_unselect);
        mIvSetting.setImageResource(R.mipmap.tab_query_unselect);

        // 文字重置
        mTvMain.setTextColor(getResources().getColor(R.color.dh_text_gray));
        mTvEnforce.setTextColor(getResources().getColor(R.color.dh_text_gray));
        mTvMessage.setTextColor(getResources().getColor(R.color.dh_text_gray));
        mTvOffice.setTextColor(getResources().getColor(R.color.dh_text_gray));
        mTvSetting.setTextColor(getResources().getColor(R.color.dh_text_gray));

        // Numbers other than 1 to 5 match no branch and leave every tab unselected.
        if (tab == 1) {
            mIvMain.setImageResource(R.mipmap.tab_declare_select);
            mTvMain.setTextColor(getResources().getColor(R.color.syztl));
        } else if (tab == 2) {
            mIvEnforce.setImageResource(R.mipmap.tab_approve_select);
            mTvEnforce.setTextColor(getResources().getColor(R.color.syztl));
        } else if (tab == 3) {
            mIvMessage.setImageResource(R.mipmap.tab_main_select);
            mTvMessage.setTextColor(getResources().getColor(R.color.syztl));
        } else if (tab == 4) {
            mIvOffice.setImageResource(R.mipmap.tab_office_select);
            mTvOffice.setTextColor(getResources().getColor(R.color.syztl));
        } else if (tab == 5) {
            mIvSetting.setImageResource(R.mipmap.tab_query_select);
            mTvSetting.setTextColor(getResources().getColor(R.color.syztl));
        }
    }

    /**
     * 解析用户信息
     */
    private void parseUserInfo(String str) {
        // Called for the user-info reply, so the loading dialog is closed before parsing, even
        // when parsing fails.
        dismissLoadingDialog();
        try {
            JSONObject jo = new JSONObject(str);
            String status = jo.getString("status");
            JSONArray ja = null;
            JSONObject resultObject = null;
            // Any status other than "success" (compared ignoring case) leaves the stored session
            // unchanged.
            if ("success".equalsIgnoreCase(status)) {
                // "data" holds the array as JSON text, not as a nested array, so it is parsed a
                // second time and only its first record is used; an empty array throws and nothing
                // is saved.
                ja = new JSONArray(jo.getString("data"));
                resultObject = ja.getJSONObject(0);
                TUserInfo userInfo = new TUserInfo();
                // getInt and the getString calls for qxitem and qxbtn throw if their keys are
                // missing, which aborts the whole save; the other fields use optString, which
                // gives "" for a missing key.
                userInfo.setUserId(resultObject.getInt("lsh"));
                userInfo.setUserName(resultObject.optString("yhmc"));
                // Both branches store the same value optString returns, so a missing name becomes
                // an empty string rather than null; ssks, zwjb and gesture follow the same
                // pattern.
                if (resultObject.optString("name").equals("")) {
                    userInfo.setName("");
                } else {
                    userInfo.setName(resultObject.optString("name"));
                }
                if (resultObject.optString("ssks").equals("")) {
                    userInfo.setSsKs("");
                } else {
                    userInfo.setSsKs(resultObject.optString("ssks"));
                }
                userInfo.setXh(resultObject.optString("xh"));
                if (resultObject.optString("zwjb").equals("")) {
                    userInfo.setZwjb("");
                } else {
                    userInfo.setZwjb(resultObject.optString("zwjb"));
                }
                userInfo.setGcmc(resultObject.optString("gcmc"));
                userInfo.setPassword(resultObject.optString("yhkl"));
                if (resultObject.optString("gesture").equals("")) {
                    userInfo.setGesture("");
                } else {
                    userInfo.setGesture(resultObject.optString("gesture"));
                }
                userInfo.setItemAuthority(resultObject.getString("qxitem"));
                userInfo.setBtnAuthority(resultObject.getString("qxbtn"));
                // The else branch uses getString, which is safe only because optString has already
                // shown the key exists and is not empty.
                if (resultObject.optString("tel").equals("")) {
                    userInfo.setTelId("");
                } else {
                    userInfo.setTelId(resultObject.getString("tel"));
                }

                /*保存用户信息*/
                SessionManager.getInstance().saveUserInfo(activityContext, userInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理注销返回
     */
    private void handleCancelResult(String str) {
        dismissLoadingDialog();
        try {
            JSONObject jo = new JSONObject(str);
            String status = jo.getString("status");
            // A successful cancellation ends the session the same way as logging out; on failure
            // the server's "reason" is toasted, or an empty toast if the reply has no reason.
            if ("success".equalsIgnoreCase(status)) {      //已注销
                logout();
            } else {
                showShortToast(jo.optString("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 检查签名
     */
    private void checkDeviceSignature() {
        // The string is the certificate fingerprint the checker compares against; on a mismatch
        // the response is left entirely to handleInvalid.
        SignatureChecker checker = new SignatureChecker(this, "77:77:A0:B2:14:D8:6A:DE:EE:76:EB:FC:54:EB:EC:AD:CC:E8:DC:23");
        if (!checker.isValid()) {
            checker.handleInvalid();
        }
    }

    private void checkUpdate() {
        // The false argument is passed through to UpdateChecker unchanged; its meaning lies inside
        // that class.
        new UpdateChecker(this, false).checkUpdate();
    }

    public void initOcr() {
        // The access token is requested asynchronously; success only reads the token, and a
        // failure is printed without stopping the activity.
        OCR.getInstance(activityContext).initAccessToken(new OnResultListener<AccessToken>(){
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        },getApplicationContext());
    }

    /**
     * One handler serves the drawer items and the title-bar scan icon; most cases just build an
     * Intent, which is started once after the switch.
     */
    @OnClick({R.id.zxzh, R.id.quit, R.id.changepwd,R.id.about,R.id.tv_addicon,R.id.gesturelock,R.id.xxxg,R.id.agreement,R.id.privacypolicy,R.id.back})
    public void OnClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.zxzh: //注销账号
                // Account cancellation needs a second confirmation; cancelAccount runs only when
                // the dialog result is positive.
                new TipsDialog(activityContext).showTip("您确定要注销账号？", new TipsDialog.ResultListener() {
                    @Override
                    public void onResult(boolean isConfirm) {
                        if (isConfirm) {
                            cancelAccount();
                        }
                    }
                });
                break;
            case R.id.quit: //退出登录
                confirmLogout();
                break;
            case R.id.changepwd: //修改密码
                intent = new Intent(this, SetChangePwdActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The current userInfo is passed as the "user" extra, so the password screen
                // receives the logged-in account.
                intent.putExtra("user", userInfo);
                break;
            case R.id.about: //关于本系统
                intent = new Intent(this, AboutActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;
            case R.id.gesturelock: //手势密码
                // A null or empty gesture opens the setup screen and any other value opens the
                // modify screen. The value is read once in onCreate, so a gesture set later is not
                // seen until the activity is created again.
                if (gesturePassword == null || gesturePassword.equals("")) {
                    intent = new Intent(this, SetGestureLockActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                } else {
                    intent = new Intent(this, ModifyGestureActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }

                break;
            // This case shows a popup instead of an Intent, so intent stays null and nothing is
            // started below.
            case R.id.tv_addicon: //二维码
                Scan(v);
                break;
            case R.id.xxxg:  //个人信息
                intent = new Intent(this, UpdateRegisterActivity.class);
                break;
            // Closes the drawer without starting anything.
            case R.id.back:  //返回
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.agreement:  //服务协议
                intent = new Intent(this, ServiceAgreementActivity.class);
                break;
            case R.id.privacypolicy:  //隐私政策
                intent = new Intent(this, PrivacyPolicyWebViewActivity.class);
                // The "type" extra is passed as a label to the web-view screen.
                intent.putExtra("type","隐私政策");
                break;
        }

        // Cases that only show a dialog or popup, or close the drawer, leave intent null, so
        // nothing is started for them.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**隐藏已添加的fragment，并替换为目标fragment**/
    @SuppressLint("RestrictedApi")
    protected void switchFragment(int containerId, Fragment targetFragment) {
        // The activity's launch extras are given to every fragment shown, as its arguments; the
        // bundle is null when the activity was started without extras.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Reloads the session user, so changes saved by parseUserInfo are picked up on each tab
        // switch.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        targetFragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        //遍历所有添加的fragment，都隐藏
        List<Fragment> fragmentList = fm.getFragments();
        // Every fragment in the manager is hidden first, then the target replaces the container's
        // content under the tag "fragment". The transaction is committed asynchronously, so the
        // switch takes effect after this method returns.
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                fragmentTransaction.hide(fragment);
            }
        }
        fragmentTransaction
                .replace(R.id.main_fragment, targetFragment,"fragment")
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    //扫一扫
    public void Scan(View view) {
        //  加载层
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_console_select, null);
        // The final true makes the popup focusable, so it takes key and touch input away from the
        // activity while shown.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The popup is placed below the anchor by a third of its height. For example, an anchor at
        // screen y 100 with height 48 gives 100 + 48*4/3 = 100 + 64 = 164, using integer division.
        popupWindow.showAtLocation(view, Gravity.TOP, location[0], location[1]+view.getHeight()*4/3);
        //设置弹窗不可触摸
        popupWindow.setTouchable(false);
        //设置外部点击不可触摸
        popupWindow.setOutsideTouchable(false);

        popupWindow.showAsDropDown(view);
        LinearLayout tvRichscan = (LinearLayout) contentView.findViewById(R.id.tv_richscan); //扫一扫
        LinearLayout tvabout = (LinearLayout) contentView.findViewById(R.id.tv_about);    //关于本系统
        LinearLayout tvQuit = (LinearLayout) contentView.findViewById(R.id.tv_quit);         //退出登录
        TextView tv_right_scan = (TextView) contentView.findViewById(R.id.tv_right_scan);
        TextView tv_right_about = (TextView) contentView.findViewById(R.id.tv_right_about);
        TextView tv_right_quit = (TextView) contentView.findViewById(R.id.tv_right_quit);
        // The icon glyphs in the three TextViews only render once this asset font is applied to
        // them.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");//让字体图标生效

        //让字体图标生效
        tv_right_scan.setTypeface(iconfont);
        tv_right_about.setTypeface(iconfont);
        tv_right_quit.setTypeface(iconfont);
        //扫一扫
        tvRichscan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConsoleActivity.this, CaptureActivity.class);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        //关于本系统
        tvabout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConsoleActivity.this, AboutActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        //退出登录
        tvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logout confirmation is shown before the popup is dismissed; logout itself
                // waits for the dialog's answer.
                confirmLogout();
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onError2(String str) {
    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    /**
     * Every string reply arrives here; routing relies on requestType still holding the value set
     * when the request was sent.
     */
    @Override
    protected void onResultReceived(Object result) {
        if (requestType == 1) {
            parseUserInfo(result.toString());
        } else if (requestType == 2) {
            handleCancelResult(result.toString());
        }
    }


    //   界面的切换
    @OnClick({R.id.rl_main, R.id.rl_enforce, R.id.rl_office, R.id.rl_message, R.id.rl_setting})
    public void onClick(View view) {
        // Stays null only for an id outside the five bound tabs, and those five are the only ids
        // that reach this handler.
        Fragment targetFragment = null;
        switch (view.getId()) {
            case R.id.rl_main: //便民服务
                // Returning early on the tab already shown stops the same fragment from being
                // replaced again. Each case then sets its own flag true and clears the other four,
                // keeping the flags mutually exclusive.
                if (declareSelected) return;
                declareSelected = true;
                approveSelected = false;
                messageSelected = false;
                officeSelected = false;
                querySelected = false;
                selectTab(1);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("便民服务");
                targetFragment = declareFragment;
                break;
            case R.id.rl_enforce: //许可审批
                if (approveSelected) return;
                declareSelected = false;
                approveSelected = true;
                messageSelected = false;
                officeSelected = false;
                querySelected = false;
                selectTab(2);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("许可审批");
                targetFragment = approveFragment;
                break;
            // The message tab shows mainFragment, and its highlight is tab number 3 in selectTab.
            case R.id.rl_message: //新闻公告
                if (messageSelected) return;
                declareSelected = false;
                approveSelected = false;
                messageSelected = true;
                officeSelected = false;
                querySelected = false;
                selectTab(3);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("新闻公告");
                targetFragment = mainFragment;
                break;
            case R.id.rl_office: //协同办公
                if (officeSelected) return;
                declareSelected = false;
                approveSelected = false;
                messageSelected = false;
                officeSelected = true;
                querySelected = false;
                selectTab(4);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("协同办公");
                targetFragment = officeFragment;
                break;
            case R.id.rl_setting: //查询
                if (querySelected) return;
                declareSelected = false;
                approveSelected = false;
                messageSelected = false;
                officeSelected = false;
                querySelected = true;
                selectTab(5);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("查询");
                targetFragment = queryFragment;
                break;
        }
        //切换fragment
        switchFragment(R.id.main_fragment, targetFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure while inflating the layout is only printed; ButterKnife.bind below would then
        // fail to find the views.
        try {
            setContentView(R.layout.activity_console);
            instance = this;
        } catch (Exception e) {
            e.printStackTrace();
        }

        ButterKnife.bind(this);
        // Assumes a user was saved at login; without one, the authority reads below throw a
        // NullPointerException.
        userInfo = SessionManager.getInstance().getUserInfo(this);
        // These arrays must exist before onPreInit, which indexes them to pick the first tab.
        flagsA = userInfo.getBtnAuthority().toCharArray();
        flagsB = userInfo.getItemAuthority().toCharArray();
        //让字体图标生效
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        tv_mm.setTypeface(iconfont);
        tv_sssz.setTypeface(iconfont);
        tv_gywm.setTypeface(iconfont);
        tv_xxxg.setTypeface(iconfont);
        tv_zxzh.setTypeface(iconfont);
        tv_agreement.setTypeface(iconfont);
        tv_privacypolicy.setTypeface(iconfont);
        quit.setTypeface(iconfont);

        // Shows the display name when it is set and falls back to the login user name when it is
        // empty.
        if (!userInfo.getName().equals("")) {
            yhmc.setText(userInfo.getName());
        } else {
            yhmc.setText(userInfo.getUserName());
        }
        gesturePassword = userInfo.getGesture();
        checkDeviceSignature();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.rfsoft.wakeupMessage");
        filter.addAction("com.android.rfsoft.socketMessage");
        // Runs after binding and after the flags are filled, because it styles bound views and
        // reads both arrays.
        onPreInit();
        //OCR初始化
        initOcr();
        checkUpdate();
        // The drawer is opened only from this icon; its back item closes it in OnClick.
        settingicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);//打开对应位置的抽屉
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing, so the console and its
        // fragments stay alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPreInit() {
        // All five fragments are created here, and the tab handler switches between these same
        // instances.
        declareFragment = new DeclareFragment();
        approveFragment = new ApproveFragment();
        mainFragment = new MainFragment();
        officeFragment = new OfficeFragment();
        queryFragment = new QueryFragment();
        //登录显示页面
        Fragment show;
        // A '1' at item-authority index 141, 142 or 143, or at button-authority index 987, opens
        // approval first. Otherwise a '1' at button index 980 opens the service tab, and anything
        // else opens news. The item string needs at least 144 characters and the button string at
        // least 988, or the lookups throw.
        if (String.valueOf(flagsB[141]).equals("1") || String.valueOf(flagsB[142]).equals("1")
                || String.valueOf(flagsB[143]).equals("1") || String.valueOf(flagsA[987]).equals("1")) {
            //行政审批
            approveSelected = true;
            // All tabs start unselected in the layout, so the chosen tab is highlighted directly
            // instead of through selectTab, and only its flag is set.
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("许可审批");
            mIvEnforce.setImageResource(R.mipmap.tab_approve_select);
            mTvEnforce.setTextColor(getResources().getColor(R.color.syztl));
            show = approveFragment;
        } else if (String.valueOf(flagsA[980]).equals("1")) {
            //便民服务
            declareSelected = true;
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("便民服务");
            mIvMain.setImageResource(R.mipmap.tab_declare_select);
            mTvMain.setTextColor(getResources().getColor(R.color.syztl));
            show = declareFragment;
        } else {
            //首页
            messageSelected = true;
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("新闻公告");
            mIvMessage.setImageResource(R.mipmap.tab_main_select);
            mTvMessage.setTextColor(getResources().getColor(R.color.syztl));
            show = mainFragment;
        }
        //切换fragment
        switchFragment(R.id.main_fragment, show);
    }



}
