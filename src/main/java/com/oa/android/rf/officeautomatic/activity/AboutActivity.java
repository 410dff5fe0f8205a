/*
 * Shows the about screen: the title, the app version, contact labels drawn in an icon font, a
 * button that checks for an update, and a button that shares the QR-code image. onCreate binds the
 * views with ButterKnife before it reads or wires any of them. A share click snapshots the qCode
 * view once and opens a share board. Picking a platform there starts a second ShareAction, which
 * reports back through shareListener. onActivityResult passes results on to UMShareAPI, so the
 * share SDK receives what the platform apps return.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oa.android.rf.officeautomatic.R;

import app.bean.TUserInfo;
import app.office.ApiUrls;
import app.office.PermissionUtils;
import app.office.SessionManager;
import app.office.UpdateChecker;
import app.office.VersionUtils;
import app.ui.base.BaseActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView titleName;
    @BindView(R.id.qCode)
    ImageView qCode;
    @BindView(R.id.update)
    Button update;
    @BindView(R.id.share)
    Button share;
    @BindView(R.id.call)
    TextView call;
    @BindView(R.id.sys_ver)
    TextView sysVer;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_qq)
    TextView tvQQ;
    @BindView(R.id.tv_email)
    TextView tvEmail;

    /**
     * Set in onCreate from ApiUrls.buildUrl and the apk path; nothing else in this class reads it.
     */
    private String downloadUrl;

    protected TUserInfo userInfo;
    /**
     * Snapshot of the qCode view, drawn on the first share click once the view has a size, then
     * reused by later shares.
     */
    private Bitmap shareBitmap;
    private String tag = getClass().getSimpleName();

    // 分享之后回调
    private UMShareListener shareListener = new UMShareListener() {
        // Starting a share gives no feedback; only the result, error and cancel callbacks show a
        // toast.
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(AboutActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(AboutActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(AboutActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The update check runs only when PermissionUtils.checkPermissions returns true for both
     * external-storage permissions; otherwise the click does nothing more here.
     */
    private void checkPermissionAndUpdate() {
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission"
                + ".WRITE_EXTERNAL_STORAGE"};
        boolean PERMISSIONS_REQUESTED = PermissionUtils.checkPermissions(AboutActivity.this, permissions);
        if (PERMISSIONS_REQUESTED) {
            new UpdateChecker(AboutActivity.this, true).checkUpdate();
        }
    }

    /**
     * Without CALL_PHONE on API 23 and up, it requests the permission with code 111 and returns
     * without dialing. onRequestPermissionsResult is empty, so granting does not place the call; a
     * later tap does. Below API 23 without the permission, nothing happens.
     */
    public void callPhone(String phone) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {    //如果没有打电话的权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {   //则申请权限
                this.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                return;
            }
        } else {
            Intent intent = new Intent();  //调用打电话的意图
            intent.setAction(Intent.ACTION_CALL);
            // The number is taken as the raw text, so a label reading 12345 becomes tel:12345.
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    protected void onError2(String msg) {

    }

    @Override
    protected void onBundleReceived(Bundle bundle) {

    }

    @Override
    protected void onResultReceived(Object result) {
        // Results for this screen only close the loading dialog; nothing is parsed.
        dismissLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs these results to finish shares that return from QQ, WeChat or Weibo
        // apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        titleName.setText("关于我们");
        sysVer.setText(VersionUtils.getVersionName(this));

        back.setOnClickListener(new BackClickListener());
        // Must come before the session lookup and the asset access below, because both read this
        // inherited context field.
        context = this;
        userInfo = SessionManager.getInstance().getUserInfo(context);
        downloadUrl = ApiUrls.buildUrl(this, "office/apk/office.apk");
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(call.getText().toString());
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionAndUpdate();
            }
        });

        // The three contact labels render glyphs from this font, so their text must match codes in
        // the font file.
        Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        tvPhone.setTypeface(iconFont);
        tvQQ.setTypeface(iconFont);
        tvEmail.setTypeface(iconFont);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 面板分享
                if (shareBitmap == null && qCode.getWidth() > 0 && qCode.getHeight() > 0) {
                    shareBitmap = Bitmap.createBitmap(qCode.getWidth(), qCode.getHeight(), Bitmap.Config.ARGB_8888);
                    qCode.draw(new Canvas(shareBitmap));
                }
                UMImage image = new UMImage(AboutActivity.this, shareBitmap);
                // The same image serves as its own thumbnail.
                image.setThumb(image);
                new ShareAction(AboutActivity.this)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA
                                .WEIXIN_CIRCLE, SHARE_MEDIA.SINA).setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform item,
                                        SHARE_MEDIA share_media) {
                        // Each branch shares the same image with the same listener; the board
                        // lists only these five platforms.
                        if (share_media == SHARE_MEDIA.QQ) {
                            new ShareAction(AboutActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(image)
                                    .setCallback(shareListener).share();
                        } else if (share_media == SHARE_MEDIA.WEIXIN) {    // 分享到微信
                            new ShareAction(AboutActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image)
                                    .setCallback(shareListener).share();
                        } else if (share_media == SHARE_MEDIA.QZONE) {
                            new ShareAction(AboutActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(image)
                                    .setCallback(shareListener).share();
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            new ShareAction(AboutActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia
                                    (image).setCallback(shareListener).share();
                        } else if (share_media == SHARE_MEDIA.SINA) {
                            new ShareAction(AboutActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(image)
                                    .setCallback(shareListener).share();
                        }
                    }
                }).open();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
    }

    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Reacts only to the back view, although the listener could be attached elsewhere.
            if (v == back) {
                finish();
            }
        }
    }
}
