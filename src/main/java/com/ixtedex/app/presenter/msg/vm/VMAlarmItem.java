/*
 * Serves as the view model for one row of the alarm list. Each constructor gives the row one of
 * four shapes: a placeholder for no alarms, the device header, a day heading or a single alarm.
 * viewType tells the layout which shape to show, and id gives the list a key for matching rows
 * across updates. rootCommand handles taps. An alarm row opens a history detail screen for its day
 * and waits for a result; the device row opens its location screen.
 */
package com.ixtedex.app.presenter.msg.vm;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.PointF;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.history.vm.detail.HistoryDetailActivity;
import com.ixtedex.app.presenter.history.vm.detail.v2.HistoryDetailV2Activity;
import com.ixtedex.app.presenter.realtimev2.vm.DeviceLocationActivity;
import com.ixtedex.ser.MapProviderFactory;
import com.ixtedex.ser.helper.DeviceNameUtils;
import com.ixtedex.ser.helper.TimeUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.convert.AlarmMsgMapper;
import com.gartelin.datamove.realm.entry.AlarmMsg;
import com.gartelin.datamove.realm.entry.Device;

import java.text.SimpleDateFormat;
import java.util.Locale;

import rx.functions.Action0;

public class VMAlarmItem extends BaseViewModel {
    public final ObservableField<ViewType> viewType = new ObservableField<>();
    public final ObservableField<String> img = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> sn = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> step = new ObservableField<>();
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> alarmTitle = new ObservableField<>();
    public final ObservableField<String> alarmContent = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();
    public final ObservableField<String> mapUrl = new ObservableField<>();
    public final ObservableBoolean read = new ObservableBoolean();
    public final ObservableBoolean isIndoorMap = new ObservableBoolean();
    public final ObservableField<String> mapId = new ObservableField<>();
    public final ObservableField<PointF> location = new ObservableField<>();
    /**
     * Request code used when opening a history detail. AlarmListActivity reloads the list when
     * this request returns RESULT_OK.
     */
    static final int REQUEST_READ_MSG = 23;

    /**
     * Placeholder row for an empty alarm list. Its fixed id NONE lets the diff match it to the
     * previous placeholder.
     */
    public VMAlarmItem(Activity context) {
        super(context);
        id.set("NONE");
        viewType.set(ViewType.NONE);
    }

    /**
     * Device header row, keyed by the device id. device must not be null because its getters are
     * called directly here.
     */
    public VMAlarmItem(Activity context, Device device) {
        super(context);
        this.device = device;
        viewType.set(ViewType.DEVICE_INFO);
        this.id.set(device.getDeviceId());
        this.img.set(device.getFamilyImage());
        this.name.set(DeviceNameUtils.getShortName(device));
        this.sn.set(device.getDeviceSn());
        this.phone.set(device.getDevicePhone());
    }

    /**
     * Day heading row. The formatted date text is also its id, so the diff matches headings by
     * their day.
     */
    public VMAlarmItem(Activity context, String date) {
        super(context);
        viewType.set(ViewType.ALARM_TITLE);
        id.set(date);
        this.date.set(date);
    }

    /**
     * Single alarm row, keyed by the alarm's auto id. Both the alarm and the map fields are read
     * from alarmMsg here.
     */
    public VMAlarmItem(Activity context, AlarmMsg alarmMsg) {
        super(context);
        this.alarmMsg = alarmMsg;
        viewType.set(ViewType.ALARM);
        id.set(alarmMsg.getAutoId());
        // The type label is used for both the title and the content.
        String alarmTypeStr = AlarmMsgMapper.getTypeLabel(context, alarmMsg.getType());
        alarmTitle.set(alarmTypeStr);
        alarmContent.set(alarmTypeStr);
        address.set(alarmMsg.getAlarmAddress() == null ? context.getString(R.string.no_address) : alarmMsg.getAlarmAddress());
        // A static map URL is built from the alarm's latitude and longitude even when the indoor
        // map is used.
        String mapUrl = MapProviderFactory.createMapProvider(context).getStaticMapUrl(alarmMsg.getAlarmLat(), alarmMsg.getAlarmLng());
        this.mapUrl.set(mapUrl);
        date.set(TimeUtils.formatRelativeTime(context, alarmMsg.getAlarmTime()));
        read.set(alarmMsg.isRead());
        time.set(TimeUtils.formatTimeAgo(context, alarmMsg.getAlarmTime()));
        // The indoor map is used only when there is a non-empty SVG id and both coordinates are
        // above zero. For example, x = 0 with a valid SVG id still counts as outdoor. mapId and
        // location are set only in the indoor case.
        if (!TextUtils.isEmpty(alarmMsg.getSvgId()) && alarmMsg.getX() > 0 && alarmMsg.getY() > 0) {
            isIndoorMap.set(true);
            mapId.set(alarmMsg.getSvgId());
            location.set(new PointF((float) alarmMsg.getX(), (float) alarmMsg.getY()));
        } else {
            isIndoorMap.set(false);
        }
    }


    private AlarmMsg alarmMsg;
    private Device device;

    public final ReplyCommand rootCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // Only alarm rows and the device row respond; heading and placeholder rows ignore
            // taps.
            if (viewType.get() == ViewType.ALARM) {
                if (alarmMsg != null) {
                    String deviceId = alarmMsg.getDeviceId();
                    // The alarm time is reduced to a yyyy-MM-dd day, which is passed with the
                    // device id and the alarm's auto id as the alarm code.
                    String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(alarmMsg.getAlarmTime());
                    String alarmCode = alarmMsg.getAutoId();
                    Intent intent;
                    // The same indoor test as the constructor picks the V2 history screen. Both
                    // screens are started with REQUEST_READ_MSG so the list can reload on return.
                    if (!TextUtils.isEmpty(alarmMsg.getSvgId()) && alarmMsg.getX() > 0 && alarmMsg.getY() > 0) {
                        intent = HistoryDetailV2Activity.generate(context, deviceId, day, alarmCode);
                        startActivity(intent, REQUEST_READ_MSG);
                    } else {
                        intent = HistoryDetailActivity.generate(context, deviceId, day, alarmCode);
                        startActivity(intent, REQUEST_READ_MSG);
                    }
                }
            } else if (viewType.get() == ViewType.DEVICE_INFO) {
                if (device != null) {
                    // The location screen is started without a request code, so returning from it
                    // does not reload the list.
                    Intent intent = DeviceLocationActivity.generate(context, device.getDeviceId());
                    startActivity(intent);
                }
            }
        }
    });

    public enum ViewType {DEVICE_INFO, ALARM, ALARM_TITLE, NONE}


}
