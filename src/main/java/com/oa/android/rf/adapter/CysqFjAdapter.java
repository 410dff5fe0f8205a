/*
 * Supplies list rows for FileInfo attachments, but gives text and a delete icon only to items
 * whose category matches the string passed to the constructor. Rows are inflated once and reused
 * through a ViewHolder kept in the view tag. Tapping a row's delete icon passes that row's
 * position to the listener registered with setOnItemClickListener.
 */
package com.oa.android.rf.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oa.android.rf.bean.FileInfo;
import com.oa.android.rf.officeautomatic.R;

import java.util.List;

public class CysqFjAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<FileInfo> mList;
    private onItemgetListener mOnItemListener;
    /**
     * Category string compared with each item's getWjLb(); items that differ are shown as blank
     * rows.
     */
    private String wjlb;

    public interface onItemgetListener {
        void onItemgetListener(int i);
    }

    public CysqFjAdapter(Context context, List<FileInfo> list, String str) {
        this.mList = list;
        this.wjlb = str;
        this.mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.mList.size();
    }

    public Object getItem(int i) {
        return this.mList.get(i);
    }

    /**
     * The position doubles as the id, so an id follows the row slot, not the item.
     */
    public long getItemId(int i) {
        return (long) i;
    }

    @SuppressLint({"ResourceAsColor"})
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View view2;
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered; storing the holder as the tag
        // lets later calls skip the findViewById lookups.
        if (view == null) {
            ViewHolder viewHolder2 = new ViewHolder();
            view2 = this.mInflater.inflate(R.layout.item_fj, null);
            viewHolder2.fileName = (TextView) view2.findViewById(R.id.file_name);
            viewHolder2.delete = (ImageView) view2.findViewById(R.id.delete_file);
            view2.setTag(viewHolder2);
            viewHolder = viewHolder2;
        } else {
            view2 = view;
            viewHolder = (ViewHolder) view.getTag();
        }
        FileInfo fileInfo = (FileInfo) getItem(i);
        if (this.wjlb.equals(fileInfo.getWjLb())) {
            // Matching rows show the category followed by the file name, so category "A" and name
            // "b.pdf" display "Ab.pdf".
            viewHolder.fileName.setText(fileInfo.getWjLb() + fileInfo.getFileName());
            viewHolder.delete.setImageResource(R.mipmap.fwng_delete);
            viewHolder.delete.setTag(Integer.valueOf(i));
            // The listener field is read at click time, so it may be registered after rows are
            // built; the handler captures the final position i.
            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    CysqFjAdapter.this.mOnItemListener.onItemgetListener(i);
                }
            });
        } else {
            // Non-matching rows are cleared explicitly because a recycled view may still carry the
            // text, icon and click handler of a matching row.
            viewHolder.fileName.setText("");
            viewHolder.delete.setImageDrawable(null);
            viewHolder.delete.setOnClickListener(null);
        }
        return view2;
    }

    public void setOnItemClickListener(onItemgetListener onitemgetlistener) {
        this.mOnItemListener = onitemgetlistener;
    }

    public class ViewHolder {
        public ImageView delete;
        public TextView fileName;

        public ViewHolder() {
        }
    }
}
