// Stand-in for MPAndroidChart's API (com.github.mikephil.charting.components.YAxis), written for this
// app: a vertical axis, on the left or right of the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private float spaceTop = 10f;

    /** Room above the highest value, in percent of the shown range; not used with a fixed maximum. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        super.calculate(dataMin, dataMax);
        if (!hasCustomMaximum()) {
            setCalculatedMaximum(getAxisMaximum() + (getAxisMaximum() - getAxisMinimum()) * spaceTop / 100f);
        }
    }
}
