/*
 * Drives the track screen for one device on one day. It loads the device, the optional alarm
 * message and the day's location points, then turns the points into a selectable list of item
 * models plus a parallel list of coordinates. A detail pane and an indoor-map marker follow the
 * selected point. Loads run on the io scheduler and deliver on the main thread, where onNext
 * stores the points and calls updateData, which rebuilds everything from originalLocusList
 * (optionally smoothed by PathSmoother) before scrollToPosition and updateMarker read the result
 * by index.
 */
package com.ixtedex.app.presenter.history.vm.detail.v2;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.PointF;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.amap.api.maps.model.LatLng;
import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.ser.helper.DeviceNameUtils;
import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.map.amap.PathSmoother;
import com.ixtedex.ser.map.model.GeoPoint;
import com.ixtedex.ser.service.notify.NotifyHelper;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.net.entry.ResponseLocus;
import com.gartelin.datamove.realm.entry.AlarmMsg;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.repository.DataRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func2;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class VMHistoryDetailV2 extends BaseViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> dateDesc = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();

    public final ObservableField<String> img = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> sn = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();

    /**
     * Cleared by the activity on pause, by item clicks and by updateLocationType; nothing in this
     * class sets it true.
     */
    public final ObservableBoolean isRunning = new ObservableBoolean();

    public final ObservableBoolean showFilterPane = new ObservableBoolean();

    public final ObservableBoolean gps = new ObservableBoolean();
    public final ObservableBoolean wifi = new ObservableBoolean();
    public final ObservableBoolean lbswifi = new ObservableBoolean();
    public final ObservableBoolean lbs = new ObservableBoolean();

    public final ObservableBoolean isIndoorMap = new ObservableBoolean();
    public final ObservableField<String> mapId = new ObservableField<>();
    public final ObservableField<PointF> location = new ObservableField<>();

    public final ReplyCommand filterCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
        }
    });

    public final CompoundButton.OnCheckedChangeListener gpsChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        }
    };
    public final CompoundButton.OnCheckedChangeListener wifiChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        }
    };
    public final CompoundButton.OnCheckedChangeListener lbswifiChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        }
    };
    public final CompoundButton.OnCheckedChangeListener lbsChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        }
    };

    public final ObservableBoolean noiseReduction = new ObservableBoolean();
    public final ObservableBoolean filter = new ObservableBoolean();
    public final ObservableBoolean drawThin = new ObservableBoolean();

    public final CompoundButton.OnCheckedChangeListener nRChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Each smoothing switch stores its state and rebuilds from the unsmoothed points, so
            // toggling never filters an already filtered list.
            noiseReduction.set(isChecked);
            updateData();
        }
    };
    public final CompoundButton.OnCheckedChangeListener filterChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            filter.set(isChecked);
            updateData();
        }
    };
    public final CompoundButton.OnCheckedChangeListener drawThinChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            drawThin.set(isChecked);
            updateData();
        }
    };

    public final ReplyCommand deviceCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
        }
    });

    public final ReplyCommand startOrStopCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // Restarts from the first point when the selection is at or past the last one: with 10
            // points, a selection of 9 or more jumps to 0, anything lower is left alone.
            if (data != null && currSelectPosition >= data.size() - 1) {
                scrollToPosition(0);
            }
        }
    });

    public final ObservableInt selectPosition = new ObservableInt();

    public final OnItemBind<VMHistoryItemV2> itemBinding = new OnItemBind<VMHistoryItemV2>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, VMHistoryItemV2 item) {
            itemBinding.set(BR.viewModel, R.layout.item_history_v2_v2);
        }
    };

    public final DiffObservableList<VMHistoryItemV2> items = new DiffObservableList<>(new DiffObservableList.Callback<VMHistoryItemV2>() {
        @Override
        public boolean areItemsTheSame(VMHistoryItemV2 oldItem, VMHistoryItemV2 newItem) {
            // Identity is the point's timestamp string, which VMHistoryItemV2 stores as its id.
            return oldItem.id.get().equals(newItem.id.get());
        }

        @Override
        public boolean areContentsTheSame(VMHistoryItemV2 oldItem, VMHistoryItemV2 newItem) {
            // Always reports a change, so every item matched by id is rebound on each items.update
            // call.
            return false;
        }
    });

    private String deviceId;
    private String date;
    private String alarmId;
    /**
     * Index shared by vmHistoryItemList, filterLocusList and data, which updateData keeps the same
     * length; it survives rebuilds, so an index past the new end selects nothing.
     */
    private int currSelectPosition;

    private AlarmMsg alarmMsg;
    private Device mDevice;

    /**
     * Points as loaded, before smoothing; replaced only from initData's onNext.
     */
    private List<ResponseLocus> originalLocusList;
    /**
     * Points actually shown: a copy of originalLocusList, or the smoothed output.
     */
    private List<ResponseLocus> filterLocusList;
    private List<VMHistoryItemV2> vmHistoryItemList;
    /**
     * Coordinates parsed from filterLocusList in the same order; entries that fail to parse stay
     * null so indexes line up.
     */
    private List<GeoPoint> data;

    public VMHistoryDetailV2(Activity context, MapProvider mapProvider, String deviceId, String date, String alarmId) {
        super(context);
        this.deviceId = deviceId;
        this.date = date;
        this.alarmId = alarmId;

        title.set(date + context.getString(R.string.locus));
        gps.set(true);
        wifi.set(true);
        lbswifi.set(true);
        lbs.set(true);

        // Runs before any data arrives, so this first updateData builds empty lists, selects
        // nothing and leaves data non-null.
        updateLocationType();
        loadDevice();
        initMap();
        markToRead();
        initData();
    }

    /**
     * 加载报警信息和当天的轨迹点
     **/
    private void initData() {
        // combineLatest emits only once both the alarm lookup and the locus load have produced a
        // value, then again whenever either emits.
        Observable.combineLatest(DataRepository.getInstance()
                        .loadAlarmMsg(alarmId),
                DataRepository.getInstance().loadLocus(deviceId, date),
                new Func2<AlarmMsg, List<ResponseLocus>, DataWrapper>() {

                    @Override
                    public DataWrapper call(AlarmMsg alarmMsg, List<ResponseLocus> responseLocusList) {
                        return new DataWrapper(alarmMsg, responseLocusList);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<DataWrapper>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(DataWrapper dataWrapper) {
                        // The alarm is stored before any rebuild so updateData can match its time
                        // against the points.
                        alarmMsg = dataWrapper.alarmMsg;

                        // The first non-empty point list is adopted; later a list replaces it only
                        // when its size differs. Emissions of 0, 5, 5 and 7 points rebuild twice,
                        // at 5 and at 7. Right after adoption the next check compares the list
                        // with itself, so it does not rebuild again.
                        if (originalLocusList == null && dataWrapper.responseLocusList.size() != 0) {
                            originalLocusList = dataWrapper.responseLocusList;
                            updateData();
                        }

                        if (originalLocusList != null && originalLocusList.size() != dataWrapper.responseLocusList.size()) {
                            originalLocusList = dataWrapper.responseLocusList;
                            updateData();
                        }
                    }
                });
    }

    private void initMap() {
    }

    private void loadDevice() {
        DataRepository.getInstance()
                .loadLocalDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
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
                        updateDeviceUI();
                    }
                });
    }

    private void markToRead() {
        // A null or empty alarmId skips both the notification cancel and the read marking.
        if (!TextUtils.isEmpty(alarmId)) {
            new NotifyHelper(context).cancelByTag(alarmId);
            DataRepository.getInstance().markAlarmMsgRead(alarmId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // Only a true result from the repository sets the OK result for the
                            // caller.
                            if (aBoolean) {
                                setResultOK();
                            }
                        }
                    });
        }
    }

    private void scrollToPosition(int position) {
        // Moves the highlight from the old index to the new one, publishes it through
        // selectPosition and fills the pane from the matching filtered point. Each list access is
        // bounds-checked, yet currSelectPosition changes even when the new position is out of
        // range.
        if (vmHistoryItemList != null) {
            if (vmHistoryItemList.size() > currSelectPosition) {
                vmHistoryItemList.get(currSelectPosition).isSelectItem.set(false);
            }
            if (vmHistoryItemList.size() > position) {
                vmHistoryItemList.get(position).isSelectItem.set(true);
            }
            currSelectPosition = position;
            selectPosition.set(currSelectPosition);
            if (filterLocusList != null)
                if (filterLocusList.size() > position) {
                    updatePane(filterLocusList.get(position));
                }
        }
    }

    /**
     * 经纬度字符串变double
     */
    private GeoPoint str2Double(String location) {
        GeoPoint geoPoint = null;
        if (!TextUtils.isEmpty(location)) {
            // Expects "lat,lng": "30.5,120.1" gives GeoPoint(30.5, 120.1), while "0,120.1", three
            // comma-separated parts or a non-number give null.
            String[] loca = location.split(",");
            if (loca.length == 2) {
                try {
                    double lat = Double.parseDouble(loca[0]);
                    double lng = Double.parseDouble(loca[1]);
                    if (lat != 0 && lng != 0)
                        geoPoint = new GeoPoint(lat, lng);
                } catch (NumberFormatException e) {
                }
            }
        }
        return geoPoint;
    }

    /**
     * 更新数据
     */
    private void updateData() {
        // Starts from a fresh copy so smoothing never alters originalLocusList.
        filterLocusList = new ArrayList<>();
        if (originalLocusList != null)
            filterLocusList.addAll(originalLocusList);

        if (noiseReduction.get() || filter.get() || drawThin.get()) {
            //过滤
            List<LatLng> latLngList = new ArrayList<>();
            // Points whose location fails to parse are dropped before smoothing, so the smoothed
            // list can be shorter than the source.
            for (int i = 0; i < filterLocusList.size(); i++) {
                GeoPoint geoPoint = str2Double(filterLocusList.get(i).getLocation());
                if (geoPoint != null)
                    latLngList.add(new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude()));
            }
            List<LatLng> filterLatLngList = new PathSmoother().process(latLngList, noiseReduction.get(), filter.get(), drawThin.get());
            // Rebuilt entries carry only a location string, so times, addresses and indoor
            // coordinates from the loaded points are not carried over while any smoothing switch
            // is on.
            filterLocusList = new ArrayList<>();
            for (LatLng latLng : filterLatLngList) {
                ResponseLocus responseLocus = new ResponseLocus();
                responseLocus.setLocation(latLng.latitude + "," + latLng.longitude);
                filterLocusList.add(responseLocus);
            }
        }

        vmHistoryItemList = new ArrayList<>();
        List<GeoPoint> latLngList = new ArrayList<>();
        int position = 0;
        for (int i = 0; i < filterLocusList.size(); i++) {
            ResponseLocus locus = filterLocusList.get(i);

            // A null from str2Double is still added, so data stays index-aligned with
            // filterLocusList and vmHistoryItemList.
            latLngList.add(str2Double(locus.getLocation()));
            VMHistoryItemV2 vmHistoryItemV2 = new VMHistoryItemV2(context, this, locus);
            vmHistoryItemV2.position.set(position);
            // position always equals i here, so the first point is marked start and the last one
            // end; a single point is marked start only.
            if (position == 0)
                vmHistoryItemV2.isStartItem.set(true);
            else if (i == filterLocusList.size() - 1)
                vmHistoryItemV2.isEndItem.set(true);
            if (position == currSelectPosition) {
                vmHistoryItemV2.isSelectItem.set(true);
            }
            // Matches the alarm to a point by whole seconds, letting the alarm fall one second
            // later: an alarm at 12345 ms gives 12, which matches points from 11000 to 12999 ms.
            // The last matching point wins. The previously selected item is cleared if already
            // built, and scrollToPosition below highlights the new one.
            if (alarmMsg != null
                    && (alarmMsg.getAlarmTime() / 1000 == locus.getDate() / 1000
                    || alarmMsg.getAlarmTime() / 1000 == (locus.getDate() / 1000 + 1))) {
                if (currSelectPosition < vmHistoryItemList.size())
                    vmHistoryItemList.get(currSelectPosition).isSelectItem.set(false);
                currSelectPosition = position;
            }
            vmHistoryItemList.add(vmHistoryItemV2);
            position++;
        }
        data = latLngList;
        items.update(vmHistoryItemList);
        // Re-applies the selection to the new item models and refreshes the pane; the marker
        // changes only when the index lies inside the new lists.
        scrollToPosition(currSelectPosition);
        if (currSelectPosition < data.size())
            updateMarker(currSelectPosition);
    }

    /**
     * 更新设备ui
     */
    private void updateDeviceUI() {
        // The labels keep their previous values when the lookup emitted null.
        if (mDevice != null) {
            img.set(mDevice.getFamilyImage());
            name.set(DeviceNameUtils.getShortName(mDevice));
            sn.set(mDevice.getDeviceSn());
            phone.set(mDevice.getDevicePhone());
        }
    }

    private void updateLocationType() {
        isRunning.set(false);
        updateData();
    }

    private void updatePane(ResponseLocus responseLocus) {
        // Hours and minutes of the point's timestamp in the default time zone, followed by a label
        // chosen from its GPS flag.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        dateDesc.set(format.format(responseLocus.getDate()) + DeviceNameUtils.getLocationTypeLabel(responseLocus.getIsGps()));
        address.set(responseLocus.getAddress() == null ? context.getString(R.string.un_get_address) : responseLocus.getAddress());
    }

    private void updateMarker(int position) {
        // Callers must keep position below filterLocusList's size.
        ResponseLocus responseLocus = filterLocusList.get(position);

        float x = 0, y = 0;
        try {
            x = Float.parseFloat(responseLocus.getX());
            y = Float.parseFloat(responseLocus.getY());
        } catch (NumberFormatException e) {

        } catch (NullPointerException e) {

        }

        // Missing or unparsable x or y stay 0 and fail this test, so the point is indoor only with
        // a map id and both coordinates above zero, such as x "12.5" and y "3".
        if (!TextUtils.isEmpty(responseLocus.getSvg_id()) && x > 0 && y > 0) {
            isIndoorMap.set(true);
            mapId.set(responseLocus.getSvg_id());
            location.set(new PointF(x, y));
        } else {
            isIndoorMap.set(false);
        }
    }

    void onItemClick(int position) {
        // Called from an item's root command; the marker moves only for an index inside data,
        // while the selection moves and running stops regardless.
        if (data != null && data.size() > position) {
            updateMarker(position);
        }
        scrollToPosition(position);
        isRunning.set(false);
    }

    /**
     * Pairs the two combineLatest results so onNext receives them together.
     */
    private class DataWrapper {
        AlarmMsg alarmMsg;
        List<ResponseLocus> responseLocusList;

        public DataWrapper(AlarmMsg alarmMsg, List<ResponseLocus> responseLocusList) {
            this.alarmMsg = alarmMsg;
            this.responseLocusList = responseLocusList;
        }
    }
}
