/*
 * Lists SchoolInfo entries with name, address and phone, and marks selected rows with an icon
 * whose visibility comes from the ListView's own checked state. The ListView passed in must be the
 * one showing this adapter and must use a choice mode, because getView asks it isItemChecked for
 * each position. setCheckPos stores a position and calls notifyDataSetChanged, so the visible rows
 * are rebound and the icon follows the list's current check state.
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

import com.oa.android.rf.officeautomatic.R;
import app.bean.SchoolInfo;

import java.util.List;

/**
 * 选择学校的adapter
 */
public class SelectSchoolAdapter extends BaseAdapter {
	private Context mContext;
	private List<SchoolInfo> mList;
	private ListView listView;
	/**
	 * Starts at -1, meaning no position has been set.
	 */
	int checkPos = -1;

	public SelectSchoolAdapter(Context context, ListView listView, List<SchoolInfo> list) {
		mContext = context;
		mList = list;
		this.listView = listView;
	}

	/**
	 * getView never reads checkPos; the useful effect of this call is the redraw, which picks up
	 * whatever the ListView now reports as checked.
	 */
	public void setCheckPos(int position) {
		checkPos = position;
		//刷新适配器，绘制UI
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder viewHolder;
		// Rows are inflated only when none is offered for reuse; otherwise the holder kept in the
		// tag gives the child views directly.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_select_school, null);
			viewHolder.name = (TextView) view.findViewById(R.id.school_name);
			viewHolder.addr = (TextView) view.findViewById(R.id.tv_addr);
			viewHolder.linearLayout = (LinearLayout) view.findViewById(R.id.Line);
			viewHolder.tel = (TextView) view.findViewById(R.id.tv_tel);
			viewHolder.jhrs = (TextView) view.findViewById(R.id.tv_jhrs);
			viewHolder.bmrs = (TextView) view.findViewById(R.id.tv_bmrs);
			viewHolder.selectfile = (ImageView) view.findViewById(R.id.select_file);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		SchoolInfo schoolInfo = (SchoolInfo) getItem(i);
		viewHolder.name.setText(schoolInfo.getPxDw());
		viewHolder.addr.setText(schoolInfo.getAddr());
		viewHolder.tel.setText(schoolInfo.getTel());

		// INVISIBLE rather than GONE keeps the icon's space, so the row text does not shift when
		// the selection moves.
		if (listView.isItemChecked(i)) {
			viewHolder.selectfile.setVisibility(View.VISIBLE);
		} else {
			viewHolder.selectfile.setVisibility(View.INVISIBLE);
		}

		return view;
	}

	static final class ViewHolder {
		TextView name;
		TextView addr;
		LinearLayout linearLayout;
		TextView tel;
		TextView jhrs;
		TextView bmrs;
		ImageView selectfile;

	}
}
