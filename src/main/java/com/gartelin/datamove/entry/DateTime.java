/*
 * Holds a calendar date and time of day as separate int fields, filled from java.util.Calendar in
 * the default time zone, either for the current moment or for a millisecond timestamp. The month
 * stays zero-based as Calendar returns it; only toYMD shifts it for display. equals and hashCode
 * look only at year, month and day, so two values on the same day match whatever their hour,
 * minute or second. isToday and isYestDay compare those same three fields against the current
 * clock.
 */
package com.gartelin.datamove.entry;

import java.io.Serializable;
import java.util.Calendar;

public class DateTime implements Serializable {


    private int d;
    private int y;
    private int m;
    private int h;
    private int mm;
    private int s;

    /**
     * Private, so outside code gets instances through getCurrDateTime or getDataTime.
     */
    private DateTime() {
    }

    public static DateTime getCurrDateTime() {
        DateTime d = new DateTime();
        Calendar calendar = Calendar.getInstance();
        d.setY(calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based (January is 0) and is stored unshifted.
        d.setM(calendar.get(Calendar.MONTH));
        d.setD(calendar.get(Calendar.DAY_OF_MONTH));
        d.setH(calendar.get(Calendar.HOUR_OF_DAY));
        d.setMm(calendar.get(Calendar.MINUTE));
        d.setS(calendar.get(Calendar.SECOND));
        return d;
    }

    public static DateTime getDataTime(long timestamp) {
        DateTime d = new DateTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        d.setY(calendar.get(Calendar.YEAR));
        d.setM(calendar.get(Calendar.MONTH));
        d.setD(calendar.get(Calendar.DAY_OF_MONTH));
        d.setH(calendar.get(Calendar.HOUR_OF_DAY));
        d.setMm(calendar.get(Calendar.MINUTE));
        d.setS(calendar.get(Calendar.SECOND));
        return d;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DateTime) {
            DateTime other = (DateTime) o;
            if (other.getY() == y && other.getM() == m && other.getD() == d) {
                return true;
            }
        }
        // Reached when the dates differ or o is not a DateTime, so the result falls back to Object
        // identity.
        return super.equals(o);
    }

    public int getD() {
        return d;
    }

    public int getH() {
        return h;
    }

    public int getM() {
        return m;
    }

    public int getMm() {
        return mm;
    }

    public int getS() {
        return s;
    }

    public int getY() {
        return y;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so same-day values hash alike; month 11, day 31
        // adds 1131 to year times 10000.
        return y * 10000 + m * 100 + d;
    }

    public boolean isToday() {
        Calendar today = Calendar.getInstance();
        int y = today.get(Calendar.YEAR);
        int m = today.get(Calendar.MONTH);
        int d = today.get(Calendar.DAY_OF_MONTH);
        if (this.y == y && this.m == m && this.d == d) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isYestDay() {
        Calendar today = Calendar.getInstance();
        // Calendar.add rolls across month and year boundaries, so on the first of a month this
        // compares against the last day of the previous month.
        today.add(Calendar.DAY_OF_MONTH, -1);
        int y = today.get(Calendar.YEAR);
        int m = today.get(Calendar.MONTH);
        int d = today.get(Calendar.DAY_OF_MONTH);
        if (this.y == y && this.m == m && this.d == d) {
            return true;
        } else {
            return false;
        }
    }

    public void setD(int d) {
        this.d = d;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setM(int m) {
        this.m = m;
    }

    public void setMm(int mm) {
        this.mm = mm;
    }

    public void setS(int s) {
        this.s = s;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return "DateTime{" +
                "d=" + d +
                ", y=" + y +
                ", m=" + m +
                ", h=" + h +
                ", mm=" + mm +
                ", s=" + s +
                '}';
    }

    public String toYMD() {
        // m + 1 gives the usual 1 to 12 month, with no zero padding: m = 0, d = 7 ends in "/1/7".
        return "" + y + "/" + (m + 1) + "/" + d;
    }
}
