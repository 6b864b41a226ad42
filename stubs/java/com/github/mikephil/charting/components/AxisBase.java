// Stand-in for MPAndroidChart's API (com.github.mikephil.charting.components.AxisBase), written for
// this app: the range, labels, grid lines and limit lines of an axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return new DecimalFormat("0.#").format(value);
        }
    };
    private final List<LimitLine> limitLines = new ArrayList<>();
    private boolean drawGridLines = true;
    private boolean centerAxisLabels;
    private int labelCount = 6;
    private float granularity;
    private boolean customMinimum;
    private boolean customMaximum;
    private float axisMinimum;
    private float axisMaximum;

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** Puts each label in the middle between its step and the next one instead of on the step. */
    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    /** About how many labels the axis shows. */
    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** Sets the shown range from the range of the data, unless a minimum or maximum was given. */
    public void calculate(float dataMin, float dataMax) {
        if (!customMinimum) {
            axisMinimum = dataMin;
        }
        if (!customMaximum) {
            axisMaximum = dataMax;
        }
        if (axisMaximum <= axisMinimum) {
            // A single value gets some room on both sides, unless that side was fixed.
            if (!customMaximum) {
                axisMaximum = axisMinimum + 1f;
            } else {
                axisMinimum = axisMaximum - 1f;
            }
        }
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    protected boolean hasCustomMaximum() {
        return customMaximum;
    }

    protected void setCalculatedMaximum(float max) {
        axisMaximum = max;
    }

    /**
     * The values at which labels are drawn: multiples of the round step (1, 2, 2.5 or 5 times a power
     * of ten, a multiple of the granularity if one is set) nearest to range / labelCount.
     */
    public List<Float> getLabelValues() {
        List<Float> values = new ArrayList<>();
        float range = axisMaximum - axisMinimum;
        if (labelCount <= 0 || range <= 0) {
            return values;
        }
        double step = range / labelCount;
        if (step < granularity) {
            step = granularity;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        double nearest = magnitude;
        for (double round : new double[]{2, 2.5, 5, 10}) {
            if (Math.abs(round * magnitude - step) < Math.abs(nearest - step)) {
                nearest = round * magnitude;
            }
        }
        step = nearest;
        if (granularity > 0) {
            step = Math.ceil(step / granularity) * granularity;
        }
        double offset = centerAxisLabels ? step / 2 : 0;
        double first = Math.ceil(axisMinimum / step) * step;
        for (int i = 0; first + i * step + offset <= axisMaximum + step * 1e-4; i++) {
            values.add((float) (first + i * step + offset));
        }
        return values;
    }

    public String getFormattedLabel(float value) {
        return valueFormatter.getFormattedValue(value, this);
    }
}
