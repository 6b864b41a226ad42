/*
 * Builds or refreshes a local Device from a server ResponseDevice in one pass. It copies the plain
 * fields and parses the text-encoded coordinates, step count and indoor position. When an existing
 * Device is reused, it keeps its old values for anything the response leaves unusable: an
 * unparsable point, step count or coordinate, or a missing contacts or user-info block. parsePoint
 * is the shared reader for the two "lat,lng" strings.
 */
package com.gartelin.datamove.convert;

import android.text.TextUtils;

import com.gartelin.datamove.net.entry.ResponseDevice;
import com.gartelin.datamove.net.entry.ResponseDeviceInfo;
import com.gartelin.datamove.net.entry.ResponseTels;
import com.gartelin.datamove.realm.entry.Device;

public final class DeviceMapper {

    /**
     * 服务端设备数据合并到本地设备. device 为 null 时新建, 否则保留其本地字段 (编辑时间, 开关, 提示标志等).
     * 主键 autoId 为 userId_deviceId, 同一设备在不同账号下各存一条.
     */
    public static Device toDevice(Device device, ResponseDevice p) {
        // A passed-in device is updated in place and returned, so the caller's own object changes.
        Device result = device == null ? new Device() : device;
        if (device == null) { // 新设备的提醒开关默认打开, 与新用户相同
            result.setNewMsgEnable(1);
            result.setVoiceEnable(1);
            result.setShakeEnable(1);
        }
        // The key joins the two ids with an underscore, so user 7 and device 42 give 7_42.
        result.setAutoId(p.getUserId() + "_" + p.getDeviceId());
        result.setDeviceId(p.getDeviceId());
        result.setUserId(p.getUserId());
        result.setDeviceSn(p.getSn());
        result.setDevicePhone(p.getPhoneNumber());
        result.setType(p.getType());
        result.setSimType(p.getSimType());
        result.setBelongs(p.getBelongs());
        result.setOnline(p.getOnline());
        result.setUpdate(p.getUpdate());
        result.setVersionName(p.getVersionName());
        result.setAlarmVolume(p.getVolume());
        result.setFamilyName(p.getName());
        result.setFamilyNickname(p.getNickname());
        result.setFamilyImage(p.getPhoto());
        result.setHeart(p.getHeart());
        result.setBreath(p.getBreath());
        result.setHeat(p.getHeat());
        result.setActivity(p.getActivity());
        result.setWifiSsid(p.getSsid());
        result.setWifiMac(p.getMac());
        result.setWifiAddress(p.getWifiAddress());
        result.setLastAddress(p.getAddress());
        result.setLastLocationTime(p.getTime());
        result.setLastLocationType(p.getIsGps());
        // When the location cannot be parsed, a reused device keeps its previous last latitude and
        // longitude.
        double[] location = parsePoint(p.getLocation());
        if (location != null) {
            result.setLastLat(location[0]);
            result.setLastLng(location[1]);
        }
        try {
            // Integer.parseInt throws NumberFormatException on null, empty or non-integer text
            // such as "12.5". Any of these keeps the previous step value.
            result.setStep(Integer.parseInt(p.getSteps()));
        } catch (NumberFormatException ignored) {
        }
        double[] fence = parsePoint(p.getFencePoint());
        if (fence != null) {
            result.setFenceLat(fence[0]);
            result.setFenceLng(fence[1]);
        }
        result.setFenceRadius(p.getFenceRadius());
        result.setFenceEnabled(p.isFenceEnabled());
        result.setLocationV2MapId(p.getMapId());
        try {
            // x and y are parsed one after the other inside one try. A failure on y leaves the new
            // x paired with the old y.
            result.setLocationV2X(Double.parseDouble(p.getX()));
            result.setLocationV2Y(Double.parseDouble(p.getY()));
        } catch (NumberFormatException | NullPointerException ignored) {
        }
        // Contacts are applied only when the nested block is present. A null block leaves every
        // contact field untouched rather than clearing it, and the user-info block below works the
        // same way.
        ResponseTels tels = p.getFamilyNumberModel();
        if (tels != null) {
            result.setContact1Name(tels.getName1());
            result.setContact1Phone(tels.getPhone1());
            result.setContact2Name(tels.getName2());
            result.setContact2Phone(tels.getPhone2());
            result.setContact3Name(tels.getName3());
            result.setContact3Phone(tels.getPhone3());
        }
        ResponseDeviceInfo info = p.getDeviceUserInfoModel();
        if (info != null) {
            result.setFamilyGender(info.getGender());
            result.setFamilyPhone(info.getPhone());
            result.setFamilyRegionId(info.getRegionId());
            result.setFamilyAddress(info.getAddress());
            result.setFamilyIllness(info.getIllness());
            result.setFamilyHeight(info.getHeight());
            result.setFamilyWeight(info.getWeight());
            result.setFamilyBirth(info.getBirth());
            result.setFamilyRemark(info.getRemark());
            result.setIdCard(info.getIdCard());
        }
        // Stamped last, after every field is written, with the device clock in epoch milliseconds.
        result.setSyncTime(System.currentTimeMillis());
        return result;
    }

    // "lat,lng"
    private static double[] parsePoint(String point) {
        // Returns null for empty input or for anything that does not split into exactly two
        // pieces, such as "1,2,3". Callers then keep their old value.
        if (TextUtils.isEmpty(point) || point.split(",").length != 2) return null;
        try {
            // Double.parseDouble ignores surrounding spaces, so "22.5, 114.0" gives {22.5, 114.0}.
            // Index 0 is latitude and index 1 is longitude.
            return new double[]{Double.parseDouble(point.split(",")[0]), Double.parseDouble(point.split(",")[1])};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
