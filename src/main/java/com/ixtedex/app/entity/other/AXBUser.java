/*
 * Chainable holder for one user account record: gender, login number, name, phone and user id.
 * Each setter stores its value unchecked and returns this, so several fields can be set in one
 * expression.
 */
package com.ixtedex.app.entity.other;

public class AXBUser {
    /**
     * A plain int with no constants for its values defined here; an instance whose gender was
     * never set reads 0.
     */
    private int gender;
    private String loginNo;
    private String name;
    private String phone;
    private String userId;

    public int getGender() {
        return gender;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }

    public AXBUser setGender(int gender) {
        this.gender = gender;
        return this;
    }

    public AXBUser setLoginNo(String loginNo) {
        this.loginNo = loginNo;
        return this;
    }

    public AXBUser setName(String name) {
        this.name = name;
        return this;
    }

    public AXBUser setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public AXBUser setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
