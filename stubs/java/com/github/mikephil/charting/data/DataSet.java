// Stand-in for MPAndroidChart's API (com.github.mikephil.charting.data.DataSet), written for this
// app: a labelled list of entries with the colours they are drawn in.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class DataSet<T extends Entry> implements IDataSet<T> {

    private List<T> values;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();

    public DataSet(List<T> values, String label) {
        this.label = label;
        setValues(values);
        setColor(ColorTemplate.getHoloBlue());
    }

    /** Replaces the entries; the chart shows them after ChartData.notifyDataChanged(). */
    public void setValues(List<T> values) {
        this.values = values == null ? new ArrayList<T>() : values;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    /** One colour per entry, repeated from the start when there are more entries than colours. */
    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }
}
