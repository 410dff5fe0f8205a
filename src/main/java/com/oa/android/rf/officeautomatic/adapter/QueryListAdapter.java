/*
 * Lists RecordRegisterBean records as query results, showing Xh, QyMc and SqRq plus a status label
 * chosen from the numeric BaLb code. getView recycles rows by storing a QueryListHolder in each
 * view's tag, then rebinds the number, title and date on every call.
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
 * 查询条件会话列表数据适配器
 */

public class QueryListAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private List<RecordRegisterBean> items;

    /**
     * Takes a raw List stored as List<RecordRegisterBean>; an element of another type fails when
     * getView reads it.
     */
    public QueryListAdapter(Context context, List items){
        this.items = items;
        inflater = LayoutInflater.from(context);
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
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QueryListHolder holder = null;
        if (convertView == null) {
            holder = new QueryListHolder();
            convertView = inflater.inflate(R.layout.item_query_list, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_zt);
            holder.numberView = (TextView) convertView.findViewById(R.id.tv_wzwh);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (QueryListHolder) convertView.getTag();
        }
        RecordRegisterBean informationBean = items.get(position);
        holder.numberView.setText(informationBean.getXh());
        holder.titleView.setText(informationBean.getQyMc());
        holder.dateView.setText(informationBean.getSqRq());

        // Only the codes 0, 1, 8 and 9 have labels, and getBaLb is compared as a number. For
        // example, a BaLb of 1 yields 备案变更.
        if(informationBean.getBaLb() == 0){
            holder.statusView.setText("首次备案");
        }else if(informationBean.getBaLb() == 1){
            holder.statusView.setText("备案变更");
        }else if(informationBean.getBaLb() == 8){
            holder.statusView.setText("停业备案");
        }else if(informationBean.getBaLb() == 9){
            holder.statusView.setText("注销备案");
        }
        return convertView;
    }

    public class QueryListHolder{
        TextView titleView; // 备案登记表标题
        TextView statusView; // 备案登记状态
        TextView numberView; // 备案登记编号
        TextView dateView; // 备案登记日期
    }

}
