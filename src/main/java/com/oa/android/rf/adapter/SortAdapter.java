/*
 * Binds phone-book entries to rows that show each PhoneBookBean's name and mobile number, with an
 * icon TextView drawn in a font loaded from the app's assets. The backing list can be swapped with
 * updateListView, which replaces the reference and redraws. Rows are reused through a ViewHolder
 * stored in the tag.
 */
package com.oa.android.rf.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oa.android.rf.bean.PhoneBookBean;
import com.oa.android.rf.officeautomatic.R;

import java.util.List;

public class SortAdapter extends BaseAdapter {
    private Context mContext;
    private List<PhoneBookBean> list = null;

    public SortAdapter(Context mContext, List<PhoneBookBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<PhoneBookBean> list) {
        // The passed list replaces the old reference without being copied, so the caller's later
        // edits to it show on the next redraw. It must not be null, because getCount calls size()
        // on it.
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

    public View getView(int position, View convertView, ViewGroup parent) {
        PhoneBookBean bean = list.get(position);
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.phone_item, null);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_user_item_name);
            holder.tvPhone = (TextView) view.findViewById(R.id.tv_user_item_phone);
            holder.icon = (TextView) view.findViewById(R.id.iv_user_item_icon);
            // Only newly inflated rows load iconfont/iconfont.ttf; reused rows keep the typeface
            // they were given when first inflated.
            Typeface font = Typeface.createFromAsset(mContext.getAssets(), "iconfont/iconfont.ttf");
            holder.icon.setTypeface(font);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        PhoneBookBean bean1 = list.get(position);

        // Only the name and number change per bind; the icon view keeps its font and is not
        // rebound.
        holder.tvTitle.setText(bean1.getXm());
        holder.tvPhone.setText(bean1.getSj());
        return view;

    }

    static final class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        TextView tvPhone;
        TextView icon;
        ImageView checked;
        ImageView sex;
    }
}
