/*
 * Holds the notification list for the screen. It loads messages from the repository, groups them
 * under date header rows, and publishes them into a DiffObservableList bound to item_notify rows.
 * initData, run from the constructor and on each broadcast, reads messages through
 * loadNotifyMessages. Pull-to-refresh fetches remote page 0 of size 20, and load-more works out
 * its page from the number of message rows. Every result is passed through updateUI, which
 * replaces the list contents with rows built from that result.
 */
package com.ixtedex.app.presenter.msg.notify.vm;

import android.app.Activity;
import android.databinding.ObservableBoolean;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.NotifyMsg;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class VMNotifyList extends BaseViewModel {

    /**
     * Tracks remote fetches only: set on subscribe, cleared after completion or error; initData
     * does not touch it.
     */
    public final ObservableBoolean isRefreshing = new ObservableBoolean();

    public final ReplyCommand onRefreshCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            loadNotifyListFromRemote(0, 20);
        }
    });

    public final ReplyCommand<Integer> onLoadMoreCommand = new ReplyCommand(new Action1<Integer>() {
        @Override
        public void call(Integer integer) {
            // Only message rows count, not the day headers. Integer division turns the count into
            // a page index, e.g. 45 gives page 2.
            int count = 0;
            for (VMNotifyItem item : items) {
                if (item.viewType.get() == VMNotifyItem.ViewType.CONTENT) count++;
            }
            // The divisor must match the size passed below, so that page times 20 lines up with
            // the rows already shown.
            int page = count / 20;
            loadNotifyListFromRemote(page, 20);
        }
    });

    /**
     * Identity is the id string: the day text for headers, the message id for rows, so a null id
     * would throw here. areContentsTheSame always returns false, so every matched row is treated
     * as changed and rebound on each update.
     */
    public final DiffObservableList<VMNotifyItem> items = new DiffObservableList<>(new DiffObservableList.Callback<VMNotifyItem>() {
        @Override
        public boolean areItemsTheSame(VMNotifyItem oldItem, VMNotifyItem newItem) {
            return oldItem.id.get().equals(newItem.id.get());
        }

        @Override
        public boolean areContentsTheSame(VMNotifyItem oldItem, VMNotifyItem newItem) {
            return false;
        }
    });

    public final OnItemBind<VMNotifyItem> itemBinding = new OnItemBind<VMNotifyItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, VMNotifyItem item) {
            // Both row kinds use one layout; it tells them apart through the item's viewType.
            itemBinding.set(BR.viewModel, R.layout.item_notify);
        }
    };


    public VMNotifyList(Activity context) {
        super(context);
        initData();
    }

    /**
     * Runs the fetch on the IO scheduler, delivers on the main thread, and drops the subscription
     * at activity DESTROY; errors go to showMsg.
     */
    private void loadNotifyListFromRemote(int page, int size) {
        DataRepository.getInstance()
                .fetchNotifyMsgs(page, size)
                .subscribeOn(Schedulers.io())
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
                .subscribe(new Subscriber<List<NotifyMsg>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(List<NotifyMsg> notifyMsgs) {
                        updateUI(notifyMsgs);
                    }
                });
    }

    /**
     * A header is added only when a message's day differs from the previous message's. Days Mon,
     * Mon, Tue give header Mon, msg, msg, header Tue, msg, while Mon, Tue, Mon would give three
     * headers. An empty input clears the list.
     */
    private void updateUI(List<NotifyMsg> notifyMsgs) {
        List<VMNotifyItem> temp = new ArrayList<>();
        String tag = "";
        // Uses the default locale for the weekday name, so header text and header ids depend on
        // device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.getDefault());
        for (NotifyMsg msg : notifyMsgs) {
            String date = dateFormat.format(msg.getSendTime());
            // insert a date header whenever the day changes
            if (!date.equals(tag)) {
                temp.add(new VMNotifyItem(context, date));
                tag = date;
            }
            temp.add(new VMNotifyItem(context, msg));
        }
        items.update(temp);
    }

    /**
     * Package-private so the activity's receiver can call it. observeOn with delayError true
     * delivers any pending list before an error is reported.
     */
    void initData() {
        DataRepository.getInstance()
                .loadNotifyMessages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<NotifyMsg>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(List<NotifyMsg> notifyMsgs) {
                        updateUI(notifyMsgs);
                    }
                });
    }
}
