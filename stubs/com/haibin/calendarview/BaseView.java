// Stand-in for com.haibin.calendarview.BaseView (the app used a local copy of calendarview, not
// served): one month page of 6 x 7 day cells, drawn by the subclass the layout names.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    /** Text of this month's days, of other months' days, of scheme days, of the selected day, of today. */
    protected Paint mCurMonthTextPaint = text(), mOtherMonthTextPaint = text(), mSchemeTextPaint = text(),
            mSelectTextPaint = text(), mCurDayTextPaint = text();
    /** Scheme marks; selection marks. */
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG), mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Cell height, cell width, text baseline within a cell (the library's mItemHeight, mItemWidth, mTextBaseLine). */
    protected int mItemHeight, mItemWidth, mTextBaseLine;

    CalendarView owner;
    int year, month;
    final List<Calendar> days = new ArrayList<>();
    private float downX, downY;

    public BaseView(Context context) {
        super(context);
    }

    private static Paint text() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /** dp to px (the library's CalendarUtil.dipToPx, without the Context). */
    public static int dipToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Whether the day lies within the calendar's range. */
    protected boolean isInRange(Calendar day) {
        int key = CalendarView.key(day);
        return key >= owner.min && key <= owner.max;
    }

    /** Called once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    /** Called before each cell is drawn, with its top-left corner. */
    protected void onLoopStart(int x, int y) {
    }

    /** Draws the selection; true lets the scheme be drawn as well. */
    public abstract boolean onDrawSelected(Canvas canvas, Calendar day, int x, int y, boolean hasScheme);

    /** Draws the scheme marks. */
    public abstract void onDrawScheme(Canvas canvas, Calendar day, int x, int y);

    /** Draws the day's text. */
    public abstract void onDrawText(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean isSelected);

    /** Draws one cell: MonthView and MonthView2 differ in the order of the layers. */
    abstract void drawCell(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean isSelected);

    void setup(CalendarView owner, int year, int month) {
        this.owner = owner;
        this.year = year;
        this.month = month;
        int today = CalendarView.key(owner.today());
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        cal.add(java.util.Calendar.DAY_OF_MONTH, -((cal.get(java.util.Calendar.DAY_OF_WEEK) - owner.weekStart + 7) % 7));
        for (int n = 0; n < 42; n++) {
            Calendar day = new Calendar();
            day.year = cal.get(java.util.Calendar.YEAR);
            day.month = cal.get(java.util.Calendar.MONTH) + 1;
            day.day = cal.get(java.util.Calendar.DAY_OF_MONTH);
            day.currentMonth = day.year == year && day.month == month;
            day.currentDay = CalendarView.key(day) == today;
            days.add(day);
            cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    protected void onSizeChanged(int w, int hgt, int oldw, int oldh) {
        super.onSizeChanged(w, hgt, oldw, oldh);
        mItemWidth = w / 7;
        mItemHeight = hgt / 6;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = (int) (mItemHeight / 2f - (fm.ascent + fm.descent) / 2);
        onPreviewHook();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItemWidth == 0 || mItemHeight == 0) return;
        for (int n = 0; n < days.size(); n++) {
            Calendar day = days.get(n);
            Calendar marks = owner.schemes.get(day.toString());
            day.scheme = marks == null ? null : marks.scheme;
            day.schemeColor = marks == null ? 0 : marks.schemeColor;
            day.schemes = marks == null ? null : marks.schemes;
            boolean hasScheme = (day.scheme != null && !day.scheme.isEmpty())
                    || (day.schemes != null && !day.schemes.isEmpty());
            boolean selected = day.currentMonth && owner.selected != null
                    && CalendarView.key(owner.selected) == CalendarView.key(day);
            int x = (n % 7) * mItemWidth, y = (n / 7) * mItemHeight;
            onLoopStart(x, y);
            drawCell(canvas, day, x, y, hasScheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            int col = (int) (e.getX() / mItemWidth), row = (int) (e.getY() / mItemHeight);
            if (Math.abs(e.getX() - downX) < slop && Math.abs(e.getY() - downY) < slop && col < 7 && row < 6) {
                owner.onTap(days.get(row * 7 + col));
            }
        }
        return true;
    }
}
