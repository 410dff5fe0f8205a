/*
 * Lists score records in item_title rows, using the bean's practice type as the title. Two lines
 * of score text follow, and their format depends on the type string given at construction. Type
 * "1" shows both subject scores. Any other type shows one subject result and a pass or fail line.
 * Views are reused through a holder in the tag.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.GradleInfo;

import com.oa.android.rf.officeautomatic.R;

import java.util.List;

public class ScoreAdapter extends BaseAdapter {

    public Context context;

    private List<GradleInfo> items;

    /**
     * Fixed for the adapter's lifetime and compared with "1" on each bind, so a null type throws
     * NullPointerException.
     */
    private String type;

    public ScoreAdapter(Context context, List<GradleInfo> items, String type) {
        this.items = items;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ScoreViewHolder paperViewHolder;
        if (convertView == null) {
            paperViewHolder = new ScoreViewHolder();
            //实例化
            convertView = LayoutInflater.from(context).inflate(R.layout.item_title, null);
            paperViewHolder.titleView = (TextView) convertView.findViewById(R.id.WjBt);
            paperViewHolder.codeView = (TextView) convertView.findViewById(R.id.WjBh);
            paperViewHolder.dateView = (TextView) convertView.findViewById(R.id.LrRq);
            convertView.setTag(paperViewHolder);
        } else {
            paperViewHolder = (ScoreViewHolder) convertView.getTag();
        }
        GradleInfo gradleInfo = items.get(position);
        paperViewHolder.titleView.setText(gradleInfo.getPracticeType());
        // Example: type "1" with scores 80 and 75 gives "公共科目成绩：80" and "区域科目成绩：75".
        if (this.type.equals("1")) {
            paperViewHolder.codeView.setText("公共科目成绩：" + gradleInfo.getPublicSubjectScore());
            paperViewHolder.dateView.setText("区域科目成绩：" + gradleInfo.getSpecialSubjectScore());
        } else {
            // Example: subject type "科目一" with result 90 gives "科目一成绩 : 90".
            paperViewHolder.codeView.setText(gradleInfo.getSubjectType() + "成绩 : " + gradleInfo.getExamResult());
            // Only "0" and "1" set text here. Any other value leaves the date view with the text
            // of whatever item last used the reused row.
            if (gradleInfo.getScoreQualified().equals("0")) {
                paperViewHolder.dateView.setText("成绩不合格");
            } else if (gradleInfo.getScoreQualified().equals("1")) {
                paperViewHolder.dateView.setText("成绩合格");
            }
        }
        return convertView;
    }

    class ScoreViewHolder {
        public TextView titleView;
        public TextView codeView;
        public TextView dateView;
    }
}
