// Stand-in for MPAndroidChart's API (com.github.mikephil.charting.data.BarData), written for this app:
// the bar series of a BarChart and the width of a bar (in x units).
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class BarData extends ChartData<BarDataSet> {

    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** Width of one group in x units: a bar and a bar space per data set, plus the group space. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return getDataSetCount() * (barWidth + barSpace) + groupSpace;
    }
}
