/*
 * Holds three values with plain getters and setters that return this, so calls chain, for example
 * new ResponseWhiteList().setDefaultwhitelist(1).setDefaultwhitelistStatus(0).
 */
package com.gartelin.datamove.net.entry.v3;

public class ResponseWhiteList {

    private int defaultwhitelist;
    /**
     * One text value that is null until set; any list structure inside it is not parsed here.
     */
    private String defaultwhitelistPhones;
    /**
     * int that defaults to 0 and is stored with no range check.
     */
    private int defaultwhitelistStatus;

    public int getDefaultwhitelist() {
        return defaultwhitelist;
    }

    public String getDefaultwhitelistPhones() {
        return defaultwhitelistPhones;
    }

    public int getDefaultwhitelistStatus() {
        return defaultwhitelistStatus;
    }

    public ResponseWhiteList setDefaultwhitelist(int defaultwhitelist) {
        this.defaultwhitelist = defaultwhitelist;
        return this;
    }

    public ResponseWhiteList setDefaultwhitelistPhones(String defaultwhitelistPhones) {
        this.defaultwhitelistPhones = defaultwhitelistPhones;
        return this;
    }

    public ResponseWhiteList setDefaultwhitelistStatus(int defaultwhitelistStatus) {
        this.defaultwhitelistStatus = defaultwhitelistStatus;
        return this;
    }
}
