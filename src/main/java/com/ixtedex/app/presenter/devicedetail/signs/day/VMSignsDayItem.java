/*
 * One pager page for a single sign type on one day. The title comes from SignsNameHelper at
 * construction. onUIInitCommand runs loadDaySigns on an IO thread, delivers on the main thread and
 * raises loading while the request runs. Each record becomes a (dateTime, value) point in a
 * LineChartData placed in lineChartDates. Tapping a point opens SignsDetailActivity with that time
 * and this type, and getType lets VMSignsDay find the page to focus.
 */
package com.ixtedex.app.presenter.devicedetail.signs.day;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.ixtedex.app.bindadapter.linechart.LineChartData;
import com.ixtedex.app.bindadapter.linechart.LineChartItemData;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.devicedetail.signs.detail.SignsDetailActivity;
import com.ixtedex.app.presenter.devicedetail.signs.utils.SignsNameHelper;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.DeviceDaySigns;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * SignsDayItem ViewModel
 */

public class VMSignsDayItem extends BaseViewModel {
    private String deviceId;
    /**
     * Passed to the repository exactly as received, including its time of day.
     */
    private long date;
    private int type;
    public final ObservableField<LineChartData> lineChartDates = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableBoolean loading = new ObservableBoolean();

    public VMSignsDayItem(Activity context, String deviceId, long date, int type) {
        super(context);
        this.deviceId = deviceId;
        this.date = date;
        this.type = type;
        title.set(SignsNameHelper.getTitle(context, type));
    }

    public final ReplyCommand itemClickCommand = new ReplyCommand<Long>(new Action1<Long>() {
        @Override
        public void call(Long time) {
            Intent intent = SignsDetailActivity.generate(context, deviceId, time, type);
            startActivity(intent);
        }
    });

    public final ReplyCommand onUIInitCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            initData();
        }
    });

    private void initData() {
        DataRepository.getInstance()
                .loadDaySigns(deviceId, type, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .compose(context.<List<DeviceDaySigns>>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        loading.set(true);
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        loading.set(false);
                    }
                })
                .subscribe(new Observer<List<DeviceDaySigns>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are shown to the user and the previous chart stays.
                        showMsg(e);
                    }

                    @Override
                    public void onNext(List<DeviceDaySigns> signs) {
                        updateUI(signs);
                    }
                });
    }

    private void updateUI(List<DeviceDaySigns> signs) {
        List<LineChartItemData> list = new ArrayList<>();
        // Expects a non-null list from the repository.
        for (DeviceDaySigns sign : signs) {
            list.add(new LineChartItemData(sign.getDateTime(),sign.getValue()));
        }
        LineChartData data = new LineChartData();
        data.setType(type);
        data.setFilter(true);
        // Points keep the order in which the repository returned them.
        data.setList(list);
        lineChartDates.set(data);
    }

    /**
     * Read by VMSignsDay.onAdapterChangeCommand to find the page to focus.
     */
    public int getType() {
        return type;
    }
}
