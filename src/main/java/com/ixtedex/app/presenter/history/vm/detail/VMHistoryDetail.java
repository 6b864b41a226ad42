/*
 * Drives a screen that shows one device's location track for a day on a map, next to a scrollable
 * list of its points. The constructor loads the device, attaches the map fragment and marks the
 * alarm read. Once the map reports it has loaded, the alarm and the track are fetched together.
 * updateData then filters the raw track by the enabled location types, optionally smooths it, and
 * produces the drawn polyline, the list items and the selection. Switch listeners, item taps and
 * the map's playback progress all feed into updateData or scrollToPosition, and they share
 * currSelectPosition as the selected index.
 */
package com.ixtedex.app.presenter.history.vm.detail;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.amap.api.maps.model.LatLng;
import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.ser.helper.DeviceNameUtils;
import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.map.amap.PathSmoother;
import com.ixtedex.ser.map.model.CardItem;
import com.ixtedex.ser.map.model.GeoPoint;
import com.ixtedex.ser.service.notify.NotifyHelper;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.net.entry.ResponseLocus;
import com.gartelin.datamove.realm.entry.AlarmMsg;
import com.gartelin.datamove.realm.entry.Device;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func2;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 历史定位
 */

public class VMHistoryDetail extends BaseViewModel {

    private String deviceId;
    private String date;
    private String alarmId;
    /**
     * Only reassigned in initData; updateData reads it without changing it, so turning filters or
     * types back on restores the points they dropped.
     */
    private List<ResponseLocus> originalLocusList; // 原始的位置轨迹，不会做 改变
    private AlarmMsg alarmMsg; // 报警
    /**
     * Rebuilt on each updateData: first the entries whose getIsGps value is in locationTypeList,
     * then, if any processing switch is on, replaced by smoothed points. scrollToPosition reads
     * the pane text from it by index.
     */
    private List<ResponseLocus> filterLocusList; // 经过过滤处理的位置轨迹，这个用来绘制

    private Device mDevice;
    /**
     * Index into data and vmHistoryItemList, not into the raw track. It survives rebuilds, so
     * after filtering it can point past the end; readers compare it with the list size before
     * indexing.
     */
    private int currSelectPosition; // 记录当前选中的定位事件
    /**
     * Parsed points of the current rebuild, in the same order as vmHistoryItemList, so an item's
     * position indexes straight into it; this is also what the map draws and plays.
     */
    private List<GeoPoint> data;
    private List<VMHistoryItem> vmHistoryItemList; // Pane 选项数据
    private MapProvider mapC;

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> dateDesc = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();
    public final ObservableField<String> img = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> sn = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();

    public final ObservableBoolean isRunning = new ObservableBoolean();
    public final ObservableBoolean showFilterPane = new ObservableBoolean();

    public final ObservableBoolean gps = new ObservableBoolean();
    public final ObservableBoolean wifi = new ObservableBoolean();
    public final ObservableBoolean lbswifi = new ObservableBoolean();
    public final ObservableBoolean lbs = new ObservableBoolean();

    public final ReplyCommand filterCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            showFilterPane.set(!showFilterPane.get());
        }
    });

    /**
     * Each of the four type switches stores its state and calls updateLocationType, which resyncs
     * locationTypeList, stops playback and rebuilds the track.
     */
    public final CompoundButton.OnCheckedChangeListener gpsChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            gps.set(isChecked);
            updateLocationType();
        }
    };

    public final CompoundButton.OnCheckedChangeListener wifiChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            wifi.set(isChecked);
            updateLocationType();
        }
    };

    public final CompoundButton.OnCheckedChangeListener lbswifiChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            lbswifi.set(isChecked);
            updateLocationType();
        }
    };

    public final CompoundButton.OnCheckedChangeListener lbsChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            lbs.set(isChecked);
            updateLocationType();
        }
    };

    public final ObservableBoolean noiseReduction = new ObservableBoolean();
    public final ObservableBoolean filter = new ObservableBoolean();
    public final ObservableBoolean drawThin = new ObservableBoolean();

    /**
     * The three processing switches rebuild directly without stopping playback; turning any one on
     * sends the track through PathSmoother.
     */
    public final CompoundButton.OnCheckedChangeListener nRChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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

    public final CompoundButton.OnCheckedChangeListener drawThinChangeListener= new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            drawThin.set(isChecked);
            updateData();
        }
    };


    public final ReplyCommand deviceCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {

        }
    });

    /**
     * Play/pause toggle. When the selection is at or past the last point, it first jumps back to
     * 0, so with 10 points and selection 9, playing restarts at 0. Before playing, the static
     * marker titled "marker" drawn by updateMarker is removed.
     */
    public final ReplyCommand startOrStopCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            if (data != null) {
                if (currSelectPosition >= data.size() - 1) {
                    scrollToPosition(0);
                }
                if (isRunning.get()) {
                    mapC.pauseTrack();
                    isRunning.set(false);
                } else {
                    mapC.removeMarker("marker");
                    mapC.playTrackFrom(currSelectPosition);
                    isRunning.set(true);
                }
            }
        }
    });


    public final ObservableInt selectPosition = new ObservableInt();
    /**
     * Items match by id, which VMHistoryItem sets from the point's date; contents always report as
     * changed, so every matched item is rebound on each update.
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
            itemBinding.set(BR.viewModel, R.layout.item_history_v2);
        }
    };



    /**
     * All four type switches start on. initData is not called here but from the map-loaded
     * listener set in initMap, so the track is only fetched and drawn once the map is ready.
     */
    public VMHistoryDetail(Activity context, MapProvider provider, String deviceId, String date, String alarmId) {
        super(context);
        this.mapC = provider;
        this.deviceId = deviceId;
        this.date = date;
        this.alarmId = alarmId;
        this.title.set(date + context.getString(R.string.locus));
        this.gps.set(true);
        this.wifi.set(true);
        this.lbswifi.set(true);
        this.lbs.set(true);
        loadDevice();
        initMap();
        markToRead();
    }

    private void initData() {
        // combineLatest emits only after both the alarm and the track have emitted, then again on
        // each later emission from either; DataWrapper carries the pair. bindUntilEvent ends the
        // subscription when the activity is destroyed.
        Observable.combineLatest(DataRepository.getInstance().loadAlarmMsg(alarmId), DataRepository.getInstance().loadLocus(deviceId, date), new Func2<AlarmMsg, List<ResponseLocus>, DataWrapper>() {
            @Override
            public DataWrapper call(AlarmMsg alarmMsg, List<ResponseLocus> responseLocusList) {
                return new DataWrapper(alarmMsg, responseLocusList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(context.<DataWrapper>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<DataWrapper>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showMsg(e);
            }

            @Override
            public void onNext(DataWrapper dataWrapper) {
                // alarmMsg is stored on every emission but only takes effect at the next
                // updateData.
                alarmMsg = dataWrapper.alarmMsg;
                // Rebuild only when the track changes size: an empty first list is ignored, the
                // first non-empty list is taken, and later lists are taken only if their size
                // differs. E.g. emissions of 0, 5, 5 and 7 points rebuild at 5 and at 7; right
                // after the first branch the sizes match, so the second does not fire too.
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
        // The provider's fragment is placed into the R.id.map container before the provider's map
        // is initialised and its listeners are set.
        FragmentTransaction transaction = context.getFragmentManager().beginTransaction();
        transaction.replace(R.id.map, mapC.getFragment());
        transaction.commit();
        mapC.initMap();

        mapC.setMapLoadedListener(new MapProvider.MapLoadedListener() {
            @Override
            public void onMapLoaded() {
                initData();
            }
        });

        mapC.setMoveProgressListener(new MapProvider.ProgressCallback() {
            @Override
            public void onCallback(int total, int size) {
                // total is taken as the index just passed, so the next point is total + 1. The
                // list follows playback while that index exists; reaching size - 1 ends playback
                // and parks the marker on the final point. E.g. size 10 and total 8 give index 9,
                // which stops.
                int thisIndex = total + 1;
                if (data != null) {
                    if (data.size() > thisIndex) {
                        scrollToPosition(thisIndex);
                    }
                }
                if (thisIndex >= size - 1) {
                    isRunning.set(false);
                    updateMarker(data.get(data.size() - 1));
                }
            }
        });
    }

    private void loadDevice() {
        // Loads the stored device for the header fields; errors are ignored, leaving the header
        // empty.
        DataRepository.getInstance().loadLocalDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<Device>bindUntilEvent(ActivityEvent.DESTROY))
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
        // Only for a screen opened from an alarm: clears its notification by tag, marks it read,
        // and reports an OK result when the repository returns true.
        if (!TextUtils.isEmpty(alarmId)) {
            new NotifyHelper(context).cancelByTag(alarmId);
            DataRepository.getInstance().markAlarmMsgRead(alarmId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                setResultOK();
                            }
                        }
                    });
        }
    }

    private void move() {
        if (alarmMsg == null) {
            mapC.playTrackFrom(currSelectPosition);
            isRunning.set(true);
        } else {
            GeoPoint geoPoint = new GeoPoint(alarmMsg.getAlarmLat(), alarmMsg.getAlarmLng());
            updateMarker(geoPoint);
        }
    }

    private void scrollToPosition(int newPosition) {
        // Moves the highlight from the old index to the new one, touching each only if it is in
        // range, then publishes the index and refreshes the pane from filterLocusList. Before the
        // first updateData creates the item list, nothing happens.
        if (vmHistoryItemList != null) {
            if (vmHistoryItemList.size() > currSelectPosition) {
                vmHistoryItemList.get(currSelectPosition).isSelectItem.set(false);
            }
            if (vmHistoryItemList.size() > newPosition) {
                vmHistoryItemList.get(newPosition).isSelectItem.set(true);
            }

            this.currSelectPosition = newPosition;
            selectPosition.set(currSelectPosition);

            int position = currSelectPosition;
            if (filterLocusList != null && filterLocusList.size() > position) {
                updatePane(filterLocusList.get(position));
            }
        }
    }


    /**
     * Parses "lat,lng" into a GeoPoint. Returns null for empty text, a wrong number of parts,
     * unparseable numbers or a zero in either coordinate: "22.5,113.9" parses, while "0,113.9" and
     * "22.5" give null.
     */
    private GeoPoint str2Double(String location) {
        GeoPoint value = null;
        if (!TextUtils.isEmpty(location)) {
            String[] split = location.split(",");
            if (split.length == 2) {
                try {
                    double lat = Double.parseDouble(split[0]);
                    double lng = Double.parseDouble(split[1]);
                    if (lat != 0d && lng != 0d) {
                        value = new GeoPoint(lat, lng);
                    }
                } catch (NumberFormatException e) {
                }
            }
        }
        return value;
    }


    /**
     * Must be rerun whenever the source track, the type set or a processing switch changes,
     * because all derived lists and the map drawing come from here.
     */
    private void updateData() {

        // for FILTER
        filterLocusList = new ArrayList<>();
        if (originalLocusList != null) {
            for (ResponseLocus item : originalLocusList) {
                // getIsGps holds the location type code that locationTypeList is built from.
                if (locationTypeList.contains(item.getIsGps())) {
                    filterLocusList.add(item);
                }
            }
        }

        // for DEAL
        if (noiseReduction.get() || filter.get() || drawThin.get()) {
            List<LatLng> data = new ArrayList<>();
            for (int i = 0; i < filterLocusList.size(); i++) {
                ResponseLocus item = filterLocusList.get(i);
                GeoPoint geoPoint = str2Double(item.getLocation());
                if (geoPoint != null) {
                    data.add(new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude()));
                }
            }
            PathSmoother smoother = new PathSmoother();
            List<LatLng> process;
            process = smoother.process(data, noiseReduction.get(), filter.get(), drawThin.get());
            List<ResponseLocus> tmp = new ArrayList<>();
            for (LatLng item : process) {
                ResponseLocus responseLocus = new ResponseLocus();
                responseLocus.setLocation(item.latitude + "," + item.longitude);
                tmp.add(responseLocus);
            }
            filterLocusList = tmp;
        }

        // for OUTPUT
        vmHistoryItemList = new ArrayList<>();
        List<GeoPoint> data = new ArrayList<>();
        int itemIndex = 0;
        // i walks filterLocusList while itemIndex counts only parsed points, so positions stay
        // dense: if the second of three entries fails to parse, the items get positions 0 and 1.
        for (int i = 0; i < filterLocusList.size(); i++) {
            ResponseLocus item = filterLocusList.get(i);
            GeoPoint geoPoint = str2Double(item.getLocation());
            if (geoPoint != null) {
                data.add(geoPoint);
                VMHistoryItem vmHistoryItem = new VMHistoryItem(context, this, item);
                vmHistoryItem.position.set(itemIndex);
                if (itemIndex == 0) {
                    vmHistoryItem.isStartItem.set(true);
                }

                if (itemIndex == currSelectPosition) {
                    vmHistoryItem.isSelectItem.set(true);
                }

                // select the point recorded at the alarm time (same second or one second earlier)
                if (alarmMsg != null) {
                    // Integer division truncates both times to whole seconds: alarm 10500 and
                    // point 9900 give 10 and 9, which match through the + 1. On a match the old
                    // highlight is cleared and the index moves; scrollToPosition highlights the
                    // new one at the end, and the last matching point wins.
                    if (alarmMsg.getAlarmTime() / 1000 == item.getDate() / 1000 ||
                            alarmMsg.getAlarmTime() / 1000 == item.getDate() / 1000 + 1) {
                        if (currSelectPosition < vmHistoryItemList.size()) {
                            vmHistoryItemList.get(currSelectPosition).isSelectItem.set(false);
                        }
                        currSelectPosition = itemIndex;
                    }
                }
                vmHistoryItemList.add(vmHistoryItem);
                itemIndex++;
            }
        }

        // A single point is marked as start only, never as end.
        if (vmHistoryItemList.size() > 1) {
            vmHistoryItemList.get(vmHistoryItemList.size() - 1).isEndItem.set(true);
        }

        this.data = data;
        // Publishes to the list and redraws the polyline, then reapplies the selection and marker
        // so both agree with the rebuilt lists.
        items.update(vmHistoryItemList);
        mapC.drawPolyline(this.data);
        scrollToPosition(currSelectPosition);
        if (currSelectPosition < this.data.size()) {
            updateMarker(this.data.get(currSelectPosition));
        }
    }

    private void updateDeviceUI() {
        if (mDevice != null) {
            img.set(mDevice.getFamilyImage());
            name.set(DeviceNameUtils.getShortName(mDevice));
            sn.set(mDevice.getDeviceSn());
            phone.set(mDevice.getDevicePhone());
        }
    }


    /**
     * Location type codes whose points pass the filter in updateData; changed only by
     * updateLocationType.
     */
    private Set<Integer> locationTypeList = new HashSet<>();

    // location types: 1 gps, 2 wifi, 3 lbs + wifi, 4 lbs
    private void updateLocationType() {

        if (gps.get()) {
            locationTypeList.add(1);
        } else {
            locationTypeList.remove(1);
        }

        if (wifi.get()) {
            locationTypeList.add(2);
        } else {
            locationTypeList.remove(2);
        }

        if (lbswifi.get()) {
            locationTypeList.add(3);
        } else {
            locationTypeList.remove(3);
        }

        if (lbs.get()) {
            locationTypeList.add(4);
        } else {
            locationTypeList.remove(4);
        }

        // Playback is stopped before the rebuild because the drawn track and its indices are about
        // to change.
        mapC.stopTrack();
        isRunning.set(false);

        updateData();
    }


    private void updateMarker(GeoPoint geoPoint) {
        // The fixed title "marker" lets startOrStopCommand remove this marker before playback.
        CardItem cardItem = new CardItem().setTitle("marker").setOffsetX(0.5f).setOffsetY(0.5f).setOwner(geoPoint)
                .setPosition(R.drawable.locus_marker_1);
        mapC.drawMarker(cardItem);
    }


    private void updatePane(ResponseLocus responseLocus) {
        // The pane shows the HH:mm time of the point's date plus its location type label, and a
        // fallback string when the address is null.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        dateDesc.set(format.format(responseLocus.getDate())
                + DeviceNameUtils.getLocationTypeLabel(responseLocus.getIsGps()));
        address.set(responseLocus.getAddress() == null ? context.getString(R.string.un_get_address) : responseLocus.getAddress());
    }

    /**
     * Called by VMHistoryItem with its position: moves the marker to that point, selects it and
     * stops any playback.
     */
    void onItemClick(int position) {
        if (data != null && data.size() > position) {
            updateMarker(data.get(position));
        }
        scrollToPosition(position);
        isRunning.set(false);
        mapC.stopTrack();
    }


    /**
     * Holds one combined alarm-and-track emission for initData's subscriber.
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
