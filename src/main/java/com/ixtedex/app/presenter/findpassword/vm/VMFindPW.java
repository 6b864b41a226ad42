/*
 * Drives the password-reset form: bound fields hold the phone, new password and SMS code, each
 * with its own error text, and commands from the layout validate them. Requesting a code checks
 * the phone, asks for confirmation in a dialog, then sends the SMS and starts a 60-second
 * countdown on the code button. While that countdown subscription is live, further requests are
 * ignored. Submitting checks every field in a fixed order and reports only the first failure;
 * otherwise it asks the repository to reset the password and restarts at the login screen. Network
 * calls run on the io scheduler, deliver on the main thread and are dropped when the activity is
 * destroyed.
 */
package com.ixtedex.app.presenter.findpassword.vm;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.login.vm.LoginV2Activity;
import com.ixtedex.ser.helper.RegexUtils;
import com.kelin.mvvmlight.bindingadapter.edittext.ViewBindingAdapter;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.realm.entry.User;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VMFindPW extends BaseViewModel {

    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> phoneError = new ObservableField<>();

    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<String> passwordError = new ObservableField<>();

    public final ObservableField<String> vCode = new ObservableField<>();
    public final ObservableField<String> vCodeError = new ObservableField<>();

    /**
     * Label of the code button; it is set to the request text at start and after a failed send,
     * and the countdown rewrites it each second.
     */
    public final ObservableField<String> vCodeBtn = new ObservableField<>();
    /**
     * Set true when a countdown starts so the layout can react and focus the code input; sendSMS
     * first sets it false, so the later true is always a change the binding is notified of.
     */
    public final ObservableBoolean vCodeInputFocus = new ObservableBoolean();
    /**
     * Starts true in the constructor and is flipped by passwordVisibleCommand.
     */
    public final ObservableBoolean isPasswordVisible = new ObservableBoolean();
    /**
     * Countdown subscription; null or unsubscribed means no countdown is running, which is the
     * condition both vCodeCommand and sendSMS test before sending.
     */
    private Subscription vCodeChecker;

    /**
     * phoneNumber is the value FindPWActivity took from its intent, so the form opens with the
     * phone field already filled.
     */
    public VMFindPW(Activity activity, String phoneNumber) {
        super(activity);
        phone.set(phoneNumber);
        isPasswordVisible.set(true);
        vCodeBtn.set(activity.getString(R.string.get_v_code));
    }

    public ReplyCommand passwordVisibleCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            isPasswordVisible.set(!isPasswordVisible.get());
        }
    });

    /**
     * Any edit in a bound field clears all three error texts at once, so a message disappears as
     * soon as the user starts correcting.
     */
    public ReplyCommand textChangeCommand = new ReplyCommand<>(new Action1<ViewBindingAdapter.TextChangeDataWrapper>() {
        @Override
        public void call(ViewBindingAdapter.TextChangeDataWrapper wrapper) {
            phoneError.set(null);
            passwordError.set(null);
            vCodeError.set(null);
        }
    });

    public ReplyCommand vCodeCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {

            // A tap while the countdown is live does nothing and shows no message.
            if (vCodeChecker == null || vCodeChecker.isUnsubscribed()) {
                String phoneInput = phone.get();

                if (TextUtils.isEmpty(phoneInput)) {
                    phoneError.set(context.getString(R.string.please_input_phone_number));
                    showMsg(R.string.please_input_phone_number);
                } else if (!RegexUtils.isMainlandMobile(phoneInput)) {
                    phoneError.set(context.getString(R.string.phone_format_error));
                    showMsg(R.string.phone_format_error);
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
                    builder.setTitle(R.string.sure_phone_number);
                    builder.setMessage(context.getString(R.string.we_will_send_msg_to_phone) + phoneInput);

                    builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reads the phone field again at click time instead of using
                            // phoneInput, so the number sent is whatever the field holds when the
                            // user confirms.
                            sendSMS(phone.get());
                        }
                    });
                    // Cancel has no listener, so the dialog only closes and no countdown starts.
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.show();
                }
            }
        }
    });

    public ReplyCommand submitCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            String phoneInput = phone.get();
            String passwordInput = password.get();
            String vCodeInput = vCode.get();

            // Checks run top to bottom and stop at the first failure, so one tap sets at most one
            // error; for example, a valid phone with a 5-character password stops at the too-short
            // branch and the code is never looked at.
            if (TextUtils.isEmpty(phoneInput)) {
                phoneError.set(context.getString(R.string.please_input_phone_number));
                showMsg(R.string.please_input_phone_number);
            } else if (!RegexUtils.isMainlandMobile(phoneInput)) {
                phoneError.set(context.getString(R.string.phone_format_error));
                showMsg(R.string.phone_format_error);
            } else if (TextUtils.isEmpty(passwordInput)) {
                passwordError.set(context.getString(R.string.please_input_password));
                showMsg(R.string.please_input_password);
            } else if (passwordInput.length() < 6) {
                passwordError.set(context.getString(R.string.passwork_too_short));
                showMsg(R.string.passwork_too_short);
            } else if (passwordInput.length() > 18) {
                passwordError.set(context.getString(R.string.password_too_long));
                showMsg(R.string.password_too_long);
            } else if (!RegexUtils.isValidUsername(passwordInput)) {
                passwordError.set(context.getString(R.string.password_not_invaild));
                showMsg(R.string.please_input_password_again);
            } else if (TextUtils.isEmpty(vCodeInput)) {
                vCodeError.set(context.getString(R.string.please_input_v_code));
                showMsg(R.string.please_input_v_code);
            } else {
                submit(phoneInput, passwordInput, vCodeInput);
            }

        }
    });

    /**
     * Tests the countdown guard again at confirm time, since a countdown may have started after
     * the dialog was opened.
     */
    private void sendSMS(String phoneNumber) {
        if (vCodeChecker == null || vCodeChecker.isUnsubscribed()) {
            vCodeInputFocus.set(false);
            // The countdown starts before the request, so the button blocks repeats while the SMS
            // is in flight.
            startVCodeCheck();
            DataRepository.getInstance().sendSms(phoneNumber, 2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.<Object>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the countdown is cancelled and the label restored so the
                            // user can request again at once; a message of "104" gets a dedicated
                            // text, and any other error is shown as is.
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
                        public void onNext(Object o) {
                        }
                    });
        }
    }

    /**
     * Any running countdown is unsubscribed first, so two timers never write the label.
     */
    private void startVCodeCheck() {
        if (vCodeChecker != null && !vCodeChecker.isUnsubscribed()) {
            vCodeChecker.unsubscribe();
        }
        vCodeInputFocus.set(true);
        // one tick per second, 60 ticks, to count down the resend button
        vCodeChecker = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .compose(context.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long interval) {
                        // Converts elapsed ticks to seconds left. Tick 0 fires immediately and
                        // gives 59, tick 58 gives 1, and the last tick, 59, gives 0, which
                        // switches the label to the not-received text. After that the stream
                        // completes, the subscription ends and the guard lets a new request
                        // through.
                        interval = 60L - interval - 1;
                        if (interval > 0) {
                            // need_s is a format string that receives the remaining seconds as its
                            // argument.
                            vCodeBtn.set(String.format(context.getString(R.string.need_s), interval));
                        } else {
                            vCodeBtn.set(context.getString(R.string.not_receive_msg));
                        }
                        System.out.println("interval : " + interval);
                    }
                });
    }

    /**
     * Only phone and password go into the User; the code travels as a separate argument to
     * resetPassword.
     */
    private void submit(String phoneNumber, String password, String vCode) {

        User user = new User();
        user.setPhone(phoneNumber);
        user.setPassword(password);

        hideSoftInput();
        // The loading text is shown before the request, and doOnTerminate clears it on both
        // success and error.
        loadingTips.set(context.getString(R.string.dealing));
        DataRepository.getInstance()
                .resetPassword(user, vCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<User>bindUntilEvent(ActivityEvent.DESTROY))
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
                        // A message of "103" maps to a dedicated text; any other error is shown as
                        // is.
                        if ("103".equals(e.getMessage())) {
                            showMsg(R.string.phone_not_register);
                        } else {
                            showMsg(e);
                        }
                    }

                    @Override
                    public void onNext(User user) {
                        showMsg("重置密碼成功");
                        Intent intent = new Intent(context, LoginV2Activity.class);
                        // NEW_TASK with CLEAR_TASK removes this screen and the rest of the back
                        // stack, so Back from login does not return to the reset form.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
    }
}
