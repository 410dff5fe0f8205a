package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;

import app.bean.FormInfo;

import java.util.List;

/**
 * Shows FormInfo records in the three-text item_title row, choosing which numbered values fill the
 * title, number and status slots from kind. The values used are 2, 3 and 11 for "taxiCompany", 14,
 * 15 and 22 for "wyCompany", and 2, 24 and 25 for "qxCompany". Rows are recycled through a holder
 * kept in the view tag.
 */
public class CompanyListAdapter extends BaseAdapter {
	private List<FormInfo> items;
	public Context context;
	/**
	 * Fixed at construction and must be non-null. It is compared ignoring case, so "TAXICOMPANY"
	 * selects the same branch as "taxiCompany".
	 */
	private String kind;

	public CompanyListAdapter(Context context, List<FormInfo> items, String kind) {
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
		CompanyListHolder holder = null;
		if (convertView == null) {
			holder = new CompanyListHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_title, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.WjBt);
			holder.numberView = (TextView) convertView.findViewById(R.id.WjBh);
			holder.statusView = (TextView) convertView.findViewById(R.id.LrRq);
			convertView.setTag(holder);
		} else {
			holder = (CompanyListHolder) convertView.getTag();
		}
		FormInfo formInfo = (FormInfo) getItem(position);

		// Each branch sets all three views, which matters because a recycled row still holds the
		// last record's text.
		if(kind.equalsIgnoreCase("taxiCompany")){
			holder.titleView.setText(formInfo.getValue2());
			holder.numberView.setText(formInfo.getValue3());
			holder.statusView.setText(formInfo.getValue11());
		}else if(kind.equalsIgnoreCase("wyCompany")){
			holder.titleView.setText(formInfo.getValue14());
			holder.numberView.setText(formInfo.getValue15());
			holder.statusView.setText(formInfo.getValue22());
		}else if(kind.equalsIgnoreCase("qxCompany")){
			holder.titleView.setText(formInfo.getValue2());
			holder.numberView.setText(formInfo.getValue24());
			holder.statusView.setText(formInfo.getValue25());
		}

		return convertView;
	}

	class CompanyListHolder {
		public TextView titleView;
		public TextView numberView;
		public TextView statusView;
	}

}
