package com.oa.android.rf.officeautomatic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.liaoinstan.springview.widget.SpringView;
import com.oa.android.rf.officeautomatic.R;

public class ApproveOnlineInspectionListActivity_ViewBinding implements Unbinder {
    private ApproveOnlineInspectionListActivity target;

    private View iconView;
    private View ocrCarNumView;
    private View backView;
    private View queryView;

    public ApproveOnlineInspectionListActivity_ViewBinding(ApproveOnlineInspectionListActivity target, View source) {
        this.target = target;

        target.tvTitle = c_2.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.right_button = c_2.c(source, R.id.right_button, "field 'right_button'", TextView.class);
        target.content = c_2.c(source, R.id.content, "field 'content'", EditText.class);
        target.mListView = c_2.c(source, R.id.lv_ListView, "field 'mListView'", ListView.class);
        target.springView = c_2.c(source, R.id.springview, "field 'springView'", SpringView.class);
        View iconBtn = c_2.b(source, R.id.icon, "field 'icon' and method 'OnClick'");
        target.icon = c_2.a(iconBtn, R.id.icon, "field 'icon'", TextView.class);
        iconView = iconBtn;
        iconBtn.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.OnClick(view);
            }
        });
        View ocrBtn = c_2.b(source, R.id.ocr_car_num, "field 'ocrCarNum' and method 'OnClick'");
        target.ocrCarNum = c_2.a(ocrBtn, R.id.ocr_car_num, "field 'ocrCarNum'", TextView.class);
        ocrCarNumView = ocrBtn;
        ocrBtn.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.OnClick(view);
            }
        });
        backView = c_2.b(source, R.id.back, "method 'OnClick'");
        backView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.OnClick(view);
            }
        });
        queryView = c_2.b(source, R.id.query, "method 'OnClick'");
        queryView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.OnClick(view);
            }
        });
    }
}
