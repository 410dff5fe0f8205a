// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner, 2.0.x API), not served by Maven Central: a small working banner on a ViewPager with only the members this app calls.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** A ViewPager of pages made by the caller's holders, turning to the next page every startTurning interval. */
public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign { CENTER_HORIZONTAL }

    private final ViewPager pager;
    private long interval;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter a = pager.getAdapter();
            if (interval <= 0 || a == null || a.getCount() < 2) return;
            // Steps forward one page, scrolls back from the last page to the first, and keeps
            // turning while the banner is touched; the library pages in an endless loop and pauses
            // turning on touch-down.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % a.getCount(), true);
            postDelayed(this, interval);
        }
    };

    public ConvenientBanner(Context context) { this(context, null); }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ConvenientBanner setPages(final CBViewHolderCreator holderCreator, List<T> datas) {
        final List<T> items = datas == null ? new ArrayList<T>() : new ArrayList<T>(datas);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() { return items.size(); }

            @Override
            public boolean isViewFromObject(View view, Object object) { return view == object; }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, int position) {
                Holder<T> holder = (Holder<T>) holderCreator.createHolder();
                View v = holder.createView(container.getContext());
                holder.UpdateUI(container.getContext(), position, items.get(position));
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    /** Accepted only: this stand-in draws no page indicator (the app never sets indicator images). */
    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) { return this; }

    public ConvenientBanner startTurning(long autoTurningTime) {
        removeCallbacks(turn);
        interval = autoTurningTime;
        postDelayed(turn, interval);
        return this;
    }

    /** Sets how long one page-turn animation takes, in ms. */
    public void setScrollDuration(final int duration) {
        try {
            Field f = ViewPager.class.getDeclaredField("mScroller");
            f.setAccessible(true);
            Field fi = ViewPager.class.getDeclaredField("sInterpolator");
            fi.setAccessible(true);
            f.set(pager, new Scroller(getContext(), (Interpolator) fi.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException | RuntimeException e) {
            // keep ViewPager's own duration
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(turn);
        if (interval > 0) postDelayed(turn, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
