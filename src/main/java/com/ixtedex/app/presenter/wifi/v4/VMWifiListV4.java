/*
 * Backs the home Wi-Fi list screen for one device. The constructor loads the device record and the
 * locally stored networks, then asks the repository to refresh them from the remote side. Each
 * list result goes through updateUI, which turns it into row view models and diffs them into
 * items. The cached device sets how many networks may be added. The refresh command and the
 * hosting activity both rerun the remote load, and isRefreshing stays true while it runs. Every
 * subscription delivers on the main thread and ends when the activity is destroyed.
 */
package com.ixtedex.app.presenter.wifi.v4;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.wifi.v4.nearby.NearByWifiListActivity;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.HomeWifi;

import java.util.LinkedList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.Subscriber;

public class VMWifiListV4 extends BaseViewModel {
    private String deviceId;
    /**
     * Set asynchronously by loadDeviceFromLocal and null until that load emits; while it is null
     * the add command does nothing.
     */
    private Device mDevice;
    static final int REQUEST_ADD_WIFI = 1;

    public final ReplyCommand addWifiCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // The cap depends on the device: versionName 1 allows at most 2 networks and any other
            // value at most 10. For example, a version 1 device with 2 rows has size 2 >= 2, so
            // the limit message shows and the method returns before the picker opens.
            if (mDevice != null) {
                if( mDevice.getVersionName() == 1){
                    if (items.size() >= 2) {
                        showMsg(context.getString(R.string.tips_home_wifi_most_2));
                        return;
                    }
                } else {
                    if (items.size() >= 10) {
                        showMsg(context.getString(R.string.tips_home_wifi_most_10));
                        return;
                    }
                }
                // Opens the nearby network picker for this device; its result comes back to the
                // activity under REQUEST_ADD_WIFI.
                Intent intent = NearByWifiListActivity.generate(context, deviceId);
                startActivity(intent, REQUEST_ADD_WIFI);
            }
        }
    });

    public VMWifiListV4(Activity context, String deviceId) {
        super(context);
        this.deviceId = deviceId;

        // The local list fills the screen first, and the remote refresh then replaces it through
        // the same updateUI path.
        loadDeviceFromLocal();
        loadWifiDataFromLocal();
        loadWifiDataFromRemote();
    }

    public final ObservableBoolean isRefreshing = new ObservableBoolean();
    public final ReplyCommand onRefreshCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            loadWifiDataFromRemote();
        }
    });

    public final ReplyCommand<Integer> onLoadMoreCommand = new ReplyCommand<>(new Action1<Integer>() {
        @Override
        public void call(Integer totalItemsCount) {

        }
    });

    /**
     * Each update is diffed against the current rows: rows with equal ids count as the same item,
     * and because contents never compare equal, every such row is rebound.
     */
    public final DiffObservableList<VMWifiItemV4> items = new DiffObservableList<>(new DiffObservableList.Callback<VMWifiItemV4>() {

        @Override
        public boolean areItemsTheSame(VMWifiItemV4 oldItem, VMWifiItemV4 newItem) {
            return oldItem.id.get().equals(newItem.id.get());
        }

        @Override
        public boolean areContentsTheSame(VMWifiItemV4 oldItem, VMWifiItemV4 newItem) {
            return false;
        }
    });
    public final OnItemBind<VMWifiItemV4> itemBinding = new OnItemBind<VMWifiItemV4>() {
        @Override
        public void onItemBind(ItemBinding binding, int position, VMWifiItemV4 item) {
            // Every row, title or content, uses the same layout, bound under the viewModel
            // variable.
            binding.set(BR.viewModel, R.layout.item_wifi_v4);
        }
    };
    private void loadWifiDataFromLocal() {
        // The second observeOn argument delays errors, so rows that were already emitted are
        // delivered before onError shows the message.
        DataRepository.getInstance().
                loadHomeWifis(deviceId).
                subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread(),true).
                compose(this.context.bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new Subscriber<List<HomeWifi>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }
                    @Override
                    public void onNext(List<HomeWifi> list) {
                        updateUI(list);
                    }
                });
    }
    /**
     * A null or empty list gives an empty row list, which clears the screen; only content rows are
     * built here, never title rows.
     */
    private void updateUI(List<HomeWifi> list) {
        List<VMWifiItemV4> temp = new LinkedList<>();

        if (list != null && list.size() != 0) {
            for (HomeWifi i : list) {
                temp.add(new VMWifiItemV4(context, i));
            }
        }

        items.update(temp);
    }
    void loadDeviceFromLocal(){
        DataRepository.getInstance().
                loadLocalDevice(deviceId).
                subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                compose(this.context.bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new Subscriber<Device>() {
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
     * isRefreshing turns true on subscribe and back to false after either completion or error, so
     * the bound refresh state clears on both outcomes.
     */
    void loadWifiDataFromRemote() {
        DataRepository.getInstance().
                refreshHomeWifis(deviceId).
                subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                compose(this.context.bindUntilEvent(ActivityEvent.DESTROY)).
                doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        isRefreshing.set(true);
                    }
                }).doAfterTerminate(new Action0() {
            @Override
            public void call() {
                isRefreshing.set(false);
            }
        }).
                        subscribe(new Subscriber<List<HomeWifi>>() {
                            @Override
                            public void onCompleted() {
                            }
                            @Override
                            public void onError(Throwable e) {
                                showMsg(e);
                            }

                            @Override
                            public void onNext(List<HomeWifi> list) {
                                updateUI(list);
                            }
                        });
    }

}
