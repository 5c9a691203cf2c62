// Stand-in for MPAndroidChart 3's PieData (not served): a data set with its value-label settings.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PieData {
    public final PieDataSet dataSet;
    public boolean drawValues = true;
    /** in dp */
    public float valueTextSize = 13f;
    public ValueFormatter formatter;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setValueTextSize(float dp) {
        valueTextSize = dp;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }
}
