/*
 * Drives the fence list for one device. It loads the device record and the stored fences, then
 * fetches fences from the server. Each result replaces the rows through updateUI: a tips title
 * row, then one VMFenceItem per fence. Rows call editFence to save a switch change, and after each
 * save the list is rebuilt from local data. Loads run on an io thread, deliver on the main thread
 * and stop once the activity is destroyed.
 */
package com.ixtedex.app.presenter.fence.vm;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.fence.vm.create.CreateFenceActivity;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.DeviceFence;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 围栏列表的viewModel
 */

public class VMFenceList extends BaseViewModel {
    /**
     * Shared by the add command here and the detail tap in VMFenceItem; FenceListActivity reloads
     * local fences when a result with this code comes back OK.
     */
    static final int REQUEST_EDIT_FENCE = 4;
    /**
     * Stays null until loadDeviceFromLocal emits, and the add command does nothing while it is
     * null.
     */
    private Device mDevice;

    public final ReplyCommand addCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {
                if (mDevice.getVersionName() == 1) // 只能设置两个围栏
                {
                    // After a load, items holds the title row first, so its size is one more than
                    // the fence count. For version 1, two fences give size 3, which exceeds 2 and
                    // shows the limit message. One fence gives size 2, and the create screen
                    // opens.
                    if (items.size() > 2) {
                        showMsg(context.getString(R.string.fence_most_2));
                        return;
                    }
                } else // 可以设置多个围栏
                {
                    // The same title-row offset applies here: ten fences give size 11 and are
                    // refused, while nine give 10 and are allowed.
                    if (items.size() > 10) {
                        showMsg(context.getString(R.string.fence_most_10));
                        return;
                    }
                }

                // Adding passes a null fence id and a false old-device flag.
                Intent intent = CreateFenceActivity.generate(context, deviceId, null, false);
                VMFenceList.this.startActivity(intent, REQUEST_EDIT_FENCE);
            }
        }
    });
    /**
     * True while a remote fetch is running; loadDataFromRemote sets and clears it.
     */
    public final ObservableBoolean isRefreshing = new ObservableBoolean();
    public final ReplyCommand onRefreshCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            loadDataFromRemote();
        }
    });
    public final ReplyCommand<Integer> onLoadMoreCommand = new ReplyCommand<>(new Action1<Integer>() {
        @Override
        public void call(Integer integer) {
        }
    });
    public final DiffObservableList<VMFenceItem> items = new DiffObservableList<>(new DiffObservableList.Callback<VMFenceItem>() {
        @Override
        public boolean areItemsTheSame(VMFenceItem oldItem, VMFenceItem newItem) {
            // Rows are matched by their id strings: the fence id for content rows and the title
            // text for the title row.
            return oldItem.id.get().equals(newItem.id.get());
        }

        @Override
        public boolean areContentsTheSame(VMFenceItem oldItem, VMFenceItem newItem) {
            // Returning false marks every matched row as changed, so each update rebinds all rows
            // with the freshly built view models.
            return false;
        }
    });

    public final OnItemBind<VMFenceItem> itemBinding = new OnItemBind<VMFenceItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, VMFenceItem item) {
            // Every row, title or fence, binds to item_fence under the viewModel variable.
            itemBinding.set(BR.viewModel, R.layout.item_fence);
        }
    };


    private String deviceId;

    public VMFenceList(Activity activity, String deviceId) {
        super(activity);
        this.deviceId = deviceId;
        // All three loads start at once. The local and remote fence lists each call updateUI when
        // they arrive, so whichever lands last sets the rows.
        loadDeviceFromLocal();
        loadDataFromLocal();
        loadDataFromRemote();
    }

    private void loadDataFromRemote() {
        DataRepository.getInstance()
                .fetchFenceList(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<List<DeviceFence>>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The refresh indicator turns on at subscription, and doAfterTerminate
                        // turns it off after either success or error.
                        isRefreshing.set(true);
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        isRefreshing.set(false);
                    }
                })
                .subscribe(new Subscriber<List<DeviceFence>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are shown to the user and leave the current rows untouched.
                        showMsg(e);
                    }

                    @Override
                    public void onNext(List<DeviceFence> deviceFences) {
                        updateUI(deviceFences);
                    }
                });
    }

    /**
     * Fetches the device so the add command can check its version. Errors are ignored, which
     * leaves mDevice null and the add command without effect.
     */
    private void loadDeviceFromLocal() {
        DataRepository.getInstance()
                .loadLocalDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<Device>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Device>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Device device) {
                        mDevice = device;
                    }
                });
    }

    /**
     * Rebuilds the whole row list, with the tips title first and then one row per fence in the
     * order given. The diff list works out the changes. An empty fence list yields only the title
     * row.
     */
    private void updateUI(List<DeviceFence> deviceFences) {
        List<VMFenceItem> itemList = new ArrayList<>();
        itemList.add(new VMFenceItem(context, context.getString(R.string.fence_tips_1)));
        for (DeviceFence deviceFence : deviceFences) {
            VMFenceItem vmFenceItem = new VMFenceItem(context, this, deviceFence);
            itemList.add(vmFenceItem);
        }
        items.update(itemList);
    }


    /**
     * Saves a fence changed from a row: an empty or null id goes through setupFence2, any other id
     * through updateFenceV22. Both paths show a processing tip while running. They report success
     * when a response arrives, or show the error otherwise. Then they clear the tip and reload the
     * stored fences, so the switch reflects what is stored. A null fence does nothing.
     */
    void editFence(DeviceFence deviceFence) {
        if (deviceFence != null) {
            if (TextUtils.isEmpty(deviceFence.getId())) // 为空，说明要添加
            {
                DataRepository.getInstance()
                        .setupFence2(deviceFence)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(context.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                loadingTips.set(context.getString(R.string.dealing));
                            }
                        })
                        .doAfterTerminate(new Action0() {
                            @Override
                            public void call() {
                                loadingTips.set(null);

                                loadDataFromLocal();
                            }
                        })
                        .subscribe(new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                showMsg(e);
                            }

                            @Override
                            public void onNext(Object response) {
                                showMsg(context.getString(R.string.edit_fence_success));
                            }
                        });
            } else // id不为空，说明要修改
            {
                DataRepository.getInstance()
                        .updateFenceV22(deviceFence)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(context.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                loadingTips.set(context.getString(R.string.dealing));
                            }
                        })
                        .doAfterTerminate(new Action0() {
                            @Override
                            public void call() {
                                loadingTips.set(null);

                                loadDataFromLocal();
                            }
                        })
                        .subscribe(new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                showMsg(e);
                            }

                            @Override
                            public void onNext(Object response) {
                                showMsg(context.getString(R.string.edit_fence_success));
                            }
                        });
            }
        }
    }

    /**
     * Reads the stored fences for the device and replaces the rows. It is called at start, after
     * each save, and when a fence screen returns OK. Errors are ignored and the rows stay as they
     * were.
     */
    void loadDataFromLocal() {
        DataRepository.getInstance()
                .loadFences(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<List<DeviceFence>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<DeviceFence>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<DeviceFence> deviceFences) {
                        updateUI(deviceFences);
                    }
                });
    }

}
