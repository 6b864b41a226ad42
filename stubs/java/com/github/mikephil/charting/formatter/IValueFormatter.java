// Stand-in for MPAndroidChart's API (com.github.mikephil.charting.formatter.IValueFormatter), written
// for this app: turns the value of an entry into the text written at its bar or dot.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
