/*
 * Holds the about screen's bindable state. The constructor builds the version text once, from the
 * app name and the package info. Two commands each open a WebActivity page with a localized title.
 */
package com.ixtedex.app.presenter.about.vm;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.ObservableField;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.web.WebActivity;
import com.kelin.mvvmlight.command.ReplyCommand;

import rx.functions.Action0;

public class VMAbout extends BaseViewModel {
    public final ObservableField<String> version = new ObservableField<>();
    /**
     * Runs when the bound view fires the command. It opens the page titled by the private_policy
     * string.
     */
    public final ReplyCommand privatePolicyCommand = new ReplyCommand<>(new Action0() {
        public void call() {
            WebActivity.generate(VMAbout.this.context, VMAbout.this.context.getString(R.string.private_policy), "http://app.example//policy.html");
        }
    });
    public final ReplyCommand termOfUserCommand = new ReplyCommand<>(new Action0() {
        public void call() {
            WebActivity.generate(VMAbout.this.context, VMAbout.this.context.getString(R.string.terms_of_user), "http://app.example//policy.html");
        }
    });

    public VMAbout(Activity activity) {
        super(activity);
        // Example of the bound text: app name "Foo", versionName "1.2" and versionCode 12 give
        // "Foo\n1.2(12)".
        String string = activity.getString(R.string.app_name);
        PackageInfo packageInfo = null;
        try {
            // Looking up this app's own package with flags 0 returns its basic info. A
            // NameNotFoundException only gets its stack trace printed.
            packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the lookup failed, version is never set and keeps a null value.
        if (packageInfo != null) {
            this.version.set(string + "\n" + packageInfo.versionName + "(" + packageInfo.versionCode + ")");
        }
    }
}
