// Stand-in for com.haibin.calendarview.MonthView (the app's local copy of calendarview, not served):
// a month page that draws each cell's text layer first, then the selection and scheme marks on top.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import f.h.a.b;

public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    @Override
    void drawCell(Canvas canvas, b day, int x, int y, boolean hasScheme, boolean isSelected) {
        a(canvas, day, x, y, hasScheme, isSelected);
        boolean schemeToo = !isSelected || a(canvas, day, x, y, hasScheme);
        if (hasScheme && schemeToo) a(canvas, day, x, y);
    }
}
