// Stand-in for the SpringView library (com.liaoinstan.springview), not served by Maven Central: shared base of DefaultHeader/DefaultFooter, a plain text line.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

abstract class TextHander implements SpringView.DragHander {
    private final Context context;
    private final String idle, busy;
    private TextView text;

    TextHander(Context context, String idle, String busy) {
        this.context = context;
        this.idle = idle;
        this.busy = busy;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText(idle);
        return text;
    }

    @Override
    public void onStartAnim() { if (text != null) text.setText(busy); }

    @Override
    public void onFinishAnim() { if (text != null) text.setText(idle); }
}
