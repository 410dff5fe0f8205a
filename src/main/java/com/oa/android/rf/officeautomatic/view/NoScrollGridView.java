/*
 * A GridView that gives its parent the full height needed for all of its rows, instead of a
 * height-limited scrolling area.
 */
package com.oa.android.rf.officeautomatic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class NoScrollGridView extends GridView {
    public NoScrollGridView(Context context) {
        super(context);
    }
    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The width spec is passed on unchanged, but the height spec is replaced with AT_MOST and
        // a huge limit. Integer.MAX_VALUE is shifted right by 2 because the top two bits of a
        // MeasureSpec hold the mode.
        super.onMeasure(widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                        View.MeasureSpec.AT_MOST));
    }
}
