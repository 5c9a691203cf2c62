// Stand-in for com.haibin.calendarview.MonthView2 (the app's local copy of calendarview, not served):
// a month page that draws each cell's selection and scheme marks first, then the text on top.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import f.h.a.b;

public abstract class MonthView2 extends BaseView {
    public MonthView2(Context context) {
        super(context);
    }

    @Override
    void drawCell(Canvas canvas, b day, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean schemeToo = !isSelected || a(canvas, day, x, y, hasScheme);
        if (hasScheme && schemeToo) a(canvas, day, x, y);
        a(canvas, day, x, y, hasScheme, isSelected);
    }
}
