/*
 * Lists leader names in a ListView, one TextView per LeaderInfo element of the list given at
 * construction. A selected position can be stored with setCheckPos, which also triggers a redraw.
 * Rows are recycled through a ViewHolder stored as the view's tag, so the findViewById lookups run
 * only when a row is first inflated.
 */
package com.oa.android.rf.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.oa.android.rf.bean.LeaderInfo;
import com.oa.android.rf.officeautomatic.R;

import java.util.List;

public class LeaderAdapter extends BaseAdapter {
    private List list;
    private LayoutInflater mInflater;
    private ListView mLeaderListView;
    /**
     * -1 means no position has been stored; it keeps that value until setCheckPos is called.
     */
    int checkPos = -1;

    /**
     * Stores the position, then calls notifyDataSetChanged so the ListView rebinds every visible
     * row.
     */
    public void setCheckPos(int pos){
        checkPos = pos;
        notifyDataSetChanged();
    }
    public LeaderAdapter(Context context, List mlist, ListView leaderListView) {
        list = mlist;
        mInflater = LayoutInflater.from(context);
        mLeaderListView = leaderListView;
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

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only LeaderInfo elements get an inflated and bound row; for any other element,
        // convertView is returned exactly as it was passed in.
        if (list.get(position) instanceof LeaderInfo) {
            View view = null;
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.item_leader, null);
                holder.ldxm = (TextView) view.findViewById(R.id.ldxm);
                holder.ldxmbj = (LinearLayout)view.findViewById(R.id.ldxmbj);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            LeaderInfo bean;
            bean = (LeaderInfo) list.get(position);
            // Only the name is written; the ldxmbj layout is looked up and cached, but it is left
            // unchanged on each bind.
            holder.ldxm.setText(bean.getXm());
            return view;
        } else {
            return convertView;
        }
    }

    public class ViewHolder {
        public TextView ldxm;
        public LinearLayout ldxmbj;
        public TextView fileName;
        public ImageView tb;
    }
}
