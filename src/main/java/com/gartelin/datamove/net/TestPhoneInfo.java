/*
 * Holds one phone record's status, phone number, link, order id, token, iccid, user id and SIM
 * type, with string constants for the status and SIM type codes. Every field starts null and is
 * filled through plain setters, and nothing checks that status or simType holds one of the
 * declared codes.
 */
package com.gartelin.datamove.net;

public class TestPhoneInfo {

    /**
     * The status codes are two-character strings, so compare them with equals rather than parsing
     * them; "09" and "9" are different values here.
     */
    public final static String STATUS_00 = "00";
    public final static String STATUS_01 = "01";
    public final static String STATUS_02 = "02";
    public final static String STATUS_03 = "03";
    public final static String STATUS_04 = "04";
    public final static String STATUS_09 = "09";
    public final static String STATUS_11 = "11";
    public final static String STATUS_12 = "12";
    public final static String STATUS_21 = "21";
    public final static String STATUS_22 = "22";

    private String status;
    private String phone;
    private String url;
    private String ordersId;
    private String token;
    private String iccid;
    private String userid;
    private String simType;

    public final static String SIM_TYPE_LT = "1";
    public final static String SIM_TYPE_COMMON = "0";

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(String ordersId) {
        this.ordersId = ordersId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSimType() {
        return simType;
    }

    /**
     * Only this setter returns the instance, so a chain such as new
     * TestPhoneInfo().setSimType(SIM_TYPE_COMMON) must end here, because every other setter
     * returns void.
     */
    public TestPhoneInfo setSimType(String simType) {
        this.simType = simType;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
