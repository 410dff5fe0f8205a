/*
 * Feeds a ListView with rows that each show an opinion text in an EditText and a bitmap in an
 * ImageView, both read from the QmPicInfo at that position. The list is held by reference, so the
 * owner's edits to it appear after notifyDataSetChanged. getView inflates item_ldqm only when no
 * recycled view is offered, and caches the two child views in a ViewHolder kept as the row's tag.
 */
package com.oa.android.rf.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.oa.android.rf.bean.QmPicInfo;
import com.oa.android.rf.officeautomatic.R;

import java.util.List;

/**
 * 流程审批领导签名适配器
 */
public class LdQmAdapter extends BaseAdapter {
    private List<QmPicInfo> list;
    private LayoutInflater mInflater;

    /**
     * The raw List is stored as List<QmPicInfo>, so every element must be a QmPicInfo or the cast
     * in getView throws ClassCastException.
     */
    public LdQmAdapter(Context context, List mlist){
        list = mlist;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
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
            view = mInflater.inflate(R.layout.item_ldqm, null);
            holder.ldyj = (EditText)view.findViewById(R.id.txldyj);
            holder.qm = (ImageView) view.findViewById(R.id.fgldqmpic);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        QmPicInfo bean;
        bean = (QmPicInfo) getItem(position);
        // Both the text and the bitmap are set on every bind, so a recycled row never keeps the
        // previous item's values, and a null bitmap clears the image.
        holder.ldyj.setText(bean.getFgLdYj());
        holder.qm.setImageBitmap(bean.getBitmap());
        return view;
    }

    public class ViewHolder {
        public EditText ldyj;
        public ImageView qm;
    }
}
