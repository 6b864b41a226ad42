// Stand-in for MPAndroidChart's API (com.github.mikephil.charting.interfaces.datasets), written for
// this app: what a chart reads from any data set to lay it out and draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    /** Colour of the entry at this index; the colours repeat when there are fewer than entries. */
    int getColor(int index);
}
