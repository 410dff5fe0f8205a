/*
 * Connects ConsoleActivity's view fields and click handlers to an inflated layout and later
 * disconnects them. The constructor looks up each required view under source by resource id and
 * writes the typed ones straight into the activity's fields. It also attaches debouncing click
 * listeners that forward to one of two activity methods: OnClick for ten views and onClick for the
 * five rl_ rows. Each clickable view is kept in a private field so unbind can detach its listener.
 * unbind may run only once, and afterwards every bound field on the activity is null.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.view.CircleImageView;

public class ConsoleActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; unbind sets it back to null, and that null is how a
     * second unbind call is detected.
     */
    private ConsoleActivity target;
    /**
     * Views held only so unbind can remove the listeners installed by the constructor; each is
     * assigned once there and cleared in unbind.
     */
    private View quitView;
    private View backView;
    private View changePwdView;
    private View aboutView;
    private View gestureLockView;
    private View agreementView;
    private View privacyPolicyView;
    private View xxxgView;
    private View addIconView;
    private View zxzhView;
    private View rlMainView;
    private View rlEnforceView;
    private View rlMessageView;
    private View rlOfficeView;
    private View rlSettingView;

    /**
     * source is the root searched for every id; an id missing below it or bound to the wrong view
     * class makes the Utils lookup throw with the description string, so the layout must contain
     * all of them.
     */
    public ConsoleActivity_ViewBinding(final ConsoleActivity target, View source) {
        this.target = target;

        // Views with no click handler are only looked up and cast to the given class, e.g.
        // imageView must be a CircleImageView in the layout or binding fails.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.titlelay = Utils.findRequiredViewAsType(source, R.id.titlelay, "field 'titlelay'", RelativeLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", CircleImageView.class);
        target.allicon = Utils.findRequiredViewAsType(source, R.id.allicon, "field 'allicon'", LinearLayout.class);
        target.mIvMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'mIvMain'", ImageView.class);
        target.mIvEnforce = Utils.findRequiredViewAsType(source, R.id.iv_enforce, "field 'mIvEnforce'", ImageView.class);
        target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
        target.mIvOffice = Utils.findRequiredViewAsType(source, R.id.iv_office, "field 'mIvOffice'", ImageView.class);
        target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
        target.settingicon = Utils.findRequiredViewAsType(source, R.id.tv_settingicon, "field 'settingicon'", LinearLayout.class);
        target.mTvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'mTvMain'", TextView.class);
        target.mTvEnforce = Utils.findRequiredViewAsType(source, R.id.tv_enforce, "field 'mTvEnforce'", TextView.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
        target.mTvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'mTvOffice'", TextView.class);
        target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
        target.mTvOaUnreadNum = Utils.findRequiredViewAsType(source, R.id.tv_oa_unread_num, "field 'mTvOaUnreadNum'", TextView.class);
        // Must be the androidx DrawerLayout class, since the lookup casts to exactly that type.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.yhmc = Utils.findRequiredViewAsType(source, R.id.yhmc, "field 'yhmc'", TextView.class);
        target.tv_mm = Utils.findRequiredViewAsType(source, R.id.tv_mm, "field 'tv_mm'", TextView.class);
        target.tv_sssz = Utils.findRequiredViewAsType(source, R.id.tv_sssz, "field 'tv_sssz'", TextView.class);
        target.tv_gywm = Utils.findRequiredViewAsType(source, R.id.tv_gywm, "field 'tv_gywm'", TextView.class);
        target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
        target.tv_privacypolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacypolicy, "field 'tv_privacypolicy'", TextView.class);
        target.tv_xxxg = Utils.findRequiredViewAsType(source, R.id.tv_xxxg, "field 'tv_xxxg'", TextView.class);
        target.tv_zxzh = Utils.findRequiredViewAsType(source, R.id.tv_zxzh, "field 'tv_zxzh'", TextView.class);
        // quit is both a field and a click target, so it is fetched untyped once, cast for the
        // field, and the same View is reused for the listener instead of a second lookup.
        View view = Utils.findRequiredView(source, R.id.quit, "field 'quit' and method 'OnClick'");
        target.quit = Utils.castView(view, R.id.quit, "field 'quit'", TextView.class);
        quitView = view;
        // The debouncing listener drops a click that arrives before its reset, so a fast double
        // tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through unchanged, so OnClick has to switch on its id
                // to tell these ten views apart.
                target.OnClick(v);
            }
        });
        // back through zxzh (nine views) are bound for clicks only; the activity keeps no field
        // for them, and the local view variable is reused for each.
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.changepwd, "method 'OnClick'");
        changePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.about, "method 'OnClick'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gesturelock, "method 'OnClick'");
        gestureLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreement, "method 'OnClick'");
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacypolicy, "method 'OnClick'");
        privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xxxg, "method 'OnClick'");
        xxxgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_addicon, "method 'OnClick'");
        addIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.zxzh, "method 'OnClick'");
        zxzhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The five rl_ rows go to onClick, a different method from OnClick because Java names are
        // case sensitive, so ConsoleActivity must declare both.
        view = Utils.findRequiredView(source, R.id.rl_main, "method 'onClick'");
        rlMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_enforce, "method 'onClick'");
        rlEnforceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
        rlMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_office, "method 'onClick'");
        rlOfficeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
        rlSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the activity's fields are
        // still reachable.
        ConsoleActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's references releases the views even while the activity object
        // itself is still reachable.
        target.tvTitle = null;
        target.titlelay = null;
        target.imageView = null;
        target.allicon = null;
        target.mIvMain = null;
        target.mIvEnforce = null;
        target.mIvMessage = null;
        target.mIvOffice = null;
        target.mIvSetting = null;
        target.settingicon = null;
        target.mTvMain = null;
        target.mTvEnforce = null;
        target.mTvMessage = null;
        target.mTvOffice = null;
        target.mTvSetting = null;
        target.mTvOaUnreadNum = null;
        target.drawerLayout = null;
        target.yhmc = null;
        target.tv_mm = null;
        target.tv_sssz = null;
        target.tv_gywm = null;
        target.tv_agreement = null;
        target.tv_privacypolicy = null;
        target.tv_xxxg = null;
        target.tv_zxzh = null;
        // quit is the only clickable view the activity also holds as a field, so it is nulled here
        // as well as detached below.
        target.quit = null;

        // Removing each listener drops the anonymous class that captured target, so a view that
        // outlives this binding can no longer call into the activity.
        quitView.setOnClickListener(null);
        quitView = null;
        backView.setOnClickListener(null);
        backView = null;
        changePwdView.setOnClickListener(null);
        changePwdView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        gestureLockView.setOnClickListener(null);
        gestureLockView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        xxxgView.setOnClickListener(null);
        xxxgView = null;
        addIconView.setOnClickListener(null);
        addIconView = null;
        zxzhView.setOnClickListener(null);
        zxzhView = null;
        // Same detaching for the five rows wired to onClick.
        rlMainView.setOnClickListener(null);
        rlMainView = null;
        rlEnforceView.setOnClickListener(null);
        rlEnforceView = null;
        rlMessageView.setOnClickListener(null);
        rlMessageView = null;
        rlOfficeView.setOnClickListener(null);
        rlOfficeView = null;
        rlSettingView.setOnClickListener(null);
        rlSettingView = null;
    }
}
