/*
 * Wires ComeOfficeFragment's eight badge views and eight click targets from the inflated layout.
 * Each badge field is looked up by id with a required type check, and each click target gets a
 * DebouncingOnClickListener that forwards the tapped view to the fragment's OnClick, which
 * switches on that view's id. The click views are kept in fields, and unbind only clears the
 * fragment reference.
 */
package com.oa.android.rf.officeautomatic.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.oa.android.rf.officeautomatic.R;

public class ComeOfficeFragment_ViewBinding implements Unbinder {
    private ComeOfficeFragment target;

    /**
     * Hold the eight click targets found in the constructor, one per entry in the fragment's
     * OnClick id list.
     */
    private View viewLwdj;
    private View viewLwnb;
    private View viewLwqp;
    private View viewLwzb;
    private View viewLwlb;
    private View viewLwxg;
    private View viewLwsc;
    private View viewKsqr;

    /**
     * Every id must exist in source; the first missing one throws, naming the field or method in
     * the message.
     */
    public ComeOfficeFragment_ViewBinding(final ComeOfficeFragment target, View source) {
        this.target = target;

        target.mLwdj = Utils.findRequiredViewAsType(source, R.id.bga_lwdj, "field 'mLwdj'", BGABadgeTextView.class);
        target.mLwnb = Utils.findRequiredViewAsType(source, R.id.bga_lwnb, "field 'mLwnb'", BGABadgeTextView.class);
        target.mLwldqp = Utils.findRequiredViewAsType(source, R.id.bga_ldqp, "field 'mLwldqp'", BGABadgeTextView.class);
        target.mLwfgldqp = Utils.findRequiredViewAsType(source, R.id.bga_fgldqp, "field 'mLwfgldqp'", BGABadgeTextView.class);
        target.mLwksbl = Utils.findRequiredViewAsType(source, R.id.bga_ksbl, "field 'mLwksbl'", BGABadgeTextView.class);
        target.mLwlb = Utils.findRequiredViewAsType(source, R.id.bga_lwlb, "field 'mLwlb'", BGABadgeTextView.class);
        // mLwtz and mLwcx are bound here even though loadPermissions hides only the other six
        // badges.
        target.mLwtz = Utils.findRequiredViewAsType(source, R.id.bga_lwtz, "field 'mLwtz'", BGABadgeTextView.class);
        target.mLwcx = Utils.findRequiredViewAsType(source, R.id.bga_lwcx, "field 'mLwcx'", BGABadgeTextView.class);
        // Reused for each click target in turn, with each view also copied into its own field.
        View view;
        // The "method 'OnClick'" text is what the lookup reports if this id is missing.
        view = Utils.findRequiredView(source, R.id.come_office_lwdj, "method 'OnClick'");
        viewLwdj = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that follow too closely, so one
        // tap leads to one OnClick and one delayed permission check.
        view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // The view itself is passed on, because OnClick chooses the screen by
                        // view.getId().
                        target.OnClick(view);
                    }
                });
        view = Utils.findRequiredView(source, R.id.come_office_lwnb, "method 'OnClick'");
        viewLwnb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.OnClick(view);
                    }
                });
        view = Utils.findRequiredView(source, R.id.come_office_lwqp, "method 'OnClick'");
        viewLwqp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.OnClick(view);
                    }
                });
        view = Utils.findRequiredView(source, R.id.come_office_lwzb, "method 'OnClick'");
        viewLwzb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.OnClick(view);
                    }
                });
        view = Utils.findRequiredView(source, R.id.come_office_lwlb, "method 'OnClick'");
        viewLwlb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.OnClick(view);
                    }
                });
        // In the fragment this entry and come_office_lwsc only show a not-yet-available toast.
        view = Utils.findRequiredView(source, R.id.come_office_lwxg, "method 'OnClick'");
        viewLwxg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.OnClick(view);
                    }
                });
        view = Utils.findRequiredView(source, R.id.come_office_lwsc, "method 'OnClick'");
        viewLwsc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.OnClick(view);
                    }
                });
        // In the fragment this entry opens the department screen under code 1005.
        view = Utils.findRequiredView(source, R.id.come_office_ksqr, "method 'OnClick'");
        viewKsqr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.OnClick(view);
                    }
                });
    }

  @Override
  public void unbind() {
    // Clears only the fragment reference; listeners and fields stay as set, and a second call
    // throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
