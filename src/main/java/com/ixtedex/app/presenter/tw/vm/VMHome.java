/*
 * Extends VMAXB's device list with a command that opens the KCloud home screen and with online and
 * offline counts. Each loadHomeDataFromLocal call first runs VMAXB's load. It then counts over the
 * repository's local devices, reading them off the main thread, and writes both counts as strings
 * on the main thread.
 */
package com.ixtedex.app.presenter.tw.vm;

import android.app.Activity;

import com.ixtedex.app.frg.VMAXB;
import com.ixtedex.app.presenter.kcloud.home.KCloudHomeActivity;
import com.ixtedex.ser.helper.DeviceNameUtils;
import com.ixtedex.ser.map.MapProvider;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.repository.DataRepository;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 带侧栏的首页: VMAXB 的设备列表, 侧栏另有康云入口和全部设备的在线/离线数
 */
public class VMHome extends VMAXB {

    /**
     * Opens the KCloud home screen with no extras.
     */
    public final ReplyCommand kCloudCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            startActivity(KCloudHomeActivity.class);
        }
    });

    public VMHome(Activity context, MapProvider map) {
        super(context, map, null);
    }

    /**
     * The counts cover all of the user's devices, whatever the list shows.
     */
    @Override
    public void loadHomeDataFromLocal() {
        super.loadHomeDataFromLocal();
        // The subscription ends when the activity is destroyed, and context must be an
        // RxAppCompatActivity or the cast throws. Online devices are those for which
        // DeviceNameUtils.isOnline is true, and every other device counts as offline. For example,
        // 7 devices with 4 online give "4" and "3".
        DataRepository.getInstance().loadLocalDevices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) context).<List<Device>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<Device>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed count leaves the numbers as they were.
                    }

                    @Override
                    public void onNext(List<Device> devices) {
                        int online = 0;
                        for (Device device : devices) {
                            if (DeviceNameUtils.isOnline(device)) {
                                online++;
                            }
                        }
                        onlineCount.set(String.valueOf(online));
                        offlineCount.set(String.valueOf(devices.size() - online));
                    }
                });
    }
}
