/*
 * Shows one line per FileInfo, the document type followed by the file name, and hides a row's
 * content when its document type is empty. Rows are reused through a ViewHolder kept in the view's
 * tag.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;
import app.bean.FileInfo;

import java.util.List;

public class ShowFileAdapter extends BaseAdapter {
	private Context mContext;
	private List<FileInfo> mList;

	public ShowFileAdapter(Context context, List<FileInfo> list) {
		mContext = context;
		mList = list;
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
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_spfj, null);
			viewHolder.fjLine = (LinearLayout) view.findViewById(R.id.fjLine);
			viewHolder.fileName = (TextView) view.findViewById(R.id.fjmc);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		FileInfo fileInfo = (FileInfo) getItem(i);
		// getDocumentType must not return null. The two strings are joined with no separator, so
		// type "A" and name "b.pdf" show "Ab.pdf".
		if (!fileInfo.getDocumentType().equals("")) {
			viewHolder.fjLine.setVisibility(View.VISIBLE);
			viewHolder.fileName.setText(fileInfo.getDocumentType() + fileInfo.getFileName());
		} else {
			// GONE collapses fjLine so an entry with no type takes no visible space, though its
			// row stays in the list.
			viewHolder.fjLine.setVisibility(View.GONE);
		}

		return view;
	}

	static final class ViewHolder {
		LinearLayout fjLine;
		TextView fileName;
	}
}
