/*
 * Lists exam sessions, one row per AppointmentBean, and reports a press on a row's reserve text to
 * the OnItemClickListener with that row's position. The type given at construction picks the row
 * format. "1" shows the start and end times, the address and the seats left. Any other value shows
 * the times cut to hours and minutes, the subject, and the planned and booked counts. Rows reuse
 * their views through AppointmentViewHolder.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.AppointmentBean;

import com.oa.android.rf.officeautomatic.R;

import java.util.List;

/**
 * 考试场次列表：每行一个场次和"预约"按钮。type "1" 为出租车考试场次，"2" 为客货运考试方案。
 */
public class AppointmentAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context context;
    private List<AppointmentBean> items;
    private String type;
    /**
     * The listener is optional and is read at click time, so it may be set after rows are already
     * shown; while it is null, presses do nothing.
     */
    private OnItemClickListener listener;

    public AppointmentAdapter(Context context, List<AppointmentBean> items, String type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        AppointmentViewHolder holder;
        if (convertView == null) {
            holder = new AppointmentViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_appointment, null);
            holder.orderView = (TextView) convertView.findViewById(R.id.tv_kscc);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_ksrq);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_kssj);
            holder.placeView = (TextView) convertView.findViewById(R.id.tv_ksdd);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_syrs);
            holder.reserveView = (TextView) convertView.findViewById(R.id.tv_yy);
            convertView.setTag(holder);
        } else {
            holder = (AppointmentViewHolder) convertView.getTag();
        }
        AppointmentBean bean = items.get(position);
        holder.orderView.setText(bean.getKsOrder());
        holder.dateView.setText("考试日期：" + bean.getExtraNote());
        if ("1".equals(type)) {
            holder.timeView.setText("考试时间：" + bean.getStartTime() + "-" + bean.getEndTime());
            holder.placeView.setText("考试地点：" + bean.getKsAddress());
            // Seats left are computed here: with getKsCount 30 and getYyCount 12, the row reads
            // 剩余名额：18人.
            holder.countView.setText("剩余名额：" + (bean.getKsCount() - bean.getYyCount()) + "人");
        } else {
            holder.timeView.setText("考试时间：" + clock(bean.getStartTime()) + "-" + clock(bean.getEndTime()));
            holder.placeView.setText("考试科目：" + bean.getSubject());
            holder.countView.setText("可预约人数：" + bean.getPlanNum() + "  已预约：" + bean.getYyCount() + "人");
        }
        // A new listener is set on every bind because a recycled row now stands for a different
        // position, which the final parameter captures.
        holder.reserveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        return convertView;
    }

    /** "yyyy-MM-dd HH:mm:ss" 取 "HH:mm"。 */
    private static String clock(String time) {
        // In that form, characters 11 to 15 are the hour and minute, so a time part of 08:30:00
        // gives 08:30; null, or a string shorter than 16 characters, comes back unchanged.
        return time != null && time.length() >= 16 ? time.substring(11, 16) : time;
    }

    final static class AppointmentViewHolder {
        TextView orderView;
        TextView dateView;
        TextView timeView;
        TextView placeView;
        TextView countView;
        TextView reserveView;
    }
}
