/*
 * Lists DriverInfo records in the item_title row and joins their fields into display strings. The
 * title line shows name and IdNumber, the second line sex and QualificationNumber, and the third
 * the birthday. Row views are cached in a holder on the view tag so recycled rows skip
 * findViewById.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;

import app.bean.DriverInfo;

import java.util.List;

public class PersonListAdapter extends BaseAdapter {
	private List<DriverInfo> items;
	public Context context;
	private String kind;

	public PersonListAdapter(Context context, List<DriverInfo> items, String kind) {
		this.items = items;
		this.context = context;
		this.kind = kind;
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
		PersonListHolder holder = null;
		if (convertView == null) {
			holder = new PersonListHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_title, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.WjBt);
			holder.numberView = (TextView) convertView.findViewById(R.id.WjBh);
			holder.dateView = (TextView) convertView.findViewById(R.id.LrRq);
			convertView.setTag(holder);
		} else {
			holder = (PersonListHolder) convertView.getTag();
		}
		DriverInfo driverInfo = (DriverInfo) getItem(position);

		// Concatenation turns a null field into the text "null". For example, name "A" and
		// IdNumber "1" give "A ,1", with the space before the comma.
		holder.titleView.setText(driverInfo.getName()+" ,"+driverInfo.getIdNumber());
		// This line uses a comma followed by a space, unlike the title line above.
		holder.numberView.setText(driverInfo.getSex()+", "+driverInfo.getQualificationNumber());
		holder.dateView.setText(driverInfo.getBirthday());

		return convertView;
	}

	class PersonListHolder {
		public TextView titleView;
		public TextView numberView;
		public TextView dateView;
	}

}
