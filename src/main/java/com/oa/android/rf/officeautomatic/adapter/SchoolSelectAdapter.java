/*
 * Shows SchoolInfo entries as selectable rows in the ListView passed to the constructor. getView
 * binds each entry's name, address and phone. It shows a tick icon according to the ListView's own
 * checked state, so the ListView holds the selection and the adapter only mirrors it when a row is
 * bound.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.bean.SchoolInfo;

import com.oa.android.rf.officeautomatic.R;

import java.util.List;

public class SchoolSelectAdapter extends BaseAdapter {

    private Context context;
    private  List<SchoolInfo> items;
    int selectedPosition = -1;
    private ListView listView;

    /**
     * The ListView is kept so getView can ask it which positions are checked. It should be the
     * same list this adapter is attached to.
     */
    public SchoolSelectAdapter(Context context, ListView listView, List<SchoolInfo> items) {
        this.context = context;
        this.items = items;
        this.listView = listView;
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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        SchoolViewHolder holder = null;
        // Inflation and view lookup happen only for a new row; a recycled row takes its holder
        // from the tag.
        if (convertView == null) {
            holder = new SchoolViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_school, null);

            holder.name = (TextView) convertView.findViewById(R.id.school_name);
            holder.address = (TextView) convertView.findViewById(R.id.tv_addr);
            holder.line = (LinearLayout) convertView.findViewById(R.id.Line);
            holder.tel = (TextView) convertView.findViewById(R.id.tv_tel);
            holder.jhrsView = (TextView) convertView.findViewById(R.id.tv_jhrs);
            holder.bmrsView = (TextView) convertView.findViewById(R.id.tv_bmrs);
            holder.selectIcon =  (ImageView) convertView.findViewById(R.id.select_file);

            convertView.setTag(holder);
        }else{
            holder = (SchoolViewHolder) convertView.getTag();
        }


        SchoolInfo item = (SchoolInfo) getItem(i);

        // The row title comes from getPxDw.
        holder.name.setText(item.getPxDw());
        holder.address.setText(item.getAddr());
        holder.tel.setText(item.getTel());

        // Visibility is set on every bind because rows are recycled. INVISIBLE rather than GONE
        // keeps the icon's space, so the row's text does not shift when a row becomes checked.
        if (listView.isItemChecked(i)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectIcon.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Holds the child views of one row so they are not searched for again when the row is reused.
     */
    static final class SchoolViewHolder{
        TextView name, address, tel,jhrsView,bmrsView;
        LinearLayout line;
        ImageView selectIcon;
    }


}
