/*
 * Presents a list of plain strings in the item_select row, one string per row as the name text.
 * Each new row is inflated once and its views are recovered from the holder in the view tag on
 * reuse. getItem returns the string itself.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;

import java.util.List;

public class SelectStringAdapter extends BaseAdapter {

	private Context context;
	private List<String> items;

	/**
	 * Keeps the caller's list reference; changes made to that list appear after
	 * notifyDataSetChanged.
	 */
	public SelectStringAdapter(Context context, List<String> items) {
		this.context = context;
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

		SelectStringHolder holder = null;
		if (convertView == null) {
			holder = new SelectStringHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_select, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.select_name);
			holder.iconView = (ImageView) convertView.findViewById(R.id.select_file);
			convertView.setTag(holder);
		} else {
			holder = (SelectStringHolder) convertView.getTag();
		}
		// Only the name is bound; the cached icon view keeps whatever the layout or an earlier
		// bind left on it.
		holder.nameView.setText(items.get(position));
		
		return convertView;
	}

	final static class SelectStringHolder {
		TextView nameView;
		ImageView iconView;
	}

}
