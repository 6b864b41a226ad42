/*
 * Builds the alarm list for one device. It zips the stored Device with its alarm messages into a
 * DataWrapper and flattens that into VMAlarmItem rows. initData reads both from local storage. A
 * pull-to-refresh fetches the alarms from the server instead but still reads the device locally.
 * updateUI puts the device row first, then either a placeholder or the alarms grouped under day
 * headings, and items diffs the new rows against the old ones by id. readAllCommand asks for
 * confirmation, marks every alarm of the device as read and rebuilds the list from local data.
 */
package com.ixtedex.app.presenter.msg.vm;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.ObservableBoolean;
import android.support.v7.app.AlertDialog;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.AlarmMsg;
import com.gartelin.datamove.realm.entry.Device;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class VMAlarmList extends BaseViewModel {
    /**
     * True only while the remote load runs; initData does not change it.
     */
    public final ObservableBoolean isRefreshing = new ObservableBoolean();
    public final ReplyCommand onRefreshCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            loadAlarmListFromRemote();
        }
    });
    public final ReplyCommand<Integer> onLoadMoreCommand = new ReplyCommand<>(new Action1<Integer>() {
        @Override
        public void call(Integer integer) {

        }
    });
    /**
     * Rows count as the same when their id strings are equal. Because areContentsTheSame returns
     * false, every matched row still counts as changed and is rebound to its new view model.
     */
    public final DiffObservableList<VMAlarmItem> items = new DiffObservableList<>(new DiffObservableList.Callback<VMAlarmItem>() {
        @Override
        public boolean areItemsTheSame(VMAlarmItem oldItem, VMAlarmItem newItem) {
            return oldItem.id.get().equals(newItem.id.get());
        }

        @Override
        public boolean areContentsTheSame(VMAlarmItem oldItem, VMAlarmItem newItem) {
            return false;
        }
    });
    /**
     * Every row uses the item_alarm layout with the item bound as viewModel, whatever its
     * viewType.
     */
    public final OnItemBind<VMAlarmItem> itemBinding = new OnItemBind<VMAlarmItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, VMAlarmItem item) {
            itemBinding.set(BR.viewModel, R.layout.item_alarm);
        }
    };
    private String deviceId;

    public VMAlarmList(Activity context, String deviceId) {
        super(context);
        this.deviceId = deviceId;
        // Starts from local data, so the list can show before any network call.
        initData();
    }

    private void loadAlarmListFromRemote() {
        // zip waits for one item from each source and pairs them. If either source emits nothing,
        // updateUI is not called and the list stays as it was.
        Observable.zip(DataRepository.getInstance().loadLocalDevice(deviceId),
                DataRepository.getInstance().fetchAlarmMsgs(deviceId, -1),
                new Func2<Device, List<AlarmMsg>, DataWrapper>() {
                    @Override
                    public DataWrapper call(Device device, List<AlarmMsg> alarmMsgs) {
                        return new DataWrapper(device, alarmMsgs);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<DataWrapper>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        isRefreshing.set(true);
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        isRefreshing.set(false);
                    }
                })
                .subscribe(new Subscriber<DataWrapper>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(DataWrapper dataWrapper) {
                        updateUI(dataWrapper);
                    }
                });
    }

    /**
     * Example: if three alarms come in and the first two share a day, the rows are device,
     * heading, alarm, alarm, heading, alarm.
     */
    private void updateUI(DataWrapper dataWrapper) {
        List<VMAlarmItem> items = new ArrayList<>();
        items.add(new VMAlarmItem(context, dataWrapper.device));
        // A null alarm list adds only the device row. An empty list also adds the placeholder.
        if (dataWrapper.alarmMsgs != null) {
            if (dataWrapper.alarmMsgs.size() == 0) {
                items.add(new VMAlarmItem(context));
            } else {
                // today starts as an empty string, which no formatted day equals, so the first
                // alarm opens a heading. A new heading is added only when the day differs from the
                // previous alarm's day, so alarms must arrive ordered by day to get one heading
                // per day.
                String today = "";
                SimpleDateFormat sdt = new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.CHINA);
                for (AlarmMsg msg : dataWrapper.alarmMsgs) {
                    String day = sdt.format(msg.getAlarmTime());
                    if (!day.equals(today)) {
                        today = day;
                        items.add(new VMAlarmItem(context, day));
                    }
                    items.add(new VMAlarmItem(context, msg));
                }
            }
        }
        // Replaces the rows through the diff callback, so rows whose ids persist are updated in
        // place instead of removed and inserted again.
        this.items.update(items);
    }

    /**
     * Package-private so AlarmListActivity can call it after a read result or a matching
     * broadcast. Unlike the remote load, it leaves isRefreshing alone.
     */
    void initData() {
        Observable.zip(DataRepository.getInstance().loadLocalDevice(deviceId),
                DataRepository.getInstance().loadLocalAlarmMsgs(deviceId, -1),
                new Func2<Device, List<AlarmMsg>, DataWrapper>() {
                    @Override
                    public DataWrapper call(Device device, List<AlarmMsg> alarmMsgs) {
                        return new DataWrapper(device, alarmMsgs);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<DataWrapper>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<DataWrapper>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(DataWrapper dataWrapper) {
                        updateUI(dataWrapper);
                    }
                });
    }

    public final ReplyCommand readAllCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // Asks for confirmation first. Cancel just closes the dialog, with no repository call.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
            builder.setTitle(R.string.operate);
            builder.setMessage(R.string.mark_all_msg_to_read);
            builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DataRepository.getInstance().markDeviceAlarmsRead(deviceId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(context.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new Subscriber<Object>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    showMsg(e);
                                }

                                @Override
                                public void onNext(Object o) {
                                    // RESULT_OK tells the calling screen that data changed. The
                                    // list is then rebuilt from local data. Errors are shown
                                    // as a message.
                                    setResultOK();
                                    initData();
                                }
                            });
                }
            });
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        }
    });

    //临时类，用于承载待显示的数据
    private class DataWrapper {
        /**
         * Carries one zip result, the device and its alarm list, which updateUI reads directly.
         * Either may be null if the repository emits null.
         */
        Device device;
        List<AlarmMsg> alarmMsgs;

        public DataWrapper(Device device, List<AlarmMsg> alarmMsgs) {
            this.device = device;
            this.alarmMsgs = alarmMsgs;
        }
    }
}
