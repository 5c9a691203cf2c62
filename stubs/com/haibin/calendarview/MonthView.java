// Stand-in for com.haibin.calendarview.MonthView (the app's local copy of calendarview, not served):
// a month page that draws each cell's text layer first, then the selection and scheme marks on top.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    @Override
    void drawCell(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean isSelected) {
        onDrawText(canvas, day, x, y, hasScheme, isSelected);
        boolean schemeToo = !isSelected || onDrawSelected(canvas, day, x, y, hasScheme);
        if (hasScheme && schemeToo) onDrawScheme(canvas, day, x, y);
    }
}
