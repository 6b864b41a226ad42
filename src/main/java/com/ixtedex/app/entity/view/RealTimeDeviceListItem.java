/*
 * One row of a device list, which may be an add-device button, a device, an ad block holding a
 * list of NetAd entries, or an empty placeholder. The static generate methods build each kind with
 * its type already set and only the payload that kind uses: device for TYPE_DEVICE, netAdList for
 * TYPE_AD.
 */
package com.ixtedex.app.entity.view;

import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.NetAd;

import java.util.List;

public class RealTimeDeviceListItem {

    public static final int TYPE_ADD_BTN = 0;  //添加设备的模块
    public static final int TYPE_DEVICE = 1;   //设备
    public static final int TYPE_AD = 2;       //广告
    public static final int TYPE_NONE = 3;     //空

    /**
     * An unset type is 0, equal to TYPE_ADD_BTN, so a bare new instance reads as the add button.
     */
    private int type;

    private Device device;

    private List<NetAd> netAdList;

    /**
     * The list is kept as the same object the caller passed in, so later changes the caller makes
     * to it show up in this item.
     */
    public static RealTimeDeviceListItem generateAd(List<NetAd> netAdList) {
        RealTimeDeviceListItem item = new RealTimeDeviceListItem();
        item.setNetAdList(netAdList);
        item.setType(TYPE_AD);
        return item;
    }

    public static RealTimeDeviceListItem generateAddBtn() {
        RealTimeDeviceListItem item = new RealTimeDeviceListItem();
        item.setType(TYPE_ADD_BTN);
        return item;
    }

    public static RealTimeDeviceListItem generateDeviceItem(Device entity) {
        RealTimeDeviceListItem item = new RealTimeDeviceListItem();
        item.setType(TYPE_DEVICE);
        item.setDevice(entity);
        return item;
    }

    public static RealTimeDeviceListItem generateNone() {
        RealTimeDeviceListItem item = new RealTimeDeviceListItem();
        item.setType(TYPE_NONE);
        return item;
    }

    public Device getDevice() {
        return device;
    }

    public List<NetAd> getNetAdList() {
        return netAdList;
    }

    public int getType() {
        return type;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * Returns this, unlike setDevice and setType, which return void.
     */
    public RealTimeDeviceListItem setNetAdList(List<NetAd> netAdList) {
        this.netAdList = netAdList;
        return this;
    }

    public void setType(int type) {
        this.type = type;
    }
}
