package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.view.ListViewForScrollView;

import app.bean.CysqBean;

import java.util.List;

/**
 * Renders CysqBean rows by their Cs1 text and mirrors the checked state of the host
 * ListViewForScrollView. getView asks that list whether the position is checked and shows the mark
 * icon only when it is. The selection lives in the list view, not in the beans. After a check
 * change the rows must be rebound, for example through notifyDataSetChanged, before the icons
 * follow.
 */
public class CheckedListViewAdapter extends BaseAdapter {

	private Context context;
	private List<CysqBean> items;
	/**
	 * This is the list view the adapter is set on; it is queried for checked positions during
	 * binding.
	 */
	private ListViewForScrollView listView;


	public CheckedListViewAdapter(Context context, ListViewForScrollView listView, List<CysqBean> items) {
		this.context = context;
		this.listView = listView;
		this.items = items;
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
	public View getView(int position, View convertView, ViewGroup parent) {

		CheckedListViewHolder holder = null;
		if (convertView == null) {
			holder = new CheckedListViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_select, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.select_name);
			holder.iconView = (ImageView) convertView.findViewById(R.id.select_file);
			convertView.setTag(holder);
		} else {
			holder = (CheckedListViewHolder) convertView.getTag();
		}
		CysqBean cysqBean = (CysqBean) this.getItem(position);
		holder.nameView.setText(cysqBean.getCs1());
		
		//如果该项选中，显示选中标记
		if (listView.isItemChecked(position)) {
			holder.iconView.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the icon's space, so the row text does not shift
			// when the selection changes.
			holder.iconView.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}

	final static class CheckedListViewHolder {
		TextView nameView;
		ImageView iconView;
	}

}
