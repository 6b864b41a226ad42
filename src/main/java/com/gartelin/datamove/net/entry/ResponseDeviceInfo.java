/*
 * Read-only profile of a watch wearer with personal, health and address details, exposed through
 * getters only.
 */
package com.gartelin.datamove.net.entry;

/**
 * 手表使用者信息
 */
public class ResponseDeviceInfo {
    /**
     * gender, height and weight are ints, so if never assigned they read as 0, while the String
     * fields read as null.
     */
    private int gender;
    private String phone;
    private String regionId;
    private String address;
    private String illness;
    private int height;
    private int weight;
    /**
     * birth is kept as a String, so any date handling is left to the caller.
     */
    private String birth;
    private String remark;
    private String idCard;

    public int getGender() {
        return gender;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getAddress() {
        return address;
    }

    public String getIllness() {
        return illness;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public String getBirth() {
        return birth;
    }

    public String getRemark() {
        return remark;
    }

    public String getIdCard() {
        return idCard;
    }
}
