// Stand-in for com.ms:Banner-androidx 2.3.17 (com.ms.banner.Banner, not served): only the members
// this app calls. A ViewPager whose pages come from a holder, with auto-play.
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import f.j.a.c.a;

import java.util.List;

public class Banner extends ViewPager {
    private static final long DELAY = 2000;
    private boolean playing;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) setCurrentItem((getCurrentItem() + 1) % count);
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the pages, each built by the holder. */
    public <T> Banner a(final List<T> pages, final a<T> holder) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = holder.a(container.getContext(), position, pages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    /** Shows the page. */
    public Banner a(int page) {
        setCurrentItem(page, false);
        return this;
    }

    /** How many pages are kept on each side of the shown one. */
    public Banner b(int limit) {
        setOffscreenPageLimit(limit);
        return this;
    }

    /** Starts auto-play: the next page every two seconds, the last wrapping to the first. */
    public void g() {
        playing = true;
        removeCallbacks(next);
        postDelayed(next, DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) g();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
