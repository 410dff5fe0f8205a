/*
 * Lists taxi review entries. Each row shows an operating-right number with its label, a company
 * name, and, when one exists, the old plate number. getCount returns 0 for a null list, so no row
 * is requested then. Rows are inflated from item_taxi_title once and recycled through a ViewHolder
 * tag.
 */
package com.oa.android.rf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oa.android.rf.bean.TaxiInspectionListBean;
import com.oa.android.rf.officeautomatic.R;

import java.util.List;

/**
 * 出租车复审数据填写页面列表数据适配器
 */
public class TaxiInspectionListAdapter extends BaseAdapter {
    private Context mContext;
    private List<TaxiInspectionListBean> mList;
    private String type;

    public TaxiInspectionListAdapter(Context mContext, List<TaxiInspectionListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so getView is never asked for a row and the list is not read.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_taxi_title, null);
            holder.tvBh = (TextView) view.findViewById(R.id.tv_bh);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            holder.tvDate = (TextView) view.findViewById(R.id.tv_date);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        TaxiInspectionListBean bean = mList.get(position);
        // The number follows its label and one space.
        holder.tvBh.setText("经营权号 " + bean.getJyq_Bh());
        holder.tvTitle.setText(bean.getQyMc());
        // getCphOld must not be null. A non-empty old plate shows as the label, a space and the
        // plate; an empty one clears the field so a reused row does not keep an earlier plate.
        if (!bean.getCphOld().equals("")) {
            String oldcph = "原车号";
            holder.tvDate.setText(oldcph + " " + bean.getCphOld());
        } else {
            holder.tvDate.setText("");
        }

        return view;
    }

    static final class ViewHolder {
        TextView tvBh;
        TextView tvTitle;
        TextView tvDate;
    }
}
