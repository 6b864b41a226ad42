/*
 * Holder for a response carrying an authority string, a validity date string, and an error code
 * with a message, all filled through plain void setters.
 */
package com.ixtedex.app.entity.transform;

public class TransformIdBack {
    private String authority;
    private int errorcode;
    private String errormsg;
    private String valid_date;

    public String getAuthority() {
        return authority;
    }

    public int getErrorcode() {
        return errorcode;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public String getValid_date() {
        return valid_date;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }

    /**
     * Prints only authority and valid_date, so errorcode and errormsg never appear in this output;
     * e.g. authority "x" with no date set gives {authority='x', valid_date='null'}.
     */
    @Override
    public String toString() {
        return "{" +
                "authority='" + authority + '\'' +
                ", valid_date='" + valid_date + '\'' +
                '}';
    }
}
