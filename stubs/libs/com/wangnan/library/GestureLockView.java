// Stand-in for the GestureLockView library (com.wangnan.library), not served by Maven Central: a small working 3x3 pattern lock view with only the members this app calls.
package com.wangnan.library;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wangnan.library.listener.OnGestureLockListener;
import com.wangnan.library.painter.GestureLockPainter;
import com.wangnan.library.painter.Painter;

import java.util.ArrayList;
import java.util.List;

/** 9 points in a centred 3x3 grid, numbered 0-8 row by row; a drag over them builds the password, e.g. "0124". */
public class GestureLockView extends View {
    private Painter painter = new GestureLockPainter();
    private OnGestureLockListener listener;
    private final List<Integer> selected = new ArrayList<Integer>();
    private float touchX, touchY;
    private boolean touching;

    public GestureLockView(Context context) { super(context); }

    public GestureLockView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setPainter(Painter painter) {
        this.painter = painter;
        invalidate();
    }

    public void setGestureLockListener(OnGestureLockListener listener) { this.listener = listener; }

    /** Removes the drawn pattern. */
    public void clearView() {
        selected.clear();
        touching = false;
        invalidate();
    }

    private float cell() { return Math.min(getWidth(), getHeight()) / 3f; }

    private float cx(int i) { return (getWidth() - 3 * cell()) / 2 + cell() * (i % 3 + 0.5f); }

    private float cy(int i) { return (getHeight() - 3 * cell()) / 2 + cell() * (i / 3 + 0.5f); }

    private String password() {
        StringBuilder sb = new StringBuilder();
        for (int i : selected) sb.append(i);
        return sb.toString();
    }

    /** Adds the point under (x, y), if any and not yet picked; true when one was added. */
    private boolean hit(float x, float y) {
        float r = cell() * 0.35f;
        for (int i = 0; i < 9; i++) {
            float dx = x - cx(i), dy = y - cy(i);
            if (dx * dx + dy * dy <= r * r && !selected.contains(i)) {
                selected.add(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled()) return false;
        touchX = e.getX();
        touchY = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                selected.clear();
                touching = true;
                if (listener != null) listener.onStarted();
                if (hit(touchX, touchY) && listener != null) listener.onProgress(password());
                break;
            case MotionEvent.ACTION_MOVE:
                if (hit(touchX, touchY) && listener != null) listener.onProgress(password());
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                if (!selected.isEmpty() && listener != null) listener.onComplete(password());
                break;
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int k = 1; k < selected.size(); k++) {
            int a = selected.get(k - 1), b = selected.get(k);
            painter.drawLine(canvas, cx(a), cy(a), cx(b), cy(b));
        }
        if (touching && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            painter.drawLine(canvas, cx(last), cy(last), touchX, touchY);
        }
        for (int i = 0; i < 9; i++) painter.drawPoint(canvas, cx(i), cy(i), cell() * 0.25f, selected.contains(i));
    }
}
