/*
 * Feeds a list with the files chosen as attachments, one row per FileInfo showing its name and a
 * delete icon. Rows are recycled: getView inflates item_fj only for a new row, caches its two
 * child views in an AttachmentListHolder stored as the row's tag, and on reuse only rebinds the
 * text, icon and click handler. A tap on the delete icon passes the row position to the
 * DeleteClickListener held in listener, if there is one. The adapter itself never removes the
 * item.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;

import app.bean.FileInfo;

import java.util.List;

/**
 * 添加附件界面已选择文件列表信息
 */
public class AttachmentListAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    /**
     * Raw list kept by reference from the caller; getView casts each element to FileInfo, so every
     * element must be a FileInfo or binding throws ClassCastException.
     */
    private List items;
    private DeleteClickListener listener;
    /**
     * 构造方法
     * @param context
     * @param items 被选择文件列表
     */
    public AttachmentListAdapter(Context context, List items){
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when items before a row are removed.
        return i;
    }

    @SuppressLint("ResourceAsColor")
	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AttachmentListHolder holder = null;
        if (convertView == null) {
            holder = new AttachmentListHolder();
            convertView = inflater.inflate(R.layout.item_fj, null);
            holder.fileNameView = (TextView) convertView.findViewById(R.id.file_name);
            holder.deleteIconView = (ImageView) convertView.findViewById(R.id.delete_file);
            convertView.setTag(holder);
        } else {
            holder = (AttachmentListHolder) convertView.getTag();
        }
        FileInfo fileInfo = (FileInfo) getItem(position);
        holder.fileNameView.setText(fileInfo.getFileName());
        holder.deleteIconView.setImageResource( R.mipmap.fwng_delete);
        holder.deleteIconView.setTag(position);
        // A new click handler is attached on each bind so that it captures this row's current
        // position, not the position the recycled view first showed.
        holder.deleteIconView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// While no listener is assigned, a tap on the icon does nothing.
				if (listener != null) {
					listener.onDeleteClick(position);
				}
			}
		});

        return convertView;
    }


    public class AttachmentListHolder{
        public TextView fileNameView;
        public ImageView deleteIconView;
    }

    /**
     * Receives the list position of the row whose delete icon was tapped; the caller updates items
     * and refreshes the list.
     */
    public interface DeleteClickListener{
        void onDeleteClick(int position);
    }
}
