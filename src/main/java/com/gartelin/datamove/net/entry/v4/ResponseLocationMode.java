/*
 * Pairs a text imei with an int period through getters and chaining setters. period is 0 until set
 * and is stored with no range check.
 */
package com.gartelin.datamove.net.entry.v4;

public class ResponseLocationMode {

    private String imei;
    private int period;

    public String getImei() {
        return imei;
    }

    public int getPeriod() {
        return period;
    }

    public ResponseLocationMode setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public ResponseLocationMode setPeriod(int period) {
        this.period = period;
        return this;
    }
}
