/*
 * Lists inspection records, one row per TaxiInspectionBean, filling a number line, a title and a
 * third line. The type string passed at construction picks which getters fill them. "1" uses
 * getInspectorNo, getCompanyName and getOldPlate; "2" uses getCjh, getCzName and getPlate; "3"
 * uses getInspectorNo, getQyAbbr and getPlate; "4" uses getPlate, getQyAbbr and
 * getOperatingPermit.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;
import app.bean.TaxiInspectionBean;

import java.util.List;

/**
 * 巡检的adapter
 */
public class InspectionListAdapter extends BaseAdapter {
    private Context mContext;
    private List<TaxiInspectionBean> mList;
    private String type;

    public InspectionListAdapter(Context context, List<TaxiInspectionBean> list, String type) {
        mContext = context;
        mList = list;
        this.type = type;
    }


    @Override
    public int getCount() {
        // A null list gives no rows.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_taxi_title, null);
            viewHolder.tvBh = (TextView) convertView.findViewById(R.id.tv_bh);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        TaxiInspectionBean taxiBean = mList.get(position);
        // type must not be null. Any value other than "1" to "4" sets nothing, so a new row shows
        // the layout's text and a recycled row keeps its earlier text.
        if (type.equals("1")) {
            viewHolder.tvBh.setText("经营权号 " + taxiBean.getInspectorNo());
            viewHolder.tvTitle.setText(taxiBean.getCompanyName());
            // Only the exact empty string skips the prefix and leaves the line empty; any other
            // value, say X1, shows as 原车号 X1, and the plate branches below follow the same rule.
            if ("".equals(taxiBean.getOldPlate())) {
                viewHolder.tvDate.setText(taxiBean.getOldPlate());
            } else {
                viewHolder.tvDate.setText("原车号 " + taxiBean.getOldPlate());
            }
        } else if (type.equals("2")) {//车辆
            viewHolder.tvBh.setText(taxiBean.getCjh());
            viewHolder.tvTitle.setText(taxiBean.getCzName());
            if ("".equals(taxiBean.getPlate())) {
                viewHolder.tvDate.setText(taxiBean.getPlate());
            } else {
                viewHolder.tvDate.setText("车牌号 " + taxiBean.getPlate());
            }
        } else if (type.equals("3")) {//经营权
            viewHolder.tvBh.setText("经营权号 " + taxiBean.getInspectorNo());
            viewHolder.tvTitle.setText(taxiBean.getQyAbbr());
            if ("".equals(taxiBean.getPlate())) {
                viewHolder.tvDate.setText(taxiBean.getPlate());
            } else {
                viewHolder.tvDate.setText("车牌号 " + taxiBean.getPlate());
            }
        } else if (type.equals("4")) {
            viewHolder.tvBh.setText("车牌号 " + taxiBean.getPlate());
            viewHolder.tvTitle.setText(taxiBean.getQyAbbr());
            viewHolder.tvDate.setText(taxiBean.getOperatingPermit());
        }

        return convertView;
    }

    static final class ViewHolder {
        TextView tvBh;
        TextView tvTitle;
        TextView tvDate;
    }
}
