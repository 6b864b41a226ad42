/*
 * Holds a single string value, stored and returned unchanged, with no other state.
 */
package com.gartelin.datamove.net.entry;

public class ResponseVCode {
    private String getAuthCodeUUID;

    public String getGetAuthCodeUUID() {
        return getAuthCodeUUID;
    }

    public void setGetAuthCodeUUID(String getAuthCodeUUID) {
        this.getAuthCodeUUID = getAuthCodeUUID;
    }
}
