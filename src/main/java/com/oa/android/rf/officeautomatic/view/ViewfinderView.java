/*
 * Dims the view with translucent black except for a centred square scan area, which it outlines in
 * green. getFramingRect computes that square from the current size on each call, so callers get
 * the same area that is drawn.
 */
package com.oa.android.rf.officeautomatic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫一扫的取景框：半透明遮罩，中间留出方形扫描区并画出边框
 */
public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 扫描区：居中、边长为较短边的 3/5 */
    public Rect getFramingRect() {
        // For 1080×1920 this gives size 648, left 216 and top 636, so the Rect is (216, 636, 864,
        // 1284); before layout all values are 0.
        int size = Math.min(getWidth(), getHeight()) * 3 / 5;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        return new Rect(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect frame = getFramingRect();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        // Four bands cover everything outside the frame without overlap: full width above and
        // below, and the two sides between frame.top and frame.bottom.
        canvas.drawRect(0, 0, getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
        canvas.drawRect(frame, paint);
    }
}
