// Stand-in for MPAndroidChart 3's Legend (not served): whether the chart draws its legend.
package com.github.mikephil.charting.components;

public class Legend {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
