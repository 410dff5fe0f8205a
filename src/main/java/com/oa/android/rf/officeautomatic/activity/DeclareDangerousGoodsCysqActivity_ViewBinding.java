/*
 * Connects a DeclareDangerousGoodsCysqActivity to the views of its layout. The constructor looks
 * up each required view under source by id, casts it and stores it in a field of the activity. It
 * also attaches click listeners to back, xz_unagree and xz_agree, and all three forward to the
 * activity's OnClick. The clickable views are kept in this object as well, so that unbind, which
 * may be called only once, can detach their listeners after clearing the activity's fields.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oa.android.rf.officeautomatic.R;

public class DeclareDangerousGoodsCysqActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set in the constructor and nulled by unbind, and that null value
     * is what rejects a second unbind.
     */
    private DeclareDangerousGoodsCysqActivity target;

    /**
     * backView, xzUnagreeView and xzAgreeView keep the three clickable views so unbind can still
     * reach them after the activity's fields are cleared.
     */
    private View backView;

    private View xzUnagreeView;

    private View xzAgreeView;

    /**
     * Each id is searched for under source. A missing view or a wrong type throws
     * IllegalStateException naming the quoted description, and any lookups and listeners done
     * before the failure stay in place.
     */
    public DeclareDangerousGoodsCysqActivity_ViewBinding(final DeclareDangerousGoodsCysqActivity target, View source) {
        this.target = target;

        View view;
        // back is looked up once and used twice: castView stores it as a LinearLayout field, and
        // the uncast view receives the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        backView = view;
        // The debouncing listener runs doClick only while a flag shared by all such listeners is
        // set, then re-enables the flag through a runnable posted to the view. A second tap
        // arriving before that runnable runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.OnClick(source);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
        target.line1 = Utils.findRequiredViewAsType(source, R.id.Line1, "field 'line1'", LinearLayout.class);
        target.sqxz = Utils.findRequiredViewAsType(source, R.id.sqxz, "field 'sqxz'", TextView.class);
        target.sqtjbt = Utils.findRequiredViewAsType(source, R.id.sqtjbt, "field 'sqtjbt'", TextView.class);
        target.sqtj = Utils.findRequiredViewAsType(source, R.id.sqtj, "field 'sqtj'", TextView.class);
        target.sqclbt = Utils.findRequiredViewAsType(source, R.id.sqclbt, "field 'sqclbt'", TextView.class);
        target.sqcl = Utils.findRequiredViewAsType(source, R.id.sqcl, "field 'sqcl'", TextView.class);
        // group, button1 to button4 and the four rb buttons are each bound as separate fields; the
        // binding does not record which buttons sit inside group.
        target.group = Utils.findRequiredViewAsType(source, R.id.group_lb, "field 'group'", RadioGroup.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", RadioButton.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", RadioButton.class);
        target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", RadioButton.class);
        target.button4 = Utils.findRequiredViewAsType(source, R.id.button4, "field 'button4'", RadioButton.class);
        target.rbdlwxp = Utils.findRequiredViewAsType(source, R.id.rb_dlwxp, "field 'rbdlwxp'", RadioButton.class);
        target.rbbzp = Utils.findRequiredViewAsType(source, R.id.rb_bzp, "field 'rbbzp'", RadioButton.class);
        target.rbjdhxp = Utils.findRequiredViewAsType(source, R.id.rb_jdhxp, "field 'rbjdhxp'", RadioButton.class);
        target.rbfsxwp = Utils.findRequiredViewAsType(source, R.id.rb_fsxwp, "field 'rbfsxwp'", RadioButton.class);
        // xz_unagree and xz_agree are bound for their clicks only, with no activity field. OnClick
        // tells them apart by id, for example R.id.xz_agree.
        view = Utils.findRequiredView(source, R.id.xz_unagree, "method 'OnClick'");
        xzUnagreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.OnClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.xz_agree, "method 'OnClick'");
        xzAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.OnClick(source);
            }
        });
    }

    @Override
    public void unbind() {
        DeclareDangerousGoodsCysqActivity target = this.target;
        // Copying target and then nulling the field right away makes a repeated unbind throw
        // instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titleName = null;
        target.line1 = null;
        target.sqxz = null;
        target.sqtjbt = null;
        target.sqtj = null;
        target.sqclbt = null;
        target.sqcl = null;
        target.group = null;
        target.button1 = null;
        target.button2 = null;
        target.button3 = null;
        target.button4 = null;
        target.rbdlwxp = null;
        target.rbbzp = null;
        target.rbjdhxp = null;
        target.rbfsxwp = null;

        // Each anonymous listener captures target, so removing the listeners drops the reference
        // from these views to the activity.
        backView.setOnClickListener(null);
        backView = null;
        xzUnagreeView.setOnClickListener(null);
        xzUnagreeView = null;
        xzAgreeView.setOnClickListener(null);
        xzAgreeView = null;
    }
}
