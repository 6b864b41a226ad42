/*
 * One row of a reminder list: a title row, a content row or a last content row, each able to carry
 * a Device and a VoiceRemind.
 */
package com.ixtedex.app.entity.view;

import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.VoiceRemind;

public class RemindListItem {

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_CONTENT_LAST = 2;

    /**
     * Starts at 0, which is TYPE_TITLE; TYPE_CONTENT_LAST is a separate code from TYPE_CONTENT, so
     * code that switches on type must handle both.
     */
    private int type;
    private Device device;
    private VoiceRemind remind;

    public Device getDevice() {
        return device;
    }

    public VoiceRemind getRemind() {
        return remind;
    }

    public int getType() {
        return type;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setRemind(VoiceRemind remind) {
        this.remind = remind;
    }

    public void setType(int type) {
        this.type = type;
    }
}
