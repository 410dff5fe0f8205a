/*
 * Binds a list of office document beans to rows showing a code, a title and a date. Each row is
 * inflated once when no recycled view is offered. Its three text views are kept in a holder stored
 * as the view's tag. Every call rewrites all three texts, because a recycled row still shows the
 * previous item's values. The adapter keeps the caller's list reference, so edits to that list
 * appear once the owner notifies the adapter.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.OfficeListBean;

import com.oa.android.rf.officeautomatic.R;

import java.util.List;

/**
 * 文件列表数据adapter
 */
public class OfficeAdapter extends BaseAdapter {
    private Context context;
    private List<OfficeListBean> items;

    public OfficeAdapter(Context context, List<OfficeListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position, so ids are not tied to specific beans.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OfficeViewHolder holder;
        if (convertView == null) {
            holder = new OfficeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_office_list, null);
            holder.numberView = (TextView) convertView.findViewById(R.id.tv_bh);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (OfficeViewHolder) convertView.getTag();
        }
        OfficeListBean item = (OfficeListBean) items.get(position);
        // The number view shows the bean's code.
        holder.numberView.setText(item.getCode());
        holder.titleView.setText(item.getTitle());
        holder.dateView.setText(item.getDate());
        return convertView;
    }

    final static class OfficeViewHolder {
        TextView numberView;
        TextView titleView;
        TextView dateView;
    }
}
