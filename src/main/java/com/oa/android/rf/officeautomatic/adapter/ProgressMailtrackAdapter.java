/*
 * Shows a tracking timeline in item_progress_mailtrack rows with only a state and a time, both
 * without label prefixes. The first row stands out with black text and an end-style dot. Later
 * rows use black2 text and start-style dots. Only the status colours "grey" and "green" select an
 * icon and line colour. Rows are reused through a holder in the view tag, and the last row hides
 * its connecting line and divider.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.bean.ItemInfo;

import com.oa.android.rf.officeautomatic.R;

import java.util.List;

/**
 * 详细流程列表adapter
 */
public class ProgressMailtrackAdapter extends BaseAdapter {
    private Context context;
    private List<ItemInfo> items;

    public ProgressMailtrackAdapter(Context context, List<ItemInfo> items) {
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
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MailtrackViewHolder holder;
        if (convertView == null) {
            holder = new MailtrackViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_progress_mailtrack, null);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.stateView = (TextView) convertView.findViewById(R.id.tv_state);
            holder.dotView = (ImageView) convertView.findViewById(R.id.dot_iv);
            holder.dividerView = (View) convertView.findViewById(R.id.divider_line_view);
            holder.timeLineView = (View) convertView.findViewById(R.id.time_line_view);
            convertView.setTag(holder);
        } else {
            holder = (MailtrackViewHolder) convertView.getTag();
        }

        ItemInfo item = (ItemInfo) items.get(position);
        // Both branches set the text colours, because recycled views move between the first row
        // and later rows.
        if (position == 0) {
            holder.stateView.setTextColor(context.getResources().getColor(R.color.black));
            holder.timeView.setTextColor(context.getResources().getColor(R.color.black));
            // Only "grey" and "green" are handled. Any other colour, "red" included, leaves the
            // dot and line as the reused view last had them. A null colour throws
            // NullPointerException.
            if (item.getStatusColor().equals("grey")) {
                holder.dotView.setImageResource(R.mipmap.progress_gray_end);
                holder.timeLineView.setBackgroundColor(context.getResources().getColor(R.color.progress_gray));
            } else if (item.getStatusColor().equals("green")) {
                holder.dotView.setImageResource(R.mipmap.progress_green_end);
                holder.timeLineView.setBackgroundColor(context.getResources().getColor(R.color.progress_green));
            }
        } else {
            holder.stateView.setTextColor(context.getResources().getColor(R.color.black2));
            holder.timeView.setTextColor(context.getResources().getColor(R.color.black2));
        }
        // Each condition excludes position 0, so the first row keeps its end-style dot. Example:
        // "green" at position 1 gets progress_green_start and the progress_green line.
        if (item.getStatusColor().equals("grey") && position != 0) {
            holder.timeLineView.setBackgroundColor(context.getResources().getColor(R.color.progress_gray));
            holder.dotView.setImageResource(R.mipmap.progress_gray_start);
        } else if (item.getStatusColor().equals("green") && position != 0) {
            holder.timeLineView.setBackgroundColor(context.getResources().getColor(R.color.progress_green));
            holder.dotView.setImageResource(R.mipmap.progress_green_start);
        }
        //处理状态
        holder.stateView.setText(item.getState());
        //处理时间
        holder.timeView.setText(item.getTime());
        // The last row hides its line and divider with INVISIBLE, which keeps the row height.
        // Other rows must restore VISIBLE for reused views. Example: with 3 items, only position 2
        // hides them.
        if (position == items.size() - 1) {
            holder.timeLineView.setVisibility(View.INVISIBLE);
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.timeLineView.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    final static class MailtrackViewHolder {
        TextView timeView;
        TextView stateView;
        ImageView dotView;
        View dividerView;
        View timeLineView;
    }
}
