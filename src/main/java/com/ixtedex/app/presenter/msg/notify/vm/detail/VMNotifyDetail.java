/*
 * Backs the notification detail screen with observable fields. They are filled from a notice
 * description fetched by type and code, from the Device passed in, and from the current user. Both
 * loads start in the constructor. updateUI stores the latest description in mInfo so the user load
 * can render again with it. The agree and disagree commands send a binding decision and then call
 * init to reload, so the result text and the operate pane follow the status the server now
 * reports.
 */
package com.ixtedex.app.presenter.msg.notify.vm.detail;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.devicedetail.vm.DeviceDetailV2Activity;
import com.ixtedex.ser.helper.DeviceNameUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.net.entry.v2.ResponseNotifyMsgInfo;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.User;

import java.text.SimpleDateFormat;
import java.util.Locale;

import rx.Subscriber;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class VMNotifyDetail extends BaseViewModel {
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableField<String> userImg = new ObservableField<>();
    public final ObservableField<String> userAccount = new ObservableField<>();
    public final ObservableField<String> userName = new ObservableField<>();
    public final ObservableBoolean hasDevice = new ObservableBoolean();
    public final ObservableField<String> img = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> sn = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableBoolean isDisagree = new ObservableBoolean();
    public final ObservableBoolean showOperatePane = new ObservableBoolean();
    public final ObservableField<String> result = new ObservableField<>();
    /**
     * These are inputs from the launching intent. type selects how updateUI sets result and
     * isDisagree, and time is the epoch-millisecond value shown as date.
     */
    private int type;
    private String code;
    private long time;
    private String imei;
    private Device device;
    /**
     * mUser and mInfo are written only in callbacks that observe on the main thread. updateUI
     * therefore sees whichever of the two has already arrived, with no locking.
     */
    private User mUser;
    private ResponseNotifyMsgInfo mInfo;

    public VMNotifyDetail(Activity activity, int type, String code, long time, String imei, Device device) {
        super(activity);
        this.type = type;
        this.code = code;
        this.time = time;
        this.imei = imei;
        this.device = device;
        // These two loads run at the same time. updateUI decides showOperatePane from whatever
        // mUser holds when the description arrives, and runs again with the last description once
        // the user has loaded. deal() calls init() again and checks it anew.
        getCurrUser();
        init();
    }

    /**
     * Loads the current user once. Errors are dropped, which leaves mUser null, so updateUI keeps
     * the operate pane hidden.
     */
    private void getCurrUser() {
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

                    }

                    @Override
                    public void onNext(User user) {
                        mUser = user;
                        // Renders again only if the description has already arrived. Otherwise the
                        // later updateUI from init reads mUser itself.
                        if (mInfo != null) {
                            updateUI(mInfo);
                        }
                    }
                });
    }

    /**
     * Opens the device detail screen for the passed Device. A tap does nothing when no Device was
     * given.
     */
    public final ReplyCommand deviceCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if (device != null) {
                Intent intent = DeviceDetailV2Activity.generate(context, device.getDeviceId());
                startActivity(intent);
            }
        }
    });

    public final ReplyCommand agreeCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            deal(true);
        }
    });

    public final ReplyCommand disagreeCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            deal(false);
        }
    });

    /**
     * Sends the decision for this notice code: 1 for agree and 2 for refuse. These match the
     * status values 1 and 2 that updateUI maps for type 5.
     */
    private void deal(boolean isAgree) {
        DataRepository.getInstance().agreeOrRefuseBinding(code, isAgree ? 1 : 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.set(context.getString(R.string.dealing));
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.set(null);
                        // doOnTerminate runs after both success and error, so the description is
                        // reloaded either way and the screen shows the server's current status.
                        init();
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
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * Fetches the description for type and code and renders it. On error a message is shown and
     * the fields keep their previous values.
     */
    private void init() {
        DataRepository.getInstance().fetchNoticeDesc(type, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<ResponseNotifyMsgInfo>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.set("获取数据中...");
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.set(null);
                    }
                })
                .subscribe(new Subscriber<ResponseNotifyMsgInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(ResponseNotifyMsgInfo responseNotifyMsgInfo) {
                        updateUI(responseNotifyMsgInfo);
                    }
                });
    }

    /**
     * Copies the applicant's head image, account and name from info, and the device fields from
     * the Device. With no Device, the IMEI is shown as the name and the other device fields are
     * not set.
     */
    private void updateUI(ResponseNotifyMsgInfo info) {
        mInfo = info;
        userImg.set(info.getApplyHead());
        userAccount.set(info.getApplyAcount());
        userName.set(info.getApplyUserName());
        hasDevice.set(device != null);
        if (device != null) {
            img.set(device.getFamilyImage());
            name.set(DeviceNameUtils.getShortName(device));
            sn.set(device.getDeviceSn());
            phone.set(device.getDevicePhone());
        } else {
            name.set(imei);
        }
        // SimpleDateFormat formats the long as epoch milliseconds in the Chinese locale, with
        // year, month, day, hour:minute and the weekday name.
        date.set(new SimpleDateFormat("yyyy年MM月dd日 HH:mm EEEE", Locale.CHINA).format(time));
        // For type 5 the label comes from info's status, with a separate text for each of 0, 1 and
        // 2; any other status leaves result unchanged. Type 6 uses the status 1 text and type 7
        // the status 2 text. Any other type leaves result and isDisagree untouched.
        if (type == 5) {
            switch (info.getStatus()) {
                case 0:
                    result.set("未处理");
                    break;
                case 1:
                    result.set("同意绑定");
                    break;
                case 2:
                    result.set("拒绝绑定");
                    break;
            }
            isDisagree.set(info.getStatus() == 2);
        } else if (type == 6) {
            result.set("同意绑定");
            isDisagree.set(false);
        } else if (type == 7) {
            result.set("拒绝绑定");
            isDisagree.set(true);
        }
        // The agree/disagree pane shows only while the status is 0 and the user's login number
        // equals the owner account in info. For example, status 0 with mUser still null hides the
        // pane until getCurrUser renders again.
        if (info.getStatus() == 0 && mUser != null && mUser.getLoginNo() != null && mUser.getLoginNo().equals(info.getOwnerAcount())) {
            showOperatePane.set(true);
        } else {
            showOperatePane.set(false);
        }
    }
}
