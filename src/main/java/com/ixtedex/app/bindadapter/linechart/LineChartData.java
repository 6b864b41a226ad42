/*
 * Holds the input for LineChartBindAdapter: a chart type code, the list of timed readings, and
 * lower and upper warning-line values, with setters that return this so calls can be chained.
 */
package com.ixtedex.app.bindadapter.linechart;

import java.util.List;

public class LineChartData {

    private int type;

    private List<LineChartItemData> list;

    /**
     * A value of 0 or less means the adapter draws no lower line; for types 1 and 2 the adapter
     * overwrites both bounds.
     */
    private float minLintLine;

    private float maxLintLine;

    private boolean filter;

    public int getType() {
        return type;
    }

    public List<LineChartItemData> getList() {
        return list;
    }

    public float getMinLintLine() {
        return minLintLine;
    }

    public float getMaxLintLine() {
        return maxLintLine;
    }

    public boolean isFilter() {
        return filter;
    }

    public LineChartData setType(int type) {
        this.type = type;
        return this;
    }

    public LineChartData setList(List<LineChartItemData> list) {
        this.list = list;
        return this;
    }

    public LineChartData setMinLintLine(float minLintLine) {
        this.minLintLine = minLintLine;
        return this;
    }

    public LineChartData setMaxLintLine(float maxLintLine) {
        this.maxLintLine = maxLintLine;
        return this;
    }

    public LineChartData setFilter(boolean filter) {
        this.filter = filter;
        return this;
    }
}
