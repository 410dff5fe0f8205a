/*
 * Connects the list activity's annotated fields to views found under the given root view, and
 * routes clicks on the right button, icon, OCR button, back and query views to its OnClick method.
 * Each required lookup carries a description naming the field or method, which ButterKnife puts in
 * the error it raises when a view is missing or of the wrong type. Clicks go through
 * DebouncingOnClickListener, which suppresses rapid repeated clicks. unbind only drops the target
 * reference and may be called once.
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

public class ApproveTaxiInspectionListActivity_ViewBinding implements Unbinder {
    private ApproveTaxiInspectionListActivity target;

    /**
     * Views this binding attached click listeners to, kept alongside the target.
     */
    private View rightButtonClick;
    private View iconClick;
    private View ocrCarNumClick;
    private View backClick;
    private View queryClick;

    public ApproveTaxiInspectionListActivity_ViewBinding(ApproveTaxiInspectionListActivity target, View view) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // right_button is both a bound field and a click source, so it is found once, cast into
        // the field and given a listener.
        View rightButtonView = Utils.findRequiredView(view, R.id.right_button, "field 'right_button' and method 'OnClick'");
        target.right_button = Utils.castView(rightButtonView, R.id.right_button, "field 'right_button'", TextView.class);
        rightButtonClick = rightButtonView;
        rightButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", EditText.class);
        target.mListView = Utils.findRequiredViewAsType(view, R.id.lv_ListView, "field 'mListView'", ListView.class);
        target.springView = Utils.findRequiredViewAsType(view, R.id.springview, "field 'springView'", SpringView.class);

        View iconView = Utils.findRequiredView(view, R.id.icon, "field 'icon' and method 'OnClick'");
        target.icon = Utils.castView(iconView, R.id.icon, "field 'icon'", TextView.class);
        iconClick = iconView;
        iconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });

        View ocrCarNumView = Utils.findRequiredView(view, R.id.ocr_car_num, "field 'ocrCarNum' and method 'OnClick'");
        target.ocrCarNum = Utils.castView(ocrCarNumView, R.id.ocr_car_num, "field 'ocrCarNum'", TextView.class);
        ocrCarNumClick = ocrCarNumView;
        ocrCarNumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });

        // back and query have no fields in the activity; they are looked up only to attach the
        // click handler.
        backClick = Utils.findRequiredView(view, R.id.back, "method 'OnClick'");
        backClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        queryClick = Utils.findRequiredView(view, R.id.query, "method 'OnClick'");
        queryClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
