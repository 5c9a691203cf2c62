/*
 * Draws each day's number centred in its cell, with a circle in mSelectedPaint behind a selected
 * day and a ring in mSchemePaint around days that have a scheme. onPreviewHook sets the circle
 * radius and switches the scheme paint to stroke style, so both circles depend on it having run
 * before drawing. onDrawText picks the paint in priority order: selected, then scheme, then plain,
 * and within the last two it chooses current day, then current month, then other month.
 */
package com.vr9.cv62.tvl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView2;

import com.haibin.calendarview.Calendar;

public class SimpleMonthView extends MonthView2 {

    public SimpleMonthView(Context context) {
        super(context);
    }

    public int circleRadius;

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2,y + mItemHeight / 2,circleRadius,mSelectedPaint);
        return false ;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, circleRadius, mSchemePaint);
    }


    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float cy = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;
        if (isSelected){
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, mSelectTextPaint);
        }else if (hasScheme){
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? mCurDayTextPaint: calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        }else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ?mCurDayTextPaint: calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    public void onPreviewHook() {
        // The division happens before the multiplication, so a smaller cell side of 100 gives 40
        // and one of 52 gives 20.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onLoopStart(int x, int y) {

    }
}
