/*
 * Displays InspectionRecord rows with plate and type, and for the "wsp" list a check box bound to
 * each record's valid flag. appendData adds records to the same list the adapter was built with
 * and refreshes the view. A tap on the box flips valid directly on the record, so the selection
 * lives in the data and survives row recycling. Rows are reused through a ViewHolder kept in each
 * view's tag.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;
import app.bean.InspectionRecord;

import java.util.List;

public class TaxiListAdapter extends BaseAdapter {
    private Context mContext;
    private List<InspectionRecord> mList;


    private String type;

    public TaxiListAdapter(Context context, List<InspectionRecord> list, String type) {
        mContext = context;
        mList = list;
        this.type = type;
    }

    /**
     * Adds to the caller's list in place, so mList must be non-null here even though getCount
     * accepts null.
     */
    public void appendData(List<InspectionRecord> moreData) {
        mList.addAll(moreData);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_taxi_title_checkbox, null);
            viewHolder.tvCheckbox = (CheckBox) convertView.findViewById(R.id.tv_checkbox);
            viewHolder.tvBh = (TextView) convertView.findViewById(R.id.tv_bh);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        InspectionRecord taxiBean = mList.get(position);

        viewHolder.tvBh.setText(taxiBean.getPlate());
        viewHolder.tvTitle.setText(taxiBean.getType());

        // type must be non-null. For values other than "wsp" and "ysp" the box keeps whatever
        // visibility the recycled row had.
        if (type.equals("wsp")) {
            viewHolder.tvCheckbox.setVisibility(View.VISIBLE);
            // Setting checked from isValid on every bind keeps a recycled box in step with its new
            // record.
            viewHolder.tvCheckbox.setChecked(taxiBean.isValid());
        } else if (type.equals("ysp")) {
            viewHolder.tvCheckbox.setVisibility(View.GONE);
        }

        // The box has already toggled itself when this runs, and flipping valid mirrors that: an
        // unchecked record becomes valid true while its box shows checked. No refresh is needed
        // because the view already shows the new state.
        viewHolder.tvCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taxiBean.valid) {
                    taxiBean.valid = false;
                } else {
                    taxiBean.valid = true;
                }
            }
        });

        return convertView;
    }

    static final class ViewHolder {
        TextView tvBh;
        TextView tvTitle;
        TextView tvDate;
        CheckBox tvCheckbox;
    }
}
