package com.ixtedex.app.bindadapter.linechart;

/**
 * One point on the line chart: time is epoch millis, value the reading (0 is not drawn).
 */
public class LineChartItemData {
    private long time;
    private float value;

    public LineChartItemData(long time, float value) {
        this.time = time;
        this.value = value;
    }

    public long getTime() {
        return time;
    }

    public float getValue() {
        return value;
    }
}
