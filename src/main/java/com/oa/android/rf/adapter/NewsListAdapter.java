/*
 * Binds news items to list rows, showing each NewsListBean's type, title and creation date in
 * three TextViews. The adapter reads the list it was given on every call, so the caller must call
 * notifyDataSetChanged after changing it. Rows are inflated once and then reused, with their view
 * lookups cached in a ViewHolder set as the row's tag.
 */
package com.oa.android.rf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oa.android.rf.bean.NewsListBean;
import com.oa.android.rf.officeautomatic.R;

import java.util.List;

/**
 * 新闻资讯列表数据适配器
 */
public class NewsListAdapter extends BaseAdapter {
    private Context mContext;
    private List<NewsListBean> mList;

    public NewsListAdapter(Context context, List<NewsListBean> list) {
        super();
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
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
        ViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the layout's root layout parameters are not
            // applied; the ListView gives the row default parameters when it adds it.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_news_list, null);
            holder.tvNewUnit = (TextView) view.findViewById(R.id.new_unit);
            holder.tvNewTitle = (TextView) view.findViewById(R.id.new_title);
            holder.tvNewData = (TextView) view.findViewById(R.id.new_date);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        NewsListBean bean = mList.get(position);
        // The type string fills the unit field. All three texts are set on each bind, so a reused
        // row shows only the current item.
        holder.tvNewUnit.setText(bean.getType());
        holder.tvNewTitle.setText(bean.getTitle());
        holder.tvNewData.setText(bean.getCreateDate());

        return view;
    }

    static final class ViewHolder {
        TextView tvNewUnit;
        TextView tvNewTitle;
        TextView tvNewData;
    }

}
