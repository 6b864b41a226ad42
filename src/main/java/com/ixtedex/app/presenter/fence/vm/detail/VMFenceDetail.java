/*
 * Loads one fence, shows its fields plus a circle and centre marker on the map, and lets the user
 * toggle, edit or remove it. When fenceId is empty the device's own fence settings are copied into
 * a new DeviceFence with an empty id; otherwise the stored fence is loaded by id. The deviceFence
 * field holds the current copy, and toggling, editing, saving and removing do nothing while it is
 * null. Repository calls run on an io thread, report on the main thread and stop once the activity
 * is destroyed, and a failed save reloads the stored data.
 */
package com.ixtedex.app.presenter.fence.vm.detail;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.fence.vm.create.CreateFenceActivity;
import com.ixtedex.ser.map.MapProvider;
import com.ixtedex.ser.map.model.CardItem;
import com.ixtedex.ser.map.model.GeoPoint;
import com.ixtedex.ser.map.model.TrackPointBuilder;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.DeviceFence;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class VMFenceDetail extends BaseViewModel {

    /**
     * Shared with FenceDetailActivity, which matches this code in onActivityResult to react to the
     * edit screen's result.
     */
    static final int REQUEST_EDIT_FENCE = 0x03;

    private MapProvider mapProvider;

    public final ObservableField<String> name = new ObservableField<>();

    public final ObservableField<String> addressTitle = new ObservableField<>();
    public final ObservableField<String> addressContent = new ObservableField<>();

    public final ObservableInt radius = new ObservableInt();
    public final ObservableField<String> radiusDesc = new ObservableField<>();

    public final ObservableBoolean enable = new ObservableBoolean();

    /**
     * True only when the screen was opened with a fence id, so the device's own fence is shown as
     * not editable.
     */
    public final ObservableBoolean canEdit = new ObservableBoolean();

    private String deviceId;
    private String fenceId;
    /**
     * Replaced on every load, and changed in place by the toggle and by removeFence before they
     * save it.
     */
    private DeviceFence deviceFence;

    /**
     * initMap runs from here, so the activity's layout with the map container must already be set
     * when this object is created.
     */
    public VMFenceDetail(Activity context, MapProvider mapProvider, String deviceId, String fenceId) {
        super(context);
        this.deviceId = deviceId;
        this.fenceId = fenceId;
        this.mapProvider = mapProvider;

        initMap();
    }

    /**
     * Puts the provider's map fragment into R.id.map, then loads the data right away and again
     * when the provider reports the map loaded. The first load fills the text fields without
     * waiting for the map; the second draws the circle and marker on a map that can show them.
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
        initData();
    }

    /**
     * Updates the switch and the fence's enabled flag before the save completes; if the save
     * fails, editFence reloads the fence, which puts the switch back to the stored value. With no
     * fence loaded the toggle is ignored.
     */
    public final ReplyCommand toggleChangeCommand = new ReplyCommand<Boolean>(new Action1<Boolean>() {

        @Override
        public void call(Boolean enable) {

            if (null != deviceFence) {
                VMFenceDetail.this.enable.set(enable);
                deviceFence.setEnabled(enable);
                editFence();
            }
        }
    });

    /**
     * Only the positive button calls removeFence; the negative button has no listener, so it just
     * closes the confirmation.
     */
    public final ReplyCommand delCommand = new ReplyCommand(new Action0() {

        @Override
        public void call() {

            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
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

    /**
     * The device's own fence carries an empty id, set in initData, so it opens the create screen
     * in new mode, while a stored fence opens with its id. The result returns under
     * REQUEST_EDIT_FENCE, which FenceDetailActivity handles.
     */
    public final ReplyCommand editCommand = new ReplyCommand(new Action0() {

        @Override
        public void call() {

            if (null != deviceFence) {

                boolean isNew = TextUtils.isEmpty(deviceFence.getId());
                Intent intent = CreateFenceActivity.generate(context, deviceFence.getDeviceId(), deviceFence.getId(),isNew);
                startActivity(intent, REQUEST_EDIT_FENCE);
            }
        }
    });

    /**
     * Centres the map on the fence's stored coordinates, which are 0, 0 after the device fence has
     * been reset.
     */
    private void setFocus() {
        if (null != deviceFence) {
            mapProvider.centerMapOn(new GeoPoint(deviceFence.getLat(), deviceFence.getLng()));

        }
    }

    /**
     * Copies the fence into the bound fields; an empty name or address title falls back to a
     * placeholder string, while the address body is shown as stored.
     */
    private void updateUI() {
        if (null != deviceFence) {
            name.set(TextUtils.isEmpty(deviceFence.getName()) ? context.getString(R.string.un_input) : deviceFence.getName());

            addressTitle.set(TextUtils.isEmpty(deviceFence.getAddressTitle()) ? context.getString(R.string.unknown) : deviceFence.getAddressTitle());
            addressContent.set(deviceFence.getAddress());
            // Integer division: a stored radius of 550 sets 5 here, while the next line formats
            // the full 550 into the description.
            radius.set(deviceFence.getRadius() / 100);
            radiusDesc.set(String.format(context.getString(R.string.fence_radios), deviceFence.getRadius()));

            enable.set(deviceFence.isEnabled());

            canEdit.set(!TextUtils.isEmpty(fenceId));
        }
    }

    /**
     * Draws a circle labelled fence and a marker titled fence_center, both built around the
     * fence's coordinates; it runs after every load that delivers a fence.
     */
    private void updateMapUI() {
        if (null != deviceFence) {

            GeoPoint owner = new GeoPoint(deviceFence.getLat(), deviceFence.getLng());

            mapProvider.drawCircle(new TrackPointBuilder().setLabel("fence").setOwner(owner).setStatus(0x30000000).setLatitude(deviceFence.getRadius()));
            mapProvider.drawMarker(new CardItem()
                    .setTitle("fence_center")
                    .setOffsetX(0.5f)
                    .setOffsetY(0.5f)
                    .setPosition(R.drawable.point)
                    .setOwner(owner)
            );
        }
    }

    /**
     * Reloads the fence and then refreshes the text fields, the map drawing and the map centre, in
     * that order. Both branches bind to the activity's DESTROY event, so no callback runs after
     * the screen is gone. Besides the startup calls, FenceDetailActivity calls this after a
     * successful edit, and the save error handlers call it to undo changes that were made in
     * place.
     */
    void initData() {

        if (TextUtils.isEmpty(fenceId)) {

            // Without a fence id the fence is taken from the device's own fence settings
            DataRepository.getInstance()
                    .loadLocalDevice(deviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.<Device>bindUntilEvent(ActivityEvent.DESTROY))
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
                            // The empty id marks this copy as the device's own fence for
                            // editCommand, while fenceId alone chooses the save path. Both address
                            // fields take the device's single fence address, and the coordinates
                            // are narrowed to float.
                            deviceFence = new DeviceFence();
                            deviceFence.setId("");
                            deviceFence.setDeviceId(deviceId);
                            deviceFence.setAddressTitle(device.getFenceAddress());
                            deviceFence.setAddress(device.getFenceAddress());
                            deviceFence.setLat((float) device.getFenceLat());
                            deviceFence.setLng((float) device.getFenceLng());
                            deviceFence.setRadius(device.getFenceRadius());
                            deviceFence.setEnabled(device.isFenceEnabled());

                            updateUI();
                            updateMapUI();
                            setFocus();
                        }
                    });

        } else {

            DataRepository.getInstance().
                    loadFence(fenceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.<DeviceFence>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Subscriber<DeviceFence>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showMsg(e);
                        }

                        @Override
                        public void onNext(DeviceFence fence) {

                            // Replaces the current copy, discarding any changes made in place that
                            // were not saved.
                            deviceFence = fence;
                            updateUI();
                            updateMapUI();
                            setFocus();
                        }
                    });
        }
    }

    /**
     * Saves the current fence through setupFence2 for the device's own fence or updateFenceV22 for
     * a stored one. Both show the dealing tip while running and clear it afterwards, since
     * doAfterTerminate runs after both success and error. On success a message is shown and
     * setResultOK is called; on failure the error is shown and initData reloads the fence,
     * restoring the switch and fields.
     */
    private void editFence() {

        if (null != deviceFence) {

            if (TextUtils.isEmpty(fenceId)) {

                DataRepository.getInstance()
                        .setupFence2(deviceFence)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(context.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                loadingTips.set(context.getString(R.string.dealing));
                            }
                        })
                        .doAfterTerminate(new Action0() {
                            @Override
                            public void call() {
                                loadingTips.set(null);
                            }
                        })
                        .subscribe(new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                showMsg(e);
                                initData();
                            }

                            @Override
                            public void onNext(Object obj) {
                                showMsg(context.getString(R.string.edit_fence_success));
                                setResultOK();
                            }
                        });

            } else {
                DataRepository.getInstance()
                        .updateFenceV22(deviceFence)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(context.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                loadingTips.set(context.getString(R.string.dealing));
                            }
                        })
                        .doAfterTerminate(new Action0() {
                            @Override
                            public void call() {
                                loadingTips.set(null);
                            }
                        })
                        .subscribe(new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                showMsg(e);
                                initData();
                            }

                            @Override
                            public void onNext(Object obj) {
                                showMsg(context.getString(R.string.edit_fence_success));
                                setResultOK();
                            }
                        });

            }
        }

    }

    /**
     * The device's own fence is cleared by saving zeroed coordinates and radius, an empty address
     * and a disabled state through setupFence2, while a stored fence is removed by its device and
     * fence id. On success both paths end the screen with an intent carrying del set to true, the
     * same key FenceDetailActivity reads from the edit screen's result.
     */
    private void removeFence() {

        if (null != deviceFence) {

            if (TextUtils.isEmpty(fenceId)) {

                // The device's own fence cannot be deleted, so it is reset instead
                deviceFence.setLat(0);
                deviceFence.setLng(0);
                deviceFence.setAddress("");
                deviceFence.setRadius(0);
                deviceFence.setEnabled(false);

                DataRepository.getInstance()
                        .setupFence2(deviceFence)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(context.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                loadingTips.set(context.getString(R.string.dealing));
                            }
                        })
                        .doAfterTerminate(new Action0() {
                            @Override
                            public void call() {
                                loadingTips.set(null);
                            }
                        })
                        .subscribe(new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // As in editFence, a failure reloads the saved state.
                                showMsg(e);
                                initData();
                            }

                            @Override
                            public void onNext(Object obj) {
                                showMsg(context.getString(R.string.edit_fence_success));
                                Intent intent = new Intent();
                                intent.putExtra("del", true);
                                setResultOKAndFinish(intent);
                            }
                        });
            } else {

                DataRepository.getInstance()
                        .removeFence(deviceFence.getDeviceId(), deviceFence.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(context.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                loadingTips.set(context.getString(R.string.dealing));
                            }
                        })
                        .doAfterTerminate(new Action0() {
                            @Override
                            public void call() {
                                loadingTips.set(null);
                            }
                        })
                        .subscribe(new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                showMsg(e);
                            }

                            @Override
                            public void onNext(Object obj) {
                                showMsg(context.getString(R.string.edit_fence_success));
                                Intent intent = new Intent();
                                intent.putExtra("del", true);
                                setResultOKAndFinish(intent);
                            }
                        });
            }
        }
    }
}
