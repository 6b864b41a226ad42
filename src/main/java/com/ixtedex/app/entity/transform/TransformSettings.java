/*
 * Serializable request for one settings operation on one device: a device id, an operation type
 * from the TYPE_ constants, and a failure flag. Being Serializable lets it be put into Intent
 * extras or a Bundle.
 */
package com.ixtedex.app.entity.transform;

import java.io.Serializable;

public class TransformSettings implements Serializable {

    /**
     * Type codes start at 1, so a default-constructed instance has type 0, which matches none of
     * them.
     */
    public static final int TYPE_TELS = 1;
    public static final int TYPE_SOUND = 2;
    public static final int TYPE_REMIND = 3;
    public static final int TYPE_GET_WIFI = 4;
    public static final int TYPE_SET_WIFI = 5;

    private String deviceId;
    private int type;
    /**
     * Starts false and changes only through setFailure; neither constructor sets it.
     */
    private boolean failure;

    public TransformSettings() {
    }

    public TransformSettings(String deviceId, int type) {
        this.deviceId = deviceId;
        this.type = type;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getType() {
        return type;
    }

    public boolean isFailure() {
        return failure;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFailure(boolean failure) {
        this.failure = failure;
    }

    public void setType(int type) {
        this.type = type;
    }
}
