/*
 * Feeds a grid of answer-sheet cells, one per CardInfo, each showing the question number on a
 * background taken from the card's color resource.
 */
package com.oa.android.rf.officeautomatic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.bean.CardInfo;

import com.oa.android.rf.officeautomatic.R;

import java.util.List;

/**
 * 答题卡：每格一个题号，底色表示未答、已答（答对）或答错。
 */
public class AnswerGridAdapter extends BaseAdapter {

    private Context context;
    private List<CardInfo> items;

    public AnswerGridAdapter(Context context, List<CardInfo> items) {
        this.context = context;
        this.items = items;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView numView;
        if (convertView == null) {
            // The cell is inflated with the parent but not attached, so it gets the grid's layout
            // params; recycled cells are reused, and only their text and color are reset.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_answer_grid, parent, false);
        }
        numView = (TextView) convertView.findViewById(R.id.tv_num);
        CardInfo card = items.get(position);
        numView.setText(card.getNum());
        // The value from card.getColor() is used as a color resource id and resolved here, not
        // used as a color value directly.
        numView.setBackgroundColor(context.getResources().getColor(card.getColor()));
        return convertView;
    }
}
