/*
 * Shows document-flow entries in a ListView, each row giving an OfficeListBean's number, title and
 * date. getView inflates item_office_list only when no recycled view is offered, then rebinds the
 * three TextViews from the bean at that position. The list is kept by reference, so its owner's
 * edits appear after notifyDataSetChanged.
 */
package com.oa.android.rf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oa.android.rf.bean.OfficeListBean;
import com.oa.android.rf.officeautomatic.R;

import java.util.List;

/**
 * 公文流转数据适配器
 */
public class OfficeListAdapter extends BaseAdapter {
    private Context mContext;
    private List<OfficeListBean> mList;

    /**
     * mList must not be null, because getCount calls size() on it without a check.
     */
    public OfficeListAdapter(Context mContext, List<OfficeListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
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
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_office_list, null);
            holder.tvBh = (TextView) view.findViewById(R.id.tv_bh);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            holder.tvDate = (TextView) view.findViewById(R.id.tv_date);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        OfficeListBean bean = mList.get(position);
        // Every field is overwritten on each bind, which keeps recycled rows from showing text
        // left over from an earlier item.
        holder.tvBh.setText(bean.getBh());
        holder.tvTitle.setText(bean.getTitle());
        holder.tvDate.setText(bean.getDate());

        return view;
    }

    /**
     * The class is static, so it holds no reference to the adapter; one instance lives in each
     * row's tag.
     */
    static final class ViewHolder {
        TextView tvBh;
        TextView tvTitle;
        TextView tvDate;
    }
}
