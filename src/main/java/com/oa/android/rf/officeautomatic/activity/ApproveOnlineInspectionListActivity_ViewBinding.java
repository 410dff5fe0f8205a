/*
 * Binds the activity's views to its fields by id and sends clicks on the back, query, clear-icon
 * and OCR views to its single OnClick method. The constructor looks up each view in source through
 * ButterKnife's required lookups, which fail with a message naming the field if a view is missing
 * or has the wrong type. unbind only drops the target reference.
 */
package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.oa.android.rf.officeautomatic.R;

public class ApproveOnlineInspectionListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws IllegalStateException.
     */
    private ApproveOnlineInspectionListActivity target;

    /**
     * Each clickable view is kept here so the binding holds a reference to every view that has a
     * listener.
     */
    private View iconView;
    private View ocrCarNumView;
    private View backView;
    private View queryView;

    public ApproveOnlineInspectionListActivity_ViewBinding(ApproveOnlineInspectionListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.right_button = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'right_button'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_ListView, "field 'mListView'", ListView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
        View iconBtn = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'OnClick'");
        target.icon = Utils.castView(iconBtn, R.id.icon, "field 'icon'", TextView.class);
        iconView = iconBtn;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap on any bound view calls OnClick once.
        iconBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        View ocrBtn = Utils.findRequiredView(source, R.id.ocr_car_num, "field 'ocrCarNum' and method 'OnClick'");
        target.ocrCarNum = Utils.castView(ocrBtn, R.id.ocr_car_num, "field 'ocrCarNum'", TextView.class);
        ocrCarNumView = ocrBtn;
        ocrBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        // back and query have no field in the activity; they are looked up only to attach their
        // listeners.
        backView = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        queryView = Utils.findRequiredView(source, R.id.query, "method 'OnClick'");
        queryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

  @Override
  public void unbind() {
    // Only the target reference is cleared; the activity's view fields and listeners are left as
    // they are.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
