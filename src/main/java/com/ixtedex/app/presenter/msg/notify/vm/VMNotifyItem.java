/*
 * View model for one row of the notification list, either a date header built from a string
 * (TITLE) or a message row built from a NotifyMsg (CONTENT). For a message, the device, type,
 * text, send time and read status are copied into observable fields for data binding. Tapping a
 * message row marks it read, both locally and through the repository, and then acts by message
 * type: it shows the text, opens recharge for a bound device, or opens the detail screen. Tapping
 * the device area opens device detail only when a device is bound.
 */
package com.ixtedex.app.presenter.msg.notify.vm;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.devicedetail.vm.DeviceDetailV2Activity;
import com.ixtedex.app.presenter.msg.notify.vm.detail.NotifyDetailActivity;
import com.ixtedex.app.presenter.wallet.vm.RechargeV2Activity;
import com.ixtedex.ser.helper.DeviceNameUtils;
import com.ixtedex.ser.helper.TimeUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.NotifyMsg;

import java.text.SimpleDateFormat;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class VMNotifyItem extends BaseViewModel {

    public enum ViewType {
        TITLE, CONTENT
    }

    /**
     * VMNotifyList counts CONTENT rows to work out the next page, so header rows must keep TITLE.
     */
    public final ObservableField<ViewType> viewType = new ObservableField<>();
    public final ObservableBoolean hasDevice = new ObservableBoolean();
    public final ObservableField<String> img = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> sn = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> alarmTitle = new ObservableField<>();
    public final ObservableField<String> alarmContent = new ObservableField<>();
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> clickTips = new ObservableField<>();
    /**
     * True when the message status is 1; read() sets that status.
     */
    public final ObservableBoolean read = new ObservableBoolean();

    /**
     * read() runs before the type switch, so the row flips to read even when the branch only shows
     * a message. Types 4 and 10 share the same device check, 5 to 7 open the detail screen, and
     * every other type, including 1, shows the message text.
     */
    public final ReplyCommand rootCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // Header rows have no message, so taps on them do nothing.
            if (notifyMsg != null) {
                read();
                Device device = notifyMsg.getDevice();
                switch (notifyMsg.getType()) {
                    //验证成功
                    case 1:
                        showMsg(notifyMsg.getMessage());
                        break;
                    //充值成功
                    case 4:
                        if (device == null) {
                            // With no bound device the user sees the no_bind text followed by the
                            // IMEI, e.g. no_bind text then "8612...".
                            showMsg(context.getString(R.string.no_bind) + notifyMsg.getImei());
                        } else {
                            startActivity(RechargeV2Activity.generateCommon(context, device.getDeviceId()));
                        }
                        break;
                    //鉴权信息
                    case 5:
                    case 6:
                    case 7:
                        // The type is passed along so the detail screen can tell 5, 6 and 7 apart.
                        Intent intent = NotifyDetailActivity.generateIntent(context, notifyMsg.getType(), notifyMsg.getTargetId(), notifyMsg.getSendTime(), notifyMsg.getImei(), notifyMsg.getDevice());
                        startActivity(intent);
                        break;
                    //充值提醒
                    case 10:
                        if (device == null) {
                            showMsg(context.getString(R.string.no_bind) + notifyMsg.getImei());
                        } else {
                            startActivity(RechargeV2Activity.generateCommon(context, device.getDeviceId()));
                        }
                        break;
                    default:
                        showMsg(notifyMsg.getMessage());
                }
            }
        }
    });

    public final ReplyCommand deviceCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (notifyMsg != null) {
                Device device = notifyMsg.getDevice();
                if (device != null) {
                    Intent intent = DeviceDetailV2Activity.generate(context, device.getDeviceId());
                    startActivity(intent);
                }
            }
        }
    });

    /**
     * Stays null for header rows created by the title constructor.
     */
    private NotifyMsg notifyMsg;

    /**
     * notifyMsg must not be null here, since getId is called before updateUI's null check. The id
     * lets the list diff match this row across reloads.
     */
    public VMNotifyItem(Activity context, NotifyMsg notifyMsg) {
        super(context);
        this.notifyMsg = notifyMsg;
        viewType.set(ViewType.CONTENT);
        id.set(notifyMsg.getId());
        updateUI();
    }

    private void updateUI() {
        if (notifyMsg != null) {
            Device device = notifyMsg.getDevice();
            hasDevice.set(device != null);
            if (device != null) {
                img.set(device.getFamilyImage());
                name.set(DeviceNameUtils.getShortName(device));
                sn.set(device.getDeviceSn());
                phone.set(device.getDevicePhone());
            } else {
                // Without a device only the name is filled, with the IMEI; img, sn and phone keep
                // whatever they held before.
                name.set(notifyMsg.getImei());
            }

            // Default tip, replaced only for type 10.
            clickTips.set(context.getString(R.string.view_detail));
            // Fallback title is the raw type number as text, e.g. type 3 shows "3"; the switch
            // overwrites it for 1, 4, 5, 6, 7 and 10.
            alarmTitle.set(notifyMsg.getType() + "");
            switch (notifyMsg.getType()) {
                //验证成功
                case 1:
                    alarmTitle.set(context.getString(R.string.visa_success));
                    break;
                //充值成功
                case 4:
                    alarmTitle.set(context.getString(R.string.recharge));
                    break;
                //鉴权信息
                case 5:
                    alarmTitle.set(context.getString(R.string.apple_bind));
                    break;
                case 6:
                    alarmTitle.set(context.getString(R.string.again_bind));
                    break;
                case 7:
                    alarmTitle.set(context.getString(R.string.refuse_bind));
                    break;
                //充值提醒
                case 10:
                    clickTips.set(context.getString(R.string.recharge_now));
                    alarmTitle.set(context.getString(R.string.rechage_less));
                    break;
            }

            alarmContent.set(notifyMsg.getMessage());
            // date holds a relative day text from TimeUtils, while time holds the clock time, e.g.
            // 14:05, using the China locale.
            date.set(TimeUtils.formatRelativeTime(context, notifyMsg.getSendTime()));
            time.set(new SimpleDateFormat("HH:mm", Locale.CHINA).format(notifyMsg.getSendTime()));
            read.set(notifyMsg.getStatus() == 1);
        }
    }

    private void read() {
        // Only acts on unread messages. The status is set and the UI refreshed before the request
        // is sent, so the row shows as read without waiting for the repository. The subscription
        // is dropped when the activity is destroyed, and nothing is done with its result or error.
        if (notifyMsg != null && notifyMsg.getStatus() != 1) {
            notifyMsg.setStatus(1);
            updateUI();
            DataRepository.getInstance()
                    .changeNoticeStatus(notifyMsg.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Object o) {

                        }
                    });
        }
    }

    /**
     * Header row: the date string is stored as both id and date, so the list diff matches headers
     * by their day text; notifyMsg stays null.
     */
    public VMNotifyItem(Activity context, String title) {
        super(context);
        viewType.set(ViewType.TITLE);
        this.id.set(title);
        this.date.set(title);
    }


}
