// Stand-in for MPAndroidChart 3's PieEntry (not served): one slice's value and label.
package com.github.mikephil.charting.data;

public class PieEntry {
    public final float value;
    public final String label;

    /**
     * The data object is dropped here, while MPAndroidChart keeps it for getData().
     */
    public PieEntry(float value, String label, Object data) {
        this.value = value;
        this.label = label;
    }
}
