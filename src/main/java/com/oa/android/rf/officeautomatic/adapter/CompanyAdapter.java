/*
 * Shows a list of registered operators, one row per RecordRegisterBean, with its getQyMc value in
 * the item_select layout.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;

import app.bean.RecordRegisterBean;

import java.util.List;

/**
 * 备案业户（经营者名称）列表数据适配器
 */
public class CompanyAdapter extends BaseAdapter {

    private Context context;
    private List<RecordRegisterBean> items;

    /**
     * The list is taken as a raw List, so each element must be a RecordRegisterBean: getView calls
     * getQyMc on it, and any other type fails only when that row is drawn.
     */
    public CompanyAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView nameView;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select, null);
            nameView = (TextView) convertView.findViewById(R.id.select_name);
            // The tag holds the TextView itself, so recycled rows skip the lookup.
            convertView.setTag(nameView);
        } else {
            nameView = (TextView) convertView.getTag();
        }
        nameView.setText(items.get(position).getQyMc());
        return convertView;
    }
}
