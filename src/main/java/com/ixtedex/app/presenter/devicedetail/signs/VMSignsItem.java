/*
 * One pager page for a single sign type over the seven days that end at date. The title comes from
 * SignsNameHelper at construction. No data loads until the view fires onUIInitCommand, which
 * queries DataRepository on an IO thread, delivers on the main thread and raises loading while the
 * request runs. Each returned day becomes a bar with min, max and total inside a BarChartData
 * placed in barChartDates. Tapping a bar opens SignsDayActivity for that time and this type.
 */
package com.ixtedex.app.presenter.devicedetail.signs;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.ixtedex.app.bindadapter.barchart.BarChartData;
import com.ixtedex.app.bindadapter.barchart.BarChartItemData;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.devicedetail.signs.day.SignsDayActivity;
import com.ixtedex.app.presenter.devicedetail.signs.utils.SignsNameHelper;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.DeviceWeekSigns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * SignsItem ViewModel
 */

public class VMSignsItem extends BaseViewModel {
    private String deviceId;
    private int type;
    /**
     * Window end in milliseconds, as passed by VMDeviceSigns.
     */
    private long date;
    public final ObservableField<String> title = new ObservableField<>();
    /**
     * Replaced as a whole on each successful load, so the binding sees a new value.
     */
    public final ObservableField<BarChartData> barChartDates = new ObservableField<>();
    public final ObservableBoolean loading = new ObservableBoolean();

    public VMSignsItem(Activity context, String deviceId, int type, long date) {
        super(context);
        this.deviceId = deviceId;
        this.type = type;
        this.date = date;
        title.set(SignsNameHelper.getTitle(context, type));
    }

    /**
     * The Long the view passes in is forwarded unchanged as the day screen's date.
     */
    public final ReplyCommand itemClickCommand = new ReplyCommand<Long>(new Action1<Long>() {
        @Override
        public void call(Long time) {
            Intent intent = SignsDayActivity.generate(context,deviceId,time,type);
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
        // The range runs from six days before date through date, seven days in all. observeOn with
        // true delays errors until after the items already emitted, and the DESTROY binding stops
        // delivery once the activity is destroyed.
        DataRepository.getInstance()
                .loadWeekSigns(deviceId, type, date - (86400 * 1000 * 6), date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .compose(context.<List<DeviceWeekSigns>>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Set when the subscription starts, before any result arrives.
                        loading.set(true);
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Cleared after either completion or error.
                        loading.set(false);
                    }
                })
                .subscribe(new Subscriber<List<DeviceWeekSigns>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Load errors are shown to the user; the previous chart stays in place.
                        showMsg(e);
                    }

                    @Override
                    public void onNext(List<DeviceWeekSigns> signs) {
                        updateUI(signs);
                    }
                });
    }

    private void updateUI(List<DeviceWeekSigns> signs) {
        // A null list leaves the current chart unchanged.
        if (signs != null) {
            List<BarChartItemData> list = new ArrayList<>();
            // Day keys from the repository are parsed in the compact yyyyMMdd form, for example
            // "20240105" becomes local midnight of that day.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            for (DeviceWeekSigns sign : signs) {
                // If a day key fails to parse, time stays 0 and the bar is still added.
                long time = 0;
                try {
                    time = sdf.parse(sign.getDays()).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (type == 10) {
                    list.add(new BarChartItemData(time,sign.getMin(),sign.getMax(),sign.getTotal()));
                } else {
                    list.add(new BarChartItemData(time,sign.getMin(),sign.getMax(),sign.getTotal()));
                }
            }
            BarChartData data = new BarChartData();
            data.setType(type);
            // The chart is given the window end along with its type and bars.
            data.setTime(date);
            data.setList(list);
            barChartDates.set(data);
        }
    }
}
