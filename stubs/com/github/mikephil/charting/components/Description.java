// Stand-in for MPAndroidChart 3's Description (not served): the text drawn at the chart's bottom right.
package com.github.mikephil.charting.components;

public class Description {
    /**
     * This is empty here, while MPAndroidChart's default text is "Description Label".
     */
    public String text = "";

    public void setText(String text) {
        this.text = text;
    }
}
