/*
 * Backs the registration screen in a plain phone sign-up mode and a third-party mode, used when a
 * User is passed in, that can also bind that account to an existing one. Phone, password and code
 * inputs are checked in a fixed order, and the first failure is shown both as a field error and as
 * a message. The isTW flag picks the flow. In the isTW flow, a four-digit code is generated on the
 * device, sent through a separate SMS API and compared locally. Otherwise, the server sends the
 * code and receives it again at registration. vCodeChecker is the shared countdown that gates
 * resending, and every network call clears loadingTips when it terminates and finishes the
 * activity on success.
 */
package com.ixtedex.app.presenter.register.vm;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.web.WebActivity;
import com.ixtedex.ser.helper.RegexUtils;
import com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.net.retrofit.tw.TwApiBuilder;
import com.gartelin.datamove.realm.entry.User;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VMRegister extends BaseViewModel {

    /**
     * Picture, name and source text, filled only in third-party mode.
     */
    public final ObservableField<String> img = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> from = new ObservableField<>();

    public final ObservableField<String> account = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    /**
     * Each error field holds the message shown for its input; null means no error.
     */
    public final ObservableField<String> phoneError = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<String> passwordError = new ObservableField<>();
    public final ObservableField<String> vCode = new ObservableField<>();
    public final ObservableField<String> vCodeError = new ObservableField<>();
    /**
     * The get-code button label, which shows the prompt, a countdown, or the not-received text.
     */
    public final ObservableField<String> vCodeBtn = new ObservableField<>();
    public final ObservableBoolean readAgree = new ObservableBoolean();
    public final ObservableBoolean isThirdPart = new ObservableBoolean();
    public final ObservableBoolean vCodeInputFocus = new ObservableBoolean();
    public final ObservableBoolean isBindExistUser = new ObservableBoolean();
    public final ObservableBoolean isPasswordVisible = new ObservableBoolean();
    /**
     * The running countdown subscription; while it is non-null and not yet unsubscribed, new code
     * requests are ignored.
     */
    private Subscription vCodeChecker;
    /**
     * The third-party user from the Intent, or null; register creates a user when needed and keeps
     * it here for later attempts.
     */
    private User mUser;

    /**
     * Any edit clears all three error fields, not only the one for the edited input.
     */
    public ReplyCommand textChangeCommand = new ReplyCommand<>(new Action1<ViewBindingAdapter.TextChangeDataWrapper>() {
        @Override
        public void call(ViewBindingAdapter.TextChangeDataWrapper dataWrapper) {
            phoneError.set(null);
            passwordError.set(null);
            vCodeError.set(null);
        }
    });


    public ReplyCommand vCodeCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // Ignores taps while the countdown is still running.
            if (vCodeChecker != null && !vCodeChecker.isUnsubscribed()) return;
            String phoneStr = phone.get();
            if (TextUtils.isEmpty(phoneStr)) {
                phoneError.set(context.getString(R.string.please_input_phone_number));
                showMsg(R.string.please_input_phone_number);
                return;
            }
            // The phone is checked against the Taiwan or mainland pattern, depending on isTW,
            // before any confirmation is shown.
            if (isTW.get()) {
                if (!RegexUtils.isTaiwanMobile(phoneStr)) {
                    phoneError.set(context.getString(R.string.phone_format_error));
                    showMsg(R.string.phone_format_error);
                    return;
                }
            } else {
                if (!RegexUtils.isMainlandMobile(phoneStr)) {
                    phoneError.set(context.getString(R.string.phone_format_error));
                    showMsg(R.string.phone_format_error);
                    return;
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
            builder.setTitle(R.string.sure_phone_number);
            builder.setMessage(context.getString(R.string.we_will_send_msg_to_phone) + phoneStr);
            // Nothing is sent until the user confirms; cancel only closes the dialog.
            builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sendSMS(phone.get());
                }
            });
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        }
    });

    /**
     * Opens the policy page in WebActivity with register_policy as its title.
     */
    public ReplyCommand provisionCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            WebActivity.generate(context, context.getString(R.string.register_policy), "http://appsite.example//policy.html");
        }
    });

    public ReplyCommand registerCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            // Checks run in this order and stop at the first failure: empty phone, phone format,
            // empty password, length from 6 to 18, RegexUtils.isValidUsername, then empty code.
            // For example, a 5-character password shows passwork_too_short and never reaches the
            // code checks.
            if (isTW.get()) {
                String phoneStr = phone.get();
                String passwordStr = password.get();
                String vCodeStr = vCode.get();
                if (TextUtils.isEmpty(phoneStr)) {
                    phoneError.set(context.getString(R.string.please_input_phone_number));
                    showMsg(R.string.please_input_phone_number);
                } else if (!RegexUtils.isTaiwanMobile(phoneStr)) {
                    phoneError.set(context.getString(R.string.phone_format_error));
                    showMsg(R.string.phone_format_error);
                } else if (TextUtils.isEmpty(passwordStr)) {
                    passwordError.set(context.getString(R.string.please_input_password));
                    showMsg(R.string.please_input_password);
                } else if (passwordStr.length() < 6) {
                    passwordError.set(context.getString(R.string.passwork_too_short));
                    showMsg(R.string.passwork_too_short);
                } else if (passwordStr.length() > 18) {
                    passwordError.set(context.getString(R.string.password_too_long));
                    showMsg(R.string.password_too_long);
                } else if (!RegexUtils.isValidUsername(passwordStr)) {
                    passwordError.set(context.getString(R.string.password_not_invaild));
                    showMsg(R.string.password_not_invaild);
                } else if (TextUtils.isEmpty(vCodeStr)) {
                    vCodeError.set(context.getString(R.string.please_input_v_code));
                    showMsg(R.string.please_input_v_code);
                } else if (!vCodeStr.equals(twCode)) {
                    vCodeError.set(context.getString(R.string.v_code_error));
                    showMsg(R.string.v_code_error);
                } else {
                    register(phoneStr, passwordStr);
                }
            } else {
                // Repeats the same checks with the mainland pattern, then requires the policy
                // checkbox, and passes the code on to the registration call.
                String phoneStr = phone.get();
                String passwordStr = password.get();
                String vCodeStr = vCode.get();
                if (TextUtils.isEmpty(phoneStr)) {
                    phoneError.set(context.getString(R.string.please_input_phone_number));
                    showMsg(R.string.please_input_phone_number);
                } else if (!RegexUtils.isMainlandMobile(phoneStr)) {
                    phoneError.set(context.getString(R.string.phone_format_error));
                    showMsg(R.string.phone_format_error);
                } else if (TextUtils.isEmpty(passwordStr)) {
                    passwordError.set(context.getString(R.string.please_input_password));
                    showMsg(R.string.please_input_password);
                } else if (passwordStr.length() < 6) {
                    passwordError.set(context.getString(R.string.passwork_too_short));
                    showMsg(R.string.passwork_too_short);
                } else if (passwordStr.length() > 18) {
                    passwordError.set(context.getString(R.string.password_too_long));
                    showMsg(R.string.password_too_long);
                } else if (!RegexUtils.isValidUsername(passwordStr)) {
                    passwordError.set(context.getString(R.string.password_not_invaild));
                    showMsg(R.string.password_not_invaild);
                } else if (TextUtils.isEmpty(vCodeStr)) {
                    vCodeError.set(context.getString(R.string.please_input_v_code));
                    showMsg(R.string.please_input_v_code);
                } else if (!readAgree.get()) {
                    showMsg(R.string.please_read_policy);
                } else {
                    register(phoneStr, passwordStr, vCodeStr);
                }
            }
        }
    });

    /**
     * Binding checks only that phone and password are non-empty before calling bindThirdParty.
     */
    public ReplyCommand bindCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            String phoneStr = phone.get();
            String passwordStr = password.get();
            if (TextUtils.isEmpty(phoneStr)) {
                phoneError.set(context.getString(R.string.please_input_phone_number));
                showMsg(R.string.please_input_phone_number);
            } else if (TextUtils.isEmpty(passwordStr)) {
                passwordError.set(context.getString(R.string.please_input_password));
                showMsg(R.string.please_input_password);
            } else {
                bindThirdParty(phoneStr, passwordStr);
            }
        }
    });

    public ReplyCommand backLoginCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            finish();
        }
    });

    public ReplyCommand bindThirdPartCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            isBindExistUser.set(!isBindExistUser.get());
        }
    });

    public ReplyCommand passwordVisibleCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            isPasswordVisible.set(!isPasswordVisible.get());
        }
    });
    /**
     * The last code generated on the device for the Taiwan flow; it is replaced on each send.
     */
    private String twCode = "";

    public VMRegister(final Activity context, final User user) {
        super(context);
        this.mUser = user;
        // The policy checkbox starts ticked and the password starts visible.
        readAgree.set(true);
        isPasswordVisible.set(true);
        vCodeBtn.set(context.getString(R.string.get_v_code));
        // A passed-in user switches the screen into third-party mode.
        if (mUser != null) {
            img.set(this.mUser.getImg());
            name.set(this.mUser.getName());
            isThirdPart.set(true);
            String source = context.getString(R.string.unkown);
            // Maps the third-party type to a source label: 1 gives qq, 2 gives wx, 3 gives wb, and
            // any other value keeps unkown. For example, type 2 shows 来自 followed by the wx text.
            switch (user.getThirdPartyType()) {
                case 1:
                    source = context.getString(R.string.qq);
                    break;
                case 2:
                    source = context.getString(R.string.wx);
                    break;
                case 3:
                    source = context.getString(R.string.wb);
                    break;
            }
            from.set("来自" + source);
        } else {
            isThirdPart.set(false);
        }
    }

    private void bindThirdParty(String phoneStr, String passwordStr) {
        // This needs the third-party user; without it, only a message is shown and no request is
        // made.
        if (mUser == null) {
            showMsg(context.getString(R.string.third_part_account_no_exit));
            return;
        }
        // The type is sent as its decimal string, so 2 becomes "2".
        String id = mUser.getThirdPartyId();
        String type = String.valueOf(mUser.getThirdPartyType());
        hideSoftInput();
        loadingTips.set(context.getString(R.string.dealing));
        // The request runs on the io scheduler, delivers on the main thread, and is cut off when
        // the activity is destroyed; doOnTerminate clears the loading tip on both success and
        // error.
        DataRepository.getInstance().thirdPartyBind(id, type, phoneStr, passwordStr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.set(null);
                    }
                })
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(User user) {
                        // Any emitted user ends the screen; the returned user itself is not used.
                        finish();
                    }
                });
    }

    /**
     * The pattern keeps at least four digits, and nextInt(9999) returns 0 to 9998. For example, 42
     * becomes "0042" and 9998 stays "9998".
     */
    private String randomVCode() {
        DecimalFormat f = new DecimalFormat("#0000");
        SecureRandom r = new SecureRandom();
        return f.format(r.nextInt(9999));
    }

    /**
     * Used by the Taiwan flow, where the phone also serves as the login number and no code goes to
     * the server. A third-party user is updated in place; otherwise a new User is created once and
     * kept in mUser for retries.
     */
    private void register(String phoneStr, String passwordStr) {
        if (mUser == null) {
            mUser = new User();
            mUser.setGender(1);
        }
        mUser.setLoginNo(phoneStr);
        mUser.setPhone(phoneStr);
        mUser.setPassword(passwordStr);
        mUser.setRegionId("3");
        hideSoftInput();
        loadingTips.set(context.getString(R.string.dealing));
        DataRepository.getInstance().registerUser(mUser)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.set(null);
                    }
                })
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error whose message is "102" is shown as phone_exist; any other error
                        // goes to the generic handler.
                        if ("102".equals(e.getMessage())) {
                            showMsg(R.string.phone_exist);
                        } else {
                            showMsg(e);
                        }
                    }

                    @Override
                    public void onNext(User user) {
                        finish();
                    }
                });
    }

    /**
     * Used by the mainland flow: the user setup matches the two-argument form except that the
     * login number is not set, and the code is sent to the server along with the user.
     */
    private void register(String phoneStr, String passwordStr, String vCodeStr) {
        if (mUser == null) {
            mUser = new User();
            mUser.setGender(1);
        }
        mUser.setPhone(phoneStr);
        mUser.setPassword(passwordStr);
        mUser.setRegionId("3");
        hideSoftInput();
        loadingTips.set(context.getString(R.string.dealing));
        DataRepository.getInstance().registerUserWithPhone(mUser, vCodeStr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        loadingTips.set(null);
                    }
                })
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if ("102".equals(e.getMessage())) {
                            showMsg(R.string.phone_exist);
                        } else {
                            showMsg(e);
                        }
                    }

                    @Override
                    public void onNext(User user) {
                        finish();
                    }
                });
    }

    /**
     * Shared by both regions. The countdown starts before the request, so the button locks at once
     * and is reset only if the send fails.
     */
    private void sendSMS(String phoneStr) {
        if (vCodeChecker != null && !vCodeChecker.isUnsubscribed()) return;
        // Setting false here makes the set(true) in startVCodeCheck a real change, because
        // ObservableBoolean notifies only when its value changes, so every send raises a focus
        // update.
        vCodeInputFocus.set(false);
        startVCodeCheck();
        if (isTW.get()) {
            // A new code is generated on every send, so only the latest code passes
            // registerCommand.
            twCode = randomVCode();
            // Drops the first character and keeps the next nine. For example, 0912345678 becomes
            // 912345678 and is sent as +886912345678; a phone shorter than ten characters would
            // throw here.
            String p = phoneStr.substring(1, 10);
            TwApiBuilder.createApi().sendMsd("Certified", "YOUR_ACCOUNT_SID", "YOUR_AUTH_TOKEN"
                    , "+886" + p, twCode)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure, the countdown is stopped and the button is reset, so the
                            // user can request a new code at once.
                            if (vCodeChecker != null && !vCodeChecker.isUnsubscribed()) {
                                vCodeChecker.unsubscribe();
                            }
                            vCodeBtn.set(context.getString(R.string.get_v_code));
                            showMsg(e);
                        }

                        @Override
                        public void onNext(Object o) {

                        }
                    });
        } else {
            DataRepository.getInstance().sendSms(phoneStr, 1)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (vCodeChecker != null && !vCodeChecker.isUnsubscribed()) {
                                vCodeChecker.unsubscribe();
                            }
                            vCodeBtn.set(context.getString(R.string.get_v_code));
                            // An error whose message is "104" marks the phone as already
                            // registered, both on the field and in a message.
                            if ("104".equals(e.getMessage())) {
                                phoneError.set(context.getString(R.string.phone_exist));
                                showMsg(R.string.phone_exist);
                            } else {
                                showMsg(e);
                            }
                        }

                        @Override
                        public void onNext(Object aVoid) {

                        }
                    });
        }
    }

    /**
     * Restarts the countdown from the beginning, cancelling any running one first.
     */
    private void startVCodeCheck() {
        if (vCodeChecker != null && !vCodeChecker.isUnsubscribed()) {
            vCodeChecker.unsubscribe();
        }
        vCodeInputFocus.set(true);
        // Emits 0 to 59 at one-second steps, starting immediately. take(60) then completes the
        // stream, which unsubscribes it and lets vCodeCommand and sendSMS accept a new request.
        vCodeChecker = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60).compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Seconds left: aLong 0 gives 59, so the label shows need_s with 59; aLong
                        // 58 gives 1; the last tick, aLong 59, gives 0 and switches the label to
                        // not_receive_msg.
                        Long t = 60L - aLong - 1L;
                        if (t > 0)
                            vCodeBtn.set(String.format(context.getString(R.string.need_s), t));
                        else
                            vCodeBtn.set(context.getString(R.string.not_receive_msg));
                        System.out.println("interval : " + t);
                    }
                });
    }
}
