/*
 * View model for one device's nearby Wi-Fi list, shown to the layout as a diffed list of
 * VMNearByWifiItem rows under one title row. The constructor starts two independent background
 * loads. The device record sets the limit shown in the title, and the locally stored Wi-Fi entries
 * fill the list. When no entries are stored, or on pull-to-refresh, getNearByWifiList asks for a
 * new Wi-Fi list, at most once per ten seconds. loadWifiDataFromLocal rebuilds the rows from
 * storage; the hosting activity calls it on a matching settings broadcast.
 */
package com.ixtedex.app.presenter.wifi.v4.nearby;

import android.app.Activity;
import android.databinding.ObservableBoolean;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.DeviceWifi;

import java.util.LinkedList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * desc: 附近的WiFi列表的ViewModel
 */
public class VMNearByWifiList extends BaseViewModel {

    /**
     * loadDeviceFromLocal sets this asynchronously, and it stays null until that load emits.
     * updateUI reads it whenever it runs.
     */
    private Device mDevice;

    private String deviceId;
    /**
     * Bound to the refresh indicator. It also works as a guard, so only one list request runs at a
     * time.
     */
    public final ObservableBoolean isRefreshing = new ObservableBoolean();
    public final ReplyCommand onRefreshCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            getNearByWifiList();
        }
    });
    public final ReplyCommand<Integer> onLoadMoreCommand = new ReplyCommand<>(new Action1<Integer>() {
        @Override
        public void call(Integer integer) {
        }
    });

    public final DiffObservableList<VMNearByWifiItem> items = new DiffObservableList<VMNearByWifiItem>(new DiffObservableList.Callback<VMNearByWifiItem>() {
        @Override
        public boolean areItemsTheSame(VMNearByWifiItem oldItem, VMNearByWifiItem newItem) {
            // Rows are matched by id (the title text or the MAC), so a row whose MAC is still
            // present counts as the same item across updates.
            return oldItem.id.get().equals(newItem.id.get());
        }

        @Override
        public boolean areContentsTheSame(VMNearByWifiItem oldItem, VMNearByWifiItem newItem) {
            // Returning false makes every matched row count as changed, so it is rebound on each
            // update even when its data is equal.
            return false;
        }
    });

    public final OnItemBind<VMNearByWifiItem> itemBinding = new OnItemBind<VMNearByWifiItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, VMNearByWifiItem item) {
            itemBinding.set(BR.viewModel, R.layout.item_near_by_wifi);
        }
    };


    public VMNearByWifiList(Activity context, String deviceId) {
        super(context);

        this.deviceId = deviceId;

        // Both calls only subscribe and return. Their results arrive later on the main thread in
        // no fixed order, so the first updateUI can run before mDevice is set.
        loadDeviceFromLocal();
        initData();
    }

    /**
     * 获取附近的WiFi列表
     */
    private void getNearByWifiList() {
        // A refresh started while another is running returns without a message.
        if (isRefreshing.get()) {
            return;
        }
        isRefreshing.set(true);
        showMsg(context.getString(R.string.wait_search_wifi_list));
        DataRepository.getInstance().loadLocalDevice(deviceId).filter(new Func1<Device, Boolean>() {
            @Override
            public Boolean call(Device device) {
                // The device passes only if its last Wi-Fi list time is more than 10,000 ms ago.
                // Otherwise the stream completes empty and no request is sent.
                return (System.currentTimeMillis() - device.getGetWifiListTime() > 1000 * 10);
            }
        }).flatMap(new Func1<Device, Observable<Device>>() {
            @Override
            public Observable<Device> call(Device device) {
                // onNext below ignores the emitted device. The rows are rebuilt only by initData
                // or loadWifiDataFromLocal.
                return DataRepository.getInstance().requestWifiList(deviceId);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // This runs on both completion and error, including the empty case
                        // filtered above, so the guard reopens every time.
                        isRefreshing.set(false);
                    }
                })
                .subscribe(new Subscriber<Device>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(Device device) {

                    }
                });
    }

    /**
     * 初始化界面数据
     */
    private void initData() {
        DataRepository.getInstance().loadLocalDeviceWifis(deviceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<DeviceWifi>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed local load leaves the list unchanged and shows the error.
                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(List<DeviceWifi> deviceWifis) {

                        // A null or empty local list starts a request, and the rows are still
                        // built below so the title row shows at once.
                        if (null == deviceWifis || 0 == deviceWifis.size()) {
                            getNearByWifiList();
                        }
                        updateUI(deviceWifis);
                    }
                });
    }

    /**
     * 从本地加载设备信息
     */
    private void loadDeviceFromLocal() {
        DataRepository
                .getInstance()
                .loadLocalDevice(deviceId)
                .subscribeOn(
                        Schedulers.newThread())
                .observeOn(
                        AndroidSchedulers.mainThread())
                .compose(
                        context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(

                        new Subscriber<Device>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                showMsg(e);
                            }

                            @Override
                            public void onNext(Device device) {

                                mDevice = device;
                            }
                        });
    }

    /**
     * 更新界面数据
     */
    private void updateUI(List<DeviceWifi> deviceWifis) {

        // The limit shown in the title is 2 while mDevice is null or its versionName is 1, and 10
        // otherwise. For example, versionName 2 gives 10.
        int max = 2;

        if (null != mDevice)
            if (mDevice.getVersionName() != 1)
                max = 10;

        List<VMNearByWifiItem> items = new LinkedList<>();
        // The title row always comes first, so the list is never empty, even with no Wi-Fi
        // entries.
        items.add(new VMNearByWifiItem(context, this, String.format(context.getString(R.string.nearby_wifi_tips_2), max)));
        if (null != deviceWifis && 0 != deviceWifis.size()) {
            for (DeviceWifi deviceWifi : deviceWifis) {
                items.add(new VMNearByWifiItem(context, this, deviceId, deviceWifi));
            }
        }

        // update diffs the new rows against the current ones using the callback above, then
        // replaces the contents.
        this.items.update(items);
    }

    /**
     * 从本地更新附近的WiFi列表
     */
    void loadWifiDataFromLocal() {
        // Same query as initData, but an empty result only rebuilds the rows and never starts a
        // request.
        DataRepository.getInstance().loadLocalDeviceWifis(deviceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<DeviceWifi>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(List<DeviceWifi> deviceWifis) {

                        // 更新界面数据
                        updateUI(deviceWifis);
                    }
                });
    }
}
