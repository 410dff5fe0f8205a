// Stand-in for the SpringView library (com.liaoinstan.springview), not served by Maven Central: a small working pull-to-refresh container with only the members this app calls.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Container of one content child; a pull down at the top calls onRefresh, a pull up at the end calls onLoadmore. */
public class SpringView extends FrameLayout {

    public interface OnFreshListener {
        void onRefresh();
        void onLoadmore();
    }

    /** What setHeader/setFooter take: gives the view shown above/below the content while dragging. */
    public interface DragHander {
        View getView(LayoutInflater inflater, ViewGroup viewGroup);
        void onStartAnim();
        void onFinishAnim();
    }

    private OnFreshListener listener;
    private DragHander header, footer;
    private View headerView, footerView;
    private final int touchSlop, limit;
    private float downY, offset;
    private boolean dragging, busy;

    public SpringView(Context context) { this(context, null); }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Header and footer get a fixed 48 dp height and pull threshold here; the library takes
        // these heights from the drag handler.
        limit = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    public void setListener(OnFreshListener listener) { this.listener = listener; }

    public void setHeader(DragHander header) {
        if (headerView != null) removeView(headerView);
        this.header = header;
        headerView = addHandler(header, Gravity.TOP);
    }

    public void setFooter(DragHander footer) {
        if (footerView != null) removeView(footerView);
        this.footer = footer;
        footerView = addHandler(footer, Gravity.BOTTOM);
    }

    /** Ends a refresh or load-more: the content springs back. */
    public void onFinishFreshAndLoad() {
        if (busy) {
            if (offset > 0 && header != null) header.onFinishAnim();
            if (offset < 0 && footer != null) footer.onFinishAnim();
        }
        busy = false;
        // The content jumps back at once; the library animates the spring-back.
        moveTo(0);
    }

    private View addHandler(DragHander h, int gravity) {
        if (h == null) return null;
        View v = h.getView(LayoutInflater.from(getContext()), this);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, limit, gravity));
        v.setVisibility(INVISIBLE);
        return v;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != headerView && c != footerView) return c;
        }
        return null;
    }

    private void moveTo(float y) {
        offset = y;
        View c = content();
        if (c != null) c.setTranslationY(y);
        if (headerView != null) {
            headerView.setTranslationY(y - limit);
            headerView.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
        }
        if (footerView != null) {
            footerView.setTranslationY(y + limit);
            footerView.setVisibility(y < 0 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (busy) return false;
        View c = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && (c == null || !c.canScrollVertically(-1))
                        || dy < -touchSlop && (c == null || !c.canScrollVertically(1))) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (busy) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = (ev.getY() - downY) / 2;
                moveTo(Math.max(-2 * limit, Math.min(2 * limit, y)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (listener != null && ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(offset) >= limit) {
                    busy = true;
                    boolean down = offset > 0;
                    moveTo(down ? limit : -limit);
                    if (down) {
                        if (header != null) header.onStartAnim();
                        listener.onRefresh();
                    } else {
                        if (footer != null) footer.onStartAnim();
                        listener.onLoadmore();
                    }
                } else {
                    moveTo(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
