/*
 * A single-choice list of DeclareAreaBean items shown by DtName, where at most one row carries a
 * visible icon marking the selection. The chosen index lives in selectedPosition.
 * setSelectedPosition updates it and calls notifyDataSetChanged so every visible row rebinds and
 * the icon moves.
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

import app.bean.DeclareAreaBean;

import java.util.List;

public class SelectOtherAdapter extends BaseAdapter {

	private Context context;
	private List<DeclareAreaBean> items;
	/**
	 * -1 matches no row, so nothing is marked until setSelectedPosition is called.
	 */
	private int selectedPosition = -1; // 选中的位置

	public SelectOtherAdapter(Context context, List<DeclareAreaBean> items) {
		this.context = context;
		this.items = items;
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
		notifyDataSetChanged();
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

		SelectOtherHolder holder = null;
		if (convertView == null) {
			holder = new SelectOtherHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_select_other, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.select_name);

			holder.iconView = (ImageView) convertView
					.findViewById(R.id.imageView);

			convertView.setTag(holder);
		} else {
			holder = (SelectOtherHolder) convertView.getTag();
		}
		holder.nameView.setText(items.get(position).getDtName());
		
		// Set on every bind, unselected rows included, because a recycled view may still show the
		// icon from its earlier position. For example, after selecting 2 and then 5, row 2 is
		// rebound as INVISIBLE.
		holder.iconView.setVisibility((position == selectedPosition) ? View.VISIBLE : View.INVISIBLE);// 被选中的位置有一个ICON提醒
		
		return convertView;
	}

	final static class SelectOtherHolder {
		TextView nameView;
		ImageView iconView;
	}

}
