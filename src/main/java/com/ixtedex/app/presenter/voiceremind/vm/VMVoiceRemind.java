/*
 * Backs the voice-reminder list screen for one device. It fills a diffed list of row view models
 * from the repository's cached, local and remote reminder sources, opens the editor for a new
 * reminder, and tracks whether a device edit is still pending. Construction loads the device
 * record, whose edit time drives checkIsEditing: while the edit is recent, a two-second one-shot
 * timer keeps re-running the check, and once it lapses the pending tip is cleared, a failure
 * dialog may show and the local list is reloaded. Every Rx chain works on the io scheduler,
 * delivers on the main thread and is cut when the activity is destroyed.
 */
package com.ixtedex.app.presenter.voiceremind.vm;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.support.v7.app.AlertDialog;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.voiceremind.vm.edit.EditVoiceRemindV2Activity;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.VoiceRemind;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VMVoiceRemind extends BaseViewModel {

    /**
     * Passed to every repository call and to each row, so all data on this screen belongs to this
     * one device.
     */
    private String deviceId;
    /**
     * True only between subscription and termination of the remote fetch in
     * loadVoiceRemindFromRemote.
     */
    public final ObservableBoolean isRefreshing = new ObservableBoolean();
    /**
     * Pull-to-refresh goes to the remote source, not the local one used after edits.
     */
    public final ReplyCommand onRefreshCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            loadVoiceRemindFromRemote();
        }
    });

    public final ReplyCommand<Integer> onLoadMoreCommand = new ReplyCommand<>(new Action1<Integer>() {
        @Override
        public void call(Integer integer) {
        }
    });

    /**
     * On update the list diffs old rows against new ones, matching rows by the id string each row
     * builds from its hour and minute.
     */
    public final DiffObservableList<VMVoiceRemindItem> items = new DiffObservableList<>(new DiffObservableList.Callback<VMVoiceRemindItem>() {
        @Override
        public boolean areItemsTheSame(VMVoiceRemindItem oldItem, VMVoiceRemindItem newItem) {

            return oldItem.id.get().equals(newItem.id.get());
        }

        @Override
        public boolean areContentsTheSame(VMVoiceRemindItem oldItem, VMVoiceRemindItem newItem) {
            // Returning false makes every row that keeps its id count as changed, so it is rebound
            // on each update.
            return false;

        }
    });

    public final OnItemBind<VMVoiceRemindItem> itemBinding = new OnItemBind<VMVoiceRemindItem>() {
        @Override
        public void onItemBind(ItemBinding binding, int position, VMVoiceRemindItem item) {
            // Every row uses the same layout and is bound through its viewModel variable.
            binding.set(BR.viewModel, R.layout.item_voice_remind);
        }
    };


    public final ReplyCommand addCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // At most 10 reminders. The count is the displayed list, so it reflects the last
            // update that reached the screen.
            if(items.size()>=10 ){
                showMsg(R.string.most_10_remind);
            }else{
                // The content string is fetched first and handed to the editor as is.
                DataRepository.getInstance()
                        .loadVoiceRemindContent(deviceId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                showMsg(throwable);
                            }

                            @Override
                            public void onNext(String s) {
                                // A new reminder passes -1 as the position, where a tapped row
                                // passes its list index.
                                Intent intent = EditVoiceRemindV2Activity.generateIntent(context,deviceId,s,-1);
                                startActivity(intent,REQUEST_EDIT);
                            }
                        });
            }
        }
    });
    /**
     * Same value as the Activity's REQUEST_EDIT, which onActivityResult checks before reloading.
     */
    static final int REQUEST_EDIT = 1;
    /**
     * Null until the first device load arrives; until then isEditing reports false.
     */
    private Device mDevice;

    /**
     * The device load and the list load both start here and are asynchronous, so their results may
     * arrive in either order.
     */
    public VMVoiceRemind(Activity context, String deviceId) {
        super(context);
        this.deviceId = deviceId;
        loadDeviceFromLocal();
        initData();
    }

    private void initData() {
        DataRepository.getInstance()
                .loadVoiceReminds(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<VoiceRemind>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showMsg(throwable);
                    }

                    @Override
                    public void onNext(List<VoiceRemind> voiceReminds) {
                        updateUI(voiceReminds);
                    }
                });

    }

    private void loadVoiceRemindFromRemote() {
        DataRepository.getInstance().fetchVoiceRemindsRemote(deviceId).subscribeOn(Schedulers.io())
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
                }).subscribe(new Subscriber<List<VoiceRemind>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                showMsg(throwable);
            }

            @Override
            public void onNext(List<VoiceRemind> voiceReminds) {
                updateUI(voiceReminds);
            }
        });
    }

    /**
     * Holds the pending one-shot timer. Null or unsubscribed means none is pending, which lets
     * startCheck schedule a new one.
     */
    private Subscription timeChecker;


    /**
     * Called after each device load and each timer tick. While the edit window is open, it shows
     * the setting tip and keeps polling. Once it closes, it stops polling and reloads the list
     * from local storage.
     */
    private void checkIsEditing() {
        if (isEditing()) {
            loadingTips.set(context.getString(R.string.setting_voice_remind));
            startCheck();
        } else {
            // A tip that is still set means the window lapsed without the Activity's success
            // broadcast clearing it first, so the failure dialog is shown.
            if (loadingTips.get() != null) {
                showMsgDialog(context.getString(R.string.set_voice_remind_fail));
            }
            loadingTips.set(null);
            stopCheck();
            loadVoiceRemindFromLocal();
        }
    }

    private AlertDialog dialog;

    /**
     * One dialog is built and reused. The builder's message only applies at creation, so
     * setMessage updates the text on every later call.
     */
    void showMsgDialog(String msg) {
        if (dialog == null) {
            AlertDialog.Builder build = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
            build.setTitle(R.string.tips);
            build.setMessage(msg);
            build.setPositiveButton(R.string.i_known, null);
            dialog = build.create();
        }
        dialog.setMessage(msg);
        dialog.show();
    }

    // Re-checks the editing state every two seconds while an edit is pending.
    private void startCheck() {
        // The guard keeps timers from stacking when checkIsEditing runs again while one is
        // pending.
        if (timeChecker == null || timeChecker.isUnsubscribed()) {
            // The timer fires once after two seconds. Repetition comes only from onNext calling
            // checkIsEditing again.
            timeChecker = Observable.timer(2L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            System.out.println();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            showMsg(throwable);
                        }

                        @Override
                        public void onNext(Long aLong) {
                            System.out.println("!!!!!check");
                            // Cleared before the re-check because the subscription is still live
                            // inside onNext. Otherwise startCheck's guard would skip the next
                            // timer and polling would stop.
                            timeChecker = null;
                            checkIsEditing();
                        }
                    });
        }
    }

    private void stopCheck() {
        if (timeChecker != null) {
            timeChecker.unsubscribe();
            timeChecker = null;
        }
    }

    /**
     * Errors are ignored, so mDevice keeps its previous value. Each emitted device re-runs the
     * edit-window check.
     */
    void loadDeviceFromLocal() {
        DataRepository.getInstance()
                .loadLocalDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Device>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onNext(Device device) {
                        mDevice = device;
                        checkIsEditing();
                    }
                });
    }

    // An edit counts as in progress for ten seconds after the last edit time.
    private boolean isEditing() {
        // Example: an edit time 3 s ago gives 3000 < 10000, so true; one 12 s ago gives 12000, so
        // false.
        if (mDevice != null) {
            long lastUpdate = mDevice.getEditRemindTime();
            return (System.currentTimeMillis() - lastUpdate) < 10 * 1000;
        }
        return false;
    }

    void loadVoiceRemindFromLocal() {
        DataRepository.getInstance().loadLocalVoiceReminds(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<VoiceRemind>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showMsg(throwable);
                    }

                    @Override
                    public void onNext(List<VoiceRemind> voiceReminds) {
                        updateUI(voiceReminds);
                    }
                });
    }

    /**
     * A null list produces an empty list, which clears the screen. Each row gets its index i as
     * its position for the editor.
     */
    private void updateUI(List<VoiceRemind> voiceReminds) {
        List<VMVoiceRemindItem> viewModels = new ArrayList<>();
        if (voiceReminds != null) {
            for (int i = 0; i < voiceReminds.size(); i++) {
                VoiceRemind voiceRemind = voiceReminds.get(i);
                VMVoiceRemindItem item = new VMVoiceRemindItem(context, voiceRemind, deviceId, i);
                viewModels.add(item);

            }
        }
        items.update(viewModels);
    }

}
