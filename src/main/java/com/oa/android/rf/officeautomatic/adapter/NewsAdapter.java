/*
 * Binds a list of news beans to rows showing type, title and creation date. getView inflates a row
 * only when no recycled view is offered, keeps its three text views in a holder stored as the
 * view's tag, and sets the text again on every call so reused rows show the current item. The
 * adapter keeps the caller's list reference, so changes to that list show after the owner notifies
 * the adapter.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.NewsListBean;

import com.oa.android.rf.officeautomatic.R;

import java.util.List;

/**
 * 新闻列表数据adapter
 */
public class NewsAdapter extends BaseAdapter {
    private Context context;
    private List<NewsListBean> items;

    public NewsAdapter(Context context, List<NewsListBean> items) {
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
        // The row id is just the position, so an id follows the slot and not the bean when the
        // list order changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsViewHolder holder;
        if (convertView == null) {
            holder = new NewsViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_news_list, null);
            holder.unitView = (TextView) convertView.findViewById(R.id.new_unit);
            holder.titleView = (TextView) convertView.findViewById(R.id.new_title);
            holder.dateView = (TextView) convertView.findViewById(R.id.new_date);
            // Storing the holder as the tag lets later calls skip the three findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }
        NewsListBean item = (NewsListBean) items.get(position);
        // The view named for the unit gets the bean's type value.
        holder.unitView.setText(item.getType());
        holder.titleView.setText(item.getTitle());
        holder.dateView.setText(item.getCreateDate());
        return convertView;
    }

    final static class NewsViewHolder {
        TextView unitView;
        TextView titleView;
        TextView dateView;
    }
}
