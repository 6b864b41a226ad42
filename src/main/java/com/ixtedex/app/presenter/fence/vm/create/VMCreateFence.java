/*
 * Backs a screen for creating, editing and deleting one device's circular map fence. The
 * constructor builds the UI commands and then calls initMap, which mounts the map fragment,
 * registers the map callbacks and loads a DeviceFence (a device-level fence built from Device
 * fields when oldVersionFence is set, a new fence at the device's last position when fenceId is
 * empty, otherwise the stored fence). Map clicks, search picks and the radius slider all edit that
 * one deviceFence object, and each change is followed by updateMapUI and updatePaneUI so the drawn
 * circle and the bound fields stay in step. Reverse-geocoding runs through geo and the address
 * listener, guarded by isGeoing. Submitting or deleting calls DataRepository and finishes the
 * activity with an OK result when the call succeeds.
 */
package com.ixtedex.app.presenter.fence.vm.create;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.edit.EditTextActivity;
import com.ixtedex.app.presenter.fence.vm.create.dialog.EditNameDialog;
import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.map.model.CardItem;
import com.ixtedex.ser.map.model.GeoPoint;
import com.ixtedex.ser.map.model.LocationItem;
import com.ixtedex.ser.map.model.TrackPointBuilder;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.DeviceFence;
import com.gartelin.datamove.repository.DataRepository;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VMCreateFence extends BaseViewModel {

    /**
     * Default radius given to a new fence; it equals the floor onProgressCommand enforces
     * (progress 3 × 100 = 300).
     */
    private final int MIN_RADIO = 300;

    public final ObservableField<String> title = new ObservableField<>();

    public final ObservableField<String> name = new ObservableField<>();

    public final ObservableField<String> addressTitle = new ObservableField<>();

    public final ObservableField<String> addressContent = new ObservableField<>();

    public final ObservableInt radius = new ObservableInt();

    public final ObservableField<String> radiusDesc = new ObservableField<>();

    public final ObservableBoolean enable = new ObservableBoolean();

    public final ObservableBoolean hasNear = new ObservableBoolean();

    public final ObservableBoolean isShowNear = new ObservableBoolean();

    public final ObservableBoolean isSearch = new ObservableBoolean();

    public final ObservableField<String> searchText = new ObservableField<>();

    /**
     * True when a fenceId was passed, meaning an existing fence is being edited rather than a new
     * one created.
     */
    public final ObservableBoolean hasFence = new ObservableBoolean();

    /**
     * Set to !oldVersionFence by updatePaneUI, because only the newer fence kind carries a name.
     */
    public final ObservableBoolean hasName = new ObservableBoolean();

    public final ReplyCommand delCommand;

    public final ReplyCommand toggleChangeCommand;

    public final ReplyCommand editNameCommand;

    public final ReplyCommand submitCommand;

    public final ReplyCommand showNearCommand;

    public final ReplyCommand onProgressCommand;

    public final ReplyCommand finishCommand;

    public final ReplyCommand searchCommand;

    public final ReplyCommand closeSearchCommand;

    public final ReplyCommand searchTextChangeCommand;

    public final DiffObservableList<VMAddressItem> items;

    public final OnItemBind<VMAddressItem> itemBinding;

    private MapProvider mapProvider;

    private String deviceId, fenceId;

    /**
     * Selects the device-level fence path: data comes from Device fields and is saved or cleared
     * with setupFence2 instead of updateFenceV22/removeFence, and no name is asked for.
     */
    private boolean oldVersionFence;

    /**
     * Working copy that every command edits; it stays null until initData delivers data, so each
     * command and UI update checks it first. Changes reach the server only through addFence or
     * removeFence.
     */
    private DeviceFence deviceFence;

    /**
     * Latest nearby-place results from the regeocode listener, kept until showNearCommand turns
     * them into list rows; reset to null when search text changes.
     */
    private List<LocationItem> locationItemList;

    /**
     * True while a reverse-geocode request from geo is pending; it makes the pane show the
     * "getting" text and blocks submitCommand until the address listener clears it.
     */
    private boolean isGeoing;

    public VMCreateFence(Activity activity, MapProvider mapProvider, String deviceId, String fenceId, boolean oldVersionFence) {
        super(activity);

        // Deletion goes through a confirmation dialog; removeFence runs only from the positive
        // button, and the negative button just dismisses.
        delCommand = new ReplyCommand(new Action0() {
            @Override
            public void call() {
                AlertDialog.Builder builder = new AlertDialog.Builder(VMCreateFence.this.context, R.style.AppCompatAlertDialogStyle);
                builder.setTitle(R.string.tips);
                builder.setMessage(R.string.remove_fence_tips);
                builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeFence();
                    }
                });
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
            }
        });

        // Changes only the local object; the enabled state is saved when the user submits.
        toggleChangeCommand = new ReplyCommand<>(new Action1<Boolean>() {
            @Override
            public void call(Boolean enabled) {
                if (deviceFence != null) {
                    deviceFence.setEnabled(enabled);
                }
            }
        });

        editNameCommand = new ReplyCommand(new Action0() {
            @Override
            public void call() {
                // Opens the text editor with the current name under REQUEST_EDIT_NAME; nothing
                // happens before the fence has loaded.
                if (deviceFence == null) return;
                Intent intent = EditTextActivity.generateIntent(context, deviceFence.getName(), context.getString(R.string.fence_name), false);
                VMCreateFence.this.startActivity(intent, REQUEST_EDIT_NAME);
            }
        });

        submitCommand = new ReplyCommand<>(new Action0() {
            @Override
            public void call() {
                if (deviceFence != null) {
                    // Saving while the address lookup is still running is refused with a message,
                    // so a fence is never sent with the address fields that geo cleared.
                    if (isGeoing) {
                        showMsg(context.getString(R.string.un_get_address));
                    } else {
                        // Device-level fences have no name, so they save directly; a new-style
                        // fence with an empty name first asks for one in a dialog and saves from
                        // the dialog callback.
                        if (oldVersionFence) {
                            addFence();
                        } else if (TextUtils.isEmpty(deviceFence.getName())) {
                            EditNameDialog dialog = new EditNameDialog(context);
                            dialog.setCallBack(new EditNameDialog.CallBack() {
                                @Override
                                public void onName(String nameStr) {
                                    deviceFence.setName(nameStr);
                                    addFence();
                                }
                            });
                            dialog.show();
                        } else {
                            addFence();
                        }
                    }
                }
            }
        });

        showNearCommand = new ReplyCommand(new Action0() {
            @Override
            public void call() {
                // The near panel opens even when no results have arrived yet; rows are rebuilt
                // from locationItemList only if the regeocode listener has stored a list.
                isShowNear.set(true);
                if (locationItemList != null) {
                    List<VMAddressItem> list = new ArrayList<>();
                    for (LocationItem locationItem : locationItemList) {
                        list.add(new VMAddressItem(context, VMCreateFence.this, locationItem));
                    }
                    items.update(list);
                }
            }
        });

        onProgressCommand = new ReplyCommand<>(new Action1<Integer>() {
            @Override
            public void call(Integer progress) {
                if (deviceFence == null) return;
                // The slider value is in hundreds and is clamped below at 3: progress 5 gives
                // radius 500, progress 1 becomes 3 and gives 300, matching MIN_RADIO.
                if (progress < 3) progress = 3;
                deviceFence.setRadius(progress * 100);
                updatePaneUI();
                updateMapUI();
            }
        });

        finishCommand = new ReplyCommand(new Action0() {
            @Override
            public void call() {
                // Back handling unwinds one layer at a time: an open search closes first, then the
                // near list, and only then the activity finishes.
                if (isSearch.get()) {
                    closeSearchCommand.execute();
                } else if (isShowNear.get()) {
                    isShowNear.set(false);
                } else {
                    finish();
                }
            }
        });

        searchCommand = new ReplyCommand(new Action0() {
            @Override
            public void call() {
                // Toggles search mode; when toggling off, the query is cleared and the keyboard
                // hidden, as closeSearchCommand does.
                isSearch.set(!isSearch.get());
                if (!isSearch.get()) {
                    searchText.set(null);
                    hideSoftInput();
                }
            }
        });

        closeSearchCommand = new ReplyCommand(new Action0() {
            @Override
            public void call() {
                isSearch.set(false);
                hideSoftInput();
                if (!TextUtils.isEmpty(searchText.get())) {
                    searchText.set(null);
                }
            }
        });

        searchTextChangeCommand = new ReplyCommand<>(new Action1<String>() {
            @Override
            public void call(String city) {
                // A new query drops the previous nearby results and empties the list before asking
                // the map for input tips; the tips arrive later through the input-tips listener,
                // which refills items.
                locationItemList = null;

                ArrayList<VMAddressItem> list = new ArrayList<>();

                items.update(list);

                hasNear.set(false);
                mapProvider.searchInputTips(city);
            }
        });

        // Rows count as the same item when their id values are equal; because contents are never
        // reported equal, every update rebinds each matching row.
        items = new DiffObservableList<>(new DiffObservableList.Callback<VMAddressItem>() {
            @Override
            public boolean areItemsTheSame(VMAddressItem oldItem, VMAddressItem newItem) {
                return oldItem.id.get().equals(newItem.id.get());
            }

            @Override
            public boolean areContentsTheSame(VMAddressItem oldItem, VMAddressItem newItem) {
                return false;
            }
        });

        itemBinding = new OnItemBind<VMAddressItem>() {
            @Override
            public void onItemBind(ItemBinding itemBinding, int position, VMAddressItem item) {
                // Picks the row layout from the item's viewType; any other type leaves the binding
                // unset.
                switch (item.viewType.get()) {
                    case SELECTED_FENCE:
                        itemBinding.set(BR.viewModel, R.layout.item_fence_selected);
                        break;
                    case ADDRESS:
                        itemBinding.set(BR.viewModel, R.layout.item_fence_address);
                        break;
                    default:
                        break;
                }
            }
        };

        // These assignments must come before initMap, which uses mapProvider right away and whose
        // initData reads deviceId, fenceId and oldVersionFence.
        this.mapProvider = mapProvider;
        this.deviceId = deviceId;
        this.fenceId = fenceId;
        this.oldVersionFence = oldVersionFence;

        hasFence.set(!TextUtils.isEmpty(fenceId));

        initMap();
    }

    /**
     * Sends deviceFence to the repository, stamping deviceId first so a fence built locally
     * carries its owner. Device-level fences go through setupFence2 and others through
     * updateFenceV22; both show the loading text while running and finish with an OK result on
     * success.
     */
    private void addFence() {
        if (deviceFence != null) {
            deviceFence.setDeviceId(deviceId);

            if (oldVersionFence) {
                DataRepository.getInstance().setupFence2(deviceFence)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                loadingTips.set(context.getString(R.string.dealing));
                            }
                        }).doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.set(null);
                    }
                }).subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open with the edits intact, so the user can
                        // retry.
                        showMsg(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        showMsg(context.getString(R.string.edit_fence_success));

                        setResultOKAndFinish();
                    }
                });
            } else {
                DataRepository.getInstance().updateFenceV22(deviceFence)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                loadingTips.set(context.getString(R.string.dealing));
                            }
                        }).doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.set(null);
                    }
                }).subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        showMsg(context.getString(R.string.edit_fence_success));

                        setResultOKAndFinish();
                    }
                });
            }
        }
    }

    /**
     * Starts a reverse-geocode for the current centre. The old address is cleared and the pane
     * refreshed first, so the "getting" text shows until the address listener fills the fields and
     * clears isGeoing.
     */
    private void geo() {
        if (deviceFence != null) {
            isGeoing = true;
            deviceFence.setAddressTitle(null);
            deviceFence.setAddress(null);
            updatePaneUI();
            mapProvider.requestAddress(new GeoPoint(deviceFence.getLat(), deviceFence.getLng()));
        }
    }

    /**
     * Builds deviceFence for one of three cases and then draws it, fills the pane and centres the
     * map. Each run replaces the previous object, and any edits made to it are lost.
     */
    private void initData() {
        if (oldVersionFence) {
            //获取设备信息
            DataRepository.getInstance().loadLocalDevice(deviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Subscriber<Device>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showMsg(e);
                        }

                        @Override
                        public void onNext(Device device) {
                            // The device-level fence is rebuilt from Device fields with an empty
                            // id; address title and address both take the single stored fence
                            // address.
                            deviceFence = new DeviceFence();
                            deviceFence.setId("");
                            deviceFence.setDeviceId(deviceId);
                            deviceFence.setAddressTitle(device.getFenceAddress());
                            deviceFence.setAddress(device.getFenceAddress());
                            deviceFence.setLat((float) device.getFenceLat());
                            deviceFence.setLng((float) device.getFenceLng());
                            deviceFence.setRadius(device.getFenceRadius());
                            deviceFence.setEnabled(device.isFenceEnabled());
                            updateMapUI();
                            updatePaneUI();
                            setFocus();
                        }
                    });
        } else if (TextUtils.isEmpty(fenceId)) {//新增
            //获取设备信息
            DataRepository.getInstance().loadLocalDevice(deviceId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Subscriber<Device>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showMsg(e);
                        }

                        @Override
                        public void onNext(Device device) {
                            // A new fence starts enabled with the MIN_RADIO radius at the device's
                            // last known position, and geo then looks up its address because none
                            // is known yet.
                            deviceFence = new DeviceFence();
                            deviceFence.setEnabled(true);
                            deviceFence.setRadius(MIN_RADIO);
                            deviceFence.setLat((float) device.getLastLat());
                            deviceFence.setLng((float) device.getLastLng());
                            updateMapUI();
                            updatePaneUI();
                            setFocus();
                            geo();
                        }
                    });
        } else {//编辑围栏
            DataRepository.getInstance().loadFence(fenceId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Subscriber<DeviceFence>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showMsg(e);
                        }

                        @Override
                        public void onNext(DeviceFence deviceFence) {
                            // An existing fence is used as loaded; no address lookup runs, so the
                            // stored address is shown.
                            VMCreateFence.this.deviceFence = deviceFence;
                            updateMapUI();
                            updatePaneUI();
                            setFocus();
                        }
                    });
        }
    }

    /**
     * Mounts the provider's map fragment into R.id.map, initialises the map and registers all
     * listeners before the first data load, so no geocode, tip or click result arrives without a
     * handler. initData is called here and again when the map reports it has loaded.
     */
    private void initMap() {
        FragmentTransaction transaction = context.getFragmentManager().beginTransaction();
        transaction.replace(R.id.map, mapProvider.getFragment());

        transaction.commit();

        mapProvider.initMap();

        mapProvider.setMapLoadedListener(new MapProvider.MapLoadedListener() {
            @Override
            public void onMapLoaded() {
                initData();
            }
        });

        mapProvider.setAddressListener(new MapProvider.AddressListener() {
            @Override
            public void onResult(LocationItem item) {
                // A null result still ends the lookup: isGeoing is cleared and the pane shows
                // "unknown" for the title, since geo emptied it.
                if (item != null) {
                    deviceFence.setAddressTitle(item.getName());
                    deviceFence.setAddress(item.getAddress());
                }
                isGeoing = false;
                updatePaneUI();
            }
        });

        mapProvider.setRegeocodeListener(new MapProvider.RegeocodeListener() {
            @Override
            public void onResult(List<LocationItem> list) {
                // Results are only stored and flagged through hasNear; rows are built when
                // showNearCommand runs.
                if (list != null) {
                    locationItemList = list;
                    hasNear.set(true);
                }
            }
        });

        mapProvider.setInputTipsListener(new MapProvider.InputTipsListener() {
            @Override
            public void onResult(List<LocationItem> list) {
                // Input-tip results replace the whole list at once; a null result leaves the
                // current rows in place.
                if (list != null) {
                    List<VMAddressItem> addressItems = new ArrayList<>();
                    for (LocationItem locationItem : list) {
                        addressItems.add(new VMAddressItem(context, VMCreateFence.this, locationItem));
                    }
                    items.update(addressItems);
                }
            }
        });

        mapProvider.setMapClickListener(new MapProvider.MapClickListener() {
            @Override
            public void onMapClick(GeoPoint point) {
                // A tap moves the fence centre there, redraws circle and pane, and then looks up
                // the address for the new point.
                if (deviceFence == null) return;
                deviceFence.setLat((float) point.getLatitude());
                deviceFence.setLng((float) point.getLongitude());

                updateMapUI();
                updatePaneUI();
                geo();
            }
        });

        initData();
    }

    /**
     * Deletes the fence. A device-level fence cannot be removed as a record, so its fields are
     * zeroed and disabled and the result is saved with setupFence2; other fences are removed by
     * deviceId and fenceId. On success the result intent carries "del" = true.
     */
    private void removeFence() {
        if (deviceFence != null) {
            if (oldVersionFence) {
                deviceFence.setLat(0);
                deviceFence.setLng(0);
                deviceFence.setAddress("");
                deviceFence.setRadius(0);
                deviceFence.setEnabled(false);

                DataRepository.getInstance().setupFence2(deviceFence)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                loadingTips.set(context.getString(R.string.dealing));
                            }
                        }).doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.set(null);
                    }
                }).subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                        // The local object was already zeroed above, so on failure initData
                        // reloads it from the device to restore what the screen shows.
                        initData();
                    }

                    @Override
                    public void onNext(Object o) {
                        showMsg(context.getString(R.string.edit_fence_success));

                        Intent intent = new Intent();
                        intent.putExtra("del", true);
                        setResultOKAndFinish(intent);
                    }
                });
            } else {
                DataRepository.getInstance().removeFence(deviceId, fenceId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                loadingTips.set(context.getString(R.string.dealing));
                            }
                        }).doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.set(null);
                    }
                }).subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        showMsg(context.getString(R.string.edit_fence_success));

                        Intent intent = new Intent();
                        intent.putExtra("del", true);
                        setResultOKAndFinish(intent);
                    }
                });
            }
        }
    }

    /**
     * Moves the camera to the fence centre; called after a load or a search pick, not after a map
     * tap, since the tapped point is already on screen.
     */
    private void setFocus() {
        if (deviceFence != null) {
            mapProvider.centerMapOn(new GeoPoint(deviceFence.getLat(), deviceFence.getLng()));
        }
    }

    /**
     * Draws the fence circle, with deviceFence's radius passed through setLatitude, and a centre
     * marker using the point drawable offset by half on each axis; both take the current centre as
     * owner.
     */
    private void updateMapUI() {
        if (deviceFence != null) {
            GeoPoint geoPoint = new GeoPoint(deviceFence.getLat(), deviceFence.getLng());

            mapProvider.drawCircle(new TrackPointBuilder().setLabel("fence").setOwner(geoPoint).setStatus(0x30000000).setLatitude(deviceFence.getRadius()));

            mapProvider.drawMarker(new CardItem().setTitle("fence_center").setOffsetX(0.5f).setOffsetY(0.5f).setPosition(R.drawable.point).setOwner(geoPoint));
        }
    }

    /**
     * Copies deviceFence into the bound fields. The title depends only on whether fenceId is
     * empty, and an empty name shows the "click to edit" hint.
     */
    private void updatePaneUI() {
        if (deviceFence != null) {
            title.set(TextUtils.isEmpty(fenceId) ? context.getString(R.string.add_fence) : context.getString(R.string.edit_fence));

            name.set(TextUtils.isEmpty(deviceFence.getName()) ? context.getString(R.string.click_edit_fence_name) : deviceFence.getName());

            if (isGeoing) {
                addressTitle.set(context.getString(R.string.getting));
                addressContent.set(context.getString(R.string.getting));
            } else {
                addressTitle.set(TextUtils.isEmpty(deviceFence.getAddressTitle()) ? context.getString(R.string.unknown) : deviceFence.getAddressTitle());
                addressContent.set(deviceFence.getAddress());
            }

            // Converts metres back to slider steps by integer division: 500 gives 5, and 350 gives
            // 3.
            radius.set(deviceFence.getRadius() / 100);

            // The description is formatted from the full radius value, for example 500, not from
            // the slider step.
            radiusDesc.set(String.format(context.getString(R.string.fence_radios), deviceFence.getRadius()));

            enable.set(deviceFence.isEnabled());

            hasName.set(!oldVersionFence);
        }
    }

    /**
     * Moves the fence to a picked place and takes that place's name and address, so no geocode is
     * needed. It then redraws, centres the map, closes search and hides the near list.
     */
    void onSearchClick(LocationItem item) {
        if (deviceFence == null) return;
        deviceFence.setLat((float) item.getLat());
        deviceFence.setLng((float) item.getLng());
        deviceFence.setAddressTitle(item.getName());
        deviceFence.setAddress(item.getAddress());

        updateMapUI();
        updatePaneUI();
        setFocus();

        closeSearchCommand.execute();
        isShowNear.set(false);
    }

    /**
     * Stores a new fence name and refreshes the pane; the name is saved only when the fence is
     * submitted.
     */
    void updateName(String name) {
        deviceFence.setName(name);
        updatePaneUI();
    }

    /**
     * Request code editNameCommand uses when it starts the name editor.
     */
    static final int REQUEST_EDIT_NAME = 1;
}
