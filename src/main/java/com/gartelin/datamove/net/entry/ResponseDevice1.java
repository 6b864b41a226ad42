/*
 * Read-only record of one user bound to a device, identified by user id and imei; it has getters
 * only, with no setters or constructor arguments.
 */
package com.gartelin.datamove.net.entry;

/**
 * 绑定了同一设备的一个用户 (DeviceBindingUser)
 */
public class ResponseDevice1 {

    private String userId;
    private String imei;
    private String img;
    private String name;
    private String phone;

    public String getUserId() {
        return userId;
    }

    public String getImei() {
        return imei;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
