/*
 * Chainable holder for one summarised reading: a datetime stamp and max, min and total float
 * values. Setters return this, and nothing keeps min at or below max, so that order depends on
 * whoever fills it.
 */
package com.ixtedex.app.entity.other;

public class AXBSignsSummary {
    private long datetime;
    private float max;
    private float min;
    private float total;

    public long getDatetime() {
        return datetime;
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

    public AXBSignsSummary setDatetime(long datetime) {
        this.datetime = datetime;
        return this;
    }

    public AXBSignsSummary setMax(float max) {
        this.max = max;
        return this;
    }

    public AXBSignsSummary setMin(float min) {
        this.min = min;
        return this;
    }

    public AXBSignsSummary setTotal(float total) {
        this.total = total;
        return this;
    }
}
