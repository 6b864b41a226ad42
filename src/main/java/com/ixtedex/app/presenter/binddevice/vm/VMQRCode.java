/*
 * Drives the scan-to-bind flow behind the QR screen. matchText accepts a scanned string only when
 * nothing is in progress and it fits the ID pattern; it then stores the string in deviceId and
 * calls preBindDeal. preBindDeal opens the device detail if the device is already stored locally.
 * Otherwise it fetches SIM authentication info and, from it, binds directly, shows a message,
 * offers an apply-to-bind dialog, or opens the SIM authentication page. loadingTips doubles as the
 * busy flag: it is set when a request starts and cleared on dialog dismissal, on return from a
 * started activity, or on some outcomes.
 */
package com.ixtedex.app.presenter.binddevice.vm;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.binddevice.vm.edit.BindDeviceActivity;
import com.ixtedex.app.presenter.binddevice.vm.unicom.UnicomAuthActivity;
import com.ixtedex.app.presenter.devicedetail.vm.DeviceDetailV2Activity;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.repository.RealmDataAccess;
import com.gartelin.datamove.net.TestPhoneInfo;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.User;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class VMQRCode extends BaseViewModel {

    /**
     * Request codes that QRCodeV2Activity.onActivityResult switches on.
     */
    final static int REQUEST_BIND_DEVICE = 1;
    final static int REQUEST_AUTH = 2;

    /**
     * Accepts exactly 15 word characters or exactly 11 digits, anchored at both ends:
     * "ab12cd34ef56gh7" and "12345678901" match, while a 16-character string or 10 digits do not.
     */
    private final Pattern ID_PATTERN = Pattern.compile("^\\w{15}$|^\\d{11}$");
    /**
     * Set asynchronously by loadUser; until it arrives, preBindDeal does nothing.
     */
    private User mUser;

    /**
     * Each dialog is built once and reused; only its message changes between shows.
     */
    private AlertDialog msgDialog;
    private AlertDialog applyDialog;
    /**
     * ID from the last accepted scan; every request and message in this class reads it.
     */
    private String deviceId;

    /**
     * Opens manual entry; its result comes back under REQUEST_BIND_DEVICE.
     */
    public final ReplyCommand enterSnCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            startActivity(BindDeviceActivity.class, REQUEST_BIND_DEVICE);
        }
    });

    public VMQRCode(Activity context) {
        super(context);

        loadUser();
    }

    /**
     * Sends a binding application for deviceId. loadingTips shows progress and is cleared after
     * either outcome, and both success and error end in the message dialog.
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
                    public void onNext(Object msg) {
                        showMsgDialog("已发送申请绑定请求，请耐心等待机主审核");
                    }
                });
    }

    /**
     * Binds deviceId directly. On success it opens the device detail screen and finishes the scan
     * activity with RESULT_OK, adding imei, sn and phone extras taken from the locally stored
     * device.
     */
    private void bindDevice() {
        DataRepository.getInstance().bindDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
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
                        Intent intent = DeviceDetailV2Activity.generate(context, deviceId);
                        startActivity(intent);

                        // These locals shadow the field, which is why the lookup uses
                        // VMQRCode.this.deviceId. They start as empty strings, so the extras are
                        // empty when no stored device is found.
                        String deviceId = "";
                        String deviceSn = "";
                        String phone = "";

                        Device device = RealmDataAccess.findDevice(VMQRCode.this.deviceId);
                        if (device != null) {
                            deviceId = device.getDeviceId();
                            deviceSn = device.getDeviceSn();
                            phone = device.getDevicePhone();
                        }

                        Intent result = new Intent();
                        result.putExtra("imei", deviceId);
                        result.putExtra("sn", deviceSn);
                        result.putExtra("phone", phone);

                        setResultOKAndFinish(result);
                    }
                });
    }

    /**
     * Runs once from the constructor. A failure is shown in the message dialog and leaves mUser
     * null.
     */
    private void loadUser() {
        DataRepository.getInstance().loadCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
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
                        mUser = user;
                    }
                });
    }

    /**
     * find on this pattern acts as a full match, because each alternative is anchored at both
     * ends.
     */
    private boolean match(String text) {
        return ID_PATTERN.matcher(text).find();
    }

    /**
     * Whole pre-bind pipeline. It runs only once mUser is loaded; before that, an accepted scan
     * sets deviceId but starts nothing.
     */
    private void preBindDeal() {
        if (mUser != null) {
            DataRepository.getInstance().loadLocalDevice(deviceId)
                    .filter(new Func1<Device, Boolean>() {
                        @Override
                        public Boolean call(Device device) {
                            //本地不存在则继续绑定流程，存在则直接打开设备详情
                            boolean isExist = device != null;

                            if (isExist) {
                                Intent intent = DeviceDetailV2Activity.generate(context, deviceId);
                                startActivity(intent);

                                String deviceId = device.getDeviceId();
                                String deviceSn = device.getDeviceSn();
                                String phone = device.getDevicePhone();

                                Intent result = new Intent();
                                result.putExtra("imei", deviceId);
                                result.putExtra("sn", deviceSn);
                                result.putExtra("phone", phone);

                                setResultOKAndFinish(result);
                            }

                            return !isExist;
                        }
                    })
                    //查询设备的SIM卡认证信息
                    .flatMap(new Func1<Device, Observable<TestPhoneInfo>>() {
                        @Override
                        public Observable<TestPhoneInfo> call(Device device) {
                            // One authentication request per device that passes the filter, keyed
                            // by the scanned deviceId because the value emitted here is null.
                            return DataRepository.getInstance().authenticateTestPhone(deviceId);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.<TestPhoneInfo>bindUntilEvent(ActivityEvent.DESTROY))
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Sets the busy flag as soon as the chain is subscribed, so further
                            // scans are ignored while it runs.
                            loadingTips.set(context.getString(R.string.scan_success) + deviceId);
                        }
                    })
                    .subscribe(new Subscriber<TestPhoneInfo>() {
                        // Records whether any info arrived. When the local device was found
                        // nothing is emitted, and onCompleted clears the tip instead.
                        private boolean received;

                        @Override
                        public void onCompleted() {
                            if (!received) {
                                loadingTips.set(null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            showMsgDialog(e);
                        }

                        @Override
                        public void onNext(TestPhoneInfo testPhoneInfo) {
                            received = true;
                            // A null info is reported the same way as an unknown device.
                            if (testPhoneInfo == null) {
                                showMsgDialog(deviceId + context.getString(R.string.device_not_exsit));
                                return;
                            }

                            String status = testPhoneInfo.getStatus();//检验结果：02未找到该IMEI所关联ICCID，21已认证
                            String ordersId = testPhoneInfo.getOrdersId();//订单号
                            String phone = testPhoneInfo.getPhone();//IMEI对应的ICCID对应的手机号
                            String iccid = testPhoneInfo.getIccid();//IMEI对应的ICCID
                            String url = testPhoneInfo.getUrl();//回调url
                            String token = testPhoneInfo.getToken();//token
                            String userid = testPhoneInfo.getUserid();
                            String simType = testPhoneInfo.getSimType();//SIM卡类型
                            // Branches are tried in order: status "02" reports a missing device;
                            // simType "0" binds at once; simType "1" requires order id, phone and
                            // ICCID before checking ownership; any other simType only clears the
                            // tip.
                            if ("02".equals(status)) {
                                showMsgDialog(deviceId + context.getString(R.string.device_not_exsit));
                            } else if ("0".equals(simType)) {
                                bindDevice();
                            } else if ("1".equals(simType)) {
                                if (!TextUtils.isEmpty(ordersId) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(iccid)) {
                                    // Status "21": the current account as owner sees an
                                    // already-bound message, and any other account is offered the
                                    // apply dialog.
                                    if ("21".equals(status)) {
                                        //已认证
                                        if (mUser.getAccountId().equals(userid)) {
                                            //机主就是自己
                                            showMsgDialog("你是机主，已绑定该设备");
                                        } else {
                                            showApplyDialog("申请绑定" + deviceId + "?");
                                        }
                                    } else {
                                        // Not yet authenticated: another account's pending
                                        // authentication blocks the bind, while the current
                                        // account is sent to the authentication page.
                                        if (!mUser.getAccountId().equals(userid)) {
                                            //未认证
                                            showMsgDialog("其他用户正在实名认证" + deviceId + "中，如有疑问，请联系客服");
                                        } else {
                                            StringBuilder stringBuilder = new StringBuilder();
                                            stringBuilder.append("https://m.75510010.com/mobile/!mobile/interface/~java/AuthCheckAction.checkCarMes");//联通二维码校验地址
                                            Map<String, String> params = new HashMap<>();
                                            params.put("busiCode", "KCLOUD");
                                            params.put("acceptNo", ordersId);
                                            params.put("phoneNo", phone);
                                            params.put("simNo", iccid);
                                            params.put("callBackUrl", url);
                                            params.put("receivedToken", token);
                                            int count = 0;
                                            String location = stringBuilder.toString();
                                            // Parameters are appended in HashMap iteration order,
                                            // with "?" before the first and "&" before the rest;
                                            // for example, entries a=1 and b=2 give base?a=1&b=2
                                            // or base?b=2&a=1.
                                            for (Map.Entry<String, String> entry : params.entrySet()) {
                                                if (count == 0) {
                                                    location += "?" + entry.getKey() + "=" + entry.getValue();
                                                } else {
                                                    location += "&" + entry.getKey() + "=" + entry.getValue();
                                                }
                                                count++;
                                            }
                                            // url has already gone into the query string as it
                                            // was. Only the second argument of generateIntent gets
                                            // the decoded form, and the raw value is kept if
                                            // decoding throws.
                                            if (!TextUtils.isEmpty(url)) {
                                                try {
                                                    url = URLDecoder.decode(url, "UTF-8");
                                                } catch (UnsupportedEncodingException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            Intent intent = UnicomAuthActivity.generateIntent(context, location, url);
                                            // The result returns under REQUEST_AUTH. The tip is
                                            // cleared here and again in onActivityResult.
                                            startActivity(intent, REQUEST_AUTH);
                                            loadingTips.set(null);


                                        }
                                    }
                                } else {
                                    // A missing order id, phone or ICCID is reported the same way
                                    // as an unknown device.
                                    showMsgDialog(deviceId + context.getString(R.string.device_not_exsit));
                                }
                            } else {
                                loadingTips.set(null);
                            }
                        }
                    });
        }
    }

    /**
     * Confirming sends the apply request. Any dismissal clears loadingTips, so scanning can
     * resume.
     */
    private void showApplyDialog(String msg) {
        if (applyDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
            builder.setTitle(R.string.tips);
            builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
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

    /**
     * Dismissing clears loadingTips; together with the dialog no longer showing, this lets
     * matchText accept scans again.
     */
    private void showMsgDialog(String msg) {
        if (msgDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
            builder.setTitle(R.string.tips);
            builder.setPositiveButton(R.string.i_known, null);
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    loadingTips.set(null);
                }
            });
            msgDialog = builder.create();
        }

        msgDialog.setMessage(msg);
        msgDialog.show();
    }

    private void showMsgDialog(Throwable e) {
        // Shows the text that getErrorText maps from the throwable.
        showMsgDialog(getErrorText(e));
    }

    /**
     * Entry point for each decoded frame. Scans are ignored while a request is in progress
     * (loadingTips non-null) or while either dialog is showing, so continuous decoding cannot
     * restart the flow for the same code.
     */
    void matchText(String text) {
        if (loadingTips.get() != null || (msgDialog != null && msgDialog.isShowing()) || (applyDialog != null && applyDialog.isShowing())) {
            return;
        }

        if (match(text)) {
            deviceId = text;
            System.out.println("bind!!!!!!!!!!!!!!!");
            preBindDeal();
        } else {
            // Non-matching text opens the message dialog, which blocks further scans until it is
            // dismissed.
            showMsgDialog(context.getString(R.string.qrcode_error));
        }
    }
}
