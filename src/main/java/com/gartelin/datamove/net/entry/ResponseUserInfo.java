/*
 * Read-only profile of the logged-in user, with contact, region and linked third-party account
 * details, reached only through getters.
 */
package com.gartelin.datamove.net.entry;

import java.util.List;

public class ResponseUserInfo {
    private String id;
    private String photo;
    private String username;
    private String name;
    /**
     * gender is an int and reads as 0 when never assigned, unlike the String fields, which read as
     * null.
     */
    private int gender;
    private String province;
    private String city;
    private String address;
    private String phone;
    private String regionId;
    private List<ResponseThirdParty> thirdAccounts;

    public String getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public int getGender() {
        return gender;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegionId() {
        return regionId;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it show in this object.
     */
    public List<ResponseThirdParty> getThirdAccounts() {
        return thirdAccounts;
    }
}
