// Stand-in for com.haibin.calendarview.CalendarView (the app used a local copy of calendarview, not
// served): a week bar over month pages that swipe by month; the page class is app:month_view.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vr9.cv62.tvl.R;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    /** Day listener: onCalendarOutOfRange for a tap outside the range, onCalendarSelect for a selection. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Told the new year when the shown month moves into another year. */
    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String WEEK = "日一二三四五六";
    private final Class<?> monthClass;
    /** Paint colours of every page: the five texts, then mSchemePaint and mSelectedPaint. */
    private static final int[] COLORS = {0xFF333333, 0xFFCCCCCC, 0xFF333333, 0xFFFFFFFF, 0xFF2F80ED, 0xFF2F80ED, 0xFF2F80ED};
    private final int itemHeight;
    final int weekStart;
    private final ViewPager pager;
    int minYear = 1971, minMonth = 1, min = 19710101, max = 21001231;
    private int count = 130 * 12, shownYear;
    Map<String, Calendar> schemes = new HashMap<>();
    Calendar selected;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String name = ta.getString(R.styleable.CalendarView_month_view);
        itemHeight = ta.getDimensionPixelSize(R.styleable.CalendarView_calendar_height, BaseView.dipToPx(56));
        int weekBarHeight = ta.getDimensionPixelSize(R.styleable.CalendarView_week_bar_height, BaseView.dipToPx(40));
        weekStart = ta.getInt(R.styleable.CalendarView_week_start_with, java.util.Calendar.SUNDAY);
        ta.recycle();
        // If app:month_view is missing or names no class, this stub throws, whereas the library
        // falls back on its own default month view when the attribute is empty.
        try {
            monthClass = Class.forName(name, true, context.getClassLoader());
        } catch (ClassNotFoundException | NullPointerException e) {
            throw new IllegalArgumentException("CalendarView needs app:month_view, got " + name, e);
        }

        final Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        weekPaint.setTextAlign(Paint.Align.CENTER);
        weekPaint.setTextSize(BaseView.dipToPx(12));
        weekPaint.setColor(0xFF999999);
        addView(new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                float w = getWidth() / 7f, y = getHeight() / 2f - (weekPaint.ascent() + weekPaint.descent()) / 2;
                for (int n = 0; n < 7; n++) {
                    canvas.drawText(String.valueOf(WEEK.charAt((weekStart - 1 + n) % 7)), w * n + w / 2, y, weekPaint);
                }
            }
        }, new LayoutParams(LayoutParams.MATCH_PARENT, weekBarHeight));

        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                BaseView page = newPage();
                page.setup(CalendarView.this, yearAt(position), monthAt(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        Calendar today = today();
        selected = today;
        shownYear = today.year;
        pager.setCurrentItem(position(today.year, today.month), false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int year = yearAt(position), month = monthAt(position);
                if (year != shownYear) {
                    shownYear = year;
                    if (yearListener != null) yearListener.onYearChange(year);
                }
                if (selected.year == year && selected.month == month) return;
                Calendar today = today();
                select(today.year == year && today.month == month ? today.day : 1, year, month, false);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = getChildAt(0).getLayoutParams().height + 6 * itemHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private BaseView newPage() {
        BaseView page;
        try {
            page = (BaseView) monthClass.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Every page gets these fixed colours and a 16 dp day-text size. The library takes the
        // month view's text colours and text size from the view's attributes instead.
        Paint[] paints = {page.mCurMonthTextPaint, page.mOtherMonthTextPaint, page.mSchemeTextPaint, page.mSelectTextPaint,
                page.mCurDayTextPaint, page.mSchemePaint, page.mSelectedPaint};
        for (int n = 0; n < 7; n++) paints[n].setColor(COLORS[n]);
        for (int n = 0; n < 5; n++) paints[n].setTextSize(BaseView.dipToPx(16));
        return page;
    }

    static int key(Calendar day) {
        return day.year * 10000 + day.month * 100 + day.day;
    }

    Calendar today() {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        Calendar day = new Calendar();
        day.year = cal.get(java.util.Calendar.YEAR);
        day.month = cal.get(java.util.Calendar.MONTH) + 1;
        day.day = cal.get(java.util.Calendar.DAY_OF_MONTH);
        day.currentDay = day.currentMonth = true;
        return day;
    }

    private int yearAt(int position) {
        return minYear + (minMonth - 1 + position) / 12;
    }

    private int monthAt(int position) {
        return (minMonth - 1 + position) % 12 + 1;
    }

    private int position(int year, int month) {
        return Math.max(0, Math.min(count - 1, (year - minYear) * 12 + month - minMonth));
    }

    private void refresh() {
        for (int n = 0; n < pager.getChildCount(); n++) pager.getChildAt(n).invalidate();
    }

    /** Selects the day, shows its month and tells the select listener. */
    private void select(int day, int year, int month, boolean isClick) {
        Calendar today = today();
        selected = new Calendar();
        selected.setYear(year);
        selected.setMonth(month);
        selected.setDay(day);
        selected.currentMonth = true;
        selected.currentDay = key(selected) == key(today);
        pager.setCurrentItem(position(year, month), false);
        refresh();
        if (selectListener != null) selectListener.onCalendarSelect(selected, isClick);
    }

    void onTap(Calendar day) {
        if (key(day) < min || key(day) > max) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        select(day.day, day.year, day.month, true);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    /** Marks the days whose toString() keys the map holds. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        refresh();
    }

    public int getCurYear() {
        return today().year;
    }

    public int getCurMonth() {
        return today().month;
    }

    /** Sets the range of days, first and last included. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        int shown = pager.getCurrentItem();
        int year = yearAt(shown), month = monthAt(shown);
        this.minYear = minYear;
        this.minMonth = minMonth;
        min = minYear * 10000 + minMonth * 100 + minDay;
        max = maxYear * 10000 + maxMonth * 100 + maxDay;
        count = (maxYear - minYear) * 12 + maxMonth - minMonth + 1;
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(position(year, month), false);
    }

    /** Scrolls to the day and selects it. */
    public void scrollToCalendar(int year, int month, int day) {
        // This stub does no range check, so a day outside min..max is still selected and its month
        // clamped by position(). The library ignores a scroll request for a day outside its range.
        select(day, year, month, false);
    }

    /** Scrolls to today and selects it. */
    public void scrollToCurrent() {
        Calendar today = today();
        select(today.day, today.year, today.month, false);
    }

    /** Next month. */
    public void scrollToNext(boolean smooth) {
        pager.setCurrentItem(pager.getCurrentItem() + 1, smooth);
    }

    /** Previous month. */
    public void scrollToPre(boolean smooth) {
        pager.setCurrentItem(pager.getCurrentItem() - 1, smooth);
    }
}
