/*
 * Binds a list of CysqBean rows, each showing the getCs1 text and a check box, and reports taps
 * through OnClcikItem instead of changing the beans itself. getView sets the box from isCheck, and
 * a tap on the row or on the box calls onClick with the whole list, the position and the checked
 * state the tap asks for. The adapter never writes isCheck, so the box stays in step after a
 * redraw only if the callback updates the bean.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;
import app.bean.CysqBean;

import java.util.List;

public class QxqybaAdapter extends BaseAdapter {
    private Context mContext;
    private List<CysqBean> mList;
    private OnClcikItem onClcikItem;

    public QxqybaAdapter(Context context, List<CysqBean> list, OnClcikItem onClcikItem) {
        mContext = context;
        mList = list;
        this.onClcikItem = onClcikItem;
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CysqBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder as its tag, so the findViewById lookups
        // run only when a row is first inflated.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_select2, null);
            viewHolder.name = (TextView) view.findViewById(R.id.select_name);
            viewHolder.select_file = (CheckBox) view.findViewById(R.id. select_file);
            viewHolder.class_linear = (LinearLayout) view.findViewById(R.id.class_linear);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        CysqBean gradleInfo = getItem(i);
        viewHolder.name.setText(gradleInfo.getCs1());
        // The box is set in both branches because a recycled row may still show the previous
        // item's state.
        if(gradleInfo.isCheck()){
            viewHolder.select_file.setChecked(true);
        }else{
            viewHolder.select_file.setChecked(false);
        }
        // Listeners are replaced on each bind, so the captured i always matches the row's current
        // item. Tapping the row does not toggle the box, so the opposite of its current state is
        // reported; an unchecked box yields isCheck true.
        viewHolder.class_linear.setOnClickListener(v -> {
            if(onClcikItem !=null){
                onClcikItem.onClick(mList, i,!viewHolder.select_file.isChecked());
            }
        });

        // A CheckBox has already toggled itself when its click listener runs, so isChecked here is
        // the new state and is passed on unchanged.
        viewHolder.select_file.setOnClickListener(v -> {
            if(onClcikItem!= null){
                onClcikItem.onClick(mList, i, viewHolder.select_file.isChecked());
            }
        });

        return view;
    }

    public interface OnClcikItem{
        void onClick(List<CysqBean> list, int position, boolean isCheck);
    }

    static final class ViewHolder {
        TextView name;
        CheckBox select_file;
        LinearLayout class_linear;

    }
}
