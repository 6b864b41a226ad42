/*
 * Drives a device detail screen: it loads one device record, copies its fields into observable
 * values for the layout, and turns taps into dialogs, pickers, permission requests and editor
 * screens. The constructor starts a local load. Each local load stores the device in mDevice,
 * refreshes the bound fields through updateUI, and for type 1 devices also fetches SIM balance
 * data. Edits change mDevice in place and then send it through a repository call. Every repository
 * call clears the loading tip when it ends and reloads the local copy, so the screen always shows
 * what was stored. Most commands return early until mDevice is set, and every Rx subscription is
 * bound to the activity's DESTROY event.
 */
package com.ixtedex.app.presenter.devicedetail.vm;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.devicedetail.locationmode.LocationModeActivity;
import com.ixtedex.app.presenter.devicedetail.notdisturbmode.NotDisturbModeActivity;
import com.ixtedex.app.presenter.devicedetail.numberinput.NumberInputDialog;
import com.ixtedex.app.presenter.devicedetail.portrait.AddPortraitDialog2;
import com.ixtedex.app.presenter.devicedetail.sound.SoundDialogV2;
import com.ixtedex.app.presenter.devicedetail.switchvoice.SwitchVoiceActivity;
import com.ixtedex.app.presenter.devicedetail.tels.TelsDialog;
import com.ixtedex.app.presenter.devicedetail.tels.edit.EditTelsActivity;
import com.ixtedex.app.presenter.devicedetail.trans.DeviceTransActivity;
import com.ixtedex.app.presenter.devicedetail.whitelist.WhiteListActivity;
import com.ixtedex.app.presenter.edit.EditSexActivity;
import com.ixtedex.app.presenter.edit.EditTextActivity;
import com.ixtedex.app.presenter.notifysetting.vm.NewMessageRemindV2Activity;
import com.ixtedex.app.presenter.test.qfzmodel.QfzSwitchModelActivity;
import com.ixtedex.app.presenter.voiceremind.vm.VoiceRemindV2Activity;
import com.ixtedex.app.presenter.wallet.vm.RechargeV2Activity;
import com.ixtedex.app.presenter.wifi.v4.WifiListV4Activity;
import com.ixtedex.app.widget.picker.OptionsPickerView;
import com.ixtedex.ser.helper.CallUtils;
import com.ixtedex.ser.helper.CropHelper;
import com.ixtedex.ser.helper.DeviceNameUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.net.entry.ResponseRegion;
import com.gartelin.datamove.net.entry.v2.ResponseIMEIInfo;
import com.gartelin.datamove.realm.entry.Device;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Relies on the context from BaseViewModel being an RxLifecycle activity, because every
 * subscription here goes through bindUntilEvent(ActivityEvent.DESTROY) and stops delivering once
 * the screen is destroyed.
 */
public class VMDeviceDetail extends BaseViewModel {

    /**
     * Request codes passed with startActivity so that returning editor screens can be told apart;
     * each editor command uses its own code, and the values 1 to 14 are all distinct.
     */
    static final int REQUEST_EDIT_TELS = 1;
    static final int REQUEST_RECHARGE = 2;
    static final int REQUEST_EDIT_PHONE = 3;
    static final int REQUEST_EDIT_ADDRESS = 4;
    static final int REQUEST_EDIT_NICKNAME = 5;
    static final int REQUEST_EDIT_REAL_NAME = 6;
    static final int REQUEST_EDIT_REMARK = 7;
    static final int REQUEST_EDIT_ILLNESS = 8;
    static final int REQUEST_EDIT_GENDER = 9;
    static final int REQUEST_EDIT_WIFI = 10;
    /**
     * Unlike the other codes, REQUEST_CAMERA and REQUEST_GALLERY go straight to
     * context.startActivityForResult from inside the permission callbacks.
     */
    static final int REQUEST_CAMERA = 11;
    static final int REQUEST_GALLERY = 12;
    static final int REQUEST_TRANS_DEVICE = 13;
    static final int REQUEST_ID_CARD = 14;

    /**
     * False for type 3 devices and for type 1 devices whose SIM type is "1"; true for every other
     * device, as worked out in updateUI.
     */
    public final ObservableBoolean canEditPhone = new ObservableBoolean();

    /**
     * Display fields bound by the layout; updateUI rewrites all of them from mDevice each time a
     * device arrives, so any change made directly to one of them lasts only until the next load.
     */
    public final ObservableField<String> img = new ObservableField<>();
    public final ObservableBoolean online = new ObservableBoolean();
    public final ObservableInt power = new ObservableInt();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> imei = new ObservableField<>();
    public final ObservableField<String> sn = new ObservableField<>();
    public final ObservableField<String> powerDesc = new ObservableField<>();
    public final ObservableField<String> wifi = new ObservableField<>();
    public final ObservableField<String> nickname = new ObservableField<>();
    public final ObservableField<String> realName = new ObservableField<>();
    public final ObservableField<String> gender = new ObservableField<>();
    public final ObservableField<String> height = new ObservableField<>();
    public final ObservableField<String> weight = new ObservableField<>();
    public final ObservableField<String> birthday = new ObservableField<>();
    public final ObservableField<String> region = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();
    public final ObservableField<String> illus = new ObservableField<>();
    public final ObservableField<String> remark = new ObservableField<>();
    /**
     * Holds one of three labels chosen from the device's online and powering-on state in updateUI.
     */
    public final ObservableField<String> btnPowerOff = new ObservableField<>();

    /**
     * Set from mDevice.getUpdate() == 1; no other value of that field turns it on.
     */
    public final ObservableBoolean hasUpgrade = new ObservableBoolean();
    public final ObservableBoolean isOwner = new ObservableBoolean();
    /**
     * Completion flags, each true when the matching device field is non-empty (or non-zero for
     * height and weight).
     */
    public final ObservableBoolean isPhoneOk = new ObservableBoolean();
    public final ObservableBoolean isRealNameOk = new ObservableBoolean();
    public final ObservableBoolean isHeightOk = new ObservableBoolean();
    public final ObservableBoolean isWeightOk = new ObservableBoolean();
    public final ObservableBoolean isBirthdayOk = new ObservableBoolean();
    public final ObservableBoolean isIllusOk = new ObservableBoolean();

    /**
     * Turned off only for type 3 devices.
     */
    public final ObservableBoolean hasOperateMenu = new ObservableBoolean();
    public final ObservableBoolean hasBalance = new ObservableBoolean();

    /**
     * Feature switches copied from the device in updateUI; for type 3 devices all of them are
     * forced off after the copy.
     */
    public final ObservableBoolean isQFZ = new ObservableBoolean();
    public final ObservableBoolean isQFZSwitchModeFuncEnable = new ObservableBoolean();
    public final ObservableBoolean isWhiteListFuncEnable = new ObservableBoolean();
    public final ObservableBoolean isSwitchVoiceFuncEnable = new ObservableBoolean();
    public final ObservableBoolean isLocationModeFuncEnable = new ObservableBoolean();
    public final ObservableBoolean isNotDisturbModeFuncEnable = new ObservableBoolean();

    /**
     * Text for the SIM summary, filled only by updateBalance, which runs only for type 1 devices.
     */
    public final ObservableField<String> balance = new ObservableField<>();
    public final ObservableField<String> freeVoice = new ObservableField<>();
    public final ObservableField<String> usedVoice = new ObservableField<>();
    public final ObservableField<String> freeData = new ObservableField<>();
    public final ObservableField<String> usedData = new ObservableField<>();
    public final ObservableField<String> idCard = new ObservableField<>();

    /**
     * Raised by onRefreshCommand and lowered by loadDeviceFromRemote, either when its fetch ends
     * or at once when the id is skipped.
     */
    public final ObservableBoolean isRefreshing = new ObservableBoolean();

    /**
     * Starts as the id given to the constructor and is replaced by the id of each locally loaded
     * device; the remote fetch and loadBalance use this field, not mDevice.
     */
    private String deviceId;
    /**
     * The device being shown and edited. It stays null until the first local load delivers a
     * record, which is why nearly every command checks it first. Edits change this object before
     * sending it.
     */
    Device mDevice;
    /**
     * Created on first use by showTelDialog and then reused, so its device id stays the one in
     * effect when it was built.
     */
    private TelsDialog telsDialog;
    /**
     * Absolute path of the temp file created for the last camera capture; it is set before the
     * camera is launched so the file can be found when the capture returns.
     */
    String mCurrentPhotoPath;

    /**
     * Java runs the field initializers, including every ReplyCommand, after super(context) and
     * before this body, so the commands already exist when initData starts loading.
     */
    public VMDeviceDetail(Activity context, String deviceId) {
        super(context);
        this.deviceId = deviceId;
        initData();
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Name prefix, for example "JPEG_" followed by the formatted time and a trailing
        // underscore; createTempFile adds random characters between this prefix and the ".jpg"
        // suffix, so two captures in the same second still get distinct files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The file goes in the shared public Pictures directory, which is why the camera flow asks
        // for storage permissions as well as the camera permission.
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Records the path as a side effect, so callers must not start a capture without calling
        // this first.
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Pull-to-refresh: refetches the device and the SIM balance. Only loadDeviceFromRemote lowers
     * the flag; loadBalance does nothing for devices other than type 1 and never touches
     * isRefreshing.
     */
    public final ReplyCommand onRefreshCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            isRefreshing.set(true);
            loadDeviceFromRemote();
            loadBalance();
        }
    });

    /**
     * Opens the text editor on the stored ID number; the result comes back under REQUEST_ID_CARD.
     */
    public final ReplyCommand idCardCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {

            if (mDevice == null) {
                return;
            }
            // The pattern has two alternatives. The first takes 18 characters: a leading digit 1
            // to 9, five digits, a year starting 18, 19 or 20, month 01 to 12, a day, three
            // digits, and a final digit or X/x. The second takes 15 digits with a two-digit year
            // and no final letter. The day part accepts 01 to 09, 11 to 19, 21 to 29, 10, 20, 30
            // and 31.
            Intent intent = EditTextActivity.generateIntent(
                    context,
                    mDevice.getIdCard(),
                    "身份证号码",
                    true,
                    "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)"
            );
            startActivity(intent, REQUEST_ID_CARD);
        }
    });

    /**
     * Turns a region id into a display name by walking the province, city and district tree read
     * from the bundled asset; it returns an empty string when the list can't be loaded or nothing
     * matches.
     */
    private String getRegionStr(String regionId) {

        String regionStr = "";

        // Re-reads and re-parses region.json on every call, and updateUI calls this method each
        // time.
        List<ResponseRegion> mRegionList = getRegionList();
        if (mRegionList == null) {
            return regionStr;
        }

        for (int i = 0; i < mRegionList.size(); i++) {

            ResponseRegion provinceObj = mRegionList.get(i);
            List<ResponseRegion> cityObjList = provinceObj.getCity();

            // A province is compared by its own id only when it has no cities; a province that has
            // cities is searched only through them.
            if (cityObjList != null && cityObjList.size() != 0) {

                for (int j = 0; j < cityObjList.size(); j++) {

                    ResponseRegion cityObj = cityObjList.get(j);

                    List<ResponseRegion> districtCountyObjList = cityObj.getDistrictCounty();
                    if (districtCountyObjList != null && districtCountyObjList.size() != 0) {
                        for (int k = 0; k < districtCountyObjList.size(); k++) {
                            ResponseRegion districtCountyObj = districtCountyObjList.get(k);
                            // A district match joins the three names with no separator, for
                            // example province "A", city "B" and district "C" give "ABC". It does
                            // not stop the loops, so the last match found wins.
                            if (districtCountyObj.getId().equals(regionId)) {
                                regionStr = provinceObj.getName() + cityObj.getName() + districtCountyObj.getName();
                            }
                        }
                    } else {
                        // A city is compared only when it has no districts. The break here leaves
                        // just the city loop, so the outer province loop keeps going.
                        if (cityObj.getId().equals(regionId)) {
                            regionStr = provinceObj.getName() + cityObj.getName();
                            break;
                        }
                    }

                }
            } else {
                // This break leaves the province loop, so the result is final.
                if (provinceObj.getId().equals(regionId)) {
                    regionStr = provinceObj.getName();
                    break;
                }
            }
        }

        return regionStr;
    }

    /**
     * Loads the stored device, then refreshes the UI and asks the server for a newer copy. Errors
     * from the local load are ignored, so a missing record leaves mDevice null and the commands
     * stay inert.
     */
    private void initData() {
        DataRepository.getInstance()
                .loadLocalDevice(deviceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<Device>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new rx.Subscriber<Device>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Device device) {
                        mDevice = device;
                        // Later loads and fetches use the id reported by the stored device.
                        deviceId = device.getDeviceId();

                        // Only type 1 devices get the SIM balance request.
                        if (mDevice.getType() == 1) {
                            loadBalance();
                        }
                        updateUI();
                        // The remote fetch starts after the local copy is shown, so the screen
                        // fills at once and is updated again if the server answers.
                        loadDeviceFromRemote();
                    }
                });
    }

    /**
     * Fetches the device from the server unless the current id is exactly 11 digits, in which case
     * it only lowers the refresh flag.
     */
    private void loadDeviceFromRemote() {

        // The ^ and $ anchors make find() act as a whole-string match: "12345678901" skips the
        // fetch, while "123456789012345" (15 digits) or "1234567890" (10 digits) goes to the
        // server.
        Pattern pattern = Pattern.compile("^\\d{11}$");

        Matcher matcherRealNum = pattern.matcher(deviceId);
        if (!matcherRealNum.find()) {
            DataRepository.getInstance().fetchDevice(deviceId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.<Device>bindUntilEvent(ActivityEvent.DESTROY))
                    .doOnTerminate(new Action0() {

                        @Override
                        public void call() {
                            isRefreshing.set(false);
                        }
                    })
                    .subscribe(new rx.Subscriber<Device>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showMsg(e);
                        }

                        @Override
                        public void onNext(Device device) {
                            // Replaces mDevice but leaves deviceId and the balance as they are;
                            // only the bound fields are refreshed.
                            mDevice = device;
                            updateUI();
                        }
                    });
        } else {
            // No request is made for such ids, so the flag must be lowered here or the spinner
            // would stay up.
            isRefreshing.set(false);
        }
    }

    /**
     * Calls the device's phone number after the CALL_PHONE permission is granted.
     */
    public final ReplyCommand callCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice == null) {
                return;
            }
            // Request code 100 is used both for the request and for the settings dialog shown
            // later, so this flow's results can be told apart from the photo flows (200 and 300).
            AndPermission.with(context).requestCode(100).permission(new String[]{Manifest.permission.CALL_PHONE}).rationale(new RationaleListener() {
                @Override
                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {

                    AndPermission.rationaleDialog(context, rationale).show();
                }
            }).callback(new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                    CallUtils.showCallDialog(context, mDevice.getDevicePhone());
                }

                @Override
                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    // The settings dialog appears only when the library reports a permanent
                    // denial; after a plain denial nothing is shown.
                    if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                        AndPermission.defaultSettingDialog(context, 100).show();
                    }
                }
            }).start();


        }
    });

    /**
     * Lets the user pick a new portrait from the gallery or the camera, each behind its own
     * permission request; the chosen image comes back to the activity under REQUEST_GALLERY or
     * REQUEST_CAMERA.
     */
    public final ReplyCommand imgCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            AddPortraitDialog2 addPortraitDialog = new AddPortraitDialog2(context);
            addPortraitDialog.setCallback(new AddPortraitDialog2.Callback() {
                @Override
                public void onResult(AddPortraitDialog2.PhotoType photoType) {
                    switch (photoType) {
                        case GALLERY: {

                            // The gallery path asks only for the two storage permissions, under
                            // request code 300.
                            AndPermission.with(context).requestCode(300).permission(new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}).rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {

                                    AndPermission.rationaleDialog(context, rationale).show();
                                }
                            }).callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("image/*");
                                    context.startActivityForResult(intent, REQUEST_GALLERY);
                                }

                                @Override
                                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                                    if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                                        AndPermission.defaultSettingDialog(context, 300).show();
                                    }
                                }
                            }).start();


                            break;
                        }
                        case CAMERA: {

                            // The camera path needs the camera permission plus storage, because
                            // the capture is written to the public Pictures directory.
                            AndPermission.with(context).requestCode(200).permission(new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}).rationale(new RationaleListener() {
                                @Override
                                public void showRequestPermissionRationale(int requestCode, Rationale rationale) {

                                    AndPermission.rationaleDialog(context, rationale).show();
                                }
                            }).callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                                    try {
                                        // Create the File where the photo should go
                                        File photoFile = createImageFile();
                                        // The file exists before the intent is built, so the
                                        // camera app has a target to write into.
                                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        // With EXTRA_OUTPUT the camera writes the full picture to
                                        // the shared file instead of returning a thumbnail. The
                                        // authority must match a FileProvider declared for the app
                                        // under the package name plus ".provider".
                                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                                FileProvider.getUriForFile(context,
                                                        context.getPackageName() + ".provider",
                                                        photoFile));
                                        context.startActivityForResult(takePictureIntent, REQUEST_CAMERA);
                                    } catch (IOException ex) {
                                        // If the file can't be created, the trace is printed and
                                        // the camera is never launched, so the user gets no
                                        // feedback.
                                        ex.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                                    if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                                        AndPermission.defaultSettingDialog(context, 200).show();
                                    }
                                }
                            }).start();
                            break;
                        }
                    }
                }
            });
            addPortraitDialog.show();
        }
    });
    public final ReplyCommand shareCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {

        }
    });
    /**
     * Opens the sound dialog for the current device id.
     */
    public final ReplyCommand soundCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {
                SoundDialogV2 sd = new SoundDialogV2(context, mDevice.getDeviceId());
                sd.show();
            }
        }
    });

    /**
     * Shows the phone list dialog, building it and wiring its callback only the first time.
     */
    private void showTelDialog() {

        if (mDevice == null) {
            return;
        }

        // Reusing the instance lets updateTelsUI refresh the same dialog after an edit returns.
        if (telsDialog == null) {
            telsDialog = new TelsDialog(context, mDevice.getDeviceId());
            telsDialog.setCallBack(new TelsDialog.CallBack() {
                @Override
                public void onChange(int position) {
                    // The tapped position is passed to the editor, whose result comes back under
                    // REQUEST_EDIT_TELS.
                    Intent intent = EditTelsActivity.generateIntent(context, mDevice.getDeviceId(), position);
                    startActivity(intent, REQUEST_EDIT_TELS);
                }
            });
        }
        telsDialog.show();
    }

    /**
     * The null check here and the one inside showTelDialog both guard the same field.
     */
    public final ReplyCommand telsCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {
                showTelDialog();
            }
        }
    });
    /**
     * Opens the voice reminder screen for the device; no result is expected.
     */
    public final ReplyCommand remindCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {
                Intent intent = VoiceRemindV2Activity.generate(context, mDevice.getDeviceId());
                startActivity(intent);
            }
        }
    });
    /**
     * Opens the message notification settings for the device; no result is expected.
     */
    public final ReplyCommand settingsCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {
                Intent intent = NewMessageRemindV2Activity.generateIntent(context, mDevice.getDeviceId());
                startActivity(intent);
            }
        }
    });
    /**
     * Opens the recharge screen and expects a result under REQUEST_RECHARGE.
     */
    public final ReplyCommand balanceCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {
                Intent intent = RechargeV2Activity.generateCommon(context, mDevice.getDeviceId());
                startActivity(intent, REQUEST_RECHARGE);
            }
        }
    });

    /**
     * Starts the mode switch screen by class alone; unlike the other commands it passes no device
     * id.
     */
    public final ReplyCommand qfzModeCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {
                startActivity(QfzSwitchModelActivity.class);
            }
        }
    });

    /**
     * Opens the Wi-Fi list for the device, with the result coming back under REQUEST_EDIT_WIFI.
     */
    public final ReplyCommand wifiCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {

            if (mDevice != null) {
                Intent intent = WifiListV4Activity.generateIntent(context, mDevice.getDeviceId());
                startActivity(intent, REQUEST_EDIT_WIFI);
            }
        }
    });

    /**
     * Opens the white list screen; the layout can hide the entry through isWhiteListFuncEnable.
     */
    public final ReplyCommand whiteListCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {

            if (mDevice != null) {
                Intent intent = WhiteListActivity.generate(context, mDevice.getDeviceId());
                startActivity(intent);
            }
        }
    });

    /**
     * Opens the text editor on the device phone with true as the last flag, which the other plain
     * text editors here pass as false.
     */
    public final ReplyCommand editPhoneCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {
                Intent intent = EditTextActivity.generateIntent(context,
                        mDevice.getDevicePhone(),
                        context.getString(R.string.phone_number),
                        true);
                startActivity(intent, REQUEST_EDIT_PHONE);
            }
        }
    });
    /**
     * Each of these editor commands seeds EditTextActivity with the current value and a label and
     * uses its own request code, so the returned text can be applied to the right field.
     */
    public final ReplyCommand nickNameCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {
                Intent intent = EditTextActivity.generateIntent(context,
                        mDevice.getFamilyNickname(),
                        context.getString(R.string.nickname),
                        false
                );
                startActivity(intent, REQUEST_EDIT_NICKNAME);
            }
        }
    });
    public final ReplyCommand realNameCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {
                Intent intent = EditTextActivity.generateIntent(context,
                        mDevice.getFamilyName(),
                        context.getString(R.string.name),
                        false
                );
                startActivity(intent, REQUEST_EDIT_REAL_NAME);
            }
        }
    });
    /**
     * Passes the stored gender value to the gender editor; the result comes back under
     * REQUEST_EDIT_GENDER.
     */
    public final ReplyCommand genderCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {

                Intent intent = EditSexActivity.getEditGenderIntent(context, mDevice.getFamilyGender());
                startActivity(intent, REQUEST_EDIT_GENDER);
            }
        }
    });
    /**
     * Asks for a new height in a numeric dialog and saves it at once through editPublic.
     */
    public final ReplyCommand heightCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {
                // The current height is the starting text (a height of 0 shows "0"), "150" is the
                // example hint, "CM" the unit, and 50 and 270 are the two numbers passed after the
                // unit.
                NumberInputDialog dialog = new NumberInputDialog(context.getString(R.string.please_input_height), "" + mDevice.getFamilyHeight(), (context.getString(R.string.eg) + "150"), "CM", 50, 270, context);
                dialog.setCallBack(new NumberInputDialog.CallBack() {
                    @Override
                    public void onValue(int value) {
                        // Changes mDevice first, because editPublic sends whatever mDevice holds.
                        mDevice.setFamilyHeight(value);
                        editPublic();
                    }
                });
                dialog.show();
            }
        }
    });
    /**
     * Works like the height dialog, with hint "60", unit "KG" and the numbers 0 and 200.
     */
    public final ReplyCommand weightCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {
                NumberInputDialog dialog = new NumberInputDialog(context.getString(R.string.please_input_weight), "" + mDevice.getFamilyWeight(), (context.getString(R.string.eg) + "60"), "KG", 0, 200, context);
                dialog.setCallBack(new NumberInputDialog.CallBack() {
                    @Override
                    public void onValue(int value) {
                        mDevice.setFamilyWeight(value);
                        editPublic();
                    }
                });
                dialog.show();
            }
        }
    });

    /**
     * Shows a date picker seeded with the stored birthday, limited to 1 Jan 1900 through today,
     * and saves the chosen date at once.
     */
    public final ReplyCommand birthdayCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {

                Calendar cal = Calendar.getInstance();

                int yearc = cal.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so one is added to get the end limit of the range
                // in the 1 to 12 form the picker uses.
                int monthc = cal.get(Calendar.MONTH) + 1;//Calendar.MONTH从0开始算
                int dayc = cal.get(Calendar.DAY_OF_MONTH);

                // Defaults used when no birthday is stored or it can't be parsed: 1949-1-1.
                int year = 1949;
                int month = 1;
                int day = 1;
                String birthday = mDevice.getFamilyBirth();
                if (!TextUtils.isEmpty(birthday)) {

                    // Only a value with exactly three dash-separated parts is used, for example
                    // "1990-5-12" gives 1990, 5 and 12.
                    String[] ymd = TextUtils.split(birthday, "-");
                    if (ymd != null && ymd.length == 3) {
                        try {
                            // If a later part fails to parse, the parts already read stay set: for
                            // "1990-x-3" the year becomes 1990 while month and day keep the
                            // default 1.
                            year = Integer.parseInt(ymd[0]);
                            month = Integer.parseInt(ymd[1]);
                            day = Integer.parseInt(ymd[2]);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // A stored year after the current one is pulled back to the current year so the
                // selection falls inside the picker range.
                if (year > yearc) {
                    year = yearc;
                }

                DatePicker picker = new DatePicker(context);
                picker.setLabelTextColor(context.getResources().getColor(R.color.colorPrimary));
                picker.setDividerColor(context.getResources().getColor(R.color.colorPrimary));
                picker.setCancelTextColor(context.getResources().getColor(R.color.colorPrimary));
                picker.setSubmitTextColor(context.getResources().getColor(R.color.colorPrimary));
                picker.setTopLineColor(context.getResources().getColor(R.color.colorPrimary));
                picker.setCanceledOnTouchOutside(true);
                picker.setResetWhileWheel(true);
                picker.setTopPadding(ConvertUtils.toPx(context, 10));
                picker.setContentPadding(ConvertUtils.toPx(context, 10), ConvertUtils.toPx(context, 10));
                picker.setLabel(context.getString(R.string.pickerview_year),
                        context.getString(R.string.pickerview_month),
                        context.getString(R.string.pickerview_day));

                picker.setRangeStart(1900, 1, 1);
                picker.setRangeEnd(yearc, monthc, dayc);
                // The selection is applied after the range is set; the selected year may sit
                // before 1900 if the stored value does.
                picker.setSelectedItem(year, month, day);

                picker.setUseWeight(false);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picker strings are joined with dashes and stored on mDevice before
                        // editPublic sends it.
                        mDevice.setFamilyBirth(year + "-" + month + "-" + day);
                        editPublic();
                    }
                });
                picker.show();
            }
        }
    });

    /**
     * Formats with two decimals, for example 12.5 becomes "12.50" and 3.456 becomes "3.46";
     * String.format uses the default locale, so the decimal mark follows it.
     */
    public String floatToStr(float balance) {
        return String.format("%.2f", balance);
    }

    /**
     * Reads a whole stream into a string in 1024-byte chunks and decodes it with the platform
     * default charset.
     */
    private String readTextFile(InputStream inputStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte buf[] = new byte[1024];
        int len;
        try {
            // read returns -1 at end of stream; each chunk writes only the len bytes actually
            // read, so stale bytes left in buf are never copied.
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // After an IOException the bytes read so far are still returned, possibly an empty string.
        return outputStream.toString();
    }

    /**
     * Reads region.json from the app assets into a list of provinces, each possibly holding cities
     * and those holding districts. It returns null when the asset can't be opened.
     */
    public List<ResponseRegion> getRegionList() {
        List<ResponseRegion> regionList = null;
        AssetManager assetManager = context.getAssets();
        try {

            String regionStr = readTextFile(assetManager.open("region.json"));
            Gson gson = new Gson();
            Type type = new TypeToken<List<ResponseRegion>>() {
            }.getType();
            // The TypeToken keeps the generic element type so Gson builds ResponseRegion objects
            // instead of maps; Gson returns null for empty input.
            regionList = gson.fromJson(regionStr, type);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return regionList;
    }

    /**
     * Builds a three-level province/city/district picker from the region asset, preselects the
     * device's current region, and saves the choice.
     */
    public final ReplyCommand regionCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {

            if (mDevice != null) {

                // Every option list below is rebuilt from the asset on each tap.
                List<ResponseRegion> mRegionList = getRegionList();
                ArrayList<ResponseRegion> options1Items = new ArrayList<>();
                ArrayList<ArrayList<ResponseRegion>> options2Items = new ArrayList<>();
                ArrayList<ArrayList<ArrayList<ResponseRegion>>> options3Items = new ArrayList<>();

                String currentRegionId = "";
                if (mDevice != null) {
                    currentRegionId = mDevice.getFamilyRegionId();
                }

                for (int i = 0; i < mRegionList.size(); i++) {//遍历省份

                    ResponseRegion provinceObj = mRegionList.get(i);
                    ArrayList<ResponseRegion> cityNameList = new ArrayList<>();
                    ArrayList<ArrayList<ResponseRegion>> districtCountyNameList = new ArrayList<>();

                    List<ResponseRegion> cityList = provinceObj.getCity();

                    // A province with no cities gets one blank city and one blank district, so
                    // options2Items[i] is [blank] and options3Items[i] is [[blank]]. Every level
                    // stays non-empty and the picker's indexes always resolve.
                    if (cityList == null || cityList.size() == 0) {
                        //此省没有市
                        ArrayList<ResponseRegion> districtCountyNameList0 = new ArrayList<>();
                        districtCountyNameList0.add(new ResponseRegion());
                        cityNameList.add(new ResponseRegion());
                        districtCountyNameList.add(districtCountyNameList0);
                    } else {
                        for (int j = 0; j < cityList.size(); j++) {//遍历市
                            ResponseRegion cityObj = cityList.get(j);
                            ArrayList<ResponseRegion> districtCountyNameList0 = new ArrayList<>();

                            List<ResponseRegion> districtCountyNoList = cityObj.getDistrictCounty();
                            // Likewise a city with no districts gets a single blank district
                            // entry.
                            if (districtCountyNoList == null || districtCountyNoList.size() == 0) {
                                //此市没有区(县)
                                districtCountyNameList0.add(new ResponseRegion());
                            } else {
                                for (int k = 0; k < districtCountyNoList.size(); k++) {//遍历区(县)
                                    ResponseRegion districtCountyObj = districtCountyNoList.get(k);
                                    districtCountyNameList0.add(districtCountyObj);
                                }
                            }
                            cityNameList.add(cityObj);
                            districtCountyNameList.add(districtCountyNameList0);
                        }
                    }
                    // The three lists stay parallel: index i is one province across all of them,
                    // and options3Items[i][j] holds the districts of city j.
                    options1Items.add(provinceObj);
                    options2Items.add(cityNameList);
                    options3Items.add(districtCountyNameList);
                }

                // Stays 0, 0, 0 (the first province, city and district) when the current region id
                // matches nothing.
                int option1 = 0;
                int option2 = 0;
                int option3 = 0;

                // Checks each province, then its cities, then each city's districts, and keeps the
                // first match. A province match sets only the first index, a city match the first
                // two, a district match all three.
                for (int i = 0; i < options1Items.size(); i++) {
                    ResponseRegion provinceObj = options1Items.get(i);
                    ArrayList<ResponseRegion> cityList = options2Items.get(i);
                    ArrayList<ArrayList<ResponseRegion>> circumjacentList = options3Items.get(i);

                    if (provinceObj.getId().equals(currentRegionId)) {
                        option1 = i;
                        break;
                    } else {
                        boolean found = false;
                        for (int j = 0; j < cityList.size(); j++) {
                            ResponseRegion cityObj = cityList.get(j);
                            if (cityObj.getId().equals(currentRegionId)) {
                                option1 = i;
                                option2 = j;
                                found = true;
                                break;
                            } else {
                                ArrayList<ResponseRegion> circumjacentObjectList = circumjacentList.get(j);
                                for (int k = 0; k < circumjacentObjectList.size(); k++) {
                                    ResponseRegion circumjacentObj = circumjacentObjectList.get(k);
                                    if (circumjacentObj.getId().equals(currentRegionId)) {
                                        option1 = i;
                                        option2 = j;
                                        option3 = k;
                                        found = true;
                                        break;
                                    }
                                }
                                // The found flag is needed because a plain break leaves only the
                                // innermost loop; it is checked again after the city loop to leave
                                // the province loop.
                                if (found) {
                                    break;
                                }
                            }
                        }

                        if (found) {
                            break;
                        }
                    }
                }

                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerView<>(context);
                // Receives one index per level, all pointing into the lists built above.
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //返回的分别是三个级别的选中位置
                        String provinceId = options1Items.get(options1).getId();
                        String cityId = options2Items.get(options1).get(option2).getId();
                        String regionId = options3Items.get(options1).get(option2).get(options3).getId();
                        String provinceName = options1Items.get(options1).getName();
                        String cityName = options2Items.get(options1).get(option2).getName();
                        String regionName = options3Items.get(options1).get(option2).get(options3).getName();

                        // Stores the deepest id that isn't empty: the district if it is real, else
                        // the city, else the province. Blank placeholders therefore fall back to
                        // the level above.
                        if (!TextUtils.isEmpty(regionId)) {
                            mDevice.setFamilyRegionId(regionId);
                        } else if (!TextUtils.isEmpty(cityId)) {
                            mDevice.setFamilyRegionId(cityId);
                        } else if (!TextUtils.isEmpty(provinceId)) {
                            mDevice.setFamilyRegionId(provinceId);
                        }

                        // The stored name joins the three names with no separator, but updateUI
                        // shows the region through getRegionStr on the id, not through this name.
                        mDevice.setFamilyRegionName(provinceName + cityName + regionName);

                        // The screen is refreshed before the save, so the new region shows even
                        // while the request is running.
                        updateUI();

                        editPublic();
                    }
                });
                // The trailing true asks the picker to link the levels, so the city and district
                // wheels follow the selected province and city.
                pvOptions.setPicker(options1Items, options2Items, options3Items, true);
                pvOptions.setCyclic(false, false, false);
                //设置默认选中的三级项目
                pvOptions.setSelectOptions(option1, option2, option3);

                pvOptions.show();
            }
        }
    });

    /**
     * Text editors for address, illness and remark; their results return under
     * REQUEST_EDIT_ADDRESS, REQUEST_EDIT_ILLNESS and REQUEST_EDIT_REMARK.
     */
    public final ReplyCommand addressCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {
                Intent intent = EditTextActivity.generateIntent(context,
                        mDevice.getFamilyAddress(),
                        context.getString(R.string.address),
                        false);
                startActivity(intent, REQUEST_EDIT_ADDRESS);
            }
        }
    });

    public final ReplyCommand illusCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {

            if (mDevice != null) {
                final Intent intent = EditTextActivity.generateIntent(context,
                        mDevice.getFamilyIllness(),
                        context.getString(R.string.illness),
                        false);
                startActivity(intent, REQUEST_EDIT_ILLNESS);
            }

        }
    });

    public final ReplyCommand remarkCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {
                Intent intent = EditTextActivity.generateIntent(context,
                        mDevice.getFamilyRemark(),
                        context.getString(R.string.remark),
                        false);
                startActivity(intent, REQUEST_EDIT_REMARK);
            }
        }
    });

    /**
     * Asks for confirmation before starting a device upgrade.
     */
    public final ReplyCommand upgradeCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
                builder.setTitle(R.string.tips);
                builder.setMessage(R.string.alarm_upgrade_device_tips);

                // The positive slot carries the cancel label and does nothing; the upgrade action
                // is on the negative button.
                builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.setNegativeButton(R.string.upgrade, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        upgradeDevice();
                    }
                });

                builder.show();
            }
        }
    });

    /**
     * Opens the transfer screen with the device id and its current belongs value; the result comes
     * back under REQUEST_TRANS_DEVICE.
     */
    public final ReplyCommand transCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {
                Intent intent = DeviceTransActivity.generateIntent(context, mDevice.getDeviceId(), mDevice.getBelongs());
                startActivity(intent, REQUEST_TRANS_DEVICE);
            }
        }
    });

    /**
     * Sends the upgrade request for the current device while showing a loading tip.
     */
    private void upgradeDevice() {

        if (mDevice == null) return;

        // A non-null loadingTips shows the processing text; the doOnTerminate step sets it back to
        // null.
        loadingTips.set(context.getString(R.string.dealing));
        DataRepository.getInstance().updateAxbStatus(mDevice.getDeviceId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnTerminate(new Action0() {

                    @Override
                    public void call() {
                        loadingTips.set(null);
                        // Whether the request succeeds or fails, the local copy is reloaded, which
                        // refreshes hasUpgrade and the rest of the UI.
                        loadDeviceFromLocal();
                    }
                })
                .subscribe(new rx.Subscriber<Object>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(Object object) {

                    }
                });
    }

    /**
     * Sends a power-off request; it runs on the io scheduler, whereas most other requests here use
     * a new thread.
     */
    public void powerOff() {

        if (mDevice == null) return;

        loadingTips.set(context.getString(R.string.dealing));

        DataRepository
                .getInstance()
                .powerOffDevice(mDevice.getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.set(null);
                        // Reloading afterwards lets updateUI choose the new power button label
                        // from the stored state.
                        loadDeviceFromLocal();
                    }
                })
                .subscribe(new rx.Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(Object response) {
                    }
                });
    }

    /**
     * Refuses with a message when the device is offline; otherwise it asks for confirmation and
     * the negative button calls powerOff.
     */
    public final ReplyCommand powerOffCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {

            if (mDevice != null) {

                // The online test here is the same helper updateUI uses, so an offline device
                // shows the stopped label and can't be sent the command.
                if (!DeviceNameUtils.isOnline(mDevice)) {
                    showMsg(context.getString(R.string.device_offline));
                    return;
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
                    builder.setTitle(R.string.alarm);
                    builder.setMessage(R.string.alarm_close_device_tips);

                    builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    builder.setNegativeButton(R.string.i_konw_and_continue, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            powerOff();
                        }
                    });

                    builder.show();
                }
            }

        }
    });

    /**
     * Asks before unbinding; here the confirm action is on the positive button, unlike the upgrade
     * and power-off dialogs.
     */
    public final ReplyCommand unbindCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
                builder.setTitle(R.string.operate);
                builder.setMessage(R.string.unbind);
                builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        removeDevice();
                    }
                });
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
            }
        }
    });

    /**
     * Opens the location mode screen; the layout can hide the entry through
     * isLocationModeFuncEnable.
     */
    public final ReplyCommand locationModeCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {

            if (mDevice == null) {
                return;
            }
            Intent intent = LocationModeActivity.generate(context, mDevice.getDeviceId());
            startActivity(intent);
        }
    });

    /**
     * Opens the do-not-disturb screen for the device.
     */
    public final ReplyCommand notDisturbCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {

            if (mDevice == null) {
                return;
            }
            Intent intent = NotDisturbModeActivity.generate(context, mDevice.getDeviceId());
            startActivity(intent);
        }
    });

    /**
     * Opens the voice switch screen for the device.
     */
    public final ReplyCommand switchVoiceCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (mDevice != null) {

                Intent intent = SwitchVoiceActivity.generate(context, mDevice.getDeviceId());
                startActivity(intent);
            }
        }
    });

    /**
     * Unbinds the device on the server and, on success, ends the screen with a result describing
     * the removed device; unlike the other requests it does not reload the local copy.
     */
    public void removeDevice() {

        if (mDevice == null) return;

        loadingTips.set(context.getString(R.string.dealing));

        DataRepository.getInstance()
                .unbindDevice(mDevice.getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<List<Device>>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.set(null);
                    }
                })
                .subscribe(new rx.Subscriber<List<Device>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(List<Device> deviceList) {

                        // The emitted device list is not used; the result carries isUnbind = true
                        // plus the device's id, serial number and phone.
                        Intent intent = new Intent();
                        boolean isUnbind = true;
                        intent.putExtra("isUnbind", isUnbind);

                        String imei = "";
                        String sn = "";
                        String phone = "";

                        // Falls back to empty strings if mDevice became null before the response
                        // arrived.
                        if (mDevice != null) {
                            imei = mDevice.getDeviceId();
                            sn = mDevice.getDeviceSn();
                            phone = mDevice.getDevicePhone();
                        }

                        intent.putExtra("imei", imei);
                        intent.putExtra("sn", sn);
                        intent.putExtra("phone", phone);
                        // Sets the OK result and closes the screen, so nothing after this line
                        // runs with the screen still visible.
                        setResultOKAndFinish(intent);
                    }
                });
    }

    /**
     * Formats the SIM info into the five bound strings through format resources.
     */
    private void updateBalance(ResponseIMEIInfo mResponseIMEIInfo) {

        // Balance, free data and used data are shown with two decimals through floatToStr; the two
        // voice values are passed to String.format as they are.
        String balanceStr = String.format(context.getString(R.string.sim_balance), floatToStr(mResponseIMEIInfo.getBalance()));
        balance.set(balanceStr);

        String freeVoiceStr = String.format(context.getString(R.string.sim_free_voice), mResponseIMEIInfo.getSimFreeVoice());
        freeVoice.set(freeVoiceStr);

        String usedVoiceStr = String.format(context.getString(R.string.sim_used_voice), mResponseIMEIInfo.getVoiceUsage());
        usedVoice.set(usedVoiceStr);

        String freeDataStr = String.format(context.getString(R.string.sim_free_data), floatToStr(mResponseIMEIInfo.getSimFreeData()));
        freeData.set(freeDataStr);

        String usedDataStr = String.format(context.getString(R.string.sim_used_data), floatToStr(mResponseIMEIInfo.getDataUsage()));
        usedData.set(usedDataStr);
    }

    /**
     * Fetches SIM info only for type 1 devices, using the deviceId field; errors are dropped, so
     * the old text stays on failure.
     */
    void loadBalance() {
        if (mDevice != null && mDevice.getType() == 1) {
            DataRepository.getInstance().fetchImeiInfo(deviceId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.<ResponseIMEIInfo>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new rx.Subscriber<ResponseIMEIInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ResponseIMEIInfo response) {
                            updateBalance(response);
                        }
                    });
        }
    }

    /**
     * Reloads the stored device and refreshes the UI (and the balance for type 1). It does not
     * fetch from the server, so calling it after each request can't start a chain of reloads.
     */
    void loadDeviceFromLocal() {
        DataRepository.getInstance()
                .loadLocalDevice(deviceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<Device>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new rx.Subscriber<Device>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Device device) {
                        // Replaces mDevice, discarding any edits made to the old object that were
                        // not stored.
                        mDevice = device;
                        deviceId = device.getDeviceId();

                        if (mDevice.getType() == 1) {
                            loadBalance();
                        }

                        updateUI();
                    }
                });
    }

    /**
     * Sends mDevice to the phone update call; callers must put the new phone on mDevice before
     * calling.
     */
    void editPhone() {

        if (mDevice == null) return;

        loadingTips.set(context.getString(R.string.dealing));
        DataRepository.getInstance().setDevicePhone(mDevice)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<Device>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnTerminate(new Action0() {

                    @Override
                    public void call() {
                        // Runs on success and on error, so the loading tip is always cleared and
                        // the shown phone comes from the reloaded local copy.
                        loadingTips.set(null);
                        loadDeviceFromLocal();
                    }
                })
                .subscribe(new rx.Subscriber<Device>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(Device response) {
                    }
                });
    }

    /**
     * Sends mDevice to the nickname update call; like editPhone it sends the device as it is held,
     * so the new nickname must already be set on mDevice.
     */
    void editPrivate() {

        if (mDevice == null) return;

        loadingTips.set(context.getString(R.string.dealing));

        DataRepository.getInstance().updateDeviceNickname(mDevice)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<Device>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnTerminate(new Action0() {

                    @Override
                    public void call() {
                        loadingTips.set(null);
                        loadDeviceFromLocal();
                    }
                }).subscribe(new rx.Subscriber<Device>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showMsg(e);
            }

            @Override
            public void onNext(Device response) {
            }
        });
    }

    /**
     * Saves the profile fields held in mDevice; the height, weight, birthday and region pickers
     * change mDevice and then call this.
     */
    void editPublic() {

        if (mDevice == null) return;

        loadingTips.set(context.getString(R.string.dealing));

        // The whole device object is sent, so all profile fields are sent together, not only the
        // one just changed.
        DataRepository.getInstance().addFamilyInfo(mDevice)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<Device>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnTerminate(new Action0() {

                    @Override
                    public void call() {
                        loadingTips.set(null);
                        // On failure the reload replaces the edited mDevice with the locally
                        // loaded copy, dropping the unsaved change from the screen.
                        loadDeviceFromLocal();
                    }
                }).subscribe(new rx.Subscriber<Device>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showMsg(e);
            }

            @Override
            public void onNext(Device response) {
            }
        });
    }

    /**
     * Refreshes the phone list dialog only if it has been created.
     */
    void updateTelsUI() {

        if (telsDialog != null) {
            telsDialog.reloadData();
        }
    }

    /**
     * Copies every display field and flag from mDevice; it does nothing while mDevice is null and
     * can be called any number of times.
     */
    void updateUI() {

        if (mDevice == null) {
            return;
        }

        // 初始化话费查询开关
        hasBalance.set(false);

        // Example: a type 1 device with SIM type "1" shows the balance and locks the phone; type 1
        // with any other SIM type hides the balance and allows phone edits; type 3 locks the
        // phone.
        if (mDevice.getType() == 1 && "1".equals(mDevice.getSimType())) {
            hasBalance.set(true);
            canEditPhone.set(false);
        } else if (mDevice.getType() == 3) {
            canEditPhone.set(false);
        } else {
            canEditPhone.set(true);
        }

        // 初始化列表操作菜单开启开关
        hasOperateMenu.set(mDevice.getType() != 3);

        // The image URL is built from the stored image value through CropHelper.
        img.set(CropHelper.getImageUrl(mDevice.getFamilyImage()));
        online.set(DeviceNameUtils.isOnline(mDevice));
        name.set(DeviceNameUtils.getDisplayName(mDevice));
        power.set(mDevice.getBattery());
        phone.set(mDevice.getDevicePhone());
        imei.set(mDevice.getDeviceId());
        sn.set(mDevice.getDeviceSn());

        powerDesc.set(mDevice.getBattery() + "%");
        nickname.set(mDevice.getFamilyNickname());
        realName.set(mDevice.getFamilyName());
        // Any gender value other than 0 is shown as male.
        gender.set(mDevice.getFamilyGender() == 0 ? context.getString(R.string.female) : context.getString(R.string.male));
        // Zero is still shown, as "0CM" or "0KG"; the matching isHeightOk or isWeightOk flag is
        // false in that case.
        height.set(String.valueOf(mDevice.getFamilyHeight()) + "CM");
        weight.set(String.valueOf(mDevice.getFamilyWeight()) + "KG");
        birthday.set(mDevice.getFamilyBirth());
        idCard.set(mDevice.getIdCard());
        // The region text is looked up from the id each time, which reads the region asset again.
        region.set(getRegionStr(mDevice.getFamilyRegionId()));
        address.set(mDevice.getFamilyAddress());
        illus.set(mDevice.getFamilyIllness());
        remark.set(mDevice.getFamilyRemark());

        // 初始化设备开关机主按钮
        if (!DeviceNameUtils.isOnline(mDevice)) {
            // Offline takes priority; the stopping label appears only for an online device that
            // isPoweringOn reports true, and every other online device gets the stop label.
            btnPowerOff.set(context.getString(R.string.stopped_device));
        } else if (DeviceNameUtils.isPoweringOn(mDevice)) {
            btnPowerOff.set(context.getString(R.string.stopping_device));
        } else {
            btnPowerOff.set(context.getString(R.string.stop_device));
        }

        hasUpgrade.set(mDevice.getUpdate() == 1);
        // False when belongs is null; otherwise the device counts as owned when belongs equals the
        // device's user id.
        isOwner.set(mDevice.getBelongs() != null && mDevice.getBelongs().equals(mDevice.getUserId()));
        isPhoneOk.set(!TextUtils.isEmpty(mDevice.getDevicePhone()));
        isRealNameOk.set(!TextUtils.isEmpty(mDevice.getFamilyName()));
        isHeightOk.set(mDevice.getFamilyHeight() != 0);
        isWeightOk.set(mDevice.getFamilyWeight() != 0);
        isBirthdayOk.set(!TextUtils.isEmpty(mDevice.getFamilyBirth()));
        isIllusOk.set(!TextUtils.isEmpty(mDevice.getFamilyIllness()));

        // These copies must come before the type 3 block, which overwrites them with false.
        isWhiteListFuncEnable.set(mDevice.isWhiteListFuncEnable());
        isSwitchVoiceFuncEnable.set(mDevice.isSwitchVoiceFuncEnable());
        isLocationModeFuncEnable.set(mDevice.isLocationModeFuncEnable());
        isNotDisturbModeFuncEnable.set(mDevice.isNotDisturbModeFuncEnable());


        // 初始化QFZ模式
        if (mDevice.getType() == 3) {
            // For type 3 devices the flags just copied from the device are overridden and every
            // optional feature entry is hidden.
            isQFZ.set(true);
            isQFZSwitchModeFuncEnable.set(false);
            isWhiteListFuncEnable.set(false);
            isSwitchVoiceFuncEnable.set(false);
            isLocationModeFuncEnable.set(false);
            isNotDisturbModeFuncEnable.set(false);
        }

        // Done last so an open phone list dialog reloads along with the rest of the screen.
        updateTelsUI();
    }
}
