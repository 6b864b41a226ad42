/*
 * Holds one white-list entry as an index, a name and a phone number; the setters return this so
 * several changes can be chained on one object.
 */
package com.ixtedex.app.presenter.devicedetail.whitelist;

public class BeanWhite {

    private int index;
    private String name;
    private String phone;

    public BeanWhite(int index, String name, String phone) {
        this.index = index;
        this.name = name;
        this.phone = phone;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public BeanWhite setIndex(int index) {
        this.index = index;
        return this;
    }

    public BeanWhite setName(String name) {
        this.name = name;
        return this;
    }

    public BeanWhite setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
