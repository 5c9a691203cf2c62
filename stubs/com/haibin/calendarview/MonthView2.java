// Stand-in for com.haibin.calendarview.MonthView2 (the app's local copy of calendarview, not served):
// a month page that draws each cell's selection and scheme marks first, then the text on top.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView2 extends BaseView {
    public MonthView2(Context context) {
        super(context);
    }

    @Override
    void drawCell(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean schemeToo = !isSelected || onDrawSelected(canvas, day, x, y, hasScheme);
        if (hasScheme && schemeToo) onDrawScheme(canvas, day, x, y);
        onDrawText(canvas, day, x, y, hasScheme, isSelected);
    }
}
