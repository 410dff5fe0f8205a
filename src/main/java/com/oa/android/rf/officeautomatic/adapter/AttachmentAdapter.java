/*
 * Lists file attachments in a ListView, one row per FileInfo from the list given to the
 * constructor. getView reuses rows through a view holder stored as the row's tag. It then shows or
 * hides each row depending on whether the attachment has a document type.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.FileInfo;

import com.oa.android.rf.officeautomatic.R;

import java.util.List;

public class AttachmentAdapter  extends BaseAdapter {

    private Context context;
    private List<FileInfo> attachments;

    public AttachmentAdapter(Context context, List<FileInfo> attachments) {
        this.context = context;
        this.attachments = attachments;
    }

    @Override
    public int getCount() {
        return attachments.size();
    }

    @Override
    public Object getItem(int position) {
        return attachments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttachmentViewHolder holder = null;

        // A new row is inflated and its two views are looked up only once. A recycled row takes
        // its holder from the tag, so scrolling skips the lookup.
        if (convertView == null) {
            holder = new AttachmentViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spfj, null);

            holder.attachmentLine =  (LinearLayout) convertView.findViewById(R.id.fjLine);
            holder.attachmentName = (TextView) convertView.findViewById(R.id.fjmc);
            convertView.setTag(holder);
        } else {
            holder = (AttachmentViewHolder) convertView.getTag();
        }

        FileInfo item = (FileInfo) getItem(position);

        // An empty document type collapses the row with GONE and clears its text, so a recycled
        // row never keeps an earlier attachment's name. Otherwise the label is the type followed
        // directly by the file name: type "A" and name "b.pdf" give "Ab.pdf".
        if (!item.getDocumentType().equals("")){
            holder.attachmentLine.setVisibility(View.VISIBLE);
            holder.attachmentName.setText(item.getDocumentType() + item.getFileName());
        } else {
            holder.attachmentLine.setVisibility(View.GONE);
            holder.attachmentName.setText("");
        }

        return convertView;
    }

    static final class AttachmentViewHolder{
        TextView attachmentName;
        LinearLayout attachmentLine;
    }

}
