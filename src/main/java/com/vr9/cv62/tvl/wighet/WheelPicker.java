/*
 * Draws the items as text rows placed around the selected index and shifted by a drag offset, and
 * turns touches into a new selection. selected and offset are the shared state: dragging grows
 * offset, and release converts either the drag or the tap position into a whole number of rows.
 * Release then resets offset to zero and calls the listener only if the index actually changed.
 * Row height is the view height split into five visible rows.
 */
package com.vr9.cv62.tvl.wighet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: the selected item sits in the middle row between two lines, neighbours above and
 * below. Dragging scrolls and settles on the nearest item; tapping a row picks it.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each item is drawn with String.valueOf, so any element type works and its string form is
     * what appears.
     */
    private List<?> data = new ArrayList<>();
    private int selected;
    /**
     * offset is the drag shift in pixels, positive when dragged down. lastY holds the previous
     * event's y, and downY holds the press point used to tell taps from drags.
     */
    private float offset, lastY, downY;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    /** Typeface style of the items: Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC. */
    public void setFont(int style) {
        paint.setTypeface(Typeface.defaultFromStyle(style));
        invalidate();
    }

    public void setData(List<?> data) {
        this.data = data;
        // Re-clamps the old index to the new size. With an empty list, clamp returns 0 because
        // max(0, -1) wins.
        selected = clamp(selected);
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        selected = clamp(position);
        // Drops any drag shift left over, so the new item is drawn exactly in the middle row.
        offset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int clamp(int position) {
        // Keeps a position inside the list; with 10 items, 12 becomes 9 and -3 becomes 0.
        return Math.max(0, Math.min(data.size() - 1, position));
    }

    private float itemHeight() {
        // Before layout, while the height is 0, this falls back to twice the text size, the same
        // row height onMeasure asks for.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Requests five rows of twice the text size; 36px text gives 360px, and resolveSize may
        // still override it from the parent's spec.
        int height = (int) (paint.getTextSize() * 2 * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float item = itemHeight(), middle = getHeight() / 2f;
        paint.setColor(0xFFE5E5E5);
        canvas.drawLine(0, middle - item / 2, getWidth(), middle - item / 2, paint);
        canvas.drawLine(0, middle + item / 2, getWidth(), middle + item / 2, paint);
        // This is the shift from a row's centre to its text baseline that centres the glyphs on y.
        // ascent is negative, so ascent -30 with descent 8 gives 11.
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        for (int n = 0; n < data.size(); n++) {
            // Row n sits (n - selected) rows from the middle plus the drag offset. With selected
            // 3, n 5, 72px rows and offset -20, it is drawn at middle + 124.
            float y = middle + (n - selected) * item + offset;
            // Rows lying more than one row height outside the view are skipped, so only nearby
            // items are drawn.
            if (y < -item || y > getHeight() + item) continue;
            // Only a row whose centre is within half a row of the middle, the one between the two
            // lines, gets the dark colour.
            paint.setColor(Math.abs(y - middle) < item / 2 ? 0xFF333333 : 0xFFB3B3B3);
            canvas.drawText(String.valueOf(data.get(n)), getWidth() / 2f, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float item = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Adds the movement since the previous event, so offset holds the total drag.
                offset += event.getY() - lastY;
                lastY = event.getY();
                // the wheel stops at the first and last items
                offset = Math.max((selected - data.size() + 1) * item, Math.min(selected * item, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int position;
                // A release within touch slop of the press counts as a tap, and the tapped row is
                // taken from its distance to the middle. With height 360 and 72px rows, a tap at y
                // 300 gives round(120/72) = 2, so selected + 2.
                if (Math.abs(event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    position = clamp(selected + Math.round((event.getY() - getHeight() / 2f) / item));
                } else {
                    // A drag moves the opposite way: dragging down 100px over 72px rows gives
                    // round(1.39) = 1, which selects the item above.
                    position = clamp(selected - Math.round(offset / item));
                }
                offset = 0;
                // changed is computed before selected is overwritten, so releasing on the same
                // item calls no listener.
                boolean changed = position != selected;
                selected = position;
                invalidate();
                if (changed && listener != null) listener.onItemSelected(this, data.get(position), position);
                return true;
        }
        // Any other action, such as a second pointer, falls to View's default handling.
        return super.onTouchEvent(event);
    }
}
