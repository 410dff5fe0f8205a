/*
 * Lists training units for single selection, showing each SchoolInfo's unit name and address. For
 * one category, it also shows the unit's phone and its planned and enrolled counts. The selection
 * mark on a row follows the checked state of the ListView passed in at construction, so that list
 * must use a choice mode for any mark to appear. setCheckPos stores a position and redraws the
 * rows, and rows are recycled through a ViewHolder held in the tag.
 */
package com.oa.android.rf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.oa.android.rf.bean.SchoolInfo;
import com.oa.android.rf.officeautomatic.R;

import java.util.List;

/**
 * 选择培训单位的适配器
 */
public class SelectSchoolAdapter extends BaseAdapter {
    private Context mContext;
    private List<SchoolInfo> mList;
    int checkPos = -1;
    private ListView listView;

    public SelectSchoolAdapter(Context context, ListView listview, List<SchoolInfo> list){
        super();
        this.mContext = context;
        this.mList = list;
        this.listView = listview;
    }

    /**
     * Stores pos and redraws. The mark itself comes from the ListView's checked state, read in
     * getView, not from checkPos.
     */
    public void setCheckPos(int pos){
        checkPos = pos;
        notifyDataSetChanged();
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_select_school, null);
            holder.name = (TextView)view.findViewById(R.id.school_name);//培训单位
            holder.addr = (TextView)view.findViewById(R.id.tv_addr);//地址
            holder.linearLayout = (LinearLayout) view.findViewById(R.id.Line);
            holder.tel = (TextView)view.findViewById(R.id.tv_tel);//联系方式
            holder.jhrs = (TextView)view.findViewById(R.id.tv_jhrs);//计划人数
            holder.bmrs = (TextView)view.findViewById(R.id.tv_bmrs);//报名人数
            holder.selectfile = (ImageView)view.findViewById(R.id.select_file);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        SchoolInfo bean = (SchoolInfo)getItem(position);

        holder.name.setText(bean.getPxDw());
        holder.addr.setText(bean.getAddr());
        // getLb must not be null. Only rows whose category equals 危运 show the extra block with
        // phone and counts; other rows hide it with GONE, so it takes no space and holds no stale
        // values on screen.
        if (bean.getLb().equals("危运")){
            holder.linearLayout.setVisibility(View.VISIBLE);
            holder.tel.setText(bean.getTel());
            // Each count is appended after its label and three spaces; for example, a plan of 30
            // shows the label followed by 30.
            holder.jhrs.setText("计划人数   " + bean.getJhRs());
            holder.bmrs.setText("报名人数   " + bean.getBmRs());
        }else{
            holder.linearLayout.setVisibility(View.GONE);
        }

        //如果被选中的话，在对应条目显示选中标记，否则默认显示
        if (listView.isItemChecked(position)) {
            // INVISIBLE rather than GONE keeps the mark's space, so the row's text does not shift
            // when the selection moves.
            holder.selectfile.setVisibility(View.VISIBLE);
        } else {
            holder.selectfile.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    static final class ViewHolder {
        TextView name;
        TextView addr;
        LinearLayout linearLayout;
        TextView tel;
        TextView jhrs;
        TextView bmrs;
        ImageView selectfile;
    }
}
