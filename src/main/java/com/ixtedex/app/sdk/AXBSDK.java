/*
 * Process-wide singleton that handles an expired login once init has stored the application
 * context. It clears local data in the background and restarts at the login screen.
 */
package com.ixtedex.app.sdk;

import android.content.Context;
import android.content.Intent;

import com.gartelin.datamove.repository.DataRepository;
import com.ixtedex.app.presenter.login.vm.LoginV2Activity;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 宿主入口: 登录失效时清除登录信息并回到登录页
 */
public final class AXBSDK {
    private static final AXBSDK instance = new AXBSDK();
    private Context context;

    public static AXBSDK getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context so that the singleton holds no Activity.
        this.context = context.getApplicationContext();
    }

    public void tokenException() {
        // Before init, this does nothing.
        if (context == null) {
            return;
        }
        // The clear runs on an io thread and nothing waits for it; its result and its errors are
        // ignored.
        DataRepository.getInstance().clearLocalData().subscribeOn(Schedulers.io()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
            }
        });
        Intent intent = new Intent(context, LoginV2Activity.class);
        // NEW_TASK is required to start an activity from a non-Activity context. CLEAR_TASK
        // removes the existing screens, so back does not return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
