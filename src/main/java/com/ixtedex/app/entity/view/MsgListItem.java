/*
 * Pairs an AlarmMsg with a Device for one row of a list.
 */
package com.ixtedex.app.entity.view;

import com.gartelin.datamove.realm.entry.AlarmMsg;
import com.gartelin.datamove.realm.entry.Device;

/**
 * 警告消息列表
 */
public class MsgListItem {

    AlarmMsg msg;

    Device device;

    public Device getDevice() {
        return device;
    }

    public AlarmMsg getMsg() {
        return msg;
    }

    /**
     * Falls back to 255 when no message is set, so a null msg never throws here and yields 255
     * instead.
     */
    public int getType() {
        return msg == null ? 255 : msg.getType();
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setMsg(AlarmMsg msg) {
        this.msg = msg;
    }
}
