// Stand-in for MPAndroidChart 3's ValueFormatter (not served): turns a value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /**
     * This is abstract here, while MPAndroidChart's default returns String.valueOf(value).
     */
    public abstract String getFormattedValue(float value);
}
