/*
 * Displays VehicleInfo records in the three-text item_title row, with kind, matched ignoring case,
 * choosing the field order. For "kyc" the row shows owner name, plate and CCertId; for "hyc" it
 * shows plate, CCertId and VclState. getView recycles rows by caching the three text views in an
 * ItemTitleHolder set as the view tag.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;

import app.bean.VehicleInfo;

import java.util.List;

public class ItemTitleAdapter extends BaseAdapter {
	private List<VehicleInfo> items;
	public Context context;
	/**
	 * Must be non-null, because getView calls equalsIgnoreCase on it for every row.
	 */
	private String kind;

	public ItemTitleAdapter(Context context, List<VehicleInfo> items, String kind) {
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
		ItemTitleHolder holder = null;
		if (convertView == null) {
			holder = new ItemTitleHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_title, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.WjBt);
			holder.numberView = (TextView) convertView.findViewById(R.id.WjBh);
			holder.statusView = (TextView) convertView.findViewById(R.id.LrRq);
			convertView.setTag(holder);
		} else {
			holder = (ItemTitleHolder) convertView.getTag();
		}
		VehicleInfo vehicleInfo = (VehicleInfo) getItem(position);

		// The plate moves from the second slot for "kyc" to the title slot for "hyc", so the same
		// layout reads differently per kind.
		if(kind.equalsIgnoreCase("kyc")){
			holder.titleView.setText(vehicleInfo.getOwnerName());
			holder.numberView.setText(vehicleInfo.getPlate());
			holder.statusView.setText(vehicleInfo.getCCertId());
		}else if(kind.equalsIgnoreCase("hyc")){
			holder.titleView.setText(vehicleInfo.getPlate());
			holder.numberView.setText(vehicleInfo.getCCertId());
			holder.statusView.setText(vehicleInfo.getVclState());
		}

		return convertView;
	}

	class ItemTitleHolder {
		public TextView titleView;
		public TextView numberView;
		public TextView statusView;
	}

}
