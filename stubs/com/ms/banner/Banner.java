// Stand-in for com.ms:Banner-androidx 2.3.17 (com.ms.banner.Banner, not served): only the members
// this app calls. A ViewPager whose pages come from a holder, with auto-play.
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;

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
    public <T> Banner setPages(final List<T> pages, final BannerViewHolder<T> holder) {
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
                View view = holder.createView(container.getContext(), position, pages.get(position));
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
    public Banner setCurrentPage(int page) {
        setCurrentItem(page, false);
        return this;
    }

    /** How many pages are kept on each side of the shown one (the library's returns the Banner). */
    @Override
    public void setOffscreenPageLimit(int limit) {
        super.setOffscreenPageLimit(limit);
    }

    /** Starts auto-play: the next page every two seconds, the last wrapping to the first. */
    public void start() {
        playing = true;
        removeCallbacks(next);
        postDelayed(next, DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
