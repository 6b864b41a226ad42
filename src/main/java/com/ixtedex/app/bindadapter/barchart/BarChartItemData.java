/*
 * One bar-chart entry: a date in epoch milliseconds, plus min and max for the grouped layout and
 * total for the single-series layout. The setters return this for chaining.
 */
package com.ixtedex.app.bindadapter.barchart;

public class BarChartItemData {
    /**
     * Formatted as month and day on the x axis, and passed to the tap command.
     */
    private long date;
    private float min;
    private float max;
    private float total;

    public BarChartItemData(long date, float min, float max, float total) {
        this.date = date;
        this.min = min;
        this.max = max;
        this.total = total;
    }

    public long getDate() {
        return date;
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    public float getTotal() {
        return total;
    }

    public BarChartItemData setDate(long date) {
        this.date = date;
        return this;
    }

    public BarChartItemData setMax(float max) {
        this.max = max;
        return this;
    }

    public BarChartItemData setMin(float min) {
        this.min = min;
        return this;
    }
    public BarChartItemData setTotal(float total) {
        this.total = total;
        return this;
    }
}
