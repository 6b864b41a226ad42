/*
 * Loads one day's sign readings for a device from DataRepository as soon as it is constructed, and
 * turns them into line chart data for the bound view. The query runs on an io thread and delivers
 * on the main thread. Its subscription is tied to the activity's DESTROY event. loading is true
 * from subscription until the stream completes or fails, and each emitted list replaces
 * lineChartDates as a whole.
 */
package com.ixtedex.app.presenter.devicedetail.signs.detail;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.ixtedex.app.bindadapter.linechart.LineChartData;
import com.ixtedex.app.bindadapter.linechart.LineChartItemData;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.DeviceDaySigns;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class VMSignsDetail extends BaseViewModel {
    private String deviceId;
    private long date;
    private int type;

    public final ObservableField<LineChartData> lineChartDates = new ObservableField();
    public final ObservableBoolean loading = new ObservableBoolean();

    public VMSignsDetail(Activity context, String deviceId, long date, int type) {
        super(context);
        this.deviceId = deviceId;
        this.date = date;
        this.type = type;
        // The query starts inside the constructor, so deviceId, date and type must be assigned
        // before this call.
        this.initData();
    }

    private void initData() {
        // The true argument to observeOn delays an error until items already queued have been
        // delivered. bindUntilEvent unsubscribes when the activity is destroyed, so no callback
        // runs after that.
        DataRepository.getInstance().loadDaySigns(this.deviceId, this.type, this.date).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true).compose(this.context.bindUntilEvent(ActivityEvent.DESTROY)).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                VMSignsDetail.this.loading.set(true);
            }
        }).doOnTerminate(new Action0() {
            @Override
            public void call() {
                VMSignsDetail.this.loading.set(false);
            }
        }).subscribe(new Observer<List<DeviceDaySigns>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure the chart keeps whatever it showed before, and loading is reset by
                // doOnTerminate.
                showMsg(e);
            }

            @Override
            public void onNext(List<DeviceDaySigns> deviceDaySigns) {
                VMSignsDetail.this.updateUI(deviceDaySigns);
            }
        });
    }

    /**
     * Maps each reading to one chart point of (dateTime, value) in list order, so an empty list
     * yields a chart with no points; the sign type travels with the data.
     */
    private void updateUI(List<DeviceDaySigns> deviceDaySigns) {
        List<LineChartItemData> list = new ArrayList();
        for (DeviceDaySigns signs : deviceDaySigns) {
            list.add(new LineChartItemData(signs.getDateTime(), signs.getValue()));
        }

        LineChartData data = new LineChartData();
        data.setType(type);
        data.setFilter(true);
        data.setList(list);
        lineChartDates.set(data);
    }
}
