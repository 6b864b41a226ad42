/*
 * A view model for one row of a home list, built in one of four forms: an empty placeholder with a
 * title, an ad banner holding a list of ads, a device card, or a device card tagged with the
 * TYPE_ITEM_QFZ type. The constructors copy data into observable fields for data binding, and the
 * ReplyCommand fields react to taps by opening other screens. The device and callback fields are
 * set only by the device constructors and are shared by the commands, so most commands check
 * device for null first. Equality and hashing use only vmId, so two rows with the same id count as
 * the same row.
 */
package com.ixtedex.app.presenter.tw.vm;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.frg.AXBFragment;
import com.ixtedex.app.presenter.base.v2.BaseViewModel2;
import com.ixtedex.app.presenter.devicedetail.signs.DeviceSignsActivity;
import com.ixtedex.app.presenter.devicedetail.vm.DeviceDetailV2Activity;
import com.ixtedex.app.presenter.history.vm.detail.HistoryDetailActivity;
import com.ixtedex.app.presenter.history.vm.detail.v2.HistoryDetailV2Activity;
import com.ixtedex.app.presenter.msg.vm.AlarmListActivity;
import com.ixtedex.app.presenter.realtimev2.vm.DeviceLocationActivity;
import com.ixtedex.app.presenter.test.qfzmodel.QfzSwitchModelActivity;
import com.ixtedex.app.presenter.web.WebActivity;
import com.ixtedex.ser.helper.CallUtils;
import com.ixtedex.ser.helper.DeviceNameUtils;
import com.ixtedex.ser.helper.TimeUtils;
import com.ixtedex.ser.map.MapProvider;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.gartelin.datamove.convert.AlarmMsgMapper;
import com.gartelin.datamove.realm.entry.AlarmMsg;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.NetAd;
import com.gartelin.datamove.repository.DeviceDao;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import rx.functions.Action0;
import rx.functions.Action1;

public class VMHomeItem extends BaseViewModel2 {

    /**
     * Row kind codes kept in the type field; each constructor path ends with exactly one of these
     * set.
     */
    public static final int TYPE_AD = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_EMPTY = 2;
    public static final int TYPE_ITEM_QFZ = 3;

    public final ObservableInt type = new ObservableInt();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableList<NetAd> ads = new ObservableArrayList<>();
    public final ObservableField<String> img = new ObservableField<>();
    public final ObservableInt power = new ObservableInt();
    public final ObservableBoolean online = new ObservableBoolean();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> sn = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> step = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();
    public final ObservableField<String> lowPower = new ObservableField<>();

    public final ObservableField<String> alarmTips = new ObservableField<>();
    public final ObservableBoolean hasAlarm = new ObservableBoolean();

    public final ObservableField<String> mapUrl = new ObservableField<>();
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableBoolean isDeviceInfoOk = new ObservableBoolean();
    public final ObservableField<String> deviceUnCompleteTips = new ObservableField<>();

    public final ObservableField<String> alarmTitle = new ObservableField<>();
    public final ObservableField<String> alarmTime = new ObservableField<>();

    public final ObservableBoolean isXML = new ObservableBoolean();
    public final ObservableBoolean isVip = new ObservableBoolean();
    public final ObservableField<String> breath = new ObservableField<>();
    public final ObservableField<String> heart = new ObservableField<>();
    public final ObservableField<String> activity = new ObservableField<>();
    public final ObservableField<String> heat = new ObservableField<>();

    public final ObservableBoolean isIndoorMap = new ObservableBoolean();
    public final ObservableField<String> mapId = new ObservableField<>();
    public final ObservableField<PointF> location = new ObservableField<>();

    /**
     * Copy of id taken at construction time, used by equals and hashCode; it is "empty",
     * "top_banner" or the device id.
     */
    private String vmId;
    /**
     * Null for empty and ad rows, which is why the device-based commands return early when it is
     * missing.
     */
    private Device device;
    /**
     * Optional handler; when present, signsBreathCommand hands the tap to it instead of opening
     * the signs screen itself.
     */
    private AXBFragment.OnSignsCallback mOnSignsCallback;


    /**
     * 空
     */
    public VMHomeItem(Activity context, String title) {
        super(context);
        this.type.set(TYPE_EMPTY);
        // Fixed id, so every empty row equals every other empty row.
        this.id.set("empty");
        this.vmId = this.id.get();
        this.title.set(title);
    }

    /**
     * 广告
     */
    public VMHomeItem(Activity context, List<NetAd> ads) {
        super(context);
        this.type.set(TYPE_AD);
        // Fixed id, so any two banner rows compare equal whatever ads they hold.
        this.id.set("top_banner");
        this.vmId = this.id.get();
        this.ads.addAll(ads);
    }

    public VMHomeItem(Activity context, Device device, MapProvider mapProvider) {
        // Delegates with a null callback, so a breath tap on this row opens DeviceSignsActivity
        // directly.
        this(context, device, mapProvider, null);

    }

    public VMHomeItem(Activity context, Device device, MapProvider mapProvider, int type) {
        this(context, device, mapProvider, null);
        // Runs after the delegated constructor has set TYPE_ITEM, so this overwrites it; the order
        // is what makes the row TYPE_ITEM_QFZ.
        this.type.set(TYPE_ITEM_QFZ);
    }

    /**
     * 设备
     */
    public VMHomeItem(Activity context, Device device, MapProvider mapProvider, AXBFragment.OnSignsCallback callback) {
        super(context);
        this.device = device;
        this.mOnSignsCallback = callback;
        this.type.set(TYPE_ITEM);
        this.id.set(device.getDeviceId());
        this.vmId = this.id.get();
        this.power.set(device.getBattery());
        this.img.set(device.getFamilyImage());
        this.online.set(DeviceNameUtils.isOnline(device));
        this.name.set(DeviceNameUtils.getShortName(device));
        // Static map image URL built by the map provider from the last known latitude and
        // longitude.
        this.mapUrl.set(mapProvider.getStaticMapUrl(device.getLastLat(), device.getLastLng()));
        this.sn.set(device.getDeviceSn());
        this.phone.set(device.getDevicePhone());
        // Any non-zero unread count marks an alarm; e.g. a count of 3 gives the device_alarm_s
        // text followed by "3".
        this.hasAlarm.set(device.getUnReadMsgCount() != 0);
        if (device.getUnReadMsgCount() == 0) {
            this.alarmTips.set(context.getString(R.string.no_alarm));
        } else {
            this.alarmTips.set(context.getString(R.string.device_alarm_s) + device.getUnReadMsgCount());
        }
        // A last location time of 0 is treated as never located, which leaves the date text empty.
        if (device.getLastLocationTime() != 0) {
            this.date.set(TimeUtils.formatTimeAgo(context, device.getLastLocationTime()) +
                    DeviceNameUtils.getLocationTypeLabel(device.getLastLocationType()));
        } else {
            this.date.set("");
        }
        // Only a null address falls back to the no-location text; an empty string is shown as it
        // is.
        this.address.set(device.getLastAddress() == null ? context.getString(R.string.no_location_msg) : device.getLastAddress());
        // The step count is shown only when the last fix happened on the same day as now; a fix
        // from yesterday shows 0 steps even if the device reports more.
        if (DeviceDao.isSameDay(System.currentTimeMillis(), device.getLastLocationTime())) {
            this.step.set(String.format(context.getString(R.string.today_step), device.getStep()));
        } else {
            this.step.set(String.format(context.getString(R.string.today_step), 0));
        }

        // The helper returns an empty string when nothing is missing, and that sets
        // isDeviceInfoOk. The tips text is still set in that case, to the label with nothing
        // appended.
        String unCompleteItem = getDeviceUnCompleteItem(device);
        this.isDeviceInfoOk.set(TextUtils.isEmpty(unCompleteItem));
        this.deviceUnCompleteTips.set(context.getString(R.string.un_complete_item) + unCompleteItem);

        // The threshold is strict: a battery of 15 gives the low-power text plus "(15％)", while 20
        // or more gives an empty string.
        if (device.getBattery() < 20) {
            this.lowPower.set(context.getString(R.string.power_low) + "(" + device.getBattery() + "％)");
        } else {
            this.lowPower.set("");
        }

        // Without an unread message, alarmTitle and alarmTime stay unset rather than being
        // cleared.
        AlarmMsg unReadMsg = device.getLastUnreadMsg();
        if (unReadMsg != null) {
            this.alarmTitle.set(AlarmMsgMapper.getAlarmTitle(context, unReadMsg.getType()));
            this.alarmTime.set(TimeUtils.formatTimeAgo(context, unReadMsg.getAlarmTime()));
        }

        // Only type 2 devices fill the four vital-sign fields, using "- -" for empty values; other
        // types leave those fields unset. In both branches isVip is true for any versionName other
        // than 1.
        if (device.getType() == 2) {
            this.isVip.set(device.getVersionName() != 1);
            this.isXML.set(true);
            this.breath.set(TextUtils.isEmpty(device.getBreath()) ? "- -" : device.getBreath());
            this.heart.set(TextUtils.isEmpty(device.getHeart()) ? "- -" : device.getHeart());
            this.activity.set(TextUtils.isEmpty(device.getActivity()) ? "- -" : device.getActivity());
            this.heat.set(TextUtils.isEmpty(device.getHeat()) ? "- -" : device.getHeat());
        } else {
            this.isVip.set(device.getVersionName() != 1);
            this.isXML.set(false);
        }

        // The indoor map is used only when a map id exists and both coordinates are strictly
        // positive; a 0 on either axis falls back to the normal map.
        if (!TextUtils.isEmpty(device.getLocationV2MapId()) && device.getLocationV2X() > 0 && device.getLocationV2Y() > 0) {
            this.isIndoorMap.set(true);
            this.mapId.set(device.getLocationV2MapId());
            this.location.set(new PointF((float) device.getLocationV2X(), (float) device.getLocationV2Y()));
        } else {
            this.isIndoorMap.set(false);
        }
    }

    /**
     * Builds a list of missing profile fields joined by "、". A height or weight of 0 counts as
     * missing. Returns null only for a null device.
     */
    private String getDeviceUnCompleteItem(Device device) {
        String result = "";
        if (device == null) return null;
        if (TextUtils.isEmpty(device.getDevicePhone())) {
            result += (context.getString(R.string.phone_number) + "、");
        }
        if (TextUtils.isEmpty(device.getFamilyName())) {
            result += (context.getString(R.string.realname) + "、");
        }
        if (TextUtils.isEmpty(device.getFamilyBirth())) {
            result += (context.getString(R.string.birthday) + "、");
        }
        if (device.getFamilyHeight() == 0) {
            result += (context.getString(R.string.height) + "、");
        }
        if (device.getFamilyWeight() == 0) {
            result += (context.getString(R.string.weight) + "、");
        }
        if (TextUtils.isEmpty(device.getFamilyIllness())) {
            result += (context.getString(R.string.illness) + "、");
        }
        // Drops the trailing separator. For example, a missing phone and birthday gives
        // "phone、birthday、", which becomes "phone、birthday".
        if (!TextUtils.isEmpty(result)) {
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }

    /**
     * Ad taps open the web page only when the ad has a non-empty URL; an ad without one does
     * nothing.
     */
    public final ReplyCommand<NetAd> adsCommand = new ReplyCommand<>(new Action1<NetAd>() {
        @Override
        public void call(NetAd netAd) {
            if (!TextUtils.isEmpty(netAd.getUrl()))
                WebActivity.generate(context, netAd.getTitle(), netAd.getUrl());
        }
    });

    /**
     * Opens the history detail for the device's last unread alarm, passing its device id, day and
     * autoId. Type 10 devices go to the V2 history screen. Nothing happens when there is no device
     * or no unread alarm.
     */
    public final ReplyCommand lastAlarmCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (device != null) {
                AlarmMsg last = device.getLastUnreadMsg();
                if (last != null) {

                    String deviceId = last.getDeviceId();
                    // The alarm time is reduced to a yyyy-MM-dd day string, formatted with the
                    // CHINA locale, to select the history day.
                    String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(last.getAlarmTime());
                    String autoId = last.getAutoId();
                    if (device.getType() == 10) {
                        Intent intent = HistoryDetailV2Activity.generate(context, deviceId, date, autoId);
                        startActivity(intent, 4);
                    } else {
                        Intent intent = HistoryDetailActivity.generate(context, deviceId, date, autoId);
                        startActivity(intent, 4);
                    }

                }
            }
        }
    });

    /**
     * With a callback set, the tap passes the device id and serial to it. Without one, it opens
     * the signs screen with selector 0.
     */
    public final ReplyCommand signsBreathCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (device == null) return;
            if (mOnSignsCallback != null) {
                mOnSignsCallback.onDeviceClick(device.getDeviceId(), device.getDeviceSn());
            } else {
                Intent intent = DeviceSignsActivity.generate(context, device.getDeviceId(), 0);
                startActivity(intent);
            }
        }
    });


    /**
     * Same signs screen as the breath command, with selector 1 and no callback path.
     */
    public final ReplyCommand signsHeartCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (device == null) return;
            Intent intent = DeviceSignsActivity.generate(context, device.getDeviceId(), 1);
            startActivity(intent);
        }
    });
    /**
     * Same signs screen, with selector 2.
     */
    public final ReplyCommand signsActivityCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (device == null) return;
            Intent intent = DeviceSignsActivity.generate(context, device.getDeviceId(), 2);
            startActivity(intent);

        }
    });

    /**
     * Same signs screen, with selector 10.
     */
    public final ReplyCommand signsHotCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (device == null) return;
            Intent intent = DeviceSignsActivity.generate(context, device.getDeviceId(), 10);
            startActivity(intent);

        }
    });

    /**
     * Asks for the CALL_PHONE permission with request code 100 and shows the library's rationale
     * dialog when one is needed. Once granted, it shows a call dialog for the device phone. If the
     * denial is permanent, it opens the settings dialog under the same code 100.
     */
    public final ReplyCommand callCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // 参数1：requestCode，参数2：需要的权限。
            AndPermission.with(context).requestCode(100).permission(Manifest.permission.CALL_PHONE).rationale(new RationaleListener() {
                @Override
                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                    AndPermission.rationaleDialog(context, rationale).show();
                }
            }).callback(new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                    CallUtils.showCallDialog(context, device.getDevicePhone());
                }

                @Override
                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                    if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions))
                        AndPermission.defaultSettingDialog(context, 100).show();
                }
            }).start();

        }
    });

    /**
     * Opens the location screen for the device; both branches build the same intent.
     */
    public final ReplyCommand rootCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (device != null) {
                if (device.getType() == 10) {
                    Intent intent = DeviceLocationActivity.generate(context, device.getDeviceId());
                    startActivity(intent, 4);
                } else {
                    Intent intent = DeviceLocationActivity.generate(context, device.getDeviceId());
                    startActivity(intent, 4);

                }


            }
        }
    });
    /**
     * Opens the alarm list filtered to this device.
     */
    public final ReplyCommand alarmCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (device != null) {
                Intent intent = AlarmListActivity.generate(context, device.getDeviceId());
                startActivity(intent, 4);
            }
        }
    });
    /**
     * Opens the device detail screen for this device.
     */
    public final ReplyCommand deviceCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (device != null) {
                Intent intent = DeviceDetailV2Activity.generate(context, device.getDeviceId());
                startActivity(intent, 4);
            }
        }
    });

    /**
     * Opens the mode switch screen without reading any device data, so it needs no null check.
     */
    public final ReplyCommand qfzModeCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            startActivity( QfzSwitchModelActivity.class);
        }
    });

    /**
     * Compares only the runtime class and vmId. Two rows for the same device that hold different
     * battery or alarm data are still equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VMHomeItem vmHomeItem = (VMHomeItem) o;

        return vmId != null ? vmId.equals(vmHomeItem.vmId) : vmHomeItem.vmId == null;

    }

    /**
     * Hashes vmId alone, matching equals; a null vmId hashes to 0.
     */
    @Override
    public int hashCode() {
        return vmId != null ? vmId.hashCode() : 0;
    }
}
