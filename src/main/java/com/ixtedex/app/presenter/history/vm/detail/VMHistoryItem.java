/*
 * Backs one row of the track list, showing the point's HH:mm time and a tip text parsed from its
 * fall information. The start, end and selected flags and the position are set by VMHistoryDetail.
 * A tap hands the position back to that view model's onItemClick.
 */
package com.ixtedex.app.presenter.history.vm.detail;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.convert.AlarmMsgMapper;
import com.gartelin.datamove.net.entry.ResponseLocus;

import java.text.SimpleDateFormat;

import rx.functions.Action0;

public class VMHistoryItem extends BaseViewModel {

    private VMHistoryDetail vmHistoryDetail;
    private ResponseLocus responseLocus;

    public final ObservableBoolean isStartItem = new ObservableBoolean();
    public final ObservableBoolean isEndItem = new ObservableBoolean();
    public final ObservableBoolean isSelectItem = new ObservableBoolean();
    public final ObservableInt position = new ObservableInt();

    public final ObservableField<String> tips = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();

    public final ReplyCommand rootCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            vmHistoryDetail.onItemClick(position.get());
        }
    });

    public VMHistoryItem(Activity context, VMHistoryDetail vmHistoryDetail, ResponseLocus responseLocus) {
        super(context);
        this.vmHistoryDetail = vmHistoryDetail;
        this.responseLocus = responseLocus;
        // The date string is the id the detail's diff list uses to match rows, so two points with
        // the same date count as the same row.
        this.id.set(responseLocus.getDate() + "");
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        this.time.set(format.format(responseLocus.getDate()));
        this.tips.set(AlarmMsgMapper.getTipsText(context, AlarmMsgMapper.parseFallInfo(responseLocus.getFallinf())));
    }



}
