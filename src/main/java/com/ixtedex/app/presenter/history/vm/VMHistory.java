/*
 * Holds the state behind one device's step history list. Construction loads the device record and
 * the locally stored steps, and refresh and load-more fetch a page remotely. Each successful load
 * replaces mSteps and passes it to updateUI, which rebuilds the bound list with a month header
 * before each new year-month. Row clicks come back through onItemClick, which picks a detail
 * screen from the loaded device's type.
 */
package com.ixtedex.app.presenter.history.vm;

import android.app.Activity;
import android.databinding.ObservableBoolean;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.history.vm.detail.HistoryDetailActivity;
import com.ixtedex.app.presenter.history.vm.detail.v2.HistoryDetailV2Activity;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.Step;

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

public class VMHistory extends BaseViewModel {
    private String deviceId;

    /**
     * This is bound to the refresh indicator and is set only around remote fetches, not around the
     * initial local load.
     */
    public final ObservableBoolean isRefreshing = new ObservableBoolean();

    /**
     * It stays null until loadDevice delivers, or for good if that load fails, and onItemClick
     * ignores clicks while it is null.
     */
    private Device mDevice;

    /**
     * Holds the last list delivered by any load; each delivery replaces it, and load-more derives
     * its page number from its size.
     */
    private final List<Step> mSteps = new ArrayList<>();

    /**
     * 刷新监听，返回Command
     */
    public final ReplyCommand onRefreshCommand =
        new ReplyCommand<>(new Action0() {
            @Override
            public void call() {
                // Refresh always restarts from the first page of 20 steps.
                getHistoryListFromRemote(0, 20);
            }
        });
    /**
     * 加载更多监听，返回Command
     */
    public final ReplyCommand<Integer> onLoadMoreCommand =
        new ReplyCommand<>(new Action1<Integer>() {
            @Override
            public void call(Integer itemCount) {
                // Pages are 0-based with 20 steps each: 40 loaded steps request page 2, 19 steps
                // request page 0 again.
                int page = mSteps.size() / 20;
                getHistoryListFromRemote(page, 20);
            }
        });

    /**
     * Rows are matched by the id each VMHistoryItem builds from its title flag and step id, so a
     * month header never collides with its step's row. Contents always compare unequal, so every
     * matched row is rebound on each update.
     */
    public final DiffObservableList<VMHistoryItem> items = new DiffObservableList<>(new DiffObservableList.Callback<VMHistoryItem>() {
        @Override
        public boolean areItemsTheSame(VMHistoryItem oldItem, VMHistoryItem newItem) {
            return oldItem.id.get().equals(newItem.id.get());
        }

        @Override
        public boolean areContentsTheSame(VMHistoryItem oldItem, VMHistoryItem newItem) {
            return false;
        }
    });
    public final OnItemBind<VMHistoryItem> itemBinding = new OnItemBind<VMHistoryItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, VMHistoryItem item) {
            // Every row, header or step, uses the same item_history layout bound to the viewModel
            // variable.
            itemBinding.set(BR.viewModel, R.layout.item_history);
        }
    };

    public VMHistory(Activity activity, String deviceId) {
        super(activity);
        this.deviceId = deviceId;
        // Both loads run asynchronously, so the step list can appear before mDevice is set.
        loadDevice();
        initData();
    }

    private void getHistoryListFromRemote(int page, int pageSize) {
        // Results arrive on the main thread and stop once the activity is destroyed; isRefreshing
        // stays true from subscription until the stream completes or fails.
        DataRepository.getInstance().fetchSteps(deviceId, pageSize, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(context.<List<Step>>bindUntilEvent(ActivityEvent.DESTROY))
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
            .subscribe(new Subscriber<List<Step>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    showMsg(e);
                }

                @Override
                public void onNext(List<Step> steps) {
                    mSteps.clear();
                    mSteps.addAll(steps);
                    updateUI(mSteps);
                }
            });
    }

    private void initData() {
        // Reads the steps already stored for the device; the true flag to observeOn holds back an
        // error until the lists already emitted have been delivered.
        DataRepository.getInstance().loadSteps(deviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .compose(context.<List<Step>>bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(new Subscriber<List<Step>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    showMsg(e);
                }

                @Override
                public void onNext(List<Step> steps) {
                    mSteps.clear();
                    mSteps.addAll(steps);
                    updateUI(mSteps);
                }
            });
    }

    private void loadDevice() {
        // Failures are dropped silently, leaving mDevice null.
        DataRepository.getInstance().loadLocalDevice(deviceId)
            .compose(context.<Device>bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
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
     * Assumes steps arrive grouped by month, because a header is added whenever a step's
     * year-month differs from the previous step's. For example, three steps in one month followed
     * by one step in the next give a header, three rows, a header and one row, six items in all.
     */
    private void updateUI(List<Step> steps) {
        List<VMHistoryItem> historyItems = new ArrayList<>();
        String lastYearMonth = null;
        for (Step step : steps) {
            String yearMonth = getYearMonth(step.getDate());
            if (!yearMonth.equals(lastYearMonth)) {
                historyItems.add(new VMHistoryItem(context, this, step, true));
                lastYearMonth = yearMonth;
            }
            historyItems.add(new VMHistoryItem(context, this, step, false));
        }
        items.update(historyItems);
    }

    // date: formart(YYYY-MM-DD)
    private String getYearMonth(String date) {
        // Requires a date of at least seven characters, because a shorter string makes substring
        // throw.
        return date.substring(0, 7); // YYYY-MM
    }

    void onItemClick(String date) {
        if (mDevice != null) {
            // Devices of type 10 open HistoryDetailV2Activity, and all others open
            // HistoryDetailActivity.
            if (mDevice.getType() == 10) {
                startActivity(HistoryDetailV2Activity.generate(context, deviceId, date));
            } else {
                startActivity(HistoryDetailActivity.generate(context, deviceId, date));
            }
        }
    }
}
