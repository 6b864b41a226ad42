/*
 * Builds the names shown for a device and reads its status fields; names fall back from nickname
 * to name to device ID.
 */
package com.ixtedex.ser.helper;

import android.text.TextUtils;

import com.gartelin.datamove.realm.entry.Device;

/**
 * 设备名称与状态
 */
public final class DeviceNameUtils {

    private DeviceNameUtils() {
    }

    /**
     * 昵称, 没有则姓名, 再没有则 IMEI
     */
    public static String getShortName(Device device) {
        // TextUtils.isEmpty treats null and "" alike, so either falls through to the next choice.
        if (!TextUtils.isEmpty(device.getFamilyNickname())) {
            return device.getFamilyNickname();
        }
        if (!TextUtils.isEmpty(device.getFamilyName())) {
            return device.getFamilyName();
        }
        return device.getDeviceId();
    }

    /**
     * 昵称和姓名都有且不同时显示 "昵称(姓名)", 否则同 getShortName
     */
    public static String getDisplayName(Device device) {
        String nickname = device.getFamilyNickname();
        String name = device.getFamilyName();
        // e.g. nickname "A" and name "B" give "A(B)"; when both are "A", only one "A" is shown.
        if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(name) && !nickname.equals(name)) {
            return nickname + "(" + name + ")";
        }
        return getShortName(device);
    }

    /**
     * online: 1 在线, 2 离线
     */
    public static boolean isOnline(Device device) {
        // Any value other than 1, not just 2, counts as offline.
        return device.getOnline() == 1;
    }

    /**
     * 已发出关机指令, 之后还没有新的定位上报
     */
    public static boolean isPoweringOn(Device device) {
        // Compares the two timestamps: true while the power-off time is later than the last
        // location time.
        return device.getPowerOffTime() > device.getLastLocationTime();
    }

    /**
     * 定位类型: 1 GPS, 2 Wi-Fi, 3 LBS + Wi-Fi, 4 LBS
     */
    public static String getLocationTypeLabel(int type) {
        switch (type) {
            case 1:
                return " (GPS)";
            case 2:
                return " (Wi-Fi)";
            case 3:
                return " (LBS+Wi-Fi)";
            case 4:
                return " (LBS)";
            default:
                // Unknown types give an empty suffix, so callers can append the result
                // unconditionally.
                return "";
        }
    }
}
