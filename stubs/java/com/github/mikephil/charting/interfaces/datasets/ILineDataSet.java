// Stand-in for MPAndroidChart's API (com.github.mikephil.charting.interfaces.datasets.ILineDataSet),
// written for this app: a data set drawn as a line with a dot on every entry.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {

    /** Line width in dp. */
    float getLineWidth();

    /** Radius of the dots in dp. */
    float getCircleRadius();

    int getCircleColor();
}
