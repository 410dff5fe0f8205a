/*
 * Lists record-registration entries (RecordRegisterBean) by their QyMc value, each row with a
 * download action. Taps on that action are passed on by position to the DownloadClickListener set
 * through setOnDownloadClickListener. getView recycles rows through a BaExcelListHolder kept in
 * the view tag and inflates item_baexcel_list only for new rows.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;

import app.bean.RecordRegisterBean;

import java.util.List;

/**
 * 备案excel文件列表数据适配器
 */

public class BaExcelListAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private List<RecordRegisterBean> items;
    private DownloadClickListener listener;


    /**
     * Takes a raw List and stores it as List<RecordRegisterBean>; an element of another type fails
     * only when getView reads it.
     */
    public BaExcelListAdapter(Context context, List items){
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setOnDownloadClickListener(DownloadClickListener listener) {
        this.listener = listener;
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
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BaExcelListHolder holder = null;
        if (convertView == null) {
            holder = new BaExcelListHolder();
            convertView = inflater.inflate(R.layout.item_baexcel_list, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.downloadView = (TextView) convertView.findViewById(R.id.tv_download);
            convertView.setTag(holder);
        } else {
            holder = (BaExcelListHolder) convertView.getTag();
        }
        RecordRegisterBean item = items.get(position);
        holder.titleView.setText(item.getQyMc());
        // The handler is rebound on every call so the captured position stays in step with the
        // recycled row.
        holder.downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so setOnDownloadClickListener must run before the
                // first tap on a download view.
                listener.onDownloadClick(position);
            }
        });
        return convertView;
    }


    public class BaExcelListHolder{
        TextView titleView; // 备案登记excel文件标题
        TextView downloadView; // 下载操作
    }

    public interface DownloadClickListener{
        void onDownloadClick(int position);
    }
}
