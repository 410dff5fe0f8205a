/*
 * Lists attachment categories as rows, each showing a FileInfo's category and an add area whose
 * tap is passed, with the row position, to a registered listener. The listener is set through
 * setOnItemClickListener and must be set before any add area is tapped. getView reuses rows
 * through a ViewHolder tag and attaches a new click listener on each bind.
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

public class SyFileAdapter extends BaseAdapter{
    private List<FileInfo> mList;
    private LayoutInflater mInflater;
    private String wjlb;

    public SyFileAdapter(Context context, List<FileInfo> mlist){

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_syfj, null);
            holder.WjLb = (TextView) view.findViewById(R.id.fj_lx);
            holder.add = (LinearLayout) view.findViewById(R.id.add_file);
            holder.fileName = (TextView) view.findViewById(R.id.file_name);
            holder.delete = (ImageView) view.findViewById(R.id.delete_file);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        FileInfo bean;
        bean = (FileInfo) getItem(position);
        // Only the category is bound; the name and delete views are looked up and cached but not
        // set here.
        holder.WjLb.setText(bean.getWjLb());

        // A fresh listener is set on every bind and replaces the one from the row's earlier item,
        // so a recycled row reports its current position rather than its old one.
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onItemgetListener(position);
            }
        });
        return view;
    }

    public class ViewHolder {
        public TextView WjLb;
        public LinearLayout add;
        public TextView fileName;
        public ImageView delete;
    }

    /**
     * Callback for taps on a row's add area; it receives that row's adapter position.
     */
    public interface onItemgetListener {
        void onItemgetListener(int position);
    }
    private onItemgetListener mOnItemListener;

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public void setOnItemClickListener(onItemgetListener l) {
        mOnItemListener = l;
    }
}
