package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;

import app.bean.InspectionRecord;

import java.util.List;

/**
 * Shows InspectionRecord rows with note and type text and an optional checkbox that edits each
 * record's valid flag in place. The kind value decides the checkbox: "wsp" makes it visible and
 * syncs it with isValid(), and any other value hides it. A tap flips item.valid directly, so the
 * list passed in carries the selection and the caller can read the checked records back from it.
 * Rows are recycled through a holder stored in the view tag.
 */
public class CheckboxListAdapter extends BaseAdapter {

	private Context context;
	private List<InspectionRecord> items;
	/**
	 * Compared with equals on every bind, so it must not be null.
	 */
	private String kind;

	public CheckboxListAdapter(Context context, List<InspectionRecord> items, String kind) {
		this.context = context;
		this.items = items;
		this.kind = kind;
	}

	@Override
	public int getCount() {
		// A null list counts as empty instead of throwing.
		return (items != null) ? items.size() : 0;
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

		CheckboxListHolder holder = null;
		if (convertView == null) {
			holder = new CheckboxListHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_taxi_title_checkbox, null);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.tv_checkbox);
			holder.numberView = (TextView) convertView.findViewById(R.id.tv_bh);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
			convertView.setTag(holder);
		} else {
			holder = (CheckboxListHolder) convertView.getTag();
		}

		// Declared final so the click handler below can capture this row's record.
		final InspectionRecord item = items.get(position);

		holder.numberView.setText(item.getNote());
		holder.titleView.setText(item.getType());

		//设置是否显示复选框
		if(kind.equals("wsp")){
			//显示复选框
			holder.checkBox.setVisibility(View.VISIBLE);
			// Restored from the model on every bind, because a recycled view may still show the
			// previous record's check state.
			holder.checkBox.setChecked(item.isValid());
		}else{
			//隐藏复选框
			holder.checkBox.setVisibility(View.GONE);
		}

		//设置复选框状态改变监听
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles the model field instead of reading the box. The two stay in step because
				// setChecked synced them at bind time: valid false, tap, valid true, matching the
				// now-checked box.
				item.valid = !item.valid;
			}
		});

		return convertView;
	}

	static final class CheckboxListHolder {
		CheckBox checkBox;
		TextView numberView;
		TextView titleView;
		TextView dateView;
	}

}
