/*
 * Shows a contact list, one row per StatusInfo, with getRemark as the name and getNote as the
 * phone number. updateListView swaps in a new list and redraws, and rows are reused through
 * ViewHolder.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;
import app.bean.StatusInfo;

import java.util.List;

public class ContactAdapter extends BaseAdapter {
    private List<StatusInfo> list = null;
    private Context mContext;

    public ContactAdapter(Context mContext, List<StatusInfo> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<StatusInfo> list) {
        // The adapter keeps the caller's list object itself, so later changes to that list appear
        // only after notifyDataSetChanged runs.
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        StatusInfo mContent = list.get(position);

        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.phone_item, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_user_item_name);
            viewHolder.tvPhone = (TextView) view.findViewById(R.id.tv_user_item_phone);

            viewHolder.icon = (TextView) view.findViewById(R.id.iv_user_item_icon);
            // The icon font is loaded from assets only when a row is inflated, and recycled rows
            // keep it. The icon's text is not set here, so the font draws whatever text the layout
            // gives.
            Typeface iconFont = Typeface.createFromAsset(mContext.getAssets(), "iconfont.ttf");
            viewHolder.icon.setTypeface(iconFont);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        StatusInfo bean = list.get(position);
        viewHolder.tvTitle.setText(bean.getRemark());
        viewHolder.tvPhone.setText(bean.getNote());
        return view;

    }

    static final class ViewHolder {
        TextView tvTitle;
        TextView tvLetter;
        TextView tvPhone;
        ImageView sex;
        ImageView checked;
        TextView icon;
    }
}
