/*
 * Runs the device binding flow. The entered serial has its whitespace removed and is looked up in
 * the local store, then checked with the server. The server's status and SIM type select one of
 * four outcomes: bind directly, offer to apply for binding, open an authentication page, or show a
 * message. The user is loaded once at construction and must be present before a check starts.
 * loadingTips and the two reused dialogs serve as a busy flag. Each request runs on the io
 * scheduler, is delivered on the main thread and is dropped when the activity is destroyed.
 */
package com.ixtedex.app.presenter.binddevice.vm.edit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.binddevice.vm.unicom.UnicomAuthActivity;
import com.ixtedex.app.presenter.devicedetail.vm.DeviceDetailV2Activity;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.RealmDataAccess;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.net.TestPhoneInfo;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.User;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 绑定设备逻辑
 *
 */

public class VMBindDevice extends BaseViewModel {

    /**
     * Two-way bound to the serial input. It may be null or contain spaces until bindCommand strips
     * them.
     */
    public final ObservableField<String> sn = new ObservableField<>();
    /**
     * Request codes that BindDeviceActivity.onActivityResult matches; REQUEST_AUTH is the code
     * used when the authentication page is opened below.
     */
    static final int REQUEST_BIND_DEVICE = 1;
    static final int REQUEST_AUTH = 2;
    /**
     * Stays null until loadUser delivers a user; preBindDeal does nothing while it is null, so a
     * tap before then is ignored.
     */
    private User mUser;

    public VMBindDevice(Activity activity) {
        super(activity);
        // Started in the constructor so the user is normally ready before the first tap; a load
        // error is shown in the message dialog.
        loadUser();
    }

    //点击绑定设备
    public final ReplyCommand bindCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            String snStr = sn.get();
            // A null or empty field shows a prompt and starts no check. A field holding only
            // spaces passes this test and is reduced to an empty id on the next line.
            if (TextUtils.isEmpty(snStr)) {
                showMsg(R.string.please_input_device_id);
            } else {
                // Removes every whitespace character, e.g. " 8612 3456 " becomes "86123456".
                snStr = snStr.replaceAll("\\s*", "");
                matchText(snStr);
            }
        }
    });

    private void loadUser() {
        DataRepository.getInstance().loadCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<User>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsgDialog(e);
                    }

                    @Override
                    public void onNext(User user) {
                        // Only the most recent user emitted is kept; onCompleted does nothing.
                        VMBindDevice.this.mUser = user;
                    }
                });
    }

    //没有加载提示和弹窗时，才开始绑定前的检查
    private void matchText(String snNumStr) {
        // Refuses to start a second check while one is in progress. loadingTips stays non-null
        // from the start of a check until a dialog is dismissed or the auth page opens, and an
        // open dialog means the user has not answered yet.
        if (loadingTips.get() == null && (msgDialog == null || !msgDialog.isShowing()) && (applyDialog == null || !applyDialog.isShowing())) {
            hideSoftInput();
            // deviceId is shared state read later by the asynchronous callbacks and by
            // applyBindDevice, so it must be set before preBindDeal runs.
            deviceId = snNumStr;
            preBindDeal();
        }
    }

    private String deviceId;

    private void preBindDeal() {
        // Without a loaded user nothing happens, which also keeps the mUser.getAccountId() calls
        // below from running on null.
        if (mUser != null) {
            DataRepository.getInstance().loadLocalDevice(deviceId)
                    .filter(new Func1<Device, Boolean>() {
                        @Override
                        public Boolean call(Device device) {
                            // A device already in the local store ends the flow here: its detail
                            // page opens, its ids go back to the caller, and the filter returns
                            // false so no server check follows. Only a null device continues.
                            boolean isNull = device == null;
                            if (!isNull) {
                                Intent intent = DeviceDetailV2Activity.generate(context, deviceId);
                                startActivity(intent);
                                String imei = device.getDeviceId();
                                String sn = device.getDeviceSn();
                                String phone = device.getDevicePhone();

                                Intent data = new Intent();
                                // The device id goes out under the "imei" key; bindDevice returns
                                // the same three keys.
                                data.putExtra("imei", imei);
                                data.putExtra("sn", sn);
                                data.putExtra("phone", phone);
                                setResultOKAndFinish(data);
                            }
                            return isNull;
                        }
                    })
                    .flatMap(new Func1<Device, Observable<TestPhoneInfo>>() {
                        @Override
                        public Observable<TestPhoneInfo> call(Device device) {
                            // Server check of the typed id; the TestPhoneInfo it returns drives
                            // every branch in onNext.
                            return DataRepository.getInstance().authenticateTestPhone(deviceId);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.<TestPhoneInfo>bindUntilEvent(ActivityEvent.DESTROY))
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Sets the busy tip as soon as the chain is subscribed, before the
                            // local lookup, so matchText rejects new taps from this point.
                            loadingTips.set(context.getString(R.string.checking_device));
                        }
                    })
                    .subscribe(new Subscriber<TestPhoneInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showMsgDialog(e);
                        }

                        @Override
                        public void onNext(TestPhoneInfo info) {
                            if(info == null) {
                                showMsgDialog(deviceId + context.getString(R.string.device_not_exsit));
                            } else {
                                String status = info.getStatus();
                                String orderid = info.getOrdersId();
                                String phone = info.getPhone();
                                String simNo = info.getIccid();
                                String callBackUrl = info.getUrl();
                                String receivedToken = info.getToken();
                                String userid = info.getUserid();
                                String simType = info.getSimType();

                                // Status "02" ends the flow whatever the SIM type is.
                                if ("02".equals(status)) { //设备没有被注册
                                    showMsgDialog(deviceId + context.getString(R.string.device_not_exsit));
                                } else {
                                    // simType "0" binds at once with no owner check. Any value
                                    // other than "0" or "1", including null, falls through to the
                                    // not-exist message further down.
                                    if ("0".equals(simType)) {//其他设备
                                        bindDevice();
                                    } else if ("1".equals(simType)) {//联通卡
                                        // A simType "1" device needs the order id, phone and ICCID
                                        // for the authentication request; if any of them is null
                                        // or empty, the device is reported as not existing.
                                        if (TextUtils.isEmpty(orderid) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(simNo)) {
                                            showMsgDialog(deviceId + context.getString(R.string.device_not_exsit));
                                        } else {
                                            if("21".equals(status)) {
                                                // Status "21" is the already-bound case. equals is
                                                // called on the account id, so a null userid from
                                                // the server counts as a different user.
                                                if(mUser.getAccountId().equals(userid)) {//机主已绑定该设备
                                                    showMsgDialog("你是机主，已绑定该设备");
                                                } else {//非机主需要申请绑定
                                                    showApplyDialog("申请绑定" + deviceId + "?");
                                                }
                                            } else {
                                                if(mUser.getAccountId().equals(userid)) {//机主需要实名认证
                                                    // Query values for the authentication page;
                                                    // callBackUrl is added in the form the server sent
                                                    // it.
                                                    Map<String, String> params = new HashMap<>();
                                                    params.put("busiCode", "KCLOUD");
                                                    params.put("acceptNo", orderid);
                                                    params.put("phoneNo", phone);
                                                    params.put("simNo", simNo);
                                                    params.put("callBackUrl", callBackUrl);
                                                    params.put("receivedToken", receivedToken);

                                                    String url = "https://m.75510010.com/mobile/!mobile/interface/~java/AuthCheckAction.checkCarMes";
                                                    int index = 0;
                                                    // Builds the query by hand: the first entry is
                                                    // joined with '?' and the rest with '&'. For
                                                    // example, entries a=1 and b=2 give ...?a=1&b=2.
                                                    // HashMap has no fixed iteration order, so the
                                                    // parameter order can vary.
                                                    for (Map.Entry<String, String> entry : params.entrySet()) {
                                                        if (index == 0)
                                                            url = url + "?" + entry.getKey() + "=" + entry.getValue();
                                                        else
                                                            url = url + "&" + entry.getKey() + "=" + entry.getValue();
                                                        index++;
                                                    }

                                                    // The callback URL is decoded only after the query
                                                    // is built. The page receives the decoded value as a
                                                    // separate argument, while the query keeps the
                                                    // original form. If decoding fails, the error is
                                                    // logged and the raw value is kept.
                                                    if(!TextUtils.isEmpty(callBackUrl)) {
                                                        try {
                                                            callBackUrl = URLDecoder.decode(callBackUrl, "UTF-8");
                                                        } catch (UnsupportedEncodingException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    Intent intent = UnicomAuthActivity.generateIntent(context, url, callBackUrl);
                                                    startActivity(intent, REQUEST_AUTH);
                                                    // Clears the busy tip because no dialog follows on
                                                    // this path; the outcome arrives through
                                                    // BindDeviceActivity.onActivityResult under
                                                    // REQUEST_AUTH.
                                                    loadingTips.set(null);
                                                } else {
                                                    // Reached for any status other than "21" when the
                                                    // account ids differ.
                                                    showMsgDialog("其他用户正在实名认证" + deviceId + "中，如有疑问，请联系客服");
                                                }
                                            }
                                        }
                                    } else {
                                        showMsgDialog(deviceId + context.getString(R.string.device_not_exsit));
                                    }
                                }
                            }

                        }
                    });
        }
    }

    /**
     * Binds deviceId to the current account. The busy tip switches to the binding text and stays
     * until a message dialog is dismissed or the screen finishes.
     */
    private void bindDevice() {
        DataRepository.getInstance().bindDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<List<Device>>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.set(context.getString(R.string.binding_device));
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribe(new Subscriber<List<Device>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsgDialog(e);
                    }

                    @Override
                    public void onNext(List<Device> devices) {
                        // The detail page opens first, then this screen returns RESULT_OK with the
                        // device's ids and finishes.
                        Intent intent = DeviceDetailV2Activity.generate(context, deviceId);
                        startActivity(intent);
                        String imei = "";
                        String sn = "";
                        String phone = "";

                        // Reads the newly bound device back from the local Realm store; if it is
                        // absent, the three extras are sent as empty strings rather than null.
                        Device device = RealmDataAccess.findDevice(deviceId);
                        if (device != null) {
                            imei = device.getDeviceId();
                            sn = device.getDeviceSn();
                            phone = device.getDevicePhone();
                        }
                        Intent data = new Intent();
                        data.putExtra("imei", imei);
                        data.putExtra("sn", sn);
                        data.putExtra("phone", phone);

                        setResultOKAndFinish(data);
                    }
                });
    }

    /**
     * Sends a binding application for a device owned by another account. This path clears the tip
     * itself when the request ends, then reports success or the error in the message dialog.
     */
    private void applyBindDevice() {
        DataRepository.getInstance().applybinding(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.set(context.getString(R.string.applying_bind));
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
                        showMsgDialog(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        showMsgDialog("已发送申请绑定请求，请耐心等待机主审核");
                    }
                });
    }

    /**
     * Created on first use and then reused, so only one message dialog exists. Its dismiss
     * listener clears loadingTips, which lets matchText accept input again.
     */
    private AlertDialog msgDialog;

    private void showMsgDialog(String msg) {
        if (msgDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
            builder.setTitle(R.string.tips);
            // A null listener means the button only dismisses the dialog.
            builder.setPositiveButton(R.string.i_known, null);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    loadingTips.set(null);
                }
            });
            msgDialog = builder.create();
        }
        // The message is replaced on each call, so a later message overwrites an earlier one if
        // the dialog is reused.
        msgDialog.setMessage(msg);
        msgDialog.show();
    }

    private void showMsgDialog(Throwable e) {
        // Errors are turned into display text by getErrorText from the base view model.
        String msg = getErrorText(e);
        showMsgDialog(msg);
    }

    /**
     * Reused in the same way as msgDialog. Confirming runs applyBindDevice, while cancelling only
     * closes the dialog; either way, dismissal clears loadingTips.
     */
    private AlertDialog applyDialog;

    private void showApplyDialog(String msg) {
        if (applyDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
            builder.setTitle(R.string.tips);
            builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Reads deviceId at click time. This is still the id just checked, because
                    // matchText cannot replace it while this dialog is showing.
                    applyBindDevice();
                }
            });
            builder.setNegativeButton(R.string.cancel, null);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    loadingTips.set(null);
                }
            });
            applyDialog = builder.create();
        }
        applyDialog.setMessage(msg);
        applyDialog.show();
    }
}
