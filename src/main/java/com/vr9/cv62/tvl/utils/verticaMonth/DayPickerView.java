/*
 * Shows a vertical, scrollable list of date strings through a CalendarAdapter and passes scroll
 * events to an optional listener. Every constructor ends in the three-argument one, which calls
 * init. init installs a LinearLayoutManager, fills dates through loadDates, builds the adapter
 * from that list and then attaches the scroll listener through configureScroll. setClickBg and
 * setIsToday hand state to the adapter, so they only work after init has created it.
 */
package com.vr9.cv62.tvl.utils.verticaMonth;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;

import shared.app.core.base.util.month.DayView;
import shared.app.core.base.util.month.CalendarAdapter;
import shared.app.core.base.util.month.data.ConnectData;
import shared.app.core.base.util.month.data.DayData;

import java.util.ArrayList;
import java.util.List;

public class DayPickerView extends RecyclerView {
    public int pendingOffset = 0;
    public CalendarAdapter dayAdapter;
    public List<String> dates = new ArrayList<>();
    public String clickBg = "";

    public long scrollDistance;

    public int lastScrollDistance;
    public RecyclerView.OnScrollListener recyclerScrollListener;

    public DayPickerView(Context context) {
        this(context, null);
        // The background is set only on the one-argument path, and it runs after the chained
        // constructor has already called init.
        setBackgroundResource(R.color.color_ffffff_0);
    }

    public DayPickerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DayPickerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // lists allocated and discarded
        new ArrayList<>();
        new ArrayList<>();
        this.scrollViewListener = null;
        context.obtainStyledAttributes(attributeSet, R.styleable.DayPickerView).recycle();
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        init(context);
    }

    /**
     * loadDates must run before the adapter is built, because the adapter is constructed from
     * dates.
     */
    public void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        loadDates();
        dayAdapter = new CalendarAdapter(dates);
        setAdapter(dayAdapter);
        recyclerScrollListener = new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first attached child is cast to DayView, so any adapter item view of another
                // type throws a ClassCastException here.
                DayView childAt = (DayView) recyclerView.getChildAt(0);
                // With no attached children, for example an empty list, the event is ignored and
                // neither field changes.
                if (childAt == null) {
                    return;
                }

                // dy is the delta of this single event, not a running total: scrolling 30px and
                // then 12px leaves 12 here.
                DayPickerView.this.scrollDistance = dy;
                lastScrollDistance = pendingOffset;

            }
        };
        configureScroll();
    }

    public void configureScroll() {
        setVerticalScrollBarEnabled(false);
        // This single-listener setter replaces any scroll listener that was set through it before.
        setOnScrollListener(recyclerScrollListener);
        setFadingEdgeLength(0);
    }

    public void loadDates() {
        // The list starts with one fixed entry, so the adapter initially has one item.
        dates.add("2018.11.01");
    }

    public void setBg(List<DayData> list) {
    }

    public void setConnect(List<ConnectData> list) {
    }

    /**
     * Called when this view's own scroll position changes; the event is forwarded only while a
     * ScrollViewListener is set.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setClickBg(String clickBg) {
        this.clickBg = clickBg;
        // clickBg must be non-null, as equals is called on it. An empty string is stored but is
        // not passed to the adapter.
        if (!clickBg.equals("")) {
            dayAdapter.setClickBg(this.clickBg);
        }
    }

    /**
     * Needs dayAdapter, which init creates during construction.
     */
    public void setIsToday(boolean isToday) {
        dayAdapter.setIsToday(isToday);
    }

    public ScrollViewListener scrollViewListener = null;

    /**
     * Passing null stops the forwarding in onScrollChanged.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public interface ScrollViewListener {
        void onScrollChanged(DayPickerView scrollView, int x, int y, int oldx, int oldy);
    }

}
