/*
 * Draws a month grid in which each day is a filled rectangle with a thin border, a zero-padded day
 * number, and either a rest or work icon or up to four coloured, labelled bars taken from the
 * day's schemes. The paint fields are initialised before the constructor body runs, so the
 * constructor can style them even though they are declared below it. onDrawText paints the cell
 * and its number, and onDrawScheme overlays the icons or bars. Selection draws nothing of its own.
 */
package com.vr9.cv62.tvl.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.BaseView;
import com.haibin.calendarview.MonthView;
import com.vr9.cv62.tvl.R;

import com.blankj.utilcode.util.SizeUtils;
import com.haibin.calendarview.Calendar;
import app.calendar.util.CalendarUtil;

import java.util.List;

public class FullMonthView extends MonthView {

    public FullMonthView(Context context) {
        super(context);
        // textPaint is the only paint without a field initializer, so it must be created here
        // before it is styled.
        textPaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dp2px(context, 0.5f));
        strokePaint.setColor(0xFFF2F4F7);

        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        selectedPaint.setColor(0xFFF2F4F7);
        normalPaint.setColor(0x4DF2F4F7);
        schemeTextPaint.setColor(0xFFFFFFFF);
        schemeTextPaint.setTextSize(SizeUtils.sp2px(9.0F));

        mSchemePaint.setTextSize(BaseView.dipToPx(10.0F));
        // Software layering is needed for the BlurMaskFilter set on mSelectedPaint.
        setLayerType(LAYER_TYPE_SOFTWARE, textPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(50f, BlurMaskFilter.Blur.SOLID));
    }

    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint schemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int padding = SizeUtils.dp2px(1.0F);
    public Paint textPaint;

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Returns true without drawing anything, so a selected day gets no separate highlight.
        return true;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Rest and work icons take the place of the scheme bars, but only on days that are not
        // flagged by isCurrentDay().
        if (calendar.getScheme().equals("rest") && !calendar.isCurrentDay()) {
            // The bitmap is decoded on every draw. It is placed 14 paddings left of the cell's
            // right edge and 2 paddings below its top.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_rest);
            canvas.drawBitmap(bitmap, (x + mItemWidth) - padding * 14, y + padding * 2, strokePaint);
            return;
        }
        if (calendar.getScheme().equals("work") && !calendar.isCurrentDay()) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_work);
            canvas.drawBitmap(bitmap, (x + mItemWidth) - padding * 14, y + padding * 2, strokePaint);
            return;
        }
        textPaint.setColor(calendar.getSchemeColor());
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        if (schemes == null || schemes.size() == 0) {
            return;
        }
        // at most four scheme entries, each a coloured bar with a label
        int width = mItemWidth - padding * 2;
        int height = mItemHeight / 6 - padding;

        int count = 0;
        for (Calendar.Scheme item : schemes) {
            if (count >= 4) break;
            count++;
            int priority = item.getShcemeColor();
            boolean hasBg = false;
            // Values of 100 or more select the background variant: 103 becomes priority 3 with
            // hasBg true.
            if (priority >= 100) {
                priority -= 100;
                hasBg = true;
            }
            mSchemePaint.setColor(CalendarUtil.getPriorityColor(priority, hasBg));
            // count is already incremented, so with height 17 and padding 3 the four bars start at
            // y+31, y+51, y+71 and y+91, and the last ends at y+108.
            int top = y + (count + 1) * height + padding * (count - 2);
            canvas.drawRect(x + padding, top, x + padding + width, top + height, mSchemePaint);
            mSchemePaint.setColor(CalendarUtil.getTextColor(priority, hasBg));
            // Labels longer than four characters keep their first four and gain "...", so
            // "Meeting" becomes "Meet...".
            String text = item.getScheme().length() > 4 ? item.getScheme().substring(0, 4) + "..." : item.getScheme();
            canvas.drawText(text, x + padding * 2, top + height * 3 / 4, mSchemePaint);

        }
        // With more than four schemes, a dark badge in the bottom-right corner shows how many were
        // left out: six schemes show "+2".
        if (schemes.size() > 4) {
            mSchemePaint.setColor(0xCC000000);
            canvas.drawRect(x + mItemWidth - padding * 21, y + mItemHeight - padding * 12,
                    x + mItemWidth - padding, y + mItemHeight, mSchemePaint);
            String moreText = "+" + (schemes.size() - 4);
            canvas.drawText(moreText, (x + mItemWidth) - padding * 16, y + mItemHeight - padding * 3, schemeTextPaint);
        }
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Shifts the text up by a third of the cell height from the position mTextBaseLine alone
        // would give.
        int top = y - mItemHeight / 3;
        boolean isMonth = isInRange(calendar);
        // Days in the current month and inside the range checked by isInRange get selectedPaint
        // and the current-month text paint; all other days get normalPaint and the other-month
        // text paint.
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, calendar.isCurrentMonth() && isMonth ? selectedPaint : normalPaint);
        // The border is drawn after the fill so that it stays visible on top of it.
        canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, strokePaint);
        if (calendar.isCurrentDay()) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_today);
            canvas.drawBitmap(bitmap, (x + mItemWidth) - padding * 14, padding * 2 + y, strokePaint);
        }
        // Days below 10 are zero-padded, so 7 is drawn as "07".
        canvas.drawText(calendar.getDay() < 10 ? "0" + calendar.getDay() : String.valueOf(calendar.getDay()),
                cx, mTextBaseLine + top,
                calendar.isCurrentMonth() && isMonth ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }

    /**
     * dp2px
     *
     * @param dpValue dp
     * @return px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 0.5dp at density 3 gives 1.5 +
        // 0.5, which is 2.
        return (int) (dpValue * scale + 0.5f);
    }
}
