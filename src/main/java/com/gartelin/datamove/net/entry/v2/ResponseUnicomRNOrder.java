/*
 * Carries nine values in getter and void setter pairs and stores each one as given, with no
 * checks. isDelete is a plain int, so any value can be set, not only 0 or 1.
 */
package com.gartelin.datamove.net.entry.v2;

public class ResponseUnicomRNOrder {

    private String acceptNo;
    private String busiCode;
    private int id;
    private String imei;
    /**
     * Defaults to 0 when never set, which is the same value as an explicit 0.
     */
    private int isDelete;
    /**
     * Long with no unit fixed here, stored without conversion.
     */
    private long optDate;
    /**
     * Text rather than a number, so comparisons must use equals rather than ==, and the value is
     * null when unset.
     */
    private String realNameStatus;
    private String sign;
    private String userid;

    public String getAcceptNo() {
        return acceptNo;
    }

    public void setAcceptNo(String acceptNo) {
        this.acceptNo = acceptNo;
    }

    public String getBusiCode() {
        return busiCode;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public long getOptDate() {
        return optDate;
    }

    public void setOptDate(long optDate) {
        this.optDate = optDate;
    }

    public String getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(String realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
