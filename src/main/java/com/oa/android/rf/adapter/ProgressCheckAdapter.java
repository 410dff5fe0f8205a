/*
 * Draws approval-progress steps as a vertical timeline, one row per ProgressCheck, with a coloured
 * dot, a connecting line, and time, step, number and result texts. The first row is styled as the
 * head of the timeline, with black text and an end dot image. Later rows use black2 text and a
 * start dot image. The colour of the dot and line comes from the bean's icon value of gray, green
 * or red. The last row hides its timeline and divider so the line stops at the final step, and
 * views are cached per row through a ViewHolder tag.
 */
package com.oa.android.rf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oa.android.rf.bean.ProgressCheck;
import com.oa.android.rf.officeautomatic.R;

import java.util.List;

/**
 * 流程审批进度数据适配器
 */
public class ProgressCheckAdapter extends BaseAdapter {

    private Context mContext;
    private List<ProgressCheck> mList;

    public ProgressCheckAdapter(Context context, List<ProgressCheck> list) {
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
            view = LayoutInflater.from(mContext).inflate(R.layout.item_progress_check, null);
            holder.tvTime = (TextView) view.findViewById(R.id.tv_time);
            holder.tvState = (TextView) view.findViewById(R.id.tv_state);
            holder.tvNumber = (TextView) view.findViewById(R.id.tv_number);
            holder.tvResult = (TextView) view.findViewById(R.id.tv_result);
            holder.dotIv = (ImageView) view.findViewById(R.id.dot_iv);
            holder.dividerLineView = view.findViewById(R.id.divider_line_view);
            holder.timeLineView = view.findViewById(R.id.time_line_view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        ProgressCheck bean = mList.get(position);

        // Position 0 is the head, and its text colours and dot differ from the rest. Because rows
        // are recycled, the text colour is set in both branches; otherwise a row reused at another
        // position would keep the head's black text.
        if (position == 0) {
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.tvResult.setTextColor(mContext.getResources().getColor(R.color.black));
            // getIcon must not be null. Values other than gray, green and red set neither the dot
            // nor the line, so a recycled row keeps whatever it showed before.
            if (bean.getIcon().equals("gray")) {
                holder.dotIv.setImageResource(R.mipmap.progress_gray_end);//浅灰色圆点
                holder.timeLineView.setBackgroundColor(mContext.getResources().getColor(R.color.progress_gray));
            } else if (bean.getIcon().equals("green")) {
                holder.dotIv.setImageResource(R.mipmap.progress_green_end);//绿色圆点
                holder.timeLineView.setBackgroundColor(mContext.getResources().getColor(R.color.progress_green));
            } else if (bean.getIcon().equals("red")) {
                holder.dotIv.setImageResource(R.mipmap.progress_red_end);//红色圆点
                holder.timeLineView.setBackgroundColor(mContext.getResources().getColor(R.color.progress_red));
            }
        } else {
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.black2));
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.black2));
            holder.tvResult.setTextColor(mContext.getResources().getColor(R.color.black2));
        }

        // The position != 0 test stops this chain from overwriting the head row's end dot chosen
        // above. For example, a green bean at position 2 gets progress_green_start, while at
        // position 0 it gets progress_green_end.
        if (bean.getIcon().equals("gray") && position != 0) {
            holder.timeLineView.setBackgroundColor(mContext.getResources().getColor(R.color.progress_gray));
            holder.dotIv.setImageResource(R.mipmap.progress_gray_start);//浅灰色圆点
        } else if (bean.getIcon().equals("green") && position != 0) {
            holder.timeLineView.setBackgroundColor(mContext.getResources().getColor(R.color.progress_green));
            holder.dotIv.setImageResource(R.mipmap.progress_green_start);//绿色圆点
        } else if (bean.getIcon().equals("red") && position != 0) {
            holder.timeLineView.setBackgroundColor(mContext.getResources().getColor(R.color.progress_red));
            holder.dotIv.setImageResource(R.mipmap.progress_red_start);//红色圆点
        }
        // The time and step values follow their labels, and the number is shown as it is.
        holder.tvTime.setText("时间：" + bean.getDate());
        holder.tvState.setText("状态：" + bean.getStep());
        holder.tvNumber.setText(bean.getNumber());
        // getState must not be null. An empty state hides the result line with GONE; any other
        // state, including 7, makes it visible and shows the raw value after the result label.
        if (bean.getState().equals("")) {
            holder.tvResult.setVisibility(View.GONE);
        } else {
            if (bean.getState().equals("7")) {
                holder.tvResult.setVisibility(View.VISIBLE);
                holder.tvResult.setText("结果：" + bean.getState());
            } else {
                holder.tvResult.setVisibility(View.VISIBLE);
                holder.tvResult.setText("结果：" + bean.getState());
            }
        }

        // In a 3-item list, only position 2 hides the line and divider, leaving them on 0 and 1.
        // Visibility is set in both branches so a recycled former last row shows them again.
        if (position == mList.size() - 1) {
            holder.timeLineView.setVisibility(View.INVISIBLE);
            holder.dividerLineView.setVisibility(View.INVISIBLE);
        } else {
            holder.timeLineView.setVisibility(View.VISIBLE);
            holder.dividerLineView.setVisibility(View.VISIBLE);
        }

        return view;
    }

    static final class ViewHolder {
        TextView tvSpsm;
        TextView tvTime;
        TextView tvState;
        TextView tvNumber;
        TextView tvResult;
        ImageView dotIv;
        View dividerLineView;
        View timeLineView;
    }
}
