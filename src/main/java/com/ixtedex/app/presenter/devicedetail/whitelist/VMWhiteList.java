/*
 * Backs the white-list screen by loading the device from local storage and from the remote
 * service. It parses the device's white list with WhiteListParser and rebuilds the item list as a
 * title row followed by one row per entry. Each load assigns mDevice and calls updateUI, so
 * whichever result arrives last is the one shown. Toggling the switch re-sends the current list
 * with the new enable flag and then reloads locally. Adding opens the edit screen unless ten or
 * more entries already exist.
 */
package com.ixtedex.app.presenter.devicedetail.whitelist;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.devicedetail.whitelist.edit.EditWhiteListActivity;
import com.ixtedex.app.presenter.devicedetail.whitelist.utils.WhiteListParser;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.Device;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.Subscriber;

public class VMWhiteList extends BaseViewModel {

    private Device mDevice;

    public final ReplyCommand addCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // beanWhiteList is null until a device has loaded, so adding is allowed then. Once the
            // list holds 10 or more entries, a message is shown instead.
            if (beanWhiteList != null && beanWhiteList.size() >= 10) {
                showMsg(context.getString(R.string.tips_white_list_must_10));
            } else {
                // -1 is passed where content rows pass an entry index. The result returns under
                // VMWhiteItem.REQUEST_EDIT, the same as for row edits.
                Intent intent = EditWhiteListActivity.generate(context, deviceId, -1);
                startActivity(intent, VMWhiteItem.REQUEST_EDIT);
            }
        }
    });

    public final ObservableBoolean isRefreshing = new ObservableBoolean();
    public final ReplyCommand onRefreshCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            loadWhiteListFromRemote();
        }
    });

    public final ReplyCommand<Integer> onLoadMoreCommand = new ReplyCommand<>(new Action1<Integer>() {
        @Override
        public void call(Integer i) {

        }
    });

    public final DiffObservableList<VMWhiteItem> items = new DiffObservableList<>(new DiffObservableList.Callback<VMWhiteItem>() {
        @Override
        public boolean areItemsTheSame(VMWhiteItem oldItem, VMWhiteItem newItem) {
            // Rows match by the id each VMWhiteItem sets ("head", or name plus phone); the id must
            // be non-null.
            return oldItem.id.get().equals(newItem.id.get());
        }

        @Override
        public boolean areContentsTheSame(VMWhiteItem oldItem, VMWhiteItem newItem) {
            // Returning false makes every matched row count as changed on each update, so all rows
            // are rebound.
            return false;
        }
    });

    public final OnItemBind<VMWhiteItem> itemBinding = new OnItemBind<VMWhiteItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, VMWhiteItem item) {
            // Every row, title or content, uses the same layout, which therefore has to switch on
            // viewType.
            itemBinding.set(BR.viewModel, R.layout.item_white);
        }
    };

    private String deviceId;

    public VMWhiteList(Activity activity, String deviceId) {
        super(activity);
        this.deviceId = deviceId;

        loadWhiteListFromLocal();
        loadWhiteListFromRemote();
    }


    /**
     * Sends the list parsed from the current device back unchanged; only the enable flag differs
     * (true gives 1, false gives 0). Nothing happens before a device has loaded.
     */
    private void edit(boolean enable) {
        if (mDevice == null) return;
        List<BeanWhite> white = WhiteListParser.parse(mDevice);
        String ws = WhiteListParser.transToString(white);

        DataRepository.getInstance().setWhiteListPhones(deviceId, ws, enable ? 1 : 0)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.set(context.getString(R.string.dealing));
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // This runs after both success and error, so the loading text always
                        // clears and the switch state is refreshed from the local copy.
                        loadWhiteListFromLocal();
                        loadingTips.set(null);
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
     * Called from the constructor and by pull-to-refresh. isRefreshing drives the spinner from
     * subscribe until termination, and errors are dropped so the current list stays.
     */
    private void loadWhiteListFromRemote() {
        DataRepository.getInstance().fetchWhiteListPhones(deviceId)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        isRefreshing.set(true);
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        isRefreshing.set(false);
                    }
                })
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
                        updateUI();
                    }
                });
    }

    /**
     * The last parsed entries, kept so the add command can enforce its limit.
     */
    List<BeanWhite> beanWhiteList;

    private void updateUI() {
        if (mDevice != null) {
            beanWhiteList = WhiteListParser.parse(mDevice);
            List<VMWhiteItem> list = new ArrayList<>();
            // The title row comes first. Its switch is on when getWhiteListEnable() is 1, and it
            // is marked empty when the parser yields no entries.
            list.add(new VMWhiteItem(context, this, deviceId, mDevice.getWhiteListEnable() == 1, beanWhiteList.size() == 0));
            for (BeanWhite white : beanWhiteList)
                list.add(new VMWhiteItem(context, deviceId, white));
            // update diffs the new rows against the current ones using the callback above.
            items.update(list);
        }
    }

    /**
     * Package access lets WhiteListActivity reload after the edit screen returns; edit also calls
     * this once its request ends.
     */
    void loadWhiteListFromLocal() {
        DataRepository.getInstance().loadLocalDevice(deviceId)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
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
                        updateUI();
                    }
                });
    }

    /**
     * Entry point for the title row's switch command.
     */
    void onEnable(boolean enable) {
        edit(enable);
    }
}
