// Stand-in for MPAndroidChart's API (com.github.mikephil.charting.data.BarDataSet), written for this
// app: the bars of one series.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
