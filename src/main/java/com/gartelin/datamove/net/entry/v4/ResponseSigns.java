/*
 * Holds a text days value and three floats through getters and chaining setters, storing each
 * value as given.
 */
package com.gartelin.datamove.net.entry.v4;

public class ResponseSigns {

    private String days;
    /**
     * No ordering is enforced among min, max and total, so min may be set above max. Each float
     * reads as 0.0 until set.
     */
    private float max;
    private float min;
    private float total;

    public String getDays() {
        return days;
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

    public ResponseSigns setDays(String days) {
        this.days = days;
        return this;
    }

    public ResponseSigns setMax(float max) {
        this.max = max;
        return this;
    }

    public ResponseSigns setMin(float min) {
        this.min = min;
        return this;
    }

    public ResponseSigns setTotal(float total) {
        this.total = total;
        return this;
    }
}
