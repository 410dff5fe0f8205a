/*
 * Binds OutOfficeFragment's five badge views by id and hooks seven entries to its OnClick method.
 * Each entry gets its own debouncing listener that passes on the clicked view. The entry views are
 * kept in fields alongside the target.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.oa.android.rf.officeautomatic.R;

/**
 * ButterKnife绑定控件
 */
public class OutOfficeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. The listeners refer to the final constructor
     * parameter, not to this field.
     */
    private OutOfficeFragment target;

    /**
     * Entry views found in the constructor; they are stored here, but unbind clears only target.
     */
    private View fwngView;
    private View ngshView;
    private View fzshView;
    private View qfshView;
    private View wjfbView;
    private View fwxgView;
    private View fwscView;

    /**
     * Every lookup throws if its id is missing from view, so the layout must contain all five
     * badges and all seven entries.
     */
    public OutOfficeFragment_ViewBinding(final OutOfficeFragment target, View view) {
        this.target = target;

        // The five badges are cast to BGABadgeTextView, and findRequiredViewAsType fails if a view
        // has another type.
        target.mFwng = Utils.findRequiredViewAsType(view, R.id.bga_fwng, "field 'mFwng'", BGABadgeTextView.class);
        target.mFwngsh = Utils.findRequiredViewAsType(view, R.id.bga_ngsh, "field 'mFwngsh'", BGABadgeTextView.class);
        target.mFwfzsh = Utils.findRequiredViewAsType(view, R.id.bga_fzsh, "field 'mFwfzsh'", BGABadgeTextView.class);
        target.mFwldqf = Utils.findRequiredViewAsType(view, R.id.bga_ldqf, "field 'mFwldqf'", BGABadgeTextView.class);
        target.mFwwjfb = Utils.findRequiredViewAsType(view, R.id.bga_wjfb, "field 'mFwwjfb'", BGABadgeTextView.class);

        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still pending. It then calls doClick, which passes the view to OnClick so that
        // OnClick can switch on its id.
        View view_fwng = butterknife.internal.Utils.findRequiredView(view, R.id.out_office_fwng, "method 'OnClick'");
        fwngView = view_fwng;
        view_fwng.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // ngsh is routed to the same OnClick as the other entries.
        View view_ngsh = butterknife.internal.Utils.findRequiredView(view, R.id.out_office_ngsh, "method 'OnClick'");
        ngshView = view_ngsh;
        view_ngsh.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // fzsh, like every entry here, reaches the shared no-permission case in OnClick.
        View view_fzsh = butterknife.internal.Utils.findRequiredView(view, R.id.out_office_fzsh, "method 'OnClick'");
        fzshView = view_fzsh;
        view_fzsh.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // qfsh has no matching badge, while bga_ldqf is bound as a badge but has no click entry.
        View view_qfsh = butterknife.internal.Utils.findRequiredView(view, R.id.out_office_qfsh, "method 'OnClick'");
        qfshView = view_qfsh;
        view_qfsh.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        // wjfb pairs with the bga_wjfb badge that is bound above.
        View view_wjfb = butterknife.internal.Utils.findRequiredView(view, R.id.out_office_wjfb, "method 'OnClick'");
        wjfbView = view_wjfb;
        view_wjfb.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // These entries are bound in a different order from the annotation list. The order has no
        // effect, because each listener is independent.
        View view_fwxg = butterknife.internal.Utils.findRequiredView(view, R.id.out_office_fwxg, "method 'OnClick'");
        fwxgView = view_fwxg;
        view_fwxg.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // fwsc is the last of the seven entries listed in OnClick's annotation.
        View view_fwsc = butterknife.internal.Utils.findRequiredView(view, R.id.out_office_fwsc, "method 'OnClick'");
        fwscView = view_fwsc;
        view_fwsc.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

  @Override
  public void unbind() {
    // A second call throws IllegalStateException, and the click listeners stay attached to their
    // views.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
