/*
 * Shows a checkable list of beans, with cs1 as the label and each bean's check flag driving its
 * checkbox. The adapter never changes that flag. Clicks on the row or on the box go to the
 * OnItemCheckListener with the whole list, the position and the requested state. The checkbox is
 * set again from the bean on every bind, so a new state lasts only if the listener updates the
 * bean and refreshes.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.CysqBean;

import com.oa.android.rf.officeautomatic.R;

import java.util.List;

/**
 * 会议选择数据adapter
 */
public class SelectAdapter extends BaseAdapter {
    private Context context;
    private List<CysqBean> items;

    /**
     * May be null, in which case both click handlers do nothing.
     */
    private OnItemCheckListener listener;

    public SelectAdapter(Context context, List<CysqBean> items, OnItemCheckListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public CysqBean getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final SelectViewHolder holder;
        if (convertView == null) {
            holder = new SelectViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select2, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.select_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.select_file);
            holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.class_linear);
            convertView.setTag(holder);
        } else {
            holder = (SelectViewHolder) convertView.getTag();
        }

        CysqBean item = getItem(position);
        holder.nameView.setText(item.getCs1());
        // Both branches call setChecked, because a reused checkbox keeps its last state.
        if (item.isCheck()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // Listeners are replaced on every bind so the lambdas capture this call's position, not
        // the one the view was first built for.
        holder.rowLayout.setOnClickListener(view -> {
            onRowClick(position, holder, view);
        });

        holder.checkBox.setOnClickListener(view -> {
            onCheckClick(position, holder, view);
        });
        return convertView;
    }

    private void onCheckClick(int position, SelectViewHolder holder, View view) {
        if (listener != null) {
            // A CheckBox toggles itself before its click listener runs, so isChecked already gives
            // the new state.
            listener.onItemChecked(items, position, holder.checkBox.isChecked());
        }
    }

    private void onRowClick(int position, SelectViewHolder holder, View view) {
        if (listener != null) {
            // A row click does not toggle the box, so the requested state is the opposite of what
            // it shows now.
            listener.onItemChecked(items, position, !holder.checkBox.isChecked());
        }
    }

    public interface OnItemCheckListener {
        void onItemChecked(List<CysqBean> beanList, int position, boolean isChecked);
    }

    final static class SelectViewHolder {
        TextView nameView;
        CheckBox checkBox;
        LinearLayout rowLayout;
    }
}
