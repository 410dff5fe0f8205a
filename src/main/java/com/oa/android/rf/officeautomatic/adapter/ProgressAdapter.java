/*
 * Shows process steps as a vertical timeline. Each row has an optional time, a state, a number and
 * an optional progress result. A coloured dot and a connecting line are picked from the item's
 * status colour string. getView reuses rows through a holder kept in the view tag, so it sets
 * every visual property it uses again on each call. The last row hides its line and divider so the
 * timeline stops at the final step.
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
public class ProgressAdapter extends BaseAdapter {
    private Context context;
    private List<ItemInfo> items;

    public ProgressAdapter(Context context, List<ItemInfo> items) {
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
        ProgressViewHolder holder;
        if (convertView == null) {
            holder = new ProgressViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_progress_check, null);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.stateView = (TextView) convertView.findViewById(R.id.tv_state);
            holder.numberView = (TextView) convertView.findViewById(R.id.tv_number);
            holder.resultView = (TextView) convertView.findViewById(R.id.tv_result);
            holder.dotView = (ImageView) convertView.findViewById(R.id.dot_iv);
            holder.dividerView = (View) convertView.findViewById(R.id.divider_line_view);
            holder.timeLineView = (View) convertView.findViewById(R.id.time_line_view);
            convertView.setTag(holder);
        } else {
            holder = (ProgressViewHolder) convertView.getTag();
        }

        ItemInfo item = (ItemInfo) items.get(position);
        // All three texts are set to black on every bind, together with the rest of the row.
        holder.stateView.setTextColor(context.getResources().getColor(R.color.black));
        holder.timeView.setTextColor(context.getResources().getColor(R.color.black));
        holder.resultView.setTextColor(context.getResources().getColor(R.color.black));

        // The first chain picks an end-style dot and a line colour for "gray", "green" or "red".
        // getStatusColor must not return null, or equals throws NullPointerException. Any other
        // value leaves the dot and line as the reused view last had them.
        if (item.getStatusColor().equals("gray")) {
            holder.dotView.setImageResource(R.mipmap.progress_gray_end);
            holder.timeLineView.setBackgroundColor(context.getResources().getColor(R.color.progress_gray));
        } else if (item.getStatusColor().equals("green")) {
            holder.dotView.setImageResource(R.mipmap.progress_green_end);
            holder.timeLineView.setBackgroundColor(context.getResources().getColor(R.color.progress_green));
        } else if (item.getStatusColor().equals("red")) {
            holder.dotView.setImageResource(R.mipmap.progress_red_end);
            holder.timeLineView.setBackgroundColor(context.getResources().getColor(R.color.progress_red));
        }

        // The second chain overrides the first with a start-style dot. Example: "green" at
        // position 0 fails the position check and keeps progress_green_end, while "green" at
        // position 3 ends with progress_green_start. "gray" has no position check, so it ends with
        // progress_gray_start at every position, including 0.
        if (item.getStatusColor().equals("gray")) {
            holder.timeLineView.setBackgroundColor(context.getResources().getColor(R.color.progress_gray));
            holder.dotView.setImageResource(R.mipmap.progress_gray_start);
        } else if (item.getStatusColor().equals("green") && position != 0) {
            holder.timeLineView.setBackgroundColor(context.getResources().getColor(R.color.progress_green));
            holder.dotView.setImageResource(R.mipmap.progress_green_start);
        } else if (item.getStatusColor().equals("red") && position != 0) {
            holder.timeLineView.setBackgroundColor(context.getResources().getColor(R.color.progress_red));
            holder.dotView.setImageResource(R.mipmap.progress_red_start);
        }
        //处理时间
        if (item.getTime().equals("")) {
            // An empty time hides the view with GONE so it takes no space. A null time would throw
            // on equals before this point.
            holder.timeView.setVisibility(View.GONE);
        } else {
            // VISIBLE is set again because this view may come from a row whose time was hidden.
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText("时间：" + item.getTime());
        }
        //处理状态
        holder.stateView.setText("状态：" + item.getState());
        //呈批字号
        holder.numberView.setText(item.getNumber());
        //处理进度
        if (item.getResult().equals("")) {
            // An empty result hides the progress line. The else branch restores VISIBLE for
            // recycled rows.
            holder.resultView.setVisibility(View.GONE);
        } else {
            holder.resultView.setVisibility(View.VISIBLE);
            holder.resultView.setText("当前进度：" + item.getResult());
        }

        // Only the last position hides the line and divider. INVISIBLE keeps the row height the
        // same. Every other row must set VISIBLE again, because a reused view may have been the
        // last row earlier. With 4 items, only position 3 hides them.
        if (position == items.size() - 1) {
            holder.timeLineView.setVisibility(View.INVISIBLE);
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.timeLineView.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    final static class ProgressViewHolder {
        TextView timeView;
        TextView stateView;
        TextView numberView;
        TextView resultView;
        ImageView dotView;
        View dividerView;
        View timeLineView;
    }
}
