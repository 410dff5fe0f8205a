/*
 * Binds FileInfo entries to item_syfj rows, each with a document-type label and an add area whose
 * taps are forwarded to an onItemgetListener together with the row position. The listener is
 * registered through setOnItemClickListener after construction. onClick calls it without a null
 * check, so it must be set before any add area is tapped. Only the type label is filled from the
 * bean.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;
import app.bean.FileInfo;

import java.util.List;

public class SyFileAdapter extends BaseAdapter {
    private List<FileInfo> mList;
    private onItemgetListener mOnItemListener;
    private String wjlb;
    /**
     * Created once from the constructor's context and reused for every inflated row.
     */
    private LayoutInflater mInflater;
    public SyFileAdapter(Context context,List<FileInfo> list) {
        this.mList = list;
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = mInflater.inflate(R.layout.item_syfj,
                    null);
            holder.WjLb = (TextView) convertView.findViewById(R.id.fj_lx);
            holder.add = (LinearLayout) convertView
                    .findViewById(R.id.add_file);
            holder.fileName = (TextView) convertView.findViewById(R.id.file_name);
            holder.delete = (ImageView) convertView.findViewById(R.id.delete_file);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FileInfo bean = (FileInfo) getItem(position);
        holder.WjLb.setText(bean.getDocumentType());




        // A fresh listener is attached on every bind, so a recycled row reports its current
        // position rather than the one it was first built for.
        holder.add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mOnItemListener.onItemgetListener(position);
            }
        });

        return convertView;
    }

    public class ViewHolder {
        public TextView WjLb;
        public TextView fileName;
        public LinearLayout add;
        public ImageView delete;
    }


    public interface onItemgetListener {
        void onItemgetListener(int position);
    }
    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(onItemgetListener listener) {
        mOnItemListener = listener;
    }


}
