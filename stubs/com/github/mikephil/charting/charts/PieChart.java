// Stand-in for MPAndroidChart 3's PieChart (not served): only the members this app calls. Draws
// the slices in proportion to their values, the hole, the value and entry labels, legend and
// description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private Description description = new Description();
    public PieData data;
    /** Hole and see-through ring around it, in percent of the radius; start angle in degrees. */
    private float holeRadius = 50f, transparentCircleRadius = 55f, rotationAngle = 270f;
    private final float[] extraOffsets = new float[4];
    private boolean drawEntryLabels = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setRotationAngle(float degrees) {
        rotationAngle = degrees;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Space around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /** This stand-in offers no touch rotation. */
    public void setRotationEnabled(boolean enabled) {
    }

    /** This stand-in offers no tap highlighting. */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean draw) {
        drawEntryLabels = draw;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    /** No centre text is ever set here, so there is none to draw. */
    public void setDrawCenterText(boolean draw) {
    }

    /**
     * Ignores the typeface, whereas MPAndroidChart applies it to the centre text.
     */
    public void setCenterTextTypeface(Typeface typeface) {
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    private static int pick(List<Integer> colors, int n) {
        return colors.get(n % colors.size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, whereas MPAndroidChart draws its no-data message
        // in the view instead.
        if (data == null) return;
        PieDataSet set = data.dataSet;
        List<PieEntry> entries = set.entries;
        float total = 0;
        for (PieEntry e : entries) total += e.value;
        float left = getPaddingLeft() + dp(extraOffsets[0]), top = getPaddingTop() + dp(extraOffsets[1]);
        float right = getWidth() - getPaddingRight() - dp(extraOffsets[2]);
        float bottom = getHeight() - getPaddingBottom() - dp(extraOffsets[3]);
        float cx = (left + right) / 2, cy = (top + bottom) / 2, radius = Math.min(right - left, bottom - top) / 2;
        if (total <= 0 || radius <= 0) return;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        for (int n = 0; n < entries.size(); n++) {
            float sweep = 360f * entries.get(n).value / total;
            paint.setColor(pick(set.colors, n));
            // The slice gap is treated here as degrees cut from each sweep, whereas
            // MPAndroidChart's setSliceSpace takes the gap in dp.
            canvas.drawArc(oval, angle + set.sliceSpace / 2, Math.max(0, sweep - set.sliceSpace), true, paint);
            angle += sweep;
        }
        if (transparentCircleRadius > holeRadius) {
            paint.setColor(0x64FFFFFF);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100, paint);
        }
        if (holeRadius > 0) {
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100, paint);
        }

        float ring = radius * (1 + holeRadius / 100) / 2;
        paint.setTextSize(dp(data.valueTextSize));
        angle = rotationAngle;
        for (int n = 0; n < entries.size(); n++) {
            PieEntry e = entries.get(n);
            float sweep = 360f * e.value / total;
            double mid = Math.toRadians(angle + sweep / 2);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            angle += sweep;
            paint.setTextAlign(Paint.Align.CENTER);
            if (drawEntryLabels && e.label != null && !e.label.isEmpty()) {
                paint.setColor(0xFFFFFFFF);
                canvas.drawText(e.label, cx + ring * cos, cy + ring * sin, paint);
            }
            // In this stub, value labels are always drawn outside the slices with a leader line.
            // MPAndroidChart draws them inside the slices unless the data set's value position is
            // set to OUTSIDE_SLICE.
            if (!data.drawValues) continue;
            String text = data.formatter != null ? data.formatter.getFormattedValue(e.value) : String.valueOf(e.value);
            float textY = -(paint.ascent() + paint.descent()) / 2;
            // a radial line from the edge, a horizontal tail, then the label
            float outer = radius * (1 + set.valueLinePercent / 100);
            float x1 = cx + radius * cos, y1 = cy + radius * sin, x2 = cx + outer * cos, y2 = cy + outer * sin;
            float x3 = x2 + (cos >= 0 ? set.valueLineTail : -set.valueLineTail);
            paint.setColor(set.sliceColorLines ? pick(set.colors, n) : 0xFF000000);
            paint.setStrokeWidth(dp(1));
            canvas.drawLine(x1, y1, x2, y2, paint);
            canvas.drawLine(x2, y2, x3, y2, paint);
            paint.setColor(pick(set.valueTextColors, n));
            paint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            canvas.drawText(text, x3 + (cos >= 0 ? dp(2) : -dp(2)), y2 + textY, paint);
        }

        paint.setTextSize(dp(10));
        if (description != null && description.text != null && !description.text.isEmpty()) {
            paint.setColor(0xFF000000);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.text, getWidth() - getPaddingRight() - dp(5), getHeight() - getPaddingBottom() - dp(5), paint);
        }
        if (legend.enabled) {
            float x = getPaddingLeft() + dp(5), y = getHeight() - getPaddingBottom() - dp(5), size = dp(8);
            paint.setTextAlign(Paint.Align.LEFT);
            for (int n = 0; n < entries.size(); n++) {
                paint.setColor(pick(set.colors, n));
                canvas.drawRect(x, y - size, x + size, y, paint);
                x += size + dp(3);
                String label = entries.get(n).label == null ? "" : entries.get(n).label;
                paint.setColor(0xFF000000);
                canvas.drawText(label, x, y, paint);
                x += paint.measureText(label) + dp(8);
            }
        }
    }
}
