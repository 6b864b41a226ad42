/*
 * Carries one chart's items, optional limit-line heights and a type code that BarChartBindAdapter
 * uses to pick the layout, the axis top and the fixed lines. The setters return this for chaining.
 */
package com.ixtedex.app.bindadapter.barchart;

import java.util.List;

public class BarChartData {
    private List<BarChartItemData> list;
    /**
     * Heights of the low and high limit lines. A value of 0 or below draws no line, and types 1
     * and 2 have both values overwritten when bound.
     */
    private float minLintLine;
    private float maxLintLine;
    private long time;
    private int type;

    public List<BarChartItemData> getList() {
        return list;
    }

    public float getMaxLintLine() {
        return maxLintLine;
    }

    public float getMinLintLine() {
        return minLintLine;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public BarChartData setList(List<BarChartItemData> list) {
        this.list = list;
        return this;
    }

    public BarChartData setMaxLintLine(float maxLintLine) {
        this.maxLintLine = maxLintLine;
        return this;
    }

    public BarChartData setMinLintLine(float minLintLine) {
        this.minLintLine = minLintLine;
        return this;
    }

    public BarChartData setTime(long time) {
        this.time = time;
        return this;
    }

    public BarChartData setType(int type) {
        this.type = type;
        return this;
    }
}
