/*
 * Base class for data-binding view models that keep a reference to their hosting activity and wrap
 * common actions on it: toasts, error text lookup, result codes, starting activities and hiding
 * the keyboard. The constructor casts the activity to RxAppCompatActivity so subclasses can tie Rx
 * streams to its lifecycle, and it seeds the observable fields that layouts bind to. Subclasses
 * also get value-comparison helpers for the observable types. goToLogin ends the session in a
 * fixed order: it starts an asynchronous local data clear, clears the MobSDK user, cancels all
 * notifications, stops MqService input, and then opens the login screen in a fresh task.
 */
package com.ixtedex.app.presenter.base.v2;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.login.vm.LoginV2Activity;
import com.ixtedex.app.sdk.AXBErrorCode;
import com.ixtedex.app.sdk.AXBSDK;
import com.ixtedex.ser.FeatureFlags;
import com.ixtedex.ser.service.MqService;
import com.mob.MobSDK;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.gartelin.datamove.repository.DataRepository;
import com.gartelin.datamove.exception.MissingTokenException;
import com.gartelin.datamove.realm.entry.NetAd;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class BaseViewModel {

    /**
     * Paging state for subclasses that load lists; page starts at zero and PAGE_SIZE is twenty.
     * Nothing in this class reads either value.
     */
    protected int page = 0;
    protected final int PAGE_SIZE = 20;

    public final ObservableField<String> id = new ObservableField<>();
    public final ObservableField<String> loadingTips = new ObservableField<>();
    public final ObservableInt placeholderImageRes = new ObservableInt();
    public final ObservableBoolean isTW = new ObservableBoolean();
    public final ObservableBoolean isShowAddress = new ObservableBoolean();

    /**
     * Typed as RxAppCompatActivity rather than Activity so subclasses can call bindUntilEvent on
     * it.
     */
    protected RxAppCompatActivity context;

    public BaseViewModel(Activity context) {
        // The cast throws ClassCastException if the activity is not an RxAppCompatActivity, so
        // only such activities can host this view model.
        this.context = (RxAppCompatActivity) context;

        placeholderImageRes.set(R.drawable.default_portrait);
        // Both flags copy FeatureFlags.preferGoogleMap once, at construction; a later change to
        // the flag does not reach an existing view model.
        isTW.set(FeatureFlags.preferGoogleMap);
        isShowAddress.set(FeatureFlags.preferGoogleMap);
    }

    protected boolean compare(ObservableBoolean a, ObservableBoolean b) {
        return a.get() == b.get();
    }

    protected boolean compare(ObservableInt a, ObservableInt b) {
        return a.get() == b.get();
    }

    /**
     * Returns false whenever a holds null, even if b is also null, so two empty fields never
     * compare equal. A non-null value is checked with equals.
     */
    protected boolean compare(ObservableField<String> a, ObservableField<String> b) {
        if (a.get() == null) {
            return false;
        }
        return a.get().equals(b.get());
    }

    /**
     * Order-insensitive check: the sizes must match and each item of a must be found in b by
     * contains. Duplicates are not counted, so [x, x, y] and [x, y, y] compare equal.
     */
    protected boolean compare(ObservableList<NetAd> a, ObservableList<NetAd> b) {
        if (a.size() != b.size()) {
            return false;
        } else {
            for (NetAd item : a) {
                if (!b.contains(item)) {
                    return false;
                }
            }
        }
        return true;
    }

    protected void finish() {
        context.finish();
    }

    protected String getErrorText(Throwable throwable) {
        return AXBErrorCode.getErrorText(context, throwable);
    }

    /**
     * The clear runs on the io scheduler and every callback is empty, so its result and errors are
     * ignored and the remaining logout steps run without waiting for it.
     */
    public void goToLogin(){
        DataRepository.getInstance().clearLocalData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object value) {

                    }
                });

        MobSDK.clearUser();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        MqService.stopInput(context);

        Intent intent = new Intent(context, LoginV2Activity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so Back
        // cannot return to the logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Hides the keyboard through the decor view's window token. It does nothing when there is no
     * context or no InputMethodManager.
     */
    public void hideSoftInput() {
        if (context != null) {
            View view = context.getWindow().peekDecorView();
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    protected void setResultOK() {
        context.setResult(Activity.RESULT_OK);
    }

    protected void setResultOKAndFinish() {
        context.setResult(Activity.RESULT_OK);
        context.finish();
    }

    protected void setResultOKAndFinish(Intent data) {
        context.setResult(Activity.RESULT_OK, data);
        context.finish();
    }

    protected void showMsg(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    protected void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * showMsg(String) skips empty error text. A MissingTokenException is then also passed on to
     * AXBSDK.tokenException.
     */
    protected void showMsg(Throwable throwable) {
        showMsg(getErrorText(throwable));
        if (throwable instanceof MissingTokenException) {
            AXBSDK.getInstance().tokenException();
        }
    }

    protected void startActivity(Intent intent) {
        context.startActivity(intent);
    }

    /**
     * The overloads that take a requestCode use startActivityForResult, so the result arrives in
     * the host activity's onActivityResult.
     */
    protected void startActivity(Intent intent, int requestCode) {
        context.startActivityForResult(intent, requestCode);
    }

    protected void startActivity(Class clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    protected void startActivity(Class clazz, int requestCode) {
        Intent intent = new Intent(context, clazz);
        context.startActivityForResult(intent, requestCode);
    }
}
