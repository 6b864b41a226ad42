/*
 * A VMAXB variant with its device source and row model overridden. Offline devices, or a group
 * lookup, feed the list, and each row is a VMHomeItem of the QFZ card type.
 */
package com.ixtedex.app.presenter.qfz;

import android.app.Activity;
import android.text.TextUtils;

import com.ixtedex.app.frg.VMAXB;
import com.ixtedex.app.presenter.tw.vm.VMHomeItem;
import com.ixtedex.ser.map.MapProvider;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.repository.DataRepository;

import java.util.List;

import rx.Observable;

/**
 * QFZ 首页: 与 VMAXB 相同, 只列出类型 3 的设备, 每行用 QFZ 的卡片 (item_home_qfz)
 */
public class VMQFZ extends VMAXB {

    public VMQFZ(Activity context, MapProvider map) {
        super(context, map, null);
    }

    @Override
    protected Observable<List<Device>> loadDevices(String key) {
        // A null or empty key loads offline devices; otherwise the key selects a group.
        return TextUtils.isEmpty(key) ? DataRepository.getInstance().loadOfflineDevices()
                : DataRepository.getInstance().loadDevicesByGroup(key);
    }

    @Override
    protected VMHomeItem createItem(Device device, MapProvider map) {
        return new VMHomeItem(context, device, map, VMHomeItem.TYPE_ITEM_QFZ);
    }
}
