// Stand-in for MPAndroidChart 3's PieDataSet (not served): the slices and how they and their value
// labels are drawn.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class PieDataSet {
    /** Value labels are always drawn outside the slices, the one position offered. */
    public enum ValuePosition { OUTSIDE_SLICE }

    public final List<PieEntry> entries;
    public List<Integer> colors = Arrays.asList(0xFF8CEAFF);
    public List<Integer> valueTextColors = Arrays.asList(0xFF000000);
    public float sliceSpace, valueLinePercent = 30f, valueLineTail;
    public boolean sliceColorLines;

    /**
     * The label is dropped here, while MPAndroidChart keeps it for the legend.
     */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    /** Gap between slices, in degrees. */
    public void setSliceSpace(float degrees) {
        sliceSpace = degrees;
    }

    /** Slice colours, repeated when there are more slices. */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** Value labels' text colours, repeated when there are more slices. */
    public void setValueTextColors(List<Integer> colors) {
        valueTextColors = colors;
    }

    /** Outside labels: length of the line's radial part, in percent of the radius. */
    public void setValueLinePart1Length(float percent) {
        valueLinePercent = percent;
    }

    /** Outside labels: draw the line in the slice's colour (else black). */
    public void setUsingSliceColorAsValueLineColor(boolean sliceColor) {
        sliceColorLines = sliceColor;
    }

    /** Outside labels: length of the line's horizontal part, in px. */
    public void setValueLinePart2Length(float px) {
        valueLineTail = px;
    }

    public void setYValuePosition(ValuePosition position) {
    }
}
