/*
 * A VMAXB variant with its own title text. Device loading is overridden to use managed devices, or
 * a name search when a key is given.
 */
package com.ixtedex.app.presenter.gsd;

import android.app.Activity;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.ixtedex.app.frg.VMAXB;
import com.ixtedex.ser.map.MapProvider;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.repository.DataRepository;

import java.util.List;

import rx.Observable;

/**
 * GSD 首页: 与 VMAXB 相同, 只列出类型 10 (室内定位) 的设备, 标题由打开页面的人给出
 */
public class VMGSD extends VMAXB {

    public final ObservableField<String> titleDesc = new ObservableField<>();

    public VMGSD(Activity context, MapProvider map, String title) {
        super(context, map, null);
        titleDesc.set(title);
    }

    @Override
    protected Observable<List<Device>> loadDevices(String key) {
        // A null or empty key loads managed devices; any other key searches by name.
        return TextUtils.isEmpty(key) ? DataRepository.getInstance().loadManagedDevices()
                : DataRepository.getInstance().loadDevicesByName(key);
    }
}
