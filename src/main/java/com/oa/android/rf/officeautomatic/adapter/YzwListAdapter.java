/*
 * Shows YzwBeans records in item_title rows, choosing which three getters fill the title, middle
 * and bottom lines from the type fixed at construction. Four types are recognized, compared
 * without regard to case. For example, "KYC" and "kyc" both show getOWNERNAME, getVEHICLEID and
 * getCCERTID. Rows are reused through a ViewHolder kept in each view's tag.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;
import app.bean.YzwBeans;

import java.util.List;

public class YzwListAdapter extends BaseAdapter {
    public Context context;

    private List<YzwBeans> list;
    private String type;
    public YzwListAdapter(Context context, List<YzwBeans> list, String type) {
        this.list = list;
        this.context = context;
        this.type = type;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so layout params on the item root are ignored.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_title, null);
            holder.title = (TextView) convertView.findViewById(R.id.WjBt);
            holder.lwdw = (TextView) convertView.findViewById(R.id.WjBh);
            holder.date = (TextView) convertView.findViewById(R.id.LrRq);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        YzwBeans taxiBean = (YzwBeans) getItem(position);
        // type must be non-null. A type matching none of the four branches sets no text, so a new
        // row keeps the layout's text and a recycled row keeps the previous record's text.
        if (type.equalsIgnoreCase("kyc")) {
            holder.title.setText(taxiBean.getOWNERNAME());
            holder.lwdw.setText(taxiBean.getVEHICLEID());
            holder.date.setText(taxiBean.getCCERTID());
        }else if (type.equalsIgnoreCase("hyc")){
            holder.title.setText(taxiBean.getVEHICLEID());
            holder.lwdw.setText(taxiBean.getCCERTID());
            holder.date.setText(taxiBean.getVCLSTATE());
        }else if (type.equalsIgnoreCase("wsry")){
            holder.title.setText(taxiBean.getNAME());
            holder.lwdw.setText(taxiBean.getIDCARD());
            holder.date.setText(taxiBean.getECERTAREA());
        }else if (type.equalsIgnoreCase("wsyh")){
            holder.title.setText(taxiBean.getYHMC());
            holder.lwdw.setText(taxiBean.getJYXKZH());
            holder.date.setText(taxiBean.getMGRAREA());
        }
        return convertView;
    }

    /**
     * lwdw and date are only the second and third lines; what they hold depends on type.
     */
    class ViewHolder {
        public TextView title;
        public TextView lwdw;
        public TextView date;

    }

}
