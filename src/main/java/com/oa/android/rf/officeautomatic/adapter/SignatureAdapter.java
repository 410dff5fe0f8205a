/*
 * Shows signature entries as rows, each with an editable text field holding the entry's code and
 * an image showing its bitmap. The constructor takes a raw List. Every element must be a
 * QmPicInfo, because getView casts each one and any other type fails with ClassCastException when
 * bound. Rows are reused through a holder kept in the view tag.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import app.bean.QmPicInfo;

import com.oa.android.rf.officeautomatic.R;

import java.util.List;

/**
 * 签批流程adapter
 */
public class SignatureAdapter extends BaseAdapter {
    private List<QmPicInfo> items;
    /**
     * Created once from the constructor's context and used to inflate every row.
     */
    private LayoutInflater inflater;

    public SignatureAdapter(Context context, List items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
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

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SignatureViewHolder signatureViewHolder;
        if (convertView == null) {
            signatureViewHolder = new SignatureViewHolder();
            //实例化
            convertView = inflater.inflate(R.layout.item_ldqm, null);
            signatureViewHolder.textEdit = (EditText) convertView.findViewById(R.id.txldyj);
            signatureViewHolder.signImage = (ImageView) convertView.findViewById(R.id.fgldqmpic);
            convertView.setTag(signatureViewHolder);
        } else {
            signatureViewHolder = (SignatureViewHolder) convertView.getTag();
        }
        QmPicInfo qmPicInfo = (QmPicInfo) getItem(position);

        // The field is overwritten on each bind. This adapter never writes edits made in a row
        // back to the bean.
        signatureViewHolder.textEdit.setText(qmPicInfo.getPicCode());

        signatureViewHolder.signImage.setImageBitmap(qmPicInfo.getBitmap());

        return convertView;
    }

    //承载界面空间以及数据的类
    public class SignatureViewHolder {
        public EditText textEdit;
        public ImageView signImage;

    }


}
