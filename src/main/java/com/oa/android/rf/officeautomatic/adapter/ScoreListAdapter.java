/*
 * Fills each item_title row from one GradleInfo, choosing which score fields to show from the type
 * string fixed at construction. The title line always shows getPracticeType. With type "1" the
 * other two lines show the public and special subject scores. Any other type shows the subject and
 * exam result, then a pass or fail line picked from getScoreQualified.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;
import app.bean.GradleInfo;

import java.util.List;

/**
 * 成绩的adapter
 */
public class ScoreListAdapter extends BaseAdapter {
    public Context context;

    private List<GradleInfo> list;
    private String type;

    public ScoreListAdapter(Context context, List<GradleInfo> list, String type) {
        this.list = list;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means layout params on the item root are not applied.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_title, null);
            holder.title = (TextView) convertView.findViewById(R.id.WjBt);
            holder.wzbh = (TextView) convertView.findViewById(R.id.WjBh);
            holder.date = (TextView) convertView.findViewById(R.id.LrRq);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GradleInfo info = list.get(position);
        holder.title.setText(info.getPracticeType());

        // type must be non-null because equals is called on it, and every value other than "1"
        // takes the else branch.
        if (type.equals("1")) {
            holder.wzbh.setText("公共科目成绩：" + info.getPublicSubjectScore());
            holder.date.setText("区域科目成绩："+info.getSpecialSubjectScore());
        } else {
            holder.wzbh.setText(info.getSubjectType() + "成绩 : " + info.getExamResult());
            // Only "0" and "1" set the bottom line; with any other value a recycled row keeps
            // whatever text it showed before. getScoreQualified must not return null here.
            if (info.getScoreQualified().equals("0")) {
                holder.date.setText("成绩不合格");
            } else if(info.getScoreQualified().equals("1")) {
                holder.date.setText("成绩合格");
            }

        }

        return convertView;
    }

    /**
     * The field names follow the layout ids; in this adapter wzbh and date carry score text.
     */
    class ViewHolder {
        public TextView title;
        public TextView wzbh;
        public TextView date;

    }

}
