/*
 * Row model for one track point. It exposes the point's time, fall-info text and the start, end
 * and selected flags for binding, and sends clicks back to the owning VMHistoryDetailV2 with its
 * position. The parent sets position and the flags after construction and toggles isSelectItem as
 * the selection moves.
 */
package com.ixtedex.app.presenter.history.vm.detail.v2;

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

public class VMHistoryItemV2 extends BaseViewModel {

    public final ObservableBoolean isStartItem = new ObservableBoolean();
    public final ObservableBoolean isEndItem = new ObservableBoolean();
    public final ObservableBoolean isSelectItem = new ObservableBoolean();
    public final ObservableInt position = new ObservableInt();
    public final ObservableField<String> tips = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();

    public final ReplyCommand rootCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // position is the value the parent assigned when building its lists, so it indexes
            // those lists.
            vmHistoryDetail.onItemClick(position.get());
        }
    });

    private ResponseLocus responseLocus;
    private VMHistoryDetailV2 vmHistoryDetail;

    public VMHistoryItemV2(Activity context, VMHistoryDetailV2 vmHistoryDetail, ResponseLocus responseLocus) {
        super(context);

        this.vmHistoryDetail = vmHistoryDetail;
        this.responseLocus = responseLocus;

        // The timestamp string is the identity the parent's diff list compares, so two points with
        // the same time are treated as the same item.
        this.id.set(responseLocus.getDate() + "");
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        // Formatted as hours and minutes in the default time zone.
        this.time.set(format.format(responseLocus.getDate()));
        tips.set(AlarmMsgMapper.getFallInfoText(context, AlarmMsgMapper.parseFallInfo(responseLocus.getFallinf())));
    }
}
