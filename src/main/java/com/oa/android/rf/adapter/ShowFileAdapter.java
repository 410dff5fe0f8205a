/*
 * Shows attached files as list rows, each with the file's category and name and an image. A
 * FileInfo without a file number still gets a row, but that row's layout is hidden and its text
 * cleared. Row views are inflated once from item_spfj and reused through a ViewHolder tag.
 */
package com.oa.android.rf.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oa.android.rf.bean.FileInfo;
import com.oa.android.rf.officeautomatic.R;

import java.util.List;

public class ShowFileAdapter extends BaseAdapter {
    private List<FileInfo> mList;
    private LayoutInflater mInflater;

    public ShowFileAdapter(Context context, List<FileInfo> mlist){
        mList = mlist;
        mInflater = LayoutInflater.from(context);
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
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_spfj, null);
            holder.layout = (LinearLayout)view.findViewById(R.id.sp_Line);
            holder.fileName = (TextView) view.findViewById(R.id.fjmc);
            holder.delete = (ImageView)view.findViewById(R.id.fjimage);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        FileInfo bean;
        bean = (FileInfo) getItem(position);
        // A null or empty WjBh means the row has no file. Both branches set visibility, so a
        // reused row that was hidden becomes visible again, and the other way round.
        if (bean.getWjBh() != null && !bean.getWjBh().equals("")) {
            holder.layout.setVisibility(View.VISIBLE);
            // The category and name are joined with no separator; for example, a category A and a
            // name b.doc show as Ab.doc.
            holder.fileName.setText(bean.getWjLb() + bean.getFileName());
            // The same xyjt image resource is set on every visible row.
            holder.delete.setImageResource(R.mipmap.xyjt);
        } else {
            holder.layout.setVisibility(View.GONE);
            holder.fileName.setText("");
        }
        return view;
    }

    public class ViewHolder {
        public LinearLayout layout;
        public TextView fileName;
        public ImageView delete;
    }
}
