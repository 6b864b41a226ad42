/*
 * Backs the login screen. loginCommand checks the form and sends either a password login or an
 * SMS-code login through DataRepository.loginAll2, and any emitted user leads to loginSuccess,
 * which opens the home screen and closes this one. The three social commands authorize through
 * ShareSDK; MobLoginListener turns the platform profile into a User and logs in by its third-party
 * id, opening registration when the server answers 103. vCodeChecker is the shared countdown that
 * gates code requests across vCodeCommand, sendSMS and startVCodeCheck. Repository calls run on
 * the io scheduler, report on the main thread and stop at activity destroy.
 */
package com.ixtedex.app.presenter.login.vm;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.findpassword.vm.FindPWActivity;
import com.ixtedex.app.presenter.register.vm.RegisterV2Activity;
import com.ixtedex.app.presenter.tw.vm.v3.HomeV3Activity;
import com.ixtedex.app.presenter.update.UpdateDialog;
import com.ixtedex.ser.helper.AppVersionUtils;
import com.ixtedex.ser.helper.RegexUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.net.entry.ResponseUpdateInfo;
import com.gartelin.datamove.realm.entry.User;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class VMLogin extends BaseViewModel {
    private final String loginNoNoice = "";

    public final ObservableField<String> account = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<String> vCode = new ObservableField<>();
    /**
     * Label of the code button: the get-code text, then a countdown, then the not-received text.
     */
    public final ObservableField<String> vCodeBtn = new ObservableField<>();
    /**
     * True selects SMS-code login in loginCommand, and false selects password login.
     */
    public final ObservableBoolean isVCode = new ObservableBoolean();
    public final ObservableBoolean vCodeInputFocus = new ObservableBoolean();
    /**
     * Countdown subscription: while it exists and is still subscribed, new code requests are
     * ignored.
     */
    private Subscription vCodeChecker;
    /**
     * Set while autoLogin looks for a stored user, and cleared if that lookup fails.
     */
    public final ObservableBoolean isShowHomeImg = new ObservableBoolean();

    /**
     * Checks run in order: empty account, then phone format and empty code in code mode, otherwise
     * empty password. The first failure shows its message and stops. Password mode skips the phone
     * format check, so a non-phone account with a password goes straight to login.
     */
    public final ReplyCommand loginCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            String a = account.get();
            String p = password.get();
            String v = vCode.get();
            if (TextUtils.isEmpty(a)) {
                showMsg(R.string.please_input_phone_number);
            } else if (isVCode.get()) {
                if (!RegexUtils.isMainlandMobile(a)) {
                    showMsg(R.string.phone_format_error);
                } else if (TextUtils.isEmpty(v)) {
                    showMsg(R.string.please_input_v_code);
                } else {
                    login(null, a, null, v);
                }
            } else if (TextUtils.isEmpty(p)) {
                showMsg(R.string.please_input_password);
            } else {
                login(null, a, p, null);
            }
        }
    });
    public final ReplyCommand registerCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // A null user opens registration with nothing prefilled, unlike the third-party path.
            Intent intent = RegisterV2Activity.generate(context, null);
            startActivity(intent);
        }
    });
    public final ReplyCommand resetPWCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            startActivity(FindPWActivity.class);
        }
    });
    public final ReplyCommand vCodeCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // Taps during a running countdown do nothing. The confirm handler reads account again
            // instead of reusing the checked phone value.
            if (vCodeChecker == null || vCodeChecker.isUnsubscribed()) {
                final String phone = account.get();
                if (TextUtils.isEmpty(phone)) {
                    showMsg(R.string.please_input_phone_number);
                } else if (!RegexUtils.isMainlandMobile(phone)) {
                    showMsg(R.string.phone_format_error);
                } else {
                    AlertDialog.Builder b = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
                    b.setTitle(R.string.sure_phone_number);
                    b.setMessage(context.getString(R.string.we_will_send_msg_to_phone) + phone);
                    b.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendSMS(account.get());
                        }
                    });
                    b.setNegativeButton(R.string.cancel, null);
                    b.show();
                }
            }
        }
    });
    public final ReplyCommand weChatCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // Each social command only picks the platform; authorize and MobLoginListener do the
            // rest.
            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            authorize(platform);
        }
    });
    public final ReplyCommand qqCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            Platform platform = ShareSDK.getPlatform(QQ.NAME);
            authorize(platform);
        }
    });
    public final ReplyCommand sinaCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
            authorize(platform);
        }
    });

    /**
     * Request code for the registration screen that opens after a third-party login returns 103.
     */
    private static final int REQUEST_REGISTER = 1;

    public VMLogin(Activity context) {
        super(context);
        this.vCodeBtn.set(context.getString(R.string.get_v_code));
        getUpdateInfoFromRemote();
    }

    /**
     * Shows the loading tip and attaches a fresh listener before calling showUser, so results
     * reach MobLoginListener. The listener clears the tip itself only on error or cancel;
     * otherwise the follow-up login request clears it.
     */
    private void authorize(Platform plat) {
        loadingTips.set(context.getString(R.string.loading_thrid_part));
        plat.setPlatformActionListener(new MobLoginListener());
        plat.showUser(null);
    }

    private void getUpdateInfoFromRemote() {
        // Skipped when isTW is set. observeOn with true holds back an error until queued values
        // are delivered, and a dialog opens only when the remote version code is newer than the
        // installed app.
        if (!isTW.get()) {
            DataRepository.getInstance().loadUpdateInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true).
                    compose(context.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<ResponseUpdateInfo>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    showMsg(e);
                }

                @Override
                public void onNext(ResponseUpdateInfo responseUpdateInfo) {
                    if (responseUpdateInfo != null) {
                        if (AppVersionUtils.isNewerThanInstalled(context, responseUpdateInfo.getVersionCode())) {
                            updateUpdateDialogUI(responseUpdateInfo);
                        }
                    }
                }
            });
        }
    }

    private UpdateDialog updateDialog;

    /**
     * One dialog is reused: later results only replace its data, and show is called only when it
     * is not already visible.
     */
    private void updateUpdateDialogUI(ResponseUpdateInfo responseUpdateInfo) {
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(context, responseUpdateInfo);
        }
        updateDialog.setData(responseUpdateInfo);
        if (!updateDialog.isShowing()) {
            updateDialog.show();
        }
    }

    private User getUserFromThirdPart(Platform plat) {
        PlatformDb db = plat.getDb();
        db.getToken();
        String plataName = db.getPlatformNname();
        String gender = db.getUserGender();
        String img = db.getUserIcon();
        String id = db.getUserId();
        String name = db.getUserName();
        db.get("unionid");
        String unionid = "";
        // Hyphens are removed from the platform user id, e.g. ab-12-cd becomes ab12cd.
        String thirdId = id.replace("-", "");
        if (!TextUtils.isEmpty(unionid)) {
            thirdId = unionid + thirdId;
        }
        // request the full-size QQ avatar
        if (img != null && img.startsWith("http://q.qlogo.cn/")) {
            // Cuts at the last slash and appends 0, e.g. a path ending in /40 ends in /0.
            img = img.substring(0, img.lastIndexOf("/")) + "/0";
        }
        // Only exactly m maps to 1; f, null and anything else give 0.
        int sex = gender != null && "m".equals(gender) ? 1 : 0;
        // Removes every character in the two surrogate-pair ranges and in U+2600 to U+27FF from
        // the display name; the case flags have no effect on these ranges.
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher emojiMatch = emoji.matcher(name);
        if (emojiMatch.find()) {
            name = emojiMatch.replaceAll("");
        }
        User user = new User();
        user.setThirdPartyId(thirdId);
        user.setName(name);
        user.setGender(sex);
        user.setImg(img);
        // Platform names map to types 1, 2 and 3; any other platform leaves the type unset.
        if (QQ.NAME.equals(plataName)) {
            user.setThirdPartyType(1);
        } else if (Wechat.NAME.equals(plataName)) {
            user.setThirdPartyType(2);
        } else if (SinaWeibo.NAME.equals(plataName)) {
            user.setThirdPartyType(3);
        }
        return user;
    }

    /**
     * Called on each resume. A stored user emitted by loadCurrentUser logs straight in, and an
     * error clears isShowHomeImg.
     */
    void autoLogin() {
        isShowHomeImg.set(true);
        DataRepository.getInstance().loadCurrentUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<User>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                isShowHomeImg.set(false);
            }

            @Override
            public void onNext(User user) {
                loginSuccess();
            }
        });
    }

    /**
     * thirdId is null for phone logins, and loginCommand passes exactly one of password and vCode
     * as non-null. doOnTerminate comes after observeOn, so the tip is cleared on the main thread
     * on both completion and error.
     */
    public void login(final String thirdId, String account, String password, String vCode) {
        hideSoftInput();
        loadingTips.set(context.getString(R.string.logging_in));
        DataRepository.getInstance().loginAll2(thirdId, account, password, vCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(context.bindUntilEvent(ActivityEvent.DESTROY)).doOnTerminate(new Action0() {
            @Override
            public void call() {
                loadingTips.set(null);
            }
        }).subscribe(new Subscriber<User>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showMsg(e);
            }

            @Override
            public void onNext(User user) {
                loginSuccess();
            }
        });
    }

    private void sendSMS(String phone) {
        // Checked again because two confirm dialogs can be opened and both confirmed. The
        // countdown starts before the request so the button changes at once; on failure the
        // countdown is stopped and the label reset, and message 104 shows the not-registered text.
        if (vCodeChecker == null || vCodeChecker.isUnsubscribed()) {
            vCodeInputFocus.set(false);
            startVCodeCheck();
            DataRepository.getInstance().sendSms(phone, 3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(context.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<Object>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    if (vCodeChecker != null && !vCodeChecker.isUnsubscribed()) {
                        vCodeChecker.unsubscribe();
                    }
                    vCodeBtn.set(context.getString(R.string.get_v_code));
                    if ("104".equals(e.getMessage())) {
                        showMsg(R.string.phone_not_register);
                    } else {
                        showMsg(e);
                    }
                }

                @Override
                public void onNext(Object object) {

                }
            });
        }
    }

    /**
     * Cancels any earlier countdown, then ticks 60 times one second apart, starting at once. Tick
     * n shows 60 − n − 1, so 59 down to 1, and the last tick (n = 59) gives 0 and shows the
     * not-received text. After that tick the stream completes, the subscription reports
     * unsubscribed and a new code can be requested.
     */
    private void startVCodeCheck() {
        if (vCodeChecker != null && !vCodeChecker.isUnsubscribed()) {
            vCodeChecker.unsubscribe();
        }
        vCodeInputFocus.set(true);
        vCodeChecker = Observable.interval(0, 1, TimeUnit.SECONDS).take(60).compose(context.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                Long interval = 60 - aLong - 1;
                if (interval > 0) {
                    vCodeBtn.set(String.format(context.getString(R.string.need_s), interval));
                } else {
                    vCodeBtn.set(context.getString(R.string.not_receive_msg));
                }
                System.out.println("interval : " + interval);
            }
        });
    }

    /**
     * Finishing removes the login screen so that back from home does not return here.
     */
    private void loginSuccess() {
        startActivity(HomeV3Activity.class);
        finish();
    }

    /**
     * Receives ShareSDK results for authorize; only user-info and authorizing actions start a
     * login.
     */
    private class MobLoginListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
            if (action == Platform.ACTION_USER_INFOR || action == Platform.ACTION_AUTHORIZING) {
                final User user = getUserFromThirdPart(plat);
                loadingTips.set(context.getString(R.string.logging_in));
                DataRepository.getInstance().loginAll2(user.getThirdPartyId(), null, null, null)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                        .doOnTerminate(new Action0() {
                            @Override
                            public void call() {
                                loadingTips.set(null);
                            }
                        }).subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 103 from the server starts registration prefilled with the platform user
                        // under REQUEST_REGISTER; other errors are shown.
                        if ("103".equals(e.getMessage())) {
                            Intent intent = RegisterV2Activity.generate(context, user);
                            startActivity(intent, REQUEST_REGISTER);
                        } else {
                            showMsg(e);
                        }
                    }

                    @Override
                    public void onNext(User u) {
                        loginSuccess();
                    }
                });
            }
        }

        @Override
        public void onError(Platform plat, int action, Throwable throwable) {
            // Errors and cancels clear the tip and detach the listener, while successful results
            // leave it attached.
            loadingTips.set(null);
            plat.setPlatformActionListener(null);
        }

        @Override
        public void onCancel(Platform plat, int action) {
            loadingTips.set(null);
            plat.setPlatformActionListener(null);
        }
    }
}
