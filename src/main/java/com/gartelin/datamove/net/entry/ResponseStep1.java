/*
 * Holds day steps, month steps and a date, all as unparsed strings, so a caller that needs numbers
 * must convert them itself.
 */
package com.gartelin.datamove.net.entry;

public class ResponseStep1 {
    private String day_steps;
    private String month_steps;
    private String date;

    public String getDay_steps() {
        return day_steps;
    }

    public void setDay_steps(String day_steps) {
        this.day_steps = day_steps;
    }

    public String getMonth_steps() {
        return month_steps;
    }

    public void setMonth_steps(String month_steps) {
        this.month_steps = month_steps;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
